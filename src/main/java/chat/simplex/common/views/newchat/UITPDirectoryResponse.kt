/*
 * Directory reply with an optional number, contact address or error, each null by default.
 */
package chat.simplex.common.views.newchat

data class UITPDirectoryResponse(
  val number: String? = null,
  val contactAddress: String? = null,
  val error: String? = null,
)
