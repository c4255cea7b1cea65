/*
 * Creates a QoS flow on a board and logs the operation. performBussinessProcess reads the slot and
 * flow type from the first input row and looks up the board type. For listed board types it maps
 * flow types 1 to 8 to one command name; it then converts the input to operations, sends them, and
 * either handles the replies or records the send error. Before building operations it stores its
 * arguments and a fresh output object in inherited fields, so each instance carries per-call
 * state. writeLog delegates to TEWriteLogCommonImpl and supplies the operation description from
 * addProtectionToString, which builds board, port and flow-type-specific text. Exceptions are
 * caught and logged, and outputData is returned in every case.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * This class is used for business handle 
 */
public class TENewFlowBean extends TENEExplorerBean
{
    
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, 
        String user, String ipAddress)
    {
        try
        {
            // The fields are set first and outputData is replaced, so the result returned after an
            // exception belongs to this call, not an earlier one.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            ArrayList operationNameList = new ArrayList();
            //首先取入参值
            RowParams[] rowParams = inputData.getBussinessParams()
                .getRowParams();
            RowParams rowParam = rowParams[0];
            // A non-numeric slot or flow type throws here and skips straight to the catch,
            // returning the still-empty output.
            int slotid = new Integer(rowParam.getParam("slotid").getValue());
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            
            int flowType = new Integer(rowParam.getParam("flowtype").getValue());
            
            // Only these board types get a command name; any other board leaves the list null,
            // just like an unknown flow type.
            if (927 == boardType 
                || 1067 == boardType
                || 1557 == boardType
                || 2109 == boardType
                || 2292 == boardType
                || 2110 == boardType
                || 2272 == boardType
                || 2217 == boardType
                || 3005 == boardType)
            {
                switch (flowType)
                {
                    case 1: // 单端口流
                    {
                        operationNameList.add("NSCMD_ETHN_ADD_PORTFLOW");
                        break;
                    }
                    case 2: // 单端口VLAN流
                    {
                        operationNameList.add("NSCMD_ETHN_ADD_PORTVLANFLOW");
                        break;
                    }
                    case 3: // 单端口SVLAN流
                    {
                        operationNameList.add("NSCMD_ETHN_ADD_PORTSVLANFLOW");
                        break;
                    }
                    case 4: // 单端口CVLAN+SVLAN流
                    {
                        operationNameList.add("NSCMD_ETHN_ADD_PORTCSVLANFLOW");
                        break;
                    }
                    case 5: // 单端口VLAN+CoS流
                    {
                        operationNameList.add("NSCMD_ETHN_ADD_PORTVLANPRIFLOW");
                        break;
                    }
                    case 6: // 多协议分离流
                    {
                        operationNameList.add("NSCMD_ETHN_ADD_LABELFLOW_EX");
                        break;
                    }
                    case 7: // Expermiental Label流
                    {
                        operationNameList.add("NSCMD_ETHN_ADD_LABELEXPFLOW_EX");
                        break;
                    }
                    case 8: // 单端口CVLAN+SVLAN+CoS流
                    {
                        operationNameList.add("NSCMD_ETHN_ADD_PORTCSVLANPRIFLOW_EX");
                        break;
                    }
                    default:
                    {
                        // A flow type outside 1 to 8, e.g. 9, passes a null name list to
                        // convertToOperation.
                        operationNameList = null;
                        break;
                    }
                }
            }
            else
            {
                operationNameList = null;
            }
            operationList = TEDataConverter.convertToOperation(subFunc,inputData,neid,operationNameList);
    
            // A nonzero send result skips reply handling and becomes the output error message
            // instead.
            int result = sendMessage(neid);
            
            if (result == 0)
            {
                //收包
                handleMessage(neid,operationList,subFunc);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            
            // Logging runs after both success and send failure, but only when isNeedOperationlog
            // allows it.
            if(isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                "TENewFlowBean.performBussinessProcess() fail!", e);
        }
        return outputData;
    }
    
    /**
     * 日志写入
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData)
    {
        // A final copy is needed because the anonymous class below captures it.
        final Datainterface sinputData=inputData;
        // The common writer asks getOperationDescribtion for the description text; this override
        // routes that request to this bean's builder.
        new TEWriteLogCommonImpl(){
            public String getOperationDescribtion(){
                return TENewFlowBean.this.addProtectionToString(sinputData);
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    private String addProtectionToString(Datainterface inputData)
    {
        StringBuffer strBuf = new StringBuffer();
        // Only the first row's parameters feed the description, so every later row is ignored.
        RowParams currRow = inputData.getBussinessParams().getRowParams(0);
        Param[] params = currRow.getParam();
        // neId picks which NE's resource file supplies the labels.
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
       
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator).append("ngwdm")
                .append(File.separator).append("res").append(File.separator)
                .append("qos").append(File.separator).append("qosloginres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
               

        TEResourceUtil res = TEGetFilePath.getResource(neId, filePath);
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        
        String slotid = rParams[0].getParam("slotid").getValue();
        int slot = Integer.parseInt(slotid);
        strBuf.append(res.getString("board")).append(":")
                .append(TEBoardUtil.getShelfBoardName(neid, slot)).append(",");
        // Each block below matches one flow type value "1" to "8"; any other value leaves only the
        // board part in the text.
        String flowType = Datainterface.getParam(params, "flowType").getValue();
        
        String portname = "";
        int port = -1;
        String strPortId = Datainterface.getParam(params, "portid").getValue();
        
        // The literal is the receiver, so a null value doesn't throw; a null or empty portid keeps
        // port at -1 and portname empty.
        if (!("").equals(strPortId) && null != strPortId)
        {
            port = Integer.parseInt(strPortId);
        }
        if(port != -1)
        {
            // Values above 32768 are shown as VCTRUNK numbers offset by 0x8000: 32770 gives
            // "VCTRUNK2", while 32768 itself gives "port32768".
            if(port > 32768)
            {
                portname = "VCTRUNK" + (port - 0x8000);
            }
            else
            {
                portname = "port" + port;
            }  
        }

        // When a VLAN parameter is absent, flow types 2, 3, 4, 5 and 8 append nothing beyond the
        // board part.
        Param vlanIDParam = Datainterface.getParam(params, "vlanIDLog");
        Param svlanIDParam = Datainterface.getParam(params, "svlanIDLog");
        if (flowType.equals("1"))
        {
            strBuf.append(res.getString("qostype_Qostype")).append(":").append(res.getString("port_flow")).append(",")
                .append(res.getString("Port_name")).append(":").append(portname);        
        }
        
        if(flowType.equals("2") && null != vlanIDParam )
        {
            strBuf.append(res.getString("qostype_Qostype")).append(":")
                    .append(res.getString("port_vlan_flow")).append(",")
                    .append(res.getString("Port_name")).append(":").append(portname).append(",").append("VLAN ID")
                    .append(":").append(vlanIDParam.getValue());
        }
        
        if(flowType.equals("3") && null != svlanIDParam)
        {            
            strBuf.append(res.getString("qostype_Qostype")).append(":")
                .append(res.getString("port_svlan_flow")).append(",")
                .append(res.getString("Port_name")).append(":")
                .append(portname).append(",")
                .append("S-VLAN").append(":").append(svlanIDParam.getValue());            
        }
        
        if(flowType.equals("4") && null != vlanIDParam && null != svlanIDParam)
        {
            strBuf.append(res.getString("qostype_Qostype")).append(":")
                .append(res.getString("port_csvlan_flow")).append(",")
                .append(res.getString("Port_name")).append(":")
                .append(portname).append(",")
                .append("C-VLAN").append(":").append(vlanIDParam.getValue()).append(",")
                .append("S-VLAN").append(":").append(svlanIDParam.getValue());
        }
        
        if(flowType.equals("5") && null != vlanIDParam)
        {
            String priority = Datainterface.getParam(params, "pri").getValue();
        
            strBuf.append(res.getString("qostype_Qostype")).append(":")
            .append(res.getString("port_vlan_pri_flow")).append(",")
            .append(res.getString("Port_name")).append(":").append(portname).append(",")
            .append("VLAN ID").append(":").append(vlanIDParam.getValue()).append(",")
            .append(res.getString("flow_Pri")).append(":").append(priority);
        }
        // Types 6 and 7 need no port or VLAN and describe the flow by its label, with type 7
        // adding the priority.
        if(flowType.equals("6"))
        {
            String label =Datainterface.getParam(params, "label").getValue();
            strBuf.append(res.getString("qostype_Qostype")).append(":")
            .append(res.getString("label_flow")).append(",")
            .append("Label ID").append(":").append(label);
        }
        if(flowType.equals("7"))
        {
            String label = Datainterface.getParam(params, "label").getValue();
            String priority = Datainterface.getParam(params, "pri").getValue();
        
             strBuf.append(res.getString("qostype_Qostype")).append(":")
             .append(res.getString("exp_label_flow")).append(",").append("Label ID")
             .append(":").append(label).append(",")
             .append(res.getString("flow_Pri")).append(":").append(priority);
                  
        }    
        if(flowType.equals("8") && null != svlanIDParam && null != vlanIDParam)
        {
            String priority = Datainterface.getParam(params, "pri").getValue();
        
            strBuf.append(res.getString("qostype_Qostype")).append(":")
            .append(res.getString("port_svlan_pri_flow")).append(",")
            .append(res.getString("Port_name")).append(":").append(portname).append(",");
            // The C-VLAN part is dropped when empty, while S-VLAN and priority are always written;
            // e.g. C-VLAN "", S-VLAN "100" and pri "3" give "...:port1,S-VLAN:100,<pri label>:3".
            if(!vlanIDParam.getValue().isEmpty())
            {
                strBuf.append("C-VLAN").append(":").append(vlanIDParam.getValue()).append(",");
            }
            strBuf.append("S-VLAN").append(":").append(svlanIDParam.getValue()).append(",")
            .append(res.getString("flow_Pri")).append(":").append(priority);
        }  
        return strBuf.toString();
    }        
}
