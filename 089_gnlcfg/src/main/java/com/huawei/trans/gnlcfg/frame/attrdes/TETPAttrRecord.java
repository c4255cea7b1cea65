/*
 * Records which termination points exist per port. Each port maps to a set of ints that pack ttp1
 * into the upper 16 bits and ttp2 into the lower 16. The map keys are one-entry primitive maps
 * built from the port and compared by content, so a key rebuilt for the same port finds the stored
 * set. Both addRecord forms fill the sets through putInMap, and isObjExist looks up a packed pair.
 */
package com.huawei.trans.gnlcfg.frame.attrdes;

import java.util.HashMap;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.eclipse.collections.impl.map.mutable.primitive.IntIntHashMap;
import org.eclipse.collections.impl.set.mutable.primitive.IntHashSet;

public class TETPAttrRecord
{

    private HashMap<IntIntHashMap, IntHashSet> m_TPAttr = new HashMap<IntIntHashMap, IntHashSet>();

    public void addRecord(int port, int fb, int ttp1, int ttp2)
    {
        int ttp = ttp1;
        // No masking here, e.g. ttp1 2 and ttp2 5 pack to 0x20005.
        ttp = (ttp << 16) + ttp2;
        // The key map holds the port, so keys of different ports differ.
        IntIntHashMap key = IntIntHashMap.newWithKeysValues(port, port);

        putInMap(key, ttp);
    }

    public void addRecord(int fb, IntArrayList ports, IntArrayList ttp1s, IntArrayList ttp2s)
    {
            int ttp = 0;
            IntIntHashMap tempKey = null;
            int size = ports.size();
            for (int i = 0; i < size; i++)
            {
                tempKey = IntIntHashMap.newWithKeysValues(ports.get(i), ports.get(i));
                int jSize = ttp1s.size();
                for (int j = 0; j < jSize; j++)
                {
                    // ttp1 在高16位，ttp2 在低16位
                    ttp = ttp1s.get(j) & 0x0000FFFF;
                    ttp = ttp << 16;
                    // With no ttp2 values each ttp1 is stored alone in the upper half, e.g. ttp1 3
                    // gives 0x30000; an empty ttp1s list stores nothing for the port.
                    if (ttp2s.size() == 0)
                    {
                        putInMap(tempKey, ttp);
                    }
                    else
                    {
                        int kSize = ttp2s.size();
                        for (int k = 0; k < kSize; k++)
                        {
                            // ttp2 is also cut to 16 bits, e.g. 0x10005 is stored as 5.
                            putInMap(tempKey, ttp + (ttp2s.get(k) & 0x0000FFFF));
                        }
                    }
                }
            }
    }

    private void putInMap(IntIntHashMap key, int ttp)
    {
        if (m_TPAttr.containsKey(key))
        {
            m_TPAttr.get(key).add(ttp);
        }
        else
        {
            IntHashSet set = new IntHashSet();
            set.add(ttp);
            m_TPAttr.put(key, set);
        }
    }

    /**
     * The two lookups use equal keys, so the inner branch is reached whenever the outer one finds
     * the port.
     */
    public boolean isObjExist(int port, int fb, int ttp1, int ttp2)
    {
        IntIntHashMap tempKey = IntIntHashMap.newWithKeysValues(port, port);
        if (m_TPAttr.containsKey(tempKey))
        {
            IntIntHashMap key = IntIntHashMap.newWithKeysValues(port, port);
            if (m_TPAttr.containsKey(key))
            {
                IntHashSet setTmp = m_TPAttr.get(key);
                if (0 == setTmp.size())
                {
                    return true;
                }
                int ttp = ttp1;
                // Packs the same way as the single-record addRecord, without masking, e.g. port 3
                // with ttp1 1 and ttp2 2 looks for 0x10002; an unknown port gives false.
                ttp = (ttp << 16) + ttp2;
                return setTmp.contains(ttp);
            }
        }
        return false;
    }
}
