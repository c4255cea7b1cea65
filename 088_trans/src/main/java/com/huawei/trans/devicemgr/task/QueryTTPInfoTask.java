/*
 * Answers a TTP info query by reading port data for each network element (NE) named in the
 * request. It polls the realRecvJ0Mode and realRecvJ0Value attributes of their CPOS StmPorts, then
 * builds one QAsnTTPInfo entry per matching port, VC4 or VC12. execute picks the supported
 * attributes from the first index's fbTpye and runs queryPortsFromDev, which fills the ports and
 * stmports maps keyed by NE ID. Only after that does filterAndfillResults walk every requested
 * index, reading those maps through the three lookup helpers. When no requested attribute is
 * supported, an invalid-attribute response is built instead and no device is queried.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnGetTTPInfoReq;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnGetTTPInfoRsp;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPAttrValueList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPInfo;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.devicemgr.common.TENECommonUtil;
import com.huawei.trans.devicemgr.devimpl.TTPInfoMgr;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc12;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc4;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps per-query results in instance fields, so the lookup helpers only work after
 * queryPortsFromDev has filled the maps for the NE being looked up.
 */
public class QueryTTPInfoTask
{

    /**
     * Supplies attribute list handling, parameter checks, index copying and the per-object
     * attribute value readers used by every branch.
     */
    private TTPInfoMgr ttpInfoMgr = new TTPInfoMgr();

    /**
     * Filled by splitValidAttr in execute; its order fixes the order of attribute values inside
     * every response entry.
     */
    private List<Integer> validAttrList = new ArrayList<Integer>();

    private List<Integer> invalidAttrList = new ArrayList<Integer>();

    /**
     * All ports of each NE, keyed by NE ID, as read from the database in queryPortsFromDev; both
     * filter helpers scan these.
     */
    private HashMap<Integer, Collection<Port>> ports = new HashMap<Integer, Collection<Port>>();

    /**
     * StmPorts of each NE keyed by NE ID: the polled results for NEs whose objects all reported
     * error code 0, otherwise the database records.
     */
    private HashMap<Integer, Collection<StmPort>> stmports = new HashMap<Integer, Collection<StmPort>>();

    private static final Logger LOGGER = LoggerFactory.getLogger(QueryTTPInfoTask.class);

    /**
     * The response is marked successful first and stays so on the early returns; only the first
     * entry of ttpIndexList decides the supported attribute set, even when later entries carry
     * another fbTpye.
     */
    public void execute(QAsnGetTTPInfoReq req, QAsnGetTTPInfoRsp rsp, Task task)
    {
        // 1.结果默认为ok
        rsp.result.isSuccess = true;
        // 2.解析参数，动态属性列表存放reqAttrList中
        List<Integer> reqAttrList = ttpInfoMgr.convertAttrList(req.attrList);
        // 3.取出ttpIndexList中的第1个值,当做本次查询参数处理。
        Iterator<?> indexIterator = req.ttpIndexList.iterator();
        // An empty index list ends the call with success set and no entries added.
        QAsnTTPIndex firstIndex = indexIterator.hasNext() ? (QAsnTTPIndex) indexIterator.next() : null;
        if (firstIndex == null)
        {
            return;
        }
        // 4.生成支持的所有属性列表attrList。1表示SDH
        List<Integer> allValidAttrList = ttpInfoMgr.generateAllValidAttrList(firstIndex.fbTpye);
        // 5.获取请求中的网元ID列表
        List<Integer> neIDList = ttpInfoMgr.getNeIDList(req);
        // 6.处理无效属性reqAttrList中存放原始参数拆分获得有效属性列表和无效属性列表
        ttpInfoMgr.splitValidAttr(reqAttrList, allValidAttrList, validAttrList, invalidAttrList);
        // 7.validAttrList包含有效属性列表
        if (!validAttrList.isEmpty())
        {
            // 8.校验参数
            if (!ttpInfoMgr.checkParamValidation(req, rsp))
            {
                // Stops before any device or database query when checkParamValidation returns
                // false; any error content in rsp comes from that call.
                return;
            }
            // 9.设备查询
            queryPortsFromDev(neIDList, stmports);
            // 10.过滤查询查询结果，构建查询返回应答
            filterAndfillResults(req, rsp);
        }
        else
        {
            // 11.填充查询请求中属性不支持的错误码.invalidAttrList包含无效属性列表
            ttpInfoMgr.buildInvalidAttrRsp(req, reqAttrList, rsp);

        }
    }

    /**
     * 过滤查询查询结果，构建查询返回应答
     */
    private void filterAndfillResults(QAsnGetTTPInfoReq req, QAsnGetTTPInfoRsp rsp)
    {
        // Counts indexes whose fbTpye is not 1, 4 or 92; they add nothing to the response and are
        // only reported in one log line at the end.
        int errCount = 0;
        Iterator<?> iterator = req.ttpIndexList.iterator();
        while (iterator.hasNext())
        {
            QAsnTTPIndex reqAsnTTPIndex = (QAsnTTPIndex) iterator.next();
            // Slot 0 yields one entry holding just the copied index with no attribute list, and no
            // lookup is made for it.
            if (reqAsnTTPIndex.slotID == 0)
            {
                QAsnTTPInfo rspAsnTTPInfo = new QAsnTTPInfo();
                ttpInfoMgr.copyQAsnTTPIndex(reqAsnTTPIndex, rspAsnTTPInfo.ttpIndex);
                rsp.ttpInfoList.add(rspAsnTTPInfo);
                continue;
            }
            
            // Reads the slot's ports straight from the database for each index, apart from the
            // ports map, only to test whether the slot holds a CPOS port; a slot without one adds
            // no entry at all.
            Collection<Port> cposPorts = ttpInfoMgr.filterCposPorts(TEDaoUtility.doQueryPortInfoByNeIDAndSlotID(
                    reqAsnTTPIndex.neID, reqAsnTTPIndex.slotID));
            
            if(cposPorts.isEmpty())
            {
                continue;
            }
            
            // fbTpye 1 reports port-level values read from the StmPort, with location1 fixed to 1.
            if (reqAsnTTPIndex.fbTpye == 1)
            {
                if (reqAsnTTPIndex.portID == 0)
                {
                    // HW_N2TA_Access查询的条件中port=0表示获取指定位置所有端口的信息。
                    Collection<Port> ports = filterByNeIDAndSlotID(reqAsnTTPIndex.neID, reqAsnTTPIndex.slotID);
                    // Iterates every cached port of the slot, not only CPOS ones; each entry's
                    // portID is rebuilt from the port with translatePortNumToPortID instead of the
                    // request's 0.
                    for (Port port : ports)
                    {
                        QAsnTTPInfo rspAsnTTPInfo = new QAsnTTPInfo();
                        ttpInfoMgr.copyQAsnTTPIndex(reqAsnTTPIndex, rspAsnTTPInfo.ttpIndex);
                        rspAsnTTPInfo.ttpIndex.location1 = 1;
                        rspAsnTTPInfo.attribList = new QAsnTTPAttrValueList();
                        rspAsnTTPInfo.ttpIndex.portID = ttpInfoMgr.translatePortNumToPortID(port);
                        // A port with no StmPort at the same position gives null, which is handed
                        // to the attribute reader as is.
                        StmPort stmport = getStmPortByPort(port);
                        for (Integer attrID : validAttrList)
                        {
                            rspAsnTTPInfo.attribList.add(ttpInfoMgr.getAttrValueFromStmPortQueryResults(attrID,
                                    stmport));
                        }
                        rsp.ttpInfoList.add(rspAsnTTPInfo);
                    }
                }
                else
                {
                    // The request portID is turned into a port number with getPortNum and matched
                    // against each port's parent relative position.
                    Port port = filterByNeIDAndSlotIDAndPortID(reqAsnTTPIndex.neID, reqAsnTTPIndex.slotID,
                            TENECommonUtil.getPortNum(reqAsnTTPIndex.portID));
                    QAsnTTPInfo rspAsnTTPInfo = new QAsnTTPInfo();
                    ttpInfoMgr.copyQAsnTTPIndex(reqAsnTTPIndex, rspAsnTTPInfo.ttpIndex);
                    rspAsnTTPInfo.ttpIndex.location1 = 1;
                    rspAsnTTPInfo.attribList = new QAsnTTPAttrValueList();
                    // Exactly one entry is added for a specific port even when no port or StmPort
                    // matches, with null passed to the value reader; the request portID is kept as
                    // copied.
                    StmPort stmport = port == null ? null : getStmPortByPort(port);
                    for (Integer attrID : validAttrList)
                    {
                        rspAsnTTPInfo.attribList.add(ttpInfoMgr.getAttrValueFromStmPortQueryResults(attrID, stmport));
                    }
                    rsp.ttpInfoList.add(rspAsnTTPInfo);

                }               
            }
            else if(reqAsnTTPIndex.fbTpye == 4)
            {
                if (reqAsnTTPIndex.portID == 0)
                {
                    Collection<Port> ports = filterByNeIDAndSlotID(reqAsnTTPIndex.neID, reqAsnTTPIndex.slotID);
                    for (Port port : ports)
                    {
                        StmPort stmport = getStmPortByPort(port);
                        Collection<Vc4> vc4s = stmport == null ? null : stmport.getVc4s();
                        if (vc4s != null)
                        {
                            for (Vc4 vc4 : vc4s)
                            {
                                QAsnTTPInfo rspAsnTTPInfo = new QAsnTTPInfo();
                                ttpInfoMgr.copyQAsnTTPIndex(reqAsnTTPIndex, rspAsnTTPInfo.ttpIndex);
                                // For example, a port whose StmPort has VC4s numbered 1 and 2
                                // yields two entries with location1 1 and 2, both carrying that
                                // port's translated portID.
                                rspAsnTTPInfo.ttpIndex.location1 = vc4.getVc4Number();
                                rspAsnTTPInfo.attribList = new QAsnTTPAttrValueList();
                                rspAsnTTPInfo.ttpIndex.portID = ttpInfoMgr.translatePortNumToPortID(port);
                                for (Integer attrID : validAttrList)
                                {
                                    rspAsnTTPInfo.attribList.add(ttpInfoMgr
                                            .getAttrValueFromVc4QueryResults(attrID, vc4));
                                }
                                rsp.ttpInfoList.add(rspAsnTTPInfo);
                            }
                        }
                    }
                }
                else
                {
                    Port port = filterByNeIDAndSlotIDAndPortID(reqAsnTTPIndex.neID, reqAsnTTPIndex.slotID,
                            TENECommonUtil.getPortNum(reqAsnTTPIndex.portID));
                    StmPort stmport = port == null ? null : getStmPortByPort(port);
                    Collection<Vc4> vc4s = stmport == null ? null : stmport.getVc4s();
                    if (vc4s != null)
                    {
                        for (Vc4 vc4 : vc4s)
                        {
                            QAsnTTPInfo rspAsnTTPInfo = new QAsnTTPInfo();
                            ttpInfoMgr.copyQAsnTTPIndex(reqAsnTTPIndex, rspAsnTTPInfo.ttpIndex);
                            rspAsnTTPInfo.ttpIndex.location1 = vc4.getVc4Number();
                            rspAsnTTPInfo.attribList = new QAsnTTPAttrValueList();
                            for (Integer attrID : validAttrList)
                            {
                                rspAsnTTPInfo.attribList.add(ttpInfoMgr.getAttrValueFromVc4QueryResults(attrID, vc4));
                            }
                            rsp.ttpInfoList.add(rspAsnTTPInfo);
                        }
                    }
                }
            }
            else if(reqAsnTTPIndex.fbTpye == 92)
            {
                if (reqAsnTTPIndex.portID == 0)
                {
                    Collection<Port> ports = filterByNeIDAndSlotID(reqAsnTTPIndex.neID, reqAsnTTPIndex.slotID);
                    for (Port port : ports)
                    {
                        StmPort stmport = getStmPortByPort(port);
                        Collection<Vc4> vc4s = stmport == null ? null : stmport.getVc4s();
                        if (vc4s != null)
                        {
                            for (Vc4 vc4 : vc4s)
                            {
                                Collection<Vc12> vc12s = vc4.getVc12s();
                                if (vc12s != null)
                                {
                                    for (Vc12 vc12 : vc12s)
                                    {
                                        QAsnTTPInfo rspAsnTTPInfo = new QAsnTTPInfo();
                                        ttpInfoMgr.copyQAsnTTPIndex(reqAsnTTPIndex, rspAsnTTPInfo.ttpIndex);
                                        // For example, VC12 number 3 under VC4 number 2 gives
                                        // location1 2 and location2 3.
                                        rspAsnTTPInfo.ttpIndex.location1 = vc12.getVc4Number();
                                        rspAsnTTPInfo.ttpIndex.location2 = vc12.getVc12Number();
                                        rspAsnTTPInfo.attribList = new QAsnTTPAttrValueList();
                                        rspAsnTTPInfo.ttpIndex.portID = ttpInfoMgr.translatePortNumToPortID(port);
                                        for (Integer attrID : validAttrList)
                                        {
                                            rspAsnTTPInfo.attribList.add(ttpInfoMgr.getAttrValueFromVc12QueryResults(
                                                    attrID, vc12));
                                        }
                                        rsp.ttpInfoList.add(rspAsnTTPInfo);
                                    }
                                }
                            }
                        }
                    }
                }
                else
                {
                    Port port = filterByNeIDAndSlotIDAndPortID(reqAsnTTPIndex.neID, reqAsnTTPIndex.slotID,
                            TENECommonUtil.getPortNum(reqAsnTTPIndex.portID));
                    StmPort stmport = port == null ? null : getStmPortByPort(port);
                    Collection<Vc4> vc4s = stmport == null ? null : stmport.getVc4s();
                    if (vc4s != null)
                    {
                        for (Vc4 vc4 : vc4s)
                        {
                            Collection<Vc12> vc12s = vc4.getVc12s();
                            if (vc12s != null)
                            {
                                for (Vc12 vc12 : vc12s)
                                {
                                    // Unlike the portID 0 branch, these entries keep the portID
                                    // copied from the request.
                                    QAsnTTPInfo rspAsnTTPInfo = new QAsnTTPInfo();
                                    ttpInfoMgr.copyQAsnTTPIndex(reqAsnTTPIndex, rspAsnTTPInfo.ttpIndex);
                                    rspAsnTTPInfo.ttpIndex.location1 = vc12.getVc4Number();
                                    rspAsnTTPInfo.ttpIndex.location2 = vc12.getVc12Number();
                                    rspAsnTTPInfo.attribList = new QAsnTTPAttrValueList();
                                    for (Integer attrID : validAttrList)
                                    {
                                        rspAsnTTPInfo.attribList
                                                .add(ttpInfoMgr.getAttrValueFromVc12QueryResults(attrID, vc12));
                                    }
                                    rsp.ttpInfoList.add(rspAsnTTPInfo);
                                }
                            }
                        }
                    }
                }
                
            }
            else
            {
                errCount++;
            }
        }
        if (errCount > 0)
        {
            // One summary line at info level covers all unsupported indexes of the request.
            LOGGER.info("[fbType is invalid, errCount={}.", errCount);
        }
    }

    /**
     * Reads each NE's ports into the ports field and polls every device once for the J0 attributes
     * of its CPOS StmPorts. The resulting StmPorts go into the given map, which execute passes as
     * the stmports field.
     */
    private void queryPortsFromDev(List<Integer> neIDList, HashMap<Integer, Collection<StmPort>> stmports)
    {
        // One service collects a query job per NE, so the single poll below covers all of them.
        IMOService pollService = new DefaultMOService();

        for (Integer neid : neIDList)
        {
            Collection<Port> Ports = TEDaoUtility.doQueryPortInfo(neid);
            // Every port is cached, not just CPOS ones, because filterAndfillResults later
            // searches the whole slot.
            ports.put(neid, Ports);

            Collection<Port> CposPorts = ttpInfoMgr.filterCposPorts(Ports);
            QuerySchemaTranslatorContext newQueryContext = new QuerySchemaTranslatorContext(neid);
            for (Port port : CposPorts)
            {
                // Probe object identified by device, VR and entity position; getStmPortByPort
                // later matches results back to ports through this position.
                StmPort stmport = new StmPort();
                stmport.setDevID(port.getDevID());
                stmport.setVrID(port.getVrID());
                stmport.setPosition(port.getEntPosition());
                newQueryContext
                        .addQueryAttributes(stmport.getFeatureName(), stmport, Arrays.asList("realRecvJ0Mode", "realRecvJ0Value"));
            }
            // A job is added for each NE even when it has no CPOS port.
            pollService.addQueryJob(newQueryContext);
        }

        try
        {
            // A poll exception is only logged; error infos and query results are still read
            // afterwards.
            pollService.poll();
        }
        catch (VMFException e)
        {
            LOGGER.error("query StmPort Vc4 Vc12 from device failed!  Exception Occurs!  errorCode is:" + e.getErrorCode());
        }

        Map<VmfMO, ErrorInfo> devErrorList = pollService.getAllErrorInfos();
        ErrorInfo errorInfo = null;
        List<Integer> unconnectedDevices = new ArrayList<Integer>();
        for (Map.Entry<VmfMO, ErrorInfo> errorEntry : devErrorList.entrySet())
        {
            errorInfo = errorEntry.getValue();
            // Any non-zero error code marks the owning device, so one failed object sends the
            // whole NE to the database fallback.
            if (0 != errorInfo.getErrorCode())
            {
                unconnectedDevices.add(errorEntry.getKey().getDevID());
            }
        }

        for (Integer neid : neIDList)
        {
            // For example, if NE 7 reported error code 5 on any object, stmports.get(7) holds
            // database records rather than polled ones.
            if (unconnectedDevices.contains(neid))
            {
                stmports.put(neid, TEDaoUtility.doQueryStmPortsByNeid(neid));
            }
            else
            {
                // Reachable NEs take the polled StmPort results from the context registered under
                // the same NE ID.
                stmports.put(neid, pollService.getQueryContext(neid).getQueryResult(StmPort.class));
            }
        }
    }

    /**
     * Linear scan of the NE's cached ports for one slot; neid must be an NE loaded by
     * queryPortsFromDev. Returns a new list, empty when nothing matches.
     */
    private Collection<Port> filterByNeIDAndSlotID(int neid, int slotid)
    {
        Collection<Port> ports = new ArrayList<Port>();
        for (Port port : this.ports.get(neid))
        {
            if (port.getDevID().intValue() == neid && port.getSlotID().intValue() == slotid)
            {
                ports.add(port);
            }
        }
        return ports;
    }

    /**
     * Returns the first cached port of that NE and slot whose parent relative position equals
     * portid, or null when none does.
     */
    private Port filterByNeIDAndSlotIDAndPortID(int neid, int slotid, int portid)
    {
        for (Port port : ports.get(neid))
        {
            if (port.getDevID().intValue() == neid && port.getSlotID().intValue() == slotid
                    && port.getParentRelPosition().intValue() == portid)
            {
                return port;
            }
        }
        return null;
    }

    /**
     * Searches the StmPorts stored under the port's device ID and returns the first with an equal
     * position, or null; that device must have an entry in stmports.
     */
    private StmPort getStmPortByPort(Port port)
    {
        for (StmPort stmport : stmports.get(port.getDevID()))
        {
            if (stmport.getPosition().equals(port.getEntPosition()))
            {
                return stmport;
            }
        }
        return null;
    }
}
