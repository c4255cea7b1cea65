/*
 * Holds the schema paths for a vc4 entry under an STM port in the devm tree, and the tables that
 * convert each enumerated leaf of that entry between schema enum strings and constants of the Vc4
 * model. Leaf and child-list paths such as VC4_NUMBER or SENDJ1VALUE are plain strings. Each
 * enumerated leaf also gets one path constant per allowed value, in the form
 * /devmStmport<Leaf>/<value>. When the class is initialised, those value paths are passed through
 * the inherited getEnumStr, and each result is paired with a Vc4 enum constant in a two-column
 * Object[][] table. The constructor then registers the seven tables in the inherited enumMap,
 * keyed by leaf name.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc4;

/**
 * Uses two things from the superclass: the static getEnumStr that builds the first column of every
 * table, and the enumMap that the constructor fills. Java initialises a superclass before its
 * subclass, so getEnumStr is ready when the static tables below are built.
 */
public class Vc4MetaInfo extends AbstractSchemaMetaInfoService {

    /**
     * Path of the vc4 list entry itself. Every leaf path below repeats this prefix, so a change to
     * the port hierarchy has to be made in each of them.
     */
    public final static String VC4 =
            "/devm/ports/port/stmport/vc4s/vc4";

    /**
     * The vc4Number and vc4IfName leaves have no enum table, so the constructor puts no enumMap
     * key for them.
     */
    public final static String VC4_NUMBER =
            "/devm/ports/port/stmport/vc4s/vc4/vc4Number";

    public final static String VC4IFNAME =
            "/devm/ports/port/stmport/vc4s/vc4/vc4IfName";

    /**
     * The last segment, vc4MultiPlexType, is the exact key the constructor uses for
     * VC4MULTIPLEXTYPE_ENUM. The path and the key are kept in step by hand.
     */
    public final static String VC4MULTIPLEXTYPE =
            "/devm/ports/port/stmport/vc4s/vc4/vc4MultiPlexType";

    /**
     * Path of the vc12 list nested inside a vc4 entry. No table or enumMap key is defined for it
     * here.
     */
    public final static String VC12 =
            "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12";

    /**
     * Value paths are built as /devmStmport, then the leaf name with its first letter in capitals,
     * then a slash and the value. For example, leaf vc4MultiPlexType with value vc4 gives
     * /devmStmportVc4MultiPlexType/vc4.
     */
    public final static String VC4MULTIPLEXTYPE_VC4 = "/devmStmportVc4MultiPlexType/vc4";
    public final static String VC4MULTIPLEXTYPE_VC12 = "/devmStmportVc4MultiPlexType/vc12";
    /**
     * Column 0 holds the string that getEnumStr derives from a value path, and column 1 holds the
     * matching Vc4 model constant. For example, the second row pairs
     * getEnumStr("/devmStmportVc4MultiPlexType/vc12") with Vc4.VC4_MULTI_PLEX_TYPE_ENUM.VC12. The
     * constructor passes this same static array to every instance, so a change to its contents is
     * seen by all instances.
     */
    public static Object[][] VC4MULTIPLEXTYPE_ENUM =
            new Object[][] {
                    { getEnumStr(VC4MULTIPLEXTYPE_VC4), Vc4.VC4_MULTI_PLEX_TYPE_ENUM.VC4 },
                    { getEnumStr(VC4MULTIPLEXTYPE_VC12), Vc4.VC4_MULTI_PLEX_TYPE_ENUM.VC12 } };

    /**
     * Enumerated leaf whose table is registered under sendJ1Mode.
     */
    public final static String SENDJ1MODE =
            "/devm/ports/port/stmport/vc4s/vc4/sendJ1Mode";
    /**
     * Four send modes. The path keeps the mixed-case SingleOctet, while the Java constant reads
     * SINGLEOCTET and the Vc4 constant reads SINGLE_OCTET.
     */
    public final static String SENDJ1MODE_SDH = "/devmStmportSendJ1Mode/SDH";
    public final static String SENDJ1MODE_SDHCRC = "/devmStmportSendJ1Mode/SDHCRC";
    public final static String SENDJ1MODE_SONET = "/devmStmportSendJ1Mode/SONET";
    public final static String SENDJ1MODE_SINGLEOCTET = "/devmStmportSendJ1Mode/SingleOctet";
    /**
     * Four rows, one per send-mode constant above, in declaration order. Prohibited, which both
     * receive-mode tables include, has no row here.
     */
    public static Object[][] SENDJ1MODE_ENUM =
            new Object[][] {
                    { getEnumStr(SENDJ1MODE_SDH), Vc4.SEND_J1_MODE_ENUM.SDH },
                    { getEnumStr(SENDJ1MODE_SDHCRC), Vc4.SEND_J1_MODE_ENUM.SDHCRC },
                    { getEnumStr(SENDJ1MODE_SONET), Vc4.SEND_J1_MODE_ENUM.SONET },
                    { getEnumStr(SENDJ1MODE_SINGLEOCTET), Vc4.SEND_J1_MODE_ENUM.SINGLE_OCTET } };

    /**
     * sendJ1Value has no table and therefore no enumMap key, unlike sendJ1Mode beside it.
     */
    public final static String SENDJ1VALUE =
            "/devm/ports/port/stmport/vc4s/vc4/sendJ1Value";

    /**
     * Enumerated leaf whose table is registered under shouldRecvJ1Mode.
     */
    public final static String SHOULDRECVJ1MODE =
            "/devm/ports/port/stmport/vc4s/vc4/shouldRecvJ1Mode";
    /**
     * Five values: the four send modes plus Prohibited, all under the prefix
     * /devmStmportShouldRecvJ1Mode.
     */
    public final static String SHOULDRECVJ1MODE_SDH = "/devmStmportShouldRecvJ1Mode/SDH";
    public final static String SHOULDRECVJ1MODE_SDHCRC = "/devmStmportShouldRecvJ1Mode/SDHCRC";
    public final static String SHOULDRECVJ1MODE_SONET = "/devmStmportShouldRecvJ1Mode/SONET";
    public final static String SHOULDRECVJ1MODE_SINGLEOCTET = "/devmStmportShouldRecvJ1Mode/SingleOctet";
    public final static String SHOULDRECVJ1MODE_PROHIBITED = "/devmStmportShouldRecvJ1Mode/Prohibited";
    /**
     * Five rows whose second column uses Vc4.SHOULD_RECV_J1_MODE_ENUM. These constants belong to a
     * different Vc4 enum type than the send and real-receive ones, so rows cannot be moved between
     * tables.
     */
    public static Object[][] SHOULDRECVJ1MODE_ENUM =
            new Object[][] {
                    { getEnumStr(SHOULDRECVJ1MODE_SDH), Vc4.SHOULD_RECV_J1_MODE_ENUM.SDH },
                    { getEnumStr(SHOULDRECVJ1MODE_SDHCRC), Vc4.SHOULD_RECV_J1_MODE_ENUM.SDHCRC },
                    { getEnumStr(SHOULDRECVJ1MODE_SONET), Vc4.SHOULD_RECV_J1_MODE_ENUM.SONET },
                    { getEnumStr(SHOULDRECVJ1MODE_SINGLEOCTET), Vc4.SHOULD_RECV_J1_MODE_ENUM.SINGLE_OCTET },
                    {getEnumStr(SHOULDRECVJ1MODE_PROHIBITED), Vc4.SHOULD_RECV_J1_MODE_ENUM.PROHIBITED }};

    /**
     * shouldRecvJ1Value has no table and therefore no enumMap key.
     */
    public final static String SHOULDRECVJ1VALUE =
            "/devm/ports/port/stmport/vc4s/vc4/shouldRecvJ1Value";

    /**
     * Enumerated leaf whose table is registered under realRecvJ1Mode.
     */
    public final static String REALRECVJ1MODE =
            "/devm/ports/port/stmport/vc4s/vc4/realRecvJ1Mode";
    /**
     * The same five values as the should-receive leaf, but under the prefix
     * /devmStmportRealRecvJ1Mode. Because the prefixes differ, getEnumStr receives different input
     * for these rows.
     */
    public final static String REALRECVJ1MODE_SDH = "/devmStmportRealRecvJ1Mode/SDH";
    public final static String REALRECVJ1MODE_SDHCRC = "/devmStmportRealRecvJ1Mode/SDHCRC";
    public final static String REALRECVJ1MODE_SONET = "/devmStmportRealRecvJ1Mode/SONET";
    public final static String REALRECVJ1MODE_SINGLEOCTET = "/devmStmportRealRecvJ1Mode/SingleOctet";
    public final static String REALRECVJ1MODE_PROHIBITED = "/devmStmportRealRecvJ1Mode/Prohibited";
    /**
     * Five rows pairing the real-receive value paths with Vc4.REAL_RECV_J1_MODE_ENUM constants, in
     * the order the constants above are declared.
     */
    public static Object[][] REALRECVJ1MODE_ENUM =
            new Object[][] {
                    { getEnumStr(REALRECVJ1MODE_SDH), Vc4.REAL_RECV_J1_MODE_ENUM.SDH },
                    { getEnumStr(REALRECVJ1MODE_SDHCRC), Vc4.REAL_RECV_J1_MODE_ENUM.SDHCRC },
                    { getEnumStr(REALRECVJ1MODE_SONET), Vc4.REAL_RECV_J1_MODE_ENUM.SONET },
                    { getEnumStr(REALRECVJ1MODE_SINGLEOCTET), Vc4.REAL_RECV_J1_MODE_ENUM.SINGLE_OCTET },
                    {getEnumStr(REALRECVJ1MODE_PROHIBITED), Vc4.REAL_RECV_J1_MODE_ENUM.PROHIBITED }};

    /**
     * realRecvJ1Value has no table and therefore no enumMap key.
     */
    public final static String REALRECVJ1VALUE =
            "/devm/ports/port/stmport/vc4s/vc4/realRecvJ1Value";

    /**
     * Enumerated leaf despite the Value in its name. Its table is registered under sendC2Value.
     */
    public final static String SENDC2VALUE =
            "/devm/ports/port/stmport/vc4s/vc4/sendC2Value";
    /**
     * Twenty allowed values. Each is written in the path as 0x plus two lowercase hex digits,
     * while the constant names use uppercase; for example, SENDC2VALUE_0X1A holds
     * /devmStmportSendC2Value/0x1a.
     */
    public final static String SENDC2VALUE_0X00 = "/devmStmportSendC2Value/0x00";
    public final static String SENDC2VALUE_0X01 = "/devmStmportSendC2Value/0x01";
    public final static String SENDC2VALUE_0X02 = "/devmStmportSendC2Value/0x02";
    public final static String SENDC2VALUE_0X03 = "/devmStmportSendC2Value/0x03";
    public final static String SENDC2VALUE_0X04 = "/devmStmportSendC2Value/0x04";
    public final static String SENDC2VALUE_0X12 = "/devmStmportSendC2Value/0x12";
    public final static String SENDC2VALUE_0X13 = "/devmStmportSendC2Value/0x13";
    public final static String SENDC2VALUE_0X14 = "/devmStmportSendC2Value/0x14";
    public final static String SENDC2VALUE_0X15 = "/devmStmportSendC2Value/0x15";
    public final static String SENDC2VALUE_0X16 = "/devmStmportSendC2Value/0x16";
    public final static String SENDC2VALUE_0X18 = "/devmStmportSendC2Value/0x18";
    public final static String SENDC2VALUE_0X19 = "/devmStmportSendC2Value/0x19";
    public final static String SENDC2VALUE_0X1A = "/devmStmportSendC2Value/0x1a";
    public final static String SENDC2VALUE_0X1B = "/devmStmportSendC2Value/0x1b";
    public final static String SENDC2VALUE_0XCF = "/devmStmportSendC2Value/0xcf";
    public final static String SENDC2VALUE_0XE1 = "/devmStmportSendC2Value/0xe1";
    public final static String SENDC2VALUE_0XFC = "/devmStmportSendC2Value/0xfc";
    /**
     * The 0x1c value is declared after 0xfc rather than in numeric order, and the table below
     * follows this declaration order.
     */
    public final static String SENDC2VALUE_0X1C = "/devmStmportSendC2Value/0x1c";
    public final static String SENDC2VALUE_0XFE = "/devmStmportSendC2Value/0xfe";
    public final static String SENDC2VALUE_0XFF = "/devmStmportSendC2Value/0xff";
    /**
     * Twenty rows, each pairing a value path with the SEND_C2_VALUE_ENUM constant whose suffix
     * matches the Java constant's suffix. For example, SENDC2VALUE_0XCF pairs with
     * SEND_C2_VALUE_ENUM_0XCF.
     */
    public static Object[][] SENDC2VALUE_ENUM =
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
                    { getEnumStr(SENDC2VALUE_0XFF), Vc4.SEND_C2_VALUE_ENUM.SEND_C2_VALUE_ENUM_0XFF } };

    /**
     * Enumerated leaf whose table is registered under recvC2Value.
     */
    public final static String RECVC2VALUE =
            "/devm/ports/port/stmport/vc4s/vc4/recvC2Value";
    /**
     * The same twenty values as the send leaf, under the prefix /devmStmportRecvC2Value, again
     * with lowercase hex in the path and 0x1c placed after 0xfc.
     */
    public final static String RECVC2VALUE_0X00 = "/devmStmportRecvC2Value/0x00";
    public final static String RECVC2VALUE_0X01 = "/devmStmportRecvC2Value/0x01";
    public final static String RECVC2VALUE_0X02 = "/devmStmportRecvC2Value/0x02";
    public final static String RECVC2VALUE_0X03 = "/devmStmportRecvC2Value/0x03";
    public final static String RECVC2VALUE_0X04 = "/devmStmportRecvC2Value/0x04";
    public final static String RECVC2VALUE_0X12 = "/devmStmportRecvC2Value/0x12";
    public final static String RECVC2VALUE_0X13 = "/devmStmportRecvC2Value/0x13";
    public final static String RECVC2VALUE_0X14 = "/devmStmportRecvC2Value/0x14";
    public final static String RECVC2VALUE_0X15 = "/devmStmportRecvC2Value/0x15";
    public final static String RECVC2VALUE_0X16 = "/devmStmportRecvC2Value/0x16";
    public final static String RECVC2VALUE_0X18 = "/devmStmportRecvC2Value/0x18";
    public final static String RECVC2VALUE_0X19 = "/devmStmportRecvC2Value/0x19";
    public final static String RECVC2VALUE_0X1A = "/devmStmportRecvC2Value/0x1a";
    public final static String RECVC2VALUE_0X1B = "/devmStmportRecvC2Value/0x1b";
    public final static String RECVC2VALUE_0XCF = "/devmStmportRecvC2Value/0xcf";
    public final static String RECVC2VALUE_0XE1 = "/devmStmportRecvC2Value/0xe1";
    public final static String RECVC2VALUE_0XFC = "/devmStmportRecvC2Value/0xfc";
    public final static String RECVC2VALUE_0X1C = "/devmStmportRecvC2Value/0x1c";
    public final static String RECVC2VALUE_0XFE = "/devmStmportRecvC2Value/0xfe";
    public final static String RECVC2VALUE_0XFF = "/devmStmportRecvC2Value/0xff";
    /**
     * Twenty rows pairing these paths with Vc4.RECV_C2_VALUE_ENUM constants. The send and receive
     * C2 tables hold distinct enum types even though they list the same values.
     */
    public static Object[][] RECVC2VALUE_ENUM =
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
                    { getEnumStr(RECVC2VALUE_0XFF), Vc4.RECV_C2_VALUE_ENUM.RECV_C2_VALUE_ENUM_0XFF } };

    /**
     * Enumerated leaf whose table is registered under realRecvC2Value.
     */
    public final static String REALRECVC2VALUE =
            "/devm/ports/port/stmport/vc4s/vc4/realRecvC2Value";
    /**
     * The same twenty values again, under the prefix /devmStmportRealRecvC2Value.
     */
    public final static String REALRECVC2VALUE_0X00 = "/devmStmportRealRecvC2Value/0x00";
    public final static String REALRECVC2VALUE_0X01 = "/devmStmportRealRecvC2Value/0x01";
    public final static String REALRECVC2VALUE_0X02 = "/devmStmportRealRecvC2Value/0x02";
    public final static String REALRECVC2VALUE_0X03 = "/devmStmportRealRecvC2Value/0x03";
    public final static String REALRECVC2VALUE_0X04 = "/devmStmportRealRecvC2Value/0x04";
    public final static String REALRECVC2VALUE_0X12 = "/devmStmportRealRecvC2Value/0x12";
    public final static String REALRECVC2VALUE_0X13 = "/devmStmportRealRecvC2Value/0x13";
    public final static String REALRECVC2VALUE_0X14 = "/devmStmportRealRecvC2Value/0x14";
    public final static String REALRECVC2VALUE_0X15 = "/devmStmportRealRecvC2Value/0x15";
    public final static String REALRECVC2VALUE_0X16 = "/devmStmportRealRecvC2Value/0x16";
    public final static String REALRECVC2VALUE_0X18 = "/devmStmportRealRecvC2Value/0x18";
    public final static String REALRECVC2VALUE_0X19 = "/devmStmportRealRecvC2Value/0x19";
    public final static String REALRECVC2VALUE_0X1A = "/devmStmportRealRecvC2Value/0x1a";
    public final static String REALRECVC2VALUE_0X1B = "/devmStmportRealRecvC2Value/0x1b";
    public final static String REALRECVC2VALUE_0XCF = "/devmStmportRealRecvC2Value/0xcf";
    public final static String REALRECVC2VALUE_0XE1 = "/devmStmportRealRecvC2Value/0xe1";
    public final static String REALRECVC2VALUE_0XFC = "/devmStmportRealRecvC2Value/0xfc";
    public final static String REALRECVC2VALUE_0X1C = "/devmStmportRealRecvC2Value/0x1c";
    public final static String REALRECVC2VALUE_0XFE = "/devmStmportRealRecvC2Value/0xfe";
    public final static String REALRECVC2VALUE_0XFF = "/devmStmportRealRecvC2Value/0xff";
    /**
     * Twenty rows pairing these paths with Vc4.REAL_RECV_C2_VALUE_ENUM constants. Code that reads
     * this table directly must use the field name REALREALRECVC2VALUE_ENUM as it is declared here.
     */
    public static Object[][] REALREALRECVC2VALUE_ENUM =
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
                    { getEnumStr(REALRECVC2VALUE_0XFF), Vc4.REAL_RECV_C2_VALUE_ENUM.REAL_RECV_C2_VALUE_ENUM_0XFF } };

    /**
     * Fills the inherited enumMap with one entry per table. Each key is the bare leaf name, equal
     * to the last segment of the matching node path, for example sendJ1Mode for SENDJ1MODE. Leaves
     * without a table, such as vc4Number, sendJ1Value or the vc12 list, get no key. Every instance
     * registers the same static array references.
     */
    public Vc4MetaInfo() {
        enumMap.put("vc4MultiPlexType", VC4MULTIPLEXTYPE_ENUM);
        enumMap.put("sendJ1Mode", SENDJ1MODE_ENUM);
        enumMap.put("shouldRecvJ1Mode", SHOULDRECVJ1MODE_ENUM);
        enumMap.put("realRecvJ1Mode", REALRECVJ1MODE_ENUM);
        enumMap.put("sendC2Value", SENDC2VALUE_ENUM);
        enumMap.put("recvC2Value", RECVC2VALUE_ENUM);
        // The key follows the node path, realRecvC2Value, not the field name
        // REALREALRECVC2VALUE_ENUM. Anyone adding a leaf should take the key from the path
        // segment.
        enumMap.put("realRecvC2Value", REALREALRECVC2VALUE_ENUM);
    }
}
