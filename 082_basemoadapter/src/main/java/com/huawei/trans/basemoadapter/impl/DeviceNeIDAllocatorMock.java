/*
 * Allocates device ids, either from an in-memory counter or, when the system is in integrated
 * status, by running the stored procedure p_AllocDevID through an NESPTransaction. refreshMaxNeid
 * raises the counter to the largest devID among the stored DevSysInfo records, so later local
 * allocations continue above the ids already in use. addDevice and delDevice forward create and
 * delete notices for an id to NECoordinatorService. All callers share one lazily created instance.
 */
package com.huawei.trans.basemoadapter.impl;

import com.huawei.commextend.dbpool.DBConfiguration;
import com.huawei.commextend.necoordinator.NECoordinatorService;
import com.huawei.commextend.necoordinator.NESPTransaction;
import com.huawei.commextend.necoordinator.SPParameter;
import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceNeIDAllocatorMock {
    private NESPTransaction trans = null;
    private volatile static DeviceNeIDAllocatorMock uniqueInstance = null;
    private static Object lock = new Object();
    /**
     * Static counter shared by every caller; it starts at 1, so without a refresh the first local
     * allocation returns 2, and allocatorNEID only increments it while holding lock.
     */
    private static int MAX_NEID = 1;

    private static final Logger LOG = LoggerFactory.getLogger(DeviceNeIDAllocatorMock.class);
    
    /**
     * Database type codes compared with DBConfiguration.getDbType in isMySqlGaussDB.
     */
    private static final int MYSQL = 2;

    public static final int ZENITH = 3;
    
    /**
     * True for either the MYSQL or the ZENITH code; on those types the procedure call needs an
     * explicit output parameter.
     */
    private static boolean isMySqlGaussDB() {
        int dbtype = DBConfiguration.getInstance().getDbType();

        return MYSQL == dbtype || ZENITH == dbtype;
    }

    private DeviceNeIDAllocatorMock() {
    }

    /**
     * Returns the single lazily created instance, built at most once because creation happens
     * under the class lock.
     */
    public static synchronized DeviceNeIDAllocatorMock getInstance() {
        if (null == uniqueInstance) {
            synchronized (DeviceNeIDAllocatorMock.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new DeviceNeIDAllocatorMock();
                }
            }
        }
        return uniqueInstance;
    }

    /**
     * Builds a fresh transaction on every call and stores it in trans, replacing any transaction
     * set earlier through setTrans.
     */
    public NESPTransaction getTrans() {
        trans = NESPTransaction.getInstance(ProcessInfoHelper.getRuntimeProcessInfo(), new int[]{0});
        return trans;
    }

    /**
     * Gets an id by queuing p_AllocDevID on a new transaction, executing it and reading its
     * integer result; trans is overwritten here as well.
     */
    public int getDevID() {
        trans = NESPTransaction.getInstance(ProcessInfoHelper.getRuntimeProcessInfo(), new int[]{0});
        // On MySQL or Zenith the call carries one registered output parameter, while other
        // database types call the procedure with no parameters.
        if (isMySqlGaussDB()) {
            List<SPParameter> spParameters = new ArrayList<SPParameter>();
            // 4 is the JDBC INTEGER type of the output parameter
            SPParameter para = new SPParameter(4, 0);
            spParameters.add(para);
            trans.addNESP("p_AllocDevID", spParameters);
        } else {
            trans.addNESP("p_AllocDevID");
        }
        trans.exec();
        // The result is read before destroy is called on the transaction.
        int neid = trans.resultOf("p_AllocDevID");
        trans.destroy();
        return neid;
    }

    public void addDevice(int devID) {
        NECoordinatorService.getInstance(ProcessInfoHelper.getRuntimeProcessInfo()).notifyNECreate(devID);
    }

    public void delDevice(int devID) {
        NECoordinatorService.getInstance(ProcessInfoHelper.getRuntimeProcessInfo()).notifyNEDelete(devID);
    }

    /**
     * Returns long although both sources give an int.
     */
    public long allocatorNEID() {

        synchronized (lock) {
            // Outside integrated status the counter supplies the id; for example, after a refresh
            // that found a largest devID of 57, the next call returns 58.
            if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
                MAX_NEID = MAX_NEID + 1;
                return MAX_NEID;
            }
            return getDevID();
        }
    }

    /**
     * Only ever raises the counter and never lowers it; a null collection leaves it unchanged, and
     * exceptions from the DAO propagate to the caller.
     */
    public void refreshMaxNeid() throws Exception {
        LOG.debug("start refreshMaxNeid");
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        Collection<DevSysInfo> devices = dao.queryAll(DevSysInfo.class);
        if (devices != null) {
            Iterator<DevSysInfo> it = devices.iterator();
            while (it.hasNext()) {
                DevSysInfo devSysInfo = it.next();
                if (devSysInfo.getDevID() > MAX_NEID) {
                    MAX_NEID = devSysInfo.getDevID();
                }
            }
        }
        LOG.debug("refreshMaxNeid:" + MAX_NEID);
    }

    /**
     * @param trans
     *            the trans to set
     */
    public void setTrans(NESPTransaction trans) {
        // getTrans and getDevID replace this value on their next call.
        this.trans = trans;
    }

}
