/*
 * Answers a query for the pseudowire BFD data of one session by sending two rounds of commands to
 * an NE. performBussinessProcess reads sessionIndex from the first input row and sends one
 * session-info command. Each successful output of that command queues a PW query for the pwindex
 * it returned, and failing outputs whose codes are outside getFilterErrorCodeList become error
 * rows instead. When at least one PW query is queued, it is sent and both command lists go to
 * handleMessage. handleMessage converts the replies, keeps rows that have a source board and a
 * front port, and adds default fields. The inherited neid, subfunc, operationList and outputData
 * fields carry the state between the two methods.
 */
package com.huawei.nglct.nemgr.ptn.bfdmanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryBFDforPW extends TENEExplorerBean {
    public static final long MPLSTUNNELSTARTINDEX = 0x00000001L;
    public static final long GRETUNNELSTARTINDEX = 0x01000001L;
    public static final long IPTUNNELSTARTINDEX = 0x02000001L;
    private Definitions definitions = null;
    private static final int VIRTUAL_PORT = 10240;
    private static final int VIRTUAL_PORT_2 = 14336;
    private static final int VIRTUAL_PORT_EXCURSION = 2048;
    private static final int MLPPP_PORT = 0x1000;
    public static final int MPLS = 0;
    public static final int GRE = 1;
    public static final int IP = 2;
    public static final String BFD_TYPE_PW = "1";
    public static final String BFD_TYPE_IP = "0";
    /**
     * handleMessage compares the sessiontype of each kept row with SINGLE_HOP to decide whether to
     * add an empty frontportName.
     */
    public static final String SINGLE_HOP = "0";
    public static final String MULTI_HOP = "1";
    
    
    TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
    
    @Override
    public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String user,
            String ipAddress)
    {
        try
        {
            // handleMessage later replaces outputData, and the value returned below is read back
            // from that field, so these fields must be set before it runs.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.operationList = new ArrayList();
            // command list
            ArrayList fstOperList = new ArrayList();
            ArrayList scdOperList = new ArrayList();
            
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            this.outputData = new Datainterface();
            this.outputData.setBussinessParams(new BussinessParams());
            // input parameter (sessionIndex)
            RowParams rowParams = inputData.getBussinessParams().getRowParams()[0];
            String sessionIndex = rowParams.getParam("sessionIndex").getValue();
            // input parameter
            Operation operation = definitions.getOperation("NSCMD_CFG_BFD_GET_SESSION_MULTIUSE_INFO");
            operation.getInput().setPartValue("sessionIndex", sessionIndex);
            operation.getInput().setPartValue("sessiontype", "1");
            // The clone is queued rather than the template, so part values set on the template
            // later do not change commands already in the list.
            fstOperList.add(operation.clone());
    
            // send QX command list
            OperationResult result = TENECommMgr.getInstance()
                    .sendCommand(neid, fstOperList, TIME_OUT);
            // isFailed records whether any session output returned an unfiltered error code, and
            // it picks the final message when no PW query is built.
            boolean isFailed = false;
            // succeed to get the info
            if (result.retCode == 0)
            {
                // handle the pwindex
                Output[] bfdsessions = ((Operation) fstOperList.get(0)).getOutput();
                Output output = null;
                int size = bfdsessions.length;
                int returnCode;
                // Each output is judged by its first fault code. A code of 0 queues a PW query for
                // its pwindex, a code in the filter list is skipped without a row, and any other
                // code adds an error row.
                for (int i = 0; i < size;i++)
                {
                    output = bfdsessions[i];
                    // Integer.parseInt throws on a non-numeric code; the catch below then logs the
                    // exception and the method returns null.
                    returnCode = Integer.parseInt(output.getFault(0).getCode());
                    if (0 == returnCode)
                    {
                        String pwindex = output.getPartValue("pwindex");
                        
                        // input parameter
                        operation = definitions.getOperation("NSCMD_PTN_MPLS_PW_GET_PW");
                        operation.getInput().setPartValue("pwindex", pwindex);
                        // One PW query is queued per successful output. Two successful outputs
                        // leave two clones in scdOperList with different pwindex values.
                        scdOperList.add(operation.clone());
                    }
                    else if (!getFilterErrorCodeList().contains(returnCode))
                    {
                        // The error row carries the NE id, the NE name, and the code with its
                        // text. It goes into outputData at once but survives only if no PW query
                        // is sent.
                        RowErrors rowError = new RowErrors();
                        Param errorparam = new Param("neid",String.valueOf(neid));
                        rowError.addParam(errorparam);
                        errorparam = new Param("nename",TENEListMgr.getInstance()
                                .getNE(neid).getNEName());
                        rowError.addParam(errorparam);
                        ErrorMessage errorMessage = new ErrorMessage();
                        errorMessage.setErrorcode(returnCode + "");
                        errorMessage.setErrorinfo(TEErrorResourceUtil
                                .getErrCodeResWithDot(returnCode));
                        rowError.setErrorMessage(errorMessage);
                        RowParams rowParams1 = new RowParams();
                        rowParams1.addRowErrors(rowError);
                        outputData.getBussinessParams().addRowParams(rowParams1);
                        isFailed = true;
                    }
                }
            }
            else
            {
                // failed while getting the BFD session info from the NE
                this.outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(result.retCode));
            }
    
            if(!scdOperList.isEmpty())
            {
                // Clearing drops the error rows built above, because handleMessage rebuilds
                // outputData from the operations.
                this.outputData.getBussinessParams().clearRowParams();
                result = TENECommMgr.getInstance().sendCommand(neid,
                        scdOperList, TIME_OUT);
                // The session-info operation comes first and each PW operation follows, which is
                // the order passed to the converter in handleMessage.
                this.operationList.addAll(fstOperList);
                this.operationList.addAll(scdOperList);
                // handle the bfd info
                handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
            }
            else if (!isFailed)
            {
                // Reached when no PW query was queued and no error row was added, for instance
                // when every output carried a filtered code; message code 0 is set.
                this.outputData.setErrorMessage(TEErrorResourceUtil
                		.getErrorMessage(0));
            }
            else
            {
                // At least one unfiltered error occurred and no PW query was queued, so the error
                // rows stay and message code 2 is set.
                this.outputData.setErrorMessage(TEErrorResourceUtil
                		.getErrorMessage(2));
            }
            
            if(isNeedOperationlog()){
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);       
            }
 
            return outputData;
        }
        catch (Exception e)
        {
            // Any exception thrown above is logged here, and the method returns null instead of a
            // Datainterface.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        return null;
    }
    
    /*
     * handles the message that as the result of quering BFD information
     * for PW.
     * 
     * 
     * @param neid: the id of the NE
     * @param operationList: view operation list in the function
     * @param subFunc
     * @param filterErrorCodeList: the list of error code that need to be
     *                             filtered.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        // outputData is replaced by the converter's result, so rows or messages set on it earlier
        // are discarded.
        this.outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc, operationList, filterErrorCodeList);
        
        BussinessParams bussinessPara = this.outputData.getBussinessParams();
		boolean allFail = true;
        // A non-zero code leaves the converted data as it is and skips all the filtering below.
        int errorCode =  Integer.parseInt(this.outputData.getErrorMessage().getErrorcode());
        ArrayList rowList = new ArrayList();
        if (0 == errorCode)
        {
			allFail = false;
        	RowParams[] rowParams = bussinessPara.getRowParams();
        	// keep only the BFD sessions that have both a source board and a front port
	        for(int i = rowParams.length - 1;i >= 0; i--)
	        {
	            // The scan runs from the last row to the first, so rowList ends up reversed. Rows
	            // A, B, C, where B has no front port, come out as C, A.
	            RowParams rowParam = rowParams[i];
                if(!rowParam.getParam("sourceboard").getValue().equals("") && !rowParam.getParam("frontport").getValue().equals(""))
	            {
                    rowList.add(rowParam);
	            }
	            
	        }
	        this.outputData.getBussinessParams().clearRowParams();
	        // add the kept rows into bussinessparams
	        for(int i = 0 , size = rowList.size() ; i < size; i++)
	        {
	            RowParams rowParamm = (RowParams)rowList.get(i);
	            this.outputData.getBussinessParams().addRowParams(rowParamm);
	            // single-hop sessions get an empty front port name
	            if(rowParamm.getParam("sessiontype").getValue().equals(SINGLE_HOP))
                {
	                rowParamm.addParam("frontportName", "");
                }
                // add the bd name of the bfd session and the bind type.
                rowParamm.addParam("bdName", "");
                // tunnelindex decides the bind fields. The exact string 4294967295 adds bindtype
                // 1, any other non-empty value adds tunnelid 0 and ip 0 with no bindtype, and null
                // or empty adds bindtype 3.
                String tunnelIndex = rowParamm.getParam("tunnelindex").getValue();
                if (tunnelIndex != null && !tunnelIndex.equals(""))
                {
                    if ("4294967295".equals(tunnelIndex))
                    {
                        rowParamm.addParam("bindtype", "1");
                    }
                    else
                    {
                        rowParamm.addParam("tunnelid", "0");
                        rowParamm.addParam("ip", "0");
                    }
                }
                else
                {
                    rowParamm.addParam("bindtype", "3");
                }
	        }
            // Message code 0 is set only on this path; a failed conversion keeps the message the
            // converter gave it.
            this.outputData.setErrorMessage(TEErrorResourceUtil
            		.getErrorMessage(0));
        }
        
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call. contains(returnCode) in performBussinessProcess boxes
        // the int to Integer, which matches these entries by value.
        ArrayList filterErrorCodeList = new ArrayList(1);
        filterErrorCodeList.add(new Integer(38662));
        filterErrorCodeList.add(new Integer(42707));
        return filterErrorCodeList;
        
    }
}
