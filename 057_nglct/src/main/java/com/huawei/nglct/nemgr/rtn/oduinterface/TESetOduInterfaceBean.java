/*
 * Builds and post-processes the device commands that set ODU interface attributes, extending the
 * generic set bean. getSetAttrOperationList turns one attribute into commands and writes a
 * readable log entry, converting raw values for display. getSetOperationList then raises the
 * timeout when a port loop command is present. For qualifying NEs it also moves the commands named
 * in TrasactionCmdList to the end, wrapped in transaction begin and end commands. On reply,
 * handleMessage copies the transaction's error code onto the wrapped commands, drops the begin and
 * end commands, lets the parent handle the results, then gives each extra attrId in an error row
 * its own error row.
 */
package com.huawei.nglct.nemgr.rtn.oduinterface;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TESetOduInterfaceBean extends TEGenCfgSetBean {
    private static final String TRASN_START = "NSCMD_CFG_TRANSACTION_BEGIN";
    private static final String TRASN_END = "NSCMD_CFG_TRANSACTION_END";
    private static final String ATTR_AUTO_CLEAR_TIME = "autoClearTime";
    private static final int NSCMD_RTN_CFG_SET_ODU_PORT_LOOP = 41869;
    private static final int FIVE_MINUTES = 5 * 60;
    /**
     * Names of commands that may be grouped into one transaction; filled once in the static block
     * and shared by every instance.
     */
    private static List<String> TrasactionCmdList = new ArrayList<String>();
    /**
     * Set each time getGenCfgAttrDesPath runs, from the current NE and board type.
     */
    private boolean isMODU = false;
    /**
     * Timeout reported by getTimeOut; starts at 20 and is raised to FIVE_MINUTES (300) by
     * setTimeOutByOpration, and nothing in this class lowers it again.
     */
    private int timeout = 20;

    static {
        TrasactionCmdList.add("NSCMD_CFG_SET_ODU_TXFREQ");
        TrasactionCmdList.add("NSCMD_CFG_SET_ODU_TRSPACING");
    }

    /**
     * Chooses the attribute description file: MODU RF boards use a fixed path, all others the path
     * configured on the sub-function.
     */
    public String getGenCfgAttrDesPath(SubFunc subFunc) {
        isMODU = TEIFODUCommonBean.isMODURFUnitByBoardType(neid, boardType);
        if (isMODU) {
            return "rtn/conf/gencfg/moduinterfaceqx.xml";
        }
        return subFunc.getGenCfgAttrDesPath().getContent();

    }

    /**
     * Appends the commands for one attribute to operationList and adds a log entry describing the
     * new values; group attributes only add to the description and are marked unmodified once
     * described.
     */
    public void getSetAttrOperationList(TEGenCfgFunCmd funCmd, ArrayList operationList, String attrId_rtn,
            Datainterface inputData) {
        // 拼装细粒度描述
        String detailDes_rtn = "";

        // Nothing is added or logged when funCmd is null or has no set definition for the
        // attribute.
        if (null == funCmd) {// 传入的funCmd为空
            return;
        }

        TEGenCfgFunAttr funAttr_rtn = funCmd.getGenCfgFunAttr(attrId_rtn, "set");
        if (null == funAttr_rtn) {// 在获取属性表中获取建议指定属性信息失败
            return;
        }
        ArrayList operationNameList_rtn = new ArrayList();
        String operationName = funAttr_rtn.getPtcode();
        operationNameList_rtn.add(operationName);

        // An extra command configured on the attribute is issued alongside the main one; a blank
        // value is ignored.
        String additioncmd = funAttr_rtn.getAdditionCmd();
        if (null != additioncmd && !"".equals(additioncmd.trim())) {
            operationNameList_rtn.add(additioncmd);
        }

        // The main attribute is described only when conversion yields commands; the first
        // command's input part is also kept in inputList.
        ArrayList subOperationList_rtn = TEGenCfgDataConvertor.convertToOperation(funAttr_rtn, inputData, neid,
                operationNameList_rtn);
        if (null != subOperationList_rtn && 0 != subOperationList_rtn.size()) {
            operationList.addAll(subOperationList_rtn);
            inputList.add(((Operation) subOperationList_rtn.get(0)).getInput().getPart());
            // The raw value is read from the first business row only.
            String value = inputData.getBussinessParams().getRowParams(0).getParam(attrId_rtn).getValue();
            // A resource text keyed by attribute and value replaces the raw value; when the lookup
            // gives back the key itself (case ignored), no text exists and the raw value is kept,
            // e.g. "X_3" returned unchanged leaves "3".
            String attrValue_rtn = res.getString(attrId_rtn + "_" + value);
            if (attrValue_rtn.equalsIgnoreCase(attrId_rtn + "_" + value)) {
                attrValue_rtn = value;
            }
            // TRANSMITFRE and RECEIVEFRE are not in isNeedHandle, so at most one of the two
            // conversions applies to a main value.
            if (isFreParam(attrId_rtn)) {// 参数如果是发射频率或者接收频率需要特殊处理
                attrValue_rtn = specialHandleFreParam(attrId_rtn, attrValue_rtn);
            }
            if (isNeedHandle(attrId_rtn, attrValue_rtn)) {
                attrValue_rtn = specialHandle(attrId_rtn, attrValue_rtn, inputData);
            }
            // For isAutoClear, the auto clear time from the same row is appended when present,
            // giving "label:value, timeLabel:time".
            if ("isAutoClear".equals(attrId_rtn)) {
                detailDes_rtn += res.getString(attrId_rtn) + ":" + attrValue_rtn;
                if (inputData.getBussinessParams().getRowParams(0).getParam(ATTR_AUTO_CLEAR_TIME) != null) {
                    String atuoClearTime = inputData.getBussinessParams().getRowParams(0).getParam(ATTR_AUTO_CLEAR_TIME)
                            .getValue();
                    detailDes_rtn += ", " + res.getString(ATTR_AUTO_CLEAR_TIME) + ":" + atuoClearTime;
                }
            } else {
                detailDes_rtn += res.getString(attrId_rtn) + ":" + attrValue_rtn;
            }
        }
        String groupAttr = "";
        Param param = null;
        // Each other group attribute present in the first row is appended as ",label:value"; the
        // main attribute is skipped because it was described above.
        int size = funAttr_rtn.getGroupAttrList().size();
        for (int i = 0; i < size; i++) {
            groupAttr = (String) funAttr_rtn.getGroupAttrList().get(i);
            if (groupAttr.equalsIgnoreCase(attrId_rtn)) {
                continue;
            }
            param = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), groupAttr);
            if (null == param) {
                continue;
            }
            String attrValue_rtn1 = res.getString(param.getName() + "_" + param.getValue());
            // Group values are converted only when no resource text matched: the power and
            // threshold names use the 0.1 scaling of specialHandle; TRANSMITFRE, TRINTERVAL,
            // TRANSMIT_FREQ, RECEIVEFRE and ANTENNA_POLAR_WBID are multiplied by 1000; any other
            // value stays raw.
            if (attrValue_rtn1.equalsIgnoreCase(param.getName() + "_" + param.getValue())) {
                if (param.getName().equals("W32BRD_ATTR_TRANSMITPOWER")) {
                    attrValue_rtn1 = specialHandle(attrId_rtn, param.getValue(), inputData);
                } else if (param.getName().equals("W32BRD_ATTR_TXTHRESHOLDHIGH")) {
                    attrValue_rtn1 = specialHandle(attrId_rtn, param.getValue(), inputData);
                } else if (param.getName().equals("W32BRD_ATTR_TXTHRESHOLDLOW")) {
                    attrValue_rtn1 = specialHandle(attrId_rtn, param.getValue(), inputData);
                } else if (param.getName().equals("W32BRD_ATTR_RXTHRESHOLDHIGH")) {
                    attrValue_rtn1 = specialHandle(attrId_rtn, param.getValue(), inputData);
                } else if (param.getName().equals("W32BRD_ATTR_RXTHRESHOLDLOW")) {
                    attrValue_rtn1 = specialHandle(attrId_rtn, param.getValue(), inputData);
                } else if (param.getName().equals("W32BRD_ATTR_RECEIVEPOWER")) {
                    attrValue_rtn1 = specialHandle(attrId_rtn, param.getValue(), inputData);
                } else if (param.getName().equals("W32BRD_ATTR_TRANSMITFRE")
                        || param.getName().equals("W32BRD_ATTR_TRINTERVAL")
                        || param.getName().equals("TRANSMIT_FREQ")) {
                    attrValue_rtn1 = specialHandle1(attrId_rtn, param.getValue(), inputData);
                } else if (param.getName().equals("W32BRD_ATTR_RECEIVEFRE")) {
                    attrValue_rtn1 = specialHandle1(attrId_rtn, param.getValue(), inputData);
                } else if (param.getName().equals("W32BRD_ATTR_ANTENNA_POLAR_WBID")) {
                    attrValue_rtn1 = specialHandle1(attrId_rtn, param.getValue(), inputData);
                } else {
                    attrValue_rtn1 = param.getValue();
                }
            }
            detailDes_rtn += "," + res.getString(param.getName()) + ":" + attrValue_rtn1;
            param.setModifyFlag(false);// 已拼接到描述中的参数，将修改标志位置为false
        }

        // The entry is prefixed with the operated object text and is added only when something was
        // described.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String operObj = getOperObjStr(neObj, inputData);
        if (!detailDes_rtn.equals("")) {
            TELogInfo loginfo = new TELogInfo();
            loginfo.setOperateDesc(operObj + ":" + detailDes_rtn);
            this.logInfoList.add(loginfo);
        }
    }

    /**
     * Parses a long and divides by 1000 as a double, e.g. "7500000" gives "7500.0"; null or empty
     * values pass through, non-numeric ones throw NumberFormatException.
     */
    private String specialHandleFreParam(String attrIdRtn, String attrValue) {// 将发射频率或接收频率的值除以1000换算单位
        if (null != attrValue && !"".equals(attrValue)) {
            long value = Long.parseLong(attrValue);
            attrValue = Double.toString(value / 1000d);
        }
        return attrValue;
    }

    /**
     * Compares case-insensitively against the two frequency ids that specialHandleFreParam divides
     * by 1000.
     */
    private boolean isFreParam(String attrId) { // 判断该参数是否是发射频率或者接收频率
        if (attrId.equalsIgnoreCase("W32BRD_ATTR_TRANSMITFRE")
                || attrId.equalsIgnoreCase("W32BRD_ATTR_RECEIVEFRE")) {
            return true;
        }
        return false;
    }

    /**
     * Parses an int, narrows it to short so values above 32767 wrap to negative, then scales by
     * 0.1 as a float, e.g. "65501" becomes -35 and then "-3.5"; null or empty values pass through.
     */
    public String specialHandle(String attrId, String attrValue, Datainterface inputData) {
        if (null != attrValue && !"".equals(attrValue)) {
            short value = (short) Integer.parseInt(attrValue); // 获取16进制表示的有符号数，需要转换为二进制补码，形成一个short型变量
            attrValue = Float.toString((float) 0.1 * value);
        }
        return attrValue;
    }

    /**
     * Multiplies the parsed int by 1000, e.g. "7" gives "7000"; null or empty values pass through.
     */
    public String specialHandle1(String attrId, String attrValue, Datainterface inputData) {
        if (null != attrValue && !"".equals(attrValue)) {
            int value = (int) Integer.parseInt(attrValue) * 1000;
            attrValue = Integer.toString(value);
        }
        return attrValue;
    }

    /**
     * Lists the attribute ids (case ignored) whose main value gets the 0.1 scaling of
     * specialHandle.
     */
    @Override
    public boolean isNeedHandle(String attrId, String attrValue) {
        if (attrId.equalsIgnoreCase("W32BRD_ATTR_TRANSMITPOWER")
                || attrId.equalsIgnoreCase("W32BRD_ATTR_TXTHRESHOLDHIGH")
                || attrId.equalsIgnoreCase("W32BRD_ATTR_TXTHRESHOLDLOW")
                || attrId.equalsIgnoreCase("W32BRD_ATTR_RXTHRESHOLDHIGH")
                || attrId.equalsIgnoreCase("W32BRD_ATTR_RXTHRESHOLDLOW")
                || attrId.equalsIgnoreCase("W32BRD_ATTR_MAXTRANSMITPOWER") || attrId.equalsIgnoreCase("TRANSMIT_FREQ")
                || attrId.equalsIgnoreCase("W32BRD_ATTR_SLAVERECEIVEPOWER")
                || attrId.equalsIgnoreCase("W32BRD_ATTR_SLAVERECEIVEPOWERLOW")
                || attrId.equalsIgnoreCase("W32BRD_ATTR_SLAVERECEIVEPOWERTHRDHIGH")
                || attrId.equalsIgnoreCase("fadeAlmTH")) {
            return true;
        }
        return false;
    }

    /**
     * The parent builds the list; the timeout check runs before regrouping, which only moves
     * commands and adds begin and end commands, so the outcome is the same either way.
     */
    @Override
    public ArrayList getSetOperationList(TEGenCfgFunCmd funCmd, Datainterface inputData) {
        ArrayList optionList = super.getSetOperationList(funCmd, inputData);
        setTimeOutByOpration(optionList);
        if (isNeedAddTransaction()) {
            addTransaction(optionList);
        }
        return optionList;
    }

    /**
     * 如果存在NSCMD_RTN_CFG_SET_ODU_PORT_LOOP命令，将超时时间设置为5分钟
     * 
     * @param opers
     *            List<Operation>
     */
    private void setTimeOutByOpration(List<Operation> opers) {
        boolean isExistModuLoopCommand = false;
        if (opers == null || opers.isEmpty()) {
            return;
        }
        // Stops at the first command whose id matches the loop command; without one the timeout
        // keeps its current value.
        for (Operation oper : opers) {
            int cmdID = oper.getCmdid();
            if (cmdID == NSCMD_RTN_CFG_SET_ODU_PORT_LOOP) {
                isExistModuLoopCommand = true;
                break;
            }
        }
        if (isExistModuLoopCommand) {
            timeout = FIVE_MINUTES;
        }
    }

    /**
     * 判断能否把特定的OperationList配置包裹成“事务”
     * 
     * @return boolean 满足条件时，返回true 其他，返回false
     */
    private boolean isNeedAddTransaction() { // NE版本满足特定的条件，下的Operation可以打包为事务
        // Checked in order: the configured switch wins; otherwise NEs of type 54, 55 or 60, or
        // flagged as packet microwave, never qualify; the rest qualify by type 95, 92, 115 or 180,
        // the outdoor flag, or their version.
        boolean confSupport = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_RTN_CFG_HOPMGR",
                "TE_ATTR_RTN_HOPMGR_NEVERSION_SUPPORT_TRANSACTION");
        if (confSupport) {
            return true;
        }
        TENE currentNE = TENEListMgr.getInstance().getNE(neid);
        int neType = currentNE.getNEType();
        boolean isRtn600 = false;
        if (((neType == 54) || (neType == 55) || (neType == 60))
                || TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_RTN_CFG_HOPMGR",
                        "TE_ATTR_RTN_HOPMGR_IS_PACKETMICROWAVE_NE")) {
            isRtn600 = true;
        }

        if (!isRtn600) {
            if (((neType == 95) || (neType == 92) || (neType == 115) || (neType == 180))
                    || TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_RTN_CFG_HOPMGR",
                            "TE_ATTR_RTN_HOPMGR_IS_OUTDOOR_NE")) {
                return true;
            }

            // 按网元版本号的第三、四段判断
            String showVersion = currentNE.getShowNEVersion();
            // Needs at least four dot-separated parts with numeric third and fourth ones, else
            // ArrayIndexOutOfBoundsException or NumberFormatException; e.g. "a.b.2.20" and
            // "a.b.3.0" qualify, "a.b.2.19" does not.
            String[] args = showVersion.split("\\.");
            String subVerHigh = args[2];
            String subVerLow = args[3];
            if ((Integer.parseInt(subVerHigh) > 2)
                    || ((Integer.parseInt(subVerHigh) == 2) && (Integer.parseInt(subVerLow) >= 20))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将需要放入“事务”的Operation移到列表末尾，多于一条时前后加上事务开始和结束命令
     * 
     * @param opers
     *            需要设置的Operation集合
     */
    @SuppressWarnings("unchecked")
    private void addTransaction(ArrayList<Operation> opers) {
        // Example: [A, TXFREQ, B, TRSPACING] becomes [A, B, BEGIN, TXFREQ, TRSPACING, END], while
        // a single match such as [TXFREQ, A] only becomes [A, TXFREQ].
        List<Operation> tmpOpers = new ArrayList<Operation>();

        Iterator<Operation> iter = opers.iterator();
        while (iter.hasNext()) {
            Operation oper = iter.next(); // 暂存
            // Matching is by operation name; Iterator.remove avoids a
            // ConcurrentModificationException while the list is being scanned.
            if (TrasactionCmdList.contains(oper.getName())) { // 列表相同，就添加进多条下发的列表中
                tmpOpers.add(oper);
                iter.remove(); // 移除
            }
        }

        if (tmpOpers.isEmpty()) {
            return;
        } else if (tmpOpers.size() > 1) {
            Operation trans_start_oper = TECreateObjectFactory
                    .getOperation(neid, TRASN_START);
            Operation trans_end_oper = TECreateObjectFactory.getOperation(neid, TRASN_END);
            tmpOpers.add(0, trans_start_oper);
            tmpOpers.add(trans_end_oper);

            opers.addAll(tmpOpers);
        } else if (tmpOpers.size() == 1) {
            opers.addAll(tmpOpers);
        }
    }

    /**
     * Order matters: the transaction range can only be found while the begin and end commands are
     * still in the list, the parent then receives the list without them, and the attrId expansion
     * works on the rows present once the parent call returns.
     */
    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList) {
        // 预处理，将事务的错误码填入事务内的Operation，并移除事务开始和结束命令
        processPreHandleMessage(operationList);
        // 由父类处理返回消息
        super.handleMessage(neid, subfunc, operationList, filterErrorCodeList);
        // 为错误行中多余的attrId补充错误行
        appendAttrIDErrorCode(neid);
    }

    @SuppressWarnings("unchecked")
    private List<Integer> processPreHandleMessage(ArrayList opers) {
        // Error codes are copied before begin and end are removed, since the copy locates its
        // range through those commands.
        fillTransErrCodeToNoramlOper(opers);
        Iterator<Operation> iter = opers.iterator();
        List<Integer> errorList = new ArrayList<Integer>();
        while (iter.hasNext()) {
            Operation oper = iter.next();
            if (TRASN_START.equals(oper.getName()) || TRASN_END.equals(oper.getName())) {
                iter.remove();
            }
        }
        return errorList;
    }

    @SuppressWarnings("unchecked")
    private void fillTransErrCodeToNoramlOper(List<Operation> opers) {
        // Keeps the index of the last begin and last end command seen, and takes the error code
        // from the end command's first output fault.
        int start = -1;
        int end = -1;
        String trans_errCode = String.valueOf(0);
        int len = opers.size();
        for (int i = 0; i < len; i++) {
            Operation oper = opers.get(i);
            if (TRASN_START.equals(oper.getName())) {
                start = opers.indexOf(oper);
            }
            if (TRASN_END.equals(oper.getName())) {
                end = opers.indexOf(oper);
                trans_errCode = oper.getOutput(0).getFault(0).getCode();
            }
        }
        List tmpList = null;
        // Copies only when both exist and the code is not "0", e.g. begin at 2, end at 5 with code
        // "123" sets "123" on the commands at 3 and 4; if end came before begin, subList would
        // throw IllegalArgumentException.
        if (start >= 0 && end >= 0 && !String.valueOf(0).equals(trans_errCode)) {
            tmpList = opers.subList(start + 1, end);
        }
        if (tmpList == null) {
            return;
        }
        // subList is a view, so the commands in the original list get the code.
        Iterator<Operation> iter = tmpList.iterator();
        while (iter.hasNext()) {
            Operation oper = iter.next();
            oper.getOutput(0).getFault(0).setCode(trans_errCode);
        }
    }

    /**
     * 一个错误行中存在多个attrid时，为其余的每个attrid生成单独的错误行
     * 注意：展开的结果不按照顺序
     * 
     * @param neid
     *            neid
     */
    private void appendAttrIDErrorCode(int neid) {
        // Returns early when outputData has no business params.
        if (outputData.getBussinessParams() == null) {
            return;
        }
        RowParams row = null;
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            row = outputData.getBussinessParams().getRowParams(i);
            RowErrors[] rowErrors = row.getRowErrors();
            // New rows for all of a row's errors are collected first and added afterwards, so rows
            // added now are not expanded again in this pass.
            List<RowErrors> rowErrorList = new ArrayList<RowErrors>();
            for (int j = rowErrors.length - 1; j >= 0; j--) {
                RowErrors vrowError = rowErrors[j];
                rowErrorList.addAll(getNeedAddAtrrs(vrowError));
            }

            for (RowErrors rowErr : rowErrorList) {
                if (rowErr != null) {
                    row.addRowErrors(rowErr); // 添加错误行
                }
            }
        }
    }

    /**
     * Returns one clone per extra attrId param; params are scanned from last to first and the
     * first qualifying attrId met (the last in the array) stays with the original row, e.g.
     * attrIds A, B, C yield clones for B and A. AttrIds whose value is a filtered name are ignored
     * and never count as first.
     */
    private List<RowErrors> getNeedAddAtrrs(RowErrors rowError) {
        List<RowErrors> needAddAtrrs = new ArrayList<>();
        if (rowError == null) {
            return needAddAtrrs;
        }
        // neid、nename、slotid、subslotid、boardtype、boardname这些参数不作为attrid展开
        List<String> filterAtrrs = new ArrayList<String>();
        filterAtrrs.add("neid");
        filterAtrrs.add("nename");
        filterAtrrs.add("slotid");
        filterAtrrs.add("subslotid");
        filterAtrrs.add("boardtype");
        filterAtrrs.add("boardname");

        Param[] params = rowError.getParam();
        boolean isFirst = true;
        for (int i = params.length - 1; i >= 0; i--) {
            Param vParam = params[i];
            if ("attrId".equalsIgnoreCase(vParam.getName()) && !filterAtrrs.contains(vParam.getValue())) {
                if (isFirst) {
                    isFirst = false;
                    continue;// 忽略第一个attrid参数
                } else {
                    RowErrors tempRow = getCloneErrorRow(rowError, vParam.getValue());
                    if (tempRow != null) {
                        needAddAtrrs.add(tempRow);
                    }
                }
            }
        }

        return needAddAtrrs;
    }

    /**
     * 从错误行中提取需要的克隆对象
     * 
     * @param vRowError
     *            vRowError
     * @param attrID
     *            attrID
     */
    private RowErrors getCloneErrorRow(RowErrors vRowError, String attrID) {
        // The clone keeps, as copies, the params named neid, nename, slotid, boardtype and
        // boardname, plus any attrId param whose value is attrID or one of those names.
        List<String> clonAtrrs = new ArrayList<String>();
        clonAtrrs.add("neid");
        clonAtrrs.add("nename");
        clonAtrrs.add("slotid");
        clonAtrrs.add("boardtype");
        clonAtrrs.add("boardname");
        clonAtrrs.add(attrID);

        RowErrors cloneObj = new RowErrors();
        int len = vRowError.getParamCount();
        for (int i = 0; i < len; i++) {
            Param param = vRowError.getParam(i);
            if ("attrId".equalsIgnoreCase(param.getName()) && clonAtrrs.contains(param.getValue())) {
                cloneObj.addParam((Param) param.clone());
            }
            if (!"attrId".equalsIgnoreCase(param.getName()) && clonAtrrs.contains(param.getName())) {
                cloneObj.addParam((Param) param.clone());
            }
        }
        // The error message is copied too, so the new row carries the same error text.
        if (null != vRowError.getErrorMessage()) {
            cloneObj.setErrorMessage((ErrorMessage) vRowError.getErrorMessage().clone());
        }
        // Without an attrId param the clone is dropped and null is returned, which the caller
        // skips.
        if (cloneObj.getParam("attrId") == null) {// 不包含attrId参数
            cloneObj = null;
        }
        return cloneObj;
    }

    /**
     * Returns 20 unless a port loop command has raised the value to 300 on this instance.
     */
    public int getTimeOut() {
        return timeout;
    }
}
