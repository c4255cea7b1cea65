/*
 * Declares schema paths for the cposPort node under /devm/ports/port, its clock, frameFormat and
 * hpMappingMode leaves, and its e1t1 list entry. It pairs the value paths of the three leaves with
 * CposPort enum values. The constructor puts the three two-row tables into enumMap under keys that
 * match the leaf names and sets no defaults.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;

public class AbstractCposPortMetaInfo extends AbstractSchemaMetaInfoService
{
    public static final String CPOS_PORT = "/devm/ports/port/cposPort";
    public static final String CLOCK = CPOS_PORT + "/clock";
    public static final String FRAME_FORMAT = CPOS_PORT + "/frameFormat";
    public static final String HP_MAPPING_MODE = CPOS_PORT + "/hpMappingMode";

    /**
     * List entry nested two levels down, CPOS_PORT plus "/e1t1s/e1t1"; no enum table refers to it.
     */
    public static final String E1T1 = CPOS_PORT + "/e1t1s/e1t1";
    
    /* clock*/
    public static final String CLOCK_MASTER = "/devmCposE1ClockModeType/master";
    public static final String CLOCK_SLAVE = "/devmCposE1ClockModeType/slave";
    /**
     * Each row pairs the getEnumStr form of a path with a CposPort enum value. The frame format
     * and mapping mode tables below use the same two-cell shape.
     */
    private static final Object[][] CLOCK_ENUM_2 = {
        {getEnumStr(CLOCK_MASTER), CposPort.CLOCK_ENUM.MASTER},
        {getEnumStr(CLOCK_SLAVE), CposPort.CLOCK_ENUM.SLAVE},
    };

    /* frame format */
    public static final String FRAME_FORMAT_SDH = "/devmcposFrameFormatType/sdh";
    public static final String FRAME_FORMAT_SONET = "/devmcposFrameFormatType/sonet";
    private static final Object[][] FRAME_FORMAT_ENUM_2 = {
        {getEnumStr(FRAME_FORMAT_SDH), CposPort.FRAME_FORMAT_ENUM.SDH},
        {getEnumStr(FRAME_FORMAT_SONET), CposPort.FRAME_FORMAT_ENUM.SONET},
    };

    /* hp mapping mode */    
    public static final String HP_MAPPING_MODE_VC4 = "/devmcposvc4vc12modeType/VC4";
    public static final String HP_MAPPING_MODE_VC12 = "/devmcposvc4vc12modeType/VC12";
    private static final Object[][] HP_MAPPING_MODE_ENUM_2 = {
        {getEnumStr(HP_MAPPING_MODE_VC4), CposPort.HP_MAPPING_MODE_ENUM.VC4},
        {getEnumStr(HP_MAPPING_MODE_VC12), CposPort.HP_MAPPING_MODE_ENUM.VC12},
    };
    
    public AbstractCposPortMetaInfo()
    {
        enumMap.put("clock", CLOCK_ENUM_2);
        enumMap.put("frameFormat", FRAME_FORMAT_ENUM_2);
        enumMap.put("hpMappingMode", HP_MAPPING_MODE_ENUM_2);
    }

}
