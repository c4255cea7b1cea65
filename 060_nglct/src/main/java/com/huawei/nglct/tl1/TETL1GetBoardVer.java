/*
 * Checks that a board-version query really returned a version. It runs the inherited
 * TETL1NEExplorerBean query first. Only when that query succeeded with error code "0" does it scan
 * the result rows for a non-empty SWVER parameter. If no row has one, the success message is
 * replaced with error 1090615054. Either way, the returned object is the one the superclass
 * produced, changed in place.
 */
package com.huawei.nglct.tl1;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * 获取单板版本子功能类. 
 */
public class TETL1GetBoardVer extends TETL1NEExplorerBean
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
        Datainterface outputData = super.performBussinessProcess(neid, subFunc,
                                                                inputData,
                                                                 memeryData,
                                                                user, ipAddress);
        // Only a result whose error message exists and carries code "0" is checked. Any other
        // result from the superclass is returned unchanged.
        if (outputData.getErrorMessage() != null 
                && "0".equals(outputData.getErrorMessage().getErrorcode()))
        {
            boolean isGetVersionSuc = false;
            RowParams rowParams = null;
            Param param = null;
            // With zero rows the loop never runs and isGetVersionSuc stays false, so an empty
            // result is also turned into the version error.
            int len = outputData.getBussinessParams().getRowParamsCount();
            
            // 逐行获取版本信息,当有一条能够获取则退出查找
            for (int i = 0; i < len; i++)
            {
                rowParams = outputData.getBussinessParams().getRowParams(i);
                // Rows without SWVER, or with an empty value, are skipped. For rows [no SWVER,
                // SWVER="", SWVER="V1"], the search stops at the third row and the result stays a
                // success.
                param = rowParams.getParam("SWVER");
                if (param != null)
                {
                    if (!param.getValue().isEmpty())
                    {
                        isGetVersionSuc = true;
                        break;
                    }
                }
            }
            
            // 未获取到有效的版本信息,需要设置错误码
            if (!isGetVersionSuc)
            {
                // The rows stay in outputData, but the caller now sees the error code instead of
                // "0".
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090615054));
            }
            
            return outputData;
        }

        return outputData;
    }
}
