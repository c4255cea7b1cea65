/*
 * Holds the schema paths for CPOS port attributes, along with tables that map the clock and frame
 * format enum strings to CposPort constants. Each constructed instance registers both tables in
 * the inherited enumMap under the field names clock and frameFormat.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;

public class CposPortMetaInfo extends AbstractSchemaMetaInfoService {
	/**
	 * CPOS端口属性
	 */
	public static final String CPOS_PORT = "/devm/ports/port/cposPort";

	/**
	 * CPOS时钟配置
	 */
	public static final String CLOCK = "/devm/ports/port/cposPort/clock";

	/**
	 * CPOS帧格式配置
	 */
	public static final String FRAME_FORMAT = "/devm/ports/port/cposPort/frameFormat";

	/**
	 * model-CposChannelMetaInfo逻辑子接口属性
	 */
	public static final String E1T1 = "/devm/ports/port/cposPort/e1t1s/e1t1";

	/*
	 * CPOS时钟配置枚举转换规则
	 */
	/**
	 * CPOS主钟模式
	 */
	public static final String CLOCK_MASTER = "/devmCposE1ClockModeType/master";
	/**
	 * CPOS从钟模式
	 */
	public static final String CLOCK_SLAVE = "/devmCposE1ClockModeType/slave";

	/**
	 * Each row pairs getEnumStr of a schema path with the CposPort constant for it, so this table
	 * converts only master and slave.
	 */
	private static final Object[][] CLOCK_ENUM_2 = {
			{getEnumStr(CLOCK_MASTER), CposPort.CLOCK_ENUM.MASTER },
			{getEnumStr(CLOCK_SLAVE), CposPort.CLOCK_ENUM.SLAVE }, };
	/**
	 * CPOS帧格式类型配置SDH
	 */
	public static final String FRAME_FORMAT_SDH = "/devmcposFrameFormatType/sdh";
	/**
	 * CPOS帧格式类型配置SONET
	 */
	public static final String FRAME_FORMAT_SONET = "/devmcposFrameFormatType/sonet";

	/**
	 * The same row layout as the clock table, covering the SDH and SONET frame formats.
	 */
	private static final Object[][] FRAME_FORMAT_ENUM_2 = {
			{getEnumStr(FRAME_FORMAT_SDH), CposPort.FRAME_FORMAT_ENUM.SDH },
			{getEnumStr(FRAME_FORMAT_SONET), CposPort.FRAME_FORMAT_ENUM.SONET }, };

	/**
	 * 默认构造函数
	 */
	public CposPortMetaInfo() {
		super();
		// The keys are bare model field names, while the table values come from full schema paths.
		enumMap.put("clock", CLOCK_ENUM_2);
		enumMap.put("frameFormat", FRAME_FORMAT_ENUM_2);
	}
}
