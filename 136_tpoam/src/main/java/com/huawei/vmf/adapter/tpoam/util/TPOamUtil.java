/*
 * Static helpers for the TP-OAM adapter. They fetch device names, system info and capability data
 * through services obtained from Activator, map service-type codes to ME types, and turn FDN
 * collections into per-device tunnel or PW maps. They also fill PW ME fields from either a VPLS
 * query or FDN decoding, and group managed objects by device ID. No mutable state is shared beyond
 * the static logger. Several lookups log failures and return an empty string, null or false
 * instead of rethrowing, so callers must handle those values.
 */
package com.huawei.vmf.adapter.tpoam.util;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.capability.CapabilityInfo;
import com.huawei.vmf.adapter.framework.capability.ICapabilityInfoMgr;
import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsSwitchInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchInstance;
import com.huawei.vmf.adapter.fservice.tpoam.fdn.ParserServiceFdn;
import com.huawei.vmf.adapter.fservice.tpoam.model.Global;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.fservice.tpoam.model.PwMe;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.adapter.fservice.vpls.service.IVplsService;
import com.huawei.vmf.adapter.tpoam.Activator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class TPOamUtil {
    private static Logger logger = RunLogger.getLogger(TPOamUtil.class);
    public static final String DEVTYPE_PTN79 = "PTN79";
    public static final String DEVTYPE_PTN99 = "PTN99";
    public static final String DEVTYPE_OSN98 = "OSN98";

    /**
     * Reads each property named by Meg.getAllProperties through reflection and keeps it if its
     * value is non-null with a non-empty string form, in the order of that list. A property
     * holding 0 is still kept because "0" is non-empty, so this reports values that are set, not
     * differences from defaults.
     */
    public static Collection<String> getChgedProperties(Meg meg) {
        Collection<String> newPropertyNameList = new ArrayList<String>();
        Iterator<String> iter = Meg.getAllProperties().iterator();
        while (iter.hasNext()) {
            String propertyName = iter.next();
            Object propertyValue = ReflectHelper.getInstance().getPropertyValue(meg, propertyName);
            if (null != propertyValue && !propertyValue.toString().isEmpty()) {
                newPropertyNameList.add(propertyName);
            }
        }
        return newPropertyNameList;
    }

    public static void writeDeviceOperLog(int userID, int cmdID, int iReturn, int ipAddr, String operateDesc) {
        int otid = 20;
        int ostid = 200;
        // Zero maps to result 0 and any nonzero return code maps to 2; for example, iReturn 5 is
        // logged with result 2 while the raw code is passed along as well.
        int result = 0 == iReturn ? 0 : 2;
        String operateObject = WriteLog.getString("tpoammodule");
        WriteLog.writeLog(userID, cmdID, iReturn, result, AsnUtil.parseIntToIP(ipAddr), otid, ostid, operateObject,
                operateDesc);
    }

    /**
     * Returns the empty string, not null, when the device service throws VMFException; callers
     * cannot tell a failed lookup from a device with an empty name.
     */
    public static String getDevNameByID(int iDevID) {
        String devName = "";
        IDeviceService deviceService = Activator.getService(IDeviceService.class);
        try {
            devName = deviceService.getDevNameByID(iDevID);
        } catch (VMFException e) {
            logger.error("getDevNameByID failed: ", e);
        }
        return devName;
    }

    /**
     * 根据服务类型获取MegTpmeType
     */
    public static int getMeType(int iSrvType) {
        // Only codes 1, 2, 3, 7 and 8 are mapped; codes 4 to 6 and any other value fall through to
        // -1, which callers must treat as an unknown type.
        if (1 == iSrvType) {
            // VLL业务
            return Meg.ME_TYPE_ENUM.VLL;
        } else if (2 == iSrvType) {
            return Meg.ME_TYPE_ENUM.CO_ROUTE;
        } else if (3 == iSrvType) {
            return Meg.ME_TYPE_ENUM.SECTION;
        } else if (7 == iSrvType) {
            return Meg.ME_TYPE_ENUM.VLL_MIP;
        } else if (8 == iSrvType) {
            return Meg.ME_TYPE_ENUM.TE_MIP;
        } else {
            // 其他类型
            return -1;
        }
    }

    /**
     * A pwType of 1 overrides the service type. For example, (1, 2) gives VPLS, while (null, 2) or
     * (0, 2) falls back to getMeType and gives CO_ROUTE.
     */
    public static int getMeTypeNew(Integer pwType, int iSrvType) {
        if (null != pwType && pwType.intValue() == 1) {
            return Meg.ME_TYPE_ENUM.VPLS;
        } else {
            return getMeType(iSrvType);
        }
    }

    /**
     * Keys by device ID, so when two FDNs resolve to the same device, the later one in iteration
     * order replaces the earlier. A parse failure propagates and the partial map is discarded.
     */
    public static Map<Integer, StaticTunnel> getStaticTnls(Collection<String> fdns) throws VMFException {
        Map<Integer, StaticTunnel> tnlMap = new HashMap<Integer, StaticTunnel>();
        if (fdns.isEmpty()) {
            return tnlMap;
        }
        for (String fdn : fdns) {
            StaticTunnelFdnParser tunnelRes = new StaticTunnelFdnParser();
            StaticTunnel tnl = tunnelRes.getIndexMo(fdn);
            tnlMap.put(tnl.getDevID(), tnl);
        }
        return tnlMap;
    }

    /**
     * Same keying rule as getStaticTnls: one switch instance per device, and the last FDN wins for
     * a repeated device ID.
     */
    public static Map<Integer, VpwsSwitchInstance> getPwMap(Collection<String> fdns) throws VMFException {
        Map<Integer, VpwsSwitchInstance> pwMap = new HashMap<Integer, VpwsSwitchInstance>();
        if (fdns.isEmpty()) {
            return pwMap;
        }
        for (String fdn : fdns) {
            VpwsSwitchInstanceFdnParser pwswRes = new VpwsSwitchInstanceFdnParser();
            VpwsSwitchInstance vpwSwitchInstance = pwswRes.getIndexMo(fdn);
            pwMap.put(vpwSwitchInstance.getDevID(), vpwSwitchInstance);
        }
        return pwMap;
    }

    /**
     * Matching is by prefix, so any type name starting with one of the three constants counts. The
     * boxed result is never null, and null input gives false.
     */
    public static Boolean isPTNDev(String strDevTypeName) {
        return strDevTypeName != null && (strDevTypeName.startsWith(DEVTYPE_OSN98) || strDevTypeName
                .startsWith(DEVTYPE_PTN99) || strDevTypeName.startsWith(DEVTYPE_PTN79));
    }

    /**
     * Asks the VPLS service whether the FDN is a VPLS PW. If it is, the LDP PW is queried and its
     * negotiation ID, encapsulation type and peer IP are copied into the ME. Otherwise the FDN
     * itself is decoded into the ME.
     */
    public static void decodePwFdnNew(QAsnUniResID resID, PwMe me) {
        IVplsService vplsService = Activator.getService(IVplsService.class);
        boolean isVplsPw = vplsService.isVplsPw(StringUtil.globalString(resID.strFDN));
        if (isVplsPw) {
            String fdn = StringUtil.globalString(resID.strFDN);
            // Starts as an empty map so that, after a logged query failure, the containsKey check
            // fails and the ME is left unchanged.
            Map<String, VplsLdpPw> vplsPwMap = new HashMap<String, VplsLdpPw>();
            try {
                vplsPwMap = vplsService.queryVplsLdpPwByFdn(Arrays.asList(fdn));
            } catch (Exception e) {
                logger.error("TPOamUtil.getVplsPw() error, the pw fdn is " + fdn);
            }
            if (vplsPwMap.containsKey(fdn)) {
                VplsLdpPw pw = vplsPwMap.get(fdn);
                me.setPwVcId(pw.getNegotiationPwId());
                me.setPwVcType(pw.getEncapsulateType());
                me.setPwPeerIp(pw.getPeerIp());
            }
        } else {
            ParserServiceFdn.decodeVpnwPwFdn(resID, me);
        }
    }

    /**
     * The lookup key is the MO's device ID plus feature name. A null result is only logged and
     * still returned, so callers must null-check; exceptions from the capability service
     * propagate.
     */
    public static CapabilityInfo getMoCapInfo(VmfMO mo) throws com.huawei.vmf.common.exception.VMFException {
        ICapabilityInfoMgr service = Activator.getService(ICapabilityInfoMgr.class);

        FeatureAdapterInfo featureAdapterInfo = new FeatureAdapterInfo(mo.getDevID(), mo.getFeatureName());

        CapabilityInfo capabilityInfo = service.getAdapterService(featureAdapterInfo);
        if (capabilityInfo == null) {
            logger.error("TPOamUtil getCapabilityInfo failed , devID = {}, feature = {}", mo.getDevID(),
                    mo.getFeatureName());

        }
        return capabilityInfo;
    }

    /**
     * Every device counts as supporting TP-OAM except one whose product name exactly equals the
     * single excluded literal.
     */
    public static boolean isDevSupportTPOAM(int iDevID) {
        DevSysInfo devInfo = getDevSysInfo(iDevID);
        return !"NetEngine A810".equals(devInfo.getDevProductName());
    }

    public static DevSysInfo getDevSysInfo(int iDevID) {
        DevSysInfo devInfo = null;
        try {
            devInfo = Activator.getService(IDeviceService.class).getDevSysInfo(iDevID);
        } catch (VMFException e) {
            logger.error("get service exception", e);
        }
        return devInfo;
    }

    public static boolean isSupportGlobalOam(Global tpoam) {
        CapabilityInfo capabilityInfo = null;
        try {
            capabilityInfo = getMoCapInfo(tpoam);
        } catch (com.huawei.vmf.common.exception.VMFException e) {
            // This one error code is logged as a missing capability file and returns false at
            // once. Any other code is logged and falls through with capabilityInfo still null,
            // which also yields false below.
            if (1107499871 == e.getErrorCode()) {
                logger.error("the vmfcap file of mplstpoam not exist, dev is {}", tpoam.getDevID());
                return false;
            } else {
                logger.error("TPOamUtil getCapabilityInfo failed , ErrorCode is {}, ErrorMessage is {}",
                        e.getErrorCode(), e.getErrorMessage());
            }
        }
        // Support means the capability data lists at least one attribute capability for Global.
        // Missing data, or a null or empty list, gives false.
        if (capabilityInfo == null) {
            return false;
        }
        // 如果支持Global对象,则直接返回true
        return !CollectionUtils.isEmpty(capabilityInfo.getMoAttrCapabilityInfos(Global.class));
    }

    /**
     * Keeps input order within each device's list; for example, MOs on devices 5, 7, 5 give {5:
     * [first, third], 7: [second]}. Null or empty input returns an immutable empty map, so callers
     * must not add to it.
     */
    public static <T extends VmfMO> Map<Integer, List<T>> groupVmfMOByDevId(Collection<T> mos) {
        if (CollectionUtils.isEmpty(mos)) {
            return Collections.emptyMap();
        }
        Map<Integer, List<T>> moMap = new HashMap<Integer, List<T>>();
        for (T mo : mos) {
            List<T> list = moMap.get(mo.getDevID());
            if (list == null) {
                list = new ArrayList<T>();
                moMap.put(mo.getDevID(), list);
            }
            list.add(mo);
        }
        return moMap;
    }
}
