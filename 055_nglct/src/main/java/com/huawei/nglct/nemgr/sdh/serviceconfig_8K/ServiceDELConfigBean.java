/*
 * Turns a finished 64 kbit/s cross-connect deletion into operation-log entries, one per input row.
 * writeLog parses the overall error code once, then describes each input row with getDetailStr. To
 * that it adds the cross-connect, board slot, source and sink ports, timeslots and start bits
 * under localized labels. The row's result and error text follow from that single code. After all
 * rows are built, a second loop adds the command, address, user, operation name and NE target to
 * each entry and writes it through TELogMgr, and any exception ends in the normal logger.
 */
package com.huawei.nglct.nemgr.sdh.serviceconfig_8K;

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

public class ServiceDELConfigBean extends TENEExplorerBean{

	/**
	 * 当前环境的语言
	 */
	private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance().getlanguage();

	/**
	 * Static RESOURCE_FILE_PATH is initialized before this instance field despite its later
	 * position; the neid used is the bean's field when it is constructed, not the method
	 * parameter.
	 */
	private TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCE_FILE_PATH);

	/**
	 * The path is shared with the create and query beans, so label keys such as crossconnect and
	 * slotid must exist in the createservice_<language>.ini file.
	 */
	private static final String RESOURCE_FILE_PATH = "sdh" + File.separator + "res" + File.separator + "serviceconfig_8K" + File.separator + "createservice_" + CURRENT_LANGUAGE +
					".ini";

	/**
	 * 获取XC操作的记录
	 */
	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData){
		try{
		    //获取错误码
		    int errorCode = 0;
		    // Without an error message or code, errorCode stays 0 and every row counts as
		    // successful; a non-numeric code throws and nothing is logged.
		    if(null != outputData.getErrorMessage() && null != outputData.getErrorMessage().getErrorcode()){
		    	errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
		    }
		    ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
		    TELogInfo loginfo = null;
		    //设置用户ID,默认为0
		    int userID = 0;
		    TENE neObj = TENEListMgr.getInstance().getNE(neid);
		    // The NE name is the logged target, or the id itself when the NE list does not know
		    // it.
		    String operationObject = (null == neObj) ? String.valueOf(neid) : neObj.getNEName();
			//入参
			RowParams rowParams = null;
			//出参
			RowParams errorRowParams = null;
			//获取输出参数错误码
			int temporyErrorCode = 0;
			List<String> list = new ArrayList<String>();
			Map<String,String> map = new HashMap<String,String>();

		    //遍历行
		    for(int index = 0; index < inputData.getBussinessParams().getRowParamsCount(); index++){
		    	loginfo = new TELogInfo();
		    	//当前参数条目
		    	rowParams = inputData.getBussinessParams().getRowParams(index);
		    	//获取详细描述
		    	String operationDescribe = getDetailStr(rowParams);
		    	//拼接描述字符串
				StringBuffer descBuffer = new StringBuffer();
				descBuffer.append(operationDescribe);
				String crossconnect = rowParams.getParam("crossconnect").getValue();
				String source2mport = rowParams.getParam("source2mport").getValue();
				String source64kbitstimeslot = rowParams.getParam("source64kbitstimeslot").getValue();
				String sourcestartbit = rowParams.getParam("sourcestartbit").getValue();
				String sink2mport = rowParams.getParam("sink2mport").getValue();
				String sink64kbitstimeslot = rowParams.getParam("sink64kbitstimeslot").getValue();
				String sinkstartbit = rowParams.getParam("sinkstartbit").getValue();
				// slotid must be numeric, otherwise the parse throws and the call ends in the
				// catch block with no entries written.
				int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
				list.clear();
				//获取扩展模型的2M通道查看本板支持哪几个2M端口
				list = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid,slotid , "TE_FUNC_CFG_64K_PAYLOAD","TE_CFG_MODEL_SDHATTR_CP_64K_2M_LIST");
				// An empty port list throws here; otherwise its first value becomes the base for
				// the 2M numbering.
				int start = Integer.parseInt(list.get(0));
				map.clear();
				//遍历获取支持的2M口的数据
				for(int i = 0; i < list.size(); i++){
					// Labels are 1-based offsets from the base: with ports "10","11" the key "11"
					// becomes "2M-2(SDH_TU-11)"; ports absent from the board's list append as
					// "null".
					map.put(list.get(i),"2M-" + (Integer.parseInt(list.get(i)) - start + 1)+"(SDH_TU-"+list.get(i)+")");
				}

				// Unlike the create bean, crossconnect is appended raw and the slot number is
				// included, with no direction or bandwidth.
				descBuffer.append(",").append(resourceUtil.getString("crossconnect")).append(":").append(crossconnect)
				.append(",").append(resourceUtil.getString("slotid")).append(":").append(slotid)
				.append(",").append(resourceUtil.getString("source2mport")).append(":").append(map.get(source2mport))
				.append(",").append(resourceUtil.getString("source64kbitstimeslot")).append(":").append(source64kbitstimeslot)
				.append(",").append(resourceUtil.getString("sourcestartbit")).append(":").append(sourcestartbit)
				.append(",").append(resourceUtil.getString("sink2mport")).append(":").append(map.get(sink2mport))
				.append(",").append(resourceUtil.getString("sink64kbitstimeslot")).append(":").append(sink64kbitstimeslot)
				.append(",").append(resourceUtil.getString("sinkstartbit")).append(":").append(sinkstartbit);
				//设置设置描述字符串
				loginfo.setOperateDesc(descBuffer.toString());
				//获取错误码,如果不为0则为失败
				if(errorCode != -0 && errorCode != 2 && errorCode != 1){
					// Codes other than 0, 1 and 2 fail every row with result 2 and that code's
					// localized text.
					loginfo.setResult(2);
					loginfo.setErrCode(errorCode);
					loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
				}else if(errorCode == 0){
					// Code 0 logs every row as success with the text for 0.
					loginfo.setResult(0);
					loginfo.setErrCode(errorCode);
					loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
				} else if(errorCode == 1) {
					// For code 1 each output row with errors yields a new entry built from its
					// first error, described only by getDetailStr of the current input row.
					int jLen = outputData.getBussinessParams().getRowParamsCount();
					for(int j = 0; j < jLen; j ++){
						RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(j).getRowErrors();
						//只取每行的第一个错误
						if(rowErrors.length > 0){
							RowErrors rowError = rowErrors[0];
							loginfo=new TELogInfo();
							loginfo.setOperateDesc(getDetailStr(rowParams));
							loginfo.setResult(errorCode);
							if(!"".equals(rowError.getErrorMessage().getErrorcode())){
								// Skipped for an empty code, so only the error text is set.
								loginfo.setErrCode(Integer.parseInt(rowError.getErrorMessage().getErrorcode()));
							}
							loginfo.setErrInfo(rowError.getErrorMessage().getErrorinfo());
						}
					}
				} else{
					//获取返回数据的最后一行的ErrorCode array
					int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
					// Code 2 compares the last output row with this input row through
					// getOperResult; any nonzero result marks the row failed (2), zero marks it
					// successful, and at least one output row is assumed.
					errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount-1);

					//根据输入数据和错误码获取对应的错误码
					temporyErrorCode = getOperResult(rowParams, errorRowParams);

					if(temporyErrorCode != 0){
						loginfo.setResult(2);
					}else {
						loginfo.setResult(0);
					}

					loginfo.setErrCode(temporyErrorCode);
					loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(temporyErrorCode));
				}

				loginfoList.add(loginfo);

		    }
		    // Common fields are added after the row loop, so any earlier exception means no entry
		    // is written.
		    int size = loginfoList.size();
		    for(int i = 0; i < size; i++){
		    	loginfo = loginfoList.get(i);
		    	loginfo.setCmdID(subfunc.getCode());
		    	loginfo.setLocation(ipAddress);
		    	loginfo.setUserID(userID);
		    	loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
		    	loginfo.setOperateName(getOperateName(neid, subfunc,inputData));
		    	loginfo.setOperateObject(operationObject);
		    	// Each entry is written separately, so a failure partway leaves the earlier ones
		    	// recorded.
		    	TELogMgr.writeLog(loginfoList.get(i));
		    }
		}catch (Exception e) {
			// The exception stops here and is not passed to the caller.
			TELogFactory.getNormalLogger().error("Writer Log Fault:\n",e);
		}
	}

}
