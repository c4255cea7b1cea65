/*
 * Answers a port LLDP query from the request's TTP indices. The indices are copied into a working
 * list, and LLDP interface and system-information objects are fetched for every NE in two batched
 * polls. Each index is then turned into port LLDP detail records or an error entry. The steps
 * share instance fields rather than passing values: getNELldpMsg leaves the chosen interfaces and
 * system records in lldpInterfaceList and lldpSysInfoList, and setNELldpMsg reads them right
 * after, so the two must stay paired and in that order. Errors from every stage collect in
 * errInfoList and are copied into the response at the end.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetPortLLDPInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetPortLLDPInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnNeighborInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnNeighborInfoList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortLLDPDetail;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortLLDPDetailList;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.lldp.model.LldpInterface;
import com.huawei.vmf.adapter.fservice.lldp.model.LldpNeighbor;
import com.huawei.vmf.adapter.fservice.lldp.model.LldpSysInformation;
import com.huawei.vmf.adapter.fservice.lldp.model.ManagementAddress;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.inventory.TEServiceCenter;
import com.huawei.core.util.string.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询LLDP消息
 *
 */
public class QQueryLldpMsgTask extends AbstractQTask<QAsnGetPortLLDPInfoReq, QAsnGetPortLLDPInfoRsp>
{
    
    private static final Logger LOGGER = LoggerFactory.getLogger(QQueryLldpMsgTask.class);
    
    /**
     * Interfaces fetched per NE ID by the first getLldpMsg pass; getNELldpMsg reads them per
     * request index.
     */
    private Map<Integer, Collection<LldpInterface>> lldpInterfaceMap = new HashMap<Integer, Collection<LldpInterface>>();
    
    /**
     * System information records per NE ID from the second getLldpMsg pass.
     */
    private Map<Integer, Collection<LldpSysInformation>> lldpSysInformationMap = new HashMap<Integer, Collection<LldpSysInformation>>();
    
    /**
     * Staging list for one index's details; setNELldpMsg moves it into resultList and clears it at
     * the end of each call.
     */
    private QAsnPortLLDPDetailList lldpDetailList = new QAsnPortLLDPDetailList();
    
    /**
     * Interfaces selected for the current index, written by getNELldpMsg and searchOneOrAll and
     * consumed by setNELldpMsg; null or empty means nothing is reported for that index.
     */
    private Collection<LldpInterface> lldpInterfaceList = new ArrayList<LldpInterface>();
    
    /**
     * System records for the current index's NE; if this is null or empty while interfaces exist,
     * setNELldpMsg reports error 53.
     */
    private Collection<LldpSysInformation> lldpSysInfoList = new ArrayList<LldpSysInformation>();
    
    /**
     * Scratch list reused by searchOneOrAll; it is cleared on each single-port search, so its
     * contents are valid only until the next one.
     */
    private Collection<LldpInterface> matchedInterface = new ArrayList<LldpInterface>();
    
    /**
     * Scratch list reused by getNeighborList and cleared at the start of each call that has
     * neighbors.
     */
    private Collection<LldpNeighbor> lldpNeighbors = new ArrayList<LldpNeighbor>();
    
    private QAsnPortLLDPDetailList resultList = new QAsnPortLLDPDetailList();
    
    private QAsnErrInfoList errInfoList = new QAsnErrInfoList();
    
    /**
     * Request indices in request order. Nothing here clears this list, resultList or errInfoList,
     * so repeated runs on one instance accumulate entries.
     */
    private Collection<QAsnTTPIndex> neInfoList = new ArrayList<QAsnTTPIndex>();
    
    private static final int OPERATION_SUCCESS = 0;
    
    private static final int SUPPORT_SHELFID = 0; // QAsn支持的shelfid值固定为0
    
    private static final int SUPPORT_FDN = 16; // qasn支持的fdn的值
    
    /**
     * Placeholder sent when a numeric-looking source value is null.
     */
    private static final String DEFAULT_VALUE = "0";

    @Override
    protected void executeTask(QAsnGetPortLLDPInfoReq req, QAsnGetPortLLDPInfoRsp rsp, Task task)
    {
        // A missing or empty index list returns without resetting the error list or setting a
        // result, so rsp is left as it came in.
        if (null == req.ttpIndexList || req.ttpIndexList.isEmpty())
        {
            return;
        }
        // Order matters: initRsp gives encode a fresh error list, decode fills neInfoList, execute
        // fills both maps from it, and encode reads those maps.
        initRsp(rsp);
        decode(req);
        execute();
        encode(req, rsp);
    }
    
    private void decode(QAsnGetPortLLDPInfoReq req)
    {
        QAsnTTPIndex ttpIndex = new QAsnTTPIndex();
        // The list is raw, so each element is cast to QAsnTTPIndex; an element of any other type
        // fails with ClassCastException.
        for(Object obj : req.ttpIndexList)
        {
            ttpIndex = (QAsnTTPIndex)obj;
            neInfoList.add(ttpIndex);
        }
    }
    
    private void execute()
    {
        // The fresh instances act only as type templates: getLldpMsg hands them to the query
        // context and reads results back by their runtime class.
        LldpInterface lldpInterface = new LldpInterface();
        getLldpMsg(neInfoList, lldpInterface, lldpInterfaceMap);
        
        LldpSysInformation lldpSysInformation = new LldpSysInformation();
        getLldpMsg(neInfoList, lldpSysInformation, lldpSysInformationMap);
    }
    
    private void encode(QAsnGetPortLLDPInfoReq req, QAsnGetPortLLDPInfoRsp rsp)
    {
        // Each index runs the paired getNELldpMsg and setNELldpMsg steps, so details reach
        // resultList in request order.
        for (QAsnTTPIndex ttpIndex : neInfoList)
        {
            getNELldpMsg(ttpIndex);
            setNELldpMsg(ttpIndex);
        }
        rsp.lldpPorts.addAll(resultList);
        rsp.oReturn.errList.addAll(errInfoList);
        // result is set only when no error was recorded; otherwise it keeps whatever value rsp
        // already had.
        if (null == errInfoList || errInfoList.isEmpty())
        {
            rsp.oReturn.result = OPERATION_SUCCESS;
        }
    }
    
    /**
     * 初始化返回的错误列表
     *
     * @param rsp
     *        QAsnGetPortLLDPInfoRsp
     */
    private void initRsp(QAsnGetPortLLDPInfoRsp rsp)
    {
        rsp.oReturn.errList = new QAsnErrInfoList();
    }
    
    /**
     * 查询数据
     *
     * @param ttpIndex
     *        neID
     */
    private void getNELldpMsg(QAsnTTPIndex ttpIndex)
    {
        try
        {
            // lldpInterfaceList is set to the NE's full list first because searchOneOrAll filters
            // that field, not a parameter.
            lldpInterfaceList = lldpInterfaceMap.get(Integer.valueOf(ttpIndex.neID));
            
            if (null == lldpInterfaceList || lldpInterfaceList.isEmpty())
            {
                LOGGER.info("NE has no lldp information.");
                return;
            }
            // A null result means the index was rejected or no interface name matched;
            // setNELldpMsg then sees null and skips the index.
            lldpInterfaceList = searchOneOrAll(ttpIndex);
            if(null==lldpInterfaceList)
            {
            	return;
            }
            // The early returns above leave lldpSysInfoList holding the previous index's records,
            // which has no effect because setNELldpMsg checks lldpInterfaceList first.
            lldpSysInfoList = lldpSysInformationMap.get(Integer.valueOf(ttpIndex.neID));
            if (lldpSysInfoList == null || lldpSysInfoList.size() <= 0)
            {
                LOGGER.info("NE has no lldpSysInformations.");
                return;
            }
            
        }
        catch (Exception e)
        {
            // Exceptions are only logged; the shared fields keep whatever this method had assigned
            // before the failure.
            LOGGER.error("QQueryLldpMsgTask queryfailed", e);
        }
        
    }
    
    /**
     * 设置RSP的结果
     * @param ttpIndexReq
     */
    private void setNELldpMsg(QAsnTTPIndex ttpIndexReq)
    {
        // No interfaces for this index produces neither a detail nor an error; interfaces without
        // system information produce error 53.
        if (null == lldpInterfaceList || lldpInterfaceList.isEmpty())
        {
            return;
        }
        if (null == lldpSysInfoList || lldpSysInfoList.isEmpty())
        {
            int errorCode = 53;
            setRspInfo(ttpIndexReq, errorCode);
            return;
        }
        for (LldpInterface lldpInterface : lldpInterfaceList)
        {
            QAsnPortLLDPDetail lldpDetail = new QAsnPortLLDPDetail();
            
            // Interface names are split on '/', and segments 1 and 3 must parse as decimal
            // integers. For "eth/3/0/5" the slot is 3, and the port ID comes from 5 through
            // TEPortUtil.getPortID with SUPPORT_FDN. Names with fewer than four segments are
            // skipped.
            String[] interfaceArray = lldpInterface.getIfName().split("/");
            if (interfaceArray == null || interfaceArray.length < 4)
            {
                continue;
            }
            QAsnTTPIndex ttpIndex = new QAsnTTPIndex();
            // neID comes from the interface's device ID, while the board type, location and
            // sub-slot are copied from the request index.
            ttpIndex.neID = lldpInterface.getDevID();
            ttpIndex.slotID = Integer.parseInt(interfaceArray[1]);
            ttpIndex.fbTpye = ttpIndexReq.fbTpye;
            ttpIndex.shelfID = SUPPORT_SHELFID;
            ttpIndex.location1 = ttpIndexReq.location1;
            ttpIndex.subSlotID = ttpIndexReq.subSlotID;
            ttpIndex.portID = TEPortUtil.getPortID(SUPPORT_FDN, Integer.parseInt(interfaceArray[3]));
            
            lldpDetail.ttpIndex = ttpIndex;
            
            lldpDetail.lldpStatus = lldpInterface.getLldpAdminStatus();
            
            Collection<LldpNeighbor> lldpNeighborList = lldpInterface.getLldpNeighbors();
            
            // The rebuilt ttpIndex is passed so that neighbors are matched on this interface's own
            // slot and port.
            lldpDetail.poNeighboringInfoList = getNeighborList(ttpIndex, lldpNeighborList);
            
            // Every system record with this device ID is applied, so with several the last one
            // wins, and with none the chassis and address fields stay unset.
            for (LldpSysInformation lldpSysInfo : lldpSysInfoList)
            {
                if (lldpSysInfo.getDevID().intValue() == ttpIndex.neID)
                {
                    lldpDetail.poChassisID =
                        StringUtil.globalByte(formattedMsg(String.valueOf(lldpSysInfo.getChassisId())));
                    lldpDetail.poChassisIDSubType =
                        StringUtil.globalByte(String.valueOf(lldpSysInfo.getChassisIdSubtype()));
                    String ipAddr = lldpSysInfo.getManAddr();
                    // A null management address is sent as DEFAULT_VALUE.
                    lldpDetail.poManageIPAddress =
                        StringUtil.globalByte(null == ipAddr ? DEFAULT_VALUE : String.valueOf(ipAddr));
                }
            }
            lldpDetailList.add(lldpDetail);
            
        }
        // Details move to resultList, and the staging list is cleared for the next index.
        resultList.addAll(lldpDetailList);
        lldpDetailList.clear();
        return;
    }
    
    private Collection<LldpInterface> searchOneOrAll(QAsnTTPIndex ttpIndex)
    {
        
        // slotID and the low 16 bits of portID must be either both zero, which queries all
        // interfaces of the NE, or both non-zero, which queries one port; a mix gets error
        // 1090595939. For example, slotID 3 with portID 0x10000 fails because the low 16 bits are
        // zero.
        if ((ttpIndex.slotID != 0 && (ttpIndex.portID & 0xffff) == 0)
            || (ttpIndex.slotID == 0 && (ttpIndex.portID & 0xffff) != 0))
        {
            int errorCode = 1090595939;
            setRspInfo(ttpIndex, errorCode);
            LOGGER.error("slotID or portID is wrong.");
            return null;
        }
        // After the check above, this branch is taken exactly when slotID is non-zero.
        if (ttpIndex.slotID != 0 && ttpIndex.portID != 0)
        {
            // TEBoardUtil splits the slot into subrack and small slot for the board lookup; a
            // failed or empty lookup gets error 1090595939.
            Result<TETransBoard> boardRe = 
                        TEServiceCenter.getTEMOService().getBoardBySlot(ttpIndex.neID,
                                         TEBoardUtil.getSubrackIDFromSlot(ttpIndex.slotID),
                                         TEBoardUtil.bigSlotToSmall(ttpIndex.slotID));
            TETransBoard boardMO = boardRe.getResultObj();
            if (!boardRe.isSucess() || boardRe.getResultObj() == null)
            {
                int errorCode = 1090595939;
                setRspInfo(ttpIndex, errorCode);
                LOGGER.error("slotID  is wrong.");
                return null;
            }
            int matchedPort = 0;
            Result<List<TETransPort>> transports = TEServiceCenter.getTEMOService().getPortBySlot(boardMO);
            for (TETransPort port : transports.getResultObj())
            {
               // Port numbers above 40000 are reduced by 40000 before comparing with the board's
               // port IDs, so 40003 matches port 3. Only existence is checked, and the break stops
               // at the first match.
               int portNB = (int)(ttpIndex.portID & 0xffff);
               int pId = (portNB > 40000) ? (portNB - 40000) : portNB;
               if (port.getPortid() == pId)
               {
                   matchedPort++;
                   break;
               }
            }
            if (matchedPort == 0)
            {
                int errorCode = 1090595939;
                setRspInfo(ttpIndex, errorCode);
                LOGGER.error("portid is wrong.");
                return null;
            }
            // Interface names are matched against the raw low 16 bits, not the reduced pId, so for
            // 40003 the name's fourth segment must be "40003".
            matchedInterface.clear();
            for (LldpInterface lldpInterface : lldpInterfaceList)
            {
                String[] ifnameArray = lldpInterface.getIfName().split("/");
                if (ifnameArray != null && ifnameArray.length >= 4)
                {
                    if (ifnameArray[1].equals(String.valueOf(ttpIndex.slotID))
                        && ifnameArray[3].equals(String.valueOf((ttpIndex.portID & 0xffff))))
                    {
                        matchedInterface.add(lldpInterface);
                        LOGGER.info("QQueryLldpMsgTask query one piece of data.");
                        // Only the first matching interface is kept.
                        break;
                    }
                }
                
            }
            // lldpInterfaceList now points at the matchedInterface scratch list, which the next
            // single-port search clears.
            lldpInterfaceList = matchedInterface;
        }
        // A single-port search that matches no interface name returns null without adding an error
        // entry.
        if (lldpInterfaceList.isEmpty())
        {
            return null;
        }
        return lldpInterfaceList;
    }
    
    /**
     * Runs one batched query for all NEs: one job per NE ID is added to a single DefaultMOService,
     * and poll is called once. Each NE's results for clazz's runtime class are then stored in
     * lldpMap under that NE ID. A repeated NE ID adds another job and overwrites the same map
     * entry.
     */
    private <T extends VmfMO> void getLldpMsg(Collection<QAsnTTPIndex> neInfoList, T clazz,
        Map<Integer, Collection<T>> lldpMap)
    {
        DefaultMOService service = new DefaultMOService();
        Collection<T> tList = new ArrayList<T>();
        Object iFSetting = new Object();
        for (QAsnTTPIndex ttpIndex : neInfoList)
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(ttpIndex.neID);
            queryContext.addQueryAttributes(FeatureName.LLDP, clazz, null);
            ((IMOService)service).addQueryJob(queryContext);
        }
        try
        {
            ((IMOService)service).poll();
        }
        catch (VMFException e)
        {
            // A failed poll records error 53 for every NE, and results are still read below from
            // whatever the contexts hold. Both passes share this path, so a failure in both gives
            // each NE two entries.
            LOGGER.error("Query LldpSysInformation error", e);
            for (QAsnTTPIndex ttpIndex : neInfoList)
            {
                setRspInfo(ttpIndex, 53);
            }
        }
        for (QAsnTTPIndex ttpIndex : neInfoList)
        {
            Collection<T> lldplist = new ArrayList<T>();
            // The unchecked cast relies on getQueryResult returning objects of clazz's class.
            lldplist.addAll((Collection<T>) ((IMOService)service).getQueryContext(ttpIndex.neID).getQueryResult(clazz.getClass()));
            lldpMap.put(ttpIndex.neID, lldplist);
        }
    }
    
    /**
     * 得到LLDP邻居的信息
     * 
     * @param ttpIndex
     *        QAsnTTPIndex
     * @param lldpNeighborList
     *        LldpNeighbor
     * @return QAsnNeighborInfoList
     */
    private QAsnNeighborInfoList getNeighborList(QAsnTTPIndex ttpIndex, Collection<LldpNeighbor> lldpNeighborList)
    {
        // Returns null for a null or empty neighbor list, and an empty list when no neighbor
        // matches.
        if (null != lldpNeighborList && !lldpNeighborList.isEmpty())
        {
            lldpNeighbors.clear();
            for (LldpNeighbor neighborDB : lldpNeighborList)
            {
                // A neighbor matches when segments 1 and 3 of its interface name equal the slot
                // and the low 16 bits of the port. Only the first match is used, so at most one
                // entry is produced.
                String[] ifnameArray = neighborDB.getIfName().split("/");
                if (ifnameArray == null || ifnameArray.length < 4)
                {
                    continue;
                }
                String nslotID = ifnameArray[1];
                String nportID = ifnameArray[3];
                if (nslotID.equals(ttpIndex.slotID + "") && nportID.equals((ttpIndex.portID & 0xffff) + ""))
                {
                    lldpNeighbors.add(neighborDB);
                    break;
                }
            }
            QAsnNeighborInfoList neighborInfoList = new QAsnNeighborInfoList();
            if (null == lldpNeighbors || lldpNeighbors.isEmpty())
            {
                LOGGER.error("LldpNeighbors has no data.");
                return neighborInfoList;
            }
            for (LldpNeighbor lldpNeighbor : lldpNeighbors)
            {
                QAsnNeighborInfo neighborInfo = new QAsnNeighborInfo();
                neighborInfo.neighborIndex = lldpNeighbor.getNbIndex().intValue();
                // The address is looked up by interface name across all neighbors of the
                // interface, not only the matched one.
                String ipaddr = getNeighborIPAddress(lldpNeighbor.getIfName(), lldpNeighborList);
                // getNeighborIPAddress returns "" rather than null when nothing matches, so
                // DEFAULT_VALUE is used here only when a stored address is itself null.
                neighborInfo.poManageIPAddress =
                    StringUtil.globalByte(null == ipaddr ? DEFAULT_VALUE : ipaddr + "");
                neighborInfo.poChassisID =
                    StringUtil.globalByte(null == lldpNeighbor.getChassisId() ? DEFAULT_VALUE
                        : formattedMsg(lldpNeighbor.getChassisId()));
                neighborInfo.poChassisIDSubType =
                    StringUtil.globalByte(null == lldpNeighbor.getChassisIdSubtype() ? DEFAULT_VALUE
                        : lldpNeighbor.getChassisIdSubtype() + "");
                neighborInfo.poPortIDSubType =
                    StringUtil.globalByte(null == lldpNeighbor.getPortIdSubtype() ? DEFAULT_VALUE
                        : lldpNeighbor.getPortIdSubtype() + "");
                // String fields default to "" when null, except the port description, which
                // defaults to a single space.
                neighborInfo.poPortID =
                    StringUtil.globalByte(null == lldpNeighbor.getPortId() ? "" : lldpNeighbor.getPortId());
                neighborInfo.poPortDesc =
                    StringUtil.globalByte(null == lldpNeighbor.getPortDescription() ? " " : lldpNeighbor
                        .getPortDescription());
                neighborInfo.poSysName =
                    StringUtil.globalByte(null == lldpNeighbor.getSystemName() ? "" : lldpNeighbor.getSystemName());
                neighborInfo.poSysDesc =
                    StringUtil.globalByte(null == lldpNeighbor.getSystemDescription() ? "" : lldpNeighbor
                        .getSystemDescription());
                neighborInfo.poSysCapabilitySupport =
                    StringUtil.globalByte(null == lldpNeighbor.getSystemCapabilitiesSupported() ? "" : lldpNeighbor
                        .getSystemCapabilitiesSupported());
                neighborInfo.poSysCapabilityEnable =
                    StringUtil.globalByte(null == lldpNeighbor.getSystemCapabilitiesEnabled() ? "" : lldpNeighbor
                        .getSystemCapabilitiesEnabled());
                neighborInfo.poExpiredTime =
                    StringUtil.globalByte(null == lldpNeighbor.getExpiredTime() ? DEFAULT_VALUE : lldpNeighbor
                        .getExpiredTime()
                        + "");
                neighborInfoList.add(neighborInfo);
            }
            return neighborInfoList;
        }
        else
        {
            return null;
        }
    }
    
    /**
     * 去掉ChassisId中的冒号,每两段之间以"-"连接
     * 
     * @return String ChassisId
     */
    private String formattedMsg(String chassisId)
    {
        // Joins the colon-separated parts, adding '-' after each odd-indexed part that is not the
        // last. So "00:e0:fc:12:34:56" becomes "00e0-fc12-3456", and "a:b:c" becomes "ab-c".
        String[] array = chassisId.split(":");
        String cId = "";
        if (array != null && array.length != 0)
        {
            for (int i = 0; i < array.length; i++)
            {
                cId = cId + array[i];
                if (i % 2 != 0 && (i != array.length-1))
                {
                    cId = cId + "-";
                }
            }
            return cId;
        }
        else
        {
            return cId;
        }
        
    }
    
    private String getNeighborIPAddress(String ifName, Collection<LldpNeighbor> lldpNeighborList)
    {
        String ipAddr = "";
        // The inner break only ends the current neighbor's address scan, so later neighbors with a
        // matching interface name overwrite the result and the last match wins. Returns "" if none
        // match.
        for (LldpNeighbor neighborInfo : lldpNeighborList)
        {
            for (ManagementAddress managementAddress : neighborInfo.getManagementAddresss())
            {
                if (!managementAddress.getIfName().equals(ifName))
                {
                    continue;
                }
                ipAddr = managementAddress.getManAddr();
                break;
            }
        }
        return ipAddr;
    }
    
    /**
     * Appends one error whose object ID list holds only the NE ID; nothing removes duplicates, so
     * the same NE can get several entries.
     */
    private void setRspInfo(QAsnTTPIndex ttpIndex, int errorCode)
    {
        QAsnErrInfo errorinfo = new QAsnErrInfo();
        errorinfo.objID = new QAsnTinyIntList();
        errorinfo.objID.add(ttpIndex.neID);
        errorinfo.errCode = errorCode;
        errInfoList.add(errorinfo);
    }

}
