/*
 * Static helpers that turn device and chassis data into NEVo network-element records for frames.
 * getAddFrameAsn reads the device's system info from the device service and its SNMP parameters
 * from EncapImapUtil, then builds one NEVo per chassis. Each NEVo takes its native ID from
 * getFrameFDN, its SNMP block from devSNMPParaToAsn and its extended parameters from getFrameNode.
 * The static devService field is shared, and it is reassigned on every getAddFrameAsn call before
 * it is used.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.uflight.platformadapter.DevSNMPPara;
import com.huawei.uflight.platformadapter.EncapImapUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FrameUniResIDParser;
import com.huawei.vmf.adapter.common.topo.NEVo;
import com.huawei.vmf.adapter.common.topo.NEVo.ExtendParam;
import com.huawei.vmf.adapter.common.topo.NEVo.SNMPBaseInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.inventory.Activator;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FInventoryAsnHelper
{
    public static final Pattern MAIN_FRAME_PATTERN = Pattern.compile("TSR_CLUSTER CCC frame");
    /**
     * Frame type codes used in the node type strings built by getFrameNode. Because each is set to
     * 2, every branch there produces the same format.
     */
    public static final int MAIN_FRAME_TYPE = 2;
    public static final int BACKUP_FRAME_TYPE = 2;
    public static final int SWITCH_FRAME_TYPE = 2;
    
    public static final String MAIN_FRAME_ICON = "image/iconM/4_1319.gif";
    public static final String BACKUP_FRAME_ICON = "image/iconM/6_1319";
    public static final String SWITCH_FRAME_ICON = "image/iconM/5_1319.gif";
    
    /**
     * Set from Activator in getAddFrameAsn just before use; the class reads it nowhere else.
     */
    private static IDeviceService devService;
    
    private static final Logger logger = LoggerFactory.getLogger(FInventoryAsnHelper.class);
    
    /**
     * Converts the device SNMP parameters of the platform adapter to an SNMPBaseInfo.
     */
    public static SNMPBaseInfo devSNMPParaToAsn(DevSNMPPara snmp) {
        // Copies each DevSNMPPara field one-to-one into the builder; note that the minimum repeat
        // is filled from the non-repeat count. A null snmp argument throws NullPointerException.
        SNMPBaseInfo snmpBaseInfo = new SNMPBaseInfo().setPort(snmp.getIPortNum())
                                                      .setRetries(snmp.getUsRetries())
                                                      .setTimeout(snmp.getUsTimeout())
                                                      .setVersion(snmp.getIVersion())
                                                      .setStatusPollInterval(snmp.getIStatPollInterval())
                                                      .setConfPollInterval(snmp.getIConfPollInterval())
                                                      .setMaxRepeat(snmp.getUsMaxRepeatCnt())
                                                      .setMinRepeat(snmp.getUsNonRepeatCnt())
                                                      .setUseGetBulk(snmp.getUsGetBulkFlag())
                                                      .setPrivProtocal(snmp.getUsPrivProto())
                                                      .setPrivPwd(snmp.getStrPrivPwd())
                                                      .setAuthProtocal(snmp.getUsAuthProtocal())
                                                      .setAuthPwd(snmp.getStrAuthPwd())
                                                      .setContextId(snmp.getStrContextID())
                                                      .setContextName(snmp.getStrContextName())
                                                      .setDevUserName(snmp.getStrUserName())
                                                      .setGetCommunity(snmp.getStrGetCommunity())
                                                      .setSetCommunity(snmp.getStrSetCommunity());
        // The location is set only when it is non-null, so otherwise SNMPBaseInfo keeps its own
        // default.
        Optional.ofNullable(snmp.getStrLocation()).ifPresent(snmpBaseInfo::setLocation);
        return snmpBaseInfo;
    }
    
    public static List<NEVo> getAddFrameAsn(int devID, Collection<Chassis> chassiss) throws VMFException {
        // Null or empty input returns null, not an empty list, so callers must check for null.
        if (chassiss == null || chassiss.isEmpty()) {
            return null;
        }
        devService = Activator.getDeviceService();
        DevSysInfo devInfo = devService.getDevSysInfo(devID);
        
        List<Integer> devIDs = new ArrayList<>();
        devIDs.add(devID);
        // SNMP parameters are fetched for this one device, and only the first entry is used for
        // every chassis. An empty list would throw IndexOutOfBoundsException.
        List<DevSNMPPara> snmps = EncapImapUtil.getDevSNMPPara(devIDs);
        
        List<NEVo> neInfos = new ArrayList<>();
        for (Chassis chassis : chassiss) {            
            // The owner ID is fixed at 100. The type ID puts the device type in the upper 16 bits
            // and ORs in the version, so type 3 and version 5 give (3<<16)|5 = 196613. The name
            // and IP address are the same for every frame, and the native ID is what tells frames
            // apart.
            NEVo addNe = new NEVo().setOwnerId(100L)
                                   .setTypeId(String.valueOf((devInfo.getDevTypeID().intValue() << 16) | devInfo.getDevVersionID()))
                                   .setIpAddress(devInfo.getDevIP())
                                   .setNativeId(getFrameFDN(chassis))
                                   .setName(devInfo.getDevName())
                                   .setSnmpInfo(devSNMPParaToAsn(snmps.get(0)))
                                   .setVersion(devInfo.getDevProductVersion()).setRemark("")
                                   .setExtendParams(getFrameNode(chassis,devInfo));

            neInfos.add(addNe);
        }
        return neInfos;
    }
    
    /**
     * Builds the frame FDN from the device ID and the frame position.
     */
    public static String getFrameFDN(Chassis chassis) {
        // The FDN depends only on the device ID and the parent relative position, so two chassis
        // at the same position produce the same string.
        FrameUniResIDParser parser = new FrameUniResIDParser(chassis.getDevID(),chassis.getParentRelPosition());
        return parser.serialize();
    }
    
    public static List<ExtendParam> getFrameNode(Chassis chassis,DevSysInfo devInfo) {
        List<ExtendParam> extendParams = new ArrayList<>();
        // ParentID is the owning device's ID.
        extendParams.add(new ExtendParam().setName("ParentID").setValue(String.valueOf(chassis.getDevID())));
        
        String nodeTypeID = null;
        String strNodeType = null;
        
        // Service type 0 with standby status 0 selects the main branch. Service type 0 with any
        // other or null standby status selects the switch branch. A null or non-zero service type
        // selects the backup branch. For device type 45, each branch gives nodeTypeID "2_45_2" and
        // strNodeType "3:45:2:2_45_2".
        if (null != chassis.getSvcType() && 0 == chassis.getSvcType()) {
            if (null != chassis.getStandbyStatus() && 0 == chassis.getStandbyStatus()) {
                nodeTypeID = String.format(Locale.ENGLISH,"%d_%d_%d",MAIN_FRAME_TYPE,devInfo.getDevTypeID(),MAIN_FRAME_TYPE);
                strNodeType = String.format(Locale.ENGLISH, "3:%d:%d:%s", devInfo.getDevTypeID(), MAIN_FRAME_TYPE ,nodeTypeID);
            }else{
                nodeTypeID = String.format(Locale.ENGLISH,"%d_%d_%d",SWITCH_FRAME_TYPE,devInfo.getDevTypeID(),SWITCH_FRAME_TYPE);
                strNodeType = String.format(Locale.ENGLISH, "3:%d:%d:%s", devInfo.getDevTypeID(), SWITCH_FRAME_TYPE ,nodeTypeID);
            }
        }else{
            nodeTypeID = String.format(Locale.ENGLISH,"%d_%d_%d",BACKUP_FRAME_TYPE,devInfo.getDevTypeID(),BACKUP_FRAME_TYPE);
            strNodeType = String.format(Locale.ENGLISH, "3:%d:%d:%s", devInfo.getDevTypeID(), BACKUP_FRAME_TYPE ,nodeTypeID);
        }
        
        // The composed node type is stored as ExInfo, and the shorter nodeTypeID is stored as
        // iconFile. The position is fixed at (0, 0), and a null chassis name becomes an empty
        // label.
        extendParams.add(new ExtendParam().setName("ExInfo").setValue(strNodeType));
        extendParams.add(new ExtendParam().setName("PosX").setValue(BigInteger.ZERO.toString()));
        extendParams.add(new ExtendParam().setName("PosY").setValue(BigInteger.ZERO.toString()));
        extendParams.add(new ExtendParam().setName("iconFile").setValue(nodeTypeID));
        extendParams.add(new ExtendParam().setName("label").setValue(chassis.getName() == null ? "" : chassis.getName()));
        
        return extendParams;
    }
}
