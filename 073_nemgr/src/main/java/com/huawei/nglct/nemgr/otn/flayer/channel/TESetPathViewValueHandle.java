/*
 * Handles a path-view set request by dispatching on itemID. Four items go to attribute actions
 * whose Result is returned. The terminal-status item instead sets terminal values through
 * TETerminalStatusAction and writes an operation log entry. A rights check runs first, and on
 * denial a failure AsnSingleReturn is placed in the response while Result.SUCESS is returned. The
 * res field is loaded only in the terminal-status branch and read by writeLog; when res is null,
 * writeLog falls back to fixed English text and raw numbers.
 */
package com.huawei.nglct.nemgr.otn.flayer.channel;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnSetPathViewValueReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnSetPathViewValueRsp;
import com.huawei.nglct.nemgr.otn.flayer.portattr.TESetLoopbackAttributeAction;
import com.huawei.nglct.nemgr.otn.flayer.portattr.TESetOpticModeAttributeAction;
import com.huawei.nglct.nemgr.otn.flayer.portattr.TESetServiceTypeAttributeAction;
import com.huawei.nglct.nemgr.otn.flayer.portattr.TESetWavelengthAttributeAction;
import com.huawei.nglct.nemgr.otn.flayer.portattr.TETerminalStatusAction;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.basemoadapter.impl.cache.TEBoardCacheMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.trans.util.neutil.TEIPUtil;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Map;

public class TESetPathViewValueHandle extends TEAbstractTaskHandler<AsnSetPathViewValueReq, AsnSetPathViewValueRsp> {

    /**
     * 光模式
     */
    private static final int ITEMID_OPTIC_MODE = 0x0004;

    /**
     * 波长
     */
    private static final int ITEMID_WAVE_LENGTH = 0x0008;

    /**
     * 服务类型
     */
    private static final int ITEMID_SERVICE_TYPE = 0x0010;

    /**
     * 环回
     */
    private static final int ITEMID_LOOPBACK = 0x0020;

    /**
     * 终端配置
     */
    public static final int ITEM_TERMINALTSATUS = 0x0400;

    /**
     * Log text resources, loaded per terminal-status request and kept on the instance afterwards.
     */
    private TEResourceUtil res;

    /**
     * 构造器
     *
     * @param cmdcode 命令码
     */
    public TESetPathViewValueHandle(int cmdcode) {
        super(cmdcode);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Result<?> executeTask(AsnSetPathViewValueReq req, AsnSetPathViewValueRsp rsp, Task task) {
        int neid = req.neID;
        int userid = req.userID;

        if (!TESecurityVerifyNCEUtil.checkRight(neid, task.getMsg().mheader.getTokenString(),
            2179552)) {
            int errorcode = 1090615377;
            AsnSingleReturn result = new AsnSingleReturn();
            AsnUtil.setDefaultAsnValue(result);
            result.isSuccess = false;
            result.retCode = BigInteger.valueOf(errorcode);
            result.reason = TEErrorResourceUtil.getErrCodeResWithDot(errorcode).getBytes();
            rsp.result = result;
            return Result.SUCESS();
        }

        // The terminal-status branch never assigns result, so for that item this initial Result(0)
        // is returned whatever setTerminalVal reports; its outcome reaches only the log.
        Result<?> result = new Result(0);
        switch (req.itemID) {
        case ITEMID_OPTIC_MODE: {
            TESetOpticModeAttributeAction opticModeAttributeAction =
                    new TESetOpticModeAttributeAction(req, task);
            result = opticModeAttributeAction.setPathViewValue(req, rsp);
            break;
        }
        case ITEMID_WAVE_LENGTH: {
            TESetWavelengthAttributeAction opticModeAttributeAction =
                    new TESetWavelengthAttributeAction(req, task);
            result = opticModeAttributeAction.setPathViewValue(req, rsp);
            break;
        }
        case ITEMID_SERVICE_TYPE: {
            TESetServiceTypeAttributeAction serviceTypeAttributeAction = new TESetServiceTypeAttributeAction(
                    req, task);
            result = serviceTypeAttributeAction.setPathViewValue(req, rsp);
            break;
        }
        case ITEMID_LOOPBACK: {
            TESetLoopbackAttributeAction serviceTypeAttributeAction = new TESetLoopbackAttributeAction(
                    req, task);
            result = serviceTypeAttributeAction.setPathViewValue(req, rsp);
            break;
        }
        case ITEM_TERMINALTSATUS: {
            StringBuffer filePath = new StringBuffer();
            // The path is "ngwdm", a separator, RESOURCE_PROFILE_PATH, then "exc", a separator,
            // and "wdmexcInfo_" plus the current language and ".ini". No separator is added after
            // RESOURCE_PROFILE_PATH, so the path is only well-formed if that constant ends with
            // one.
            filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                    .append("exc").append(File.separator).append("wdmexcInfo_")
                    .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
            this.res = TEGetFilePath.getResource(neid, filePath);

            // Each map key has its own Result: the value is the terminal setting and the errcode
            // is that key's outcome. The outer errcode is used as the overall log result.
            Result<Map<Integer, Result<Integer>>> resultMap =
                    TETerminalStatusAction.setTerminalVal(req, rsp);
            // 记录日志
            String callerIp = TEIPUtil.conversion(task.getMsg().mheader.getSenderIP());
            // The log's cmdID is the same right code checked above.
            writeLog(req.neID, req.slotID, 2179552, userid, callerIp, resultMap);
            break;
        }
        default:
            result = Result.FAILED();
        }
        return result;
    }

    /**
     * Builds one TELogInfo from the terminal-status outcome. Any exception is caught and logged,
     * so a logging failure never changes the handler's return value.
     */
    public void writeLog(int neid, int slotID, int cmdID, int userID, String ipAddress,
            Result<Map<Integer, Result<Integer>>> resultMap) {
        try {
            int errorCode = resultMap.getErrcode();

            // 获取网元名称
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj;
            // An NE missing from the list is named by its numeric id instead.
            if (null == neObj) {
                operObj = String.valueOf(neid);
            } else {
                operObj = neObj.getNEName();
            }

            // 设置记录日志信息
            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(cmdID);
            loginfo.setLocation(ipAddress);
            loginfo.setUserID(userID);
            loginfo.setOperateName(res != null ? res.getString("SetPortTerminal") : "Set Port Terminal");
            loginfo.setOperateObject(operObj);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());

            // 设置日志操作内容
            StringBuffer logdesc = new StringBuffer();
            Result<TETransBoard> tb =
                    TEBoardCacheMgr.getInstance().getBoard(neid, 0, slotID);
            // The board prefix is added only when the cache holds a valid board for slot 0/slotID,
            // giving for example "5-" plus the board name and ":\n".
            if (tb.isValid()) {
                logdesc.append(slotID);
                logdesc.append('-');
                logdesc.append(tb.getResultObj().getName());
                logdesc.append(":\n");
            }
            // Each entry adds one line "key:text,error". For example, key 1 with value 2 and
            // errcode 0 gives "1:", the "Terminal_2" resource text, a comma, and the text for code
            // 0.
            for (Map.Entry<Integer, Result<Integer>> ety : resultMap.getResultObj().entrySet()) {
                int oper = ety.getValue().getResultObj();
                logdesc.append(ety.getKey());
                logdesc.append(':');
                logdesc.append(res != null ? res.getString("Terminal_" + oper) : oper);
                logdesc.append(',');
                logdesc.append(TEErrorResourceUtil.getErrCodeResWithDot(ety.getValue().getErrcode()));
                logdesc.append("\n");
            }
            loginfo.setOperateDesc(logdesc.toString());

            // 设置记录日志结果
            if (errorCode != 0) {
                // Any nonzero overall code is recorded as result 2, and zero passes through as 0;
                // the raw code is still stored separately in errCode.
                loginfo.setResult(2);
            } else {
                loginfo.setResult(errorCode);
            }
            loginfo.setErrCode(errorCode);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));

            // 记录日志
            loginfoList.add(loginfo);
            // The list always holds exactly this one entry.
            TELogMgr.writeLog(loginfoList);
        } catch (Exception e) {
            // Failures while building or writing the log are only reported here and never reach
            // the caller.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
}
