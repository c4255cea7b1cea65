package com.huawei.nglct.nemgr.marine.quicklocating.reporter;

/**
 * QF reporter inf
 */
public interface QFReporterInf
{
    /**
     * send fault report
     * @return error code
     */
    int sendFaultReport();
}
