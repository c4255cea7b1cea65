/*
 * Runs a BU lock operation through TEMarineBUPSLockerMgr. Input row 0 supplies operType, step,
 * buName and sessionID. The neid is mapped to the NE's real ID and packed with these values into a
 * TEMarineBUPSLocker, and the manager's return code decides the reply. A nonzero code becomes
 * overall message 2 plus a row error naming the NE and BU.
 */
package com.huawei.nglct.nemgr.marine.bumanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.bumanagement.model.TEMarineBUPSLocker;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUPSLockerMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * BU 倒换锁定类
 *
 */
public class TEMarineBUSwitchLockBean extends TENEExplorerBean
{
    /**
     * Set from the request and echoed in row errors by handleErrorMessage.
     */
    private String buName = "";

    public TEMarineBUSwitchLockBean()
    {

    }

    @Override
    public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String user,
            String ipAddress) {
        this.neid = neid;
        this.inputData = inputData;
        this.user = user;
        if (null == inputData
                || null == inputData.getBussinessParams()
                || 0 == inputData.getBussinessParams().getRowParamsCount())
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            TELogFactory.getNormalLogger().error("unlock bu performBussinessProcess fail!");
            return outputData;
        }
        int errCode = 0;

        RowParams rowParam = inputData.getBussinessParams().getRowParams(0);
        // All four params must be present, and operType and step must be numeric. There is no try
        // block here, so a missing param or a bad number propagates as an exception.
        int operType = Integer.parseInt(rowParam.getParam("operType").getValue());
        int step = Integer.parseInt(rowParam.getParam("step").getValue());
        buName = rowParam.getParam("buName").getValue();
        String sessionID = rowParam.getParam("sessionID").getValue();
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // The locker is keyed by the NE's real ID rather than by the neid of the request.
        int realNeId = ne.getRealNEID();

        TEMarineBUPSLocker locker = new TEMarineBUPSLocker(buName, realNeId, sessionID, step);
        errCode = TEMarineBUPSLockerMgr.getInstance().doBUPSLockOperation(operType, locker);

        if (0 != errCode)
        {
            // The return value is not needed because the method fills outputData in place.
            handleErrorMessage(errCode);
        }
        else
        {
            // errCode is 0 here, so this sets the code-0 message.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errCode));
        }
        return outputData;
    }

    /**
     * Replaces any business params on outputData with a single row error. For example, errCode 5
     * gives overall message 2 and a row error with message 5 and params neid and buname.
     */
    private Datainterface handleErrorMessage(int errCode)
    {
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        BussinessParams busParam = new BussinessParams();
        RowParams rowParam = new RowParams();
        Param neidParam = new Param("neid", String.valueOf(neid));
        Param buNameParam = new Param("buname", buName);
        RowErrors rowError = new RowErrors();
        rowError.addParam(neidParam);
        rowError.addParam(buNameParam);
        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errCode));
        rowParam.addRowErrors(rowError);
        busParam.addRowParams(rowParam);
        outputData.setBussinessParams(busParam);
        return outputData;
    }

}
