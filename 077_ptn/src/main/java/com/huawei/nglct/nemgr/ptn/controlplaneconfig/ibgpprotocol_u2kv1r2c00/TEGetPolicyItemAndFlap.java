/*
 * Reads the items of one BGP policy from a network element, then fetches each item's flap
 * settings, and its local preference too when the request asks for it, and returns one row per
 * item. performBussinessProcess first sends NSCMD_BGP_GET_POLICY_ITEM through doQueryPolicyItem,
 * which fills policyItemList. It then queues one flap query per item, plus one local preference
 * query per item when flagPrefPly is set, and sends them with sendMessage. handleMessage matches
 * each reply back to its item through lookUpPolicyItem, merges the values into that item and
 * builds the output rows. policyItemList, rowErrorList and flagPrefPly are instance fields shared
 * by these steps, so they must be set before handleMessage runs.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ibgpprotocol_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries the BGP policy items of a policy together with their flap
 * (and optionally local preference) settings.
 */
public class TEGetPolicyItemAndFlap extends TENEExplorerBean
{
    /**
     * Filled from the element's QX description at the start of each request; every operation name
     * used here is looked up in it.
     */
    private Definitions definitions = null;
    /**
     * RowErrors collected by doQueryPolicyItem when the element reports a fault;
     * performBussinessProcess turns each one into its own output row on the error path.
     */
    private ArrayList rowErrorList = new ArrayList();
    /**
     * Timeout handed to TENECommMgr.sendCommand for the policy item query only; the flap and local
     * preference queries go through sendMessage instead.
     */
    private int TIMEOUT = 20;
    /**
     * True when the first input row carries a flagprefpolicy parameter at all, whatever its value;
     * it adds the local preference queries and two extra output columns.
     */
    private boolean flagPrefPly = false;
    /**
     * Items parsed from the item query, in reply order; later replies are merged into the matching
     * element, and the output has one row per element.
     */
    private List policyItemList = new ArrayList();
    
    /**
     * perform Business Process
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData,
            String user,String ipAddress)
    {
        // Stores the request context in inherited fields that sendMessage, handleMessage and
        // writeLog read later.
        this.neid = neid;
        subfunc = subFunc;
        // A fresh operation list and output for each call; the output starts with an empty
        // BussinessParams so that error rows can be added to it.
        operationList = new ArrayList();
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        try
        {
            // A parse failure is only logged and processing continues.
            definitions = TECreateObjectFactory
                    .parseQxDesFile(neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            
        }
        // Starting at 2 means a request without a policyID goes straight to the error path with
        // code 2, and nothing is sent to the element.
        int resultCode = 2;
        
        // Only the first input row is read; flagprefpolicy works purely as a presence flag.
        Param param = inputData.getBussinessParams().getRowParams(0)
                .getParam("flagprefpolicy");
        flagPrefPly = null != param;
        param = inputData.getBussinessParams().getRowParams(0)
                .getParam("policyID");
        
        if (null != param)
        {
            String policyID = param.getValue();
            
            // Get PolicyItem list structure
            resultCode = doQueryPolicyItem(policyItemList, policyID);
        }
        // 44357 is accepted as a non-error result
        if (0 != resultCode && 44357 != resultCode)
        {
            // Error path: the overall message comes from the result code, and each collected
            // RowErrors is wrapped in a RowParams of its own. A send failure in doQueryPolicyItem
            // adds no RowErrors, so in that case only the message is set.
            ErrorMessage bigErr = TEErrorResourceUtil
                    .getErrorMessage(resultCode);
            outputData.setErrorMessage(bigErr);
            
            int size = rowErrorList.size();
            for (int i = 0;i < size;i++)
            {
                RowParams rParam = new RowParams();
                RowErrors rError = (RowErrors) rowErrorList.get(i);
                rParam.addRowErrors(rError);
                outputData.getBussinessParams()
                        .addRowParams(rParam);
            }
            return outputData;
        }
        Operation oper = null;
        Input input = null;
        // Builds the batch in item order: N items give N flap queries, or 2N with flagPrefPly. For
        // example, 3 items with the flag give flap, pref, flap, pref, flap, pref, each keyed by
        // that item's policyID and policyItemID.
        int size = policyItemList.size();
        for (int i = 0;i < size;++i)
        {
            PolicyItem policyItem = (PolicyItem)policyItemList.get(i);
            oper = definitions
                    .getOperation("NSCMD_BGP_POLICY_GET_FLAP");
            input = oper.getInput();
            input.setPartValue("policyID",policyItem.policyID);
            input.setPartValue("policyItemID",policyItem.policyItemID);
            operationList.add(oper);
            
            if (flagPrefPly)
            {
                oper = definitions.getOperation("NSCMD_BGP_POLICY_GET_LOCAL_PREF");
                input = oper.getInput();
                input.setPartValue("policyID",policyItem.policyID);
                input.setPartValue("policyItemID",policyItem.policyItemID);
                operationList.add(oper);
            }
        }
        // Reached when no items were read, for example on an empty reply: success is reported with
        // no rows, and nothing further is sent.
        if (null == operationList || operationList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
            return outputData;
        }
        // Only a zero result leads to handleMessage, which reads the replies from the operations
        // in operationList and replaces the BussinessParams of outputData.
        int coderesult = sendMessage(neid);
        if (coderesult == 0)
        {
            handleMessage(neid, operationList, subFunc);
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(coderesult));
        }
        
        //根据operlog判断条件判断是否需要写操作日志
        if(isNeedOperationlog())
        {            
            // The log is written on both success and send failure, once outputData is final; the
            // two early returns above skip it.
            writeLog(neid,subfunc, inputData, user, ipAddress, outputData);
        }   
        return outputData;
    }
    
    /**
     * Queries the items of the given policy and adds them to the list.
     */
    private int doQueryPolicyItem(List policyItemList,String policyID)
    {
        // resultNode is never changed, so a fully successful query returns 0.
        int resultNode = 0;
        int retCode = 0;
        
        ArrayList operList = new ArrayList();
        Operation oper;
        Input input;
        
        oper = definitions
                .getOperation("NSCMD_BGP_GET_POLICY_ITEM");
        input = oper.getInput();
        input.setPartValue("policyID",policyID);
        operList.add(oper);
        // A non-zero retCode is returned as is, with nothing added to policyItemList and no
        // RowErrors recorded.
        OperationResult operResult = TENECommMgr
                .getInstance()
                .sendCommand(
                        neid,
                        operList,
                        TIMEOUT);
        retCode = operResult.retCode;
        if (retCode != 0)
        {
            
            return retCode;
        }
        // Replies are read back from the Operation that was sent; each zero-code Fault of an
        // Output adds one PolicyItem built from that Output's parts.
        Operation tmpOper = (Operation) operList.get(0);
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for (int i = 0;i < len;i++)
        {
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            
            for (int j = 0;j < len2;j++)
            {
                Fault fault = faultArr[j];
                // Fault codes are decimal strings; a non-numeric code throws
                // NumberFormatException.
                int faultcode = Integer.parseInt(fault.getCode());
                // The first non-zero fault stops the whole scan and is returned. Items already
                // added stay in the list, and the caller treats the code 44357 as success and
                // carries on with them.
                if (faultcode != 0)
                {                	
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil
                            .getErrCodeResWithDot(neid, faultcode));
                    
                    /*Add a RowErrors in errorlist when NE return a fault.*/
                	RowErrors rowError;                	
                    rowError = new RowErrors();
                    
                    // The row error names the element id and the query; for example, neid 12 gives
                    // errorObj "12 Query PolicyItem".
                    Param errorParam = new Param("errorObj",neid + " Query PolicyItem");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(neid,faultcode));
                    rowErrorList.add(rowError);
                    return faultcode;
                }
                // The four identity parts are read without a null check, so every zero-code reply
                // must carry all of them.
                PolicyItem policyItem = new PolicyItem();
                policyItem.policyID = output.getPart("policyID")
                        .getValue();
                policyItem.policyItemID = output.getPart(
                        "policyItemID").getValue();
                policyItem.policyItemPriority = output.getPart(
                        "policyItemPriority").getValue();
                policyItem.policyType = output.getPart("policyType")
                        .getValue();
                policyItemList.add(policyItem);
            }
        }
        operList.clear();
        return resultNode;
    }
    
    private PolicyItem lookUpPolicyItem(List policyItemList,String policyID,String policyItemID)
    {
        // Linear search that returns the first item whose policyID and policyItemID both equal the
        // given strings, and null on a miss. Items with a null ID never match, and the match is
        // exact text, so "01" does not match "1".
        int size = policyItemList.size();
        for(int i = 0; i < size; i++)
        {
            PolicyItem policyItem = (PolicyItem)policyItemList.get(i);
            
            if((policyItem.policyID != null && policyItem.policyID.equals(policyID))
            && (policyItem.policyItemID != null && policyItem.policyItemID.equals(policyItemID)))
            {
                return policyItem;
            }
        }
        return null;
    }

    /**
     * @param neid
     * @param operationList
     * @param subfunc
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        queryPrefPolicy();
        BussinessParams bParams = new BussinessParams();
        PolicyItem policyItem;
        Param param;
        
        
        // Every reply of every sent operation, whether flap or local preference, is matched to its
        // item by the policyID and policyItemID parts in the reply, not by its position in the
        // batch.
        int size = operationList.size();      
        for (int j = 0;j < size;j++)
        {
            Operation oper = (Operation) operationList.get(j);
            Output[] outputArr = oper.getOutput();
            int len = outputArr.length;
            for (int i = 0;i < len;i++)
            {
                Output output = outputArr[i];
                
                Fault[] outputFaultArr = output.getFault();
                
                int len2 = outputFaultArr.length;
                for (int k = 0;k < len2;k++)
                {
                    Fault fault = outputFaultArr[k];
                    int code = Integer.parseInt(fault.getCode());
                    // Replies with a non-zero fault are skipped silently. That item's fields keep
                    // their earlier values, and its row still appears in the output.
                    if (code == 0)
                    {
                        String policyID = output.getPart("policyID")
                                .getValue();
                        String policyItemID = output.getPart(
                                "policyItemID").getValue();
                        
                        policyItem = lookUpPolicyItem(policyItemList,
                                policyID,policyItemID);
                        // A reply whose IDs match no item from the first query is dropped.
                        if (null != policyItem)
                        {
                            
                            // Each value is copied only when the reply carries that part. This
                            // lets flap and local preference replies update the same item without
                            // erasing each other's fields.
                            if (null != output.getPart("attenurestrain"))
                            {
                                policyItem.attenurestrain = output
                                        .getPart("attenurestrain")
                                        .getValue();
                            }
                            if (null != output.getPart("attenurestore"))
                            {
                                policyItem.attenurestore = output
                                        .getPart("attenurestore")
                                        .getValue();
                            }
                            if (null != output.getPart("upperlimit"))
                            {
                                policyItem.upperlimit = output.getPart(
                                        "upperlimit").getValue();
                            }
                            if (null != output.getPart("routehalflife"))
                            {
                                policyItem.routehalflife = output
                                        .getPart("routehalflife")
                                        .getValue();
                            }
                            if (null != output
                                    .getPart("noroutehalflife"))
                            {
                                policyItem.noroutehalflife = output
                                        .getPart("noroutehalflife")
                                        .getValue();
                            }
                            
                            // localprefpolicy and localpref are taken from any matching reply, but
                            // only when the request set the flag.
                            if(flagPrefPly)
                            {
                                if (null != output.getPart("localprefpolicy"))
                                {
                                    policyItem.localPrefPly = output.getPart(
                                            "localprefpolicy").getValue();
                                }
                                if (null != output.getPart("localpref"))
                                {
                                    policyItem.localPrefVal = output.getPart("localpref").getValue();
                                }
                            }
                        }
                    }
                }
            }
        }        
        
        
        // Output rows follow policyItemList order, which is the item query's reply order. Each row
        // has nine columns, or eleven when flagPrefPly is set.
        int size1 = policyItemList.size();
        for (int i = 0;i < size1;i++)
        {
            policyItem = (PolicyItem) policyItemList.get(i);
            
            RowParams rParams = new RowParams();
            param = new Param("policyID",policyItem.policyID);
            rParams.addParam(param);
            param = new Param("policyItemID",policyItem.policyItemID);
            rParams.addParam(param);
            param = new Param("policyItemPriority",policyItem.policyItemPriority);
            rParams.addParam(param);
            param = new Param("policyType",policyItem.policyType);
            rParams.addParam(param);
            param = new Param("attenurestrain",policyItem.attenurestrain);
            rParams.addParam(param);
            param = new Param("attenurestore",policyItem.attenurestore);
            rParams.addParam(param);
            param = new Param("upperlimit",policyItem.upperlimit);
            rParams.addParam(param);
            param = new Param("routehalflife",policyItem.routehalflife);
            rParams.addParam(param);
            param = new Param("noroutehalflife",policyItem.noroutehalflife);
            rParams.addParam(param);
            
            if(flagPrefPly)
            {
                param = new Param("localprefpolicy",policyItem.localPrefPly);
                rParams.addParam(param);
                param = new Param("localpref",policyItem.localPrefVal);
                rParams.addParam(param);
            }
            bParams.addRowParams(rParams);
        }
        // Replaces the BussinessParams created in performBussinessProcess and sets a success
        // message for this element.
        outputData.setBussinessParams(bParams);
        outputData
                .setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(neid,0));  
    }

    private void queryPrefPolicy() {
    }
}
