/*
 * Builds an alarm location string for a laser-group parameter. The configured name of the alarm's
 * function block type is followed by the group ID, in the form <name>:<group>.
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LaserGroup_LOCConverter extends AbstractParamConverter {
    public static final String Label = "LASERGROUP_LOC_";
    private static final Logger logger = LoggerFactory.getLogger(LaserGroup_LOCConverter.class);

    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {
        Integer[] paramList = getParamList(format);
        if (paramList.length == 0) {
            logger.error(String.format("Wrong fromat for param: %s", new Object[]{format}));
            return "";
        }
        // The group ID comes from the first format index, while the block type comes from the
        // alarm.
        int groupID = getParamIntValue(paramDef, paramList[0], alarm);
        // The alarm must be an AlarmData instance for this cast. For example, if the type's name
        // is "X" and the group is 2, the result is "X:2".
        String fbName = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(((AlarmData) alarm).getFbType());
        return String.format("%s:%d", new Object[]{fbName, Integer.valueOf(groupID)});
    }
}
