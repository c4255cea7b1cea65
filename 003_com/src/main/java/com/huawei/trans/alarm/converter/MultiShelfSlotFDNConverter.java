/*
 * Decodes a packed multi-shelf slot value from an alarm parameter into an FDN string,
 * FR=<shelf>,S=<slot>. Along the way it derives the NM big slot ID, publishes that ID to
 * TaskContext under "SlotID", and uses it to look up the board type. The board type is then stored
 * on the alarm.
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.MultiShelfSlotUtil;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MultiShelfSlotFDNConverter extends AbstractParamConverter {
    public static final String Label = "MULTISHELF_FDN_";
    private static final Logger logger = LoggerFactory.getLogger(MultiShelfSlotFDNConverter.class);

    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {
        Integer[] paramList = getParamList(format);
        if (paramList.length == 0) {
            logger.error(String.format("Wrong fromat for param: %s", new Object[]{format}));
            return "";
        }
        int multishelfslot = getParamIntValue(paramDef, paramList[0], alarm);
        // The big slot ID, not the shelf-local slot, is the key for both TaskContext and the
        // board-type lookup.
        int slotID = MultiShelfSlotUtil.getNMBigSlotID(multishelfslot);
        // This is set before the board lookup, so it remains set even if the lookup throws.
        TaskContext.setObject("SlotID", Integer.valueOf(slotID));
        int cpType = TEConfigurationDataMgr.getInstance().getBoardType(alarm.getNeID(), slotID);
        alarm.setCpType(cpType);
        // The returned text decodes shelf and slot separately from the raw packed value, so it
        // does not depend on the big slot ID computed above.
        return String.format("FR=%d,S=%d", new Object[]{Integer.valueOf(MultiShelfSlotUtil.getShelfID(multishelfslot)), Integer.valueOf(MultiShelfSlotUtil.getSlotID(multishelfslot))});
    }
}
