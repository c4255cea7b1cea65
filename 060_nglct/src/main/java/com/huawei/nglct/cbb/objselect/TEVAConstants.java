/*
 * One function id and version-kind flags; each flag is a distinct power of two, from 256 to 16384,
 * so flags can be ORed without overlap.
 */
package com.huawei.nglct.cbb.objselect;

public interface TEVAConstants {
    public static final int TE_FUNC_CFG_VER_MANU_INFO = 8339;

    public static final int BIOSVER = 256;
    public static final int SOFTVER = 512;
    public static final int LOGICVER = 1024;
    public static final int DSPVER = 2048;
    public static final int INTEGRATEDVER = 4096;
    public static final int PCBVER = 8192;
    public static final int FPGAVER = 16384;
}
