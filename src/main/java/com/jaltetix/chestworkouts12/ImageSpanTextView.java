package com.jaltetix.chestworkouts12;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView that replaces [img src=name/] markers with drawables of that resource name whenever
 * text is set.
 */
public class ImageSpanTextView extends TextView {

    /**
     * The platform's shared factory, reused by every instance.
     */
    private static final Spannable.Factory factory = Spannable.Factory.getInstance();

    public ImageSpanTextView(Context context) {
        super(context);
    }

    public ImageSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageSpanTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private static Spannable toSpannable(Context context, CharSequence text) {
        Spannable spans = factory.newSpannable(text);
        insertImageSpans(context, spans);
        return spans;
    }

    /**
     * Returns true if at least one marker received an image span.
     */
    private static boolean insertImageSpans(Context context, Spannable stringSpans) {
        boolean hasReplacedSpans = false;

        // Search for all occurrences of [img src=xyz/], where 'xyz' is the name
        // of the image to be inserted
        Matcher m = Pattern.compile("\\Q[img src=\\E([a-zA-Z0-9_]+?)\\Q/]\\E").matcher(stringSpans);

        while (m.find()) {
            boolean canReplace = true; // check if we can safely replace this span

            ImageSpan[] existingImageSpans = stringSpans.getSpans(
                    m.start(), m.end(), ImageSpan.class
            );
            for (ImageSpan span : existingImageSpans) {
                int spanStart = stringSpans.getSpanStart(span);
                int spanEnd = stringSpans.getSpanEnd(span);

                // A span reaching outside the marker blocks replacement. Spans lying wholly inside
                // it are removed so the new one does not stack on them.
                if (spanStart < m.start() || spanEnd > m.end()) {
                    // If there was an intersection between spans, we do not replace this
                    canReplace = false;
                    break;
                } else {
                    // There is an existing span to replace instead
                    stringSpans.removeSpan(span);
                }
            }
            String resName = stringSpans.subSequence(m.start(1), m.end(1)).toString().trim();
            // getIdentifier returns 0 when no drawable of that name exists in this package; such a
            // marker stays plain text.
            int id = context.getResources().getIdentifier(
                    resName,
                    "drawable",
                    context.getPackageName()
            );
            if (canReplace && id != 0) {
                // We can proceed and insert the image span
                stringSpans.setSpan(
                        new ImageSpan(context, id),
                        m.start(),
                        m.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                hasReplacedSpans = true;
            }
        }
        return hasReplacedSpans;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The incoming type is ignored. Text is always stored as SPANNABLE so the image spans are
        // kept.
        super.setText(toSpannable(getContext(), text), BufferType.SPANNABLE);
    }
}
