/*
 * Static helpers for CP installation: CP type names, board type lookup, conversion between
 * physical (qx) and logical (ems) slot numbers, and choosing the CP menu for a board type. Board
 * lookup and slot conversions return two-element int arrays, with a status code at index 0 (0
 * means success) and the value at index 1. Both conversions first call TEConfigUtil.getNEPara,
 * whose elements 1 and 2 are passed to TEEquipmentDescription. The logical-to-physical direction
 * also needs the type of the board currently in that slot.
 */
package com.huawei.nglct.bscfg.installcp;

import com.huawei.nglct.bscfg.equipment.TEConfigUtil;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.mo.TECPMenuRecord;
import com.huawei.nglct.mo.TENETypeCpMenu;
import com.huawei.nglct.mo.TENETypeVerCpMenu;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEConvertUtil;

import gnu.trove.list.array.TIntArrayList;

/**
  * 网元CP配置模块
  *
  */
public class TECPUtil 
{
    /**
     * 单模
     */
    public static final int OTUTYPESINGLEMODE = 1;

    public static final int PORTNO2 = 2;

    public static final int LS_OPEN = 1;

    public static final int NO_LOOP = 0;

    // 参见TEEquipmentDescription配置项定义
    public static final int CFGDATA_BOARD_MODESWITCH_DOMAIN = 180;

    // CFG配置数据ID
    public static final int CFGDATA_WDM_DISABLE_PORT_BYCPMODE = 807;

 
    public TECPUtil()
    {
    }

    public static String getCPTypeName(int type)
    {
        return TECircuitPackDescription.getInstance().getTypeName(type);
    }
    
    public static int[] getBoardType(int neID, int slotID) 
    {
        // When no board is found, ret[1] stays 0 and only ret[0] carries the error code.
        int[] ret = new int[2];
        ret[0] = 0;
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neID,slotID);
        if(null == board)
        {
            ret[0] = 1090646021;
        }
        else
        {
            ret[1] = board.getBoardType();
        }
        return ret;
    }
    
    /**
     * 函数功能: 物理slot->逻辑slot
     *
     */
    public static int[] slotIDQx2E(int neID,int qx)
    {
        int[] ret = new int[2];
        ret[0] = 0;
        // Starts as the input, so a failed parameter lookup returns the physical slot unconverted.
        int ems = qx;
        int[] result = TEConfigUtil.getNEPara(neID);
        ret[0] = result[0];
        if(0 == ret[0])
        {
            ems = TEEquipmentDescription.getInstance().slotIDQx2E(result[1],result[2], qx);
        }
        ret[1] = ems;
        return ret;
    }
    
    /**
     * 物理slot->逻辑slot
     */
    public static int slotIDQx2E(int neType, int eShelfType, int qx) 
    {
         return TEEquipmentDescription.getInstance().slotIDQx2E(neType, eShelfType, qx);
    }

    public static int[] slotIDE2Qx(int neID,int ems)
    {
        int[] ret = new int[2];
        int retCode = 0;
        int qx = ems;
        
        int[] result = TEConfigUtil.getNEPara(neID);
        retCode = result[0];
        
        if(0 == retCode)
        {
            //获取板类型
            int[] cpType = getBoardType(neID, ems);
            // A missing board stops the conversion: the slot comes back as given, together with
            // getBoardType's error code.
            retCode  = cpType[0];
            
            if(0 == retCode)
            {
                qx = TEEquipmentDescription.getInstance().slotIDE2Qx(result[1],result[2], ems, cpType[1]);
            }
        }
        
        ret[0] = retCode;
        ret[1] = qx;
        return ret;
    }


    /**
     * Appends the first matching menu to cpMenuList, in this priority order: a version-specific
     * entry for this NE's device type and host version, then a device-type entry, then the TL1
     * default or the generic default. Returns 2 when cpType has no menu record, otherwise 0. The
     * caller's list is added to, not cleared.
     */
    public static int getCpMenuList(int neID, int neType, int cpType, TIntArrayList cpMenuList)
    {
        
        TECPMenuRecord tempCpMenuRec = TECircuitPackDescription.getInstance().getCPMenuRecordList(cpType);
        if (tempCpMenuRec == null) {
            return 2;
        }
        
        // 查NE版本兼容cpmenu
        int nmNEType = TEGetNEDomainVersion.getInstance().getDevType(neType);
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        
        // The version pass needs a known NE to read its host version. An unknown NE goes straight
        // to the type pass.
        if (!tempCpMenuRec.m_NeTVCpMenuList.isEmpty() && null != ne) {
            int neVer = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());
            
            TENETypeVerCpMenu typeVerCpMenu = null;
            for (int i = 0, m = tempCpMenuRec.m_NeTVCpMenuList.size(); i < m; ++i) {
                typeVerCpMenu = (TENETypeVerCpMenu)tempCpMenuRec.m_NeTVCpMenuList.get(i);

                if (nmNEType == typeVerCpMenu.m_NEType &&
                    typeVerCpMenu.m_NeVerRange.isWithInRange(neVer)) {
                    cpMenuList.add(typeVerCpMenu.m_CpMenuList.toArray());
                    
                    return 0;
                }
            }
        }
        
        // 查NE类型兼容cpmenu
        if (!tempCpMenuRec.m_NeTypeMenuList.isEmpty()) {
            TENETypeCpMenu typeCpMenu = null;
            for (int j = 0, n = tempCpMenuRec.m_NeTypeMenuList.size(); j < n; ++j) {
                typeCpMenu = (TENETypeCpMenu)tempCpMenuRec.m_NeTypeMenuList.get(j);

                if (nmNEType == typeCpMenu.m_NeType) {
                    cpMenuList.add(typeCpMenu.m_CpMenuList.toArray());
                    
                    return 0;
                }
            }
        }
        
        // 默认CP菜单
        if(null != ne && ne.getIsTL1OrQX() == 1 && tempCpMenuRec.m_tl1CPMenuList.size() != 0){
            cpMenuList.add(tempCpMenuRec.m_tl1CPMenuList.toArray());
        }else{
            cpMenuList.add(tempCpMenuRec.m_CPMenuList.toArray());
        }

        return 0;
    }
}
