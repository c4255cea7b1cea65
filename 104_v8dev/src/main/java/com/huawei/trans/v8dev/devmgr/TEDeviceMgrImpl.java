/*
 * Looks up the current device by IP in the records held by the default DAO. getCurrentDeviceInfo
 * rejects a blank session ID and then hands the IP to getNE. getNE loads every DevSysInfo record
 * and returns the first one whose IP matches, mapped into a DeviceInfo. The remaining DeviceMgr
 * operations have empty bodies or return null.
 */
package com.huawei.trans.v8dev.devmgr;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.devicemgr.devinfo.DeviceLoginArg;
import com.huawei.vmf.qat.devicemgr.devmgr.DeviceMgr;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEDeviceMgrImpl implements DeviceMgr {

    private final Logger logger = LoggerFactory.getLogger(TEDeviceMgrImpl.class);

    @Override
    public DeviceInfo getCurrentDeviceInfo(String httpSessionID, String devIP) {

        DeviceInfo deviceInfo = null;

        // Only the session ID is checked here. A null devIP still goes to the lookup, where it
        // matches no record because equals(null) is false.
        if (StringUtils.isBlank(httpSessionID)) {
            return null;
        }

        deviceInfo = getNE(devIP);

        // The log line is written on a miss as well, so "current deviceInfo=null" shows that no
        // record had this IP.
        logger.info("current deviceInfo=" + deviceInfo + "deviceIP=" + devIP);
        return deviceInfo;
    }

    private DeviceInfo getNE(String devIP) {

        List<DevSysInfo> allne = new ArrayList<DevSysInfo>();
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        try {
            // The whole table is loaded on every call and then scanned in memory, since the query
            // is not filtered by IP.
            Collection<DevSysInfo> devices = dao.queryAll(DevSysInfo.class);
            if (devices != null) {
                for (Iterator<DevSysInfo> it = devices.iterator(); it.hasNext(); ) {
                    DevSysInfo devSysInfo = it.next();
                    allne.add(devSysInfo);
                }
            }
        } catch (VMFException e) {
            // A query failure is only logged. The list stays empty, so the method returns null
            // just as it does when no IP matches.
            logger.error("Get all ne fail!", e);
        }

        for (DevSysInfo desInfo : allne) {
            boolean flag = desInfo.getDevIP() != null && desInfo.getDevIP().equals(devIP);
            if (flag) {

                // The numeric type ID is turned into text, for example 7 becomes "7". The product
                // version is passed twice, in the third and last positions.
                DeviceInfo devInfo = new DeviceInfo(devIP, desInfo.getDevName(),
                        desInfo.getDevProductVersion(), String.valueOf(desInfo
                        .getDevTypeID()), desInfo.getDevID(), desInfo.getDevSysOID(),
                        "admin", desInfo.getDevProductVersion());
                return devInfo;
            }
        }

        return null;
    }

    @Override
    public OperResult<Void, String> exitDevice(String httpSessionId,
            String deviceIP) {
        return null;
    }

    @Override
    public OperResult<Void, String> loginDevice(DeviceLoginArg deviceInfo,
            boolean isLR0, String httpSessionID) {
        return null;
    }

    @Override
    public void delTmpFile(String fileName) {

    }

    @Override
    public void forceSyncAllDB(String devIp, int devId, String devType, String devVersion) {

    }

    @Override
    public void forceIncrSyncDB(String devIp, int devId, String devType, String devVersion) {

    }

    @Override
    public void addDev2Stub(String devIp, int devId, String devType, String devVersion) {

    }

    @Override
    public void updateDevInStub(String devIp, int devId, String devType, String devVersion) {

    }
}
