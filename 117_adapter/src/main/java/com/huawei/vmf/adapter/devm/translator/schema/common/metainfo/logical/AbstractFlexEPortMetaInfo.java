/*
 * Collects the paths a FlexE physical port uses: interface class, physical type and name under
 * /ifm, the port position, and the time-slot, group and PHY-number attributes under flexEPhyPort.
 * The constructor registers nothing, so this class gives none of these attributes an enum table or
 * a default.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class AbstractFlexEPortMetaInfo extends AbstractSchemaMetaInfoService {
	
	
	public static final String IF_CLASS                     ="/ifm/interfaces/interface/ifClass";
	public static final String IF_PHY_TYPE                  ="/ifm/interfaces/interface/ifPhyType";
	public static final String IF_NAME					    ="/ifm/interfaces/interface/ifName";
	/**
	 * This is the same string as AbstractEthernetPortMetaInfo.POSITION.
	 */
	public static final String POSITION					    ="/devm/ports/port/position";

	
	
	/**
	 * Group ID and PHY number each get a separate ToSet and ToRecv path; none of the paths here is
	 * mapped to an enum.
	 */
	public static final String FREE_TS 					    ="/devm/ports/port/flexEPhyPort/freeTS";
	public static final String GROUP_ID_TO_SET 				="/devm/ports/port/flexEPhyPort/GroupIDToSet";
	public static final String COUN_TO_FPHY 				="/devm/ports/port/flexEPhyPort/Countofphy";
	public static final String PHYNUMBER_TO_SET 			="/devm/ports/port/flexEPhyPort/phynumberToSet";
	public static final String PHYNUMBER_TO_RECV 			="/devm/ports/port/flexEPhyPort/phynumberToRecv";
	public static final String GROUP_ID_TO_RECV  			="/devm/ports/port/flexEPhyPort/GroupIDToRecv";
	public static final String FLEXE_PHY_PORT  			    ="/devm/ports/port/flexEPhyPort";
	public static final String SUB_TS_INFO_SCOPE            ="/devm/ports/port/flexEPhyPort/subTSInfoScope";
	public static final String BIG_TS_INFO_LIST             ="/devm/ports/port/flexEPhyPort/bigTSInfoList";



    public AbstractFlexEPortMetaInfo() {
    	
    }

}
