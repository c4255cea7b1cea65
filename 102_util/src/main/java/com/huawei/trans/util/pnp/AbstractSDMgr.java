/*
 * Keeps a live copy and a staged copy of one manager's loaded data, so the data can be reloaded
 * while other threads keep using the old copy. The constructor creates and loads the live copy
 * through createImpl, then registers the manager with the IPNPSDClassMgr service. createTmp later
 * loads a staged copy that getImpl shows only to the recorded loading thread, and swapInstance
 * then makes it live. createImpl must return an instance of the generic type, because both copies
 * are cast to it.
 */
package com.huawei.trans.util.pnp;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.util.TransUtilActivator;
import com.huawei.trans.util.pnp.impl.PNPSDClassMgr;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SDMgr通用处理类，封装SD更新时的内存切换过程
 * 
 * 使用方法：
 * 
 * 1.每个SD管理类定一个继承该类的类，其中SDMgrIMPL为SD管理类，外部使用该类时，为了方便自动提示，可直接获取实现类，如：
 * public class TransProductDefMgr extends AbstractSDMgr<TransProductDefMgrImpl>
 * { protected AbstractSDMgrImpl createImpl() {
 * return TransProductDefMgrImpl.getInstance(); } } 2.
 * public class TransProductDefMgrImpl extends AbstractSDMgrImpl { public static
 * TransProductDefMgrImpl getInstance() { return
 * CBBMgrBeanReferUtil.getBean(TransProductDefMgrImpl.class); } }
 * 
 * 3.对应管理类中的私有内存改为从该类获取
 * 
 * 4.对应的内存加载改为重写AbstractSDMgrImpl的loadData方法，不在构造函数中加载
 * 
 * 5.该类的构造函数使用默认的，重写createImpl方法，返回对应的管理类实例对象，
 * 管理类最好不要使用spring注入，否则会导致实例缓存了
 * 
 */
public abstract class AbstractSDMgr<SDMgrIMPL>
{
    
    /**
     * 日志对象
     */
    private final Logger logger = LoggerFactory.getLogger(TransUtilActivator.class);
    
    /**
     * 被使用的impl
     */
    private SDMgrIMPL impl = null;
    
    /**
     * 临时用的tmp 该实现类只能在自己加载时使用
     */
    private volatile SDMgrIMPL tmp = null;
    
    /**
     * createImpl runs from this superclass constructor, before any subclass field initializers, so
     * it must not depend on subclass instance state.
     */
    protected AbstractSDMgr()
    {
        // 实例化impl
        impl = (SDMgrIMPL) createImpl();
        // 加载数据
        ((AbstractSDMgrImpl) impl).loadData();
        
        IPNPSDClassMgr pnpsdMgrService = (IPNPSDClassMgr) TEServiceManager.getInstance()
            .getService(IPNPSDClassMgr.class);
        // Without the service the manager still works with its first load, but it is not added
        // here to the list that stages and swaps reloads.
        if (pnpsdMgrService == null)
        {
            logger.error("Failed to register pnp sdmgr impl because ref is null");
            return;
        }
        pnpsdMgrService.addSDMgr(this);
    }
    
    /**
     * 用已加载的tmp替换impl，没有tmp时重新创建并加载impl
     * 
     */
    public void swapInstance()
    {
        // A prepared tmp is promoted and cleared; with none, the live copy is rebuilt and loaded
        // on the calling thread.
        if (null != tmp)
        {
            impl = tmp;
            tmp = null;
        }
        else
        {
            // 实例化impl
            impl = (SDMgrIMPL) createImpl();
            // 加载数据
            ((AbstractSDMgrImpl) impl).loadData();
        }
    }
    
    /**
     * 内存动态加载时，未替换前不影响正常业务使用
     * 
     * @return
     */
    public SDMgrIMPL getImpl()
    {
        // tmp goes only to the thread that PNPSDClassMgr recorded as loading, so every other
        // thread keeps reading impl until the swap.
        if (null != tmp && PNPSDClassMgr.getInstance().isLoadDataThread())
        {
            return tmp;
        }
        return impl;
    }
    
    /**
     * 与getImpl相同
     * 
     * @return
     */
    public SDMgrIMPL getTmp()
    {
        return getImpl();
    }
    
    /**
     * 创建并加载tmp
     * 
     */
    public void createTmp()
    {
        // 实例化tmp
        tmp = (SDMgrIMPL) createImpl();
        // 加载数据到tmp
        ((AbstractSDMgrImpl) tmp).loadData();
    }
    
    /**
     * 获取对应的SDMgrIMPL实例对象，注意不要通过spring注入
     * 
     * @return
     */
    protected abstract AbstractSDMgrImpl createImpl();
    
}
