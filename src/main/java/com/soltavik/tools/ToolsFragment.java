package com.soltavik.tools;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.soltavik.converter.R;
import com.soltavik.converter.shortcut.ShortcutCreator;
import com.soltavik.tools.adapter.CategoryAdapter;
import com.soltavik.tools.model.ToolItem;

public class ToolsFragment extends Fragment {
    private RecyclerView recyclerView;
    private CategoryAdapter adapter;
    private ToolItem pendingTool;

    public ToolsFragment() {
    }

    /**
     * The arguments bundle is empty. No state is passed through it.
     */
    public static ToolsFragment newInstance() {
        Bundle args = new Bundle();
        ToolsFragment fragment = new ToolsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any failure while creating the shortcut is caught and reported with a failure toast instead
     * of crashing.
     */
    private void createShortcut(ToolItem item) {
        try {
            ShortcutCreator.createShortcut(getContext(), item);
            Toast.makeText(getContext(), R.string.shortcut_created, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), R.string.failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An empty array counts as all granted.
     */
    private boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The tool is stored before any permission request, so the result callback can reopen it. A
     * null permission list launches the tool directly.
     */
    private void openTool(ToolItem tool) {
        this.pendingTool = tool;
        try {
            String[] permissions = tool.getPermissions();
            if (permissions == null || hasPermissions(permissions)) {
                startActivity(tool.resolve(getContext()));
            } else {
                // 1023 must match the case in the permission result callback. Otherwise the grant
                // never reopens the tool.
                requestPermissions(permissions, 1023);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setupRecyclerView() {
        this.adapter = new CategoryAdapter(getContext());
        // Tools are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setItemListener(new CategoryAdapter.OnToolClickListener() {
            @Override
            public void onItemClick(ToolItem tool) {
                openTool(tool);
            }

            @Override
            public void onItemLongClick(ToolItem tool) {
                createShortcut(tool);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tools, container, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (pendingTool != null) {
            switch (requestCode) {
                case 1023: {
                    // The loop stops at the first denied result. An empty result array, such as a
                    // cancelled request, opens nothing.
                    for (int result : grantResults) {
                        if (result == PackageManager.PERMISSION_GRANTED) {
                            // permission granted, open the tool
                            openTool(pendingTool);
                        } else {
                            // permission denied
                            return;
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        setupRecyclerView();
    }
}
