/*
 * Answers a query for the current service level of OTN ports. The requested ports are reduced to a
 * set of distinct slots per NE, each slot is read in full, and every port path found is returned,
 * not only the requested ports. For each slot the handler first reads the stored service-type
 * attribute of the board's ports and, only if that yields nothing, falls back to the static port
 * description of the board type. Both readers append to one shared list of port-path indexes,
 * which is converted into the response after all slots are done. Slots that fail both ways are
 * listed in the response's error list.
 */
package com.huawei.nglct.nemgr.otn.handler.portattr;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNCurrServiceReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNCurrServiceRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPathCurrService;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortCurrService;
import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.mo.PayloadTranf;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.util.TECPPortPathIndex;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.service.TETransMOServiceImpl;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.trans.gnlcfg.service.impl.TEGnlCommonServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEOtnCurrServiceHandler extends
        TEAbstractTaskHandler<QAsnGetOTNCurrServiceReq, QAsnGetOTNCurrServiceRsp>
{
    /**
     * Overall result code put into the response when at least one slot failed; the individual
     * codes travel in errInfo.errList.
     */
    private static final int TE_ERR_NOT_ALL_NE_SUCCEED = 1107329327;
    /**
     * Level written for a path whose stored service type is empty, when the port number is above
     * 50 and the board type supports the 400G ODUflex V4 attribute.
     */
    private static final int XC_LEVEL_400GE4V = 3351;

    public TEOtnCurrServiceHandler(int iCmdCode)
    {
        super(iCmdCode);
    }

    /**
     * Always reports task success to the framework; the query outcome is carried only in
     * aRsp.errInfo.result, which is 0 when every slot succeeded.
     */
    @Override
    protected Result<?> executeTask(QAsnGetOTNCurrServiceReq aReq,
            QAsnGetOTNCurrServiceRsp aRsp, Task aTask)
    {
        // Several port entries on one slot give that slot once, so it is queried once and its
        // paths are listed once.
        Map<Integer, List<Integer>> neSlotMap = getObjectList(aReq.portList);
        // The return value is the error code of the last failed slot, or 0 when every slot
        // succeeded. Per-slot failures are recorded separately in errInfo.errList.
        int retCode = getOtnCurrService(neSlotMap, aRsp);
        // A nonzero code is reported as "not all NEs succeeded". The per-slot codes show up in
        // errList.
        if (0 != retCode)
        {
            aRsp.errInfo.result = TE_ERR_NOT_ALL_NE_SUCCEED;
        }
        else
        {
            aRsp.errInfo.result = retCode;
        }
        return Result.SUCESS();
    }

    /**
     * Walks every NE and slot, trying the configured service type first and the static description
     * second, so the error code kept for a slot is the one from the fallback. A reader that
     * returns nonzero has added nothing to cpPortLevlList, so the fallback cannot duplicate
     * entries. failCode ends as the code of the last failing slot in HashMap iteration order,
     * which is not the request order.
     */
    private int getOtnCurrService(Map<Integer, List<Integer>> neSlotMap,
            QAsnGetOTNCurrServiceRsp rsp)
    {
        int errCode = 0;
        int failCode = 0;
        List<TECPPortPathIndex> cpPortLevlList = new ArrayList<TECPPortPathIndex>();

        for (Map.Entry<Integer, List<Integer>> neslots : neSlotMap.entrySet())
        {
            int neID = neslots.getKey();
            List<Integer> slotList = neslots.getValue();
            for (Integer slotID : slotList)
            {
                errCode = this
                        .getCPPortServiceType(neID, slotID, cpPortLevlList);
                // Fallback runs only when the configured attribute read gives no level, for
                // example when no port of the board type supports the service-type attribute.
                if (0 != errCode)
                {
                    errCode = this.getStaticPortLevel(neID, slotID,
                            cpPortLevlList);
                }
                if (0 != errCode)
                {
                    if (null == rsp.errInfo.errList)
                    {
                        rsp.errInfo.errList = new QAsnErrInfoList();
                    }
                    // The error object is identified by NE ID, relative shelf and small slot, the
                    // same split of the combined slot ID that is used in the response port index.
                    QAsnErrInfo asnErr = new QAsnErrInfo();
                    asnErr.objID.add(neID);
                    asnErr.objID.add(TEBoardUtil
                            .getRelativeShelfID(slotID));
                    asnErr.objID.add(TEBoardUtil
                            .bigSlotToSmall(slotID));
                    asnErr.errCode = errCode;
                    rsp.errInfo.errList.add(asnErr);
                    failCode = errCode;
                }
            }
        }
        // Conversion runs once after all slots, so entries from successful slots are returned even
        // when other slots failed.
        qPathServiceToAsn(cpPortLevlList, rsp);
        return failCode;
    }

    /**
     * Creates one port entry per path index, each carrying a single path, so a port with two paths
     * appears as two port entries with the same port index rather than one entry with two paths.
     * oneID is always 0.
     */
    private void qPathServiceToAsn(List<TECPPortPathIndex> cpPortLevlList,
            QAsnGetOTNCurrServiceRsp rsp)
    {
        for (TECPPortPathIndex portPathIndex : cpPortLevlList)
        {
            QAsnOTNPortCurrService pPortCurTmp = new QAsnOTNPortCurrService();
            pPortCurTmp.portIndex.oneID = 0;
            pPortCurTmp.portIndex.shelfID = TEBoardUtil
                    .getRelativeShelfID(portPathIndex.m_slotID);
            pPortCurTmp.portIndex.slotID = TEBoardUtil
                    .bigSlotToSmall(portPathIndex.m_slotID);
            pPortCurTmp.portIndex.neID = portPathIndex.m_neID;
            pPortCurTmp.portIndex.portID = portPathIndex.m_portID;
            QAsnOTNPathCurrService pPathCurrTmp = new QAsnOTNPathCurrService();
            pPathCurrTmp.pathID = portPathIndex.m_pathID;
            pPathCurrTmp.currService = portPathIndex.m_level;
            pPortCurTmp.pathCurrServiceList.add(pPathCurrTmp);
            rsp.portCurrServiceList.add(pPortCurTmp);
        }
    }

    /**
     * Derives levels from the board type's circuit pack description instead of stored attributes.
     * A port is kept when its descriptor exists, it has exactly one source or exactly one sink
     * path ID, and exactly one supported cross-connect level; that level is recorded on path 1.
     * Returns 0 if at least one port was kept, and the same code for no usable port as for a
     * failed port query.
     */
    private int getStaticPortLevel(int neID, int slotID,
            List<TECPPortPathIndex> cpPortLevList)
    {
        int subrackid = TEBoardUtil.getRelativeShelfID(slotID);
        int smallSlotid = TEBoardUtil.bigSlotToSmall(slotID);
        Result<TETransBoard> boardRe = TEOtnQLayerServiceCenter
                .getTEMOService().getBoardBySlot(neID, subrackid, smallSlotid);
        // The board lookup takes the relative shelf and the small slot, both derived from the
        // combined slot ID built in getObjectList.
        if (!boardRe.isSucess() || boardRe.getResultObj() == null)
        {
            return 1090646016;
        }
        TETransBoard boardMO = boardRe.getResultObj();
        Result<List<TETransPort>> portListResult = TETransMOServiceImpl
                .getInstance().getPortBySlot(boardMO);
        if (0 != portListResult.getErrcode() || null == portListResult.getResultObj())
        {
            return 1090595041;
        }
        else
        {
            boolean bfind = false;

            for (TETransPort port : portListResult.getResultObj())
            {
                TEPortParaRecord portPara = TECircuitPackDescription
                        .getInstance().getCPPortPara(boardMO.getType(),
                        		Integer.valueOf(port.getPortid()));
                if (null == portPara)
                {
                    continue;
                }
                else if ((portPara.srcPathIDList.size() != 1 && portPara.snkPathIDList
                        .size() != 1)
                        || portPara.supXCLevelList.size() != 1)
                {
                    continue;
                }

                // The entry stores the abstract port ID, like getCPPortServiceType.
                int abstractPortID = TEQueryPortForDataMgr
                        .getBoardAbstractPortID(neID, boardMO.getType(),
                                port.getPortid());
                TECPPortPathIndex cpPortLevel = new TECPPortPathIndex(neID,
                        slotID, abstractPortID, 1, (Integer) portPara.supXCLevelList
                                .get(0));
                cpPortLevList.add(cpPortLevel);
                bfind = true;
            }
            if (bfind)
            {
                return 0;
            }
            else
            {
                return 1090595041;
            }
        }
    }

    /**
     * Reads the service-type attribute of every port and path the board type supports from the
     * database in one batch. Ports that cannot be resolved through getPortByNO are left out of the
     * batch. Each value, after defaulting and NG-to-current translation, is added both to the
     * shared list and to a local list that only decides the return value: 0 when at least one
     * entry was added, 2 when the result map was empty.
     */
    private int getCPPortServiceType(int neID, int slotID,
            List<TECPPortPathIndex> cpPortLevList)
    {
        int subrackid = TEBoardUtil.getRelativeShelfID(slotID);
        int smallSlotid = TEBoardUtil.bigSlotToSmall(slotID);
        Result<TETransBoard> boardRe = TEOtnQLayerServiceCenter
                .getTEMOService().getBoardBySlot(neID, subrackid, smallSlotid);
        if (!boardRe.isSucess() || boardRe.getResultObj() == null)
        {
            return 1090646016;
        }
        TETransBoard boardMO = boardRe.getResultObj();
        List<TEGenCfgPortAttribute> portList = TEGenCfgDataMgr.getInstance()
                .getAttrSupportCPPortAttr(neID,
                        "W32PORT_ATTR_ST_SERVICETYPE",
                        boardMO.getType());

        // No port of this board type supports the attribute, so the caller falls back to the
        // static description.
        if (portList.isEmpty())
        {
            return 1090595041;
        }
        List<TEGenKey> keylist = new ArrayList<TEGenKey>(portList.size());
        for (final TEGenCfgPortAttribute obj : portList)
        {
            TEGenCfgPortAttribute genCfgAttr = obj;
            final TETransPort port = new TETransPort(neID, subrackid,
                    smallSlotid, 255, genCfgAttr.getPort());
            Result<TETransPort> result = TEOtnQLayerServiceCenter
                    .getTEMOService().getPortByNO(port);
            if (0 != result.getErrcode())
            {
                continue;
            }
            else
            {
                final TEOTNPathObj pathObj = new TEOTNPathObj(port);
                pathObj.setPathID(genCfgAttr.getPath());
                final TEGenKey key = new TEGenKey(pathObj,
                        "W32PORT_ATTR_ST_SERVICETYPE");
                keylist.add(key);
            }
        }
        final Result<Map<TEGenKey, TEGenValue>> genRet = TEGnlCommonServiceImpl
                .getInstance().getGnlAttrsFromDB(keylist);
        // A failed read adds nothing and returns the read's own error code.
        if (0 != genRet.getErrcode() || null == genRet.getResultObj())
        {
            return genRet.getErrcode();
        }
        else
        {
            List<TECPPortPathIndex> tmpCpPortLevList = new ArrayList<TECPPortPathIndex>(
                    genRet.getResultObj().size());

            for (Map.Entry<TEGenKey, TEGenValue> entry : genRet.getResultObj()
                    .entrySet())
            {
                TEOTNPathObj tmpPath = (TEOTNPathObj) entry.getKey()
                        .getGenAttrObject();
                // setsValue changes the value object held in the result map; the parse below reads
                // the string back from it.
                if (null == entry.getValue().getValue())
                {
                    // 级别为NULL时默认赋值为0
                    entry.getValue().setsValue(String.valueOf(0));
                    /*
                     * 针对默认值为NULL但可能为ODUflex(400GE4V)的端口做特殊处理
                     */
                    if (tmpPath.getPortID() > 50
                            && TESpecialAttrMgr.getInstance()
                                    .isCPSupportByType(
                                            boardMO.getType(),
                                            "TE_FUNC_CFG_WDM_UNIT",
                                            "W32BRD_ATTR_IMAP_ODUFLEX_V4_400G"))
                    {
                        entry.getValue().setsValue(
                                String.valueOf(XC_LEVEL_400GE4V));
                    }
                }
                // Response port IDs are abstract board port IDs, not the raw port number held by
                // the path object.
                int portID = TEQueryPortForDataMgr.getBoardAbstractPortID(
                        neID, boardMO.getType(), tmpPath.getPortID());
             // 获取的级别存在NG
                int curType = Integer.parseInt(entry.getValue().getsValue());
                PayloadTranf ngPayload = new PayloadTranf();
                ngPayload.m_NGpayloadtype = Integer
                        .valueOf(entry.getValue().getsValue());
                // When getCurbyNG reports a mapping it fills m_Currencypayloadtype, which replaces
                // the stored level; otherwise the stored level is used unchanged. A defaulted
                // XC_LEVEL_400GE4V value goes through the same translation.
                if(CfgDataMgr.getInstance().getCurbyNG(ngPayload))
                {
                	curType = ngPayload.m_Currencypayloadtype;
                }
                TECPPortPathIndex porIndex = new TECPPortPathIndex(neID,
                        slotID, portID, tmpPath.getPathID(), curType);
                cpPortLevList.add(porIndex);
                tmpCpPortLevList.add(porIndex);
            }
            if (tmpCpPortLevList.isEmpty())
            {
                return 2;
            }
            else
            {
                return 0;
            }
        }
    }

    /**
     * Groups the requested ports by NE into lists of distinct combined slot IDs built by
     * neToSlotIDNM from shelf and slot; the port ID is ignored, so each slot is later read in
     * full. A null shelfID counts as shelf 0. Example: ports on NE 7 at shelf 0 slot 3, shelf 0
     * slot 3 again and shelf 0 slot 4 give one entry for NE 7 with two slot IDs.
     */
    private Map<Integer, List<Integer>> getObjectList(
            QAsnPortIndexList portIndexList)
    {
        Map<Integer, List<Integer>> neSlotMap = new HashMap<Integer, List<Integer>>();
        for (Object obj : portIndexList)
        {
            QAsnPortIndex portIndex = (QAsnPortIndex) obj;
            int neID = portIndex.neID;
            int shelfID = portIndex.shelfID != null ? portIndex.shelfID
                    .intValue() : 0;
            int slotID = TEBoardUtil.neToSlotIDNM(shelfID, portIndex.slotID);
            if (neSlotMap.containsKey(neID))
            {
                // The linear contains check keeps each slot once per NE, so a slot is queried
                // once.
                if (!neSlotMap.get(neID).contains(slotID))
                {
                    neSlotMap.get(neID).add(slotID);
                }
            }
            else
            {
                List<Integer> slotList = new ArrayList<Integer>();
                slotList.add(slotID);
                neSlotMap.put(neID, slotList);
            }
        }
        return neSlotMap;
    }
}
