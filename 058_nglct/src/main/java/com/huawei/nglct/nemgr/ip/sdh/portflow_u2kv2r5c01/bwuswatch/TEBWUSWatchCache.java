/*
 * Queries per-port bandwidth usage and port delay statistics from a network element and caches the
 * parsed rows per element in one shared instance. The get methods return the cached list for an
 * element and run a query only when none is stored. Each query converts the input into device
 * operations, drops every operation except the one its parser reads, sends them, and parses the
 * replies when the return code is 0. Parsing also raises maxVelocity to the largest valid reading
 * seen.
 */
package com.huawei.nglct.nemgr.ip.sdh.portflow_u2kv2r5c01.bwuswatch;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.sdh.qos.TEQosUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEBWUSWatchCache
{
    /**
     * Parsed bandwidth rows keyed by element ID; a query clears it and parsing stores one entry,
     * so after a query it holds only the latest element.
     */
    private Map<Integer, List<TEBWUSWatchData>> flowDatas = new Hashtable<Integer, List<TEBWUSWatchData>>();
    /**
     * Delay statistics rows keyed by element ID, kept the same way as flowDatas.
     */
    private Map<Integer, List<TEBtimeStatistcalData>> timeStatistData = new Hashtable<Integer, List<TEBtimeStatistcalData>>();    
    private TimeZoneDateBean timeProccessor = null;
    private  int numOfData = 20;
    /**
     * Largest valid reading seen by either parser; the query methods only raise it and never reset
     * it, so it spans elements and both kinds of data. Example: readings 12.5 then 30 raise it
     * from 0 to 12.5, then to 30.
     */
    private  double maxVelocity = 0;
    private  double minVelocity = 0;
	public int getNumOfData() {
		return numOfData;
	}
	public double getMaxVelocity() {
		return maxVelocity;
	}
	public void setMaxVelocity(double maxVelocity) {
		this.maxVelocity = maxVelocity;
	}
	public double getMinVelocity() {
		return minVelocity;
	}
	public void setFlowDatas(Map<Integer, List<TEBWUSWatchData>> flowDatas) {
		this.flowDatas = flowDatas;
	}
	public void setTimeStatistData(
			Map<Integer, List<TEBtimeStatistcalData>> timeStatistData) {
		this.timeStatistData = timeStatistData;
	}
	
	/**
	 * Sentinel reading: values equal to it are left out of maxVelocity here and are shown as "/"
	 * by TEBWUSWatchData.
	 */
	static final double INVALIDVALUE = 255;
	
    /**
     * Serves the cached list for the element when one exists, ignoring inputData in that case;
     * otherwise queries the element with inputData. A stored empty list counts as cached, while a
     * failed query stores nothing, so the next call queries again.
     */
    public List<TEBtimeStatistcalData> getTimeStatistData(int neid, Datainterface inputData)
    {
        TELogFactory.getNormalLogger().info("the buffer map's size->!" + flowDatas.size());

        List<TEBtimeStatistcalData> list = timeStatistData.get(neid);
        if ( list == null )
        {
            list = queryTimeStatistData(neid, inputData);
        }
        return list;
    }
    
    /**
     * Same cache-or-query rule as getTimeStatistData, applied to bandwidth rows.
     */
    public List<TEBWUSWatchData> getFlowDatas(int neid, Datainterface inputData)
    {
        TELogFactory.getNormalLogger().info("the buffer map's size->!" + flowDatas.size());

        List<TEBWUSWatchData> list = flowDatas.get(neid);
        if ( list == null )
        {
            list = queryPortFlowData(neid, inputData);
        }
        return list;
    }

    private static TEBWUSWatchCache instance = null;

    private TEBWUSWatchCache()
    {
    }

    /**
     * Lazily creates the single shared cache; synchronized so that concurrent first calls create
     * only one instance.
     */
    public static synchronized TEBWUSWatchCache getInstance()
    {
        if ( instance == null )
        {
            instance = new TEBWUSWatchCache();
        }
        return instance;
    }
    
    
    /**
     * 查询端口流量统计
     * */
    public List<TEBWUSWatchData> queryPortFlowData(int neid, Datainterface inputData)
    {
        // Clears the bandwidth cache before querying, so a failed query leaves no entry and the
        // next getFlowDatas call queries again. splitTime runs on inputData before the conversion
        // into operations. Any exception is logged and the list built so far, normally empty, is
        // returned.
        flowDatas.clear();
        List<TEBWUSWatchData> list = new ArrayList<TEBWUSWatchData>();
        int retCode = 0;
        try
        {
            timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
            TEQosUtil.splitTime(neid, inputData);

            SubFunc subfunc = TECreateObjectFactory.getSubFunc(neid,
                    2179654);

            ArrayList operationList = TEDataConverter.convertToOperation(subfunc, inputData, neid);

            if ( null == operationList || operationList.size() == 0 )
            {
                TELogFactory.getNormalLogger().info("queryBWUSWatchData fail, no operation!");
                return list;
            }

            // Removes all operations except the bandwidth read chosen by element type, so only
            // that one is sent.
            fliterOperation(neid,operationList);
            
            OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operationList, 60, subfunc);
            if ( null != result )
            {
                // A null result leaves retCode at 0, so the list is still parsed.
                retCode = result.retCode;
            }

            if ( retCode == 0 )
            {
                list = parsePortFlowData(neid, operationList);
            }
            

        }
        catch ( Exception e )
        {
            TELogFactory.getNormalLogger().error("queryBWUSWatchData fail!", e);
        }
        return list;
    }

    public List<TEBtimeStatistcalData> queryTimeStatistData(int neid, Datainterface inputData)
    {
        // Works like queryPortFlowData but for delay statistics, clearing the delay cache first.
        timeStatistData.clear();
        List<TEBtimeStatistcalData> list = new ArrayList<TEBtimeStatistcalData>();
        int retCode = 0;
        try
        {
            timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);

            TEQosUtil.splitTime(neid, inputData);

            // This sub-function name differs from the operation name that parsetimeStatData
            // accepts. Only the delay-watch operation that the parser reads is kept before sending.
            SubFunc subfunc = TECreateObjectFactory.getSubFunc(neid,
                    "NSCMD_PTNETH_GET_DELAYWATCH_ENABLE");
                                                       

            ArrayList operationList = TEDataConverter.convertToOperation(subfunc, inputData, neid);
            if ( null == operationList || operationList.size() == 0 )
            {
                TELogFactory.getNormalLogger().info("queryTimeStatistData fail, no operation!");
                return list;
            }
            
            fliterOperation(operationList, "NSCMD_CFG_PTNETH_GET_PORT_DELAYWATCH");

            OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operationList,
                    60, subfunc);
            if ( null != result )
            {
                retCode = result.retCode;
            }

            if ( retCode == 0 )
            {
                list = parsetimeStatData(neid, operationList);
            }

        }
        catch ( Exception e )
        {
            TELogFactory.getNormalLogger().error("queryBWUSWatchData fail!", e);
        }
        return list;
    }

    private void fliterOperation(int neid, List operationList)
    {
        // Removes in place, through the iterator, every operation whose name differs from the
        // chosen one, ignoring case; isRtn600 selects the alternative name for element types 60,
        // 55 and 54.
        Iterator<Operation> iter = operationList.iterator();
        String operName = "NSCMD_PTNETH_GET_PORT_BWUSWATCH_FLUX";
        if(isRtn600(neid)){
        	operName = "NSCMD_ETHN_GET_PORT_BWWATCH_FLUX";
        }
        
        
        Operation oper = null;
        while(iter.hasNext())
        {
            oper = iter.next();
            if(!operName.equalsIgnoreCase(oper.getName()))
            {
                iter.remove();
            }
        }

    }

    /**
     * Keeps only operations whose name matches operName, compared ignoring case.
     */
    private void fliterOperation(List operationList, String operName)
    {
        Iterator<Operation> iter = operationList.iterator();
        while(iter.hasNext())
        {
            if(!operName.equalsIgnoreCase(iter.next().getName()))
            {
                iter.remove();
            }
        }
    }

    /**
     * 解析端口流量数据
     * @param neid neid
     * @param opers 操作列表
     * @return 数据列表
     */
    public List<TEBWUSWatchData> parsePortFlowData(int neid, List opers)
    {
        // Reads each output of the matching operation, skips outputs whose first fault code is not
        // 0, and builds one row per port with its local time string and its rx and tx readings.
        // Example: with maxVelocity at 0, rx 12.5 and tx 255 raise it to 12.5 only, since 255 is
        // the sentinel. The resulting list replaces the whole cache as the single entry for this
        // element.
        String calendar = null;
        TEBWUSWatchData qosdata = null;
        List<TEBWUSWatchData> list = new ArrayList<TEBWUSWatchData>();
        Operation oper;
        Output outPuts[];
        Output outPut;
        int ilen = opers.size();
        for ( int i = 0; i < ilen; i++ )
        {
            oper = (Operation) opers.get(i);

            // The name checked here must match the one fliterOperation kept for this element type.
            if(isRtn600(neid) ? "NSCMD_ETHN_GET_PORT_BWWATCH_FLUX".equals(oper.getName()) 
            		:"NSCMD_PTNETH_GET_PORT_BWUSWATCH_FLUX".equals(oper.getName()))
            {              
                outPuts = oper.getOutput();
                int jlen = outPuts.length;
                for ( int j = 0; j < jlen; j++ )
                {
                    outPut = outPuts[j];
                    if ( 0 == Integer.valueOf(outPut.getFault(0).getCode()).intValue() )
                    {
                        // 唯一性标识
                        int slotid = Integer.parseInt(outPut.getPartValue("slotid"));
                        int port = Integer.parseInt(outPut.getPartValue("port"));
                        calendar = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).UTCToTime(outPut
                                .getPartValue("date"));
                        // Readings are stored as received, including the sentinel, so the display
                        // step can show the sentinel as "/".
                        double rxData = Double.valueOf(outPut.getPartValue("rxdata_bwus")); 
                        double txData = Double.valueOf(outPut.getPartValue("txdata_bwus"));
             
                        if(Double.compare(rxData, INVALIDVALUE) != 0 && Double.compare(maxVelocity, rxData) < 0)
                        {
                            maxVelocity = rxData;
                        }
                        
                        if(Double.compare(txData, INVALIDVALUE) != 0 && Double.compare(maxVelocity, txData) < 0)
                        {
                            maxVelocity = txData;
                        }
                        
                        qosdata = new TEBWUSWatchData(slotid,port);
                        qosdata.setDate(calendar);
                        qosdata.setFlowVelocityIn(rxData);
                        qosdata.setFlowVelocityOut(txData);
                        list.add(qosdata);
                        
                    }

                }
            }

        }

        flowDatas.clear();
        flowDatas.put(neid, list);
        return list;
    }
    
    /**
     * 解析时间统计数据
     * @param neid neid
     * @param opers 操作列表
     * @return 数据列表
     */
    public List<TEBtimeStatistcalData> parsetimeStatData(int neid, List opers)
    {
        // Builds one delay row per port from successful outputs of the delay-watch operation and
        // converts begindate to local time. A dataflag of "0" keeps the row but leaves its delays
        // out of maxVelocity. A non-numeric delay or distribution value throws, and the query
        // method logs it and returns an empty list.
        String calendar = null;
        TEBtimeStatistcalData qosdata = null;
        List<TEBtimeStatistcalData> list = new ArrayList<TEBtimeStatistcalData>();
        Operation oper;
        Output outPuts[];
        Output outPut;
        String delayMax;
        String delayAvg;
        int ilen = opers.size();
        for ( int i = 0; i < ilen; i++ )
        {
            oper = (Operation) opers.get(i);
            if ( "NSCMD_CFG_PTNETH_GET_PORT_DELAYWATCH".equals(oper.getName()) )
            {
                outPuts = oper.getOutput();
                int jlen = outPuts.length;
                for ( int j = 0; j < jlen; j++ )
                {
                    outPut = outPuts[j];
                    if ( 0 == Integer.valueOf(outPut.getFault(0).getCode()).intValue() )
                    {
                        // 唯一性标识
                        int slotid = Integer.parseInt(outPut.getPartValue("slotid"));
                        int port = Integer.parseInt(outPut.getPartValue("port"));
                        calendar = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).UTCToTime(outPut
                                .getPartValue("begindate"));
                        // delayMax and delayAvg stay strings in the row; they are parsed only for
                        // the maximum check.
                        delayMax = outPut.getPartValue("delayMax"); 
                        delayAvg = outPut.getPartValue("delayAvg");
                        if(!"0".equals(outPut.getPartValue("dataflag")))
                        {
                            if(Double.compare(Double.valueOf(delayMax), INVALIDVALUE) != 0 && Double.compare(maxVelocity, Double.valueOf(delayMax)) < 0)
                            {
                                maxVelocity = Double.valueOf(delayMax);
                            }
                            
                            if(Double.compare(Double.valueOf(delayAvg), INVALIDVALUE) != 0 && Double.compare(maxVelocity, Double.valueOf(delayAvg)) < 0)
                            {
                                maxVelocity = Double.valueOf(delayAvg);
                            }
                        }

                        qosdata = new TEBtimeStatistcalData(slotid,port);
                        qosdata.setDelayAvg(delayAvg);
                        qosdata.setDelayMax(delayMax);
                        qosdata.setBegindate(calendar);
                        // The eight distribution buckets, A to H, are parsed as numbers and play
                        // no part in the maximum.
                        qosdata.setDelayDistributeA(Double.valueOf(outPut.getPartValue("delayDistributeA")));
                        qosdata.setDelayDistributeB(Double.valueOf(outPut.getPartValue("delayDistributeB")));
                        qosdata.setDelayDistributeC(Double.valueOf(outPut.getPartValue("delayDistributeC")));
                        qosdata.setDelayDistributeD(Double.valueOf(outPut.getPartValue("delayDistributeD")));
                        qosdata.setDelayDistributeE(Double.valueOf(outPut.getPartValue("delayDistributeE")));
                        qosdata.setDelayDistributeF(Double.valueOf(outPut.getPartValue("delayDistributeF")));
                        qosdata.setDelayDistributeG(Double.valueOf(outPut.getPartValue("delayDistributeG")));
                        qosdata.setDelayDistributeH(Double.valueOf(outPut.getPartValue("delayDistributeH")));
                        
                        list.add(qosdata);
                    }
                }
            }

        }
        
        timeStatistData.clear();
        timeStatistData.put(neid, list);
        
        return list;
    }
    /**
     * True only for element types 60, 55 and 54, which use the NSCMD_ETHN_GET_PORT_BWWATCH_FLUX
     * operation.
     */
    private boolean isRtn600(int neid)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int neType = ne.getNEType();
        if(neType == 60 || neType == 55 || neType == 54)
        {
            return true;
        }

        return false;
    }
}
