package app.monitor;

import app.records.CallRecord;

/**
 * Receives two call records in one callback.
 */
public interface OnPairListener {
    void onPair(CallRecord callRecord, CallRecord callRecord1);
}
