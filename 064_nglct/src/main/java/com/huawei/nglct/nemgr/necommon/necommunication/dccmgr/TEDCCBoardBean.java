/*
 * Lists the ports on the network element that can carry DCC pass-through, one output row per board
 * and port, with subrack, slot, board name, port name and a PDH flag. getSupportPortMap gathers
 * each board's eligible ports, getPortDomainList fetches domain types for all of them in one
 * batch, and performBussinessProcess builds the rows from both. The result always carries the
 * message for code 0, and operation logging is turned off.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dccmgr;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryIFMode;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class TEDCCBoardBean extends TENEExplorerBean {
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
        String user,
        String ipAddress) {
        outputData = new Datainterface();
        BussinessParams businessParams = new BussinessParams();
        TEConfigurationDataMgr cfgData = TEConfigurationDataMgr.getInstance();

        // A LinkedHashMap keeps boards in the order TEDCCTransBoardMgr returns them, so output
        // rows follow that order.
        Map<TEDCCBoard, List<String>> supportPortMap = getSupportPortMap(neid);
        
        //获取所有端口的Domain类型
        Map<String, Integer> portDomainMap = getPortDomainList(neid, supportPortMap);
        Map.Entry<TEDCCBoard, List<String>> entry = null;
        TEDCCBoard dccbd = null;
        List<String> portList = null;
        
        // The count is the number of distinct slots in the map, not the number of rows, and it is
        // repeated in every row as BoardCount.
        int count = supportPortMap.entrySet().size();
        for (Iterator<Map.Entry<TEDCCBoard, List<String>>> it = supportPortMap.entrySet().iterator(); it.hasNext();) {
            entry = it.next();
            dccbd = entry.getKey();
            String dccSlot = dccbd.getSlotid();
            //业务板类型
            int dccType = dccbd.getBoardType();
            portList = entry.getValue();
            
            // One row is made per port; a board with an empty port list produces no rows.
            for (int j = 0, ports = portList.size(); j < ports; j++) {
                String port = portList.get(j);
                
                int portID = Integer.parseInt(port);
                RowParams rowParams = new RowParams();
    
                // BoardCount
                rowParams.addParam("BoardCount", String.valueOf(count));
    
                // 框名
                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(dccSlot));
                rowParams.addParam("subrackName", subrackName);
    
                // 板位
                rowParams.addParam("slotid", dccSlot);
    
                // 端口
                rowParams.addParam("port", port);
                
                // 业务板为不同的板类型
                rowParams.addParam("boardname", cfgData.getBoardTypeName(neid, dccType));
                
                //端口的Domain类型
                int portDomainType = TEDCCRateMgr.getPortDomainType(Integer.parseInt(dccSlot), portID, portDomainMap);
    
                rowParams.addParam("portname",
                    cfgData.getPortNameForNARTN(neid, Integer.parseInt(dccSlot), dccType, portID, portDomainType));
    
                //判断端口是否为PDH接口模式，1为是PDH接口模式，0为非PDH接口模式
                if (TEQueryIFMode.isPDHMode(neid, Integer.parseInt(dccSlot), portID)) {
                    rowParams.addParam("ispdh", "1");
                } else {
                    rowParams.addParam("ispdh", "0");
                }
    
                businessParams.addRowParams(rowParams);
            }
        }
        outputData.setBussinessParams(businessParams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }
    
    /**
     * A null or empty list means no restriction, so every port passes.
     */
    private boolean isContainSupportPort(List<String> supportPorts, String port) {
        if (supportPorts == null || supportPorts.isEmpty()) {
            return true;
        }
        return supportPorts.contains(port);
    }

    private Map<TEDCCBoard, List<String>> getSupportPortMap(int neid) {
        // 获得所有支持上下DCC的单板
        TEDCCTransBoardMgr dccBoardMgr = new TEDCCTransBoardMgr(neid);
        ArrayList<TEDCCBoardData> dccBoardList = dccBoardMgr.getDccTransBoard(neid);
        Map<TEDCCBoard, List<String>> supportPortMap = new LinkedHashMap<TEDCCBoard, List<String>>();
        
        for (int i = 0, count = dccBoardList.size(); i < count; i++) {
            TEDCCBoardData dccbd = dccBoardList.get(i);
            String dccSlot = dccbd.getSlotid();
            // 业务板类型
            int dccType = dccbd.getBdtype();
            TEDCCBoard dccBoardData = new TEDCCBoard(dccSlot, dccType);
            // Boards with this capability flag are treated like the listed board types and limited
            // to port 1.
            boolean isSCC = TEBoardConfigurationDataMgr.getInstance().isCPHaveFB(dccType, 26);
            ArrayList<Integer> portIntList = TEQueryLogicPort.getLogicPortList(neid, Integer.parseInt(dccSlot), dccType);
            // Held as Objects so Integer logical ports and the string "1" can share the list; each
            // is turned into a String by toString below.
            ArrayList<Object> portList = new ArrayList<Object>();
            for(Integer intValue : portIntList) {
                portList.add(intValue);
            }
            // 这些板类型只使用端口1
            if (dccType == 2409 || dccType == 3412
                || dccType == 4200 || dccType == 1025 || isSCC) {
                portList.clear();
                portList.add("1");
            }
            List<String> supportPorts = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, Integer.parseInt(dccSlot), "TE_FUNC_COMMU_DCCEXCTRL",
                "DCC_ATTR_SUPPORT_TRANS");
            boolean isSupportSDHVport = TESpecialAttrMgr.getInstance().isCPSupport(neid, Integer.parseInt(dccSlot), "TE_FUNC_VPORT_MAPPING_MGR",
                "OTN_ATTR_SUPPORT_SDH_VPORTMAPPING_SPECIAL");
            List<String> portIDList = new ArrayList<String>();
            // Keeps logical ports found in the reported support list, or all of them when the list
            // is null or empty.
            for (int j = 0, ports = portList.size(); j < ports; j++) {
                String port = portList.get(j).toString();
                if (isContainSupportPort(supportPorts, port)) {
                    portIDList.add(port);
                }
            }
            //添加上报的SDH通道端口
            if (isSupportSDHVport) {
                for (String supportPort : supportPorts) {
                    if (!portIDList.contains(supportPort)) {
                        portIDList.add(supportPort);
                    }
                }
            }else if (supportPorts != null) {
                TEPortModelConfigurationDataMgr cfgData = TEPortModelConfigurationDataMgr.getInstance();
                int addiblePortType;
                //上报的支持端口不在逻辑端口中时，按端口的可添加类型过滤
                for (String onePort : supportPorts) {
                    if (!portIDList.contains(onePort)) {
                        addiblePortType = cfgData.getAddiblePortType(neid, dccType,Integer.parseInt(onePort));
                        if (63210 == addiblePortType) {
                            portIDList.add(onePort);
                        }
                    }
                }
            }
            
            // TEDCCBoard equality uses only the slot, so if a slot appears twice, the map keeps
            // the first key and its board type but the later port list.
            supportPortMap.put(dccBoardData, portIDList);
        }
        return supportPortMap;
    }

    /**
     * Makes one descriptor per slot and port, with subslotid, HPID and LPID fixed at 255, 65535
     * and 255, and resolves all their domain types in a single call.
     */
    private Map<String, Integer> getPortDomainList(int neid, Map<TEDCCBoard, List<String>> supportPortMap) {
        List<Map<String, String>> portList = new ArrayList<Map<String, String>>();
        Map.Entry<TEDCCBoard, List<String>> entry = null;
        String slotID;
        List<String> portIDList = null;
        String portID;
        Map<String ,String > portAttrMap;
        for (Iterator<Map.Entry<TEDCCBoard, List<String>>> it = supportPortMap.entrySet().iterator(); it.hasNext();) {
            entry = it.next();
            slotID = entry.getKey().getSlotid();
            portIDList = entry.getValue();
            for (int i = 0, ports = portIDList.size(); i < ports; i++) {
                portID = portIDList.get(i);
                portAttrMap = new HashMap<String, String>();
                portAttrMap.put("slotid", slotID);
                portAttrMap.put("subslotid", String.valueOf(255));
                portAttrMap.put("port", portID);
                portAttrMap.put("HPID", String.valueOf(65535));
                portAttrMap.put("LPID", String.valueOf(255));
                portList.add(portAttrMap);
            }
        }
        return TEPortModelConfigurationDataMgr.getInstance().getPortDomainList(neid, portList);
    }
    /**
     * A map key that equals and hashes on slotID alone, so two boards in the same slot count as
     * one key whatever their boardType.
     */
    class TEDCCBoard {
        public String slotID;
        
        public int boardType;
        
        public String getSlotid() {
            return slotID;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((slotID == null) ? 0 : slotID.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            TEDCCBoard other = (TEDCCBoard) obj;
            if (slotID == null) {
                if (other.slotID != null) {
                    return false;
                }
            } else if (!StringUtils.equals(slotID, other.slotID)) {
                return false;
            }
            return true;
        }

        public TEDCCBoard(String slotID,int boardType) {
            this.slotID = slotID;
            this.boardType = boardType;
        }

        public int getBoardType () {
            return boardType;
        }
    }

    /**
     * Turns off operation logging for this read-only listing.
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

    
}
