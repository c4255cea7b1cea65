/*
 * Collects the NE type, host version and board type for one network element and slot from
 * TEConfigurationDataMgr into public fields, using either explicit IDs or positions 1 and 2 of a
 * TEObjectID.
 */
package com.huawei.nglct.gencfg.frame;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEConvertUtil;

/**
 *<接口>
 * [功能描述] <br>
 * <1>包括对象类型（网元类型、板卡类型、各级别版本号、对象ID、板卡ID）<br>
 */
public class XMLEquipmentInfo {
    /** 网元类型 */
    public int m_neType;

    /** 板卡槽位号 */
    public int m_slotID;

    /** 端口ID */
    public int m_portID;

    /** 路径ID */
    public int m_pathID;

    /** 板卡类型 */
    public int m_cpType;

    /** 网元版本 */
    public int m_neVer;

    /** 版卡版本 */
    public int m_cpVer;

    /** 网元ID */
    public int m_neID;

    /** 核卡类型 */
    public int m_pmuType;

    /** TTPID */
    public int m_ttpID;

    /**
     * <检查> [功能描述] <br>
     * <1>根据网元ID和板卡slotID设置对应网元类型、版本，板卡类型属性<br>
     * 
     * @param neID
     *            <值类型>[输入] int <值类型说明> 网元ID值
     * @param slotID
     *            <值类型>[输入] int <值类型说明> 板卡插槽ID号
     * @return int <值类型说明> 成功返回0，失败返回错误码
     */
    public int setAttr(int neID, int slotID) {
        // Returns 0 on success. A missing NE or board returns a distinct nonzero code and keeps
        // the fields set so far, so m_neID changes even on failure.
        int retCode = 0;

        m_neID = neID;

        // 调用配置管理接口获得网元
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neID);

        if (null == ne) {
            return 1090646020;
        }

        // 获取网元类型、版本
        m_neType = ne.getNEType();
        m_neVer = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());

        // 板卡类型
        if (0 != slotID) {
            TEBoard board = ne.getBoard(slotID);
            if (null == board) {
                return 1090646021;
            }
            
            m_cpType = board.getBoardType();
            m_slotID = slotID;
        } else {
            m_slotID = 0;
            m_cpType = 0;
        }

        // Port, path, PMU type and TTP ID are reset to 0 on every successful call.
        m_portID = 0;
        m_pathID = 0;
        m_pmuType = 0;
        m_ttpID = 0;

        return retCode;
    }

    /** 根据对象标识中的网元ID和槽位号设置属性 */
    public int setAttr(TEObjectID obj) {
        int neID = 0;
        int slotID = 0;
        
        int size = obj.size();
        
        // A missing position defaults to 0. An ID holding only the type gives neID 0 and slot 0,
        // and a two-entry ID [type, ne] looks up the NE without a board.
        if(size > 1)
        {
            // 第0个属性为对象类型
            neID = obj.get(1);
        }
        
        if(size > 2)
        {
            slotID = obj.get(2);
        }
        
        
        return setAttr(neID, slotID);
    }
}
