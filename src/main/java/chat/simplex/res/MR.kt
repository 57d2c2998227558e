/*
 * What moko-resources' Gradle plugin would generate, written by hand (the build has no Gradle): each
 * string and image name mapped to the Android resource id that aapt gives it.
 */
package chat.simplex.res

import chat.simplex.app.R
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource

/**
 * MR follows the shape moko-resources code uses: nested objects named strings and images whose
 * properties wrap Android resource ids. Each property is a val that is set up once, when its
 * nested object is first used.
 */
object MR {
  /**
   * Each entry wraps R.string under the same name. A new entry only compiles if a string resource
   * with that exact name exists.
   */
  object strings {
    /**
     * The uitp_access_ entries form one group of strings. They are listed together but read on
     * their own.
     */
    val uitp_access_checking = StringResource(R.string.uitp_access_checking)
    val uitp_access_pending_title = StringResource(R.string.uitp_access_pending_title)
    val uitp_access_pending_description = StringResource(R.string.uitp_access_pending_description)
    val uitp_access_disabled_title = StringResource(R.string.uitp_access_disabled_title)
    val uitp_access_disabled_description = StringResource(R.string.uitp_access_disabled_description)
    val uitp_access_installation_id = StringResource(R.string.uitp_access_installation_id)
    val uitp_access_copy = StringResource(R.string.uitp_access_copy)
    val uitp_access_copied = StringResource(R.string.uitp_access_copied)
    val uitp_access_retry = StringResource(R.string.uitp_access_retry)
    val uitp_access_error_unavailable = StringResource(R.string.uitp_access_error_unavailable)
    /**
     * get_started and make_private_connection keep names without the uitp_ prefix. Code refers to
     * them by these exact names.
     */
    val get_started = StringResource(R.string.get_started)
    val make_private_connection = StringResource(R.string.make_private_connection)
    val uitp_welcome_title = StringResource(R.string.uitp_welcome_title)
    val uitp_welcome_description = StringResource(R.string.uitp_welcome_description)
    val uitp_welcome_network = StringResource(R.string.uitp_welcome_network)
    val uitp_manifest_back = StringResource(R.string.uitp_manifest_back)
    /**
     * getUitpPackCrossHello reads uitp_manifest_text whole. It splits uitp_manifest_beliefs with
     * lines(), so each line of that resource becomes one belief.
     */
    val uitp_manifest_text = StringResource(R.string.uitp_manifest_text)
    val uitp_manifest_beliefs = StringResource(R.string.uitp_manifest_beliefs)
    /**
     * The uitp_profile_ entries are grouped by their shared prefix.
     */
    val uitp_profile_back = StringResource(R.string.uitp_profile_back)
    val uitp_profile_transfer = StringResource(R.string.uitp_profile_transfer)
    val uitp_profile_create = StringResource(R.string.uitp_profile_create)
    val uitp_profile_display_name = StringResource(R.string.uitp_profile_display_name)
    val uitp_profile_title = StringResource(R.string.uitp_profile_title)
    val uitp_profile_local = StringResource(R.string.uitp_profile_local)
    val uitp_profile_privacy = StringResource(R.string.uitp_profile_privacy)
    /**
     * These three hold commitments text. UITPCommitmentsList turns any text it is given into one
     * bullet per line.
     */
    val onboarding_network_commitments = StringResource(R.string.onboarding_network_commitments)
    val uitp_operator_commitments = StringResource(R.string.uitp_operator_commitments)
    val uitp_user_commitments = StringResource(R.string.uitp_user_commitments)
    val onboarding_conditions_privacy_policy_and_conditions_of_use = StringResource(R.string.onboarding_conditions_privacy_policy_and_conditions_of_use)
    /**
     * This is the label of the operators step button, which saves the chosen operator ids.
     */
    val uitp_operators_continue = StringResource(R.string.uitp_operators_continue)
    val onboarding_notifications_mode_title = StringResource(R.string.onboarding_notifications_mode_title)
    /**
     * UITPNotificationsHelpInfoScreen shows the subtitle as its heading. It pairs each mode entry
     * below with its _desc_short entry, so each title needs its matching description.
     */
    val onboarding_notifications_mode_subtitle = StringResource(R.string.onboarding_notifications_mode_subtitle)
    val onboarding_notifications_mode_service = StringResource(R.string.onboarding_notifications_mode_service)
    val onboarding_notifications_mode_service_desc_short = StringResource(R.string.onboarding_notifications_mode_service_desc_short)
    val onboarding_notifications_mode_periodic = StringResource(R.string.onboarding_notifications_mode_periodic)
    val onboarding_notifications_mode_periodic_desc_short = StringResource(R.string.onboarding_notifications_mode_periodic_desc_short)
    val onboarding_notifications_mode_off = StringResource(R.string.onboarding_notifications_mode_off)
    val onboarding_notifications_mode_off_desc_short = StringResource(R.string.onboarding_notifications_mode_off_desc_short)
    /**
     * The entries from here down to uitp_number_android_only share the number and connection
     * screens' naming.
     */
    val talk_to_someone = StringResource(R.string.talk_to_someone)
    val connect_with_someone = StringResource(R.string.connect_with_someone)
    val uitp_connect_by_number = StringResource(R.string.uitp_connect_by_number)
    val uitp_connect_by_number_failed = StringResource(R.string.uitp_connect_by_number_failed)
    val uitp_contact_number = StringResource(R.string.uitp_contact_number)
    val uitp_lookup_number = StringResource(R.string.uitp_lookup_number)
    val uitp_my_number = StringResource(R.string.uitp_my_number)
    val uitp_copy_number = StringResource(R.string.uitp_copy_number)
    val uitp_number_copied = StringResource(R.string.uitp_number_copied)
    /**
     * The preparing, unavailable, failed and retry entries are separate resources. Each state can
     * be reworded without affecting the others.
     */
    val uitp_preparing_number = StringResource(R.string.uitp_preparing_number)
    val uitp_number_unavailable = StringResource(R.string.uitp_number_unavailable)
    val uitp_prepare_number_failed = StringResource(R.string.uitp_prepare_number_failed)
    val uitp_retrieve_number_failed = StringResource(R.string.uitp_retrieve_number_failed)
    val uitp_retry_number = StringResource(R.string.uitp_retry_number)
    val uitp_number_not_found = StringResource(R.string.uitp_number_not_found)
    val retrieve_number_retry = StringResource(R.string.retrieve_number_retry)
    val uitp_number_android_only = StringResource(R.string.uitp_number_android_only)
    /**
     * The badges_credential_ entries form their own group with a separate prefix.
     */
    val badges_credential_status = StringResource(R.string.badges_credential_status)
    val badges_credential_expires = StringResource(R.string.badges_credential_expires)
    val badges_credential_months_left = StringResource(R.string.badges_credential_months_left)
    val badges_credential_purchase_id = StringResource(R.string.badges_credential_purchase_id)
    val badges_credential_copy = StringResource(R.string.badges_credential_copy)
    val badges_credential_show_qr = StringResource(R.string.badges_credential_show_qr)
  }

  /**
   * Each image entry wraps R.drawable under the same name, so the drawable file must carry that
   * name.
   */
  object images {
    val ic_bolt = ImageResource(R.drawable.ic_bolt)
    val ic_bolt_off = ImageResource(R.drawable.ic_bolt_off)
    val ic_check = ImageResource(R.drawable.ic_check)
    val ic_content_copy = ImageResource(R.drawable.ic_content_copy)
    /**
     * ic_info is the icon on each operator row's details button.
     */
    val ic_info = ImageResource(R.drawable.ic_info)
    val ic_search = ImageResource(R.drawable.ic_search)
    val ic_timer = ImageResource(R.drawable.ic_timer)
    /**
     * uitp_commitments_hero is the image UITPCommitmentsHero draws with ContentScale.Fit.
     */
    val uitp_commitments_hero = ImageResource(R.drawable.uitp_commitments_hero)
  }
}
