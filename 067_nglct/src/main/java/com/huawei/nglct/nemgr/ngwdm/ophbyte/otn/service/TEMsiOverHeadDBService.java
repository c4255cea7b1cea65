/*
 * Reads and writes per-object attribute records by turning domain objects into generic key/value
 * elements and back. A query turns each request into a key element through the subclass, drops
 * requests with no key, looks them up without locking, and turns each returned element into a
 * value, dropping those that convert to null. A save turns each value into a full element and
 * writes the batch through a utility. Subclasses supply the attribute id and all conversions, and
 * each step logs its size and elapsed time.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.service;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.TEEmbededWNEMgrDaoServiceAdapter;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.pathattr.TEV8MsiOverHeadToDB;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * Database operation service class
 *
 **/
public abstract class TEMsiOverHeadDBService<R, V> {
    /**
     * One static logger shared by every subclass; debug level also dumps each element.
     */
    private final static Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * get MSI info by specified parameter data
     *
     * @param queryData list of query parameter data
     * @return the query result list
     **/
    public List<V> query(List<R> queryData) throws ServiceException {
        // Start time feeds the elapsed-time log at the end of the query.
        long startTime = System.currentTimeMillis();

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("start query size {} {}", queryData.size(), startTime);
        }

        List<TEGnlValueElement> queryList = new ArrayList<>();
        queryData.forEach(item -> {
            TEGnlValueElement element = new TEGnlValueElement();
            // A null key makes the request drop out, so the result can have fewer entries than the
            // input; its order follows the database result, not the request list.
            TEGeneralKeyValue value = transferGnlKey(this.getAttrId(), item);
            if (value != null) {
                element.setGnlKeyValue(value);
                queryList.add(element);
            }
        });

        if (LOGGER.isDebugEnabled()) {
            queryList.forEach(item -> LOGGER.debug("TEMsiOverHeadDBService query item-> {} ", item.toString()));
        }

        // Throws ServiceException on a non-zero database result, so nothing after this runs on
        // failure.
        List<TEGnlValueElement> resFromDB = this.queryDB(queryList);

        List<V> res = new ArrayList<>();
        resFromDB.forEach(item -> {
            // Elements the subclass cannot map return null and are skipped, such as ones carrying
            // another attribute id.
            V obj = this.transferObject(item);
            if (obj != null) {
                res.add(obj);
            }
        });

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("end query gap {}", System.currentTimeMillis() - startTime);
        }

        return res;
    }

    /**
     * Save MSI information
     *
     * @param saveData list of data to be saved
     * @return the result code of the save operation
     */
    public int save(List<V> saveData) {
        long startTime = System.currentTimeMillis();

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("start save {} size {}", startTime, saveData.size());
        }

        List<TEGnlValueElement> saveList = new ArrayList<>();
        saveData.forEach(item -> {
            // Nothing is filtered here, so the save list has one element per input item.
            TEGnlValueElement element = this.transferGnlElement(item);
            saveList.add(element);
        });

        if (LOGGER.isDebugEnabled()) {
            saveList.forEach(item -> LOGGER.debug("TEMsiOverHeadDBService save item-> {} ", item.toString()));
        }

        TEDaoOperationResult result = this.saveDB(saveList);

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("end save gap {}", System.currentTimeMillis() - startTime);
        }

        // Unlike query, a failed save is not thrown; the caller gets the raw code, where query
        // treats 0 as success.
        return result.getResult();
    }

    protected abstract TEGnlValueElement transferGnlElement(V object);

    /**
     * Returning null means no key can be built for this request, and query skips it.
     */
    protected abstract TEGeneralKeyValue transferGnlKey(int attrId, R data);

    protected abstract int getAttrId();

    protected abstract V transferObject(TEGnlValueElement element);

    /**
     * Builds only the value half of an element; the shown subclass calls it from
     * transferGnlElement.
     */
    protected abstract TEGeneralValue transferGnlValue(V object);

    private TEDaoOperationResult saveDB(List<TEGnlValueElement> elementList) {
        long startTime = System.currentTimeMillis();

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("start saveDB size {} {}", elementList.size(), startTime);
        }
        TEDaoOperationResult result = TEWDMInfUtil.saveAttrInfoToDB(elementList, true);

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("end saveDB gap {}", System.currentTimeMillis() - startTime);
        }
        return result;
    }

    private List<TEGnlValueElement> queryDB(List<TEGnlValueElement> elementList) throws ServiceException {
        long startTime = System.currentTimeMillis();

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("start queryDB size {} {}", elementList.size(), startTime);
        }
        TEDaoOperationResult result;
        // The backend is chosen on every call from the system manager's V8 status flag, and both
        // paths skip locking.
        if (TESysManagerBean.getInstance().isV8Status()) {
            result = TEV8MsiOverHeadToDB.getInstance().findGnlValueNoLock(elementList);
        } else {
            result = TEEmbededWNEMgrDaoServiceAdapter.getInstance().findGnlValue_NoLock(elementList);
        }

        if (result.getResult() != 0) {
            throw new ServiceException("query error! result " + result.toString());
        }

        List<Object> dataList = result.getData();
        List<TEGnlValueElement> res = new ArrayList<>();
        // Every returned data item must be a TEGnlValueElement; any other type fails the cast.
        dataList.forEach(item -> res.add((TEGnlValueElement) item));

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("end queryDB gap {}", System.currentTimeMillis() - startTime);
        }
        return res;
    }
}
