/*
 * Writes one operation log entry for each input row after a 64K service is created on an NE. Each
 * entry starts from the inherited detail string, then adds localized labels from a per-language
 * ini resource together with the direction, the source and sink 2M ports and 64 kbit/s timeslots,
 * and the bandwidth. 2M ports are shown as numbered names built from the board's CP list. The
 * overall error code in outputData sets each entry's result. A second pass fills in the command,
 * location and user before each entry is written.
 */
package com.huawei.nglct.nemgr.sdh.serviceconfig_64K;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建业务Bean
 */
public class ServiceADDConfigBean extends TENEExplorerBean {

    /**
     * 变量说明：CURRENT_LANGUAGE 多语言
     */
    private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * 变量说明：resourceUtil 获取资源文件对象
     */
    private TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCE_FILE_PATH);
    
    /**
     * Static fields initialize in textual order, so CURRENT_LANGUAGE is set before this path is
     * built. With language "en" on a slash-separator system the path is
     * sdh/res/serviceconfig_64K/createservice_en.ini. resourceUtil is an instance field, so the
     * path already exists when it is read.
     */
    private static final String RESOURCE_FILE_PATH = "sdh" + File.separator + "res" + File.separator  + "serviceconfig_64K" + File.separator  + "createservice_"+ CURRENT_LANGUAGE + ".ini";
    
    /**
     * 写日志
     * @param neid 网元ID
     * @param subfunc 功能码
     * @param inputData 输入数据对象
     * @param user 用户名
     * @param ipAddress IP地址
     * @param outputData 输出数据对象
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData) {
        try {
			//获取操作结果
			int errorcode = 0;
			// With no error message or no code, the operation counts as success (0). A code that
			// is not a decimal integer throws, and control jumps to the catch below with nothing
			// logged.
			if (null != outputData.getErrorMessage()
					&& null != outputData.getErrorMessage().getErrorcode()) {
				errorcode = Integer.parseInt(outputData.getErrorMessage()
						.getErrorcode());
			}
			ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
			TELogInfo loginfo = null;
			int userID = 0;
			TENE ne = TENEListMgr.getInstance().getNE(neid);
			// When the NE is not in the NE list, the numeric NE id is used as the operation
			// object.
			String operationObject = null == ne ? String.valueOf(neid) : ne
					.getNEName();

			RowParams inRowParams = null;
			RowParams outRowParams = null;
			int result = 0;

            List<String> list = new ArrayList<String>();
            Map<String, String> map = new HashMap<String, String>();
            
			for (int index = 0; index < inputData.getBussinessParams().getRowParamsCount(); index++) {
				loginfo = new TELogInfo();

				inRowParams = inputData.getBussinessParams().getRowParams(index);
				String operationDescribe = this.getDetailStr(inRowParams);
				StringBuffer noloSingledescribe = new StringBuffer();
				noloSingledescribe.append(operationDescribe);
				/**
				 * direction, source2mport,
				 * source64kbitstimeslot, sink2mport,
				 * sink64kbitstimeslot, bandwidth,
				 * slotid
				 */
				String direction = inRowParams.getParam("direction").getValue();
				String source2mport = inRowParams.getParam("source2mport").getValue();
				String source64kbitstimeslot = inRowParams.getParam("source64kbitstimeslot").getValue();
				String sink2mport = inRowParams.getParam("sink2mport").getValue();
				String sink64kbitstimeslot = inRowParams.getParam("sink64kbitstimeslot").getValue();
				String bandwidth = inRowParams.getParam("bandwidth").getValue();
				// slotid must parse as an integer. A missing param or a bad value aborts the whole
				// logging pass through the catch.
				int slotid = Integer.parseInt(inRowParams.getParam("slotid")
						.getValue());

                // 根据业务板号和类型获取可用的CP口列表
                list.clear();
                list = TESpecialAttrMgr
                        .getInstance()
                        .getCPAttrListValue(neid, slotid, "TE_FUNC_CFG_64K_PAYLOAD",
                                "TE_CFG_MODEL_SDHATTR_CP_64K_2M_LIST"); 
                //获取列表中第一个值 
                int start = Integer.parseInt(list.get(0));
                
                map.clear();
                for(int i=0 ; i<list.size() ; i++){
                    // Maps each CP value to a display name. For the list [33, 34, 35], start is
                    // 33, so "34" maps to "2M-2(SDH_TU-34)". A port that is not in the map is
                    // appended as the text null.
                    map.put(list.get(i), "2M-"+(Integer.parseInt(list.get(i)) - start + 1) + "(SDH_TU-"+list.get(i)+")");
                }
				// 拼接操作细节信息
				noloSingledescribe.append(",")
						.append(resourceUtil.getString("direction"))
						.append(":")
						.append(resourceUtil.getString("direction_" + direction))
						.append(",")
						.append(resourceUtil.getString("source2mport"))
						.append(":")
						.append(map
                                .get(source2mport))
						.append(",")
						.append(resourceUtil
								.getString("source64kbitstimeslot"))
						.append(":").append(source64kbitstimeslot).append(",")
						.append(resourceUtil.getString("sink2mport"))
						.append(":")
						.append(map.get(sink2mport))
						.append(",")
						.append(resourceUtil.getString("sink64kbitstimeslot"))
						.append(":").append(sink64kbitstimeslot).append(",")
						.append(resourceUtil.getString("bandwidth")).append(":")
						.append(bandwidth);

				loginfo.setOperateDesc(noloSingledescribe.toString());
				// 设置操作结果
				if (errorcode != 0 && errorcode != 2
						&& errorcode != 1) {
					loginfo.setResult(2);
					loginfo.setErrCode(errorcode);
					loginfo.setErrInfo(TEErrorResourceUtil
							.getErrCodeResWithDot(errorcode));
				} else if (errorcode == 0) {
					loginfo.setResult(0);
					loginfo.setErrCode(errorcode);
					loginfo.setErrInfo(TEErrorResourceUtil
							.getErrCodeResWithDot(errorcode));
				} else if (errorcode == 1) {
					/**
					 * 操作部分失败，取输出数据各行的第一条错误信息
					 */
					int outRowCount = outputData.getBussinessParams()
							.getRowParamsCount();
					// Each output row with errors replaces loginfo with a new entry that holds its
					// first error. The entry added below therefore carries the first error of the
					// last such row, or the original entry when no row has errors.
					for (int j = 0; j < outRowCount; j++) {
						RowErrors[] rowErrors = outputData.getBussinessParams()
								.getRowParams(j).getRowErrors();
						if (rowErrors.length > 0) {
							loginfo = new TELogInfo();
							loginfo.setOperateDesc(this.getDetailStr(inRowParams));
							loginfo.setResult(errorcode);
							if (!"".equals(rowErrors[0].getErrorMessage()
									.getErrorcode())) {
								loginfo.setErrCode(Integer
										.parseInt(rowErrors[0].getErrorMessage()
												.getErrorcode()));
							}
							loginfo.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
						}
					}
				} else {
					int outRowCount = outputData.getBussinessParams()
							.getRowParamsCount();
					outRowParams = outputData.getBussinessParams()
							.getRowParams(outRowCount - 1);
					// For code 2 the outcome comes from comparing this input row with the last
					// output row. Any nonzero result is logged as failed, with that result as the
					// code.
					result = getOperResult(inRowParams, outRowParams);

					if (result != 0) {
						loginfo.setResult(2);
					} else {
						loginfo.setResult(0);
					}
					loginfo.setErrCode(result);
					loginfo.setErrInfo(TEErrorResourceUtil
							.getErrCodeResWithDot(result));
				}

				loginfoList.add(loginfo);
			}
			int size = loginfoList.size();
			// This pass fills fields shared by all entries. userID is always 0, and the user name
			// is read from the system manager.
			for (int i = 0; i < size; i++) {
				loginfo = loginfoList.get(i);
				loginfo.setCmdID(subfunc.getCode());
				loginfo.setLocation(ipAddress);
				loginfo.setUserID(userID);
				loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
				loginfo.setOperateName(this.getOperateName(neid, subfunc,
						inputData));
				loginfo.setOperateObject(operationObject);
				TELogMgr.writeLog(loginfoList.get(i));
			}
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error(
					"Writer Log Fault:\n", e);
		}
    }
}
