/*
 * Brings the alarm trap module up and down. The constructor creates the SNMP report adapter and
 * the statistics timer, and nothing is registered until start runs. start registers the module's
 * jar package and, only in integrated deployment, starts the trap processing and sync threads and
 * schedules the statistics timer. It then installs the report adapter, the event handler, the
 * service, the trap parsers and the XML interpreters, and then loads the alarm description files,
 * the SNMP community key, the ASON events and the SDH convert file. stop clears the adapter,
 * interrupts the threads and cancels the timer.
 */
package com.huawei.core.alarm.overqx;

import com.huawei.core.alarm.overqx.buffer.trapreceivebuffer.GeneralTrap;
import com.huawei.core.alarm.overqx.common.AlarmDescriptionFileType;
import com.huawei.core.alarm.overqx.common.AlarmDescriptionLoad;
import com.huawei.core.alarm.overqx.eventlisenter.TENEDelOverQXHandler;
import com.huawei.core.alarm.overqx.filter.EventMergeTokenInterpreter;
import com.huawei.core.alarm.overqx.flowcontrol.StatisticData;
import com.huawei.core.alarm.overqx.nereporthandler.ReportMessageHandler;
import com.huawei.core.alarm.overqx.parser.generaltrap.GeneralTrapParserCreator;
import com.huawei.core.alarm.overqx.parser.hwitut.TrapOIDDefine;
import com.huawei.core.alarm.overqx.parser.hwitut.alarm.HWItutAlarmParserCreator;
import com.huawei.core.alarm.overqx.parser.hwitut.convert.objconvert.TEPfmObjInterpreter;
import com.huawei.core.alarm.overqx.parser.hwitut.event.AlarmAsonEvent;
import com.huawei.core.alarm.overqx.parser.hwitut.event.HWItutEventParserCreator;
import com.huawei.core.alarm.overqx.parser.hwitut.nonalarm.HWItutNonAlarmParserCreator;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.impl.HexConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.impl.NEConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapadmin.TrapAdminRegisterIDs;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.ParamConverterMgr;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescInterpreter;
import com.huawei.core.alarm.overqx.parser.parsermgr.TrapParserMgr;
import com.huawei.core.alarm.overqx.service.ITrapOverQXService;
import com.huawei.core.alarm.overqx.service.impl.TEServiceCenter;
import com.huawei.core.alarm.overqx.service.impl.TrapOverQXService;
import com.huawei.core.alarm.overqx.statistictask.FlowControlProcessTask;
import com.huawei.core.alarm.overqx.statistictask.StatisticTimerTask;
import com.huawei.core.alarm.overqx.synctrap.SyncTrapTask;
import com.huawei.core.alarm.overqx.synctrap.TrapSyncStatisticTask;
import com.huawei.core.alarm.overqx.task.TrapProcessTask;
import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.cbb.xmlinterpreter.TEXMLInterpreterRegister;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.model.alarm.TEAlarmsdInterpreter;
import com.huawei.nglct.util.string.TEResourceBundle;
import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.ISnmpMessageAdapter;
import com.huawei.uflight.qxprotocol.TEProtocolRegister;
import com.huawei.uflight.qxprotocol.snmp.SnmpCommuMgr;
import com.huawei.uflight.util.DeployModeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.CacheManager;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class OverQxActivator {
    private static final Logger LOGGER = LoggerFactory.getLogger("systemStartup");
    /**
     * Chosen once, at class load, from the integrated status flag. Both branches start at the
     * APP_ROOT environment variable, and if that is unset, string concatenation puts the text
     * "null" at the front of the path.
     */
    private static final String TRAPDESC_FILEPATH = TESysManagerBean.getInstance().isIntegratedStatus() ? new String(
            (String)System.getenv().get("APP_ROOT") + "/rtsp/CBBTrans" + File.separator + "cbb" + File.separator + "trans" + File.separator + "core"
                    + File.separator + "conf" + File.separator + "xml" + File.separator + "alarm" + File.separator + "vrp") : new String((String)System
            .getenv().get("APP_ROOT") + "/nemgr/weblct/conf/alarm/vrp");
    private static final String IP_TRAPDESC_FILEPATH = (String)System.getenv().get("APP_ROOT") + File.separator + "rtsp" + File.separator + "cbb_ip_v5_common"
            + File.separator + "cbb" + File.separator + "nemgr" + File.separator + "ipcommonfeature" + File.separator + "alarmdll" + File.separator + "conf"
            + File.separator + "private" + File.separator + "trapdesc";
    private static final String IP_TRAPDESC_FILENAME = "ituttrap_trapdesc.xml";
    /**
     * This and the two trans file names below are full paths under TRAPDESC_FILEPATH, while the
     * IP_ names are bare file names that are joined to their directories only at load time.
     */
    private static final String ENUMDESC_FILENAME = TRAPDESC_FILEPATH + File.separator + "trans_enumdesc.xml";
    private static final String IP_ENUMDESC_FILENAME = "ituttrap_enumdesc.xml";
    private static final String TRAPDESC_FILENAME = TRAPDESC_FILEPATH + File.separator + "trans_trapdesc.xml";
    private static final String ALARMSTATICINFO_FILENAME = TRAPDESC_FILEPATH + File.separator + "trans_alarmstaticinfo.xml";
    /**
     * Used only to label the start-up log lines.
     */
    private static final String packageName = TEClassUtil.getJarNameOfClass(OverQxActivator.class);
    /**
     * Set only by startProcessThread, so both thread fields stay null unless start ran in
     * integrated deployment, and stopProcessThread checks for that.
     */
    private transient Thread trapProcessThread = null;
    private transient Thread trapSyncThread = null;
    private ISnmpMessageAdapter snmpAdapter;
    /**
     * Created per instance and cancelled by stop whether or not it was ever scheduled, and
     * java.util.Timer refuses any new schedule after cancel.
     */
    Timer statisticTimer;
    private static final String FBTYPETOOBJTYPE_FILENAME = "FBTypeToObjType.xml";
    private static final String ALMINFO_FILENAME = "AlarmStaticInfo.xml";
    private static final String ALMINFO_ROUTE_FILENAME = "AlarmRouteStaticInfo.xml";
    private static final String HELPID_FILENAME = "vmfAlarmIDHelpIDMap.properties";
    private static final String ALMINFO_FILEPATH = (String)System.getenv().get("APP_ROOT") + File.separator + "rtsp" + File.separator + "CBBIPV8Common"
            + File.separator + "cbb" + File.separator + "nemgr" + File.separator + "v8common" + File.separator + "conf" + File.separator + "alarm";
    private static final String VBMAP_FILEPATH = (String)System.getenv().get("APP_ROOT") + File.separator + "rtsp" + File.separator + "cbb_ip_v5_common"
            + File.separator + "cbb" + File.separator + "nemgr" + File.separator + "ipcommonfeature" + File.separator + "alarmdll" + File.separator + "conf"
            + File.separator + "private" + File.separator + "vbmap";
    private static final String HELPID_FILEPATH = (String)System.getenv().get("APP_ROOT") + File.separator + "rtsp" + File.separator + "cbb_ip_v5_common"
            + File.separator + "cbb" + File.separator + "nemgr" + File.separator + "ipcommonfeature" + File.separator + "alarmdll" + File.separator + "conf"
            + File.separator + "private" + File.separator + "helpid";
    private static CacheManager cacheManager;

    public static CacheManager getCacheManager() {
        return cacheManager;
    }

    /**
     * Only builds the adapter and timer, and start does the registration work.
     */
    public OverQxActivator() {
        this.snmpAdapter = new ReportMessageHandler();
        this.statisticTimer = new Timer();
    }

    public void start() {
        long startTime = System.currentTimeMillis();
        LOGGER.info(packageName + " init start !");
        // initEventHandler later reads the symbolic name back from the jar package manager by this
        // class, so the package must be registered before that call.
        OverQxJarPackage overQxJarPackage = new OverQxJarPackage();
        TEJarPackageManager.getInstance().registerJarPackage(overQxJarPackage.getSymbolicName(), overQxJarPackage);
        // Deployment mode here comes from DeployModeUtil, while the parser and file loading below
        // branch on TESysManagerBean's integrated status, which is a separate check.
        if (DeployModeUtil.isIntegratedDeployment()) {
            startProcessThread();
        }

        registerNEReport();
        initEventHandler();
        publishService();
        registerTrapParser();
        registerXMLInterpreter();
        loadTransAlarmStaticFile();
        // With APP_ROOT=/opt/app and appName=weblct on a Unix file system, this gives
        // /opt/app/nemgr/weblct/conf/snmpCommunity.cfg.
        String snmpCfgFilePath = (String)System.getenv().get("APP_ROOT") + File.separator + "nemgr" + File.separator + System.getProperty("appName")
                + File.separator + "conf" + File.separator + "snmpCommunity.cfg";
        LOGGER.info("Start to load snmp community from the path : {}。", snmpCfgFilePath);
        String communityKey = TEResourceBundle.getString(snmpCfgFilePath, "communityKey");
        SnmpCommuMgr.init(1, communityKey);

        loadAsonEvent();
        loadSdhConvertFile();
        long endTime = System.currentTimeMillis();
        // Elapsed milliseconds are divided as longs, so a 2500 ms start is logged as 2s.
        LOGGER.info(packageName + "init end ! Using time is " + (endTime - startTime) / 1000L + "s");
    }
    private void loadAsonEvent() {
        AlarmAsonEvent.loadAsonEvent();
    }

    private void loadSdhConvertFile() {
        parseConvertFile(TRAPDESC_FILEPATH + "/SdhConvert.xml");
    }

    /**
     * A file that does not exist, or one that TEParseXMLFile returns as null, is skipped without
     * error, and only a parsed document reaches the performance tag interpreter.
     */
    private void parseConvertFile(String fileName) {
        Document doc = null;
        File file = new File(fileName);
        if (file.exists()) {
            LOGGER.info("load file: " + fileName);
            doc = TEParseXMLFile.parseFile(file);
        }

        if (doc == null) {
            return;
        } else {
            TEPfmObjInterpreter interpreter = new TEPfmObjInterpreter();
            interpreter.interpretPerformanceTag(doc);
        }
    }
    /**
     * fb_alarm.xml and almdirection.xml are looked up through "/..", that is, in the parent of the
     * trap description directory. In integrated status the IP and V8 description files are loaded
     * first, and after them the trans enum, static info and VB files, which are loaded in every
     * mode.
     */
    private void loadTransAlarmStaticFile() {
        parseAlarmXMLFile(TRAPDESC_FILEPATH + "/../fb_alarm.xml");
        parseAlarmXMLFile(TRAPDESC_FILEPATH + "/../almdirection.xml");
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            AlarmDescriptionLoad.loadAlarmDescFile(AlarmDescriptionFileType.EnumFile, VBMAP_FILEPATH + File.separator + IP_ENUMDESC_FILENAME);
            AlarmDescriptionLoad.loadAlarmDescFile(AlarmDescriptionFileType.StaticInfoFile, ALMINFO_FILEPATH + File.separator + ALMINFO_FILENAME);
            AlarmDescriptionLoad.loadAlarmDescFile(AlarmDescriptionFileType.StaticRouteInfoFile, ALMINFO_FILEPATH + File.separator + ALMINFO_ROUTE_FILENAME);
            AlarmDescriptionLoad.loadAlarmDescFile(AlarmDescriptionFileType.FBTypeObjectInfoFile, ALMINFO_FILEPATH + File.separator + FBTYPETOOBJTYPE_FILENAME);
            AlarmDescriptionLoad.loadAlarmDescFile(AlarmDescriptionFileType.VBInfoFile, IP_TRAPDESC_FILEPATH + File.separator + IP_TRAPDESC_FILENAME);
            AlarmDescriptionLoad.loadAlarmDescFile(AlarmDescriptionFileType.HelpIdInfoFile, HELPID_FILEPATH + File.separator + HELPID_FILENAME);
        }

        AlarmDescriptionLoad.loadAlarmDescFile(AlarmDescriptionFileType.EnumFile, ENUMDESC_FILENAME);
        AlarmDescriptionLoad.loadAlarmDescFile(AlarmDescriptionFileType.StaticInfoFile, ALARMSTATICINFO_FILENAME);
        AlarmDescriptionLoad.loadAlarmDescFile(AlarmDescriptionFileType.VBInfoFile, TRAPDESC_FILENAME);
        // The trap description and trap admin data are loaded last, and only in integrated status.
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            this.loadTrapDescription();
        }

    }

    /**
     * Like parseConvertFile, this silently returns when the file is missing or does not parse.
     * Otherwise each element named "root", in document order, goes to one shared
     * TEAlarmsdInterpreter.
     */
    private void parseAlarmXMLFile(String fileName) {
        Document doc = null;
        File file = new File(fileName);
        if (file.exists()) {
            LOGGER.info("load file: " + fileName);
            doc = TEParseXMLFile.parseFile(file);
        }

        if (doc == null) {
            return;
        } else {
            TEAlarmsdInterpreter interpreter = new TEAlarmsdInterpreter();
            NodeList nodeList = doc.getElementsByTagName("root");
            int len = nodeList.getLength();

            for (int i = 0; i < len; ++i) {
                interpreter.interpretXMLTag(nodeList.item(i));
            }

        }
    }

    private void loadTrapDescription() {
        SDXMLInterpreterMgr.getInstance().parseXMLfile("event_object_merge.xml", "cbb_trans", "cbb/trans/core/conf/xml/alarm/vrp");
        TrapAdminRegisterIDs.loadTrapAdminInfo();
    }

    private void registerXMLInterpreter() {
        TEXMLInterpreterRegister.registerInterpreter("trapdescription_interpreter", new TrapDescInterpreter());
        TEXMLInterpreterRegister.registerInterpreter("merge_token_interpreter", new EventMergeTokenInterpreter());
    }

    /**
     * In integrated status each of the six generic SNMP trap OIDs gets its own
     * GeneralTrapParserCreator, three notify OIDs are registered with a null creator rather than
     * left out, and four non-alarm OIDs get non-alarm parser creators. The alarm notify OID is
     * registered in every mode, and the parameter converters follow it.
     */
    private void registerTrapParser() {
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            TrapParserMgr.getInstance().registerTrapParserCreator(GeneralTrap.coldStartOid, new GeneralTrapParserCreator());
            TrapParserMgr.getInstance().registerTrapParserCreator(GeneralTrap.warmStartOid, new GeneralTrapParserCreator());
            TrapParserMgr.getInstance().registerTrapParserCreator(GeneralTrap.linkDownOid, new GeneralTrapParserCreator());
            TrapParserMgr.getInstance().registerTrapParserCreator(GeneralTrap.linkUpOid, new GeneralTrapParserCreator());
            TrapParserMgr.getInstance().registerTrapParserCreator(GeneralTrap.authenticationFailureOid, new GeneralTrapParserCreator());
            TrapParserMgr.getInstance().registerTrapParserCreator(GeneralTrap.egpNeighborLossOid, new GeneralTrapParserCreator());
            TrapParserMgr.getInstance().registerTrapParserCreator(TrapOIDDefine.EVENT_NOTIFY_OID, new HWItutEventParserCreator());
            TrapParserMgr.getInstance().registerTrapParserCreator(TrapOIDDefine.ENTCONFIGCHANGE_NOTIFY_OID, null);
            TrapParserMgr.getInstance().registerTrapParserCreator(TrapOIDDefine.USERLOGIN_NOTIFY_OID, null);
            TrapParserMgr.getInstance().registerTrapParserCreator(TrapOIDDefine.LOGHOST_NOTIFY_OID, null);
            TrapParserMgr.getInstance().registerTrapParserCreator(TrapOIDDefine.EML_ALARMDLL_NON_TRAP_EID_V2, new HWItutNonAlarmParserCreator());
            TrapParserMgr.getInstance().registerTrapParserCreator(TrapOIDDefine.EML_ALARMDLL_NON_TRAP_EID_V1, new HWItutNonAlarmParserCreator());
            TrapParserMgr.getInstance().registerTrapParserCreator(TrapOIDDefine.EML_ALARMDLL_NON_TRAP_NAP_EID_V2, new HWItutNonAlarmParserCreator());
            TrapParserMgr.getInstance().registerTrapParserCreator(TrapOIDDefine.EML_ALARMDLL_NON_TRAP_NAP_EID_V1, new HWItutNonAlarmParserCreator());
        }

        TrapParserMgr.getInstance().registerTrapParserCreator(TrapOIDDefine.ALARM_NOTIFY_OID, new HWItutAlarmParserCreator());
        registerItutParamConverter();
    }
    private void registerItutParamConverter() {
        // Converters are registered under the keys "HEX_" and "NE", and ParamConverterMgr looks
        // them up by these keys.
        ParamConverterMgr.getInstance().registerParamConverter("HEX_", new HexConverter());
        ParamConverterMgr.getInstance().registerParamConverter("NE", new NEConverter());
    }

    private void publishService() {
        // The singleton is published under the interface's fully qualified name, which is the key
        // other modules must use to find it.
        TEServiceManager.getInstance().registerService(ITrapOverQXService.class.getName(), TrapOverQXService.getInstance());
    }

    /**
     * Only the report adapter, the threads and the timer are undone, and the adapter is cleared
     * before the threads are interrupted.
     */
    public void stop() {
        unregisterNEReport();
        stopProcessThread();
    }

    private void startProcessThread() {
        // Threads are named after their task classes, for example "TrapProcessTask", which makes
        // them easy to pick out in thread dumps.
        trapProcessThread = new Thread(new TrapProcessTask());
        trapProcessThread.setName(TrapProcessTask.class.getSimpleName());
        trapProcessThread.start();

        trapSyncThread = new Thread(new SyncTrapTask());
        trapSyncThread.setName(SyncTrapTask.class.getSimpleName());
        trapSyncThread.start();

        StatisticTimerTask statisticTask = StatisticTimerTask.getInstance();
        // The same value is both the initial delay and the repeat interval, so the first
        // statistics run comes one full period after start. Timer.schedule throws if the period is
        // zero or negative, or if this TimerTask object has already been scheduled.
        long period = (long) StatisticData.getPeriod();
        this.statisticTimer.schedule(statisticTask, period, period);
        // Flow control and trap sync statistics are attached as sub-tasks of the timer task after
        // it is scheduled.
        statisticTask.addStatisticTask(new FlowControlProcessTask());
        statisticTask.addStatisticTask(new TrapSyncStatisticTask());
    }

    private void initEventHandler() {
        List<Class<?>> eventClasses = new ArrayList<>();
        eventClasses.add(TENEDelOverQXHandler.class);
        // The handler class is registered under this module's symbolic name, which is the one set
        // in start, so the jar package must already be registered.
        TEServiceCenter.getNemgrEventService().registerAllBundleHandler(TEJarPackageManager.getInstance().getJarPackage(OverQxJarPackage.class).getSymbolicName(),
                eventClasses);
    }

    private void stopProcessThread() {
        // The threads exist only when started in integrated deployment mode
        if (trapProcessThread != null) {
            // interrupt only signals the thread and nothing waits for it, so stop can return while
            // the tasks are still finishing.
            trapProcessThread.interrupt();
        }
        if (trapSyncThread != null) {
            trapSyncThread.interrupt();
        }
        // Cancelling a timer that was never scheduled is allowed, but after this the instance
        // cannot schedule the statistics task again.
        statisticTimer.cancel();
    }

    private void registerNEReport() {
        // Installs the adapter created in the constructor, and unregisterNEReport undoes this by
        // setting null.
        TEProtocolRegister.setSnmpAdapter(snmpAdapter);
    }

    private void unregisterNEReport() {
        TEProtocolRegister.setSnmpAdapter(null);
    }
}
