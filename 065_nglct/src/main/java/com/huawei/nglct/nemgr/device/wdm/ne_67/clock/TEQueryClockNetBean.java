/*
 * Reads the clock synchronization list for one slot in two queries. performBussinessProcess stores
 * the slot from the request and defers to the parent. handleMessage converts the first query's
 * answered operations into otheroutputData. When the first fault code is 0, 38662 or 39286,
 * handleData sends NSCMD_CFG_GET_SYN_CLASS_EX for the slot, handleclockidlist cuts the returned
 * clock data into IDs and handleClockIdData builds one row per ID, taking clocknetid and
 * clocknetno from the first reply. Any other fault code returns the first reply unchanged.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

/***********************************************************************
 * CLASS 用于读取时钟同步列表<br>
 *
 **********************************************************************/
public class TEQueryClockNetBean extends TENEClockWriteLogBean
{
	/**
	 * Converted first reply; handleData, handleClockIdData and getClockS1Id all read it, so
	 * handleMessage must set it first.
	 */
	private Datainterface otheroutputData = null;
	private String slotID = "";
	/**
	 * Clock IDs listed here are left out of the result rows.
	 */
	private static final  List<String> fiterSource = new ArrayList<String>();

	@Override
	public Datainterface performBussinessProcess(final int neid,
			final SubFunc subFunc, final Datainterface inputData,
			final Datainterface memeryData, final String user, final String ipAddress) {

		RowParams[] rowRarams = inputData.getBussinessParams().getRowParams();
		int len = rowRarams.length;
		RowParams params;
		// Each non-null row overwrites slotID; the last one wins.
		for (int i = 0; i < len; i ++) {
			params = rowRarams[i];
			if (params != null) {
				this.slotID = params.getParam("clockslotno").getValue();
			}
		}

		return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
	}

	public void handleMessage(final int neid, final ArrayList<Operation> operationList,final SubFunc subfunc, final ArrayList<Integer> filterErrorCodeList)
	{

		otheroutputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

		final Operation operation = operationList.get(0);
		Output output = operation.getOutput(0);
		// Only the first output of the first operation decides the branch; a non-numeric code
		// throws NumberFormatException.
		final int faultCode = Integer.parseInt(output.getFault(0).getCode());
		// 0 and the two codes that getFilterErrorCodeList also returns lead to the second query;
		// any other code makes the converted first reply the result.
		if ((faultCode == 38662) || (faultCode == 39286) || (faultCode == 0)) {
			handleData(otheroutputData);
		} else {
			outputData = otheroutputData;
		}

	}
	private void handleData(Datainterface otheroutputData){
		ArrayList<Operation> operationList = new ArrayList<Operation>();
		try
		{
			final Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);

			Operation oper = definitions.getOperation("NSCMD_CFG_GET_SYN_CLASS_EX");

			Input input = oper.getInput();
            input.setPartValue("clockslotno", slotID);
            // The clone taken after the slot is set is what gets sent, not the operation held by
            // the definitions.
            Operation operation = TENEExplorerBean.cloneOperation(oper);
			operationList.add(operation);
			// Synchronous send with a value of 10 passed as the third argument. On a nonzero code
			// only the error message is set. Any exception is logged and reported through a fresh
			// outputData with an error message.
			OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, 10);
			if (result.retCode != 0) {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result.retCode));
				return;
			}
			// A nonzero fault code from the second reply is reported as an error; zero means
			// handleClockIdData has already run.
			int retCode= handleclockidlist(operationList);
			if (retCode == 0) {
				return;
			}
			//对返回的retCode重新处理
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, retCode));
		}
		catch(Exception e){
			TELogFactory.getNormalLogger().info("handleIFBoard " + neid+ "failed");
			// outputData is replaced, so any rows built before the failure are dropped and only
			// the error message is returned.
			outputData = new Datainterface();
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1090646019));
		}

	}

	private int handleclockidlist(ArrayList<Operation> operationList){
		Operation operation = operationList.get(0);

		Output[] outputs = operation.getOutput();
		int retCode = 0;
		int clocknum = 0;
		String[] clockid = null;
		int len = outputs.length;
		// The first output with a nonzero fault code stops parsing and its code is returned, so no
		// rows are built.
		for (int j = 0; j < len; j ++)
		{
			Output output = outputs[j];

			retCode = Integer.parseInt(output.getFault()[0].getCode());

			if (retCode != 0)
				return retCode;
			Part part;
			Part[] parts = output.getPart();
			int len2 = parts.length;
			for (int k = 0; k < len2; k ++) {
				part = parts[k];

				String partName = part.getName();
				String value = part.getValue();

				// clocknum must come before clockdata among the parts, because the array is sized
				// from the count seen so far: clocknum 3 followed by 24 characters gives three
				// 8-character IDs, while clockdata arriving first gives an empty array.
				if ((partName.equalsIgnoreCase("clocknum")) && (null != value)) {
					clocknum = Integer.parseInt(value);
				} else if ((partName.equalsIgnoreCase("clockdata")) && (null != value))
				{
					// A later output's clockdata replaces the IDs from an earlier one, so only the
					// last set is passed on.
					clockid = new String[clocknum];

					int index = 0;

					for (int i = 0; i < clocknum; ++ i) {
						clockid[i] = value.substring(index, index + 8);
						index += 8;
					}

				}
			}

		}

		handleClockIdData(clockid);
		return 0;
	}


	private void handleClockIdData(final String[] clockid)
	{
		// Without a clockdata part, outputData is left as it was.
		if (null == clockid) {
			return;
		}
		outputData = new Datainterface();
		BussinessParams businessParam = new BussinessParams();

		int len1 = clockid.length;
		for(int i=0;i<len1;i++){

			RowParams rtnRowParams = new RowParams();
			final String clockIdHex = clockid[i];
			if(fiterSource.contains( clockIdHex)) {
				continue;
			}
			final TEClockSource res = ClockUtil.hexclockID2TEClockSourceFor1800(neid,clockIdHex,slotID);
			rtnRowParams.addParam("clockid",clockIdHex);



			String subrack = TEBoardUtil.getSubrackNameFromSlot(neid,res.getSlotID());
			final String clockName = ClockUtil.getClockName(res,neid);
			if(subrack.equals("") || res.getClockSourceType() == 0x02) {
				rtnRowParams.addParam("clockname",clockName);
			}
			else{
				rtnRowParams.addParam("clockname",subrack+"-"+clockName);
			}

			rtnRowParams.addParam("clockSourceType", res.getClockSourceType()+"");
			// Looks the ID up in the first reply; 0 when it is not there.
			int clocknetid = getClockS1Id(clockid[i]);
			rtnRowParams.addParam("clocknetid", clocknetid+"");
			businessParam.addRowParams(rtnRowParams);
		}

		// One network number serves all rows: the first reply's first row supplies it, or "0" when
		// that reply has no rows.
		String clocknetno = "0";
		if(otheroutputData.getBussinessParams().getRowParamsCount() > 0){
			RowParams rowpara = otheroutputData.getBussinessParams().getRowParams(0);
			clocknetno = rowpara.getParam("clocknetno").getValue();
		}
		len1 = businessParam.getRowParamsCount();
		for (int k = 0; k < len1; k ++) {
			RowParams rowpara = businessParam.getRowParams(k);
			rowpara.addParam("clocknetno", clocknetno);
		}

		outputData.setBussinessParams(businessParam);
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));

	}


	private int getClockS1Id(final String clockid){

		// Scans the first reply ignoring case; the first row with a matching clockid gives its
		// clocknetid, e.g. a row with clockid "00000001" and clocknetid "3" returns 3 for
		// "00000001".
		if(otheroutputData.getBussinessParams().getRowParamsCount() <= 0){
			return 0;
		}
		RowParams[] rowparam = otheroutputData.getBussinessParams().getRowParams();

		RowParams row;
		int len = rowparam.length;
		for (int j = 0; j < len; j ++) {
			row = rowparam[j];
			Param para = row.getParam("clockid");
			String clockidvalue = para.getValue();

			if(clockidvalue.equalsIgnoreCase(clockid)){
				Param p =row.getParam("clocknetid");
				return Integer.valueOf(p.getValue());
			}

		}

		return 0;
	}

	@Override
	public ArrayList<Integer> getFilterErrorCodeList() {
		ArrayList<Integer> list = new ArrayList<Integer>();
		list.add(38662);
		list.add(39286);
		return list;
	}



}
