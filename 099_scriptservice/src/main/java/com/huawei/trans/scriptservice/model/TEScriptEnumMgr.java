package com.huawei.trans.scriptservice.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide singleton that maps a command code, parameter name and extend value to a list of
 * enum name and number pairs.
 */
public class TEScriptEnumMgr {
    protected static Object readMutex = new Object();

    protected static Object writeMutex = new Object();

    protected boolean loaded;

    protected static int refCnt;

    private Map<TEEnumMapKey, List<TEEnumPair>> enumMap = new HashMap<>();

    private static TEScriptEnumMgr taskManager = new TEScriptEnumMgr();

    public static TEScriptEnumMgr instance() {
        return taskManager;
    }

    private TEScriptEnumMgr() {
        this.init();
    }

    /**
     * Counts references. The first call parses the enum XML; later calls only increase the count.
     */
    public final int init() {
        synchronized (writeMutex) {
            synchronized (readMutex) {
                if (this.loaded) {
                    refCnt++;
                    return 0;
                } else {
                    // parse the script enum XML configuration into the enum map
                    try {
                    	TEScriptXMLParser parser = new TEScriptXMLParser();
                    	parser.connnect(this.enumMap);
                    	parser.parseScriptEnumXML();
                    } catch (Exception e) {
                        // Parsing failed: drop the partly filled map and stay unloaded so that a
                        // later init parses again.
                        this.enumMap.clear();
                        loaded = false;
                        return 0;
                    }
                }
                refCnt++;
                loaded = true;
                return 0;
            }
        }
    }

    /**
     * Clears the map when the count falls to zero. Unlike init, it holds only writeMutex, not
     * readMutex, while clearing.
     */
    public void release() {
        synchronized (writeMutex) {
            if (refCnt > 0) {
                refCnt--;
            }
            if (loaded && refCnt == 0) {
                this.enumMap.clear();
                loaded = false;
            }
        }
    }

    /**
     * Enum names are matched ignoring case and the first match wins. Returns false when not
     * loaded, when hook is null or when the key has no entry.
     */
    public boolean valueS2I(List<Integer> hook, String strEnumVal, int cmdID, String paraName, int extend) {
        synchronized (readMutex) {
            if (!loaded || hook == null) {
                return false;
            }
            TEEnumMapKey enumKey = new TEEnumMapKey(cmdID, paraName, extend);
            List<TEEnumPair> enumValues = this.enumMap.get(enumKey);
            if (enumValues == null) {
                return false;
            }
            int size = enumValues.size();
            for (int i = 0; i < size; i++) {
                TEEnumPair enumPair = enumValues.get(i);
                if (strEnumVal.equalsIgnoreCase(enumPair.strEnumVal)) {
                    hook.add(enumPair.numEnumVal);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * valueI2S function
     * 
     * @param hook receives the text representation of the enum value
     * @param numVal the integer value of an enum value
     * @param cmdID command id
     * @param paraName parameter name
     * @param extend extension part of the enum key
     * @return boolean true if a matching enum value was found
     */
    public boolean valueI2S(List<String> hook, int numVal, int cmdID, String paraName, int extend) {
        synchronized (readMutex) {
            if (!loaded || hook == null) {
                return false;
            }
            TEEnumMapKey enumKey = new TEEnumMapKey(cmdID, paraName, extend);
            List<TEEnumPair> enumValues = this.enumMap.get(enumKey);
            if (enumValues == null) {
                return false;
            }

            int size = enumValues.size();
            for (int i = 0; i < size; i++) {
                TEEnumPair enumPair = enumValues.get(i);
                if (enumPair.numEnumVal == numVal) {
                    hook.add(enumPair.strEnumVal);
                    return true;
                }
            }
            return false;
        }
    }

}
