/*
 * Creates the NE handler object for a numeric NE type by reflection. It picks a domain package and
 * a type suffix, builds the class name, and instantiates it. If lookup or construction fails for
 * any reason, it logs the failure and returns a generic TETL1NE, so callers always get a non-null
 * object.
 */
package com.huawei.nglct.tl1.nemanager;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.device.ne.TENETypeUtil;
import com.huawei.nglct.util.io.TEGetFilePath;

public class TETL1NEBuildFactory
{
    private final static String OSN6800A = "6800A";
    
    private final static String OAN3800A = "3800A";
    
    private final static String OAN1800A = "1800A";
    
    private final static String OAN8800A = "8800A";
    
    private final static String OAN8800T16A= "8800T16A";
    
    private final static String OAN8800IINA= "8800A_II";
    
    /**
     * PFE
     * */
    private final static String PFE= "PFE";
    /**
     * PFE G4
     * */
    private final static String PFEG4= "PFEG4";
    
    /**
     * 
     * 根据neType的不同建立不同的网元对象
     * @param neType 
     */
    
    public static TETL1NE bulidNE(int neType)
    {
        String domain = TEGetFilePath.getNEDomain(neType);
        // An empty domain from the path lookup falls back to the tl1ngwdm package.
        if (domain.equals(""))
        {
            domain = "tl1ngwdm";
        }
        
        String type = "";
        // These explicit type codes are checked before the PFE test, so a code matched here never
        // reaches it. Unlisted non-PFE types use the generic TL1NGWDM suffix.
        if(neType == 71)
        {
            type = OSN6800A;
        }
        else if(neType == 73)
        {
            type = OAN8800A;
        }
        else if(neType == 85)
        {
            type = OAN8800T16A;
        }
        else if(neType == 75)
        {
            type = OAN8800IINA;
        }
        else if(neType == 66)
        {
            type = OAN1800A;
        }
        else if(neType == 70)
        {
            type = OAN3800A;
            
        }
        else if(TENETypeUtil.isPFEDeviceType(neType))
        {
            type = PFE;
            
        }
        else
        {
            type = "TL1NGWDM";
        }
        
        // 按域和类型反射加载具体网元类，失败时退回通用网元
        String className = "com.huawei.nglct.nemgr." + domain + ".TETL1NE_" + type;
        
        TETL1NE ne = null;
        
        try
        {
            // Needs a public no-argument constructor and a subclass of TETL1NE. A
            // ClassCastException also lands in the catch below.
            ne = (TETL1NE) Class.forName(className).newInstance();
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                "TETL1NEBuildFactory.bulidNE() fail!", e);
            ne = new TETL1NE();
        }
        return ne;
    }
    
}
