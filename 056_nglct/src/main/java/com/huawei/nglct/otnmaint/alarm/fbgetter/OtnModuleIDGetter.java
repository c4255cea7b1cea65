/*
 * Works out the module ID string the alarm framework attaches to an OTN alarm from the slot,
 * subslot and port carried in the alarm parameters. The alarm location becomes a port key, the
 * board type is read through the shared static OtnFBGetter, and the stored port record is fetched
 * from the port service. For SDH virtual ports and SDH ports the result is the port level. For
 * every other port it is the port model ID for the board type. The failure cases (unsupported
 * object type, board type 0, failed port query, level -1) all return "0".
 */
package com.huawei.nglct.otnmaint.alarm.fbgetter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.MultiShelfSlotUtil;
import com.huawei.core.alarm.overqx.parser.hwitut.moduleid.IModuleIDGetter;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.bundleactivator.TEOtnMaintServiceCenter;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEVPortMappingDBMgr;
import com.huawei.nglct.nemgr.otn.util.TEPortInnerTypeUtilForNBI;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 告警框架下的moduleID取值流程.
 */
public class OtnModuleIDGetter implements IModuleIDGetter {
    /**
     * Indexes of the slot, subslot and port values in the alarm's parameter list, read by
     * getParamInt in getModuleID.
     */
    static final int SlotPOS = 1;
    static final int SubSlotPOS = 2;
    static final int PortPOS = 3;
    // 板类型配置基类
    private static OtnFBGetter fbGetter = new OtnFBGetter();
    private static Logger logger = LoggerFactory.getLogger(OtnModuleIDGetter.class);

    @Override
    public String getModuleID(AlarmData alarm) {
        if (!fbGetter.isSupportObject(alarm.getObjectType())) {
            // 不支持的告警对象类型
            return "0";
        }

        int bigSlotID = alarm.getParamInt(SlotPOS);
        // The slot parameter is the big slot number: the shelf is derived from it here, and the
        // NE-relative slot on the next line.
        int shelfID = MultiShelfSlotUtil.getShelfID(bigSlotID);
        int slotID = TEBoardUtil.getSlotIDFromSlot(alarm.getNeID(), bigSlotID);
        int subSlotID = -1;
        if (alarm.isParamInvalid(SubSlotPOS)) {
            subSlotID = alarm.getParamInt(SubSlotPOS);
        }
        int portID = alarm.getParamInt(PortPOS);

        // This object only serves as the lookup key for getPortByNO; the port type is taken from
        // the stored record that the query returns.
        TETransPort port = new TETransPort(alarm.getNeID(), shelfID, slotID, subSlotID, portID);

        int cpType = fbGetter.getBoardTypeID(alarm.getNeID(), shelfID, slotID);
        if (cpType == 0) {
            // 无效的板类型
            return "0";
        }
        Result< TETransPort> portResult = TEOtnMaintServiceCenter.getTEMOService().getPortByNO(port);
        if (!portResult.isSucess() || portResult.getResultObj() == null) {
            logger.error("Query Port from db failed | record is :" + alarm.getAEID());
            return "0";
        }
        TETransPort transPort = portResult.getResultObj();
        int portType = transPort.getPortType();
        if (isSdhVport(portType, portID) || isSdhPort(portType)) {
            int neID = alarm.getNeID();
            // The level starts at 0, so if a level service call fails this branch returns "0"
            // instead of a level.
            Integer portLevel = 0;
            if (isSdhVport(portType, portID)) {
                portLevel = getVPortLevelByPort(neID, shelfID, slotID, portID);
            }
            else if (isSdhPort(portType)) {
                // Ports in the board type's addible port list use the dynamic SDH level query; all
                // other ports use the fixed level query.
                if (isDynamicPort(neID, shelfID, slotID, portID, cpType)) {
                    Result<Integer> leresult = TEOtnMaintServiceCenter.getPortService().getDynSDHPortLevel(transPort, cpType);
                    if (leresult.isSucess()) {
                        portLevel = leresult.getResultObj();
                    }
                }
                else {
                    Result<Integer> leresult = TEOtnMaintServiceCenter.getPortService().getPortLevel(transPort, cpType);
                    if (leresult.isSucess()) {
                        portLevel = leresult.getResultObj();
                    }
                }
            }

            // -1 表示未取到有效的端口级别
            if (portLevel.intValue() == -1) {
                logger.info("[OtnModuleIDGetter] neID:" + neID + " slotID:" + slotID + " portID:" + portID
                            + " portLevel:" + portLevel);
                return "0";
            }

            return portLevel.toString();
        }

        // Ports that are neither SDH nor SDH virtual report the model ID chosen from the board
        // type and the stored port record.
        return String.valueOf(TEPortInnerTypeUtilForNBI.getPortModelID(cpType, transPort));
    }

    // 判断是否是SDH VPort
    private boolean isSdhVport(int porttype, int portid) {
        int vPort_ID_Min = 51;
        int vPort_ID_Max = 66;
        // The range is inclusive: for port type 1, port IDs 51 and 66 qualify, while 50 and 67 do
        // not.
        if (((porttype == 1) || (porttype == 63210)) && portid >= vPort_ID_Min && portid <= vPort_ID_Max) {
            return true;
        }
        return false;
    }

    // 判断是否是SDH Port
    private boolean isSdhPort(int porttype) {
        if (0x100 == porttype) {
            return true;
        }
        return false;
    }

    // 通过端口信息获取VPort的端口级别
    private int getVPortLevelByPort(int neID, int subrackID, int slotID, int portID) {
        // Only the low 8 bits of the port ID are kept, so IDs passed in from getModuleID, which
        // fall in 51..66, are unchanged.
        portID = portID & 0xFF;
        int type = TEVPortMappingDBMgr.getVPortTypeByPort(neID, subrackID, slotID, portID);
        int level = -1;
        // The VPort type from the mapping table sets the level: type 1 gives 6416, type 2 gives
        // 6464, and anything else leaves -1, which getModuleID turns into "0".
        if (type == 1) {
            level = 6416;
        }
        else if (type == 2) {
            level = 6464;
        }
        return level;
    }

    /**
     * The answer depends only on cpType and portID: it is true when the port number is in the
     * board type's addible port list.
     */
    private boolean isDynamicPort(int neID, int subrackID, int slotID, int portID, int cpType) {
        boolean flag = false;
        List<Integer> addiblePortList = TECircuitPackDescription.getInstance().getAddibleCPPortNOList(cpType);
        if (addiblePortList.contains(portID)) {
            flag = true;
        }
        return flag;
    }
}
