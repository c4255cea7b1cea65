/*
 * Sends a PTP clock source priority list to a network element and describes that list for the
 * operation log. performBussinessProcess stores the call context in inherited fields.
 * getSetClockPriOper then packs all rows into a single NSCMD_CFG_SET_PTPPL operation, which is
 * sent, and either the send error or the handled reply lands in outputData. getDetailInfo renders
 * the same rows as text: row 0 carries the source count and each later row one source. On WDM or
 * NGWDM network elements slots are treated as subrack-qualified, both when packing and when
 * describing.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * 设置时钟优先级操作类
 */

public class TESetClockPriorityBean extends TECommonWriteLogBean {

	private static final String LANGUAGE = TESysManagerBean.getInstance()
			.getlanguage();

	private static final String CLOCKPTP_RES = "sdh" + File.separator + "res"
			+ File.separator + "clock_ptp" + File.separator + "clockptp" + "_"
			+ LANGUAGE + ".ini";

	private static final int INVALID_VALUE = 255;

	/**
	 * The neid, subfunc, inputData and operationList fields must be set first, because
	 * getSetClockPriOper reads neid and appends to operationList.
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,String ipAddress) {

		this.neid = neid;
		this.subfunc = subFunc;
		this.inputData = inputData;
		this.operationList = new ArrayList<Operation>();
		outputData = new Datainterface();

		// 获取业务参数
		BussinessParams businessparams = inputData.getBussinessParams();

		// 构造操作对象列表
		getSetClockPriOper(businessparams);

		// With no operation built, the message for code 0 is returned at once, and neither a send
		// nor a log entry happens.
		if (null == operationList || operationList.size() == 0) {
			outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(0));
			return outputData;
		}

		int result = sendMessage(neid);

		// A nonzero send result is turned into its error text. Only a zero result lets
		// handleMessage process the reply, with the filtered error codes passed in.
		if (result != 0) {
			outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(result));
		} else {
			ArrayList filterErrorCodeList = getFilterErrorCodeList();
			handleMessage(neid, operationList, subfunc, filterErrorCodeList);
		}

		// The log is written on both the error and success paths, after outputData has been
		// filled, so it is given the outcome.
		if (isNeedOperationlog()) {
			writeLog(neid, this.subfunc, this.inputData, user,ipAddress,outputData);
		}

		return outputData;
	}

	/**
	 * Case-insensitive match of the domain of the network element's type against "ngwdm" or "wdm".
	 * The NE must exist in the list, since its type is read without a check.
	 */
	private boolean isNGWDMDomain(int neid) {
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		String domain = TEGetNEDomainVersion.getInstance().getDomain(
				ne.getNEType());
		if (domain.equalsIgnoreCase("ngwdm")
				|| domain.equalsIgnoreCase("wdm"))
			return true;
		else
			return false;
	}

	/**
	 * Input parts are cleared first, so only the parts built here are sent. Row 0 adds just the
	 * 2-byte srcount. Each later row adds six parts in a fixed order: slotid 2 bytes, subslotid 1,
	 * port 2, srcidhigh 4, srcidlow 4, interfaceid 2, which is 15 bytes per source. Two sources
	 * therefore add 30 bytes after the count.
	 */
	private void getSetClockPriOper(BussinessParams businessParams) {
		RowParams rowParams = null;
		Operation oper = TECreateObjectFactory.getOperation(neid,
				"NSCMD_CFG_SET_PTPPL");
		Input input = oper.getInput();
		input.clearPart();

		boolean isNgwdmDevice = isNGWDMDomain(neid);

		rowParams = businessParams.getRowParams(0);

		Part part = new Part();
		part.setLength(2);
		part.setName("srcount");
		part.setType("int");
		part.setValue(rowParams.getParam("srcount").getValue());
		input.addPart(part);

		int len = businessParams.getRowParamsCount();
		for (int i = 1; i < len; i++) {

			rowParams = businessParams.getRowParams(i);

			part = new Part();
			part.setLength(2);
			part.setName("slotid");
			part.setType("int");
			// Only the slot part carries the subrack conversion flag, and only on WDM or NGWDM
			// network elements.
			if (isNgwdmDevice) {
				part.setSubrackConvertFlag(true);
			}
			part.setValue(rowParams.getParam("slotid").getValue());
			input.addPart(part);

			part = new Part();
			part.setLength(1);
			part.setName("subslotid");
			part.setType("byte");
			part.setValue(rowParams.getParam("subslotid").getValue());
			input.addPart(part);

			part = new Part();
			part.setLength(2);
			part.setName("port");
			part.setType("int");
			part.setValue(rowParams.getParam("port").getValue());
			input.addPart(part);

			part = new Part();
			part.setLength(4);
			part.setName("srcidhigh");
			part.setType("prototype");
			part.setValue(rowParams.getParam("srcidhigh").getValue());
			input.addPart(part);

			part = new Part();
			part.setLength(4);
			part.setName("srcidlow");
			part.setType("prototype");
			part.setValue(rowParams.getParam("srcidlow").getValue());
			input.addPart(part);

			part = new Part();
			part.setLength(2);
			part.setName("interfaceid");
			part.setType("prototype");
			part.setValue(rowParams.getParam("interfaceid").getValue());
			input.addPart(part);
			
		}

		// One operation is added per call, whatever the number of rows.
		operationList.add(oper);
	}

	protected boolean isSingletonLog() {

		return true;
	}

	/**
	 * Rows are read in the same layout getSetClockPriOper packs. Port names come from
	 * configuration data, looked up by slot, board type and port number.
	 */
	public String getDetailInfo(RowParams[] rowParamsArr) {
        
		TEResourceUtil resourceUtil = TEGetFilePath.getResource(
                neid, CLOCKPTP_RES);
		
		StringBuffer operDesc = new StringBuffer();
		RowParams rowParams = null;
	
		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
				.getInstance();
		
		rowParams = rowParamsArr[0];
		int srcCount = Integer.parseInt(rowParams.getParam("srcount").getValue());
		// A source count of 0 puts the localized "clearallsource" text first. Any source rows that
		// follow are still described.
		if (0 == srcCount)
		{
			operDesc.append(resourceUtil.getString("clearallsource"));
		}

		int len = rowParamsArr.length;
		for (int i = 1; i < len; ++i) {

			rowParams = rowParamsArr[i];

			int slotId = Integer.parseInt(rowParams.getParam("slotid").getValue());
			int boardType = configurDataMgr.getBoardType(neid, slotId);
			String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
			
			int subslotId = Integer.parseInt(rowParams.getParam("subslotid").getValue());
			if (INVALID_VALUE != subslotId)
			{
				int subboardType = configurDataMgr.getSubboardType(neid, slotId, subslotId);
				String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);
					
				String port = rowParams.getParam("port").getValue();
				String portName = configurDataMgr.getPortName(neid, slotId, boardType,
						Integer.parseInt(port));
					
				operDesc
						.append(slotId)
						.append("-")
						.append(boardName)
						.append("-")
						.append(subslotId)
						.append("-")
						.append(subboardName)
						.append("-")
						.append(portName).append(" ");
			} 
			else
			{
				String port = rowParams.getParam("port").getValue();
				String portName = configurDataMgr.getPortName(neid, slotId, boardType,
						Integer.parseInt(port));
				
				// On WDM or NGWDM the slot number is split into a subrack name and a slot id,
				// giving "<subrack>-<slot>-<board>-<port> " instead of "<slot>-<board>-<port> ".
				if (isNGWDMDomain(neid)) {
					operDesc.append(TEBoardUtil.getSubrackNameFromSlot(neid, slotId))
							.append("-")
							.append(TEBoardUtil.getSlotIDFromSlot(neid, slotId))
							.append("-").append(boardName).append("-")
							.append(portName).append(" ");
				} else {
					operDesc.append(slotId).append("-").append(boardName).append("-")
							.append(portName).append(" ");
				}
			}
				
			// An "operdes" param, when present, replaces the decoded source identity with its own
			// text.
			if (rowParams.getParam("operdes") != null){
				operDesc.append(rowParams.getParam("operdes").getValue());
			}
			else{
				String strSidHigh = rowParams.getParam("srcidhigh")
						.getValue();
				String strSidLow = rowParams.getParam("srcidlow")
						.getValue();
				String strIfID = rowParams.getParam("interfaceid")
						.getValue();
				// When the first six characters of srcidhigh match isHwDev, those six are shown as
				// the company code and characters 6 to 8 as the additional code. The 8 hex digits
				// of srcidlow become a dotted decimal address, so "0A000001" gives 10.0.0.1.
				// interfaceid is converted from hex to decimal, so "0010" gives 16. This branch
				// requires srcidhigh to be at least 8 characters and srcidlow at least 8.
				if (strSidHigh.length() > 6 && isHwDev(strSidHigh.substring(0, 6)))
				{
					String neip	= Integer.parseInt(strSidLow.substring(0, 2), 16) + "." +
								  Integer.parseInt(strSidLow.substring(2, 4), 16) +	"." +									
							      Integer.parseInt(strSidLow.substring(4, 6), 16) +	"." +
							      Integer.parseInt(strSidLow.substring(6, 8), 16);
					
					operDesc.append(resourceUtil.getString("companyCode")).append(":").append(strSidHigh.substring(0, 6)).append(" ")
							.append(resourceUtil.getString("addCode")).append(":").append(strSidHigh.substring(6, 8)).append(" ")
							.append(resourceUtil.getString("NEID")).append(":").append(neip).append(" ")
							.append(resourceUtil.getString("interfaceID")).append(":")
							.append(Integer.parseInt(strIfID , 16)).append(" ");
				}
				else
				{
					// Any other identity is shown as the three hex strings joined unchanged under
					// the "hexInput" label.
					operDesc.append(resourceUtil.getString("hexInput")).append(":")
					        .append(strSidHigh)
                            .append(strSidLow)
                            .append(strIfID)
                            .append(" ");
				}
			}			
		}

		return operDesc.toString();
	}
	
	/**
	 * Exact, case-sensitive comparison against three fixed six-character codes, so a lower-case
	 * variant returns false.
	 */
	public boolean isHwDev(String src)
	{
		String [] strHwDevCode = {"001882","001E10","00E0FC"};
		for(int i=0;i<strHwDevCode.length;i++){
			if(strHwDevCode[i].equals(src)){
				return true;
			}
		}
		return false;
	}
	
}
