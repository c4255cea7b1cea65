/*
 * Turns one element of the velocity XML file into a key/value pair. The level attribute becomes
 * the key after SDXMLInterpreterMgr.parseInt turns it into an int, and the velocity attribute
 * becomes the value.
 */
package com.huawei.nglct.nemgr.staticdata;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.trans.util.convert.IDataConvertor;
import com.huawei.vmf.adapter.common.utilty.Pair;

import org.w3c.dom.Element;

/**
 * 对定速文件进行解析
 */
public class TEVelocityConvertor implements IDataConvertor {
    //解析定速文件存放到Pair中
    @Override
    public Pair<String, String> parseEntry(Element note) {

        if (note == null) {
            return null;
        }

        // A null element, or one not named "conver" in any letter case, yields null.
        if (!note.getNodeName().equalsIgnoreCase("conver")) {
            return null;
        }

        String levelStr = note.getAttribute("level");
        int levelInt = SDXMLInterpreterMgr.getInstance().parseInt(levelStr);

        // The key is the parsed int turned back into text, so it matches lookups made with
        // String.valueOf(int).
        return new Pair<String, String>(String.valueOf(levelInt), note.getAttribute("velocity"));
    }

}
