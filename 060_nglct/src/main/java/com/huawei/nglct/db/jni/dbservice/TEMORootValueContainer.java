/*
 * A package-private singleton that holds one int per named root and returns each through its own
 * getter. The fields start at Java's default of 0, and the constructor's only call,
 * initRootValue(), assigns nothing. No code in this class writes the fields afterwards, so every
 * getter returns 0. GetWaveNetworkRoot and GetWaveSNRoot read the same field.
 */
package com.huawei.nglct.db.jni.dbservice;

final class TEMORootValueContainer
{
    /**
     * Created eagerly during class initialization, which runs the constructor and therefore
     * initRootValue() once. The field is not final, but nothing here reassigns it.
     */
    private static TEMORootValueContainer instance = new TEMORootValueContainer();

    /**
     * Each root field is private, has no setter and no initializer, so it holds 0 as far as this
     * class is concerned.
     */
    private int g_AlarmDesc;

    private int g_NERoot;

    private int g_NMRoot;

    private int g_DWDMNERoot;

    private int g_LinkRoot;

    private int g_FiberRoot;

    private int g_OTSTrailRoot;

    private int g_OSCTrailRoot;

    private int g_OMSTrailRoot;

    private int g_OChTrailRoot;

    private int g_OTU1TrailRoot;

    private int g_OTU5GTrailRoot;

    private int g_OTU2TrailRoot;

    private int g_OTU3TrailRoot;

    private int g_ODU1TrailRoot;

    private int g_ODU5GTrailRoot;

    private int g_ODU2TrailRoot;

    private int g_ODU3TrailRoot;

    private int g_OChClientTrailRoot;

    private int g_CommTrailGroupRoot;

    private int g_PhyTrailRoot;

    private int g_SectionTrailRoot;

    private int g_LineTrailRoot;

    private int g_ServiceTrailRoot;

    private int g_CustomerRoot;

    private int g_PathTrailRoot;

    private int g_EtherTrailRoot;

    private int g_TrunkLinkRoot;

    private int g_EthTrailRoot;

    private int g_SNRoot;

    private int g_WaveSNRoot;

    private int g_DsrTrailRoot;

    private int g_PsnViewNEPositionRoot;

    private int g_CircuitViewNEPositionRoot;
    
    /**
     * The roots declared from here on follow the same rule: default 0, read-only through their
     * getters.
     */
    private int g_OSNRoot;
    private int g_oAsonRoot;
    private int g_oAsonCtrlNodeRoot;
    private int g_oAsonCtrlNodeWDMRoot;
    private int g_oAsonCtrlDomainRoot;
    private int g_oAsonCtrlDomainWDMRoot;
    private int g_oAsonCircuitRoot;
    private int g_oAsonWDMTrailRoot;
    
    private int g_prefabGroupRoot;
    private int g_prefabTrailRoot;

    /**
     * Both the class and this method are package-private, so only code in
     * com.huawei.nglct.db.jni.dbservice can reach the instance.
     */
    static TEMORootValueContainer getInstance()
    {
	return instance;
    }

    private TEMORootValueContainer()
    {
	initRootValue();
    }

    /**
     * Package-visible, so other code in the package may call it again; with an empty body, a
     * repeat call changes nothing.
     */
    void initRootValue()
    {
	// Root values are left at their default of 0.
    }

    public int GetAlarmDesc()
    {
	return g_AlarmDesc;
    }

    public int GetNERoot()
    {
	return g_NERoot;
    }

    public int GetNMRoot()
    {
	return g_NMRoot;
    }

    /**
     * The getter's name omits "NE", but it returns g_DWDMNERoot.
     */
    public int GetDWDMRoot()
    {
	return g_DWDMNERoot;
    }

    public int GetLinkRoot()
    {
	return g_LinkRoot;
    }

    public int GetFiberRoot()
    {
	return g_FiberRoot;
    }

    public int GetOTSTrailRoot()
    {
	return g_OTSTrailRoot;
    }

    public int GetOSCTrailRoot()
    {
	return g_OSCTrailRoot;
    }

    public int GetOMSTrailRoot()
    {
	return g_OMSTrailRoot;
    }

    public int GetOChTrailRoot()
    {
	return g_OChTrailRoot;
    }

    public int GetOChClientTrailRoot()
    {
	return g_OChClientTrailRoot;
    }

    public int GetOTU1TrailRoot()
    {
	return g_OTU1TrailRoot;
    }

    public int GetOTU5GTrailRoot()
    {
	return g_OTU5GTrailRoot;
    }

    public int GetOTU2TrailRoot()
    {
	return g_OTU2TrailRoot;
    }

    public int GetOTU3TrailRoot()
    {
	return g_OTU3TrailRoot;
    }

    public int GetODU1TrailRoot()
    {
	return g_ODU1TrailRoot;
    }

    public int GetODU5GTrailRoot()
    {
	return g_ODU5GTrailRoot;
    }

    public int GetODU2TrailRoot()
    {
	return g_ODU2TrailRoot;
    }

    public int GetODU3TrailRoot()
    {
	return g_ODU3TrailRoot;
    }

    public int GetCommTrailGroupRoot()
    {
	return g_CommTrailGroupRoot;
    }

    public int GetPhyTrailRoot()
    {
	return g_PhyTrailRoot;
    }

    public int GetSectionTrailRoot()
    {
	return g_SectionTrailRoot;
    }

    public int GetLineTrailRoot()
    {
	return g_LineTrailRoot;
    }

    public int GetServiceTrailRoot()
    {
	return g_ServiceTrailRoot;
    }

    public int GetCustomerRoot()
    {
	return g_CustomerRoot;
    }

    public int GetPathTrailRoot()
    {
	return g_PathTrailRoot;
    }

    public int GetEtherTrailRoot()
    {
	return g_EtherTrailRoot;
    }

    public int GetTrunkLinkRoot()
    {
	return g_TrunkLinkRoot;
    }

    public int GetEthTrailRoot()
    {
	return g_EthTrailRoot;
    }

    public int GetSNRoot()
    {
	return g_SNRoot;
    }

    public int GetPsnViewNEPositionRoot()
    {
	return g_PsnViewNEPositionRoot;
    }

    public int GetCircuitViewNEPositionRoot()
    {
	return g_CircuitViewNEPositionRoot;
    }

    public int GetWaveSNRoot()
    {
	return g_WaveSNRoot;
    }

    /**
     * Returns g_WaveSNRoot, the same field as GetWaveSNRoot, so the two always agree. Giving the
     * network root its own value would need a separate field.
     */
    public int GetWaveNetworkRoot()
    {
	return g_WaveSNRoot;
    }

    public int GetDsrTrailRoot()
    {
	return g_DsrTrailRoot;
    }
    
    public int GetOSNRoot()
    {
	return g_OSNRoot;
    }
    
    public int GetAsonRoot()
    {
	return g_oAsonRoot;
    }
    
    public int GetAsonCtrlNodeRoot()
    {
	return g_oAsonCtrlNodeRoot;
    }
    
    public int GetAsonCtrlNodeWDMRoot()
    {
	return g_oAsonCtrlNodeWDMRoot;
    }

    public int GetAsonCtrlDomainRoot()
    {
	return g_oAsonCtrlDomainRoot;
    }
    
    public int GetAsonCtrlDomainWDMRoot()
    {
	return g_oAsonCtrlDomainWDMRoot;
    }
    
    public int GetAsonCircuitRoot()
    {
	return g_oAsonCircuitRoot;
    }
    
    public int GetAsonWDMTrailRoot()
    {
	return g_oAsonWDMTrailRoot;
    }
    
    /**
     * The two prefab getters return their own fields, which also stay at the default 0.
     */
    public int GetPrefabGroupRoot()
    {
	return g_prefabGroupRoot;
    }

    public int GetPrefabTrailRoot()
    {
	return g_prefabTrailRoot;
    }

}
