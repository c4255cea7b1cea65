/*
 * Turns service rows from a Datainterface into EVPL persistence objects and writes them into the
 * per-NE, per-slot container that TEEthXCUtil loads and saves; it also removes entries from that
 * container by link ID. saveEVPLToDB builds the new list, strips active entries and the VLAN SNCP
 * list from the stored container, appends the new list and saves it. A nonzero save result is
 * written back into outputData as row errors. The list-based delEVPLFromDB deletes each link from
 * the container, rates the outcome as 0, 1 or 2, and saves once at the end. The constructDelMsg
 * overloads build QAsnEthXCInfoList deletion messages keyed by NE, slot and link ID.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service.db;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfo;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMUtil;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLContainer;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

public final class TEEVPLMgmtDBHander {
    /**
     * Shared E2E logger; every step logs begin and end markers tagged [EVPL] so one save or delete
     * can be followed in the log.
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * Holds only static helpers, so the private constructor prevents instances.
     */
    private TEEVPLMgmtDBHander() {

    }

    /**
     * The EVPL rows are read from outputData, not inputData; inputData only supplies the first
     * row's params, which are attached to the error row on failure. A result of 0 counts as
     * success, and that includes the case where no row qualifies and nothing is saved.
     */
    public static void saveEVPLToDB(int neID, int slotID, Datainterface inputData, Datainterface outputData) {
        e2eLogger.info("[EVPL]TEEVPLMgmtDBHander:saveEVPLToDB: begin.");
        int result = saveEVPLToDBImpl(neID, slotID, outputData);
        if (0 != result) {
            String tipStr = "[EVPL]TEEVPLMgmtDBHander:saveEVPLToDB: saveEVPLToDBImpl fail! ";
            tipStr += String.format("[neID:%d, slotID:%d, result:%d]", neID, slotID, result);
            e2eLogger.error(tipStr);

            constructErrCode(inputData, outputData, result);
        } else {
            String tipStr = "[EVPL]TEEVPLMgmtDBHander:saveEVPLToDB: saveEVPLToDBImpl success! ";
            tipStr += String.format("[neID:%d, slotID:%d, result:%d]", neID, slotID, result);
            e2eLogger.info(tipStr);
        }
        e2eLogger.info("[EVPL]TEEVPLMgmtDBHander:saveEVPLToDB: end.");
    }

    /**
     * Builds one RowErrors carrying the result code and the params of input row 0. If outputData's
     * current code parses as 0, that code is set to "1" and a new RowParams holding the error is
     * inserted at index 0; otherwise the error is appended to the existing row 0. Example: result
     * 5 with output code "0" gives output code "1" and a new row 0 whose error code is "5".
     */
    private static void constructErrCode(Datainterface inputData, Datainterface outputData, int result) {
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(String.valueOf(result));
        RowErrors rowErrors = new RowErrors();
        rowErrors.setErrorMessage(errorMessage);
        rowErrors.setParam(inputData.getBussinessParams().getRowParams(0).getParam());
        // outputData must already carry a numeric error code, or Integer.parseInt throws
        // NumberFormatException.
        int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 == retCode) {
            errorMessage = outputData.getErrorMessage();
            errorMessage.setErrorcode(String.valueOf(1));
            RowParams rowParam = new RowParams();
            rowParam.addRowErrors(rowErrors);
            outputData.getBussinessParams().addRowParams(0, rowParam);
        } else {
            outputData.getBussinessParams().getRowParams(0).addRowErrors(rowErrors);
        }
    }

    /**
     * Returns 0 without touching the stored container when no active rows were built, so an input
     * made only of inactive rows leaves the database as it was. Otherwise it returns the code from
     * saveContainerToDB.
     */
    private static int saveEVPLToDBImpl(int neID, int slotID, Datainterface data) {
        e2eLogger.info("[EVPL]TEEVPLMgmtDBHander:saveEVPLToDBImpl: begin.");
        List<TEEtherEVPLMOPO> evplPOList = constructEVPL(data);
        if (evplPOList.isEmpty()) {
            String tipStr = "[EVPL]TEEVPLMgmtDBHander:saveEVPLToDBImpl: The evplPOList is empty! ";
            tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
            e2eLogger.info(tipStr);
            e2eLogger.info("[EVPL]TEEVPLMgmtDBHander:saveEVPLToDBImpl: end.");
            return 0;
        }
        e2eLogger.info("[EVPL]TEEVPLMgmtDBHander:saveEVPLToDBImpl: The evplPOList size is:" + evplPOList.size());

        // If the NE and slot have no stored container yet, a new empty one is created. Otherwise
        // cleanContainer keeps only the inactive entries, so after addAll the container holds the
        // old inactive entries plus the newly built active ones.
        TEEtherEVPLContainer container = TEEthXCUtil.getContainer(neID, slotID);
        if (null == container) {
            String tipStr = "[EVPL]TEEVPLMgmtDBHander:saveEVPLToDBImpl: The container is null! create new one. ";
            tipStr += String.format("[neID:%d, slotID:%d]", neID, slotID);
            e2eLogger.info(tipStr);
            container = new TEEtherEVPLContainer();
        } else {
            cleanContainer(container);
        }
        // 覆盖更新列表
        container.getEVPLList().addAll(evplPOList);
        e2eLogger.info("[EVPL]TEEVPLMgmtDBHander:EVPLList Count in Container:" + container.getEVPLList().size());
        int retCode = TEEthXCUtil.saveContainerToDB(neID, slotID, container);
        e2eLogger.info("[EVPL]TEEVPLMgmtDBHander:saveEVPLToDBImpl: end.");
        return retCode;
    }

    /**
     * Mutates the container in place: it empties the VLAN SNCP list and drops every entry whose
     * activate state is 1. The IDNE of each kept entry is collected only so it can be logged.
     */
    private static void cleanContainer(TEEtherEVPLContainer container) {
        e2eLogger.info("[EVPL]TEEVPLMgmtDBHander:cleanContainer start.");
        // 清理SNCP列表
        container.getVlanSncpList().clear();

        TEEtherEVPLMOPO evplMO = null;
        List<Integer> IDNELogs = new ArrayList<>();
        // An explicit Iterator is used because entries are removed during the traversal; calling
        // remove on the list inside a for-each loop would throw ConcurrentModificationException.
        for (Iterator<TEEtherEVPLMOPO> iter = container.getEVPLList().iterator(); iter.hasNext();) {
            evplMO = iter.next();
            // 删除激活状态的业务，其余的记录ID
            if (1 == evplMO.getActivateState()) {
                iter.remove();
                continue;
            }
            IDNELogs.add(Integer.valueOf(evplMO.getIDNE()));
        }
        if (IDNELogs.size() > 0) {
            e2eLogger.info("[EVPL]TEEVPLMgmtDBHander:this evpl is not ACTIVE:ID is:" + IDNELogs);
        }
        e2eLogger.info("[EVPL]TEEVPLMgmtDBHander:EVPLList Count in Container:" + container.getEVPLList().size());
        e2eLogger.info("[EVPL]TEEVPLMgmtDBHander:cleanContainer end.");
    }

    /**
     * Each row that has a "linkType" param and an isactive value other than 0 yields one PO with
     * IDNE set to upLinkID. When direction is 1, a second, mirrored PO is added with IDNE set to
     * downLinkID. Every param read below must be present and numeric, or the row throws. A null
     * data or null business params gives an empty list.
     */
    private static List<TEEtherEVPLMOPO> constructEVPL(Datainterface data) {
        List<TEEtherEVPLMOPO> evplPOList = new ArrayList<TEEtherEVPLMOPO>();
        if (null == data) {
            e2eLogger.error("[EVPL]TEEVPLMgmtDBHander:constructEVPL: data is null!");
            return evplPOList;
        }
        BussinessParams bussiness = data.getBussinessParams();
        if (null == bussiness) {
            e2eLogger.error("[EVPL]TEEVPLMgmtDBHander:constructEVPL: bussiness is null!");
            return evplPOList;
        }

        // These locals are shared across iterations, but each is reassigned for every accepted row
        // before it is used.
        TEEtherEVPLMOPO evplPO = null;
        RowParams rowparams = null;
        int isActive = -1;
        int upLinkID = -1;
        int downLinkID = -1;
        int linkType = -1;
        int direction = -1;
        int srcPort = -1;
        int srcVlan = -1;
        int srcSVlan = -1;
        int snkPort = -1;
        int snkVlan = -1;
        int snkSVlan = -1;
        int cVlanPri = -1;
        int sVlanPri = -1;
        int oamEN = -1;
        short srcPortType = -1;
        short snkPortType = -1;
        final int len = bussiness.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowparams = bussiness.getRowParams(i);
            // Rows without linkType are skipped before isactive is read, so such rows need no
            // other params.
            if (null == rowparams.getParam("linkType")) {
                continue;
            }
            isActive = Integer.parseInt(rowparams.getParam("isactive").getValue());
            // 跳过未激活的业务
            if (0 == isActive) {
                continue;
            }

            upLinkID = Integer.parseInt(rowparams.getParam("upLinkID").getValue());
            downLinkID = Integer.parseInt(rowparams.getParam("downLinkID").getValue());
            linkType = Integer.parseInt(rowparams.getParam("linkType").getValue());
            direction = Integer.parseInt(rowparams.getParam("direction").getValue());
            srcPort = Integer.parseInt(rowparams.getParam("srcPort").getValue());
            srcVlan = Integer.parseInt(rowparams.getParam("srcVlan").getValue());
            srcSVlan = Integer.parseInt(rowparams.getParam("srcSVlan").getValue());
            snkPort = Integer.parseInt(rowparams.getParam("snkPort").getValue());
            snkVlan = Integer.parseInt(rowparams.getParam("snkVlan").getValue());
            snkSVlan = Integer.parseInt(rowparams.getParam("snkSVlan").getValue());
            cVlanPri = Integer.parseInt(rowparams.getParam("cVlanPri").getValue());
            sVlanPri = Integer.parseInt(rowparams.getParam("sVlanPri").getValue());
            oamEN = Integer.parseInt(rowparams.getParam("oamEN").getValue());

            // The narrowing cast keeps only the low 16 bits of linkType.
            short serviceType = (short) linkType;
            // 源端口类型
            srcPortType = (short) TEEthXCUtil.getE2EPortType(srcPort);
            // 宿端口类型
            snkPortType = (short) TEEthXCUtil.getE2EPortType(snkPort);
            evplPO = new TEEtherEVPLMOPO();
            evplPO.setIDNE(upLinkID);
            // The stored direction is always 0, even for two-way services; the input direction
            // only decides whether the mirrored entry is added.
            evplPO.setDirection((short) 0);
            evplPO.setServiceType(serviceType);
            evplPO.setSrcPortID(srcPort);
            evplPO.setSrcPortType(srcPortType);
            evplPO.setSrcVlanID(srcVlan);
            evplPO.setSrcSVlanID(srcSVlan);
            evplPO.setSrcTunnelLabel(-1L);
            evplPO.setSrcVCLabel(-1L);
            evplPO.setSnkPortID(snkPort);
            evplPO.setSnkPortType(snkPortType);
            evplPO.setSnkVlanID(snkVlan);
            evplPO.setSnkSVlanID(snkSVlan);
            evplPO.setSnkTunnelLabel(-1L);
            evplPO.setSnkVCLabel(-1L);
            evplPO.setPktPRI(cVlanPri);
            evplPO.setSVlanPRI(sVlanPri);
            evplPO.setForwardPRI(-1);
            // Activate state 1 is exactly what cleanContainer removes on the next save, so each
            // save replaces the previously saved active set.
            evplPO.setActivateState((short) 1);
            evplPO.setRPRdstNodeID((short) -1);
            evplPO.setRPRFwdPRI((short) -1);
            evplPO.setRPRRingDir((short) -1);
            evplPO.setLinkOAM(oamEN);
            evplPOList.add(evplPO);
            // 如果为双向业务
            // direction=1
            if (1 == direction) {
                evplPO = new TEEtherEVPLMOPO();
                evplPO.setIDNE(downLinkID);
                evplPO.setDirection((short) 0);
                evplPO.setServiceType((short) TEEthXCUtil.getReverseLinkType(linkType));
                evplPO.setSrcPortID(snkPort);
                evplPO.setSrcPortType(snkPortType);
                evplPO.setSrcVlanID(snkVlan);
                evplPO.setSrcSVlanID(snkSVlan);
                evplPO.setSrcTunnelLabel(-1L);
                evplPO.setSrcVCLabel(-1L);
                evplPO.setSnkPortID(srcPort);
                evplPO.setSnkPortType(srcPortType);
                evplPO.setSnkVlanID(srcVlan);
                evplPO.setSnkSVlanID(srcSVlan);
                evplPO.setSnkTunnelLabel(-1L);
                evplPO.setSnkVCLabel(-1L);
                evplPO.setPktPRI(cVlanPri);
                evplPO.setSVlanPRI(sVlanPri);
                evplPO.setForwardPRI(-1);
                evplPO.setActivateState((short) 1);
                evplPO.setRPRdstNodeID((short) -1);
                evplPO.setRPRFwdPRI((short) -1);
                evplPO.setRPRRingDir((short) -1);
                evplPO.setLinkOAM(oamEN);
                evplPOList.add(evplPO);
            }
        }
        return evplPOList;
    }

    /**
     * Reads "linkID" from every input row and deletes the E-Line OAM for that link. Input and
     * business params must be non-null and each row must hold a numeric linkID. The stored EVPL
     * container is not changed here.
     */
    public static void delEVPLFromDB(int neID, int slotID, Datainterface inputData, Datainterface outputData) {
        // 开始OAM清理
        BussinessParams bussiness = inputData.getBussinessParams();
        final int len = bussiness.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowParams rowParam = bussiness.getRowParams(i);
            int linkID = Integer.parseInt(rowParam.getParam("linkID").getValue());
            TEEthServiceOAMUtil.deleteElineOAM(neID, slotID, linkID);
        }
    }

    private static int delEVPLFromDBImpl(int neID, int slotID, Datainterface outputData) {
        e2eLogger.info("delEVPLFromDBImpl: begin");
        TEEtherEVPLContainer container = TEEthXCUtil.getContainer(neID, slotID);
        if (null == outputData) {
            e2eLogger.error("delEVPLFromDBImpl: outputData is null!");
            e2eLogger.info("delEVPLFromDBImpl: end");
            return 1090646019;
        }
        BussinessParams bussiness = outputData.getBussinessParams();
        if (null == bussiness) {
            e2eLogger.error("delEVPLFromDBImpl: bussiness is null!");
            e2eLogger.info("delEVPLFromDBImpl: end");
            return 1090646019;
        }
        int linkID = -1;
        RowParams rowParam = null;
        final int len = bussiness.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowParam = bussiness.getRowParams(i);
            linkID = Integer.parseInt(rowParam.getParam("linkID").getValue());
            // 开始删除业务
            TEEthXCUtil.delEvplFromContainer(container, linkID);
        }
        int retCode = TEEthXCUtil.saveContainerToDB(neID, slotID, container);
        e2eLogger.info("delEVPLFromDBImpl: end");
        return retCode;
    }

    /**
     * A null or empty list returns result 0 without any database access. A missing container marks
     * every link as failed. Otherwise each link is deleted from the container, and every nonzero
     * code is recorded with the object ID [neID, slotID, linkID]. The container is saved even when
     * every delete failed.
     */
    public static TEErrInfoReturn delEVPLFromDB(int neID, int slotID, List<Integer> linkIDList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        errRet.setResult(0);

        if (null == linkIDList || linkIDList.isEmpty()) {
            return errRet;
        }

        TEEtherEVPLContainer container = TEEthXCUtil.getContainer(neID, slotID);
        if (null == container) {
            cosntructAllFailError(neID, slotID, linkIDList, errRet);
            return errRet;
        }
        // Both flags start true and each loop pass clears one of them; because the list is known
        // to be non-empty, at most one of them can still be true after the loop.
        boolean isAllSucc = true;
        boolean isAllFail = true;
        for (Integer linkID : linkIDList) {
            int errCode = TEEthXCUtil.delEvplFromContainer(container, linkID);
            if (0 != errCode) {
                ErrInfo errInfo = new ErrInfo();
                errInfo.setObjID(new int[] { neID, slotID, linkID });
                errInfo.setErrorCode(errCode);
                errRet.addErrInfo(errInfo);

                isAllSucc = false;
            } else {
                isAllFail = false;
            }
        }

        // The overall code is set before the save so that a failed save can still override it with
        // 2.
        setGlobalErrCode(errRet, isAllSucc, isAllFail);
        int retCode = TEEthXCUtil.saveContainerToDB(neID, slotID, container);
        if (0 != retCode) {
            // A failed save sets the result to 2 and appends a fixed-code error for every link,
            // after any per-link errors already recorded, so one link can appear twice in errRet.
            cosntructAllFailError(neID, slotID, linkIDList, errRet);
            return errRet;
        }
        return errRet;
    }

    /**
     * The outcomes map to 0 when every delete succeeded, 2 when every delete failed, and 1 for a
     * mix. Example: three links with one failure leave both flags false, which gives 1.
     */
    private static void setGlobalErrCode(TEErrInfoReturn errRet, boolean isAllSucc, boolean isAllFail) {
        if (isAllSucc) {
            errRet.setResult(0);
        } else if (isAllFail) {
            errRet.setResult(2);
        } else {
            errRet.setResult(1);
        }
    }

    /**
     * Sets the result to 2 and appends one error with the same fixed code for each link; errors
     * already in errRet are kept.
     */
    private static void cosntructAllFailError(int neID, int slotID, List<Integer> linkIDList, TEErrInfoReturn errRet) {
        errRet.setResult(2);
        // 更新删除执行结果
        for (Integer linkID : linkIDList) {
            ErrInfo errInfo = new ErrInfo();
            errInfo.setObjID(new int[] { neID, slotID, linkID });
            errInfo.setErrorCode(1092743443);
            errRet.addErrInfo(errInfo);
        }
    }

    /**
     * Builds one QAsnEthXCInfo per output row, indexed by neID, slotID and the row's numeric
     * "linkID". fillEmptyInfo sets all other members. A null outputData or null business params
     * gives an empty list.
     */
    public static QAsnEthXCInfoList constructDelMsg(int neID, int slotID, Datainterface outputData) {
        QAsnEthXCInfoList xcInfoList = new QAsnEthXCInfoList();
        if (null == outputData) {
            e2eLogger.error("constructDelMsg: outputData is null!");
            return xcInfoList;
        }
        BussinessParams bussiness = outputData.getBussinessParams();
        if (null == bussiness) {
            e2eLogger.error("constructDelMsg: bussiness is null!");
            return xcInfoList;
        }
        int linkID = -1;
        RowParams rowParam = null;
        QAsnEthXCInfo xcInfo = null;
        final int len = bussiness.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowParam = bussiness.getRowParams(i);
            linkID = Integer.parseInt(rowParam.getParam("linkID").getValue());
            xcInfo = new QAsnEthXCInfo();
            xcInfo.xcIndex.neID = neID;
            xcInfo.xcIndex.slotID = slotID;
            xcInfo.xcIndex.xcID = linkID;
            // 这是删除流程，所以不针对每个成员赋默认值了
            TEEthXCUtil.fillEmptyInfo(xcInfo);
            xcInfoList.add(xcInfo);
        }
        return xcInfoList;
    }

    /**
     * delLinkIDList must not be null; an empty list gives an empty message list.
     */
    public static QAsnEthXCInfoList constructDelMsg(int neID, int slotID, List<Integer> delLinkIDList) {
        QAsnEthXCInfoList xcInfoList = new QAsnEthXCInfoList();
        if (delLinkIDList.isEmpty()) {
            return xcInfoList;
        }
        QAsnEthXCInfo xcInfo = null;
        // Each Integer is unboxed into xcID, so a null element throws NullPointerException.
        for (Integer linkID : delLinkIDList) {
            xcInfo = new QAsnEthXCInfo();
            xcInfo.xcIndex.neID = neID;
            xcInfo.xcIndex.slotID = slotID;
            xcInfo.xcIndex.xcID = linkID;
            // 这是删除流程，所以不针对每个成员赋默认值了
            TEEthXCUtil.fillEmptyInfo(xcInfo);
            xcInfoList.add(xcInfo);
        }
        return xcInfoList;
    }
}
