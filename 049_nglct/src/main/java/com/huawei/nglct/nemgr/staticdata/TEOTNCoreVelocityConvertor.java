/*
 * Turns each "conver" element, matched case-insensitively, into a pair of the `level` attribute
 * and the `velocity` text. The level is run through SDXMLInterpreterMgr.parseInt and back to a
 * string, so its key matches what getVelocity builds. Null or other elements yield null.
 */
package com.huawei.nglct.nemgr.staticdata;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.trans.util.convert.IDataConvertor;
import com.huawei.vmf.adapter.common.utilty.Pair;

import org.w3c.dom.Element;

public class TEOTNCoreVelocityConvertor implements IDataConvertor {
    
    @Override
    public Pair<String, String> parseEntry(Element element) {
        if (element != null && element.getNodeName().equalsIgnoreCase("conver")) {
            String levelStr = element.getAttribute("level");
            int levelInt = SDXMLInterpreterMgr.getInstance().parseInt(levelStr);
            return new Pair<String, String>(String.valueOf(levelInt), element.getAttribute("velocity"));
        } 
        return null;
    }
    
}
