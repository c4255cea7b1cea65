/*
 * Caches port bandwidth samples per NE id as one shared instance, and queries the NE when asked
 * for an NE it does not hold. getFlowDatas looks the NE up in the map and calls queryPortFlowData
 * only when there is no entry. queryPortFlowData builds operations from the input, keeps only the
 * bandwidth-watch flux command, sends them, and passes them to parsePortFlowData when the return
 * code is 0. The parser turns each successful output into a TEBWWatchData, raises maxVelocity, and
 * replaces the map contents with the new list. TEBWWatchInitTable also calls the parser directly
 * after its own query.
 */
package com.huawei.nglct.nemgr.ip.sdh.portflow_u2kv2r5c01.bwwatch;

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

public class TEBWWatchCache
{
    /*
     * 每个NE对应需要显示的带宽
     */
    private Map<Integer, List<TEBWWatchData>> flowDatas = new Hashtable<Integer, List<TEBWWatchData>>();

    private TimeZoneDateBean timeProccessor = null;
    
    /*
     * 条目数
     */
    private int numOfData = 20;
    /*
     * 带宽的最大值
     */
    private double maxVelocity = 0;
    
    /*
     * 带宽的最小值
     */
    private double minVelocity = 0;
    
    /**
     * Rate value that parsing leaves out of maxVelocity and that TEBWWatchData.toRowParam shows as
     * "/"; it is matched with Double.compare, so only an exact match counts.
     */
    final public static double INVALIDVALUE=4294967295D;

    //get and set方法
    public int getNumOfData()
    {
    	return numOfData;
    }
    
    public double getMaxVelocity()
    {
    	return maxVelocity;
    }
    
    public void setMaxVelocity(double maxVelocity)
    {
    	this.maxVelocity = maxVelocity;
    }
    
    public double getMinVelocity()
    {
    	return minVelocity;
    }
    
    public void setFlowDatas(Map<Integer, List<TEBWWatchData>> flowDatas)
    {
        this.flowDatas = flowDatas;
    }

    public List<TEBWWatchData> getFlowDatas(int neid, Datainterface inputData)
    {
        TELogFactory.getNormalLogger().info("the buffer map's size->!"+ 
                flowDatas.size());
        // A cached empty list counts as a hit; only a missing entry (null) starts an NE query.
        List<TEBWWatchData> list = flowDatas.get(neid);
        // 缓存中没有该NE的数据时向NE查询
        if (list == null)
        {
            list = queryPortFlowData(neid,inputData);
        }
        return list;
    }

    private static TEBWWatchCache instance = null;

    private TEBWWatchCache()
    {
    }

    /**
     * get the instance of TEBWWatchCache.
     * 
     * @return Returns the TEBWWatchCache object.
     */
    public static synchronized TEBWWatchCache getInstance()
    {
        // The method is synchronized, so concurrent first callers all receive the same instance.
        if (instance == null)
        {
            instance = new TEBWWatchCache();
        }
        return instance;
    }

    public List<TEBWWatchData> queryPortFlowData(int neid,Datainterface inputData)
    {
        int retCode=0;
        // This empty list is returned unchanged when no operation is built, the return code is
        // nonzero or an exception is caught, so callers see the same result for a failure and for
        // no data.
        List<TEBWWatchData> list = new ArrayList<TEBWWatchData>();
        try
        {
            timeProccessor = 
                TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
            TEQosUtil.splitTime(neid, inputData);
          	SubFunc subfunc = TECreateObjectFactory.getSubFunc(neid,
          			2179654);
            ArrayList operationList = 
                TEDataConverter.convertToOperation(subfunc,
                                                   inputData,
                                                   neid);
            if (null == operationList || operationList.size() == 0)
            {
                TELogFactory.getNormalLogger().info("queryBWWatchData fail, no operation!");
                return list;
            }
            // Runs before sendCommand, removing other operations from the list in place so they
            // are neither sent nor parsed.
            fliterOperation(neid,operationList);
           	OperationResult bwWatchresult = TECommuNEMgr.getInstance().sendCommand(neid,
			        								operationList, 60, subfunc);
            if (null != bwWatchresult)
            {
                // A null result leaves retCode at 0, so parsing still runs on the operations as
                // they stand.
                retCode = bwWatchresult.retCode;
            }
            if (retCode == 0)
            {
                list = parsePortFlowData(neid,operationList);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("queryBWWatchData fail!",e);
        }
        return list;
    }
    
    /*
     * 过滤非带宽监视的Operation
     */
    private void fliterOperation(int neid,List operationList) {
        // Names are matched ignoring case here, while parsePortFlowData needs an exact match, so
        // an operation whose name differs only in case passes this filter but gives no rows.
        Iterator<Operation>iter = operationList.iterator();
        String operName = "NSCMD_PTNETH_GET_PORT_BWWATCH_FLUX";
        Operation oper = null;
        while(iter.hasNext()){
            oper = iter.next();
            if(!operName.equalsIgnoreCase(oper.getName())){
                iter.remove();
            }
        }
    }
    
    public List<TEBWWatchData> parsePortFlowData(int neid,List opers)
    {
        String calendar=null;
        TEBWWatchData qosdata = null;

        List<TEBWWatchData> list = new ArrayList<TEBWWatchData>();

        int ilen = opers.size();
        Operation oper = null;
        for (int i = 0; i < ilen; i++)
        {
            oper = (Operation) opers.get(i);
            if ("NSCMD_PTNETH_GET_PORT_BWWATCH_FLUX".equals(oper.getName()))
            {
                Output[] outPuts = oper.getOutput();
                int jlen = outPuts.length;
                Output outPut = null;
                for (int j = 0; j < jlen; j++)
                {
                    outPut = (Output) outPuts[j];
                    // Only outputs whose first fault code is 0 become rows; a non-numeric code
                    // throws NumberFormatException, which queryPortFlowData catches and logs.
                    if (0 == Integer.valueOf(outPut.getFault(0).getCode()).intValue())
                    {

                        int slotid = Integer.parseInt(outPut.getPartValue("slotid"));
                        int port = Integer.parseInt(outPut.getPartValue("port"));
                       
                        //调用时区时间转换方法  从服务器GMT跳转到网管GMT
                        calendar = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).UTCToTime(outPut.getPartValue("date"));
                        // Example: with maxVelocity 100, rx 120 and tx equal to INVALIDVALUE, max
                        // becomes 120; the invalid tx is skipped here but still stored in the row.
                        double rxData = Double.valueOf(outPut.getPartValue("rxdata_bw"));
                        double txData = Double.valueOf(outPut.getPartValue("txdata_bw"));
                        if(Double.compare(rxData, INVALIDVALUE)!= 0){
                        	if(Double.compare(maxVelocity,rxData)<0){
                        		maxVelocity = rxData;
                        	}
                        }
                        if(Double.compare(txData, INVALIDVALUE)!= 0){
                        	if(Double.compare(maxVelocity,txData)<0){
                        		maxVelocity = txData;
                        	}
                        }
                        
                        qosdata = new TEBWWatchData(slotid, port);
                        qosdata.setDate(calendar);
                        qosdata.setFlowVelocityIn(Double.valueOf(rxData));
                        qosdata.setFlowVelocityOut(Double.valueOf(txData));
                        list.add(qosdata);
                    }
                }
            }
        }
        // Clearing before the put drops every other NE's entry, so getFlowDatas queries again
        // whenever a different NE was parsed last.
        flowDatas.clear();
        flowDatas.put(neid, list);//将查询的数据添加到界面查询的数据缓存中去
        return list;
    }
 }
