package com.soltavik.tools.modules.clock.timers;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.main.BaseActivity;
import com.soltavik.tools.modules.clock.timers.data.TimerStore;

import butterknife.ButterKnife;

/**
 * A keypad fills the selected field (hours, minutes, seconds; two digits each, then the next
 * field); touching a field selects it. The toolbar edits the label; start adds the timer to the
 * store, starts it and returns to the list.
 */
public class CreateTimerActivity extends BaseActivity {
    private EditText[] fields;
    private int selected;
    private String label = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_timer);
        ButterKnife.bind(this);
        setupToolbar();
        fields = new EditText[]{(EditText) findViewById(R.id.et_timer_hour),
                (EditText) findViewById(R.id.et_timer_min), (EditText) findViewById(R.id.et_timer_sec)};
        select(0);
        showLabel();
    }

    /**
     * A full field starts again with the digit.
     */
    void onClick(TextView digit) {
        EditText field = fields[selected];
        if (field.length() == 2) {
            field.setText("");
        }
        field.append(digit.getText());
        if (field.length() == 2 && selected < fields.length - 1) {
            select(selected + 1);
        }
    }

    /**
     * Removes the selected field's last digit; from an empty field, the previous field's.
     */
    void backspace() {
        if (fields[selected].length() == 0 && selected > 0) {
            select(selected - 1);
        }
        EditText field = fields[selected];
        if (field.length() > 0) {
            field.getText().delete(field.length() - 1, field.length());
        }
    }

    boolean clear() {
        for (EditText field : fields) {
            field.setText("");
        }
        select(0);
        return true;
    }

    void openEditLabelDialog() {
        LabelDialog.show(this, label, new LabelDialog.OnLabelSetListener() {
            @Override
            public void onLabelSet(String newLabel) {
                label = newLabel;
                showLabel();
            }
        });
    }

    /**
     * Does nothing while all fields are zero.
     */
    void startTimer() {
        int hour = value(0);
        int minute = value(1);
        int second = value(2);
        if (hour + minute + second == 0) {
            return;
        }
        Timer timer = Timer.create(hour, minute, second, "", label);
        TimerStore store = new TimerStore(this);
        store.add(timer);
        new TimerController(timer, store).toggle();
        finish();
    }

    /**
     * Takes every touch, so no soft keyboard opens; a press selects the field.
     */
    boolean switchField(EditText field, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < fields.length; i++) {
                if (fields[i] == field) {
                    select(i);
                }
            }
        }
        return true;
    }

    private void select(int index) {
        fields[selected].setSelected(false);
        selected = index;
        fields[index].setSelected(true);
    }

    private int value(int index) {
        return fields[index].length() == 0 ? 0 : Integer.parseInt(fields[index].getText().toString());
    }

    private void showLabel() {
        getSupportActionBar().setTitle(TextUtils.isEmpty(label) ? getString(R.string.timer_add_label) : label);
    }
}
