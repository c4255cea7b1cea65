/*
 * Post-processes an IGMP statistics query. The reply is converted into outputData. A second round
 * of service info queries is then sent: ELAN always, plus E-Tree when the NE reports support for
 * it. Each statistics row receives the serviceID of the reply output with the same indexID, and
 * rows repeating an indexID/vlanID pair are removed. operationList is reused for the second round,
 * so the original reply operations are gone after the clear. Processing ends early, with an error
 * message set, when conversion reports code 2, when the send result is nonzero, or when no reply
 * fault code is zero.
 */
package com.huawei.nglct.nemgr.ptn.snooping;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * IGMP统计查询.
 * 
 *<br> 
 */
public class TEQueryDataCountBean extends TENEExplorerBean
{
    
    /**
     * Protocol description parsed for the NE on each handleMessage call; both service query
     * operations are taken from it.
     */
    private Definitions definitions = null;
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList);
        
        // Only error code 2 stops here, and the converted output is returned untouched; codes 0
        // and 1 continue on to enrichment.
        if (2 == Integer.parseInt(outputData.getErrorMessage()
                .getErrorcode())) return;
        
        try
        {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception e)
        {
            // A parse failure is only logged, and the field keeps whatever it held before this
            // call.
            TELogFactory.getNormalLogger().error("Parse QxDesFile fail!", e);
        }
        // outputData already holds the converted reply rows, so the list can be emptied and
        // refilled with just the service queries for the next send.
        operationList.clear();
        
        Operation oper = definitions
                .getOperation("NSCMD_SERVICE_GET_ELANINFO");
        Input input = oper.getInput();
        input.setPartValue("indexID", "0");
        operationList.add(oper);
        
        boolean isSupportEtree = TESpecialAttrMgr
                .getInstance()
                .isNESupport(	
                        neid, 
                        "TE_FUNC_IGMPSNOOPING",
                        "TE_ATTR_SUPPORT_IGMPV3_ETREE" );
        // The E-Tree query is added only for NEs with the IGMPv3 E-Tree attribute, so the list
        // holds one or two operations.
        if (isSupportEtree)
        {
            Operation etreeOper = definitions.getOperation("NSCMD_SERVICE_GET_ETREEINFO");
            Input etreeInput = etreeOper.getInput();
            etreeInput.setPartValue("indexID", "0");
            operationList.add(etreeOper);
        }
        
        int result = sendMessage(neid);
        // A nonzero send result replaces the error message with the resource message for that
        // code, and the rows get no serviceID.
        if (result != 0)
        {
            
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(result));
            return;
        }
        boolean isSuccess = false;
        // Success needs a zero fault code in the first output of at least one operation. The break
        // leaves only the inner loop, and the flag is never reset. For example, an ELAN reply with
        // fault code 5 and an E-Tree reply with code 0 still counts as success.
        for (int i = operationList.size() - 1; i >= 0; i--)
        {
            Operation tmpOper = (Operation) operationList.get(i);
            Output[] outputs = tmpOper.getOutput();
            Fault[] faultArr = outputs[0].getFault();
            int faultCount = faultArr.length;
            Fault fault;
            for (int j = 0; j < faultCount; j++)
            {
                fault = faultArr[j];
                int code = Integer.parseInt(fault.getCode());
                if (code == 0)
                {
                    isSuccess = true;
                    break;
                }
            }
        }
        if (!isSuccess)
        {
            // When no zero fault code was found, the generic error message for code 1 replaces the
            // result.
            ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
            outputData.setErrorMessage(bigErr);
            return;
        }
        
        ArrayList rowArray = outputData.getBussinessParams().getRowParamList();
        // Rows are walked from the end. Only rows having both indexID and vlanID take part, both
        // in the serviceID lookup and in the duplicate removal.
        for (int len = rowArray.size() - 1; len >= 0; len--)
        {
            RowParams rowParams = (RowParams) rowArray.get(len);
            Param indexIDparam = rowParams.getParam("indexID");
            Param vlanIDparam = rowParams.getParam("vlanID");
            if (null != indexIDparam && null != vlanIDparam)
            {
                String indexID = indexIDparam.getValue();
                String vlanID = vlanIDparam.getValue();
                int size = operationList.size();
                
                // Every operation is searched, and the first output in each whose indexID matches
                // supplies a serviceID. A row can therefore get a serviceID from both the ELAN and
                // the E-Tree reply.
                for (int i = 0; i < size; i++)
                {
                    Operation tmpOper = (Operation) operationList.get(i);
                    Output[] outputs = tmpOper.getOutput();
                    int outputCount = outputs.length;
                    for (int j = 0; j < outputCount; j++)
                    {
                        // The null check skips outputs that carry no indexID part.
                        if (outputs[j].getPartValue("indexID") != null &&
                        		outputs[j].getPartValue("indexID").equals(indexID))
                        {
                            rowParams
                                    .addParam("serviceID", outputs[j]
                                            .getPartValue("serviceID"));
                            break;
                        }
                    }
                }
                
                // Only rows before the current one are compared, so of each indexID/vlanID pair
                // the row nearest the end is kept and the earlier copies are removed.
                for (int i = len - 1; i >= 0; i--)
                {
                    RowParams otherRow = (RowParams) rowArray.get(i);
                    Param otherIndexParam = otherRow.getParam("indexID");
                    Param otherVlanParam = otherRow.getParam("vlanID");
                    if (null != otherIndexParam && null != otherVlanParam
                            && indexID.equals(otherIndexParam.getValue())
                            && vlanID.equals(otherVlanParam.getValue()))
                    {
                        outputData.getBussinessParams().removeRowParams(i);
                        // The removed row sat before position len, so len is decreased to keep
                        // pointing at the same remaining row.
                        len--;
                    }
                }
            }
        }
    }
}
