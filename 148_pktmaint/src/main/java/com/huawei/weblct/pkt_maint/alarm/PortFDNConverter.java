/*
 * Turns an interface-name parameter into an FDN-style string. It fills chassis, slot, card and
 * port into IFNAME_FORMAT and then drops the SS and SC entries.
 */
package com.huawei.weblct.pkt_maint.alarm;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;

import java.util.Vector;

/**
* 说    明：将Ifname转换为FDN，ifname=chassis=XX,slot=XX,card=.XX,port=.XX
*/

public class PortFDNConverter extends AbstractPortConverter
{
    public static final String Label = "PORT_FDN_";
    
    static final String IFNAME_FORMAT = "FR=$1$,S=$2$,CP=-1,SS=$3$,SC=-1,PP=16||$4$|";
    
    
    @Override
    String ParseIfname(AEData alarm, String strIfname)
    {
        String strOutput = IFNAME_FORMAT;
        
        Vector<String> vctKey = new Vector<String>();
        vctKey.add(CHASSIS);
        vctKey.add(SLOT);
        vctKey.add(CARD);
        vctKey.add(PORT);
        
        int iSize = vctKey.size();
        // Each key must be found and followed by a comma, or the whole result is empty; the loop
        // index i picks placeholder $i$.
        for (int i = 1; i <= iSize; i++)
        {
            int iIndex1 = strIfname.indexOf(vctKey.get(i - 1));
            if (iIndex1 < 0)
            {
                return "";
            }
            int iIndex2 = strIfname.indexOf(",", iIndex1);
            if (iIndex2 < 0)
            {
                return "";
            }
            
            String strTmp = strIfname.substring(iIndex1 + vctKey.get(i - 1).length() + 1, iIndex2);
            String strIndex = String.format("$%d$", i);
            strOutput = strOutput.replace(strIndex, strTmp);
        }
        
        // E.g. "chassis=1,slot=2,card=0,port=3," fills the template to
        // "FR=1,S=2,CP=-1,SS=0,SC=-1,PP=16||3|", which ends as "FR=1,S=2,CP=-1,PP=16||3|".
        return strOutput.replaceAll("SS=\\d+,", "").replace("SC=-1,", "");
    }
    
}
