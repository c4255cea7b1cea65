/*
 * Listens to NE management transactions on behalf of TESDHResourceMutexMgr. When an NE creation
 * commits, it reloads that NE's resource use cases from the committed TENEPO; when a deletion
 * commits, it drops them by NE ID. A single lazily created instance is shared, and every callback,
 * including the two that act, returns 0.
 */
package com.huawei.nglct.nemgr.sdh;

import com.huawei.nglct.bscfg.audience.TENEMgrListener;
import com.huawei.nglct.po.TENEPO;

/**
 * 网元操作监听接口TENEMgrListener的实现类
 */
public class TENEMgrListener_TESDHResourceMutexMgr implements TENEMgrListener
{
    /**
     * Created on the first getInstance call. The method is synchronized, so concurrent first calls
     * still create only one instance.
     */
    private static TENEMgrListener_TESDHResourceMutexMgr m_instance = null;

    private TENEMgrListener_TESDHResourceMutexMgr()
    {
    }

    public static synchronized TENEMgrListener_TESDHResourceMutexMgr getInstance()
    {
        if (null == m_instance) 
        {
        	m_instance = new TENEMgrListener_TESDHResourceMutexMgr();
        }
        
        return m_instance;
    }

    @Override
    public int canBeInited(Integer neID, TENEPO ne)
    {
        // 新网元接入时，需要一定时间加载脚本。
        // 若 1）预估脚本加载时间短（如1s以内），则可在此处加载.
        //   2）预估脚本加载时间长，则会对界面响应有不利影响，那么需放在commitCreate()
        //   3）所有域都加载完才能操作该网元，因此会在所有域的commitCreate中加载。
        return 0;
    }

    @Override
    public int commitCreate(int transHandle, Object objID, Object objlist)
    {
    	// objlist must be a TENEPO; any other type throws ClassCastException here.
    	TESDHResourceMutexMgr.getInstance().reLoadResUseCase((TENEPO)objlist) ;
    	
        return 0;
    }

    @Override
    public int commitModify(int transHandle, Object objID, Object oldObjList, Object newObjList)
    {
        return 0;
    }

    @Override
    public int commitDelete(int transHandle, Object objID)
    {
    	// objID must be an Integer NE ID. Deletion is acted on only at commit, while preDelete,
    	// the rollbacks and the modify callbacks do nothing.
    	TESDHResourceMutexMgr.getInstance().delNEResUseCase((Integer)objID);
    	
        return 0;
    }

    @Override
    public int objectCreated(int transHandle, Object objID, Object objlist)
    {
        return 0;
    }

    @Override
    public int objectModified(int transHandle, Object objID, Object oldObjList, Object newObjList)
    {
        return 0;
    }

    @Override
    public int preDelete(int transHandle, Object objID, Object objlist)
    {
        return 0;
    }

    @Override
    public int rollbackCreate(int transHandle, Object objID)
    {
        return 0;
    }

    @Override
    public int rollbackDelete(int transHandle, Object objID)
    {
        return 0;
    }

    @Override
    public int rollbackModify(int transHandle, Object objID)
    {
        return 0;
    }

    @Override
    public int canBeDelete(Object objID, Object objlist)
    {
        return 0;
    }

    @Override
    public int canBeModify(Object objID, Object oldObjList, Object newObjList)
    {
        return 0;
    }

    @Override
    public int canBeModify(int transHandle, Object objID, Object oldObjList, Object newObjList)
    {
        return 0;
    }
}
