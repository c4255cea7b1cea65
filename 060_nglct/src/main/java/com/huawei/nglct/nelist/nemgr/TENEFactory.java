/*
 * Creates TENE objects, choosing TEV8NEImpl when the system manager reports V8 status at call time
 * and TELCTNEImpl otherwise. Each overload passes its arguments unchanged to the matching
 * constructor of the chosen class. The factory itself is a lazily created singleton.
 */
package com.huawei.nglct.nelist.nemgr;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.sysmanager.TESysManagerBean;

public class TENEFactory
{
    /**
     * volatile lets threads see the fully built instance after the unsynchronized first check.
     */
    private static volatile TENEFactory uniqueInstance = null;

    private TENEFactory()
    {
    }

    /**
     * Return a singleInstance of the class
     */
    public static TENEFactory getInstance()
    {
        if (null == uniqueInstance)
        {
            synchronized (TENEFactory.class)
            {
                // Re-checked under the class lock, so two threads that both pass the first check
                // still create only one factory.
                if (null == uniqueInstance)
                {
                    uniqueInstance = new TENEFactory();
                }
            }
        }
        return uniqueInstance;
    }

    public TENE buildTENE(int neID, int neGWType, String neGWAddress, String port, String bautRate)
    {
        // Status is read on every call, so a switch to V8 status affects only NEs built
        // afterwards.
        if (TESysManagerBean.getInstance().isV8Status())
        {
            return new TEV8NEImpl(neID, neGWType, neGWAddress, port, bautRate);
        }
        return new TELCTNEImpl(neID, neGWType, neGWAddress, port, bautRate);
    }

    /**
     * Variant with login credentials; the password array is passed to the constructor as the same
     * reference.
     */
    public TENE buildTENE(int logicNEID, int neGWType, String neGWAddress, String port, String baudRate, String userName, byte[] userPassword)
    {
        if (TESysManagerBean.getInstance().isV8Status())
        {
            return new TEV8NEImpl(logicNEID, neGWType, neGWAddress, port, baudRate, userName, userPassword);
        }
        return new TELCTNEImpl(logicNEID, neGWType, neGWAddress, port, baudRate, userName, userPassword);
    }

    /**
     * The no-argument form leaves every field at the chosen class's defaults.
     */
    public TENE buildTENE()
    {
        if (TESysManagerBean.getInstance().isV8Status())
        {
            return new TEV8NEImpl();
        }
        return new TELCTNEImpl();
    }

    /**
     * Variant keyed by NE id with name, type, physical id, version and product type name.
     */
    public TENE buildTENE(int neID, String name, int neType, int phyId, String version, String productTypeName)
    {
        if (TESysManagerBean.getInstance().isV8Status())
        {
            return new TEV8NEImpl(neID, name, neType, phyId, version, productTypeName);
        }

        return new TELCTNEImpl(neID, name, neType, phyId, version, productTypeName);
    }
    
    /**
     * Same as the credential variant but without an NE id.
     */
    public TENE buildTENE(int neGWType, String neGWAddress, String port, String baudRate, String userName, byte[] userPassword)
    {
        if (TESysManagerBean.getInstance().isV8Status())
        {
            return new TEV8NEImpl(neGWType, neGWAddress, port, baudRate, userName, userPassword);
        }
        return new TELCTNEImpl(neGWType, neGWAddress, port, baudRate, userName, userPassword);
    }
}
