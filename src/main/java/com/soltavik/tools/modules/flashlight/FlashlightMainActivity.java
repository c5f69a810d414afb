/*
 * Home screen for the light tool. It paints seven color swatches from the current ColorPalette
 * scheme, keeps the chosen swatch and scheme in SharedPrefs, and opens the light screens. onCreate
 * loads the saved scheme index, wires and paints the swatches, then restores or resets the saved
 * selection before it may start FlashLightActivity. Picking a swatch stores its view id and color;
 * picking a scheme in ColorSelectDialog repaints the swatches and stores the color the selected
 * swatch now shows. The options menu toggles the preference that controls that automatic start.
 */
package com.soltavik.tools.modules.flashlight;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.soltavik.common.ads.AdHelper;
import com.soltavik.converter.R;
import com.soltavik.main.BaseActivity;
import com.soltavik.tools.modules.flashlight.model.ColorPalette;
import com.soltavik.tools.modules.flashlight.utils.SharedPrefs;

public class FlashlightMainActivity extends BaseActivity implements View.OnClickListener, ColorSelectDialog.ColorSelectListener {
    private static final String TAG = FlashlightMainActivity.class.getSimpleName();
    /**
     * Order matters: index i pairs with colors[i] of the scheme in setupButtons, and the last id
     * is the fallback selection.
     */
    private final int[] buttonIds = {R.id.black_color, R.id.red_color, R.id.yellow_color, R.id.telegram_blue, R.id.green_color,
            R.id.orange_color, R.id.candy_color};
    private final ImageView[] buttons = new ImageView[buttonIds.length];
    private ColorPalette.ColorScheme currentScheme;
    /**
     * Holds a view id, not an index, and is -1 until onCreate restores it.
     */
    private int selectedButtonId = -1;
    /**
     * Maps swatch view id to its color in the current scheme. setupButtons rebuilds it and
     * saveScreenColor reads it.
     */
    private SparseArray<Integer> buttonColors;
    private final View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            /*Detect selected a selected color*/
            ImageView lastSelectedButton = (ImageView) findViewById(selectedButtonId);
            ImageView currentSelectedButton = (ImageView) v;
            // Clicking the swatch that is already selected does nothing and saves nothing.
            if (!currentSelectedButton.isSelected()) {
                if (lastSelectedButton != null) {
                    lastSelectedButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    lastSelectedButton.setSelected(false);
                }
                // The chosen swatch is marked by CENTER scale plus the selected state, and the
                // previous one goes back to FIT_CENTER.
                currentSelectedButton.setScaleType(ImageView.ScaleType.CENTER);
                currentSelectedButton.setSelected(true);
                selectedButtonId = currentSelectedButton.getId();
                saveSelectedButtonId();
                saveScreenColor();
            }
        }
    };

    private void setupButtons() {
        buttonColors = new SparseArray<>();
        for (int i = 0; i < buttons.length; i++) {
            // Needs the scheme to have at least as many colors as there are swatches.
            buttonColors.put(buttons[i].getId(), currentScheme.colors[i]);
            ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
            shapeDrawable.getPaint().setColor(currentScheme.colors[i]);
            // setBackground exists from API 16, JELLY_BEAN; older versions use
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                buttons[i].setBackgroundDrawable(shapeDrawable);
            } else {
                buttons[i].setBackground(shapeDrawable);
            }
        }
    }

    @Override
    public void onSchemeSelected(int whichScheme) {
        ColorSelectDialog.getInstance().dismiss();
        currentScheme = ColorPalette.schemes.get(whichScheme);
        //save scheme
        saveColorSchemeIndex(whichScheme);

        //set color
        setupButtons();
        // The selected swatch keeps its id, so this stores the new scheme's color at that swatch's
        // index.
        saveScreenColor();
    }

    /*Save color scheme where user use*/
    public void saveColorSchemeIndex(int colorSchemeIndex) {
        SharedPrefs.putInt(this, "selected_color_array_index", colorSchemeIndex);
    }

    /**
     * Defaults to true, so with nothing saved the light screen opens together with this one.
     */
    public boolean isLightOnOpen() {
        return SharedPrefs.getBoolean(this, "light_on_open", true);
    }

    public int getSavedButtonId() {
        return SharedPrefs.getInt(this, "selected_color_index", 0);
    }

    public void saveSelectedButtonId() {
        // Stores the selected view id under the "selected_color_index" key. getSavedButtonId
        // reads it back with a default of 0.
        SharedPrefs.putInt(this, "selected_color_index", selectedButtonId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.change_palette == id) {
            ColorSelectDialog.getInstance().show(getSupportFragmentManager(), "dialog");
        } else if (R.id.btn_start == id) {
            FlashLightActivity.start(this);
        } else if (R.id.btn_screen_flashlight == id) {
            ScreenLightActivity.launch(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashlight_main);
        setupToolbar();//mSetup toolbar
        setTitle(R.string.title_activity_flashlight);

        int colorSchemeIndex = getColorSchemeIndex();
        currentScheme = ColorPalette.schemes.get(colorSchemeIndex);

        ((ImageButton) findViewById(R.id.btn_screen_flashlight)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.change_palette)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.btn_start)).setOnClickListener(this);

        /*setup button*/
        for (int i = 0; i < buttonIds.length; i++) {
            ImageView button = (ImageView) findViewById(buttonIds[i]);
            button.setOnClickListener(buttonClickListener);
            buttons[i] = button;
        }
        // Must run before the indexOfKey check below, because setupButtons creates buttonColors.
        setupButtons();
        selectedButtonId = getSavedButtonId();
        // 0 is the default when nothing was saved, and an id from an older build matches no
        // swatch. Any of them falls back to the last swatch and stores the defaults.
        if (buttonColors.indexOfKey(selectedButtonId) < 0) {//not select screen light color
            selectedButtonId = buttonIds[buttonIds.length - 1];
            saveSelectedButtonId();
            saveScreenColor();
            // Storing the index as well makes a default 0, read above with nothing saved, an
            // explicit stored value.
            saveColorSchemeIndex(colorSchemeIndex);
        }
        ImageView selectedButton = (ImageView) findViewById(selectedButtonId);

        if (selectedButton != null) {
            selectedButton.setScaleType(ImageView.ScaleType.CENTER);
            selectedButton.setSelected(true);
        }

        // Started after the selection is restored, so its choices are already saved when the light
        // screen opens.
        if (isLightOnOpen()) {
            FlashLightActivity.start(this);
        }

        AdHelper.init(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.flash_light_menu, menu);
        // The checkable item shows the stored preference each time the menu is built.
        MenuItem item = menu.findItem(R.id.action_auto_on_flashlight);
        item.setChecked(isLightOnOpen());
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_auto_on_flashlight) {
            item.setChecked(!item.isChecked());
            // Saved at once, and isLightOnOpen reads it on the next onCreate.
            SharedPrefs.putBoolean(this, "light_on_open", item.isChecked());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /*store background color of screen light, when user restart app*/
    public void saveScreenColor() {
        // get returns an Integer that is unboxed to int. This needs selectedButtonId to be a key
        // of buttonColors, which onCreate ensures before any click or scheme change can save.
        SharedPrefs.putInt(this, "screen_color", buttonColors.get(selectedButtonId));
    }

    public int getColorSchemeIndex() {
        return SharedPrefs.getInt(this, "selected_color_array_index", 0);
    }

}
