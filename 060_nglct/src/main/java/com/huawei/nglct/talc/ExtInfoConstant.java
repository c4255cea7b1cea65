/*
 * Holds the extension-info key names and the stack index that TrackerExt uses when it attaches
 * error and location details to the current tracker.
 */
package com.huawei.nglct.talc;

public class ExtInfoConstant {

    public static final int STACK_POS = 3;

    public static final String OPS_STATUS = "opsStatus";

    public static final String ERROR_CODE = "errCode";

    public static final String ERROR_DESC = "errDesc";

    public static final String CLASS_NAME = "className";

    public static final String METHOD_NAME = "methodName";

    public static final String LINE_NUM = "lineNum";

    public static final String THREAD_NAME = "threadName";

}
