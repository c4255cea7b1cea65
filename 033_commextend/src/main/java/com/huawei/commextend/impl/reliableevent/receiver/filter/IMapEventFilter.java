/*
 * Decides whether this receiving process should take a reliable event, using subscriptions and
 * sender filters read from two bcp files under the APP_ROOT path. The constructor parses the
 * receiver text and fills the subscription map, which maps each event ID to its targets. It then
 * derives per-task-manager event lists for the local process and reads the filter map, which maps
 * event ID to receiving process to sending processes. isReceiverEvent copies an event's targets,
 * narrows them by the filter map when the event has an entry there, and keeps those whose
 * subscribed state accepts the current state. Subscribe and unsubscribe calls edit the
 * subscription map under the object monitor, then re-run the per-task-manager scan.
 */
package com.huawei.commextend.impl.reliableevent.receiver.filter;

import com.huawei.commextend.impl.reliableevent.receiver.enums.EventReceiveStrategy;
import com.huawei.commextend.impl.reliableevent.receiver.enums.RelEventBcp;
import com.huawei.commextend.impl.reliableevent.receiver.model.IMapReceiver;
import com.huawei.commextend.reliableevent.EventTarget;
import com.huawei.commextend.reliableevent.RegisterEntry;
import com.huawei.commextend.reliableevent.receiver.enums.FilterTableColumnIndex;
import com.huawei.commextend.reliableevent.receiver.enums.SubscribTableColumnIndex;
import com.huawei.commextend.reliableevent.sender.model.IMapSender;
import com.huawei.commextend.reliableevent.utils.NumberUtils;

import java.io.BufferedReader;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IMapEventFilter extends AbstractEventFilter {
    private static final Logger LOGGER = LoggerFactory.getLogger(IMapEventFilter.class);

    /**
     * bcp文件中列与列之间的分隔符(正则表达式)
     */
    private static final String BCP_FILE_COLUMN_SEPARATION_SYMBOL = "\t#\\$#\\$#\\$\t";

    /**
     * bcp文件中每行记录末尾的结束符(正则表达式)
     */
    private static final String BCP_FILE_COLUMN_END_SYMBOL = "\t#\\$#\\$#\\$#\\$#\\$#\\$";

    // 目前可靠事件持久化路径：pub/reliableEvent
    private static final String RELIABLE_EVENT_ROOT = System.getenv("APP_ROOT") + "/pub/reliableEvent/";

    // 可靠事件订阅信息
    //      key - eventID
    //      value - 订阅该事件的接收目标列表
    private final Map<Integer, List<EventTarget>> subscibeReliableEventMap = new Hashtable<>();

    /**
     * 可靠事件过滤信息 eventid -> recvprocessid -> set<sendprocessid>
     */
    private final Map<Integer, Map<Integer, Set<Integer>>> filterRealiableEventMap = new HashMap<>();

    /**
     * Maps a task manager ID to the event IDs of targets whose process ID equals the local one and
     * whose handle is the local handle or zero; filled in the constructor and by
     * refreshFilterEvents.
     */
    private final Map<Integer, List<Integer>> filterEvents = new Hashtable<>();

    /**
     * 本地接收进程信息
     */
    private final IMapReceiver receiver;

    /**
     * Its read lock wraps the subscription lookup in isReceiverEvent; the copy made there is also
     * guarded by the object monitor, which the map writers in this class hold.
     */
    private ReentrantReadWriteLock filterLock = new ReentrantReadWriteLock();

    /**
     * The receiver must be parsed before initSubscribEvents, because its process ID and handle
     * decide which loaded subscriptions go into filterEvents and which filter entries
     * filterRecList reads.
     */
    public IMapEventFilter(String receiver) {
        super();
        this.receiver = new IMapReceiver();
        this.receiver.parse(receiver);
        this.initSubscribEvents();
    }

    /**
     * 过滤器根据事件ID判断是否为可靠事件，如果是可靠事件，<br/>
     * 然后再根据事件ID获取在订阅事件bcp文件中该事件对应的多组订阅关系 <br/>
     * 然后查询是否存在事件状态匹配的订阅关系， 而且当前传入的发送方等也能匹配上,如果是，则认为是能够发送给接收人<br/>
     *
     * @param eventId 事件ID
     * @param evtState 事件状态
     * @param sender send方信息
     * @return true是满足接收条件 false 其他
     */
    @Override
    public boolean isReceiverEvent(int eventId, int evtState, String sender) {
        // 是否配置了过滤的事件ID
        if (!super.isReceiveEvent(eventId)) {
            // An event not accepted by the base class filter is rejected before any map is read.
            return false;
        }

        List<EventTarget> reliableSubList = null;
        // 获取该可靠事件的订阅关系(加读锁，保证原子性)
        this.filterLock.readLock().lock();
        // The read lock covers only this lookup. The list is copied under the object monitor, so
        // later use does not touch the shared list.
        try {
            synchronized (this) {
                List<EventTarget> subList = this.subscibeReliableEventMap.get(eventId);
                // The copy lets the filtering below build new lists without holding the monitor
                // while subscribe or unsubscribe calls edit the stored list; an event with no
                // entry stays null and is rejected below.
                reliableSubList = subList == null ? null : new ArrayList<>(subList);
            }
        } catch (Exception e) {
            // On failure the copy stays null, so the event is treated as having no subscribers.
            LOGGER.error("fail to get subscribeMap from filter!", e);
        } finally {
            this.filterLock.readLock().unlock();
        }

        // Only events listed in the filter file go through the sender filter; other events keep
        // every subscribed target. Example: with a filter entry for event 100 allowing sender
        // process 7 to local process 5, a call from sender 8 leaves an empty list and returns
        // false.
        if (this.filterRealiableEventMap.containsKey(eventId)) {
            reliableSubList = this.filterRecList(eventId, sender, reliableSubList);
        }

        if (reliableSubList == null || reliableSubList.isEmpty()) {
            LOGGER.info("No Process subscribt reliable event, eventID = {}", eventId);
            return false;
        }

        // 查询是否存在事件状态匹配的订阅关系
        reliableSubList = this.getEventNeedSend(eventId, evtState, reliableSubList);
        if (reliableSubList == null || reliableSubList.isEmpty()) {
            LOGGER.info("RELIEVENT_TRACE-->not need send, because event is not registried or state is not matchable");
            LOGGER.info("eventid = {}, evtState = {}", eventId, evtState);
            return false;
        }

        // True means at least one target passed both the sender filter and the state check; which
        // targets matched is not returned.
        return true;
    }

    private List<EventTarget> getEventNeedSend(int eventID, int evtState,
        List<EventTarget> reliableSubList) {
        // Builds a new list, so the caller's copy is not changed; targets that fail the state
        // check are only logged.
        List<EventTarget> lstReturn = new ArrayList<>();

        for (EventTarget target : reliableSubList) {
            if (this.checkEventNeedSend(eventID, evtState, target)) {
                // 发送方对应的目标机
                lstReturn.add(target);
            } else {
                LOGGER.info("getEventNeedSend target remove from reliableSubList.");
            }
        }
        return lstReturn;
    }

    private boolean checkEventNeedSend(int eventID, int evtState, EventTarget eventTarget) {
        if (eventID == 69662 || eventID == 69663) {
            // 这两个事件不校验状态，总是需要发送
            LOGGER.info("RELIEVENT_TRACE-->[CheckEventNeedSend] eventid = {}, evtstate = {}", eventID, evtState);
            return true;
        }

        // 状态匹配
        int tmpEventState = eventTarget.eventState;

        // The target's subscribed state selects an EventReceiveStrategy, which judges the current
        // event state. The check runs per target, so two targets of one event can give different
        // answers.
        if (EventReceiveStrategy.get(tmpEventState).isReceiveEvent(evtState)) {
            return true;
        }
        LOGGER.info("CheckEventNeedSend is false:eventid = {}, evtstate = {}, recvProcID = {}", eventID,
            evtState, eventTarget.recvProcID);
        LOGGER.info("recvProcHandle = {}, recvTaskMgrID = {}", eventTarget.recvProcHandle,
            eventTarget.recvTaskMgrID);
        return false;
    }

    /**
     * 加载订阅关系(订阅关系数据来源是两个bcp文件:RelEventBcp.TBL_SUBSCRIBEVENT.fileName&RelEventBcp.TBL_RELEVENTFILT.fileName)
     */
    private boolean initSubscribEvents() {
        // Subscriptions are loaded first because the loop below scans them to fill filterEvents;
        // the filter file is read last and depends on neither.
        this.parseSubscribEventBcp();

        // 获取那些可靠事件设置的有本机消息接收
        Set<Map.Entry<Integer, List<EventTarget>>> eventsSet = this.subscibeReliableEventMap.entrySet();
        for (Map.Entry<Integer, List<EventTarget>> event : eventsSet) {
            for (EventTarget itTarget : event.getValue()) {
                // A zero handle in a subscription acts as a wildcard for the local handle, while
                // the process ID must match exactly. Example: local process 5 with handle 2
                // matches targets (5, 2) and (5, 0), but not (5, 3) or (6, 2).
                if (itTarget.recvProcID == this.receiver.getProcID()
                    && (itTarget.recvProcHandle == this.receiver.getProcHandle()
                    || itTarget.recvProcHandle == (char) 0)) {
                    if (!this.filterEvents.containsKey(itTarget.recvTaskMgrID)) {
                        this.filterEvents.put(itTarget.recvTaskMgrID, new ArrayList<>());
                    }
                    this.filterEvents.get(itTarget.recvTaskMgrID).add(event.getKey());
                }
            }
        }
        this.parseEventFilterBcp();

        LOGGER.info("event subscribe info load completed: reliable event count = {}",
            this.subscibeReliableEventMap.size());

        // Always returns true; read failures are only logged inside the two parse methods.
        return true;
    }

    /**
     * Clearing happens once, before the loop. With isAdd false the map afterwards holds only the
     * given entries; with isAdd true they are appended to the existing targets, even when equal to
     * ones already present.
     */
    private void refreshSubscibeEventMap(Set<RegisterEntry> entries, boolean isAdd) {
        // 如果不是添加订阅关系的，则需要清理之前订阅的关系
        if (!isAdd) {
            synchronized (this) {
                this.subscibeReliableEventMap.clear();
            }
        }

        for (RegisterEntry entry : entries) {
            int eventID = entry.getEventID();
            // The process ID and handle are narrowed to char, the type EventTarget takes; an int
            // cast to char keeps its low 16 bits, so 65537 becomes 1.
            char recvProcID = (char) entry.getRecvProcID();
            char recvProcHandle = (char) entry.getRecvProcHandle();
            int recvTaskMgrID = entry.getRecvTaskMgrID();
            int eventState = entry.getEventState();
            int eventType = entry.getEventType();

            // The monitor is taken per entry rather than for the whole batch, so a concurrent
            // isReceiverEvent can copy a list between two additions.
            synchronized (this) {
                if (!this.subscibeReliableEventMap.containsKey(eventID)) {
                    this.subscibeReliableEventMap.put(eventID, new ArrayList<>());
                }
                this.subscibeReliableEventMap.get(eventID)
                    .add(new EventTarget(recvProcID, recvProcHandle, recvTaskMgrID, eventState, eventType));
                LOGGER.warn("subscribeEventToDB succeed, eventID = {}, recvProcID = {}, recvProcHandle = {}",
                    eventID, recvProcID, recvProcHandle);
                LOGGER.warn("recvTaskMgrID={}, eventState={}, eventType={}", recvTaskMgrID, eventState,
                    eventType);
            }
        }
    }

    /**
     * @param entries           事件注册订阅表
     * @param isAdd             true - 追加订阅关系，false - 清空已有订阅关系后重新加入
     */
    @Override
    public void subscribeEventToDB(Set<RegisterEntry> entries, boolean isAdd) {
        // 更新内存订阅数据
        this.refreshSubscibeEventMap(entries, isAdd);

        // 更新本机订阅事件列表数据
        this.refreshFilterEvents();
    }

    /**
     * @param sender sender的信息
     */
    @Override
    public void unSubscribeEventToDB(String sender) {
        // 解析sender信息
        IMapSender imapSender = new IMapSender();
        // The parsed process ID and handle must both equal a target's values for that target to be
        // removed.
        imapSender.parse(sender);

        synchronized (this) {
            // Removing through the key iterator drops emptied events without a
            // ConcurrentModificationException; the whole sweep runs under one monitor hold.
            Iterator<Integer> iter = this.subscibeReliableEventMap.keySet().iterator();
            while (iter.hasNext()) {
                Integer eventID = iter.next();
                List<EventTarget> targets = this.subscibeReliableEventMap.get(eventID);
                this.unSubscribeEventToDB(imapSender, targets);
                if (targets.isEmpty()) {
                    iter.remove();
                }
            }
        }
        // filterEvents is re-scanned after the monitor block ends; refreshFilterEvents takes the
        // monitor itself.
        this.refreshFilterEvents();
    }

    /**
     * 删除eventID中对应的订阅者列表中指定的订阅者 - 将指定的进程从eventID订阅进程列表中删除
     *
     * @param sender      sender的信息
     * @param targets     eventid的订阅者列表
     */
    private void unSubscribeEventToDB(IMapSender sender, List<EventTarget> targets) {
        Iterator<EventTarget> iter = targets.iterator();
        while (iter.hasNext()) {
            EventTarget target = iter.next();
            // Unlike the filterEvents scan, a zero handle is no wildcard here: the sender's handle
            // must equal the stored one.
            if (sender.getProcID() == target.recvProcID && sender.getProcHandle() == target.recvProcHandle) {
                LOGGER.warn("unSubscribeEventToDB succeed,procID={},procHandle={}", sender.getProcID(),
                    sender.getProcHandle());
                // Removes from the stored list in place, which is why the caller checks afterwards
                // whether the list became empty.
                iter.remove();
            }
        }
    }

    /**
     * Returns a new list and never null; each early return below yields an empty list, meaning no
     * target passes.
     */
    private List<EventTarget> filterRecList(int eventID, String sender,
        List<EventTarget> reliableSubList) {
        List<EventTarget> eventTargetList = new ArrayList<>();

        if (reliableSubList == null || reliableSubList.isEmpty()) {
            return eventTargetList;
        }

        Map<Integer, Set<Integer>> sendRecMap = this.filterRealiableEventMap.get(eventID);
        if (sendRecMap == null || sendRecMap.isEmpty()) {
            return eventTargetList;
        }

        // 本地进程的receiver信息
        char receiveProcID = this.receiver.getProcID();

        // The key is cast to int because the filter map holds Integer keys parsed from the file; a
        // char key would box to Character and never match.
        Set<Integer> sendProcs = sendRecMap.get((int) receiveProcID);
        if (sendProcs == null || sendProcs.isEmpty()) {
            return eventTargetList;
        }

        IMapSender imapSender = new IMapSender();
        // 解析发送进程类
        imapSender.parse(sender);

        for (EventTarget et : reliableSubList) {
            if (et == null) {
                continue;
            }
            // 这里判断的是本地接收者信息与订阅者信息相同 && 发送进程id在过滤配置里面
            if (receiveProcID == et.recvProcID && sendProcs.contains((int) imapSender.getProcID())) {
                // The sender check does not depend on the target, so in one call either every
                // target carrying the local process ID passes or none does. Example: with allowed
                // senders {7}, local ID 5 and sender 7, targets with recvProcID 5 are kept and
                // those with 6 dropped.
                eventTargetList.add(et);
            }
        }

        return eventTargetList;
    }

    /**
     * 刷新订阅事件列表
     */
    private synchronized void refreshFilterEvents() {
        // Declared synchronized because it iterates the subscription map, which subscribe and
        // unsubscribe edit under the same monitor. It uses the same matching rule as
        // initSubscribEvents, and it appends to the existing task-manager lists rather than
        // rebuilding them.
        Set<Map.Entry<Integer, List<EventTarget>>> eventsSet = this.subscibeReliableEventMap.entrySet();
        for (Map.Entry<Integer, List<EventTarget>> event : eventsSet) {
            for (EventTarget itTarget : event.getValue()) {
                if (itTarget.recvProcID == this.receiver.getProcID()
                    && (itTarget.recvProcHandle == this.receiver.getProcHandle()
                    || itTarget.recvProcHandle == (char) 0)) {
                    if (!this.filterEvents.containsKey(itTarget.recvTaskMgrID)) {
                        this.filterEvents.put(itTarget.recvTaskMgrID, new ArrayList<>());
                    }
                    this.filterEvents.get(itTarget.recvTaskMgrID).add(event.getKey());
                }
            }
        }
    }

    /**
     * Each line of the subscription file becomes one EventTarget appended under its event ID; a
     * missing file leaves the map empty.
     */
    private void parseSubscribEventBcp() {
        String path = RELIABLE_EVENT_ROOT + RelEventBcp.TBL_SUBSCRIBEVENT.fileName();
        File file = new File(path);
        if (file.exists()) {
            try (BufferedReader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
                String str;
                while ((str = reader.readLine()) != null) {
                    LOGGER.info("[parseSubscribEventBcp] str--->{}", str);
                    // The end marker is stripped first, so the last column splits cleanly; both
                    // markers are regular expressions with the dollar signs escaped.
                    str = str.replaceFirst(BCP_FILE_COLUMN_END_SYMBOL, "");
                    String[] strs = str.split(BCP_FILE_COLUMN_SEPARATION_SYMBOL);
                    // A line with the wrong column count or a non-numeric column stops the whole
                    // read through the return; targets from earlier lines stay loaded.
                    if (strs.length != RelEventBcp.TBL_SUBSCRIBEVENT.getTotalColumns()
                        || !NumberUtils.isNumber(strs)) {
                        LOGGER.error("MCDB..tbl_SubscribEvent.bcp file format is wrong. {}", str);
                        return;
                    }

                    // Column positions come from SubscribTableColumnIndex, and each value is
                    // trimmed before parsing; a parse failure throws to the catch below, which
                    // also ends the read.
                    int eventID = Integer
                        .parseInt(strs[SubscribTableColumnIndex.EVENT_ID.index()].trim());
                    char recvProcID = (char) Integer
                        .parseInt(strs[SubscribTableColumnIndex.RECEIVE_PROCESS_ID.index()].trim());
                    char recvProcHandle = (char) Integer
                        .parseInt(strs[SubscribTableColumnIndex.RECEIVE_PROCESS_HANDLE.index()].trim());
                    int recvTaskMgrID = Integer.parseInt(
                        strs[SubscribTableColumnIndex.RECEIVE_TASKMGR_ID.index()].trim());
                    int eventState = Integer
                        .parseInt(strs[SubscribTableColumnIndex.EVENT_STATE.index()].trim());
                    int eventType = Integer
                        .parseInt(strs[SubscribTableColumnIndex.EVENT_TYPE.index()].trim());
                    // 将相应数据添加到订阅关系对象中
                    synchronized (this) {
                        if (!this.subscibeReliableEventMap.containsKey(eventID)) {
                            this.subscibeReliableEventMap.put(eventID, new ArrayList<>());
                        }
                        this.subscibeReliableEventMap.get(eventID).add(new EventTarget(recvProcID,
                            recvProcHandle, recvTaskMgrID, eventState, eventType));
                    }
                }
            } catch (Exception e) {
                // Read and parse errors are logged and swallowed, so the constructor still
                // completes with whatever was loaded.
                LOGGER.error(e.getMessage(), e);
            }
        }
    }

    /**
     * Builds the nested filter map: each valid line adds its sending process ID to the set for its
     * event ID and receiving process ID. Example: two lines for event 100 and receiver 5, with
     * senders 7 and 8, give 100 -> 5 -> {7, 8}.
     */
    private void parseEventFilterBcp() {
        String path = RELIABLE_EVENT_ROOT + RelEventBcp.TBL_RELEVENTFILT.fileName();
        File file = new File(path);
        if (file.exists()) {
            try (BufferedReader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
                String str;
                while ((str = reader.readLine()) != null) {
                    LOGGER.info("[parseEventFilterBcp] str--->{}", str);
                    str = str.replaceFirst(BCP_FILE_COLUMN_END_SYMBOL, "");
                    String[] strs = str.split(BCP_FILE_COLUMN_SEPARATION_SYMBOL);
                    if (strs.length != RelEventBcp.TBL_RELEVENTFILT.getTotalColumns()
                        || !NumberUtils.isNumber(strs)) {
                        LOGGER.error("MCDB..tbl_RelEventFilt.bcp file format is wrong. {}", str);
                        // A bad line ends the loop, with the same effect as the return in
                        // parseSubscribEventBcp; entries from earlier lines are kept.
                        break;
                    }
                    int eventID = Integer.parseInt(strs[FilterTableColumnIndex.EVENT_ID.index()].trim());
                    int recProcID = Integer
                        .parseInt(strs[FilterTableColumnIndex.RECEIVE_PROCESS_ID.index()].trim());
                    int sendProcID = Integer
                        .parseInt(strs[FilterTableColumnIndex.SEND_PROCESS_ID.index()].trim());
                    // The inner map and set are created on first use, and duplicate lines collapse
                    // in the HashSet.
                    Map<Integer, Set<Integer>> sendRecMap = this.filterRealiableEventMap.get(eventID);
                    if (sendRecMap == null) {
                        sendRecMap = new HashMap<>();
                        this.filterRealiableEventMap.put(eventID, sendRecMap);
                    }
                    Set<Integer> sendSet = sendRecMap.get(recProcID);
                    if (sendSet == null) {
                        sendSet = new HashSet<>();
                        sendRecMap.put(recProcID, sendSet);
                    }
                    sendSet.add(sendProcID);
                }
            } catch (Exception e) {
                // Errors are logged and swallowed, leaving the filter map with the lines read so
                // far.
                LOGGER.error(e.getMessage(), e);
            }
        }
    }

    @Override
    public void close() {
        // After the base class closes, the subscription map is empty, so isReceiverEvent finds no
        // targets and returns false for any event.
        super.close();
        this.subscibeReliableEventMap.clear();
        this.filterEvents.clear();
    }

}
