/*
 * Starts a PRBS test on an NE port and, on success, caches the test data and registers a listener
 * keyed by the port name. performBussinessProcess validates testaction and may shift ODU1 client
 * port numbers by a board offset. It then builds the operations with an NE date-time query added,
 * sends them, and hands the reply to handleMessage. handleMessage reads the NE time, or the local
 * clock in V8 status, checks the first fault code, and either clears the port's listener and cache
 * entry or calls handleData to store a TEPRBSData with teststate 1. The two static start-time
 * fields are shared by every instance and are overwritten on each V8-status start.
 */
package com.huawei.nglct.nemgr.ngwdm.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.nemgr.necommon.netimelocalization.TENETimeUtility;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

/**
 * <发起误码仪测试 >
 */
public class TEPRBSStartBean extends TENEExplorerBean {

    /*是否记录操作日志*/
    private boolean isLogFlag = true;
    /**
     * Port-name key for the listener and cache; handleData sets it, and the fault branch of
     * handleMessage unregisters whatever value it holds at that moment, which starts as "".
     */
    String hashvalue = "";
    /**
     * Port mode value compared with QueryWDMMode.queryPortMode results to decide whether the
     * client port offset applies.
     */
    private static final int ODU1_MODE = 0x0104;
    /*调用子框 client-E10数据时  vrp取得的测试开始时间*/
    private static long startTimeForVRP = 0;
    /*调用子框 client-E10数据时  命令下发给vrp的的测试开始时间*/
    private static long startTimeForVRPGlobal = 0;
    /**
     * Steps run in a fixed order: validate, adjust ports, build operations, send, handle the
     * reply, then log. Each return before the send leaves outputData without a reply from the NE.
     */
    @SuppressWarnings("rawtypes")
    @Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, 
			Datainterface memeryData,String user, String ipAddress) {
		
		try {	        
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            // A new Datainterface is created on each call; the early returns below hand it back
            // empty or with only an error message.
            outputData = new Datainterface();

            /*1、入参校验*/
            RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
            // Stays empty unless some row carries a non-null testaction; the first such row wins.
            String actionName = "";
            for (RowParams currentParam : rowParams) {
                if (currentParam.getParam("testaction") != null && currentParam.getParam("testaction").getValue() != null) {
                    actionName = currentParam.getParam("testaction").getValue();
                    break;
                }
            }
            // An invalid action returns the fresh, empty outputData with no error message set.
            if (!TEPRBSUtility.valiedateIsOk(actionName)) {
                TELogFactory.getNormalLogger().error("TEPRBSStartBean input param is invalid !");
                return outputData;
            }
            /*单板支持客户端口偏移且端口工作模式为ODU1时，端口号加上偏移量*/
            for (RowParams rowparam : rowParams) {
                // Only rows whose portid and slotid are both numeric strings are considered for
                // the offset adjustment.
                Param portParam = rowparam.getParam("portid");
                Param slotParam = rowparam.getParam("slotid");
                if (null != portParam && null != slotParam
                        && TEStringUtils.isNumber(portParam.getValue())
                        && TEStringUtils.isNumber(slotParam.getValue())) {
                    int portId = Integer.parseInt(portParam.getValue());
                    int slotId = Integer.parseInt(slotParam.getValue());
                    if (TESpecialAttrMgr.getInstance().isCPSupport(neid, slotId, 
                            "TE_FUNC_ALM_SUPPRESS", "ALM_ATTR_SUPPORT_CLIENTPORT_VALUE")) {
                        // check ODU1 mode and adjust the portid
                        int portOffsetId = TESpecialAttrMgr.getInstance()
                                .getCPAttrIntValue(neid, slotId,
                                        "TE_FUNC_ALM_SUPPRESS",
                                        "ALM_ATTR_SUPPORT_CLIENTPORT_VALUE");
                        // Only ports numbered below the offset are shifted, and only when their
                        // mode is ODU1. For example, with offset 100 and port 3 in ODU1 mode, 103
                        // is written back into the portid param, so getOperation, the log text and
                        // handleData all see 103.
                        if (portId < portOffsetId) {
                            Map<Integer, Integer> portModeMap = QueryWDMMode.queryPortMode(neid, slotId);
                            if (portModeMap.containsKey(portId) &&
                                    ODU1_MODE == portModeMap.get(portId)) {
                                    portId += portOffsetId;
                                    portParam.setValue(String.valueOf(portId));
                                }
                        }
                    }
                }
            }
            /*2、获取操作列表*/
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            // No operations means nothing is sent; error message 0 is returned instead.
            if (null == operationList || operationList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
                return outputData;
            }
            /*3、发送给网元*/  
            int result = sendMessage(neid);
            // 0 means the message reached the NE; any other value becomes the error message and
            // handleMessage is skipped.
            if (result == 0) {// 0表示发送给网元成功
                /*4、注册监听 */
                handleMessage(neid, operationList, subFunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            
            /*是否记录操作日志*/
            Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            if (null != isLogFlagParam && isLogFlagParam.getValue().equals("0")) {
                isLogFlag = false;
            }
            
            /*5、记录操作日志*/ 
            if (isLogFlag && isNeedOperationlog()) {
                // Runs after sending, whatever the send result was, so failed starts are logged
                // too.
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            // Any exception returns null instead of outputData, and setNeIdParams is skipped.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
		// Runs only on the normal path, including after a failed send.
		setNeIdParams();
		return outputData;
	} 
	
    /**
     *  getOperation, with the NE date time query appended
     */
    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, 
            Datainterface inputData, Datainterface memeryData){
        
        // The NE date-time query is added so that handleMessage can read the NE time from the same
        // reply through TENETimeUtility.getNEDateTime.
        ArrayList operationList = super.getOperation(neid, subFunc, inputData, memeryData);
        
        //get neDateTime operation 
        operationList = TENETimeUtility.appendNEDateTimeOperation(neid, operationList);
     
        return operationList;
    }
    
    /**
     * 写日志
     * 
     * @param subfunc 功能类
     * @return void
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
				 String user, String ipAddress, Datainterface outputData) {
    	// The detail string must be set before writeAllLog is called so that the log entry
    	// includes it.
    	TEOperationLogUtility.setOperaStr(getOperaStr());
    	TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    /**
     * 获取配置补充信息
     * @return 指定格式的字符串
     */
    @SuppressWarnings("rawtypes")
    private String getOperaStr(){
        
        // Builds text such as "<port label><port name>,<direction label><directionN>,<timeunit
        // label><timeunitN>,<testtime label><number>", where each part after the port is present
        // only when its param exists.
        StringBuffer filePath = new StringBuffer ("ngwdm").append(File.separator)
                .append("res").append(File.separator).append("prbs").append(File.separator)
                .append("prbsres_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, filePath);
        
        StringBuilder detailStr = new StringBuilder();
        // slotid and portid are required in the first row; path is optional and defaults to -1.
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        
        int path = -1;
        if(null != rowpara.getParam("path")){
            path = Integer.parseInt(rowpara.getParam("path").getValue());   
        }
        
        String fullPortName = TEPRBSUtility.getPortName(neid, slotid, portid, path);

        detailStr.append(resourceUtil.getString("port"));
        detailStr.append(fullPortName);
        detailStr.append(",");

        // resParam holds the direction; its number picks a resource key, for example 1 gives
        // "direction1".
        para = rowpara.getParam("resParam");
        if (null != para) {
            int direction = Integer.parseInt(para.getValue());
            detailStr.append(resourceUtil.getString("direction"));
            detailStr.append(resourceUtil.getString("direction" + direction));
            detailStr.append(",");
        }
        
        para = rowpara.getParam("timeunit");
        if (null != para) {
            int timeunit = Integer.parseInt(para.getValue());
            detailStr.append(resourceUtil.getString("timeunit"));
            detailStr.append(resourceUtil.getString("timeunit" + timeunit));
            detailStr.append(",");
        }
        
        para = rowpara.getParam("testtime");
        if (null != para) {
            int testtime = Integer.parseInt(para.getValue());
            detailStr.append(resourceUtil.getString("testtime"));
            // The test time is appended as a raw number with no trailing comma.
            detailStr.append(testtime);
        }
        
        return detailStr.toString();
    }
	
    /**
     *  handleMessage: records the start time and registers the test,
     *  or clears it when the NE reports a fault
     */
	@SuppressWarnings("rawtypes")
	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc) {
	    
	    // Read before the V8 check, so in V8 status this NE time is replaced by the local clock.
	    long neTime = TENETimeUtility.getNEDateTime(neid, operationList);
	    
	    // In V8 status, startTimeForVRPGlobal is the local time minus the default time zone's raw
	    // offset (for example, minus 28,800,000 ms at UTC+8), and startTimeForVRP and neTime take
	    // the local time itself.
	    if(TESysManagerBean.getInstance().isV8Status()) {
	        Calendar locCal = Calendar.getInstance();
	        long currentTime = locCal.getTimeInMillis();
	        startTimeForVRPGlobal = currentTime - TimeZone.getDefault().getRawOffset();
	        neTime = currentTime;
	        startTimeForVRP = currentTime;
	    }
	    
	    ArrayList errCodeList = new ArrayList();
	    // This error code is handed to the converter together with the operations; the plain
	    // converter call in the stop bean passes no such list.
	    errCodeList.add(Integer.valueOf(37898));
	    
	    outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,errCodeList);
		// Only the first fault of the first output of the first operation decides between clearing
		// and caching.
		Operation operation = (Operation) operationList.get(0);
		Output output = operation.getOutput(0);
		int faultCode = Integer.parseInt(output.getFault(0).getCode());
    	if( faultCode != 0){
    		// A non-zero fault removes the listener and the cache entry stored under the current
    		// hashvalue.
    		TEPRBSUtility.unregisterListener(neid, hashvalue);
    		TEPRBSCache.getInstance().delCahce(hashvalue);
    	}else{
    	    // Code 0 stores the test data using the chosen start time.
    	    handleData(inputData,neTime);
    	}
	}
	
	 /**
     * 功能描述： getter method
     * 
     * @return long
     */
	public static long getStartTimeForVRPGlobal() {
        // Static, so the value is shared by all instances and reflects the most recent V8-status
        // start.
        return startTimeForVRPGlobal;
    }

	/**
	 * 功能描述： getter method
	 * 
	 * @return long
	 */
	public static long getStartTimeForVRP() {
			// Static, so the value is shared by all instances and reflects the most recent
			// V8-status start.
			return startTimeForVRP;
	}
	
	/**
	 * 功能描述： 缓存测试数据并注册监听
	 * 
	 * @param inputData
	 * @param neTime
	 */
	@SuppressWarnings("rawtypes")
    private void handleData(Datainterface inputData,long neTime) {
		// Here neid comes from the input row rather than the method argument. path, timeunit,
		// testtime and isaccu are all required, unlike in getOperaStr.
		RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
	    Param para = rowpara.getParam("slotid");
	    int slotid = Integer.parseInt(para.getValue());
	    para = rowpara.getParam("neid");
	    int neid = Integer.parseInt(para.getValue());
	    para = rowpara.getParam("portid");
	    int portid = Integer.parseInt(para.getValue());
	    para = rowpara.getParam("path");
	    int path = Integer.parseInt(para.getValue());
	    
	    para = rowpara.getParam("timeunit");
	    int timeunit = Integer.parseInt(para.getValue());
	    para = rowpara.getParam("testtime");
	    int testtime = Integer.parseInt(para.getValue());
	    para = rowpara.getParam("isaccu");
	    int isaccu = Integer.parseInt(para.getValue());
	    
	    // Direction defaults to 0 when resParam is absent.
	    int direction = 0;
        para = rowpara.getParam("resParam");
        if (null != para) {
            direction = Integer.parseInt(para.getValue());
        }
	    
	    TEPRBSData testdata = new TEPRBSData(neid);
	    testdata.setNeid(neid);
	    testdata.setSlotid(slotid);
	    testdata.setPortid(portid);
	    testdata.setPath(path);
	    testdata.setTimeUnit(timeunit);
	    testdata.setTesttime(testtime);
	    testdata.setStartTime(neTime);
	    // neToNmsTime is the NE start time minus the NMS UTC time at this moment; for example,
	    // 1,000 ms ahead gives 1000.
	    testdata.setNeToNmsTime(neTime - TENETimeUtility.getNmsUTCTime());
	    testdata.setAccumulation(isaccu);
	    testdata.setDirection(direction);
	    // Teststate 1 marks the test as running; TEPRBSStopBean sets it to 0 on a successful stop.
	    testdata.setTeststate(1);
	    
	    // The port name becomes the key for both the listener and the cache, the same key
	    // TEPRBSStopBean builds to stop the test.
	    hashvalue = TEPRBSUtility.getPortName(neid, slotid, portid, path);
	    TEPRBSUtility.registerListener(neid, hashvalue);
	    TEPRBSCache.getInstance().addCahce(hashvalue, testdata);
			
	}
	
}
