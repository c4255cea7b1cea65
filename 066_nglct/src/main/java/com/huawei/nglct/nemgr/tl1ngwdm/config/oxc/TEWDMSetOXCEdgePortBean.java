/*
 * Builds and sends one ED-OXC-NEPORT TL1 command per port to switch OXC edge ports. Ports from the
 * request's select parameter are disabled in both directions. Ports from its selected parameter
 * are enabled in the directions that the port's usage, read from TEConfigurationDataMgr, leaves
 * free. performBussinessProcess collects both port lists, loads the NE's TL1 definitions and fills
 * tl1OperList. It then sends the list, handles the reply or sets an error message, and writes the
 * operation log.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * .注释:OXC边端口设置 <br>
 */
public class TEWDMSetOXCEdgePortBean extends TETL1NEExplorerBean {
    
    /**
     * ENABLE
     */
    private static final String ENABLE = "ENABLE";
    
    /**
     * DISABLE
     */
    private static final String DISABLE = "DISABLE";
    
    /**
     * 端口未使用
     */
    private static final int PUS_IDLE = 0;
    
    /**
     * 源端口
     */
    private static final int PUS_SOURCE_USED = 2;
    
    /**
     * 宿端口
     */
    private static final int PUS_SINK_USED = 3;

    /**
     * 是否为指定功能点数据写操作日志,此数据会插入到sg_display_log表
     * @return 当前状态下是否为指定功能点数据写操作日志
     */
    @Override
    public boolean isNeedOperationlog() {
        // Always true, so performBussinessProcess always writes the operation log after sending.
        return true;
    }

    /**
     * @param neid 参数
     * @param subFunc 参数
     * @param inputData 参数
     * @param memeryData 参数
     * @param user 参数
     * @param ipAddress 参数
     * @return 执行结果
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {

        // Stores the request in the inherited fields before any inherited helper runs.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        
        // Only the first row of business parameters is read.
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        
        /*
         * 未选
         */
        List selectPortList = new ArrayList();
        // Each port list takes the param's own value plus each of its options, so the value is
        // always the first entry even when options exist.
        Param selectParam = rowParams.getParam("select");
        if (selectParam != null) {
            String selectPort = selectParam.getValue();
            selectPortList.add(selectPort);
            
            if (selectParam.getOptionCount() > 0) {
                int optionCount = selectParam.getOptionCount();
                for (int i = 0; i < optionCount; i++) {
                    selectPort = selectParam.getOption(i).getValue();
                    selectPortList.add(selectPort);
                }
            }
        }
        
        /*
         * 已选
         */
        List selectedPortList = new ArrayList();
        Param selectedParam = rowParams.getParam("selected");
        if (selectedParam != null) {
            String selectedPort = selectedParam.getValue();
            selectedPortList.add(selectedPort);
            
            if (selectedParam.getOptionCount() > 0) {
                int optionCount = selectedParam.getOptionCount();
                for (int i = 0; i < optionCount; i++) {
                    selectedPort = selectedParam.getOption(i).getValue();
                    selectedPortList.add(selectedPort);
                }
            }
        }
        
        /*
         * 获取TL1描述文件
         */
        TL1Definitions definitions = null;
        // If the TL1 description file cannot be parsed, the error is logged and null is returned.
        // No command is built or sent and no operation log is written.
        try {
            definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
        
        /*
         * 根据具体情况生成操作列表
         */
        tl1OperList = new ArrayList();
        
        if (selectPortList.size() > 0) {
            int selectCount = selectPortList.size();
            
            // Lists are walked from the end, so commands are queued in reverse of the order the
            // ports were given. Every disabling command is queued before any enabling one.
            for (int i = selectCount - 1; i >= 0; i--) {
                TL1Operation operation = definitions.getTL1Operation("ED-OXC-NEPORT");
                operation.clearCmdFaultInfo();
                InMsg input = operation.getInMsg();
                
                String selectPort = (String) selectPortList.get(i);

                // A port string is read as slot, hyphen, a middle part, hyphen, port, then a
                // parenthesised part. For "3-X-5(Y)", slotId is "3", subStr is "X-5(Y)" and portId
                // is "5".
                String slotId = selectPort.substring(0, selectPort.indexOf("-"));
                String subStr = selectPort.substring(selectPort.indexOf("-") + 1);
                String portId = subStr.substring(subStr.indexOf("-") + 1, subStr.indexOf("("));
                String aid = TETL1CommonUtil.getAIDFromPort(neid, slotId, portId, "");
                
                input.getPart("AID").setValue(aid);
                // Ports taken out of the selection are disabled in both directions.
                input.getPart("IN").setValue(DISABLE);
                input.getPart("OUT").setValue(DISABLE);

                tl1OperList.add(operation);
            }
        }
        
        if (selectedPortList.size() > 0) {
            int selectedCount = selectedPortList.size();
            
            for (int i = selectedCount - 1; i >= 0; i--) {
                TL1Operation operation = definitions.getTL1Operation("ED-OXC-NEPORT");
                operation.clearCmdFaultInfo();
                InMsg input = operation.getInMsg();
                
                String selectedPort = (String) selectedPortList.get(i);
                
                String slotId = selectedPort.substring(0, selectedPort.indexOf("-"));
                String subStr = selectedPort.substring(selectedPort.indexOf("-") + 1);
                String portId = subStr.substring(subStr.indexOf("-") + 1, subStr.indexOf("("));
                String aid = TETL1CommonUtil.getAIDFromPort(neid, slotId, portId, "");
                
                input.getPart("AID").setValue(aid);
                
                //判断端口的类型并下发对应的命令
                int boardType = TEConfigurationDataMgr.getInstance()
                        .getBoardType(neid, Integer.parseInt(slotId));
                // Port usage comes from the board type installed in the slot and that type's port
                // properties, looked up by the numeric port id.
                TESDCircuitPackRecord boardTypePro = TEConfigurationDataMgr.getInstance()
                        .getBoardTypeProperty(neid, boardType);
                TEInstallCPPortRecord portPro = boardTypePro.getPortProperty(Integer
                        .parseInt(portId));
                
                int portUsage = portPro.getPortUsage();
                // Idle ports are enabled both ways. A source-used port keeps IN disabled and a
                // sink-used port keeps OUT disabled, each enabling only the other direction. Any
                // other usage value sets neither IN nor OUT here.
                if (portUsage == PUS_IDLE) {
                    input.getPart("IN").setValue(ENABLE);
                    input.getPart("OUT").setValue(ENABLE);
                } else if (portUsage == PUS_SOURCE_USED) {
                    input.getPart("IN").setValue(DISABLE);
                    input.getPart("OUT").setValue(ENABLE);
                } else if (portUsage == PUS_SINK_USED) {
                    input.getPart("IN").setValue(ENABLE);
                    input.getPart("OUT").setValue(DISABLE);
                }
                
                tl1OperList.add(operation);
            }
        }
        
        // The lists are emptied once tl1OperList holds all the commands.
        selectPortList.clear();
        selectedPortList.clear();
        
        /*
         * 下发命令
         */
        int result = sendMessage(neid, tl1OperList);
        // A zero result from sendMessage passes the operations to handleMessage with the codes
        // from getFilterErrorCodeList. Any other result becomes an error message in a fresh
        // outputData.
        if (result == 0) {
            handleMessage(neid, tl1OperList, subFunc, getFilterErrorCodeList());
        } else {
            this.outputData = new Datainterface();
            this.outputData
                    .setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        /*
         * 记录操作日志
         */
        if (this.isNeedOperationlog()) {
            // The log is written from cloneTL1OperationList, an inherited field that this method
            // does not set.
            writeLog(neid, subfunc, user, ipAddress, cloneTL1OperationList);
        }
        
        // Holds whatever handleMessage left after a zero send result, or the error holder built
        // above.
        return this.outputData;
    }

}
