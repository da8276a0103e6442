/*
 * Error raised when the session endpoint answers with a non-200 status.
 */
package app.model

class SessionException(message: String): Exception(message, null)
