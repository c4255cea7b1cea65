/*
 * Defines the attribute paths of an E1/T1 port and builds a table for each of four enumerated
 * attributes: clock, frameFormat, code and workMode. Each table row pairs a value-type path,
 * passed through the inherited getEnumStr, with the matching E1t1Port enum constant. The static
 * tables are built once, when the class loads. Each constructor call then registers them in the
 * inherited enumMap under the attribute's short name, so every instance shares the same array
 * objects.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;

public class AbstractE1t1PortMetaInfo extends AbstractSchemaMetaInfoService {
    public static final String E1T1_PORT = "/devm/ports/port/e1t1Port";

    public static final String CLOCK = "/devm/ports/port/e1t1Port/clock";

    public static final String FRAME_FORMAT = "/devm/ports/port/e1t1Port/frameFormat";

    public static final String CODE = "/devm/ports/port/e1t1Port/code";

    public static final String WORK_MODE = "/devm/ports/port/e1t1Port/workMode";
    /**
     * CHANNEL_SET is the only path here that reaches below e1t1Port through nested segments, and
     * no enum table is registered for it.
     */
    public static final String CHANNEL_SET =
        "/devm/ports/port/e1t1Port/channel-sets/channel-set";

    // clock

    public static final String CLOCK_MASTER = "/devmCposE1ClockModeType/master";

    public static final String CLOCK_SLAVE = "/devmCposE1ClockModeType/slave";

    // frameFormat

    public static final String FRAME_FORMAT_CRC4 = "/devmE1CRCType/crc4";
    public static final String FRAME_FORMAT_NO_CRC4 = "/devmE1CRCType/no-crc4";

    // code

    public static final String CODE_HDB3 = "/devmE1CodeType/hdb3";

    public static final String CODE_AMI = "/devmE1CodeType/ami";

    // workMode
    public static final String WORK_MODE_FRAMED = "/devmE1T1WorkModeType/framed";
    public static final String WORK_MODE_UNFRAMED = "/devmE1T1WorkModeType/unframed";

    // clock
    private static final Object[][] CLOCK_ENUM_2 = {

        {getEnumStr(CLOCK_MASTER), E1t1Port.CLOCK_ENUM.MASTER},
        {getEnumStr(CLOCK_SLAVE), E1t1Port.CLOCK_ENUM.SLAVE},

    };

    // frameFormat
    private static final Object[][] FRAME_FORMAT_ENUM_2 = {
        {getEnumStr(FRAME_FORMAT_CRC4), E1t1Port.FRAME_FORMAT_ENUM.CRC4},
        {getEnumStr(FRAME_FORMAT_NO_CRC4), E1t1Port.FRAME_FORMAT_ENUM.NO_CRC4},

    };

    // code
    private static final Object[][] CODE_ENUM_2 = {
        {getEnumStr(CODE_HDB3), E1t1Port.CODE_ENUM.HDB3},
        {getEnumStr(CODE_AMI), E1t1Port.CODE_ENUM.AMI},

    };

    // workmode
    private static final Object[][] WORK_MODE_ENUM_2 = {
        {getEnumStr(WORK_MODE_FRAMED), E1t1Port.WORK_MODE_ENUM.FRAMED},
        {getEnumStr(WORK_MODE_UNFRAMED), E1t1Port.WORK_MODE_ENUM.UNFRAMED}};

    /**
     * The keys match the last segment of CLOCK, FRAME_FORMAT, CODE and WORK_MODE. The arrays are
     * stored directly, not cloned, so a change written into one row is seen by every instance.
     */
    public AbstractE1t1PortMetaInfo() {
        enumMap.put("clock", CLOCK_ENUM_2);

        enumMap.put("frameFormat", FRAME_FORMAT_ENUM_2);
        enumMap.put("code", CODE_ENUM_2);
        enumMap.put("workMode", WORK_MODE_ENUM_2);

    }
}
