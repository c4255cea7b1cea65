/*
 * Splits an RSL history buffer into periods: a four-byte period count followed by back-to-back
 * PeriodRSLData records. buildRSLHistoryData reads the count, then passes the unread tail to
 * PeriodRSLData.buildPeriodRSLData again and again, moving forward by each period's reported
 * length. The method is synchronized on the class, and the private constructor leaves it and its
 * callers as the only way to create instances.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse.binfile;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 实体历史数据库的类.
 * 
 */
public class RSLHistoryData
{
    

    /**
     * 总周期数.
     */
    private long totalPeriod;

    /**
     * 周期数据.
     */
    private List<PeriodRSLData> body;

   

    private RSLHistoryData()
    {

    }

    /**
     * 得到周期总数.
     * 
     * @return 周期总数
     */
    public long getTotalPeriod()
    {
        return totalPeriod;
    }

    /**
     * @param totalPeriod the totalPeriod to set
     */
    public void setTotalPeriod(long totalPeriod)
    {
        this.totalPeriod = totalPeriod;
    }

    /**
     * 以字符串形式返回POJO的对象.
     * 
     * @return 对象描述
     */
    public String toString()
    {
    	StringBuffer sb = new StringBuffer(10485760);
        sb.append("周期总数:").append(totalPeriod);
        sb.append("\n RSLData body:");
        // toString needs body, which only buildRSLHistoryData or setBody sets.
        for (int i = 0; i < body.size(); i++)
        {
        
            sb.append("\n").append("第").append(i).append("周期");
            sb.append(body.get(i).toString());
        }
        return sb.toString();
    }

    /**
     * 得到周期数据.
     * 
     * @return 周期数据
     */
    public List<PeriodRSLData> getBody()
    {
        return body;
    }

 

    /**
     * @param body the body to set
     */
    public void setBody(List<PeriodRSLData> body)
    {
        this.body = body;
    }

    
    
    /**
     * 得到RSL历史数据的函数.
     * 
     * @param data
     *            bytes数组
     * @return RSLHistoryData 历史数据
     */
    public synchronized static RSLHistoryData buildRSLHistoryData(byte[] data)
    {

        RSLHistoryData rslHisData = new RSLHistoryData();
        
        // The four-byte count is turned into a decimal string and parsed back as a long.
        rslHisData.totalPeriod = Long.parseLong((BinfileUtil.getLongFromByteArray(data, 0, 4).toString()), 10);
        
        rslHisData.body = new ArrayList<PeriodRSLData>();
        int pos = 0;
        
        // The loop runs totalPeriod times even when the periods are not kept below.
        for (int i = 0; i < rslHisData.totalPeriod; i++)
        {
        	
        	TELogFactory.getNormalLogger().info("totalPeriod"+rslHisData.totalPeriod+"buildRSLHistoryData（）第 "+i+"次循环");
            // 偏移4字节
            byte[] tempBytes = new byte[data.length - 4 - pos];
            System.arraycopy(data, 4 + pos, tempBytes, 0, tempBytes.length);
            PeriodRSLData hisData = PeriodRSLData.buildPeriodRSLData(tempBytes);
            
            if (hisData == null)
            {   
            	
                break;
            }
            
            // Moving forward by getPeriodHistoryDataLength keeps the next slice aligned; for
            // example, a 48-byte period moves the next one to offset 4 + 48 = 52.
            pos += hisData.getPeriodHistoryDataLength();
            
            // Periods are added only when the count is between 1 and 96. Otherwise they are parsed
            // and skipped over, but body stays empty.
            if (rslHisData != null && rslHisData.totalPeriod< 97 && rslHisData.totalPeriod > 0)
            {
                rslHisData.body.add(hisData);
            }
        }

        return rslHisData;
    }
}
