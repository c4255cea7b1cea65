/*
 * Queries the settings of the 2M external clock outputs on one clock board and turns the replies
 * into one display row per output. performBussinessProcess counts the boards that qualify, reads
 * the chosen slot, builds request rows in newinput, sends the operations and passes the replies to
 * handleMessage. handleMessage creates the rows. Each reply handler then fills row 0 for the first
 * clock id and row 1 for the second, and joinLAPSE folds the AIS and LOF flags into one value. The
 * fields extclockmode1, extclockmode2 and isSmallSlot are set while the request is built and read
 * again when replies are parsed, so handleInputData must run before handleMessage.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Vector;

public class TEQuery2MProperty extends TENEExplorerBean {
	
	/**
	 * Together with 38722, this reply code marks a per-output result to skip rather than a failure
	 * of the whole query.
	 */
	private static int NSERR_CFG_BAD_SYN_SOURCE = 0x9735;
	/**
	 * Request rows built by handleInputData and given to getOperation in place of the caller's
	 * input; it is recreated on each call.
	 */
	private Datainterface newinput = null;
	/**
	 * Number of boards that passed the check on type and 29; the query goes ahead only when this
	 * is above zero.
	 */
	private int outclocknum = 0;
	private int clockslotno = 0;
	/**
	 * Set from TEClockUtility for the chosen slot; it decides the order of the two clock ids in
	 * the request.
	 */
	private boolean isSmallSlot = true;
	/**
	 * Ids of the first and second external clock. handleInputData widens them to 0xf00001 and
	 * 0xf00002 when the slot field of the query has length 2, and the reply handlers match reply
	 * ids against these values.
	 */
	private int extclockmode1 = 0xf001;
	private int extclockmode2 = 0xf002;
	
	/**
	 * 业务处理过程
	 * newinput -- 拼装数据
	 * outputdat -- 修改outputData
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		this.neid = neid;
		this.subfunc = subFunc;
		this.inputData = inputData;

		newinput = new Datainterface();
		BussinessParams businessParam = new BussinessParams();
		newinput.setBussinessParams(businessParam);
		this.outputData = new Datainterface();
		
		TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		Vector boardList = ne.getClonedBoardList();
		int boardType = 0;
        TEBoard board = null; 
        int len = boardList.size();
        // Every board is scanned, and boardType keeps the type of the last board for which
        // isCPHaveFB accepts 29. isSmallSlot is judged on that type.
        for(int i=0; i<len; i++){
        	board = (TEBoard)boardList.get(i);
        	if(cfgDataMgr.isCPHaveFB(board.getBoardType(), 29)){
        		boardType = board.getBoardType();
        		outclocknum ++ ;
        	}
        }
        
		// With no such board, nothing is sent, and an output without rows is returned carrying the
		// message for code 0.
		if(outclocknum <= 0){
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
			return outputData;
		}
		
		clockslotno = getClockSlot(inputData);
		isSmallSlot = TEClockUtility.isSmallSlot(ne, boardType, clockslotno);
		// Must follow the slot and isSmallSlot lookups, because it reads both to build newinput.
		handleInputData();
		
		// Operations are made from newinput, not from the caller's inputData.
		this.operationList = getOperation(neid,subFunc,newinput,memeryData);
		int result = sendMessage(neid);
		// Only a zero send result reaches handleMessage; otherwise the output carries just the
		// error message.
		if (result == 0)
			handleMessage(neid,operationList,subFunc);
		else
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));

		if (isNeedOperationlog()){
			writeLog(neid,subFunc,inputData,user,ipAddress,outputData);
		}

		return outputData;
	}

	/**
	 * 从inputData解析到clockslotno
	 */
	private int getClockSlot(Datainterface inputData) {
		RowParams[] rowparas = inputData.getBussinessParams()
				.getRowParams();
		// The slot is taken from the first input row; a value that is not a whole number throws
		// NumberFormatException.
		Param para = rowparas[0].getParam("clockslotno");
		return new Integer(para.getValue());
	}
	
	/**
	 * 获取2m外时钟ID
	 */
	private int[] getOutClockID() {
		int[] outclockid = null;
		// When isNENotSupport reports the second-clock-source attribute, one id is used,
		// extclockmode1, for either slot size. With two ids, a small slot gives the order first,
		// second and a large slot gives second, first; for example, a large slot with the wide ids
		// yields {0xf00002, 0xf00001}.
		if (TESpecialAttrMgr.getInstance().isNENotSupport(neid, "TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME",
				"CLOCKPRI_SUPPORT_SECONDCLOCKSOURCE")) {
			outclockid = new int[1];
			if(!isSmallSlot){
				outclockid[0] = extclockmode1;
			}else{
				outclockid[0] = extclockmode1;
			}
		}else{
			outclockid = new int[2];
			if(!isSmallSlot){
				outclockid[0] = extclockmode2;
				outclockid[1] = extclockmode1;
			}else{
				outclockid[0] = extclockmode1;
				outclockid[1] = extclockmode2;
			}
		}
		return outclockid;
	}
	
	/**
	 * 处理输入数据
	 */
	private void handleInputData(){
		Operation operation = TECreateObjectFactory.getOperation(neid,
				subfunc.getQxMapping(0).getContent());
		// Checks the length of the clockslotno part in the first mapped query; only a length of 2
		// switches to the wide ids. This must happen before getOutClockID reads them.
		if(null != operation && operation.getInput().getPart("clockslotno").getLength() == 2){
			extclockmode1 = 0xf00001;
			extclockmode2 = 0xf00002;
		}
		int[] outclockid = getOutClockID();
		// The first request row holds only the slot number.
		RowParams rtnRowParams = new RowParams();
		rtnRowParams.addParam("clockslotno", clockslotno + "");
		newinput.getBussinessParams().addRowParams(rtnRowParams);
		
		//主时钟槽位
		Param para = null;
		// For each clock id, one row pairs the slot with the id and another pairs it with the
		// output number, counting from 1; with two ids this loop adds four rows.
		for (int i = 0; i < outclockid.length; i++) {
			rtnRowParams = new RowParams();
			
			para = new Param();
            para.setName("clockslotno");
            para.setValue(clockslotno + "");
            para.setModifyFlag(false);
            rtnRowParams.addParam(para);
			
			rtnRowParams.addParam("clockid", outclockid[i] + "");
			newinput.getBussinessParams().addRowParams(rtnRowParams);
			
			rtnRowParams = new RowParams();
			
			para = new Param();
            para.setName("clockslotno");
            para.setValue(clockslotno + "");
            para.setModifyFlag(false);
            rtnRowParams.addParam(para);
			
			rtnRowParams.addParam("outclockno", String.valueOf(i + 1));
			newinput.getBussinessParams().addRowParams(rtnRowParams);
		}
		
		//外时钟ID
		for (int i = 0; i < outclockid.length; i++) {
			rtnRowParams = new RowParams();
			
			para = new Param();
            para.setName("clockslotno");
            para.setValue(clockslotno + "");
            para.setModifyFlag(false);
            rtnRowParams.addParam(para);
			
			para = new Param();
            para.setName("clockid");
            para.setValue(outclockid[i] + "");
            para.setModifyFlag(false);
            rtnRowParams.addParam(para);
			
			rtnRowParams.addParam("lapseid", "1");
			newinput.getBussinessParams().addRowParams(rtnRowParams);
			
			rtnRowParams = new RowParams();
			
			para = new Param();
            para.setName("clockslotno");
            para.setValue(clockslotno + "");
            para.setModifyFlag(false);
            rtnRowParams.addParam(para);
			
			para = new Param();
            para.setName("clockid");
            para.setValue(outclockid[i] + "");
            para.setModifyFlag(false);
            rtnRowParams.addParam(para);
			
			rtnRowParams.addParam("lapseid", "2");
			newinput.getBussinessParams().addRowParams(rtnRowParams);
		}
	}
	
	/**
	 * 处理返回结果，拼装displayData
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
		BussinessParams businessParam = new BussinessParams();
		// Row order is fixed here as first id then second, whatever the slot size. That is why the
		// handlers put replies for extclockmode1 in row 0 and other ids in row 1.
		int[] outclockid = new int[2];
		outclockid[0] = extclockmode1;
		outclockid[1] = extclockmode2;
		int clockNumber = 2;
		// Only one row is made when the second clock source is not supported, and the handlers
		// then drop replies for any other id.
		if (TESpecialAttrMgr.getInstance().isNENotSupport(neid,
				"TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME",
				"CLOCKPRI_SUPPORT_SECONDCLOCKSOURCE"))
			clockNumber = 1;
		for (int i = 0; i < clockNumber; i++) {
			RowParams rtnRowParams = new RowParams();
			rtnRowParams.addParam("outclockname", (i + 1) + "");
			rtnRowParams.addParam("clockid", outclockid[i] + "");
			businessParam.addRowParams(rtnRowParams);
		}
		outputData.setBussinessParams(businessParam);

		int retcode = 0;
		String name = null;
		Operation operation = null;
		int len = operationList.size();
		// Replies are dispatched by operation name, and names not listed are ignored. The first
		// non-zero code from a handler sets the error message and ends the method, so the rows
		// filled so far are returned without joinLAPSE.
		for(int i=0;i<len; i++){
			operation = (Operation)operationList.get(i);
			name = operation.getName();
			if(name.equalsIgnoreCase("NSCMD_CFG_GET_EXTOUT_MODE")){
				retcode = handleExtOutMode(operation, clockNumber);
			}else if(name.equalsIgnoreCase("NSCMD_CFG_GET_EXTIN_S1INPSLOT")){
				retcode = handelS1Slot(operation, clockNumber);
			}else if(name.equalsIgnoreCase("NSCMD_CFG_GET_EXTOUT_TH_EX")){
				retcode = handelS1Limit(operation, clockNumber);
			}else if(name.equalsIgnoreCase("NSCMD_CFG_GET_2MPLL_SYNLOS_ACTION_EX")){
				retcode = handelLosAction(operation, clockNumber);
			}else if(name.equalsIgnoreCase("NSCMD_CFG_GET_EXT_LAPSE_TERM")){
				retcode = handelLAPSE(operation, clockNumber);
			}
			if (retcode != 0){
				setErrorDate(retcode);
				return;
			}
		}
		//合并告警标识
		joinLAPSE();
		
		// Reached only when every handler returned 0; the message for code 0 is set last.
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
	}
	
	/**
	 * 合并告警标识
	 */
	private void joinLAPSE(){
		RowParams[] rowparas = outputData.getBussinessParams().getRowParams();
		// Walks backwards so that removing row i does not shift the rows still to be visited. Rows
		// without an AIS flag are dropped. The others get lapseflag equal to AIS counted as 1 plus
		// LOF counted as 2; for example, ais 1 and lof 1 give 3, and ais 0 and lof 1 give 2.
		for(int i = rowparas.length - 1; i>=0; i--){
			Param p1 = rowparas[i].getParam("aisflag");
			if(p1 == null){
				//未获取到告警，从列表中移除
				outputData.getBussinessParams().removeRowParams(i);
			}else {
				// lofflag may be missing when aisflag is present. A row with AIS only counts LOF
				// as not raised.
				int ais = new Integer(p1.getValue());
				p1 = rowparas[i].getParam("lofflag");
				int lof = (p1 == null) ? 0 : new Integer(p1.getValue());
				int addvalue = 0;
				if(ais == 1){
					addvalue ++;
				}
				if(lof == 1){
					addvalue += 2;
				}
				rowparas[i].addParam("lapseflag", addvalue + "");
			}
		}
	}
	
	/**
	 * 2mLAPSE
	 */
	private int handelLAPSE(Operation operation, int clockNumber){
		RowParams[] rowparas = outputData.getBussinessParams().getRowParams();
		Output[] outputArr = operation.getOutput();
		for (int j = 0; j < outputArr.length; j++) {
			Output output = outputArr[j];
			// Outputs with a skipped code are passed over; any other non-zero code is returned at
			// once.
			int retCode = new Integer(output.getFault()[0].getCode());
			if (retCode != 0 && !isFilterErrorCode(retCode))
				return retCode;
			else if (retCode == 0) {
				String value = output.getPartValue("clockid");
				int id = new Integer(value);
				value = output.getPartValue("lapseid");	//1:ais 2:lof
				int lapseid = new Integer(value);
				value = output.getPartValue("flag");	//1:有告警 0:无告警
				int flag = new Integer(value);
				// Row 0 takes replies for extclockmode1, and any other id goes to row 1, but only
				// when two rows exist. Lapse id 1 sets aisflag, and any other lapse id sets
				// lofflag.
				if (id == extclockmode1) {
					if(lapseid == 1){
						rowparas[0].addParam("aisflag", flag + "");
					}else{
						rowparas[0].addParam("lofflag", flag + "");
					}
				} else if (clockNumber > 1) {
					if(lapseid == 1){
						rowparas[1].addParam("aisflag", flag + "");
					}else{
						rowparas[1].addParam("lofflag", flag + "");
					}
				}
			}
		}
		return 0;
	}
	
	/**
	 * 2mplllos
	 */
	private int handelLosAction(Operation operation, int clockNumber) {
		RowParams[] rowparas = outputData.getBussinessParams().getRowParams();
		Output[] outputArr = operation.getOutput();
		for (int j = 0; j < outputArr.length; j++) {
			Output output = outputArr[j];
			int retCode = new Integer(output.getFault()[0].getCode());
			if (retCode != 0 && !isFilterErrorCode(retCode))
				return retCode;
			else if (retCode == 0) {
				String action = output.getPartValue("losaction");
				int outclockno = Integer.valueOf(output.getPartValue("outclockno"));
				// Output number 1 fills row 0, 2 fills row 1 when that row exists, and any other
				// number is copied into both rows.
				switch (outclockno) {
				case 1:
					rowparas[0].addParam("outclockno", outclockno + "");
					rowparas[0].addParam("losaction", action);
					break;

				case 2:
					if(clockNumber > 1){
						rowparas[1].addParam("outclockno", outclockno + "");
						rowparas[1].addParam("losaction", action);
					}
					break;
					
				default:
					rowparas[0].addParam("outclockno", outclockno + "");
					rowparas[0].addParam("losaction", action);
					if (clockNumber > 1) {
						rowparas[1].addParam("outclockno", outclockno + "");
						rowparas[1].addParam("losaction", action);
					}
				}
			}
		}
		return 0;
	}
	
	
	/**
	 * 2mS1门限
	 */
	private int handelS1Limit(Operation operation, int clockNumber){
		RowParams[] rowparas = outputData.getBussinessParams().getRowParams();
		Output[] outputArr = operation.getOutput();
		for (int j = 0; j < outputArr.length; j++) {
			Output output = outputArr[j];
			int retCode = new Integer(output.getFault()[0].getCode());
			if (retCode != 0 && !isFilterErrorCode(retCode))
				return retCode;
			else if (retCode == 0) {
				String value = output.getPartValue("clockid");
				int id = new Integer(value);
				value = output.getPartValue("s1quality");
				int s1 = new Integer(value);
				// Uses the same routing as the other handlers: extclockmode1 goes to row 0, and
				// other ids go to row 1 when it exists.
				if (id == extclockmode1) {
					rowparas[0].addParam("s1quality", s1 + "");
				} else if (clockNumber > 1) {
					rowparas[1].addParam("s1quality", s1 + "");
				}
			}
		}
		return 0;
	}

	/**
	 * S1槽位
	 */
	private int handelS1Slot(Operation operation, int clockNumber){
		RowParams[] rowparas = outputData.getBussinessParams().getRowParams();
		Output[] outputArr = operation.getOutput();
		for (int j = 0; j < outputArr.length; j++) {
			Output output = outputArr[j];
			int retCode = Integer.parseInt(output.getFault()[0].getCode());
			if (retCode != 0 && !isFilterErrorCode(retCode))
				return retCode;
			else if (retCode == 0) {
				String value = output.getPartValue("clockid");
				int id = Integer.parseInt(value);
				value = output.getPartValue("s1slot");
				// Parsed with parseInt, so a non-numeric s1slot throws NumberFormatException.
				int s1 = Integer.parseInt(value);
				if (id == extclockmode1) {
					rowparas[0].addParam("s1slot", s1 + "");
				} else if (clockNumber > 1) {
					rowparas[1].addParam("s1slot", s1 + "");
				}
			}
		}
		return 0;
		
	}

	/**
	 *获取外时钟控制模式
	 */
	private int handleExtOutMode(Operation operation, int clockNumber) {
		RowParams[] rowparas = outputData.getBussinessParams().getRowParams();

		Output[] outputArr = operation.getOutput();
		for (int j = 0; j < outputArr.length; j++) {
			Output output = outputArr[j];
			int retCode = new Integer(output.getFault()[0].getCode());
			if (retCode != 0 && !isFilterErrorCode(retCode))
				return retCode;
			else if (retCode == 0) {
				// One reply carries both modes: outclockmode1 goes to row 0 and outclockmode2 to
				// row 1, and the second is read only when two rows exist.
				String value = output.getPartValue("outclockmode1");
				int mode = new Integer(value);
				rowparas[0].addParam("outclockmode", mode + "");
				if (clockNumber > 1) {
					value = output.getPartValue("outclockmode2");
					mode = new Integer(value);
					rowparas[1].addParam("outclockmode", mode + "");
				}
			}
		}
		return 0;
	}
	
	private void setErrorDate(int retCode) {
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,retCode));
	}
	
	/**
	 * Codes listed here make the reply handlers skip that output instead of ending the query.
	 */
	private boolean isFilterErrorCode(int errcode) {
		boolean isFilter = false;
		if (errcode == 38722
				|| errcode == NSERR_CFG_BAD_SYN_SOURCE)
			isFilter = true;
		return isFilter;
	}
}
