/*
 * Prepares OTN board set requests for the general configuration framework and turns their results
 * back into output data. Before sending, performBussinessProcess converts each row's otnpath from
 * NM to NE numbering. getSetOperationList then rewrites the path parameter from the simplified
 * model to the NE path for the layer picked by the sub-function code. After sending, handleMessage
 * may save successful TTI settings to the database, turns SM-layer paths back into NM paths and
 * builds output data with errors sorted by port. getOperObjStr builds the operation-object label
 * from the NE, subrack, slot, board type, port, grade and path.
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
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 液冷项目OTN单板配置 设置接口Bean
 */
public class TELiquidOTNSetBean extends TEGenCfgSetBean
{
    /**
     * Layer values passed to the path mappers; getOtnLayer returns one of them, and dealPath shows
     * ODU grade names for PMLEVEL and OTU grade names for SMLEVEL.
     */
    private static final int PMLEVEL = 1;
    private static final int SMLEVEL = 8;
    /**
     * Grade value meaning no grade; getOperObjStr uses it when the row has no grade, and dealPath
     * then appends no grade name.
     */
    private static final int GRADE_NULL = 255;
    private static final String PATH = "path";
    private static final String GRADE = "grade";
    private static final String LEVEL = "level";
    private static final String SLOT = "slotid";
    /**
     * Grade names are looked up at index grade minus one, so grade 2 gives ODU2 and grade 7 gives
     * ODUFLEX; OTUGRADE has only six entries.
     */
    private static final List<String> ODUGRADE =
        new ArrayList<String>(Arrays.asList("ODU1", "ODU2", "ODU3", "ODU5g", "ODU0", "ODU4", "ODUFLEX"));
    private static final List<String> OTUGRADE =
        new ArrayList<String>(Arrays.asList("OTU1", "OTU2", "OTU3", "OTU5g", "OTU0", "OTU4"));

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // Slot and port are read from the first row only and used for every row, so all rows are
        // assumed to share one slot and port; both parameters must hold integers or parseInt
        // throws.
        RowParams[] rowParamList = inputData.getBussinessParams().getRowParams();

        int slotId =
            Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam(
                "slotid").getValue());

        int portId =
            Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam(
                "port").getValue());

        for (RowParams rowParam : rowParamList)
        {
            // The row is changed in place, so the superclass call below receives NE-side path IDs.
            Integer pathId =
                Integer.parseInt(rowParam.getParam("otnpath").getValue());
            // 将NM侧的路径转换为网元侧的路径
            rowParam.getParam("otnpath").setValue(
                String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, slotId, portId, pathId)));
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    @Override
    public ArrayList<Operation> getSetOperationList(TEGenCfgFunCmd funCmd, Datainterface inputData)
    {
        handleOtnModelPath(inputData);
        return super.getSetOperationList(funCmd, inputData);
    }

    // 如果配置了液冷新能力，需要将简化模式下的路径转为传统路径，（界面不能动态修改模型，只能在生成报文之前进行转化）
    private void handleOtnModelPath(Datainterface inputData)
    {
        // Unlike performBussinessProcess, the slot is read from each row here, so rows on
        // different boards get their own board type and default grade.
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            RowParams rowparams = inputData.getBussinessParams().getRowParams(i);

            int slotId = Integer.parseInt(rowparams.getParam(SLOT).getValue());
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
            TEOTNModelDataMgr otnModelInstance = TEOTNModelDataMgr.getInstance();
            // The board's default grade is kept only when the row has no non-empty grade.
            int grade = otnModelInstance.getGradeFromBoard(boardType);
            // A missing path is looked up as NM path 1, but the row only gets a new path if it
            // already has a path parameter.
            int nmPath = 1;
            if (rowparams.getParam(PATH) != null && rowparams.getParam(PATH).getValue() != null)
            {
                nmPath = Integer.parseInt(rowparams.getParam(PATH).getValue());
            }
            if (rowparams.getParam(GRADE) != null && rowparams.getParam(GRADE).getValue() != null
                && !rowparams.getParam(GRADE).getValue().equals(""))
            {
                // A grade above 1200 loses 1200, for example 1202 becomes 2, and the reduced value
                // is written back so the outgoing request carries it too.
                grade = Integer.parseInt((rowparams.getParam(GRADE).getValue()));
                grade = grade > 1200 ? grade - 1200 : grade;
                rowparams.getParam(GRADE).setValue(String.valueOf(grade));
            }
            int layer = getOtnLayer();
            // The row is rewritten in place, so calling this twice on the same data would pass an
            // already converted NE path in as the NM path.
            int nePath = otnModelInstance.getNePath(layer, grade, nmPath, boardType);
            // A result of -1 means no mapping was found, and the row keeps its original path.
            if (nePath != -1 && rowparams.getParam(PATH) != null)
            {
                rowparams.getParam(PATH).setValue(String.valueOf(nePath));
            }
        }
    }

    /**
     * 业务号 获取层面
     */
    private int getOtnLayer()
    {
        // Sub-function codes not listed below give -1, and that -1 is passed on to the path
        // mappers and dealPath unchanged.
        int layer = -1;
        switch (subFunc.getCode())
        {
            case 2105848:
            case 2105850:
            case 2105854:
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
    public String getOperObjStr(TENE neObj, Datainterface inputData)
    {
        // The label takes the form NE-[subrack-]slot-boardTypeName-portName followed by the suffix
        // from dealPath; the NE ID replaces the name when no NE object is given.
        StringBuffer operObj = new StringBuffer();
        // 网元
        if (null == neObj)
        {
            operObj.append(neid);
        }
        else
        {
            operObj.append(neObj.getNEName());
        }
        // 槽位ID
        int slotid =
            Integer.parseInt(
                inputData.getBussinessParams().getRowParams(0).getParam("slotid")
                    .getValue());

        Param param = inputData.getBussinessParams().getRowParams(0).getParam("path");
        // 255 stands for no path, and dealPath then leaves the numeric path out.
        int path = 255;
        if (null != param)
        {
            path = Integer.parseInt(param.getValue());
        }

        // rack

        operObj.append('-');
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        // An empty subrack name is skipped together with its separator.
        if (!"".equals(subrackName))
        {
            operObj.append(subrackName).append('-');
        }

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        int portID =
            Integer.parseInt(
                inputData.getBussinessParams().getRowParams(0).getParam("port")
                    .getValue());

        // 槽位ID
        operObj.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid))
            // 单板类型
            .append('-').append(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType))
            // 端口号
            .append('-').append(TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardType, portID));
        // 等级号
        param = inputData.getBussinessParams().getRowParams(0).getParam("grade");
        // The same reduction above 1200 as in handleOtnModelPath is applied here, but only for the
        // label; the row is not changed.
        int grade = 255;
        if (null != param && null != param.getValue() && !"".equals(param.getValue()))
        {
            grade = Integer.parseInt(param.getValue());
            grade = grade > 1200 ? grade - 1200 : grade;

        }
        dealPath(inputData, operObj, path, boardType, portID, grade);
        return operObj.toString();
    }

    /**
     * The level comes from the row's level parameter when it exists, otherwise from the
     * sub-function code. A path above 1200 is taken as already an NM path; any other path is
     * mapped with getNmPath. When the NM path is above 1200 and the port supports simplified mode,
     * only the model's display path is appended. Otherwise the grade name and the raw path are
     * appended. For example, level 1, grade 2 and path 3 on a non-simplified port give "-ODU2-3".
     */
    private void dealPath(Datainterface inputData, StringBuffer operObj, int path, int boardType, int portID, int grade)
    {
        int level = -1;
        // 处理新的OTN模型
        if (null != inputData.getBussinessParams().getRowParams(0).getParam("level"))
        {
            level =
                Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam(
                    "level").getValue());
        }
        else
        {
            level = getOtnLayer();
        }
        int nmPath = -1;
        if (path > 1200)
        {
            nmPath = path;
        }
        else
        {
            nmPath = TEOTNModelDataMgr.getInstance().getNmPath(level, grade, path, boardType);
        }

        if (nmPath > 1200
            && TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(boardType, portID))
        {
            operObj.append('-').append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(nmPath));
        }
        else
        {// 非简化模型
            if (GRADE_NULL != grade)
            {
                if (level == PMLEVEL)
                {
                    operObj.append('-').append(ODUGRADE.get(grade - 1));
                }
                else if (level == SMLEVEL && grade >= 1)
                {
                    operObj.append('-').append(OTUGRADE.get(grade - 1));
                }
            }
            // 路径ID
            if (255 != path)
            {
                // The path appended here is the raw path from the row, not the mapped NM path.
                operObj.append('-').append(path);
            }
        }

    }

    /**
     * 处理特殊的操作名称
     * 
     * @param attrId 属性Id
     * @param attrValue Datainterface中的属性值
     * @param inputData inputData中属性值
     * @param actvalue 具体的业务属性值
     * @param res 语言包类
     */
    @Override
    public String specialHandle(String attrId, String attrValue, Datainterface inputData, String actvalue,
        TEResourceUtil res)
    {
        // Returns "actvalue-attrValue" when attrValue differs from actvalue and, ignoring case,
        // from attrId_actvalue. Otherwise it appends the resource text for attrId_18. For example,
        // attrId X, actvalue 2 and attrValue x_2 give "2-" followed by the text for X_18. actvalue
        // and attrValue must be non-null.
        if (!actvalue.equals(attrValue) && !attrValue.equalsIgnoreCase(attrId + "_" + actvalue))
            return (actvalue + "-" + attrValue);
        else
            return actvalue + "-" + res.getString(attrId + "_18");
    }

    /**
     * The order matters: the database save works on clones while paths are still NE-side and
     * converts them itself. The SM path conversion comes next, so the output data built from the
     * operations shows NM paths. The result is stored in the outputData field.
     */
    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList<Operation> operationList,
        ArrayList<Integer> filterErrorCodeList)
    {
        // 合一状态下保存参数到数据库
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            doAfterSendCmd(operationList);
        }

        // 解析执行结果，将结果划分为每个端口的成功与失败
        hanldeOtnModelPath(operationList);
        outputData =
            TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

        // 按端口整理错误
        sortErrorByPortOtn(outputData);
    }

    // SM层面的操作需要将网元路径转换为NM路径
    private void hanldeOtnModelPath(List<Operation> operationList)
    {
        Operation operation = null;
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            operation = operationList.get(i);
            if (operation.getInput().getPart(LEVEL) != null)
            {
                // A converted operation must carry integer slotid, grade and path parts, or
                // parseInt throws.
                if (Integer.parseInt(operation.getInput().getPartValue(LEVEL)) == SMLEVEL)
                {
                    int slotid = Integer.parseInt(operation.getInput().getPartValue(SLOT));
                    int boardtype =
                        TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                    int grade =
                        Integer.parseInt(operation.getInput().getPartValue(GRADE));
                    int path =
                        Integer.parseInt(operation.getInput().getPartValue(PATH));
                    int nmPath =
                        TEOTNModelDataMgr.getInstance().getNmPath(SMLEVEL, grade, path, boardtype);
                    operation.getInput().getPart(PATH).setValue(String.valueOf(nmPath));
                }
            }
        }
    }

    /**
     * 执行操作之后的后处理流程
     * 
     * @param operationList
     */
    protected void doAfterSendCmd(List<Operation> operationList)
    {
        // [1] 过滤出需要保存的操作对象
        List<Operation> nmOperList = filterSetSaveDBOper(operationList);
        // [2] 新模型上，保存参数到数据库
        if (!nmOperList.isEmpty())
        {
            // The command definition file is found by joining the resource root, "nemgr", the
            // platform separator and the file name from the sub-function's attribute description
            // path.
            String fileName =
                subFunc.getGenCfgAttrDesPath().getContent();
            StringBuffer funCmdFilePath = new StringBuffer("nemgr").append(File.separator).append(fileName);
            String path = TEResourceManager.getPath() + funCmdFilePath.toString();
            TEGenCfgFunCmd funCmd = TEGenCfgCmdFactory.getInstance().getFunCmd(path);
            saveAttrInfoToDBOnSet(neid, funCmd, nmOperList);
        }

    }

    private List<Operation> filterSetSaveDBOper(List<Operation> operationList)
    {
        List<Operation> nmOperList = new ArrayList<Operation>();
        Operation oper = null;
        // The list is walked from the end, so the returned clones are in reverse order. The clones
        // are changed later by saveAttrInfoToDBOnSet, while handleMessage goes on using the
        // original list.
        for (int i = operationList.size() - 1; i >= 0; i--)
        {
            oper = operationList.get(i);
            // 仅保留包含NM查询属性的操作
            if (TEOtnInfUtil.isInputContainNMQueryAttr(oper))
            {
                nmOperList.add((Operation)oper.clone());
            }
        }
        return nmOperList;
    }

    /**
     * OTN参数下发成功后，保存Attr到数据库
     * 
     * @param neid
     * @param funCmd
     * @param nmOperList
     */
    public static void saveAttrInfoToDBOnSet(int neid, TEGenCfgFunCmd funCmd, List<Operation> nmOperList)
    {
        Input input = null;
        String valueStr = null;
        Map<TEGnlValueElement, Operation> elementOperMap = new HashMap<TEGnlValueElement, Operation>();
        TEGnlValueElement element = null;
        Fault fault = null;
        int errorCode = -1;
        // Only the first fault of the first output is checked: an operation is skipped when that
        // fault's code parses to non-zero, and kept when there is no fault or the code is 0. A
        // non-numeric code makes parseInt throw.
        for (Operation oper : nmOperList)
        {
            input = oper.getInput();
            fault = oper.getOutput(0).getFault(0);
            if (null != fault)
            {
                errorCode = Integer.parseInt(fault.getCode());
                if (0 != errorCode)
                {
                    continue;
                }
            }
            // OTN_ST_TTI_SRC_FLAG+OTN_ST_TTI_SINK_FLAG+OTN_ST_TTI_USER_FLAG
            if ("NSCMD_CFG_SET_ST_OTNTTI".equals(oper.getName()))
            {
                // SRC_FLAG
                String srcflag = TEOtnInfUtil.addZero("ST_SRC_FLAG", input.getPartValue("ST_SRC_FLAG"));
                input.setPartValue("ST_SRC_FLAG", srcflag);
                String snkflag = TEOtnInfUtil.addZero("ST_SINK_FLAG", input.getPartValue("ST_SINK_FLAG"));
                input.setPartValue("ST_SINK_FLAG", snkflag);
                String userflag = TEOtnInfUtil.addZero("ST_USER_FLAG", input.getPartValue("ST_USER_FLAG"));
                input.setPartValue("ST_USER_FLAG", userflag);
                valueStr = srcflag + snkflag + userflag;
                // The path is converted before the element is built, so the element is keyed by
                // the NM path.
                nePathToNmPath(neid, oper);
                element =
                    TEOtnInfUtil.constructElement(neid, funCmd, new TEPartSource(input),
                        "OTN_SM_ST_TTI", valueStr);
                // A HashMap keeps one operation per element, so an equal element replaces the
                // earlier entry.
                elementOperMap.put(element, oper);
            }
        }

        TEOtnInfUtil.saveAttrInfoToDB(elementOperMap);
    }

    /**
     * 网元路径转成NM路径
     * 
     * @param neid
     * @param oper
     */
    private static void nePathToNmPath(int neid, Operation oper)
    {
        String slot = oper.getInput().getPartValue("slotid");
        String port = oper.getInput().getPartValue("port");
        String pathStr = oper.getInput().getPartValue("path");

        // Any missing slot, port, path, level or grade, or a board type of zero or below, leaves
        // the NE path unchanged without an error.
        if (slot == null || port == null || pathStr == null)
        {
            return;
        }

        String layerStr = oper.getInput().getPartValue("level");
        String gradeStr = oper.getInput().getPartValue("grade");

        if (layerStr == null || gradeStr == null)
        {
            return;
        }

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.valueOf(slot));
        if (boardType <= 0)
        {
            return;
        }

        int nePath = Integer.parseInt(pathStr);
        int grade = Integer.parseInt(gradeStr);
        int level = Integer.parseInt(oper.getInput().getPartValue("level"));
        MatchData neData = new MatchData();
        neData.setNeID(neid);
        neData.setBoardType(boardType);
        neData.setPortid(Integer.parseInt(port));
        neData.setPathid(nePath);
        // The NE-side slot, port and path go into MatchData, and getSimplePath returns the NM
        // path, which replaces the path part.
        int nmPath = TESimpleModelUtil.getSimplePath(neData, Integer.parseInt(slot), level, grade);

        oper.getInput().setPartValue("path", String.valueOf(nmPath));
    }
}
