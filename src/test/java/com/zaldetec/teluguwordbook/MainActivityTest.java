/*
 * Drives MainActivity under Robolectric through its real row views and checks the results. The
 * checks cover highlighting, the hidden meaning block, backgrounds, sharing, speech, and the row
 * dialog's three buttons. Every test starts from the two-row activity that start() launches, and
 * may replace it. The helpers idle the main looper so that posted work has finished before
 * anything is read. Stored rows are read straight back from the database through DbManager.
 */
package com.zaldetec.teluguwordbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.teluguwordbook.Database.DbManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts MainActivity with two rows, one with a meaning and one without ("NA"), and runs each job
 * of the sentence list through its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String[] SENTENCES = {"I eat rice daily", "Birds eat seeds"};
    /**
     * Row 0's meaning contains the Telugu search word, so it can be highlighted; row 1 holds the
     * "NA" marker, so it has no meaning to show.
     */
    private static final String[] MEANINGS = {"నేను రోజూ అన్నం తింటాను", "NA"};

    private MainActivity activity;
    private ListView list;

    @Before
    public void start() {
        // Robolectric resets app state between tests, so the database, preferences and toast
        // record start empty each time.
        activity = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_ENGLISH_WORD, "eat")
                .putExtra(MainActivity.EXTRA_TELUGU_WORD, "అన్నం")
                .putExtra(MainActivity.EXTRA_SENTENCES, SENTENCES)
                .putExtra(MainActivity.EXTRA_MEANINGS, MEANINGS));
        // The ListView is the only child of the content frame, because MainActivity passes it
        // straight to setContentView.
        list = listOf(activity);
    }

    @Test
    public void listHighlightsWordsHidesMissingMeaningAndAlternatesColours() {
        TextView english = row(0).findViewById(R.id.textViewEnglishSentence);
        assertEquals(SENTENCES[0], english.getText().toString());
        assertHighlight(english, "eat", 0xFFEE0000);
        assertHighlight(row(0).findViewById(R.id.textViewSentenceMeaning), "అన్నం", 0xFFD500F9);
        assertMeaningShown(row(0), true);
        assertMeaningShown(row(1), false);
        // The cast assumes each row background is a plain ColorDrawable; row 0 gets colorrOne and
        // row 1 colorTwo.
        assertEquals(activity.getColor(R.color.colorrOne), ((ColorDrawable) row(0).getBackground()).getColor());
        assertEquals(activity.getColor(R.color.colorTwo), ((ColorDrawable) row(1).getBackground()).getColor());
        // The "NA" row's view, recycled for a row with a meaning, shows the meaning block again.
        assertMeaningShown(list.getAdapter().getView(0, row(1), list), true);
    }

    @Test
    public void listHighlightsSearchWordsWithRegexCharactersAsWritten() {
        // The search words contain regex characters. Used as patterns, "C++" would match only the
        // C and "$5" would match nothing. A single span over the exact text therefore shows that
        // both are matched literally.
        activity = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_ENGLISH_WORD, "C++")
                .putExtra(MainActivity.EXTRA_TELUGU_WORD, "$5")
                .putExtra(MainActivity.EXTRA_SENTENCES, new String[] {"I learn C++ daily"})
                .putExtra(MainActivity.EXTRA_MEANINGS, new String[] {"ధర $5 మాత్రమే"}));
        View row = listOf(activity).getChildAt(0);
        assertHighlight(row.findViewById(R.id.textViewEnglishSentence), "C++", 0xFFEE0000);
        assertHighlight(row.findViewById(R.id.textViewSentenceMeaning), "$5", 0xFFD500F9);
    }

    @Test
    public void shareSendsSentenceAndMeaningOrSentenceAlone() {
        // Row 0 has a meaning, so imageViewShare is the visible button. Row 1 shows
        // imageViewShare2 instead, and it shares the sentence alone.
        row(0).findViewById(R.id.imageViewShare).performClick();
        assertEquals(SENTENCES[0] + "\n" + MEANINGS[0], sharedText());
        row(1).findViewById(R.id.imageViewShare2).performClick();
        assertEquals(SENTENCES[1], sharedText());
    }

    @Test
    public void speakQueuesEachTappedRowsSentence() {
        // Row 1 is tapped first, so the expected list follows tap order. Both texts must appear in
        // the last engine's list, so the taps share one TextToSpeech instance.
        row(1).findViewById(R.id.imageViewSay).performClick();
        row(0).findViewById(R.id.imageViewSay).performClick();
        assertEquals(List.of(SENTENCES[1], SENTENCES[0]),
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList());
    }

    @Test
    public void yesAddsRowToShortListOnce() {
        assertEquals(activity.getString(R.string.string_successfully_added_favorite),
                answer(0, AlertDialog.BUTTON_POSITIVE));
        // The add also writes 4 under memory, using the same file name and key that
        // SharPrefManager writes.
        assertEquals(4, activity.getSharedPreferences("teluguwordbook", Context.MODE_PRIVATE).getInt("memory", 0));
        // A second Yes on the same row meets the UNIQUE pair constraint, so the toast changes and
        // no second row appears.
        assertEquals(activity.getString(R.string.string_already_exists), answer(0, AlertDialog.BUTTON_POSITIVE));
        assertEquals(List.of(SENTENCES[0] + "|" + MEANINGS[0]), shortList());
    }

    @Test
    public void copyPutsSentenceAndMeaningOnClipboard() {
        // The copy has no separator between the parts, so for the "NA" row it is "Birds eat
        // seedsNA".
        String copied = SENTENCES[1] + MEANINGS[1];
        assertEquals(activity.getString(R.string.string_dic_copy_clipboard) + copied,
                answer(1, AlertDialog.BUTTON_NEUTRAL));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(copied, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void noClosesDialogAndStoresNothing() {
        // No toast follows No, so answer returns null.
        assertNull(answer(0, AlertDialog.BUTTON_NEGATIVE));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Opening the database here creates the table if the app never did, so an empty result
        // means nothing was inserted.
        assertEquals(List.of(), shortList());
    }

    @Test
    public void startedWithoutRowsShowsEmptyList() {
        // With no extras at all, sentences is null, and MainActivity's loop hands the adapter an
        // empty list.
        activity = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ListView empty = listOf(activity);
        assertEquals(0, empty.getAdapter().getCount());
    }

    private static MainActivity launch(Intent intent) {
        // setup() runs create, start, resume and makes the activity visible, so the ListView is
        // attached; idling the looper lets its rows be built before getChildAt is used.
        MainActivity started = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    private static ListView listOf(MainActivity started) {
        return (ListView) ((ViewGroup) started.findViewById(android.R.id.content)).getChildAt(0);
    }

    private View row(int position) {
        // getChildAt counts visible children, which equal list positions only while the list is
        // unscrolled, and no test scrolls it.
        return list.getChildAt(position);
    }

    private static void assertHighlight(TextView view, String word, int colour) {
        Spanned text = (Spanned) view.getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // Exactly one coloured span is required, so a word marked twice, or not at all, fails.
        assertEquals(1, spans.length);
        assertEquals(colour, spans[0].getForegroundColor());
        // trim() lets the span include spaces around the word.
        assertEquals(word, text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString().trim());
    }

    private static void assertMeaningShown(View row, boolean shown) {
        assertEquals(shown ? View.VISIBLE : View.GONE, row.findViewById(R.id.linearLayoutMeaning).getVisibility());
        // The two share buttons are complementary: imageViewShare2 shows only when the meaning
        // block is gone.
        assertEquals(shown ? View.GONE : View.VISIBLE, row.findViewById(R.id.imageViewShare2).getVisibility());
    }

    private String sharedText() {
        // Each call takes the next started activity, so every share click has to be read before
        // the next click.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Taps the row, then the dialog's button; returns the toast that follows, or null. */
    private String answer(int position, int button) {
        row(position).performClick();
        // The button constants select Yes, No or the neutral copy button of the dialog the row tap
        // opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private List<String> shortList() {
        List<String> rows = new ArrayList<String>();
        // A new DbManager on the same context opens the same database file the app wrote. The
        // cursor is closed by try-with-resources.
        try (Cursor cursor = new DbManager(activity).getReadableDatabase()
                .rawQuery("SELECT sentence, meaning FROM short_list", null)) {
            while (cursor.moveToNext()) {
                // The query selects sentence before meaning, so column 0 is the sentence even
                // though the table declares meaning first.
                rows.add(cursor.getString(0) + "|" + cursor.getString(1));
            }
        }
        return rows;
    }
}
