/*
 * Converts MsiOverHeadGraphPerSlot to and from generic key-value DB elements under one attribute
 * id. The key carries NE, slot, port and path. The value is pipe-separated text hex-encoded with
 * HexStringUtils: max MSI value, max time slot, then three comma-separated slot lists. Decoding
 * checks the attribute and key length, parses the fields, and treats missing trailing lists as
 * empty.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.service;

import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiOverHeadGraphPerSlot;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class TEMsiOverHeadSlotsDBService
        extends TEMsiOverHeadDBServiceByPath<MsiOverHeadGraphPerSlot> {

    /**
     * Written into every key by transferGnlElement and required by checkElement when reading.
     */
    private static final int MSI_ATTR_ID = 11000211;

    /**
     * The two fixed numeric fields must be present, or decoding returns null.
     */
    private static final int MIN_LENGTH_OF_MSI_OVERHEAD_GRAPH_PER_SLOT = 2;

    /**
     * Field positions in the pipe-split value, in the order transferGnlValue writes them.
     */
    private static final int MSI_VALUE_INDEX = 0;

    private static final int MAX_TIMES_SLOT_INDEX = 1;

    private static final int ST_TIMES_SLOTS_INDEX = 2;

    private static final int SR_TIMES_SLOTS_INDEX = 3;

    private static final int RM_TIMES_SLOTS_INDEX = 4;

    private static final TEMsiOverHeadSlotsDBService INSTANCE = new TEMsiOverHeadSlotsDBService();

    private TEMsiOverHeadSlotsDBService() {
    }

    public static TEMsiOverHeadSlotsDBService getInstance() {
        return INSTANCE;
    }

    @Override
    protected int getAttrId() {
        return MSI_ATTR_ID;
    }

    @Override
    public TEGnlValueElement transferGnlElement(MsiOverHeadGraphPerSlot object) {
        TEGnlValueElement element = new TEGnlValueElement();
        // The key is built by the inherited transferGnlKey from NE, slot, port and path, in that
        // order; transferObject reads them back from key entries 1 to 4.
        TEGeneralKeyValue key = transferGnlKey(MSI_ATTR_ID, object.getNeId(), object.getSlotId(), object.getPort(),
                object.getPath());
        TEGeneralValue value = transferGnlValue(object);

        element.setGnlKeyValue(key);
        element.setGnlValue(value);

        return element;
    }

    @Override
    public MsiOverHeadGraphPerSlot transferObject(TEGnlValueElement element) {
        // Callers must handle null, returned for a foreign attribute or a key with fewer than five
        // entries.
        if (!checkElement(element)) {
            return null;
        }
        int[] objId = element.getGnlKeyValue().getTEOBJECTID();
        MsiOverHeadGraphPerSlot msiOverHeadGraphPerSlot = new MsiOverHeadGraphPerSlot();
        msiOverHeadGraphPerSlot.setNeId(objId[1]);
        msiOverHeadGraphPerSlot.setSlotId(objId[2]);
        // The port in the key is passed through getPortRelativeID, while NE, slot and path are
        // copied as stored.
        int portID = TEConfigurationDataMgr.getPortRelativeID(objId[3]);
        msiOverHeadGraphPerSlot.setPort(portID);
        msiOverHeadGraphPerSlot.setPath(objId[4]);

        // String.split drops trailing empty strings, so "5|8|1,2||3|" gives 5 fields and
        // "5|8|1,2|||" gives only 3.
        String[] value = HexStringUtils.hexStringToString(element.getGnlValue().getsValue()).split("\\|");
        if (value.length < MIN_LENGTH_OF_MSI_OVERHEAD_GRAPH_PER_SLOT) {
            return null;
        }

        // A non-numeric field throws NumberFormatException, which is not caught here.
        msiOverHeadGraphPerSlot.setMaxMsiValue(Integer.parseInt(value[MSI_VALUE_INDEX]));
        msiOverHeadGraphPerSlot.setMaxTimesSlot(Integer.parseInt(value[MAX_TIMES_SLOT_INDEX]));

        // Fields cut off by split are read as empty strings and become empty lists.
        String stTimeSlotsStr = value.length > ST_TIMES_SLOTS_INDEX ? value[ST_TIMES_SLOTS_INDEX] : "";
        msiOverHeadGraphPerSlot.setStTimeSlotsNumber(splitSlots(stTimeSlotsStr));

        String srTimeSlotsStr = value.length > SR_TIMES_SLOTS_INDEX ? value[SR_TIMES_SLOTS_INDEX] : "";
        msiOverHeadGraphPerSlot.setSrTimeSlotsNumber(splitSlots(srTimeSlotsStr));

        String rmTimeSlotsStr = value.length > RM_TIMES_SLOTS_INDEX ? value[RM_TIMES_SLOTS_INDEX] : "";
        msiOverHeadGraphPerSlot.setRmTimeSlotsNumber(splitSlots(rmTimeSlotsStr));

        return msiOverHeadGraphPerSlot;
    }

    private boolean checkElement(TEGnlValueElement element) {
        int attrId = element.getGnlKeyValue().getAttrID();
        int[] objId = element.getGnlKeyValue().getTEOBJECTID();
        return attrId == MSI_ATTR_ID && objId.length >= 5;
    }

    @Override
    protected TEGeneralValue transferGnlValue(MsiOverHeadGraphPerSlot object) {
        TEGeneralValue tmpGnlvalue = new TEGeneralValue();

        StringBuilder stringBuilder = new StringBuilder();
        // Example: max MSI 5, max slot 8, st [1,2], sr empty, rm [3] gives "5|8|1,2||3|" before
        // hex encoding.
        stringBuilder.append(object.getMaxMsiValue()).append('|').append(object.getMaxTimesSlot()).append('|')
                .append(getFormatString(object.getStTimeSlotsNumber())).append('|')
                .append(getFormatString(object.getSrTimeSlotsNumber())).append('|')
                .append(getFormatString(object.getRmTimeSlotsNumber())).append('|');

        tmpGnlvalue.setsValue(HexStringUtils.strToHex(stringBuilder.toString()));
        return tmpGnlvalue;
    }

    private String getFormatString(List<Integer> slotNum) {
        // A null or empty list gives an empty field, so the pipe separators stay in place.
        if (slotNum == null || slotNum.isEmpty()) {
            return "";
        }
        return slotNum.stream().map(String::valueOf).collect(Collectors.joining(","));
    }

    private List<Integer> splitSlots(String slotStr) {
        List<Integer> timeSlotsNum = new ArrayList<>();
        if (slotStr == null || slotStr.isEmpty()) {
            return timeSlotsNum;
        }
        String[] timeSlotsStr = slotStr.split(",");

        for (String slot : timeSlotsStr) {
            int slotNum = Integer.parseInt(slot);

            // Zero and negative entries are dropped, so "0,4,-1" gives [4].
            if (slotNum > 0) {
                timeSlotsNum.add(slotNum);
            }
        }

        return timeSlotsNum;
    }
}
