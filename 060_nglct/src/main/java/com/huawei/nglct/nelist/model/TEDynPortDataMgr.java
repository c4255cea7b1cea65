/*
 * A lazily created singleton that maps each port type to the functional block lists registered
 * under dynamic port keys. addPort stores a list under a port type and key, replacing any list
 * already held for an equal key. getFBListOfPort looks the list up and returns null when either
 * the port type or the key is absent.
 */
package com.huawei.nglct.nelist.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEDynPortDataMgr {
    private Map portMap = null;
    private static TEDynPortDataMgr instance = null;

    private TEDynPortDataMgr() {
        portMap = new HashMap();
    }

    public static synchronized TEDynPortDataMgr getInstance() {
        if (instance == null) {
            instance = new TEDynPortDataMgr();
        }
        return instance;
    }

    public void addPort(int portType, TEDynPortKey aTEDynPortKey, List fbList) {
        // Port types are stored as decimal strings, so 5 becomes "5", and every lookup converts
        // the port type the same way.
        Object temp = portMap.get(String.valueOf(portType));
        if (temp == null) {
            Map fbMap = new HashMap();
            portMap.put(String.valueOf(portType), fbMap);
            fbMap.put(aTEDynPortKey, fbList);
        } else {
            ((HashMap) temp).put(aTEDynPortKey, fbList);
        }

    }

    public List getFBListOfPort(int portType, TEDynPortKey aTEDynPortKey) {
        Object temp = portMap.get(String.valueOf(portType));
        if (temp == null) {
            return null;
        } else {
            Iterator iter = ((HashMap) temp).keySet().iterator();
            // Keys are matched by a linear scan using equals, so a match does not depend on
            // TEDynPortKey.hashCode.
            while (iter.hasNext()) {
                TEDynPortKey aKey = (TEDynPortKey) iter.next();
                if (aTEDynPortKey.equals(aKey)) {
                    return (List) ((HashMap) temp).get(aKey);
                }
            }
        }
        return null;
    }

}
