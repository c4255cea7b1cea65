/*
 * Static helpers that post-process the Port and Board change records held in a transaction
 * Context. Ports are matched by chassis, slot, sub-slot and parent relative position. Some ports
 * are pruned from the record: created ports whose names contain a colon, and ports whose board
 * type cannot be resolved. Board type is looked up first among the created and modified boards in
 * the same context, then from the base MO service by slot. The translate methods then overwrite
 * each remaining port's description or port type from static configuration data.
 * handlPortTypeTranslate also returns a map of signal-type ports in the shape that
 * handlePortSingType takes; each call builds its own caches, so no state is shared between calls.
 */
package com.huawei.trans.adapter.inventory.util;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.service.IPortStaticDataAdapter;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

public class TEPortMOUtil
{
    private static final Logger logger = LoggerFactory.getLogger(TEPortMOUtil.class);
    
    
    /**
     * Two ports are equal when their chassis, slot, sub-slot and parent relative position match
     * under null-safe equality. Device ID, name and port type are not compared, so ports at the
     * same position on different devices count as equal. Both arguments must be non-null.
     */
    public static boolean equalsPort(Port tempport, Port otherPort)
    {
        return ObjectUtils.nullSafeEquals(tempport.getChassisID(), otherPort.getChassisID())
                && ObjectUtils.nullSafeEquals(tempport.getSlotID(), otherPort.getSlotID())
                && ObjectUtils.nullSafeEquals(tempport.getSubSlotID(), otherPort.getSubSlotID())
                && ObjectUtils.nullSafeEquals(tempport.getParentRelPosition(), otherPort.getParentRelPosition());
    }
    
    /**
     * Uses a linear scan with equalsPort rather than Collection.contains, so matching is by
     * location and not by Port.equals. An empty collection gives false.
     */
    public static boolean containsPort(Collection<Port> portSet, Port otherPort)
    {
        for (Port tempport : portSet)
        {
            if (equalsPort(tempport, otherPort))
            {
                return true;
            }
        }
        return false;
    }
    
    
    /**
     * Removes every element at the same location through the iterator, so duplicates are all
     * removed. The collection must support Iterator.remove.
     */
    public static void deletePort(Collection<Port> portSet, Port otherPort)
    {
        Iterator<Port> deleteIt = portSet.iterator();
        while (deleteIt.hasNext())
        {
            Port port = deleteIt.next();
            if (equalsPort(port, otherPort))
            {
                deleteIt.remove();
            }
        }
    }
    
    
    /**
     * Cancels the creation of every created port whose name contains a colon. Ports with a null
     * name are kept.
     */
    public static void decodeCEPort(Context context)
    {
        IMOChangeRecord<Port> changeRecord = context.getChangeRecord(Port.class);
        Set<Port> creates = changeRecord.getCreates();
        // Iterating over a copy means that changes cancelCreate makes to the record's own creates
        // set cannot disturb this loop.
        Set<Port> ports = new HashSet<Port>(creates);
        Iterator<Port> iter = ports.iterator();
        while (iter.hasNext())
        {
            Port portMo = iter.next();
            if (portMo.getName() != null && portMo.getName().contains(":"))
            {
                changeRecord.cancelCreate(portMo);
            }
        }
    }
    
    /**
     * Each integer is written as a decimal string to the dynamic attribute "cSignalType". A failed
     * write is logged and the loop goes on without throwing. A null value would throw when
     * toString is called.
     */
    public static void handlePortSingType(Map<TETransPort, Integer> singTypeMap)
    {
        Set<Map.Entry<TETransPort, Integer>> portset = singTypeMap.entrySet();
        for (Map.Entry<TETransPort, Integer> entry : portset)
        {
            Result<?> result =  entry.getKey().setDynamicAttr("cSignalType", entry.getValue().toString());
            if (result.isFailed()) {
                logger.error("handlePortSingType failed:"+result.toString()+" for"+entry.getKey().toString());
            }
        }
    }
    
    /** 
     * 处理端口描述
     * @param totalContext
     */
    public static void handlPortDescriptTranslate(Context totalContext)
    {
        IMOChangeRecord<Port> changePortRecord = totalContext.getChangeRecord(Port.class);
        Set<Port> allports = new LinkedHashSet<>();
        allports.addAll(changePortRecord.getCreates());
        
        if (CollectionUtils.isEmpty(allports))
        {
            allports = new LinkedHashSet<>();
        }
        
        // Forms the union of creates and modifies. The LinkedHashSet keeps created ports first and
        // drops any port that appears in both.
        allports.addAll(changePortRecord.getModifies());
        Iterator<Port> it = allports.iterator();
        List<String> portList = new ArrayList<>(10);
        List<String> portStrList = new ArrayList<>(10);
        // A missing key means the board type has not been queried yet.
        Map<Integer, Boolean> isGBoard = new HashMap<>();//按单板类型缓存是否支持端口线路/客户侧切换
        while (it.hasNext())
        {
            Port port = it.next();
            String portStaticName = null;
            // Positions 101 to 140 are dropped from both creates and modifies, so no later step
            // sees them, and they are logged as unknown board. For example, positions 100 and 141
            // are processed normally.
            if (port.getParentRelPosition() > 100 && port.getParentRelPosition() < 141)
            {
                changePortRecord.getCreates().remove(port);
                changePortRecord.getModifies().remove(port);
                portList.add(port.toString());
                continue;
            }
            
            // The board type comes from the context board first, then from the base MO. If both
            // fail, the port is removed from the record in the same way as the excluded positions
            // above.
            Board board = getBoardFromContext(totalContext, port);
            int boardType = -1;
            if (board == null)
            {
                Result<Integer> typeResult = getBoardTypeFromBaseMO(port);
                if (!typeResult.isSucess())
                {
                    changePortRecord.getCreates().remove(port);
                    changePortRecord.getModifies().remove(port);
                    portList.add(port.toString());
                    continue;
                }
                boardType = typeResult.getResultObj();
            }
            else
            {
                boardType = board.getBoardType();
            }
            
            
            // 支持端口切换的单板按信号类型获取端口名称
            Boolean isGb = isGBoard.get(boardType);
            // Queries the special attribute once per board type, so several ports on boards of the
            // same type share one lookup.
            if (isGb == null && boardType != -1)
            {
                isGb = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_OPPG", "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH");
                isGBoard.put(boardType, isGb);
            }
            
            if (isGb!=null && isGb && port.getPortType() != null)
            {
                // On switchable boards, the device's adapter decides whether the port type is a
                // signal type. Only then is the name taken from the port position and port type.
                Object adapter = TENEFuntionAdapterMgr.getInstance().getNEAdapterObject(port.getDevID(), IPortStaticDataAdapter.class.getName());
                if (adapter != null && adapter instanceof IPortStaticDataAdapter)
                {
                    if (((IPortStaticDataAdapter) adapter).isSignalType(port.getPortType()))
                    {
                        portStaticName = TEPortModelConfigurationDataMgr.getInstance().getPortDefaultNameForV8MultTypeBD(port.getParentRelPosition(), port.getPortType());
                    }
                }
            }
            
            // Fallback when no name was found: the first install record for the board type whose
            // port list holds the position and whose default subcard equals the sub-slot supplies
            // the name.
            if (portStaticName == null)
            {
                List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(boardType);
                portStaticName = getStaticPortName(portRecordList, boardType, port.getSubSlotID(), port.getParentRelPosition());
            }
            
            if (portStaticName != null)
            {
                // The description is overwritten only when a name was found. Otherwise the port
                // stays in the record unchanged and is listed in the debug log.
                port.setDescription(portStaticName);
            }
            else
            {
                portStrList.add(port.toString());
            }
        }
        
        if (!portList.isEmpty())
        {
            logger.info("Unkown board for:" + portList);
        }
        if (!portStrList.isEmpty())
        {
            logger.debug("Unkown port static name for " + portStrList);
        }
    }
    
    /**
     * 替换端口描述
     * @param totalContext  
     */
    public static void handleSDHPortDescriptTranslate(Context totalContext)
    {
        IMOChangeRecord<Port> changePortRecord = totalContext.getChangeRecord(Port.class);
        Set<Port> allports = new LinkedHashSet<>();
        allports.addAll(changePortRecord.getCreates());
        
        if (CollectionUtils.isEmpty(allports))
        {
            allports = new LinkedHashSet<>();
        }
        allports.addAll(changePortRecord.getModifies());
        
        Iterator<Port> it = allports.iterator();
        // This second iterator only reads the first port, so ports are fetched for that port's
        // device alone. Ports of other devices then find no match because the device ID is
        // compared.
        Iterator<Port> iter = allports.iterator();
        List<TETransPort> portList = null;
        Result<List<TETransPort>> re = null;
        if (iter.hasNext())
        {
            re = TEServiceCenter.getTEMOService().getPortByNe(iter.next().getDevID());
            // A failed query ends the whole method and leaves every description unchanged.
            if (!re.isSucess() || re.getResultObj() == null)
            {
                logger.info("[TEPortMOUtil] getTEMOService get port by ne failed");
                return;
            }
            portList = re.getResultObj();
        }
        // Both caches are keyed by slot ID only. One holds the board type from the context and the
        // other holds the stored type from the base MO service.
        Map<Integer, Integer> neSlotTOBoardTypeMap = new HashMap<>();//NE侧
        Map<Integer, Integer> moSlotTOBoardTypeMap = new HashMap<>();//MO侧
        Integer boardTypeMo = 0;
        Integer boardTypeNe = 0;
        Integer slotID = 0;
        Board neBoard = null;
        Result<Integer> typeResult = null;
        
        while (it.hasNext())
        {
            Port port = it.next();
            
            slotID = port.getSlotID();
            //获取NE侧的boardType
            if (neSlotTOBoardTypeMap.containsKey(slotID))
            {
                boardTypeNe = neSlotTOBoardTypeMap.get(slotID);
            }
            else
            {
                neBoard = getBoardFromContext(totalContext, port);
                if (neBoard == null)
                {
                    // The port is skipped without caching, so later ports in the same slot look up
                    // the board again.
                    continue;
                }
                boardTypeNe = neBoard.getBoardType();
                neSlotTOBoardTypeMap.put(slotID, boardTypeNe);
            }
            //获取MO侧的boardType
            if (moSlotTOBoardTypeMap.containsKey(slotID))
            {
                boardTypeMo = moSlotTOBoardTypeMap.get(slotID);
            }
            else
            {
                typeResult = getBoardTypeFromBaseMO(port);
                if (!typeResult.isSucess())
                {
                    logger.info("[TEPortMOUtil] unknown board for port " + port.toString());
                    // This returns from the whole method, so every port after this one stays
                    // untranslated.
                    return;
                }
                boardTypeMo = typeResult.getResultObj();
                moSlotTOBoardTypeMap.put(slotID, boardTypeMo);
            }
            
            // Only ports whose context board type equals the stored board type are renamed.
            if(!boardTypeMo.equals(boardTypeNe)){
                continue;
            }
            if(null==portList){
                continue;
            }
            
            Iterator<TETransPort> teportIter = portList.iterator();
            TETransPort teport = null;
            while (teportIter.hasNext())
            {
                teport = teportIter.next();
                //比较端口信息（包括端口类型、设备id、板卡位置、子槽位、子机架、端口id）
                if ((teport.getPortType()==256 || teport.getPortType()==63210) 
                    && teport.getDevID().equals(port.getDevID())
                    && teport.getSlotid() == port.getSlotID()
                    && teport.getPortid() == port.getParentRelPosition()
                    && teport.getSubrackid() == port.getChassisID()
                    && teport.getSubSlotid() == port.getSubSlotID())
                {
                    port.setPortType(teport.getPortType());
                    port.setDescription(teport.getName());
                }
            }
            
        }
        
    }
    
    /**
     * Scans created boards, then modified boards, and returns the first one on the same device,
     * chassis and slot, or null. Device IDs are compared through intValue, so a null device ID on
     * either side throws.
     */
    public static Board getBoardFromContext(Context totalContext, Port port)
    {
        IMOChangeRecord<Board> changeBoardRecord = totalContext.getChangeRecord(Board.class);
        Set<Board> allBoard = new LinkedHashSet<>();
        allBoard.addAll(changeBoardRecord.getCreates());
        
        if (CollectionUtils.isEmpty(allBoard))
        {
            allBoard = new LinkedHashSet<>();
        }
        
        allBoard.addAll(changeBoardRecord.getModifies());
        
        Iterator<Board> it = allBoard.iterator();
        while (it.hasNext())
        {
            Board board = it.next();
            if (board.getDevID().intValue() == port.getDevID().intValue()
                && board.getChassisID().equals(port.getChassisID())
                && board.getSlotID().equals(port.getSlotID()))
            {
                return board;
            }
        }
        return null;
    }
    
    /**
     * There are three outcomes: success with the board type; FAILED when the service succeeds but
     * finds no board; or a result carrying the service's own error code.
     */
    public static Result<Integer> getBoardTypeFromBaseMO(Port port)
    {
        Result<TETransBoard> result = TEServiceCenter.getTEMOService().getBoardBySlot(port.getDevID(), port.getChassisID(), port.getSlotID());
        if (result.isSucess())
        {
            if (result.getResultObj()!=null)
            {
                return Result.SUCESS(result.getResultObj().getType());
            }
            else
            {
                return Result.FAILED();
            }
        }
        return new Result<Integer>(result.getErrcode());
    }
    

    /**
     * Returns the name for the first record whose port ID list contains portid and whose default
     * subcard equals subslotid, or null. For example, port 3 on sub-slot 0 matches a record
     * listing 3 with default_subcard_id 0, and the name is resolved from that record's port type.
     */
    private static String getStaticPortName(List<TEInstallCPPortRecord> portRecordList, int boardType, int subslotid, int portid)
    {
        for (TEInstallCPPortRecord portRec : portRecordList)
        {
            if (portRec.getPortIDList().contains(portid) && portRec.default_subcard_id == subslotid)
            {
                return TEConfigurationDataMgr.getInstance().getPortDefaultName(portRec.portType, portid, boardType);
            }
        }
        return null;
    }
    
    /**
     * 获取端口类型
     * 翻译的原则：根据单板类型和port position获取
     * @param totalContext  
     */
    public static Map<TETransPort, Integer> handlPortTypeTranslate(Context totalContext)
    {
        IMOChangeRecord<Port> changePortRecord = totalContext.getChangeRecord(Port.class);
        Set<Port> allports = new LinkedHashSet<>();
        allports.addAll(changePortRecord.getCreates());
        
        if (CollectionUtils.isEmpty(allports))
        {
            allports = new LinkedHashSet<>();
        }
        
        allports.addAll(changePortRecord.getModifies());
        Map<TETransPort, Integer> teportSignType  = new HashMap<TETransPort, Integer>();
        List<String> portList = new ArrayList<>(10);
        List<String> portStrList = new ArrayList<>(10);
        Iterator<Port> it = allports.iterator();
        while (it.hasNext()) // 遍历端口
        {
            Port port = it.next();
            // Ports without a type are reported by entity position in the error log and are left
            // untouched.
            if (port.getPortType() == null)
            {
                portList.add(port.getEntPosition());
                continue;
            }
            // A signal-type port is recorded with its type as received, before the translation
            // below may overwrite it.
            TETransPort teport = new TETransPort(port);
            Object adapter = TENEFuntionAdapterMgr.getInstance().getNEAdapterObject(port.getDevID(), IPortStaticDataAdapter.class.getName());
            if (adapter != null && adapter instanceof IPortStaticDataAdapter)
            {
                if (((IPortStaticDataAdapter) adapter).isSignalType(port.getPortType()))
                {
                    teportSignType.put(teport, port.getPortType());
                }
            }
            
            Board board = getBoardFromContext(totalContext, port);
            int boardType = -1;
            if (board == null) // 如果槽位没有板卡数据也不报错
            {
                // If the board type cannot be resolved, the port is only logged and keeps its
                // type. Its signal-type entry above has already been added.
                Result<Integer> typeResult = getBoardTypeFromBaseMO(port);
                if (!typeResult.isSucess())
                {
                    portStrList.add(port.toString());
                    continue;
                }
                boardType = typeResult.getResultObj();
            }
            else
            {
                boardType = board.getBoardType();
            }
            
            if (port.getSubSlotID() == 0 || port.getPortType() == 1025) // 子槽位为0或端口类型为1025时不翻译
            {
                continue;
            }
            
            // A result of -1 means the configuration has no type for this board and position, so
            // the port keeps its current type.
            int portType = TEPortModelConfigurationDataMgr.getInstance().getPortType(port.getDevID(), boardType, port.getParentRelPosition());
            if (portType == -1)
            {
                continue;
            }
            
            boolean isSDHWDMPortSwitch = TESpecialAttrMgr.getInstance().isCPSupportByType(
                boardType, "TECMDCODE_GET_CPOBJINFO", "ATTR_SDH_OR_OTN_SWITCH");
            // On boards with the SDH/OTN switch attribute, an incoming type 1 becomes 256 instead
            // of the configured type. For example, type 1 becomes 256, while type 5 becomes the
            // configured portType.
            if (isSDHWDMPortSwitch && port.getPortType() != null && port.getPortType() == 1)
            {
                port.setPortType(256);
            }
            else
            {
                port.setPortType(portType);
            }
        }
        
        if (!portList.isEmpty())
        {
            logger.error("Port type is failed for:" + portList);
        }
        if (!portStrList.isEmpty())
        {
            logger.info("Unkown board for:" + portStrList);
        }
        // The map is keyed by new TETransPort wrappers, one per port that has a signal type.
        return teportSignType;
    }
}
