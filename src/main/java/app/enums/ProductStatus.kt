/*
 * The two states a product record can be in: active or deleted.
 */
package app.enums

enum class ProductStatus { ACTIVE, DELETED }
