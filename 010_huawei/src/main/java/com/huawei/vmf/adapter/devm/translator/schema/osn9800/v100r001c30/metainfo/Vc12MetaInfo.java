/*
 * Maps a VC12 entry under an STM port's vc4 to the Vc12 model. Path constants cover the node and
 * its number, interface name, E1 frame type and J2 trace fields, and enum path constants cover
 * their allowed values. Tables pair getEnumStr keys with Vc12 constants. The constructor registers
 * the four frame-type and J2 mode tables in enumMap, under leaf field names that match the ends of
 * the paths.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc12;

public class Vc12MetaInfo extends AbstractSchemaMetaInfoService {

    public static final String VC12 = "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12";

    public static final String VC12_NUMBER = "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12Number";

    public static final String VC12IFNAME = "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/vc12IfName";
    
    public static final String E1FRAMETYPE = "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/e1FrameType";
    
    public static final String E1FRAMETYPE_UNFRAME = "/devmStmportVc12E1FrameType/unframe";
    
    public static final String E1FRAMETYPE_DOUBLE = "/devmStmportVc12E1FrameType/double";
    
    public static final String E1FRAMETYPE_CRC_4 = "/devmStmportVc12E1FrameType/crc-4";
    
    /**
     * Holds the three E1 frame types: unframe, double and crc-4 map to UNFRAME, DOUBLE and CRC_4.
     * The constructor registers this table under e1FrameType.
     */
    public static Object[][] VC4MULTIPLEXTYPE_ENUM = {
        { getEnumStr(E1FRAMETYPE_UNFRAME), Vc12.E1_FRAME_TYPE_ENUM.UNFRAME },
        { getEnumStr(E1FRAMETYPE_DOUBLE), Vc12.E1_FRAME_TYPE_ENUM.DOUBLE },
        { getEnumStr(E1FRAMETYPE_CRC_4), Vc12.E1_FRAME_TYPE_ENUM.CRC_4 }
};
    
    public static final String SENDJ2MODE = "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/sendJ2Mode";

    public static final String SENDJ2MODE_SDH = "/devmStmportVc12SendJ2Mode/SDH";

    public static final String SENDJ2MODE_SINGLEOCTET = "/devmStmportVc12SendJ2Mode/SingleOctet";

    /**
     * Two rows only, SDH and SingleOctet; sending has no Prohibited mode.
     */
    public static Object[][] SENDJ2MODE_ENUM = {
            { getEnumStr(SENDJ2MODE_SDH), Vc12.SEND_J2_MODE_ENUM.SDH },
            { getEnumStr(SENDJ2MODE_SINGLEOCTET), Vc12.SEND_J2_MODE_ENUM.SINGLE_OCTET } };

    /**
     * J2 value fields such as this one, and the two receive values below, have no enum table and
     * are left out of enumMap.
     */
    public static final String SENDJ2VALUE = "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/sendJ2Value";

    public static final String SHOULDRECVJ2MODE = "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/shouldRecvJ2Mode";

    public static final String SHOULDRECVJ2MODE_SDH = "/devmStmportVc12ShouldRecvJ2Mode/SDH";

    public static final String SHOULDRECVJ2MODE_SINGLEOCTET = "/devmStmportVc12ShouldRecvJ2Mode/SingleOctet";

    public static final String SHOULDRECVJ2MODE_PROHIBITED = "/devmStmportVc12ShouldRecvJ2Mode/Prohibited";

    /**
     * Three rows: the two send modes plus Prohibited, which maps to
     * SHOULD_RECV_J2_MODE_ENUM.PROHIBITED.
     */
    public static Object[][] SHOULDRECVJ2MODE_ENUM = {
            { getEnumStr(SHOULDRECVJ2MODE_SDH), Vc12.SHOULD_RECV_J2_MODE_ENUM.SDH },
            { getEnumStr(SHOULDRECVJ2MODE_SINGLEOCTET),
                    Vc12.SHOULD_RECV_J2_MODE_ENUM.SINGLE_OCTET },
            { getEnumStr(SHOULDRECVJ2MODE_PROHIBITED), Vc12.SHOULD_RECV_J2_MODE_ENUM.PROHIBITED }
    };

    public static final String SHOULDRECVJ2VALUE = "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/shouldRecvJ2Value";

    public static final String REALRECVJ2MODE = "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/realRecvJ2Mode";

    /**
     * Real-receive keys are built from these exact path strings, so changing one changes the key
     * its row is matched by.
     */
    public static final String REALRECVJ2MODE_SDH = "/devmStmportRealRecvJ2Mode/SDH";

    public static final String REALRECVJ2MODE_SINGLEOCTET = "/devmStmportRealRecvJ2Mode/SingleOctet";

    public static final String REALRECVJ2MODE_PROHIBITED = "/devmStmportRealRecvJ2Mode/Prohibited";

    public static Object[][] REALRECVJ2MODE_ENUM = {
            { getEnumStr(REALRECVJ2MODE_SDH), Vc12.REAL_RECV_J2_MODE_ENUM.SDH },
            { getEnumStr(REALRECVJ2MODE_SINGLEOCTET), Vc12.REAL_RECV_J2_MODE_ENUM.SINGLE_OCTET },
            { getEnumStr(REALRECVJ2MODE_PROHIBITED), Vc12.REAL_RECV_J2_MODE_ENUM.PROHIBITED }
    };

    public static final String REALRECVJ2VALUE = "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/realRecvJ2Value";
    
    /**
     * 
     * 用于设置一个字段的枚举类型值
     * 
     */
    public Vc12MetaInfo() {
        // Each key is the last segment of a path above; for example, e1FrameType ends E1FRAMETYPE
        // and sendJ2Mode ends SENDJ2MODE.
        enumMap.put("e1FrameType", VC4MULTIPLEXTYPE_ENUM);
        enumMap.put("sendJ2Mode", SENDJ2MODE_ENUM);
        enumMap.put("shouldRecvJ2Mode", SHOULDRECVJ2MODE_ENUM);
        enumMap.put("realRecvJ2Mode", REALRECVJ2MODE_ENUM);
    }
}
