/*
 * Turns a board 1+1 protection managed object into a script command. The attribute table registers
 * six fields. Objects whose backup board is "0" are skipped. For every other object, each field
 * value is read by the base handler and then rewritten into its script keyword. Work and backup
 * board numbers gain the board name from the configuration data of the same network element, and
 * payload level depends on the pair value already held in the attribute map.
 */
package com.huawei.nglct.nemgr.commonbeanplugin.script;

import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.explorer.beanplugin.script.TEBPScriptHandler;
import com.huawei.nglct.explorer.beanplugin.script.TEBPScriptHandlerData;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEWebLCTBdprotectMOPO;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.Map;

public class TEBPBDProtectScriptImpl extends TEBPScriptHandler {

    @Override
    protected String getComment() {
        return "// Board 1+1 Protection";
    }

    @Override
    protected TEErrInfoReturn fillScriptAttrInfo() {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // All six attributes take "-1" as their last argument; only work and back also pass the
        // extra true flag.
        TEBPScriptHandlerData data = new TEBPScriptHandlerData(0, TEWebLCTBdprotectMOPO.class);
        data.addAttribute("type", "String", "Type", "int", "-1");
        data.addAttribute("pgid", "int", "Pgid", "int", "-1");
        data.addAttribute("work", "String", "Work", "String", "-1", true);
        data.addAttribute("back", "String", "Back", "String", "-1", true);
        data.addAttribute("pair", "String", "Pair", "int", "-1");
        data.addAttribute("payloadlevel", "String", "Payloadlevel", "int", "-1");
        setData(data);
        return errRet;
    }

    /**
     * 将MO模型转换成参数脚本命令.
     */
    @Override
    protected <T> TECommonResult<TEScriptCmd> convertToCmdFromMO(int neID, T mo, int item, TEBPScriptHandlerData data) {
        // A backup board of "0" gives an empty result without calling the base conversion; any
        // other value, null included, goes through the base.
        TEWebLCTBdprotectMOPO tempMO = (TEWebLCTBdprotectMOPO) mo;
        if ("0".equals(tempMO.getBack())) {
            return new TECommonResult<TEScriptCmd>();
        }
        
        return super.convertToCmdFromMO(neID, mo, item, data);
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
        // The base supplies the value first; only the five names below are rewritten, matched
        // case-insensitively, so pgid keeps the base value.
        String scriptAttrValue = super.getScriptAttrValueFromMO(neID, mo,
                attrNameValueMap, attrName, moAttrValue);

        if (attrName.equalsIgnoreCase("type")) {
            scriptAttrValue = converttype(scriptAttrValue);
        } else if (attrName.equalsIgnoreCase("work")) {
            scriptAttrValue = convertwork(neID, scriptAttrValue);
        } else if (attrName.equalsIgnoreCase("back")) {
            scriptAttrValue = convertback(neID, scriptAttrValue);
        } else if (attrName.equalsIgnoreCase("pair")) {
            scriptAttrValue = convertpair(scriptAttrValue);
        } else if (attrName.equalsIgnoreCase("payloadlevel")) {
            scriptAttrValue = convertpayloadlevel(attrNameValueMap, scriptAttrValue);
        }

        return scriptAttrValue;
    }

    private String converttype(String scriptAttrValue) {
        // The type keyword is fixed as "1a1" whatever the PO holds.
        return "1a1";
    }

    private String convertwork(int neID, String scriptAttrValue) {
        // Non-numeric text is returned unchanged, so parseInt only ever sees text that isNumber
        // accepted.
        if (!TEStringUtils.isNumber(scriptAttrValue)) {
            return scriptAttrValue;
        }

        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(
                neID, Integer.parseInt(scriptAttrValue));
        if (null == board) {
            return scriptAttrValue;
        }

        // A numeric slot gains a dash and the board name, e.g. "3" becomes "3-" followed by that
        // board's name; if no board is found the bare number is kept.
        return scriptAttrValue + '-' + board.getBoardName();

    }
    
    /**
     * Same rules as convertwork, applied to the backup board.
     */
    private String convertback(int neID, String scriptAttrValue) {
        if (!TEStringUtils.isNumber(scriptAttrValue)) {
            return scriptAttrValue;
        }

        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(
                neID, Integer.parseInt(scriptAttrValue));
        if (null == board) {
            return scriptAttrValue;
        }

        return scriptAttrValue + '-' + board.getBoardName();

    }

    /**
     * Pair codes 1, 2 and 3 become xc, stg and scc; any other value, null included, is returned as
     * is.
     */
    private String convertpair(String scriptAttrValue) {
        if ("1".equals(scriptAttrValue)) {
            return "xc";
        } else if ("2".equals(scriptAttrValue)) {
            return "stg";
        } else if ("3".equals(scriptAttrValue)) {
            return "scc";
        }

        return scriptAttrValue;
    }
    
    private String convertpayloadlevel(Map<String, String> attrNameValueMap, String scriptAttrValue) {
        // Payload level depends on the map's pair entry: anything but the string "1", a missing
        // key included, forces "0".
        String pair = attrNameValueMap.get("pair");
        if (!"1".equals(pair)) {
            return "0";
        }

        // With pair "1", codes 1 to 4 map to vc4, vc12vc3, vc12 and vc3; other codes pass through.
        if ("1".equals(scriptAttrValue)) {
            return "vc4";
        } else if ("2".equals(scriptAttrValue)) {
            return "vc12vc3";
        } else if ("3".equals(scriptAttrValue)) {
            return "vc12";
        } else if ("4".equals(scriptAttrValue)) {
            return "vc3";
        }

        return scriptAttrValue;
    }
}
