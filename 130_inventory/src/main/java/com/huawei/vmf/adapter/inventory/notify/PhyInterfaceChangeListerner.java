/*
 * Reacts to FlexE mode changes on physical interfaces by rewriting the names and types of the
 * matching interface and port objects read from storage, and by starting an alarm refresh task per
 * device. handleChanges fills IF2FLEX, which links plain type names to FlexE ones. For each record
 * whose flexEthMode changed, it looks up the interface by devID and ifPosition and the port by
 * devID and entPosition, both at the record's port position. Enabling maps plain names to FlexE
 * names and disabling maps them back. The touched features go to an AlarmFreshDevTask on the
 * thread pool, at most once per device per call.
 */
package com.huawei.vmf.adapter.inventory.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.uflight.threadpool.ThreadPool;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.flexe.model.PhyInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.inventory.fault.AlarmFreshDevTask;
import com.huawei.vmf.adapter.inventory.syncdata.DevmSyncHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * <p/>
 * Description: PhyInterface更改通知处理类
 */

public class PhyInterfaceChangeListerner extends AbstractMOChangeListener {
    private static final String IFNAME_FLEX_100GE = "FlexE-100G";
    private static final String IFNAME_FLEX_50GE = "FlexE-50G";
    private static final String IFNAME_FLEX_50_100GE = "FlexE-50|100G";
    private static final String IFNAME_100GE = "100GE";
    private static final String IFNAME_50GE = "50GE";
    private static final String IFNAME_50_100GE = "50|100GE";
    /**
     * Plain type name to FlexE type name, for example 100GE to FlexE-100G; filled by handleMapping
     * and read in both directions.
     */
    private Map<String, String> IF2FLEX = new HashMap<>();
    private static final String IF_HEAD_FLEX_ = "FlexE-";
    private static final String IF_HEAD_FLEX = "FlexE";
    private static final String IFNAME_GE = "GE";

    private static final Collection<Class<? extends MO>> MO_TYPES = Arrays
            .asList(PhyInterface.class);

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MO_TYPES;
    }

    public void handleChanges(Context context) throws VMFException {

        logger.info("begin handle FlexE phyInterface modify");
        // The puts overwrite the same three keys, so calling this on every invocation leaves the
        // map unchanged.
        handleMapping();
        IMOChangeRecord<PhyInterface> flexEModeRecord = context
                .getChangeRecord(PhyInterface.class);

        // No modified records means nothing to do; creations and deletions are not handled.
        if (CollectionUtils.isEmpty(flexEModeRecord.getModifies())) {
            return;
        }
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        // Devices that already got a refresh task in this call, so a device with several changed
        // interfaces is refreshed once.
        Set<Integer> devIDs = new HashSet<Integer>(flexEModeRecord.getModifies().size());
        for (PhyInterface flexChangeRecode : flexEModeRecord.getModifies()) {
            // Records whose flexEthMode is unchanged are skipped.
            if (!flexEModeRecord.isModified(flexChangeRecode, "flexEthMode")) {
                logger.info("flexEthMode is not modify:{}", flexChangeRecode.toString());
                continue;
            }
            Integer iDevID = flexChangeRecode.getDevID();
            String[] fields = new String[]{"devID", "ifPosition"};
            String[] portfields = new String[]{"devID", "entPosition"};
            try {
                Interface ifm = new Interface();
                ifm.setDevID(flexChangeRecode.getDevID());
                // The record's port position serves as both the interface position and the port
                // entity position in the lookups.
                ifm.setIfPosition(flexChangeRecode.getPortPosition());
                Port port = new Port();
                port.setDevID(flexChangeRecode.getDevID());
                port.setEntPosition(flexChangeRecode.getPortPosition());

                Collection<Interface> ifDBMos = dao.queryByFields(Interface.class, fields,
                        Arrays.asList(ifm), false);
                Collection<Port> portDBMos = dao.queryByFields(Port.class, portfields,
                        Arrays.asList(port), false);
                List<FeatureName> featureNames = new ArrayList<FeatureName>();
                for (Interface ifmMo : ifDBMos) {
                    if (PhyInterface.FLEX_ETH_MODE_ENUM.ENABLED.equals(flexChangeRecode
                            .getFlexEthMode())
                            && isSupportIF(ifmMo.getIfPhyType())) {
                        // The name is the FlexE type plus the position, so type 50GE at position 7
                        // becomes FlexE-50G7; it is set before the type because it reads the old
                        // type.
                        ifmMo.setIfName(IF2FLEX.get(ifmMo.getIfPhyType()) + ifmMo.getIfPosition());
                        ifmMo.setIfPhyType(IF2FLEX.get(ifmMo.getIfPhyType()));
                        featureNames.add(FeatureName.IFM);
                        featureNames.add(FeatureName.ETHERNET);
                    } else if (PhyInterface.FLEX_ETH_MODE_ENUM.DISABLED.equals(flexChangeRecode
                            .getFlexEthMode()) && isSupportFlex(ifmMo.getIfPhyType())) {
                        // Reverse lookup: the entry whose FlexE value equals the current type
                        // gives back the plain key, so FlexE-100G at position 2 becomes 100GE2.
                        for (Map.Entry<String, String> stringStringEntry : IF2FLEX.entrySet()) {
                            if (ifmMo.getIfPhyType().equals(stringStringEntry.getValue())) {
                                ifmMo.setIfName(stringStringEntry.getKey() + ifmMo.getIfPosition());
                                ifmMo.setIfPhyType(stringStringEntry.getKey());
                            }
                        }
                        featureNames.add(FeatureName.IFM);
                        featureNames.add(FeatureName.ETHERNET);
                    } else {
                        logger.info("flexEthMode is mergered to:{}", flexChangeRecode
                                .getFlexEthMode());
                        // The first interface that fits neither branch ends the loop, so any later
                        // interfaces in the result are not examined.
                        break;
                    }
                }

                for (Port portDb : portDBMos) {
                    if (PhyInterface.FLEX_ETH_MODE_ENUM.ENABLED.equals(flexChangeRecode
                            .getFlexEthMode()) && DevmSyncHandler.PORT_HARDTYPE_ENUM.GE_IF.equals(
                            getPortHardType(portDb))) {
                        // Splitting on GE keeps the text before it, so name 100GE1 yields 100, and
                        // appending GE rebuilds the map key 100GE.
                        String[] strTemp = portDb.getName().split(IFNAME_GE);
                        portDb.setName(IF2FLEX.get(strTemp[0] + IFNAME_GE) + portDb
                                .getEntPosition());
                        portDb.setVendorType(IF2FLEX.get(strTemp[0] + IFNAME_GE));
                        featureNames.add(FeatureName.DEVM);
                    } else if (PhyInterface.FLEX_ETH_MODE_ENUM.DISABLED.equals(flexChangeRecode
                            .getFlexEthMode()) && DevmSyncHandler.PORT_HARDTYPE_ENUM.FLEX_GE.equals(
                            getPortHardType(portDb))) {
                        // Disabling restores the plain name from the FlexE prefix and sets the
                        // vendor type to plain GE.
                        setPortName(portDb);
                        portDb.setVendorType(IFNAME_GE);
                        featureNames.add(FeatureName.DEVM);
                    } else {
                        logger.info("flexEthMode is mergered to:{}", flexChangeRecode
                                .getFlexEthMode());
                        // As with interfaces, the first port that fits neither branch stops the
                        // port loop.
                        break;
                    }
                }
                // A task starts only when something was changed and the device has no task yet in
                // this call.
                if (!CollectionUtils.isEmpty(featureNames) && !devIDs.contains(iDevID)) {
                    AlarmFreshDevTask syncTask = new AlarmFreshDevTask(iDevID, featureNames);
                    ThreadPool.getInstance().execute(syncTask);
                    devIDs.add(iDevID);
                }
            } catch (VMFException e) {
                logger.error("access exception: ", e);
            }
        }

        logger.info("end handle FlexE phyInterface modify");
    }

    private void handleMapping() {
        IF2FLEX.put(IFNAME_100GE, IFNAME_FLEX_100GE);
        IF2FLEX.put(IFNAME_50GE, IFNAME_FLEX_50GE);
        IF2FLEX.put(IFNAME_50_100GE, IFNAME_FLEX_50_100GE);
    }

    /**
     * True only for the three plain types that have a FlexE form.
     */
    private boolean isSupportIF(String portType) {
        return portType.equals(IFNAME_100GE) || portType.equals(IFNAME_50GE)
                || portType.equals(IFNAME_50_100GE);
    }

    /**
     * True only for the three FlexE types, which are the values of IF2FLEX.
     */
    private boolean isSupportFlex(String portType) {
        return portType.equals(IFNAME_FLEX_100GE) || portType.equals(IFNAME_FLEX_50GE)
                || portType.equals(IFNAME_FLEX_50_100GE);
    }

    private void setPortName(Port port) {

        // A name with none of the three FlexE prefixes is left unchanged.
        if (port.getName().startsWith(IFNAME_FLEX_100GE)) {
            port.setName(IFNAME_100GE + port.getEntPosition());
        } else if (port.getName().startsWith(IFNAME_FLEX_50GE)) {
            port.setName(IFNAME_50GE + port.getEntPosition());
        } else if (port.getName().startsWith(IFNAME_FLEX_50_100GE)) {
            port.setName(IFNAME_50_100GE + port.getEntPosition());
        }
    }

    /**
     * Classifies a port by vendor type and name: 1 for a vendor type containing FlexE-, 0 for a GE
     * vendor type with GE in the name, 2 for a vendor type of exactly FlexE, and -1 otherwise,
     * checked in that order.
     */
    private Integer getPortHardType(Port portDb) {
        if (portDb.getVendorType().contains(IF_HEAD_FLEX_)) {
            //厂商类型带FlexE-前缀
            return 1;
        } else if (portDb.getName().contains(IFNAME_GE) && IFNAME_GE.equals(portDb.getVendorType())
                ) {
            //普通GE端口
            return 0;
        } else if (IF_HEAD_FLEX.equals(portDb.getVendorType())) {
            //厂商类型为FlexE
            return 2;
        } else {
            //以上都不属于
            return -1;
        }
    }

}
