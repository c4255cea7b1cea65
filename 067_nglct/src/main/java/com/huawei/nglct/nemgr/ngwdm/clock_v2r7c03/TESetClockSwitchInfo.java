/*
 * Formats log text for clock switch commands, one line per clock row. getSinleDetailInfo loads the
 * log resource bundle for the NE into resourceUtil and then joins the text that getOneRowDetailStr
 * gives for each row, with newlines. That row method names the clock and its switch state, or
 * falls back to the inherited row formatting when the row has no clock name.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

// 功能描述: 配置操作相关日志信息格式类,用于展示单个时钟日志

public class TESetClockSwitchInfo extends TECommonWriteLogBean
{

    /*
     * NE资源文件句柄
     */
    public TEResourceUtil resourceUtil = null;

    protected boolean isSingletonLog()
    {
        return true;
    }

    /**
     * 功能描述：得到单个时钟的描述信息字符串
     * @param rParamsArr--单个时钟参数rParamsArr
     * @return String
     */
    public String getSinleDetailInfo(RowParams[] rParamsArr)
    {
        // The bundle is loaded here on every call; getOneRowDetailStr reads resourceUtil and
        // relies on this having happened first.
        resourceUtil = TEGetFilePath.getResource(neid, TEClockConstant.LOG_RES);

        StringBuffer strBuff = new StringBuffer();

        for (int i = 0; i < rParamsArr.length; i++)
        {
            strBuff.append(getOneRowDetailStr(rParamsArr[i]));
            // No newline follows the last row, and an empty array gives an empty string.
            if (i != rParamsArr.length - 1)
            {
                strBuff.append("\n");
            }
        }
        return strBuff.toString();
    }

    /**
     * 功能描述：得到单个时钟的描述信息字符串
     * @param rowparams--单行时钟参数
     * @return String
     */
    public String getOneRowDetailStr(RowParams rowparams)
    {
        StringBuffer strBuf = new StringBuffer();
        Param param = null;
        String clockName = null;
        param = rowparams.getParam("clockname");
        if (param != null)
        {
            clockName = param.getValue();
        }
        if (clockName != null && !clockName.isEmpty())
        {
            // -1 marks a missing or unparsable switchstate; like any value other than 0, 1 or 2,
            // it is printed as the bare number.
            int lockstate = -1;
            param = rowparams.getParam("switchstate");
            if (param != null)
            {
                try
                {
                    lockstate = Integer.parseInt(param.getValue());
                }
                catch (Exception e)
                {
                    lockstate = -1;
                }
            }
            String switchstateStr = "";

            switch (lockstate)
            {
                case 0:
                    switchstateStr = resourceUtil.getString("clearswitch");
                    break;
                case 1:
                    switchstateStr = resourceUtil.getString("manualswitch");
                    break;
                case 2:
                    switchstateStr = resourceUtil.getString("forceswitch");
                    break;
                default:
                    switchstateStr = lockstate + "";
                    break;
            }
            strBuf.append(resourceUtil.getString("clockname")).append(":");
            strBuf.append(clockName).append(",");
            // Example: switchstate "2" gives "<clockname label>:<name>,<switchstate
            // label>:<forceswitch text>".
            strBuf.append(resourceUtil.getString("switchstate")).append(":").append(switchstateStr);
            return strBuf.toString();
        }
        else
        {
            return super.getDetailStr(rowparams);
        }
    }
}
