/*
 * Boxed Integer constants; 10000 and 256 lie outside the Integer cache, so compare them with
 * equals.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.encryt;

public class IntegerConstant {
    public static final Integer ITERATIONS = 10000;

    public static final Integer INTEGER_TWO_FIVE_SIX = 256;

    public static final Integer INTEGER_TWO = 2;
}
