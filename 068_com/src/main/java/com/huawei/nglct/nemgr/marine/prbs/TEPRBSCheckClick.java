/*
 * Saves the accumulate-or-not choice from the result page into the cached test data for one port,
 * so the choice survives page switches. It reads the first input row, builds the port key with
 * TEPRBSUtility.getPortName and updates the cached TEPRBSData if one exists; the reply always
 * carries the message for error code 0.
 */
package com.huawei.nglct.nemgr.marine.prbs;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * 位图数据结果页面参数数据的保存
 * 处理需求：位图结果页面显示的数据需要在切页面的时候保存值
 */

public class TEPRBSCheckClick extends TENEExplorerBean
{

    public TEPRBSCheckClick()
    {
        super();
    }

    public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String user,
            String ipAddress)
    {
        // The cache update runs before the reply is built. A missing or non-numeric slotid, neid,
        // portid or isaccu throws out of this method, because nothing here catches it.
        handleData(inputData);
        outputData = new Datainterface();
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return outputData;
    }

    // 将是否累计测试页面的参数保存
    private void handleData(Datainterface inputData)
    {
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("neid");
        int neid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        // The path is optional: a missing param or null value keys the port with -1, the same
        // default TEPRBSClearBean uses for an empty path.
        int path = -1;
        para = rowpara.getParam("path");
        if (para != null && para.getValue() != null)
        {
            path = Integer.parseInt(para.getValue());
        }
        para = rowpara.getParam("isaccu");
        int isaccu = Integer.parseInt(para.getValue());
        String hashvalue = TEPRBSUtility.getPortName(neid, slotid, portid, path);
        TEPRBSData testdata = TEPRBSCache.getInstance().getCahce(hashvalue);

        // If nothing is cached for this port, the choice is dropped without notice.
        if (testdata != null)
        {
            testdata.setAccumulation(isaccu);
        }
    }

}
