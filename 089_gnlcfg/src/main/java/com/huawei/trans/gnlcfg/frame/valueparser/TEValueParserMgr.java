/*
 * Lazily created singleton that maps parser names, as returned by getBiasName, to parser objects.
 * The constructor registers the FLOAT, INT and STRING parsers, and callers look parsers up by
 * name.
 */
package com.huawei.trans.gnlcfg.frame.valueparser;

import com.huawei.trans.gnlcfg.fservice.depinterface.ITEGenValueParser;

import java.util.Hashtable;
import java.util.Map;

public class TEValueParserMgr {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * object.
     */
    private static volatile TEValueParserMgr uniqueInstance = null;

    /**
     * A Hashtable, so a null name throws NullPointerException both when adding and when looking
     * up.
     */
    private Map<String, ITEGenValueParser> parserMap = new Hashtable<String, ITEGenValueParser>();

    private TEValueParserMgr() {

        addParser(new TEFloatGenValueParser());

        addParser(new TEIntegerGenValueParser());

        addParser(new TEStringrGenValueParser());

    }

    public static TEValueParserMgr getInstance() {
        if (null == uniqueInstance) {
            synchronized (TEValueParserMgr.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new TEValueParserMgr();
                }
            }
        }
        return uniqueInstance;
    }

    public ITEGenValueParser getParser(String parserBiasName) {
        // Returns null for a name that has not been registered.
        return parserMap.get(parserBiasName);
    }

    /**
     * 按解析器名称注册解析器
     * 
     * Description:add Parser
     */
    public final void addParser(ITEGenValueParser parser) {
        // A parser with a name already in the map replaces the earlier one.
        parserMap.put(parser.getBiasName(), parser);
    }
}
