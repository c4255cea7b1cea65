/*
 * Central entry point that attaches the TL1 event listeners. A synchronized, lazily created
 * singleton offers two registration paths. eventRegister covers the full set.
 * eventIntegrationRegister covers a subset that leaves out the singleton-based interpreters such
 * as common MOD2, RMON thresholds, warning info, initial password, IPA, 1+1 switch and DST. Both
 * paths end with registerDBCHGEvent, which parses the description file and attaches the
 * database-change handler.
 */
package com.huawei.nglct.tl1.eventinterpret;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.tl1.eventinterpret.dlag.TEDLAGEventUtility;
import com.huawei.nglct.tl1.eventinterpret.erps.TEERPSEventUtility;
import com.huawei.nglct.tl1.eventinterpret.oam.TEOAMEventUtility;
import com.huawei.nglct.tl1.eventinterpret.prbs.TEPRBSUtility;
import com.huawei.nglct.tl1.eventinterpret.stp.TEStpEventUtility;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;

/**
 * Class description: 注册各种事件管理
 */
public class TETL1EventNoticeHandlerMgr
{
    private static TETL1EventNoticeHandlerMgr instance = null;
    
    /**
     * Created together with the manager, so repeated calls to registerDBCHGEvent reuse this same
     * handler object.
     */
    private TETL1DBCHGEventNoticeHandler dbchgHandler =  new TETL1DBCHGEventNoticeHandler();
    
    /**
     * Same description file that the individual event interpreters parse.
     */
    private String TL1_DES_PATH_MAIN = "conf" + File.separator + "eventtl1describ.xml";
    
    private TETL1EventNoticeHandlerMgr()
    {
        
    }
    
    public static synchronized TETL1EventNoticeHandlerMgr getInstance()
    {
        if(null == instance)
        {
            instance = new TETL1EventNoticeHandlerMgr();
        }
        return instance;
    }
    
    /**
     * Description: 注册各个种事件监听 
     */
    public void eventRegister()
    {
        // For the singletons shown here, such as the DST and IPA ones, the first getInstance call
        // also parses the description file in the constructor, so running this list triggers those
        // parses.
        TECommonMOD2Event.getInstance().registerTL1Event();
        TEPRBSUtility.registerListener();
        TEStpEventUtility.registerListener();
        TEPingTestReport.register();
        TEPerformanceTestReport.register();
        TEOAMEventUtility.registerListener();
        TEDLAGEventUtility.registerListener();
        TEEtherTestReport.register();
        TETL1RMONPfmLowThrs.getInstance().registerTL1Event();
        TETL1RMONPfmUpperThrs.getInstance().registerTL1Event();
        TEWarningInfoEvent.getInstance().registerTL1Event();
        TEMofifyInitPwdEvent.getInstance().registerTL1Event();
        TETL1IPAAbnormalEvent.getInstance().registerTL1Event();
        TETL11P1SwitchEvent.getInstance().registerTL1Event();
        TETL1DstChangeEvent.getInstance().registerTL1Event();
        TEERPSEventUtility.registerListener();
        registerDBCHGEvent();
    }

    /**
     * *Description: 注册各个种事件监听(集成)
     */
    public void eventIntegrationRegister()
    {
        // Integration mode registers only the utility- and report-based listeners, plus DBCHG.
        TEPRBSUtility.registerListener();
        TEStpEventUtility.registerListener();
        TEPingTestReport.register();
        TEPerformanceTestReport.register();
        TEOAMEventUtility.registerListener();
        TEDLAGEventUtility.registerListener();
        TEEtherTestReport.register();
        TEERPSEventUtility.registerListener();
        registerDBCHGEvent();
    }
    
    /**
     * Description: 注册DBCHG事件
     */
    private void registerDBCHGEvent()
    {
        // The file is parsed again on each call rather than cached.
        TL1Definitions definitions = null;
        try
        {
            definitions = TECreateObjectFactory.parseTL1DesFile("com.huawei.weblct.common", TL1_DES_PATH_MAIN); 
        }
        catch(Exception ex)
        {
            TELogFactory.getNormalLogger().error("Eventtl1Describe parse fail!", ex);
            // If parsing fails, no listener is attached for database-change reports.
            return ;
        }
        TL1Operation oper = definitions.getTL1Operation("REPT_DBCHG");
        TETL1NECommMgr.getInstance().registerListener(oper, dbchgHandler);
    }
}
