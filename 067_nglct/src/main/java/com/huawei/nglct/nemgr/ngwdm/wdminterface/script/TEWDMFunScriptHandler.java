/*
 * Exports three Ethernet port settings, work mode, maximum packet size and pause enable, as script
 * parameters. Work mode and pause enable arrive as numeric codes and are turned into names through
 * the lookup arrays. The filter list used to drop values depends on board type: the listed board
 * types use filterCode2, and all others use filterCode. The subboard parameter is fixed at 255.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.script;

import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.nelist.TEBoard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TEWDMFunScriptHandler extends TEWDMInfMultiAttrScriptHandler  {
	
	
    /**
     * Alternative filter list returned by getFilterCode for the listed board types, and filled in
     * initFilterCode.
     */
    protected ArrayList<String> filterCode2 = null;

	/**
	 * Indexed by the work mode code, so 0 gives "auto" and 6 gives "1000mfull".
	 */
	private String[] ethworkmode = {"auto", "10mhalf", "10mfull", "100mhalf","100mfull", "1000mhalf","1000mfull", "10gfulllan", "10gfullwan", "10gfullwan-sonet","negotiating"};
	
	private String[] isAble = {"disable", "enable"};

	@Override
	protected void initExportKey() {
	    exportKey = new HashMap<String, String>();
		exportKey.put("W32PORT_ATTR_ETHWORKMODE", "ethworkmode");
		exportKey.put("W32PORT_ATTR_MAXPKGSIZE", "maxpktlen");
		exportKey.put("W32PORT_ATTR_PAUSEENABLE", "gepauseen");
	}
	
	@Override
    protected List<String> getAttrName(){
        List<String> attrNameList = new ArrayList<String>();
        attrNameList.add("W32PORT_ATTR_ETHWORKMODE");
        attrNameList.add("W32PORT_ATTR_MAXPKGSIZE");
        attrNameList.add("W32PORT_ATTR_PAUSEENABLE");
        return attrNameList;
    }

	@Override
	protected void initConvertAttr() {
		convertAttrList = new ArrayList<String>();
		convertAttrList.add("W32PORT_ATTR_ETHWORKMODE");
		convertAttrList.add("W32PORT_ATTR_PAUSEENABLE");
	}

	@Override
    protected void initFilterCode() {
	    // By default, work mode 6 and maximum packet size 9600 are filtered out.
	    filterCode = new ArrayList<String>();
        filterCode.add("W32PORT_ATTR_ETHWORKMODE-6");
        filterCode.add("W32PORT_ATTR_MAXPKGSIZE-9600");
        
        // Same as filterCode, except that work mode 0 is filtered instead of 6.
        filterCode2 = new ArrayList<String>();
        filterCode2.add("W32PORT_ATTR_ETHWORKMODE-0");
        filterCode2.add("W32PORT_ATTR_MAXPKGSIZE-9600");
    }
    
	
	@Override
    protected ArrayList<String> getFilterCode(int boardType) {
        if(919 == boardType
                || 920 == boardType
                || 921 == boardType
                || 1197 == boardType
                || 1115 == boardType
                || 1116 == boardType
                || 1246 == boardType) {
            return filterCode2;
        }
        return filterCode;
    }

	@Override
	protected void initNeedQuoteAttr() {
		needQuoteAttrs = new ArrayList<String>();
		needQuoteAttrs.add("W32BRD_ATTR_CFGUPDOWNWDMTYPE");
	}
	
	@Override
	protected String convertAttrValue(String attrName, String attrValue) {
		// Maximum packet size is not in convertAttrList, so its number is passed through as is.
		int tmpvar = Integer.parseInt(attrValue);
		//以太网端口工作模式
		if (attrName.equals("W32PORT_ATTR_ETHWORKMODE")) {
			attrValue = ethworkmode[tmpvar];
		}
		//是否启用接口流控功能
		else if (attrName.equals("W32PORT_ATTR_PAUSEENABLE")) {
			attrValue = isAble[tmpvar];
		}
		return attrValue;
	}
	@Override
    protected void addSubborad(TEScriptCmd cmd) {
		cmd.addPara("subbd", 255, false, false);
    }
	
	@Override
    protected boolean isSupportExport(TEBoard board, String attrName) {
        if(!super.isSupportExport(board, attrName)) {
            return false;
        }
        return true;
    }
}
