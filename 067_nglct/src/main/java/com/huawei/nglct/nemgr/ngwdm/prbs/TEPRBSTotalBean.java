/*
 * Handles a request that switches PRBS accumulation on or off for one port. It reads the slot, NE,
 * port, flag and optional path from the first input row and builds the port key with
 * TEPRBSUtility.getPortName. If that port has a cached test entry, it sets the accumulation flag
 * on it. The reply is built the same way whether or not an entry was found.
 */
package com.huawei.nglct.nemgr.ngwdm.prbs;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * PRBS累积处理
 * 
 */
public class TEPRBSTotalBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        //数据处理函数
        handleData(inputData);

        //返回数据
        outputData = new Datainterface();
        // The neid argument is used only for this error message; the NE whose cache is changed
        // comes from the "neid" field of the input row.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,0));

        return outputData;
    }

    //数据处理函数
    private void handleData(Datainterface inputData)
    {
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        //解析参数
        Param para = rowpara.getParam("slotid");
        // Integer.parseInt throws NumberFormatException on a missing or non-numeric value, and
        // getParam returning null throws before that; none of these is caught here.
        int slotid = Integer.parseInt(para.getValue());

        para = rowpara.getParam("neid");
        int neid = Integer.parseInt(para.getValue());

        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("isaccu");
        int isaccu = Integer.parseInt(para.getValue());
        // -1 means no path; getPortName appends a path only when it is greater than 0, so the key
        // then ends at the port name.
        int path = -1;
        para = rowpara.getParam("path");
        if ((para != null) && (para.getValue() != null))
        {
            path = Integer.parseInt(para.getValue());
        }
        String hashvalue = TEPRBSUtility.getPortName(neid, slotid, portid, path);

        //获取该单板端口PRBS的测试缓存
        TEPRBSData testdata =
                TEPRBSCache.getInstance().getCahce(hashvalue);
        // With no cached entry for the key (no test started, or the key is "-"), the flag is
        // silently not stored.
        if (testdata != null)
        {
            //设置标志位
            testdata.setAccumulation(isaccu);
        }
    }
}
