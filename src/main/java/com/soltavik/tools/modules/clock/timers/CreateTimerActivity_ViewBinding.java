/*
 * Connects CreateTimerActivity's controls to its handler methods. Ten digit buttons go to onClick,
 * and the delete button calls backspace on tap and clear on long press. The toolbar goes to
 * openEditLabelDialog, the start button to startTimer, and touches on the hour, minute and second
 * fields to switchField. The constructor looks each view up under source, keeps it in a field and
 * attaches a listener that calls into target. unbind later detaches every listener and drops every
 * reference, and it may run only once per binding.
 */
package com.soltavik.tools.modules.clock.timers;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltavik.converter.R;

public class CreateTimerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as the sign that bindings were
     * already cleared.
     */
    private CreateTimerActivity target;

    /**
     * Each view field keeps the exact view a listener was set on, so unbind can detach it without
     * searching source again.
     */
    private View numButton1;

    private View numButton2;

    private View numButton3;

    private View numButton4;

    private View numButton5;

    private View numButton6;

    private View numButton7;

    private View numButton8;

    private View numButton9;

    private View numButton0;

    private View deleteButton;

    private View toolbarView;

    private View startButton;

    private View hourField;

    private View minuteField;

    private View secondField;

    /**
     * The lint suppression covers the touch listeners set on the three time fields below, which
     * handle touches without calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    public CreateTimerActivity_ViewBinding(final CreateTimerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the view and this description if the layout
        // lacks the id, so a missing view stops binding at once rather than surfacing later.
        view = Utils.findRequiredView(source, R.id.btn_num_1, "method 'onClick'");
        numButton1 = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
        // still being debounced, so a rapid double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is cast to TextView before onClick gets it, so each digit
                // button must be a TextView or subclass; castParam reports a failed cast using the
                // method names given.
                target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
            }
        });
        // Digits 2 through 9 and 0 repeat the same pattern, and all ten share one onClick, which
        // must tell them apart from the TextView it receives.
        view = Utils.findRequiredView(source, R.id.btn_num_2, "method 'onClick'");
        numButton2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_num_3, "method 'onClick'");
        numButton3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_num_4, "method 'onClick'");
        numButton4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_num_5, "method 'onClick'");
        numButton5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_num_6, "method 'onClick'");
        numButton6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_num_7, "method 'onClick'");
        numButton7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_num_8, "method 'onClick'");
        numButton8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_num_9, "method 'onClick'");
        numButton9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_num_0, "method 'onClick'");
        numButton0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
            }
        });
        // The delete button carries two handlers, hence the description naming both methods: a tap
        // calls backspace and a long press calls clear.
        view = Utils.findRequiredView(source, R.id.btn_del, "method 'backspace' and method 'clear'");
        deleteButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backspace();
            }
        });
        // A plain listener is used here, not a debouncing one. Whatever clear returns tells
        // Android whether the long press was consumed, and a false result lets a normal click
        // follow when the finger lifts.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.clear();
            }
        });
        // The whole toolbar view is clickable and opens the label dialog.
        view = Utils.findRequiredView(source, R.id.toolbar, "method 'openEditLabelDialog'");
        toolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openEditLabelDialog();
            }
        });
        // Starting goes through the same debouncing listener, so a quick double tap on start calls
        // startTimer once.
        view = Utils.findRequiredView(source, R.id.btn_start, "method 'startTimer'");
        startButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startTimer();
            }
        });
        // The time fields bind touch, not click. switchField gets the raw MotionEvent, and a true
        // result consumes the touch before the EditText's own touch handling runs.
        view = Utils.findRequiredView(source, R.id.et_timer_hour, "method 'switchField'");
        hourField = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touched view is cast to EditText, so each of the three time fields must be
                // an EditText or subclass.
                return target.switchField(Utils.castParam(v, "onTouch", 0, "switchField", 0, EditText.class), event);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_timer_min, "method 'switchField'");
        minuteField = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.switchField(Utils.castParam(v, "onTouch", 0, "switchField", 0, EditText.class), event);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_timer_sec, "method 'switchField'");
        secondField = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.switchField(Utils.castParam(v, "onTouch", 0, "switchField", 0, EditText.class), event);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of returning quietly, because target was already cleared
        // the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener matters because the anonymous handlers capture target, so a view
        // that outlives the binding would otherwise keep the activity reachable.
        numButton1.setOnClickListener(null);
        numButton1 = null;
        numButton2.setOnClickListener(null);
        numButton2 = null;
        numButton3.setOnClickListener(null);
        numButton3 = null;
        numButton4.setOnClickListener(null);
        numButton4 = null;
        numButton5.setOnClickListener(null);
        numButton5 = null;
        numButton6.setOnClickListener(null);
        numButton6 = null;
        numButton7.setOnClickListener(null);
        numButton7 = null;
        numButton8.setOnClickListener(null);
        numButton8 = null;
        numButton9.setOnClickListener(null);
        numButton9 = null;
        numButton0.setOnClickListener(null);
        numButton0 = null;
        deleteButton.setOnClickListener(null);
        // The delete button had both a click and a long-click listener, so both are removed.
        deleteButton.setOnLongClickListener(null);
        deleteButton = null;
        toolbarView.setOnClickListener(null);
        toolbarView = null;
        startButton.setOnClickListener(null);
        startButton = null;
        // The time fields only had touch listeners, so that is the one cleared for each.
        hourField.setOnTouchListener(null);
        hourField = null;
        minuteField.setOnTouchListener(null);
        minuteField = null;
        secondField.setOnTouchListener(null);
        secondField = null;
    }
}
