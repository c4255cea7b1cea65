/*
 * Collects TL1 operations for later writing to the operation log. addOperationToLogList stores the
 * result of each operation's clone() in insertion order. getOperationToLogList hands out the list
 * itself to whoever writes it out.
 */
package com.huawei.nglct.tl1;

import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * TL1操作日志实现类.
 */
public class TETL1OperlogProcessImpl implements TETL1OperationLogInterface
{
    
    /**
     * 待刷入磁盘的操作列表
     */
    protected ArrayList tl1LogOperationList = new ArrayList();

    /**
     * 增加要写入日志文件的操作对象.
     * @param oper TL1操作
     */
    public void addOperationToLogList(TL1Operation oper)
    {
        // 保存操作到链表
        tl1LogOperationList.add(oper.clone());
        
    }

    /**
     * 获取要写入日志文件的操作对象列表.
     * @return 写入日志的操作对象列表.
     */
    public List getOperationToLogList()
    {
        // This returns the field itself rather than a new list, so a caller that clears or edits
        // it changes what this object holds.
        return this.tl1LogOperationList;
    }

}
