/*
 * Turns an interface name holding chassis, slot, card and port values into an FDN text. It fills
 * the numbered placeholders of IFNAME_FORMAT with these values in that order, then removes the SS
 * and SC fields. A missing key or a missing following comma gives an empty string.
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;

import java.util.Vector;

public class PortFDNConverter extends AbstractPortConverter {

    public static final String Label = "PORT_FDN_";

    static final String IFNAME_FORMAT = "FR=$1$,S=$2$,CP=-1,SS=$3$,SC=-1,PP=16||$4$|";

    /**
     * <p>获取描述
     */
    @Override
    String ParseIfname(AEData alarm, String strIfname) {
        String strOutput = IFNAME_FORMAT;
        // 获取"chassis" "slot" "card" "port"
        Vector<String> vctKey = new Vector<String>();
        vctKey.add("chassis");
        vctKey.add("slot");
        vctKey.add("card");
        vctKey.add("port");
        int iSize = vctKey.size();
        // 获取vctKey对应的值
        for (int i = 1; i <= iSize; i++) {
            int iIndex1 = strIfname.indexOf(vctKey.get(i - 1));
            if (iIndex1 < 0) {
                return "";
            }
            // 获取"*=y"开始位置,下一个","出现位置
            int iIndex2 = strIfname.indexOf(",", iIndex1);
            if (iIndex2 < 0) {
                return "";
            }
            String strTmp = strIfname.substring(iIndex1 + vctKey.get(i - 1).length() + 1, iIndex2);
            String strIndex = String.format("$%d$", i);
            strOutput = strOutput.replace(strIndex, strTmp);
        }

        // 去除SS和SC字段
        return strOutput.replaceAll("SS=\\d+,", "").replace("SC=-1,", "");
    }
}
