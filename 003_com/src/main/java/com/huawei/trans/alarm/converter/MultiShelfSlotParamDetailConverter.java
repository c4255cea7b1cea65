/*
 * Renders the raw multi-shelf slot value at a given alarm parameter index as "slot" when its shelf
 * part is 0, or as "shelf-slot" otherwise, and reports "board" as the parameter name it handles.
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.MultiShelfSlotUtil;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.IParamDetailConverter;

public class MultiShelfSlotParamDetailConverter implements IParamDetailConverter {
    @Override
    public String getSpecialParamName() {
        return "board";
    }

    @Override
    public String convert(AEData alarm, int paramIndex) {
        int multishelfslot = alarm.getParamInt(paramIndex);
        int slotID = MultiShelfSlotUtil.getSlotID(multishelfslot);
        int shelfID = MultiShelfSlotUtil.getShelfID(multishelfslot);
        // For example, shelf 2 and slot 5 give "2-5", while shelf 0 and slot 5 give "5".
        if (shelfID == 0) {
            return String.format("%d", slotID);
        }
        return String.format("%d-%d", shelfID, slotID);
    }
}
