/*
 * Writes operation-log entries for an OXC delete request, and prepares the request's input before
 * the base class builds its operation list. writeLog finds the NE name and the operation name. The
 * result code then picks the handling: success, failure, both, or a single summary entry. Each
 * helper appends TELogInfo records to logInfoList, and writeLog then writes every record in that
 * list. Success and failure entries describe each row by the slot, board, port, band and
 * wavelength of its source and sink ends. getOperation rewrites slot parameters in place and then
 * delegates to the base class.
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
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nemgr.ngwdm.oxc.TEWDMOXCCommon;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * writeLog reloads resourceUtil for the NE before any helper uses it for the source and sink
 * labels. logInfoList gathers the entries the helpers build, in the order they build them.
 */
public class TEDeleteOxcBean extends TENEExplorerBean {
	/**
	 * Kept as text; getFilterErrorCodeList turns it into an Integer, so it must stay a valid
	 * decimal number.
	 */
	private static final String OXCNOTEXIST = "41610";
	/**
	 * 语言环境
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    /**
     * 设置文件的国际化资源文件路径变量
     */
    @SuppressWarnings("squid:S1192")
	private static final String STRING_SOURCE = 
	        "ngwdm" + File.separator + "res" + File.separator 
		                 + "oxc" + File.separator + "oxcres_" + LANGUAGE + ".ini";

	/**
	 * 资源文件
	 */
	private TEResourceUtil resourceUtil = null;
	
	/**
	 *  log列表对象
	 */
	private List logInfoList = new ArrayList();

	/**
	 * 配置数据操作对象
	 */
	private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
	/**
	 * 
	 * 配置信息静态表数据
	 * 
	 */
	private TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();

	/**
	 * 
	 * 功能描述: 是否需要记录操作日志
	 * 
	 * @return 是否需要记录
	 *
	 */
	public boolean isNeedOperationlog() {
		return true;
	}

	/**
	 * 
	 * 功能描述: 写操作日志
	 *
	 */
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
			String user, String ipAddress, Datainterface outputData) {
		//获取资源类
		resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
		// Any exception below is caught and logged, and the loop that writes the list is then
		// skipped. This includes a non-numeric error code in parseInt and a missing or non-numeric
		// row parameter in the helpers.
		try {
			// The code is compared as text before any parsing, so this result returns without
			// building or writing any entry.
			if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(1090646019))) {
				return;
			}
			
			// 获取网元
			TENE neObj = cfgDataMgr.getNE(neid);
			// 网元名称
			String operateObject = "";
			// If the NE is not configured, its numeric id is used as the object name.
			if (null == neObj) {
				operateObject = String.valueOf(neid);
			} else {
				operateObject = neObj.getNEName();
			}
			// 操作名称为向网元下发指令名称
			String operateName = subfunc.getSubFuncDes(neid);
			// 根据返回错误码获取错误码资源
			int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

			// Result 0 logs every input row as a success. Result 1 logs every row as a success and
			// then lets logFail replace the rows the NE reported as failed. Result 2 logs only the
			// reported failures. Any other code gives one summary entry.
			switch (errorCode) {
				case 0:
					// 调用记录成功操作日志函数
					logSuccess(user, ipAddress, operateObject, operateName, errorCode);
					break;
				case 1:
					logSuccess(user, ipAddress, operateObject, operateName, errorCode);
					// Must run after logSuccess. logFail removes success entries whose description
					// equals, ignoring case, the one it builds for a failed row.
					logFail(user, ipAddress, operateObject, operateName);
					break;
				case 2:
					logFail(user, ipAddress, operateObject, operateName);
					break;
				case 1090646019:
					break;
				default:
					logOther(user, ipAddress, operateObject, operateName, errorCode);
					break;
			}
			// Writes the entries in insertion order, so failures added by logFail come after the
			// successes that remain.
			int size = logInfoList.size();
			for (int i = 0; i < size; i++) {
				TELogMgr.writeLog((TELogInfo) logInfoList.get(i));
			}
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
		}

	}

	
	/**
	 * Builds one success entry per row of inputData, reading both ends from the row parameters. It
	 * reads the bean's inputData, subfunc and neid rather than taking them as arguments, and
	 * ignores user: the user name comes from TESysManagerBean.
	 */
	private void logSuccess(String user, String ipAddress,
			String operateObject, String operateName, int errorCode) {
		// 业务对象
		RowParams rowParams = null;
		//业务多行处理       
		int rowCount = inputData.getBussinessParams().getRowParamsCount();
		for (int i = 0; i < rowCount; i++) {
			String desc = "";
			TELogInfo logInfo = new TELogInfo();
			logInfo.setCmdID(subfunc.getCode());
			// 操作地址
			logInfo.setLocation(ipAddress);
			// 操作用户名称
			logInfo.setUserName(TESysManagerBean.getInstance().getSysUser());
			// 操作对象
			logInfo.setOperateObject(operateObject);
			// 操作名称
			logInfo.setOperateName(operateName);
			// The slot, port and band parameters of both ends must be present and hold decimal
			// integers. Otherwise an exception reaches writeLog's catch and nothing is written.
			rowParams = inputData.getBussinessParams().getRowParams(i);
			//源
			//所在槽位单板名称
			int slotId = Integer.parseInt(rowParams.getParam("srcSlot").getValue());
			int bdType = cfgDataMgr.getBoardType(neid,slotId);
			String boardName = cfgDataMgr.getBoardTypeName(neid,bdType);
			//端口名称
			int portId = Integer.parseInt(rowParams.getParam("srcPort").getValue());
			// false selects the port's input name for the source end; the sink end below passes
			// true for the output name.
			String portName = getPortName(slotId, portId, false);
			//频带名称                          
			int bandid = Integer.parseInt(rowParams.getParam("srcBand").getValue());
			String bandName = TEWaveLengthInfoStaticData.getWaveBandTypeName(bandid);
			//波长
			String waveLenNO;
			// Rows without a wavelength number carry a centre frequency and bandwidth instead, and
			// getFlexGridWaveNo builds the label from those.
			if (rowParams.getParam("srcWaveLenNO") == null) {
				Param freqParm = rowParams.getParam("srcCenterFreq");
				Param bdwidthParm = rowParams.getParam("srcBandWidth");
				waveLenNO = getFlexGridWaveNo(freqParm, bdwidthParm,bandid);
			} else {
				waveLenNO = rowParams.getParam("srcWaveLenNO").getValue();
			}
			//操作描述
			desc = desc + operateName + ","
					+ resourceUtil.getString("source") + "[" + operateObject +"-";
			
			// An empty subrack name drops its segment. The source part then reads
			// NE-slot-board-port(portName)-band-wave], instead of
			// NE-subrack-slot-board-port(portName)-band-wave],
			String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
			if (!"".equals(subrackName)) {
				desc = desc + subrackName + "-"; 
			}
			desc = desc	+ TEBoardUtil.getSlotIDFromSlot(neid, slotId)
				+ "-" + boardName				
				+ "-" + portId
				+ "(" + portName + ")"
				+ "-" + bandName
				+ "-" + waveLenNO + "],";
			//宿
			//所在槽位单板名称
			slotId = Integer.parseInt(rowParams.getParam("sinkSlot").getValue());
			bdType = cfgDataMgr.getBoardType(neid,slotId);
			boardName = cfgDataMgr.getBoardTypeName(neid,bdType);
			
			//端口名称
			portId = Integer.parseInt(rowParams.getParam("sinkPort").getValue());
			portName = getPortName(slotId, portId, true);
			///频带名称
			bandid = Integer.parseInt(rowParams.getParam("sinkBand").getValue());
			bandName = TEWaveLengthInfoStaticData.getWaveBandTypeName(bandid);
			//波长
			if (rowParams.getParam("sinkWaveLenNO") == null) {
				Param freqParm = rowParams.getParam("sinkCenterFreq");
				Param bdwidthParm = rowParams.getParam("sinkBandWidth");
				waveLenNO = getFlexGridWaveNo(freqParm, bdwidthParm,bandid);
			} else {
				waveLenNO = rowParams.getParam("sinkWaveLenNO").getValue();
			}
			//操作描述
			desc = desc + resourceUtil.getString("sink") + "[" + operateObject +"-";
			
			subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
			if (!"".equals(subrackName)) {
				desc = desc + subrackName + "-"; 
			}
			
			desc += TEBoardUtil.getSlotIDFromSlot(neid, slotId)
				+ "-" + boardName		
				+ "-" + portId
				+ "(" + portName + ")"
				+ "-" + bandName
				+ "-" + waveLenNO + "],";
			logInfo.setOperateDesc(desc);
			
			// Result and error code stay 0 even when writeLog got code 1; only the error text
			// follows errorCode.
			logInfo.setResult(0);
			logInfo.setErrCode(0);
			logInfo.setErrInfo(TEErrorResourceUtil
					.getErrCodeResWithDot(errorCode));
			logInfoList.add(logInfo);
		}	
	}

	/**
	 * Works through each row of outputData and each error in that row. For each error it rebuilds
	 * the source and sink description from the error's own parameters and drops earlier entries
	 * with that text. It then adds a failure entry carrying the error code and text the NE
	 * returned.
	 */
	private void logFail(String user, String ipAddress, String operateObject,
			String operateName) {
		//将原日志内容中包含错误行的日志删除
		//返回业务多行，每行业务都有一个错误数组
		int len = outputData.getBussinessParams().getRowParamsCount();
		for (int i = 0; i < len; i++) {
			// 业务返回参数输出
			RowErrors[] rowErrors = (outputData.getBussinessParams().getRowParams(i)).getRowErrors();
			
			// An empty error array adds nothing for that row.
			int size = rowErrors.length;
			for (int j = 0; j < size; j++) {
				//源
				//所在槽位单板名称
				int slotId = Integer.parseInt(rowErrors[j].getParam("srcSlot").getValue());
				int bdType = cfgDataMgr.getBoardType(neid,slotId);
				String boardName = cfgDataMgr.getBoardTypeName(neid,bdType);
				//端口名称
				int portId = Integer.parseInt(rowErrors[j].getParam("srcPort").getValue());
				String portName = getPortName(slotId, portId, false);
				//频带名称
				int bandid = Integer.parseInt(rowErrors[j].getParam("srcBand").getValue());
				String bandName = TEWaveLengthInfoStaticData.getWaveBandTypeName(bandid);
				
				//波长
				String waveLenNO;
				if (rowErrors[j].getParam("srcWaveLenNO") == null) {
					waveLenNO = getFlexGridWaveNo(rowErrors[j].getParam("srcCenterFreq"),
							rowErrors[j].getParam("srcBandWidth"), bandid);
				} else {
					// The wavelength number is parsed and reformatted. A non-numeric value throws
					// into writeLog's catch, and leading zeros do not appear in the text.
					waveLenNO = String.valueOf(Integer.parseInt(rowErrors[j].getParam("srcWaveLenNO").getValue()));
				}
				//操作描述
				String desc = operateName + "," 
					+ resourceUtil.getString("source") + "[" + operateObject +"-";
				
				String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
				if (!"".equals(subrackName)) {
					desc = desc + subrackName + "-"; 
				}
				
				// This text must match the one logSuccess builds for the same row, or the success
				// entry is not removed.
				desc = desc	+ TEBoardUtil.getSlotIDFromSlot(neid, slotId)
					+ "-" + boardName				
					+ "-" + portId
					+ "(" + portName + ")"
					+ "-" + bandName
					+ "-" + waveLenNO + "],";
				
				//宿
				//所在槽位单板名称
				slotId = Integer.parseInt(rowErrors[j].getParam("sinkSlot").getValue());
				bdType = cfgDataMgr.getBoardType(neid,slotId);
				boardName = cfgDataMgr.getBoardTypeName(neid,bdType);
				//端口名称
				portId = Integer.parseInt(rowErrors[j].getParam("sinkPort").getValue());
				portName = getPortName(slotId, portId, true);
				//频带名称
				bandid = Integer.parseInt(rowErrors[j].getParam("sinkBand").getValue());
				bandName = TEWaveLengthInfoStaticData.getWaveBandTypeName(bandid);
				
				//波长
				if (rowErrors[j].getParam("sinkWaveLenNO") == null) {
					waveLenNO = getFlexGridWaveNo(rowErrors[j].getParam("sinkCenterFreq"),
							rowErrors[j].getParam("sinkBandWidth"), bandid);
				} else {
					waveLenNO = String.valueOf(Integer.parseInt(rowErrors[j].getParam("sinkWaveLenNO").getValue()));
				}
				//操作描述
				desc = desc + resourceUtil.getString("sink") + "[" + operateObject +"-";
				
				subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
				if (!	"".equals(subrackName)) {
					desc = desc + subrackName + "-"; 
				}
				
				
				desc += TEBoardUtil.getSlotIDFromSlot(neid, slotId)
					+ "-" + boardName		
					+ "-" + portId
					+ "(" + portName + ")"
					+ "-" + bandName
					+ "-" + waveLenNO + "],";
				
				//把已有的相同操作描述的日志从列表中删除
				for (int k = logInfoList.size() - 1; k >= 0; --k) {
					// Walks from the end so that removing index k does not shift entries still to
					// be checked; every match is removed, duplicates included.
					TELogInfo loginfo = (TELogInfo) logInfoList.get(k);
					if (loginfo.getOperateDesc().equalsIgnoreCase(desc)) {
						logInfoList.remove(k);					
					}
				}
				//记录日志
				TELogInfo logInfo = new TELogInfo();
				logInfo.setCmdID(subfunc.getCode());
				// 操作地址
				logInfo.setLocation(ipAddress);
				// 操作用户名称
				logInfo.setUserName(TESysManagerBean.getInstance().getSysUser());
				// 操作对象
				logInfo.setOperateObject(operateObject);
				// 操作名称
				logInfo.setOperateName(operateName);
				// 操作描述
				logInfo.setOperateDesc(desc);
				// 操作结果 NG_EMS_OP_FAILURE = 2
				logInfo.setResult(2);
				// The error code text must be numeric. The stored error text is the NE's own, not
				// a resource lookup.
				logInfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage()
						.getErrorcode()));
				logInfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
				logInfoList.add(logInfo);					
			}
		}
		
	}

	/**
	 * Used for any result other than 0, 1 and 2 that passed the early return. It builds one entry
	 * for the whole request, with the operation name as the description and the text looked up for
	 * errorCode.
	 */
	private void logOther(String user, String ipAddress, String operateObject, String operateName, int errorCode) {
		TELogInfo logInfo = new TELogInfo();
		logInfo.setCmdID(subfunc.getCode());
		// 操作地址
		logInfo.setLocation(ipAddress);
		// 操作用户名称
		logInfo.setUserName(TESysManagerBean.getInstance().getSysUser());
		// 操作对象
		logInfo.setOperateObject(operateObject);
		// 操作名称
		logInfo.setOperateName(operateName);
		// 操作描述
		logInfo.setOperateDesc(operateName);
		//操作结果 NG_EMS_OP_FAILURE = 2
		logInfo.setResult(2);
		logInfo.setErrCode(errorCode);
		logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
		logInfoList.add(logInfo);
	}
	
	/**
	 * 
	 * 功能描述: 获取波长显示字符串
	 * 
	 * @param freqParm 中心频率
	 * @param bandwidthParam 带宽
	 * @param bandId 频带
	 * @return String 波长显示字符串
	 *
	 */
	private String getFlexGridWaveNo(Param freqParm, Param bandwidthParam, int bandId) {
		// Integer division truncates: 193125500 becomes 193125 for the lookup, while the fallback
		// below gets the untruncated value.
		int waveFreq = Integer.parseInt(freqParm.getValue()) / 1000;
		int NO = waveLeninfo.getWaveNoByFrequency(bandId, waveFreq);
		String waveNo = "";
		// -1 means no wavelength number matched the truncated frequency. In that case
		// TEWDMOXCCommon builds the label from the full frequency and bandwidth, and the same -1
		// lookup is passed again. Otherwise the label is the number, a slash, the frequency text
		// and THz; number 5 gives 5/ followed by that text and THz.
		if (NO != -1) {
			String freqStr = waveLeninfo.getFrequency(bandId,NO);
			waveNo = NO + "/" + freqStr + "THz";
		} else {
			waveNo = TEWDMOXCCommon.getGridLessShowWavelenth(bandId, 
					Integer.parseInt(freqParm.getValue()),
					Integer.parseInt(bandwidthParam.getValue()), 
					waveLeninfo.getWaveNoByFrequency(bandId, waveFreq));
		}
		return waveNo;
	}

	/**
	 * Returns the output port name when srcOrSnk is true (sink end) and the input name when it is
	 * false (source end). It returns an empty string when there is no record for the board type
	 * and port, or when the chosen name is null.
	 */
	private String getPortName(int slotId, int portId, boolean srcOrSnk) {
		String portName = "";
        TEConfigurationDataMgr cfgData = TEConfigurationDataMgr.getInstance();
        int bdType = cfgData.getBoardType(neid,slotId);
        TEPortParaRecord portParaRecord = cfgData.getPortParaRecord(neid, bdType,portId);
        if (null != portParaRecord) {
            if (srcOrSnk) {
                if (null != portParaRecord.outName) {
                    portName = portParaRecord.outName;
                }
            } else {
            	if (null != portParaRecord.inName) {
                    portName = portParaRecord.inName;
                }
            }
        }
		return portName;
	}

	/**
	 * Builds a new list on each call, holding only OXCNOTEXIST as an Integer.
	 */
	public ArrayList getFilterErrorCodeList() {
		ArrayList codeList = new ArrayList();
		codeList.add(new Integer(OXCNOTEXIST));
		return codeList;
	}
	
	/**
     * 处理入参中的源宿槽位参数，然后调用基类方法获取操作。
     * @param neid 网元号
     * @param subFunc 子功能类
     * @param inputData 入参
     * @param memeryData 内存数据
     * @return 操作列表
     */
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
    	// Changes inputData in place before delegating. A row's srcSlot value is rewritten only if
    	// the row also has a source parameter, and its sinkSlot value only if it also has a sink
    	// parameter.
    	BussinessParams businessparams = inputData.getBussinessParams();
		com.huawei.nglct.common.datainterface.RowParams rowparams = null;
		com.huawei.nglct.common.datainterface.Param param = null;
		//业务多行处理
		int rowlen = businessparams.getRowParamsCount();

		for (int row = 0; row < rowlen; row++) {
			////据业务行数获取行参数
			rowparams = (com.huawei.nglct.common.datainterface.RowParams) businessparams
					.getRowParams(row);
			
			//源
			if (null != rowparams.getParam("srcSlot") && null != rowparams.getParam("source")) {
				param = (com.huawei.nglct.common.datainterface.Param) rowparams.getParam("srcSlot");
				// Concatenating with an empty string keeps a non-null value as it is, but turns a
				// null value into the text null.
				param.setValue("" + rowparams.getParam("srcSlot").getValue());
			}
			
			//宿
			if (null != rowparams.getParam("sinkSlot") && null != rowparams.getParam("sink")) {
				param = (com.huawei.nglct.common.datainterface.Param) rowparams.getParam("sinkSlot");
				param.setValue("" + rowparams.getParam("sinkSlot").getValue());
			}
		}
    	// The base class receives the same inputData object, carrying the rewritten slot values.
    	return super.getOperation(neid, subFunc, inputData, memeryData);
    }
}
