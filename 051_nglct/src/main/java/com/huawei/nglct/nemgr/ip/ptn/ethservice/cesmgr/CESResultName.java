/*
 * Holds package-visible string constants that name result keys and the pwIndex key.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr;

class CESResultName {

    public final static String TOTAL_RESULT_STR = "totalresult";

    public final static String SEND_RESULT_STR = "totalresult";

    public final static String PW_INDEX_STR = "pwIndex";
}
