/*
 * Handles fault-location demo notices: a listener is registered for one event operation from an
 * event description file, and each incoming fault goes to locateFault. That method first checks a
 * run flag in the quick-fault configuration table and a 12-hour suspension flag. It then finds the
 * fault's line and walks the engineering records segment by segment (station to BU, BU to BU, BU
 * to station, or station to station), subtracting each segment's length from the reported distance
 * until one segment contains the fault. The fault point is interpolated between that segment's end
 * coordinates and saved as a record; users get an SMS, the client gets an ASN.1 event, and an
 * operation log is written. The singleton shares isSuspending and one scheduled executor between
 * locateFault, the 12-hour timer task and setStart(false).
 */
package com.huawei.nglct.nemgr.marine.e2e.faultlocatedemo;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnFaultLocationDemo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineE2EUtil;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineEngInfoDaoService;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineStationGetter;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEQuickFaultDaoService;
import com.huawei.nglct.nemgr.marine.e2ecommon.longlatcalculor.GeographicCoordinate;
import com.huawei.nglct.nemgr.marine.e2ecommon.longlatcalculor.Latitude;
import com.huawei.nglct.nemgr.marine.e2ecommon.longlatcalculor.Longitude;
import com.huawei.nglct.nemgr.marine.e2ecommon.longlatcalculor.PositionCalculator;
import com.huawei.nglct.po.embeddednemgrmo.marine.TELineDevicePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineEngineerInfoDetailPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineEngineerInfoPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineQuickFaultAttributePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineQuickFaultConfPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineQuickFaultInfoPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.io.FileNotFoundException;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.slf4j.Logger;

/**
 * Singleton holding one notice handler and the suspension state that carries from one located
 * fault to the next.
 */
public class TEFaultLocateDemoManager
{
    /**
     * Relative path built with the platform separator, so it resolves against the process working
     * directory.
     */
    private static final String EVT_DES_PATH = "conf" + File.separator + "eventqxdescrib.xml";

    /**
     * Operation name looked up in the parsed description file; registration and unregistration
     * both use it to find the same Operation.
     */
    private static final String NSEVT_SLM_START_FLTLOCA_DEMONSTRATION =
            "NSEVT_SLM_START_FLTLOCA_DEMONSTRATION";

    /**
     * Value the runFlag configuration attribute must hold for locateFault to proceed; any other
     * value, including the 0 returned when the lookup fails, stops processing.
     */
    public static final int START_RUN_FLAG = 1;

    /**
     * Stored as the pursuant NE ID of every quick-fault record this demo saves.
     */
    private static final int DEMO_PURSUANTNEID = -1;

    /**
     * Error-level logging is used for some progress messages below as well as for failures.
     */
    private static final Logger log = TELogFactory.getNormalLogger();

    private static TEFaultLocateDemoManager instance;

    /**
     * The same handler object must be given to unregisterListener as to registerListener, so it is
     * created once with the manager.
     */
    private TEFaultLocateDemoNoticeHandler handler = new TEFaultLocateDemoNoticeHandler();

    /**
     * True for 12 hours after a fully successful location, and while true locateFault drops new
     * faults. It is written by locateFault, by the timer task on the executor thread, and by
     * shutdownSuspending.
     */
    private boolean isSuspending = false;
    /**
     * Non-null from a successful location until shutdownSuspending runs; each success creates a
     * new executor with a single pending task.
     */
    private ScheduledExecutorService scheduledExecutor;

    private TEFaultLocateDemoManager()
    {
        // Do nothing
    }

    /**
     * Lazy creation under the class lock, so concurrent first calls all get the same instance.
     */
    public static synchronized TEFaultLocateDemoManager getInstance()
    {
        if (instance == null)
        {
            instance = new TEFaultLocateDemoManager();
        }

        return instance;
    }

    /**
     * Re-parses the description file on each call. Parse failures are logged and swallowed, so the
     * caller cannot tell whether the listener was registered.
     */
    public void registerNoticeHandler()
    {
        try
        {
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(null, EVT_DES_PATH);
            Operation operation = definitions
                    .getOperation(NSEVT_SLM_START_FLTLOCA_DEMONSTRATION);

            // If the file has no such operation, nothing is registered and nothing is logged.
            if (operation != null)
            {
                TENECommMgr.getInstance().registerListener(operation, handler);
            }
        }
        catch (MarshalException exception)
        {
            log.error("TEFaultLocateDemoManager.registerNoticeHandler() Failed: MarshalException",
                    exception);
        }
        catch (final FileNotFoundException exception)
        {
            log.error("TEFaultLocateDemoManager.registerNoticeHandler() Failed: FileNotFoundException");
        }
        catch (ValidationException exception)
        {
            log.error(
                    "TEFaultLocateDemoManager.registerNoticeHandler() Failed: ValidationException",
                    exception);
        }
    }

    /**
     * Only false has an effect: it ends any suspension at once so the next fault is processed;
     * true does nothing here.
     */
    public void setStart(boolean isStart)
    {
        if (!isStart)
        {
            shutdownSuspending();
        }
    }

    /**
     * Clears the flag first, then cancels the timer; shutdownNow interrupts the pending 12-hour
     * task, and a zero timeout makes awaitTermination return without waiting.
     */
    private void shutdownSuspending()
    {
        isSuspending = false;

        if (scheduledExecutor != null)
        {
            scheduledExecutor.shutdownNow();
            try
            {
                scheduledExecutor.awaitTermination(0, TimeUnit.SECONDS);
            }
            catch (InterruptedException e)
            {
                log.error("TEFaultLocateDemoManager.shutdownSuspending() Failed: InterruptedException");
            }

            // Dropping the reference lets the next success create a fresh executor.
            scheduledExecutor = null;
        }
    }

    /**
     * Mirrors registerNoticeHandler: the file is parsed again to get the Operation, and the
     * handler created with the manager is removed.
     */
    public void unregisterNoticeHander()
    {
        try
        {
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(null, EVT_DES_PATH);
            Operation operation = definitions
                    .getOperation(NSEVT_SLM_START_FLTLOCA_DEMONSTRATION);

            if (operation != null)
            {
                TENECommMgr.getInstance().unregisterListener(operation, handler);
            }
        }
        catch (MarshalException exception)
        {
            log.error("TEFaultLocateDemoManager.unregisterNoticeHander() Failed: MarshalException");
        }
        catch (FileNotFoundException exception)
        {
            log.error("TEFaultLocateDemoManager.unregisterNoticeHander() Failed: FileNotFoundException");
        }
        catch (ValidationException exception)
        {
            log.error("TEFaultLocateDemoManager.unregisterNoticeHander() Failed: ValidationException");
        }
    }

    /**
     * Two gates come first: the run flag and the suspension flag. Past them, the message result
     * starts as success and any failing step flips it through setResultCode. The client event and
     * the operation log are sent in every case that passes the gates, failures included.
     */
    public void locateFault(TEFaultDemoInfo faultInfo)
    {
        int runFlag = getQuickFaultRunFlag();

        if (runFlag != START_RUN_FLAG)
        {
            log.info("Marine Fast Fault Location Demo: Fast fault location doesn't start, so the fault information will not be processed.");
            return;
        }
        
        if (isSuspending)
        {
            log.info("Marine Fast Fault Location Demo: Last marine fault location has been successfully completed within the 12 hours, so the fault information will not be processed.");
            return;
        }

        log.info("Marine Fast Fault Location Demo: begin marine fault locate----faultInfo: {}",
                faultInfo);

        // Every numeric and coordinate field starts at zero or empty, so a failure message still
        // has all its fields filled.
        AsnFaultLocationDemo message = createMessage();
        // Filled only when an interval is found, and written to the log as description only when
        // the final result code is 0.
        StringBuffer oprationLog = new StringBuffer();

        // findFaultInterval returns null exactly when it has set a non-zero code, so a non-null
        // interval is guaranteed inside the success branch.
        TEFaultLocateDemoInterval interval = findFaultInterval(faultInfo, message.result);

        if (message.result.isSuccess)
        {
            log.info("Marine Fast Fault Location Demo: calculate the location of fault.");

            // Interpolates between the two end events of the found segment using the interval's
            // distance value.
            GeographicCoordinate faultCoordinate = calculateFaultCoordinate(interval);

            log.info("Marine Fast Fault Location Demo: save fault location information.");

            // Every interval findFaultInterval returns has had its source station set, so this is
            // never the null source checked earlier.
            String stationName = interval.getSrcStation().getName();
            int distance = faultInfo.getDistance();
            String latitude = faultCoordinate.getLatitude().toString();
            String longitude = faultCoordinate.getLongitude().toString();

            TEResourceUtil res = TEMarineE2EUtil.getQuickFaultResourceUtil();
            String neName = TENEListMgr.getInstance().getNE(faultInfo.getNeID())
                    .getNEName();

            // Log text is assembled from localized labels in label:value; pairs, with the distance
            // given in km.
            oprationLog.append(res.getString("fault_locate_demo")).append(". ")
                    .append(res.getString("NE_ID")).append(":").append(neName).append(";")
                    .append(res.getString("LINE_ID")).append(":").append(faultInfo.getLineID())
                    .append(";").append(res.getString("fault_type")).append(":")
                    .append(faultInfo.getFaultType()).append(";")
                    .append(res.getString("fault_station")).append(":").append(stationName)
                    .append(";").append(res.getString("fault_distance")).append(":")
                    .append(distance).append("km;").append(res.getString("fault_latitude"))
                    .append(":").append(latitude).append(";").append(res.getString("fault_longitude"))
                    .append(":").append(longitude).append(";");

            TEMarineQuickFaultInfoPO quickFaultInfo = createQuickFaultInfo(stationName, DEMO_PURSUANTNEID,
                    distance, latitude, longitude);

            // Result 0 means the record was saved; only then are the SMS and message fields sent
            // and filled.
            int resultCode = TEQuickFaultDaoService.getInstance()
                    .saveQuickFaultInfoWithUser(quickFaultInfo);

            if (resultCode == 0)
            {
                log.info("Marine Fast Fault Location Demo: send fault location SMS to users");

                sendSMS(faultInfo.getNeID(), stationName, distance, latitude, longitude);

                // Sets the return code to 0 while keeping isSuccess true.
                setResultCode(message.result, 0);

                assembleMessage(message, faultInfo, interval.getSrcStation().getStationID(),
                        faultCoordinate);
            }
            else
            {
                // On a failed save the message keeps its zero defaults and isSuccess becomes
                // false, so no suspension follows.
                setResultCode(message.result, 1090615256);
            }

        }

        log.info("Marine Fast Fault Location Demo: send fault location result to client.");
        // Sent on success and failure alike, with the same command number that writeOperationLog
        // records.
        TEASN1CommMgr.sendEventClient(message, 2180307);

        writeOperationLog(oprationLog.toString(), message.result.getRetCode());


        // Suspension follows only a full success: interval found and record saved.
        isSuspending = message.result.isSuccess;
        if (isSuspending)
        {
            log.info("Marine Fast Fault Location Demo: The fault location is successfully completed. The next fault must wait at least 12 hours.");

            // Each success builds a new single-thread executor whose only task clears the flag
            // after 12 hours; setStart(false) cancels it earlier.
            scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
            scheduledExecutor.schedule(new Runnable() {
                @Override
                public void run()
                {
                    isSuspending = false;
                }
            }, 12, TimeUnit.HOURS);
        }

        log.info("end marine fault locate----message: {}", TEAsn1Util.getAsn1String(message));
    }

    /**
     * Builds the SMS body from localized lines joined with "\n\r". The time shown is the server's
     * current time when this runs, not a time carried by the fault notice.
     */
    private void sendSMS(int neid, String stationName, int distance, String latitude, String longitude)
    {
        TEResourceUtil res = TEMarineE2EUtil.getQuickFaultResourceUtil();

        long faultTime = System.currentTimeMillis();
        // The fault_area pattern takes station name, distance, latitude and longitude as arguments
        // 0 to 3.
        String faultArea = MessageFormat.format(res.getString("fault_area"), stationName, distance,
                latitude, longitude);

        StringBuilder contentStr = new StringBuilder();
        String formatTime = TEMarineE2EUtil.formatTimeInServer(faultTime);
        contentStr.append(res.getString("fault_locate_info")).append("\n\r");
        contentStr.append(res.getString("fault_time")).append(formatTime)
                .append("\n\r");
        contentStr.append(res.getString("fault_address")).append(faultArea)
                .append("\n\r");
        contentStr.append(res.getString("fault_dispose"));

        TEMarineE2EUtil.sendQFMessageToC_Mgr(neid, contentStr.toString());
    }

    /**
     * isSuccess starts true, so each later failing step must set a non-zero code to mark the
     * message as failed.
     */
    private AsnFaultLocationDemo createMessage()
    {
        AsnFaultLocationDemo message = new AsnFaultLocationDemo();

        message.result.isSuccess = true;
        message.distance = BigInteger.valueOf(0);
        message.faultType = BigInteger.valueOf(0);
        message.neID = BigInteger.valueOf(0);
        message.stationID = BigInteger.valueOf(0);
        message.latitude = "".getBytes();
        message.longitude = "".getBytes();

        return message;
    }

    /**
     * Needs exactly one matching line and at least one engineering record; either failure sets its
     * own code and returns null.
     */
    private TEFaultLocateDemoInterval findFaultInterval(TEFaultDemoInfo faultInfo,
            final AsnSingleReturn result)
    {
        TESLMLinePO line = getMarineLine(faultInfo);
        if (line == null)
        {
            log.error("Marine Fast Fault Location Demo(Error): Did not find fault line.");

            setResultCode(result, 1090615255);
            return null;
        }

        log.error("Marine Fast Fault Location Demo: begin find engineer information.");

        Collection<TEMarineEngineerInfoPO> enginfos = new ArrayList<TEMarineEngineerInfoPO>();
        TEMarineEngInfoDaoService.getInstance().findAllEngInfo(enginfos);

        if (enginfos.isEmpty())
        {
            log.error("Marine Fast Fault Location Demo(Error): Can not find any engineer information in U2000.");

            setResultCode(result, 1090615237);
            return null;
        }

        return findFaultIntervalFromEngInfo(line, enginfos, faultInfo, result);
    }

    /**
     * The source station comes from the line's NE and the sink from its opposite NE. A null sink
     * is allowed: then only station-to-BU and BU-to-BU segments can be tried, and a fault beyond
     * the last BU fails. Each segment's length is subtracted until calculateIntervalDistance
     * accepts one. For example, a reported distance of 120 and a first segment length of 50 leave
     * 70 for the first BU-to-BU segment.
     */
    private TEFaultLocateDemoInterval findFaultIntervalFromEngInfo(TESLMLinePO line,
            Collection<TEMarineEngineerInfoPO> enginfos, TEFaultDemoInfo faultInfo,
            AsnSingleReturn result)
    {
        log.info("Marine Fast Fault Location Demo: begin find station.");

        TEMarineStationGetter stationGetter = new TEMarineStationGetter();

        // Both stations are looked up by the line's NE IDs narrowed to int.
        TEMarineStationPO srcStation = stationGetter.getStationByNeID((int) line.getNeID());
        TEMarineStationPO sinkStation = stationGetter.getStationByNeID((int) line.getOppositeNEID());

        if (srcStation == null)
        {
            log.error("Marine Fast Fault Location Demo(Error): Did not find fault source station.");

            setResultCode(result, 1090615234);
            return null;
        }

        log.info("Marine Fast Fault Location Demo: check pfe and 1600s in station.");

        // The NE type that must be present in the source station depends on the fault type; types
        // other than 1 to 4 skip both checks.
        if (faultInfo.getFaultType() == 1 || faultInfo.getFaultType() == 2)
        {
            // 72: NE type of the PFE
            List<Integer> neList = stationGetter.getNEsFromStationByType(srcStation, 72);

            if (neList.isEmpty())
            {
                log.error("Marine Fast Fault Location Demo(Error): Did not find PFE in fault source station.");

                setResultCode(result, 1090615265);
                return null;
            }
        }

        if (faultInfo.getFaultType() == 3 || faultInfo.getFaultType() == 4)
        {
            // 56: NE type of the BWS 1600S
            List<Integer> neList = stationGetter.getNEsFromStationByType(srcStation, 56);

            if (neList.isEmpty())
            {
                log.error("Marine Fast Fault Location Demo(Error): Did not find BWS 1600S in fault source station.");

                setResultCode(result, 1090615266);
                return null;
            }
        }

        log.info("Marine Fast Fault Location Demo: get bus from marine line.");

        // BU remarks ordered by span ID, nearest the source first, are the names matched against
        // engineering event text below.
        List<String> buEvents = getBUEventsSortedBySpan(line);

        log.info("Marine Fast Fault Location Demo: begin find fault interval in engineer information. ");

        TEFaultLocateDemoInterval interval = null;
        // Held as a double so segment lengths can be subtracted without truncation.
        double remainingDistance = faultInfo.getDistance();

        if (!buEvents.isEmpty())
        {
            log.info("Marine Fast Fault Location Demo: First interval. RemainingDistance: {}",
                    remainingDistance);

            interval = findIntervalFromStaionToBU(srcStation.getName(), buEvents.get(0),
                    enginfos);

            if (interval == null)
            {
                log.error("Marine Fast Fault Location Demo(Error): Can not find first interval in engineer information.");

                setResultCode(result, 1090615238);
                return null;
            }

            interval.setSrcStation(srcStation);
            interval.setSinkStation(sinkStation);

            if (interval.calculateIntervalDistance(remainingDistance))
            {
                return interval;
            }

            remainingDistance -= interval.getIntervalDistance();

            // Each pass takes the consecutive BU pair (i-1, i), so n BUs give n-1 middle segments.
            for (int i = 1; i < buEvents.size(); i++)
            {
                log.info("Marine Fast Fault Location Demo: BU interval {}. RemainingDistance: {}",
                        i, remainingDistance);

                interval = findBUInterval(buEvents.get(i - 1), buEvents.get(i), enginfos);

                if (interval == null)
                {
                    log.error("Marine Fast Fault Location Demo(Error): Can not find BU interval in engineer information.");

                    setResultCode(result, 1090615238);
                    return null;
                }

                interval.setSrcStation(srcStation);
                interval.setSinkStation(sinkStation);

                if (interval.calculateIntervalDistance(remainingDistance))
                {
                    return interval;
                }

                remainingDistance -= interval.getIntervalDistance();
            }

            // Without a sink station the last segment cannot be built, and control falls through
            // to the final failure.
            if (sinkStation != null)
            {
                log.info("Marine Fast Fault Location Demo: Last interval. RemainingDistance: {}",
                        remainingDistance);

                interval = findIntervalFromBUToStation(buEvents.get(buEvents.size() - 1),
                        sinkStation.getName(), enginfos);

                if (interval == null)
                {
                    log.error("Marine Fast Fault Location Demo(Error): Can not find last interval in engineer information.");

                    setResultCode(result, 1090615238);
                    return null;
                }

                interval.setSrcStation(srcStation);
                interval.setSinkStation(sinkStation);

                if (interval.calculateIntervalDistance(remainingDistance))
                {
                    return interval;
                }

            }
        }
        else if (sinkStation != null)
        {
            log.info("Marine Fast Fault Location Demo: No BU interval. RemainingDistance: {}",
                    remainingDistance);

            interval = findNoBUInterval(srcStation.getName(), sinkStation.getName(), enginfos);

            if (interval == null)
            {
                log.error("Marine Fast Fault Location Demo(Error): Can not find interval between stations in engineer information.");

                setResultCode(result, 1090615238);
                return null;
            }

            interval.setSrcStation(srcStation);
            interval.setSinkStation(sinkStation);

            if (interval.calculateIntervalDistance(remainingDistance))
            {
                return interval;
            }
        }

        // Reached when every segment was walked without one accepting the remaining distance, or
        // when there are no BUs and no sink station.
        log.error("Marine Fast Fault Location Demo(Error): Can not find any interval in engineer information.");

        setResultCode(result, 1090615238);

        return null;
    }

    /**
     * The first record that starts and ends with station events (type 1) and whose src and sink
     * names contain the two station names wins. Names are compared case-insensitively by
     * substring. A record stored in the opposite direction is accepted through setReverseEvents.
     */
    private TEFaultLocateDemoInterval findNoBUInterval(String srcStationName,
            String sinkStaionName, Collection<TEMarineEngineerInfoPO> enginfos)
    {
        for (TEMarineEngineerInfoPO enginfo : enginfos)
        {
            TEFaultLocateDemoInterval interval = new TEFaultLocateDemoInterval();
            List<TEMarineEngineerInfoDetailPO> events = enginfo.getSortedDetailList();

            // event type 1: station, 2: BU
            if ((events.get(0).getEvtType() == 1)
                    && (events.get(events.size() - 1).getEvtType() == 1))
            {
                if (enginfo.getSrc().toLowerCase()
                        .contains(srcStationName.toLowerCase())
                        && enginfo.getSink().toLowerCase()
                                .contains(sinkStaionName.toLowerCase()))
                {
                    interval.setEvents(events);
                    return interval;
                }
                else if (enginfo.getSink().toLowerCase()
                        .contains(srcStationName.toLowerCase())
                        && enginfo.getSrc().toLowerCase()
                                .contains(sinkStaionName.toLowerCase()))
                {
                    interval.setReverseEvents(events);
                    return interval;
                }
            }
        }

        return null;
    }

    /**
     * Scans each record for BU events (type 2) whose text contains either BU name and stops at the
     * first index where both have been seen. If one event matches both names, the indexes are
     * equal and a one-event list goes through setReverseEvents. subList gives a view of the
     * record's sorted list, not a copy.
     */
    private TEFaultLocateDemoInterval findBUInterval(String srcBUEvent,
            String sinkBUEvent, Collection<TEMarineEngineerInfoPO> enginfos)
    {
        for (TEMarineEngineerInfoPO enginfo : enginfos)
        {
            TEFaultLocateDemoInterval interval = new TEFaultLocateDemoInterval();
            List<TEMarineEngineerInfoDetailPO> events = enginfo.getSortedDetailList();

            // -1 marks a name not yet matched in this record; both are reset for every record.
            int srcIndex = -1;
            int sinkIndex = -1;

            int length = events.size();
            for (int i = 0; i < length; i++)
            {
                TEMarineEngineerInfoDetailPO event = events.get(i);
                if ((event.getEvtType() == 2))
                {
                    if (event.getEvent().toLowerCase()
                            .contains(srcBUEvent.toLowerCase()))
                    {
                        srcIndex = i;
                    }

                    if (event.getEvent().toLowerCase()
                            .contains(sinkBUEvent.toLowerCase()))
                    {
                        sinkIndex = i;
                    }
                }

                // Checked after every event, so later matches of either name in the same record
                // are ignored.
                if ((srcIndex != -1) && (sinkIndex != -1))
                {
                    if (srcIndex < sinkIndex)
                    {
                        interval.setEvents(events.subList(srcIndex, sinkIndex + 1));
                    }
                    else
                    {
                        interval.setReverseEvents(events.subList(sinkIndex, srcIndex + 1));
                    }

                    return interval;
                }
            }
        }

        return null;
    }

    /**
     * A record qualifies if it begins with a station event whose src contains the station name
     * (walked forward) or ends with one whose sink contains it (walked backward). Events are
     * appended from the station end up to and including the first BU whose text contains buName.
     * If no such BU is in the record, that partial interval is dropped and the next record is
     * tried.
     */
    private TEFaultLocateDemoInterval findIntervalFromStaionToBU(String stationName,
            String buName,
            Collection<TEMarineEngineerInfoPO> enginfos)
    {
        for (TEMarineEngineerInfoPO enginfo : enginfos)
        {
            TEFaultLocateDemoInterval interval = new TEFaultLocateDemoInterval();
            List<TEMarineEngineerInfoDetailPO> events = enginfo.getSortedDetailList();

            if ((events.get(0).getEvtType() == 1)
                    && (enginfo.getSrc().toLowerCase()
                            .contains(stationName.toLowerCase())))
            {
                interval.appendEvent(events.get(0));

                int length = events.size();
                for (int i = 1; i < length; i++)
                {
                    TEMarineEngineerInfoDetailPO event = events.get(i);
                    interval.appendEvent(event);

                    if ((event.getEvtType() == 2)
                            && (event.getEvent().toLowerCase()
                                    .contains(buName.toLowerCase())))
                    {
                        return interval;
                    }
                }
            }

            else if ((events.get(events.size() - 1).getEvtType() == 1)
                    && (enginfo.getSink().toLowerCase()
                            .contains(stationName.toLowerCase())))
            {
                int length = events.size();
                interval.appendEvent(events.get(length - 1));

                for (int i = length - 2; i >= 0; i--)
                {
                    TEMarineEngineerInfoDetailPO event = events.get(i);
                    interval.appendEvent(event);

                    if ((event.getEvtType() == 2)
                            && (event.getEvent().toLowerCase()
                                    .contains(buName.toLowerCase())))
                    {
                        return interval;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Walks from the station end of a record like findIntervalFromStaionToBU, but inserts each
     * event at the front, so the result runs from the BU to the station. The two end checks are
     * separate ifs, so one record can be tried in both directions.
     */
    private TEFaultLocateDemoInterval findIntervalFromBUToStation(String buName,
            String stationName, Collection<TEMarineEngineerInfoPO> enginfos)
    {
        for (TEMarineEngineerInfoPO enginfo : enginfos)
        {
            TEFaultLocateDemoInterval interval = new TEFaultLocateDemoInterval();
            List<TEMarineEngineerInfoDetailPO> events = enginfo.getSortedDetailList();

            if ((events.get(0).getEvtType() == 1)
                    && (enginfo.getSrc().toLowerCase()
                            .contains(stationName.toLowerCase())))
            {
                interval.insertEventFirst(events.get(0));

                int length = events.size();
                for (int i = 1; i < length; i++)
                {
                    TEMarineEngineerInfoDetailPO event = events.get(i);
                    interval.insertEventFirst(event);

                    if ((event.getEvtType() == 2)
                            && (event.getEvent().toLowerCase()
                                    .contains(buName.toLowerCase())))
                    {
                        return interval;
                    }
                }
            }

            if ((events.get(events.size() - 1).getEvtType() == 1)
                    && (enginfo.getSink().toLowerCase()
                            .contains(stationName.toLowerCase())))
            {
                int length = events.size();
                interval.insertEventFirst(events.get(length - 1));

                for (int i = length - 2; i >= 0; i--)
                {
                    TEMarineEngineerInfoDetailPO event = events.get(i);
                    interval.insertEventFirst(event);

                    if ((event.getEvtType() == 2)
                            && (event.getEvent().toLowerCase()
                                    .contains(buName.toLowerCase())))
                    {
                        return interval;
                    }
                }
            }
        }

        return null;
    }

    /**
     * The interval's source and sink events supply the two endpoints for PositionCalculator.
     */
    private GeographicCoordinate calculateFaultCoordinate(TEFaultLocateDemoInterval interval)
    {
        GeographicCoordinate srcCoordinate = getEventCoordinate(interval.getSrcEvent());
        GeographicCoordinate sinkCoordinate = getEventCoordinate(interval.getSinkEvent());

        return PositionCalculator.calcPointPosition(srcCoordinate, sinkCoordinate,
                interval.getDistance());
    }

    /**
     * Degrees are parsed as int and minutes as double, both made non-negative, so the hemisphere
     * comes only from the first character of the direction field; for example "-12", "30.5", "S"
     * gives Latitude(12, 30.5, 'S'). Unparsable numbers throw NumberFormatException to the caller.
     */
    private GeographicCoordinate getEventCoordinate(TEMarineEngineerInfoDetailPO enginfoDetail)
    {
        Latitude srcLatitude = new Latitude(Math.abs(Integer.parseInt(enginfoDetail
                .getLatitudeDegree())), Math.abs(Double.parseDouble(
                enginfoDetail.getLatitudeMinute())), enginfoDetail
                .getLatitudeDirection().charAt(0));

        Longitude srcLongitude = new Longitude(Math.abs(Integer.parseInt(enginfoDetail
                .getLongitudeDegree())), Math.abs(Double.parseDouble(enginfoDetail
                .getLongitudeMinute())), enginfoDetail.getLongitudeDirection().charAt(0));

        GeographicCoordinate srcCoordinate = new GeographicCoordinate(srcLatitude, srcLongitude);

        return srcCoordinate;
    }

    /**
     * Fault time is the current epoch milliseconds stored as a string. The content adds mail-date
     * and theme header lines in front of the same body the SMS uses.
     */
    private TEMarineQuickFaultInfoPO createQuickFaultInfo(String stationName, long pursuantNeID,
            int distance, String latitude, String longitude)
    {
        TEResourceUtil res = TEMarineE2EUtil.getQuickFaultResourceUtil();

        long faultTime = System.currentTimeMillis();
        String faultArea = MessageFormat.format(res.getString("fault_area"), stationName, distance, latitude, longitude);

        String theme = res.getString("fault_email_theme");

        StringBuilder contentStr = new StringBuilder();

        String formatTime = TEMarineE2EUtil.formatTimeInServer(faultTime);

        contentStr.append(res.getString("send_mail_date")).append(formatTime)
                .append("\n\r");

        contentStr.append(res.getString("fault_mailtheme")).append(theme)
                .append("\n\r");

        contentStr.append(res.getString("fault_locate_info")).append("\n\r");
        contentStr.append(res.getString("fault_time")).append(formatTime)
                .append("\n\r");
        contentStr.append(res.getString("fault_address")).append(faultArea)
                .append("\n\r");

        contentStr.append(res.getString("fault_dispose"));

        TEMarineQuickFaultInfoPO quickFaultInfo = new TEMarineQuickFaultInfoPO();
        quickFaultInfo.setDistance(distance);
        quickFaultInfo.setFaultTime(String.valueOf(faultTime));
        quickFaultInfo.setFaultArea(faultArea);
        quickFaultInfo.setLatitude(latitude);
        quickFaultInfo.setLongitude(longitude);
        quickFaultInfo.setTheme(theme);
        quickFaultInfo.setContent(contentStr.toString());
        quickFaultInfo.setPursuantNe(pursuantNeID);

        return quickFaultInfo;
    }

    /**
     * Device types 1 and 2 count as BUs. They are sorted by ascending span ID, and the stable sort
     * keeps device-list order for equal span IDs. Remarks are returned in that order.
     */
    private List<String> getBUEventsSortedBySpan(TESLMLinePO line)
    {
        final int OADM_BU_TYPE = 1;
        final int PS_BU_TYPE = 2;

        List<TELineDevicePO> bus = new ArrayList<TELineDevicePO>(line.getDeviceList().size());

        for (TELineDevicePO device : line.getDeviceList())
        {
            if ((device.getDeviceType() == OADM_BU_TYPE)
                    || (device.getDeviceType() == PS_BU_TYPE))
            {
                bus.add(device);
            }
        }

        Collections.sort(bus, new Comparator<TELineDevicePO>() {
            @Override
            public int compare(TELineDevicePO o1, TELineDevicePO o2)
            {
                return o1.getSpanID() - o2.getSpanID();
            }
        });

        List<String> events = new ArrayList<String>(bus.size());

        for (TELineDevicePO bu : bus)
        {
            events.add(bu.getRemark());
        }

        return events;
    }

    /**
     * Returns the line only when the query succeeds with exactly one row; zero or several matches
     * both give null.
     */
    private TESLMLinePO getMarineLine(TEFaultDemoInfo faultInfo)
    {
        log.error("Marine Fast Fault Location Demo: begin find fault line.");

        Collection<TESLMLinePO> lines = new ArrayList<TESLMLinePO>();
        int resultCode = TEQuickFaultDaoService.getInstance().findMarineLineByNeID(lines,
                                                                                   faultInfo.getLineID(),
                                                                                   faultInfo.getNeID());

        if (resultCode == 0 && lines.size() == 1)
        {
            return lines.iterator().next();
        }

        return null;
    }

    /**
     * Logged result is 0 for success and 2 for any non-zero code, and the built description is
     * dropped on failure. The user ID comes from getQuickFaultUserID, which falls back to 0.
     */
    private void writeOperationLog(String oprateDesc, int resultCode)
    {
        TEResourceUtil res = TEMarineE2EUtil.getQuickFaultResourceUtil();

        List<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();

        marineLogInfo.setCmdID(2180307);
        marineLogInfo.setOperateName(res.getString("fault_locate_demo"));
        marineLogInfo.setOperateObject(res.getString("fault_locate_demo"));
        marineLogInfo.setErrCode(resultCode);
        marineLogInfo
                .setResult(resultCode == 0 ? 0 : 2);

        if (resultCode == 0)
        {
            marineLogInfo.setOperateDesc(oprateDesc);
        }
        else
        {
            marineLogInfo.setOperateDesc("");
        }
        marineLogInfoList.add(marineLogInfo);


        TEMarineLogMgrUtil.writeLog(getQuickFaultUserID(),
                StringUtil.concatStringWithDot("127", "0", "0", "1"), marineLogInfoList);
    }

    /**
     * Returns the value of the first attribute named "user" across all quick-fault configuration
     * records. It returns 0 when the query fails, throws, or has no such attribute.
     */
    private int getQuickFaultUserID()
    {
        final String pName = "user";

        TEDaoOperationResult dbresult = null;
        try
        {
            dbresult = TECommonDaoService.findAll(TEMarineQuickFaultConfPO.class);

            if (dbresult.getResult() == 0)
            {
                for (Object recode : dbresult.getData())
                {
                    TEMarineQuickFaultConfPO conf = (TEMarineQuickFaultConfPO) recode;

                    for (TEMarineQuickFaultAttributePO attr : conf.getAttributeList())
                    {
                        if (attr.getAttributeName().equals(pName))
                        {
                            return attr.getAttributeValue();
                        }
                    }
                }
            }
            else
            {
                log.error("Can not find UserID for fault locate demo: DB operation error!");
            }
        }
        catch (Exception e)
        {
            log.error("Can not find UserID for fault locate demo: DB operation error!");
        }

        return 0;

    }

    /**
     * Same search as getQuickFaultUserID but for runFlag; the fallback 0 never equals
     * START_RUN_FLAG, so a missing flag stops processing.
     */
    private int getQuickFaultRunFlag()
    {
        final String pRun = "runFlag";

        TEDaoOperationResult dbresult = null;
        try
        {
            dbresult = TECommonDaoService.findAll(TEMarineQuickFaultConfPO.class);

            if (dbresult.getResult() == 0)
            {
                for (Object recode : dbresult.getData())
                {
                    TEMarineQuickFaultConfPO conf = (TEMarineQuickFaultConfPO) recode;

                    for (TEMarineQuickFaultAttributePO attr : conf.getAttributeList())
                    {
                        if (attr.getAttributeName().equals(pRun))
                        {
                            return attr.getAttributeValue();
                        }
                    }
                }
            }
            else
            {
                log.error("Can not find UserID for fault locate demo: DB operation error!");
            }
        }
        catch (Exception e)
        {
            log.error("Can not find UserID for fault locate demo: DB operation error!");
        }

        return 0;
    }

    /**
     * Overwrites the zero defaults from createMessage with the fault's values and the coordinate
     * strings as platform-default-charset bytes.
     */
    private void assembleMessage(AsnFaultLocationDemo asnDemo, TEFaultDemoInfo faultInfo,
            int stationID, GeographicCoordinate faultCoordinate)
    {
        asnDemo.distance = BigInteger.valueOf(faultInfo.getDistance());
        asnDemo.faultType = BigInteger.valueOf(faultInfo.getFaultType());
        asnDemo.neID = BigInteger.valueOf(faultInfo.getNeID());
        asnDemo.stationID = BigInteger.valueOf(stationID);
        asnDemo.latitude = faultCoordinate.getLatitude().toString().getBytes();
        asnDemo.longitude = faultCoordinate.getLongitude().toString().getBytes();
    }

    /**
     * isSuccess is derived from the code, so 0 is the only success value.
     */
    private void setResultCode(final AsnSingleReturn result, int resultCode)
    {
        result.setRetCode(resultCode);
        result.isSuccess = (resultCode == 0) ? true : false;
    }
}
