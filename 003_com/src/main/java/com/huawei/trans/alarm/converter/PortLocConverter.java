/*
 * Rebuilds a port location string from an interface name made of "key=value" fields, using the
 * fields chassis, slot, port and description. The slot and port values are filled into the
 * "$2$-$CPNAME$-$3$" template. Chassis and slot together locate the board in the configuration
 * data. The board's type is stored on the alarm, and its type name replaces $CPNAME$. A bracketed
 * suffix then shows either the description or "PORT-" plus the port.
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.Vector;

/**
 * $2$-$PhysicalBoard$-$3$(端口描述)
 */
public class PortLocConverter extends AbstractPortConverter {
    /**
     * 标签。
     */
    public static final String Label = "PORT_LOC_";
    
    /**
     * Positions in vctValue, which follow the order the keys are added to vctKey.
     */
    static final int CHASSIS_INDEX = 0;
    static final int SLOT_INDEX = 1;
    static final int PORT_INDEX = 2;
    static final int DESC_INDEX = 3;
    
    @Override
    String ParseIfname(AEData alarm, String strIfname) throws NemgrException {
        String strOutput = "$2$-$CPNAME$-$3$";
        Vector<String> vctKey = new Vector<String>();
        vctKey.add("chassis");
        vctKey.add("slot");
        vctKey.add("port");
        vctKey.add("description");
        
        Vector<String> vctValue = new Vector<String>();
        // i runs from 1, so key i fills placeholder $i$. Only $2$ (slot) and $3$ (port) occur in
        // the template; the chassis and description values are only collected. If any key or its
        // closing delimiter is absent, the result is "".
        for (int i = 1; i <= vctKey.size(); i++) {
            int iIndex1 = strIfname.indexOf(vctKey.get(i-1));
            if (iIndex1 < 0)
                return "";
            int iIndex2;
            // The description field ends at ")" rather than ",", so it can hold commas.
            if ("description".equals(vctKey.get(i-1))) {
                iIndex2 = strIfname.indexOf(")", iIndex1);
            } else {
                iIndex2 = strIfname.indexOf(",", iIndex1);
            }
            if (iIndex2 < 0)
                return "";

            // The +1 skips the one separator character after the key. For "chassis=1,slot=3,..."
            // the chassis value starts at 0+7+1=8 and ends at the comma at 9, giving "1".
            String strTmp = strIfname.substring(iIndex1 + vctKey.get(i-1).length() + 1, iIndex2);
            String strIndex = String.format("$%d$", i);
            strOutput = strOutput.replace(strIndex, strTmp);
            vctValue.add(strTmp);
        }
        
        String chassisStr = vctValue.get(CHASSIS_INDEX);
        if (chassisStr.isEmpty()) {//子机框号为空时，默认为1
            chassisStr = "1";
        }
		int subrackID = Integer.parseInt(chassisStr);
		
		String slotStr = vctValue.get(SLOT_INDEX).trim();
        if (slotStr.isEmpty()) {
            return "";
        }
		int slotID = Integer.parseInt(slotStr);
		// The subrack goes in the upper 16 bits and the slot in the lower bits. For example,
		// chassis 1 and slot 3 give 65536|3 = 65539.
		int bigslotID = (subrackID<<16) | slotID;
		
		// An unknown board throws instead of returning "", so the caller sees the failure.
		if(TEConfigurationDataMgr.getInstance().getBoard(alarm.getNeID(), bigslotID) == null){
			throw new NemgrException("The board not found:"+alarm.getNeID()+","+slotID);
		}

        int cpType = TEConfigurationDataMgr.getInstance().getBoardType(alarm.getNeID(), bigslotID);
        alarm.setCpType(cpType);
		strOutput = strOutput.replace("$CPNAME$", TECircuitPackDescription.getInstance().getTypeName(alarm.getCpType()));
		
		String descStr = vctValue.get(DESC_INDEX);
		// With slot 3, port 2 and no description, the result is "3-<type name>-2(PORT-2)".
		if(descStr.isEmpty()){
			strOutput += "(PORT-"+vctValue.get(PORT_INDEX)+")";
		}else{
			strOutput += "("+descStr+")";
		}

        return strOutput;
    }
}
