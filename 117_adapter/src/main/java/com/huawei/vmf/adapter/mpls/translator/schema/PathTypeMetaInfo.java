/*
 * Registers one lookup table, under the key "pathType", that pairs the schema text of each tunnel
 * path type with the model's path type constant. The base meta-info service can then encode and
 * decode that attribute in both directions.
 */
package com.huawei.vmf.adapter.mpls.translator.schema;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelPathIncAllAff;

public class PathTypeMetaInfo extends AbstractSchemaMetaInfoService {
	public static final String PATH_TYPE = "/mpls/mplsTe/rsvpTeTunnels/rsvpTeTunnel/tunnelPaths/tunnelPath/pathType";
	public static final String PathType_PRIMARY = "/pathType/primary";
	public static final String PathType_HOT_STANDBY = "/pathType/hot_standby";
	public static final String PathType_ORDINARY = "/pathType/ordinary";
	public static final String PathType_BEST_EFFORT = "/pathType/best_effort";
	/**
	 * Each row is {schema text, model constant}. The translator's encode and decode calls for
	 * "pathType" resolve values through these four rows only.
	 */
	private static final Object[][] PATH_TYPE_ENUM_2 = { 
			{ getEnumStr(PathType_PRIMARY), RsvpTeTunnelPathIncAllAff.PATH_TYPE_ENUM.PRIMARY },
			{ getEnumStr(PathType_HOT_STANDBY), RsvpTeTunnelPathIncAllAff.PATH_TYPE_ENUM.HOT_STANDBY },
			{ getEnumStr(PathType_ORDINARY), RsvpTeTunnelPathIncAllAff.PATH_TYPE_ENUM.ORDINARY },
			{ getEnumStr(PathType_BEST_EFFORT), RsvpTeTunnelPathIncAllAff.PATH_TYPE_ENUM.BEST_EFFORT } };
	public PathTypeMetaInfo() {
		// The key must match the name the translator passes to encode and decode, or lookups find
		// no table.
		enumMap.put("pathType", PATH_TYPE_ENUM_2);
	}
}
