package com.soltavik.tools.base;

import android.content.Context;
import android.content.Intent;

/**
 * A tile of the tools tab: the screen it opens, its title and its icon.
 */
public interface Tool {

    /**
     * An explicit intent for the tool's screen, with any extras it needs.
     */
    Intent resolve(Context context);

    int getTitleResId();

    int getIconResId();
}
