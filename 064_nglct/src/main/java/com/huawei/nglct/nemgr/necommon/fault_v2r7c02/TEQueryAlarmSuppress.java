/*
 * Queries the alarm suppression state of a network element, either for the whole element or for
 * chosen monitoring objects on its boards, and returns one row per alarm name plus any error row.
 * performBussinessProcess picks the path from the first input row's slotID: 0 builds requests with
 * setQXData() and reads replies through handleNeMessage and parseReturnResult; any other value
 * builds them from the input rows with setQXData(list), trims flex OCH requests, and reads replies
 * through handleBoardMessage and convertDataInterface. Each request is a copy of the
 * NSCMD_ALM_GET_MONSTATE_EX operation, sent in domain-sized batches by sendBatchMessage, and
 * replies are read back from the same Operation objects. Rows sharing an alarm name are merged
 * into the model's suppress maps, which are cleared at the start of each call. The fields ne, oper
 * and objTypeMgr must be set by performBussinessProcess before any builder or handler runs.
 */
package com.huawei.nglct.nemgr.necommon.fault_v2r7c02;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.lpara.TEGetAlmObjResource;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.lpara.TEObjectParam;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEAlarmMonObjID;
import com.huawei.nglct.nelist.model.alarm.TEAlmFBObj;
import com.huawei.nglct.nelist.model.alarm.TEServiceAlarmFBInfo;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmSuppress;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmSuppressModel;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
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
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Fields used through this but not declared here (neid, subfunc, inputData, outputData,
 * operationList) come from TECommonWriteLogBean, so this class and its base share them for one
 * query at a time.
 */
public class TEQueryAlarmSuppress extends TECommonWriteLogBean
{
    /**
     * Object type value whose requests filterFlexOchInput merges by objpara prefix before sending
     * and filterFlexOchOutput filters after the replies arrive.
     */
    private static final String FLEX_OCH_OBJ = "282";

    /**
     * Length of the objpara prefix used to group flex OCH requests; a kept request's objpara
     * becomes these 6 characters plus 14 zeros, 20 characters in all.
     */
    private static final int PARA_ALL_LENGTH = 6;

    /**
     * Twice PARA_ALL_LENGTH, so 12: the objpara prefix recorded before sending and matched against
     * reply objpara values afterwards.
     */
    private static final int PARA_PATH_LENGTH = PARA_ALL_LENGTH * 2;

    /**
     * Timeout passed to sendCommand per batch when the element's domain is ngwdm.
     */
    private static final int BATCH_TIME_OUT_NGWDM = 600;

    private static final int BATCH_NUMBER_NGWDM = 200;

    private static final int BATCH_TIME_OUT_MARINE = 600;

    /**
     * Above this many monitoring objects, and only when the element reports the
     * GET_MONSTATE_DEFAULT attribute, setQXData(list) sends one request per object type instead of
     * one per path.
     */
    private static final int MAX_MON_OBJ_NUM = 200;

    /**
     * Pause in milliseconds after each batch that returns code 0, the last batch included.
     */
    private static final int QX_WAIT_MILLI_SECOND = 300;

    private static final int BATCH_NUMBER_MARINE = 50;

    /**
     * Written into the "reserve" input part of every per-object request.
     */
    private static final int DEFAULT_PARA = 255;

    private static final String NGWDM = "ngwdm";
    /**
     * Part and parameter name used for the slot in input rows, request inputs and error rows
     * alike.
     */
    private static final String SOLIT_ID = "slotID";
    private static final String OBJTYPE = "objtype";
    private static final String OBJPARA = "objpara";
    private static final String NENAME = "nename";
    private static final String ALARMID = "alarmID";
    private static final String PARALEN = "paralen";
    /**
     * Object type whose objpara is sent as "0"; setInput also sets its paralen to "1".
     */
    private static final int OBJ_FRAM = 226;

    /**
     * Used as a set of 12-character objpara prefixes of flex OCH requests, filled by
     * filterFlexOchInput and read by filterFlexOchOutput; the map values are always empty strings.
     */
    protected Map<String, String> selectDataFlexOch = new HashMap<>();

    /**
     * Default batch timeout; performBussinessProcess raises it for the ngwdm and marine domains
     * and leaves it for any other domain.
     */
    protected int BATCH_TIME_OUT = 180;

    /**
     * Number of operations per sendCommand call; 50 unless the domain is ngwdm (200) or marine
     * (50).
     */
    protected int BATCH_NUMBER = 50;

    /**
     * Slot ID read from the first input row; 0 selects the whole-element query, and any other
     * value also names the slot in the operation log text.
     */
    protected int flag = -1;

    /**
     * Monitoring objects parsed from the input rows on the board path; stays null on the
     * whole-element path.
     */
    protected List<TEAlarmMonObjID> monList = null;

    /**
     * Equipment type combined with an alarm ID to form the TEAlarmKey looked up in alarmList.
     */
    protected int eqType = 1;

    /**
     * Value given to a merged suppress entry when two rows for the same alarm name report
     * different states.
     */
    protected int noConsistent = -1;

    /**
     * Model singleton that owns the three suppress-related maps below.
     */
    protected TEAlarmSuppressModel tEAlarmSuppressModel = null;

    /**
     * Template request: the builders set its input parts and then clone it, so each queued request
     * carries the part values present at the moment of cloning.
     */
    protected Operation oper = null;

    protected TENE ne = null;

    /**
     * Alarm dictionary keyed by (eqType, alarm ID); a reply row whose key is missing here is
     * dropped by both handlers.
     */
    protected HashMap<TEAlarmKey,TEAlarmData> alarmList = TENEListConstant.getInstance().getAlmData();

    protected TEResourceUtil res = null;

    /**
     * Built for the current neid in performBussinessProcess; supplies object parameters for
     * monitoring objects and object type data for error rows.
     */
    protected TELParamMgr objTypeMgr = null;

    /**
     * Taken from the model and cleared at the start of each query.
     */
    protected HashMap<?,?> alarmSlotMap = null;

    /**
     * Merged suppress state per alarm name for the whole-element path; the first row seen per name
     * stores a clone, later rows only compare with it.
     */
    protected Map<String, TEAlarmSuppress> neAlarmSuppressMap = null;

    /**
     * Same merge as neAlarmSuppressMap, filled by handleBoardMessage on the board path.
     */
    protected Map<String, TEAlarmSuppress> boardAlarmSuppressMap = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // Any exception below, including a missing or non-numeric slotID, ends in
        // catchExceptionProcess and returns whatever outputData holds at that point.
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            // A fresh output per call, so an early return never carries rows from an earlier
            // query.
            this.outputData = new Datainterface();
            this.ne = getNE(neid);
            // An unknown NE ID stops the query with error message 2 before any request is built.
            if (null == this.ne)
            {
                TELogFactory.getNormalLogger().error("query alarm suppress fail!not found neid=" + neid);
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                return this.outputData;
            }

            String domain = TEGetNEDomainVersion.getInstance().getDomain(this.ne.getNEType());
            // Only ngwdm and marine change the batch settings; any other domain keeps the current
            // BATCH_TIME_OUT and BATCH_NUMBER.
            if (NGWDM.equals(domain))
            {
                BATCH_TIME_OUT = BATCH_TIME_OUT_NGWDM;
                BATCH_NUMBER = BATCH_NUMBER_NGWDM;
            }
            else if ("marine".equals(domain))
            {
                BATCH_TIME_OUT = BATCH_TIME_OUT_MARINE;
                BATCH_NUMBER = BATCH_NUMBER_MARINE;
            }
            this.objTypeMgr = new TELParamMgr(neid);
            // The template must exist before queryAlarmSuppress, since both builders read and
            // clone it.
            this.oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_GET_MONSTATE_EX");
            RowParams[] rParams = inputData.getBussinessParams().getRowParams();
            // The first input row decides the path for the whole query; later rows are read only
            // on the board path by getMonObjList.
            this.flag = Integer.parseInt(rParams[0].getParam(SOLIT_ID).getValue());
            this.tEAlarmSuppressModel = TEAlarmSuppressModel.getInstance();
            this.alarmSlotMap = this.tEAlarmSuppressModel.getAlarmSlotMap();
            this.neAlarmSuppressMap = this.tEAlarmSuppressModel.getNeAlarmSuppressMap();
            this.boardAlarmSuppressMap = this.tEAlarmSuppressModel.getBoardAlarmSuppressMap();
            // The three maps are cleared so merges from an earlier query cannot mark this query's
            // alarms as inconsistent; each is skipped when the model returns null.
            if (null != this.neAlarmSuppressMap)
            {
                this.neAlarmSuppressMap.clear();
            }
            if (null != this.boardAlarmSuppressMap)
            {
                this.boardAlarmSuppressMap.clear();
            }
            if (null != this.alarmSlotMap)
            {
                this.alarmSlotMap.clear();
            }
            
            int result = 0;
            // Whole-element path: no input monitoring objects, so setQXData() enumerates boards
            // and service alarms itself.
            if (0 == flag)
            {
                this.operationList = queryAlarmSuppress(null);
                // Nothing to ask counts as success: error code 0 with no rows, still written to
                // the operation log when logging is needed.
                if(this.operationList.size() == 0)
                {
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    if(this.isNeedOperationlog())
                    {
                        writeLog(neid,subFunc,inputData,user,ipAddress,outputData);
                    }
                    return this.outputData;
                }
                result = sendBatchMessage(this.operationList);
            }
            else
            {
                // Board path: one monitoring object per input row, in input order.
                this.monList = getMonObjList(inputData);
                this.operationList = queryAlarmSuppress(this.monList);
                if(this.operationList.size() == 0)
                {
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    if(this.isNeedOperationlog())
                    {
                        writeLog(neid,subFunc,inputData,user,ipAddress,outputData);
                    }
                    return this.outputData;
                }
                // Runs after the list is built and before it is sent, because it both removes
                // requests and rewrites objpara values; the 12-character prefixes it records are
                // later used by filterFlexOchOutput.
                filterFlexOchInput(this.operationList);
                // sendBatchMessage stops at the first batch with a non-zero code and returns that
                // code, so result 0 means every batch returned 0.
                result = sendBatchMessage(this.operationList);
            }
            
            if (result == 0)
            {
                if (0 == flag)
                {
                    // handleNeMessage reads this.operationList through parseReturnResult, which
                    // empties the list and sets the field to null.
                    handleNeMessage(neid, operationList, subFunc);
                }
                else
                {
                    // Must run before handleBoardMessage because it drops unwanted flex OCH
                    // outputs and may narrow the request's objpara, which convertDataInterface
                    // copies into each row.
                    filterFlexOchOutput(this.operationList);
                    handleBoardMessage(neid, operationList, subFunc, this.monList);
                }
            }
            else
            {
                // The code of the first failed batch becomes the message; no rows are produced on
                // this branch.
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            
            // Adds slot, board, port and path details to every row error; a null business-params
            // object, as on the failed-send branch, is skipped.
            parseLenParaToError(this.outputData.getBussinessParams());
            
            if (this.isNeedOperationlog())
            {
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            catchExceptionProcess("query alarm suppress fail!", e);
        }
        return this.outputData;
    }

    /**
     * Collapses flex OCH requests (objtype 282) that share their first 6 objpara characters. The
     * list is walked from the end so removing index i never shifts an entry not yet visited.
     * tempParam holds the prefix of the last kept flex OCH request, so a request is dropped only
     * when its prefix equals that one; a kept request gets objpara = prefix + 14 zeros, for
     * example "ABCDEF..." becomes "ABCDEF" followed by fourteen zeros. Every flex OCH objpara must
     * be at least 12 characters long, or substring throws.
     */
    private void filterFlexOchInput(List<Operation> operationList)
    {
        int len = operationList.size();
        String tempObjPara = null;
        String tempParam = null;
        String param = null;
        Part part = null;
        Operation operation = null;
        Input input = null;
        for (int i = len - 1; i >= 0; i--)
        {
            operation = operationList.get(i);
            input = operation.getInput();
            part = input.getPart(OBJTYPE);
            tempObjPara = part.getValue();
            if (FLEX_OCH_OBJ.equals(tempObjPara))
            {
                tempObjPara = input.getPart(OBJPARA).getValue();
                param = tempObjPara.substring(0, PARA_ALL_LENGTH);
                // Each full 12-character prefix is recorded, including those of requests removed
                // just below, so their reply objects still pass filterFlexOchOutput.
                selectDataFlexOch.put(tempObjPara.substring(0, PARA_PATH_LENGTH),"");
                if (null != tempParam && tempParam.equals(param))
                {
                    operationList.remove(i);
                }
                else 
                {
                    tempParam = param;
                    input.getPart(OBJPARA).setValue(param + "00000000000000");
                }
            }
        }
    }

    /**
     * For each flex OCH request, replaces its outputs with those whose objpara is longer than 12
     * characters and whose 12-character prefix, lowercased with the English locale, is a key in
     * selectDataFlexOch. If exactly one distinct prefix survives, the request's input objpara
     * becomes that prefix + 8 zeros (20 characters), so the rows built from the input name that
     * single path; with none or several prefixes, the input keeps the merged value from
     * filterFlexOchInput.
     */
    private void filterFlexOchOutput(List<Operation> operationList)
    {
        int len = operationList.size();
        Operation operation = null;
        Input input = null;
        Output[] outArr = null;
        Part part = null;
        for (int i = 0; i < len ; i++)
        {
            operation = operationList.get(i);
            input = operation.getInput();
            part = input.getPart(OBJTYPE);
            String tempObjParam = part.getValue();
            if (FLEX_OCH_OBJ.equals(tempObjParam))
            {
                outArr = operation.getOutput();
                // Outputs are cleared first and re-added one by one, so an output that fails
                // either check is discarded, not just skipped.
                operation.clearOutput();
                Map<String,String> tempMap = new HashMap<>();
                for (Output output : outArr)
                {
                    tempObjParam = output.getPart(OBJPARA).getValue();
                    if (null != tempObjParam && !"".equals(tempObjParam) && tempObjParam.length() > PARA_PATH_LENGTH)
                    {
                        String partPara = tempObjParam.substring(0, PARA_PATH_LENGTH);
                        if (selectDataFlexOch.get(partPara.toLowerCase(Locale.ENGLISH)) != null)
                        {
                            operation.addOutput(output);
                            tempMap.put(partPara, "");
                        }
                    }
                }
                Set<String> keyset = tempMap.keySet();
                if (keyset.size() == 1)
                {
                    for (String keyStr : keyset)
                    {
                        part = input.getPart(OBJPARA);
                        part.setValue(keyStr + "00000000");
                    }
                }
            }
        }
    }

    /**
     * One monitoring object per input row, in the same order; a row that getMonObj cannot parse
     * throws and aborts the whole query.
     */
    protected List<TEAlarmMonObjID> getMonObjList(Datainterface inputData)
    {
        List<TEAlarmMonObjID> monObjList = new ArrayList<>();
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        int len = rParams.length;
        for (int i = 0; i < len; i++)
        {
            monObjList.add(this.getMonObj(rParams[i]));
        }
        return monObjList;
    }

    /**
     * Reads neid, slotID, fbType, oldFbType, opticalID and pathID, all required and numeric, or
     * parseInt or getParam throws. objectType is optional: when absent or empty, m_objectType
     * keeps the value TEAlarmMonObjID gives it, and filterSimpleModelObj skips filtering only when
     * that value is -1.
     */
    protected TEAlarmMonObjID getMonObj(RowParams rParams)
    {
        TEAlarmMonObjID almmonobj = new TEAlarmMonObjID();
        almmonobj.m_ulNEID = Integer.parseInt(rParams.getParam("neid").getValue());
        almmonobj.m_usSlotID = Integer.parseInt(rParams.getParam(SOLIT_ID).getValue());
        almmonobj.m_usFBType = Integer.parseInt(rParams.getParam("fbType").getValue());
        almmonobj.m_usOldFBType = Integer.parseInt(rParams.getParam("oldFbType").getValue());
        almmonobj.m_usPortID = Integer.parseInt(rParams.getParam("opticalID").getValue());
        almmonobj.m_usPathID = Integer.parseInt(rParams.getParam("pathID").getValue());
        if (rParams.getParam("objectType") != null && !rParams.getParam("objectType").getValue().equals(""))
        {
            almmonobj.m_objectType = Integer.parseInt(rParams.getParam("objectType").getValue());
        }
        return almmonobj;
    }

    /**
     * A null list selects the whole-element builder; a non-null list, even an empty one, selects
     * the per-object builder. The cast relies on the builders returning an ArrayList, which every
     * builder here does.
     */
    protected ArrayList<Operation> queryAlarmSuppress(List<TEAlarmMonObjID> monObjList)
    {
        List<Operation> operationList = new ArrayList<>();
        if (monObjList == null)
        {
            operationList = setQXData();
        }
        else
        {
            operationList = setQXData(monObjList);
        }

        return (ArrayList<Operation>) operationList;
    }

    private TENE getNE(int neID)
    {
        return TENEListMgr.getInstance().getNE(neID);
    }

    /**
     * Whole-element builder. The template gets nename, alarmID 0 and reserve 255; outside the
     * ngwdm and wdm domains it adds one request per distinct object parameter of each board,
     * carrying that board's slot, and then, for every domain, one request per service alarm ID via
     * setInput. Parts not rewritten by a later step keep the value set by the step before it,
     * since all requests are cloned from the same template.
     */
    protected List<Operation> setQXData()
    {
        List<Operation> operList = new ArrayList<>();
        TENE neObj = TENEListMgr.getInstance().getNE(this.neid);
        Input input = this.oper.getInput();
        Part tmpPart = new Part();
        tmpPart.setName(NENAME);
        tmpPart.setValue(neObj.getNEName());
        input.addPart(tmpPart);
        // Alarm ID 0 is sent with every board-level request; setInput replaces it with a specific
        // ID for each service alarm request.
        input.getPart(ALARMID).setValue("0");
        input.getPart("reserve").setValue("255");
        String domain = TEGetNEDomainVersion.getInstance().getDomain(neObj.getNEType());
        // The ngwdm and wdm domains skip board enumeration and rely only on service alarm objects.
        if (!NGWDM.equals(domain) && !"wdm".equals(domain))
        {
            Vector<TEBoard> boardList = neObj.getBoardList();
            List<TEObjectParam> objParams = null;
            TEAlarmMonObjID monObj = null;
            for (TEBoard board : boardList)
            {
                monObj = new TEAlarmMonObjID();
                monObj.m_ulNEID = this.neid;
                monObj.m_usSlotID = board.getSlotID();
                objParams = getObjectParam(this.neid, board.getBoardType(), board.getSlotID());
                // getObjectParam has already removed duplicates per board, so each entry yields
                // exactly one request.
                for (TEObjectParam objParam : objParams)
                {
                    input.getPart(OBJTYPE).setValue(objParam.getObjType());
                    input.getPart(PARALEN).setValue(objParam.getParamLength());
                    input.getPart(OBJPARA).setValue(objParam.getObjParam());
                    addInputParam(input, monObj);
                    // The clone is taken after objtype, paralen, objpara and the board parts are
                    // set, so each request keeps this board's values even though the template
                    // changes afterwards.
                    operList.add((Operation) this.oper.clone());
                }
            }
        }

        List<TEServiceAlarmFBInfo> serviceAlarmList = TEAlarmDataMgr.getInstance().getNEServiceAlarmObjList(this.neid);
        // A null or empty service alarm list adds nothing.
        if (null != serviceAlarmList && !serviceAlarmList.isEmpty())
        {
            for (TEServiceAlarmFBInfo fbinfo : serviceAlarmList)
            {
                setInput(fbinfo, input, domain, operList);
            }
        }
        return operList;
    }

    /**
     * Chooses how to turn monitoring objects into requests: with more than 200 objects and the NE
     * attribute set, one request per distinct object type; otherwise one per distinct path. For
     * example 250 objects on a supporting NE use setOperationListByObjType, while exactly 200
     * still use setOperationListByPath.
     */
    protected List<Operation> setQXData(List<TEAlarmMonObjID> monObjs)
    {
        boolean isSupportGetMonStateDefault = TESpecialAttrMgr.getInstance().isNESupport(this.neid,
                "TE_FUNC_CFG_WDM_UNIT", "ATTR_SUPPORT_ALM_GET_MONSTATE_DEFAULT");
        if (monObjs.size() > MAX_MON_OBJ_NUM && isSupportGetMonStateDefault)
        {
            return setOperationListByObjType(monObjs);
        }
        else
        {
            return setOperationListByPath(monObjs);
        }
    }

    /**
     * Sets the object part of the shared template for one service alarm object and clones it once
     * per alarm ID. A positive type is sent as is, with paralen "1" and objpara "0" for type 226,
     * or paralen "0" and empty objpara otherwise. Type 0 becomes "20" in the ngwdm and wdm
     * domains. Type 0 in any other domain, or a negative type, is sent as "0". An empty alarm ID
     * list adds no request.
     */
    private void setInput(TEServiceAlarmFBInfo fbinfo, Input input, String domain, List<Operation> operList)
    {
        if(fbinfo.getObjType() > 0)
        {
            input.getPart(OBJTYPE).setValue(String.valueOf(fbinfo.getObjType()));
            if(fbinfo.getObjType() == OBJ_FRAM)
            {
                input.getPart(PARALEN).setValue("1");
                input.getPart(OBJPARA).setValue("0");
            }
            else
            {
                input.getPart(PARALEN).setValue("0");
                input.getPart(OBJPARA).setValue("");
            }
        }
        else if (fbinfo.getObjType() == 0 && (NGWDM.equals(domain) || "wdm".equals(domain)))
        {
            input.getPart(OBJTYPE).setValue("20");
            input.getPart(PARALEN).setValue("0");
            input.getPart(OBJPARA).setValue("");
        }
        else
        {
            input.getPart(OBJTYPE).setValue("0");
            input.getPart(PARALEN).setValue("0");
            input.getPart(OBJPARA).setValue("");
        }

        for(Integer alarmId : fbinfo.getAlarmIDList())
        {
            // Only the alarm ID changes between the clones of one service object, so each request
            // asks about a single alarm.
            input.getPart(ALARMID).setValue(String.valueOf(alarmId));
            operList.add((Operation) this.oper.clone());
        }
    }

    /**
     * Builds requests per path, skipping duplicates in two stages. An object parameter already
     * handled, by contains, is skipped outright. Otherwise it is skipped when its objtype was sent
     * before, objParas holds "0" or its objpara, and its paralen was sent before. For example, two
     * monitoring objects yielding the same parameter (type "5", para "X", length "4") produce a
     * single request, carrying the first object's slot. objParas receives "0" for each type-226
     * request and, after each object, only the last objpara that object sent.
     */
    private List<Operation> setOperationListByPath(List<TEAlarmMonObjID> monObjs)
    {
        List<Operation> operationList = new ArrayList<>();
        List<TEObjectParam> objParamsTemp = new ArrayList<>();
        Set<String> objTypes = new HashSet<>();
        Set<String> objParas = new HashSet<>();
        Set<String> paraLenSet = new HashSet<>();
        Part part = null;
        Input input = null;
        List<TEObjectParam> objParams = null;
        for (TEAlarmMonObjID monObj : monObjs)
        {
            // The template is reused for every object; alarmID and reserve are reset each time so
            // no value from a previous request is carried over.
            input = this.oper.getInput();
            part = input.getPart(ALARMID);
            part.setValue("0");
            part = input.getPart("reserve");
            part.setValue(Integer.toString(DEFAULT_PARA));
            objParams = this.objTypeMgr.getObjectParams(monObj, 0);
            // Narrows the parameters to the object's own function block type when the input row
            // gave an objectType.
            filterSimpleModelObj(objParams, monObj);
            String tempObjParam = null;
            for (TEObjectParam objParam : objParams)
            {
                if (objParamsTemp.contains(objParam))
                {
                    continue;
                }
                objParamsTemp.add(objParam);
                //设置objtype
                part = input.getPart(OBJTYPE);
                // objtype is written before the skip test; a skipped parameter leaves it on the
                // template, but the next sent request overwrites it before cloning.
                part.setValue(objParam.getObjType());

                if (objTypes.contains(objParam.getObjType()))
                {
                    if (objParas.contains("0")
                            || objParas.contains(objParam.getObjParam()))
                    {
                        if (paraLenSet.contains(objParam.getParamLength()))
                        {
                            continue;
                        }
                    }
                }
                objTypes.add(objParam.getObjType());

                //设置paralen和objPara
                part = input.getPart(PARALEN);
                part.setValue(objParam.getParamLength());
                // Lengths are recorded only for parameters that are actually sent, so the skip
                // test above compares against sent requests only.
                paraLenSet.add(objParam.getParamLength());
                tempObjParam = objParam.getObjParam();
                if (String.valueOf(OBJ_FRAM).equals(objParam.getObjType()))
                {//ObjType为226时objPara设置为0
                    part = input.getPart(OBJPARA);
                    part.setValue("0");
                    objParas.add("0");
                }
                else
                {
                    part = input.getPart(OBJPARA);
                    part.setValue(tempObjParam);
                }
                addInputParam(input, monObj);
                // Each request is copied from the template through TENEExplorerBean.cloneOperation
                // after its parts are set.
                operationList.add(TENEExplorerBean.cloneOperation(this.oper));
            }
            // Runs once per monitoring object, after its parameter loop, and records only the
            // objpara of the last request it sent.
            if (tempObjParam != null)
            {
                objParas.add(tempObjParam);
            }
        }
        return operationList;
    }

    /**
     * One request per distinct object type across all monitoring objects: the first parameter seen
     * for a type wins, and its monitoring object supplies the slot and board parts. Parameters are
     * fetched with the third argument set to true, then narrowed by filterSimpleModelObj.
     */
    private List<Operation> setOperationListByObjType(List<TEAlarmMonObjID> monObjs)
    {
        List<Operation> operationList = new ArrayList<>();
        Set<String> processedObjTypes = new HashSet<>();
        Operation operation = null;
        List<TEObjectParam> objParams = null;
        for (TEAlarmMonObjID monObj : monObjs)
        {
            objParams = this.objTypeMgr.getObjectParams(monObj, 0, true);
            filterSimpleModelObj(objParams, monObj);
            for (TEObjectParam objParam : objParams)
            {
                if (!processedObjTypes.contains(objParam.getObjType()))
                {
                    processedObjTypes.add(objParam.getObjType());
                    operation = convertObjParamToOper(objParam, monObj);
                    operationList.add(operation);
                }
            }
        }

        return operationList;
    }

    /**
     * Builds a stand-alone request from a fresh NSCMD_ALM_GET_MONSTATE_EX operation rather than
     * cloning the template, with alarmID 0, reserve 255 and the parameter's type and length;
     * objpara is "0" for type 226 and the parameter's own value for any other type.
     */
    private Operation convertObjParamToOper(TEObjectParam objParam, TEAlarmMonObjID monObj)
    {
        Operation operation = TECreateObjectFactory.getOperation(this.neid, "NSCMD_ALM_GET_MONSTATE_EX");
        Input input = operation.getInput();

        Part part = input.getPart(ALARMID);
        part.setValue("0");

        part = input.getPart("reserve");
        part.setValue(Integer.toString(DEFAULT_PARA));

        //设置objtype
        part = input.getPart(OBJTYPE);
        part.setValue(objParam.getObjType());

        //设置paralen
        part = input.getPart(PARALEN);
        part.setValue(objParam.getParamLength());

        if (String.valueOf(OBJ_FRAM).equals(objParam.getObjType()))
        {//ObjType为226时objPara设置为0
            part = input.getPart(OBJPARA);
            part.setValue("0");
        }
        else
        {
            part = input.getPart(OBJPARA);
            part.setValue(objParam.getObjParam());
        }
        addInputParam(input, monObj);
        return operation;
    }

    /**
     * Sends the requests in slices of BATCH_NUMBER, for example 120 requests with a batch of 50 go
     * as [0,50), [50,100) and [100,120). The slices hold the same Operation objects as the list
     * passed in, so the handlers read replies from that list afterwards. The first non-zero
     * retCode stops the loop and is returned; an empty list sends nothing and returns 2.
     */
    protected int sendBatchMessage(List<Operation> operationList)
    {
        List<Operation> operList = null;
        OperationResult result = null;
        int operationLen = operationList.size();
        for (int i = 0; i < operationLen; i = i + this.BATCH_NUMBER)
        {
            operList = new ArrayList<>();
            // The last slice is cut at the list end so subList never runs past it.
            if (i + this.BATCH_NUMBER > operationLen)
            {
                operList.addAll(operationList.subList(i, operationLen));
            }
            else
            {
                operList.addAll(operationList.subList(i, i + this.BATCH_NUMBER));
            }
            TELogFactory.getNormalLogger().info("Alarm suppress operation length:" + operList.size());
            TELogFactory.getNormalLogger().info("Alarm suppress sendBatchMessage start:");
            result = TENECommMgr.getInstance().sendCommand(this.neid, operList, this.BATCH_TIME_OUT);
            TELogFactory.getNormalLogger().info("Alarm suppress sendBatchMessage end:result=" + result.retCode);
            if (0 != result.retCode)
            {
                break;
            }
            // An interruption during the pause is logged and the next batch is sent anyway.
            try
            {
                Thread.sleep(QX_WAIT_MILLI_SECOND);
            }
            catch (InterruptedException e)
            {
                TELogFactory.getNormalLogger().error("Tread.Sleep Error:\n", e);
            }
        }
        if (null != result)
        {
            return result.retCode;
        }
        return 2;
    }

    /**
     * Union of the object parameters of every alarm monitoring object of one board, with
     * duplicates removed by a HashSet; the returned order therefore does not follow the monitoring
     * object order.
     */
    protected List<TEObjectParam> getObjectParam(int neid, int boardType, int slotID)
    {
        List<TEAlarmMonObjID> pfmMonObjIDs = TEAlarmDataMgr.getInstance().getAlmMonObjIDList(boardType, slotID, neid);
        Set<TEObjectParam> objParamSet = new HashSet<>();
        for (TEAlarmMonObjID monObj : pfmMonObjIDs)
        {
            objParamSet.addAll(this.objTypeMgr.getObjectParams(monObj, 0));
        }
        return new ArrayList<>(objParamSet);
    }

    /**
     * When the input row gave an object type (any value other than -1), removes each parameter
     * whose object type resolves to a different function block type than that object type. The
     * list is walked from the end so removals do not shift entries still to be checked. Each
     * parameter's object type must be a numeric string, or parseInt throws.
     */
    private void filterSimpleModelObj(List<TEObjectParam> objParams, TEAlarmMonObjID monObj)
    {
        int objType = monObj.m_objectType;
        if (objType == -1)
        {
            return;
        }

        TEAlmObjTypeData data = TEGetAlmObjResource.getInstance().getPtnObjTypeData(objType);
        TEObjectParam objParam = null;
        TEAlmObjTypeData tmpData = null;
        int size = objParams.size();
        for (int i = size - 1; i >= 0; i--)
        {
            objParam = objParams.get(i);
            tmpData = TEGetAlmObjResource.getInstance().getPtnObjTypeData(Integer.parseInt(objParam.getObjType()));
            if (tmpData.getFbType() != data.getFbType())
            {
                objParams.remove(i);
            }
        }
    }

    /**
     * Fault codes in this list are treated like success by parseReturnResult: their outputs become
     * data rows rather than row errors, and the list is also passed to
     * TEDataConverter.handleRowError. A new list is built on every call.
     */
    @Override
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        ArrayList<Integer> errorCodeList = new ArrayList<Integer>();
        errorCodeList.add(38748);
        errorCodeList.add(38662);
        errorCodeList.add(42297);
        errorCodeList.add(42310);
        errorCodeList.add(38433);
        errorCodeList.add(42309);
        errorCodeList.add(38671);
        errorCodeList.add(40004);
        errorCodeList.add(38777);
        errorCodeList.add(38722);
        errorCodeList.add(38737);
        errorCodeList.add(38666);
        errorCodeList.add(42307);

        return errorCodeList;
    }

    /**
     * Alarm IDs the NE supports: the union of each board type's support list and every service
     * alarm ID. For the ngwdm and wdm domains it returns an empty set, which handleNeMessage
     * treats as "do not filter by support".
     */
    private Set<Integer> getNESupportAlarmList(int neid)
    {
        Set<Integer> alamSetList = new HashSet<>();
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        String domain = TEGetNEDomainVersion.getInstance().getDomain(ne.getNEType());
        if (domain.equals(NGWDM) || domain.equals("wdm"))
        {
            return alamSetList;
        }
        Vector<TEBoard> boardList = ne.getBoardList();
        TEBoard board = null;
        ArrayList<Integer> almList = null;
        int len = boardList.size();
        for (int i = 0; i < len; i++)
        {
            board = boardList.get(i);
            almList = TEAlarmDataMgr.getInstance().getSupportAlarmList(board.getBoardType());
            if (almList != null && !almList.isEmpty())
            {
                alamSetList.addAll(almList);
            }
        }
        
        List<TEServiceAlarmFBInfo> serviceAlarmList = TEAlarmDataMgr.getInstance().getNEServiceAlarmObjList(neid);
        if (null != serviceAlarmList && !serviceAlarmList.isEmpty())
        {
            TEServiceAlarmFBInfo fbinfo = null;
            int len1 = serviceAlarmList.size();
            for (int i = 0; i < len1; i++)
            {
                fbinfo = serviceAlarmList.get(i);
                alamSetList.addAll(fbinfo.getAlarmIDList());
            }
        }

        return alamSetList;
    }

    /**
     * Turns whole-element replies into one row per alarm name. The first pass, from the last row
     * backwards, skips error rows, drops rows for unsupported or unknown alarms, gathers each
     * name's distinct objects, adds index, alarmName and defaultSuppressState, and keeps only the
     * first row per name, the highest index; later rows are removed after being compared. The
     * second pass adds almObj and writes the merged state with 0 and 1 swapped.
     */
    public void handleNeMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    {
        // Reads and empties this.operationList; the operationList parameter is not used here.
        this.outputData = this.parseReturnResult();
        RowParams rowparams = null;
        BussinessParams bussinessParams = this.outputData.getBussinessParams();
        if (null != bussinessParams && 0 != bussinessParams.getRowParamsCount())
        {
            Param paramNe = null;
            String defaultSuppressState = "";

            TEAlarmObject alarmObj = null;
            Set<Integer> alamSetList = getNESupportAlarmList(neid);
            Map<String, ArrayList<TEAlarmObject>> alarmObjMap = new HashMap<>();
            for (int i = bussinessParams.getRowParamsCount() - 1; i >= 0; i--)
            {
                rowparams = bussinessParams.getRowParams(i);

                // The trailing row made by parseReturnResult holds only row errors; it is left
                // untouched by both passes.
                if (rowparams.getRowErrors().length > 0)
                {
                    continue;
                }
                paramNe = Datainterface.getParam(rowparams.getParam(), ALARMID);
                //获取ALARMID,并判断网元是否支持该告警
                int alarmID = Integer.parseInt(paramNe.getValue());

                // An empty support set, as returned for the ngwdm and wdm domains, keeps every
                // alarm ID.
                if (!alamSetList.isEmpty())
                {
                    if (!alamSetList.contains(alarmID))
                    {
                        this.outputData.getBussinessParams().removeRowParams(i);
                        continue;
                    }
                }

                TEAlarmKey alarmKey = new TEAlarmKey(this.eqType, alarmID);
                TEAlarmData almData = alarmList.get(alarmKey);
                if (null != almData)
                {

                    //获取OBJTYPE,PARALEN,OBJPARA并添加到alarmObjMap中
                    paramNe = Datainterface.getParam(rowparams.getParam(), OBJTYPE);
                    String objType = paramNe.getValue();
                    alarmObj = new TEAlarmObject();
                    alarmObj.setObjType(objType);

                    paramNe = Datainterface.getParam(rowparams.getParam(), PARALEN);
                    int length = Integer.parseInt(paramNe.getValue());
                    alarmObj.setLength(length);

                    paramNe = Datainterface.getParam(rowparams.getParam(), OBJPARA);
                    String objPara = paramNe.getValue();
                    alarmObj.setObjPara(objPara);
                    ArrayList<TEAlarmObject> objList = alarmObjMap.get(almData.getAeName());
                    if (objList == null)
                    {
                        objList = new ArrayList<>();
                        objList.add(alarmObj);
                        alarmObjMap.put(almData.getAeName(), objList);
                    }
                    else
                    {
                        // Duplicate objects for one alarm name are detected with contains, so each
                        // distinct objtype, length and objpara appears once in the almObj text.
                        if (!objList.contains(alarmObj))
                        {
                            objList.add(alarmObj);
                        }
                    }
                    //获取默认屏蔽状态
                    defaultSuppressState = String.valueOf(almData.getSuppressState());
                    paramNe = new Param("index", "");
                    rowparams.addParam(paramNe);

                    paramNe = new Param("alarmName", almData.getAeName());
                    rowparams.addParam(paramNe);

                    paramNe = new Param("defaultSuppressState", defaultSuppressState);
                    rowparams.addParam(paramNe);

                    paramNe = Datainterface.getParam(rowparams.getParam(), "suppressState");
                    int suppressState = Integer.parseInt(paramNe.getValue());
                    TEAlarmSuppress alarmSuppressStatus = new TEAlarmSuppress(suppressState);
                    TEAlarmSuppress tmp = neAlarmSuppressMap.get(almData.getAeName());
                    // A name already merged: a differing state turns the stored entry into
                    // noConsistent, and this duplicate row is removed in both cases so only one
                    // row per name survives.
                    if (tmp != null)
                    {
                        if (tmp.isSupp != alarmSuppressStatus.isSupp)
                        {
                            tmp.set(this.noConsistent);
                        }
                        this.outputData.getBussinessParams().removeRowParams(i);
                    }
                    else
                    {
                        // A clone is stored, so later set calls on the merged entry act on the
                        // stored copy, not on the status built for this row.
                        neAlarmSuppressMap.put(almData.getAeName(), (TEAlarmSuppress) alarmSuppressStatus.clone());
                    }
                }
                else
                {
                    this.outputData.getBussinessParams().removeRowParams(i);
                }
            }

            for (int i = this.outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
            {
                rowparams = this.outputData.getBussinessParams().getRowParams(i);

                if (rowparams.getRowErrors().length > 0)
                {
                    continue;
                }
                paramNe = Datainterface.getParam(rowparams.getParam(), ALARMID);
                Integer alarmID = Integer.valueOf(paramNe.getValue());
                TEAlarmKey alarmKey = new TEAlarmKey(this.eqType, alarmID);
                TEAlarmData almData = alarmList.get(alarmKey);
                // Every remaining non-error row passed the first pass, so its alarm is in
                // alarmList and its name is in both neAlarmSuppressMap and alarmObjMap.
                TEAlarmSuppress almtmp = neAlarmSuppressMap.get(almData.getAeName());

                ArrayList<TEAlarmObject> objList = alarmObjMap.get(almData.getAeName());
                // Objects are joined as "[type:len:para]" separated by "-", for example
                // "[20:0:]-[226:1:0]" for two objects.
                StringBuffer objBuf = new StringBuffer();
                for (int j = 0; j < objList.size(); j++)
                {
                    TEAlarmObject tempAlarmObj = objList.get(j);
                    objBuf.append("[" + tempAlarmObj.getObjType() + ":" + tempAlarmObj.getLength() + ":"
                            + tempAlarmObj.getObjPara() + "]");
                    if (j < objList.size() - 1)
                    {
                        objBuf.append('-');
                    }
                }

                paramNe = new Param("almObj", objBuf.toString());
                rowparams.addParam(paramNe);
                paramNe = Datainterface.getParam(rowparams.getParam(), "suppressState");
                // The merged state is written back with 0 and 1 swapped; any other value, such as
                // the one stored by set(noConsistent), is written unchanged.
                int suppressState = almtmp.isSupp;
                if (suppressState == 0)
                {
                    suppressState = 1;
                }
                else if (suppressState == 1)
                {
                    suppressState = 0;
                }
                paramNe.setValue(String.valueOf(suppressState));

            }
        }
    }

    /**
     * Board counterpart of handleNeMessage. Rows come from convertDataInterface, which keeps only
     * outputs whose fault code is 0. The alarm IDs allowed are gathered from every monitoring
     * object: an object with fbType, port and path all 0 allows its board type's full list; any
     * other object allows the list for its own function block plus lists for related fbType
     * values. Rows are then filtered, merged per alarm name into boardAlarmSuppressMap, and
     * finished as in handleNeMessage.
     */
    public void handleBoardMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc,
            List<TEAlarmMonObjID> monList)
    {
        RowParams rowparams = null;
        Param paramBoard = null;
        String defaultSuppressState = "";
        ArrayList<Integer> fbTempList = null;
        ArrayList<Integer> tmpMonObjIDs = null;
        ArrayList<Integer> almMonObjIDs = new ArrayList<>();
        Set<Integer> tmpMonObjIDSet = new HashSet<Integer>();

        TEAlarmObject alarmObj = null;
        Map<String, ArrayList<TEAlarmObject>> alarmObjMap = new HashMap<>();

        // Builds rows from the operationList argument, which is the same list
        // performBussinessProcess sent and filtered.
        this.outputData = this.convertDataInterface(operationList);
        if (null == this.outputData.getBussinessParams() || 0 == this.outputData.getBussinessParams().getRowParamsCount())
        {
            return;
        }

        BussinessParams bussinessParams = this.outputData.getBussinessParams();
        // A code other than "0" replaces the whole output with the error of the last row's first
        // row error and returns without rows.
        if (!this.outputData.getErrorMessage().getErrorcode().equals("0"))
        {
            rowparams = bussinessParams.getRowParams(bussinessParams.getRowParamsCount() - 1);
            RowErrors rowErrors = rowparams.getRowErrors(0);
            this.outputData = new Datainterface();
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(rowErrors.getErrorMessage()
                    .getErrorcode())));
            return;
        }
        int beginSize = 0;
        if (this.outputData.getErrorMessage().getErrorcode().equals("0"))
        {
            beginSize = this.outputData.getBussinessParams().getRowParamsCount() - 1;
        }
        else
        {
            beginSize = this.outputData.getBussinessParams().getRowParamsCount() - 2;
        }
        int len = monList.size();
        for (int i = 0; i < len; i++)
        {
            TEAlarmMonObjID almmonobj = monList.get(i);
            int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(almmonobj.m_ulNEID,
                    almmonobj.m_usSlotID);
            if (0 == almmonobj.m_usFBType && 0 == almmonobj.m_usPortID && 0 == almmonobj.m_usPathID)
            {
                tmpMonObjIDs = TEAlarmDataMgr.getInstance().getSupportAlarmList(boardtype);
                if(tmpMonObjIDs != null)
                {
                    tmpMonObjIDSet.addAll(tmpMonObjIDs);
                }
            }
            else
            {
                TEAlmFBObj tEAlmFBObj = new TEAlmFBObj(almmonobj.m_usFBType, almmonobj.m_usPortID, almmonobj.m_usPathID);
                tmpMonObjIDs = TEAlarmDataMgr.getInstance().getSupportAlarmList(boardtype, tEAlmFBObj);
                if(tmpMonObjIDs != null)
                {
                    tmpMonObjIDSet.addAll(tmpMonObjIDs);
                }
                fbTempList = new ArrayList<>();
                // Extra function block types are queried at the same port and path: fbType 12 adds
                // 255 and, except on board type 1613, 200; fbType 200 adds 255 and 12; any other
                // type adds m_usOldFBType. For example, fbType 12, port 1, path 0 on board type
                // 1613 gathers the lists for (12,1,0) and (255,1,0).
                if (almmonobj.m_usFBType == 12)
                {
                    fbTempList.add(255);
                    if (boardtype != 1613)
                    {
                        fbTempList.add(200);
                    }
                }
                else if (almmonobj.m_usFBType == 200)
                {
                    fbTempList.add(255);
                    fbTempList.add(12);
                }
                else
                {
                    fbTempList.add(almmonobj.m_usOldFBType);
                }

                int m = fbTempList.size();
                for (int j = 0; j < m; j++)
                {
                    tEAlmFBObj = new TEAlmFBObj(fbTempList.get(j), almmonobj.m_usPortID, almmonobj.m_usPathID);
                    ArrayList<Integer> tmpList = TEAlarmDataMgr.getInstance().getSupportAlarmList(boardtype, tEAlmFBObj);
                    if(tmpList != null)
                    {
                        tmpMonObjIDSet.addAll(tmpList);
                    }
                }
            }
        }
        // The set removes alarm IDs that several objects share before the list is handed to
        // filterAlarm.
        almMonObjIDs.addAll(tmpMonObjIDSet);
        Param vParam = null;
        // Walks from the last row down so removeRowParams(i) never shifts a row still to be
        // visited.
        for (int i = beginSize; i >= 0; i--)
        {
            rowparams = this.outputData.getBussinessParams().getRowParams(i);
            paramBoard = Datainterface.getParam(rowparams.getParam(), ALARMID);
            if ( null== paramBoard)
            {
                this.outputData.getBussinessParams().removeRowParams(i);
                continue;
            }
            int alarmID = Integer.parseInt(paramBoard.getValue());

            // Removes rows whose alarm ID none of the requested objects supports; with an empty
            // allowed list every row is removed.
            if (!this.filterAlarm(alarmID, almMonObjIDs))
            {
                this.outputData.getBussinessParams().removeRowParams(i);
                continue;
            }

            TEAlarmKey alarmKey = new TEAlarmKey(this.eqType, alarmID);
            TEAlarmData almData = alarmList.get(alarmKey);
            if (null != almData)
            {
                paramBoard = Datainterface.getParam(rowparams.getParam(), OBJTYPE);
                String objType = paramBoard.getValue();
                alarmObj = new TEAlarmObject();
                alarmObj.setObjType(objType);

                paramBoard = Datainterface.getParam(rowparams.getParam(), PARALEN);
                int length = Integer.parseInt(paramBoard.getValue());
                alarmObj.setLength(length);

                paramBoard = Datainterface.getParam(rowparams.getParam(), OBJPARA);
                String objPara = paramBoard.getValue();
                alarmObj.setObjPara(objPara);
                ArrayList<TEAlarmObject> objList = alarmObjMap.get(almData.getAeName());
                if (objList == null)
                {
                    objList = new ArrayList<>();
                    objList.add(alarmObj);
                    alarmObjMap.put(almData.getAeName(), objList);
                }
                else
                {
                    if (!objList.contains(alarmObj))
                    {
                        objList.add(alarmObj);
                    }
                }
                vParam = new Param("index", "");
                rowparams.addParam(vParam);
                defaultSuppressState = String.valueOf(almData.getSuppressState());
                // alarmName and defaultSuppressState already exist as empty parameters created by
                // convertDataInterface, so they are set here rather than added.
                paramBoard = Datainterface.getParam(rowparams.getParam(), "alarmName");
                paramBoard.setValue(almData.getAeName());
                paramBoard = Datainterface.getParam(rowparams.getParam(), "defaultSuppressState");
                paramBoard.setValue(defaultSuppressState);

                paramBoard = Datainterface.getParam(rowparams.getParam(), "suppressState");
                int suppressState = Integer.parseInt(paramBoard.getValue());
                TEAlarmSuppress alarmSuppressStatus = new TEAlarmSuppress(suppressState);
                TEAlarmSuppress tmp = this.boardAlarmSuppressMap.get(almData.getAeName());
                // Same merge rule as the whole-element path: the first row per name stays, later
                // rows are compared and removed, and a mismatch stores noConsistent.
                if (tmp != null)
                {
                    if (tmp.isSupp != alarmSuppressStatus.isSupp)
                    {
                        tmp.set(this.noConsistent);
                    }
                    this.outputData.getBussinessParams().removeRowParams(i);
                }
                else
                {
                    this.boardAlarmSuppressMap.put(almData.getAeName(), (TEAlarmSuppress) alarmSuppressStatus.clone());
                }
            }
            else
            {
                this.outputData.getBussinessParams().removeRowParams(i);
            }
        }

        // Second pass over the surviving rows: adds the almObj text and writes the merged state,
        // with 0 and 1 swapped and other values unchanged.
        for (int i = this.outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            rowparams = this.outputData.getBussinessParams().getRowParams(i);

            if (rowparams.getRowErrors().length > 0)
            {
                continue;
            }
            paramBoard = Datainterface.getParam(rowparams.getParam(), ALARMID);
            Integer alarmID = Integer.valueOf(paramBoard.getValue());
            TEAlarmKey alarmKey = new TEAlarmKey(this.eqType, alarmID);
            TEAlarmData almData = alarmList.get(alarmKey);
            TEAlarmSuppress suppressTmp = boardAlarmSuppressMap.get(almData.getAeName());

            ArrayList<TEAlarmObject> objList = alarmObjMap.get(almData.getAeName());
            StringBuffer almBuf = new StringBuffer();
            for (int j = 0; j < objList.size(); j++)
            {
                TEAlarmObject tempAlarmObj = objList.get(j);
                almBuf.append("[" + tempAlarmObj.getObjType() + ":" + tempAlarmObj.getLength() + ":"
                        + tempAlarmObj.getObjPara() + "]");
                if (j < objList.size() - 1)
                {
                    almBuf.append('-');
                }
            }
            paramBoard = new Param("almObj", almBuf.toString());
            rowparams.addParam(paramBoard);
            paramBoard = Datainterface.getParam(rowparams.getParam(), "suppressState");

            int suppressState = suppressTmp.isSupp;
            if (suppressState == 0)
            {
                suppressState = 1;
            }
            else if (suppressState == 1)
            {
                suppressState = 0;
            }
            paramBoard.setValue(String.valueOf(suppressState));
        }
    }

    /**
     * Returns true when the list is null; otherwise true only if the alarm ID occurs in the list,
     * found by a linear scan that unboxes each entry.
     */
    protected boolean filterAlarm(int alarmID, ArrayList<Integer> almMonObjIDs)
    {
        boolean filterFlag = false;
        if (null == almMonObjIDs)
        {
            return true;
        }
        int almMonObjSize = almMonObjIDs.size();
        for (int j = 0; j < almMonObjSize; j++)
        {
            if (alarmID == almMonObjIDs.get(j))
            {
                filterFlag = true;
                break;
            }
        }
        return filterFlag;
    }

    /**
     * Makes one row per output whose fault code is 0, taking alarmID and suppressState from the
     * output and objtype, paralen and objpara from the request's input; after filterFlexOchOutput
     * that input objpara may be the narrowed value. inputFBType, alarmName and
     * defaultSuppressState are empty placeholders for handleBoardMessage to fill. Outputs with any
     * other code are dropped, and a null code makes parseInt throw. The returned message is always
     * built with code 0.
     */
    protected Datainterface convertDataInterface(ArrayList<Operation> operationList)
    {
        Datainterface outputData = new Datainterface();
        BussinessParams businessParam = new BussinessParams();

        List<String> alarmIdList = new ArrayList<>();
        int len = operationList.size();
        
        for (int i = 0; i < len; i++)
        {
            Operation operation = operationList.get(i);
            Output[] outputArr = operation.getOutput();
            String obj_type = operation.getInput().getPartValue(OBJTYPE);
            String obj_len = operation.getInput().getPartValue(PARALEN);
            String obj_para = operation.getInput().getPartValue(OBJPARA);
            int len1 = outputArr.length;
            for (int j = 0; j < len1; j++)
            {
                Output output = outputArr[j];
                int retCode = Integer.parseInt(output.getFault()[0].getCode());
                if (retCode == 0)
                {
                    String alarmID = output.getPartValue(ALARMID);
                    RowParams rowParams = new RowParams();
                    rowParams.addParam(ALARMID, alarmID);
                    rowParams.addParam("suppressState", output.getPartValue("suppressState"));
                    rowParams.addParam("inputFBType", "");
                    rowParams.addParam("alarmName", "");
                    rowParams.addParam("defaultSuppressState", "");
                    rowParams.addParam(OBJTYPE, obj_type);
                    rowParams.addParam(PARALEN, obj_len);
                    rowParams.addParam(OBJPARA, obj_para);
                    businessParam.addRowParams(rowParams);
                    alarmIdList.add(alarmID);
                }
            }
        }
        
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid,0));
        outputData.setBussinessParams(businessParam);
        return outputData;
    }

    protected boolean isSingletonLog()
    {
        return true;
    }

    /**
     * Detail text for the operation log, built by alarmToString from the rows given.
     */
    public String getSinleDetailInfo(RowParams[] rParamsArr)
    {
        return alarmToString(rParamsArr);
    }

    /**
     * Builds the log text from a language-specific resource file, necommon/<profile
     * path>fault/stringsource_<language>.ini. It returns " " when the NE is unknown or has no
     * boards. Otherwise it starts with the "board" resource string and adds, in order of
     * preference, the first row's objnamelog value, the shelf board name of the slot in flag, or
     * every board's shelf board name joined by commas. rParamsArr must hold at least one row.
     */
    protected String alarmToString(RowParams[] rParamsArr)
    {
    	 //各语言的字符串资源文件
        StringBuffer filePath = new StringBuffer(30);
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append(
                "fault").append(File.separator).append("stringsource_").append(
                TESysManagerBean.getInstance().getlanguage()).append(".ini");
        this.res = TEGetFilePath.getResource(this.neid, filePath);

        StringBuffer strBuf = new StringBuffer();
        String boardString = this.res.getString("board");

        Vector<TEBoard> boardList = new Vector<TEBoard>();
        if(this.ne != null)
        {
            boardList = this.ne.getBoardList();
        }
        if (boardList == null || boardList.size() == 0)
        {
            return " ";
        }
        strBuf.append(boardString);
        if (rParamsArr[0].getParam("objnamelog") != null)
        {
            strBuf.append(rParamsArr[0].getParam("objnamelog").getValue());
            // Returns early, so this text keeps its end; the two other branches end with a comma
            // that the deleteCharAt below removes.
            return strBuf.toString();
        }
        else if (0 != this.flag)
        {
            strBuf.append(TEBoardUtil.getShelfBoardName(this.neid, this.flag)).append(",");
        }
        else
        {
            TEBoard board = null;
            int len = boardList.size();
            for (int i = 0; i < len; i++)
            {
                board = boardList.get(i);
                strBuf.append(TEBoardUtil.getShelfBoardName(this.neid, board.getSlotID())).append(",");
            }
        }
        // Removes the trailing comma, so boards in slots 1 and 3 give the board label followed by
        // "name1,name3".
        strBuf.deleteCharAt(strBuf.length() - 1);
        return strBuf.toString();
    }

    /**
     * Enriches every row error with location details. For each error its objtype is looked up;
     * when known, the objpara text is parsed into a monitoring object and the objpara parameter is
     * cleared. Then slotID (as "subrack-slot" when a subrack name exists, otherwise the raw slot),
     * boardtype, boardname, portid, portname and pathId are added. Each row error must carry a
     * numeric objtype parameter, or parseInt throws.
     */
    public void parseLenParaToError(BussinessParams bussiness)
    {
        if (null == bussiness)
        {
            return;
        }
        RowParams rowparams = null;
        TEAlmObjTypeData almObjTypeObj = null;
        TEPfmMonObjID monObj = null;

        int nLength = bussiness.getRowParamsCount();
        for (int i = 0; i < nLength; i++)
        {
            rowparams = bussiness.getRowParams(i);
            RowErrors[] errorsSupress = rowparams.getRowErrors();
            Param param = null;
            for (int j = 0; j < errorsSupress.length; j++)
            {
                param = errorsSupress[j].getParam(OBJTYPE);
                almObjTypeObj = this.objTypeMgr.getAlmObjTypeData(Integer.parseInt(param.getValue()));
                if (almObjTypeObj != null)
                {
                    param = errorsSupress[j].getParam(OBJPARA);
                    byte[] objByte = param.getValue().getBytes();
                    monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte, almObjTypeObj);
                    param.setValue("");
                }

                // monObj is declared outside both loops, so an error whose objtype is not found
                // uses the object parsed for an earlier error, and nothing is added until a first
                // one has been parsed.
                if (monObj != null)
                {
                    int slotid = monObj.getSlotID();
                    String subrack = TEBoardUtil.getSubrackNameFromSlot(this.neid, slotid);
                    if (!"".equals(subrack))
                    {
                        param = new Param(SOLIT_ID,
                                subrack + "-" + TEBoardUtil.getSlotIDFromSlot(this.neid, slotid) + "");
                        errorsSupress[j].addParam(param);
                    }
                    else
                    {
                        param = new Param(SOLIT_ID, slotid + "");
                        errorsSupress[j].addParam(param);
                    }

                    int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(this.neid, slotid);
                    param = new Param("boardtype", boardtype + "");
                    errorsSupress[j].addParam(param);
                    param = new Param("boardname", TEConfigurationDataMgr.getInstance().getBoardTypeName(this.neid,
                            boardtype));
                    errorsSupress[j].addParam(param);

                    int portid = monObj.getPortID();
                    param = new Param("portid", portid + "");
                    errorsSupress[j].addParam(param);
                    String portname = TEConfigurationDataMgr.getInstance().getPortName(this.neid, slotid, boardtype,
                            portid);
                    param = new Param("portname", portname);
                    errorsSupress[j].addParam(param);

                    int pathId = monObj.getPathID();
                    param = new Param("pathId", pathId + "");
                    errorsSupress[j].addParam(param);
                }
            }
        }
    }

    /**
     * Reads the whole-element replies from this.operationList and removes each request as it goes,
     * leaving the field null, so it can run once per query. Outputs with a null code are counted
     * and skipped. A non-zero code not in the filter list becomes a RowErrors holding every input
     * part of the request. Any other output becomes a row of all its parts. All row errors are
     * collected into one trailing row.
     */
    public Datainterface parseReturnResult()
    {
        Datainterface datainterface = new Datainterface();
        datainterface.setBussinessParams(new BussinessParams());
        RowParams rowparams = null;
        Param vParam = null;
        int len = 0;

        List<RowErrors> errors = new ArrayList<>();

        boolean row_succ = false;
        boolean fault = false;
        boolean succ = false;

        Iterator<Operation> operIter = operationList.iterator();
        int errorCode = -1;
        int nullErrCode = 0;
        int opListSize = operationList.size();
        Operation oper = null;
        Input input = null;
        Output[] outputs = null;
        while (operIter.hasNext())
        {
            oper = operIter.next();
            TEDataConverter.handleSpecialStr(oper);
            input = oper.getInput();
            // A request with no outputs counts as success.
            if (oper.getOutputCount() == 0)
            {
                succ = true;
            }
            else
            {
                outputs = oper.getOutput();
                for (int j = 0; j < outputs.length; j++)
                {
                    if (outputs[j].getFault()[0].getCode() == null)
                    {
                        nullErrCode++;
                        continue;
                    }
                    // The flag from handleRowError only raises succ; it is reset at once so one
                    // output never affects the next.
                    row_succ = TEDataConverter.handleRowError(outputs[j], getFilterErrorCodeList());
                    if (row_succ)
                    {
                        succ = true;
                    }
                    row_succ = false;

                    rowparams = new RowParams();

                    String errorCode_str = outputs[j].getFault()[0].getCode();
                    errorCode = Integer.parseInt(errorCode_str);
                    // Code 0 or a filtered code is treated as data, so such outputs are copied
                    // into a normal row below.
                    if (errorCode != 0 && !this.getFilterErrorCodeList().contains(Integer.valueOf(errorCode_str)))
                    {
                        RowErrors rowError = new RowErrors();
                        ErrorMessage errorMessage = new ErrorMessage();
                        Param errorparam = null;
                        errorMessage.setErrorcode(errorCode_str);
                        if (!"".equals(errorCode_str))
                        {
                            errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer
                                    .parseInt(errorCode_str)));
                        }
                        rowError.setErrorMessage(errorMessage);
                        len = input.getPartCount();
                        for (int m = 0; m < len; m++)
                        {
                            errorparam = new Param(input.getPart(m).getName(), input.getPart(m).getValue());
                            rowError.addParam(errorparam);
                        }
                        errors.add(rowError);
                    }
                    else
                    {
                        Part[] parts = outputs[j].getPart();

                        for (int k = 0; k < parts.length; k++)
                        {
                            vParam = new Param();
                            vParam.setName(parts[k].getName());
                            vParam.setValue(parts[k].getValue());
                            rowparams.addParam(vParam);
                        }
                        if (rowparams.getParamCount() > 0)
                        {
                            datainterface.getBussinessParams().addRowParams(rowparams);
                        }
                    }

                }

            }
            // Removing through the iterator empties operationList while it is being walked.
            operIter.remove();
        }
        this.operationList = null;

        rowparams = new RowParams();
        for (int i = 0; i < errors.size(); i++)
        {
            fault = true;
            rowparams.addRowErrors(errors.get(i));
        }
        if (rowparams.getRowErrorsCount() > 0)
        {
            datainterface.getBussinessParams().addRowParams(rowparams);
        }

        datainterface.setErrorMessage(new ErrorMessage());
        // Overall code: some success and no row error gives 0; row errors and no success give 2.
        // Otherwise, when the number of null-code outputs equals the number of requests, the code
        // is 1090650120, and any other case gives 1. For example, three requests each with one
        // null-code output give the 1090650120 code, while one good row plus one error row give 1,
        // unless that count matches.
        if (succ && !fault)
        {
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
        else if (!succ && fault)
        {
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        }
        else if (opListSize == nullErrCode)
        {
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1090650120));
        }
        else
        {
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }
        return datainterface;
    }

    /**
     * Sets nename and slotID on the request input, adding each part when missing and updating it
     * otherwise, so one template can be reused for many objects. boardname is written only when a
     * board exists at the object's slot; without one, the part is neither added nor updated.
     */
    protected void addInputParam(Input input, TEAlarmMonObjID monObj)
    {
        Part tmpPart = null;
        if (input.getPart(NENAME) == null)
        {
            tmpPart = new Part();
            tmpPart.setName(NENAME);
            tmpPart.setValue(this.ne.getNEName());
            input.addPart(tmpPart);
        }
        else
        {
            input.getPart(NENAME).setValue(this.ne.getNEName());
        }

        if (input.getPart(SOLIT_ID) == null)
        {
            tmpPart = new Part();
            tmpPart.setName(SOLIT_ID);
            tmpPart.setValue(monObj.m_usSlotID + "");
            input.addPart(tmpPart);
        }
        else
        {
            input.getPart(SOLIT_ID).setValue(monObj.m_usSlotID + "");
        }

        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(this.neid, monObj.m_usSlotID);
        if (board != null)
        {
            if (input.getPart("boardname") == null)
            {
                tmpPart = new Part();
                tmpPart.setName("boardname");
                tmpPart.setValue(board.getBoardName());
                input.addPart(tmpPart);
            }
            else
            {
                input.getPart("boardname").setValue(board.getBoardName());
            }

        }
    }
}
