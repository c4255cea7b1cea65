/*
 * Holds the integer command codes passed as cMethodCmd or funcID when dispatching messages;
 * registerCmd sends JNI_REG_CMD.
 */
package com.huawei.nglct.jni;

public class TEJNICMethodID {
    public final static int JNI_REG_CMD = 0x0001;

    public final static int JNI_GET_GNL_ATTR_VALUE = 0x0002;

    public final static int JNI_GET_NEARFARSIDE_FLAG = 0x0003;

    public final static int JNI_GET_ETH_ALL_MPID_LIST = 0x0004;

    public final static int JNI_GET_ETH_ALLOC_MPID_LIST = 0x0005;

    public static final int JNI_RIGHT_CHECK_CMD = 0x0006;

    public static final int JNI_GET_LOGIC_NEID = 0x0007;

    public static final int JNI_GET_DWDMID_CMD = 0x0008;

    public static final int JNI_GET_USER_CFGITEM = 0x0009;

    public static final int JNI_GNL_ATTR_CHANGE_NOTIFY = 0x000a;

    /**
     * The four HFCP codes form a consecutive run from 0x0321 to 0x0324, apart from the low range
     * 0x0001 to 0x000a.
     */
    public static final int JNI_HFCP_UPLOAD_FILE = 0x0321;

    public static final int JNI_HFCP_DOWNLOAD_FILE = 0x0322;

    public static final int JNI_HFCP_GET_GUAGE = 0x0323;

    public static final int JNI_HFCP_GET_RESULT = 0x0324;

    /**
     * Sits outside both ranges; each code here must stay unique.
     */
    public static final int JNI_CHECK_TOKEN = 0x00D1;

}
