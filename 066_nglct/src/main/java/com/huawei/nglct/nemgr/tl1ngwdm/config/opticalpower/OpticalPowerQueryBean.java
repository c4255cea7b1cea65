/*
 * Queries the current optical power readings and the alarm thresholds for the ports of one board
 * on a TL1 network element, then turns them into display rows. performBussinessProcess resolves
 * the NE, its version and the port types. fillTL1OperList then builds one OpticalParam per
 * monitored AID, together with the TL1 retrieve operations that will fill it. Once sendMessage
 * succeeds, handleMessage matches every response back to its OpticalParam by AID and emits sorted
 * data rows followed by error rows. The fields slotID, neType and neVersion and the inherited
 * aidAndTypeList, tl1OperList and outputData are set in that order and read by the later helpers,
 * so the helpers only work after performBussinessProcess has prepared them.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.opticalpower;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmConfigDataMgr;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmMOD2Struct;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * Uses the superclass for the request state (neid, subfunc, inputData, outputData), the port-type
 * result list, the operation list and sendMessage/writeLog. This class adds the board-specific
 * filtering and the mapping of responses to fields.
 */
public class OpticalPowerQueryBean extends TETL1NEExplorerBean
{
    /**
     * Slot of the queried board, parsed from the "slotid" input parameter at the start of each
     * request. It keeps -1 until then. getCurMod2List and fillTL1OperList read it, so it must be
     * set before either of them runs.
     */
    int slotID = -1;

    /**
     * NE type taken from the NE object. The value 66 switches to the RTRV-PWR and RTRV-ALMTH-1800A
     * commands, and it also enables the range-threshold parsing and the INVALIDVALUE check.
     */
    private int neType = -1;

    /**
     * These DWDMTL1_ATTR* strings have two roles: they are attribute ids looked up in the board's
     * TEGenCfgModel, and several of them are also the parameter names written into each output
     * row.
     */
    private static final String DWDMTL1_ATTROPTPWR_INPWR = "DWDMTL1_ATTROPTPWR_INPWR";// 当前输入光功率

    private static final String DWDMTL1_ATTROPTPWR_INPUTDOWNTH = "DWDMTL1_ATTROPTPWR_INPUTDOWNTH";// 输入光功率门限下限

    private static final String DWDMTL1_ATTROPTPWR_INPUTUPTH = "DWDMTL1_ATTROPTPWR_INPUTUPTH";// 输入光功率门限上限

    private static final String DWDMTL1_ATTROPTPWR_OUTPWR = "DWDMTL1_ATTROPTPWR_OUTPWR";// 当前输出光功率

    private static final String DWDMTL1_ATTROPTPWR_OUTPUTDOWNTH = "DWDMTL1_ATTROPTPWR_OUTPUTDOWNTH";// 输出光功率门限下限

    private static final String DWDMTL1_ATTROPTPWR_OUTPUTUPTH = "DWDMTL1_ATTROPTPWR_OUTPUTUPTH";// 输出光功率门限上限

    private static final String DWDMTL1_ATTROPTPWR_OPR_DNRANGEH = "DWDMTL1_ATTROPTPWR_OPR_DNRANGEH";// 输入光功率告警范围1（输入光功率低）

    private static final String DWDMTL1_ATTROPTPWR_OPR_DNRANGEL = "DWDMTL1_ATTROPTPWR_OPR_DNRANGEL";// 输入光功率不告警范围上限（输入光功率低）

    private static final String DWDMTL1_ATTROPTPWR_OPR_UPRANGEH = "DWDMTL1_ATTROPTPWR_OPR_UPRANGEH";// 输入光功率告警范围3（输入光功率高）

    private static final String DWDMTL1_ATTROPTPWR_OPR_UPRANGEL = "DWDMTL1_ATTROPTPWR_OPR_UPRANGEL";// 输入光功率不告警范围下限（输入光功率高）

    private static final String DWDMTL1_ATTROPTPWR_EXPOPT = "DWDMTL1_ATTROPTPWR_EXPOPT";// 出纤光功率（EXPOPT）

    private static final String DWDMTL1_ATTROPTPWR_EXPOPR = "DWDMTL1_ATTROPTPWR_EXPOPR";// 出纤光功率（EXPOPR）

    //输入光功率检测使能
    private static final String DWDMTL1_ATTRALMTH_OPR = "DWDMTL1_ATTRALMTH_OPR";

    //CFP输入光功率检测使能
    private static final String DWDMTL1_ATTRALMTH_CFPOPR = "DWDMTL1_ATTRALMTH_CFPOPR";

    //AGC后输入光功率检测使能
    private static final String DWDMTL1_ATTRALMTH_AGOPR = "DWDMTL1_ATTRALMTH_AGOPR";

    //线路侧输入光功率检测使能
    private static final String DWDMTL1_ATTRALMTH_LSIOP = "DWDMTL1_ATTRALMTH_LSIOP";

    //输出光功率检测使能
    private static final String DWDMTL1_ATTRALMTH_OPT = "DWDMTL1_ATTRALMTH_OPT";

    //AGC后输出光功率检测使能
    private static final String DWDMTL1_ATTRALMTH_AGOPT = "DWDMTL1_ATTRALMTH_AGOPT";

    //线路侧输出光功率检测使能
    private static final String DWDMTL1_ATTRALMTH_LSOOP = "DWDMTL1_ATTRALMTH_LSOOP";

    //总输入光功率检测使能
    private static final String DWDMTL1_ATTRALMTH_SUMIOP = "DWDMTL1_ATTRALMTH_SUMIOP";

    //总输出光功率检测使能
    private static final String DWDMTL1_ATTRALMTH_SUMOOP = "DWDMTL1_ATTRALMTH_SUMOOP";

    //线路侧输入光功率上下限检测使能
    private static final String DWDMTL1_ATTRALMTH_LSIOPRANGE = "DWDMTL1_ATTRALMTH_LSIOPRANGE";

    /**
     * Only for NE type 66, getALMTHValue maps a value equal to this exact string to "/". On any
     * other NE type it passes through unchanged.
     */
    private final static String INVALIDVALUE = "3276.7";

    //输入峰值光功率
    private static final String DWDMTL1_ATTROPTPWR_PEAK_INPOWER_CUR = "DWDMTL1_ATTROPTPWR_PEAK_INPOWER_CUR";

    //输入低谷光功率
    private static final String DWDMTL1_ATTROPTPWR_VALLEY_INPOWER_CUR = "DWDMTL1_ATTROPTPWR_VALLEY_INPOWER_CUR";

    /**
     * Setting bQueryAidAndType makes performBussinessProcess query the port types first.
     * getCurMod2List reads aidAndTypeList, which that query fills.
     */
    public OpticalPowerQueryBean()
    {
        super();
        bQueryAidAndType = true;
    }

    /**
     * Host version of the NE. Combined with neType in TETL1CommonUtil.isNewNeVersion, it decides
     * whether range and export thresholds are queried and parsed.
     */
    private String neVersion = "";

    /**
     * Board types whose path-level monitored objects (pathID >= 1) are skipped in fillTL1OperList.
     * The list is static and shared by every instance, filled once by the initializer below, and
     * checked with a linear contains().
     */
    private static ArrayList<Integer> filterPathBoardList = new ArrayList<Integer>();

    static
    {
        filterPathBoardList.add(2878);
        filterPathBoardList.add(60023);
        filterPathBoardList.add(2298);
        filterPathBoardList.add(60024);
        filterPathBoardList.add(1561);
        filterPathBoardList.add(2318);
        filterPathBoardList.add(2335);
        filterPathBoardList.add(60025);
        filterPathBoardList.add(1562);
        filterPathBoardList.add(60009);
        filterPathBoardList.add(2282);
        filterPathBoardList.add(1560);
        filterPathBoardList.add(3616);
        filterPathBoardList.add(3400);
        filterPathBoardList.add(3665);
    }

    /**
     * Entry point for one query request. It returns outputData holding either data and error rows
     * or only an error message. Any exception in the whole flow is logged and turned into a null
     * return.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();

            // The slot arrives as a string and is parsed with Integer.parseInt later. A
            // non-numeric value throws NumberFormatException, which ends in the catch block and a
            // null result.
            String slotinfo = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();

            // neType and neVersion are stored in fields here because fillTL1OperList,
            // handleMessage and getALMTHValue read them instead of receiving them as arguments.
            TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
            neType = ne.getNEType();
            neVersion = ne.getHostVersion();

            //查询端口类型
            if (bQueryAidAndType)
            {
                // The port-type query only runs when the input yields at least one slot. Otherwise
                // aidAndTypeList is left as it was.
                slotIDList = getSlotIDFromInputDdata(inputData);
                if(slotIDList.size() >0)
                {
                    aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDList);
                    // A null list means the port-type query itself failed, so the method stops
                    // with a fixed error message and builds no rows.
                    if(aidAndTypeList == null)
                    {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090650120));
                        return outputData;
                    }
                    else if(aidAndTypeList.size() == 0 && aidAndTypeList.getErrorCount() > 0)
                    {
                        BussinessParams bParams = new BussinessParams();
                        this.outputData.setBussinessParams(bParams);
                        RowParams rowparams = new RowParams();
                        bParams.addRowParams(rowparams);
                        Object slotIDArr[] = slotIDList.toArray();
                        for (int i = 0; i < slotIDArr.length; i++)
                        {
                            // This local variable shadows the slotID field, which is only assigned
                            // further down. The field is still -1 at this point.
                            int slotID = ((Integer)slotIDArr[i]).intValue();
                            Fault fault = aidAndTypeList.getFaultInfo(slotID);
                            if(fault != null)
                            {
                                TEBoard board = ne.getBoard(Integer.parseInt(slotinfo));
                                String errorCode = fault.getErrCode();
                                String errorinfo = fault.getErrDesc();
                                RowErrors rowError = new RowErrors();
                                ErrorMessage errorMessage = new ErrorMessage();
                                Param errorparam = null;
                                errorMessage.setErrorcode(errorCode);
                                errorMessage.setErrorinfo(errorinfo);
                                rowError.setErrorMessage(errorMessage);
                                errorparam = new Param("nename", ne.getNEName());
                                rowError.addParam(errorparam);
                                // The board name shown is the slot string, a dash and the board's
                                // name. For example, slot "3" with board name "B1" gives "3-B1".
                                errorparam = new Param("boardname", slotinfo + "-" + board.getBoardName());
                                rowError.addParam(errorparam);
                                rowparams.addRowErrors(rowError);
                            }
                        }
                        // Code 2 for this NE is the same overall message that handleMessage sets
                        // when at least one row error is present.
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
                        return outputData;
                    }
                }
            }

            this.slotID = Integer.parseInt(slotinfo);

            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, this.slotID);

            // The list of TETL1PfmMOD2Struct supported for this board type. fillTL1OperList may
            // append extra entries to this list object.
            ArrayList pfmMonObjIDs = TETL1PfmConfigDataMgr.getInstance().getPfmCPSupportMOD2(boardType);

            // Maps each AID string to its OpticalParam. It is filled while the operations are
            // built and reused by handleMessage to store response values.
            HashMap opticalHm = fillTL1OperList(neid, ne, boardType, pfmMonObjIDs);

            // When every monitored object was filtered out, no TL1 command is sent and the request
            // ends with the message for code 0.
            if (null == tl1OperList || tl1OperList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }

            // A non-zero result skips handleMessage, so outputData carries only the error message
            // and no business rows.
            int result = sendMessage(neid, tl1OperList);

            if (result == 0)
            {
                handleMessage(neid, tl1OperList, subFunc, opticalHm);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // The operation log is written after both success and failure of the send, using the
            // same operation list.
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, user, ipAddress, tl1OperList);
            }
        }
        catch (Exception e)
        {
            // Returning null instead of outputData tells the caller nothing about partial results
            // built before the exception.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }

        return outputData;
    }

    /**
     * Rebuilds tl1OperList and returns the AID-to-OpticalParam map. For each supported object that
     * passes the filters it queues one power query, or for NE type 66 up to two, plus up to four
     * RTRV-ALMTH queries: input, input range, output and export. Fields that will get no query are
     * set to "-". Definition-file parsing errors propagate to the caller.
     */
    @SuppressWarnings("unchecked")
    private HashMap fillTL1OperList(int neid, TETL1NE ne, int boardType, ArrayList pfmMonObjIDs) throws FileNotFoundException,
            ValidationException, MarshalException
    {
        this.tl1OperList = new ArrayList();

        // Re-reads the same board type that performBussinessProcess passed in as boardType. Both
        // names are used below with the same value.
        int bdtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, this.slotID);

        TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);

        HashMap opticalHm = new HashMap();

        // For these two board types an extra WDM object (port 3 or port 1, path 0) is appended
        // with the "FAC" prefix. The prefix matters because filterNotSupportPort drops objects
        // with an empty prefix.
        if (bdtype == 2281)
        {
            TETL1PfmMOD2Struct mode2 = new TETL1PfmMOD2Struct("WDM", 3, 0);
            mode2.setAidPreFix("FAC");
            pfmMonObjIDs.add(mode2);
        }
        if (bdtype == 3704)
        {
            TETL1PfmMOD2Struct mode2 = new TETL1PfmMOD2Struct("WDM", 1, 0);
            mode2.setAidPreFix("FAC");
            pfmMonObjIDs.add(mode2);
        }
        // n is taken after the appends above, so the added objects are iterated too.
        int n = pfmMonObjIDs.size();
        for (int i = 0; i < n; i++)
        {
            TETL1PfmMOD2Struct mod2Struct = (TETL1PfmMOD2Struct) pfmMonObjIDs.get(i);
            //跳过该板卡端口4上的路径级监测对象
            if(boardType == 60027 && mod2Struct.getPortID() == 4 && mod2Struct.getPathID() >=1)
            {
                continue;
            }
            //跳过该板卡的路径级监测对象
            if (boardType == 3350 && mod2Struct.getPathID() >= 1) {
                continue;
            }
            // Ports 9 and 10 of this board type are skipped entirely, at both port and path level.
            if(boardType == 3665 &&(mod2Struct.getPortID() == 9||mod2Struct.getPortID() == 10))
            {
                continue;
            }
            if(filterPathBoardList.contains(boardType) && mod2Struct.getPathID() >= 1)
            {
                continue;
            }
            // The object is kept only when its mod2 name is among the modifiers currently reported
            // for its port or path by the port-type query. This drops objects whose facility type
            // differs from what is configured.
            ArrayList list = getCurMod2List(mod2Struct);
            if(!list.contains(mod2Struct.getMod2Name()))
            {
                continue;
            }

            // 网元上的AID
            String AIDStr = TETL1CommonUtil.getAIDFromPort(neid, String.valueOf(this.slotID), String.valueOf(mod2Struct
                    .getPortID()), "");
            // A non-zero path is appended to the port AID. For example, port AID "P" and pathID 5
            // give "P-5". This AID is the key in opticalHm and the value sent in every query for
            // the object.
            if (mod2Struct.getPathID() != 0)
                AIDStr = AIDStr + "-" + mod2Struct.getPathID();
            OpticalParam opticalParam = new OpticalParam();
            opticalParam.setMod2(mod2Struct.getMod2Name());
            opticalParam.setAID(AIDStr);
            opticalParam.setNeID(neid);
            // Short-circuit order: isEnableParam only runs for ports that filterNotSupportPort
            // keeps. isEnableParam also pre-marks the fields it finds visible with "/", and the
            // object is dropped when it finds none.
            if(filterNotSupportPort(mod2Struct, bdtype)
                    ||!isEnableParam(opticalParam, boardType, mod2Struct.getPortID(), mod2Struct.getPathID()))
                continue;
            // A later object with the same AID replaces this entry in the map, while operations
            // already queued for the earlier one stay in tl1OperList and are matched to the
            // replacing param by AID.
            opticalHm.put(AIDStr, opticalParam);

            TL1Operation queryOper = null;
            InMsg input = null;
            // Every NE type except 66 uses one RTRV-PM query per object, named "RTRV-PM-<mod2>".
            // handleMessage recognizes responses by that name prefix.
            if (ne.getNEType() != 66)
            {
                queryOper = (TL1Operation) definitions.getTL1Operation("RTRV-PM-MOD2");
                input = queryOper.getInMsg();

                input.getPart("AID").setValue(AIDStr);
                queryOper.setCmdCode("RTRV");
                queryOper.setMod1("PM");
                queryOper.setMod2(mod2Struct.getMod2Name());
                queryOper.setName("RTRV-PM-" + mod2Struct.getMod2Name());
                tl1OperList.add(queryOper);
            }
            else
            {
                // NE type 66 instead sends RTRV-PWR with Mod1 INPWR and/or OUTPWR. Each is sent
                // only when isEnableParam marked the matching field "/", which means the board
                // defines that reading for this port.
                queryOper = (TL1Operation) definitions.getTL1Operation("RTRV-PWR");
                input = queryOper.getInMsg();
                input.getPart("AID").setValue(AIDStr);
                queryOper.setCmdCode("RTRV");
                if (opticalParam.getDWDMTL1_ATTROPTPWR_INPWR().equals("/"))
                {
                    queryOper.setMod1("INPWR");
                    queryOper.setName("RTRV-INPWR");
                    tl1OperList.add(queryOper);
                }
                if (opticalParam.getDWDMTL1_ATTROPTPWR_OUTPWR().equals("/"))
                {
                    // Cloning after the INPWR settings copies the AID already set. Mod1 and name
                    // are then overwritten, so the INPWR operation keeps its own values.
                    TL1Operation outqueryOper = (TL1Operation) queryOper.clone();
                    outqueryOper.setMod1("OUTPWR");
                    outqueryOper.setName("RTRV-OUTPWR");
                    tl1OperList.add(outqueryOper);
                }
            }

            TL1Operation queryThOper = null;
            // The threshold template depends on NE type and is cloned for each threshold query, so
            // each clone carries its own AID and ALMTHTYPE.
            if (ne.getNEType() == 66)
            {
                queryThOper = (TL1Operation) definitions.getTL1Operation("RTRV-ALMTH-1800A");
            }
            else
            {
                queryThOper = (TL1Operation) definitions.getTL1Operation("RTRV-ALMTH-MOD2");
            }

            // getInputAlmthValue, getLSIOPAlmthValue, getOutputAlmthValue and getExportAlmthValue
            // all consult this model for the board type. Each returns the first matching
            // ALMTHTYPE, or "" when none applies.
            TEGenCfgModel genCfgMode = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
            //输入光功率门限
            String almInputType = getInputAlmthValue(genCfgMode, mod2Struct.getPortID(), mod2Struct.getPathID(), bdtype);
            // For this board type an "OC" object always queries the CFPOPR threshold, whatever the
            // model lookup returned.
            if (boardType == 3763 && mod2Struct.getMod2Name().equalsIgnoreCase("OC"))
            {
                almInputType = "CFPOPR";
            }
            if (!almInputType.equals(""))
            {
                TL1Operation queryThOperClone = (TL1Operation) queryThOper.clone();
                input = queryThOperClone.getInMsg();
                // Recomputes the same port AID plus path suffix as above. AIDStr was not changed
                // in between, so the value is identical.
                AIDStr = TETL1CommonUtil.getAIDFromPort(neid, String.valueOf(this.slotID), String.valueOf(mod2Struct
                        .getPortID()), "");
                if (mod2Struct.getPathID() != 0)
                    AIDStr = AIDStr + "-" + mod2Struct.getPathID();
                input.getPart("AID").setValue(AIDStr);
                input.getPart("ALMTHTYPE").setValue(almInputType);
                queryThOperClone.setCmdCode("RTRV");
                queryThOperClone.setMod1("ALMTH");
                queryThOperClone.setMod2(mod2Struct.getMod2Name());
                queryThOperClone.setName("RTRV-ALMTH-" + mod2Struct.getMod2Name());
                tl1OperList.add(queryThOperClone);
                //如果输入光功率门限为CFPOPR，则输入光功率门限置为-。
                if (almInputType.equals("CFPOPR"))
                {
                    // CFPOPR responses are stored in the CFP threshold fields by handleMessage, so
                    // the normal input thresholds are marked not applicable here.
                    opticalParam.setDWDMTL1_ATTROPTPWR_INPUTUPTH("-");
                    opticalParam.setDWDMTL1_ATTROPTPWR_INPUTDOWNTH("-");
                }
            }
            else
            {
                // No input threshold type for this port, so both input threshold fields show "-".
                opticalParam.setDWDMTL1_ATTROPTPWR_INPUTUPTH("-");
                opticalParam.setDWDMTL1_ATTROPTPWR_INPUTDOWNTH("-");
            }

            //查询输入光功率上下限和下限
            if ((66 == neType) && TETL1CommonUtil.isNewNeVersion(neType, neVersion))
            {
                // Range thresholds are queried only for NE type 66 on a new version. handleMessage
                // reads UPRANGEH, UPRANGEL, DNRANGEH and DNRANGEL under exactly the same
                // condition.
                String lsiopRangeType = getLSIOPAlmthValue(genCfgMode, mod2Struct.getPortID(), mod2Struct.getPathID());
                if (!lsiopRangeType.equals(""))
                {
                    TL1Operation queryThOperClone = (TL1Operation) queryThOper.clone();
                    input = queryThOperClone.getInMsg();
                    AIDStr = TETL1CommonUtil.getAIDFromPort(neid, String.valueOf(this.slotID), String.valueOf(mod2Struct
                            .getPortID()), "");
                    if (mod2Struct.getPathID() != 0)
                    {
                        AIDStr = AIDStr + "-" + mod2Struct.getPathID();
                    }
                    input.getPart("AID").setValue(AIDStr);
                    input.getPart("ALMTHTYPE").setValue(lsiopRangeType);
                    queryThOperClone.setCmdCode("RTRV");
                    queryThOperClone.setMod1("ALMTH");
                    queryThOperClone.setMod2(mod2Struct.getMod2Name());
                    queryThOperClone.setName("RTRV-ALMTH-" + mod2Struct.getMod2Name());
                    tl1OperList.add(queryThOperClone);
                }
                else
                {
                    // No LSIOPRANGE attribute for this port, so all four range fields are marked
                    // not applicable.
                    opticalParam.setDWDMTL1_ATTROPTPWR_OPR_UPRANGEH("-");
                    opticalParam.setDWDMTL1_ATTROPTPWR_OPR_UPRANGEL("-");
                    opticalParam.setDWDMTL1_ATTROPTPWR_OPR_DNRANGEH("-");
                    opticalParam.setDWDMTL1_ATTROPTPWR_OPR_DNRANGEL("-");
                }
            }
            else
            {
                // Other NE types and older versions never query ranges, so these fields always
                // show "-" for them.
                opticalParam.setDWDMTL1_ATTROPTPWR_OPR_UPRANGEH("-");
                opticalParam.setDWDMTL1_ATTROPTPWR_OPR_UPRANGEL("-");
                opticalParam.setDWDMTL1_ATTROPTPWR_OPR_DNRANGEH("-");
                opticalParam.setDWDMTL1_ATTROPTPWR_OPR_DNRANGEL("-");
            }

            //光功率输出门限
            String almType = getOutputAlmthValue(genCfgMode, mod2Struct.getPortID(), mod2Struct.getPathID());
            // An output threshold query is added only when the model gives an output type (AGOPT,
            // OPT, LSOOP or SUMOOP) for this port and path.
            if (!almType.equals(""))
            {
                TL1Operation queryOUTThOper = (TL1Operation) queryThOper.clone();
                AIDStr = TETL1CommonUtil.getAIDFromPort(neid, String.valueOf(this.slotID), String.valueOf(mod2Struct
                        .getPortID()), "");
                if (mod2Struct.getPathID() != 0)
                    AIDStr = AIDStr + "-" + mod2Struct.getPathID();
                InMsg OUTTh = queryOUTThOper.getInMsg();
                OUTTh.getPart("AID").setValue(AIDStr);

                OUTTh.getPart("ALMTHTYPE").setValue(almType);
                queryOUTThOper.setCmdCode("RTRV");
                queryOUTThOper.setMod1("ALMTH");
                queryOUTThOper.setMod2(mod2Struct.getMod2Name());
                queryOUTThOper.setName("RTRV-ALMTH-" + mod2Struct.getMod2Name());
                tl1OperList.add(queryOUTThOper);

            }
            else
            {
                opticalParam.setDWDMTL1_ATTROPTPWR_OUTPUTUPTH("-");
                opticalParam.setDWDMTL1_ATTROPTPWR_OUTPUTDOWNTH("-");
            }

            //出纤光功率门限。
            String exportAlm = getExportAlmthValue(genCfgMode, mod2Struct.getPortID(), mod2Struct.getPathID());
            // The export threshold also depends on the NE version check for the NE's own type, not
            // only on NE type 66. One query covers the export thresholds and the export power
            // value.
            if (!exportAlm.equals("") && TETL1CommonUtil.isNewNeVersion(ne.getNEType(), ne.getHostVersion()))
            {
                TL1Operation exportOper = (TL1Operation) queryThOper.clone();
                input = exportOper.getInMsg();
                AIDStr = TETL1CommonUtil.getAIDFromPort(neid, String.valueOf(this.slotID), String.valueOf(mod2Struct
                        .getPortID()), "");
                if (mod2Struct.getPathID() != 0)
                {
                    AIDStr = AIDStr + "-" + mod2Struct.getPathID();
                }
                input.getPart("AID").setValue(AIDStr);
                input.getPart("ALMTHTYPE").setValue(exportAlm);
                exportOper.setCmdCode("RTRV");
                exportOper.setMod1("ALMTH");
                exportOper.setMod2(mod2Struct.getMod2Name());
                exportOper.setName("RTRV-ALMTH-" + mod2Struct.getMod2Name());
                tl1OperList.add(exportOper);
            }
            else
            {
                // Without an export query all six export fields, both the thresholds and the
                // EXPPWR values, are reset to "-", overriding any "/" set by isEnableParam.
                opticalParam.setDWDMTL1_ATTROPTPWR_EXPOPR_UPTH("-");
                opticalParam.setDWDMTL1_ATTROPTPWR_EXPOPR_DOWNTH("-");
                opticalParam.setDWDMTL1_ATTROPTPWR_EXPOPT_UPTH("-");
                opticalParam.setDWDMTL1_ATTROPTPWR_EXPOPT_DOWNTH("-");
                opticalParam.setDWDMTL1_ATTROPTPWR_EXPOPR("-");
                opticalParam.setDWDMTL1_ATTROPTPWR_EXPOPT("-");
            }
        }

        return opticalHm;
    }

    /**
     * Returns true when the monitored object must be dropped. The checks run in order: board type
     * 3720 keeps everything; an empty AID prefix or port 0 is dropped; then port-range and
     * single-port exclusions depend on the board type.
     */
    private boolean filterNotSupportPort(TETL1PfmMOD2Struct mod2Struct, int bdtype)
    {
        int portID = mod2Struct.getPortID();
        if (bdtype == 3720)
        {
            return false;
        }

        // This check runs after the 3720 early return, so that board type keeps objects even with
        // an empty prefix or port 0.
        if(mod2Struct.getAidPreFix().equals("") || portID == 0)
        {
            return true;
        }
        if (bdtype == 1542 || bdtype == 2213 || bdtype == 2430)
        {
            // For these three board types, ports 1 to 50 and 133 to 144 are kept. For example,
            // port 140 is kept and port 100 is dropped. Every other board type drops all ports
            // above 50.
            if(portID > 50 && (portID < 133
                    || portID > 144))
            {
                return true;
            }
        }
        else if (portID > 50)
        {
            return true;
        }
        // Port 1 is excluded for these board types and port 9 for the next group, even though both
        // fall within the kept range.
        if (((bdtype == 2889 || bdtype == 1149 || bdtype == 3632) && portID == 1))
        {
            return true;
        }
        if (((bdtype == 2318 || bdtype == 2335 || bdtype == 3598 || bdtype == 3599) && portID == 9))
        {
            return true;
        }
        return false;
    }

    /**
     * Returns "LSIOPRANGE" when the board model defines the range attribute for this port and
     * path, and "" otherwise. As in every lookup here, path 0 is passed to getPort as -1 to
     * address the port itself.
     */
    private String getLSIOPAlmthValue(TEGenCfgModel genCfgMode, int port, int path)
    {
        TEGenCfgAttribute att = genCfgMode.getAttrFromId(DWDMTL1_ATTRALMTH_LSIOPRANGE);
        if(att!=null && att.getPort(port, path == 0?-1 : path)!=null)
        {
            return "LSIOPRANGE";
        }

        return "";
    }


    //获取输入光功率门限类型
    private String getInputAlmthValue(TEGenCfgModel genCfgMode, int port, int path, int boardType)
    {
        //优先查询AGC后的输入光功率门限，如：AGOPR
        TEGenCfgAttribute att = genCfgMode.getAttrFromId(DWDMTL1_ATTRALMTH_AGOPR);
        // The first attribute found wins, in the order AGOPR, OPR, CFPOPR, LSIOP, SUMIOP. A board
        // that defines both AGOPR and OPR for a port therefore only gets its AGOPR threshold
        // queried.
        if(att!=null && att.getPort(port, path == 0?-1 : path)!=null)
        {
            return "AGOPR";
        }

        //如果未查询到AGC后的配置，再查询一次输入光功率---不带AGC后的输入光功率，如：OPR
        att = genCfgMode.getAttrFromId(DWDMTL1_ATTRALMTH_OPR);
        if(att!=null && att.getPort(port, path == 0?-1 : path)!=null)
        {
            return "OPR";
        }

        // CFP输入光功率查询
        att = genCfgMode.getAttrFromId(DWDMTL1_ATTRALMTH_CFPOPR);
        if (att != null && att.getPort(port, path == 0 ? -1 : path) != null)
        {
            return "CFPOPR";
        }

        // 线路侧输入光功率查询
        att = genCfgMode.getAttrFromId(DWDMTL1_ATTRALMTH_LSIOP);
        if (att != null && att.getPort(port, path == 0 ? -1 : path) != null)
        {
            return "LSIOP";
        }

        // 总输入光功率查询
        att = genCfgMode.getAttrFromId(DWDMTL1_ATTRALMTH_SUMIOP);
        if (att != null && att.getPort(port, path == 0 ? -1 : path) != null)
        {
            return "SUMIOP";
        }

        return "";
    }

    //获取出纤光功率门限类型
    private String getExportAlmthValue(TEGenCfgModel genCfgMode, int port, int path)
    {
        //优先查询EXPOPR门限
        TEGenCfgAttribute att = genCfgMode.getAttrFromId(DWDMTL1_ATTROPTPWR_EXPOPR);
        // EXPOPR takes precedence over EXPOPT, so only one export threshold type is queried per
        // object.
        if(att!=null && att.getPort(port, path == 0?-1 : path)!=null)
        {
            return "EXPOPR";
        }

        //如果未查询到EXPOPR的配置，再查询EXPOPT门限
        att = genCfgMode.getAttrFromId(DWDMTL1_ATTROPTPWR_EXPOPT);
        if(att!=null && att.getPort(port, path == 0?-1 : path)!=null)
        {
            return "EXPOPT";
        }

        return "";
    }

    //光功率输出门限
    private String getOutputAlmthValue(TEGenCfgModel genCfgMode, int port, int path)
    {
        //优先查询AGC后的输出光功率门限，如：AGOPT
        TEGenCfgAttribute att = genCfgMode.getAttrFromId(DWDMTL1_ATTRALMTH_AGOPT);
        // The order is AGOPT, OPT, LSOOP, SUMOOP, with the first attribute defined for this port
        // and path winning.
        if(att!=null && att.getPort(port, path == 0?-1 : path)!=null)
        {
            return "AGOPT";
        }

        //如果未查询到AGOPT的配置，再查询OPT门限
        att = genCfgMode.getAttrFromId(DWDMTL1_ATTRALMTH_OPT);
        if(att!=null && att.getPort(port, path == 0?-1 : path)!=null)
        {
            return "OPT";
        }

        // 线路侧输出光功率显示
        att = genCfgMode.getAttrFromId(DWDMTL1_ATTRALMTH_LSOOP);
        if (att != null && att.getPort(port, path == 0 ? -1 : path) != null)
        {
            return "LSOOP";
        }

        // 总输出光功率显示
        att = genCfgMode.getAttrFromId(DWDMTL1_ATTRALMTH_SUMOOP);
        if (att != null && att.getPort(port, path == 0 ? -1 : path) != null)
        {
            return "SUMOOP";
        }

        return "";
    }

    /**
     * Marks with "/" each display field the board supports for this port and path, and returns
     * whether any field is visible. Unlike the ALMTH helpers, an attribute id the model does not
     * define at all (null) counts as visible. So the result is false only when every checked
     * attribute is defined and none covers this port and path.
     */
    private boolean isEnableParam(OpticalParam opticalParam, int boardType, int port, int path)
    {
        TEGenCfgModel genCfgMode = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
        boolean isVisable = false;
        TEGenCfgAttribute att = genCfgMode.getAttrFromId(DWDMTL1_ATTROPTPWR_INPWR);
        if(att==null || att.getPort(port, path==0?-1:path)!=null)
        {
            opticalParam.setDWDMTL1_ATTROPTPWR_INPWR("/");
            isVisable = true;
        }
        att = genCfgMode.getAttrFromId(DWDMTL1_ATTROPTPWR_INPUTDOWNTH);
        if(att == null || att.getPort(port, path == 0?-1:path) != null)
        {
            opticalParam.setDWDMTL1_ATTROPTPWR_INPUTDOWNTH("/");
            isVisable = true;
        }
        att=genCfgMode.getAttrFromId(DWDMTL1_ATTROPTPWR_INPUTUPTH);
        if (att== null || att.getPort(port,path==0?-1:path) != null)
        {
            opticalParam.setDWDMTL1_ATTROPTPWR_INPUTUPTH("/");
            isVisable = true;
        }
        att=genCfgMode.getAttrFromId(DWDMTL1_ATTROPTPWR_OUTPWR);
        if (att== null|| att.getPort(port,path==0?-1:path) != null)
        {
            opticalParam.setDWDMTL1_ATTROPTPWR_OUTPWR("/");
            isVisable = true;
        }
        //输入光功率峰值
        isVisable = isPeakVisable(genCfgMode, port, path, opticalParam, isVisable);

        //输入光功率低谷
        isVisable = isValleyVisable(genCfgMode, port, path, opticalParam, isVisable);

        // "/" on a field means "shown, but no valid value yet". handleMessage later replaces it
        // with a reading, and for NE type 66 fillTL1OperList uses the "/" on INPWR and OUTPWR to
        // decide which RTRV-PWR queries to send.
        att=genCfgMode.getAttrFromId(DWDMTL1_ATTROPTPWR_OUTPUTDOWNTH);
        if (att== null || att.getPort(port,path==0?-1:path) != null)
        {
            opticalParam.setDWDMTL1_ATTROPTPWR_OUTPUTDOWNTH("/");
            isVisable = true;
        }

        att=genCfgMode.getAttrFromId(DWDMTL1_ATTROPTPWR_OUTPUTUPTH);
        if (att== null|| att.getPort(port,path==0?-1:path) != null)
        {
            opticalParam.setDWDMTL1_ATTROPTPWR_OUTPUTUPTH("/");
            isVisable = true;
        }
        // One attribute controls three fields at once: the EXPOPT upper and lower thresholds and
        // the EXPOPT power itself. The EXPOPR block below works the same way.
        att = genCfgMode.getAttrFromId(DWDMTL1_ATTROPTPWR_EXPOPT);
        if (att == null || att.getPort(port, path == 0 ? -1 : path) != null)
        {
            opticalParam.setDWDMTL1_ATTROPTPWR_EXPOPT_UPTH("/");
            opticalParam.setDWDMTL1_ATTROPTPWR_EXPOPT_DOWNTH("/");
            opticalParam.setDWDMTL1_ATTROPTPWR_EXPOPT("/");
            isVisable = true;
        }

        att = genCfgMode.getAttrFromId(DWDMTL1_ATTROPTPWR_EXPOPR);
        if (att == null || att.getPort(port, path == 0 ? -1 : path) != null)
        {
            opticalParam.setDWDMTL1_ATTROPTPWR_EXPOPR_UPTH("/");
            opticalParam.setDWDMTL1_ATTROPTPWR_EXPOPR_DOWNTH("/");
            opticalParam.setDWDMTL1_ATTROPTPWR_EXPOPR("/");
            isVisable = true;
        }

        //增加输入光功率上下限门限
        att = genCfgMode.getAttrFromId(DWDMTL1_ATTROPTPWR_OPR_DNRANGEH);
        if (att == null || att.getPort(port, path == 0 ? -1 : path) != null)
        {
            opticalParam.setDWDMTL1_ATTROPTPWR_OPR_DNRANGEH("/");
            isVisable = true;
        }

        att = genCfgMode.getAttrFromId(DWDMTL1_ATTROPTPWR_OPR_DNRANGEL);
        if (att == null || att.getPort(port, path == 0 ? -1 : path) != null)
        {
            opticalParam.setDWDMTL1_ATTROPTPWR_OPR_DNRANGEL("/");
            isVisable = true;
        }

        att = genCfgMode.getAttrFromId(DWDMTL1_ATTROPTPWR_OPR_UPRANGEH);
        if (att == null || att.getPort(port, path == 0 ? -1 : path) != null)
        {
            opticalParam.setDWDMTL1_ATTROPTPWR_OPR_UPRANGEH("/");
            isVisable = true;
        }

        att = genCfgMode.getAttrFromId(DWDMTL1_ATTROPTPWR_OPR_UPRANGEL);
        if (att == null || att.getPort(port, path == 0 ? -1 : path) != null)
        {
            opticalParam.setDWDMTL1_ATTROPTPWR_OPR_UPRANGEL("/");
            isVisable = true;
        }
        // The CFPOPR alarm-threshold attribute decides the visibility of both CFP input threshold
        // fields, which only a CFPOPR response fills.
        att = genCfgMode.getAttrFromId(DWDMTL1_ATTRALMTH_CFPOPR);
        if (att == null || att.getPort(port, path == 0 ? -1 : path) != null)
        {
            opticalParam.setDWDMTL1_ATTROPTPWR_CFPINPUTDOWNTH("/");
            opticalParam.setDWDMTL1_ATTROPTPWR_CFPINPUTUPTH("/");
            isVisable = true;
        }
        return isVisable;
    }

    /**
     * Acts as a logical OR with the incoming flag: it can set the result to true but never back to
     * false. Its field stays "-" unless the valley attribute applies.
     */
    private boolean isValleyVisable(TEGenCfgModel genCfgMode, int port, int path, OpticalParam opticalParam,
            boolean isVisable)
    {
        TEGenCfgAttribute att;
        att = genCfgMode.getAttrFromId(DWDMTL1_ATTROPTPWR_VALLEY_INPOWER_CUR);
        if (att == null || att.getPort(port, path == 0 ? -1 : path) != null)
        {
            opticalParam.setDWDMTL1_ATTROPTPWR_VALLEY_INPOWER_CUR("/");
            isVisable = true;
        }
        return isVisable;
    }

    /**
     * Same pattern as isValleyVisable, for the peak input power field.
     */
    private boolean isPeakVisable(TEGenCfgModel genCfgMode, int port, int path, OpticalParam opticalParam,
            boolean isVisable)
    {
        TEGenCfgAttribute att;
        att = genCfgMode.getAttrFromId(DWDMTL1_ATTROPTPWR_PEAK_INPOWER_CUR);
        if (att == null || att.getPort(port, path == 0 ? -1 : path) != null)
        {
            opticalParam.setDWDMTL1_ATTROPTPWR_PEAK_INPOWER_CUR("/");
            isVisable = true;
        }
        return isVisable;
    }

    /**
     * Builds the list of modifiers currently configured for the object's port or path. The
     * reported string is split on "|" with duplicates removed, so "OCH|OTU|OCH" gives [OCH, OTU].
     * An empty string yields an empty list, and the caller then skips the object. It relies on the
     * neid and slotID fields and on aidAndTypeList.
     */
    private ArrayList getCurMod2List(TETL1PfmMOD2Struct mod2Struct)
    {
        ArrayList list = new ArrayList();
        int brdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        // These two board types always report only "OSC", without consulting the port-type data.
        if(brdType == 1262 || brdType == 1275 )
        {
            list.add("OSC");
            return list;
        }

        int portID = mod2Struct.getPortID();
        int pathID = mod2Struct.getPathID();
        String facMod2 = "";
        if(pathID == 0)
        {
            facMod2 = aidAndTypeList.getMod2(neid, slotID, portID);
        }
        else
        {
            facMod2 = aidAndTypeList.getMod2(neid, slotID, portID, pathID);
            // For these board types, paths numbered below 100 are treated as "OCHS" whatever the
            // port-type data says.
            if ((brdType == 3617 || brdType == 3618) && pathID < 100)
            {
                facMod2 = "OCHS";
            }
        }
        if(!facMod2.equals(""))
        {
            StringTokenizer st = new StringTokenizer(facMod2, "|");
            while (st.hasMoreTokens())
            {
                String modifier = (String) st.nextToken();
                if(!list.contains(modifier))
                {
                    list.add(modifier);
                }
            }
        }
        return list;
    }

    /**
     * Turns the answered operations into rows. Each output message is matched to an OpticalParam
     * through the AID of its request. Failed messages become RowErrors; successful ones fill
     * fields according to the operation name. Finally the params are sorted and converted, and the
     * overall message is set: code 2 if any row failed, code 0 otherwise.
     */
    @SuppressWarnings("unchecked")
    private void handleMessage(int neid, ArrayList tl1OperList, SubFunc subFunc, HashMap opticalHm)
    {

        List errorDataList = new ArrayList();
        RowErrors errorRowparams = null;
        // Replaces any outputData built earlier in the request, so only the rows produced here are
        // returned.
        this.outputData = new Datainterface();
        this.outputData.setBussinessParams(new BussinessParams());

        int n = tl1OperList.size();
        for (int i = 0; i < n; i++)
        {
            TL1Operation tl1Operation = (TL1Operation) tl1OperList.get(i);

            OutMsg[] outs = tl1Operation.getOutMsg();

            int m = outs.length;

            for (int j = 0; j < m; j++)
            {
                OutMsg out = outs[j];
                HashMap hm = TETL1CommonUtil.getOutMsgPart(out);

                Part aidPart = tl1Operation.getInMsg().getPart("AID");
                // The lookup uses the request AID, so every message of one operation lands on the
                // same param. A missing entry is created on the fly, with neID left at 0 and all
                // fields at "-".
                OpticalParam opticalParam = (OpticalParam) opticalHm.get(aidPart.getValue());
                if (opticalParam == null)
                {
                    opticalParam = new OpticalParam();
                    opticalParam.setMod2(tl1Operation.getMod2());
                    opticalParam.setAID(aidPart.getValue());
                    opticalHm.put(aidPart.getValue(), opticalParam);
                }
                // A non-zero completion code marks a failed message. Its error row carries the
                // board name and the numeric port from the AID, and the fault is also recorded on
                // the operation for logging.
                if (out.getFault().getCompletionCode() != 0)
                {
                    String errorCode = out.getFault().getErrCode();
                    String errorinfo = out.getFault().getErrDesc();
                    ErrorMessage errorMessage = new ErrorMessage();
                    Param errorparam = null;
                    errorRowparams = new RowErrors();
                    errorMessage.setErrorcode(errorCode);
                    errorMessage.setErrorinfo(errorinfo);
                    errorRowparams.setErrorMessage(errorMessage);
                    String objectName = TETL1CommonUtil.getBoardStructFromAID(opticalParam.getAID(), neid, true); 
                    String portID = String.valueOf(TETL1CommonUtil.getPortIDFromAID(opticalParam.getAID(), neid)); 
                    errorparam = new Param("boardname", objectName);
                    errorRowparams.addParam(errorparam);
                    errorparam = new Param("portID", portID);
                    errorRowparams.addParam(errorparam);
                    errorDataList.add(errorRowparams);
                    tl1Operation.addCmdFault(out.getFault());
                }
                else
                {
                    // Each success branch below writes fields only when this response AID equals
                    // the param's AID. A response for a different AID is ignored.
                    String aid = ((Part) hm.get("AID")).getValue();
                    // Names come from fillTL1OperList: "RTRV-PM-<mod2>", "RTRV-ALMTH-<mod2>",
                    // "RTRV-INPWR" and "RTRV-OUTPWR". They are matched by substring, and the PM
                    // prefix is tested first.
                    if (tl1Operation.getName().indexOf("RTRV-PM-") != -1)
                    {
                        String monType = ((Part) hm.get("MONTYPE")).getValue();
                        // PM values are stored as received, without getALMTHValue, so an "INVALID"
                        // reading is shown verbatim rather than as "/".
                        String monVal = ((Part) hm.get("MONVAL")).getValue();

                        if (monType != null)
                        {
                            if (aid.equals(opticalParam.getAID()))
                            {
                                // Several monitor types feed the same input or output field, so
                                // when a response holds more than one of them the last one
                                // processed wins. VALLEYOPRCUR also fills the valley field below,
                                // while PEAKOPRCUR fills only the peak field.
                                if (monType.equals("LSIOPCUR")
                                        || monType.equals("LINEINPOWERCUR") ||
                                        monType.equals("SUMIOPCUR") ||
                                        monType.equals("AGOPRCUR") ||
                                        monType.equals("OPRCUR") ||
                                        monType.equals("VALLEYOPRCUR"))
                                {
                                    opticalParam.setDWDMTL1_ATTROPTPWR_INPWR(monVal);
                                }
                                else if (monType.equals("LSOOPCUR")
                                        || monType.equals("LINEOUTPOWERCUR")
                                        || monType.equals("SUMOOPCUR")
                                        || monType.equals("AGOPTCUR")
                                        || monType.equals("OPTCUR")
                                        || monType.equals("VALLEYOPTCUR"))
                                {
                                    opticalParam.setDWDMTL1_ATTROPTPWR_OUTPWR(monVal);
                                }

                                if (monType.equals("VALLEYOPRCUR"))
                                {
                                    opticalParam.setDWDMTL1_ATTROPTPWR_VALLEY_INPOWER_CUR(monVal);
                                }
                                else if (monType.equals("PEAKOPRCUR"))
                                {
                                    opticalParam.setDWDMTL1_ATTROPTPWR_PEAK_INPOWER_CUR(monVal);
                                }
                            }
                        }
                    }
                    else if (tl1Operation.getName().indexOf("RTRV-ALMTH-") != -1)
                    {
                        if (aid.equals(opticalParam.getAID()))
                        {
                            // ALMTHTYPE in the response selects which fields the UPTH and DOWNTH
                            // values go to, so one template can serve input, output, CFP, range
                            // and export thresholds.
                            String aidType = ((Part) hm.get("ALMTHTYPE")).getValue();
                            String upTh = ((Part) hm.get("UPTH")).getValue();
                            String downTh = ((Part) hm.get("DOWNTH")).getValue();

                            // The range values stay "-" unless this is NE type 66 on a new
                            // version. getALMTHValue returns "-" unchanged, so an LSIOPRANGE
                            // answer on any other NE would only write "-".
                            String upRangeH = "-";
                            String upRangeL = "-";
                            String downRangeH = "-";
                            String downRangeL = "-";
                            if ((66 == neType) && TETL1CommonUtil.isNewNeVersion(neType, neVersion))
                            {
                                upRangeH = ((Part) hm.get("UPRANGEH")).getValue();
                                upRangeL = ((Part) hm.get("UPRANGEL")).getValue();
                                downRangeH = ((Part) hm.get("DNRANGEH")).getValue();
                                downRangeL = ((Part) hm.get("DNRANGEL")).getValue();
                            }

                            // The response's ALMTHTYPE decides which fields are filled. A type
                            // matching none of these branches leaves the param
                            // unchanged.
                            if (aidType != null && (aidType.equals("OPR")
                                    || aidType.equals("AGOPR")
                                    || aidType.equals("LSIOP")
                                    || aidType.equals("SUMIOP")))
                            {
                                opticalParam.setDWDMTL1_ATTROPTPWR_INPUTUPTH(getALMTHValue(upTh));
                                opticalParam.setDWDMTL1_ATTROPTPWR_INPUTDOWNTH(getALMTHValue(downTh));
                            }
                            else if (aidType != null && aidType.equals("CFPOPR"))
                            {
                                opticalParam.setDWDMTL1_ATTROPTPWR_CFPINPUTUPTH(getALMTHValue(upTh));
                                opticalParam.setDWDMTL1_ATTROPTPWR_CFPINPUTDOWNTH(getALMTHValue(downTh));
                            }
                            else if (aidType != null && aidType.equals("LSIOPRANGE"))
                            {
                                opticalParam.setDWDMTL1_ATTROPTPWR_OPR_UPRANGEH(getALMTHValue(upRangeH));
                                opticalParam.setDWDMTL1_ATTROPTPWR_OPR_UPRANGEL(getALMTHValue(upRangeL));
                                opticalParam.setDWDMTL1_ATTROPTPWR_OPR_DNRANGEH(getALMTHValue(downRangeH));
                                opticalParam.setDWDMTL1_ATTROPTPWR_OPR_DNRANGEL(getALMTHValue(downRangeL));
                            }
                            else if (aidType != null && (aidType.equals("OPT") ||
                                            aidType.equals("LSOOP") || aidType.equals(
                                            "AGOPT") || aidType.equals("SUMOOP")))
                            {
                                opticalParam.setDWDMTL1_ATTROPTPWR_OUTPUTUPTH(getALMTHValue(upTh));
                                opticalParam.setDWDMTL1_ATTROPTPWR_OUTPUTDOWNTH(getALMTHValue(downTh));
                            }
                            else if (aidType != null && aidType.equals("EXPOPR"))
                            {
                                opticalParam.setDWDMTL1_ATTROPTPWR_EXPOPR_UPTH(getALMTHValue(upTh));
                                opticalParam.setDWDMTL1_ATTROPTPWR_EXPOPR_DOWNTH(getALMTHValue(downTh));
                                // Export responses also carry the measured export power in EXPPWR.
                                // It is stored in the EXPOPR or EXPOPT field according to the
                                // threshold type.
                                String export = ((Part) hm.get("EXPPWR")).getValue();
                                opticalParam.setDWDMTL1_ATTROPTPWR_EXPOPR(getALMTHValue(export));
                            }
                            else if (aidType != null && aidType.equals("EXPOPT"))
                            {
                                opticalParam.setDWDMTL1_ATTROPTPWR_EXPOPT_UPTH(getALMTHValue(upTh));
                                opticalParam.setDWDMTL1_ATTROPTPWR_EXPOPT_DOWNTH(getALMTHValue(downTh));
                                String export = ((Part) hm.get("EXPPWR")).getValue();
                                opticalParam.setDWDMTL1_ATTROPTPWR_EXPOPT(getALMTHValue(export));
                            }
                        }
                    }
                    else if (tl1Operation.getName().indexOf("RTRV-INPWR") != -1)
                    {
                        if (aid.equals(opticalParam.getAID()))
                        {
                            // RTRV-INPWR and RTRV-OUTPWR are sent only to NE type 66. Their values
                            // go through getALMTHValue, so the INVALIDVALUE marker becomes "/".
                            String inpower = ((Part) hm.get("INPWR")).getValue();
                            opticalParam.setDWDMTL1_ATTROPTPWR_INPWR(getALMTHValue(inpower));
                        }
                    }
                    else if (tl1Operation.getName().indexOf("RTRV-OUTPWR") != -1)
                    {
                        if (aid.equals(opticalParam.getAID()))
                        {
                            String outpower = ((Part) hm.get("OUTPWR")).getValue();
                            opticalParam.setDWDMTL1_ATTROPTPWR_OUTPWR(getALMTHValue(outpower));
                        }
                    }
                }
            }
        }

        // First ordered by OpticalPowerComparor on the AID keys. convertOutputData then sorts
        // again by NM port, and because Collections.sort is stable, params with equal ports keep
        // the comparator order.
        List list = sortHashMap(opticalHm);

        convertOutputData(neid, list);

        outputData.setErrorMessage(new ErrorMessage());

        // Error rows are appended after all data rows. The overall message becomes code 2 when at
        // least one message failed, even if other rows hold valid data.
        if (errorDataList.size() != 0)
        {
            sortErrorDataByBoardName(errorDataList, outputData);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
    }


    /**
     * Reduces the errors to one row per port, ordered from the highest port number to the lowest.
     * Walking the list backwards means the earliest error for a duplicate port is put last and
     * survives. For example, errors on ports 3, 1 and 3, in that order, yield rows for port 3 (the
     * first error) and then port 1.
     */
    @SuppressWarnings("unchecked")
    private void sortErrorDataByBoardName(List<RowErrors> errorDataList, Datainterface outputData)
    {
        RowErrors rowErrors = null;
        Map<Integer,RowErrors> mapTemp = new HashMap<Integer, RowErrors>();

        for (int i = errorDataList.size() -1 ; i >= 0  ; i--)
        {
            rowErrors = (RowErrors)errorDataList.get(i);
            // The port string comes from an int in handleMessage, so parseInt here always receives
            // a numeric value.
            mapTemp.put(Integer.parseInt(rowErrors.getParam("portID").getValue()), rowErrors);
        }

        List<Integer> listTemp = new ArrayList<Integer>();
        listTemp.addAll(mapTemp.keySet());
        Collections.sort(listTemp);

        RowParams rowparams = null;
        RowErrors errorRowparams = null;
        Param errorparam = null;
        Integer key = null;
        for (int i = listTemp.size() -1; i >=0; i--)
        {
            key = listTemp.get(i);
            rowparams = new RowParams();
            errorRowparams = new RowErrors();
            // The rebuilt row carries only the board name and the error message; the portID used
            // for ordering is not copied.
            errorparam = new Param("boardname", mapTemp.get(key).getParam("boardname").getValue());
            errorRowparams.addParam(errorparam);
            errorRowparams.setErrorMessage(mapTemp.get(key).getErrorMessage());
            rowparams.addRowErrors(errorRowparams);
            outputData.getBussinessParams().addRowParams(rowparams);
        }
    }

    /**
     * Sorts the params in place by NM port through OpticalParam.compareTo and appends one
     * RowParams per param, with fixed keys: mod2, neid, AID, port, every display field and
     * portname. The display-layer code reads these key names, so renaming them changes the output
     * format.
     */
    @SuppressWarnings("unchecked")
    private void convertOutputData(int neid, List list)
    {
        Collections.sort(list);
        int n = list.size();
        for (int i = 0; i < n; i++)
        {
            RowParams rowparams = new RowParams();
            OpticalParam opticalParam = (OpticalParam) list.get(i);
            rowparams.addParam(new Param("mod2", opticalParam.getMod2()));
            rowparams.addParam(new Param("neid", String.valueOf(neid)));
            rowparams.addParam(new Param("AID", opticalParam.getAID()));

            // The "port" value is the NM port number derived from the AID, the same number
            // compareTo sorts by.
            int nmPort = TETL1CommonUtil.getNMPortNOFromAidStruct(opticalParam.getAID(), neid);
            rowparams.addParam(new Param("port", String.valueOf(nmPort)));
            rowparams.addParam(new Param(DWDMTL1_ATTROPTPWR_INPWR, opticalParam.getDWDMTL1_ATTROPTPWR_INPWR()));
            rowparams.addParam(new Param(DWDMTL1_ATTROPTPWR_OUTPWR, opticalParam.getDWDMTL1_ATTROPTPWR_OUTPWR()));
            rowparams.addParam(new Param(DWDMTL1_ATTROPTPWR_INPUTDOWNTH, opticalParam.getDWDMTL1_ATTROPTPWR_INPUTDOWNTH()));
            rowparams.addParam(new Param(DWDMTL1_ATTROPTPWR_INPUTUPTH, opticalParam.getDWDMTL1_ATTROPTPWR_INPUTUPTH()));
            rowparams.addParam(new Param(DWDMTL1_ATTROPTPWR_OUTPUTDOWNTH,
                            opticalParam.getDWDMTL1_ATTROPTPWR_OUTPUTDOWNTH()));
            rowparams.addParam(new Param(DWDMTL1_ATTROPTPWR_OUTPUTUPTH, opticalParam.getDWDMTL1_ATTROPTPWR_OUTPUTUPTH()));
            rowparams.addParam(new Param("DWDMTL1_ATTROPTPWR_EXPOPR_UPTH", opticalParam.getDWDMTL1_ATTROPTPWR_EXPOPR_UPTH()));
            rowparams.addParam(new Param("DWDMTL1_ATTROPTPWR_EXPOPR_DOWNTH",
                            opticalParam.getDWDMTL1_ATTROPTPWR_EXPOPR_DOWNTH()));
            rowparams.addParam(new Param("DWDMTL1_ATTROPTPWR_EXPOPT_DOWNTH",
                            opticalParam.getDWDMTL1_ATTROPTPWR_EXPOPT_DOWNTH()));
            rowparams.addParam(new Param("DWDMTL1_ATTROPTPWR_EXPOPT_UPTH", opticalParam.getDWDMTL1_ATTROPTPWR_EXPOPT_UPTH()));
            rowparams.addParam(new Param(DWDMTL1_ATTROPTPWR_EXPOPT, opticalParam.getDWDMTL1_ATTROPTPWR_EXPOPT()));
            rowparams.addParam(new Param(DWDMTL1_ATTROPTPWR_EXPOPR, opticalParam.getDWDMTL1_ATTROPTPWR_EXPOPR()));
            rowparams.addParam(new Param(DWDMTL1_ATTROPTPWR_OPR_DNRANGEH, opticalParam.getDWDMTL1_ATTROPTPWR_OPR_DNRANGEH()));
            rowparams.addParam(new Param(DWDMTL1_ATTROPTPWR_OPR_DNRANGEL, opticalParam.getDWDMTL1_ATTROPTPWR_OPR_DNRANGEL()));
            rowparams.addParam(new Param(DWDMTL1_ATTROPTPWR_OPR_UPRANGEH, opticalParam.getDWDMTL1_ATTROPTPWR_OPR_UPRANGEH()));
            rowparams.addParam(new Param(DWDMTL1_ATTROPTPWR_OPR_UPRANGEL, opticalParam.getDWDMTL1_ATTROPTPWR_OPR_UPRANGEL()));
            rowparams.addParam(new Param("DWDMTL1_ATTROPTPWR_CFPINPUTDOWNTH",
                            opticalParam.getDWDMTL1_ATTROPTPWR_CFPINPUTDOWNTH()));
            rowparams
                    .addParam(new Param("DWDMTL1_ATTROPTPWR_CFPINPUTUPTH", opticalParam.getDWDMTL1_ATTROPTPWR_CFPINPUTUPTH()));
            rowparams.addParam(new Param(DWDMTL1_ATTROPTPWR_PEAK_INPOWER_CUR,
                    opticalParam.getDWDMTL1_ATTROPTPWR_PEAK_INPOWER_CUR()));
            rowparams.addParam(new Param(DWDMTL1_ATTROPTPWR_VALLEY_INPOWER_CUR,
                    opticalParam.getDWDMTL1_ATTROPTPWR_VALLEY_INPOWER_CUR()));

            String portName = TETL1CommonUtil.getBoardStructFromAID(opticalParam.getAID(), neid, false);
            rowparams.addParam(new Param("portname", portName));

            outputData.getBussinessParams().addRowParams(rowparams);
        }
    }

    /**
     * Normalizes a reading: null, "INVALID" and, only for NE type 66, INVALIDVALUE become "/";
     * anything else is returned unchanged. For example, "-12.5" stays "-12.5", and "3276.7"
     * becomes "/" on NE type 66 but stays as is on other types.
     */
    private String getALMTHValue(String value)
    {
        if (value == null)
        {
            return "/";
        }
        if (value.equals("INVALID"))
        {
            return "/";
        }
        if ((66 == neType) && value.equals(INVALIDVALUE))
        {
            return "/";
        }
        return value;
    }

    /**
     * Sorts the map's AID keys with OpticalPowerComparor, built from the neid field rather than
     * from a parameter, and returns the params in that key order.
     */
    @SuppressWarnings("unchecked")
    private List sortHashMap(HashMap hashMap)
    {
        List portList = new ArrayList();
        Object[] keys = (hashMap.keySet().toArray());
        OpticalPowerComparor comparor = new OpticalPowerComparor(neid);
        Arrays.sort(keys, comparor);
        int n = keys.length;
        for (int i = 0; i < n; i++)
        {
            portList.add(hashMap.get(keys[i]));
        }
        return portList;
    }

    /**
     * Display values for one AID. "-" (the default) means not applicable, "/" means applicable but
     * not yet or not validly read, and any other string is a value from the NE. Natural order is
     * by NM port number.
     */
    static class OpticalParam implements Comparable
    {

        /**
         * Needed by getNMPort to derive the port number. It is set only in fillTL1OperList, so
         * params created as a fallback in handleMessage keep 0.
         */
        int neID;

        String AID;

        String mod2;

        String DWDMTL1_ATTROPTPWR_INPWR = "-";

        String DWDMTL1_ATTROPTPWR_INPUTDOWNTH = "-";

        String DWDMTL1_ATTROPTPWR_INPUTUPTH = "-";
        /**
         * Filled only from CFPOPR threshold responses. Input thresholds of other types go to the
         * INPUT fields instead.
         */
        String DWDMTL1_ATTROPTPWR_CFPINPUTDOWNTH = "-";
        String DWDMTL1_ATTROPTPWR_CFPINPUTUPTH = "-";

        String DWDMTL1_ATTROPTPWR_OUTPWR = "-";

        String DWDMTL1_ATTROPTPWR_OUTPUTDOWNTH = "-";

        String DWDMTL1_ATTROPTPWR_OUTPUTUPTH = "-";

        String DWDMTL1_ATTROPTPWR_EXPOPT_UPTH = "-";

        String DWDMTL1_ATTROPTPWR_EXPOPT_DOWNTH = "-";

        String DWDMTL1_ATTROPTPWR_EXPOPR_UPTH = "-";

        String DWDMTL1_ATTROPTPWR_EXPOPR_DOWNTH = "-";

        String DWDMTL1_ATTROPTPWR_OPR_UPRANGEH = "-";

        String DWDMTL1_ATTROPTPWR_OPR_UPRANGEL = "-";

        String DWDMTL1_ATTROPTPWR_OPR_DNRANGEH = "-";

        String DWDMTL1_ATTROPTPWR_OPR_DNRANGEL = "-";

        String DWDMTL1_ATTROPTPWR_EXPOPR = "-";

        String DWDMTL1_ATTROPTPWR_EXPOPT = "-";

        String DWDMTL1_ATTROPTPWR_PEAK_INPOWER_CUR = "-";//峰值输入光功率

        String DWDMTL1_ATTROPTPWR_VALLEY_INPOWER_CUR = "-";//低谷输入光功率
        public String getDWDMTL1_ATTROPTPWR_PEAK_INPOWER_CUR()
        {
            return DWDMTL1_ATTROPTPWR_PEAK_INPOWER_CUR;
        }

        public void setDWDMTL1_ATTROPTPWR_PEAK_INPOWER_CUR(String dwdmtl1_attroptpwr_peak_inpower_cur)
        {
            DWDMTL1_ATTROPTPWR_PEAK_INPOWER_CUR = dwdmtl1_attroptpwr_peak_inpower_cur;
        }

        public String getDWDMTL1_ATTROPTPWR_VALLEY_INPOWER_CUR()
        {
            return DWDMTL1_ATTROPTPWR_VALLEY_INPOWER_CUR;
        }

        public void setDWDMTL1_ATTROPTPWR_VALLEY_INPOWER_CUR(String dwdmtl1_attroptpwr_valley_inpower_cur)
        {
            DWDMTL1_ATTROPTPWR_VALLEY_INPOWER_CUR = dwdmtl1_attroptpwr_valley_inpower_cur;
        }

        public String getDWDMTL1_ATTROPTPWR_CFPINPUTDOWNTH()
        {
            return DWDMTL1_ATTROPTPWR_CFPINPUTDOWNTH;
        }

        public void setDWDMTL1_ATTROPTPWR_CFPINPUTDOWNTH(String dwdmtl1_attroptpwr_cfpinputdownth)
        {
            DWDMTL1_ATTROPTPWR_CFPINPUTDOWNTH = dwdmtl1_attroptpwr_cfpinputdownth;
        }
        public String getDWDMTL1_ATTROPTPWR_CFPINPUTUPTH()
        {
            return DWDMTL1_ATTROPTPWR_CFPINPUTUPTH;
        }
        public void setDWDMTL1_ATTROPTPWR_CFPINPUTUPTH(String dwdmtl1_attroptpwr_cfpinputupth)
        {
            DWDMTL1_ATTROPTPWR_CFPINPUTUPTH = dwdmtl1_attroptpwr_cfpinputupth;
        }

        public String getDWDMTL1_ATTROPTPWR_EXPOPR()
        {
            return DWDMTL1_ATTROPTPWR_EXPOPR;
        }

        public void setDWDMTL1_ATTROPTPWR_EXPOPR(String dwdmtl1_attroptpwr_expopr)
        {
            DWDMTL1_ATTROPTPWR_EXPOPR = dwdmtl1_attroptpwr_expopr;
        }

        public String getDWDMTL1_ATTROPTPWR_EXPOPT()
        {
            return DWDMTL1_ATTROPTPWR_EXPOPT;
        }

        public void setDWDMTL1_ATTROPTPWR_EXPOPT(String dwdmtl1_attroptpwr_expopt)
        {
            DWDMTL1_ATTROPTPWR_EXPOPT = dwdmtl1_attroptpwr_expopt;
        }

        public String getDWDMTL1_ATTROPTPWR_EXPOPT_UPTH()
        {
            return DWDMTL1_ATTROPTPWR_EXPOPT_UPTH;
        }

        public void setDWDMTL1_ATTROPTPWR_EXPOPT_UPTH(String dwdmtl1_attroptpwr_expopt_upth)
        {
            DWDMTL1_ATTROPTPWR_EXPOPT_UPTH = dwdmtl1_attroptpwr_expopt_upth;
        }

        public String getDWDMTL1_ATTROPTPWR_EXPOPT_DOWNTH()
        {
            return DWDMTL1_ATTROPTPWR_EXPOPT_DOWNTH;
        }

        public void setDWDMTL1_ATTROPTPWR_EXPOPT_DOWNTH(String dwdmtl1_attroptpwr_expopt_downth)
        {
            DWDMTL1_ATTROPTPWR_EXPOPT_DOWNTH = dwdmtl1_attroptpwr_expopt_downth;
        }

        public String getDWDMTL1_ATTROPTPWR_EXPOPR_UPTH()
        {
            return DWDMTL1_ATTROPTPWR_EXPOPR_UPTH;
        }

        public void setDWDMTL1_ATTROPTPWR_EXPOPR_UPTH(String dwdmtl1_attroptpwr_expopr_upth)
        {
            DWDMTL1_ATTROPTPWR_EXPOPR_UPTH = dwdmtl1_attroptpwr_expopr_upth;
        }

        public String getDWDMTL1_ATTROPTPWR_EXPOPR_DOWNTH()
        {
            return DWDMTL1_ATTROPTPWR_EXPOPR_DOWNTH;
        }

        public void setDWDMTL1_ATTROPTPWR_EXPOPR_DOWNTH(String dwdmtl1_attroptpwr_expopr_downth)
        {
            DWDMTL1_ATTROPTPWR_EXPOPR_DOWNTH = dwdmtl1_attroptpwr_expopr_downth;
        }

        public int getNeID()
        {
            return neID;
        }

        public void setNeID(int neID)
        {
            this.neID = neID;
        }

        public String getAID()
        {
            return AID;
        }

        public void setAID(String aid)
        {
            this.AID = aid;
        }

        public String getMod2()
        {
            return mod2;
        }

        public void setMod2(String mod2)
        {
            this.mod2 = mod2;
        }

        public String getDWDMTL1_ATTROPTPWR_INPWR()
        {
            return DWDMTL1_ATTROPTPWR_INPWR;
        }

        public void setDWDMTL1_ATTROPTPWR_INPWR(String dwdmtl1_attroptpwr_inpwr)
        {
            DWDMTL1_ATTROPTPWR_INPWR = dwdmtl1_attroptpwr_inpwr;
        }

        public String getDWDMTL1_ATTROPTPWR_INPUTDOWNTH()
        {
            return DWDMTL1_ATTROPTPWR_INPUTDOWNTH;
        }

        public void setDWDMTL1_ATTROPTPWR_INPUTDOWNTH(String dwdmtl1_attroptpwr_inputdownth)
        {
            DWDMTL1_ATTROPTPWR_INPUTDOWNTH = dwdmtl1_attroptpwr_inputdownth;
        }

        public String getDWDMTL1_ATTROPTPWR_INPUTUPTH()
        {
            return DWDMTL1_ATTROPTPWR_INPUTUPTH;
        }

        public void setDWDMTL1_ATTROPTPWR_INPUTUPTH(String dwdmtl1_attroptpwr_inputupth)
        {
            DWDMTL1_ATTROPTPWR_INPUTUPTH = dwdmtl1_attroptpwr_inputupth;
        }

        public String getDWDMTL1_ATTROPTPWR_OUTPWR()
        {
            return DWDMTL1_ATTROPTPWR_OUTPWR;
        }

        public void setDWDMTL1_ATTROPTPWR_OUTPWR(String dwdmtl1_attroptpwr_outpwr)
        {
            DWDMTL1_ATTROPTPWR_OUTPWR = dwdmtl1_attroptpwr_outpwr;
        }

        public String getDWDMTL1_ATTROPTPWR_OUTPUTDOWNTH()
        {
            return DWDMTL1_ATTROPTPWR_OUTPUTDOWNTH;
        }

        public void setDWDMTL1_ATTROPTPWR_OUTPUTDOWNTH(String dwdmtl1_attroptpwr_outputdownth)
        {
            DWDMTL1_ATTROPTPWR_OUTPUTDOWNTH = dwdmtl1_attroptpwr_outputdownth;
        }

        public String getDWDMTL1_ATTROPTPWR_OUTPUTUPTH()
        {
            return DWDMTL1_ATTROPTPWR_OUTPUTUPTH;
        }

        public void setDWDMTL1_ATTROPTPWR_OUTPUTUPTH(String dwdmtl1_attroptpwr_outputupth)
        {
            DWDMTL1_ATTROPTPWR_OUTPUTUPTH = dwdmtl1_attroptpwr_outputupth;
        }

        public String getDWDMTL1_ATTROPTPWR_OPR_UPRANGEH()
        {
            return DWDMTL1_ATTROPTPWR_OPR_UPRANGEH;
        }

        public void setDWDMTL1_ATTROPTPWR_OPR_UPRANGEH(String dwdmtl1_attroptpwr_opr_uprangeh)
        {
            DWDMTL1_ATTROPTPWR_OPR_UPRANGEH = dwdmtl1_attroptpwr_opr_uprangeh;
        }

        public String getDWDMTL1_ATTROPTPWR_OPR_UPRANGEL()
        {
            return DWDMTL1_ATTROPTPWR_OPR_UPRANGEL;
        }

        public void setDWDMTL1_ATTROPTPWR_OPR_UPRANGEL(String dwdmtl1_attroptpwr_opr_uprangel)
        {
            DWDMTL1_ATTROPTPWR_OPR_UPRANGEL = dwdmtl1_attroptpwr_opr_uprangel;
        }

        public String getDWDMTL1_ATTROPTPWR_OPR_DNRANGEH()
        {
            return DWDMTL1_ATTROPTPWR_OPR_DNRANGEH;
        }

        public void setDWDMTL1_ATTROPTPWR_OPR_DNRANGEH(String dwdmtl1_attroptpwr_opr_dnrangeh)
        {
            DWDMTL1_ATTROPTPWR_OPR_DNRANGEH = dwdmtl1_attroptpwr_opr_dnrangeh;
        }

        public String getDWDMTL1_ATTROPTPWR_OPR_DNRANGEL()
        {
            return DWDMTL1_ATTROPTPWR_OPR_DNRANGEL;
        }

        public void setDWDMTL1_ATTROPTPWR_OPR_DNRANGEL(String dwdmtl1_attroptpwr_opr_dnrangel)
        {
            DWDMTL1_ATTROPTPWR_OPR_DNRANGEL = dwdmtl1_attroptpwr_opr_dnrangel;
        }

        public OpticalParam()
        {
            super();
        }

        /**
         * Derived from the AID on each call and not cached, so every comparison during sorting
         * computes it twice.
         */
        public int getNMPort()
        {
            return TETL1CommonUtil.getNMPortNOFromAidStruct(AID, neID);
        }

        /**
         * Orders params by ascending NM port, by subtraction. For example, ports 5 and 2 give 3,
         * so port 2 sorts first. Equal ports give 0, and the stable sort then keeps their earlier
         * order. A non-OpticalParam argument is reported as greater.
         */
        @Override
        public int compareTo(Object o)
        {
            if (!(o instanceof OpticalParam))
            {
                return -1;
            }
            OpticalParam o1 = (OpticalParam) o;
            return this.getNMPort() - o1.getNMPort();
        }

    }

}
