/*
 * Holds the schema paths of an STM port's leaves and, for leaves with enumerated values, tables
 * that pair each value path (passed through the inherited getEnumStr) with the matching StmPort
 * enum constant. Leaf paths are built by appending a segment to STM_PORT, while value paths stand
 * alone under their own prefix. The constructor registers seven of these tables in the inherited
 * enumMap, keyed by the leaf's last path segment, so a leaf found under that name can be matched
 * to its model enum. Leaves such as the J0 values, direction, delay and the B1/B2/B3/BIP
 * thresholds have paths but no table.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;

/**
 * stm端口元数据信息表
 */
public class StmPortMetaInfo extends AbstractSchemaMetaInfoService
{
    /**
     * Root for every leaf path below that is built by concatenation; changing it moves all of
     * them, but not the standalone value paths.
     */
    public static final String STM_PORT = "/devm/ports/port/stmport";
    
    /**
     * 端口STM速率列表
     */
    public static final String STMPORTRATE = STM_PORT + "/stmportRate";

    /**
     * 端口下链路类型列表:ATM/PPP
     */
    public static final String PORTENCAPTYPE = STM_PORT + "/portEncapType";

    public static final String PORTCHANNELIZATION = STM_PORT + "/portChannelization";

    /**
     * No enum table is registered for this leaf in the constructor.
     */
    public static final String PORTDIRECTION = STM_PORT + "/portDirection";

    /**
     * 端口延时使能
     */
    public static final String DELAYUPEN = STM_PORT + "/delayUpEn";

    /**
     * One level deeper than the other leaves: it resolves to "/devm/ports/port/stmport/vc4s/vc4".
     */
    public static final String VC4 = STM_PORT + "/vc4s/vc4";

    //链路类型
    public static final String PORTENCAPTYPE_NULL = "/devmStmportEncapType/null";
    /**
     * Value paths sit under their own prefix, not under STM_PORT; each is paired with a
     * PORT_ENCAP_TYPE_ENUM constant in PORTENCAPTYPE_ENUM.
     */
    public static final String PORTENCAPTYPE_PPP = "/devmStmportEncapType/ppp";
    public static final String PORTENCAPTYPE_ATM = "/devmStmportEncapType/atm";

    //stm端口速率
    public static final String STMPORTRATE_STM_1 = "/devmStmportRateType/stm-1";
    public static final String STMPORTRATE_STM_4 = "/devmStmportRateType/stm-4";

    /**
     * stm环回模式
     */
    public static final String STM_LOOPMODE = STM_PORT + "/stmLoopMode";
 
    /**
     * Each row is {value string, model enum}; a new StmPort rate needs both a path constant and a
     * row here, or this table has no entry for it.
     */
    private static final Object[][] STMPORTRATE_ENUM =
        { { getEnumStr(STMPORTRATE_STM_1), StmPort.STMPORT_RATE_ENUM.STM_1 },
            { getEnumStr(STMPORTRATE_STM_4), StmPort.STMPORT_RATE_ENUM.STM_4 } };

    /**
     * Three rows; the null value path has its own row mapping to PORT_ENCAP_TYPE_ENUM.NULL.
     */
    private static final Object[][] PORTENCAPTYPE_ENUM =
        { { getEnumStr(PORTENCAPTYPE_NULL), StmPort.PORT_ENCAP_TYPE_ENUM.NULL },
            { getEnumStr(PORTENCAPTYPE_PPP), StmPort.PORT_ENCAP_TYPE_ENUM.PPP },
            { getEnumStr(PORTENCAPTYPE_ATM), StmPort.PORT_ENCAP_TYPE_ENUM.ATM } };
    
    /**
     * The separate SENDJ0VALUE leaf declared after this table has no enum table.
     */
    public static final String SENDJ0MODE = StmPortMetaInfo.STM_PORT + "/sendJ0Mode";
    public static final String SENDJ0MODE_SDH = "/devmStmportSendJ0Mode/SDH";
    public static final String SENDJ0MODE_SDHCRC = "/devmStmportSendJ0Mode/SDHCRC";
    public static final String SENDJ0MODE_SINGLEOCTET = "/devmStmportSendJ0Mode/SingleOctet";
    /**
     * The SingleOctet path maps to SEND_J0_MODE_ENUM.SINGLE_OCTET; path spelling and enum name
     * differ, so rows cannot be derived from names.
     */
    private static final Object[][] SENDJ0MODE_ENUM =
    { { getEnumStr(StmPortMetaInfo.SENDJ0MODE_SDH), StmPort.SEND_J0_MODE_ENUM.SDH },
        { getEnumStr(StmPortMetaInfo.SENDJ0MODE_SDHCRC), StmPort.SEND_J0_MODE_ENUM.SDHCRC },
        { getEnumStr(StmPortMetaInfo.SENDJ0MODE_SINGLEOCTET), StmPort.SEND_J0_MODE_ENUM.SINGLE_OCTET } };
    public static final String SENDJ0VALUE = StmPortMetaInfo.STM_PORT + "/sendJ0Value";
    
    public static final String SHOULDRECVJ0MODE = StmPortMetaInfo.STM_PORT + "/shouldRecvJ0Mode";
    public static final String SHOULDRECVJ0MODE_SDH = "/devmStmportShouldRecvJ0Mode/SDH";
    public static final String SHOULDRECVJ0MODE_SDHCRC = "/devmStmportShouldRecvJ0Mode/SDHCRC";
    public static final String SHOULDRECVJ0MODE_SINGLEOCTET = "/devmStmportShouldRecvJ0Mode/SingleOctet";
    public static final String SHOULDRECVJ0MODE_PROHIBITED = "/devmStmportShouldRecvJ0Mode/Prohibited";
    /**
     * Unlike the send table, this one has a fourth row, for Prohibited.
     */
    private static final Object[][] SHOULDRECVJ0MODE_ENUM =
    { { getEnumStr(StmPortMetaInfo.SHOULDRECVJ0MODE_SDH), StmPort.SHOULD_RECV_J0_MODE_ENUM.SDH },
        { getEnumStr(StmPortMetaInfo.SHOULDRECVJ0MODE_SDHCRC), StmPort.SHOULD_RECV_J0_MODE_ENUM.SDHCRC },
        { getEnumStr(StmPortMetaInfo.SHOULDRECVJ0MODE_SINGLEOCTET), StmPort.SHOULD_RECV_J0_MODE_ENUM.SINGLE_OCTET },
        { getEnumStr(StmPortMetaInfo.SHOULDRECVJ0MODE_PROHIBITED), StmPort.SHOULD_RECV_J0_MODE_ENUM.PROHIBITED } };
    public static final String SHOULDRECVJ0VALUE = StmPortMetaInfo.STM_PORT + "/shouldRecvJ0Value";
    
    public static final String REALRECVJ0MODE = StmPortMetaInfo.STM_PORT + "/realRecvJ0Mode";
    public static final String REALRECVJ0MODE_SDH = "/devmStmportRealRecvJ0Mode/SDH";
    public static final String REALRECVJ0MODE_SDHCRC = "/devmStmportRealRecvJ0Mode/SDHCRC";
    public static final String REALRECVJ0MODE_SINGLEOCTET = "/devmStmportRealRecvJ0Mode/SingleOctet";
    public static final String REALRECVJ0MODE_PROHIBITED = "/devmStmportRealRecvJ0Mode/Prohibited";
    /**
     * Same four modes as the expected-receive table, but under their own prefix and mapped to
     * REAL_RECV_J0_MODE_ENUM, so the two tables are not interchangeable.
     */
    private static final Object[][] REALRECVJ0MODE_ENUM =
    { { getEnumStr(StmPortMetaInfo.REALRECVJ0MODE_SDH), StmPort.REAL_RECV_J0_MODE_ENUM.SDH },
        { getEnumStr(StmPortMetaInfo.REALRECVJ0MODE_SDHCRC), StmPort.REAL_RECV_J0_MODE_ENUM.SDHCRC },
        { getEnumStr(StmPortMetaInfo.REALRECVJ0MODE_SINGLEOCTET), StmPort.REAL_RECV_J0_MODE_ENUM.SINGLE_OCTET },
        { getEnumStr(StmPortMetaInfo.REALRECVJ0MODE_PROHIBITED), StmPort.REAL_RECV_J0_MODE_ENUM.PROHIBITED } };
    public static final String REALRECVJ0VALUE = StmPortMetaInfo.STM_PORT + "/realRecvJ0Value";
    
    /**
     * Threshold leaves from here to BIPSDTHRESH come in Exc/Sd pairs and have no enum table.
     */
    public static final String B1EXCTHRESH = StmPortMetaInfo.STM_PORT + "/b1ExcThresh";
    public static final String B1SDTHRESH = StmPortMetaInfo.STM_PORT + "/b1SdThresh";
    
    public static final String B2EXCTHRESH = StmPortMetaInfo.STM_PORT + "/b2ExcThresh";
    public static final String B2SDTHRESH = StmPortMetaInfo.STM_PORT + "/b2SdThresh";
    
    public static final String B3EXCTHRESH = StmPortMetaInfo.STM_PORT + "/b3ExcThresh";
    public static final String B3SDTHRESH = StmPortMetaInfo.STM_PORT + "/b3SdThresh";
    
    public static final String BIPEXCTHRESH = StmPortMetaInfo.STM_PORT + "/bipExcThresh";
    public static final String BIPSDTHRESH = StmPortMetaInfo.STM_PORT + "/bipSdThresh";
    
    /**
     * Yes/no path segments map to STMPORT_CHANNELIZATION_ENUM.YES and NO.
     */
    public static final String PORTCHANNELIZATION_YES = "/devmStmportPortChannelization/yes";
    public static final String PORTCHANNELIZATION_NO = "/devmStmportPortChannelization/no";
    private static final Object[][] PORTCHANNELIZATION_ENUM =
    { { getEnumStr(StmPortMetaInfo.PORTCHANNELIZATION_YES), StmPort.STMPORT_CHANNELIZATION_ENUM.YES },
        { getEnumStr(StmPortMetaInfo.PORTCHANNELIZATION_NO), StmPort.STMPORT_CHANNELIZATION_ENUM.NO }};
 
    /**
     * These values use the "devmStmportVcLoopMode" prefix even though the leaf is STM_LOOPMODE;
     * they feed STM_LOOPMODE_ENUM.
     */
    public static final String STM_LOOPMODE_NOLOOP = "/devmStmportVcLoopMode/noloop";
    public static final String STM_LOOPMODE_INLOOP = "/devmStmportVcLoopMode/inloop";
    public static final String STM_LOOPMODE_OUTLOOP = "/devmStmportVcLoopMode/outloop";
    private static final Object[][] STM_LOOPMODE_ENUM =
        { { getEnumStr(STM_LOOPMODE_NOLOOP), StmPort.STM_LOOP_MODE_ENUM.NOLOOP },
            { getEnumStr(STM_LOOPMODE_INLOOP), StmPort.STM_LOOP_MODE_ENUM.INLOOP },
            { getEnumStr(STM_LOOPMODE_OUTLOOP), StmPort.STM_LOOP_MODE_ENUM.OUTLOOP }};
 
    /**
     * Keys are leaf names, not full paths: STMPORTRATE is "/devm/ports/port/stmport/stmportRate",
     * and its table goes under "stmportRate". A private table added above is unused until it is
     * registered here.
     */
    public StmPortMetaInfo()
    {
        enumMap.put("stmportRate", StmPortMetaInfo.STMPORTRATE_ENUM);
        enumMap.put("portEncapType", StmPortMetaInfo.PORTENCAPTYPE_ENUM);
        enumMap.put("sendJ0Mode", StmPortMetaInfo.SENDJ0MODE_ENUM);
        enumMap.put("shouldRecvJ0Mode", StmPortMetaInfo.SHOULDRECVJ0MODE_ENUM);
        enumMap.put("realRecvJ0Mode", StmPortMetaInfo.REALRECVJ0MODE_ENUM);
        enumMap.put("portChannelization", StmPortMetaInfo.PORTCHANNELIZATION_ENUM);
        enumMap.put("stmLoopMode", StmPortMetaInfo.STM_LOOPMODE_ENUM);
    }
}
