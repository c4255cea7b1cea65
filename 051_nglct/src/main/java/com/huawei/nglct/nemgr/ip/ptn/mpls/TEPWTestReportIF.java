/*
 * Exposes a test report's collected rows as a Datainterface.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls;

import com.huawei.nglct.common.datainterface.Datainterface;

public interface TEPWTestReportIF {

    Datainterface getReportData();
}
