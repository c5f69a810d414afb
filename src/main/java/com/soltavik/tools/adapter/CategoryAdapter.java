package com.soltavik.tools.adapter;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soltavik.converter.R;
import com.soltavik.tools.model.ToolItem;
import com.soltavik.tools.modules.bubble.level.BubbleLevelActivity;
import com.soltavik.tools.modules.clock.ClockActivity;
import com.soltavik.tools.modules.compass.DigitalCompassActivity;
import com.soltavik.tools.modules.flashlight.FlashlightMainActivity;
import com.soltavik.tools.modules.protractor.ProtractorActivity;
import com.soltavik.tools.modules.ruler.RulerActivity;
import com.google.zxing.client.android.BarcodeCaptureActivity;
import com.xlythe.calculator.material.CalculatorActivity;

import java.util.ArrayList;

/**
 * Serves a fixed list of tools built once in the constructor. List order is the grid order, and
 * positions index straight into this list.
 */
public class CategoryAdapter extends RecyclerView.Adapter {
    private ArrayList<ToolItem> tools;
    private Context context;
    private LayoutInflater inflater;
    private OnToolClickListener listener;

    public CategoryAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        populateTools();
    }


    /**
     * The flashlight and barcode tools declare the camera permission. The fragment requests it
     * before launching either one. The clock and stopwatch items are built by ClockActivity from
     * the context.
     */
    private void populateTools() {
        tools = new ArrayList<>();
        tools.add(new ToolItem(CalculatorActivity.class, R.string.title_activity_calculator, R.mipmap.ic_tool_calculator));
        tools.add(new ToolItem(BubbleLevelActivity.class, R.string.bubble_level, R.mipmap.ic_tool_bubble_level));
        tools.add(new ToolItem(DigitalCompassActivity.class, R.string.compass, R.mipmap.ic_tool_compass));
        ToolItem flashlight = new ToolItem(FlashlightMainActivity.class, R.string.title_activity_flashlight, R.mipmap.ic_tool_flashlight);
        flashlight.addPermission(Manifest.permission.CAMERA);
        tools.add(flashlight);
        tools.add(new ToolItem(RulerActivity.class, R.string.title_activity_ruler, R.mipmap.ic_tool_ruler));
        tools.add(new ToolItem(ProtractorActivity.class, R.string.title_activity_protractor, R.mipmap.ic_tool_protractor));
        tools.add(ClockActivity.createClockTool(context));
        tools.add(ClockActivity.createStopwatchTool(context));
        ToolItem barcodeItem = new ToolItem(BarcodeCaptureActivity.class, R.string.barcode_app_name, R.mipmap.ic_tool_barcode);
        barcodeItem.addPermission(Manifest.permission.CAMERA);
        tools.add(barcodeItem);
    }

    @Override
    public int getItemCount() {
        return this.tools.size();
    }

    public CategoryViewHolder createHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(inflater.inflate(R.layout.list_item_category, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTool((CategoryViewHolder) holder, position);
    }

    /**
     * Listeners are set again on every bind because holders are recycled. Each listener captures
     * the tool for the current position. Clicks are ignored while no listener is set.
     */
    public void bindTool(CategoryViewHolder holder, int position) {
        final ToolItem tool = this.tools.get(position);

        Drawable icon = android.support.v4.content.ContextCompat.getDrawable(context, tool.getIconResId());
        Glide.with(context).load(icon).into(holder.icon);
        holder.title.setText(context.getResources().getString(tool.getTitleResId()));
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(tool);
                }
            }
        });
        holder.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(tool);
                }
                // Returning true consumes the long press, so it does not also trigger a normal
                // click.
                return true;
            }
        });
    }

    public void setItemListener(OnToolClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null name is never matched. Each tool is resolved in turn. A tool that throws, or resolves
     * to no intent or component, is skipped without ending the search. Only an exact match with
     * the component class name counts.
     */
    public boolean hasToolActivity(String className) {
        if (className == null) {
            return false;
        }
        for (ToolItem tool : tools) {
            try {
                Intent toolIntent = tool.resolve(context);
                ComponentName component = toolIntent == null ? null : toolIntent.getComponent();
                if (component != null && className.equals(component.getClassName())) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        GradientDrawable iconBackground;
        ImageView icon;
        TextView summary;
        View container;
        TextView title;

        CategoryViewHolder(View itemView) {
            super(itemView);
            this.iconBackground = new GradientDrawable();
            this.iconBackground.setShape(GradientDrawable.OVAL);
            this.icon = (ImageView) itemView.findViewById(R.id.icon);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.summary = (TextView) itemView.findViewById(R.id.summary);
            this.container = itemView.findViewById(R.id.item_container);
        }
    }

    public interface OnToolClickListener {
        void onItemClick(ToolItem tool);

        void onItemLongClick(ToolItem tool);
    }

}
