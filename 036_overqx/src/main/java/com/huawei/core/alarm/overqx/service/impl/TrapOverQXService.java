/*
 * Single entry point through which other modules plug callbacks into trap and alarm processing.
 * Most methods forward to a process-wide manager: TrapParserMgr, EventHandlerMgr, AlarmHandlerMgr,
 * ParamConverterMgr, FBGetterMgr, InstanceMgr, PathGetterMgr, PortGetterMgr, AEDataCreatorMgr,
 * AlarmSenderMgr, ParamDetailConverterMgr or EventDetailFormatterMgr. Current alarm queries go to
 * QueryActiveAlarm instead. Registry state therefore lives in those managers and this class keeps
 * none, so duplicate, null and ordering rules are those of each manager.
 */
package com.huawei.core.alarm.overqx.service.impl;

import com.huawei.core.alarm.overqx.activealarm.QueryActiveAlarm;
import com.huawei.core.alarm.overqx.activealarm.mo.ActiveAlarm;
import com.huawei.core.alarm.overqx.alarmhandler.IAlarmHandler;
import com.huawei.core.alarm.overqx.alarmhandler.impl.AlarmHandlerMgr;
import com.huawei.core.alarm.overqx.alarmsender.AlarmSenderMgr;
import com.huawei.core.alarm.overqx.alarmsender.IAlarmSender;
import com.huawei.core.alarm.overqx.buffer.almbuffer.AEDataCreatorMgr;
import com.huawei.core.alarm.overqx.buffer.almbuffer.IAEDataCreator;
import com.huawei.core.alarm.overqx.eventhandler.IEventDetailFormatter;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.core.alarm.overqx.eventhandler.impl.EventDetailFormatterMgr;
import com.huawei.core.alarm.overqx.eventhandler.impl.EventHandlerMgr;
import com.huawei.core.alarm.overqx.parser.ITrapParserCreator;
import com.huawei.core.alarm.overqx.parser.hwitut.fbgetter.IFBGetter;
import com.huawei.core.alarm.overqx.parser.hwitut.fbgetter.impl.FBGetterMgr;
import com.huawei.core.alarm.overqx.parser.hwitut.instance.InstanceMgr;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.IParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.IParamDetailConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.pathgetter.IPathGetter;
import com.huawei.core.alarm.overqx.parser.hwitut.pathgetter.impl.PathGetterMgr;
import com.huawei.core.alarm.overqx.parser.hwitut.portgetter.IPortGetter;
import com.huawei.core.alarm.overqx.parser.hwitut.portgetter.impl.PortGetterMgr;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.ParamConverterMgr;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.impl.ParamDetailConverterMgr;
import com.huawei.core.alarm.overqx.parser.parsermgr.TrapParserMgr;
import com.huawei.core.alarm.overqx.service.ITrapOverQXService;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.common.util.IComInstance;

import java.util.Collection;

import org.snmp4j.smi.OID;

public class TrapOverQXService implements ITrapOverQXService
{
    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance,
     * and it holds no fields of its own.
     */
    private static final TrapOverQXService INSTANCE = new TrapOverQXService();

    private TrapOverQXService()
    {
    }

    public static TrapOverQXService getInstance()
    {
        return INSTANCE;
    }

    /**
     * 注册Trap解析类产生器
     * <p>
     * 
     * @param enterprise
     *            企业编码
     * @param parserCreator
     *            解析类产生器
     */
	
	@Override
    public void registerTrapParserCreator(OID enterprise,
            ITrapParserCreator parserCreator)
    {
        // A second creator for an equal enterprise OID replaces the first, and the OID then
        // decides which creator getAlarmParserCreator hands out for incoming traps.
        TrapParserMgr.getInstance().registerTrapParserCreator(enterprise,
                parserCreator);
    }

    /**
     * 去除Trap解析类产生器
     * <p>
     * 
     * @param enterprise
     *            企业编码
     */
	
	@Override
    public void unregisterTrapParserCreator(OID enterprise)
    {
        // After removal, traps from this enterprise get no creator, yet their event serial numbers
        // still reach TrapSNMgr when the PDU is of type TRAP.
        TrapParserMgr.getInstance().unregisterTrapParserCreator(enterprise);
    }

    /**
     * 注册事件处理接口
     * <p>
     * 
     * @param eventID
     *            事件编号
     * @param eventHandler
     *            事件处理接口
     */
	
	@Override
    public void registerEventHandler(Integer eventID, IEventHandler eventHandler)
    {
        // The ID and the handler travel together; the matching removal takes the same pair.
        EventHandlerMgr.getInstance().registerEventHandler(eventID, eventHandler);
    }
    
    /**
     * 去除事件处理接口
     * <p>
     * 
     * @param eventID
     *            事件编号
     * @param eventHandler
     *            事件处理接口
     */
	
	@Override
    public void unresigerEventHandler(Integer eventID,
            IEventHandler eventHandler)
    {
        // Takes both ID and handler, unlike the parameter and event detail removals, which take
        // only a key.
        EventHandlerMgr.getInstance().unregisterEventHandler(eventID, eventHandler);
    }

    /**
     * 注册某一个编号告警回调
     * <p>
     * 
     * @param alarmID
     *            告警编号
     * @param alarmHandler
     *            回调处理对象
     */
	
	@Override
    public void registerAlarmHandler(Integer alarmID, boolean isOccupied,
            IAlarmHandler alarmHandler)
    {
        // Per the interface doc, isOccupied selects occurrence (true) or clearance (false), so a
        // handler wanted for both must be registered once with each value.
        AlarmHandlerMgr.getInstance().registerAlarmHandler(alarmID, isOccupied,
                alarmHandler);
    }

    /**
     * 反注册某一个编号告警回调
     * <p>
     * 
     * @param alarmID
     *            告警编号
     * @param isOccupied
     *            true-发生 false-恢复
     * @param alarmHandler
     *            回调处理对象
     */
	
	@Override
    public void unresigerAlarmHandler(Integer alarmID, boolean isOccupied,
            IAlarmHandler alarmHandler)
    {
        // Pass the same alarm ID and isOccupied value that were used when registering.
        AlarmHandlerMgr.getInstance().unregisterAlarmHandler(alarmID,
                isOccupied, alarmHandler);
    }

    /**
     * 注册参数描述回调
     * <p>
     * 
     * @param paramID
     *            参数编号
     * @param paramConverter
     *            参数处理对象
     */    
	
	@Override
    public void registerParamConverter(String paramID, IParamConverter paramConverter)
    {
        // Here the caller supplies the parameter ID, whereas the detail converter variant reads
        // the name from the converter itself.
        ParamConverterMgr.getInstance().registerParamConverter(paramID, paramConverter);
    }

    /**
     * 反注册某一个参数回调
     * <p>
     * 
     * @param paramID
     *            参数编号
     */    
	
	@Override
    public void unregisterParamConverter(String paramID)
    {
        ParamConverterMgr.getInstance().unregisterParamConverter(paramID);
    }

    /**
     * 注册单框名获取接口
     * <p>
     * 
     * @param fbGetter
     *            框名获取接口
     */    
	
	@Override
    public void registerGetFbList(IFBGetter fbGetter)
    {
        // Forwards to FBGetterMgr; unregistering passes the same getter object rather than a key.
        FBGetterMgr.getInstance().registerFbGetter(fbGetter);
    }

    /**
     * 注销单框名获取接口
     * <p>
     * 
     * @param fbGetter
     *            框名获取接口
     */    
	
	@Override
    public void unregisterGetFbList(IFBGetter fbGetter)
    {
        FBGetterMgr.getInstance().unregisterFbGetter(fbGetter);
    }

    /**
     * 注册实例展示名获取
     * <p>
     * 
     * @param insPathGetter
     *            实例展示名的获取接口
     */    
	
	@Override
    public void registerInstaceParser(IComInstance insPathGetter)
    {
        // Registration and removal both identify the parser by the object itself.
        InstanceMgr.getInstance().registerInsParser(insPathGetter);
    }

    /**
     * 注销实例获取接口
     * <p>
     * 
     * @param insPathGetter
     *            实例展示名的获取接口
     */
	
	@Override
    public void unregisterInstaceParser(IComInstance insPathGetter)
    {
        InstanceMgr.getInstance().unregisterInsParser(insPathGetter);
    }

    /**
     * 注册路径获取接口
     * <p>
     * 
     * @param fbGetter
     *            路径获取接口
     */    
	
	@Override
    public void registerPathGetter(IPathGetter fbGetter)
    {
        // Forwards the path getter to PathGetterMgr; removal passes the same object.
        PathGetterMgr.getInstance().registerFbGetter(fbGetter);
    }

    /**
     * 注销路径获取接口
     * <p>
     * 
     * @param fbGetter
     *            路径获取接口
     */
	
	@Override
    public void unregisterPathGetter(IPathGetter fbGetter)
    {
        PathGetterMgr.getInstance().unregisterFbGetter(fbGetter);
    }

    /**
     * 注册端口获取接口
     * <p>
     * 
     * @param portGetter
     *            端口获取接口
     */
	
	@Override
    public void registerPortGetter(IPortGetter portGetter)
    {
        // Forwards the port getter to PortGetterMgr; removal passes the same object.
        PortGetterMgr.getInstance().registerFbGetter(portGetter);
    }

    /**
     * 注销端口获取接口
     * <p>
     * 
     * @param fbGetter
     *            端口获取接口
     */
	
	@Override
    public void unregisterPortGetter(IPortGetter fbGetter)
    {
        PortGetterMgr.getInstance().unregisterFbGetter(fbGetter);
    }
	
	/**
     * 查询所有当前告警
     * 
     * @param iNEID
     *          网元ID         
     * @return  返回错误码及其相关告警实体列表
     */
	@Override
	public Result<Collection<ActiveAlarm>> queryCurrentAlarm(int iNEID)
	{
		// Static call whose result carries both an error code and the alarms for the NE, so
		// callers should check the code before using the collection.
		return QueryActiveAlarm.queryCurrentAlarm(iNEID);
	}
	
	/**
     * 注册告警入库字段获取器
     * <p>
     * 
     * @param almDataCreator
     *            告警入库字段获取器
     *            
     */
	
	@Override
    public void registerAEDataCreator(IAEDataCreator almDataCreator)
    {
        // Uses a setter on AEDataCreatorMgr rather than a keyed registry, and this service offers
        // no matching removal.
        AEDataCreatorMgr.getInstance().setAEDataCreator(almDataCreator);
    }
	
	
	/**
     * 注册告警发送接口
     * <p>
     * 
     * @param buffer
     *            告警发送接口
     *            
     */
	
	@Override
    public void registerAlarmSender(IAlarmSender buffer)
    {
        // Likewise passes the sender to a setter on AlarmSenderMgr, with no matching removal here.
        AlarmSenderMgr.getInstance().setBuffer(buffer);
    }
	
	
	/**
     * 注册参数详细描述回调
     * <p>
     * 
     * @param paramConverter
     *            参数处理对象
     */    
	@Override
    public void registerParamDetailConverter(IParamDetailConverter paramConverter)
    {
        // The key is the converter's getSpecialParamName(); if a converter already holds that
        // name, this one is logged and dropped, and the caller gets no sign of it.
        ParamDetailConverterMgr.getInstance().registerParamConverter(paramConverter);
    }

    /**
     * 反注册某一个参数详细描述回调
     * <p>
     * 
     * @param paramID
     *            参数编号
     */    
    @Override
    public void unregisterParamDetailConverter(String paramID)
    {
        // Frees the name so a new converter can register for it; an unknown name is a no-op.
        ParamDetailConverterMgr.getInstance().unregisterParamConverter(paramID);
    }
    
    
    /**
     * 注册事件描述回调
     *
     * @param eventID
     *            事件编号
     * @param eventDetailFormatter
     *            事件描述处理对象
     */
    @Override
    public void registerEventDetailFormatter(Integer eventID, IEventDetailFormatter eventDetailFormatter){
    	// Formatters are keyed by event ID alone, unlike event handlers, and removal needs only
    	// the ID.
    	EventDetailFormatterMgr.getInstance().registerEventDetailFormatter(eventID, eventDetailFormatter);
    }

    /**
     * 反注册某一个事件描述回调
     *
     * @param eventID
     *            事件编号
     */
    @Override
    public void unresigerEventDetailFormatter(Integer eventID){
    	// Takes only the event ID, matching how the formatter was keyed.
    	EventDetailFormatterMgr.getInstance().unregisterEventDetailFormatter(eventID);
    }

}
