/*
 * Shows a dialog that lists the color schemes from ColorPalette, each row drawn as seven swatches
 * plus a radio image marking the scheme index that the host FlashlightMainActivity reports.
 * getInstance hands out one shared fragment. onAttach takes the host activity as the
 * ColorSelectListener when it implements that interface, and onDetach drops it. Tapping a row
 * passes its position to that listener; the click handler itself does not dismiss the dialog, only
 * the cancel button does.
 */
package com.soltavik.tools.modules.flashlight;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.tools.modules.flashlight.model.ColorPalette;

import java.util.List;

public final class ColorSelectDialog extends AppCompatDialogFragment
        implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Created lazily by getInstance and never reset to null in this class, so every call returns
     * the same fragment object.
     */
    private static ColorSelectDialog instance;
    private ColorSelectListener listener;
    /**
     * Position of the scheme drawn as selected. createView sets it before the adapter binds rows,
     * and getView compares it with each row position.
     */
    private int selectedScheme;

    public static ColorSelectDialog getInstance() {
        if (instance == null) {
            instance = new ColorSelectDialog();
        }
        return instance;
    }

    private View createView() {
        // The cast requires getActivity() to yield a FlashlightMainActivity, otherwise a ClassCastException
        // is thrown. The index is re-read each time the view is built.
        selectedScheme = ((FlashlightMainActivity) getActivity()).getColorSchemeIndex();
        View view = getActivity().getLayoutInflater().
                inflate(R.layout.flashlight_dialog_color_select, null);
        ListView list = (ListView) view.findViewById(R.id.list);
        list.setAdapter(new ColorListAdapter());
        list.setOnItemClickListener(this);
        Button cancel = (Button) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built directly with the ThemeDialog style instead of through
        // super.onCreateDialog, and all of its content comes from createView.
        Dialog dialog = new Dialog(getActivity(),
                R.style.ThemeDialog);
        dialog.setContentView(createView());
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement ColorSelectListener makes this cast throw. The catch
            // turns that into a null listener, so row clicks are then ignored.
            listener = (ColorSelectListener) getActivity();
        } catch (Exception e) {
            listener = null;
        }
    }

    /**
     * The shared instance outlives its activity, so it lets go of the listener when detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onClick(View view) {
        // Only the cancel button is registered with this listener, so any other id has no effect.
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position is forwarded as the scheme index because the adapter lists
        // ColorPalette.schemes in order.
        if (listener != null) {
            listener.onSchemeSelected(position);
        }
    }

    public interface ColorSelectListener {
        void onSchemeSelected(int whichScheme);
    }

    /**
     * Adapts the static ColorPalette.schemes list, so row position, item id and scheme index are
     * the same number.
     */
    class ColorListAdapter extends BaseAdapter {

        /**
         * Seven swatches per row, so getView reads colors[0] to colors[6] of each scheme. A scheme
         * with fewer colors would throw ArrayIndexOutOfBoundsException.
         */
        final int[] swatchIds = new int[]{R.id.swatch_0, R.id.swatch_1, R.id.swatch_2,
                R.id.swatch_3, R.id.swatch_4, R.id.swatch_5,
                R.id.swatch_6};
        final List<ColorPalette.ColorScheme> schemes;

        ColorListAdapter() {
            schemes = ColorPalette.schemes;
        }

        public ColorPalette.ColorScheme getScheme(int i) {
            return schemes.get(i);
        }

        @Override
        public int getCount() {
            return schemes.size();
        }

        @Override
        public Object getItem(int i) {
            return getScheme(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ColorPalette.ColorScheme item = schemes.get(position);
            ViewHolder holder;
            // A new row gets a holder with an empty swatch array. A recycled row reuses the holder
            // stored in its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getActivity().getLayoutInflater().
                        inflate(R.layout.flashlight_dialog_color_selected_item, null);
                holder.swatches = new TextView[swatchIds.length];
                holder.radio = (ImageView) convertView.findViewById(R.id.img_radio);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Swatch views are looked up again on every bind, then painted with the scheme's
            // colors in swatchIds order.
            for (int i = 0; i < swatchIds.length; i++) {
                holder.swatches[i] = (TextView) convertView.findViewById(swatchIds[i]);
                holder.swatches[i].setBackgroundColor(item.colors[i]);
            }
            // When selectedScheme is a valid position, exactly one row shows the selected radio.
            // If it is out of range, every row shows unselected.
            if (selectedScheme == position) {
                holder.radio.setImageResource(R.drawable.radio_select);
            } else {
                holder.radio.setImageResource(R.drawable.radio_unselected);
            }
            return convertView;
        }

        class ViewHolder {
            TextView[] swatches;
            ImageView radio;
        }
    }
}
