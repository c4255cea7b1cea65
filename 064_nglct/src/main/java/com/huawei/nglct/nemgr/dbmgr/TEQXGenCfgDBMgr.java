/*
 * A lazily created singleton that maps an object type id to the database bean class handling it
 * and creates a new bean for each request. getInstance fills the map once under its lock.
 * getDBBean then looks up the class, creates an instance through reflection and gives it the NE
 * id, so the beans it returns do not share per-request state.
 */
package com.huawei.nglct.nemgr.dbmgr;

import com.huawei.nglct.cbb.log.TELogFactory;

import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;
import org.slf4j.Logger;

public class TEQXGenCfgDBMgr {
    public static final String OPER_DB_SLOTID = "SlotId";
    public static final String OPER_DB_PORT = "Port";
    public static final String OPER_DB_PATH = "Path";
    public static final String OPER_DB_LEVEL = "Level";

    // 操作处理方式
    public static final String OPERATE_TYPE_GET = "get";
    public static final String OPERATE_TYPE_SET = "set";
    public static final String OPERATE_TYPE_DELETE = "del";

    private static TEQXGenCfgDBMgr instance = null;

    private Logger logger = TELogFactory.getNormalLogger();

    private IntObjectHashMap<Class<?>> beanMap = new IntObjectHashMap<Class<?>>();

    public static synchronized TEQXGenCfgDBMgr getInstance() {
        if (null == instance) {
            instance = new TEQXGenCfgDBMgr();
            instance.initDBBean();
        }

        return instance;
    }

    private void initDBBean() {

        // Keys are the object type ids passed to getDBBean; the emptiness check stops the map from
        // being filled twice.
        if (beanMap.isEmpty()) {
        	beanMap.put(61441, TEQXNEGenCfgDBBean.class);
	        // 板卡和端口
	        beanMap.put(61442, TEQxBoardGenCfgDBBean.class);
	        beanMap.put(61443, TEQXBoardPortGenCfgDBBean.class);
	        // 有通道的定制DBBean
	        beanMap.put(61509, TEQXBoardPortPathGenCfgDBBean.class);
        }
    }

    public TEQXGenCfgDBBean getDBBean(int neID, int objectTypeID) {
        Class<?> dbBeanClass = beanMap.get(objectTypeID);
        if (null == dbBeanClass) {
            logger.error("Get GenCfg DBBean fail! objectTypeID" + objectTypeID);
            return null;
        }
        TEQXGenCfgDBBean dbBean = null;
        try {
            // newInstance needs an accessible no-arg constructor; on any failure the error is
            // logged and null is returned, just as for an unknown id.
            dbBean = (TEQXGenCfgDBBean) dbBeanClass.newInstance();
            dbBean.setNeID(neID);
        } catch (Exception e) {
            logger.error("create db bean fail!", e);
        }
        return dbBean;
    }
}
