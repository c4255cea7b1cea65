/*
 * Keeps one shared, lazily created map from network element id to a modified flag, with both id
 * and flag stored as text; callers obtain it through getInstance and then read or write flags by
 * id.
 */
package com.huawei.nglct.tl1.comservlets;

import java.util.HashMap;

/**
 * Neid修改状态的容器类
 * 
 */
public class TENEIsModifyContainer
{
    
    private static TENEIsModifyContainer instance =null;
    /**
     * Keys are the decimal text of the neid and values are "true" or "false", so setting id 42 to
     * true stores "42" mapped to "true".
     */
    private HashMap container = new HashMap();
    
    /*
     * 构造函数
     */
    private TENEIsModifyContainer()
    {
        
    }
    
    /*
     * 获取单例对象
     */
    public synchronized static TENEIsModifyContainer getInstance()
    {
        if (null == instance)
        {
            instance = new  TENEIsModifyContainer();
        }
        return instance;
    }
    
    /**
     * 
     * <p>根据Neid取得Neid 的修改状态</p>
     * <p>如果该Neid在容器中已有修改记录，则直接返回其修改状态</p>
     * <p>否则返回字符串"null" </p>
     * 
     * @param neid 网元的id
     * @return neid的修改状态
     */
    public String getStateByNeid(int neid)
    {
        // The int is turned into the same text form used by setStateByNeid, so a read for 42 finds
        // the entry written for 42.
        return String.valueOf(container.get(String.valueOf(neid)));
    }
    
    /**
     * <p>修改neid对应的状态</p>
     * <p>如果容器中已有neid对应的数据，则修改状态，否则增加数据。</p>
     * 
     * @param neid 网元的id
     * @param state neid的状态
     */
    public void setStateByNeid(int neid, boolean state)
    {
        // Writes go through the static instance, which exists once getInstance has been called; a
        // second write for the same id replaces the earlier flag.
        instance.container.put(String.valueOf(neid),
                                                                 String.valueOf(state));
    }
    
}
