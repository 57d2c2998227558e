/*
 * Opens a server operator's details in a modal by passing only the operator to OperatorInfoView.
 */
package chat.simplex.common.views.onboarding

import androidx.compose.runtime.Composable
import chat.simplex.common.model.ServerOperator
import chat.simplex.common.views.helpers.ModalData
import chat.simplex.common.views.usersettings.networkAndServers.OperatorInfoView

@Composable
internal fun ServerOperatorInfoModal(modalData: ModalData, close: () -> Unit, operator: ServerOperator) = OperatorInfoView(operator)
