/*
 * Lists the paths of a port's FlexE mode attributes and maps the enabled and disabled values of
 * flexEthMode and of DcnEnable to FlexEMode enum constants. Both tables are static and built once,
 * when the class loads. The constructor registers them in the inherited enumMap without copying,
 * so every instance points at the same arrays.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.inventory.model.FlexEMode;

public class AbstractFlexEModeMetaInfo extends AbstractSchemaMetaInfoService {
	
	public static final String FLEX_E_MODE    		= "/devm/ports/port/flexEMode";
	public static final String FLEX_ETH_MODE  		= "/devm/ports/port/flexEMode/flexEthMode";
	public static final String DCN_ENABLE      		="/devm/ports/port/flexEMode/DcnEnable";
	public static final String GROUP_ID        		="/devm/ports/port/flexEMode/GroupID";
	public static final String PHY_NUM_LIST    		="/devm/ports/port/flexEMode/PhyNumList";
	public static final String FLEX_ETH_ID    	 	="/devm/ports/port/flexEMode/FlexETHID";
	public static final String CLIENT_ID        	="/devm/ports/port/flexEMode/ClientID";
	public static final String TS_INFO          	="/devm/ports/port/flexEMode/TSINFO";
	public static final String COUNT_OF_PHY     	="/devm/ports/port/flexEMode/Countofphy";
	/**
	 * GROUP_ID through FLEXETH_SUPPORT are plain paths, and no enum table is registered for any of
	 * them.
	 */
	public static final String FLEXETH_SUPPORT		="/devm/ports/port/flexEMode/flexEthSupport";

	/**
	 * These are value-type paths: the first pair feeds FLEX_ETHMODE_ENUM and the second pair feeds
	 * FLEX_DCNMODE_ENUM.
	 */
	public static final String FLEX_ETH_MODE_ENABLED 	 = "/devm_flexEMode_flexEthMode/enabled";
	public static final String FLEX_ETH_MODE_DISABLED 	 = "/devm_flexEMode_flexEthMode/disabled";
	public static final String FLEX_DCN_MODE_ENABLED 	 = "/devm_flexEMode_DcnEnable/enabled";
	public static final String FLEX_DCN_MODE_DISABLED 	 = "/devm_flexEMode_DcnEnable/disabled";

    
    private static final Object[][] FLEX_ETHMODE_ENUM = {
        {getEnumStr(FLEX_ETH_MODE_ENABLED), FlexEMode.FLEX_ETH_MODE_TYPE_ENUM.ENABLED},
        {getEnumStr(FLEX_ETH_MODE_DISABLED), FlexEMode.FLEX_ETH_MODE_TYPE_ENUM.DISABLED}
    };

    private static final Object[][] FLEX_DCNMODE_ENUM = {
            {getEnumStr(FLEX_DCN_MODE_ENABLED), FlexEMode.DCN_ENABLE_TYPE_ENUM.ENABLED},
            {getEnumStr(FLEX_DCN_MODE_DISABLED), FlexEMode.DCN_ENABLE_TYPE_ENUM.DISABLED}
        };
    


    
    public AbstractFlexEModeMetaInfo() {

        enumMap.put("flexEthMode", FLEX_ETHMODE_ENUM);
        enumMap.put("dcnEnable", FLEX_DCNMODE_ENUM);
    }

}
