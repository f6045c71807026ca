/*
 * Checks how ImageSpanTextView turns "[img src=name/]" markers into ImageSpans: on every guide
 * page, in plain strings, and around spans that are already present. spans() collects the
 * ImageSpans over the whole text. shown() passes text through a fresh view's setText and reads
 * back what the view holds. A marker naming an existing drawable gets one span over exactly its
 * characters. An empty or unknown name stays plain text.
 */
package com.jaltetix.chestworkouts12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageSpanTextViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The cast requires Spanned input; callers pass only text read back from a view.
     */
    private static ImageSpan[] spans(CharSequence text) {
        return ((Spanned) text).getSpans(0, text.length(), ImageSpan.class);
    }

    private CharSequence shown(CharSequence text) {
        ImageSpanTextView view = new ImageSpanTextView(context);
        view.setText(text);
        return view.getText();
    }

    @Test
    public void eachGuidePageShowsItsMarkerAsTheNamedDrawable() {
        for (Class<?> guide : GuideAdActivityTest.GUIDES) {
            // Seeding 1 makes open() expect the page to store 2.
            Activity page = GuideAdActivityTest.open(guide,
                    context.getSharedPreferences("check_preference", Context.MODE_PRIVATE), 1);
            ViewGroup content = page.findViewById(android.R.id.content);
            // Assumes the guide layout puts the ImageSpanTextView first inside the first view
            // group under content.
            CharSequence text = ((ImageSpanTextView) ((ViewGroup) content.getChildAt(0))
                    .getChildAt(0)).getText();
            ImageSpan[] spans = spans(text);
            assertEquals(guide.getName(), 1, spans.length);
            Spanned spanned = (Spanned) text;
            // The span must cover the marker's characters exactly, no more and no fewer.
            assertEquals("[img src=guide_image/]", text.subSequence(
                    spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])).toString());
            // The shadow records which resource the drawable was built from, which proves the
            // marker name resolved to guide_image.
            assertEquals(R.drawable.guide_image,
                    shadowOf(spans[0].getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void everyMatchingMarkerGetsASpanAndOthersStayPlain() {
        assertEquals(2, spans(shown("a [img src=guide_image/] b [img src=guide_image/]")).length);
        assertEquals(0, spans(shown("a [img src=/] b")).length);
        // An unknown drawable name leaves the marker as text instead of failing.
        assertEquals(0, spans(shown("a [img src=no_such_drawable/] b")).length);
    }

    @Test
    public void aSpanReachingBeyondAMarkerIsKeptAndOneInsideIsReplaced() {
        SpannableString text = new SpannableString("ab [img src=guide_image/]");
        ImageSpan beyond = new ImageSpan(context, R.drawable.guide_image);
        // The span covers 0 to 25, which reaches past the marker's start at 3.
        text.setSpan(beyond, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ImageSpan[] kept = spans(shown(text));
        assertEquals(1, kept.length);
        // The same instance survives and no second span is added on the marker.
        assertSame(beyond, kept[0]);

        text.removeSpan(beyond);
        ImageSpan inside = new ImageSpan(context, R.drawable.guide_image);
        // From 3 to the end is exactly the 22-character marker, so the span lies inside it.
        text.setSpan(inside, 3, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ImageSpan[] replaced = spans(shown(text));
        assertEquals(1, replaced.length);
        // Still one span but a new instance, so the old span was removed and not stacked.
        assertNotSame(inside, replaced[0]);
    }
}
