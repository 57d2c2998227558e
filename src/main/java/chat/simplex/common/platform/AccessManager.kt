/*
 * Tracks whether this installation has access by querying AccessClient, saving each confirmed
 * status in app preferences and publishing it as a UI state flow. start shows the last saved
 * status at once, then a background coroutine tries up to ten startup checks. A confirmed ACTIVE
 * leads into periodic checks, while PENDING or DISABLED end monitoring. If every startup attempt
 * fails, the saved status decides whether polling continues. Each start cancels the previous job,
 * so only one check loop runs at a time.
 */
package chat.simplex.common.platform

import chat.simplex.common.model.ChatController
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object AccessManager {
  private const val TAG = "SimpleXAccess"
  private const val STARTUP_ATTEMPTS = 10
  private const val STARTUP_RETRY_DELAY_MS = 5_000L
  private const val DEFAULT_CHECK_INTERVAL_SECONDS = 300L

  /**
   * SupervisorJob stops a failed child from cancelling the scope, so later start calls can still
   * launch.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
  private var monitoringJob: Job? = null

  private val _uiState = MutableStateFlow(AccessUiState.CHECKING)
  val uiState: StateFlow<AccessUiState> = _uiState.asStateFlow()

  fun start() {
    monitoringJob?.cancel()
    val lastKnownStatus = getLastKnownStatus()
    // Shows the saved status before any network call, so the screen reflects it at once; with
    // nothing saved this is CHECKING.
    _uiState.value = lastKnownStatus.toUiState()

    monitoringJob = scope.launch {
      val installationId = ChatController.appPrefs.installationId.get()
      // Without an ID no check can run, so the state stays UNAVAILABLE until start is called
      // again.
      if (installationId == null) {
        Log.e(TAG, "Installation ID is missing")
        _uiState.value = AccessUiState.UNAVAILABLE
        return@launch
      }

      val startupResponse = checkAtStartup(installationId)
      if (startupResponse != null) {
        applyConfirmedStatus(startupResponse.status)
        if (startupResponse.status == AccessStatus.ACTIVE) {
          runPeriodicChecks(installationId, startupResponse.nextCheckAfterSeconds)
        } else {
          Log.w(TAG, "Periodic access checks stopped: status=${startupResponse.status}")
        }
      } else {
        Log.w(TAG, "Startup access check timed out; keeping last known status=$lastKnownStatus")
        when (lastKnownStatus) {
          // Nothing saved: shown as UNAVAILABLE, but polling continues so a later successful check
          // can replace it.
          null -> {
            _uiState.value = AccessUiState.UNAVAILABLE
            runPeriodicChecks(installationId, DEFAULT_CHECK_INTERVAL_SECONDS)
          }
          AccessStatus.ACTIVE -> {
            _uiState.value = AccessUiState.ACTIVE
            runPeriodicChecks(installationId, DEFAULT_CHECK_INTERVAL_SECONDS)
          }
          // PENDING and DISABLED stay on screen with no further polling; only retry or start
          // checks again.
          AccessStatus.PENDING -> _uiState.value = AccessUiState.PENDING
          AccessStatus.DISABLED -> _uiState.value = AccessUiState.DISABLED
        }
      }
    }
  }

  fun retry() {
    start()
  }

  /**
   * Returns the first non-null response, or null once all attempts fail: at most ten calls with
   * nine 5 s waits, 45 s of delay in total.
   */
  private suspend fun checkAtStartup(installationId: String): AccessCheckResponse? {
    repeat(STARTUP_ATTEMPTS) { attempt ->
      Log.w(TAG, "Startup access check attempt ${attempt + 1}/$STARTUP_ATTEMPTS")
      val response = AccessClient.checkAccess(installationId)
      if (response != null) {
        return response
      }
      // Skips the wait after the last attempt, so failure is reported at once.
      if (attempt < STARTUP_ATTEMPTS - 1) {
        delay(STARTUP_RETRY_DELAY_MS)
      }
    }
    return null
  }

  /**
   * Waits before the first call because the status was just confirmed or assumed. Each ACTIVE
   * response sets the next wait, e.g. 60 gives 60 000 ms; a failed check reuses the previous
   * interval.
   */
  private suspend fun runPeriodicChecks(installationId: String, initialIntervalSeconds: Long) {
    var intervalSeconds = initialIntervalSeconds
    if (!coroutineContext.isActive) return
    // delay throws when the job is cancelled, which ends this loop when start replaces the job.
    delay(intervalSeconds * 1000L)

    while (true) {
      val response = AccessClient.checkAccess(installationId)
      if (response == null) {
        Log.w(TAG, "Periodic access check failed; keeping last known status")
      } else {
        applyConfirmedStatus(response.status)
        if (response.status != AccessStatus.ACTIVE) {
          Log.w(TAG, "Periodic access checks stopped: status=${response.status}")
          return
        }
        intervalSeconds = response.nextCheckAfterSeconds
      }
      if (!coroutineContext.isActive) return
      delay(intervalSeconds * 1000L)
    }
  }

  private fun applyConfirmedStatus(status: AccessStatus) {
    // Saved as the wire string so getLastKnownStatus can read it back on the next start.
    ChatController.appPrefs.accessLastKnownStatus.set(status.wireValue)
    _uiState.value = status.toUiState()
    Log.w(TAG, "Confirmed access status saved: $status")
  }

  /**
   * Any other stored value, including none, maps to null.
   */
  private fun getLastKnownStatus(): AccessStatus? =
    when (ChatController.appPrefs.accessLastKnownStatus.get()) {
      AccessStatus.ACTIVE.wireValue -> AccessStatus.ACTIVE
      AccessStatus.PENDING.wireValue -> AccessStatus.PENDING
      AccessStatus.DISABLED.wireValue -> AccessStatus.DISABLED
      else -> null
    }

  private fun AccessStatus?.toUiState() =
    when (this) {
      AccessStatus.ACTIVE -> AccessUiState.ACTIVE
      AccessStatus.PENDING -> AccessUiState.PENDING
      AccessStatus.DISABLED -> AccessUiState.DISABLED
      null -> AccessUiState.CHECKING
    }
}
