/*
 * Answers a WDM interface query for one board slot by building network-element query operations,
 * sending them, and turning the replies into a row-based Datainterface. performBussinessProcess
 * drives the flow. It reads slot and port from the first input row, gets operations from the base
 * class, and filters them by port signal, relay mode, disabled ports and supported paths. It then
 * splits them into operations filled from the database and operations sent to the element in
 * batches, rejoins them, and converts element paths to management paths before building and
 * adjusting the output rows. The port cache, mode, signal and flexrate maps and boardMode are
 * filled in prepareDynConditions. Every later filtering and output step reads them, so that
 * preparation has to run first.
 */
package com.huawei.nglct.nemgr.otn.service.wdminterface;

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
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWDMInterfaceGradeDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.RowDataProcessorFactory;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.ServiceTypeRowDataProcessor;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEBD05WDMInfUtil;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfStaticData;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUtil;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.TEV8PathMgr;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.wdminterface.util.TEV8WDMInfUtil;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.basemoadapter.fservice.model.TEPortAttr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgCmdFactory;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * neid, slotId, subFunc, inputData, outputData, operationList, res and attrIdList are not declared
 * here, so they are inherited. Each call to performBussinessProcess overwrites them, and instance
 * fields such as isFromBD05 and boardMode carry per-call state, so one instance should serve one
 * query at a time.
 */
public class TEV8GetWDMInfBean extends TEGenCfgQueryBean
{
    private static Logger log = LoggerFactory.getLogger(TEV8GetWDMInfBean.class);

    /**
     * When true, performBussinessProcess returns null right after the element commands succeed.
     * Database results are not merged, paths are not converted and no output rows are built.
     */
    private boolean isUploadFlag = false;

    /**
     * Set when the first input row carries callfrom equal to 1. It makes TEBD05WDMInfUtil trim the
     * operations before sending and trim the output afterwards.
     */
    private boolean isFromBD05 = false;
    /**
     * Board special attribute. In hanldeOtnModelPath it skips path conversion for ports with a
     * client signal, and in processSpecialOperation it lets an empty port name fall back to the
     * cached port object's name.
     */
    private boolean isSurpportLineClientSwitch = false;
    /**
     * Board special attribute that makes hanldeOtnModelPath choose the path grade from each port's
     * flexrate instead of the board default.
     */
    private boolean isSupportRateMode = false;

    /**
     * Read from configuration data for the queried slot; stays -1 until performBussinessProcess
     * reaches that step.
     */
    private int boardType = -1;
    //单板模式(W32BD_ATTR_SUBBDTYPE)，未获取到时为-1
    private int boardMode = -1;

    /**
     * Port from the portid input param. 0 (also substituted for TEBD05WDMInfUtil.NULL_PARAM_FLAG)
     * means every enabled port of the slot; any other value limits the port cache to that single
     * port.
     */
    private int selectedPort;

    /**
     * Derived from slotId through TEBoardUtil and used as the chassis id in port and board
     * lookups, except in a few lookups below that pass 0 directly.
     */
    private int shelfId = -1;

    /**
     * Sub-slot value passed to the port and path services; the DAO conditions in this class use
     * the literal 255 for the same purpose.
     */
    private static final int V8_DEFAULT_OTN_PORT_SUBCARD = 255;

    // key:portid value:端口对象
    private Map<Integer, TETransPort> v8PortsCache;

    // 总的被disable的ports
    private Set<Integer> allDisabledPorts;

    /**
     * Filled once in the static block. For any port whose signal type is 6
     * (isClientGrayPortSignal), the operations named here are dropped from the query.
     */
    private static final List<String> NOT_SURPPORT_CLIENT_GRAY_PORT_CMD = new ArrayList<String>();

    /**
     * filterOprationByPortType removes any operation whose port reports this cSignalType value.
     */
    private static final int SIGNAL_OPTICAL = 1;

    // 线侧彩光口信号类型
    public static final int LINE_SIDE_COLOR_OPTICAL_PORT = 8;

    /**
     * Signal value that getNotSupportport(TETransBoard) counts along with the client signals of
     * isClientPortSignal.
     */
    private static int LINE_SIDE_GREY = 10;

    /**
     * Filled once in the static block. Operations named here are dropped for every port when the
     * board mode is a relay mode, or for a single port whose port mode is a relay mode.
     */
    private static final List<String> NOT_SURPPORT_RELAY_CMD = new ArrayList<String>();

    /**
     * Port id to parsed cPortMode value. Rebuilt by getPortDynContitions, so it is null until
     * prepareDynConditions has run.
     */
    private Map<Integer, Integer> portModeMap = null;

    /**
     * Port id to parsed cSignalType value; same lifecycle as portModeMap.
     */
    private Map<Integer, Integer> portSigMap = null;

    /**
     * Port id to parsed cPortFlexrate value; same lifecycle as portModeMap. It also receives any
     * attribute returned by the query that is neither the signal nor the mode.
     */
    private Map<Integer, Integer> portFlexrateMap = null;

    private static final String W32BD_ATTR_SUBBDTYPE = "W32BD_ATTR_SUBBDTYPE";

    /**
     * The three dynamic port attribute names below are the name keys of the single DAO query in
     * getPortDynContitions and decide which map each result lands in.
     */
    private static final String PORT_DYN_ATTR_MODE = "cPortMode";

    private static final String PORT_DYN_ATTR_SIGNAL = "cSignalType";

    private static final String PORT_DYN_ATTR_FLEXRATE = "cPortFlexrate";

    /**
     * Rows carrying this param feed getServiceTypeMapForupdateMemo, which decides the per-port
     * mode pushed to the alarm cache.
     */
    private static final String W32PORT_ATTR_ST_SERVICETYPE = "W32PORT_ATTR_ST_SERVICETYPE";

    /**
     * Matched with startsWith in processSpecialOperation, so any operation whose name begins with
     * this text gets the 255-to-slash replacement.
     */
    private static final String NSCMD_CFG_GET_WAVELEN_LOG = "NSCMD_CFG_GET_WAVELEN_LOG";

    private static final String NSCMD_CFG_GET_WORKBAND_LOG = "NSCMD_CFG_GET_WORKBAND_LOG";

    /**
     * Operations whose outputs are answered from the database. After doBeforeQuery it holds only
     * the ones the database actually filled, and doAfterQuery appends them back to operationList.
     */
    private List<Operation> nmOperList = new ArrayList<Operation>();

    /**
     * Operations that must go to the network element. This includes the database operations whose
     * first fault code came back as an empty string.
     */
    private List<Operation> neOperList = new ArrayList<Operation>();

    private static final int PORTFLEX_RATE_NONE = 0;

    /**
     * Same value as the literal 2049 matched in specialHandleOutputData when the port 2 OTU4 row
     * is removed for BDTYPE_TNS7N502.
     */
    private static final int OCH_OTU4_PATHID = 2049;

    /**
     * BDTYPE_TNU4N502 and BDTYPE_TNU4N501 equal the literals 0x0f1d and 0x0f1c tested in
     * addPortflexRateAttr.
     */
    private static final int BDTYPE_TNU4N502 = 0xf1d;

    private static final int BDTYPE_TNU4N501 = 0xf1c;

    private static final int BDTYPE_TNV4S216 = 4710;    

    private static final int BDTYPE_TNS7N502 = 0x128b;

    /**
     * Raw wavelength value that processSpecialOperation rewrites to "/" for the received and
     * configured wavelength type parts.
     */
    private static final String INVAILIDVALUE2 = "255";

    private static final String SUP = "1";

    private static final String UNSUP = "0";

    /**
     * Added to the filtered error codes only when more than one operation is being answered.
     */
    private static final String ERRCODE_ILLEGALWORKINGMODE = "39729";

    /**
     * filterPath never removes an operation on this path, even when the port's path list is empty
     * or could not be read.
     */
    private static final int DEFAULT_PATH = 1;


    /**
     * Runs once at class load. NSCMD_CFG_GET_OTNSPEED is in both lists, so it is dropped for relay
     * ports as well as for client grey ports.
     */
    static
    {
        NOT_SURPPORT_RELAY_CMD.add("NSCMD_CFG_GET_OTNNULL_FALG");
        NOT_SURPPORT_RELAY_CMD.add("NSCMD_CFG_GET_PRBS_ASSI");
        NOT_SURPPORT_RELAY_CMD.add("NSCMD_CFG_GET_OTN_TOLERANCE");
        NOT_SURPPORT_RELAY_CMD.add("NSCMD_CFG_GET_OTNSPEED");
        NOT_SURPPORT_RELAY_CMD.add("NSCMD_CFG_GET_FECTYPE");       

        NOT_SURPPORT_CLIENT_GRAY_PORT_CMD.add("NSCMD_CFG_GET_OTNSPEED");
    }

    /**
     * Must be called before performBussinessProcess to take effect, because the flag is only read
     * after the commands are sent.
     */
    public void setUploadFlag(boolean isUploadFlag)
    {
        this.isUploadFlag = isUploadFlag;
    }


    /**
     * Returns a Datainterface whose rows hold the queried attributes, or one that carries only an
     * error message. It returns null only in upload mode after a successful send. The order is
     * fixed: the dynamic condition maps are built inside filerOperationsByDynConditions, and the
     * output steps that follow read them. Every failure inside the try block is turned into error
     * code 1090646019, yet the attribute-adding steps after the catch still run on the current
     * outputData.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // A fresh Datainterface per call, so each early return hands back only the error message
        // set on it.
        outputData = new Datainterface();

        if (null == subFunc || null == inputData)
        {
            log.error("subFunc or inputData is null!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }

        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if (null == neObj)
        {
            log.error("Get ne object fail!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
            return outputData;
        }
        // The descriptor path comes from subFunc. It feeds both the command file lookup and the
        // attribute resource file, which sits three directory levels up.
        String fileName = subFunc.getGenCfgAttrDesPath().getContent();
        TEGenCfgFunCmd funCmd = getGenCfgFileCmd(fileName);
        if (null == funCmd)
        {
            log.info("Parse atrribute To qx mapping file fail!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }

        // Fills the inherited res. specialHandleOutputData later hands it to
        // RowDataProcessorFactory before the output-power processors run.
        getGenCfgAttribresFile(fileName);

        // 保存传进来的数据
        this.neid = neid;
        this.subFunc = subFunc;
        this.inputData = inputData;
        // Only the first input row is read for callfrom and portid; the default 0 leaves BD05 mode
        // off.
        isFromBD05 = 1 == TEBD05WDMInfUtil.getIntParam(
            inputData.getBussinessParams().getRowParams(0), "callfrom", 0);
        selectedPort = TEBD05WDMInfUtil.getIntParam(
            inputData.getBussinessParams().getRowParams(0), "portid", 0);
        // NULL_PARAM_FLAG is folded into 0 so that getEnabledPort loads every enabled port of the
        // slot.
        selectedPort = (TEBD05WDMInfUtil.NULL_PARAM_FLAG == selectedPort) ? 0 : selectedPort;

        // A missing or non-numeric slotid in the first row throws here. Like any other exception
        // in this block it is logged and reported as error 1090646019.
        try
        {
            //拿到SlotID
            slotId = Integer.parseInt(inputData.getBussinessParams().getRowParams(0)
                .getParam("slotid").getValue());

            // shelfId and boardType must be known before getEnabledPort, allDisabledPorts and the
            // special attribute checks run.
            shelfId = TEBoardUtil.getSubrackIDFromSlot(slotId);

            boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);

            //获取单板的特殊属性
            isSurpportLineClientSwitch = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                         "TE_FUNC_CFG_WDM_OPPG",
                         "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH");

            // Read once here and used later by hanldeOtnModelPath for every port of the board.
            isSupportRateMode = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,                         
                        "TE_FUNC_CFG_WDM_UNIT",
                        "PORT_ATTR_SUPPORT_FLEXRATE");

            //获取需要查询的命令列表
            operationList = super.getQueryOperationList(funCmd, inputData);
            // An empty list from the base class is treated as a configuration failure, not as an
            // empty result.
            if (null == operationList || operationList.isEmpty())
            {
                log.error("get operationlist by TEGenCfgQueryBean is null!");
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                return outputData;
            }
              
            // Only boards with ATTR_SDHPORT_SHOW_WDM drop operations for optical-signal ports. If
            // that leaves nothing, the call returns with the message for code 0 and no rows.
            if(TESpecialAttrMgr.getInstance().isCPSupport(neid,
                            slotId, "TECMDCODE_GET_CPOBJINFO",
                            "ATTR_SDHPORT_SHOW_WDM"))
            {
                //信号类型为光口的端口不查
                filterOprationByPortType(operationList, 
                        neid, 
                        slotId);      
                if (null == operationList || operationList.isEmpty())
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    return outputData;
                }
            }

            // 根据动态条件过滤命令
            filerOperationsByDynConditions();

            //区分从数据库获取和下发到网元的命令
            doBeforeQuery(funCmd, boardType);
            // After doBeforeQuery the list holds only element-bound operations. When the database
            // answered everything, nothing is sent and result stays unset.
            if (!operationList.isEmpty())
            {
                long time1 = System.currentTimeMillis();

                // Sent in batches of 50; the first failing batch stops the loop and its retCode is
                // what gets checked here.
                OperationResult result = sendBatCommand(this.neid, operationList);

                long time2 = System.currentTimeMillis();
                long spentTime = time2 - time1;
                // A non-zero retCode from any batch aborts the whole query. Operations from
                // earlier successful batches are discarded together with the rest.
                if (null != result && 0 != result.retCode)
                {
                    log.debug("send command fail!The errorCode is :" + result.retCode
                              + "and spent time = " + spentTime);
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
                    return outputData;
                }
                log.debug("send command success! SlotID = " + slotId + " and spent time = "
                          + spentTime);
            }

            // In upload mode the replies have only been pushed to the element layer, so returning
            // null skips doAfterQuery and every output step.
            if (isUploadFlag)
            {
                return null;
            }


            // Reattaches the database-filled operations and converts element paths to management
            // paths before conversion to rows.
            doAfterQuery(funCmd, boardType);

            // Built after doAfterQuery, so the size check inside sees the element and database
            // operations together.
            ArrayList<Integer> filterErrorCodeList = getFilterErrorCodeList();
            //按照给定的模板，进行outputData的生成
            handleMessage(neid, subFunc, operationList, filterErrorCodeList);

            // The BD05 output filter runs on the finished rows, after sorting in handleMessage.
            if (isFromBD05)
            {
                TEBD05WDMInfUtil.filterOperationAfterSend(inputData, outputData);
            }
            // isNeedOperationlog returns false in this class, so writeLog runs only when an
            // override returns true.
            if (isNeedOperationlog() && null != user)
            {
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            log.info("query WDM interface Exception", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        }

        // These run after the catch too, and the two calls below add the portworkmode, portsignal
        // and cPortFlexrate params to every row with a numeric port.
        addPortModeAttr();
        addPortflexRateAttr();
        removePartRowErrors(outputData, 100);
        return outputData;
    }


    /**
     * For each row with a numeric port that has a known flexrate, adds a cPortFlexrate param. On
     * the two TNU4N50x board types a flexrate below 2 also strips W32PORT_ATTR_AFEC_GRADE.
     * Example: board 0x0f1c, port 3 with flexrate 1 gets cPortFlexrate "1" and loses its AFEC
     * grade param. With flexrate 2 only the new param is added. Ports missing from portFlexrateMap
     * are left as they are.
     */
    private void addPortflexRateAttr()
    {
        BussinessParams bp = outputData.getBussinessParams();
        if (bp != null)
        {
            for (Object o : bp.getRowParamList())
            {
                RowParams row = (RowParams)o;
                // isNumber guards parseInt, so rows whose port is empty or signed such as "-1" are
                // skipped instead of throwing.
                if (row.getParam("port") != null && isNumber(row.getParam("port").getValue()))
                {
                    int portID = Integer.parseInt(row.getParam("port").getValue());
                    //新添加的属性值
                    Integer flexrate = portFlexrateMap.get(portID);
                    if (flexrate != null)
                    {
                        Param pa = new Param();
                        pa.setName(PORT_DYN_ATTR_FLEXRATE);
                        pa.setValue(flexrate.toString());
                        row.addParam(pa);

                        // 速率模式小于2时移除AFEC级别属性
                        if (flexrate < 2 && (boardType == 0x0f1c || boardType == 0x0f1d))
                        {
                            row.removeParam(row.getParam("W32PORT_ATTR_AFEC_GRADE"));
                        }
                    }
                }
            }
        }
    }


    /**
     * Resolves fileName under the "nemgr" directory of the resource root and asks
     * TEGenCfgCmdFactory for its command set. A null name short-circuits to null, which the caller
     * reports as a parse failure.
     */
    private TEGenCfgFunCmd getGenCfgFileCmd(String fileName)
    {
        if (fileName == null)
        {
            return null;
        }
        StringBuffer funCmdFilePath = new StringBuffer("nemgr");
        funCmdFilePath.append(File.separator).append(fileName);
        String path = TEResourceManager.getPath() + funCmdFilePath.toString();

        return TEGenCfgCmdFactory.getInstance().getFunCmd(path);
    }


    /**
     * Climbs three parent levels from fileName with TEFileUtil.getParentPath. It then builds
     * nemgr/<that dir>/<RESOURCE_PROFILE_PATH>gencfg/attribres_<language>.ini, using the language
     * from TESysManagerBean, and loads it as the resource bundle res.
     */
    private void getGenCfgAttribresFile(String fileName)
    {
        String parentPath = TEFileUtil.getParentPath(fileName);
        parentPath = TEFileUtil.getParentPath(parentPath);
        parentPath = TEFileUtil.getParentPath(parentPath);
        StringBuffer filePath = new StringBuffer("nemgr");
        filePath.append(File.separator).append(parentPath).append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH).append("gencfg").append(File.separator)
            .append("attribres_").append(TESysManagerBean.getInstance().getlanguage())
            .append(".ini");
        res = TEResourceUtil.getInstance(filePath.toString());
    }


    /*
     * 根据单板模式、端口模式、端口信号类型等动态条件过滤命令
     */
    @SuppressWarnings("unchecked")
    private void filerOperationsByDynConditions()
    {
        // Must come first: it builds the enabled port cache, the disabled port set, boardMode and
        // the three port maps that this filter and every later step read.
        prepareDynConditions();
        //key是命令名，值是需要移除该命令的port的集合
        Map<String, Set<Integer>> opToBeRemove = new HashMap<String, Set<Integer>>();
        Integer ptMode = null;
        Integer ptSignal = null;

        // A relay board mode applies to every enabled port. A relay port mode applies only to that
        // port.
        boolean isbdrelay = isBoardRelay(boardMode);

        // Builds operation name to set of port ids to drop. Only enabled ports are visited;
        // disabled ports are handled wholesale below.
        for (Map.Entry<Integer, TETransPort> ety : v8PortsCache.entrySet())
        {
            int ptid = ety.getKey();

            ptMode = portModeMap.get(ptid);
            //单板或端口为中继模式时，移除不支持的命令
            if (isbdrelay || (ptMode != null && isPortRelayMode(ptMode)))
            {
                getToBeRemoveOp(NOT_SURPPORT_RELAY_CMD, ptid, opToBeRemove);
            }

            ptSignal = portSigMap.get(ptid);
            if (ptSignal != null && isClientGrayPortSignal(ptSignal))
            {
                getToBeRemoveOp(NOT_SURPPORT_CLIENT_GRAY_PORT_CMD, ptid, opToBeRemove);
            }
        }

        ArrayList<Operation> tmpList = new ArrayList<Operation>();
        Iterator<Operation> it = operationList.iterator();
        while (it.hasNext())
        {
            Operation op = (Operation)it.next();
            // port属性
            Part ptpart = op.getInput().getPart("port");
            //没有port属性的命令不保留
            if (null != ptpart)
            {
                // The port part must be numeric or parseInt throws into the caller's catch.
                // Disabled ports lose every operation; otherwise an operation is dropped only if
                // its name maps to a set containing this port. Example: with boardMode 0xa9,
                // NSCMD_CFG_GET_FECTYPE for enabled port 1 is dropped, while another command for
                // port 1 is kept.
                int ptid = Integer.parseInt(ptpart.getValue());
                if (allDisabledPorts.contains(ptid))
                {
                    continue;
                }
                String opName = op.getName();
                Set<Integer> disabledPt = opToBeRemove.get(opName);
                if (null != disabledPt && disabledPt.contains(ptid))
                {
                    continue;
                }
                tmpList.add(op);
            }
        }

        // The filtered copy replaces operationList, so later steps and the base class see only
        // kept operations.
        operationList = tmpList;

        if (isFromBD05)
        {
            TEBD05WDMInfUtil.filterOperationBeforeSend(inputData, operationList);
        }

        // Only boards with PORTFLEXRATE_ATTR_SURPPORT_PATH drop operations on paths the port does
        // not have.
        boolean isSupportRateModePath = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                     "TE_FUNC_CFG_WDM_UNIT",
                     "PORTFLEXRATE_ATTR_SURPPORT_PATH");
        if (isSupportRateModePath)
        {
            filterPath(boardType);
        }

    }


    /**
     * Adds ptid to the removal set of every command name in conditions, creating the set on first
     * use. A port added twice is kept once because the value is a HashSet.
     */
    private void getToBeRemoveOp(List<String> conditions, int ptid,
        Map<String, Set<Integer>> opToBeRemove)
    {
        for (String str : conditions)
        {
            Set<Integer> pts = opToBeRemove.get(str);
            if (pts == null)
            {
                pts = new HashSet<Integer>();
            }
            pts.add(ptid);
            opToBeRemove.put(str, pts);
        }
    }


    /**
     * Only signal 6 counts as client grey. That value is also one of the values in
     * isClientPortSignal.
     */
    private boolean isClientGrayPortSignal(int sig)
    {
        // 客户侧灰光信号类型
        return sig == 6;
    }

    /**
     * True for 13 signal values: 6, 7, 9, 17, 18, 22, 24, 25, 29, 37, 38, 39 and 42.
     * hanldeOtnModelPath uses it to skip conversion, and getNotSupportport(TETransBoard) uses it
     * to collect ports.
     */
    private boolean isClientPortSignal(int sig)
    {
        return sig == 6 || sig == 7 || sig == 17 || sig == 18 || sig == 22 || sig == 25 || sig == 29
            || sig == 24 || sig == 37 || sig == 38 || sig == 39 || sig == 42 || sig == 9;
    }

    /**
     * The unread boardMode of -1 never matches. 0xaa also forces the FEC path override in
     * transPathForFecSpecial.
     */
    private boolean isBoardRelay(int boardmode)
    {
        return boardmode == 0xa9 || boardmode == 0xaa;
    }

    /**
     * 0xe003 is also the port mode that forces the FEC path override in transPathForFecSpecial.
     */
    private boolean isPortRelayMode(int portmode)
    {
        return portmode == 0xe002 || portmode == 0xe003;
    }


    /**
     * The order matters: allDisabledPorts subtracts and iterates the cache that getEnabledPort
     * just built.
     */
    private void prepareDynConditions()
    {
        getEnabledPort();

        allDisabledPorts();

        getBoardDynContitions();

        getPortDynContitions();
    }


    /**
     * Builds allDisabledPorts as the ports the circuit pack library defines for this board type
     * minus the enabled ports in the cache. On boards that allow an ETH/OTN switch it also adds
     * any enabled port that is not an OTN port. If the cache is empty, for example after a failed
     * port query, every configured port ends up disabled and every port operation is filtered out.
     */
    @SuppressWarnings("unchecked")
    private void allDisabledPorts()
    {
        // 从CP库中获取单板的所有port的ID。
        ArrayList<Integer> allCfgPorts = new ArrayList<Integer>();
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance()
            .getInstallCPPort(boardType);
        for (int i = 0; i < portRecordList.size(); i++)
        {
            TEInstallCPPortRecord portRecord = (TEInstallCPPortRecord)portRecordList.get(i);
            List<Integer> portList = portRecord.getPortIDList();
            // A record whose ports are all already collected is skipped. Partly overlapping
            // records still add repeats, which the HashSet below collapses.
            if (!allCfgPorts.containsAll(portList))
            {
                allCfgPorts.addAll(portList);
            }
        }
        // 剔除已使能的端口
        if (!v8PortsCache.isEmpty())
        {
            allCfgPorts.removeAll(v8PortsCache.keySet());
        }

        allDisabledPorts = new HashSet<Integer>(allCfgPorts);

        boolean isBDSupportETH = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                     "TE_FUNC_CFG_WDM_OPPG",
                     "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_ETH_OR_OTN_SWITCH");
        if (isBDSupportETH)
        {
            for (TETransPort tp : v8PortsCache.values())
            {
                // 非OTN端口不查询
                if (TEPortUtil.isNotOtnPort(tp.getPortType()))
                {
                    allDisabledPorts.add(tp.getPortid());
                }
            }
        }

    }


    //获取已经使能的端口，放入缓存
    private void getEnabledPort()
    {
        // Recreated on every call. A failed lookup only logs and leaves the map empty.
        v8PortsCache = new HashMap<Integer, TETransPort>();
        // selectedPort 0 lists every enabled port of the slot; any other value fetches that one
        // port object.
        if (selectedPort == 0)
        {
            Result<List<TETransPort>> portres = TEOtnServiceCenter.getPortService()
                .getEnablePortListBySlot(neid, shelfId, slotId, V8_DEFAULT_OTN_PORT_SUBCARD);
            if (!portres.isSucess() || portres.getResultObj() == null
                || portres.getResultObj().isEmpty())
            {
                log.error("getEnablePortListBySlot Error,errorCode:" + portres.getErrcode());
            }
            else
            {
                for (TETransPort pt : portres.getResultObj())
                {
                    v8PortsCache.put(pt.getPortid(), pt);
                }
            }
        }
        else
        {
            TETransPort portIndex = new TETransPort(neid, shelfId, slotId, 
                    V8_DEFAULT_OTN_PORT_SUBCARD, selectedPort);
            Result<TETransPort> portres = TEOtnServiceCenter.getTEMOService().getPortByNO(
                portIndex);
            if (!portres.isSucess() || portres.getResultObj() == null)
            {
                log.error("getEnablePortListBySlot Error,errorCode:" + portres.getErrcode());
            }
            else
            {
                v8PortsCache.put(selectedPort, portres.getResultObj());
            }
        }
    }


    /**
     * Reads W32BD_ATTR_SUBBDTYPE only when the board type supports it and stores it as an integer
     * in boardMode. A failed read is logged and leaves boardMode unchanged. A non-numeric value
     * throws NumberFormatException to the caller.
     */
    public void getBoardDynContitions()
    {
        if (TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neid, boardType, W32BD_ATTR_SUBBDTYPE))
        {
            TETransBoard tb = new TETransBoard(neid, shelfId, slotId);
            Result<String> res = tb.getDynamicAttr(W32BD_ATTR_SUBBDTYPE);
            if (!res.isSucess() || res.getResultObj() == null)
            {
                log.error("getBoardDynContitions boardmode DB Error,errorCode:"
                          + res.getErrcode());
            }
            else
            {
                boardMode = Integer.parseInt(res.getResultObj());
            }
        }
    }

    /**
     * Fetches the mode, signal and flexrate attributes of every port on the slot in one DAO query.
     * It uses three conditions that share device, chassis, slot and sub-slot 255 and differ only
     * in name. Each non-empty value is parsed and put into the map chosen by its name; a later
     * result for the same port overwrites an earlier one. A VMFException is logged and leaves the
     * maps partly or wholly empty. A non-numeric value throws NumberFormatException to the caller.
     */
    public void getPortDynContitions()
    {
        portModeMap = new HashMap<Integer, Integer>();
        portSigMap = new HashMap<Integer, Integer>();
        portFlexrateMap = new HashMap<Integer, Integer>();

        Collection<TEPortAttr> fieldCond = new ArrayList<TEPortAttr>();
        // 查询端口模式属性
        TEPortAttr portModeCond = new TEPortAttr();
        portModeCond.setDevID(this.neid);
        portModeCond.setChassisID(shelfId);
        portModeCond.setSlotID(slotId);
        portModeCond.setSubSlotID(255);
        portModeCond.setName(PORT_DYN_ATTR_MODE);
        fieldCond.add(portModeCond);

        // 查询端口信号类型属性
        TEPortAttr signalCond = new TEPortAttr();
        signalCond.setDevID(this.neid);
        signalCond.setChassisID(shelfId);
        signalCond.setSlotID(slotId);
        signalCond.setSubSlotID(255);
        signalCond.setName(PORT_DYN_ATTR_SIGNAL);
        fieldCond.add(signalCond);

        //查询端口速率模式属性
        TEPortAttr flexCond = new TEPortAttr();
        flexCond.setDevID(this.neid);
        flexCond.setChassisID(shelfId);
        flexCond.setSlotID(slotId);
        flexCond.setSubSlotID(255);
        flexCond.setName(PORT_DYN_ATTR_FLEXRATE);
        fieldCond.add(flexCond);

        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        // The port id is not a match field, so each condition returns that attribute for all ports
        // of the slot.
        String[] fieldNames =
            new String[] {"devID", "slotID", "subSlotID", "chassisID", "name"};
        try
        {
            Collection<TEPortAttr> portAttrs = dao.queryByFields(TEPortAttr.class, fieldNames,
                fieldCond, false);
            for (TEPortAttr tePortAttr : portAttrs)
            {
                if (null == tePortAttr.getValue() || "".equals(tePortAttr.getValue()))
                {
                    continue;
                }
                
                Map<Integer, Integer> tmp;
                if (PORT_DYN_ATTR_SIGNAL.equals(tePortAttr.getName()))
                {
                    tmp = portSigMap;
                }
                else if (PORT_DYN_ATTR_MODE.equals(tePortAttr.getName()))
                {
                    tmp = portModeMap;
                }
                else
                {
                    tmp = portFlexrateMap;
                }

                tmp.put(tePortAttr.getPortID(), Integer.parseInt(tePortAttr.getValue()));
            }
        }
        catch (VMFException e)
        {
            log.error("getPortDynContitions failed! for neid=" + neid + " slotid=" + slotId, e);
        }
    }


    /**
     * Drops each operation whose port (above 0) reports cSignalType equal to SIGNAL_OPTICAL. Ports
     * are looked up with chassis 0 and sub-slot 255. If the port or its attribute cannot be read,
     * the signal stays -1 and the operation is kept. Operations without a positive port id are
     * always kept.
     */
    @SuppressWarnings("unchecked")
    private void filterOprationByPortType(List<Operation> operationList, int neid, int slotid)
    {
        Iterator<Operation> it = operationList.iterator();
        while (it.hasNext())
        {

            Operation oper = it.next();
            int portID = getPortIDFromOperation(oper);
            int signalType = -1;
            if (portID > 0)
            {

                TETransPort teTransPort = new TETransPort(neid, 0, slotid, 255, portID);
                Result<TETransPort> resultPort = TEServiceFactory.getTEMOService().getPortByNO(
                    teTransPort);
                if (resultPort.isSucess() && null != resultPort.getResultObj())
                {
                    // 获取端口信号类型
                    Result<String> res = resultPort.getResultObj().getDynamicAttr(
                        PORT_DYN_ATTR_SIGNAL);
                    if (res.isSucess() && null != res.getResultObj())
                    {
                        signalType = Integer.parseInt(res.getResultObj());
                    }
                }

                if (signalType == SIGNAL_OPTICAL)
                {
                    it.remove();
                }
            }
        }
    }


    /**
     * Removes operations whose path is neither DEFAULT_PATH nor one of the paths the path manager
     * reports for that port. Each port's path list is fetched once and cached in portPathMap, a
     * null list included. Example: if port 2 reports paths [1, 2049], operations on paths 1 and
     * 2049 stay and one on path 3 is removed. If the lookup returns no list, only path 1 survives.
     * Operations lacking a port or path part are kept untouched.
     */
    private void filterPath(int boardType)
    {
        Result<List<TEOTNPathObj>> pathresult = null;

        List<Integer> pathList = null;

        Operation oper = null;

        Iterator<Operation> iter = operationList.iterator();

        Map<Integer, List<Integer>> portPathMap = new HashMap<Integer, List<Integer>>();

        while (iter.hasNext())
        {
            oper = iter.next();

            Part portPart = oper.getInput().getPart("port");
            Part pathPart = oper.getInput().getPart("path");

            if ((null == portPart) || (null == pathPart))
            {
                continue;
            }

            Integer portID = Integer.parseInt(portPart.getValue());

            int pathID = Integer.parseInt(pathPart.getValue());

            pathList = portPathMap.get(portID);
            if (null == pathList)
            {
                // Path lookup uses chassis 0 rather than shelfId.
                pathresult = TEV8PathMgr.getInstance()
                    .getPathObjByPort(neid, 0, slotId, V8_DEFAULT_OTN_PORT_SUBCARD, portID);

                pathList = (null != pathresult.getResultObj())
                    ? otnPathObj2PathIDList(pathresult.getResultObj()) : null;

                portPathMap.put(portID, pathList);
            }

            if ((pathID != DEFAULT_PATH)
                && ((null == pathList) || (!pathList.contains(pathID))))
            {
                iter.remove();
            }
        }
    }


    /**
     * Keeps the order of the input list; duplicate path ids are not merged.
     */
    private List<Integer> otnPathObj2PathIDList(List<TEOTNPathObj> otnpathList)
    {
        List<Integer> pathIDList = new ArrayList<Integer>();

        for (TEOTNPathObj pathobj : otnpathList)
        {
            pathIDList.add(pathobj.getPathID());
        }

        return pathIDList;
    }


    /**
     * Parses entries of the form flexrate:paths, where paths are '|'-separated single numbers or
     * inclusive ranges a-b. Example: "2:1|3-5" maps 2 to [1, 3, 4, 5]. For a range with several
     * dashes only the first and last numbers count, so "3-4-6" gives 3 through 6. The first entry
     * for a flexrate wins and later ones are ignored. An entry without ':' throws
     * ArrayIndexOutOfBoundsException, and a non-numeric piece throws NumberFormatException.
     */
    private HashMap<Integer, ArrayList<Integer>> parseToPathList(List<String> portFlexrateList)
    {
        HashMap<Integer, ArrayList<Integer>> pathMap = new HashMap<Integer, ArrayList<Integer>>();
        for (String portFlexratePath : portFlexrateList)
        {
            //拆分端口模式和适应的Path数组
            String[] pathArray = portFlexratePath.split(":");

            Integer portFlexrate = Integer.valueOf(pathArray[0]);

            //拆分各个path,可能存在一个端口适应多个Path的情况
            String[] pathList = pathArray[1].split("\\|");

            ArrayList<Integer> pathArrayList = new ArrayList<Integer>();

            for (int i = 0; i < pathList.length; i++)
            {
                String pathRange = pathList[i];

                //如果是连续的Path,设置到pathArrayList
                if (pathRange.contains("-"))
                {
                    String[] pathRangeArray = pathRange.split("-");

                    int startPathIndex = Integer.valueOf(pathRangeArray[0]);

                    int endPathIndex = Integer.valueOf(pathRangeArray[pathRangeArray.length - 1]);

                    for (int pathIndex = startPathIndex; pathIndex <= endPathIndex; pathIndex++)
                    {
                        pathArrayList.add(Integer.valueOf(pathIndex));
                    }
                }
                else
                {
                    pathArrayList.add(Integer.valueOf(pathRange));
                }
            }

            if (!pathMap.containsKey(portFlexrate))
            {
                pathMap.put(portFlexrate, pathArrayList);
            }
        }

        return pathMap;
    }


    /**
     * Appends the database-filled operations after the element replies so both reach the
     * converter. It then rewrites the paths of the whole list through hanldeOtnModelPath. The
     * funCmd and boardType parameters are not read here.
     */
    protected void doAfterQuery(TEGenCfgFunCmd funCmd, int boardType)
    {

        if (!nmOperList.isEmpty())
        {
            operationList.addAll(nmOperList);
        }
        
        if (!operationList.isEmpty())
        {
            hanldeOtnModelPath(operationList);           
        }
    }


    /**
     * When all four output-power attributes were requested, the minimum and maximum range
     * attributes are added to the inherited filter list, so they are not shown as separate
     * attributes.
     */
    @Override
    public List<String> getFilterAttrList()
    {
        List<String> filterAttr = super.getFilterAttrList();
        if (attrIdList.contains("W32PORT_ATTR_CFGOUTPOWER")
            && attrIdList.contains("W32PORT_ATTR_MINOUTPOWERRANGE")
            && attrIdList.contains("W32PORT_ATTR_MAXOUTPOWERRANGE")
            && attrIdList.contains("W32PORT_ATTR_ADJUSTCFGOUTPOWER"))
        {
            filterAttr.add("W32PORT_ATTR_MINOUTPOWERRANGE");
            filterAttr.add("W32PORT_ATTR_MAXOUTPOWERRANGE");
        }
        return filterAttr;
    }


    /**
     * Adds portworkmode and portsignal params to each row with a numeric port, using -1 when the
     * map has no value. Each port gets one Param object per name, created on first sight, and that
     * same instance is added to every row of that port. Example: port 3 with mode 0xe003 and no
     * signal gets portworkmode "57347" and portsignal "-1".
     */
    private void addPortModeAttr()
    {
        Map<Integer, Param> filter = new HashMap<Integer, Param>();
        Map<Integer, Param> sigfilter = new HashMap<Integer, Param>();
        BussinessParams bp = outputData.getBussinessParams();
        if (bp != null)
        {
            for (RowParams row : bp.getRowParams())
            {
                if (row.getParam("port") != null && isNumber(row.getParam("port").getValue()))
                {
                    int portID = Integer.parseInt(row.getParam("port").getValue());
                    Param par = filter.get(portID);
                    if (par == null)
                    {
                        par = new Param();
                        par.setName("portworkmode");
                        par.setValue(String.valueOf(-1));
                        Integer portmode = portModeMap.get(portID);
                        if (portmode != null)
                        {
                            par.setValue(String.valueOf(portmode));
                        }
                    }
                    filter.put(portID, par);
                    row.addParam(par);

                    par = sigfilter.get(portID);
                    if (par == null)
                    {
                        par = new Param();
                        par.setName("portsignal");
                        par.setValue(String.valueOf(-1));
                        Integer portsig = portSigMap.get(portID);
                        if (portsig != null)
                        {
                            par.setValue(String.valueOf(portsig));
                        }
                    }
                    sigfilter.put(portID, par);
                    row.addParam(par);
                }
            }
        }
    }


    /**
     * Sends allOperList in consecutive slices of 50 and waits 100 ms after every successful slice.
     * It stops at the first slice with a non-zero retCode and returns that slice's result, or the
     * last slice's result when all succeed. Example: 120 operations go as 0-49, 50-99 and 100-119.
     * An empty list sends nothing and returns null. An interrupted sleep is only logged and the
     * loop continues.
     */
    protected OperationResult sendBatCommand(int neID, List<Operation> allOperList)
    {
        // 分批发送命令，每批50条，失败时停止
        OperationResult result = null;
        ArrayList<Operation> operList = null;
        int m = 50;
        int n = allOperList.size();
        for (int i = 0; i < n; i += m)
        {

            operList = new ArrayList<Operation>();
            //如果指向的最后一组数据超过了数据末尾，则取剩下的全部末尾数据
            if (i + m > n)
            {
                operList.addAll(allOperList.subList(i, n));
            }
            //将50条以内的命令作为一组指令发送
            else
            {
                operList.addAll(allOperList.subList(i, i + m));
            }  
              
            result = TENECommMgr.getInstance().sendCommand(neID, operList, this.getTimeOut());
            if (0 != result.retCode)
            {
                break;
            }

            try
            {
                // 每批之间等待100ms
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
     * 根据单板信息,判断单板是否在指定位置 .
     *
     * @param board
     * @param physicsBoardList
     * @return
     */
    public static boolean isAtPosition(TEBoard board, Vector<?> physicsBoardList)
    {

        // Matches on slot id and board type only. Null entries, and a null board, never match.
        // Entries that are not TEBoard throw ClassCastException.
        if (null == physicsBoardList || 0 == physicsBoardList.size())
        {
            return false;
        }
        int phyListLen = physicsBoardList.size();
        for (int i = 0; i < phyListLen; i++)
        {
            TEBoard tempPhyBoard = (TEBoard)physicsBoardList.get(i);
            if ((null != tempPhyBoard) && (null != board)
                && (board.getSlotID() == tempPhyBoard.getSlotID())
                && (board.getBoardType() == tempPhyBoard.getBoardType()))
            {
                return true;
            }
        }
        return  false;
    }


    /**
     * Order matters. handleOperation drops or patches operations by fault code and
     * processSpecialOperation patches individual replies before the converter turns them into
     * rows. The later steps then edit those rows, push port modes to the alarm cache, apply
     * grade-specific handling and sort by port.
     */
    public void handleMessage(int neid, SubFunc subfunc, ArrayList<Operation> operationList,
        ArrayList<Integer> filterErrorCodeList)
    {
        handleOperation(operationList);
        processSpecialOperation(neid, operationList);
//      将命令结果转换为输出数据
        outputData = TEGenCfgDataConvertor.convertToDatainterface(
            neid,
            slotId,
            subfunc,
            operationList,
            filterErrorCodeList);
        // A null conversion result becomes an empty row set with the message for code 0, so the
        // steps below always have bussiness params.
        if (null == outputData)
        {
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                0));
        }
        String slotid = null;
        Param param = null;
//      遍历所有的input 将slotID存入list
        List<Integer> slotIdList = new ArrayList<Integer>();
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        // slotid ends up as the last input row's value. Each value must be numeric or
        // Integer.valueOf throws.
        for (int i = 0; i < rows.length; i++)
        {
            param = rows[i].getParam("slotid");
            if (null != param)
            {
                slotid = param.getValue();
                slotIdList.add(Integer.valueOf(slotid));
            }
        }
//      特殊单板的特殊处理
        specialHandleOutputData(neid, slotid, boardType);

        // specialHandleOutputData has already run. A null slotid only stops the memo update, grade
        // handling and sorting.
        if (null == slotid)
        {
            log.error("slotid is nulll");
            return;
        }
//      更新Memo
        updateMemo(slotid, getServiceTypeMapForupdateMemo());

        //根据级别个性化处理操作与数据的显示
        TEWDMInterfaceGradeDataMgr.handleMessageByGrade(
            neid, boardType, operationList, outputData);


        //按端口排序
        sortByPortOtn(outputData);
        sortErrorByPortOtn(outputData);

    }


    /**
     * Walks output rows from last to first and, for each row with a numeric
     * W32PORT_ATTR_ST_SERVICETYPE, appends QueryWDMMode's payload type to the list kept under that
     * row's port string. Any row with such a service type must also carry a port param or this
     * throws.
     */
    private Map<String, ArrayList<String>> getServiceTypeMapForupdateMemo()
    {
        Map<String, ArrayList<String>> serviceTypeMap = new HashMap<String, ArrayList<String>>();
        String srvTypeStr = null;
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
            if (null != rowParams.getParam(W32PORT_ATTR_ST_SERVICETYPE))
            {
                srvTypeStr = rowParams.getParam(W32PORT_ATTR_ST_SERVICETYPE).getValue();
                if (null != srvTypeStr && !srvTypeStr.isEmpty() && isNumber(srvTypeStr))
                {
                    String payloadType = QueryWDMMode.getPayloadType(Integer.parseInt(srvTypeStr));
                    ArrayList<String> serviceTypeList = null;
                    String port = rowParams.getParam("port").getValue();
                    if (serviceTypeMap.containsKey(port))
                    {
                        serviceTypeList = serviceTypeMap.get(port);
                    }
                    else
                    {
                        serviceTypeList = new ArrayList<String>();
                        serviceTypeMap.put(port, serviceTypeList);
                    }
                    serviceTypeList.add(payloadType);
                }
            }
        }
        return serviceTypeMap;
    }


    /**
     * True when every character is a digit; null and "" return false.
     */
    private boolean isNumber(String str)
    {
        if (null != str && !str.isEmpty())
        {
            int jLen = str.length();
            // Character.isDigit also accepts digits from other scripts; Integer.parseInt accepts
            // those too, so callers can still parse what passes.
            for (int j = 0; j < jLen; j++)
            {
                if (!Character.isDigit(str.charAt(j)))
                {
                    return false;
                }
            }
            return true;
        }
        return false;
    }


    @SuppressWarnings("unchecked")
    private void specialHandleOutputData(int neid, String slotid, int boardtype)
    {
        // 是否支持FEC类型灰显
        boolean isSupportGrayFECType = TESpecialAttrMgr.getInstance().isCPSupportByType(boardtype,
                        "TE_FUNC_CFG_WDM_UNIT",
                        "W32PORT_ATTR_FECTYPE_SPECIAL_CONFIG");

        // 是否支持FEC使能灰显
        boolean isGreySupportFECEnable = TESpecialAttrMgr.getInstance().isCPSupportByType(
                        boardtype, "TE_FUNC_CFG_WDM_UNIT",
                        "W32PORT_ATTR_FECENABLE_SPECIAL_CONFIG");

        // Rows of non-OTN ports are removed below only on boards with this ETH/OTN switch
        // attribute.
        boolean isBDSupportETH = TESpecialAttrMgr.getInstance().isCPSupportByType(boardtype,
                        "TE_FUNC_CFG_WDM_OPPG",
                        "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_ETH_OR_OTN_SWITCH");

        TETransBoard tb = new TETransBoard(this.neid, shelfId, slotId);

        // Ports whose signal is a client signal or LINE_SIDE_GREY. Their configured and received
        // mid-frequency params are removed below.
        Set<Integer> portlet = getNotSupportport(tb);

        // 不支持配置波长类型的端口
        Set<Integer> notSupPortIds = getNotSupportport(neid, boardType, slotId);

        // Walked from the last row down, so removing row i does not shift rows still to be
        // visited.
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(i);

            //移除空行
            if (0 == rowParams.getParamCount() && 0 == rowParams.getRowErrorsCount())
            {
                outputData.getBussinessParams().removeRowParams(i);
            }
            else
            {
                //移除非OTN端口
                if (isBDSupportETH && null != rowParams.getParam("port"))
                {
                    // The port param must be numeric here. A port missing from the cache is
                    // rebuilt from the slotid string with TEBoardUtil.getRelativeShelfID as
                    // chassis, so slotid must not be null on this path.
                    String portStr = rowParams.getParam("port").getValue();
                    int portID = Integer.parseInt(portStr);
                    TETransPort port = v8PortsCache.get(portID);
                    if (port == null)
                    {
                        int slotID = Integer.parseInt(slotid);
                        int subrackid = TEBoardUtil.getRelativeShelfID(slotID);
                        port = new TETransPort(neid, subrackid, slotID, 255, portID);
                    }
                    if (TEPortUtil.isNotOtnPort(port.getPortType()))
                    {
                        outputData.getBussinessParams().removeRowParams(i);
                        continue;
                    }
                }

                
                // 添加端口信号类型，用于FEC灰显
                if (null != rowParams.getParam("W32PORT_ATTR_FECTYPE"))
                {
                    // Every row carrying W32PORT_ATTR_FECTYPE must also carry a numeric port
                    // param. The signal value is empty when the port has none recorded.
                    String portStr = rowParams.getParam("port").getValue();
                    int portID = Integer.parseInt(portStr);
                    Integer portsig = portSigMap.get(portID);
                    String signalType = "";
                    if (portsig != null)
                    {
                        signalType = String.valueOf(portsig);
                    }
                    rowParams.addParam(new Param("W32PORT_ATTR_GREYTYPE", signalType));
                }

                // When the board flags FEC grey handling, another W32PORT_ATTR_GREYTYPE param is
                // added, carrying the logical port type from ServiceTypeRowDataProcessor instead
                // of the signal type.
                if ((isSupportGrayFECType && null != rowParams.getParam("W32PORT_ATTR_FECTYPE"))
                    || (isGreySupportFECEnable && null != rowParams.getParam("W32PORT_ATTR_FECENABLE")))
                {
                    String portStr = rowParams.getParam("port").getValue();
                    int portID = Integer.parseInt(portStr);
                    int portType = ServiceTypeRowDataProcessor.getLogiPortType(neid, slotId, portID);
                    rowParams.addParam(new Param("W32PORT_ATTR_GREYTYPE", String.valueOf(portType) ));
                }

                // 单板级属性移除端口相关参数
                Param portParam = rowParams.getParam("port");

                // Board-level attributes lose port, path and their names so they show as board
                // rows. Clearing portParam keeps such a row out of the port-0 removal below.
                if ((null != rowParams.getParam("W32BRD_ATTR_BOARD_LPTENABLE"))
                    || (null != rowParams.getParam("W32PORT_ATTR_WDM_SYSTYPE")))
                {
                    if (portParam != null)
                    {
                        rowParams.removeParam(rowParams.getParam("port"));
                        if (rowParams.getParam("path") != null)
                        {
                            rowParams.removeParam(rowParams.getParam("path"));
                        }
                        if (rowParams.getParam("portname") != null)
                        {
                            rowParams.removeParam(rowParams.getParam("portname"));
                        }
                        if (rowParams.getParam("pathname") != null)
                        {
                            rowParams.removeParam(rowParams.getParam("pathname"));
                        }
                        portParam = null;
                    }
                }

                // 端口为0的行移除
                if (portParam != null && "0".equals(portParam.getValue()))
                {
                    outputData.getBussinessParams().removeRowParams(i);
                }
                else
                {

                    // 添加单板模式参数
                    if (boardMode != -1)
                    {
                        // BOARDMODE is set, or overwritten when already present, only on rows
                        // holding FEC type or loopback and only when a board mode was read.
                        if ((null != rowParams.getParam("W32PORT_ATTR_FECTYPE"))
                            || (null != rowParams.getParam("W32PORT_ATTR_LOOPBACK")))
                        {
                            Param boardModeparam = rowParams.getParam("BOARDMODE");
                            if (boardModeparam == null)
                            {
                                rowParams.addParam("BOARDMODE", String.valueOf(boardMode));
                            }
                            else
                            {
                                boardModeparam.setValue(String.valueOf(boardMode));
                            }
                        }
                    }

                    // The configured mid frequency is removed only when the configured width is
                    // also in the row and the port is in portlet; the received pair below follows
                    // the same rule.
                    if ((null != rowParams.getParam("W32PORT_ATTR_CFG_MIDFREQ"))
                        && (null != rowParams.getParam("W32PORT_ATTR_CFG_FREQWIDTH")))
                    {
                        String portStr = rowParams.getParam("port").getValue();
                        int portID = Integer.parseInt(portStr);
                        if (portlet.contains(portID))
                        {
                            rowParams.removeParam(rowParams.getParam("W32PORT_ATTR_CFG_MIDFREQ"));
                        }
                    }

                    if ((null != rowParams.getParam("W32PORT_ATTR_RECMIDFREQ"))
                        && (null != rowParams.getParam("W32PORT_ATTR_RECFREQWIDTH")))
                    {
                        String portStr = rowParams.getParam("port").getValue();
                        int portID = Integer.parseInt(portStr);
                        if (portlet.contains(portID))
                        {
                            rowParams.removeParam(rowParams.getParam("W32PORT_ATTR_RECMIDFREQ"));
                        }
                    }

                    // Ports whose signal is neither 7 nor 8, per getNotSupportport(int, int, int),
                    // lose both wavelength type params.
                    if ((rowParams.getParam("W32BRD_ATTR_CFGWDMTYPE") != null)
                        && (rowParams.getParam("W32PORT_ATTR_CFGWAVELENTYPE") != null))
                    {
                        String portStr = rowParams.getParam("port").getValue();
                        int portID = Integer.parseInt(portStr);
                        if (notSupPortIds.contains(portID))
                        {
                            rowParams.removeParam(rowParams.getParam("W32BRD_ATTR_CFGWDMTYPE"));
                            rowParams.removeParam(rowParams.getParam("W32PORT_ATTR_CFGWAVELENTYPE"));
                        }
                    }


                    // 各属性的特殊处理
                    RowDataProcessorFactory.getInstance()
                        .buildProcessor("W32PORT_ATTR_RPSHUT_UPTH")
                        .specialProcessRowData(outputData, neid, i);
                    // Every processor gets the whole outputData and the current index i, and they
                    // run in this fixed order on the same row. A processor that removes or
                    // reorders rows would affect the backward walk.
                    RowDataProcessorFactory.getInstance()
                        .buildProcessor("W32PORT_ATTR_RPSHUT_DOWNTH")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_RPALM_UPTH")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance()
                        .buildProcessor("W32PORT_ATTR_RPALM_DOWNTH")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance()
                        .buildProcessor("W32BRD_ATTR_MDBANDLOG")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32BRD_ATTR_MDBAND")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32BRD_ATTR_UPDOWNWAVE")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance()
                        .buildProcessor("W32PORT_ATTR_MUTLOSSIN")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance()
                        .buildProcessor("W32PORT_ATTR_RATEDPOWER")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance()
                        .buildProcessor("W32PORT_ATTR_INFIBERPOW")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32BRD_ATTR_GAIN")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance()
                        .buildProcessor("W32PORT_ATTR_GOALPOWER")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance()
                        .buildProcessor("W32PORT_ATTR_LOCKPOWER")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance()
                        .buildProcessor("W32PORT_ATTR_MAINBACKINIT")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance()
                        .buildProcessor("W32PORT_ATTR_OAMSPOWER_VALUE")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance()
                        .buildProcessor("W32PORT_ATTR_OAWORKVALUE")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_WAVELENTYPE")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance()
                        .buildProcessor("W32PORT_ATTR_REC_WAVELENTYPE")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance()
                        .buildProcessor("W32PORT_ATTR_CRAN_WAVELENTYPE")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance()
                        .buildProcessor("W32PORT_ATTR_ST_SERVICETYPE")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance()
                        .buildProcessor("W32PORT_ATTR_CLIENTSERVICEMODE")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance()
                        .buildProcessor("W32PORT_ATTR_PORTSVCMODE")
                        .specialProcessRowData(outputData, neid, i);
                    // 单板类型的翻译
                    RowDataProcessorFactory.getInstance().buildProcessor(W32BD_ATTR_SUBBDTYPE)
                        .specialProcessRowData(outputData, neid, i);

                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_PMDCOEF")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_DISPCOEF")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_PMD_TH")
                        .specialProcessRowData(outputData, neid, i);

                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_TOLERANCE")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_PMD_TH_EX")
                        .specialProcessRowData(outputData, neid, i);
                    // 色散补偿属性适配
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_DCVALUE")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_DCMVALUE1")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_DCMVALUE")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_STDGAIN")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_ATTENUATION")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_STARTUPTH")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_STARTDOWNTH")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_RUNALARMUPTH")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance()
                        .buildProcessor("W32PORT_ATTR_RUNALARMDOWNTH")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_ASECALIBRATE")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_DISPCOEF_EX")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_PORTCAM")
                        .specialProcessRowData(outputData, neid, i);
                    // 光纤长度
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_FIBERLENGTH")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().
                        buildProcessor("W32PORT_ATTR_GRIDLESS_CNTRFREQ")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_MIDFREQ")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance()
                        .buildProcessor("W32PORT_ATTR_REC_MIDFREQ")
                        .specialProcessRowData(outputData, neid, i);                    
                    RowDataProcessorFactory.getInstance()
                        .buildProcessor("W32PORT_ATTR_CFG_MIDFREQ")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance()
                    .buildProcessor("W32PORT_ATTR_RECMIDFREQ")
                    .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory rowProcess = RowDataProcessorFactory
                                    .getInstance();
                    // res is set on the instance that getInstance returns, before the three
                    // output-power range processors below run.
                    rowProcess.setResource(res);
                    // 输出功率范围的处理
                    RowDataProcessorFactory.getInstance().buildProcessor(
                                    "W32PORT_ATTR_MINOUTPOWERRANGE")
                                    .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor(
                                    "W32PORT_ATTR_MAXOUTPOWERRANGE")
                                    .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor(
                                    "W32PORT_ATTR_CFGOUTPOWER")
                                    .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor(
                        "W32PORT_ATTR_CRAN_NAME")
                        .specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor(
                        "W32PORT_ATTR_NAME")
                        .specialProcessRowData(outputData, neid, i);
                    
                    RowDataProcessorFactory.getInstance()
                    .buildProcessor("W32PORT_ATTR_FECTYPE").specialProcessRowData(outputData,
                        neid, i);

                    RowDataProcessorFactory.getInstance()
                    .buildProcessor("W32PORT_ATTR_OTN_OHTRANS").specialProcessRowData(outputData,
                        neid, i);
                }
            }
        }

        BussinessParams bussParams = null;
        // A second pass that adds a portworkmode param carrying the stored mode to each row whose
        // port is in the map. Rows already tagged by addPortModeAttr in an earlier call are not
        // checked for.
        if (portModeMap != null && !portModeMap.isEmpty())
        {
            bussParams = outputData.getBussinessParams();
            if (bussParams != null)
            {
                for (Object currentParams : bussParams.getRowParamList())
                {
                    RowParams row = (RowParams)currentParams;
                    if (row.getParam("port") != null
                        && isNumber(row.getParam("port").getValue()))
                    {
                        int portID = Integer.parseInt(row.getParam("port").getValue());
                        if (portModeMap.containsKey(portID))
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
        
        // 端口2的速率模式为0时，移除端口2上OTU4通道的数据
        if ((boardType == BDTYPE_TNS7N502)
            && Integer.valueOf(0).equals(portFlexrateMap.get(2)))
        {
            // Only the first row with port 2 and path 2049 is removed, and only when the board is
            // BDTYPE_TNS7N502 and port 2 has flexrate 0.
            BussinessParams outputBussParams = outputData.getBussinessParams();           
            ArrayList<RowParams> paramList = outputBussParams.getRowParamList();
            
            int markIndex = -1;
            
            for (int i = 0; i < paramList.size(); i++)
            {
                RowParams rowParam = paramList.get(i);                
                if (rowParam.getParam("port") != null
                    && isNumber(rowParam.getParam("port").getValue())
                    && rowParam.getParam("path") != null
                    && isNumber(rowParam.getParam("path").getValue()))
                {
                    int portID = Integer.valueOf(rowParam.getParam("port").getValue());
                    int pathID = Integer.valueOf(rowParam.getParam("path").getValue());
                    if ((portID == 2) && (pathID == 2049))
                    {
                        markIndex = i;
                        break;
                    }
                }
            }  
            
            if (markIndex != -1)
            { 
                paramList.remove(markIndex);
            }
        }
    }

    // 获取信号类型为客户侧或线侧灰光的端口
    private Set<Integer> getNotSupportport(TETransBoard board)
    {
        // Queries cSignalType for every port of the board in one DAO call and collects the ports
        // whose value is a client signal or 10. Example: signals 10 and 6 are collected; 8 is not.
        // A non-numeric value is caught by the generic handler, so the set collected so far is
        // returned.
        Set<Integer> portIDList = new HashSet<Integer>();

        TEPortAttr portAttr = new TEPortAttr();
        portAttr.setDevID(board.getDevID());
        portAttr.setSlotID(board.getSlotid());
        portAttr.setChassisID(board.getSubrackid());
        portAttr.setSubSlotID(255);
        portAttr.setName(PORT_DYN_ATTR_SIGNAL);

        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        String[] fieldNames =
            new String[] {"devID", "slotID",
                "subSlotID", "chassisID", "name"};
        Collection<TEPortAttr> fieldCond = new ArrayList<TEPortAttr>();
        fieldCond.add(portAttr);
        try
        {
            Collection<TEPortAttr> portAttrs = dao.queryByFields(TEPortAttr.class, fieldNames,
                fieldCond, false);
            for (TEPortAttr tePortAttr : portAttrs)
            {
                int signal = Integer.parseInt(tePortAttr.getValue());
                if (isClientPortSignal(signal) || LINE_SIDE_GREY == signal)
                {
                    portIDList.add(tePortAttr.getPortID());
                }
            }
        }
        catch (VMFException e)
        {
            log.error("cann't get port for neid=" + board.getDevID() + " slotid="
                      + board.getSlotid() + ".", e);
        }
        catch (Exception ex)
        {
            log.error("cann't get path for neid=" + board.getDevID() + " slotid="
                      + board.getSlotid() + ".", ex);
        }

        return portIDList;
    }

    /**
     * Returns board ports whose signal is neither 7 nor 8. Ports whose attribute read failed or
     * gave no value are left out.
     */
    private Set<Integer> getNotSupportport(int neID, int boardType, int slotID)
    {
        Set<Integer> notSupPortIdList = new HashSet<Integer>();
        // Ports come from board configuration data, not from the enabled port cache, and each is
        // looked up with chassis 0.
        ArrayList<Integer>  portIdList = TEBoardConfigurationDataMgr.getInstance().getBoardPortList(neID, boardType, slotID);
        for (int portID : portIdList)
        {
            TETransPort port = new TETransPort(neID, 0, slotID, 255, portID);
            Result<String> res = port.getDynamicAttr("cSignalType");
            if (!res.isFailed() && null != res.getResultObj())
            {
                // A non-numeric signal value throws NumberFormatException out of this method and
                // of specialHandleOutputData.
                int signal = Integer.valueOf(res.getResultObj());			
                if (signal != 7 && signal != 8)
                {
                    notSupPortIdList.add(portID);
                }
            }
        }
        return notSupPortIdList;
    }

    // 特殊命令结果的处理
    @SuppressWarnings("unchecked")
    private void processSpecialOperation(int neid, ArrayList<Operation> operationList)
    {
        // Each operation is tested against every name check in turn, and nothing in the loop
        // removes an operation, so the size m stays valid. Most checks read only output 0 and its
        // first fault, so those operations must have at least one output with a fault and the
        // named part, or this throws.
        int m = operationList.size();
        for (int k = 0; k < m; k++)
        {
            Operation operation = (Operation)operationList.get(k);
            if (operation.getName().equals("NSCMD_CFG_GET_WAVELENRSV"))
            {
                Output output = operation.getOutput(0);
                // Fault 38662 with a null value is turned into "/" and fault "0", so the row is
                // shown instead of being reported as an error. The two branches below apply the
                // same rule to their own parts.
                if (output.getFault(0).getCode().equals(String.valueOf(38662)))
                {
                    Part part = output.getPart("W32BRD_ATTR_WAVELENRSV");
                    if (part.getValue() == null)
                    {
                        part.setValue("/");
                        output.getFault(0).setCode("0");
                    }
                }
            }

            if (operation.getName().equals("NSCMD_CFG_GET_WAVELENRSV_V2"))
            {
                Output output = operation.getOutput(0);
                // 查询操作码为没有设置
                if (output.getFault(0).getCode().equals(String.valueOf(38662)))
                {
                    Part part = output.getPart("W32BRD_ATTR_WAVELENRSV_V2");
                    if (part.getValue() == null)
                    {
                        part.setValue("/");
                        // 屏蔽操作码,这里设置为成功
                        output.getFault(0).setCode("0");
                    }
                }
            }

            if (operation.getName().equals("NSCMD_CFG_GET_RECWAVELEN"))
            {
                Output output = operation.getOutput(0);
                if (output.getFault(0).getCode().equals(String.valueOf(0)))
                {
                    Part part = output.getPart("W32PORT_ATTR_RECWAVETYPE");
                    if(INVAILIDVALUE2.equals(part.getValue()))
                    {
                        part.setValue("/");
                    }
                }
            }
            if (operation.getName().equals("NSCMD_CFG_GET_PAYLOAD_ENCUSER_EX"))
            {
                Output output = operation.getOutput(0);
                // 查询操作码为没有设置
                if (output.getFault(0).getCode().equals(String.valueOf(38662)))
                {
                    Part part = output.getPart("W32PORT_ATTR_PAYLOAD_ENCUSER");
                    if (part.getValue() == null)
                    {
                        part.setValue("/");
                        // 屏蔽操作码, 这里设置为成功
                        output.getFault(0).setCode("0");
                    }
                }
            }

            // startsWith also covers names that extend NSCMD_CFG_GET_WAVELEN_LOG.
            if (operation.getName().startsWith(NSCMD_CFG_GET_WAVELEN_LOG))
            {
                Output output = operation.getOutput(0);
                if (output.getFault(0).getCode().equals(String.valueOf(0)))
                {
                    Part part = output.getPart("W32PORT_ATTR_CFGWAVELENTYPE");
                    if(INVAILIDVALUE2.equals(part.getValue()))
                    {
                        part.setValue("/");
                    }
                }
            }

            if (operation.getName().equals(NSCMD_CFG_GET_WORKBAND_LOG)
                || operation.getName().equals("NSCMD_CFG_GET_WORKBAND")
                || operation.getName().equals("NSCMD_CFG_GET_WDMMODE"))
            {
                Output output = operation.getOutput(0);
                // Successful work band and WDM mode replies without a path are tagged with path
                // "1" so they line up with port rows.
                if (output.getFault(0).getCode().equals("0") && output.getPart("path") == null)
                {
                    Part part = new Part();
                    part.setName("path");
                    part.setValue("1");
                    output.addPart(part);
                }
            }

            //输入中缺少path时补上
            if (operation.getName().equals("NSCMD_CFG_GET_PORT_NAME")
                || operation.getName().equals("NSCMD_CFG_GET_LOOP"))
            {
                // The input gets path "1" as an int part, so hanldeOtnModelPath later finds a path
                // to convert for these commands.
                if(operation.getInput().getPart("path") == null)
                {
                    Part part = new Part();
                    part.setName("path");
                    part.setValue("1");
                    part.setType("int");
                    operation.getInput().addPart(part);
                }
            }

            // Every reply is given path "1" if missing. Replies lacking slotid or port are then
            // skipped, and the rest are either removed or used to refresh the stored port name.
            if (operation.getName().equals("NSCMD_CFG_GET_PORT_NAME"))
            {
                //此处不能使用foreach遍历，否则会报ConcurrentModificationException
                for (int i = operation.getOutputCount() - 1; i >= 0; i--)
                {
                    if(operation.getOutput(i).getPart("path") == null)
                    {
                        Part part = new Part();
                        part.setName("path");
                        part.setValue("1");
                        operation.getOutput(i).addPart(part);
                    }

                    if (operation.getOutput(i).getPartValue("slotid") == null
                        || operation.getOutput(i).getPartValue("port") == null)
                                    
                    {
                        continue;
                    }
                    int slotID =
                        Integer.parseInt(operation.getOutput(i).getPartValue("slotid"));
                    int portID =
                        Integer.parseInt(operation.getOutput(i).getPartValue("port"));
                    // This boardType local shadows the field and is read with the field slotId,
                    // not the reply's slotID.
                    int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,
                        slotId);
                    Integer protSignalType = portSigMap.get(portID);
                    // On MS OTN boards, virtual ports of type 63210 are removed from the reply
                    // list.
                    if (TEVirtualPortUtil.isMSOTNBoard(boardType)
                        && TEVirtualPortUtil.getVPortsByPortType(boardType,
                            63210).contains(portID))
                    {
                        operation.removeOutput(i);
                    }
                    else
                    {
                        String pName = operation.getOutput(i).getPartValue(
                            "W32PORT_ATTR_NAME");

                        // Special characters are replaced first, then invalid XML characters are
                        // stripped. If the name is empty and the board supports line/client
                        // switching, the cached port's name is used. A non-empty result is written
                        // to configuration data with sub-slot 0.
                        pName = IOStreamConvertor.replaceSpecialStr(pName);
                        if(!pName.isEmpty())
                        {
                            pName =
                                    TEStringUtils
                                        .removeInvalidXMLChar(pName);
                        }

                        // 端口名称为空时使用缓存中的端口名称
                        if (pName.isEmpty() && isSurpportLineClientSwitch)
                        {
                            TETransPort vport = v8PortsCache.get(portID);
                            if(null != vport)
                            {
                                pName = vport.getName();
                            }
                        }

                        if(!pName.isEmpty())
                        {                        
                            TEConfigurationDataMgr.getInstance().fillModifyPortName(neid,
                                slotID,
                                0,
                                portID,
                                pName);
                        }
                    }   
                }
                                          
            }

            if (operation.getName().equals("NSCMD_CFG_GET_PORTROUTE"))
            {
                Output output = operation.getOutput(0);
                if (output.getFault(0).getCode().equals("0"))
                {
                    // The port from the input overwrites the reply's port part; the reply must
                    // already carry a port part.
                    String portID = operation.getInput().getPartValue("port");
                    output.getPart("port").setValue(portID);
                }
            }

            if (operation.getName().equals("NSCMD_CFG_GET_WAVELENGTH_RANGE_ADJUST"))
            {
                Output output = operation.getOutput(0);
                if (output.getFault(0).getCode().equals(String.valueOf(0)))
                {
                    Part part = output.getPart("W32PORT_ATTR_WAVELENGTH_RANGE");
                    // Turns the hex bitmap in the range part into the list of set bit positions.
                    convertToRange(part);
                }
            }
            
            if (operation.getName().equals("NSCMD_CFG_GET_WAVELENGTH_RANGE_ADJUST_EX"))
            {
                Output output = operation.getOutput(0);
                if (output.getFault(0).getCode().equals(String.valueOf(0)))
                {
                    Part part = output.getPart("W32PORT_ATTR_WAVELENGTH_RANGE_EX");
                    convertToRange(part);
                }
            }
            // 用overheadtype的值设置OTN_OHTRANS，值为2时不处理
            if (operation.getName().equals("NSCMD_CFG_GET_OTN_OHTRANS"))
            {
                Output output = operation.getOutput(0);
                if (output.getFault(0).getCode().equals(String.valueOf(0)))
                {
                    Part part = output.getPart("overheadtype");
                    if (null != part && null != part.getValue())
                    {
                        String overheadType = output.getPartValue("overheadtype");
                        if("2".equals(overheadType))
                        {
                            // Skips every later check for this operation, leaving
                            // W32PORT_ATTR_OTN_OHTRANS as the element returned it when
                            // overheadtype is "2".
                            continue;
                        }                        
                        output.getPart("W32PORT_ATTR_OTN_OHTRANS").setValue(overheadType);
                    }    
                
                }
            }
            
            //输出中缺少slotid时，从输入中补上
            if (operation.getName().equals("NSCMD_OLS_GET_OCHNIM_ALMENABLE"))
            {
                int count = operation.getOutputCount();
                for(int i = 0; i < count; i++)
                {
                    Output output = operation.getOutput(i);
                    // Replies that already have a slotid, and operations whose input has none, are
                    // left as they are.
                    if (output.getPart("slotid") != null 
                        || operation.getInput().getPart("slotid") == null)
                    {
                        continue;
                    }
                    Part part = new Part();
                    part.setName("slotid");
                    part.setValue(operation.getInput().getPart("slotid").getValue());
                    part.setType("int");
                    output.addPart(part);
                }
            }
        }

    }

    /**
     * Pushes one mode per port to TEAlarmAdapterCache, choosing WDM_OTN over WDM_SDH over WDM_NONE
     * among that port's payload types. Example: a port whose list is [WDM_SDH, WDM_OTN] gets
     * WDM_OTN, and one whose list is empty of both gets WDM_NONE. slotid and each port key must be
     * numeric.
     */
    private void updateMemo(String slotid, Map<String, ArrayList<String>> serviceTypeMap)
    {
        Iterator<Map.Entry<String, ArrayList<String>>> iter = serviceTypeMap.entrySet().iterator();
        Map.Entry<String, ArrayList<String>> entry = null;
        while (iter.hasNext())
        {
            entry = iter.next();
            String portId = entry.getKey();
            ArrayList<String> serviceTypeList = entry.getValue();
            String serviceType = null;
            if (serviceTypeList.contains("WDM_OTN"))
            {
                serviceType = "WDM_OTN";
            }
            else if (serviceTypeList.contains("WDM_SDH"))
            {
                serviceType = "WDM_SDH";
            }
            else
            {
                serviceType = "WDM_NONE";
            }
            TEAlarmAdapterCache.getInstatce().setPortMode(neid,
                            Integer.parseInt(slotid), Integer.parseInt(portId), serviceType);
        }
    }

//  判断属性是否需要展开成多条命令
    public boolean isNeedExpandOperObj(String attrId)
    {
        // NE type 67 keeps only the two monitor-wave attributes unexpanded. Every other NE type,
        // or a missing NE object, keeps eight attributes unexpanded. Any other attribute id
        // returns true; a null attrId throws.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);

        if (neObj != null && neObj.getNEType() == 67)
        {
            if (attrId.equals("W32WAVE_ATTR_MONWAVELEN")
                || attrId.equals("W32WAVE_ATTR_MONWAVETYPE"))
            {
                return false;
            }
        }
        else
        {
            if (attrId.equals("W32PORT_ATTR_NAME")
                || attrId.equals("W32WAVE_ATTR_MONWAVELEN") 
                || attrId.equals("W32WAVE_ATTR_MONWAVETYPE")
                || attrId.equals("W32PORT_ATTR_DCMVALUE")
                || attrId.equals("W32PORT_ATTR_DCUFIBERTYPE")
                || attrId.equals("W32PORT_ATTR_COMPENSATIONDIS")
                || attrId.equals("W32WAVE_ATTR_WMUWAVEENABLE")
                || attrId.equals("W32WAVE_ATTR_WMUWAVETYPE"))
            {
                return false;
            }
        }

        return true;
    }

    public ArrayList<Integer> getFilterErrorCodeList()
    {
        // 28 fixed codes are added here, and 41645 appears twice. They are passed to
        // TEGenCfgDataConvertor so those replies are not shown as row errors.
        ArrayList<Integer> codeList = new ArrayList<Integer>();
//        需要过滤的错误码
        codeList.add(Integer.valueOf(38662));
        codeList.add(Integer.valueOf(38737));
        codeList.add(Integer.valueOf(38759));
        codeList.add(Integer.valueOf(17154));
        codeList.add(Integer.valueOf(39555));
        codeList.add(Integer.valueOf(38751));
        codeList.add(Integer.valueOf(38752));
        codeList.add(Integer.valueOf(38671));
        codeList.add(Integer.valueOf(42296));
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
        codeList.add(Integer.valueOf(41743));
        codeList.add(Integer.valueOf(57618));
        codeList.add(Integer.valueOf(38774));
        // operationList here is the merged list after doAfterQuery, so the database operations
        // count toward the size test.
        if (operationList.size() > 1)
        {
            // 只针对多条属性做过滤
            codeList.add(Integer.valueOf(ERRCODE_ILLEGALWORKINGMODE));
        }
        
        return codeList;
    }


    public boolean isNeedOperationlog()
    {
        return false;
    }


    //移除无效的命令结果，并补全部分错误码的输出
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void handleOperation(ArrayList<Operation> operationList)
    {
        // Walks from the end so that removing an operation keeps the indexes still to be visited
        // valid. Only output 0's first fault decides the action. Operations with no output are
        // kept as they are.
        Operation aOperation = null;
        for (int index = operationList.size() - 1; index >= 0; index--)
        {
            aOperation = (Operation)operationList.get(index);

            if (aOperation.getOutputCount() == 0)
            {
                continue;
            }

            String errorCode = aOperation.getOutput(0).getFault(0).getCode();

            // A null code or any of these codes drops the operation entirely, as does the
            // 65535/38664 branch below.
            if (errorCode == null || errorCode.equals("38671") || errorCode.equals("41761")
                || errorCode.equals("41500"))
            {
                operationList.remove(index);
            }
            else if (errorCode.equals("65535") || errorCode.equals("38664"))
                {
                    operationList.remove(index);
                }
            else if (errorCode.equals("38669") || errorCode.equals("42296")
                || errorCode.equals("41914"))
            {
                // For 38669, 42296 and 41914, every empty reply part takes the same-named input
                // value, or "/" when the input has none, and a missing path is added. Example:
                // reply port "" with input port "3" becomes "3". Afterwards only 42296 and 41914
                // are reset to "0"; 38669 remains a row error.
                Input input = aOperation.getInput();
                Output[] outputArr = aOperation.getOutput();

                for (int i = 0; i < outputArr.length; i++)
                {
                    // partArr is taken before handlePortOperationOutput runs, so a newly added
                    // path part is not part of the fill loop, which needs no fill because it
                    // already carries "1".
                    Part[] partArr = outputArr[i].getPart();
                    //补上缺少的path Part
                    handlePortOperationOutput(outputArr[i]);

                    for (int j = 0; j < partArr.length; j++)
                    {
                        String partValue = partArr[j].getValue();
                        String inputPartValue =
                            input.getPartValue(partArr[j].getName());
                        if (partValue == null || partValue.equals(""))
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
                    if (outputArr[i].getFault(0).getCode().equals("42296")
                        || outputArr[i].getFault(0).getCode().equals("41914"))
                    {
                        //错误码设置为成功
                        outputArr[i].getFault(0).setCode("0");
                    }
                }
            }
        }
    }


    /**
     * 补上输入中缺少的path字段，path为0时改为1
     */
    protected void handlePortOperationInput(Input input)
    {
        // After this, an input with a port always has a path, and a path of "0" is normalised to
        // "1"; other path values are left unchanged.
        if ((null != input.getPart("port")) && (null == input.getPart("path")))
        {
            Part part = new Part();
            part.setName("path");
            part.setType("int");
            part.setValue(String.valueOf(1));
            input.addPart(part);
        }
        else if ((null != input.getPart("path")) && "0".equals(input.getPart("path").getValue()))
        {
            input.getPart("path").setValue(String.valueOf(1));
        }
    }


    /**
     * Unlike the input variant, a reply path of "0" is left unchanged; only a missing path next to
     * a port gets "1".
     */
    protected void handlePortOperationOutput(Output output)
    {
        if ((null != output.getPart("port")) && (null == output.getPart("path")))
        {
            Part part = new Part();
            part.setName("path");
            part.setType("int");
            part.setValue(String.valueOf(1));
            output.addPart(part);
        }
    }


    /**
     * Converts element paths to management paths for ports the OTN model supports in simple mode,
     * keeping the original as a nepath part. Operations are walked backwards because some are
     * removed. Inputs always get a path first. The port comes from the reply when it has one,
     * otherwise from the input. The path comes from the reply, otherwise from the input, and a
     * path of 0 is not converted.
     */
    private void hanldeOtnModelPath(List<?> operationList)
    {
        TEOTNModelDataMgr otnModelInstance = TEOTNModelDataMgr.getInstance();

        // grade starts at the board default and is only changed in the rate-mode branch, where it
        // is reset for every reply.
        int boardDefaultGrade = otnModelInstance.getGradeFromBoard(boardType);

        int grade = boardDefaultGrade;

        for (int index = operationList.size() - 1; index >= 0; index--)
        {
            Operation aOperation = (Operation)operationList.get(index);
            // 补上输入中缺少的path字段
            handlePortOperationInput(aOperation.getInput());

            Output[] outputArr = aOperation.getOutput();

            //命令的输入中无Port,则跳过path转换
            Part portPart = aOperation.getInput().getPart("port");
            if (portPart == null)
            {
                continue;
            }
            int inputPt = Integer.parseInt(portPart.getValue());
            if (otnModelInstance.isSupportSimpleModePort(boardType, inputPt))
            {
                // Ports above 50 keep their element paths.
                if (inputPt > 50)
                {
                    continue; //大于50的port不做简单模型转换
                }
                String opName = aOperation.getName();
                int layer = otnModelInstance.getLayerFromAttrID(opName);
                Part inputPathPart = aOperation.getInput().getPart("path");

                for (int i = 0; i < outputArr.length; i++)
                {

                    //补上漏掉的path Part
                    handlePortOperationOutput(outputArr[i]);

                    //Output中port如果有值则使用
                    if ((outputArr[i].getPart("port") != null)
                        && (outputArr[i].getPart("port").getValue() != null))
                    {
                        portPart = outputArr[i].getPart("port");
                    }

                    Integer portID = null;
                    if (portPart != null)
                    {
                        portID = Integer.valueOf(portPart.getValue());
                        //客户侧端口不需要进行简单模型转换
                        if (isSurpportLineClientSwitch)
                        {
                            Integer ptsig = portSigMap.get(portID);
                            // With line/client switching, ports with a client signal keep their
                            // element path.
                            if (ptsig != null && isClientPortSignal(ptsig))
                            {
                                continue;
                            }
                        }
                        if (isSupportRateMode)
                        {
                            Integer portFlexrate = portFlexrateMap.get(portID);

                            // Example: flexrate 3 selects grade 8, and flexrate 1 keeps the board
                            // default. A port with no flexrate logs an error and its reply is left
                            // unconverted.
                            if ((portFlexrate != null)&& (portFlexrate >= 2))
                            {
                                grade = 8;
                            }
                            else
                            {
                                grade = boardDefaultGrade;
                            }
                            if (null == portFlexrate)
                            {
                                log.error("portFlexrate is null");
                                continue;
                            }
                            // 速率模式为0时移除LOOP_WDM和PORTUSE命令
                            if( portFlexrate != null
                                && portFlexrate == 0
                                && (opName.equals("NSCMD_CFG_GET_LOOP_WDM") 
                                    || opName.equals("NSCMD_CFG_GET_PORTUSE")))
                            {
                                // Flexrate 0 drops the loopback and port-use queries for that
                                // port. The break leaves the reply loop, so the removed operation
                                // is not touched again.
                                operationList.remove(index);
                                break;
                            }
                        }
                        Part pathPart = outputArr[i].getPart("path");
                        int nePath = 0;
                        Part tmpOutPart = null;
                        Part tmpInputPart = null;
                        //如果命令输出有path值,则使用此值
                        if ((pathPart != null) && (pathPart.getValue() != null))
                        {
                            // A reply always has a path at this point when it has a port, because
                            // handlePortOperationOutput just added one. The input path is used
                            // only for replies without a port part.
                            nePath = Integer.parseInt(pathPart.getValue());
                            tmpOutPart = pathPart;
                        }
                        else if ((inputPathPart != null) && (inputPathPart.getValue() != null))
                        {
                            nePath = Integer.parseInt(inputPathPart.getValue());
                            tmpInputPart = inputPathPart;
                        }

                        if (0 != nePath)
                        {
                            //保留原始ne path值，再将path转换为网管path
                            addPartToOutput(outputArr[i], "nepath", String.valueOf(nePath), "int");
                            
                            // Only the part the path was read from is overwritten, so reply and
                            // input paths can differ afterwards.
                            int nmPath = transPathForFecSpecial(portID, nePath, layer, grade, opName);
                            if (tmpOutPart != null)
                            {
                                tmpOutPart.setValue(String.valueOf(nmPath));
                            }
                            if (tmpInputPart != null)
                            {
                                tmpInputPart.setValue(String.valueOf(nmPath));
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Maps an element path to a management path with TESimpleModelUtil, then applies FEC-specific
     * rules for the four FEC and module commands. For those commands, paths 0x501 to 0x901 in
     * steps of 0x100 become 0x10001 when the board mode is 0xaa or the port mode is 0xe003.
     * Otherwise 0x901 becomes 0x10001 and 0x902 becomes 0x10002. Example: 0x701 with boardMode
     * 0xaa gives 0x10001, while 0x701 with boardMode -1 and no port mode stays 0x701. Other
     * commands keep the mapped path.
     */
    private int transPathForFecSpecial(int portID, int nePath, int layer, int grade, String opName)
    {
        int nmPath = TESimpleModelUtil.getSimplePath(boardType, portID, nePath, layer, grade);
        // FEC相关命令的path特殊转换
        if(opName.equals("NSCMD_CFG_GET_FECTYPE") 
                    ||opName.equals("NSCMD_CFG_GET_FEC_ENABLE")
                    ||opName.equals("NSCMD_CFG_GET_MODULEMODE")
                    ||opName.equals("NSCMD_CFG_GET_AFEC_GRADE"))
        {
             Integer ptmode = portModeMap.get(portID);
             if ((nmPath == 0x501 || nmPath == 0x601 || nmPath == 0x701 || nmPath == 0x801 || nmPath == 0x901) 
                 && (boardMode == 0xaa || (ptmode != null && ptmode == 0xe003)))
             {
                 return 0x10001;
             }
             switch (nmPath)
            {
            case 0x901:
                nmPath = 0x10001;
                break;
            case 0x902:
                nmPath = 0x10002;
                break;
            default:
                break;
            }
        }
        return nmPath;
    }
    

    /**
     * Collects the values of every param named attrId, ignoring case, in row order; duplicates are
     * kept and other params are ignored.
     */
    public ArrayList<String> getQueryAttrList(RowParams rowparams)
    {
        ArrayList<String> attrList = new ArrayList<String>();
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

    // 将十六进制位图转换为范围字符串，如"1&&3,5"
    private void convertToRange(Part part)
    {
        // Each pair of hex digits becomes 8 bits, padded on the left, so bit j of the whole string
        // stands for number j+1. Runs of set bits are written as a single number or a&&b, joined
        // by commas. Example: "E8" is 11101000 and gives "1&&3,5"; "03" gives "7&&8". All zero
        // bits give "/". A trailing odd digit is ignored, and non-hex text throws
        // NumberFormatException.
        if (part != null && part.getValue() != null)
        {
            String res = part.getValue();
            String tmp = null;
            StringBuilder sb = new StringBuilder("");

            int iLen = res.length() / 2;

            for (int i = 0; i < iLen; i++)
            {
                tmp = res.substring(i * 2, i * 2 + 2);
                tmp = Integer.toBinaryString(Integer.valueOf(tmp, 16));

                if (tmp.length() < 8)
                {
                    for (int j = 8; j > tmp.length(); j--)
                    {
                        sb.append("0");
                    }
                }

                sb.append(tmp);
            }

            StringBuilder resSb = new StringBuilder("");
            int start = -1;
            int end = -1;

            int jLen = sb.length();
            for (int j = 0; j < jLen; j++)
            {
                tmp = sb.substring(j, j + 1);
                if ("1".equals(tmp))
                {
                    end = j;
                    // A run that reaches the last bit is never followed by a '0', so it has to be
                    // written out here.
                    if (j == sb.length() - 1 && end > start)
                    {
                        if (end - 1 == start)
                        {
                            resSb.append(end + 1).append(",");
                        }
                        else
                        {
                            // start is the index of the zero before the run, so start+2 is the
                            // run's first number. Example: start 4, end 7 gives "6&&8".
                            resSb.append(start + 2).append("&&").append(end + 1).append(",");
                        }
                    }
                }
                else if ("0".equals(tmp))
                {
                    if (end > start)
                    {
                        if (end - 1 == start)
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

            int resSbLen = resSb.toString().endsWith(",") ? resSb.length() - 1 : resSb.length();
            if (0 == resSbLen)
            {
                part.setValue("/");
            }
            else
            {
                part.setValue(resSb.substring(0, resSbLen));
            }

        }
    }

    /**
     * Reads the third dot-separated field of version. For NE type 67, field "01" returns false;
     * for type 51, fields 01 to 04 return false. Everything else returns true. Example: type 51
     * with "a.b.03" gives false, and with "a.b.05" gives true. A version with fewer than three
     * fields throws ArrayIndexOutOfBoundsException.
     */
    public static boolean isNewNeVersion(int neType, String version)
    {
        String[] ver = version.split("\\.");
        if (neType == 67 && ver[2].equals("01"))
        {
            return false;
        }
        else if (neType == 51
            && (ver[2].equals("01") || ver[2].equals("02") || ver[2].equals("03") || ver[2]
                .equals("04")))
        {
            return false;
        }
        return true;
    }

    /**
     * Inserts at index 0, so the added part comes before the reply's existing parts.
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
     * For the three FEC and module commands, matched ignoring case, rewrites the input path from
     * element to management numbering using the board default grade. Only inputs with both port
     * and path are changed. Board type is read again from configuration data here instead of from
     * the field.
     */
    protected void convertNEPathToNM(List<Operation> operations)
    {
        TEOTNModelDataMgr otnModelInstance = TEOTNModelDataMgr.getInstance();
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
        int grade = otnModelInstance.getGradeFromBoard(boardType);
        int nepath = -1;
        int port = -1;
        for (Operation oper : operations)
        {
            if (oper.getName().equalsIgnoreCase("NSCMD_CFG_GET_FECTYPE")
                || oper.getName().equalsIgnoreCase("NSCMD_CFG_GET_FEC_ENABLE")
                || oper.getName().equalsIgnoreCase("NSCMD_CFG_GET_MODULEMODE"))
            {
                //将NE层的path转换为网管层的path
                if (oper.getInput().getPart("port") != null && oper.getInput().getPart("path") != null)
                {
                    nepath = Integer.parseInt(oper.getInput().getPartValue("path"));
                    port = Integer.parseInt(oper.getInput().getPartValue("port"));
                    int layer = otnModelInstance.getLayerFromAttrID(oper.getName());
                    int nmPath = TESimpleModelUtil.getSimplePath(boardType, port, nepath, layer, grade);
                    oper.getInput().setPartValue("path", String.valueOf(nmPath));
                }
            }
        }
    }


    /**
     * Splits the operations into database-answered and element-bound lists, converts the database
     * ones' paths and fills them from the database. It then sends back to the element any database
     * operation whose first fault code is an empty string. operationList ends up holding only the
     * element-bound operations; nmOperList keeps the rest for doAfterQuery. A null fault code
     * keeps the operation in the database list.
     */
    protected void doBeforeQuery(TEGenCfgFunCmd funCmd, int boardType)
    {

        // 区分需要从数据库获取的属性
        filterNMQueryAttrOper(operationList);

        if (!nmOperList.isEmpty())
        {
            hanldeOtnModelPath(nmOperList);

            // 从数据库获取数据
            getOperFromDB(neid, funCmd, nmOperList);
        }

        // operationList is emptied here and rebuilt from neOperList, so only the clones made in
        // filterNMQueryAttrOper are sent, not the original operations.
        operationList.clear();
       
        List<Operation> filtedNmOper = new ArrayList<Operation>();

        // 错误码为空的命令仍需下发到网元
        for (Operation o : nmOperList)
        {
            if (null != o.getOutput()[0].getFault()[0].getCode()
                && "".equals(o.getOutput()[0].getFault()[0].getCode()))
            {
                neOperList.add(o);
                continue;
            }
            filtedNmOper.add(o);
        }

        // 已从数据库获取到数据的命令
        nmOperList = filtedNmOper;
        // 真正需要下发的命令
        operationList.addAll(neOperList);
    }


    /**
     * Both lists are cleared first, so each call partitions afresh. Each operation is cloned and
     * the clone goes to nmOperList when its outputs include an attribute served from the database,
     * or to neOperList otherwise. The two NE special attributes decide how attribute names are
     * converted during that test.
     */
    private void filterNMQueryAttrOper(List<Operation> operationList)
    {
        nmOperList.clear();
        neOperList.clear();
        boolean needConvert =
            TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_CFG_WDM_UNIT",
                "W32PORT_ATTR_OTN_BANDTYPE_SUPPORT_CONVERT");
        boolean needConvertUpdown =
            TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_CFG_WDM_UNIT",
                "W32PORT_ATTR_OTN_UPDOWNBANDTYPE_SUPPORT_CONVERT");
        Set<String> staticDataSet = TEWDMInfStaticData.getKeySets();
        Set<String> attrNameSet =
            staticDataSet
                .stream()
                .map(
                    (attrName) -> TEWDMInfUtil.convertActAttrName(neid,
                        attrName,
                        needConvert,
                        needConvert || needConvertUpdown)).collect(Collectors.toSet());
        for (Operation oper : operationList)
        {
            Operation clonedOper = (Operation)oper.clone();
            if (TEWDMInfUtil.isOutputContainNMQueryAttr(neid, oper, false,
                needConvert, needConvert || needConvertUpdown))
            {
                nmOperList.add(clonedOper);
            }
            else
            {
                neOperList.add(clonedOper);
            }
        }
    }


    /**
     * Builds a key from neid, slotId, port, path and attribute name for every reply part whose
     * converted name is in TEWDMInfStaticData, then lets TEV8WDMInfUtil.getOperFromDB fill the
     * mapped operations. The path defaults to 1 and management OCH paths are turned back into
     * element paths. An input without a port reuses portId and pathId from the previous operation,
     * and a repeated key keeps only the last operation.
     */
    protected void getOperFromDB(int neid, TEGenCfgFunCmd funCmd, List<Operation> nmOperList)
    {
        Operation oper = null;
        Output output = null;
        Input input = null;
        Part part = null;
        String attrName = null;
        int portId = 0;
        int pathId = 0;
        int len = 0;
        int jLen = 0;
        int i = 0;
        int j = 0;

        boolean needConvert =
            TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_CFG_WDM_UNIT",
                "W32PORT_ATTR_OTN_BANDTYPE_SUPPORT_CONVERT");
        Map<TEGenKey, Operation> attrMap = new HashMap<TEGenKey, Operation>();
        TEGenKey key = null;
        for (int iNMOp = 0; iNMOp < nmOperList.size(); iNMOp++)
        {
            oper = (Operation)nmOperList.get(iNMOp);
            len = oper.getOutputCount();
            for (i = 0; i < len; i++)
            {
                output = oper.getOutput(i);
                input = oper.getInput();
                String valueStr = input.getPartValue("port");
                if (null != valueStr)
                {
                    portId = Integer.parseInt(valueStr);
                    valueStr = input.getPartValue("path");
                    pathId = (valueStr != null) ? Integer.valueOf(valueStr) : 1;
                    // 将网管OCH Path转换成NE Path
                    if (TESimpleModelUtil.isNMOCHPath(pathId))
                    {
                        pathId = TESimpleModelUtil.convertToNEOCHPath(pathId);
                    }
                }
                jLen = output.getPartCount();
                for (j = 0; j < jLen; j++)
                {
                    part = output.getPart(j);
                    // 根据是否需要转换获取属性名
                    attrName = TEWDMInfUtil.convertCfgAttrName(neid, part.getName(), needConvert);
                    if (TEWDMInfStaticData.getKeySets().contains(attrName))
                    {
                        key = TEV8WDMInfUtil.constructGenKey(neid, slotId, portId, pathId, attrName);
                        buildDynMOMatchData(key);
                        attrMap.put(key, oper);
                    }
                }
            }
        }
//       从数据库取值填充命令
        TEV8WDMInfUtil.getOperFromDB(attrMap);

    }


    /**
     * Fills MatchData with the NE id and a numeric version made by dropping the dots from the host
     * version, for example "1.20.3" gives 1203. For a board or path object it adds board type,
     * port and path and stores the data on the object's temp buffer. A non-numeric version throws
     * NumberFormatException.
     */
    private MatchData buildDynMOMatchData(TEGenKey key)
    {
        MatchData data = new MatchData();
        int neID = key.getGenAttrObject().getDevID();
        data.setNeID(key.getGenAttrObject().getDevID());
        String neVersion = TEConfigurationDataMgr.getInstance().getNE(neID).getHostVersion();
        long version = Long.parseLong(neVersion.replace(".", ""));
        data.setNeVersion(version);
        if (key.getGenAttrObject() instanceof TETransBoard)
        {
            TETransBoard board = (TETransBoard)key.getGenAttrObject();
            data.setBoardType(board.getType());
            board.setMoTempBuffer(data);
        }
        else if (key.getGenAttrObject() instanceof TEOTNPathObj)
        {
            TEOTNPathObj pathObj = (TEOTNPathObj)key.getGenAttrObject();
            data.setBoardType(TEConfigurationDataMgr.getInstance().getBoardType(neID,
                pathObj.getSlotID()));
            data.setPortid(pathObj.getPortID());
            data.setPathid(pathObj.getPathID());
            pathObj.setMoTempBuffer(data);
        }
        return data;
    }


}
