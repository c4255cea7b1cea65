/*
 * Picks the strategy that fills a performance command's paralen and objpara parts, keyed by an
 * object-type code string. Each call returns a new strategy holding that code: node codes go to
 * WDMPer_AsonNodeStategy, control-channel and section codes to WDMPer_AsonControlChannelStrategy,
 * and service codes to WDMPer_AsonServiceStrategy.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance.startegy;

public class TEAsonPerformanceStrategyFactory
{
    private final static String ASONWDM_Node_OBJ = "64";

    private final static String ASONWDM_Control_Channel_OBJ = "62";

    private final static String ASONWDM_Service_OBJ = "68";

    /**
     * 8对应sdh的ASON CP业务
     */
    private final static String ASONSDH_CP_SERVICE = "8";

    /**
     * 11对应sdh的ASON段
     */
    private final static String ASONSDH_SP_TEL = "11";

    /**
     * 7对应sdh的ASON节点
     */
    private final static String ASONSDH_NODE = "7";

    /**
     * 10对应sdh的ASON控制信道
     */
    private final static String ASONSDH_Control_Channel_OBJ = "10";

    /**
     * 根据对象类型获取性能处理策略
     * 
     * @param objType 对象类型objtype
     * @return 对应的策略，未匹配时返回null
     */
    public static TEAsonPerformanceStartegy getQueryStrategy(final String objType)
    {
        // Calling equals on the constant means a null objType matches nothing and reaches the null
        // return instead of throwing.
        if (ASONWDM_Node_OBJ.equals(objType))
        {
            return new WDMPer_AsonNodeStategy(objType);
        }
        else if (ASONWDM_Control_Channel_OBJ.equals(objType))
        {
            return new WDMPer_AsonControlChannelStrategy(objType);
        }
        else if (ASONWDM_Service_OBJ.equals(objType))
        {
            return new WDMPer_AsonServiceStrategy(objType);
        }
        else if (ASONSDH_SP_TEL.equals(objType))
        {
            // The SDH section code reuses the control-channel strategy, so its textParam must
            // carry the same two comma-separated key=value fields.
            return new WDMPer_AsonControlChannelStrategy(objType);
        }
        else if (ASONSDH_CP_SERVICE.equals(objType))
        {
            return new WDMPer_AsonServiceStrategy(objType);
        }
        else if (ASONSDH_NODE.equals(objType))
        {
            return new WDMPer_AsonNodeStategy(objType);
        }
        else if (ASONSDH_Control_Channel_OBJ.equals(objType))
        {
            return new WDMPer_AsonControlChannelStrategy(objType);
        }
        // Unknown codes give null, so callers must check the result before calling
        // performBusiness.
        return null;
    }
}
