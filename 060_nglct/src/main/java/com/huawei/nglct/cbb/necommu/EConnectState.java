/*
 * Integer codes for a connection state: connected, connecting or disconnected.
 */
package com.huawei.nglct.cbb.necommu;

public class EConnectState {
    public static final int CONNECT = 1;
    public static final int CONNECTTING = 2;
    public static final int DISCONNECT = 3;
}
