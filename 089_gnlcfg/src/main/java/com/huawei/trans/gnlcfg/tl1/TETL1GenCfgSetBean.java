/*
 * Applies parameters the user has changed to a network element by building and sending TL1 set
 * commands. performBussinessProcess does the work in order. It finds the element and loads
 * language resources, and can query port AIDs and types for the slots in the input. It loads the
 * attribute-to-TL1 mapping into funCmd and parses the element's TL1 definitions. It then builds
 * operations only for modified parameters, sends them, turns the replies into outputData and
 * writes an operation log. Inherited state such as neid, subfunc, outputData, neType and
 * aidAndTypeList, plus the funCmd field, must be set first, because fillMsgBlock, convertPartValue
 * and handleErrorData read them later.
 */
package com.huawei.trans.gnlcfg.tl1;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.TETL1CommonUtil;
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
import org.slf4j.LoggerFactory;

public class TETL1GenCfgSetBean extends TETL1GenCfgSuperBean {
    private static Logger log = LoggerFactory.getLogger(TETL1GenCfgSuperBean.class);

    protected ArrayList<Object> logInfoList = new ArrayList<Object>();

    /**
     * Resource bundle loaded again on each performBussinessProcess call from the language-specific
     * attribute file chosen for the element's type and host version.
     */
    public TEResourceUtil res = null;

    /**
     * Attribute-to-TL1 mapping for the current subfunction; it stays null until
     * performBussinessProcess loads it, and convertPartValue and handleErrorData look up attribute
     * IDs through it.
     */
    protected TETL1GenCfgFunCmd funCmd = null;

    /**
     * Always returns outputData. Each failure path (no element, mapping not parsed, definitions
     * not parsed, send failure, nothing to send) returns early with an error message set on it
     * rather than throwing.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // These superclass fields are written before anything else because helper methods called
        // later read them instead of taking them as arguments.
        super.neid = neid;
        super.subfunc = subFunc;
        super.outputData = new Datainterface();
        ArrayList<TL1Operation> operationList = null;
        String langType = TESysManagerBean.getInstance().getlanguage();
        // Builds RESOURCE_PROFILE_PATH + "gencfg" + separator + "attribres_" + language + ".ini";
        // TEGetFilePath then resolves it for the element's type and host version.
        StringBuffer filePath = new StringBuffer(TEPathManager.RESOURCE_PROFILE_PATH).append("gencfg")
                .append(File.separator).append("attribres_").append(langType).append(".ini");
        TENE ne = TENEListUtils.getNEObj(neid);
        if (null == ne) {
            log.info("Get ne object fail!");
            super.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
            return outputData;
        }
        super.neType = ne.getNEType();
        String hostVersion = ne.getHostVersion();
        String fileName = TEGetFilePath.getFilePath(neType, hostVersion, filePath.toString());
        res = TEResourceUtil.getInstance(fileName);
        // The port query runs only when bQueryAidAndType is set and the input names at least one
        // slot; otherwise aidAndTypeList keeps its current value.
        if (bQueryAidAndType) {
            super.slotIDList = getSlotIDFromInputDdata(inputData);
            if (super.slotIDList.size() > 0) {
                // Exactly one slot uses the single-slot query; two or more use the multi-slot
                // query. Both receive outputData.
                if (slotIDList.size() == 1) {
                    super.aidAndTypeList = TETL1CommonUtil.querySingleSlotPortType(neid, slotIDList, outputData);
                } else {
                    super.aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDList, outputData);
                }
                // 如果查询RTRV_PORT出错则停止执行后续流程直接返回
                if (null == super.aidAndTypeList) {
                    // A null list means the query itself failed, so outputData is returned as it
                    // stands after the query call.
                    return outputData;
                }
                // An empty list with a nonzero error count means no port was resolved, so a
                // port-retrieval error is added instead of sending commands with no AIDs.
                if (super.aidAndTypeList.size() == 0 && super.aidAndTypeList.getErrorCount() > 0) {
                    addRTRVPORTError(neid, ne, outputData);
                    return outputData;
                }
            }
        }
        // 获取属性映射关系表的文件路径
        fileName = subFunc.getGenCfgAttrDesPath().getContent();
        // The mapping file name comes from the subfunction and is resolved under "conf" for this
        // element type and host version.
        fileName = TEGetFilePath.getFilePath(neType, hostVersion, "conf" + File.separator + fileName);
        // 根据属性映射关系表，加载每个属性的配置关系
        this.funCmd = TETL1GenCfgCmdFactory.getInstance().getFunCmd(fileName);
        if (null == this.funCmd) {
            log.info("Parse atrribute To TL1 mapping file fail!");
            super.outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1090646019));
            return outputData;
        }
        TL1Definitions definitions = null;
        // 获取网元所对应的定义文件
        try {
            // Any exception while parsing the definitions is reported with the same error code as
            // a mapping parse failure.
            definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        } catch (Exception e) {
            log.error("Get NE's Qx Description Fail!");
            super.outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1090646019));
            return outputData;
        }
        // 根据修改过的参数生成设置指令
        operationList = getSetOperationList(definitions, funCmd, inputData);
        // A null or empty list means no modified parameter produced a command; that case goes to
        // handleOperationListError.
        if (null != operationList && !operationList.isEmpty()) {
            // 下发指令
            OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, operationList,
                    super.getTimeOut());
            // A retCode of 0 means the commands were delivered, and the per-command replies are
            // converted by handleMessage. Any other code is used directly as the error-resource
            // key.
            if (0 == result.retCode) {
                ArrayList<Object> filterErrorCodeList = getFilterErrorCodeList();
                handleMessage(neid, subFunc, operationList, filterErrorCodeList);
            } else {
                log.debug("Send command fail!");
                super.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
            }
            // The log is written whether or not sending succeeded, using cloneTL1OperationList
            // held by the superclass.
            if (isNeedOperationlog()) {
                writeLog(neid, super.subfunc, user, ipAddress, cloneTL1OperationList);
            }
            return outputData;
        }
        return handleOperationListError(operationList, outputData);
    }

    /**
     * Overridable hook for the nothing-to-send case; this version sets the error message looked up
     * for code 0.
     */
    public Datainterface handleOperationListError(ArrayList<TL1Operation> operationList, Datainterface outputData) {
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }

    /**
     * 获取具体set指令的TL1结构体
     * 
     * @param definitions，Tl1 GDF格式解析
     * @param funCmd，属性的转换关系
     * @param inputData, 参数表
     * @return operationList
     */
    public ArrayList<TL1Operation> getSetOperationList(TL1Definitions definitions, TETL1GenCfgFunCmd funCmd,
            Datainterface inputData) {
        ArrayList<TL1Operation> operationList = new ArrayList<TL1Operation>();
        BussinessParams bussinessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        Param param = null;
        // One-row wrapper: each input row in turn is placed at index 0, so the command builders
        // only ever see the current row, while operations build up in one list across all rows.
        Datainterface tmp = new Datainterface();
        tmp.setBussinessParams(new BussinessParams());
        tmp.getBussinessParams().addRowParams(0, new RowParams());
        int len = bussinessparams.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowparams = bussinessparams.getRowParams(i);
            tmp.getBussinessParams().setRowParams(0, rowparams);
            int size = rowparams.getParamCount();
            // 属性循环
            for (int j = 0; j < size; j++) {
                param = rowparams.getParam(j);
                // The flag is read at the moment of the loop. getSetAttrOperationList may already
                // have cleared it for a later parameter in the same group, so that parameter is
                // skipped and no duplicate command is built.
                if (param.getModifyFlag()) {
                    getSetAttrOperationList(definitions, funCmd, operationList, param.getName(), tmp);
                }
            }
        }
        return operationList;
    }

    /**
     * 将参数值填入数据块
     */
    @Override
    protected boolean fillMsgBlock(RowParams rowparams, MsgBlock msgBlock) {
        boolean flag = true;
        DataBlock dataBlock = null;
        Part part = null;
        int num = 0;
        int len = msgBlock.getDataBlockCount();
        for (int i = 0; i < len; i++) {
            dataBlock = msgBlock.getDataBlock(i);
            int size = dataBlock.getPartCount();
            for (int j = 0; j < size; j++) {
                part = dataBlock.getPart(j);
                if (convertPartValue(part, rowparams)) {
                    num++;
                }
                else if (null != part.getDefault() && !part.getDefault().isEmpty()) {
                    part.setValue(part.getDefault());
                    num++;
                }
            }
        }

        if (num < 1) {
            flag = false;
        }
        return flag;
    }

    /**
     * 将part中的值从Rowparams中取出
     */
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        boolean flag = true;
        String attrid = part.getName();
        String convertIDold = part.getConvert();

        // When the row carries isByFun with value "true", the advanced loopback and SV-timer
        // convert IDs are mapped to their base IDs. If isByFun is absent, byfun stays "" and
        // nothing is remapped.
        Param param = rowparams.getParam("isByFun");
        String byfun = "";
        if (param != null) {
            byfun = param.getValue();
        }
        if (byfun.equals("true")) {
            if (convertIDold != null && convertIDold.equals("DWDMTL1_ATTRPORT_ADVANCED_LOOPBACK")) {
                convertIDold = "DWDMTL1_ATTRPORT_LOOPBACK";
            }
            if (convertIDold != null && convertIDold.equals("DWDMTL1_ATTRPORT_ADVANCED_SVTIMER")) {
                convertIDold = "DWDMTL1_ATTRPORT_SVTIMER";
            }
        }

        String convertID = convertAttrID(convertIDold);

        // Lookup precedence: a non-empty converted ID, then the funCmd mapping of the part name,
        // then the part name itself when funCmd is null.
        if (convertID != null && !convertID.equals("")) {
            attrid = convertID;
        } else if (null != this.funCmd) {
            attrid = this.funCmd.getParamAttrID(part.getName());
        }

        Param tmpParam = rowparams.getParam(attrid);

        // A present but unmodified parameter returns false without touching the part, so
        // fillMsgBlock can fall back to the part's default.
        if (tmpParam != null && !tmpParam.getModifyFlag()) {
            return false;
        }
        if (null != tmpParam) {
            part.setValue(tmpParam.getValue());
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * 转换属性ID
     * 
     * @return 属性ID
     */
    public String convertAttrID(String attrID) {
        return attrID;

    }

    /**
     * 将对应操作项的设置指令填入operationList
     * 
     * @param definitions，Tl1 GDF格式解析
     * @param funCmd，属性的转换关系
     * @param operationList，存 TL1 操作指令的列表
     * @param attrId，属性ID
     * @param inputData，参数表
     */
    public void getSetAttrOperationList(TL1Definitions definitions, TETL1GenCfgFunCmd funCmd,
            ArrayList<TL1Operation> operationList, String attrId, Datainterface inputData) {
        // Nothing is added when there is no mapping or the attribute has no "set" entry in it.
        if (null == funCmd) {
            return;
        }
        // 取出属性的set配置关系
        TETL1GenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrId, "set");
        if (null == funAttr) {
            return;
        }
        TL1Operation oper = null;
        // 将关系转换为TL1操作体，传递给 operationList
        ArrayList<TL1Operation> subOperationList = convertToTL1Operation(funAttr, inputData, definitions,
                super.aidAndTypeList);
        if (0 != subOperationList.size()) {
            int size = subOperationList.size();
            for (int i = 0; i < size; i++) {
                oper = subOperationList.get(i);
                TETL1CommonUtil.addOperList(operationList, oper);
            }
        }
        // Other attributes in the same group are covered by the command just built, so their
        // modify flags in row 0 are cleared to stop getSetOperationList from building another
        // command for them. For a group [A, B, C] with attrId B, A and C are cleared and B is
        // skipped by the case-insensitive match.
        String groupAttr = "";
        Param param = null;
        int size = funAttr.getGroupAttrList().size();
        for (int i = 0; i < size; i++) {
            groupAttr = (String) funAttr.getGroupAttrList().get(i);
            if (groupAttr.equalsIgnoreCase(attrId)) {
                continue;
            }
            param = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), groupAttr);
            if (null != param) {
                param.setModifyFlag(false);
            }
        }
    }

    /**
     * 处理（TL1）复用命令，将返回结果转为DataInterface
     */
    public void handleMessage(int neid, SubFunc subfunc, ArrayList<TL1Operation> operationList,
            ArrayList<Object> filterErrorCodeList) {
        // Replaces outputData with the converted replies, so anything set on it earlier in this
        // call is dropped.
        super.outputData = convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    }

    /**
     * 处理（TL1）复用命令，错误信息处理
     */
    public RowErrors handleErrorData(int neid, SubFunc subfunc, TL1Operation oper, OutMsg output) {
        ArrayList<String> operObjct = getTL1OperationObject(subfunc);
        InMsg input = oper.getInMsg();
        String errorCode = output.getFault().getErrCode();
        String errorinfo = output.getFault().getErrDesc();
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(errorinfo);
        rowError.setErrorMessage(errorMessage);
        // 设备错误的时候添加网元编号
        errorparam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errorparam);
        DataBlock dataBlock = null;
        if (null != input) {
            // 添加STag以及AID参数
            AID aid = input.getStagBlock().getAID();
            int len = aid.getPartCount();
            // 设备错误的时候添加设备名称。
            for (int i = 0; i < len; i++) {
                // The raw AID value is turned into a display path using the command's mod2, and
                // only the first returned path is kept.
                if (aid.getPart(i).getName().equalsIgnoreCase("AID")) {
                    String aidValue = aid.getPart(i).getValue();
                    String mod2 = TETL1CommonUtil.getRealMod2(oper);
                    ArrayList<String> aidTempList = TESimpleModelUtil.handleTL1SimpleModelPath(aidValue, mod2, neid);
                    errorparam = new Param(aid.getPart(i).getName(), aidTempList.get(0));
                } else {
                    errorparam = new Param(aid.getPart(i).getName(), aid.getPart(i).getValue());
                }
                rowError.addParam(errorparam);
            }

            // 将INPUT的数据块转换为RowErrors
            int len1 = input.getMsgBlock().getDataBlockCount();
            for (int i = 0; i < len1; i++) {
                dataBlock = input.getMsgBlock().getDataBlock(i);
                int size = dataBlock.getPartCount();
                for (int j = 0; j < size; j++) {
                    String partName = dataBlock.getPart(j).getConvert();
                    if (partName == null || partName.equals("")) {
                        // Falls back to the funCmd mapping of the part name when the part has no
                        // convert name, so funCmd must already be loaded.
                        partName = funCmd.getParamAttrID(dataBlock.getPart(j).getName());
                    }
                    errorparam = new Param(partName, dataBlock.getPart(j).getValue());
                    if (errorparam.getValue() != null) {
                        rowError.addParam(errorparam);
                    }
                    // Sent values whose names are not among the subfunction's object parameters
                    // are collected into one comma-separated attrId. For example, parts X then Y
                    // give attrId "X", then "X,Y".
                    if (!operObjct.contains(errorparam.getName()) && errorparam.getValue() != null) {
                        if (rowError.getParam("attrId") != null) {
                            errorparam = rowError.getParam("attrId");
                            errorparam.setValue(rowError.getParam("attrId").getValue() + "," + partName);
                        } else {
                            errorparam = new Param("attrId", partName);
                        }

                        rowError.addParam(errorparam);
                    }
                }
            }
        }

        // 将OUTPUT的数据块转换为RowErrors
        MsgBlock outputBlock = output.getMsgBlock();
        if (outputBlock != null) {
            int len = outputBlock.getDataBlockCount();
            for (int i = 0; i < len; i++) {
                dataBlock = output.getMsgBlock().getDataBlock(i);
                int size = dataBlock.getPartCount();
                for (int j = 0; j < size; j++) {
                    // Each output part whose name is not already a parameter of the row is
                    // recorded as another attrId entry.
                    errorparam = new Param("attrId", dataBlock.getPart(j).getName());
                    if (null == rowError.getParam(dataBlock.getPart(j).getName())) {
                        rowError.addParam(errorparam);
                    }
                }
            }
        }

        // 处理TL1 规划里面不对应的回环命令
        if (oper.getName().indexOf("RLS-LPBK") != -1) {
            errorparam = new Param("attrId", "DWDMTL1_ATTRPORT_LOOPBACK");
            rowError.addParam(errorparam);
        }
        // The superclass then adds its own parameters to the row before it is returned.
        super.addErrorParam(neid, rowError);
        return rowError;

    }

    /**
     * Returns null here, so handleMessage receives null as the filter list.
     */
    public ArrayList<Object> getFilterErrorCodeList() {
        return null;
    }
    
    /**
     * 设置操作是否需要记日志
     */
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }
}
