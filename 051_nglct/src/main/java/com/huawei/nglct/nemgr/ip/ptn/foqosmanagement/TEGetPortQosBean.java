/*
 * Extends the inherited port QoS query with optional extra queries, then enriches each returned
 * row. getOperation checks two NE capability attributes, stores them in fields, and for each
 * supported one adds a command mapping with its params before delegating. handleMessage reads
 * supportEPhb, so getOperation must run first for the same NE. handleMessage first trims
 * priority-remark outputs with no matching cos-map port, then lets the superclass build rows. For
 * each error-free row that has a slot and a port, it fills in the port name and copies the policy
 * id, pir, pbs and derived status flags from a separate per-board query built by getPortShapping
 * and parsed by parseOperationList.
 */
package com.huawei.nglct.nemgr.ip.ptn.foqosmanagement;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ptn.shaping.TEGetShapingBoardsBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TEGetPortQosBean extends TECommonWriteLogBean
{
    
    /**
     * Template command for the per-board port QoS query; one clone is made for each supported
     * board.
     */
    private static final String NSCMD_GET_PORTQOSINFO =
        "NSCMD_CFG_PTN_QOS_GET_PORT_QOSINFO_02";
    
    /**
     * Values written to qosConfigStatus and qosstatus depending on the policy id.
     */
    private static final String QOS_STATUS_CONFIGURATED = "1";
    
    private static final String QOS_STATUS_UNCONFIGURATED = "0";
    /**
     * 带宽配置状态打开
     */
    private static final String BW_BANDWIDTH_ENABLE = "1";
    /**
     * 带宽配置状态关闭
     */
    private static final String BW_BANDWIDTH_DISABLE = "0";
    
    /**
     * These flags are set by each getOperation call and read afterwards, so they reflect the most
     * recent NE queried by this bean.
     */
    private boolean supportEPhb = false;
    
    private boolean isSupportDefForward = false;
    
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData)
    {
        supportEPhb = TESpecialAttrMgr.getInstance()
            .isNESupport(neid,
                "TE_FUNC_CFG_NE_ATTRIBUTE",
                "QOS_NEW_DIFF_SUPPORT_EPHB");
        isSupportDefForward = TESpecialAttrMgr.getInstance()
            .isNESupport(neid,
                "TECMDCODE_QUERY_FOPORTQOS",
                "QOS_CONFIG_DEFFORWARD_TYPE");
        if (supportEPhb)
        {
            // Adds a query returning e_phb_status for each slotid and port.
            subFunc.addQxMapping(new QxMapping("NSCMD_PTNETH_GET_PRIREMARK_ENABLE"));
            Param param = new Param();
            param.setName("e_phb_status");
            subFunc.getOutput().addParam(param);
            
            param = new Param();
            param.setName("slotid");
            subFunc.getOperObject().addParam(param);
            
            param = new Param();
            param.setName("port");
            subFunc.getOperObject().addParam(param);
        }
        
        if (isSupportDefForward)
        {
            // Adds a query returning cos and color for each slotid and port.
            subFunc.addQxMapping(new QxMapping("NSCMD_PTNETH_GET_DEFFORWARD_TYPE"));
            Param param = new Param();
            param.setName("cos");
            subFunc.getOutput().addParam(param);
            
            param = new Param();
            param.setName("color");
            subFunc.getOutput().addParam(param);
            
            param = new Param();
            param.setName("slotid");
            subFunc.getOperObject().addParam(param);
            
            param = new Param();
            param.setName("port");
            subFunc.getOperObject().addParam(param);
        }
        // The superclass builds the operation list from subFunc, so the mappings must be added
        // before this call.
        return super.getOperation(neid, subFunc, inputData, memeryData);
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        if (supportEPhb)
        {
            // Trimming happens before super.handleMessage, so removed outputs never become rows.
            rmOutPutFromPriRemarkOper(operationList);
        }
        super.handleMessage(neid, operationList, subfunc);
        BussinessParams bussiness = outputData.getBussinessParams();
        // null when no board supports port policy or the batch command fails; the loop then sees a
        // size of 0 and adds nothing.
        List<TEPortQos> shappingList = getPortShapping();
        RowParams row = null;
        for (int i = 0, len = bussiness.getRowParamsCount(); i < len; i++)
        {
            row = bussiness.getRowParams(i);
            // Rows carrying errors are left untouched.
            if (row.getRowErrorsCount() <= 0)
            {
                com.huawei.nglct.common.datainterface.Param slotParam = row.getParam("slotid");
                com.huawei.nglct.common.datainterface.Param portParam = row.getParam("port");
                if (slotParam == null || slotParam.getValue() == null
                    || portParam == null || portParam.getValue() == null)
                {
                    continue;
                }
                int slotID = Integer.parseInt(slotParam.getValue());
                int portID = Integer.parseInt(portParam.getValue());
                com.huawei.nglct.common.datainterface.Param portNameParam = row.getParam("portname");
                // The board type is needed to resolve the port name for this slot.
                int boardType = TEConfigurationDataMgr.getInstance()
                    .getBoard(neid, slotID)
                    .getBoardType();
                portNameParam.setValue(TEPortModelConfigurationDataMgr.getInstance()
                    .getPortName(neid, slotID, boardType, portID));
                // Each shaping entry matching the row's slot and port is applied to the row.
                for (int j = 0, size = (shappingList == null) ? 0 : shappingList.size(); j < size; j++)
                {
                    TEPortQos portQos = shappingList.get(j);
                    if (slotID == portQos.getSlotId() && portID == portQos.getPortId())
                    {
                        // A policy id equal to 4294967295 marks both status params "0"; any other
                        // value marks them "1".
                        if (portQos.getPolicyId() == Long.parseLong("4294967295"))
                        {
                            row.addParam("qosConfigStatus", QOS_STATUS_UNCONFIGURATED);
                            row.addParam("qosstatus", QOS_STATUS_UNCONFIGURATED);
                        }
                        else
                        {
                            row.addParam("qosConfigStatus", QOS_STATUS_CONFIGURATED);
                            row.addParam("qosstatus", QOS_STATUS_CONFIGURATED);
                        }
                        row.addParam("bandWidth", String.valueOf(0));
                        
                        String pir = String.valueOf(portQos.getPir());
                        row.addParam("pir", pir);
                        
                        String pbs = String.valueOf(portQos.getPbs());
                        row.addParam("pbs", pbs);
                        
                        // bandWidth and opratetype are "0" only when pir and pbs both equal
                        // 4294967295. For example, pir 4294967295 with pbs 1000 gives "1".
                        if (pir.equals("4294967295") || pir.equals(""))
                        {
                            if (pbs.equals("4294967295") || pbs.equals(""))
                            {
                                row.addParam("bandWidth", BW_BANDWIDTH_DISABLE);
                                row.addParam("opratetype", BW_BANDWIDTH_DISABLE);
                            }
                            else
                            {
                                row.addParam("bandWidth", BW_BANDWIDTH_ENABLE);
                                row.addParam("opratetype", BW_BANDWIDTH_ENABLE);
                            }
                        }
                        else
                        {
                            row.addParam("bandWidth", BW_BANDWIDTH_ENABLE);
                            row.addParam("opratetype", BW_BANDWIDTH_ENABLE);
                        }
                        row.addParam("policyid", String.valueOf(portQos.getPolicyId()));
                    }
                }
            }
        }
    }
    
    private List<TEPortQos> getPortShapping()
    {
        // Reads neid from the bean's state rather than from a parameter.
        Operation opertion = TECreateObjectFactory.getOperation(neid,
            NSCMD_GET_PORTQOSINFO);
        List<Operation> operationList = new ArrayList<Operation>();
        Operation oper = null;
        
        Vector logBoardList = (TENEListMgr.getInstance().getNE(neid)).getBoardList();
        for (int i = 0, len = logBoardList.size(); i < len; i++)
        {
            TEBoard board = (TEBoard)logBoardList.get(i);
            // Only boards accepted by isPortPolicySuppBoard are queried, and each clone carries
            // that board's slotid.
            if (TEGetShapingBoardsBean.isPortPolicySuppBoard(neid,
                board.getSlotID(),
                board.getBoardType()))
            {
                oper = (Operation)opertion.clone();
                oper.getInput().setPartValue("slotid", String.valueOf(board.getSlotID()));
                operationList.add(oper);
            }
        }
        
        if (!operationList.isEmpty())
        {
            // All boards are sent in one batch; a nonzero retCode discards the results of every
            // board and returns null.
            OperationResult result = TENECommMgr.getInstance()
                .sendCommand(neid, operationList, TIME_OUT);
            if (result.retCode != 0)
            {
                TELogFactory.getNormalLogger()
                    .info("getSupportSlotPortList fail!result=" + result.retCode);
                return null;
            }
            return parseOperationList(operationList);
        }
        return null;
    }
    
    private List<TEPortQos> parseOperationList(List<Operation> operationList)
    {
        // CHECKSTYLE:OFF
        Operation oper = null;
        Output output = null;
        List<TEPortQos> listResult = new ArrayList<TEPortQos>();
        TEPortQos portQos = null;
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            oper = operationList.get(i);
            // An operation is used only if the first fault of its first output has code "0".
            if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0)))
            {
                int lenj = oper.getOutputCount();
                for (int j = 0; j < lenj; j++)
                {
                    output = oper.getOutput(j);
                    // Outputs lacking slotid or port are skipped. pir, pbs and policyid must be
                    // numeric, or Long.parseLong throws.
                    if (output.getPartValue("slotid") != null
                        && output.getPartValue("port") != null)
                    {
                        portQos = new TEPortQos(Integer.parseInt(
                            output.getPartValue("slotid")),
                            Integer.parseInt(output.getPartValue("port")),
                            Long.parseLong(output.getPartValue("pir")),
                            Long.parseLong(output.getPartValue("pbs")),
                            Long.parseLong(output.getPartValue("policyid")));
                        listResult.add(portQos);
                    }
                }
            }
        }
        return listResult;
        // CHECKSTYLE:ON
    }
    
    private void rmOutPutFromPriRemarkOper(List<Operation> opers)
    {
        Operation cosMapOper = null;
        Operation priRemarkOper = null;
        for (Operation oper : opers)
        {
            if (oper.getName().equals("NSCMD_PTN_QOS_GET_COSMAPAPPLYBYPINFP"))
            {
                cosMapOper = oper;
            }
            if (oper.getName().equals("NSCMD_PTNETH_GET_PRIREMARK_ENABLE"))
            {
                priRemarkOper = oper;
            }
        }
        
        // Nothing is trimmed unless both operations are present in the list.
        if (cosMapOper == null || priRemarkOper == null)
        {
            return;
        }
        
        // Both operations must report code "0" on the first fault of their first output.
        if (!cosMapOper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))
            || !priRemarkOper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0)))
        {
            return;
        }
        // Each output of priRemarkOper is kept only if some cosMapOper output has the same slotid
        // and port; otherwise it is removed.
        for (Output cosMapOutput : priRemarkOper.getOutput())
        {
            boolean valid = false;
            for (Output priRemarkOoutput : cosMapOper.getOutput())
            {
                if (cosMapOutput.getPartValue("slotid")
                    .equals(priRemarkOoutput.getPartValue("slotid"))
                    && cosMapOutput.getPartValue("port")
                        .equals(priRemarkOoutput.getPartValue("port")))
                {
                    valid = true;
                    break;
                }
            }
            if (!valid)
            {
                priRemarkOper.removeOutput(cosMapOutput);// CHECKSTYLE:IGNORE
            }
        }
        
    }
    
}
