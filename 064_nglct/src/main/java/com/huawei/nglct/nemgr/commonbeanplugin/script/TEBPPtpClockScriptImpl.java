/*
 * Builds the PTP clock script command from a basic PTP managed object plus four nested combo
 * groups. The groups are time attributes, clock priority, and two through-attribute sets.
 * fillScriptAttrInfo names every field and its default. At output time the base handler reads each
 * value, and this class rewrites numeric codes into script keywords. isInvalidValue flags "-1" as
 * invalid for the eight basic attributes. For a basic object, the priority group is passed on only
 * in 1588 mode 4, and domain id becomes null in modes 3, 4 and 5.
 */
package com.huawei.nglct.nemgr.commonbeanplugin.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.explorer.beanplugin.script.TEBPScriptHandler;
import com.huawei.nglct.explorer.beanplugin.script.TEBPScriptHandlerData;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEWebLCTPTPClockPriorityMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEWebLCTPtpBasicMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEWebLCTSTFEThroughAttrMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEWebLCTSTThroughAttrMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEWebLCTTimeattrMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEBPPtpClockScriptImpl extends TEBPScriptHandler{

    /**
     * Marker value that isInvalidValue compares against, ignoring case.
     */
    private static String INVALID_VALUE = "-1";
    
    /**
     * Names of the basic attributes for which "-1" counts as invalid; combo attributes such as
     * board or pri1 are not listed, so isInvalidValue returns false for their "-1". Filled once by
     * the static block below.
     */
    private static List<String> supportInvalidAttr = new ArrayList<String>();
	
    static {
        supportInvalidAttr.add("1588mode");
        supportInvalidAttr.add("domainid");
        supportInvalidAttr.add("slaveonly");
        supportInvalidAttr.add("srcmode");
        supportInvalidAttr.add("timeenstat");
        supportInvalidAttr.add("protformat");
        supportInvalidAttr.add("wtrtime");
        supportInvalidAttr.add("staticbmc");
    }
	    
    @Override
	protected String getComment() {
		return "//PTP Clock\n";
	}

    @Override
	protected TEErrInfoReturn fillScriptAttrInfo() {
		TEErrInfoReturn errRet = new TEErrInfoReturn();
		// Each basic attribute defaults to "-1"; the script name 1588mode reads the PO field
		// Int1588mode.
		TEBPScriptHandlerData data = new TEBPScriptHandlerData(0, TEWebLCTPtpBasicMOPO.class);
		data.addAttribute("1588mode","String","Int1588mode","int","-1");
		data.addAttribute("domainid","int","Domainid","int","-1");
		data.addAttribute("slaveonly","String","Slaveonly","int","-1");
		data.addAttribute("srcmode","String","Srcmode","int","-1");
		data.addAttribute("timeenstat","String","Timeenstat","int","-1");
		data.addAttribute("protformat","String","Protformat","int","-1");
		data.addAttribute("wtrtime","int","Wtrtime","int","-1");
		data.addAttribute("staticbmc","String","Staticbmc","int","-1");		
		
		TEBPScriptHandlerData timeattrdata = new TEBPScriptHandlerData(0, TEWebLCTTimeattrMOPO.class);
		// Time attribute board and port default to 255 rather than -1.
		timeattrdata.addAttribute("board","int","Board","int","255");
		timeattrdata.addAttribute("port","int","Port","int","255");
		timeattrdata.addAttribute("clkclass","int","Clkclass","int","-1");
		timeattrdata.addAttribute("clkaccuracy","int","Clkaccuracy","int","-1");
		timeattrdata.addAttribute("timetype","String","Timetype","int","-1");
		timeattrdata.addAttribute("pri1","int","Pri1","int","-1");
		timeattrdata.addAttribute("pri2","int","Pri2","int","-1");
		timeattrdata.addAttribute("clkoffset","int","Clkoffset","int","-1");
		
		TEBPScriptHandlerData stptppldata = new TEBPScriptHandlerData(0, TEWebLCTPTPClockPriorityMOPO.class);
		stptppldata.addAttribute("board","int","Board","int","-1");
		stptppldata.addAttribute("subcardid","int","Subcardid","int","-1");
		stptppldata.addAttribute("port","int","Port","int","-1");
		stptppldata.addAttribute("timesrchiid","String","Timesrchiid","String","-1");
		stptppldata.addAttribute("timesrcloid","String","Timesrcloid","String","-1");
		stptppldata.addAttribute("timesrcportid","String","Timesrcportid","int","-1");
		
		TEBPScriptHandlerData stthroughattribdata = new TEBPScriptHandlerData(0, TEWebLCTSTThroughAttrMOPO.class);
		stthroughattribdata.addAttribute("srcboard","int","Srcboard","int","-1");
		stthroughattribdata.addAttribute("srcport","int","Srcport","int","-1");
		stthroughattribdata.addAttribute("dstboard","int","Dstboard","int","-1");
		stthroughattribdata.addAttribute("dstport","int","Dstport","int","-1");
		stthroughattribdata.addAttribute("ptpthrough","String","Ptpthrough","int","-1");
		stthroughattribdata.addAttribute("clkthrough","String","Ptpthrough","int","-1");
		
		TEBPScriptHandlerData stfethroughattribdata = new TEBPScriptHandlerData(0, TEWebLCTSTFEThroughAttrMOPO.class);
		stfethroughattribdata.addAttribute("srcboard","int","Srcboard","int","-1");
		stfethroughattribdata.addAttribute("srcport","int","Srcport","int","-1");
		stfethroughattribdata.addAttribute("dstboard","int","Dstboard","int","-1");
		stfethroughattribdata.addAttribute("dstport","int","Dstport","int","-1");
		stfethroughattribdata.addAttribute("fethrough","String","Fethrough","int","-1");
		
		// The four groups are attached to the basic data under these combo names; addComboObject
		// keys its filter on the name stptppl.
		data.addComboAttribute("timeattr", timeattrdata);		
		data.addComboAttribute("stptppl", stptppldata);		
		data.addComboAttribute("stthroughattrib", stthroughattribdata);
		data.addComboAttribute("stfethroughattrib", stfethroughattribdata);
		setData(data);
		
		return errRet;
	}

    @Override
    protected boolean isInvalidValue(String attrName, String attrValue) {
        try {
            // Returns true only when all three hold: the value is non-null, equals "-1" ignoring
            // case, and the name is listed. For example, domainid "-1" is invalid but pri1 "-1" is
            // not. Any exception is logged and treated as not invalid.
            if (attrValue == null || !attrValue.equalsIgnoreCase(INVALID_VALUE)
                        || !supportInvalidAttr.contains(attrName)) {
                return false;
            }

            return true;

        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("", ex); 
        }
        
        return false;
    }
    
    @Override
    protected <T> void addComboObject(T mo, Map<String,String> attrNameValueMap, int neID, int item,
    		TEBPScriptHandlerData data, TEScriptCmd scriptCmd, String attrName) {

    	// Only the stptppl combo is filtered. For a basic PTP object it reaches the base only when
    	// the 1588 mode is 4, which convert1588mode writes as tc_oc. Other object types and other
    	// combo names always go to the base.
    	if (attrName.equals("stptppl")) {
    		if (mo instanceof TEWebLCTPtpBasicMOPO) {
    			int int1588mode = ((TEWebLCTPtpBasicMOPO) mo).getInt1588mode();
                if (int1588mode != 4) {
                	return;
                } else {
                	super.addComboObject(mo, attrNameValueMap, neID, item, data, scriptCmd, attrName);
                }        			
    		} else {
    			super.addComboObject(mo, attrNameValueMap, neID, item, data, scriptCmd, attrName);
    		}
		} else {
			super.addComboObject(mo, attrNameValueMap, neID, item, data, scriptCmd, attrName);
		}
    }    
        
    /**
     * 获取脚本指定属性的属性值. 可以在PO的属性基础上生成,
     * 但一般用来将PO属性值转换成脚本命令属性值
     * @param neID 网元ID
     * @param mo PO参数对象
     * @param attrNameValueMap 属性名属性值的map, 用于获取其他属性
     * @param attrName 属性名
     * @param moAttrValue 该属性的PO值, 有可能为null
     * @return 脚本命令输出的属性值
     */
    @Override
    protected <T> String getScriptAttrValueFromMO(int neID, T mo,
            Map<String, String> attrNameValueMap, String attrName, String moAttrValue) {
        // Base value first, then a rewrite chosen by name, ignoring case; names not listed, such
        // as pri1 or port, keep the base value.
        String scriptAttrValue = super.getScriptAttrValueFromMO(neID, mo,
                attrNameValueMap, attrName, moAttrValue);

        if (attrName.equalsIgnoreCase("1588mode")) {
            scriptAttrValue = convert1588mode(scriptAttrValue);
        } else if (attrName.equalsIgnoreCase("slaveonly")) {
            scriptAttrValue = convertslaveonly(scriptAttrValue);
        } else if (attrName.equalsIgnoreCase("srcmode")) {
            scriptAttrValue = convertsrcmode(scriptAttrValue);
        } else if (attrName.equalsIgnoreCase("timeenstat")) {
            scriptAttrValue = converttimeenstat(scriptAttrValue);
        } else if (attrName.equalsIgnoreCase("protformat")) {
            scriptAttrValue = convertprotformat(scriptAttrValue);
        } else if (attrName.equalsIgnoreCase("staticbmc")) {
            scriptAttrValue = convertstaticbmc(scriptAttrValue);
        } else if (attrName.equalsIgnoreCase("timetype")) {
            scriptAttrValue = converttimetype(scriptAttrValue);
        } else if (attrName.equalsIgnoreCase("ptpthrough")) {
            scriptAttrValue = convertptpthrough(scriptAttrValue);
        } else if (attrName.equalsIgnoreCase("clkthrough")) {
            scriptAttrValue = convertclkthrough(scriptAttrValue);
        } else if (attrName.equalsIgnoreCase("fethrough")) {
            scriptAttrValue = convertfethrough(scriptAttrValue);
        } else if (attrName.equalsIgnoreCase("board")) {
            // For a time attribute object whose port is 65535, the board is also written as 65535
            // whatever its stored value; other ports keep the board value.
            if (mo instanceof TEWebLCTTimeattrMOPO) {
                int portValue = ((TEWebLCTTimeattrMOPO) mo).getPort();
                if (portValue == 65535) {
                    scriptAttrValue = "65535";
                }
            }
        } else if (attrName.equalsIgnoreCase("delaycycle") || attrName.equalsIgnoreCase("anncycle")
                || attrName.equalsIgnoreCase("pdelaycycle") || attrName.equalsIgnoreCase("syncycle")) {
            // Cycle values are narrowed to a signed byte: e.g. 255 prints as -1 and 254 as -2,
            // while 0 to 127 stay the same.
            scriptAttrValue = convertByteValue(scriptAttrValue);
        } else if (attrName.equalsIgnoreCase("timesrchiid") || attrName.equalsIgnoreCase("timesrcloid")) {
            scriptAttrValue = convertHedex(scriptAttrValue);
        } else if (attrName.equalsIgnoreCase("domainid")) {
            // Returns at once instead of falling through, and the result may be null.
            return convertDomainid(mo, scriptAttrValue);
        }
        
        return scriptAttrValue;
    }

    private <T> String convertDomainid(T mo, String scriptAttrValue) {
        if (mo instanceof TEWebLCTPtpBasicMOPO) {
            int int1588mode = ((TEWebLCTPtpBasicMOPO) mo).getInt1588mode();
            // Modes 3, 4 and 5 (tc, tc_oc and bc_tc in convert1588mode) give null for domain id;
            // other modes and other object types keep the base value.
            if (int1588mode == 3 ||
                    int1588mode == 4 || int1588mode == 5) {
                return null;
            }
        }
        return scriptAttrValue;
    }

    private String convertHedex(String scriptAttrValue) {
        // Prefixes the text with 0x as is, with no check; e.g. "1A" becomes "0x1A".
        return "0x" + scriptAttrValue;
    }

    private String convertByteValue(String scriptAttrValue){
        // Input must be decimal integer text, or Integer.valueOf throws NumberFormatException;
        // byteValue then keeps only the low 8 bits.
        byte value = Integer.valueOf(scriptAttrValue).byteValue();
        return String.valueOf(value);
    }
    private String convert1588mode(String scriptAttrValue){
        
        // Null or empty passes through untouched; otherwise a fresh code-to-keyword table is built
        // and handed to the base convertScriptAttrValue. The next six converters follow the same
        // pattern.
        if (null == scriptAttrValue || scriptAttrValue.isEmpty()) {
            return scriptAttrValue;
        }
        Map<String,String> valueMacroMap = new HashMap<String,String>();
        valueMacroMap.put("1", "oc");
        valueMacroMap.put("2", "bc");
        valueMacroMap.put("3", "tc");
        valueMacroMap.put("4", "tc_oc");
        valueMacroMap.put("5", "bc_tc");
        return convertScriptAttrValue(scriptAttrValue, valueMacroMap); 
    }
    
    private String convertslaveonly(String scriptAttrValue){
        
        if (null == scriptAttrValue || scriptAttrValue.isEmpty()) {
            return scriptAttrValue;
        }
        Map<String,String> valueMacroMap = new HashMap<String,String>();
        valueMacroMap.put("0", "disable");
        valueMacroMap.put("1", "enable");
        return convertScriptAttrValue(scriptAttrValue, valueMacroMap); 
    }
    
    private String convertsrcmode(String scriptAttrValue){
        
        if (null == scriptAttrValue || scriptAttrValue.isEmpty()) {
            return scriptAttrValue;
        }
        Map<String,String> valueMacroMap = new HashMap<String,String>();
        valueMacroMap.put("1", "phy");
        valueMacroMap.put("2", "ptp");
        return convertScriptAttrValue(scriptAttrValue, valueMacroMap); 
    }
    
    private String converttimeenstat(String scriptAttrValue){
        
        if (null == scriptAttrValue || scriptAttrValue.isEmpty()) {
            return scriptAttrValue;
        }
        Map<String,String> valueMacroMap = new HashMap<String,String>();
        valueMacroMap.put("0", "close");
        valueMacroMap.put("1", "open");
        return convertScriptAttrValue(scriptAttrValue, valueMacroMap); 
    }
    
    private String convertprotformat(String scriptAttrValue){
        
        if (null == scriptAttrValue || scriptAttrValue.isEmpty()) {
            return scriptAttrValue;
        }
        Map<String,String> valueMacroMap = new HashMap<String,String>();
        valueMacroMap.put("0", "nmea");
        valueMacroMap.put("1", "ubx");
        return convertScriptAttrValue(scriptAttrValue, valueMacroMap); 
    }
    
    private String convertstaticbmc(String scriptAttrValue){
        
        if (null == scriptAttrValue || scriptAttrValue.isEmpty()) {
            return scriptAttrValue;
        }
        Map<String,String> valueMacroMap = new HashMap<String,String>();
        valueMacroMap.put("0", "disable");
        valueMacroMap.put("1", "enable");
        return convertScriptAttrValue(scriptAttrValue, valueMacroMap); 
    }
    
    private String converttimetype(String scriptAttrValue){
        
        if (null == scriptAttrValue || scriptAttrValue.isEmpty()) {
            return scriptAttrValue;
        }
        Map<String,String> valueMacroMap = new HashMap<String,String>();
        // Time source codes 1 to 8 map to these keywords, e.g. 2 gives gps and 8 gives
        // internal_oscillator.
        valueMacroMap.put("1", "atomic_clock");
        valueMacroMap.put("2", "gps");
        valueMacroMap.put("3", "terrestrial_radio");
        valueMacroMap.put("4", "ptp");
        valueMacroMap.put("5", "ntp");
        valueMacroMap.put("6", "hand_set");
        valueMacroMap.put("7", "other");
        valueMacroMap.put("8", "internal_oscillator");
        return convertScriptAttrValue(scriptAttrValue, valueMacroMap); 
    }
    private String convertptpthrough(String scriptAttrValue){
        
        if (null == scriptAttrValue || scriptAttrValue.isEmpty()) {
            return scriptAttrValue;
        }
        // Only "1" enables PTP pass-through; any other non-empty code, "0" included, gives
        // disable.
        if ("1".equals(scriptAttrValue)){
            return "enable";
        }
        else{
            return "disable";
        }
    }
        
    private String convertclkthrough(String scriptAttrValue){
        
        if (null == scriptAttrValue || scriptAttrValue.isEmpty()) {
            // Any non-empty value gives enable, "0" included; only null or empty passes through.
            return scriptAttrValue;
        }
		else{
            return "enable";
        }
    }

    private String convertfethrough(String scriptAttrValue){
        
        // Same rule as convertclkthrough: any non-empty value becomes enable.
        if (null == scriptAttrValue || scriptAttrValue.isEmpty()) {
            return scriptAttrValue;
        }
        else{
            return "enable";
        }
    }

}
