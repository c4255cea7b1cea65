/*
 * Refreshes the basic attributes of the requested NEs from the devices and writes one operation
 * log entry per requested NE. neIDList is first reduced to the NEs that have stored device info.
 * Each remaining NE gets its own query context, and all of them are polled together. Failures go
 * into rsp.errList, while successful non-gateway NEs have their stored IP refreshed. Changed
 * attributes are then compared with the cached NE and saved and published. The pre-query
 * realProductVersion of each NE is kept in the static RealVersionMap so that updateDBAfterQuery
 * can see whether the device reports a different one. Device memos are read next. Finally each
 * requested NE's log result is set from rsp.result and from whether errList has an entry named
 * after that NE.
 */
package com.huawei.trans.devadp.task.phyinv;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.commonconst.LogConstants;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.network.qasn.asn1invnentorydefinition.AsnGetNECfgReq;
import com.huawei.vmf.adapter.asn.common.AsnErrInfo;
import com.huawei.vmf.adapter.asn.common.AsnErrInfoReturn;
import com.huawei.nglct.security.TESecurityVerifyUtil;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.devadp.util.TEUtility;
import com.huawei.trans.devicemgr.devimpl.GlobalParaImpl;
import com.huawei.trans.devicemgr.devmgr.TEGetNonGatewayNeIPBean;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.trans.devicemgr.util.TEDeviceResourceMgr;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryNEPhyInvInfoTask extends AbstractQTask<AsnGetNECfgReq, AsnErrInfoReturn> {
    private static final Logger LOGGER = LoggerFactory.getLogger(QueryNEPhyInvInfoTask.class);
    private static final int PROGRESS_INIT_VALUE = 5;
    /**
     * Filled from the request in executeTask and trimmed by queryNEBasicAttrFromDev, so the memo
     * query and the save see only NEs with stored device info.
     */
    private List<Integer> neIDList;
    TETaskProgressMgr progressMgr;
    /**
     * Static, so it is shared by every instance of this task; the entry for an NE is overwritten
     * each time that NE is queried.
     */
    private static final Map<Integer, String> RealVersionMap = new HashMap<Integer, String>();

    @Override
    protected void executeTask(AsnGetNECfgReq req, AsnErrInfoReturn rsp, Task task) {
        if (req.neIDList == null || req.neIDList.size() == 0) {
            LOGGER.error("nelist is empty");
            return;
        }
        // Result starts at 0. Nothing in this class sets it to anything else, so operateResult
        // below also checks errList for this NE's query failure.
        initRsp(rsp);

        // The request's NE IDs are converted into a separate list, so removing entries from
        // neIDList later does not shrink req.neIDList, which the audit loop below still walks in
        // full.
        neIDList = TEUtility.convertNEIDList(req.neIDList);
        int missionID = req.iMissionId.intValue();
        progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressMgr.sendProgress("", PROGRESS_INIT_VALUE, 0, 0);
        progressMgr.registerProgressCancel(task, missionID);

        // The basic attribute query must run first: it removes unknown NEs from neIDList before
        // queryNEMemoFromDev uses the list.
        queryNEBasicAttrFromDev(rsp);
        queryNEMemoFromDev(rsp);

        progressMgr.sendProgress("", 100, 0, 0);
        progressMgr.unregisterProgressCancel(task, missionID);

        // One log entry is written per NE in the original request, including NEs that were dropped
        // from neIDList.
        int size = req.neIDList.size();
        int operateResult = 0;
        for (int i = 0; i < size; i++) {
            operateResult = 0;
            // operateResult is reset for each NE and becomes 2 when the overall result is nonzero
            // or when this NE has an error entry.
            if (rsp.result != null && rsp.result.intValue() != 0) {
                operateResult = 2;
            }

            BigInteger neID = (BigInteger) req.neIDList.get(i);
            String opDesc = "Query Ne data from NEs";
            // The device name is taken from the device cache; it is matched against strObjName,
            // which queryNEBasicAttrFromDev fills with the NE's stored device name.
            String devName = TEDeviceCache.getInstance().getDevice(neID.intValue()).getDevName();
            for (AsnErrInfo errInfo : rsp.errList) {
                if (new String(errInfo.strObjName).equals(devName)) {
                    operateResult = 2;
                }
            }
            if (rsp.result != null) {
                WriteLog.writeLog(TESecurityVerifyUtil.getUserIDFromToken(task), 11535605,
                        rsp.result.intValue(), operateResult, GetTerminalIP.getOperatorTerminalIP(task),
                        LogConstants.OT_NM_APPLY, LogConstants.ST_TM_INVENTORYMGR, devName, opDesc);
            } else {
                WriteLog.writeLog(TESecurityVerifyUtil.getUserIDFromToken(task), 11535605, 0,
                        operateResult, GetTerminalIP.getOperatorTerminalIP(task), LogConstants.OT_NM_APPLY,
                        LogConstants.ST_TM_INVENTORYMGR, devName, opDesc);
            }
        }
    }

    /**
     * Sets rsp.result to 0 before any query runs.
     */
    private void initRsp(AsnErrInfoReturn rsp) {
        rsp.result = BigInteger.valueOf(0);
    }

    /**
     * query ne info from device.
     * <p>
     * 调用TE框架提供的接口查询网元信息
     * @param rsp --AsnErrInfoReturn
     */

    private void queryNEBasicAttrFromDev(AsnErrInfoReturn rsp) {
        // A new service per call, so the contexts read back in saveDBAfterQueryNE are those added
        // in this method.
        IMOService pollService = new DefaultMOService();

        HashMap<Integer, DevSysInfo> devDataMap = new HashMap<Integer, DevSysInfo>();
        DevSysInfo mo = null;
        Iterator<Integer> iter = neIDList.iterator();
        while (iter.hasNext()) {
            Integer neID = iter.next();
            // NEs with no stored device info are removed from neIDList through the iterator, so no
            // context is created for them and later steps skip them.
            mo = TEDaoUtility.doQueryNeInfo(neID, true);
            if (null == mo) {
                iter.remove();
                continue;
            }
            // devDescr and realProductVersion are cleared on the object handed to the query. The
            // stored realProductVersion is kept in RealVersionMap beforehand, so
            // updateDBAfterQuery can compare it with the value from the device.
            mo.setDevDescr(null);
            RealVersionMap.put(neID, mo.getRealProductVersion());
            mo.setRealProductVersion(null);

            devDataMap.put(neID, mo);

            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neID);
            queryContext.addQueryAttributes(mo.getFeatureName(), mo, null);
            pollService.addQueryJob(queryContext);
            // neIDList.size() already reflects the removals made so far, so each NE's share is 80
            // divided by the current list size in integer division; with 4 known NEs each adds 20,
            // giving 25, 45, 65, 85.
            int currentProgress = progressMgr.getCurrentProgress()
                    + 80 / neIDList.size();
            progressMgr.sendProgress("", currentProgress, 0, 0);
        }

        // 开始轮讯
        try {
            // A polling failure is only logged; the per-NE error check and the save below still
            // run.
            pollService.poll();
        } catch (VMFException e) {
            // 这里只是打印了neid和错误码，log中输出了详细的错误信息
            LOGGER.error("query ne info from device failed! Exception Occurs! neids are :" + neIDList.toString()
                    + ";errorCode is:" + e.getErrorCode());
        }

        // exception
        AsnErrInfo asnErrorInfo = null;
        // Only NEs that were queried have an entry in devDataMap; the null check covers any other
        // ID.
        for (Integer neID : neIDList) {
            mo = devDataMap.get(neID);
            if (null == mo) {
                continue;
            }
            // A nonzero code turns into an errList entry named after the NE, and the continue
            // below skips the IP refresh for that NE.
            ErrorInfo queryResult = pollService.getErrorInfo(mo);
            if (0 != queryResult.getErrorCode()) {
                asnErrorInfo = new AsnErrInfo();
                asnErrorInfo.strObjName = mo.getDevName().getBytes();
                asnErrorInfo.errCode = BigInteger.valueOf(queryResult.getErrorCode());
                // For this one error code, the description is built from the GET_PATH_FAILED and
                // ErrorCode resource texts plus the numeric code, instead of the error message.
                if (1107499871 == queryResult.getErrorCode()) {
                    LOGGER.error("can't get adapter file path. dev is {}", neID);
                    String errorMessage = TEDeviceResourceMgr.getInstance().getRes("GET_PATH_FAILED");
                    String errorCode = TEDeviceResourceMgr.getInstance().getRes("ErrorCode")
                            + queryResult.getErrorCode();
                    String strOperDesc = errorMessage + errorCode;
                    asnErrorInfo.strOperDesc = strOperDesc.getBytes();
                } else {
                    asnErrorInfo.strOperDesc = queryResult.getErrorMessage() == null ? "".getBytes()
                            : queryResult.getErrorMessage().getBytes();
                }
                rsp.errList.add(asnErrorInfo);
                continue;
            }
            // 如果是非网关网元，则更新ip地址
            if (isFuncNonGateWay(neID)) {
                // The IP is refreshed only when a non-gateway NE was queried successfully and both
                // the IP and the NE object are found; otherwise the stored IP is left as it is.
                String realIp = TEGetNonGatewayNeIPBean.getInstance().getNeIP(neID);
                if (realIp != null) {
                    TETransNE transNe = TEServiceFactory.getTENEListIF().getNE(neID);
                    if (transNe != null) {
                        transNe.startModify();
                        transNe.setDevIP(realIp);
                        transNe.save();
                        LOGGER.debug("queryNEPhyInventory Ne getNonGateWayNeRealIP neID=" + neID
                                + "  realIP=" + realIp);
                    }

                }

            }
        }

        // A save failure is logged with the NE list and error code and does not reach the caller.
        try {
            saveDBAfterQueryNE(pollService, neIDList);
        } catch (VMFException e) {
            // 这里只是打印了neid和错误码，log中输出了详细的错误信息
            LOGGER.error("save ne datas to db failed! Exception Occurs! neids are :" + neIDList.toString()
                    + ";errorCode is:" + e.getErrorCode());
        }
    }

    /**
     * Returns false when there is no communication record or no gateway type, so such NEs keep
     * their IP.
     */
    private boolean isFuncNonGateWay(int neId) {
        TECommuNE mo = TEDaoUtility.doQueryCommuNE(neId);
        if (mo == null || mo.getDevGneType() == null) {
            return false;
        }
        // 网关类型为0表示非网关网元
        boolean isNonGateWay = mo.getDevGneType().intValue() == 0;
        return isNonGateWay;
    }

    /**
     * 查询完网元后更新数据库.
     * <p>
     * 遍历每个网元的查询结果插入数据库
     * @param neIDList --List<Integer>
     * @param pollService --IMOService
     * @throws VMFException --
     */
    void saveDBAfterQueryNE(IMOService pollService, List<Integer> neIDList) throws VMFException {
        // Gathers the DevSysInfo results of every NE in neIDList into one list; an NE whose
        // context returned nothing is skipped.
        List<DevSysInfo> devList = new ArrayList<DevSysInfo>();
        for (Integer devID : neIDList) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devID);
            Collection<DevSysInfo> tempDevList = queryContext.getQueryResult(DevSysInfo.class);
            if (CollectionUtils.isEmpty(tempDevList)) {
                // 假如查询结果为空，则不作处理
                continue;
            }
            devList.addAll(tempDevList);
        }
        // Only DevSysInfo results are passed on, and updateDBAfterQuery records changes for
        // DevSysInfo objects only.
        updateDBAfterQuery(devList, neIDList, DevSysInfo.class);
    }

    <T extends VmfMO> void updateDBAfterQuery(List<T> queryResults, Collection<Integer> neIdList, Class<T> clazz)
            throws VMFException {
        // A single Context and change record serve every NE in the list, so modifications recorded
        // for earlier NEs are still in the record when later ones are saved.
        Context ctx = new Context();
        IMOChangeRecord<DevSysInfo> recorder = ctx.addChangeRecord(DevSysInfo.class);

        DevSysInfo tempDevSysInfo = null;
        // Results that are not DevSysInfo are skipped. For each remaining NE, tmplist collects the
        // names of attributes whose new value is non-null and differs from the cached NE or is
        // missing there.
        for (T devSysInfo : queryResults) {
            tempDevSysInfo = null;
            if (devSysInfo instanceof DevSysInfo) {
                tempDevSysInfo = (DevSysInfo)devSysInfo;
            }
            if (null == tempDevSysInfo) {
                continue;
            }
            List<String> tmplist = new ArrayList<>();
            // The NE is looked up by device ID and is then dereferenced without a null check.
            TETransNE transNe = TEServiceFactory.getTENEListIF().getNE(devSysInfo.getDevID());
            //设备属性修改验证
            if (tempDevSysInfo.getDevName() != null) {
                // Example: a queried devName "NE-B" against a cached name "NE-A", or a missing
                // cached name, adds "devName"; a null queried name never does.
                if (transNe.getName() == null || !tempDevSysInfo.getDevName().equals(transNe.getName())) {
                    tmplist.add("devName");
                }
            }
            if (tempDevSysInfo.getDevDescr() != null) {
                if (transNe.getDevDescr() == null || !tempDevSysInfo.getDevDescr().equals(transNe.getDevDescr())) {
                    tmplist.add("devDescr");
                }
            }
            if (tempDevSysInfo.getDevLocation()!= null) {
                if (transNe.getDevLocation() == null || !tempDevSysInfo.getDevLocation().equals(transNe.getDevLocation())) {
                    tmplist.add("devLocation");
                }
            }
            if (tempDevSysInfo.getDevMac() != null) {
                if (transNe.getDevMac() == null || !tempDevSysInfo.getDevMac().equals(transNe.getDevMac())) {
                    tmplist.add("devMac");
                }
            }
            if (tempDevSysInfo.getDevProductVersion() != null) {
                if (transNe.getVersion() == null || !tempDevSysInfo.getDevProductVersion().equals(transNe.getVersion())) {
                    tmplist.add("devProductVersion");
                }
            }
            // 动态属性不在验证内查询出来后直接修改
            Result resultPatch = TEServiceFactory.getNEQxCommonOperationService().queryNEPatchVersion(transNe);
            // The patch version comes from a separate query, not from the polled result; it
            // replaces the queried value only when that query succeeds and returns a map.
            if (resultPatch.isSucess() && resultPatch.getResultObj() != null) {
                String devPatchVersion = (String) ((Map)resultPatch.getResultObj()).get("devPatchVersion");
                tempDevSysInfo.setDevPatchVersion(devPatchVersion);
            }
            if (tempDevSysInfo.getDevPatchVersion() != null) {
                // A changed patch version is also stored as a dynamic attribute on the cached NE,
                // besides being listed for the database update.
                if (transNe.getDevPatchVersion() == null || !tempDevSysInfo.getDevPatchVersion().equals(transNe.getDynamicAttr("devPatchVersion"))) {
                    transNe.setDynamicAttr("devPatchVersion", tempDevSysInfo.getDevPatchVersion());
                    tmplist.add("devPatchVersion");
                }
            }
            //真实型号获取
            if (tempDevSysInfo.getRealProductVersion() != null
                    && (RealVersionMap.get(tempDevSysInfo.getDevID()) == null
                            || !tempDevSysInfo.getRealProductVersion().equals(
                                    RealVersionMap.get(tempDevSysInfo.getDevID())))) {
                // Listed when the device reports a real product version that differs from the one
                // stored before the query, or when none was stored.
                tmplist.add("realProductVersion");
            }

            // NEs with no changed attribute produce no database write and no notification.
            if (tmplist.isEmpty()) {
                continue;
            }
            // Only the listed attribute names are recorded as modified, and the save runs right
            // after each changed NE is recorded.
            recorder.addModify(tempDevSysInfo, tmplist);
            saveNePropertyChanges(ctx);
        }
    }

    private void saveNePropertyChanges(Context ctx) {
        // 如果NE没有属性变更(理论上不存在该情况,有变化才会走到此处),则没有必要调用Dao保存NE
        if (!ctx.getChangeRecord(DevSysInfo.class).hasChanges()) {
            // Returns without saving or notifying when the DevSysInfo record holds no changes.
            LOGGER.info("[SaveNePropertyChanges]no data changes!");
            return;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        try {
            // A merge failure is only logged, so subscribers below are notified of the changes
            // even when the save failed.
            dao.merge(DevSysInfo.class, false);// Save the NE attr to db
        } catch (VMFException e) {
            LOGGER.error("save ne attr to db failed!", e);
        }
        // Notify the NE attr changes to subscriber
        MOChangePublisher.getInstance().notifyChanges(ctx);

    }

    /**
     * Asks GlobalParaImpl for the device memos of the NEs still in neIDList after the basic
     * attribute query has trimmed it.
     */
    private void queryNEMemoFromDev(AsnErrInfoReturn rsp) {
        GlobalParaImpl gpi = new GlobalParaImpl();
        // 获取网元备注
        rsp = gpi.queryDevMemo(neIDList);
    }
}
