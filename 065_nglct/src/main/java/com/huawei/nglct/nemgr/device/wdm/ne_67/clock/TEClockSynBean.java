/*
 * Shows the clock synchronization state of one clock slot. The slot is read from the input before
 * the base-class processing runs. When the device answers, the hex clock source IDs in the first
 * output row become readable names, with the subrack name in front for line sources. The S1
 * quality value is cut to its low four bits, and anything outside a fixed set of codes is shown as
 * 16. Two extra fault codes are passed to the output conversion, and the NE name from the response
 * refreshes the cached NE.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEClockSynBean extends TENEClockWriteLogBean {

	/**
	 * Set in performBussinessProcess and read in handleMessage, so handleMessage relies on that
	 * earlier call on the same instance.
	 */
	private String slotID = "";// 槽位号
    private int FUNCTION_NOT_SUPPORT = 0x940A;

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData,String user, String ipAddress) {
		RowParams[] rowRarams = inputData.getBussinessParams().getRowParams();
		// There is no break, so the clockslotno of the last non-null row wins.
		for (RowParams params : rowRarams) {
			if (params != null) {
				slotID = params.getParam("clockslotno").getValue();
			}
		}
		return super.performBussinessProcess(neid, subFunc, inputData,
				memeryData,user, ipAddress);
	}

	@Override
	public void handleMessage(int neid, ArrayList<Operation> operationList,
			SubFunc subfunc) {
		// Passes the extended list from getFilterErrorCodeList to the converter.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
				operationList, this.getFilterErrorCodeList());

		Operation operation = operationList.get(0);
		Output output = operation.getOutput(0);
		int faultCode = Integer.parseInt(output.getFault(0).getCode());
		if (faultCode == 0) {
			if (outputData.getBussinessParams().getRowParamsCount() > 0) {
				RowParams rowdata = outputData.getBussinessParams()
						.getRowParams(0);
				resourceUtil = TEGetFilePath.getResource(neid,
						TEClockConstant.LOG_RES);
				Param param = rowdata.getParam("clocksource");// 时钟源名称
				// Stays "/" when the parameter is present but empty.
				String clocksourceName = "/";
				if (param != null) {
					if (!param.getValue().equals("")) {
						TEClockSource res = ClockUtil
								.hexclockID2TEClockSourceFor1800(neid,
										param.getValue(), slotID);
						/** 转换为易于阅读的时钟名称 **/
						clocksourceName = ClockUtil.getClockName(res);
						// 添加子架名称到时钟名
						String subrack = TEBoardUtil.getSubrackNameFromSlot(neid,
								Integer.valueOf(slotID));
						// The subrack prefix is added only for types other than INNER_SOURCE (0)
						// and OUTER_SOURCE (2), i.e. for line and none sources.
						if (!subrack.equals("")
								&& (res.getClockSourceType() != 0 && res
										.getClockSourceType() != 2)) {
							clocksourceName = subrack + "-"
									+ ClockUtil.getClockName(res);
						}
						// A name of "0" becomes the localized inner clock text, and "1" or "2"
						// becomes the localized outer clock text followed by the raw hex ID in
						// brackets.
						if (clocksourceName.equals("0")) {
							clocksourceName = resourceUtil
									.getString("innerclcok");
						} else if (clocksourceName.equals("1")
								|| clocksourceName.equals("2")) {
							clocksourceName = resourceUtil
									.getString("outclockname")
									+ "("
									+ param.getValue() + ")";
						}
					}
					param.setValue(clocksourceName);
				}
				param = rowdata.getParam("s1quality");
				if (param != null) {
					String s1quality = param.getValue();
					// Example: 27 (0x1b) keeps 0xb, which is allowed and shown as 11; 19 (0x13)
					// keeps 3, which is not listed and becomes 16.
					if (!s1quality.equals("") && !s1quality.equals("-1")) { // 只取低四位
						int quality = Integer.parseInt(s1quality);
						quality = quality & 0xf;
						param.setValue(String.valueOf(quality));
						switch (quality) {
						case 0x0:
						case 0x2:
						case 0x4:
						case 0x8:
						case 0xb:
						case 0xf:
							// do nothing
							break;
						default:
							// 其他值置为0x10
							param.setValue("16");
							break;
						}
					} else {
						// An empty or -1 value is also shown as 16.
						param.setValue("16");
					}
				}

				// Reset so the first source's name does not carry over; unlike clocksource, an
				// empty s1clocksource is left as it is rather than set to "/".
				clocksourceName = "/";
				param = rowdata.getParam("s1clocksource");
				if (param != null) {
					if (!param.getValue().equals("")) {
						TEClockSource res = ClockUtil
								.hexclockID2TEClockSourceFor1800(neid,
										param.getValue(), slotID);
						/** 转换为易于阅读的时钟名称 **/
						clocksourceName = ClockUtil.getClockName(res);
						// 添加子架名称到时钟名
						String subrack = TEBoardUtil.getSubrackNameFromSlot(neid,
								Integer.valueOf(slotID));
						if (!subrack.equals("")
								&& (res.getClockSourceType() != 0 && res
										.getClockSourceType() != 2)) {
							clocksourceName = subrack + "-"
									+ ClockUtil.getClockName(res);
						}
						if (clocksourceName.equals("0")) {
							clocksourceName = resourceUtil
									.getString("innerclcok");
						} else if (clocksourceName.equals("1")
								|| clocksourceName.equals("2")) {
							clocksourceName = resourceUtil
									.getString("outclockname")
									+ "("
									+ param.getValue() + ")";
						}
						param.setValue(clocksourceName);
					}
				}
				TENE ne = TENEListMgr.getInstance().getNE(neid);
				// The cached NE name is stored trimmed here, and the row gets that same trimmed
				// value.
				ne.setNEName(rowdata.getParam("neName").getValue().trim());
				rowdata.addParam("nename", ne.getNEName());
			}
		}
	}
    
    @Override
    public ArrayList<Integer> getFilterErrorCodeList(){
        // FUNCTION_NOT_SUPPORT and 38737 are appended to the list the parent returns, on every
        // call.
        ArrayList<Integer> list =super.getFilterErrorCodeList();
        list.add(FUNCTION_NOT_SUPPORT);
        list.add(38737);
        return list;
    }

}
