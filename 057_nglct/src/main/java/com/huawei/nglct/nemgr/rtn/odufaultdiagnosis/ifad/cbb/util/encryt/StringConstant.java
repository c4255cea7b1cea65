/*
 * Shared string constants: the empty string, "1", and eight lower-case words such as "sysagent",
 * "etc" and "service".
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.encryt;

public class StringConstant {
    public static final String EMPTY_STRING = "";

    /**
     * Same value as SmAsConst.USER_PBDKF2; both are "1".
     */
    public static final String ONE = "1";
    
    /**
     *      * SYSAGENT<br>
     *           * DESCRIPTION：系统配置参数 <br>
     *                *    <br>
     */
    public static final String SYSAGENT = "sysagent";

    public static final String SYSCONF = "sysconf";

    public static final String SVCBASE = "svcbase";

    public static final String ETC = "etc";

    public static final String SAC = "sac";

    public static final String SERVICES = "services";

    /**
     * Differs from SERVICES only by the final "s", so mixing them up still compiles.
     */
    public static final String SERVICE = "service";

    public static final String NAME = "name";
}
