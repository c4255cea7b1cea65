/*
 * Orders TEOXCDataBean records by one selected table column. setcolSort picks the column by index
 * and setSortBy picks the direction: 0 means ascending and any other value means descending.
 * compare dispatches on the column either to an int comparison or to comparisons of channel
 * numbers or wavelength text. Those values are derived from band, center frequency and bandwidth
 * through TEWaveLengthInfoStaticData and TEWDMOXCCommon. Both settings are instance fields, so set
 * them before the comparator is handed to a sort.
 */
package com.huawei.nglct.nemgr.marine.oxc;

import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;

import java.util.Comparator;

public class TEOXCDataComparator implements Comparator
{
    /**
     * 表格列常量定义
     */
    private final static int oxcid = 0;
    //源槽位
    private final static int srcSlot = 1;
    //源端口
    private final static int srcPort = 2;
    //源波带
    private final static int srcBand = 3;
    //源波道号
    private final static int srcWaveLenNO = 4;
    //源波长,源中心频率
    private final static int srcWaveLen = 5;
    //宿槽位
    private final static int sinkSlot = 6;
    //宿端口
    private final static int sinkPort = 7;
    //宿波带
    private final static int sinkBand = 8;
    //宿波道号
    private final static int sinkWaveLenNO = 9;
    //宿波长,宿中心频率
    private final static int sinkWaveLen = 10;
    //所属业务
    private final static int serviceSource = 11;
    //手选
    private final static int manual = 12;
    
    /**
     * colSort starts at this value, which matches no case, so until setcolSort is called compare
     * goes to the default branch.
     */
    private final static  int DEFAULT_VALUE = -1 ;
    
    //是否反向排序
    private int sortby = 0;
    
    //当前选定的排序列
    private int colSort = DEFAULT_VALUE;
    
    /**
     * Any nonzero value reverses every comparison made after this call, including the wavelength
     * text comparison.
     */
    public void setSortBy(int sortby)
    {
        this.sortby = sortby;
    }
    
    public int getSortBy()
    {
        return sortby;
    }
    
    /**
     * Expects one of the column indexes 0 to 12 declared above; any other index matches no case in
     * compare.
     */
    public void setcolSort(int colSort)
    {
        this.colSort = colSort;
    }
    
    public int getColSort()
    {
        return colSort;
    }
    
    /**
     * 按当前选定的排序列比较两条OXC记录
     * @param   o1,o2 两个要比较的TEOXCDataBean
     * @return  比较结果,未选定排序列或列无效时返回-1
     */
    @Override
    public int compare(Object o1, Object o2)
    {
        // Both arguments must be TEOXCDataBean instances, otherwise these casts throw
        // ClassCastException.
        TEOXCDataBean obj1 = (TEOXCDataBean) o1;
        TEOXCDataBean obj2 = (TEOXCDataBean) o2;
        
        switch(colSort)
        {
            //OXCID排序
            case oxcid : 
                return compareObject(obj1.getOxcID(), obj2.getOxcID());
                
            //源槽位
            case srcSlot :
                return compareObject(obj1.getSrcSlotID(), obj2.getSrcSlotID());

            //源端口
            case srcPort : 
                return compareObject(obj1.getSrcPortID(), obj2.getSrcPortID());
                
            //源波带ID
            case srcBand :
                return compareObject(obj1.getSrcBandID(), obj2.getSrcBandID());
                
            //源波道号
            case srcWaveLenNO : 
                return compareWaveLenNO(obj1, obj2);

            //源波长
            case srcWaveLen : 
                return compareWaveLen(obj1, obj2);
                
            //宿槽位
            case sinkSlot : 
                return compareObject(obj1.getSinkSlotID(), obj2.getSinkSlotID());

            //宿端口
            case sinkPort : 
                return compareObject(obj1.getSinkPortID(), obj2.getSinkPortID());
            
            //宿波带ID
            case sinkBand :
                return compareObject(obj1.getSinkBandID(), obj2.getSinkBandID());
               
            //宿波道号
            case sinkWaveLenNO : 
                return compareWaveLenNO(obj1, obj2);

            //宿波长
            case sinkWaveLen :
                    return compareWaveLen(obj1, obj2);
                    
            //所属业务
            case serviceSource : 
                return compareObject(obj1.getSerSource(), obj2.getSerSource());
                
            //手选
            case manual : 
                return compareObject(obj1.getManual(), obj2.getManual());

            default : break;
                
        }
        return -1;
    }
 
    
    /**
     * A channel number is looked up only when the bandwidth equals 50000. The lookup uses the band
     * and the center frequency divided by 1000 with integer division, so 12345678 becomes 12345.
     * Any other bandwidth yields -1, so two such records compare as equal. The direction is then
     * applied by compareObject.
     */
    public int compareWaveLenNO(Object o1,Object o2)
    {
      
        TEOXCDataBean obj1 = (TEOXCDataBean) o1;
        TEOXCDataBean obj2 = (TEOXCDataBean) o2;
        int srcwaveNo1;
        int srcwaveNo2;
        TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();

        int srcBand1 = obj1.getSrcBandID();      
        int srcWaveFreq1 = (obj1.getSrcCenterFreq())/1000;
        int srcBandWidth1 = obj1.getSrcBandWidth();
        
        if (srcBandWidth1 == 50000)
        {
            srcwaveNo1 = waveLeninfo.getWaveNoByFrequency(srcBand1,srcWaveFreq1);
        }
        else
        {
            srcwaveNo1 = -1;
        }
        
        int srcBand2 = obj2.getSrcBandID();      
        int srcWaveFreq2 = (obj2.getSrcCenterFreq())/1000;
        int srcBandWidth2 = obj2.getSrcBandWidth();
        
        if (srcBandWidth2 == 50000)
        {
            srcwaveNo2 = waveLeninfo.getWaveNoByFrequency(srcBand2,srcWaveFreq2);
        }
        else
        {
            srcwaveNo2 = -1;
        }
        
        return compareObject(srcwaveNo1, srcwaveNo2);
        
    }
    
    
    /**
     * Compares the display text from getWaveLen with String.compareTo, so the order is
     * lexicographic and not numeric: "10" sorts before "9". Direction is applied here by swapping
     * the operands, because compareObject only takes ints.
     */
    public int compareWaveLen(Object o1,Object o2)
    {
        TEOXCDataBean obj1 = (TEOXCDataBean) o1;
        TEOXCDataBean obj2 = (TEOXCDataBean) o2;
        
        if (sortby == 0)
        {
            return getWaveLen(obj1).compareTo(getWaveLen(obj2));
        }
        else
        {
            return getWaveLen(obj2).compareTo(getWaveLen(obj1));
        }
    }
    
    
    
    
    /**
     * Derives the channel number in the same way as compareWaveLenNO, then passes band, the
     * undivided center frequency, bandwidth and that number to getGridLessShowWavelenth. The text
     * it returns is the sort key.
     */
    private String getWaveLen(TEOXCDataBean record)
    {
        TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();

        int srcBand = record.getSrcBandID();      
        int srcWaveFreq = (record.getSrcCenterFreq())/1000;
        int srcBandWidth = record.getSrcBandWidth();
        int srcwaveNo;
        if (srcBandWidth == 50000)
        {
            srcwaveNo = waveLeninfo.getWaveNoByFrequency(srcBand,srcWaveFreq);
        }
        else
        {
            srcwaveNo = -1;
        }
        
        String waveLength =  TEWDMOXCCommon.getGridLessShowWavelenth(srcBand,record.getSrcCenterFreq(),  
            srcBandWidth, srcwaveNo);
        
        return waveLength;
    }
    
    
    
    /**
     * 比较函数,sortby为0时升序,否则降序
     * @param   ob1,ob2 两个要比较的int值
     * @return  返回比较结果,1、0或-1,相等时返回0
     */
    private int compareObject(int ob1, int ob2)
    {
        // Descending order swaps the arguments instead of negating the result. For example, 5
        // against 3 gives 1 when ascending; with sortby 1 the call becomes compareMethod(3, 5),
        // which gives -1.
        if(sortby == 0)
        {
            return compareMethod(ob1, ob2);
        }
        else
        {
            return compareMethod(ob2, ob1);
        }
    }
    
    /**
     * Equal values give 0.
     */
    private int compareMethod(int ob1, int ob2)
    {
        // Uses explicit comparisons rather than subtraction, so values far apart, such as
        // Integer.MIN_VALUE and 1, cannot overflow into a result of the wrong sign.
        if (ob1 > ob2)
        {
            return 1;
        }
        else if (ob1 == ob2)
        {
            return 0;
        }
        else
        {
            return -1;
        }
    }
    
    
}
