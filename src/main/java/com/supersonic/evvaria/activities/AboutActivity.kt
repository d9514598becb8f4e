/*
 * Shows the about screen: a toolbar with up navigation, a version line, a button that opens the
 * app's store listing, and two text views that each become a single borderless link to a web page.
 * onCreate inflates the binding first because every helper below writes into its views. The two
 * link helpers share the same span pattern and differ only in the string resource, target page and
 * view.
 */
package com.supersonic.evvaria.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.databinding.ButtonTextsBinding2
import com.supersonic.evvaria.R

class AboutActivity : BaseActivity() {

    private lateinit var binding: ButtonTextsBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ButtonTextsBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarInclude.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        setupPrivacyLink()
        setupRegulationsLink()

        // The version is a fixed literal passed as the format argument, not read from the package
        // info.
        binding.statusView.text = getString(R.string.about_version, "2.6.2")
        binding.actionButton.setOnClickListener { openPlayStore(it) }
    }

    private fun openPlayStore(view: View) {
        try {
            // Naming the store package sends the URL straight to the store app instead of offering
            // a chooser; if that package has no matching activity, startActivity throws
            // ActivityNotFoundException.
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=com.supersonic.evvaria")
                `package` = "com.android.vending"
            })
        } catch (notFoundEx: ActivityNotFoundException) {
            // Play Store app is missing, fall back to the browser
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.supersonic.evvaria")))
        }
    }

    /**
     * The whole privacy-policy string becomes one ClickableSpan, so a tap anywhere on the text
     * opens the policy page in a browser.
     */
    private fun setupPrivacyLink() {
        val privacyPolicyText = getString(R.string.privacy_policy_link)
        val spannableStringBuilder = SpannableStringBuilder(privacyPolicyText)
        val privacyPolicyLink = object : ClickableSpan() {
            override fun onClick(view: View) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/privacy-policy.html")))
            }
            // The base span sets the link colour and an underline; only the underline is switched
            // off afterwards, so the colour stays.
            override fun updateDrawState(drawState: TextPaint) {
                super.updateDrawState(drawState)
                drawState.isUnderlineText = false
            }
        }

        // The span runs from 0 to the full length; EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge out of the link.
        spannableStringBuilder.setSpan(privacyPolicyLink, 0, privacyPolicyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.subtitleView.text = spannableStringBuilder
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.subtitleView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the selection background a TextView draws on the pressed
        // link.
        binding.subtitleView.highlightColor = Color.TRANSPARENT
    }

    /**
     * Same pattern as the privacy link, using the regulations string and page and writing into
     * detailView.
     */
    private fun setupRegulationsLink() {
        val regulationsText = getString(R.string.regulations_link)
        val spannableStringBuilder = SpannableStringBuilder(regulationsText)
        val regulationsLink = object : ClickableSpan() {
            override fun onClick(view: View) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/regulations.html")))
            }
            override fun updateDrawState(drawState: TextPaint) {
                super.updateDrawState(drawState)
                drawState.isUnderlineText = false
            }
        }

        spannableStringBuilder.setSpan(regulationsLink, 0, regulationsText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.detailView.text = spannableStringBuilder
        binding.detailView.movementMethod = LinkMovementMethod.getInstance()
        binding.detailView.highlightColor = Color.TRANSPARENT
    }
}
