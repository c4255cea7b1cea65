/*
 * Runs a WDM interface attribute query for one slot of a network element and turns the device
 * replies into row-based output data. performBussinessProcess reads the slot, opens the
 * configuration buffers and works out board type, board mode and capability flags. It then builds
 * the query operations, trims them through the board- and port-specific filters, and sends them in
 * batches. handleMessage and its helpers repair the replies, rewrite paths to simple-model paths,
 * convert them into outputData and adjust each row. Per-query state lives in fields that later
 * steps read, including operationList, outputData, boardMode, v8PortsCache, portList,
 * remainOperationList and portModeMap.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TELCTFunBlock;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TESpecialBoardData;
import com.huawei.nglct.nelist.model.TEWDMInterfaceGradeDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.nemgr.servicemgr.TEServiceCenter;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.board.TEQueryBoardInfoBean;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah.TEBD05FInterUtil;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgCmdFactory;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.pnp.boardmgr.TEPNPBDCfgDataMgr;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.trans.gnlcfg.service.explorer.TEGetEncryptionUsers;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.vmf.adapter.common.utilty.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class TEQueryWDMInfBean extends TEGenCfgQueryBean
{
    /**
     * Static and non-final, so any change to it is shared by every instance of this class and its
     * subclasses.
     */
    protected static int TIME_OUT = 60;

    private static final String INVAILIDVALUE2 = "255";

    private static final String SUP = "1";

	/**
	 * Starting value of the per-element compensation value in addOutputData; each database element
	 * overwrites it before anything is written to the output.
	 */
	private static final int DEFAULT_COMPENSATION_VALUE = 20; // 补偿功率默认值

    private static final String UNSUP = "0";

    /**
     * Accepts an optional leading minus followed by one or more digits: "-1" and "12" match, while
     * "1.5", "+3" and "" do not. It guards the pathid parse for board type 3951.
     */
    private static final Pattern INT =Pattern.compile("[-]?[\\d]+");

    /**
     * Filled from the network element's host version in handleMessage before the reply conversion
     * runs; subclasses can read it.
     */
    protected String neVersion = "";

    /**
     * Held as a String; getFilterErrorCodeList parses it with Integer.valueOf and adds it only
     * when more than one operation is in the list.
     */
    private static final String ERRCODE_ILLEGALWORKINGMODE = "39729";

    /**
     * Path value given to inputs and outputs that carry a port but no path.
     * handlePortOperationInput also uses it to replace an input path of "0".
     */
    private static final int DEFAULT_PATH = 1; 

    /**
     * -1 means no board mode is known. It is set from the V8 sub-board-type attribute or from the
     * queried board mode. specialHandleOutputData, hanldeOtnModelPath, convertFecPath and the
     * OTNNULL filter read it.
     */
    private int boardMode = -1;

    /**
     * Only read here. If a subclass hook such as doAfterQuery sets it, performBussinessProcess
     * returns null right after the query and skips every reply-handling step.
     */
    protected boolean isUploadFlag = false;

    /**
     * Taken from the "byFun" input parameter. When true, the centre-frequency-first hold-back of
     * slice attenuation queries in filterOperationList is not applied.
     */
    protected boolean isByfunction = false;

    /**
     * Board type codes compared in performBussinessProcess; a board of the first type on an
     * element that also holds a board of the second type can end the query early.
     */
    private int board_type_11WSMD9 = 2283;

    private int board_type_52SCC = 1564;

    /**
     * Board mode reported for board type 1622 under which the single port-name query is rebuilt as
     * two queries for ports 1 and 2.
     */
    private static final int WDM_AND_SDH_MODE=172;

    /**
     * The same list object is passed to both startMethodBuffer and stopMethodBuffer, so the
     * finally block releases exactly the slots that were buffered.
     */
    ArrayList<Integer> slotIDList = new ArrayList<Integer>();

    /**
     * Maps port ID to the device port object fetched on V8. filterNotAvailblesPort,
     * filterNotOtnPort and hanldeOtnModelPath fill it. The later filters, addPortModeAttr,
     * specialHandleOutputData and convertFecPath only read it, and nothing in this class clears
     * it.
     */
    private Map<Integer,TETransPort> v8PortsCache= new HashMap<Integer, TETransPort>();

    /**
     * Read once when the bean is constructed, so a status change later does not affect a bean that
     * already exists.
     */
    private boolean isV8 = TESysManagerBean.getInstance().isV8Status();

    /**
     * Used only off V8: caches model ports from the logic port list so that hanldeOtnModelPath can
     * check isLinePort without searching the list again for every output.
     */
    private Map<Integer,TEPort> uspPortsCache= new ConcurrentHashMap<Integer,TEPort>();

    /**
     * Filled for some board types and capability holders. specialHandleOutputData copies it into
     * "portworkmode" parameters and then sets it back to null, so it is used for a single query.
     */
    private HashMap<Integer,Integer> portModeMap = null;

    /**
     * Maps port to speed mode. Mode 33 sends the FEC path to 1281 and mode 32 sends it to 1537 in
     * getNMPathFromSpeedMode.
     */
    private HashMap<Integer,Integer> speedModeMap= new HashMap<Integer,Integer>();

    /**
     * Operations held back by the centre-frequency-first rule in filterOperationList;
     * performBussinessProcess releases and sends them after the first batch.
     */
    private ArrayList<Operation> remainOperationList = new ArrayList<Operation>();

    /**
     * Set per query from the CP attribute. When it is true and the SDH-shows-WDM capability is
     * absent, operations are filtered by OTN domain, and isNeedExpandOperObj lets the listed
     * attributes be expanded.
     */
    private boolean isPortDomainDynamic = false;

    /**
     * When true, the board mode is queried even for board types outside the fixed list, and FEC
     * paths are remapped through getNMPathFromBoardMode.
     */
    private boolean isSupportVarLineMode = false;

    /**
     * When true, speedModeMap is queried and FEC paths are remapped through getNMPathFromSpeedMode
     * after any board-mode remap.
     */
    private boolean isSpecialSpeedMode = false;

    /**
     * Board mode values and simple-model paths paired in getNMPathFromBoardMode: 183 maps to 1281
     * and 184 maps to 1537.
     */
    private int LINT_OTU1_MODE = 183;

    private int LINT_OTU2_MODE = 184;

    private int OTU1_PATH = 1281;

    private int OTU2_PATH = 1537;

    /**
     * Speed mode values paired in getNMPathFromSpeedMode: 32 maps to 1537 and 33 maps to 1281.
     */
    private int SPEED_MODE_10G = 32;

    private int SPEED_MODE_2_5G = 33;

    /**
     * The only signal type whose operations filterOprationByPortType keeps, when a model port
     * exists for the operation's port.
     */
    private static final int PORT_Signal_Optical_CLT = 6;

    /**
     * Port IDs kept by filterOprationByPortType. Under the SDH-shows-WDM capability,
     * processSpecialOperation drops port-name outputs for any port missing from this list.
     */
    private ArrayList<Integer> portList = new ArrayList<Integer>();

    /**
     * Main entry point. Steps: resolve the NE and slot, open buffers, work out board type, mode
     * and capability flags, load the command mapping and resource files, then build and filter
     * operations. Next it sends them, rewrites paths, releases held-back operations and converts
     * the replies in handleMessage. The finally block always stops the buffers. Returns inside the
     * try skip the V8 steps after the finally, and any exception becomes a generic error message.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            // These go into inherited fields because the superclass helpers and the later methods
            // here read them instead of taking parameters.
            this.neid = neid;
            this.subFunc = subFunc;
            this.inputData = inputData;

            // A missing network element stops the query before any buffer is opened, so the
            // finally block stops buffers for a slot list that is still empty.
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            outputData = new Datainterface();
            if (null == neObj)
            {
                log.info("Get ne object fail!");
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
                return outputData;
            }

            // Must be set before filterOperationList runs, because that method reads it to decide
            // on the centre-frequency hold-back.
            isByfunction = isByFunction(inputData);
            // 根据单板批量查询Attribute
            slotId = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());

            // Only the first input row's slotid is used for buffering and for the fields. A
            // non-numeric value throws here and reaches the generic error in the catch.
            slotIDList.add(Integer.valueOf(slotId));

            // Both buffers must be started before the board type and port lookups below; the
            // finally block stops them on every path out of the try.
            TEConfigurationDataMgr.getInstance().startMethodBuffer(neid, slotIDList);// 开启缓冲区
            TENEConfigurationDataMgr.getInstance().startBufferSubrack(neid);// 开启网元下整框信息缓冲区
            // Kept in the inherited field; isNeedExpandOperObj and the filter helpers read it
            // later.
            boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);

            // For a board of this type on an element that also holds a board of the other type,
            // any parameter value in the first row containing "GRID" ends the query. It returns an
            // empty output with no error message.
            if(boardType == board_type_11WSMD9)
            {
                Vector<TEBoard> boardList = neObj.getBoardList();
                for(TEBoard board:boardList)
                {
                    if(board.getBoardType() == board_type_52SCC)
                    {
                        RowParams rowParams= (RowParams)inputData.getBussinessParams().getRowParamList().get(0);
                        for(Param param:rowParams.getParam())
                        {
                            // Only the first input row is checked, and each matching board in the
                            // list repeats the same check.
                            if(param.getValue().contains("GRID"))
                            {
                                return outputData;
                            }
                        }
                    }
                }
            }

            // Capability flags are read per slot before any filtering, because filterOperationList
            // and isNeedExpandOperObj depend on them.
            isPortDomainDynamic = TESpecialAttrMgr.getInstance().isCPSupport(neid,slotId,"TECMDCODE_GET_CPOBJINFO",
                "CPATTR_PORT_DOAMIN_DYNAMIC");

            isSupportVarLineMode = TESpecialAttrMgr.getInstance().isCPSupport(neid,slotId,"TE_FUNC_CFG_WDM_UNIT",
                    "ATTR_SUPPORT_VARIABLE_LINEMODE");

            isSpecialSpeedMode= TESpecialAttrMgr.getInstance().isCPSupport(neid,slotId,"TE_FUNC_CFG_WDM_UNIT",
                    "ATTR_SUPPORT_SPECIAL_SPEEDMODE");

            // On V8 the board mode is first taken from the board's sub-board-type attribute. A
            // non-numeric value throws NumberFormatException, which the outer catch turns into the
            // generic error.
            if(isV8)
            {
                int subrackid = TEBoardUtil.getRelativeShelfID(slotId);
                Result<TETransBoard>  cpret = TEServiceCenter.getTEMOService().getBoardBySlot(neid,subrackid,slotId);
                if(cpret.isSucess() && cpret.getResultObj() != null)
                {
                    TETransBoard board = (TETransBoard) cpret.getResultObj();

                    Result<String> ret  = board.getDynamicAttr("W32BD_ATTR_SUBBDTYPE");
                    if(ret.isSucess() && ret.getResultObj() != null)
                    {
                        boardMode = Integer.valueOf((String) ret.getResultObj());
                    }
                }
            }

            // For the listed board types, or any board with variable line mode, the queried board
            // mode replaces whatever the V8 attribute gave.
            if (boardType == 2447 || boardType == 2358 || boardType == 2383 || boardType == 2820
                    || boardType == 2360 || boardType == 2362 || boardType == 2818 || boardType == 2819
                    || boardType == 2371 || boardType == 2372 || boardType == 2379|| boardType == 2555
                    || boardType == 2821||boardType ==2209 || boardType == 2436
                    || boardType == 3362||boardType == 4676||boardType == 4705||boardType == 4635
                    ||boardType == 4703||boardType == 3788||boardType == 4765|| isSupportVarLineMode) {
                String tempMode = QueryWDMMode.queryBoardMode(neid, slotId);
                boardMode = QueryWDMMode.convertBoardMode(tempMode);
            }
			
			// The map is replaced by the query result, so the clear only empties the previous map
			// object.
			if(isSpecialSpeedMode)
			{
			    speedModeMap.clear();
			    speedModeMap = QueryWDMMode.querySpeedMode(neid, slotId);
			}

            // Boards that support any ODUflex port mode, and the listed board types, get a port
            // mode map. specialHandleOutputData later turns it into "portworkmode" parameters.
            boolean pnp_supportODUFlex = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotId,
                "TE_FUNC_CFG_WDM_UNIT", "W32PORT_PORTMODE_SUPPORT_ANY_ODUFLEX");

             if (boardType == 3589 || boardType == 2885||boardType == 3813||boardType == 3815||boardType == 3822||boardType == 2962||boardType==3488||pnp_supportODUFlex) 
             {
                  portModeMap= QueryWDMMode.queryPortMode(neid, slotId);       
             } 

            // The null check comes after the board queries, so those queries have already run when
            // subFunc is missing.
            if (null == subFunc)
            {
                log.info("subFunc is null!");
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                return outputData;
            }
			
            // 获取Bean操作对象属性
            String fileName = subFunc.getGenCfgAttrDesPath().getContent();
            // The mapping file path is "nemgr" plus the subfunction's relative file name, resolved
            // under the resource root.
            StringBuffer funCmdFilePath = new StringBuffer("nemgr").append(File.separator).append(fileName);
            String path = TEResourceManager.getPath() + funCmdFilePath.toString();
            // A null command means the mapping file could not be parsed, and the query ends with
            // the generic error.
            TEGenCfgFunCmd funCmd = TEGenCfgCmdFactory.getInstance().getFunCmd(path);
            if (null == funCmd)
            {
                log.info("Parse atrribute To qx mapping file fail!");
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                return outputData;
            }
            
            // 格式化资源文件路径,加载资源文件
            String parentPath = TEFileUtil.getParentPath(TEFileUtil.getParentPath(TEFileUtil
                    .getParentPath(fileName)));
            // The resource file sits three parent directories above the mapping file. It is the
            // language-specific "attribres_" ini under the gencfg profile directory, and the row
            // processors later use it for display text.
            StringBuffer filePath = new StringBuffer("nemgr").append(File.separator).append(parentPath).append(
                    File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("gencfg").append(
                    File.separator).append("attribres_").append(TESysManagerBean.getInstance().getlanguage()).append(
                    ".ini");
            res = TEResourceUtil.getInstance(filePath.toString());

            // Built by the superclass from the mapping file and the input rows; it may be null or
            // empty.
            operationList = getQueryOperationList(funCmd, inputData);  
            
            if (null == operationList || operationList.isEmpty())
            {
                log.info("operationList is null or operationList size is 0");
            }
            else
            {
                // Board-specific edits run before the V8 port filters, so operations this step
                // adds or rebuilds are filtered too.
                this.filterOperationList(operationList, slotId, boardType);
            }

            // v800转换主用端口名字等信息
            if(isV8)
            {
                // Must run before the other V8 filters. It caches every port that still has an
                // operation, and the later filters drop any operation whose nonzero port is
                // missing from the cache.
                operationList =  filterNotAvailblesPort();

                // Boards whose ports can switch between line and client drop null-mapping, PRBS,
                // OTN-speed and tolerance queries for ports in modes that do not support them.
                boolean isCPSupport = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,"TE_FUNC_CFG_WDM_OPPG",
                        "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH");
                if(isCPSupport)
                {
                    operationList = fileterNotSupportNULLMappingAndPRBS();
                    operationList = filterNotSupportOTNSpeedPort();
                    operationList = filterNotSupportODUFlexTolPath();
                }

                // Boards whose ports can switch between Ethernet and OTN drop queries for ports
                // that are not OTN ports.
                boolean isBDSupport = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,"TE_FUNC_CFG_WDM_OPPG",
                        "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_ETH_OR_OTN_SWITCH");
                if(isBDSupport)
                {
                    operationList = filterNotOtnPort();
                }
            }

            // With this capability an empty operation list is not an error; the query returns
            // error code 0.
            boolean isSupportSDHWDM = TESpecialAttrMgr.getInstance().isCPSupport(neid,slotId,"TECMDCODE_GET_CPOBJINFO",
                    "ATTR_SDHPORT_SHOW_WDM");
            
            // An empty list still allows the compensation power query, since that value comes from
            // the database rather than from the device.
            if (null == operationList || operationList.isEmpty())
            {
                log.info("The operationlist is null!");
                if(isSupportSDHWDM){
                    outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(0));
                    return outputData;
                }
                
                // Only when the first row asks for the compensation power attribute is the
                // database value merged into the otherwise empty output.
                if(inputData.getBussinessParams().getRowParams(0) != null
                        && inputData.getBussinessParams().getRowParams(0).getParam("attrId") != null
                        && "W32PORT_ATTR_COMPENSATION_POWER".equals(inputData.getBussinessParams().getRowParams(0).getParam("attrId").getValue()))
                {
                    // 补偿功率从DB中读取并合入输出
                    querySpecialAttrsFromDB(neid, slotId);
                }
                return outputData;
            }

            // A "callfrom" of 1 switches on the BD05 filtering before and after the send; a
            // missing or other value defaults to 0.
            int callfrom = TEBD05WDMInfUtil.getIntParam(inputData.getBussinessParams().getRowParams(0),"callfrom", 0);

            if (1 == callfrom)
            {
                // This can remove every operation, which is why the empty check that follows is
                // repeated.
                TEBD05WDMInfUtil.filterOperationBeforeSend(inputData, operationList);
            }
            
            // An empty list caused by the BD05 filter returns error code 0; otherwise a specific
            // error is returned.
            if (operationList.isEmpty())
            {
                log.info("Filter result:The operationlist is null!");
                if (1 == callfrom)
                {
                    outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(0));
                }
                else
                {
                    outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(1090593051));
                }
                return outputData;
            }
            // 发送命令前的处理
            doBeforeQuery(funCmd, boardType);

            if (!operationList.isEmpty())
            {
                long time1 = System.currentTimeMillis();
                // Replies land in the Operation objects themselves, so the result is only used for
                // its return code.
                OperationResult result = sendBatCommand(neid, operationList);
                long time2 = System.currentTimeMillis();
                long spentTime = time2 - time1;

                // A nonzero return code ends the query with that code's message. The after-query
                // hook, path rewriting and reply conversion do not run.
                if (0 != result.retCode)
                {
                    log.debug("send command fail!The errorCode is :" + result.retCode + "and spent time = "
                            + spentTime);
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
                    return outputData;
                }
                else
                {
                    log.debug("send command success! SlotID = " + slotId + " and spent time = " + spentTime);
                }
            }

            // 发送命令后读取attribute值
            doAfterQuery(funCmd, boardType);
            
            // A null return still passes through finally, but the V8 port-mode step after it does
            // not run.
            if (isUploadFlag)
            {
                return null;
            }
            
            // Paths are rewritten to simple-model paths before handleMessage converts the replies,
            // so the output rows show model paths.
            hanldeOtnModelPath(operationList);
            // 中心频率优先查询的单板，补发暂存的查询命令
            if(!remainOperationList.isEmpty() &&
                TESpecialAttrMgr.getInstance().isCPSupport(neid,slotId,
                        "TE_FUNC_CFG_WDM_UNIT","BOARD_SUPPORT_QUERY_CENTERFREQUENCY_FIRST")){
                
                // The held-back operations are matched against those already sent. Only the
                // released ones are sent now, and they are appended to operationList so
                // handleMessage converts them as well.
                TEQueryGridlessAttenuation attenuationIns = new TEQueryGridlessAttenuation();
                ArrayList<Operation> currentOpers = attenuationIns.getReleasedOper(neid,slotId,
                                                    operationList,remainOperationList);
                if(!currentOpers.isEmpty()){
                    // A non-empty list is sent here, so the result is not null; a nonzero code
                    // discards the earlier replies and returns an error.
                    OperationResult lastRult = sendBatCommand(neid, currentOpers);
                    
                    if(null != lastRult){
                        if (0 != lastRult.retCode)
                        {
                            log.debug("send command fail!The errorCode is :" + lastRult.retCode);
                            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(lastRult.retCode));
                            return outputData;
                        }
                        operationList.addAll(currentOpers);
                    }
                }
            }
            // Built after any appended operations, so the illegal-working-mode code is filtered
            // whenever more than one operation ended up in the list.
            ArrayList filterErrorCodeList = getFilterErrorCodeList();
            // Replaces outputData with the converted rows, so anything set on outputData before
            // this point is discarded.
            handleMessage(neid, subFunc, operationList, filterErrorCodeList);

            if (1 == callfrom)
            {
                // The post-send BD05 filter trims outputData to what the BD05 caller asked for.
                TEBD05WDMInfUtil.filterOperationAfterSend(inputData, outputData);
            }

            // isNeedOperationlog returns true in this class, so the log is written whenever a user
            // is given.
            if (isNeedOperationlog() && null != user)
            {
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
        }catch (Exception e)
        {
            // Any exception, including the NumberFormatException handleMessage throws when no
            // slotid is found, keeps the partial outputData and sets the generic error on it.
            log.info("query WDM interface Exception", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        }
        finally
        {
            // Stops exactly the buffers started above, on normal returns, early returns and
            // exceptions alike.
            TEConfigurationDataMgr.getInstance().stopMethodBuffer(neid, slotIDList);
            TENEConfigurationDataMgr.getInstance().clearBufferSubrack(neid);// 清除网元整框信息缓冲区
        }

        // Runs only when the try finishes without returning early. It adds the V8 port work mode
        // and calls the superclass removePartRowErrors with 100.
        if(isV8)
        {
            addPortModeAttr();
            removePartRowErrors(outputData,100);
        }

        return outputData;
    }

    /**
     * Drops OTN speed queries for cached ports whose signal type is "6". Other operations,
     * operations without a port and port 0 are kept. An OTN speed query for an uncached port is
     * dropped, but after filterNotAvailblesPort every remaining port is cached.
     */
    private ArrayList filterNotSupportOTNSpeedPort() 
    {
        if (null == operationList || operationList.isEmpty()){
            return operationList;
        }

        ArrayList<Operation> result = new ArrayList<Operation>();
        int portID = 0 ;
        for(Object o :operationList)
        {
            Operation op = (Operation)o;
            if(!op.getName().equals("NSCMD_CFG_GET_OTNSPEED"))
            {
                result.add(op);
                continue;
            }

            // The port is parsed with Integer.valueOf, so a non-numeric port value throws and ends
            // the query through the outer catch.
            Part portPart =   op.getInput().getPart("port");
            if(portPart == null)
            {
                result.add(op);
                continue;
            }

            portID = Integer.valueOf(portPart.getValue());

            if(portID == 0)
            {
                result.add(op);
                continue;
            }

            TETransPort tp = v8PortsCache.get(portID);
            if(tp != null)
            {
                TETransPort port = v8PortsCache.get(portID);
                if(port != null )
                {
                    // A failed or empty attribute read keeps the operation.
                    Result<String> res = port.getDynamicAttr("cSignalType");
                    if (res.isSucess() && res.getResultObj() != null
                            && ((String) res.getResultObj()).equals("6"))
                    {
                        continue;
                    }
                    result.add(op);
                }
            }

        }
        return result;
    }

    /**
     * Drops OTN tolerance and OTN speed queries for cached ports whose port mode is 57346 or
     * 57347. All other operations, portless operations and port 0 pass unchanged.
     */
    private ArrayList filterNotSupportODUFlexTolPath() 
    {
        if (null == operationList || operationList.isEmpty()){
            return operationList;
        }

        ArrayList<Operation> result = new ArrayList<Operation>();
        int portID = 0 ;
        for(Object o :operationList)
        {
            Operation op = (Operation)o;
            if(!op.getName().equals("NSCMD_CFG_GET_OTN_TOLERANCE") && !op.getName().equals("NSCMD_CFG_GET_OTNSPEED"))
            {
                result.add(op);
                continue;
            }

            Part portPart =   op.getInput().getPart("port");
            if(portPart == null)
            {
                result.add(op);
                continue;
            }

            portID = Integer.valueOf(portPart.getValue());

            if(portID == 0)
            {
                result.add(op);
                continue;
            }

            TETransPort tp = v8PortsCache.get(portID);
            if(tp != null)
            {
                TETransPort port = v8PortsCache.get(portID);
                if(port != null )
                {
                    // Only these two port mode values remove the operation; a failed attribute
                    // read keeps it.
                    Result<String> res = port.getDynamicAttr("cPortMode");
                    if (res.isSucess() && res.getResultObj() != null
                            && ((((String) res.getResultObj()).equals("57346")) || ((String) res.getResultObj())
                                    .equals("57347")))
                    {
                        continue;
                    }
                    result.add(op);
                }
            }

        }
        return result;
    }

    /**
     * Keeps only operations whose port exists on the device. Each nonzero port is looked up once
     * per call: successes go into v8PortsCache for later steps, and failures are remembered in a
     * local set. For example, ten queries on a missing port 5 cost one lookup and are all dropped.
     */
    private ArrayList<Operation> filterNotAvailblesPort() 
    {
        if (null == operationList || operationList.isEmpty()){
            return operationList;
        }

        ArrayList<Operation> result = new ArrayList<Operation>();
        int portID = 0 ;

        // The subrack is derived from the field slotId, so every lookup uses the queried slot.
        int subrackid = TEBoardUtil.getRelativeShelfID(slotId);

        // Local to this call, so a port that failed here is looked up again on the next query.
        Set<Integer> checkedFailedPorts= new HashSet<>();

        for(Object o :operationList)
        {
            Operation op = (Operation)o;
            Part portPart =   op.getInput().getPart("port");
            if(portPart == null)
            {
                result.add(op);
                continue;
            }

            portID = Integer.valueOf(portPart.getValue());

            if(portID == 0)
            {
                result.add(op);
                continue;
            }

            // A port cached by an earlier query is not checked again, so a port removed from the
            // device since then still passes.
            TETransPort tp = v8PortsCache.get(portID);
            if(tp != null)
            {
                result.add(op);
                continue;
            }

            if(checkedFailedPorts.contains(portID))
            {
                continue;
            }

            // The port object is built from NE, subrack, slot and port ID only, to serve as the
            // lookup key for getPortByNO.
            TETransPort port = new TETransPort(neid,subrackid,slotId,255,portID);
            Result<TETransPort>  portres = TEServiceCenter.getTEMOService().getPortByNO(port);
            if(portres.isSucess() && portres.getResultObj() != null )
            {
                result.add(op);
                this.v8PortsCache.put(portID, portres.getResultObj());
            }
            else
            {
                checkedFailedPorts.add(portID);
            }
        }

        return result;
    }

    /**
     * Keeps operations only for OTN ports. Portless and port-0 operations pass. Ports already
     * cached are judged by their cached port type, and uncached ports are fetched once, with
     * non-OTN results cached and remembered as rejected. When called after filterNotAvailblesPort,
     * every nonzero port is already cached, so the cached branch decides.
     */
    private ArrayList<Operation> filterNotOtnPort() 
    {
        if (null == operationList || operationList.isEmpty()){
            return operationList;
        }
        ArrayList<Operation> result = new ArrayList<Operation>();
        int portID = 0 ;
        // The subrack comes from the field slotId, but the slot for the lookup key goes through
        // getSlotIDFromSlot, unlike filterNotAvailblesPort.
        int subrackid = TEBoardUtil.getRelativeShelfID(slotId);

        Set<Integer> checkedFailedPorts= new HashSet<>();

        for(Object o :operationList)
        {
            Operation op = (Operation)o;
            Part portPart =   op.getInput().getPart("port");
            if(portPart == null)
            {
                result.add(op);
                continue;
            }

            portID = Integer.valueOf(portPart.getValue());

            if(portID == 0)
            {
                result.add(op);
                continue;
            }

            TETransPort tp = v8PortsCache.get(portID);

            //没查询到或者非otn接口，先保存端口信息，后期需要
            if(tp == null)
            {
                // A port already rejected in this call is skipped without another lookup.
                if(checkedFailedPorts.contains(portID))
                {
                    continue;
                }

                TETransPort port = new TETransPort(neid,subrackid,TEBoardUtil.getSlotIDFromSlot(slotId),255,portID);
                Result<TETransPort>  portres = TEServiceCenter.getTEMOService().getPortByNO(port);
                if(portres.isSucess() && portres.getResultObj() != null)
                {
                    // Only non-OTN ports are cached here; an OTN port is kept but left out of the
                    // cache.
                    if( TEPortUtil.isNotOtnPort(portres.getResultObj().getPortType()))
                    {
                        checkedFailedPorts.add(portID);
                        this.v8PortsCache.put(portID, portres.getResultObj());
                    }
                    else
                    {
                        result.add(op);
                    }
                }
                else
                {
                    checkedFailedPorts.add(portID);
                }
            }
            else
            {
                // A cached port keeps the operation only when its port type is OTN.
                if(!TEPortUtil.isNotOtnPort(tp.getPortType()))
                {
                    result.add(op);
                }
            }
        }

        return result;
    }

    /**
     * When the request names the configured output power, both output power range limits and the
     * adjustable configured output power, the two range attributes are added to the superclass
     * filter list.
     */
    @Override
    public List<String> getFilterAttrList()
    {
        List<String> filterAttr = super.getFilterAttrList();
        if (attrIdList.contains("W32PORT_ATTR_CFGOUTPOWER") && attrIdList.contains("W32PORT_ATTR_MINOUTPOWERRANGE")
                && attrIdList.contains("W32PORT_ATTR_MAXOUTPOWERRANGE")
                && attrIdList.contains("W32PORT_ATTR_ADJUSTCFGOUTPOWER"))
        {
            filterAttr.add("W32PORT_ATTR_MINOUTPOWERRANGE");
            filterAttr.add("W32PORT_ATTR_MAXOUTPOWERRANGE");
        }
        return filterAttr;
    }

    /**
     * For V8 output rows with a numeric port, adds a "portworkmode" parameter holding the cached
     * port's port mode, or "-1" when the port is not cached or the read fails. Rows of the same
     * port share one Param object, so the device is read once per port.
     */
    private void addPortModeAttr()
    {
        //过滤重复端口后再添加端口工作模式
        Map<Integer,Param> filter = new HashMap<Integer,Param>();
        // No business params means no rows, and nothing is added.
        BussinessParams bp = outputData.getBussinessParams();
        if(bp != null)
        {
            for(Object o : bp.getRowParamList())
            {
                RowParams row = (RowParams)o;
                if( row.getParam("port") != null
                        && isNumber(row.getParam("port").getValue()))
                {
                    int portID = Integer.valueOf(row.getParam("port").getValue());
                    // The map keeps the first Param built for each port, so later rows of that
                    // port reuse it without another attribute read.
                    Param par = filter.get(portID);
                    if(par == null)
                    {
                        par = new Param();
                        par.setName("portworkmode");
                        par.setValue(String.valueOf(-1));

                        TETransPort port = v8PortsCache.get(portID);
                        if(port != null)
                        {
                            Result<String> res = port.getDynamicAttr("cPortMode");
                            if(res.isSucess() && res.getResultObj() != null)
                            {
                                par.setValue(res.getResultObj());
                            }
                        }
                    }
                    filter.put(portID,par);
                    row.addParam(par);
                }
            }
        }
    }

    /**
     * Sends operations in chunks of 200 and pauses 100 ms after each chunk that succeeds. For 450
     * operations the chunks are 0–199, 200–399 and 400–449. The first nonzero return code stops
     * the loop, and that chunk's result is returned. An empty list sends nothing and returns null.
     */
    protected OperationResult sendBatCommand(int neID, List<Operation> allOperList)
    {
        OperationResult result = null;
        ArrayList operList = null;
        int m = 200;
        int n = allOperList.size();
        for (int i = 0; i < n; i += m)
        {
            operList = new ArrayList();
            // The last chunk is cut at the list end so subList stays in range.
            if (i + m > n)
            {
                operList.addAll(allOperList.subList(i, n));
            }
            else
            {
                operList.addAll(allOperList.subList(i, i + m));
            }
            // Each chunk is a new list, but it holds the same Operation objects, so the replies
            // are visible through the caller's list.
            result = TENECommMgr.getInstance().sendCommand(neID, operList, this.getTimeOut());
            if (0 != result.retCode)
            {
                break;
            }
            try
            {
                // The pause also follows the last chunk, so a successful query always waits at
                // least 100 ms after its final send.
                Thread.sleep(100);
            }
            catch (InterruptedException e)
            {
                log.error("TEGenCfgQueryBean thread sleep error! ", e);
            }
        }
        return result;
    }

    /**
     * Empty hook called just before the send; subclasses can adjust the operations or state here.
     */
    protected void doBeforeQuery(TEGenCfgFunCmd funCmd, int boardType) {
    	
    }

    /**
     * Empty hook called right after a successful send; a subclass can set isUploadFlag here to
     * stop further processing.
     */
    protected void doAfterQuery(TEGenCfgFunCmd funCmd, int boardType) {
    	
    }
    
    /**
     * Board-specific edits to the operation list, applied in order. Steps: port-type or OTN-domain
     * filtering; WAVELEN_LOG replaced by WAVELEN_EX; port-name rebuild for board 1622; NOMODEEN
     * grade fix; OTNNULL removal; the pathid filter for board 3951; the centre-frequency
     * hold-back; and sub-card numbering for port-name queries.
     */
    @Override
    protected void filterOperationList(List operationList, int slotid, int boardType)
    {
         // The SDH-shows-WDM check uses the field slotId while the other checks use the slotid
         // argument; the caller passes the same value for both.
         if(TESpecialAttrMgr.getInstance().isCPSupport(neid, slotId,"TECMDCODE_GET_CPOBJINFO","ATTR_SDHPORT_SHOW_WDM"))
         {
             filterOprationByPortType(operationList,neid,slotid,boardType);
         }else if(isPortDomainDynamic){
             TEGenCfgQueryBean.filterOprationByOTNDomain(operationList,neid,slotid,boardType);
         }
         
        // For these board types each WAVELEN_LOG query is replaced by a WAVELEN_EX query with the
        // same sub-card, port and path. The replacements are appended at the end of the list.
        if (723 == boardType || 2051 == boardType || 2052 == boardType || 1577 == boardType
            || 2049 == boardType || 1579 == boardType
            || 2048 == boardType || 1578 == boardType || 1576 == boardType)
       {
           List<Operation> removeOpers = new ArrayList<Operation>();
           Operation tmpOper = null;
           // The bound is fixed before the loop, so appended WAVELEN_EX operations are not scanned
           // again.
           int m = operationList.size();
           for (int i = 0; i < m; i++)
           {
               tmpOper = (Operation) operationList.get(i);
               if ("NSCMD_CFG_GET_WAVELEN_LOG".equals(tmpOper.getName()))
               {
                   // The new operation comes from the factory for this NE. Its slot is set from
                   // the argument and its other parts are copied from the old input.
                   Operation oper = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_WAVELEN_EX");
                   oper.getInput().getPart("slotid").setValue(slotid + "");
                   oper.getInput().getPart("subCardId").setValue(tmpOper.getInput().getPartValue("subCardId"));
                   oper.getInput().getPart("port").setValue(tmpOper.getInput().getPartValue("port"));
                   oper.getInput().getPart("path").setValue(tmpOper.getInput().getPartValue("path"));
                   removeOpers.add(tmpOper);
                   operationList.add(oper);
               }
           }
           if (!removeOpers.isEmpty())
           {
               // Removal happens after the loop, so the indexed scan is never shifted while it
               // runs.
               operationList.removeAll(removeOpers);
           }
       }
        
        //根据单板工作模式重建端口名查询命令
        if(boardType == 1622)
        {
            Result result = QueryWDMMode.queryBoardModeCmd(neid, slotId);
            // This local variable hides the boardMode field; the mode queried here applies only to
            // the port-name rebuild.
            int boardMode = -1;
            if (0 == result.getErrcode() && result.getResultObj() != null)
            {
                boardMode = (Integer) result.getResultObj();
            }
            
            // If the mode query fails, the port-name queries are left untouched.
            if(boardMode != -1)
            {
                List<Operation> portNameOperations = new ArrayList<>();
                int size = operationList.size();
                Operation currentOperation = null;
                
                for(int index = 0; index < size; index++)
                {
                    currentOperation = (Operation)operationList.get(index);
                    if("NSCMD_CFG_GET_PORT_NAME".equals(currentOperation.getName()))
                    {
                        portNameOperations.add(currentOperation);
                    }
                }
                
                // Every port-name query is removed. Only under mode 172 is the first one used as a
                // template for ports 1 and 2, so other modes end up with no port-name query.
                if(portNameOperations.size() > 0)
                {
                    Operation portNameOperation = portNameOperations.get(0);
                    operationList.removeAll(portNameOperations);
                    if(boardMode == WDM_AND_SDH_MODE)
                    {
                        Operation nextOper = null;
                        // Each pass clones the template and sets the port, then adds a further
                        // clone, so the two added queries share no Part objects.
                        for (int index = 1; index <= 2; index++)
                        {
                            nextOper = (Operation) portNameOperation.clone();
                            nextOper.getInput().getPart("port").setValue(String.valueOf(index));
                            operationList.add(nextOper.clone());
                        }
                    }
                }
            }
        }

        // With this CP attribute every NOMODEEN_EX query is asked for level "1" and grade "2", but
        // only when the input has both parts.
        if (TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_CFG_WDM_UNIT",
        		"W32PORT_ATTR_NOMODEEN_GRADE_LEVEL")) 
        {
            Operation tmpOper = null;
            Iterator iter = operationList.iterator();
            while (iter.hasNext()) 
            {
                tmpOper = (Operation) iter.next();
                if (tmpOper != null&&tmpOper.getName().equals("NSCMD_CFG_GET_NOMODEEN_EX"))
                {
                	Part level = tmpOper.getInput().getPart("level");
                    Part grade = tmpOper.getInput().getPart("grade");
                    if(level != null && grade != null)
                    {
                        level.setValue("1");//单板
                        grade.setValue("2");
                    }
                }
            }
        }
        
        // For these board types, queries whose name starts with NSCMD_CFG_GET_OTNNULL_FALG are
        // removed when the field boardMode is 169.
        if(boardType==2358||boardType==2360||boardType==2362
            ||boardType == 2371||boardType==2372||boardType ==2379)
        {
            Operation tmpOper = null;
            Iterator iter = operationList.iterator();
            while (iter.hasNext()) 
            {
                tmpOper = (Operation) iter.next();
                if (tmpOper.getName().startsWith("NSCMD_CFG_GET_OTNNULL_FALG")&&169==this.boardMode) 
                {
                    iter.remove();
                }
            }
        }

        // Board 3951 with a pathid of -1 keeps only paths up to 1280, 4097–4197 or 65537–65549.
        // For example, 1000, 4100 and 65540 are kept, while 1537 and 70000 are removed.
        if(boardType == 3951) 
        {
             String pathidStr = null;
             if(inputData.getBussinessParams().getRowParams(0).getParam("pathid") != null){
                 pathidStr = inputData.getBussinessParams().getRowParams(0).getParam("pathid").getValue();
             }
             
             // Numeric pathids other than -1 leave the list unchanged. A value that fails the INT
             // pattern throws IllegalArgumentException, which ends the query with the generic
             // error.
             if("-1".equals(pathidStr) || StringUtil.isNumeric(pathidStr))
             { 
                 if((null == pathidStr)
                     || pathidStr.isEmpty()
                     || !INT.matcher(pathidStr).matches())
                 {
                   log.warn("pathidStr is empty.");
                   throw new IllegalArgumentException("pathidStr is empty.");
                 }
                 
                 int pathid = Integer.parseInt(pathidStr);
                 if(-1 == pathid ) 
                 {
                     Operation tmpOper = null;
                     Iterator iter = operationList.iterator();
                     while (iter.hasNext()) 
                     {
                         tmpOper = (Operation) iter.next();
                         // A missing or non-numeric path falls back to 4097, which lies inside a
                         // kept range, so such operations stay.
                         int path = 4097;
                         try
                         {
                             path = Integer.parseInt(tmpOper.getInput().getPartValue("path"));
                         }catch (Exception e) {
                             log.info("path is "+tmpOper.getInput().getPartValue("path"));
                         }
                         // 保留1280以内、4097～4197、65537～65549的路径，其余过滤
                         if (path > 1280 && (path > 4197 || path < 4097) && (path > 65549 || path < 65537)) 
                          {
                             iter.remove();
                          }
                     }
                 }
             }
        }
        
        // Centre-frequency-first boards that are in position hold back every slice attenuation
        // range query and all slice attenuation queries after the first. The first one is sent
        // with port "0". performBussinessProcess releases the held queries after the first send.
        if(!isByfunction && TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_CFG_WDM_UNIT",
                "BOARD_SUPPORT_QUERY_CENTERFREQUENCY_FIRST"))
        {
            Operation tmpOper = null;
            Iterator iter = operationList.iterator();
            boolean isFirst = true;
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            // The board counts as in position only when the physical board list has a board with
            // the same slot and type.
            boolean isPosition = isAtPosition(ne.getBoard(slotid) ,ne.getPhyBoardList());
            if(isPosition)
            {
                while (iter.hasNext()) 
                {
                    tmpOper = (Operation) iter.next();
                    if (tmpOper.getName().startsWith("NSCMD_CFG_GET_SLICEATTENUATION_RANGE"))
                    {
                        remainOperationList.add(tmpOper);
                        iter.remove();
                    }
                    else if (tmpOper.getName().startsWith("NSCMD_CFG_GET_SLICEATTENUATION_EX")){
                        // Only the first SLICEATTENUATION_EX query stays in the first send,
                        // rewritten to port "0".
                        if(isFirst)
                        {
                            Input input = tmpOper.getInput();
                            input.getPart("port").setValue("0");
                            isFirst = false;
                        }
                        else
                        {
                            remainOperationList.add(tmpOper);
                            iter.remove();
                        }
                    }
                }
            }
        }
        
        // Port-name queries on sub-card boards get the sub-card number port / 50 + 1. Port 49
        // gives 1, port 50 gives 2 and port 120 gives 3.
        if (TEBD05FInterUtil.isSupportSubCard(boardType))
        {
            Operation tmpOper = null;
            Iterator iter = operationList.iterator();
            while (iter.hasNext())
            {
                tmpOper = (Operation) iter.next();
                if (tmpOper != null && tmpOper.getName().equals("NSCMD_CFG_GET_PORT_NAME"))
                {
                    Part subCardIdPart = tmpOper.getInput().getPart("subCardId");
                    Part portPart = tmpOper.getInput().getPart("port");
                    if (subCardIdPart != null  && StringUtil.isNumeric(portPart.getValue()))
                    {
                        int subCardId = Integer.parseInt(portPart.getValue()) / 50 + 1;// 板卡流水号
                        subCardIdPart.setValue(String.valueOf(subCardId));
                    }
                }
            }
        }
    }
    
    /**
     * Keeps an operation only if its port has no model entry or its signal type is 6, and records
     * each kept port in portList. On V8 the device signal type replaces the model value first.
     * Operations without a positive port pass untouched and are not recorded.
     */
    private void filterOprationByPortType(List<Operation> operationList,int neid, int slotid, int boardType)
    {
        List<TEPort> vLogicPortInfoList = new ArrayList<TEPort>();
        // Read once per call, so each operation is matched against the same snapshot of logic
        // ports.
        vLogicPortInfoList = TEPortModelConfigurationDataMgr.getInstance().geLogicPortInfoList(neid,slotid, boardType);
        Iterator<Operation> it = operationList.iterator();
        while(it.hasNext())
        {
            Operation oper = it.next();
            // The superclass extracts the port; operations where it gives 0 or less skip all
            // checks.
            int portID=getPortIDFromOperation(oper);
            if(portID>0)
            {
                TEPort port = TEPortModelConfigurationDataMgr.getTEPortFromList(vLogicPortInfoList, portID);
                
                // The lookup key uses subrack 0, and the device port is fetched even off V8,
                // although only V8 uses its result.
                TETransPort  teTransPort = new TETransPort(neid,0,slotid,255,portID);
                if (TEServiceFactory.getTEMOService() != null)
                {
                    Result<TETransPort> resultPort = TEServiceFactory.getTEMOService().getPortByNO(teTransPort);
                    if (resultPort != null && resultPort.isSucess() && resultPort.getResultObj()!= null)
                    {
                        Result<String> res = resultPort.getResultObj().getDynamicAttr("cSignalType");
                        // On V8, the device's signal type overrides the model's before the check.
                        // A null result object keeps the model's signal type.
                        if(isV8 && res != null && res.getResultObj() != null && port != null)
                        {
                            port.setSignalType(Integer.parseInt(res.getResultObj()));
                        }
                    }
                }
               
                // A port with no model entry is kept and recorded, so unknown ports are not
                // dropped by this filter.
                if(port != null && port.getSignalType() != PORT_Signal_Optical_CLT)
                {
					it.remove();
                }
				else 
				{
                    // The contains check keeps portList free of duplicates when a port has several
                    // operations.
                    if(!portList.contains(portID))
                    {
                        portList.add(portID);
                    }
				}
            }
        }
    }

    /**
     * True when some physical board has the same slot ID and board type as the given board. A null
     * or empty list, a null board or null list entries give false.
     */
    public static boolean isAtPosition(TEBoard board, Vector physicsBoardList)
    {
        if (null == physicsBoardList || 0 == physicsBoardList.size())
        {
            return false;
        }
        
        TEBoard tempPhyBoard = null;
        int phyListLen = physicsBoardList.size();
        // 判断物理槽位物理单板是否与实际单板一致
        
        for (int i = 0; i < phyListLen; i++)
        {
            tempPhyBoard = (TEBoard)physicsBoardList.get(i);
            if (null != tempPhyBoard && null != board)
            {
                if (board.getSlotID() == tempPhyBoard.getSlotID()
                && board.getBoardType() == tempPhyBoard.getBoardType())
                {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Turns the replies into outputData. First it drops or repairs fault replies, fixes special
     * commands and converts. It then finds the slot from the input rows, runs the row rewrite,
     * updates alarm port modes, applies grade handling and the 52-board filter, merges database
     * compensation power and sorts rows and errors.
     */
    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList)
    {
        // 处理返回错误码为“路径可选“的情况
        handleOperation(operationList);
        // The NE was checked earlier in performBussinessProcess, so it is expected to be present
        // here.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        neVersion = neObj.getHostVersion();
        // Must run before the conversion, because it rewrites output parts and fault codes the
        // converter reads.
        processSpecialOperation(neid, operationList);
        
        // Codes in filterErrorCodeList are passed to the converter, which treats them differently
        // from other faults.
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, slotId, subfunc, operationList,
                filterErrorCodeList);
        // If conversion yields nothing, an empty result with error code 0 is used so that the
        // steps below still have business params.
        if (null == outputData)
        {
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,0));
        }

        String slotid = null;
        int boardtype = 0;
        Param param = null;
        List<Integer> slotIdList = new ArrayList<Integer>();
        RowParams[] rows = this.inputData.getBussinessParams().getRowParams();
        // All slot IDs are collected for the board-info query, but slotid ends up holding the last
        // row's value, which picks the board type.
        for (int i = 0, len = rows.length; i < len; i++)
        {
            param = rows[i].getParam("slotid");
            if (null != param)
            {
                slotid = param.getValue();
                slotIdList.add(Integer.valueOf(slotid));
            }
        }
        
        // Without any slotid row the method throws NumberFormatException("null"), which
        // performBussinessProcess turns into the generic error.
        if(null != slotid)
        {
            boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(slotid));
            switch (boardtype)
            {
                case 1573:
                         // Only board type 1573 refreshes its board information for all collected
                         // slots here.
                         TEQueryBoardInfoBean.queryBoardInfo(neid, slotIdList);
                     break;
            }

            // Must run before updateMemo, because updateMemo reads the service types of the rows
            // this step keeps.
            specialHandleOutputData(neid, slotid, boardtype);
            updateMemo(slotid, getServiceTypeMapForupdateMemo());
        }
        else
        {
            // slotid为空没法继续了
            throw new NumberFormatException("null");
        }
        
        // The grade-based handling is applied to the output after the row rewrite.
        TEWDMInterfaceGradeDataMgr.handleMessageByGrade(neid, boardtype, operationList, outputData);
        filterFor52Tom(neid,Integer.valueOf(slotid),boardtype,outputData);
        // Uses the field slotId, not the slotid parsed from the input rows above.
        querySpecialAttrsFromDB(neid, slotId);
        this.sortByPortOtn(outputData);
        sortErrorByPortOtn(outputData);
    }

    /**
     * Builds a map from each port string to the payload types of its rows with a numeric service
     * type. For example, two rows for port "3" give "3" mapped to a list of two payload types.
     * Rows are read from last to first, and rows with an empty or non-numeric service type are
     * skipped.
     */
    private Map getServiceTypeMapForupdateMemo()
    {
        Map serviceTypeMap = new HashMap();

        ArrayList serviceTypeList = null;
        RowParams rowParams = null;
        String srvTypeStr = null;
        String payloadType = null;
        String port = null;
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            rowParams = outputData.getBussinessParams().getRowParams(i);
            if(null != rowParams.getParam("W32PORT_ATTR_ST_SERVICETYPE"))
            {
                srvTypeStr = rowParams.getParam("W32PORT_ATTR_ST_SERVICETYPE").getValue();
                if(null != srvTypeStr && !srvTypeStr.isEmpty() && isNumber(srvTypeStr))
                {
                    // The numeric service type becomes a payload type name; updateMemo later looks
                    // for "WDM_OTN" and "WDM_SDH" among these names.
                    payloadType = QueryWDMMode.getPayloadType(Integer.parseInt(srvTypeStr));
                    serviceTypeList = null;
                    port = rowParams.getParam("port").getValue();
                    if(serviceTypeMap.containsKey(port))
                    {
                        serviceTypeList = (ArrayList) serviceTypeMap.get(port);
                    }
                    else
                    {
                        serviceTypeList = new ArrayList();
                        serviceTypeMap.put(port, serviceTypeList);
                    }
                    
                    serviceTypeList.add(payloadType);
                }
            }
        }
        return serviceTypeMap;
    }
    
    /**
     * True for all-digit strings. Null, an empty string and a minus sign make it false.
     */
    private boolean isNumber(String str)
    {
        if(null != str && !str.isEmpty())
        {
            int jLen = str.length();
            for(int j = 0; j < jLen; j++)
            {
                // Character.isDigit also accepts digits from other scripts, which the later
                // Integer.valueOf calls still parse.
                if(!Character.isDigit(str.charAt(j)))
                {
                    return false;
                }
            }
            return true;
        }
        
        return false;
    }

    /**
     * Adjusts every output row in turn. Steps: drop empty rows, port-0 rows and rows for non-OTN
     * ports; add grey-type parameters; strip port fields from board-level attributes; apply the
     * 1573 port-path checks; add BOARDMODE; and run the per-attribute processors. It then adds
     * encryption user ranges and port work modes.
     */
    private void specialHandleOutputData(int neid, String slotid, int boardtype)
    {
        // The port-path map is always read for board type 1573; only the 1573 checks below consult
        // it.
        HashMap<Integer, List<Integer>> nePortPathMap = TEConfigurationDataMgr.getInstance().getBoardPortPathMap(neid,
            1573, Integer.parseInt(slotid));
        boolean isGrayNotSupportFECType = TESpecialAttrMgr.getInstance().isCPSupportByType(boardtype,
                "TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_FECTYPE_SPECIAL_CONFIG");
        boolean isGreySupportFECEnable = TESpecialAttrMgr.getInstance().isCPSupportByType(boardtype,
                "TE_FUNC_CFG_WDM_UNIT", "W32PORT_ATTR_FECENABLE_SPECIAL_CONFIG");

         boolean isBDSupportETH = TESpecialAttrMgr.getInstance().isCPSupportByType(boardtype,
                "TE_FUNC_CFG_WDM_OPPG", "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_ETH_OR_OTN_SWITCH");
        
        boolean isBDSupportSDHandETH = TESpecialAttrMgr.getInstance().isCPSupportByType(boardtype,
                "TE_FUNC_CFG_PATH_GRAPH", "ATTR_CP_SUPPORT_ADD_SDH_AND_ETH_PORT");

        RowParams rowParams = null;
        RowErrors[] rowErrors = null;
        RowErrors errrow = null;
        Param boardModeparam = null;
        Param portParam = null;

        // Rows are walked from last to first so that removeRowParams(i) never shifts a row that
        // has not been visited yet.
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            rowParams = outputData.getBussinessParams().getRowParams(i);

            // A row with no parameters and no errors carries nothing and is removed.
            if(rowParams.getParamCount() == 0 && rowParams.getRowErrorsCount() == 0)
            {
                outputData.getBussinessParams().removeRowParams(i);
                continue;
            }
            
            // On V8 boards whose ports can switch between Ethernet and OTN, rows for non-OTN ports
            // are removed. An uncached port is checked through a new object built from its IDs.
            if(isV8 && isBDSupportETH && rowParams.getParam("port") != null)
            {
                String portStr =  rowParams.getParam("port").getValue();
                int portID = Integer.parseInt(portStr);

                TETransPort port = v8PortsCache.get(portID);
                if (port == null)
                {
                    int slotID = Integer.parseInt(slotid);
                    int subrackid = TEBoardUtil.getRelativeShelfID(slotID);
                    port = new TETransPort(neid, subrackid, slotID, 255, portID);
                }
                
                if(TEPortUtil.isNotOtnPort(port.getPortType()))
                {
                    outputData.getBussinessParams().removeRowParams(i);
                    continue;
                }
            }

            // On V8 every row with a port gets W32PORT_ATTR_GREYTYPE set to the port's signal
            // type, or an empty string when the read fails.
            if(isV8 && rowParams.getParam("port") !=null)
            {
                String portStr = rowParams.getParam("port").getValue();
                int portID = Integer.parseInt(portStr);
                
                TETransPort port = v8PortsCache.get(portID);
                if (port == null)
                {
                    int slotID = Integer.parseInt(slotid);
                    int subrackid = TEBoardUtil.getRelativeShelfID(slotID);
                    port = new TETransPort(neid,subrackid,slotID,255,portID);
                }
                Result<String> signalResult = port.getDynamicAttr("cSignalType");
                String signalType = "";
                if (signalResult.isSucess() && signalResult.getResultObj() != null)
                {
                    signalType = (String) signalResult.getResultObj();
                }
                rowParams.addParam(new Param("W32PORT_ATTR_GREYTYPE", signalType));
            }

            // When either FEC attribute needs special handling, the logic port type is added as
            // W32PORT_ATTR_GREYTYPE. This step needs a port parameter on the row.
            if (isGrayNotSupportFECType && null != (rowParams.getParam("W32PORT_ATTR_FECTYPE")) ||
                isGreySupportFECEnable && null != (rowParams.getParam("W32PORT_ATTR_FECENABLE"))){
                String portStr = rowParams.getParam("port").getValue();
                int portID = Integer.parseInt(portStr);
                int portType = ServiceTypeRowDataProcessor.getLogiPortType(neid,this.slotId,portID);
                rowParams.addParam(new Param("W32PORT_ATTR_GREYTYPE", String.valueOf(portType)));
            }

            // LPT enable and WDM system type are board-level, so port, path and their names are
            // stripped from the row. Clearing portParam keeps the port-0 check from removing it.
            portParam = rowParams.getParam("port");
            if ((null != (rowParams.getParam("W32BRD_ATTR_BOARD_LPTENABLE"))
            || null != (rowParams.getParam("W32PORT_ATTR_WDM_SYSTYPE")))
            && portParam != null)
            {
                // 绿化掉port，并无error参数
                rowParams.removeParam(rowParams.getParam("port"));
                if(rowParams.getParam("path") != null)
                {
                    rowParams.removeParam(rowParams.getParam("path"));
                }
                if(rowParams.getParam("portname") != null)
                {
                    rowParams.removeParam(rowParams.getParam("portname"));
                }
                if(rowParams.getParam("pathname") != null)
                {
                    rowParams.removeParam(rowParams.getParam("pathname"));
                }
                portParam = null;
            }
            
            // Rows for port 0 are removed before the error handling.
            if (null != portParam && "0".equals(portParam.getValue()) ) {
                outputData.getBussinessParams().removeRowParams(i);
                continue;
            }

            try
            {
                // For board 1573, row errors on ports missing from the port-path map are removed.
                // The loop runs backwards so that removal does not skip entries.
                if (0 < rowParams.getRowErrorsCount())
                {
                    rowErrors = rowParams.getRowErrors();
                    // After this loop portParam holds the port of the error at index 0, possibly
                    // null, rather than the row's own port, and the checks below use that value.
                    for (int index = rowErrors.length - 1; index >= 0; index--)
                    {
                        errrow = rowErrors[index];
                        portParam = errrow.getParam("port");
                        if (null != portParam)
                        {
                            switch (boardtype)
                            {
                                case 1573:
                                    if (!nePortPathMap.containsKey(Integer.valueOf(portParam.getValue())))
                                    {
                                        rowParams.removeRowErrors(errrow);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
                // A port-0 row without errors is removed; for board 1573, a row whose port is
                // missing from the port-path map is removed.
                if (null != portParam)
                {
                    if ("0".equals(portParam.getValue())
                            && 0 == rowParams.getRowErrorsCount())
                    {
                        outputData.getBussinessParams().removeRowParams(i);
                        continue;
                    }
                    else
                    {
                        switch (boardtype)
                        {
                            case 1573:
                                if (!nePortPathMap.containsKey(Integer.valueOf(portParam.getValue())))
                                {
                                    outputData.getBussinessParams().removeRowParams(i);
                                    continue;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // A failure here, such as a non-numeric port, is only logged, and the rest of the
                // steps still run for this row.
                TELogFactory.getNormalLogger().error("wdm interface program inner error：\n", e);
            }

            // With a known board mode, rows for FEC type or loopback get a BOARDMODE parameter,
            // which is added or overwritten with the current mode.
            if (boardMode != -1)
            {
                if (null != (rowParams.getParam("W32PORT_ATTR_FECTYPE"))
                        || null != (rowParams.getParam("W32PORT_ATTR_PATHLOOPBACK"))
                        || null != (rowParams.getParam("W32PORT_ATTR_LOOPBACK")))
                {
                    boardModeparam = rowParams.getParam("BOARDMODE");
                    if(boardModeparam == null)
                    {
                        rowParams.addParam("BOARDMODE", String.valueOf(boardMode));
                    }
                    else
                    {
                        boardModeparam.setValue(String.valueOf(boardMode));
                    }
                }
            }
            
            //根据不同配置参数处理数据,其他情况不满足
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_RPSHUT_UPTH").specialProcessRowData(outputData,neid,i);
            // Each processor is looked up by attribute name and gets the whole output plus index
            // i, so it edits row i in place; processors whose attribute is absent from the row are
            // expected to leave it alone.
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_RPSHUT_DOWNTH").specialProcessRowData(outputData,neid,i);
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_RPALM_UPTH").specialProcessRowData(outputData,neid,i);
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_RPALM_DOWNTH").specialProcessRowData(outputData,neid,i);  
            RowDataProcessorFactory.getInstance().buildProcessor("W32WAVE_ATTR_CENTERFRE").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32BRD_ATTR_MDBANDLOG").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32BRD_ATTR_MDBAND").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32BRD_ATTR_UPDOWNWAVE").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_MUTLOSSIN").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_RATEDPOWER").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_INFIBERPOW").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32BRD_ATTR_GAIN").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_GOALPOWER").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_LOCKPOWER").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_OTN_LINKMARGIN").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_MAINBACKINIT").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_OAMSPOWER_VALUE").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_OAWORKVALUE").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_WAVELENTYPE").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_REC_WAVELENTYPE").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_CRAN_WAVELENTYPE").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_ST_SERVICETYPE").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_CLIENTSERVICEMODE").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_PORTSVCMODE").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32BD_ATTR_SUBBDTYPE").specialProcessRowData(outputData,neid,i); 
            
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_PMDCOEF").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_DISPCOEF").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_PMD_TH").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_TOLERANCE").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_PMD_TH_EX").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_DCVALUE").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_DCMVALUE1").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_DCMVALUE").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_STDGAIN").specialProcessRowData(outputData,neid,i); 
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_ATTENUATION").specialProcessRowData(outputData,neid,i);
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_STARTUPTH").specialProcessRowData(outputData,neid,i);
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_STARTDOWNTH").specialProcessRowData(outputData,neid,i);
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_RUNALARMUPTH").specialProcessRowData(outputData,neid,i);
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_RUNALARMDOWNTH").specialProcessRowData(outputData,neid,i);
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_ASECALIBRATE").specialProcessRowData(outputData,neid,i);
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_DISPCOEF_EX").specialProcessRowData(outputData,neid,i);
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_PORTCAM").specialProcessRowData(outputData,neid,i);
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_FIBERLENGTH").specialProcessRowData(outputData,neid,i);
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_GRIDLESS_CNTRFREQ").specialProcessRowData(outputData,neid,i);
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_MIDFREQ").specialProcessRowData(outputData,neid,i);
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_REC_MIDFREQ").specialProcessRowData(outputData,neid,i);
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_CFG_MIDFREQ").specialProcessRowData(outputData,neid,i);
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_RECMIDFREQ").specialProcessRowData(outputData,neid,i);
            
            // The resource is set on the shared factory instance before the processors below,
            // which use it for display text.
            RowDataProcessorFactory rowProcess = RowDataProcessorFactory.getInstance();
            rowProcess.setResource(res);
            //封装资源文件
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_MINOUTPOWERRANGE").specialProcessRowData(outputData,neid,i);    
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_MAXOUTPOWERRANGE").specialProcessRowData(outputData,neid,i);
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_TDCVALUE").specialProcessRowData(outputData,neid,i);
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_CFGOUTPOWER").specialProcessRowData(outputData,neid,i);
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_PERCENT_DETECTEN").specialProcessRowData(outputData,neid,i);
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_ABSOLUTE_DETECTEN").specialProcessRowData(outputData,neid,i);
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_NAME").specialProcessRowData(outputData,neid,i);

            // Boards that can carry both SDH and Ethernet ports lose rows for non-OTN logic ports
            // after the processors have run.
            if(isBDSupportSDHandETH && rowParams.getParam("port") !=null)
            {
                String portStr = rowParams.getParam("port").getValue();
                int portID = Integer.parseInt(portStr);
                // 获取逻辑端口类型
                int portType = ServiceTypeRowDataProcessor.getLogiPortType(neid, slotId, portID);
                if(TEPortUtil.isNotOtnPort(portType))
                {
                    outputData.getBussinessParams().removeRowParams(i);
                    continue;
                }
            }
            
            // On V8 two more processors rewrite FEC type and OTN overhead transparency for this
            // row.
            if (isV8) 
            {
                RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_FECTYPE").specialProcessRowData(
                    outputData, neid, i);
				
				RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_OTN_OHTRANS").specialProcessRowData(
                    outputData, neid, i);
            }
        }
        
        // Rows holding the payload encryption user get an "encUserRange" of the NE's encryption
        // users joined by commas. For example, users a, b and c give "a,b,c", and no users give an
        // empty string.
        ArrayList<String> encryptionUsers = TEGetEncryptionUsers.getInstance().getEncryptionUsers(neid);
        StringBuilder rangeStrBuilder = null;
        Param encUserRangeParam = null;
        for (int rowPosition = outputData.getBussinessParams().getRowParamsCount() - 1; rowPosition >= 0; rowPosition--)
        {
            rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
            
            rangeStrBuilder = new StringBuilder();

            if (null != rowParams.getParam("W32PORT_ATTR_PAYLOAD_ENCUSER"))
            {
                for (int i = 0, rangeLen = encryptionUsers.size(); i < rangeLen; i++)
                {
                    rangeStrBuilder.append(encryptionUsers.get(i));
                    if (i != rangeLen - 1)
                    {
                        rangeStrBuilder.append(",");
                    }
                }

                encUserRangeParam = new Param("encUserRange", rangeStrBuilder.toString());
                rowParams.addParam(encUserRangeParam);
            }
        }

        //添加端口工作模式
        if(portModeMap != null && !portModeMap.isEmpty())
        {
            // Rows with a numeric port found in portModeMap get a "portworkmode" parameter, and
            // the map is then set to null.
            BussinessParams bussParams = outputData.getBussinessParams();

            if(bussParams != null)
            {
                for(Object currentParams : bussParams.getRowParamList())
                {
                    RowParams row = (RowParams)currentParams;

                    if( row.getParam("port") != null && isNumber(row.getParam("port").getValue()))
                    {
                        int portID = Integer.valueOf(row.getParam("port").getValue());

                        if(portModeMap.containsKey(portID))
                        {
                            int portModel = portModeMap.get(portID);

                            Param newParam = new Param();
                            newParam.setName("portworkmode");
                            newParam.setValue(String.valueOf(portModel));
                            row.addParam(newParam);
                        }
                    }
                }
            }
        }
        
        // port模式只参与过滤不上报
        this.portModeMap = null;
    }

    /**
     * Merges compensation power from the database when TEWDMInfUtil reports that this board stores
     * it there. It runs both from the empty-operation path and from handleMessage. A failed or
     * empty database read adds nothing.
     */
    private void querySpecialAttrsFromDB(int neid, int slotid)
    {
        // 不需要从DB合入补偿功率的单板不查
        if (!TEWDMInfUtil.checkSavaDBConCompPower(neid, slotid, inputData))
        {
            return;
        }
        
        // 构造补偿功率的DB查询元素
        ArrayList<TEGnlValueElement> teGnlValueElements = TEWDMInfUtil.constructAttrEle(neid, slotid,
                "W32PORT_ATTR_COMPENSATION_POWER");

        TEDaoOperationResult result = null;

        if (!teGnlValueElements.isEmpty())
        {
            // Only a result code of 0 lets the returned elements reach the output.
            result = TEWDMInfUtil.getElementFromDB(teGnlValueElements);
            if (null != result && 0 == result.getResult())
            {
                List<Object> returnResult = result.getData();
                addOutputData(returnResult);
            }
        }
    }
    
    /**
     * Writes each database element's compensation power into outputData. The port comes from the
     * fourth object ID entry through getPortRelativeID. If the output has no business params yet,
     * as in the empty-operation path, they are created with error code 0.
     */
    private void addOutputData(List<Object> returnResult)
    {
        if (null == returnResult || returnResult.isEmpty())
        {
            return;
        }
        
        if (null == outputData.getBussinessParams())
        {
            outputData.setBussinessParams(new BussinessParams());
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }

        // Starts at -1. An element whose object ID has fewer than four entries reuses the previous
        // element's port, or -1 for the first element.
        int portID = -1;
        int[] object = null;
        int value = DEFAULT_COMPENSATION_VALUE;
        for (int m = 0, length = returnResult.size(); m < length; m++)
        {
            TEGnlValueElement gnlElement = (TEGnlValueElement) returnResult.get(m);
            TEGeneralKeyValue key = gnlElement.getGnlKeyValue();
            value = gnlElement.getGnlValue().getiValue();
            object = key.getTEOBJECTID();
            if (object.length >= 4)
            {
                portID = TEConfigurationDataMgr.getPortRelativeID(object[3]);
            }
            
            // The value is passed as text; insertOutputData decides whether it joins an existing
            // row or becomes a new row.
            insertOutputData(String.valueOf(portID), value + "");
        }
    }
    
    /**
     * Adds the compensation power to the first row whose port matches. If no row matches, a new
     * row is appended with the NE, slot, NE name, port name and board name. No row is appended
     * when any row scanned before a match has no parameters.
     */
    private void insertOutputData(String portID, String value)
    {
        boolean appendFlag = true;
        int len = outputData.getBussinessParams().getRowParamsCount();

        for (int i = 0; i < len; i++)
        {
            RowParams rowParam = outputData.getBussinessParams().getRowParams(i);

            // An empty row anywhere in the scanned part stops the append even if no port matches
            // later.
            if (0 == rowParam.getParamCount())
            {
                appendFlag = false;
            }

            if (null != rowParam.getParam("port"))
            {
                String port = rowParam.getParam("port").getValue();
                if (portID.equals(port))
                {
                    appendFlag = false;
                    rowParam.addParam(new Param("W32PORT_ATTR_COMPENSATION_POWER", value));
                    break;
                }
            }
        }
        
        if (appendFlag)
        {
            RowParams rowParams = new RowParams();
            rowParams.addParam(new Param("neid", neid + ""));
            rowParams.addParam(new Param("slotid", slotId + ""));
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
			// The NE name shown is the NE name, a hyphen, and the subrack name of the queried
			// slot.
			String neName = neObj.getNEName() + "-" + TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
            rowParams.addParam(new Param("nename",neName));
            rowParams.addParam(new Param("portname", TEConfigurationDataMgr.getInstance().getPortName(neid, slotId, Integer.valueOf(portID))));
            rowParams.addParam(new Param("boardname", TEConfigurationDataMgr.getInstance().getBoardName(neid, slotId)));
            rowParams.addParam(new Param("W32PORT_ATTR_COMPENSATION_POWER", value));
            outputData.getBussinessParams().addRowParams(rowParams);
        }
    }


    /**
     * Repairs replies of specific commands before conversion. Steps: tolerated faults become "/"
     * values with fault 0, "255" wavelength types become "/", missing slot, port or path parts are
     * copied from the input, port-name outputs are filtered and cached, bit-mask ranges are turned
     * into text, and overhead types are merged.
     */
    private void processSpecialOperation(int neid, ArrayList operationList)
    {
        Operation operation = null;
        Output output = null;
        Part part = null;
        Part part1 = null;
        Part part2 = null;
        Part part3 = null;
        String slotid = null;
        String port = null;
        String path = null;
        int m = operationList.size();
        for (int k = 0; k < m; k++)
        {
            operation = (Operation) operationList.get(k);
            // A WAVELENRSV reply with fault 38662 and no value is shown as "/" and cleared to
            // fault 0.
            if (operation.getName().equals("NSCMD_CFG_GET_WAVELENRSV"))
            {
                output = (Output) operation.getOutput(0);
                if (output.getFault(0).getCode().equals(String.valueOf(38662)))
                {
                    part = (Part) output.getPart("W32BRD_ATTR_WAVELENRSV");
                    if (part.getValue() == null)
                    {
                        part.setValue("/");
                        output.getFault(0).setCode("0");
                    }
                }
            }

            // 业务管理减少回显部件
            if (operation.getName().equals("NSCMD_CFG_GET_PPCARDSTATE"))
            {
                // A successful PPCARDSTATE reply gets the slot, port and path from its input as
                // new output parts.
                output = (Output) operation.getOutput(0);
                if (output.getFault(0).getCode().equals(String.valueOf(0)))
                {
                    slotid = operation.getInput().getPartValue("slotid");
                    port = operation.getInput().getPartValue("port");
                    path = operation.getInput().getPartValue("path");
                    part1 = new Part();
                    part1.setName("slotid");
                    part1.setValue(slotid);
                    part2 = new Part();
                    part2.setName("port");
                    part2.setValue(port);
                    part3 = new Part();
                    part3.setName("path");
                    part3.setValue(path);
                    output.addPart(part1);
                    output.addPart(part2);
                    output.addPart(part3);
                }
            }

            if (operation.getName().equals("NSCMD_CFG_GET_WAVELENRSV_V2"))
            {
                output = (Output) operation.getOutput(0);
                // 0x9706 equals 38662, the same code checked for NSCMD_CFG_GET_WAVELENRSV above.
                if (output.getFault(0).getCode().equals(String.valueOf(0x9706)))
                {
                    part = (Part) output.getPart("W32BRD_ATTR_WAVELENRSV_V2");
                    if (part.getValue() == null)
                    {
                        part.setValue("/");
                        output.getFault(0).setCode("0");
                    }
                }
            }
            
            // A received wavelength type of "255" is shown as "/".
            if(operation.getName().equals("NSCMD_CFG_GET_RECWAVELEN"))
            {
                output = (Output) operation.getOutput(0);
                if(output.getFault(0).getCode().equals(String.valueOf(0)))
                {
                    part = (Part) output.getPart("W32PORT_ATTR_RECWAVETYPE");
                    if("255".equals(part.getValue()))
                    {
                        part.setValue("/");
                    }
                }
            }
            
            // 全端加密出错设置为"/"
            if (operation.getName().equals("NSCMD_CFG_GET_PAYLOAD_ENCUSER_EX"))
            {
                output = (Output) operation.getOutput(0);
                if (output.getFault(0).getCode().equals(String.valueOf(0x9706)))
                {
                    part = (Part) output.getPart("W32PORT_ATTR_PAYLOAD_ENCUSER");
                    if (part.getValue() == null)
                    {
                        part.setValue("/");
                        output.getFault(0).setCode("0");
                    }
                }
            }
            
            // Matches by prefix, so every command named NSCMD_CFG_GET_WAVELEN_LOG plus a suffix is
            // handled too.
            if(operation.getName().startsWith("NSCMD_CFG_GET_WAVELEN_LOG"))
            {
                output = (Output) operation.getOutput(0);
                if(output.getFault(0).getCode().equals(String.valueOf(0)))
                {
                    part = (Part) output.getPart("W32PORT_ATTR_CFGWAVELENTYPE");
                    if("255".equals(part.getValue()))
                    {
                        part.setValue("/");
                    }
                }
            }
            
            // Successful work-band and WDM-mode replies without a path get path "1".
            if(operation.getName().equals("NSCMD_CFG_GET_WORKBAND_LOG")  
                    || operation.getName().equals("NSCMD_CFG_GET_WORKBAND") 
                    || operation.getName().equals("NSCMD_CFG_GET_WDMMODE"))
            {
                output = (Output) operation.getOutput(0);
                if(output.getFault(0).getCode().equals("0") && output.getPart("path") == null)
                {
                    part = new Part();
                    part.setName("path");
                    part.setValue("1");
                    output.addPart(part);
                }
            }
            
            // Port-name and loop inputs without a path get an int path "1", so the input and
            // output paths agree.
            if(operation.getName().equals("NSCMD_CFG_GET_PORT_NAME") 
                    || operation.getName().equals("NSCMD_CFG_GET_LOOP"))
            {
                if(operation.getInput().getPart("path") == null)
                {
                    part = new Part();
                    part.setName("path");
                    part.setValue("1");
                    part.setType("int");
                    operation.getInput().addPart(part);
                }
            }
            // Port-name outputs are walked backwards so that removeOutput(i) is safe. Each gets
            // path "1" if missing, and outputs with a slot and port go through virtual-port and
            // portList filtering. Their cleaned name is then written back with fillModifyPortName.
            if(operation.getName().equals("NSCMD_CFG_GET_PORT_NAME"))
            {
                for(int i = operation.getOutputCount() -1; i>= 0;--i)
                {
                    if(operation.getOutput(i).getPart("path") == null)
                    {
                        part = new Part();
                        part.setName("path");
                        part.setValue("1");
                        operation.getOutput(i).addPart(part);
                    }
                    if(operation.getOutput(i).getPartValue("slotid")!= null 
                            && operation.getOutput(i).getPartValue("port") != null
                             )
                    {
                        int slotID = Integer.parseInt(operation.getOutput(i).getPartValue("slotid"));
                        int portID = Integer.parseInt(operation.getOutput(i).getPartValue("port"));
                        // The board type comes from the field slotId, not from the slot in the
                        // reply.
                        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
                        // On MS OTN boards, outputs for virtual ports of type 63210 are removed.
                        if (TEVirtualPortUtil.isMSOTNBoard(boardType)) 
                        {
                            if(TEVirtualPortUtil.getVPortsByPortType(boardType, 63210).contains(portID))
                            {
                                operation.removeOutput(i);
                                continue;
                            }
                        }
                        //上报接口部件需要根据是否支持SDH由外而内过滤
                        if(TESpecialAttrMgr.getInstance().isCPSupport(neid, slotId,"TECMDCODE_GET_CPOBJINFO","ATTR_SDHPORT_SHOW_WDM"))
                        {
                            // Under the SDH-shows-WDM capability, only ports recorded in portList
                            // by filterOprationByPortType keep their port-name output.
                            if(!portList.contains(portID))
                            {
                                operation.removeOutput(i);
                                continue;
                            }
                        }
                        String pName = "";
                        try
                        {
                            pName = operation.getOutput(i).getPartValue("W32PORT_ATTR_NAME");
                            // Special characters are replaced first; invalid XML characters are
                            // removed only from a non-empty name.
                            pName = IOStreamConvertor.replaceSpecialStr(pName);

                            //过滤端口名非法字符
                            if(!pName.isEmpty())
                            {
                               pName = TEStringUtils.removeInvalidXMLChar(pName);
                            }

                            // An empty name on a V8 board whose ports can switch between line and
                            // client falls back to the device port's name.
                            if(pName.isEmpty() && TESysManagerBean.getInstance().isV8Status()
                                    && TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,"TE_FUNC_CFG_WDM_OPPG",
                                    "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH"))
                            {
                                TETransPort vport = new TETransPort(neid,0,slotID,255,portID);
                                Result<TETransPort>  portres = TEServiceCenter.getTEMOService().getPortByNO(vport);
                                if(portres.isSucess() && portres.getResultObj() != null)
                                {
                                    pName = portres.getResultObj().getName();
                                }
                            }
                        }
                        catch(Exception e)
                        {
                            log.info("query and transposition portName Exception",e);
                        }
                        finally
                        {
                            // Runs even when the name handling throws, so the configuration data
                            // always receives whatever name was reached.
                            TEConfigurationDataMgr.getInstance().fillModifyPortName(neid, slotID, 0, portID, pName);
                        }
                    }
                }
            }

            // A successful port route reply has its output port overwritten with the input port.
            if (operation.getName().equals("NSCMD_CFG_GET_PORTROUTE"))
            {
                output = (Output) operation.getOutput(0);
                if (output.getFault(0).getCode().equals("0"))
                {
                    String portID = operation.getInput().getPartValue("port");
                    part = (Part) output.getPart("port");
                    part.setValue(portID);
                }
            }
            
            // Both wavelength range adjust commands turn their hex bit mask into a range text
            // through convertToRange.
            if(operation.getName().equals("NSCMD_CFG_GET_WAVELENGTH_RANGE_ADJUST"))
            {
                output = (Output) operation.getOutput(0);
                if(output.getFault(0).getCode().equals(String.valueOf(0)))
                {
                    part = (Part) output.getPart("W32PORT_ATTR_WAVELENGTH_RANGE");
                    convertToRange(part);
                }
            }
            
            if(operation.getName().equals("NSCMD_CFG_GET_WAVELENGTH_RANGE_ADJUST_EX"))
            {
                output = (Output) operation.getOutput(0);
                if(output.getFault(0).getCode().equals(String.valueOf(0)))
                {
                    part = (Part) output.getPart("W32PORT_ATTR_WAVELENGTH_RANGE_EX");
                    convertToRange(part);
                }
            }
            
            // A present overhead type replaces the OH transparency value unless the overhead type
            // is "2" or the transparency value is "0". For example, an overhead type of "1" with a
            // value of "3" gives "1".
            if (operation.getName().equals("NSCMD_CFG_GET_OTN_OHTRANS"))
            {
                output = (Output) operation.getOutput(0);
                if (output.getFault(0).getCode().equals(String.valueOf(0)))
                {
                    part = (Part) output.getPart("overheadtype");
                    if (null != part && null != part.getValue())
                    {
                        String overheadType = output.getPartValue("overheadtype");
                        if ("2".equals(overheadType) ||
                            "0".equals(output.getPart("W32PORT_ATTR_OTN_OHTRANS").getValue()))
                        {
                            continue;
                        }
                        output.getPart("W32PORT_ATTR_OTN_OHTRANS").setValue(overheadType);
                    }
                }
            }
            
            // OCh NIM alarm enable outputs without a slot get the input slot as an int part.
            if ("NSCMD_OLS_GET_OCHNIM_ALMENABLE".equals(operation.getName()))
            {
                int count = operation.getOutputCount();
                for (int i = 0; i < count; i++)
                {
                    output = operation.getOutput(i);
                    if (output.getPart("slotid") == null && operation.getInput().getPart("slotid") != null)
                    {
                        part = new Part();
                        part.setName("slotid");
                        part.setValue(operation.getInput().getPart("slotid").getValue());
                        part.setType("int");
                        output.addPart(part);
                    }
                }
            }
        }
    }

    /**
     * For board 1573 when grades are shown, removes error-free rows on ports 201, 203, 205 and 207
     * whose grade is ODU0 or ODU1 but is not among the port's function block names.
     */
    private void filterFor52Tom(int neid,int slotid,int boardtype,Datainterface outputData)
    {
        if(TESysManagerBean.getInstance().getShowGrade() == 0)
        {
            return;
        }
        
        if(boardtype != 1573)
        {
            return;
        }
        
        ArrayList result = null;
        // The function block list is fetched once with an empty name filter, and getPortFBs then
        // picks blocks per port.
        result = TESpecialBoardData.getInstance().getChannelPathFBList(
                neid, slotid, "", boardtype);
        
        int i=0;
        
        String fbs = "";
        String port = "";
        String grade = "";
        RowParams rowParams = null;
        for(i =outputData.getBussinessParams().getRowParamsCount()-1;i>=0;i--)
        {
            rowParams = outputData.getBussinessParams().getRowParams(i);
            if(rowParams.getRowErrorsCount()!=0 || null == rowParams.getParam("port"))// 不处理有错误行
            {
                continue;
            }
            port = rowParams.getParam("port").getValue();
            grade = rowParams.getParam("_grade_").getValue().toUpperCase();
            // The port is searched with a leading comma inside ",201,203,205,207", so "203"
            // matches.
            if(",201,203,205,207".indexOf(","+port)>=0)
            {
                fbs = getPortFBs(port, result).toUpperCase();
                // Grades other than ODU0 and ODU1 are never removed by this filter.
                if(grade.equals("ODU0") || grade.equals("ODU1"))
                {
                    if(fbs.indexOf(grade) < 0)
                    {
                        outputData.getBussinessParams().removeRowParams(i);
                    }
                }
            }
        }
    }
    
    /**
     * Joins, without separators, the names of function blocks whose port ID equals the port,
     * normalising "ODU-0" and "ODU-1" to "ODU0" and "ODU1". For example, blocks ODU-0 and ODU-1
     * give "ODU1ODU0". A null list gives "".
     */
    private String getPortFBs(String port,ArrayList result)
    {
        if(null == result)return "";
        int i = result.size()-1;
        TELCTFunBlock fb = null;
        StringBuilder sb = new StringBuilder();
        String grade ="";
        for(;i>=0;i--)
        {
            fb = (TELCTFunBlock)result.get(i);
            if((""+fb.portid).equals(port))
            {
                grade = fb.name;
                if(grade.equals("ODU-0")){
                    grade = "ODU0";
                }else if(grade.equals("ODU-1")){
                    grade = "ODU1";
                }
                sb.append(grade);
            }
        }
        return sb.toString();
    }
    /**
     * Sets one service type per port in the alarm adapter cache: "WDM_OTN" if any payload type is
     * WDM_OTN, otherwise "WDM_SDH" if present, otherwise "WDM_NONE". For example, [WDM_SDH,
     * WDM_OTN] gives WDM_OTN.
     */
    private void updateMemo(String slotid,Map serviceTypeMap)
    {
        ArrayList serviceTypeList = null;
        Map.Entry entry = null;
        String serviceType = null;
        String portId = null;
        Iterator iter = serviceTypeMap.entrySet().iterator();
        while(iter.hasNext())
        {
            entry = (Map.Entry) iter.next();
            portId = (String) entry.getKey();
            serviceTypeList = (ArrayList) entry.getValue();
            serviceType = null;
            if(serviceTypeList.contains("WDM_OTN"))
            {
                serviceType = "WDM_OTN";
            }
            else if(serviceTypeList.contains("WDM_SDH"))
            {
                serviceType = "WDM_SDH";
            }
            else
            {
                serviceType = "WDM_NONE";
            }
            
            // The slot and port are parsed from strings; the slot is the last slotid taken from
            // the input rows.
            TEAlarmAdapterCache.getInstatce().setPortMode(neid, Integer.parseInt(slotid), Integer.parseInt(portId), serviceType);
        }
    }
    /**
     * Decides whether an attribute's operation object is expanded. NE type 67 refuses only the two
     * monitor-wavelength attributes. Other NEs refuse the listed attributes unless the port domain
     * is dynamic, except the port name on new PNP2.0 boards. Everything else returns true.
     */
    public boolean isNeedExpandOperObj(String attrId)
    {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // 网元类型67特殊处理
        if (neObj != null && neObj.getNEType() == 67)
        {
            if (attrId.equals("W32WAVE_ATTR_MONWAVELEN")
            || attrId.equals("W32WAVE_ATTR_MONWAVETYPE"))
            {
                return false;
            }
        }
        else if ((attrId.equals("W32PORT_ATTR_NAME")
                    || attrId.equals("W32WAVE_ATTR_MONWAVELEN")
                    || attrId.equals("W32WAVE_ATTR_MONWAVETYPE")
                    || attrId.equals("W32PORT_ATTR_DCMVALUE")
                    || attrId.equals("W32PORT_ATTR_DCUFIBERTYPE")
                    || attrId.equals("W32PORT_ATTR_COMPENSATIONDIS") 
                    || attrId.equals("W32WAVE_ATTR_WMUWAVEENABLE") 
                    || attrId.equals("W32WAVE_ATTR_WMUWAVETYPE")) && !isPortDomainDynamic)
        {
            // 列表中的属性不展开操作对象，新增Pnp2.0单板的端口名除外
            return TEPNPBDCfgDataMgr.getInstance().isNewPNP2Board(boardType) && attrId.equals("W32PORT_ATTR_NAME");
        }
        return true;
    }
    
    /**
     * Codes handed to the converter as filtered codes for this query.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList codeList = new ArrayList();
        codeList.add(Integer.valueOf(38662));    //设备不支持该参数项
        codeList.add(Integer.valueOf(38737));    //安全作业期间，不能写纤数据
        codeList.add(Integer.valueOf(38759));    //单板不支持设置本征p0、dadlpmd系数
        codeList.add(Integer.valueOf(17154));   // 单板不在位，作为错误码处理
        codeList.add(Integer.valueOf(39555));   // 总跨纤长度为“0”
        codeList.add(Integer.valueOf(38751));
        codeList.add(Integer.valueOf(38752));
        codeList.add(Integer.valueOf(38671));
        codeList.add(Integer.valueOf(42296));    //PID_ONLY错误码不显示
        codeList.add(Integer.valueOf(41914));  
        codeList.add(Integer.valueOf(38777));
        codeList.add(Integer.valueOf(41102));
        codeList.add(Integer.valueOf(39170));
        codeList.add(Integer.valueOf(39171));
        codeList.add(Integer.valueOf(41500));
        codeList.add(Integer.valueOf(38754));
        codeList.add(Integer.valueOf(43165));
        codeList.add(Integer.valueOf(39460));
        codeList.add(Integer.valueOf(41913));
        codeList.add(Integer.valueOf(38720));
        codeList.add(Integer.valueOf(41645));
        codeList.add(Integer.valueOf(41911));
        codeList.add(Integer.valueOf(41645));
        codeList.add(Integer.valueOf(37898));
        codeList.add(Integer.valueOf(44008));
        codeList.add(Integer.valueOf(57618));
        codeList.add(Integer.valueOf(38774));
        codeList.add(Integer.valueOf(40072));
        codeList.add(Integer.valueOf(41534));
        codeList.add(Integer.valueOf(11));
        codeList.add(Integer.valueOf(41743));
        codeList.add(Integer.valueOf(38722));
        codeList.add(Integer.valueOf(39168));
        codeList.add(Integer.valueOf(39183));
        codeList.add(Integer.valueOf(38663));
        codeList.add(Integer.valueOf(41891));
        // The illegal working mode code is filtered only when more than one operation was sent.
        if (operationList.size() > 1)
        {
            codeList.add(Integer.valueOf(ERRCODE_ILLEGALWORKINGMODE));
        }

        return codeList;
    }
    

    /**
     * Always true, so performBussinessProcess writes an operation log whenever a user is given.
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return true;
    }
    
    /**
     * 处理返回错误码为“路径可选“和“代换后的路径“的情况
     * @param operationList
     */
    private void handleOperation(ArrayList operationList)
    {
        Operation aOperation = null;
        Output[] outputArr = null;
        Input input = null;
        Part[] partArr = null;
        String errorCode = null;
        String partValue = null;
        String inputPartValue = null;
        String cmdNameStr = null;

        // Walked backwards so that operationList.remove(index) does not skip the next operation;
        // operations with no output are left as they are.
        for (int index = operationList.size() - 1; index >= 0; index--)
        {
            aOperation = (Operation)operationList.get(index);
            if (aOperation.getOutputCount() == 0)
            {
                continue;
            }
            // Only the first fault of the first output decides how the whole operation is treated.
            errorCode = aOperation.getOutput(0).getFault(0).getCode();
            cmdNameStr = aOperation.getName();
            // 接收不到返回不报错
            if (errorCode.equals("38671") || errorCode.equals("41761") || errorCode.equals("41500")
            || errorCode.equals("65535") || errorCode.equals("38664"))
            {
                // Operations with these codes are removed, so they produce neither a row nor an
                // error.
                operationList.remove(index);
            }
            else
            {
                // For path-supporting commands and codes 38669, 42296 and 41914, each output gets
                // a default path. Blank parts are filled from the same-named input part, or "/" if
                // the input has none. For example, an empty port with input port "3" becomes "3".
                if (this.isSupportPath(cmdNameStr) || errorCode.equals("38669") ||
                        errorCode.equals("42296") || errorCode.equals("41914"))
                {
                    input = aOperation.getInput();
                    outputArr = aOperation.getOutput();
                    for (int i = 0, len = outputArr.length; i < len; i++)
                    {
                        partArr = outputArr[i].getPart();
                        handlePortOperationOutput(outputArr[i]);
                        
                        for (int j = 0, len2 = partArr.length; j < len2; j++)
                        {
                            partValue = partArr[j].getValue();
                            inputPartValue = input.getPartValue(partArr[j].getName());
                            if (null == partValue || partValue.equals(""))
                            {
                                if (inputPartValue != null)
                                {
                                    partArr[j].setValue(inputPartValue);
                                }
                                else
                                {
                                    partArr[j].setValue("/");
                                }
                            }
                        }
                        
                        // These two codes are cleared per output, so the filled values show as
                        // normal data.
                        if(outputArr[i].getFault(0).getCode().equals("42296") || 
                            outputArr[i].getFault(0).getCode().equals("41914"))// 将PID_ONLY错误码绿化
                        {
                            outputArr[i].getFault(0).setCode("0");
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 判断命令的输出是否需要用输入部件补全
     */
    private boolean isSupportPath(String cmdStr)
    {
        return "NSCMD_CFG_GET_MAXWAVENUM".equals(cmdStr)|| "NSCMD_CFG_GET_DCM_WASTAGE".equals(cmdStr);
    }
    
    /**
     * An input with a port but no path gets path 1, and an input path of "0" becomes "1". For
     * example, port 4 with path 0 is queried as port 4, path 1.
     */
    protected void handlePortOperationInput(Input input)
    {
        Part part = null;
        if (null != (input.getPart("port")) && null == (input.getPart("path")))
        {
            part = new Part();
            part.setName("path");
            part.setType("int");
            part.setValue(String.valueOf(DEFAULT_PATH));
            input.addPart(part);
        }
        else if (null != (input.getPart("path")))
        {
            if ("0".equals(input.getPart("path").getValue()))
            {
                input.getPart("path").setValue(String.valueOf(DEFAULT_PATH));
            }
        }
    }
    
    /**
     * Adds path 1 only when the output has a port and no path; unlike the input variant, it leaves
     * an existing "0" unchanged.
     */
    protected void handlePortOperationOutput(Output output)
    {
        Part part = null;
        if (null != (output.getPart("port")) && null == (output.getPart("path")))
        {
            part = new Part();
            part.setName("path");
            part.setType("int");
            part.setValue(String.valueOf(DEFAULT_PATH));
            output.addPart(part);
        }
    }
    
    /**
     * Rewrites device paths into simple-model paths for ports up to 51 that support the simple
     * model. The old path is kept as "nepath" at the front of each output. FEC-related paths are
     * remapped by relay switch, board mode and speed mode. Operations are walked backwards because
     * some are removed, and the input path ends up holding the last output's converted path.
     */
    protected void hanldeOtnModelPath(List operationList)
    {
        Operation aOperation = null;
        Output[] outputArr = null;
        Part portPart = null;
        Part inputPathPart = null;
        Part pathPart = null;
        TEOTNModelDataMgr otnModelInstance = TEOTNModelDataMgr.getInstance();
        int layer = 0;
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
        // The board's default grade is replaced by the CP attribute value when that value is
        // numeric.
        int grade = otnModelInstance.getGradeFromBoard(boardType);
        boolean isSupportRateMode = false;
        boolean isSupportLineOrClient = false;
        List<TEPort> vLogicPortInfoList = new ArrayList<TEPort>();
        
        String boardGrade = TESpecialAttrMgr.getInstance().getCPAttrValue(neid,slotId,"TE_FUNC_CFG_WDM_UNIT","ATTR_BOARD_SUPPORT_MODEL_GRADE");
		if (boardGrade != null && !boardGrade.isEmpty()) 
		{
			if(TEStringUtils.isNumber(boardGrade))
			{
			     grade = Integer.valueOf(boardGrade);
			}
		}

        // V8 boards with flexible rate choose the grade per port from the flex rate; off V8, line
        // or client capable boards load the logic port list so that only line ports are converted.
        if (isV8)
        {
            isSupportRateMode = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                    "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_FLEXRATE");
        }
        else
        {
            isSupportLineOrClient=TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,"TE_FUNC_CFG_WDM_OPPG",
                    "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH");
            if (isSupportLineOrClient)
            {
                vLogicPortInfoList = TEPortModelConfigurationDataMgr.getInstance().geLogicPortInfoList(neid,slotId, boardType);
            }
        }
        
        for (int index = operationList.size() - 1; index >= 0; index--)
        {
            aOperation = (Operation)operationList.get(index);
            // Every input gets a default path before the simple-model check, even for ports that
            // are not converted.
            handlePortOperationInput(aOperation.getInput());
            
            outputArr = aOperation.getOutput();

            // The port is parsed from the input; an input without a port skips conversion.
            portPart = aOperation.getInput().getPart("port");
            
            // 只处理支持简化模型且端口号不超过51的端口
            if (portPart != null
            && otnModelInstance.isSupportSimpleModePort(boardType, Integer.parseInt(portPart.getValue()))
            && Integer.parseInt(portPart.getValue()) <= 51)
            {   
                // The layer comes from the command name, so all outputs of one operation share it.
                layer = otnModelInstance.getLayerFromAttrID(aOperation.getName());
                inputPathPart = aOperation.getInput().getPart("path");
                for (int i = 0; i < outputArr.length; i++)
                {
                    handlePortOperationOutput(outputArr[i]);
                    // The output's own port replaces the input port when present, so multi-port
                    // replies are converted per port.
                    if (outputArr[i].getPart("port") != null && outputArr[i].getPart("port").getValue() != null)
                    {
                      portPart = outputArr[i].getPart("port");
                    }
                    //单板模式为30/31时跳过9、10端口
                    if(boardMode == 30 || boardMode == 31)
                    {
                        // In board modes 30 and 31, ports 9 and 10 keep their device paths.
                        int port = Integer.parseInt(portPart.getValue());
                        if(port == 9 || port == 10)
                        {
                            continue;
                        }
                    }
                    if (isV8)
                    {
                        if (isSupportRateMode)
                        {
                            TETransPort port = v8PortsCache.get(Integer.valueOf(portPart.getValue()));
                            if (port == null)
                                continue;
                            
                            // The grade is reset to the board's grade for each output before the
                            // flex rate adjusts it. A rate whose OxUCn count is 2 or more, or a
                            // rate of 0, gives grade 8; a rate of 33 gives grade 1.
                            Result<String> res = port.getDynamicAttr("cPortFlexrate");
                            grade = otnModelInstance.getGradeFromBoard(boardType);
                            if (res.isSucess() && res.getResultObj() != null
                                    && (TEWDMInfUtil.rate2oxucn(Integer.parseInt(res.getResultObj())) >= 2 || Integer.parseInt(res.getResultObj()) == 0)) 
					        {
                                //速率对应的OxUCn不小于2或速率为0时按等级8处理
						        grade = 8;
                            }
                            
                            if(res.isSucess() && res.getResultObj() != null 
                                    && Integer.parseInt(res.getResultObj()) == 33)
                            {
                                grade = 1;
                            }

                            // A flex rate of 0 removes loopback and port-use queries entirely. The
                            // remaining outputs of the removed operation are then skipped.
                            if (res.isSucess() && res.getResultObj() != null && Integer.parseInt(res.getResultObj()) == 0
                                    && (aOperation.getName().equals("NSCMD_CFG_GET_LOOP_WDM") 
                                    || aOperation.getName().equals("NSCMD_CFG_GET_PORTUSE")))
                            {
                                // Removing the operation invalidates its remaining outputs, so the
                                // loop over them breaks at once.
                                operationList.remove(index);
                                break;
                            }
                        }

                        // On line or client switchable V8 boards, ports with one of the listed
                        // signal types keep their device paths. Port-name queries fetch and cache
                        // uncached ports first.
                        boolean isCPSupport = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,"TE_FUNC_CFG_WDM_OPPG",
                                "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH");
                        if(isCPSupport && portPart != null)
                        {
                            int portID = Integer.valueOf(portPart.getValue());

                            if(aOperation.getName().equals("NSCMD_CFG_GET_PORT_NAME") && v8PortsCache.get(portID) == null)
                            {
                                int subrackid = TEBoardUtil.getRelativeShelfID(slotId);
                                TETransPort vport = new TETransPort(neid,subrackid,slotId,255,portID);
                                Result<TETransPort>  portres = TEServiceCenter.getTEMOService().getPortByNO(vport);
                                if(portres.isSucess() && portres.getResultObj() != null)
                                {
                                    v8PortsCache.put(portID, portres.getResultObj());
                                }
                            }

                            // A port that is still not cached keeps its device path.
                            TETransPort port = v8PortsCache.get(portID);
                            if(port == null)
                            {
                                continue;
                            }

                            Result<String> res = port.getDynamicAttr("cSignalType");
                            if (res.isSucess() && res.getResultObj() != null
                                    && (Integer.parseInt(res.getResultObj()) == 6
                                            || Integer.parseInt(res.getResultObj()) == 7  
                                            || Integer.parseInt(res.getResultObj()) == 9
						                    || Integer.parseInt(res.getResultObj()) == 17
						                    || Integer.parseInt(res.getResultObj()) == 22
						                    || Integer.parseInt(res.getResultObj()) == 18
						                    || Integer.parseInt(res.getResultObj()) == 25
						                    || Integer.parseInt(res.getResultObj()) == 29
						                    || Integer.parseInt(res.getResultObj()) == 24
						                    || Integer.parseInt(res.getResultObj()) == 37
						                    || Integer.parseInt(res.getResultObj()) == 38
						                    || Integer.parseInt(res.getResultObj()) == 39
                                            || Integer.parseInt(res.getResultObj()) == 42))
                            {
                                continue;
                            }
                        }
                    }
                    else
                    {
                        // Off V8, only ports whose model entry is a line port are converted;
                        // unknown ports keep their device paths.
                        if (isSupportLineOrClient && portPart != null)
                        {
                            int portID = Integer.valueOf(portPart.getValue());
                            
                            if (uspPortsCache.get(portID) == null) 
                            {
                                TEPort vport= TEPortModelConfigurationDataMgr.getTEPortFromList(vLogicPortInfoList, portID);
                                
                                if (vport != null)
                                {
                                    uspPortsCache.put(portID, vport);
                                }
                            }
                            
                            
                            TEPort port = uspPortsCache.get(portID);
                            
                            if (null == port || !port.isLinePort())
                            {
                                continue;
                            }
                            
                        }
                    }
                    
                    // An output with a path is converted from its own path. Both the output path
                    // and the input path are then set to the model path.
                    pathPart = outputArr[i].getPart("path");
                    if (pathPart != null && pathPart.getValue() != null)
                    {
                        // 分板的新模型路径
                        addPartToOutput(outputArr[i], "nepath", pathPart.getValue(),
                                "int");
                        int nePort = Integer.parseInt(portPart.getValue());
                        int nePath = Integer.parseInt(pathPart.getValue());
    
                        // The simple-model path depends on board type, port, device path, layer
                        // and grade.
                        int nmPath = TESimpleModelUtil.getSimplePath(boardType, Integer.parseInt(portPart
                                .getValue()), nePath, layer, grade);

                        // For FEC type, FEC enable, module mode and AFEC grade queries, model path
                        // 2305 is reported as 65537 and 2306 as 65538.
                        if ((aOperation.getName().equals("NSCMD_CFG_GET_FECTYPE") || aOperation.getName().equals("NSCMD_CFG_GET_FEC_ENABLE") 
                                || aOperation.getName().equals("NSCMD_CFG_GET_MODULEMODE") || aOperation.getName().equals("NSCMD_CFG_GET_AFEC_GRADE")) 
                                && nmPath == 2305)
                        {
                            nmPath = 65537;
                        }
                        else if ((aOperation.getName().equals("NSCMD_CFG_GET_FECTYPE") || aOperation.getName().equals("NSCMD_CFG_GET_FEC_ENABLE") 
                                || aOperation.getName().equals("NSCMD_CFG_GET_MODULEMODE") || aOperation.getName().equals("NSCMD_CFG_GET_AFEC_GRADE")) 
                                && nmPath == 2306)
                        {
                            nmPath = 65538;
                        }
                        else if ((aOperation.getName().equals("NSCMD_CFG_GET_FECTYPE") || aOperation.getName().equals("NSCMD_CFG_GET_FEC_ENABLE") 
                                || aOperation.getName().equals("NSCMD_CFG_GET_MODULEMODE") || aOperation.getName().equals("NSCMD_CFG_GET_AFEC_GRADE")) 
                                && (nmPath == 2049 || nmPath == 1537
                                || nmPath == 1281))
                        {
                            // Other FEC paths go through the relay-switch check, then the
                            // board-mode remap, then the speed-mode remap, so the speed mode wins
                            // when both flags are set.
                            nmPath = convertFecPath(boardType,aOperation,portPart, nmPath);
                            if (isSupportVarLineMode)//可变线路单板
                            {
                                nmPath = getNMPathFromBoardMode(boardMode, nmPath);
                            }
                            if(isSpecialSpeedMode)
                            {
                                nmPath = getNMPathFromSpeedMode(speedModeMap, nePort, nmPath);
                            }
                        }
                        
                        pathPart.setValue(String.valueOf(nmPath));
                        if (inputPathPart != null)
                        {
                            inputPathPart.setValue(String.valueOf(nmPath));
                        }
                    }
                    else if (inputPathPart != null)
                    {
                        // Without an output path, the input path is converted the same way and is
                        // written back only to the input.
                        addPartToOutput(outputArr[i], "nepath", inputPathPart.getValue(), "int");
                        int nePort = Integer.parseInt(portPart.getValue());
                        int nePath = Integer.parseInt(inputPathPart.getValue());
                        int nmPath = TESimpleModelUtil.getSimplePath(boardType, Integer.parseInt(portPart
                                .getValue()), nePath, layer, grade);
                        if ((aOperation.getName().equals("NSCMD_CFG_GET_FECTYPE") || aOperation.getName().equals("NSCMD_CFG_GET_FEC_ENABLE") 
                                || aOperation.getName().equals("NSCMD_CFG_GET_MODULEMODE") || aOperation.getName().equals("NSCMD_CFG_GET_AFEC_GRADE")) 
                                && nmPath == 2305)
                        {
                            nmPath = 65537;
                        }
                        else if ((aOperation.getName().equals("NSCMD_CFG_GET_FECTYPE") || aOperation.getName().equals("NSCMD_CFG_GET_FEC_ENABLE") 
                                || aOperation.getName().equals("NSCMD_CFG_GET_MODULEMODE") || aOperation.getName().equals("NSCMD_CFG_GET_AFEC_GRADE")) 
                                && nmPath == 2306)
                        {
                            nmPath = 65538;
                        }
                        else if ((aOperation.getName().equals("NSCMD_CFG_GET_FECTYPE") || aOperation.getName().equals("NSCMD_CFG_GET_FEC_ENABLE") 
                                || aOperation.getName().equals("NSCMD_CFG_GET_MODULEMODE") || aOperation.getName().equals("NSCMD_CFG_GET_AFEC_GRADE")) 
                                && (nmPath == 2049 || nmPath == 1537))
                        {
                            nmPath = convertFecPath(boardType,aOperation,portPart, nmPath);
                            if (isSupportVarLineMode)//可变线路单板
                            {
                                nmPath = getNMPathFromBoardMode(boardMode, nmPath);
                            }
                            if(isSpecialSpeedMode)
                            {
                                nmPath = getNMPathFromSpeedMode(speedModeMap, nePort, nmPath);
                            }
                        }
                        inputPathPart.setValue(String.valueOf(nmPath));
                    }
                }
            }

        }
    }
    
    /**
     * Returns 65537 for relay-switch capable boards when the cached port's mode is 57347 or the
     * field boardMode is 170. An uncached port or a board without the capability keeps the given
     * path.
     */
    private int convertFecPath(int boardType,Operation aOperation, Part portPart, int nmpath)
    {
    	// 支持电/光中继切换的单板，端口模式为57347或单板模式为170时使用路径65537
    	boolean iscpSupRelaySwitch = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,"TE_FUNC_CFG_WDM_UNIT",
                        "OTN_ATTR_PORT_SUPPORT_ELECTRIC_OR_OPTICALRELAY_SWITCH");
    	if (iscpSupRelaySwitch && portPart != null) 
    	{
    		TETransPort port = v8PortsCache.get(Integer.valueOf(portPart.getValue()));
            if (port == null)
            {
                return nmpath;
            }

            Result<String> res = port.getDynamicAttr("cPortMode");

            // The port mode checks are joined by && and then or-ed with the board mode test, so
            // mode 170 alone is enough once the port is cached.
            if (res.isSucess() && res.getResultObj() != null && Integer.parseInt(res.getResultObj()) == 57347|| boardMode == 170)
            {
                nmpath = 65537;
            }

    	}

        return nmpath;
    }
    
    /**
     * Collects every "attrId" value, matched case-insensitively, in row order. For example,
     * attrId=A and ATTRID=B give [A, B].
     */
    public ArrayList getQueryAttrList(RowParams rowparams)
    {
        ArrayList attrList = new ArrayList();
        String paramName = "";
        int m = rowparams.getParamCount();
        for (int i = 0; i < m; i++)
        {
            paramName = rowparams.getParam(i).getName();
            if ("attrId".equalsIgnoreCase(paramName))
            {
                attrList.add(rowparams.getParam(i).getValue());
            }
        }
        return attrList;
    }
    
    /**
     * Reads a hex string two characters per byte into bits, most significant bit first, then lists
     * the runs of set bits as 1-based positions. A single bit gives "n" and a longer run gives
     * "a&&b", separated by commas; no set bits give "/". For example, "C1" is 11000001, which
     * gives "1&&2,8".
     */
    private void convertToRange(Part part)
    {
        if(part != null && part.getValue() != null)
        {
            String res = part.getValue();
            String tmp = null;
            StringBuilder sb = new StringBuilder("");
            // An odd trailing character is ignored. Non-hex text throws NumberFormatException,
            // which ends the query with the generic error.
            for(int i = 0, iLen = res.length()/2; i < iLen; i++)
            {
                tmp = res.substring(i * 2, i * 2 + 2);
                // Short binary strings are left-padded to eight bits; for example, 0x05 becomes
                // "00000101".
                tmp = Integer.toBinaryString(Integer.valueOf(tmp,16));
                if(tmp.length()< 8)
                {
                    for(int j = 8; j > tmp.length(); j--)
                    {
                        sb.append("0");
                    }
                }
                sb.append(tmp);
            }
            
            StringBuilder resSb = new StringBuilder("");
            int start = -1;
            int end = -1;
            // start marks the last zero seen and end marks the last one seen, so a run spans
            // positions start+2 to end+1 in 1-based counting.
            for(int j = 0, jLen = sb.length(); j < jLen; j++)
            {
                tmp = sb.substring(j,j + 1);
                if("1".equals(tmp))
                {
                    end = j;
                    // A run that reaches the last bit is written here, because no closing zero
                    // will follow it.
                    if(j == sb.length() - 1 && end > start)
                    {
                        if(end - 1 == start)
                        {
                            resSb.append(end + 1).append(",");
                        }
                        else
                        {
                            resSb.append(start + 2).append("&&").append(end + 1).append(",");
                        }
                    }
                }
                else if("0".equals(tmp))
                {
                    if(end > start)
                    {
                        if(end - 1 == start)
                        {
                            resSb.append(end + 1).append(",");
                        }
                        else
                        {
                            resSb.append(start + 2).append("&&").append(end + 1).append(",");
                        }
                    }
                    start = j;
                }   
            }
            
            // Only the trailing comma is dropped before the text is stored.
            int resSbLen = (resSb.toString()).endsWith(",") ? resSb.length() - 1 : resSb.length();
            if(0 == resSbLen)
            {
                part.setValue("/");
            }
            else
            {
                part.setValue(resSb.substring(0,resSbLen));
            }
        }
    } 
    
    /**
     * Returns false only when the third dot-separated part of the version is "01" for NE type 67,
     * or "01" to "04" for NE type 51. For example, "a.b.01" is old for type 67. A version with
     * fewer than three parts throws.
     */
    public static boolean isNewNeVersion(int neType, String version)
    {
        String[] ver = version.split("\\.");
        
        if (neType == 67)
        {
            if (ver[2].equals("01"))
            {
                return false;
            }
        }
        else if (neType == 51)
        {
            if (ver[2].equals("01") || ver[2].equals("02") || ver[2].equals("03") || ver[2].equals("04"))
            {
                return false;
            }
        }
        
        return true;
    } 
    
    /**
     * The first row with a non-null "byFun" value decides; only the exact, case-sensitive "true"
     * gives true, and no such row gives false.
     */
    protected boolean isByFunction(Datainterface inputData) {
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        Param tmpParam = null;
        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++) {
            rowparams = businessparams.getRowParams(row);
            tmpParam = rowparams.getParam("byFun");
            if (tmpParam != null && tmpParam.getValue() != null) {
                return tmpParam.getValue().equals("true");
            }
        }
        return false;
    }

    /**
     * Drops null-mapping flag and PRBS queries for cached ports whose mode is 57346 or 57347.
     * Other commands, portless queries and port 0 pass. Queries on uncached ports are dropped, but
     * filterNotAvailblesPort has already cached every remaining port.
     */
    private ArrayList fileterNotSupportNULLMappingAndPRBS() 
    {
        if (null == operationList || operationList.isEmpty()){
            return operationList;
        }

        ArrayList<Operation> result = new ArrayList<Operation>();
        int portID = 0 ;
        for(Object o :operationList)
        {
            Operation op = (Operation)o;
            if(!op.getName().equals("NSCMD_CFG_GET_OTNNULL_FALG") && !op.getName().equals("NSCMD_CFG_GET_PRBS_ASSI"))
            {
                result.add(op);
                continue;
            }

            Part portPart =   op.getInput().getPart("port");
            if(portPart == null)
            {
                result.add(op);
                continue;
            }

            portID = Integer.valueOf(portPart.getValue());

            if(portID == 0)
            {
                result.add(op);
                continue;
            }

            TETransPort tp = v8PortsCache.get(portID);
            if(tp != null)
            {
                TETransPort port = v8PortsCache.get(portID);
                if(port != null )
                {
                    Result<String> res = port.getDynamicAttr("cPortMode");
                    if (res.isSucess() && res.getResultObj() != null
                            && ((((String) res.getResultObj()).equals("57346")) || ((String) res.getResultObj())
                                    .equals("57347")))
                    {
                        continue;
                    }
                    result.add(op);
                }
            }

        }
        return result;
    }
    
    /**
     * Inserts the part at index 0, so "nepath" comes before the other output parts.
     */
    private void addPartToOutput(Output output, String partName, String partVal, String type)
    {
        Part part = new Part();
        part.setName(partName);
        part.setType(type);
        part.setValue(partVal);
        output.addPart(0, part);
    }

    /**
     * Maps the line OTU1 mode 183 to path 1281 and the OTU2 mode 184 to path 1537; other modes
     * keep the given path.
     */
    private int getNMPathFromBoardMode(int boardMode,int nmPath)
    {
        if(boardMode == LINT_OTU1_MODE)
        {
            return OTU1_PATH;
        }
        else if(boardMode == LINT_OTU2_MODE)
        {
            return OTU2_PATH;
        }
        return nmPath;
    }
    /**
     * A port with speed mode 33 gets path 1281 and one with 32 gets path 1537; ports missing from
     * the map or with other modes keep the given path.
     */
    private int getNMPathFromSpeedMode(HashMap<Integer, Integer> speedModeMap,int nePort,int nmPath)
    {
        if (speedModeMap.containsKey(nePort))
        {
            if (speedModeMap.get(nePort) == SPEED_MODE_2_5G)
            {
                return OTU1_PATH;
            }
            else if (speedModeMap.get(nePort) == SPEED_MODE_10G)
            {
                return OTU2_PATH;
            }
        }
        return nmPath;
    }
}
