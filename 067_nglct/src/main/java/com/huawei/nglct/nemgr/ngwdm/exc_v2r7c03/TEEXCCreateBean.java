/*
 * Creates cross-connections on a network element from rows submitted by a page, then adds the
 * automatic cross-connections for the boards at each end, and writes an operation log.
 * performBussinessProcess first caches each row's fields in the parallel per-row arrays through
 * setExcListFromInput. It then rewrites path numbers for graded boards, rejects one
 * board/port/path combination, and drops matching SERVICE_ODU2 rows when the first row is
 * SERVICE_ODU1. Each remaining row is sent as its own transaction by sendMessageOnly, whose
 * operations collect in operationList; the first failed reply ends the call with converted output
 * and a log entry. Otherwise performCreateAutoExcProcess sends the automatic rows through the
 * superclass, and writeLog records the result, using the cached arrays to describe each row.
 */
package com.huawei.nglct.nemgr.ngwdm.exc_v2r7c03;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.config.exc.AutoExcItem;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 交叉连接创建Bean
 */
public class TEEXCCreateBean extends TEExcCreateSuperBean
{
    // 原始源槽道
    protected int[] srcSlotIDArray = null;
    
    /**
     * Per-row source port numbers; in this array and every other cached array, index i matches
     * input row i as filled by setExcListFromInput.
     */
    protected int[] srcPortArray = null;
    
    protected int[] srcPathArray = null;
    
    protected int[] srcReseredByte = null;
    
    // 原始宿槽道
    protected int[] snkSlotIDArray = null;
    
    protected int[] snkPortArray = null;
    
    protected int[] snkPathArray = null;
    
    protected int[] snkReseredByte = null;
    
    /**
     * Service level per row, parsed from the level param; operationDescribtion uses it to build
     * the serviceType<level> resource key.
     */
    protected int[] level = null;
    
    /**
     * Per-row value that, when above zero, adds the oduflexslot entry to the log description and
     * allows the rate entry.
     */
    protected int[] oduflexslot = null;
    
    /**
     * When above zero, the log description gains a serviceLevel entry looked up by serviceType
     * followed by this value.
     */
    protected int[] oduflexsevtype = null;
    
    /**
     * Rate text per row, kept as given; operationDescribtion reads it as hexadecimal and prints it
     * in decimal.
     */
    protected String[] oduflexsevrate = null;
    
    /**
     * Row count recorded by setExcListFromInput before any row removal; it bounds the board checks
     * and sets how many times each log entry is written.
     */
    protected int excNumber = 0;
    
    /**
     * Stored for a source or sink path that does not parse as an integer; the row's param text is
     * set to "65535" at the same time so both agree.
     */
    private final static int PATH_MAX = 0xffff;

    /**
     * Result of TEWDMEXCUtil.getAllODU2EXC; it is tested with contains against ExcStr keys, so
     * only entries equal to such a string cause a row to be dropped.
     */
    private List excOdu2AndNoFixed = null;
    
    /**
     * Compared with the first row's level to decide whether SERVICE_ODU2 rows get filtered.
     */
    private static final String SERVICE_ODU1 = "529";
    
    private static final String SERVICE_ODU2 = "530";
    
    /**
     * Endpoint fields for the row currently handled in performCreateAutoExcProcess; each loop
     * iteration overwrites all six.
     */
    protected int srcSlotID;
    
    protected int srcPortID;
    
    protected int srcPathID;
    
    protected int snkSlotID;
    
    protected int snkPortID;
    
    protected int snkPathID;

    /**
     * performBussinessProcess: 协议操作执行
     * 
     * @param neid
     *            网元ID
     * @param subFunc
     *            子功能号
     * @param inputData
     *            joint抽象出表格对
     * @param memeryData
     *            MEMERY抽象出的表格对数据
     */
    @Override
	@SuppressWarnings("rawtypes")
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // Kept on the instance because operationDescribtion reads neid from the field rather than
        // taking it as a parameter.
        this.neid = neid;
        
        // Taken before any row removal, so index i here lines up with the cached arrays filled
        // from the same rows.
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        
        /*
         * 获取页面下发的参数，并保存在JAVA层
         */
        setExcListFromInput(rowParams);
        
        // 判断是不是业务起点配置在不支持交叉连接的端口
        boolean flag = false;
        
        TEOTNModelDataMgr otnModelInstance = TEOTNModelDataMgr.getInstance();
        // Loops over excNumber, the row count just cached, checking the boards at both ends of
        // each row.
        for (int i = 0; i < excNumber; i++)
        {
            int srcboardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, srcSlotIDArray[i]);
            int snkboardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, snkSlotIDArray[i]);
            
            // 从槽道向交叉连接ID转换
            int srcgrade = otnModelInstance.getGradeFromBoard(srcboardType);
            // A grade of -1 leaves the path as entered; for any other grade the NM path ID is
            // converted to the NE path ID and written back into the row param, so the later send
            // and ExcStr keys use the converted value.
            if (srcgrade != -1)
            {
                // The param may be absent from a row, in which case nothing is rewritten.
                if(rowParams[i].getParam("srcPathNO") != null)
                {              
                    rowParams[i].getParam("srcPathNO").setValue(String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, srcSlotIDArray[i], srcPortArray[i], srcPathArray[i])));
                }
            }
            
            int snkgrade = otnModelInstance.getGradeFromBoard(snkboardType);
            if (snkgrade != -1)
            {
                if(rowParams[i].getParam("snkPathNO") != null)
                {
                    rowParams[i].getParam("snkPathNO").setValue(String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, snkSlotIDArray[i], snkPortArray[i], snkPathArray[i])));
                }
            }
            
            // 单板1194的51~54端口不支持通道2
            if ((srcboardType == 1194 && (srcPortArray[i] >= 51 && srcPortArray[i] <= 54) && srcPathArray[i] == 2)
                    || (snkboardType == 1194 && (snkPortArray[i] >= 51 && snkPortArray[i] <= 54) && snkPathArray[i] == 2))
            {
                // Set when either end is board type 1194 on a port from 51 to 54 with path 2; e.g.
                // source port 52 path 2 on that board trips it, port 55 or path 1 does not. The
                // checks use the cached paths from before conversion, and one hit rejects the
                // whole request.
                flag = true;
            }
        }
        
        if(flag)
        {
            // The request is rejected before anything is sent; addReturnErrCode wraps code 38777
            // in a row error that carries the NE name.
            return addReturnErrCode(neid, 38777);
        }
        
        //如果是新增预下发的业务
        RowParams firstRowParams = inputData.getBussinessParams().getRowParams(0);
        // Filtering happens only when the first row's level equals SERVICE_ODU1; otherwise every
        // row is sent.
        if(firstRowParams.getParam("level").getValue().equals(SERVICE_ODU1))
            {
                RowParams paras = null;
                excOdu2AndNoFixed = TEWDMEXCUtil.getAllODU2EXC(neid, false);
                // Walks backwards so removeRowParams(i) does not shift rows that are still to be
                // visited.
                for (int i=inputData.getBussinessParams().getRowParamsCount()-1;i>=0;i--)
                {
                    paras = inputData.getBussinessParams().getRowParams(i);
                    // Key format example: source slot 3 port 1 path 2 and sink slot 5 port 1 path
                    // 2 give "3-1-2:5-1-2".
                    String ExcStr = paras.getParam("srcSoltID").getValue() + "-" 
                                    + paras.getParam("srcPortNO").getValue() + "-" 
                                    + paras.getParam("srcPathNO").getValue() + ":"
                                    + paras.getParam("snkSoltID").getValue() + "-"
                                    + paras.getParam("snkPortNO").getValue() + "-" 
                                    + paras.getParam("snkPathNO").getValue();
                    // A row is dropped only when its own level is SERVICE_ODU2 and its key is
                    // already in excOdu2AndNoFixed.
                    if (paras.getParam("level").getValue().equals(SERVICE_ODU2)&&excOdu2AndNoFixed.contains(ExcStr))
                    {
                        inputData.getBussinessParams().removeRowParams(i);
                    }
                }
            }
        
        // Reset for this call; sendMessageOnly appends each row's operations here and the reply
        // check below reads them.
        operationList = new ArrayList();
        
        int num = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < num; i++) {
            // Each row is wrapped in its own one-row Datainterface so that it is converted and
            // sent as a separate transaction.
            Datainterface inputDataTemp = new Datainterface();
            inputDataTemp.setBussinessParams(new BussinessParams());
            inputDataTemp.getBussinessParams().addRowParams(inputData.getBussinessParams().getRowParams(i));
            
            sendMessageOnly(neid, subFunc, inputDataTemp, memeryData);
        }
        
        int iLength = operationList.size();
        
        // Stops at the first operation whose first output has a first fault code other than "0";
        // operations from rows sent later still sit in the list.
        for (int i = 0; i < iLength; i++) {
            Operation oper = (Operation) (operationList.get(i));
            
            if ((oper.getOutput(0).getFault(0).getCode()).equals("0") == true) {
                continue;
            } else {
                // The whole operationList is converted, so the returned output covers every row
                // sent, not only the failing one.
                outputData = TEDataConverter.convertToDatainterface(neid, subFunc, operationList, null);
                Datainterface inputDataTemp = new Datainterface();
                inputDataTemp.setBussinessParams(new BussinessParams());
                // Only the first remaining row is handed to writeLog as input.
                inputDataTemp.getBussinessParams().addRowParams(inputData.getBussinessParams().getRowParams(0));
                writeLog(neid, subFunc, inputDataTemp, user, ipAddress, outputData);
                return outputData;
            }
        }
		
		// Reached only when every operation reported "0"; its return value is ignored, and
		// outputData is what gets logged and returned.
		performCreateAutoExcProcess(neid, subFunc, inputData, memeryData, user, ipAddress);

        //第二个参数必须赋值
        Datainterface inputDataTemp = new Datainterface();
        inputDataTemp.setBussinessParams(new BussinessParams());
        inputDataTemp.getBussinessParams().addRowParams(inputData.getBussinessParams().getRowParams(0));
        // The log text for each row comes from the cached arrays, not from inputDataTemp.
        writeLog(neid, subFunc, inputDataTemp, user, ipAddress, outputData);
        return outputData;
    }

    
    /**
     * Builds one batch of automatic cross-connection rows for both ends of every input row and
     * sends it through the superclass, but only when the main creation did not report an error.
     * Returns a new Datainterface holding the business params, page params and error message that
     * outputData had on entry.
     */
    public Datainterface performCreateAutoExcProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress){
        //第一步：先把原交叉的返回结果拷贝到outputData
        Datainterface excOutputData = new Datainterface();
        excOutputData.setBussinessParams(outputData.getBussinessParams());
        excOutputData.setPageParams(outputData.getPageParams());
        excOutputData.setErrorMessage(outputData.getErrorMessage());
        //交叉操作不成功直接返回
        if(outputData.getErrorMessage() == null || 0 == Integer.parseInt(outputData.getErrorMessage().getErrorcode()))
        {
            //第二步：构造配置配下的参数，调用TEExcCreateSuperBean实现配下
            Datainterface inputDataAutoExc = new Datainterface();
            inputDataAutoExc.setBussinessParams(new BussinessParams());  
			//批量配置左右两端自动级联交叉
            int size = inputData.getBussinessParams().getRowParamsCount();
            for(int j = 0;j < size;j++){
                RowParams inputRow = inputData.getBussinessParams().getRowParams(j);
                // 交叉连接配下，左右两端逻辑一致。收集单板，左右两端所配上的所有自动交叉连接，拼成批量业务
                String srcSlotID = inputRow.getParam("srcSoltID").getValue();
                String srcPortID = inputRow.getParam("srcPortNO").getValue();
                String srcPathID = inputRow.getParam("srcPathNO").getValue();
                String snkSlotID = inputRow.getParam("snkSoltID").getValue();
                String snkPortID = inputRow.getParam("snkPortNO").getValue();
                String snkPathID = inputRow.getParam("snkPathNO").getValue();
                // Paths that could not be parsed were already replaced by "65535" in
                // setExcListFromInput, so they parse here as well.
                this.srcSlotID = Integer.parseInt(srcSlotID);
                this.srcPortID = Integer.parseInt(srcPortID);
                this.srcPathID = Integer.parseInt(srcPathID);
                this.snkSlotID = Integer.parseInt(snkSlotID);
                this.snkPortID = Integer.parseInt(snkPortID);
                this.snkPathID = Integer.parseInt(snkPathID);

                //业务层次
                String level = inputRow.getParam("level").getValue();
                
                //源端配下
                ArrayList srcAutoExcs = super.getAutoExcByboard(this.srcSlotID,
                                                                this.srcPortID, 
                                                                "XC_SRC_TP", 
                                                                level);
                // getAutoExcByboard returns the automatic items for this board, port, end role and
                // level; a null or empty result adds no rows.
                if (srcAutoExcs != null && !srcAutoExcs.isEmpty())
                {
                    // Items are added in reverse order of the returned list.
                    for (int i=srcAutoExcs.size()-1;i>=0;i--)
                    {
                        // Both ends of the generated row use the source slot, so the automatic
                        // cross-connection stays on one board.
                        inputDataAutoExc.getBussinessParams().addRowParams(buildRowParams((AutoExcItem)srcAutoExcs.get(i), inputRow, String.valueOf(this.srcSlotID)));
                    }
                }
                
                //宿端配下
                ArrayList snkAutoExcs = super.getAutoExcByboard(this.snkSlotID,
                                                                this.snkPortID, 
                                                                "XC_SNK_TP", 
                                                                level);
                // Same as the source end, but with the sink slot and port and the XC_SNK_TP role.
                if (snkAutoExcs != null && !snkAutoExcs.isEmpty())
                {
                    for (int i=snkAutoExcs.size()-1;i>=0;i--)
                    {
                        // Generated rows for both ends of every input row go into the same
                        // inputDataAutoExc, giving one batch.
                        inputDataAutoExc.getBussinessParams().addRowParams(buildRowParams((AutoExcItem)snkAutoExcs.get(i), inputRow, String.valueOf(this.snkSlotID)));
                    }
                }
            }
            
            //第三步：调用TEExcCreateSuperBean处理自动交叉连接结果，即在TEExcCreateSuperBean中更新outputData
            super.performBussinessProcess(neid, subFunc, inputDataAutoExc, memeryData, user, ipAddress);            
        }
        
        // Callers get the main creation result as it stood before the automatic step ran.
        return excOutputData; 
    }
    
    /**
     * 交叉连接发送不做解析
     *
     */
    public void sendMessageOnly(int neid, SubFunc subfunc,
    		com.huawei.nglct.common.datainterface.Datainterface inputData,
    		com.huawei.nglct.common.datainterface.Datainterface memeryData)
    {
        try
        {
            // Collects, in order, the begin operation, the row's converted operations and the end
            // operation.
            ArrayList list = new ArrayList();
            try
            {
                ArrayList templist = TEDataConverter.convertToOperation(subfunc, inputData, neid);
                // Only a non-empty conversion is wrapped: the built-in transaction support on
                // subfunc is turned off and explicit NSCMD_CFG_TransBegin and NSCMD_CFG_Transend
                // operations bracket the row.
                if (null!=templist && !templist.isEmpty())
                {
                    subfunc.setTransSupport(false);
                    Operation oper =  TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_TransBegin");
                    // A clone of each bracket operation is added, giving each row its own
                    // instance.
                    list.add(oper.clone());
                    list.addAll(templist);
                    oper =  TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_Transend");
                    list.add(oper.clone());                       
                }	
                // Appended before sending so that performBussinessProcess can later read fault
                // codes from these entries; an empty conversion adds nothing.
                operationList.addAll(list);
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("getOperation fail!",e);
                // Null marks a failed conversion, so the check below returns without sending.
                list = null;
            }
            
            if (null == list || list.isEmpty())
            {
                return;
            }
            
            // sendMessage gets only this row's operations, never the accumulated list.
            sendMessage(neid, list);
        }
		catch (Exception e)
		{
			// Any error during sending is only logged; the caller learns of it only through the
			// fault codes in operationList.
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
		}
    }

    /**
     * handleMessage: 对协议返回数据进行处理,生成输出Datainterface
     * 
     * @param neid
     *            网元ID
     * @param operationList
     *            协议返回数据
     * @param subfunc
     *            子功能号
     * @param filterErrorCodeList
     *            不需要处理的错误码序列
     */
    @Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // Converts the protocol replies, skipping codes in filterErrorCodeList, and stores the
        // result in outputData for the create flow to read.
        outputData = TEDataConverter.convertToDatainterface(neid,
        		subfunc,
        		operationList,
        		filterErrorCodeList);
        
        // Code 1 is replaced by the NE-specific message for code 2; every other code stays as
        // converted.
        if(Integer.parseInt(outputData.getErrorMessage().getErrorcode()) == 1)
        {
        	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,2));
        	return;
		}
    }
    
    /**
     * writeLog 写入log
     *
     * @param neid 网元ID
     * @param subfunc 子功能号
     * @param inputData 输入数据
     * @param outputData 输出数据
     */
    @Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
    public void writeLog(int neid, 
    			         SubFunc subfunc, 
    			         com.huawei.nglct.common.datainterface.Datainterface inputData,
    			         String user,
    			         String ipAddress,
    			         Datainterface outputData)
    {
    	try
    	{
    		// A failure anywhere in this method, such as a non-numeric code, is caught below and
    		// only logged, so logging never breaks the create call.
    		int errorCode = Integer.parseInt( outputData.getErrorMessage().getErrorcode());
        	TELogInfo log = null;
        	String operObject = "";
        	ArrayList loginfoList = new ArrayList(); 
        	// User ID stays 0 in single-user status, or when user is not a number.
        	int userID = 0;
			if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
			{
				try
				{
					userID =  Integer.parseInt(user);
				}
				catch (Exception e)
				{
					userID = 0;
				}
			}
			
        	//添加操作数据到日志对象
        	TENE neObj = TENEListMgr.getInstance().getNE(neid);
        	// Falls back to the numeric neid as the operation object when the NE is not in the
        	// list.
        	if (null == neObj)
    		{
        		operObject = String.valueOf(neid);
    		}
    		else
    		{
    			operObject = neObj.getNEName();
    		}
        	
        	// Code 0 gives one success entry with result 0.
        	if (errorCode == 0){
        		log = new TELogInfo();
                log.setResult(0);
                log.setErrCode(0);
                log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(log);
        	}
            else if(errorCode == 0x0002 || errorCode == 0x0001){
            	int len = outputData.getBussinessParams().getRowParamsCount();
            	 for (int i = 0; i < len; i++)
                 {
                  RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();         
                  // Only index 0 of each row's error array is read.
                  for(int j = 0; j < 1; j++)
                  {
                  	log = new TELogInfo();
                  	log.setResult(2);
                  	log.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                  	log.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                  	loginfoList.add(log);
                  }
                 } 
            }
        	else{
        		// Any other code gives one failure entry carrying that code and its resource text.
        		log = new TELogInfo();
                log.setResult(2);
                log.setErrCode(errorCode);
                log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(log);
        	}
        	
            // Each entry is written once per cached row, each time with that row's description;
            // e.g. two rows and one entry give two log records.
            if (excNumber > 0)
            {
            	for (int ik = 0;ik < excNumber; ik++)
                {
                    int size = loginfoList.size();
            		for(int i = 0;i < size;i++)
                    {
                    	log = (TELogInfo)loginfoList.get(i);
                    	log.setCmdID(subfunc.getCode());
                    	log.setLocation(ipAddress);
                    	log.setUserID(userID);
                    	log.setUserName(TESysManagerBean.getInstance().getSysUser());
                    	String operateName = subfunc.getSubFuncDes(neid);
                        log.setOperateName(operateName);
                        log.setOperateObject(operObject);
                        // The description depends on the cached arrays still matching the rows of
                        // this request.
                        log.setOperateDesc(operationDescribtion(ik));
                        TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
                    } 
                }
            }
            else
            {
            	// With no cached rows, each entry is written once with an empty description.
            	int size = loginfoList.size();
            	for(int i = 0;i < size;i++)
                {
                	log = (TELogInfo)loginfoList.get(i);
                	log.setCmdID(subfunc.getCode());
                	log.setLocation(ipAddress);
                	log.setUserID(userID);
                	log.setUserName(TESysManagerBean.getInstance().getSysUser());
                	String operateName = subfunc.getSubFuncDes(neid);
                	log.setOperateName(operateName);
                	log.setOperateObject(operObject);
                	log.setOperateDesc("");
                	TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
                } 
            }
            
    	}
    	catch(Exception e)
    	{
    		TELogFactory.getNormalLogger().error("Writer Log Fault:\n",e);
    	}
    }
    
    /**
     * @Description:构造操作描述
     * @param index
     * @return
     */
    private String operationDescribtion(int index){
    	// Builds the text for one row from the cached arrays, with labels read from a
    	// language-specific ini resource.
    	StringBuffer strBuf = new StringBuffer(100);
		StringBuffer filePath = new StringBuffer(50);
		// The path is ngwdm, a separator, the profile path, then exc, a separator and
		// wdmexcInfo_<language>.ini; no separator is added after the profile path.
		filePath.append("ngwdm")
				.append(File.separator)
				.append(TEPathManager.RESOURCE_PROFILE_PATH)
				.append("exc")
				.append(File.separator)
				.append("wdmexcInfo_")
				.append(TESysManagerBean.getInstance().getlanguage())
				.append(".ini");
		TEResourceUtil res = TEGetFilePath.getResource(neid,filePath);
		strBuf.append(res.getString("workService"));
		// Row numbers are shown 1-based: index 0 is printed as 1.
		strBuf.append(':' + String.valueOf(index + 1)).append(' ');
		// The service type label is looked up by the key serviceType followed by the row's level
		// number.
		strBuf.append(res.getString("serviceType")).append(':').append(res.getString("serviceType" + level[index]));
		if(this.oduflexsevtype[index]>0)
		{
			strBuf.append(',').append(res.getString("serviceLevel")).append(':').append(res.getString("serviceType"+this.oduflexsevtype[index]));
		}   			
		strBuf.append(',').append(res.getString("srcSlot")).append(':');
		// The subrack name is put before the slot, as name-slot, only when it is not empty.
		String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, srcSlotIDArray[index]);
		if(!"".equals(subrackName))
			strBuf.append(subrackName).append('-');
		strBuf.append(TEBoardUtil.getSlotIDFromSlot(neid, srcSlotIDArray[index]))
		      .append(',')
		      .append(res.getString("srcPort"))
		      .append(':')
		      .append(srcPortArray[index])
		      .append(',')
		      .append(res.getString("srcPath"))
		      .append(':')
		      .append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(srcPathArray[index]))
		      .append(',')
		      .append(res.getString("snkSlot"))
		      .append(':');
		subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, snkSlotIDArray[index]);
		if(!"".equals(subrackName))
			strBuf.append(subrackName).append('-');
		strBuf.append(TEBoardUtil.getSlotIDFromSlot(neid, snkSlotIDArray[index]))
		      .append(',')
		      .append(res.getString("snkPort"))
		      .append(':')
		      .append(snkPortArray[index])
		      .append(',')
		      .append(res.getString("snkPath"))
		      .append(':')
		      .append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(snkPathArray[index]))
		      .append(' ');
		// Slot and rate entries appear only for rows with oduflexslot above zero.
		if(this.oduflexslot[index]>0)
		{
			strBuf.append(res.getString("oduflexslot")).append(':').append(oduflexslot[index]);
		}	
		// The rate also needs non-null, non-empty text.
		if(oduflexslot[index]>0 && oduflexsevrate[index]!=null && !oduflexsevrate[index].equals(""))
		{
			// 速率为十六进制字符串，"0"时取默认速率
			String rate = oduflexsevrate[index].equals("0")?"1249245569":new BigInteger(oduflexsevrate[index], 16).toString();
			// The rate text is read as hexadecimal: e.g. "1F" prints as 31, while "0" prints the
			// fixed default value instead.
			strBuf.append(res.getString("servicerate")).append(':').append(rate);
		}
		return strBuf.toString();
    }
    
    /**
     * Builds one automatic cross-connection row: level, ports and channels come from the item, the
     * one passed slot fills both slot params, and the reserved bytes are copied from the user's
     * row.
     */
    protected RowParams buildRowParams(AutoExcItem autoExcItem, RowParams inputRow, String srcSoltID){
        RowParams inputRowParam = new RowParams();
        inputRowParam.addParam("level", autoExcItem.getExc_level());
        inputRowParam.addParam("srcSoltID", srcSoltID);
        inputRowParam.addParam("srcPortNO", String.valueOf(autoExcItem.getSrcPortNum()));
        inputRowParam.addParam("srcPathNO", String.valueOf(autoExcItem.getSrcChannelNum()));
        inputRowParam.addParam("snkSoltID", srcSoltID);
        inputRowParam.addParam("snkPortNO", String.valueOf(autoExcItem.getSnkPortNum()));
        inputRowParam.addParam("snkPathNO", String.valueOf(autoExcItem.getSnkChannelNum()));
        inputRowParam.addParam("srcReseredByte", String.valueOf(inputRow.getParam("srcReseredByte").getValue()));
        inputRowParam.addParam("snkReseredByte", String.valueOf(inputRow.getParam("snkReseredByte").getValue()));
        
        return inputRowParam;
    }
    
    /**
     * @Description: 获取页面下发的参数，同时缓存在JAVA层
     * @param rowParams
     */
    protected void setExcListFromInput(RowParams[] rowParams)
    {
        // excNumber and every cached array are sized to the row count, so an empty input leaves
        // zero-length arrays and skips all later per-row work.
        int lenRow = rowParams.length;
        
        excNumber = lenRow;
        
        srcSlotIDArray = new int[lenRow];
        
        srcPortArray = new int[lenRow];
        
        srcPathArray = new int[lenRow];
        
        srcReseredByte = new int[lenRow];
        
        snkSlotIDArray = new int[lenRow];
        
        snkPortArray = new int[lenRow];
        
        snkPathArray = new int[lenRow];
        
        snkReseredByte = new int[lenRow];

        level = new int[lenRow];
        
        oduflexslot = new int[lenRow];
        
        oduflexsevtype = new int[lenRow];
        
        oduflexsevrate = new String[lenRow];
        
        for (int i = 0; i < lenRow; i++)
        {
            Param[] paramArr = rowParams[i].getParam();
            int len = paramArr.length;
            // Parameter index 0 is skipped; names match case-insensitively, and fields absent from
            // a row keep 0, or null for the rate.
            for (int j = 1; j < len; j++)
            {
                String name = paramArr[j].getName();
                String value = paramArr[j].getValue();
                
                if (name.equalsIgnoreCase("srcSoltID"))
                {
                    srcSlotIDArray[i] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("srcPortNO"))
                {
                    srcPortArray[i] = Integer.parseInt(value);
                }
                // A path that is not an integer is stored as PATH_MAX and its param text becomes
                // "65535", so later parsing from the row gives the same value; the other numeric
                // fields throw instead.
                if (name.equalsIgnoreCase("srcPathNO"))
                {
                    try
                    {
                        srcPathArray[i] = Integer.parseInt(value);
                    }
                    catch (Exception e)
                    {
                        srcPathArray[i] = PATH_MAX;
                        paramArr[j].setValue("65535");
                    }
                }
                if (name.equalsIgnoreCase("srcReseredByte"))
                {
                    srcReseredByte[i] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("snkSoltID"))
                {
                    snkSlotIDArray[i] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("snkPortNO"))
                {
                    snkPortArray[i] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("snkPathNO"))
                {
                    try
                    {
                        snkPathArray[i] = Integer.parseInt(value);
                    }
                    catch (Exception e)
                    {
                        snkPathArray[i] = PATH_MAX;
                        paramArr[j].setValue("65535");
                    }
                }
                if (name.equalsIgnoreCase("snkReseredByte"))
                {
                    snkReseredByte[i] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("level"))
                {
                    level[i] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("oduflexslot"))
                {
                    oduflexslot[i] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("oduflexsevrate"))
                {
                    // Rate text is stored as given; it is read as hexadecimal only when the log
                    // description is built.
                    oduflexsevrate[i] = value;
                }
                if (name.equalsIgnoreCase("oduflexsevtype"))
                {
                    oduflexsevtype[i] = Integer.parseInt(value);
                }
            }
        }
    }
    
    protected Datainterface addReturnErrCode(int neid, int errCode)
    {
        // The NE name goes into the row error as the nename param.
        String nename = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();
        
        Datainterface output = new Datainterface();
        
        output.setBussinessParams(new BussinessParams());
        
        // The top-level message uses code 2, while the specific errCode goes on the single row
        // error below.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                
        RowParams rowparams = new RowParams();
        
        RowErrors error = new RowErrors();
        Param param = new Param("nename", nename);
        error.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errCode));
        error.addParam(param);
        rowparams.addRowErrors(error);
        
        output.getBussinessParams().addRowParams(rowparams);
        
        return output;
    }
    
}
