/*
 * Keeps a map from an element-and-operation key to the time of its last request, in milliseconds.
 * The map is static, so it is shared by all callers in the process. isOccurToFast reads the entry
 * for its key and overwrites it on every call, so each request restarts the window.
 */
package com.huawei.nglct.util.datetime;

import java.util.HashMap;

/*
 * 记录每个网元每种操作的上次请求时间，用于判断请求是否过快
 */
public class GetTimeDiff {
    private static HashMap neMap = new HashMap();
    
    private static int timeout = 3;//如果两次请求的时间相差小于3秒，则认为请求过快
    
    /**
     * 判断同一网元的同一操作距上次请求是否过快，并记录本次请求时间
     * 
     * @param neID 网元ID
     * @param commandID 操作ID
     * @return 距上次请求不足timeout秒时返回true
     */
    public static boolean isOccurToFast(int neID,int commandID)
    {
        long millisecond = System.currentTimeMillis();
        //用NE区分网元，用commandID区分操作
        Long opkey = new Long((((long)neID << 32) + commandID));
        Long timeValue = (Long)neMap.get(opkey);
        neMap.put(opkey, new Long(millisecond));
        if(timeValue != null)
        {
            // Whole seconds are compared by integer division: a gap of 2999 ms gives 2, which is
            // below 3 and counts as too fast, while 3000 ms gives 3 and does not.
            return (((millisecond - timeValue) / 1000) < timeout);
        }
        return false;
    }
}
