/*
 * Holds the process version string in one lazily created instance. It returns the string whole or
 * cut to a prefix chosen by an RcbVersionFlag value, and m_verMutex guards both reads and writes.
 */
package com.huawei.nglct.core.startup;

public class TEProcVerMgr
{
    private String m_procVer;
    private Object m_verMutex;
    
    private static TEProcVerMgr m_instance = null;
    
    private TEProcVerMgr()
    {
        m_procVer = "";
        m_verMutex = new Object();
    }
    
    public synchronized static TEProcVerMgr getInstance()
    {
        if (null == m_instance)
        {
            m_instance = new TEProcVerMgr();
        }
        
        return m_instance;
    }
    
    public void setProcVer(String procVer)
    {
        synchronized (m_verMutex)
        {
            m_procVer = procVer;
        }
    }
    
    /**
     * The flag is also the prefix length: for a 24-character version, RC_VERSION returns the first
     * 16 characters and ALL_VERSION returns all 24. An unknown flag returns an empty string.
     */
    public String getProcVer(int rcbFlag)
    {
        synchronized (m_verMutex)
        {
            String procVer = "";
            switch (rcbFlag)
            {
                case RcbVersionFlag.R_VERSION:
                {
                    // A stored version shorter than the prefix makes substring throw
                    // StringIndexOutOfBoundsException.
                    procVer = m_procVer.substring(0, RcbVersionFlag.R_VERSION);
                    break;
                }
                case RcbVersionFlag.RC_VERSION:
                {
                    procVer = m_procVer.substring(0, RcbVersionFlag.RC_VERSION);
                    break;
                }
                case RcbVersionFlag.RCB_VERSION:
                {
                    procVer = m_procVer.substring(0, RcbVersionFlag.RCB_VERSION);
                    break;
                }
                case RcbVersionFlag.ALL_VERSION:
                {
                    procVer = m_procVer;
                    break;
                }
                default:
                break;
            }
            
            return procVer;
        }
    }
}
