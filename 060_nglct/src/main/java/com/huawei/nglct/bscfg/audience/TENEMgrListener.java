/*
 * Declares the NE management callbacks that a sponsor reaches by method name through reflection. A
 * call is matched by the exact runtime classes of the forwarded arguments, so each declared
 * parameter type must equal the class of the value passed, for example Integer and TENEPO for
 * canBeInited.
 */
package com.huawei.nglct.bscfg.audience;

import com.huawei.nglct.po.TENEPO;

/**
 * <p>Description: 网元管理类接口. </p>
 * 网元创建/修改/删除事务的各阶段由托管方(TENEMgrTransSponsor)按方法名转发给监听者; 返回0表示不反对/成功.
 */
public interface TENEMgrListener extends TEObjMgrTransListener {
    int canBeInited(Integer neID, TENEPO ne);

    int commitCreate(int transHandle, Object objID, Object objlist);

    int commitModify(int transHandle, Object objID, Object oldObjList, Object newObjList);

    int commitDelete(int transHandle, Object objID);

    int objectCreated(int transHandle, Object objID, Object objlist);

    int objectModified(int transHandle, Object objID, Object oldObjList, Object newObjList);

    int preDelete(int transHandle, Object objID, Object objlist);

    int rollbackCreate(int transHandle, Object objID);

    int rollbackDelete(int transHandle, Object objID);

    int rollbackModify(int transHandle, Object objID);

    int canBeDelete(Object objID, Object objlist);

    /**
     * Overloaded by argument count, so the length of the forwarded list decides which canBeModify
     * can match.
     */
    int canBeModify(Object objID, Object oldObjList, Object newObjList);

    int canBeModify(int transHandle, Object objID, Object oldObjList, Object newObjList);
}
