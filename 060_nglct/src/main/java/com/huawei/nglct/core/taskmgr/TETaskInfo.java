/*
 * Holds the message header attached to a task; the header given to the constructor can be replaced
 * later through setMsgHead and may be null.
 */
package com.huawei.nglct.core.taskmgr;

import com.huawei.communicate.core.MSGHead;

public class TETaskInfo
{
    private MSGHead msgHead = null;
    
    public TETaskInfo(MSGHead msgHead)
    {
        this.msgHead = msgHead;
    }

    /**
     * 获取msgHead
     * 
     * @return 返回 msgHead
     */
    public MSGHead getMsgHead()
    {
        return msgHead;
    }

    /**
     * 设置msgHead
     * 
     * @param msgHead 对msgHead进行赋值
     */
    public void setMsgHead(MSGHead msgHead)
    {
        this.msgHead = msgHead;
    }
    
}
