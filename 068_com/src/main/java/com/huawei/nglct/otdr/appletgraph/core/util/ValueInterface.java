package com.huawei.nglct.otdr.appletgraph.core.util;

/**
 * define a class those can get int, boolean or long values. <br>
 * Every method throws UnsupportedOperationException unless overridden.<br>
 */
public class ValueInterface {
    /**
     * get int value.
     * @return int value
     */
    public int getIntValue() {
        // Subclasses override only the getters they support; callers must know which type they
        // hold.
        throw new UnsupportedOperationException(
                "getIntValue method not implemented");
    }

    /**
     * get boolean value.
     * @return boolean value.
     */
    public boolean getBooleanValue() {
        throw new UnsupportedOperationException(
                "getBoolean method not implemented,");
    }

    /**
     * get long value.
     * @return long value.
     */
    public long getLongValue() {
        throw new UnsupportedOperationException(
                "getLongValue method not implemented yet");
    }

}
