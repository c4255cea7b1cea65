/*
 * Builds the STG port link script command from a port link PO. Board, sub-board, port and link
 * state are registered, and port carries the extra true flag. The base handler reads each value,
 * then sub-board and link state are rewritten.
 */
package com.huawei.nglct.nemgr.commonbeanplugin.script;

import com.huawei.nglct.explorer.beanplugin.script.TEBPScriptHandler;
import com.huawei.nglct.explorer.beanplugin.script.TEBPScriptHandlerData;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEWebLCTStgPortLinkMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置STG端口属性：
 * STG 端口链路状态.
 */
public class TEBPPtpPortLinkScriptImpl extends TEBPScriptHandler {

	@Override
	protected String getComment() {
		return "//Port Attribue For STG Port Link\n";
	}

	@Override
	protected TEErrInfoReturn fillScriptAttrInfo() {
		TEErrInfoReturn errRet = new TEErrInfoReturn();
		
		TEBPScriptHandlerData data = new TEBPScriptHandlerData(1, TEWebLCTStgPortLinkMOPO.class);
		data.addAttribute("board","int","Board","int","-1");
		data.addAttribute("subbd","int","Subbd","int","-1");
		data.addAttribute("port","int","Port","int","-1", true);
		
		data.addAttribute("stgportlink","String","Stgportlink","int","-1");
				
		setData(data);
		
		return errRet;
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
        String scriptAttrValue = super.getScriptAttrValueFromMO(neID, mo,
                attrNameValueMap, attrName, moAttrValue);

        // Link state is mapped to keywords and sub-board is always written as 255, whatever the PO
        // holds; board and port keep the base value.
        if (attrName.equalsIgnoreCase("stgportlink")) {
            scriptAttrValue = convertstgportlink(scriptAttrValue);
		}else if (attrName.equalsIgnoreCase("subbd")){
			scriptAttrValue = "255";
		}

        return scriptAttrValue;
    }
    
    private String convertstgportlink(String scriptAttrValue){
        
        // Null or empty passes through; otherwise codes 0, 1 and 2 map to disable, enable and "-",
        // and the table goes to the base convertScriptAttrValue.
        if (null == scriptAttrValue || scriptAttrValue.isEmpty()) {
            return scriptAttrValue;
        }
        Map<String,String> valueMacroMap = new HashMap<String,String>();
        valueMacroMap.put("0", "disable");
        valueMacroMap.put("1", "enable");
        valueMacroMap.put("2", "-");
        return convertScriptAttrValue(scriptAttrValue, valueMacroMap); 
    }
}
