/*
 * Creates optical cross-connections on a single board of a network element and records the
 * operation in the operation log. Before the inherited business process runs, each input row that
 * carries a source or sink wave number gets a center frequency and a standard bandwidth added.
 * After that process fills outputData, every row error gets readable "source" and "sink" strings,
 * and a verify is sent to the element. writeLog then reads the overall error code and gathers
 * TELogInfo entries in logInfoList through logSuccess, logFail or logOther before writing them
 * all. Those helpers rely on the inherited neid, subfunc, inputData and outputData fields, and on
 * resource, which writeLog loads first.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc_u2kv2r1c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nemgr.ngwdm.oxc.TEWDMOXCCommon;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TEWDMSingleBoardOXCCreateBean extends TENEExplorerBean {
	/**
	 * Read once when the class loads, so a later language change does not alter STRING_SOURCE.
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();// 语言信息

	/**
	 * Relative path of the language-specific resource file that supplies the localized "source"
	 * and "sink" labels for log descriptions.
	 */
	private static final String STRING_SOURCE = "ngwdm" + File.separator
			+ "res" + File.separator + "oxc" + File.separator + "oxcres_"
			+ LANGUAGE + ".ini";

	/**
	 * Stays null until writeLog loads it, and logSuccess and logFail dereference it. Those two
	 * helpers must therefore only run after writeLog has set it.
	 */
	private TEResourceUtil resource = null;

	/**
	 * Holds the TELogInfo entries built during writeLog. logFail may remove success entries from
	 * it before every remaining entry is written.
	 */
	private List logInfoList = new ArrayList();

	private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr
			.getInstance();

	/**
	 * 波长信息
	 */
	private TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData
			.getInstance();

	/**
	 * Fills in frequency fields on each input row, then delegates the actual creation to the
	 * parent, then decorates any row errors. It returns the outputData field that the parent
	 * populated.
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		// Runs on every row. A row that has neither srcwave nor snkwave passes through unchanged.
		int rowCount = inputData.getBussinessParams().getRowParamsCount();
		for (int i = 0; i < rowCount; i++) {
			RowParams rParams = inputData.getBussinessParams().getRowParams(i);
			/* Add Filed:srcCenterFreq */
			// 检查source的波长
			if (rParams.getParam("srcwave") != null
					&& rParams.getParam("srcwave").getValue() != null) {
				// Once srcwave has a value, srcband must also be present and numeric. Otherwise
				// getParam or parseInt throws here, before the parent process runs.
				int wave = Integer.parseInt(rParams.getParam("srcwave")
						.getValue());
				int band = Integer.parseInt(rParams.getParam("srcband")
						.getValue());
				int freq = waveLeninfo.getFrequencybyWaveNoBy(band, wave);
				// A lookup result of -1 means the band and wave pair has no known frequency. In
				// that case no frequency or bandwidth fields are added for this end. When a
				// frequency is found, multiplying by the long literal keeps the product in long
				// range. For example, a lookup of 193100 is stored as "193100000".
				if (freq != -1) {
					long freqnum = freq * 1000L;
					rParams.addParam("srcCenterFreq", String.valueOf(freqnum));
					rParams.addParam("srcBandWidth",
							TEWDMOXCCommon.STND_BANDWIDTH);
				}
			}

			// 检查sink的波长
			if (rParams.getParam("snkwave") != null
					&& rParams.getParam("snkwave").getValue() != null) {
				// Same conversion as the source end, but it reads snkwave and snkband and writes
				// sinkCenterFreq and sinkBandWidth.
				int wave = Integer.parseInt(rParams.getParam("snkwave")
						.getValue());
				int band = Integer.parseInt(rParams.getParam("snkband")
						.getValue());
				int freq = waveLeninfo.getFrequencybyWaveNoBy(band, wave);
				if (freq != -1) {
					long freqnum = freq * 1000L;
					rParams.addParam("sinkCenterFreq", String.valueOf(freqnum));
					rParams.addParam("sinkBandWidth",
							TEWDMOXCCommon.STND_BANDWIDTH);
				}
			}
		}

		// Must run before setOperationObject, because that method walks outputData, which the
		// parent call produces.
		super.performBussinessProcess(neid, subFunc, inputData, memeryData,
				user, ipAddress);
		// Adds the readable source and sink descriptions to row errors before the result is
		// returned to the caller.
		setOperationObject();
		// 下发验证
		try {
			// A verify failure is only written to the normal logger. The creation result is still
			// returned unchanged.
			TENEListUtils.sendVerify(neid);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error(
					"TEWDMSingleBoardOXCCreateBean.performBussinessProcess() fail!",
					e);
		}
		return outputData;
	}
	
	/**
	 * Always true, so the framework is asked to call writeLog for this operation.
	 */
	@Override
	public boolean isNeedOperationlog(){
		return true;
	}

	/**
	 * 补充操作名称与操作信息
	 */
	private void setOperationObject() {
		// Does nothing when outputData has no business parameters. Each non-null row error must
		// carry srcslot, srcport, srcband, snkslot and snkport as numeric strings.
		BussinessParams bussiness = outputData.getBussinessParams();
		if (null != bussiness) {
			int rowCount = bussiness.getRowParamsCount();
			for (int i = 0; i < rowCount; i++) {
				RowParams rowParams = bussiness.getRowParams(i);
				if (null != rowParams) {
					int rowErrorsCount = rowParams.getRowErrorsCount();
					for (int j = 0; j < rowErrorsCount; j++) {
						RowErrors rowErrs = rowParams.getRowErrors(j);
						if (null != rowErrs) {
							// 获取source
							int slotId = Integer.parseInt(rowErrs.getParam(
									"srcslot").getValue());
							int bdType = cfgDataMgr.getBoardType(neid, slotId);
							String bdName = cfgDataMgr.getBoardTypeName(neid,
									bdType);
							int portId = Integer.parseInt(rowErrs
									.getParam("srcport").getValue());
							String portName = cfgDataMgr.getPortName(neid,
									slotId, bdType, portId);
							int bandId = Integer.parseInt(rowErrs.getParam(
									"srcband").getValue());
							String bandName = TEWaveLengthInfoStaticData
									.getWaveBandTypeName(bandId);
							// If srcwave is present it is used verbatim. Otherwise the wave text
							// is derived from srcCenterFreq and srcBandWidth. Unlike
							// getFlexGridWaveNo, this path always uses the gridless formatter,
							// even when a wave number is found.
							String waveNo = "";
							// 判断是否是栅格波道
							if (rowErrs.getParam("srcwave") != null
									&& rowErrs.getParam("srcwave").getValue() != null) {
								waveNo = rowErrs.getParam("srcwave").getValue();
							} else {
								rowErrs.getParam("srcCenterFreq").getValue();
								// Divides by 1000 to undo the scaling applied in
								// performBussinessProcess before looking up the wave number. For
								// example, "193100000" becomes 193100.
								int waveFreq = Integer.parseInt(rowErrs
										.getParam("srcCenterFreq").getValue()) / 1000;
								waveNo = TEWDMOXCCommon
										.getGridLessShowWavelenth(
												bandId,
												Integer.parseInt(rowErrs
														.getParam(
																"srcCenterFreq")
														.getValue()),
												Integer.parseInt(rowErrs
														.getParam(
																"srcBandWidth")
														.getValue()),
												waveLeninfo
														.getWaveNoByFrequency(
																bandId,
																waveFreq));
							}
							// Produces "subrack-slot-board-port-band-wave". The subrack part and
							// its dash are left out when getSubrackNameFromSlot returns an empty
							// string.
							String source = "";
							String subrackName = TEBoardUtil
									.getSubrackNameFromSlot(neid, slotId);
							if (!"".equals(subrackName)) {
								source += subrackName + "-";
							}
							source += TEBoardUtil.getSlotIDFromSlot(neid,
									slotId);
							source += "-" + bdName + "-" + portName + "-"
									+ bandName + "-" + waveNo;
							rowErrs.addParam(new Param("source", source));

							// 获取sink
							slotId = Integer.parseInt(rowErrs.getParam(
									"snkslot").getValue());
							// The sink reuses the source's bandName and waveNo, so only the slot,
							// board and port come from the snk fields.
							bdType = cfgDataMgr.getBoardType(neid, slotId);
							bdName = cfgDataMgr.getBoardTypeName(neid, bdType);
							portId = Integer.parseInt(rowErrs.getParam(
									"snkport").getValue());
							portName = cfgDataMgr.getPortName(neid, slotId,
									bdType, portId);
							String sink = "";
							subrackName = TEBoardUtil.getSubrackNameFromSlot(
									neid, slotId);
							if (!"".equals(subrackName)) {
								sink += subrackName + "-";
							}
							sink += TEBoardUtil.getSlotIDFromSlot(neid, slotId)
									+ "-" + bdName + "-" + portName + "-"
									+ bandName + "-" + waveNo;
							rowErrs.addParam(new Param("sink", sink));
						}
					}
				}
			}
		}
	}

	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
			String user, String ipAddress, Datainterface outputData) {
		// Loaded on every call, because the resource path is resolved per network element.
		this.resource = TEGetFilePath.getResource(neid, STRING_SOURCE);
		try {
			// Returns before any log entry is built, so nothing is logged for this code.
			if (outputData.getErrorMessage().getErrorcode()
					.equals(String.valueOf(1090646019))) {
				return;
			}
			// 获取网元名称。
			TENE neObj = cfgDataMgr.getNE(neid);
			String operObject = "";
			// Falls back to the numeric id as the operation object when the configuration data has
			// no such element.
			if (null == neObj) {
				operObject = String.valueOf(neid);
			} else {
				operObject = neObj.getNEName();
			}
			// 获取操作名称。
			String operateName = subfunc.getSubFuncDes(neid);
			// 获取错误码
			int errorCode = Integer.parseInt(outputData.getErrorMessage()
					.getErrorcode());
			// Code 0 logs every input row as a success. Code 1 first logs all rows as successes,
			// then lets logFail replace the failed ones. Code 2 logs only the row errors. Any
			// other code gets a single summary entry.
			switch (errorCode) {
			case 0:
				logSuccess(user, ipAddress, operObject, operateName, errorCode);
				break;
			case 1:
				// 如果失败或部分成功，则记录的是失败的数据
				logSuccess(user, ipAddress, operObject, operateName, errorCode);
				logFail(user, ipAddress, operObject, operateName);
				break;
			case 2:
				logFail(user, ipAddress, operObject, operateName);
				break;
			// 没拿到返回值
			case 1090646019:
				break;
			default:
				logOther(user, ipAddress, operObject, operateName, errorCode);
			}

			// Writes every entry accumulated in logInfoList. Any exception in building or writing
			// the entries is silently swallowed.
			int size = this.logInfoList.size();
			for (int i = 0; i < size; i++) {
				TELogMgr.writeLog((TELogInfo) this.logInfoList.get(i));
			}
		} catch (Exception e) {

		}
	}

	/**
	 * 操作成功日志记录<br>
	 * 组装日志信息 。 调用日志方法写入日志人物列表。
	 * 
	 * @param user
	 *            操作用户
	 * @param ipAddress
	 *            远程IP
	 * @param operateObject
	 *            操作对象
	 * @param operateName
	 *            操作名称
	 * @param errorCode
	 *            错误代码
	 * 
	 */
	private void logSuccess(String user, String ipAddress, String operateObject,
			String operateName, int errorCode) {
		// Builds one success entry per input row. The description has the form
		// "operateName,<source>[object-slot-board-port-band-wave],<sink>[object-...]". Here
		// <source> and <sink> are the localized labels from resource.
		RowParams rowParams = null;
		int rowCount = inputData.getBussinessParams().getRowParamsCount();
		for (int i = 0; i < rowCount; i++) {
			String desc = "";
			// 创建一个日志信息对象。
			TELogInfo loginf = new TELogInfo();

			// 设置命令ID。
			loginf.setCmdID(subfunc.getCode());
			// 设置IP地址。
			loginf.setLocation(ipAddress);
			// 设置用户名。
			loginf.setUserName(TESysManagerBean.getInstance().getSysUser());
			// 设置操作对象。
			loginf.setOperateObject(operateObject);
			// 设置操作名称。
			loginf.setOperateName(operateName);

			rowParams = inputData.getBussinessParams().getRowParams(i);
			// 获取source
			int slot = Integer.parseInt(rowParams.getParam("srcslot")
					.getValue());
			int bdType = cfgDataMgr.getBoardType(neid, slot);
			String boardName = cfgDataMgr.getBoardTypeName(neid, bdType);
			int portId = Integer.parseInt(rowParams.getParam("srcport")
					.getValue());
			String portName = cfgDataMgr.getPortName(neid, slot, bdType, portId);
			int bandId = Integer.parseInt(rowParams.getParam("srcband")
					.getValue());
			String bandName = TEWaveLengthInfoStaticData
					.getWaveBandTypeName(bandId);
			// The wave text is taken from the source fields and is repeated in the sink half of
			// the description.
			String waveNo = getFlexGridWaveNo(null, rowParams, bandId);

			desc += operateName + "," + resource.getString("source") + "["
					+ operateObject + "-";
			String subrackName = TEBoardUtil
					.getSubrackNameFromSlot(neid, slot);
			if (!"".equals(subrackName)) {
				desc += subrackName + "-";
			}
			desc += TEBoardUtil.getSlotIDFromSlot(neid, slot) + "-"
					+ boardName + "-" + portName + "-" + bandName + "-"
					+ waveNo + "],";

			// 获取sink的信息
			slot = Integer.parseInt(rowParams.getParam("snkslot").getValue());
			bdType = cfgDataMgr.getBoardType(neid, slot);
			boardName = cfgDataMgr.getBoardTypeName(neid, bdType);
			portId = Integer.parseInt(rowParams.getParam("snkport").getValue());
			portName = cfgDataMgr.getPortName(neid, slot, bdType, portId);
			desc += resource.getString("sink") + "[" + operateObject + "-";
			subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slot);
			if (!"".equals(subrackName)) {
				desc += subrackName + "-";
			}
			desc += TEBoardUtil.getSlotIDFromSlot(neid, slot) + "-"
					+ boardName + "-" + portName + "-" + bandName + "-"
					+ waveNo + "]";
			// 设置操作描述
			loginf.setOperateDesc(desc);
			// 设置成功标志。
			loginf.setResult(0);
			// 设置错误码。（空）
			loginf.setErrCode(0);
			// 设置错误信息。
			loginf
					.setErrInfo(TEErrorResourceUtil
							.getErrCodeResWithDot(errorCode));
			this.logInfoList.add(loginf);
		}
	}

	/**
	 * 操作失败日志记录<br>
	 * 组装日志信息 。 调用日志方法写入日志人物列表。
	 * 
	 * @param user
	 *            操作用户
	 * @param ipAddress
	 *            远程IP
	 * @param operateObject
	 *            操作对象
	 * @param operateName
	 *            操作名称
	 * 
	 */
	private void logFail(String user, String ipAddress, String operateObject,
			String operateName) {
		// Builds one failure entry per row error across all output rows. getRowErrors is expected
		// to return an array, because its length is read without a null check.
		int len = outputData.getBussinessParams().getRowParamsCount();
		for (int i = 0; i < len; i++) {
			RowErrors[] rowErrors = outputData.getBussinessParams()
					.getRowParams(i).getRowErrors();
			int size = rowErrors.length; // 个数
			for (int j = 0; j < size; j++) {
				String descStr = "";
				// 获取source
				int slotId = Integer.parseInt(rowErrors[j]
						.getParam("srcslot").getValue());
				int bdType = cfgDataMgr.getBoardType(neid, slotId);
				String boardName = cfgDataMgr.getBoardTypeName(neid, bdType);
				int portId = Integer.parseInt(rowErrors[j].getParam("srcport")
						.getValue());
				String portName = cfgDataMgr.getPortName(neid, slotId, bdType,
						portId);
				int bandId = Integer.parseInt(rowErrors[j].getParam("srcband")
						.getValue());
				String bandName = TEWaveLengthInfoStaticData
						.getWaveBandTypeName(bandId);
				// Passing the row error and a null RowParams makes getFlexGridWaveNo read the wave
				// fields from the error row.
				String waveNo = getFlexGridWaveNo(rowErrors[j], null, bandId);

				descStr += operateName + "," + resource.getString("source")
						+ "[" + operateObject + "-";
				String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid,
						slotId);
				if (!"".equals(subrackName)) {
					descStr += subrackName + "-";
				}
				descStr += TEBoardUtil.getSlotIDFromSlot(neid, slotId) + "-"
						+ boardName + "-" + portName + "-" + bandName + "-"
						+ waveNo + "],";

				// 获取sink的信息
				slotId = Integer.parseInt(rowErrors[j].getParam("snkslot")
						.getValue());
				bdType = cfgDataMgr.getBoardType(neid, slotId);
				boardName = cfgDataMgr.getBoardTypeName(neid, bdType);
				portId = Integer.parseInt(rowErrors[j].getParam("snkport")
						.getValue());
				portName = cfgDataMgr.getPortName(neid, slotId, bdType, portId);
				descStr += resource.getString("sink") + "[" + operateObject
						+ "-";
				subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
				if (!"".equals(subrackName)) {
					descStr += subrackName + "-";
				}
				// The description is assembled exactly as logSuccess assembles it. That lets the
				// loop below match the success entry for the same connection.
				descStr += TEBoardUtil.getSlotIDFromSlot(neid, slotId) + "-"
						+ boardName + "-" + portName + "-" + bandName + "-"
						+ waveNo + "]";

				// 删除与失败数据描述相同的成功日志
				for (int k = logInfoList.size() - 1; k >= 0; k--) {
					TELogInfo loginfo = (TELogInfo) logInfoList.get(k);
					if (loginfo.getOperateDesc().equalsIgnoreCase(descStr)) {
						logInfoList.remove(k);
					}
				}

				// The error code must be a numeric string, or parseInt throws and writeLog's catch
				// drops every pending entry.
				TELogInfo log = new TELogInfo();
				// 设置命令ID。
				log.setCmdID(subfunc.getCode());
				// 设置IP地址。
				log.setLocation(ipAddress);
				// 设置用户名。
				log.setUserName(TESysManagerBean.getInstance().getSysUser());
				// 设置操作对象。
				log.setOperateObject(operateObject);
				// 设置操作名称。
				log.setOperateName(operateName);
				// 设置操作描述
				log.setOperateDesc(descStr);
				// 设置成功标志。
				log.setResult(2);
				// 设置错误码。
				log.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage()
						.getErrorcode()));
				// 设置错误信息。
				log.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
				this.logInfoList.add(log);
			}
		}
	}

	/**
	 * 获取波长显示字符串，支持栅格与非栅格波道。
	 * 
	 * @param rowErrs
	 *            错误行数据，为null时使用rowParams
	 * @param rowParams
	 *            行数据
	 * @param bandId
	 *            波段ID
	 * @return 波长显示字符串
	 */
	private String getFlexGridWaveNo(RowErrors rowErrs, RowParams rowParams,
			int bandId) {
		// Exactly one source is read: rowErrs when it is non-null, otherwise rowParams, which must
		// then be non-null. Both branches use the same rules on the src fields.
		String waveNo;
		if (rowErrs == null) {
			// 判断是否是栅格波道
			if (rowParams.getParam("srcwave") != null
					&& rowParams.getParam("srcwave").getValue() != null) {
				// Grid channel: the stored wave number is used as is.
				waveNo = rowParams.getParam("srcwave").getValue();
			} else {
				int waveFreq = Integer.parseInt(rowParams.getParam(
						"srcCenterFreq").getValue()) / 1000;
				// The center frequency is divided by 1000 and matched to a grid wave number in the
				// band. A match gives text such as "NO/freqTHz", with the frequency from
				// getFrequency.
				int NO = waveLeninfo.getWaveNoByFrequency(bandId, waveFreq);
				if (NO != -1) {
					String freqStr = waveLeninfo.getFrequency(bandId, NO);// 获得频率（THz）
					waveNo = NO + "/" + freqStr + "THz";
				} else {
					// No grid match, so the gridless formatter gets the raw center frequency, the
					// bandwidth and the -1 lookup result.
					waveNo = TEWDMOXCCommon.getGridLessShowWavelenth(bandId,
							Integer.parseInt(rowParams.getParam("srcCenterFreq")
									.getValue()),
							Integer.parseInt(rowParams.getParam("srcBandWidth")
									.getValue()), waveLeninfo
									.getWaveNoByFrequency(bandId, waveFreq));
				}
			}
		} else {
			// 判断是否是栅格波道
			if (rowErrs.getParam("srcwave") != null
					&& rowErrs.getParam("srcwave").getValue() != null) {
				waveNo = rowErrs.getParam("srcwave").getValue();
			} else {
				int waveFreq = Integer.parseInt(rowErrs.getParam(
						"srcCenterFreq").getValue()) / 1000;
				int NO = waveLeninfo.getWaveNoByFrequency(bandId, waveFreq);
				if (NO != -1) {
					String freqStr = waveLeninfo.getFrequency(bandId, NO);// 获得频率（THz）
					waveNo = NO + "/" + freqStr + "THz";
				} else {
					waveNo = TEWDMOXCCommon.getGridLessShowWavelenth(bandId,
							Integer.parseInt(rowErrs.getParam("srcCenterFreq")
									.getValue()),
							Integer.parseInt(rowErrs.getParam("srcBandWidth")
									.getValue()), waveLeninfo
									.getWaveNoByFrequency(bandId, waveFreq));
				}
			}
		}
		return waveNo;
	}

	/**
	 * 其他情况。<br>
	 * 
	 * @param user
	 *            操作用户
	 * @param ipAddress
	 *            远程IP
	 * @param operateObject
	 *            操作对象
	 * @param operateName
	 *            操作名称
	 * @param errorCode
	 *            错误代码
	 * 
	 */
	private void logOther(String user, String ipAddress, String operateObject,
			String operateName, int errorCode) {
		// 组合日志对象。
		TELogInfo loginf = new TELogInfo();
		// 设置命令ID。
		loginf.setCmdID(subfunc.getCode());
		// 设置IP地址。
		loginf.setLocation(ipAddress);
		// 设置用户名。
		loginf.setUserName(TESysManagerBean.getInstance().getSysUser());
		// 设置操作对象。
		loginf.setOperateObject(operateObject);
		// 设置操作名称。
		loginf.setOperateName(operateName);
		// 设置操作描述
		loginf.setOperateDesc(operateName);
		// 设置成功标志。
		loginf.setResult(2);
		// 设置错误码。
		loginf.setErrCode(errorCode);
		// 设置错误信息。
		loginf.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
		// Only one entry is added, with the operation name as its description and no per-row
		// detail. Its result is 2, and its error code and text both come from errorCode.
		this.logInfoList.add(loginf);
	}
}
