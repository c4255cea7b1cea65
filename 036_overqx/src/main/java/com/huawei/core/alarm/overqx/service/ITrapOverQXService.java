package com.huawei.core.alarm.overqx.service;

import com.huawei.core.alarm.overqx.activealarm.mo.ActiveAlarm;
import com.huawei.core.alarm.overqx.alarmhandler.IAlarmHandler;
import com.huawei.core.alarm.overqx.alarmsender.IAlarmSender;
import com.huawei.core.alarm.overqx.buffer.almbuffer.IAEDataCreator;
import com.huawei.core.alarm.overqx.eventhandler.IEventDetailFormatter;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.core.alarm.overqx.parser.ITrapParserCreator;
import com.huawei.core.alarm.overqx.parser.hwitut.fbgetter.IFBGetter;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.IParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.IParamDetailConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.pathgetter.IPathGetter;
import com.huawei.core.alarm.overqx.parser.hwitut.portgetter.IPortGetter;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.common.util.IComInstance;

import java.util.Collection;

import org.snmp4j.smi.OID;

/**
 * Registration entry point for trap parsing and alarm handling extensions. Each pair of calls
 * registers a callback under a key and later removes it.
 */
public interface ITrapOverQXService
{
    /**
     * 注册Trap解析类产生器
     * 
     * @param enterprise
     *            指定企业编码的解析类产生器
     * @param parserCreator
     *            解析类产生类
     */
    void registerTrapParserCreator(OID enterprise,
            ITrapParserCreator parserCreator);

    /**
     * 去除Trap解析类产生器
     * 
     * @param enterprise
     *            指定企业编码的解析类产生器
     */
    void unregisterTrapParserCreator(OID enterprise);

    /**
     * 注册事件处理接口
     * 
     * @param eventID
     *            事件编号
     * @param eventHandler
     *            事件处理接口
     */
    void registerEventHandler(Integer eventID, IEventHandler eventHandler);

    /**
     * 去除事件处理接口
     * 
     * @param eventID
     *            事件编号
     * @param eventHandler
     *            事件处理接口
     */
    void unresigerEventHandler(Integer eventID, IEventHandler eventHandler);

    /**
     * 注册某一个编号告警回调
     * 
     * @param alarmID
     *            告警编号
     * @param isOccupied
     *            true-发生 false-恢复
     * @param alarmHandler
     *            回调处理对象
     */
    void registerAlarmHandler(Integer alarmID, boolean isOccupied,
            IAlarmHandler alarmHandler);

    /**
     * 反注册某一个编号告警回调
     * 
     * @param alarmID
     *            告警编号
     * @param isOccupied
     *            true-发生 false-恢复
     * @param alarmHandler
     *            回调处理对象
     */
    void unresigerAlarmHandler(Integer alarmID, boolean isOccupied,
            IAlarmHandler alarmHandler);

    /**
     * 注册参数描述回调
     * 
     * @param paramID
     *            参数编号
     * @param paramConverter
     *            参数处理对象
     */
    void registerParamConverter(String paramID, IParamConverter paramConverter);

    /**
     * 反注册某一个参数回调
     * 
     * @param paramID
     *            参数编号
     */
    void unregisterParamConverter(String paramID);

    /**
     * 注册单框名获取接口
     * 
     * @param fbGetter
     *            框名获取接口
     */
    void registerGetFbList(IFBGetter fbGetter);

    /**
     * 注销单框名获取接口
     * 
     * @param fbGetter
     *            框名获取接口
     */
    void unregisterGetFbList(IFBGetter fbGetter);

    /**
     * 注册实例展示名获取
     * 
     * @param insParser
     *            实例展示名的获取接口
     */
    void registerInstaceParser(IComInstance insParser);

    /**
     * 注销实例获取接口
     * 
     * @param insParser
     *            实例展示名的获取接口
     */
    void unregisterInstaceParser(IComInstance insParser);

    /**
     * 注册路径获取接口
     * 
     * @param fbGetter
     *            路径获取接口
     */
    void registerPathGetter(IPathGetter fbGetter);

    /**
     * 注销路径获取接口
     * 
     * @param fbGetter
     *            路径获取接口
     */
    void unregisterPathGetter(IPathGetter fbGetter);

    /**
     * 注册端口获取接口
     * 
     * @param fbGetter
     *            端口获取接口
     */
    void registerPortGetter(IPortGetter fbGetter);

    /**
     * 注销端口获取接口
     * 
     * @param fbGetter
     *            端口获取接口
     */
    void unregisterPortGetter(IPortGetter fbGetter);

    /**
     * 注册告警入库字段获取器
     * 
     * @param almDataCreator
     *            告警入库字段获取器
     *            
     */
    void registerAEDataCreator(IAEDataCreator almDataCreator);
    
    /**
     * 查询某网元所有当前告警
     * 
     * @param iNEID
     *          网元ID         
     * @return  返回错误码及其相关告警实体列表
     */
    public Result<Collection<ActiveAlarm>> queryCurrentAlarm (int iNEID);
    
    /**
     * 注册告警发送接口
     * 
     * @param buffeer
     *            告警发送接口
     *            
     */
    void registerAlarmSender(IAlarmSender buffeer);
    
    
    /**
     * 注册参数详细描述回调
     * 
     * @param paramConverter
     *            参数处理对象
     */
    void registerParamDetailConverter(IParamDetailConverter paramConverter);
    
    
    /**
     * 注销参数详细描述回调
     * 
     * @param paramID
     *            参数编号
     */
    void unregisterParamDetailConverter(String paramID);
    
    /**
     * 注册事件描述回调
     * 
     * @param eventID
     *            事件编号
     * @param eventDetailFormatter
     *            事件描述处理对象
     */
    void registerEventDetailFormatter(Integer eventID, IEventDetailFormatter eventDetailFormatter);

    /**
     * 反注册某一个事件描述回调
     *
     * @param eventID
     *            事件编号
     */
    void unresigerEventDetailFormatter(Integer eventID);
    
}
