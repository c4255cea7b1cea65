/*
 * Holds the process-wide caches of device performance tables: event id to event details from the
 * static event table, and board cpType to its list of supported event ids. getInstance lazily
 * creates one shared instance. Each init method fills its map only while that map is empty, so the
 * first response stored stays until the process ends. The getters return null for unknown keys,
 * which callers treat as the signal to query the device.
 */
package com.huawei.nglct.nemgr.necommon.performance.interpfm;

import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmCPSupportEvt;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmCPSupportEvtList;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmSDHEvent;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmSDHEventList;

import java.util.HashMap;
import java.util.List;

/**
 * 功能描述: 此类为性能接口全局配置静态数据，存放到内存中
 */
public class TEInterPfmStaticDataMgr {

    /**
     * 静态实例
     */
    private static TEInterPfmStaticDataMgr instance = null;

    /**
     * 静态事件表返回的事件id与其相对应的信息
     */
    private HashMap<Integer, TEPfmBsEvent> pfm_event = new HashMap<Integer, TEPfmBsEvent>();
    /**
     * 动态事件表返回的cpType, 与其相对应的监控事件列表
     */
    private HashMap<Integer, List<Integer>> cp_event = new HashMap<Integer, List<Integer>>();

    /**
     * 构造方法
     */
    private TEInterPfmStaticDataMgr() {
    }

    /**
     * 获取静态实例信息
     */
    public static synchronized TEInterPfmStaticDataMgr getInstance() {
        // The synchronized getInstance guarantees a single instance; the maps themselves are read
        // and written without locking.
        if (null == instance) {
            instance = new TEInterPfmStaticDataMgr();
        }
        return instance;
    }

    /**
     * 初始化静态事件表中全局变量
     */
    public void initStaticPfmEventDatas(AsnPfmSDHEventList eventList) {
        // Later calls are ignored once any event is stored; within one response, a repeated event
        // id keeps the last entry.
        if (pfm_event.isEmpty()) {
            int size = eventList.size();
            for (int i = 0; i < size; i++) {
                AsnPfmSDHEvent asnEvent = (AsnPfmSDHEvent) eventList.get(i);
                TEPfmBsEvent pfmEvent = convetAsnToStaticPfmData(asnEvent);
                // If a conversion throws, for example from a non-numeric threshold string, the
                // exception leaves this method and the entries already put stay in the map, so
                // pfmEventIsEmpty then reports false.
                pfm_event.put(pfmEvent.m_usEventID, pfmEvent);
            }
        }
    }
    
    /**
     * 获取此事件的相关信息.
     */
    public TEPfmBsEvent getStaticPfmEventData(Integer eventID) {
        // Returns null for an id absent from the static table; getSupportEventType relies on this
        // to skip such ids.
        return pfm_event.get(eventID);
    }
    
    /**
     *  将ASN事件转换为静态事件数据
     */
    private TEPfmBsEvent convetAsnToStaticPfmData(AsnPfmSDHEvent _asnEvent) {

        TEPfmBsEvent event = new TEPfmBsEvent();

        event.m_usEventID = _asnEvent.evtID.intValue();
        event.m_strEventName = new String(_asnEvent.evtName);
        event.m_groupID = _asnEvent.groupID.intValue();
        event.m_usFBType = _asnEvent.fbType.intValue();
        event.m_usMainType = _asnEvent.mainType.intValue();
        event.m_usExType = _asnEvent.exType.intValue();
        event.m_usThrType = _asnEvent.thrType.intValue();
        // 15分钟涵盖门限下限
        event.m_dMinThr15mLow = Double.parseDouble(new String(_asnEvent.minThr15mL));
        // 15分钟涵盖门限上限
        event.m_dMaxThr15mLow = Double.parseDouble(new String(_asnEvent.maxThr15mL));
        // 15分钟内含门限下限
        event.m_dMinThr15mHigh = Double.parseDouble(new String(_asnEvent.minThr15mH));
        // 15分钟内含门限上限
        event.m_dMaxThr15mHigh = Double.parseDouble(new String(_asnEvent.maxThr15mH));
        // 24小时涵盖门限下限
        event.m_dMinThr24h = Double.parseDouble(new String(_asnEvent.minThr24h));
        // 24小时涵盖门限上限
        event.m_dMaxThr24h = Double.parseDouble(new String(_asnEvent.maxThr24h));
        // 默认15分钟涵盖门限
        event.m_dDefThr15mLow = Double.parseDouble(new String(_asnEvent.dftThr15mL));
        // 默认15分钟内含门限
        event.m_dDefThr15mHigh = Double.parseDouble(new String(_asnEvent.dftThr15mH));
        // 默认24小时涵盖门限
        event.m_dDefThr24h = Double.parseDouble(new String(_asnEvent.dftThr24h));
        // 单位
        event.m_dUnit = Double.parseDouble(new String(_asnEvent.unit));
        // 单位名称
        event.m_strUnitName = new String(_asnEvent.unitName);
        // 上报方式
        event.m_usFstType = _asnEvent.fstType.intValue();
        // PM参数名称
        event.m_strPMParameterName = new String(_asnEvent.pmName);
        // 子类型
        event.m_usSubType = _asnEvent.subType.intValue();
        // UAT标识
        event.m_usIsUAT = _asnEvent.isUAT.intValue();
        return event;
    }
    
    /**
     * 初始化cpType所支持的事件列表.
     */
    public void initCpSupportEvent(AsnPfmCPSupportEvtList rspList) {
        AsnPfmCPSupportEvt asnCpEvent;
        // Only the first non-empty response is stored; a repeated cpType within it keeps the last
        // list.
        if (cp_event.isEmpty()) {
            int size = rspList.size();
            for (int i = 0; i < size; i++) {
                asnCpEvent = (AsnPfmCPSupportEvt) rspList.get(i);
                // The evtList from the response is put into the map directly, with no copy made
                // here.
                cp_event.put(asnCpEvent.cpType.intValue(), asnCpEvent.evtList);
            }
        }
    }
    
    /**
     * 获得此板卡cpType所支持的事件.
     */
    public List<Integer> getCpSupportEventList(int bdType) {
        // A null return means this cpType is not cached, which makes TEInterPfmGetSupportEventBean
        // send its support-table query.
        return cp_event.get(bdType);
    }
    
    /**
     * 判断pfm事件静态表是否已经获取
     * @return true: 未获取  false: 已获取
     */
    public boolean pfmEventIsEmpty() {
        return pfm_event.isEmpty();
    }
}
