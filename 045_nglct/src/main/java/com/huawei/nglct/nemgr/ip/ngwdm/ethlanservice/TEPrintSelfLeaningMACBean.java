/*
 * Lists the dynamic MAC addresses learned on one slot and VB of a network element in two steps.
 * performBussinessProcess first calls queryMACTotal, which asks for the count of dynamic entries
 * and stores it in totalData. Only if that works does it call queryMAC, which reads the forwarding
 * table page by page and turns each entry not flagged "0" or "2" into a row of VLAN,
 * dash-separated MAC and port label. Both steps share the instance fields neID, isSuccess,
 * totalData, currentData, outputData and rowErrorList. queryMACTotal must run first because
 * queryMAC keeps paging until currentData reaches totalData.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEPrintSelfLeaningMACBean implements TENEMgrInterface
{
    /**
     * Result handed back to the caller; queryMAC appends one RowParams per kept MAC entry to its
     * BussinessParams, which performBussinessProcess creates before any query runs.
     */
    private Datainterface outputData = new Datainterface();

    /**
     * Collects a RowErrors entry whenever queryMAC meets a nonzero fault code;
     * performBussinessProcess copies these into a RowParams.
     */
    private ArrayList rowErrorList = new ArrayList();
    
    /**
     * Element id used for every command and error lookup; it stays -1 until
     * performBussinessProcess stores the caller's value.
     */
    private int neID = -1;
        
    /**
     * Timeout passed to each sendCommand call in this class.
     */
    private static final int TIME_OUT = 10;   
    
    /**
     * Cleared by a failed send or a nonzero fault code; it decides whether performBussinessProcess
     * returns null after the count query and which final message it sets.
     */
    private boolean isSuccess = true;
    
    /**
     * Count taken from the dynamicnum part of the count reply; it bounds the paging loop in
     * queryMAC.
     */
    private int totalData = 0;
    /**
     * Number of entries turned into rows so far; entries skipped for their flag are not counted,
     * so this is compared with totalData.
     */
    private int currentData = 0;
    
    // MAC address flags that are skipped when listing learned addresses
    private static final String STATIC = "0";
	private static final String STATIC_LAST = "2";

    /* (non-Javadoc)
     * @see com.huawei.nglct.common.TENEMgrInterface#performBussinessProcess(int, com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface, com.huawei.nglct.common.datainterface.Datainterface, java.lang.String, java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // Stored before any query because both query methods build commands and error messages
        // from neID.
        this.neID = neid;
        
        // Must exist before queryMAC runs, since queryMAC adds its rows through
        // getBussinessParams.
        outputData.setBussinessParams(new BussinessParams());
        
        // Only the first input row is read: its slotid feeds both queries and its vbid feeds the
        // table query.
        RowParams rParamsArr = inputData.getBussinessParams().getRowParams()[0];
        
        this.queryMACTotal(rParamsArr);
        
        // A failed count query ends the request with null, and no table query is sent.
        if(!isSuccess)
        {
            return null;
        }
        
        this.queryMAC(rParamsArr);        
             
        RowParams rParam = new RowParams();
                
        int size = rowErrorList.size();
        
        for(int i = 0; i < size; i++)
        {
            RowErrors rError = (RowErrors)rowErrorList.get(i);
            rParam.addRowErrors(rError);
        }
        
        // The final message follows isSuccess after paging: the message for code 0 on success,
        // otherwise the one for code 2, which replaces any message queryMAC set from a failing
        // return code.
        if(isSuccess)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neID, 0));
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neID, 2));
        }
        
        return outputData;
    }
    
    /**
     * query dynamic MAC addresses page by page.
     * 
     * @param rParamsArr
     */
    public void queryMAC(RowParams rParamsArr)
    {
        RowParams rowparam = null;
        Part part = null;
        Param param = null;
        ArrayList operList = new ArrayList();
        // One table-read command serves every page: the same Input object is reused, so slotid,
        // vbid, vlanid and macamount stay as set here and only queryType changes later.
        Operation operation = TECreateObjectFactory.getOperation(neID, "NSCMD_ETHN_GET_MACFWDTAB_PHY");
        Input input = operation.getInput();
        input.setPartValue("slotid", rParamsArr.getParam("slotid").getValue());
        input.setPartValue("vbid", rParamsArr.getParam("vbid").getValue());
        input.setPartValue("vlanid", "FFFF");
        // queryType 1 requests the first page; the paging loop below switches it to 2. macamount
        // is sent as 20.
        input.setPartValue("queryType", "1");
        input.setPartValue("macamount", "20");        
        operList.add(operation);
        
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operList, TIME_OUT);
        
        // A failed send sets the message from the return code and stops before any row is added.
        if (result.retCode != 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neID, result.retCode));
            
            isSuccess = false;
            
            return;
        }
        
        // Results are read from the Operation kept in operList after sendCommand, not from the
        // returned result object.
        Operation tmpOper = (Operation)operList.get(0);        
        Output[] outputArr = tmpOper.getOutput();
        Output output;
        Fault fault;
        Fault[] faultArr;
        int code;
        String tempmacaddr = "";
        
        int len = outputArr.length;
        for(int i = 0; i < len; i++)
        {
            output = outputArr[i];
            faultArr = output.getFault();
            code = -1;
            
            // Any nonzero fault code logs it, records a RowErrors labelled for this step, clears
            // isSuccess and ends queryMAC at once; rows added for earlier outputs stay in
            // outputData.
            int len2 = faultArr.length;
            for(int j = 0; j < len2; j++)
            {
                fault = faultArr[j];
                code = Integer.parseInt(fault.getCode());
                if (0 != code)
                {
                    TELogFactory.getNormalLogger().info(
                        TEErrorResourceUtil.getErrCodeResWithDot(this.neID, code));
                    
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj", this.neID + "Print MAC Address");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neID, code));
                    this.rowErrorList.add(rowError);
                    
                    isSuccess = false;
                    
                    return;
                }
            }
           
            
            rowparam = new RowParams();
            Part[] partArr = output.getPart();
            
            // Entries flagged "0" or "2" are skipped before currentData is counted, so only the
            // remaining entries count toward totalData.
            String macaddressflag = Definitions.getParam(partArr, "macaddressflag").getValue();
            if (STATIC.equals(macaddressflag) || STATIC_LAST.equals(macaddressflag)) 
            {
            	continue;
			}
                        
            currentData++;
            
            // Set vlan id of MAC address
            part = Definitions.getParam(partArr, "vlanid");
            param = new Param("vlanid", part.getValue());
            rowparam.addParam(param);

            // Set the MAC address
            part = Definitions.getParam(partArr, "macaddress");
            tempmacaddr = part.getValue();
            // Splits the 12-character value into six two-character groups joined by dashes, e.g.
            // "001122AABBCC" becomes "00-11-22-AA-BB-CC"; a shorter value makes substring throw.
            StringBuffer macSb = new StringBuffer("");
            for (int k = 0; k <=  5; k++)
            {
                if(k < 6)
                {
                    macSb.append(tempmacaddr.substring(k * 2, k * 2 + 2));
                }
                else
                {
                    macSb.append(tempmacaddr.substring(k * 2));
                }
                if (k < 5)
                {
                    macSb.append("-");
                }
            }
            param = new Param("macaddress", macSb.toString());
            rowparam.addParam(param);
            
            // Set the port of MAC address
            part = Definitions.getParam(partArr, "portno");
            // Port numbers are mapped by range: above 32768 gives "VCTRUNK" plus the offset (32770
            // becomes "VCTRUNK2"); above 28672 up to 32768 gives just the offset (28675 becomes
            // "3"); anything else gives "PORT" plus the number (5 becomes "PORT5").
            int intportno = Integer.parseInt(part.getValue());
    		String strPortNum = "";
    		if(32768 < intportno)
    		{
    			strPortNum = "VCTRUNK" + (intportno - 32768);
    		}
    		else if(28672 < intportno)
    		{
    			strPortNum = "" + (intportno - 28672);
    		}
    		else
    		{
    			strPortNum = "PORT" + intportno;
    		}
    		
            param = new Param("portno", strPortNum);
            rowparam.addParam(param);

            // Only entries that passed the flag check reach here, so each added row matches one
            // increment of currentData.
            outputData.getBussinessParams().addRowParams(rowparam);
        }
        
        // rest of MAC; paging also stops when a page brings no new dynamic entries
        while(currentData < totalData) 
        {
            // Snapshot taken to see whether this page added anything. With totalData 45 and pages
            // holding 20, 20 and 5 kept entries, currentData goes 20, 40, 45 and the loop ends
            // after the third request.
            int countBefore = currentData;
            // Setting queryType 2 on the shared Input asks for the following page; the other parts
            // keep their first-page values.
            input.setPartValue("queryType", "2"); 
            result = TENECommMgr.getInstance().sendCommand(this.neID, operList, TIME_OUT);
            
            if (result.retCode != 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neID, result.retCode));
                
                isSuccess = false;
                
                return;
            }
            
            tmpOper = (Operation)operList.get(0);        
            outputArr = tmpOper.getOutput();
            
            int len1 = outputArr.length;
            for(int i = 0; i < len1; i++)
            {
                output = outputArr[i];
                faultArr = output.getFault();
                code = -1;
                
                int len2 = faultArr.length;
                // Same fault handling as on the first page, except that the recorded error is
                // labelled for the query step.
                for(int j = 0; j < len2; j++)
                {
                    fault = faultArr[j];
                    code = Integer.parseInt(fault.getCode());
                    if (0 != code)
                    {
                        TELogFactory.getNormalLogger().info(
                            TEErrorResourceUtil.getErrCodeResWithDot(this.neID, code));
                        
                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("errorBbj", this.neID + "Query MAC Address");
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neID, code));
                        this.rowErrorList.add(rowError);
                        
                        isSuccess = false;
                        
                        return;
                    }
                }
               
                rowparam = new RowParams();
                Part[] partArr = output.getPart();
            
                String macaddressflag = Definitions.getParam(partArr, "macaddressflag").getValue();
                // Same flag check as on the first page, so currentData keeps counting only entries
                // that become rows.
                if(STATIC.equals(macaddressflag)|| STATIC_LAST.equals(macaddressflag))
                {
                	continue;
                }
                
                currentData++;
                
                // Set vlan id of MAC address
                part = Definitions.getParam(partArr, "vlanid");
                param = new Param("vlanid", part.getValue());
                rowparam.addParam(param);
                
                // Set the MAC address
                part = Definitions.getParam(partArr, "macaddress");
                tempmacaddr = part.getValue();
                // Same six-group dash formatting as on the first page.
                StringBuffer macStr = new StringBuffer("");
                for(int k =0;k <=5;k++)
                {
                    if(k < 6)
                    {
                        macStr.append(tempmacaddr.substring(k * 2, k * 2 + 2));
                    }
                    if(k < 5)
                    {
                        macStr.append("-");
                    }
                }
                param = new Param("macaddress", macStr.toString());
                rowparam.addParam(param);

                // Set the port of MAC address
                part = Definitions.getParam(partArr, "portno");
                // Same range mapping as on the first page, e.g. 32800 becomes "VCTRUNK32" and 100
                // becomes "PORT100".
                int intportno = Integer.parseInt(part.getValue());
        		String strportno = "";
        		if(32768 < intportno)
        		{
        			strportno = "VCTRUNK" + (intportno - 32768);
        		}
        		else if(28672 < intportno)
        		{
        			strportno = "" + (intportno - 28672);
        		}
        		else
        		{
        			strportno = "PORT" + intportno;
        		}
        		
        		param = new Param("portno", strportno);
                rowparam.addParam(param);
                
                outputData.getBussinessParams().addRowParams(rowparam);
            }
            // A page that added no kept entry stops paging; without this check the loop would keep
            // sending requests for as long as pages add nothing and currentData stays below
            // totalData.
            if (currentData == countBefore)
            {
                break;
            }
        } 
        
        
   }
    
    /**
     * query the number of dynamic MAC addresses.
     * 
     * @param rParamsArr
     */
    public void queryMACTotal(RowParams rParamsArr)
    {
        // The count command carries only the slot; vbid is not part of this request.
        Operation operation = TECreateObjectFactory.getOperation(neID, "NSCMD_ETHN_GET_MACMUM");
        Input input = operation.getInput();
        input.setPartValue("slotid", rParamsArr.getParam("slotid").getValue());
        
        ArrayList operList = new ArrayList();
        operList.add(operation);
        
        OperationResult result = TENECommMgr.getInstance().sendCommand(this.neID, operList, TIME_OUT);
        
        // A failed send only clears isSuccess, with no message or RowErrors recorded, and
        // totalData keeps its current value.
        if (result.retCode != 0)
        {
            isSuccess = false;
            
            return; 
        }
        
        
        Operation tmpOper = (Operation)operList.get(0);
        
        // Only the first output and its first fault are read: code 0 leads to dynamicnum being
        // parsed into totalData, and any other code clears isSuccess.
        Output tmpOutput = tmpOper.getOutput(0);
        int faultCode = Integer.parseInt(tmpOutput.getFault(0).getCode());
        
        if(faultCode == 0)
        {
            totalData = Integer.parseInt(tmpOutput.getPartValue("dynamicnum"));
        }
        else
        {
            isSuccess = false;
        }
        
    }

    /**
     * Whether an operation log is needed.
     * 
     * @return false
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
