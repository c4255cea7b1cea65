/*
 * Collects traceroute notifications per network element. A static map keeps one instance per
 * element id; the instance is created on first lookup and removed by cleardata. registerListener
 * subscribes a single inner handler to the response, end and timeout events. The handler, holding
 * lock, turns each output entry into a record and appends it to the matching list.
 * TETraceRouteBean clears the lists at the start of a run, reads them on each refresh, and calls
 * unregister and cleardata once an end record for its address is present.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.pingtraceroute;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 接收并保存traceroute事件通知
 */
public class TETraceRouteProcess {
    /**
     * 用于保存traceroutersp收集到的数据
     */
    private List resList = null;

    /**
     * 用于保存timeout收集到的数据
     */
    private List outTimeList = null;

    /**
     * 用于保存traceroutend收集到的数据
     */
    private List statList = null;

    /**
     * 存储网元和其数据结果的映射集合
     */
    private static Map<Integer, TETraceRouteProcess> reportMap = new HashMap<Integer, TETraceRouteProcess>();

    /**
     * 事件监听器
     */
    private TETraceRouteNoticeHandler traceTestNotice = null;

    /**
     * 是否已注册监听器
     */
    private boolean hasRegister = false;

    /**
     * Monitor shared by registerListener, unregister and the handler, so for this instance a
     * notice is not processed while listeners are being added or removed.
     */
    private Object lock = new Object();

    /**
     * 网元id值
     */
    private int neid;

    public void setNeid(int neid) {
        this.neid = neid;
    }

    /**
     * 得到traceroutersp收到的信息
     * @return 信息
     */
    public synchronized List getResData() {
        // Returns the live list, not a copy; the handler appends to this same list, and
        // TETraceRouteBean iterates it during a refresh.
        return resList;
    }

    /**
     * 得到traceroutetimeout收到的信息
     * @return 信息
     */
    public synchronized List getOutTimeData() {
        return outTimeList;
    }

    /**
     * 得到traceroutend收到的信息
     * @return 信息
     */
    public synchronized List getStatData() {
        return statList;
    }

    /**
     * 存储每个网元数据信息的对象
     * @param neid 网元id
     * @return 本类
     */
    public static TETraceRouteProcess getTraceRouteProcess(int neid) {
        // Lookup or create: the first call for element 7 builds an instance and stores it under 7.
        // Later calls return that same instance until cleardata removes the entry.
        Integer key = neid;
        TETraceRouteProcess ptr = null;
        if (!reportMap.containsKey(key)) {
            ptr = new TETraceRouteProcess(neid);
            reportMap.put(key, ptr);
            return ptr;
        }
        return reportMap.get(key);
    }

    /**
     * Each list starts empty and is typed for the records it will hold: responses, timeouts and
     * end records.
     */
    private TETraceRouteProcess(int neid) {
        this.neid = neid;
        resList = new ArrayList<TETraceRouteResponse>();
        outTimeList = new ArrayList<TETraceRouteTimeOut>();
        statList = new ArrayList<TETraceRouteEnd>();
    }

    /**
     * 注册事件监听器
     */
    public void registerListener() {
        // One handler object is created per call and registered for all three events, and
        // unregister passes the same object back to remove it. hasRegister turns true only after
        // all three registrations return normally; if one throws, the error is logged and the flag
        // is left as it was.
        synchronized (lock) {
            //注册traceroutersp事件监听器
            traceTestNotice = new TETraceRouteNoticeHandler();
            try {
                TENECommMgr.getInstance().registerListener(
                        TECreateObjectFactory
                                .getOperation(neid,
                                        "NSEVT_PTN_ROUTE_TRACEROUTE_RSP"),
                        traceTestNotice);
                //注册traceroutend事件监听器
                TENECommMgr.getInstance().registerListener(
                        TECreateObjectFactory
                                .getOperation(neid,
                                        "NSEVT_PTN_ROUTE_TRACEROUTE_END"),
                        traceTestNotice);
                //注册traceroutetimeout事件监听器
                TENECommMgr.getInstance().registerListener(
                        TECreateObjectFactory
                                .getOperation(neid,
                                        "NSEVT_PTN_ROUTE_TRACEROUTE_OUTTIME"),
                        traceTestNotice);
                hasRegister = true;
            } catch (Exception e) {
                //注册事件失败
                TELogFactory.getNormalLogger().error("TETraceRouteProcess registerListener error!", e);
            }
        }
    }

    /**
     * 注销通知监听器
     * @param neid 网元id
     */
    public void unregister(int neid) {
        // The operations are built from the neid argument, not the field, and traceTestNotice is
        // the handler from the latest registerListener call.
        synchronized (lock) {
            //注销traceroutersp通知监听器
            TENECommMgr.getInstance().unregisterListener(
                    TECreateObjectFactory
                            .getOperation(neid,
                                    "NSEVT_PTN_ROUTE_TRACEROUTE_RSP"),
                    traceTestNotice);
            //注销traceroutend通知监听器
            TENECommMgr.getInstance().unregisterListener(
                    TECreateObjectFactory
                            .getOperation(neid,
                                    "NSEVT_PTN_ROUTE_TRACEROUTE_END"),
                    traceTestNotice);
            //注销traceroutetimeout通知监听器
            TENECommMgr.getInstance().unregisterListener(
                    TECreateObjectFactory
                            .getOperation(neid,
                                    "NSEVT_PTN_ROUTE_TRACEROUTE_OUTTIME"),
                    traceTestNotice);
            hasRegister = false;
        }
    }

    /**
     * 是否已经监听过
     * @return 结果
     */
    public boolean hasRegisterd() {
        return hasRegister;
    }

    /**
     * 清除所有的数据
     */
    public void clear() {
        // Empties the lists but keeps the registration and the map entry; the bean calls it at the
        // start of a new run.
        resList.clear();
        outTimeList.clear();
        statList.clear();
    }

    /**
     * 清除该网元上所有数据
     * @param neid 网元id
     */
    public void cleardata(int neid) {
        // Works on the map entry for the given neid, which need not be this instance. It clears
        // that entry's lists and removes the entry, and it does nothing when no entry exists.
        if (reportMap.containsKey(neid)) {
            //清除该网元对应的数据
            reportMap.get(neid).clear();
            //清除网元id
            reportMap.remove(neid);
        }
    }

    /**
     * 内部类，用于接收消息通知
     *
     */
    class TETraceRouteNoticeHandler implements NoticeHandler {

        /**
         * handle事件通知
         *
         * @param neID                 网元ID
         * @param operation            事件
         * @param cmdkey                命令的key，补充事件与命令的关系用的。
         */
        @Override
        public void handleNotice(int cmdkey, int neID, Operation operation) {
            // Dispatches by operation name; names other than the three traceroute events are
            // ignored.
            String operName = operation.getName();
            synchronized (lock) {
                if ("NSEVT_PTN_ROUTE_TRACEROUTE_RSP".equals(operName)) {
                    processTraceRouteRsp(neID, operation);
                } else if ("NSEVT_PTN_ROUTE_TRACEROUTE_END".equals(operName)) {
                    processTraceRouteStat(neID, operation);
                } else if ("NSEVT_PTN_ROUTE_TRACEROUTE_OUTTIME".equals(operName)) {
                    processTraceRouteOutTime(neID, operation);
                }
            }
        }

        /**
         * 收集TRACEROUTE_RSP信息数据
         *
         * @param neid          网元id
         * @param oper          需要收集数据的对象
         */
        private void processTraceRouteRsp(int neid, Operation oper) {
            // Each output entry becomes one response record, with parts read by name. The setters
            // convert the two address parts from hex, and the sequence and the three delays are
            // kept as received.
            Output[] outputArr = oper.getOutput();
            int len = outputArr.length;
            for (int i = 0;i < len; i++) {
                TETraceRouteResponse data = new TETraceRouteResponse();
                //destipaddress
                data.setDestipaddress(outputArr[i].getPart("destipaddress").getValue());
                //firstdelay
                data.setFirstdelay(outputArr[i].getPart("firstdelay").getValue());
                //midipaddress
                data.setMidipaddress(outputArr[i].getPart("midipaddress").getValue());
                //packageseq
                data.setPackageseq(outputArr[i].getPart("packageseq").getValue());
                //seconddelay
                data.setSeconddelay(outputArr[i].getPart("seconddelay").getValue());
                //thirddelay
                data.setThirddelay(outputArr[i].getPart("thirddelay").getValue());
                //网元id
                data.setNeid(neid);
                // Appends to the enclosing instance's list, the one TETraceRouteBean reads on
                // refresh.
                TETraceRouteProcess.this.getResData().add(data);
            }
        }

        /**
         * 收集TRACEROUTE_OUTTIME信息数据
         *
         * @param neid          网元id
         * @param oper          需要收集数据的对象
         *
         */
        private void processTraceRouteOutTime(int neid, Operation oper) {
            Output[] outputArr = oper.getOutput();
            int len = outputArr.length;
            // One timeout record per output entry, holding only the converted destination and the
            // element id.
            for (int i = 0;i < len; i++) {
                TETraceRouteTimeOut data = new TETraceRouteTimeOut();
                //destipaddress
                data.setDestipAddress(outputArr[i].getPart("destipaddress").getValue());
                //网元id
                data.setNeid(neid);
                TETraceRouteProcess.this.getOutTimeData().add(data);
            }
        }

        /**
         * 收集TRACEROUTE_END信息数据
         *
         * @param neid          网元id
         * @param oper          需要收集数据的对象
         *
         */
        private void processTraceRouteStat(int neid, Operation oper) {
            Output[] outputArr = oper.getOutput();
            int len = outputArr.length;
            // Each end record appended here is what lets the bean set endFlg and release this
            // collector on its next refresh.
            for (int i = 0;i < len; i++) {
                TETraceRouteEnd data = new TETraceRouteEnd();
                //destipaddress
                data.setDestipAddress(outputArr[i].getPart("destipaddress").getValue());
                //网元id
                data.setNeid(neid);
                TETraceRouteProcess.this.getStatData().add(data);
            }
        }
    }
}
