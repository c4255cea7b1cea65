/*
 * Adds readable names to each row of a DCC transparent-transmission query reply. handleMessage
 * converts the reply operations into outputData. For each row it reads the source and sink slot
 * and port IDs, then looks up board types and names, subrack names, and each port's domain type.
 * It appends those names as new params. Port names come from getPortNameForNARTN, using the domain
 * type that TEPortModelConfigurationDataMgr returns for the two port attribute maps built by
 * getPortAttrMap.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dccmgr;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEQueryDCCTransBean extends TENEExplorerBean{
    
    /**
     * Both fields are rebuilt for every row. Because rows are visited from last to first, row 0's
     * values remain after handleMessage returns.
     */
    List<Map<String,String>> portList = null;
    Map<String,Integer> portDomainTypeMap = null;
    
    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        
        // outputData is the base bean's field; later steps modify its rows in place.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        
        // A reply with no business rows is left exactly as converted.
        if(null == outputData || null == outputData.getBussinessParams() || outputData.getBussinessParams().getRowParamsCount()==0){
            return;
        }
        
        RowParams rowparams = null;
        Param param = null;
        //源名称
        String srcBoardName = null;
        String srcPortName = null;
        int srcPortID = -1;
        int srcSlotID = -1;
        
        String desBoardName = null;
        String desPortName = null;
        //宿端口id
        int dstPortID = -1;
        //宿槽位号id
        int dstSlotID = -1;
        
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        int portDomainType = -1;
        
        // Rows are only annotated, never removed, so the backward order changes nothing but the
        // fields above. Rows without params are skipped.
        for(int i = outputData.getBussinessParams().getRowParamsCount()-1; i >=0; i--){
            rowparams = outputData.getBussinessParams().getRowParams(i);
            if(rowparams.getParam().length != 0){
                // srcBoardID and dstBoardID hold slot numbers, which are then used to look up each
                // board's type. All four IDs must be present as integer strings.
                param = Datainterface.getParam(rowparams.getParam(), "srcBoardID");
                srcSlotID = Integer.parseInt(param.getValue());
                int srcBoardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, srcSlotID);
                
                param = Datainterface.getParam(rowparams.getParam(), "dstBoardID");
                dstSlotID = Integer.parseInt(param.getValue());
                int desBoardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, dstSlotID);
                
                param = Datainterface.getParam(rowparams.getParam(), "srcPortID");
                srcPortID = Integer.parseInt(param.getValue());
                
                param = Datainterface.getParam(rowparams.getParam(), "dstPortID");
                dstPortID = Integer.parseInt(param.getValue());
                
                //两端的板纤名称
                srcBoardName = tEConfigurationDataMgr.getBoardTypeName(neid, srcBoardType);
                param = new Param("srcBoardName", srcBoardName);
                rowparams.addParam(param);
                
                String srcsubrackName = TEBoardUtil.getSubrackNameFromSlot(neid, srcSlotID);
                // Subrack params appear only when the subrack name is not empty, so readers must
                // treat srcSubrackName and dstSubrackName as optional.
                if(!srcsubrackName.equals("")){
                    param = new Param("srcSubrackName", srcsubrackName);
                    rowparams.addParam(param);
                }
                
                // Both ends go into one list so that a single getPortDomainList call returns
                // domain types for source and sink together.
                portList = new ArrayList<Map<String,String>>();
                Map<String, String> srcPortAttrMap = getPortAttrMap(srcSlotID, srcPortID);
                Map<String, String> dstPortAttrMap = getPortAttrMap(dstSlotID, dstPortID);
                portList.add(srcPortAttrMap);
                portList.add(dstPortAttrMap);
                portDomainTypeMap = TEPortModelConfigurationDataMgr.getInstance().getPortDomainList(neid, portList);
                
                // TEDCCRateMgr.getPortDomainType picks the source port's entry from the shared
                // map. The same map is reused for the sink below.
                portDomainType = TEDCCRateMgr.getPortDomainType(srcSlotID,srcPortID,portDomainTypeMap);

                srcPortName = tEConfigurationDataMgr.getPortNameForNARTN(neid, srcSlotID, srcBoardType, srcPortID,portDomainType);
                param = new Param("srcPortName", srcPortName);
                rowparams.addParam(param);   
                
                desBoardName = tEConfigurationDataMgr.getBoardTypeName(neid, desBoardType);
                param = new Param("dstBoardName", desBoardName);
                rowparams.addParam(param);
                
                String dstsubrackName = TEBoardUtil.getSubrackNameFromSlot(neid, dstSlotID);
                if(!dstsubrackName.equals("")){
                    param = new Param("dstSubrackName", dstsubrackName);
                    rowparams.addParam(param);
                }

                // The same variable is reused, so the sink name is built from the sink's own
                // domain type, not the source's.
                portDomainType = TEDCCRateMgr.getPortDomainType(dstSlotID, dstPortID, portDomainTypeMap);
                
                desPortName = tEConfigurationDataMgr.getPortNameForNARTN(neid, dstSlotID, desBoardType, dstPortID,portDomainType);  
                param = new Param("dstPortName", desPortName);
                rowparams.addParam(param);
             }
        }
    }
    
    /**
     * 获得端口属性.
     * @param slotID ：槽位号id
     * @param portID ：端口号id
     * @return Map<String, String>
     */
    private Map<String, String> getPortAttrMap(int slotID, int portID){
        // Each map holds slot and port plus fixed subslot, HPID and LPID values. Written in
        // decimal, these are "255", "65535" and "255".
        Map<String, String> portAttrMap = new HashMap<String, String>();
        portAttrMap.put("slotid", String.valueOf(slotID));
        portAttrMap.put("subslotid", String.valueOf(0xff));
        portAttrMap.put("port", String.valueOf(portID));
        portAttrMap.put("HPID", String.valueOf(0xffff));
        portAttrMap.put("LPID", String.valueOf(0xff));
        return portAttrMap;
    }
    
}
