/*
 * Declares schema paths for a CPOS port and for its clock, frame format and E1T1 child. It also
 * builds two two-row tables that pair enum type paths with CposPort model enum constants. The
 * static block fills both tables once, when the class is initialized. Each constructor call then
 * registers them in the inherited enumMap under the leaf names clock and frameFormat.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne9000.v100r001c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;

public class CposPortMetaInfo extends AbstractSchemaMetaInfoService {


    /**cpos*/
    public static final String CPOS_PORT = "/devm/ports/port/cposPort";

    /**时钟*/
    public static final String CLOCK = "/devm/ports/port/cposPort/clock";

    /**帧格式*/
    public static final String FRAME_FORMAT = "/devm/ports/port/cposPort/frameFormat";

    /**E1T1*/
    public static final String E1T1 = "/devm/ports/port/cposPort/e1t1s/e1t1";

    /**主时钟枚举*/
    public static final String CLOCK_MASTER = "/devmCposE1ClockModeType/master";

    /**备时钟枚举*/
    public static final String CLOCK_SLAVE = "/devmCposE1ClockModeType/slave";

    /**同步数字系列枚举*/
    public static final String FRAME_FORMAT_SDH = "/devmcposFrameFormatType/sdh";

    /**同步光纤网络枚举*/
    public static final String FRAME_FORMAT_SONET = "/devmcposFrameFormatType/sonet";

    /**
     * Each row is {getEnumStr(path), model constant}, with the master row first and the slave row
     * second.
     */
    private static final Object[][] CLOCK_ENUM_2;

    /**
     * Same row shape as CLOCK_ENUM_2, with SDH first and SONET second.
     */
    private static final Object[][] FRAME_FORMAT_ENUM_2;


    public CposPortMetaInfo(){

        // Static initialization finishes before any constructor runs, so both tables are non-null
        // here. Each key equals the last segment of CLOCK or FRAME_FORMAT.
        enumMap.put("clock", CLOCK_ENUM_2);
        enumMap.put("frameFormat", FRAME_FORMAT_ENUM_2);
    }

    static {
        // getEnumStr is applied to the enum type paths such as CLOCK_MASTER, not to the leaf paths
        // such as CLOCK.
        CLOCK_ENUM_2 =
                new Object[][]{
                        {
                             getEnumStr(CLOCK_MASTER),
                             CposPort.CLOCK_ENUM.MASTER
                        },
                        {
                            getEnumStr(CLOCK_SLAVE),
                            CposPort.CLOCK_ENUM.SLAVE
                        }
                };

        FRAME_FORMAT_ENUM_2 =
                new Object[][]{
                        {
                                getEnumStr(FRAME_FORMAT_SDH),
                                CposPort.FRAME_FORMAT_ENUM.SDH
                        },
                        {
                                getEnumStr(FRAME_FORMAT_SONET),
                                CposPort.FRAME_FORMAT_ENUM.SONET
                        }
                };
    }
}
