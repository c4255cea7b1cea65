/*
 * Rebuilds a clock device's port list from the NE's port status reply and adds one external clock
 * source per port. queryClockPortList builds a request from the device's PTP clock type, runs it
 * through a TEQueryPortStatusBean subclass with operation logging off, and checks the reply. Every
 * error-free row becomes a TEE2EClockPort plus a type-2 TEE2EClockSource on the same device, and
 * the request and reply then go to TEE2EAppendProcessor. The device passed in is mutated in place
 * and also returned through errRet only as error status.
 */
package com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockPort;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockSource;
import com.huawei.nglct.nemgr.marine.clockptp.TEQueryPortStatusBean;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EGetClockDeviceUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import org.slf4j.Logger;

/**
 * 查询时钟端口列表
 */
public final class TEE2EQueryClockPortList {
	private static final Logger e2eLogger = TELogFactory.getE2ELogger();

	private TEE2EQueryClockPortList() {
	}

	/**
	 * 查询本节点的时钟端口列表，结果保存在 device 中<br>
	 * 清空以后再添加时钟端口列表
	 * 
	 * @param neID
	 * @param device
	 * @param isSaveDB
	 * @return
	 */
	public static TEErrInfoReturn queryClockPortList(int neID,
			TEE2EClockDevice device, boolean isSaveDB) {
		TEErrInfoReturn errRet = new TEErrInfoReturn();

		TENEMgrInterface bean = getQueryBean(neID);

		int sfid = getSfid();
		SubFunc subFunc = TEE2EGetClockDeviceUtil.createSubFunc(neID, sfid);
		Datainterface inputData = constructQueryInput(neID, device);

		Datainterface outputData = bean.performBussinessProcess(neID, subFunc,
				inputData, null, null, null);
		// A null reply is reported with the NE name and a fixed error code, and skips
		// appendProcessor and any change to device.
		if (null == outputData) {
			TENE ne = TENEListMgr.getInstance().getNE(neID);
			String neName = ne.getNEName();
			return TEE2EGetClockDeviceUtil.constructErrInfoReturn(new int[] {
					neID }, new String[] { neName },
					1090646019);
		} else {
			// 此处将操作失败的错误码打印出来
			int retCode = Integer
					.parseInt(outputData.getErrorMessage().getErrorcode());
			// A non-zero code fills errRet and is logged, but the rows are still parsed and the
			// device still updated.
			if (0 != retCode) {				
				logBeanOperError(neID, retCode);
				TEE2EGetClockDeviceUtil.printRowError(outputData);
				errRet = TEE2EGetClockDeviceUtil.constructErrInfoReturn(neID, outputData);
			}

			// Only a missing BussinessParams aborts; a reply with zero rows still clears the port
			// list and adds nothing.
			if (null == outputData.getBussinessParams()) {
				logNullBussinessParamsError();
				return errRet;
			}

			RowParams[] rowParamsArr = outputData.getBussinessParams()
					.getRowParams();
			clearPortList(device);
			parseAttributeFromRowParams(neID, device,
					rowParamsArr);
		}

		TEE2EAppendProcessor.appendProcessor(neID, subFunc, inputData,
				outputData, isSaveDB);

		return errRet;
	}

	private static void clearPortList(TEE2EClockDevice device) {
		device.getClockPortList().clear();
	}

	/**
	 * 查询时钟端口列表的子功能 id
	 */
	private static int getSfid() {
		// Sub-function id used with TEE2EGetClockDeviceUtil.createSubFunc for this query.
		return 0x20252D;
	}

	/**
	 * One row: neid, isFromNE fixed to 0, and workmode taken from device.getPtpClockType().
	 */
	private static Datainterface constructQueryInput(int neID,
			TEE2EClockDevice device) {
		Datainterface inputData = new Datainterface();
		BussinessParams bussiness = new BussinessParams();
		inputData.setBussinessParams(bussiness);
		RowParams rowparams = new RowParams();
		bussiness.addRowParams(rowparams);
		Param param = new Param("neid", String.valueOf(neID));
		rowparams.addParam(param);
		param = new Param("isFromNE", String.valueOf(0));
		rowparams.addParam(param);
		param = new Param("workmode",
				String.valueOf(device.getPtpClockType()));
		rowparams.addParam(param);

		return inputData;
	}

	/**
	 * Fresh anonymous bean per call, differing from its parent only in writing no operation log;
	 * neID is not read.
	 */
	private static TENEMgrInterface getQueryBean(int neID) {
		return new TEQueryPortStatusBean() {
			@Override
			public boolean isNeedOperationlog() {
				return false;
			}
		};
	}

	/**
	 * Rows with row errors are skipped and later rows still processed, unlike TEE2EQueryOuterBMC,
	 * which stops at the first bad row.
	 */
	public static void parseAttributeFromRowParams(int neID,
			TEE2EClockDevice device, RowParams[] rowParamsArr) {
		RowParams rowParams = null;
		device.getClockPortList().clear();// 先清空端口列表再添加查询结果
		for (int i = 0, len = rowParamsArr.length; i < len; i++) {
			rowParams = rowParamsArr[i];
			// 拿到当前行参数并获得需要的属性
			if (0 != rowParams.getRowErrorsCount()) {
				// 该行查询属性失败
				continue;
			}

			// 获取板卡号
			int slotID = TEE2EGetClockDeviceUtil.getIntParam(rowParams,
					"slotid", -1);
			// 获取该板卡上的某个端口
			int portID = TEE2EGetClockDeviceUtil.getIntParam(rowParams, "port",
					-1);

			// 获取portstatus
			int portstatus = 0;
			// Which status is read depends on the device: getStaticBMC() of 0 takes
			// portrealstatus, any other value takes portstatus.
			if (0 == device
					.getStaticBMC()) {
				portstatus = TEE2EGetClockDeviceUtil.getIntParam(rowParams,
						"portrealstatus", -1);
			} else {
				portstatus = TEE2EGetClockDeviceUtil.getIntParam(rowParams,
						"portstatus", -1);
			}

			// 获取portworkmode
			int portworkmode = TEE2EGetClockDeviceUtil.getIntParam(rowParams,
					"portworkmode", -1);

			// Missing slot, port, status or work mode values arrive here as -1, the fallback given
			// to getIntParam.
			TEE2EClockPort clockPort = TEE2EBuildClockSource.buildClockPortList(neID, slotID, portID, portworkmode, portstatus);
			device.getClockPortList().add(clockPort);

			// 同时为该端口创建外部时钟源
			TEE2EClockSource clock = TEE2EBuildClockSource.buildClockSource(neID, slotID, portID, 2);
			// Only the port list is cleared; each query appends new type-2 sources to whatever
			// getClockSourceList already holds. TEE2EQueryInnerClockSource removes only type-1
			// entries, so these are untouched there.
			device.getClockSourceList().add(clock);
		}
	}



	/**
	 * Example: neID 7 with code 3 logs "query clock subnet fail! [neID:7, retCode:3]" at error
	 * level.
	 */
	private static void logBeanOperError(int neID, int retCode) {
		String tipStr = "query clock subnet fail! ";
		tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
		e2eLogger.error(tipStr);
	}

	private static void logNullRowParamsError() {
		e2eLogger.error("no rowparams in outputData.");
	}

	private static void logNullBussinessParamsError() {
		e2eLogger.error("no bussinessparams in outputData.");
	}
	
}
