/*
 * Runs a full sync of one named feature for one device. upload logs in, checks L3VPN support, and
 * locks the device. It then builds a NETCONF subtree filter from a per-model, per-version XML file
 * and fetches the device's reply pages. Those pages go to a feature-specific or default sync
 * handler, and any collected changes are published before the lock is released.
 */
package com.huawei.nglct.l3vpn.sync;

import com.huawei.nglct.l3vpn.sync.impl.TETransBgpSyncHandler;
import com.huawei.nglct.l3vpn.sync.impl.TETransDefaultFeatureSyncHandler;
import com.huawei.nglct.l3vpn.sync.impl.TETransInterfaceSyncHandler;
import com.huawei.nglct.l3vpn.sync.impl.TETransIsisSyncHandler;
import com.huawei.nglct.l3vpn.sync.impl.TETransL3vpnSyncHandler;
import com.huawei.nglct.l3vpn.sync.impl.TETransOspfSyncHandler;
import com.huawei.nglct.l3vpn.sync.impl.TETransStaticRouteSyncHandler;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TEConfigModelUtil;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.netconf.common.datadefination.GetArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.service.INetconfClientFactory;
import com.huawei.weblct.vmf_adapter.transition.VMFAdapterActivator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class FullSyncAFeature {
    private static Logger logger = LoggerFactory.getLogger(FullSyncAFeature.class);
    
    /**
     * Sync filter files are looked up as MEDIATION_SYNC_DIR/<device
     * type>/<release>/syncInfo/<feature>.xml, falling back to
     * DEFAULT_EMEDIATION_SYNC_DIR/<feature>.xml.
     */
    public static final String MEDIATION_BUNDLE_PATH = ProcessInfoHelper.BUNDLE_PATH + File.separator + "com.huawei.vmf.adapter.mediation";
    
    public static final String MEDIATION_SYNC_DIR = MEDIATION_BUNDLE_PATH + File.separator + "conf" + File.separator + "SyncFeatureInfo";
    
    /**
     * Case-insensitive and used with matches(), so the whole version string must be word
     * characters after the VnnnRnnnCnn prefix.
     */
    private static final Pattern VERSION_RE = Pattern
            .compile("^V[\\d]{3}R[\\d]{3}C[\\d]{2}[\\w]*", Pattern.CASE_INSENSITIVE);
    
    public static final String DEFAULT_EMEDIATION_SYNC_DIR = MEDIATION_BUNDLE_PATH + File.separator + "conf" + File.separator
            + "SyncFeatureInfo" + File.separator + "base"; //默认特性同步文件夹；
    
    /**
     * Length of the VnnnRnnnCnn prefix: 1+3+1+3+1+2 = 11 characters.
     */
    private static final int RELEASE_VERSION_LENGTH = 11;
    
    /**
     * Handlers here are single shared instances reused across every upload call; keys must equal
     * the featureName passed to upload exactly, since lookup is a case-sensitive HashMap get.
     */
    private static final Map<String, TEITransFeatureSyncHandle> featureSyncHandleMap = new HashMap<String, TEITransFeatureSyncHandle>();
    
    static {
        featureSyncHandleMap.put("bgp", new TETransBgpSyncHandler());
        featureSyncHandleMap.put("isiscomm", new TETransIsisSyncHandler());
        featureSyncHandleMap.put("ospfv2", new TETransOspfSyncHandler());
        featureSyncHandleMap.put("staticrt", new TETransStaticRouteSyncHandler());
        featureSyncHandleMap.put("l3vpn", new TETransL3vpnSyncHandler());
        featureSyncHandleMap.put("ifm", new TETransInterfaceSyncHandler());
        
    }
    
    /**
     * Order matters: login, L3VPN support check, and data fetch all happen before the device lock,
     * so an early return here leaves nothing to unlock. Results are only logged, and needRpt
     * decides whether changes are published.
     */
    public void upload(int devID, String featureName, boolean needRpt) {
        if (!TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(devID)) {
            logger.info("[FullSyncAFeature]connet and login ne failed:{}", devID);
            return;
        }
        TENEListMgr.getInstance().getNE(devID).queryNEPNPFeatureList();
        if (!TEConfigModelUtil.isSupportFeature(devID, "FEATURE_ATTR_L3VPN")) {
            logger.info("[FullSyncAFeature]device don't support L3VPN yet:{}", devID);
            return;
        }
        // Keyed by 0 with all reply pages; empty when device info, the filter file or the NETCONF
        // reply yields nothing.
        Map<Integer, Collection<String>> featureDatas = getSynFeatureDatas(devID, featureName);
        
        if (featureDatas.isEmpty()) {
            logger.error("[FullSyncAFeature] upload(int devID) the feature Datas from the device is null");
            return;
        }
        
        // 获取设备特性同步信息
        List<String> syncFeatures = new ArrayList<String>();
        syncFeatures.add(featureName);
        
        // Wraps the device and the single-feature list as the process node handed to the sync
        // handler.
        DataSyncProcessNode dataSyncProcessNode = new TETransFullSyncNode(devID, syncFeatures);
        
        // 打印开始同步特性日志
        logger.info("Sync a feature begin neID=" + devID);
        if (syncFeatures.isEmpty()) {
            logger.error("no synchronize features info, devID={}", devID);
            return;
        }
        
        // 开始同步，并打印时间日志
        long start = System.currentTimeMillis();
        // ret is only reported in the final log line; the error codes assigned below are not
        // returned to the caller.
        int ret = 0;
        IDeviceService service = null;
        Context changeCollector = new Context();
        
        // Returns inside this try still run the finally block, so the device is unlocked and
        // changes are published on every exit after the lock.
        try {
            service = VMFAdapterActivator.getDeviceService();
            // The lock is taken inside the try so the finally block releases it; if
            // getDeviceService throws, service stays null and no unlock is attempted.
            service.lockDevice(devID);
            logger.debug("sync feature is " + featureName);
            // 如果feature的XML内容都不存在，则不必执行后面的操作，可直接返回。
            if (CollectionUtils.isEmpty(featureDatas)) {
                logger.info("feature data is empty. featureName=" + featureName + ", devId=" + devID);
                return;
            }
            // 获取特性对应的同步处理器
            TEITransFeatureSyncHandle featureSyncHandler = getFeatrueSyncHandle(featureName);
            // 数据处理
            ret = featureSyncHandler.fullSyncHandler(dataSyncProcessNode, featureDatas, changeCollector);
            if (0 != ret) {
                logger.error("Feature SyncDataProcessor fail, devId=" + devID + ", FeaturName=" + featureName
                        + ", featureSyncHandler=" + featureSyncHandler.getClass().getName());
                ret = 1107497880;
            }
        } catch (VMFException e) {
            logger.error("Error occurs , device=" + devID, e);
            ret = e.getErrorCode();
            return;
        } catch (Exception e) {
            logger.error("Error occurs when internal exception, device=" + devID, e);
            ret = 1107498880;
            return;
        } finally {
            // 需要上报时通知同步产生的变更
            if (!changeCollector.getAllChanges().isEmpty() && needRpt) {
                logger.error("Begin notify changes of full-sync-one feature" + changeCollector);
                MOChangePublisher.getInstance().notifyChanges(changeCollector);
                logger.error("End notify changes of full-sync-one feature" + changeCollector);
            }
            // 释放锁
            if (service != null) {
                service.unlockDevice(devID);
            }
            logger.info("SyncDataProcessorActionAdapter process end:[neID={}, result={}, elapse={}(ms)]", devID, ret,
                    System.currentTimeMillis() - start);
        }
        
    }
    
    /**
     * Returns null when the device service throws VMFException, which getSynFeatureDatas turns
     * into an empty result.
     */
    private DevSysInfo getDevTypeInfo(int devID) {
        IDeviceService deviceSrv = VMFAdapterActivator.getDeviceService();
        DevSysInfo devInfo = null;
        try {
            devInfo = deviceSrv.getDevSysInfo(devID);
        } catch (VMFException e) {
            logger.error("getDevTypeInfo() VMFException ", e);
        }
        return devInfo;
    }
    
    /**
     * Reads the version-specific file, or the base-directory copy when it is missing; returns null
     * only when neither exists. On a read error the text read so far is still returned.
     */
    private String getContents(String filePath, String featureFile) {
        File file = new File(filePath);
        if (!file.exists()) {
            filePath = DEFAULT_EMEDIATION_SYNC_DIR + File.separator + featureFile;
            file = new File(filePath);
            if (!file.exists()) {
                logger.error("the file " + filePath + "is not exist.");
                return null;
            }
        }
        BufferedReader reader = null;
        StringBuffer contents = new StringBuffer();
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath)));
            String str = null;
            if (reader != null) {
                str = reader.readLine();
                while (str != null) {
                    // Each line gets a leading newline, and the final trim removes the first one:
                    // lines "<a>" and "</a>" give "\n<a>\n</a>", returned as "<a>\n</a>".
                    contents.append("\n").append(str);
                    str = reader.readLine();
                }
            }
        } catch (FileNotFoundException e) {
            logger.error("getContents() FileNotFoundException: file is " + filePath, e);
        } catch (IOException e) {
            logger.error("getContents() IOException: file is " + filePath, e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    logger.error("getContents() fail: file is " + filePath, e);
                }
            }
        }
        return contents.toString().trim();
    }
    
    /**
     * Turns a product name into a directory name, e.g. "ABC-100 (V8)" becomes "ABC-100 ", then
     * "ABC_100_", then "abc_100_".
     */
    private String regularDevType(String devType) {
        // 清洗制式，生成路径
        String tmpDevType = devType.replace("(V8)", "");
        tmpDevType = tmpDevType.replaceAll("\\W", "_");
        // A name starting with a digit gets an underscore prefix, so "9800" becomes "_9800".
        if (tmpDevType.matches("^[\\d]+[\\w]*")) {
            tmpDevType = "_" + tmpDevType;
        }
        return StringUtil.toDefaultLocaleLowerCase(tmpDevType);
    }
    
    /**
     * Keeps only the release prefix, e.g. "V800R021C10SPC100" gives "v800r021c10". Null or
     * non-matching input gives "", which leaves an empty path segment, so getContents falls
     * through to the base directory.
     */
    private String regularProductVersion(String productVersion) {
        // 清洗日常版本号，生成路径
        if (null == productVersion || !VERSION_RE.matcher(productVersion).matches()) {
            return "";
        }
        return productVersion.substring(0, RELEASE_VERSION_LENGTH).toLowerCase();
    }
    
    /**
     * Sends the file content as the subtree filter. The first reply and each non-null follow-up
     * package become one list entry each, in order. A NetconfException is logged and the pages
     * gathered so far are returned.
     */
    private List<String> getFeatureDataFromDevice(String pathFile, String featureFile, String devIP, int devID) {
        List<String> resConts = new ArrayList<String>();
        String content = getContents(pathFile + File.separator + featureFile, featureFile);
        INetconfClient client = VMFAdapterActivator.getService(INetconfClientFactory.class).getNetconfClient(
                new NetconfAccessInfo(devID, devIP), "SyncData");
        try {
            IRpcReply reply = client.get(new GetArg(FilterType.SUBTREE, content, content), true);
            resConts.add(reply.getContent());
            for (IRpcReply nextPackage : reply.getPackages()) {
                if (null == nextPackage) {
                    continue;
                }
                resConts.add(nextPackage.getContent());
            }
        } catch (NetconfException e) {
            logger.error("getFeatureDataFromDevice fail:", e);
        } finally {
            // Closed in finally so the client is released whether the get succeeds or fails.
            client.close();
        }
        return resConts;
    }
    
    private Map<Integer, Collection<String>> getSynFeatureDatas(int devID, String featureName) {
        String devIP = "";
        DevSysInfo devInfo = getDevTypeInfo(devID);
        if (devInfo == null) {
            logger.error("RtnSyncImplement get devInfo is null!" + "devID:" + devID);
            return new HashMap<Integer, Collection<String>>();
        }
        // Combines the cleaned product name and release prefix into the version-specific directory
        // searched first by getContents.
        String pathFile = MEDIATION_SYNC_DIR + File.separator + regularDevType(devInfo.getDevProductName())
                + File.separator + regularProductVersion(devInfo.getDevProductVersion()) + File.separator + "syncInfo";
        Map<Integer, Collection<String>> featureDatas = new HashMap<Integer, Collection<String>>();
        
        List<String> tempConts = getFeatureDataFromDevice(pathFile, featureName + ".xml", devIP, devID);
        if (!tempConts.isEmpty()) {
            Collection<String> collection = new ArrayList<String>();
            collection.addAll(tempConts);
            // All pages are placed under the single key 0, the shape the sync handler receives.
            featureDatas.put(0, collection);
        } else {
            logger.error("RtnSyncImplement get BGP schema info is null!");
        }
        
        return featureDatas;
    }
    
    /**
     * A registered handler is preferred; otherwise a new default handler is built each call from
     * the feature's top MO classes.
     */
    private TEITransFeatureSyncHandle getFeatrueSyncHandle(String featureName) {
        FeatureName featureNameEnum = FeatureName.getFeatureName(featureName);
        // Looked up on every call, though only the default-handler branch uses it.
        Set<Class<? extends VmfMO>> featureTopMoClasses = MOAdditionalInfoMgr.getInstance().getFeatureTopMoClasses(
                featureNameEnum);
        
        TEITransFeatureSyncHandle featureExtSyncHandler = featureSyncHandleMap.get(featureName);
        if (featureExtSyncHandler != null) {
            return featureExtSyncHandler;
        } else {
            // 没有专用处理器时，使用特性顶层MO类构造默认处理器
            LinkedHashSet<Class<? extends VmfMO>> tmpFeatureTopMoClasses = new LinkedHashSet<Class<? extends VmfMO>>(
                    featureTopMoClasses);
            TETransDefaultFeatureSyncHandler featureSyncHandler = new TETransDefaultFeatureSyncHandler(featureNameEnum,
                    tmpFeatureTopMoClasses);
            return featureSyncHandler;
        }
    }
}
