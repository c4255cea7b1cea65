/*
 * Produces a readable port location, "slot-boardtype-port(description)", from an interface-name
 * parameter. It extracts the chassis, slot, port and description values and looks the board up in
 * the network element's configuration data to get its type name. It stores the board type on the
 * alarm. Finally it appends the description or, when that is empty, PORT- plus the port number.
 */
package com.huawei.weblct.pkt_maint.alarm;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.Vector;

/**
* 说    明：将Ifname转换为位置信息，ifname=chassis=XX,slot=XX,card=.XX,port=.XX
*/
public class PortLocConverter extends AbstractPortConverter
{
    
    public static final String Label = "PORT_LOC_";
    
    /**
     * Positions of the extracted values in vctValue; they follow the order in which ParseIfname
     * adds the keys.
     */
    static final int CHASSIS_INDEX = 0;
    
    static final int SLOT_INDEX = 1;
    
    static final int PORT_INDEX = 2;
    
    static final int DESC_INDEX = 3;
    
    
    @Override
    String ParseIfname(AEData alarm, String strIfname) throws NemgrException
    {
        // Only $2$ (slot) and $3$ (port) appear in the template; chassis and description are used
        // later through vctValue.
        String strOutput = "$2$-$CPNAME$-$3$";
        Vector<String> vctKey = new Vector<String>();
        vctKey.add(CHASSIS);
        vctKey.add(SLOT);
        vctKey.add(PORT);
        vctKey.add(DESC);
        
        Vector<String> vctValue = new Vector<String>();
        
        for (int i = 1; i <= vctKey.size(); i++)
        {
            int iIndex1 = strIfname.indexOf(vctKey.get(i - 1));
            if (iIndex1 < 0)
            {
                return "";
            }
            int iIndex2;
            // The description runs to the next ")" after its key; every other value runs to the
            // next comma.
            if (DESC.equals(vctKey.get(i - 1)))
            {
                iIndex2 = strIfname.indexOf(")", iIndex1);
            }
            else
            {
                iIndex2 = strIfname.indexOf(",", iIndex1);
            }
            if (iIndex2 < 0)
            {
                return "";
            }
            
            String strTmp = strIfname.substring(iIndex1 + vctKey.get(i - 1).length() + 1, iIndex2);
            String strIndex = String.format("$%d$", i);
            strOutput = strOutput.replace(strIndex, strTmp);
            
            vctValue.add(strTmp);
        }
        
        // 获取板卡名称
        String chassisStr = vctValue.get(CHASSIS_INDEX);
        // An empty chassis defaults to 1, while an empty slot gives an empty result; a non-numeric
        // value makes parseInt throw NumberFormatException.
        if (chassisStr.isEmpty())
        {
            chassisStr = "1";
        }
        int subrackID = Integer.parseInt(chassisStr);
        String slotStr = vctValue.get(SLOT_INDEX).trim();
        if (slotStr.isEmpty())
        {
            return "";
        }
        int slotID = Integer.parseInt(slotStr);
        // E.g. "chassis=1,slot=2,card=0,port=3,description=uplink)" gives the key (1 << 16) | 2 =
        // 65538 and the result "2-<type name>-3(uplink)".
        int bigslotID = (subrackID << 16) | slotID;
        if (null == TEConfigurationDataMgr.getInstance().getBoard(alarm.getNeID(), bigslotID))
        {
            throw new NemgrException("The board not found:" + alarm.getNeID() + "," + slotID);
        }
        
        int cpType = TEConfigurationDataMgr.getInstance().getBoardType(alarm.getNeID(), bigslotID);
        alarm.setCpType(cpType);
        
        strOutput = strOutput.replace("$CPNAME$",
                TECircuitPackDescription.getInstance().getTypeName(alarm.getCpType()));
        
        // 设置描述信息
        String descStr = vctValue.get(DESC_INDEX);
        if (descStr.isEmpty())
        {
            strOutput += "(PORT-" + vctValue.get(PORT_INDEX) + ")";
        }
        else
        {
            strOutput += "(" + descStr + ")";
        }
        
        return strOutput;
    }
    
}
