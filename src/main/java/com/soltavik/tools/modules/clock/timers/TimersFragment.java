/*
 * Reads the timers from the store into a RecyclerView adapter and, while the fragment is resumed,
 * redraws every row once a second so the remaining times count down. onCreateView builds the store
 * and the list, onResume reloads from the store and starts the one-second tick, and onPause stops
 * it. Each bound row wraps its Timer in a TimerController that shares the fragment's store.
 * Start/pause and reset only redraw the current list, while delete and label changes read the
 * whole list again from the store.
 */
package com.soltavik.tools.modules.clock.timers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.tools.modules.clock.timers.data.TimerStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The stored timers, each with its time left (redrawn every second while shown), start/pause,
 * reset, delete and its label (a tap edits it). The add button opens CreateTimerActivity; the list
 * is read from the store again on every resume.
 */
public class TimersFragment extends Fragment {
    /**
     * Handler() binds to the looper of the thread that builds the fragment, so the tick runs there
     * and can touch the views.
     */
    private final Handler handler = new Handler();
    private final TimerAdapter adapter = new TimerAdapter();
    private TimerStore store;
    /**
     * Each run redraws all rows and then schedules the next one, so it forms a chain that lasts
     * until removeCallbacks in onPause drops the pending post.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            adapter.notifyDataSetChanged();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timers, container, false);
        // The store must exist before onResume calls reload, and onCreateView runs first.
        store = new TimerStore(getActivity());
        RecyclerView list = (RecyclerView) view.findViewById(R.id.timers_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        view.findViewById(R.id.timers_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CreateTimerActivity.class));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading again on each resume picks up a timer added in CreateTimerActivity once this
        // screen comes back.
        reload();
        // reload has just drawn the rows, so the first tick waits a full second.
        handler.postDelayed(tick, 1000);
    }

    @Override
    public void onPause() {
        // Without this the chain would keep reposting and redrawing while the screen is hidden.
        handler.removeCallbacks(tick);
        super.onPause();
    }

    private void reload() {
        // The whole list is replaced by fresh objects parsed from the stored JSON, so earlier
        // Timer instances are no longer shown.
        adapter.timers = store.getAll();
        adapter.notifyDataSetChanged();
    }

    /**
     * H:MM:SS, or MM:SS under an hour; a started second counts as whole.
     */
    static String formatTime(long millis) {
        // Adding 999 before the integer division rounds up, so a started second counts: 1 ms gives
        // 1 s, 1000 ms gives 1 s, 1001 ms gives 2 s and 0 gives "00:00".
        long seconds = (millis + 999) / 1000;
        if (seconds >= 3600) {
            // Hours are not padded and have no upper limit, for example 3,725,000 ms gives 3725 s,
            // shown as "1:02:05".
            return String.format(Locale.getDefault(), "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        // Under an hour the minutes stay below 60, so two digits suffice, for example 59,999 ms
        // rounds to 60 s and shows "01:00".
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    private class TimerAdapter extends RecyclerView.Adapter<TimerHolder> {
        /**
         * Starts empty so getItemCount returns 0 until the first reload, which swaps in a new list
         * rather than changing this one.
         */
        private List<Timer> timers = new ArrayList<>();

        @Override
        public TimerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TimerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_timer, parent, false));
        }

        @Override
        public void onBindViewHolder(TimerHolder holder, int position) {
            final Timer timer = timers.get(position);
            // A new controller is built on every bind. The listeners below replace those of the
            // holder's earlier row, so a recycled row never acts on the wrong timer.
            final TimerController controller = new TimerController(timer, store);
            // A null or empty label shows the prompt string instead, which is also the target the
            // user taps to set a label.
            holder.label.setText(TextUtils.isEmpty(timer.label()) ? getString(R.string.timer_add_label) : timer.label());
            holder.time.setText(formatTime(timer.getTimeRemaining()));
            // Never started shows Start, paused shows Resume, and running shows Pause.
            holder.toggle.setText(!timer.hasStarted() ? R.string.timer_start
                    : timer.isPaused() ? R.string.timer_resume : R.string.timer_pause);
            holder.toggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controller.toggle();
                    // Redraws from the adapter's list without reading the store again.
                    notifyDataSetChanged();
                }
            });
            holder.reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controller.reset();
                    notifyDataSetChanged();
                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controller.delete();
                    // The row count changes, so the list is read again from the store rather than
                    // only redrawn.
                    reload();
                }
            });
            holder.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog opens with the current label, and the callback saves the new one
                    // through the controller and then rereads the list.
                    LabelDialog.show(getActivity(), timer.label(), new LabelDialog.OnLabelSetListener() {
                        @Override
                        public void onLabelSet(String label) {
                            controller.setLabel(label);
                            reload();
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            return timers.size();
        }
    }

    /**
     * Looks up the five child views once per inflated row so that binding doesn't search the tree
     * again.
     */
    private static class TimerHolder extends RecyclerView.ViewHolder {
        final TextView label;
        final TextView time;
        final Button toggle;
        final Button reset;
        final Button delete;

        TimerHolder(View view) {
            super(view);
            label = (TextView) view.findViewById(R.id.timer_label);
            time = (TextView) view.findViewById(R.id.timer_time);
            toggle = (Button) view.findViewById(R.id.timer_toggle);
            reset = (Button) view.findViewById(R.id.timer_reset);
            delete = (Button) view.findViewById(R.id.timer_delete);
        }
    }
}
