/*
 * Declares the schema paths used to read a FlexE port binding relation, and registers how the
 * subTsEnable and linkState values translate to the FlexEPortRelation model enums. Most paths
 * append one leaf to BINDING_RELATION, while the enum value paths stand apart from it. The two
 * static tables are built when the class loads, and the constructor adds them to maps inherited
 * from the base service.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.FlexEPortRelation;

/**
 * FlexEPortRelation实体扩展属性映射定义类。<br/> 
 * 
 */

public class AbstractFlexEPortRelationMetaInfo extends AbstractSchemaMetaInfoService {
    public static final String POSITION = "/devm/ports/port/position";
    
    public static final String BINDING_RELATION = "/devm/ports/port/ethernetPort/bindingRelations/bindingRelation";
    
    /**
     * Resolves to /devm/ports/port/ethernetPort/bindingRelations/bindingRelation/flexephyIfName;
     * every BINDING_RELATION + leaf constant below follows the same pattern.
     */
    public static final String FLEXE_PHY_IF_NAME = BINDING_RELATION
                                                   + "/flexephyIfName";
    
    public static final String SUB_TS_ENABLE = BINDING_RELATION + "/subTsEnable";
    
    /**
     * The subTsEnable value paths are not under BINDING_RELATION; they are used only as input to
     * getEnumStr in SUB_TS_ENABLE_ENUM_2.
     */
    public static final String  SUB_TS_ENABLE_ENABLED = 
    "/devmFlexeSubTsEnable/enabled";
    
    public static final String  SUB_TS_ENABLE_DISABLED = 
    "/devmFlexeSubTsEnable/disabled";
    
    public static final String FREE_TS_INFO = BINDING_RELATION + "/FreeTSINFO";
    
    public static final String TS_INFO = BINDING_RELATION + "/TSINFO";
    
    public static final String BIG_TS_INFO_LIST = BINDING_RELATION + "/bigTSInfoList";
    
    public static final String BIG_TS_TO_SET = BINDING_RELATION + "/bigTSToSet";
    
    public static final String SUB_TS_INFO_SCOPE = BINDING_RELATION + "/subTSInfoScope";
    
    public static final String SUB_TS_TO_SET = BINDING_RELATION + "/subTSToSet";
    
    public static final String LINK_STATE = BINDING_RELATION
                                                       + "/LinkState";

    public static final String LINK_STATE_UP = "/devm_bindingRelation_LinkState/Up";
    
    public static final String LINK_STATE_DOWN = "/devm_bindingRelation_LinkState/Down";

    public static final String PHY_NUMBER_TO_SET = BINDING_RELATION
                                                         + "/phynumberToSet";

    public static final String PHY_NUMBER_TO_RECV = BINDING_RELATION
                                                          + "/phynumberToRecv";
    
    public static final String GROUP_ID_TO_SET = BINDING_RELATION
                                                         + "/groupIDToSet";

    public static final String GROUP_ID_TO_RECV = BINDING_RELATION
                                                          + "/groupIDToRecv";

    /**
     * ClientID sits directly under ethernetPort, not under the binding relation element.
     */
    public static final String CLIENT_ID = "/devm/ports/port/ethernetPort/ClientID";
    
    
    /**
     * Each row pairs the getEnumStr result for one value path with the FlexEPortRelation constant
     * it stands for.
     */
    private static final Object[][] SUB_TS_ENABLE_ENUM_2 = new Object[][] {
            { getEnumStr(SUB_TS_ENABLE_ENABLED), FlexEPortRelation.SUB_TS_ENABLE_ENUM.ENABLED },
            { getEnumStr(SUB_TS_ENABLE_DISABLED), FlexEPortRelation.SUB_TS_ENABLE_ENUM.DISABLED },
    };

    private static final Object[][] LINK_STATE_ENUM_2 = new Object[][] {
            { getEnumStr(LINK_STATE_UP), FlexEPortRelation.LINK_STATE_ENUM.Up },
            { getEnumStr(LINK_STATE_DOWN), FlexEPortRelation.LINK_STATE_ENUM.Down },
    };
    
    public AbstractFlexEPortRelationMetaInfo() {
        enumMap.put("linkState", LINK_STATE_ENUM_2);
        enumMap.put("subTsEnable", SUB_TS_ENABLE_ENUM_2);
        // Only subTsEnable gets a default, DISABLED; linkState is registered with no default
        // value.
        defaultValueMap.put("subTsEnable",FlexEPortRelation.SUB_TS_ENABLE_ENUM.DISABLED);
     }
}
