/*
 * Maps STM port attributes of the devm schema onto the StmPort model. Path constants name the
 * attributes under the stmport node. For six attributes, a table pairs each schema value path,
 * through getEnumStr, with a StmPort enum constant. The constructor registers those six tables in
 * the inherited enumMap under the bare attribute names. Other paths, such as the thresholds, J0
 * values, direction and delayUpEn, get no table here.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;

/**
 * stm类型端口MO-DO
 */
public class StmPortMetaInfo extends AbstractSchemaMetaInfoService 
{

    /**
     * Root of every attribute path below; VC4 extends it to the vc4 list, and StmChannelMetaInfo
     * extends that path further down to vc12 channel sets.
     */
    public static final String STM_PORT = "/devm/ports/port/stmport";

    /**
     * STM口速率
     */
    public static final String STMPORTRATE = STM_PORT + "/stmportRate";

    /**
     * 端口封装类型
     */
    public static final String PORTENCAPTYPE = STM_PORT + "/portEncapType";

    public static final String PORTCHANNELIZATION = STM_PORT + "/portChannelization";

    public static final String PORTDIRECTION = STM_PORT + "/portDirection";

    public static final String DELAYUPEN = STM_PORT + "/delayUpEn";

    public static final String VC4 = STM_PORT + "/vc4s/vc4";

    /**
     * The null, ppp and atm values each pair in PORTENCAPTYPE_ENUM with the
     * StmPort.PORT_ENCAP_TYPE_ENUM constant of the same name.
     */
    public static final String PORTENCAPTYPE_NULL = "/devmStmportEncapType/null";

    public static final String PORTENCAPTYPE_PPP = "/devmStmportEncapType/ppp";

    public static final String PORTENCAPTYPE_ATM = "/devmStmportEncapType/atm";

    public static final String STMPORTRATE_STM_1 = "/devmStmportRateType/stm-1";
    
    public static final String STMPORTRATE_STM_4 = "/devmStmportRateType/stm-4";
    /**
     * Two rows: stm-1 and stm-4 map to STM_1 and STM_4. The trailing comma after the last row is
     * legal Java and adds no empty row. Unlike the LogicPortMetaInfo tables, these are public and
     * not final. Like them, they are filled when the class initializes, with one getEnumStr call
     * per row.
     */
    public static Object[][] STMPORTRATE_ENUM =
        new Object[][]
                      {
            {getEnumStr(STMPORTRATE_STM_1), StmPort.STMPORT_RATE_ENUM.STM_1},
            {getEnumStr(STMPORTRATE_STM_4), StmPort.STMPORT_RATE_ENUM.STM_4},
                      };

    public static Object[][] PORTENCAPTYPE_ENUM =
        new Object[][]
                      {
            {getEnumStr(PORTENCAPTYPE_NULL), StmPort.PORT_ENCAP_TYPE_ENUM.NULL},
            {getEnumStr(PORTENCAPTYPE_PPP), StmPort.PORT_ENCAP_TYPE_ENUM.PPP},
            {getEnumStr(PORTENCAPTYPE_ATM), StmPort.PORT_ENCAP_TYPE_ENUM.ATM},
                      };

    public static final String SENDJ0MODE = STM_PORT + "/sendJ0Mode";

    public static final String SENDJ0MODE_SDH = "/devmStmportSendJ0Mode/SDH";

    public static final String SENDJ0MODE_SDHCRC = "/devmStmportSendJ0Mode/SDHCRC";

    public static final String SENDJ0MODE_SINGLEOCTET = "/devmStmportSendJ0Mode/SingleOctet";

    /**
     * Sending allows three J0 modes; the two receive attributes below add Prohibited as a fourth.
     * Each attribute has its own value namespace and its own StmPort enum type, so SDH for
     * sendJ0Mode and SDH for shouldRecvJ0Mode are different strings and different constants.
     */
    public static Object[][] SENDJ0MODE_ENUM =
        new Object[][]
                      {
            {getEnumStr(SENDJ0MODE_SDH), StmPort.SEND_J0_MODE_ENUM.SDH},
            {getEnumStr(SENDJ0MODE_SDHCRC), StmPort.SEND_J0_MODE_ENUM.SDHCRC},
            {getEnumStr(SENDJ0MODE_SINGLEOCTET), StmPort.SEND_J0_MODE_ENUM.SINGLE_OCTET}
                      };

    /**
     * sendJ0Value and the other J0 value paths have no enum table and are not registered in the
     * constructor.
     */
    public static final String SENDJ0VALUE = STM_PORT + "/sendJ0Value";

    public static final String SHOULDRECVJ0MODE = STM_PORT + "/shouldRecvJ0Mode";
    
    public static final String SHOULDRECVJ0MODE_SDH = "/devmStmportShouldRecvJ0Mode/SDH";
    
    public static final String SHOULDRECVJ0MODE_SDHCRC = "/devmStmportShouldRecvJ0Mode/SDHCRC";
    
    public static final String SHOULDRECVJ0MODE_SINGLEOCTET = "/devmStmportShouldRecvJ0Mode/SingleOctet";
    public static final String SHOULDRECVJ0MODE_PROHIBITED = "/devmStmportShouldRecvJ0Mode/Prohibited";
    public static Object[][] SHOULDRECVJ0MODE_ENUM =
        new Object[][]
                      {
            {getEnumStr(SHOULDRECVJ0MODE_SDH), StmPort.SHOULD_RECV_J0_MODE_ENUM.SDH},
            {getEnumStr(SHOULDRECVJ0MODE_SDHCRC), StmPort.SHOULD_RECV_J0_MODE_ENUM.SDHCRC},
            {getEnumStr(SHOULDRECVJ0MODE_SINGLEOCTET), StmPort.SHOULD_RECV_J0_MODE_ENUM.SINGLE_OCTET},
            {getEnumStr(SHOULDRECVJ0MODE_PROHIBITED), StmPort.SHOULD_RECV_J0_MODE_ENUM.PROHIBITED}
                      };

    public static final String SHOULDRECVJ0VALUE = STM_PORT + "/shouldRecvJ0Value";

    /**
     * realRecvJ0Mode mirrors shouldRecvJ0Mode with the same four values but maps them to
     * StmPort.REAL_RECV_J0_MODE_ENUM.
     */
    public static final String REALRECVJ0MODE = STM_PORT + "/realRecvJ0Mode";
    
    public static final String REALRECVJ0MODE_SDH = "/devmStmportRealRecvJ0Mode/SDH";
    
    public static final String REALRECVJ0MODE_SDHCRC = "/devmStmportRealRecvJ0Mode/SDHCRC";
    
    public static final String REALRECVJ0MODE_SINGLEOCTET = "/devmStmportRealRecvJ0Mode/SingleOctet";
    
    public static final String REALRECVJ0MODE_PROHIBITED = "/devmStmportRealRecvJ0Mode/Prohibited";
    public static Object[][] REALRECVJ0MODE_ENUM =
        new Object[][]
                      {
            {getEnumStr(REALRECVJ0MODE_SDH), StmPort.REAL_RECV_J0_MODE_ENUM.SDH},
            {getEnumStr(REALRECVJ0MODE_SDHCRC), StmPort.REAL_RECV_J0_MODE_ENUM.SDHCRC},
            {getEnumStr(REALRECVJ0MODE_SINGLEOCTET), StmPort.REAL_RECV_J0_MODE_ENUM.SINGLE_OCTET},
            {getEnumStr(REALRECVJ0MODE_PROHIBITED), StmPort.REAL_RECV_J0_MODE_ENUM.PROHIBITED}
                      };

    public static final String REALRECVJ0VALUE = STM_PORT + "/realRecvJ0Value";

    /**
     * The B1, B2, B3 and BIP thresholds come in pairs, one ExcThresh and one SdThresh path per
     * kind, eight paths in all, none with an enum table.
     */
    public static final String B1EXCTHRESH = STM_PORT + "/b1ExcThresh";

    public static final String B1SDTHRESH = STM_PORT + "/b1SdThresh";

    public static final String B2EXCTHRESH = STM_PORT + "/b2ExcThresh";

    public static final String B2SDTHRESH = STM_PORT + "/b2SdThresh";

    public static final String B3EXCTHRESH = STM_PORT + "/b3ExcThresh";

    public static final String B3SDTHRESH = STM_PORT + "/b3SdThresh";

    public static final String BIPEXCTHRESH = STM_PORT + "/bipExcThresh";

    public static final String BIPSDTHRESH = STM_PORT + "/bipSdThresh";
    
    public static final String PORTCHANNELIZATION_YES = "/devmStmportPortChannelization/yes";
    public static final String PORTCHANNELIZATION_NO = "/devmStmportPortChannelization/no";
    /**
     * The yes and no values map to STMPORT_CHANNELIZATION_ENUM constants; this table backs the
     * PORTCHANNELIZATION path declared above.
     */
    public static Object[][] PORTCHANNELIZATION_ENUM =
        new Object[][]
                      {
            {getEnumStr(PORTCHANNELIZATION_YES), StmPort.STMPORT_CHANNELIZATION_ENUM.YES},
            {getEnumStr(PORTCHANNELIZATION_NO), StmPort.STMPORT_CHANNELIZATION_ENUM.NO},
                      };

    
    public StmPortMetaInfo()
    {
        // Keys match the last segment of each attribute path, for example stmportRate for
        // STMPORTRATE; six tables are registered and no defaults are set.
        enumMap.put("stmportRate", STMPORTRATE_ENUM);
        enumMap.put("portEncapType", PORTENCAPTYPE_ENUM);
        enumMap.put("sendJ0Mode", SENDJ0MODE_ENUM);
        enumMap.put("shouldRecvJ0Mode", SHOULDRECVJ0MODE_ENUM);
        enumMap.put("realRecvJ0Mode", REALRECVJ0MODE_ENUM);
        enumMap.put("portChannelization", PORTCHANNELIZATION_ENUM);
    }

}
