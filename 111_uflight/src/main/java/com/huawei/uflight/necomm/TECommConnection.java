package com.huawei.uflight.necomm;

/**
 * An object bound to a connection (an NE reached through it); told whenever the connection state
 * changes.
 */
public interface TECommConnection {
    /**
     * @param state 0 connected, 1 disconnected and reconnecting, -1 closed, any other value a
     *            failed connect
     */
    void connectStateChanged(int state);
}
