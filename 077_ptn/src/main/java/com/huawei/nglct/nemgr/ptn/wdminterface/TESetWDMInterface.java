/*
 * Adapts WDM interface attributes between the values a user edits and the integer values the
 * device exchanges. Before operations are built, getSetOperationList scales each modified
 * lock-power entry to tenths and then hands off to the inherited builder. After the device
 * replies, handleMessage pushes successful port renames into the shared configuration cache and
 * converts all replies into outputData. For display, specialHandle rewrites raw device values for
 * the attribute ids that isNeedHandle lists: tenths become decimals, wavelength numbers become
 * frequencies, and packed fields and bit masks become comma-separated text.
 */
package com.huawei.nglct.nemgr.ptn.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TESetWDMInterface extends TEGenCfgSetBean {

    @Override
    public ArrayList getSetOperationList(TEGenCfgFunCmd funCmd, Datainterface inputData) {
    	int len = 0;
        Param lockPower = null;
    	// The row count is read once, and each row is checked on its own.
    	len = inputData.getBussinessParams().getRowParamsCount();
        for(int i=0;i<len;i++)
        {
        	lockPower = inputData.getBussinessParams().getRowParams(i).getParam("W32PORT_ATTR_LOCKPOWER");
        	// Only rows that carry the lock-power param and mark it modified are scaled; all other
        	// rows are left as they are.
        	if(null != lockPower && lockPower.getModifyFlag())
        	{
        		// Converts to tenths, truncating toward zero: "3.56" gives 35 and "-2.37" gives
        		// -23. specialHandle divides by 10 again for display, and a non-numeric value
        		// throws NumberFormatException.
        		lockPower.setValue(""+(int)(Float.parseFloat(lockPower.getValue())*10));
        	}
        }
        // Called only after every row has been scaled, so the inherited builder receives inputData
        // with the rewritten values.
        return super.getSetOperationList(funCmd, inputData);
    }

    /**
     * Walks the device replies in order; only successful replies update the cache, but every reply
     * still reaches the converter at the end.
     */
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList) {
    	String operName="";
    	String portName="";
    	int portid = 0;
    	int slotid = 0;
        int len = operationList.size();
        for(int i=0; i<len; i++) {
        	Operation operation = (Operation) operationList.get(i);
            // The code of the first fault of the first output decides the outcome, and 0 means the
            // operation succeeded.
            int errorCode = Integer.parseInt(operation.getOutput()[0].getFault(0).getCode());
            if (0 == errorCode) {
            	operName = operation.getName();
            	if("NSCMD_CFG_SET_PORT_NAME".equalsIgnoreCase(operName)){
            		portName = operation.getInput().getPart("W32PORT_ATTR_NAME").getValue();
            		portid = Integer.parseInt(operation.getInput().getPart("port").getValue());
            		slotid = Integer.parseInt(operation.getInput().getPart("slotid").getValue());               
            		// Keeps the cached configuration in step with the renamed port, keyed by NE
            		// id, slot and port, and only after the device accepted the change.
            		TEConfigurationDataMgr.getInstance().fillModifyPortName(neid,
            				slotid,
            				0,
            				portid,
            				portName);        	       
            	}
            	if("NSCMD_CFG_SET_WDMMODE".equalsIgnoreCase(operName)){               
            		slotid = Integer.parseInt(operation.getInput().getPart("slotid").getValue());                 
            	}
            	if("NSCMD_CFG_SET_PAYLOADTYPE".equalsIgnoreCase(operName)){               
            		slotid = Integer.parseInt(operation.getInput().getPart("slotid").getValue());                 
            	}
            }
        }    
        // Runs once after the loop and sets the inherited outputData from every operation, failed
        // ones included, with filterErrorCodeList passed through.
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
		
    }
    
    /**
     * Turns a raw device value into its display form, with the branch chosen by attrId; ids with
     * no branch come back unchanged.
     */
    public String specialHandle(String attrId, String attrValue, Datainterface inputData, final String actValue, TEResourceUtil res) {
    	String value = "";
    	String waveNo = "";
    	String waveType = "";
        if ("W32PORT_ATTR_STDGAIN".equals(attrId) || "W32PORT_ATTR_MAINBACKINIT".equals(attrId)
                || "W32PORT_ATTR_MAINBACKTH".equals(attrId) || "W32PORT_ATTR_MUTLOSSIN".equals(attrId)
                || "W32PORT_ATTR_ATTENUATION".equals(attrId) || "W32PORT_ATTR_RATEDPOWER".equals(attrId)
                || "W32PORT_ATTR_GOALPOWER".equals(attrId))
        {
        	// These values are integers in tenths. A single digit has no integer part, so "5"
        	// gives "0.5".
        	if (1 == attrValue.length())
			{
				return "0." + attrValue;
			}
			// Inserts a point before the last digit, e.g. "125" gives "12.5" and "10" gives "1.0".
			value = attrValue.substring(0, attrValue.length() - 1) + "." + attrValue.charAt(attrValue.length() - 1);
			return value;
        }
        else if("W32PORT_ATTR_CFGWAVELENTYPE".equals(attrId))
        {
        	// Both the wavelength number and the WDM type come from row 0 of inputData rather than
        	// from attrValue, and both must be integer strings.
        	waveNo = inputData.getBussinessParams().getRowParams(0).getParam("W32PORT_ATTR_CFGWAVELENTYPE").getValue();
    		waveType = inputData.getBussinessParams().getRowParams(0).getParam("W32BRD_ATTR_CFGWDMTYPE").getValue();
    		value = TEWaveLengthInfoStaticData.getInstance().getNumberWaveLengthFrequency(Integer.parseInt(waveType), Integer.parseInt(waveNo));;
    		return value;
        }
        else if("W32BRD_ATTR_CFGUPDOWNWAVE".equals(attrId))
        {
        	// Same frequency lookup as above, using the up/down wavelength number and its own WDM
        	// type attribute.
        	waveNo = inputData.getBussinessParams().getRowParams(0).getParam("W32BRD_ATTR_CFGUPDOWNWAVE").getValue();
    		waveType = inputData.getBussinessParams().getRowParams(0).getParam("W32BRD_ATTR_CFGUPDOWNWDMTYPE").getValue();
    		value = TEWaveLengthInfoStaticData.getInstance().getNumberWaveLengthFrequency(Integer.parseInt(waveType), Integer.parseInt(waveNo));;
    		return value;
        }
        else if("W32BRD_ATTR_MDBANDLOG".equals(attrId))
        {
        	// The value holds two packed fields, the first two bytes of its hex form zero-padded
        	// to 8 digits, e.g. 0x1A2B3C4 gives "1,162" and 0x1A2B3C4D gives "26,43".
        	String hexValue = String.format("%08x", Integer.parseInt(attrValue));
        	if(7 == hexValue.length())
        	{
        	   return Integer.parseInt(hexValue.substring(0,1),16)+","+Integer.parseInt(hexValue.substring(1,3),16);
        	}
        	else
        	{
        		// Reads the top two bytes of the padded form; the lower four hex digits are
        		// dropped.
        		return Integer.parseInt(hexValue.substring(0,2),16)+","+Integer.parseInt(hexValue.substring(2,4),16);
        	}
        }
        else if("W32PORT_ATTR_LOCKPOWER".equals(attrId) || "W32BRD_ATTR_CAPACITY".equals(attrId))
        {
        	// Reverses the tenths scaling of getSetOperationList: "35" gives "3.5" and "30" gives
        	// "3.0", since the float's string form keeps one decimal place.
        	return ""+Integer.parseInt(attrValue)/10.0f;
        }
        else if ("W32PORT_ATTR_SDCONDITION".equals(attrId)) {
            return convertSDCondition(attrId, attrValue, res);
        }
        else
        {
           return attrValue;
        }
        
    }

    /**
     * Joins the names of the set bits with commas, e.g. 5 gives "B1_SD,PM_BIP8_SD". A value of 0
     * gives an empty string.
     */
    private String convertSDCondition(String attrId, String attrValue, TEResourceUtil res) {
        int sdCon = -1;
        try {
            String condition = "";
            // A non-numeric value falls to the catch and is returned as given.
            sdCon = Integer.parseInt(attrValue);
            // Bits are tested from lowest up, so names appear in bit order. Bits above 1024 have
            // no name and are ignored, e.g. 2049 gives "B1_SD".
            if ((sdCon & 1) != 0) {
                condition += "B1_SD,";
            }
            if ((sdCon & 2) != 0) {
                condition += "SM_BIP8_SD,";
            }
            if ((sdCon & 4) != 0) {
                condition += "PM_BIP8_SD,";
            }
            if ((sdCon & 8) != 0) {
                condition += "OTUk_DEG,";
            }
            if ((sdCon & 16) != 0) {
                condition += "ODUk_PM_DEG,";
            }
            if ((sdCon & 32) != 0) {
                condition += "ODUk_TCM1_DEG,";
            }
            if ((sdCon & 64) != 0) {
                condition += "ODUk_TCM2_DEG,";
            }
            if ((sdCon & 128) != 0) {
                condition += "ODUk_TCM3_DEG,";
            }
            if ((sdCon & 256) != 0) {
                condition += "ODUk_TCM4_DEG,";
            }
            if ((sdCon & 512) != 0) {
                condition += "ODUk_TCM5_DEG,";
            }
            if ((sdCon & 1024) != 0) {
                condition += "ODUk_TCM6_DEG,";
            }
            // Drops the trailing comma left by the last name appended.
            return condition.length() == 0 ? condition : condition.substring(0, condition.length() - 1);
        } catch (NumberFormatException e) {
            return attrValue;
        }
    }
    
    /**
     * Names the same thirteen ids that specialHandle rewrites, so a branch added there needs its
     * id here as well. attrValue does not affect the answer.
     */
    public boolean isNeedHandle(String attrId, String attrValue) {
        return "W32PORT_ATTR_STDGAIN".equals(attrId) || "W32PORT_ATTR_MAINBACKINIT".equals(attrId)
                || "W32PORT_ATTR_MAINBACKTH".equals(attrId) || "W32PORT_ATTR_MUTLOSSIN".equals(attrId)
                || "W32PORT_ATTR_ATTENUATION".equals(attrId) || "W32PORT_ATTR_CFGWAVELENTYPE".equals(attrId)
                || "W32BRD_ATTR_CFGUPDOWNWAVE".equals(attrId)|| "W32BRD_ATTR_MDBANDLOG".equals(attrId)
                || "W32PORT_ATTR_RATEDPOWER".equals(attrId)|| "W32PORT_ATTR_GOALPOWER".equals(attrId)
                || "W32PORT_ATTR_LOCKPOWER".equals(attrId)|| "W32PORT_ATTR_SDCONDITION".equals(attrId)
                || "W32BRD_ATTR_CAPACITY".equals(attrId);
    }

    /**
     * Every attribute except W32PORT_ATTR_DIFATTENUATION is logged.
     */
    public boolean isThisAttrNeedLog(String attrId) {
        if ("W32PORT_ATTR_DIFATTENUATION".equals(attrId)) {
            return false;
        }
        return true;
    }
}
