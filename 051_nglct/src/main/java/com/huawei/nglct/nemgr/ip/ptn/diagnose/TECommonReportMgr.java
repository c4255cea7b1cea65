/*
 * Report buffer for one diagnostic test. It holds a single Datainterface, and handlers append
 * result rows to it.
 */
package com.huawei.nglct.nemgr.ip.ptn.diagnose;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

public class TECommonReportMgr implements TEIReportMgr {
    private Datainterface dataInterface = new Datainterface();

    /**
     * The BussinessParams is created here, so addRowParams can append without a null check.
     */
    public TECommonReportMgr(){
        BussinessParams buss = new BussinessParams();
        dataInterface.setBussinessParams(buss);
    }
    @Override
    public Datainterface getReportData()
    {
        return dataInterface;
    }
    @Override
    public void addRowParams(RowParams rowParams)
    {
        dataInterface.getBussinessParams().addRowParams(rowParams);
    }

    @Override
    public void clearData()
    {
        // After this, getReportData returns null and addRowParams throws a NullPointerException.
        dataInterface = null;
    }
}
