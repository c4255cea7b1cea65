/*
 * Guards a protection switch with a priority check. It first reads the group's current switch
 * states with NSCMD_CFG_GET_LMS_SWSTA_02 and maps each state code to a priority. It also maps the
 * requested action to a priority, after recasting forced and manual actions by protect unit. If
 * the action ranks below the highest current state, it returns error 0x41012902 without switching;
 * otherwise it hands off to the superclass.
 */
package com.huawei.nglct.nemgr.sdh.logicsys;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.sdh.TEProtectSWSuper;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @title 保护组倒换
 * @desc 保护组倒换
 */
public class TEProtectSW extends TEProtectSWSuper{
    /* 倒换动作的优先级 */
    private static final int Chain_ACT_CLEAR_ALL = 250; // 倒换优先级Chain 解开全部倒换

    /**
     * The Chain_ACT_* values are compared directly with the Chain_STA_* values in
     * checkSwitchStatus, so both tables share one scale on which the larger number wins.
     */
    private static final int Chain_ACT_LOCK = 15; // 倒换优先级Chain 锁定

    private static final int Chain_ACT_FS = 13; // 倒换优先级Chain 强制命令

    private static final int Chain_ACT_FS_P = 13; // 倒换优先级Chain 强制主

    private static final int Chain_ACT_FS_W = 14; // 倒换优先级Chain 强制备

    private static final int Chain_ACT_MS = 7; // 倒换优先级Chain 人工

    private static final int Chain_ACT_MS_P = 7; // 倒换优先级Chain 人工主

    private static final int Chain_ACT_MS_W = 8; // 倒换优先级Chain 人工备

    private static final int Chain_ACT_EXER = 3; // 倒换优先级Chain 测试

    /* 倒换状态的优先级 */
    private static final int Chain_STA_FS = 13; // 倒换状态优先级 强制

    /**
     * Chain_STA_* values are assigned in LogicSysState.initPriority from the state code after it
     * has been recast by protect unit.
     */
    private static final int Chain_STA_FS_P = 14; // 倒换状态优先级 主强制

    private static final int Chain_STA_MS = 7; // 倒换状态优先级 人工

    private static final int Chain_STA_MS_P = 8; // 倒换状态优先级 主人工

    private static final int Chain_STA_EXER = 3; // 倒换状态优先级 测试

    private static final int Chain_STA_LOCK = 15; // 倒换状态优先级 锁定

    private static final int Chain_STA_SF_P = 15; // 倒换状态优先级 主信号失败

    private static final int Chain_STA_SD_P = 12; // 倒换状态优先级 主信号劣化

    private static final int Chain_STA_WTR = 4; // 倒换状态优先级 WTR

    private static final int Chain_STA_SD = 10; // 倒换状态优先级 信号劣化

    private static final int Chain_STA_SF = 12; // 倒换状态优先级 信号失败

    private static final int Chain_STA_DNR = 4; // 倒换状态优先级 DNR

    /* 倒换状态的码值 */
    private static final int STA_FS = 0xE0; // 逻辑通道强制

    /**
     * STA_* codes are the values of the switchStatue part; the _P variants are produced in
     * LogicSysState when the protect unit is 0.
     */
    private static final int STA_FS_P = 0xE1; // 主逻辑通道强制

    private static final int STA_MS = 0x80; // 逻辑通道人工

    private static final int STA_MS_P = 0x81; // 主逻辑通道人工

    private static final int STA_SF = 0xD0; // 逻辑通道主信号失败

    private static final int STA_SF_P = 0xD1; // 主逻辑通道主信号失败

    private static final int STA_SD = 0xB0; // 逻辑通道主信号性能劣化

    private static final int STA_SD_P = 0xB1; // 主逻辑通道主信号性能劣化

    private static final int STA_WTR = 0x60; // 逻辑通道WTR

    private static final int STA_EXER = 0x40; // 逻辑通道EXER

    private static final int STA_LOCK = 0xF0; // 逻辑通道锁定

    private static final int STA_DNR = 0x10; // 逻辑通道DNR

    /* 倒换动作的码值 */
    private static final int ACT_CLEAR_ALL = 0x10; // 解开所有倒换

    /**
     * ACT_* codes are matched against the switchType input parameter in getActionPriority.
     */
    private static final int ACT_LOCK = 0x0F; // 锁定

    private static final int ACT_FS = 0x0E; // 强制命令

    private static final int ACT_FS_P = 0x0D; // 主强制命令

    private static final int ACT_FS_W = 0x0C; // 备强制命令

    private static final int ACT_MS = 0x08; // 人工命令

    private static final int ACT_MS_P = 0x07; // 人工主命令

    private static final int ACT_MS_W = 0x06; // 人工备命令

    private static final int ACT_EXER = 0x04; // 测试命令

    /**
     * Operation name passed to the converter to build the status query.
     */
    private static final String NSCMD_CFG_GET_LMS_SWSTA_02 = "NSCMD_CFG_GET_LMS_SWSTA_02";

    private static final int SWITCH_OFFSET = 1000; // 多个线板双向倒换方式的偏移量

    /**
     * 高优先级倒换优先被执行
     * 
     * @param neid , neid
     * @param subFunc ,
     * @param inputData,
     * @param memeryData,
     * @param user,
     * @param ipAddress,
     * @return
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {

        // A nonzero result, either a send failure code or 0x41012902, ends processing with a
        // logged error message, and no switch command is sent.
        int result = checkSwitchStatus(neid, subFunc, inputData);
        if (result != 0) {
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            return outputData;
        }

        // Reached only when the current states allow the requested action.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * 检查当前倒换状态，配置的倒换动作优先级低于当前状态时返回错误码
     * 
     * @param neid NE ID
     * @param subFunc SubFunc
     * @param inputData Datainterface
     */
    private int checkSwitchStatus(int neid, SubFunc subFunc, Datainterface inputData) {
        // Builds a status query from inputData, sends it and compares priorities; returns 0 to
        // allow the switch, or an error code.
        ArrayList operNameList = new ArrayList();
        operNameList.add(NSCMD_CFG_GET_LMS_SWSTA_02);
        ArrayList operList = TEDataConverter.convertToOperation(subFunc, inputData, neid, operNameList);
        // If the converter builds no operation, there is nothing to check and the switch is
        // allowed.
        if (operList.isEmpty()) {
            return 0;
        } else {
            // A nonzero send result is returned as it stands, without any priority check.
            int result = sendMessage(neid, operList);
            if (result == 0) {
                // The requested unit and action are taken from row 0 only.
                int protectUnit = Integer.parseInt(
                        inputData.getBussinessParams().getRowParams(0).getParam("protectUnit")
                                .getValue());
                int switchType = Integer.parseInt(
                        inputData.getBussinessParams().getRowParams(0).getParam("switchType").getValue());
                Operation oper = (Operation) operList.get(0);

                List<LogicSysState> listState = new ArrayList<LogicSysState>();
                int len = oper.getOutputCount();
                for (int i = 0; i < len; i++) {
                    Output output = oper.getOutput(i);
                    // Only outputs with fault code "0" add a state.
                    if (output.getFault(0).getCode().equals(String.valueOf(0))) {
                        int protectUnitTmp = Integer
                                .parseInt(output.getPart("protectUnit").getValue());
                        int switchState = Integer
                                .parseInt(output.getPart("switchStatue").getValue());
                        listState.add(new LogicSysState(protectUnitTmp, switchState));
                    }
                }

                /* 获取配置倒换动作优先级 */
                int priority = getActionPriority(protectUnit, switchType);

                /* 遍历列表，获取倒换状态的最高优先级 */
                LogicSysState state = null;
                // groupPriority starts at 0, so with no valid states the check passes.
                int groupPriority = 0;
                int len1 = listState.size();
                for (int i = 0; i < len1; i++) {
                    state = (LogicSysState) listState.get(i);
                    if (state.getPriority() > groupPriority) {
                        groupPriority = state.getPriority();
                    }
                }

                // For example, state 0xD0 on unit 1 ranks 12; action 0x08 on unit 1 becomes 0x07
                // and ranks 7, and 7 < 12 rejects it. ACT_LOCK ranks 15 and passes; equal
                // priorities also pass.
                if (priority < groupPriority) {
                    result = 0x41012902;
                }
            }
            return result;
        }
    }

    /**
     * 获取倒换动作的优先级
     * 
     * @param protectUnit
     * @param swtichType
     * @return
     */
    private int getActionPriority(int protectUnit, int swtichType) {
        /* 将以Pri/Bak方式进行的倒换操作进行统一 */
        if (swtichType == ACT_FS) {
            // Forced switch on unit 0 becomes ACT_FS_W (priority 14); on any other unit it becomes
            // ACT_FS_P (13).
            if (protectUnit == 0) {
                swtichType = ACT_FS_W;
            } else {
                swtichType = ACT_FS_P;
            }
        }

        // Manual switch on unit 0 becomes ACT_MS_W (8); otherwise it becomes ACT_MS_P (7).
        if (swtichType == ACT_MS) {
            if (protectUnit == 0) {
                swtichType = ACT_MS_W;
            } else {
                swtichType = ACT_MS_P;
            }
        }

        switch (swtichType) {
            case ACT_CLEAR_ALL:
                return Chain_ACT_CLEAR_ALL;
            case ACT_LOCK:
                return Chain_ACT_LOCK;
            case ACT_EXER:
                return Chain_ACT_EXER;
            case ACT_MS_P:
                return Chain_ACT_MS;
            case ACT_FS_P:
                return Chain_ACT_FS_P;
            case ACT_FS_W:
                return Chain_ACT_FS_W;

            case ACT_MS_W:
                // Evaluates as 7 + 1 = 8, the same value as Chain_ACT_MS_W.
                return Chain_ACT_MS_P + 1;

            case ACT_MS:
                return Chain_ACT_MS;
            case ACT_FS:
                return Chain_ACT_FS;
            default:
                // Unknown action codes get 0, so they are rejected whenever any current state has
                // a nonzero priority.
                return 0;
        }
    }

    /**
     * 内部类,用于获取倒换状态及优先级
     * 
     */
    class LogicSysState {
        /**
         * Raw protect unit read from the status output.
         */
        private int protectUnit;

        /**
         * Raw state code as read; the recast value is used only for the priority.
         */
        private int switchState;

        /**
         * Fixed in the constructor; checkSwitchStatus reads only this value.
         */
        private int priority;

        /**
         * Stores the raw values, then recasts the local switchState for unit 0 before ranking it,
         * so the field keeps the code the NE returned.
         */
        public LogicSysState(int protectUnit, int switchState) {
            super();
            this.protectUnit = protectUnit;
            this.switchState = switchState;

            // For example, 0xE0 on unit 0 becomes 0xE1 and ranks 14, while on unit 1 it ranks 13.
            if (switchState == STA_FS && protectUnit == 0) {
                switchState = STA_FS_P;
            }
            if (switchState == STA_MS && protectUnit == 0) {
                switchState = STA_MS_P;
            }
            if (switchState == STA_SF && protectUnit == 0) {
                switchState = STA_SF_P;
            }
            // Signal degrade on unit 0 ranks 12 through STA_SD_P, against 10 on any other unit.
            if (switchState == STA_SD && protectUnit == 0) {
                switchState = STA_SD_P;
            }

            initPriority(switchState);
        }

        /**
         * Codes missing from the switch get 0, so they never block an action.
         */
        private void initPriority(int switchState) {
            switch (switchState) {
                case STA_FS:
                    this.priority = Chain_STA_FS;
                    break;
                case STA_MS:
                    this.priority = Chain_STA_MS;
                    break;
                case STA_WTR:
                    this.priority = Chain_STA_WTR;
                    break;
                case STA_SF:
                    this.priority = Chain_STA_SF;
                    break;
                case STA_SF_P:
                    this.priority = Chain_STA_SF_P;
                    break;
                case STA_SD_P:
                    this.priority = Chain_STA_SD_P;
                    break;
                case STA_DNR:
                    this.priority = Chain_STA_DNR;
                    break;
                case STA_SD:
                    this.priority = Chain_STA_SD;
                    break;
                case STA_FS_P:
                    this.priority = Chain_STA_FS_P;
                    break;
                case STA_MS_P:
                    this.priority = Chain_STA_MS_P;
                    break;
                case STA_LOCK:
                    this.priority = Chain_STA_LOCK;
                    break;
                case STA_EXER:
                    this.priority = Chain_STA_EXER;
                    break;
                default:
                    this.priority = 0;
                    break;
            }
        }

        public int getProtectUnit() {
            return protectUnit;
        }

        public void setProtectUnit(int protectUnit) {
            this.protectUnit = protectUnit;
        }

        public int getSwitchState() {
            return switchState;
        }

        public void setSwitchState(int switchState) {
            this.switchState = switchState;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

    }

}
