/*
 * Builds a location string from an interface-name alarm parameter. A name whose interface type
 * resolves to VODUK_IF_TYPE becomes a short LP entry carrying the number that follows the type
 * name. Any other name is split into chassis, slot, card and port values, which fill one of two
 * templates; the Vp template is chosen when the name contains "Vp".
 */
package com.huawei.weblct.pkt_maint.alarm;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 说    明：将ifname转换为FDN，ifname=chassis=XX,slot=XX,card=.XX,port=.XX,XX
 */
public class InterfaceFDNConverter extends AbstractPortConverter
{
    /**
     * InterfaceFDN_Converter({1})
     */
    public static final String Label = "InterfaceFDN_";
    
    /**
     * Both templates take $1$ to $4$ placeholders for chassis, slot, card and port, in key order.
     * Neither template contains $3$, so the card value must be present but does not appear in the
     * output.
     */
    static final String IFNAME_FORMAT = "FR=$1$,S=$2$,CP=-1,PP=16||$4$|";
    
    static final String IFNAME_FORMAT_VP = "FR=$1$,S=$2$,CP=-1,LP=16|65571|$4$|";
    
    static final int ParamSize = 1;
    
    // VODUK
    public static final int VODUK_IF_TYPE = 66666;
    
    private static final Logger logger = LoggerFactory.getLogger(TunnelLSRID_LocConverter.class);
    
    @Override
    String ParseIfname(AEData alarm, String strIfname) throws NemgrException
    {
        // VODUK端口：取类型名之后、"("之前的编号作为虚拟端口号
        int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(strIfname);
        if (type == VODUK_IF_TYPE)
        {
            String interfaceType = U2KInterfaceTypeMapping.getPortTypeName(type);
            if (strIfname.indexOf(interfaceType) >= 0)
            {
                // Takes the text before the first "(" and after the type name, e.g. "<type
                // name>7(...)" gives 7; split treats the type name as a regular expression.
                int virtualPortID = Integer.parseInt(strIfname.split("\\(")[0].split(interfaceType)[1]);
                
                String strOut = "LP=16|" + VODUK_IF_TYPE + "|" + virtualPortID + "|";
                return strOut;
            }
        }
        String strOutput = "";
        
        // Vp type
        if (strIfname.indexOf("Vp") >= 0)
        {
            strOutput = IFNAME_FORMAT_VP;
        }
        else
        {
            strOutput = IFNAME_FORMAT;
        }
        
        Vector<String> vctKey = new Vector<String>();
        vctKey.add(CHASSIS);
        vctKey.add(SLOT);
        vctKey.add(CARD);
        vctKey.add(PORT);
        
        int iSize = vctKey.size();
        // Each key must occur and be followed somewhere by a comma, or the result is empty. A
        // value starts one character past its key, which skips "=". E.g.
        // "chassis=1,slot=2,card=0,port=3," gives "FR=1,S=2,CP=-1,PP=16||3|".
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
        
        return strOutput;
    }
    
}
