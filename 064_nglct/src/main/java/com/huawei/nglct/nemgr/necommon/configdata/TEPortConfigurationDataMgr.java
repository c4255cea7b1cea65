/*
 * Lazily created singleton that chooses how to name a port. isNaRTN classifies the NE by its type
 * code or by a special attribute, and getPortName forwards to TEConfigurationDataMgr's PTN variant
 * or its standard variant to match.
 */
package com.huawei.nglct.nemgr.necommon.configdata;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;

/**
 * 配置数据管理<br>
 */
public class TEPortConfigurationDataMgr{
	/**
     * 实例
     */
    private static TEPortConfigurationDataMgr instance ;

    private TEPortConfigurationDataMgr() {
    }
    
    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized TEPortConfigurationDataMgr getInstance() {
        if ( null == instance ) {
            instance = new TEPortConfigurationDataMgr();
        }
        return instance ;
    }

    /**
     * 判断网元是否为新拓扑三期RTN
     * @param neID 网元ID
     * @return true为新拓扑三期RTN，false为非新拓扑三期RTN
     */
    public static boolean isNaRTN(int neID){
        // The getNE result is dereferenced directly, so neID must refer to an NE held by
        // TENEListMgr.
        TENE temNE = TENEListMgr.getInstance().getNE( neID ) ;
        // Either type code is enough on its own. The attribute lookup runs only when the type
        // matches neither.
        if ( ( temNE.getNEType() == 89 ) 
        		|| (temNE.getNEType() == 90) 
        		||  TESpecialAttrMgr.getInstance().isNESupport(neID, 
                "TE_FUNC_CFG_NE_ATTRIBUTE", 
                "NE_ATTR_SUPPORT_NARTN") ) {
            return true;
        } 
        return false ;
    }

    /**
     * 获取端口名称
     * 
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @param iBoardType 单板类型
     * @param portID 端口ID
     * @return 端口名称
     */
     public String getPortName ( int neID , int slotID ,
            int iBoardType , int portID  ) {
        if ( isNaRTN(neID)) {
            return TEConfigurationDataMgr.getInstance().getPortNameForPTN( 
                    neID , slotID , iBoardType , portID ) ;  
        }
        return TEConfigurationDataMgr.getInstance().getPortName(
                neID , slotID , iBoardType , portID ) ;
    }
}
