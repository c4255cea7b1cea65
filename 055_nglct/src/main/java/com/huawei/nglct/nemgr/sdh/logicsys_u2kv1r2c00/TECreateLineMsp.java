/*
 * Builds and sends the operations that create a line protection group, reading every value from
 * row 0 of the business params. getOperation splits them into two queues held in firstOperList and
 * secendOperList: group add, unit mappings and protection type first, then WTR time, SD flag, K2
 * switch mode and SF/SD level. sendMessage relies on that layout, so it must follow getOperation
 * on the same instance. It needs verfifyboard to find a single port interface level, sends the
 * first queue, and sends the second only if the first returned a result and passed every check.
 * getDetailStr renders a localized log line.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * <pre>
 *  SDH>>U2000游览器>>逻辑系统>>线路保护组>>新建
 * </pre>
 * 
 */
public class TECreateLineMsp extends TENEExplorerBean {
    /**
     * 超时时间
     */
    private static final int TIME_OUT = 10;

    /**
     * 1plus1 类型值
     */
    private static final String ONE_ADD_ONE_TYPE = "0";

    /**
     * 保护单元
     */
    private static final String PROTECT_UNIT = "0";
    /**
     * 恢复模式之非恢复模式
     */
    private static final String revertiveMode = "0";
    /**
     * 日志详细信息使用的资源文件
     */
    private TEResourceUtil res = null;
    /**
     * 配置mapping NSCMD_CFG_ADD_LMS_PG下发前公共 第一步下发队列
     */
    private ArrayList firstOperList = new ArrayList<Operation>();
    /**
     * 配置mapping 公共 第二步下发队列
     */
    private ArrayList secendOperList = new ArrayList<Operation>();

    /**
     * <tt>Just架构</tt>新增/修改组装下发，相对应有一个
     * {@link #sendMessage(int)}方法，
     * 根据业务需求分组封装成一个个的Operation组成一个队列，即ArrayList中。<br>
     * 下配将方法中用到的局部变量和方法的一些约定做个具体介绍： <br>
     * <ul>
     * <li>firstOperList， 第一步下发队列</li>
     * <li>secendOperList， 第二下发队列，第一步操作之后</li>
     * <li>NSCMD_CFG_ADD_LMS_PG，复用段保护组</li>
     * <li>protectionType， 保护类型,该值为0时为1+1，否则为1：N（需要通过inputData 查询）</li>
     * </ul>
     * 
     * @param neid
     *            网元id
     * @param subFunc
     *            下发配置标志
     * @param inputData
     *            用户所有操作信息,存取在该对象中
     * @param memeryData
     *            页面ATNE所显示数据集合
     * @return ArrayList. 操作下发队列
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
        // 单板分类管理类
        TEConfigurationDataMgr instace = TEConfigurationDataMgr.getInstance();
        // slotid is reused for each unit whose board type is looked up; a board of type 1178 gets
        // au4Used set to "F0" on its mapping operation.
        int slotid = 0;
        try {
            // The code below treats the converted list as following this name order: index 0 group
            // add, index 1 mapping, index 2 protection type, before the inserts that follow.
            ArrayList operNameList = new ArrayList();
            // NSCMD_CFG_ADD_LMS_PG 复用段保护组
            operNameList.add("NSCMD_CFG_ADD_LMS_PG");
            operNameList.add("NSCMD_CFG_SET_LMS_PUMAP_NEW");
            operNameList.add("NSCMD_CFG_SET_LMS_PROTYPE");
            firstOperList = TEDataConverter.convertToOperation(subFunc,
                    inputData, neid, operNameList);
            // 数组里面的第二个元素是下发复用段保护配置的操作
            if (ONE_ADD_ONE_TYPE.equals(inputData.getBussinessParams()
                    .getRowParams(0).getParam("protectionType").getValue())) {
                // 1+1
                Operation boardMap = (Operation) firstOperList.get(1);
                // The clone leaves the converted mapping at index 1 untouched; the copy becomes
                // protect unit "0" on Pslotid and Pport and is inserted at index 2, giving group
                // add, mapping, protect mapping, protection type.
                Operation addBoardMapOper = (Operation) boardMap.clone();
                addBoardMapOper.getInput().getPart("protectUnit")
                        .setValue("0");
                addBoardMapOper
                        .getInput()
                        .getPart("slotid")
                        .setValue(
                                inputData.getBussinessParams().getRowParams(0)
                                        .getParam("Pslotid").getValue());
                addBoardMapOper.getInput().getPart("port")
                        .setValue(
                                inputData.getBussinessParams().getRowParams(0)
                                        .getParam("Pport").getValue());
                firstOperList.add(2, addBoardMapOper);
            } else {
                // 1:N
                // 获取页面的工作单元，并转换成int类型
                int workUnitNum = Integer.parseInt(inputData
                        .getBussinessParams().getRowParams(0).getParam(
                                "workUnitNum").getValue());
                // Each work unit i reads the params suffixed with i, such as slotid0 and port0,
                // into a fresh mapping operation from the factory rather than a clone.
                for (int i = 0; i < workUnitNum; i++) {
                    Operation addWorkOper = TECreateObjectFactory.getOperation(
                            neid, "NSCMD_CFG_SET_LMS_PUMAP_NEW");
                    addWorkOper
                            .getInput()
                            .getPart("groupID")
                            .setValue(
                                    inputData.getBussinessParams().getRowParams(
                                            0).getParam("groupID").getValue());
                    addWorkOper.getInput().getPart("protectUnit").setValue(
                            inputData.getBussinessParams().getRowParams(0)
                                    .getParam("protectUnit" + i).getValue());
                    RowParams rowparm = inputData.getBussinessParams()
                            .getRowParams(0);
                    slotid = Integer.parseInt(rowparm.getParam("slotid" + i)
                            .getValue());
                    int boardtype = instace.getBoardType(neid, slotid);
                    if (boardtype == 1178) {
                        addWorkOper.getInput().getPart("au4Used").setValue(
                                "F0");
                    }
                    addWorkOper
                            .getInput()
                            .getPart("slotid")
                            .setValue(
                                    inputData.getBussinessParams().getRowParams(
                                            0).getParam("slotid" + i)
                                            .getValue());
                    addWorkOper.getInput().getPart("port").setValue(
                            inputData.getBussinessParams().getRowParams(0)
                                    .getParam("port" + i).getValue());
                    // Inserting at i + 1 keeps the work units in order right after the group add;
                    // with workUnitNum 2 the list becomes group add, W0, W1, converted mapping,
                    // protection type.
                    firstOperList.add(i + 1, addWorkOper);
                }
                // 加入保护单元配置
                Operation addProtectOper = TECreateObjectFactory.getOperation(
                        neid, "NSCMD_CFG_SET_LMS_PUMAP_NEW");
                // The protect unit always uses PROTECT_UNIT and the unsuffixed Pslotid and Pport,
                // whatever the number of work units.
                addProtectOper.getInput().getPart("protectUnit").setValue(
                        PROTECT_UNIT);
                addProtectOper
                        .getInput()
                        .getPart("groupID")
                        .setValue(
                                inputData.getBussinessParams().getRowParams(0)
                                        .getParam("groupID").getValue());
                addProtectOper
                        .getInput()
                        .getPart("slotid")
                        .setValue(
                                inputData.getBussinessParams().getRowParams(0)
                                        .getParam("Pslotid").getValue());
                addProtectOper.getInput().getPart("port")
                        .setValue(
                                inputData.getBussinessParams().getRowParams(0)
                                        .getParam("Pport").getValue());
                RowParams rowparm = inputData.getBussinessParams()
                        .getRowParams(0);
                slotid = Integer.parseInt(rowparm.getParam("Pslotid")
                        .getValue());
                int boardtype = instace.getBoardType(neid, slotid);
                if (boardtype == 1178) {
                    addProtectOper.getInput().getPart("au4Used").setValue(
                            "F0");
                }
                // Index 2 holds this protect mapping for every workUnitNum. With 2 the list
                // becomes group add, W0, protect, W1, converted mapping, protection type. With 0
                // it becomes group add, converted mapping, protect, protection type. sendMessage
                // reads index 2 and the last entry, the protection type, relying on this layout.
                firstOperList.add(2, addProtectOper);
            }
            // The same name list is emptied and refilled with the names for the second queue.
            operNameList.clear();
            // A revertiveMode of "0" drops the WTR command, so the second queue has three
            // operations instead of four.
            if (!revertiveMode.equals(inputData.getBussinessParams()
                    .getRowParams(0).getParam("revertiveMode").getValue())) {
                // 恢复模式下发恢复时间
                operNameList.add("NSCMD_CFG_SET_LMS_WTRTIME");
            }
            // 信号劣化标志
            operNameList.add("NSCMD_CFG_SET_LMS_SDFLAG");
            // K2倒换模式
            operNameList.add("NSCMD_CFG_SET_LMS_K2SWMODE");
            // SF/SD告警级别
            operNameList.add("NSCMD_CFG_SET_LMS_SFSD_LEVEL");
            // Kept as its own field so sendMessage can send it only after the first queue has
            // succeeded.
            secendOperList = TEDataConverter.convertToOperation(subFunc,
                    inputData, neid, operNameList);
            // The caller gets both queues concatenated, while the fields keep them apart for
            // sendMessage.
            ArrayList allOperList = new ArrayList();
            allOperList.addAll(firstOperList);
            allOperList.addAll(secendOperList);
            return allOperList;
        } catch (NumberFormatException ex) {
            // Only NumberFormatException is caught here; other runtime exceptions propagate to the
            // caller instead of yielding null.
            TELogFactory.getNormalLogger().error("getOperation fail!", ex);
        }
        return null;
    }

    /**
     * 校验线路保护组使用的单板的接口是否一致,一致返回0. 不一致返回错误码
     * 
     * @return int
     */
    public int verfifyboard() {
        // Reads the inherited inputData and neid fields; protectionType is parsed as an int here,
        // and 0 selects the 1+1 path.
        int protectionType = Integer.parseInt(inputData.getBussinessParams()
                .getRowParams(0).getParam("protectionType").getValue());
        TEConfigurationDataMgr instace = TEConfigurationDataMgr.getInstance();
        // 获取界面上的数据
        RowParams rowparmLogicsys = inputData.getBussinessParams()
                .getRowParams(0);
        // The set keeps one copy of each distinct interface level that getPortIterfaceLevel
        // returns for the chosen ports.
        HashSet levelMap = new HashSet();
        // 根据保护类型收集工作单元的接口级别
        if (protectionType == 0) {// 1+1
            // For 1+1 the single work unit comes from the unsuffixed slotid and port params.
            int slotid = Integer.parseInt(rowparmLogicsys.getParam("slotid")
                    .getValue());
            int portid = Integer.parseInt(rowparmLogicsys.getParam("port")
                    .getValue());
            int boardtype = instace.getBoardType(neid, slotid);
            int level = instace.getPortIterfaceLevel(neid, boardtype, portid);
            levelMap.add(level);
        } else { // 1:N
            // 获取页面的工作单元，并转换成int类型
            int workUnitNum = Integer.parseInt(inputData.getBussinessParams()
                    .getRowParams(0).getParam("workUnitNum").getValue());
            for (int i = 0; i < workUnitNum; i++) {
                // For 1:N each work unit i reads slotid i and port i, the same params getOperation
                // uses.
                int slotid = Integer.parseInt(rowparmLogicsys.getParam(
                        "slotid" + i).getValue());
                int portid = Integer.parseInt(rowparmLogicsys.getParam(
                        "port" + i).getValue());
                int boardtype = instace.getBoardType(neid, slotid);
                int level = instace.getPortIterfaceLevel(neid, boardtype, portid);
                levelMap.add(level);
            }
        }
        // The protect unit is always added, so the set is never empty when its size is tested.
        int slotid = Integer.parseInt(rowparmLogicsys.getParam("Pslotid")
                .getValue());
        int portid = Integer.parseInt(rowparmLogicsys.getParam("Pport")
                .getValue());
        int boardtypeLogicsys = instace.getBoardType(neid, slotid);
        int level = instace.getPortIterfaceLevel(neid, boardtypeLogicsys, portid);
        levelMap.add(level);
        // Example: work level 3 plus protect level 3 leave one entry and return 0; a protect level
        // of 4 leaves {3, 4} and returns the fixed error code.
        if (levelMap.size() == 1) {
            return 0;
        }
        return 1090593937;
    }

    /**
     * <tt>Just架构</tt>新增/修改组装下发，相对应有一个
     * {@link com.huawei.nglct.nemgr.sdh.logicsys_u2kv1r2c00.
     *TECreateLineMsp#getOperation(int, SubFunc,
     *Datainterface, Datainterface) 
     * getOperation(int, SubFunc, Datainterface, Datainterface)}方法，
     * 先下发第一步队列，成功后再下发第二步队列。
     * @param neid
     * @return int
     */
    @Override
    public int sendMessage(int neid) {
        int retCode = 0;
        // Nothing is sent when the ports disagree; the check's error code is returned as is.
        retCode = verfifyboard();
        if (retCode != 0) {
            return retCode;
        }
        // Positions follow getOperation's layout: 0 is the group add, 2 the protect mapping, and
        // the last entry the protection type. Called before getOperation, the empty list makes get
        // throw IndexOutOfBoundsException.
        Operation addPGOper = (Operation) firstOperList.get(0);
        Operation mapOper = (Operation) firstOperList.get(2);
        Operation verifyOper = (Operation) firstOperList
                .get(firstOperList.size() - 1);
        // Sets the transaction flag on the inherited subfunc before the first queue goes out
        // through TECommuNEMgr.
        subfunc.setTransSupport(true);
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(
                neid, firstOperList, TIME_OUT,
                subfunc);
        if (null != result) {
            retCode = result.retCode;
        }
        // A nonzero transport code from the first queue is returned before any fault code is read
        // or the second queue is sent.
        if (0 != retCode) {
            return retCode;
        } else {
            // Fault codes are checked in order, group add then protect mapping; the first one
            // other than "0" is parsed and returned, so a non-numeric code throws
            // NumberFormatException.
            if (!addPGOper.getOutput(0).getFault(0).getCode().equals("0")) {
                return Integer.valueOf(addPGOper.getOutput(0).getFault(0)
                        .getCode());
            }
            if (!mapOper.getOutput(0).getFault(0).getCode().equals("0")) {
                return Integer.valueOf(mapOper.getOutput(0).getFault(0)
                        .getCode());
            }
            // The protection type's fault code is the check result, and it is tested again below
            // to decide whether the second queue is sent.
            String errorCode = verifyOper.getOutput(0).getFault(0).getCode();
            if (!errorCode.equals("0")) {// 检测过程中出错，页面显示检测出错信息
                // 替换为检测的错误码和错误信息
                addPGOper.getOutput(0).getFault(0).setCode(
                        verifyOper.getOutput(0).getFault(0).getCode());
                // On a check error the group add carries that code, and the first-queue entries in
                // operationList are replaced by the group add alone. retCode stays 0, so the
                // failure shows only through that fault code.
                operationList.removeAll(firstOperList);
                operationList.add(addPGOper);
            }
            // A null result leaves retCode at 0, and the second queue is then skipped.
            if (null != result && 0 == result.retCode && errorCode.equals("0")) {
                if (!secendOperList.isEmpty()) {
                    // The second queue goes through TENECommMgr without subfunc, so the
                    // transaction flag set above is not passed with it.
                    retCode = TENECommMgr.getInstance().sendCommand(neid,
                            secendOperList, TIME_OUT).retCode;
                    if (0 != retCode) {
                        // On failure every second-queue operation gets the transport code as its
                        // fault; for example, retCode 5 becomes "5" on each.
                        int len = secendOperList.size();
                        for (int i = 0; i < len; i++) {
                            ((Operation) secendOperList.get(i))
                                    .getOutput(0).getFault(0).setCode(
                                            retCode + "");
                        }
                    }
                }
            } else {
                // When the first queue gave no result or failed the check, the unsent second-queue
                // operations are taken out of operationList.
                operationList.removeAll(secendOperList);
            }
        }
        // Returns 0 on full success and on a check error, and otherwise the first nonzero
        // transport or fault code met.
        return retCode;
    }

    /**
     * <tt>Just架构</tt>新增/修改击活业务时，业务向AP调用所使用的方法，根据数据生成操作说明。
     * <p>
     * 根据资源文件将保护组ID、保护类型、倒换模式、恢复模式、恢复时间、工作单元和保护单元等内容拼接成字符串。
     * 
     * @param rowparams
     *            {@link RowParams 单个用户输入行数据}
     * @return String 详细日志
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // 应用配置文件名路径
        StringBuffer filePath = new StringBuffer(30);
        // The path is sdh, a separator, RESOURCE_PROFILE_PATH, logicsys, a separator, then
        // linemspres_ plus the current language and .ini. No separator is added after
        // RESOURCE_PROFILE_PATH. The path is resolved per neid and kept in the res field.
        filePath.append("sdh").append(File.separator).append(
                TEPathManager.RESOURCE_PROFILE_PATH).append("logicsys")
                .append(File.separator).append("linemspres_").append(
                        TESysManagerBean.getInstance()
                                .getlanguage()).append(
                        ".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strSdhLogBuf = new StringBuffer(200);
        // Values come from row 0 of inputData.
        Param[] params = inputData.getBussinessParams().getRowParams(
                0).getParam();
        strSdhLogBuf.append(res.getString("Line_MSP_ID"))
                .append(
                        Datainterface.getParam(params, "groupID").getValue())
                .append(',');
        // Enumerated values pick a resource key by suffixing the prefix with the raw value, so
        // protectionType "1" reads key LINEMSP_PROTECTTYPE1; the group ID and WTR time are
        // appended as raw values.
        strSdhLogBuf.append(res.getString("LINEMSP_PROTECTTYPE"))
                .append(
                        res.getString("LINEMSP_PROTECTTYPE"
                                + Datainterface.getParam(params,
                                        "protectionType").getValue())).append(
                        ',');
        strSdhLogBuf.append(
                res.getString("SWITCH_MODE"
                        + Datainterface.getParam(params, "switchMode")
                                .getValue())).append(',');
        strSdhLogBuf.append(
                res.getString("RECOVER_MODE"
                        + Datainterface.getParam(params, "revertiveMode")
                                .getValue())).append(',');
        strSdhLogBuf.append(res.getString("RECOVER_TIME")).append(
                Datainterface.getParam(params, "revertiveTime")
                        .getValue()).append(',');
        strSdhLogBuf.append(
                res.getString("SD_ENABLE"
                        + Datainterface.getParam(params, "sdEnable")
                                .getValue())).append(',');
        strSdhLogBuf.append(
                res.getString("PROTOCOL_TYPE"
                        + Datainterface.getParam(params, "protocolType")
                                .getValue())).append(',');
        // switchTag and switchIndication are optional: their parts are appended only when getParam
        // finds the param.
        if (null != Datainterface.getParam(params, "switchTag")) { // 倒换标志
            strSdhLogBuf.append(
                    res.getString("SWITCH_MODE"
                            + Datainterface.getParam(params, "switchTag")
                                    .getValue())).append(',');
        }
        if (null != Datainterface.getParam(params, "switchIndication")) {// 倒换指示
            strSdhLogBuf.append(
                    res.getString("INDICATION"
                            + Datainterface.getParam(params,
                                    "switchIndication").getValue())).append(
                    ',');
        }
        // 【工作单元】(<机框名称>-<槽位号>-<SDH单元类型>-<端口类型+端口名>)
        int wSlotid = Integer.parseInt(Datainterface.getParam(params,
                "slotid").getValue());
        // Slots and ports are parsed as ints for the board lookups; the unsuffixed slotid and port
        // name the work unit here.
        int wPort = Integer.parseInt(Datainterface
                .getParam(params, "port").getValue());
        int pSlotid = Integer.parseInt(Datainterface.getParam(params,
                "Pslotid").getValue());
        int pPort = Integer.parseInt(Datainterface.getParam(params,
                "Pport").getValue());
        StringBuffer workSdhUnit = new StringBuffer();
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(
                neid, wSlotid);
        String boardName = TEConfigurationDataMgr.getInstance()
                .getBoardTypeName(neid, boardtype);
        int subrackid = TEBoardUtil.getSubrackIDFromSlot(neid, wSlotid);
        // A non-negative subrack ID gives subrack name-slot ID-board name-port name; otherwise the
        // raw slot number leads, so slot 7 gives 7-board name-port name.
        if (subrackid >= 0) {
            workSdhUnit.append(
                    TEBoardUtil
                            .getSubrackNameFromSlot(neid, wSlotid))
                    .append('-');
            workSdhUnit.append(
                    TEBoardUtil.getSlotIDFromSlot(neid, wSlotid)).append(
                    '-');
            workSdhUnit.append(boardName).append('-');
            workSdhUnit.append(TEConfigurationDataMgr.getInstance()
                    .getPortName(neid, wSlotid, boardtype, wPort));
        } else {
            workSdhUnit.append(wSlotid).append('-');
            workSdhUnit.append(boardName).append('-');
            workSdhUnit.append(TEConfigurationDataMgr.getInstance()
                    .getPortName(neid, wSlotid, boardtype, wPort));
        }
        // 【保护单元】(<机框名称>-<槽位号>-<SDH单元类型>-<端口类型+端口名>)
        StringBuffer protectSdhUnit = new StringBuffer();
        boardtype = TEConfigurationDataMgr.getInstance().getBoardType(
                neid, pSlotid);
        boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(
                neid, boardtype);
        subrackid = TEBoardUtil.getSubrackIDFromSlot(neid, pSlotid);
        // The same two formats as the work unit, built for the protect slot and port.
        if (subrackid >= 0) {
            protectSdhUnit.append(
                    TEBoardUtil
                            .getSubrackNameFromSlot(neid, pSlotid))
                    .append('-');
            protectSdhUnit.append(
                    TEBoardUtil.getSlotIDFromSlot(neid, pSlotid))
                    .append('-');
            protectSdhUnit.append(boardName).append('-');
            protectSdhUnit.append(TEConfigurationDataMgr.getInstance()
                    .getPortName(neid, pSlotid, boardtype, pPort));
        } else {
            protectSdhUnit.append(pSlotid).append('-');
            protectSdhUnit.append(boardName).append('-');
            protectSdhUnit.append(TEConfigurationDataMgr.getInstance()
                    .getPortName(neid, pSlotid, boardtype, pPort));
        }
        // Each unit is wrapped as label(unit), and the text ends with a trailing comma.
        strSdhLogBuf.append(res.getString("WORK_UNIT")).append('(').append(
                workSdhUnit).append("),");
        strSdhLogBuf.append(res.getString("PROTECT_UNIT")).append('(')
                .append(protectSdhUnit).append("),");
        return strSdhLogBuf.toString();
    }

    /**
     * <tt>Just架构</tt>新增/修改击活业务时，根据失败结果获取操作结果。
     * 
     * @param rowparams
     *            用户输入行数据
     * @param errorRowParams
     *            中间失败结果
     * @return int 操作成功或者失败（核心部分的返回码）<br>
     *         0：新建成功，X：新建失败，第一条错误的错误码.<br>
     */
    @Override
    public int getOperResult(RowParams rowparams,
            RowParams errorRowParams) {
        // No row errors means success (0); otherwise the first error's code is parsed, and a
        // non-numeric code throws NumberFormatException.
        if (errorRowParams.getRowErrorsCount() == 0) {
            return 0;
        } else {
            return Integer.parseInt(errorRowParams.getRowErrors(0)
                    .getErrorMessage().getErrorcode());
        }
    }
}
