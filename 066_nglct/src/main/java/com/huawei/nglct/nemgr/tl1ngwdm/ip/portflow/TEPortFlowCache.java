package com.huawei.nglct.nemgr.tl1ngwdm.ip.portflow;

import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEPortFlowCache
{  
    
    private static final String PARAM_TXRATE    = "TXRATE";
    private static final String PARAM_RXRATE    = "RXRATE";
    private static final String PARAM_RECTIME    = "RECTIME";
    private static final String PARAM_RECDATE    = "RECDATE";
    private static final String PARAM_AID    = "AID";
    
    
 
    private Map<Integer,List<TEQosPortFlowData>>  flowDatas = new HashMap<Integer,List<TEQosPortFlowData>>(); 
    private int numOfData = 20;
    private double maxVelocity = 0; 
    private double minVelocity = 0;
    //Invalid value
    static final double INVALIDVALUE = 4294967295L;
    /**
     * Get the number of data.
     * 
     * @return numOfData
     */
    public int getNumOfData()
    {
        return numOfData;
    }
    /**
     * Get the maximun value of line.
     * 
     * @return maxSpeed
     */
    public double getMaxVelocity()
    {
        return maxVelocity;
    }
    
    /**
     * set max 
     * 
     * @param max
     */
    public void setMaxVelocity(double max)
    {
        this.maxVelocity = max;
    }
    
    /**
     * Get the min value of line.
     * 
     * @return minSpeed
     */
    public double getMinVelocity()
    {
        return minVelocity;
    }
    
    public void setFlowDatas(Map<Integer,List<TEQosPortFlowData>> mapFlow)
    {
        this.flowDatas = mapFlow;
    }
    
    public List<TEQosPortFlowData> getFlowDatas(int neid)
    {
        return this.flowDatas.get(neid);
    }
    
    /**
     * instance singleton object
     */
    private static TEPortFlowCache    instance           = null;
    
    /**
     * instance singleton object.
     * 
     * @return instance
     */
    public static synchronized TEPortFlowCache getInstance()
    {
        if (instance == null)
        {
            instance = new TEPortFlowCache();
        }
        return instance;
    }
    private TEPortFlowCache(){
        
    }
    
    /**
     * parsePortFlowData NE portflow data
     * 
     * @param neid
     * 
     * @param opers 
     *              
     * @return List portflow data list 
     */
    public List<TEQosPortFlowData> parsePortFlowData(int neid,List opers){
        // Parses every successful output message into one row. The list replaces this NE's cached
        // list, while the shared maximum only ever rises.
        String calendar=null; 
        OutMsg outPut=null;
        TL1Operation oper=null;
        TEQosPortFlowData qosdata = null;          
        List<TEQosPortFlowData> list = new ArrayList<TEQosPortFlowData>();
        int ilen = opers.size();
        int jlen = 0;
        for(int i=0;i<ilen;i++){
            oper = (TL1Operation)opers.get(i);        
            OutMsg[]  outPuts = oper.getOutMsg();
            jlen = outPuts.length;
            for(int j=0;j<jlen;j++){
                outPut = outPuts[j];
                // Only responses with completion code 0 are parsed; failed responses add no row.
                if (!(0 == Integer.valueOf(outPut.getFault().getCompletionCode()).intValue())) {
                    continue;
                }

                String aidStr = getPartValue(outPut, PARAM_AID);
        
                // board  type SlotId
                int slotid = getSlotID(neid, aidStr);        
                // interface port type
                int port = getPortID(neid, aidStr);
          
                // Reading, writing, sending and receiving rates   
                calendar = getDate(getPartValue(outPut, PARAM_RECDATE),getPartValue(outPut, PARAM_RECTIME)); 
                // A response with an empty or missing rate part adds no row.
                String rxStr = getPartValue(outPut, PARAM_RXRATE);
                String txStr = getPartValue(outPut, PARAM_TXRATE);
                if (rxStr.isEmpty() || txStr.isEmpty())
                {
                    continue;
                }
                double rxData = Double.valueOf(rxStr);
                double txData = Double.valueOf(txStr);
                
                // find max rxData or txData,  exclude 4294967295
                if ((Double.compare(rxData, TEPortFlowCache.INVALIDVALUE) != 0 ) && (Double.compare(maxVelocity , rxData) < 0))
                {
                    maxVelocity = rxData;
                }
                
                if ((Double.compare(txData, TEPortFlowCache.INVALIDVALUE) != 0 ) && (Double.compare(maxVelocity , txData) < 0))
                {
                    maxVelocity = txData;
                }
                
                qosdata = new TEQosPortFlowData(slotid,port);
                qosdata.setDate(calendar); 
                qosdata.setFlowVelocityIn(Double.valueOf(rxData));
                qosdata.setFlowVelocityOut(Double.valueOf(txData));
                list.add(qosdata);
            }
        }
        this.flowDatas.put(neid,list);
        return list;
    }
    
    /**
     * getPartValue properietary part value
     * 
     * @param outPut
     * @param partName
     *            
     * @return partVaule
     */
    private String getPartValue(OutMsg outPut, String partName)
    {
        String partValue = "";
        if (null == outPut.getMsgBlock())
        {
            // An empty string stands for a missing part, so callers never receive null from here.
            return partValue;
        }
        if (null == outPut.getMsgBlock().getPart(partName))
        {
            return partValue;
        }
        return outPut.getMsgBlock().getPart(partName).getValue();
    }
    
    /**
     * get slotID from aid string
     * 
     * @param neID
     *            the neid of NE
     * @param aidStr
     *            the aid string
     * @return int
     */
    private int getSlotID(int neID, String aidStr)
    {
        int slotID = -1;
        if (null != aidStr)
        {
            slotID = TETL1CommonUtil.getNMSlotStr(aidStr, neID);
        }
        return slotID;
    }
    
    /**
     * get portID from aid string
     * 
     * @param neID
     *            the neid of NE
     * @param aidStr
     *            the aid string
     * @return int
     */
    private int getPortID(int neID, String aidStr)
    {
        int portID = -1;
        if (null != aidStr)
        {
            String[] aidSplit = TETL1CommonUtil.parseAID(aidStr,neID);
            // parseAID always gives five fields ("-1" where the AID has none), so index 3 is there.
            if (aidSplit.length <= 1)
            {
                return portID;
            }
            String aidPrefix = aidSplit[0];
            int tempPortID = Integer.parseInt(aidSplit[3]);
            if (aidPrefix.equals("FAC"))
            {
                portID = tempPortID;
            }
            else if (aidPrefix.equals("ACC"))
            {
                // ACC ports are offset by 32768 to keep them apart from FAC port numbers;
                // getAIDStr reverses this.
                portID = 32768 + tempPortID;
            }
        }
        return portID;
    }
    
    /**
     * combine record date and record time
     * 
     * @return date String
     */
    private String getDate(String recdate,String rectime)
    {        
       // The record time uses dashes, which are changed to colons for display. Example: 12-30-00
       // becomes 12:30:00.
       return recdate +' '+  rectime.replace('-', ':');
    }
}
