/*
 * Maps the VC4 part of the device schema, under the /devm/ports/port/stmport/vc4s/vc4 tree, onto
 * the Vc4 model. Public String constants give the full path of each attribute, plus one path per
 * allowed enum value written as a type segment followed by the value, such as
 * /devmStmportVc4CodeType/Prbs15. Private two-column tables pair the getEnumStr result for each
 * value path with the matching Vc4 enum constant. The constructor registers every table in the
 * inherited enumMap under the attribute's leaf name. Beyond filling that map, the class has no
 * logic of its own.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc4;

/**
 * Extends the schema meta-info service so it can use the inherited enumMap and getEnumStr. Despite
 * the Abstract prefix, the class is not declared abstract, so it can be instantiated directly.
 */
public class AbstractVc4MetaInfo extends AbstractSchemaMetaInfoService {
/**
 * Path of one VC4 entry; every attribute path below starts with it, and none of this class's value
 * tables is registered for it.
 */
public static final String VC4 = "/devm/ports/port/stmport/vc4s/vc4";
    
    /**
     * Leaf path with no value table in this class, so it does not pass through enumMap here.
     */
    public static final String VC4_NUMBER = "/devm/ports/port/stmport/vc4s/vc4/vc4Number";
    
    public static final String VC4IFNAME = "/devm/ports/port/stmport/vc4s/vc4/vc4IfName";
    
    /**
     * Allowed values are VC4MULTIPLEXTYPE_VC4 and VC4MULTIPLEXTYPE_VC12; the constructor registers
     * their table under vc4MultiPlexType, the last segment of this path.
     */
    public static final String VC4MULTIPLEXTYPE = "/devm/ports/port/stmport/vc4s/vc4/vc4MultiPlexType";
    
    /**
     * VC12 list nested below a VC4 entry; like the other container paths, it has no value table
     * here.
     */
    public static final String VC12 = "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12";
    
    /**
     * Child of vc4PRBS whose table is registered under the bare key direction, so the key carries
     * no trace of the vc4PRBS parent.
     */
    public static final String DIRECTION = "/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/direction";
    
    public static final String ACTION = "/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/action";
    
    public static final String TESTMODE = "/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/testMode";
    
    /**
     * Unlike its sibling testMode, this leaf has no value table, so its values are not mapped
     * through enumMap by this class.
     */
    public static final String TESTPERIOD = "/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/testPeriod";
    
    public static final String CODETYPE = "/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/codeType";
    
    /**
     * Parent node of direction, action, testMode, testPeriod and codeType; errCount sits one level
     * deeper under prbsResult.
     */
    public static final String VC4PRBS = "/devm/ports/port/stmport/vc4s/vc4/vc4PRBS";
    
    /**
     * Nested under prbsResult rather than directly under vc4PRBS, and it has no value table.
     */
    public static final String ERRCOUNT = "/devm/ports/port/stmport/vc4s/vc4/vc4PRBS/prbsResult/errCount";
    
    /**
     * Value paths follow the pattern /type name/value. When the static tables are built,
     * getEnumStr is applied to each of them, and its result becomes the first column of that
     * value's row.
     */
    public static final String CODETYPE_PRBS15 = "/devmStmportVc4CodeType/Prbs15";
    
    public static final String CODETYPE_PRBS23 = "/devmStmportVc4CodeType/Prbs23";
    
    /**
     * The three test-mode segments are lower case (shortterm, longterm, longlongterm), while the
     * model constants use underscores, so the pairing comes only from TESTMODE_ENUM and not from
     * any name conversion.
     */
    public static final String TESTMODE_SHORTTERM = "/devmStmportVc4TestMode/shortterm";
    
    public static final String TESTMODE_LONGTERM = "/devmStmportVc4TestMode/longterm";
    
    public static final String TESTMODE_LONGLONGTERM = "/devmStmportVc4TestMode/longlongterm";
    
    /**
     * Start and stop are the only action values; ACTION_ENUM_2 pairs them with
     * Vc4.ACTION_ENUM.START and STOP.
     */
    public static final String ACTION_START = "/devmStmportVc4Action/start";
    
    public static final String ACTION_STOP = "/devmStmportVc4Action/stop";
    
    /**
     * The two direction values, uni and nni, are paired in DIRECTION_ENUM_2 with
     * Vc4.DIRECTION_ENUM.UNI and NNI.
     */
    public static final String DIRECTION_UNI = "/devmStmportVc4Direction/uni";
    
    public static final String DIRECTION_NNI = "/devmStmportVc4Direction/nni";
    
    public static final String VC4MULTIPLEXTYPE_VC4 = "/devmStmportVc4MultiPlexType/vc4";
    
    public static final String VC4MULTIPLEXTYPE_VC12 = "/devmStmportVc4MultiPlexType/vc12";
    
    // code type enum
    private static final Object[][] CODETYPE_ENUM =
        new Object[][] {
            { getEnumStr(CODETYPE_PRBS15), Vc4.CODE_TYPE_ENUM.PRBS15 },
            { getEnumStr(CODETYPE_PRBS23), Vc4.CODE_TYPE_ENUM.PRBS23 } };
    
    // test mode enum
    private static final Object[][] TESTMODE_ENUM =
        new Object[][] {
            { getEnumStr(TESTMODE_SHORTTERM), Vc4.TEST_MODE_ENUM.SHORT_TERM },
            { getEnumStr(TESTMODE_LONGTERM), Vc4.TEST_MODE_ENUM.LONG_TERM },
            { getEnumStr(TESTMODE_LONGLONGTERM), Vc4.TEST_MODE_ENUM.LONG_LONG_TERM }
            };
    
    // action enum
    private static final Object[][] ACTION_ENUM_2 =
        new Object[][] {            
            { getEnumStr(ACTION_START), Vc4.ACTION_ENUM.START},
            { getEnumStr(ACTION_STOP), Vc4.ACTION_ENUM.STOP }
            };
    
    // direction enum
    private static final Object[][] DIRECTION_ENUM_2 =
        new Object[][] {           
            { getEnumStr(DIRECTION_UNI), Vc4.DIRECTION_ENUM.UNI },
            { getEnumStr(DIRECTION_NNI), Vc4.DIRECTION_ENUM.NNI }
            };
    
    /**
     * Registers all fourteen value tables in enumMap, keyed by the final segment of each attribute
     * path. For example, the table for /devm/ports/port/stmport/vc4s/vc4/vc4PRBS/codeType goes
     * under codeType. Tables declared later in the file are usable here because the class's static
     * initialization finishes before any constructor runs. Each new instance repeats the same
     * fourteen puts with identical keys.
     */
    public AbstractVc4MetaInfo()
    {
        
        // Keys are bare leaf names. So codeType, testMode, action and direction stand for vc4PRBS
        // children even though the keys do not name that parent.
        enumMap.put("codeType", CODETYPE_ENUM);
        enumMap.put("testMode", TESTMODE_ENUM);
        enumMap.put("action", ACTION_ENUM_2);
        enumMap.put("direction", DIRECTION_ENUM_2);
        // VC4MULTIPLEXTYPE_ENUM is declared further down. Its getEnumStr arguments are
        // compile-time String constants, so their values are available to the static initializer
        // regardless of where the constants appear in the file.
        enumMap.put("vc4MultiPlexType", VC4MULTIPLEXTYPE_ENUM);
        enumMap.put("vcSohTrans", VCSOHTRANS_ENUM);
        enumMap.put("sendJ1Mode", SENDJ1MODE_ENUM);
        enumMap.put("shouldRecvJ1Mode", SHOULDRECVJ1MODE_ENUM);
        enumMap.put("realRecvJ1Mode", REALRECVJ1MODE_ENUM);
        enumMap.put("sendC2Value", SENDC2VALUE_ENUM);
        enumMap.put("recvC2Value", RECVC2VALUE_ENUM);
        // The key realRecvC2Value is paired with REALREALRECVC2VALUE_ENUM, the table built from
        // the REALRECVC2VALUE_* paths. A rename on either side must keep this pairing.
        enumMap.put("realRecvC2Value", REALREALRECVC2VALUE_ENUM);        
        // The loop-mode and POH-mode keys come last, and both of their tables are declared after
        // this constructor.
        enumMap.put("vc4LoopMode", VC4LOOPMODE_ENUM);
        enumMap.put("vc4PohMode", VC4POHMODE_ENUM);
    };
    
    /**
     * Leaf whose three allowed values are the VC4LOOPMODE_* paths that follow; its table is
     * registered under vc4LoopMode.
     */
    public static final String VC4LOOPMODE = "/devm/ports/port/stmport/vc4s/vc4/vc4LoopMode";
    
    public static final String VC4LOOPMODE_NOLOOP = "/devmStmportVc4LoopModeType/noloop";
    
    public static final String VC4LOOPMODE_INLOOP = "/devmStmportVc4LoopModeType/inloop";
    
    public static final String VC4LOOPMODE_OUTLOOP = "/devmStmportVc4LoopModeType/outloop";
    
    /**
     * Rows run NOLOOP, OUTLOOP, INLOOP, which differs from the order the value paths are declared
     * above (noloop, inloop, outloop). Each row pairs a path with its own same-named model
     * constant, so only the row order differs.
     */
    private static final Object[][] VC4LOOPMODE_ENUM =
        new Object[][] {
            { getEnumStr(VC4LOOPMODE_NOLOOP), Vc4.VC4_LOOP_MODE_ENUM.NOLOOP },
            { getEnumStr(VC4LOOPMODE_OUTLOOP), Vc4.VC4_LOOP_MODE_ENUM.OUTLOOP },
            { getEnumStr(VC4LOOPMODE_INLOOP), Vc4.VC4_LOOP_MODE_ENUM.INLOOP }};
    
    /**
     * Two rows, one per multiplex value. The vc4 segment maps to VC4 and vc12 to VC12 in
     * Vc4.VC4_MULTI_PLEX_TYPE_ENUM.
     */
    private static final Object[][] VC4MULTIPLEXTYPE_ENUM =
            new Object[][] {
                { getEnumStr(VC4MULTIPLEXTYPE_VC4), Vc4.VC4_MULTI_PLEX_TYPE_ENUM.VC4 },
                { getEnumStr(VC4MULTIPLEXTYPE_VC12), Vc4.VC4_MULTI_PLEX_TYPE_ENUM.VC12 }};
    
    /**
     * Leaf with a disable and an enable value; its table is registered under vcSohTrans.
     */
    public static final String VCSOHTRANS = "/devm/ports/port/stmport/vc4s/vc4/vcSohTrans";
    
    public static final String VCSOHTRANS_DISABLE = "/devmStmportVcSohTrans/disable";
    
    public static final String VCSOHTRANS_ENABLE = "/devmStmportVcSohTrans/enable";
    
    /**
     * Disable is listed before enable, matching the order of the two value constants above.
     */
    private static final Object[][] VCSOHTRANS_ENUM =
            new Object[][] {
                { getEnumStr(VCSOHTRANS_DISABLE), Vc4.VC_SOH_TRANS_ENUM.DISABLE },
                { getEnumStr(VCSOHTRANS_ENABLE), Vc4.VC_SOH_TRANS_ENUM.ENABLE }
                };
    
    /**
     * The send J1 mode offers four values. The two receive-side J1 mode attributes below add a
     * fifth, Prohibited.
     */
    public static final String SENDJ1MODE = "/devm/ports/port/stmport/vc4s/vc4/sendJ1Mode";
    
    public static final String SENDJ1MODE_SDH = "/devmStmportSendJ1Mode/SDH";
    
    public static final String SENDJ1MODE_SDHCRC = "/devmStmportSendJ1Mode/SDHCRC";
    
    public static final String SENDJ1MODE_SONET = "/devmStmportSendJ1Mode/SONET";
    
    /**
     * The segment SingleOctet is camel case, while the model constant is SINGLE_OCTET; the table
     * row is what links them.
     */
    public static final String SENDJ1MODE_SINGLEOCTET = "/devmStmportSendJ1Mode/SingleOctet";
    
    /**
     * Four rows in declaration order: SDH, SDHCRC, SONET and SingleOctet, each mapped to the
     * matching Vc4.SEND_J1_MODE_ENUM constant.
     */
    private static final Object[][] SENDJ1MODE_ENUM =
            new Object[][] {
                { getEnumStr(SENDJ1MODE_SDH), Vc4.SEND_J1_MODE_ENUM.SDH },
                { getEnumStr(SENDJ1MODE_SDHCRC), Vc4.SEND_J1_MODE_ENUM.SDHCRC },
                { getEnumStr(SENDJ1MODE_SONET), Vc4.SEND_J1_MODE_ENUM.SONET },
                { getEnumStr(SENDJ1MODE_SINGLEOCTET), Vc4.SEND_J1_MODE_ENUM.SINGLE_OCTET }
                };
    
    /**
     * Only the J1 mode is enumerated; this value leaf and its receive-side counterparts have no
     * table here.
     */
    public static final String SENDJ1VALUE = "/devm/ports/port/stmport/vc4s/vc4/sendJ1Value";
    
    /**
     * Shares the SDH, SDHCRC, SONET and SingleOctet value segments with the send mode, but under
     * its own type segment devmStmportShouldRecvJ1Mode, so its value paths differ from the send
     * ones.
     */
    public static final String SHOULDRECVJ1MODE = "/devm/ports/port/stmport/vc4s/vc4/shouldRecvJ1Mode";
    
    public static final String SHOULDRECVJ1MODE_SDH = "/devmStmportShouldRecvJ1Mode/SDH";
    
    public static final String SHOULDRECVJ1MODE_SDHCRC = "/devmStmportShouldRecvJ1Mode/SDHCRC";
    
    public static final String SHOULDRECVJ1MODE_SONET = "/devmStmportShouldRecvJ1Mode/SONET";
    
    public static final String SHOULDRECVJ1MODE_SINGLEOCTET = "/devmStmportShouldRecvJ1Mode/SingleOctet";
    
    /**
     * Prohibited exists only for the two receive-side J1 modes; no send-side value or table row
     * corresponds to it.
     */
    public static final String SHOULDRECVJ1MODE_PROHIBITED = "/devmStmportShouldRecvJ1Mode/Prohibited";
    
    /**
     * Five rows pairing each SHOULDRECVJ1MODE_* path with the same-named constant of
     * Vc4.SHOULD_RECV_J1_MODE_ENUM, Prohibited included.
     */
    private static final Object[][] SHOULDRECVJ1MODE_ENUM =
            new Object[][] {
                { getEnumStr(SHOULDRECVJ1MODE_SDH), Vc4.SHOULD_RECV_J1_MODE_ENUM.SDH },
                { getEnumStr(SHOULDRECVJ1MODE_SDHCRC), Vc4.SHOULD_RECV_J1_MODE_ENUM.SDHCRC },
                { getEnumStr(SHOULDRECVJ1MODE_SONET), Vc4.SHOULD_RECV_J1_MODE_ENUM.SONET },
                { getEnumStr(SHOULDRECVJ1MODE_SINGLEOCTET), Vc4.SHOULD_RECV_J1_MODE_ENUM.SINGLE_OCTET },
                { getEnumStr(SHOULDRECVJ1MODE_PROHIBITED), Vc4.SHOULD_RECV_J1_MODE_ENUM.PROHIBITED }
            };
    
    public static final String SHOULDRECVJ1VALUE = "/devm/ports/port/stmport/vc4s/vc4/shouldRecvJ1Value";
    
    /**
     * Same five value segments as the should-receive mode, under the type segment
     * devmStmportRealRecvJ1Mode.
     */
    public static final String REALRECVJ1MODE = "/devm/ports/port/stmport/vc4s/vc4/realRecvJ1Mode";
    
    public static final String REALRECVJ1MODE_SDH = "/devmStmportRealRecvJ1Mode/SDH";
    
    public static final String REALRECVJ1MODE_SDHCRC = "/devmStmportRealRecvJ1Mode/SDHCRC";
    
    public static final String REALRECVJ1MODE_SONET = "/devmStmportRealRecvJ1Mode/SONET";
    
    public static final String REALRECVJ1MODE_SINGLEOCTET = "/devmStmportRealRecvJ1Mode/SingleOctet";
    
    public static final String REALRECVJ1MODE_PROHIBITED = "/devmStmportRealRecvJ1Mode/Prohibited";
    
    /**
     * Mirrors SHOULDRECVJ1MODE_ENUM row for row, but its first column comes from the
     * RealRecvJ1Mode paths and its second from Vc4.REAL_RECV_J1_MODE_ENUM.
     */
    private static final Object[][] REALRECVJ1MODE_ENUM =
            new Object[][] {
                { getEnumStr(REALRECVJ1MODE_SDH), Vc4.REAL_RECV_J1_MODE_ENUM.SDH },
                { getEnumStr(REALRECVJ1MODE_SDHCRC), Vc4.REAL_RECV_J1_MODE_ENUM.SDHCRC },
                { getEnumStr(REALRECVJ1MODE_SONET), Vc4.REAL_RECV_J1_MODE_ENUM.SONET },
                { getEnumStr(REALRECVJ1MODE_SINGLEOCTET), Vc4.REAL_RECV_J1_MODE_ENUM.SINGLE_OCTET },
                { getEnumStr(REALRECVJ1MODE_PROHIBITED), Vc4.REAL_RECV_J1_MODE_ENUM.PROHIBITED }
            };
    
    /**
     * Value leaf with no table, like SENDJ1VALUE and SHOULDRECVJ1VALUE.
     */
    public static final String REALRECVJ1VALUE = "/devm/ports/port/stmport/vc4s/vc4/realRecvJ1Value";
    
    /**
     * The send C2 attribute has twenty value paths. Their hex segments are lower case in the
     * strings even though the constant names are upper case; for example, SENDC2VALUE_0X1A holds
     * /devmStmportSendC2Value/0x1a.
     */
    public static final String SENDC2VALUE = "/devm/ports/port/stmport/vc4s/vc4/sendC2Value";
    
    public static final String SENDC2VALUE_0X00 = "/devmStmportSendC2Value/0x00";
    
    public static final String SENDC2VALUE_0X01 = "/devmStmportSendC2Value/0x01";
    
    public static final String SENDC2VALUE_0X02 = "/devmStmportSendC2Value/0x02";
    
    public static final String SENDC2VALUE_0X03 = "/devmStmportSendC2Value/0x03";
    
    public static final String SENDC2VALUE_0X04 = "/devmStmportSendC2Value/0x04";
    
    public static final String SENDC2VALUE_0X12 = "/devmStmportSendC2Value/0x12";
    
    public static final String SENDC2VALUE_0X13 = "/devmStmportSendC2Value/0x13";
    
    public static final String SENDC2VALUE_0X14 = "/devmStmportSendC2Value/0x14";
    
    public static final String SENDC2VALUE_0X15 = "/devmStmportSendC2Value/0x15";
    
    public static final String SENDC2VALUE_0X16 = "/devmStmportSendC2Value/0x16";
    
    public static final String SENDC2VALUE_0X18 = "/devmStmportSendC2Value/0x18";
    
    public static final String SENDC2VALUE_0X19 = "/devmStmportSendC2Value/0x19";
    
    public static final String SENDC2VALUE_0X1A = "/devmStmportSendC2Value/0x1a";
    
    public static final String SENDC2VALUE_0X1B = "/devmStmportSendC2Value/0x1b";
    
    public static final String SENDC2VALUE_0XCF = "/devmStmportSendC2Value/0xcf";
    
    public static final String SENDC2VALUE_0XE1 = "/devmStmportSendC2Value/0xe1";
    
    public static final String SENDC2VALUE_0XFC = "/devmStmportSendC2Value/0xfc";
    
    /**
     * Declared after the 0xfc constant, so it does not follow numeric order; the table below keeps
     * this declaration order.
     */
    public static final String SENDC2VALUE_0X1C = "/devmStmportSendC2Value/0x1c";
    
    public static final String SENDC2VALUE_0XFE = "/devmStmportSendC2Value/0xfe";
    
    public static final String SENDC2VALUE_0XFF = "/devmStmportSendC2Value/0xff";
    
    /**
     * Twenty rows in declaration order, which puts the 0x1c row between 0xfc and 0xfe. Each model
     * constant name ends with the same hex token as its path constant, e.g. SENDC2VALUE_0XCF pairs
     * with SEND_C2_VALUE_ENUM_0XCF.
     */
    private static final Object[][] SENDC2VALUE_ENUM =
            new Object[][] {
                { getEnumStr(SENDC2VALUE_0X00), Vc4.SEND_C2_VALUE_ENUM.SEND_C2_VALUE_ENUM_0X00 },
                { getEnumStr(SENDC2VALUE_0X01), Vc4.SEND_C2_VALUE_ENUM.SEND_C2_VALUE_ENUM_0X01 },
                { getEnumStr(SENDC2VALUE_0X02), Vc4.SEND_C2_VALUE_ENUM.SEND_C2_VALUE_ENUM_0X02 },
                { getEnumStr(SENDC2VALUE_0X03), Vc4.SEND_C2_VALUE_ENUM.SEND_C2_VALUE_ENUM_0X03 },
                { getEnumStr(SENDC2VALUE_0X04), Vc4.SEND_C2_VALUE_ENUM.SEND_C2_VALUE_ENUM_0X04 },
                { getEnumStr(SENDC2VALUE_0X12), Vc4.SEND_C2_VALUE_ENUM.SEND_C2_VALUE_ENUM_0X12 },
                { getEnumStr(SENDC2VALUE_0X13), Vc4.SEND_C2_VALUE_ENUM.SEND_C2_VALUE_ENUM_0X13 },
                { getEnumStr(SENDC2VALUE_0X14), Vc4.SEND_C2_VALUE_ENUM.SEND_C2_VALUE_ENUM_0X14 },
                { getEnumStr(SENDC2VALUE_0X15), Vc4.SEND_C2_VALUE_ENUM.SEND_C2_VALUE_ENUM_0X15 },
                { getEnumStr(SENDC2VALUE_0X16), Vc4.SEND_C2_VALUE_ENUM.SEND_C2_VALUE_ENUM_0X16 },
                { getEnumStr(SENDC2VALUE_0X18), Vc4.SEND_C2_VALUE_ENUM.SEND_C2_VALUE_ENUM_0X18 },
                { getEnumStr(SENDC2VALUE_0X19), Vc4.SEND_C2_VALUE_ENUM.SEND_C2_VALUE_ENUM_0X19 },
                { getEnumStr(SENDC2VALUE_0X1A), Vc4.SEND_C2_VALUE_ENUM.SEND_C2_VALUE_ENUM_0X1A },
                { getEnumStr(SENDC2VALUE_0X1B), Vc4.SEND_C2_VALUE_ENUM.SEND_C2_VALUE_ENUM_0X1B },
                { getEnumStr(SENDC2VALUE_0XCF), Vc4.SEND_C2_VALUE_ENUM.SEND_C2_VALUE_ENUM_0XCF },
                { getEnumStr(SENDC2VALUE_0XE1), Vc4.SEND_C2_VALUE_ENUM.SEND_C2_VALUE_ENUM_0XE1 },
                { getEnumStr(SENDC2VALUE_0XFC), Vc4.SEND_C2_VALUE_ENUM.SEND_C2_VALUE_ENUM_0XFC },
                { getEnumStr(SENDC2VALUE_0X1C), Vc4.SEND_C2_VALUE_ENUM.SEND_C2_VALUE_ENUM_0X1C },
                { getEnumStr(SENDC2VALUE_0XFE), Vc4.SEND_C2_VALUE_ENUM.SEND_C2_VALUE_ENUM_0XFE },
                { getEnumStr(SENDC2VALUE_0XFF), Vc4.SEND_C2_VALUE_ENUM.SEND_C2_VALUE_ENUM_0XFF }
            };
    
    /**
     * Uses the same twenty hex tokens as the send C2 attribute, under the type segment
     * devmStmportRecvC2Value.
     */
    public static final String RECVC2VALUE = "/devm/ports/port/stmport/vc4s/vc4/recvC2Value";
    
    public static final String RECVC2VALUE_0X00 = "/devmStmportRecvC2Value/0x00";
    
    public static final String RECVC2VALUE_0X01 = "/devmStmportRecvC2Value/0x01";
    
    public static final String RECVC2VALUE_0X02 = "/devmStmportRecvC2Value/0x02";
    
    public static final String RECVC2VALUE_0X03 = "/devmStmportRecvC2Value/0x03";
    
    public static final String RECVC2VALUE_0X04 = "/devmStmportRecvC2Value/0x04";
    
    public static final String RECVC2VALUE_0X12 = "/devmStmportRecvC2Value/0x12";
    
    public static final String RECVC2VALUE_0X13 = "/devmStmportRecvC2Value/0x13";
    
    public static final String RECVC2VALUE_0X14 = "/devmStmportRecvC2Value/0x14";
    
    public static final String RECVC2VALUE_0X15 = "/devmStmportRecvC2Value/0x15";
    
    public static final String RECVC2VALUE_0X16 = "/devmStmportRecvC2Value/0x16";
    
    public static final String RECVC2VALUE_0X18 = "/devmStmportRecvC2Value/0x18";
    
    public static final String RECVC2VALUE_0X19 = "/devmStmportRecvC2Value/0x19";
    
    public static final String RECVC2VALUE_0X1A = "/devmStmportRecvC2Value/0x1a";
    
    public static final String RECVC2VALUE_0X1B = "/devmStmportRecvC2Value/0x1b";
    
    public static final String RECVC2VALUE_0XCF = "/devmStmportRecvC2Value/0xcf";
    
    public static final String RECVC2VALUE_0XE1 = "/devmStmportRecvC2Value/0xe1";
    
    public static final String RECVC2VALUE_0XFC = "/devmStmportRecvC2Value/0xfc";
    
    public static final String RECVC2VALUE_0X1C = "/devmStmportRecvC2Value/0x1c";
    
    public static final String RECVC2VALUE_0XFE = "/devmStmportRecvC2Value/0xfe";
    
    public static final String RECVC2VALUE_0XFF = "/devmStmportRecvC2Value/0xff";
    
    /**
     * Built the same way as SENDC2VALUE_ENUM, with the same row order, but from RECVC2VALUE_*
     * paths and Vc4.RECV_C2_VALUE_ENUM constants.
     */
    private static final Object[][] RECVC2VALUE_ENUM =
            new Object[][] {
                { getEnumStr(RECVC2VALUE_0X00), Vc4.RECV_C2_VALUE_ENUM.RECV_C2_VALUE_ENUM_0X00 },
                { getEnumStr(RECVC2VALUE_0X01), Vc4.RECV_C2_VALUE_ENUM.RECV_C2_VALUE_ENUM_0X01 },
                { getEnumStr(RECVC2VALUE_0X02), Vc4.RECV_C2_VALUE_ENUM.RECV_C2_VALUE_ENUM_0X02 },
                { getEnumStr(RECVC2VALUE_0X03), Vc4.RECV_C2_VALUE_ENUM.RECV_C2_VALUE_ENUM_0X03 },
                { getEnumStr(RECVC2VALUE_0X04), Vc4.RECV_C2_VALUE_ENUM.RECV_C2_VALUE_ENUM_0X04 },
                { getEnumStr(RECVC2VALUE_0X12), Vc4.RECV_C2_VALUE_ENUM.RECV_C2_VALUE_ENUM_0X12 },
                { getEnumStr(RECVC2VALUE_0X13), Vc4.RECV_C2_VALUE_ENUM.RECV_C2_VALUE_ENUM_0X13 },
                { getEnumStr(RECVC2VALUE_0X14), Vc4.RECV_C2_VALUE_ENUM.RECV_C2_VALUE_ENUM_0X14 },
                { getEnumStr(RECVC2VALUE_0X15), Vc4.RECV_C2_VALUE_ENUM.RECV_C2_VALUE_ENUM_0X15 },
                { getEnumStr(RECVC2VALUE_0X16), Vc4.RECV_C2_VALUE_ENUM.RECV_C2_VALUE_ENUM_0X16 },
                { getEnumStr(RECVC2VALUE_0X18), Vc4.RECV_C2_VALUE_ENUM.RECV_C2_VALUE_ENUM_0X18 },
                { getEnumStr(RECVC2VALUE_0X19), Vc4.RECV_C2_VALUE_ENUM.RECV_C2_VALUE_ENUM_0X19 },
                { getEnumStr(RECVC2VALUE_0X1A), Vc4.RECV_C2_VALUE_ENUM.RECV_C2_VALUE_ENUM_0X1A },
                { getEnumStr(RECVC2VALUE_0X1B), Vc4.RECV_C2_VALUE_ENUM.RECV_C2_VALUE_ENUM_0X1B },
                { getEnumStr(RECVC2VALUE_0XCF), Vc4.RECV_C2_VALUE_ENUM.RECV_C2_VALUE_ENUM_0XCF },
                { getEnumStr(RECVC2VALUE_0XE1), Vc4.RECV_C2_VALUE_ENUM.RECV_C2_VALUE_ENUM_0XE1 },
                { getEnumStr(RECVC2VALUE_0XFC), Vc4.RECV_C2_VALUE_ENUM.RECV_C2_VALUE_ENUM_0XFC },
                { getEnumStr(RECVC2VALUE_0X1C), Vc4.RECV_C2_VALUE_ENUM.RECV_C2_VALUE_ENUM_0X1C },
                { getEnumStr(RECVC2VALUE_0XFE), Vc4.RECV_C2_VALUE_ENUM.RECV_C2_VALUE_ENUM_0XFE },
                { getEnumStr(RECVC2VALUE_0XFF), Vc4.RECV_C2_VALUE_ENUM.RECV_C2_VALUE_ENUM_0XFF }
            };
    
    /**
     * Third C2 attribute with the same twenty tokens, under the type segment
     * devmStmportRealRecvC2Value; its table is registered under realRecvC2Value.
     */
    public static final String REALRECVC2VALUE = "/devm/ports/port/stmport/vc4s/vc4/realRecvC2Value";
    
    public static final String REALRECVC2VALUE_0X00 = "/devmStmportRealRecvC2Value/0x00";
    
    public static final String REALRECVC2VALUE_0X01 = "/devmStmportRealRecvC2Value/0x01";
    
    public static final String REALRECVC2VALUE_0X02 = "/devmStmportRealRecvC2Value/0x02";
    
    public static final String REALRECVC2VALUE_0X03 = "/devmStmportRealRecvC2Value/0x03";
    
    public static final String REALRECVC2VALUE_0X04 = "/devmStmportRealRecvC2Value/0x04";
    
    public static final String REALRECVC2VALUE_0X12 = "/devmStmportRealRecvC2Value/0x12";
    
    public static final String REALRECVC2VALUE_0X13 = "/devmStmportRealRecvC2Value/0x13";
    
    public static final String REALRECVC2VALUE_0X14 = "/devmStmportRealRecvC2Value/0x14";
    
    public static final String REALRECVC2VALUE_0X15 = "/devmStmportRealRecvC2Value/0x15";
    
    public static final String REALRECVC2VALUE_0X16 = "/devmStmportRealRecvC2Value/0x16";
    
    public static final String REALRECVC2VALUE_0X18 = "/devmStmportRealRecvC2Value/0x18";
    
    public static final String REALRECVC2VALUE_0X19 = "/devmStmportRealRecvC2Value/0x19";
    
    public static final String REALRECVC2VALUE_0X1A = "/devmStmportRealRecvC2Value/0x1a";
    
    public static final String REALRECVC2VALUE_0X1B = "/devmStmportRealRecvC2Value/0x1b";
    
    public static final String REALRECVC2VALUE_0XCF = "/devmStmportRealRecvC2Value/0xcf";
    
    public static final String REALRECVC2VALUE_0XE1 = "/devmStmportRealRecvC2Value/0xe1";
    
    public static final String REALRECVC2VALUE_0XFC = "/devmStmportRealRecvC2Value/0xfc";
    
    public static final String REALRECVC2VALUE_0X1C = "/devmStmportRealRecvC2Value/0x1c";
    
    public static final String REALRECVC2VALUE_0XFE = "/devmStmportRealRecvC2Value/0xfe";
    
    public static final String REALRECVC2VALUE_0XFF = "/devmStmportRealRecvC2Value/0xff";
    
    /**
     * Despite the doubled prefix in its name, this table holds the realRecvC2Value rows:
     * REALRECVC2VALUE_* paths paired with Vc4.REAL_RECV_C2_VALUE_ENUM constants, in the same order
     * as the other two C2 tables.
     */
    private static final Object[][] REALREALRECVC2VALUE_ENUM =
            new Object[][] {
                { getEnumStr(REALRECVC2VALUE_0X00), Vc4.REAL_RECV_C2_VALUE_ENUM.REAL_RECV_C2_VALUE_ENUM_0X00 },
                { getEnumStr(REALRECVC2VALUE_0X01), Vc4.REAL_RECV_C2_VALUE_ENUM.REAL_RECV_C2_VALUE_ENUM_0X01 },
                { getEnumStr(REALRECVC2VALUE_0X02), Vc4.REAL_RECV_C2_VALUE_ENUM.REAL_RECV_C2_VALUE_ENUM_0X02 },
                { getEnumStr(REALRECVC2VALUE_0X03), Vc4.REAL_RECV_C2_VALUE_ENUM.REAL_RECV_C2_VALUE_ENUM_0X03 },
                { getEnumStr(REALRECVC2VALUE_0X04), Vc4.REAL_RECV_C2_VALUE_ENUM.REAL_RECV_C2_VALUE_ENUM_0X04 },
                { getEnumStr(REALRECVC2VALUE_0X12), Vc4.REAL_RECV_C2_VALUE_ENUM.REAL_RECV_C2_VALUE_ENUM_0X12 },
                { getEnumStr(REALRECVC2VALUE_0X13), Vc4.REAL_RECV_C2_VALUE_ENUM.REAL_RECV_C2_VALUE_ENUM_0X13 },
                { getEnumStr(REALRECVC2VALUE_0X14), Vc4.REAL_RECV_C2_VALUE_ENUM.REAL_RECV_C2_VALUE_ENUM_0X14 },
                { getEnumStr(REALRECVC2VALUE_0X15), Vc4.REAL_RECV_C2_VALUE_ENUM.REAL_RECV_C2_VALUE_ENUM_0X15 },
                { getEnumStr(REALRECVC2VALUE_0X16), Vc4.REAL_RECV_C2_VALUE_ENUM.REAL_RECV_C2_VALUE_ENUM_0X16 },
                { getEnumStr(REALRECVC2VALUE_0X18), Vc4.REAL_RECV_C2_VALUE_ENUM.REAL_RECV_C2_VALUE_ENUM_0X18 },
                { getEnumStr(REALRECVC2VALUE_0X19), Vc4.REAL_RECV_C2_VALUE_ENUM.REAL_RECV_C2_VALUE_ENUM_0X19 },
                { getEnumStr(REALRECVC2VALUE_0X1A), Vc4.REAL_RECV_C2_VALUE_ENUM.REAL_RECV_C2_VALUE_ENUM_0X1A },
                { getEnumStr(REALRECVC2VALUE_0X1B), Vc4.REAL_RECV_C2_VALUE_ENUM.REAL_RECV_C2_VALUE_ENUM_0X1B },
                { getEnumStr(REALRECVC2VALUE_0XCF), Vc4.REAL_RECV_C2_VALUE_ENUM.REAL_RECV_C2_VALUE_ENUM_0XCF },
                { getEnumStr(REALRECVC2VALUE_0XE1), Vc4.REAL_RECV_C2_VALUE_ENUM.REAL_RECV_C2_VALUE_ENUM_0XE1 },
                { getEnumStr(REALRECVC2VALUE_0XFC), Vc4.REAL_RECV_C2_VALUE_ENUM.REAL_RECV_C2_VALUE_ENUM_0XFC },
                { getEnumStr(REALRECVC2VALUE_0X1C), Vc4.REAL_RECV_C2_VALUE_ENUM.REAL_RECV_C2_VALUE_ENUM_0X1C },
                { getEnumStr(REALRECVC2VALUE_0XFE), Vc4.REAL_RECV_C2_VALUE_ENUM.REAL_RECV_C2_VALUE_ENUM_0XFE },
                { getEnumStr(REALRECVC2VALUE_0XFF), Vc4.REAL_RECV_C2_VALUE_ENUM.REAL_RECV_C2_VALUE_ENUM_0XFF }
            };
    
    /**
     * Leaf with two allowed values, pass and terminate; its table is registered under vc4PohMode.
     */
    public static final String VC4POHMODE = "/devm/ports/port/stmport/vc4s/vc4/vc4PohMode";
    
    public static final String VC4POHMODE_PASS = "/devmStmportVc4PohMode/pass";
    
    public static final String VC4POHMODE_TERMINATE = "/devmStmportVc4PohMode/terminate";
    
    /**
     * Two rows mapping pass to Vc4.VC4_POH_MODE_ENUM.PASS and terminate to TERMINATE. It is the
     * last table the constructor registers.
     */
    private static final Object[][] VC4POHMODE_ENUM =
            new Object[][] {
                { getEnumStr(VC4POHMODE_PASS), Vc4.VC4_POH_MODE_ENUM.PASS },
                { getEnumStr(VC4POHMODE_TERMINATE), Vc4.VC4_POH_MODE_ENUM.TERMINATE}
                };
}
