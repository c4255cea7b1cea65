/*
 * Declares the schema paths of an STM port node and its attributes, along with the strings naming
 * each enumerated attribute value. It pairs those value strings with the StmPort model enum
 * constants in two-column tables. The constructor registers six of these tables in the inherited
 * enumMap, keyed by attribute name. The J0 value, threshold, direction, delay-up and vc4 paths
 * have no table, so no enum mapping exists for them here.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;

public class StmPortMetaInfo extends AbstractSchemaMetaInfoService
{
    /**
     * Root path of the STM port node; every attribute path below extends it with one more segment,
     * or more for vc4.
     */
    public static final String STM_PORT = "/devm/ports/port/stmport";
    
    public static final String STMPORTRATE = "/devm/ports/port/stmport/stmportRate";
    
    public static final String PORTENCAPTYPE = "/devm/ports/port/stmport/portEncapType";
    
    public static final String PORTCHANNELIZATION = "/devm/ports/port/stmport/portChannelization";
    
    public static final String PORTDIRECTION = "/devm/ports/port/stmport/portDirection";
	
	public static final String DELAYUPEN = "/devm/ports/port/stmport/delayUpEn";
    
    public static final String VC4 = "/devm/ports/port/stmport/vc4s/vc4";
    
    /**
     * Value strings use a separate "/devmStmport<Attribute>/<value>" form rather than an attribute
     * path; the tables store what getEnumStr derives from them, not the raw string.
     */
    public static final String PORTENCAPTYPE_NULL = "/devmStmportEncapType/null";
    
    public static final String PORTENCAPTYPE_PPP = "/devmStmportEncapType/ppp";
    
    public static final String PORTENCAPTYPE_ATM = "/devmStmportEncapType/atm";
    
    public static final String STMPORTRATE_STM_1 = "/devmStmportRateType/stm-1";
    
    public static final String STMPORTRATE_STM_4 = "/devmStmportRateType/stm-4";

    /**
     * Each row is {derived value string, model constant}; adding a rate needs both a new StmPort
     * constant and a row here. The referenced strings are compile-time constants, so declaring
     * some of them after a table does not affect its initialization.
     */
    private static final Object[][] STMPORTRATE_ENUM = {
            {getEnumStr(StmPortMetaInfo.STMPORTRATE_STM_1), StmPort.STMPORT_RATE_ENUM.STM_1},
            {getEnumStr(StmPortMetaInfo.STMPORTRATE_STM_4), StmPort.STMPORT_RATE_ENUM.STM_4}};
    
    private static final Object[][] PORTENCAPTYPE_ENUM = {
            {getEnumStr(StmPortMetaInfo.PORTENCAPTYPE_NULL), StmPort.PORT_ENCAP_TYPE_ENUM.NULL},
            {getEnumStr(StmPortMetaInfo.PORTENCAPTYPE_PPP), StmPort.PORT_ENCAP_TYPE_ENUM.PPP},
            {getEnumStr(StmPortMetaInfo.PORTENCAPTYPE_ATM), StmPort.PORT_ENCAP_TYPE_ENUM.ATM}};
    
    public static final String SENDJ0MODE = "/devm/ports/port/stmport/sendJ0Mode";
    
    public static final String SENDJ0MODE_SDH = "/devmStmportSendJ0Mode/SDH";
    
    public static final String SENDJ0MODE_SDHCRC = "/devmStmportSendJ0Mode/SDHCRC";
    
    public static final String SENDJ0MODE_SINGLEOCTET = "/devmStmportSendJ0Mode/SingleOctet";
    
    /**
     * The send mode has three values, while the expected and real receive modes below also allow
     * Prohibited, giving four each.
     */
    private static final Object[][] SENDJ0MODE_ENUM = {
            {getEnumStr(StmPortMetaInfo.SENDJ0MODE_SDH), StmPort.SEND_J0_MODE_ENUM.SDH},
            {getEnumStr(StmPortMetaInfo.SENDJ0MODE_SDHCRC), StmPort.SEND_J0_MODE_ENUM.SDHCRC},
            {getEnumStr(StmPortMetaInfo.SENDJ0MODE_SINGLEOCTET),
                    StmPort.SEND_J0_MODE_ENUM.SINGLE_OCTET}};
    
    /**
     * The J0 value attributes carry no enum table and are not registered in the constructor.
     */
    public static final String SENDJ0VALUE = "/devm/ports/port/stmport/sendJ0Value";
    
    public static final String SHOULDRECVJ0MODE = "/devm/ports/port/stmport/shouldRecvJ0Mode";
    
    public static final String SHOULDRECVJ0MODE_SDH = "/devmStmportShouldRecvJ0Mode/SDH";
    
    public static final String SHOULDRECVJ0MODE_SDHCRC = "/devmStmportShouldRecvJ0Mode/SDHCRC";
    
    public static final String SHOULDRECVJ0MODE_SINGLEOCTET = "/devmStmportShouldRecvJ0Mode/SingleOctet";
    
    public static final String SHOULDRECVJ0MODE_PROHIBITED = "/devmStmportShouldRecvJ0Mode/Prohibited";
    
    /**
     * Expected and real receive modes keep separate value strings and separate model enums, even
     * though their four values match by name.
     */
    private static final Object[][] SHOULDRECVJ0MODE_ENUM = {
            {getEnumStr(StmPortMetaInfo.SHOULDRECVJ0MODE_SDH),
                    StmPort.SHOULD_RECV_J0_MODE_ENUM.SDH},
            {getEnumStr(StmPortMetaInfo.SHOULDRECVJ0MODE_SDHCRC),
                    StmPort.SHOULD_RECV_J0_MODE_ENUM.SDHCRC},
            {getEnumStr(StmPortMetaInfo.SHOULDRECVJ0MODE_SINGLEOCTET),
                    StmPort.SHOULD_RECV_J0_MODE_ENUM.SINGLE_OCTET},
            {getEnumStr(StmPortMetaInfo.SHOULDRECVJ0MODE_PROHIBITED),
                    StmPort.SHOULD_RECV_J0_MODE_ENUM.PROHIBITED}};
    
    public static final String SHOULDRECVJ0VALUE = "/devm/ports/port/stmport/shouldRecvJ0Value";
    
    public static final String REALRECVJ0MODE = "/devm/ports/port/stmport/realRecvJ0Mode";
    
    public static final String REALRECVJ0MODE_SDH = "/devmStmportRealRecvJ0Mode/SDH";
    
    public static final String REALRECVJ0MODE_SDHCRC = "/devmStmportRealRecvJ0Mode/SDHCRC";
    
    public static final String REALRECVJ0MODE_SINGLEOCTET = "/devmStmportRealRecvJ0Mode/SingleOctet";
    
    public static final String REALRECVJ0MODE_PROHIBITED = "/devmStmportRealRecvJ0Mode/Prohibited";
    
    private static final Object[][] REALRECVJ0MODE_ENUM = {
            {getEnumStr(StmPortMetaInfo.REALRECVJ0MODE_SDH),
                    StmPort.REAL_RECV_J0_MODE_ENUM.SDH},
            {getEnumStr(StmPortMetaInfo.REALRECVJ0MODE_SDHCRC),
                    StmPort.REAL_RECV_J0_MODE_ENUM.SDHCRC},
            {getEnumStr(StmPortMetaInfo.REALRECVJ0MODE_SINGLEOCTET),
                    StmPort.REAL_RECV_J0_MODE_ENUM.SINGLE_OCTET},
            {getEnumStr(StmPortMetaInfo.REALRECVJ0MODE_PROHIBITED),
                    StmPort.REAL_RECV_J0_MODE_ENUM.PROHIBITED}};
    
    public static final String REALRECVJ0VALUE = "/devm/ports/port/stmport/realRecvJ0Value";
    
    /**
     * B1, B2, B3 and BIP thresholds come in pairs (Exc and Sd), and none of them has an enum
     * table.
     */
    public static final String B1EXCTHRESH = "/devm/ports/port/stmport/b1ExcThresh";
    
    public static final String B1SDTHRESH = "/devm/ports/port/stmport/b1SdThresh";
    
    public static final String B2EXCTHRESH = "/devm/ports/port/stmport/b2ExcThresh";
    
    public static final String B2SDTHRESH = "/devm/ports/port/stmport/b2SdThresh";
    
    public static final String B3EXCTHRESH = "/devm/ports/port/stmport/b3ExcThresh";
    
    public static final String B3SDTHRESH = "/devm/ports/port/stmport/b3SdThresh";
    
    public static final String BIPEXCTHRESH = "/devm/ports/port/stmport/bipExcThresh";
    
    public static final String BIPSDTHRESH = "/devm/ports/port/stmport/bipSdThresh";
    
    public static final String PORTCHANNELIZATION_YES = "/devmStmportPortChannelization/yes";
    
    public static final String PORTCHANNELIZATION_NO = "/devmStmportPortChannelization/no";
    
    /**
     * Channelization maps a yes/no value string onto the two constants of the model's
     * channelization enum.
     */
    private static final Object[][] PORTCHANNELIZATION_ENUM = {
            {getEnumStr(StmPortMetaInfo.PORTCHANNELIZATION_YES),
                    StmPort.STMPORT_CHANNELIZATION_ENUM.YES},
            {getEnumStr(StmPortMetaInfo.PORTCHANNELIZATION_NO),
                    StmPort.STMPORT_CHANNELIZATION_ENUM.NO}};
    
    /**
     * Each key equals the last segment of its attribute path; for example "stmportRate" matches
     * STMPORTRATE. Each instance puts all six entries, and a repeated key replaces the earlier
     * table.
     */
    public StmPortMetaInfo()
    {
        enumMap.put("stmportRate", STMPORTRATE_ENUM);
        enumMap.put("portEncapType", PORTENCAPTYPE_ENUM);
        enumMap.put("sendJ0Mode", SENDJ0MODE_ENUM);
        enumMap.put("shouldRecvJ0Mode", SHOULDRECVJ0MODE_ENUM);
        enumMap.put("realRecvJ0Mode", REALRECVJ0MODE_ENUM);
        enumMap.put("portChannelization", PORTCHANNELIZATION_ENUM);

    }

}
