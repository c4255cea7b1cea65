/*
 * Builds the readable location text for an OTN path alarm. Like the FDN converter, it reads the
 * slot and the optional port from TaskContext and maps the NE path ID to an NM path ID when a port
 * is present. Big path IDs are shown through the OTN show-path manager. Otherwise the text is
 * "parentType:parentPath-" followed by the alarm's block type name and path ID. The parent part
 * comes from matching the alarm's bidirectional block type against the port's paths, and it may be
 * empty.
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.TEServiceCenter;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNPathObj;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.qat.TETransQatUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class OTN_LocConverter extends AbstractParamConverter {

    public static final String Label = "OTN_LOC_";

    private static final Logger logger = LoggerFactory.getLogger(OTN_LocConverter.class);

    @Override
    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm)
        throws NemgrException {
        Integer[] paramList = this.getParamList(format);
        if (paramList.length == 0) {
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }

        int pathID = this.getParamIntValue(paramDef, paramList[0], alarm);
        Integer bigSlotID = (Integer)TaskContext.getObject("SlotID");

        int slotID = TEBoardUtil.getSlotIDFromSlot(alarm.getNeID(), bigSlotID);
        int subrackID = TEBoardUtil.getSubrackIDFromSlot(alarm.getNeID(), bigSlotID);
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(alarm.getNeID(), slotID);

        Integer portID = (Integer)TaskContext.getObject("PortID");
        if (portID != null) {
            if (TETransQatUtil.getOtuList().contains(((AlarmData)alarm).getObjectType())) {
                pathID = TETransQatUtil.neToNmPath(alarm.getNeID(), subrackID, slotID,
                    "OTU", boardType, portID, pathID);
            } else {
                pathID = TETransQatUtil.neToNmPath(alarm.getNeID(), subrackID, slotID,
                    "ODU", boardType, portID, pathID);
            }
        }

        // In the other branch, for example, a parent with block name A at path 2 and an alarm
        // block name B at path 5 give "A:2-B:5"; with no parent the text is "B:5".
        if (TETransQatUtil.isBigPathID(pathID)) {
            return String.format("%s", TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pathID));
        } else {
            return String.format("%s%s:%d", getParentLocation(alarm, pathID), TEConfigurationDataMgr.getInstance()
                .getFunBlockTypeName(((AlarmData)alarm).getFbType()), pathID);
        }

    }

    /**
     * Returns an empty string, not null, when no parent is found, so the format above simply drops
     * the prefix.
     */
    private Object getParentLocation(AEData alarm, int pathID) {
        String parentLocation = "";
        TEOTNPathObj objPath = getMatchPathParent(alarm, pathID);
        if (objPath != null) {
            parentLocation = String.format("%s:%d-", TEConfigurationDataMgr.getInstance().getFunBlockTypeName(objPath
                .getFbType()), objPath.getPathID());
        }
        return parentLocation;
    }

    private TEOTNPathObj getMatchPathParent(AEData alarm, int pathID) {
        Integer bigSlotID = (Integer)TaskContext.getObject("SlotID");
        // The shelf is derived from the big slot ID alone, without the NE ID, while the slot
        // lookup uses both.
        int shelfID = TEBoardUtil.getRelativeShelfID(bigSlotID);
        int slotID = TEBoardUtil.getSlotIDFromSlot(alarm.getNeID(), bigSlotID);
        // SubSlotID is optional in TaskContext; 255 is used when it is absent, the same value the
        // FDN converter always passes.
        Integer subSlotID = 255;
        Object subSlotContext = TaskContext.getObject("SubSlotID");
        if (subSlotContext != null) {
            subSlotID = (Integer)subSlotContext;
        }
        Integer portID = (Integer)TaskContext.getObject("PortID");
        int fb = ((AlarmData)alarm).getFbType();
        List<TEOTNPathObj> result = TEServiceCenter.getV8AlarmModel().getPathObjByPort(alarm.getNeID(), shelfID,
            slotID, subSlotID, portID);
        if (!CollectionUtils.isEmpty(result)) {
            return getParentPath(fb, result);
        } else {
            return null;
        }
    }

    /**
     * Works in two passes. The first finds the earliest path whose bidirectional block type equals
     * that of the alarm's block type. The second finds that path's parent by ID and exact,
     * case-sensitive object type. If either pass fails, the result is null.
     */
    private TEOTNPathObj getParentPath(int fb, List<TEOTNPathObj> pathList) {
        TEOTNPathObj matchPath = null;
        for (TEOTNPathObj path : pathList) {
            if (TEFuncBlockDescription.getInstance().getBidirFBType(path.getFbType()) == TEFuncBlockDescription
                .getInstance().getBidirFBType(fb)) {
                matchPath = path;
                break;
            }
        }
        if (matchPath == null) {
            return null;
        }
        for (TEOTNPathObj path : pathList) {
            if (path.getPathID() == matchPath.getParentPathID() && path.getPathObjType().equals(matchPath
                .getParentObjType())) {
                return path;
            }
        }
        return null;
    }
}
