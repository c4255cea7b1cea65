/*
 * Holds helper logic for inventory entities and ports, shared through one eager singleton plus a
 * few static methods. For operational status, a device-specific schema meta-info service is looked
 * up through a lazily cached manager, with a reflectively built default as the fallback. The
 * encoded status text is then checked for offline or unknown words. Port helpers pack split and
 * port IDs into one integer, read a split ID from a position string, and filter ports in place
 * against split IDs. Other helpers swap FlexE and plain interface name prefixes, fill ASN records
 * with placeholder values, and query YANG support, the process ID and random UUIDs.
 */
package com.huawei.vmf.adapter.inventory.util;

import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaMetaInfoService;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaMetaInfoServiceMgr;
import com.huawei.vmf.adapter.framework.translation.schema.SchemaTranslatorAdapterInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.adaptor.inventory.asn.AsnEmlEntityInvResInfo;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.lang.reflect.Constructor;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EntityInfoUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(EntityInfoUtil.class);

    /**
     * Placeholder token inside FULL_CLASS_NAME, replaced by a simple class name when a default
     * meta-info class is loaded.
     */
    private static final String CLASS_NAME = "@{classname}";

    private static final String FULL_CLASS_NAME =
        "com.huawei.vmf.adapter.devm.translator.schema.common.metainfo." + "@{classname}";

    private static final int V8ROUTER_MGRID = 622;

    /**
     * 100GE接口
     */
    public static final String IFNAME_100GE = "100GE";

    /**
     * FLEX 100G接口
     */
    public static final String IFNAME_FLEX_100G = "FlexE-100G";

    /**
     * 50GE接口
     */
    public static final String IFNAME_50GE = "50GE";

    /**
     * FLEX 50GE接口
     */
    public static final String IFNAME_FLEX_50G = "FlexE-50G";

    /**
     * 50|100GE接口
     */
    public static final String IFNAME_50_100GE = "50|100GE";

    /**
     * FLEX 50|100GE接口
     */
    public static final String IFNAME_FLEX_50_100G = "FlexE-50|100G";

    private static final EntityInfoUtil INSTANCE = new EntityInfoUtil();

    /**
     * Cached after the first non-null lookup; while the lookup returns null, each call asks the
     * Activator again.
     */
    private ISchemaMetaInfoServiceMgr schemaMetaInfoServiceMgr;

    private EntityInfoUtil() {
    }

    /**
     * 返回唯一实例
     */
    public static EntityInfoUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 判断实体是否掉线
     */
    public Boolean isOffline(int devId, Integer operStatus) {
        boolean isOfflineCard = false;
        String entityInfo = getEntityOperStatus(devId, operStatus);

        // The empty string returned when no meta-info service exists matches neither word, so such
        // entities count as online.
        if (null != entityInfo && (entityInfo.contains("offline") || entityInfo.contains("unknown"))) {
            isOfflineCard = true;
        }

        return isOfflineCard;
    }

    /**
     * 获取实体的操作状态
     */
    public String getEntityOperStatus(int devId, Integer operStatus) {
        // A null service, whether from a failed reflective fallback or a null manager result,
        // yields "" instead of an exception.
        ISchemaMetaInfoService phyEntityMetaInfo = getPhyEntityMetaInfo(devId);
        if (null == phyEntityMetaInfo) {
            return "";
        }

        return phyEntityMetaInfo.encode("operStatus", operStatus);
    }

    private ISchemaMetaInfoService getPhyEntityMetaInfo(int devId) {
        try {
            // A VMFException from the manager means no device-specific translator exists; only
            // then is the common class built.
            return (ISchemaMetaInfoService) getSchemaMetaInfoServiceMgr()
                .getAdapterService(new SchemaTranslatorAdapterInfo(devId, FeatureName.DEVM, PhyEntity.class));
        }
        catch (VMFException e) {
            LOGGER.debug("No default PhyEntityMetaInfo found, use common PhyEntityMetaInfo.");
            return getDefaultAdaptableService("PhyEntityMetaInfo");
        }
    }

    private ISchemaMetaInfoServiceMgr getSchemaMetaInfoServiceMgr() {
        if (null == schemaMetaInfoServiceMgr) {
            schemaMetaInfoServiceMgr = Activator.getService(ISchemaMetaInfoServiceMgr.class);
        }

        return schemaMetaInfoServiceMgr;
    }

    private ISchemaMetaInfoService getDefaultAdaptableService(String className) {
        // For example, "PhyEntityMetaInfo" replaces the placeholder, giving that simple name under
        // the fixed metainfo package.
        String tmpAdaptableFilePath = FULL_CLASS_NAME.replace(CLASS_NAME, className);
        try {
            Class<?> translatorClazz = Class.forName(tmpAdaptableFilePath);
            Constructor<?> cs = translatorClazz.getDeclaredConstructor();
            // Lets a non-public no-argument constructor be called; both failure branches below log
            // and return null rather than throw.
            cs.setAccessible(true);
            return (ISchemaMetaInfoService) cs.newInstance();
        }
        catch (ClassNotFoundException e) {
            LOGGER.error("can't get schema translator class. className={}", tmpAdaptableFilePath);
            LOGGER.error("Exception", e);
            return null;
        }
        catch (Exception e) {
            LOGGER.error("New instance error. adaptableServiceClazz={}", tmpAdaptableFilePath);
            LOGGER.error("Exception", e);
            return null;
        }
    }

    /**
     * 获取FDN上报的port Id：
     * splitID有效时为 ((0x0FFF << 8) + splitID) << 8 + portID，否则为portID
     *
     * @param portID 端口ID
     * @param splitID 拆分ID
     * @return FDN上报的port Id
     */
    public Integer getBigPortID(Integer portID, Integer splitID) {
        if (null == portID) {
            LOGGER.error("input portID is null");
            return null;
        }

        // Negative or null split IDs mean "not split", so the plain port ID is returned unchanged.
        if (splitID != null && splitID.intValue() >= 0) {
            // Example: portID 3, splitID 1 gives 0x0FFF00, then 0x0FFF01, then 0x0FFF0100, then
            // 0x0FFF0103 (268370179). Split and port IDs each fit one byte only below 256; larger
            // values add into the neighbouring fields.
            int fdnPortID = 0x0FFF;
            fdnPortID <<= 8;

            fdnPortID += splitID;

            fdnPortID <<= 8;

            fdnPortID += portID;

            return fdnPortID;
        }
        else {
            return portID;
        }
    }

    /**
     * 获取实体位置中的splitID
     *
     * @param entPosition 实体位置
     * @return split id
     */
    public Integer getSplitIDbyPosition(String entPosition) {
        // Returns -1 for null, for text without a colon, or for text after the first colon that is
        // not an integer. "1/0/2:3" yields 3, but "1:2:3" fails to parse "2:3" and yields -1.
        int splitID = -1;
        if (entPosition == null) {
            return splitID;
        }
        if (entPosition.contains(":")) {
            String str = entPosition.substring(entPosition.indexOf(":") + 1);
            try {
                splitID = Integer.parseInt(str);

            }
            catch (NumberFormatException ex) {
                LOGGER.warn("parse string to integer exception, return default value:{}", str);
            }
        }
        return splitID;
    }

    /**
     * 根据带splitID的port套餐过滤不支持的端口
     *
     * @param filterPorts 带splitID的端口套餐
     * @param ports 端口列表
     * @return 过滤后套餐内端口
     */
    public Collection<Port> filterPortsBySplitID(List<Port> filterPorts, Collection<Port> ports) {

        // Maps a location key (device/chassis/slot/subslot/parent position) to the split IDs
        // allowed at that location; filterPorts must be non-null.
        Map<String, Set<Integer>> mapPortID2SplitID = new HashMap<String, Set<Integer>>();

        Port port = null;
        Set<Integer> splitID = null;
        for (Port filter : filterPorts) {
            // Filters without a valid split ID are ignored and restrict nothing.
            if (null != filter.getSplitID() && filter.getSplitID().intValue() >= 0) {
                String key = filter.getDevID() + "/" + filter.getChassisID() + "/" + filter.getSlotID() + "/"
                        + filter.getSubSlotID() + "/" + filter.getParentRelPosition();

                splitID = mapPortID2SplitID.get(key);

                if (splitID == null) {
                    splitID = new HashSet<Integer>();
                    splitID.add(filter.getSplitID());
                    mapPortID2SplitID.put(key, splitID);
                }
                else {
                    mapPortID2SplitID.get(key).add(filter.getSplitID());
                }

            }
        }

        // With no split restrictions at all, the input collection is returned untouched.
        if (mapPortID2SplitID.isEmpty()) {
            return ports;
        }

        Set<Integer> splitIDlst = null;

        // Removes through the iterator, so the caller's collection is changed in place and must
        // support removal; the same object is returned.
        Iterator<Port> iter = ports.iterator();
        while (iter.hasNext()) {
            port = iter.next();
            String key = port.getDevID() + "/" + port.getChassisID() + "/" + port.getSlotID() + "/"
                    + port.getSubSlotID() + "/" + port.getParentRelPosition();
            splitIDlst = mapPortID2SplitID.get(key);
            // Ports at locations no filter mentions are kept. At a restricted location, a port
            // with a null split ID is removed because the set holds only non-negative IDs.
            if (Objects.nonNull(splitIDlst)) {
                if (!splitIDlst.contains(port.getSplitID())) {
                    iter.remove();
                }
            }
        }

        return ports;

    }

    /**
     * 填充AsnEmlEntityInvResInfo为默认值
     */
    public void setDefaultAsnValue(AsnEmlEntityInvResInfo asnEmlEntityInvResInfo) {
        // Each numeric field becomes -1 and each string field an empty UTF-8 byte array, so no
        // field is left null.
        asnEmlEntityInvResInfo.iDevID = BigInteger.valueOf(-1);
        asnEmlEntityInvResInfo.strDevName = "".getBytes(StandardCharsets.UTF_8);
        asnEmlEntityInvResInfo.iFrameNum = BigInteger.valueOf(-1);
        asnEmlEntityInvResInfo.iSlotNum = BigInteger.valueOf(-1);
        asnEmlEntityInvResInfo.iSubSlotNum = BigInteger.valueOf(-1);
        asnEmlEntityInvResInfo.iPortNum = BigInteger.valueOf(-1);
        asnEmlEntityInvResInfo.strTypeName = "".getBytes(StandardCharsets.UTF_8);
        asnEmlEntityInvResInfo.strDescr = "".getBytes(StandardCharsets.UTF_8);
        asnEmlEntityInvResInfo.iAdminStatus = BigInteger.valueOf(-1);
        asnEmlEntityInvResInfo.iOperStatus = BigInteger.valueOf(-1);
        asnEmlEntityInvResInfo.strSerialNo = "".getBytes(StandardCharsets.UTF_8);
        asnEmlEntityInvResInfo.strHardVersion = "".getBytes(StandardCharsets.UTF_8);
        asnEmlEntityInvResInfo.strSoftVersion = "".getBytes(StandardCharsets.UTF_8);
        asnEmlEntityInvResInfo.iMediumType = BigInteger.valueOf(-1);
        asnEmlEntityInvResInfo.iOpticalIsEquipped = BigInteger.valueOf(-1);
        asnEmlEntityInvResInfo.iTransferMode = BigInteger.valueOf(-1);
    }

    /**
     * 修改接口名称
     */
    public void setPortName(Port port) {
        // Flex names become plain names and plain names become flex names. The old suffix is
        // replaced by the entity position: "FlexE-100G" plus position "1/0/1" becomes
        // "100GE1/0/1". Names matching no prefix stay unchanged. The six prefixes are distinct, so
        // no earlier test captures a later one.
        if (port.getName().startsWith(EntityInfoUtil.IFNAME_FLEX_100G)) {
            port.setName(EntityInfoUtil.IFNAME_100GE + port.getEntPosition());
        }
        else if (port.getName().startsWith(EntityInfoUtil.IFNAME_FLEX_50G)) {
            port.setName(EntityInfoUtil.IFNAME_50GE + port.getEntPosition());
        }
        else if (port.getName().startsWith(EntityInfoUtil.IFNAME_FLEX_50_100G)) {
            port.setName(EntityInfoUtil.IFNAME_50_100GE + port.getEntPosition());
        }
        else if (port.getName().startsWith(EntityInfoUtil.IFNAME_50_100GE)) {
            port.setName(EntityInfoUtil.IFNAME_FLEX_50_100G + port.getEntPosition());
        }
        else if (port.getName().startsWith(EntityInfoUtil.IFNAME_50GE)) {
            port.setName(EntityInfoUtil.IFNAME_FLEX_50G + port.getEntPosition());
        }
        else if (port.getName().startsWith(EntityInfoUtil.IFNAME_100GE)) {
            port.setName(EntityInfoUtil.IFNAME_FLEX_100G + port.getEntPosition());
        }
    }

    /**
     * 根据设备ID和设备IP判断该设备是否支持YANG
     * @param devID 设备ID
     * @param devIP 设备IP
     * @return 支持YANG返回TRUE
     */
    public static boolean isSupportYang(Integer devID, String devIP) {
        // With no registered YANG extension point the device is reported as not supporting YANG.
        final Object yangModelObj = FrameExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IYangModelExtPoint.class);
        boolean isSupportYang = false;
        if (yangModelObj != null) {
            isSupportYang = ((IYangModelExtPoint) yangModelObj).isSupportYang(devID, devIP);
        }
        return isSupportYang;
    }



    /**
     * 判断当前进程是否为V8路由管理进程
     */
    public boolean isRouter() {
        ProcessInfo info = ProcessInfoHelper.getRuntimeProcessInfo();
        // The runtime process ID is compared with the fixed manager ID constant; any other process
        // is not treated as a router.
        if (V8ROUTER_MGRID == info.getProcID()) {
            LOGGER.info("is v8 router manager");
            return true;
        }
        return false;
    }


    public static String getRandomUuid(){
        // UUID.randomUUID gives a random type 4 UUID, rendered in the 36-character hyphenated
        // form.
        UUID uuid=UUID.randomUUID();
        return uuid.toString();
    }

}
