/*
 * Responds to a click on the error-curve chart by setting the accumulation mode on the port's
 * cached test data. No device message is sent, and success (error code 0) is always returned, even
 * if nothing was cached.
 */
package com.huawei.nglct.nemgr.ngwdm.prbs;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * 用户操作：点击误码曲线图
 */

public class TEPRBSCheckClick extends TENEExplorerBean
{

    @Override
    public Datainterface performBussinessProcess(int neId, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // handleData runs before outputData is created, so a missing or non-numeric slotid, neid,
        // portid or isaccu makes parseInt throw before any reply is built.
        this.handleData(inputData);
        
        outputData = new Datainterface();
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neId, 0));
        return outputData;
    }

    /**
     * <p>
     * 功能描述 [根据输入设置缓存中测试数据的积累模式]
     *            </p>
     * @param inputData
     */

    private void handleData(Datainterface inputData)
    {
        
        // Only the first row is read, and the NE ID comes from that row's "neid" param rather than
        // the method argument.
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("neid");
        int neid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        // 点id，未传入时为-1
        int path = -1;
        para = rowpara.getParam("path");
        if (null != para && null != para.getValue())
        {
            path = Integer.parseInt(para.getValue());
        }
        para = rowpara.getParam("isaccu");
        int isaccu = Integer.parseInt(para.getValue());
        
        String hashvalue = TEPRBSUtility.getPortName(neid, slotid, portid, path);
        TEPRBSData testdata = TEPRBSCache.getInstance().getCahce(hashvalue);
        
        // With no cached entry for this key, the click has no effect.
        if (null != testdata)
        {
            testdata.setAccumulation(isaccu);
        }
    }
}
