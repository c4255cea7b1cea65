/*
 * Declares schema paths for the chassis list entry under /devm and three of its leaves, plus
 * chassis hard type and service type paths, and pairs those type paths with Chassis enum values.
 * The constructor puts the two static tables into enumMap under "chassisType" and "svcType" and
 * passes ENT_CLASS_VALUES.CHASSIS to addEntClazz. Unlike the board metainfo, it puts no default
 * value for either key.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;

public class AbstractChassisMetaInfo extends PhyEntityMetaInfo
{
    public final static String CHASSIS="/devm/chassiss/chassis";
    public final static String ENT_INDEX = CHASSIS + "/entIndex";
    public final static String POSITION = CHASSIS + "/position";
    public final static String SERVICE_TYPE = CHASSIS + "/serviceType";
    /**
     * Same string as POSITION, /devm/chassiss/chassis/position, under a second name.
     */
    public final static String CHASSIS_POSITION = POSITION;

    public static final String fname8090Unknown = "/devmHardType/fname8090Unknown";
    public static final String fname8090Whole = "/devmHardType/fname8090Whole";
    public static final String fname8090NE5000EX = "/devmHardType/fname8090NE5000EX";
    public static final String fname8090ClusterCentral = "/devmHardType/fname8090ClusterCentral";

    /**
     * Each row pairs the getEnumStr form of a /devmHardType path with a Chassis.CHASSIS_TYPE_ENUM
     * value; there are four rows, one per path constant above.
     */
    private static final Object[][] CHASSIS_TYPE_ENUM_2 = {
        {getEnumStr(fname8090Unknown) , Chassis.CHASSIS_TYPE_ENUM.FNAME8090_UNKNOWN},
        {getEnumStr(fname8090Whole) , Chassis.CHASSIS_TYPE_ENUM.FNAME8090_WHOLE},
        {getEnumStr(fname8090NE5000EX) , Chassis.CHASSIS_TYPE_ENUM.FNAME8090_NE5000_EX},
        {getEnumStr(fname8090ClusterCentral) , Chassis.CHASSIS_TYPE_ENUM.FNAME8090_CLUSTER_CENTRAL},
    };

    /* serviceType */
    public static final String chassisSvcType_other = "/devmChassisSvcType/other";
    public static final String chassisSvcType_centralChassis = "/devmChassisSvcType/centralChassis";
    public static final String chassisSvcType_lineChassis = "/devmChassisSvcType/lineChassis";

    /**
     * Three rows, one per /devmChassisSvcType constant, in the same two-cell shape as the chassis
     * type table.
     */
    private static final Object[][] SERVICE_TYPE_ENUM_2 = {{getEnumStr(chassisSvcType_other),
            Chassis.SERVICE_TYPE_ENUM.OTHER}, {getEnumStr(chassisSvcType_centralChassis),
            Chassis.SERVICE_TYPE_ENUM.CENTRAL_CHASSIS},
            {getEnumStr(chassisSvcType_lineChassis), Chassis.SERVICE_TYPE_ENUM.LINE_CHASSIS}, };

    public AbstractChassisMetaInfo() {
        enumMap.put("chassisType", CHASSIS_TYPE_ENUM_2);
        enumMap.put("svcType", SERVICE_TYPE_ENUM_2);
        addEntClazz(ENT_CLASS_VALUES.CHASSIS);
    }
}
