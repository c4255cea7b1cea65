/*
 * Shared string constants for splitting stored values at "&rcode=", plus the isPBDKF2 flag key and
 * its set value "1".
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.encryt;

public class SmAsConst {
    /**
     *      * SmAsConst<br>
     *           * DESCRIPTION：SMAS相关参数常量类 <br>
     *                *    <br>
     */
    public static final String HISTORY_VALUE_SPLITOR = "&rcode=";
    
    /**
     * Equals HISTORY_VALUE_SPLITOR without its leading "&" and trailing "=".
     */
    public static final String RANDOM_KEY = "rcode";
    
    public static final String ISPBDKF2 = "isPBDKF2";
    
    public static final String USER_PBDKF2 = "1";
}
