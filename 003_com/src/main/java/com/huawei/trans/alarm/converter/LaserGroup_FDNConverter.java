/*
 * Builds an FDN string for a laser-group alarm parameter, taking the function block type from the
 * alarm itself. A fixed set of block types uses the numeric form FB=<type>|<group>||. All other
 * types use the configured type name, as <name>=<group>.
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

public class LaserGroup_FDNConverter extends AbstractParamConverter {
    public static final String Label = "LASERGROUP_FDN_";
    private static final Logger logger = LoggerFactory.getLogger(LaserGroup_FDNConverter.class);

    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {
        Integer[] paramList = getParamList(format);
        if (paramList.length == 0) {
            logger.error(String.format("Wrong fromat for param: %s", new Object[]{format}));
            return "";
        }
        int groupID = getParamIntValue(paramDef, paramList[0], alarm);
        // The alarm must be an AlarmData instance, because the block type is read through this
        // cast.
        int fbType = ((AlarmData) alarm).getFbType();
        if (isNoNameFDNfbType(fbType)) {
            // For example, fbType 30 with group 4 gives "FB=30|4||".
            return String.format("FB=%d|%d||", new Object[]{Integer.valueOf(fbType), Integer.valueOf(groupID)});
        }
        String fbName = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(fbType);
        // For example, a type whose configured name is "X" with group 4 gives "X=4".
        return String.format("%s=%d", new Object[]{fbName, Integer.valueOf(groupID)});
    }

    /**
     * True for exactly four block type values: 131, 30, 255 and 344.
     */
    private boolean isNoNameFDNfbType(int fbType) {
        return (fbType == 131) || (fbType == 30) || (fbType == 255) || (fbType == 344);
    }
}
