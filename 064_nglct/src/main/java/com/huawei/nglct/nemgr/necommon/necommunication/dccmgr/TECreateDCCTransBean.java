/*
 * Turns the reply to a DCC pass-through query into output rows. It keeps only rows whose source
 * and sink boards can carry DCC and whose ports are not shielded, and it adds readable board,
 * subrack and port names. handleMessage runs handleMessageEx twice over the same rows. The first
 * pass gathers port descriptors into portList so that port domain types can be fetched in one
 * batch. The second pass removes unsupported rows and adds names using those domain types.
 * portList and portDomainTypeMap carry state between the two passes and are rebuilt on every
 * handleMessage call.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dccmgr;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TECreateDCCTransBean extends TENEExplorerBean {
    /**
     * For this board type, isUnsupportChannel rejects any port number above 1.
     */
    private static final int DCCTRANS_CREATE_SC1 = 0x3C1;

    /**
     * Filled only during the query pass with two descriptors per kept row, source then sink.
     */
    List<Map<String, String>> portList = null;

    /**
     * Domain types keyed by port, used by TEDCCRateMgr.getPortDomainType in the naming pass.
     */
    Map<String, Integer> portDomainTypeMap = null;
    
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        // 将消息转化为Datainterface
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        
        // An empty or missing reply leaves outputData as converted, and no filtering or naming
        // happens.
        if (null == outputData || null == outputData.getBussinessParams() || outputData.getBussinessParams().getRowParamsCount() == 0) {
            return;
        }
        
        // The board list is fetched once and shared by both passes, so they judge rows the same
        // way.
        TEDCCTransBoardMgr dccBoardMgr = new TEDCCTransBoardMgr(neid);
        ArrayList<TEDCCBoardData> dccBoardList = dccBoardMgr.getDccTransBoard(neid);
        
        //查询端口的Domain类型
        portList = new ArrayList<Map<String, String>>();
        handleMessageEx(neid, dccBoardList, true);
        portDomainTypeMap = TEPortModelConfigurationDataMgr.getInstance().getPortDomainList(neid, portList);
        
        //根据查询结果解析查询结果
        handleMessageEx(neid, dccBoardList, false);
        
    }
    
    /**
     * Rows are visited from last to first so that removeRowParams(i) does not shift rows still to
     * be visited. When isQuery is true, nothing is removed or added, and port descriptors are only
     * collected.
     */
    private void handleMessageEx(int neid, ArrayList<TEDCCBoardData> dccBoardList, boolean isQuery) {
        RowParams rowparams = null;
        Param param = null;
        String srcBoardName = null;
        String srcPortName = null;
        int srcPortID = -1;
        int srcSlotID = -1;
        String desBoardName = null;
        String desPortName = null;
        int dstPortID = -1;
        int dstSlotID = -1;
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        
        int portDomainType = -1;
        
        //判断是否支持上下DCC通道
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            // Rows without params are skipped and always kept.
            if (rowparams.getParam().length == 0) {
                continue;
            }
            
            param = Datainterface.getParam(rowparams.getParam(), "srcBoardID");
            srcSlotID = Integer.parseInt(param.getValue());
    
            //源板类型
            int srcBoardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, srcSlotID);
            
            param = Datainterface.getParam(rowparams.getParam(), "dstBoardID");
            dstSlotID = Integer.parseInt(param.getValue());
            
            //业务板类型
            int desBoardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, dstSlotID);
            
            //过滤出支持上下DCC通道的单板
            boolean isDispSrc = false;
            boolean isDispDes = false;
            
            //根据源板板位和板类型过滤
            for (int k = 0, len = dccBoardList.size(); k < len; k++) {
                String dccSlot = dccBoardList.get(k).getSlotid();
                if (Integer.parseInt(dccSlot) != srcSlotID) {
                    continue;
                }
                if (dccBoardList.get(k).getBdtype() == srcBoardType) {
                    isDispSrc = true;
                    isDispDes = true;
                }
                break;
            }
    
            //源板和宿板不在同一板位时，再根据宿板板位和板类型过滤
            if (srcSlotID != dstSlotID) {
                isDispSrc = false;
    
                for (int k = 0, len = dccBoardList.size(); k < len; k++) {
                    String dccSlot = dccBoardList.get(k).getSlotid();
                    if (Integer.parseInt(dccSlot) != dstSlotID) {
                        continue;
                    }
                    if (dccBoardList.get(k).getBdtype() == desBoardType) {
                        isDispSrc = true;
                    }
                    break;
                }
            }
            
            // Rejected rows are only skipped in the query pass and are removed in the naming pass.
            if (!isDispSrc || !isDispDes) {
                if (!isQuery) {
                    outputData.getBussinessParams().removeRowParams(i);
                }
                continue;
            }
            
            param = Datainterface.getParam(rowparams.getParam(), "srcPortID");
            srcPortID = Integer.parseInt(param.getValue());
            
            param = Datainterface.getParam(rowparams.getParam(), "dstPortID");
            dstPortID = Integer.parseInt(param.getValue());

            //不支持上下DCC的板卡&通道，DCC通路信息中过滤
            if (isUnsupportChannel(srcSlotID, srcPortID, srcBoardType, dstSlotID, dstPortID, desBoardType)) {
                if (!isQuery) {
                    outputData.getBussinessParams().removeRowParams(i);
                }
                continue;
            }
            
            if (isQuery) {
                // Only rows that pass every check add ports, so domain types are fetched just for
                // displayed rows.
                Map<String,String> srcPortAttrMap = getPortAttrMap(srcSlotID,srcPortID);
                Map<String,String> dstPortAttrMap = getPortAttrMap(dstSlotID,dstPortID);
                portList.add(srcPortAttrMap);
                portList.add(dstPortAttrMap);
                continue;
            }
            //添加源板板类型名
            srcBoardName = tEConfigurationDataMgr.getBoardTypeName(neid, srcBoardType);
            param = new Param("srcBoardName", srcBoardName);
            rowparams.addParam(param);
            
            //子框名称
            String srcsubrackName = TEBoardUtil.getSubrackNameFromSlot(neid, srcSlotID);
            // Subrack names are added only when non-empty, so a row may lack srcSubrackName or
            // dstSubrackName.
            if (!srcsubrackName.equals("")) {
                param = new Param("srcSubrackName", srcsubrackName);
                rowparams.addParam(param);
            }
            
            //添加源板端口名
            portDomainType = TEDCCRateMgr.getPortDomainType(srcSlotID, srcPortID, portDomainTypeMap);
            srcPortName = tEConfigurationDataMgr.getPortNameForNARTN(neid, srcSlotID, srcBoardType, srcPortID, portDomainType);
            param = new Param("srcPortName", srcPortName);
            rowparams.addParam(param);
            
            //添加宿板板类型名
            desBoardName = tEConfigurationDataMgr.getBoardTypeName(neid, desBoardType);
            param = new Param("dstBoardName", desBoardName);
            rowparams.addParam(param);
            
            //子框名称
            String dstsubrackName = TEBoardUtil.getSubrackNameFromSlot(neid, dstSlotID);
            if (!dstsubrackName.equals("")) {
                param = new Param("dstSubrackName", dstsubrackName);
                rowparams.addParam(param);
            }
            
            //添加宿板端口名
            portDomainType = TEDCCRateMgr.getPortDomainType(dstSlotID, dstPortID, portDomainTypeMap);
            desPortName = tEConfigurationDataMgr.getPortNameForNARTN(neid, dstSlotID, desBoardType, dstPortID, portDomainType);
            param = new Param("dstPortName", desPortName);
            rowparams.addParam(param);
        }
    }

    /**
     * A channel is unsupported if either end is board type 0x3C1 with a port above 1, or its port
     * is in that slot's shield list. A null list shields nothing. For example, a source of type
     * 0x3C1 on port 2 is rejected.
     */
    private boolean isUnsupportChannel(int srcSlotID, int srcPortID, int srcBoardType, int dstSlotID, int dstPortID, int desBoardType) {
        List<String> srcShieldPorts = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, srcSlotID, "TE_FUNC_COMMU_DCCEXCTRL", "DCC_ATTR_TRANS_SHIELD_PORT");
        List<String> snkShieldPorts = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, dstSlotID, "TE_FUNC_COMMU_DCCEXCTRL", "DCC_ATTR_TRANS_SHIELD_PORT");
        return (srcBoardType == DCCTRANS_CREATE_SC1 && srcPortID > 1)
                || (srcShieldPorts != null && srcShieldPorts.contains(String.valueOf(srcPortID)))
                || (desBoardType == DCCTRANS_CREATE_SC1 && dstPortID > 1)
                || (snkShieldPorts != null && snkShieldPorts.contains(String.valueOf(dstPortID)));
    }

    /**
     * Builds the descriptor that getPortDomainList expects for one port, with subslotid, HPID and
     * LPID fixed at 255, 65535 and 255.
     */
    private Map<String, String> getPortAttrMap(int slotID, int portID) {
        Map<String, String> portAttrMap = new HashMap<String, String>();
        portAttrMap.put("slotid", String.valueOf(slotID));
        portAttrMap.put("subslotid", String.valueOf(255));
        portAttrMap.put("port", String.valueOf(portID));
        portAttrMap.put("HPID", String.valueOf(65535));
        portAttrMap.put("LPID", String.valueOf(255));
        return portAttrMap;
    }
}
