/*
 * The three kinds of change to a record: create, modify, delete.
 */
package app.enums

enum class ChangeType { CREATE, MODIFY, DELETE }
