/*
 * Turns a set request for one board's general configuration into commands for the NE, sends them,
 * and builds the reply and the operation log. performBussinessProcess reads the slot and board
 * type and loads a language-specific attribute resource file. It then asks getSetOperationList to
 * map each modified attribute to operations through a command-mapping file. Along the way
 * getSetAttrOperationList records one log entry and the main command's input parts per attribute.
 * The operation list is reordered, sent in one call or in batches, and converted into output data.
 * writeLog then matches the recorded inputs against row errors to set each log entry's result, and
 * many public or protected methods are empty hooks for subclasses.
 */
package com.huawei.trans.gnlcfg.service.explorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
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
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgCmdFactory;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.nglct.nelist.model.gencfg.TEGencfgConvertQxFile;
import com.huawei.trans.gnlcfg.frame.pnp.TEPNPGenCfgAttrMgr;
import com.huawei.trans.gnlcfg.frame.pnp.TEPNPGenCfgAttrObj;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;

/**
 * Keeps per-request state in instance fields (neid, boardType, subFunc, res, outputData and the
 * two lists), and the other methods read these fields instead of taking parameters, so
 * performBussinessProcess has to fill them first.
 */
public class TEGenCfgSetBean implements TENEMgrInterface
{
    /**
     * Overwritten from the optional isSaveDB param of the first input row; Boolean.valueOf turns
     * anything other than "true" (in any case) into false.
     */
    protected boolean isSaveDB = true;
    /**
     * Passed as the timeout of every sendCommand call through getTimeOut, which subclasses can
     * override.
     */
    protected int TIME_OUT = 20;
    private static Logger log = TELogFactory.getNormalLogger();
    /**
     * 设置返回数据对象。
     */
    protected Datainterface outputData = null;
    /**
     * 设置当前单板的网元号。
     */
    protected int neid;
    /**
     * 当前单板类型
     */
    protected int boardType = -1;
    /**
     * 功能菜单对象
     */
    protected SubFunc subFunc = null;
    /**
     * Gets one entry for each attribute whose description text is non-empty;
     * getSetAttrOperationList appends them and writeLog fills in user, result and error data
     * before writing them.
     */
    protected List<TELogInfo> logInfoList = new ArrayList<TELogInfo>();
    /**
     * 本地资源管理类
     */
    public TEResourceUtil res = null;
    /**
     * Input parts of the main command of each attribute that produced operations; writeLog pairs
     * entry i here with log entry i when it looks for that attribute's row error.
     */
    protected List<Part[]> inputList = new ArrayList<Part[]>();

    /**
     * Static list of four integers, filled once when the class loads; protected so subclasses can
     * read it.
     */
    protected static final List<Integer> romanBds = new ArrayList<Integer>();
    static{
        romanBds.add(942);
        romanBds.add(1382);
        romanBds.add(2318);
        romanBds.add(2335);
    }
    /**
     * reptype value that changeOpticalPowerPara forces into every NSCMD_CFG_SET_ALM_TH_OOP
     * operation.
     */
    private static final String OOP_REPTYPE = "145";
    /**
     * reptype value written into NSCMD_CFG_SET_ALM_TH_CFP operations, but only on boards that
     * report lane alarm-threshold support.
     */
    private static final String TH_LANEIOP_REPTYPE = "15892";

    /**
     * Extra operations that handleOperationListEmpty converts into the reply when no attribute
     * produced any; it starts empty, so only subclasses put anything in it.
     */
    protected List<Operation> LaserCfgOpers_need_refactor = new ArrayList<Operation>();

    /**
     * 提供给框架调用的执行入口
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // Stored before anything else because getSetOperationList, getSetAttrOperationList and
        // getOperObjStr read neid and subFunc from these fields.
        this.neid = neid;
        this.subFunc = subFunc;
        outputData = new Datainterface();

        // 获取网元对象
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        TENE neObj = ne;
        // A missing NE ends the request before any parsing or sending, with a fixed error message
        // in the output.
        if (null == neObj)
        {
            log.info("Get ne object fail!");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
            return outputData;
        }
        // 获取盘类型号
        int slotId = Integer.parseInt(inputData.getBussinessParams()
                .getRowParams(0).getParam("slotid").getValue());
        // slotid in row 0 must be present and numeric; the board type read here selects the model
        // in getSetOperationList and the batch size below.
        this.boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
        if (inputData.getBussinessParams().getRowParams(0).getParam("isSaveDB") != null)
        {
            String isSaveDb = inputData.getBussinessParams().getRowParams(0).getParam("isSaveDB")
                    .getValue();
            this.isSaveDB = Boolean.valueOf(isSaveDb);
        }

        // 功能-子功能树中子功能节点对应的属性对应文件路径,
        String genCfgAttrDesPath = getGenCfgAttrDesPath(subFunc);
        // Climbs three directory levels up from the attribute description path, then builds
        // nemgr/<that dir>/<profile path>gencfg/attribres_<language>.ini; res, loaded from this
        // file, supplies every label and value text in the log.
        String parentPath = TEFileUtil.getParentPath(TEFileUtil.getParentPath(TEFileUtil
                .getParentPath(genCfgAttrDesPath)));
        StringBuffer filePath = new StringBuffer("nemgr").append(File.separator).append(parentPath)
                .append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("gencfg")
                .append(File.separator).append("attribres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEResourceUtil.getInstance(filePath.toString());
        // The cast holds because, in the code here, both overloads build ArrayLists;
        // changeOpticalPowerPara then edits reptype values in place before anything is sent.
        ArrayList<Operation> operationList = (ArrayList<Operation>) getSetOperationList(inputData,
                slotId, boardType);
        changeOpticalPowerPara(inputData, operationList);

        // [3.1]query/refresh operation must be executed only once
        boolean verifyFlag = false;
        // Walks backwards so remove(i) does not shift items not yet visited; every verify
        // operation is dropped, and one fresh one is appended only if the factory has one for this
        // NE, so verification runs at most once and after the ordinary settings.
        for (int i = operationList.size() - 1; i >= 0; i--)
        {
            Operation oper = operationList.get(i);
            if ("NSCMD_CFG_VERIFY".equals(oper.getName()))
            {
                operationList.remove(i);
                verifyFlag = true;
            }
        }

        if (verifyFlag && TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_VERIFY") != null)
        {
            operationList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_VERIFY"));
        }

        // [4]special operation (before init setting)
        doSomeSpecialOper(inputData, subFunc, user, ipAddress);

        // With no operations, handleOperationListEmpty alone decides the reply and no operation
        // log is written; the special-operation hook above has already run by then.
        if (null == operationList || operationList.isEmpty())
        {
            return handleOperationListEmpty(neid, subFunc, operationList);
        }
        else
        {
            // AFEC grade operations are moved behind everything else, including the verify
            // operation appended above; the backward walk reverses their relative order, e.g. AFEC
            // items at indices 2 and 5 come back as 5 then 2.
            ArrayList<Operation> afecArrayList = new ArrayList<Operation>();
            for (int i = operationList.size() - 1; i >= 0; i--)
            {
                Operation oper = operationList.get(i);
                if ("NSCMD_CFG_SET_AFEC_GRADE".equals(oper.getName()))
                {
                    operationList.remove(i);
                    afecArrayList.add(oper);
                }
            }
            for (Operation afecOper : afecArrayList)
            {
                operationList.add(afecOper);
            }
            // [4.1]init setting
            OperationResult result = null;
            // Boards that support the attenuation attribute get their commands in batches of k.
            // For example, n = 45 and k = 20 sends items 0-19, 20-39 and then 40-44. The first
            // failing batch's result is kept, so any failed batch decides failure below.
            if (TEGenCfgDataMgr.getInstance().isSupportAttr(neid, slotId,
                    "W32PORT_ATTR_ATTENUATION"))// 分批下发，单板类型2085时逐条下发
            {
                ArrayList<Operation> operList = null;
                // k is the batch size: 20 normally and 1 for board type 2085, so three operations
                // on that board mean three separate sendCommand calls.
                int k = 20;
                if (2085 == boardType)
                {
                    k = 1;
                }
                int n = operationList.size();
                for (int i = 0; i < n; i = i + k)
                {
                    operList = new ArrayList<Operation>();
                    // The last batch is cut at n so subList never runs past the end of the list.
                    if (i + k > n)
                    {
                        operList.addAll(operationList.subList(i, n));
                    }
                    else
                    {
                        operList.addAll(operationList.subList(i, i + k));
                    }
                    OperationResult batchResult = TECommuNEMgr.getInstance().sendCommand(neid, operList,
                            getTimeOut(), subFunc);
                    if (null == result || 0 == result.retCode)
                    {
                        result = batchResult;
                    }
                }
            }
            else
            {
                // Forward-adjust operations (none by default) go out in their own call before the
                // main set; the main call's result then overwrites theirs.
                List<Operation> OPERS_OF_DOADJUSTBEFORE = getDoadjustForwardOperations();
                if (null != OPERS_OF_DOADJUSTBEFORE && !OPERS_OF_DOADJUSTBEFORE.isEmpty())
                {
                    result = TECommuNEMgr.getInstance().sendCommand(neid,
                            (ArrayList<Operation>) OPERS_OF_DOADJUSTBEFORE, getTimeOut(), subFunc);
                }

                // [4.2] ----- main setting -----
                try{
                    result = TECommuNEMgr.getInstance().sendCommand(neid, operationList,
                        getTimeOut(), subFunc);
                }catch (NumberFormatException e){
                    // Logs the whole operation list before rethrowing, so the operation that
                    // carried the unparsable number can be found.
                    log.error(operationList.toString());
                    throw e;
                }

                if (null != OPERS_OF_DOADJUSTBEFORE && !OPERS_OF_DOADJUSTBEFORE.isEmpty())
                {
                    // Appended after sending so that handleMessage also turns the forward-adjust
                    // replies into output rows.
                    operationList.addAll(OPERS_OF_DOADJUSTBEFORE);
                }
            }

            // Success needs retCode 0; only then are per-operation results converted into
            // outputData.
            if (result != null && 0 == result.retCode)
            {
                log.debug("Send command success!");

                ArrayList<Integer> filterErrorCodeList = getFilterErrorCodeList();

                // Replaces outputData with the converter's reply built from the sent operations
                // and the filter list, which is null by default.
                handleMessage(neid, subFunc, operationList, filterErrorCodeList);
            }
            else
            {
                // 下发命令失败，需要给出错误码
                if (result != null)
                {
                    log.debug("Send command fail!");
                    // On failure only the overall return code reaches the caller, and no per-row
                    // data is built.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
                }
            }

            // Runs after both success and failure, because writeLog reads the error code that
            // outputData now carries.
            if (this.isNeedOperationlog())
            {
                this.writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }

            return outputData;
        }
    }
    /**
     * Empty hook, called after the operation list is built and before anything is sent.
     */
    protected void doSomeSpecialOper(Datainterface inputData, SubFunc subFunc, String user,
            String ipAddress)
    {
    }
    /**
     * Subclasses may redirect the attribute description path; getSetOperationList and the
     * resource-file lookup both go through it.
     */
    protected String getGenCfgAttrDesPath(SubFunc subFunc){
        return subFunc.getGenCfgAttrDesPath().getContent();
    }
    /**
     * Adjusts reptype in place on alarm-threshold operations: every NSCMD_CFG_SET_ALM_TH_OOP gets
     * OOP_REPTYPE, while NSCMD_CFG_SET_ALM_TH_CFP gets TH_LANEIOP_REPTYPE only when the board
     * supports lane alarm thresholds under the WDM PM function.
     */
    protected void changeOpticalPowerPara(Datainterface inputData,
            ArrayList<Operation> operationList) {
        Operation oper = null;
        int slotId = Integer.parseInt(inputData.getBussinessParams()
                .getRowParams(0).getParam("slotid").getValue());
        boolean isSupportAlarmThLANE = TESpecialAttrMgr.getInstance().isCPSupport(
                neid, slotId, "TE_FUNC_CFG_WDM_PM",
                "OTN_ATTR_SUPPORT_ALARMTH_LANE");
        for (int i = 0, len = operationList.size(); i < len; i++) {
            oper = operationList.get(i);
            if (oper.getName().equals("NSCMD_CFG_SET_ALM_TH_OOP")) {
                oper.getInput().getPart("reptype").setValue(OOP_REPTYPE);
            }
            if (isSupportAlarmThLANE) {
                if (oper.getName().equals("NSCMD_CFG_SET_ALM_TH_CFP")) {
                    oper.getInput().setPartValue("reptype",
                            TH_LANEIOP_REPTYPE);
                }
            }
        }
    }

    /**
     * Resolves fileName under the resource root's nemgr directory and gets its parsed command
     * mapping from the factory; a null mapping makes the list builder return no operations.
     */
    protected TEGenCfgFunCmd getGenCfgFunCmd(String fileName){
        StringBuffer funCmdFilePath = new StringBuffer("nemgr")
                .append(File.separator).append(fileName);
        String path = TEResourceManager.getPath()
                + funCmdFilePath.toString();
        return TEGenCfgCmdFactory.getInstance().getFunCmd(path);
    }

    /**
     * Chooses the mapping file. If the board type's model lists the subfunction's attribute path,
     * the model's converted file is used; otherwise the path itself is read. For a CES converted
     * file, commands from the converted file are filtered with the CES-mode ports, commands from
     * the original file with all logical ports, and the two lists are joined.
     */
    protected List<Operation> getSetOperationList(Datainterface inputData, int slotId, int boardType) {
        String genCfgAttrDesPath = getGenCfgAttrDesPath(subFunc);

        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
        List<Operation> operList = null;
        if (null != genCfgModel && genCfgModel.isContainFunattrFilePath(genCfgAttrDesPath)) {
            // 有模型的自动化配置以模型为准
            TEGencfgConvertQxFile qxfile = genCfgModel.getTEGenCfgFunCmd(genCfgAttrDesPath);
            TEGenCfgFunCmd convertFunCmd = getGenCfgFunCmd(qxfile.getFileName());
            operList = getSetOperationList(convertFunCmd, inputData);
            // 处理槽位在CES模式下读写分离
            if (qxfile.isCes()) {
                // Works on a clone, so the list kept by the configuration data manager is not the
                // one handed to the port utility and the filters.
                List<Integer> portList = (List<Integer>) TEConfigurationDataMgr.getInstance()
                        .getLogicPortList(neid, slotId).clone();
                List<Integer> cesPortList = TEPortUtil.getCESModePortList(neid, slotId, portList);
                // 过滤掉CES端口的相关下发命令
                TEGenCfgDataConvertor.filterOperation(operList, cesPortList);
                TEGenCfgFunCmd funCmd = getGenCfgFunCmd(genCfgAttrDesPath);
                // 把业务相关的参数作为此次获取下发命令列表
                ArrayList<Operation> lastOperList = getSetOperationList(funCmd, inputData);
                TEGenCfgDataConvertor.filterOperation(lastOperList, portList);
                // Converted-file commands come first and original-file commands after them.
                operList.addAll(lastOperList);
            }
            log.info("boardType(" + boardType + ") gencfg file("
                    + subFunc.getGenCfgAttrDesPath().getContent() + ") convert to"
                    + genCfgAttrDesPath);
        }
        else {
            TEGenCfgFunCmd funCmd = getGenCfgFunCmd(genCfgAttrDesPath);
            operList = getSetOperationList(funCmd, inputData);
        }
        return operList;
    }

    /**
     * Builds a fresh reply when no attribute produced an operation. With no extra laser
     * operations, it returns an error message chosen by whether the list is null. Otherwise it
     * appends those operations and converts them into the reply, without sending anything here.
     */
    protected Datainterface handleOperationListEmpty(int neid, SubFunc subFunc,
            ArrayList<Operation> operationList)
    {
        outputData = new Datainterface();

        if (LaserCfgOpers_need_refactor.size() == 0)
        {
            if (operationList == null)
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(1090646019));
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
        }
        else
        {
            operationList.addAll(LaserCfgOpers_need_refactor);
            outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subFunc, operationList,
                    null);
        }

        return outputData;
    }

    /**
     * 获取前向调整命令列表
     * @return List
     */
    public List<Operation> getDoadjustForwardOperations()
    {
        // null means there is no forward-adjust step; performBussinessProcess treats null and
        // empty alike.
        return null;
    }

    /**
     * 获取下发命令
     * 
     * @param funCmd
     *            TEGenCfgFunCmd
     * @param inputData
     *            Datainterface
     * @return ArrayList
     */
    public ArrayList<Operation> getSetOperationList(TEGenCfgFunCmd funCmd, Datainterface inputData)
    {
        // The result is never null; it is empty when the mapping is missing, so callers can test
        // isEmpty without a null check.
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        if (null == funCmd)
        {
            log.info("Parse atrribute To qx mapping file fail!");
            return operationList;
        }

        // 获取假定性业务参数中各属性列表
        BussinessParams bussinessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        Param param = null;

        // 构建组属性下发用的假定性业务参数对象，每次都属于同一组属性。
        Datainterface tmp = new Datainterface();
        // tmp holds exactly one row; each input row is swapped into slot 0 so that per-attribute
        // conversion always reads its values from row 0.
        tmp.setBussinessParams(new BussinessParams());
        tmp.getBussinessParams().addRowParams(0, new RowParams());

        for (int i = 0, len = bussinessparams.getRowParamsCount(); i < len; i++)
        {
            // 通过属性列表构建下发列表
            rowparams = bussinessparams.getRowParams(i);
            // 构建下发用的rowparams
            tmp.getBussinessParams().setRowParams(0, rowparams);

            // Only params flagged as modified produce commands. getSetAttrOperationList clears the
            // flag of every grouped attribute it sends along, so a group member that comes later
            // in the same row is not sent a second time.
            for (int j = 0, size = rowparams.getParamCount(); j < size; j++)
            {
                // 通过属性项构建构建下发列表
                param = rowparams.getParam(j);
                // 下发时检查属性是否变化
                if (param.getModifyFlag())
                {
                    getSetAttrOperationList(funCmd, operationList, param.getName(), tmp);
                }
            }
        }

        return operationList;
    }

    /**
     * 获取各属性下发参数
     * 
     * @param funCmd
     *            TEGenCfgFunCmd
     * @param operationList
     *            ArrayList
     * @param attrId
     *            String
     * @param inputData
     *            Datainterface
     */
    public void getSetAttrOperationList(TEGenCfgFunCmd funCmd, ArrayList<Operation> operationList,
            String attrId, Datainterface inputData)
    {
        // Returning here also skips building commands, so an attribute that a subclass excludes
        // from the log is never sent either.
        if (!isThisAttrNeedLog(attrId)) //上层控制不需要记录的属性
        {
            return;
        }
        String detailDes = "";
        String groupAttr = "";
        TELogInfo loginfo = null;
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        TENE neObj = ne;
        if (null == funCmd)
        {
            return;
        }

        // Looks up the set mapping in the file first, then in the PNP attribute configuration for
        // this NE; if neither has it, the attribute produces no operations and no log entry.
        TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrId, "set");
        if (null == funAttr)
        {
            // 尝试在PNP配置里面获取属性
            TEPNPGenCfgAttrMgr attrMgr = TEPNPGenCfgAttrMgr.getInstance();
            TEPNPGenCfgAttrObj pnpAttr = attrMgr.getAttrById(neid, attrId);
            if (pnpAttr == null)
            {
                return;
            }
            else
            {
                funAttr = pnpAttr.getFunCmd().getGenCfgFunAttr(attrId, "set");
                if (null == funAttr)
                {
                    return;
                }
            }
        }

        ArrayList<String> operationNameList = new ArrayList<String>();
        // The main command goes first in the name list, which is why subOperationList.get(0) below
        // is the one whose parts are recorded.
        String operationName = funAttr.getPtcode();

        operationNameList.add(operationName);

        // 应用其他命令
        String additioncmd = funAttr.getAdditionCmd();

        // 不支持附加命令的网元类型不下发附加命令
        ArrayList<?> notSpNETypeList = funAttr.getNotSupportNETypeList();
        // The additional command is dropped for NE types in the attribute's not-supported list,
        // and it is also ignored when blank.
        if (notSpNETypeList.size() > 0 && notSpNETypeList.contains(neObj.getNEType()))
        {
            additioncmd = null;
        }

        if (null != additioncmd && !"".equals(additioncmd.trim()))
        {
            operationNameList.add(additioncmd);
        }

        ArrayList<Operation> subOperationList = TEGenCfgDataConvertor.convertToOperation(funAttr,
                inputData, neid, operationNameList);

        if (null != subOperationList && !subOperationList.isEmpty())
        {
            operationList.addAll(subOperationList);
            // writeLog pairs these parts with logInfoList entries by position.
            inputList.add(subOperationList.get(0).getInput().getPart()); // 每个属性对应一组命令列表，此处取主命令列表
            String value = inputData.getBussinessParams().getRowParams(0).getParam(attrId)
                    .getValue(); // 属性值

            // 如果这个参数涉及到映射值与最终结果值不一致的问题，需要判断LOG
            if (attrId.equals("countrycode") || attrId.equals("W32BRD_ATTR_DFS_CHANNELID")
                    || attrId.equals("W32BRD_ATTR_ACS_CHANNELID")
                    || attrId.equals("W32BRD_ATTR_SCAN_CHANNELID"))
            {
                // These four attributes need a companion <attrId>_LOG param holding the text to
                // log, because the value that is sent is a mapped one.
                value = inputData.getBussinessParams().getRowParams(0).getParam(attrId + "_LOG")
                        .getValue(); // 防止属性值映射成其他值记录log不准确的问题
            }
            // 网元类型67的TIM模式属性，日志中的值比下发值大1
            if ((67 == neObj.getNEType())
                    && ("PM_TIM_MODEL".equalsIgnoreCase(attrId)
                            || "SM_TIM_MODEL".equalsIgnoreCase(attrId) || "TCM_TIM_MODEL"
                                .equalsIgnoreCase(attrId)))
            {
                // On NE type 67 the three TIM mode values are logged one higher than sent, e.g. a
                // sent 1 is logged as 2; the value must parse as an integer.
                int iValue = Integer.parseInt(value);
                iValue++;
                value = String.valueOf(iValue);
            }

            // 光模块输入功率相关属性转换为有符号值并以0.1为单位显示，使log与页面值一致
            if ("ATTR_ETHOVERPTN_INPOW_UP".equals(attrId)
                    || "ATTR_ETHOVERPTN_INPOW_DOWN".equals(attrId)
                    || "W32PORT_ATTR_MAXINPOW".equals(attrId)
                    || "W32PORT_ATTR_MININPOW".equals(attrId))
            {
                // e.g. a sent "65526" is logged as "-1.0".
                value = convertUintToInt(value);
            }

            // Looks up the label with the key attrId_value; when the lookup returns the key itself
            // (ignoring case), the raw value is logged instead, e.g. an unresolved key X_3 logs 3.
            String attrValue = res.getString(attrId + "_" + value);
            if (attrValue.equalsIgnoreCase(attrId + "_" + value))
            {
                attrValue = value;
            }

            // 处理一些特殊属性描述和值的显示问题
            if (isNeedHandle(attrId, attrValue))
            {
                attrValue = specialHandle(attrId, attrValue, inputData, value, res);
            }

            // detailDes starts with this attribute's label:value and stays empty if no operation
            // was built; grouped attributes are appended after it.
            detailDes = detailDes + getAttrDescribe(attrId, attrValue);
        }

        // 获取下发attrId对应的groupAttr，并设置其对应的modifyFlag值为false
        Param param = null;
        StringBuffer sbAttr = new StringBuffer();
        // Each other group member present in row 0 is added as ,label:value, and its modify flag
        // is cleared so the caller's loop does not send it again.
        for (int i = 0, size1 = funAttr.getGroupAttrList().size(); i < size1; i++)
        {
            groupAttr = (String) funAttr.getGroupAttrList().get(i);

            // 跳过该属性自身
            if (groupAttr.equalsIgnoreCase(attrId))
            {
                continue;
            }

            // 如果存在，则记录其描述
            param = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0)
                    .getParam(), groupAttr);
            if (null == param)
            {
                continue;
            }
            else
            {
                String attrValue1 = res.getString(param.getName() + "_" + param.getValue());

                if (attrValue1.equalsIgnoreCase(param.getName() + "_" + param.getValue()))
                {
                    attrValue1 = param.getValue();
                }

                // 光模块输入功率相关属性转换为有符号值并以0.1为单位显示，使log与页面值一致
                if ("ATTR_ETHOVERPTN_INPOW_UP".equals(param.getName())
                        || "ATTR_ETHOVERPTN_INPOW_DOWN".equals(param.getName())
                        || "W32PORT_ATTR_MAXINPOW".equals(param.getName())
                        || "W32PORT_ATTR_MININPOW".equals(param.getName()))
                {
                    attrValue1 = convertUintToInt(attrValue1);
                }

                // 处理一些特殊属性描述和值的显示问题
                if (isNeedHandle(attrId, attrValue1))
                {
                    // The hook is called with the main attribute's id and value, not the group
                    // member's.
                    attrValue1 = specialHandle(attrId, attrValue1, inputData,
                            inputData.getBussinessParams().getRowParams(0).getParam(attrId)
                                    .getValue(), res);
                }
                sbAttr.append(',').append(getAttrDescribe(param.getName(), attrValue1));

                param.setModifyFlag(false);
            }
        }
        detailDes = detailDes + sbAttr.toString();

        String operObj = getOperObjStr(neObj, inputData);

        // An entry is added only when some description was gathered; its text is the object string
        // from getOperObjStr, a colon, and the descriptions.
        if (!"".equals(detailDes))
        {
            loginfo = new TELogInfo();
            loginfo.setOperateDesc(operObj + ":" + detailDes);
            logInfoList.add(loginfo);
        }
    }

    //特殊处理
    protected String convertUintToInt(String val){
        //因[-32768,32767]转BigInteger时会变为正整数[0,65535]，故需使用重新使用short处理.
        short temp = (new BigInteger(val)).shortValue();
        // Worked example: "65526" becomes short -10, and -10 times 0.1 gives -1.0, while "300"
        // gives 30.0; values beyond 16 bits wrap, because shortValue keeps only the low 16 bits.
        float tempvar = temp * (float)0.1;
        // The pattern "0.0" keeps one decimal and a leading zero, e.g. "65535" gives -0.1.
        return (new DecimalFormat("0.0")).format(tempvar);
    }

    protected String getAttrDescribe(String attrId, String attrValue){
        // The password attribute logs only its label, never its value.
        if (null != attrId && attrId.equals("password")){
            return res.getString(attrId);
        }else{
            return res.getString(attrId) + ":" + attrValue;
        }
    }

    /**
     * 子类扩展专用的log记录方法
     * @param attrId
     * @param attrValue
     * @param inputData
     * @param value
     * @param resourceUtil
     * @return
     */
    public String specialHandle(String attrId, String attrValue, Datainterface inputData,
            String value, TEResourceUtil resourceUtil)
    {
        // Default returns the text unchanged; it is only reached when isNeedHandle returns true.
        return attrValue;
    }

    /**
     * 判断attrId对应的属性值是否需要修改
     * @param attrId
     * @return
     */
    public boolean isNeedHandle(String attrId, String attrValue)
    {
        // false by default, so specialHandle only runs in subclasses that override this.
        return false;
    }

    /**
     * 指定的属性是否需要记录log, true需要； false 不需要
     * @param attrId
     * @return boolean
     */
    public boolean isThisAttrNeedLog(String attrId)
    {
        // true by default; a subclass that returns false for an attribute also stops that
        // attribute from being sent.
        return true;
    }

    /**
     * 处理消息
     * 
     * @param neid
     *            int
     * @param subfunc
     *            SubFunc
     * @param operationList
     *            ArrayList
     * @param filterErrorCodeList
     *            ArrayList
     */
    public void handleMessage(int neid, SubFunc subfunc, ArrayList<Operation> operationList,
            ArrayList<Integer> filterErrorCodeList)
    {
        // Replaces outputData wholesale, so anything set on it earlier in the request is
        // discarded.
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeList);
    }

    /**
     * 过滤某些错误码
     * @return
     */
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        // null by default, and passed unchanged to the converter in handleMessage.
        return null;
    }

    /**
     * 是否需要记录操作日志
     * 
     * @return boolean
     */
    public boolean isNeedOperationlog()
    {
        // true by default; performBussinessProcess calls writeLog only when this holds.
        return true;
    }

    /**
     * 写操作日志
     * 
     * @param neid
     *            int
     * @param subfunc
     *            SubFunc
     * @param inputData
     *            Datainterface
     * @param user
     *            String
     * @param ipAddress
     *            String
     * @param outputData
     *            Datainterface
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData)
    {
        try
        {
            int errorCode;

            // Without an error code in the output, nothing is logged at all.
            if (null == outputData || null == outputData.getErrorMessage()
                    || null == outputData.getErrorMessage().getErrorcode())
            {
                return;
            }

            // The code must be numeric; any exception in this method is caught below and only
            // reported.
            errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

            TELogInfo loginfo = null;
            int userID = 0;
            // In integrated status the user string is read as a numeric user id, falling back to 0
            // when it does not parse; in any other status the id stays 0.
            if (TESysManagerBean.getInstance().isIntegratedStatus())
            {
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    userID = 0;
                }
            }
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            TENE neObj = ne;
            String operObj = "";
            if (null == neObj)
            {
                operObj = String.valueOf(neid);
            }
            else
            {
                operObj = neObj.getNEName();
            }

            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            // Codes other than 1 and 2 apply to every entry, giving result 0 when the code is 0
            // and result 2 otherwise; codes 1 and 2 are resolved per attribute below.
            if (2 != errorCode && 1 != errorCode)
            {
                for (int i = 0, size = logInfoList.size(); i < size; i++)
                {
                    loginfo = logInfoList.get(i);

                    loginfo.setCmdID(subfunc.getCode());
                    loginfo.setLocation(ipAddress);

                    loginfo.setUserID(userID);
                    loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());

                    loginfo.setOperateName(subfunc.getSubFuncDes(neid));
                    loginfo.setOperateObject(operObj);

                    if (0 != errorCode)
                    {
                        loginfo.setResult(2);
                    }
                    else
                    {
                        loginfo.setResult(errorCode);
                    }

                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));

                    loginfoList.add(loginfo);
                }
            }
            else
            {
                for (int i = 0, size = logInfoList.size(); i < size; i++)
                {
                    loginfo = logInfoList.get(i);

                    loginfo.setCmdID(subfunc.getCode());
                    loginfo.setLocation(ipAddress);

                    loginfo.setUserID(userID);
                    loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());

                    loginfo.setOperateName(subfunc.getSubFuncDes(neid));
                    loginfo.setOperateObject(operObj);

                    // Each entry starts as a success; only entries with isNeed() set are checked
                    // against the row errors of the last output row.
                    errorCode = 0;
                    loginfo.setResult(errorCode);
                    if (loginfo.isNeed())
                    {
                        RowParams rowparams = outputData.getBussinessParams().getRowParams(
                                outputData.getBussinessParams().getRowParamsCount() - 1);

                        // The first row error whose params contain all the parts recorded for
                        // entry i marks that entry as failed with that row's own error code.
                        for (int index = 0; index < rowparams.getRowErrorsCount(); index++)
                        {
                            if (isEqualsParams(inputList.get(i), rowparams.getRowErrors(index)
                                    .getParam()))
                            {
                                loginfo.setResult(2);
                                errorCode = Integer.parseInt(rowparams.getRowErrors(index)
                                        .getErrorMessage().getErrorcode());
                                break;
                            }
                        }
                        loginfo.setErrCode(errorCode);
                    }

                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));

                    loginfoList.add(loginfo);
                }
            }

            // All entries are written in one call; the catch keeps a logging failure from
            // affecting the reply already built.
            TELogMgr.writeLog(loginfoList);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    /**
     * 比较两个参数是否相同 注意：输出结果中允许有其他的Param参数 函数只要保证结果包含输入的所有Part即可
     * 
     * @param parts
     *            Part[]
     * @param otherParams
     *            Param[]
     * @return boolean
     */
    protected boolean isEqualsParams(Part[] parts, Param[] otherParams)
    {
        // Every part must find a param of the same name, and extra params are ignored. slotid is
        // compared after mapping the part's slot through getSlotIDFromSlot, and a param with a
        // null value matches any part value. An empty parts array returns true.
        Param otherParam = null;
        for (int i = 0; i < parts.length; i++)
        {
            otherParam = Datainterface.getParam(otherParams, parts[i].getName());
            if (null == otherParam)
            {
                return false;
            }
            else if (otherParam.getName().equalsIgnoreCase("slotid"))
            {
                int slotid = Integer.parseInt(parts[i].getValue());

                if (!otherParam.getValue().equals(
                        String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, slotid))))
                {
                    return false;
                }
            }
            else
            {
                if (otherParam.getValue() != null && !otherParam.getValue().equals(parts[i].getValue()))
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 用以拼装操作对象
     * 
     * @param neObj
     *            NE
     * @param inputData
     *            Datainterface
     * @return String
     */
    public String getOperObjStr(TENE neObj, Datainterface inputData)
    {
        // Builds the NE name (or neid when the NE is absent), then -subrack when it is non-empty,
        // then -slot id-board type name, -port name, -path and -switch, each only when its param
        // is present. Without slotid, only the NE part is returned.
        String operObj = "";
        if (null == neObj)
        {
            operObj = String.valueOf(this.neid);
        }
        else
        {
            operObj = neObj.getNEName();
        }
        if (null != inputData.getBussinessParams().getRowParams(0).getParam("slotid"))
        {
            int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam(
                    "slotid").getValue());
            
            int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
            if (!"".equals(subrackname))
            {
                operObj += "-" + subrackname;
            }
            operObj += "-" + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-"
                    + TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);

            Param portParam = inputData.getBussinessParams().getRowParams(0).getParam("port");

            if (null != portParam)
            {
                String portName = "";
                int portNO = Integer.parseInt(portParam.getValue());
                // Ports at or above 32768 are named as VCTRUNK offsets, e.g. 32770 gives VCTRUNK2;
                // lower numbers are resolved by the converter using the subfunction's port type.
                if (32768 > portNO)
                {
                    portName = TEGenCfgDataConvertor.getPortName(neid, slotid, boardtype, portNO,
                            subFunc.getPortType(), new ConcurrentHashMap<>());
                }
                else
                {
                    portName = "VCTRUNK" + (portNO - 32768);
                }
                operObj = operObj + "-" + portName;
            }
            Param path = inputData.getBussinessParams().getRowParams(0).getParam("path");
            // Path values undefined, 0 and -1 are left out of the name.
            if (null != path && !"undefined".equalsIgnoreCase(path.getValue().trim())
                    && !"0".equalsIgnoreCase(path.getValue().trim())
                    && !"-1".equalsIgnoreCase(path.getValue().trim()))
            {
                operObj = operObj + "-" + path.getValue();
            }

            Param switchParam = inputData.getBussinessParams().getRowParams(0).getParam("switch");
            if (null != switchParam)
            {
                operObj = operObj + "-" + switchParam.getValue();
            }
            
        }

        return operObj;
    }

    public int getTimeOut()
    {
        return TIME_OUT;
    }

    /**
     * 对于OTN和波分的端口相关批量业务类型的封装： 以端口+通道+级别为排列顺序进行排序
     */
    protected void sortErrorByPortOtn(Datainterface outputData)
    {
        // Bubble-sorts the last output row's errors in place, largest port first, then largest
        // path, then largest level, e.g. ports 1, 3, 2 end up as 3, 2, 1. A pair is compared only
        // on a key both errors carry, so an error without port never swaps with its neighbour. An
        // empty output, or a last row with no errors, returns at once.
        int rowCount = outputData.getBussinessParams().getRowParamsCount();
        if (0 == rowCount)
        {
            return;
        }

        RowErrors error1 = null;
        RowErrors error2 = null;
        RowParams temp = outputData.getBussinessParams().getRowParams(rowCount - 1);
        if (null == temp)
        {
            return;
        }
        RowErrors[] errors = temp.getRowErrors();
        if (null == errors)
        {
            return;
        }
        int size = errors.length;

        for (int out = size - 1; out > 0; out--)
        {
            for (int in = 0; in < out; in++)
            {
                error1 = temp.getRowErrors(in);
                error2 = temp.getRowErrors(in + 1);

                // 以端口+通道+级别为排列顺序进行排序
                if (null != error1.getParam("port") && null != error2.getParam("port"))
                {
                    int port1 = Integer.parseInt(error1.getParam("port").getValue());
                    int port2 = Integer.parseInt(error2.getParam("port").getValue());
                    if (port1 < port2)
                    {
                        temp.setRowErrors(in, error2);
                        temp.setRowErrors(in + 1, error1);
                    }
                    else if (port1 == port2)
                    {
                        if (null != error1.getParam("path") && null != error2.getParam("path"))
                        {
                            int path1 = Integer.parseInt(error1.getParam("path").getValue());
                            int path2 = Integer.parseInt(error2.getParam("path").getValue());
                            // Paths for which isNMOCHPath holds go through convertToNEOCHPath
                            // first, so both paths are compared in the same numbering.
                            if (TESimpleModelUtil.isNMOCHPath(path1))
                            {
                                path1 = TESimpleModelUtil.convertToNEOCHPath(path1);
                            }
                            if (TESimpleModelUtil.isNMOCHPath(path2))
                            {
                                path2 = TESimpleModelUtil.convertToNEOCHPath(path2);
                            }
                            if (path1 < path2)
                            {
                                temp.setRowErrors(in, error2);
                                temp.setRowErrors(in + 1, error1);
                            }
                            else if (path1 == path2)
                            {
                                if (null != error1.getParam("level")
                                        && null != error2.getParam("level"))
                                {
                                    int level1 = Integer.parseInt(error1.getParam("level")
                                            .getValue());
                                    int level2 = Integer.parseInt(error2.getParam("level")
                                            .getValue());
                                    if (level1 < level2)
                                    {
                                        temp.setRowErrors(in, error2);
                                        temp.setRowErrors(in + 1, error1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
