/*
 * Lists the logical ports of the requested slot. Rows converted from the first replies lose their
 * VE ports and gain names, and MLPPP groups are appended as extra rows. handleMessage then sends
 * two NE commands in order: a port-name query for the input slot and an MLPPP group query. It
 * picks the extended command variants when the NE reports a bibyte version. The port-name
 * operation is put back at index 0, ahead of the MLPPP operation, because getQueryMLPPPOper reads
 * the list by position. Each failure path returns early and leaves whatever rows outputData
 * already holds.
 */
package com.huawei.nglct.nemgr.ptn.bfdmanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ptn.TENE_PTN;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Vether端口查询
 * 
 * 
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class TEQueryVEthnetPortBean extends TENEExplorerBean
{
    
    /**
     * handleMessage
     * 
     * @param neid int
     * @param operationList ArrayList
     * @param subfunc SubFunc
     * @param filterErrorCodeList ArrayList
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
    	ArrayList filterErrorCodeList)
    {
        // Code 2 from the converter ends processing with the converted result as it is; other
        // non-zero codes still go on.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        if (2 == Integer.parseInt(outputData.getErrorMessage().getErrorcode()))
        {
            return;
        }
        
        Definitions definitions = null;
        try
        {
            definitions =
                TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception e)
        {
        	TELogFactory.getNormalLogger().error("Parse QxDesFile fail!", e);
            return;
        }
        
        // slotid comes from the first input row and selects the slot whose port names are queried.
        String slotidStr =
            inputData.getBussinessParams().getRowParams()[0].getParam("slotid").getValue();
        
        // The list passed in is reused as the send queue, so it no longer holds the replies
        // converted above.
        operationList.clear();
        ArrayList rowList = outputData.getBussinessParams().getRowParamList();
        Operation oper_name = null;
        Operation oper_mp = null;
        
        // Bibyte-version NEs use the _EX variants of both commands.
        if (((TENE_PTN)TENEListMgr.getInstance().getNE(neid)).getBibyteVersion())
        {
            oper_name = definitions.getOperation("NSCMD_PTN_PORT_GET_NAME_EX");
            oper_mp = definitions.getOperation("NSCMD_ETHN_MLPPP_GET_MP_EX");
        }
        else
        {
            oper_name = definitions.getOperation("NSCMD_PTN_PORT_GET_NAME");
            oper_mp = definitions.getOperation("NSCMD_ETHN_MLPPP_GET_MP");
        }
        
        Input input = oper_name.getInput();
        input.setPartValue("slotid", slotidStr);
        input.setPartValue("subslotid", "255");
        input.setPartValue("port", "0");
        
        operationList.add(oper_name);
        
        String portName = "";
        // A non-zero send result becomes the overall error message, and no names or MLPPP rows are
        // added.
        int result = sendMessage(neid);
        if (0 != result)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return;
        }
        
        Operation tmpOper = (Operation)operationList.get(0);
        Output[] output = tmpOper.getOutput();
        Fault[] faultArr = output[0].getFault();
        // Any non-zero fault on the first output sets error 1 and returns before any row is named.
        for (Fault fault : faultArr)
        {
            int code = Integer.parseInt(fault.getCode());
            if (0 != code)
            {
                ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
                outputData.setErrorMessage(bigErr);
                return;
            }
        }
        
        TEPTNUtil ptnUtil = TEPTNUtil.instance();
        Iterator<RowParams> ite = rowList.iterator();
        while (ite.hasNext())
        {
            RowParams row = ite.next();
            // vport must parse as an integer in every converted row.
            int portId = Integer.parseInt(row.getParam("vport").getValue());
            
            // Rows that TEPTNUtil reports as VE ports are removed from the result through the
            // iterator.
            if (ptnUtil.isVEPort(portId))
            {
                ite.remove();
                
                continue;
            }
            
            // A row takes its name from the first reply output with the same port; rows with no
            // match keep their existing portName.
            for (Output element : output)
            {
                int portId2 = Integer.parseInt(element.getPartValue("port"));
                
                if (portId == portId2)
                {
                    portName = ptnUtil.getLogicPortName(portId, portName);
                    row.getParam("portName").setValue(portName);
                    break;
                }
            }
            
            // portName is reset so that the next row's lookup starts from an empty string.
            portName = "";
        }
        
        input = oper_mp.getInput();
        input.setPartValue("mpid", "0");
        operationList.clear();
        operationList.add(oper_mp);
        result = sendMessage(neid);
        if (0 != result)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return;
        }
        
        // Re-inserting the name operation puts it at index 0 and the MLPPP operation at index 1,
        // the layout getQueryMLPPPOper expects.
        operationList.add(0, oper_name);
        getQueryMLPPPOper(operationList);
        
    }
    
    // Collects distinct MLPPP group ids from fault-free outputs, then appends one row for each
    // port-name output whose port equals one of those ids. Example: mpid outputs 4097, 4097 and
    // 4098 give the id list [4097, 4098], and a name output for port 4098 adds an MLPPP row for
    // 4098.
    private void getQueryMLPPPOper(List operList)
    {
        Operation tmpOper = (Operation)operList.get(1);
        Operation portNameOper = (Operation)operList.get(0);
        Output[] outputArr = tmpOper.getOutput();
        ArrayList portidList = new ArrayList();
        
        for (Output output : outputArr)
        {
            Fault[] faultArr = output.getFault();
            boolean isEmpty = false;
            for (Fault faultArr2 : faultArr)
            {
                String code = faultArr2.getCode();
                // A missing or non-zero fault code marks the output as empty, so its mpid is
                // ignored.
                if (null == code || 0 != Integer.parseInt(code))
                {
                    isEmpty = true;
                    break;
                }
            }
            
            if (!isEmpty)
            {
                int mpid = Integer.parseInt(output.getPartValue("mpid"));
                // Ids are kept as strings, so the duplicate check compares their decimal text.
                boolean isRepeat = portidList.contains(mpid + "");
                if (!isRepeat)
                {
                    portidList.add(mpid + "");
                }
            }
            
        }
        
        Output[] outputArr2 = portNameOper.getOutput();
        
        TEPTNUtil ptnUtil = TEPTNUtil.instance();
        String portname = "";
        
        for (Output output2 : outputArr2)
        {
            // Each name output adds at most one row, because the loop stops at the first match.
            for (int k = 0, mpidlen = portidList.size(); k < mpidlen; k++)
            {
                int portId = Integer.parseInt((String)portidList.get(k));
                int portId2 = Integer.parseInt(output2.getPartValue("port"));
                
                if (portId == portId2)
                {
                    portname = ptnUtil.getLogicPortName(portId, portname);
                    constructRowData(portId, portname);
                    break;
                }
            }
            
            portname = "";
        }
    }
    
    // Rows are appended after the remaining converted rows, with a fixed slotid of 65535 and a
    // subslotid of 255 instead of a real slot.
    private void constructRowData(int portID, String portName)
    {
        RowParams rParams = new RowParams();
        Param param = null;
        
        param = new Param("portType", "MLPPP");
        rParams.addParam(param);
        param = new Param("slotid", "65535");// 0xFFFF
        rParams.addParam(param);
        param = new Param("subslotid", "255");
        rParams.addParam(param);
        param = new Param("vport", String.valueOf(portID));
        rParams.addParam(param);
        param = new Param("portName", portName);
        rParams.addParam(param);
        
        outputData.getBussinessParams().addRowParams(rParams);
    }
    
    /**
     * isNeedOperationlog
     * 
     * @return boolean
     */
    @Override
    public boolean isNeedOperationlog()
    {
        // Queries made by this bean are not written to the operation log.
        return false;
    }
    
}
