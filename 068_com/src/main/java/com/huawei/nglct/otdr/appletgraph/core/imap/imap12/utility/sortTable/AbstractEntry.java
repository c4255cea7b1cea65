package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.sortTable;

/**
 * 可排序table待比对条目接口
 * 
 */
public abstract class AbstractEntry implements InmEntry
{
    /**
     * 比较方法
     * 
     * @param o 另外的条目
     * @return 大于返回值大于0
     */
    public abstract int compare(Object o);
}
