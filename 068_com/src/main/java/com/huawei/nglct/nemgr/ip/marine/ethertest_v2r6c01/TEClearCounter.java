/*
 * Clears the Ethernet test counters of a board and writes one operation log entry per request row.
 * performBussinessProcess replaces the subfunction's command mapping with one of two clear
 * commands, chosen from the boardType parameter of the first row. It then builds the log entries
 * from the input before calling the parent. writeLog later fills in and writes those entries from
 * the returned error code. The resource file for counter descriptions is held in a static field
 * and shared by all instances.
 */
package com.huawei.nglct.nemgr.ip.marine.ethertest_v2r6c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 以太网测试(V2R6C01)清空统计计数业务类
 */
public class TEClearCounter extends TENEExplorerBean {

	/**
     * 日志信息
     */
	private ArrayList logInfoList =  new ArrayList();
	
	/**
     * 资源文件对象
     */
	private static TEResourceUtil res = null;
	
	/**
     * 资源文件路径
     */
	private StringBuffer filePath = new StringBuffer();
	/**
	 * One of the three boardType strings isIPBoard accepts, alongside 1557 and 2217.
	 */
	private static final String BOARD_L4G ="927";
	
	/**
     * 根据单板类型映射清空统计计数的命令，记录日志信息后执行业务。
     */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		this.neid = neid;
		Param boardTypeParam =Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),"boardType");
        QxMapping qxMapping = new QxMapping();
        //在上报qx执行命令之前进行映射
        subFunc.clearQxMapping();
        // After the clearQxMapping call this becomes the only mapping. Boards 927, 1557 and 2217
        // get NSCMD_ETHN_CLR_TESTCOUNT, and every other type gets NSCMD_CFG_CLEAR_GFPCOUNT.
        if(isIPBoard(boardTypeParam.getValue())){
        	qxMapping.setContent("NSCMD_ETHN_CLR_TESTCOUNT");
        	subFunc.addQxMapping(qxMapping);
        }else{
        	qxMapping.setContent("NSCMD_CFG_CLEAR_GFPCOUNT");
        	subFunc.addQxMapping(qxMapping);
        }       
		// Must run before writeLog, which writes only the entries collected into logInfoList here.
		initInforNeedLog(inputData);
		return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
	}

	/**
	 * 判断是否是IP单板
	 * @param value 单板类型
	 * @return 单板是IP单板，返回{code true},不是返回{code false}
	 */
	private boolean isIPBoard(String value){
		if(BOARD_L4G.equals(value) || value.equals("1557") || value.equals("2217")){
			return true;
		}
		return false;			
	}
	
	/**
	 * 初始化需要记录日志的数据
	 * @param inputData
	 */
	private void initInforNeedLog(Datainterface inputData) {
		BussinessParams bussinessparams = inputData.getBussinessParams();
		RowParams rowparams = null;
		// res is static, so the first instance to get here loads the language-specific
		// ethernettest ini for its neid, and later instances reuse it. filePath is built only on
		// that first load.
		if(res == null){
            filePath.append("ip").append(File.separator).append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("ethernettest_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
            res = TEGetFilePath.getResource(neid, filePath);
        }
		TENE neObj =  TENEListMgr.getInstance().getNE(neid);
		int len = bussinessparams.getRowParamsCount();
		for(int i=0;i<len;i++)
		{
			rowparams = bussinessparams.getRowParams(i);
			String operObj = getOperObjStr(neObj,rowparams);
			String detailDes ="";
			String paramName="";
			String paramValue="";
			int size = rowparams.getParamCount();
			for(int j=0;j<size;j++)
			{
				paramName = rowparams.getParam(j).getName();
				paramValue = rowparams.getParam(j).getValue();
				// Each counter parameter appends the resource text keyed counter_<value> to the
				// description. Other parameters are ignored, so a row with no counter gets an
				// empty description.
				if("counter".equals(paramName))
				{
					detailDes+=res.getString(paramName+"_"+paramValue);
				}
			}
			TELogInfo loginfo = new TELogInfo();
			// The description reads slot-boardName-VCTRUNKn:counter text, e.g.
			// 3-<name>-VCTRUNK2:<text> for slot 3 and port 32770.
			loginfo.setOperateDesc(operObj+":"+detailDes);
			logInfoList.add(loginfo);
		}
	}
	
	/**
	 * 获取记录日志的操作对象内容(槽位 - 板类型 - 端口)
	 * @param neObj 网元对象
	 * @param rowparams 所有参数
	 * @return
     */
	private String getOperObjStr(TENE neObj,RowParams rowparams){
		String operationObj ="";
		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
		// Every row must carry slotid and portid parameters, and slotid must parse as an integer
		// for the board lookup.
		String slotid =rowparams.getParam("slotid").getValue();
		String port = rowparams.getParam("portid").getValue();
		int boardType =  configurDataMgr.getBoard(neid, Integer.parseInt(slotid)).getBoardType();
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
        operationObj += slotid+"-"+boardName+"-"+getVctrunk(port);
		return operationObj;
	}

	private String getVctrunk(String port){
		int portNO = Integer.parseInt(port);
		// Example: port 32771 minus 32768 gives VCTRUNK3.
		return "VCTRUNK" + (portNO - 32768);
	}
	
	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
			String user, String ipAddress, Datainterface outputData) {
		
		try{	
			// Any exception here, such as a non-numeric error code, is caught below and only
			// logged, so no entries are written.
			int errorCode =Integer.parseInt(outputData.getErrorMessage().getErrorcode());
			TELogInfo loginfo = null;
			int userID = 0;
			// The user string is parsed as a numeric ID only when the system status is not
			// SYS_SINGLE_STATUS; otherwise, or if parsing fails, the ID is 0.
			if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
					.getInstance().getSysStauts()) {
				try {
					userID = Integer.parseInt(user);
				} catch (Exception e) {
					userID = 0;
				}
			}	
			
			TENE neObj =
				TENEListMgr.getInstance().getNE(neid);
			String operObj="";
			// The entries name the NE by its name, or by its numeric ID when the list manager has
			// no such NE.
			if(null == neObj){
				operObj =String.valueOf(neid);
			}else{
				operObj =neObj.getNEName();
			}
			
			// Error codes 1 and 2 are recorded below as success with code 0. Any other nonzero
			// code is recorded as result 2 with its own code, and 0 is recorded as result 0.
			if(errorCode != 2&&errorCode!=1)
			{
				int size = logInfoList.size();
				for(int i=0;i<size;i++)
				{
					loginfo=(TELogInfo)logInfoList.get(i);
					loginfo.setCmdID(subfunc.getCode());
					loginfo.setLocation(ipAddress);
					loginfo.setUserID(userID);
					loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
					loginfo.setOperateName(subfunc.getSubFuncDes(neid));
					loginfo.setOperateObject(operObj);
					if(errorCode!=0){
		            	loginfo.setResult(2);
		            }else{
		            	loginfo.setResult(errorCode);
		            }
					loginfo.setErrCode(errorCode);
					loginfo.setErrInfo(TEErrorResourceUtil
							.getErrCodeResWithDot(errorCode));
					TELogMgr.writeLog(loginfo);	
				}
			}
			else{
				int size = logInfoList.size();
				for(int i=0;i<size;i++)
				{
					loginfo=(TELogInfo)logInfoList.get(i);
					loginfo.setCmdID(subfunc.getCode());
					loginfo.setLocation(ipAddress);
					loginfo.setUserID(userID);
					loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
					loginfo.setOperateName(subfunc.getSubFuncDes(neid));
					loginfo.setOperateObject(operObj);
					// Resetting errorCode also makes the error text the one for code 0.
					errorCode=0;
					loginfo.setResult(errorCode);
					loginfo.setErrCode(errorCode);
					loginfo.setErrInfo(TEErrorResourceUtil
							.getErrCodeResWithDot(errorCode));
					TELogMgr.writeLog(loginfo);
				}
			}
		}catch(Exception e){
			TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
		}	
			
	}
}
