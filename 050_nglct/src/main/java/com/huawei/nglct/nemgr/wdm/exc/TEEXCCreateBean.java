/*
 * Records the parameters of each cross-connection row being created, converts OTN path numbers to
 * the element's form, and hands the actual processing to the base bean. It later writes
 * operation-log entries built from the result and from each row. performBussinessProcess fills
 * parallel arrays indexed by row, and writeLog and operationDescribtion read them back, so
 * writeLog must follow performBussinessProcess on the same instance. The arrays keep the path
 * numbers as entered, while the row parameters carry the converted values.
 */
package com.huawei.nglct.nemgr.wdm.exc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEEXCCreateBean extends TENEExplorerBean {
	/**
	 * Parallel arrays with one slot per input row, rebuilt on every performBussinessProcess call.
	 * A parameter absent from a row leaves 0 in its array, or null for oduflexsevrate.
	 */
	private int[] srcSlotID = null;
	private int[] srcPortNO = null;
	private int[] srcPathNO = null;
	private int[] srcReseredByte = null;
	private int[] snkSlotID = null;
	private int[] snkPortNO = null;
	private int[] snkPathNO = null;
	private int[] snkReseredByte = null;
	private int[] level = null;
	private int[] oduflexslot = null;
	private int[] oduflexsevtype = null;
	private String[] oduflexsevrate = null;
	/**
	 * Row count of the last request. writeLog repeats every log entry once per row, and when this
	 * is 0 it writes each entry once with an empty description.
	 */
	private int excNumber = 0;
	/**
	 * Value stored for a path number that does not parse, both in the array and in the row
	 * parameter.
	 */
	private static final int PATH_MAX = 65535;

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		// Stored in the inherited field so that operationDescribtion can look up resources and
		// board names for this NE.
		this.neid = neid;
		
		RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
		int lenRow = rowParams.length;
		

		excNumber = lenRow;
		srcSlotID = new int[lenRow];
		srcPortNO = new int[lenRow];
		srcPathNO = new int[lenRow];
		srcReseredByte = new int[lenRow];
		snkSlotID = new int[lenRow];
		snkPortNO = new int[lenRow];
		snkPathNO = new int[lenRow];
		snkReseredByte = new int[lenRow];
		level = new int[lenRow];
		oduflexslot = new int[lenRow];
		oduflexsevtype = new int[lenRow];
		oduflexsevrate = new String[lenRow];
		
		//TEOTNModelDataMgr实例化
		TEOTNModelDataMgr otnModelInstance=TEOTNModelDataMgr.getInstance();
		for (int i = 0; i < lenRow; i++)
		{
			Param[] paramArr = rowParams[i].getParam();
			int len = paramArr.length;//这里的len减去1，表示实际的name和value个数

			// Starts at 1, skipping the first parameter of each row. Names compare
			// case-insensitively and must match the spellings used here, such as "srcSoltID".
			for (int j = 1; j < len; j++)
			{
				String name = paramArr[j].getName();
				String value = paramArr[j].getValue();
				if(name.equalsIgnoreCase("srcSoltID")){
					// The other numeric fields are parsed without a guard, so a bad value throws
					// NumberFormatException out of this method before the base processing runs.
					srcSlotID[i] = Integer.parseInt(value);
				}
				if(name.equalsIgnoreCase("srcPortNO")){
					srcPortNO[i] = Integer.parseInt(value);
				}
				if(name.equalsIgnoreCase("srcPathNO")){
					try {
						// An unparseable path, such as an empty string, becomes 65535 in both
						// places instead of failing the request.
						srcPathNO[i] = Integer.parseInt(value);
					}catch(Exception e) {
						srcPathNO[i] = PATH_MAX;
						paramArr[j].setValue("65535");
					}

				}
				if(name.equalsIgnoreCase("srcReseredByte")){
					srcReseredByte[i] = Integer.parseInt(value);
				}
				if(name.equalsIgnoreCase("snkSoltID")){
					snkSlotID[i] = Integer.parseInt(value);
				}
				if(name.equalsIgnoreCase("snkPortNO")){
					snkPortNO[i] =Integer.parseInt(value);
				}
				if(name.equalsIgnoreCase("snkPathNO")){
					try {
						snkPathNO[i] = Integer.parseInt(value);
					}catch(Exception e) {
						snkPathNO[i] = PATH_MAX;
						paramArr[j].setValue("65535");
					}

				}
				if(name.equalsIgnoreCase("snkReseredByte")){
					snkReseredByte[i] = Integer.parseInt(value);
				}
				if(name.equalsIgnoreCase("level")){
					level[i] = Integer.parseInt(value);
				}
				if(name.equalsIgnoreCase("oduflexslot")){
					oduflexslot[i] = Integer.parseInt(value);
				}
				if(name.equalsIgnoreCase("oduflexsevrate")){
					oduflexsevrate[i] = value;
				}
				if(name.equalsIgnoreCase("oduflexsevtype")){
					oduflexsevtype[i] = Integer.parseInt(value);
				}
			}
			// The board types at both ends decide whether each path number is converted.
			int srcboardType=TEConfigurationDataMgr.getInstance().getBoardType(neid, srcSlotID[i]);
			int snkboardType=TEConfigurationDataMgr.getInstance().getBoardType(neid, snkSlotID[i]);
			
			int srcgrade=otnModelInstance.getGradeFromBoard(srcboardType);
			
			// A grade other than -1 converts the path with convertPathIDNM2Ne and writes the
			// result into the row parameter only. srcPathNO[i] keeps the original number, which is
			// the one used in the log text.
			if(-1!=srcgrade){//槽位为OTN盘情况下
				if(null!=rowParams[i].getParam("srcPathNO")){
					rowParams[i]
							.getParam("srcPathNO")
							.setValue(
									String.valueOf(TEWDMEXCUtil
											.convertPathIDNM2Ne(neid,
													srcSlotID[i], srcPathNO[i])));
				}
				
			}
			
			int snkgrade=otnModelInstance.getGradeFromBoard(snkboardType);
			if(-1!=snkgrade){//槽位为OTN盘情况下
				if(null!=rowParams[i].getParam("snkPathNO")){
					rowParams[i]
							.getParam("snkPathNO")
							.setValue(
									String.valueOf(TEWDMEXCUtil
											.convertPathIDNM2Ne(neid,
													snkSlotID[i], snkPathNO[i])));					
				}
			}
		}
		// The base bean processes the input after the path parameters have been rewritten above.
		return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
	}

	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
			String user, String ipAddress, Datainterface outputData) {
		try {

			// The overall error code decides how many entries are built. 0 gives one success
			// entry, 1 or 2 gives one failure entry per row error, and any other code gives one
			// failure entry.
			int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

			ArrayList loginfoList=new ArrayList();
			TELogInfo loginfo = null;
			int userID = 0;
			// 根据不同的版本使用不同的方法。
			if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts())
			{
				try {
					userID = Integer.parseInt(user);
				} catch (Exception e) {
					userID = 0;
				}
			}
			TENE neObj = TENEListMgr.getInstance().getNE(neid);// 获取网元信息
			String operObj = "";
			// Without an NE record, the log names the NE by its numeric ID.
			if (null == neObj)
			{
				operObj = String.valueOf(neid);
			} else
			{
				operObj = neObj.getNEName();
			}
			//下发网元返回值为0
			if (errorCode == 0) {//目前0代表成功的情况，其余代表失败
				
				loginfo = new TELogInfo();
				loginfo.setResult(0);// Result设置为Success
				loginfo.setErrCode(0);// ErrCode为0
				loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));// ErrMsg为对应的错误信息
				loginfoList.add(loginfo);
			}else if(2 == errorCode || 1 == errorCode){
				//错误码为1或2时，按各行的RowErrors记录日志
				int len = outputData.getBussinessParams().getRowParamsCount();
				// With code 1 or 2 and no row errors, the list stays empty and nothing is written.
				for (int i = 0; i < len; i++) {
					RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
					int size = rowErrors.length;
					for (int j = 0; j < size; j++) {
						loginfo = new TELogInfo();
						loginfo.setResult(2);//Result设置返回码为2，2代表failure
						loginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));//ErrCode为行错误码
						loginfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());//ErrMsg为对应的错误信息
						loginfoList.add(loginfo);
					}
				}
			}else{//其他错误码
				loginfo = new TELogInfo();
				loginfo.setResult(2);
				loginfo.setErrCode(errorCode);
				loginfo.setErrInfo(TEErrorResourceUtil
						.getErrCodeResWithDot(errorCode));
				loginfoList.add(loginfo);
			}
			

			// 循环每条业务下发命令进行记录
			if (0 < excNumber) {
				// The same TELogInfo objects are written once per row, with the description
				// rewritten before each write. For example, 3 rows and 2 row errors give 6 writes.
				for (int excIndex = 0; excIndex < excNumber; excIndex++) {
					// 日志赋值
					int size= loginfoList.size();
					for (int i = 0; i < size; i++) {

						loginfo = (TELogInfo)loginfoList.get(i);

						loginfo.setCmdID(subfunc.getCode());//设置命令码
						loginfo.setLocation(ipAddress);//设置客户端IP地址
						loginfo.setUserID(userID);//设置用户ID
						loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
						String operateName=subfunc.getSubFuncDes(neid);
						loginfo.setOperateName(operateName);
						loginfo.setOperateObject(operObj);//记录操作的网元
						loginfo.setOperateDesc(operationDescribtion(excIndex));//操作描述
						TELogMgr.writeLog((TELogInfo)loginfoList.get(i));//写入日志
					}
				}
			} else {
				int size= loginfoList.size();
				for (int i = 0; i < size; i++) {

					loginfo = (TELogInfo)loginfoList.get(i);

					loginfo.setCmdID(subfunc.getCode());//设置命令码
					loginfo.setLocation(ipAddress);//设置客户端IP地址
					loginfo.setUserID(userID);//设置用户ID
					loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
					String operateName=subfunc.getSubFuncDes(neid);
					loginfo.setOperateName(operateName);
					loginfo.setOperateObject(operObj);//记录操作的网元
					loginfo.setOperateDesc("");//操作描述
					TELogMgr.writeLog((TELogInfo)loginfoList.get(i));//写入日志
				}
			}

		} catch (NumberFormatException e) {
			// A NumberFormatException, for example from a non-numeric row error code, is logged
			// and stops the writing; entries already written stay. Other exception types
			// propagate.
			TELogFactory.getNormalLogger().error("Writer Log Fault:\n",e);
		} catch (IndexOutOfBoundsException e){
			TELogFactory.getNormalLogger().error("Writer Log Fault:\n",e);
		}
		
	}

	/**
	 * Builds the description for one row from the arrays: service level or type, source and sink
	 * slot, port and path, and optional ODUflex data. Labels come from the language-specific
	 * wdmexcInfo resource file.
	 */
	private String operationDescribtion(int index) {
		StringBuffer strBuf = new StringBuffer(300);
		StringBuffer filePath= new StringBuffer(50);
		filePath.append("wdm")
            .append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("exc")
            .append(File.separator)
            .append("wdmexcInfo_")
            .append(TESysManagerBean.getInstance().getlanguage())
            .append(".ini");
		
		TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

		int serviceType =level[index];

		boolean levelFlag = false;
		// Codes in this list are shown under the "level" label. Any other code first adds
		// "level:ANY," and is then shown under the "serviceType" label. In both cases the value
		// text comes from the key "serviceType" followed by the code.
		if (serviceType != 257
				&& serviceType != 261
				&& serviceType != 263
				&& serviceType != 513
				&& serviceType != 528
				&& serviceType != 529
				&& serviceType != 530
				&& serviceType != 534
				) {
			levelFlag = true;
			strBuf.append(res.getString("level")).append(":").append("ANY").append(",");
		}
		
		if(levelFlag) {
			strBuf.append(res.getString("serviceType"));
		}else {
			strBuf.append(res.getString("level"));
		}

		// A char plus a String concatenates, so this appends ":" followed by the resource text.
		strBuf.append(':'+res.getString("serviceType"+serviceType));
		if(oduflexsevtype[index] > 0) {
			strBuf.append(',').append(res.getString("serviceType")).append(':').append(res.getString("serviceType"+oduflexsevtype[index]));
		}

		strBuf.append(',').append(res.getString("srcSlot")).append(':');
		String inSlotName = TEBoardUtil.getShelfBoardName(neid, srcSlotID[index]);
		// Paths are shown through getOTNModelShowPath using the numbers kept in the arrays, not
		// the converted row values.
		strBuf.append(inSlotName).append(',')
		.append(res.getString("srcPort")).append(':').append(srcPortNO[index])
				.append(',').append(res.getString("srcPath")).append(':').append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(srcPathNO[index])).append(',');
		
		strBuf.append(res.getString("snkSlot")).append(':');
		String outSlotName = TEBoardUtil.getShelfBoardName(neid, snkSlotID[index]);
		strBuf.append(outSlotName).append(',')
		.append(res.getString("snkPort")).append(':').append(snkPortNO[index])
				.append(',').append(res.getString("snkPath")).append(':').append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(snkPathNO[index])).append(' ');
				
		// The sink part ends with a space, so the optional parts follow as " ,oduflexslot:n".
		if(oduflexslot[index]>0){
			strBuf.append(',').append(res.getString("oduflexslot")).append(':').append(oduflexslot[index]);
		}
		// The rate appears only with a positive ODUflex slot count and a non-empty rate. A rate of
		// "0" is replaced by the fixed value written in the code.
		if(oduflexslot[index]>0 && null != oduflexsevrate[index] && !oduflexsevrate[index].equals("")){			
        	String rate = oduflexsevrate[index].equals("0") ? "1249245569" : oduflexsevrate[index];
			strBuf.append(',').append(res.getString("servicerate")).append(':').append(rate);
		}
		
		return strBuf.toString();
	}

}
