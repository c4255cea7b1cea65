/*
 * Names the schema paths of one RU module info entry under /devm as string constants on a subclass
 * of AbstractSchemaMetaInfoService. The class adds no methods or state of its own, so its only use
 * is as a holder of these paths.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class AbstractRuModuleInfoMetaInfo extends AbstractSchemaMetaInfoService{
	/**
	 * Path of the list entry itself. Each constant below is this path followed by one leaf name,
	 * so moving the entry means editing every one of them.
	 */
	public static final String RUMODULE_INFO = "/devm/rUModuleInfos/rUModuleInfo";
    public static final String POSITION = "/devm/rUModuleInfos/rUModuleInfo/position";
	public static final String ENT_INDEX = "/devm/rUModuleInfos/rUModuleInfo/entIndex";
	public static final String ENT_CLASS = "/devm/rUModuleInfos/rUModuleInfo/entClass";
	public static final String ENT_MODEL = "/devm/rUModuleInfos/rUModuleInfo/entModel";
	public static final String ENT_ASSET_ID = "/devm/rUModuleInfos/rUModuleInfo/entAssetID";
	/**
	 * ENT_SERIAL_NUM and ENT_SERIAL_NO end in different leaves, entSerialNum and entSerialNo, so
	 * they are not interchangeable.
	 */
	public static final String ENT_SERIAL_NUM = "/devm/rUModuleInfos/rUModuleInfo/entSerialNum";
	public static final String ENT_SERIAL_NO = "/devm/rUModuleInfos/rUModuleInfo/entSerialNo";
	public static final String ENT_MFG_NAME = "/devm/rUModuleInfos/rUModuleInfo/entMfgName";
	public static final String ENT_BOARD_TYPE = "/devm/rUModuleInfos/rUModuleInfo/entBoardType";
	public static final String ENT_ISSUE_NUM = "/devm/rUModuleInfos/rUModuleInfo/entIssueNum";
	public static final String ENT_CLEI_CODE = "/devm/rUModuleInfos/rUModuleInfo/entCLEICode";
	public static final String ENT_BOM_ID = "/devm/rUModuleInfos/rUModuleInfo/entBomId";
	/**
	 * ENT_BOM_ID and ENT_OPEN_BOM_ID likewise name two separate leaves.
	 */
	public static final String ENT_OPEN_BOM_ID = "/devm/rUModuleInfos/rUModuleInfo/entOpenBomId";
	public static final String ENT_MANUFACTURED_DATE = "/devm/rUModuleInfos/rUModuleInfo/entManufacturedDate";
	public static final String ENT_BOM_LOCAL_DESC = "/devm/rUModuleInfos/rUModuleInfo/entBomLocalDesc";
	public static final String ENT_BOM_EN_DESC = "/devm/rUModuleInfos/rUModuleInfo/entBomEnDesc";
	public static final String ENT_MANUFACTURE_CODE = "/devm/rUModuleInfos/rUModuleInfo/entManufactureCode";
	public static final String ENT_ARCHIVES_INFO_VERSION = "/devm/rUModuleInfos/rUModuleInfo/entArchivesInfoVersion";
	public static final String ENT_UPDATE_LOG = "/devm/rUModuleInfos/rUModuleInfo/entUpdateLog";
	public static final String ENT_EX_INFO = "/devm/rUModuleInfos/rUModuleInfo/entExInfo";
}
