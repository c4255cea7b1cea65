/*
 * Parses one RSL entry: a four-byte property id, a four-byte reading count, a one-byte width per
 * reading, and then that many readings of that width. buildRSLHistoryDataPara checks the sizes
 * before allocating, fills paraData, and returns SUCCESS or FAILED. getrslDataByteLength then
 * gives the bytes the entry took, which PeriodRSLData adds to its offset to find the next entry.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse.binfile;

/**
 * RSL的HistoryDataPara类.
 * 
 */
public class RSLDataPara
{
    /**
     * 失败. 
     */
    private static final int FAILED = -1;
    
    /**
     * 成功.
     */
    private static final int SUCCESS = 0;
    /**
     * 属性 ID.
     */
    private int propertyId;
    
    /**
     * 属性个数.
     */
    private int propertyNum;
    
    /**
     * 单个属性字节数.
     */
    private int singlePropertyNum;
    
    /**
     * 历史RSL数据数组.
     */
    private int[] paraData;

    /**
     * @return 实体类属性id monidx
     */
    public int getPropertyId()
    {
        return propertyId;
    }

    /**
     * @param propertyId 设置实体类属性id monidx
     */
    public void setPropertyId(int propertyId)
    {
        this.propertyId = propertyId;
    }

    /**
     * @return 属性个数
     */
    public int getPropertyNum()
    {
        return propertyNum;
    }

    /**
     * @param propertyNum 设置属性个数 序列位置
     */
    public void setPropertyNum(int propertyNum)
    {
        this.propertyNum = propertyNum;
    }

    /**
     * @return 单个上报属性字节的长度
     */
    public int getSinglePropertyNum()
    {
        return singlePropertyNum;
    }

    /**
     * @param singlePropertyNum 单个上报属性字节的长度
     */
    public void setSinglePropertyNum(int singlePropertyNum)
    {
        this.singlePropertyNum = singlePropertyNum;
    }

    /**
     * @return 所显示属性值
     */
    public int[] getParaData()
    {
        return paraData;
    }

    /**
     * @param paraData 所显示属性值
     */
    public void setParaData(int[] paraData)
    {
        this.paraData = paraData;
    }    

    /**
     * 得到关键参数的函数.
     * 
     * @param bytes
     *            bytes数组
     * @return 关键参数
     */
    public int buildRSLHistoryDataPara(byte[] bytes)
    {
        // 解析propertyId
        int len = 0;
        // Nine bytes is the smallest valid entry: the header with zero readings.
        if (bytes == null || bytes.length < 9)
        {
            return FAILED;
        }
        propertyId = (int) BinfileUtil.getLongFromByteArray(bytes, len, 4).longValue();
        len += 4;
        
        // 解析propertyNum
        propertyNum = (int) BinfileUtil.getLongFromByteArray(bytes, len, 4).longValue();
        len += 4;
        
        // 解析singlePropertyNum
        singlePropertyNum = (int) BinfileUtil.getLongFromByteArray(bytes, len, 1).longValue();
        len += 1;

        // 判断长度是否足够解析属性数据
        if (propertyNum < 0 || (propertyNum > 0 && singlePropertyNum <= 0)
                || (long) propertyNum * singlePropertyNum > bytes.length - len)
        {
            // Rejects a negative count, a width of zero or less when readings are present, and
            // readings that would run past the buffer. The product is taken as a long so a large
            // count times width cannot wrap around the int range.
            return FAILED;
        }

      
        // 解析属性数据
        paraData = new int[propertyNum];
        // pos walks the readings, each read at offset 9 + pos with the declared width; with a
        // width of 2, the third reading sits at bytes 13 to 14.
        int pos = 0;
        for (int i = 0; i < propertyNum; i++)
        {
            
        	// The long that comes back is narrowed to int.
        	paraData[i] = (int) BinfileUtil.getLongFromByteArray(bytes, pos+len, singlePropertyNum).longValue();
            pos+= singlePropertyNum;
        }
       
        return SUCCESS;
    }

  

    /**
     * 以字符串形式返回POJO的对象.
     * 
     * @return 对象描述
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer(100000);        
        sb.append("propertyId=").append(propertyId);
        sb.append("\npropertyNum=").append(propertyNum);
        sb.append("\nsinglePropertyNum=").append(singlePropertyNum);
        sb.append("\n");
        
        // paraData is null until a successful build, so toString needs one first.
        for (int i = 0; i < paraData.length; i++)
        {
        	sb.append("第【").append(i + 1).append("】个数据").append(paraData[i]);
        }
        return sb.toString();
    }

    /**
     * @return propertyId+propertyNum+singlePropertyNum+长度
     */
    public int getrslDataByteLength()
    {
        // Nine header bytes plus the readings; for example, 4 readings of 2 bytes give 17. The
        // value is only meaningful after a successful build.
        return 9 + singlePropertyNum*propertyNum;
    }
}
