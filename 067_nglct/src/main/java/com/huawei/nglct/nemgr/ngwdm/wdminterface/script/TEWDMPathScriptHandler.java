/*
 * Supplies the attribute names, export keywords and filter codes for two port attributes, and
 * writes their exported values to a script. writeExportDataToScript turns each entry of the
 * attribute map into at most one command with the given command code. Before that, it drops every
 * tolerance value equal to the string 2147483647 and any attribute or group that this leaves
 * empty. A single header comment comes before the first command written, and writing stops at the
 * first non-zero result, which is returned.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.script;

import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Path script handler
 */
public class TEWDMPathScriptHandler extends TEWDMInfMultiAttrScriptHandler {
    /**
     * Init export command key
     */
    @Override
    protected void initExportKey() {
        exportKey = new HashMap<String, String>();
        exportKey.put("W32PORT_ATTR_AFEC_GRADE", "afecgrade");
        exportKey.put("W32PORT_ATTR_TOLERANCE", "odutolerance");
    }

    /**
     * Init filt key info
     */
    @Override
    protected void initFilterCode() {
        filterCode = new ArrayList<String>();
        filterCode.add("W32PORT_ATTR_AFEC_GRADE-0");
        filterCode.add("W32PORT_ATTR_TOLERANCE--1");
    }

    /**
     * Write export data to script
     * 
     * @param attrValueMap attribute values to export
     * 
     * @param neID NE ID
     * @param item Cmd type
     * @return Operation result
     */
    @Override
    protected int writeExportDataToScript(HashMap<String, List<TEGenAttrObjectValue>> attrValueMap, int neID, int item) {
        int result = 0;
        TEScriptCmd cmd = null;
        boolean isCommentFlag = true;
        Iterator<Map.Entry<String, List<TEGenAttrObjectValue>>> it = attrValueMap.entrySet().iterator();
        while (it.hasNext()) {
            cmd = new TEScriptCmd();
            cmd.setCmdCode(item);

            List<TEGenAttrObjectValue> attrValueList = it.next().getValue();

            // Walks both lists from the end so that removing index j or i does not shift elements
            // still to be visited; the removals change the caller's lists in place.
            for (int j = attrValueList.size() - 1; j >= 0; j--) {
                TEGenAttrObjectValue attr = attrValueList.get(j);
                List<TEGenValue> genValueList = attr.getAttrIDList();

                for (int i = genValueList.size() - 1; i >= 0; i--) {
                    TEGenValue genValue = genValueList.get(i);

                    if ("W32PORT_ATTR_TOLERANCE".equals(genValue.getAttrName())
                            && "2147483647".equals(genValue.getValue())) {
                        genValueList.remove(i);
                    }
                }

                if (genValueList.isEmpty()) {
                    attrValueList.remove(j);
                }
            }

            // A group whose values were all dropped produces no command and does not trigger the
            // header comment.
            if (attrValueList.isEmpty()) {
                continue;
            }

            constractScriptCmd(cmd, attrValueList);
            // The flag is cleared only after a command is built, so the header lands directly
            // above the first command actually written.
            if (isCommentFlag) {
                TEScriptOperationMgr.getInstance().writeComment(neID, item, "// WDM Path Info\n");
                isCommentFlag = false;
            }
            result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
            // A non-zero result ends the loop and is returned; with an empty map, or when every
            // group is skipped, the method returns 0.
            if (0 != result) {
                break;
            }
        }
        return result;
    }

    /**
     * Get attribute names.
     */
    @Override
    protected List<String> getAttrName() {
        List<String> attrNameList = new ArrayList<String>();
        attrNameList.add("W32PORT_ATTR_AFEC_GRADE");
        attrNameList.add("W32PORT_ATTR_TOLERANCE");
        return attrNameList;
    }
}
