/*
 * Shows the user agreement in two steps, with tappable terms, privacy and kid-policy links, and
 * reports agree or refuse to an AgreementListener. The binding's checked flag starts false and
 * becomes true when the second-step content is shown. The agree handler logs one of two messages
 * depending on that flag. Each content string goes through buildLinkText, which attaches a span to
 * each of the three labels that opens a browser page.
 */
package com.prisavia.location.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.prisavia.location.base.BaseDialog;
import com.prisavia.location.databinding.DialogAgreementBinding;
import com.prisavia.location.module.browser.BrowserActivity;
import com.findlocation.assistant.R;

import app.diag.SourceConfig;

import app.diag.AppLogger;

import app.di.Codec;

@BaseDialog.DialogConfig(height = false)
public class AgreementDialog extends BaseDialog<DialogAgreementBinding> {

    public interface AgreementListener {
        void onAgree();

        void onRefuse();
    }

    public AgreementListener listener;

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.Theme_Common_Dialog);
        // Not cancelable, so the user must pick agree or refuse.
        setCancelable(false);
        binding.setChecked(Boolean.FALSE);
        binding.setAgreeClickListener(this::onAgreeClick);
        binding.setShowSecondStepClickListener(this::onShowSecondStep);
        binding.setRefuseClickListener(this::onRefuseClick);
        // Without LinkMovementMethod the text view would not pass taps on to the ClickableSpans.
        binding.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.contentView.setText(buildLinkText(getContext().getString(R.string.agreement_one_step_content)));
    }

    private void onAgreeClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onAgree();
        }
        // Logged after the listener, so the listener's work runs first; checked tells whether the
        // second step was reached.
        AppLogger.logMessage(binding.isChecked() ? Codec.encodePair("", "") : Codec.encodePair("", ""));
    }

    private void onShowSecondStep(View view) {
        AppLogger.logMessage(Codec.encodePair("", ""));
        // Only here does checked turn true, and the text is rebuilt with fresh spans for the
        // two-step content.
        binding.setChecked(Boolean.TRUE);
        binding.contentView.setText(buildLinkText(getContext().getString(R.string.agreement_two_step_content)));
    }

    private void onRefuseClick(View view) {
        dismiss();
        AppLogger.logMessage(Codec.encodePair("", ""));
        if (listener != null) {
            listener.onRefuse();
        }
    }

    /**
     * Each label must occur in content, because a missing one makes indexOf return -1 and setSpan
     * rejects a negative start; only the first occurrence is linked. For example, a 4-character
     * label found at index 10 is linked over 10 to 14.
     */
    public SpannableStringBuilder buildLinkText(String content) {
        Context context = getContext();
        String terms = context.getString(R.string.login_agree_user_terms_text);
        String privacy = context.getString(R.string.login_agree_privacy_policy_text);
        String kid = context.getString(R.string.login_agree_kid_policy_text);

        SpannableStringBuilder str = new SpannableStringBuilder(content);
        int termsStartIndex = content.indexOf(terms);
        int privacyStartIndex = content.indexOf(privacy);
        int kidStartIndex = content.indexOf(kid);

        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BrowserActivity.start(widget.getContext(), SourceConfig.selectAltText());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Setting only the color, without calling super, draws the link in the app's click
                // color and without the default underline.
                ds.setColor(context.getResources().getColor(R.color.colorClickPrimary));
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BrowserActivity.start(widget.getContext(),  SourceConfig.selectPrimaryText());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.colorClickPrimary));
            }
        };
        ClickableSpan kidSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BrowserActivity.start(widget.getContext(), SourceConfig.getTextN());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.colorClickPrimary));
            }
        };
        // INCLUSIVE_EXCLUSIVE lets text inserted at a span's start join it but not text inserted
        // at its end.
        str.setSpan(termsSpan, termsStartIndex, termsStartIndex + terms.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(privacySpan, privacyStartIndex, privacyStartIndex + privacy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(kidSpan, kidStartIndex, kidStartIndex + kid.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return str;
    }

    public AgreementDialog setListener(AgreementListener listener) {
        this.listener = listener;
        return this;
    }

}
