/*
 * Shared constants: a TTP size cap and two port-name attribute keys.
 */
package com.huawei.nglct.po;

public interface TEPOConstants {

    public static final int MAX_TTP_SIZE = 19;

    public static final int ATTR_PORT_NAME = 0x203;

    public static final int ATTR_PORT_DEFAULT_NAME = 0x209;

}
