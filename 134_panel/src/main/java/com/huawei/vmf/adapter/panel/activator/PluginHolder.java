/*
 * Holds the panel plugin's shared collaborators and a switch-board table as static state, so other
 * classes can reach them through static getters; AnalyzerImpl and its subclasses, for example,
 * call getSchemaMappingMgr for their mapping lookups. Each collaborator is set through a public
 * instance setter that forwards to a private static one, so whichever instance receives the value
 * fills the single process-wide slot. Getters return null until the matching setter has run, so
 * the setters must be called before any code that reads them. The switch-board table is filled and
 * read at run time through its own synchronized methods.
 */
package com.huawei.vmf.adapter.panel.activator;

import com.huawei.vmf.adapter.fservice.inventory.service.IClientMessageSenderService;
import com.huawei.vmf.adapter.fservice.panel.service.ICompatiblePnpService;
import com.huawei.vmf.adapter.fservice.panel.service.IDevmService;
import com.huawei.vmf.adapter.panel.analyzer.SchemaMappingMgr;
import com.huawei.vmf.adapter.panel.communication.QueryCmdSender;
import com.huawei.vmf.adapter.panel.deventitymgr.DeviceEntityMgr;
import com.huawei.vmf.adapter.panel.deventitymgr.DeviceEntityMonitor;
import com.huawei.vmf.adapter.panel.deventitymgr.GeneralChassisInfo;
import com.huawei.vmf.adapter.panel.deventitymgr.PanelIntegration;
import com.huawei.vmf.adapter.panel.integration.DeviceInfo;
import com.huawei.vmf.adapter.panel.integration.EntityAlarmState;
import com.huawei.vmf.adapter.panel.parser.ParserEngine;
import com.huawei.vmf.adapter.panel.refresh.RefreshEntityMgr;
import com.huawei.vmf.adapter.panel.sender.Sender;
import com.huawei.vmf.adapter.panel.support.PanelBackProvider;
import com.huawei.vmf.common.pnp.service.PnpHandler;
import com.huawei.vmf.qat.devicemgr.devmgr.DeviceMgr;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * There is no declared constructor and no instance field. Every value an instance's setter
 * receives lands in the static fields below, so a setter call on a second instance overwrites what
 * the first stored.
 */
public class PluginHolder
{
    /**
     * Each of these static slots is written by one private static setter and read by its public
     * static getter, and stays null until set.
     */
    private static PnpHandler devpkgMgr;

    private static DeviceEntityMgr deviceEntityMgr;

    private static ParserEngine parserEngine;

    private static QueryCmdSender queryCmdSender;

    private static Sender sender;

    private static PanelIntegration panelIntegration;

    private static DeviceEntityMonitor monitor;

    private static SchemaMappingMgr schemaMappingMgr;

    private static GeneralChassisInfo generalChassisInfo;

    private static EntityAlarmState entityAlarmState;

    private static DeviceInfo deviceInfo;

    private static RefreshEntityMgr refreshEntityMgr;

    private static DeviceMgr deviceMgr;

    private static IDevmService devmService;

    private static IClientMessageSenderService clientMessageSenderService;

    private static ICompatiblePnpService compatiblePnpService;

    private static PanelBackProvider panelBackProvider;

    /**
     * Maps a switch-board index string to its info string. The map is wrapped with
     * Collections.synchronizedMap and the three accessors are also synchronized on the class, so
     * each put, remove or get runs under both locks.
     */
    private static Map<String, String> switchBoardInfoMap = Collections.synchronizedMap(new HashMap<String, String>());

    /**
     * Delegates to the private static setter, so the value becomes visible through the static
     * getDeviceEntityMgr without any reference to this instance. Passing null clears the slot.
     */
    public void setDeviceEntityMgr(DeviceEntityMgr deviceEntityMgrParam)
    {
        PluginHolder.setDeviceEntityMgrValue(deviceEntityMgrParam);
    }

    /**
     * The same pairing of an instance setter with a private static setter repeats for every
     * collaborator below; only the field and its type change.
     */
    private static void setDeviceEntityMgrValue(DeviceEntityMgr deviceEntityMgrParam)
    {
        PluginHolder.deviceEntityMgr = deviceEntityMgrParam;
    }

    /**
     * Returns whatever the last setter call stored, or null if none has run.
     */
    public static DeviceEntityMgr getDeviceEntityMgr()
    {
        return deviceEntityMgr;
    }

    public static PnpHandler getDevpkgMgr()
    {
        return devpkgMgr;
    }

    /**
     * No null or duplicate check is made here or in any other setter; a repeated call simply
     * replaces the stored PnpHandler for every later caller of getDevpkgMgr.
     */
    public void setDevpkgMgr(PnpHandler devpkgMgrParam)
    {
        PluginHolder.setDevpkgMgrValue(devpkgMgrParam);
    }

    private static void setDevpkgMgrValue(PnpHandler devpkgMgrParam)
    {
        PluginHolder.devpkgMgr = devpkgMgrParam;
    }

    public static ParserEngine getParserEngine()
    {
        return parserEngine;
    }

    public void setParserEngine(ParserEngine parserEngineParam)
    {
        PluginHolder.setParserEngineValue(parserEngineParam);
    }

    private static void setParserEngineValue(ParserEngine parserEngineParam)
    {
        PluginHolder.parserEngine = parserEngineParam;
    }

    public static Sender getSender()
    {
        return sender;
    }

    public void setSender(Sender senderParam)
    {
        PluginHolder.setSenderValue(senderParam);
    }

    private static void setSenderValue(Sender senderParam)
    {
        PluginHolder.sender = senderParam;
    }

    public static QueryCmdSender getQueryCmdSender()
    {
        return queryCmdSender;
    }

    public void setQueryCmdSender(QueryCmdSender queryCmdSender)
    {
        PluginHolder.setQueryCmdSenderValue(queryCmdSender);
    }

    private static void setQueryCmdSenderValue(QueryCmdSender queryCmdSenderParam)
    {
        PluginHolder.queryCmdSender = queryCmdSenderParam;
    }

    public static PanelIntegration getPanelIntegration()
    {
        return panelIntegration;
    }

    public void setPanelIntegration(PanelIntegration panelIntegration)
    {
        PluginHolder.setPanelIntegrationValue(panelIntegration);
    }

    private static void setPanelIntegrationValue(PanelIntegration panelIntegrationParam)
    {
        PluginHolder.panelIntegration = panelIntegrationParam;
    }

    public static DeviceEntityMonitor getMonitor()
    {
        return monitor;
    }

    public void setMonitor(DeviceEntityMonitor monitorParam)
    {
        PluginHolder.setMonitorValue(monitorParam);
    }

    private static void setMonitorValue(DeviceEntityMonitor monitorParam)
    {
        PluginHolder.monitor = monitorParam;
    }

    public static SchemaMappingMgr getSchemaMappingMgr()
    {
        return schemaMappingMgr;
    }

    /**
     * Forwards to setSchemaMappingMgrValue. The analyzers fetch this manager on each call, so
     * replacing it takes effect at their next lookup.
     */
    public void setSchemaMappingMgr(SchemaMappingMgr SchemaMappingMgr)
    {
        PluginHolder.setSchemaMappingMgrValue(SchemaMappingMgr);
    }

    private static void setSchemaMappingMgrValue(SchemaMappingMgr schemaMappingMgrParam)
    {
        PluginHolder.schemaMappingMgr = schemaMappingMgrParam;
    }

    public static GeneralChassisInfo getGeneralChassisInfo()
    {
        return generalChassisInfo;
    }

    public void setGeneralChassisInfo(GeneralChassisInfo generalChassisInfoParam)
    {
        PluginHolder.setGeneralChassisInfoValue(generalChassisInfoParam);
    }

    private static void setGeneralChassisInfoValue(GeneralChassisInfo general)
    {
        PluginHolder.generalChassisInfo = general;
    }

    public static EntityAlarmState getEntityAlarmState()
    {
        return entityAlarmState;
    }

    public void setEntityAlarmState(EntityAlarmState entityAlarmStateParam)
    {
        PluginHolder.setEntityAlarmStateValue(entityAlarmStateParam);
    }

    private static void setEntityAlarmStateValue(EntityAlarmState entityAlarmStateParam)
    {
        PluginHolder.entityAlarmState = entityAlarmStateParam;
    }

    public static DeviceInfo getDeviceInfo()
    {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfoParam)
    {
        PluginHolder.setDeviceInfoValue(deviceInfoParam);
    }

    private static void setDeviceInfoValue(DeviceInfo deviceInfoParam)
    {
        PluginHolder.deviceInfo = deviceInfoParam;
    }

    public void setRefreshEntityMgr(RefreshEntityMgr refreshEntityMgrParam)
    {
        PluginHolder.setRefreshEntityMgrValue(refreshEntityMgrParam);
    }

    private static void setRefreshEntityMgrValue(RefreshEntityMgr refreshEntityMgrParam)
    {
        PluginHolder.refreshEntityMgr = refreshEntityMgrParam;
    }

    public static RefreshEntityMgr getRefreshEntityMgr()
    {
        return refreshEntityMgr;
    }

    /**
     * DeviceMgr, IDevmService, IClientMessageSenderService and ICompatiblePnpService come from
     * packages outside this panel adapter. They are held the same way, and plugin classes read
     * them through these static getters.
     */
    public void setDeviceMgr(DeviceMgr deviceMgrParam)
    {
        PluginHolder.setDeviceMgrValue(deviceMgrParam);
    }

    private static void setDeviceMgrValue(DeviceMgr deviceMgrParam)
    {
        PluginHolder.deviceMgr = deviceMgrParam;
    }

    public static DeviceMgr getDeviceMgr()
    {
        return PluginHolder.deviceMgr;
    }

    public void setDevmService(IDevmService devmServiceParam)
    {
        PluginHolder.setDevmServiceValue(devmServiceParam);
    }

    private static void setDevmServiceValue(IDevmService devmServiceParam)
    {
        PluginHolder.devmService = devmServiceParam;
    }

    public static IDevmService getDevmService()
    {
        return PluginHolder.devmService;
    }

    public void setClientMessageSenderService(IClientMessageSenderService clientMessageSenderServiceParam)
    {
        PluginHolder.setClientMessageSenderServiceValue(clientMessageSenderServiceParam);
    }

    private static void setClientMessageSenderServiceValue(IClientMessageSenderService clientMessageSenderServiceParam)
    {
        PluginHolder.clientMessageSenderService = clientMessageSenderServiceParam;
    }

    public static IClientMessageSenderService getClientMessageSenderService()
    {
        return PluginHolder.clientMessageSenderService;
    }

    public void setCompatiblePnpService(ICompatiblePnpService compatiblePnpServiceParam)
    {
        PluginHolder.setCompatiblePnpServiceValue(compatiblePnpServiceParam);
    }
    private static void setCompatiblePnpServiceValue(ICompatiblePnpService compatiblePnpServiceParam)
    {
        PluginHolder.compatiblePnpService = compatiblePnpServiceParam;
    }
    public static ICompatiblePnpService getCompatiblePnpService()
    {
        return PluginHolder.compatiblePnpService;
    }
    public static PanelBackProvider getPanelBackProvider()
    {
        return panelBackProvider;
    }

    public void setPanelBackProvider(PanelBackProvider panelBackProviderParam)
    {
        PluginHolder.setPanelBackProviderValue(panelBackProviderParam);
    }

    /**
     * 设置panelBackProvider的值
     * @param panelBackProviderParam panelBackProvider
     */
    private static void setPanelBackProviderValue(PanelBackProvider panelBackProviderParam)
    {
        PluginHolder.panelBackProvider = panelBackProviderParam;
    }

    /**
     * Stores or replaces the info for a switch-board index; a later add with the same index
     * overwrites the earlier value. A HashMap backs the table, so null keys and null values are
     * accepted.
     */
    public static synchronized void addSwitchBoardInfo(String strSwitchBoardIndex,String strSwitchBoardInfo)
    {
        switchBoardInfoMap.put(strSwitchBoardIndex, strSwitchBoardInfo);
    }
    /**
     * Removes the entry for the index; removing an index that is absent does nothing.
     */
    public static synchronized void deleteSwitchBoardInfo(String strSwitchBoardIndex)
    {
        switchBoardInfoMap.remove(strSwitchBoardIndex);
    }
    /**
     * Returns null when the index was never added or has been deleted, and also when null was
     * stored for it.
     */
    public static synchronized String getSwitchBoardInfo(String strSwitchBoardIndex)
    {
        return switchBoardInfoMap.get(strSwitchBoardIndex);
    }
}
