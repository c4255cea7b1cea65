/*
 * Builds and post-processes a query that reads ST, SR and R MSI overhead for one slot and port.
 * getOperation takes the parent's template operations and reads slot and port from the first input
 * row. It collects paths from the "path" parameter of every input row into pathList, then clones
 * the ST and SR templates once per path and the R template once. handleMessage decodes time-slot
 * byte strings, blanks not-configured results, maps paths back on simple-model boards, turns
 * replies into rows and adds merged display fields to requested rows. slotID, bdType and pathList
 * are set by getOperation and read by handleMessage, so getOperation must run first.
 */
package com.huawei.nglct.nemgr.marine.ophbyte.otn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

public class TEQueryMSIOverheadBean extends TENEExplorerBean
{
	/**
	 * Command ids compared with Operation.getCmdid(); each one picks the template to clone and the
	 * set of output part names to read or blank.
	 */
	private static int NSCMD_CFG_GET_STMSI = 0x9FA0;
	private static int NSCMD_CFG_GET_SRMSI = 0x9FA2;
	private static int NSCMD_CFG_GET_RMSI = 0x9FA3;
	private static int ODU_LEVEL = 1;
	/**
	 * Set in getOperation and read by addUnConfigPart to decide whether paths need NE/NM
	 * conversion; stays -1 until getOperation runs.
	 */
	private int bdType = -1;	
	private int slotID = -1;
	/**
	 * getOperation appends paths parsed from the input rows; handleMessage only adds display
	 * fields to rows whose path is in this list.
	 */
	private List<Integer> pathList = new ArrayList<Integer>();
	
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
	{	
		// The parent supplies the template operations for this subfunction; a null or empty result
		// is passed back unchanged.
		ArrayList<Operation> operList = super.getOperation(neid, subFunc, inputData, memeryData);
		if ((null == operList) || (operList.isEmpty()))
		{
			return operList;
		}
		
		// Slot and port come only from row 0; getRowParamValue gives -1 when either is missing or
		// not numeric, and then no operations are built.
		this.slotID = getRowParamValue(inputData, "slotid");
		int portid = getRowParamValue(inputData, "port");
		// Looked up before the -1 check and kept for addUnConfigPart after the replies arrive.
		this.bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, this.slotID);
		if(this.slotID == -1 || portid == -1)
		{
			return null;
		}
		
		ArrayList<Operation> tmpList = new ArrayList<Operation>();
		
		int count = inputData.getBussinessParams().getRowParamsCount();
		for(int i=0;i<count;i++)
		{
			// Every input row contributes its paths, while slot and port are taken from row 0
			// alone.
			String pathStr = inputData.getBussinessParams().getRowParams(i).getParam("path").getValue();
			TEStringUtils.strToNumList(pathStr, this.pathList);
		}
		
		Operation oper = getMSIOper(operList, NSCMD_CFG_GET_STMSI);
		if (null != oper)
		{
 			// Each path gets its own clone, so setting "path" never changes the shared template.
 			for (int path : pathList)
			{
				Operation curoper =(Operation) oper.clone();
				int pathid = path;
				int bdType2 = TEConfigurationDataMgr.getInstance().getBoardType(neid, this.slotID);
				// On simple-model boards the requested path is converted to the NE path before
				// sending; addUnConfigPart converts the reply back with getNmPathFromNePath.
				if (TEOTNModelDataMgr.getInstance().isSimpleModelBoard(bdType2))
				{ 
					pathid = TEOTNModelDataMgr.getNePath(neid, slotID, path);
				}
				
				curoper.getInput().getPart("path").setValue(String.valueOf(pathid));
				tmpList.add(curoper);
			}
		}

		oper = getMSIOper(operList, NSCMD_CFG_GET_SRMSI);
		if (null != oper)
		{
 			for (int path : pathList)
			{
				Operation curoper =(Operation) oper.clone();
				int pathid = path;
				int bdType2 = TEConfigurationDataMgr.getInstance().getBoardType(neid, this.slotID);
				if (TEOTNModelDataMgr.getInstance().isSimpleModelBoard(bdType2))
				{ 
					pathid = TEOTNModelDataMgr.getNePath(neid, slotID, path);
				}
				
				curoper.getInput().getPart("path").setValue(String.valueOf(pathid));
				tmpList.add(curoper);
			}
		}
		
		// The R read is not per path: one request is sent with path "0".
		oper = getMSIOper(operList, NSCMD_CFG_GET_RMSI);
		if (null != oper)
		{
			Operation curoper =(Operation) oper.clone();
			curoper.getInput().getPart("path").setValue("0");
			tmpList.add(curoper);
		}
		
		// Order is all ST requests, then all SR, then one R. For example, pathList [3, 5] gives
		// ST3, ST5, SR3, SR5, R0, five operations in all; a missing template just drops its block.
		return tmpList;
	}
	
	/**
	 * Returns the first template whose command id matches, or null when none does.
	 */
	private Operation getMSIOper(ArrayList<Operation> operList, int cmdid)
	{
		for (Operation oper : operList)
		{
			if (oper.getCmdid() == cmdid)
			{
				return oper;
			}
		}
		return null;
	}
	
	/**
	 * Any failure while reading row 0, such as a missing row or parameter or a non-numeric value,
	 * is logged and gives -1.
	 */
	private int getRowParamValue(Datainterface inputData, final String paramName)
	{
		int value = -1;
		try
		{
			value = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam(paramName).getValue());
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("parse input param error. paramName = " + paramName);
		}
		
		return value;
	}
	
	/**
	 * Time slots are decoded before addUnConfigPart, because that method can reset a fault to
	 * success and blank the amount part, and Integer.valueOf would then fail on the empty amount.
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
	{
		int size = operationList.size();
		for (int i=0;i<size;i++)
		{
			Operation oper = (Operation) operationList.get(i);
			handleMSITimeslotsNumber(oper);
			addUnConfigPart(oper);
		}
		
		// Turns the replies into rows; error codes returned by getFilterErrorCodeList are passed
		// to the converter as filtered.
		Datainterface outputDataReturn = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());
		// Every converted row is copied into a fresh output, error rows included; only error-free
		// rows are enriched.
		this.outputData.setBussinessParams(new BussinessParams());
		this.outputData.setErrorMessage(outputDataReturn.getErrorMessage());
		int count = outputDataReturn.getBussinessParams().getRowParamsCount();
		for(int i=0;i<count;i++)
		{
			RowParams rowParams = (RowParams)outputDataReturn.getBussinessParams().getRowParams(i);
			this.outputData.getBussinessParams().addRowParams(rowParams);
			if(rowParams.getRowErrors().length==0)
			{
				String path = getParamValue(rowParams,"path");
				// Rows whose path is not among the requested paths get no extra fields, such as an
				// R row still at path 0 when 0 was not requested.
				if(this.pathList.contains(Integer.valueOf(path)))
				{
					String level = TEOTNModelShowPathMgr.getInstance().getODULevelFormPath(Integer.parseInt(path));
					rowParams.addParam("oduklevel", level);
					int port = Integer.parseInt(getParamValue(rowParams,"port"));		
					String portName = TEConfigurationDataMgr.getInstance().getPortName(neid, this.slotID, port);
					rowParams.addParam("portname", portName);
					
					// "number" takes the ST value unless it is empty or "0", and otherwise the SR
					// value.
					String msiValue = getParamValue(rowParams,"stmsi_value");
					if(msiValue.isEmpty() || msiValue.equals("0"))
					{
						msiValue = getParamValue(rowParams,"srmsi_value");
					}
					rowParams.addParam("number", msiValue);
					
					// Falls back ST, then SR, then R; for example, ST "0", SR "" and R "4" give
					// timeslots "4".
					String msiTimeSlots = getParamValue(rowParams,"stmsi_timeslotsamount");
					if(msiTimeSlots.isEmpty() || msiTimeSlots.equals("0"))
					{
						msiTimeSlots = getParamValue(rowParams,"srmsi_timeslotsamount");
						if(msiTimeSlots.isEmpty() || msiTimeSlots.equals("0"))
						{
							msiTimeSlots = getParamValue(rowParams,"rmsi_timeslotsamount");
						}
					}
					rowParams.addParam("timeslots",msiTimeSlots);
					
					
					// The decoded slot lists are copied as they are; a missing part becomes ""
					// through getParamValue.
					String stTimeslotsNumber = getParamValue(rowParams,"stmsi_timeslotsnumber");
					rowParams.addParam("OTN_MSI_ST",stTimeslotsNumber);		
					String srTimeslotsNumber = getParamValue(rowParams,"srmsi_timeslotsnumber");
					rowParams.addParam("OTN_MSI_SR",srTimeslotsNumber);		
					String rTimeslotsNumber = getParamValue(rowParams,"rmsi_timeslotsnumber");
					rowParams.addParam("OTN_MSI_R",rTimeslotsNumber);			
				}
			}
			
			else
			{
				// Rows with errors only get an empty name/value Param appended to their first
				// RowErrors entry.
				RowErrors rowErrors = rowParams.getRowErrors()[0];
				rowErrors.addParam(new Param("",""));		
			}
			
		}
	}

	/**
	 * Works on every output of one operation: it maps NE paths back to NM paths on simple-model
	 * boards and handles the not-configured fault codes.
	 */
	private void addUnConfigPart(Operation oper)
	{
		Output output = null;
		int m = oper.getOutputCount();
		for (int i = 0; i < m; i++)
		{
			output = oper.getOutput(i);
			if (TEOTNModelDataMgr.getInstance().isSimpleModelBoard(this.bdType))
			{
				String path = oper.getInput().getPartValue("path");
				int grade = TEOTNModelDataMgr.getInstance().getGradeFromBoard(bdType);

				// A reply carrying a path is converted from that path; otherwise slot and port are
				// copied from the request and the request's own path is converted.
				if ((output.getPart("path").getValue() != null) && !output.getPart("path").getValue().isEmpty())
				{
					int nePath = Integer.parseInt(output.getPart("path").getValue());
					path = String.valueOf(TEOTNModelDataMgr.getInstance().getNmPathFromNePath(ODU_LEVEL, grade,
							nePath, this.bdType));
				}

				else
				{
					output.getPart("slotid").setValue(oper.getInput().getPartValue("slotid"));
					output.getPart("port").setValue(oper.getInput().getPartValue("port"));

					path = String.valueOf(TEOTNModelDataMgr.getInstance().getNmPathFromNePath(ODU_LEVEL, grade,
							Integer.parseInt(path), this.bdType));
				}

				// The converted path goes to the input when the output has none, so later row
				// conversion still finds it.
				if ((output.getPart("path").getValue() == null) || (output.getPart("path").getValue().isEmpty()))
				{
					oper.getInput().getPart("path").setValue(String.valueOf(path));
				}

				else
				{
					output.getPart("path").setValue(String.valueOf(path));
				}
			}
			// The code string is parsed as a decimal number and compared with the constants below;
			// it is read before any reset, so later checks see the device's original code.
			int errCode = Integer.valueOf(output.getFault(0).getCode());
			if (errCode == 0x9742 || errCode == 0x9779)
			{
				output.getFault(0).setCode("00"); //未配置，默认成功
				if (oper.getCmdid() == NSCMD_CFG_GET_STMSI)
				{
					output.getPart("stmsi_value").setValue("");
					output.getPart("stmsi_timeslotsamount").setValue("");
					output.getPart("stmsi_timeslotsnumber").setValue("");
				}

				else if (oper.getCmdid() == NSCMD_CFG_GET_SRMSI)
				{
					output.getPart("srmsi_value").setValue("");
					output.getPart("srmsi_timeslotsamount").setValue("");
					output.getPart("srmsi_timeslotsnumber").setValue("");
				}

				else if (oper.getCmdid() == NSCMD_CFG_GET_RMSI)
				{
					output.getPart("rmsi_timeslotsamount").setValue("");
					output.getPart("rmsi_timeslotsnumber").setValue("");
				}
			}

			// Uses the code from before the reset, so an R read with any non-zero code, including
			// the two not-configured ones, ends with "/" in both parts, overriding the blanks set
			// above.
			if ((errCode != 0) && (oper.getCmdid() == NSCMD_CFG_GET_RMSI))
			{
				output.getPart("rmsi_timeslotsamount").setValue("/");
				output.getPart("rmsi_timeslotsnumber").setValue("/");
			}
		}


	}
	
	/**
	 * Decodes only when the first output's fault code is 0; the command id chooses which amount
	 * and number parts are decoded.
	 */
	private void handleMSITimeslotsNumber(Operation oper)
	{
		int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
		if(0==errCode)
		{
			String timesAmount;
			String timesNumber;
			if (oper.getCmdid() == NSCMD_CFG_GET_STMSI)
			{
				timesAmount = "stmsi_timeslotsamount";
				timesNumber = "stmsi_timeslotsnumber";
			}
			else if (oper.getCmdid() == NSCMD_CFG_GET_SRMSI)
			{
				timesAmount = "srmsi_timeslotsamount";
				timesNumber = "srmsi_timeslotsnumber";
			}
			else if (oper.getCmdid() == NSCMD_CFG_GET_RMSI)
			{
				timesAmount = "rmsi_timeslotsamount";
				timesNumber = "rmsi_timeslotsnumber";
			}
			else	
			{
				timesAmount = "";
				timesNumber = "";
			}
			
			Output output = null;
			int m = oper.getOutputCount();
			for (int i = 0; i < m; i++)
			{
				output = oper.getOutput(i);
				convertOutput(output, timesAmount, timesNumber);
			}
		}
	}
	
	/**
	 * Parses the slot amount; when it is positive, the number part's bytes are read in 4-byte
	 * groups with readPositiveInt and joined with parseIntegerList. For example, 10 bytes yield
	 * two values and the last 2 bytes are ignored. An amount of 0 or less leaves the part as "".
	 */
	private void convertOutput(Output output, String timesAmount, String timesNumber)
	{
		String timeSlotStr = "";
		int timeSlotNum = Integer.valueOf(output.getPartValue(timesAmount));
		Part part = output.getPart(timesNumber);
		if (0 < timeSlotNum)
		{
			final int nCount = 4;
			byte[] bValue = part.getValue().getBytes();
			ArrayList<Integer> timeSlotList = new ArrayList<Integer>(bValue.length / nCount + 1);
			int nParaSize = bValue.length;
			for (int nPos = 0; nPos + nCount <= nParaSize && nParaSize > 0; nPos += nCount)
			{
				int timeSlot = IOStreamConvertor.readPositiveInt(bValue, nPos);
				timeSlotList.add(timeSlot);
			}
			timeSlotStr = TEStringUtils.parseIntegerList(timeSlotList);
		}
		part.setValue(timeSlotStr);
	}
	
	/**
	 * Returns "" for a null row, a missing parameter or a null value, so callers can use isEmpty
	 * and equals without null checks.
	 */
	private String getParamValue(RowParams rowparam, String name)
	{
		if((rowparam != null) 
				&& (rowparam.getParam(name)) != null
				&& (rowparam.getParam(name).getValue() != null))
		{
			return rowparam.getParam(name).getValue();
		}
		return "";
	}

	/**
	 * The subfunction's codes plus four more; two of them are also rewritten to success in
	 * addUnConfigPart.
	 */
	@Override
	public ArrayList getFilterErrorCodeList()
	{
		ArrayList errcodeList = new ArrayList();
		if (null != this.subfunc)
		{
			errcodeList.addAll(subfunc.getFilterErrCodeList());
		}
		// error codes additionally tolerated by this query
		errcodeList.add(0x9903); 
		errcodeList.add(0x9742);
		errcodeList.add(0x9779);
		errcodeList.add(0x9706);
		return errcodeList;
	}
}
