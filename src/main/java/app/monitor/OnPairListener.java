/*
 * Callback interface that receives two CallPair records in one onPair call.
 */
package app.monitor;

public interface OnPairListener {
    void onPair(CallPair callRecord, CallPair callRecord1);
}
