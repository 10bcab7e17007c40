/*
 * Checks topic loading and the path from the main list to the sub-topics and on to the details,
 * plus the font that the topic card layout names. The first test holds the loading thread inside
 * its log call, to prove the list stays empty until the main thread takes the topics. The other
 * tests walk the screens through AppHost, so parcelled topics arrive as a device would deliver
 * them. text is the helper other test classes import.
 */
package in.jaltanex.thorvyakti;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    @Test
    public void mainScreenListsTheTopicsInOrderAndHidesItsSpinner() throws Exception {
        // Holds the loading thread once it has parsed and logged the asset: the list stays empty until
        // the main thread takes the topics.
        CountDownLatch parsed = new CountDownLatch(1);
        // The main thread releases this once it has checked the empty list, which lets the loader
        // go on.
        CountDownLatch checked = new CountDownLatch(1);
        PrintStream log = ShadowLog.stream;
        ShadowLog.stream = new PrintStream(new ByteArrayOutputStream()) {
            @Override
            public void println(String line) {
                // Only the loader's JSON response line blocks; every other log line passes through
                // and is discarded.
                if (line.startsWith("D/JSON Response")) {
                    parsed.countDown();
                    try {
                        // The wait is bounded, so a failing test never leaves the loader stuck;
                        // the finally block releases it as well.
                        checked.await(5, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag that catching the exception cleared.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        };
        MainActivity main;
        RecyclerView topics;
        try {
            main = (MainActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            topics = main.findViewById(R.id.rv_topics);
            assertTrue(parsed.await(5, TimeUnit.SECONDS));
            assertEquals(0, topics.getAdapter().getItemCount());
        } finally {
            // Always releases the loader and restores the log stream, even when an assertion above
            // fails.
            checked.countDown();
            ShadowLog.stream = log;
        }
        AppHost.awaitTopics(main);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.spinner).getVisibility());
        // Expects two laid-out rows, in asset order.
        assertEquals(2, topics.getChildCount());
        assertEquals("समाजसुधारक", text(topics.getChildAt(0), R.id.tv_topic_name));
        assertEquals("स्वातंत्र्यसैनिक", text(topics.getChildAt(1), R.id.tv_topic_name));
    }

    @Test
    public void topicCardOpensItsSubTopics() throws Exception {
        Activity subTopics = openSecondTopic();
        RecyclerView list = subTopics.findViewById(R.id.rv__sub_topics);
        assertEquals("स्वातंत्र्यसैनिक", ((Toolbar) subTopics.findViewById(R.id.tb_topic_title)).getTitle());
        assertEquals(2, list.getChildCount());
        assertEquals("लोकमान्य टिळक", text(list.getChildAt(0), R.id.tv_sub_topic_name));
        assertEquals("नेताजी सुभाषचंद्र बोस", text(list.getChildAt(1), R.id.tv_sub_topic_name));
    }

    @Test
    public void subTopicRowOpensItsDetails() throws Exception {
        Activity subTopics = openSecondTopic();
        View row = ((RecyclerView) subTopics.findViewById(R.id.rv__sub_topics)).getChildAt(1);
        // Clicking the second row must start the details activity with that row's Subtopic.
        row.performClick();
        Activity details = AppHost.start(shadowOf(subTopics).getNextStartedActivity());
        assertEquals("नेताजी सुभाषचंद्र बोस", ((Toolbar) details.findViewById(R.id.tb_topic_title)).getTitle());
        // The details screen must show the same description text as the row.
        assertEquals(text(row, R.id.tv_sub_topic_description), text(details.getWindow().getDecorView(), R.id.tv_details_description));
    }

    @Test
    public void textViewPlusTakesTheFontItsLayoutNames() {
        View card = LayoutInflater.from(org.robolectric.RuntimeEnvironment.getApplication()).inflate(R.layout.item_topic, null);
        ShadowLegacyTypeface font = Shadow.extract(((TextView) card.findViewById(R.id.tv_topic_name)).getTypeface());
        // Robolectric's legacy typeface shadow records the asset path the font was created from.
        assertEquals("fonts/DejaVuSans.ttf", font.getFontDescription().getFamilyName());
    }

    private static Activity openSecondTopic() throws Exception {
        MainActivity main = AppHost.startMain();
        ((RecyclerView) main.findViewById(R.id.rv_topics)).getChildAt(1).performClick();
        Activity subTopics = AppHost.start(shadowOf(main).getNextStartedActivity());
        // A short idle lets the sub-topic list lay out its rows before the caller reads its
        // children.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return subTopics;
    }

    static String text(View parent, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is absent.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
