package com.evberio.fitsw.interfaces;

public interface FragmentWithBackPressed {
    /**
     * Returning false lets the host carry on with its default back behaviour.
     */
    boolean onBackPressed(); //return true if back operation has handled
}
