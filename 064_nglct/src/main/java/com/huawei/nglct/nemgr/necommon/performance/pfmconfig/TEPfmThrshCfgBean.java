/*
 * Configures and reads performance thresholds on a network element: performBussinessProcess turns
 * the request rows into protocol operations, sends them as one batch, converts the reply into a
 * Datainterface with rows and an error message, and then writes an operation log. For sub-function
 * code 2101296 each row becomes a set-threshold operation, and for 2101298 each row becomes a
 * get-threshold query. The fields neid, slotID and period carry values from the parsing step to
 * the operation builders and to handleMessage, so they must be set before an operation is built.
 * The field list is recreated by handleMessage and filled by convertPfmDataFromNE while query
 * replies are read. Threshold values are scaled between display and protocol form through
 * TEPfmUtility in both directions.
 */
package com.huawei.nglct.nemgr.necommon.performance.pfmconfig;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

public class TEPfmThrshCfgBean implements TENEMgrInterface {
    /**
     * Timeout passed to TENECommMgr.sendCommand for the whole batch of operations.
     */
    private static final int TIME_OUT = 30;
    private static final int NSCMD_PER_SET_THRESHOLD = 26125;
    /**
     * Also compared with each operation's cmdid in handleMessage to decide which replies carry
     * threshold data to convert.
     */
    private static final int NSCMD_PER_GET_THRESHOLD = 26126;
    
    /**
     * Set from the neid argument at the start of each request and read by the operation builders
     * and by handleMessage.
     */
    int neid = -1;
    /**
     * Overwritten by each row that carries a slotID param. The value left after parsing is also
     * the slot used in handleMessage and in reply conversion, so with several rows the last row's
     * slot is used there.
     */
    int slotID = -1;
    /**
     * Query period taken from the request rows; only getQueryOperation reads it, because set
     * operations carry their own per-row period.
     */
    int period = 0;
    private TEResourceUtil res = null;
    /**
     * Thresholds collected from query replies; recreated empty at the start of handleMessage and
     * turned into output rows after all replies are read.
     */
    private ArrayList<TEPfmBsThrPara> list = null;
    /**
     * @param neid neid
     * @param subFunc sub
     * @param inputData input data
     * @param memeryData memory data
     * @param user user
     * @param ipAddress ip
     * @return Datainterface obj
     * @see com.huawei.nglct.common.TENEMgrInterface#performBussinessProcess(int, SubFunc, Datainterface, Datainterface, String, String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        
        // Stored before any row is parsed, because pfmEid2Qx5Eid and getOperation calls read
        // this.neid.
        this.neid = neid;
        
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        // Any other sub-function code leaves operationList empty, and the empty batch is still
        // passed to handleMessage.
        if (subFunc.getCode() == 2101296)
        {
        	operationList.addAll(getSetOperationList(inputData));
        }
        else if (subFunc.getCode() == 2101298)
        {
        	// Each row yields one query: slotID and period are written into the fields and
        	// getQueryOperation reads them right after that row is parsed, so each query uses its
        	// own row's values. A row without one of them reuses the value left by an earlier row.
        	RowParams[] rParams = inputData.getBussinessParams().getRowParams();
		    for (int i = 0; i < rParams.length; ++i)
		    {
		        int len = rParams[i].getParam().length;
		        for (int j = 0; j < len; j++)
		        {
		        	
		        		Param[] params = rParams[i].getParam();
		        	Param param = params[j];
		        	
		            String value = param.getValue();
		            if (TEPfmUtility.validateParam(param, "slotID"))
		            {
		                // Integer.parseInt throws NumberFormatException on a non-numeric value,
		                // and it is not caught here.
		                slotID = Integer.parseInt(value);
		            }
		            if (TEPfmUtility.validateParam(param, "period"))
		            {
		            	period = Integer.parseInt(value);
		            }
		            
		                
		        }
		        operationList.add(getQueryOperation());
		    }
        }
        

        // The log is written after the reply so that the logged result includes the output.
        Datainterface output = handleMessage(neid, operationList);
        
        if (isNeedOperationlog())
        {
            writeLog(neid, subFunc, inputData, user, ipAddress, output);
        }
        
        return output;
    }
    
    
    /**
     * Params are read in array order, and each step uses what earlier steps stored: peid
     * conversion needs slotID, and value conversion needs the converted peid. A row must therefore
     * list slotID before peid, and peid before hValue and lValue. A row whose converted peid is
     * not positive is dropped without an error.
     */
    private ArrayList<Operation> getSetOperationList(Datainterface inputData)
    {
    	 ArrayList<Operation> operationList = new ArrayList<Operation>();
    	
	    RowParams[] rParams = inputData.getBussinessParams().getRowParams();
	    for (int i = 0; i < rParams.length; ++i)
	    {
	    	
	        // Per-row defaults: period stays -1 and both values stay 0 when their params are
	        // missing.
	        int peid = -1;
	        int period = -1;
	        long hValue = 0;
	        long lValue = 0;
	        int len = rParams[i].getParam().length;
	        for (int j = 0; j < len; j++)
	        {
	        	
	        	Param[] params = rParams[i].getParam();
	        	Param param = params[j];
	        	
	            String value = param.getValue();
	            if (TEPfmUtility.validateParam(param, "slotID"))
	            {
	                // Writes the shared field, not a local, so the slot carries over to later rows
	                // and to handleMessage.
	                slotID = Integer.parseInt(value);
	            }
	            else if (TEPfmUtility.validateParam(param, "peid"))
	            {
	                peid = TEPfmUtility.pfmEid2Qx5Eid(neid, slotID, Integer.parseInt(value));
	            }
	            else if (TEPfmUtility.validateParam(param, "period"))
	            {
	            	period = Integer.parseInt(value);
	            }
	            else if (TEPfmUtility.validateParam(param, "hValue"))
	            {
	                // Converted to the protocol's long form using the event id already converted
	                // for this row; if no peid param came first, -1 is passed.
	                hValue = TEPfmUtility.pfmValue2Qx5Value(neid, slotID, Double.parseDouble(value), peid);
	            }
	            else if (TEPfmUtility.validateParam(param, "lValue"))
	            {
	                lValue = TEPfmUtility.pfmValue2Qx5Value(neid, slotID, Double.parseDouble(value), peid);
	            }
	        }
	        	if (peid > 0)
		    {	
	        		operationList.add(getApplyOperation(peid, period, hValue, lValue));
		    }
	}
        return operationList;
    }

    /**
     * @param neid neid
     * @param operationList operationList
     * @return return Datainterface object
     */
    private Datainterface handleMessage(int neid, ArrayList<Operation> operationList) {
        // Monitored object passed to handleRowError for failed outputs. Port and path are fixed at
        // 0, and the slot is whatever slotID holds after parsing.
        TEPfmMonObjID pfmmonobj = new TEPfmMonObjID();
        pfmmonobj.m_ulNEID = this.neid;
        pfmmonobj.m_usSlotID = this.slotID;
        pfmmonobj.m_usPortID = 0;
        pfmmonobj.m_usPathID = 0;
        
        Operation operationCfg = null;
        Datainterface outputData = new Datainterface();
        
        // Reset before sending, so thresholds from an earlier request are not reported again.
        list = new ArrayList<TEPfmBsThrPara>();
        // send the commands to the NE
        OperationResult resultCfg = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        // retCode 0 means the batch was exchanged, and each operation's outputs are then checked.
        // Any other retCode becomes the error message directly, and no rows are returned.
        if (resultCfg.retCode == 0) {
            // succ records that at least one operation or output succeeded, and fault that at
            // least one failed. addFault keeps failure rows from being added more than once per
            // call.
            boolean succ = false;
            boolean fault = false;
            boolean row_succ = false;
            boolean addFault = false;
            outputData.setBussinessParams(new BussinessParams());
            
            int size = operationList.size();
            
            
            for (int i = 0; i < size; i++) {
            	operationCfg = operationList.get(i);
            	TEDataConverter.handleSpecialStr(operationCfg);
            	// An operation that came back with no outputs counts as a success.
            	if (operationCfg.getOutputCount() == 0)
            	{
            		succ = true;
            	}
                Output[] outputArr = operationCfg.getOutput();
                // One RowParams per operation is shared by all its outputs, so errors from several
                // outputs of the same operation land in the same row object.
                RowParams rowparams = new RowParams();
                for (int j = 0; j < outputArr.length; j++) {
                    Output output = outputArr[j];
                    // handleRowError fills rowparams with any errors from output, and its return
                    // value decides which branch below is taken.
                    row_succ = TEPfmUtility.handleRowError(rowparams, output, pfmmonobj);
                    if (row_succ) {
                        succ = true;
                        // A handled output that still has row errors counts both as success and as
                        // fault, and its error row goes to the output.
                        if (rowparams.getRowErrorsCount() > 0) {
                            fault = true;
                            outputData.getBussinessParams().addRowParams(rowparams);
                        }
                        else
                        {
                        	// Only query replies are converted; set replies without errors add
                        	// nothing to the output rows.
                        	if (operationCfg.getCmdid() == NSCMD_PER_GET_THRESHOLD)
                        	{
                        		convertPfmDataFromNE(neid, output);
                        	}
                            
                        }
                        
                    } else {
                        fault = true;
                        // Only the first failed output of the whole call is added as a row; later
                        // failures still set fault.
                        if (!addFault)
                        {
                            outputData.getBussinessParams().addRowParams(rowparams);
                        }
                        addFault = true;
                    }
                    row_succ = false;
                }
            }
            // Thresholds converted from all query replies are appended after any error rows.
            int ksize = list.size();
            for (int k = 0; k < ksize; k++)
                outputData.getBussinessParams().addRowParams(list.get(k).toRowParams());
            outputData.setErrorMessage(new ErrorMessage());
            
            // Worked cases: all outputs succeed gives code 0, every output fails gives code 2, and
            // a mix gives 1. A batch that set neither flag, such as an empty one, also gives 1.
            if (succ && !fault) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                
            } else if (!succ && fault) {
                // all fault.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resultCfg.retCode));
        }
        return outputData;
    }
    /**
     * @param neid neid
     * @param output Output object
     * @return return ArrayList<?> object
     */
    public ArrayList<?> convertPfmDataFromNE(int neid, Output output) {
        ArrayList<?> thrParaList = new ArrayList<TEPfmBsThrPara>();
        Part[] partArr = output.getPart();
        
        TEPfmBsThrPara thrPara = null;
        TEPfmBsEvent  event = null;
        
        int period = -1;
        double highValue = 0;
        double lowValue = 0;
        
        int len2 = partArr.length;
        for (int k = 0;  k < len2; k++) 
        {
        	
        	// The peid part must come before the hValue and lValue parts, because the event found
        	// here is used to scale them; a later peid part replaces the event.
        	if (TEPfmUtility.validatePart(partArr[k], "peid"))
        	{
        		int peid = 0;
        		// A missing, empty or -1 peid clears event, so the values are stored as 0 and no
        		// threshold entry is added for this reply.
        		if (null == partArr[k].getValue() || "".equals(partArr[k].getValue()) || "-1".equals(partArr[k].getValue()))
        		{
        			
        			event = null;
        		}
        		else
        		{
        			int NEpeid = Integer.parseInt(partArr[k].getValue());
	        		peid = TEPfmUtility.qx5Eid2PfmEid(neid, slotID, NEpeid);
	        		
	        		event = TEPfmUtility.getPfmBsEvent(neid, slotID, peid);
        		}
	        		
        	}
        	else if (TEPfmUtility.validatePart(partArr[k], "period"))
        	{
        		period = Integer.parseInt(partArr[k].getValue());
        	}
        	else if (TEPfmUtility.validatePart(partArr[k], "hValue"))
        	{
        		if (null == event)
        		{
        			highValue = 0;
        		}
        		else
        		{
        			// Scaled back to display form with the event's own id and the shared slotID.
        			highValue = TEPfmUtility.qxValuePfmValue(neid, slotID, Double.parseDouble(partArr[k].getValue()), event.m_usEventID);
        		}
        		
        	}
        	else if (TEPfmUtility.validatePart(partArr[k], "lValue"))
        	{
        		if (null == event)
        		{
        			lowValue = 0;
        		}
        		else
        		{
        			lowValue = TEPfmUtility.qxValuePfmValue(neid, slotID, Double.parseDouble(partArr[k].getValue()), event.m_usEventID);
        		}
        		
        	} 
        }
        
        if (null != event)
        {
        	
	        // Period 1 maps by threshold type: type 1 gives one entry with usType 5 and the high
	        // value in t15m. Type 2 gives two entries, usType 2 with the high value and usType 1
	        // with the low value. Type 3 gives usType 4 with the low value in tcses. Other types
	        // add nothing.
	        if (period == 1)
	        {
	        	switch(event.m_usThrType)
	        	{
	        	
	        		case 1:  //OIMS_TCA_UPPER
	        			thrPara = new TEPfmBsThrPara();
	        			thrPara.peid = event.m_usEventID;
	                    thrPara.peName = event.getPeName();
		
	                    thrPara.m_dUnit = event.m_dUnit;
		                thrPara.period = period;
		                thrPara.usType = 5;
		                thrPara.t15m = String.valueOf(highValue);
		                // The duplicate check uses TEPfmBsThrPara.equals, so an entry equal to one
		                // from an earlier reply is not added twice.
		                if (!list.contains(thrPara))
		                {
		                	list.add(thrPara);
		                }
		                break;
	        		case 2:  //OIMS_TCA_BOTH_UPPER_LOWER
	        			thrPara = new TEPfmBsThrPara();
	        			thrPara.peid = event.m_usEventID;
	                    thrPara.peName = event.getPeName();
	                    thrPara.m_dUnit = event.m_dUnit;
		                thrPara.period = period;
		                thrPara.usType = 2;
		                thrPara.t15mHigh = String.valueOf(highValue);
		                if (!list.contains(thrPara))
		                {
		                	list.add(thrPara);
		                }
		                
		                // Second entry for the same event; it carries the low value and has
		                // t15mHigh blanked.
		                thrPara = new TEPfmBsThrPara();
		                thrPara.peid = event.m_usEventID;
	                    thrPara.peName = event.getPeName();
	                    thrPara.m_dUnit = event.m_dUnit;
		                thrPara.period = period;
		                thrPara.usType = 1;
		                thrPara.t15mHigh = "";
		                thrPara.t15mLow = String.valueOf(lowValue);
		                if (!list.contains(thrPara))
		                {
		                	list.add(thrPara);
		                }
		                break;
	        		case 3:  //OIMS_TCA_LOWER
	        			thrPara = new TEPfmBsThrPara();
	        			thrPara.peid = event.m_usEventID;
	                    thrPara.peName = event.getPeName();
	                    thrPara.m_dUnit = event.m_dUnit;
	                    thrPara.period = period;
		                thrPara.usType = 4;
		                thrPara.tcses = String.valueOf(lowValue);
		                if (!list.contains(thrPara))
		                {
		                	list.add(thrPara);
		                }
		                break;
		                
	        	} 
	        }
	        else if (period == 2)
	        {
	        	// For period 2, a type 3 event is stored as a period 1, usType 4 entry with the
	        	// low value. Any other type gives a period 2, usType 3 entry with the high value
	        	// in t24h. Periods other than 1 and 2 add nothing.
	        	thrPara = new TEPfmBsThrPara();
	        	thrPara.peid = event.m_usEventID;
	            thrPara.peName = event.getPeName();
	            thrPara.m_dUnit = event.m_dUnit;
	            if (event.m_usThrType == 3)
	            {
	            	thrPara.period = 1;
	            	thrPara.usType = 4;
	            	thrPara.tcses = String.valueOf(lowValue);
	            }
	            else
	            {
	            	thrPara.period = period;
	            	thrPara.usType = 3;
	            	thrPara.t24h = String.valueOf(highValue);
	            }
	            
	            
	            if (!list.contains(thrPara))
	            {
	            	list.add(thrPara);
	            }
	        }
        }
        
        
        return thrParaList;
    }

    /**
     * @return return Operation object
     */
    private Operation getQueryOperation() {
        Operation oper = null;
        // Template operation for the query command. Its input parts are filled in place by exact
        // name, and parts with other names keep their template values.
        oper = TEPfmUtility.getOperation(neid, NSCMD_PER_GET_THRESHOLD);
        Input input = oper.getInput();
        
        
        Part[] partArr = input.getPart();
        
        int len = partArr.length;
        for (int k = 0; k < len; k++) {
            if (partArr[k].getName().equals("slotID")) {
                partArr[k].setValue(String.valueOf(slotID));
            } else if (partArr[k].getName().equals("portID")) {
                partArr[k].setValue(String.valueOf(0));
            } else if (partArr[k].getName().equals("pathID")) {
                partArr[k].setValue(String.valueOf(0));
            } else if (partArr[k].getName().equals("peid")) {
                // The query is sent with peid 0 rather than a specific event id.
                partArr[k].setValue("0");
            } else if (partArr[k].getName().equals("period")) {
                // Uses the field filled from the current row, not a parameter.
                partArr[k].setValue(String.valueOf(this.period));
            }
                
        }
        
        
        return oper;
    }
    
    /**
     * Fills the set-command template for one row. Part names are matched ignoring case here,
     * unlike getQueryOperation, which matches them exactly.
     */
    private Operation getApplyOperation(int peid, int period, long hValue, long lValue)
    {
        Operation oper = null;
        oper = TEPfmUtility.getOperation(neid, NSCMD_PER_SET_THRESHOLD);
        Input input = oper.getInput();
        Part[] partArr = input.getPart();
        
        int len = partArr.length;
        for (int k = 0; k < len; k++)
        {
            if(partArr[k].getName().equalsIgnoreCase("slotID"))
            {
                partArr[k].setValue(String.valueOf(slotID));
               
            }
            else if(partArr[k].getName().equalsIgnoreCase("portID"))
            {
                partArr[k].setValue(String.valueOf(0));
                
            }
            else if(partArr[k].getName().equalsIgnoreCase("pathID"))
            {
                partArr[k].setValue(String.valueOf(0));
               
            }
            else if(partArr[k].getName().equalsIgnoreCase("peid"))
            {
                partArr[k].setValue(String.valueOf(peid));
               
            }
            else if(partArr[k].getName().equalsIgnoreCase("period"))
            {
                partArr[k].setValue(String.valueOf(period));
            }
            else if(partArr[k].getName().equalsIgnoreCase("hValue"))
            {
                // Values are already in protocol long form and are written as decimal strings.
                partArr[k].setValue(String.valueOf(hValue));
            }
            else if(partArr[k].getName().equalsIgnoreCase("lValue"))
            {
                partArr[k].setValue(String.valueOf(lValue));
            }
        }
        
        return oper;
    }
        /**
     * @param neid neid
     * @param subfunc SubFunc object
     * @param inputData Datainterface object
     * @param user String object
     * @param ipAddress string object
     * @param outputData Datainterface
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
        String ipAddress, Datainterface outputData) 
    {
    	// Copies captured by the anonymous class, so the description is computed only when the
    	// logger asks for it.
    	final int thcfgpfmneid = neid;
    	final Datainterface thcfgpfminputData = inputData;
        // Only getOperationDescribtion is overridden; everything else in the log entry comes from
        // TEWriteLogCommonImpl.writeLog.
        new TEWriteLogCommonImpl() {
            
            public String getOperationDescribtion() {
                return permanceToString(thcfgpfmneid, thcfgpfminputData);
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    /**
     * Always true, so every request is logged, including failed ones.
     */
    public boolean isNeedOperationlog() {
        return true;
    }
    
    /**
     * Builds the log description as the board label, the slot, a dash and the board type name; for
     * slot 5 that gives the label followed by "5-" and the type name.
     */
    private String permanceToString(int neid, Datainterface inputData)
    {
    	
    	TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
    	// 37 is only the initial capacity, and the buffer grows as needed.
    	StringBuffer filePath = new StringBuffer(37);
		filePath.append("necommon").append(File.separator)
		.append(TEPathManager.RESOURCE_PROFILE_PATH).append(
				"performance").append(File.separator).append("stringsource_")
				.append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
    	// Language-specific string resource, chosen by the system manager's current language.
    	TEResourceUtil thcfgres = TEGetFilePath.getResource(neid, filePath);
    	
        StringBuffer strThCfgBuf = new StringBuffer();
        String boardString = thcfgres.getString("board");
        strThCfgBuf.append(boardString);

        RowParams[] rParams = inputData.getBussinessParams().getRowParams();

        // Requires the first row to hold an integer slotID param. Only that row's slot is
        // described, even when several rows were sent.
        int slotID= Integer.parseInt(rParams[0].getParam("slotID").getValue());
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);

        strThCfgBuf.append(slotID).append('-').append(tEConfigurationDataMgr.getBoardTypeName(neid, boardType));
                
        return strThCfgBuf.toString();


    }
}
