/*
 * Runs a full synchronization of one device from NETCONF reads. getSynFeatureDatas builds a filter
 * directory from the device type and release version, reads one subtree filter file per feature,
 * sends each as a get request and keys the reply text by feature name. upload then locks the
 * device and feeds each feature's replies to the handlers registered in SyncFeatureInfoMgr, with
 * one shared Context collecting changes. It also advances the progress of a FullSyncNode. Its
 * finally block publishes the collected changes, unlocks the device, and lets postProcess record
 * serial numbers, unprocessed features and any error code.
 */
package com.huawei.vmf.adapter.framework.syncdata;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.syncdata.impl.SerialNumMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncFeatureInfoMgr;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.netconf.common.datadefination.GetArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.io.input.BoundedReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 从设备获取各特性数据并执行全同步处理
 */
public class RtnSyncImplement
{    
    private static final Logger LOGGER = LoggerFactory.getLogger(RtnSyncImplement.class);
    
    private static final int BOUND_STREAM_SIZE = 8192;
    
    /**
     * Character buffer size of the BufferedReader in getContents.
     */
    private static final int BUFFER_STREAM_SIZE = 2048;
    
    public static final String MEDIATION_BUNDLE_PATH = ProcessInfoHelper.BUNDLE_PATH + File.separator
            + "com.huawei.vmf.adapter.mediation";
    
    /**
     * getSynFeatureDatas appends the device type directory, the version directory and syncInfo to
     * this path to locate the filter files.
     */
    public static final String MEDIATION_SYNC_DIR = MEDIATION_BUNDLE_PATH + File.separator
            + "conf" + File.separator + "SyncFeatureInfo";
    
    /**
     * Requires V plus three digits, R plus three digits and C plus two digits, in any letter case.
     * Because matches() is used, any tail must be word characters only, so "V800R021C10SPC100"
     * passes and "V800R021C10.1" does not.
     */
    private static final Pattern VERSION_RE = Pattern.compile("^V[\\d]{3}R[\\d]{3}C[\\d]{2}[\\w]*",
            Pattern.CASE_INSENSITIVE);
    
    /**
     * Length of the V###R###C## prefix: 1+3+1+3+1+2 = 11 characters.
     */
    private static final int RELEASE_VERSION_LENGTH = 11;
    
    /**
     * Upper bound in characters both on the whole filter file read and on a single line in
     * getContents.
     */
    private static final int MAX_STR_LEN = 1048576;
    
    public void upload(int neID)
    {
        // Device reads happen here, before the device lock below is taken and outside the try
        // block.
        Map<String, Map<Integer, Collection<String>>> featureDatas = this.getSynFeatureDatas(neID);
        
        if(featureDatas.isEmpty())
        {
            LOGGER.error("RtnSyncImplement upload(int devID) the feature Datas from the device is null");
            return;
         }
        // These names must match the keys used in getSynFeatureDatas. The list also tracks
        // unfinished features, because a feature is removed once all its handlers succeed.
        List<String> syncFeatures = new ArrayList<String>();
        syncFeatures.add("bgp");
        syncFeatures.add("isiscomm");
        syncFeatures.add("staticrt");
        syncFeatures.add("tnlm");
        syncFeatures.add("l3vpn");
        syncFeatures.add("rtp");
        syncFeatures.add("rm");
        syncFeatures.add("ifm");
        LOGGER.info("SyncDataProcessorActionAdapter process begin neID={}", neID);
        if (syncFeatures.isEmpty())
        {
            LOGGER.error("no synchronize features info, devID={}", neID);
            return;
        }

        DataSyncSNNode dataSyncSNNode = new DataSyncSNNode(neID);
        // postProcess later updates this same instance through updateSyncNodeInfo.
        SyncNodeInfoMgr.getInstance().addSyncNodeInfo(dataSyncSNNode);
        long start = System.currentTimeMillis();
        int ret = 0;
        String detail = null;
        IDeviceService service = null;
        // One Context is shared by every handler call, so all changes of the run are published
        // together in the finally block.
        Context changeCollector = new Context();
        
        // This node carries progress, serial numbers and the process result, and is passed to each
        // handler and to postProcess.
        DataSyncProcessNode dataSyncProcessNode = new FullSyncNode(neID, syncFeatures);
        try
        {
            service = Activator.getDeviceService();
            // The lock is taken before any handler runs; the finally block releases it whenever
            // the service was obtained.
            service.lockDevice(neID);
            
            Iterator<String> it = syncFeatures.iterator();
            // Integer division: 37 / 8 features gives 4, so a run where all eight succeed adds 32
            // to the progress.
            int progressUnit = 37 / syncFeatures.size();
            List<String> emptyDataFeature = new ArrayList<String>();
            List<String> noHandlerFeature = new ArrayList<String>();
            while (it.hasNext())
            {
                String featureName = it.next();
                LOGGER.debug("sync feature is {}", featureName);
                Map<Integer, Collection<String>> featureSyncContents = featureDatas.get(featureName);
                // A feature counts as empty when its map is missing or its replies under key 0 are
                // empty, as when its filter file is absent or the get failed. It stays in
                // syncFeatures and so is reported as failed.
                if (CollectionUtils.isEmpty(featureSyncContents) || CollectionUtils.isEmpty(featureSyncContents.get(0)))
                {
                    emptyDataFeature.add(featureName);
                    continue;
                }

                List<IFeatureSyncHandle> featureSyncHandlers = SyncFeatureInfoMgr.getInstance().getFeatureSyncHandlers(
                    featureName);
                // Without registered handlers the feature is skipped and likewise left in
                // syncFeatures.
                if (CollectionUtils.isEmpty(featureSyncHandlers))
                {
                    noHandlerFeature.add(featureName);
                    continue;
                }

                for (IFeatureSyncHandle featureSyncHandler : featureSyncHandlers)
                {
                    // Handlers run in list order and stop at the first nonzero result; changes
                    // made by earlier handlers stay in changeCollector.
                    ret = featureSyncHandler.fullSyncHandler(dataSyncProcessNode, featureSyncContents, changeCollector);
                    if (0 != ret)
                    {
                        LOGGER.error(
                                "Feature SyncDataProcessor fail, devId={}, FeaturName={}, featureSyncHandler={}",
                                neID,
                                featureName,
                                featureSyncHandler.getClass().getName());
                        // The handler's own code is replaced by 1107497880, and the outer loop
                        // stops too, leaving this feature and all later ones in the list.
                        ret = 1107497880;
                        break;
                    }
                }
                if (0 != ret)
                {
                    break;
                }

                // Only a fully handled feature adds progress and is removed. syncFeatures thus
                // ends holding the empty, handler-less, failed and never-reached features.
                dataSyncProcessNode.setProgress(dataSyncProcessNode.getProgress() + progressUnit);
                it.remove();
            }
            LOGGER.info("some features data is empty. featureNames = {}, devId={}", emptyDataFeature, neID);
            LOGGER.error("featureSyncHandle is null, FeaturName is : {}, deviceId={} ", noHandlerFeature, neID);
        }
        catch (VMFException e)
        {
            LOGGER.error("Error occurs , device={}", neID, e);
            // VMFException keeps its own code and message as detail; any other exception gets
            // 1107498880 with no detail.
            ret = e.getErrorCode();
            detail = e.getErrorMessage();
        }
        catch (Exception e)
        {
            LOGGER.error("Error occurs when internal exception, device={}", neID, e);
            ret = 1107498880;
        }
        finally
        {
            // Changes are published only when there are some and the node is not on its first
            // sync.
            if (!changeCollector.getAllChanges().isEmpty() && !dataSyncSNNode.isFirstSync())
            {
                LOGGER.error("Begin notify changes of full-sync {}", changeCollector);
                MOChangePublisher.getInstance().notifyChanges(changeCollector);
                LOGGER.error("End notify changes of full-sync {}", changeCollector);
            }
            if (null != service)
            {
                service.unlockDevice(neID);
            }
            // Runs on every path, failures included, with the remaining features as the failed
            // list.
            postProcess(dataSyncSNNode, dataSyncProcessNode, syncFeatures, ret, detail);
            LOGGER.info("SyncDataProcessorActionAdapter process end : neID={}, result={}, elapse={} ms",
                    neID,
                    ret,
                    System.currentTimeMillis() - start);
        }
    }
    
    /**
     * Returns null when the device service throws VMFException; getSynFeatureDatas then passes
     * null type and version on to the path builders.
     */
    private DevTypeInfo getDevTypeInfo(int neID)
    {
        IDeviceService deviceSrv = Activator.getService("deviceServiceBean", IDeviceService.class);
        DevTypeInfo devInfo = null;
        try
        {
            devInfo = deviceSrv.getDevTypeAndVersion(neID);
        }
        catch (VMFException e)
        {
            LOGGER.error("getDevTypeInfo() VMFException ", e);
        }
        
        return devInfo;
    }
    
    /**
     * 读取文件
     * @param filePath
     *            the filePath
     * @return String the contents
     */
    private String getContents(String filePath)
    {
        // Returns null only when the file does not exist; read errors instead return whatever was
        // collected before them.
        File file = FileGenerator.generate(filePath);
        if (!file.exists())
        {
            LOGGER.error("the file {} is not exist. ", CommonUtil.getRelativePath(filePath));
            return null;
        }
        BufferedReader reader = null;
        StringBuffer contents = new StringBuffer();
        try
        {
            // BoundedReader stops after 1048576 characters, the same limit as the line check below.
            reader = new BufferedReader(new BoundedReader(new InputStreamReader(FileGenerator.generateInputStream(filePath),
                    StandardCharsets.UTF_8),
                    MAX_STR_LEN),
                    BUFFER_STREAM_SIZE);
            String line = null;
            int intC;
            StringBuffer sb = new StringBuffer();
            // Reads one character at a time so that each line's length is checked as it grows.
            // Once a line reaches MAX_STR_LEN, an IOException is raised and caught below.
            while ((intC = reader.read()) != -1)
            {
                if (sb.length() >= MAX_STR_LEN)
                {
                    throw new IOException("input too long");
                }
                char c = (char) intC;
                if (c != '\n')
                {
                    sb.append(c);
                }
                else
                {
                    // Blank lines are dropped and each kept line is prefixed with a newline, so
                    // "a\n\nb" collects "\na\nb" and the final trim returns "a\nb".
                    if (sb.length() == 0)
                    {
                        continue;
                    }
                    line = sb.toString();
                    sb.delete(0, sb.length());
                    contents.append('\n').append(line);
                }
            }
            // Keeps a last line that has no trailing newline.
            if (sb.length() != 0)
            {
                contents.append('\n').append(sb.toString());
            }
        }
        catch (FileNotFoundException e)
        {
            // 该文件找不到
            LOGGER.error("getContents() FileNotFoundException: file is {}", CommonUtil.getRelativePath(filePath));
        }
        catch (IOException e)
        {
            // 读取文件内容出错
            LOGGER.error("getContents() IOException: file is {}", CommonUtil.getRelativePath(filePath));
            
        }
        finally
        {
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (IOException e)
                {
                    // 关闭文件出错
                    LOGGER.error("getContents() fail: file is {}", CommonUtil.getRelativePath(filePath));
                }
            }
        }
        return contents.toString().trim();
    }

    /**
     * 正则化设备类型
     * @param devType
     *            the devType
     * @return String the devType
     */
    private String regularDevType(String devType)
    {
        // Example: "ABC-100(V8)" loses "(V8)", becomes "ABC_100", then "abc_100". A result
        // starting with a digit, such as "9800", becomes "_9800".
        if (devType == null)
        {
            return null;
        }
        // 去除()V8,()里可能有数字，所以先去掉
        String tmpDevType = devType.replace("(V8)", "");
        // 非单词字符替换为下划线
        tmpDevType = tmpDevType.replaceAll("\\W", "_");
        // 设备名称starts with number
        if (tmpDevType.matches("^[\\d]+[\\w]*"))
        {
            tmpDevType = "_" + tmpDevType;
        }
        return StringUtil.toDefaultLocaleLowerCase(tmpDevType);
    }
    
    /**
     * 正则化网元版本
     * @param productVersion
     *            the productVersion
     * @return String the release version, or empty if it does not match
     */
    private String regularProductVersion(String productVersion)
    {
        // "V800R021C10SPC100" yields "v800r021c10"; null or a non-matching version gives an empty
        // string, leaving an empty directory segment in the path.
        if (null != productVersion && VERSION_RE.matcher(productVersion).matches())
        {
            return productVersion.substring(0, RELEASE_VERSION_LENGTH).toLowerCase(Locale.ENGLISH);
        }
        return "";
    }
    
    private void postProcess(DataSyncSNNode dataSyncSNNode, 
            DataSyncProcessNode dataSyncProcessNode,
            List<String> failFeatures, int ret, String detail)
    {
        // setCurNMSerialNum is advanced only on success, and only when the node asks for serial
        // number updates.
        if (ret == 0 && dataSyncProcessNode.needUpdateSerialNum())
        {
            dataSyncSNNode.setCurNMSerialNum(dataSyncProcessNode.getTargetSerialNum());
        }

        // failFeatures is the list left over by upload, so features that succeeded are not stored.
        String fails = SyncFeatureInfoMgr.serializeFeatures(failFeatures);
        dataSyncSNNode.setProcessFailFeatureLst(fails);

        // The device serial number and the stored node info are updated whenever the node asks for
        // it, even after a failure.
        if (dataSyncProcessNode.needUpdateSerialNum())
        {
            SerialNumMgr.updateCurDevSerialNum(dataSyncSNNode, dataSyncProcessNode.getTargetSerialNum(),
                    dataSyncProcessNode.getTargetSerialTime());
            SyncNodeInfoMgr.getInstance().updateSyncNodeInfo(dataSyncSNNode);
        }
        // fail case: just set process result
        if (ret != 0)
        {
            // Failures set the result code and detail with progress 100; success sets no result
            // here.
            dataSyncProcessNode.setProcessResult(ret, detail, 100);
        }
    }

    /**
     * get filter from file and then get data from device, finally return the filed content.
     * @param pathFile
     *            the directory of the feature filter files
     * @param featureFile
     *            the feature filter file name
     * @param devIP
     *            the device IP
     * @param neID
     *            the device id
     * @return List<String> the contents of the reply packages
     */
    private List<String> getFeatureDataFromDevice(String pathFile,
            String featureFile,
            String devIP,
            int neID)
    {
        List<String> resConts = new ArrayList<String>();
        // A missing filter file makes content null, and then no get request is sent.
        String content = getContents(pathFile + File.separator + featureFile);
        if (content == null)
        {
            return resConts;
        }
            
        // getSynFeatureDatas passes an empty devIP, so only neID varies between these access
        // infos.
        INetconfClient client = Activator.getService(INetconfClientFactory.class).getNetconfClient(new NetconfAccessInfo(neID,
                        devIP),
                        getClass().getName());

        try
        {
            // The filter file text is given as both content arguments of a subtree filter.
            GetArg arg = new GetArg(FilterType.SUBTREE, content, content);
            IRpcReply reply = client.get(arg, true);
            // The first reply's content comes first, followed by further packages in the order
            // returned; null packages are skipped.
            resConts.add(reply.getContent());
            // 收集分包应答的内容
            Collection<IRpcReply> packages = reply.getPackages();
            if (packages != null)
            {
                for (IRpcReply nextPackage : packages)
                {
                    if (null == nextPackage)
                    {
                        continue;
                    }
                    resConts.add(nextPackage.getContent());
                }
            }
        }
        catch (NetconfException e)
        {
            // On failure the list returned is empty.
            resConts.clear();
            LOGGER.error("getFeatureDataFromDevice fail:", e);
        }
        finally
        {
            if (null != client)
            {
                // The client is closed whether the get succeeded or failed.
                client.close();
            }
        }
        return resConts;
    }
    
    private Map<String, Map<Integer, Collection<String>>> getSynFeatureDatas(int neID)
    {
        String devIP = "";
        DevTypeInfo devInfo = getDevTypeInfo(neID);
        
        // Example: type "abc_100" and version "v800r021c10" give
        // MEDIATION_SYNC_DIR/abc_100/v800r021c10/syncInfo.
        String pathFile = MEDIATION_SYNC_DIR + File.separator
                + regularDevType(devInfo == null ? null : devInfo.getDevTypeName()) + File.separator
                + regularProductVersion(devInfo == null ? null : devInfo.getDevVersionName()) + File.separator
                + "syncInfo";
        
        Map<String, Map<Integer, Collection<String>>> featureDatas = new HashMap<String, Map<Integer,Collection<String>>>();
        // Each feature is read in turn with one get per filter file, and its reply list is stored
        // under key 0, the key upload reads. An absent filter or a failed get stores an empty
        // list.
        List<String> bgpContents = getFeatureDataFromDevice(pathFile, "bgp.xml", devIP, neID);
        Map<Integer, Collection<String>> bgpMapFeature = new HashMap<Integer, Collection<String>>();
        bgpMapFeature.put(0, bgpContents);
        featureDatas.put("bgp", bgpMapFeature);
        List<String> isisCommContents = getFeatureDataFromDevice(pathFile, "isiscomm.xml", devIP, neID);
        Map<Integer, Collection<String>> isiscommMapFeature = new HashMap<Integer, Collection<String>>();
        isiscommMapFeature.put(0, isisCommContents);
        featureDatas.put("isiscomm", isiscommMapFeature);
        List<String> staticrtContents = getFeatureDataFromDevice(pathFile, "staticrt.xml", devIP, neID);
        Map<Integer, Collection<String>> staticrtMapFeature = new HashMap<Integer, Collection<String>>();
        staticrtMapFeature.put(0, staticrtContents);
        featureDatas.put("staticrt", staticrtMapFeature);
        List<String> tnlmContents = getFeatureDataFromDevice(pathFile, "tnlm.xml", devIP, neID);
        Map<Integer, Collection<String>> tnlmMapFeature = new HashMap<Integer, Collection<String>>();
        tnlmMapFeature.put(0, tnlmContents);
        featureDatas.put("tnlm", tnlmMapFeature);
        List<String> l3vpnContents = getFeatureDataFromDevice(pathFile, "l3vpn.xml", devIP, neID);
        Map<Integer, Collection<String>> l3vpnMapFeature = new HashMap<Integer, Collection<String>>();
        l3vpnMapFeature.put(0, l3vpnContents);
        featureDatas.put("l3vpn", l3vpnMapFeature);
        List<String> rtpContents = getFeatureDataFromDevice(pathFile, "rtp.xml", devIP, neID);
        Map<Integer, Collection<String>> rtpMapFeature = new HashMap<Integer, Collection<String>>();
        rtpMapFeature.put(0, rtpContents);
        featureDatas.put("rtp", rtpMapFeature);
        List<String> rmContents = getFeatureDataFromDevice(pathFile, "rm.xml", devIP, neID);
        Map<Integer, Collection<String>> rmMapFeature = new HashMap<Integer, Collection<String>>();
        rmMapFeature.put(0, rmContents);
        featureDatas.put("rm", rmMapFeature);
        List<String> ifmContents = getFeatureDataFromDevice(pathFile, "ifm.xml", devIP, neID);
        Map<Integer, Collection<String>> ifmMapFeature = new HashMap<Integer, Collection<String>>();
        ifmMapFeature.put(0, ifmContents);
        featureDatas.put("ifm", ifmMapFeature);
        
        return featureDatas;
    }
}
