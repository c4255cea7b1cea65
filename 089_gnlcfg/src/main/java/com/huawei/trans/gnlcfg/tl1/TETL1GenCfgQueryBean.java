/*
 * Runs a general-configuration query against one TL1 network element and turns the replies into a
 * Datainterface of attribute rows. performBussinessProcess loads the NE, the attribute-to-command
 * mapping, the TL1 definitions and the port types, then getQueryOperationList turns each requested
 * attribute of each input row into query operations, dropping duplicates through addOperList. The
 * operations go out in batches of 50 through sendBatCommand and their reply values are normalized
 * in place. convertToDatainterface then lets joinTL1Operation merge replies for the same object
 * and gather error rows, and maps each remaining reply to a row with handleRowData. The steps
 * share instance fields such as neid, bdtype, boardMode, isByFun, isRefreshState, extendAttr and
 * supportAttrList, which performBussinessProcess must set before the builders and converters read
 * them, and an instance keeps them between calls.
 */
package com.huawei.trans.gnlcfg.tl1;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.nglct.ngwdm_pub.TETL1SimpleAID;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.TEAIDAndTypeList;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1DataConverter;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.eventinterpret.prbs.TEPRBSSupportPortMgr;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgObject;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgObjectFactory;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEObjTypeMgr;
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
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fields used here without a declaration, such as neid, neType, slotIDList, outputData,
 * aidAndTypeList, TIME_OUT and cloneTL1OperationList, come from TETL1GenCfgSuperBean. So do
 * convertToTL1Operation, addRTRVPORTError and addErrorParam.
 */
public class TETL1GenCfgQueryBean extends TETL1GenCfgSuperBean {
    private static Logger log = LoggerFactory.getLogger(TETL1GenCfgQueryBean.class);

    /**
     * Collects ",<text>" for every attribute that produced query operations, with the text taken
     * from res. Nothing in this class clears it, so it keeps growing on a reused instance.
     */
    protected StringBuffer queryAttrListBuff = new StringBuffer();

    /**
     * Language-specific attribute resource loaded in performBussinessProcess.
     * getQueryAttrOperationList reads it, so it must be set before any operation is built.
     */
    public TEResourceUtil res = null;

    /**
     * The whole query batch of the current call. sendBatCommand puts the replies into these same
     * objects, and removeOperationSpecialStr and handleMessage read them afterwards.
     */
    protected ArrayList<TL1Operation> operationList = null;

    /**
     * Value of the "extendattr" parameter kept by getQueryAttrList. isNotSupport and
     * addbyFunAttrIDParam use it to decide which attribute pairs count as one.
     */
    protected String extendAttr = "";

    /**
     * Parsed attribute-to-TL1 mapping for the current function. It is also used to map reply
     * parameter names back to attribute IDs.
     */
    protected TETL1GenCfgFunCmd funCmd = null;

    /**
     * NM slot of the first input slot. The board type, the board mode and BOARD_PST rows are taken
     * from this slot only.
     */
    protected int nmCurrSlotID = -1;
    
    /**
     * A reply whose error description equals this text exactly is left out of the result rows in
     * convertToDatainterface. joinTL1Operation also matches it, through the substring "Command not
     * supported".
     */
    protected static final String filterErrDesc = "INVALID DATA PARAMETER, Command not supported";
    
    /**
     * Set when the input carries byFun=true. It changes which attributes are skipped, when an
     * extra ADVANCED_PST query is added, and how PST, SST, LOOPBACK and SVTIMER values are
     * mirrored between plain and ADVANCED names. performBussinessProcess only ever sets it to
     * true.
     */
    protected boolean isByFun = false;

    /**
     * Set when the input carries isRefreshState=true. Without byFun it turns off the per-attribute
     * PST check and keeps ADVANCED_PST and ADVANCED_SST in the query.
     */
    protected boolean isRefreshState = false;

    public static final int AP8MODE = 0;
    public static final int LQM2MODE = 1;
    
    public static final int REGMODEL = 2;
    public static final int NORMALMODEL = 3;
    public static final int NONCASCADING = 4;
    public static final int CASCADING = 5;
    public static final int ODU0 = 6;
    public static final int UNODU0 = 7;
    /**
     * Values getBoardMode stores when the RTRV-EQPT reply has no WORKMODE part but its MAPMODE
     * text contains GFP or SDH.
     */
    public static final String GFP_OTU = "GFP_OTU";
    public static final String SDH_OTU = "SDH_OTU";
    
    public static final int BANDPASSMODE = 10;//带通型
    public static final int OADMMODE = 11;
    
    /**
     * Stays empty unless bdtype is in needQueryBoardModeBoardType. getQueryOperationList compares
     * it with "REG" and "OREG", and handleRowData compares it with "BANDPASSMODE".
     */
    protected String boardMode = "";

    protected HashMap<String, String> portModelMap = new HashMap<String, String>();
    
    /**
     * Attribute IDs of the row getQueryOperationList handled last. handleErrorData tags an error
     * row with attrId only for reply parameters found in this list.
     */
    protected ArrayList<String> supportAttrList = new ArrayList<String>();

    /**
     * Board type of nmCurrSlotID, -1 until performBussinessProcess reads it. isSupportAttr and
     * isNotSupport18PRBS also depend on it.
     */
    protected int bdtype = -1;

    protected String neVersion = "";
    
    protected String neName = "";
    
    /**
     * In byFun mode, any of these attributes in a row makes every queried attribute of that row
     * also get an ADVANCED_PST query. Unlike needQueryPstList, it includes LOOPBACK.
     */
    private static ArrayList<String> needQueryPstListByfun = new ArrayList<String>();
    
    /**
     * Outside byFun and refresh mode, each of these attributes gets its own extra ADVANCED_PST
     * query.
     */
    private static ArrayList<String> needQueryPstList = new ArrayList<String>();
    
    protected TEGenCfgModel superGencfgModel = null;
    
    /**
     * Board type codes for which performBussinessProcess asks the board for its mode with
     * RTRV-EQPT before building queries.
     */
    private static ArrayList<Integer> needQueryBoardModeBoardType = new ArrayList<Integer>();
    
    static {
        needQueryPstListByfun.add("DWDMTL1_ATTRPORT_LOOPBACK");
        needQueryPstListByfun.add("DWDMTL1_ATTRPORT_CLNTPLDTYPE");
        needQueryPstListByfun.add("DWDMTL1_ATTRPORT_CLIENTPRO");
        needQueryPstListByfun.add("DWDMTL1_ATTRPORT_ADVANCED_LOOPBACK");
        needQueryPstListByfun.add("DWDMTL1_ATTRPORT_OTNNULL");
        needQueryPstListByfun.add("DWDMTL1_ATTRPORT_CLNTRATE");
        needQueryPstList.add("DWDMTL1_ATTRPORT_CLNTPLDTYPE");
        needQueryPstList.add("DWDMTL1_ATTRPORT_CLIENTPRO");
        needQueryPstList.add("DWDMTL1_ATTRPORT_ADVANCED_LOOPBACK");
        needQueryPstList.add("DWDMTL1_ATTRPORT_OTNNULL");
        needQueryPstList.add("DWDMTL1_ATTRPORT_CLNTRATE");
        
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
        needQueryBoardModeBoardType.add(2872);
        needQueryBoardModeBoardType.add(2874);
        needQueryBoardModeBoardType.add(3389);
    }
	
    /**
     * Returns outputData with an error message in these cases: the NE object, mapping file or TL1
     * definitions cannot be loaded; the port-type query fails; no operation can be built; or a
     * batch fails to send. It returns null if an exception escapes. The slot buffer started at the
     * top is stopped on every path by the finally block.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        log.info("Start query TL1 WDM Interface.");

        // The slot IDs are copied into a typed list so that the same list goes to
        // startMethodBuffer and to stopMethodBuffer in the finally block.
        slotIDList = getSlotIDFromInputDdata(inputData);
        Object[] nmCurrSlotIDArr = slotIDList.toArray();

        List<Integer> bufferSlotIDList = new ArrayList<Integer>();
        int len = nmCurrSlotIDArr.length;
        for (int i = 0; i < len; i++) {
            bufferSlotIDList.add((int)nmCurrSlotIDArr[i]);
        }
        // Buffering starts before the try, so the finally block always has a matching stop.
        TEConfigurationDataMgr.getInstance().startMethodBuffer(neid, bufferSlotIDList);
        try {
	        // 标识是否需要去读AIDANDTYPELIST
	        bQueryAidAndType = true;
	
	        this.neid = neid;
	        this.subfunc = subFunc;
	
	        // getTimeOut doubles this, so every batch waits up to 40 for its reply.
	        TIME_OUT = 20;
	
	        TETL1NE neObj = (TETL1NE) TENEListUtils.getNEObj(neid);
	        if (null == neObj) {
	            log.info("Get ne object fail!");
	            // The error goes into the outputData the bean already holds, because a fresh
	            // Datainterface is created only after the NE check.
	            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
	            return outputData;
	        }
	        neVersion = neObj.getHostVersion();
	        neType = neObj.getNEType();
	        neName = neObj.getNEName();
	
	        outputData = new Datainterface();
	        // The mapping file name comes from the function definition, and its path is resolved
	        // per NE type and host version under conf.
	        String fileName = subFunc.getGenCfgAttrDesPath().getContent();
	        String path = TEGetFilePath.getFilePath(neType, neVersion, "conf" + File.separator + fileName);
	        funCmd = TETL1GenCfgCmdFactory.getInstance().getFunCmd(path);
	        if (null == funCmd) {
	            log.info("Parse atrribute To TL1 mapping file fail!");
	            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
	            return outputData;
	        }
	
	        TL1Definitions tl1definitions = null;
	        try {
	            tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
	        } catch (Exception e) {
	            log.error("Parse Qx description file fail!", e);
	            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
	            return outputData;
	        }
	
	        // With language code L, the path becomes RESOURCE_PROFILE_PATH + "gencfg" + separator
	        // + "attribres_L.ini". It is then resolved per NE type and version like the mapping
	        // file.
	        StringBuffer filePath = new StringBuffer(TEPathManager.RESOURCE_PROFILE_PATH).append("gencfg")
	                .append(File.separator).append("attribres_").append(TESysManagerBean.getInstance().getlanguage())
	                .append(".ini");
	        path = TEGetFilePath.getFilePath(neType, neVersion, filePath.toString());
	
	        res = TEResourceUtil.getInstance(path);
	
	        // bQueryAidAndType was just set to true, so this block always runs. The first slot is
	        // read before the size check, so the input must name at least one slot.
	        if (bQueryAidAndType) {
	            nmCurrSlotID = (int) nmCurrSlotIDArr[0];
	            if (slotIDList.size() > 0) {
	                // The port-type list fills aidAndTypeList, which conversion and handleRowData
	                // later use for payload lookups. A null return means the error is already in
	                // outputData.
	                aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDList, outputData);
	                if (aidAndTypeList == null) {
	                    return outputData;
	                }
	                // An empty list that still counts errors means the port query failed outright,
	                // so the errors are reported through addRTRVPORTError instead of a normal
	                // result.
	                if (aidAndTypeList.size() == 0 && aidAndTypeList.getErrorCount() > 0) {
	                    addRTRVPORTError(neid, neObj, outputData);
	                    return outputData;
	                }
	            }
	        }
	
	        bdtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, nmCurrSlotID);
	        // The model may be null, and isSupportAttr then treats every attribute as supported.
	        superGencfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(bdtype);
	        
	        if (needQueryBoardModeBoardType.contains(bdtype)) {
	            this.boardMode = getBoardMode(nmCurrSlotID);
	        }

	        // These board types need a per-port mode first. getBoardPortMode is empty here and is
	        // left for subclasses to fill in.
	        if (bdtype == 1573 || bdtype == 2280 || bdtype == 2279
	        		|| bdtype == 2315 || bdtype == 2297 || bdtype == 2296
	        		|| bdtype == 2481 || bdtype == 2482 || bdtype == 3589
	        		|| bdtype == 2885) {
	        	getBoardPortMode(nmCurrSlotID);
	        }	
                // Only the literal value "true" turns either flag on. The value comes from the
                // first row that carries the parameter.
                Param byFunParam = getIsByFunInputDdata(inputData);
                if (byFunParam != null && byFunParam.getValue() != null && byFunParam.getValue().equals("true")) {
                    isByFun = true;
                }
                Param refreshStateParam = getIsRefreshStateInputDdata(inputData);
                if (refreshStateParam != null && refreshStateParam.getValue() != null && refreshStateParam.getValue().equals("true")) {
                    isRefreshState = true;
                }
	        // Must run after boardMode, isByFun and isRefreshState are set, because all three
	        // decide which attributes are skipped.
	        operationList = this.getQueryOperationList(funCmd, tl1definitions, inputData);
	
	        if (null == operationList || 0 == operationList.size()) {
	            log.info("The operationlist is null!");
	            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
	            return outputData;
	        }
	
	        OperationResult result = sendBatCommand(neid, operationList);
	         
	        // Reply values are normalized before handleMessage reads them, so the merged rows
	        // carry the cleaned text.
	        removeOperationSpecialStr();
	            
	        if (null != result) {
	            // A non-zero retCode means one batch failed to send. Replies already received in
	            // earlier batches are dropped, and only the error message is returned.
	            if (0 != result.retCode) {
	                log.debug("send command fail!The errorCode is :" + result.retCode);
	                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
	                return outputData;
	            }
	            log.debug("send command success!");
	
	            // getFilterErrorCodeList returns null here, and convertToDatainterface and
	            // joinTL1Operation replace null with an empty list.
	            ArrayList<Object> filterErrorCodeList = getFilterErrorCodeList();
	            this.handleMessage(neid, subFunc, operationList, filterErrorCodeList);
	        }
	
	        // joinTL1Operation filled cloneTL1OperationList during handleMessage, so the log holds
	        // only operations without a "Command not supported" failure.
	        if (isNeedOperationlog()) {
	            writeLog(neid, subfunc, user, ipAddress, cloneTL1OperationList);
	        }
	        log.info("End query TL1 WDM Interface.");
	
	        return outputData;
        } catch (Exception e) {
            // A runtime failure anywhere in the query yields null instead of a Datainterface, so
            // callers must handle a null result.
            TELogFactory.getNormalLogger().error("TETL1GenCfgQueryBean.performBussinessProcess() fail!", e);
            return null;
        } finally {
		    TEConfigurationDataMgr.getInstance().stopMethodBuffer(neid, bufferSlotIDList);
		}
	}

    /**
     * Only the first reply of each operation is touched, and only when its completion code is 0.
     * Every named, non-empty part value is put into Unicode NFC form and then passed through
     * replaceSpecialStr and removeSpecialStr, which changes the reply in place.
     */
    private void removeOperationSpecialStr() {
        for (int k = 0; k < operationList.size(); k++) {


            TL1Operation tl1Operation = operationList.get(k);
            if (tl1Operation != null && tl1Operation.getOutMsg() != null && tl1Operation.getOutMsg().length != 0) {
                OutMsg outmsg = tl1Operation.getOutMsg(0);
                if(outmsg.getFault().getCompletionCode()==0) {
                MsgBlock block = outmsg.getMsgBlock();
                 if(block != null){

                     DataBlock[]    datablockAttr = block.getDataBlock();
                    int length =    datablockAttr.length;
                    for(int i=0;i<length;i++){
                        DataBlock  datablock = datablockAttr[i];
                        Part[] partArr = datablock.getPart();
                        int lenPart = partArr.length;
                        for(int j=0;j<lenPart;j++){
                            Part part = partArr[j];
                            if(part.getName()!=null && part.getValue()!=null && !part.getValue().isEmpty()) {
                                String normalizerValue = Normalizer.normalize(part.getValue(), Normalizer.Form.NFC);
                                String formatValue =  IOStreamConvertor.removeSpecialStr(IOStreamConvertor.replaceSpecialStr(normalizerValue));
                                part.setValue(formatValue);
                            }
                        }

                    }

                }}
            }
        }
    }

    /**
     * Sends at most 50 operations per call and sleeps 100 ms after each successful batch; for 120
     * operations the batches are [0,50), [50,100) and [100,120). It stops at the first batch with
     * a non-zero retCode and returns that result; otherwise it returns the last batch's result. It
     * returns null for an empty list.
     */
    protected OperationResult sendBatCommand(int neID, List<TL1Operation> allOperList) {
        OperationResult result = null;
        ArrayList<TL1Operation> operList = null;
        int m = 50;
        int n = allOperList.size();
        for (int i = 0; i < n; i += m) {
            operList = new ArrayList<TL1Operation>();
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
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                log.error("TEGenCfgQueryBean thread sleep error! ", e);
            }
        }
        return result;
    }

    /**
     * Hook for the board types listed in performBussinessProcess; it does nothing here.
     */
    protected void getBoardPortMode(int slotID) {
    }
    
    /**
     * Sends one RTRV-EQPT, cloned from the template, with AID "SLOT-" plus the NE shelf-slot form
     * of slotID, and waits up to 60 for the reply. Among successful replies whose slotID part
     * equals that AID, a WORKMODE value wins. Otherwise a MAPMODE containing GFP gives GFP_OTU,
     * else one containing SDH gives SDH_OTU, with GFP checked first. It returns "" when parsing or
     * sending fails or nothing matches.
     */
    private String getBoardMode(int slotID) {
        TL1Definitions tl1definitions = null;
        String boardMode = "";
        try {
            tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        } catch (Exception e) {
            log.error("RTRV-PORT getOperation fail!", e);
            return boardMode;
        }
        ArrayList<TL1Operation> tl1OperList = new ArrayList<TL1Operation>();
        TL1Operation tl1Operation = tl1definitions.getTL1Operation("RTRV-EQPT");
        String tmpAid = "SLOT-" + TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotID);
        // The template is cloned so that setting the AID does not change the shared definition.
        TL1Operation tmpTl1Operation = (TL1Operation) tl1Operation.clone();
        InMsg inputMsg = tmpTl1Operation.getInMsg();
        StagBlock stagBlock = inputMsg.getStagBlock();
        AID aid = stagBlock.getAID();
        Part part = aid.getPart(0);
        part.setValue(tmpAid);
        tl1OperList.add(tmpTl1Operation);
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, tl1OperList, 60);
        if (result.retCode == 0) {
            TL1Operation tOper = tl1OperList.get(0);
            int size = tOper.getOutMsgCount();
            for (int row = 0; row < size; row++) {
                OutMsg output = tOper.getOutMsg(row);
                if (output.getFault().getCompletionCode() == 0) {
                    HashMap<String, Part> partMap = TETL1CommonUtil.getOutMsgPart(output);
                    // Every successful reply is expected to carry a slotID part, and replies for
                    // other slots are ignored.
                    String aidStr = partMap.get("slotID").getValue();
                    if (aidStr.equals(tmpAid)) {
                    	Part phyPart = partMap.get("WORKMODE");
                    	if (phyPart != null) {
                    	    boardMode = TETL1CommonUtil.isNull(phyPart.getValue());
                    	} else {
                    		Part mapModePart = partMap.get("MAPMODE");
                    		if (mapModePart != null) {
                    			String mapModeStr = mapModePart.getValue();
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
     * 获取inputData查询数据中的isByFun数据部分
     * 
     * @param inputData
     * @return
     */
    protected Param getIsByFunInputDdata(Datainterface inputData) {
        // Rows are searched in order and the first row holding the parameter wins. A null result
        // leaves byFun off.
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++) {
            rowparams = businessparams.getRowParams(row);
            Param tmpParam = rowparams.getParam("byFun");
            if (tmpParam != null) {
                return tmpParam;
            }
        }
        return null;
    }
    /**
     * 获取inputData查询数据中的isRefreshState数据部分
     * 
     * @param inputData
     * @return
     */
    protected Param getIsRefreshStateInputDdata(Datainterface inputData) {
        // Same search as getIsByFunInputDdata, for the isRefreshState parameter.
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++) {
            rowparams = businessparams.getRowParams(row);
            Param tmpParam = rowparams.getParam("isRefreshState");
            if (tmpParam != null) {
                return tmpParam;
            }
        }
        return null;
    }

    /**
     * Each input row is handled on its own: tmpData gets a fresh BussinessParams holding only that
     * row, so the converters see it as row 0. After the row's attributes are done, every attribute
     * in tempList gets one more query built from the ADVANCED_PST mapping but expanded with its
     * own attribute ID. Duplicates across rows are dropped by addOperList.
     */
    public ArrayList<TL1Operation> getQueryOperationList(TETL1GenCfgFunCmd funCmd, TL1Definitions definitions,
            Datainterface inputData) {
        ArrayList<TL1Operation> operationList = new ArrayList<TL1Operation>();
        ArrayList<String> tempList = new ArrayList<String>();
        Datainterface tmpData = new Datainterface();
        for (int rowIndex = 0; rowIndex < inputData.getBussinessParams().getRowParamsCount(); rowIndex++) {
            tempList.clear();
            RowParams rowparams = inputData.getBussinessParams().getRowParams(rowIndex);
            // supportAttrList ends up holding the last row's attributes. Both calls also update
            // extendAttr when the row carries extendattr.
            this.supportAttrList = getQueryAttrList(rowparams);
            tmpData.setBussinessParams(new BussinessParams());
            tmpData.getBussinessParams().addRowParams(rowparams);

            ArrayList<String> attrList = getQueryAttrList(rowparams);
            boolean isNeedQuerySST = false;
            // In byFun mode one decision covers the whole row: it is true if any attribute of the
            // row is in needQueryPstListByfun.
            if (isByFun) {
                isNeedQuerySST = checkisNeedQueryPST(attrList);
            }
            String attrId = "";
            // getQueryAttrList returns attributes in reverse parameter order, so walking it
            // backwards handles them in the row's own order.
            for (int i = attrList.size() - 1; i >= 0; i--) {
                attrId = attrList.get(i);
                // Outside both modes the PST check is made for each attribute; in refresh-only
                // mode it stays false.
                if(!isByFun && !isRefreshState) {
                    isNeedQuerySST = checkisNeedQueryPST(attrId);
                }
                // An attribute is skipped in three cases. First, a byFun query for an ID
                // containing DWDMTL1_ATTRPORT_PST. Second, ADVANCED_PST or ADVANCED_SST when the
                // row has no ADVANCED_LOOPBACK and either byFun is on without a PST need or
                // neither mode is on. Third, OTNNULL or LOOPBACK on a REG or OREG board. For
                // example, a plain query for ADVANCED_PST alone is skipped, but it is kept once
                // ADVANCED_LOOPBACK is added to the row.
                if ((isByFun && (attrId.indexOf("DWDMTL1_ATTRPORT_PST") != -1))
                   || ((isByFun && !isNeedQuerySST)
                    || (!isByFun && !isRefreshState)) && (attrId.equals("DWDMTL1_ATTRPORT_ADVANCED_PST")
                            || attrId.equals("DWDMTL1_ATTRPORT_ADVANCED_SST")) && !attrList.contains("DWDMTL1_ATTRPORT_ADVANCED_LOOPBACK")
                    || (boardMode.equals("REG") || boardMode.equals("OREG"))
                            && (attrId.equals("DWDMTL1_ATTRPORT_OTNNULL") || attrId.equals("DWDMTL1_ATTRPORT_LOOPBACK"))) {
                    // 不需要查询的属性，跳过
                } else {
                    TETL1GenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrId, "query");
                    // SVTIMER is queried only in byFun mode, and an attribute without a query
                    // mapping produces nothing.
                    if ((isByFun || !attrId.equals("DWDMTL1_ATTRPORT_SVTIMER")) && null != funAttr) {
                        // Recorded only for attributes that pass the skip test and have a query
                        // mapping.
                        if (isNeedQuerySST) {
                            tempList.add(attrId);
                        }
                        getQueryAttrOperationList(definitions, funAttr, operationList, attrId, tmpData);
                    }
                } 
            }
            int size = tempList.size();
            for (int i = 0; i < size; i++) {
                attrId = tempList.get(i);
                // The mapping is looked up for each entry. If ADVANCED_PST has no query mapping,
                // getQueryAttrOperationList returns at once.
                TETL1GenCfgFunAttr funAttr= funCmd.getGenCfgFunAttr("DWDMTL1_ATTRPORT_ADVANCED_PST", "query");
                getQueryAttrOperationList(definitions, funAttr, operationList, attrId, tmpData);
            }
        }

        return operationList;
    }
    
    /**
     * True as soon as one attribute of the list is in needQueryPstListByfun, and false for an
     * empty list.
     */
    private boolean checkisNeedQueryPST(ArrayList<String> attrList) {
        for (int i = attrList.size() - 1; i >= 0; i--) {
            String attrId = attrList.get(i);
            if (needQueryPstListByfun.contains(attrId)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * True only for IDs in needQueryPstList, which leaves out LOOPBACK.
     */
    private boolean checkisNeedQueryPST(String attrId) {
        if (needQueryPstList.contains(attrId)) {
            return true;
        }
        return false;
    }
    
    /**
     * 获取单行查询数据所请求的属性列表
     * 
     * @param rowparams 单行查询数据
     * @return
     */
    public ArrayList<String> getQueryAttrList(RowParams rowparams) {
        // Parameters are read from last to first, so the returned list is in reverse row order.
        // When a row holds several extendattr parameters, extendAttr keeps the one nearest the
        // start of the row.
        ArrayList<String> attrList = new ArrayList<String>();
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
     * 为单个属性生成查询命令，去重后加入命令列表
     * 
     * @param inputData 单行查询数据
     */

    public void getQueryAttrOperationList(TL1Definitions definitions, TETL1GenCfgFunAttr funAttr,
            ArrayList<TL1Operation> operationList, String attrId, Datainterface inputData) {
        // With a FACAID parameter in row 0, the query is built per port and path. Otherwise it is
        // built by expanding from the source object type to the mapping's object type. A null
        // result from either path means the attribute yields no operation. res must already be
        // loaded.
        if (null == funAttr) {
            return;
        }

        Datainterface convertData = null;
        RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
        if (null != rowparams.getParam("FACAID")) {
            // 端口属性查询走到这里
            convertData = performPortPathObj(attrId, inputData);
        } else {
            // 其它属性查询走到这里
            convertData = performExpandOperObj(attrId, funAttr, inputData);
        }

        if (null == convertData) {
            return;
        }

        ArrayList<TL1Operation> subOperationList = convertToTL1Operation(funAttr, convertData, definitions,
                aidAndTypeList);

        // queryAttrListBuff is extended whenever operations came back and the resource text is not
        // empty, even if every operation was a duplicate.
        if (null != subOperationList && 0 != subOperationList.size()) {
            int size = subOperationList.size();
            for (int i = 0; i < size; i++) {
                TL1Operation operClone = subOperationList.get(i);
                // 查询命令可能重复，要去除重复的命令
				addOperList(operationList, operClone);
            }

            if (!res.getString(attrId).equals("")) {
                queryAttrListBuff.append(",").append(res.getString(attrId));
            }
        }
    }

    /**
     * 根据FACAID参数拼装端口、通道查询数据
     * 
     * @param inputData 端口属性查询数据
     * @return 拼装后的查询数据
     */
    private Datainterface performPortPathObj(String attrID, Datainterface inputData) {

        // Returning null means no query is built for LPTENABLE or LOOPBACK through the port path.
        if (attrID.equals("DWDMTL1_ATTRPORT_LPTENABLE") || attrID.equals("DWDMTL1_ATTRPORT_LOOPBACK")) {
            return null;
        }

        // Each FACAID parameter of row 0 gives its own row or rows, so a query for several ports
        // becomes one Datainterface with several rows.
        int slotNM = -1;
        int portNM = -1;
        int path = -1;
        Datainterface operObj = new Datainterface();
        BussinessParams bussinessparams = new BussinessParams();
        RowParams rowparams = null;
        Param param = null;
        // 只取第一行查询数据
        RowParams rowparam = inputData.getBussinessParams().getRowParams(0);

        // 单板属性，只需要单板信息
        if (attrID.equals("DWDMTL1_ATTRPORT_BOARD_PST")) {
            // BOARD_PST needs only board information, so one board-level row with SETMODE2 EQPT is
            // built for nmCurrSlotID rather than the FACAID slot.
            if (rowparam.getParamCount() > 0) {
                rowparams = new RowParams();
                rowparams.addParam("neid", String.valueOf(neid));
                rowparams.addParam("slotid", String.valueOf(nmCurrSlotID));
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
                // value格式为 AID:MOD2
                String[] tempAttrArr = param.getValue().split(":");
                String value = tempAttrArr[0];
                String mod2Value = "";
                if (tempAttrArr.length > 1) {
                    mod2Value = param.getValue().split(":")[1];
                }
                slotNM = TETL1CommonUtil.getNMSlotStr(value, neid);
                portNM = TETL1CommonUtil.getNMPortNOFromAidStruct(value, neid);
                // A PLDTYPE query on a port numbered below 50 cancels the whole conversion,
                // including rows already built for earlier FACAID parameters.
                if (portNM < 50 && attrID.equals("DWDMTL1_ATTRPORT_PLDTYPE")) {
                    return null;
                }
                TETL1SimpleAID sAid = new TETL1SimpleAID(value, neid);
                // A MOD2 of the form A&&B takes its path from B. A MOD2 without && uses the whole
                // string, and an empty MOD2 passes "" to getNmPath.
                String[] curMod2 = mod2Value.split("&&");
                if (curMod2.length > 1) {
                    path = sAid.getNmPath(curMod2[1]);
                } else {
                    path = sAid.getNmPath(curMod2[0]);
                }
                // GCCTRANS can give two rows: one for the port itself, checked with path -1, and
                // one for the path when the path is above 0. Each is added only if the board model
                // supports it, and both carry an empty SETMODE2.
                if (attrID.equals("DWDMTL1_ATTRPORT_GCCTRANS")) {
                    TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(bdtype);
                    if (isSupportAttr(attrID, genCfgModel, portNM, -1, "")) {

                        RowParams rowparamsGCC = new RowParams();
                        rowparamsGCC.addParam("neid", String.valueOf(neid));
                        rowparamsGCC.addParam("slotid", String.valueOf(slotNM));
                        rowparamsGCC.addParam("port", String.valueOf(portNM));
                        rowparamsGCC.addParam("SETMODE2", "");
                        bussinessparams.addRowParams(rowparamsGCC);
                    }
                    if (path > 0 && isSupportAttr(attrID, genCfgModel,portNM, path, "")) {

                        RowParams rowparamsGCCPath = new RowParams();
                        rowparamsGCCPath.addParam("neid", String.valueOf(neid));
                        rowparamsGCCPath.addParam("slotid", String.valueOf(slotNM));
                        rowparamsGCCPath.addParam("port", String.valueOf(portNM));
                        rowparamsGCCPath.addParam("path", String.valueOf(path));
                        rowparamsGCCPath.addParam("SETMODE2", "");
                        bussinessparams.addRowParams(rowparamsGCCPath);
                    }

                } else {
                    rowparams.addParam("neid", String.valueOf(neid));
                    rowparams.addParam("slotid", String.valueOf(slotNM));
                    rowparams.addParam("port", String.valueOf(portNM));
                    // Without a resolved path the row stays port-level, so later steps treat it as
                    // path -1.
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

	/**
	 * Two operations count as the same when their names match and the first AID part of their
	 * input has the same value. The one added first is kept. Each call scans the whole list.
	 */
	private void addOperList(ArrayList<TL1Operation> list, TL1Operation operClone) {
		boolean flag = false;
		int size = list.size();
		for (int i = 0; i < size; i++) {
			TL1Operation oper = list.get(i);
			if (oper.getName().equals(operClone.getName())
					&& oper.getInMsg().getStagBlock().getAID().getPart(0).getValue().equals(operClone.getInMsg().getStagBlock().getAID().getPart(0).getValue())) {
				flag = true;
				break;
			}
		}
		if (!flag) {
			list.add(operClone);
		}
	}

    /**
     * An input message with no data block has nothing to fill, so it is accepted without calling
     * the parent.
     */
    @Override
    protected boolean fillMsgBlock(RowParams rowparams, MsgBlock msgBlock) {
        // 没有数据块时无需填充
        if (msgBlock.getDataBlockCount() == 0) {
            return true;
        }
        return super.fillMsgBlock(rowparams, msgBlock);
    }

    /**
     * 通用展开
     * 
     * @param attrId 属性ID
     * @param funAttr 单个属性配置
     * @param inputData 源对象集合
     * @return
     */
    public Datainterface performExpandOperObj(String attrId, TETL1GenCfgFunAttr funAttr, Datainterface inputData) {
        
		// The switch state is expanded with the loopback attribute ID, so both produce the same
		// target objects. The source type defaults to the NE and can be set by srcObjType in row
		// 0. An unknown type on either side gives null and no operation. When both types match, or
		// the source has a higher level than the sink, the input is used unchanged.
		if (attrId.equalsIgnoreCase("DWDMTL1_ATTRPORT_SWITCHSTATE")) { // 光开关使用光环回属性
			attrId = "DWDMTL1_ATTRPORT_ADVANCED_LOOPBACK";
		}
		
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

        if (sinkobjType.equalsIgnoreCase(srcObjType) || srcObj.getLevel() > sinkObj.getLevel()) {
            return inputData;
        }

        return expandOperObj(srcObjType, sinkobjType, attrId, inputData);
    }

    /**
     * The conversion method name comes from getConvertMethod, and the method is called on
     * TEObjTypeMgr with (attrId, inputData). Any failure, such as a missing method, a wrong return
     * type or an exception inside it, is logged and yields null.
     */
    public Datainterface expandOperObj(String srcObjType, String sinkObjType, String attrId, Datainterface inputData) {
        log.debug("srcObjType = " + srcObjType + " sinkObjType = " + sinkObjType);
        TEObjTypeMgr objTypeMgr = TEObjTypeMgr.getInstance();
        String methodName = objTypeMgr.getConvertMethod(srcObjType, sinkObjType);
        Class<?>[] type = { String.class, Datainterface.class };
        Object[] value = { attrId, inputData };
        Datainterface converInputData = null;
        try {
            converInputData = (Datainterface) TEObjTypeMgr.class.getMethod(methodName, type).invoke(objTypeMgr, value);
            return converInputData;
        } catch (Exception e) {
            log.error("expand operation object fail!", e);
            return null;
        }
    }

    public void handleMessage(int neid, SubFunc subfunc, ArrayList<TL1Operation> operationList,
            ArrayList<Object> filterErrorCodeList) {
        // The result replaces outputData, which performBussinessProcess then returns.
        this.outputData = convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList, aidAndTypeList);
    }

    /**
     * Error rows are gathered before the empty check because joinTL1Operation may merge and remove
     * operations; tl1OperSize is the count before merging. Each remaining reply becomes one row
     * unless its description is exactly filterErrDesc, and in byFun mode a row that lacks the
     * extendAttr attribute is dropped. The overall message uses code 0 with no error, 2 when
     * errors reach the original operation count, and 1 otherwise; with 4 operations, 1 error gives
     * 1 and 4 errors give 2.
     */
    public Datainterface convertToDatainterface(int neid, SubFunc subfunc, ArrayList<TL1Operation> tl1OperList,
            ArrayList<Object> filterErrorCodeList, TEAIDAndTypeList aidTypeList) {
        if (null == filterErrorCodeList) {
            filterErrorCodeList = new ArrayList<Object>();
        }
        if (null == tl1OperList) {
            return null;
        }
        int tl1OperSize = tl1OperList.size();
        ArrayList<RowErrors> errorData = joinTL1Operation(neid, subfunc, tl1OperList, filterErrorCodeList);// 过滤错误码
        TL1Operation tl1Operation = null;// 单条命令

        if (0 == tl1OperList.size()) {
            return null;
        }

        RowParams rowparams = null;
        Datainterface outputData = new Datainterface();
        OutMsg output = null;

        outputData.setBussinessParams(new BussinessParams());

        int len = tl1OperList.size();
        for (int i = 0; i < len; i++) {
            tl1Operation = tl1OperList.get(i);
            int size = tl1Operation.getOutMsgCount();
            for (int row = 0; row < size; row++) {
                output = tl1Operation.getOutMsg(row);
                Fault tempFault = output.getFault();
                if (!(null == tempFault.getErrDesc() || tempFault.getErrDesc().equals(""))) {
                    if (tempFault.getErrDesc().equals(filterErrDesc)) {
                        continue;
                    }
                }
                rowparams = new RowParams();
                if (this.handleRowData(neid, rowparams, output, TETL1CommonUtil.getRealMod2(tl1Operation))) {
                    if (!isByFun || !isNotSupport(rowparams, this.extendAttr)) {
                        // outputData中需要放被转化的mod2
                        String curMod2 = tl1Operation.getMod2();
                        if (curMod2 == null || curMod2.equals("")) {
                            curMod2 = tl1Operation.getMod1();
                        }
                        // CurrentMOD2 carries mod2, or mod1 when mod2 is empty, so the caller
                        // knows which MOD2 the row was converted for.
                        Param param = new Param("CurrentMOD2", curMod2);
                        rowparams.addParam(param);

                        if (0 != rowparams.getParamCount()) {
                            outputData.getBussinessParams().addRowParams(rowparams);
                        }
                    }
                }
            }
        }

        // All error rows go into one extra RowParams appended after the data rows.
        if (null != errorData && 0 != errorData.size()) {
            rowparams = new RowParams();
            int size = errorData.size();
            for (int i = 0; i < size; i++) {
                rowparams.addRowErrors(errorData.get(i));
            }
            outputData.getBussinessParams().addRowParams(rowparams);
        }

        outputData.setErrorMessage(new ErrorMessage());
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
     * For LOOPBACK, SVTIMER and OAWORKVALUE, either of two related attributes counts as present;
     * any other name must be present itself. True means the row lacks it.
     */
    private boolean isNotSupport(RowParams rowparam, String extendAttrName) {
        if (extendAttrName.equals("DWDMTL1_ATTRPORT_LOOPBACK")) {
            return (rowparam.getParam("DWDMTL1_ATTRPORT_LOOPBACK") == null
                    && rowparam.getParam("DWDMTL1_ATTRPORT_ADVANCED_LOOPBACK") == null);
        } else if (extendAttrName.equals("DWDMTL1_ATTRPORT_SVTIMER")) {
            return (rowparam.getParam("DWDMTL1_ATTRPORT_SVTIMER") == null
                    && rowparam.getParam("DWDMTL1_ATTRPORT_ADVANCED_SVTIMER") == null);
        } else if (extendAttrName.equals("DWDMTL1_ATTRPORT_OAWORKVALUE")) {
            return (rowparam.getParam("DWDMTL1_ATTRPORT_OAWORKVALUE") == null
                    && rowparam.getParam("DWDMTL1_ATTRPORT_OAWORKMODE") == null);
        } else {
            return (rowparam.getParam(extendAttrName) == null);
        }
    }

    /**
     * 是否是需要过滤的错误码
     * 
     * @param filterErrorCodeList
     * @param errorCode
     * @return
     */
    protected boolean isFilterErrorCode(ArrayList<Object> filterErrorCodeList, String errorCode) {
        // Matching is by substring: a code is filtered when it contains any list entry, so
        // "INVALID DATA PARAMETER, Command not supported" matches "Command not supported". A null
        // or empty code never matches. Each entry must be a String.
        if (null == errorCode || errorCode.equals("")) {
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

    // 善后处理
    public ArrayList<RowErrors> joinTL1Operation(int neid, SubFunc subfunc, ArrayList tl1OperList,
            ArrayList filterErrorCodeList) {
        // Works on the caller's list in two passes. The first walks operations and replies from
        // last to first: non-zero completion codes become command faults and replies whose
        // description matches filterErrorCodeList are removed. Other failures become error rows
        // inserted at the front, so they end up in forward order. A failure containing "Command
        // not supported" gives no error row and keeps its operation out of cloneTL1OperationList.
        // The second pass merges into each reply every later reply for the same object with a
        // compatible MOD2.
        ArrayList<TL1Operation> tl1OperationList = tl1OperList;
        if (null == filterErrorCodeList) {
            filterErrorCodeList = new ArrayList<Object>();
        }

        ArrayList<RowErrors> errorDataList = new ArrayList<RowErrors>();// 错误描述
        ArrayList<String> tl1OperObject = TETL1DataConverter.getTL1OperationObject(subfunc);
        ArrayList<Part> operObjPart = null;
        ArrayList<Part> tmpoperObjPart = null;

        TL1Operation tl1Oper = null;
        TL1Operation tmpTL1Oper = null;
        OutMsg curOutput = null;
        OutMsg tmpOutput = null;
        String errorCode = "OK";

        if (null == tl1OperationList || 0 == tl1OperationList.size()) {
            return errorDataList;
        }
        // The log list is rebuilt on every call, and clones are added in reverse operation order.
        cloneTL1OperationList.clear();
        // 1.清理错误码
        for (int i = tl1OperationList.size() - 1; i >= 0; i--) {
            tl1Oper = tl1OperationList.get(i);
            boolean flag = true;
            for (int index = tl1Oper.getOutMsgCount() - 1; index >= 0; index--) {
                curOutput = tl1Oper.getOutMsg(index);
                errorCode = String.valueOf(curOutput.getFault().getCompletionCode());
                if (!"0".equals(errorCode)) {
                    tl1Oper.addCmdFault(curOutput.getFault());
                }

                if (isFilterErrorCode(filterErrorCodeList, curOutput.getFault().getErrDesc())) {
                    tl1Oper.removeOutMsg(curOutput);
                } else if (!"0".equals(errorCode)) {
                    String errorinfo = curOutput.getFault().getErrDesc();
                    if (!containFilterErrorInfo(errorinfo)) {
                        errorDataList.add(0, handleErrorData(neid, subfunc, tl1Oper, curOutput));
                    } else {
                        flag = false;
                    }
                }
            }
            if (flag) {
                cloneTL1OperationList.add(tl1Oper.clone());
            }
        }

        int operSize = tl1OperationList.size();
        if (0 == operSize) {
            return errorDataList;
        }

        // Without object parameters for this function nothing can be compared, so no replies are
        // merged.
        if (null == tl1OperObject || 0 == tl1OperObject.size()) {
            return errorDataList;
        }

        for (int i = 0; i < operSize; i++) {
            tl1Oper = tl1OperationList.get(i);
            TETL1DataConverter.copyInDataToOutData(tl1Oper);
            int ouputlen = tl1Oper.getOutMsgCount();
            for (int outputIndex = 0; outputIndex < ouputlen; outputIndex++) {
                curOutput = tl1Oper.getOutMsg(outputIndex);
                operObjPart = TETL1DataConverter.getTL1OperObjData(tl1OperObject, tl1Oper, curOutput);

                for (int j = i + 1; j < operSize; j++) {
                    tmpTL1Oper = tl1OperationList.get(j);
                    TETL1DataConverter.copyInDataToOutData(tmpTL1Oper);
                    for (int tmpOutputIndex = tmpTL1Oper.getOutMsgCount() - 1; tmpOutputIndex >= 0; tmpOutputIndex--) {
                        tmpOutput = tmpTL1Oper.getOutMsg(tmpOutputIndex);
                        tmpoperObjPart = TETL1DataConverter.getTL1OperObjData(tl1OperObject, tmpTL1Oper, tmpOutput);
                        if (compareMod2Equal(TETL1CommonUtil.getRealMod2(tl1Oper),
                                TETL1CommonUtil.getRealMod2(tmpTL1Oper))
                                && TETL1DataConverter.compareGencfgOperObj(operObjPart, tmpoperObjPart)) {
                            // The later reply is folded into the current one and removed. The
                            // later operation is walked from its last reply, so a removal does not
                            // skip entries.
                            TETL1DataConverter.joinTL1OperationOutput(curOutput, tmpOutput);
                            tmpTL1Oper.removeOutMsg(tmpOutput);
                        }
                    }
                    // An operation with no replies left is removed, and j and operSize are moved
                    // back so the next operation is not skipped. An LPT or CLNT operation then
                    // takes the removed operation's real MOD2 as its mod1.
                    if (0 == tmpTL1Oper.getOutMsgCount()) {
                        if (tl1Oper.getMod1().equalsIgnoreCase("LPT")
                                || tl1Oper.getMod1().equalsIgnoreCase("CLNT")) {
                            // 当前端口是LPT或CLNT端口，用mod2替代mod1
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

    /**
     * Two MOD2 values must match, ignoring case, only when both contain ODU; otherwise they count
     * as equal. For example, ODU2 and OTU2 match, but ODU2 and ODU0 do not.
     */
    private boolean compareMod2Equal(String mod1, String mod2) {
        if (mod1.indexOf("ODU") == -1 || mod2.indexOf("ODU") == -1) {
            return true;
        }

        return mod1.equalsIgnoreCase(mod2);
    }

    /**
     * Builds one error row from the fault's code and text, the neid, each AID part and the
     * command's data parameters, then marks which attributes failed. The AID value is mapped
     * through handleTL1SimpleModelPath with the operation's real MOD2, and the first entry is
     * kept. A CurMod2 parameter is added once per AID part.
     */
    public RowErrors handleErrorData(int neid, SubFunc subfunc, TL1Operation oper, OutMsg output) {
        ArrayList<String> operObjct = getTL1OperationObject(subfunc);
        InMsg input = oper.getInMsg();
        String errorCode = output.getFault().getErrCode();
        String errorinfo = output.getFault().getErrDesc();
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorParam = null;
        Param curMod2Param = null;

        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(errorinfo);
        rowError.setErrorMessage(errorMessage);
        errorParam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errorParam);

        DataBlock dataBlock = null;
        if (null != input) {
            AID aid = input.getStagBlock().getAID();
            int len = aid.getPartCount();
            for (int i = 0; i < len; i++) {
                if (aid.getPart(i).getName().equalsIgnoreCase("AID")) {
                    String aidValue = aid.getPart(i).getValue();
                    String mod2 = TETL1CommonUtil.getRealMod2(oper);
                    ArrayList<String> aidTempList = TESimpleModelUtil.handleTL1SimpleModelPath(aidValue, mod2, neid);
                    errorParam = new Param(aid.getPart(i).getName(), aidTempList.get(0));
                } else {
                    errorParam = new Param(aid.getPart(i).getName(), aid.getPart(i).getValue());
                }
                curMod2Param = new Param("CurMod2", TETL1CommonUtil.getRealMod2(oper));
                rowError.addParam(errorParam);
                rowError.addParam(curMod2Param);
            }

            int len1 = input.getMsgBlock().getDataBlockCount();
            for (int i = 0; i < len1; i++) {
                dataBlock = input.getMsgBlock().getDataBlock(i);
                int size = dataBlock.getPartCount();
                for (int j = 0; j < size; j++) {
                    // The converted name is used before the TL1 name. Parameters without a value
                    // are left out, and each parameter outside the operation-object list is also
                    // listed as attrId.
                    String partName = dataBlock.getPart(j).getConvert();
                    if (partName == null || partName.equals("")) {
                        partName = dataBlock.getPart(j).getName();
                    }
                    errorParam = new Param(partName, dataBlock.getPart(j).getValue());
                    if (errorParam.getValue() != null) {
                        rowError.addParam(errorParam);
                    }
                    if (!operObjct.contains(errorParam.getName()) && errorParam.getValue() != null) {
                        errorParam = new Param("attrId", partName);
                        rowError.addParam(errorParam);
                    }
                }
            }
        }
        MsgBlock outputBlock = output.getMsgBlock();
        if (outputBlock != null) {
            int len = outputBlock.getDataBlockCount();
            for (int i = 0; i < len; i++) {
                dataBlock = output.getMsgBlock().getDataBlock(i);
                int size = dataBlock.getPartCount();
                for (int j = 0; j < size; j++) {
                    // Reply parameters are mapped to attribute IDs, and only those in
                    // supportAttrList are added as attrId. Names already present under the raw TL1
                    // name are skipped.
                    String paraName = dataBlock.getPart(j).getConvert();
                    if (paraName == null || paraName.equals("")) {
                        paraName = funCmd.getParamAttrID(dataBlock.getPart(j).getName());
                    }
                    if (supportAttrList.contains(paraName)) {
                        errorParam = new Param("attrId", paraName);
                        if (null == rowError.getParam(dataBlock.getPart(j).getName())) {
                            rowError.addParam(errorParam);
                        }
                    }
                }
            }
        }

        // neid was added above, so the NE name is always added.
        if (null != rowError.getParam("neid")) {
            // 增加网元名称
            Param param = new Param("nename", neName);
            rowError.addParam(param);
        }
        addErrorParam(neid, rowError);
        return rowError;
    }

    /**
     * Resolves the reply AID to NM slot, port, path and the board's model. It then walks each data
     * block's parts from last to first, maps each part to an attribute ID, and adds it unless it
     * is unsupported or already present. Null values get defaults. The row always ends with
     * DWDMTL1_ATTRPORT_RMV, the NE name and the common return parameters, and the method always
     * returns true.
     */
    protected boolean handleRowData(int neid, RowParams rowparams, OutMsg output, String mode2) {
        String tmpValue = "";
        String tmpName = "";
        Param param = null;
        HashMap<String, Part> partmap = TETL1CommonUtil.getOutMsgPart(output);
        DataBlock dataBlock = null;

        Part part = partmap.get("AID");
        int portNMID = -1;
        int slotNMID = -1;
        TEGenCfgModel genCfgModel = null;
        int pathID = -1;
        int brdType = -1;

        // Without an AID part, the port and path stay -1 and the model stays null, so
        // isSupportAttr accepts every attribute of the reply.
        if (part != null && part.getValue() != null) {
            String aidStr = part.getValue();

            TETL1SimpleAID sAid = new TETL1SimpleAID(aidStr, neid);

            slotNMID = sAid.getNmSlotID();
            int portID = sAid.getPortID();
            portNMID = TETL1CommonUtil.getNMPortNOFromNEPort(sAid.getAidPre(), slotNMID, portID, neid);
            brdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotNMID);
            pathID = sAid.getNmPath(mode2);
            genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(brdType);
        }

        rowparams.addParam("neid", String.valueOf(neid));
        int size = output.getMsgBlock().getDataBlockCount();
        for (int tmpCol = 0; tmpCol < size; tmpCol++) {
            dataBlock = output.getMsgBlock().getDataBlock(tmpCol);
            for (int index = dataBlock.getPartCount() - 1; index >= 0; index--) {
                tmpName = dataBlock.getPart(index).getName();
                tmpValue = dataBlock.getPart(index).getValue();

                String attrID = tmpName;
                // The name comes from the part's convert value, or else from the mapping file; the
                // TL1 name is kept only when neither applies.
                String convertID = dataBlock.getPart(index).getConvert();
                if (null != convertID && !convertID.equals("")) {
                    attrID = dataBlock.getPart(index).getConvert();
                } else if (null != funCmd) {
                    attrID = funCmd.getParamAttrID(tmpName);
                }

                String newAttrID = convertAttrID(attrID);
                // 有的参数支持有的参数不支持
                if (!isSupportAttr(newAttrID, genCfgModel, portNMID, pathID, mode2)) {
                    continue;
                } else if (isNotSupport18PRBS(neid, newAttrID, mode2)) {// 当前端口不支持PRBS属性
                    continue;
                }

                // handleSepicalCol runs for every supported part, null or not, so the mode2 trail
                // also lists attributes that later get a default value.
                rowparams = handleSepicalCol(newAttrID, tmpValue, rowparams, mode2);
                if (null == tmpValue) {
                    if (notSupportSpecialCol(newAttrID)) {
                        continue;
                    }
                    // A missing payload type is taken from the port-type list, by path when there
                    // is one, and an empty lookup is shown as "/".
                    if (newAttrID.equals("DWDMTL1_ATTRPORT_PLDTYPE")) {
                        if (pathID != -1) {
                            tmpValue = aidAndTypeList.getPayLoadMod2(neid, slotNMID, portNMID, pathID);
                        } else {
                            tmpValue = aidAndTypeList.getPayLoadMod2(neid, slotNMID, portNMID);
                        }
                        if (tmpValue.equals("")) {
                            tmpValue = "/";
                        }
                    } else if (newAttrID.equals("DWDMTL1_ATTRPORT_OTNNULL")) {
                        // OTNNULL defaults to STOP, except for this one board type, port and MOD2
                        // combination, where the attribute is left out entirely.
                        if (brdType == 1186 && portNMID == 201 && mode2.equals("OTU1")) {

                            continue;
                        }
                        tmpValue = "STOP";
                    } else if (brdType == 1324 && (newAttrID.equals("DWDMTL1_ATTRPORT_ADBANDTYPE")
                           || newAttrID.equals("DWDMTL1_ATTRPORT_ADWVNUM")) && boardMode.equals("BANDPASSMODE")) {
                        // For board type 1324 in BANDPASSMODE, ADBANDTYPE and ADWVNUM show "-";
                        // every other null value shows "/".
                        tmpValue = "-";
                    }else {
                        tmpValue = "/";
                    }
                }
                // A PST, SST or AID that repeats with the same value is skipped at once. For any
                // other repeat, the check below keeps the first value.
                if (null != rowparams.getParam(newAttrID) && rowparams.getParam(newAttrID).getValue().equals(tmpValue)
                        && (newAttrID.indexOf("PST") != -1 || newAttrID.indexOf("SST") != -1
                                || newAttrID.equals("AID"))) {
                    continue;
                }
                if (null == rowparams.getParam(newAttrID)) {
                    // addbyFunAttrIDParam may add the received name itself and return its plain or
                    // ADVANCED counterpart, so in byFun mode both names end up in the row.
                    newAttrID = addbyFunAttrIDParam(rowparams, newAttrID, tmpValue);
                    param = new Param(newAttrID, tmpValue);
                    rowparams.addParam(param);
                }
            }
        }
        // 拔板属性
        if (isSupportAttr("DWDMTL1_ATTRPORT_RMV", genCfgModel, portNMID, pathID, "")) {
            // Every row states whether the board model supports removal at this port and path.
            rowparams.addParam("DWDMTL1_ATTRPORT_RMV", "SUPPORTRMV");
        } else {
            rowparams.addParam("DWDMTL1_ATTRPORT_RMV", "NOSUPPROTRMV");
        }
        // 此处增加网元名称等
        if (null != rowparams.getParam("neid")) {
            // 增加网元名称
            param = new Param("nename", this.neName);
            rowparams.addParam(param);
        }
        TETL1DataConverter.addReturnParam(neid, rowparams);
        return true;
    }
    
    
    /*
     * 当前板型支持PRBS的mod2中不包含该端口mod2时，PRBS属性不支持
     * */
    private boolean isNotSupport18PRBS(int neid, String newAttrID, String mode2) {
        // Applies only to NE type 66 and the PRBS attribute, and uses bdtype, the board of the
        // current slot, rather than the board in the reply. PRBS is dropped when the board's
        // supported MOD2 list exists and lacks this MOD2; a null list keeps it.
        if (this.neType == 66
                && newAttrID.equals("DWDMTL1_ATTRPORT_PRBS")) {
            //获取当前板型下支持的mod2信息
            ArrayList<String> mod2 = TEPRBSSupportPortMgr.getInstance(neid).getBoardSupportMod2s(neid,
                    String.valueOf(bdtype));
            //如果支持mod2中不包含当前下发的端口mod2，则返回true，表示属性不支持
            if (mod2 != null && !mod2.contains(mode2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * In byFun mode, with extendAttr set to LOOPBACK or SVTIMER, the received name is added to the
     * row and its counterpart is returned for the caller to add. For example, ADVANCED_PST with
     * value X gives both ADVANCED_PST=X and PST=X. ADVANCED_LOOPBACK and ADVANCED_SVTIMER are
     * mirrored to their plain names, but not the reverse.
     */
    private String addbyFunAttrIDParam(RowParams rowparams, String newAttrID, String tmpValue) {
        if ((this.extendAttr.equals("DWDMTL1_ATTRPORT_LOOPBACK")) && this.isByFun) {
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
        if ((this.extendAttr.equals("DWDMTL1_ATTRPORT_SVTIMER")) && this.isByFun) {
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
     * Hook; returning false means no null-valued attribute is skipped before defaults are applied.
     */
    protected boolean notSupportSpecialCol(String newAttrID) {
        return false;
    }

    /**
     * Old NE versions with board type 1339, a missing model, and the AID and level columns always
     * pass. Otherwise the model needs a port entry for the attribute with the same port, the same
     * path (0 read as -1), and support for this NE type and version. If both that entry and the
     * caller give a MOD2, they must match ignoring case. The first matching entry decides, so a
     * port entry with path 0 answers a query with path -1.
     */
    public boolean isSupportAttr(String attrID, TEGenCfgModel genCfgModel, int portNMID, int pathID, String mod2) {

        if (!TETL1CommonUtil.isNewNeVersion( neType, neVersion) && bdtype == 1339) {
            return true;
        }
        
        if (genCfgModel == null) {
            return true;
        }

        if (attrID.equals("AID") || attrID.equals("level")) {
            return true;
        }

        TEGenCfgAttribute genCfgAttrObj = genCfgModel.getAttrFromId(attrID);

        if (genCfgAttrObj == null) {
            return false;
        }

        ArrayList<TEGenCfgPortAttribute> portList = genCfgAttrObj.getPortList();

        if (portList == null) {
            return false;
        }

        TEGenCfgPortAttribute portAttr = null;
        int len = portList.size();
        for (int j = 0; j < len; j++) {
            portAttr = portList.get(j);
            int nmPathID = portAttr.getPath();
            if (nmPathID == 0) {
                nmPathID = -1;
            }
            if (portAttr.getPort() == portNMID && nmPathID == pathID
                    && portAttr.isSupportNE(this.neType, neVersion)) {
                if (!portAttr.getMod2().isEmpty() && !mod2.isEmpty()) {
                    return portAttr.getMod2().equalsIgnoreCase(mod2);
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Identity hook; subclasses may rename attribute IDs before the support checks.
     */
    public String convertAttrID(String attrID) {
        return attrID;
    }

    // 特殊列处理，使用MOD2，NEID本地参数
    protected RowParams handleSepicalCol(String part, String partValue, RowParams rowparams, String mod2) {
        // Keeps a running "mode2" parameter that lists attribute and MOD2 pairs. The AID creates
        // it as ",AID,<aid>" if absent, and each later attribute appends
        // ",<attr>,<tl1Mod2>&&<mod2>". Attributes seen before the AID leave the row unchanged. For
        // AID X followed by PST, the value becomes
        // ",AID,X,DWDMTL1_ATTRPORT_PST,<tl1Mod2>&&<mod2>".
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

            // In byFun mode, the counterpart of a PST or SST name is appended too unless already
            // listed, matching the mirrored parameters that addbyFunAttrIDParam adds.
            if (isByFun) {
                if (part.equals("DWDMTL1_ATTRPORT_ADVANCED_PST")
                        && tmpValue.indexOf("DWDMTL1_ATTRPORT_PST") == -1) {
                    tmpValue = tmpValue + ",DWDMTL1_ATTRPORT_PST," + tmpMode2;
                }
                if (part.equals("DWDMTL1_ATTRPORT_ADVANCED_SST")
                        && tmpValue.indexOf("DWDMTL1_ATTRPORT_SST") == -1) {
                    tmpValue = tmpValue + ",DWDMTL1_ATTRPORT_SST," + tmpMode2;
                }
                if (part.equals("DWDMTL1_ATTRPORT_PST")
                        && tmpValue.indexOf("DWDMTL1_ATTRPORT_ADVANCED_PST") == -1) {
                    tmpValue = tmpValue + ",DWDMTL1_ATTRPORT_ADVANCED_PST," + tmpMode2;
                }
                if (part.equals("DWDMTL1_ATTRPORT_SST")
                        && tmpValue.indexOf("DWDMTL1_ATTRPORT_ADVANCED_SST") == -1) {
                    tmpValue = tmpValue + ",DWDMTL1_ATTRPORT_ADVANCED_SST," + tmpMode2;
                }
            }

            param.setValue(tmpValue);
        }

        return rowparams;
    }

    /**
     * Returns its input unchanged; subclasses may override it.
     */
    protected String handleSpecialChar(String tmpMode2) {
        return tmpMode2;
    }

    // 获取需要过滤的错误码
    public ArrayList<Object> getFilterErrorCodeList() {
        // No error code is filtered by default, and callers treat the null as an empty list.
        return null;
    }

    public boolean containFilterErrorInfo(String errorInfo) {
        // True when the text contains any entry of getContainFilterErrorCodeList.
        ArrayList<Object> errList = getContainFilterErrorCodeList();
        return isFilterErrorCode(errList, errorInfo);
    }

    // 错误信息中包含过滤信息的也会被过滤，与ArrayList<String>
    // filterErrorCodeList比较像
    public ArrayList<Object> getContainFilterErrorCodeList() {
        // A new list is built on each call, and subclasses may add entries.
        ArrayList<Object> codeList = new ArrayList<Object>();
        codeList.add("Command not supported");

        return codeList;
    }

    /**
     * 查询超时时间为TIME_OUT的两倍
     * 
     * @return the tIME_OUT
     */
    @Override
    public int getTimeOut() {
        // With TIME_OUT set to 20 by performBussinessProcess, this returns 40, the limit
        // sendBatCommand uses for each batch.
        return (TIME_OUT * 2);
    }
}
