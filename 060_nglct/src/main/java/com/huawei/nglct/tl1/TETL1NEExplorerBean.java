/*
 * Carries one network-element request through TL1 from start to end. performBussinessProcess first
 * stores the NE id, user, address, sub-function and input in fields. It then decrypts
 * password-flagged params, optionally queries port AID and type data for the slots named in the
 * input, builds TL1Operation objects from each input row, and sends them through TETL1NECommMgr.
 * The replies come back in the same operation objects and are converted into a Datainterface.
 * joinTL1Operation turns failed replies into RowErrors, merges replies about the same operation
 * object, and snapshots each operation into cloneTL1OperationList, which writeLog turns into
 * operation-log entries. Many protected methods only return a fixed value or do nothing, and act
 * as hooks that subclasses override to reshape params, AIDs, filtering and logging.
 */
package com.huawei.nglct.tl1;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.OperObject;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.core.util.appmanager.DeploymentMode;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TETL1NEExplorerBean implements TENEMgrInterface
{
	/**
	 * Timeout handed to TETL1NECommMgr.sendCommand through getTimeOut; subclasses can assign
	 * another value or override getTimeOut.
	 */
	protected int TIME_OUT = 60;
	/**
	 * Result of the current request: replaced at the start of performBussinessProcess, filled by
	 * addRTRVPORTError on a failed port query, and replaced again by handleMessage after a
	 * successful send.
	 */
	protected Datainterface outputData = null;
	protected ArrayList tl1OperList = null;
	protected int neid;
	protected SubFunc subfunc = null;
	protected Datainterface inputData = null;
	/**
	 * When true, convertToTL1Operation keeps every operation that has an input message even if its
	 * AID or message block could not be filled; with false it keeps only operations whose staging
	 * and message blocks both filled.
	 */
	protected boolean msgBlockFlag = true;
	/**
	 * Clones of each sent operation, taken in joinTL1Operation after its failed and filtered
	 * outputs were removed but still carrying the command faults added there; writeLog reads the
	 * fault lists from these clones.
	 */
	protected ArrayList cloneTL1OperationList = new ArrayList();
	/**
	 * Port AID and type lookup from TETL1CommonUtil.queryPortType; assigned only when
	 * bQueryAidAndType is true and the input names at least one slot, and read by getMod2, the
	 * three-argument fillStagBlock and addRTRVPORTError.
	 */
	protected TEAIDAndTypeList aidAndTypeList = null;
	protected HashSet slotIDList = null;
    /**
     * Never set to true in this class; when true, performBussinessProcess queries port data for
     * the input's slots before building any command.
     */
    protected boolean bQueryAidAndType = false;
    
	public static final String REMOVE_COMMAND = "RMV";
	
	public static final String RESTORE_COMMAND = "RST";
	
	public static final String OPR_LPBK_CMMAND = "OPR-LPBK";
	
	public static final String RLS_LPBK_CMMAND = "RLS-LPBK";
    
	/**
	 * The operation most recently built in convertToTL1Operation, assigned before its blocks are
	 * filled so that hooks called during filling can see the operation in progress.
	 */
	protected TL1Operation curTL1Operation = null;
	
	protected String curUser;
	
	protected String curIpAddress;
	
	/**
	 * Static singleton captured when the class loads; writeLog reads the system running status
	 * from it.
	 */
	private static TESysManagerBean sysManager = TESysManagerBean.getInstance();
	
	/**
	 * Stays -1 until performBussinessProcess reads the type from the NE object.
	 */
	protected int neType = -1;
	
	
	/**
	 * Character limit for one operation-log description.
	 */
	private static final int LOGMAXLENGTH = 255;
	
	
	/**
	 * Steps run in a fixed order. Fields are assigned first, because later steps read neid,
	 * subfunc and inputData from them. Decryption and the modifyInputParams hook come next, so
	 * commands are built from plain values. Then come the optional port query, command building,
	 * sending, conversion, the output hook and logging. Any exception is logged and null is
	 * returned, so callers must handle a null result as well as an error message inside a returned
	 * Datainterface.
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress)
	{
		try
		{
			this.neid = neid;
			this.curUser = user;
			this.curIpAddress = ipAddress;
			subfunc = subFunc;
			this.inputData = inputData;
			outputData = new Datainterface();
			decryptParamForInputData(inputData);
			modifyInputParams();
			// A null NE object or one that is not a TETL1NE throws here and ends in the catch,
			// which returns null.
			TETL1NE ne = (TETL1NE)TENEListUtils.getNEObj(neid);
			this.neType = ne.getNEType();
			if(this.bQueryAidAndType)
			{
				// Port data is queried only for slots actually named; if no row has a parsable
				// slotid, aidAndTypeList keeps whatever it held before and command building
				// continues.
				slotIDList = getSlotIDFromInputDdata(inputData);
				if(!slotIDList.isEmpty())
				{
					aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDList);
					if(aidAndTypeList == null)
					{
						outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
						return outputData;
					}
					else if ((aidAndTypeList.size() == 0) && (aidAndTypeList.getErrorCount()) > 0)
					{
						addRTRVPORTError(neid,ne);
						return outputData;
					}
				}
			}
			
			tl1OperList = getTL1Operation(neid,subFunc, inputData,memeryData);
			// Building can yield null, when getTL1Operation caught an exception, or an empty list,
			// when no row and command name produced an operation; both return the code 0 message
			// without logging.
			if (null == tl1OperList || tl1OperList.isEmpty())
			{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
				return outputData;
			}
			// Only a zero return code leads to reply parsing; any other code becomes the error
			// message of the whole output, and modifyOutputParams and printLog still run.
			int result = sendMessage(neid,tl1OperList);
			if (result == 0)
			{
				handleMessage(neid,tl1OperList, subFunc, getFilterErrorCodeList());
			}
			else
			{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
			}
			modifyOutputParams();
			printLog();
		}
		catch(Exception e)
		{
			TELogFactory.getNormalLogger().error("TETL1NEExplorerBean.performBussinessProcess() fail!", e);
			return null;
		}
		return outputData;
	}
	
	/**
	 * Replaces in place the value of every param whose name is in inputDataDecryptParamNameSet,
	 * across all rows. Names are collected from any row, so a name flagged as a password in one
	 * row is decrypted in every row that has it. The name set is read from the inputData field
	 * rather than from the argument, so the field must be assigned first, as
	 * performBussinessProcess does. When decrypt returns null the value is left as it was.
	 */
	protected void decryptParamForInputData(Datainterface inputData)
	{
		if(null == inputData || null == inputData.getBussinessParams()){
			return;
		}
		
		Set<String> paramNameSet = inputDataDecryptParamNameSet();
		if(paramNameSet.isEmpty()){
			return;
		}
		
		Param param = null;
		RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
		for(RowParams rowParams : rowParamsArr){
			for(String paramName : paramNameSet){
				param = rowParams.getParam(paramName);
				if(null != param){
					byte[] value = EncryptUtils.decrypt(param.getValue());
					if(value != null){
						// new String uses the platform default charset; the decrypted bytes are
						// cleared once they have been copied into the String.
						param.setValue(new String(value));
						EncryptUtils.clearByte(value);						
					}
				}
			}
		}
	}
	
	/**
	 * Collects the names of params flagged by getIsPassword in any row; returns an empty set when
	 * there is no input or no business params.
	 */
	protected Set<String> inputDataDecryptParamNameSet(){
		Set<String> paramNameList = new HashSet<String>();
		if(null == inputData || null == inputData.getBussinessParams()){
			return paramNameList;
		}
		
		RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
		for(RowParams rowParams : rowParamsArr){
			Param[] params = rowParams.getParam();
			for(Param param : params){
				if(param.getIsPassword()){
					paramNameList.add(param.getName());
				}
			}
		}
		
		return paramNameList;
	}
	
	/**
	 * Hook run after decryption and before commands are built; does nothing here.
	 */
	protected void modifyInputParams(){
		return;
	}

	/**
	 * Hook run after the reply is converted, or the send error set, and before logging; does
	 * nothing here.
	 */
	protected void modifyOutputParams(){
		return;
	}

	/**
	 * Reports a failed port query. It takes the fault recorded for one slot of slotIDList and
	 * writes it as a single RowErrors carrying the NE name, then sets the overall message to code
	 * 2 for this NE. slotIDList is a HashSet, so when there are several slots, the slot reported
	 * depends on the set's iteration order. The caller must have filled slotIDList and
	 * aidAndTypeList.
	 */
	protected void addRTRVPORTError(int neid,TENE ne)
	{
		Object[] slotIDArr  = slotIDList.toArray();
		int slotID = (Integer)slotIDArr[0];
		Fault fault = aidAndTypeList.getFaultInfo(slotID);
		String errorCode 	= fault.getErrCode();
		String errorinfo 	= fault.getErrDesc();
		ErrorMessage errorMessage = new ErrorMessage();
		Param errorparam = null;
		RowErrors errorRowparams = new RowErrors();
		errorMessage.setErrorcode(errorCode);
		errorMessage.setErrorinfo(errorinfo);
		errorRowparams.setErrorMessage(errorMessage);
		errorparam = new Param("nename", ne.getNEName());
		errorRowparams.addParam(errorparam);
		RowParams rowparams = new RowParams();
		rowparams.addRowErrors(errorRowparams);
		outputData.setBussinessParams(new BussinessParams());
		outputData.getBussinessParams().addRowParams(rowparams);
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,2));
	}
	
	/**
	 * Builds the same report as the two-argument form, but writes it into the supplied
	 * Datainterface and leaves outputData untouched.
	 */
	protected void addRTRVPORTError(int neid,TENE ne, Datainterface tempOutput)
	{
		Object[] slotIDArr  = slotIDList.toArray();
		int slotID = (Integer)slotIDArr[0];
		Fault fault = aidAndTypeList.getFaultInfo(slotID);
		
		String errorCode 	= fault.getErrCode();
		String errorinfo 	= fault.getErrDesc();
		ErrorMessage errorMessage = new ErrorMessage();
		Param errorparam = null;
		RowErrors errorRowparams = new RowErrors();
		errorMessage.setErrorcode(errorCode);
		errorMessage.setErrorinfo(errorinfo);
		errorRowparams.setErrorMessage(errorMessage);
		errorparam = new Param("nename", ne.getNEName());
		errorRowparams.addParam(errorparam);
		RowParams rowparams = new RowParams();
		rowparams.addRowErrors(errorRowparams);
		tempOutput.setBussinessParams(new BussinessParams());
		tempOutput.getBussinessParams().addRowParams(rowparams);
		tempOutput.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,2));
	}
	
	/**
	 * Reached only after commands were built, because the early returns for a port-query failure
	 * or an empty command list skip it. cloneTL1OperationList is refreshed only by
	 * joinTL1Operation.
	 */
	protected void printLog()
	{
		if (isNeedOperationlog()) 
		{
			writeLog(neid, subfunc, curUser, curIpAddress,cloneTL1OperationList);
		}
	}
	
	
	/**
	 * Parses the NE's TL1 description file and builds the operations with no fixed name list, so
	 * command names come from the sub-function; any exception is logged and null returned, which
	 * the caller treats like an empty list.
	 */
	public ArrayList getTL1Operation(int neid,SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
	{
		try 
		{
			TL1Definitions tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
			return convertToTL1Operation(subFunc, inputData, tl1definitions,null);
		} 
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("getOperation fail!", e);
			return null;
		}
	}
	
	/**
	 * Collects distinct integer slotid values from all rows, skipping rows without slotid and
	 * logging and skipping unparsable values; for example, rows with "3", "3" and "x" give {3}.
	 */
	protected HashSet getSlotIDFromInputDdata(Datainterface inputData)
	{
		HashSet set=new HashSet();
		BussinessParams businessparams = inputData.getBussinessParams();
		RowParams rowparams = null;
		int rowlen = businessparams.getRowParamsCount();
		for (int row = 0; row < rowlen; row++) 
		{
			rowparams = businessparams.getRowParams(row);
			Param tmpParam = rowparams.getParam("slotid");
			if (tmpParam != null)
			{
				try
				{
					int slotID = Integer.parseInt(tmpParam.getValue());
					set.add(slotID);
				}
				catch(Exception e)
				{
					TELogFactory.getNormalLogger().error("getSlotIDFromInputDdata fail!", e);
					continue;
				}				
			}		
		}
		return set;
	}

	
	/**
	 * Hook called on each newly created operation, with the row it is built for, before its blocks
	 * are filled; does nothing here.
	 */
	protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams)
	{
		return;
	}
	
	/**
	 * Builds the outgoing list as the cross product of input rows and command names. For rows r1
	 * and r2 and names A and B, the order is r1A, r1B, r2A, r2B, and each entry is a fresh
	 * operation from TECreateObjectFactory. Without a name list, the names are the mod2 part of
	 * each QX mapping of the sub-function. Names for which the factory returns null are skipped.
	 */
	public ArrayList convertToTL1Operation(SubFunc subfunc, Datainterface inputData, TL1Definitions tl1Definitions,ArrayList tl1OperNameList)
	{
		BussinessParams businessparams = inputData.getBussinessParams();
		ArrayList tl1OperList = new ArrayList();
		TL1Operation tl1Operation = null;
		InMsg inputMsg = null;
		RowParams rowparams = null;
		String tl1Mod2;
		ArrayList tl1List = tl1OperNameList;
		if(null == tl1OperNameList){
			tl1List = new ArrayList();
			int len = subfunc.getQxMappingCount();
			for (int i = 0; i < len; i++) 
			{
				tl1Mod2 = TETL1CommonUtil.getTL1CmdMod2(subfunc.getQxMapping(i).getContent());
				tl1List.add(tl1Mod2);
			}
		}
		
		boolean fillComplete = false;
		int rowlen = businessparams.getRowParamsCount();
		for (int row = 0; row < rowlen; row++) 
		{
			rowparams = businessparams.getRowParams(row);
			int size = tl1List.size();
			for (int i = 0; i < size; i++) 
			{
				tl1Operation = TECreateObjectFactory.getTL1Operation(neid, (String)tl1List.get(i));
				if(null != tl1Operation)
				{
					changeMod2(tl1Operation, rowparams);
					curTL1Operation = tl1Operation;
					inputMsg = tl1Operation.getInMsg();
					// An operation without an input message needs no filling and is always kept.
					if (null == inputMsg) {
						tl1OperList.add(tl1Operation);
						continue;
					}
					tl1Operation.clearCmdFaultInfo();
					// The message block is filled only when every AID part got a value or a
					// default; otherwise fillComplete stays false and msgBlockFlag alone decides
					// whether the operation is kept.
					fillComplete = fillStagBlock(rowparams, inputMsg.getStagBlock());
					if (fillComplete) {
						fillComplete = fillMsgBlock(rowparams, inputMsg.getMsgBlock());
					}
					if (msgBlockFlag || fillComplete) {
						tl1OperList.add(tl1Operation);
					}
				}
			}
		}
		return tl1OperList;
	}
	
	/**
	 * Takes the text after the last '-' and, within it, the text after the last '&&': "A-B-X&&Y"
	 * gives "Y", and with no '&&' the last dash segment is returned.
	 */
	protected String getRealMod2(String str){
		String[] cmdBlock = str.split("-");
		String mod2 = cmdBlock[cmdBlock.length-1];
		String[] cmdMod2 = mod2.split("&&");
		return cmdMod2[cmdMod2.length-1];
	}
	
	/**
	 * Takes the same last dash segment, but returns the text before the first '&&': "A-B-X&&Y"
	 * gives "X".
	 */
	protected String getTL1Cmd(String str){
		String[] cmdBlock = str.split("-");
		String mod2 = cmdBlock[cmdBlock.length-1];
		String[] cmdMod2 = mod2.split("&&");
		return cmdMod2[0];
	}
	
	/**
	 * Hook that reports every message block as fillable here.
	 */
	public boolean isFillMsgBlock(String operationName, RowParams rowparams, MsgBlock msgBlock)
	{
		return true;
	}
	
	/**
	 * Hook that keeps the operation name unchanged here.
	 */
	public String changeOperationName(String operationName, RowParams rowparams)
	{
		return operationName;
	}
	
	

	public String getExtendOperName(String name, RowParams rowparams)
	{
		
		return name;
	}
	
	
	
	
	/**
	 * Hook that keeps the cell value unchanged here.
	 */
	protected String modifyMod2ColumnValue(String cellValue, String attribute)
	{
		return cellValue;
	}
	
	/**
	 * Hook that yields an empty mod2 here.
	 */
	protected String getMod2(int neid, int slotid, int portid, int pathid, String attrID, int grade)
	{
		return "";
	}
	
    
	/**
	 * Looks up mod2 in the port data, using the path-level lookup only for a positive pathid; it
	 * requires aidAndTypeList to be set, which happens only after a port query.
	 */
	protected String getMod2(int neid, int slotid, int portid, int pathid, String attrID)
	{
		String mod2 = "";
		if (pathid > 0)
		{
			mod2 = aidAndTypeList.getMod2(neid, slotid, portid, pathid);
		}
		else
		{
			mod2 = aidAndTypeList.getMod2(neid, slotid, portid);
		}
		
		return mod2;
	}
	
	/**
	 * Computes the AID for each part of the staging block from the row. With no mode2 param, or
	 * with mode2 SUPPORTAINS, the source is picked in this order: a board object gives
	 * SLOT-<shelf-slot> using the row's neid; BOARD_PST, BOARD_SST, or a slotid without a port
	 * give the same using this.neid; a slotid with a port asks the supplied port lookup; otherwise
	 * FACAID is used verbatim. Any other mode2 is parsed for its AID entry. Only the last part's
	 * value decides the result, and a block without parts returns false.
	 */
	public boolean fillStagBlock(RowParams rowparams, StagBlock stagBlock,TEAIDAndTypeList aidAndTypeList)
	{
		AID aidObj = stagBlock.getAID();
		Part part = null;
		int len = aidObj.getPartCount();
		for (int i = 0; i < len; i++) 
		{
			part = aidObj.getPart(i);
			// These locals shadow the neid field and stay -1 unless they are read from the row.
			int slotid = -1;
			int portid = -1;
			int neid = -1;
			int pathid = -1;
			String aid = "";
			if ((null == rowparams.getParam("mode2")) || (rowparams.getParam("mode2").getValue().equals("SUPPORTAINS")))
			{
				if (null != rowparams.getParam("srcObjType") && rowparams.getParam("srcObjType").getValue().equals("ID_OBJECT_TYPE_NE_BOARD"))
				{
					// Integer.parseInt throws on a non-numeric value, and the exception propagates
					// to the caller.
					slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
					neid = Integer.parseInt(rowparams.getParam("neid").getValue());
					StringBuffer tmp = new StringBuffer();
					tmp.append("SLOT");
					String shelf_slot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotid);
					tmp.append('-').append(shelf_slot);
					aid = tmp.toString();
				}
				else if ((null != rowparams.getParam("BOARD_PST")) ||(null != rowparams.getParam("BOARD_SST")))
				{
					slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
					aid = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, slotid);
					aid = "SLOT-" + aid;
				}
				else if (null != rowparams.getParam("slotid")) {
					if (null == rowparams.getParam("port"))
					{
						slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
						aid = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, slotid);
						aid = "SLOT-" + aid;
					}
					else
					{
						slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
						portid = Integer.parseInt(rowparams.getParam("port").getValue());
						neid = Integer.parseInt(rowparams.getParam("neid").getValue());
						
						if (null != rowparams.getParam("path"))
						{
							pathid = Integer.parseInt(rowparams.getParam("path").getValue());
							// A path of zero or less is treated as no path.
							if(pathid <= 0)
							{
								aid = aidAndTypeList.getAID(neid,slotid,portid);
							}
							else
							{
								aid = aidAndTypeList.getAID(neid,slotid,portid,pathid);
							}
						}
						else
						{
							aid =  aidAndTypeList.getAID(neid,slotid,portid);
						}
						int bdtype=TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
						// For the listed board type codes with a positive path, the last AID field
						// is replaced by ALL; for example, an AID ending in "-5" comes to end in
						// "-ALL".
						if((bdtype==60016) ||
								(bdtype==60017) ||
								(bdtype==2355))
						{
							if(pathid>0)
							{
								String tempaid = aid.substring(0, aid.lastIndexOf("-"));
								aid= tempaid+"-"+"ALL";							
							}
						}
						
					}
				}
				else if(null != rowparams.getParam("FACAID"))
				{
					aid = rowparams.getParam("FACAID").getValue();
				}
			}
			else
			{
				String mode2Str = rowparams.getParam("mode2").getValue();
				aid = parseMode2Str(mode2Str, "AID");
			}
			part.setValue(aid);
		}
		// Only the value of the last part filled decides success.
		if (null != part && !part.getValue().equals(""))
		{
			return true;			
		}
		else
		{
			return false;
		}			
	}
	
	/**
	 * Fills each AID part from the row through convertPartValue, falling back to the part's
	 * default. It stops and returns false at the first part that has neither, leaving later parts
	 * unset. For example, with parts a and b, where a has no param but default "1" and b has a
	 * param, the result is true and a becomes "1".
	 */
	protected boolean fillStagBlock(RowParams rowparams, StagBlock stagBlock){
		boolean flag = true;
		AID aidObj = stagBlock.getAID();
		Part part = null;
		int len = aidObj.getPartCount();
		for (int i = 0; i < len; i++) {
			part = aidObj.getPart(i);
			if (!convertPartValue(part, rowparams)) {
				if (null == part.getDefault()) {
					flag = false;
					break;
				}
				else {
					part.setValue(part.getDefault());
					continue;
				}
			}
		}
		
		return flag;
	}
	
	/**
	 * Looks the param up by the part's name, then by its convert name through
	 * TETL1CommonUtil.getParam. It returns false and leaves the part unchanged when no param is
	 * found or the found param's modify flag is false, so an unmodified param lets the callers
	 * fall back to the default.
	 */
	protected boolean convertPartValue(Part part, RowParams rowparams){
		boolean flag = true;
		
		Param tmpParam = rowparams.getParam(part.getName());
		if (tmpParam == null) {
			tmpParam = TETL1CommonUtil.getParam(rowparams.getParam(), part.getConvert());
		}
		
		if (tmpParam != null && !tmpParam.getModifyFlag()) {
			return false;
		}
		
		if (null != tmpParam) {
			part.setValue(tmpParam.getValue());
		}
		else {
			flag = false;
		}
		
		return flag;
	}
	
	/**
	 * Counts the parts that end up with a value, taken either from the row or from a non-empty
	 * default; parts with neither are skipped and keep their existing value. Returns false only
	 * when no part in any data block got a value, so one filled part is enough, and a block with
	 * no parts gives false.
	 */
	protected boolean fillMsgBlock(RowParams rowparams, MsgBlock msgBlock)
	{
		boolean flag = true;
		DataBlock dataBlock = null;
		Part part = null;
		int num = 0;
		int len = msgBlock.getDataBlockCount();
		for (int i = 0; i < len; i++) 
		{
			dataBlock = msgBlock.getDataBlock(i);
			int size = dataBlock.getPartCount();
			for (int j = 0; j < size; j++) 
			{
				part = dataBlock.getPart(j);
				if(!convertPartValue(part, rowparams))
				{
					if((null == part.getDefault()) || (part.getDefault().isEmpty()))
					{
						continue;
					}															
					part.setValue(part.getDefault());
					num++;
				}
				else
				{
					num ++;
				}
			}
		}
		if (num < 1)
		{
			flag = false;
		}
		return flag;
		
	}	
	
	/**
	 * Sends all operations in one call, with the timeout from getTimeOut; the replies are read
	 * later from the same operation objects through getOutMsg. A null result counts as return code
	 * 0.
	 */
	public int sendMessage(int neid,ArrayList tl1OperList)
	{
		int retCode = 0;
		OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, tl1OperList, this.getTimeOut());
		if (null != result) {
			retCode = result.retCode;
		}
		return retCode;
	} 
	
	/**
	 * Hook; null means that no fault description is filtered, and callers replace null with an
	 * empty list.
	 */
	public ArrayList getFilterErrorCodeList()
	{
		return null;
	}

	/**
	 * Replaces outputData with the converted result, discarding anything set on it earlier in the
	 * call.
	 */
	public void handleMessage(int neid,ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList)
	{
		outputData = convertToDatainterface(neid,subfunc, tl1OperList, filterErrorCodeList);
	}
	
	/**
	 * Runs joinTL1Operation first, which drops failed outputs and any operation left with no
	 * outputs. It then builds one RowParams per remaining output through handleRowData, plus one
	 * extra RowParams holding all RowErrors. The overall message compares the error count with the
	 * operation count taken before the join: no errors gives code 0, at least as many errors as
	 * operations gives code 2, and fewer gives code 1. For example, 3 operations with one failed
	 * output give code 1.
	 */
	protected Datainterface convertToDatainterface(int neid,SubFunc subfunc, ArrayList tl1OperList, ArrayList filterErrorCodeList)
	{
		if (null == filterErrorCodeList) {
			filterErrorCodeList = new ArrayList();
		}
		// Taken before the join shrinks the list; errors are counted per failed output, so one
		// operation with two failed outputs counts twice.
		int tl1OperSize = 0;
		if(tl1OperList != null)
		{
			tl1OperSize=tl1OperList.size();
		}
		ArrayList errorData = joinTL1Operation(neid,subfunc, tl1OperList, filterErrorCodeList);
		TL1Operation tl1Operation = null;
		RowParams rowparams = null;
		Datainterface outputData = new Datainterface();
		outputData.setBussinessParams(new BussinessParams());
		// Reached when no operations were given, or when the join removed every operation because
		// all outputs failed or were filtered; the output then holds only error rows.
		if (null == tl1OperList || tl1OperList.isEmpty()) 
		{
			if (null == errorData || errorData.isEmpty()) 
			{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
			}
			else
			{
				if (errorData.size() >= tl1OperSize) {
					rowparams = new RowParams();
					int sizei = errorData.size();
					for (int ii = 0; ii < sizei; ii++) 
					{
						rowparams.addRowErrors((RowErrors)errorData.get(ii));
					}
					outputData.getBussinessParams().addRowParams(rowparams);
					outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,2));
				}
				else {
					rowparams = new RowParams();
					int sizei = errorData.size();
					for (int ii = 0; ii < sizei; ii++) 
					{
						rowparams.addRowErrors((RowErrors)errorData.get(ii));
					}
					outputData.getBussinessParams().addRowParams(rowparams);
					outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,1));
				}
			}
			return outputData;
		}
		InMsg input = null;
		OutMsg output = null;
		int len = tl1OperList.size();
		for (int i = 0; i < len; i++) 
		{
			tl1Operation = (TL1Operation)tl1OperList.get(i);
			input = tl1Operation.getInMsg();
			int size = tl1Operation.getOutMsgCount();
			for (int row = 0; row < size; row++) 
			{
				output = tl1Operation.getOutMsg(row);
				rowparams = new RowParams();
				if (handleRowData(neid,subfunc, rowparams, input, output,tl1Operation))
				{
					outputData.getBussinessParams().addRowParams(rowparams);
				}
			}
		}
		if (!errorData.isEmpty()) 
		{
			rowparams = new RowParams();
			int sizei = errorData.size();
			for (int ii = 0; ii < sizei; ii++) 
			{
				rowparams.addRowErrors((RowErrors)errorData.get(ii));
			}
			outputData.getBussinessParams().addRowParams(rowparams);
		}
		outputData.setErrorMessage(new ErrorMessage());
		if (errorData.isEmpty())
		{
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,0));
		}
		else {
			if (errorData.size() >= tl1OperSize)
			{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,2));
			}
			else {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,1));
			}
		}		
		return outputData;
	}
	
	/**
	 * Overload that also receives the operation but ignores it here, so subclasses can override
	 * either form.
	 */
	protected boolean handleRowData(int neid, SubFunc subfunc, RowParams rowparams, InMsg input, OutMsg output, TL1Operation tl1operation) {
		return handleRowData(neid, subfunc, rowparams, input, output);
	}
	
	/**
	 * Builds one output row with a param for each output param of the sub-function. neid is preset
	 * to the NE id, and a same-named input part can supply a value, before convertParamValue sets
	 * the final value from the reply. Returns false, so the caller drops the row, when
	 * isFilterRowData rejects the output or no param was produced.
	 */
	protected boolean handleRowData(int neid,SubFunc subfunc, RowParams rowparams, InMsg input, OutMsg output){
		Part tmpPart = null;
		
        HashMap partmap = getOutMsgPartMap(output);
        	
        if(isFilterRowData(partmap)){
        	return false;
        }
        
        Param param = null;
        List paramList = new ArrayList();
        Param newParam = null;
        int len = subfunc.getOutput().getParamCount();
        for (int col = 0; col < len; col++) 
        {
        	param = new Param(subfunc.getOutput().getParam(col).getName(),"");
        	if("neid".equalsIgnoreCase(param.getName()))
        	{
        		param.setValue(String.valueOf(neid));
        	}
        	if (null != input) {
				tmpPart = input.getPart(param.getName());
			}
        	if (null != tmpPart) {
        		param.setValue(tmpPart.getValue());
			}			
			newParam = convertParamValue(param,partmap);
			if(newParam != null)
			{
				paramList.add(newParam);
			}
		}
		int len1 = paramList.size();
		if(len1 != 0)
		{
			for (int j = 0; j < len1; j++) 
			{
				rowparams.addParam((Param)paramList.get(j));
			}
			// TETL1DataConverter.addReturnParam adds further params to each kept row.
			TETL1DataConverter.addReturnParam(neid,rowparams);
	        return true;
		}
		else
		{
		   return false;
		}
	}
	
	protected HashMap getOutMsgPartMap(OutMsg output){
		return TETL1CommonUtil.getOutMsgPart(output);
	}
	
	/**
	 * Hook that rejects no row here.
	 */
	protected boolean isFilterRowData(HashMap partmap){
		
		return false;
	}

	/**
	 * Finds the reply part by its exact name, then through TETL1CommonUtil.getPart over all parts.
	 * Returns a clone of the param carrying that part's value, or an empty value when no part or
	 * no value is found, so any value set on the param earlier is replaced.
	 */
	protected Param convertParamValue(Param oldParam,HashMap partmap){
		Param param = null;
		Part part = (Part) partmap.get(oldParam.getName());
		if (part == null)
		{
				part = TETL1CommonUtil.getPart(partmap.values(),oldParam.getName());
		}
		if (part != null && part.getValue() != null) {
			param = (Param) oldParam.clone();
			param.setValue(part.getValue());
		}
		if(part == null || part.getValue() == null){
			param = (Param) oldParam.clone();
			param.setValue("");
		}
		return param;
	}
	

	/**
	 * Works in two passes. The first walks operations and their outputs backwards, so removals
	 * never shift an index still to be visited. Each non-zero completion code is recorded as a
	 * command fault; outputs whose fault description is in the filter list are dropped without an
	 * error row; other failures become RowErrors, inserted at the front to keep forward order, and
	 * are dropped. Each operation is cloned into cloneTL1OperationList, and operations left with
	 * no outputs leave the list. The second pass merges outputs that name the same operation
	 * object.
	 */
	public ArrayList joinTL1Operation(int neid,SubFunc subfunc, ArrayList tl1OperationList, ArrayList filterErrorCodeList) 
	{
		if (null == filterErrorCodeList) {
			filterErrorCodeList = new ArrayList();
		}
		ArrayList errorDataList = new ArrayList();
		ArrayList tl1OperObject = TETL1DataConverter.getTL1OperationObject(subfunc);
		ArrayList operObjPart = null;
		ArrayList tmpoperObjPart= null;
		
		TL1Operation tl1Oper = null;
		TL1Operation tmpTL1Oper = null;
		OutMsg curOutput = null;
		OutMsg tmpOutput = null;
		
		String errorCode = "OK";
		
		if (null != tl1OperationList && !tl1OperationList.isEmpty()) 
		{
			cloneTL1OperationList.clear();
			for (int i = tl1OperationList.size()-1; i >= 0; i--) 
			{
				tl1Oper = (TL1Operation)tl1OperationList.get(i);
				for (int index = tl1Oper.getOutMsgCount()-1; index >= 0; index--) 
				{
					curOutput = tl1Oper.getOutMsg(index);
					errorCode = String.valueOf(curOutput.getFault().getCompletionCode());
					
					if(!"0".equals(errorCode))
					{
						tl1Oper.addCmdFault(curOutput.getFault());
					}
					// Filtering goes by fault description, so a filtered failure is still recorded
					// as a command fault for the log but produces no error row.
					if(filterErrorCodeList.contains(curOutput.getFault().getErrDesc()))
					{
						tl1Oper.removeOutMsg(curOutput);
					}
					else 
					{
						if (!"0".equals(errorCode))
						{
							errorDataList.add(0, handleErrorData(neid,subfunc, tl1Oper, curOutput));
							tl1Oper.removeOutMsg(curOutput);
						}
					}
				}
				// The clone is taken after this operation's failed outputs were removed, so the
				// log sees all its faults but only its remaining outputs.
				cloneTL1OperationList.add(tl1Oper.clone());
				if (tl1Oper.getOutMsgCount() == 0)
				{
					tl1OperationList.remove(i);
				}
			}
			int operSize = tl1OperationList.size();
			if (0 == operSize) {
				return errorDataList;
			}			
			// Without OperObject names there is nothing to compare, so the remaining outputs are
			// returned unmerged.
			if (null == tl1OperObject || tl1OperObject.isEmpty()) {
				return errorDataList;
			}
			for (int i = 0; i < operSize; i++) 
			{
				tl1Oper = (TL1Operation)tl1OperationList.get(i);
				TETL1DataConverter.copyInDataToOutData(tl1Oper);
				int ouputlen=tl1Oper.getOutMsgCount();
				for (int outputIndex=0; outputIndex < ouputlen; outputIndex++)
				{
					curOutput=tl1Oper.getOutMsg(outputIndex);
					operObjPart  = TETL1DataConverter.getTL1OperObjData(tl1OperObject, tl1Oper.getInMsg(), curOutput);
					// Each later operation's outputs that match the current one are joined into
					// the current output and removed; when that empties an operation, it is
					// removed and j and operSize step back so the next operation is not skipped.
					for (int j = i+1; j < operSize; j++) 
					{
						tmpTL1Oper = (TL1Operation)tl1OperationList.get(j);	
						TETL1DataConverter.copyInDataToOutData(tmpTL1Oper);
						for (int tmpOutputIndex=tmpTL1Oper.getOutMsgCount()-1; tmpOutputIndex >= 0; tmpOutputIndex--)
						{
							tmpOutput = tmpTL1Oper.getOutMsg(tmpOutputIndex);
							tmpoperObjPart  = TETL1DataConverter.getTL1OperObjData(tl1OperObject, tmpTL1Oper.getInMsg(), tmpOutput);
							if (TETL1DataConverter.compareOperObj(operObjPart, tmpoperObjPart)) 
							{
								TETL1DataConverter.joinTL1OperationOutput(curOutput,tmpOutput);
								tmpTL1Oper.removeOutMsg(tmpOutput);
							}
						}
						if (0 == tmpTL1Oper.getOutMsgCount()) {
							tl1OperationList.remove(tmpTL1Oper);
							operSize--;
							j--;
						}
					}
				}
			}
		}
		return errorDataList;
	}
	
	
	/**
	 * Builds one TELogInfo per logged operation from its command faults. No failing fault gives
	 * result 0, a mix of failing and succeeding faults gives 1, and only failing faults give 2,
	 * with the error text appended to the description. An empty fault list counts as success, and
	 * the texts of failing faults are joined with newlines. All entries go to TELogMgr in one
	 * call; any exception is logged and the method returns.
	 */
	public void writeLog(int neid,
                         SubFunc subfunc,
                         String user,
                         String ipAddress,
                         ArrayList tl1OperList) {
		
		    try
		    {   
		    	String operSuccess = TEErrorResourceUtil.getErrCodeResWithDot(0);
		    	String operPartSuccess = TEErrorResourceUtil.getErrCodeResWithDot(1);
		    	String operFailSuccess = TEErrorResourceUtil.getErrCodeResWithDot(2);
		    	StringBuffer filePath = new StringBuffer();
		    	// The resource file name follows the current language; for example, language en
		    	// gives funcdesres_en.ini under the resource profile path.
		    	filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
				TEResourceUtil res = TEResourceUtil.getInstance(filePath.toString());
		    	DeploymentMode runningStatus = sysManager.getSysStauts();
		    	int userID = 0;
		    	// Outside single-user mode the user string is parsed as the user ID; in
		    	// single-user mode, or when parsing fails, the ID stays 0.
		    	if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
	                try
	                {
	                    userID = Integer.parseInt(user);
	                } 
	                catch (Exception e) 
	                {
		    			userID = 0;
		    		}
				}
		    	TETL1NE neObj = (TETL1NE)TENEListUtils.getNEObj(neid);
		    	String operObj = "";
		    	if (null == neObj) {
		    		operObj = String.valueOf(neid);
				}
		    	else {
		    		operObj = neObj.getNEName();
		    	}
		    	String operateName = subfunc.getSubFuncDes(neid);
		    	ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>(tl1OperList.size());
		    	int len = tl1OperList.size();
		    	for (int i = 0; i < len; i++) 
		    	{
					 TELogInfo loginfo = new TELogInfo();
					 TL1Operation tl1Oper = (TL1Operation) tl1OperList.get(i);
					 ArrayList faultList = tl1Oper.getCmdFaultList();
					 boolean hasSuccess = false;
					 boolean hasFail = false;
					 StringBuilder errInfo = new StringBuilder("");
					 int size = faultList.size();
					 for (int j = 0; j < size; j++) 
					 {
						 Fault fault = (Fault)faultList.get(j);
						 if (fault.getCompletionCode() != 0)
						 {
							 hasFail = true;
							 if ("".equals(errInfo.toString())) {
								 errInfo.append(TETL1CommonUtil.getOperationResult(neid, fault));
							 }
							 else {
									errInfo.append("\n").append(TETL1CommonUtil.getOperationResult(neid, fault));
							}
						}
						 else
						 {
						     hasSuccess = true;
						 }
					}
				    
					 String operateDesc=tl1Oper.getCmdDetail();
                     // Commands in TETL1LogUtil's filter set are logged by name only, rather than
                     // with their full command detail, when isNeedFilterLogDetail allows it.
                     if(TETL1LogUtil.getFilterCmdSet().contains(tl1Oper.getName()) && this.isNeedFilterLogDetail())
                     {
                         operateDesc=tl1Oper.getName();                     
                     } 
                     
					 if (!hasFail)
					 {
						loginfo.setErrCode(0);
						loginfo.setResult(0);
						loginfo.setOperateResult(operSuccess);
						loginfo.setErrInfo(operSuccess);
						loginfo.setOperateDesc(operateDesc);
					 } 
					 else {
						if (hasSuccess)
						{
							loginfo.setErrCode(1);
							loginfo.setResult(1);
							loginfo.setOperateResult(operPartSuccess);
							loginfo.setErrInfo(errInfo.toString());
							loginfo.setOperateDesc(operateDesc);
						}
						else {
							loginfo.setErrCode(1107329312);
							loginfo.setResult(2);
							loginfo.setOperateResult(operFailSuccess);
							loginfo.setErrInfo(errInfo.toString());
							loginfo.setOperateDesc(operateDesc + " " + res.getString("ERRORINFO")+ loginfo.getErrInfo());
						}
					}
					 loginfo.setCmdID(subfunc.getCode());
					 loginfo.setLocation(ipAddress);
					 loginfo.setUserID(userID);
					 loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
					 loginfo.setOperateName(operateName);
					 loginfo.setOperateObject(operObj);
					 String operDesc = loginfo.getOperateDesc();
					 // Outside single-user mode, a description longer than 255 characters is split
					 // into 255-character chunks, each added as its own copy of loginfo.
					 if(TESysManagerConstants.SYS_SINGLE_STATUS != runningStatus && operDesc.length() > LOGMAXLENGTH){
						 do{
							 String temp = operDesc;
							 String firstLog = temp.substring(0, LOGMAXLENGTH);
							 TELogInfo partInfo = new TELogInfo();
							 partInfo.setErrCode(loginfo.getErrCode());
							 partInfo.setResult(loginfo.getResult());
							 partInfo.setOperateResult(loginfo.getOperateResult());
							 partInfo.setErrInfo(loginfo.getErrInfo());
							 partInfo.setCmdID(loginfo.getCmdID());
							 partInfo.setLocation(loginfo.getLocation());
							 partInfo.setUserID(loginfo.getUserID());
							 partInfo.setUserName(loginfo.getUserName());
							 partInfo.setOperateName(loginfo.getOperateName());
							 partInfo.setOperateObject(loginfo.getOperateObject());
							 partInfo.setOperateDesc(firstLog);
							 loginfoList.add(partInfo);
							 operDesc = temp.substring(LOGMAXLENGTH,temp.length());
						 }while(operDesc.length() > LOGMAXLENGTH);
					 }
					 // After chunking, loginfo keeps only the tail and is added last; for example,
					 // 600 characters give two 255-character entries followed by loginfo holding
					 // the final 90.
					 loginfo.setOperateDesc(operDesc);
					 loginfoList.add(loginfo);
				}
					TELogMgr.writeLog(loginfoList);
			}
			catch (Exception e)
			{
				TELogFactory.getNormalLogger().error("Writer Log Fault:\n",e);
				return;
			}
	}
	/**
	 * Hook; true lets filtered commands be logged by name only.
	 */
	protected boolean isNeedFilterLogDetail()
	{
		return true;
	}

	/**
	 * True here, so printLog writes a log for every request that reaches it.
	 */
	@Override
	public boolean isNeedOperationlog() {
		return true;
	}
	
	public int getTimeOut(){
		return TIME_OUT;
	}
	
	/**
	 * Finds the error code for one output row by matching it against the error rows. An error row
	 * matches when none of the OperObject params present in both rows differs in value, and the
	 * first matching row's code is parsed and returned. Returns 0 when no row matches or there is
	 * no OperObject. For example, a row with slotid=3 checked against error rows with slotid=4 and
	 * then slotid=3 returns the second row's code.
	 */
	public int getOperResult(RowParams rowparams,RowParams errorRowParams){
		OperObject operObj = subfunc.getOperObject();
		if (null == operObj) {
			return 0;
		}
		RowErrors rowErrors = null;
		Param  tmpParam1 = null;
		Param  tmpParam2 = null;
		boolean succFlag = false;
		int errorCount = errorRowParams.getRowErrorsCount();
		for (int index = 0; index < errorCount; index++) {
			rowErrors = errorRowParams.getRowErrors(index);
			succFlag = false;
			int size  = operObj.getParamCount();
			for (int i=0; i<size; i++) 
			{
				tmpParam1 = rowparams.getParam(operObj.getParam(i).getName());
				tmpParam2 = rowErrors.getParam(operObj.getParam(i).getName());
				if (tmpParam1 != null && tmpParam2 != null && !tmpParam1.getValue().equals(tmpParam2.getValue()))
				{
					succFlag = true;
					break;
				}
			}
			if (!succFlag) {
				return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
			}
		}
		return 0;
	}

	protected boolean isMsgBlockFlag() {
		return this.msgBlockFlag;
	}

	protected void setMsgBlockFlag(boolean msgBlockFlag) {
		this.msgBlockFlag = msgBlockFlag;
	}
	
	
	/**
	 * Builds the RowErrors for one failed output. It holds the fault's code and description, the
	 * neid, each AID part of the input by name and value, and each part of the input message block
	 * under its convert name, or under its plain name when it has none. A part whose name is not
	 * an OperObject name also adds an attrId param naming it. So does each reply data-block part
	 * whose name is not already a param. addErrorParam then adds location details.
	 */
	public RowErrors handleErrorData(int neid,SubFunc subfunc, TL1Operation oper, OutMsg output)
	{
		ArrayList operObjct = getTL1OperationObject(subfunc);
		InMsg input = oper.getInMsg();
		String errorCode = output.getFault().getErrCode();
		String errorinfo = output.getFault().getErrDesc();
		RowErrors rowError_co1 = new RowErrors();
		ErrorMessage errorMessage = new ErrorMessage();
		Param errorparam = null;
		errorMessage.setErrorcode(errorCode);
		errorMessage.setErrorinfo(errorinfo);
		rowError_co1.setErrorMessage(errorMessage);
		errorparam = new Param("neid", String.valueOf(neid));
		rowError_co1.addParam(errorparam);
       
		DataBlock dataBlock = null;
		if (null != input)
		{
		 	AID aid = input.getStagBlock().getAID();
		 	 
		 	int len = aid.getPartCount();
			for (int i = 0; i < len; i++)
			{
				errorparam = new Param(aid.getPart(i).getName(), aid.getPart(i).getValue());
				rowError_co1.addParam(errorparam);
			}  
			
	        int len1 = input.getMsgBlock().getDataBlockCount();
	        for (int i = 0; i < len1; i++) 
			{
	            dataBlock = input.getMsgBlock().getDataBlock(i);
	            int size = dataBlock.getPartCount();
	            for (int j = 0; j < size; j++) 
				{ 	 
					 String partName = dataBlock.getPart(j).getConvert();
					 if(partName == null || partName.equals("")) {
						partName = dataBlock.getPart(j).getName();
					}
					if (!notNeedAddErrorParam(partName)) {
						errorparam = new Param(partName, dataBlock.getPart(j).getValue());
						// Parts with null values add neither their own param nor an attrId.
						if (errorparam.getValue() != null) {
							rowError_co1.addParam(errorparam);
						}
						if (!operObjct.contains(errorparam.getName()) && errorparam.getValue() != null) {
							errorparam = new Param("attrId", partName);
							rowError_co1.addParam(errorparam);
						}
					}
				}   					
			}
		 }
		
		 MsgBlock outputBlock1 = output.getMsgBlock();
		 if(outputBlock1 != null){
			 int len = outputBlock1.getDataBlockCount();
			 for (int i = 0; i < len; i++) 
			 {
				 dataBlock = output.getMsgBlock().getDataBlock(i);
				 int size = dataBlock.getPartCount();
				 for (int j = 0; j < size; j++) 
				 { 	
					 errorparam = new Param("attrId", dataBlock.getPart(j).getName());
					 if (null == rowError_co1.getParam(dataBlock.getPart(j).getName()))
					 {
						 rowError_co1.addParam(errorparam);
					 }
				}   
			 }
		}
		addErrorParam(neid,rowError_co1);
		return rowError_co1;
	}
	
	/**
	 * Hook that excludes no part here.
	 */
	public boolean notNeedAddErrorParam(String partName){
		return false;
	}	
	
	/**
	 * Enriches an error row from its AID. It adds nename when only neid is present. Then, for a
	 * non-empty AID, it adds subrackID from the shelf field, boardtype and boardname from the
	 * slot, and portid, portname and pathid when the AID has a port field other than ALL. Parse
	 * failures caught here are logged and skip the related params; a missing or empty AID stops
	 * after nename.
	 */
	public void addErrorParam(int neid,RowErrors rowError1)
	{	
		int slotid = 0;
		int boardtype = 0;
		int port = 0;
		Param param1 = null;
		int shelfID1 = 0;
		
		TETL1NE neObj = (TETL1NE) TENEListUtils.getNEObj(neid);
		if (null != rowError1.getParam("neid") && null == rowError1.getParam("nename")) 
		{
			param1 = new Param("nename", neObj.getNEName());
			rowError1.addParam(param1);
		}
		if (null == rowError1.getParam("AID") || rowError1.getParam("AID").getValue() == null || rowError1.getParam("AID").getValue().isEmpty()) {
			return;
		}
        try {
        	String[] aid = TETL1CommonUtil.parseAID(rowError1.getParam("AID").getValue(), neid);
        	// Field 1 of the parsed AID is the shelf; for example, shelf 2 gives subrackID
        	// "Subrack2".
        	shelfID1 = Integer.parseInt(aid[1]);
        } catch (NumberFormatException e) {
            TELogFactory.getNormalLogger().error("Format Port Fail! ");
            shelfID1 = -1;
        }
        
       
        if (shelfID1 != -1) {
              param1 = new Param("subrackID", "Subrack" + shelfID1);
              rowError1.addParam(param1);
        }
        
        try {
        	slotid = TETL1CommonUtil.getNMSlotStr(rowError1.getParam("AID").getValue(), neid);
        	
        } catch (NumberFormatException e) {
            TELogFactory.getNormalLogger().error("Format Port Fail!", e);
            slotid = -1;
        }
        
        if (slotid != -1) {
            if (null != rowError1.getParam("boardtype")) {
            	// A non-numeric boardtype param is replaced in place with the type configured for
            	// the slot.
            	try {
            	    boardtype = Integer.parseInt(rowError1.getParam("boardtype").getValue());
            	} catch (NumberFormatException e) {
            		boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            		rowError1.getParam("boardtype").setValue(boardtype + "");
    			}
    		} else {
     		   boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
     		   param1 = new Param("boardtype", boardtype + "");
     		   rowError1.addParam(param1);
    		}
    		
            String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
            // A board name containing UNKNOWN adds no boardname.
            if (boardName.indexOf("UNKNOWN") == -1) {
            	String showSlot =TETL1CommonUtil.getShelfSlotName(neid, slotid);
                param1 = new Param("boardname", showSlot+"-"+boardName);
                rowError1.addParam(param1);
            }
    	}
        try {
        	String aidvar = rowError1.getParam("AID").getValue();
        	String[] str = TETL1CommonUtil.parseAID(aidvar, neid);
        	// The port is read only when the AID has more than three fields and the fourth is not
        	// ALL; otherwise port stays -1 and no port params are added.
        	if (str.length > 3  && !str[3].equals("ALL"))
        	{
        		port = TETL1CommonUtil.getNMPortNOFromAidStruct(aidvar, neid);
        	}
        	else
        	{
        		port = -1;
        	}        	
        } 
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Format Port Fail!", e);
            port = -1;
        }
        
        if (port != -1) {
        	param1 = new Param("portid", String.valueOf(port));
    		rowError1.addParam(param1);
    		String[] str = TETL1CommonUtil.parseAID(rowError1.getParam("AID").getValue(), neid);
    		if (str[3].equalsIgnoreCase("ALL"))
    		{
    			return;
    		}
    		String portName = TETL1CommonUtil.getPortNameFromNEPort(str[0],slotid,Integer.parseInt(str[3]), neid);
    		param1 = new Param("portname", portName);
    		rowError1.addParam(param1);
    		// pathid comes from the fifth parsed AID field.
    		param1 = new Param("pathid", str[4]);
    		rowError1.addParam(param1);
		}
        
	}
	
	/**
	 * Lower-cased names of the sub-function's OperObject params, empty when it has none;
	 * handleErrorData uses them to decide which parts also get an attrId.
	 */
	public ArrayList getTL1OperationObject(SubFunc subfunc)
	{
		ArrayList list = new ArrayList();
		OperObject operObj = subfunc.getOperObject();
		if (null == operObj)
		{
			return list;
		}
		for (int i = 0; i < operObj.getParamCount(); i++) {
			list.add(operObj.getParam(i).getName().toLowerCase());
		}
		return list;
	}
	
	/**
	 * Reads mode2 as comma-separated name and value pairs and returns the entry after the first
	 * exact match of attrID; for example, "AID,SLOT-1-2,TYPE,X" with AID gives "SLOT-1-2". A
	 * string without commas is returned whole, and no match gives an empty string. Matching checks
	 * every position, so a value equal to attrID also matches.
	 */
	public String parseMode2Str(String mode2Str,String attrID) {
		String[] str = mode2Str.split(",");
		if (str.length==1)
		{
			return mode2Str;
		}
		for (int i = 0, size = str.length-1; i < size; i++)
		{
			if(str[i].equals(attrID))
			{
				return str[i+1];
			}
		}
		return "";
	}

}
