/*
 * Fetches per-neid flow-rate samples as TEQosFlowData lists and caches them in one shared instance
 * obtained from getInstance. queryQosFlowData sends operations built from the input and hands the
 * reply to parseQosFlowData, while parseFlowData decodes a reply already in Datainterface form.
 * Both parsers split a row's daterate string into 8-character samples spaced 15 minutes from the
 * row's start date and raise the shared maxVelocity. Each query and parse clears flowDatas first,
 * so the map holds at most one neid's list, which getFlowDatas serves before querying again.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos_u2kv1r2;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.ip.sdh.qos.TEQosUtil;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class TEQosFlowCache {

    /**
     * Sample lists keyed by neid; every query and parse clears it before storing, so it never
     * holds more than one key.
     */
    private Map<Integer, List<TEQosFlowData>> flowDatas = new Hashtable<Integer, List<TEQosFlowData>>();
    
    /**
     * 时区相关对象
     */
    private TimeZoneDateBean timeProccessor = null;
    
    /*
     * 采数据点的数量
     */
    private int numOfData = 20;

    /**
     * Running maximum of every valid sample decoded by either parser on this instance; this class
     * only ever raises it, so it spans earlier queries too.
     */
    private double maxVelocity = 0;
    
    private double minVelocity = 0;

    /**
     * Minutes between consecutive samples; parseFlowData uses the same 15 as a literal.
     */
    private static final int OFFSET = 15;

    /**
     * Divisor for each valid sample; at 1 the raw value is kept.
     */
    private static final int UNITOFFSET = 1;
    /**
     * Sample value treated as no data: it is stored unchanged, kept out of maxVelocity, and shown
     * as "/" by the row builders of the flow data classes.
     */
    final static double INVALIDVALUE = 4294967295d;
    public int getNumOfData()
    {
        return numOfData;
    }
    public double getMaxVelocity()
    {
        return maxVelocity;
    }
    public double getMinVelocity()
    {
        return minVelocity;
    }
    
    /**
     * Returns the cached list for neid if present, otherwise runs queryQosFlowData, which drops
     * any other cached neid; the result is never null, only possibly empty.
     */
    public List<TEQosFlowData> getFlowDatas(int neid,Datainterface inputData)
    {
        TELogFactory.getNormalLogger().info("the buffer map's size->!" + flowDatas.size());
        List<TEQosFlowData> list = flowDatas.get(neid);
        if(list == null) {
            list = queryQosFlowData(neid,inputData);
        }
        return list;
    }
    
    private static TEQosFlowCache instance = null;

    private TEQosFlowCache()
    {

    }

    /**
     * Synchronized lazy creation so concurrent first callers share one instance; the private
     * constructor prevents others.
     */
    public static synchronized TEQosFlowCache getInstance()
    {

        if (instance == null)
        {
            instance = new TEQosFlowCache();
        }

        return instance;
    }
    
    /**
     * Clears the cache, runs inputData through TEQosUtil.splitTime, converts it into operations
     * and sends them; no operations, a nonzero return code or any exception yields an empty list
     * with the cache left empty.
     */
    public List<TEQosFlowData> queryQosFlowData(int neid,Datainterface inputData)
    {
        flowDatas.clear();
        int retCode = 0;
        List<TEQosFlowData> list  = new ArrayList<TEQosFlowData>();
        try
        {
            this.timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
            TEQosUtil.splitTime(neid,inputData);
            SubFunc subfunc = TECreateObjectFactory.getSubFunc(neid, 1000001);
            ArrayList operationList = TEDataConverter.convertToOperation(subfunc, inputData, neid);
            if(null == operationList || operationList.size() == 0)
            {
                TELogFactory.getNormalLogger().info("queryQosFlowData fail, no operation!");
                return list;
            }
            OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operationList, 60, subfunc);
            if(null!=result)
            {
            	retCode = result.retCode;
            }
            // retCode starts at 0, so a null result also proceeds to parsing.
            if(retCode == 0)
            { 
                 list = parseQosFlowData(neid,operationList);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("queryQosFlowData fail!", e);
        }
        return list;
    }
    
    /**
     * 
     * 描述：解析数据
     *
     */
    @SuppressWarnings("unchecked")
    private List<TEQosFlowData> parseQosFlowData(int neid,List opers)
    {
        // Each Output of each Operation carries slotid, flowid, datenum, a start date and a
        // daterate string meant to hold datenum 8-character samples.
        List<TEQosFlowData> list  = new ArrayList<TEQosFlowData>();
        flowDatas.clear();
        TimeZoneDateBean timezone = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        int slotid = 0;
        int flowid = 0;
        int datenum = 0;
        Calendar calendar = null;
        TEQosFlowData qosdata = null;
        String values = null;
        String value;
        double dbvalue = 0d;
        Operation oper;
        Output outPut;
        Output[] outPuts;
        int ilen = opers.size();
        int jlen= 0;
        int n=0;
        for(int i = 0;i<ilen;i++)
        {
            oper = (Operation)opers.get(i);
            outPuts = oper.getOutput();
            jlen=outPuts.length;
            for(int k =0;k<jlen;k++)
            {
                outPut = outPuts[k];
                slotid = Integer.parseInt(outPut.getPartValue("slotid"));
                flowid = Integer.parseInt(outPut.getPartValue("flowid"));
                datenum = Integer.parseInt(outPut.getPartValue("datenum"));
                calendar = TEDateUtils.byteStrToCalendar(outPut.getPartValue("date"));
                // An Output whose date does not convert to a Calendar is skipped while later
                // Outputs are still read.
                if(calendar!=null){
	                values = outPut.getPartValue("daterate");
	                n=datenum;
	                for(int j = 0;j<n;j++)
	                {
	                    qosdata = new TEQosFlowData(slotid,flowid);
	                    // The calendar advances in place, so sample j is stamped start plus 15*j
	                    // minutes: a 10:00 start gives 10:00, 10:15, 10:30.
	                    if(j>0)
	                    {
	                        calendar.add(Calendar.MINUTE, OFFSET);
	                    }
	                    
	                    // A clone is converted so the running calendar itself is not handed out.
	                    qosdata.setDate(timezone.calendarToTime((Calendar)calendar.clone()));
	                    value = "0";
	                    dbvalue = 0d;
	                    // Sample j uses characters 8j to 8j+7; a too-short daterate drops the
	                    // sample rather than zeroing it, so datenum 3 with 16 characters yields
	                    // two samples.
	                    if(values.length()>=j*8+8){
		                    value = values.substring(j*8, (j*8+8));
		                    dbvalue = Double.valueOf(IOStreamConvertor.readUnSignedPositiveLong(value.getBytes(),0));
		                    if(Double.compare(dbvalue, INVALIDVALUE)!=0){
								dbvalue = dbvalue/UNITOFFSET;
								if (Double.compare(maxVelocity, dbvalue) < 0) {
									maxVelocity = dbvalue;
								}
							}
		                    qosdata.setFlowVelocity(dbvalue);
		                    list.add(qosdata);
	                    }
	                }
                }
                
            }
        }
        // Only this neid's list stays cached, even when empty.
        flowDatas.put(neid, list);       
        return list;
    }
    
    /**
     * 
     * 描述：解析数据
     *
     */
    public List<TEQosFlowData> parseFlowData(int neid,Datainterface outputData )
    {
        // Same decoding as parseQosFlowData; rows carrying errors only get begindate and enddate
        // blanked and add no samples.
        BussinessParams bussiness = outputData.getBussinessParams();
        RowParams row = null;
        RowErrors rowerror = null;
        int slotid = 0;
        int flowid = 0;
        int datenum = 0;
        TimeZoneDateBean timezone = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        Calendar calendar = null;
        TEQosFlowData qosdata = null;
        int m = 0;
        int n = 0;
        List<TEQosFlowData> list = new ArrayList<TEQosFlowData>();
        String values = null;
        String value;
        double dbOvalue = 0d;
        m = bussiness.getRowParamsCount();
        for(int i = 0; i < m; i++)
        {
            row = bussiness.getRowParams(i);
            if(row.getRowErrorsCount()>0)
            {
                n = row.getRowErrorsCount();
                for(int j =0;j<n;j++)
                {
                    rowerror = row.getRowErrors(j);
                    if(rowerror.getParam("begindate")!=null)
                    {
                        rowerror.getParam("begindate").setValue("");
                    }
                    if(rowerror.getParam("enddate")!=null)
                    {
                        rowerror.getParam("enddate").setValue("");
                    }
                    
                }
            }
            else
            {
                slotid = Integer.parseInt(row.getParam("slotid").getValue());
                flowid = Integer.parseInt(row.getParam("flowid").getValue());
                datenum = Integer.parseInt(row.getParam("datenum").getValue());
                calendar = TEDateUtils.byteStrToCalendar(row.getParam("date").getValue());
                // One undecodable date ends the whole parse: later rows are ignored and the cache
                // is left as it was.
                if(calendar==null){
                    return list;
                }
                values = row.getParam("daterate").getValue();
                n=datenum;
                for(int jindex = 0;jindex<n;jindex++)
                {
                     qosdata = new TEQosFlowData(slotid,flowid);
                     if(jindex>0)
                     {
                         calendar.add( Calendar.MINUTE, 15);
                     }
                     qosdata.setDate(timezone.calendarToTime((Calendar) calendar.clone()));
                     value = "0";
                     dbOvalue = 0d;
                     if(values.length()>=jindex*8+8){
	                     value = values.substring(jindex*8, jindex*8+8);
	                     dbOvalue = Double.valueOf(IOStreamConvertor.readUnSignedPositiveLong(value.getBytes(),0));
	                     if(Double.compare(dbOvalue, INVALIDVALUE)!=0){
		                     dbOvalue = dbOvalue/UNITOFFSET;
		                     if(Double.compare(maxVelocity, dbOvalue)<0)
		                     {
		                         maxVelocity = dbOvalue;
		                     }
		                 }
	                     qosdata.setFlowVelocity(dbOvalue);
	                     list.add(qosdata);
                     }
                }
            }
        }
        
        // Replaces whatever was cached, including another neid's list.
        flowDatas.clear();
        flowDatas.put(neid, list);
        
        return list;
    }
}
