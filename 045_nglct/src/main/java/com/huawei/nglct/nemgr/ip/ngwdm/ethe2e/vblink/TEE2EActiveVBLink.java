/*
 * Activates or deactivates one link of a VB on a network element and records the link's new active
 * state in the database. activeVBLink and unActiveVBLink each load the VB's MO cache from the
 * database and look up the link. They return early if the link is missing or already in the
 * requested state, and copy the link's on-NE id into the request's xcID. They then change the link
 * on the NE, and only if the NE reports 0 do they set the state in the cached bridge MO and write
 * it back. Failures add entries to the caller's rspErrList.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vblink;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ELog;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ENewError;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.cache.TEVBMOCache;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherVBLinkMOPO;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

/**
 * Holder of static operations only; the private constructor prevents instances.
 */
public final class TEE2EActiveVBLink {

    /**
     * Shared E2E logger used by every log helper in this class.
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    private TEE2EActiveVBLink() {

    }

    /**
     * Returns 0 on success, and also when the link is already active; any other value is a failure
     * code. xcInfo is changed in place: its xcID becomes the link's id on the NE. It is appended
     * to newAsnXCList only when both the NE call and the database update succeed.
     */
    public static int activeVBLink(QAsnEthXCInfo xcInfo, QAsnErrInfoList rspErrList,
            List<QAsnEthXCInfo> newAsnXCList) {
        final String FUNC_NAME = "TEE2EActiveVBLink.activeVBLink";
        int retCode = 0;
        TEEthE2ELog.logFuncBegin(FUNC_NAME);

        final int neID = xcInfo.xcIndex.neID;
        final int slotID = xcInfo.xcIndex.slotID;
        final int vbID = xcInfo.xcAttr.vbID;

        // A fresh cache per call, filled from the database for this NE, slot and VB. The same
        // instance is passed to activeVBLinkToDB, so the state change is applied to the bridge MO
        // that was read here.
        TEVBMOCache vbMOCache = new TEVBMOCache();
        vbMOCache.initMOFromDB(neID, slotID, vbID);

        // 从数据库获取link字段,存起来
        TEEtherVBLinkMOPO vbLinkMO = TEE2EVBLinkUtil.getVBLinkFromCache(xcInfo, rspErrList, vbMOCache);
        // A missing link returns this fixed nonzero code. This method adds no entry to rspErrList
        // itself; it only writes a log line.
        if (null == vbLinkMO) {
            retCode = 1090598186;
            logVBLinkMONullError(neID, slotID);
            return retCode;
        }
        // 1: 已激活
        if (1 == vbLinkMO.getActiveState()) {
            // Repeating an activation on an active link counts as success, so the request is a
            // no-op apart from a log line.
            retCode = 0;
            logVBLinkAlreadyActiveError(neID, slotID, vbID, vbLinkMO);
            return retCode;
        }

        final int linkID = vbLinkMO.getIDOnNE();
        // The request's xcID is replaced with the link's id on the NE. The NE command and the
        // record appended to newAsnXCList then address that link.
        xcInfo.xcIndex.xcID = linkID;

        // 创建下发, 不需要存数据库
        retCode = activeVBLinkToNENoDB(xcInfo, rspErrList, false);

        // 下发网元成功, 存数据库
        if (0 == retCode) {
            // Reached only after the NE accepted the activation. State 1 marks the link active in
            // the cached bridge MO. No NE rollback is attempted here if the database step fails.
            retCode = activeVBLinkToDB(neID, slotID, vbID, linkID, 1,
                    vbMOCache);

            if (0 != retCode) {
                // 添加ErrorInfo
                rspErrList.add(TEEthE2ENewError.createQAsnErrInfo(retCode, new int[] {neID, slotID, vbID}));
            } else {
                // Only a fully successful activation, on both the NE and the database, is reported
                // back to the caller.
                newAsnXCList.add(xcInfo);
            }
        }
        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return retCode;
    }

    /**
     * Mirrors activeVBLink with state 0. The NE removal is done by
     * TEE2EDelVBLink.delVBLinkFromNESaveDB. Both a missing link and an already inactive link
     * return 0 here.
     */
    public static int unActiveVBLink(QAsnEthXCInfo xcInfo, QAsnErrInfoList rspErrList) {
        final String FUNC_NAME = "TEE2EActiveVBLink.unActiveVBLink";
        int retCode = 0;
        TEEthE2ELog.logFuncBegin(FUNC_NAME);

        final int neID = xcInfo.xcIndex.neID;
        final int slotID = xcInfo.xcIndex.slotID;
        final int vbID = xcInfo.xcAttr.vbID;
        // The request's xcID is captured before it is overwritten. It is used in the logs and in
        // the error entry for a failed database update.
        final int xcID = xcInfo.xcIndex.xcID;

        TEVBMOCache vbMOCache = new TEVBMOCache();
        vbMOCache.initMOFromDB(neID, slotID, vbID);

        TEEtherVBLinkMOPO vbLinkMO = TEE2EVBLinkUtil.getVBLinkFromCache(xcInfo, rspErrList, vbMOCache);
        if (null == vbLinkMO) {
            // Unlike activeVBLink, a missing link is not a failure when deactivating.
            retCode = 0;
            logVBLinkMONullError(neID, slotID, vbID, xcID);
            return retCode;
        }
        // 0: 未激活
        if (0 == vbLinkMO.getActiveState()) {
            retCode = 0;
            logAlreadyUnActiveError(neID, slotID, vbID, xcID);
            return retCode;
        }

        final int linkID = vbLinkMO.getIDOnNE();
        // Same substitution as in activeVBLink: the NE delete call addresses the link by its id on
        // the NE.
        xcInfo.xcIndex.xcID = linkID;

        // 从网元删除link
        retCode = TEE2EDelVBLink.delVBLinkFromNESaveDB(xcInfo, rspErrList);

        // 删除网元成功
        if (0 == retCode) {
            // 存数据库
            retCode = activeVBLinkToDB(neID, slotID, vbID, linkID, 0,
                    vbMOCache);

            // 更新数据库失败
            if (0 != retCode) {
                // The error entry carries the xcID from the original request, not the link's id on
                // the NE.
                rspErrList.add(TEEthE2ENewError.createQAsnErrInfo(retCode, new int[] {neID, slotID, vbID, xcID}));
            }
        }

        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return retCode;
    }


    /**
     * 激活vblink下发网元, 不存数据库
     */
    private static int activeVBLinkToNENoDB(QAsnEthXCInfo ethXCInfo, QAsnErrInfoList rspErrList, boolean isNotify) {
        final String FUNC_NAME = "TEE2EActiveVBLink.activeVBLinkToNENoDB";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);

        int retCode = 0;
        final int neID = ethXCInfo.xcIndex.neID;
        final int slotID = ethXCInfo.xcIndex.slotID;
        final int vbID = ethXCInfo.xcAttr.vbID;
        final int xcID = ethXCInfo.xcIndex.xcID;
        final int serviceType = ethXCInfo.xcIndex.xcType;

        // The sub-function id and the business bean are both chosen from the request's xcType.
        // isNotify is passed to the bean selection; activeVBLink always passes false.
        int sfid = TEE2ECreateVBLink.getSfid(serviceType);
        TENEMgrInterface bean = TEE2ECreateVBLink.getCreateDelVBLinkBeanSaveDB(neID, serviceType, isNotify);
        SubFunc subFunc = TEEthXCUtil.createSubFunc(neID, sfid);
        // The last argument true builds the create form of the input; unactiveVBLinkFromNENoDB
        // calls the same helper with false.
        Datainterface inputData = TEE2ECreateVBLink.getCreateDelInput(ethXCInfo, serviceType, true);

        // Synchronous call into the NE manager. Its result, or null, decides the return code.
        Datainterface outputData = bean.performBussinessProcess(neID, subFunc, inputData, null, null, null);

        // A null result becomes a fixed code and one error entry with all four ids.
        if (null == outputData) {
            logOutputDataError(retCode, neID, slotID, vbID, xcID);
            retCode = 1090646019;
            rspErrList.add(TEEthE2ENewError.createQAsnErrInfo(retCode, new int[] {neID, slotID, vbID, xcID}));
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return retCode;
        }

        // The NE's error code arrives as a decimal string, and "0" means success. A non-numeric
        // string would throw NumberFormatException out of this method.
        retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

        if (0 != retCode) {
            logBeanError(retCode, neID, slotID, vbID, xcID);
            // On failure the NE's own error details are copied into rspErrList. No separate entry
            // is built here.
            TEEthXCUtil.fillErrorToRsp(neID, slotID, outputData, rspErrList);
        }

        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return retCode;
    }

    /**
     * 删除vblink, 不存数据库
     */
    protected static int unactiveVBLinkFromNENoDB(QAsnEthXCInfo ethxcInfo, QAsnErrInfoList rspErrList) {
        // Same flow as activeVBLinkToNENoDB, but the bean is selected with notify false and the
        // input is built with false. The error entry for a null result carries three ids, without
        // xcID.
        final String FUNC_NAME = "TEE2EActiveVBLink.delVBLinkFromNESaveDB";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);

        int retCode = 0;

        final int neID = ethxcInfo.xcIndex.neID;
        final int slotID = ethxcInfo.xcIndex.slotID;
        final int vbID = ethxcInfo.xcAttr.vbID;
        final int serviceType = ethxcInfo.xcIndex.xcType;

        int sfid = TEE2ECreateVBLink.getSfid(serviceType);
        TENEMgrInterface bean = TEE2ECreateVBLink.getCreateDelVBLinkBeanSaveDB(neID, serviceType, false);
        SubFunc subFunc = TEEthXCUtil.createSubFunc(neID, sfid);
        Datainterface inputData = TEE2ECreateVBLink.getCreateDelInput(ethxcInfo, serviceType, false);

        Datainterface outputData = bean.performBussinessProcess(neID, subFunc, inputData, null, null, null);

        if (null == outputData) {
            logOutputDataNullError(neID, slotID);
            retCode = 1090646019;
            rspErrList.add(TEEthE2ENewError.createQAsnErrInfo(retCode, new int[] {neID, slotID, vbID}));
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return retCode;
        }

        retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

        if (0 != retCode) {
            logDelVBLinkFromNEError(retCode, neID, slotID);
            TEEthXCUtil.fillErrorToRsp(neID, slotID, outputData, rspErrList);
        }

        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return retCode;
    }

    /**
     * 更新数据库
     */
    private static int activeVBLinkToDB(int neID, int slotID, int vbID, 
            int vbLinkID, int activeState,
            TEVBMOCache vbMOCache) {
        final String FUNC_NAME = "TEE2EActiveVBLink.activeVBLinkToDB";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);

        int retCode = 0;

        // The bridge MO comes from the cache the caller loaded. Null means no bridge MO exists for
        // this neID, slotID and vbID, and nothing is written.
        TEEtherBridgeMOPO vbMO = vbMOCache.getMO(neID, slotID, vbID);
        if (null == vbMO) {
            logVBMONullError(neID, slotID, vbID, vbLinkID);
            retCode = 1090598181;
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return retCode;
        }

        // Linear scan for the first link whose id on the NE equals vbLinkID; only that link's
        // state is changed. For example, with links 3 and 7 and vbLinkID 7, the second link is set
        // and the loop breaks.
        boolean isFound = false;
        TEEtherVBLinkMOPO vbLinkMO = null;
        Set<TEEtherVBLinkMOPO> vbLinkMOSet = vbMO.getLinkList();
        Iterator<TEEtherVBLinkMOPO> iter = vbLinkMOSet.iterator();
        while (iter.hasNext()) {
            vbLinkMO = iter.next();
            if (vbLinkMO.getIDOnNE() == vbLinkID) {
                // The callers pass 1 or 0, which fits the short field without loss.
                vbLinkMO.setActiveState((short)activeState);
                isFound = true;
                break;
            }
        }

        // If no link matches, nothing is persisted and the same code as a missing link is
        // returned.
        if (!isFound) {
            logVBLinkNotExistError(neID, slotID, vbID, vbLinkID);
            retCode = 1090598186;
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return retCode;
        }

        // The whole bridge MO, including the changed link, is written back. Any nonzero result is
        // replaced by the fixed code below, so the update's own code is not returned.
        retCode = TEE2EVBUtil.updateVBMOToDB(neID, slotID, vbMO);
        if (0 != retCode) {
            logActiveVBLinkToDBError(neID, slotID, vbID, vbLinkID);
            retCode = 1090598186;
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return retCode;
        }

        return retCode;
    }

    /**
     * Each helper builds "<context>: <message>" plus a bracketed list of ids and logs it at error
     * level. For example, neID 5, slotID 3, vbID 2 and vbLinkID 7 give "[neID:5, slotID:3, vbID:2,
     * vbLinkID:7]".
     */
    private static void logActiveVBLinkToDBError(int neID, int slotID, int vbID, int vbLinkID) {
        String tipStr = "activeVBLinkToDB: save vb mo to db fail! ";
        tipStr += String.format(
                "[neID:%d, slotID:%d, vbID:%d, vbLinkID:%d]", 
                neID, slotID, vbID, vbLinkID);
        e2eLogger.error(tipStr);
    }

    private static void logVBLinkNotExistError(int neID, int slotID, int vbID, int vbLinkID) {
        String tipStr = "activeVBLinkToDB: The vblinkMO is not exist! ";
        tipStr += String.format(
                "[neID:%d, slotID:%d, vbID:%d, vbLinkID:%d]", 
                neID, slotID, vbID, vbLinkID);
        e2eLogger.error(tipStr);
    }

    private static void logVBMONullError(int neID, int slotID, int vbID, int vbLinkID) {
        String tipStr = "activeVBLinkToDB: The vbMO is not exist! ";
        tipStr += String.format(
                "[neID:%d, slotID:%d, vbID:%d, vbLinkID:%d]", 
                neID, slotID, vbID, vbLinkID);
        e2eLogger.error(tipStr);
    }

    private static void logBeanError(int retCode, int neID, int slotID, int vbID, int xcID) {
        String tipStr = "activeVBLinkToNENoDB: create vblink to ne fail! ";
        tipStr += String.format(
                "[neID:%d,slotID:%d,vbID:%d,xcID:%d,retCode:%d]", 
                neID, slotID, vbID, xcID, retCode);
        e2eLogger.error(tipStr);
    }

    /**
     * The retCode logged is whatever value the caller passes in.
     */
    private static void logOutputDataError(int retCode, int neID, int slotID, int vbID, int xcID) {
        String tipStr = "activeVBLinkToNENoDB: create vblink to ne fail! ";
        tipStr += "outputData is null!";
        tipStr += String.format(
                "[neID:%d,slotID:%d,vbID:%d,xcID:%d,retCode:%d]", 
                neID, slotID, vbID, xcID, retCode);
        e2eLogger.error(tipStr);
    }

    private static void logGetVBLinkFromNEFailError(int neID, int slotID) {
        String tipStr = "activeVBLink: Get vb from ne fail! ";
        tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
        e2eLogger.error(tipStr);
    }

    /**
     * The xcID logged is taken from the link MO, not from the request.
     */
    private static void logVBLinkAlreadyActiveError(int neID, int slotID, int vbID, TEEtherVBLinkMOPO vbLinkMO) {
        final int xcID = vbLinkMO.getIDOnNE();
        String tipStr = "activeVBLink: not execute because the link is active! ";
        tipStr += String.format("[neID:%d, slotID:%d, vbID:%d, xcID:%d]", neID, slotID, vbID, xcID);
        e2eLogger.error(tipStr);
    }

    /**
     * The two-argument overload is used by activeVBLink. The four-argument overload below, used by
     * unActiveVBLink, also logs the VB and the request's xcID.
     */
    private static void logVBLinkMONullError(int neID, int slotID) {
        String tipStr = "activeVBLink: Get vb link from ne fail! ";
        tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
        e2eLogger.error(tipStr);
    }

    private static void logAlreadyUnActiveError(int neID, int slotID, int vbID, int xcID) {
        String tipStr = "unActiveVBLink: not execute because the link is unactive! ";
        tipStr += String.format("[neID:%d, slotID:%d, vbID:%d, xcID:%d]", neID, slotID, vbID, xcID);
        e2eLogger.error(tipStr);
    }

    private static void logVBLinkMONullError(int neID, int slotID, int vbID, int xcID) {
        String tipStr = "unActiveVBLink: Get vb link from ne fail! ";
        tipStr += String.format("[neID:%d, slotID:%d, vbID:%d, xcID:%d]", neID, slotID, vbID, xcID);
        e2eLogger.error(tipStr);
    }

    /**
     * Used when the NE rejects the delete issued by unactiveVBLinkFromNENoDB. Only the NE, the
     * slot and the NE's code are logged.
     */
    private static void logDelVBLinkFromNEError(int retCode, int neID, int slotID) {
        String tipStr = "delVBLinkFromNE: del vblink from ne fail! ";
        tipStr += String.format(
                "[neID:%d, slotID:%d, retCode:%d]", neID, slotID, retCode);
        e2eLogger.error(tipStr);
    }

    /**
     * Logged when the NE manager returns null for the delete request.
     */
    private static void logOutputDataNullError(int neID, int slotID) {
        String tipStr = "delVBLinkFromNE: del vblink from ne fail! ";
        tipStr += "outputData is null!";
        tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
        e2eLogger.error(tipStr);
    }

}
