/*
 * Connects a RingtoneActivity to its layout with ButterKnife. The constructor looks up the header,
 * auto-silenced and button views, stores them in the activity's fields, and attaches click
 * listeners to the OK button and the left and right button containers. unbind reverses this: it
 * clears those fields and removes the listeners, and it may run only once.
 */
package com.soltavik.tools.modules.clock.ringtone;

import android.view.View;

import com.soltavik.converter.R;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RingtoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RingtoneActivity target;

  /**
   * These views are kept only so that unbind can remove their listeners.
   */
  private View okButtonView;

  private View leftButtonView;

  private View rightButtonView;

  public RingtoneActivity_ViewBinding(final RingtoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the layout lacks the id or the view has a different
    // type.
    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mHeaderTitle'", TextView.class);
    target.mAutoSilencedContainer = Utils.findRequiredViewAsType(source, R.id.auto_silenced_container, "field 'mAutoSilencedContainer'", LinearLayout.class);
    target.mAutoSilencedText = Utils.findRequiredViewAsType(source, R.id.auto_silenced, "field 'mAutoSilencedText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_button, "field 'mOkButton' and method 'finish'");
    target.mOkButton = Utils.castView(view, R.id.ok_button, "field 'mOkButton'", Button.class);
    okButtonView = view;
    // The debouncing listener ignores rapid repeat taps, so finish is not called twice by one
    // burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    target.mButtonsContainer = Utils.findRequiredViewAsType(source, R.id.buttons_container, "field 'mButtonsContainer'", LinearLayout.class);
    target.mLeftButton = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mLeftButton'", TextView.class);
    target.mRightButton = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mRightButton'", TextView.class);
    // The listener goes on the container rather than on mLeftButton, so the whole container area
    // responds to taps.
    view = Utils.findRequiredView(source, R.id.btn_left_container, "method 'onLeftButtonClick'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right_container, "method 'onRightButtonClick'");
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    RingtoneActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTitle = null;
    target.mAutoSilencedContainer = null;
    target.mAutoSilencedText = null;
    target.mOkButton = null;
    target.mButtonsContainer = null;
    target.mLeftButton = null;
    target.mRightButton = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // the activity reachable.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
