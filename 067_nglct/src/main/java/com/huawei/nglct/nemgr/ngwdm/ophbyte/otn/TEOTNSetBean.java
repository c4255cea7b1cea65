/*
 * Builds the set commands for OTN overhead configuration and turns their replies into display
 * data. Before the parent class builds operations, handleOtnModelPath rewrites each row's grade
 * and path from management numbering into NE numbering. Verify operations are then dropped for NEs
 * flagged as not supporting verification. After the reply, handleMessage may first store TTI
 * settings in the database, then converts level-8 paths back to management numbering and builds
 * outputData. Several steps read the inherited neid and subFunc fields, so those must be set
 * before these methods run.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid.TEPartSource;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgCmdFactory;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * OTN配置的显示
 */
public class TEOTNSetBean extends TEGenCfgSetBean {

    /**
     * Raises the inherited TIME_OUT to 120 for commands built by this bean.
     */
    public TEOTNSetBean() {
        TIME_OUT = 120;
    }

    /**
     * Indexed by grade minus one when the level is PMLEVEL in getOperObjStr, so grade 2 gives
     * "ODU2" and grade 5 gives "ODU0".
     */
    private static final String[][] ODUGRADE = {
        {"ODU1"},
        {"ODU2"},
        {"ODU3"},
        {"ODU5g"},
        {"ODU0"},
        {"ODU4"},
        {"ODUFLEX"}
    };
    /**
     * Indexed by grade minus one when the level is SMLEVEL, so grade 1 gives "OTU1" and grade 6
     * gives "OTU4".
     */
    private static final String[][] OTUGRADE = {
        {"OTU1"},
        {"OTU2"},
        {"OTU3"},
        {"OTU5g"},
        {"OTU0"},
        {"OTU4"}
    };
    /**
     * Indexed by level minus two in getOperObjStr, so level 3 gives "TCM2" and level 7 gives
     * "TCM6".
     */
    private static final String[][] TCMLEVEL = {
        {"TCM1"},
        {"TCM2"},
        {"TCM3"},
        {"TCM4"},
        {"TCM5"},
        {"TCM6"}
    };

    /**
     * These are compared with the "level" parameter and with getOtnLayer's result.
     */
    private static final int PMLEVEL = 1;
    private static final int SMLEVEL = 8;
    private static final int OTSLEVEL = 9;
    /**
     * Marks a grade or path that was absent in getOperObjStr, so that part is left out of the
     * label.
     */
    private static final int GRADE_NULL = 255;

    /**
     * @param funCmd funCmd
     * @param inputData inputData
     * @return operList
     */
    @Override
    public ArrayList getSetOperationList(TEGenCfgFunCmd funCmd, Datainterface inputData) {
        // This runs before the parent call, so the operations built from inputData carry the NE
        // path and the reduced grade instead of the values the user entered.
        handleOtnModelPath(inputData);
        ArrayList operationList = super.getSetOperationList(funCmd, inputData);
        // 不支持校验
        if (TESpecialAttrMgr.getInstance().isNENotSupport(neid, "TE_FUNC_CFG_OTN_OVERHEAD", "NE_ATTR_NOSUPPORT_VERIFY")) {
            // Walks backwards so that removing an entry does not shift the indices still to be
            // visited.
            for (int i = operationList.size() - 1; i >= 0; i--) {
                Operation oper = (Operation) operationList.get(i);
                if ("NSCMD_CFG_VERIFY".equals(oper.getName())) {
                    operationList.remove(i);
                }
            }
        }
        return operationList;
    }

    private void handleOtnModelPath(Datainterface inputData) {
        // Every row must carry a numeric slotid, or parseInt throws and no operations are built.
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowParams rowparams = inputData.getBussinessParams().getRowParams(i);
            int slotId = Integer.parseInt(rowparams.getParam("slotid").getValue());
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
            TEOTNModelDataMgr otnModelInstance = TEOTNModelDataMgr.getInstance();
            // Uses the board's own grade unless the row supplies a non-empty grade.
            int grade = otnModelInstance.getGradeFromBoard(boardType);
            int nmPath = 1;
            if (rowparams.getParam("path") != null && rowparams.getParam("path").getValue() != null) {
                nmPath = Integer.parseInt(rowparams.getParam("path").getValue());
            }
            if (rowparams.getParam("grade") != null
                    && rowparams.getParam("grade").getValue() != null && !rowparams.getParam("grade").getValue().equals("")) {
                grade = Integer.parseInt(rowparams.getParam("grade").getValue());
                // A grade above 1200 is stored back without that offset, for example "1203"
                // becomes "3", and that reduced value is the one used in the command.
                if (grade > 1200) {
                    grade -= 1200;
                }
                rowparams.getParam("grade").setValue(String.valueOf(grade));
            }
            // This returns -1 for function codes that getOtnLayer does not list, and that -1 is
            // passed on to getNePath unchanged.
            int layer = getOtnLayer();
            int nePath = otnModelInstance.getNePath(layer, grade, nmPath, boardType);
            // A result of -1 from getNePath means there is no mapping, and the user's path is
            // kept.
            if (nePath != -1 && rowparams.getParam("path") != null) {
                rowparams.getParam("path").setValue(String.valueOf(nePath));
            }
        }
    }

    /**
     * 根据功能ID获取OTN层钟
     *
     * @return OTN层钟
     */
    private int getOtnLayer() {
        int layer = -1;
        // Four function codes map to PMLEVEL and two to SMLEVEL. Any other code leaves the layer
        // at -1.
        switch (subFunc.getCode()) {
            case 2105848:
            case 2105850:
            case 2105854:
                layer = PMLEVEL;
                break;
            case 2106555:
                layer = PMLEVEL;
                break;
            case 2105852:
            case 2180061:
                layer = SMLEVEL;
                break;
            default:
                break;
        }
        return layer;
    }

    @Override
    public String getOperObjStr(TENE neObj, Datainterface inputData) {
        // Builds a label of the form "NE-[subrack-]slot-boardname-portname" plus a path or grade
        // part and an optional TCM part, reading only business row 0. For example, level 1, grade
        // 2 and path 3 on a port without simple mode end in "-ODU2-3".
        StringBuffer operObj = new StringBuffer();
        if (null == neObj) {
            // With no NE object the numeric NE id stands in for the name.
            operObj.append(String.valueOf(neid));
        } else {
            operObj.append(neObj.getNEName());
        }
        // Row 0 must hold numeric slotid and port values, or parseInt throws.
        int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        int portID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("port").getValue());
        Param param = inputData.getBussinessParams().getRowParams(0).getParam("path");
        int path = GRADE_NULL;
        if (null != param) {
            path = Integer.parseInt(param.getValue());
        }
        operObj.append("-");
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        // The subrack segment and its dash are added only when a subrack name exists.
        if (!"".equals(subrackName)) {
            operObj.append(subrackName).append("-");
        }
        operObj.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-").append(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));
        operObj.append("-").append(TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, portID));
        param = inputData.getBussinessParams().getRowParams(0).getParam("grade");
        int grade = GRADE_NULL;
        if (null != param && param.getValue() != null && !"".equals(param.getValue())) {
            grade = Integer.parseInt(param.getValue());
            // This is the same 1200 offset removal as in handleOtnModelPath, so 1202 is shown as
            // grade 2.
            if (grade > 1200) {
                grade -= 1200;
            }
        }
        int level = -1;
        // An explicit "level" parameter takes priority over the layer derived from the function
        // code.
        if (null != inputData.getBussinessParams().getRowParams(0).getParam("level")) {
            level = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("level").getValue());
        } else {
            level = getOtnLayer();
        }
        int nmPath = -1;
        // A path above 1200 is treated as already in management numbering. Smaller paths are
        // converted with getNmPath.
        if (path > 1200) {
            nmPath = path;
        } else {
            nmPath = TEOTNModelDataMgr.getInstance().getNmPath(level, grade, path, boardtype);
        }
        // The named show path is used only for a management path above 1200 on a port that
        // supports simple mode. Otherwise the label shows the grade name and the raw path.
        if (nmPath > 1200 && TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(boardtype, portID)) {
            operObj.append("-").append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(nmPath));
        } else {
            if (GRADE_NULL != grade) {
                if (level == PMLEVEL) {
                    operObj.append("-").append(ODUGRADE[grade - 1][0]);
                } else if (level == SMLEVEL && grade >= 1) {
                    operObj.append("-").append(OTUGRADE[grade - 1][0]);
                }
            }
            if (GRADE_NULL != path) {
                operObj.append("-").append(path);
            }
        }
        // Levels other than -1, 1, 8 and 9 add a TCM suffix, for example level 4 gives "TCM3".
        // Level 2 adds nothing because of the greater-than-zero test.
        if (level != -1 && level != PMLEVEL && level != SMLEVEL && level != OTSLEVEL) {
            if (level - 2 > 0) {
                operObj.append("-").append(TCMLEVEL[level - 2][0]);
            }
        }
        return operObj.toString();
    }

    /**
     * 处理特殊OP映射的属性(可从配置模型获取的属性因其特殊性需要展现二级信息)
     *
     * @param attrId attrId属性ID
     * @param attrValue attrId属性值(ONEWAY)
     * @param inputData inputData数据
     * @param actvalue 属性本地化值
     * @param res 资源文件
     * @return 处理后的属性值
     */
    @Override
    public String specialHandle(String attrId, String attrValue, Datainterface inputData, String actvalue, TEResourceUtil res) {
        // If attrValue is the localized value itself, or attrId plus "_" plus that value (case
        // ignored), the suffix comes from resource key attrId + "_18". For example, attrValue
        // "SR_OTN_OTN_PT_5" with actvalue "5" gives "5-" followed by that resource. Any other
        // value is appended raw.
        if (actvalue.equals(attrValue) || attrValue.equalsIgnoreCase(attrId + "_" + actvalue)) {
            return actvalue + "-" + res.getString(attrId + "_18");
        }
        return actvalue + "-" + attrValue;
    }

    /**
     * 是否需要处理该属性(可配置在配置模型中)
     *
     * @param attrId attrId
     * @param attrValue attrValue
     * @return 是否需要处理该属性
     */
    @Override
    public boolean isNeedHandle(String attrId, String attrValue) {
        // Only these two attribute ids are sent through specialHandle.
        if (attrId.equals("SR_OTN_OTN_PT") || attrId.equals("ST_OTN_OTN_PT")) {
            return true;
        }
        return false;
    }

    /**
     * 处理协议的处理结果信息，同时根据filter错误码列表过滤不显示的错误码信息
     *
     * @param neid 网元ID
     * @param subfunc 协议功能
     * @param operationList 协议返回信息
     * @param filterErrorCodeList 要过滤的错误码列表
     */
    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList) {
        // 集成态下设置后将部分属性存入DB
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            // This runs before hanldeOtnModelPath, so the stored operations still carry NE paths,
            // which nePathToNmPath converts on its own copies.
            doAfterSendCmd(operationList);
        }
        // Paths are converted before outputData is built, so the displayed results use management
        // path numbers.
        hanldeOtnModelPath(operationList);
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        sortErrorByPortOtn(outputData);
    }

    private void hanldeOtnModelPath(List<Operation> operationList) {
        Operation operation = null;
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            // Only operations whose level part parses to 8 are rewritten. They must also hold
            // numeric slotid, grade and path parts.
            operation = operationList.get(i);
            if (operation.getInput().getPart("level") != null
                    && Integer.parseInt(operation.getInput().getPartValue("level")) == 8) {
                int slotid = Integer.parseInt(operation.getInput().getPartValue("slotid"));
                int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                int grade = Integer.parseInt(operation.getInput().getPartValue("grade"));
                int path = Integer.parseInt(operation.getInput().getPartValue("path"));
                int nmPath = TEOTNModelDataMgr.getInstance().getNmPath(8, grade, path, boardtype);
                operation.getInput().getPart("path").setValue(String.valueOf(nmPath));
            }
        }

    }

    /**
     * 集成态下设置后将部分属性存储DB
     *
     * @param operationList
     */
    protected void doAfterSendCmd(List<Operation> operationList) {
        // The slot, and so the board type, comes from the first operation alone, so the list must
        // not be empty.
        Input input = operationList.get(0).getInput();
        int slotID = Integer.parseInt(input.getPartValue("slotid"));
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        List<Operation> nmOperList = filterSetSaveDBOper(operationList, slotID, boardType);
        if (!nmOperList.isEmpty()) {
            String fileName = subFunc.getGenCfgAttrDesPath().getContent();
            // Resolves the function's attribute description file under "nemgr" in the resource
            // directory, and the command loaded from it is used to build the stored elements.
            StringBuffer funCmdFilePath = new StringBuffer("nemgr").append(File.separator).append(fileName);
            String path = TEResourceManager.getPath() + funCmdFilePath.toString();
            TEGenCfgFunCmd funCmd = TEGenCfgCmdFactory.getInstance().getFunCmd(path);
            saveAttrInfoToDBOnSet(neid, funCmd, nmOperList);
        }
    }

    /**
     * 筛选需要存入DB的操作
     *
     * @param operationList nemOperList
     * @param slotId 槽位ID
     * @param boardType 板类型
     * @return 对应操作
     */
    private List<Operation> filterSetSaveDBOper(List operationList, int slotId, int boardType) {
        List<Operation> nmOperList = new ArrayList<Operation>();
        Operation oper = null;
        // Adds clones of every operation that TEOtnInfUtil reports as holding queried attributes.
        // Because the loop runs backwards, the result is in reverse order.
        for (int i = operationList.size() - 1; i >= 0; i--) {
            oper = (Operation) operationList.get(i);
            if (TEOtnInfUtil.isInputContainNMQueryAttr(oper)) {
                nmOperList.add((Operation) oper.clone());
            }
        }
        return nmOperList;
    }

    /**
     * 配置OTN的NM OPER 属性值 存入DB
     *
     * @param neid neid
     * @param funCmd funCmd
     * @param nmOperList opers
     */
    public static void saveAttrInfoToDBOnSet(int neid, TEGenCfgFunCmd funCmd, List<Operation> nmOperList) {
        Input input = null;
        String valueStr = null;
        Map<TEGnlValueElement, Operation> elementOperMap = new HashMap<TEGnlValueElement, Operation>();
        TEGnlValueElement element = null;
        Fault fault = null;
        int errorCode = -1;
        // An operation whose first output's first fault has a non-zero code is skipped. A missing
        // fault counts as success, and a non-numeric code makes parseInt throw.
        for (Operation oper : nmOperList) {
            input = oper.getInput();
            fault = oper.getOutput(0).getFault(0);
            if (null != fault) {
                errorCode = Integer.parseInt(fault.getCode());
                if (0 != errorCode) {
                    continue;
                }
            }
            // Only TTI set operations produce a stored element. Their value is the three padded
            // flags joined in source, sink, user order.
            if ("NSCMD_CFG_SET_ST_OTNTTI".equals(oper.getName())) {
                // 补齐TTI标志位
                String srcflag = TEOtnInfUtil.addZero("ST_SRC_FLAG", input.getPartValue("ST_SRC_FLAG"));
                // The padded flags are written back into the input, so the element built from that
                // input matches valueStr.
                input.setPartValue("ST_SRC_FLAG", srcflag);
                String snkflag = TEOtnInfUtil.addZero("ST_SINK_FLAG", input.getPartValue("ST_SINK_FLAG"));
                input.setPartValue("ST_SINK_FLAG", snkflag);
                String userflag = TEOtnInfUtil.addZero("ST_USER_FLAG", input.getPartValue("ST_USER_FLAG"));
                input.setPartValue("ST_USER_FLAG", userflag);
                valueStr = srcflag + snkflag + userflag;
                // 网元通道转网管通道
                nePathToNmPath(neid, oper);
                element = TEOtnInfUtil.constructElement(neid, funCmd, new TEPartSource(input), "OTN_SM_ST_TTI", valueStr);
                elementOperMap.put(element, oper);
            }
        }
        TEOtnInfUtil.saveAttrInfoToDB(elementOperMap);
    }

    /**
     * SET后NE通道转NM通道 用于配置存储
     *
     * @param neid neid
     * @param oper oper
     */
    private static void nePathToNmPath(int neid, Operation oper) {
        String slot = oper.getInput().getPartValue("slotid");
        String port = oper.getInput().getPartValue("port");
        String layerStr = oper.getInput().getPartValue("level");
        String gradeStr = oper.getInput().getPartValue("grade");
        String pathStr = oper.getInput().getPartValue("path");
        // Leaves the operation unchanged if any of the five parts is missing or the board type is
        // not positive. Otherwise it replaces the path part with the result of getSimplePath.
        if (slot == null || port == null || pathStr == null || layerStr == null || gradeStr == null) {
            return;
        }
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.valueOf(slot));
        if (boardType <= 0) {
            return;
        }
        int nePath = Integer.parseInt(pathStr);
        int grade = Integer.parseInt(gradeStr);
        int level = Integer.parseInt(layerStr);
        MatchData neData = new MatchData();
        neData.setNeID(neid);
        neData.setBoardType(boardType);
        neData.setPortid(Integer.parseInt(port));
        neData.setPathid(nePath);
        int nmPath = TESimpleModelUtil.getSimplePath(neData, Integer.parseInt(slot), level, grade);
        oper.getInput().setPartValue("path", String.valueOf(nmPath));
    }

}
