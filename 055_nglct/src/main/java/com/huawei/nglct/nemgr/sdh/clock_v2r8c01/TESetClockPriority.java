/*
 * Turns a clock priority table entered in the GUI into the request rows the base bean sends, and
 * describes the change for the operation log. performBussinessProcess keeps the raw input in
 * oldinput and builds a fresh newinput from three parts: a clock-id row, an optional output-mode
 * row, and one S1-byte row per clock id 0xf00001 or 0xf00002. It then hands newinput to the
 * superclass. writeLog builds its text from oldinput, so it relies on performBussinessProcess
 * having run first on the same instance. Every input row must carry a decimal "clockid", and the
 * first row also supplies "clockslotno" and "op".
 */
package com.huawei.nglct.nemgr.sdh.clock_v2r8c01;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TESetClockPriority extends TENEExplorerBean {

	/**
	 * Request rebuilt on each performBussinessProcess call; only this, not the GUI input, is
	 * passed to the superclass.
	 */
	private Datainterface newinput = null;

	/**
	 * GUI input from the last performBussinessProcess call, read later by getOperaStr to word the
	 * log entry.
	 */
	private Datainterface oldinput = null;

	/**
	 * Computes the description from oldinput and registers it with setOperaStr ahead of the
	 * writeLog call.
	 */
	@Override
	public void writeLog(int neid, SubFunc subfunc,
			Datainterface inputData, String user, String ipAddress,
			Datainterface outputData) {
		TEOperationLogUtility.setOperaStr(getOperaStr());
		TEOperationLogUtility.writeLog(neid, subfunc, inputData,
				user, ipAddress, outputData);
	}
	/**
	 * Builds the text in three parts. First comes an add, delete or modify label chosen by the
	 * first row's op: "create" means add, "del" means delete, and anything else means modify. Next
	 * come the mode and S1-byte settings of ids 0xf00001 and 0xf00002. Last comes the priority
	 * list, naming every clock in input-row order, each followed by a comma. With no rows, only
	 * the list label is produced.
	 */
	private String getOperaStr(){
		TEResourceUtil resourceUtil = TEClockUtility.getResourceUtil(neid);
		StringBuffer des = new StringBuffer();
		String op = "";
		RowParams[] rowParamsArr = oldinput.getBussinessParams()
				.getRowParams();
		int len = rowParamsArr.length;
		if(len > 0){
			Param para = rowParamsArr[0].getParam("op");
			// A null op value leaves op empty, which falls through to the modify label.
			if(para.getValue() != null){
				op = para.getValue();
			}
			if("create".equals(op)){
				des.append(resourceUtil.getString("addclock")).append(",");
				
			}else if("del".equals(op)){
				des.append(resourceUtil.getString("delclock")).append(",");
			}else{
				des.append(resourceUtil.getString("modifyclock")).append(",");
			}
		}
		for (int i = 0; i < len; i++) {
			Param para = rowParamsArr[i].getParam("clockid");
			int id = new Integer(para.getValue());
			// Only these two ids add a mode entry; the label is looked up under "outclockmode"
			// plus the raw value, e.g. value "1" uses key "outclockmode1".
			if(id == 0xf00001){
				//extclock
				para = rowParamsArr[i].getParam("outclockmode");
				int mode = new Integer(para.getValue());
				des.append(TEClockUtility.getClockSourceNameExForPTN(neid, id))
				.append(resourceUtil.getString("mode")).append(":")
				.append(resourceUtil.getString("outclockmode"+ para.getValue())).append(",");
				// The S1-byte state is described only when the mode value is 0; other modes skip
				// it.
				if(mode == 0){
					para = rowParamsArr[i].getParam("s1byte");
					des.append(TEClockUtility.getClockSourceNameExForPTN(neid, id))
					.append(resourceUtil.getString("s1bytestate")).append(":")
					.append(resourceUtil.getString("s1byte"+ para.getValue())).append(",");
				}
			}else if(id == 0xf00002){
				//extclock
				para = rowParamsArr[i].getParam("outclockmode");
				int mode = new Integer(para.getValue());
				des.append(TEClockUtility.getClockSourceNameExForPTN(neid, id))
				.append(resourceUtil.getString("mode")).append(":")
				.append(resourceUtil.getString("outclockmode"+ para.getValue())).append(",");
					if(mode == 0){
					para = rowParamsArr[i].getParam("s1byte");
					des.append(TEClockUtility.getClockSourceNameExForPTN(neid, id))
					.append(resourceUtil.getString("s1bytestate")).append(":")
					.append(resourceUtil.getString("s1byte"+ para.getValue())).append(",");
				}
			}
		}
		des.append(resourceUtil.getString("clockpriortylist"));
		// Names are appended in the order of the input rows, each followed by a comma.
		for (int i = 0; i < len; i++) {
			Param para = rowParamsArr[i].getParam("clockid");
			int id = new Integer(para.getValue());
			des.append(TEClockUtility.getClockSourceNameExForPTN(neid, id)).append(",");
		}
		return des.toString();
	}
	
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {

		// Stored before any handling so that getOperaStr later reads the same rows that were
		// submitted.
		oldinput = inputData;
		// A new request is built on each call, so rows from an earlier call never carry over.
		newinput = new Datainterface();
		BussinessParams businessParam = new BussinessParams();
		newinput.setBussinessParams(businessParam);

		// The clock-id row goes first, then the mode row, then the S1-byte rows; they reach the
		// superclass in this order.
		handleclockid(inputData);

		// The mode row is added unless the NE is flagged as not supporting
		// CLOCKPRI_SUPPORT_SETEXTCLKMODE.
		if(!TESpecialAttrMgr.getInstance().isNENotSupport(neid, "TE_FUNC_CFG_STG_SYNSRCPRV", "CLOCKPRI_SUPPORT_SETEXTCLKMODE")){
			handleclockmode(inputData);
		}
		handles1byte(inputData);
		return super.performBussinessProcess(neid, subFunc, newinput, memeryData, user,
				ipAddress);
	}

	/**
	 * Adds one row per input row whose id is 0xf00001 or 0xf00002. Each row holds the S1 byte, the
	 * slot number taken from the first input row, and the id in decimal as "extclockid".
	 */
	private void handles1byte(Datainterface inputData) {
		RowParams[] rowParamsArr = inputData.getBussinessParams()
				.getRowParams();
		int len = rowParamsArr.length;
		for (int i = 0; i < len; i++) {
			Param para = rowParamsArr[i].getParam("clockid");
			int id = new Integer(para.getValue());
			if(id == 0xf00001 || id == 0xf00002){
				//extclock
				RowParams rowPara = new RowParams();	
				para = rowParamsArr[i].getParam("s1byte");
				// Parsing and re-stringifying normalises the value, e.g. "01" becomes "1"; a
				// non-numeric value throws NumberFormatException.
				int s1byte = new Integer(para.getValue());
				rowPara.addParam("s1byte", s1byte+"");
				rowPara.addParam(rowParamsArr[0].getParam("clockslotno"));
				rowPara.addParam("extclockid", id+"");
				newinput.getBussinessParams().addRowParams(rowPara);
			}
		}
	}


	/**
	 * Produces one row holding both external clock modes. Each starts at "0" and is overwritten by
	 * the "outclockmode" of the matching input row, so an id absent from the input stays "0" and,
	 * for a repeated id, the later row wins.
	 */
	private void handleclockmode(Datainterface inputData) {
		RowParams rowPara = new RowParams();
		rowPara.addParam("extclockmode1", "0");
		rowPara.addParam("extclockmode2", "0");
		RowParams[] rowParamsArr = inputData.getBussinessParams()
				.getRowParams();
		int len = rowParamsArr.length;
		for (int i = 0; i < len; i++) {
			Param para = rowParamsArr[i].getParam("clockid");
			int id = new Integer(para.getValue());
			if(id == 0xf00001){
				para = rowParamsArr[i].getParam("outclockmode");
				rowPara.getParam("extclockmode1").setValue(para.getValue());
			}else if(id == 0xf00002){
				para = rowParamsArr[i].getParam("outclockmode");
				rowPara.getParam("extclockmode2").setValue(para.getValue());
			}
		}
		
		if(rowPara.getParamCount()>0){
			// The slot number comes from the first input row, as in the other two row builders.
			rowPara.addParam(rowParamsArr[0].getParam("clockslotno"));
			newinput.getBussinessParams().addRowParams(rowPara);
		}
	}

	/**
	 * Builds the row that carries the whole priority list: the slot number, the row count in
	 * "clocknum", and "clockdata", the concatenated padded hex form of every id. It needs at least
	 * one input row.
	 */
	private void handleclockid(Datainterface inputData) {
		RowParams rowPara = new RowParams();

		RowParams[] rowParamsArr = inputData.getBussinessParams()
				.getRowParams();
		int len = rowParamsArr.length;

		rowPara.addParam(rowParamsArr[0].getParam("clockslotno"));

		rowPara.addParam("clocknum", len + "");
		StringBuffer clockid = new StringBuffer();
		for (int i = 0; i < len; i++) {
			Param para = rowParamsArr[i].getParam("clockid");
			int id = new Integer(para.getValue());
			// The top byte of the id is read as the slot; e.g. 0x01020003 gives slot 1.
			int slotid = ((id >> 24) & 0xff);
			String addstr;
			// Padding depends on the slot. Above 0x0f there is no prefix, slots 1 to 0x0f get "0",
			// and slot 0 gets "00", or "000" when the second byte is 1 or 2. For example,
			// 0x01020003 gives "01020003", 0x00f00001 gives "00f00001" and 0x00010003 gives
			// "00010003". Integer.toHexString drops leading zeros, and the prefix adds them back
			// in these cases.
			if (slotid > 0x0f) {
				addstr = "";
			} else if (slotid == 0) {
				addstr = "00";
				int subslotid = ((id >> 16) & 0xff);
				if (subslotid == 2 || subslotid == 1) {
					addstr = "000";
				}
			} else {
				addstr = "0";
			}
			clockid.append(addstr).append(Integer.toHexString(id));
		}
		rowPara.addParam("clockdata", clockid.toString());
		newinput.getBussinessParams().addRowParams(rowPara);
	}
}
