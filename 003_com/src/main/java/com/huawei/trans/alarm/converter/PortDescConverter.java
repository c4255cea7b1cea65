/*
 * Extracts a port's description from an interface name text. When the description is empty it
 * falls back to "PORT-" plus the port value, and any missing marker gives an empty string.
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;

public class PortDescConverter extends AbstractPortConverter {

    public static final String Label = "PORTDESC_";

    /**
     * <p>获取描述
     */
    @Override
    String ParseIfname(AEData alarm, String strIfname) {
        // 获取"port=y"开始位置
        int iIndex1 = strIfname.indexOf("port");
        if (iIndex1 < 0) {
            return "";
        }
        // 获取"port=y"开始位置,下一个","出现位置
        int iIndex2 = strIfname.indexOf(",", iIndex1);
        if (iIndex2 < 0) {
            return "";
        }
        // The +1 skips the separator after "port"; for example, "port=7,description=uplink)"
        // yields "7".
        String strPortID = strIfname.substring(iIndex1 + "port".length() + 1, iIndex2);
        // 获取"description"
        int iIndex3 = strIfname.indexOf("description");
        if (iIndex3 < 0) {
            return "";
        }
        // 获取最后一个")"出现位置
        int iIndex4 = strIfname.lastIndexOf(")");
        if (iIndex4 < 0) {
            return "";
        }
        // The description runs up to the last ")"; "port=7,description=)" leaves it empty, so
        // "PORT-7" is returned.
        String strPortDesc = strIfname.substring(iIndex3 + "description".length() + 1, iIndex4);
        if (strPortDesc.isEmpty()) {
            return "PORT-" + strPortID;
        } else {
            return strPortDesc;
        }
    }
}
