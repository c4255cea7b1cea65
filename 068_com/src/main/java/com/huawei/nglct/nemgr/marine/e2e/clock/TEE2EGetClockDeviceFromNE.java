/*
 * Reads one NE's clock device in six ordered queries: sync attributes, subnet, external clock
 * sources, PTP port list, BMC attributes and external BMC attributes. Each query fills the same
 * TEE2EClockDevice in place, and getClockDevice merges each step's error list into one
 * TEErrInfoReturn. The helper methods copy BMC values into the device's clock sources by source
 * type and run the receive-source query over the port list that the earlier step filled. The
 * device is added to the caller's list, and setGrandMasterID then flags the source the NE
 * currently traces.
 */
package com.huawei.nglct.nemgr.marine.e2e.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockPort;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockSource;
import com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock.TEE2EBMCData;
import com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock.TEE2EPTPSpecialFor1800;
import com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock.TEE2EQueryBMC;
import com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock.TEE2EQueryClockPortList;
import com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock.TEE2EQueryOuterBMC;
import com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock.TEE2EQueryOuterClockSource;
import com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock.TEE2EQueryReceivesource;
import com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock.TEE2EQuerySubnet;
import com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock.TEE2EQuerySyncAttribute;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 该类是用于从NE查询时钟设备及子对象<br>
 * 
 */
public final class TEE2EGetClockDeviceFromNE
{
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * query clock<br>
     * 
     * @param neID
     *            neID
     * @param rspDeviceList
     *            rspDeviceList
     * @return error info
     */
    @SuppressWarnings("PMD")
    public static TEErrInfoReturn getClockDevice(int neID, List<TEE2EClockDevice> rspDeviceList)
    {
        // errRet collects the error lists of every step, and device is filled in place by each
        // query; at most one device is added to rspDeviceList per call.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TEE2EClockDevice device = new TEE2EClockDevice();
        TEErrInfoReturn tempErrRet = null;

        // 1. NE level clock capability query:
        e2eLogger.info("clock: get basic info begin");
        tempErrRet = TEE2EQuerySyncAttribute.queryClockSyncAttribute(neID, device, true);
        errRet.addErrInfo(tempErrRet.getErrList());
        // A result of 2 from the first query stops the whole read: the errors already copied are
        // returned and nothing is added to rspDeviceList.
        if (2 == tempErrRet.getResult())
        {
            errRet.setResult(2);
            return errRet;
        }
        // Any other result sets the combined result to 1 here; later steps only set 1 again and
        // append errors when their own result is nonzero, so 2 can come only from the first step.
        errRet.setResult(1);
        e2eLogger.info("clock: get basic info end");

        // 2. NE level subnet:
        e2eLogger.info("clock: get subnet begin");
        tempErrRet = TEE2EQuerySubnet.querySubnet(neID, device, true);
        if (0 != tempErrRet.getResult())
        {
            errRet.setResult(1);
            errRet.addErrInfo(tempErrRet.getErrList());
        }
        e2eLogger.info("clock: get subnet end");

        // 3. NE level user external clock source:
        e2eLogger.info("clock: query outer clock begin");
        tempErrRet = TEE2EQueryOuterClockSource.queryOuterClockSource(neID, device, true);
        if (0 != tempErrRet.getResult())
        {
            errRet.setResult(1);
            errRet.addErrInfo(tempErrRet.getErrList());
        }

        e2eLogger.info("clock: query outer clock end");

        // 4. PTP port:
        e2eLogger.info("clock: query clock port begin");
        // The port list read here is what getReceiveSource walks inside queryBMC, so this query
        // must run before step 5.
        tempErrRet = TEE2EQueryClockPortList.queryClockPortList(neID, device, true);
        if (0 != tempErrRet.getResult())
        {
            errRet.setResult(1);
            errRet.addErrInfo(tempErrRet.getErrList());
        }
        e2eLogger.info("clock: query clock port end");

        // 5. clock attribute:
        e2eLogger.info("clock: query bmc begin");
        queryBMC(neID, errRet, device);
        e2eLogger.info("clock: query bmc end");

        // 6. user external clock attrribute:
        e2eLogger.info("clock: query outer bmc begin");
        queryOuterBMC(neID, errRet, device);
        e2eLogger.info("clock: query outer bmc end");

        // The device goes into the list before setGrandMasterID runs; the list holds the same
        // object, so the caller sees the current-trace flag set afterwards.
        rspDeviceList.add(device);
        setGrandMasterID(neID, device);

        return errRet;
    }

    /**
     * 查询时钟设备来源
     * 
     * @param neID
     *            网元Id
     * @param errRet
     *            错误信息
     * @param device
     *            设备
     */
    public static void queryBMC(int neID, TEErrInfoReturn errRet, TEE2EClockDevice device)
    {
        TEE2EQueryBMC bmcBean = new TEE2EQueryBMC();
        // On a nonzero result the device's sources keep whatever values earlier steps gave them,
        // and only the error list is merged.
        TEErrInfoReturn tempErrRet = bmcBean.queryBMC(neID, -1, -1, true);
        if (0 != tempErrRet.getResult())
        {
            errRet.setResult(1);
            errRet.addErrInfo(tempErrRet.getErrList());
        }
        else
        {
            updateBMC(device, bmcBean.getBmcData());
        }
        // The receive-source query runs whether or not the BMC query succeeded, and its outcome
        // never reaches the combined result, since getReceiveSource does not use its errRet
        // parameter.
        getReceiveSource(neID, tempErrRet, device);
    }

    /**
     * updateBMC
     * 
     * @param device
     *            device
     * @param bmcData
     *            bmcData
     */
    public static void updateBMC(TEE2EClockDevice device, TEE2EBMCData bmcData)
    {
        // Every source of type 1 or 2 gets the same five values from the single BMC record; type 3
        // sources are handled by updateOuterBMC and other types are left untouched.
        List<TEE2EClockSource> clockSourceList = device.getClockSourceList();
        for (TEE2EClockSource clockSource : clockSourceList)
        {
            int clockType = clockSource.getType();
            if (1 == clockType
                    || 2 == clockType)
            {
                clockSource.setClockAccuracy(bmcData.getTimeprecision());
                clockSource.setClockClass(bmcData.getTimelevel());
                clockSource.setClockPriority1(bmcData.getClockpri1());
                clockSource.setClockPriority2(bmcData.getClockpri2());
                clockSource.setClockTimeSource(bmcData.getClocktype());

            }
        }
    }

    /**
     * getReceiveSource
     * 
     * @param neID
     *            neID
     * @param errRet
     *            errRet
     * @param device
     *            device
     */
    public static void getReceiveSource(int neID, TEErrInfoReturn errRet, TEE2EClockDevice device)
    {
        List<TEE2EClockPort> clockPortList = device.getClockPortList();
        TEE2EQueryReceivesource bean = new TEE2EQueryReceivesource();
        // Results go into the port objects of the device's own list, so step 4 must already have
        // filled it; no return value is read here.
        bean.queryReceivesource(neID, clockPortList);
    }

    /**
     * 查询外部时钟
     * 
     * @param neID
     *            网元Id
     * @param errRet
     *            错误信息
     * @param device
     *            设备
     */
    private static void queryOuterBMC(int neID, TEErrInfoReturn errRet, TEE2EClockDevice device)
    {
        TEE2EQueryOuterBMC bmcBean = new TEE2EQueryOuterBMC();
        // On success the per-port BMC map updates type 3 sources; on failure they keep earlier
        // values and the error list is appended.
        TEErrInfoReturn tempErrRet = bmcBean.queryBMC(neID, -1, -1, true);
        if (0 != tempErrRet.getResult())
        {
            errRet.setResult(1);
            errRet.addErrInfo(tempErrRet.getErrList());
        }
        else
        {
            updateOuterBMC(neID, device, bmcBean.getBmcDataMap());
        }
    }

    /**
     * updateOuterBMC
     * 
     * @param neID
     *            neID
     * @param device
     *            device
     * @param bmcDataMap
     *            bmcDataMap
     */
    public static void updateOuterBMC(int neID, TEE2EClockDevice device,
            Map<Integer, TEE2EBMCData> bmcDataMap)
    {
        List<TEE2EClockSource> clockSourceList = device.getClockSourceList();
        for (TEE2EClockSource clockSource : clockSourceList)
        {
            int clockType = clockSource.getType();
            if (3 == clockType)
            {
                // The map is keyed by the port ID derived from the numeric clock ID; a clock ID
                // that is not a number makes Long.parseLong throw NumberFormatException here,
                // unlike setGrandMasterID, which skips such sources.
                TEE2EBMCData bmcData = bmcDataMap.get(TEE2EClockConverterOTN
                        .getPortIDFromClockID(neID,
                                Long.parseLong(clockSource.getClockID())));
                // A type 3 source with no entry for its port keeps its values and the loop moves
                // on.
                if (null == bmcData)
                {
                    continue;
                }
                clockSource.setClockAccuracy(bmcData.getTimeprecision());
                clockSource.setClockClass(bmcData.getTimelevel());
                clockSource.setClockPriority1(bmcData.getClockpri1());
                clockSource.setClockPriority2(bmcData.getClockpri2());
                clockSource.setClockTimeSource(bmcData.getClocktype());
            }
        }
    }

    /**
     * setGrandMasterID
     * 
     * @param neID
     *            neID
     * @param device
     *            device
     */
    public static void setGrandMasterID(int neID, TEE2EClockDevice device)
    {
        boolean isInnerClock = false;
        // grandMaster[0] is compared with the NE ID, [1] with a slot and [2] with a relative port;
        // on an OSN1800 NE an inner clock needs only [2] == 0 and [0] == neID, elsewhere [1] must
        // also be 0.
        int[] grandMaster = device.getGrandMaster();
        if (TEE2EPTPSpecialFor1800.isOSN1800(neID))
        {
            if ((0 == grandMaster[2])
                    && (neID == device.getGrandMaster()[0]))
            {
                isInnerClock = true;
            }
        }
        else
        {
            if ((0 == grandMaster[1])
                    && (0 == grandMaster[2])
                    && (neID == device.getGrandMaster()[0]))
            {
                isInnerClock = true;
            }
        }

        List<TEE2EClockSource> clockSourceList = device.getClockSourceList();
        for (TEE2EClockSource clockSource : clockSourceList)
        {
            int clockType = clockSource.getType();
            // Sources are visited in list order and the loop breaks on the first match, so at most
            // one source is flagged; with an inner clock, a source before the first type 1 entry
            // can still win through the slot and port test.
            if (isInnerClock
                    && (1 == clockType))
            {
                clockSource.setbIsCurrTrace(1);
                break;
            }
            else if (!TEStringUtils.isNumber(clockSource.getClockID()))
            {
                // A non-numeric clock ID cannot be converted to slot and port, so that source is
                // skipped.
                continue;
            }

            long clockID = Long.parseLong(clockSource.getClockID());
            int slotID = TEE2EClockConverterOTN.getSlotIDFromClockID(clockID);
            int portID = TEConfigurationDataMgr
                    .getPortRelativeID(TEE2EClockConverterOTN
                            .getPortIDFromClockID(neID, clockID));

            // Example: grandMaster {7, 3, 2} on non-1800 NE 7 is not inner because [1] is 3, so
            // the first source whose clock ID yields slot 3 and relative port 2 is flagged.
            if (grandMaster[1] == slotID && grandMaster[2] == portID)
            {
                clockSource.setbIsCurrTrace(1);
                break;
            }
        }
    }

    /**
     * 私有构造函数
     */
    private TEE2EGetClockDeviceFromNE()
    {
    }
}
