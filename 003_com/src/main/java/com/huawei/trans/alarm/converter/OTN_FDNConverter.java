/*
 * Builds the FDN fragment for an OTN path alarm. The path ID comes from the alarm parameter, while
 * the slot and port come from TaskContext ("SlotID", "PortID"), so a converter that stores
 * "SlotID" must have run earlier on this thread. With a port present, the NE path ID is mapped to
 * an NM path ID, as OTU or ODU depending on the alarm object type. Simple-model boards with path
 * IDs above 1280 get a "PATH=" text. Other positive paths are resolved to their root ancestor on
 * the port, whose function block type selects a named "type=path" form or an "FB=" form.
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.TEServiceCenter;
import com.huawei.nglct.consts.TEVrpObjectTypeConstants;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNPathObj;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.trans.qat.TETransQatUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class OTN_FDNConverter extends AbstractParamConverter {

    public static final String Label = "OTN_FDN_";

    private static final Logger logger = LoggerFactory.getLogger(OTN_FDNConverter.class);

    private class TECPObjectLoc {

        public List<Integer> idList = new ArrayList<Integer>();

        /**
         * Prepends, so the newest parent goes to the front with its type at index 0; for example,
         * one call with type 7 and value 12 leaves [7, 12].
         */
        public void addParentLayer(int type, int value) {
            idList.add(0, value);
            idList.add(0, type);
        }
    }

    @Override
    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm)
        throws NemgrException {
        Integer[] paramList = this.getParamList(format);
        if (paramList.length == 0) {
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }

        int pathID = this.getParamIntValue(paramDef, paramList[0], alarm);
        // The big slot ID encodes both subrack and slot, and is split into those two just below.
        Integer bigSlotID = (Integer)TaskContext.getObject("SlotID");

        int slotID = TEBoardUtil.getSlotIDFromSlot(alarm.getNeID(), bigSlotID);
        int subrackID = TEBoardUtil.getSubrackIDFromSlot(alarm.getNeID(), bigSlotID);
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(alarm.getNeID(), slotID);

        // PortID is optional; when it is absent, the path ID stays as the NE reported it.
        Integer portID = (Integer)TaskContext.getObject("PortID");
        int objType = ((AlarmData)alarm).getObjectType();
        if (portID != null) {
            if (TETransQatUtil.getOtuList().contains(((AlarmData)alarm).getObjectType())) {
                pathID = TETransQatUtil.neToNmPath(alarm.getNeID(), subrackID, slotID,
                    "OTU", boardType, portID, pathID);
            } else {
                pathID = TETransQatUtil.neToNmPath(alarm.getNeID(), subrackID, slotID,
                    "ODU", boardType, portID, pathID);
            }
        }

        if (TEOTNModelDataMgr.getInstance().isSimpleModelBoard(boardType) && pathID > 1280) {
            return String.format("PATH=%s", TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pathID));
        }

        if (pathID > 0) {
            TECPObjectLoc fbType = null;
            // Any exception during the path lookup is logged with the alarm text and becomes an
            // empty result instead of failing the conversion.
            try {
                fbType = this.getCPObjectsInfo(alarm.getNeID(), slotID, portID, pathID, subrackID, objType);
            } catch (Exception e) {
                logger.error(String.format(this.getClass().getName() + " failed to create FDN: %s", alarm.toString()));
                return "";
            }

            if (fbType != null) {
                if (fbType.idList.size() > 1) {
                    int FB = fbType.idList.get(0);
                    // For a supported MOC, the name comes from the alarm's own function block
                    // type, but the number is still the alarm's path ID, not the root's.
                    if (FDNUtil.isSupportMOC(FB)) {
                        return String.format("%s=%d", TEConfigurationDataMgr.getInstance()
                            .getFunBlockTypeName(((AlarmData)alarm).getFbType()), pathID);
                    } else {
                        String temp = String.format("%s=%s", "FB", FDNUtil
                            .buildFDNValue(new String[] {String.valueOf(FB), String.valueOf(pathID), "", ""}));
                        return temp;
                    }
                }
            }
        }
        return "";
    }

    public TECPObjectLoc getCPObjectsInfo(int neID, int slotID, int portID, int pathID, int subRackId, int objType) {
        List<TEOTNPathObj> result = TEServiceCenter.getV8AlarmModel().getPathObjByPort(neID, subRackId, slotID,
            255, portID);
        if (CollectionUtils.isEmpty(result)) {
            return null;
        }

        // The object type name is cut at its first underscore, so only its leading word is
        // compared, ignoring case, with each path object type.
        String tempStrType = TEVrpObjectTypeConstants.getAlarmObjTypeMap_i().get(objType);
        String strType = tempStrType.split("_")[0];
        if ("".equals(strType)) {
            return null;
        }

        TEOTNPathObj parentPath = null;
        TECPObjectLoc id = null;
        for (TEOTNPathObj tempPath : result) {
            if (tempPath.getPathID() == pathID && tempPath.getPathObjType().equalsIgnoreCase(strType)) {
                parentPath = this.getParentPath(tempPath, result, 0);
                break;
            }
        }

        if (parentPath == null) {
            return null;
        }

        id = new TECPObjectLoc();
        id.addParentLayer(parentPath.getFbType(), parentPath.getPathID());
        return id;
    }

    /**
     * Walks up parent links until it reaches a path whose parent ID is 0 and returns that path as
     * the root. After ten hops it returns null, which ends a walk through circular parent links.
     */
    private TEOTNPathObj getParentPath(TEOTNPathObj cur, List<TEOTNPathObj> list, int count) {
        if (count >= 10) {
            return null;
        }

        if (cur.getParentPathID() == 0) {
            return cur;
        }
        TEOTNPathObj temp = null;
        // When several entries match the parent, the last one in the list wins, because the loop
        // does not break.
        for (TEOTNPathObj var : list) {
            if (var.getPathID() == cur.getParentPathID() && var.getPathObjType().equalsIgnoreCase(cur
                .getParentObjType())) {
                temp = var;
            }
        }

        count++;

        return this.getParentPath(temp, list, count);
    }
}
