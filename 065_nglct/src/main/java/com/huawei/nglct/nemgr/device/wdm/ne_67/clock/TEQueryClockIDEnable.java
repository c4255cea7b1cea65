/*
 * Builds a per-slot table of clock sources, each with an enabled flag. performBussinessProcess
 * takes the slot from the request rows, loads that slot's clock sources through ClockUtil and
 * sends one NSCMD_CFG_GET_CLKID_OUT query for the slot. On a zero send result it passes the
 * answered operation and the source list to handleMessage. handleMessage marks each source whose
 * ID the device returned with "0" and every other listed source with "1", then adds returned IDs
 * missing from the list as extra "0" rows. slotID is shared state, so performBussinessProcess must
 * set it before get2ndOperationList or handleMessage runs.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEQueryClockIDEnable extends TENEClockWriteLogBean{

	/**
	 * Slot number from the request, used for the query input, the board lookup and ID resolution.
	 */
	private String slotID = "";
	
	/**
	 * Maps a board type to the only source IDs shown for it; only type 1622 has an entry, so any
	 * other board type gets null here.
	 */
	private static Map<Integer,List<String>> supLineRes = new HashMap<Integer, List<String>>();

	static{
		List<String> data = new ArrayList<String>();
		data.add("00000001");
		data.add("00000002");
		data.add("00000003");
		data.add("00000004");
		supLineRes.put(1622,data);
	}

	@Override
	public Datainterface performBussinessProcess(final int neID, final SubFunc subFunc, final Datainterface inputData, final Datainterface memeryData, final String user, final String ipAddress)
	{
		RowParams[] rowRarams = inputData.getBussinessParams().getRowParams();
		int len = rowRarams.length;
		RowParams params;
		// Every non-null row overwrites slotID, so with several rows the last one wins.
		for (int i = 0; i < len; i ++) {
			params = rowRarams[i];
			if (params != null) {
				this.slotID = params.getParam("clockslotno").getValue();
			}
		}
		neid = neID;
		subfunc = subFunc;
		this.inputData = inputData;
		outputData = new Datainterface();
		outputData.setBussinessParams(new BussinessParams());
		int result = -100;

		// The value -1 and the slot select the sources; a null or empty list ends the call with
		// the error message for code 0, and no query is sent.
		ArrayList<TEClockSource> clockSourceList = ClockUtil.getClockSourceResListFor1800(neID,ClockUtil.clockSourceCfgFile,-1,slotID);

		if((null == clockSourceList) || (clockSourceList.size() == 0)){
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
			return outputData;
		}

		final ArrayList<Operation> newOperationList = get2ndOperationList();

		if((null == newOperationList) || (newOperationList.size() == 0)){
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
			return outputData;
		}
		// Any nonzero send result skips row building and is reported through its own error
		// message.
		result = sendMessage(neID, newOperationList);
		if(result == 0) {
			handleMessage(neID, newOperationList,clockSourceList);
		} else {
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		}
		if(isNeedOperationlog()){
			writeLog(neID, subfunc, inputData, user, ipAddress, outputData);
		}
		return outputData;
	}


	/**
	 * Returns null instead of throwing when the definitions or the operation can't be loaded; the
	 * caller turns that into an error reply.
	 */
	private ArrayList<Operation> get2ndOperationList(){
		try {
			final Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
			final ArrayList<Operation> operationList = new ArrayList<Operation>();
			Operation oper = definitions.getOperation("NSCMD_CFG_GET_CLKID_OUT");
			Input input = oper.getInput();
			input.setPartValue("clockslotno", slotID);
			operationList.add(oper);
			return operationList;
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("getOperation fail!" , e);
		}
		return null;
	}



	@SuppressWarnings("PMD.NullAssignment")
	public  void handleMessage(final int neid, final ArrayList<Operation> operList,ArrayList<TEClockSource> clockSourceList)
	{
		// The converter is given the filter list holding 38662.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operList, getFilterErrorCodeList());
		ArrayList<String> clockidArr = new ArrayList<String>();
		// IDs the device returned are collected as the disabled set; the loop below consumes each
		// entry at most once.
		getUnenableClockidArr(operList,clockidArr);
		RowParams errorRowParams = null;
		int num = outputData.getBussinessParams().getRowParamsCount();

        // When the converted reply has a nonzero error code, its last row is held back and the
        // rows are cleared, so that error row ends up after all rows built here.
        if ((num > 0) && !outputData.getErrorMessage().getErrorcode().equalsIgnoreCase("0")) {
			errorRowParams = outputData.getBussinessParams().getRowParams(num-1);
			outputData.getBussinessParams().clearRowParams();
        }
		com.huawei.nglct.common.datainterface.RowParams row;
		String clockidhex;
		TEClockSource res;
		// Board type of the request slot; Integer.valueOf throws NumberFormatException if slotID
		// is not numeric.
		int board = TENEListMgr.getInstance().getNE(neid).getBoard(Integer.valueOf(slotID)).getBoardType();
		List<String> supRes = supLineRes.get(board);
		int len = clockSourceList.size();
		for (int i = 0; i < len; i ++) {
			res = clockSourceList.get(i);

			// For board type 1622 only the sources listed in supLineRes are shown; for any other
			// type the && stops before supRes is touched, which matters because it is null then.
			if(board == 1622 && !supRes.contains(res.getSourceIDHexStr())){
				continue;
			}
			row = new RowParams();
			clockidhex = res.getSourceIDHexStr();
			row.addParam("clockidhex",clockidhex);

			String subrack = TEBoardUtil.getSubrackNameFromSlot(neid,res.getSlotID());
			String clockName = ClockUtil.getClockName(res,neid);
			//设置楼层名为空
			if ("00F10001".equalsIgnoreCase(res.getSourceIDHexStr())) {
	            subrack = "";
			}
			// A type 0x02 source or an empty subrack keeps the bare name; otherwise subrack "A"
			// and name "B" give "A-B".
			if (subrack.equals("") || res.getClockSourceType() == 0x02) {
				row.addParam("clockname", clockName);
			} else {
				row.addParam("clockname", subrack + "-" + clockName);
			}

			boolean flag = true;

			// Matching ignores case; removing the match means a second source with the same ID
			// gets "1" unless the device listed that ID twice.
			for(int j =clockidArr.size() - 1; j >=0 ;-- j) {
				if(clockidArr.get(j).equalsIgnoreCase(clockidhex)) {
					row.addParam("clockidenable", "0");
					clockidArr.remove(j);
					flag = false;
					break;
				}
			}

			if(flag) {
				row.addParam("clockidenable", "1");
			}

			outputData.getBussinessParams().addRowParams(row);

		}

		// Returned IDs that matched no listed source become extra disabled rows, added from the
		// end of the list backwards.
		len = clockidArr.size();
		for (int i = len - 1; i >=0 ; -- i) {
			res = ClockUtil.hexclockID2TEClockSourceFor1800(neid,clockidArr.get(i),slotID);
			row = new RowParams();
			clockidhex = res.getSourceIDHexStr();
			row.addParam("clockidhex",clockidhex);

			row.addParam("clockname",ClockUtil.getClockName(res));
			row.addParam("clockidenable", "0");
			outputData.getBussinessParams().addRowParams(row);
		}
		if (null != errorRowParams) {
            outputData.getBussinessParams().addRowParams(errorRowParams);
		}
	}

	private void getUnenableClockidArr(final ArrayList<Operation> operationList, final ArrayList<String> clockidArr)
	{
		Operation opr;
		int clocknum = 0;
		int len = operationList.size();
		// Only outputs whose first fault code is "0" contribute; clockdata is read as clocknum
		// consecutive 8-character IDs, e.g. clocknum 2 and "0000000100000003" give "00000001" and
		// "00000003".
		for (int i = 0; i < len; i ++) {
			opr = operationList.get(i);
			Output[] outputs = opr.getOutput();
			Output output = null;
			int len1 = outputs.length;
			for (int index = 0; index < len1; index ++) {
				output = outputs[index];
				if(output.getFault(0).getCode().equals("0")) {
					final String clockdata = output.getPartValue("clockdata");
					clocknum = Integer.parseInt(output.getPartValue("clocknum"));
					int from = 0;
					for(int j = 0;j < clocknum; ++ j){
						int clockidlength = 8;
						clockidArr.add(clockdata.substring(from, from + clockidlength));
						from += clockidlength;
					}

				}
			}
		}
	}

	@Override
	public ArrayList<Integer> getFilterErrorCodeList() {
		ArrayList<Integer>  filterErrorCodeList = new ArrayList<Integer>();
		filterErrorCodeList.add(38662);
		return filterErrorCodeList;
	}
}
