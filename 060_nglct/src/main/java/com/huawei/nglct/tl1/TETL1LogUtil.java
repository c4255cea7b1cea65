package com.huawei.nglct.tl1;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.cbb.log.TETL1OperateLogInfo;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * TL1日志工具类.
 * */
public final class TETL1LogUtil
{
    /**
     * 不需要记录日志的命令码
     * @return 不需要记录日志的命令码数组
     */
    public static Set<String> getFilterCmdSet()
    {
        // The set is rebuilt on every call, so callers get their own copy to test or change.
        Set<String> filterCmdSet = new HashSet<String>();

        /** 登陆认证 */
        filterCmdSet.add("ACT-USER-EMS");

        /** 服务器添加 */
        filterCmdSet.add("ENT-NTP-AUTHPARA");

        /** 用户添加 */
        filterCmdSet.add("ENT-USER-SECU");

        /** 用户修改 */
        filterCmdSet.add("ED-USER-SECU");

        /** 代理IP地址修改 */
        filterCmdSet.add("ED-SNMP-TRAPINFO");

        /** 代理IP地址添加 */
        filterCmdSet.add("ENT-SNMP-TRAPINFO");

        /** 代理IP地址查询 */
        filterCmdSet.add("RTRV-SNMP-TRAPINFO");

        /** 团体名查询 */
        filterCmdSet.add("RTRV-SNMP-COMMUNITY");

        /** 团体名修改 */
        filterCmdSet.add("ED-SNMP-COMMUNITY");
        
        /** PID修改 */
        filterCmdSet.add("ED-PID");

        return filterCmdSet;
    }

    /**
     * 写入操作日志
     * 
     * @param neid 网元ID
     * @param subfunc 功能码对象
     * @param operateDesc 操作描述
     * @param user 登陆用户
     * @param ipAddress 客户端IP地址
     * @param outputData 输出数据
     */
    public static void writeLog(int neid, SubFunc subfunc, String operateDesc, String user, String ipAddress,
            Datainterface outputData)
    {
        try
        {
            // 第一步:获取结果码的值.
            int errorCode = 0;
            // A missing or non-numeric error code is caught as NumberFormatException below, and
            // nothing is logged.
            errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            
            // 剔除不需要记录日志的结果码
            if(1090646019 == errorCode)
            {
                // Replies with this code never produce a log entry.
                return;
            }
            
            // 第二步:组TL1日志对象.
            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo = new TETL1OperateLogInfo();
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            // The numeric user ID is set only when not in single-user mode; a name that is not a
            // number is logged as ID 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
            {
                int userID = 0;
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    userID = 0;
                }
                loginfo.setUserID(userID);
            }
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateName(subfunc.getSubFuncDes(neid));
            // This placeholder is always replaced just below by the NE name, or by the raw ID when
            // the NE is unknown.
            loginfo.setOperateObject("");
            loginfo.setOperateDesc(operateDesc);
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if (null == neObj)
            {
                loginfo.setOperateObject(String.valueOf(neid));
            }
            else
            {
                loginfo.setOperateObject(neObj.getNEName());
            }
            if (0 == errorCode)
            {
                loginfo.setResult(0);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            }
            else if (2 == errorCode || 1 == errorCode)
            {
                // Codes 1 and 2 keep their own value as the result; the detail comes from the
                // first row that has errors.
                loginfo.setResult(errorCode);
                // With no rows, the code is set here but the entry is never added to the list, so
                // nothing is written.
                if (null == outputData.getBussinessParams() || 0 == outputData.getBussinessParams().getRowParamsCount())
                {
                    loginfo.setErrCode(errorCode);
                }
                int len = null == outputData.getBussinessParams()
                        ? 0 : outputData.getBussinessParams().getRowParamsCount();
                // If rows exist but none has errors, no entry is written either.
                for (int i = 0; i < len; i++)
                {
                    RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                    if (rowErrors.length > 0)
                    {
                        loginfo.setErrCode(Integer.parseInt(rowErrors[0].getErrorMessage().getErrorcode()));
                        loginfo.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
                        loginfoList.add(loginfo);
                        break;
                    }
                }
            }
            else
            {
                // GUI Server错误定义为 2
                loginfo.setResult(2);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            }
            // 第三步:写日志
            int size = loginfoList.size();
            for (int i = 0; i < size; i++)
            {
                TELogMgr.writeLog((TELogInfo)loginfoList.get(i));

            }
        }
        catch (IndexOutOfBoundsException e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
        catch (NumberFormatException e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
}
