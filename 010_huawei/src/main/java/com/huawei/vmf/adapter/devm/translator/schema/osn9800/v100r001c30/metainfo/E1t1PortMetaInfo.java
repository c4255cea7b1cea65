/*
 * Names the schema paths of an E1/T1 port's attributes and of their values, and pairs each value
 * string with an E1t1Port model constant; the inherited getEnumStr converts the value string. The
 * four static tables are built when the class loads. The instance initializer then registers them
 * in the inherited enumMap under clock, frameFormat, code and workMode.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;

public class E1t1PortMetaInfo extends AbstractSchemaMetaInfoService {

    /**
     * CHANNEL_SET reaches down through channel-sets and has no value table here, while the other
     * four leaves each get a two-row table below.
     */
    public final static String E1T1_PORT = "/devm/ports/port/e1t1Port";
    public final static String CLOCK = "/devm/ports/port/e1t1Port/clock";
    public final static String FRAME_FORMAT = "/devm/ports/port/e1t1Port/frameFormat";
    public final static String CODE = "/devm/ports/port/e1t1Port/code";
    public final static String WORK_MODE = "/devm/ports/port/e1t1Port/workMode";
    public final static String CHANNEL_SET = "/devm/ports/port/e1t1Port/channel-sets/channel-set";


    public final static String CLOCK_MASTER = "/devmCposE1ClockModeType/master";
    public final static String CLOCK_SLAVE = "/devmCposE1ClockModeType/slave";

    public final static String FRAME_FORMAT_CRC4 = "/devmE1CRCType/crc4";
    public final static String FRAME_FORMAT_NO_CRC4 = "/devmE1CRCType/no-crc4";

    public final static String CODE_HDB3 = "/devmE1CodeType/hdb3";
    public final static String CODE_AMI = "/devmE1CodeType/ami";

    public final static String WORK_MODE_FRAMED = "/devmE1T1WorkModeType/framed";
    public final static String WORK_MODE_UNFRAMED = "/devmE1T1WorkModeType/unframed";


    /**
     * Index 0 of a row is the converted string and index 1 is the model constant, so
     * CLOCK_ENUM_2[1] pairs getEnumStr(CLOCK_SLAVE) with CLOCK_ENUM.SLAVE.
     */
    public static Object[][] CLOCK_ENUM_2 = {{getEnumStr(CLOCK_MASTER), E1t1Port.CLOCK_ENUM.MASTER},
                                              {getEnumStr(CLOCK_SLAVE), E1t1Port.CLOCK_ENUM.SLAVE}};

    public static Object[][] FRAME_FORMAT_ENUM_2 = {{getEnumStr(FRAME_FORMAT_CRC4), E1t1Port.FRAME_FORMAT_ENUM.CRC4},
                                                     {getEnumStr(FRAME_FORMAT_NO_CRC4), E1t1Port.FRAME_FORMAT_ENUM.NO_CRC4}};

    public static Object[][] CODE_ENUM_2 = {{getEnumStr(CODE_HDB3), E1t1Port.CODE_ENUM.HDB3},
                                             {getEnumStr(CODE_AMI), E1t1Port.CODE_ENUM.AMI}};

    public static Object[][] WORK_MODE_ENUM_2 = {{getEnumStr(WORK_MODE_FRAMED), E1t1Port.WORK_MODE_ENUM.FRAMED},
                                             {getEnumStr(WORK_MODE_UNFRAMED), E1t1Port.WORK_MODE_ENUM.UNFRAMED}};

    {
        // Runs on each construction after the superclass constructor returns, and a lookup must
        // use these exact key strings to find a table.
        enumMap.put("clock", CLOCK_ENUM_2);
        enumMap.put("frameFormat", FRAME_FORMAT_ENUM_2);
        enumMap.put("code", CODE_ENUM_2);
        enumMap.put("workMode", WORK_MODE_ENUM_2);
    }
}
