/*
 * Callback contract for receiving a finished conversion as a HistoryEntry.
 */
package com.soltavik.converter.listener;

import com.soltavik.converter.records.history.HistoryEntry;

public interface ResultListener {
    void onResult(HistoryEntry entry);
}
