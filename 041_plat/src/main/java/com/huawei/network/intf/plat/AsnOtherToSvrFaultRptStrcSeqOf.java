package com.huawei.network.intf.plat;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * Additional information (name and value) of an alarm report.
 */
public class AsnOtherToSvrFaultRptStrcSeqOf extends BaseFStructList<AsnAddiInfo> {

    private static final long serialVersionUID = 1L;
}
