package com.huawei.nglct.otnmaint.common;

public class ComOtnUtil {

    /**
     * 根据子盒号和槽位号获取槽位号字符串
     * @param shelfId int：子盒号
     * @param nNumber int：槽位号
     * @return 槽位号字符串
     */
    public static String getSlotStr(int shelfId, int nNumber) {
        // Shelf 0 omits the prefix, so (0, 5) gives "5" while (2, 5) gives "2-5".
        if (shelfId==0) {
            return Integer.toString(nNumber);
        }
        return Integer.toString(shelfId)+"-"+Integer.toString(nNumber); 
    }
}
