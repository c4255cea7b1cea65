/*
 * Map key made of an event ID and a devID; two keys are equal when both ints match.
 */
package com.huawei.nglct.core.event;

public class TEEventKey
{
    private int eventID;
    private int devID;

    public TEEventKey(int eventID, int devID)
    {
        this.eventID = eventID;
        this.devID = devID;
    }

    // 重写hashCode和equals方法以自定义比较规则。
    @Override  
    public int hashCode()
    {
        // Joins the decimal digits, so (1, 23) and (12, 3) both hash "123". Such collisions are
        // allowed, and equals still tells the keys apart.
        String generator = eventID + "" + devID;
        return generator.hashCode(); // 重写hashCode方法，设定key按照eventID和devID的String的hashcode值存于散列表
    }

    @Override  
    public boolean equals(Object obj)
    {
        if (!(obj instanceof TEEventKey))
        {
            return false;
        }

        TEEventKey another = (TEEventKey)obj;
        return eventID == another.eventID && devID == another.devID;
        // 重写Equals方法，设定当EventID和devID和同时相等时，两个TEEventKey是相同的
    }
}
