/*
 * Sets the overall result of a batch XC create or delete reply from two flags: 0 for full success,
 * one error code when all failed and another for partial failure. isAllSuccess is checked first,
 * so if both flags are true the result is still 0.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

/**
 * 以太网业务全局错误码
 * <p>
 * 
 */
public final class TEEthE2EGlobalErrCode
{
    /** 
     * 内部工具类构造函数
     * 
     */
    private TEEthE2EGlobalErrCode()
    {
    }
    
    /** 
     * 获取全局信息
     * <p>
     * 
     * @param rspErrInfoRet AN回复对象
     * @param isAllSuccess 是否全部成功
     * @param isAllFail 是否全部失败
     */
    public static void setGlobalErrCode(QAsnErrInfoReturn rspErrInfoRet, boolean isAllSuccess, boolean isAllFail)
    {
        if (isAllSuccess)
        {
            // 交叉对全部创建或删除成功，设置结果为0
            rspErrInfoRet.result = 0;
        }
        else
        {
            if (isAllFail)
            {
                // 交叉对全部创建或删除失败
                rspErrInfoRet.result = 1090650122;
            }
            else
            {
                // 交叉对全部创建或删除部分失败
                rspErrInfoRet.result = 1090650121;
            }
        }
    }
}
