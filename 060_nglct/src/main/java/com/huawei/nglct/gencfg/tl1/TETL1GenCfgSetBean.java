/*
 * Applies general configuration settings to a TL1 network element. performBussinessProcess finds
 * the NE, loads a language resource file and an attribute-to-TL1 mapping (funCmd), and turns each
 * modified input parameter into TL1 operations. It sends them in one batch and converts the reply
 * into outputData. getSetOperationList and getSetAttrOperationList build the operation list one
 * row at a time, while the fillMsgBlock and convertPartValue overrides fill command parts from a
 * row and handleErrorData builds a RowErrors for a failed operation. neid, neType, res, funCmd and
 * aidAndTypeList are set during performBussinessProcess, and the other methods read them, so that
 * method must run first.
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
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;
import java.util.ArrayList;

import org.slf4j.Logger;

public class TETL1GenCfgSetBean extends TETL1NEExplorerBean
{
    
    private static Logger log = TELogFactory.getNormalLogger();
    
    protected ArrayList logInfoList = new ArrayList();
    
    /**
     * 资源文件
     */
    public TEResourceUtil res = null;
    
    /**
     * 属性支持性解析对象
     */
    protected TETL1GenCfgFunCmd funCmd = null;
    
    /**
     * Each failure before sending (no NE, failed port query, no mapping, unreadable TL1
     * description, no operations) returns outputData at once with an error message set. None of
     * these paths sends a command or writes the operation log.
     */
    @Override
    /**
     * 通用参数设置的实现方法
     * 
     * @param neid int 网元ID
     * @param subFunc SubFunc 子功能
     * @param inputData Datainterface 设置数据
     * @param memeryData Datainterface
     * @param user String
     * @param ipAddress String
     * @return Datainterface
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // neid, subfunc and outputData are fields shared with the other methods; a new outputData
        // per call keeps results from an earlier call on the same bean out of this one.
        this.neid = neid;
        subfunc = subFunc;
        outputData = new Datainterface();
        
        /** 参数赋初值 */
        ArrayList operationList = null;
        // The path is RESOURCE_PROFILE_PATH, then "gencfg", a separator, "attribres_", the current
        // language and ".ini". For a language code X this gives gencfg/attribres_X.ini under the
        // profile path.
        StringBuffer filePath = new StringBuffer(
                TEPathManager.RESOURCE_PROFILE_PATH).append("gencfg").append(
                File.separator).append("attribres_").append(
                TESysManagerBean.getInstance().getlanguage()).append(".ini");
        
        /** 通过NEID获取网元对象 */
        TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
        // Without an NE object, neither the NE type nor the host version needed to resolve the
        // files below is available, so the call stops here.
        if (null == ne)
        {
            log.info("Get ne object fail!");
            outputData
                    .setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(1090596385));
            return outputData;
        }
        
        // neType and hostVersion are passed to TEGetFilePath for both the resource file and the
        // conf mapping file, so each NE type and version can have its own files.
        neType = ne.getNEType();
        String hostVersion = ne.getHostVersion();
        /** 获取默认资源文件 */
        String fileName = TEGetFilePath.getFilePath(neType, hostVersion,
                filePath.toString());
        res = TEResourceUtil.getInstance(fileName);
        
        /** 若需要获取portType，则先获取 */
        if (bQueryAidAndType)
        {
            // When the inherited bQueryAidAndType flag is set, the slot IDs in the input are used
            // to query port AIDs and types. The resulting aidAndTypeList is later passed to the
            // data convertor; an empty slot list skips the query and leaves aidAndTypeList
            // unchanged.
            slotIDList = getSlotIDFromInputDdata(inputData);
            if (slotIDList.size() > 0)
            {
                aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDList,
                        outputData);
                /** 处理RTRV-PORT的返回错误信息 */
                if (aidAndTypeList == null)
                {
                    // outputData was passed to queryPortType, so it is returned with whatever that
                    // call recorded in it.
                    return outputData;
                }
                // An empty result counts as failure only if the query also reported errors; an
                // empty result without errors lets processing continue.
                if ((aidAndTypeList.size() == 0)
                        && (aidAndTypeList.getErrorCount() > 0))
                {
                    //执行RTRV-PORT失败
                    addRTRVPORTError(neid, ne, outputData);
                    return outputData;
                }
            }
        }
        
        /** 从属性描述文件解析出属性来 */
        // 这里读取conf下面对应属性文件
        fileName = subFunc.getGenCfgAttrDesPath().getContent();
        // The mapping file name comes from the subfunction's attribute description path and is
        // resolved under "conf" for this NE type and host version.
        fileName = TEGetFilePath.getFilePath(neType, hostVersion, "conf"
                + File.separator + fileName);
        funCmd = TETL1GenCfgCmdFactory.getInstance().getFunCmd(fileName);
        if (null == funCmd)
        {
            log.info("Parse atrribute To TL1 mapping file fail!");
            outputData
                    .setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(1090646019));
            return outputData;
        }
        TL1Definitions definitions = null;
        try
        {
            // Any exception while reading the NE's TL1 description is reported with the same error
            // code as a failed mapping parse.
            definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        }
        catch (Exception e)
        {
            log.error("Get NE's Qx Description Fail!");
            outputData
                    .setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(1090646019));
            return outputData;
        }
        
        /** 将inputData属性值转换为TL1操作对象 */
        operationList = getSetOperationList(definitions, funCmd, inputData);
        // A request in which no parameter is flagged as modified yields an empty list, so it ends
        // as an error rather than as an empty success.
        if (null == operationList || operationList.isEmpty())
        {
            return handleOperationListError(operationList, outputData);
        }
        /** 与网元进行交互 */
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid,
                operationList, getTimeOut());
        
        /** 处理网元交换的数据 */
        if (0 == result.retCode)
        {
            ArrayList filterErrorCodeList = getFilterErrorCodeList();
            handleMessage(neid, subFunc, operationList, filterErrorCodeList);
        }
        else
        {
            log.debug("Send command fail!");
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(result.retCode));
        }
        
        /**记录日志*/
        if(isNeedOperationlog())
        {
        // isNeedOperationlog returns true in this class, so any call that reaches sendCommand is
        // logged, whether or not it succeeded.
        writeLog(neid, subfunc, user, ipAddress, cloneTL1OperationList);
        }
        return outputData;
    }
    
    /**
     * 操作列表对象异常处理
     * 
     * @param operationList ArrayList
     * @param outputData Datainterface
     * @return Datainterface
     */
    public Datainterface handleOperationListError(ArrayList operationList,
            Datainterface outputData)
    {
        // The same error code is set whether operationList is null or empty; operationList itself
        // is not read here.
        outputData.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(1090646019));
        return outputData;
    }
    
    /**
     * 获取参数下发TL1操作对象集合
     * 
     * @param definitions TL1Definitions
     * @param funCmd TETL1GenCfgFunCmd
     * @param inputData Datainterface
     * @return ArrayList
     */
    public ArrayList getSetOperationList(TL1Definitions definitions,
            TETL1GenCfgFunCmd funCmd, Datainterface inputData)
    {
        // Operations from every row are appended to this one list, in row order and then parameter
        // order.
        ArrayList operationList = new ArrayList();
        
        BussinessParams bussinessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        Param param = null;
        // 每次只将当前行参数放入临时数据对象中处理
        Datainterface tmp = new Datainterface();
        // tmp holds a single row at index 0, so each input row is handed to the converters as row
        // 0 of its own Datainterface.
        tmp.setBussinessParams(new BussinessParams());
        tmp.getBussinessParams().addRowParams(0, new RowParams());
        int len = bussinessparams.getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            rowparams = bussinessparams.getRowParams(i);
            tmp.getBussinessParams().setRowParams(0, rowparams);
            int size = rowparams.getParamCount();
            for (int j = 0; j < size; j++)
            {
                // A parameter is converted only if its modify flag is still set when it is
                // reached. getSetAttrOperationList clears the flags of the other members of an
                // attribute's group through row 0 of tmp, which holds the current row. Example:
                // with A and B both modified and in one group, A builds the operations and B's
                // flag is cleared.
                param = rowparams.getParam(j);
                // 修改标识为true时，才实际修改参数操作
                if (param.getModifyFlag())
                {
                    getSetAttrOperationList(definitions, funCmd, operationList,
                            param.getName(), tmp);
                }
            }
        }
        
        return operationList;
    }
    
    /**
     * 填充MsgBlock数据，给MsgBlock对应的Param赋值
     * 
     * @param rowParams RowParams
     * @param msgBlock MsgBlock
     * @return boolean
     */
    @Override
    protected boolean fillMsgBlock(RowParams rowParams, MsgBlock msgBlock)
    {
        /** 定义错误返回值 */
        boolean flag = true;
        
        DataBlock dataBlock = null;
        Part part = null;
        int num = 0;
        
        /** 填充命令字符数据 */
        int len = msgBlock.getDataBlockCount();
        // num counts parts that received a value, whether from a modified row parameter or from a
        // non-empty default. Example: two parts, neither modified and neither with a default,
        // leave num at 0 and the method returns false.
        for (int i = 0; i < len; i++)
        {
            dataBlock = msgBlock.getDataBlock(i);
            int size = dataBlock.getPartCount();
            for (int j = 0; j < size; j++)
            {
                part = dataBlock.getPart(j);
                // 有修改参数的赋值
                if (convertPartValue(part, rowParams))
                {
                    num++;
                }// 没有修改参数的默认的赋值
                else if ((null != part.getDefault())
                        && !(part.getDefault().isEmpty()))
                {
                    part.setValue(part.getDefault());
                    num++;
                }
            }
        }
        
        /** 判断是否填充参数成功 */
        if (num < 1)
        {
            flag = false;
        }
        return flag;
    }
    
    /**
     * 将属性值转转化成TL1协议的Part属性值
     * 
     * @param part Part
     * @param rowParams RowParams
     * @return boolean
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowParams)
    {
        /** 定义错误返回值 */
        boolean flag = true;
        String attrid = part.getName();
        String convertIDold = part.getConvert();
        // 特殊处理DWDMTL1_ATTRPORT_ADVANCED_LOOPBACK/DWDMTL1_ATTRPORT_ADVANCED_SVTIMER属性
        Param param = rowParams.getParam("isByFun");
        String byfun = "";
        if (param != null)
        {
            byfun = param.getValue();
        }
        // When isByFun is "true", the advanced loopback and advanced SV timer conversion IDs are
        // replaced by their plain counterparts before lookup.
        if (byfun.equals("true")
                && (convertIDold != null)
                && convertIDold
                        .equals("DWDMTL1_ATTRPORT_ADVANCED_LOOPBACK"))
        {
            convertIDold = "DWDMTL1_ATTRPORT_LOOPBACK";
        }
        if (byfun.equals("true")
                && (convertIDold != null)
                && convertIDold.equals("DWDMTL1_ATTRPORT_ADVANCED_SVTIMER"))
        {
            convertIDold = "DWDMTL1_ATTRPORT_SVTIMER";
        }
        // convertAttrID returns its argument unchanged in this class, so only a non-empty
        // conversion ID on the part bypasses the funCmd mapping.
        String convertID = convertAttrID(convertIDold);
        
        if (convertID != null && !convertID.equals(""))
        {
            attrid = convertID;
        }
        else
        {
            // Without a conversion ID, the part name is mapped through funCmd; if funCmd is null,
            // the part name itself is used as the attribute ID.
            if (null != funCmd)
            {
                /** 在attrconversion_xxxx.ini冲替换成实际的属性id */
                attrid = funCmd.getParamAttrID(part.getName());
            }
        }
        Param tmpParam = rowParams.getParam(attrid);
        
        /** 参数未被修改时不赋值 */
        if (tmpParam != null)
        {
            // A row parameter that exists but is not flagged as modified returns false, so
            // fillMsgBlock falls back to the part's default.
            if (!tmpParam.getModifyFlag())
            {
                return false;
            }
        }
        
        /** 若参数不为空赋给part对应值 */
        if (null != tmpParam)
        {
            part.setValue(tmpParam.getValue());
        }
        else
        {
            // A part with no matching row parameter also returns false and keeps its current
            // value.
            flag = false;
        }
        return flag;
    }
    
    /**
     * 对部分属性ID在此处做转换
     * 
     * @param attrID String：属性id
     * @return String
     */
    public String convertAttrID(String attrID)
    {
        return attrID;
    }
    
    /**
     * 获取设置属性类型的TL1操作命令集
     * 
     * @param definitions TL1Definitions
     * @param funCmd TETL1GenCfgFunCmd
     * @param operationList ArrayList
     * @param attrId String
     * @param inputData Datainterface
     */
    public void getSetAttrOperationList(TL1Definitions definitions,
            TETL1GenCfgFunCmd funCmd, ArrayList operationList, String attrId,
            Datainterface inputData)
    {
        // A missing funCmd, or an attribute without a "set" entry, adds no operations.
        if (null == funCmd)
        {
            return;
        }
        /** 根据参数属性id找出对应的功能属性 */
        TETL1GenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrId, "set");
        if (null == funAttr)
        {
            return;
        }
        /** 将属性转换成TL1操作对象 */
        ArrayList subOperationList = TETL1GenCfgDataConvertor.convertToTL1Operation(funAttr, inputData,
                definitions, aidAndTypeList);
        /** 加入到操作命令集中 */
        if ((null != subOperationList) && (0 != subOperationList.size()))
        {
            int size = subOperationList.size();
            for (int i = 0; i < size; i++)
            {
                // Each converted operation goes through TETL1CommonUtil.addOperList instead of a
                // plain add, so that utility decides how it joins the list.
                TL1Operation oper = (TL1Operation) subOperationList.get(i);
                TETL1CommonUtil.addOperList(operationList, oper);
            }
        }
        
        /** 根据统一属性id将值重新负载 */
        String groupAttr = "";
        Param param = null;
        // After conversion, every other member of the attribute's group gets its modify flag
        // cleared in row 0 of inputData. The comparison ignores case, so attrId keeps its own
        // flag, and group members missing from the row are skipped.
        int size = funAttr.getGroupAttrList().size();
        for (int i = 0; i < size; i++)
        {
            groupAttr = (String) funAttr.getGroupAttrList().get(i);
            if (!groupAttr.equalsIgnoreCase(attrId))
            {
                /** 重新从参数表中获取参数值 */
                param = Datainterface.getParam(inputData
                        .getBussinessParams().getRowParams(0).getParam(),
                        groupAttr);
                /** 修改标识应该设置为false */
                if (null != param)
                {
                    param.setModifyFlag(false);
                }
            }
        }
    }
    
    /**
     * 操作结果对象处理
     * 
     * @param neid int
     * @param subfunc SubFunc
     * @param operationList ArrayList
     * @param filterErrorCodeList ArrayList
     */
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList,
            ArrayList filterErrorCodeList)
    {
        /** 数据封装处理 */
        outputData = convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeList);
    }
    
    @Override
    /**
     * 操作结果对象错误处理
     * 
     * @param neid int
     * @param subfunc SubFunc
     * @param oper TL1Operation
     * @param output OutMsg
     * @return RowErrors
     */
    public RowErrors handleErrorData(int neid, SubFunc subfunc, TL1Operation oper,
            OutMsg output)
    {
        // operObjct lists the parameter names tied to this subfunction. Message parts outside it
        // that carry a value are reported under "attrId" as the failing attributes.
        ArrayList operObjct = getTL1OperationObject(subfunc);
        
        InMsg input = oper.getInMsg();
        // output.getFault() is dereferenced without a check, so this method expects a fault on
        // every OutMsg it is given.
        String errorCode = output.getFault().getErrCode();
        String errorinfo = output.getFault().getErrDesc();
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(errorinfo);
        rowError.setErrorMessage(errorMessage);
        /** 存储NEID */
        errorparam = new Param("neid", String.valueOf(neid));
        // The NE ID is always the first parameter of the row error.
        rowError.addParam(errorparam);
        
        DataBlock dataBlock = null;
        
        if (null != input)
        {
            /** 处理累赘信息块(Stag-Block)内的接口输入信息 */
            AID aid = input.getStagBlock().getAID();
            int len = aid.getPartCount();
            for (int i = 0; i < len; i++)
            {
                // 为兼容简单模型，对AID做转化
                if (aid.getPart(i).getName().equalsIgnoreCase("AID"))
                {
                    // An "AID" part is passed through the simple-model path conversion with the
                    // operation's real mod2, and the first converted value is reported. Other AID
                    // parts are copied as they are.
                    String aidValue = aid.getPart(i).getValue();
                    String mod2 = TETL1CommonUtil.getRealMod2(oper);
                    ArrayList<String> aidTempList = TESimpleModelUtil
                            .handleTL1SimpleModelPath(aidValue, mod2, neid);
                    errorparam = new Param(aid.getPart(i).getName(),aidTempList.get(0));
                }
                else
                {
                    errorparam = new Param(aid.getPart(i).getName(), aid.getPart(i)
                            .getValue());
                }
                rowError.addParam(errorparam);
            }
            
            /** 增加错误属性标识 */
            int len1 = input.getMsgBlock().getDataBlockCount();
            for (int i = 0; i < len1; i++)
            {
                dataBlock = input.getMsgBlock().getDataBlock(i);
                int size = dataBlock.getPartCount();
                for (int j = 0; j < size; j++)
                {
                    String partName = dataBlock.getPart(j).getConvert();
                    
                    // The part's conversion name is preferred as the reported attribute name;
                    // without one, the part name is mapped through funCmd.
                    if (partName == null || partName.equals(""))
                    {
                        partName = funCmd
                                .getParamAttrID(dataBlock.getPart(j).getName());
                    }
                    errorparam = new Param(partName, dataBlock.getPart(j).getValue());
                    if (errorparam.getValue() != null)
                    {
                        rowError.addParam(errorparam);
                    }
                    /** 若不在操作对象关联参数内且输入参数值不为空，则认为是错误的参数 */
                    // 当返回的对象属性中多个对象属性，则用","隔离
                    if (!operObjct.contains(errorparam.getName())
                            && (errorparam.getValue() != null))
                    {
                        // Failing attribute names accumulate in a single "attrId" parameter
                        // separated by commas. Example: parts X and Y, both with values and both
                        // outside operObjct, give "X,Y".
                        if (rowError.getParam("attrId") != null)
                        {
                            errorparam = rowError.getParam("attrId");
                            errorparam.setValue(rowError.getParam("attrId")
                                    .getValue()
                                    + ","
                                    + partName);
                        }
                        else
                        {
                            errorparam = new Param("attrId", partName);
                        }
                        rowError.addParam(errorparam);
                    }
                }
            }
        }
        /** 处理响应信息块(Msg-Block)内属性信息 */
        MsgBlock outputBlock = output.getMsgBlock();
        if (outputBlock != null)
        {
            int len = outputBlock.getDataBlockCount();
            for (int i = 0; i < len; i++)
            {
                dataBlock = output.getMsgBlock().getDataBlock(i);
                int size = dataBlock.getPartCount();
                for (int j = 0; j < size; j++)
                {
                    // Each part in the response message block is added as an "attrId" parameter
                    // holding the part's name. This happens only when rowError has no parameter
                    // whose name equals that part's name.
                    errorparam = new Param("attrId", dataBlock.getPart(j).getName());
                    if (null == rowError.getParam(dataBlock.getPart(j).getName()))
                    {
                        rowError.addParam(errorparam);
                    }
                }
            }
        }
        /** 兼容性处理，释放环回命令需加上环回属性名 */
        if (oper.getName().indexOf("RLS-LPBK") != -1)
        {
            errorparam = new Param("attrId", "DWDMTL1_ATTRPORT_LOOPBACK");
            rowError.addParam(errorparam);
        }
        
        // 此处加上错误对象，对网元，部件级的错误时才有用
        addErrorParam(neid, rowError);
        return rowError;
    }
    
    @Override
    /**
     * 获取过滤故障编码集合网元实例对象
     * 
     * @return ArrayList
     */
    public ArrayList getFilterErrorCodeList()
    {
        // null is passed on to handleMessage, so this class filters out no error codes.
        return null;
    }
    
    @Override
    public boolean isNeedOperationlog()
    {
        // Operation logging is always on here; performBussinessProcess writes the log after every
        // command exchange.
        return true;
    }
    
}
