/*
 * Post-processes the reply to a snooping member-interface query. handleMessage converts the NE's
 * operations into business rows, drops rows whose indexID is negative, and rewrites each 12-digit
 * MAC as dash-separated pairs. It then expands each row's hex portData into one row per port. Port
 * names come from getUniPortName and getNniPortName, each run at most once per bean instance, when
 * the first UNI or non-UNI port is met. Each sends a query to the NE and fills a map keyed by the
 * virtual interface ID; pseudowire names need a further per-PW query through getPWID.
 */
package com.huawei.nglct.nemgr.ptn.snooping;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TESnoopingQueryMemInfMgrInfoBean extends TENEExplorerBean{

    /**
     * Parsed for the inherited neid on the first name lookup and then shared by both lookups; if
     * parsing throws it stays null, so the next lookup tries again.
     */
    private Definitions definitions = null;
    
    /**
     * Sent as servType in both port-name queries.
     */
    private static final String ELAN = "2";
    
    /**
     * Keyed by the vuniId or vnniId string from the NE reply and read with String.valueOf of the
     * decimal portID, so an ID the reply did not list makes get return null.
     */
    private HashMap uniPortNameMap = new HashMap();
    private HashMap nniPortNameMap = new HashMap();
    
    /**
     * carrierType values in the NNI reply; any other value leaves that interface's name empty.
     */
    private static final int PW = 1;
    private static final int PORT = 3;
    private static final int QINQ = 4;

    /**
     * portType value that selects the UNI map; every other type is resolved through the NNI map.
     */
    private static final int UNI = 1;    
    
    /**
     * One-shot flags: the first UNI or non-UNI port met triggers its query with that row's
     * indexID, and later rows and later calls reuse whatever map was filled then, even an empty
     * one.
     */
    private boolean queryUNI = false;
    private boolean queryNNI = false;
    
    
    public TESnoopingQueryMemInfMgrInfoBean()
    {
        super();
    }    
    
    /**
     * <根据前面的NE返回的报文，构造响应报文，并交由SUbFunc处理>
     * 
     * @param neid 网元ID
     * @param operationList 传入的OperationList，其中每个operation的output部分已需要填好
     * @param subfunc 所在功能的Subfunc实例
     */    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Error codes 0 and 1 both continue; any other code leaves outputData exactly as
        // converted, with rows neither filtered nor split.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if ((0 != errorCode) && (1 != errorCode))
        {
            return;
        }
        
        BussinessParams bp = outputData.getBussinessParams();              
                      
        //格式化macAdd，并按端口把记录拆成多条
        ArrayList tmpRowParamList = new ArrayList();
        ArrayList rowList = bp.getRowParamList();
        RowParams row = null;
        RowParams tmpRow = null;
       
        // The early return above only covers error codes other than 0 and 1.
        Param index = null;
        Param vlan = null;
        
        String portData = null;
        int portNum = -1;
        
        
        // An explicit iterator lets negative rows be removed from rowList during the walk; the
        // surviving rows are replaced by their split copies after the loop.
        for (Iterator iter = rowList.iterator(); iter.hasNext();)
        {
            row = (RowParams)iter.next();
            
            index = row.getParam("indexID");
            vlan = row.getParam("vlanID");
            // The index is read from each row, so the negativity check and the split rows use
            // that row's indexID and vlanID.
            BigInteger indexIDLong = new BigInteger(index.getValue());
            // The sign test is made on the 64-bit longValue of the parsed index.
            if(0L > indexIDLong.longValue()) 
            {
                //索引为负，删除条目跳过
                iter.remove();
                continue;
            }
            
            //获得macAdd值
            Param macAddParam = row.getParam("macAdd");
            String macAdd = macAddParam.getValue();
            
            //把macAdd设置为xx-xx-xx-xx-xx-xx
            StringBuffer buf = new StringBuffer();
            // Only a 12-character value is reformatted, e.g. 001122334455 becomes
            // 00-11-22-33-44-55; the loop appends each pair plus a dash and the trailing dash is
            // deleted. Other lengths pass through unchanged.
            if(macAdd.length() == 12){
                int j = 0 ;
                int macL = macAdd.length();
                for(j=0 ; j<macL ; j=j+2){
                     buf.append(macAdd.charAt(j)).append(macAdd.charAt(j+1)).append("-");
                }
                buf.deleteCharAt(buf.length()-1);
                macAddParam.setValue(buf.toString().trim());
            }       
            buf.delete(0, buf.length());
            
            //处理portData域，把该条mac地址记录拆成以portNum为个数的条目记录
            final int offset = 14;
            portData = row.getParam("portData").getValue();
            StringBuffer portDataStrbuf = new StringBuffer(portData);
            portDataStrbuf.delete(0, offset);
            
            // E.g. a remainder of 000201000A05 gives portNum 2, and the first entry 01000A05 is
            // type 1 (UNI), interface 10, age 5. A string shorter than the count implies makes
            // substring throw.
            portNum = Integer.parseInt(portDataStrbuf.substring(0, 4), 16);
            int offset1 = 4;
            portDataStrbuf.delete(0, offset1);
            int offset2 = 0;
            for(int i = 0; i < portNum; i++)
            {
                // Every split row adds the same index, vlan and MAC Param objects taken from its
                // source row.
                tmpRow = new RowParams();
                tmpRow.addParam(index);
                tmpRow.addParam(vlan);
                tmpRow.addParam(macAddParam);
                
                int portType = Integer.parseInt(portDataStrbuf.substring(offset2, offset2 + 2), 16);
                offset2 = offset2 + 2;        
                int portID = Integer.parseInt(portDataStrbuf.substring(offset2, offset2 + 4), 16);
                offset2 = offset2 + 4;
                int remainRTAgeTime = Integer.parseInt(portDataStrbuf.substring(offset2, offset2 + 2), 16);
                
                offset2 = offset2 + 2; 
                tmpRow.addParam("portType", String.valueOf(portType));
                if(UNI == portType)
                {
                    if(!queryUNI)
                    {
                        queryUNI = true;
                        getUniPortName(index.getValue());
                    }
                    // portID carries the looked-up name, while interfaceIndex keeps the raw
                    // decimal ID.
                    tmpRow.addParam("portID", (String)uniPortNameMap.get(String.valueOf(portID)));
                    tmpRow.addParam("interfaceIndex", portID+"");
                }
                else
                {
                    if(!queryNNI)
                    {
                        queryNNI = true;
                        getNniPortName(index.getValue());
                    }
                    tmpRow.addParam("portID", (String)nniPortNameMap.get(String.valueOf(portID)));
                    tmpRow.addParam("interfaceIndex", portID+"");
                }
                tmpRow.addParam("remainRTAgeTime", String.valueOf(remainRTAgeTime));
                
                tmpRowParamList.add(tmpRow);
            }
        }
        
        // Replaces all rows with the expanded list, so a source row whose portNum is 0 yields no
        // row in the result.
        bp.clearRowParams();
        int size = tmpRowParamList.size();
        for(int i = 0; i < size; i++)
        {
            bp.addRowParams((RowParams)tmpRowParamList.get(i));
        }
    }

    /**
     * Asks the NE for the ELAN UNI bindings of one service index and maps each vuniId to a
     * slot-board-[subslot-subboard-]port name. Uses the inherited neid field, not handleMessage's
     * argument. Leaves the map unchanged if the definitions cannot be parsed or the command is not
     * defined.
     */
    private void getUniPortName(String serviceIndex)
    {
        TEConfigurationDataMgr configurationData = TEConfigurationDataMgr.getInstance();
        if(null == definitions)
        {
            try
            {
                definitions = TECreateObjectFactory.parseQxDesFile(neid);
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("getOperation fail!", e);
                return;
            }
        }
        
        ArrayList uniPortList = new ArrayList();
        Operation oper = definitions.getOperation("NSCMD_SERVICE_GET_ETHVUNI");

        if (null == oper)
        {
            return;
        }
        
        // The inputs are written on the operation held in definitions, and the clone added next
        // carries them to the NE.
        Input input = oper.getInput();
        input.setPartValue("servType", ELAN);
        input.setPartValue("servIndex", serviceIndex + "");
        input.setPartValue("vuniId", "0");
        uniPortList.add(oper.clone());
        
        // The reply is read from the operation in the list once sendCommand returns, one Output
        // per bound UNI.
        TENECommMgr.getInstance().sendCommand(neid, uniPortList, getTimeOut());
        
        Operation tmpOper = (Operation)uniPortList.get(0);
        uniPortList.clear();
        
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for(int i = 0; i < len; i++)
        {
            Output output = outputArr[i];
            int slotid = Integer.parseInt(output.getPartValue("slotid"));
            int boardType = configurationData.getBoardType(neid, slotid);
            String boardName = configurationData.getBoardTypeName(neid, boardType);
            StringBuffer portAllName = new StringBuffer();
            portAllName.append(slotid).append("-").append(boardName).append("-");
            
            int subslotid = Integer.parseInt(output.getPartValue("subslotid"));
            // A subslotid of 255 leaves out the subboard part, e.g. 3-<board>-<port> rather than
            // 3-<board>-1-<subboard>-<port>.
            if(255 != subslotid)
            {
                int subboardType = configurationData.getSubboardType(neid, slotid, subslotid);
                String subboardName = configurationData.getBoardTypeName(neid, subboardType);
                portAllName.append(subslotid).append("-").append(subboardName).append("-");
            }
            
            int port = Integer.parseInt(output.getPartValue("port"));
            
            String portName = configurationData.getPortName(neid, slotid, boardType, port);
            portAllName.append(portName);
            String vuniId = output.getPartValue("vuniId");
            // A repeated vuniId overwrites the earlier name.
            uniPortNameMap.put(vuniId, portAllName.toString());
        }
    }
    
    /**
     * Same query pattern as getUniPortName for the ELAN NNI bindings, keyed by vnniId. The name is
     * built according to carrierType: "PW-" plus the pseudowire ID, "QinQ-" plus the raw index, or
     * a slot-board-port name. Any other carrier type stores an empty string.
     */
    private void getNniPortName(String serviceIndex)
    {
        TEConfigurationDataMgr configurationData = TEConfigurationDataMgr.getInstance();
        if(null == definitions)
        {
            try
            {
                definitions = TECreateObjectFactory.parseQxDesFile(neid);
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("getOperation fail!", e);
                return;
            }
        }
        
        ArrayList uniPortList = new ArrayList();
        Operation oper = definitions.getOperation("NSCMD_SERVICE_GET_EVNNI");

        if (null == oper)
        {
            return;
        }
        
        Input input = oper.getInput();
        input.setPartValue("servType", ELAN);
        input.setPartValue("servIndex", serviceIndex + "");
        input.setPartValue("vnniId", "0");
        uniPortList.add(oper.clone());
        
        TENECommMgr.getInstance().sendCommand(neid, uniPortList, getTimeOut());
        
        Operation tmpOper = (Operation)uniPortList.get(0);
        uniPortList.clear();
        
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for(int i = 0; i < len; i++)
        {
            Output output = outputArr[i];
            StringBuffer portAllName = new StringBuffer();
            String vnniId = output.getPartValue("vnniId");
            
            int carrierType = Integer.parseInt(output.getPartValue("carrierType"));
            if(PW == carrierType)
            {
                // For a pseudowire the port part is a PW index, resolved to its ID by one extra NE
                // query per interface.
                long pwIndex = Long.parseLong(output.getPartValue("port"));
                String pwID = getPWID(pwIndex);
                portAllName.append("PW-").append(pwID);
            }
            
            if(QINQ == carrierType)
            {
                long QINQIndex = Long.parseLong(output.getPartValue("port"));
                portAllName.append("QinQ-").append(QINQIndex);
            }
            
            if(PORT == carrierType)
            {
                int slotid = Integer.parseInt(output.getPartValue("slotid"));
                int boardType = configurationData.getBoardType(neid, slotid);
                String boardName = configurationData.getBoardTypeName(neid, boardType);
                portAllName.append(slotid).append("-").append(boardName).append("-");
                
                int subslotid = Integer.parseInt(output.getPartValue("subslotid"));
                // As for UNI ports, 255 means no subboard segment in the name.
                if(255 != subslotid)
                {
                    int subboardType = configurationData.getSubboardType(neid, slotid, subslotid);
                    String subboardName = configurationData.getBoardTypeName(neid, subboardType);
                    portAllName.append(subslotid).append("-").append(subboardName).append("-");
                }
                
                int port = Integer.parseInt(output.getPartValue("port"));
                
                String portName = configurationData.getPortName(neid, slotid, boardType, port);
                portAllName.append(portName);
            }
                        
            nniPortNameMap.put(vnniId, portAllName.toString());
        }
    }
    
    /**
     * Queries one pseudowire by index, using an operation fetched from the factory rather than
     * from the cached definitions. Returns the pwId of the last Output, or an empty string when
     * the command is not defined or the reply has no outputs.
     */
    private String getPWID(long pwIndex)
    {
        String pwID = "";
        List pwIDList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_PW");
        
        if (null == oper)
        {
            return pwID;
        }
        
        Input input = oper.getInput();
        input.setPartValue("pwIndex", pwIndex + "");
        
        pwIDList.add(oper.clone());
        
        TENECommMgr.getInstance().sendCommand(neid, pwIDList, getTimeOut());
        
        // The response is read back from the same list element that was sent.
        Operation tmpOper = (Operation)pwIDList.get(0);
        
        pwIDList.clear();
        
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for(int i = 0; i < len; i++)
        {
            Output output = outputArr[i];
            pwID = output.getPartValue("pwId");
        }
        
        
        return pwID;
    }
}
