/*
 * Checks the text input screen when it is reached from the square editor. setUp opens a new editor
 * on a gray photo before every test, openTextInput goes to the input screen, and done presses done
 * and returns the result intent. The typed text, font and colours travel back as extras, and
 * Phone.answer hands that result to the editor, which shows the text as a sticker. Empty text and
 * back presses must leave no sticker.
 */
package com.fendavel.nocropinstapic;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextInputTest {

    /**
     * Replaced in setUp for each test, so stickers never carry over from one test to another.
     */
    private EditorActivity editor;

    @Before
    public void setUp() throws Exception {
        Phone.start();
        editor = Phone.openFromHome(R.id.lay_square_launch, Phone.takePhoto("Camera", "t", Color.GRAY), EditorActivity.class);
    }

    @Test
    public void typedTextAppearsInTheSquareEditor() {
        TextInputActivity input = openTextInput();
        ((EditText) input.findViewById(R.id.edt_text)).setText("Hello");
        Phone.click(input, R.id.lay_show_font);
        // Font list item 3 yields typeface "new_font_3.ttf" and fonttype 0 in the result.
        shadowOf((ListView) input.findViewById(R.id.list_font)).performItemClick(3);
        Intent result = done(input);
        assertEquals("Hello", result.getStringExtra("text"));
        assertEquals("new_font_3.ttf", result.getStringExtra("typeface"));
        assertEquals(0, result.getIntExtra("fonttype", -1));
        Phone.answer(editor, input);
        // The text comes back as a sticker whose content rect is not empty.
        assertFalse(Phone.sticker(editor.getWindow().getDecorView()).getContentRect().isEmpty());
    }

    /** The hue strip and the square pick the text colour, the screen turns to the contrasting one; then the background. */
    @Test
    public void colourPickerPicksTextAndBackgroundColours() {
        TextInputActivity input = openTextInput();
        EditText text = input.findViewById(R.id.edt_text);
        View hue = input.findViewById(R.id.ambilwarna_viewHue), square = input.findViewById(R.id.ambilwarna_viewSatBri);
        Phone.click(input, R.id.lay_show_text_color);
        assertEquals(View.VISIBLE, input.findViewById(R.id.lay_color).getVisibility());
        Phone.touch(hue, MotionEvent.ACTION_DOWN, 0, hue.getHeight() / 3f); // hue 240
        assertEquals(Color.BLUE, text.getCurrentTextColor());
        // The screen behind the field turns white against the blue text.
        assertEquals(Color.WHITE, background(input.findViewById(R.id.lay_parent)));
        Phone.touch(square, MotionEvent.ACTION_DOWN, 0, 0); // top-left: no saturation, full value
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        // White text turns the screen black.
        assertEquals(Color.BLACK, background(input.findViewById(R.id.lay_parent)));
        // In background mode the same square now sets the field's background instead of the text
        // colour.
        Phone.click(input, R.id.lay_show__bg_color);
        Phone.touch(square, MotionEvent.ACTION_DOWN, 0, square.getHeight()); // bottom: value 0
        // Value 0 gives black whatever the hue.
        assertEquals(Color.BLACK, background(text));
        Intent result = done(input);
        assertEquals(Color.WHITE, result.getIntExtra("textcolor", 0));
        assertEquals(Color.BLACK, result.getIntExtra("textbgcolor", 0));
    }

    @Test
    public void emptyTextOrBackAddsNoSticker() {
        TextInputActivity input = openTextInput();
        // Done with an empty field is the first case. The back press below, after typing "Gone",
        // is the second.
        done(input);
        Phone.answer(editor, input);
        input = openTextInput();
        ((EditText) input.findViewById(R.id.edt_text)).setText("Gone");
        input.onBackPressed();
        Phone.answer(editor, input);
        // Neither case leaves a sticker in the editor's view tree.
        assertNull(Phone.sticker(editor.getWindow().getDecorView()));
    }

    private TextInputActivity openTextInput() {
        Phone.click(editor, R.id.lay_btn_text);
        return Phone.next(TextInputActivity.class);
    }

    /**
     * Finishing is checked before the result is read, since the result only counts once the screen
     * closes.
     */
    private static Intent done(TextInputActivity input) {
        Phone.click(input, R.id.lay_show_done);
        assertTrue(input.isFinishing());
        return shadowOf(input).getResultIntent();
    }

    /**
     * Fails with a cast error unless the background is a plain colour.
     */
    private static int background(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }
}
