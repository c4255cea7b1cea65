package com.huawei.network.intf.plat;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * Alarm reports sent to the fault server in one request.
 */
public class AsnOtherToSvrFaultRptReqList extends BaseFStructList<AsnOtherToSvrFaultRpt> {

    private static final long serialVersionUID = 1L;
}
