/*
 * Queries BMC attributes per PTP port of one NE and stores them in bmcDataMap, keyed by abstract
 * port id. The request and bean both depend on isOSN1800: those NEs ask for ports 2 and 4 on the
 * first clock board through a TENEClockWriteLogBean subclass, other NEs send only neid through a
 * TEQueryBMCBean subclass, both with operation logging off. The reply is checked, its rows parsed
 * into the map, and the request and reply passed to TEE2EAppendProcessor.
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
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nemgr.marine.clockptp.TENEClockWriteLogBean;
import com.huawei.nglct.nemgr.marine.clockptp.TEQueryBMCBean;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EGetClockDeviceUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.Hashtable;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 查询本节点 bmc
 */
public class TEE2EQueryOuterBMC {
	private static final Logger e2eLogger = TELogFactory.getE2ELogger();

	/**
	 * Subslot sent in both rows of the isOSN1800 request; the neid-only request carries no
	 * subslot.
	 */
	private static final int DEFAULT_SUBSLOTID = 0;

	/**
	 * Entries are added or replaced per port key and never removed, so ports from earlier queries
	 * stay in the map.
	 */
	private Map<Integer, TEE2EBMCData> bmcDataMap = new Hashtable<Integer, TEE2EBMCData>();

	/**
	 * slotID and portID reach constructQueryInput but are not read there.
	 */
	public TEErrInfoReturn queryBMC(int neID, int slotID, int portID,
			boolean isSaveDB) {
		TEErrInfoReturn errRet = new TEErrInfoReturn();

		TENEMgrInterface bean = getQueryBean(neID);

		Datainterface inputData = constructQueryInput(neID, slotID, portID);

		int sfid = getSfid();
		SubFunc subFunc = TEE2EGetClockDeviceUtil.createSubFunc(neID, sfid);
		Datainterface outputData = bean.performBussinessProcess(neID, subFunc,
				inputData, null, null, null);
		// A null reply is reported with the NE name and a fixed error code, leaving bmcDataMap
		// unchanged and skipping appendProcessor.
		if (null == outputData) {
			TENE ne = TENEListMgr.getInstance().getNE(neID);
			String neName = ne.getNEName();
			return TEE2EGetClockDeviceUtil.constructErrInfoReturn(
					new int[] { neID }, new String[] { neName },
					1090646019);
		} else {
			// 此处将操作失败的错误码打印出来
			int retCode = Integer
					.parseInt(outputData.getErrorMessage().getErrorcode());
			// A non-zero code fills errRet and is logged; the rows are still parsed into the map
			// afterwards.
			if (0 != retCode) {
				logBeanOperError(neID, retCode);
				TEE2EGetClockDeviceUtil.printRowError(outputData);
				errRet = TEE2EGetClockDeviceUtil.constructErrInfoReturn(neID,
						outputData);
			}

			if (null == outputData.getBussinessParams()) {
				logNullBussinessParamsError();
				return errRet;
			}

			// Both early returns skip parsing and appendProcessor, returning errRet, which is
			// empty unless the code check filled it.
			if (0 == outputData.getBussinessParams().getRowParamsCount()) {
				logNullRowParamsError();
				return errRet;
			}

			RowParams[] rowParamsArr = outputData.getBussinessParams()
					.getRowParams();
			parseAttributeFromRowParams(neID, rowParamsArr, bmcDataMap);
		}

		TEE2EAppendProcessor.appendProcessor(neID, subFunc, inputData,
				outputData, isSaveDB);

		return errRet;
	}

	/***
	 * 查询 BMC 的子功能 id
	 */
	private static int getSfid() {
		return 0x202533;
	}

	/**
	 * The request depends only on neID, whether or not isOSN1800 holds.
	 */
	private static Datainterface constructQueryInput(int neID, int slotID,
			int portID) {
		if (TEE2EPTPSpecialFor1800.isOSN1800(neID)) {
			return constructQueryInput4Osn1800(neID);
		} else {
			return constructQueryInput4Ngwdm(neID);
		}
	}

	/*
	 * 1800 设备在第一块时钟板上分别查询两个 ptp 端口
	 */
	private static Datainterface constructQueryInput4Osn1800(int neID) {
		// Both rows use the same board and subslot and differ only in port, so the reply can hold
		// up to two entries, keyed by ports 2 and 4.
		Datainterface inputData = new Datainterface();
		BussinessParams bussiness = new BussinessParams();
		inputData.setBussinessParams(bussiness);

		// 端口 2
		RowParams rowparams = new RowParams();
		addParam(rowparams, "neid", neID);
		addParam(rowparams, "slotid", TEE2EPTPSpecialFor1800.getFirstClockBoard(neID));
		addParam(rowparams, "subslotid", DEFAULT_SUBSLOTID);
		addParam(rowparams, "port", 2);
		bussiness.addRowParams(rowparams);

		// 端口 4
		rowparams = new RowParams();
		addParam(rowparams, "neid", neID);
		addParam(rowparams, "slotid", TEE2EPTPSpecialFor1800.getFirstClockBoard(neID));
		addParam(rowparams, "subslotid", DEFAULT_SUBSLOTID);
		addParam(rowparams, "port", 4);
		bussiness.addRowParams(rowparams);

		return inputData;
	}

	private static void addParam(RowParams rowParams, String paramName,
			int paramValue) {
		Param param = new Param(paramName, String.valueOf(paramValue));
		rowParams.addParam(param);
	}

	/**
	 * Only neid is sent, so which ports come back, and thus which map keys are filled, depends on
	 * the reply.
	 */
	private static Datainterface constructQueryInput4Ngwdm(int neID) {
		Datainterface inputData = new Datainterface();
		BussinessParams bussiness = new BussinessParams();
		inputData.setBussinessParams(bussiness);
		RowParams rowparams = new RowParams();
		addParam(rowparams, "neid", neID);
		bussiness.addRowParams(rowparams);
		return inputData;
	}

	/**
	 * Bean type follows the same isOSN1800 test as constructQueryInput, keeping request layout and
	 * bean paired; both subclasses write no operation log.
	 */
	private static TENEMgrInterface getQueryBean(int neID) {
		TENEMgrInterface bean = null;

		if (TEE2EPTPSpecialFor1800.isOSN1800(neID)) {
			bean = new TENEClockWriteLogBean() {
				@Override
				public boolean isNeedOperationlog() {
					return false;
				}
			};
		} else {
			bean = new TEQueryBMCBean() {
				@Override
				public boolean isNeedOperationlog() {
					return false;
				}
			};
		}

		return bean;
	}

	/**
	 * Parsing stops at the first row with row errors, keeping entries already put. Example: rows
	 * for port 2 (no errors) and port 4 (with errors) store only port 2's data.
	 */
	public static void parseAttributeFromRowParams(int neID,
			RowParams[] rowParamsArr, Map<Integer, TEE2EBMCData> bmcDataMap) {
		RowParams rowParams = null;
		TEE2EBMCData bmcData = null;
		int len = rowParamsArr.length;

		for (int i = 0; i < len; i++) {
			rowParams = rowParamsArr[i];

			// 遇到有错误的行则停止解析
			if (0 != rowParams.getRowErrorsCount()) {
				return;
			}

			// Rows whose port value is null or empty are skipped, and later rows are still parsed.
			String obj = rowParams.getParam("port").getValue();
			if (null == obj || obj.isEmpty()) {
				continue;
			}

			int portID = Integer.parseInt(obj);

			// A new object per row keeps map entries from sharing state.
			bmcData = new TEE2EBMCData();

			// 时钟等级
			bmcData.setTimelevel(TEE2EGetClockDeviceUtil.getIntParam(rowParams,
					"timelevel", -1));

			// 时钟精度
			bmcData.setTimeprecision(TEE2EGetClockDeviceUtil.getIntParam(
					rowParams, "timeprecision",
					-1));

			// 时钟类型
			bmcData.setClocktype(TEE2EGetClockDeviceUtil.getIntParam(rowParams,
					"clocktype", -1));

			// 端口优先级1
			bmcData.setClockpri1(TEE2EGetClockDeviceUtil.getIntParam(rowParams,
					"clockpri1", -1));

			// 端口优先级2
			bmcData.setClockpri2(TEE2EGetClockDeviceUtil.getIntParam(rowParams,
					"clockpri2", -1));

			// 时钟偏差
			bmcData.setClockoffset(TEE2EGetClockDeviceUtil.getIntParam(
					rowParams, "clockoffset", -1));

			// A port already in the map gets its entry replaced by this newer data.
			bmcDataMap.put(TEQueryPortForDataMgr.getAbstractPortID(neID, portID), bmcData);
		}
	}

	/**
	 * Returns the map itself, so callers see later queries' updates and their own changes affect
	 * this object.
	 */
	public Map<Integer, TEE2EBMCData> getBmcDataMap() {
		return bmcDataMap;
	}

	/**
	 * Example: neID 12 with code 5 logs "query clock bmc fail! [neID:12, retCode:5]" at error
	 * level.
	 */
	private static void logBeanOperError(int neID, int retCode) {
		String tipStr = "query clock bmc fail! ";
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
