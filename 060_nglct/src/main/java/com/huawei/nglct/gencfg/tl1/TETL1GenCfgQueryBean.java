/*
 * Queries general configuration attributes for one or more boards of a TL1 network element and
 * turns the replies into Datainterface rows. performBussinessProcess loads the NE object, the
 * attribute-to-TL1 mapping (funCmd), the TL1 definitions and the localized attribute names. It
 * then queries port AIDs and types, and for some board types the board work mode, before
 * getQueryOperationList builds one query per requested attrId. The operations are sent in batches.
 * joinTL1Operation collects errors and merges replies for the same object, and handleRowData keeps
 * only the reply fields that the board's gencfg model supports. The steps share per-request
 * instance state (neid, bdtype, boardMode, isByFun, extendAttr, supportAttrList, aidAndTypeList,
 * funCmd, res), so they must run in the order performBussinessProcess calls them.
 */
package com.huawei.nglct.gencfg.tl1;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TEGenCfgObject;
import com.huawei.nglct.gencfg.TEGenCfgObjectFactory;
import com.huawei.nglct.gencfg.TEObjTypeMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgAttribute;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgDataMgr;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgModel;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgPortAttribute;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.nglct.ngwdm_pub.TETL1SimpleAID;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.TEAIDAndTypeList;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1DataConverter;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.eventinterpret.prbs.TEPRBSSupportPortMgr;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;

/**
 * Query bean for TL1 gencfg attributes. Each call to performBussinessProcess overwrites the
 * request fields below, and later steps read those fields rather than taking them as arguments.
 */
public class TETL1GenCfgQueryBean extends TETL1NEExplorerBean {
    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * Gets ",<localized name>" appended for each attrId that produced at least one operation and
     * has a non-empty resource string. For example, two such attributes give ",NameA,NameB".
     */
    protected StringBuffer queryAttrListBuff = new StringBuffer();

    /**
     * Loaded from gencfg/attribres_<language>.ini, resolved for the NE type and version.
     * getQueryAttrOperationList reads it to look up localized attribute names.
     */
    public TEResourceUtil res = null;

    /**
     * Holds the operations built by getQueryOperationList. After sending they carry the replies,
     * and joinTL1Operation may remove entries whose replies were merged into an earlier one.
     */
    protected ArrayList operationList = null;

    /**
     * Value of the row's "extendattr" parameter, set as a side effect of getQueryAttrList.
     * isNotSupport and addbyFunAttrIDParam compare against it in by-function mode.
     */
    protected String extendAttr = "";

    /**
     * Attribute-to-TL1 mapping parsed from the conf file named by the sub-function. A null result
     * aborts the query before anything is sent.
     */
    protected TETL1GenCfgFunCmd funCmd = null;

    /**
     * First slot ID in the input, taken as the board for the board type, board mode and BOARD_PST
     * queries. It is -1 until performBussinessProcess sets it.
     */
    protected int nmCurrSlotID = -1;

    /**
     * convertToDatainterface drops a reply whose error description equals this text exactly, so no
     * output row is built for it.
     */
    protected static final String filterErrDesc =
            "INVALID DATA PARAMETER, Command not supported";

    /*是否按功能进行查询*/
    protected boolean isByFun = false;

    public static final int AP8MODE = 0;

    public static final int LQM2MODE = 1;

    public static final int REGMODEL = 2;

    public static final int NORMALMODEL = 3;

    public static final int NONCASCADING = 4;

    public static final int CASCADING = 5;

    public static final int ODU0 = 6;

    public static final int UNODU0 = 7;

    /*盘是否是GFP_OTU盘类型*/
    public static final String GFP_OTU = "GFP_OTU";

    /*盘是否是SDH_OTU盘类型*/
    public static final String SDH_OTU = "SDH_OTU";

    public static final int BANDPASSMODE = 10;

    public static final int OADMMODE = 11;

    /**
     * Stays empty unless the board type is in needQueryBoardModeBoardType. Otherwise it holds the
     * RTRV-EQPT WORKMODE value, or GFP_OTU / SDH_OTU derived from MAPMODE. The values "REG"/"OREG"
     * suppress OTNNULL and LOOPBACK queries, and "BANDPASSMODE" changes the placeholder for some
     * null values.
     */
    protected String boardMode = "";

    protected HashMap<String, String> portModelMap = new HashMap<String, String>();

    /**
     * attrIds of the most recently parsed input row. handleErrorData tags an output part as attrId
     * only when its mapped name is in this list.
     */
    protected ArrayList supportAttrList = new ArrayList();

    /**
     * Board type of nmCurrSlotID. It selects the board-mode and port-mode queries, the gencfg
     * model for GCCTRANS, and the PRBS support lookup.
     */
    protected int bdtype = -1;

    protected String neVersion = "";

    /**
     * Added to each result and error row as "nename".
     */
    protected String neName = "";

    /**
     * In by-function mode, if any requested attrId is in this list, each requested attribute is
     * also queried through the DWDMTL1_ATTRPORT_ADVANCED_PST command mapping.
     */
    private static ArrayList needQueryPstListByfun = new ArrayList();

    /**
     * Board types for which an RTRV-EQPT query runs before the operations are built, to fill
     * boardMode.
     */
    private static ArrayList<Integer> needQueryBoardModeBoardType = new ArrayList<Integer>();

    static{
        // Populated once at class load; both lists are shared by all instances and only read
        // afterwards.
        needQueryPstListByfun.add("DWDMTL1_ATTRPORT_LOOPBACK");
        needQueryPstListByfun.add("DWDMTL1_ATTRPORT_CLNTPLDTYPE");
        needQueryPstListByfun.add("DWDMTL1_ATTRPORT_CLIENTPRO");
        needQueryPstListByfun.add("DWDMTL1_ATTRPORT_ADVANCED_LOOPBACK");
        needQueryPstListByfun.add("DWDMTL1_ATTRPORT_OTNNULL");
        needQueryPstListByfun.add("DWDMTL1_ATTRPORT_CLNTRATE");
        
        needQueryBoardModeBoardType.add(1310);        
        needQueryBoardModeBoardType.add(1541);
        needQueryBoardModeBoardType.add(1566);
        needQueryBoardModeBoardType.add(2209);
        needQueryBoardModeBoardType.add(1573);
        needQueryBoardModeBoardType.add(2211);
        needQueryBoardModeBoardType.add(1318);
        needQueryBoardModeBoardType.add(2093);
        needQueryBoardModeBoardType.add(1324);
        needQueryBoardModeBoardType.add(1279);
        needQueryBoardModeBoardType.add(60050);
        needQueryBoardModeBoardType.add(2293);
        needQueryBoardModeBoardType.add(2294);
        needQueryBoardModeBoardType.add(2424);
        needQueryBoardModeBoardType.add(2425);
        needQueryBoardModeBoardType.add(2309);
        needQueryBoardModeBoardType.add(2310);
        needQueryBoardModeBoardType.add(2281);
        needQueryBoardModeBoardType.add(2208);
        needQueryBoardModeBoardType.add(2311);
        needQueryBoardModeBoardType.add(2436);
        needQueryBoardModeBoardType.add(2552);
        needQueryBoardModeBoardType.add(2553);
        needQueryBoardModeBoardType.add(2511);
        needQueryBoardModeBoardType.add(2838);
        needQueryBoardModeBoardType.add(2835);
        needQueryBoardModeBoardType.add(2873);
        needQueryBoardModeBoardType.add(2874);
    }

    /**
     * Runs the whole query and returns outputData. Every early return carries an error message
     * already set on the output. The method-buffer call on the configuration manager is paired
     * with stopMethodBuffer in the finally block, so every return path, including the early ones,
     * releases the buffered slots.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        log.info("Start query TL1 WDM Interface.");
        // 缓存在NM侧的board对象
        slotIDList = this.getSlotIDFromInputDdata(inputData);
        Object[] nmCurrSlotIDArr = slotIDList.toArray();
        List bufferSlotIDList = new ArrayList();
        int len = nmCurrSlotIDArr.length;
        for (int i = 0; i < len; i++) {
            bufferSlotIDList.add((Integer) nmCurrSlotIDArr[i]);
        }
        TEConfigurationDataMgr.getInstance().startMethodBuffer(neid, bufferSlotIDList);
        try {
            // Set to true just before it is tested below, so the AID and type query always runs
            // here.
            bQueryAidAndType = true;
            this.neid = neid;
            this.subfunc = subFunc;
            // getTimeOut doubles this value, so each batch send waits with a timeout of 40.
            TIME_OUT = 20;
            TETL1NE neObj = (TETL1NE) TENEListUtils.getNEObj(neid);
            if (null == neObj) {
                log.info("Get ne object fail!");
                // At this point outputData has not yet been replaced by the fresh Datainterface
                // created a few lines below, so the error goes onto the object the bean already
                // holds.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
                return this.outputData;
            }
            this.neVersion = neObj.getHostVersion();
            this.neType = neObj.getNEType();
            this.neName = neObj.getNEName();
            this.outputData = new Datainterface();
            // The mapping file name comes from the sub-function, and its path is resolved under
            // "conf" for this NE type and version.
            String fileName = subFunc.getGenCfgAttrDesPath().getContent();
            String path = TEGetFilePath.getFilePath(neType, neVersion, "conf" + File.separator + fileName);
            this.funCmd = TETL1GenCfgCmdFactory.getInstance().getFunCmd(path);
            if (null == this.funCmd) {
                log.info("Parse atrribute To TL1 mapping file fail!");
                this.outputData
                        .setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                return this.outputData;
            }
            TL1Definitions tl1definitions = null;
            try {
                // A parse failure reports the same error code as a missing mapping file.
                tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            } catch (Exception e) {
                log.error("Parse Qx description file fail!", e);
                this.outputData
                        .setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                return this.outputData;
            }
            // Builds <RESOURCE_PROFILE_PATH>gencfg/attribres_<language>.ini, which is then
            // resolved for the NE type and version like the mapping file.
            StringBuffer filePath = new StringBuffer(TEPathManager.RESOURCE_PROFILE_PATH);
            filePath.append("gencfg").append(File.separator).append("attribres_")
                    .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
            path = TEGetFilePath.getFilePath(neType, neVersion, filePath.toString());
            this.res = TEResourceUtil.getInstance(path);
            // 获取slotAID和slot类型
            if (bQueryAidAndType) {
                // Only the first slot of the input drives board type and board mode. Any other
                // slots affect only the port type query.
                this.nmCurrSlotID = ((Integer) nmCurrSlotIDArr[0]).intValue();
                if (this.slotIDList.size() > 0) {
                    // A null result means queryPortType already wrote its error into outputData.
                    // An empty list that recorded errors gets an RTRV-PORT error row added before
                    // returning.
                    this.aidAndTypeList = TETL1CommonUtil.queryPortType(neid, this.slotIDList, this.outputData);
                    if (this.aidAndTypeList == null) {
                        return this.outputData;
                    } else if (this.aidAndTypeList.size() == 0 && this.aidAndTypeList.getErrorCount() > 0) {
                        addRTRVPORTError(neid, neObj, this.outputData);
                        return this.outputData;
                    }
                }
            }
            this.bdtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, nmCurrSlotID);
            if (needQueryBoardModeBoardType.contains(this.bdtype)) {
                this.boardMode = getBoardMode(this.nmCurrSlotID);
            }
            // The port-mode hook is called only for this fixed set of board types; in this class
            // the hook has an empty body.
            if (this.bdtype == 1573 || this.bdtype == 2280 || this.bdtype == 2279 || this.bdtype == 2315
                    || this.bdtype == 2297 || this.bdtype == 2296 || this.bdtype == 2481 || this.bdtype == 2482) {
                getBoardPortMode(this.nmCurrSlotID);
            }
            Param byFunParam = getIsByFunInputDdata(inputData);
            // Only the exact string "true" switches on by-function mode. Any other value, or a
            // missing parameter, leaves the field as it is.
            if (null != byFunParam && null != byFunParam.getValue() && byFunParam.getValue().equals("true")) {
                this.isByFun = true;
            }
            // An empty operation list, for example when every requested attribute was skipped or
            // unmapped, returns the message for code 0 without sending anything.
            this.operationList = getQueryOperationList(this.funCmd, tl1definitions, inputData);
            if (null == this.operationList || 0 == this.operationList.size()) {
                log.info("The operationlist is null!");
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
                return this.outputData;
            }
            // The result is that of the last batch sent. A non-zero code means some batch failed
            // and later batches were not sent.
            OperationResult result = this.sendBatCommand(neid, this.operationList);
            if (0 != result.retCode) {
                log.debug("send command fail!The errorCode is :" + result.retCode);
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
                return this.outputData;
            } else {
                log.debug("send command success!");
            }
            // Null here; convertToDatainterface and joinTL1Operation treat null as an empty list.
            ArrayList filterErrorCodeList = this.getFilterErrorCodeList();
            this.handleMessage(neid, subFunc, this.operationList, filterErrorCodeList);
            if (this.isNeedOperationlog()) {
                // cloneTL1OperationList was filled by joinTL1Operation during handleMessage, so
                // the log covers the operations kept in that list.
                this.writeLog(neid, this.subfunc, user, ipAddress, cloneTL1OperationList);
            }
            log.info("End query TL1 WDM Interface.");
            return this.outputData;
        } finally {
            TEConfigurationDataMgr.getInstance().stopMethodBuffer(neid, bufferSlotIDList);
        }

    }

    // 批量发送TL1命令,每次发送50条
    protected OperationResult sendBatCommand(int neID, List<Operation> allOperList) {
        // Sends the list in slices of 50 and returns the last send result. For example, 120
        // operations go out as 0–50, 50–100 and 100–120. An empty list sends nothing and returns
        // null. Each slice uses getTimeOut, and the loop stops at the first non-zero retCode.
        OperationResult result = null;
        ArrayList operList = null;
        int m = 50;
        int n = allOperList.size();
        for (int i = 0; i < n; i += m) {
            operList = new ArrayList();
            // The final slice is shortened to end at n so that subList never runs past the list.
            if (i + m > n) {
                operList.addAll(allOperList.subList(i, n));
            } else {
                operList.addAll(allOperList.subList(i, i + m));
            }
            result = TETL1NECommMgr.getInstance().sendCommand(neID, operList, this.getTimeOut());
            if (0 != result.retCode) {
                break;
            }
            try {
                // A 100 ms pause follows every successful slice, including the last. An interrupt
                // during the pause is logged and the loop carries on.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                log.error("TEGenCfgQueryBean thread sleep error! ", e);
            }
        }
        return result;
    }

    /**
     * Empty in this class. performBussinessProcess calls it only for specific board types, and a
     * subclass can override it to fill per-port mode state such as portModelMap.
     */
    protected void getBoardPortMode(int slotID) {
    	
    }

    /**
     * Sends RTRV-EQPT for "SLOT-<shelf/slot>" of the given slot with a timeout of 60 and reads the
     * work mode from the replies. It returns WORKMODE when present; otherwise it returns GFP_OTU
     * or SDH_OTU according to MAPMODE, or "" if neither applies. It also returns "" when the
     * definitions cannot be parsed or the send fails.
     */
    private String getBoardMode(int slotID) {
        TL1Definitions tl1definitions = null;
        String boardMode = "";
        try {
            tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("RTRV-PORT getOperation fail!", e);
            return boardMode;
        }

        ArrayList tl1OperList = new ArrayList();
        TL1Operation tl1Operation = tl1definitions.getTL1Operation("RTRV-EQPT");
        // The NM slot ID is converted to the NE shelf/slot form so the AID can be compared with
        // the slotID part of each reply.
        String tmpAid = "SLOT-" + TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotID);
        TL1Operation tmpTl1Operation = (TL1Operation) tl1Operation.clone();
        InMsg inputMsg = tmpTl1Operation.getInMsg();
        StagBlock stagBlock = inputMsg.getStagBlock();
        AID aid = stagBlock.getAID();
        Part part = aid.getPart(0);
        part.setValue(tmpAid);
        tl1OperList.add(tmpTl1Operation);

        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, tl1OperList, 60);
        if (result.retCode == 0) {
            TL1Operation tOper = (TL1Operation) tl1OperList.get(0);
            int size = tOper.getOutMsgCount();
            for (int row = 0; row < size; row++) {
                OutMsg output = tOper.getOutMsg(row);
                // Only replies with completion code 0 and an AID equal to the one sent are read.
                // If several match, the last one decides the mode.
                if (output.getFault().getCompletionCode() == 0) {
                    HashMap partMap = TETL1CommonUtil.getOutMsgPart(output);
                    String aidStr = ((Part) partMap.get("slotID")).getValue();
                    if (aidStr.equals(tmpAid)) {
                        Part phyPart = (Part) partMap.get("WORKMODE");
                        if (null != phyPart) {
                            boardMode = TETL1CommonUtil.isNull(phyPart.getValue());
                        } else {
                            //GFP/SDH模式处理
                            Part mapModePart = (Part) partMap.get("MAPMODE");
                            if (null != mapModePart) {
                                String mapModeStr = mapModePart.getValue();
                                // GFP is tested first, so a MAPMODE containing both "GFP" and
                                // "SDH" yields GFP_OTU.
                                if (mapModeStr.indexOf("GFP") != -1) {
                                    boardMode = GFP_OTU;
                                } else if (mapModeStr.indexOf("SDH") != -1) {
                                    boardMode = SDH_OTU;
                                }
                            }
                        }
                    }
                }
            }
        }
        return boardMode;
    }

    /**
     * Returns the "byFun" parameter from the first row that has one, or null when no row does.
     */
    protected Param getIsByFunInputDdata(Datainterface inputData) {
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++) {
            rowparams = businessparams.getRowParams(row);
            Param tmpParam = rowparams.getParam("byFun");
            if (null != tmpParam) {
                return tmpParam;
            }
        }
        return null;
    }

    /*
     * 功能： 将数据与属性名分隔开，根据属性名从查询功能描述文件获取查询策略
     */
    public ArrayList getQueryOperationList(TETL1GenCfgFunCmd funCmd, TL1Definitions definitions, Datainterface inputData) {
        // Builds operations row by row. For each row, tmpData is given a fresh BussinessParams
        // holding only that row, so the helpers below, which read row 0, see the current row. All
        // operations go into one list through addOperList, which drops repeats.
        ArrayList operationList = new ArrayList();
        ArrayList tempList = new ArrayList();
        Datainterface tmpData = new Datainterface();
        for (int rowIndex = 0; rowIndex < inputData.getBussinessParams().getRowParamsCount(); rowIndex++) {
            tempList.clear();
            RowParams rowparams = inputData.getBussinessParams().getRowParams(rowIndex);
            // Overwritten on every row, so after the loop supportAttrList holds the attrIds of the
            // last row. The call also updates extendAttr.
            this.supportAttrList = getQueryAttrList(rowparams);
            tmpData.setBussinessParams(new BussinessParams());
            tmpData.getBussinessParams().addRowParams(rowparams);
            // getQueryAttrList collects attrIds from the last parameter to the first. The backward
            // loop below therefore handles them in the row's own parameter order.
            ArrayList attrList = this.getQueryAttrList(rowparams);
            boolean isNeedQuerySST = false;
            if (isByFun) {
                // Computed only in by-function mode; otherwise false, so tempList stays empty.
                isNeedQuerySST = checkisNeedQueryPST(attrList);
            }
            String attrId = "";
            for (int i = attrList.size() - 1; i >= 0; i--) {
                attrId = (String) attrList.get(i);
                // In by-function mode, PST, ADVANCED_PST and ADVANCED_SST are not queried
                // directly. The substring test matches "DWDMTL1_ATTRPORT_PST" but not the ADVANCED
                // or BOARD variants, which is why ADVANCED_PST and ADVANCED_SST are tested
                // separately.
                if (isByFun && attrId.indexOf("DWDMTL1_ATTRPORT_PST") != -1) {
                	continue;
                }
                if ((isByFun)
                        && (attrId.equals("DWDMTL1_ATTRPORT_ADVANCED_PST") || attrId
                                .equals("DWDMTL1_ATTRPORT_ADVANCED_SST"))) {
                    continue;
                }
                // For boards in REG or OREG work mode, OTNNULL and LOOPBACK are skipped.
                if ((boardMode.equals("REG") || boardMode.equals("OREG"))
                        && (attrId.equals("DWDMTL1_ATTRPORT_OTNNULL") || attrId
                                .equals("DWDMTL1_ATTRPORT_LOOPBACK"))) {
                    continue;
                }
                TETL1GenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrId, "query");

                // 非按功能查询时不查询SVTIMER
                if (!isByFun) {
                    // SVTIMER is queried only in by-function mode.
                    if (attrId.equals("DWDMTL1_ATTRPORT_SVTIMER")) {
                        continue;
                    }
                }

                if (null == funAttr) {
                    continue;
                }
                // Records each attribute that has a query mapping so it can be queried a second
                // time through the ADVANCED_PST mapping below.
                if (isByFun && isNeedQuerySST) {
                    tempList.add(attrId);
                }
                this.getQueryAttrOperationList(definitions, funAttr, operationList, attrId, tmpData);
            }
            // Each collected attrId is sent through the ADVANCED_PST command mapping while keeping
            // its own attrId for the row filters. For example, LOOPBACK and CLNTRATE on the same
            // ports produce identical command names and AIDs, so addOperList keeps only the first.
            int size = tempList.size();
            for (int i = 0; i < size; i++) {
                attrId = (String) tempList.get(i);
                TETL1GenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr("DWDMTL1_ATTRPORT_ADVANCED_PST",
                        "query");
                this.getQueryAttrOperationList(definitions, funAttr, operationList, attrId, tmpData);
            }
        }
        return operationList;
    }

    private boolean checkisNeedQueryPST(ArrayList attrList) {
        // Returns true as soon as any requested attrId is in needQueryPstListByfun. An empty list
        // returns false.
        for (int i = attrList.size() - 1; i >= 0; i--) {
            String attrId = (String) attrList.get(i);
            if (needQueryPstListByfun.contains(attrId)) {
                return true;
            }
        }
        return false;
    }

    /*
     * 功能: 将参数属性值和属性名分开存在arraylist中
     */
    public ArrayList getQueryAttrList(RowParams rowparams) {
        // Parameter names are matched case-insensitively. The walk goes from the last parameter to
        // the first, so the list is in reverse order, and when several "extendattr" parameters
        // exist the one nearest the start of the row is the value that remains.
        ArrayList attrList = new ArrayList();
        String paramName = "";
        for (int i = rowparams.getParamCount() - 1; i >= 0; i--) {
            paramName = rowparams.getParam(i).getName();
            if ("attrId".equalsIgnoreCase(paramName)) {
                attrList.add(rowparams.getParam(i).getValue());
            } else if ("extendattr".equalsIgnoreCase(paramName)) {
                this.extendAttr = rowparams.getParam(i).getValue();
            }
        }
        return attrList;
    }

    /**
     * Turns one attribute into TL1 operations. Port-addressed input (a FACAID parameter in row 0)
     * goes through performPortPathObj, and anything else through performExpandOperObj. A null
     * conversion adds nothing, and the localized name is appended to queryAttrListBuff only when
     * at least one operation was produced.
     */
    public void getQueryAttrOperationList(TL1Definitions definitions, TETL1GenCfgFunAttr funAttr, ArrayList operationList,
            String attrId, Datainterface inputData) {
        if (null == funAttr) {
            return;
        }
        Datainterface convertData = null;
        RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
        if (null != rowparams.getParam("FACAID")) {
            convertData = performPortPathObj(attrId, inputData);
        } else {
            convertData = this.performExpandOperObj(attrId, funAttr, inputData);
        }
        if (null == convertData) {
            return;
        }
        ArrayList subOperationList = TETL1GenCfgDataConvertor.convertToTL1Operation(funAttr, convertData, definitions, this.aidAndTypeList);
        if (null != subOperationList && 0 != subOperationList.size()) {
            int size = subOperationList.size();
            for (int i = 0; i < size; i++) {
                TL1Operation operClone = (TL1Operation) subOperationList.get(i);
                this.addOperList(operationList, operClone);
            }
            if (!this.res.getString(attrId).equals("")) {
                this.queryAttrListBuff.append(",").append(this.res.getString(attrId));
            }
        }
    }

    /**
     * Builds the per-port rows that the TL1 converter needs. LPTENABLE and LOOPBACK give null, so
     * nothing is queried. BOARD_PST gives one row for the current slot with SETMODE2 "EQPT", or no
     * rows if the input row is empty. Otherwise each FACAID value "aid[:mode]" becomes a row with
     * slot, port, optional path and SETMODE2 set to the mode part.
     */
    private Datainterface performPortPathObj(String attrID, Datainterface inputData) {
        // LPTENABLE和LOOPBACK对于任何网元都不做查询
        if (attrID.equals("DWDMTL1_ATTRPORT_LPTENABLE") || attrID.equals("DWDMTL1_ATTRPORT_LOOPBACK")) {
            return null;
        }

        int slotNM = -1;
        int portNM = -1;
        int path = -1;
        Datainterface operObj = new Datainterface();
        BussinessParams bussinessparams = new BussinessParams();
        RowParams rowparams = null;
        Param param = null;

        RowParams rowparam = inputData.getBussinessParams().getRowParams(0);
        if (attrID.equals("DWDMTL1_ATTRPORT_BOARD_PST")) {
            if (rowparam.getParamCount() > 0) {
                rowparams = new RowParams();
                rowparams.addParam("neid", String.valueOf(neid));
                rowparams.addParam("slotid", String.valueOf(this.nmCurrSlotID));
                rowparams.addParam("BOARD_PST", "");
                rowparams.addParam("SETMODE2", "EQPT");
                bussinessparams.addRowParams(rowparams);
            }
            operObj.setBussinessParams(bussinessparams);
            return operObj;
        }
        int len = rowparam.getParamCount();
        for (int i = 0; i < len; i++) {
            param = rowparam.getParam(i);
            if (param.getName().equals("FACAID")) {
                rowparams = new RowParams();
                // The text after the first colon is the mode; with no colon it is "". For example
                // "A:M1&&M2" gives value "A" and mode "M1&&M2".
                String[] tempAttrArr = param.getValue().split(":");
                String value = tempAttrArr[0];
                String mod2Value = "";
                if (tempAttrArr.length > 1) {
                    mod2Value = param.getValue().split(":")[1];
                }

                // Slot and port are derived from the AID part only, not from the mode.
                slotNM = TETL1CommonUtil.getNMSlotStr(value, neid);
                portNM = TETL1CommonUtil.getNMPortNOFromAidStruct(value, neid);
                // PLDTYPE on a port numbered below 50 makes the whole result null, discarding any
                // rows already built for other FACAID values.
                if (portNM < 50 && attrID.equals("DWDMTL1_ATTRPORT_PLDTYPE")) {
                    return null;
                }
                TETL1SimpleAID sAid = new TETL1SimpleAID(value, neid);
                // For "M1&&M2" the path is taken from "M2"; without "&&" it comes from the whole
                // mode string. An empty mode string is passed on as "".
                String[] curMod2 = mod2Value.split("&&");
                if (curMod2.length > 1) {
                    path = sAid.getNmPath(curMod2[1]);
                } else {
                    path = sAid.getNmPath(curMod2[0]);
                }

                // GCCTRANS can add up to two rows per FACAID: one for the port, and one with the
                // path when path > 0. Each is added only if the board's gencfg model supports that
                // port/path, and SETMODE2 is left empty.
                if (attrID.equals("DWDMTL1_ATTRPORT_GCCTRANS")) {
                    TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getGenCfgMode(this.bdtype);
                    if (isSupportAttr(attrID, genCfgModel, portNM, -1)) {
                        RowParams rowparamsGCC = new RowParams();
                        rowparamsGCC.addParam("neid", String.valueOf(this.neid));
                        rowparamsGCC.addParam("slotid", String.valueOf(slotNM));
                        rowparamsGCC.addParam("port", String.valueOf(portNM));
                        rowparamsGCC.addParam("SETMODE2", "");
                        bussinessparams.addRowParams(rowparamsGCC);
                    }
                    if (path > 0) {
                        if (isSupportAttr(attrID, genCfgModel, portNM, path)) {
                            RowParams rowparamsGCCPath = new RowParams();
                            rowparamsGCCPath.addParam("neid", String.valueOf(this.neid));
                            rowparamsGCCPath.addParam("slotid", String.valueOf(slotNM));
                            rowparamsGCCPath.addParam("port", String.valueOf(portNM));
                            rowparamsGCCPath.addParam("path", String.valueOf(path));
                            rowparamsGCCPath.addParam("SETMODE2", "");
                            bussinessparams.addRowParams(rowparamsGCCPath);
                        }
                    }
                } else {
                    rowparams.addParam("neid", String.valueOf(neid));
                    rowparams.addParam("slotid", String.valueOf(slotNM));
                    rowparams.addParam("port", String.valueOf(portNM));
                    // The path parameter is omitted when getNmPath returned -1.
                    if (path != -1) {
                        rowparams.addParam("path", String.valueOf(path));
                    }
                    rowparams.addParam("SETMODE2", mod2Value);
                    bussinessparams.addRowParams(rowparams);
                }
            }
        }
        operObj.setBussinessParams(bussinessparams);
        return operObj;

    }

    // operationList中没有名称和AID都相同的命令时才加入
    private void addOperList(ArrayList list, TL1Operation operClone) {
        // Two operations count as the same when both the command name and the value of the first
        // AID part match. The first one added is kept and later ones are dropped.
        boolean flag = false;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            TL1Operation oper = (TL1Operation) list.get(i);
            if (oper.getName().equals(operClone.getName())
                    && oper.getInMsg().getStagBlock().getAID().getPart(0).getValue().equals(
                            operClone.getInMsg().getStagBlock().getAID().getPart(0).getValue())) {
                flag = true;
                break;
            }
        }
        if (!flag) {
            list.add(operClone);
            return;
        }
    }

    /**
     * An input block with no data blocks counts as filled without calling the parent, so commands
     * without data parameters are still built.
     */
    @Override
    protected boolean fillMsgBlock(RowParams rowparams, MsgBlock msgBlock) {
        if (msgBlock.getDataBlockCount() == 0) {
            return true;
        }

        return super.fillMsgBlock(rowparams, msgBlock);
    }

    /**
     * The source object type comes from row 0's "srcObjType" and defaults to NE; the sink type
     * comes from the function attribute. If either type has no gencfg object, it returns null. The
     * input is expanded only when the types differ and the source level is not greater than the
     * sink level; otherwise it is returned unchanged.
     */
    public Datainterface performExpandOperObj(String attrId, TETL1GenCfgFunAttr funAttr, Datainterface inputData) {
        String srcObjType = "ID_OBJECT_TYPE_NE";
        Param srcObjTypeParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),
                "srcObjType");
        if (null != srcObjTypeParam) {
            srcObjType = srcObjTypeParam.getValue();
        }
        TEGenCfgObject srcObj = TEGenCfgObjectFactory.getInstance().getGencfgobj(srcObjType);
        String sinkobjType = funAttr.getObjectType();
        TEGenCfgObject sinkObj = TEGenCfgObjectFactory.getInstance().getGencfgobj(sinkobjType);
        if (null == srcObj || null == sinkObj) {
            return null;
        }
        if (!sinkobjType.equalsIgnoreCase(srcObjType) && srcObj.getLevel() <= sinkObj.getLevel()) {
            // 转换输入数据，使操作对象的数据与单个命令所操作的对象数据相同
            return expandOperObj(srcObjType, sinkobjType, attrId, inputData);
        }
        return inputData;
    }

    /**
     * Calls, by reflection, the TEObjTypeMgr method named for this source/sink pair, with
     * signature (String attrId, Datainterface input). Any failure, such as an unknown method name,
     * is logged and returns null, so getQueryAttrOperationList adds nothing for the attribute.
     */
    public Datainterface expandOperObj(String srcObjType, String sinkObjType, String attrId, Datainterface inputData) {
        log.debug("srcObjType = " + srcObjType + " sinkObjType = " + sinkObjType);
        TEObjTypeMgr objTypeMgr = TEObjTypeMgr.getInstance();
        String methodName = objTypeMgr.getConvertMethod(srcObjType, sinkObjType);
        Class[] type = { String.class, Datainterface.class };
        Object[] value = { attrId, inputData };
        Datainterface converInputData = null;
        try {
            converInputData = (Datainterface) TEObjTypeMgr.class.getMethod(methodName, type).invoke(objTypeMgr, value);
        } catch (Exception e) {
            log.error("expand operation object fail!", e);
            return null;
        }
        return converInputData;
    }

    // 错误信息处理和整合
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList) {
        // Replaces outputData with the converted result, discarding anything set on it earlier.
        this.outputData = this.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList,
                this.aidAndTypeList);
    }

    // 将TL1数据转换为Datainterface数据
    public Datainterface convertToDatainterface(int neid, SubFunc subfunc, ArrayList tl1OperList,
            ArrayList filterErrorCodeList, TEAIDAndTypeList aidTypeList) {
        // Null is treated as an empty list, so no reply is removed by error code.
        if (null == filterErrorCodeList) {
            filterErrorCodeList = new ArrayList();
        }
        if (null == tl1OperList) {
            return null;
        }
        // The operation count is taken before joinTL1Operation, which can remove operations whose
        // replies were merged. The error-level choice at the end compares against this original
        // count.
        int tl1OperSize = tl1OperList.size();
        ArrayList errorData = this.joinTL1Operation(neid, subfunc, tl1OperList, filterErrorCodeList);
        TL1Operation tl1Operation = null;
        if (0 == tl1OperList.size()) {
            return null;
        }
        RowParams rowparams = null;
        Datainterface outputData = new Datainterface();
        OutMsg output = null;
        outputData.setBussinessParams(new BussinessParams());
        int len = tl1OperList.size();
        for (int i = 0; i < len; i++) {
            tl1Operation = (TL1Operation) tl1OperList.get(i);
            int size = tl1Operation.getOutMsgCount();
            for (int row = 0; row < size; row++) {
                output = tl1Operation.getOutMsg(row);
                Fault tempFault = output.getFault();
                // Because of the null and empty checks, only a description exactly equal to
                // filterErrDesc suppresses the row.
                if (tempFault.getErrDesc() == null || tempFault.getErrDesc().equals("")
                        || !tempFault.getErrDesc().equals(filterErrDesc)) {
                    rowparams = new RowParams();
                    if (this.handleRowData(neid, rowparams, output, TETL1CommonUtil.getRealMod2(tl1Operation))) {
                        // In by-function mode, a row that lacks the attribute named by extendAttr
                        // (or its paired names) is dropped.
                        if (!this.isByFun || !this.isNotSupport(rowparams, this.extendAttr)) {
                            // Each row records the operation's MOD2 as "CurrentMOD2", falling back
                            // to MOD1 when MOD2 is empty.
                            String curMod2 = tl1Operation.getMod2();
                            if (null == curMod2 || curMod2.equals("")) {
                                curMod2 = tl1Operation.getMod1();
                            }
                            Param param = new Param("CurrentMOD2", curMod2);
                            rowparams.addParam(param);
                            if (0 != rowparams.getParamCount()) {
                                outputData.getBussinessParams().addRowParams(rowparams);
                            }
                        }
                    }
                }

            }
        }

        // All error rows are collected into a single RowParams added after the data rows.
        if (null != errorData && 0 != errorData.size()) {
            rowparams = new RowParams();
            int size = errorData.size();
            for (int i = 0; i < size; i++) {
                rowparams.addRowErrors((RowErrors) errorData.get(i));
            }
            outputData.getBussinessParams().addRowParams(rowparams);
        }
        outputData.setErrorMessage(new ErrorMessage());
        // Zero errors selects code 0, at least as many errors as original operations selects code
        // 2, and anything in between selects code 1. For example, 4 operations with 1 error give
        // code 1 and 4 errors give code 2. An operation with several failed replies can add
        // several errors.
        if (0 == errorData.size()) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        } else if (errorData.size() >= tl1OperSize) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }

        return outputData;
    }

    /**
     * Returns true when the row has none of the parameters that stand for the attribute. LOOPBACK
     * also accepts ADVANCED_LOOPBACK, SVTIMER accepts ADVANCED_SVTIMER, and OAWORKVALUE accepts
     * OAWORKMODE. Any other name must be present itself.
     */
    private boolean isNotSupport(RowParams rowparam, String attrName) {
        if (attrName.equals("DWDMTL1_ATTRPORT_LOOPBACK")) {
            if (null == rowparam.getParam("DWDMTL1_ATTRPORT_LOOPBACK")
                    && null == rowparam.getParam("DWDMTL1_ATTRPORT_ADVANCED_LOOPBACK")) {
                return true;
            }
        } else if (attrName.equals("DWDMTL1_ATTRPORT_SVTIMER")) {
            if (null == rowparam.getParam("DWDMTL1_ATTRPORT_SVTIMER")
                    && null == rowparam.getParam("DWDMTL1_ATTRPORT_ADVANCED_SVTIMER")) {
                return true;
            }
        } else if (attrName.equals("DWDMTL1_ATTRPORT_OAWORKVALUE")) {
            if (null == rowparam.getParam("DWDMTL1_ATTRPORT_OAWORKVALUE")
                    && null == rowparam.getParam("DWDMTL1_ATTRPORT_OAWORKMODE")) {
                return true;
            }
        } else {
            if (null == rowparam.getParam(attrName)) {
                return true;
            }
        }
        return false;
    }

    protected boolean isFilterErrorCode(ArrayList filterErrorCodeList, String errorCode) {
        // Matching is by substring of the error description. Null or empty descriptions are never
        // filtered.
        if (errorCode == null || errorCode.equals("")) {
            return false;
        }
        int size = filterErrorCodeList.size();
        for (int i = 0; i < size; i++) {
            String filterErrorCode = (String) filterErrorCodeList.get(i);
            if (errorCode.indexOf(filterErrorCode) != -1) {
                return true;
            }
        }
        return false;
    }

    // 收集错误数据，并合并操作对象相同的命令回显
    @Override
    public ArrayList joinTL1Operation(int neid, SubFunc subfunc, ArrayList tl1OperationList,
            ArrayList filterErrorCodeList) {
        // Works in two passes. The first records faults and builds error rows. The second merges
        // replies that address the same object into the earliest operation holding one. An empty
        // or null operation list returns no errors without touching cloneTL1OperationList.
        if (null == filterErrorCodeList) {
            filterErrorCodeList = new ArrayList();
        }
        ArrayList errorDataList = new ArrayList();
        ArrayList tl1OperObject = TETL1DataConverter.getTL1OperationObject(subfunc);
        ArrayList operObjPart = null;
        ArrayList tmpoperObjPart = null;
        TL1Operation tl1Oper = null;
        TL1Operation tmpTL1Oper = null;
        OutMsg curOutput = null;
        OutMsg tmpOutput = null;
        String errorCode = "OK";
        if (null == tl1OperationList || 0 == tl1OperationList.size()) {
            return errorDataList;
        }

        // Rebuilt on every call. It receives a clone of each operation that had no "Command not
        // supported" failure, in reverse list order, for writeLog.
        this.cloneTL1OperationList.clear();
        for (int i = tl1OperationList.size() - 1; i >= 0; i--) {
            tl1Oper = (TL1Operation) tl1OperationList.get(i);
            boolean flag = true;
            // Replies are walked backwards so removeOutMsg does not shift replies still to be
            // visited. Errors are inserted at index 0, so the final error list follows forward
            // operation and reply order.
            for (int index = tl1Oper.getOutMsgCount() - 1; index >= 0; index--) {
                curOutput = tl1Oper.getOutMsg(index);
                errorCode = String.valueOf(curOutput.getFault().getCompletionCode());
                if (!("0".equals(errorCode))) {
                    tl1Oper.addCmdFault(curOutput.getFault());
                }
                // A reply whose description matches a filter code is removed even when it failed,
                // so it yields neither an error row nor data.
                if (this.isFilterErrorCode(filterErrorCodeList, curOutput.getFault().getErrDesc())) {
                    tl1Oper.removeOutMsg(curOutput);
                } else {
                    if (!("0".equals(errorCode))) {
                        String errorinfo = curOutput.getFault().getErrDesc();
                        // A failure mentioning "Command not supported" creates no error row but
                        // keeps the operation out of the clone list.
                        if (!containFilterErrorInfo(errorinfo)) {
                            errorDataList.add(0, this.handleErrorData(neid, subfunc, tl1Oper, curOutput));
                        } else {
                            flag = false;
                        }
                    }
                }
            }
            if (flag) {
                this.cloneTL1OperationList.add(tl1Oper.clone());
            }
        }

        int operSize = tl1OperationList.size();
        if (0 == operSize) {
            return errorDataList;
        }

        // Merging needs the sub-function's operation-object parameter list; without it replies are
        // left as they are.
        if (null == tl1OperObject || 0 == tl1OperObject.size()) {
            return errorDataList;
        }

        // For every reply of operation i, each reply of a later operation j that has the same
        // object data, and a compatible MOD2, is joined into it and removed from j. For example,
        // with [A, B, C] where B's only reply matches A's, B is removed and j is stepped back so C
        // is examined next.
        for (int i = 0; i < operSize; i++) {
            tl1Oper = (TL1Operation) tl1OperationList.get(i);
            TETL1DataConverter.copyInDataToOutData(tl1Oper);
            int ouputlen = tl1Oper.getOutMsgCount();
            for (int outputIndex = 0; outputIndex < ouputlen; outputIndex++) {
                curOutput = tl1Oper.getOutMsg(outputIndex);
                operObjPart = TETL1DataConverter.getTL1OperObjData(tl1OperObject, tl1Oper, curOutput);
                for (int j = i + 1; j < operSize; j++) {
                    tmpTL1Oper = (TL1Operation) tl1OperationList.get(j);
                    TETL1DataConverter.copyInDataToOutData(tmpTL1Oper);
                    // Walked backwards so removing a merged reply does not skip the next one.
                    for (int tmpOutputIndex = tmpTL1Oper.getOutMsgCount() - 1; tmpOutputIndex >= 0; tmpOutputIndex--) {
                        tmpOutput = tmpTL1Oper.getOutMsg(tmpOutputIndex);
                        tmpoperObjPart = TETL1DataConverter.getTL1OperObjData(tl1OperObject, tmpTL1Oper, tmpOutput);
                        if (this.compareMod2Equal(TETL1CommonUtil.getRealMod2(tl1Oper), TETL1CommonUtil
                                .getRealMod2(tmpTL1Oper))
                                && TETL1DataConverter.compareGencfgOperObj(operObjPart, tmpoperObjPart)) {
                            TETL1DataConverter.joinTL1OperationOutput(curOutput, tmpOutput);
                            tmpTL1Oper.removeOutMsg(tmpOutput);
                        }
                    }

                    if (0 == tmpTL1Oper.getOutMsgCount()) {
                        // When an LPT or CLNT operation absorbs an emptied operation, its MOD1
                        // takes the absorbed operation's real MOD2.
                        if (tl1Oper.getMod1().equalsIgnoreCase("LPT")
                                || (tl1Oper.getMod1().equalsIgnoreCase("CLNT"))) {
                            tl1Oper.setMod1(TETL1CommonUtil.getRealMod2(tmpTL1Oper));
                        }
                        tl1OperationList.remove(tmpTL1Oper);
                        operSize--;
                        j--;
                    }
                }
            }

        }

        return errorDataList;
    }

    private boolean compareMod2Equal(String mod1, String mod2) {
        // Modes are compared only when both contain "ODU". For example, "ODU2" vs "ODU1" is false,
        // while "OTU2" vs "ODU2" is true.
        if (mod1.indexOf("ODU") != -1 && mod2.indexOf("ODU") != -1) {
            return mod1.equalsIgnoreCase(mod2);
        }
        return true;
    }

    // 错误数据处理
    @Override
    public RowErrors handleErrorData(int neid, SubFunc subfunc, TL1Operation oper, OutMsg output) {
        // Names of the parameters that identify the operated object; input parameters outside this
        // list are also tagged as attrId.
        ArrayList operObjct = this.getTL1OperationObject(subfunc);
        InMsg input = oper.getInMsg();
        String errorCode = output.getFault().getErrCode();
        String errorinfo = output.getFault().getErrDesc();
        RowErrors rowError1 = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam1 = null;
        Param errorparam2 = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(errorinfo);
        rowError1.setErrorMessage(errorMessage);
        errorparam1 = new Param("neid", String.valueOf(neid));
        rowError1.addParam(errorparam1);
        DataBlock dataBlock = null;
        // Builds the error row from the command input. Each AID part becomes a parameter, with the
        // "AID" part converted to the simple-model path, and each part is followed by a "CurMod2"
        // parameter. Each data part with a non-null value is added under its converted name, or
        // its raw name when there is none.
        if (null != input) {
            AID aid = input.getStagBlock().getAID();
            int len = aid.getPartCount();
            for (int i = 0; i < len; i++) {
                if ((aid.getPart(i).getName()).equalsIgnoreCase("AID")) {
                    String aidValue = aid.getPart(i).getValue();
                    String mod2 = TETL1CommonUtil.getRealMod2(oper);
                    ArrayList<String> aidTempList = TESimpleModelUtil.handleTL1SimpleModelPath(aidValue, mod2,
                            neid);
                    errorparam1 = new Param(aid.getPart(i).getName(), aidTempList.get(0));
                } else {
                    errorparam1 = new Param(aid.getPart(i).getName(), aid.getPart(i).getValue());
                }
                errorparam2 = new Param("CurMod2", TETL1CommonUtil.getRealMod2(oper));
                rowError1.addParam(errorparam1);
                rowError1.addParam(errorparam2);
            }

            int len1 = input.getMsgBlock().getDataBlockCount();
            for (int i = 0; i < len1; i++) {
                dataBlock = input.getMsgBlock().getDataBlock(i);
                int size = dataBlock.getPartCount();
                for (int j = 0; j < size; j++) {
                    String partName = dataBlock.getPart(j).getConvert();
                    if (null == partName || partName.equals("")) {
                        partName = dataBlock.getPart(j).getName();
                    }
                    errorparam1 = new Param(partName, dataBlock.getPart(j).getValue());
                    if(errorparam1.getValue()!=null)
                    {
                    	rowError1.addParam(errorparam1);
                    }
                    if (!operObjct.contains(errorparam1.getName())) {
                        if(errorparam1.getValue() != null){
                            errorparam1 = new Param("attrId", partName);
                            rowError1.addParam(errorparam1);
                        }
                    }
                }
            }
        }

        // Output fields are mapped to attrIds through their convert name or funCmd. One is added
        // as "attrId" only if it was requested in the current row and the error row has no
        // parameter with the part's raw name.
        MsgBlock outputBlock = output.getMsgBlock();
        if (outputBlock != null) {
            int len = outputBlock.getDataBlockCount();
            for (int i = 0; i < len; i++) {
                dataBlock = output.getMsgBlock().getDataBlock(i);
                int size = dataBlock.getPartCount();
                for (int j = 0; j < size; j++) {
                    String paraName = dataBlock.getPart(j).getConvert();
                    if (null == paraName || paraName.equals("")) {
                        paraName = this.funCmd.getParamAttrID(dataBlock.getPart(j).getName());
                    }
                    if (this.supportAttrList.contains(paraName)) {
                        errorparam1 = new Param("attrId", paraName);
                        if (null == rowError1.getParam(dataBlock.getPart(j).getName())) {
                            rowError1.addParam(errorparam1);
                        }
                    }
                }
            }
        }


        // "neid" was added above, so nename is always appended here.
        if (null != rowError1.getParam("neid")) {
            Param param = new Param("nename", this.neName);
            rowError1.addParam(param);
        }
        this.addErrorParam(neid, rowError1);
        return rowError1;
    }

    // 数据转换,将命令回显中的信息转到RowParams中
    protected boolean handleRowData(int neid, RowParams rowparams, OutMsg output, String mode2) {
        String tmpValue = "";
        String tmpName = "";
        Param param = null;
        // Reply parts keyed by name. The AID part, when present, determines the slot, port, path,
        // board type and gencfg model used for support checks.
        HashMap partmap = TETL1CommonUtil.getOutMsgPart(output);
        Part part = (Part) partmap.get("AID");
        int portNMID = -1;
        int slotNMID = -1;
        TEGenCfgModel genCfgModel = null;
        int pathID = -1;
        int brdType = -1;
        // Without an AID the model stays null, and isSupportAttr then accepts every field.
        if (null != part && null != part.getValue()) {
            String aidStr = part.getValue();
            TETL1SimpleAID sAid = new TETL1SimpleAID(aidStr, neid);
            slotNMID = sAid.getNmSlotID();
            int portID = sAid.getPortID();
            portNMID = TETL1CommonUtil.getNMPortNOFromNEPort(sAid.getAidPre(), slotNMID, portID, neid);
            brdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotNMID);
            pathID = sAid.getNmPath(mode2);
            genCfgModel = TEGenCfgDataMgr.getGenCfgMode(brdType);
        }
        // 将回显数据在单板模型中判断支持性，若支持包含在RowParams中返回
        rowparams.addParam("neid", String.valueOf(neid));
        DataBlock dataBlock = null;
        int size = output.getMsgBlock().getDataBlockCount();
        for (int tmpCol = 0; tmpCol < size; tmpCol++) {
            dataBlock = output.getMsgBlock().getDataBlock(tmpCol);
            // Parts are walked from last to first.
            for (int index = dataBlock.getPartCount() - 1; index >= 0; index--) {
                tmpName = dataBlock.getPart(index).getName();
                tmpValue = dataBlock.getPart(index).getValue();
                String attrID = tmpName;
                String convertID = dataBlock.getPart(index).getConvert();
                // The attribute ID is the part's convert name if set, otherwise the funCmd mapping
                // of the raw name, otherwise the raw name.
                if (null != convertID && !convertID.equals("")) {
                    attrID = dataBlock.getPart(index).getConvert();
                } else if (null != this.funCmd) {
                    attrID = this.funCmd.getParamAttrID(tmpName);
                }

                // 对attrID进行处理
                String newAttrID = convertAttrID(attrID);
                if (isSupportAttr(newAttrID, genCfgModel, portNMID, pathID)
                        && !isNotSupport18PRBS(neid, newAttrID, mode2)) {
                    // 对某些特殊字段进行转换
                    rowparams = handleSepicalCol(newAttrID, tmpValue, rowparams, mode2);
                    // Fields without a value get a placeholder. PLDTYPE takes the payload mode
                    // from aidAndTypeList, or "/" if that is empty. OTNNULL becomes "STOP", except
                    // on one board/port/MOD2 combination where it is left out. On board type 1324
                    // in band-pass mode, ADBANDTYPE and ADWVNUM become "-". Anything else becomes
                    // "/".
                    if (null == tmpValue) {
                        if (this.notSupportSpecialCol(newAttrID)) {
                            continue;
                        } else if (newAttrID.equals("DWDMTL1_ATTRPORT_PLDTYPE")) {
                            if (pathID != -1) {
                                tmpValue = this.aidAndTypeList.getPayLoadMod2(neid, slotNMID, portNMID, pathID);
                            } else {
                                tmpValue = this.aidAndTypeList.getPayLoadMod2(neid, slotNMID, portNMID);
                            }
                            if (tmpValue.equals("")) {
                                tmpValue = "/";
                            }
                        } else if (newAttrID.equals("DWDMTL1_ATTRPORT_OTNNULL")) {
                            // 单板类型1186的201端口在MOD2为OTU1时不返回该参数
                            if (brdType == 1186 && portNMID == 201 && mode2.equals("OTU1")) {
                                continue;
                            }
                            tmpValue = "STOP";
                        } else if ((brdType == 1324)
                                && (newAttrID.equals("DWDMTL1_ATTRPORT_ADBANDTYPE") || (newAttrID
                                        .equals("DWDMTL1_ATTRPORT_ADWVNUM"))) && boardMode.equals("BANDPASSMODE")) {
                            tmpValue = "-";
                        } else {
                            tmpValue = "/";
                        }
                    }

                    // Only the inner null check decides: a field is added only when the row has no
                    // parameter with that name yet. So within one data block the last part wins,
                    // and across blocks the first block wins.
                    if (null == rowparams.getParam(newAttrID) || !rowparams.getParam(newAttrID).getValue().equals(tmpValue)
                            || -1 == newAttrID.indexOf("PST") && -1 == newAttrID.indexOf("SST")
                            && !newAttrID.equals("AID")) {
                        Param par = rowparams.getParam(newAttrID);
                        if (par == null) {
                            // In by-function LOOPBACK or SVTIMER mode, the field is also added
                            // under its paired name. For example, ADVANCED_LOOPBACK=v yields both
                            // ADVANCED_LOOPBACK=v and LOOPBACK=v.
                            newAttrID = addbyFunAttrIDParam(rowparams, newAttrID, tmpValue);
                            param = new Param(newAttrID, tmpValue);
                            rowparams.addParam(param);
                        }
                    }
                }
            }
        }

        // 添加RMV支持性
        if (isSupportAttr("DWDMTL1_ATTRPORT_RMV", genCfgModel, portNMID, pathID)) {
            rowparams.addParam("DWDMTL1_ATTRPORT_RMV", "SUPPORTRMV");
        } else {
            rowparams.addParam("DWDMTL1_ATTRPORT_RMV", "NOSUPPROTRMV");
        }

        if (null != rowparams.getParam("neid")) {
            param = new Param("nename", this.neName);
            rowparams.addParam(param);
        }

        // Always returns true; convertToDatainterface still tests the result.
        TETL1DataConverter.addReturnParam(neid, rowparams);
        return true;
    }

    private boolean isNotSupport18PRBS(int neid, String newAttrID, String mode2) {
        // Only for NE type 66 and the PRBS attribute: the field is unsupported when the board has
        // a MOD2 list that does not contain this reply's mode. A null list means supported.
        if (this.neType == 66 && newAttrID.equals("DWDMTL1_ATTRPORT_PRBS")) {
            ArrayList mod2 = TEPRBSSupportPortMgr.getInstance(neid).getBoardSupportMod2s(neid,
                    String.valueOf(this.bdtype));
            if (null != mod2 && !mod2.contains(mode2)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Active only in by-function mode when extendAttr is LOOPBACK or SVTIMER. It adds the field
     * under its own name and returns the paired name (ADVANCED_x ↔ x for the loopback or timer,
     * PST and SST), which the caller then adds too. Otherwise it returns the name unchanged and
     * adds nothing.
     */
    private String addbyFunAttrIDParam(RowParams rowparams, String newAttrID, String tmpValue) {
        if (this.extendAttr.equals("DWDMTL1_ATTRPORT_LOOPBACK") && this.isByFun) {
            if (newAttrID.equals("DWDMTL1_ATTRPORT_ADVANCED_LOOPBACK")) {
                Param param = new Param(newAttrID, tmpValue);
                rowparams.addParam(param);
                return "DWDMTL1_ATTRPORT_LOOPBACK";
            } else if (newAttrID.equals("DWDMTL1_ATTRPORT_ADVANCED_PST")) {
                Param param = new Param(newAttrID, tmpValue);
                rowparams.addParam(param);
                return "DWDMTL1_ATTRPORT_PST";
            } else if (newAttrID.equals("DWDMTL1_ATTRPORT_ADVANCED_SST")) {
                Param param = new Param(newAttrID, tmpValue);
                rowparams.addParam(param);
                return "DWDMTL1_ATTRPORT_SST";
            } else if (newAttrID.equals("DWDMTL1_ATTRPORT_PST")) {
                Param param = new Param(newAttrID, tmpValue);
                rowparams.addParam(param);
                return "DWDMTL1_ATTRPORT_ADVANCED_PST";
            } else if (newAttrID.equals("DWDMTL1_ATTRPORT_SST")) {
                Param param = new Param(newAttrID, tmpValue);
                rowparams.addParam(param);
                return "DWDMTL1_ATTRPORT_ADVANCED_SST";
            }
        }
        if (this.extendAttr.equals("DWDMTL1_ATTRPORT_SVTIMER") && this.isByFun) {
            if (newAttrID.equals("DWDMTL1_ATTRPORT_ADVANCED_SVTIMER")) {
                Param param = new Param(newAttrID, tmpValue);
                rowparams.addParam(param);
                return "DWDMTL1_ATTRPORT_SVTIMER";
            } else if (newAttrID.equals("DWDMTL1_ATTRPORT_ADVANCED_PST")) {
                Param param = new Param(newAttrID, tmpValue);
                rowparams.addParam(param);
                return "DWDMTL1_ATTRPORT_PST";
            } else if (newAttrID.equals("DWDMTL1_ATTRPORT_ADVANCED_SST")) {
                Param param = new Param(newAttrID, tmpValue);
                rowparams.addParam(param);
                return "DWDMTL1_ATTRPORT_SST";
            } else if (newAttrID.equals("DWDMTL1_ATTRPORT_PST")) {
                Param param = new Param(newAttrID, tmpValue);
                rowparams.addParam(param);
                return "DWDMTL1_ATTRPORT_ADVANCED_PST";
            } else if (newAttrID.equals("DWDMTL1_ATTRPORT_SST")) {
                Param param = new Param(newAttrID, tmpValue);
                rowparams.addParam(param);
                return "DWDMTL1_ATTRPORT_ADVANCED_SST";
            }
        }
        return newAttrID;
    }

    /**
     * Returning false means every supported field with a null value gets a placeholder. An
     * override returning true for an attribute drops such fields instead.
     */
    protected boolean notSupportSpecialCol(String newAttrID) {
        return false;
    }

    /**
     * Returns true for board type 1339 on an older NE version, when no model is given, and for
     * "AID" and "level". Otherwise the attribute must be in the model with a port entry matching
     * port and path that supports this NE type and version. A model path of 0 counts as no path
     * (-1); for example port 3 path 0 matches a query for port 3, path -1, but not path 2.
     */
    public boolean isSupportAttr(String attrID, TEGenCfgModel genCfgModel, int portNMID, int pathID) {
        if (!TETL1CommonUtil.isNewNeVersion(this.neType, this.neVersion) && this.bdtype == 1339) {
            return true;
        }

        if (null == genCfgModel) {
            return true;
        } else if (attrID.equals("AID") || attrID.equals("level")) {
            return true;
        } else {
            // 根据端口获取属性
            TEGenCfgAttribute genCfgAttrObj = genCfgModel.getAttrFromId(attrID);
            if (null == genCfgAttrObj) {
                return false;
            }
            ArrayList portList = genCfgAttrObj.getPortList();
            if (null == portList) {
                return false;
            }
            TEGenCfgPortAttribute portAttr = null;
            int len = portList.size();
            for (int j = 0; j < len; j++) {
                portAttr = (TEGenCfgPortAttribute) portList.get(j);
                int nmPathID = portAttr.getPath();
                if (nmPathID == 0) {
                    nmPathID = -1;
                }
                if (portAttr.getPort() == portNMID && nmPathID == pathID && portAttr.isSupportNE(this.neType, this.neVersion)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Identity mapping; handleRowData passes every attribute ID through it before the support
     * check.
     */
    public String convertAttrID(String attrID) {
        return attrID;
    }

    // 特殊字段处理
    protected RowParams handleSepicalCol(String part, String partValue, RowParams rowparams, String mod2) {
        Param tmpParam = null;
        String tmpMode2 = "";
        if (part.equals("AID")) {
            Param param = rowparams.getParam("mode2");
            if (null == param) {
                StringBuffer tmpPart = new StringBuffer(",");
                tmpPart.append(part).append(",").append(partValue);
                tmpParam = new Param("mode2", tmpPart.toString());
                rowparams.addParam("mode2", tmpParam.getValue());
            }
        } else {
            Param param = rowparams.getParam("mode2");
            if (null == param) {
                return rowparams;
            }
            String tmpValue = param.getValue();
            String tl1Mod2 = TETL1GenCfgCmdFactory.getInstance().getTL1DescMod2(mod2);
            tmpMode2 = tl1Mod2 + "&&" + mod2;
            tmpValue = tmpValue + "," + part + "," + tmpMode2;
            // 按功能处理
            if (this.isByFun) {
                if (part.equals("DWDMTL1_ATTRPORT_ADVANCED_PST") && tmpValue.indexOf("DWDMTL1_ATTRPORT_PST") == -1) {
                    tmpValue = tmpValue + "," + "DWDMTL1_ATTRPORT_PST" + "," + tmpMode2;
                }
                if (part.equals("DWDMTL1_ATTRPORT_ADVANCED_SST") && tmpValue.indexOf("DWDMTL1_ATTRPORT_SST") == -1) {
                    tmpValue = tmpValue + "," + "DWDMTL1_ATTRPORT_SST" + "," + tmpMode2;
                }
                if (part.equals("DWDMTL1_ATTRPORT_PST") && tmpValue.indexOf("DWDMTL1_ATTRPORT_ADVANCED_PST") == -1) {
                    tmpValue = tmpValue + "," + "DWDMTL1_ATTRPORT_ADVANCED_PST" + "," + tmpMode2;
                }
                if (part.equals("DWDMTL1_ATTRPORT_SST") && tmpValue.indexOf("DWDMTL1_ATTRPORT_ADVANCED_SST") == -1) {
                    tmpValue = tmpValue + "," + "DWDMTL1_ATTRPORT_ADVANCED_SST" + "," + tmpMode2;
                }
            }
            param.setValue(tmpValue);
        }
        return rowparams;
    }

    /**
     * Returns the argument unchanged.
     */
    protected String handleSpecialChar(String tmpMode2) {
        return tmpMode2;
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // No error codes are filtered; callers replace null with an empty list.
        return null;
    }

    // 判断错误信息中是否包含“Command not supported”
    public boolean containFilterErrorInfo(String errorInfo) {
        boolean isContain = false;
        String notSupport = "Command not supported";
        // Needs the phrase to occur after the first character. filterErrDesc itself matches, while
        // a description that begins with the phrase returns false.
        if ((errorInfo.indexOf(notSupport)) > 0) {
            isContain = true;
        }
        return isContain;
    }

    // 获取超时时间
    @Override
    public int getTimeOut() {
        // Twice TIME_OUT, for example 40 after performBussinessProcess sets TIME_OUT to 20.
        return TIME_OUT * 2;
    }



}
