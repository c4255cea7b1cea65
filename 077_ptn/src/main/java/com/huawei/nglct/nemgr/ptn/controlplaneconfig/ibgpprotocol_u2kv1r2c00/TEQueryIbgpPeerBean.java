package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ibgpprotocol_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 业务处理类，处理查询IBGP PEER的请求.
 */

public class TEQueryIbgpPeerBean extends TENEExplorerBean
{
    /**
     *  Definitions of QX protocol
     */
    private Definitions definitions = null;
            
    /**
     * Perform data analysis and business process
     */
    @Override
    public Datainterface performBussinessProcess(int neid, 
    											 SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData,
                                                 String user,String ipAddress)
    {        
        // Unlike the other beans, this one does not reset outputData or operationList before
        // delegating.
        this.neid = neid;
        // get definitions of QX protocol
        try
        {
            // If parsing fails, definitions stays as before and getIbgpID would fail on it.
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);       
        }
        
        // get ibgp id
        String ibgpID = getIbgpID();
        // check ibgp id
        if ("".equals(ibgpID))
        {
            // no ibgp instance found: return an empty result
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil
                                       .getErrorMessage(0));
            return outputData;
        }
        
        // set ibgp id for query ibgpPeer information
        inputData.getBussinessParams().getRowParams()[0].getParam("ibgpID")
                 .setValue(ibgpID);     
        
        // query ibgpPeer information through the parent bean
        return super.performBussinessProcess(neid,
                                             subFunc,
                                             inputData,
                                             memeryData,
                                             user,ipAddress);
    }
    
    /**
     * Get ibgp id.
     */
    private String getIbgpID()
    {
    	// ibgp id
        String ibgpID = "";
        // list of operation
        ArrayList<Operation> ibgpIDList = new ArrayList<Operation>();
        // operation of query ibgp id
        Operation oper = definitions
                .getOperation("NSCMD_PTN_BGP_GET_BGPINSTANCE");
        Input input = oper.getInput();
        // Queries with ibgpID "0"; the matching instance is then picked from the outputs.
        input.setPartValue("ibgpID", "0");
        ibgpIDList.add(oper);
        // send—operation
        int result = sendMessage(neid, ibgpIDList);
        // check send-operation is OK.
        if (result != 0)
        {
            return "";
        }
        
        // get execute information
        Operation tmpOper = ibgpIDList.get(0);
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++)
        {
        	// Reset per output, so a faulted output skips only itself.
        	boolean emptyFlag = false;
        	// get execute result for output
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;            
            for (int j = 0; j < len2; j++)
            {
            	emptyFlag = false;
            	// get execute result for fault
            	Fault fault = faultArr[j];
                String code = fault.getCode();
                // A null or nonzero fault code marks the output unusable; a non-numeric code
                // throws NumberFormatException.
                if(null == code || Integer.parseInt(code) != 0)
                {
                	emptyFlag = true;
                	break;
                }
            }
            
            // When the output is not correct, query is continued
            if(emptyFlag)
            {            
	            continue;
            }
            
            // get vpn id
            long vpnID = Long.parseLong(output.getPartValue("serviceID"));
            // when vpnID equals 0xffffffff stop the query
            if(vpnID == 4294967295L)
            {
            	ibgpID = output.getPartValue("ibgpID");
            	break;
            }
        }
        
        return ibgpID;
    }
    
}
