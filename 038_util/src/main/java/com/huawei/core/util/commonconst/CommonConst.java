package com.huawei.core.util.commonconst;

/**
 * Shared constants for the util bundle. NULL_ID is the value that IDs compare against to mean "no
 * object", so a real resource should not be given ID 0.
 */
public class CommonConst {

    public static final int INVALID_VALUE = -1;

    // 空对象ID,注意：所有ID多以该数值为NULL的判断，各资源尽量不要对该数值赋予实际意义
    public static final int NULL_ID = 0;

    // 默认字段长度 255
    public static final int DEFAULT_VALUE_255 = 255;

    // TE资源Bundle名称和前缀定义
    public static final String CORE_UTIL_BUNDLE_NAME = "com.huawei.core.util";

    // VMF Framework Bundle
    public static final String VMF_FRAMEWORK_BUNDLE_NAME = "com.huawei.vmf.adapter.framework";

    // VMF Extentd Bundle
    public static final String VMF_EXTEND_BUNDLE_NAME = "com.huawei.vmf.adapter.extendpoint";

    // public-uflightevent:event通用Bundle
    public static final String UFLIGHT_EVENT_BUNDLE_NAME = "com.huawei.uflight.event";

    // Specify a item which id is same with bottom header constant
    public static final int PROC_TRANS_VRP8_ID = 0xFBB;

    // File Encoding Constant
    public static final String FILE_ENCODING_UTF_8 = "UTF-8";

    /**
     * Encoding names are standard charset names, usable with String.getBytes and new String(bytes,
     * name).
     */
    public static final String FILE_ENCODING_GBK = "GBK";

    public static final String FILE_ENCODING_ISO88591 = "ISO-8859-1";

}
