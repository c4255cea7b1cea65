/*
 * Exports one page of a feature's query results as a UTF-8 CSV file in a per-export folder under
 * the temporary data directory, and returns a random file id mapped to that folder. saveAsAuth
 * resolves a fine-grained command code and runs the second-authentication check, then hands over
 * to saveAs. saveAs checks rights, builds the folder name, prepares the directories and calls
 * saveToCSVFile. saveToCSVFile fetches the page through getDataPage, writes title lines on the
 * first page, then a table head and one row per MultiMOData; each cell is resolved by getFileXML
 * and the value helpers. The isComplete field is set by saveToCSVFile and read by
 * postHandleOperResult, so both must run in that order within one call on the same instance.
 */
package com.huawei.vmf.qat.online.service.web;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.exception.VMFExceptionFilter;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.autogui.guiservice.DataTblGuiService;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.common.DesenUtil;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.SystemConfiguration;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.fineauthority.FineAuthorityOperationType;
import com.huawei.vmf.qat.common.domain.view.ViewInfo;
import com.huawei.vmf.qat.common.infomgr.CustomTabMgr;
import com.huawei.vmf.qat.common.infomgr.FineAuthorityInfoMgr;
import com.huawei.vmf.qat.common.infomgr.impl.PubtypeTypeCustomInfoMgrImpl;
import com.huawei.vmf.qat.common.infomgr.util.RamdomFileIdMgr;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.log.OperLogType;
import com.huawei.vmf.qat.common.log.OperLogger;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.common.timezone.DateTimeType;
import com.huawei.vmf.qat.common.timezone.TimeZoneUtil;
import com.huawei.vmf.qat.online.business.config.ExportFeatureDataService;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.support.UserInfo;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;
import com.huawei.vmf.qat.service.cache.TableManager;
import com.huawei.vmf.qat.service.cache.dao.SortInfo;
import com.huawei.vmf.qat.service.cache.dao.SortType;
import com.huawei.vmf.qat.service.config.ColumnCustomizer;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.cache.DataPage;
import com.huawei.vmf.qat.service.domain.cache.MOData;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthCheckResultInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthCheckResultType;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthResultInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthUserInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.OperLoggerWritter;
import com.huawei.vmf.qat.service.support.PubtypeCustomTypeFactory;
import com.huawei.vmf.qat.service.support.QueryService;
import com.huawei.vmf.qat.service.support.secondauth.SecondAuthOperProcess;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.service.util.Util;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;
import org.springframework.util.FileSystemUtils;

/**
 * Apart from tableManagerService, which getDataPage checks for null, the injected services are
 * dereferenced without null checks, so they have to be set through the setters before an export
 * runs.
 */
public class SaveAsAction implements ExportFeatureDataService
{

    /**
     * 
     * getAttrMO
     * 
     * @param mo
     * @param xpath
     * @return
     */
    public LightMO getAttrMO(LightMO mo, String xpath)
    {
        // Finds the MO in mo's ancestor chain whose type declares xpath. It checks mo's own type
        // first, then walks the type parents and the MO parents in step. For example, when xpath
        // is declared only on the grandparent type, the loop advances once and returns
        // mo.getParent().getParent(). The result is null when no type in the chain declares it.
        AttributeType attr = mo.getMOType().getAttrType(xpath);
        LightMO desMO = null;
        if (attr != null) {
            desMO = mo;
            return desMO;
        }
        // A type with no parent is the root of the chain, so there is nowhere left to look.
        MOType ptype = mo.getMOType().getParent();
        if (ptype == null) {
            return null;
        }
        desMO = mo.getParent();
        attr = ptype.getAttrType(xpath);
        // The type pointer and the MO pointer move together, so desMO stays the instance of ptype;
        // this relies on the MO parent chain mirroring the type parent chain one step at a time.
        while (attr == null) {
            ptype = ptype.getParent();
            desMO = desMO.getParent();
            if (ptype != null) {
                attr = ptype.getAttrType(xpath);
            } else {
                break;
            }
        }
        if (attr != null) {
            return desMO;
        } else {
            return null;
        }
    }

    // CHECKSTYLE:ON

    @Override
    public OperResult<Map<String, String>, String> saveAs(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, SortInfo sortInfo, ZoneInfo zoneInfo,
            HistoryConditions historyConditions, String lang, int index, String desensitization)
            throws IOException
    {
        // CHECKSTYLE:OFF
        OperResult<Map<String, String>, String> operResult =
                new OperResult<Map<String, String>, String>();
        // A missing device form fails before any rights check, directory work or shared-map entry,
        // and no operation log is written.
        if (deviceForm == null) {
            LOGGER.error("deviceForm is null!");
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }

        // Uses the fixed save command code rather than the fine-grained one from getCmdCode.
        // Integer.parseInt throws NumberFormatException when devId is not numeric.
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(),
                deviceForm.getDeviceIp(), Integer.parseInt(deviceForm.getDevId()),
                ((int) QATCMDCODE_FEATURE_SAVE), true);
        // This sets the GUI type on the caller's own form object, so every later step that
        // receives featureForm sees QUERY.
        featureForm.setGuiType(GUIType.QUERY);

        // Fails without writing anything when no session user is bound to the current thread.
        if (SessionDataHolder.getUserInfo() == null) {
            LOGGER.error("SessionDataHolder.getUserInfo() is null!");
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }

        String featureName = featureForm.getFeatureName();
        // Computed from the original featureForm; it becomes part of the folder name, and
        // getConventedString turns a missing resource entry into "".
        String treeNodeName = getTreeNodeName(deviceForm, featureForm, lang);

        // The domain form's IP is the key for the shared map, and it can differ from
        // deviceForm.getDeviceIp, which is used in the folder name.
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        String deviceIp = domainDeviceForm.getDeviceIp();
        // Puts an entry for this device IP into a shared map and removes it in
        // postHandleOperResult or after a failed write. The other early returns below (directory
        // failure, QatOperException) leave the entry in place.
        PubtypeTypeCustomInfoMgrImpl.getResult().put(deviceIp, "");

        String dir = "";
        UserInfo userInfo = SessionDataHolder.getUserInfo();
        // Collapses each run of slashes or backslashes into one underscore, so the node name
        // cannot add path levels to the folder; for example "a/\\b" becomes "a_b".
        treeNodeName = treeNodeName.replaceAll("(\\\\|\\/)+", "_");
        String fileFloderName = deviceForm.getDeviceIp() + "_"
                + featureName.replaceAll("(\\\\|\\/)+", "_") + "_"
                + treeNodeName.replace(" ", "_") + "_" + TimeZoneUtil.getNoFormatUTCString();
        // Appending the user ID gives each user a separate folder for the same device, feature and
        // time string.
        if (null == userInfo) {
            dir = GlobalConstants.TMP_DATA_DIR + File.separator + fileFloderName;
        } else {
            dir = GlobalConstants.TMP_DATA_DIR + File.separator + fileFloderName + "_"
                    + userInfo.getUserID();
        }

        // checkDir returns true only after it has already set OPER_NOK, so the result can be
        // returned as is.
        if (checkDir(operResult, dir)) {
            return operResult;
        }

        try {
            // saveToCSVFile records file-open and write failures in operResult itself and returns
            // normally; only QatOperException from getDataPage reaches the catch below.
            saveToCSVFile(operResult, fileFloderName, historyConditions, sortInfo, deviceForm,
                    featureForm, frameForm, zoneInfo, lang, index, dir, desensitization);
            // Runs after the write, so the folder holds the new CSV before entries with other
            // prefixes and empty entries are removed.
            delInvalidFiles(dir, fileFloderName);
        } catch (QatOperException e) {
            // 设置操作失败
            operResult.setResultType(OperResultType.OPER_NOK);
            // The exception's error code is the only error detail the caller gets for a failed
            // page query.
            operResult.addError(e.getErrorCode());
            return operResult;
        }
        // OPER_NOK here comes from saveToCSVFile when the file could not be opened or written.
        if (OperResultType.OPER_NOK == operResult.getResultType()) {
            PubtypeTypeCustomInfoMgrImpl.getResult().remove(deviceIp);
            return operResult;
        }
        // Only this success path registers a download id.
        return postHandleOperResult(operResult, deviceIp, fileFloderName);
        // CHECKSTYLE:ON

    }

    /**
     * Marks success and, only when the fetched page was the last one (isComplete), registers a
     * "<uuid>.csv" id mapped to the folder name and returns it as fileName. For an incomplete page
     * the map holds just {"isComplete":"false"}, so the caller must request further pages before a
     * file id is issued.
     */
    private OperResult<Map<String, String>, String> postHandleOperResult(
            OperResult<Map<String, String>, String> operResult, String deviceIp,
            String fileFloderName)
    {
        operResult.setResultType(OperResultType.OPER_OK);

        Map<String, String> returnObj = new HashMap<String, String>();
        // isComplete was assigned by saveToCSVFile earlier in the same saveAs call.
        if (isComplete) {
            String ramdomId = UUID.randomUUID().toString() + ".csv";
            RamdomFileIdMgr.getInstance().addFileId(ramdomId, fileFloderName);
            returnObj.put("fileName", ramdomId);
        }
        returnObj.put("isComplete", Boolean.toString(isComplete));
        operResult.setReturnObj(returnObj);
        LOGGER.info("end SaveAsAction.writeHSSFCell");
        // Removes the entry saveAs put into the shared map for this device IP.
        PubtypeTypeCustomInfoMgrImpl.getResult().remove(deviceIp);
        return operResult;
    }

    /**
     * delInvalidFiles
     * 
     * @param dir
     * @param fileFloderName
     */
    private void delInvalidFiles(String dir, String fileFloderName)
    {
        // Cleans the export folder: any entry whose name does not start with fileFloderName is
        // deleted recursively, and so is any zero-length entry. The CSV written by saveToCSVFile
        // has the folder name as prefix and starts with three marker bytes, so it is kept by both
        // checks.
        File fileDir = FileGenerator.generate(dir);
        if (fileDir.exists()) {
            File[] listFile = fileDir.listFiles();
            if (listFile != null) {
                for (File file : listFile) {
                    if (!file.getName().startsWith(fileFloderName)) {
                        FileSystemUtils.deleteRecursively(file);
                    }
                    // This second check applies to entries with the matching prefix as well, so
                    // empty leftovers are removed even when their names match.
                    if (file.length() == 0) {
                        FileSystemUtils.deleteRecursively(file);
                    }
                }
            }
        }
    }

    /**
     * checkDir
     * 
     * @param operResult
     * @param dir
     * @return
     */
    private boolean checkDir(OperResult<Map<String, String>, String> operResult, String dir)
    {
        // Creates the temporary root and the export folder when missing and returns true, with
        // OPER_NOK set, if either cannot be created. When the root then holds more than 10
        // entries, every entry is passed to deleteFile, which removes only those older than 60
        // seconds. The folder created above has a fresh timestamp, so the age check normally keeps
        // it.
        File tempDir = FileGenerator.generate(GlobalConstants.TMP_DATA_DIR);
        File dirFile = FileGenerator.generate(dir);

        // exists() is checked first because mkdirs returns false for a directory that is already
        // there, which would otherwise be reported as a failure.
        if (!tempDir.exists() && !tempDir.mkdirs()) {
            operResult.setResultType(OperResultType.OPER_NOK);
            return true;
        }
        if (!dirFile.exists() && !dirFile.mkdirs()) {
            operResult.setResultType(OperResultType.OPER_NOK);
            return true;
        }
        File[] fileList = tempDir.listFiles();
        // Cleanup starts at 11 entries; with 10 or fewer, nothing in the temporary root is aged
        // out.
        if (fileList != null && fileList.length > 10) {
            long currentTime = System.currentTimeMillis();
            for (int i = 0; i < fileList.length; i++) {
                File file = fileList[i];
                long lastModifyTime = file.lastModified();
                deleteFile(currentTime, lastModifyTime, file);
            }
        }
        return false;
    }

    /**
     * @param deviceForm
     * @param featureForm
     * @param lang
     * @return
     */
    private String getTreeNodeName(DeviceForm deviceForm, FeatureForm featureForm, String lang)
    {
        // Looks up the localized tree node name in "<type>_<version>_treeinfo.xml" for the domain
        // device's schema. tabId must be non-null. The key is "functree." plus the feature xpath
        // plus "_d" for feature tabs, and built from the funcnode name otherwise; a missing key
        // yields "".
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        SchemaId schemaId =
                ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
        String treeResFileName = getSchemaTreeResFileName(schemaId);
        String tabID = featureForm.getTabId();
        String treeNodeName = "";
        // For example, tabId "feature,/x/y" or "feature]/x" selects the xpath key, while "vmt]/x"
        // falls to the funcnode-name key.
        if (tabID.equals("feature") || tabID.startsWith("feature,") || tabID.startsWith("feature]")) {
            treeNodeName =
                    getConventedString((String) MessageUtil.getI18NTreeInfoMsgCollection(
                            treeResFileName + ".xml", lang)
                            .get("functree." + featureForm.getXpath() + "_d"));
        } else {
            treeNodeName =
                    getConventedString((String) MessageUtil.getI18NTreeInfoMsgCollection(
                            treeResFileName + ".xml", lang)
                            .get("functree." + featureForm.getFuncnodeName() + "_d"));
        }
        return treeNodeName;
    }

    /**
     * 
     * saveAsAuth
     * 
     * @param deviceForm
     * @param featureForm
     * @param frameForm
     * @param sortInfo
     * @param zoneInfo
     * @param historyConditions
     * @param lang
     * @param index
     * @return
     * @throws IOException
     */
    @Override
    public OperResult<Map<String, String>, String> saveAsAuth(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, SortInfo sortInfo, ZoneInfo zoneInfo,
            HistoryConditions historyConditions, String lang, int index,
            DangerousOperInfo dangerourOperInfo, SecondAuthUserInfo userInfo, String desensitization)
            throws IOException
    {
        // Passes QATCMDCODE_FEATURE_SAVE as the last argument of the fine-grained lookup. The
        // resulting code is used for this rights check and for the second-authentication log
        // entries.
        long cmdCode = getCmdCode(featureForm.getXpath());
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(),
                deviceForm.getDeviceIp(), Integer.parseInt(deviceForm.getDevId()),
                ((int) cmdCode), true);
        // processSecondAuthResult only changes this result on failure, so whether the check below
        // lets the export continue also depends on the result type a new OperResult starts with.
        OperResult<Map<String, String>, String> operResult =
                new OperResult<Map<String, String>, String>();
        // 二次鉴权
        SecondAuthResultInfo resultInfo = getSecondAuthResult(deviceForm, featureForm, frameForm,
                dangerourOperInfo, userInfo);
        String treeNodeName = getTreeNodeName(deviceForm, featureForm, lang);
        processSecondAuthResult(deviceForm, treeNodeName, operResult, resultInfo, cmdCode);
        // 二次鉴权结果,判断是否执行
        if (OperResultType.OPER_OK != operResult.getResultType()) {
            return operResult;
        }

        // saveAs runs its own rights check with the fixed save command code, independent of
        // cmdCode.
        return saveAs(deviceForm, featureForm, frameForm, sortInfo, zoneInfo, historyConditions,
                lang, index,desensitization);
    }

    /**
     * 二次认证结果信息
     * 
     * @param deviceForm
     * @param featureForm
     * @param frameForm
     * @param dangerousOperInfo
     * @param userInfo
     * @return
     */
    private SecondAuthResultInfo getSecondAuthResult(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, DangerousOperInfo dangerousOperInfo,
            SecondAuthUserInfo userInfo)
    {
        // PROHIBIT sets checkResult to -1 and takes the error code from the check result. ERROR
        // and NEED call checkAccess, where 0 counts as passed in processSecondAuthResult, and map
        // its result to an error code. Any other type leaves both values at 0, and
        // processSecondAuthResult ignores them.
        SecondAuthCheckResultInfo isNeedSecondAuthResult =
                secondAuthOperProcess.isNeedSecondAuthForCreate(deviceForm, featureForm,
                        frameForm, dangerousOperInfo);
        SecondAuthCheckResultType isNeedSecondAuth = isNeedSecondAuthResult.getResultType();
        int errorCode = 0;
        int checkResult = 0;
        switch (isNeedSecondAuth) {
        case PROHIBIT:
            checkResult = -1; // 赋值失败
            errorCode = isNeedSecondAuthResult.getErrorCode();
            break;
        case ERROR:
        // ERROR falls through to NEED, so a failed need-check still asks the user to authenticate
        // instead of blocking or skipping.
        case NEED:
            // 调用认证接口
            checkResult = secondAuthOperProcess
                    .checkAccess(JSONRPCContextHolder.getHeaderToken(), userInfo);
            errorCode = ConfigFrameUtil.getCheckSecondAuthErrorCode(checkResult);
            break;
        default:
            break;
        }

        return new SecondAuthResultInfo(isNeedSecondAuth, userInfo, checkResult, errorCode);
    }

    /**
     * 二次认证结果处理（判断二次认证是否通过,组装对应的错误码） 无错误码的，需要注意返回结果
     * 
     * @param deviceForm
     * @param treeNodeName
     * @param operResult
     * @param resultInfo
     */
    private void processSecondAuthResult(DeviceForm deviceForm, String treeNodeName,
            OperResult<Map<String, String>, String> operResult, SecondAuthResultInfo resultInfo,
            long cmdCode)
    {
        // PROHIBIT always fails with OPER_NOK_SECONDAUTH_STOP and a log entry. ERROR and NEED
        // return untouched when the check value is 0 and otherwise fail with OPER_NOK_SECONDAUTH.
        // Other types leave operResult unchanged, so saveAsAuth carries on.
        SecondAuthCheckResultType checkResult = resultInfo.getIsNeedSecondAuth();
        switch (checkResult) {
        case PROHIBIT:
            operResult.setResultType(OperResultType.OPER_NOK_SECONDAUTH_STOP);
            writeSecondAuthlog(deviceForm, treeNodeName, cmdCode, resultInfo, operResult);
            break;
        case ERROR:
        case NEED:
            if (0 == resultInfo.getCheckResultValue()) { // 二次认证成功
                return;
            }
            operResult.setResultType(OperResultType.OPER_NOK_SECONDAUTH);
            writeSecondAuthlog(deviceForm, treeNodeName, cmdCode, resultInfo, operResult);
            break;
        default:
            break;
        }
    }

    /**
     * 二次认证失败，记录操作日志信息
     * 
     * @param deviceForm
     * @param treeNodeName
     * @param resultInfo
     * @param operResult
     */
    private void writeSecondAuthlog(DeviceForm deviceForm, String treeNodeName, long cmdCode,
            SecondAuthResultInfo resultInfo, OperResult<Map<String, String>, String> operResult)
    {
        // Adds the error code to operResult, then builds one detail text: an error heading with
        // the localized error text, a line break, the device description with the tree node name,
        // the second-auth user name, empty when there is no user info, another line break and the
        // failure text. It writes this as a FAIL entry under cmdCode.
        StringBuilder logDetailInfo = new StringBuilder();
        SecondAuthUserInfo userInfo = resultInfo.getUserInfo();
        List<String> configInfos = new ArrayList<String>();
        configInfos.add(treeNodeName);
        operResult.addError(new OperErrorInfo(resultInfo.getErrorCode()));
        logDetailInfo.append(MessageUtil.getI18NMsg("secondAuthResult_errorinfo"));
        logDetailInfo.append(MessageUtil
                .getI18NError(1107525827));
        logDetailInfo.append(LINE_END);
        logDetailInfo.append(Util.getDescripInfo(deviceForm.getDeviceIp(), configInfos,
                deviceForm.getDevId()));
        logDetailInfo.append(MessageUtil.getI18NMsg("secondAuthUserName"));
        logDetailInfo.append(null != userInfo ? userInfo.getUserName() : "");
        logDetailInfo.append(LINE_END);
        logDetailInfo.append(MessageUtil.getI18NMsg("secondAuthResult_false"));
        operLogger.log(cmdCode, "VMT", OperLogType.FAIL, logDetailInfo
                .toString(), 0);
    }

    /**
     * The feature name passed to the lookup is derived from the same xpath.
     */
    private long getCmdCode(String xpath)
    {
        return this.getFineAuthorityInfoMgr()
                .getCmdCode(
                        ConfigFrameUtil.getFeauterNameFromXpath(xpath),
                        xpath,
                        FineAuthorityOperationType.SAVEAS,
                        QATCMDCODE_FEATURE_SAVE);

    }

    /**
     * Deletes entries older than 60 seconds. Integer division means an age of 61000 ms gives 61,
     * which is deleted, while 60900 ms gives 60 and is kept. For a directory, its direct children
     * are deleted first because File.delete fails on a non-empty directory; each failed delete is
     * only logged.
     */
    private void deleteFile(long currentTime, long lastModifyTime, File file)
    {
        if (((currentTime - lastModifyTime) / 1000) > 60) {
            if (file.isDirectory()) {
                File[] savefiles = file.listFiles();
                if (savefiles != null) {
                    for (File savefile : savefiles) {
                        if (!savefile.delete()) {
                            LOGGER.error("deleteFile savefile file failed");
                        }
                    }
                }
            }
            if (!file.delete()) {
                LOGGER.error("deleteFile file file failed");
            }
        }
    }

    // CHECKSTYLE:OFF

    /**
     * 获取文件XML
     * 
     * @param columnList 表格的列表
     * @param subXpaths
     * @param zonePattern
     * @param desensitization
     * @return List<String>
     */
    private List<String> evaluateFileColumn(List<DataTblColumn> columnList, Map<String, LightMO> moMap,
            Map<String, LightMO> mulMoMap, List<String> subXpaths, List<String> columnXpathList,String tzOffset, String zonePattern,String tzId,String lang, String desensitization) // CHECKSTYLE:OFF
                                                                                          // COMMENTS
    {
        // The row is seeded with the column xpaths, one cell per column, and getFileXML overwrites
        // cells by index. Any cell it leaves alone, for example when the row has no primary MO,
        // keeps its xpath text.
        List<String> columnEvalList = new ArrayList<>();
        columnEvalList.addAll(columnXpathList);
        getFileXML(columnList,moMap, mulMoMap, subXpaths, columnEvalList, columnXpathList, tzOffset, zonePattern, tzId, lang, desensitization);
        return columnEvalList;
    }

    /**
     * getAlarmResInfo
     * 
     * @param mo mo
     * @param value attr value
     * @return String
     */
    private String getAlarmResInfo(LightMO mo, String value)
    {
        // Applies only to MOs whose schema is named "fm". It returns null for any other schema and
        // when the alarm resource has no entry, so getXmlValue goes on to the other formats.
        SchemaId schemaId = mo.getMOType().getSchema().getSchemaId();
        String schemaName = schemaId.getName();
        if (!schemaName.equals("fm")) {
            return null;
        }
        String alarmResFileName = ConfigFrameUtil.getAlarmResFileName(schemaId);
        String alarmResInfo = MessageUtil.getI18NAlarmMsg(alarmResFileName + ".xml", value);
        if (alarmResInfo != null && !alarmResInfo.equals("")) {
            return alarmResInfo;
        } else {
            return null;
        }
    }

    /**
     * 获取属性值
     * 
     * @param mo LightMO
     * @param attr AttributeType
     * @return String
     */
    private String getAtrrValue(LightMO mo, AttributeType attr, String tzOffset, String zonePattern, String tzId, String columnXpath)
    {
        // With a null attr the result stays "". Custom display types prefer the display value and
        // fall back to the raw one, passwords always become "", and other attributes use the
        // display value only when it is non-empty and differs from the raw one, so raw "1" with
        // display "up" gives "up". Non-empty date-time values are then converted to local time.
        String value = "";
        // Re-read from configuration on every call as a comma-separated list of xpaths whose
        // date-time values are written unconverted.
        String notSupportLocaleTimeAttrs = SystemConfiguration
                .getProperty("notSupportLocaleTime",
                        "");
        Set<String> notSupportLocaleTimeAttrsList = CommonUtil.array2Set(notSupportLocaleTimeAttrs
                .split(","));
        if (null != attr) {
            if (attr.isCustomDispType()) {
                value = mo.getAttributeDisplayValue(columnXpath);
                if (value == null) {
                    value = mo.getAttributeValue(columnXpath);
                }
            } else if (attr.isPassword()) {
                value = "";
            } else {
                value = mo.getAttributeValue(columnXpath);
                String displayValue = mo.getAttributeDisplayValue(columnXpath);
                if (null != displayValue && !"".equals(displayValue) && !displayValue.equals(value)) {
                    value = displayValue;
                }
            }
            if (!"".equals(value) && attr.isDateTime()
                    && !notSupportLocaleTimeAttrsList.contains(columnXpath)) {
                value =
                        TimeZoneUtil.getLocalTime(value, tzOffset, tzId, zonePattern,
                                DateTimeType.DATETIME);
            }
        }
        return value;
    }
    
    /**
     * 根据时区信息获取如果有属性关联时区的信息
     * @param mo LightMO
     * @param tzOffset 时区偏差值
     * @param zonePattern 时区
     * @param tzId 时区ID
     * @param columnXpath 当前关联的节点
     * @return String 返回的属性的值
     */
    private String getAttributeValueByZoneInfo(LightMO mo, String tzOffset, String zonePattern,
            String tzId, String columnXpath)
    {
        // Tries the attribute first; if xpath also names a property of the type, the property
        // value replaces it. When the result is still "", the value is read from the ancestor MO
        // that declares the attribute. A null result skips that fallback and reaches getFileXML as
        // null.
        String value = "";
        AttributeType attr = mo.getMOType().getAttrType(columnXpath);
        PropertyType propType = mo.getMOType().getPropType(columnXpath);
        if (null != attr) {
            value = getAtrrValue(mo, attr, tzOffset, zonePattern, tzId, columnXpath);
        }
        if (null != propType) {
            value = getPropValue(mo, propType, columnXpath);
        }

        if ("".equals(value)) {
            LightMO desMO = getAttrMO(mo, columnXpath);
            if (desMO != null) {
                attr = desMO.getMOType().getAttrType(columnXpath);
                value = getAtrrValue(desMO, attr, tzOffset, zonePattern, tzId, columnXpath);
            }
        }
        return value;
    }

    private List<List<String>> getCellsVals(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, SchemaId schemaId, List<MOData> moDataList,
            MOType primaryMotype, ZoneInfo zoneInfo, String lang, List<MultiMOData> multiMODatas,
            String desensitization)
    {
        // Uses the custom tab column provider when the device has custom tab info for the funcnode
        // and the form has no keyref xpath, and the schema provider otherwise. getNormalXpathList
        // applies one more tabId condition, so for that tab the column list and the xpath list can
        // come from different providers.
        ColumnProvider columnProvider;
        if (customTabMgr.hasCustomTabInfoById(deviceForm.getDeviceType(),
                deviceForm.getDeviceVersion(), featureForm.getFuncnodeName())
                && CommonUtil.isEmpty(featureForm.getKeyrefXpath())) {
            columnProvider =
                    columnCustomizer.getTabColumnProvider(deviceForm, featureForm, false, false);
        } else {
            columnProvider = columnCustomizer.getColumnProvider(schemaId, false);
        }
        List<DataTblColumn> columnList =
                guiService.genDataTblColums(primaryMotype, columnProvider, featureForm, deviceForm);
        List<String> columnXpaths = getNormalXpathList(primaryMotype, deviceForm, featureForm);
        return getFileEvaXML(columnList, moDataList, multiMODatas, deviceForm, featureForm,
                frameForm, columnXpaths, zoneInfo, lang,desensitization);
    }

    /**
     * getConventedString
     * 
     * @param str
     * @return string
     */
    private String getConventedString(String str)
    {
        // Turns a missing resource text into "" so titles and names never contain "null".
        if (null == str) {
            return "";
        }
        return str;
    }

    private List<List<String>> getFileEvaXML(List<DataTblColumn> columnList, List<MOData> moDataList,
            List<MultiMOData> multiMODatas, DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, List<String> columnXpaths, ZoneInfo zoneInfo, String lang,
            String desensitization)
    // CHECKSTYLE:ON
    {
        // With no rows, not even the table head is produced.
        if (null == multiMODatas || multiMODatas.isEmpty()) {
            return new ArrayList<List<String>>(1);
        }

        // Row 0 is the localized table head; each following row corresponds to one MultiMOData in
        // page order.
        List<List<String>> rspXML = new ArrayList<List<String>>(multiMODatas.size());
        List<String> columnNames = getTblHead(deviceForm, columnXpaths, lang);
        rspXML.add(columnNames);

        // Keyed by each primary MO's type xpath; doInitPrimaryMo uses these keys to find the
        // primary MO inside each row.
        Map<String, LightMO> moMap = getPrimaryMOMap(deviceForm, featureForm, frameForm, moDataList); // pubtpye type MO map
        // Computed once for the page from the first primary MO, and then reused for every row.
        List<String> subXpaths = getSubXpaths(moDataList, columnXpaths);
        String tzOffset = zoneInfo.tzOffset;
        String zonePattern = zoneInfo.zonePattern;
        String tzId = zoneInfo.tzId;
        for (MultiMOData multiMOData : multiMODatas) {
            Map<String, LightMO> mulMoMap = multiMOData.getMoInfos();
            // Applies the custom type handling to the row's MOs before any values are read from
            // them.
            refreshMos(deviceForm, featureForm, frameForm, mulMoMap);
            List<String> columnEval = evaluateFileColumn(columnList,moMap, mulMoMap, subXpaths, columnXpaths, tzOffset, zonePattern, tzId, lang, desensitization);
            rspXML.add(columnEval);
        }
        return rspXML;
    }

    private void getFileXML(List<DataTblColumn> columnList, Map<String, LightMO> moMap,
            Map<String, LightMO> mulMoMap, List<String> subXpaths, List<String> parentXML,
            List<String> columnXpathList, String tzOffset, String zonePattern, String tzId,
            String lang, String desensitization)
    {
        // Works out a local weekday from the curTime attribute of the row's primary MO when that
        // column is exported, so the weekDay cell matches the local time zone instead of the
        // device value.
        String localWeekDay = null;
        LightMO primaryMo = doInitPrimaryMo(moMap, mulMoMap);
        for (String column : columnXpathList) {
            if (primaryMo != null
                    && column.equals("/tm/ntpDateTimeInfo/curTime")) {
                String weekDay = primaryMo
                        .getAttributeValue("/tm/ntpDateTimeInfo/curTime");
                localWeekDay = TimeZoneUtil.getLocalWeekDay(weekDay, tzOffset, zonePattern, tzId);
                break;
            }
        }

        // If the whole row was masked, no per-cell values are read.
        if (handleAllWithAnony(parentXML, columnXpathList, desensitization, mulMoMap.keySet())) {
            return;
        }

        int size = columnXpathList.size();
        for (int i = 0; i < size; i++) {
            String columnXpath = columnXpathList.get(i);
            LightMO subMO = getSubMO(mulMoMap, columnXpath, subXpaths);
            // Cells stay at their seeded xpath text when the row has no primary MO or it has no
            // type.
            if (primaryMo != null && primaryMo.getMOType() != null) {
                PropertyType propType = primaryMo.getMOType().getPropType(columnXpath);
                // The sub MO is used only for columns the primary type lacks as attributes, when a
                // sub MO has a value there and the primary type has no property of that xpath.
                LightMO mo = (subXpaths.contains(columnXpath) && null != subMO && null == propType)
                        ? subMO
                        : primaryMo;

                String value = getAttributeValueByZoneInfo(mo, tzOffset, zonePattern, tzId, columnXpath);
                // The computed weekday is also written back into the MO itself, not just into the
                // cell.
                if (columnXpath.equals("/tm/ntpDateTimeInfo/weekDay")
                        && null != localWeekDay) {
                    mo.setAttributeValue("/tm/ntpDateTimeInfo/weekDay", localWeekDay);
                    value = localWeekDay;
                }
                // A missing or "null" value becomes "" only for xpaths that are attributes of the
                // chosen MO; otherwise a null value leaves the cell at its xpath text.
                if ((value == null || "null".equals(value))
                        && hasAttrXpath(mo, columnXpath)) {
                    value = "";
                }
                String checkValue = value;
                String anonyValue = "";
                // With desensitization "1", a non-empty masked value replaces the formatted one;
                // an empty result from DesenUtil falls back to normal formatting.
                if ("1".equals(desensitization)) {
                    anonyValue = DesenUtil.doHandlerAnonyValue(checkValue, columnXpath);
                }
                if (null != value) {
                    parentXML.set(i,
                            !"".equals(anonyValue)
                                    ? anonyValue
                                    : getXmlValue(columnList, lang, value, columnXpath, mo));
                }

            }

        }
    }

    private LightMO doInitPrimaryMo(Map<String, LightMO> moMap, Map<String, LightMO> mulMoMap)
    {
        // Returns the row MO whose key is also a key of moMap, that is, one of the primary MO type
        // xpaths. If several keys match, the last in the map's iteration order wins; null values
        // are skipped, and the result is null when nothing matches.
        LightMO primary = null;
        for (Map.Entry<String, LightMO> entry : mulMoMap.entrySet()) {
            LightMO moValue = entry.getValue();
            if (null == moValue || !moMap.containsKey(entry.getKey())) {
                continue;
            }
            primary = moValue;
        }
        return primary;
    }

    private boolean handleAllWithAnony(List<String> parentXML, List<String> columnXpathList,
            String desensitization, Set<String> featureList)
    {
        // When masking is requested but DesenUtil finds no config for the row's MO keys, every
        // cell becomes "***" and true tells getFileXML to stop processing the row.
        if ("1".equals(desensitization)
                && !DesenUtil.isDesensitized(featureList)) {
            LOGGER.error("no matched desensitization config files founded");
            int size = columnXpathList.size();
            for (int i = 0; i < size; i++) {
                parentXML.set(i, DEFAULT_DESEN);
            }
            return true;
        }
        return false;
    }

    private String getXmlValue(List<DataTblColumn> columnList, String lang, String value, String columnXpath,
            LightMO mo)
    {
        // 获取用户配置故障信息字典
        String alarmResInfo = getAlarmResInfo(mo, value);
        if (alarmResInfo != null) {
            return alarmResInfo;
        }

        // 获取用户自定义的枚举值对应的资源字典
        String checkValue;
        // Util.isChoice returns "false" for non-choice attributes and otherwise the type name used
        // in the resource key.
        String isChoice = Util.isChoice(mo, columnXpath);
        if (!"false".equals(isChoice)) {
            // getChoiceValue can return null, and writeNext writes a null cell as an empty field.
            checkValue = getChoiceValue(lang, value, isChoice, mo);
        } else if (isBoolean(mo, columnXpath)
                || isBoolean(columnXpath, columnList)) {
            checkValue = getBoolValue(lang, value, columnXpath, mo);
        } else if (isBitMask(mo, columnXpath)) {
            checkValue = value;
            if (!"".equals(value)) {
                checkValue = getBitMaskValue(value, mo, mo.getMOType().getAttrType(columnXpath), lang);
            }
        } else {
            checkValue = " " + value;
        }
        return checkValue;
    }

    private String getBoolValue(String lang, String orgValue, String columnXpath, LightMO mo)
    {
        // An empty value is treated as "false". The schema key "<xpath>/<value>_d" is tried first,
        // so "/a/enable" with "true" looks up "/a/enable/true_d", and the shared
        // "isBoolean_true_d" message is the fallback.
        String value = orgValue;
        if ("".equals(value)) {
            value = "false";
        }
        
        String resFileName = ConfigFrameUtil.getSchemaResFileName(mo.getMOType().getSchema().getSchemaId());
        String checkValue = MessageUtil.getI18NSchemaMsg(resFileName + ".xml", columnXpath + "/" + value + "_d", lang);
        if (checkValue == null) {
            checkValue = MessageUtil.getI18NMsg("isBoolean_" + value + "_d", lang);
        }
        return checkValue;
    }

    private String getChoiceValue(String lang, String value, String isChoice, LightMO mo)
    {
        // The key is "/<choice type>/<value>_d" in the schema resource file. A label containing
        // ':' gets a leading space; null is returned when the key is missing.
        String checkValue;
        String resFileName = ConfigFrameUtil.getSchemaResFileName(mo.getMOType().getSchema().getSchemaId());
        checkValue = MessageUtil.getI18NSchemaMsg(resFileName + ".xml",
                "/" + isChoice + "/" + value + "_d", lang);
        if (checkValue != null) {
            if (checkValue.indexOf(':') != -1) {
                checkValue = " " + checkValue;
            }
        }
        return checkValue;
    }

    /**
     * getFuncnodeNameKey
     * @param featureForm featureForm
     * @return
     */
    private String getFuncnodeNameKey(FeatureForm featureForm)
    {
        // Uses only the part after the last ']'. "feature]/ifm/x" splits into ["feature",
        // "/ifm/x"] and gives "functree./ifm/x_d", while a name with no ']' is used whole.
        String funcnodeNameKey = "";
        String funName = featureForm.getFuncnodeName();
        if (funName.indexOf("]") > -1) {
            String[] funcStr = funName.split("]");
            funcnodeNameKey = "functree." + funcStr[funcStr.length - 1] + "_d";
        } else {
            funcnodeNameKey = "functree." + funName + "_d";
        }
        return funcnodeNameKey;
    }

    private DataPage getDataPage(SortInfo sortInfo, DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, int begin, List<MultiMOData> multiMODatas)
            throws QatOperException
    {
        // Builds the cache table id from the HTTP session and the domain device form. The page
        // starts at begin * COUNT_PER_PAGE, so index 2 starts at row 131000. saveToCSVFile reads
        // multiMODatas after this call, so the query methods are expected to fill it.
        // Integer.valueOf throws NumberFormatException for a non-numeric devId.
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        boolean isWorkspace = frameForm.isWorkspace();
        boolean sorted = sortInfo.isSorted();
        String attrPath = sortInfo.getAttrPath();
        SortType sortType = sortInfo.getSortType();
        // 创建tableid
        TableId tableId = new TableId(JSONRPCContextHolder.getHttpSessionId(),
                domainDeviceForm.getOfficeName(), domainDeviceForm.getDeviceIp(),
                Integer.valueOf(domainDeviceForm.getDevId()), domainDeviceForm.getVrId(),
                featureForm.getFeatureName(), isWorkspace, String.valueOf(domainDeviceForm.getType()),
                featureForm.getXpath(), null, null, featureForm.getKeyrefXpath(), featureForm.getTabId(),
                ViewType.valueOf(domainDeviceForm.getViewType()), domainDeviceForm.getE2eViewId());
        tableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
        tableId.setFilterTempTable(featureForm.getColumnFilter());
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());

        DataPage dataPage = null;
        int start = begin * COUNT_PER_PAGE;
        ViewInfo viewInfo = queryService.getViewInfo(tableId);
        // The indexed query with form context is used only when a TableManager is set and reports
        // that this view uses H2 indexes; sort arguments are null for an unsorted export.
        if (null != tableManagerService && tableManagerService.isUseH2Indexs(tableId, viewInfo)) {
            if (sorted) {
                dataPage = queryService.getPageRecordsByIndex(domainDeviceForm, featureForm, frameForm,
                        tableId, attrPath, sortType, start, COUNT_PER_PAGE,
                        multiMODatas, viewInfo);
            } else {
                dataPage = queryService.getPageRecordsByIndex(domainDeviceForm, featureForm, frameForm,
                        tableId, null, null, start, COUNT_PER_PAGE,
                        multiMODatas, viewInfo);
            }
        } else {
            if (sorted) {
                dataPage = queryService.getPageRecordsByIndex(tableId, attrPath, sortType, start,
                        COUNT_PER_PAGE, multiMODatas);
            } else {
                dataPage = queryService.getPageRecordsByIndex(tableId, null, null, start,
                        COUNT_PER_PAGE, multiMODatas);
            }
        }

        // Spring's Assert throws IllegalArgumentException, which is not a QatOperException and so
        // is not caught by saveAs.
        Assert.notNull(dataPage, "dataPage must not be null.");

        return dataPage;
    }

    /**
     * getNeName
     * 
     * @param deviceName
     * @param deviceIp
     * @param lang
     * @return
     */
    private String getNeName(String deviceName, String deviceIp, String lang)
    {
        // Produces "<label><device name>-<device ip>".
        StringBuffer buf = new StringBuffer();
        buf.append(MessageUtil.getI18NMsg("file.saveas_devicename", lang));
        buf.append(deviceName);
        buf.append("-");
        buf.append(deviceIp);
        return buf.toString();
    }

    /**
     * 
     * getNormalXpathList
     * 
     * @param moType
     * @param deviceForm
     * @param featureForm
     * @return
     */
    private List<String> getNormalXpathList(MOType moType, DeviceForm deviceForm,
            FeatureForm featureForm)
    {
        // Returns the xpath of each generated column in column order, or an empty list when no
        // columns are generated. The extra tabId test means that tab always uses the schema column
        // provider here.
        ColumnProvider columnProvider;
        if (customTabMgr.hasCustomTabInfoById(deviceForm.getDeviceType(),
                deviceForm.getDeviceVersion(), featureForm.getFuncnodeName())
                && CommonUtil.isEmpty(featureForm.getKeyrefXpath())
                && !featureForm.getTabId().endsWith("feature]/ifm/interfaces/interface")) {
            columnProvider =
                    columnCustomizer.getTabColumnProvider(deviceForm, featureForm, false, false);
        } else {
            columnProvider =
                    columnCustomizer.getColumnProvider(moType.getSchema().getSchemaId(), false);
        }
        List<DataTblColumn> columnList =
                guiService.genDataTblColums(moType, columnProvider, featureForm, deviceForm);
        List<String> normalXpathList = new ArrayList<String>();
        if (null != columnList) {
            for (int i = 0; i < columnList.size(); i++) {
                DataTblColumn columnInfo = columnList.get(i);
                normalXpathList.add(columnInfo.getXpath());
            }
        }

        return normalXpathList;
    }

    /**
     * getPrimaryMOMap
     * 
     * @param deviceForm
     * @param featureForm
     * @param frameForm
     * @param moDataList
     * @return
     */
    private Map<String, LightMO> getPrimaryMOMap(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, List<MOData> moDataList)
    {
        // Null entries are skipped. If two MOs share a type xpath, the map keeps the last one, but
        // all of them are passed to customMOs.
        Map<String, LightMO> moMap = new HashMap<String, LightMO>();
        List<LightMO> moLst = new ArrayList<LightMO>();
        for (int i = 0; i < moDataList.size(); i++) {
            MOData moData = moDataList.get(i);
            if (null != moData) {
                LightMO mo = moData.getMO();
                moLst.add(mo);
                moMap.put(mo.getMOType().getXPath(), mo);
            }
        }

        pubtypeCustomTypeFactory.customMOs(deviceForm, featureForm, frameForm, moLst);
        return moMap;
    }

    /**
     * getPropValue
     * 
     * @param mo
     *            LightMO
     * @param propType
     *            PropertyType
     * @param columnXpath
     *            String
     * @return String
     */
    private String getPropValue(LightMO mo, PropertyType propType, String columnXpath)
    {
        // Splits at the last '/': "/a/b/prop" reads property "prop" of "/a/b". The xpath must
        // contain '/', since substring(0, -1) throws otherwise. Password properties always yield
        // "".
        String value = "";

        // 属性
        String xpath = columnXpath.substring(0, columnXpath.lastIndexOf("/"));
        String propName = columnXpath.substring(columnXpath.lastIndexOf("/") + 1);
        value = mo.getAttributeProperty(xpath, propName);

        if (null != propType && propType.isPassword()) {
            value = "";
        }
        return value;
    }

    /**
     * getRecordNums
     * 
     * @param size
     * @param lang
     * @return
     */
    private String getRecordNums(int size, String lang)
    {
        // Produces "<label><count><unit>" from the page's total size.
        StringBuffer buf = new StringBuffer();
        buf.append(MessageUtil.getI18NMsg("file.saveas_recordnumber", lang));
        buf.append(size);
        buf.append(MessageUtil.getI18NMsg("file.saveas_recordunit", lang));
        return buf.toString();
    }

    /**
     * Descends through child types to find the type that declares xpath, choosing at each level a
     * direct child whose xpath occurs inside the given xpath; when several match, the last one
     * wins. It returns null once a type has no children or no child matches.
     */
    private AttributeType getRightAttribute(MOType motype, String xpath)
    {
        AttributeType attrType = null;

        List<MOType> children = motype.getDirectChildrenMOType();
        if (children.size() <= 0) {
            return null;
        }

        MOType target = null;
        for (MOType child : children) {
            if (-1 != xpath.indexOf(child.getXPath())) {
                target = child;
            }
        }

        if (null != target) {
            attrType = target.getAttrType(xpath);
            if (null == attrType) {
                attrType = getRightAttribute(target, xpath);
            }
        }

        return attrType;
    }

    /**
     * getSaveAsCondition
     * 
     * @param motype
     * @param historyConditions
     * @param lang
     * @return
     */
    private String getSaveAsCondition(MOType motype, HistoryConditions historyConditions,
            String lang)
    {
        // Null conditions give the localized "all records" text. Otherwise only the first
        // condition map is used, so getConditions must not be empty. Each key that resolves to an
        // attribute adds "<label> = <value>,", for example "Name = x,", with choice values
        // localized; unknown keys are skipped, and the text keeps its trailing comma.
        StringBuffer buf = new StringBuffer();
        String resFileName =
                ConfigFrameUtil.getSchemaResFileName(motype.getSchema().getSchemaId()) + ".xml";
        String value = "";
        if (null == historyConditions) {
            value = MessageUtil.getI18NMsg("combo.allrecord_d", lang);
            buf.append(value);
        } else {
            buf.setLength(0);
            @SuppressWarnings("unchecked")
            Map<String, String> conditonMap = (Map) historyConditions.getConditions().get(0);
            Iterator<Map.Entry<String, String>> iterator = conditonMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> iter = iterator.next();
                String key = iter.getKey();

                // 寻找属性
                AttributeType attr = getAttributeType(motype, key);
                if (null == attr) {
                    continue;
                }

                value = iter.getValue();
                buf.append(MessageUtil.getI18NSchemaMsg(resFileName, key + "_d", lang));
                buf.append(" = ");
                if (attr.isChoice()) {
                    buf.append(MessageUtil.getI18NSchemaMsg(resFileName, "/" + attr.getTypeName()
                            + "/" + value + "_d", lang));
                } else {
                    buf.append(value);
                }
                buf.append(",");
            }
        }
        return buf.toString();
    }

    /**
     * getAttributeType
     * 
     * @param motype
     *            MOType
     * @param xpath
     *            String
     * @return AttributeType
     */
    private AttributeType getAttributeType(MOType motype, String xpath)
    {
        // Returns the declaration from the type itself or from the nearest ancestor that declares
        // it, or null.
        AttributeType attr = motype.getAttrType(xpath);
        if (null != attr) {
            return attr;
        }

        MOType parentMOType = motype.getParent();
        while (null != parentMOType) {
            attr = parentMOType.getAttrType(xpath);
            if (null != attr) {
                break;
            }
            parentMOType = parentMOType.getParent();
        }

        return attr;
    }

    /**
     * getSaveTime
     * 
     * @param zoneInfo
     * @return
     */
    private String getSaveTime(ZoneInfo zoneInfo, String lang)
    {
        // Produces the localized label followed by the current UTC time converted to the user's
        // zone.
        StringBuffer buf = new StringBuffer();
        buf.append(MessageUtil.getI18NMsg("file.saveas_savetime", lang));
        buf.append(TimeZoneUtil.getLocalTime(TimeZoneUtil.getUTCString(), zoneInfo.tzOffset,
                zoneInfo.tzId, zoneInfo.zonePattern, DateTimeType.DATETIME));
        return buf.toString();
    }

    private String getSchemaResFileName(DeviceForm deviceForm, String columnXpath)
    {
        // Takes the first path segment as the feature name: "/ifm/interfaces" gives "ifm", so the
        // result is "<type>_<version>_ifm". The xpath needs at least two '/' characters, or
        // substring throws.
        String featureName =
                columnXpath.substring(columnXpath.indexOf("/") + 1,
                        columnXpath.indexOf("/", columnXpath.indexOf("/") + 1));
        return deviceForm.getDeviceType() + "_" + deviceForm.getDeviceVersion() + "_"
                + featureName;
    }

    /**
     * getSchemaTabResFileName
     * @param schemaId schemaId
     * @return String
     */
    private String getSchemaTabResFileName(SchemaId schemaId)
    {
        // Produces "<type>_<version>_tabtitle".
        return new StringBuilder().append(schemaId.getDeviceType()).append("_")
                .append(schemaId.getDeviceVersion()).append("_").append("tabtitle").toString();
    }

    /**
     * getSchemaTreeResFileName
     * @param schemaId
     * @return String
     */
    private String getSchemaTreeResFileName(SchemaId schemaId)
    {
        // Produces "<type>_<version>_treeinfo".
        return new StringBuilder().append(schemaId.getDeviceType()).append("_")
                .append(schemaId.getDeviceVersion()).append("_").append("treeinfo").toString();
    }

    private LightMO getSubMO(Map<String, LightMO> mulMoMap, String columnXpath,
            List<String> subXpaths)
    {
        // Returns the first MO, in map iteration order, that has a non-null value for columnXpath,
        // and only when columnXpath is one of subXpaths; otherwise null.
        for (Map.Entry<String, LightMO> entry : mulMoMap.entrySet()) {
            LightMO subMO = entry.getValue();
            if (null != subMO) {
                for (String xpath : subXpaths) {
                    if (null != subMO.getAttributeValue(xpath) && columnXpath.equals(xpath)) {
                        return subMO;
                    }
                }
            }
        }
        return null;
    }

    private List<String> getSubXpaths(List<MOData> moDataList, List<String> columnXpaths)
    {
        // Collects the columns that are not attributes of the first primary MO's type, so
        // moDataList must not be empty; saveToCSVFile checks this before getCellsVals runs.
        List<String> subXpaths = new ArrayList<String>();
        LightMO mo = moDataList.get(0).getMO();
        for (String columnXpath : columnXpaths) {
            if (!hasAttrXpath(mo, columnXpath)) {
                subXpaths.add(columnXpath);
            }
        }
        return subXpaths;
    }

    /**
     * getTabRes
     * @param currentTab currentTab
     * @param tabId tabId
     * @param lang 当前语言
     * @param tabResFileName tabResFileName
     * @param schemaId schemaId
     * @return tab文件资源
     */
    private String getTabRes(String currentTab, String tabId, String lang, String tabResFileName,
            SchemaId schemaId)
    {
        // A "vmt]" tab is labelled from the schema resource of the xpath after the last ']'. Other
        // tabs use the tab title resource keyed by tabId and fall back to the same schema lookup
        // when that is empty.
        String tabRes = "";
        if (currentTab.startsWith("vmt]")) {
            String[] xpaths = currentTab.split("]");
            String xpath = xpaths[xpaths.length - 1];
            String featureName = ConfigFrameUtil.getFeauterNameFromXpath(xpath);
            String schemaFileName = schemaId.getDeviceType() + "_" + schemaId.getDeviceVersion()
                    + "_" + featureName;
            tabRes =
                    getConventedString(MessageUtil.getI18NSchemaMsg(schemaFileName + ".xml",
                            xpath + "_d", lang));
        } else {
            tabRes =
                    getConventedString(MessageUtil.getI18NTabtitleMsg(tabResFileName + ".xml",
                            tabId, lang));
            if (CommonUtil.isEmpty(tabRes)) {
                String[] xpaths = currentTab.split("]");
                String xpath = xpaths[xpaths.length - 1];
                String featureName = ConfigFrameUtil.getFeauterNameFromXpath(xpath);
                String schemaFileName = schemaId.getDeviceType() + "_" + schemaId.getDeviceVersion()
                        + "_" + featureName;
                tabRes =
                        getConventedString(MessageUtil.getI18NSchemaMsg(schemaFileName + ".xml",
                                xpath + "_d", lang));
            }
        }
        return tabRes;
    }

    /**
     * Builds one localized heading per column from "<type>_<version>_<feature>.xml" with key xpath
     * + "_d"; a missing key yields a null heading, which writeNext writes as an empty field.
     */
    private List<String> getTblHead(DeviceForm deviceForm, List<String> columnXpaths, String lang)
    {
        List<String> resFileNames = new ArrayList<String>(columnXpaths.size());
        List<String> resValues = new ArrayList<String>(columnXpaths.size());
        for (String columnXpath : columnXpaths) {
            resFileNames.add(getSchemaResFileName(deviceForm, columnXpath) + ".xml");
        }
        for (int i = 0; i < columnXpaths.size(); i++) {
            resValues
                    .add(MessageUtil.getI18NSchemaMsg(resFileNames.get(i), columnXpaths.get(i)
                            + "_d", lang));
        }
        return resValues;
    }

    /**
     * 判断当前的字段是不是属性
     * 
     * @param mo
     *            LightMO
     * @param xpath
     *            String
     * @return boolean
     */
    private boolean hasAttrXpath(LightMO mo, String xpath)
    {
        // Requires an exact xpath match against every attribute of the type, including those the
        // type list returns from getAllAttributeTypeList.
        MOType motype = mo.getMOType();
        List<AttributeType> attrList = motype.getAllAttributeTypeList();
        if (null != attrList) {
            for (int i = 0; i < attrList.size(); i++) {
                if (attrList.get(i).getXPath().equals(xpath)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isBoolean(LightMO mo, String xpath)
    {
        MOType motype = mo.getMOType();
        AttributeType attribute = motype.getAttrType(xpath);
        if (null == attribute) {
            return false;
        }
        return attribute.isBoolean();
    }
    
    /**
     * Matches the column by xpath and compares type codes, so a column generated as boolean counts
     * even if the MO type does not report it.
     */
    private boolean isBoolean(String xpath, List<DataTblColumn> columnList)
    {
        for (DataTblColumn column : columnList) {
            if (column.getXpath().equals(xpath)
                    && column.getBasicType().getType() == BasicType.BOOLEAN.getType()) {
                return true;
            }
        }
        return false;
    }

    private boolean isBitMask(LightMO mo, String xpath)
    {
        MOType motype = mo.getMOType();
        AttributeType attribute = motype.getAttrType(xpath);
        if (null == attribute) {
            return false;
        }
        return attribute.isBitMask();
    }

    /**
     * Parses the value as an int, so non-numeric text throws NumberFormatException. The bit width
     * is parsed from the basic type's text after its first BASICTYPE_SUBSTRING_BEGIN_INDEX
     * characters. For each set bit i below that width, the label "<xpath>[bit(i)]_d" is appended,
     * comma-separated; value "5" with width 4 sets bits 0 and 2 and yields "label0,label2".
     */
    private String getBitMaskValue(String value, LightMO mo, AttributeType attribute, String lang)
    {
        if (CommonUtil.isEmpty(value)) {
            return "";
        }
        int intValue = Integer.parseInt(value);
        StringBuffer displayValue = new StringBuffer();
        int bit = Integer.parseInt(attribute.getBasicType().toString().substring(
                BASICTYPE_SUBSTRING_BEGIN_INDEX));
        String resFileName = ConfigFrameUtil.getSchemaResFileName(mo.getMOType().getSchema()
                .getSchemaId());
        for (int i = 0; i < bit; i++) {
            int move = (int) Math.pow(2, i);
            int j = intValue & move;
            if (j == move) {
                if (displayValue.toString().equals("")) {
                    displayValue.append(MessageUtil.getI18NSchemaMsg(resFileName + ".xml",
                            (attribute.getXPath() + "[bit(" + i + ")]_d"), lang));
                } else {
                    displayValue.append("," + MessageUtil.getI18NSchemaMsg(resFileName + ".xml",
                            (attribute.getXPath() + "[bit(" + i + ")]_d"), lang));

                }
            }
        }
        return displayValue.toString();
    }

    private StringBuilder processLine(String nextElement)
    {
        // Each quote is written twice, since ESCAPECHAR equals QUOTECHAR, so a"b becomes a""b as
        // CSV quoting requires.
        StringBuilder sb = new StringBuilder(128); // the stringbuilder buffer lengh is 128
        for (int j = 0; j < nextElement.length(); j++) {
            char nextChar = nextElement.charAt(j);
            if (nextChar == QUOTECHAR) {
                sb.append(ESCAPECHAR).append(nextChar);
            } else {
                sb.append(nextChar);
            }
        }
        return sb;
    }

    private void refreshMos(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            Map<String, LightMO> mulMoMap)
    {
        // Collects the row's non-null MOs so customMOs can adjust them before any cells are read.
        List<LightMO> moLst = new ArrayList<LightMO>();
        for (Map.Entry<String, LightMO> entry : mulMoMap.entrySet()) {
            LightMO mo = entry.getValue();
            if (null != mo) {
                moLst.add(mo);
            }
        }

        pubtypeCustomTypeFactory.customMOs(deviceForm, featureForm, frameForm, moLst);
    }

    private void saveToCSVFile(OperResult<Map<String, String>, String> operResult, String fileName,
            HistoryConditions historyConditions, SortInfo sortInfo, DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, ZoneInfo zoneInfo, String lang,
            int index, String dir, String desensitization) throws QatOperException
    {
        // The stream is opened, with its marker bytes, before the page is queried. The page query
        // is outside the try block, so its QatOperException goes straight to saveAs.
        LOGGER.info("start SaveAsAction.writeHSSFCell");
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        SchemaId schemaId =
                ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
        String csvFileName = fileName + ".csv";
        String filePath = dir + File.separator + csvFileName;
        List<String> nextLine = null;
        FileOutputStream fileOutputStream = getFileOutputStream(operResult, filePath);
        // A null stream means getFileOutputStream has already set OPER_NOK and an error code.
        if (fileOutputStream == null) {
            return;
        }
        BufferedWriter bufferedWriter = null;
        List<MultiMOData> multiMODatas = new ArrayList<MultiMOData>();

        DataPage datapage =
                getDataPage(sortInfo, deviceForm, featureForm, frameForm, index, multiMODatas);
        List<MOData> moDbDataList = getMoDataList(featureForm, multiMODatas);
        // Set before writing so postHandleOperResult sees the flag of this page even when a write
        // fails later.
        isComplete = datapage.isComplete();
        try {
            bufferedWriter =
                    new BufferedWriter(new OutputStreamWriter(fileOutputStream,
                            StandardCharsets.UTF_8), BUFFERED_WRITER_SIZE);
            StringBuffer buf = getTabName(featureForm, lang, schemaId);
            // Only the first page gets the title, device, save time, condition and record-count
            // lines; every page gets its own table head row.
            if (index == 0) {
                writeSaveInfo(zoneInfo, lang, domainDeviceForm, bufferedWriter, buf);
                writeCondition(historyConditions, lang, bufferedWriter, datapage, moDbDataList);
            }
            // With no primary MOs on the page, no table head or data rows are written.
            if (!moDbDataList.isEmpty()) {
                LightMO mo = moDbDataList.get(0).getMO();
                MOType primaryMotype = mo.getMOType();
                List<List<String>> cellsVals =
                        getCellsVals(deviceForm, featureForm, frameForm, schemaId, moDbDataList,
                                primaryMotype, zoneInfo, lang, multiMODatas,desensitization);

                for (List<String> rowCellsVals : cellsVals) {
                    nextLine = rowCellsVals;
                    bufferedWriter.write(writeNext(nextLine));
                }
            }
            bufferedWriter.flush();
        } catch (IOException e) {
            LOGGER.error("Catch IOException ", e);
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107525802);
            if (!moDbDataList.isEmpty()) {
                String deviceIp = domainDeviceForm.getDeviceIp();
                getOperLoggerWritter().writeOperlogger(moDbDataList.get(0).getMO(),
                        featureForm.getXpath(), deviceIp, domainDeviceForm.getVrId(),
                        domainDeviceForm.getType(), OperResultType.OPER_NOK,
                        QATCMDCODE_FEATURE_SAVE, operResult.getErrors());
            }
            return;
        } finally {
            // close runs on every path past writer creation, including the early return above.
            close(featureForm, domainDeviceForm, fileOutputStream, bufferedWriter, moDbDataList);
        }
    }

    private FileOutputStream getFileOutputStream(OperResult<Map<String, String>, String> operResult,
            String filePath)
    {
        // Returns the stream with the three marker bytes already written, so text written after
        // them starts after the marker. On failure it logs, with only the relative path for a
        // missing file, sets OPER_NOK and an error code, closes any opened stream and returns
        // null.
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = FileGenerator.generateFileOutputStream(filePath);
            // 三个字节, bom
            fileOutputStream.write(new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF });
            return fileOutputStream;
        } catch (IOException e) {
            if (e instanceof FileNotFoundException) {
                LOGGER.error("saveToCSVFile in SaveAsAction Catch FileNotFoundException! {} {}",
                        CommonUtil.getRelativePath(filePath), VMFExceptionFilter.filterException(e));
            } else {
                LOGGER.error("Catch IOException!", e);
            }
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107525802);
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e1) {
                LOGGER.error("FileOutputStream failed! ", e1);
            }

            return null;
        }
    }

    private List<MOData> getMoDataList(FeatureForm featureForm, List<MultiMOData> multiMoDatas)
    {
        // Takes, from each row, the MO keyed by the feature xpath and wraps it with the row's
        // table index; rows without that key add nothing, so the list can be shorter than
        // multiMoDatas.
        List<MOData> moDataList = new ArrayList<MOData>();
        for (MultiMOData multiMoData : multiMoDatas) {
            Map<String, LightMO> mulMoMap = multiMoData.getMoInfos();
            for (Map.Entry<String, LightMO> entry : mulMoMap.entrySet()) {
                if (entry.getKey().equals(featureForm.getXpath())) {
                    MOData moData = new MOData(entry.getValue(), multiMoData.getMoTableIndex());
                    moDataList.add(moData);
                    break;
                }
            }
        }
        return moDataList;
    }

    private StringBuffer getTabName(FeatureForm featureForm, String lang, SchemaId schemaId)
    {
        // Builds the title line. For "feature" tabs it is the tree node name followed by " - " and
        // the schema label of each further tab id with "vmt]" removed. Otherwise it is the
        // funcnode tree name, then one getTabRes label per tab id, where tab i is looked up with
        // the ids joined up to i; "t1,t2" uses keys "t1" and then "t1,t2".
        StringBuffer buf = new StringBuffer();

        String tabResFileName = getSchemaTabResFileName(schemaId);
        String treeResFileName = getSchemaTreeResFileName(schemaId);

        String tabId = featureForm.getTabId();
        if ("feature".equals(tabId) || tabId.startsWith("feature,")) {
            String[] tabIds = tabId.split(",");
            String treeNodeName =
                    getConventedString((String) MessageUtil.getI18NTreeInfoMsgCollection(
                            treeResFileName + ".xml", lang).get(getFuncnodeNameKey(featureForm)));
            buf.append(treeNodeName);
            for (int i = 1; i <= tabIds.length - 1; i++) {
                String tab = tabIds[i].replaceAll("vmt]", "");
                String featureName = ConfigFrameUtil.getFeauterNameFromXpath(tab);
                String schemaFileName = schemaId.getDeviceType() + "_" + schemaId.getDeviceVersion()
                        + "_" + featureName;
                String tabIdName =
                        getConventedString(MessageUtil.getI18NSchemaMsg(schemaFileName + ".xml", tab
                                + "_d", lang));
                buf.append(" - ").append(tabIdName);
            }
        } else {
            buf.append(getConventedString((String) MessageUtil.getI18NTreeInfoMsgCollection(
                    treeResFileName + ".xml", lang).get("functree."
                    + featureForm.getFuncnodeName() + "_d")));
            String[] tabIds = tabId.split(",");
            String tabRes = getTabRes(tabIds[0], tabIds[0], lang, tabResFileName, schemaId);
            buf.append(" - ").append(tabRes);
            StringBuffer tempAllTabs = new StringBuffer();
            tempAllTabs.append(tabIds[0]);
            for (int i = 1; i <= tabIds.length - 1; i++) {
                tempAllTabs.append(",").append(tabIds[i]);
                tabRes =
                        getTabRes(tabIds[i], tempAllTabs.toString(), lang, tabResFileName, schemaId);
                buf.append(" - ").append(tabRes);
            }
        }
        return buf;
    }

    private void writeSaveInfo(ZoneInfo zoneInfo, String lang, DeviceForm domainDeviceForm, BufferedWriter bufferedWriter,
            StringBuffer buf) throws IOException
    {
        // Writes title, device and save-time lines. Since writeNext already ends each row with
        // LINE_END, the extra LINE_END adds a blank line after each.
        List<String> nextLine;
        nextLine = new ArrayList<String>();
        nextLine.add(buf.toString());
        bufferedWriter.write(writeNext(nextLine) + LINE_END);
        String deviceName = domainDeviceForm.getDeviceName();
        // Decodes the entities once. A second pass runs only when the appName system property
        // matches the name in the check, ignoring case.
        deviceName = encodeDevName(deviceName);
        nextLine.clear();
        if (("nemgr_v8trans")
                .equalsIgnoreCase(System.getProperty("appName"))) {
            deviceName = encodeDevName(deviceName);
        }
        String deviceIp = domainDeviceForm.getDeviceIp();
        nextLine.add(getNeName(deviceName, deviceIp, lang));
        bufferedWriter.write(writeNext(nextLine) + LINE_END);
        nextLine.clear();
        nextLine.add(getSaveTime(zoneInfo, lang));
        bufferedWriter.write(writeNext(nextLine) + LINE_END);
    }

    private void writeCondition(HistoryConditions historyConditions, String lang,
            BufferedWriter bufferedWriter, DataPage datapage, List<MOData> moDbDataList)
            throws IOException
    {
        // Nothing is written when the page has no primary MOs. The condition label line has no
        // extra LINE_END, so the condition text follows it directly; blank lines follow the
        // condition text and the record count.
        List<String> nextLine;
        if (!moDbDataList.isEmpty()) {
            LightMO mo = moDbDataList.get(0).getMO();
            MOType primaryMotype = mo.getMOType();
            nextLine = new ArrayList<String>();
            nextLine.clear();

            nextLine.add(MessageUtil.getI18NMsg("file.saveas_condition", lang));
            bufferedWriter.write(writeNext(nextLine));
            nextLine.clear();
            nextLine.add(getSaveAsCondition(primaryMotype, historyConditions, lang));
            bufferedWriter.write(writeNext(nextLine) + LINE_END);
            nextLine.clear();
            nextLine.add(getRecordNums(datapage.getTotalSize(), lang));
            bufferedWriter.write(writeNext(nextLine) + LINE_END);
        }
    }

    /**
     * Closing the BufferedWriter also closes the underlying stream. An OK operation log is written
     * after that close when MOs exist. The stream is then closed again in every case, which also
     * covers a writer that was never created; closing an already-closed FileOutputStream has no
     * effect.
     */
    private void close(FeatureForm featureForm, DeviceForm domainDeviceForm, FileOutputStream fileOutputStream,
            BufferedWriter bufferedWriter, List<MOData> moDbDataList)
    {
        if (bufferedWriter != null) {
            try {
                bufferedWriter.close();
                if (!moDbDataList.isEmpty()) {
                    String deviceIp = domainDeviceForm.getDeviceIp();
                    getOperLoggerWritter().writeOperlogger(moDbDataList.get(0).getMO(),
                            featureForm.getXpath(), deviceIp, domainDeviceForm.getVrId(),
                            domainDeviceForm.getType(), OperResultType.OPER_OK, QATCMDCODE_FEATURE_SAVE, null);

                }
            } catch (IOException e) {
                LOGGER.error("Catch IOException!", e);
            }
        }

        try {
            fileOutputStream.close();
        } catch (IOException e) {
            LOGGER.error("FileOutputStream failed! ", e);
        }
    }

    /**
     * Decodes a fixed set of HTML entities. &amp; is decoded before the others, so &amp;lt;
     * becomes < in one pass.
     */
    private String encodeDevName(String str)
    {
        // Null is returned as is. For example "R1&#40;a&#41;" becomes "R1(a)".
        if (null == str) {
            return str;
        }
        String tempString = str;
        tempString = tempString.replaceAll("&#40;", "\\(");
        tempString = tempString.replaceAll("&#41;", "\\)");
        tempString = tempString.replaceAll("&amp;", "&");
        tempString = tempString.replaceAll("&lt;", "<");
        tempString = tempString.replaceAll("&gt;", ">");
        tempString = tempString.replaceAll("&quot;", "\"");
        tempString = tempString.replaceAll("&#39;", "'");

        return tempString;
    }

    private String writeNext(List<String> rowCellsValues)
    {
        // Every non-null cell is quoted and a null cell becomes an empty field. ["a", "b\"c",
        // null] becomes "a","b""c", followed by LINE_END, and a null list gives "".
        if (rowCellsValues == null) {
            return "";
        }
        // one CSV line, cells quoted and separated by commas
        StringBuilder sb = new StringBuilder(128);
        for (int i = 0; i < rowCellsValues.size(); i++) {
            if (i != 0) {
                sb.append(SEPARATOR);
            }
            String nextElement = rowCellsValues.get(i);
            if (nextElement == null) {
                continue;
            }
            sb.append(QUOTECHAR);
            sb.append(stringContainsSpecialCharacters(nextElement) ? processLine(nextElement)
                    : nextElement);
            sb.append(QUOTECHAR);
        }
        sb.append(LINE_END);
        return sb.toString();
    }

    /**
     * Only quotes need escaping, because every cell is enclosed in quotes, so commas and line
     * breaks inside a cell stay in the field.
     */
    private boolean stringContainsSpecialCharacters(String line)
    {
        return line.indexOf(QUOTECHAR) != -1;
    }

    /**
     * 
     * 设置columnCustomizer
     * 
     * @param columnCustomizer
     */
    public void setColumnCustomizer(ColumnCustomizer columnCustomizer)
    {
        this.columnCustomizer = columnCustomizer;
    }

    /**
     * 
     * 设置customTabMgr
     * 
     * @param customTabMgr
     */
    public void setCustomTabMgr(CustomTabMgr customTabMgr)
    {
        this.customTabMgr = customTabMgr;
    }

    /**
     * 
     * 设置guiService
     * 
     * @param guiService
     */
    public void setGuiService(DataTblGuiService guiService)
    {
        this.guiService = guiService;
    }

    /**
     * 
     * 设置pubtypeCustomTypeFactory
     * 
     * @param pubtypeCustomTypeFactory
     */
    public void setPubtypeCustomTypeFactory(PubtypeCustomTypeFactory pubtypeCustomTypeFactory)
    {
        this.pubtypeCustomTypeFactory = pubtypeCustomTypeFactory;
    }

    /**
     * 
     * 设置queryService
     * 
     * @param queryService
     */
    public void setQueryService(QueryService queryService)
    {
        this.queryService = queryService;
    }

    /**
     * getTableManagerService
     * 
     * @return
     */
    public TableManager getTableManagerService()
    {
        return tableManagerService;
    }

    /**
     * setTableManagerService
     * 
     * @param tableManagerService
     */
    public void setTableManagerService(TableManager tableManagerService)
    {
        this.tableManagerService = tableManagerService;
    }

    /**
     * getOperLoggerWritter
     * 
     * @return
     */
    public OperLoggerWritter getOperLoggerWritter()
    {
        return operLoggerWritter;
    }

    /**
     * setOperLoggerWritter
     * 
     * @param operLoggerWritter
     */
    public void setOperLoggerWritter(OperLoggerWritter operLoggerWritter)
    {
        this.operLoggerWritter = operLoggerWritter;
    }

    public FineAuthorityInfoMgr getFineAuthorityInfoMgr()
    {
        return fineAuthorityInfoMgr;
    }

    public void setFineAuthorityInfoMgr(FineAuthorityInfoMgr fineAuthorityInfoMgr)
    {
        this.fineAuthorityInfoMgr = fineAuthorityInfoMgr;
    }

    public void setSecondAuthOperProcess(SecondAuthOperProcess secondAuthOperProcess)
    {
        this.secondAuthOperProcess = secondAuthOperProcess;
    }

    public void setOperLogger(OperLogger operLogger)
    {
        this.operLogger = operLogger;
    }

    /**
     * whether the last exported data page was complete.
     */
    private boolean isComplete = false;
    
    /**
     * Used both as the page size and as the multiplier for the page start offset.
     */
    private static final int COUNT_PER_PAGE = 65500;
    
    /** the logger */
    private static final Logger LOGGER = LoggerFactory.getLogger(SaveAsAction.class);

    /**
     * Ends every CSV row; writing it again after a row gives a blank line.
     */
    private static final String LINE_END = "\r\n";

    private static final char SEPARATOR = ',';

    private static final char QUOTECHAR = '"';

    /**
     * Equal to QUOTECHAR, so escaping doubles each quote.
     */
    private static final char ESCAPECHAR = '"';
    
    /** 文件后缀 */
    private static final String FILE_SUFFIX_XML = ".xml";
    
    /**
     * Written into every cell of a row when masking is requested but no masking config matches.
     */
    private static final String DEFAULT_DESEN = "***";
    
    /**
       * csv文件writer缓存大小
      */
    private static final int BUFFERED_WRITER_SIZE = 2000;

    /**
     * Used for the rights check in saveAs, as the last argument of the lookup in getCmdCode and
     * for the export's operation log entries.
     */
    private static final long QATCMDCODE_FEATURE_SAVE = 11544627;

    /**
     * Number of leading characters of the basic type's text skipped before parsing the bit width
     * in getBitMaskValue.
     */
    private static final int BASICTYPE_SUBSTRING_BEGIN_INDEX = 7;

    private ColumnCustomizer columnCustomizer;

    private CustomTabMgr customTabMgr;

    private DataTblGuiService guiService;

    // pubtype type
    private PubtypeCustomTypeFactory pubtypeCustomTypeFactory;

    private QueryService queryService;

    /**
     * Optional; when null, getDataPage always uses the plain paged query.
     */
    private TableManager tableManagerService;

    private OperLoggerWritter operLoggerWritter;

    private FineAuthorityInfoMgr fineAuthorityInfoMgr;

    private SecondAuthOperProcess secondAuthOperProcess;

    private OperLogger operLogger;

    /**
     * column display zone infomation.
     */
    public static class ZoneInfo
    {
        /**
         * Read directly as fields by getFileEvaXML and getSaveTime and passed as is to
         * TimeZoneUtil; the ZoneInfo object itself must not be null.
         */
        String tzId;

        String tzOffset;

        public void setTzId(String tzId)
        {
            this.tzId = tzId;
        }

        public void setTzOffset(String tzOffset)
        {
            this.tzOffset = tzOffset;
        }

        public void setZonePattern(String zonePattern)
        {
            this.zonePattern = zonePattern;
        }

        String zonePattern;
    }

}
