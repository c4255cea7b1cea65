/*
 * Exports the PTP (1588) clock port settings of a network element as script commands.
 * fillScriptAttrInfo describes which fields of TEWebLCTPTPCLockPhyFunMOPO become which script
 * attributes, including two nested groups, stlinewarp and strefclkid. The base TEBPScriptHandler
 * then drives the export through the overridden hooks. convertToCmdFromMO drops ports whose 1588
 * enable flag is 0, getScriptAttrValueFromMO turns numeric codes into keywords, and addComboObject
 * fills the two nested groups from the database, keyed by board and port. The static defaultValue
 * table is shared by every instance, is filled once when the class loads, and is only read
 * afterwards, by isInvalidValue.
 */
package com.huawei.nglct.nemgr.commonbeanplugin.script;

import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.beanplugin.script.TEBPScriptHandler;
import com.huawei.nglct.explorer.beanplugin.script.TEBPScriptHandlerData;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEWebLCTPTPCLockPhyFunMOPO;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述
 * <p>
 * 1588参数导出
 * </p>
 *
 */

public class TEBPPtpPortScriptImpl extends TEBPScriptHandler
{
	/**
	 * Script attribute names whose value counts as invalid when it equals the mapped text,
	 * compared without case. board, port and the three reference clock id fields are not listed,
	 * so isInvalidValue never reports them as invalid.
	 */
	private static Map<String, String> defaultValue = new HashMap<String, String>();
	
	/**
	 * Marker for an unset value, used both as every entry of defaultValue and as the last argument
	 * of every addAttribute call in fillScriptAttrInfo, so changing it changes both places at
	 * once.
	 */
	private static String INVALID_VALUE = "-1";
	
	static
	{
		// isInvalidValue looks keys up with containsKey, which is case-sensitive, so they must
		// match the script attribute names used in fillScriptAttrInfo letter for letter; only the
		// value comparison ignores case.
		defaultValue.put("1588enable", INVALID_VALUE);
		defaultValue.put("pemode", INVALID_VALUE);
		defaultValue.put("delaycycle", INVALID_VALUE);
		defaultValue.put("anncycle", INVALID_VALUE);
		defaultValue.put("pdelaycycle", INVALID_VALUE);
		defaultValue.put("synccycle", INVALID_VALUE);
		defaultValue.put("anntimeout", INVALID_VALUE);
		defaultValue.put("1588mode", INVALID_VALUE);
		defaultValue.put("msgformat", INVALID_VALUE);
        defaultValue.put("portstep", INVALID_VALUE);
        defaultValue.put("vlanvalue", INVALID_VALUE);
        defaultValue.put("stlinewarp", INVALID_VALUE);
        defaultValue.put("strefclkid", INVALID_VALUE);
        defaultValue.put("portmanualstate", INVALID_VALUE);
        defaultValue.put("warpmode", INVALID_VALUE);
        defaultValue.put("warpdirection", INVALID_VALUE);
        defaultValue.put("warpvalue", INVALID_VALUE);
	}
	
    /**
     * Returns the comment text for this handler as a single line that ends in a newline.
     */
    protected String getComment()
    {
        return "//PTP Clock Port Info \n";
    }
    
    /**
     * Builds the attribute description and hands it to the base through setData. Each addAttribute
     * pairs a script attribute name with a field of TEWebLCTPTPCLockPhyFunMOPO, for example
     * 1588enable with B1588enable and 1588mode with Int1588mode, and passes INVALID_VALUE as the
     * last argument. The method returns a freshly built TEErrInfoReturn and has no path that
     * reports an error.
     */
    protected TEErrInfoReturn fillScriptAttrInfo()
    {
    	TEBPScriptHandlerData data = new TEBPScriptHandlerData(
                                    0,
                                    TEWebLCTPTPCLockPhyFunMOPO.class);
        data.addAttribute("board", "String", "Board", "int", INVALID_VALUE);
        data.addAttribute("port", "String", "Port", "int", INVALID_VALUE);
        data.addAttribute("1588enable", "String", "B1588enable", "int", INVALID_VALUE);
        
        data.addAttribute("pemode", "String", "Pemode", "int", INVALID_VALUE);
        data.addAttribute("delaycycle", "String", "Delaycycle", "int", INVALID_VALUE);
        data.addAttribute("anncycle", "String", "Anncycle", "int", INVALID_VALUE);
        data.addAttribute("pdelaycycle", "String", "Pdelaycycle", "int", INVALID_VALUE);
        data.addAttribute("synccycle", "String", "Synccycle", "int", INVALID_VALUE);
        data.addAttribute("anntimeout", "String", "Anntimeout", "int", INVALID_VALUE);
        data.addAttribute("1588mode", "String", "Int1588mode", "int", INVALID_VALUE);
        
        data.addAttribute("msgformat", "String", "Msgformat", "int", INVALID_VALUE);
        data.addAttribute("portstep", "String", "Portstep", "int", INVALID_VALUE);
        data.addAttribute("vlanvalue", "String", "Vlanvalue", "int", INVALID_VALUE);
        
        // Nested description for the stlinewarp group: three warp fields of the same MO class,
        // exported as a sub-list of commands rather than as flat attributes. addComboObject finds
        // it again under the name given to addComboAttribute below.
        TEBPScriptHandlerData stlinewarpObjectdata = new TEBPScriptHandlerData(
                0,
                TEWebLCTPTPCLockPhyFunMOPO.class);
        
        stlinewarpObjectdata.addAttribute("warpmode", "String", "Warpmode", "int", INVALID_VALUE);
        stlinewarpObjectdata.addAttribute("warpdirection", "String", "Warpdirection", "int", INVALID_VALUE);
        stlinewarpObjectdata.addAttribute("warpvalue", "int", "Warpvalue", "int", INVALID_VALUE);
        // Names the script attribute that holds the slot id for this nested group; board is the
        // flat attribute declared at the start of this method.
        stlinewarpObjectdata.setSlotidAttrName("board");
        
        // Nested description for strefclkid. Its three id fields are String on both sides, and
        // getScriptAttrValueFromMO prefixes each non-empty value with 0x.
        TEBPScriptHandlerData strefclkidObjectdata = new TEBPScriptHandlerData(
                0,
                TEWebLCTPTPCLockPhyFunMOPO.class);
        strefclkidObjectdata.addAttribute("refclkidhigh", "String", "Refclkidhigh", "String", INVALID_VALUE);
        strefclkidObjectdata.addAttribute("refclkidlow", "String", "Refclkidlow", "String", INVALID_VALUE);
        strefclkidObjectdata.addAttribute("recvclkid", "String", "Recvclkid", "String", INVALID_VALUE);
        stlinewarpObjectdata.setSlotidAttrName("board");
        
        // These two names are the keys that addComboObject checks with equals, so a rename has to
        // be made in both places.
        data.addComboAttribute("stlinewarp", stlinewarpObjectdata);
        data.addComboAttribute("strefclkid", strefclkidObjectdata);
        // portmanualstate is registered after the two combo groups; getScriptAttrValueFromMO maps
        // its codes 0 to 8 to state keywords.
        data.addAttribute("portmanualstate", "String", "Portmanualstate", "int", INVALID_VALUE);
        setData(data);
        
    	return new TEErrInfoReturn();
    }
    
    /**
     * Returns true only when attrName is a key of defaultValue and attrValue equals its entry
     * ignoring case. For example, pemode with -1 gives true, while pemode with 2 and board with -1
     * both give false. A null attrValue gives false, because equalsIgnoreCase returns false for
     * null.
     */
    protected boolean isInvalidValue(String attrName, String attrValue)
    {
    	boolean result = false;
    	
    	if(defaultValue.containsKey(attrName) && defaultValue.get(attrName).equalsIgnoreCase(attrValue))
    	{
    		result = true;
    	}
    	
    	return result;
    }
    
    @Override
    protected <T> TECommonResult<TEScriptCmd> convertToCmdFromMO(int neID, T mo, int item,
            TEBPScriptHandlerData data)
    {
        // The cast assumes the base passes only the MO class named in fillScriptAttrInfo; any
        // other type fails here with ClassCastException.
        TEWebLCTPTPCLockPhyFunMOPO tempMO = (TEWebLCTPTPCLockPhyFunMOPO)mo;
        
        int b1588enable = tempMO.getB1588enable();
        
        //1588enable是0不导出
        if(0 == b1588enable)
        {
            // Returns a newly built result with nothing set in it and does not call the base, so
            // no command is built for a port whose 1588 flag is 0.
            TECommonResult<TEScriptCmd> result = new TECommonResult<TEScriptCmd>();
            
            return result;
        }
        
        // Every other flag value, including the -1 marker, goes through the base conversion.
        return super.convertToCmdFromMO(neID, mo, item, data);
    }
    
    @Override
    protected <T> String getScriptAttrValueFromMO(int neID, T mo, Map<String, String> attrNameValueMap,
            String attrName, String moAttrValue)
    {
        // The base first produces the raw string from the MO field. The chain below rewrites it
        // only for attribute names it knows, matched without case, and returns the value of any
        // other attribute unchanged. For example, a pemode code of 2 is passed to convertpemode,
        // where 2 is paired with e2e.
        String scriptAttrValue =
                super.getScriptAttrValueFromMO(neID, mo, attrNameValueMap, attrName, moAttrValue);
        
        if(attrName.equalsIgnoreCase("1588enable"))
        {
            scriptAttrValue = convert1588enable(scriptAttrValue);
        }
        else if(attrName.equalsIgnoreCase("pemode"))
        {
        	scriptAttrValue = convertpemode(scriptAttrValue);
        }
        else if(attrName.equalsIgnoreCase("1588mode"))
        {
            scriptAttrValue = convert1588mode(scriptAttrValue);
        }
        else if(attrName.equalsIgnoreCase("msgformat"))
        {
            scriptAttrValue = convertmsgformat(scriptAttrValue);
        }
        else if(attrName.equalsIgnoreCase("portstep"))
        {
            scriptAttrValue = convertportstep(scriptAttrValue);
        }
        else if(attrName.equalsIgnoreCase("warpmode"))
        {
            scriptAttrValue = convertwarpmode(scriptAttrValue);
        }
        else if(attrName.equalsIgnoreCase("warpdirection"))
        {
            scriptAttrValue = convertwarpdirection(scriptAttrValue);
        }
        else if(attrName.equalsIgnoreCase("portmanualstate"))
        {
            scriptAttrValue = convertportmanualstate(scriptAttrValue);
        }
        else if(attrName.equalsIgnoreCase("refclkidhigh"))
        {
            // refclkidhigh, refclkidlow and recvclkid only get a 0x prefix; their text is not
            // otherwise checked or reformatted.
            scriptAttrValue = convertrefclkidhigh(scriptAttrValue);
        }
        else if(attrName.equalsIgnoreCase("refclkidlow"))
        {
            scriptAttrValue = convertrefclkidlow(scriptAttrValue);
        }
        else if(attrName.equalsIgnoreCase("recvclkid"))
        {
            scriptAttrValue = convertrecvclkid(scriptAttrValue);
        }
        
        return scriptAttrValue;
    }
    
    @Override
    protected <T> void addComboObject(T mo, Map<String, String> attrNameValueMap, int neID, int item, TEBPScriptHandlerData data,
            TEScriptCmd scriptCmd, String attrName)
    {
        // Only the two groups declared with addComboAttribute in fillScriptAttrInfo are handled
        // here, and any other combo name falls back to the base. Names are compared with equals,
        // so case matters here, unlike in getScriptAttrValueFromMO.
        if(!attrName.equals("stlinewarp") && !attrName.equals("strefclkid"))
        {
            super.addComboObject(mo, attrNameValueMap, neID, item, data, scriptCmd, attrName);
        }
        else
        {
            // Fetches the nested description registered under attrName; when none is found,
            // nothing is added to scriptCmd.
            TEBPScriptHandlerData comData = (TEBPScriptHandlerData)data.getAttrNameComboObjectMap().get(attrName);
            
            if(null != comData)
            {
                List<TEScriptCmd> cmdList = new ArrayList<TEScriptCmd>();
                List<TEDaoNameValuePair> nvPair = new ArrayList<TEDaoNameValuePair>();
                
                // The filter limits the nested query to the current row's Board and Port, read
                // from attrNameValueMap, so board and port must already be filled for the row when
                // the combo attribute is processed. A missing key puts a null value into the pair.
                TEDaoNameValuePair nm = new TEDaoNameValuePair();
                
                nm.setName("Board");
                nm.setValue(attrNameValueMap.get("board"));
                
                nvPair.add(nm);
                
                nm = new TEDaoNameValuePair();
                nm.setName("Port");
                nm.setValue(attrNameValueMap.get("port"));
                
                nvPair.add(nm);
                
                // The group's commands come from the database through the base getCmdListFromDB,
                // using the nested description and the Board/Port filter.
                cmdList.addAll(getCmdListFromDB(neID, item, comData, nvPair));
                
                // An empty list adds no parameter, so the group is absent from the command rather
                // than present and empty.
                if(!cmdList.isEmpty())
                {
                    scriptCmd.addPara(attrName, cmdList);
                }
            }
        }
    }
    
    /**
     * Null or empty input is returned as it is. Otherwise the code is handed with a map that pairs
     * 0 with disable and 1 with enable to the base convertScriptAttrValue, which decides what an
     * unlisted code yields. The map is rebuilt on every call.
     */
    private String convert1588enable(String scriptAttrValue)
    {
        if(null == scriptAttrValue || scriptAttrValue.isEmpty())
        {
            return scriptAttrValue;
        }
        
        Map<String, String> valueMacroMap = new HashMap<String, String>();
        
        valueMacroMap.put("0", "disable");
        valueMacroMap.put("1", "enable");
        
        return convertScriptAttrValue(scriptAttrValue, valueMacroMap);
    }
    
    /**
     * Same pattern as convert1588enable: 1 pairs with p2p and 2 with e2e, and there is no entry
     * for 0.
     */
    private String convertpemode(String scriptAttrValue)
    {
        if(null == scriptAttrValue || scriptAttrValue.isEmpty())
        {
            return scriptAttrValue;
        }
        
        Map<String, String> valueMacroMap = new HashMap<String, String>();
        
        valueMacroMap.put("1", "p2p");
        valueMacroMap.put("2", "e2e");
        
        return convertScriptAttrValue(scriptAttrValue, valueMacroMap);
    }
    
    /**
     * Five modes on codes 1 to 5; for example, 4 pairs with tc_oc and 5 with bc_tc.
     */
    private String convert1588mode(String scriptAttrValue)
    {
        if(null == scriptAttrValue || scriptAttrValue.isEmpty())
        {
            return scriptAttrValue;
        }
        
        Map<String, String> valueMacroMap = new HashMap<String, String>();
        
        valueMacroMap.put("1", "oc");
        valueMacroMap.put("2", "bc");
        valueMacroMap.put("3", "tc");
        valueMacroMap.put("4", "tc_oc");
        valueMacroMap.put("5", "bc_tc");
        
        return convertScriptAttrValue(scriptAttrValue, valueMacroMap);
    }
    
    
    /**
     * Same pattern: 1 pairs with ptpeth and 2 with ptpip.
     */
    private String convertmsgformat(String scriptAttrValue)
    {
        if(null == scriptAttrValue || scriptAttrValue.isEmpty())
        {
            return scriptAttrValue;
        }
        
        Map<String, String> valueMacroMap = new HashMap<String, String>();
        
        valueMacroMap.put("1", "ptpeth");
        valueMacroMap.put("2", "ptpip");
        
        return convertScriptAttrValue(scriptAttrValue, valueMacroMap);
    }
    
    /**
     * Here the codes start at 0: 0 pairs with onestep and 1 with twostep.
     */
    private String convertportstep(String scriptAttrValue)
    {
        if(null == scriptAttrValue || scriptAttrValue.isEmpty())
        {
            return scriptAttrValue;
        }
        
        Map<String, String> valueMacroMap = new HashMap<String, String>();
        
        valueMacroMap.put("0", "onestep");
        valueMacroMap.put("1", "twostep");
        
        return convertScriptAttrValue(scriptAttrValue, valueMacroMap);
    }
    
    /**
     * 0 pairs with length and 1 with time, following the same null and empty rule as the other
     * converters.
     */
    private String convertwarpmode(String scriptAttrValue)
    {
        if(null == scriptAttrValue || scriptAttrValue.isEmpty())
        {
            return scriptAttrValue;
        }
        
        Map<String, String> valueMacroMap = new HashMap<String, String>();
        
        valueMacroMap.put("0", "length");
        valueMacroMap.put("1", "time");    
        
        return convertScriptAttrValue(scriptAttrValue, valueMacroMap);
    }
    
    private String convertwarpdirection(String scriptAttrValue)
    {
        if(null == scriptAttrValue || scriptAttrValue.isEmpty())
        {
            return scriptAttrValue;
        }
        
        Map<String, String> valueMacroMap = new HashMap<String, String>();
        
        valueMacroMap.put("0", "positive");
        valueMacroMap.put("1", "negative");
        
        return convertScriptAttrValue(scriptAttrValue, valueMacroMap);
    }
    
    /**
     * Codes 0 to 8 pair with port states in order; for example, 5 pairs with master and 8 with
     * slave.
     */
    private String convertportmanualstate(String scriptAttrValue)
    {
        if(null == scriptAttrValue || scriptAttrValue.isEmpty())
        {
            return scriptAttrValue;
        }
        
        Map<String, String> valueMacroMap = new HashMap<String, String>();
        
        valueMacroMap.put("0", "initializing");
        valueMacroMap.put("1", "faulty");
        valueMacroMap.put("2", "disabled");
        valueMacroMap.put("3", "listening");
        valueMacroMap.put("4", "pre_master");
        valueMacroMap.put("5", "master");
        valueMacroMap.put("6", "passive");
        valueMacroMap.put("7", "uncalibrated");
        valueMacroMap.put("8", "slave");  
        
        return convertScriptAttrValue(scriptAttrValue, valueMacroMap);
    }
    
    /**
     * Prefixes any non-empty value with 0x without looking at it, so 1A2B becomes 0x1A2B; null and
     * empty pass through unchanged.
     */
    private String convertrefclkidhigh(String scriptAttrValue)
    {
        if(null == scriptAttrValue || scriptAttrValue.isEmpty())
        {
            return scriptAttrValue;
        }
        
        return "0x" + scriptAttrValue;
    }

    /**
     * Same rule as convertrefclkidhigh.
     */
    private String convertrefclkidlow(String scriptAttrValue)
    {
        if(null == scriptAttrValue || scriptAttrValue.isEmpty())
        {
            return scriptAttrValue;
        }
        
        return "0x" + scriptAttrValue;
    }

    /**
     * Same rule as convertrefclkidhigh.
     */
    private String convertrecvclkid(String scriptAttrValue)
    {
        if(null == scriptAttrValue || scriptAttrValue.isEmpty())
        {
            return scriptAttrValue;
        }
        
        return "0x" + scriptAttrValue;
    }

}
