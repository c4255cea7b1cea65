/*
 * Collects byte arrays in order, joins them into one array, and can overwrite their contents with
 * zero bytes.
 */
package com.huawei.trans.cpportmgr.impl.netconf;

import java.util.ArrayList;
import java.util.List;

class ByteArrayMerger{

    private static final byte INVALID_BYTE_VALUE = '\0';

    /**
     * 字节数组将其数组清空成‘\0’
     * 
     * @param bytes 传入的数组
     */
    static void clearBytes(byte[] bytes) {
        if (null == bytes) {
            return;
        }

        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            bytes[i] = INVALID_BYTE_VALUE;
        }
    }
    
    /**
     * Holds the caller's arrays themselves, so clear() overwrites the caller's data.
     */
    private List<byte[]> byteArrays = new ArrayList<byte[]>();
    
    private int totalLength = 0;
    
    void addByteArray(byte[] byteArray) {
        if (null == byteArray || byteArray.length <= 0) {
            return;
        }
        
        byteArrays.add(byteArray);
        totalLength += byteArray.length;
    }
    
    /**
     * Zeroes every stored array but keeps the list and totalLength, so a later getTotalArray
     * returns that many zero bytes.
     */
    void clear() {
        if (0 == totalLength) {
            return;
        }
        
        for (byte[] byteArray : byteArrays) {
        	//对字节数组进行清空
            clearBytes(byteArray);
        }
    }
    
    byte[] getTotalArray() {
        if (0 == totalLength) {
            return new byte[0];
        }
        int index = 0;
        // Arrays are copied in insertion order; totalLength matches their combined size because
        // null and empty inputs were never added.
        byte[] totalByteArray = new byte[totalLength];
        for (byte[] byteArray : byteArrays) {
            int tmpLength = byteArray.length;
            for (int i = 0; i < tmpLength; i++) {
            	totalByteArray[index++] = byteArray[i];
            }
        }
        
        return totalByteArray;
    }
}
