/*
 * Writes operation-log entries for deleting port mirrors, turning the command's overall result
 * code into log records for the affected rows. writeLog picks the path by result code. Success
 * builds an entry from every input row. Partial success builds those entries and then lets logFail
 * swap in failure entries for rows that came back with errors. Failure logs only the error rows,
 * and any other code logs a single generic entry. Entries collect in logInfoList and reach
 * TELogMgr only after the chosen path finishes. Row descriptions join the NE name, slot, board
 * type name and the mirror port as PORT or VCTRUNK text.
 */
package com.huawei.nglct.nemgr.ip.sdh.portmirror;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class TEDeletePortMirror extends TENEExplorerBean
{
    /**
     * Returned by getFilterErrorCodeList as the only code in the filter list handed to the shared
     * result handling.
     */
    private static final int PROTEMIRROR_NOT_EXIST_ERRORCODE = 38751;
    
    /**
     * Port numbers above this value (32768) are shown as VCTRUNK counted from it, e.g. 32771 as
     * VCTRUNK3.
     */
    private static final int VCTRUNK = 0x8000;
    
    /**
     * Raw list of TELogInfo entries filled by the log helpers and read back in writeLog; logFail
     * also removes entries from it by description.
     */
    private List logInfoList = new ArrayList();

    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

    /* (non-Javadoc)
     * @see com.huawei.nglct.common.TENEMgrInterface#getFilterErrorCodeList()
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList filterErrorCodeList = new ArrayList();
        filterErrorCodeList.add(new Integer(PROTEMIRROR_NOT_EXIST_ERRORCODE));
        
        return filterErrorCodeList;
    }
    
    /* (non-Javadoc)
     * @see com.huawei.nglct.common.TENEMgrInterface#isNeedOperationlog()
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return true;
    }
       
    
    /*
     * description: 向日志模块写日志
     * @param neid
     *            网元Id
     * @param subfunc
     *            功能ID
     * @param inputData
     *            输入数据
     * @param user
     *            用户登录ID
     * @param ipAddress
     *            用户登录ip
     * @param outputData
     *            输出数据
     * @see com.huawei.nglct.common.TENEMgrInterface#writeLog(int, SubFunc, Datainterface, String, String, Datainterface)
     */
    @Override
    public void writeLog(final int neid, final SubFunc subfunc, final Datainterface inputData, final String user,
      final String ipAddress, final Datainterface outputData)
    {
        try
        {
            // This result code skips logging entirely, before any NE lookup. A null output or
            // error message throws here and is swallowed by the catch below.
            if (((outputData.getErrorMessage()).getErrorcode()).equals(String
                .valueOf(1090646019)))
            {
                return;
            }
    
            TENE neObj = cfgDataMgr.getNE(neid);
            String operateObject = "";
            // Falls back to the numeric NE id when the configuration data has no NE for it.
            if (null == neObj)
            {
                operateObject = String.valueOf(neid);
            }
            else
            {
                operateObject = neObj.getNEName();
            }
    
            String operateName = subfunc.getSubFuncDes(neid);
    
            // A non-numeric error code throws here and, through the catch, suppresses all logging
            // for the call.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            switch (errorCode)
            {
                case 0:
                    // 写成功日志
                    logSuccess(user, ipAddress, operateObject, operateName, errorCode);
                    break;
                // Partial success: logSuccess adds one entry per input row, then logFail replaces
                // the entries of rows reported in the output's row errors.
                case 1:
                    // 写部分成功日志
                    logSuccess(user, ipAddress, operateObject, operateName, errorCode);
                    logFail(user, ipAddress, operateObject, operateName);
                    break;
                case 2:
                    // 写失败日志
                    logFail(user, ipAddress, operateObject, operateName);
                    break;
                case 1090646019:
                    break;
                default:
                    logOther(user, ipAddress, operateObject, operateName, errorCode);
                    break;
            }
    
            // Writing happens only after the switch, so logFail's removals apply before anything
            // reaches TELogMgr. An exception in any earlier step leaves the whole batch unwritten.
            int size = logInfoList.size();
            for (int i = 0; i < size; i++)
            {
                TELogMgr.writeLog((TELogInfo) logInfoList.get(i));
            }
        }
        catch (Exception e)
        {
            return;
        }
    }

    /**
     * 
     * 功能描述: 写成功日志
     * 
     * @param user
     *            [输入参数]用户登录ID
     * @param ipAddress
     *            [输入参数]用户登录ip
     * @param operateObject
     *            [输入参数]操作对象
     * @param operateName
     *            [输入参数]操作名称
     * @param errorCode
     *            [输入参数]错误码
     */
    private void logSuccess(final String user, final String ipAddress, final String operateObject,
        final String operateName, final int errorCode)
    {
        // The user ID is parsed from the user string only when the system is not in single-user
        // status; otherwise, or when parsing fails, it stays 0.
        int userID = 0;
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
        {
            try
            {
                userID = Integer.parseInt(user);
            }
            catch (Exception e)
            {
                userID = 0;
            }
        }

        RowParams rowParams = null;
        // Reads the bean's inputData, subfunc and neid fields rather than writeLog's parameters.
        // One entry is made per input row, and each row needs numeric slotid and mirrorport
        // params.
        int rowCount = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowCount; i++)
        {
            String desc = "";
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setUserID(userID);
            loginfo.setOperateObject(operateObject);
            loginfo.setOperateName(operateName);
            rowParams = inputData.getBussinessParams().getRowParams(i);
            int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
            int bdType = cfgDataMgr.getBoardType(neid, slotid);
            String boardName = cfgDataMgr.getBoardTypeName(neid, bdType);
            int mirrorport = Integer.parseInt(rowParams.getParam("mirrorport").getValue());

            desc = operateObject + "-" + slotid + "-" + boardName + ":";
            // Example: slot 2 with mirrorport 32769 gives '<NE>-2-<board>:VCTRUNK1', and
            // mirrorport 4 gives '<NE>-2-<board>:PORT4'.
            if (mirrorport > VCTRUNK)
            {
                desc += "VCTRUNK" + (mirrorport - VCTRUNK);
            }
            else
            {
                desc += "PORT" + mirrorport;
            }

            loginfo.setOperateDesc(desc);
            // Each success entry records result 0 and error code 0 but takes its error text from
            // the overall code, so a partial-success row carries that code's text.
            loginfo.setResult(0);
            loginfo.setErrCode(0);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            logInfoList.add(loginfo);
        }
    }

    /**
     * 
     * 功能描述: 写失败日志
     * 
     * @param user
     *            [输入参数]用户登录ID
     * @param ipAddress
     *            [输入参数]用户登录ip
     * @param operateObject
     *            [输入参数]操作对象
     * @param operateName
     *            [输入参数]操作名称
     */
    private void logFail(final String user, final String ipAddress, final String operateObject,
        final String operateName)
    {
        String desc = "";
        // Reads the bean's outputData field; each RowErrors entry carries its own slotid,
        // mirrorport and error message.
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
            int size = rowErrors.length;
            for (int j = 0; j < size; j++)
            {
                int slotid = Integer.parseInt(rowErrors[j].getParam("slotid").getValue());
                int bdType = cfgDataMgr.getBoardType(neid, slotid);
                String boardName = cfgDataMgr.getBoardTypeName(neid, bdType);
                int mirrorport = Integer.parseInt(rowErrors[j].getParam("mirrorport").getValue());

                // The failure description is built as in logSuccess, so it replaces the success
                // entry of the same row.
                desc = operateObject + "-" + slotid + "-" + boardName + ":"
                    + (mirrorport > VCTRUNK ? "VCTRUNK" + (mirrorport - VCTRUNK) : "PORT" + mirrorport);

                // Walks backwards so that removing index k does not shift entries not yet checked.
                // Matching ignores case and removes every entry with the same description.
                for (int k = logInfoList.size() - 1; k >= 0; k--)
                {
                    TELogInfo existingInfo = (TELogInfo) logInfoList.get(k);
                    if (existingInfo.getOperateDesc().equalsIgnoreCase(desc))
                    {
                        logInfoList.remove(k);
                    }
                }

                TELogInfo loginfo = new TELogInfo();
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateObject(operateObject);
                loginfo.setOperateName(operateName);
                loginfo.setOperateDesc(desc);
                // Failure entries carry result 2 and the row's own numeric error code and text; a
                // non-numeric code throws and ends logging through writeLog's catch.
                loginfo.setResult(2);
                loginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                loginfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                logInfoList.add(loginfo);
            }

        }
    }

    /**
     * 
     * 功能描述: 其他状态写日志
     * 
     * @param user
     *            [输入参数]用户登录ID
     * @param ipAddress
     *            [输入参数]用户登录ip
     * @param operateObject
     *            [输入参数]操作对象
     * @param operateName
     *            [输入参数]操作名称
     * @param errorCode
     *            [输入参数]错误码
     */
    private void logOther(String user, String ipAddress, String operateObject, final String operateName,
        final int errorCode)
    {
        // A single entry, not one per row, whose description is just the operation name; the
        // result is 2 and the error info is the code's resource text.
        TELogInfo loginfo = new TELogInfo();
        loginfo.setCmdID(subfunc.getCode());
        loginfo.setLocation(ipAddress);
        loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
        loginfo.setOperateObject(operateObject);
        loginfo.setOperateName(operateName);
        loginfo.setOperateDesc(operateName);
        loginfo.setResult(2);
        loginfo.setErrCode(errorCode);
        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        logInfoList.add(loginfo);
    }
}
