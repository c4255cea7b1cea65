package com.huawei.nglct.nemgr.ngwdm.oxc_v2r7c02;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ngwdm.oxc.TEWDMSingleSiteOXCCreateSuperBean;

/**
 * 单站点内板卡间WDMorOTN OXC创建
 */
public class TEWDMSingleBoardOXCCreateBean extends TEWDMSingleSiteOXCCreateSuperBean
{
    /**
     * @param neId 网元id
     * @param mySub 功能编号
     * @param input 前段组建输入
     * @param memoryData 内存model
     * @param user 当前用户
     * @param ipAddress 来访ip
     * @return output 后台与网元交互结果model
     */
    @Override
    public Datainterface performBussinessProcess(final int neId, final SubFunc mySub, final Datainterface input,
            final Datainterface memoryData, final String user, final String ipAddress)
    {
        // The parent does the send and logging. The object labels are filled afterwards on the
        // outputData it produced.
        super.performBussinessProcess(neId, mySub, input, memoryData, user, ipAddress);

        setOperationObject();

        return outputData;
    }

    /**
     * 信令交互
     * 
     * @param neid 网元id
     * @return int 错误码
     */
    @Override
    public int sendMessage(final int neid)
    {
        // Sends operationList for the stored subfunc.
        return sendMessage(neid, subfunc);
    }
}
