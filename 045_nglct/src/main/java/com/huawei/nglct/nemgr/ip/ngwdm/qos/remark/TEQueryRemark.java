/*
 * Reshapes the answer to a remark query so that each slot and remark ID ends up as one row.
 * handleMessage first calls groupRemark, which merges per "slot:remarkID" key the bound ports from
 * the port-binding query and the cos and user priorities from the priority query into three maps.
 * It then drops every other command and keeps, per remark, only the output whose cosPriority is 0.
 * The merged values are written into that output before the list is converted into outputData.
 * getDetailStr and getOperObjStr name the queried board for the log.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos.remark;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Title: TEQueryRemark
 * 查询
 */
public class TEQueryRemark extends TENEExplorerBean{
    /**
     * Each map holds comma-joined values per key, in the order the outputs are read; all three are
     * cleared at the start of each handleMessage.
     */
    Map<String, String> assoPortMap = new HashMap<String, String>();
    Map<String, String> cosPriMap = new HashMap<String, String>();
    Map<String, String> userPriMap = new HashMap<String, String>();
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        
        // Clearing keeps values from an earlier query from being merged into this one.
        assoPortMap.clear();
        cosPriMap.clear();
        userPriMap.clear();
        
        // This must run before the loop below, because the loop removes the port-binding
        // operations that the grouping reads.
        groupRemark(operationList);
        
        Operation operation = null;
        Iterator it = operationList.iterator();
        while (it.hasNext()) {
            operation = (Operation)it.next();
            
            //只关注NSCMD_ETH_GET_EGRCOSPRIMAP命令,其他命令都去掉
            if (!"NSCMD_ETH_GET_EGRCOSPRIMAP".equalsIgnoreCase(operation.getName())) {
                it.remove();
                continue;
            }
            
            Output output=null;
            
            // Walking from the last output keeps the indexes of unvisited outputs valid when
            // removeOutput(i) shifts the later ones.
            for (int i = operation.getOutputCount() - 1; i > -1; i--) {
                output = operation.getOutput(i);
                
                // Outputs with a non-zero fault code stay in the list unchanged.
                if ("0".equals(output.getFault(0).getCode())) {
                    
                    String cosPri = output.getPartValue("cosPriority");
                    
                    //每个remark只保留cosPriority为0的一条,合并后的优先级写入该条
                    if (Integer.parseInt(cosPri) != 0) {
                        operation.removeOutput(i);
                    } else {
                        String soltID = output.getPartValue("slotid");
                        String remarkID = output.getPartValue("remarkID");
                        String key = soltID + ":" + remarkID;
                        String boudPort = "";
                        // These defaults apply when a key has no entry: an empty port list and
                        // priorities "0".
                        String cosPriority = "0";
                        String userPriority = "0";
                        
                        if (assoPortMap.get(key) != null) {
                            boudPort = assoPortMap.get(key);
                        }
                        
                        if (cosPriMap.get(key) != null) {
                            cosPriority = cosPriMap.get(key);
                        }
                        
                        if (userPriMap.get(key) != null) {
                            userPriority = userPriMap.get(key);
                        }

                        // Example: key "3:1" has outputs (cos 0, user 2) and (cos 1, user 5) and
                        // bound ports 7 and 9. The kept output then gets boundPort "7,9",
                        // cosPriority "0,1" and userPriority "2,5".
                        Part vPart = new Part();
                        vPart.setName("boundPort");
                        vPart.setValue(boudPort);
                        output.addPart(vPart);
                        // These calls overwrite existing parts, so the output must already carry
                        // cosPriority and userPriority parts.
                        output.getPart("cosPriority").setValue(cosPriority);
                        output.getPart("userPriority").setValue(userPriority);
                    }
                }
            }
        }
        
        // Conversion runs after filtering, so outputData holds only the merged priority rows.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    }
    
    /**
     * 同一SLOTID,REMARKID重复的配置合并
     * @param operationList
     */
    private void groupRemark(ArrayList operationList) {
        Operation oper=null;
        Iterator it = operationList.iterator();
        
        while (it.hasNext()) {
            oper = (Operation)it.next();
            
            // Null entries in the list are skipped.
            if (oper == null) continue;

            Output output=null; 
            
            if ("NSCMD_ETH_GET_EGRCOSPRIMAP_ASSOPORT".equalsIgnoreCase(oper.getName())) {
                int len = oper.getOutputCount();
                
                for(int i = 0; i < len; i++) {
                    output = oper.getOutput(i);
                    
                    if ("0".equals(output.getFault(0).getCode())) {
                        String soltID = output.getPartValue("slotid");
                        String remarkID = output.getPartValue("remarkID");
                        String key = soltID + ":" + remarkID;
                        // Outputs with boundPortNum 0 add nothing, so a remark whose outputs all
                        // report 0 has no port entry.
                        int portNum = Integer.parseInt(output.getPartValue("boundPortNum"));
                        
                        if (portNum > 0) {
                            // The port is parsed as a long and stored back as its decimal string.
                            long portID = Long.parseLong(output.getPartValue("boundPort"));
                            
                            if (assoPortMap.get(key) != null) {
                                String value = assoPortMap.get(key);
                                value = value + "," + portID;
                                assoPortMap.put(key, value);
                            } else {
                                assoPortMap.put(key, String.valueOf(portID));
                            }
                        }
                    }
                }
            } else if ("NSCMD_ETH_GET_EGRCOSPRIMAP".equalsIgnoreCase(oper.getName())) {
                int len = oper.getOutputCount();
                
                for (int i = 0; i < len; i++) {
                    output = oper.getOutput(i);
                    
                    if ("0".equals(output.getFault(0).getCode())) {
                        String soltID = output.getPartValue("slotid");
                        String remarkID = output.getPartValue("remarkID");
                        String key = soltID + ":" + remarkID;
                        // Every successful output adds its priorities, the cos-0 one included, so
                        // a merged list keeps the order the outputs were returned in.
                        String cosPri = output.getPartValue("cosPriority");
                        
                        if (cosPriMap.get(key) != null) {
                            String value = cosPriMap.get(key);
                            value = value + "," + cosPri;
                            cosPriMap.put(key, value);
                        } else {
                            cosPriMap.put(key, cosPri);
                        }
                        
                        String userPri = output.getPartValue("userPriority");
                        
                        if (userPriMap.get(key) != null) {
                            String value = userPriMap.get(key);
                            value = value + "," + userPri;
                            userPriMap.put(key, value);
                        } else {
                            userPriMap.put(key, userPri);
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public String getDetailStr(RowParams rowparams) {
        // The NE is looked up by the inherited neid field, not by a value from the row.
        String slotId = rowparams.getParam("slotid").getValue();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        return getOperObjStr(neObj, slotId);
    }
    public String getOperObjStr(TENE neObj, String slotID) {
        String operObj = "";
        // When the NE object is null, the numeric neid field is used as the name.
        if (null == neObj) {
            operObj = String.valueOf(neid);
        } else {
            operObj = neObj.getNEName();
        }
        int slotid = Integer.parseInt(slotID);
        int boardtype = 
            TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        if (!"".equals(subrackname)) {
            operObj += "-" + subrackname;
        }
        // This gives NE name, optional subrack, slot part and board type name, joined by hyphens,
        // for example "A-3-B".
        operObj +=
            "-" + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-"
                    + TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        return operObj;
    }
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list is built on each call; it holds the single code 0x9706.
        ArrayList list=new ArrayList();
        list.add(Integer.valueOf(0x9706));
        return list;
    }
}
