/*
 * Deletes static ARP entries on a network element and logs the outcome of each deletion.
 * sendMessage builds one delete operation per input row, carrying the slot id and the IP in
 * integer form, and sends them all in one batch; the send's return code becomes the result.
 * writeLog then reads the output error code and fills the shared logInfoList. It adds per-row
 * success entries, failure entries that replace success entries with the same description, or one
 * generic entry for any other code, and then writes the whole list. getFilterErrorCodeList
 * supplies the not-exist code for filtering.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.arptable;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 删除静态ARP<br>
 */
public class TEDeleteArpItemBean extends TENEExplorerBean
{
    /** 静态ARP项不存在 */
    private static final int ARPITEM_NOT_EXIST_ERRORCODE = 38751;

    /** 当前系统语言 */
    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();

    /** 资源文件的源文件 */
    private static final String STRING_SOURCE = "ip" + File.separator
            + "ngwdm" + File.separator + "res" + File.separator + "arpitem"
            + File.separator + "arpitemres_" + LANGUAGE + ".ini";

    /** 资源文件解析工具类 */
    private TEResourceUtil resourceUtil = null;

    /** 日志内容 */
    private List logInfoList = new ArrayList();

    /** 业务模块内部数据管理 */
    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr
            .getInstance();

    /**
     * 下发给网元
     * @param neid NEID
     * @return 指令下发结果，0为正常，其它为错误码
     */
    @Override
    public int sendMessage(final int neid)
    {
        // The list is rebuilt on every call, so operations from an earlier send are not sent
        // again.
        operationList = new ArrayList();
        int retCode = 0;
        try
        {
            RowParams[] rowParams = inputData.getBussinessParams()
                    .getRowParams();
            int len = rowParams.length;
            for (int i = 0; i < len; i++)
            {
                // One operation per input row, so a request with N rows sends N delete commands in
                // a single sendCommand call.
                Operation oper = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_ETHN_CFG_DEL_STATIC_ARP");
                RowParams rowParam = rowParams[i];
                String slotid = rowParam.getParam("slotid").getValue();
                String ip = rowParam.getParam("arpip").getValue();
                oper.getInput().setPartValue("slotid", slotid);
                // The dotted IP is sent as the decimal string of its integer form;
                // translateLongToIp turns that form back into dotted text when failed rows come
                // back.
                oper.getInput().setPartValue("arpip",
                        IPAddressUtil.convertIPStrToInt(ip) + "");
                operationList.add(oper);
            }
            OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid,
                    operationList, getTimeOut(), subfunc);
            // A null result leaves retCode at 0, the same value that success returns.
            if (null != result)
            {
                retCode = result.retCode;
            }
        }
        catch (Exception e)
        {
            // retCode is assigned only as the last step of the try, so any exception before it
            // makes the method return 0.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        return retCode;
    }

    /**
     * <uml>{Name:过滤错误码处理</uml>} <br>
     * <uml>{Description:过滤错误码处理</uml>} <br>
     * <uml>{SignalSequence:步骤1：业务模块调用本函数；
     * 步骤2：传输管理2根据业务模块过滤错误码要求，做过滤错误码操作</uml>} <br>
     * @return ArrayList 返回过滤错误码列表
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList filterErrorCodeList = new ArrayList();
        // Only this one code is listed; the caller receives it through this method.
        filterErrorCodeList.add(Integer.valueOf(ARPITEM_NOT_EXIST_ERRORCODE));
        return filterErrorCodeList;
    }

    /**
     * 日志
     * @return 是否记录日志
     */
    public boolean isNeedOperationlog()
    {
        return true;
    }

    /**
     * <uml>{Name:写日志函数</uml>}<br>
     * <uml>{Description:写日志函数</uml>}<br>
     * <uml>{SignalSequence:步骤1：系统所有模块调用该类，记录日志；<br>
     * 步骤2：ExplorerBean中业务处理后调用该类记写日志</uml>}<br>
     * @param neid neid
     * @param subfunc 子功能码
     * @param inputData 入参数据
     * @param user 用户名
     * @param ipAddress IP地址
     * @param outputData 出参
     */
    public void writeLog(final int neid, final SubFunc subfunc,
            final Datainterface inputData, final String user,
            final String ipAddress, final Datainterface outputData)
    {
        // resourceUtil is loaded here before logSuccess and logFail read it, so those helpers must
        // only be reached through writeLog.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        String operateObject;
        String operateName;
        TENE neObj;
        try
        {
            /** 对outputData回传进行解析 */
            if (outputData.getErrorMessage().getErrorcode()
                    .equals(String.valueOf(1090646019)))
            {
                // For this code nothing is logged at all, so the matching switch case below is
                // never reached through this path.
                return;
            }
            // The NE name is used as the operation object when the NE is known; otherwise the neid
            // as text is used, e.g. 7 gives "7".
            neObj = cfgDataMgr.getNE(neid);
            operateObject = "";
            if (null == neObj)
            {
                operateObject = String.valueOf(neid);
            }
            else
            {
                operateObject = neObj.getNEName();
            }
            operateName = subfunc.getSubFuncDes(neid);
            // A non-numeric error code throws here, and the empty catch below then skips all
            // logging.
            int errorCode = Integer
                    .parseInt(outputData.getErrorMessage().getErrorcode());
            switch (errorCode)
            {
                case 0:
                    // Code 0 means every row succeeded, so each input row gets one success entry.
                    logSuccess(user, ipAddress, operateObject, operateName,
                            errorCode);
                    break;
                case 1:// 批量操作部分成功
                    // Code 1 is partial success: first every input row gets a success entry, then
                    // logFail removes the entries whose description matches a failed row and adds
                    // a failure entry in their place. This order is required, because reversing it
                    // would leave success entries for rows that failed.
                    logSuccess(user, ipAddress, operateObject, operateName,
                            errorCode);
                    logFail(user, ipAddress, operateObject, operateName);
                    break;
                case 2:// 批量操作失败
                    // Code 2 means every row failed, so only the rows reported in outputData are
                    // logged.
                    logFail(user, ipAddress, operateObject, operateName);
                    break;

                case 1090646019:
                    break;
                default:
                    // Any other code produces one entry for the whole operation, without per-row
                    // detail.
                    logOther(user, ipAddress, operateObject, operateName,
                            errorCode);
                    break;
            }
            // Entries are written only after the switch, so the replacements made by logFail are
            // already applied when the list is written.
            int size = logInfoList.size();
            for (int i = 0; i < size; i++)
            {
                TELogMgr.writeLog((TELogInfo) logInfoList.get(i));
            }
        }
        catch (Exception e)
        {
            // 写日志失败时忽略
        }
    }

    /**
     * 操作成功
     * @param user 用户名
     * @param ipAddress IP地址
     * @param operateObject 操作对象
     * @param operateName 操作名称
     * @param errorCode 错误码
     */
    private void logSuccess(String user, String ipAddress,
            String operateObject, String operateName, int errorCode)
    {
        // The resource label plus a colon prefixes the IP in every description; logFail builds the
        // same prefix so that descriptions can match.
        String strArpip = resourceUtil.getString("arpip") + ":";
        int userID = 0;
        // 集成状态下用户名为用户ID，解析失败时取0
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean
                .getInstance().getSysStauts())
        {
            // In integration status the user argument is parsed as a numeric user ID, and a
            // non-numeric value gives 0; in any other status the ID stays 0.
            try
            {
                userID = Integer.parseInt(user);
            }
            catch (Exception e)
            {
                userID = 0;
            }
        }
        TELogInfo loginfo;
        RowParams rowParams = null;
        // This reads the inherited inputData field, not the parameter of writeLog.
        int rowCount = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowCount; i++)
        {
            String desc = "";
            loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setUserID(userID);
            loginfo.setOperateObject(operateObject);
            loginfo.setOperateName(operateName);
            rowParams = inputData.getBussinessParams().getRowParams(i);
            int slotid = Integer
                    .parseInt(rowParams.getParam("slotid").getValue());
            int bdType = cfgDataMgr.getBoardType(neid, slotid);
            String boardName = cfgDataMgr.getBoardTypeName(neid, bdType);
            desc = operateObject + "-" + slotid + "-" + boardName + ";";
            desc += strArpip;
            // The IP here is the input's dotted string as given, while logFail rebuilds it from
            // the integer returned by the device.
            desc += rowParams.getParam("arpip").getValue();
            loginfo.setOperateDesc(desc);
            // Result and error code are always 0 here, even for partial success; errInfo carries
            // the text for the batch code passed in.
            loginfo.setResult(0);
            loginfo.setErrCode(0);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            logInfoList.add(loginfo);
        }
    }

    /**
     * 操作失败
     * @param user 用户名
     * @param ipAddress IP地址
     * @param operateObject 操作对象
     * @param operateName 操作名称
     */
    private void logFail(String user, String ipAddress, String operateObject,
            String operateName)
    {
        String strArpip = resourceUtil.getString("arpip") + ":";
        // Only rows present in outputData are visited; each may carry several RowErrors, each with
        // its own slotid, arpip and error message.
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            RowErrors[] rowErrors = outputData.getBussinessParams()
                    .getRowParams(i).getRowErrors();
            int size = rowErrors.length;
            for (int j = 0; j < size; j++)
            {
                String desc;
                int slotid = Integer
                        .parseInt(rowErrors[j].getParam("slotid").getValue());
                int bdType = cfgDataMgr.getBoardType(neid, slotid);
                String boardName = cfgDataMgr.getBoardTypeName(neid, bdType);
                // The device reports arpip as a decimal integer string, so it is converted back to
                // dotted form to match the success description.
                String convertedIp = translateLongToIp(
                        rowErrors[j].getParam("arpip").getValue());
                String desString = strArpip + convertedIp;
                desc = operateObject + "-" + slotid + "-" + boardName + ";"
                        + desString;
                // 从后面往前删
                for (int k = logInfoList.size() - 1; k >= 0; k--)
                {
                    TELogInfo loginfo = (TELogInfo) logInfoList.get(k);
                    if (loginfo.getOperateDesc().equalsIgnoreCase(desc))
                    {
                        logInfoList.remove(k);
                    }
                }
                TELogInfo loginfo = new TELogInfo();
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserName(
                        TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateObject(operateObject);
                loginfo.setOperateName(operateName);
                loginfo.setOperateDesc(desc);
                // Result 2 marks a failure. If the row error code is not numeric, parseInt throws,
                // and writeLog's catch then drops the whole list without writing it.
                loginfo.setResult(2);
                loginfo.setErrCode(
                        Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                loginfo.setErrInfo(
                        rowErrors[j].getErrorMessage().getErrorinfo());
                logInfoList.add(loginfo);
            }
        }
    }

    /**
     * 其他情况
     * @param user 用户名
     * @param ipAddress IP地址
     * @param operateObject 操作对象
     * @param operateName 操作名称
     * @param errorCode 错误码
     */
    private void logOther(String user, String ipAddress, String operateObject,
            String operateName, int errorCode)
    {
        TELogInfo loginfo = new TELogInfo();
        loginfo.setCmdID(subfunc.getCode());
        loginfo.setLocation(ipAddress);
        loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
        loginfo.setOperateObject(operateObject);
        loginfo.setOperateName(operateName);
        // The operation name doubles as the description because no row detail is available for
        // these codes.
        loginfo.setOperateDesc(operateName);
        loginfo.setResult(2);
        loginfo.setErrCode(errorCode);
        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        logInfoList.add(loginfo);
    }

    /**
     * 把IP的整型表示法转化为点分律表示法
     * @param lValue LONG型的IP地址的字符串表示
     * @return String返回IP地址的点分律表示法
     */
    private String translateLongToIp(final String lValue)
    {
        // Null or empty input gives an empty string instead of an address.
        if ((null == lValue) || (0 == lValue.length()))
        {
            return "";
        }
        // The mask keeps the low 32 bits, so a negative signed value maps to its unsigned form,
        // e.g. -1 becomes 0xFFFFFFFF, which gives 255.255.255.255.
        long lNum = Long.parseLong(lValue) & 0xFFFFFFFFL;
        String hexValue;
        hexValue = Long.toHexString(lNum);
        // Left-padding to eight hex digits makes each octet exactly two characters, e.g. 167772161
        // gives "a000001", which becomes "0a000001".
        while (hexValue.length() < 8)
        {
            hexValue = "0" + hexValue;
        }
        String[] subStrArray = new String[4];
        String finalString = "";
        StringBuffer fsb = new StringBuffer();
        // The value is masked to 32 bits above, so there are never more than eight digits.
        for (int i = 0; i < 4; i++)
        {
            // Each two-digit pair is parsed as base 16 and appended as decimal:
            // "0a","00","00","01" gives "10.0.0.1.".
            subStrArray[i] = hexValue.substring(i * 2, i * 2 + 2);
            subStrArray[i] = "" + Long.valueOf(subStrArray[i], 16);
            fsb.append(subStrArray[i]).append(".");
        }
        finalString = fsb.toString();
        // Removes the trailing dot left by the loop.
        finalString = finalString.substring(0, finalString.length() - 1);
        return finalString;
    }
}
