/*
 * Declares the schema paths for a trunk interface node and its lacpTrunk subtree, along with
 * schema enum value paths. Static tables pair those enum paths with TrunkIf model enum constants.
 * The constructor registers each table in the inherited enumMap under the property's bare name and
 * sets a default for ifPhyType. The static tables are built when the class loads, before any
 * constructor runs, so getEnumStr is resolved through the static context.
 */
package com.huawei.vmf.adapter.ifmtrunk.translator.schema.ne5000e.v800r002c01.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;

public class TrunkInterfaceMetaInfo extends AbstractSchemaMetaInfoService
{
    /**
     * Root path of the trunk interface node. Every property path below appends a segment to it, so
     * changing it moves all of them.
     */
    public static final String TRUNK_IF = "/ifmtrunk/TrunkIfs/TrunkIf";

    public static final String IF_INDEX = TRUNK_IF + "/ifIndex";

    public static final String TRUNK_TYPE = TRUNK_IF + "/trunkType";

    public static final String IF_NAME = TRUNK_IF + "/ifName";

    public static final String MIN_UP_NUM = TRUNK_IF + "/minUpNum";

    public static final String MAX_UP_NUM = TRUNK_IF + "/maxUpNum";

    public static final String HASH_TYPE = TRUNK_IF + "/hashType";

    public static final String WORK_MODE = TRUNK_IF + "/workMode";

    /**
     * LACP properties sit one level deeper, so this constant resolves to
     * "/ifmtrunk/TrunkIfs/TrunkIf/lacpTrunk/rcvTimeoutType".
     */
    public static final String RCV_TIMEOUT_TYPE =
            TRUNK_IF + "/lacpTrunk/rcvTimeoutType";

    public static final String SELECT_PORT_STD =
            TRUNK_IF + "/lacpTrunk/selectPortStd";
    
    public static final String IS_SUPPORT_PRMPT =
            TRUNK_IF + "/lacpTrunk/isSupportPrmpt";
    
    public static final String PROMPT_DELAY =
            TRUNK_IF + "/lacpTrunk/promptDelay";
    
    
    public static final String MAX_ACTIVE_NUM =
            TRUNK_IF + "/lacpTrunk/maxActiveNum";
    
    /**
     * Enum value paths take the form "/<enum type>/<value>" and do not depend on TRUNK_IF. The
     * tables below pass them through getEnumStr before storing them.
     */
    public static final String trunkType_EthTrunk = "/ifmtrunkTrunkType/EthTrunk";
    
    public static final String trunkType_IPTrunk = "/ifmtrunkTrunkType/IPTrunk";
    
    public static final String trunkType_NotExistType = "/ifmtrunkTrunkType/NotExistType";
    
    public static final String trunkHashType_IP = "/ifmtrunkTrunkHashType/IP";
    
    public static final String trunkHashType_MAC = "/ifmtrunkTrunkHashType/MAC";
    
    public static final String trunkHashType_PacketAll = "/ifmtrunkTrunkHashType/PacketAll";
    
    public static final String trunkHashType_NoExistType = "/ifmtrunkTrunkHashType/NoExistType";
    
    public static final String trunkHashType_Enhanced = "/ifmtrunkTrunkHashType/Enhanced";
    
    public static final String trunkHashType_Desip = "/ifmtrunkTrunkHashType/Desip";
    
    public static final String trunkHashType_Desmac = "/ifmtrunkTrunkHashType/Desmac";

    public static final String trunkHashType_Sourceip = "/ifmtrunkTrunkHashType/Sourceip";
    
    public static final String trunkHashType_Sourcemac = "/ifmtrunkTrunkHashType/Sourcemac";
    
    public static final String rcvTmOutType_Slow = "/lacpRcvTmOutType/Slow";
    
    public static final String rcvTmOutType_Fast = "/lacpRcvTmOutType/Fast";
    
    public static final String selectStd_Speed = "/lacpSelectStd/Speed";
    
    public static final String selectStd_Prority = "/lacpSelectStd/Prority";
    
    /**
     * Column 0 of each row holds the getEnumStr form of a schema enum path and column 1 holds the
     * matching TrunkIf constant. The rows are Object[] so one row can hold both types.
     */
    static Object[][] TRUNK_TYPE_ENUM_2 =
    {
        {getEnumStr(trunkType_EthTrunk), TrunkIf.TRUNK_TYPE_ENUM.ETH_TRUNK},
        {getEnumStr(trunkType_IPTrunk), TrunkIf.TRUNK_TYPE_ENUM.IPTRUNK}
    };
    
    /**
     * Holds one row for each of the nine hash type paths declared above, in the same order.
     */
    static Object[][] HASH_TYPE_ENUM_2 =
    {
        {getEnumStr(trunkHashType_IP), TrunkIf.HASH_TYPE_ENUM.IP},
        {getEnumStr(trunkHashType_MAC), TrunkIf.HASH_TYPE_ENUM.MAC},
        {getEnumStr(trunkHashType_PacketAll), TrunkIf.HASH_TYPE_ENUM.PACKET_ALL},
        {getEnumStr(trunkHashType_NoExistType), TrunkIf.HASH_TYPE_ENUM.NO_EXIST_TYPE},
        {getEnumStr(trunkHashType_Enhanced), TrunkIf.HASH_TYPE_ENUM.ENHANCED},
        {getEnumStr(trunkHashType_Desip), TrunkIf.HASH_TYPE_ENUM.DESIP},
        {getEnumStr(trunkHashType_Desmac), TrunkIf.HASH_TYPE_ENUM.DESMAC},
        {getEnumStr(trunkHashType_Sourceip), TrunkIf.HASH_TYPE_ENUM.SOURCEIP},
        {getEnumStr(trunkHashType_Sourcemac), TrunkIf.HASH_TYPE_ENUM.SOURCEMAC}
    };
    
    static Object[][] RCV_TIMEOUT_TYPE_ENUM_2 =
    {
        {getEnumStr(rcvTmOutType_Slow), TrunkIf.RCV_TIMEOUT_TYPE_ENUM.SLOW},
        {getEnumStr(rcvTmOutType_Fast), TrunkIf.RCV_TIMEOUT_TYPE_ENUM.FAST}
    };
    
    static Object[][] SELECT_PORT_STD_ENUM_2 =
    {
        {getEnumStr(selectStd_Speed), TrunkIf.SELECT_PORT_STD_ENUM.SPEED},
        {getEnumStr(selectStd_Prority), TrunkIf.SELECT_PORT_STD_ENUM.PRORITY}
    };
    
    
    /**
     * Keys are bare property names, the last segment of HASH_TYPE, RCV_TIMEOUT_TYPE, TRUNK_TYPE
     * and SELECT_PORT_STD, not the full paths. The properties IS_SUPPORT_PRMPT, PROMPT_DELAY,
     * MAX_ACTIVE_NUM and WORK_MODE get no table.
     */
    public TrunkInterfaceMetaInfo()
    {
        enumMap.put("hashType", HASH_TYPE_ENUM_2);

        enumMap.put("rcvTimeoutType", RCV_TIMEOUT_TYPE_ENUM_2);

        enumMap.put("trunkType", TRUNK_TYPE_ENUM_2);

        enumMap.put("selectPortStd", SELECT_PORT_STD_ENUM_2);
        
        // The ifPhyType property has no path constant in this class, and its default 0 is stored
        // as an Integer through autoboxing.
        defaultValueMap.put("ifPhyType", 0);
    }
}
