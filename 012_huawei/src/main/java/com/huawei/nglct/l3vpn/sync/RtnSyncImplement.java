/*
 * Runs a full synchronization of a network element's layer-3 VPN configuration into the adapter's
 * managed objects. upload connects to the element, checks feature support and tells the element to
 * start a full sync. It then reads each feature's configuration over NETCONF, using a subtree
 * filter loaded from an XML file chosen by device type and product version. The replies are
 * grouped per feature and, with the device locked, handed to handlers that are taken from a shared
 * static map or built as defaults; all handlers write into one change context. Afterwards the
 * collected changes are published, the device is unlocked, and the serial number and leftover
 * feature list are recorded on the sync node.
 */
package com.huawei.nglct.l3vpn.sync;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.l3vpn.sync.impl.TEMplsSyncHandler;
import com.huawei.nglct.l3vpn.sync.impl.TETransBgpSyncHandler;
import com.huawei.nglct.l3vpn.sync.impl.TETransDefaultFeatureSyncHandler;
import com.huawei.nglct.l3vpn.sync.impl.TETransInterfaceSyncHandler;
import com.huawei.nglct.l3vpn.sync.impl.TETransIsisSyncHandler;
import com.huawei.nglct.l3vpn.sync.impl.TETransL3vpnSyncHandler;
import com.huawei.nglct.l3vpn.sync.impl.TETransOspfSyncHandler;
import com.huawei.nglct.l3vpn.sync.impl.TETransRtpSyncHandler;
import com.huawei.nglct.l3vpn.sync.impl.TETransStaticRouteSyncHandler;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TEConfigModelUtil;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.SerialNumMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncFeatureInfoMgr;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.common.tool.PlatformCipherTool;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.netconf.common.datadefination.GetArg;
import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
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
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * the class is to implement the full syncing function of rtn's l3vpn service
 */
public class RtnSyncImplement {
    /**
     * The logger instance
     */
    private static Logger logger = TELogFactory.getNormalLogger();

    /**
     * the path in bundle of mediation directory
     */
    public static final String MEDIATION_BUNDLE_PATH = ProcessInfoHelper.BUNDLE_PATH + File.separator
            + "com.huawei.vmf.adapter.mediation";

    /**
     * Root of the per-device filter files; getSynFeatureDatas appends a normalized product name, a
     * normalized release version and syncInfo below it.
     */
    public static final String MEDIATION_SYNC_DIR = MEDIATION_BUNDLE_PATH + File.separator + "conf" + File.separator
            + "SyncFeatureInfo";

    /**
     * Fallback directory used by getContents when the device-specific file is absent; the file is
     * looked up here by the same feature file name.
     */
    public static final String DEFAULT_EMEDIATION_SYNC_DIR = MEDIATION_BUNDLE_PATH + File.separator + "conf"
            + File.separator + "SyncFeatureInfo" + File.separator + "base";

    /**
     * Must match the whole string, ignoring case: V, three digits, R, three digits, C, two digits,
     * then any word characters.
     */
    private static final Pattern VERSION_RE = Pattern.compile("^V[\\d]{3}R[\\d]{3}C[\\d]{2}[\\w]*",
            Pattern.CASE_INSENSITIVE);

    /**
     * Length of the fixed prefix the pattern guarantees, 1+3+1+3+1+2 = 11 characters, so the
     * substring taken from a matching version cannot run past its end.
     */
    private static final int RELEASE_VERSION_LENGTH = 11;

    /**
     * Static and shared by every instance. It starts with seven fixed handlers and gains an mpls
     * entry through actionBefUpload, which then stays for later uploads. Feature names missing
     * here fall back to a default handler built on each lookup.
     */
    private static final Map<String, TEITransFeatureSyncHandle> featureSyncHandleMap =
            new HashMap<String, TEITransFeatureSyncHandle>();

    static {
        // Keys must equal the names used in getSyncFeatures and getSynFeatureDatas, because the
        // same string indexes both the data map and this map.
        featureSyncHandleMap.put("bgp", new TETransBgpSyncHandler());
        featureSyncHandleMap.put("isiscomm", new TETransIsisSyncHandler());
        featureSyncHandleMap.put("ospfv2", new TETransOspfSyncHandler());
        featureSyncHandleMap.put("staticrt", new TETransStaticRouteSyncHandler());
        featureSyncHandleMap.put("l3vpn", new TETransL3vpnSyncHandler());
        featureSyncHandleMap.put("ifm", new TETransInterfaceSyncHandler());
        featureSyncHandleMap.put("rtp", new TETransRtpSyncHandler());
    }

    /**
     * transit the full sync data from device to VMF and update the changes to mos
     *
     * @param devID device ID
     */
    public void upload(int devID) {
        // connect ne
        if (!TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(devID)) {
            // Returns before any NETCONF request, lock or sync-node change when the connection
            // cannot be set up.
            logger.info("[RtnSyncImplement]connet and login ne failed:{}", devID);
            return;
        }

        // query device feature status.
        TENEListMgr.getInstance().getNE(devID).queryNEPNPFeatureList();

        // device don't support L3VPN yet
        if (!TEConfigModelUtil.isSupportFeature(devID, "FEATURE_ATTR_L3VPN")) {
            logger.info("[RtnSyncImplement]device don't support L3VPN yet:{}", devID);
            return;
        }

        // sync_full feature data.
        this.actionBefUpload(devID);
        // actionBefUpload must run before the handler loop so that an mpls handler is registered
        // when the element supports it. A null reply, which notifySyncFull returns when the call
        // throws, is not logged here. A reply that is not OK is only logged, and the upload goes
        // on in both cases.
        IRpcReply rpcReply = this.notifySyncFull(devID);
        if (null != rpcReply && !rpcReply.isOK()) {
            logger.error("[RtnSyncImplement]send full sync action to ne, result:" + rpcReply.getContent());
        }

        // getting all feature data of such devID.
        Map<String, Map<Integer, Collection<String>>> featureDatas = this.getSynFeatureDatas(devID);

        // getSynFeatureDatas returns an empty map only when the device info cannot be read;
        // otherwise it holds at least ten entries, even when their collections are empty.
        if (featureDatas.isEmpty()) {
            logger.error("[RtnSyncImplement]upload devID the feature Datas from the device is null");
            return;
        }

        // the features to be synchronized
        List<String> syncFeatures = this.getSyncFeatures();
        // The loop below removes each feature it processes successfully from syncFeatures, so
        // whatever is left is what postProcess records as failed.
        DataSyncProcessNode dataSyncProcessNode = new TETransFullSyncNode(devID, syncFeatures);

        logger.info("SyncDataProcessorActionAdapter process begin neID=" + devID);

        // getSyncFeatures always returns eleven names, so this branch is not taken with the
        // current list; the check does precede the division that sets progressUnit.
        if (syncFeatures.isEmpty()) {
            logger.error("no synchronize features info, devID={}", devID);
            return;
        }
        // The sync node carries the serial numbers and the first-sync flag. One is created and
        // registered when the manager has none for this device, so it is non-null from here on,
        // including in the finally block.
        DataSyncSNNode dataSyncSNNode = SyncNodeInfoMgr.getInstance().getDataSyncSNNode(devID);

        // cannot find records of this device in DB.
        if (dataSyncSNNode == null) {
            dataSyncSNNode = new DataSyncSNNode(devID);
            SyncNodeInfoMgr.getInstance().addSyncNodeInfo(dataSyncSNNode);
            logger.info("add an new sync node form upload", devID);
        }

        long start = System.currentTimeMillis();
        int ret = 0;
        String detail = null;
        Iterator<String> it = null;
        IDeviceService service = null;
        // One change context is shared by all feature handlers, and its changes are published once
        // in the finally block rather than per feature.
        Context changeCollector = new Context();
        try {
            service = VMFAdapterActivator.getDeviceService();
            // The device stays locked for the whole handler loop. The finally block unlocks it
            // whenever the service was obtained, even if lockDevice itself threw.
            service.lockDevice(devID);
            it = syncFeatures.iterator();
            // Integer division: with eleven features each successful one adds 37 / 11 = 3, so a
            // fully successful loop adds 33 to the progress.
            int progressUnit = 37 / syncFeatures.size();
            while (it.hasNext()) {
                String featureName = it.next();
                Map<Integer, Collection<String>> featureSyncContents = featureDatas.get(featureName);

                // getSynFeatureDatas stores data only under key 0. A feature with no map (mpls
                // when the element lacks the attribute) or with an empty reply list is skipped
                // without removal, so it lands in the failed list passed to postProcess.
                if (CollectionUtils.isEmpty(featureSyncContents) || CollectionUtils.isEmpty(featureSyncContents.get(0))) {
                    logger.info("feature data is empty. featureName=" + featureName + ", devId=" + devID);
                    continue;
                }

                // get FeatrueSyncHandle
                TEITransFeatureSyncHandle featureSyncHandler = this.getFeatrueSyncHandle(featureName);
                // Cannot be null for names in the static map; null comes only from the default
                // path when the feature has no registered top MO classes.
                if (featureSyncHandler == null) {
                    logger.info("featureSyncHandler is null, sync feature is " + featureName);
                    continue;
                }
                // process syncdata
                int featureRet = featureSyncHandler.fullSyncHandler(dataSyncProcessNode, featureSyncContents, changeCollector);
                if (0 != featureRet) {
                    logger.error(
                            "Feature SyncDataProcessor fail, devId=" + devID + ", FeaturName=" + featureName
                                    + ", featureSyncHandler=" + featureSyncHandler.getClass().getName());
                    // A failing feature stays in syncFeatures and the loop continues, and ret keeps
                    // the failure code even if a later handler succeeds.
                    ret = 1107497880;
                    continue;
                }
                // Only a successful feature advances progress and is removed, through the
                // iterator, which avoids a ConcurrentModificationException on the list being
                // iterated.
                dataSyncProcessNode.setProgress(dataSyncProcessNode.getProgress() + progressUnit);
                it.remove();
            }
        } catch (VMFException e) {
            logger.error("Error occurs , device=" + devID, e);
            // The return still runs the finally block, so changes gathered by earlier features are
            // published and postProcess records this error code and message. The feature that
            // threw and all unprocessed ones remain in syncFeatures.
            ret = e.getErrorCode();
            detail = e.getErrorMessage();
            return;
        } catch (Exception e) {
            logger.error("Error occurs when internal exception, device=" + devID, e);
            // Any other exception gets a fixed code with a null detail; the finally block still
            // runs as above.
            ret = 1107498880;
            return;
        } finally {
            // Changes are published only when some were collected and this is not the device's
            // first sync, and Interface changes are dropped from the context before publishing.
            if (!changeCollector.getAllChanges().isEmpty() && (!dataSyncSNNode.isFirstSync())) {
                changeCollector.getAllChanges().remove(Interface.class);
                logger.error("Begin notify changes of full-sync " + changeCollector);
                MOChangePublisher.getInstance().notifyChanges(changeCollector);
                logger.error("End notify changes of full-sync " + changeCollector);
            }
            if (service != null) {
                service.unlockDevice(devID);
            }
            // Runs on every path after the unlock, with the leftover features and the final result
            // code.
            this.postProcess(dataSyncSNNode, dataSyncProcessNode, syncFeatures, ret, detail);
            logger.info("SyncDataProcessorActionAdapter process end:[neID={}, result={}, elapse={}(ms)]", devID, ret,
                    System.currentTimeMillis() - start);
        }
    }

    /**
     * Fixed processing order for the handler loop; mpls is always listed even though its data is
     * fetched only for elements with the special attribute.
     */
    private List<String> getSyncFeatures() {
        List<String> syncFeatures = new ArrayList<>();

        // the sync data feature name

        syncFeatures.add("bgp"); // TETransBgpSyncHandler
        syncFeatures.add("isiscomm"); // TETransIsisSyncHandler
        syncFeatures.add("ospfv2"); // TETransOspfSyncHandler
        syncFeatures.add("staticrt"); // TETransStaticRouteSyncHandler
        syncFeatures.add("mpls"); // TEMplsSyncHandler
        syncFeatures.add("tnlm"); // TETransDefaultFeatureSyncHandler
        syncFeatures.add("l3vpn"); // TETransL3vpnSyncHandler
        syncFeatures.add("rtp"); // TETransRtpSyncHandler
        syncFeatures.add("rm"); // TETransDefaultFeatureSyncHandler
        syncFeatures.add("ifm"); // TETransInterfaceSyncHandler
        syncFeatures.add("bfd"); // TETransDefaultFeatureSyncHandler

        return syncFeatures;
    }

    /**
     * get device type info by Device ID
     *
     * @param devID The devID of a NE
     * @return device type information
     */
    private DevSysInfo getDevTypeInfo(int devID) {
        IDeviceService deviceSrv = VMFAdapterActivator.getDeviceService();
        DevSysInfo devInfo = null;
        try {
            // Returns null when the device service throws; getSynFeatureDatas then returns an
            // empty map, which stops upload.
            devInfo = deviceSrv.getDevSysInfo(devID);
        } catch (VMFException e) {
            logger.error("getDevTypeInfo() VMFException ", e);
        }
        return devInfo;
    }

    /**
     * get the contents of the file
     *
     * @param filePath the detail path of the file
     * @param featureFile featureFile name
     * @return contents of the file as a string, if getting contents failed or contents is null, return null
     */
    private String getContents(String filePath, String featureFile) {
        // get the contents from file to String
        File file = new File(filePath);
        // Falls back to the base directory using only the file name, so a device without its own
        // file shares the base filter.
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
            // InputStreamReader without a charset uses the platform default encoding.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath)));
            if (reader != null) {
                String line = reader.readLine();
                while (line != null) {
                    // Each line is prefixed with a newline and the whole is trimmed at the end.
                    // Example: lines "a" and "b" build "\na\nb", returned as "a\nb".
                    contents.append("\n").append(line);
                    line = reader.readLine();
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
        // An empty file, or a read that fails before the first line, yields null; a file of only
        // blank lines yields an empty string, because the emptiness check runs before trim.
        if (!contents.toString().equals("")) {
            return contents.toString().trim();
        }
        return null;
    }

    /**
     * regular device type information
     *
     * @param devType device type information
     * @return the regularDevType
     */

    private String regularDevType(String devType) {
        // Turns a product name into a directory name. It drops the (V8) marker, maps every
        // non-word character to an underscore, prefixes an underscore when the name starts with a
        // digit, then lowercases. Example: "9A-B (V8)" becomes "9A-B ", then "9A_B_", then
        // "_9A_B_", then "_9a_b_". A null name throws NullPointerException.
        String tmpDevType = devType.replace("(V8)", "");
        tmpDevType = tmpDevType.replaceAll("\\W", "_");
        if (tmpDevType.matches("^[\\d]+[\\w]*")) {
            tmpDevType = "_" + tmpDevType;
        }
        return StringUtil.toDefaultLocaleLowerCase(tmpDevType);
    }

    /**
     * regular product Version
     *
     * @param productVersion productVersion
     * @return regularProductVersion
     */
    private String regularProductVersion(String productVersion) {
        // Keeps only the first eleven characters of a matching version, lowercased; for example
        // V100R002C10SPC200 gives v100r002c10. A null or non-matching version gives an empty
        // segment, so the path then holds two separators in a row.
        if ((null != productVersion) && VERSION_RE.matcher(productVersion).matches()) {
            return productVersion.substring(0, RELEASE_VERSION_LENGTH).toLowerCase();
        }
        return "";
    }

    /**
     * postProcess of SyncData
     */
    private void postProcess(DataSyncSNNode dataSyncSNNode, DataSyncProcessNode dataSyncProcessNode,
            List<String> failFeatures, int ret, String detail) {
        DataSyncSNNode neSerial = null;

        // The serial number is fetched only for a successful run whose process node asks for it;
        // on a query error neSerial stays null and no serial is stored.
        if ((ret == 0) && dataSyncProcessNode.needUpdateSerialNum()) {
            try {
                neSerial = SerialNumMgr.querySerialNumFromNE(dataSyncSNNode.getNeID());
                dataSyncSNNode.setCurNMSerialNum(neSerial.getCurDevSerialNum());
            } catch (VMFException e) {
                logger.error("query new serial num failed!", e);
            }
        }
        // The leftover features, whether skipped or failed, are saved as the failed-feature string
        // on every run, including a successful one.
        String fails = SyncFeatureInfoMgr.serializeFeatures(failFeatures);
        dataSyncSNNode.setProcessFailFeatureLst(fails);
        // The node is persisted through updateSyncNodeInfo only in this branch; otherwise the
        // failed-feature string is only set on the node object.
        if (dataSyncProcessNode.needUpdateSerialNum() && (neSerial != null)) {
            SerialNumMgr.updateCurDevSerialNum(dataSyncSNNode, neSerial.getCurDevSerialNum(),
                    neSerial.getSerialNumInitTime());
            SyncNodeInfoMgr.getInstance().updateSyncNodeInfo(dataSyncSNNode);
        }
        // A failed run sets the process result to the error code, its detail and progress 100.0; a
        // successful run leaves the result untouched.
        if (ret != 0) {
            dataSyncProcessNode.setProcessResult(ret, detail, 100.0);
        }
    }

    /**
     * the method is to get all feature data of devIP and devID from the device
     *
     * @param pathFile the detail path of feature feature
     * @param featureFile the feature file is to getting data from the device
     * @param devIP the IP of a NE
     * @param devID the ID of a NE
     * @return list of feature data
     */
    private List<String> getFeatureDataFromDevice(String pathFile, String featureFile, String devIP, int devID) {
        List<String> resConts = new ArrayList<>();
        // select product
        String content = this.getContents(pathFile + File.separator + featureFile, featureFile);
        // When neither the device-specific file nor the base file exists, no get request is sent.
        if (content == null) {
            return resConts;
        }
        // A new client is opened per feature file and closed in finally on every path, including
        // the error path. devIP is passed as received; getSynFeatureDatas always passes an empty
        // string.
        INetconfClient client = VMFAdapterActivator.getService(INetconfClientFactory.class).getNetconfClient(
                new NetconfAccessInfo(devID, devIP), "SyncData");
        try {
            // The first reply comes first, followed by any non-null extra packages in their order.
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
            // On a NETCONF error, an empty list is returned.
            resConts.clear();
            return resConts;
        } finally {
            client.close();
        }
        return resConts;
    }

    /**
     * Reads every feature's configuration from the element, one NETCONF get per filter file. It
     * returns a map from feature name to a map whose single key 0 holds the reply contents. Ten
     * features are always fetched in a fixed order, plus mpls when the element has the LDP remote
     * peer attribute, and each entry is present even when its list is empty.
     */
    private Map<String, Map<Integer, Collection<String>>> getSynFeatureDatas(int devID) {
        String devIP = "";
        DevSysInfo devInfo = this.getDevTypeInfo(devID);
        // get all feature data
        Map<String, Map<Integer, Collection<String>>> featureDatas =
                new HashMap<String, Map<Integer, Collection<String>>>();
        if (null == devInfo) { // cannot find the device type info
            return featureDatas;
        }
        // The path is the sync directory, then the normalized product name, then the normalized
        // version, then syncInfo.
        String pathFile =
                (((MEDIATION_SYNC_DIR + File.separator) + this.regularDevType(devInfo.getDevProductName()) + File.separator)
                        + ((this.regularProductVersion(devInfo.getDevProductVersion()))) + File.separator + "syncInfo");

        // Each block below copies the reply list into a new collection and stores it under key 0,
        // the key upload reads.
        List<String> bgpContents = this.getFeatureDataFromDevice(pathFile, "bgp.xml", devIP, devID);
        Collection<String> collection = new ArrayList<String>();
        Map<Integer, Collection<String>> mapFeature = new HashMap<Integer, Collection<String>>();
        collection.addAll(bgpContents);
        mapFeature.put(0, collection);
        featureDatas.put("bgp", mapFeature);
        // The data obtained through diffrent XML

        List<String> isisCommContents = this.getFeatureDataFromDevice(pathFile, "isiscomm.xml", devIP, devID);
        Collection<String> isiscollection = new ArrayList<String>();
        Map<Integer, Collection<String>> isismapFeature = new HashMap<Integer, Collection<String>>();
        isiscollection.addAll(isisCommContents);
        isismapFeature.put(0, isiscollection);
        featureDatas.put("isiscomm", isismapFeature);

        List<String> ospfCommContents = this.getFeatureDataFromDevice(pathFile, "ospfv2.xml", devIP, devID);
        Collection<String> ospfcollection = new ArrayList<String>();
        Map<Integer, Collection<String>> ospfmapFeature = new HashMap<Integer, Collection<String>>();
        ospfcollection.addAll(ospfCommContents);
        ospfmapFeature.put(0, ospfcollection);
        featureDatas.put("ospfv2", ospfmapFeature);

        List<String> staticrtContents = this.getFeatureDataFromDevice(pathFile, "staticrt.xml", devIP, devID);
        Collection<String> staticrtcollection = new ArrayList<String>();
        Map<Integer, Collection<String>> staticrtmapFeature = new HashMap<Integer, Collection<String>>();
        staticrtcollection.addAll(staticrtContents);
        staticrtmapFeature.put(0, staticrtcollection);
        featureDatas.put("staticrt", staticrtmapFeature);

        List<String> tnlmContents = this.getFeatureDataFromDevice(pathFile, "tnlm.xml", devIP, devID);
        Collection<String> tnlmcollection = new ArrayList<String>();
        Map<Integer, Collection<String>> tnlmmapFeature = new HashMap<Integer, Collection<String>>();
        tnlmcollection.addAll(tnlmContents);
        tnlmmapFeature.put(0, tnlmcollection);
        featureDatas.put("tnlm", tnlmmapFeature);

        List<String> l3vpnContents = this.getFeatureDataFromDevice(pathFile, "l3vpn.xml", devIP, devID);
        Collection<String> l3vpncollection = new ArrayList<String>();
        Map<Integer, Collection<String>> l3vpnmapFeature = new HashMap<Integer, Collection<String>>();
        l3vpncollection.addAll(l3vpnContents);
        l3vpnmapFeature.put(0, l3vpncollection);
        featureDatas.put("l3vpn", l3vpnmapFeature);

        List<String> rtpContents = this.getFeatureDataFromDevice(pathFile, "rtp.xml", devIP, devID);
        Collection<String> rtpcollection = new ArrayList<String>();
        Map<Integer, Collection<String>> rtpmapFeature = new HashMap<Integer, Collection<String>>();
        rtpcollection.addAll(rtpContents);
        rtpmapFeature.put(0, rtpcollection);
        featureDatas.put("rtp", rtpmapFeature);

        List<String> rmContents = this.getFeatureDataFromDevice(pathFile, "rm.xml", devIP, devID);
        Collection<String> rmcollection = new ArrayList<String>();
        Map<Integer, Collection<String>> rmmapFeature = new HashMap<Integer, Collection<String>>();
        rmcollection.addAll(rmContents);
        rmmapFeature.put(0, rmcollection);
        featureDatas.put("rm", rmmapFeature);

        List<String> ifmContents = this.getFeatureDataFromDevice(pathFile, "ifm.xml", devIP, devID);
        Collection<String> ifmcollection = new ArrayList<String>();
        Map<Integer, Collection<String>> ifmmapFeature = new HashMap<Integer, Collection<String>>();
        ifmcollection.addAll(ifmContents);
        ifmmapFeature.put(0, ifmcollection);
        featureDatas.put("ifm", ifmmapFeature);

        List<String> bfdContents = this.getFeatureDataFromDevice(pathFile, "bfd.xml", devIP, devID);
        Collection<String> bfdcollection = new ArrayList<String>();
        Map<Integer, Collection<String>> bfdmapFeature = new HashMap<Integer, Collection<String>>();
        bfdcollection.addAll(bfdContents);
        bfdmapFeature.put(0, bfdcollection);
        featureDatas.put("bfd", bfdmapFeature);

        // Same attribute check as actionBefUpload; without it there is no mpls entry and upload
        // skips mpls.
        if (TESpecialAttrMgr.getInstance().isNESupport(devID,
                "TE_FUNC_CFG_NE_L3ATTR", "RTNL3VPN_SUPPORT_LDPREMOTEPEER")) {

            List<String> mplsContents = this.getFeatureDataFromDevice(pathFile, "mpls.xml", devIP, devID);
            Collection<String> mplsCollection = new ArrayList<String>();
            Map<Integer, Collection<String>> mplsMapFeature = new HashMap<Integer, Collection<String>>();
            mplsCollection.addAll(mplsContents);
            mplsMapFeature.put(0, mplsCollection);
            featureDatas.put("mpls", mplsMapFeature);
        }

        return featureDatas;
    }

    /**
     * notify full sync data action to NE
     *
     * @param neID the ID of a NE
     * @return IRpcReply
     */
    private IRpcReply notifySyncFull(int neID) {
        // The address is an empty string and the client is closed in finally. A NetconfException
        // is logged and null is returned, which upload does not treat as an error.
        INetconfClient client = VMFAdapterActivator.getService(INetconfClientFactory.class).getNetconfClient(
                new NetconfAccessInfo(neID, ""), "SyncData");
        IRpcReply rpcReply = null;
        try {
            // The request wraps NotifySyncFullArg, whose toCommand produces the sync-full body;
            // the neID passed in does not change that body.
            ReqCmd req = new ReqCmd(null, new NotifySyncFullArg(neID), false);
            rpcReply = client.execute(req);
        } catch (NetconfException e) {
            logger.error("notify sync full failed!", e);
            return rpcReply;
        } finally {
            client.close();
        }
        return rpcReply;
    }

    /**
     * Inner class supplying the sync-full operation body; the neID constructor keeps the default
     * address and port fields, while the other constructor replaces both.
     */
    private class NotifySyncFullArg extends OperationArg {

        private String ip = com.huawei.core.util.string.StringUtil.concatStringWithDot("203", "0", "113", "123");

        private String port = "21";

        /**
         * @param neID the ID of a NE, not used
         */
        public NotifySyncFullArg(int neID) {
        }

        /**
         * @param ip the target address
         * @param port the target port
         */
        public NotifySyncFullArg(String ip, String port) {
            this.ip = ip;
            this.port = port;
        }

        @Override
        public String toCommand() throws NetconfException {
            StringBuilder buf = new StringBuilder("<sync-full xmlns=\"");
            buf.append("http://www.vendor.example/netconf/capability/base/1.0");
            buf.append("\"><target>");
            // The user name and password element are read from the system manager bean each time
            // toCommand is called, not when the argument is built.
            buf.append("<user-name>").append(TESysManagerBean.getInstance().getSysUser()).append("</user-name>");
            buf.append("<password>")
                    .append(PlatformCipherTool.markPwd(
                            PlatformCipherTool.encrypt(TESysManagerBean.getInstance().getlanguage().getBytes())))
                    .append("</password>");
            // target-addr joins the address and port fields with a colon.
            buf.append("<target-addr>").append(ip).append(':').append(port).append("</target-addr>");
            buf.append("</target>");
            buf.append("<filename-prefix>2</filename-prefix>");
            buf.append("</sync-full>");
            return buf.toString();
        }
    }

    /**
     * Get TE FeatrueSyncHandle.
     *
     * @param featureName feature name
     * @return TEITransFeatureSyncHandle
     */
    private TEITransFeatureSyncHandle getFeatrueSyncHandle(String featureName) {
        // Top MO classes are looked up before the map check, though only the default path uses
        // them.
        FeatureName featureNameEnum = FeatureName.getFeatureName(featureName);
        Set<Class<? extends VmfMO>> featureTopMoClasses =
                MOAdditionalInfoMgr.getInstance().getFeatureTopMoClasses(featureNameEnum);
        // A registered handler wins; mpls is found here only after actionBefUpload has added it.
        TEITransFeatureSyncHandle featureExtSyncHandler = featureSyncHandleMap.get(featureName);
        if (featureExtSyncHandler != null) {
            return featureExtSyncHandler;
        }
        // Without top MO classes no default handler is built, and upload skips the feature.
        if (featureTopMoClasses == null) {
            logger.info("featureTopMoClasses is null. featureName=" + featureName);
            return null;
        }
        // Copies into a LinkedHashSet, keeping the source set's iteration order, because the
        // default handler takes that type.
        LinkedHashSet<Class<? extends VmfMO>> tmpFeatureTopMoClasses =
                new LinkedHashSet<Class<? extends VmfMO>>(featureTopMoClasses);

        // A new default handler is built on every call and is not cached in the map.
        TETransDefaultFeatureSyncHandler featureSyncHandler =
                new TETransDefaultFeatureSyncHandler(featureNameEnum, tmpFeatureTopMoClasses);
        return featureSyncHandler;
    }

    /**
     * act on before upload.
     * 
     * @param devID id
     */
    private void actionBefUpload(int devID) {
        // Writes to the shared static map, so once added for a supporting device the mpls handler
        // is also found in later uploads of every device. Its data is fetched only for supporting
        // devices, so others still skip mpls.
        if (TESpecialAttrMgr.getInstance().isNESupport(devID,
                "TE_FUNC_CFG_NE_L3ATTR", "RTNL3VPN_SUPPORT_LDPREMOTEPEER")) {
            featureSyncHandleMap.put("mpls", new TEMplsSyncHandler());
        }
    }
}
