/*
 * Turns raw protection switch readings into display codes. getSwitchStatus merges one side's
 * status byte and type byte into a single code: exact matches are tried first, and otherwise the
 * type is split into lock flags and a protection state. handleRMSSWState appends a protocolstate
 * part to each switch-state output, derived from its west and east statuses. Both methods are
 * static and share no state, and TERingMspQuery calls both while handling its replies.
 */
package com.huawei.nglct.nemgr.sdh.ringmsp;

import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TERingMspUtils {
    public static final String WEST_UNIT = "0";
    public static final String WEST_UNIT1 = "1";
    public static final String EAST_UNIT1 = "3";
    /**
     * Same value as the activationflag that TERingMspQuery requires before querying a group's
     * attributes.
     */
    public static final int ACTIVE_FLAG = 3;

    // 保护状态
    private static final int PROTOCOLSTATE_UNKNOWN = 4;
    /**
     * Together with 4 for unknown, these are the protocolstate values written by handleRMSSWState.
     */
    private static final int PROTOCOLSTATE_STARTED = 1;
    private static final int PROTOCOLSTATE_STARTING = 2;
    private static final int PROTOCOLSTATE_STOP = 0;
    private static final int PROTOCOLSTATE_PARTSTARTED = 3;

    /**
     * Display codes returned by getSwitchStatus. Protection states stay below 0x100, while lock
     * flags 0x100 to 0x700 occupy bits 8 to 10, so one of each can be OR'd together without
     * overlap.
     */
    private static final int STA_LOCK_PROTECT_SPAN = 36;
    private static final int STA_PROTOCOL_STARTING = 2;
    private static final int STA_PROTOCOL_UNSTART = 0;
    private static final int STA_IDLE = 28;
    private static final int STA_FS_S = 14;
    private static final int STA_FS_R = 15;
    private static final int STA_MS_S = 16;
    private static final int STA_MS_R = 17;
    private static final int STA_SF_S = 20;
    private static final int STA_SF_R = 21;
    private static final int STA_SD_S = 24;
    private static final int STA_SD_R = 25;
    private static final int STA_EXER_S = 18;
    private static final int STA_EXER_R = 19;
    private static final int STA_SFPS = 37;
    private static final int STA_SD_P = 23;
    private static final int STA_RRS = 39;
    private static final int STA_RRR = 40;
    private static final int STA_PASS_THROUGH = 29;
    private static final int STA_WTR = 26;
    private static final int STA_LOCK_WORKSPAN = 0x100;
    private static final int STA_LOCK_RING = 0x200;
    private static final int STA_LOCK_WS_WR = 0x300;
    private static final int STA_LOCK_RINGALL = 0x400;
    private static final int STA_LOCK_WS_RA = 0x500;
    private static final int STA_LOCK_WR_RA = 0x600;
    private static final int STA_LOCK_WS_WR_RA = 0x700;

    /**
     * Prevents the constructor from being invoked.
     */
    private TERingMspUtils() {

    }

    /**
     * Forms a key with converttype in the high byte and convertstatus in the low byte. For
     * example, status 4 with type 0xc0 gives 0xc004, which maps to STA_SF_S (20). Status 1 with
     * type 0 gives STA_IDLE.
     */
    public static int getSwitchStatus(int convertstatus, int converttype) {
        int statusMask = ((converttype << 8) | convertstatus);
        switch (statusMask) {
            case 0:
                return STA_PROTOCOL_UNSTART;
            case 1:
                return STA_IDLE;
            case 0x6:
                return STA_PASS_THROUGH;
            // Status 0xFF with type 0, and type 0xFF with status 0 (case 0xff00), both map to the
            // starting state.
            case 0xFF:
                return STA_PROTOCOL_STARTING;
            case 0x1004:
                return STA_RRR;
            case 0x2004:
                return STA_RRS;
            case 0x3004:
                return STA_EXER_R;
            case 0x4004:
                return STA_EXER_S;
            case 0x5004:
                return STA_WTR;
            case 0x6004:
                return STA_MS_R;
            case 0x7004:
                return STA_MS_S;
            case 0x8004:
                return STA_SD_R;
            case 0x9004:
                return STA_SD_S;
            case 0xa004:
                return STA_SD_P;
            case 0xb004:
                return STA_SF_R;
            case 0xc004:
                return STA_SF_S;
            case 0xd004:
                return STA_FS_R;
            case 0xe004:
                return STA_FS_S;
            case 0xf004:
                return STA_SFPS;
            case 0xf804:
                return STA_LOCK_PROTECT_SPAN;
            case 0xff00:
                return STA_PROTOCOL_STARTING;
            // With no exact match, convertstatus is ignored and the result comes from converttype
            // alone. Example: type 0x11 with status 4 gives key 0x1104, which is not listed. Its
            // low bits (1) give 0x100 and its upper bits (0x10) give STA_RRR (40), so the result
            // is 0x128.
            default:
                // 强制保护状态(Compulsive protection status)
                int lockStatus = 0;
                // The low three bits select a lock combination; 0 adds no lock flag.
                switch (converttype & 0x07) {
                    case 0x1:
                        lockStatus = STA_LOCK_WORKSPAN;
                        break;

                    case 0x2:
                        lockStatus = STA_LOCK_RING;
                        break;

                    case 0x3:
                        lockStatus = STA_LOCK_WS_WR;
                        break;

                    case 0x4:
                        lockStatus = STA_LOCK_RINGALL;
                        break;

                    case 0x5:
                        lockStatus = STA_LOCK_WS_RA;
                        break;

                    case 0x6:
                        lockStatus = STA_LOCK_WR_RA;
                        break;

                    case 0x7:
                        lockStatus = STA_LOCK_WS_WR_RA;
                        break;
                    default:
                        break;
                }

                // 保护状态(Protection status)
                int protectStatus = 0;
                // Bits 3 to 7 select the protection state; any unlisted value adds 0.
                switch (converttype & 0xf8) {
                    case 0x10:
                        protectStatus = STA_RRR;
                        break;

                    case 0x20:
                        protectStatus = STA_RRS;
                        break;

                    case 0x30:
                        protectStatus = STA_EXER_R;
                        break;

                    case 0x40:
                        protectStatus = STA_EXER_S;
                        break;

                    case 0x50:
                        protectStatus = STA_WTR;
                        break;

                    case 0x60:
                        protectStatus = STA_MS_R;
                        break;

                    case 0x70:
                        protectStatus = STA_MS_S;
                        break;

                    case 0x80:
                        protectStatus = STA_SD_R;
                        break;

                    case 0x90:
                        protectStatus = STA_SD_S;
                        break;

                    case 0xb0:
                        protectStatus = STA_SF_R;
                        break;

                    case 0xc0:
                        protectStatus = STA_SF_S;
                        break;

                    case 0xd0:
                        protectStatus = STA_FS_R;
                        break;

                    case 0xe0:
                        protectStatus = STA_FS_S;
                        break;

                    case 0xf0:
                        protectStatus = STA_SFPS;
                        break;

                    case 0xf8:
                        protectStatus = STA_LOCK_PROTECT_SPAN;
                        break;

                    default:
                        break;
                }
                return (lockStatus | protectStatus);

        }
    }

    /**
     * 方法介绍: handleRMSSWState - 处理双纤环的SWitch State
     *
     * @param swstaOper Operation 需修改的操作对象
     * @param operationList ArrayList 结果链表
     */
    public static void handleRMSSWState(Operation swstaOper, ArrayList operationList) {
        Output output = null;

        // Appends exactly one protocolstate part to every output of the switch-state operation.
        int len = swstaOper.getOutputCount();
        for (int i = 0; i < len; i++) {
            output = swstaOper.getOutput(i);
            // A non-zero fault code marks the state unknown (4) without parsing the statuses.
            if (0 != Integer.parseInt(output.getFault(0).getCode())) {
                Part tmpPart = new Part();
                tmpPart.setName("protocolstate");
                tmpPart.setValue(Integer.toString(PROTOCOLSTATE_UNKNOWN));
                output.addPart(tmpPart);
            } else {
                // 根据东西向倒换状态计算协议状态
                int wconvertstatus = Integer.parseInt(output.getPartValue("Wconvertstatus"));
                int econvertstatus = Integer.parseInt(output.getPartValue("Econvertstatus"));
                int protocolStatus = 0;
                // The checks run in order and later ones override earlier ones: one side in 1..254
                // gives part-started, both sides in range give started, both at 0 give stop, and
                // either side at 255 gives starting. For example, W=5, E=0 ends as 3, and W=5,
                // E=255 ends as 2. Other mixes, such as -1 with 0, keep the default 0.
                if ((wconvertstatus > 0 && wconvertstatus < 255)
                        || (econvertstatus > 0 && econvertstatus < 255)) {
                    protocolStatus = PROTOCOLSTATE_PARTSTARTED;
                }
                if ((wconvertstatus > 0 && wconvertstatus < 255) && (econvertstatus > 0 && econvertstatus < 255)) {
                    protocolStatus = PROTOCOLSTATE_STARTED;
                }
                if (wconvertstatus == 0 && econvertstatus == 0) {
                    protocolStatus = PROTOCOLSTATE_STOP;
                }
                if (wconvertstatus == 255 || econvertstatus == 255) {
                    protocolStatus = PROTOCOLSTATE_STARTING;
                }
                Part tmpPart = new Part();
                tmpPart.setName("protocolstate");
                tmpPart.setValue(protocolStatus + "");
                output.addPart(tmpPart);
            }
        }
    }
}
// TERingMspUtils结尾(Ending of the TERingMspUtils)
