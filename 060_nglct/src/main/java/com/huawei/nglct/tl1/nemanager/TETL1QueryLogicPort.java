/*
 * Finds which logic ports exist on one board slot by sending TL1 RTRV-EQPT queries to the network
 * element, then records them in the shared configuration manager or returns them. Each query fills
 * in the AID part of the RTRV-EQPT template taken from the NE's description file and clones it, so
 * one template gives one independent operation per port. After a send, the replies are read back
 * from those same cloned operations, and only replies with completion code 0 count. The variants
 * differ in the query shape: one wildcard query that both adds and deletes ports, one batch of
 * per-port queries, or one query per port that stops at the first send failure. getLogicPortList
 * also serves boards with static ports straight from configuration, and it can format entries as
 * port-VC4count.
 */
package com.huawei.nglct.tl1.nemanager;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFunBlockProperty;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.tl1.TEAIDAndTypeList;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;

/**
 * <查询单板端口数据>
 */ 
public final class TETL1QueryLogicPort
{
    /**
     * VC4
     */
    private static final int TEVC4LEVEL = 4;

    /**
     * 查询网元，机框，子架内，已经存在的逻辑端口号 <查询网元，机框，子架内，已经存在的逻辑端口号>
     * @param neId neid
     * @param slotId 子架ID
     * @param boardType 单板类型
     */
    public static void queryExistLogicPort(final int neId, final int slotId,final int boardType)
    {
        TL1Definitions definitions = null;
        Logger log = TELogFactory.getNormalLogger();
        TL1Operation oper = null;
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();     

        try
        {
            // Any failure here, including a missing RTRV-EQPT operation that makes the next call
            // on oper throw, ends in the catch below and changes nothing.
            definitions = TECreateObjectFactory.parseTL1DesFile(neId);
            oper = definitions.getTL1Operation("RTRV-EQPT");
            ArrayList operationList =  new ArrayList();
            //设置查询指令的入参Aid为AID=SLOT-NE-SHELFID-SLOTID-[INTERFACEID]-[INDEX]
            InMsg input = oper.getInMsg();
            // The AID part is set on the shared template and then cloned, so the queued operation
            // keeps its own AID value.
            Part part = (Part)input.getPart("AID");
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neId, slotId);
            
            // If slotIDNMToNEShelfIDSlotID gave "1-3", the AID would be SLOT-1-3-ALL: a single
            // query that asks for every entry under the slot.
            part.setValue("SLOT-" + shelfSlotID+ "-ALL");
            operationList.add(oper.clone());
            
            // A non-zero retCode means the send as a whole failed, and the method returns without
            // touching the configuration; on success each cloned operation holds its replies.
            int result = TETL1NECommMgr.getInstance().sendCommand(neId, operationList, 40).retCode;
            
            if(result!=0)
            {
                TELogFactory.getNormalLogger().info("query logic port fail,the errorCode is "+result);
                return;
            }
            
           
            // There is only one operation, but the wildcard query can bring back several OutMsg
            // replies, one per entry, so both loops are needed.
            int m = operationList.size();
            
            for(int k = 0; k < m; k++)
            {
                TL1Operation tempTL1Operation =  (TL1Operation)operationList.get(k);
                int n = tempTL1Operation.getOutMsgCount();
                for(int l = 0;l<n;l++)
                {
                    OutMsg output = tempTL1Operation.getOutMsg(l);
                    // A reply with a non-zero completion code is skipped: the port is neither
                    // added nor deleted.
                    if(0 == output.getFault().getCompletionCode())
                    {
                        HashMap hm = TETL1CommonUtil.getOutMsgPart(output);               
                        Part provType  = (Part)hm.get("PROVTYPE");

                        // An entry with a PROVTYPE value is recorded as an existing logic port,
                        // and one without it is removed, so this one query keeps the stored list
                        // in step with the NE.
                        if(provType!=null && provType.getValue()!=null)
                        {
                            //PROVTYPE不为空则添加，为空则删除
                            Part AID = (Part)hm.get("slotID");
                            // The fourth field of the parsed reply AID is taken as the port
                            // number; if it is not numeric, parseInt throws, and the catch
                            // abandons the remaining replies.
                            String[] str =  TETL1CommonUtil.parseAID(AID.getValue(),neId);
                            mgr.setNEType(1);
                            mgr.addLogicPort(neId,slotId, Integer.parseInt(str[3]));
                        }
                        else
                        {
                            Part AID = (Part)hm.get("slotID");
                            String[] str =  TETL1CommonUtil.parseAID(AID.getValue(),neId);
                            mgr.setNEType(1);
                            mgr.deletLogicPort(neId,slotId, Integer.parseInt(str[3]));
                        }

                    }                                
                }
                
            }
            
        }
        catch(Exception e)
        {
            // Every failure is logged with this same message; changes made to earlier replies are
            // kept.
            log.error("Parse TL1 description file fail!", e);
            return;
        }
    }
    
    
    /**
     * 查询单个网元、机框、子架中逻辑端口存在的端口号
     * 
     * @param neId 网元ID
     * @param slotId 子架ID
     * @param boardType 单板类型
     */
    public static void queryExistLogicPort1(final int neId, final int slotId,final int boardType)
    {
        TL1Definitions definitions = null;
        Logger log = TELogFactory.getNormalLogger();
        TL1Operation oper = null;
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        
        // This lookup sits outside the try, so a missing board record throws to the caller instead
        // of being logged.
        TESDCircuitPackRecord boardProperty = 
            mgr.getBoardTypeProperty(neId, boardType);
        ArrayList PortPropertyList = boardProperty.getDynPropertyList();
        
        
        try
        {
            definitions = TECreateObjectFactory.parseTL1DesFile(neId);
            oper = definitions.getTL1Operation("RTRV-EQPT");                    
        
            //2. 根据解析的端口属性，依次调用TL1描述文件中对应的指令查询逻辑端口号        
            Set set =  new HashSet();
            ArrayList phyList = null;
            int m = PortPropertyList.size();
            for(int i = 0; i < m; i++)
            {
                TEPortProperty portProperty = (TEPortProperty)PortPropertyList.get(i);
                phyList = portProperty.getPortNoList();
                set.addAll(phyList);
            }
            
            
            // If the board has no dynamic ports, no query is sent.
            if(set.size()<=0)
            {
            	return;
            }
            
            phyList = new ArrayList();
            phyList.addAll(set);
            
            //对端口号进行排序
            Collections.sort(phyList);
            
            // With no RTRV-EQPT in the description file, every configured port is assumed to
            // exist, but only if the slot has no logic ports recorded yet, so existing entries are
            // not overwritten.
            if(null == oper)
            {    
                //增加查询失败的处理            
                if(mgr.getLogicPortList(neId, slotId).size()<=0)
                {
                    int m1 = phyList.size();
                    for(int i = 0; i < m1; i++)
                    {
                        int portId = ((Integer)phyList.get(i)).intValue();
                        mgr.addLogicPort(neId, slotId, portId);            
                    }
                    
                }
                
                return;
            }
            
            ArrayList operationList =  new ArrayList();
            int n = phyList.size();
            // One cloned operation per port, with AID SLOT-<shelf-slot>-<port>, all sent together
            // as one batch.
            for( int j = 0; j < n; j++)
            {
                int portId = ((Integer)phyList.get(j)).intValue();
                
                //设置查询指令的入参Aid为AID=SLOT-SHELFID-SNO-[INTERFACEID]-[INDEX]
                InMsg input = oper.getInMsg();
                Part part = (Part)input.getPart("AID");
                String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neId, slotId);
                
                part.setValue("SLOT-" + shelfSlotID+ "-" + portId);
                operationList.add(oper.clone());
            }
            
            if(operationList.size() ==  0)
            {
                return;
            }

            // The batch goes through TENECommMgr, not TETL1NECommMgr; a failed send is only logged
            // and leaves the stored ports unchanged.
            int result = TENECommMgr.getInstance().sendCommand(neId, operationList, 20).retCode;
            
            if(result==0)
            {
                int m1 = operationList.size();
                for(int k = 0; k < m1; k++)
                {
                    // Only the first reply of each operation is read, and ports are only ever
                    // added here, never deleted.
                    OutMsg output = ((TL1Operation)operationList.get(k)).getOutMsg(0);
                    if(0 == output.getFault().getCompletionCode())
                    {
                        HashMap hm = TETL1CommonUtil.getOutMsgPart(output);
                        
                        Part AID  = (Part)hm.get("slotID");
                        
                        String[] str =  TETL1CommonUtil.parseAID(AID.getValue(),neId);
                        
                        // The port number comes from the AID in the reply, not from the queried
                        // port ID.
                        mgr.addLogicPort(neId,slotId, Integer.parseInt(str[3]));
                    }                        
                }
            }
            else
            {
            	TELogFactory.getNormalLogger().info("query logic port fail,the errorCode is "+result);            
            }
        }
        catch(Exception e)
        {
            log.error("Parse TL1 description file fail!", e);
            return;
        }
        
    }

    /** 
     * 查询单个网元、机框、子架中逻辑端口存在的端口号
     * @param neId 网元ID
     * @param slotId 子架ID
     * @param boardType 单板类型
     */
    public static void queryLogicPort(final int neId, final int slotId, final int boardType)
    {                
        // Only boards whose ports are dynamic need a query; other boards keep their configured
        // ports.
        if(!TEConfigurationDataMgr.getInstance().isDynPortBoardType(
            neId,boardType))
        {
            return;
        }
        
        TL1Definitions definitions = null;
        Logger log = TELogFactory.getNormalLogger();
        TL1Operation oper = null;        
        TESDCircuitPackRecord spections = 
            TEConfigurationDataMgr.getInstance().getBoardTypeProperty(neId,boardType);
        // The port lists come from getPortPropertyList, not from the dynamic property list used by
        // queryExistLogicPort1.
        ArrayList PortPropertyList = spections.getPortPropertyList();
        
        try
        {
            definitions = TECreateObjectFactory.parseTL1DesFile(neId);
            oper = definitions.getTL1Operation("RTRV-EQPT");                    
        }
        catch(Exception e)
        {
            log.error("Parse Qx description file fail!", e);
            return; 
        }
        
        //2. 根据解析的端口属性，依次调用TL1描述文件中对应的指令查询逻辑端口号        
        int size = PortPropertyList.size();
        for(int i = 0; i < size; i++)
        {
            TEPortProperty PortProperty = (TEPortProperty)PortPropertyList.get(i);
            ArrayList PhyList = PortProperty.getPortNoList();
            
            int len = PhyList.size();
            for( int j = 0; j < len; j++)
            {
                // Each port is sent as its own command with a fresh list, so a send failure stops
                // at that port, and ports added before it stay recorded.
                ArrayList OperationList =  new ArrayList();
                int portId = ((Integer)PhyList.get(j)).intValue();          
                
                //设置查询指令的入参Aid为AID=SLOT-SHELFID-SNO-[INTERFACEID]-[INDEX]
                InMsg input = oper.getInMsg();
                Part part = (Part)input.getPart("AID");
                String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neId, slotId);
                
                part.setValue("SLOT-" + shelfSlotID+ "-" + portId);
                OperationList.add(oper.clone());

                int resualt = TETL1NECommMgr.getInstance().sendCommand(neId, OperationList, 10).retCode;
                
                if(resualt!=0)
                {
                    TELogFactory.getNormalLogger().info("query logic port fail,the errorCode is "+resualt);
                    // Returning here abandons the remaining ports of this property and every later
                    // property.
                    return;
                }
                OutMsg output = ((TL1Operation)OperationList.get(0)).getOutMsg(0);
                if(0 == output.getFault().getCompletionCode())
                {
                    // The queried port ID is recorded directly; the reply AID is not parsed.
                    TEConfigurationDataMgr.getInstance().addLogicPort(neId, slotId, portId);            
                }                    
                
            }                
        }
        
    }

    /**
     * 查询单个网元、机框、子架中逻辑端口存在的端口号
     * 
     * @param neId 网元ID
     * @param slotId 子架ID
     * @param boardType 单板类型
     * @return ArrayList
     */
    public static ArrayList getLogicPortList(int neId, int slotId, int boardType)
    {
        // isSdhPort false makes every entry an Integer port number.
        return getLogicPortList(neId, slotId, boardType, false);
    }
    
    /**
     * 查询单个网元、机框、子架中逻辑端口存在的端口号
     * 
     * @param neId 网元ID
     * @param slotId 子架ID
     * @param boardType 单板类型
     * @param isSdhPort 是否SDH端口
     * @return ArrayList
     */   
    public static ArrayList getLogicPortList(int neId, int slotId, int boardType,
        boolean isSdhPort)
    {
        // Entries are Integer port numbers, or Strings of the form port-VC4count when isSdhPort is
        // true.
        ArrayList logicPortList = new ArrayList();  
        
        TESDCircuitPackRecord spections = 
            TEConfigurationDataMgr.getInstance().getBoardTypeProperty(neId,boardType);
        ArrayList PortPropertyList = spections.getPortPropertyList();        
        
        // For static port boards the list is built from configuration alone, and nothing is sent
        // to the NE.
        if(!TEConfigurationDataMgr.getInstance().isDynPortBoardType(neId,boardType))
        {             
            int size = PortPropertyList.size();
            for(int i = 0; i < size; i++)
            {
                TEPortProperty PortProperty = (TEPortProperty)PortPropertyList.get(i);
                ArrayList PhyList = PortProperty.getPortNoList();
                
                if (isSdhPort)
                {
                    ArrayList FBList = PortProperty.getFunBlockPropertyList();
                    // An empty string means no VC4 block was found; the ports of that property are
                    // then left out of the SDH list.
                    String Vc4ListStr = "";
                    int len = FBList.size();
                    for (int j=0; j<len; j++)
                    {
                        TEFunBlockProperty tempFB = (TEFunBlockProperty)FBList.get(j);
                        if (TEVC4LEVEL == tempFB.getFuctionBlockType())
                        {
                            ArrayList Vc4List = tempFB.getFunctionBlockNoList();
                            // Only the count of the first VC4 block list is used, e.g. four VC4
                            // numbers on port 2 give the entry "2-4".
                            Vc4ListStr = String.valueOf(Vc4List.size()); 
                            break;
                        }
                    }
                    
                    if (!"".equals(Vc4ListStr))
                    {
                        int len1 = PhyList.size();
                        for( int j = 0; j < len1; j++)
                        {
                            String portId = String.valueOf(PhyList.get(j))+"-"+Vc4ListStr;
                            //portId = Port-[VC4-Size]
                            logicPortList.add(portId);
                        }
                    }
                }
                else
                {
                    int len = PhyList.size();
                    for( int j = 0; j < len; j++)
                    {
                        // Each stored port value is converted to an Integer through its string
                        // form.
                        Integer portId = new Integer(String.valueOf(PhyList.get(j)));
                        logicPortList.add(portId);
                    }
                }
            }
        }
        else    //动态
        {    
            // For dynamic boards each port is confirmed with its own RTRV-EQPT query, as in
            // queryLogicPort.
            TL1Definitions definitions = null;
            Logger log = TELogFactory.getNormalLogger();
            TL1Operation oper = null;        

            try
            {
                definitions = TECreateObjectFactory.parseTL1DesFile(neId);
                oper = definitions.getTL1Operation("RTRV-EQPT");                    
            }
            catch(Exception e)
            {
                log.error("Parse Qx description file fail!", e);
                return logicPortList; 
            }

            //2. 根据解析的端口属性，依次调用TL1描述文件中对应的指令查询逻辑端口号        
            int size = PortPropertyList.size();
            for(int i = 0; i < size; i++)
            {
                TEPortProperty PortProperty = (TEPortProperty)PortPropertyList.get(i);
                ArrayList PhyList = PortProperty.getPortNoList();
                String Vc4ListStr = "";
                if (isSdhPort)
                {
                    ArrayList FBList = PortProperty.getFunBlockPropertyList();
                    int len = FBList.size();
                    
                    for (int j=0; j<len; j++)
                    {
                        TEFunBlockProperty tempFB = (TEFunBlockProperty)FBList.get(j);
                        if (TEVC4LEVEL == tempFB.getFuctionBlockType())
                        {
                            ArrayList Vc4List =tempFB.getFunctionBlockNoList();
                            Vc4ListStr = String.valueOf(Vc4List.size());
                            break;
                        }
                    }
                    // An SDH property with no VC4 block is skipped before any query is sent for
                    // its ports.
                    if ("".equals(Vc4ListStr))
                    {
                        continue;
                    }
                }       
                
                int len = PhyList.size();
                for( int j = 0; j < len; j++)
                {                                
                    int portId = ((Integer)PhyList.get(j)).intValue();
                    ArrayList OperationList =  new ArrayList();
                    
                    //设置查询指令的入参Aid为AID=SLOT-SHELFID-SNO-[INTERFACEID]-[INDEX]
                    InMsg input = oper.getInMsg();
                    Part part = (Part)input.getPart("AID");
                    String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neId, slotId);
                    
                    part.setValue("SLOT-" + shelfSlotID+ "-" + portId);
                    OperationList.add(oper.clone());

                    int resualt = TETL1NECommMgr.getInstance().sendCommand(neId, OperationList, 10).retCode;
                    
                    if(resualt!=0)
                    {
                        TELogFactory.getNormalLogger().info("query logic port fail,the errorCode is "+resualt);
                        // Any send failure discards the ports gathered so far and returns an empty
                        // list.
                        return new ArrayList();
                    }
                    // A port is added when its reply has completion code 0; FaultCodt does not
                    // take part in the condition below.
                    int FaultCodt = 1090650120;

                    OutMsg output = ((TL1Operation)OperationList.get(0)).getOutMsg(0);

                    if(0 == output.getFault().getCompletionCode()) 
                    {
                        // SDH entries are only returned; only plain port numbers are also recorded
                        // in the configuration manager.
                        if (isSdhPort)
                        {
                            String portIdStr =String.valueOf(PhyList.get(j))+"-"+Vc4ListStr;
                            //portId = Port-[VC4-Size]
                            logicPortList.add(portIdStr);
                        }
                        else
                        {                            
                            logicPortList.add(Integer.valueOf(portId));
                            TEConfigurationDataMgr.getInstance().addLogicPort(neId, slotId, portId);
                        }
                    }
                }
            }
            
        }
        
        return logicPortList;
    }

    /**
     * 查询单个网元、机框、子架中逻辑端口存在的端口号
     * 
     * @param neId 网元ID
     * @param slotId 子架ID
     * @return ArrayList
     */   
    public static ArrayList getLogicPortList(int neId, int slotId)
    {
        // The board type is looked up from the configuration for this slot before delegating.
        int boardType = 
            TEConfigurationDataMgr.getInstance().getBoardType(neId, slotId);
        return getLogicPortList(neId, slotId, boardType);
    }
    
    /**
     * 单板类型为1573且系统为单机状态时，查询单板端口类型
     * @param neId 网元ID
     * @param slotId 机框ID
     */
    public static void queryRealMod2(final int neId, final int slotId)
    {
        int boardType = 
            TEConfigurationDataMgr.getInstance().getBoardType(neId, slotId);
        // Port types are queried only for this board type, and only while the system status is
        // single; otherwise nothing happens.
        if(boardType == 1573 
            && TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts())
        {
            HashSet slotIDSet = new HashSet();
            slotIDSet.add(slotId);
            // queryPortType takes a set of slot IDs, here holding only this one slot.
            TEAIDAndTypeList aidTypeList = TETL1CommonUtil.queryPortType(neId,slotIDSet);
            // The returned AID and type list is stored against this NE and slot.
            TEConfigurationDataMgr.getInstance().addTL1PayloadTypeList(neId, slotId, aidTypeList);
        }
    }
}
