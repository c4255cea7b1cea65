/*
 * Follows up a port listing with per-port attribute queries and then tidies the resulting rows.
 * handleMessage walks the outputs of the first operation in operationList. For each port reported
 * without fault, it queues name, level-mode and IP queries, plus further queries chosen by the
 * port's type and by the features the element supports. It sends these in one batch and appends
 * them to operationList. It then registers a QxMapping and an output parameter on subfunc for each
 * supported feature before the inherited handleMessage runs. Afterwards it adds board and port
 * names to each row of outputData and rewrites the IP fields as text.
 */
package com.huawei.nglct.nemgr.ip.ptn.virtualinterface;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryETHVirtualInterface extends TECommonWriteLogBean{

    /**
     * AddETHVIF节点刷新
     * @param neid
     * @param operationList
     * @param subfunc
     */
    @Override
    public void handleMessage(int neid,
            ArrayList operationList,
            SubFunc subfunc) {       
        
        // 获取操作
        Operation operName = TECreateObjectFactory
                .getOperation(neid, "NSCMD_PTN_PORT_GET_NAME");
        // 获取port的层模式
        Operation operMode = TECreateObjectFactory
                .getOperation(neid, "NSCMD_PTNETY_GET_LEVELMODE");
        // Each template is created once and reused for every port. setInputData overwrites its
        // input and a clone is queued, so each queued entry keeps its own port.
        Operation operIP = TECreateObjectFactory
                .getOperation(neid, "NSCMD_PTN_PORT_L3_GET_IPPARA");
        Operation operMPLSEN = TECreateObjectFactory
                .getOperation(neid, "NSCMD_PTN_PORT_L3_GET_MPLSEN");
        Operation operMTU = TECreateObjectFactory
                .getOperation(neid, "NSCMD_PTN_PORT_L3_GET_MTU");
        Operation operMBW = TECreateObjectFactory
                .getOperation(neid, "NSCMD_IP_ROUTE_GET_MAXRSVBANDWIDTH_EX");
        Operation operTEM = TECreateObjectFactory
                .getOperation(neid, "NSCMD_IP_ROUTE_GET_TEMETRIC_EX");
        Operation operADG = TECreateObjectFactory
                .getOperation(neid, "NSCMD_IP_ROUTE_GET_ADMINGROUP_EX");
        Operation operDCNEN = TECreateObjectFactory.getOperation(
                neid,
                "NSCMD_CFG_L3VPN_GET_INTERFACE_DCN");
        
        // 输出参数
        String portId = null;
        Output output = null;

        // Collects the follow-up queries, which all go out in a single sendMessage call further
        // down.
        ArrayList queryLayer3Attres = new ArrayList();
        
        // These per-element flags do two jobs. Each adds a query for every qualifying port, and
        // further down it registers a mapping and an output parameter on subfunc.
        boolean isSupportL3MTU = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_PTN_CFG_ETHVOIDPORT",
                "ETHVOIDPORT_ATTR_SUPPORT_L3MTU");
        
        boolean isSupportMAXRESERVEDBANDWIDTH = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_PTN_CFG_ETHVOIDPORT",
                "ETHVOIDPORT_ATTR_SUPPORT_MAXRESERVEDBANDWIDTH");
        
        boolean isSupportTEMEASUREMENT = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_PTN_CFG_ETHVOIDPORT",
                "ETHVOIDPORT_ATTR_SUPPORT_TEMEASUREMENT");
        boolean isSupportADMINGROUP = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_PTN_CFG_ETHVOIDPORT",
                "ETHVOIDPORT_ATTR_SUPPORT_ADMINGROUP");
        boolean isSupportLoopback = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_PTN_CFG_ETHVOIDPORT",
                "ATTR_PTNIF_ETHVP_DCNENABLE");
        
        // Only the first operation's outputs are read. The loop takes the port and port type from
        // each output.
        Operation oper = (Operation) operationList.get(0);
        Output[] outputes = oper.getOutput();
        int m = outputes.length;
        for (int i = 0; i < m; i++)
        {
            // 解析输出
            output = outputes[i];
            // An output with a nonzero fault code queues nothing for its port.
            if (0 == Integer.valueOf(output.getFault(0).getCode()))
            {
                // 获取端口ID
                portId = output.getPartValue("port");
                // porttype must be numeric text, or Integer.parseInt throws NumberFormatException.
                int porttype = Integer.parseInt(output.getPartValue("porttype"));
                //add name
                setInputData(operName, portId);
                queryLayer3Attres.add(operName.clone());
                // add mode
                setInputData(operMode, portId);
                queryLayer3Attres.add(operMode.clone());
                //add ip
                setInputData(operIP, portId);
                queryLayer3Attres.add(operIP.clone());
                //add mpls en
                if (13 != porttype && 12 != porttype)
                {
                    setInputData(operMPLSEN, portId);
                    queryLayer3Attres.add(operMPLSEN.clone());
                    if (isSupportL3MTU)
                    {
                        setInputData(operMTU, portId);
                        queryLayer3Attres.add(operMTU.clone());
                    }
                    if (isSupportMAXRESERVEDBANDWIDTH)
                    {
                        setInputData(operMBW, portId);
                        queryLayer3Attres.add(operMBW.clone());
                    }
                    if (isSupportTEMEASUREMENT)
                    {
                        setInputData(operTEM, portId);
                        queryLayer3Attres.add(operTEM.clone());
                    }
                    if (isSupportADMINGROUP)
                    {
                        setInputData(operADG, portId);
                        queryLayer3Attres.add(operADG.clone());
                    }
                }
                else if (12 == porttype)
                {
                    // A type 12 port gets a VLAN id query on top of name, mode and IP. This
                    // operation is built afresh for each such port instead of coming from a
                    // template.
                    Operation operVLAN = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_ETHN_PORT_GET_VLANIF_VLANID");
                    setInputData(operVLAN, portId);
                    queryLayer3Attres.add(operVLAN.clone());
                }
                else// 13 == porttype
                {
                    // A type 13 port gets the DCN query only when the element supports that
                    // attribute. Otherwise it has just the name, mode and IP queries.
                    if (isSupportLoopback)
                    {
                        setInputData(operDCNEN, portId);
                        queryLayer3Attres.add(operDCNEN.clone());
                    }
                }
            }
        }
        
        // The batch is sent only when at least one port qualified. Its queries are then appended
        // after the original operations, so they are part of the list passed to the inherited
        // handleMessage.
        if (queryLayer3Attres.size() > 0)
        {
            sendMessage(neid, queryLayer3Attres);
            // 将结果集加入到结果集之中
            operationList.addAll(queryLayer3Attres);
        }
        
        // Each supported feature appends a QxMapping whose serial number is the current mapping
        // count plus one, so 3 existing mappings give serial 4. It also appends an int output
        // parameter named after the attribute. These steps depend only on the flags, not on
        // whether any port was queried.
        if (isSupportL3MTU)
        {
            //mapping 配置
            QxMapping qxMapping = new QxMapping();        
            qxMapping.setContent("NSCMD_PTN_PORT_L3_GET_MTU");
            int cnt = subfunc.getQxMappingCount();
            qxMapping.setSerialno(cnt + 1);
            subfunc.addQxMapping(qxMapping);
            
            Param param = new Param();
            param.setType("int");
            param.setName("PTNIF_PORT_ATTR_L3_MTU");
            
            int count = subfunc.getOutput().getParamCount();
            boolean isExist = false;
            // Only the MTU parameter is first looked up by name, scanning from the last parameter
            // back, and added only when absent. The parameters of the other features below are
            // appended without such a lookup.
            for(int i=count-1;i>=0;i--)
            {
                if(subfunc.getOutput().getParam(i).getName().equals("PTNIF_PORT_ATTR_L3_MTU"))
                {
                    isExist =  true;
                    break;
                }
            }
            if(!isExist)
            {
                subfunc.getOutput().addParam(param);
            }
        }
        if (isSupportMAXRESERVEDBANDWIDTH)
        {
            //mapping 配置
            QxMapping qxMapping = new QxMapping();        
            qxMapping.setContent("NSCMD_IP_ROUTE_GET_MAXRSVBANDWIDTH_EX");
            int cnt = subfunc.getQxMappingCount();
            qxMapping.setSerialno(cnt + 1);
            subfunc.addQxMapping(qxMapping);
            
            Param param = new Param();
            param.setType("int");
            param.setName("ATTR_ETHOVERPTN_MAC_MAXRESERVEDBANDWIDTH");
            
            subfunc.getOutput().addParam(param);
        }
        if (isSupportTEMEASUREMENT)
        {
            //mapping 配置
            QxMapping qxMapping = new QxMapping();        
            qxMapping.setContent("NSCMD_IP_ROUTE_GET_TEMETRIC_EX");
            int cnt = subfunc.getQxMappingCount();
            qxMapping.setSerialno(cnt + 1);
            subfunc.addQxMapping(qxMapping);
            
            Param param = new Param();
            param.setType("int");
            param.setName("ATTR_ETHOVERPTN_MAC_TEMEASUREMENT");
            
            subfunc.getOutput().addParam(param);
        }
        if (isSupportADMINGROUP)
        {
            //mapping 配置
            QxMapping qxMapping = new QxMapping();        
            qxMapping.setContent("NSCMD_IP_ROUTE_GET_ADMINGROUP_EX");
            int cnt = subfunc.getQxMappingCount();
            qxMapping.setSerialno(cnt + 1);
            subfunc.addQxMapping(qxMapping);
            
            Param param = new Param();
            param.setType("int");
            param.setName("ATTR_ETHOVERPTN_MAC_ADMINGROUP");
            
            subfunc.getOutput().addParam(param);
        }
        if (isSupportLoopback)
        {
            //mapping 配置
            QxMapping qxMapping = new QxMapping();        
            qxMapping.setContent("NSCMD_CFG_L3VPN_GET_INTERFACE_DCN");
            int cnt = subfunc.getQxMappingCount();
            qxMapping.setSerialno(cnt + 1);
            subfunc.addQxMapping(qxMapping);
            
            Param param = new Param();
            param.setType("int");
            param.setName("PTNIF_PORT_ATTR_DCNEN");
            
            subfunc.getOutput().addParam(param);
            
        }
        //继续刷新
        super.handleMessage(neid, operationList, subfunc);

        //补充单板名称、端口名称，并转换IP地址
        int slotId = 0;
        int port = 0;
        int bdType = 0;
        long ip = 0;

        com.huawei.nglct.common.datainterface.Param param = null;
        RowParams rowParams = null;
        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
        // Rows are read after the inherited handleMessage has run, so this pass works on the rows
        // it produced.
        RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
        int n = outputData.getBussinessParams().getRowParamsCount();
        
        for (int j = 0; j < n; j++)
        {
            rowParams = rowParamses[j];          
            param = rowParams.getParam("slot");

            // A row with a non-empty slot gets the name of the board type configured in that slot.
            // The row must already hold a boardname parameter, because the value is written into
            // it rather than added.
            if (null != param && !param.getValue().equals(""))
            {
                slotId = Integer.valueOf(param.getValue());
                bdType = cfgMgr.getBoardType(neid, slotId);
                rowParams.getParam("boardname").setValue(cfgMgr.getBoardTypeName(neid, bdType));
            }
            
            param = rowParams.getParam("portid");
            // The port name is derived from slot, board type and port number, and written into the
            // row's existing portname parameter.
            if (null != param && !param.getValue().equals(""))
            {
                port = Integer.valueOf(param.getValue());
                rowParams.getParam("portname").setValue(
                        cfgMgr.getPortNameForPTN(neid, slotId, bdType, port));
            }
            
            param = rowParams.getParam("PTNIF_PORT_ATTR_IPPARA");
            if (null != param && !"".equals(param.getValue()))
            {
                ip = Long.valueOf(param.getValue());
                // The all-ones 32-bit value 4294967295 (0xFFFFFFFF) sets
                // PTNIF_PORT_ATTR_IPPARATYPE to 255. The check must run on the numeric value,
                // before the field is rewritten as text.
                if (4294967295L == ip)
                {
                    rowParams.getParam("PTNIF_PORT_ATTR_IPPARATYPE").setValue(
                            String.valueOf(255));
                }
                // Both this field and PTNIF_PORT_ATTR_IPPARAT are converted from numbers to text
                // by TEConvertUtil.ipToString. The second field is read only when the first is
                // non-empty, and it must then hold a number.
                param.setValue(TEConvertUtil.ipToString(Long.valueOf(param.getValue())));
                
                param = rowParams.getParam("PTNIF_PORT_ATTR_IPPARAT");
                param.setValue(TEConvertUtil.ipToString(Long.valueOf(param.getValue())));
                
            }
        }
    }
    
    //封装操作
    private void setInputData(Operation oper,String portId){
        // Writes the fixed slot 65535 and subslot 255 into the operation's input, so only the port
        // differs between queries. Callers clone the operation right after, because this changes
        // the shared template in place.
        oper.getInput().setPartValue("slotid", String.valueOf(65535));
        oper.getInput().setPartValue("subslotid", String.valueOf(255));
        oper.getInput().setPartValue("port", portId);
    }
}
