/*
 * Caches a single integer run flag read from the quick-fault configuration table and answers
 * whether it is nonzero. Callers get the shared instance from getInstance and call
 * getRunFlagFromDB to refresh the cached value from the database. isRunFlag then reads that value
 * under the same lock. Until the first refresh the cached value is 0, so isRunFlag reports false.
 */
package com.huawei.nglct.nemgr.marine.e2e.quickfault.model;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineQuickFaultAttributePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineQuickFaultConfPO;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

public class TEMarineQuickFaultModel {

    private static Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Created lazily by getInstance. The method is synchronized at class level, so concurrent
     * first calls still share one object.
     */
    private static TEMarineQuickFaultModel instance = null;

    /**
     * 构造函数
     */
    private TEMarineQuickFaultModel() {
    }

    /**
     * 单例模式
     * 
     * @return 单例对象
     */
    public synchronized static TEMarineQuickFaultModel getInstance() {
        if (null == instance) {
            instance = new TEMarineQuickFaultModel();
        }
        return instance;
    }

    // 运行标志，非0表示运行
    private int runFlag = 0;
    /**
     * Both isRunFlag and getRunFlagFromDB lock on this object, so a reader sees the latest value
     * that getRunFlagFromDB published.
     */
    private static Object runFlagLock = new Object();

    public boolean isRunFlag() {
        synchronized (runFlagLock) {
            // Any nonzero value counts as running, including negative ones.
            if (0 != runFlag) {

                return true;
            }
            else {

                return false;
            }
        }
    }

    /**
     * 
     * 功能描述：获取数据库中runFlag的值
     */
    public int getRunFlagFromDB() {
        TEDaoOperationResult dbResult = null;
        List<Object> data = null;
        // This local shadows the field. It stays 0 when the table is empty or when the first
        // record has no attribute named runFlag.
        int runFlag = 0;
        try {
            dbResult = TECommonDaoService.findAll(TEMarineQuickFaultConfPO.class);

            data = dbResult.getData();

            // 只取第一条配置记录
            for (Iterator<Object> iterator = data.iterator(); iterator.hasNext();) {
                TEMarineQuickFaultConfPO tmpPO = (TEMarineQuickFaultConfPO) iterator.next();
                List<TEMarineQuickFaultAttributePO> attributeList = tmpPO.getAttributeList();
                for (TEMarineQuickFaultAttributePO attributePO : attributeList) {
                    if (attributePO.getAttributeName().equals("runFlag")) {
                        runFlag = attributePO.getAttributeValue();
                    }
                }
                break;
            }
        }
        catch (Exception e) {
            // Any failure, such as a database error or a record of another type causing a
            // ClassCastException, yields 0. Because of the step below, this also overwrites the
            // cached field, so isRunFlag then reports false.
            runFlag = 0;
            normalLogger.error("TEMarineQuickFaultModel.getRunFlagFromDB error!", e);
        }

        // The result is published to the field on every path, so calling this method is how
        // isRunFlag gets refreshed.
        synchronized (runFlagLock) {
            this.runFlag = runFlag;
        }

        return runFlag;
    }
}
