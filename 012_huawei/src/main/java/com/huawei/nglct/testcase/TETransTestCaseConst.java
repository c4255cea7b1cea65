/*
 * Holds the command code that ties the interface-bound-service query to its task handler.
 */
package com.huawei.nglct.testcase;

public class TETransTestCaseConst
{
    public static final int QCMD_GetIfBindService = 19999;
}
