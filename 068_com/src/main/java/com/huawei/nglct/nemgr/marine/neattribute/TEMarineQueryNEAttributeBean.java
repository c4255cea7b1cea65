/*
 * Reads NE attributes and turns them into outputData and a log description. handleMessage
 * refreshes the NE's cached attributes and appends four synthetic operations to the device's
 * operation list. These carry the gateway address, gateway type, gateway port and baud rate. It
 * then converts the list and raises a not-logged-in row error to the overall result. descToString
 * reads outputData, so it must run after handleMessage: on error code 0 it returns getDetailStr's
 * semicolon-separated summary, otherwise the sub-function description.
 */
package com.huawei.nglct.nemgr.marine.neattribute;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.marine.common.TENEExplorerCommonForLogBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * <p>标题: 设备属性信息获取业务</p>
 */
public class TEMarineQueryNEAttributeBean extends TENEExplorerCommonForLogBean
{
	/**
	 * The first three names match the literal keys getDetailStr reads back from the converted
	 * rows; baudRate is added but not shown there.
	 */
	private static final String GNG_TYPE_PARAM = "gnetype";
	
	private static final String GNG_ADDRESS_PARAM = "gneAddress";
	
	private static final String GNG_PORT_PARAM = "gnePort";
	
	private static final String BAUD_RATE_PARAM = "baudRate";
	
	/**
	 * Kept as a string because it is compared with error code strings, and parsed to int only for
	 * the resource lookup.
	 */
	private static final String NE_NOT_LOGIN = "37926";
	
	/*
	 * (non-Javadoc)
	 * @see
	 * com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int,
	 * java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc)
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc){
		
		// 更新NE内存
		TENEListMgr.getInstance().getNE(neid).queryNEAttribute();
		
		// 重新构造输出参数
		TENE neObj = TENEListMgr.getInstance().getNE(neid);
		// Each synthetic operation has an empty Input and one Output holding a single Part; all
		// four share one Fault with code 0, so they carry no error of their own.
		Operation operation = new Operation();
		operation.setInput(new Input());
		Output output = new Output();
		Part part = new Part();
		Fault fault = new Fault();
		fault.setCode("0");
		
		part.setName(GNG_ADDRESS_PARAM);
		part.setValue(neObj.getNEGWAddress());
		output.addPart(part);
		operation.addOutput(output);
		output.addFault(fault);
		// Appending to the caller's operationList places these values after the device's
		// operations before conversion.
		operationList.add(operation);
		
		operation = new Operation();
		operation.setInput(new Input());
		output = new Output();
		part = new Part();
		part.setName(GNG_TYPE_PARAM);
		part.setValue(String.valueOf(neObj.getNEGWType()));
		output.addPart(part);
		output.addFault(fault);
		operation.addOutput(output);
		operationList.add(operation);
		
		operation = new Operation();
		operation.setInput(new Input());
		output = new Output();
		part = new Part();
		part.setName(GNG_PORT_PARAM);
		part.setValue(neObj.getPort());
		output.addPart(part);
		operation.addOutput(output);
		output.addFault(fault);
		operationList.add(operation);
		
		operation = new Operation();
		operation.setInput(new Input());
		output = new Output();
		part = new Part();
		part.setName(BAUD_RATE_PARAM);
		part.setValue(neObj.getBaudRate());
		output.addPart(part);
		operation.addOutput(output);
		output.addFault(fault);
		operationList.add(operation);
		
		this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
				
		// On failure the code reads the second row and that row's first error directly, with no
		// size checks.
		if(!this.outputData.getErrorMessage().getErrorcode().equals("0")){
			BussinessParams bussinessParams = this.outputData
					.getBussinessParams();

			RowParams rowparams = bussinessParams.getRowParams(1);

			RowErrors rowErrors = rowparams.getRowErrors(0);

			// For NE_NOT_LOGIN the overall message becomes the localized message for that code and
			// every error of that row is removed, so the failure is reported once at the top
			// level.
			if (rowErrors.getErrorMessage().getErrorcode().equals(NE_NOT_LOGIN))
			{
				this.outputData
						.setErrorMessage(TEErrorResourceUtil
								.getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));

				// Removing from the last index down keeps the indexes still to visit valid as
				// entries go.
				for (int i = rowparams.getRowErrorsCount() - 1; i >= 0; i--)
				{
					rowparams.removeRowErrors(rowparams.getRowErrors(i));
				}
			}
		}
	}
	
	public String getDetailStr(int neid){
		
		StringBuffer strBuf = new StringBuffer();
		
		StringBuffer filePath = new StringBuffer();
		// NE标识
		int logicNeId = TEConfigurationDataMgr.getInstance().getNEID(neid);
		// Splits the logic NE id into high and low 16-bit parts, e.g. 131077 gives 131077 % 65536
		// = 5 and (131077 - 5) / 65536 = 2, shown as 2-5.
		String neidShow = (logicNeId - logicNeId % 65536) / 65536
				+ "-" + logicNeId % 65536;
		
		filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
				.append(File.separator).append("neattribute").append(File.separator)
				.append("neattrres_").append(TESysManagerBean.getInstance().getlanguage())
				.append(".ini");
		TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
		
		strBuf.append(res.getString("NEID")).append(":").append(neidShow).append(";");
		
		// Row 0 of outputData holds the device's attributes, so outputData must already be set by
		// handleMessage.
		RowParams rowparm = outputData.getBussinessParams().getRowParams(0);
		
		StringBuffer devtpFilePath = new StringBuffer();	
		
		devtpFilePath.append(TEPathManager.RESOURCE_PROFILE_PATH)
			.append(File.separator).append("devicetype.ini");
		
		// Device type names come from a separate devicetype.ini keyed by the raw deviceType value.
		TEResourceUtil devptRes = TEResourceUtil.getInstance(devtpFilePath.toString());
		
		// 设备类型
		String devicetype = devptRes.getString(rowparm.getParam("deviceType").getValue());
		strBuf.append(res.getString("deviceType")).append(":")
				.append(devicetype).append(";");
		// 基础id（range：0-65535）
		strBuf.append(res.getString("baseid")).append(":")
				.append(logicNeId%65536).append(";");
		// eid (range:0-65535)
		strBuf.append(res.getString("eid")).append(":")
				.append((logicNeId - logicNeId % 65536) / 65536)
				.append(";");
		// 设备名称(根据实际情况)
		strBuf.append(res.getString("neName")).append(":");
		// A blank name, after trimming, is replaced by NE(eid-baseid) built from the row's own eid
		// and baseid values rather than from logicNeId.
		if (!rowparm.getParam("neName").getValue().trim().equals(""))
			strBuf.append(rowparm.getParam("neName").getValue().trim()).append(";");
		else
			strBuf.append("NE(").append(rowparm.getParam("eid").getValue().trim())
					.append("-").append(rowparm.getParam("baseid").getValue().trim())
					.append(");");
		// 设备备注
		strBuf.append(res.getString("neMeno")).append(":");
		// A blank memo is shown as -.
		if (!rowparm.getParam("neMeno").getValue().trim().equals(""))
			strBuf.append(rowparm.getParam("neMeno").getValue().trim()).append(
					";");
		else
			strBuf.append("-").append(";");
		// 子架类型
		strBuf.append(res.getString("shelfType")).append(":");
		StringBuffer shelfTypeStr = new StringBuffer();
		
		// Shelf type text is looked up by a key such as shelftype[3] for a raw value of 3.
		shelfTypeStr.append("shelftype[").append(rowparm.getParam("shelfType").getValue()).append("]");
		
		strBuf.append(res.getString(shelfTypeStr.toString())).append(";");	
		
		// 网关类型
		strBuf.append(res.getString("gnetype")).append(":");
		String gnetypeStr = "-";
		// Gateway types 1, 2 and 3 map to the ipGate, isoGate and serialGate labels; any other
		// number shows -, and a non-numeric value throws NumberFormatException.
		switch (Integer.parseInt(rowparm.getParam("gnetype").getValue()))
		{
			case 1:
				gnetypeStr = res.getString("ipGate");
				break;
			case 2:
				gnetypeStr = res.getString("isoGate");
				break;
			case 3:
				gnetypeStr = res.getString("serialGate");
				break;
			default:
				gnetypeStr = "-";
				break;
		}
		strBuf.append(gnetypeStr).append(";");
		// 网关地址
		strBuf.append(res.getString("gneAddress")).append(":")
				.append(rowparm.getParam("gneAddress").getValue()).append(";");
		// 网关端口
		strBuf.append(res.getString("gnePort")).append(":")
				.append(rowparm.getParam("gnePort").getValue());
		// The port entry ends the text without a trailing semicolon.
		return strBuf.toString();
	}
	
	/* (non-Javadoc)
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#descToString(com.huawei.nglct.common.datainterface.Datainterface)
	 */
	@Override
	protected String descToString(Datainterface inputData)
	{
		// A non-numeric error code makes parseInt throw; both branches use this.neid, not the
		// inputData argument.
		int errorCode = Integer.parseInt(this.outputData.getErrorMessage()
				.getErrorcode());
		if (errorCode == 0)
		{
			return getDetailStr(this.neid);
		}
		return this.subfunc.getSubFuncDes(this.neid);
	}

}
