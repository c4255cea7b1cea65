/*
 * Decodes one period of RSL readings from a byte array: a six-byte timestamp, a four-byte count,
 * an optional second four-byte field, and then a run of entries that RSLDataPara parses one at a
 * time. buildPeriodRSLData fills startTime and the count, and decides whether the header is 10 or
 * 14 bytes. It then hands each entry the unread bytes and adds each entry's byte size to length.
 * getPeriodHistoryDataLength reports the period's full byte span from length plus the fixed ten
 * bytes, so length must count every consumed byte beyond those ten.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse.binfile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 一个周期所有RSL数据的描述.
 * 
 */
public class PeriodRSLData
{
    /**
     * 当前时间.
     */
    Calendar startTime;
    
    /**
     * 周期.
     */
    private int PeriodTime;
    
    /**
     * 所上报的属性数目.
     */
    private int TotalPropertyNumbers;
    
   
    
    /**
     * @return the periodTime
     */
    public int getPeriodTime()
    {
        return PeriodTime;
    }

    /**
     * @param periodTime the periodTime to set
     */
    public void setPeriodTime(int periodTime)
    {
        PeriodTime = periodTime;
    }
    
    /**
     * @return the totalPropertyNumbers
     */
    public int getTotalPropertyNumbers()
    {
        return TotalPropertyNumbers;
    }

    /**
     * @param totalPropertyNumbers the totalPropertyNumbers to set
     */
    public void setTotalPropertyNumbers(int totalPropertyNumbers)
    {
        TotalPropertyNumbers = totalPropertyNumbers;
    }

    /**
     * @return the length
     */
    public int getLength()
    {
        return length;
    }

    /**
     * @param length the length to set
     */
    public void setLength(int length)
    {
        this.length = length;
    }

    /**
     * @return the rslDataPara
     */
    public List<RSLDataPara> getRslDataPara()
    {
        return rslDataPara;
    }

    /**
     * @param rslDataPara the rslDataPara to set
     */
    public void setRslDataPara(List<RSLDataPara> rslDataPara)
    {
        this.rslDataPara = rslDataPara;
    }

    

    /**
     * @param startTime the startTime to set
     */
    public void setStartTime(Calendar startTime)
    {
        this.startTime = startTime;
    }
    /**
     * RSL实体数据领数组长度.
     */
    private int length = 0;
    
    /**
     * RSL实体数据.
     */
    private List<RSLDataPara> rslDataPara = new ArrayList<RSLDataPara>();
    /**
     * 以字符串形式返回POJO的对象.
     * 
     * @return 对象描述
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer(10000);
        sb.append("\n==================RSL Data start==================");
        // toString needs startTime to be set, which only buildPeriodRSLData or setStartTime does.
        sb.append("\nstartTime:").append(startTime.getTime().toString());
        sb.append("\nTotalPropertyNumbers:").append(TotalPropertyNumbers);
        
        if (rslDataPara != null)
        {
            for (int i = 0; i < rslDataPara.size(); i++)
            {
                sb.append("\n").append(rslDataPara.get(i).toString());
            }
        }
        sb.append("\n==================RSL Data end==================");
        return sb.toString();
    }
    
 
    
    
    /**
     * 解析PeriodRSLData的函数.
     * 
     * @param bytes
     *            bytes数组
     * @return 解析后的对象
     */
    public static PeriodRSLData buildPeriodRSLData(byte[] bytes)
    {
        int flag=0;
        PeriodRSLData periodData = new PeriodRSLData();
        periodData.startTime = Calendar.getInstance();
        // Adds 1990 to the year byte and subtracts 1 from the month because Calendar months are
        // zero-based. Java bytes are signed, so byte values above 127 arrive here as negative
        // numbers.
        periodData.startTime.set(bytes[0] + 1990, bytes[1] - 1, bytes[2],
                bytes[3], bytes[4], bytes[5]);
         // Bytes 6 to 9 are first read as the property count. For the layout whose value is 1 or 2
         // this stays; otherwise it is overwritten below.
         periodData.TotalPropertyNumbers = (int) BinfileUtil.getLongFromByteArray(
                 bytes, 6, 4).longValue();
         
         /* RSL上报格式为：
          * 年、月、日、时、分、秒、属性个数：6+4
          * 属性个数、id ：4+4
          * 。。。。
          * 如果：属性个数等于1或者2，那么就是上面的格式
          * 如果：属性个数不等于1或2，那么多4bytes进行循环
          */
         
         if(((int) BinfileUtil.getLongFromByteArray(bytes, 6, 4).longValue() != 1)&&((int) BinfileUtil.getLongFromByteArray(bytes, 6, 4).longValue() != 2)){
        	  
        		   // When the value at offset 6 is neither 1 nor 2, it is taken as the period and
        		   // the real count comes from offset 10, so the header grows by four bytes. For
        		   // example, 15 at offset 6 and 3 at offset 10 give PeriodTime 15, a count of 3,
        		   // and entries starting at offset 14.
        		   flag=4;
         	       periodData.PeriodTime = (int) BinfileUtil.getLongFromByteArray(
                           bytes, 6, 4).longValue();
                   
                   periodData.TotalPropertyNumbers= (int) BinfileUtil.getLongFromByteArray(
                           bytes, 10, 4).longValue();
         }else{
        	 // For a value of 1 or 2 there is no period field: entries start at offset 10 and
        	 // PeriodTime stays 0.
        	 flag=0;
         }
         // Counting the extra header bytes in length keeps getPeriodHistoryDataLength (length +
         // 10) equal to the real header size plus the entries.
         periodData.length+=flag;
         
        // pos is the offset of the next entry, measured from the end of the header.
        int pos = 0;
        
        for (int i = 0; i < periodData.TotalPropertyNumbers; i++)
        {
            // Each entry gets a copy of everything from its start to the end of the buffer,
            // because its size is known only after it is parsed.
            byte[] tempBytes = new byte[bytes.length - (10+flag) - pos];
            System.arraycopy(bytes, (10+flag) + pos, tempBytes, 0, tempBytes.length);
            RSLDataPara rslData = new RSLDataPara();
            
            // A result of 0 means the entry parsed. Any other value stops the loop, keeping the
            // entries and length gathered so far.
            int suc = rslData.buildRSLHistoryDataPara(tempBytes);
            
            if (suc == 0)
            {
                pos += rslData.getrslDataByteLength();
                // Entries are stored only when the count is 1 to 3. For larger counts they are
                // still parsed and still advance pos and length, so the period's byte span stays
                // right while rslDataPara stays empty.
                if (periodData != null && periodData.TotalPropertyNumbers<4 && periodData.TotalPropertyNumbers>0)
                {
                    periodData.rslDataPara.add(rslData);
                }
                periodData.length += rslData.getrslDataByteLength();
            }
            else
            {
                break;
            }
        }
        return periodData;
    }

    /**
     * @return 日历时间
     */
    public Calendar getStartTime()
    {
        return startTime;
    }

    /**
     * @return length加上固定字段10个字节
     */
    public int getPeriodHistoryDataLength()
    {
        // Adds the ten fixed bytes (timestamp plus count). For example, the optional 4-byte field
        // plus two 17-byte entries gives a length of 38, which returns 48.
        return length + 10;
    }
}
