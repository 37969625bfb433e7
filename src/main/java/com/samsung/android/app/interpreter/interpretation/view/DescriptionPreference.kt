/*
 * Shows a settings description block: a guide image beside or above description text, and a terms
 * sentence with a link to a policy page. Each bind lays out the views for the current orientation,
 * picks text resources by Galaxy AI menu support and tablet model, and then builds the link. The
 * link URL joins the policy domain with a query read at bind time from the region, locale, dark
 * mode and layout direction. The host triggers a rebind through onOrientationChanged and
 * setFromGlobal.
 */
package com.samsung.android.app.interpreter.interpretation.view

import android.content.Context
import android.content.res.Configuration
import android.telephony.TelephonyManager
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.samsung.android.app.interpreter.common.flavor.FlavorDependentConstants
import com.samsung.android.app.interpreter.common.log.Log
import com.samsung.android.app.interpreter.common.samsungaccount.SaHelper
import com.samsung.android.app.interpreter.common.utils.DeviceInfoUtils
import com.samsung.android.app.interpreter.common.utils.Extensions.dpToPx
import com.samsung.android.app.interpreter.interpretation.R
import java.util.Locale

class DescriptionPreference
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
  ) : Preference(context, attrs) {
    // Set only by setFromGlobal and never cleared. It has an effect only when the Galaxy AI menu
    // is supported, where it makes the guide image visible.
    private var fromGlobal = false

    init {
      layoutResource = R.layout.interpreter_description_preference_layout
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
      super.onBindViewHolder(holder)
      Log.Interpretation.i(TAG, "onBindViewHolder")

      // Runs on every bind because a recycled holder keeps whatever orientation, weights and
      // margin the last bind left on it.
      if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        setVerticalLayout(holder)
      } else {
        setHorizontalLayout(holder)
      }

      holder.isDividerAllowedAbove = false
      holder.isDividerAllowedBelow = false
      // Defaults to the plain terms text; the Galaxy AI branch swaps in its own terms resource and
      // main description.
      var desStringResId = R.string.interpretation_settings_terms_and_conditions_description
      if (DeviceInfoUtils.isGalaxyAiMenuSupported()) {
        (holder.findViewById(R.id.main_description) as TextView).setText(
          if (DeviceInfoUtils.isTabletModel()) {
            R.string.interpretation_settings_main_description_galaxy_ai_tablet
          } else {
            R.string.interpretation_settings_main_description_galaxy_ai
          },
        )

        desStringResId =
          R.string.interpretation_settings_terms_and_conditions_description_galaxy_ai

        // This only sets the image visible and nothing here hides it, so otherwise its visibility
        // is whatever the layout gives.
        if (fromGlobal) {
          val imageView = holder.findViewById(R.id.guide_image)
          imageView.visibility = View.VISIBLE
        }
      }

      val termsAndConditionsTextView =
        holder.findViewById(R.id.terms_and_conditions_description) as TextView
      // Without LinkMovementMethod the anchor span is drawn, but taps on it do nothing.
      termsAndConditionsTextView.movementMethod = LinkMovementMethod.getInstance()
      termsAndConditionsTextView.text = getHtmlText(desStringResId)
    }

    // Nothing in this class listens for configuration changes, so the host must call this;
    // notifyChanged rebinds and reruns the layout choice.
    fun onOrientationChanged() {
      Log.Interpretation.i(TAG, "onOrientationChanged")
      notifyChanged()
    }

    fun setFromGlobal() {
      Log.Interpretation.i(TAG, "setFromGlobal")
      fromGlobal = true
      notifyChanged()
    }

    // Masks the night bits of uiMode; null resources or configuration make the comparison false.
    private fun isDarkMode(): Boolean =
      context.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    private fun getApplicationRegion(): String {
      val mTelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
      // Falls back from the SIM country to the network country, then to the default locale's
      // country, each time the previous one is empty.
      val countryCode = mTelephonyManager.simCountryIso.ifEmpty {
        mTelephonyManager.networkCountryIso.ifEmpty {
          Locale.getDefault().country
        }
      }
      Log.Interpretation.i(TAG, "countryCode: $countryCode")

      // Converts the two-letter code to alpha-3, e.g. "US" becomes "USA". An unknown code yields an
      // empty string.
      return runCatching { Locale("", countryCode).isO3Country }.getOrDefault("")
    }

    private fun getDomain(): String = FlavorDependentConstants.samsungAccountPoliciesDomain

    private fun isRtl(): Boolean = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

    private fun getHtmlText(tncResId: Int): Spanned {
      val applicationRegion = getApplicationRegion()
      // For example, with a US SIM and an English US locale in light mode, left to right, the
      // query holds type=TC, the appKey, applicationRegion=USA, region=USA, language=eng,
      // darkMode=false and rtl=false.
      val url = "https://${getDomain()}/terms?${buildQueryParameter(applicationRegion)}"

      // The resource takes two format arguments that wrap its linked phrase in bold anchor tags,
      // and FROM_HTML_MODE_LEGACY turns them into spans.
      return Html.fromHtml(
        context.getString(
          tncResId,
          "<b><a href=${url}>",
          "</a></b>",
        ),
        Html.FROM_HTML_MODE_LEGACY,
      )
    }

    private fun buildQueryParameter(applicationRegion: String): String {
      val localeList = context.resources.configuration.locales
      // Prefers the first configured locale and falls back to the default locale when the list is
      // empty.
      val locale = if (localeList.isEmpty) Locale.getDefault() else localeList[0]

      // A country or language with no three-letter form makes these calls throw; runCatching turns
      // that into null, so the matching parameter is left out.
      val country = runCatching { locale.isO3Country }.getOrNull()
      val language = runCatching { locale.isO3Language }.getOrNull()

      Log.Interpretation.i(TAG, "buildQueryParameter: $country $language")

      return StringBuilder()
        .append("type=TC")
        .append("&appKey=${SaHelper.clientId}")
        .append("&applicationRegion=$applicationRegion")
        .apply {
          country?.let { append("&region=$it") }
          language?.let { append("&language=$it") }
        }.append("&darkMode=${isDarkMode()}")
        .append("&rtl=${isRtl()}")
        .toString()
    }

    private fun setVerticalLayout(holder: PreferenceViewHolder) {
      val imageView = holder.findViewById(R.id.guide_image)
      val parentLayout = imageView.parent as LinearLayout
      parentLayout.orientation = LinearLayout.VERTICAL

      (imageView.layoutParams as LinearLayout.LayoutParams).apply {
        // Leaves a 16 dp gap between the image and the text stacked below it; the horizontal
        // layout resets it to 0.
        bottomMargin = 16.dpToPx()
      }.let {
        imageView.layoutParams = it
      }
    }

    private fun setHorizontalLayout(holder: PreferenceViewHolder) {
      val imageView = holder.findViewById(R.id.guide_image)
      val parentLayout = imageView.parent as LinearLayout
      val descriptionContainer =
        holder.findViewById(R.id.description_text_container)

      parentLayout.orientation = LinearLayout.HORIZONTAL

      // With a ratio of 0.4, the image gets weight 0.4 and the text container 0.6; a ratio above 1
      // would make the container's weight negative.
      val imageWeight =
        ResourcesCompat.getFloat(context.resources, R.dimen.description_image_ratio)

      (imageView.layoutParams as LinearLayout.LayoutParams).let {
        it.weight = imageWeight
        it.bottomMargin = 0
        imageView.layoutParams = it
      }
      (descriptionContainer.layoutParams as LinearLayout.LayoutParams).let {
        it.weight = 1 - imageWeight
        descriptionContainer.layoutParams = it
      }
    }

    companion object {
      private const val TAG = "DescriptionPreference"
    }
  }
