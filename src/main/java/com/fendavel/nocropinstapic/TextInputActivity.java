/*
 * Screen where the user types a caption and picks its font, text colour and background colour,
 * then hands the result back to the activity that started it. onCreate reads the launcher's
 * "fromwhere" extra to choose button colours, builds the font list, wires the five tab buttons
 * that switch between keyboard, font list and colour picker, and attaches touch listeners to the
 * picker. The picker's state lives in currentColorHsv and alpha, which the touch listeners write,
 * the cursor-placement methods read and getColor combines. istextcolor decides whether a pick goes
 * to the text or to its background. The done tab returns text, font, both colours and font type;
 * onResume rebuilds the font list.
 */
package com.fendavel.nocropinstapic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.fendavel.stickerhelper.FontAdapter;
import com.fendavel.utility.ColorPickerSquare;
import com.fendavel.utility.TinyDB;
import com.fendavel.utility.TypeFaces;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Single activity holding all editor state in fields that the anonymous listeners created in
 * onCreate read and write.
 */
public class TextInputActivity extends Activity {

    Context ctx;
    EditText edt_text;
    LinearLayout lay_show_key, lay_parent, lay_show_text_color, lay_show__bg_color, lay_show_font, lay_show_done, lay_color, lay_font, lay_font_store, lay_font_back, lay_font_actionbar;
    InputMethodManager imm;
    /**
     * Hue in 0 to 360 at index 0, saturation and value in 0 to 1 at indexes 1 and 2, as used by
     * Color.colorToHSV and Color.HSVToColor.
     */
    float[] currentColorHsv = new float[3];
    /**
     * Seed colour only: onCreate splits it into currentColorHsv and alpha, so Color.RED starts the
     * picker at hue 0, saturation 1, value 1, alpha 255.
     */
    int color = Color.RED;
    /**
     * FontType 0 means typeface is a bundled name resolved through TypeFaces; 1 means typeface is
     * a file path loaded with Typeface.createFromFile. Both are returned to the caller.
     */
    int TextColor = Color.WHITE, TextBgColor = Color.TRANSPARENT, FontType = 0;
    int alpha;
    /**
     * True sends picker output to the text colour, false to the background colour; only the two
     * colour tabs change it.
     */
    boolean istextcolor = true;
    /**
     * The tab that is currently active is painted with normalBG and the other tabs with
     * selectedBG, so these defaults are replaced per launcher in onCreate.
     */
    private int selectedBG = R.color.btn_bg_selected;
    private int normalBG = R.color.btn_bg_normal;
    TinyDB tinydb;
    String typeface;
    Typeface mTypeFace;
    private boolean supportsAlpha;
    ViewGroup viewContainer;
    View viewHue, viewAlphaOverlay;
    ColorPickerSquare viewSatVal;
    ImageView viewCursor, viewAlphaCursor, viewAlphaCheckered, viewTarget;
    private FontAdapter mFontAdapter;
    ListView list_font;
    List<String> mFontList = new ArrayList<String>();
    /**
     * One flag per entry of mFontList, 1 marking the chosen font; it must stay the same length,
     * because set(position, 1) fails for an index past its end.
     */
    List<Integer> mFontsSelList = new ArrayList<Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_textinput);
        ctx = this;
        tinydb = new TinyDB(ctx);
        // The launching intent must carry a "fromwhere" string; a value other than the three
        // checked below keeps the default button colours.
        String fromwhere = getIntent().getExtras().getString("fromwhere").toString();


        if (fromwhere.equals("Collage")) {
            selectedBG = R.color.clg_palettes_hard_light;
            normalBG = R.color.clg_palettes_hard_dark;

        } else if (fromwhere.equals("NoCrop")) {


            selectedBG = R.color.btn_bg_selected;
            normalBG = R.color.btn_bg_normal;

        } else if (fromwhere.equals("FullEditor")) {

            selectedBG = R.color.btn_fe_bg_selected;
            normalBG = R.color.btn_fe_bg_normal;
        }

        // The list has to be filled before the next line, whose first entry is always the bundled
        // "new_font_0.ttf".
        prepareLocalFontData();
        typeface = mFontList.get(0);
        edt_text = findViewById(R.id.edt_text);
        edt_text.setCursorVisible(true);
        edt_text.setTypeface(TypeFaces.getTypeFace(ctx, typeface));
        if (getIntent().hasExtra("text")) {
            // The story editor's caption opens with the text and colours it is given.
            TextColor = getIntent().getIntExtra("textcolor", TextColor);
            TextBgColor = getIntent().getIntExtra("textbgcolor", TextBgColor);
            edt_text.setText(getIntent().getStringExtra("text"));
            edt_text.setTextColor(TextColor);
            edt_text.setBackgroundColor(TextBgColor);
        }

        lay_show_key = findViewById(R.id.lay_show_key);
        lay_show_text_color = findViewById(R.id.lay_show_text_color);
        lay_show__bg_color = findViewById(R.id.lay_show__bg_color);
        lay_parent = findViewById(R.id.lay_parent);
        lay_show_font = findViewById(R.id.lay_show_font);
        lay_show_done = findViewById(R.id.lay_show_done);
        lay_color = findViewById(R.id.lay_color);
        lay_font = findViewById(R.id.lay_font);
        lay_font_store = findViewById(R.id.lay_font_store);
        lay_font_back = findViewById(R.id.lay_font_back);
        lay_font_actionbar = findViewById(R.id.lay_font_actionbar);

        lay_font_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ctx, FontStoreActivity.class);
                startActivity(i);
            }
        });

        lay_font_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        list_font = findViewById(R.id.list_font);
        // The adapter is given the live lists, so later edits show after notifyDataSetChanged.
        mFontAdapter = new FontAdapter(TextInputActivity.this, mFontList, mFontsSelList);
        list_font.setAdapter(mFontAdapter);
        // prepareLocalFontData already filled the flags; clearing first keeps the list at one flag
        // per font before marking the first font as chosen.
        mFontsSelList.clear();
        prepareFontSelList();
        mFontsSelList.set(0, 1);
        mFontAdapter.notifyDataSetChanged();
        list_font.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeface = mFontList.get(position);

                // Indexes 0 to 13 are the bundled names added by prepareLocalFontData and anything
                // after is a store file path; this threshold must match that loop's count.
                if (position < 14) {
                    edt_text.setTypeface(TypeFaces.getTypeFace(ctx, typeface));
                    FontType = 0;
                } else {
                    FontType = 1;
                    mTypeFace = Typeface.createFromFile(typeface);
                    edt_text.setTypeface(mTypeFace);
                }

                // Every flag is reset to 0 and only the tapped row set to 1, so exactly one font
                // shows as chosen.
                mFontsSelList.clear();
                prepareFontSelList();
                mFontsSelList.set(position, 1);
                mFontAdapter.notifyDataSetChanged();

            }
        });

        // Start with the keyboard tab active, matching the soft keyboard that is requested just
        // below.
        lay_show_key.setBackgroundResource(normalBG);
        lay_show_done.setBackgroundResource(selectedBG);
        lay_show_text_color.setBackgroundResource(selectedBG);
        lay_show__bg_color.setBackgroundResource(selectedBG);
        lay_show_font.setBackgroundResource(selectedBG);

        lay_font_actionbar.setBackgroundResource(normalBG);


        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(findViewById(R.id.edt_text), 0);
            edt_text.setCursorVisible(true);
        }

        // Fixed to true, so the opacity mask below is skipped and the alpha slider and its touch
        // listener are always set up.
        supportsAlpha = true;

        // If the alpha is not supported, always use full opacity
        if (!supportsAlpha) {
            color |= 0xFF000000;
        }

        // Convert the RGB color to HSV
        Color.colorToHSV(color, currentColorHsv);
        alpha = Color.alpha(color);

        // Initialize picker views

        viewHue = findViewById(R.id.ambilwarna_viewHue);
        viewSatVal = findViewById(R.id.ambilwarna_viewSatBri);
        viewCursor = findViewById(R.id.ambilwarna_cursor);
        viewTarget = findViewById(R.id.ambilwarna_target);
        viewContainer = findViewById(R.id.ambilwarna_viewContainer);
        viewAlphaOverlay = findViewById(R.id.ambilwarna_overlay);
        viewAlphaCursor = findViewById(R.id.ambilwarna_alphaCursor);
        viewAlphaCheckered = findViewById(R.id.ambilwarna_alphaCheckered);

        // If alpha is not supported, hide the alpha slider
        viewAlphaOverlay.setVisibility(supportsAlpha ? View.VISIBLE : View.GONE);
        viewAlphaCursor.setVisibility(supportsAlpha ? View.VISIBLE : View.GONE);
        viewAlphaCheckered.setVisibility(supportsAlpha ? View.VISIBLE
                : View.GONE);

        // Set the Hue box to the received hue.
        viewSatVal.setHue(getHue());

        // Measured sizes are zero during onCreate, so the cursors are placed once layout has run;
        // setIfMoved stops this listener from triggering endless relayouts.
        lay_color.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        moveCursor();

                        if (supportsAlpha)
                            moveAlphaCursor();

                        moveTarget();

                        if (supportsAlpha)
                            updateAlphaView();

                        viewContainer.invalidate();
                        lay_color.invalidate();

                    }
                });

        // Hidden after the listener is attached; the listener positions the cursors once the
        // colour tab makes the panel visible.
        lay_color.setVisibility(View.GONE);

        // Each tab follows the same pattern: paint itself normalBG and the rest selectedBG, show
        // its own panel, hide the other, and show or hide the keyboard.
        lay_show_key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                lay_show_key.setBackgroundResource(normalBG);
                lay_show_done.setBackgroundResource(selectedBG);
                lay_show_text_color.setBackgroundResource(selectedBG);
                lay_show__bg_color.setBackgroundResource(selectedBG);
                lay_show_font.setBackgroundResource(selectedBG);

                lay_color.setVisibility(View.GONE);
                lay_font.setVisibility(View.GONE);

                if (imm != null) {
                    imm.showSoftInput(findViewById(R.id.edt_text), 0);
                    edt_text.setCursorVisible(true);
                }

            }
        });

        lay_show_font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                lay_show_key.setBackgroundResource(selectedBG);
                lay_show_done.setBackgroundResource(selectedBG);
                lay_show_text_color.setBackgroundResource(selectedBG);
                lay_show__bg_color.setBackgroundResource(selectedBG);
                lay_show_font.setBackgroundResource(normalBG);

                lay_font.setVisibility(View.VISIBLE);
                lay_color.setVisibility(View.GONE);

                if (imm != null) {
                    imm.hideSoftInputFromWindow(findViewById(R.id.edt_text)
                            .getWindowToken(), 0);
                    edt_text.setCursorVisible(false);
                }

            }
        });

        lay_show_text_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                lay_show_key.setBackgroundResource(selectedBG);
                lay_show_done.setBackgroundResource(selectedBG);
                lay_show_text_color.setBackgroundResource(normalBG);
                lay_show_font.setBackgroundResource(selectedBG);
                lay_show__bg_color.setBackgroundResource(selectedBG);

                lay_color.setVisibility(View.VISIBLE);
                lay_font.setVisibility(View.GONE);
                // Later picks on the hue bar, saturation box or alpha bar now recolour the text.
                istextcolor = true;
                if (imm != null) {
                    imm.hideSoftInputFromWindow(findViewById(R.id.edt_text)
                            .getWindowToken(), 0);
                    edt_text.setCursorVisible(false);
                }

            }
        });

        lay_show__bg_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                lay_show_key.setBackgroundResource(selectedBG);
                lay_show_done.setBackgroundResource(selectedBG);
                lay_show_text_color.setBackgroundResource(selectedBG);
                lay_show_font.setBackgroundResource(selectedBG);
                lay_show__bg_color.setBackgroundResource(normalBG);

                lay_color.setVisibility(View.VISIBLE);
                lay_font.setVisibility(View.GONE);
                // Later picks now recolour the text's background instead of the text.
                istextcolor = false;
                if (imm != null) {
                    imm.hideSoftInputFromWindow(findViewById(R.id.edt_text)
                            .getWindowToken(), 0);
                    edt_text.setCursorVisible(false);
                }

            }
        });

        // The caller receives the text, the font as a bundled name or a file path (told apart by
        // "fonttype"), and both colours with their alpha.
        lay_show_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                lay_show_key.setBackgroundResource(selectedBG);
                lay_show_done.setBackgroundResource(normalBG);
                lay_show_text_color.setBackgroundResource(selectedBG);
                lay_show_font.setBackgroundResource(selectedBG);
                lay_show__bg_color.setBackgroundResource(selectedBG);

                Intent i = new Intent();
                i.putExtra("text", edt_text.getText().toString());
                i.putExtra("typeface", typeface);
                i.putExtra("textcolor", TextColor);
                i.putExtra("textbgcolor", TextBgColor);
                i.putExtra("fonttype", FontType);
                setResult(RESULT_OK, i);
                finish();

            }
        });

        viewHue.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Down, move and up all update the colour so a drag tracks the finger; other
                // actions return false and are left to the view.
                if (event.getAction() == MotionEvent.ACTION_MOVE
                        || event.getAction() == MotionEvent.ACTION_DOWN
                        || event.getAction() == MotionEvent.ACTION_UP) {

                    float y = event.getY();

                    if (y < 0.f)
                        y = 0.f;
                    if (y > viewHue.getMeasuredHeight())
                        y = viewHue.getMeasuredHeight() - 0.001f; // to avoid
                    // looping
                    // from end
                    // to
                    // start.
                    final float hue = 360f - 360f
                            / viewHue.getMeasuredHeight() * y;
                    // Hue 360 and hue 0 are the same colour, so a touch at the very top is stored
                    // as 0.
                    setHue((hue == 360f) ? 0 : hue);

                    viewSatVal.setHue(getHue());
                    moveCursor();

                    if (istextcolor) {
                        edt_text.setTextColor(getColor());
                        edt_text.setHintTextColor(getColor());
                        TextColor = getColor();
                        // The screen behind the text switches to black or white so the new text
                        // colour stays readable.
                        lay_parent.setBackgroundColor(getContrastColor(edt_text.getCurrentTextColor()));
                    } else {
                        edt_text.setBackgroundColor(getColor());
                        TextBgColor = getColor();
                    }

                    if (supportsAlpha)
                        updateAlphaView();

                    return true;
                }

                return false;
            }
        });

        if (supportsAlpha) {
            viewAlphaCheckered.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_MOVE
                            || event.getAction() == MotionEvent.ACTION_DOWN
                            || event.getAction() == MotionEvent.ACTION_UP) {
                        float y = event.getY();

                        if (y < 0.f)
                            y = 0.f;
                        if (y > viewAlphaCheckered.getMeasuredHeight())
                            y = viewAlphaCheckered.getMeasuredHeight() - 0.001f; // to avoid
                        // looping
                        // from end
                        // to start.

                        final int a = Math.round(255.f
                                - 255.f
                                / viewAlphaCheckered.getMeasuredHeight()
                                * y);

                        setAlpha(a);
                        moveAlphaCursor();

                        // setAlpha already changed the field, so getColor carries the same alpha;
                        // argb rebuilds it explicitly from a and the RGB bits.
                        int col = getColor();
                        int argb = (a << 24) | (col & 0x00FFFFFF);

                        if (istextcolor) {
                            edt_text.setTextColor(argb);
                            edt_text.setHintTextColor(getColor());
                            TextColor = argb;
                            lay_parent.setBackgroundColor(getContrastColor(edt_text.getCurrentTextColor()));
                        } else {
                            edt_text.setBackgroundColor(argb);
                            TextBgColor = argb;
                        }

                    } else {
                        return false;
                    }

                    return true;
                }
            });
        }

        viewSatVal.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE
                        || event.getAction() == MotionEvent.ACTION_DOWN
                        || event.getAction() == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();

                    if (x < 0.f)
                        x = 0.f;
                    if (x > viewSatVal.getMeasuredWidth())
                        x = viewSatVal.getMeasuredWidth();
                    if (y < 0.f)
                        y = 0.f;
                    if (y > viewSatVal.getMeasuredHeight())
                        y = viewSatVal.getMeasuredHeight();

                    // Saturation grows left to right and value falls top to bottom; with width 400
                    // and x = 100 saturation is 0.25, and with height 200 and y = 50 value is
                    // 0.75.
                    setSat(1.f / viewSatVal.getMeasuredWidth() * x);
                    setVal(1.f - (1.f / viewSatVal.getMeasuredHeight() * y));

                    moveTarget();

                    if (istextcolor) {
                        edt_text.setTextColor(getColor());
                        edt_text.setHintTextColor(getColor());
                        TextColor = getColor();
                        lay_parent.setBackgroundColor(getContrastColor(edt_text.getCurrentTextColor()));
                    } else {
                        edt_text.setBackgroundColor(getColor());
                        TextBgColor = getColor();
                    }

                    return true;
                }

                return false;
            }
        });

        // The default white text gives a luminance of 255, above 186, so the screen starts black.
        lay_parent.setBackgroundColor(getContrastColor(edt_text.getCurrentTextColor()));
    }

    /**
     * Rebuilds the font list as 14 bundled names followed by every store font found on disk, then
     * resets the flags to one zero per font.
     */
    private void prepareLocalFontData() {
        mFontList.clear();
        for (int i = 0; i < 14; i++) {
            String imgPath = "new_font_" + i + ".ttf";
            mFontList.add(imgPath);
        }

        CreateStoreFontData();
    }

    private void CreateStoreFontData() {
        // The store folder path is read from TinyDB under "StoreFontPath".
        String FontFilePath = tinydb.getString("StoreFontPath");
        Log.e("FonntFilePath", "" + FontFilePath);
        // Any exception while scanning, for example when the path is not a readable directory and
        // File.listFiles returns null, is logged, and the list keeps only the bundled fonts.
        try {
            File root = new File(FontFilePath);
            List<File> files = getListFiles(root);
            Log.e("StoreBG size", " " + files.size());

            for (int i = 0; i < files.size(); i++) {
                mFontList.add(files.get(i).toString());
            }
        } catch (Exception e) {
            Log.e("File Exception", "" + e);
        }

        // Refills the flag list with one zero per font, keeping it the same length as mFontList.
        mFontsSelList.clear();
        prepareFontSelList();
    }


    /**
     * Appends, never clears, so every caller empties mFontsSelList first or the flags would
     * outgrow mFontList.
     */
    private void prepareFontSelList() {

        for (int i = 0; i < mFontList.size(); i++) {
            Log.e("mFontList", "    :" + mFontList.get(i));
            mFontsSelList.add(0);
        }
    }


    /**
     * Walks folders depth first and collects files whose names end in ".ttf", matched
     * case-sensitively, in the order listFiles returns them.
     */
    private List<File> getListFiles(File parentDir) {
        ArrayList<File> inFiles = new ArrayList<>();
        File[] files = parentDir.listFiles();
        for (File file : files) {
            if (file.isDirectory()) {
                inFiles.addAll(getListFiles(file));
            } else {
                if (file.getName().endsWith(".ttf")) {
                    inFiles.add(file);
                }
            }
        }
        return inFiles;
    }

    /**
     * Inverse of the hue touch mapping: y = height - hue * height / 360, so with height 300 hue
     * 180 sits at y = 150.
     */
    protected void moveCursor() {
        float y = viewHue.getMeasuredHeight() - (getHue()
                * viewHue.getMeasuredHeight() / 360.f);

        // Hue 0 would land at the bottom, but the touch handler stores the top as 0, so the cursor
        // is drawn at the top.
        if (y == viewHue.getMeasuredHeight())
            y = 0.f;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                (RelativeLayout.LayoutParams) viewCursor.getLayoutParams());
        // Margins are offset by half the cursor's size so its centre sits on the point, and by the
        // container padding because they are measured inside it.
        layoutParams.leftMargin = (int) (viewHue.getLeft()
                - Math.floor(viewCursor.getMeasuredWidth() / 2) - viewContainer
                .getPaddingLeft());
        layoutParams.topMargin = (int) (viewHue.getTop() + y - Math
                .floor(viewCursor.getMeasuredHeight() / 2) - viewContainer
                .getPaddingTop());
        setIfMoved(viewCursor, layoutParams);
    }

    /**
     * Inverse of the saturation and value touch mapping: saturation 0.25 in a 400-wide box gives x
     * = 100, value 0.75 in a 200-high box gives y = 50.
     */
    protected void moveTarget() {
        float x = getSat() * viewSatVal.getMeasuredWidth();
        float y = (1.f - getVal()) * viewSatVal.getMeasuredHeight();

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                (RelativeLayout.LayoutParams) viewTarget.getLayoutParams());
        layoutParams.leftMargin = (int) (viewSatVal.getLeft() + x
                - Math.floor(viewTarget.getMeasuredWidth() / 2) - viewContainer
                .getPaddingLeft());
        layoutParams.topMargin = (int) (viewSatVal.getTop() + y
                - Math.floor(viewTarget.getMeasuredHeight() / 2) - viewContainer
                .getPaddingTop());
        setIfMoved(viewTarget, layoutParams);
    }

    protected void moveAlphaCursor() {
        final int measuredHeight = viewAlphaCheckered.getMeasuredHeight();
        // Alpha 255 puts the cursor at the top and 0 at the bottom, matching the alpha touch
        // mapping.
        final float y = measuredHeight - (getAlpha() * measuredHeight / 0xFF);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                (RelativeLayout.LayoutParams) viewAlphaCursor.getLayoutParams());
        layoutParams.leftMargin = (int) (viewAlphaCheckered.getLeft()
                - Math.floor(viewAlphaCursor.getMeasuredWidth() / 2) - viewContainer
                .getPaddingLeft());
        layoutParams.topMargin = (int) (viewAlphaCheckered.getTop() + y
                - Math.floor(viewAlphaCursor.getMeasuredHeight() / 2) - viewContainer
                .getPaddingTop());
        setIfMoved(viewAlphaCursor, layoutParams);
    }

    /**
     * The layout listener moves the cursors on every layout pass, so they are laid out again only
     * when their margins change; otherwise each pass would ask for the next one without end.
     */
    private static void setIfMoved(View cursor, RelativeLayout.LayoutParams layoutParams) {
        RelativeLayout.LayoutParams old = (RelativeLayout.LayoutParams) cursor.getLayoutParams();
        if (old.leftMargin != layoutParams.leftMargin || old.topMargin != layoutParams.topMargin)
            cursor.setLayoutParams(layoutParams);
    }

    /**
     * Takes the RGB from the HSV triplet and replaces its alpha byte with the alpha field; & binds
     * before |, so alpha 128 gives 0x80 in the top byte over the same RGB.
     */
    private int getColor() {
        final int argb = Color.HSVToColor(currentColorHsv);
        return argb & 0x00FFFFFF | alpha << 24;
    }

    private float getHue() {
        return currentColorHsv[0];
    }

    private float getAlpha() {
        return alpha;
    }

    private float getSat() {
        return currentColorHsv[1];
    }

    private float getVal() {
        return currentColorHsv[2];
    }

    private void setHue(float hue) {
        currentColorHsv[0] = hue;
    }

    private void setSat(float sat) {
        currentColorHsv[1] = sat;
    }

    private void setAlpha(int a) {
        alpha = a;
    }

    private void setVal(float val) {
        currentColorHsv[2] = val;
    }

    @SuppressWarnings("deprecation")
    private void updateAlphaView() {
        // Gradient from the current colour, fully opaque, at the top down to fully transparent at
        // the bottom, matching alpha 255 at the top of the bar.
        final GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.HSVToColor(currentColorHsv),
                0x0});
        viewAlphaOverlay.setBackgroundDrawable(gd);
    }

    /**
     * Weighted luminance 0.299 R + 0.587 G + 0.114 B chooses the backdrop: white text scores 255
     * and gets black, pure red scores about 76 and gets white.
     */
    public static int getContrastColor(int color) {
        double y = 0.299 * Color.red(color) + (0.587 * Color.green(color) + 0.114 * Color.blue(color));
        return y > 186.0 ? Color.BLACK : Color.WHITE;
    }


    /**
     * Leaves without calling setResult, so the caller gets Activity's default RESULT_CANCELED and
     * no extras.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the font list so fonts added in FontStoreActivity appear when this screen
        // returns to the front, and marks the chosen font again.
        prepareLocalFontData();
        // If the chosen file is no longer in the list, no row is marked.
        if (mFontList.contains(typeface)) mFontsSelList.set(mFontList.indexOf(typeface), 1);
        Log.e("OnResumeCall", "*********OnResumeCall");
        mFontAdapter.notifyDataSetChanged();
    }

}
