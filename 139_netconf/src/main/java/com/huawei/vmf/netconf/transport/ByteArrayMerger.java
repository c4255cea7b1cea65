/*
 * Gathers byte chunks in the order they are added and joins them into one array. A running total
 * lets getTotalArray allocate the result once. clear overwrites every held chunk with zeros in
 * place.
 */
package com.huawei.vmf.netconf.transport;

import java.util.ArrayList;
import java.util.List;

class ByteArrayMerger
{
    private static final byte INVALID_BYTE_VALUE = 0;

    /**
     * Chunks are kept by reference, not copied, so clear also zeroes the caller's arrays.
     */
    private List<byte[]> byteArrays;
    
    private int totalLength = 0;
    
    ByteArrayMerger()
    {
        byteArrays = new ArrayList<>();
        totalLength = 0;
    }
    
    static void clearBytes(byte[] bytes)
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
        // Null and empty chunks are skipped, so they add nothing to the list or the total.
        if (null == byteArray || byteArray.length <= 0)
        {
            return;
        }
        byteArrays.add(byteArray);
        totalLength += byteArray.length;
    }
    
    void clear()
    {
        if (0 == totalLength)
        {
            return;
        }
        
        for (byte[] byteArray : byteArrays)
        {
            clearBytes(byteArray);
        }
    }
    
    byte[] getTotalArray()
    {
        if (0 == totalLength)
        {
            // With no bytes held, a new empty array is returned rather than null.
            return new byte[0];
        }
        
        int index = 0;
        // For example, chunks of 3 and 2 bytes give a 5-byte array: indexes 0-2 from the first
        // chunk and 3-4 from the second.
        byte[] totalByteArray = new byte[totalLength];
        for (byte[] byteArray : byteArrays)
        {
            int tmpLength = byteArray.length;
            for (int i = 0; i < tmpLength; i++)
            {
                totalByteArray[index++] = byteArray[i];
            }
        }
        
        return totalByteArray;
    }
}
