/*
 * Runs an OTN attribute query for one network element and turns the replies into display rows.
 * performBussinessProcess drives the whole flow: it builds the command operations for every input
 * row that carries a slot id, trims them by board, calls the subclass hooks, sends the operations
 * in batches and hands them to handleMessage. handleMessage post-processes the raw operations (TCM
 * level expansion, FTFL placeholders, simple-model path conversion), converts them to rows, then
 * adjusts and sorts those rows. The inherited fields neid, subFunc, inputData, slotId,
 * operationList and outputData carry state between these steps, so performBussinessProcess must
 * set them before handleMessage or the sort helpers run.
 */
package com.huawei.nglct.nemgr.marine.ophbyte.otn;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.EscapeUnescape;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract base for OTN query beans; subclasses only supply the doBeforeQuery and doAfterQuery
 * hooks around sending.
 */
public abstract class TEAbstractOTNQueryBean extends TEGenCfgQueryBean
{
    protected boolean isUploadFlag = false;

    /**
     * Error codes that getFilterErrorCodeList hands to the data converter as codes to filter; the
     * String constants are parsed with Integer.valueOf there, so each must stay a plain decimal
     * number.
     */
    private static final int CMD_NOSUPPORT = 38737;
    
    private static final String PORT_INVALIDE = "38671";
    
    private static final String PORT_IS_NOT_EXIST = "41761";
    
    private static final String NOTSUPPORTBOARD = "38664";
    
    private static final String PATH_INVALIDE = "38777";
    
    private static final String GRADE_INCOREECT = "41534";
    
    /**
     * Bounds of the TCM level loop in handleQueryTCMStatusOper: level values 2 to 7, which read
     * the reply parts tcm1Status to tcm6Status.
     */
    private static final int TCM_1 = 2;
    private static final int TCM_6 = 7;
    
    private static final String BOARDNOTSUPPORT = "38751";
    private static final String BOARDNOTPERMIT = "38759";
    private static final String SERVICE_ATTRI_LIMIT = "41102";
    private static final String ERR_CROSS_PORT = "39170";
    private static final String PATH_INVALIDE_EX = "39171";
    private static final String BIP8_MODE_INVALIDE = "41795";
    private static final String BIP8_MODE_ERR = "41643";
    private static final String PARAMINVALID = "38752";
    private static final String CROSS_LAYER_NUMBER_ERR = "39198";
    
    private static final String TIMMODE_ERR = "41536";
    
    /**
     * Maps a raw grade value to its rank for sortByPort; for example grade 5 ranks 1, grade 7
     * ranks 2 and grade 6 ranks 7, so rows are ordered 5, 7, 1, 4, 2, 3, 6 regardless of numeric
     * value.
     */
    private static final HashMap<Integer,Integer> gradeSortMap = new HashMap<Integer,Integer>();
    static {
        // 升序
        gradeSortMap.put(5, 1);
        gradeSortMap.put(7, 2);
        gradeSortMap.put(1, 3);
        gradeSortMap.put(4, 4);
        gradeSortMap.put(2, 5);
        gradeSortMap.put(3, 6);
        gradeSortMap.put(6, 7);
    }
    
    /**
     * Subclass hook called once after all operations are collected and filtered and before
     * anything is sent; boardType is that of the last input row with a slot id, or 0 if none had
     * one.
     */
    protected abstract void doBeforeQuery(TEGenCfgFunCmd funCmd,int boardType);
    
    /**
     * Subclass hook called after sending (or after skipping the send when queryflag is not "1")
     * and before the replies are converted in handleMessage.
     */
    protected abstract void doAfterQuery(TEGenCfgFunCmd funCmd,int boardType);
    
    /**
     * Entry point: collects operations per input row, optionally sends them, then builds
     * outputData from the replies. Error paths return outputData carrying only an error message;
     * the operation log is written only on the normal path that reaches the end.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        // These fields are read later by handleMessage, getOtnLayer, expandOperObj and
        // handleQueryTCMStatusOper, so they must be set before any of those run.
        this.neid = neid;
        this.subFunc = subFunc;
        this.inputData = inputData;
        operationList = new ArrayList();
        
        //获取输入的参数
        RowParams[] rowparams = inputData.getBussinessParams().getRowParams();
        
        //解析完整的文件路径
        String fileName = subFunc.getGenCfgAttrDesPath().getContent();
        // The mapping file path is "nemgr" plus the function's descriptor path, resolved under the
        // resource root, and is parsed by the command factory.
        StringBuffer funCmdFilePath = new StringBuffer("nemgr").append(
                File.separator).append(fileName);
        //获取属性到QX指令映射文件完整路径
        String path = TEResourceManager.getPath() + funCmdFilePath.toString();
        
        
        //queryflag为1时发送指令，为0时不发送
        String queryflag = String.valueOf(1);
        // Only the first input row is checked for queryflag; when it is absent the default "1"
        // means commands are sent.
        Param queryflagParam = inputData.getBussinessParams().getRowParams(0).getParam("queryflag");
        if(queryflagParam != null){
            queryflag = queryflagParam.getValue();
        }
        //创建映射指令文件
        TEGenCfgFunCmd funCmd = TEGenCfgCmdFactory.getInstance().getFunCmd(
                path);
        // A null command definition stops the query before the network element is even looked up.
        if (null == funCmd) {
            log.info("Parse atrribute To qx mapping file fail!");
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1090646019));
            return outputData;
        }
        // 获取网元对象
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // outputData is replaced here, so only errors after this point are reported on the fresh
        // object.
        outputData = new Datainterface();
        if (null == neObj) {
            log.info("Get ne object fail!");
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1090596385));
            return outputData;
        }
        
        //解析完整的文件路径
        String parentPath = TEFileUtil.getParentPath(TEFileUtil.getParentPath(TEFileUtil.getParentPath(fileName)));
        
        StringBuffer filePath = new StringBuffer("nemgr").append(
                File.separator)
                .append(parentPath)
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("gencfg")
                .append(File.separator)
                .append("attribres_").append(
                        TESysManagerBean.getInstance().getlanguage()).append(
                        ".ini");
        
        res = TEResourceUtil.getInstance(filePath.toString());
        
        // 遍历用户输入的每行参数
        int boardType = 0;
        int iLength = rowparams.length;
        // Each row with a slot id is wrapped in its own single-row Datainterface so
        // getQueryOperationList builds operations for that row alone; rows without slot id are
        // skipped.
        for (int i = 0; i < iLength; i++) {
            Param slotIDParam = rowparams[i]
                    .getParam("slotid");
            if (slotIDParam != null) {
                // slotId and boardType are overwritten on each row, so after the loop they hold
                // the values of the last row with a slot id; a non-numeric slot id throws
                // NumberFormatException out of this method.
                slotId = Integer.parseInt(slotIDParam.getValue());
                boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
                Datainterface newInputData = new Datainterface();
                newInputData.setBussinessParams(new BussinessParams());
                newInputData.getBussinessParams().addRowParams(rowparams[i]);
                // 遍历所有属性 , 获取其对应的操作队列
                operationList.addAll(getQueryOperationList(funCmd,newInputData));
                // 根据板类型对操作队列进行裁剪
                if (subFunc.getCode() != 2180060) {
                    filterOperationList(operationList, slotId,boardType);
                }
                
                //裁剪后操作队列为空时直接返回
                if (subFunc.getCode() != 2180060 && operationList.isEmpty() && i == iLength - 1) {
                    log.info("Filter result:The operationlist is null!");
                    return outputData;
                }
            }
        }
        
        doBeforeQuery(funCmd,boardType);
        
        //发送指令到NE，收到响应组合页面
        if(String.valueOf(1).equals(queryflag)){
            if (!operationList.isEmpty()) {
                OperationResult result =null;
                
                // sendBatCommand returns the result of the last batch it sent, so a non-zero
                // retCode means the batches stopped at that point.
                result = sendBatCommand(this.neid,operationList);
                
                if (null != result && 0 != result.retCode) {
                    log.debug("send command fail!The errorCode is :"
                            + result.retCode);
                    outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(result.retCode));
                    return outputData;
                } 
                log.debug("send command success!");
            } else {
                // An empty list sets an error message but still continues, so doAfterQuery and
                // handleMessage run and outputData is rebuilt there.
                log.info("The operationlist is null!");
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(1090597951));
            }
        }
        doAfterQuery(funCmd,boardType);
        //获取需要过滤的错误码
        ArrayList filterErrorCodeList = getFilterErrorCodeList();
        // When nothing was sent (queryflag "0") four more error codes are filtered so that unsent
        // operations are not shown as failures.
        if(String.valueOf(0).equals(queryflag))
        {
            filterErrorCodeList.add(Integer.valueOf(38669));
            filterErrorCodeList.add(Integer.valueOf(38720));
            filterErrorCodeList.add(Integer.valueOf(38666));
            // 通用QX错误消息中过滤掉39188错误消息
            filterErrorCodeList.add(Integer.valueOf(39188));
        }
        handleMessage(neid, subFunc, operationList, filterErrorCodeList);
        // 根据记录操作日志标志位，判断是否记录操作日志
        if (isNeedOperationlog() && null != user) {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }
    
    /**
     * Sends operations in chunks of 200 with a 100 ms pause after each successful chunk and stops
     * at the first chunk whose retCode is non-zero. For 450 operations the chunks are 0–199,
     * 200–399 and 400–449. With an empty list no command is sent and null is returned.
     */
    protected OperationResult sendBatCommand(int neID,List<Operation> allOperList)
    {
        OperationResult result=null;
        ArrayList operList = null;
        int m = 200;
        int n = allOperList.size();
        for (int i = 0; i < n; i += m)
        {
            operList = new ArrayList();
            // The last chunk is cut at n so subList never runs past the list end.
            if ((i + m) > n)
            {
                operList.addAll(allOperList.subList(i, n));
            } 
            else
            {
                operList.addAll(allOperList.subList(i, i + m));
            }
            result = TENECommMgr.getInstance().sendCommand(neID,
                    operList, getTimeOut());
            if(0!=result.retCode)
            {
                break;
            }
            // An interrupt during the pause is only logged; the next chunk is still sent.
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                log.error("TEGenCfgQueryBean thread sleep error! ", e);
            }
        }
        return result;
    }
    
    /**
     * Replaces the sink object type with a fixed ODU object type chosen by function code; any
     * other code keeps the caller's sink type before delegating to the superclass.
     */
    @Override
    public Datainterface expandOperObj(String srcObjType, String sinkObjType, String attrId,
            Datainterface inputData) {
        switch (subFunc.getCode()) {
            case 2105847:
                sinkObjType = "ID_OBJECT_TYPE_NE_BOARD_PORT_ODU_TCM";
                break;
            case 2105851:
            case 2180060:
                sinkObjType = "ID_OBJECT_TYPE_NE_BOARD_PORT_ODU_SM";
                break;
            case 2105853:
                sinkObjType = "ID_OBJECT_TYPE_NE_BOARD_PORT_ODU_PM";
                break;
            case 2107500:
                sinkObjType = "ID_OBJECT_TYPE_NE_BOARD_PORT_ODU_OTS";
                break;
            default:break;
        }
        return super.expandOperObj(srcObjType, sinkObjType, attrId, inputData);
    }

    /**
     * Turns the operations into outputData in a fixed order: reshape raw operations by function
     * code, convert simple-model paths, convert to rows, sort with sortByPortOtn, adjust each
     * error-free row, mark absent-board flags, then sort again with sortByPort.
     */
    @SuppressWarnings("unchecked")
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList,
            ArrayList filterErrorCodeList) {
        // Only function code 2105847 expands TCM state operations into one per level, and only
        // 2106554 fills FTFL placeholders; these must run before conversion because they change
        // the operations it reads.
        if(2105847 == subFunc.getCode())
            handleQueryTCMStatusOper(operationList);
        else if (2106554 == subFunc.getCode())
            handleQueryFTFLResult(operationList);
        
        // Path values are rewritten on the operations before conversion, so the rows already carry
        // the converted path.
        hanldeOtnModelPath(operationList);
        
        // 依据指令信息表、指令模板表和属性到QX指令映射表，将消息转化为屏显值
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid,slotId, subfunc,
                operationList, filterErrorCodeList);
        
        // 对整理后数据按照port值进行资源排序
        sortByPortOtn(outputData);
        
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        RowParams row = null;
        String value = "";
        // Rows carrying errors are left untouched; every other row gets its bip8mode list, FTFL
        // text escaping (code 2106554 only), trimmed flag strings and, when it has a path, the
        // grade adjustment.
        for(int i = rows.length - 1;i >= 0 ;i--){
        	row = rows[i];
        	if(row.getRowErrorsCount() <= 0){
	            this.isBIP8Board(row);
	            if(2106554 == subfunc.getCode()){
	                delParamsValue(row,value);
	            }
	            delKeyValue(row,value);
	            if(null != row.getParam("path")){
	            	handleGrade(row);               
	            }
        	}
        }
    	// row is passed only as a variable; boardNotPostion walks all rows of outputData itself.
    	boardNotPostion(row);        

    	// 对整理后数据按照port值进行资源排序
    	sortByPort(outputData); 
    }
    
    /**
     * Escapes each listed FTFL text field in place after replacing special characters; value is
     * only scratch space, and fields missing from the row are skipped.
     */
    private void delParamsValue(RowParams row,String value){
        String[] params = "FTFL_PROPRIETOR_CUSTOM_INFO,FTFL_FORWARD_FAULT_TYPE,FTFL_FORWARD_FAULT_INTERNATIONALID,FTFL_FORWARD_FAULT_INTERNALID,FTFL_FORWARD_FAULT_CUSTOMID,FTFL_BACK_FAULT_TYPE,FLFT_BACK_FAULT_INTERNATIONALID,FLFT_BACK_FAULT_INTERNAL,FTFL_BACK_FAULT_CUSTOMID"
                .split(",");
        for(int j = 0 ;j < params.length; j++){
            if(null != row.getParam(params[j])){
                value = row.getParam(params[j]).getValue();
                value = EscapeUnescape.escape(IOStreamConvertor.replaceSpecialStr(value));
                row.getParam(params[j]).setValue(value);
            }
        }
    }
    
    /**
     * Strips trailing "00" pairs from each listed trace flag present in the row, using
     * delInvalidSeq.
     */
    private void delKeyValue(RowParams row,String value){
    	String[] keys = "ST_SRC_FLAG,ST_SINK_FLAG,ST_USER_FLAG,SR_SRC_FLAG,SR_SINK_FLAG,SR_USER_FLAG,R_SRC_FLAG,R_SINK_FLAG,R_USER_FLAG".split(",");
        for(int j = 0; j < keys.length; j++){
        	Param tempParam = row.getParam(keys[j]);
            if(null != tempParam){
                value = tempParam.getValue();
                tempParam.setValue(delInvalidSeq(value));
            }
        }
         
    }
    
	/**
	 * When the network element exists but has no physical board in slotId, every empty R_SRC_FLAG
	 * in outputData is shown as "/"; other rows and flags keep their values.
	 */
	private void boardNotPostion(RowParams row){
        // 单板不在位时，R_SRC_FLAG为空的显示为"/"
    	TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if (neObj != null && neObj.getPhyBoard(slotId) == null) {
        	BussinessParams bus = outputData.getBussinessParams();
        	int iLen = bus.getRowParamsCount();
        	for(int i = 0 ; i < iLen; i++){
        		row = bus.getRowParams(i);
        		if(null != row.getParam("R_SRC_FLAG") && "".equals(row.getParam("R_SRC_FLAG").getValue())){
        			row.getParam("R_SRC_FLAG").setValue("/");
        		}
        	}
        }
    }
    
    /**
     * Adds the bip8mode choices for only the first BIP8 attribute found, checked in the order SM,
     * PM, TCM.
     */
    private void isBIP8Board(RowParams row){
    	if(null != row.getParam("OTN_SM_BIP8_MODE")){
    		this.handleBIP8Mode(row,"OTN_SM_BIP8_MODE");
    	}
    	else if(null != row.getParam("OTN_PM_BIP8_MODE")){
    		this.handleBIP8Mode(row,"OTN_PM_BIP8_MODE");
    	}
    	else if(null != row.getParam("OTN_TCM_BIP8_MODE")){
    		this.handleBIP8Mode(row,"OTN_TCM_BIP8_MODE");
    	}
    }
    
    
    /**
     * Bubble sort of the rows by port ascending; rows where either side lacks a port are not
     * compared. Ties on port are broken by path for simple-model boards, otherwise by grade rank
     * and then path.
     */
    private void sortByPort(Datainterface outputData) {
        int size = outputData.getBussinessParams().getRowParamsCount();
        // The board type comes from the last slotId processed, so all rows are ordered with the
        // rules of that one board.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
        RowParams params1 = null;
        RowParams params2 = null;
        for (int out = size - 1; out > 0; out--) {
            for (int in = 0; in < out; in++) {
                params1 = outputData.getBussinessParams().getRowParams(in);
                params2 = outputData.getBussinessParams().getRowParams(in + 1);
                if(null != params1.getParam("port") && null != params2.getParam("port")){

                    int port1 = Integer.parseInt(params1.getParam("port").getValue());
                    int port2 = Integer.parseInt(params2.getParam("port").getValue());
    
                    // Adjacent rows are swapped in place through swap, and params1 and params2 are
                    // re-read on the next step, so the bubble pass sees the swapped order.
                    if (port1 > port2) {
                        swap(outputData,params1, params2, in, in + 1);
                    } else if (port1 == port2){
                        if (TEOTNModelDataMgr.getInstance().isSimpleModelBoard(boardType)) {
                        	if(null != params1.getParam("path") && null != params2.getParam("path")){

                        		int path1 = Integer.parseInt(params1.getParam("path").getValue());
                        		int path2 = Integer.parseInt(params2.getParam("path").getValue());
                        		// Path 0x10001 (65537) is treated as 1 for ordering, so it sorts
                        		// next to path 1 rather than after every other path.
                        		path1 = (path1 == 0x10001) ? 1 : path1;
                                path2 = (path2 == 0x10001) ? 1 : path2;
                        		if (path1 > path2) {
                        			swap(outputData,params1, params2, in, in + 1);

                        		} 
                            }
                        	
                        } 
                        else
                        {
                        	if(null != params1.getParam("grade") && null != params2.getParam("grade")){
                            	
                                // Grades go through getSortGrade, so a grade-5 row sorts before a
                                // grade-1 row even though 5 is larger.
                                int grade1 = getSortGrade(Integer.parseInt(params1.getParam("grade").getValue()));
                                int grade2 = getSortGrade(Integer.parseInt(params2.getParam("grade").getValue()));
                                if(grade1 > grade2){
                                	swap(outputData,params1, params2, in, in + 1);
                                	
                                } 
                                else if(grade1 == grade2){
                                	if(null != params1.getParam("path") && null != params2.getParam("path")){
                            		int path1 = Integer.parseInt(params1.getParam("path").getValue());
                                    int path2 = Integer.parseInt(params2.getParam("path").getValue());
                                    path1 = (path1 == 0x10001) ? 1 : path1;
                                    path2 = (path2 == 0x10001) ? 1 : path2;
                                    if(path1 > path2){
                                    	swap(outputData,params1, params2, in, in + 1);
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
    
    /**
     * Returns the rank from gradeSortMap, or the grade itself when it is not mapped; for example 7
     * gives 2, while 8 stays 8 and so sorts after every mapped grade.
     */
    private int getSortGrade(int grade) {
        Integer value = gradeSortMap.get(grade);
        if(value!=null)
        {
            return value;
        }
        else
        {
            return grade;
        }
    }
    
    
    
    
    /**
     * Writes the two rows back at the given indexes in exchanged order.
     */
    private void swap(Datainterface outputData,RowParams params1, RowParams params2, int one, int two){
    	outputData.getBussinessParams().setRowParams(one, params2);
    	outputData.getBussinessParams().setRowParams(two, params1);
    }
    
    
    
    /**
     * Rewrites raw path values into simple-model path numbers for operations on ports that the
     * board supports in simple mode, only for ports up to 51 and only when getOtnLayer gives a
     * layer.
     */
    private void hanldeOtnModelPath(ArrayList operationList){
        // Caches the board type per slot so each slot is looked up once however many operations it
        // has.
        HashMap<Integer,Integer> bdTypeCacheMap=new HashMap<Integer,Integer>();
        Operation aOperation = null;
        Output[] outputArr = null;
        Input input = null;
        Part slotidPart = null;
        Part portPart = null;
        Part inputPathPart = null;
        Part pathPart = null;
        Part gradePart = null;
        Part inputGradePart = null;
        int portNumber;
        int path;    
        int tempGrade;    
        TEOTNModelDataMgr otnModelInstance = TEOTNModelDataMgr.getInstance();
        for(int loopindex=operationList.size()-1;loopindex>=0;loopindex--){
            aOperation = (Operation)operationList.get(loopindex);   
            input = aOperation.getInput();
            slotidPart = input.getPart("slotid");
            int boardType;
            Integer tmpBoardType = bdTypeCacheMap.get(Integer.valueOf(slotidPart.getValue()));
            if(null==tmpBoardType)
            {
                boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.valueOf(slotidPart.getValue()));
                bdTypeCacheMap.put(Integer.valueOf(slotidPart.getValue()),boardType);
            }
            else
            {
                boardType = tmpBoardType;
            }
            // The board's default grade is used when neither the reply nor the request carries a
            // grade.
            int grade = otnModelInstance.getGradeFromBoard(boardType);
            portPart = aOperation.getInput().getPart("port");
            if(portPart != null && otnModelInstance.isSupportSimpleModePort(boardType,Integer.parseInt(portPart.getValue())) && Integer.parseInt(portPart.getValue())<=51){
                outputArr = aOperation.getOutput();
                inputPathPart = aOperation.getInput().getPart("path");
                // Each output is handled separately; a non-null reply port replaces the request
                // port for this and later outputs of the same operation.
                for(int i = 0; i< outputArr.length; i++){
                    if(outputArr[i].getPart("port").getValue() != null){
                        portPart = outputArr[i].getPart("port");
                    }
                    
                    // 优先从输出参数中获取Grade，否则从输入参数中获取
                    tempGrade = grade;
                    // Grade comes first from the reply, then from the request, and only then from
                    // the board default; empty strings count as absent.
                    gradePart = outputArr[i].getPart("grade");
                    if (null != gradePart && gradePart.getValue() != null && !"".equals(gradePart.getValue())) { 
                        tempGrade = Integer.parseInt(gradePart.getValue());
                    } else {
                        inputGradePart = aOperation.getInput().getPart("grade");
                        if (null!=inputGradePart && null!=inputGradePart.getValue() && !"".equals(inputGradePart.getValue())) {
                            tempGrade = Integer.parseInt(inputGradePart.getValue());
                        }
                    }
                    
                    // Layer -1 (function codes not listed in getOtnLayer) turns off conversion for
                    // both branches below.
                    int layer = getOtnLayer();
                    pathPart = outputArr[i].getPart("path");
                    // When the reply has a path, the converted value is written to the reply and
                    // mirrored into the request path; otherwise only the request path is
                    // converted.
                    if(pathPart != null && pathPart.getValue() != null && layer != -1){
                        path = Integer.parseInt(pathPart.getValue());
                        portNumber = Integer.parseInt(portPart.getValue());
                        int nmPath = TESimpleModelUtil.getSimplePath(boardType, portNumber, path, layer, tempGrade);
                        pathPart.setValue(String.valueOf(nmPath));
                        if(null != inputPathPart){
                            inputPathPart.setValue(String.valueOf(nmPath));
                        }
                    }else if(null != inputPathPart && layer != -1){
                        path = Integer.parseInt(inputPathPart.getValue());
                        portNumber = Integer.parseInt(portPart.getValue());
                        int nmPath = TESimpleModelUtil.getSimplePath(boardType, portNumber, path, layer, tempGrade);
                        inputPathPart.setValue(String.valueOf(nmPath));
                    }
                }
            }
        }
    }
    
    /**
     * Maps the function code to the OTN layer passed to the simple-path conversion: 0x01 for
     * 2105847, 2105849, 2105853 and 2106554, 0x08 for 2105851, 2180060 and 2180062, and -1 for
     * every other code.
     */
    private int getOtnLayer() {
        int layer = -1;
        switch (subFunc.getCode()) {
            case 2105847:
                layer = 0x01;
                break;
            case 2105849:
                layer = 0x01;
                break;
            case 2105851:
            case 2180060:
            case 2180062:
            	layer = 0x08;
                break;
            case 2105853:
                layer = 0x01;
                break;
            case 2106554:
                layer = 0x01;
                break;
            default:
                break;
        }
        return layer;
    }
    
    /**
     * For paths above 0x4B0 (1200), the grade is shifted by 1200; for example path 1201 with grade
     * 2 leaves grade 1202. Paths at or below 1200, or rows without grade, are unchanged.
     */
    private void handleGrade(RowParams row){
    	int path = Integer.parseInt(row.getParam("path").getValue());
		if(path > 0x4B0 && row.getParam("grade") != null){
			int value = 0x4B0 + Integer.parseInt(row.getParam("grade").getValue());
			row.getParam("grade").setValue(String.valueOf(value));
		}
    }
    
    /**
     * Adds a "bip8mode" parameter listing the attribute's allowed domain values for the row's
     * board, joined by commas; a domain of 0 and 1 gives "0,1", and a null or empty domain gives
     * an empty string.
     */
    private void handleBIP8Mode(RowParams rowParams,String attrId){
        int slotid = Integer.valueOf(rowParams.getParam("slotid").getValue());
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        // The board is looked up from the row's own slot id, not from the slotId field, so each
        // row uses its own board type.
        TEGenCfgAttribute attribute = TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType()).getAttrFromId(attrId);
        ArrayList bip8ModeList = attribute.getDomainList();
        StringBuilder sb = new StringBuilder();
        if(null!=bip8ModeList)
        {
            int m = bip8ModeList.size();
            for (int i = 0; i < m; i++) {
                sb.append(bip8ModeList.get(i).toString());
                if (i != m - 1) {
                    sb.append(",");
                }
            }
        }
        rowParams.addParam("bip8mode", sb.toString());
    }
    
    /**
     * For each reply whose first fault code is not "0", fills every part that has no value with
     * "/", except the key parts slotid, port, path, grade and level, matched without regard to
     * case.
     */
    @SuppressWarnings("unchecked")
    public void handleQueryFTFLResult(ArrayList operationList){
        Operation tcmStatusOper = null;
        Output output = null;
        Part part = null;
        
        for (int i = operationList.size() - 1; i >= 0; i--) {
            tcmStatusOper = (Operation) operationList.get(i);
            for(int j = tcmStatusOper.getOutputCount() - 1; j >=0; j --){
                output = tcmStatusOper.getOutput(j);
                if(!output.getFault(0).getCode().equals("0")){
                    for(int k = output.getPartCount() - 1;k >=0; k --){
                        part = output.getPart(k);
                        if(part.getValue() == null && !part.getName().toLowerCase().equals("slotid") && !part.getName().toLowerCase().equals("port")
                                && !part.getName().toLowerCase().equals("path") && !part.getName().toLowerCase().equals("grade") && !part.getName().toLowerCase().equals("level") ){
                            part.setValue("/");
                        }
                    }
                }   
            }
            
        }
    }
        
    /**
     * Replaces each TCM state operation with one copy per selected TCM level, so each copy yields
     * one row with a level and a single TCM_STAT_STATUS value.
     */
    @SuppressWarnings("unchecked")
    private void handleQueryTCMStatusOper(ArrayList operationList){
        Operation tcmStatusOper = null;
        ArrayList tcmStatusOperList =new ArrayList();
        Operation tempOper = null;
        Input input = null;
        Output output = null;
        Output tempOutput = null;
        Part part = null;
        
        Set tcmLevelSet = new HashSet();
        // The selected levels come from the comma-separated tcmlevel parameter of the first input
        // row; when it is missing, all levels 2 to 7 are produced.
        Param tcmLevelParam = inputData.getBussinessParams().getRowParams(0).getParam("tcmlevel");
        if(tcmLevelParam != null && tcmLevelParam.getValue() != null ){
            String[] args = tcmLevelParam.getValue().split(",");
            int iLength = args.length;
            for(int i = 0; i < iLength; i++){
                tcmLevelSet.add(Integer.parseInt(args[i]));
            }
        }
        
        // The list is walked backward so removing the current operation does not shift the ones
        // still to be visited.
        for (int i = operationList.size() - 1; i >= 0; i--) {
            tcmStatusOper = (Operation) operationList.get(i);
            
            if("NSCMD_CFG_GET_TCM_STATE".equals(tcmStatusOper.getName())){
                operationList.remove(i);    
                for(int j = TCM_1; j <= TCM_6; j++){
                    if(tcmLevelSet.size() == 0 || tcmLevelSet.contains(j)){
                        // Each copy gets a new byte part "level" in its input; the same part
                        // object is also added to the rebuilt output so the row shows the level.
                        tempOper = (Operation) tcmStatusOper.clone();
                        input = tempOper.getInput();
                        part = new Part();
                        part.setName("level");
                        part.setValue("" + j);
                        part.setType("byte");
                        input.addPart(part);
                        
                        // The rebuilt output keeps the first fault, the first four reply parts,
                        // the level and the one status part for this level.
                        output = tempOper.getOutput(0);
                        tempOper.removeOutput(0);
                        tempOutput = new Output();
                        tempOutput.addFault(output.getFault(0));
                        tempOutput.addPart(output.getPart(0));
                        tempOutput.addPart(output.getPart(1));
                        tempOutput.addPart(output.getPart(2));
                        tempOutput.addPart(output.getPart(3));
                        tempOutput.addPart(part);
                        // Level j reads part tcm(j-1)Status, so level 2 maps to tcm1Status and
                        // level 7 to tcm6Status, renamed to TCM_STAT_STATUS.
                        part = output.getPart("tcm" + (j - 1) + "Status");
                        part.setName("TCM_STAT_STATUS");
                        tempOutput.addPart(part);
                        tempOper.addOutput(tempOutput);
                        tcmStatusOperList.add(tempOper);
                    }
                }
            }           
        }
        // The expanded copies are appended after all other operations, so they come last in the
        // list.
        operationList.addAll(tcmStatusOperList);
    }
    
    /**
     * Object expansion is requested for every attribute id.
     */
    public boolean isNeedExpandOperObj(String attrId) {
		return true;
    }
    
    /**
     * Builds a new list each call, so performBussinessProcess can add its extra codes without
     * affecting later calls.
     */
    @Override
    public ArrayList getFilterErrorCodeList(){
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(Integer.valueOf(CMD_NOSUPPORT));
        errorCodeList.add(Integer.valueOf(PORT_INVALIDE));
        errorCodeList.add(Integer.valueOf(PORT_IS_NOT_EXIST));
        errorCodeList.add(Integer.valueOf(NOTSUPPORTBOARD));
        errorCodeList.add(Integer.valueOf(PATH_INVALIDE));
        errorCodeList.add(Integer.valueOf(BOARDNOTSUPPORT));
        errorCodeList.add(Integer.valueOf(BOARDNOTPERMIT));
        errorCodeList.add(Integer.valueOf(PARAMINVALID));//38752
        errorCodeList.add(Integer.valueOf(SERVICE_ATTRI_LIMIT));//41102
        errorCodeList.add(Integer.valueOf(ERR_CROSS_PORT));//39170
    	errorCodeList.add(Integer.valueOf(PATH_INVALIDE_EX));//39171
        errorCodeList.add(Integer.valueOf(GRADE_INCOREECT));//41534
        
        errorCodeList.add(Integer.valueOf(BIP8_MODE_INVALIDE));
        errorCodeList.add(Integer.valueOf(BIP8_MODE_ERR));
        errorCodeList.add(Integer.valueOf(CROSS_LAYER_NUMBER_ERR));
        errorCodeList.add(Integer.valueOf(TIMMODE_ERR));
        errorCodeList.add(Integer.valueOf(41533));
        return errorCodeList;
    }
    
    /**
     * After the superclass filtering, boards of type 0x4b0 and 0x4af also drop trace and payload
     * operations on ports whose paired port reports payload mode "2".
     */
    @Override
    protected void filterOperationList(List operationList, int slotid,int boardType) {
        super.filterOperationList(operationList, slotid,boardType);

        // 按端口71、72的净荷模式过滤对应端口的查询指令
        if (boardType == 0x4b0 || boardType == 0x4af) {
        	 
            List portList = new ArrayList();
            portList.add(71);
            portList.add(72);
            // Payload modes are read for ports 71 and 72; a mode of "2" on 71 or 72 removes the
            // matching operations on port 51 or 52, and keys 73 and 74 map to ports 53 and 54 in
            // the same way.
            Map mapping = TEAlarmAdapterCache.getInstatce().queryPayloadMode(neid, slotid, portList, 1);
            if (mapping.size() > 0) {
                Iterator iter = mapping.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    if("71".equals(entry.getKey()) && "2".equals((String)entry.getValue())) {
                        filterOperationByPort(operationList, 51);
                    } else if ("72".equals(entry.getKey()) && "2".equals((String)entry.getValue())) {
                        filterOperationByPort(operationList, 52);
                    } else if ("73".equals(entry.getKey()) && "2".equals((String)entry.getValue())) {
                        filterOperationByPort(operationList, 53);
                    } else if ("74".equals(entry.getKey()) && "2".equals((String)entry.getValue())) {
                        filterOperationByPort(operationList, 54);
                    }
                }
            }
        }
         
    }
    
    
    /**
     * 过滤指定端口上的TTI、OPU相关指令
     * 
     * @param operationList List
     * @param port int
     */
    private void filterOperationByPort(List operationList, int port) {
        // Removal goes through the iterator so the list can be changed while it is walked; only
        // the eight listed operation names are affected, and the port is compared as text.
        Iterator iter = operationList.iterator();
        while (iter.hasNext()) {
            Operation operation = (Operation) iter.next();
            Part part = operation.getInput().getPart("port");
            if (operation.getName().equals("NSCMD_CFG_GET_ST_OTNTTI") || operation.getName().equals("NSCMD_CFG_GET_SR_OTNTTI")
                    || operation.getName().equals("NSCMD_CFG_GET_R_OTNTTI") || operation.getName().equals("NSCMD_CFG_SET_ST_OTNOPUPT")
                    || operation.getName().equals("NSCMD_CFG_GET_R_OTNOPUPT") || operation.getName().equals("NSCMD_CFG_GET_SR_OTNOPUPT")
                    || operation.getName().equals("NSCMD_CFG_GET_SR_OTNOPUVCPT") || operation.getName().equals("NSCMD_CFG_GET_R_OTNOPUVCPT")) {
                if (part != null && String.valueOf(port).equals(part.getValue())) {
                    iter.remove();
                }
            }
        }
    }
    
    /**
     * Removes trailing "00" pairs from an even-length string, so "12340000" becomes "1234" and
     * "0000" becomes "". Odd-length and empty strings are returned unchanged.
     */
    private String delInvalidSeq(String str){
    	String param = "00";
    	if(str.length() % 2 > 0){
    		return str;
    	}
    	if(str.length() <= 0){
    		return str;
    	}
    	// The loop stops once the string no longer ends in "00"; for an empty string lastIndexOf
    	// gives -1 against -2, which ends it.
    	while(str.lastIndexOf(param) == (str.length() - param.length())){
    		str = str.substring(0,str.length() - param.length());
    	}
    	return str;
    }
}
