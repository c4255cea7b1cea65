/*
 * Creates port records for a board, or for logic ports a user asks for. Static ports come from the
 * circuit-pack install records for the board type. Logic ports are first created on the NE over
 * NETCONF. In both flows a synchronous pre-create event can veto the work, the ports are written
 * through the MO service, and a synchronous after-create event announces them. For logic ports,
 * each port the NE accepted gets a signal type, an interface level, a port type and an entity
 * index before it is stored, and some are renamed afterwards. The instance keeps an import flag
 * and two caches between calls.
 */
package com.huawei.trans.cpportmgr.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnCreatePortRpt;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.TEServiceCenter;
import com.huawei.trans.cpportmgr.impl.netconf.TELogicEntityNetconf;
import com.huawei.trans.cpportmgr.impl.netconf.TEPhysicEntityNetconf;
import com.huawei.trans.cpportmgr.service.IPortStaticDataAdapter;
import com.huawei.trans.cpportmgr.service.impl.TEPortServiceImpl;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8AddPortBean
{
    /**
     * Set only by the two-argument addPortsByBoard and read when the board flow builds its
     * after-create event; a later call of the one-argument overload sends whatever value the last
     * two-argument call left here.
     */
    private boolean isScriptImportT = false;
    
    private final Logger logger = LoggerFactory.getLogger(TEV8AddPortBean.class);
    
    public static final int BDTYPE_TNV6G216 = 4963;
    
    /** SDH*/
    private static final int PORTTYPE_SDH = 0x100;
    
    /**
     * Keyed by "subrack-slot" (subrack 1, slot 5 gives "1-5") and holds whether that board
     * supports line/client switchable ports, so the special-attribute lookup runs once per key for
     * the life of this instance; the key has no NE id in it.
     */
    private Map<String, Boolean> mulTypePortBDCache = new HashMap<String, Boolean>();
    
    /**
     * Holds the parsed cSignalType per port. A successful read that yields no value stores null,
     * so that port is read again on the next call. Lookups rely on TETransPort's equals and
     * hashCode.
     */
    private Map<TETransPort, Integer> portSignalCache = new HashMap<TETransPort, Integer>();
    
    /**
     * method: addPortsByBoard<br>
     * description:add port based by board <br>
     * 
     * @param teboard
     * @param isScriptImport
     * @return
     */
    public Result<?> addPortsByBoard(TETransBoard teboard, boolean isScriptImport)
    {
        // The flag is stored for the after-create event and also placed in the task context under
        // "isImportScript2" before the real work runs.
        isScriptImportT = isScriptImport;
        TaskContext.setObject("isImportScript2", isScriptImport);
        return addPortsByBoard(teboard);
    }
    
    /**
     * Adds the board's static ports that are not yet stored for that slot. If the slot query fails
     * or returns null, no port is kept, and the method returns success without adding anything.
     */
    public Result<Object> addPortsByBoard(TETransBoard teboard)
    {
        logger.debug("Start add ports by board:" + teboard.toString());
        
        List<TETransPort> portList = this.getStaticPortByBoard(teboard);
        List<TETransPort> staticPortList = new ArrayList<TETransPort>();
        
        Result<List<TETransPort>> boardPortListResult =
                TEServiceCenter.getTEMOService().getPortBySlot(teboard);
        if (boardPortListResult.isSucess() && null != boardPortListResult.getResultObj()) {
            List<TETransPort> dbPorts = boardPortListResult.getResultObj();
            // The label lets a match found in the inner loop skip the whole static port, not just
            // one inner iteration.
            staticPortLoop:
            for (TETransPort staticPort : portList) {
                for (TETransPort dbPort : dbPorts) {
                    if (dbPort.equalsByEntposition(staticPort)) {
                        logger.info("[TEV8AddPortBean]Port is already in db for" + staticPort.toString());
                        continue staticPortLoop;
                    }
                }
                // Ports are dropped only when the board's isColdReset attribute reads exactly
                // "true"; a value of "false", a null value or a failed read lets the port through.
                Result<String> res = teboard.getDynamicAttr("isColdReset");
                if(res.isSucess() && res.getResultObj() != null) {
                    if(!"true".equals(res.getResultObj())) {
                        staticPortList.add(staticPort);
                    }
                }else {
                    staticPortList.add(staticPort);
                }
            }
        }
        // Reached when every static port is already stored, when the slot query failed, or during
        // a cold reset; the flag is set back to "false" so a later call adds missing ports again.
        if(staticPortList.isEmpty()){
            logger.info("Static port is empty for "+teboard.toString());
            teboard.setDynamicAttr("isColdReset", "false");
            return Result.SUCESS();
        }
        MapEvent preCreateEvent = new MapEvent("com.huawei.trans.cpportmgr.impl.PRE_CREATE_PORT_TOPIC");
        preCreateEvent.setObject(List.class.getName(), staticPortList);
        // Listeners of the pre-create topic can veto creation; a failed result is returned
        // unchanged and nothing reaches the database.
        Result<Object> iret =
                (Result<Object>) TEServiceCenter.getNemgrEventService().checkSyncEvent(preCreateEvent);
        if(iret.isFailed()){
        	return iret;
        }

        if (staticPortList.isEmpty()) {
            // get port index from netconf failed
            logger.info("Failed to get port index:" + staticPortList.toString());
            return iret;
        }
        else {
            // Only after a successful add are each port's queued name-value pairs, such as the
            // cSignalType and cInterfaceLevel set in getStaticPortByBoard, stored as dynamic
            // attributes, so a failed add stores no attributes.
            iret = TEServiceCenter.getTEMOService().addPort(staticPortList);
            if (null != iret && iret.isSucess()) {
                for (TETransPort port : staticPortList) {
                    port.setDynamicAttr(port.getNeedSaveNVList());
                }
                logger.debug("Add ports to db sucess ,start send event for " + portList.toString());
                MapEvent afterCreateEvent = new MapEvent("com.huawei.trans.cpportmgr.impl.AFTER_CREATE_PORT_TOPIC");
                // The event carries the full static list for the board, including ports that were
                // already stored, together with the current user id and the import flag.
                afterCreateEvent.setObject(List.class.getName(), portList);
                afterCreateEvent.setObject("userid", TaskContext.getUserID());
                afterCreateEvent.setObject("isScriptImport", isScriptImportT);
                TEServiceCenter.getNemgrEventService().sendSyncEvent(afterCreateEvent);
                logger.debug("Add ports to db sucess ,end send event by board:" + teboard.toString());
            }
            else if (null != iret) {
                logger.error("End add ports failed:" + iret.toString()
                    + " by board:"
                    + teboard.toString());
            }
        }
        return iret;
    }
    
    /**
     * get all static port by slot
     * 
     * @param teboard
     * @return
     */
    private List<TETransPort> getStaticPortByBoard(TETransBoard teboard)
    {
        // Builds one TETransPort per port id in the install records for the board type. Each port
        // gets a default name, a type, a usage state, an empty user label, and queued signal-type
        // and interface-level values. Nothing is read from the NE or the database here.
        List<Integer> installPortIDList = new ArrayList<Integer>();
        List<TETransPort> installPortList = new ArrayList<TETransPort>();
        
        TEInstallCPPortRecord portRecord = null;
        List<Integer> portList = null;
        String portname = "";
        List<TEInstallCPPortRecord> portRecordList =
                TECircuitPackDescription.getInstance().getInstallCPPort(teboard.getType());
        
        int size = portRecordList.size();
        for (int i = 0; i < size; i++) {
            portRecord = portRecordList.get(i);
            portList = portRecord.getPortIDList();
            logger.debug("TEV8AddPortBean.getStaticPortByBoard():get all static port list:ne="
                + teboard.getDevID() + "  " + portList.toString());
            // 去除重复端口
            if (!installPortIDList.containsAll(portList)) {
                // A record is skipped only when all its ids were seen before; a record with at
                // least one new id is taken whole, so after [1,2] a record [2,3] yields ports 2
                // and 3.
                installPortIDList.addAll(portList);
                for (int portID : portList) {
                    TETransPort teport =
                            new TETransPort(teboard.getDevID(), teboard.getSubrackid(),
                                teboard.getSlotid(),
                                portRecord.default_subcard_id, portID);
                    
                    portname =
                            TEConfigurationDataMgr.getInstance().getPortDefaultName(
                                portRecord.portType,
                                portID, teboard.getType());
                    teport.setName(portname);
                    teport.setPortType(portRecord.portType);
                    teport.setUsageState(portRecord.portUsage);
                    teport.setUserLable("");
                    // A signal type of 0 in the record means none is given, so no cSignalType
                    // value is queued.
                    if (portRecord.signalType != 0) {
                        teport.addNeedSaveNV("cSignalType", String.valueOf(portRecord.signalType));
                    }
                    
                    // 端口层速率类型
                    Object adapter =
                            TENEFuntionAdapterMgr.getInstance().getNEAdapterObject(
                                teport.getDevID(),
                                IPortStaticDataAdapter.class.getName());
                    // The NE-specific adapter turns the record's interface level into its NETCONF
                    // string; if no adapter of that type is registered for the NE, or it returns
                    // null, no cInterfaceLevel is queued.
                    if (adapter instanceof IPortStaticDataAdapter) {
                        String interLevelStr =
                                ((IPortStaticDataAdapter) adapter).getPortLevelNetConfStr(portRecord.interfaceLevel);
                        
                        if (null != interLevelStr) {
                            teport.addNeedSaveNV("cInterfaceLevel", interLevelStr);
                        }
                    }
                    installPortList.add(teport);
                }
            }
        }
        return installPortList;
    }
    
    /**
     * add logic port 
     * @param teportList     Ports added by the user
     * @return Result
     */
    public Result<?> addLogicPorts(List<TETransPort> teportList)
    {
        logger.debug("TEV8AddPortBean.addLogicPorts():start add ports :" + teportList.toString());
        
        // An empty request fails at once, before any event, NE or database call.
        if (teportList.isEmpty()) {
            return Result.FAILED();
        }
        // All ports are taken to belong to the NE of the first one; this id addresses the
        // pre-create event, the NETCONF add and the port-type and special-attribute lookups.
        int neid = teportList.get(0).getDevID();
        // 先发送同步事件，看是否能添加，有些情况是不能添加端口的
        MapEvent preCreateEvent = new MapEvent("com.huawei.trans.cpportmgr.impl.PRE_CREATE_PORT_TOPIC", neid);
        preCreateEvent.setObject(List.class.getName(), teportList);
        Result<?> checkResult =
                TEServiceCenter.getNemgrEventService().checkSyncEvent(preCreateEvent);
        if (checkResult.isFailed()) {
            return checkResult;
        }
        
        // 添加端口到NE
        Result<Map<TETransPort, ErrorInfo>> iret =
                TELogicEntityNetconf.getInstance().addLogicPort(neid, teportList);
        // A failed NETCONF add returns before any database work; otherwise the result maps each
        // requested port to its own error info.
        if (iret.isFailed()) {
            return iret;
        }
        
        Result<Map<TETransPort, ErrorInfo>> addPortReturn = iret;
        List<TETransPort> sucessPortList = new ArrayList<TETransPort>();
        
        
        // 分析结果是否有失败的
        Set<Map.Entry<TETransPort, ErrorInfo>> allEntry = addPortReturn.getResultObj().entrySet();
        if (!allEntry.isEmpty()) {
            for (Map.Entry<TETransPort, ErrorInfo> entry : allEntry) {
                // Error code 0 marks a port the NE accepted. Any other code leaves the port out
                // and sets the overall error code to 1, and the per-port map stays in the returned
                // result.
                if (entry.getValue().getErrorCode() == 0) {
                    sucessPortList.add(entry.getKey());
                }
                else {
                    logger.debug("TEV8AddPortBean.addLogicPorts() add port to ne failed:"
                        + entry.getKey().toString()
                        + ","
                        + (entry.getValue()).toString());
                    iret.setErrcode(1);
                }
            }
            iret.setResultObj(addPortReturn.getResultObj());
        }
        else {
            //报文为空会导致返回结果集为空
            sucessPortList.addAll(teportList);
            // With an empty reply, every requested port counts as added, and only ports that still
            // have no name get the service's default name.
            setDefaultPortName(teportList);
        }
        
        // Reached only when every entry carried an error, so iret already holds error code 1.
        if (sucessPortList.isEmpty()) {
            // get port index from netconf failed
            logger.info("TEV8AddPortBean.addLogicPorts():no sucess add port");
            return iret;
        }
        
        List<TETransPort> addToDBPortList = new ArrayList<TETransPort>();
        // 查询端口索引和端口类型

        for (TETransPort teport : sucessPortList) {
            // 下张ne的SignalType就是端口类型
            teport.setDynamicAttr("cSignalType", String.valueOf(teport.getPortType()));
            // 端口层速率类型
            if (null != teport.getPortLevel()) {
                teport.setDynamicAttr("cInterfaceLevel", String.valueOf(teport.getPortLevel()));
            }
            // TN的端口类型有两种，一种由层速率决定(I_SDH_10GE),一种根据端口型号查询(I_P10GE_SDH)
            Result<TETransBoard> boardResult =
                    TEServiceCenter.getTEMOService().getBoardBySlot(teport.getDevID(),
                        teport.getSubrackid(), teport.getSlotid());
            // When the board lookup fails, neither branch below runs and the port keeps the type
            // it was requested with.
            int portType = -1;
            if (boardResult.isSucess() && boardResult.getResultObj() != null) {
                int cptype = boardResult.getResultObj().getType();
                boolean isSDHWDMPortSwitch =
                TESpecialAttrMgr.getInstance().isCPSupportByType(cptype,
                    "TECMDCODE_GET_CPOBJINFO",
                    "ATTR_SDH_OR_OTN_SWITCH");
                // On boards flagged ATTR_SDH_OR_OTN_SWITCH, a level containing "STM" forces the
                // SDH port type, renames the port "SDH-" plus its id (port 3 gives "SDH-3") and
                // sends a creation report. Other ports take the type configured for NE, board type
                // and port id.
                if(isSDHWDMPortSwitch&&null!=teport.getPortLevel()&&teport.getPortLevel().contains("STM"))
                {
                  try
                  {
                    teport.setPortType(PORTTYPE_SDH);
                    QAsnCreatePortRpt rpt=new QAsnCreatePortRpt();
                    rpt.userID = TaskContext.getUserID();
                    List<TETransPort> sdhport=new ArrayList<TETransPort>();
                    teport.setName("SDH-"+teport.getPortid());
                    sdhport.add(teport);
                    rpt.portInfoList =
                    TEV8ModifyPortBean.getInstance().encodeQAsnPortInfoList(sdhport);

                    /** Report the created SDH port */
                    IMessageSession session = new MdpSessionImpl();
                    // The report carries the user id and the encoded info for this one port; a
                    // VMFException from encoding or sending is only logged, and the port still
                    // goes on to indexing.
                    session.sendReliableEvent(
                    2191397,
                    rpt);

                  }
                 catch(VMFException e)
                 {
                   logger.error("addPort errror");
                 }
                }
                else
                {
                  portType = TEPortModelConfigurationDataMgr.getInstance().getPortType(neid, cptype, teport.getPortid());
                  teport.setPortType(portType);
                }
               
            }
            
            boolean isDynportMaybeGePort =
                    TESpecialAttrMgr.getInstance().isCPSupport(neid,
                        TEBoardUtil.neToSlotIDNM(teport.getSubrackid(), teport.getSlotid()),
                        "TE_FUNC_CFG_OSN98_EOOCFG", "DYNPORT_MAYBE_GEPORT");
            // On slots flagged DYNPORT_MAYBE_GEPORT, index, vendor type and type come from a
            // physical-entity query instead. getPortOtherAttr appends the port to the database
            // list itself, and only when the NE returns a matching entry.
            if (isDynportMaybeGePort) {
                // 这块子卡可以插电口也可以插光口，不能根据下ne的端口类型判断，需要另外查户籍,只改add不改import
                getPortOtherAttr(teport, addToDBPortList);
                continue;
            }
            
            // 获取端口的索引
            Integer index = queryPortIndex(teport);
            // A port whose index query gives null is logged and left out of the database list,
            // though it was already accepted by the NE.
            if (null != index) {
                teport.setEntIndex(index);
                addToDBPortList.add(teport);
            }
            else {
                logger.error("Failed to get Index for " + teport.toString());
            }
        }

        // No port could be indexed, so the NETCONF result is returned with a fixed error code and
        // nothing is written.
        if (addToDBPortList.isEmpty()) {
            // get port index from netconf failed
            logger.info("TEV8AddPortBean.addLogicPorts():no sucess add port");
            iret.setErrcode(1107329312);
            return iret;
        }
        
        Result<?> result =
                TEServiceCenter.getTEMOService().addPort(addToDBPortList);
        // A database failure is logged and returned; the names and the after-create event are
        // then skipped.
        if (null != result && result.isFailed()) {
            logger.error("TEV8AddPortBean.addLogicPorts() Failed to add port for "
                + result.toString());
            return result;
        }
        // Renaming runs after the database add and uses startModify and save on each port, so it
        // acts on ports that are already stored.
        setDefaultPortNameBysig(addToDBPortList);
        logger.debug("Add ports to db sucess ,start send event for " + addToDBPortList.toString());
        MapEvent afterCreateEvent = new MapEvent("com.huawei.trans.cpportmgr.impl.AFTER_CREATE_PORT_TOPIC");
        afterCreateEvent.setObject(List.class.getName(), addToDBPortList);
        afterCreateEvent.setObject("userid", TaskContext.getUserID());
        // addPortFromPannel tells listeners the add came from the panel; unlike the board flow, no
        // isScriptImport value is set on this event.
        afterCreateEvent.setObject("addPortFromPannel", true);
        TEServiceCenter.getNemgrEventService().sendSyncEvent(afterCreateEvent);
        logger.debug("Add ports to db sucess ,end send event!");
        logger.debug("TEV8AddPortBean.addLogicPorts():end add ports :" + teportList.toString());
        // The NETCONF result is returned, not the database result; its error code is 1 when some
        // ports failed on the NE even though the rest were stored.
        return iret;
    }
    
    
    /**
     * set defalult port name based on signaltype
     * @param teportList
     * @return void
     */
    private void setDefaultPortNameBysig(List<TETransPort> teportList)
    {
        // Only ports on boards that support removable line-or-client ports are renamed, with the
        // default name chosen from port id and signal type. Both the board check and the signal
        // type are cached in this instance.
        for (TETransPort teport : teportList) {
            String bdKey = teport.getSubrackid() + "-" + teport.getSlotid();
            Boolean isMult = mulTypePortBDCache.get(bdKey);
            if(null == isMult) {
                isMult=TESpecialAttrMgr.getInstance().isCPSupport(teport.getDevID(), TEBoardUtil.neToSlotIDNM(teport.getSubrackid(), teport.getSlotid()),"TE_FUNC_CFG_WDM_OPPG",
                        "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH");
                mulTypePortBDCache.put(bdKey, isMult);
            }
            if (isMult) {
                Integer sigtype = portSignalCache.get(teport);
                if(null == sigtype) {
                    Result<String> sigFromDB = teport.getDynamicAttr("cSignalType");
                    if(sigFromDB.isSucess()) {
                        if (null != sigFromDB.getResultObj()) {
                            // A stored value that is not a number makes parseInt throw
                            // NumberFormatException out of this method.
                            sigtype = Integer.parseInt(sigFromDB.getResultObj());
                        }
                        portSignalCache.put(teport, sigtype);
                    } else {
                        // A failed read is not cached, so this port's signal type is read again on
                        // a later call.
                        logger.debug("TEV8AddPortBean getDynamicAttr cSignalType failed! Port Detail:"+teport.toString());
                    }
                }
                if (null != sigtype) {
                    String ptName =TEPortModelConfigurationDataMgr.getInstance().getPortDefaultNameForV8MultTypeBD(teport.getPortid(), sigtype);
                    if (null != ptName) {
                        // The new name is saved on the port object, stored as dynamic attribute
                        // W32PORT_ATTR_NAME, and passed on through fillModifyPortName with the
                        // port's slot and id.
                        teport.startModify();
                        teport.setName(ptName);
                        teport.save();
                        teport.setDynamicAttr("W32PORT_ATTR_NAME", ptName);
                        TEPortModelConfigurationDataMgr.getInstance().fillModifyPortName(teport.getDevID(), TEBoardUtil.neToSlotIDNM(teport.getSubrackid(), teport.getSlotid()), 0,
                                teport.getPortid(), ptName);
                    }
                }
            }
        }
    }

    
    
    /**
     * 配置默认的端口名字
     * set defalult port name
     * @param teportList
     * @return void
     */
    private void setDefaultPortName(List<TETransPort> teportList) {
        for (TETransPort teport : teportList) {
            // A name already set is kept; only ports with a null name get the default from
            // TEPortServiceImpl.
            if (null == teport.getName()) {
                teport.setName(TEPortServiceImpl.getInstance().getPortDefaultName(teport));
           }
        }
    }
    
    /**
     * query port Index 
     * @param teport     The port that needs to query index
     * @return Integer  
     */
    private Integer queryPortIndex(TETransPort teport) {
        // Returns null both for a failed result and for a VMFException, and callers treat null as
        // "no index"; a successful result may itself hold null.
        try {
            Result<Integer> indexResult =TEPhysicEntityNetconf.getInstance().queryPortIndex(teport);
            if (indexResult.isSucess()) {
                return indexResult.getResultObj();
            }
            else {
                logger.error("Failed to query port index " + indexResult.toString());
            }
        }
        catch (VMFException e) {
            logger.error("Failed to query port index.", e);
        }
        return null;
    }
    
    /**
     * 查询网元上在户籍里面创建的端口的端口索引信息
     * queryport which is created by loading card and so on from NE through soap when adding 
     * next port to the devices supported by physics types 
     * @param transPort     The port that need to query index and other attributes
     * @param addToDBPortList   query the next port entIndex
     * @return void  
     */
    private void getPortOtherAttr(TETransPort transPort, List<TETransPort> addToDBPortList) {
    	logger.info("[TEV8AddPortBean]start get port other attributes.");
    	// Queries the NE's phyEntity node for the port's entity position, asking for entIndex,
    	// name and vendorType. For each returned entry matching the port, the port takes those
    	// values and is appended to addToDBPortList. Otherwise the list is left as it was.
    	Port mo = new Port();
        mo.setEntityClass("port");
        mo.setEntPosition(transPort.getEntPosition());
        QuerySchemaTranslatorContext queryContext =
                new QuerySchemaTranslatorContext(transPort.getDevID());
        queryContext.setValue("queryNode", "phyEntity");
        IMOService moService = new DefaultMOService();
        // attributes to be query
        queryContext.addQueryAttributes(mo.getFeatureName(), mo,
            Arrays.asList("entIndex", "name", "vendorType"));
        moService.addQueryJob(queryContext);
        
        try {
            // poll runs the queued query; an exception ends the method with only an info log, so
            // the port is not added.
            moService.poll();
        }
        catch (VMFException e) {
            logger.info("[TEV8AddPortBean]end get port other attributes with exception."+e);
            return;
        }
        
        // get errinfo
        ErrorInfo error = moService.getErrorInfo(mo);
        
        // 判断是否报错
        if (0 == error.getErrorCode()) {
            // no error
            Collection<Port> queryResult = queryContext.getQueryResult(Port.class);
            // The loop runs only when the query error code is 0; any other code is logged and the
            // port is not added.
            for(Port port : queryResult)
            {
            	//equal entPosition
            	if(transPort.equalsPort(port))
            	{
            		transPort.setEntIndex(port.getEntIndex());
            		transPort.setVendorType(port.getVendorType());
            		//n端实际类型
            		int portType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(port.getName());
					// A non-positive type mapped from the NE's name keeps the port's current type;
					// a mapped value of 0 or -1 leaves the requested type.
					portType = portType <= 0 ? transPort.getPortType() : portType;
            		transPort.setPortType(portType);
            		// Only for this port type is the NE's name copied onto the port; other types
            		// keep the name they already had.
            		if(portType==1025) {
            			transPort.setName(port.getName());
            		}
            		// The append sits inside the loop, so it happens once for each matching entry.
            		addToDBPortList.add(transPort);
            	}
            }
        }else{
        	logger.error("[TEV8AddPortBean]query port other attributes failed! retCode="+error.getErrorCode());
        } 
        
        logger.info("[TEV8AddPortBean]end get port other attributes.");
    }
}
