/*
 * Registers the SDH module. A static block runs once when the class is initialized, before any
 * instance exists. It fills the SDH resource mutex tables and adds the .hbm.xml mapping resources
 * to the database configuration. Each constructed instance registers itself with ModuleMgr, and
 * init and fini switch its state between 1 and 0.
 */
package com.huawei.nglct.nemgr.sdh;

import com.huawei.nglct.db.DBConfiguration;
import com.huawei.nglct.modulemgr.ModuleMgr;
import com.huawei.nglct.modulemgr.ModuleObject;

public class SDHModule extends ModuleObject
{
	static{
    	// The first arguments of these calls are the distinct powers of two from 1 through 128. In
    	// binary, 254 has every one of those bits set except 1, and 252 has every one set except 1
    	// and 2. Each case also records a manager interface name, which is null for the first
    	// case.
    	regModuleMutexCase(1, 252, null);    		//VC12VC3VC4
    	regModuleMutexCase(2, 254, "TERingMspMgrIF"); 	//RPR(环形MSP)互斥模块
    	regModuleMutexCase(4, 254, "TELineMspMgrIF"); 	//MSP(电RPR+线型MSP)互斥模块
    	regModuleMutexCase(8, 254, "TEBrd1P1ProtMgr"); 	//1+1保护互斥模块
    	regModuleMutexCase(16, 254, "TETPSProtectMgrIF"); 	//TPS保护互斥模块IF
    	regModuleMutexCase(32, 254, "TEBPSPGroupMgrIF"); 	//PG组-图形图元-资源互斥模块
    	regModuleMutexCase(64, 254, "TEPortProtectMgrIF"); 	//光口保护互斥模块接口
    	regModuleMutexCase(128, 254, "TESNCTPMgrIF");	//ODUK SNCT保护互斥模块接口
        
        // Classpath paths of twelve TTP sink and source pairs plus three files under msprotect and
        // sdhconfig, 27 entries in all, handed to DBConfiguration in one call below.
        String[] mappingResources =
            {
                // 对应的hbm.xml文件要从源程序对应的目录拷贝过来
                "com/huawei/nglct/po/ttp/sdh/teddnttpsink.hbm.xml", "com/huawei/nglct/po/ttp/sdh/teddnttpsource.hbm.xml",
                "com/huawei/nglct/po/ttp/sdh/teelectricalspittpsink.hbm.xml",
                "com/huawei/nglct/po/ttp/sdh/teelectricalspittpsource.hbm.xml",
                "com/huawei/nglct/po/ttp/sdh/teesconttpsink.hbm.xml", "com/huawei/nglct/po/ttp/sdh/teesconttpsource.hbm.xml",
                "com/huawei/nglct/po/ttp/sdh/temsttpsink.hbm.xml", "com/huawei/nglct/po/ttp/sdh/temsttpsource.hbm.xml",
                "com/huawei/nglct/po/ttp/sdh/teifttpsink.hbm.xml", "com/huawei/nglct/po/ttp/sdh/teifttpsource.hbm.xml",
                "com/huawei/nglct/po/ttp/sdh/teopticalspittpsink.hbm.xml",
                "com/huawei/nglct/po/ttp/sdh/teopticalspittpsource.hbm.xml",
                "com/huawei/nglct/po/ttp/sdh/teppittpsink.hbm.xml", "com/huawei/nglct/po/ttp/sdh/teppittpsource.hbm.xml",
                "com/huawei/nglct/po/ttp/sdh/tersttpsink.hbm.xml", "com/huawei/nglct/po/ttp/sdh/tersttpsource.hbm.xml",
                "com/huawei/nglct/po/ttp/sdh/tespittpsink.hbm.xml", "com/huawei/nglct/po/ttp/sdh/tespittpsource.hbm.xml",
                "com/huawei/nglct/po/ttp/sdh/tevc12ttpsink.hbm.xml", "com/huawei/nglct/po/ttp/sdh/tevc12ttpsource.hbm.xml",
                "com/huawei/nglct/po/ttp/sdh/tevc3ttpsink.hbm.xml", "com/huawei/nglct/po/ttp/sdh/tevc3ttpsource.hbm.xml",
                "com/huawei/nglct/po/ttp/sdh/tevc4ttpsink.hbm.xml", "com/huawei/nglct/po/ttp/sdh/tevc4ttpsource.hbm.xml",
                "com/huawei/nglct/nemgr/sdh/msprotect/po/telinemspboardmap.hbm.xml",
                "com/huawei/nglct/nemgr/sdh/msprotect/po/telinemsppg.hbm.xml",
                "com/huawei/nglct/nemgr/sdh/sdhconfig/po/tesdhsinglexc.hbm.xml" };
        
        DBConfiguration.getInstance().addResources(mappingResources);
	}
    
    /**
     * Because registration happens in the constructor, every new SDHModule is handed to ModuleMgr,
     * not only the first.
     */
    public SDHModule()
    {
        ModuleMgr.getInstance().registerModule(this);
    }
    
    public void fini()
    {
        setState(0);
    }
    
    public int getLevel()
    {
        return 1900;
    }
    
    public String getName()
    {
        return "te_sdh";
    }
    
    /**
     * Sets state 1 and always reports 0; fini resets the state to 0.
     */
    public int init()
    {
        setState(1);
        return 0;
    }
    
    /**
     * Writes the same defModule key into two tables of the TESDHResourceMutexMgr singleton: one
     * holds its mutexModules value and the other its manager interface name.
     */
    static void regModuleMutexCase(int defModule,int mutexModules, String strMgrIfName)
    {
    	TESDHResourceMutexMgr.getInstance().registerMutexTable(defModule, mutexModules);
    	TESDHResourceMutexMgr.getInstance().registerModuleMgrIFTable(defModule, strMgrIfName);
    }
}
