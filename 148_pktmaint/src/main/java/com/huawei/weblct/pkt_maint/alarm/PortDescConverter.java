/*
 * Returns the description field of an interface-name parameter, or PORT- plus the port number when
 * that description is empty.
 */
package com.huawei.weblct.pkt_maint.alarm;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;

/**
* 说    明：将ifname转换为Port Description，ifname=chassis=XX,slot=XX,card=.XX,port=.XX,description=port-description
*/
public class PortDescConverter extends AbstractPortConverter
{
    /**
     * PORTDESC_Converter
     */
    public static final String Label = "PORTDESC_";
    
    @Override
    String ParseIfname(AEData alarm, String strIfname)
    {
        // 先找端口号
        int iIndex1 = strIfname.indexOf(PORT);
        if (iIndex1 < 0)
        {
            return "";
        }
        int iIndex2 = strIfname.indexOf(",", iIndex1);
        if (iIndex2 < 0)
        {
            return "";
        }
        String strPortID = strIfname.substring(iIndex1 + PORT.length() + 1, iIndex2);
        
        // 再找描述
        iIndex1 = strIfname.indexOf(DESC);
        if (iIndex1 < 0)
        {
            return "";
        }
        // The description ends at the last ")" in the whole name, so it may itself contain
        // parentheses.
        iIndex2 = strIfname.lastIndexOf(")");
        if (iIndex2 < 0)
        {
            return "";
        }
        
        String strPortDesc = strIfname.substring(iIndex1 + DESC.length() + 1, iIndex2);

        // E.g. "port=3,description=)" yields "PORT-3"; a missing port, description or ")" yields
        // an empty string instead.
        if (strPortDesc.isEmpty())
        {
            return "PORT-" + strPortID;
        }

        return strPortDesc;
    }
    
}
