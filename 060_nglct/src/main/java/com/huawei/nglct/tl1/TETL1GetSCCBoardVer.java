/*
 * Answers the main-control-board version query from the locally held NE object instead of the
 * superclass query. It looks up the NE by neid and builds a one-row result. That row holds a
 * single SWVER parameter set to the NE's display version, and the result carries error code 0.
 */
package com.huawei.nglct.tl1;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * 获取主控板版本子功能类. 
 */
public class TETL1GetSCCBoardVer extends TETL1NEExplorerBean
{
    /**
     * 业务处理函数
     * @param neid 网元ID
     * @param subFunc 功能码对象
     * @param inputData 输入数据接口
     * @param memeryData 可在多个子功能中共享的数据
     * @param user 用户登录名
     * @param ipAddress 客户端IP地址
     * @return 输出数据接口
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, 
            String user, String ipAddress)
    {
        // neid must name an NE in the NE list, because the returned object is dereferenced below
        // without a check.
        TENE ne = TENEListUtils.getNEObj(neid);
        
        // outputData is a field of the bean, so each call replaces what an earlier call left
        // there.
        outputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowParams = new RowParams();
        Param param = new Param();
        
        // This uses the same SWVER parameter name that TETL1GetBoardVer searches for, so both
        // results share one row layout.
        param.setName("SWVER");
        param.setValue(ne.getShowNEVersion());
        rowParams.addParam(param);
        bussinessParams.addRowParams(rowParams);
        outputData.setBussinessParams(bussinessParams);
        // Success is reported even when the version string is empty; no check is made here.
        outputData.setErrorMessage(
                TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }
}
