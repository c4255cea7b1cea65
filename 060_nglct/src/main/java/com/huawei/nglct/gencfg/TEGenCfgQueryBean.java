/*
 * Runs a general-configuration query for one board slot of a network element. The slot comes from
 * the first input row, a localized attribute-name file is loaded, and each requested attribute ID
 * is turned into QX protocol Operations through a function-command description, a converted
 * description for some board types, or a PNP fallback. Operations whose port does not support the
 * board's current mode are dropped, the rest are sent in batches, and the output is built from the
 * same operation list. Instance fields carry state between these steps: neid, slotId, boardType,
 * subFunc and res are set before operations are built, and queryAttrListBuff gathers attribute
 * names for writeLog. Per-slot configuration buffers opened at the start are stopped in the
 * finally block, and two helpers order result rows and errors by port, path and level.
 */
package com.huawei.nglct.gencfg;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEGetBoardMode;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgDataMgr;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgModel;
import com.huawei.nglct.nelist.model.gencfg.TEGencfgConvertQxFile;
import com.huawei.nglct.nelist.pnp.gencfg.TEPNPGenCfgAttrMgr;
import com.huawei.nglct.nelist.pnp.gencfg.TEPNPGenCfgAttrObj;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TEGenCfgQueryBean implements TENEMgrInterface {
    /**
     * Returned by getTimeOut and passed to sendCommand once for every batch of operations.
     */
    protected static final int TIME_OUT = 120;

    /** 日志记录对象 */
    protected static Logger log = TELogFactory.getNormalLogger();

    /** 输出数据结据，用于返回 */
    protected Datainterface outputData = null;

    /** 网元NEID */
    protected int neid;

    /** 子功能 */
    protected SubFunc subFunc = null;

    /** 操作完成写操作日志 */
    protected StringBuffer queryAttrListBuff = new StringBuffer();

    /** 资源工具 */
    public TEResourceUtil res = null;

    /**
     * Holds every operation built for the request and is filtered in place. After sending,
     * handleMessage builds the output from this same list, so the Operation objects given to
     * sendCommand must be the ones kept here.
     */
    protected ArrayList operationList = null;

    /**
     * Every attribute ID found in every input row is appended here while operations are built.
     */
    protected List attrIdList = new ArrayList();

    /** 输入数据结构 */
    protected Datainterface inputData = null;

    /** 入参RowParams中的slotid字段的值 */
    protected int slotId = -1;

    /**
     * Looked up for slotId before operations are built; it selects a converted description file
     * and the port table used by filterOperationList.
     */
    protected int boardType = -1;

    /**
     * The same list is passed to startMethodBuffer and to stopMethodBuffer, so the buffers opened
     * and closed for the request match.
     */
    ArrayList<Integer> slotIDList = new ArrayList<Integer>();

    /**
     * Pseudo attribute IDs: they still produce operations, but their names are never appended to
     * queryAttrListBuff.
     */
    private static ArrayList<String> list = new ArrayList<String>();

    static {
        list.add("W32PORT_ATTR_WAVETYPE_RANGE");
    }

    /**
     * <p>
     * 函数功能描述：
     * 根据属性描述文件生成QX查询命令，发送给网元，并根据返回结果构建输出数据
     * </p>
     * 
     * <p>
     * 返回类型：Datainterface
     * </p>
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {

        // Order matters here. neid, subFunc, inputData, slotId, boardType and res must all be set
        // before getQueryOperationList runs, because it and its helpers read these fields.
        try {
            this.neid = neid;

            this.subFunc = subFunc;

            this.inputData = inputData;

            TENE neObj = TENEListMgr.getInstance().getNE(neid);

            // Created before any check, so every early return and the catch block have an object
            // to carry the error message.
            outputData = new Datainterface();

            // A missing NE returns at once with an error; the finally block still runs.
            if (null == neObj) {
                log.info("Get ne object fail!");
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
                return outputData;
            }

            // Only the first row's "slotid" is used. A non-numeric value throws
            // NumberFormatException, and the catch turns it into the generic error 1090646019.
            slotId = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
            slotIDList.add(slotId);
            // Both buffers opened here must be released in the finally block whatever path the
            // method takes.
            TEConfigurationDataMgr.getInstance().startMethodBuffer(neid, slotIDList);
            TENEConfigurationDataMgr.getInstance().startBufferSubrack(neid);
            // Must be set before getQueryOperationList, which picks a converted description by
            // this board type.
            boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);

            String fileName = subFunc.getGenCfgAttrDesPath().getContent();

            String parentPath = TEFileUtil.getParentPath(fileName);

            // Three getParentPath steps move up from the description file. The resource file is
            // then nemgr, that path, RESOURCE_PROFILE_PATH followed directly by "gencfg", and
            // attribres_<language>.ini.
            parentPath = TEFileUtil.getParentPath(parentPath);
            parentPath = TEFileUtil.getParentPath(parentPath);

            StringBuffer filePath = new StringBuffer("nemgr").append(File.separator).append(parentPath)
                    .append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("gencfg")
                    .append(File.separator).append("attribres_")
                    .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
            // getQueryAttrOperationList reads attribute names from res, so res must be set before
            // operations are built.
            res = TEResourceUtil.getInstance(filePath.toString());

            // The cast holds because this method's result comes from the ArrayList-returning
            // overload. When the list is empty, the error message has already been set inside it.
            operationList = (ArrayList) getQueryOperationList(inputData);

            if (null == operationList || operationList.isEmpty()) {
                return outputData;
            }

            // Removes, in place, operations whose port does not support the board's current mode;
            // everything may be removed.
            this.filterOperationList(operationList, slotId, boardType);

            // An empty list after filtering is reported with its own error code; nothing is sent.
            if (null == operationList || operationList.isEmpty()) {
                log.info("Filter result:The operationlist is null!");
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090593051));
                return outputData;
            }

            OperationResult result = null;
            // 分批发送命令，每批最多200条
            ArrayList operList = null;
            // Batch size. For n = 450 the loop sends [0,200), [200,400) and [400,450), with a 100
            // ms pause after each batch that succeeds.
            int m = 200;
            int n = operationList.size();
            // n is at least 1 here, so the loop runs at least once and result is never null after
            // it.
            for (int i = 0; i < n; i += m) {
                operList = new ArrayList();
                if ((i + m) > n) {
                    operList.addAll(operationList.subList(i, n));
                } else {
                    operList.addAll(operationList.subList(i, (i + m)));
                }
                result = TECommuNEMgr.getInstance().sendCommand(neid, operList, getTimeOut(), subFunc);
                // The first batch with a non-zero retCode stops sending, and that code becomes the
                // result.
                if (0 != result.retCode) {
                    break;
                }
                try {
                    // The pause between batches keeps commands from being sent back to back; an
                    // interrupt is only logged and sending goes on.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    log.error("TEGenCfgQueryBean thread sleep error! " + e.getMessage());
                }
            }

            // 任一批次发送失败即停止，以最后一次发送结果为准
            if (0 == result.retCode) {
                log.debug("send command success!");

                // Null when the sub-function lists no error codes to filter.
                ArrayList filterErrorCodeList = getFilterErrorCodeList();

                // 通过operationList生成outputData
                handleMessage(neid, subFunc, this.operationList, filterErrorCodeList);

            } else {
                // On failure the protocol retCode is used directly as the error code of the
                // output.
                log.debug("send command fail!The errorCode is :" + result.retCode);
                // 返回协议从底层转发的错误码
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
            }

            // Overridable; the log is written only when a user is given.
            if (this.isNeedOperationlog() && (null != user)) {
                this.writeLog(neid, subFunc, this.inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            // Any exception on the way replaces the error message with the generic code
            // 1090646019.
            log.info("TEGenCfgQueryBean Exception", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        }
        finally {
        	// Runs on every path, including the early returns, and releases the buffers opened at
        	// the start.
        	TEConfigurationDataMgr.getInstance().stopMethodBuffer(neid, slotIDList);
        	TENEConfigurationDataMgr.getInstance().clearBufferSubrack(neid);
        }

        return outputData;
    }

    /**
     * 获取query的所有QX命令
     * 
     * @param inputData
     * @return
     */
    protected List<Operation> getQueryOperationList(Datainterface inputData) {
        // Chooses the description file that commands are built from. A board type with a
        // conversion entry for this file uses the converted file; otherwise the sub-function's own
        // file is used.
        String fileName = subFunc.getGenCfgAttrDesPath().getContent();
        // Null when no model exists for this board type, which sends control to the plain branch.
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getGenCfgMode(boardType);
        List<Operation> operList = null;

        // 单板配置了转换文件时，按转换后的文件生成查询命令
        if (genCfgModel != null && genCfgModel.isContainFunattrFilePath(fileName)) {

            // Operations are first built from the converted file, which covers the parts that
            // behave the same.
            TEGencfgConvertQxFile qxfile = genCfgModel.getTEGenCfgFunCmd(fileName);
            // 逻辑相同部分配置查询，优先走转换后的文件
            TEGenCfgFunCmd convertFunCmd = getGenCfgFunCmd(qxfile.getFileName());
            operList = getQueryOperationList(convertFunCmd, inputData);

            // 对于CES特殊部分配置查询，当前CES模式下生效
            if (qxfile.isCes()) {
                // 兼容端口集选择
                List<Integer> portList = (List<Integer>) TEConfigurationDataMgr.getInstance()
                        .getLogicPortList(neid, slotId).clone();

                // 保留当前CES模式下的端口
                List<Integer> cesPortList = TEPortUtil.getCESModePortList(neid, slotId, portList);
                // Converted operations are kept only for ports that are in CES mode. Operations
                // built from the original file are then filtered to the full port list and
                // appended after them.
                TEGenCfgDataConvertor.filterOperation(operList, cesPortList);
                TEGenCfgFunCmd funCmd = getGenCfgFunCmd(fileName);

                ArrayList lastOperList = getQueryOperationList(funCmd, inputData);
                // 兼容全局端口集选择
                TEGenCfgDataConvertor.filterOperation(lastOperList, portList);

                operList.addAll(lastOperList);
            }
            log.info("boardType(" + boardType + ") gencfg file("
                    + subFunc.getGenCfgAttrDesPath().getContent() + ") convert to" + fileName);

        } else {
            TEGenCfgFunCmd funCmd = getGenCfgFunCmd(fileName);
            operList = getQueryOperationList(funCmd, inputData);
        }

        // An empty result sets error 1090596479 on outputData but is still returned; the caller
        // then returns outputData as it is.
        if (null == operList || operList.isEmpty()) {
            log.info("The operationlist is null!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596479));
        }

        return operList;
    }

    /**
     * get gencfg command
     * 
     * @param fileName
     * @return
     */
    protected TEGenCfgFunCmd getGenCfgFunCmd(String fileName) {
        // The full path is TEResourceManager.getPath() followed by "nemgr", a separator and the
        // file name. The factory may return null, and the next overload then yields an empty list.
        StringBuffer funCmdFilePath = new StringBuffer("nemgr").append(File.separator).append(fileName);

        String path = TEResourceManager.getPath() + funCmdFilePath.toString();
        return TEGenCfgCmdFactory.getInstance().getFunCmd(path);
    }

    /**
     * <p>
     * 函数功能描述：通过配置文件生成的属性功能配置类，根据需要查询的属性 生成QX协议的Operation信息
     * 返回值: ArrayList
     * </p>
     * 参数:@param funCmd 属性功能配置
     * 参数:@param inputData 输入数据
     * <p>
     * 返回类型：ArrayList
     * </p>
     */
    public ArrayList getQueryOperationList(TEGenCfgFunCmd funCmd, Datainterface inputData) {

        // Always a new list; it is empty when funCmd is null or when no attribute matches.
        ArrayList operationList = new ArrayList();

        if (null == funCmd) {
            log.info("Parse atrribute To qx mapping file fail!");

            return operationList;
        }

        // A one-row wrapper, so each conversion sees only the keys of the current row.
        Datainterface tmpData = new Datainterface();

        // PNP特殊处理
        TEPNPGenCfgAttrMgr attrMgr = TEPNPGenCfgAttrMgr.getInstance();

        for (int rowIndex = 0; rowIndex < inputData.getBussinessParams().getRowParamsCount(); rowIndex++) {
            RowParams rowparams = inputData.getBussinessParams().getRowParams(rowIndex);

            // A fresh BussinessParams for every row keeps earlier rows out of tmpData.
            tmpData.setBussinessParams(new BussinessParams());
            tmpData.getBussinessParams().addRowParams(rowparams);

            // getQueryAttrList returns IDs in reverse parameter order, so walking from the end
            // visits them in input order.
            ArrayList attrList = getQueryAttrList(rowparams);

            attrIdList.addAll(attrList);

            String attrId = "";
            String groupAttr = "";
            for (int i = attrList.size() - 1; i >= 0; i--) {
                attrId = (String) attrList.get(i);

                // Attributes with no "query" entry in funCmd fall back to the PNP description for
                // this NE. Attributes found in neither are skipped with no operation and no name.
                TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrId, "query");

                if (null == funAttr) {

                    TEPNPGenCfgAttrObj pnpAttr = attrMgr.getAttrById(neid, attrId);

                    if (pnpAttr == null) {
                        continue;
                    }

                    funAttr = pnpAttr.getFunCmd().getGenCfgFunAttr(attrId, "query");

                    if (null == funAttr) {
                        continue;
                    }

                }
                // 获取查询命令
                getQueryAttrOperationList(funAttr, operationList, attrId, tmpData);

                // Group attributes are covered by this attribute's operation, so they are removed
                // from the list to avoid querying them twice, and their names are still recorded.
                int len = funAttr.getGroupAttrList().size();

                for (int index = 0; index < len; index++) {

                    groupAttr = (String) funAttr.getGroupAttrList().get(index);

                    if (groupAttr.equalsIgnoreCase(attrId)) {
                        // 当前属性，跳过
                        continue;
                    }

                    // Removing an entry before position i shifts the current one down. The
                    // adjustment keeps the loop from visiting it again. Example: [C,B,A] at i=2
                    // (A); A's group holds C at 0; the list becomes [B,A] and i becomes 1, so the
                    // next step visits B.
                    int removeIndex = attrList.indexOf(groupAttr);
                    if (removeIndex >= 0) {
                        attrList.remove(removeIndex);
                        // 查询时去掉重复的属性,groupattr
                        if (list.contains(groupAttr)) {
                            // 伪属性，不记录日志
                        } else {

                            // The name is looked up through convertAttrRes, so a subclass can
                            // change the resource key used for group members.
                            queryAttrListBuff.append(",").append(
                                    res.getString(convertAttrRes(groupAttr)));
                        }
                        if (removeIndex < i) {
                            i--;
                        }
                    }

                }

            }
        }

        return operationList;
    }

    /**
     * convert attr resource
     * 
     * @param groupAttr
     * @return
     */
    public String convertAttrRes(String groupAttr) {
        // Returns the ID unchanged; this is the hook for mapping a group attribute to another
        // resource key.
        return groupAttr;
    }

    public ArrayList getQueryAttrList(RowParams rowparams) {
        // Collects every parameter named "attrId", ignoring case, from the last parameter to the
        // first. Duplicates are kept; a row without one gives an empty list.
        Param param = null;
        ArrayList attrList = new ArrayList();

        String paramName = "";
        for (int i = rowparams.getParamCount() - 1; i >= 0; i--) {
            param = rowparams.getParam(i);

            paramName = param.getName();

            if ("attrId".equalsIgnoreCase(paramName)) {
                attrList.add(rowparams.getParam(i).getValue());
            }
        }
        return attrList;
    }

    /**
     * <p>
     * 函数功能描述：获得属性对应的Operation命令，加入命令列表
     * </p>
     * 
     * @param funAttr 属性功能配置
     * @param operationList 命令列表
     * @param attrId 属性ID
     * @param inputData 输入数据
     */
    public void getQueryAttrOperationList(TEGenCfgFunAttr funAttr, ArrayList operationList,
            String attrId, Datainterface inputData) {

        // The operation names are the protocol code and, if not blank, the additional command, in
        // that order.
        if (null == funAttr) {
            return;
        }

        String operationName = funAttr.getPtcode();

        ArrayList operationNameList = new ArrayList();
        operationNameList.add(operationName);

        String additioncmd = funAttr.getAdditionCmd();

        if ((null != additioncmd) && !"".equals(additioncmd.trim())) {
            operationNameList.add(additioncmd);
        }

        // 获取命令对应操作对象

        Datainterface convertData = inputData;
        // 逐级判断扩展
        if (isNeedExpandOperObj(attrId)) {
            // Only reached when isNeedExpandOperObj is true. A null expansion adds no operation
            // and no name.
            convertData = performExpandOperObj(attrId, funAttr, inputData);

            if (null == convertData) {
                return;
            }
        }

        // An empty or null conversion adds nothing and records no name.
        ArrayList subOperationList = TEGenCfgDataConvertor.convertToOperation(funAttr,
                convertData, neid, operationNameList);

        if ((null == subOperationList) || (0 == subOperationList.size())) {
            return;
        }

        operationList.addAll(subOperationList);

        // Pseudo attributes and attributes without a resource text still add operations but leave
        // the log text unchanged.
        if (list.contains(attrId)) {
            return;
        }

        if (res.getString(attrId).equals("")) {
            return;
        }

        queryAttrListBuff.append(",").append(res.getString(attrId));
    }

    /**
     * perform expand object.
     * 
     * @param attrId
     * @param funAttr
     * @param inputData
     * @return
     */
    public Datainterface performExpandOperObj(String attrId, TEGenCfgFunAttr funAttr,
            Datainterface inputData) {
        // 获取命令对应操作对象
        String srcObjType = "ID_OBJECT_TYPE_NE";

        // The source object type defaults to the NE type unless the first row gives "srcObjType".
        Param srcObjTypeParam = Datainterface.getParam(
                inputData.getBussinessParams().getRowParams(0).getParam(), "srcObjType");
        if (null != srcObjTypeParam) {
            srcObjType = srcObjTypeParam.getValue();
        }
        TEGenCfgObject srcObj = TEGenCfgObjectFactory.getInstance().getGencfgobj(srcObjType);

        String sinkobjType = funAttr.getObjectType();

        TEGenCfgObject sinkObj = TEGenCfgObjectFactory.getInstance().getGencfgobj(sinkobjType);

        // Either type unknown to the factory gives null, and the caller adds no operation for the
        // attribute.
        if ((null == srcObj) || (null == sinkObj)) {
            return null;
        }

        // Expansion runs only when the types differ and the source level is not above the sink
        // level. In every other case the input is returned unchanged.
        if (!(sinkobjType.equalsIgnoreCase(srcObjType))
                && (srcObj.getLevel() <= sinkObj.getLevel())) {
            // 逐级扩展操作对象
            inputData = this.expandOperObj(srcObjType, sinkobjType, attrId, inputData);
        } else if (!(sinkobjType.equalsIgnoreCase(srcObjType))
                && (srcObj.getLevel() > sinkObj.getLevel())) {
            return inputData;
        }
        else {
            return inputData;
        }
        return inputData;
    }

    /**
     * expand object.
     * 
     * @param srcObjType
     * @param sinkObjType
     * @param attrId
     * @param inputData
     * @return
     */
    public Datainterface expandOperObj(String srcObjType, String sinkObjType, String attrId,
            Datainterface inputData) {
        log.debug("srcObjType = " + srcObjType + " sinkObjType = " + sinkObjType);

        TEObjTypeMgr objTypeMgr = TEObjTypeMgr.getInstance();

        // The conversion method name comes from TEObjTypeMgr for this pair of types. It is called
        // by reflection with (String, Datainterface), so it must be a public method of that class
        // with exactly those parameter types.
        String methodName = objTypeMgr.getConvertMethod(srcObjType, sinkObjType);

        Class[] type = new Class[] { String.class, Datainterface.class };

        Object[] value = new Object[] { attrId, inputData };

        Datainterface converInputData = null;
        // Any failure, including a missing method name or method, is logged and gives null.
        try {
            converInputData = (Datainterface) TEObjTypeMgr.class.getMethod(methodName, type).invoke(
                    objTypeMgr, value);

        } catch (Exception e) {
            log.error("expand operation object fail!", e);
        }
        return converInputData;
    }

    /**
     * <p>
     * 函数功能描述：根据返回Operation列表信息，构建返回数据结构
     * </p>
     * 
     * @param neid 网元ID
     * @param subfunc 子功能
     * @param operationList 命令列表
     * @param filterErrorCodeList 需过滤的错误码列表
     */
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList,
            ArrayList filterErrorCodeList) {
        // Replaces outputData entirely with the converted result; filterErrorCodeList may be null.
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    }

    /**
     * get error list.
     * 
     * @return
     */
    public ArrayList getFilterErrorCodeList() {
        // Returns null, not an empty list, when there is nothing to filter.
        if ((null == subFunc) || (null == subFunc.getFilterErrCodeList())
                || (subFunc.getFilterErrCodeList().isEmpty())) {
            return null;
        }

        return subFunc.getFilterErrCodeList();
    }

    public boolean isNeedExpandOperObj(String attrId) {

        // Always false here, so performExpandOperObj is never reached unless a subclass overrides
        // this.
        return false;

    }

    @Override
    public boolean isNeedOperationlog() {
        return true;
    }

    /**
     * write operation log
     * 
     * @param neid
     * @param subfunc
     * @param inputData
     * @param user
     * @param ipAddress
     * @param outputData
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData) {
        try {
            if (null == outputData) {

                return;

            }
            // A missing or non-numeric error code throws; the outer catch only logs it, and no
            // entry is written.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

            ArrayList loginfoList = new ArrayList();

            TELogInfo loginfo = null;

            // The user string is parsed as an ID only outside single status; otherwise, or when
            // parsing fails, the ID is 0.
            int userID = 0;
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
                    .getSysStauts()) {
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = 0;
                }
            }
            TENE neObj = TENEListMgr.getInstance().getNE(neid);

            String operObj = "";
            if (null == neObj) {
                operObj = String.valueOf(neid);
            } else {
                operObj = neObj.getNEName();
            }

            // Code 0 gives one success entry. Codes 1 and 2 give one entry per row that has
            // errors, using that row's first error. Any other code gives a single entry with
            // result 2. If codes 1 or 2 find no row errors, nothing is written.
            if (errorCode == 0) {

                loginfo = new TELogInfo();
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            } else if ((errorCode == 2) || (errorCode == 1)) {
                int len = outputData.getBussinessParams().getRowParamsCount();

                for (int i = 0; i < len; i++) {
                    RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i)
                            .getRowErrors();
                    if (rowErrors.length != 0) {
                        loginfo = new TELogInfo();
                        loginfo.setResult(errorCode);
                        loginfo.setErrCode(Integer.parseInt(rowErrors[0].getErrorMessage()
                                .getErrorcode()));
                        loginfo.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
                        loginfoList.add(loginfo);
                    }
                }
            } else {

                loginfo = new TELogInfo();
                loginfo.setResult(2);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);

            }
            String queryAttrList = getQueryAttrListBuff().toString();
            // The loop covers only the entries present now, so the size is taken before the loop.
            int size = loginfoList.size();
            for (int i = 0; i < size; i++) {
                loginfo = (TELogInfo) loginfoList.get(i);

                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(subfunc.getSubFuncDes(neid));
                loginfo.setOperateObject(operObj);
                String detailDes = operObj;
                // islogDetail "0" keeps only the NE name and logs the operation name instead of
                // attributes. Otherwise a slot adds subrack, slot and board type name, for example
                // NE1-S1-3-BoardX; an empty subrack name is left out.
                Param islogDetailParam = inputData.getBussinessParams().getRowParams(0).getParam("islogDetail");
                if (islogDetailParam != null && "0".equals(islogDetailParam.getValue())) {
                    detailDes = operObj;
                } else if (null != inputData.getBussinessParams().getRowParams(0).getParam("slotid")) {
                    int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
                    String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                    if (!"".equals(subrackname)) {
                        detailDes += "-" + subrackname;
                    }
                    int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                    detailDes += "-" + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-"
                            + TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);

                }
                if (islogDetailParam != null && "0".equals(islogDetailParam.getValue())) {
                    queryAttrList = loginfo.getOperateName();
                } else {
                    // Drops the leading comma left by the buffer: ",Speed,Mode" becomes
                    // "Speed,Mode".
                    if (0 == queryAttrList.indexOf(",")) {
                        queryAttrList = queryAttrList.substring(1);
                    }
                }
                // Outside single status, text longer than 255 characters is split at the last
                // comma inside the first 255. If temp is 300 characters with that comma at 250,
                // the first entry gets characters 0 to 249 and the second gets 251 to 299.
                if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()
                        && (queryAttrList.length() + detailDes.length() > 255)) {
                    String temp = detailDes + ":" + queryAttrList;
                    String firstLog = temp.substring(0, 255);
                    int index = firstLog.lastIndexOf(",");
                    loginfo.setOperateDesc(firstLog.substring(0, index));
                    TELogMgr.writeLog(loginfo);
                    TELogInfo cloneLogInfo = new TELogInfo();
                    cloneLogInfo.setResult(loginfo.getResult());
                    cloneLogInfo.setErrCode(loginfo.getErrCode());
                    cloneLogInfo.setErrInfo(loginfo.getErrInfo());
                    cloneLogInfo.setCmdID(loginfo.getCmdID());
                    cloneLogInfo.setLocation(loginfo.getLocation());
                    cloneLogInfo.setUserID(loginfo.getUserID());
                    cloneLogInfo.setUserName(loginfo.getUserName());
                    cloneLogInfo.setOperateName(loginfo.getOperateName());
                    cloneLogInfo.setOperateObject(loginfo.getOperateObject());
                    queryAttrList = temp.substring(index + 1, temp.length());
                    cloneLogInfo.setOperateDesc(queryAttrList);
                    loginfoList.add(cloneLogInfo);
                } else {
                    // Short text is written as one description, "detail:attributes".
                    loginfo.setOperateDesc(detailDes + ":" + queryAttrList);
                    TELogMgr.writeLog((TELogInfo) loginfoList.get(i));

                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);

        }
    }

    /**
     * @return add Attribute
     */
    protected StringBuffer getQueryAttrListBuff() {

        // Returns the live buffer, not a copy.
        return queryAttrListBuff;
    }

    public int getTimeOut() {       
       return TIME_OUT;
       
    }

    /**
     * Returns 0 and does no work here.
     */
    public int updateDB() {
        return 0;
    }

    /**
     * sort error by port otn.
     * 
     * @param outputData
     */
    protected void sortErrorByPortOtn(Datainterface outputData) {
        // Bubble-sorts the errors of the last row only, in descending order of port, then path,
        // then level. Path 65537 counts as 1. A pair missing one of these keys is left in place.
        // Example: ports 3 then 5 are swapped to 5, 3.
        int rowCount = outputData.getBussinessParams().getRowParamsCount();
        if (0 == rowCount) {
            return;
        }
        RowErrors error1 = null;
        RowErrors error2 = null;
        RowParams temp = outputData.getBussinessParams().getRowParams(rowCount - 1);
        if (null == temp) {
            return;
        }
        RowErrors[] errors = temp.getRowErrors();
        if (null == errors) {
            return;
        }
        int size = errors.length;
        int port1 = 0;
        int port2 = 0;

        for (int out = size - 1; out > 0; --out) {
            for (int in = 0; in < out; ++in) {

                error1 = temp.getRowErrors(in);
                error2 = temp.getRowErrors(in + 1);
                if ((null == error1.getParam("port")) || (null == error2.getParam("port"))) {
                    continue;
                }
                port1 = Integer.parseInt(error1.getParam("port").getValue());
                port2 = Integer.parseInt(error2.getParam("port").getValue());

                if (port1 < port2) {

                    temp.setRowErrors(in, error2);
                    temp.setRowErrors(in + 1, error1);

                } else if (port1 == port2) {
                    if ((null == error1.getParam("path")) || (null == error2.getParam("path"))) {
                        continue;
                    }
                    int path1 = Integer.parseInt(error1.getParam("path").getValue());
                    int path2 = Integer.parseInt(error2.getParam("path").getValue());

                    if (65537 == path1) {
                        path1 = 1;
                    }
                    if (65537 == path2) {
                        path2 = 1;
                    }

                    if (path1 < path2) {
                        temp.setRowErrors(in, error2);
                        temp.setRowErrors(in + 1, error1);
                    } else if (path1 == path2) {
                        if ((null == error1.getParam("level")) || (null == error2.getParam("level"))) {
                            continue;
                        }

                        int level1 = Integer.parseInt(error1.getParam("level").getValue());
                        int level2 = Integer.parseInt(error2.getParam("level").getValue());

                        if (level1 < level2) {
                            temp.setRowErrors(in, error2);
                            temp.setRowErrors(in + 1, error1);
                        }
                    } else {
                        continue;
                    }
                }
            }

        }
    }

    /**
     * sort by port otn.
     * 
     * @param outputData
     */
    protected void sortByPortOtn(Datainterface outputData) {
        // Bubble-sorts the rows in ascending order of port, then path, then level, with path 65537
        // counting as 1. Example: paths 65537 and 2 compare as 1 and 2, so no swap is made. Rows
        // missing a key stay where they are.
        int size = outputData.getBussinessParams().getRowParamsCount();
        RowParams params1 = null;
        RowParams params2 = null;
        int port1 = 0;
        int port2 = 0;

        for (int out = size - 1; out > 0; --out) {
            for (int in = 0; in < out; ++in) {
                params1 = outputData.getBussinessParams().getRowParams(in);
                params2 = outputData.getBussinessParams().getRowParams(in + 1);

                if ((null == params1.getParam("port")) || (null == params2.getParam("port"))) {
                    continue;
                }

                port1 = Integer.parseInt(params1.getParam("port").getValue());
                port2 = Integer.parseInt(params2.getParam("port").getValue());

                if (port1 > port2) {
                    swap(outputData, params1, params2, in, in + 1);
                } else if (port1 == port2) {
                    if ((null == params1.getParam("path")) || (null == params2.getParam("path"))) {
                        continue;
                    }
                    int path1 = Integer.parseInt(params1.getParam("path").getValue());
                    int path2 = Integer.parseInt(params2.getParam("path").getValue());
                    if (65537 == path1) {
                        path1 = 1;
                    }
                    if (65537 == path2) {
                        path2 = 1;
                    }
                    if (path1 > path2) {
                        swap(outputData, params1, params2, in, in + 1);
                    } else if (path1 == path2) {
                        if ((null == params1.getParam("level"))
                                || (null == params2.getParam("level"))) {
                            continue;
                        }
                        int level1 = Integer.parseInt(params1.getParam("level").getValue());
                        int level2 = Integer.parseInt(params2.getParam("level").getValue());
                        if (level1 > level2) {
                            swap(outputData, params1, params2, in, in + 1);
                        }
                    } else {
                        continue;
                    }
                }
            }

        }
    }

    /**
     * swap.
     * 
     * @param outputData
     * @param params1
     * @param params2
     * @param one
     * @param two
     */
    private void swap(Datainterface outputData, RowParams params1, RowParams params2, int one,
            int two) {
        // Writes the two rows back crosswise, so the caller must pass the rows that sit at those
        // two indices.
        outputData.getBussinessParams().setRowParams(one, params2);
        outputData.getBussinessParams().setRowParams(two, params1);

    }

    /**
     * filter operation list.
     * 
     * @param operationList
     * @param slotid
     * @param boardType
     */
    protected void filterOperationList(List operationList, int slotid, int boardType) {
        // With board mode 0 on a board that does not support SYNC, no operation is filtered.
        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        int boardMode = TEGetBoardMode.getBoardMode(neid, slotid);
        if (boardMode == 0 && !cpDesc.isCPSupportSYNC(boardType)) {
            return;
        }
        int portId = 0;
        Part part = null;
        Operation oper = null;
        TEPortParaRecord paraRecord = null;
        // Walking backward lets remove(i) run without shifting the indices still to be visited.
        for (int i = operationList.size() - 1; i >= 0; --i) {
            oper = (Operation) operationList.get(i);
            part = oper.getInput().getPart("port");
            if (null != part) {
                // A non-numeric port throws; the exception reaches the catch in
                // performBussinessProcess.
                portId = Integer.valueOf(part.getValue());
                // Operations with no port part or a port of 0 or below address the board itself
                // and are always kept.
                if (portId <= 0) {//判断是不是单板
                	continue;
                }
                // An operation is removed only when its port record has a mode list that does not
                // contain the current mode. Example: list [1,2] and mode 0 removes it; a null
                // record or a null list keeps it.
                paraRecord = cpDesc.getCPPortPara(boardType, portId);
                if (null != paraRecord) {
                    if ((null != paraRecord.boardModeList) 
                    		&& !paraRecord.boardModeList.contains(boardMode)) {
                        operationList.remove(i);
                    } 
                }
            }
        }
    }    
}
