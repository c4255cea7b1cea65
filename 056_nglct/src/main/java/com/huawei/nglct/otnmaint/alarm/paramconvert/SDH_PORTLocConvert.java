/*
 * Turns a port number from an alarm's trap parameters into a port location string. Port numbers up
 * to 50 are shown as "<n>(SDH-<n>)". Larger numbers are named by
 * TEVirtualPortUtil.getVirtualPortName.
 */
package com.huawei.nglct.otnmaint.alarm.paramconvert;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SDH_PORTLocConvert extends AbstractParamConverter {
    public static final String Label = "SDH_PORT_";
    private static final Logger logger = LoggerFactory.getLogger(SDH_PORTLocConvert.class);

    public String convert(String format, List<TrapDescItemParam> trapDesc, AEData alarm)
            throws NemgrException {
        String portStr = "";
        Integer[] params = this.getParamList(format);
        // An empty parameter index list is logged and gives an empty string.
        if (params.length == 0) {
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }
        int portID = this.getParamIntValue(trapDesc, params[0], alarm);
        // Ports 1 to 50 (and any value at or below 50) use the SDH pattern; e.g. port 7 gives
        // "7(SDH-7)".
        if (portID <= 50) {
            portStr = "$3$(SDH-$3$)".replace("$3$", "" + portID);
        } else {
            // Above 50 the name comes from the virtual-port utility instead of the pattern.
            portStr = new String(TEVirtualPortUtil.getVirtualPortName(portID));
        }
        return portStr;
    }

}
