/*
 * Describes the CPOS port node: the paths of its clock, frame format and nested e1t1 list, and two
 * tables pairing the clock mode and frame format enum paths, turned into keys by getEnumStr, with
 * CposPort model values. The constructor registers both tables in the inherited enumMap under the
 * leaf names clock and frameFormat.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;

/**
 * Cpos端口对象元数据.
 * 
 */
public class CposPortMetaInfo extends AbstractSchemaMetaInfoService {

    public static final String CPOS_PORT = "/devm/ports/port/cposPort";

    public static final String CLOCK = "/devm/ports/port/cposPort/clock";

    public static final String FRAME_FORMAT = "/devm/ports/port/cposPort/frameFormat";

    /**
     * Same path as E1t1MetaInfo.E1T1.
     */
    public static final String E1T1 = "/devm/ports/port/cposPort/e1t1s/e1t1";

    public static final String CLOCK_MASTER = "/devmCposE1ClockModeType/master";

    public static final String CLOCK_SLAVE = "/devmCposE1ClockModeType/slave";

    /**
     * The type segment here is the lower-case devmcposFrameFormatType, unlike
     * devmCposE1ClockModeType above.
     */
    public static final String FRAME_FORMAT_SDH = "/devmcposFrameFormatType/sdh";

    public static final String FRAME_FORMAT_SONET = "/devmcposFrameFormatType/sonet";

    public static Object[][] CLOCK_ENUM_2 = new Object[][]{
        {getEnumStr(CLOCK_MASTER), CposPort.CLOCK_ENUM.MASTER},
        {getEnumStr(CLOCK_SLAVE), CposPort.CLOCK_ENUM.SLAVE},};

    public static Object[][] FRAME_FORMAT_ENUM_2 = new Object[][]{
        {getEnumStr(FRAME_FORMAT_SDH), CposPort.FRAME_FORMAT_ENUM.SDH},
        {getEnumStr(FRAME_FORMAT_SONET), CposPort.FRAME_FORMAT_ENUM.SONET},};

    /**
     * The implicit super() runs first, so enumMap exists before the two puts.
     */
    public CposPortMetaInfo() {
        super.enumMap.put("clock", CLOCK_ENUM_2);
        super.enumMap.put("frameFormat", FRAME_FORMAT_ENUM_2);
    }
}
