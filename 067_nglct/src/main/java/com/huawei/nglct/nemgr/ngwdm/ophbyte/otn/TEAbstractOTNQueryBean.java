/*
 * Queries OTN board attributes for one or more slots. It builds protocol operations from a mapping
 * file, filters them, sends them to the network element in batches and turns the replies into
 * rows. performBussinessProcess drives the flow and stores neid, subFunc, inputData, slotId,
 * operationList and outputData in fields that later steps read, so handleMessage and its helpers
 * must run after it has set them. handleMessage reshapes the sent operations (TCM level expansion,
 * FTFL placeholders, simple-model path conversion), converts them to rows, post-processes each
 * error-free row and sorts the result by port, grade and path. Subclasses can hook in around
 * sending by overriding doBeforeQuery and doAfterQuery.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn;

import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.nemgr.servicemgr.TEServiceCenter;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.EscapeUnescape;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgCmdFactory;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * otn类单板文件描述属性查询的基类
 */
public  class TEAbstractOTNQueryBean extends TEGenCfgQueryBean
{
    /**
     * 标记是否是上载标识
     */
    protected boolean isUploadFlag = false;

    /**
     * 不支持的命令
     */
    private static final int CMD_NOSUPPORT = 38737;
    /**
     * 端口无效
     */
    private static final String PORT_INVALIDE = "38671";

    /**
     * 端口不存在
     */
    private static final String PORT_IS_NOT_EXIST = "41761";

    /**
     * 板卡类型不匹配
     */
    private static final String NOTSUPPORTBOARD = "38664";

    /**
     * 无效路径
     */
    private static final String PATH_INVALIDE = "38777";

    /**
     * 颗粒等级不正确
     */
    private static final String GRADE_INCOREECT = "41534";

    /**
     * opu端口支持TCM范围
     */
    private static final int TCM_1 = 2;

    /**
     * opu端口支持TCM范围
     */
    private static final int TCM_6 = 7;

    /**
     * 单板不支持
     */
    private static final String BOARDNOTSUPPORT = "38751";

    /**
     * 单板不允许
     */
    private static final String BOARDNOTPERMIT = "38759";

    /**
     * 服务配置属性限制
     */
    private static final String SERVICE_ATTRI_LIMIT = "41102";

    /**
     * 交叉端口错误
     */
    private static final String ERR_CROSS_PORT = "39170";

    /**
     * 无效路径
     */
    private static final String PATH_INVALIDE_EX = "39171";

    /**
     * BIP8模式无效
     */
    private static final String BIP8_MODE_INVALIDE = "41795";

    /**
     * BIP8模式错误
     */
    private static final String BIP8_MODE_ERR = "41643";

    /**
     * 参数非法
     */
    private static final String PARAMINVALID = "38752";

    /**
     * 单板不支持配置跨层次级别
     */
    private static final String CROSS_LAYER_NUMBER_ERR = "39198";

    /**
     * TIM模式配置错误
     */
    private static final String TIMMODE_ERR = "41536";

    /**
     * 需要查询ST_SR_R类型的TTI信息
     */
    private static final int NEED_ALL_SMTTI  = 1;

    /**
     * I2版本 标示
     */
    private String isI2Version;

    /**
     * I2版本 开关状态值
     */
    private static final String I2_SWITCH_OPEN_STATES = "1";

    
    /**
     * 颗粒排序优先级
     */
    private static final HashMap<Integer, Integer> gradeSortMap = new HashMap<>(10);
    /**
     * Filled once when the class loads: keys are raw grade values and values are their sort rank,
     * so grade 5 sorts first and grade 6 last among grades 1 to 7.
     */
    static
    {
        gradeSortMap.put(5, 1);
        gradeSortMap.put(7, 2);
        gradeSortMap.put(1, 3);
        gradeSortMap.put(4, 4);
        gradeSortMap.put(2, 5);
        gradeSortMap.put(3, 6);
        gradeSortMap.put(6, 7);
    }

  // 在发送查询命令之前执行
    protected void doBeforeQuery(TEGenCfgFunCmd funCmd, int boardType) 
	{
    	
    };
    
    // 在发送查询命令之后执行
    protected void doAfterQuery(TEGenCfgFunCmd funCmd, int boardType) 
	{
    	
    };
    
    /**
     * 业务处理
     * 
     * @param neid int
     * @param subFunc SubFunc 子功能ID
     * @param inputData Datainterface
     * @param user String
     * @param ipAddress String
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // 获取网元ID
        this.neid = neid;

        // subFunc, like the other fields set here, is read later by expandOperObj, getOtnLayer and
        // handleMessage, which switch on its code.
        this.subFunc = subFunc;

        // 设置用户输入信息
        this.inputData = inputData;

        // 定义存放下发命令的存储容器
        operationList = new ArrayList();

        // Each request row is handled separately below, and only rows carrying a slotid produce
        // operations.
        RowParams[] rowparams = inputData.getBussinessParams().getRowParams();
        // The mapping file path comes from the sub-function and is resolved under the nemgr
        // resource directory; the parsed function command built from it is shared by every row.
        String fileName = subFunc.getGenCfgAttrDesPath().getContent();
        
        StringBuffer funCmdFilePath = new StringBuffer("nemgr").append(java.io.File.separator).append(fileName);
        // 获取xml所在的位置
        String path = TEResourceManager.getPath() + funCmdFilePath.toString();
        // queryflag defaults to "1", which sends the commands; any other value, such as "0" for an
        // upload, skips sending and goes straight to reply handling.
        String queryflag = String.valueOf(1);
        //标记是否是上载标识
        Param queryflagParam = inputData.getBussinessParams().getRowParams(0).getParam("queryflag");
        if (queryflagParam != null)
        {
            queryflag = queryflagParam.getValue();
        }

        //是否只是查询SM Trace 信息
        boolean queryflagAllTTI = false;
        queryflagParam = inputData.getBussinessParams().getRowParams(0).getParam("queryAllTTIflag");
        // When queryAllTTIflag equals NEED_ALL_SMTTI, the commands are still sent, but the method
        // returns before handleMessage, so no replies are converted into rows.
        if (queryflagParam != null && queryflagParam.getValue().equals(String.valueOf(NEED_ALL_SMTTI)))
        {
            queryflagAllTTI = true;
        }
        // A null command means the mapping file could not be parsed, and the method stops with an
        // error before contacting the NE.
        TEGenCfgFunCmd funCmd = TEGenCfgCmdFactory.getInstance().getFunCmd(path);
        // outputData is a field; every early return hands back this fresh instance, with an error
        // message where one was set.
        outputData = new Datainterface();

        if (null == funCmd)
        {
            log.info("Parse atrribute To qx mapping file fail!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }

        // 提前检查网元是否存在
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // An unknown NE ends the request with an error message before any command is built.
        if (null == neObj)
        {
            log.info("Get ne object fail!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
            return outputData;
        }

        // 资源文件路径：nemgr/<单板目录>/<资源目录>gencfg/attribres_<语言>.ini
        String parentPath = TEFileUtil.getParentPath(TEFileUtil.getParentPath(TEFileUtil.getParentPath(
            fileName)));
        // The resource file sits under the directory left after stripping three levels from the
        // mapping file path, in the gencfg resource folder for the current language.
        StringBuffer filePath = new StringBuffer("nemgr").append(java.io.File.separator).append(parentPath).append(
            java.io.File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("gencfg").append(java.io.File.
                separator).append("attribres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        res = TEResourceUtil.getInstance(filePath.toString());

        // boardType ends up holding the type of the last row's slot, and that value is what both
        // hooks receive.
        int boardType = 0;

        int iLength = rowparams.length;

        // Operations accumulate in operationList across rows, so each filter call sees the
        // operations of all rows processed so far; slotId likewise keeps the last row's slot for
        // the later conversion and sorting steps.
        for (int i = 0; i < iLength; i++)
        {
            Param slotIDParam = rowparams[i].getParam("slotid");
            
            if (slotIDParam != null)
            {
                // The slot id must be a decimal string, or parseInt throws NumberFormatException.
                slotId = Integer.parseInt(slotIDParam.getValue());
                boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);

                // A single-row input is built so that getQueryOperationList expands only the
                // current row.
                Datainterface newInputData = new Datainterface();
                newInputData.setBussinessParams(new BussinessParams());
                newInputData.getBussinessParams().addRowParams(rowparams[i]);
                // 获取查询命令列表
                operationList.addAll(getQueryOperationList(funCmd, newInputData));
                // Sub-function 2180060 keeps every generated operation.
                if (subFunc.getCode() == 2180060)
                {
                    // 子功能2180060不做过滤
                }
                else
                {
                    // 进行进一步的主备、端口数量等信息过滤
                    filterOperationList(operationList, slotId, boardType);
                    // An empty list after an earlier row does not stop the loop, since later rows
                    // may still add operations; only an empty list after the last row returns at
                    // once.
                    if (operationList.isEmpty())
                    {
                        // 最后一行过滤后操作列表仍为空，则直接返回
                        if (i == iLength - 1)
                        {
                            log.info("Filter result:The operationlist is null!");
                            return outputData;
                        }
                    }
                }
            }
        }
        // The hook runs whether or not commands are sent.
        doBeforeQuery(funCmd, boardType);
        if (String.valueOf(1).equals(queryflag))
        {
            if (!operationList.isEmpty())
            {
                // 发送命令行
                OperationResult result = sendBatCommand(this.neid, operationList);
                // A non-zero retCode means a batch failed and later batches were not sent; the
                // request ends with the message for that code.
                if (null != result)
                {
                    if (0 != result.retCode)
                    {
                        log.debug("send command fail!The errorCode is :" + result.retCode);
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
                        return outputData;
                    }
                }
                log.debug("send command success!");
            }
            else
            {
                
                log.info("The operationlist is null!");
                // An empty list sets an error message but does not return, so handleMessage still
                // runs on the empty list.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090597951));
            }
        }
      
        doAfterQuery(funCmd, boardType);
        
        
        // getFilterErrorCodeList builds a new list on every call, so adding the upload codes here
        // does not change the list other requests get.
        ArrayList filterErrorCodeList = getFilterErrorCodeList();
        // A queryflag of "0" adds four more codes to the filter list passed to the converter.
        if (String.valueOf(0).equals(queryflag))
        {
            // 上载时额外过滤以下错误码
            filterErrorCodeList.add(Integer.valueOf(38669));
            filterErrorCodeList.add(Integer.valueOf(38720));
            filterErrorCodeList.add(Integer.valueOf(38666));
            filterErrorCodeList.add(Integer.valueOf(39188));
        }
        
        // This return comes after sending, so the commands reach the NE but no rows are built from
        // the replies.
        if (queryflagAllTTI)
        {
            return outputData;
        }
        // handleMessage replaces outputData with the converted replies, and the operation log is
        // written from that final output.
        handleMessage(neid, subFunc, operationList, filterErrorCodeList);
        // A null user skips the operation log.
        if (isNeedOperationlog() && null != user)
        {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * Sends the operations in consecutive batches of 200 and returns the last batch's result. For
     * 450 operations the batches are 0-199, 200-399 and 400-449. An empty list sends nothing and
     * returns null, which the caller checks for.
     */
    protected OperationResult sendBatCommand(int neID, List<Operation> allOperList)
    {
    	OperationResult result = null;
    	ArrayList operList = null;
    	int m = 200; //每批命令数
    	int n = allOperList.size();
    	for (int i = 0; i < n; i = i+m){
    		operList = new ArrayList();
    		// The last batch may be shorter, because the subList end is clamped to n.
    		if (i+m > n ){
    			operList.addAll(allOperList.subList(i, n));
    		}else{
    			operList.addAll(allOperList.subList(i, i+m));
    		}
    		
    		result = TENECommMgr.getInstance().sendCommand(
    	                neID, operList, getTimeOut());

    		// Stop at the first failing batch so that its error code is the one the caller
    		// reports.
    		if (0 != result.retCode)
    			break;
    		try
            {
                // A 100 ms pause follows each successful batch, including the last one.
                Thread.sleep(100);
            }
            catch (InterruptedException e)
            {
                // An interrupt is logged and sending goes on with the next batch.
                log.error("TEGenCfgQueryBean thread sleep error! ", e);
            }
    	}
		return result;
    }
    
    

	/**
	 * Replaces the sink object type for five sub-function codes, so the inherited expansion
	 * targets ODU TCM, SM, PM or OTS objects. Codes 2105851 and 2180060 share the SM type, and
	 * other codes keep the caller's type.
	 */
	@Override
    public Datainterface expandOperObj(String srcObjType, String sinkObjType, String attrId, Datainterface inputData)
    {
        switch (subFunc.getCode())
        {
        case 2105847:
            sinkObjType="ID_OBJECT_TYPE_NE_BOARD_PORT_ODU_TCM";
            break;
        case 2105851:
        case 2180060:
            sinkObjType="ID_OBJECT_TYPE_NE_BOARD_PORT_ODU_SM";
            break;
        case 2105853:
            sinkObjType="ID_OBJECT_TYPE_NE_BOARD_PORT_ODU_PM";
            break;
        case 2107500:
            sinkObjType="ID_OBJECT_TYPE_NE_BOARD_PORT_ODU_OTS";
            break;
        
        default:
            break;
        }
        return super.expandOperObj(srcObjType, sinkObjType, attrId, inputData);
    }


    /**
     * 对下发成功的物理命令结果进行处理
     * 
     * @param operationList ArrayList
     * @param filterErrorCodeList ArrayList
     * @param neid in
     * @param subfunc SubFunc
     */
    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList)
    {
        // Operation reshaping must happen before conversion, because the converter builds rows
        // from the operations' outputs. TCM expansion applies only to 2105847 and the FTFL
        // placeholder step only to 2106554.
        if (2105847 == subFunc.getCode())
        {
            handleQueryTCMStatusOper(operationList);
        }else if (2106554 == subFunc.getCode()){
        	handleQueryFTFLResult(operationList);
        }
        //当前物理命令是否为模拟路径命令
        hanldeOtnModelPath(operationList);
        // 将发送成功的operationClass转换为数据接口（DataInterface）
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, slotId, subfunc, operationList,
            filterErrorCodeList);
        // sortByPortOtn is inherited and runs on the freshly converted rows before the per-row
        // processing.
        sortByPortOtn(outputData);
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        RowParams row = null;
        // FTFL attribute ids whose values get special-string replacement and escaping in getFtfl.
        String[] params =
            ("FTFL_PROPRIETOR_CUSTOM_INFO,FTFL_FORWARD_FAULT_TYPE,FTFL_FORWARD_FAULT_INTERNATIONALID,"
                + "FTFL_FORWARD_FAULT_INTERNALID,FTFL_FORWARD_FAULT_CUSTOMID,FTFL_BACK_FAULT_TYPE,"
                + "FLFT_BACK_FAULT_INTERNATIONALID,FLFT_BACK_FAULT_INTERNAL,FTFL_BACK_FAULT_CUSTOMID").split(",");

        // TTI flag attribute ids whose values lose trailing "00" pairs in eraseZerozeroStr.
        String[] keys =
            ("ST_SRC_FLAG,ST_SINK_FLAG,ST_USER_FLAG,SR_SRC_FLAG,SR_SINK_FLAG,"
                + "SR_USER_FLAG,R_SRC_FLAG,R_SINK_FLAG,R_USER_FLAG").split(",");
      
        // Rows are walked from last to first, and rows carrying errors are left untouched.
        for (int i = rows.length - 1; i >= 0; i--)
        {
            row = rows[i];
            // 将响应上报的error去掉
            if (row.getRowErrorsCount() <= 0)
            {
                specialProcess(row);
               
                getFtfl(subfunc, row, params);
                // 00000000这种去掉尾部的00
                if(TESysManagerBean.getInstance().isV8Status())
                {
                    // isI2Version is a field and is read only in V8 status; otherwise it keeps
                    // whatever an earlier call stored, starting as null.
                    isI2Version = UserCfgParamMgr.getInstance()
                    .GetTransValueByName("isI2Version");
                }
                // Trailing "00" trimming happens unless the I2 switch value is exactly "1", and a
                // null value also trims.
                if(null == isI2Version || !isI2Version.equals(I2_SWITCH_OPEN_STATES))
                {
                    eraseZerozeroStr(row, keys);
                }
                // Grade adjustment runs after the BIP8 and FTFL steps.
                gradeProcessor(row);
            }
        }
        // 单板不在位时R_SRC_FLAG显示为/
        boardNotInPostion(neid);
        // The final order comes from sortByPort; after that, the inherited sortErrorByPortOtn
        // arranges rows with errors.
        sortByPort(outputData);
        sortErrorByPortOtn(outputData);
    }

    /**
     * 单板不在位场景
     * @param neid
     */
    private void boardNotInPostion(int neid)
    {
        // Uses the slotId field, that is the last requested slot, and acts only when the NE exists
        // but has no physical board there. Only R_SRC_FLAG values that are exactly empty become
        // "/", and null values are left as they are.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        //板卡不在位时，r_src_flag显示为/
        if (neObj != null && neObj.getPhyBoard(slotId) == null)
        {
            BussinessParams bus = outputData.getBussinessParams();
            int iLen = bus.getRowParamsCount();
            for (int i = 0; i < iLen; i++)
            {
                RowParams row = bus.getRowParams(i);
                if ((null != row.getParam("R_SRC_FLAG"))
                    && ("".equals(row.getParam("R_SRC_FLAG").getValue())))
                {
                    row.getParam("R_SRC_FLAG").setValue("/");
                }
            }
        }
    }

    private void gradeProcessor(RowParams row)
    {
        // Rows without a path keep their grade.
        if (null != row.getParam("path"))
        {
            handleGrade(row);
        }
    }

    private void eraseZerozeroStr(RowParams row, String[] keys)
    {
        // Applies delInvalidSeq to every listed key present in the row and skips missing keys.
        for (int j = 0; j < keys.length; j++)
        {
            Param tempParam = row.getParam(keys[j]);
            if (null != tempParam)
            {
                String value = tempParam.getValue();
                tempParam.setValue(delInvalidSeq(value));
            }
        }
    }

    private void getFtfl(SubFunc subfunc, RowParams row, String[] params)
    {
        // 立即查询去掉特殊的换行符
        if (2106554 == subfunc.getCode()){
            // Only sub-function 2106554 rewrites FTFL values: special strings are replaced first,
            // then the result is escaped.
            for (int j = 0; j < params.length; j++)
            {
                if (null != row.getParam(params[j]))
                {
                    String value = row.getParam(params[j]).getValue();
                    value = EscapeUnescape.escape(IOStreamConvertor.replaceSpecialStr(value));
                    row.getParam(params[j]).setValue(value);
                }
            }
        }
    }

    private void specialProcess(RowParams row)
    {
        // Only the first BIP8 attribute found, checked in SM, PM, TCM order, gets a bip8mode
        // parameter; a row with several keeps only the SM one.
        if (null != row.getParam("OTN_SM_BIP8_MODE"))
        {
            handleBIP8Mode(row, "OTN_SM_BIP8_MODE");
        }
        else if (null != row.getParam("OTN_PM_BIP8_MODE"))
        {
            handleBIP8Mode(row, "OTN_PM_BIP8_MODE");
        }
        else if (null != row.getParam("OTN_TCM_BIP8_MODE"))
        {
            handleBIP8Mode(row, "OTN_TCM_BIP8_MODE");
        }
    }
	/**
	 * 根据port排序，如果port相同则根据grade排序
	 * @param outputData void
	 */
	private void sortByPort(Datainterface outputData)
	{
		// Bubble sort over the rows in place, where each pass moves the largest remaining row to
		// the end. Rows are ordered by numeric port. For equal ports, simple-model boards compare
		// paths, and other boards compare grade rank and then path. A row missing a needed
		// parameter is never swapped with its neighbours, so other rows cannot move past it.
		int size = outputData.getBussinessParams().getRowParamsCount();
		// The board type is looked up once for the slotId field and decides the tie-break for all
		// rows.
		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
		RowParams params1, params2;
		params1 = params2 = null;
		for(int out=size-1;out>0;out--)
		{
			for(int in=0;in<out;in++)
			{
				// Rows are read again at each step because an earlier swap may have moved them.
				params1 = outputData.getBussinessParams().getRowParams(in);
				params2 = outputData.getBussinessParams().getRowParams(in+1);
				
				if((null != params1.getParam("port")) && (null != params2.getParam("port")))
				{
					int port1 = Integer.parseInt(params1.getParam("port").getValue());
					int port2 = Integer.parseInt(params2.getParam("port").getValue());
					
					if(port1 > port2)
					{
						// 交换data
						swap(outputData, params1, params2, in, in+1);
					}
					else if(port1 == port2)
					{
						if (TEOTNModelDataMgr.getInstance().isSimpleModelBoard(boardType))
						{
							if ((null != params1.getParam("path")) && (null != params2.getParam("path")))
							{
								int path1 = Integer.parseInt(params1.getParam("path").getValue());
								int path2 = Integer.parseInt(params2.getParam("path").getValue());
								
								// Paths for which isNMOCHPath holds are converted with
								// convertToNEOCHPath, so both paths are compared in the same
								// numbering.
								if (TESimpleModelUtil.isNMOCHPath(path1))
								{
									path1 = TESimpleModelUtil.convertToNEOCHPath(path1);
								}
								
								if (TESimpleModelUtil.isNMOCHPath(path2))
		                        {
									path2 = TESimpleModelUtil.convertToNEOCHPath(path2);
		                        }
								
								if (path1 > path2)
								{
									swap(outputData, params1, params2, in, in+1);
								}
							}
						}
						else
						{
							if((null != params1.getParam("grade")) && (null != params2.getParam("grade")))
							{
								// Grades compare by rank: grade 5 (rank 1) sorts before grade 1
								// (rank 3).
								int grade1 = getSortGrade(Integer.parseInt(params1.getParam("grade").getValue()));
								int grade2 = getSortGrade(Integer.parseInt(params2.getParam("grade").getValue()));
								
								if(grade1 > grade2)
								{
									// 交换data
									swap(outputData, params1, params2, in, in+1);
								}
								else if (grade1 == grade2)
								{
									if ((null != params1.getParam("path")) && (null != params2.getParam("path")))
									{
										int path1 = Integer.parseInt(params1.getParam("path").getValue());
										int path2 = Integer.parseInt(params2.getParam("path").getValue());
										
										if (TESimpleModelUtil.isNMOCHPath(path1))
										{
											path1 = TESimpleModelUtil.convertToNEOCHPath(path1);
										}
										
										if (TESimpleModelUtil.isNMOCHPath(path2))
										{
											path2 = TESimpleModelUtil.convertToNEOCHPath(path2);
										}
										if (path1 > path2)
										{
											swap(outputData, params1, params2, in, in+1);
										}
									}
								}
							}
						}
						
					}
				}
			}
		}
	}
	
	private int getSortGrade(int parseInt)
	{
	    // Returns the rank from gradeSortMap, or the grade itself when it is not listed. Grades 1
	    // to 7 all have ranks, so an unlisted grade 0 sorts before all of them and grade 8 or
	    // above sorts after them.
	    Integer value = gradeSortMap.get(parseInt);
	    if (null != value)
	    {
	        return value;
	    }
	    else
	    {
	        return parseInt;
	    }
    }

    /**
	 * 交换方法
	 * @param outputData
	 * @param params1
	 * @param params2
	 * @param one
	 * @param two void
	 */
	private void swap(Datainterface outputData, RowParams params1,
			RowParams params2, int one, int two)
	{
		// Writes each row into the other's index, so params1 must currently sit at index one and
		// params2 at index two.
		outputData.getBussinessParams().setRowParams(one, params2);
		outputData.getBussinessParams().setRowParams(two, params1);
	}

	/**
	 * 设置simplePath属性
	 * @param operationList void
	 */
	private void hanldeOtnModelPath(ArrayList operationList)
	{
		// Rewrites NE path numbers in the sent operations as simple-model paths. Board types are
		// cached per slot for this call only. An operation is skipped when it has no port input,
		// when its port is not a simple-model port for its board or is above 51, or, in V8 status
		// on boards with the removable-port attribute, when the port cannot be found or its
		// cSignalType is 6, 7, 17, 18 or 22.
		HashMap<Integer, Integer> bdTypeCacheMap = new HashMap<Integer, Integer>();
		Operation aOperation = null;
		
		// grade starts as the board's default grade, and each output may override it.
		int boardType = 0, grade =0 ,layer=0;
		TEOTNModelDataMgr otnModelInstance = TEOTNModelDataMgr.getInstance();
		for(int index = operationList.size()-1; index >= 0; index--)
        {
            aOperation = (Operation)operationList.get(index);

            Part slotidPart = aOperation.getInput().getPart("slotid");
            
            // The slotid value must parse as an integer; its board type is fetched once and reused
            // for later operations on the same slot.
            Integer tmpBoardType = bdTypeCacheMap.get(Integer.valueOf(slotidPart.getValue()));
            if (null == tmpBoardType)
            {
                boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,
                    Integer.valueOf(slotidPart.getValue()));
                bdTypeCacheMap.put(Integer.valueOf(slotidPart.getValue()), boardType);
            }
            else
            {
                boardType = tmpBoardType.intValue();
            }
            
            grade = otnModelInstance.getGradeFromBoard(boardType);
            
            Part portPart = aOperation.getInput().getPart("port");
            if(null == portPart)
            {
            	continue;
            }
            
            // 端口不支持简化模型或端口号大于51时跳过
            if (!otnModelInstance.isSupportSimpleModePort(boardType, Integer.parseInt(portPart.getValue())))
            {
                continue;
            }
            else
            {
            	// Ports above 51 are skipped even when the board reports simple-model support for
            	// them.
            	if (Integer.parseInt(portPart.getValue())>51){
            		continue;
            	}
            }
            
            if (TESysManagerBean.getInstance().isV8Status())
            {
                boolean isCPSupport = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                    "TE_FUNC_CFG_WDM_OPPG",
                    "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH");
                if (isCPSupport)
                {
                    // The port object is built from the slotId field and its relative shelf id,
                    // with 0xff as the fourth value and the operation's port number.
                    int subrackid = TEBoardUtil.getRelativeShelfID(slotId);
                    TETransPort port = new TETransPort(neid, subrackid, slotId, 0xff, Integer.valueOf(
                        portPart.getValue()));
                    Result<TETransPort> result = TEServiceCenter.getTEMOService().getPortByNO(port);
                    // A port the MO service cannot find skips the operation.
                    if (null == result.getResultObj()) {
                        continue;
                    }
                    Result<String> res = result.getResultObj().getDynamicAttr("cSignalType");
                    
                    // A missing or failed cSignalType lets the operation through; otherwise the
                    // value must be a decimal string.
                    if (res.isSucess() && res.getResultObj() != null)
                    {
                        if (Integer.parseInt(res.getResultObj())==6 || 
                                Integer.parseInt(res.getResultObj())==22 ||
                                Integer.parseInt(res.getResultObj())==17 ||
                                Integer.parseInt(res.getResultObj())==18 ||
                                Integer.parseInt(res.getResultObj())==22 ||
                                Integer.parseInt(res.getResultObj())==7) {
                            continue;
                        }
                    }
                }
                
            }
            // inputPathPart is shared by all outputs, so with several outputs it ends with the
            // last converted value.
            Output[] outputArr = aOperation.getOutput();
            Part inputPathPart = aOperation.getInput().getPart("path");
            for (int i=0;i<outputArr.length;i++)
            {
                // 输出中有port值时优先使用输出的port
                if(outputArr[i].getPart("port").getValue() != null)
                {
                    portPart = outputArr[i].getPart("port");
                }
                
                int tempGrade = grade;
                // tempGrade为Input Grade和expand Grade的兼容
                Part gradePart = outputArr[i].getPart("grade");
                // Grade precedence is a non-empty output grade, then a non-empty input grade, then
                // the board grade.
                if (null != gradePart && gradePart.getValue()!=null && !"".equals(gradePart.getValue()))
                {
                    tempGrade = Integer.parseInt(gradePart.getValue());
                }
                else
                {
                    Part inputGradePart = aOperation.getInput().getPart("grade");
                    if (null != inputGradePart && inputGradePart.getValue()!=null && !"".equals(inputGradePart.getValue()))
                    {
                        tempGrade = Integer.parseInt(inputGradePart.getValue());
                    }
                }
                
                // A layer of -1, which comes from sub-functions not listed in getOtnLayer,
                // disables both conversions below.
                layer = getOtnLayer();
                Part pathPart = outputArr[i].getPart("path");
                // When the output has a path, it is converted and written to both the output and
                // the input; otherwise the input path is converted. In both branches the original
                // NE path is kept as an int part named "nepath", placed first in the output.
                if(null != pathPart && pathPart.getValue()!=null && layer!=-1)
                {
                	int nePath = Integer.parseInt(pathPart.getValue());
                	MatchData neData = new MatchData();
                    neData.setNeID(neid);
                    neData.setBoardType(boardType);
                    neData.setPortid(Integer.parseInt(portPart.getValue()));
                    neData.setPathid(nePath);
                	
                    int nmPath = TESimpleModelUtil.getSimplePath(neData,
                            Integer.parseInt(slotidPart.getValue()),
                            layer, 
                            tempGrade);
                    pathPart.setValue(String.valueOf(nmPath));
                    if (null != inputPathPart)
                    {
                        inputPathPart.setValue(String.valueOf(nmPath));
                    }
                    addPartToOutput(outputArr[i], "nepath", String.valueOf(nePath), "int");
                }else if(null != inputPathPart && layer!=-1){
                	int nePath = Integer.parseInt(inputPathPart.getValue());
                	MatchData neData = new MatchData();
                    neData.setNeID(neid);
                    neData.setBoardType(boardType);
                    neData.setPortid(Integer.parseInt(portPart.getValue()));
                    neData.setPathid(nePath);
                	
                    int nmPath = TESimpleModelUtil.getSimplePath(neData,
                            Integer.parseInt(slotidPart.getValue()),
                            layer, 
                            tempGrade);
                    inputPathPart.setValue(String.valueOf(nmPath));
                    addPartToOutput(outputArr[i], "nepath", String.valueOf(nePath), "int");
                }
            }
        }
		
	}
	
	private int getOtnLayer()
	{
        // Maps sub-function codes to the layer passed to getSimplePath. Codes 2105851, 2180060 and
        // 2180062 give 8; codes 2105847, 2105849, 2105853 and 2106554 give 1; any other code gives
        // -1, which means no conversion.
        int layer = -1;
        switch (subFunc.getCode())
        {
        case 2105847:
            layer = 1;
            break;
        case 2105849:
            layer = 1;
            break;
        case 2105851:
        case 2180060:
        case 2180062:
            layer = 8;
            break;
        case 2105853:
            layer = 1;
            break;
        case 2106554:
            layer = 1;
            break;
        default:
            break;
        }
        return layer;
    }

    private void handleGrade(RowParams row)
	{
		// The path must be an integer string. For paths above 1200 the grade is offset by 1200:
		// path 1205 with grade 3 becomes grade 1203. Paths up to 1200 keep their grade.
		int path = Integer.parseInt(row.getParam("path").getValue());
		
		if(path > 1200)
		{
			if (null != row.getParam("grade"))
			{
				int value = 1200 + Integer.parseInt(row.getParam("grade").getValue());
				row.getParam("grade").setValue(String.valueOf(value));
			}
		}
	}

    /**
     * 特殊处理BIP8模式<br/>
     * 该模式值是根据板上具体能查到的值获取设置给界面<br/>
     * @param rowParams
     * @param attrId void
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void handleBIP8Mode(RowParams rowParams, String attrId)
    {
        // Lists the values the board's configuration model allows for the attribute and stores
        // them comma-joined under "bip8mode": a domain list of 1, 2 and 3 gives "1,2,3", and a
        // null list stores an empty string. The row's slotid must parse and resolve to a board on
        // the NE.
        int slotid = Integer.valueOf(rowParams.getParam("slotid").getValue());
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        TEGenCfgAttribute attribute = TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType()).getAttrFromId(
            attrId);
        ArrayList bip8ModeList = attribute.getDomainList();
        StringBuilder sb = new StringBuilder();
        if (null != bip8ModeList)
        {
            int m = bip8ModeList.size();
            for (int i = 0; i < m; i++)
            {
                sb.append(bip8ModeList.get(i).toString());
                // No comma is added after the last element.
                if (i != m - 1)
                {
                    sb.append(",");
                }
            }
        }
        rowParams.addParam("bip8mode", sb.toString());
    }

    public void handleQueryFTFLResult(ArrayList operationList)
    {
        Operation tcmStatusOper = null;
        Output output = null;
        Part part = null;
        /* 遍历所有Operation，将查询失败的结果值显示为/ */
        for (int i = operationList.size() - 1; i >= 0; i--)
        {
            // Only the first fault of each output is checked. When its code is not "0", every part
            // still without a value shows "/", except the slotid, port, path, grade and level
            // parts, which are matched case-insensitively.
            tcmStatusOper = (Operation)operationList.get(i);
            for (int j = tcmStatusOper.getOutputCount() - 1; j >= 0; j--)
            {
                output = tcmStatusOper.getOutput(j);
                // 错误码不为0，table显示为/

                if (!output.getFault(0).getCode().equals("0"))
                {
                    for (int k = output.getPartCount() - 1; k >= 0; k--)
                    {
                        part = output.getPart(k);
                        if( part.getValue() == null && !part.getName().toLowerCase().equals("slotid") &&
                            !part.getName().toLowerCase().equals("port") && 
                            !part.getName().toLowerCase().equals("path") &&
                            !part.getName().toLowerCase().equals("grade") &&
                            !part.getName().toLowerCase().equals("level") ){
                            part.setValue("/");
                        }
                    }
                }
            }
        }
    
    }

    private void handleQueryTCMStatusOper(ArrayList operationList)
    {
        Operation tcmStatusOper = null;
        ArrayList tcmStatusOperList = new ArrayList();
        Operation tempOper = null;
        Input input = null;
        Output output = null;
        Output tempOutput = null;
        Part part = null;

        Set tcmLevelSet = new HashSet();
        // Splits each NSCMD_CFG_GET_TCM_STATE operation into one operation per TCM level from
        // TCM_1 to TCM_6 (2 to 7). When the first row has a comma-separated tcmlevel value, only
        // those levels are used: "2,4" yields two operations.
        Param tcmLevelParam = inputData.getBussinessParams().getRowParams(0).getParam("tcmlevel");
        if (tcmLevelParam != null && tcmLevelParam.getValue() != null)
        {
            String[] args = tcmLevelParam.getValue().split(",");
            int iLength = args.length;
            for (int i = 0; i < iLength; i++)
            {
                // Each listed level must parse as an integer, and an absent tcmlevel leaves the
                // set empty, which selects all levels.
                tcmLevelSet.add(Integer.parseInt(args[i]));
            }
        }
        /* 遍历所有Operation,将TCM状态查询操作移除 */
        for (int i = operationList.size() - 1; i >= 0; i--)
        {
            tcmStatusOper = (Operation)operationList.get(i);
            // Walking backwards lets remove(i) run without shifting entries not yet visited; new
            // operations are collected separately and appended after the loop so they are not
            // visited again.
            if ("NSCMD_CFG_GET_TCM_STATE".equals(tcmStatusOper.getName()))
            {
                operationList.remove(i);
                /* 按TCM级别组装新命令 */
                for (int j = TCM_1; j <= TCM_6; j++)
                {
                    if (tcmLevelSet.size() == 0 || tcmLevelSet.contains(j))
                    {
                        // Each level starts from a clone of the original operation.
                        tempOper = (Operation)tcmStatusOper.clone();
                        input = tempOper.getInput();
                        // 添加level输入参数
                        part = new Part();
                        // The same level part goes into the input and, further down, into the new
                        // output, so the converted row carries its level.
                        part.setName("level");
                        part.setValue("" + j);
                        part.setType("byte");
                        input.addPart(part);

                        // The clone's first output is replaced by one holding its fault, its first
                        // four parts, the level and the status for this level.
                        output = tempOper.getOutput(0);
                        tempOper.removeOutput(0);

                        // 添加一个新的输出参数
                        tempOutput = new Output();
                        tempOutput.addFault(output.getFault(0));
                        tempOutput.addPart(output.getPart(0));
                        tempOutput.addPart(output.getPart(1));
                        tempOutput.addPart(output.getPart(2));
                        tempOutput.addPart(output.getPart(3));

                        tempOutput.addPart(part);

                        // 将对应级别的TCM状态作为TCM_STAT_STATUS输出
                        part = output.getPart("tcm" + (j - 1) + "Status");
                        // Level j reads part tcm(j-1)Status, so level 2 reads tcm1Status; renaming
                        // it TCM_STAT_STATUS maps every level to the same column.
                        part.setName("TCM_STAT_STATUS");
                        tempOutput.addPart(part);
                        tempOper.addOutput(tempOutput);

                        tcmStatusOperList.add(tempOper);

                    }
                }
            }
        }
        // Expanded operations go to the end of the list, and handleMessage sorts the rows
        // afterwards.
        operationList.addAll(tcmStatusOperList);
    }

    public boolean isNeedExpandOperObj(String attrId)
    {
        // Expansion is requested for every attribute id.
        return true;
    }

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call, so callers may append to it, as the upload path does.
        // The String constants are parsed to Integer, so every entry has the same type.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(Integer.valueOf(CMD_NOSUPPORT));
        errorCodeList.add(Integer.valueOf(PORT_INVALIDE));
        errorCodeList.add(Integer.valueOf(PORT_IS_NOT_EXIST));
        errorCodeList.add(Integer.valueOf(NOTSUPPORTBOARD));
        errorCodeList.add(Integer.valueOf(PATH_INVALIDE));
        errorCodeList.add(Integer.valueOf(BOARDNOTSUPPORT));
        errorCodeList.add(Integer.valueOf(BOARDNOTPERMIT));
        errorCodeList.add(Integer.valueOf(PARAMINVALID));
        errorCodeList.add(Integer.valueOf(SERVICE_ATTRI_LIMIT));
        errorCodeList.add(Integer.valueOf(ERR_CROSS_PORT));
        errorCodeList.add(Integer.valueOf(PATH_INVALIDE_EX));
        errorCodeList.add(Integer.valueOf(GRADE_INCOREECT));
        errorCodeList.add(Integer.valueOf(BIP8_MODE_INVALIDE));
        errorCodeList.add(Integer.valueOf(BIP8_MODE_ERR));
        errorCodeList.add(Integer.valueOf(CROSS_LAYER_NUMBER_ERR));
        errorCodeList.add(Integer.valueOf(TIMMODE_ERR));
        errorCodeList.add(Integer.valueOf(41533));
        errorCodeList.add(Integer.valueOf(38675));
        errorCodeList.add(Integer.valueOf(38748));
        errorCodeList.add(Integer.valueOf(0x101));

        return errorCodeList;
    }

    /**
     * 根据背板口的载荷模式过滤相关命令。
     * 
     * @param operationList List
     * @param slotid int
     * @param boardType int
     */
    @Override
    protected void filterOperationList(List operationList, int slotid, int boardType)
    {
        super.filterOperationList(operationList, slotid, boardType);
        // Only board types 1200 and 1199 get extra filtering, after the inherited filter. The
        // payload mode is queried for ports 0x47 and 0x48 (71 and 72). Each entry keyed "71" to
        // "74" with value "2" removes the matching operations on ports 0x33 to 0x36 (51 to 54):
        // "72" with "2" drops the TTI and payload-type commands for port 52.
        if (boardType == 1200 || boardType == 1199)
        {
            List portList = new ArrayList();
            portList.add(0x47);
            portList.add(0x48);
            Map map = TEAlarmAdapterCache.getInstatce().queryPayloadMode(neid, slotid, portList, 1);
            // An empty map leaves the list as the inherited filter left it.
            if (map.size() > 0)
            {
                Iterator iter = map.entrySet().iterator();
                while (iter.hasNext())
                {
                    Map.Entry entry = (Map.Entry)iter.next();
                    if ("71".equals(entry.getKey()) && "2".equals(entry.getValue()))
                    {
                        filterOperationByPort(operationList, 0x33);
                        continue;
                    }
                    if ("72".equals(entry.getKey()) && "2".equals(entry.getValue()))
                    {
                        filterOperationByPort(operationList, 0x34);
                        continue;
                    }
                    if ("73".equals(entry.getKey()) && "2".equals(entry.getValue()))
                    {
                        filterOperationByPort(operationList, 0x35);
                        continue;
                    }
                    if ("74".equals(entry.getKey()) && "2".equals(entry.getValue()))
                    {
                        filterOperationByPort(operationList, 0x36);
                        continue;
                    }
                }
            }
        }

    }

    /**
     * 根据Port过滤Operation,将与指定背板口相关的TTI及净荷类型命令过滤出去
     */
    private void filterOperationByPort(List operationList, int port)
    {
        // Removes through the iterator so the list can shrink during the walk. Only the listed TTI
        // and payload-type command names are checked, and the input port must equal the port as a
        // decimal string, so 0x33 matches "51".
        Iterator iter = operationList.iterator();
        while (iter.hasNext())
        {
            Operation operation = (Operation)iter.next();
            Part part = operation.getInput().getPart("port");
            if (operation.getName().equals("NSCMD_CFG_GET_ST_OTNTTI")
                || operation.getName().equals("NSCMD_CFG_GET_SR_OTNTTI")
                || operation.getName().equals("NSCMD_CFG_GET_R_OTNTTI")
                || operation.getName().equals("NSCMD_CFG_SET_ST_OTNOPUPT")
                || operation.getName().equals("NSCMD_CFG_GET_R_OTNOPUPT")
                || operation.getName().equals("NSCMD_CFG_GET_SR_OTNOPUPT")
                || operation.getName().equals("NSCMD_CFG_GET_SR_OTNOPUVCPT")
                || operation.getName().equals("NSCMD_CFG_GET_R_OTNOPUVCPT"))
            {
                if (part != null && Integer.valueOf(port).toString().equals(part.getValue()))
                {
                    iter.remove();
                }
            }
        }
    }

    private String delInvalidSeq(String str)
    {
        // Strips trailing "00" pairs from even-length strings: "AB0000" becomes "AB", "A000"
        // becomes "A0" and "0000" becomes empty. Odd-length and empty strings come back unchanged.
        String param = "00";
        if (str.length() % 2 > 0)
        {
            return str;
        }
        if (str.length() <= 0)
        {
            return str;
        }

        while (str.lastIndexOf(param) == (str.length() - param.length()))
        {
            str = str.substring(0, str.length() - param.length());
        }

        return str;
    }

    private void addPartToOutput(Output output, String partName, String partVal, String type)
    {
        // Inserts at index 0, so the new part comes before the output's existing parts.
        Part part = new Part();
        part.setName(partName);
        part.setType(type);
        part.setValue(partVal);
        output.addPart(0, part);
    }

}
