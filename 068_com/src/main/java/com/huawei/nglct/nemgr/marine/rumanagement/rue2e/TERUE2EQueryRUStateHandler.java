/*
 * Sends a remote RU state query to the NE sub-function registered under a fixed ID and reports the
 * outcome in the response result; the request chooses which state is queried through its type
 * field. handleRequest reads the request and packs it into a one-row Datainterface. It then
 * resolves the SubFunc and hands off to processBeanBussiness, which picks the bean that performs
 * the call. The returned error codes are folded into a single return code. getLogInfo,
 * getErrDetail and writeLog build and store an operation log entry from that return code, so they
 * depend on handleRequest having run first.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineQueryRUStateReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineQueryRUStateRsp;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUE2EUtil;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * 查询远端RU状态（WSS备用光功率控制模式或者工作模式）Handler
 * 
 */
public class TERUE2EQueryRUStateHandler {
    /**
     * Replaced on every handleRequest call, so it reflects only the most recent request handled by
     * this instance.
     */
    private TETaskInfo info = null;
    /**
     * ID used together with the NE ID to look up the sub-function that carries out the state
     * query.
     */
    private static int TECMDCODE_RU_WSSBACKUP_QUERY = 2182303;

    /**
     * The return value reports only whether a sub-function was found: 2 if not, 0 otherwise.
     * Device-side failures show up in cRsp.result with return value 0. A request or response of
     * another type fails at the casts below.
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        TELogFactory.getNormalLogger().info("TERUE2EQueryRUWSSBackupHandler begin !");
        AsnMarineQueryRUStateReq cReq = (AsnMarineQueryRUStateReq)req;
        AsnMarineQueryRUStateRsp cRsp = (AsnMarineQueryRUStateRsp)rsp;
        this.info = info;
        
        int lineID = cReq.lineId.intValue();
        int userID = cReq.userID.intValue();
        int neID = cReq.neId.intValue();
        int queryType = cReq.queryType.intValue();
        int mode = cReq.mode.intValue();
        String address = new String(cReq.address);
        // Skips a two-character prefix and parses the remainder as hex, so "0x0F" becomes 15,
        // which is sent in decimal. Fewer than two characters, or non-hex digits, throw an
        // exception rather than setting a result code.
        int addressInt = Integer.parseInt(address.substring(2), 16);//16
        //构建字节点DataInterface
        Datainterface din = new Datainterface();
        // One row carries all four values as strings; queryType is forwarded unchanged under the
        // key "type".
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        RowParams rp = new RowParams();
        bus.addRowParams(rp);
        Param  p = null;
        p = new Param("lineID",String.valueOf(lineID));
        rp.addParam(p);
        p = new Param("address",String.valueOf(addressInt));
        rp.addParam(p);
        p = new Param("type",String.valueOf(queryType));
        rp.addParam(p);
        p = new Param("testMode",String.valueOf(mode));
        rp.addParam(p);
        //返回信息
        Datainterface allData = null;
        
        int sfid = TECMDCODE_RU_WSSBACKUP_QUERY;//远端RU（WSS备用光功率控制模式或者工作模式）查询
        SubFunc subFunc = null;
        // Any exception from the lookup is logged and swallowed; the null check that follows then
        // builds the failure response.
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e1) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e1);
        }
        // Failure exit: the response is marked unsuccessful and the business call is never
        // attempted.
        if (null == subFunc) {
            TELogFactory.getNormalLogger().info("TERUE2EQueryRUStateHandler fail!subFunc is null ");
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(37926);
            return 2;
        }
        // Runs only after a sub-function has been found, right before the bean is invoked.
        TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neID);

        // The sender's IP from the message header is turned into text and passed on with the user
        // ID as strings.
        allData = processBeanBussiness(neID, subFunc, din, String.valueOf(userID), TopoUtility.ipToString(info.getMsgHead().senderProcIP));
        
        // A top-level code of 0 means success; the code string must be numeric or parsing throws.
        int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        TELogFactory.getNormalLogger().info("TERUE2EQueryRUStateHandler  result is -> " + err);
        // A nonzero code is refined from the first row's first row error when rows and row errors
        // exist. For example, top-level "4" with a row error "2001" yields 2001, while a result
        // with no rows keeps 4.
        if (0 != err) {
            cRsp.result.isSuccess = false;
            if (null != allData.getBussinessParams()
                && 0 != allData.getBussinessParams().getRowParamsCount()
                && 0 != allData.getBussinessParams().getRowParams()[0].getRowErrorsCount()) {
                RowParams[] rowparam = allData.getBussinessParams().getRowParams();
                err = Integer.valueOf(rowparam[0].getRowErrors(0).getErrorMessage().getErrorcode());
            }
            cRsp.result.setRetCode(err);
        } else {
            cRsp.result.isSuccess = true;
            cRsp.result.setRetCode(0);
        }
        
        TELogFactory.getNormalLogger().info("TERUE2EQueryRUStateHandler end !");
        return 0;
    }

    /**
     * With no class mapping, TENEExplorerBean handles the call. With a mapping, that class is
     * loaded reflectively and must implement TENEMgrInterface. A reflection or cast failure is
     * logged, and the method then returns null.
     */
    private static Datainterface processBeanBussiness(int neid, SubFunc subFunc, Datainterface inputData, String nmUser, String ipAddress) {
        Datainterface allData = null;
        String classMapping = subFunc.getClassMapping();
        TENEMgrInterface neMgrBean = null;
        if (classMapping == null) {
            neMgrBean = new TENEExplorerBean();
        } else {
            try {
                neMgrBean = (TENEMgrInterface)Class.forName(classMapping).newInstance();
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error(e.toString());
            }
        }
        if (null != neMgrBean) {
            // The call's fourth argument is always passed as null here.
            allData = neMgrBean.performBussinessProcess(neid, subFunc, inputData, null, nmUser, ipAddress);
        }
        return allData;
    }
    
    /**
     * Produces a single log entry whose result and error code are both the response retCode, with
     * error text looked up for that code. It is only meaningful once handleRequest has set
     * retCode.
     */
    private List<TEMarineLogInfo> getLogInfo(AsnMarineQueryRUStateReq req, AsnMarineQueryRUStateRsp rsp, TETaskInfo info) {
        TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();        
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
        String address = new String(req.address);
        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        logInfo.setCmdID(info.getMsgHead().cmdCode);
        logInfo.setOperateName(res.getString("bondLine"));
        logInfo.setOperateObject(address);
        int ret = rsp.result.retCode.intValue();
        logInfo.setResult(ret);
        logInfo.setOperateDesc(getErrDetail(req));
        logInfo.setErrCode(ret);
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(ret));
        logInfoList.add(logInfo);
        return logInfoList;
    }
    
    /**
     * Builds the detail text from the localized RU address label, the unparsed address and "; ",
     * ending with the line ID label and a colon.
     */
    private String getErrDetail(AsnMarineQueryRUStateReq req) {
        TEResourceUtil res = TEMarineRUE2EUtil.getRUE2EUtilInstance().getLogRes();
        StringBuilder logDetailSB = new StringBuilder(res.getString("RU_ADRESS"));//RU地址
        logDetailSB.append(":").append(new String(req.address)).append("; ");
        logDetailSB.append(res.getString("lineIDStr")).append(":");//链路ID=
        return logDetailSB.toString();
    }
    
    /**
     * Delegates directly to TEMarineLogMgrUtil.writeLog, taking the entries produced by
     * getLogInfo.
     */
    private void writeLog(int userID, String ipAddress, List<TEMarineLogInfo> logInfoList) {
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }
}
