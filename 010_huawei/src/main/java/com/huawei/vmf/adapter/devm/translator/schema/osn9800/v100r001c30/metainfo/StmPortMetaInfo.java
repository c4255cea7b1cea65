/*
 * Maps the devm STM port node to the StmPort model. Path constants name the node, its fields and
 * the vc4 child list, and enum path constants name each allowed value. Each Object[][] table pairs
 * the key getEnumStr derives from an enum path with the matching StmPort constant. The constructor
 * registers five such tables, plus the inherited boolean table, in enumMap, each keyed by the leaf
 * field name that ends the matching path.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;

public class StmPortMetaInfo extends AbstractSchemaMetaInfoService {
    public static final String STM_PORT = "/devm/ports/port/stmport";

    public static final String STMPORTRATE = "/devm/ports/port/stmport/stmportRate";

    public static final String PORTENCAPTYPE = "/devm/ports/port/stmport/portEncapType";

    public static final String PORTCHANNELIZATION = "/devm/ports/port/stmport/portChannelization";

    public static final String VC4 = "/devm/ports/port/stmport/vc4s/vc4";

    public static final String PORTENCAPTYPE_NULL = "/devmStmportEncapType/null";

    public static final String PORTENCAPTYPE_PPP = "/devmStmportEncapType/ppp";

    public static final String PORTENCAPTYPE_ATM = "/devmStmportEncapType/atm";

    public static final String STMPORTRATE_STM_1 = "/devmStmportRateType/stm-1";

    public static final String STMPORTRATE_STM_4 = "/devmStmportRateType/stm-4";

    /**
     * This table has two rows. For example, a value whose key equals getEnumStr(STMPORTRATE_STM_4)
     * pairs with STMPORT_RATE_ENUM.STM_4; no other rates are listed.
     */
    public static Object[][] STMPORTRATE_ENUM = {
            { getEnumStr(STMPORTRATE_STM_1), StmPort.STMPORT_RATE_ENUM.STM_1 },
            { getEnumStr(STMPORTRATE_STM_4), StmPort.STMPORT_RATE_ENUM.STM_4 }
    };

    /**
     * Three encapsulations. The null row is an ordinary schema value named null, mapped to
     * PORT_ENCAP_TYPE_ENUM.NULL; it is not a Java null.
     */
    public static Object[][] PORTENCAPTYPE_ENUM = {
            { getEnumStr(PORTENCAPTYPE_NULL), StmPort.PORT_ENCAP_TYPE_ENUM.NULL },
            { getEnumStr(PORTENCAPTYPE_PPP), StmPort.PORT_ENCAP_TYPE_ENUM.PPP },
            { getEnumStr(PORTENCAPTYPE_ATM), StmPort.PORT_ENCAP_TYPE_ENUM.ATM }
    };

    public static final String SENDJ0MODE = "/devm/ports/port/stmport/sendJ0Mode";

    public static final String SENDJ0MODE_SDH = "/devmStmportSendJ0Mode/SDH";

    public static final String SENDJ0MODE_SDHCRC = "/devmStmportSendJ0Mode/SDHCRC";

    public static final String SENDJ0MODE_SINGLEOCTET = "/devmStmportSendJ0Mode/SingleOctet";

    /**
     * The send table has three rows and no Prohibited entry, unlike the two receive tables below.
     */
    public static Object[][] SENDJ0MODE_ENUM = {
            { getEnumStr(SENDJ0MODE_SDH), StmPort.SEND_J0_MODE_ENUM.SDH },
            { getEnumStr(SENDJ0MODE_SDHCRC), StmPort.SEND_J0_MODE_ENUM.SDHCRC },
            { getEnumStr(SENDJ0MODE_SINGLEOCTET), StmPort.SEND_J0_MODE_ENUM.SINGLE_OCTET } };

    /**
     * The J0 value fields (send, should-receive and real-receive) have no table and are not put in
     * enumMap.
     */
    public static final String SENDJ0VALUE = "/devm/ports/port/stmport/sendJ0Value";

    public static final String SHOULDRECVJ0MODE = "/devm/ports/port/stmport/shouldRecvJ0Mode";

    public static final String SHOULDRECVJ0MODE_SDH = "/devmStmportShouldRecvJ0Mode/SDH";

    public static final String SHOULDRECVJ0MODE_SDHCRC = "/devmStmportShouldRecvJ0Mode/SDHCRC";

    public static final String SHOULDRECVJ0MODE_SINGLEOCTET = "/devmStmportShouldRecvJ0Mode/SingleOctet";

    public static final String SHOULDRECVJ0MODE_PROHIBITED = "/devmStmportShouldRecvJ0Mode/Prohibited";

    /**
     * Four rows. Adding a mode needs both a new path constant and a new row here, because each
     * row's key is built from its path string.
     */
    public static Object[][] SHOULDRECVJ0MODE_ENUM = {
            { getEnumStr(SHOULDRECVJ0MODE_SDH), StmPort.SHOULD_RECV_J0_MODE_ENUM.SDH },
            { getEnumStr(SHOULDRECVJ0MODE_SDHCRC), StmPort.SHOULD_RECV_J0_MODE_ENUM.SDHCRC },
            { getEnumStr(SHOULDRECVJ0MODE_SINGLEOCTET),
                    StmPort.SHOULD_RECV_J0_MODE_ENUM.SINGLE_OCTET },
            { getEnumStr(SHOULDRECVJ0MODE_PROHIBITED), StmPort.SHOULD_RECV_J0_MODE_ENUM.PROHIBITED }
    };

    public static final String SHOULDRECVJ0VALUE = "/devm/ports/port/stmport/shouldRecvJ0Value";

    /**
     * Real-receive mirrors should-receive, but its values live under their own
     * devmStmportRealRecvJ0Mode paths and table.
     */
    public static final String REALRECVJ0MODE = "/devm/ports/port/stmport/realRecvJ0Mode";

    public static final String REALRECVJ0MODE_SDH = "/devmStmportRealRecvJ0Mode/SDH";

    public static final String REALRECVJ0MODE_SDHCRC = "/devmStmportRealRecvJ0Mode/SDHCRC";

    public static final String REALRECVJ0MODE_SINGLEOCTET = "/devmStmportRealRecvJ0Mode/SingleOctet";

    public static final String REALRECVJ0MODE_PROHIBITED = "/devmStmportRealRecvJ0Mode/Prohibited";

    public static Object[][] REALRECVJ0MODE_ENUM = {
            { getEnumStr(REALRECVJ0MODE_SDH), StmPort.REAL_RECV_J0_MODE_ENUM.SDH },
            { getEnumStr(REALRECVJ0MODE_SDHCRC), StmPort.REAL_RECV_J0_MODE_ENUM.SDHCRC },
            { getEnumStr(REALRECVJ0MODE_SINGLEOCTET), StmPort.REAL_RECV_J0_MODE_ENUM.SINGLE_OCTET },
            { getEnumStr(REALRECVJ0MODE_PROHIBITED), StmPort.REAL_RECV_J0_MODE_ENUM.PROHIBITED }
    };

    public static final String REALRECVJ0VALUE = "/devm/ports/port/stmport/realRecvJ0Value";

    /**
     * 
     * 用于设置一个字段的枚举类型值
     * 
     */
    public StmPortMetaInfo() {
        // Each key repeats the last segment of the matching path constant; for example,
        // stmportRate comes from STMPORTRATE.
        enumMap.put("stmportRate", STMPORTRATE_ENUM);
        enumMap.put("portEncapType", PORTENCAPTYPE_ENUM);
        enumMap.put("sendJ0Mode", SENDJ0MODE_ENUM);
        enumMap.put("shouldRecvJ0Mode", SHOULDRECVJ0MODE_ENUM);
        enumMap.put("realRecvJ0Mode", REALRECVJ0MODE_ENUM);
        // portChannelization has no table of its own and reuses the inherited getBooleanEnum
        // table.
        enumMap.put("portChannelization", getBooleanEnum());

    }
}
