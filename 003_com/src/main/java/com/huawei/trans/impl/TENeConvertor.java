/*
 * Maps a network element version, given as a dotted string or as its numeric form, to a release
 * label by scanning a fixed table of inclusive version ranges. The table is a static map filled
 * once in the static initializer and only read after that. The singleton instance holds no state
 * of its own and only gives callers an object through which to reach the lookup. Both lookup
 * methods convert strings with TEConvertUtil.convertVerStrToInt, so the string overload and every
 * range bound are compared on the same numeric scale.
 */
package com.huawei.trans.impl;

import com.huawei.nglct.util.string.TEConvertUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TENeConvertor
{
    /**
     * Created lazily on the first getInstance call and then kept for as long as the class stays
     * loaded.
     */
    private static TENeConvertor instance = null;

    /**
     * Keys are two-element arrays holding the lowest and highest version. Arrays use identity for
     * equals and hashCode, so map.get with a freshly built array never finds an entry, and lookups
     * have to walk the entries as getRVersion does.
     */
    private static Map<String[], String> neverToRverMap = new HashMap<String[], String>();

    /**
     * Private so that instances come only from getInstance.
     */
    private TENeConvertor()
    {

    }

    /**
     * Synchronized so that concurrent first calls cannot each create an instance. Every call takes
     * the lock, and each call after the first returns the same object.
     */
    public synchronized static TENeConvertor getInstance()
    {
        if (null == instance)
        {
            instance = new TENeConvertor();
        }
        return instance;
    }

    /**
     * Walks every range and returns the label of the first one whose converted bounds enclose
     * intVer. Returns null when no range matches, so callers must handle an unknown version.
     * HashMap iteration order is not defined, so if two ranges overlapped, the label returned
     * would depend on that order; the table lists its ranges end to end within each prefix.
     */
    public String getRVersion(long intVer)
    {
        Iterator<Map.Entry<String[], String>> verRanges = neverToRverMap.entrySet().iterator();
        while (verRanges.hasNext())
        {
            Map.Entry<String[], String> verRangesEntry = verRanges.next();
            String[] key = verRangesEntry.getKey();

            if (intVer >= TEConvertUtil.convertVerStrToInt(key[0])
                && intVer <= TEConvertUtil.convertVerStrToInt(key[1]))
            {
                return verRangesEntry.getValue();
            }
        }
        return null;
    }

    /**
     * Converts first and then delegates, so a version string gets the same label as its converted
     * number passed to the long overload.
     */
    public String getRVersion(String strVer)
    {
        return getRVersion(TEConvertUtil.convertVerStrToInt(strVer));
    }

    /**
     * Runs once when the class is initialised, before getInstance or any lookup can read the map.
     * Rows are grouped by the second version field (76, 114, 178, 179, 95, 152, 196, 212, 206,
     * 195, 207). Within a group, each range starts right after the previous one ends, and the last
     * range of every group ends at .99.99 with V100R020C10.
     */
    static
    {
        // --------------------------------------版本对照关系--------------------------------------
        // 键为网元版本区间 {起始版本, 结束版本}（含两端），值为对应的 R 版本
        neverToRverMap.put(new String[] {"5.76.06.10", "5.76.06.19"}, "V100R006C00");
        neverToRverMap.put(new String[] {"5.76.06.20", "5.76.06.99"}, "V100R006C10");
        neverToRverMap.put(new String[] {"5.76.07.10", "5.76.08.09"}, "V100R007C00");
        neverToRverMap.put(new String[] {"5.76.08.10", "5.76.08.19"}, "V100R008C00");
        neverToRverMap.put(new String[] {"5.76.08.20", "5.76.09.19"}, "V100R008C10");
        neverToRverMap.put(new String[] {"5.76.09.20", "5.76.10.09"}, "V100R009C10");
        neverToRverMap.put(new String[] {"5.76.10.10", "5.76.10.19"}, "V100R010C00");
        neverToRverMap.put(new String[] {"5.76.10.20", "5.76.11.09"}, "V100R010C10");
        neverToRverMap.put(new String[] {"5.76.11.10", "5.76.11.19"}, "V100R011C00");
        neverToRverMap.put(new String[] {"5.76.11.20", "5.76.19.09"}, "V100R011C10");
        neverToRverMap.put(new String[] {"5.76.19.10", "5.76.19.19"}, "V100R019C00");
        neverToRverMap.put(new String[] {"5.76.19.20", "5.76.20.09"}, "V100R019C10");
        neverToRverMap.put(new String[] {"5.76.20.10", "5.76.20.19"}, "V100R020C00");
        neverToRverMap.put(new String[] {"5.76.20.20", "5.76.99.99"}, "V100R020C10");
        // The same release labels recur under other prefixes, so one label can be reached from
        // several ranges, and the returned label alone does not show which prefix matched.
        neverToRverMap.put(new String[] {"5.114.08.10", "5.114.08.19"}, "V100R008C00");
        neverToRverMap.put(new String[] {"5.114.08.20", "5.114.09.19"}, "V100R008C10");
        neverToRverMap.put(new String[] {"5.114.09.20", "5.114.10.09"}, "V100R009C10");
        neverToRverMap.put(new String[] {"5.114.10.10", "5.114.10.19"}, "V100R010C00");
        neverToRverMap.put(new String[] {"5.114.10.20", "5.114.11.09"}, "V100R010C10");
        neverToRverMap.put(new String[] {"5.114.11.10", "5.114.11.19"}, "V100R011C00");
        neverToRverMap.put(new String[] {"5.114.11.20", "5.114.19.09"}, "V100R011C10");
        neverToRverMap.put(new String[] {"5.114.19.10", "5.114.19.19"}, "V100R019C00");
        neverToRverMap.put(new String[] {"5.114.19.20", "5.114.20.09"}, "V100R019C10");
        neverToRverMap.put(new String[] {"5.114.20.10", "5.114.20.19"}, "V100R020C00");
        neverToRverMap.put(new String[] {"5.114.20.20", "5.114.99.99"}, "V100R020C10");
        // The 178 and 179 groups start at .09.20, so their earliest label is V100R009C10, and no
        // range of theirs covers .09.10 to .09.19.
        neverToRverMap.put(new String[] {"5.178.09.20", "5.178.10.09"}, "V100R009C10");
        neverToRverMap.put(new String[] {"5.178.10.10", "5.178.10.19"}, "V100R010C00");
        neverToRverMap.put(new String[] {"5.178.10.20", "5.178.11.09"}, "V100R010C10");
        neverToRverMap.put(new String[] {"5.178.11.10", "5.178.11.19"}, "V100R011C00");
        neverToRverMap.put(new String[] {"5.178.11.20", "5.178.19.09"}, "V100R011C10");
        neverToRverMap.put(new String[] {"5.178.19.10", "5.178.19.19"}, "V100R019C00");
        neverToRverMap.put(new String[] {"5.178.19.20", "5.178.20.09"}, "V100R019C10");
        neverToRverMap.put(new String[] {"5.178.20.10", "5.178.20.19"}, "V100R020C00");
        neverToRverMap.put(new String[] {"5.178.20.20", "5.178.99.99"}, "V100R020C10");
        neverToRverMap.put(new String[] {"5.179.09.20", "5.179.10.09"}, "V100R009C10");
        neverToRverMap.put(new String[] {"5.179.10.10", "5.179.10.19"}, "V100R010C00");
        neverToRverMap.put(new String[] {"5.179.10.20", "5.179.11.09"}, "V100R010C10");
        neverToRverMap.put(new String[] {"5.179.11.10", "5.179.11.19"}, "V100R011C00");
        neverToRverMap.put(new String[] {"5.179.11.20", "5.179.19.09"}, "V100R011C10");
        neverToRverMap.put(new String[] {"5.179.19.10", "5.179.19.19"}, "V100R019C00");
        neverToRverMap.put(new String[] {"5.179.19.20", "5.179.20.09"}, "V100R019C10");
        neverToRverMap.put(new String[] {"5.179.20.10", "5.179.20.19"}, "V100R020C00");
        neverToRverMap.put(new String[] {"5.179.20.20", "5.179.99.99"}, "V100R020C10");
        neverToRverMap.put(new String[] {"5.95.09.10", "5.95.09.19"}, "V100R009C00");
        neverToRverMap.put(new String[] {"5.95.09.20", "5.95.10.09"}, "V100R009C10");
        neverToRverMap.put(new String[] {"5.95.10.10", "5.95.10.19"}, "V100R010C00");
        neverToRverMap.put(new String[] {"5.95.10.20", "5.95.11.09"}, "V100R010C10");
        neverToRverMap.put(new String[] {"5.95.11.10", "5.95.11.19"}, "V100R011C00");
        neverToRverMap.put(new String[] {"5.95.11.20", "5.95.19.09"}, "V100R011C10");
        neverToRverMap.put(new String[] {"5.95.19.10", "5.95.19.19"}, "V100R019C00");
        neverToRverMap.put(new String[] {"5.95.19.20", "5.95.20.09"}, "V100R019C10");
        neverToRverMap.put(new String[] {"5.95.20.10", "5.95.20.19"}, "V100R020C00");
        neverToRverMap.put(new String[] {"5.95.20.20", "5.95.99.99"}, "V100R020C10");
        neverToRverMap.put(new String[] {"5.152.09.10", "5.152.09.19"}, "V100R009C00");
        neverToRverMap.put(new String[] {"5.152.09.20", "5.152.10.09"}, "V100R009C10");
        neverToRverMap.put(new String[] {"5.152.10.10", "5.152.10.19"}, "V100R010C00");
        neverToRverMap.put(new String[] {"5.152.10.20", "5.152.11.09"}, "V100R010C10");
        neverToRverMap.put(new String[] {"5.152.11.10", "5.152.11.19"}, "V100R011C00");
        neverToRverMap.put(new String[] {"5.152.11.20", "5.152.19.09"}, "V100R011C10");
        neverToRverMap.put(new String[] {"5.152.19.10", "5.152.19.19"}, "V100R019C00");
        neverToRverMap.put(new String[] {"5.152.19.20", "5.152.20.09"}, "V100R019C10");
        neverToRverMap.put(new String[] {"5.152.20.10", "5.152.20.19"}, "V100R020C00");
        neverToRverMap.put(new String[] {"5.152.20.20", "5.152.99.99"}, "V100R020C10");
        // From here on, every group starts at its .19.10 range, so versions of these prefixes that
        // fall below that start return null.
        neverToRverMap.put(new String[] {"5.196.19.10", "5.196.19.19"}, "V100R019C00");
        neverToRverMap.put(new String[] {"5.196.19.20", "5.196.20.09"}, "V100R019C10");
        neverToRverMap.put(new String[] {"5.196.20.10", "5.196.20.19"}, "V100R020C00");
        neverToRverMap.put(new String[] {"5.196.20.20", "5.196.99.99"}, "V100R020C10");
        neverToRverMap.put(new String[] {"5.212.19.10", "5.212.19.19"}, "V100R019C00");
        neverToRverMap.put(new String[] {"5.212.19.20", "5.212.20.09"}, "V100R019C10");
        neverToRverMap.put(new String[] {"5.212.20.10", "5.212.20.19"}, "V100R020C00");
        neverToRverMap.put(new String[] {"5.212.20.20", "5.212.99.99"}, "V100R020C10");
        neverToRverMap.put(new String[] {"5.206.19.10", "5.206.19.19"}, "V100R019C00");
        neverToRverMap.put(new String[] {"5.206.19.20", "5.206.20.09"}, "V100R019C10");
        neverToRverMap.put(new String[] {"5.206.20.10", "5.206.20.19"}, "V100R020C00");
        neverToRverMap.put(new String[] {"5.206.20.20", "5.206.99.99"}, "V100R020C10");
        neverToRverMap.put(new String[] {"5.195.19.10", "5.195.19.19"}, "V100R019C00");
        neverToRverMap.put(new String[] {"5.195.19.20", "5.195.20.09"}, "V100R019C10");
        neverToRverMap.put(new String[] {"5.195.20.10", "5.195.20.19"}, "V100R020C00");
        neverToRverMap.put(new String[] {"5.195.20.20", "5.195.99.99"}, "V100R020C10");
        neverToRverMap.put(new String[] {"5.207.19.10", "5.207.19.19"}, "V100R019C00");
        neverToRverMap.put(new String[] {"5.207.19.20", "5.207.20.09"}, "V100R019C10");
        neverToRverMap.put(new String[] {"5.207.20.10", "5.207.20.19"}, "V100R020C00");
        neverToRverMap.put(new String[] {"5.207.20.20", "5.207.99.99"}, "V100R020C10");
    }

}
