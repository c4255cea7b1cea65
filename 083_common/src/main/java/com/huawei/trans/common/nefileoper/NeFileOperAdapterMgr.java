/*
 * Keeps one registry for the whole process that maps a file operation type number to the adapter
 * that performs that operation. Callers get the single instance through getInstance, register
 * adapters under an operation type, and look them up with findInterface. Registering the same type
 * again replaces the earlier adapter.
 */
package com.huawei.trans.common.nefileoper;

import java.util.Hashtable;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NeFileOperAdapterMgr
{
	private final Logger logger = LoggerFactory.getLogger( NeFileOperAdapterMgr.class );

    /**
     * Hashtable locks each call on its own, so findInterface can read it without taking the
     * manager's lock.
     */
    private Map<Integer, NeFileOperAdaperInterface> interfaceMap = new Hashtable<Integer, NeFileOperAdaperInterface>();

    private static NeFileOperAdapterMgr instance = null;

    /**
     * 构造函数
     */
    private NeFileOperAdapterMgr()
    {

    }

    /**
     * 获取唯一实例
     * @return NeFileOperAdapterMgr唯一实例
     */
    public synchronized static NeFileOperAdapterMgr	getInstance()
    {
        if( instance==null )
        {
            instance = new NeFileOperAdapterMgr();
        }
        return instance;
    }

    /**
     * 根据operType查找对应的接口适配器实现类
     * @param operType 文件操作类型
     * @return 存在返回适配器，不存在返回null.
     */
    public NeFileOperAdaperInterface findInterface( Integer operType )
    {
        NeFileOperAdaperInterface intf;
        intf = interfaceMap.get(operType);
        // An unknown type is only logged, and null is returned, so callers must handle null.
        if (intf == null)
        {
            logger.info("Cannot find FunctionAdapterInterface for ioperType = " + operType);
        }
        return intf;
    }

    /**
     * 注册适配器
     * @param operType 文件操作类型
     * @param intf NeFileOperAdaperInterface实现类
     */
    public synchronized void registerNEFileOperInterface( int operType, NeFileOperAdaperInterface intf )
    {
    	interfaceMap.put( operType, intf );
    }


    /**
     * 取消注册适配器
     * @param operType 文件操作类型
     */
    public synchronized void unregisterFunctionInterface( int operType )
    {
        // Removing a type that was never registered changes nothing.
        interfaceMap.remove(operType);
    }

}
