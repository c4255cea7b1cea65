/*
 * Sends a VLAN mapping list to a network element as batched protocol commands.
 * performBussinessProcess falls back to the base class unless there are at least three rows and
 * the third carries a vlanID. Otherwise it parses the command definitions for the element, and
 * getSetMappingListOper builds a mode command from row 1 and one mapping command per VLAN from
 * rows 2 onward. The commands go out in batches of 50 through sendMessage, and each batch is
 * handled after a zero return code. The first nonzero code stops the run with its error message,
 * and the operation log is written at the end when required.
 */
package com.huawei.nglct.nemgr.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TESetMappingListBean extends TENEExplorerBean
{
    /**
     * Parsed on each call for the target neid and stays null if parsing fails; both command
     * templates are looked up in it.
     */
    private Definitions definitions = null;
    
    /**
     * Passed as the timeout to sendCommand for each batch.
     */
    private static final int TIME_OUT = 200;
    
    /**
     * Batch size; for example, 120 commands go out as 50, 50 and 20.
     */
    private static final int COM_NUM_EACH_BATCH = 50;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipaddress)
    {
        BussinessParams businessparams = inputData.getBussinessParams();
    
        // Rows 0 and 1 alone hold no VLAN rows, so fewer than three rows go to the generic
        // processing.
        if(businessparams.getRowParamsCount() < 3)
        {
            return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipaddress);
        }
        
        if(null == businessparams.getRowParams(2).getParam("vlanID"))
        {
            return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipaddress);
        }
        
        // The inherited operationList and outputData are reset on each call before the commands
        // are built.
        this.operationList = new ArrayList<>();
        
        this.outputData = new Datainterface();
        try
        {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception ex)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", ex);
        }

        getSetMappingListOper(businessparams);

        if (null == operationList || operationList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        
        int lenArry = operationList.size();
        ArrayList operationListPart = new ArrayList();
        int endIdx = 0;
        // Each pass covers indexes i*50 up to endIdx, clamped to the list size; for 120 commands
        // that is 0-50, 50-100 and 100-120.
        for (int i = 0; i * COM_NUM_EACH_BATCH < lenArry; i++)
        {
            endIdx = (i + 1) * COM_NUM_EACH_BATCH > lenArry ? lenArry : (i + 1) * COM_NUM_EACH_BATCH;
            if (null != operationListPart)
            {
                // The same list object is reused for every batch, so it is cleared before the next
                // slice is copied in.
                operationListPart.clear();
            }
            operationListPart.addAll(operationList.subList(i * COM_NUM_EACH_BATCH,
                    endIdx));
            int result = sendMessage(neid, operationListPart);
            // A nonzero code stops further batches; batches already sent are not undone in this
            // method.
            if (result != 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                break;
            }
            // Reached only for batches whose send returned 0.
            handleMessage(neid, operationListPart, subFunc);
        }
        // Both lists are emptied so the queued commands do not stay in the bean after the call.
        if (null != operationListPart)
        {
            operationListPart.clear();
            operationList.clear();
        }
        
        if (isNeedOperationlog())
        {
            this.writeLog(neid, this.subfunc, inputData, user, ipaddress, outputData);
        }

        return this.outputData;
    }

    @Override
    public int sendMessage(int neid, ArrayList operationListpart)
    {
        // A null result counts as success and returns 0.
        int retCode = 0;
        OperationResult operationresult = TENECommMgr.getInstance()
                .sendCommand(neid, operationListpart, TIME_OUT);
        if (null != operationresult)
        {
            retCode = operationresult.retCode;
        }
        return retCode;
    }

    /**
     * Builds the VLAN mapping mode command and one MSTI mapping command per VLAN.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void getSetMappingListOper(BussinessParams bussinessparams)
    {
        // Row 1 holds the mapping mode; its command always gets idFlag 0.
        if(bussinessparams.getRowParamsCount() > 1)
        {
            Operation oper = definitions.getOperation("NSCMD_PTN_SET_MSTPVLANMAPMODULO");
            Input input = oper.getInput();
            
            RowParams rowparams = bussinessparams.getRowParams(1);
            input.setPartValue("idFlag", "0");
            input.setPartValue("portGroupID", rowparams.getParam("portGroupID").getValue());
            input.setPartValue("mappingModel", rowparams.getParam("mappingModel").getValue());
            // Each queued entry is a clone, so later setPartValue calls on the template do not
            // change commands already in the list.
            operationList.add(oper.clone());
        }
        
        RowParams rowparams = null;
        // One template serves every mapping command; each VLAN sets all four fields before the
        // template is cloned.
        Operation oper = definitions.getOperation("NSCMD_PTN_SET_MSTPMSTIMAP");
        Input input = oper.getInput(); 
        int len = bussinessparams.getRowParamsCount();
        for(int i=2; i<len; i++)
        {
            rowparams = bussinessparams.getRowParams(i);
            // The row's vlanID text expands to single VLANs; for example, "10,20-22" yields four
            // commands that all carry the row's mstiID.
            ArrayList vlanidArray = paresVlan(rowparams.getParam("vlanID").getValue());
            int lenArry = vlanidArray.size();
            for(int j=0;j<lenArry; j++)
            {   
                input.setPartValue("idFlag", "0"); 
                input.setPartValue("portGroupID", rowparams.getParam("portGroupID").getValue());
                input.setPartValue("vlanID", vlanidArray.get(j).toString());
                input.setPartValue("mstiID", rowparams.getParam("mstiID").getValue());
                operationList.add(oper.clone());
            }
        }
    }
    
    /**
     * Expands a comma-separated VLAN list into single IDs as strings, in input order; for example,
     * "10,20-22" gives 10, 20, 21, 22, and "" or "-" give an empty list.
     */
    @SuppressWarnings({"rawtypes","unchecked"})
    private ArrayList paresVlan(String vlan)
    {
        ArrayList resultList = new ArrayList();
        if("".equals(vlan) || "-".equals(vlan))
        {
            return resultList;
        }
        String[] strArr = vlan.split(",");
        int len = strArr.length;
        for(int i = 0; i < len; i++)
        {
            int b = strArr[i].indexOf("-");
            // A dash at position 0 does not start a range, so that item is kept as written. A
            // range whose start is above its end adds nothing, duplicates are kept, and
            // non-numeric bounds throw NumberFormatException.
            if(0 < b)
            {
                String[] range = strArr[i].split("-");
                int rangeStart = Integer.parseInt(range[0]);
                int rangeEnd = Integer.parseInt(range[1]);
                for(int j = rangeStart; j <= rangeEnd ; j++)
                {
                    resultList.add(resultList.size(), "" + j);
                }
            }
            else
            {
                resultList.add(resultList.size(), strArr[i]);
            }
        }
        
        return resultList;
    }

    
}
