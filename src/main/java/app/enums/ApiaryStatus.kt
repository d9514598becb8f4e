/*
 * The two states an apiary record can be in: active or deleted.
 */
package app.enums

enum class ApiaryStatus { ACTIVE, DELETED }
