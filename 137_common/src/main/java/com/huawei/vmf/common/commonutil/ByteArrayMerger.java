/*
 * Collects byte arrays and single bytes in order, joins them into one new array, and can zero the
 * stored pieces afterwards. addByteArray keeps the caller's array itself, not a copy, so clear()
 * also zeroes the caller's data, and getTotalArray must be called before clear() to get the real
 * bytes.
 */
package com.huawei.vmf.common.commonutil;

import java.util.ArrayList;
import java.util.List;

/**
 * 合并byte数组<br/>
 */
class ByteArrayMerger
{
    private static final byte INVALID_BYTE_VALUE = (byte)0;
    
    private List<byte[]> byteArrays = new ArrayList<byte[]>();
    
    /**
     * Running sum of stored bytes, used to size the merged array; nothing here ever lowers it.
     */
    private int totalLength = 0;
    
    void clearBytes(byte[] bytes)
    {
        if (null == bytes)
        {
            return;
        }
        
        int length = bytes.length;
        
        for (int i = 0; i < length; i++)
        {
            bytes[i] = INVALID_BYTE_VALUE;
        }
    }
    
    void addByteArray(byte[] byteArray)
    {
        if (null == byteArray)
        {
            return;
        }
        
        if (byteArray.length > 0)
        {
            byteArrays.add(byteArray);
            
            totalLength += byteArray.length;
        }
    }
    
    void addByte(byte byteValue)
    {
        byte[] temp = new byte[1];
        temp[0] = byteValue;
        byteArrays.add(temp);
        totalLength ++;
    }
    
    void clear()
    {
        // clear() zeroes the contents but keeps the list and totalLength, so a later getTotalArray
        // returns that many zero bytes.
        if (0 == totalLength)
        {
            return;
        }
        
        for (byte[] byteArray : byteArrays)
        {
            // 数组类型属于引用类型，需要清空其中的所有元素
            clearBytes(byteArray);
        }
    }
    
    byte[] getTotalArray()
    {
        if (0 == totalLength)
        {
            return new byte[0];
        }
        
        int index = 0;
        byte[] totalByteArray = new byte[totalLength];
        for (byte[] byteArray : byteArrays)
        {
            int tmpLength =  byteArray.length;
            for (int i = 0; i < tmpLength; i++)
            {
                totalByteArray[index++] = byteArray[i];
            }
        }
        
        return totalByteArray;
    }
}
