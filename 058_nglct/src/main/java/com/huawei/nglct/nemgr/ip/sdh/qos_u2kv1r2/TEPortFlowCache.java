/*
 * Keeps the latest port traffic readings for one network element in a single shared instance and
 * queries the device when nothing is cached. queryPortFlowData clears the cache, turns the request
 * into commands, keeps only the port RMON flux reads, sends them and passes the answered
 * operations to parsePortFlowData. parsePortFlowData turns each fault-free output into a
 * TEQosPortFlowData and raises maxVelocity to the largest valid receive or transmit value. It then
 * replaces the cache with this element's list, so the map holds at most one entry unless
 * setFlowDatas installs another map.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos_u2kv1r2;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.ip.sdh.qos.TEQosUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 以太网端口OPC流量列表
 * 
 *
 */
public class TEPortFlowCache {
    /**
     * 存放特定网元的流量的Map
     */
    private Map<Integer, List<TEQosPortFlowData>> flowDatas = new Hashtable<Integer, List<TEQosPortFlowData>>();

    private TimeZoneDateBean timeProccessor = null;

    /**
     * 最大数据显示数目，默认为20
     */
    private int numOfData = 20;

    /**
     * 最大流量速率，默认为零
     */
    private double maxVelocity = 0.0;

    /**
     * 最小流量速率，默认为零
     */
    private double minVelocity = 0.0;

    /**
     * Readings exactly equal to this value are left out of maxVelocity but are still stored in the
     * list.
     */
    static final double INVALIDVALUE = 4294967295.0;

    /**
     * 返回numOfData
     * 
     * @return numOfData numOfData
     */
    public int getNumOfData() {
        return numOfData;
    }

    /**
     * 返回maxVelocity
     * 
     * @return maxVelocity maxVelocity
     */
    public double getMaxVelocity() {
        return maxVelocity;
    }

    /**
     * 设置maxVelocity
     * 
     * @param maxVelocity
     *            maxVelocity
     */
    public void setMaxVelocity(double maxVelocity) {
        // parsePortFlowData only ever raises this value and never resets it, so the maximum spans
        // every parse since the last call here.
        this.maxVelocity = maxVelocity;
    }

    /**
     * 返回minVelocity
     * 
     * @return minVelocity minVelocity
     */
    public double getMinVelocity() {
        return minVelocity;
    }

    /**
     * 设置flowDatas
     * 
     * @param flowDatas
     *            flowDatas
     */
    public void setFlowDatas(Map<Integer, List<TEQosPortFlowData>> flowDatas) {
        // Replaces the whole map; later queries clear and refill whichever map is installed.
        this.flowDatas = flowDatas;
    }

    /**
     * 
     * 获取此网元的此端口流量数据，缓存中没有时向网元查询
     * 
     * @param neid
     *            网元ID
     * @param inputData
     *            查询参数
     * @return List<TEQosPortFlowData> 以太网端口列表
     */
    public List<TEQosPortFlowData> getFlowDatas(int neid, Datainterface inputData) {
        TELogFactory.getNormalLogger().info("the buffer map's size->!" + flowDatas.size());
        // Hashtable lookup keyed by the boxed neid. inputData is used only on a miss, so a cached
        // list is returned even when the query parameters differ.
        List<TEQosPortFlowData> list = flowDatas.get(neid);
        if (list == null) {
            list = queryPortFlowData(neid, inputData);
        }
        return list;
    }

    private static TEPortFlowCache instance = null;

    /**
     * 构造函数
     */
    private TEPortFlowCache() {
    }

    /**
     * 获取单例
     * 
     * @return instance
     */
    public static synchronized TEPortFlowCache getInstance() {
        // Lazy creation under the class lock, so concurrent first calls share one instance.
        if (instance == null) {
            instance = new TEPortFlowCache();
        }

        return instance;
    }

    /**
     * 
     * 读取流量数据
     * 
     * @param neid
     *            网元ID
     * @param inputData
     *            查询参数
     * @return List<TEQosPortFlowData> 流量数据列表
     */
    public List<TEQosPortFlowData> queryPortFlowData(int neid, Datainterface inputData) {
        // Clearing up front drops every cached element, so a query that fails leaves the cache
        // empty.
        flowDatas.clear();
        int retCode = 0;
        List<TEQosPortFlowData> list = new ArrayList<TEQosPortFlowData>();
        try {
            timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
            TEQosUtil.splitTime(neid, inputData);

            SubFunc subfunc = TECreateObjectFactory.getSubFunc(neid, 2179096);
            ArrayList operationList = TEDataConverter.convertToOperation(subfunc, inputData, neid);
            // A null or empty command list returns an empty result without contacting the device.
            if (null == operationList || operationList.size() == 0) {
                TELogFactory.getNormalLogger().info("queryPortFlowData fail, no operation!");
                return list;
            }
            // 过滤操作
            fliterOperation(neid, operationList);

            // If sendCommand returns null, retCode stays 0 and the operations are still parsed;
            // the fault code of each output then decides what is kept.
            OperationResult portFlowResult = TECommuNEMgr.getInstance().sendCommand(neid, operationList, 60, subfunc);
            if (null != portFlowResult) {
                retCode = portFlowResult.retCode;
            }

            if (retCode == 0) {
                list = parsePortFlowData(neid, operationList);
            }
        } catch (Exception e) {
            // Exceptions are only logged, and the caller receives an empty list because list is
            // reassigned only after parsing returns.
            TELogFactory.getNormalLogger().error("queryPortFlowData fail!", e);
        }
        return list;
    }

    /**
     * 过滤操作
     * 
     * @param operationList
     */
    private void fliterOperation(int neid, List operationList) {
        // Removes items in place through the iterator, so afterwards the caller's list holds only
        // port RMON flux reads; neid is not used.
        Iterator<Operation> iter = operationList.iterator();
        Operation oper = null;
        while (iter.hasNext()) {
            oper = iter.next();
            if (!"NSCMD_ETHN_GET_PORT_RMONWATCH_FLUX".equals(oper.getName())) {
                iter.remove();
            }
        }
    }

    /**
     * 
     * 解析端口流量
     *
     * @param neid
     *            网元ID
     * @param opers
     *            操作列表
     * @return List<TEQosPortFlowData> 以太网端口列表
     */
    public List<TEQosPortFlowData> parsePortFlowData(int neid, List opers) {
        String calendar = null;
        TEQosPortFlowData qosdata = null;
        List<TEQosPortFlowData> list = new ArrayList<TEQosPortFlowData>();
        int ilen = opers.size();
        for (int i = 0; i < ilen; i++) {
            Operation oper = (Operation) opers.get(i);
            // Operations with other names are skipped, so unfiltered lists such as the inherited
            // one from TEPortFlowInitTable can be passed in.
            if ("NSCMD_ETHN_GET_PORT_RMONWATCH_FLUX".equals(oper.getName())) {
                Output[] outPuts = oper.getOutput();
                int jlen = outPuts.length;
                for (int j = 0; j < jlen; j++) {
                    Output outPut = outPuts[j];
                    // Only outputs whose first fault code is 0 become rows; failed outputs are
                    // dropped without a log.
                    if (0 == Integer.valueOf(outPut.getFault(0).getCode()).intValue()) {
                        int slotid = Integer.parseInt(outPut.getPartValue("slotid"));
                        int port = Integer.parseInt(outPut.getPartValue("port"));
                        // The device date is taken as UTC and converted to the element's local
                        // time string.
                        calendar = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).UTCToTime(
                                outPut.getPartValue("date"));
                        double rxData = Double.valueOf(outPut.getPartValue("rxdata")).doubleValue();
                        double txData = Double.valueOf(outPut.getPartValue("txdata")).doubleValue();

                        // Example: with maxVelocity 0, rx 1200 and tx 800 raise it to 1200. If rx
                        // equals INVALIDVALUE it is ignored, and tx 800 sets the maximum instead.
                        if (Double.compare(rxData, INVALIDVALUE) != 0 && Double.compare(maxVelocity, rxData) < 0) {
                            maxVelocity = rxData;
                        }
                        if (Double.compare(txData, INVALIDVALUE) != 0 && Double.compare(maxVelocity, txData) < 0) {
                            maxVelocity = txData;
                        }

                        qosdata = new TEQosPortFlowData(slotid, port);
                        qosdata.setDate(calendar);
                        qosdata.setFlowVelocityIn(Double.valueOf(rxData));
                        qosdata.setFlowVelocityOut(Double.valueOf(txData));
                        list.add(qosdata);
                    }
                }
            }
        }

        // The cache is emptied and refilled with only this element's list, even when that list is
        // empty.
        flowDatas.clear();
        flowDatas.put(neid, list);
        return list;
    }

}
