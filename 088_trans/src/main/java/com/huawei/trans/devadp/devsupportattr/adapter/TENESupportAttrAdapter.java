/*
 * Decides whether an NE supports a configuration function, using an NE context built once in the
 * constructor. isSuppportFun answers a few function IDs directly: DCC ping and DCC config,
 * shelf-add by NE type, and several fixed IDs. It passes every other ID, with the stored context,
 * to a special-attribute manager.
 */
package com.huawei.trans.devadp.devsupportattr.adapter;

import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;

/**
 * ne的配置功能支持判定适配 
 *
 */
public class TENESupportAttrAdapter {
    /**
     * 功能不支持
     */
    public static final int UNSUPPORT_FUN = 0;
    
    /**
     * 功能支持
     */
    public static final int SUPPORT_FUN = 1;   
    
    /**
     * 供ADAPTER适配使用，非OM提供的功能id
     */
    
    public static final int TE_CS_FUNCID_SUPPORT_NETYPE_SHELF_ADD = 0x32710;

    /**
     * 供ADAPTER适配使用，非OM提供的功能id
     */
    public static final int TE_CS_FUNCID_SUPPORT_DCC_PING = 0x34E25;
    /**
     * 供ADAPTER适配使用，非OM提供的功能id
     */
    public static final int SUPPORT_DCC_CFG = 0x34E26;
      
    /**
     * 供ADAPTER适配使用,非OM提供的功能ID
     */
    public static final int NOTSUPPORT_NON_GNE = 0x30003;
    
    /**
     * Holds the NE ID, type and optional numeric version that is passed to the special-attribute
     * manager for every other function ID.
     */
    private MatchData matchData = new MatchData();
    
    /**
     * 构造函数
     */
    public TENESupportAttrAdapter(int neid, int devType, String version) {
        this.matchData.setNeID(neid);
        this.matchData.setNeType(devType);
        // The version is stored only when it is non-empty. Dots are removed before parsing, so
        // "1.2.3" becomes 123L. A string with other non-digit characters makes Long.parseLong
        // throw NumberFormatException.
        if (version != null && !version.equals("")) {
            matchData.setNeVersion(Long.parseLong(version.replace(".", "")));
        }
    }
    
    /**
     * 判断网元是否支持指定功能
     * @param funID 功能ID
     * @return SUPPORT_FUN 或 UNSUPPORT_FUN
     */
    public int isSuppportFun(int funID) {
        // DCC ping and DCC configuration are reported as supported for every NE, without any
        // lookup.
        if (funID == TE_CS_FUNCID_SUPPORT_DCC_PING || funID == SUPPORT_DCC_CFG) {
            return SUPPORT_FUN;
        }
        
        //NE-TE-CS-FUNCID-SUPPORT-NETYPE-SHELF-ADD
        if (funID == TE_CS_FUNCID_SUPPORT_NETYPE_SHELF_ADD) {
            // Shelf-add support depends only on the NE type given to the constructor, not on its
            // ID or version.
            boolean bSupport =
                TEEquipmentDescription.getInstance().isSupportSlaveShelf(matchData.getNeType());
            if (bSupport) {
                return SUPPORT_FUN;
            } else {
                return UNSUPPORT_FUN;
            }
        }
        
        // 以下功能直接返回功能支持, 不走增强型配置模块
        if (funID == 0x32712 || funID == 0x32713) {
            return SUPPORT_FUN;
        }
        if (funID == 0x32721) {
            return SUPPORT_FUN;
        }
        if (funID == 0x376B8) {
            return SUPPORT_FUN;
        }

        // Every ID not handled above is resolved by the special-attribute manager, using the NE
        // ID, type and version held in matchData.
        boolean bSupport = TESpecialAttrMgr.getInstance().isNESupport(matchData, funID);
        if (bSupport) {
            return SUPPORT_FUN;
        } else {
            return UNSUPPORT_FUN;
        }
    }

}
