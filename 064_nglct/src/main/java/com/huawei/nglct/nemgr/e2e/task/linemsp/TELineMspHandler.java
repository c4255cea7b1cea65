/*
 * Serves requests that read, delete, configure, switch and query protection-group records on NEs,
 * and turns each request into per-NE work whose results go back in ASN reply objects. The write
 * and query handlers group the requested items by NE ID, prompt a connection for NEs that are not
 * logged in, and look up the NE's TELineMspAdapterInterface. The adapter builds the business
 * parameters and names the command whose SubFunc TEWNEMgrBussinessProcess runs against the NE.
 * Each NE's error code goes into a map that parseResult reduces to one reply code, and row errors
 * become ErrInfo entries that constructErrList converts. The two read handlers instead convert the
 * NE records the adapter returns from getNEAllMspData.
 */
package com.huawei.nglct.nemgr.e2e.task.linemsp;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnBulkReturn;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnOneReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_protect.QAsnActLMSPSwitchReq;
import com.huawei.network.qasn.m_q_nml_protect.QAsnCreateLMSPReq;
import com.huawei.network.qasn.m_q_nml_protect.QAsnDeleteLMSPRsp;
import com.huawei.network.qasn.m_q_nml_protect.QAsnGetAllLMSPReq;
import com.huawei.network.qasn.m_q_nml_protect.QAsnGetAllLMSPRsp;
import com.huawei.network.qasn.m_q_nml_protect.QAsnGetLMSPBaseInfoReq;
import com.huawei.network.qasn.m_q_nml_protect.QAsnGetLMSPBaseInfoRsp;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPBaseInfo;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPBaseInfoList;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPCPMapInfo;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPInfo;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPInfoList;
import com.huawei.network.qasn.m_q_nml_protect.QAsnQueryLMSPStatusReq;
import com.huawei.network.qasn.m_q_nml_protect.QAsnQueryLMSPStatusRsp;
import com.huawei.network.qasn.m_q_nml_protect.QAsnSetLMSPParaReq;
import com.huawei.network.qasn.m_q_nml_protect.QAsnSetLMSPProApsReq;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TELineMspAdapterInterface;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspBoardMapMOPO;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * Every field is static, so instances share the one mutable field, res, which setOPErrorCode
 * reloads on each call.
 */
public class TELineMspHandler {
    private static final Logger e2eLogger = TELogFactory.getNormalLogger();

    /**
     * Assigned in setOPErrorCode just before that call reads its "linMSPID" label, so its value
     * comes from the most recent call on any thread.
     */
    private static TEResourceUtil res = null;

    /**
     * Placeholder for the neID locals until each handler's loop assigns a real NE ID.
     */
    private static final int DEFAULT_NEID = -1;

    /**
     * Passed as the last argument of every performWNEMgrBussinessProcess call in this class.
     */
    private static final int GET_DATA_FROM_NE = 1;

    private static final int GET_DATA_FROM_MEMORY = 0;

    /**
     * Reply code for a mixed outcome: parseResult returns it when some NEs fail and others do not,
     * and the read handlers set it when fewer errors than request items were collected.
     */
    private static final int TE_ERR_OPERERROR_PART_SUCCESS = 1107329313;

    /**
     * Returns null, never throws, when the NE has no adapter or the lookup throws; every caller
     * checks for null and records an error for that NE.
     */
    private TELineMspAdapterInterface getApater(int neID) {
        TELineMspAdapterInterface adpater = null;
        try {
            TENEFuntionAdapterMgr adapterMgr = TENEFuntionAdapterMgr.getInstance();
            String adapterName = TELineMspAdapterInterface.class.getName();
            // The interface's class name is the lookup key, so the cast matches the type that was
            // asked for.
            adpater = (TELineMspAdapterInterface) adapterMgr.findFunctionInterface(neID, adapterName);
        } catch (Exception e) {
            e2eLogger.error("Not Find exception "+neID, e);
        } finally {
            // Runs after the catch as well, so a lookup that throws is logged twice, once with its
            // stack trace.
            if (null == adpater) {
                e2eLogger.error("Not Find exception "+neID);
            }
        }
        return adpater;
    }

    /**
     * Wraps one ErrInfo for the NE (name from getNeName, object ID holding only neID) in a
     * one-entry ASN list, ready for addAll onto a reply's errList.
     */
    public QAsnErrInfoList transferQAsnErr(int neID, int errorCode) {
        QAsnErrInfoList QAsnErrInfo = null;
        List<ErrInfo> errorDetialList = new ArrayList<ErrInfo>();
        ErrInfo errStr = new ErrInfo();
        errStr.setObjName(getNeName(neID));
        errStr.setErrorCode(errorCode);
        errStr.setObjID(new int[] {neID});
        errorDetialList.add(errStr);
        QAsnErrInfo = constructErrList(errorDetialList);
        return QAsnErrInfo;
    }

    /**
     * Collects the PG records of every requested NE into rsp.pglist. Items whose NE is unknown,
     * has no adapter, or whose data read fails add one error each and are skipped. A null or empty
     * request returns 0 without setting rsp.result.
     */
    public int handleGetAllPGInfo(QAsnGetAllLMSPReq req, QAsnGetAllLMSPRsp rsp, TaskMgr tm) {
        if (req == null || req.neIDList.isEmpty()) {
            return 0;
        }
        e2eLogger.info(TEAsn1Util.getAsn1String(req));
        // Starts a new error list so the tally below counts only this request's errors.
        rsp.result.errList = new QAsnErrInfoList();
        try {
            int size = req.neIDList.size();
            for (int i = 0; i < size; i++) {
                // Converts the list element through its string form, so an element whose text is
                // not an integer throws and reaches the catch below.
                int neID = Integer.parseInt(String.valueOf(req.neIDList.get(i)));
                // Checked before the adapter lookup so an NE missing from configuration gets its
                // own error code.
                if (TENEConfigurationDataMgr.getInstance().getNE(neID) == null) {
                    rsp.result.errList.addAll(transferQAsnErr(neID, 1090596385));
                    continue;
                }
                // A null adapter adds one error for this item, so each failed item adds exactly
                // one entry, which the tally after the loop relies on.
                TELineMspAdapterInterface adpater = getApater(neID);
                if (null == adpater) {
                    rsp.result.errList.addAll(transferQAsnErr(neID, 1090601144));
                    continue;
                } else {
                    TEDaoOperationResult dbResult = null;
                    dbResult = adpater.getNEAllMspData(neID);
                    // A null result or a non-zero getResult counts as a failed read; a read with
                    // no rows adds nothing to pglist and no error.
                    if (null != dbResult && 0 == dbResult.getResult()) {
                        for (Object obj : dbResult.getData()) {
                            TELineMspMOPO lineMspMOPO = (TELineMspMOPO) obj;
                            rsp.pglist.add(adpater.transfer2QAsnPGInfo(neID, lineMspMOPO));
                        }
                    } else {
						rsp.result.errList.addAll(transferQAsnErr(neID, 1090646274));
                    }
                }
            }
        } catch (Exception e) {
            // Any exception stops the loop, leaving pglist with whatever was added before it; only
            // this path returns non-zero.
            TELogFactory.getNormalLogger().error("query LMSP exception", e);
            rsp.result.result = 1090732539;
            return 1090600985;
        }

        // Each failed item adds one error, so the error count is compared with the request size.
        // For example, with 3 NE IDs and 1 failing, 1 < 3 gives the partial-success code; with all
        // 3 failing the last branch is taken.
        if (rsp.result.errList.isEmpty()) {
            rsp.result.result = 0;
        } else if (rsp.result.errList.size() < req.neIDList.size()) {
            rsp.result.result = TE_ERR_OPERERROR_PART_SUCCESS;
        } else {
            rsp.result.result = 1090600985;
        }
        e2eLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

    /**
     * Applies req.proApsState to the requested PGs, one adapter command per NE. A null or empty PG
     * list replies 0 at once. Otherwise setrsp.result comes from parseResult over the per-NE
     * codes, and errList is set only if some error was collected.
     */
    public int handleSetPSNProAps(QAsnSetLMSPProApsReq req, QAsnErrInfoReturn setrsp, TaskMgr tm) {
        e2eLogger.info(TEAsn1Util.getAsn1String(req));
        // Checked before any parsing, since parseQAsnLMSPInfoList walks this list.
        if (null == req.pgInfoList || req.pgInfoList.isEmpty()) {
            e2eLogger.error("SetLineMsp: no SetPSNProAps!");
            setrsp.result = 0;
            e2eLogger.info(TEAsn1Util.getAsn1String(setrsp));
            return 0;
        }

        // One Datainterface serves every NE; each iteration replaces its business parameters
        // before the call.
        Datainterface din = new Datainterface();
        BussinessParams setbus = null;
        int neID = DEFAULT_NEID;
        Map<Integer, QAsnLMSPInfoList> neIDpgInfoList = parseQAsnLMSPInfoList(req.pgInfoList);
        // Runs for all NEs before the loop, so any connection attempt is made before the first
        // command is sent.
        handleLoginNE(neIDpgInfoList.keySet());

        // per-NE results and collected errors
        Map<Integer, Integer> errorResultList = new HashMap<Integer, Integer>();
        TEErrInfoReturn errInfoReturn = new TEErrInfoReturn();

        // handle each NE
        Iterator<Map.Entry<Integer, QAsnLMSPInfoList>> neID_pgInfo = neIDpgInfoList.entrySet().iterator();
        while (neID_pgInfo.hasNext()) {
            Map.Entry<Integer, QAsnLMSPInfoList> neIDPgInfoEntry = neID_pgInfo.next();
            neID = neIDPgInfoEntry.getKey();
            List<QAsnLMSPInfo> pgInfoList = neIDPgInfoEntry.getValue();

            // Code 2 is what parseResult counts as a failed NE, so an NE with no adapter counts as
            // failed, with its own error entry.
            TELineMspAdapterInterface mspadpater = getApater(neID);
            if (null == mspadpater) {
                errorResultList.put(neID, 2);
                errInfoReturn.getErrList().add(getErrorInfo(neID, 1090596385));
                continue;
            }
            // The adapter turns this NE's PG list and the requested state into the parameters the
            // command sends.
            setbus = mspadpater.setPSNProAps(pgInfoList, req.proApsState);
            din.setBussinessParams(setbus);

            Datainterface allData = null;
            // The adapter supplies the command ID, which getSubFuncObj resolves for this NE.
            int sfid = mspadpater.getSetPGProApsQXCMD();
            try {
                // Only these three checked exceptions are caught. In each of them allData stays
                // null, so the finally block records code 2 and setOPErrorCode adds its generic
                // error for the NE. Any other exception still passes through the finally block and
                // then leaves the method.
                allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID, getSubFuncObj(neID, sfid), din,
                        null, null, null, GET_DATA_FROM_NE);
            } catch (InstantiationException ex) {
                e2eLogger.error("The set LMSP ProtocolType from weblct exception "+neID, ex);
            } catch (IllegalAccessException ex) {
                e2eLogger.error("The set LMSP ProtocolType from weblct exception "+neID, ex);
            } catch (ClassNotFoundException ex) {
                e2eLogger.error("The set LMSP ProtocolType from weblct exception "+neID, ex);
            } finally {
                //add error info
                errInfoReturn.getErrList().addAll(setOPErrorCode(neID, allData));

                //add setLMSP result
                int err = 2;
                // The NE's overall code is parsed from the returned data's error message;
                // setOPErrorCode and parseResult both read codes 1 and 2 as failure codes.
                if (null != allData)
                    err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
                errorResultList.put(neID,err);
            }
        }

        // Reduces the per-NE codes to one reply code.
        setrsp.result = parseResult(errorResultList);

        //add error
        if (!errInfoReturn.getErrList().isEmpty()) {
            // errList is assigned only when there are errors, so a successful reply keeps whatever
            // errList setrsp already had.
            setrsp.errList = constructErrList(errInfoReturn.getErrList());
        }

        e2eLogger.info(TEAsn1Util.getAsn1String(setrsp));
        return 0;
    }

    /**
     * Reduces per-NE codes to one reply code. Any entry equal to 1 returns the partial-success
     * code at once. Otherwise it counts entries equal to 2: all of them gives 1090646033, none
     * gives 0, some gives the partial-success code. Any other value, 0 or not, counts as not
     * failed.
     */
    public int parseResult(Map<Integer, Integer> errorResultList) {
        int result;
        int count = errorResultList.keySet().size();
        int i = 0;
        Iterator<Map.Entry<Integer, Integer>> errorResult = errorResultList.entrySet().iterator();
        while (errorResult.hasNext()) {
            Map.Entry<Integer, Integer> entry = errorResult.next();
            // Code 1 decides the whole reply even if every other NE returned 2.
            if (1 == entry.getValue()) {
                result = TE_ERR_OPERERROR_PART_SUCCESS;
                return result;
            }
            // Example: {5→0, 7→2} gives i=1 and count=2, so neither branch below matches and the
            // partial-success code is returned.
            if (2 == entry.getValue())
                i++;
        }
        // Tested before i == 0, so an empty map (count 0, i 0) gives 1090646033, not 0.
        if (i == count) {
            result = 1090646033;
        } else if (i == 0) {
            result = 0;
        } else
            result = TE_ERR_OPERERROR_PART_SUCCESS;

        return result;
    }

    /**
     * Groups items by pgInfo.neID. For example, items a(NE 5), b(NE 7), c(NE 5) become {5→[a, c],
     * 7→[b]}. Order is kept within each NE's list, but HashMap iteration order of the NEs is not
     * the request order.
     */
    public Map<Integer, QAsnLMSPInfoList> parseQAsnLMSPInfoList(QAsnLMSPInfoList para) {
        Map<Integer, QAsnLMSPInfoList> result = new HashMap<Integer, QAsnLMSPInfoList>();
        for (Object obj : para) {
            QAsnLMSPInfo tmp = (QAsnLMSPInfo) obj;
            // A null pgInfo on any item throws here; callers only check the list itself for null
            // or empty.
            if (!result.containsKey(tmp.pgInfo.neID)) {
                QAsnLMSPInfoList input = new QAsnLMSPInfoList();
                input.add(tmp);
                result.put(tmp.pgInfo.neID, input);
            } else {
                result.get(tmp.pgInfo.neID).add(tmp);
            }

        }
        return result;
    }

    /**
     * Same grouping as parseQAsnLMSPInfoList, keyed by the base record's own neID.
     */
    public Map<Integer, QAsnLMSPBaseInfoList> parseQAsnPGBaseInfoList(QAsnLMSPBaseInfoList para) {
        Map<Integer, QAsnLMSPBaseInfoList> result = new HashMap<Integer, QAsnLMSPBaseInfoList>();
        for (Object obj : para) {
            QAsnLMSPBaseInfo tmp = (QAsnLMSPBaseInfo) obj;
            if (!result.containsKey(tmp.neID)) {
                QAsnLMSPBaseInfoList input = new QAsnLMSPBaseInfoList();
                input.add(tmp);
                result.put(tmp.neID, input);
            } else {
                result.get(tmp.neID).add(tmp);
            }

        }
        return result;
    }

    /**
     * Deletes the requested PGs, one adapter command per NE. The failing rows of each NE go to
     * rsp.failedList, keyed by the PG serial numbers from the request, and the overall code and
     * errors go to rsp.result. A null or empty request returns 0 without touching rsp.
     */
    public int handleDeletePG(QAsnCreateLMSPReq req, QAsnDeleteLMSPRsp rsp, TaskMgr tm) {
        e2eLogger.info(TEAsn1Util.getAsn1String(req));
        // The request is logged before this null check runs.
        if (req == null || req.pglist.isEmpty()) {
            return 0;
        }
        Datainterface din = new Datainterface();
        BussinessParams bus = null;

        // get input list
        QAsnLMSPInfoList lineInfoList = req.pglist;
        // The grouped lists are read again in the finally block to map failed group IDs back to
        // serial numbers.
        Map<Integer, QAsnLMSPInfoList> parseInfo = parseQAsnLMSPInfoList(lineInfoList);
        handleLoginNE(parseInfo.keySet());

        // per-NE results and collected errors
        Map<Integer, Integer> errorResultList = new HashMap<Integer, Integer>();
        TEErrInfoReturn errInfoReturn = new TEErrInfoReturn();
        Iterator<Map.Entry<Integer, QAsnLMSPInfoList>> iterator = parseInfo.entrySet().iterator();
        Map.Entry<Integer, QAsnLMSPInfoList> entry = null;
        while (iterator.hasNext()) {
            entry = iterator.next();

            // get neid
            int neID = entry.getKey();
            // get adapter, null when none is found for the NE
            TELineMspAdapterInterface adapter = getApater(neID);
            // NEs without an adapter get an error entry but nothing in failedList, since no
            // command ran.
            if (null == adapter) {
                errorResultList.put(neID, 2);
                errInfoReturn.getErrList().add(getErrorInfo(neID, 1090596385));
                continue;
            }

            // The adapter builds the delete parameters from this NE's PG list.
            bus = adapter.getDeletePGDataInterface(entry.getValue());
            din.setBussinessParams(bus);
            // performWNEMgrBussinessProcess
            int sfid = adapter.getDeletePGQXCMD();
            Datainterface allData = null;
            try {
                allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID, getSubFuncObj(neID, sfid), din,
                        null, null, null, GET_DATA_FROM_NE);
            } catch (InstantiationException e) {
                e2eLogger.error("The LMSP DeletePG from weblct exception "+neID, e);
            } catch (IllegalAccessException e) {
                e2eLogger.error("The LMSP DeletePG from weblct exception "+neID, e);
            } catch (ClassNotFoundException e) {
                e2eLogger.error("The LMSP DeletePG from weblct exception "+neID, e);
            } finally {
                // add error info
                errInfoReturn.getErrList().addAll(setOPErrorCode(neID, allData));
                // Runs even when allData is null; setBulkPErrorCode then returns an empty list, so
                // failedList gets entries only from rows the NE reported.
                rsp.failedList.addAll(setBulkPErrorCode(neID, allData, parseInfo.get(neID)));

                // Code 2 is the default so a command that never returned counts as failed in
                // parseResult.
                int err = 2;
                if (null != allData)
                    err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
                errorResultList.put(neID,err);
            }
        }

        // add delete result
        rsp.result.result = parseResult(errorResultList);

        // add error
        if (!errInfoReturn.getErrList().isEmpty()) {
            // Only the ErrInfo path goes through constructErrList; failedList entries were built
            // directly as QAsnOneReturn.
            rsp.result.errList = constructErrList(errInfoReturn.getErrList());
        }

        e2eLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

    /**
     * Returns the serialNo of the first item whose pgNO equals groupID, or -1 when the list is
     * null or empty or nothing matches. For example, groupID 3 over items with pgNO 1 and 3
     * returns the second item's serialNo.
     */
    public static int parseSeriesNo(int groupID, QAsnLMSPInfoList pgInfoLst) {
        if (null == pgInfoLst || pgInfoLst.isEmpty()) {
            return -1;
        }

        for (Object obj : pgInfoLst) {
            QAsnLMSPInfo pgBaseInfo = (QAsnLMSPInfo) obj;
            if (groupID == pgBaseInfo.pgInfo.pgNO) {
                return pgBaseInfo.pgInfo.serialNo.intValue();
            }
        }
        return -1;
    }

    /**
     * For each NE ID that TENEListMgr knows and whose log status is not 1, asks TEHandleSbiInfo to
     * connect. Unknown IDs are skipped here; the handlers report them later, when the adapter
     * lookup fails.
     */
    private void handleLoginNE(Set<Integer> set) {
        Iterator<Integer> iter = set.iterator();
        int neID = DEFAULT_NEID;
        TENE ne = null;

        // inter login ne
        while (iter.hasNext()) {
            neID = iter.next();
            ne = TENEListMgr.getInstance().getNE(neID);
            // The null check avoids calling getLogStatus on an ID with no NE entry.
            if (null != ne && 1 != ne.getLogStatus()) {
                TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neID);
            }
        }
    }

    /**
     * Sends req.switchType for the requested PGs, one adapter command per NE, and reports through
     * actrsp like the other write handlers. A null or empty PG list replies 0 at once.
     */
    public int handleSetActPSNSwitch(QAsnActLMSPSwitchReq req, QAsnErrInfoReturn actrsp, TaskMgr tm) {
        e2eLogger.info(TEAsn1Util.getAsn1String(req));
        if (null == req.pgInfoList || req.pgInfoList.isEmpty()) {
            e2eLogger.error("SetLineMsp: no SetActPSNSwitch!");
            actrsp.result = 0;
            e2eLogger.info(TEAsn1Util.getAsn1String(actrsp));
            return 0;
        }
        Datainterface din = new Datainterface();
        BussinessParams actbus = null;
        int neID = DEFAULT_NEID;
        // All PGs of an NE share one command, so protectUnit is worked out once per NE.
        Map<Integer, QAsnLMSPInfoList> neIDPgActList = parseQAsnLMSPInfoList(req.pgInfoList);
        handleLoginNE(neIDPgActList.keySet());

        // per-NE results and collected errors
        Map<Integer, Integer> errorResultList = new HashMap<Integer, Integer>();
        TEErrInfoReturn errInfoReturn = new TEErrInfoReturn();

        // handle each NE
        Iterator<Map.Entry<Integer, QAsnLMSPInfoList>> neID_pgInfo = neIDPgActList.entrySet().iterator();
        while (neID_pgInfo.hasNext()) {
            Map.Entry<Integer, QAsnLMSPInfoList> neIDPgActEntry = neID_pgInfo.next();
            neID = neIDPgActEntry.getKey();
            List<QAsnLMSPInfo> pgInfoList = neIDPgActEntry.getValue();

            // get adapter, null when none is found
            // for the NE
            TELineMspAdapterInterface actAdpater = getApater(neID);
            if (null == actAdpater) {
                errorResultList.put(neID, 2);
                errInfoReturn.getErrList().add(getErrorInfo(neID, 1090596385));
                continue;
            }
            // Only the NE's first PG is used to find the protection unit, and that value goes with
            // every PG in the command.
            QAsnLMSPInfo pgInfo = pgInfoList.get(0);
            int protectUnit = handlerSwitchInfo(actAdpater, neID, pgInfo.pgInfo);

            // protectUnit is 0 when handlerSwitchInfo finds no board match or the lookup fails.
            actbus = actAdpater.SetActPSNSwitch(pgInfoList, req.switchType, protectUnit);
            din.setBussinessParams(actbus);

            // performWNEMgrBussinessProcess
            Datainterface allData = null;
            int sfid = actAdpater.getSetActPSNSwitchWQXCMD();
            try {
                allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID, getSubFuncObj(neID, sfid), din,
                        null, null, null, GET_DATA_FROM_NE);
            } catch (InstantiationException e1) {
                e2eLogger.error("The LMSP SetSwitch from weblct exception "+neID, e1);
            } catch (IllegalAccessException e1) {
                e2eLogger.error("The LMSP SetSwitch from weblct exception "+neID, e1);
            } catch (ClassNotFoundException e1) {
                e2eLogger.error("The LMSP SetSwitch from weblct exception "+neID, e1);
            } finally {
                // add error info
                errInfoReturn.getErrList().addAll(setOPErrorCode(neID, allData));

                // add operation result
                int acterr = 2;
                if (null != allData)
                    acterr = Integer.parseInt(allData.getErrorMessage().getErrorcode());
                errorResultList.put(neID,acterr);
            }

        }

        // add setPGActSwitch result
        actrsp.result = parseResult(errorResultList);

        // add error
        if (!errInfoReturn.getErrList().isEmpty()) {
            actrsp.errList = constructErrList(errInfoReturn.getErrList());
        }

        e2eLogger.info(TEAsn1Util.getAsn1String(actrsp));
        return 0;
    }

    /**
     * Finds the board map type of the slot and port given in the PG's w1 list. It reads the stored
     * records whose LineMspID equals pgNO for this NE and searches their work and protect board
     * maps. Returns 0 for a null pgInfo, when nothing matches, or when the read throws.
     */
    private int handlerSwitchInfo(TELineMspAdapterInterface adpater, int neID, QAsnLMSPBaseInfo pgInfo) {
        int protectUnit = 0;

        final String LINE_MSP_ID_STR = "LineMspID";
        if (null != pgInfo) {
            int absolutePortID = -1;
            int slotid = -1;
            // Each pass overwrites slotid and absolutePortID, so only the last w1 entry is used;
            // with an empty w1 both stay -1.
            for(int i=0;i<pgInfo.w1.size();i++){
                slotid = ((QAsnLMSPCPMapInfo)pgInfo.w1.get(i)).slotID;
                absolutePortID = ((QAsnLMSPCPMapInfo)pgInfo.w1.get(i)).portID;
            }
            TEDaoOperationResult dbResult = null;
            List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
            // The record is looked up by PG number sent as a string under the LineMspID column
            // name.
            TEDaoNameValuePair aPair = new TEDaoNameValuePair(LINE_MSP_ID_STR, String.valueOf(pgInfo.pgNO));
            criteria.add(aPair);
            try {
                dbResult = TECommonDaoService.findByID(new int[] {neID}, TELineMspMOPO.class, criteria);
                // A null dbResult throws here and is caught below, leaving protectUnit at 0.
                for (Object obj : dbResult.getData()) {
                    TELineMspMOPO lineMspMOPO = (TELineMspMOPO) obj;
                    // Each row overwrites protectUnit, so when several rows come back the last
                    // one's result is returned.
                    protectUnit = findBoardMapType(slotid,absolutePortID,
                            lineMspMOPO.getWorkBoardMapList(),lineMspMOPO.getProtectBoardMapList());
                }
            } catch (Exception e) {
                // Any failure in the read is logged with the PG number and does not stop the
                // switch command.
                TELogFactory.getNormalLogger().error("The query LMSP ID from db result exception "+pgInfo.pgNO, e);
            }
        }
        return protectUnit;
    }

    /**
     * Returns the board map type of the first entry whose west slot and west port match, looking
     * at work maps before protect maps, or 0 when neither set matches.
     */
    private int findBoardMapType(int slotid, int absolutePortID, Set<TELineMspBoardMapMOPO> workBoardMapList,
            Set<TELineMspBoardMapMOPO> protectBoardMapList) {
        int boardMapType = 0;
        TELineMspBoardMapMOPO workBoard = null;
        Iterator<TELineMspBoardMapMOPO> workBoardMap = workBoardMapList.iterator();
        while (workBoardMap.hasNext()) {
            workBoard = workBoardMap.next();
            if (slotid == workBoard.getWestSlotID() && absolutePortID == workBoard.getWestPortID()) {
                return workBoard.getBoardMapType();
            }
        }
        // Reached only when no work map matched, so a slot and port found in both sets return the
        // work map's type.
        Iterator<TELineMspBoardMapMOPO> protectBoardMap = protectBoardMapList.iterator();
        while (protectBoardMap.hasNext()) {
            workBoard = protectBoardMap.next();
            if (slotid == workBoard.getWestSlotID() && absolutePortID == workBoard.getWestPortID()) {
                return workBoard.getBoardMapType();
            }
        }
        return boardMapType;
    }

    /**
     * Queries the status of the requested PGs, one adapter command per NE, and adds the adapter's
     * parsed states to rsp.statelist. A null request, or a list that groups into no NEs, returns 0
     * without setting rsp.result.
     */
    public int handleQueryPGStatus(QAsnQueryLMSPStatusReq req, QAsnQueryLMSPStatusRsp rsp, TaskMgr tm) {
        if (req == null) {
            return 0;
        }
        e2eLogger.info(TEAsn1Util.getAsn1String(req));
        Datainterface din = new Datainterface();
        BussinessParams bus = null;

        // get input list
        QAsnLMSPBaseInfoList lineInfoList = req.pgInfoList;
        // A null pgInfoList throws here, since only req itself is checked for null.
        Map<Integer, QAsnLMSPBaseInfoList> parseInfo = parseQAsnPGBaseInfoList(lineInfoList);
        // Returning before handleLoginNE keeps an empty request from reaching parseResult, which
        // would give 1090646033 for an empty map.
        if (parseInfo.keySet().size() == 0) {
            return 0;
        }
        // Connections are prompted only for NEs that appear in the query.
        handleLoginNE(parseInfo.keySet());

        // per-NE results and collected errors
        Map<Integer, Integer> errorResultList = new HashMap<Integer, Integer>();
        TEErrInfoReturn errInfoReturn = new TEErrInfoReturn();
        Iterator<Map.Entry<Integer, QAsnLMSPBaseInfoList>> iterator = parseInfo.entrySet().iterator();
        Map.Entry<Integer, QAsnLMSPBaseInfoList> entry = null;
        while (iterator.hasNext()) {
            entry = iterator.next();

            // get neid
            int neID = entry.getKey();
            // get adapter, null when none is found for the NE
            TELineMspAdapterInterface adapter = getApater(neID);
            if (null == adapter) {
                errorResultList.put(neID, 2);
                errInfoReturn.getErrList().add(getErrorInfo(neID, 1090596385));
                continue;
            }
            // The same list goes to the adapter twice: to build the query and to parse its output.
            QAsnLMSPBaseInfoList baseInfoLst = entry.getValue();
            bus = adapter.getQueryPGStatusDataInterface(baseInfoLst);

            // performWNEMgrBussinessProcess
            int sfid = adapter.getQueryPGStatusQXCMD();
            din.setBussinessParams(bus);
            Datainterface allData = null;
            try {
                allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID, getSubFuncObj(neID, sfid), din,
                        null, null, null, GET_DATA_FROM_NE);
            } catch (InstantiationException e) {
                e2eLogger.error("The LMSP QueryPGStatus from weblct exception "+neID, e);
            } catch (IllegalAccessException e) {
                e2eLogger.error("The LMSP QueryPGStatus from weblct exception "+neID, e);
            } catch (ClassNotFoundException e) {
                e2eLogger.error("The LMSP QueryPGStatus from weblct exception "+neID, e);
            } finally {
                // add error info
                errInfoReturn.getErrList().addAll(setOPErrorCode(neID, allData));
                // Called even when allData is null, with the NE's own base list, so the adapter
                // decides what an NE with no response adds to statelist.
                rsp.statelist.addAll(adapter.parseOutputData4PGStatus(allData,baseInfoLst,neID));
                // As in the other handlers, 2 stands for a command that produced no data.
                int err = 2;
                if (null != allData)
                    err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
                errorResultList.put(neID,err);
            }
        }
        // add query result
        rsp.result.result = parseResult(errorResultList);
        // add error
        if (!errInfoReturn.getErrList().isEmpty()) {
            rsp.result.errList = constructErrList(errInfoReturn.getErrList());
        }
        e2eLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

    /**
     * Applies req.attrTemplate to the requested PGs, one adapter command per NE, and replies like
     * the other write handlers. It replies 0 at once when the PG list or the template is missing.
     */
    public int handleSetPGPara(QAsnSetLMSPParaReq req, QAsnErrInfoReturn pararsp, TaskMgr tm) {
        e2eLogger.info(TEAsn1Util.getAsn1String(req));
        // The template is required because every adapter call in the loop takes it.
        if ((null == req.pgInfoList) || req.pgInfoList.isEmpty() || (null == req.attrTemplate)) {
            e2eLogger.error("SetLineMsp: no Data!");
            pararsp.result = 0;
            e2eLogger.info(TEAsn1Util.getAsn1String(pararsp));
            return 0;
        }
        Datainterface din = new Datainterface();
        BussinessParams parabus = null;
        int neID = DEFAULT_NEID;
        Map<Integer, QAsnLMSPInfoList> neIDPgParaList = parseQAsnLMSPInfoList(req.pgInfoList);
        handleLoginNE(neIDPgParaList.keySet());

        // per-NE results and collected errors
        Map<Integer, Integer> errorResultList = new HashMap<Integer, Integer>();
        TEErrInfoReturn errInfoReturn = new TEErrInfoReturn();

        // handle each NE
        Iterator<Map.Entry<Integer, QAsnLMSPInfoList>> neID_pgInfo = neIDPgParaList.entrySet().iterator();
        while (neID_pgInfo.hasNext()) {
            Map.Entry<Integer, QAsnLMSPInfoList> neIDPgParaEntry = neID_pgInfo.next();
            neID = neIDPgParaEntry.getKey();
            List<QAsnLMSPInfo> pgInfoList = neIDPgParaEntry.getValue();

            // get adapter, null when none is found for the NE
            TELineMspAdapterInterface paraAdpater = getApater(neID);
            if (null == paraAdpater) {
                errorResultList.put(neID, 2);
                errInfoReturn.getErrList().add(getErrorInfo(neID, 1090596385));
                continue;
            }

            // The adapter merges the template into parameters for this NE's PGs.
            parabus = paraAdpater.SetPGPara(pgInfoList, req.attrTemplate);
            // set bus into din
            din.setBussinessParams(parabus);

            // performWNEMgrBussinessProcess
            int sfid = paraAdpater.getSetPGParaQXCMD();
            Datainterface allData = null;
            try {
                allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID, getSubFuncObj(neID, sfid), din,
                        null, null, null, GET_DATA_FROM_NE);
            } catch (InstantiationException ex) {
                e2eLogger.error("The LMSP SetPGPara from weblct exception "+neID, ex);
            } catch (IllegalAccessException ex) {
                e2eLogger.error("The LMSP SetPGPara from weblct exception "+neID, ex);
            } catch (ClassNotFoundException ex) {
                e2eLogger.error("The LMSP SetPGPara from weblct exception "+neID, ex);
            } finally {
                // add error info
                errInfoReturn.getErrList().addAll(setOPErrorCode(neID, allData));
                // add operation result
                int paraerr = 2;
                if (null != allData)
                    paraerr = Integer.parseInt(allData.getErrorMessage().getErrorcode());
                errorResultList.put(neID,paraerr);
            }
        }
        // add setPGPara result
        pararsp.result = parseResult(errorResultList);
        // add error
        if (!errInfoReturn.getErrList().isEmpty()) {
            pararsp.errList = constructErrList(errInfoReturn.getErrList());
        }

        e2eLogger.info(TEAsn1Util.getAsn1String(pararsp));
        return 0;
    }

    /**
     * Builds the ErrInfo list for one NE's command result. A null allData gives one generic error
     * for the NE. Codes 1 and 2 give one entry per row error that has a groupID parameter and a
     * non-zero code; any other code gives an empty list.
     */
    public static List<ErrInfo> setOPErrorCode(int neID, Datainterface allData) {
        List<ErrInfo> errorDetialList = new ArrayList<ErrInfo>();

        StringBuffer filePath = new StringBuffer(50);
        // Builds the relative path
        // necommon/<RESOURCE_PROFILE_PATH>linemsp/linemspres_<language>.ini, with the language
        // taken from TESysManagerBean.
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("linemsp")
                .append(File.separator).append("linemspres_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        // The resource is loaded for this NE on every call, before allData is checked, and stored
        // in the static field.
        res = TEGetFilePath.getResource(neID, filePath);
        // Null means the command raised one of the caught exceptions, so there are no rows to
        // read.
        if (null != allData) {
            int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            // Codes 1 and 2 are the failure codes that parseResult also checks.
            if (1 == err || 2 == err) {
                int resErr = 0;
                String neName = getNeName(neID);
                ErrInfo errStr = null;
                RowParams[] rowParamList = allData.getBussinessParams().getRowParams();
                int len = rowParamList.length;
                for (int i = 0; i < len; i++) {
                    RowParams rowParamTmp = rowParamList[i];
                    int l = rowParamTmp.getRowErrorsCount();
                    for (int j = 0; j < l; j++) {
                        RowErrors rowError = rowParamTmp.getRowErrors(j);
                        // get groupID
                        Param param_groupID = rowError.getParam("groupID");
                        // Row errors without a groupID are skipped; the group ID names the PG in
                        // the message and the object ID.
                        if (null != param_groupID) {
                            resErr = Integer.parseInt(rowError.getErrorMessage().getErrorcode());
                            if (0 != resErr) {
                                errStr = new ErrInfo();
                                // Produces a name of the form "<NE name>,<linMSPID text>:<group
                                // ID>", for example "NE5,…:3" when NE 5 is not configured and the
                                // failing group is 3.
                                errStr.setObjName(neName + "," + res.getString("linMSPID") + ":"
                                        + param_groupID.getValue());
                                errStr.setErrorCode(resErr);
                                // The object ID is [neID, groupID], so a groupID value that is not
                                // an integer throws here.
                                errStr.setObjID(new int[] {neID, Integer.parseInt(param_groupID.getValue())});
                                errorDetialList.add(errStr);
                            }
                        }
                    }
                }
            }
        } else {
            // Records that no data came back for the NE, without any per-group detail.
            errorDetialList.add(getErrorInfo(neID, 1090646019));
        }
        return errorDetialList;
    }

    /**
     * Builds the per-PG failure list for a delete reply: one QAsnOneReturn per row error with a
     * groupID and a non-zero code, when the command's code is 1 or 2. A null allData or any other
     * code gives an empty list.
     */
    public static QAsnBulkReturn setBulkPErrorCode(int neID, Datainterface allData, QAsnLMSPInfoList pgInfoList) {
        QAsnBulkReturn errorDetialList = new QAsnBulkReturn();
        if (null != allData) {
            int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            // Same failure-code test as setOPErrorCode, so both lists come from the same rows.
            if (1 == err || 2 == err) {
                int resErr = 0;
                int cmdCode = 0;
                QAsnOneReturn errStr = null;
                RowParams[] rowParamList = allData.getBussinessParams().getRowParams();
                int len = rowParamList.length;
                for (int i = 0; i < len; i++) {
                    RowParams rowParam = rowParamList[i];
                    int l = rowParam.getRowErrorsCount();

                    for (int j = 0; j < l; j++) {
                        RowErrors rowError = rowParam.getRowErrors(j);
                        // Rows without a groupID cannot be mapped to a serial number and are left
                        // out.
                        Param param_groupID = rowError.getParam("groupID");// flags an error row
                        if (null != param_groupID) {
                            resErr = Integer.parseInt(rowError.getErrorMessage().getErrorcode());
                            if (0 != resErr) {
                                String errObj;
                                // When present, cmdCode names another parameter on the row whose
                                // value becomes the reason text; for example cmdCode "12" reads
                                // parameter "12".
                                Param param = rowError.getParam("cmdCode");// failed command
                                // Without cmdCode, the row's own error info text is the reason.
                                if (null != param) {
                                    cmdCode = Integer.parseInt(param.getValue());
                                    // Throws if the row has no parameter named by the code.
                                    errObj = rowError.getParam(String.valueOf(cmdCode)).getValue();
                                } else {
                                    errObj = rowError.getErrorMessage().getErrorinfo();
                                }
                                errStr = new QAsnOneReturn();
                                // The reply identifies the PG by the serial number from the
                                // request, or -1 when no requested PG has this group number.
                                errStr.id = parseSeriesNo(Integer.parseInt(param_groupID.getValue()), pgInfoList);
                                errStr.ret.retCode = resErr;
                                // getBytes uses the platform default charset.
                                errStr.ret.reason = errObj.getBytes();
                                errStr.ret.isSuccess = false;

                                errorDetialList.add(errStr);

                            }
                        }
                    }
                }
            }
        }
        return errorDetialList;
    }

    /**
     * One error for the whole NE: the NE name or its "NE<id>" fallback, the given code, and an
     * object ID of just the NE.
     */
    public static ErrInfo getErrorInfo(int neID, int errorCode) {
        ErrInfo errStr = new ErrInfo();
        errStr.setObjName(getNeName(neID));
        errStr.setErrorCode(errorCode);
        errStr.setObjID(new int[] {neID});
        return errStr;
    }

    /**
     * Converts each ErrInfo to the ASN form, copying the error code, every object ID value, and
     * the name and operation description as default-charset bytes. Null IDs or strings are left
     * unset; a null list gives an empty result.
     */
    private QAsnErrInfoList constructErrList(List<ErrInfo> errList) {
        QAsnErrInfoList qErrList = new QAsnErrInfoList();
        com.huawei.network.qasn.m_q_common.QAsnErrInfo qErr = null;
        String objName = null;
        String strOperDesc = null;
        int[] objID = null;
        // Each QAsnErrInfo gets a new objID list, so an ErrInfo with null IDs still yields an
        // empty list there, not a null one.
        if (null != errList) {
            int len = 0;
            for (ErrInfo err : errList) {
                qErr = new com.huawei.network.qasn.m_q_common.QAsnErrInfo();
                qErr.errCode = err.getErrorCode();
                qErr.objID = new QAsnTinyIntList();
                objID = err.getObjID();
                if (null != objID) {
                    len = objID.length;
                    for (int i = 0; i < len; i++) {
                        qErr.objID.add(objID[i]);
                    }
                }
                objName = err.getObjName();
                // Null text leaves the ASN field unset.
                if (null != objName)
                    qErr.objName = objName.getBytes();
                strOperDesc = err.getStrOperDesc();
                if (null != strOperDesc)
                    qErr.strOperDesc = strOperDesc.getBytes();
                qErrList.add(qErr);
            }
        }
        return qErrList;
    }

    /**
     * Resolves the SubFunc for the command ID, then delegates to the overload below; a null
     * SubFunc makes that overload throw when it reads the mapping.
     */
    public static Datainterface toDBOperation(int neid, int sfid, Datainterface inputData, Datainterface allData)
            throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        SubFunc subFunc = getSubFuncObj(neid, sfid);

        return toDBOperation(neid, subFunc, inputData, allData);
    }

    /**
     * Returns the SubFunc that TECreateObjectFactory builds for this NE and command ID, or null
     * when the factory returns none or throws; the handlers pass the result straight on.
     */
    public static SubFunc getSubFuncObj(int neid, int sfid) {
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neid, sfid);
        } catch (Exception e1) {
            TELogFactory.getNormalLogger().error("The query LMSP subFunc exception", e1);
        }
        // A null result is returned as is.
        if (null == subFunc) {
            return null;
        }
        return subFunc;
    }

    /**
     * When the system is in integrated status and the SubFunc names a non-blank mapping class,
     * creates that class by reflection through its no-argument constructor and lets it process the
     * data. Otherwise nothing runs. Either way it returns the same allData reference it was given.
     */
    public static Datainterface toDBOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface allData)
            throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        // get business interface
        String wnemgrBusClassMapping = subFunc.getWnemgrBussinessMapping();
        // A null mapping becomes the empty string so trim() below cannot throw.
        if (null == wnemgrBusClassMapping) {
            wnemgrBusClassMapping = "";
        }
        TEWNEMgrBusinessInterface binf = null;
        // Single mode is any state where isIntegratedStatus is false.
        boolean isSingleMode = !TESysManagerBean.getInstance().isIntegratedStatus();
        // In single mode the default path is used even when a mapping class is configured.
        boolean isDefaultProcess = isSingleMode || "".equals(wnemgrBusClassMapping.trim());
        if (!isDefaultProcess) {
            // A missing class or a failed constructor raises the checked exceptions this method
            // declares; a class that does not implement TEWNEMgrBusinessInterface fails the cast.
            binf = (TEWNEMgrBusinessInterface) (Class.forName(wnemgrBusClassMapping.trim())).newInstance();
            binf.perfomWNEMgrBussinessProcess(neid, inputData, allData);
        }

        // The mapped business class can only change the contents of allData, not which object is
        // returned.
        return allData;
    }

    /**
     * Uses the configured NE name, or "NE" followed by the ID when the NE is not configured; for
     * example NE 12 with no configuration gives "NE12".
     */
    private static String getNeName(int neID) {
        // This fallback appears in error messages for NEs that the handlers reject as unknown.
        String neName = "NE" + neID;
        if (TENEConfigurationDataMgr.getInstance().getNE(neID) != null) {
            neName = TENEConfigurationDataMgr.getInstance().getNE(neID).getNEName();
        }
        return neName;
    }

    /**
     * Returns the base records whose FDN matches the key, for each requested key. It reads all
     * records of the key's NE through its adapter and keeps those with an FDN equal to the key's,
     * ignoring case. The errors and result code are tallied as in handleGetAllPGInfo.
     */
    public int handleGetLMSPBaseInfo(QAsnGetLMSPBaseInfoReq req, QAsnGetLMSPBaseInfoRsp rsp, TaskMgr tm) {
        e2eLogger.info(TEAsn1Util.getAsn1String(req));
        // The request is logged before this null check; an empty key list returns 0 without
        // setting oResult.
        if (req == null || req.lstLMSPKey.isEmpty()) {
            return 0;
        }
        // A new list, so the tally after the loop counts only this request's errors.
        rsp.oResult.errList = new QAsnErrInfoList();
        try {
            int size = req.lstLMSPKey.size();
            for (int i = 0; i < size; i++) {
                // Every element must be a QAsnUniResID; any other type throws and is caught below.
                QAsnUniResID resID = (QAsnUniResID) req.lstLMSPKey.get(i);
                int neID = resID.neID;
                if (TENEConfigurationDataMgr.getInstance().getNE(neID) == null) {
                    rsp.oResult.errList.addAll(transferQAsnErr(neID, 1090596385));
                    continue;
                }
                TELineMspAdapterInterface adpater = getApater(neID);
                if (null == adpater) {
                    rsp.oResult.errList.addAll(transferQAsnErr(neID, 1090596385));
                    continue;
                } else {
                    TEDaoOperationResult dbResult = null;
                    // The NE's full record set is read once per key, so several keys on one NE
                    // read it several times.
                    dbResult = adpater.getNEAllMspData(neID);
                    if (null != dbResult && 0 == dbResult.getResult()) {
                        for (Object obj : dbResult.getData()) {
                            TELineMspMOPO lineMspMOPO = (TELineMspMOPO) obj;
                            QAsnLMSPInfo lMSPInfo = adpater.transfer2QAsnPGInfo(neID, lineMspMOPO);
                            QAsnLMSPBaseInfo baseInfo = lMSPInfo.pgInfo;
                            // A key that matches no record adds nothing and no error.
                            if (isMatchFDN(resID, baseInfo))
                            	rsp.lstLMSPBaseInfo.add(baseInfo);
                        }
                    } else {
                        rsp.oResult.errList.addAll(transferQAsnErr(neID, 1090646274));
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("query LMSP exception", e);
            rsp.oResult.result = 1090732539;
            return 1090600985;
        }
        // Example: 4 keys where 1 NE is unknown gives 1 < 4, so the partial-success code; if all 4
        // fail, the last branch is taken.
        if (rsp.oResult.errList.isEmpty()) {
            rsp.oResult.result = 0;
        } else if (rsp.oResult.errList.size() < req.lstLMSPKey.size()) {
            rsp.oResult.result = TE_ERR_OPERERROR_PART_SUCCESS;
        } else {
            rsp.oResult.result = 1090600985;
        }
        e2eLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

    /**
     * Decodes both FDN byte arrays with the default charset and compares them ignoring case;
     * returns false when either side is null.
     */
    private boolean isMatchFDN(QAsnUniResID resID, QAsnLMSPBaseInfo pgInfo) {
        if(resID.strFDN != null 
        		&& pgInfo.fdn != null){
            String srcFDN = new String(resID.strFDN);
            String snkFDN = new String(pgInfo.fdn);
        	return srcFDN.equalsIgnoreCase(snkFDN);
        }
        return false;
    }
}
