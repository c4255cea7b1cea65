/*
 * Keeps a process-wide index from an NE ID to a TENEIDType record, reached through the lazily
 * created singleton. insert adds a zeroed record once per ID, modify fills only an existing record
 * and remove drops it, so modify needs an earlier insert. Every map access is serialized on one
 * private lock.
 */
package com.huawei.nglct.bscfg;

import java.util.HashMap;
import java.util.Map;

public class TEIndexOfNEID
{
    private Map<Integer, TENEIDType> m_mapIndex = new HashMap<Integer, TENEIDType>();
    
    private Object m_lock = new Object();
    
    private static TEIndexOfNEID m_instance = null;
    
    private TEIndexOfNEID()
    {
    }
    
    public static synchronized TEIndexOfNEID getInstance()
    {
        if (null == m_instance)
        {
            m_instance = new TEIndexOfNEID();
        }
        return m_instance;
    }
    
    public void insert(int neID)
    {
        synchronized(m_lock)
        {
            if (!m_mapIndex.containsKey(neID))
            {
                m_mapIndex.put(neID, new TENEIDType());
            }
        }
    }
    
    public void remove(int neID)
    {
        synchronized(m_lock)
        {
            m_mapIndex.remove(neID);
        }
    }
    
    public void modify(int neID, int neType, int oneID)
    {
        synchronized (m_lock)
        {
            if (m_mapIndex.containsKey(neID))
            {
                TENEIDType neIDType = m_mapIndex.get(neID);
                neIDType.setOneID(oneID);
                neIDType.setNeType(neType);
            }
        }
    }
    
    public TENEIDType getValue(int neID)
    {
        synchronized(m_lock)
        {
            // A known ID returns the stored record itself. An unknown ID returns a fresh zeroed
            // record that is never stored, so setting fields on it changes nothing in the index.
            if (m_mapIndex.containsKey(neID))
            {
                return m_mapIndex.get(neID);
            }
            else
            {
                return new TENEIDType();
            }
        }
    }
}
