/*
 * Runs a general-configuration query for one board slot of a network element. It reads the slot
 * from the first input row and builds QX protocol operations from the attribute ids in every input
 * row, using a command-mapping file. It then drops operations that the board's current work mode
 * does not support, sends the rest in batches, converts the replies into the output data and
 * writes an operation log. performBussinessProcess sets the instance fields (neid, subFunc,
 * slotId, boardType, res, outputData) that the later helpers read. queryAttrListBuff and
 * attrIdList collect the queried attributes for the log text. Subclasses adjust the flow through
 * small overridable hooks, and static helpers filter operation lists by port domain or virtual
 * port.
 */
package com.huawei.trans.gnlcfg.service.explorer;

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
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgCmdFactory;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgObject;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgObjectFactory;
import com.huawei.nglct.nelist.model.gencfg.TEGencfgConvertQxFile;
import com.huawei.trans.gnlcfg.frame.model.TEObjTypeMgr;
import com.huawei.trans.gnlcfg.frame.pnp.TEPNPGenCfgAttrMgr;
import com.huawei.trans.gnlcfg.frame.pnp.TEPNPGenCfgAttrObj;
import com.huawei.trans.gnlcfg.fservice.workmode.TEGetBoardMode;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps per-request context in instance fields, so each method below depends on
 * performBussinessProcess having filled them in first.
 */
public class TEGenCfgQueryBean implements TENEMgrInterface {
    /**
     * Returned by getTimeOut and passed to sendCommand for every batch; subclasses change the wait
     * by overriding getTimeOut rather than this constant.
     */
    protected static final int TIME_OUT = 120;

    protected static final Logger log = LoggerFactory.getLogger(TEGenCfgQueryBean.class);

    /**
     * Created at the start of performBussinessProcess, then replaced as a whole by handleMessage
     * after a successful send.
     */
    protected Datainterface outputData = null;

    protected int neid;

    protected SubFunc subFunc = null;

    /**
     * Log text of queried attribute names, each entry written as "," plus the localized name;
     * writeLog strips the leading comma before using it.
     */
    protected StringBuffer queryAttrListBuff = new StringBuffer();

    /**
     * Stays null until performBussinessProcess loads the language-specific attribute resource
     * file, and the operation-building code dereferences it when recording names.
     */
    public TEResourceUtil res = null; //for log

    protected ArrayList<Operation> operationList = null;

    /**
     * Receives the de-duplicated attribute ids of each input row in turn, so an id queried in two
     * rows appears twice; getRowDetailInfo walks it to build detailed log text.
     */
    protected List<String> attrIdList = new ArrayList<String>();

    protected Datainterface inputData = null;

    /**
     * -1 until performBussinessProcess parses the "slotid" parameter of the first input row.
     */
    protected int slotId = -1;

    protected int boardType = -1;

    /**
     * The same list is passed to startMethodBuffer and stopMethodBuffer so that the buffering
     * opened for the slot is closed for the same slots.
     */
    ArrayList<Integer> slotIDList = new ArrayList<Integer>();

    /**
     * Sets the context fields and checks that the NE exists. It then buffers configuration data
     * and loads the attribute resource file before building, filtering and sending the operations.
     * On every path it ends the buffering in the finally block, and it returns outputData carrying
     * either the converted reply or an error message.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subFunc = subFunc;
            this.inputData = inputData;
            // 得到NE对象
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // Created before the NE check so that every early return below can carry an error
            // message.
            outputData = new Datainterface();

            if (null == neObj) {
                log.info("Get ne object fail!");
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
                return outputData;
            }
            //更新输入参数
            modifyInputParams();

            // A missing or non-numeric "slotid" in row 0 throws here, and the catch block turns
            // that into its generic error message.
            slotId = Integer.parseInt(
                inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());

            slotIDList.add(slotId);
            // Buffering started here is always paired with the stop and clear calls in the finally
            // block, including on the early returns below.
            TEConfigurationDataMgr.getInstance().startMethodBuffer(neid, slotIDList);
            TENEConfigurationDataMgr.getInstance().startBufferSubrack(neid);
            // boardType must be set before getQueryOperationList, because it selects the
            // configuration model by board type.
            boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
            String fileName = getGenCfgAttrDesPath(subFunc);
            log.info("Filter result:The operationlist fileName=!" + fileName);
            // Moves three levels up from the attribute description path; the resulting directory
            // is where the language-specific resource file is looked up.
            String parentPath = TEFileUtil.getParentPath(TEFileUtil.getParentPath(TEFileUtil.getParentPath(fileName)));

            // Produces "nemgr/<parent>/<profile path>gencfg/attribres_<language>.ini"; the profile
            // path constant is appended with no separator of its own before "gencfg".
            StringBuffer filePath = new StringBuffer("nemgr").append(File.separator)
                .append(parentPath)
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("gencfg")
                .append(File.separator)
                .append("attribres_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
            res = TEResourceUtil.getInstance(filePath.toString());

            // The declared return type is List, so an override of getQueryOperationList must still
            // return an ArrayList or this cast fails into the catch block.
            operationList = (ArrayList<Operation>) getQueryOperationList(inputData);
            // An empty list already carries the error set inside getQueryOperationList, so the
            // method returns here without sending anything or writing an operation log.
            if (null == operationList || operationList.isEmpty()) {
                return outputData;
            }
            log.info("Filter result:The operationlist operationList.size()=!" + operationList.size());
            // 根据业务模式适配Operation
            filterOperationList(operationList, slotId, boardType);

            log.info("Filter result:The operationlist operationList.size()=!" + operationList.size() + ";slotId="
                + slotId + ";boardType=" + boardType);

            // Filtering by work mode can remove every operation, and that case gets its own error
            // message.
            if (null == operationList || operationList.isEmpty()) {
                log.info("Filter result:The operationlist is null!");
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090593051));
                return outputData;
            }
            OperationResult result = null;

            ArrayList<Operation> operList = null;
            // Batch size. For example, with n = 450 the loop sends operations [0,200), [200,400)
            // and [400,450), where the last batch is cut short by the i + m > n branch.
            int m = 200;
            int n = operationList.size();
            for (int i = 0; i < n; i += m) {
                operList = new ArrayList<Operation>();
                if (i + m > n) {
                    operList.addAll(operationList.subList(i, n));
                } else {
                    operList.addAll(operationList.subList(i, i + m));
                }
                // 发送命令
                result = TECommuNEMgr.getInstance().sendCommand(neid, operList, getTimeOut(), subFunc);
                // Stops at the first failing batch; result then holds that batch's code, and any
                // later batches are never sent.
                if (0 != result.retCode) {
                    break;
                }
                try {
                    // Pauses 100 ms after every batch, including the last one.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // An interrupt is only logged; the loop carries on with the next batch.
                    log.error("TEGenCfgQueryBean thread sleep error! " + e.getMessage());
                }
            }

            // Only the last batch's result is checked here, but handleMessage converts the whole
            // operationList and not only the final batch.
            if (null != result && 0 == result.retCode) {
                log.debug("send command success!");

                ArrayList<Integer> filterErrorCodeList = getFilterErrorCodeList();
                handleMessage(neid, subFunc, operationList, filterErrorCodeList);
            } else if (null != result) {
                log.debug("send command fail!The errorCode is :" + result.retCode);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
            }

            // Logging happens on both success and send failure, but only when the hook allows it
            // and a user is given.
            if (this.isNeedOperationlog()) {
                if (null != user) {
                    this.writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
                }
            }

        } catch (Exception e) {
            // Any exception in the steps above ends up here and overwrites whatever error message
            // outputData already held.
            log.info("TEGenCfgQueryBean Exception", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        } finally {
            // 结束缓存
            TEConfigurationDataMgr.getInstance().stopMethodBuffer(neid, slotIDList);
            // Both buffer cleanups run on every return path above, because they sit in the finally
            // block.
            TENEConfigurationDataMgr.getInstance().clearBufferSubrack(neid);
        }
        return outputData;
    }

    /**
     * Cuts the error list of the last row down to its first maxRow entries. For example, maxRow 3
     * with 5 errors keeps errors 0 to 2, while 3 or fewer errors, or maxRow of 0 or less, change
     * nothing.
     */
    public void removePartRowErrors(Datainterface outputdata, int maxRow) {
        if (maxRow <= 0) {//不需要删除部分数据
            return;
        }
        RowErrors[] rowErrors = null;
        // The errors are read from the outputData field and written back to the last row of the
        // outputdata argument.
        if (outputData.getBussinessParams() != null &&
                outputData.getBussinessParams().getRowParamsCount() > 0) {
            RowParams errorRowParams = null;
            errorRowParams = outputData.getBussinessParams().getRowParams(
                outputData.getBussinessParams().getRowParamsCount() - 1);
            // Assumes getRowErrors returns an array and never null.
            if (errorRowParams.getRowErrors().length > maxRow) {
                int n = 0;
                rowErrors = new RowErrors[maxRow];
                for (RowErrors res : errorRowParams.getRowErrors()) {
                    rowErrors[n] = res;
                    if (++n == maxRow) {
                        break;
                    }
                }
                outputdata.getBussinessParams().getRowParams(outputdata.getBussinessParams().getRowParamsCount() - 1)
                    .setRowErrors(rowErrors);
            }
        } else {
            log.info("outputData bussiness is null");
        }
    }

    /**
     * 获取特性对应的getxxx属性描述文件
     *
     * @param subFunc   进程对外的功能对象
     * @return  String xxx.xml
     */
    protected String getGenCfgAttrDesPath(SubFunc subFunc) {
        // Returns the attribute description path configured on the sub-function; it also serves as
        // the key for the converted-file lookup.
        return subFunc.getGenCfgAttrDesPath().getContent();
    }

    /**
     * Picks the command-mapping file. If the board's model lists this description file as
     * converted, it uses the converted file's mapping, and for CES boards it also merges
     * operations from the original file. Otherwise it uses the original file directly.
     */
    protected List<Operation> getQueryOperationList(Datainterface inputData) {
        String fileName = getGenCfgAttrDesPath(subFunc);
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
        List<Operation> operList = null;
        if (genCfgModel != null && genCfgModel.isContainFunattrFilePath(fileName)) {
            TEGencfgConvertQxFile qxfile = genCfgModel.getTEGenCfgFunCmd(fileName);
            TEGenCfgFunCmd convertFunCmd = getGenCfgFunCmd(qxfile.getFileName());
            operList = getQueryOperationList(convertFunCmd, inputData);
            // CES case: operations from the converted mapping are filtered with the CES-mode port
            // list, while operations from the original mapping are filtered with the board's
            // logical port list, and the two lists are then joined.
            if (qxfile.isCes()) {
                // 下面没有直接clone的话，会修改到原始数据
                List<Integer> portList = (List<Integer>) TEConfigurationDataMgr.getInstance()
                    .getLogicPortList(neid, slotId)
                    .clone();
                List<Integer> cesPortList = TEPortUtil.getCESModePortList(neid, slotId, portList);
                TEGenCfgDataConvertor.filterOperation(operList, cesPortList);

                // Builds the original-file operations separately so that each set is filtered with
                // its own port list before they are merged.
                TEGenCfgFunCmd funCmd = getGenCfgFunCmd(fileName);
                ArrayList<Operation> lastOperList = getQueryOperationList(funCmd, inputData);
                TEGenCfgDataConvertor.filterOperation(lastOperList, portList);
                operList.addAll(lastOperList);
            }
            log.info("boardType(" + boardType
                + ") gencfg file(" + subFunc.getGenCfgAttrDesPath().getContent()
                + ") convert to" + fileName);
        } else {
            TEGenCfgFunCmd funCmd = getGenCfgFunCmd(fileName);
            operList = getQueryOperationList(funCmd, inputData);
        }

        // An empty result sets an error on outputData, so outputData must already exist when this
        // runs.
        if (null == operList || operList.isEmpty()) {
            log.info("The operationlist is null!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090597951));
        }
        return operList;
    }

    /**
     * The path is TEResourceManager.getPath() followed directly by "nemgr/<fileName>"; a null
     * result is handled by the caller, which then returns an empty list.
     */
    protected TEGenCfgFunCmd getGenCfgFunCmd(String fileName) {
        StringBuffer funCmdFilePath = new StringBuffer("nemgr").append(File.separator)
            .append(fileName);
        String path = TEResourceManager.getPath() + funCmdFilePath.toString();
        return TEGenCfgCmdFactory.getInstance().getFunCmd(path);
    }

    /**
     * Builds operations row by row: the current row is wrapped alone in tmpData, its attrId values
     * are collected and de-duplicated, and each attribute is mapped to operations. Members of an
     * attribute's group are removed from the row's list so they are not mapped again.
     */
    public ArrayList<Operation> getQueryOperationList(TEGenCfgFunCmd funCmd, Datainterface inputData) {
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        if (null == funCmd) {
            log.info("Parse atrribute To qx mapping file fail!");
            return operationList;
        }
        Datainterface tmpData = new Datainterface();
        TEPNPGenCfgAttrMgr attrMgr = TEPNPGenCfgAttrMgr.getInstance();
        for (int rowIndex = 0; rowIndex < inputData.getBussinessParams().getRowParamsCount(); rowIndex++) {
            RowParams rowparams = inputData.getBussinessParams().getRowParams(rowIndex);

            // A fresh BussinessParams on each iteration makes tmpData carry only the current row
            // when it is converted.
            tmpData.setBussinessParams(new BussinessParams());
            tmpData.getBussinessParams().addRowParams(rowparams);

            // getQueryAttrList returns ids in reverse parameter order, and the backward walk below
            // reverses them again, so attributes are handled in their original parameter order.
            ArrayList<String> attrList = getQueryAttrList(rowparams);
            List<String> attrSet = removeRepeatAttr(attrList);

            attrList.clear();
            attrList.addAll(attrSet);
            attrIdList.addAll(attrList);

            String attrId = "";
            String groupAttr = "";

            // The list is walked backwards so that removing group members stays safe. When a group
            // member below i is removed from attrList, i is lowered again to account for the shifted
            // index. That member is covered by the operation built for this attribute, and it is
            // not queried twice.
            for (int i = attrList.size() - 1; i >= 0; i--) {
                // The lookup goes to the mapping file first, then to the plug-and-play attribute
                // registry for this NE; an attribute with no query mapping in either place is
                // skipped.
                attrId = attrList.get(i);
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
                // 处理单个TL1属性到QX协议映射
                getQueryAttrOperationList(funAttr, operationList, attrId, tmpData);

                // Example: attrList [A,B,C] and i = 2 (C) with group [C,A]. A is found at index 0
                // and removed, leaving [B,C]; since 0 < 2, i drops to 1 (C again), and the loop's
                // own decrement then moves on to B.
                int len = funAttr.getGroupAttrList().size();
                for (int index = 0; index < len; index++) {
                    groupAttr = (String) funAttr.getGroupAttrList().get(index);

                    if (groupAttr.equalsIgnoreCase(attrId)) {
                        continue;
                    }

                    int groupIndex = attrList.indexOf(groupAttr);
                    // remove returns false when the group member was not requested in this row or
                    // was already removed, and in that case nothing is recorded for it.
                    if (attrList.remove(groupAttr)) {
                        if (!getFilterAttrList().contains(groupAttr)) {
                            String tempstring = res.getString(convertAttrRes(groupAttr));
                            // A substring test, so a name that is already contained in the buffer
                            // is not added again; an empty name also counts as found and is never
                            // appended.
                            if (queryAttrListBuff.toString().indexOf(tempstring) < 0) {
                                queryAttrListBuff.append(",").append(tempstring);
                            }
                        }
                        if (groupIndex < i) {
                            i--;
                        }
                    }
                }
            }
        }
        return operationList;
    }

    /**
     * Keeps the first occurrence of each id and preserves order, so [A,B,A] becomes [A,B].
     */
    private List<String> removeRepeatAttr(ArrayList<String> attrsList) {
        List<String> attrSet = new ArrayList<String>();
        int len = attrsList.size();

        for (int i = 0; i < len; i++) {
            String attrID = attrsList.get(i);
            if (!attrSet.contains(attrID)) {
                attrSet.add(attrID);
            }
        }
        return attrSet;
    }

    /**
     * 目前配置查询项属性与配置属性项有差异，需要进行转换
     */
    public String convertAttrRes(String groupAttr) {
        // Hook that maps a group member id to its resource key; the base class returns the id
        // unchanged.
        return groupAttr;
    }

    /**
     * 获取需要处理的属性列表
     */
    public ArrayList<String> getQueryAttrList(RowParams rowparams) {
        // Collects the values of every parameter named "attrId", with case ignored, walking from
        // the last parameter to the first.
        ArrayList<String> attrList = new ArrayList<String>();
        String paramName = "";
        for (int i = rowparams.getParamCount() - 1; i >= 0; i--) {
            paramName = rowparams.getParam(i).getName();
            if ("attrId".equalsIgnoreCase(paramName)) {
                attrList.add(rowparams.getParam(i).getValue());
            }
        }

        return attrList;
    }

    /**
     * 获取xml命令配置文件获取属性级Operation列表
     *
     * @param funAttr
     *            attr与Tl1映射的命令
     * @param operationList
     *            属性级Operation列表
     * @param attrId
     *            属性ID
     * @param inputData
     *            输入数据
     */
    public void getQueryAttrOperationList(TEGenCfgFunAttr funAttr, ArrayList<Operation> operationList, String attrId,
        Datainterface inputData) {
        // Turns one attribute mapping into operations, appends them to operationList, and records
        // the attribute's localized name in queryAttrListBuff. A null mapping, a failed object
        // expansion or an empty conversion adds nothing and leaves the log text unchanged.
        if (null == funAttr) {
            return;
        }
        // 获取属性级Operation
        String operationName = funAttr.getPtcode();
        ArrayList<String> operationNameList = new ArrayList<String>();
        operationNameList.add(operationName);

        // A non-blank additional command is converted together with the main protocol code.
        String additioncmd = funAttr.getAdditionCmd();
        if ((null != additioncmd) && (!"".equals(additioncmd.trim()))) {
            operationNameList.add(additioncmd);
        }
        Datainterface convertData = inputData;

        // 对象转换
        if (isNeedExpandOperObj(attrId)) {
            // A null expansion result skips this attribute entirely.
            convertData = performExpandOperObj(attrId, funAttr, inputData);
            if (null == convertData) {
                return;
            }
        }

        ArrayList<Operation> subOperationList = TEGenCfgDataConvertor.convertToOperation(funAttr, convertData, neid,
            operationNameList);
        if (null == subOperationList || 0 == subOperationList.size()) {
            return;
        }
        operationList.addAll(subOperationList);

        // Only attributes that are not filtered and have a non-empty resource name reach the log
        // text.
        if (!getFilterAttrList().contains(attrId)
                && !res.getString(attrId).equals("")) {
            String attrIDString = "," + res.getString(attrId);
            // Matches a complete middle entry. Example: with buffer ",Speed,Mode", checking
            // "Speed" finds ",Speed," and returns.
            if (queryAttrListBuff.indexOf(attrIDString + ",") > -1) { //func,attr,TIF场景存在短串问题
                return;
            }
            // Matches a complete last entry. With ",Speed,Mode" (length 11), ",Mode" last starts
            // at 6 and 6 + 5 = 11 counts as a duplicate, while ",Mod" gives 6 + 4 = 10 and is
            // appended.
            if (queryAttrListBuff.indexOf(attrIDString) > -1
                    && queryAttrListBuff.length() == queryAttrListBuff.lastIndexOf(attrIDString) + attrIDString.length()) {
                return;
            }
            queryAttrListBuff.append(",").append(res.getString(attrId));
        }
    }

    /**
     * Takes the source object type from "srcObjType" in the first row, or "ID_OBJECT_TYPE_NE" if
     * that parameter is absent, and the sink type from the mapping. An unknown type on either side
     * yields null.
     */
    public Datainterface performExpandOperObj(String attrId, TEGenCfgFunAttr funAttr, Datainterface inputData) {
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
        // Expands only when the types differ and the source level is not above the sink level;
        // otherwise the input is used unchanged.
        if (!sinkobjType.equalsIgnoreCase(srcObjType) && srcObj.getLevel() <= sinkObj.getLevel()) {
            return expandOperObj(srcObjType, sinkobjType, attrId, inputData);
        }
        return inputData;
    }

    /**
     * Calls a TEObjTypeMgr method by reflection. The method is named by getConvertMethod and takes
     * (String, Datainterface); any failure, such as a missing method or an exception inside it,
     * yields null.
     */
    public Datainterface expandOperObj(String srcObjType, String sinkObjType, String attrId, Datainterface inputData) {
        log.debug("srcObjType = " + srcObjType + " sinkObjType = " + sinkObjType);
        TEObjTypeMgr objTypeMgr = TEObjTypeMgr.getInstance();
        String methodName = objTypeMgr.getConvertMethod(srcObjType, sinkObjType);
        Class<?>[] type = {String.class, Datainterface.class};
        Object[] value = {attrId, inputData};
        Datainterface converInputData = null;
        try {
            converInputData = (Datainterface) TEObjTypeMgr.class.getMethod(methodName, type)
                .invoke(objTypeMgr, value);
        } catch (Exception e) {
            converInputData = null;
            log.error("expand operation object fail!", e);
        }
        return converInputData;
    }

    /**
     * Replaces outputData as a whole, so any error message set on the previous object is not
     * carried over.
     */
    public void handleMessage(int neid, SubFunc subfunc, ArrayList<Operation> operationList,
        ArrayList<Integer> filterErrorCodeList) {
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    }

    /**
     * Returns null rather than an empty list when the sub-function defines no codes to filter.
     */
    public ArrayList<Integer> getFilterErrorCodeList() {
        if (subFunc != null
                && subFunc.getFilterErrCodeList() != null
                && !subFunc.getFilterErrCodeList().isEmpty()) {
            return subFunc.getFilterErrCodeList();
        }
        return null;
    }

    /**
     * Hook; while it returns false, getQueryAttrOperationList never expands objects.
     */
    public boolean isNeedExpandOperObj(String attrId) {
        return false;
    }

    /**
     * Hook; returning false skips writeLog in performBussinessProcess.
     */
    public boolean isNeedOperationlog() {
        return true;
    }

    /**
     * Builds log entries from outputData's error code, then fills in the common fields and the
     * description for each entry and writes it. In integrated mode an over-long description is
     * split into a second entry. Any exception is caught and only logged.
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData) {
        try {
            if (outputData == null) {
                return;
            }
            // The error code must be present and numeric; otherwise the exception ends logging
            // through the outer catch.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

            // 日志操作日志描述,日志参数结构初始化
            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            TELogInfo loginfo = null;
            int userID = 0;
            //用户ID
            if (TESysManagerBean.getInstance().isIntegratedStatus()) {
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = 0;
                }
            }

            //设置操作对象描述
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            // Falls back to the numeric NE id as the object name when the NE is no longer listed.
            if (null == neObj) {
                operObj = String.valueOf(neid);
            } else {
                operObj = neObj.getNEName();
            }

            //根据处理结果设置日志级别
            if (errorCode == 0) {
                // Success produces a single entry with result 0.
                loginfo = new TELogInfo();
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            } else if (errorCode == 2 || errorCode == 1) {
                // Codes 1 and 2 produce one entry per row that has errors, using that row's first
                // error; if no row has errors, nothing is logged.
                int len = outputData.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < len; i++) {
                    RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                    if (rowErrors.length == 0) {
                        continue;
                    }

                    loginfo = new TELogInfo();
                    loginfo.setResult(errorCode);
                    loginfo.setErrCode(Integer.parseInt(rowErrors[0].getErrorMessage().getErrorcode()));
                    loginfo.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
                    loginfoList.add(loginfo);
                }
            } else {
                // Every other code produces one entry with result 2 that carries the code itself.
                loginfo = new TELogInfo();
                loginfo.setResult(2);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            }

            String queryAttrList = getQueryAttrListBuff().toString();
            // When the hook is on, the per-row attribute values from outputData replace the plain
            // list of names.
            if (isNeedQeuryDetailLog()) {
                queryAttrList = getQueryAtttrListLogDes(res, outputData, getFilterAttrList());
            }
            // size() is read on every pass, so a split-off entry added at the end is processed by
            // a later iteration of this same loop.
            for (int i = 0; i < loginfoList.size(); i++) {
                loginfo = loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(subfunc.getSubFuncDes(neid));
                loginfo.setOperateObject(operObj);

                // Starts with the object name, then adds "-subrack" (when not empty),
                // "-slot-boardTypeName" when row 0 has a slotid, and "-portid" unless the port is
                // "undefined".
                String detailDes = operObj;
                Param islogDetailParam = inputData.getBussinessParams().getRowParams(0)
                    .getParam("islogDetail");
                // islogDetail "0" keeps only the object name here, and further down it replaces
                // the attribute list with the operation name.
                if (null != islogDetailParam && "0".equals(islogDetailParam.getValue())) {
                    detailDes = operObj;
                } else if (null != inputData.getBussinessParams().getRowParams(0)
                    .getParam("slotid")) {
                    String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(inputData
                        .getBussinessParams().getRowParams(0).getParam("slotid").getValue()));
                    if (!"".equals(subrackname)) {
                        detailDes += "-" + subrackname;
                    }
                    int slotid = Integer.parseInt(inputData.getBussinessParams()
                        .getRowParams(0)
                        .getParam("slotid")
                        .getValue());
                    int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                    detailDes += "-" + TEBoardUtil.getSlotIDFromSlot(neid, slotid)
                        + "-"
                        + TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
                }

                // The port suffix is added even when islogDetail is "0".
                if (null != inputData.getBussinessParams().getRowParams(0).getParam("portid")
                        && !inputData.getBussinessParams()
                        .getRowParams(0)
                        .getParam("portid")
                        .getValue()
                        .equals("undefined")) {
                    detailDes += "-"
                        + inputData.getBussinessParams().getRowParams(0).getParam("portid")
                        .getValue();
                }

                if (null != islogDetailParam && "0".equals(islogDetailParam.getValue())) {
                    queryAttrList = loginfo.getOperateName();
                } else if (0 == queryAttrList.indexOf(",")) {
                    // Removes the leading comma that queryAttrListBuff entries start with.
                    queryAttrList = queryAttrList.substring(1);
                }

                // 集成模式下描述超过255字符时拆分为两条日志
                if (TESysManagerBean.getInstance().isIntegratedStatus()
                        && queryAttrList.length() + detailDes.length() > 255) {
                    // The condition guarantees temp is at least 257 characters long, so taking the
                    // first 255 below cannot run past the end.
                    String temp = detailDes + ":" + queryAttrList;
                    String firstLog = temp.substring(0, 255);
                    // The first entry is cut back to the last comma within 255 characters. With no
                    // comma there, index is -1 and substring throws, which ends logging through
                    // the outer catch.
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
                    // The remainder starts after that comma. For example, a comma at 240 in a
                    // 300-character text gives the clone characters 241 to 299, and its later
                    // iteration adds detailDes again in front.
                    queryAttrList = temp.substring(index + 1, temp.length());
                    cloneLogInfo.setOperateDesc(queryAttrList);

                    loginfoList.add(cloneLogInfo);
                } else {
                    loginfo.setOperateDesc(detailDes + ":" + queryAttrList);
                    TELogMgr.writeLog(loginfoList.get(i));
                }
            }
        } catch (Exception e) {
            log.error("Writer Log Fault:\n", e);
        }
    }

    /**
     * Concatenates the detail text of every row that has parameters, and falls back to the
     * sub-function description when there is no output or no row produced any text.
     */
    protected String getQueryAtttrListLogDes(TEResourceUtil res, Datainterface outputData, List<String> notLogAttrlist) {
        RowParams rowparams = null;
        StringBuffer desreturn = new StringBuffer();
        if (outputData == null || outputData.getBussinessParams() == null) {
            return subFunc.getSubFuncDes(neid);
        }
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            if (rowparams == null || rowparams.getParam() == null || rowparams.getParam().length == 0) {
                continue;
            }
            desreturn.append(getRowDetailInfo(res, rowparams, notLogAttrlist));
        }
        if (desreturn.length() == 0) {
            return subFunc.getSubFuncDes(neid);
        }
        return desreturn.toString();
    }

    /**
     * For each recorded attribute id that is not excluded, looks up the row's value and emits
     * ",<name>:<value>"; parameters with an empty value are left out.
     */
    protected String getRowDetailInfo(TEResourceUtil res, RowParams rowparams, List<String> notLogAttrlist) {
        StringBuffer sbAttr = new StringBuffer();
        Param param = null;
        String attrValue = "";
        int size = attrIdList.size();
        for (int i = 0; i < size; i++) {
            String attrName = attrIdList.get(i);
            if (notLogAttrlist.contains(attrName)) {
                continue;
            }
            param = rowparams.getParam(attrName);
            if (null != param && !"".equals(param.getValue())) {
                // The resource key is "<name>_<value>". For example, Mode = 1 looks up "Mode_1",
                // and if that lookup comes back empty or as the key itself, the raw "1" is shown.
                attrValue = res.getString(param.getName() + "_" + param.getValue());
                if (attrValue.isEmpty() || attrValue.equalsIgnoreCase(param.getName() + "_" + param.getValue())) {
                    attrValue = param.getValue();
                }
                sbAttr.append(',').append(getAttrDescribe(param.getName(), attrValue));
            }
        }
        return sbAttr.toString();
    }

    protected String getAttrDescribe(String attrId, String attrValue) {
        return res.getString(attrId) + ":" + attrValue;
    }

    protected StringBuffer getQueryAttrListBuff() {
        return queryAttrListBuff;
    }

    protected boolean isNeedQeuryDetailLog() {
        return false;
    }

    /**
     * Builds a new list on every call; ids in it get no entry in the log text, neither as group
     * members, as queried attributes nor in detail rows.
     */
    public List<String> getFilterAttrList() {
        List<String> filterAttr = new ArrayList<String>();

        //屏蔽一些基础特性项查询的TL1操作日志。
        filterAttr.add("W32PORT_ATTR_WAVETYPE_RANGE");

        filterAttr.add("W32PORT_ATTR_RECFREQWIDTH");
        filterAttr.add("W32PORT_ATTR_CFG_FREQWIDTH");
        filterAttr.add("W32PORT_ATTR_FREQWIDTH");
        filterAttr.add("W32PORT_ATTR_MIDFREQ_SHOWVALUE");
        filterAttr.add("W32PORT_ATTR_CFG_MIDFREQ_SHOWVALUE");
        filterAttr.add("W32PORT_ATTR_RECFREQNUM");
        filterAttr.add("W32PORT_ATTR_RECMIDFREQ_SHOWVALUE");

        filterAttr.add("W32PORT_ATTR_ADJUSTCFGOUTPOWER");
        return filterAttr;
    }

    public int getTimeOut() {
        return TIME_OUT;
    }

    public int updateDB() {
        return 0;
    }

    /**
     *
     * <dl>
     *   <dt>Title:<dt>
     *   <dd>
     *      添加错误列表排序
     *   </dd>
     * </dl>
     * @param opOutputData
     */
    protected void sortErrorByPortOtn(Datainterface opOutputData) {
        // 获取传递入参, 判空
        BussinessParams bussinessParams = opOutputData.getBussinessParams();
        // Sorts, in place, the errors of the last row, the row that carries the errors, using
        // WdmInterfaceComparator; it returns early on missing parameters, rows or errors.
        if (Objects.isNull(bussinessParams)) {
            return;
        }

        // 获取请求param的row处理判空
        int rowCount = bussinessParams.getRowParamsCount();
        if (0 == rowCount) {
            return;
        }
        // 获取包含错误信息的RowParams,RowParams逻辑下的RowEerrors判空
        RowParams temp = opOutputData.getBussinessParams().getRowParams(rowCount - 1);
        if (null == temp) {
            return;
        }
        RowErrors[] errors = temp.getRowErrors();
        if (null == errors) {
            return;
        }
        // 根据provision自定的排序规则排序返回的数据
        Arrays.parallelSort(errors, new WdmInterfaceComparator());
        temp.setRowErrors(errors);
    }

    /**
     * 添加显示数据排序，排序规则（端口、otn特性）
     * @param opOutputData 需要排序的参数
     */
    protected void sortByPortOtn(Datainterface opOutputData) {
        // 获取传递入参, 判空
        BussinessParams bussinessParams = opOutputData.getBussinessParams();
        // Sorts all result rows with WdmInterfaceComparator and stores the sorted array back; it
        // does nothing when there are no rows.
        if (Objects.isNull(bussinessParams)) {
            return;
        }
        // 获取当前行的参数，判空
        RowParams[] rowParams = bussinessParams.getRowParams();
        if (rowParams == null || 0 == rowParams.length) {
            return;
        }

        // 根据provision自定的排序规则排序返回的数据
        Arrays.parallelSort(rowParams, new WdmInterfaceComparator());
        bussinessParams.setRowParams(rowParams);
    }

    /**
     * Exchanges two rows by writing params2 at index one and params1 at index two.
     */
    private void swap(Datainterface outputData, RowParams params1, RowParams params2,
            int one, int two) {
        outputData.getBussinessParams().setRowParams(one, params2);
        outputData.getBussinessParams().setRowParams(two, params1);
    }

    /**
     * 根据工作模式适配相应的Operation
     * @param operationList Operation列表
     * @param slotid 槽位ID
     * @param boardType 板卡类型
     */
    protected void filterOperationList(List<Operation> operationList, int slotid, int boardType) {
        // Keeps every operation when the board is in mode 0 without sync support, or when the SDH
        // special handling applies. Otherwise it removes operations whose port's parameter record
        // lists allowed board modes that do not include the current mode.
        log.info("Filter result:The operationlist slotid="+slotid+";boardType=" + boardType);
        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        log.info("Filter result:The operationlist cpDesc="+cpDesc.toString());
        int boardMode = TEGetBoardMode.getBoardMode(neid, slotid);
        log.info("Filter result:The operationlist a boardMode=" + boardMode );

        // Uses the slotId field while board mode uses the slotid argument; the two are the same
        // value when called from performBussinessProcess.
        boolean isSuppportSDHSpecialProcess = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotId,
                "TE_FUNC_CFG_PATH_GRAPH", "PORT_ATTR_PATH_GRAPH_PORTTYPE_SPECIALHANDLE");
        log.info("Filter result:The operationlist a isSuppportSDHSpecialProcess=" + isSuppportSDHSpecialProcess );
        if (boardMode == 0) {
            if (!cpDesc.isCPSupportSYNC(boardType)) {
                log.info("Filter result:The operationlist boardMode=!" + boardMode);
                return;
            }
        }
        log.info("Filter result:The operationlist 111." );
        if (isSuppportSDHSpecialProcess) {
            log.info("Filter result:The operationlist ." );
            return;
        }
        //过滤掉当前板卡模式下端口不支持的配置
        int portId = 0;
        Part part = null;
        Operation oper = null;
        TEPortParaRecord paraRecord = null;
        // Walks backwards so that removing by index does not skip the next element.
        for (int i=operationList.size()-1;i>=0;i--) {
            oper = operationList.get(i);
            part = oper.getInput().getPart("port");
            if (null != part) {
                // A non-numeric "port" value throws here; operations with no "port" part, or a
                // port of 0 or less, are kept.
                portId = Integer.parseInt(part.getValue());
                if (portId > 0) {
                    paraRecord = cpDesc.getCPPortPara(boardType, portId);
                    // A port with no parameter record or no mode list is kept.
                    if (null != paraRecord && null != paraRecord.boardModeList &&
                            !paraRecord.boardModeList.contains(boardMode)) {
                        log.info("Filter result:The operationlist 2 boardMode=!" + boardMode);
                        operationList.remove(i);
                    }
                }
            }
        }
    }

    /**
     * 根据域类型过滤Operation
     * @param operationList Operation列表
     * @param neid 网元ID
     * @param slotid 槽位ID
     * @param boardType 板卡类型
     * @param portDomain 端口域类型
     */
    public static void filterOprationByPortDomain(List<Operation> operationList, int neid,
            int slotid, int boardType, int portDomain) {
        // Removes operations whose port's domain type differs from portDomain. Operations without
        // a positive port id are kept.
        List<TEPort> vLogicPortInfoList = TEPortModelConfigurationDataMgr.getInstance().geLogicPortInfoList(neid,
                slotid, boardType);
        Iterator<Operation> it = operationList.iterator();
        while (it.hasNext()) {
            Operation oper = it.next();
            int portID = getPortIDFromOperation(oper);
            if (portID > 0) { //查询操作时可能不存在port信息
                int vDomain = TEPortModelConfigurationDataMgr.getPortDomainType(vLogicPortInfoList, portID);
                if (vDomain != portDomain) {
                    it.remove();
                }
            }
        }
    }

    /**
     * 根据特性过滤出OTN域Operation
     * @param operationList Operation列表
     * @param neid 网元编号
     * @param slotid 槽位编号
     * @param boardType 板卡类型
     */
    public static void filterOprationByOTNDomain(List<Operation> operationList, int neid, int slotid, int boardType) {
        boolean isMSOTNBoard = TEVirtualPortUtil.isMSOTNBoard(boardType);
        boolean isPortDomainDynamic = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid,
                "TECMDCODE_GET_CPOBJINFO", "CPATTR_PORT_DOAMIN_DYNAMIC");
        boolean isMSOTNSupportTBoard = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                "TE_FUNC_CFG_WDM_UNIT", "W32BRD_ATTR_MSOTN_SUPPORT_TBOARD");
        // Cases: a non-MSOTN board filters only if its port domain is dynamic. An MSOTN board
        // without T-board support always filters. An MSOTN board with T-board support filters only
        // when the domain is dynamic and V8 status is on.
        if ((!isMSOTNBoard || isMSOTNSupportTBoard) && !isPortDomainDynamic) {
            return;
        }
        if (isMSOTNSupportTBoard && !TESysManagerBean.getInstance().isV8Status()) {
            return;
        }
        List<TEPort> vLogicPortInfoList = TEPortModelConfigurationDataMgr.getInstance().geLogicPortInfoList(neid,
                slotid, boardType);
        Iterator<Operation> it = operationList.iterator();
        while (it.hasNext()) {
            Operation oper = it.next();
            int portID = getPortIDFromOperation(oper);
            if (portID > 0) { //查询操作时可能不存在port信息
                int vDomain = TEPortModelConfigurationDataMgr.getPortDomainType(vLogicPortInfoList, portID);
                // Keeps only ports of domain type 3; operations without a positive port id are
                // kept.
                if (vDomain != 3) { //OTN
                    it.remove();
                }
            }
        }
    }

    /**
     * 根据特性过滤出SDH域Operation
     * @param operationList Operation列表
     * @param neid 网元编号
     * @param slotid 槽位编号
     * @param boardType 板卡类型
     */
    public static void filterOprationBySDHDomain(List<Operation> operationList, int neid, int slotid, int boardType) {
        boolean isMSOTNBoard = TEVirtualPortUtil.isMSOTNBoard(boardType);
        boolean isPortDomainDynamic = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid,
                "TECMDCODE_GET_CPOBJINFO", "CPATTR_PORT_DOAMIN_DYNAMIC");
        // Filters only for MSOTN boards or boards with a dynamic port domain, keeping ports of
        // domain type 1 and operations without a positive port id.
        if (!isMSOTNBoard && !isPortDomainDynamic) {
            return;
        }
        List<TEPort> vLogicPortInfoList = TEPortModelConfigurationDataMgr.getInstance().geLogicPortInfoList(neid,
                slotid, boardType);
        Iterator<Operation> it = operationList.iterator();
        while (it.hasNext()) {
            Operation oper = it.next();
            int portID = getPortIDFromOperation(oper);
            if (portID > 0) { //查询操作时可能不存在port信息
                int vDomain = TEPortModelConfigurationDataMgr.getPortDomainType(vLogicPortInfoList, portID);
                if (vDomain != 1) { //SDH
                    it.remove();
                }
            }
        }
    }

    /**
     * 过滤出MSOTN板卡虚端口的Operation
     * @param operationList Operation列表
     * @param neid 网元编号
     * @param slotid 槽位编号
     * @param boardType 板卡类型
     */
    public static void filterOprationByVirtualPort(List<Operation> operationList, int neid, int slotid, int boardType) {
        if (!TEVirtualPortUtil.isMSOTNBoard(boardType)) {
            return;
        }
        // Unlike the domain filters, an operation whose port id is -1, because it has no readable
        // port, is removed unless -1 is in this list.
        List<Integer> virtualPortList = TEVirtualPortUtil.getVPortsByPortType(boardType, 63210);
        Iterator<Operation> it = operationList.iterator();
        while (it.hasNext()) {
            Operation oper = it.next();
            int portID = getPortIDFromOperation(oper);
            if (!virtualPortList.contains(portID)) {
                it.remove();
            }
        }
    }

    /**
     * Returns -1 for a null operation or a non-numeric value. The "port" part wins, and "portID"
     * is read only when "port" is absent, so a non-numeric "port" is not retried with "portID".
     */
    public static int getPortIDFromOperation(Operation oper) {
        int portId = -1;
        if (oper == null) {
            return portId;
        }
        Part part = null;
        part = oper.getInput().getPart("port");
        if (null != part) {
            String portStr = part.getValue();
            if (TEStringUtils.isNumber(portStr)) {
                portId = Integer.parseInt(portStr);
            }
        } else if (oper.getInput().getPart("portID") != null) {
            part = oper.getInput().getPart("portID");
            if (null != part) {
                String portStr = part.getValue();
                if (TEStringUtils.isNumber(portStr)) {
                    portId = Integer.parseInt(portStr);
                }
            }
        }
        return portId;
    }

    /**
     * Hook called before "slotid" is read. Overrides must change the inputData field object in
     * place, because performBussinessProcess keeps reading its own reference to the same object.
     */
    protected void modifyInputParams() {
    }

}
