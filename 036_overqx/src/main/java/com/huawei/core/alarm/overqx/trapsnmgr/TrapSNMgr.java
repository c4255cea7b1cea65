/*
 * Tracks, per network element, the serial numbers (SNs) of received alarm and event traps so that
 * gaps and long silences can be detected. Each NE id maps to a NETrapSNStat, which holds the
 * instance OID last seen and one TrapSNStat per type (alarm at index 0, event at index 1); a
 * change of instance wipes both types. Callers feed SNs through
 * updateLastAlarmSN/updateLastEventSN and call statistic() on a timer so the per-type counters
 * advance. They then poll popFirstLostNE for a gap whose head has stayed put for more than 60
 * rounds, and popFirstUpdateMaxIDNE for a type that has been idle for more than 3600 rounds;
 * updateMinMaxSN folds in the min/max sync ids taken from a reply PDU. All state lives in one
 * static map, and every access to it happens inside synchronized(neTrapLastSNMap).
 */
package com.huawei.core.alarm.overqx.trapsnmgr;

import com.huawei.core.alarm.overqx.parser.hwitut.TrapOIDDefine;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.PDU;
import org.snmp4j.smi.OID;

/*
 *记录各网元最新上报Trap的告警SN和事件SN，以及缺失（不连续）的SN
 *1、内部数据为网元到告警SN和事件SN统计信息的map
 *2、定时统计，如果首个不连续SN长时间没有变化，则认为丢失了TRAP
 *3、需要支持的方法
 *     3.1、更新ne的最新上报SN（根据告警、事件区分）
 *     3.2、返回丢trap的网元信息,如果没有，返回NULL
 *     3.3、移除指定网元以及网元下的trap数据
 */
public class TrapSNMgr {
    /*
     * 单例模式
     */
    private static volatile TrapSNMgr uniqueInstance = null;
    private static final Logger logger = LoggerFactory.getLogger(TrapSNMgr.class);
    /*首个不连续SN未变化的统计次数阈值*/
    final static int SYNCFIRSTNOTCHANGETIMES=60;
    /*无新trap的统计次数阈值*/
    final static int SYNCNONEWTRAPTIMES=3600;

    private TrapSNMgr(){
    }
    /**
     * Double-checked locking: the volatile field lets other threads see the fully built instance,
     * and the second null check inside the lock stops two threads that both passed the first check
     * from creating two instances.
     */
    public static TrapSNMgr getInstance(){
        if(null == uniqueInstance){
            synchronized(TrapSNMgr.class){
                if(null == uniqueInstance){
                    uniqueInstance = new TrapSNMgr();
                }
            }
            
        }
        return uniqueInstance;
    }
    /**
     * A min sync id equal to this value makes TrapSNStat.updateMinMaxSyncID return after only
     * resetting the idle counter.
     */
    static long INIT_SERIAL_NUMBER = 0x00; 
    static long LAST_SERIAL_NUMBER = -1L;
    /**
     * Window used by TrapSNStat.add: an SN less than 1000 below the head is ignored, one 1000 or
     * more below it clears the list, and one more than 1000 above it also clears the list.
     */
    static int DISCARD_NUMBER =1000;
    /**
     * Keyed by NE id; static, so it is shared by every user of the singleton.
     */
    static Map<Integer,NETrapSNStat> neTrapLastSNMap=new HashMap<Integer,NETrapSNStat>();
    
    /**
     * Per-NE record; neStat always has exactly TOTAL_SNTYPE_NUMBER slots indexed by
     * ALARM_SN_POS/EVENT_SN_POS, and a null slot means no data for that type yet.
     */
    class NETrapSNStat {
        OID instance=null;
        Vector<TrapSNStat> neStat=new Vector<TrapSNStat>(TOTAL_SNTYPE_NUMBER);

        /**
         * The slots must be filled with null, because a Vector built with only a capacity has size
         * 0 and get/set by index would throw.
         */
        NETrapSNStat() {
            neStat=new Vector<TrapSNStat>(TOTAL_SNTYPE_NUMBER);
            clearNeStat();
        }

        private void clearNeStat() {
            neStat.clear();
            for (int i=0; i< TOTAL_SNTYPE_NUMBER; i++)
                neStat.add(null);
        }
        
        /**
         * The first SN of a type creates its stat with that SN as the head; later SNs go through
         * TrapSNStat.add.
         */
        public void update(int trapType,int trapSN){
            Object trapobj=neStat.get(trapType);
            if(trapobj!=null){
                TrapSNStat trapsnstat=(TrapSNStat)trapobj;
                trapsnstat.add(trapSN);
            }else/*不存在时增加*/
            {
                TrapSNStat trapsnstat=new TrapSNStat();
                trapsnstat.addFirst(trapSN);/*第一次添加设置最小值*/
                neStat.set(trapType,trapsnstat);
            }
        }
        //只更新SYNCID
        public void updateMinMaxSyncID(int minAlarmID,int maxAlarmID,int minEventID,int maxEventID){
            updateSyncID(ALARM_SN_POS,minAlarmID,maxAlarmID);
            updateSyncID(EVENT_SN_POS,minEventID,maxEventID);
            
        }
        //只更新SYNCID
        public void updateSyncID(int sn_pos,int minValue,int maxValue){
            // A zero in either bound leaves this type untouched.
            if(minValue==0 || maxValue==0)
                return;
            Object trapobj=neStat.get(sn_pos);
            if(trapobj!=null){
                TrapSNStat trapsnstat=(TrapSNStat)trapobj;
                trapsnstat.updateMinMaxSyncID(minValue,maxValue);
            }else{//不存在时增加
                TrapSNStat trapsnstat=new TrapSNStat();
                neStat.set(sn_pos,trapsnstat);
            }
        }
        
        /**
         * A new instance drops both types' history, so only this SN remains, as the head of its
         * type.
         */
        public void updateNewInstance(int trapType,int trapSN){
            /*设置新的索引时，清空之前的数据*/
            clearNeStat();
            update(trapType,trapSN);
            
        }

        public void statistic() {
            for(TrapSNStat stat:neStat){
                if(stat!=null) 
                    stat.statistic();
            }
        }

        /**
         * lostinfo.trapType selects the slot. Under full sync the slot is emptied, so the next SN
         * restarts it through addFirst; otherwise only the gap counter is zeroed, and the same gap
         * has to exceed 60 rounds again before it is reported.
         */
        public void resetNETrapSNStatisticInfo(LostTrapSNInfo lostinfo) {
            TrapSNStat trapstat=neStat.get(lostinfo.trapType);
            if(trapstat!=null){
                if(lostinfo.isNeedFullSync()){/*需要全量同步时清空记录*/
                    neStat.set(lostinfo.trapType, null);
                }else{/*否则只重置统计计数*/
                    trapstat.fristNotChangeCount=0;
                }
            }
        }

        public Vector<TrapSNStat> getNeStat() {
            return neStat;
        }
    }
    /*
     *各类型SN缺失记录信息
     */
    class TrapSNStat {
        /*首个SN及其后尚未连续收到的SN，按顺序存放*/
        LinkedList<Integer> notContinousSN=new LinkedList<Integer>();
        /**
         * Head seen in the previous statistic round while the list had two or more entries.
         */
        int lastStatisticFirstSN=0;  /*如果首个SN有变更，则重新统计*/
        /**
         * Rounds the head has stayed the same while gaps exist, or while the list is empty.
         */
        int fristNotChangeCount=0;
        /**
         * Rounds since the last add, addFirst or updateMinMaxSyncID; popFirstUpdateMaxIDNE also
         * zeroes it.
         */
        int lastReceiveTrapCount=0;
        TrapSNStat(){}
        /*首次添加=设置首SN*/
        void addFirst(int trapSN){
            lastReceiveTrapCount=0;/*收到新的数据后清零计数*/
            notContinousSN.add(Integer.valueOf(trapSN));
        }
        //只更新SYNCID
        public void updateMinMaxSyncID(int minValue,int maxValue){
            lastReceiveTrapCount=0;/*收到新的数据后清零计数*/
            if(minValue==INIT_SERIAL_NUMBER)
                return;
            /*删除小于最小的*/
            Iterator<Integer> it=notContinousSN.iterator();
            java.util.LinkedList<Long> snList=new java.util.LinkedList<Long>();
            // Drops every recorded SN below minValue and logs them; e.g. [5,8] with min 6 becomes
            // [8].
            while(it.hasNext()){
                long sn=it.next().longValue()&0xFFFFFFFF,lminValue=minValue&0xFFFFFFFF;
                if(sn<lminValue){
                    it.remove();
                    snList.add(sn);
                }
            }
            if(snList.isEmpty()==false)
                logger.error("found some serial number less than min sync id,drop it:"+snList);
            
            // If the NE reports a max above the last recorded SN, maxValue+1 is appended, so the
            // SNs in between count as outstanding. E.g. [8] with max 10 becomes [8,11], and
            // statistic then watches head 8.
            if(notContinousSN.isEmpty()==false){
                long sn=notContinousSN.getLast().intValue()&0xFFFFFFFF,
                     lmaxValue=maxValue&0xFFFFFFFF;
                if(lmaxValue>sn)
                    notContinousSN.add(maxValue+1);
            }
        }
        /**
         * List rule: the head is the highest SN reached without a gap, and later entries are SNs
         * received past a gap, kept ascending and without duplicates; a single entry means no gap.
         */
        public void add(int trapSN){
            lastReceiveTrapCount=0;/*收到新的数据后清零计数*/
            if(!notContinousSN.isEmpty()){
                Integer firstSN=notContinousSN.get(0);
                // E.g. head 100: SN 50 is ignored (difference 50), while SN 1200 below would need
                // a difference of at least 1000 to clear the list.
                if(trapSN<=firstSN){
                    if((firstSN-trapSN)<DISCARD_NUMBER)
                        return;
                    else
                        /*新的SN比较小超过了DISCARD_NUMBER个值，则认为是新设备上报的*/
                        notContinousSN.clear();
                }else{/*这里后续增加*/
                    // E.g. head 100: SN 1101 clears the list (difference 1001), while SN 1100 is
                    // inserted.
                    if((trapSN-firstSN)>DISCARD_NUMBER){
                        /*新的trapSN超过了首次的DISCARD_NUMBER个值，则重设首次值*/
                        notContinousSN.clear();
                    }else{/*保持为相对值的大小关系*/
                        insertNotContinousSN(trapSN);/*trapSN<=firstSN不可能成立*/
                    }
                }
            }
        }
        /*插入不连续的值(按顺序插入)*/
        private void insertNotContinousSN(int trapSN) {
            // The cursor stands just after the head, so the head itself is never moved by an
            // insert.
            ListIterator<Integer> it=notContinousSN.listIterator();
            
            long firstValue=it.next().intValue();firstValue&=0xFFFFFFFF;
            long longtrapSN=trapSN;longtrapSN&=0xFFFFFFFF;
            if(firstValue==longtrapSN)/*完全相同的数据*/
                return;
            // The next SN in sequence goes directly after the head and mergeFirst folds the run;
            // e.g. [10,12] plus 11 gives [10,11,12], then [12].
            if(firstValue+1==longtrapSN){/*连续数据则直接追加*/
                it.add(trapSN);
                mergeFirst();
            }else
            {
                insertValue(it,trapSN);
            }
        }
        /**
         * Scans forward for the first larger value; an equal value returns without change. E.g.
         * [10,13,15] plus 14 gives [10,13,14,15], and plus 20 gives [10,13,15,20].
         */
        private void insertValue(ListIterator<Integer> it, int trapSN) {
            if(it.hasNext()==false){/*只有首个值时,直接添加*/
                it.add(trapSN);
                return;
            }
            int value=0;
            while(it.hasNext()){/*集合中有元素*/
                value=it.next();
                if(trapSN==value)
                    return;
                if(trapSN<value)
                    break;
            }

            // set overwrites the element just returned (value) with trapSN, and add puts value
            // back after it, which amounts to inserting trapSN before value.
            if(it.hasNext()==false){
                if(trapSN<value){/*前插*/
                    it.set(trapSN);
                    it.add(value);
                }else{/*追加*/
                    it.add(trapSN);
                }
            }else{/*前插*/
                it.set(trapSN);
                it.add(value);
            }
        }
        /*删除首部已连续的SN，只保留最后一个连续值*/
        private void mergeFirst() {
            // Counts how many entries after the head continue it by +1, then removes that many
            // from the front, so the last value of the run becomes the head; e.g. [10,11,12,15]
            // gives count 2 and then [12,15].
            ListIterator<Integer> it=notContinousSN.listIterator();
            long prevValue=it.next().longValue();
            int count=0;
            while(it.hasNext()){
                long value=it.next();
                if(value==(prevValue+1))
                    count++;
                else
                    break;
                prevValue=value;
            }
            it=notContinousSN.listIterator();
            while(count-->0 && it.hasNext()){
                it.next();
                it.remove();
            }
        }

        
        /*统计第一个不连续SN没有变更的次数，如果首个SN有变化，则重新统计*/
        void statistic(){
            // Called once per timer round by NETrapSNStat.statistic.
            ++lastReceiveTrapCount;
            switch(notContinousSN.size()){
                case 0:/*没有不连续SN，增加计数器*/
                    ++fristNotChangeCount;
                    break;
                case 1:/*只有一个不影响正常连续的，清除统计值*/
                    fristNotChangeCount=0;
                    break;
                // With gaps, the counter grows only while the head stays the same. E.g. if head 12
                // is first seen in round 1 (reset to 0), the count reaches 61 in round 62 and
                // getFirstLostNE can then pick it.
                default:{
                    int firstSN=notContinousSN.getFirst().intValue();
                    if(lastStatisticFirstSN==firstSN)
                        ++fristNotChangeCount;
                    else{
                        fristNotChangeCount=0;
                        lastStatisticFirstSN=firstSN;
                    }
                    break;
                }
            }
        }
        
    };
    /**
     * A new entry stores the given instance, so its first SN goes through update; a null or
     * different instance goes through updateNewInstance instead.
     */
    private void updateLastTrapSN(int neID, OID instance,int trapType,int trapSN)
    {
        logger.debug(String.format("neid:%d,trap:%d,trapSN:%d",neID,trapType,trapSN));
        synchronized(neTrapLastSNMap){
            NETrapSNStat neStat=neTrapLastSNMap.get(neID);
            if(neStat==null){//第一次
                neStat=new NETrapSNStat();
                neStat.instance=instance;
                neTrapLastSNMap.put(neID, neStat);
            }
            if(neStat.instance!=null && neStat.instance.equals(instance))
                neStat.update(trapType, trapSN);
            else{
                neStat.instance=instance;
                neStat.updateNewInstance(trapType, trapSN);
            }
        }
    }
    static int ALARM_SN_POS=0;
    static int EVENT_SN_POS=1;
    static int TOTAL_SNTYPE_NUMBER=EVENT_SN_POS+1;
    /**
     * Order matches ALARM_SN_POS and EVENT_SN_POS.
     */
    static OID[] SyncTableOID={TrapOIDDefine.hwAlarmSyncPara,TrapOIDDefine.hwEventSyncPara};
    public void updateLastAlarmSN(int neID, OID instance, int trapSN) {
        updateLastTrapSN(neID,instance,ALARM_SN_POS,trapSN);
    }
    public void updateLastEventSN(int neID, OID instance, int trapSN) {
        updateLastTrapSN(neID,instance,EVENT_SN_POS,trapSN);
    }
    @SuppressWarnings("unused")
    public void statistic() {
        // One timer tick; both thresholds are counted in calls of this method.
        synchronized(neTrapLastSNMap){
            for (Iterator<Map.Entry<Integer, NETrapSNStat>> it = neTrapLastSNMap.entrySet().iterator(); it.hasNext();) {
                Map.Entry<Integer, NETrapSNStat>entry=it.next();
                entry.getValue().statistic();
            }
        }        
    }
    /**
     * Returns null when nothing qualifies; the reset that follows keeps the same record from being
     * returned on the next call.
     */
    public LostTrapSNInfo popFirstLostNE() {
        LostTrapSNInfo lostinfo=getFirstLostNE();
        resetNETrapSNStatisticInfo(lostinfo);
        return lostinfo;
    }
    private LostTrapSNInfo getFirstLostNE() {
        LostTrapSNInfo lostinfo;
        /*遍历并查找首个SN未变化超过SYNCFIRSTNOTCHANGETIMES次的*/
        synchronized(neTrapLastSNMap){
            // Among the stats whose count exceeds 60, the one with the smallest count wins; ties
            // keep the first met in HashMap order, which is unspecified.
            TrapSNStat oldestLost=null;
            int oldestNE=0,oldesttraptype=0;OID oldestInstance=null;
            for (Iterator<Map.Entry<Integer, NETrapSNStat>> it = neTrapLastSNMap.entrySet().iterator(); it.hasNext();) {
                Map.Entry<Integer, NETrapSNStat>entry=it.next();
                // trapType mirrors the vector index, so it advances for null slots too.
                int trapType=0;
                for(Iterator<TrapSNStat> ittrap=entry.getValue().getNeStat().iterator();ittrap.hasNext();){
                    TrapSNStat stat=ittrap.next();
                    if(stat==null){
                        trapType++;
                        continue;
                    }
                    if(stat.fristNotChangeCount>SYNCFIRSTNOTCHANGETIMES)
                    {
                        if(oldestLost==null || stat.fristNotChangeCount<oldestLost.fristNotChangeCount){
                            oldestLost=stat;
                            oldestNE=entry.getKey().intValue();
                            oldesttraptype=trapType;
                            oldestInstance=entry.getValue().instance;
                        }
                    }
                    trapType++;
                }
            }
            lostinfo=convertLostInfo(oldestNE,oldestInstance,oldesttraptype,oldestLost);
        }
        return lostinfo;
    }
    private void resetNETrapSNStatisticInfo(LostTrapSNInfo lostinfo) {
        if(lostinfo==null)
            return;
        synchronized(neTrapLastSNMap){
            /*获取网元的记录，如果有，则重置统计信息*/
            NETrapSNStat neinfo=neTrapLastSNMap.get(lostinfo.neID);
            if(neinfo!=null){
                neinfo.resetNETrapSNStatisticInfo(lostinfo);
            }
        }
    }
    /**
     * The list is cloned so that the returned reportSN does not change with later inserts.
     */
    private LostTrapSNInfo convertLostInfo(int oldestNE, OID oldestInstance, int trapType,TrapSNStat oldestLost) {
        if(oldestLost!=null){
            LostTrapSNInfo lost=new LostTrapSNInfo();
            lost.neID=oldestNE;
            lost.trapType=trapType;
            lost.instance=oldestInstance;
            lost.reportSN=(List)oldestLost.notContinousSN.clone();
            return lost;
        }
        return null;
    }
    /*遍历并查找无新trap超过SYNCNONEWTRAPTIMES次的*/
    public LostTrapSNInfo popFirstUpdateMaxIDNE() {
        synchronized(neTrapLastSNMap){
            TrapSNStat oldestLost=null;
            int oldestNE=0;
            NETrapSNStat oldestInstance=null;
            for (Iterator<Map.Entry<Integer, NETrapSNStat>> it = neTrapLastSNMap.entrySet().iterator(); it.hasNext();) {
                Map.Entry<Integer, NETrapSNStat>entry=it.next();
                for(Iterator<TrapSNStat> ittrap=entry.getValue().getNeStat().iterator();ittrap.hasNext();){
                    TrapSNStat stat=ittrap.next();
                    if(stat==null){
                        continue;
                    }
                    // Picks the smallest idle count above 3600, ties going to the first met.
                    if(stat.lastReceiveTrapCount>SYNCNONEWTRAPTIMES)
                    {
                        if(oldestLost==null || stat.lastReceiveTrapCount<oldestLost.lastReceiveTrapCount){
                            oldestLost=stat;
                            oldestNE=entry.getKey().intValue();
                            oldestInstance=entry.getValue();
                        }
                    }
                }
            }
            // Only neID and instance are filled in here; trapType and reportSN are not set.
            // Zeroing every type's idle counter for that NE keeps it from being picked again for
            // another 3600 or more rounds.
            LostTrapSNInfo trapinfo=null;
            if(oldestLost!=null){
                trapinfo=new LostTrapSNInfo();
                trapinfo.neID=oldestNE;
                if(oldestInstance!=null){
                    /*获取数据后，清空当前网元所有计数器*/
                    trapinfo.instance=oldestInstance.instance;
                    for(TrapSNStat nestat:oldestInstance.neStat)
                        if(nestat!=null){
                            nestat.lastReceiveTrapCount=0;
                        }
                }
            }
            return trapinfo;
        }
    }
    /**
     * Drops both types; a later SN recreates the entry through updateLastTrapSN.
     */
    public void removeNE(int neID) {
        synchronized(neTrapLastSNMap){
            neTrapLastSNMap.remove(neID);
        } 
    }
    /**
     * Reads the four sync ids from the PDU as ints and creates the NE record with neinfo's
     * instance if it is missing; a pair containing 0 leaves that type unchanged.
     */
    public void updateMinMaxSN(LostTrapSNInfo neinfo, PDU syncIDpdu) {
        int minAlarmID=syncIDpdu.getVariable(TrapOIDDefine.hwMinAlmSyncIndex).toInt(),
            maxAlarmID=syncIDpdu.getVariable(TrapOIDDefine.hwMaxAlmSyncIndex).toInt(),
            minEventID=syncIDpdu.getVariable(TrapOIDDefine.hwMinEvtSyncIndex).toInt(),
            maxEventID=syncIDpdu.getVariable(TrapOIDDefine.hwMaxEvtSyncIndex).toInt();
        synchronized(neTrapLastSNMap){
            /*获取网元的记录，如果没有则新建*/
            NETrapSNStat neStat=neTrapLastSNMap.get(neinfo.getNeID());
            if(neStat==null){
                neStat=new NETrapSNStat();
                neStat.instance=neinfo.getInstanceOID();
                neTrapLastSNMap.put(neinfo.getNeID(), neStat);
            }
            neStat.updateMinMaxSyncID(minAlarmID,maxAlarmID,minEventID,maxEventID);
        }
    }
}
