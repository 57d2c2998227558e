/*
 * Holds the raw HTTP status code and body text before parsing.
 */
package chat.simplex.common.views.newchat

data class UITPDirectoryHttpResponse(val status: Int, val body: String)
