/*
 * Converts between the E2E clock data model (device, sources, ports) and the PTP clock MO objects.
 * In the MO-to-data direction, each port clock source entry becomes both a type 2 clock source and
 * a clock port, and each export clock entry becomes a type 3 source; slot and port are decoded
 * from numeric clock IDs. In the data-to-MO direction, type 2 sources become clock source MOs and
 * type 3 sources become export clock MOs, while other types are dropped. Entries whose clock ID is
 * not numeric are skipped in both directions.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.util;

import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockPort;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockSource;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEPTPClockPropertyMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEPTPClockSourceAttribMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock.TEPTPExportClockAttribMOPO;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 数据对象和MO数据对象转换
 *
 */
public final class TEPTPMOConverter {

    private TEPTPMOConverter() {

    }

    /**
     * Builds the base device for the NE, then fills its sources and ports from the same MO.
     */
    public static TEE2EClockDevice mo2DataDevice(int neID, TEPTPClockPropertyMOPO moDevice) {
        TEE2EClockDevice dataDevice = TEPTPBuildClock.buildClockDevice(neID);

        dataDevice.setClockSourceList(mo2DataClockSource(neID, moDevice));
        dataDevice.setClockPortList(mo2DataClockPort(neID, moDevice));
        return dataDevice;
    }

    /**
     * Only clock sources are written into the MO; the device's port list is not read here.
     */
    public static TEPTPClockPropertyMOPO data2MO(int neID, TEE2EClockDevice dataDevice) {
        TEPTPClockPropertyMOPO moDevice = new TEPTPClockPropertyMOPO();

        moDevice.getPTPClockSourceList().addAll(data2MOPortClockSource(dataDevice));
        moDevice.getPTPExportClockAttribList().addAll(data2MOuterClockSource(dataDevice));
        return moDevice;
    }

    private static Set<TEPTPClockSourceAttribMOPO> data2MOPortClockSource(TEE2EClockDevice dataDevice) {
        Set<TEPTPClockSourceAttribMOPO> clockSourceMOSet = new HashSet<>();
        TEPTPClockSourceAttribMOPO sourceMO = null;
        List<TEE2EClockSource> clockSourceList = dataDevice.getClockSourceList();
        for (TEE2EClockSource dataSource : clockSourceList) {
            // 2: port clock source
            if (2 != dataSource.getType()) {
                continue;
            }

            sourceMO = data2MOPortClockSource(dataSource);
            // Sources whose clock ID is not numeric give null and are left out.
            if (null == sourceMO) {
                continue;
            }
            clockSourceMOSet.add(sourceMO);
        }
        return clockSourceMOSet;
    }

    private static Set<TEPTPExportClockAttribMOPO> data2MOuterClockSource(TEE2EClockDevice dataDevice) {
        Set<TEPTPExportClockAttribMOPO> clockSourceMOSet = new HashSet<>();
        TEPTPExportClockAttribMOPO sourceMO = null;
        List<TEE2EClockSource> clockSourceList = dataDevice.getClockSourceList();
        for (TEE2EClockSource dataSource : clockSourceList) {
            // 3: outer clock source
            if (3 != dataSource.getType()) {
                continue;
            }

            // No null check is needed here, because this overload always returns a new object.
            sourceMO = data2MOuterClockSource(dataSource);
            clockSourceMOSet.add(sourceMO);
        }
        return clockSourceMOSet;
    }

    private static TEPTPExportClockAttribMOPO data2MOuterClockSource(TEE2EClockSource dataSource) {
        TEPTPExportClockAttribMOPO outerClockSource = new TEPTPExportClockAttribMOPO();
        outerClockSource.setExportClockID(dataSource.getClockID());
        return outerClockSource;
    }

    /**
     * Returns null for a non-numeric clock ID. Otherwise the MO gets the parsed long ID and the
     * FDN of the source's in-port, so a type 2 source must carry a port clock source with an
     * in-port.
     */
    private static TEPTPClockSourceAttribMOPO data2MOPortClockSource(TEE2EClockSource dataSource) {
        TEPTPClockSourceAttribMOPO sourceMO = new TEPTPClockSourceAttribMOPO();

        if (!TEStringUtils.isNumber(dataSource.getClockID())) {
            return null;
        }

        sourceMO.setClockID(Long.parseLong(dataSource.getClockID()));
        sourceMO.setFarClockID(dataSource.getPoPortClockSource().getInPort().getStrFDN());
        return sourceMO;
    }

    /**
     * Port sources come first in the list, then outer sources.
     */
    public static List<TEE2EClockSource> mo2DataClockSource(int neID, TEPTPClockPropertyMOPO moDevice) {
        List<TEE2EClockSource> dataClockSource = new ArrayList<TEE2EClockSource>();

        dataClockSource.addAll(buildPortClockSource(neID, moDevice));
        dataClockSource.addAll(buildOuterClockSource(neID, moDevice));

        return dataClockSource;
    }

    /**
     * Produces one port per clock source entry, in the set's iteration order, with slot and port
     * decoded from each clock ID.
     */
    public static List<TEE2EClockPort> mo2DataClockPort(int neID, TEPTPClockPropertyMOPO moDevice) {
        Set<TEPTPClockSourceAttribMOPO> moClockSourceSet = moDevice.getPTPClockSourceList();
        List<TEE2EClockPort> dataClockPortList = new ArrayList<TEE2EClockPort>(moClockSourceSet.size());

        for (TEPTPClockSourceAttribMOPO moClock : moClockSourceSet) {
            dataClockPortList.add(buildPtpPort(neID, moClock));
        }

        return dataClockPortList;
    }

    private static TEE2EClockPort buildPtpPort(int neID, TEPTPClockSourceAttribMOPO moClock) {
        long moClockID = moClock.getClockID();
        int slotID = getSlotIDFromClockID(moClockID);
        int portID = getPortIDFromClockID(moClockID);
        int portworkmode = moClock.getPTPPortRealState();
        int portstatus = moClock.getPTPPortRealState();

        TEE2EClockPort dataPort =
            TEPTPBuildClock.buildClockPortList(neID, slotID, portID, portworkmode, portstatus);

        return dataPort;
    }

    public static List<TEE2EClockSource> buildPortClockSource(int neID, TEPTPClockPropertyMOPO moDevice) {
        Set<TEPTPClockSourceAttribMOPO> moPortClockSet = moDevice.getPTPClockSourceList();
        List<TEE2EClockSource> dataSourceList = new ArrayList<TEE2EClockSource>(moPortClockSet.size());

        for (TEPTPClockSourceAttribMOPO moPortClock : moPortClockSet) {
            dataSourceList.add(mo2DataPortClock(neID, moPortClock));
        }

        return dataSourceList;
    }

    /**
     * Export entries whose ID text is not numeric are skipped.
     */
    public static List<TEE2EClockSource> buildOuterClockSource(int neID, TEPTPClockPropertyMOPO moDevice) {
        List<TEE2EClockSource> dataClockList = new ArrayList<TEE2EClockSource>();
        TEE2EClockSource source = null;
        Set<TEPTPExportClockAttribMOPO> moOuterClockSet = moDevice.getPTPExportClockAttribList();

        for (TEPTPExportClockAttribMOPO moOuterClock : moOuterClockSet) {
            source = mo2DataOuterSource(neID, moOuterClock);
            if (null == source) {
                continue;
            }
            dataClockList.add(source);
        }

        return dataClockList;
    }

    private static TEE2EClockSource mo2DataPortClock(int neID, TEPTPClockSourceAttribMOPO moPortClock) {
        long moClockID = moPortClock.getClockID();
        int slotID = getSlotIDFromClockID(moClockID);
        int portID = getPortIDFromClockID(moClockID);
        return TEPTPBuildClock.buildClockSource(neID, slotID, portID, 2);
    }

    /**
     * Strips the outer flag, then splits the remainder into shelf and slot. For 1002003004, the
     * remainder is 2003004, shelf is 2, relative slot is 3, and the result is 2 * 65536 + 3 =
     * 131075. The remainder is below 1000000000, so the int cast cannot overflow.
     */
    public static int getSlotIDFromClockID(long moClockID) {
        long tempClockID = moClockID;
        tempClockID = tempClockID % TEPTPClockConstants.CLOCK_ID_OUTER_CLOCK_FLAG;
        int shelfID = (int)tempClockID / TEPTPClockConstants.CLOCK_ID_SHELF_OFFSET;
        int relativeSlotID =
            (int)(tempClockID % TEPTPClockConstants.CLOCK_ID_SHELF_OFFSET) / TEPTPClockConstants.CLOCK_ID_SLOT_OFFSET;
        return TEPTPClockUtil.getAbstractSlotID(shelfID, relativeSlotID);
    }

    /**
     * The port is the last three decimal digits, so 1002003004 gives 4.
     */
    public static int getPortIDFromClockID(long moClockID) {
        int portID = (int)(moClockID % TEPTPClockConstants.CLOCK_ID_SLOT_OFFSET);

        return portID;
    }

    private static TEE2EClockSource mo2DataOuterSource(int neID, TEPTPExportClockAttribMOPO moOuterClock) {
        String clockIDStr = moOuterClock.getExportClockID();
        if (!TEStringUtils.isNumber(clockIDStr)) {
            return null;
        }

        if (!TEStringUtils.isNumber(clockIDStr)) {
            return null;
        }

        long clockID = Long.parseLong(clockIDStr);

        int slotID = getSlotIDFromClockID(clockID);
        int portID = getPortIDFromClockID(clockID);
        // Type 3 marks an outer clock source, the same type that data2MOuterClockSource selects.
        return TEPTPBuildClock.buildClockSource(neID, slotID, portID, 3);
    }

}
