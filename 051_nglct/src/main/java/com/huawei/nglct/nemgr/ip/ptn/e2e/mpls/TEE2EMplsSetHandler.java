/*
 * Applies a set-MPLS request to network elements. The request's MPLS entries are flattened into
 * one attribute record per LDP peer, and each record starts as successful with code 0. NE
 * connections are then opened and records are grouped by NE ID. Each NE gets one batch of
 * operations keyed by remote peer IP, sent through an LDP protocol bean, and the returned fault
 * codes are written back onto the matching records. Every record is then converted into the
 * response, with error entries and an overall result code. handleRequest wraps this flow with
 * request and response logging and overridable cache hooks, and turns any exception into a fixed
 * error code; the other public methods log NEs in and convert error info into ASN error lists.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.mpls;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnLDPPeerInfo;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnMplsInfo;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnSetMplsInfo;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetMplsReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetMplsRsp;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginIF;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.e2e.mpls.bean.TEAddLdpprotocolBean;
import com.huawei.nglct.nemgr.ip.ptn.e2e.mpls.model.TEE2EMplsAttr;
import com.huawei.nglct.nemgr.ip.ptn.e2e.mpls.util.TEE2EMplsCheckEmpty;
import com.huawei.nglct.nemgr.ip.ptn.e2e.mpls.util.TEE2EMplsConverter;
import com.huawei.nglct.nemgr.ip.ptn.e2e.mpls.util.TEE2EMplsLog;
import com.huawei.nglct.nemgr.ip.ptn.e2e.mpls.util.TEE2EMplsUtil;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.errinfo.TEErrInfo;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2EMplsSetHandler {

    private String userID;

    private int TIMEOUT = 20;

    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    private QAsnErrInfoList errList = new QAsnErrInfoList();

    private QAsnErrInfoList errInfo = new QAsnErrInfoList();

    private static final int FRAME_DEFAULT_SHELFID = -1;

    /**
     * Does the work for handleRequest and always returns 0, since outcomes travel in rsp.result
     * and rsp.lstSetMplsInfo; exceptions propagate to handleRequest.
     */
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, Task tm) {
        final String FUNC_NAME = "handleRequestImpl";
        TEE2EMplsLog.logFuncBegin(FUNC_NAME);
        e2eLogger.info("handleRequestImpl: handle QAsnSetMplsReq begin.");

        QAsnSetMplsReq req = (QAsnSetMplsReq) qReq;
        QAsnSetMplsRsp rsp = (QAsnSetMplsRsp) qRsp;

        rsp.result.errList = new QAsnErrInfoList();

        // An empty MPLS list leaves the response with an empty error list and no per-record info.
        if (TEE2EMplsCheckEmpty.isListEmpty(req.lstMplsInfo, FUNC_NAME,
                "req.xcInfoList")) {
            TEE2EMplsLog.logFuncEnd(FUNC_NAME);
            return 0;
        }

        List<TEE2EMplsAttr> dataMplsList = convertMpls(req);

        rsp.result.errList = new QAsnErrInfoList();

        // If the connect step yields no NE IDs, nothing is sent and every record is reported with
        // one shared failure result.
        Set<Integer> normalNESet = TEE2EMplsUtil.connectSBIForNE(dataMplsList);

        if (normalNESet.isEmpty()) {
            setAllNECommError(rsp, dataMplsList);
            TEE2EMplsLog.logFuncEnd(FUNC_NAME);
            return 0;
        }

        // The list can be empty even when the request was not, when every MPLS entry has no peers.
        if (!dataMplsList.isEmpty()) {
            createMpls(dataMplsList);
        }
        setGlobalErrorCode(rsp, dataMplsList);
        TEE2EMplsLog.logFuncEnd(FUNC_NAME);

        return 0;
    }

    /**
     * Buckets records by NE ID so each NE gets a single send; the HashMap gives no fixed order
     * across NEs, while each NE's records keep request order.
     */
    private void createMpls(List<TEE2EMplsAttr> dataMplsList) {
        Map<Integer, List<TEE2EMplsAttr>> neIDMplsMap = new HashMap<Integer, List<TEE2EMplsAttr>>();
        List<TEE2EMplsAttr> tempMplsList = null;
        int neID = -1;
        for (TEE2EMplsAttr dataMpls : dataMplsList) {
            neID = dataMpls.getNeID();
            tempMplsList = neIDMplsMap.get(neID);
            if (null == tempMplsList) {
                tempMplsList = new ArrayList<TEE2EMplsAttr>();
                neIDMplsMap.put(neID, tempMplsList);
            }
            tempMplsList.add(dataMpls);
        }

        Map.Entry<Integer, List<TEE2EMplsAttr>> entry = null;
        for (Iterator<Map.Entry<Integer, List<TEE2EMplsAttr>>> iter = neIDMplsMap.entrySet().iterator(); iter.hasNext();) {
            entry = iter.next();
            neID = entry.getKey();
            tempMplsList = entry.getValue();
            createMplsImpl(neID, tempMplsList);
        }
    }

    /**
     * Sends one NE's records as a single batch and writes the outcome onto each record. Records
     * are matched back to operations by remote peer IP, so when two records share an IP only the
     * last one receives the returned code.
     */
    private void createMplsImpl(int neID, List<TEE2EMplsAttr> tempMplsList) {
        final String FUNC_NAME = "createMpls";
        TEE2EMplsLog.logFuncBegin(FUNC_NAME);
        if (tempMplsList.isEmpty()) {
            return;
        }
        Map<String, TEE2EMplsAttr> mplsMap = new HashMap<String, TEE2EMplsAttr>();
        for (TEE2EMplsAttr attr : tempMplsList) {
            mplsMap.put(attr.getstrRemotePeerIP(), attr);
        }
        int sfid = getCreateMplsSfid();
        TEAddLdpprotocolBean bean = getCreateMplsBean(neID, sfid);
        SubFunc subFunc = TEE2EMplsUtil.createSubFunc(neID, sfid);

        Datainterface inputData = createCreateMplsInputData(neID, tempMplsList);
        List<Operation> operationList = bean.getOperation(neID, subFunc, inputData, null);

        setBeanPlugin(bean, subFunc);
        int retCode = bean.sendMessage(neID, subFunc, (ArrayList<Operation>) operationList);
        // A failed send or an empty operation batch marks every record of this NE as failed with
        // the same fixed code, replacing the code 0 set during conversion.
        if (0 != retCode || null == operationList || operationList.isEmpty() ) {
            for (TEE2EMplsAttr dataMpls : tempMplsList) {
                dataMpls.getPoOperResult().isSuccess = false;
                dataMpls.getPoOperResult().retCode = 1090646019;
                dataMpls.setCreateSuccess(false);
            }
            return;
        }

        if (operationList.size() != tempMplsList.size()) {
            e2eLogger.error("The size of operationList is not equal that of tempErpsList!"); }
            String ddtID = null;
            int errCode = 1;
            TEE2EMplsAttr dataMpls = null;
            for (Operation oper : operationList) {
                // The ddtID part carries the remote peer IP written by createCreateMplsInputData,
                // which is also the key of mplsMap.
                ddtID = getInputParamValueInt(oper, "ddtID");
                dataMpls = mplsMap.get(ddtID);
                // Only the first fault of the first output is read; a non-numeric code throws
                // NumberFormatException, which handleRequest turns into its fixed error code.
                errCode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());

                if (0 != errCode) {
                    dataMpls.getPoOperResult().isSuccess = false;
                    dataMpls.getPoOperResult().retCode = errCode;
                    dataMpls.setCreateSuccess(false);
                } else {
                    dataMpls.setCreateSuccess(true);
                }
            }
        TEE2EMplsLog.logFuncEnd(FUNC_NAME);
    }

    private String getInputParamValueInt(Operation oper, String partName) {
        return oper.getInput().getPartValue(partName);
    }

    /**
     * Builds one row per record holding its NE ID and its remote peer IP under the name ddtID,
     * with rows in list order.
     */
    private Datainterface createCreateMplsInputData(int neID, List<TEE2EMplsAttr> tempMplsList) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);

        RowParams rowparams = null;
        for (TEE2EMplsAttr dataMpls : tempMplsList) {
            rowparams = new RowParams();
            bussiness.addRowParams(rowparams);
            appendParam(rowparams, "neid", dataMpls.getNeID());
            appendParam(rowparams, "ddtID", dataMpls.getstrRemotePeerIP());
        }
        return inputData;
    }

    private static void appendParam(RowParams rowParams, String paramName, String paramValue) {
        Param param = null;
        param = new Param();
        param.setName(paramName);
        param.setValue(paramValue);
        rowParams.addParam(param);
    }



    /**
     * Stores integers as their decimal text, e.g. NE ID 12 becomes "12".
     */
    private static void appendParam(RowParams rowParams, String paramName, int paramValue) {
        appendParam(rowParams, paramName, String.valueOf(paramValue));
    }

    /**
     * The anonymous subclass only turns off the operation log; neID and sfid are not used here.
     */
    private TEAddLdpprotocolBean getCreateMplsBean(int neID, int sfid) {
        TEAddLdpprotocolBean bean = null;
        bean = new TEAddLdpprotocolBean() {
            @Override
            public boolean isNeedOperationlog() {
                return false;
            }
        };

        return bean;
    }

    private int getCreateMplsSfid() {
        return 2106164;
    }

    /**
     * Adds one converted entry per record to the response, plus an error entry for each record
     * whose code is nonzero, then picks the overall result. errorCode carries over between
     * iterations, so a record with no result object reuses the previous record's code, or -1 for
     * the first, which adds an error entry. Code 0 counts as success: 3 of 3 gives result 0, 0 of
     * 3 gives the all-failed code, and 2 of 3 gives the partial code.
     */
    private void setGlobalErrorCode(QAsnSetMplsRsp rsp, List<TEE2EMplsAttr> dataMplsList) {
        int errorCode = -1;
        int errorCodeNum = 0;
        int len = dataMplsList.size();
        for (int i = 0;i < len; i++) {
            TEE2EMplsAttr dataMpls = dataMplsList.get(i);
            if (!(null == dataMpls.getPoOperResult())) {
                errorCode =  dataMpls.getPoOperResult().retCode;
                if(errorCode == 0){
                    errorCodeNum++;
                }
            }

            if (0 != errorCode) {
                rsp.result.errList.add(TEE2EMplsUtil.createQAsnErrInfo(dataMpls));
            }

            QAsnSetMplsInfo asnMpls = TEE2EMplsConverter.convertMplsAttr(dataMpls);
            rsp.lstSetMplsInfo.add(asnMpls);
        }
        if (errorCodeNum == dataMplsList.size()) {
           rsp.result.result = 0;
        } else if (errorCodeNum == 0) {
            rsp.result.result = 1090646033;
        } else {
            rsp.result.result = 1090588678;
        }
    }



    /**
     * Used when no NE could be connected: sets one fixed result and adds an error entry and a
     * converted entry for every record, whatever its own code.
     */
    private void setAllNECommError(QAsnSetMplsRsp rsp, List<TEE2EMplsAttr> dataMplsList) {
        rsp.result.result = 1090650122;
        int len = dataMplsList.size();
        for (int i = 0; i < len; i++) {
            TEE2EMplsAttr dataMpls = dataMplsList.get(i);
            rsp.result.errList.add(TEE2EMplsUtil.createQAsnErrInfo(dataMpls));
            QAsnSetMplsInfo asnMpls = TEE2EMplsConverter.convertMplsAttr(dataMpls);
            rsp.lstSetMplsInfo.add(asnMpls);
        }
    }

    /**
     * Produces one record per peer of each MPLS entry, built from the peer together with its
     * entry, so an entry with two peers gives two records. Each starts marked successful with code
     * 0, so later steps only need to record failures.
     */
    private List<TEE2EMplsAttr> convertMpls(QAsnSetMplsReq req) {
        List<TEE2EMplsAttr> dataMplsList = new ArrayList<TEE2EMplsAttr>(req.lstMplsInfo.size());
        int len = req.lstMplsInfo.size();
        for (int i = 0; i < len; i++) {
            QAsnMplsInfo asnInfoMpls = (QAsnMplsInfo) req.lstMplsInfo.get(i);
            int len01 = asnInfoMpls.poPeerInfo.size();
            for (int j = 0; j < len01; j++) {
                QAsnLDPPeerInfo asnMpls = (QAsnLDPPeerInfo) asnInfoMpls.poPeerInfo.get(j);
                TEE2EMplsAttr dataMpls = TEE2EMplsConverter.convertMplsAttr(asnMpls, asnInfoMpls);
                dataMpls.getPoOperResult().isSuccess = true;
                dataMpls.getPoOperResult().retCode = 0;
                dataMplsList.add(dataMpls);
            }
        }
        return dataMplsList;
    }

    /**
     * A plugin is created reflectively and attached to the bean only in integrated status and only
     * when the sub-function names a plugin class; failures are logged and do not stop the send.
     */
    private   static void setBeanPlugin(TENEExplorerBean neMgrBean,
                                         SubFunc subFunc) {
            if (!TESysManagerBean.getInstance().isIntegratedStatus()) { return;
        }
        String beanPluginStr = subFunc.getBeanPlugin();
        if (null == beanPluginStr || beanPluginStr.isEmpty()) {
            return;
        }
        try {
            TENEExplorerBean bean = (TENEExplorerBean) neMgrBean;
            TEBeanPluginIF beanPlugin = praseBeanPlugin(beanPluginStr);
            bean.setBeanPluginIF(beanPlugin);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Bean Plugin init fail: "+ beanPluginStr,  e); }
    }

    /**
     * Instantiates the class named by the trimmed string through its no-argument constructor; on
     * any failure it logs and returns null, and that null is still passed to setBeanPluginIF.
     */
    private static TEBeanPluginIF praseBeanPlugin(String beanPluginStr) {
        TEBeanPluginIF beanPluginIF = null;
        try {
            beanPluginIF = (TEBeanPluginIF) Class.forName(beanPluginStr.trim())
                    .newInstance();
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Bean Plugin init fail: "
                    + beanPluginStr, e);
        }
        return beanPluginIF;
    }

    /**
     * Entry point called by the task: logs the request, runs applyCache, handles the request, runs
     * releaseCache and logs the response, in that order. Any Exception from handleRequestImpl
     * becomes a fixed error code while the response, possibly half filled, is still logged, and
     * releaseCache runs on both paths.
     */
    public int handleRequest(FStruct req, FStruct rsp, Task tm) {
        int retCode = 0;

        logReq(req);

        applyCache();
        try {
            retCode = handleRequestImpl(req, rsp, tm);
        } catch (Exception e) {
            TELogFactory.getE2ELogger().error("Failed to handleRequestImpl", e);
            retCode = 1090646019;
        }
        releaseCache();
        logRsp(rsp);

        return retCode;
    }

    /**
     * Empty hook for subclasses, paired with releaseCache around each request.
     */
    protected void applyCache() {

    }

    protected void releaseCache() {

    }

    private void logRsp(FStruct rsp) {
        if (isLogRsp()) {
        TELogFactory.getE2ELogger().info(TEAsn1Util.getAsn1String(rsp));
        }
    }

    private void logReq(FStruct req) {
        if (isLogReq()) {
        TELogFactory.getE2ELogger().info(TEAsn1Util.getAsn1String(req));
        }
    }

    /**
     * Returns true here; a subclass can override it to stop the request dump.
     */
    protected boolean isLogReq() {
        boolean isLog = true;
        return isLog;
    }

    /**
     * Same default as isLogReq, for the response dump.
     */
    protected boolean isLogRsp() {
        boolean isLog = true;
        return isLog;
    }

    /**
     * This overload passes false, so it never logs; the four-argument form prints the elapsed
     * milliseconds as seconds, e.g. 1000 to 2500 gives 1.5 second.
     */
    public static void debug(String tipStr, long beginTime, long endTime) {

        boolean token = false;
         debug(tipStr, beginTime, endTime, token); }

    public static void debug(String tipStr, long beginTime, long endTime,
            boolean token) {
        if (token) {
            TELogFactory.getNormalLogger().info(
                    tipStr + ((endTime - beginTime) / 1000.0) + " second.");
        }
    }

    /**
     * Maps NE ID to the code from the SBI connect call for each NE actually connected; NEs skipped
     * by the check below get no entry.
     */
    public Map<Integer, Integer> handleLoginNE(List<Integer> neList) {
        Map<Integer, Integer> resultMap = new HashMap<Integer, Integer>();
        Iterator<Integer> iter = neList.iterator();
        int neID = -1;
        TENE ne = null;
        while (iter.hasNext()) {
            neID = iter.next();
            ne = TENEListMgr.getInstance().getNE(neID);
            // only known NEs that are not logged in yet get connected
            if (null == ne || 1 == ne.getLogStatus()) {
                continue;
            }
            int errCode = TEHandleSbiInfo.getInstance().handleSBIConnect(neID);
            resultMap.put(neID, errCode);
        }
        return resultMap;
    }

    /**
     * Wraps handleLoginNE for a single NE; the map is empty when that NE is unknown or already
     * logged in.
     */
    public Map<Integer, Integer> loginSinkNE(TENE sinkNe) {
        List<Integer> neList = new ArrayList<Integer>();
        neList.add(sinkNe.getNEID());
        Map<Integer, Integer> loginResult = handleLoginNE(neList);
        return loginResult;
    }

    /**
     * Copies code, object ID array, name and description into a new ASN error; name and
     * description become bytes in the platform default charset, and null values are left unset.
     */
    public QAsnErrInfo constructErr(ErrInfo teErrInfo) {
        String objName = null;
        String strOperDesc = null;
        QAsnErrInfo qErr = new QAsnErrInfo();
        qErr.errCode = teErrInfo.getErrorCode();
        qErr.objID = new QAsnTinyIntList();
        int[] objID = teErrInfo.getObjID();
        if (null != objID) {
            int len = objID.length;
            for (int i = 0; i < len; i++) {
                qErr.objID.add(objID[i]);
            }
        }

        objName = teErrInfo.getObjName();
        if (null != objName) {
        qErr.objName = objName.getBytes();
        }
        strOperDesc = teErrInfo.getStrOperDesc();
        if (null != strOperDesc) {
        qErr.strOperDesc = strOperDesc.getBytes();
        }
        return qErr;
    }

    /**
     * Casts every element, so any entry that is not a TEErrInfo throws ClassCastException; the
     * result keeps input order.
     */
    public static List<TEErrInfo> getTEErrInfoObjList(List<ErrInfo> errList) {
        List<TEErrInfo> teErrList = new ArrayList<TEErrInfo>(errList.size());
        for (ErrInfo err : errList) {
            teErrList.add((TEErrInfo) err);
        }
        return teErrList;
    }

    public static List<ErrInfo> getErrInfoObjList(List<TEErrInfo> errList) {
        List<ErrInfo> teErrList = new ArrayList<ErrInfo>(errList.size());
        for (TEErrInfo err : errList) {
            teErrList.add(err);
        }
        return teErrList;
    }

    /**
     * A null input gives an empty list rather than null.
     */
    public QAsnErrInfoList constructErrList(List<ErrInfo> errList) {
        QAsnErrInfoList qErrList = new QAsnErrInfoList();
        if (null != errList) {
            for (ErrInfo err : errList) {
                qErrList.add(constructErr(err)); }
        }
        return qErrList;
    }
}
