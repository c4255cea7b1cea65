/*
 * Static checks that classify an NE by its type code, reading the type from the database by
 * equipment id or from the in-memory configuration by NE id.
 */
package com.huawei.nglct.util.device.ne;

import com.huawei.nglct.bscfg.equipment.TEConfigUtil;
import com.huawei.nglct.db.CommonDaoService;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.po.TENEPO;

public class TENETypeUtil {
    public static boolean isDMTNE(int neType){
        boolean isDMT = false;
        isDMT = TEConfigUtil.isNEInDomain(neType, 254);
        return isDMT;
    }
    
    /**
     * Returns 0 when no TENEPO row exists for the id.
     */
    public static int getNEType(int equipID){
        int neType = 0;
        TENEPO nePO = (TENEPO) CommonDaoService.getById(TENEPO.class, equipID);
        if(nePO == null){
            return neType;
        }else{
            neType = nePO.getType();
            return neType;
        }
    }

    public static boolean isMarineDevice(int neId){
        boolean isMarineDevice = false;
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        TENE ne = mgr.getNE(neId);
        // An NE not present in the configuration is reported as not a marine device.
        if (ne == null){
            return isMarineDevice;
        }
        int nePhyType = ne.getNEType();
        // Matches the NE's physical type against a fixed set of codes and also accepts every type
        // that isPFEDeviceType accepts.
        isMarineDevice = (61 == nePhyType)
                || (56 == nePhyType)
                || (96 == nePhyType)
                || (181 == nePhyType)
                || isPFEDeviceType(nePhyType);        
        return isMarineDevice;
    }

    public static boolean isPFEDeviceType(int neType) {
        return 72 == neType
                || 113 == neType
                || 242 == neType
                || 241 == neType;
    }
}
