/*
 * Turns generic port-attribute query and set requests for WDM network elements into TL1 commands,
 * sends them to the NE in one batch, and maps the replies back to per-attribute results.
 * sendGenOperation drives the flow: translateAttrs rewrites values and attribute names,
 * buildTL1SetOperList loads the attribute-to-TL1 mapping file for the attribute type and builds at
 * most one cloned TL1Operation per attribute, TETL1NECommMgr sends the list, and
 * handleResponseMessage and writeLog read the replies. The fields attrIDCMDMap and funCmd are
 * overwritten by each build and read by the later response and value-extraction steps, so those
 * steps must follow the build of the same request. Mode (MOD2) selection and path-level checks
 * decide which TL1 command name and which object level each attribute is sent with.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.functionadapterimpl;

import com.huawei.core.util.buffer.TEUnknowmKeyTypeException;
import com.huawei.core.util.buffer.UnkownRefresherException;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.db.jni.dbservice.bean.TELogPara;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEGenCfgInterface;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectUtils;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenOperationResult;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValueResult;
import com.huawei.nglct.nemgr.tl1necommon.staticdata.TL1MapDesMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.tl1.TEAIDAndTypeList;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgCmdFactory;
import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgFunAttr;
import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgFunCmd;
import com.huawei.core.util.appmanager.DeploymentMode;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * Stateful adapter: each request rebuilds attrIDCMDMap and funCmd, and the response-handling
 * methods read them back.
 */
public class TL1NGwdmGenCfgAdapter implements TEGenCfgInterface
{
    /**
     * Passed unchanged to sendCommand as the timeout for the whole operation list, not for each
     * command.
     */
    private static final int TIME_OUT = 100;
    
    private static Logger log = TELogFactory.getNormalLogger();
    
    /**
     * Compared case-insensitively in createTL1Oper, handleResponseMessage and writeLog, and passed
     * to funCmd.getGenCfgFunAttr to pick the set definition of an attribute.
     */
    private static final String FLAG_SET = "set";
    
    /**
     * Query flag; in createTL1Oper it also skips filling the message block, so only the STAG part
     * is filled.
     */
    private static final String FLAG_QUERY = "query";
    
    /**
     * Used as the operate name of each log entry that writeLog builds for a query; SET_OPER_OBJ is
     * the set counterpart.
     */
    private static final String QUERY_OPER_OBJ = "Query WDM Port Attributes";
    
    private static final String SET_OPER_OBJ = "Set WDM Port Attributes";
    
    /**
     * Per-instance cache filled lazily by getErrorMessage and never cleared, so each code is
     * resolved through TEErrorResourceUtil at most once per adapter.
     */
    private final Map<Integer, String> errorCodeMessageMap = new HashMap<Integer, String>();
    
    /**
     * 属性名:工作单元的信号服务类型
     */
    public static final String PAYLOADTYPE = "DWDMTL1_ATTRPORT_PLDTYPE";
    
    /**
     * 属性名:以太网OTN的客户信号封装
     */
    public static final String CLNTTYPE = "DWDMTL1_ATTRPORT_CLNTPLDTYPE";
    
    /**
     * Third-choice name for attribute 271534, used when the board's gencfg model defines neither
     * PAYLOADTYPE nor CLNTTYPE.
     */
    public static final String CLIENTPROTYPE = "DWDMTL1_ATTRPORT_CLIENTPRO";
    
    /**
     * Attribute ID to the command built for it in the latest buildTL1SetOperList; cleared at the
     * start of each build, and a repeated attribute ID keeps only its last command.
     */
    private Hashtable<Integer, TL1Operation> attrIDCMDMap = new Hashtable<Integer, TL1Operation>();
    
    // 日志操作描述的限制长度
    private static final int LOGMAXLENGTH = 255;
    
    // 查询或者设置线路的容量
    public static final int W32PORT_ATTR_LINE_CAPACITY = 10001012;
    
    // 延迟模式查询和设置
    public static final int W32PORT_ATTR_LATENCE_MODE = 272286;
    
    /**
     * Keyed by the ODU index of the object ID; only the ODU and OTU values listed in the static
     * block are present, and any other index yields null, which mod2Equals and getMod2FromOduIndex
     * treat as no match.
     */
    private static final Map<Integer, String> ODU_INDEX_TO_MOD2 = new Hashtable<Integer, String>();

    /**
     * Mapping-file command from the most recent build; getQuerryAttrValue uses it to map reply
     * part names to attribute IDs, and it is null after a failed parse.
     */
    private TETL1GenCfgFunCmd funCmd = null;
    
    // 设置成功后需要刷新AID缓存的属性ID
    private static final List<Integer> aidAffectAttrList;
    
    /**
     * Fills both static tables once per class load; aidAffectAttrList holds only attribute 271534,
     * which refreshAidBuffer checks after a successful set.
     */
    static
    {
        //创建ODU、OTU索引和模式的对应关系Map
        ODU_INDEX_TO_MOD2.put(12325,"ODU4");
        ODU_INDEX_TO_MOD2.put(12326,"ODU3");
        ODU_INDEX_TO_MOD2.put(12327,"ODU2");
        ODU_INDEX_TO_MOD2.put(12328,"ODU5G");
        ODU_INDEX_TO_MOD2.put(12329,"ODU1");
        ODU_INDEX_TO_MOD2.put(12332,"ODU0");
        ODU_INDEX_TO_MOD2.put(12336,"ODUFLEX");
        ODU_INDEX_TO_MOD2.put(12309,"OTU4");
        ODU_INDEX_TO_MOD2.put(12310,"OTU3");
        ODU_INDEX_TO_MOD2.put(12311,"OTU2");
        ODU_INDEX_TO_MOD2.put(12312,"OTU5G");
        ODU_INDEX_TO_MOD2.put(12313,"OTU1");
        aidAffectAttrList = new ArrayList<Integer>();
        aidAffectAttrList.add(Integer.valueOf(271534));
    }   

    @Override
    public List<Integer> getWDMSubbdTypeList(int neid, int slotid)
    {
        // Always null; this adapter offers no subboard type list.
        return null;
    }
    
    /**
     * Also reached through queryAttribFromDatabase, so database queries are answered from the NE
     * as well.
     */
    @Override
    public TEGenOperationResult queryAttribFromNE(String attribType, TEGenAttrObjectValue attrs)
    {
        // 封装发送TL1报文,并发送,返回操作结果
        TEGenOperationResult operResult = sendGenOperation(attribType, attrs, FLAG_QUERY);
        return operResult;
    }
    
    /**
     * Rewrites attrs in place before any command is built: numeric values become their TL1 text
     * via TL1MapDesMgr keyed by attribute ID, and every name becomes its TL1 name.
     * translateAttrValue performs the reverse value mapping on query replies.
     */
    private void translateAttrs(TEGenAttrObjectValue attrs)
    {
        List<TEGenValue> attrList = attrs.getAttrIDList();
        for (int i = 0; i < attrList.size(); ++i)
        {
            int attrid = attrList.get(i).getAttrID();
            // -1 is only a placeholder; it is never used when parsing fails, because isSucc then
            // skips the mapping step.
            int value = -1;
            boolean isSucc = true;
            try
            {
                // Non-numeric values, such as values already in text form, throw here and are kept
                // as they are.
                value = Integer.parseInt(attrList.get(i).getValue());
            }
            catch (NumberFormatException ex)
            {
                isSucc = false;
            }
            if (isSucc)
            {
                // A null result means no TL1 text is defined for this number under this attribute
                // ID, so the numeric string stays.
                String str = TL1MapDesMgr.getInstance().getStringValueByInt(value,
                                String.valueOf(attrid));
                if (str != null)
                {
                    attrList.get(i).setValue(str);
                }
            }
            // The object ID is the same for every attribute; it is read per iteration only to find
            // the board type for the name lookup.
            TEGenObjectID objectID = attrs.getObjectID();
            int neID = objectID.getNEID();
            int slotID = objectID.getSlotIDInInt();
            TEGenValue genValue = attrs.getAttrIDList().get(i);
            // For the three board-dependent attribute IDs getTL1AttrName has already set the name
            // on genValue; this call also covers the generic Qx-to-TL1 mapping.
            String attrName = getTL1AttrName(genValue, neID, slotID);
            genValue.setAttrName(attrName);
        }
    }
    
    /**
     * 将属性值转Int
     * 
     * @param genValue 属性值
     */
    private void translateAttrValue(TEGenValue genValue)
    {
        int attrid = genValue.getAttrID();
        Integer value = TL1MapDesMgr.getInstance().getIntValueByStr(genValue.getValue(),
                        String.valueOf(attrid));
        if (value != null)
        {
            genValue.setValue(String.valueOf(value));
        }
    }
    
    @Override
    public TEGenOperationResult setAttribToNE(String attribType, TEGenAttrObjectValue attrs)
    {
        // 封装发送TL1报文,并发送,返回操作结果
        TEGenOperationResult operResult = sendGenOperation(attribType, attrs, FLAG_SET);
        return operResult;
    }
    
    /**
     * Returns false for null input; otherwise it rebuilds the object ID and value from the
     * database element and maps the name exactly as a send would, so support is checked against
     * the TL1 name.
     */
    public boolean isSupportAttri(TEGnlValueElement gnlValueElement)
    {
        if (gnlValueElement == null)
        {
            return false;
        }
        int[] objList = gnlValueElement.getGnlKeyValue().getTEOBJECTID();
        TEGenObjectID genObjectID = new TEGenObjectID(objList);
        TEGenValue genValue = new TEGenValue(gnlValueElement);
        int neID = genObjectID.getNEID();
        int slotID = genObjectID.getSlotIDInInt();
        // 按照TL1规则,转换成tl1属性名
        String attrName = getTL1AttrName(genValue, neID, slotID);
        return TEGenObjectUtils.isSupportAttri(genObjectID, attrName);
    }
    
    /**
     * Builds, sends and evaluates one batch for a single object. A send or build failure yields
     * whole error code 2 with every attribute failed; on delivery, per-attribute results come from
     * handleResponseMessage and are then logged.
     */
    private TEGenOperationResult sendGenOperation(String attribType, TEGenAttrObjectValue attrs,
                    String queryOrSet)
    {
        // Must run before the build, since createTL1Oper looks up the mapping file entries by the
        // translated TL1 attribute names.
        translateAttrs(attrs);
        // 从网管到函数适配层 属性名称封装为TL1相应的文件 然后将TL1传递给适配层发送 返回适配层一个 OperationResult 如果 0 则成功
        List<TL1Operation> operList = buildTL1SetOperList(attribType, attrs, queryOrSet);
        TEGenOperationResult operResult = new TEGenOperationResult();
        // The list is empty when the mapping file cannot be parsed or when no attribute produced a
        // command.
        if (!operList.isEmpty())
        {
            TELogFactory.getNormalLogger().info("begin to SendCommand.");
            OperationResult result = TETL1NECommMgr.getInstance().sendCommand(attrs.getNEID(),
                            operList, TIME_OUT);
            TELogFactory.getNormalLogger().info("end to SendCommand. result->" + result.retCode);
            // Only this branch writes operation logs; it also means each command's reply fault
            // must still be checked per attribute.
            if (0 == result.retCode)
            {
                handleResponseMessage(operList, operResult, attrs, queryOrSet);
                writeLog(operList, attrs, queryOrSet);
            }
            else
            {
                // The transport return code becomes the error code of every attribute, while the
                // whole result uses 2.
                setFailErrorInfo(attrs, operResult, result.retCode);
            }
        }
        else
        {
            TELogFactory.getNormalLogger().info("Not found attrs in " + attribType);
            // The same code handleResponseMessage gives an attribute that got no command.
            setFailErrorInfo(attrs, operResult, 38737);
        }
        return operResult;
    }
    
    private String getErrorMessage(int errorCode)
    {
        // Checks the key rather than the value, so a cached null message is returned without a
        // second resource lookup.
        if (errorCodeMessageMap.containsKey(errorCode))
        {
            return errorCodeMessageMap.get(errorCode);
        }
        String errorMessage = TEErrorResourceUtil.getErrCodeResWithDot(errorCode);
        errorCodeMessageMap.put(errorCode, errorMessage);
        return errorMessage;
    }
    
    /**
     * Marks the whole operation and every requested attribute as failed with errorCode, appending
     * one result per attribute in request order.
     */
    private void setFailErrorInfo(TEGenAttrObjectValue attrs, TEGenOperationResult operResult,
                    int errorCode)
    {
        //TL1操作失败时设置错误码为2，表示全部失败
        operResult.setWholeErrorCode(2);
        // The whole-operation text is looked up for code 2, not for errorCode.
        operResult.setErrorInfo(getErrorMessage(operResult.getWholeErrorCode()));
        Iterator<TEGenValue> iter = attrs.getAttrIDList().iterator();
        while (iter.hasNext())
        {
            TEGenValue attrValue = iter.next();
            TEGenValueResult attrResult = new TEGenValueResult();
            attrResult.attrID = attrValue.getAttrID();
            attrResult.errorCode = errorCode;
            attrResult.errorInfo = getErrorMessage(attrResult.errorCode);
            operResult.getGenResultList().add(attrResult);
        }
    }
    
    /**
     * Builds one result per requested attribute in request order and derives the whole code: 0
     * when all succeeded, 1 when some succeeded and some failed, 2 otherwise. Example: three
     * attributes where one reply carries a nonzero completion code and two are clean set isSucc
     * and isFail, giving 1; if no attribute got a command, only isFail is set, giving 2.
     */
    private void handleResponseMessage(List<TL1Operation> operList, TEGenOperationResult operResult,
                    TEGenAttrObjectValue attrs, String queryOrSet)
    {
        List<TEGenValue> attrIDList = attrs.getAttrIDList();
        List<TEGenValueResult> operResultList = new ArrayList<TEGenValueResult>();
        operResult.setGenResultList(operResultList);
        boolean isFail = false;
        boolean isSucc = false;
        int size = attrIDList.size();
        for (int i = 0; i < size; ++i)
        {
            TEGenValue genValue = attrIDList.get(i);
            // Looked up by attribute ID in the map filled by buildTL1SetOperList for this same
            // request.
            TL1Operation tl1Oper = attrIDCMDMap.get(genValue.getAttrID());
            TEGenValueResult genValueResult = new TEGenValueResult();
            genValueResult.attrID = genValue.getAttrID();
            
            // 如果该属性ID对应的TL1指令为空,表示该属性ID 并没有被正确的执行
            if (tl1Oper == null)
            {
                isFail = true;
                genValueResult.errorCode = 38737;
                genValueResult.errorInfo = getErrorMessage(genValueResult.errorCode);
                operResultList.add(genValueResult);
            }
            else
            {
                // Only the first reply's fault is checked; a command with no reply gives null and
                // is counted as a success.
                Fault fault = getFaultFromOper(tl1Oper);
                
                // FAULT存在错误,在当前属性ID指令中添加错误FAULT
                if(fault != null && fault.getCompletionCode() != 0)
                {
                    // Recorded so that writeLog sees this fault through getCmdFaultList.
                    tl1Oper.addCmdFault(fault);
                    // 标记存在失败的属性
                    isFail = true;
                    // For line capacity with this exact reply text the attribute result reads as
                    // success, but isFail is already set, so the whole code still counts it as a
                    // failure.
                    if(genValue.getAttrID() == W32PORT_ATTR_LINE_CAPACITY 
                        && fault.getErrDesc().equals("INVALID DATA PARAMETER, Command not supported"))
                    {
                        genValueResult.errorCode = 0;
                        genValueResult.errorInfo = "";
                    }
                    else
                    {
                        genValueResult.errorCode = 2;
                        genValueResult.errorInfo = fault.getErrDesc();
                    }                    
                }
                // 当前执行指令正确
                else
                {
                    isSucc = true;
                    // 如果是查询，从指令中获取查询出来的参数值，并将值转换为int类型
                    if (queryOrSet.equalsIgnoreCase(FLAG_QUERY))
                    {
                        // The TL1 name is turned back to its Qx form to match the reply parts'
                        // convert IDs, then translateAttrValue turns the text into an integer
                        // string.
                        genValue.setValue(getQuerryAttrValue(tl1Oper, TEGenValue
                                        .convertAttrNameToQxName(genValue.getAttrName())));
                        translateAttrValue(genValue);
                        genValueResult.attrValue = genValue.getValue();
                    }
                    // 如果是设置, 且设置成功之后,需要对相应的线卡进行刷新buffer操作,正确地设置相应的AID
                    else
                    {
                        TEGenObjectID objectID = attrs.getObjectID();
                        // Uses the caller's object ID, not the path-stripped clone made in
                        // createTL1Oper.
                        refreshAidBuffer(objectID, genValue.getAttrID());
                    }
                    genValueResult.errorCode = 0;
                    genValueResult.errorInfo = "";
                }
                operResultList.add(genValueResult);
            }
        }
        
        // 只有全部成功时不需要设置错误信息
        boolean isTotalSuccess = isSucc && !isFail;
        // 根据各属性的执行结果设置整体错误码
        if (isSucc && isFail)
        {
            // 部分成功
            operResult.setWholeErrorCode(1);
        }
        else if (isSucc && !isFail)
        {
            operResult.setWholeErrorCode(0);
        }
        else
        {
            // 全部失败
            operResult.setWholeErrorCode(2);
        }
        // On full success the operation's error text is left untouched; otherwise it is the text
        // for the whole code.
        if (!isTotalSuccess)
        {
            operResult.setErrorInfo(TEErrorResourceUtil.getErrCodeResWithDot(operResult
                            .getWholeErrorCode()));
        }
    }
    
    /**
     * Writes one log entry per attribute that got a command, judged by all faults recorded on that
     * command: none failed gives result 0, a mix gives 1 with the failures joined by newlines, and
     * all failed gives result 2 with the failure text appended to the description. An empty fault
     * list therefore logs as success. Any exception is caught and logged, so the already built
     * result is unaffected.
     */
    private void writeLog(List<TL1Operation> operList, TEGenAttrObjectValue attrs, String queryOrSet)
    {
        try
        {
            // No log is written unless logging is requested and its parameters (command ID,
            // address, user) are present.
            if (attrs.isNeedOperationLog() == false || attrs.getLogPara() == null)
            {
                return;
            }
            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo = null;
            // 获取属性maplist
            List<TEGenValue> attrIDList = attrs.getAttrIDList();
            TELogPara logPara = attrs.getLogPara();
            int size = attrIDList.size();
            for (int i = 0; i < size; ++i)
            {
                TEGenValue genValue = attrIDList.get(i);
                TL1Operation tl1Oper = attrIDCMDMap.get(genValue.getAttrID());
                if (tl1Oper != null)
                {
                    // When the NE is not in the NE list, its numeric ID is used as the operate
                    // object.
                    TETL1NE neObj = (TETL1NE)TENEListUtils.getNEObj(attrs.getNEID());
                    String operObj = "";
                    if (null == neObj)
                    {
                        operObj = String.valueOf(attrs.getNEID());
                    }
                    else
                    {
                        operObj = neObj.getNEName();
                    }
                    loginfo = new TELogInfo();
                    loginfo.setCmdID(logPara.getCmdID());
                    loginfo.setLocation(logPara.getIpAddr());
                    loginfo.setUserID(logPara.getUserID());
                    loginfo.setOperateObject(operObj);
                    if (queryOrSet.equalsIgnoreCase(FLAG_QUERY))
                    {
                        loginfo.setOperateName(QUERY_OPER_OBJ);
                    }
                    else
                    {
                        loginfo.setOperateName(SET_OPER_OBJ);
                    }
                    ArrayList faultList = tl1Oper.getCmdFaultList();
                    boolean hasSuccess = false;
                    boolean hasFail = false;
                    StringBuilder errInfo = new StringBuilder("");
                    int length = faultList.size();
                    for (int j = 0; j < length; ++j)
                    {
                        Fault fault = (Fault)faultList.get(j);
                        if (fault.getCompletionCode() != 0)
                        {
                            hasFail = true;
                            // Avoids a leading newline before the first failure text.
                            if ("".equals(errInfo.toString()))
                            {
                                errInfo.append(TETL1CommonUtil.getOperationResult(fault));
                            }
                            else
                            {
                                errInfo.append("\n").append(TETL1CommonUtil.getOperationResult(fault));
                            }
                        }
                        else
                        {
                            hasSuccess = true;
                        }
                    }
                    if (!hasFail)
                    {
                        loginfo.setErrCode(0);
                        loginfo.setResult(0);
                        loginfo.setErrInfo(TEErrorResourceUtil
                                        .getErrCodeResWithDot(0));
                        loginfo.setOperateDesc(tl1Oper.getCmdDetail());
                    }
                    else if (hasSuccess)
                    {
                        loginfo.setErrCode(1);
                        loginfo.setResult(1);
                        loginfo.setErrInfo(errInfo.toString());
                        loginfo.setOperateDesc(tl1Oper.getCmdDetail());
                    }
                    else
                    {
                        // Fixed error code for an all-failed command; only this branch appends the
                        // error text to the operate description.
                        loginfo.setErrCode(1107329312);
                        loginfo.setResult(2);
                        loginfo.setErrInfo(errInfo.toString());
                        loginfo.setOperateDesc(tl1Oper.getCmdDetail() + "Result Desc:"
                                        + loginfo.getErrInfo());
                    }
                    loginfoList.add(loginfo);
                }
            }
            // Splitting of long descriptions happens in the overload.
            writeLog(loginfoList);            
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:" + "\n", e);
        }
    }
    
    /**
     * Writes every entry; outside single-machine mode a description longer than 255 chars is
     * written in 255-char chunks, each through the same TELogInfo, followed by the remainder.
     * Example: 600 chars writes 0-255, then 255-510, then the last 90.
     */
    private void writeLog(List loginfoList)
    {
        if (loginfoList.isEmpty())
        {
            return;
        }
        // In single-machine mode descriptions are written whole at any length.
        DeploymentMode runningStatus = TESysManagerBean.getInstance().getSysStauts();
        TELogInfo loginfo = null;
        int size = loginfoList.size();
        for (int i = 0; i < size; i++)
        {
            loginfo = (TELogInfo)loginfoList.get(i);
            String operDesc = loginfo.getOperateDesc();
            // 非单机版处理方式,截断日志内容先入列表,再设置日志内容
            if (TESysManagerConstants.SYS_SINGLE_STATUS != runningStatus
                            && operDesc.length() > LOGMAXLENGTH)
            {
                // Each chunk reuses the same TELogInfo, so every chunk entry shares all fields
                // except its description.
                do
                {
                    String temp = operDesc;
                    String firstLog = temp.substring(0, LOGMAXLENGTH);
                    loginfo.setOperateDesc(firstLog);
                    TELogMgr.writeLog(loginfo);
                    operDesc = temp.substring(LOGMAXLENGTH, temp.length());
                }
                while (operDesc.length() > LOGMAXLENGTH);
            }
            // 写入剩余的日志内容
            loginfo.setOperateDesc(operDesc);
            // Same object as loginfo, now carrying the remainder or the full description.
            TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
        }
    }
    
    /**
     * Scans every data block and part of the first reply only and returns the first part whose
     * attribute ID equals attrName; "" when there is no reply or no match.
     */
    private String getQuerryAttrValue(TL1Operation tl1Oper, String attrName)
    {
        if (tl1Oper.getOutMsgCount() > 0)
        {
            OutMsg outmsg = tl1Oper.getOutMsg(0);
            
            // 获取block数
            int msgsize = outmsg.getMsgBlock().getDataBlockCount();
            for (int msgindex = 0; msgindex < msgsize; ++msgindex)
            {
                DataBlock datablock = outmsg.getMsgBlock().getDataBlock(msgindex);
                int partsize = datablock.getPartCount();
                for (int partindex = 0; partindex < partsize; ++partindex)
                {
                    Part part = datablock.getPart(partindex);
                    String convertAttrID = part.getConvert();
                    // The reply reports the working FEC under the FEC attribute ID, so the name is
                    // switched before matching; the switch repeats harmlessly for each part.
                    if (attrName.equals("DWDMTL1_ATTRPORT_WORKFEC"))
                    {
                        attrName = "DWDMTL1_ATTRPORT_FEC";
                    }
                    // Parts without a convert ID fall back to the mapping file's part-name lookup;
                    // with no parsed command the part cannot match.
                    if ((convertAttrID == null || convertAttrID.equals(""))
                                    && funCmd != null)
                    {
                        convertAttrID = funCmd.getParamAttrID(part.getName());
                    }
                    if (convertAttrID != null && convertAttrID.equals(attrName))
                    {
                        return part.getValue();
                    }
                }
            }
        }
        return "";
    }
    
    private Fault getFaultFromOper(TL1Operation tl1Oper)
    {
        // 只取第一个响应报文的错误信息
        if(tl1Oper.getOutMsgCount() > 0)
        {
            return tl1Oper.getOutMsg(0).getFault();
        }
        return null;
    }
    
    /**
     * The mapping file path is the resource root plus "nemgr", the separator and attribType; the
     * parsed command is kept in funCmd for getQuerryAttrValue. Attributes whose command cannot be
     * built are left out of both the list and attrIDCMDMap, and handleResponseMessage then reports
     * them as failed.
     */
    private List<TL1Operation> buildTL1SetOperList(String attribType, TEGenAttrObjectValue attrs,
                    String queryOrSet)
    {
        List tl1OperList = new ArrayList<TL1Operation>();
        // 组合相应属性配置TL1文件路径
        StringBuffer funCmdFilePath = new StringBuffer("nemgr").append(File.separator).append(
                        attribType);
        String path = TEResourceManager.getPath() + funCmdFilePath.toString();
        // 解析相应的属性配置TL1文件获取TL1函数对象
        funCmd = TETL1GenCfgCmdFactory.getInstance().getFunCmd(path);
        // Returns the empty list, which sendGenOperation reports as all attributes failed.
        if (null == funCmd)
        {
            log.info("Parse atrribute To TL1 mapping file fail!");
            return tl1OperList;
        }            
        // 获取属性对象队列
        List<TEGenValue> attrIDList = attrs.getAttrIDList();
        // 获取函数参数基类对象
        TEGenObjectID objectID = attrs.getObjectID();
        // Cleared so that entries from an earlier request cannot be matched to this request's
        // attributes.
        attrIDCMDMap.clear();
        int size = attrIDList.size();
        for (int i = 0; i < size; ++i)
        {
            TEGenValue genValue = attrIDList.get(i);
            TL1Operation oper = createTL1Oper(objectID, genValue, funCmd, queryOrSet);
            if (oper != null)
            {
                attrIDCMDMap.put(genValue.getAttrID(), oper);
                tl1OperList.add(oper);
            }
        }
 
        return tl1OperList;
    }
    
    /**
     * Returns null when the mapping file has no entry for this name and flag, no mode is found,
     * the NE's TL1 description cannot be parsed or lacks the command, or the STAG or (for a set)
     * the message block cannot be filled. Example: line capacity at ODU index 12327 gets real mode
     * "ODU2" and TL1 mode "ODUN", so the command is the configured code plus "-ODUN", and its MOD2
     * is then changed to "ODU2".
     */
    private TL1Operation createTL1Oper(TEGenObjectID objectID, TEGenValue genValue,
                    TETL1GenCfgFunCmd funCmd, String queryOrSet)
    {
        int neid = objectID.getNEID();
        int slotid = objectID.getSlotIDInInt();
        // A null list is handled later: getMod2 then returns null and resetObjectID falls back to
        // getAttrPortPathID.
        TEAIDAndTypeList aidTypeList = getAIDTypeList(neid, slotid);
        String attrName = genValue.getAttrName();
        TETL1GenCfgFunAttr funAttrForSet = funCmd.getGenCfgFunAttr(attrName, queryOrSet);
        if(null == funAttrForSet)
        {
            return null;
        }
        
        //获取配置文件里该属性ID的TL1指令名
        String operationName = funAttrForSet.getTl1cmdcode();
        
        // 根据ID获取TL1名称
        String tl1CmdStr = "";
        String realMod2 = "";
        String defineMod = funAttrForSet.getMod();
        // Only the literal "mod2" triggers a lookup of the port's actual mode; any other value is
        // used directly as both the command suffix and the real mode.
        if (defineMod.equals("mod2"))
        {
            TEGenCfgMod2 mod2 = getMod2(objectID, genValue, funAttrForSet, aidTypeList);
            if (mod2 == null)
            {
                return null;
            }
            // The command suffix uses the TL1 form of the mode, while realMod2 keeps the port's
            // own mode for the MOD2 field and the level check.
            tl1CmdStr = operationName + "-" + mod2.getTl1desMod2();
            realMod2 = mod2.getRealMod2();
        }
        else
        {
            tl1CmdStr = operationName + "-" + defineMod;
            realMod2 = defineMod;
        }
        
        //获取有效的操作OBJECT
        int oduIndex = objectID.getODUIndexInInt();
        // A level mismatch still builds and sends the command; it only marks the attribute as
        // unsupported.
        if(!mod2Equals(oduIndex, realMod2))
        {
            //层级不匹配时标记该属性不支持
            genValue.setAttrSupportFlag(false);
        }
                
        //根据属性ID获取路径ID,重新设置ObjectID
        TEGenObjectID objectIDForAID = objectID.clone();
        // Works on the clone, so removing IDs does not alter attrs' object ID, which
        // handleResponseMessage passes to refreshAidBuffer.
        resetObjectID(objectIDForAID, genValue, aidTypeList, realMod2);
        
        TL1Definitions definitions = null;
        // Any exception from parsing the NE's TL1 description drops this attribute's command.
        try
        {
            definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        }
        catch (Exception e)
        {
            log.error("Get NE's TL1 Description Fail!");
            return null;
        }
        TL1Operation operation = definitions.getTL1Operation(tl1CmdStr);
        if(null == operation)
        {
            return null;
        }
        // Clones the definition so that modifying MOD2 and filling blocks do not change the
        // operation held by the parsed definitions.
        TL1Operation tl1Operation = (TL1Operation)operation.clone();
        
        //按照当前的模式修改指令的MOD2
        TETL1CommonUtil.modifyMOD2(tl1Operation , realMod2);

        // 根据参数填写STAG部分
        if (!TL1GenAttrUtil.fillStagBlock(tl1Operation, objectIDForAID))
        {
            return null;
        }
        // 设置时根据参数填写消息块部分
        if (queryOrSet.equalsIgnoreCase(FLAG_QUERY) ||
            TL1GenAttrUtil.fillMsgBlock(tl1Operation, genValue, funCmd, neid))
        {            
            // Queries need only the STAG part; a set also needs its message block filled from the
            // value.
            return tl1Operation;
        }
        else
        {
            return null;
        }
    }

    /**
     * TDC matches any index. A mode outside the OTU, ODU, OCH, OC, LPT and WDM families needs
     * index 12342, an OTU or ODU mode must equal the table entry for the index, and OCH, OC, LPT
     * and WDM need 12292. Example: "ODU2" with index 12327 maps to "ODU2" and matches, but with
     * 12326 it maps to "ODU3" and fails.
     */
    private boolean mod2Equals(int oduIndex, String realMod2)
    {
        //如果是TDC，则属性都支持的
        if(realMod2.equalsIgnoreCase("TDC"))
        {
            return true;
        }
        
        //非OTU、ODU、OCH、OC、LPT、WDM层级的属性
        if((-1 == realMod2.indexOf("OTU")) &&
           (-1 == realMod2.indexOf("ODU")) &&
           (!realMod2.equalsIgnoreCase("OCH")) && 
           (!realMod2.equalsIgnoreCase("OC")) && 
           (!realMod2.equalsIgnoreCase("LPT")) &&
           (!realMod2.equalsIgnoreCase("WDM")))
        {
            //必须对应索引0x3036
            if(oduIndex == 12342)
            {
                // Other indexes drop through to the final false.
                return true;
            }
        }
        else
        {
            // This branch is reached only by modes containing OTU or ODU or equal to OCH, OC, LPT
            // or WDM.
            if(!realMod2.equalsIgnoreCase("OCH") &&
               !realMod2.equalsIgnoreCase("OC") &&
               !realMod2.equalsIgnoreCase("LPT") &&
               !realMod2.equalsIgnoreCase("WDM"))
            {
                // Exact, case-sensitive comparison, so "ODUFLEX" matches only index 12336.
                String e2eMod2 = ODU_INDEX_TO_MOD2.get(oduIndex);
                return ((null != e2eMod2) && (realMod2.equals(e2eMod2)));
            }
            else
            {
                return (oduIndex == 12292);
            }
        }
        // Reached only by a mode outside the listed families whose index is not 12342.
        return false;
    }

    /**
     * Three attribute IDs have board-dependent names, chosen in fixed priority by which name the
     * board's gencfg model defines and also stored on genValue; any other ID uses the Qx-to-TL1
     * table. When no candidate is defined or no table entry exists, the incoming name is returned.
     */
    private String getTL1AttrName(TEGenValue genValue, int neid, int slotid)
    {
        String attrName = genValue.getAttrName();
        // The special IDs never go through the TL1MapDesMgr name table.
        if(genValue.getAttrID() == 271534)
        {
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
            if(null != genCfgModel.getAttrFromId(PAYLOADTYPE))
            {
                genValue.setAttrName(PAYLOADTYPE);
                return PAYLOADTYPE;
            }
            else if(null != genCfgModel.getAttrFromId(CLNTTYPE))
            {
                genValue.setAttrName(CLNTTYPE);
                return CLNTTYPE;
            }
            else if(null != genCfgModel.getAttrFromId(CLIENTPROTYPE))
            {
                genValue.setAttrName(CLIENTPROTYPE);
                return CLIENTPROTYPE;
            }
        }
        else if(genValue.getAttrID() == 270400)
        {
            // Prefers the PKG spelling of the maximum packet length attribute when the board
            // defines it.
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
            if(null != genCfgModel.getAttrFromId("DWDMTL1ATTR_MAC_MAXPKGLEN"))
            {
                genValue.setAttrName("DWDMTL1ATTR_MAC_MAXPKGLEN");
                return "DWDMTL1ATTR_MAC_MAXPKGLEN";
            }
            else if(null != genCfgModel.getAttrFromId("DWDMTL1ATTR_MAC_MAXPKTLEN"))
            {
                genValue.setAttrName("DWDMTL1ATTR_MAC_MAXPKTLEN");
                return "DWDMTL1ATTR_MAC_MAXPKTLEN";
            }
        }    
        else if(genValue.getAttrID() == 272275)
        {
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
            if(null != genCfgModel.getAttrFromId("DWDMTL1_ATTRPORT_WORKFEC"))
            {
                genValue.setAttrName("DWDMTL1_ATTRPORT_WORKFEC");
                return "DWDMTL1_ATTRPORT_WORKFEC";
            }
            else if(null != genCfgModel.getAttrFromId("DWDMTL1_ATTRPORT_FEC"))
            {
                genValue.setAttrName("DWDMTL1_ATTRPORT_FEC");
                return "DWDMTL1_ATTRPORT_FEC";
            }
        }
        else
        {
            // Null means no TL1 name is registered, so the Qx name is used as is.
            String tl1AttrName = TL1MapDesMgr.getInstance().getTL1AttributeNameFromQx(attrName);
            if (tl1AttrName != null)
            {
                return tl1AttrName;
            }
        }
        
        return attrName;
    }

    /**
     * Reads the AID and port type data of a single slot from the buffer; either buffer exception
     * is logged and turned into a null return.
     */
    private TEAIDAndTypeList getAIDTypeList(int neid, int slotid)
    {
        TEAIDAndTypeList aidAndTypeList = null;
        try
        {
            // The buffer query takes a set of slots; here it holds only the requested slot.
            HashSet<Integer> slotIDList = new HashSet<Integer>();
            slotIDList.add(slotid);
            aidAndTypeList = TETL1CommonUtil.queryPortTypeFromBuffer(neid, slotIDList);
        }
        catch (TEUnknowmKeyTypeException e)
        {
            TELogFactory.getNormalLogger().error("getMod2 failed!", e);
        }
        catch (UnkownRefresherException e)
        {
            TELogFactory.getNormalLogger().error("getMod2 failed!", e);
        }
        if (aidAndTypeList == null)
        {
            return null;
        }
        return aidAndTypeList;
    }
    
    /**
     * Line capacity and latency mode take their mode from the ODU index alone. For other
     * attributes the port's modes (or the path's, when getAttrPortPathID is positive) are checked
     * in order against the mapping file's modifier list, and the first common mode wins; no common
     * mode gives the "UNEQ" pair rather than null.
     */
    private TEGenCfgMod2 getMod2(TEGenObjectID objectID, TEGenValue genValue,
                    TETL1GenCfgFunAttr funAttrForSet, TEAIDAndTypeList aidAndTypeList)
    {
        int neid = objectID.getNEID();
        int slotid = objectID.getSlotIDInInt();
        int portid = objectID.getPortIDInInt();
        int pathid = objectID.getPathIDInInt();
        int oduIndex = objectID.getODUIndexInInt();
        if(genValue.getAttrID() == W32PORT_ATTR_LINE_CAPACITY 
           || genValue.getAttrID() == W32PORT_ATTR_LATENCE_MODE)
        {
            // Never null, so these two attributes proceed even when the AID list could not be
            // read.
            return getMod2FromOduIndex(oduIndex);
        }
        
        ArrayList list = funAttrForSet.getModifierList();
        ArrayList mod2List = null;
        // Without the AID list no port mode is known, so the attribute gets no command.
        if (aidAndTypeList == null)
        {
            return null;
        }
        int temppathid = getAttrPortPathID(objectID, genValue);
        if (temppathid > 0)
        {
            // The computed value only selects path-level lookup; the object's own path ID is what
            // is passed.
            mod2List = aidAndTypeList.getAllMod2(neid, slotid, portid, pathid);
        }
        else
        {
            mod2List = aidAndTypeList.getAllMod2(neid, slotid, portid);
        }
        int len = mod2List.size();
        for (int i = 0; i < len; i++)
        {
            String realmod2 = (String)mod2List.get(i);
            int size = list.size();
            for (int j = 0; j < size; j++)
            {
                String tempMod2 = (String)list.get(j);
                if (realmod2.equals(tempMod2))
                {
                    // 转换成TL1中的模式
                    String tl1Mod2 = TETL1GenCfgCmdFactory.getInstance().getTL1DescMod2(
                                    realmod2);
                    return new TEGenCfgMod2(realmod2, tl1Mod2);
                }
            }
        }
        // The command is still built, with a "UNEQ" suffix and MOD2.
        return new TEGenCfgMod2("UNEQ", "UNEQ");
    }
    
    /**
     * Only ODU entries yield a mode; they all share the TL1 form "ODUN". Example: 12336 gives
     * ("ODUFLEX", "ODUN"), while 12309 maps to "OTU4", which lacks "ODU", and gives the "UNEQ"
     * pair.
     */
    private TEGenCfgMod2 getMod2FromOduIndex(int oduIndex)
    {
        String mod2 = ODU_INDEX_TO_MOD2.get(oduIndex);
        //mod2为null或者不包含ODU
        if ((null == mod2) || (-1 == mod2.indexOf("ODU")))
        {
            return new TEGenCfgMod2("UNEQ", "UNEQ");
        }
        return new TEGenCfgMod2(mod2, "ODUN");
    }

    /**
     * Decides whether the command addresses the port or a path. With no positive path ID, or in
     * TDC mode, the ODU index and path ID are removed from objectID so the command targets the
     * port.
     */
    private void resetObjectID(TEGenObjectID objectID, TEGenValue genValue, 
                    TEAIDAndTypeList aidTypeList, String realMod2)
    {
        int neID = objectID.getNEID();
        int slotID = objectID.getSlotIDInInt();
        int portID = objectID.getPortIDInInt();
        int temppathid = 0;
        if(aidTypeList != null && realMod2 != null && 
           (genValue.getAttrID() == W32PORT_ATTR_LINE_CAPACITY ||
            genValue.getAttrID() == W32PORT_ATTR_LATENCE_MODE))
        {
            // For line capacity and latency mode the path is looked up by the port's actual mode
            // in the AID list.
            temppathid = aidTypeList.getPortPathID(neID, slotID, portID, realMod2);
        }
        else
        {
            temppathid = getAttrPortPathID(objectID, genValue);            
        }
        
        // TDC always works at port level, even when a path ID exists.
        if(temppathid <= 0 || realMod2.equalsIgnoreCase("TDC"))
        {
            //设置ObjectID的操作层级为端口
            if (objectID.containODUIndex()) 
            {
                objectID.removeID(5);
            }
            if (objectID.containPathID())
            {
                // Checked before the path ID is removed, using the object's original path ID.
                if (!TEGenObjectUtils.isPathLevelAttriForE2E(neID, objectID.getPathIDInInt()))
                {
                    //设置属性为非路径层级可操作
                    genValue.setPortAttrFlag(true);
                }
                // The ODU index has already been removed at this point.
                objectID.removeID(4);
            }  
        }
    }

    /**
     * Returns -1 when the board's port data marks the attribute as port-level (an entry with path
     * at most 0) and the adjusted path ID is at most 1; otherwise the adjusted path ID. Example: a
     * path-0 entry with object path 1 gives -1, but with path 3 gives 3.
     */
    private int getAttrPortPathID(TEGenObjectID objectID, TEGenValue genValue)
    {
        final int INVALID_PATH_ID_PORT = -1;
        final int INVALID_PATH_ID_ZERO = 0;
        int neID = objectID.getNEID();
        int slotID = objectID.getSlotIDInInt();
        int portID = objectID.getPortIDInInt();
        int pathID = objectID.getPathIDInInt();
        
        //获取1800NA网元的属性路径ID
        pathID = TEGenObjectUtils.getAttriPathIDFor1800NA(neID, pathID);
        
        //获取槽位板卡的类型ID
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        String attrName = genValue.getAttrName();
        
        //根据属性名,获取属性所支持的端口列表
        List<TEGenCfgPortAttribute> portAttrList = TEGenCfgDataMgr
                        .getInstance().getAttrSupportCPPortAttr(neID, attrName, boardType, portID);

        // Stays -1 when the attribute has no port entries, so hasPortLevel stays false and the
        // path ID is returned.
        int tempPathID = INVALID_PATH_ID_PORT;
        boolean hasPortLevel = false;
        Iterator<TEGenCfgPortAttribute> portAttrIter = portAttrList.iterator();
        while (portAttrIter.hasNext())
        {
            TEGenCfgPortAttribute portAttr = portAttrIter.next(); 
            tempPathID = portAttr.getPath();
            
            //支持端口层级属性,不需要路径层级
            if(tempPathID <= INVALID_PATH_ID_ZERO)
            {
                hasPortLevel = true;
                break;
            }
        }
        //端口层级属性不需要路径层级
        if((hasPortLevel) && (pathID <= 1))
        {
            // -1 tells getMod2 and resetObjectID to treat the attribute at port level.
            return INVALID_PATH_ID_PORT;
        }
        return pathID;
    }

    /**
     * Only attributes in aidAffectAttrList trigger a refresh, and the refresh covers the AID
     * buffer of the whole slot, not just the port.
     */
    private void refreshAidBuffer(TEGenObjectID objectID, int attrID)
    {
        //如果属性ID不在定义的AID需要重刷的属性队列中，不需要执行刷新操作
        if(!aidAffectAttrList.contains(attrID))
        {
            return;
        }
        //设置成功后刷新该槽位的AID缓存
        TETL1CommonUtil.refreshSlotAIDBuffer(objectID.getNEID(), objectID.getSlotIDInInt());
    }
    
    @Override
    public String getInterfaceName()
    {
        // Reports the interface's name, not this class's.
        return TEGenCfgInterface.class.getName();
    }

    @Override
    public String getWDMInterfaceCmdFilePath()
    {
        // Fixed relative path with backslash separators.
        return "tl1ngwdm\\conf\\gencfg\\wdminterfacetl1.xml";
    }

    /**
     * Sends each object as its own batch through setAttribToNE, keeping results in input order;
     * one object's failure does not stop the rest, and the shared map and command are rebuilt on
     * every iteration.
     */
    @Override
    public List<TEGenOperationResult> setAttribListToNE(String attribType,
                    List<TEGenAttrObjectValue> attrsList)
    {
        List<TEGenOperationResult> operList = new ArrayList<TEGenOperationResult>();
        TEGenOperationResult operResult = null;
        for(TEGenAttrObjectValue attrValue : attrsList)
        {
            operResult = setAttribToNE(attribType, attrValue);
            operList.add(operResult);
        }
        return operList;
    }

    @Override
    public TEGenOperationResult queryAttribFromDatabase(String attribType,
                    TEGenAttrObjectValue attrs)
    {
        // No database read happens here; the values come straight from the NE.
        return queryAttribFromNE(attribType, attrs);
    }
}
