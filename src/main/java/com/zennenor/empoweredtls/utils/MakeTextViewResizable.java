/*
 * Shortens a TextView to a line limit with a tappable label and toggles between collapsed and full
 * text on tap. makeTextViewResizable stores the full text in the view's tag and, on the next
 * layout pass, cuts the text and appends the label, which addClickablePartTextViewResizable makes
 * clickable. Every click starts from the tag text, so the tag is the state shared by all steps.
 */
package com.zennenor.empoweredtls.utils;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class MakeTextViewResizable {

    /**
     * Spans only the first occurrence of spanableText, so if the body already contains the label
     * the click target lands there; with no match the copy is returned unspanned.
     */
    private static SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final TextView tv,
                                                                            final int maxLine, final String spanableText, final boolean viewMore) {
        String str = strSpanned.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);

        if (str.contains(spanableText)) {


            ssb.setSpan(new SpannableTextView(false) {
                @Override
                public void onClick(View widget) {

                    // Expanding restores the tag text and appends "...Show less", whose click goes
                    // back to this toggle's line count and label; the other toggle goes back to 3 lines.
                    if (viewMore) {
                        tv.setLayoutParams(tv.getLayoutParams());
                        tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                        tv.invalidate();
                        final String lessText = "...Show less";
                        Spanned full = Html.fromHtml(tv.getText().toString() + " " + lessText);
                        String fullStr = full.toString();
                        SpannableStringBuilder expanded = new SpannableStringBuilder(full);
                        if (fullStr.contains(lessText)) {
                            expanded.setSpan(new SpannableTextView(false) {
                                @Override
                                public void onClick(View w) {
                                    // Reassigning the same layout params requests a layout pass,
                                    // which the listener registered by makeTextViewResizable needs
                                    // in order to run.
                                    tv.setLayoutParams(tv.getLayoutParams());
                                    tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                                    tv.invalidate();
                                    makeTextViewResizable(tv, maxLine, spanableText, true);
                                }
                            }, fullStr.indexOf(lessText), fullStr.indexOf(lessText) + lessText.length(), 0);
                        }
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        tv.setText(expanded, TextView.BufferType.SPANNABLE);
                    } else {
                        tv.setLayoutParams(tv.getLayoutParams());
                        tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                        tv.invalidate();
                        // Always collapses to 3 lines with this fixed label, whatever maxLine and
                        // label built this span.
                        makeTextViewResizable(tv, 3, "...Read More", true);
                    }

                }
            }, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length(), 0);

        }
        return ssb;

    }

    public static void makeTextViewResizable(final TextView tv, final int maxLine, final String expandText, final boolean viewMore) {

        // Set only once, so the tag keeps the original text after later calls show a truncated
        // copy.
        if (tv.getTag() == null) {
            tv.setTag(tv.getText());
        }
        ViewTreeObserver vto = tv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {

                String text;
                // Any exception, such as a null layout or a negative cut point when a line is
                // shorter than the label, is swallowed, leaving whatever text was last set.
                try {
                    ViewTreeObserver obs = tv.getViewTreeObserver();
                    // Line positions exist only after layout, so the work waits for a layout pass,
                    // and removing the listener first keeps it from rerunning on later passes,
                    // including those its own setText calls cause.
                    obs.removeGlobalOnLayoutListener(this);
                    if (maxLine == 0) {
                        int lineEndIndex = tv.getLayout().getLineEnd(0);
                        // Trims room for the label: with the first line ending at 40 and "...Read
                        // More" (12 chars), characters 0 to 28 are kept, then a space and the
                        // label.
                        text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                        tv.setText(text);
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        tv.setText(
                                addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, maxLine,
                                        expandText, viewMore), TextView.BufferType.SPANNABLE);
                    } else if (maxLine > 0 && tv.getLineCount() >= maxLine) {
                        int lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                        text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                        tv.setText(text);
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        tv.setText(
                                addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, maxLine,
                                        expandText, viewMore), TextView.BufferType.SPANNABLE);
                    } else {
                        // Covers fewer lines than maxLine or a negative maxLine: the whole text
                        // stays and only gains the label.
                        int lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                        text = tv.getText().subSequence(0, lineEndIndex) + " " + expandText;
                        tv.setText(text);
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        tv.setText(
                                addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv,
                                        maxLine, expandText, viewMore), TextView.BufferType.SPANNABLE);
                    }
                } catch (Exception e) {
                }

            }
        });

    }

}
