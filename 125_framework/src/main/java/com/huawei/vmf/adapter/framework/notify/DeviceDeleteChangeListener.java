/*
 * When devices are deleted, removes their data from every feature in MOAdditionalInfoMgr's
 * top-class map and, except under two application names, their sync files on the file-transfer
 * server roots. For each feature it builds a fresh Context holding one delete placeholder per
 * device for each of the feature's top MO classes, then merges those classes under a resource
 * locker. A failure in one feature is logged, and the next feature still runs. Sync-file cleanup
 * looks up the device's SFTP and FTP settings by its IP and deletes matching top-level files in
 * each root.
 */
package com.huawei.vmf.adapter.framework.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.res.ResLockerExecutorFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.ftpagent.FTPMgr;
import com.huawei.vmf.common.ftpagent.FtpInfo;
import com.huawei.vmf.common.res.IResLockerExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

public class DeviceDeleteChangeListener extends AbstractMOChangeListener {
    /**
     * DevSysInfo is the only tracked type, and handleChanges reads only its deletes.
     */
    private static final List<Class<? extends MO>> MOTYPES =
            Arrays.asList(new Class[] {DevSysInfo.class});
    private static final String SYNC_FILE_NAME_SEPARATOR = "_";
    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceDeleteChangeListener.class);

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MOTYPES;
    }

    @Override
    public void handleChanges(Context context) throws VMFException {
        Set<DevSysInfo> deleteDevices = context.getChangeRecord(DevSysInfo.class).getDeletes();
        // With no deleted device, neither files nor feature data are touched.
        if (CollectionUtils.isEmpty(deleteDevices)) {
            return;
        }

        // The comparison ignores case. Under either listed application name no sync files are
        // deleted, but feature data still is.
        if (!DefaultConstants.getAppName().equalsIgnoreCase("weblct")
                && !DefaultConstants.getAppName().equalsIgnoreCase("nemgr_webtrans")) {
            deleteSyncFile(deleteDevices);
        }
        Map<FeatureName, Set<Class<? extends VmfMO>>> allFeatureTopMoClasses =
                MOAdditionalInfoMgr.getInstance().getAllFeatureTopMoClasses();
        // Without feature top classes, only the sync files have been removed at this point.
        if (CollectionUtils.isEmpty(allFeatureTopMoClasses)) {
            getLogger().info("allFeatureTopMoClasses is empty.");
            return;
        }
        for (Map.Entry<FeatureName, Set<Class<? extends VmfMO>>> allFeatureTopMoClassEntry : allFeatureTopMoClasses
                .entrySet()) {
            FeatureName featureName = allFeatureTopMoClassEntry.getKey();
            Set<Class<? extends VmfMO>> featureTopMoClasses = allFeatureTopMoClassEntry.getValue();
            List<Class<? extends VmfMO>> tmpFeatureTopMoClasses =
                    new ArrayList<Class<? extends VmfMO>>(featureTopMoClasses);
            // The copy is reversed, so records are added and classes are passed to merge in the
            // opposite of the set's iteration order. For example, set order A, B, C becomes C, B,
            // A.
            Collections.reverse(tmpFeatureTopMoClasses);
            // A separate context per feature keeps each feature's deletes, merge and lock apart
            // from the others and from the incoming context.
            Context deleteContext = new Context();
            for (Class<? extends VmfMO> tmpFeatureTopMoClass : tmpFeatureTopMoClasses) {
                IMOChangeRecord<VmfMO> moChangeRecord = deleteContext.addChangeRecord(tmpFeatureTopMoClass);
                for (DevSysInfo deleteDevice : deleteDevices) {
                    VmfMO mo = newInstance(tmpFeatureTopMoClass);
                    // A class that cannot be instantiated yields null, and a DevSysInfo instance
                    // is skipped, so neither adds a delete here.
                    if (null != mo && !((Object) mo instanceof DevSysInfo)) {
                        mo.setDevID(deleteDevice.getDevID());
                        // Each placeholder carries only the device ID, with vrID set to null, and
                        // one is added per deleted device.
                        mo.setVrID(null);
                        moChangeRecord.addDelete(mo);
                    }
                }
            }
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(deleteContext);
            try {
                // The locker is fetched for the same context the DAO works on and is confirmed
                // only after merge returns. If merge throws, confirm is skipped and the exception
                // is logged.
                IResLockerExecutor resLockerExecutor = new ResLockerExecutorFactory()
                        .getResLockerExecutor(deleteContext);
                dao.merge(true, tmpFeatureTopMoClasses.toArray(new Class[tmpFeatureTopMoClasses.size()]));
                if (null != resLockerExecutor) {
                    resLockerExecutor.confirm();
                }
            } catch (Exception e) {
                // Any exception ends only this feature's deletion, and the loop continues with the
                // next feature.
                getLogger().error("Delete DB mo error while delete device. featureName=" + featureName, e);
            }
        }
    }

    private void deleteSyncFile(Integer devID, FtpInfo ftpInfo) {
        // A missing device ID or server info, an empty root path or a missing root directory all
        // mean nothing is deleted.
        if (null == devID || null == ftpInfo) {
            return;
        }
        String serverVmfRootPath = ftpInfo.getServerVmfRootPath();
        if (StringUtils.isEmpty(serverVmfRootPath)) {
            return;
        }
        File ftpRootDir = FileGenerator.generate(serverVmfRootPath);
        if (!ftpRootDir.exists()) {
            LOGGER.error("Ftp root dir [{}] does not exists.", CommonUtil.getRelativePath(ftpRootDir));
            return;
        }
        // Only the direct entries of the root are checked, and subdirectories are not searched. A
        // null result from listFiles counts as empty for ObjectUtils.isEmpty.
        File[] syncFiles = ftpRootDir.listFiles();
        if (ObjectUtils.isEmpty(syncFiles)) {
            return;
        }
        // Matches names starting with "<devID>_" or "sync_dev<devID>_" (the full sync zips), so
        // device 1 does not match "11_x" or "sync_dev21_x".
        String devSyncFileLabel = devID + SYNC_FILE_NAME_SEPARATOR;
        for (File syncFile : syncFiles) {
            if ((syncFile.getName().startsWith(devSyncFileLabel)
                    || syncFile.getName().startsWith("sync_dev" + devSyncFileLabel))
                    && !syncFile.delete()) {
                // A file that cannot be deleted is logged, and the remaining files are still
                // checked.
                LOGGER.error("delete file failed. fileName = {} ", CommonUtil.getRelativePath(syncFile));
            }
        }
    }

    private void deleteSyncFile(Set<DevSysInfo> deleteDevices) {
        for (DevSysInfo deleteDevice : deleteDevices) {
            String devIP = deleteDevice.getDevIP();
            Integer devID = deleteDevice.getDevID();
            // Both the SFTP and the FTP settings are looked up, and each root is cleaned on its
            // own, so a null for one does not stop the other.
            deleteSyncFile(devID, FTPMgr.getInstance().getSFTPInfo(devIP, "ipCommonApp_Ne"));
            deleteSyncFile(devID, FTPMgr.getInstance().getFtpInfo(devIP, "ipCommonApp_Ne"));
        }
    }

    /**
     * Uses reflective no-argument construction. Any failure is logged and returns null, which
     * handleChanges treats as skipping that class.
     */
    private <T> T newInstance(Class<T> moClass) {
        try {
            return moClass.newInstance();
        } catch (Exception e) {
            getLogger().error("newInstance error. moClass=" + moClass.getName(), e);
            return null;
        }
    }

}
