/*
 * Builds TESubrack objects from a lazily created singleton. The overloads that take an NE id
 * return TEV8SubrackImpl when the system manager reports V8 status at call time and
 * TELCTSubrackImpl otherwise.
 */
package com.huawei.nglct.nelist.nemgr;

import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.sysmanager.TESysManagerBean;

public class TESubrackFactory
{
    /**
     * Instance
     */
    private static volatile TESubrackFactory uniqueInstance = null;

    /**
     * help to finish singleton
     */
    private TESubrackFactory()
    {
    }

    /**
     * Return a singleInstance of the class
     */
    public static TESubrackFactory getInstance()
    {
        if (null == uniqueInstance)
        {
            synchronized (TESubrackFactory.class)
            {
                // Re-checked under the class lock, so racing threads still create only one
                // factory; volatile makes the result visible to the unsynchronized first check.
                if (null == uniqueInstance)
                {
                    uniqueInstance = new TESubrackFactory();
                }
            }
        }
        return uniqueInstance;
    }

    public TESubrack buildSubrack(String subrackID, String subrackType, String subrackName)
    {
        if (TESysManagerBean.getInstance().isV8Status())
        {
            return new TELCTSubrackImpl(subrackID, subrackType, subrackName);
        }
        return new TELCTSubrackImpl(subrackID, subrackType, subrackName);
    }

    /**
     * Arguments pass unchanged; for TELCTSubrackImpl the int id and type become strings through
     * String.valueOf.
     */
    public TESubrack buildSubrack(int neid, int subrackID, int subrackType, String subrackName)
    {
        if (TESysManagerBean.getInstance().isV8Status())
        {
            return new TEV8SubrackImpl(neid, subrackID, subrackType, subrackName);
        }
        
        return new TELCTSubrackImpl(neid, subrackID, subrackType, subrackName);
    }

    /**
     * Without a type, a TELCTSubrackImpl built here has an empty logicSubrackType until
     * setLogicSubrackType is called.
     */
    public TESubrack buildSubrack(int neid, int subrackID)
    {
        if (TESysManagerBean.getInstance().isV8Status())
        {
            return new TEV8SubrackImpl(neid, subrackID);
        }
        
        return new TELCTSubrackImpl(neid, subrackID);
    }
}
