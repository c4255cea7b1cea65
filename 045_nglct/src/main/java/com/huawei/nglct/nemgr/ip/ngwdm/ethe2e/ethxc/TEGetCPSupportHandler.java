/*
 * Answers a capability-set query for a list of board indexes. Each index is first resolved to an
 * NE and a board; a missing NE or board becomes a per-index error entry. An index with an existing
 * board gets a support-info entry, built from a per-board-type attribute map plus a computed
 * attribute 15. Whenever shelfID is set, the slot is recomputed from shelf and slot, separately in
 * handleRequestImpl, getCPSupport and addAnyAttrInfo. Two flags gathered across the loop feed
 * constructGlobalErrCode, which sets the overall result.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ipbase.QAsnGetCPSupportInfo;
import com.huawei.network.qasn.m_q_ipbase.QAsnGetCPSupportReq;
import com.huawei.network.qasn.m_q_ipbase.QAsnGetCPSupportRsp;
import com.huawei.network.qasn.m_q_ipbase.QSupportAttrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ELog;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 查询单板支持的能力集
 */
public class TEGetCPSupportHandler extends TEWNEMgrHandler {
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    /**
     * Service-type attribute names checked by isSupportAnyAttr; the board needs to support only
     * one of the two.
     */
    protected static final String ATTR_SERVICETYPE = "W32PORT_ATTR_ST_SERVICETYPE";
    protected static final String ATTR_SERVICETYPE_2 = "W32PORT_ATTR_ST_SERVICETYPE_2";

    @Override
    protected boolean isLogReq() {
        return false;
    }

    @Override
    protected boolean isLogRsp() {
        return false;
    }

    @Override
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        String FUNC_NAME = "TEGetCPSupportHandler.handleRequestImpl";
        TEEthE2ELog.logFuncBegin(FUNC_NAME);

        QAsnGetCPSupportReq req = ((QAsnGetCPSupportReq) qReq);
        QAsnGetCPSupportRsp rsp = ((QAsnGetCPSupportRsp) qRsp);

        QAsnCPIndexList cpIndexList = req.cpIndexlist;
        // The error list is created before the empty check, so even an empty request returns an
        // initialized list.
        rsp.errorInfo.errList = new QAsnErrInfoList();
        // 如果为空，直接返回没有cpIndex
        if (cpIndexList.isEmpty()) {
            e2eLogger.info("handleRequestImpl: The request cp index is empty!");
            // An empty request returns here, before errorInfo.result is set.
            return 0;
        }

        int neID = -1;
        int slotID = -1;
        TENE ne = null;
        TEBoard board = null;
        QAsnCPIndex cpIndex = null;
        // Both flags start true; any failing index clears isAllSuccess, and any succeeding index
        // clears isAllFail.
        boolean isAllSuccess = true;
        boolean isAllFail = true;
        String logPre = "handleRequestImpl: Get cp support fail! The board is not exist! ";
        // Starts with the fixed prefix, so a longer buffer after the loop means at least one NE or
        // board was missing.
        StringBuffer logBuf = new StringBuffer(logPre);

        int len = cpIndexList.size();
        for (int i = 0; i < len; i++) {
            cpIndex = (QAsnCPIndex) cpIndexList.get(i);
            neID = cpIndex.neID;
            slotID = cpIndex.slotID;
            // 兼容NM机型，使用机框槽位号计算槽位
            if (cpIndex.shelfID != null) {
                // This computed slot is also the one placed in error entries, not the raw
                // cpIndex.slotID.
                slotID = TEBoardUtil.neToSlotIDNM(cpIndex.shelfID, cpIndex.slotID);
            }

            // 网元是否存在
            ne = TENEListMgr.getInstance().getNE(neID);
            if (null == ne) {
                logBuf.append(String.format("[neID:%d,S:%d] ", neID, slotID));
                // The error's objID is [neID, slotID]; the loop continues with the next index.
                fillErrorToRsp(rsp, neID, slotID, 1090596385);
                isAllSuccess = false;
                continue;
            }

            // 单板是否存在
            board = ne.getBoard(slotID);
            if (null == board) {
                logBuf.append(String.format("[neID:%d,slotID:%d] ", neID, slotID));
                fillErrorToRsp(rsp, neID, slotID, 1090646021);
                isAllSuccess = false;
                continue;
            }

            // As shown, getCPSupport always returns 0, so any index that reaches this point clears
            // isAllFail.
            if (0 == getCPSupport(cpIndex, rsp)) {
                isAllFail = false;
            } else {
                isAllSuccess = false;
            }

        }

        // 如果有网元或单板不存在，打印日志
        if (logBuf.length() > logPre.length()) {
            e2eLogger.error(logBuf.toString());
        }

        // Example: three indexes, one with a missing NE and two valid, give isAllSuccess=false and
        // isAllFail=false, so the partial code 1090650121 is set.
        constructGlobalErrCode(rsp, isAllSuccess, isAllFail);

        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return 0;
    }

    /**
     * 填充到rsp中 rsp.errlist
     */
    private void fillErrorToRsp(QAsnGetCPSupportRsp rsp, int neID, int slotID, int errorCode) {
        // objID holds two values in fixed order: neID first, then slotID.
        QAsnErrInfo errInfo = new QAsnErrInfo();
        errInfo.errCode = errorCode;
        errInfo.objID = new QAsnTinyIntList();
        errInfo.objID.add(neID);
        errInfo.objID.add(slotID);
        rsp.errorInfo.errList.add(errInfo);
    }

    /**
     * 获取单板支持的能力集信息,填充到rsp中
     */
    private int getCPSupport(QAsnCPIndex cpIndex, QAsnGetCPSupportRsp rsp) {
        int retCode = 0;
        int slotID = cpIndex.slotID;
        // 兼容NM机型，使用机框槽位号计算槽位
        if (cpIndex.shelfID != null) {
            slotID = TEBoardUtil.neToSlotIDNM(cpIndex.shelfID, cpIndex.slotID);
        }
        // The board type comes from configuration data and selects the attribute map parsed from
        // the capability config file.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(cpIndex.neID, slotID);
        Map<Integer, Integer> attrSPInfoMap = TEEthXCParseCPSPCfgFile.getInstance().getAttrMap(boardType);
        QAsnGetCPSupportInfo cpSPInfo = constructSPInfo(cpIndex, attrSPInfoMap);

        if (!cpSPInfo.supportAttrList.isEmpty()) {
            // The entry keeps a reference to the request's own cpIndex object.
            rsp.cpsupportInfo.add(cpSPInfo);
        } else {
            // 属性列表为空时仅打印日志，仍返回成功
            String tipStr = "getCPSupport: Get cp support. supportAttrList is empty! ";
            tipStr = tipStr + String.format("[neID:%d, slotID:%d, boardType:%d]",
                    cpIndex.neID,
                    slotID,
                    boardType);

            e2eLogger.info(tipStr);
        }

        return retCode;
    }

    /**
     * Each map entry becomes one attribute, with attrID=key and supportValue=value, in map
     * iteration order. Attribute 15 is always appended last.
     */
    private QAsnGetCPSupportInfo constructSPInfo(QAsnCPIndex cpIndex, Map<Integer, Integer> attrSPInfoMap) {
        QAsnGetCPSupportInfo cpSPInfo = new QAsnGetCPSupportInfo();
        cpSPInfo.cpIndex = cpIndex;
        Iterator<Map.Entry<Integer, Integer>> iter = attrSPInfoMap.entrySet().iterator();
        Map.Entry<Integer, Integer> entry = null;
        while (iter.hasNext()) {
            entry = iter.next();
            cpSPInfo.supportAttrList.add(contructSPAttrInfo(entry.getKey(), entry.getValue()));
        }
        cpSPInfo.supportAttrList.add(addAnyAttrInfo(cpIndex));
        return cpSPInfo;
    }

    /**
     * 添加属性ID为15的能力信息
     */
    private QSupportAttrInfo addAnyAttrInfo(QAsnCPIndex cpIndex) {
        int neID = cpIndex.neID;
        int slotID = cpIndex.slotID;
        // 兼容NM机型，使用机框槽位号计算槽位
        if (cpIndex.shelfID != null) {
            slotID = TEBoardUtil.neToSlotIDNM(cpIndex.shelfID, cpIndex.slotID);
        }
        int isSupportAny = isSupportAnyAttr(neID, slotID);
        QSupportAttrInfo attrInfo = new QSupportAttrInfo();
        // supportValue is 1 or 0, as returned by isSupportAnyAttr.
        attrInfo.attrID = 15;
        attrInfo.supportValue = isSupportAny;
        // Uses the same sdhLevel of -1 as the map-derived attributes in contructSPAttrInfo.
        attrInfo.sdhLevel = -1;
        return attrInfo;
    }

    /**
     * 判断单板是否支持属性ID为15的能力，支持返回1，否则返回0
     */
    private int isSupportAnyAttr(int neID, int slotID) {
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        int BDTYPE_TN11TQX = 1197;
        // The list is rebuilt on every call; only its contains() check is used.
        List<Integer> specialBoard = new ArrayList<>();
        specialBoard.add(1572);
        specialBoard.add(1600);
        specialBoard.add(1568);
        specialBoard.add(BDTYPE_TN11TQX);
        specialBoard.add(1196);
        specialBoard.add(1087);
        // 特殊单板直接视为支持
        if (specialBoard.contains(boardType)) {
            return 1;
        }

        // 单板支持新旧两个业务类型属性之一即视为支持
        String[] serviceTypeAttr = {ATTR_SERVICETYPE, ATTR_SERVICETYPE_2};
        // ATTR_SERVICETYPE is checked before ATTR_SERVICETYPE_2; the first attribute the board
        // supports returns 1.
        for (String attr : serviceTypeAttr) {
            if (TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neID, boardType, attr)) {
                return 1;
            }
        }
        return 0;
    }

    private QSupportAttrInfo contructSPAttrInfo(Integer key, Integer value) {
        QSupportAttrInfo attrInfo = new QSupportAttrInfo();
        attrInfo.attrID = key;
        attrInfo.supportValue = value;
        attrInfo.sdhLevel = -1;
        return attrInfo;
    }

    private void constructGlobalErrCode(QAsnGetCPSupportRsp rsp, boolean isAllSuccess, boolean isAllFail) {
        // All-success is checked first; because handleRequestImpl reaches this only with a
        // non-empty list, the two flags are never both true.
        if (isAllSuccess) {
            rsp.errorInfo.result = 0;
        } else if (isAllFail) {
            rsp.errorInfo.result = 1090650122;
        } else {
            rsp.errorInfo.result = 1090650121;
        }
    }
}
