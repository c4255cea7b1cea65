/*
 * Serves column customization for a feature table, with two read entry points and one save entry
 * point. Each entry point first passes the request's header token, device IP and numeric device id
 * to PlatformCheckRightUtil.checkRight, then builds a TableId from the forms and the HTTP session
 * and hands the work to ColumnCustomEditor. The reads set GuiResService.TAB_ID for the current
 * thread and clear it on normal return. They fetch plain or ancestor column info, let an optional
 * IRefTblColnums extension reshape it, and wrap it in an OperResult with an alert count. They then
 * record which attribute xpaths have custom resource files. The save splits the normal and
 * advanced column strings into xpath lists and passes them to the editor.
 */
package com.huawei.vmf.qat.service.web;

import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainInstanceType;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.GuiResService;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.VMTCustomConfiguration;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;
import com.huawei.vmf.qat.service.config.ColumnCustomEditor;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.column.ColumnCustomInfo;
import com.huawei.vmf.qat.service.domain.enumeration.DataOperType;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureNodeType;
import com.huawei.vmf.qat.service.externalservice.IRefTblColnums;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ColumnCustomServiceImpl implements CustomColumnService{
    private static final Logger logger = LoggerFactory.getLogger(ColumnCustomServiceImpl.class);
    /**
     * Injected through the setter and required before any entry point runs, because both
     * getColumnCustomInfo and saveColumnCustom call it without a null check.
     */
    private ColumnCustomEditor columnCustomEditor;
    /**
     * Key and fallback passed to VMTCustomConfiguration.getProperty; the resulting int is returned
     * to the client as the "alertNum" message.
     */
    final String ALERT_COLUMN_NUMS = "alertColumnNums";
    final int DEFAULT_ALERT_COLUMN_NUMS = -1;
    public void setColumnCustomEditor(ColumnCustomEditor columnCustomEditor)
    {
        this.columnCustomEditor = columnCustomEditor;
    }
    @Override
    public OperResult<ColumnCustomInfo, ErrorTypeInfo> ancestorColumnCustomGUI(DeviceForm deviceForm, FeatureForm featureForm,
            String isWorkspace,String condition) {
       
        // 添加权限控制：如果用户无权限，将直接抛出异常。
        GuiResService.TAB_ID.set(featureForm.getTabId());
        // The same command code is used by all three entry points and is narrowed to int for
        // checkRight.
        long cmdCode = 11544604L;
        // devId goes through Integer.parseInt here, so a non-numeric id throws
        // NumberFormatException before any lookup is done.
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), deviceForm.getDeviceIp(),
                Integer.parseInt(deviceForm.getDevId()), (int)cmdCode, true);
        // The true flag makes getColumnCustomInfo return the ancestor lookup instead of the plain
        // one.
        OperResult<ColumnCustomInfo, ErrorTypeInfo> columnCustomInfo = getColumnCustomInfo(deviceForm, featureForm,
                isWorkspace, condition, true);
        
        putCustomResXpaths(columnCustomInfo);
        
        // Only reached on normal return; it clears the thread-local tab id so it does not stay on
        // a reused thread.
        GuiResService.TAB_ID.remove();
        
        return columnCustomInfo;
    
    }
    
    /**
     * Enriches a successful result in place with the xpaths that own a custom resource file. It
     * scans the advanced attributes first and the normal ones second, both split on "@". Example:
     * advanced "a@b" and normal "c", where only b and c have files, gives xpaths [b, c] and
     * refFileName set to c's file. If no xpath has a file, refFileName stays "".
     */
    private void putCustomResXpaths(OperResult<ColumnCustomInfo, ErrorTypeInfo> columnCustomInfo) 
    {
        ColumnCustomInfo column = columnCustomInfo.getReturnObj();
        
        // 查询失败时无返回对象
        if (column == null)
        {
            return;
        }
        
        List<String> xpathList = new ArrayList<String>();
        
        // Both attribute strings must be non-null on a returned ColumnCustomInfo, or split throws.
        String[] advance = column.getAdvanceAttributes().split("@");
        
        String resFile = "";
        
        resFile = fillCustomResXpath(xpathList, advance, resFile);
        String[] normal = column.getNormalAttributes().split("@");
        
        resFile = fillCustomResXpath(xpathList, normal, resFile);
        
        column.setRefFileName(resFile);
        
        column.setCustomResXpath(xpathList);
    }
    
    /**
     * Looks up each xpath with the suffix "_d" appended. A non-empty file name adds the xpath to
     * the list and becomes the running result. With no hit, the incoming resFile comes back
     * unchanged. The lookup must return non-null, since isEmpty is called on it.
     */
    private String fillCustomResXpath(List<String> xpathList, String[] advance, String resFile)
    {
        String resName = resFile;
        
        for (String xpath : advance)
        {
            String fileName = GuiResService.getCustomResFileName(xpath + "_d");
            
            if (!fileName.isEmpty())
            {
                xpathList.add(xpath);
                
                resName = fileName;
            }
        }
        return resName;
    }
    @Override
    public OperResult<ColumnCustomInfo, ErrorTypeInfo> columnCustomGUI(DeviceForm deviceForm, FeatureForm featureForm,
            String isWorkspace,String condition) {
       
        //添加权限控制：如果用户无权限，将直接抛出异常。
        GuiResService.TAB_ID.set(featureForm.getTabId());
        long cmdCode = 11544604L;
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), deviceForm.getDeviceIp(),
                Integer.parseInt(deviceForm.getDevId()), (int)cmdCode, true);
        
        // The false flag keeps the plain, non-ancestor lookup.
        OperResult<ColumnCustomInfo, ErrorTypeInfo> columnCustomInfo = getColumnCustomInfo(deviceForm, featureForm,
                isWorkspace, condition, false);
        
        putCustomResXpaths(columnCustomInfo);
        
        GuiResService.TAB_ID.remove();
        
        return columnCustomInfo;
    }
    
    /**
     * Builds a fresh DeviceForm and a reduced FeatureForm so that the editor receives only the
     * fields copied here. It then looks up the column info for the schema and table identified by
     * these values.
     */
    private OperResult<ColumnCustomInfo, ErrorTypeInfo> getColumnCustomInfo(DeviceForm deviceForm,
            FeatureForm featureForm, String isWorkspace, String condition, boolean isAncestor)
    {
        FeatureForm newFeatureform = getFeatureForm(featureForm);

        DeviceForm devForm = new DeviceForm();

        // The device IP comes from PrimaryDeviceHolder, not from the request form; the same value
        // also goes into the TableId.
        String deviceIP = PrimaryDeviceHolder.getDeviceIp();

        devForm.setDeviceIp(deviceIP);

        devForm.setDeviceType(deviceForm.getDeviceType());

        String deviceVersion = deviceForm.getDeviceVersion();

        devForm.setDeviceVersion(deviceVersion);

        String viewType = deviceForm.getViewType();

        devForm.setViewType(viewType);

        String e2eViewId = deviceForm.getE2eViewId();

        devForm.setE2eViewId(e2eViewId);

        String devId = deviceForm.getDevId();

        devForm.setDevId(devId);

        String pnpDeviceType = deviceForm.getPnpForm().getDeviceType();

        String pnpDeviceVersion = deviceForm.getPnpForm().getDeviceVersion();

        PnpForm pform = new PnpForm(pnpDeviceType, pnpDeviceVersion);

        devForm.setPnpForm(pform);

        String sessionId = JSONRPCContextHolder.getHttpSessionId();

        // neName drives both the DataOperType choice and LRVRType.valueOf below, so it must spell
        // an LRVRType constant or valueOf throws IllegalArgumentException.
        String neName = deviceForm.getType().toString();

        // Null when isWorkspace is neither "true" nor "false"; the TableId then gets "" as its
        // operation type.
        DataOperType operType = getDataOperType(isWorkspace, neName);

        String vrId = deviceForm.getVrId();

        // Boolean.valueOf treats anything other than a case-insensitive "true" as false.
        // Integer.valueOf and ViewType.valueOf throw on a non-numeric devId or an unknown view
        // type.
        TableId tableId = new TableId(sessionId, devForm.getOfficeName(), deviceIP, Integer.valueOf(devId), vrId,
                newFeatureform.getFeatureName(), Boolean.valueOf(isWorkspace).booleanValue(), operType == null ? ""
                        : operType.toString(), newFeatureform.getXpath(), null, null, null, newFeatureform.getTabId(),
                ViewType.valueOf(viewType), e2eViewId);

        String lrRoleStr = deviceForm.getLrRole().toString();
        // Only an exact match of the ADMIN text selects ADMIN; any other role maps to COMMON.
        DomainInstanceType lrRole = DomainInstanceType.ADMIN.toString().equals(lrRoleStr) ? DomainInstanceType.ADMIN
                : DomainInstanceType.COMMON;
        String domain = featureForm.getDomain().toString();
        tableId.setInstanceLayer(new DevInstanceLayerInfo(Enum.valueOf(LRVRType.class, neName), lrRole, Enum.valueOf(
                DomainLayerType.class, domain), vrId));

        tableId.setCondition(condition);
        tableId.setSourceAttrXpathList(newFeatureform.getSourceAttrXpathList());
        // The schema id is keyed by the PnP device type and version, not by the device form's own
        // type and version.
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(pnpDeviceType, pnpDeviceVersion,
                newFeatureform.getFeatureName(), devId, viewType);

        ColumnCustomInfo columnCustomInfo = null;

        columnCustomInfo = columnCustomEditor.getColCustomInfo(schemaId, tableId, "false", neName, devForm,
                newFeatureform);
        if(isAncestor)
        {
            // When isAncestor is set, the ancestor lookup replaces the result of the plain lookup
            // above, which has already run.
            columnCustomInfo = columnCustomEditor.getAncestorColCustomInfo(schemaId, tableId, "false", neName, devForm,
                    newFeatureform);
        }
        
        return getColumnCustomInfoResult(devForm, newFeatureform, columnCustomInfo);
    }

    /**
     * Copies only the fields the column GUI needs and forces the GUI type to COLUMN. The domain
     * and feature node type go through toString and valueOf, so they must name constants of
     * DomainLayerType and FeatureNodeType.
     */
    private FeatureForm getFeatureForm(FeatureForm featureForm)
    {
        FeatureForm newFeatureform = new FeatureForm();
        newFeatureform.setGroupXpath(featureForm.getGroupXpath());
        newFeatureform.setFuncnodeName(featureForm.getFuncnodeName());
        newFeatureform.setTabId(featureForm.getTabId());
        String featureName = featureForm.getFeatureName();
        newFeatureform.setFeatureName(featureName);
        String domain = featureForm.getDomain().toString();
        newFeatureform.setDomain(DomainLayerType.valueOf(domain));
        newFeatureform.setGuiType(GUIType.COLUMN);

        String xpath = featureForm.getXpath();
        newFeatureform.setXpath(xpath);
        String featureNodeType = featureForm.getFeatureNodeType().toString();
        newFeatureform.setFeatureNodeType(FeatureNodeType.valueOf(featureNodeType));
        return newFeatureform;
    }

    private OperResult<ColumnCustomInfo, ErrorTypeInfo> getColumnCustomInfoResult(DeviceForm devForm,
            FeatureForm newFeatureform, ColumnCustomInfo columnCustomInfo)
    {
        // The extension point is optional. When it is registered, its result replaces the editor's
        // result and may be null.
        IRefTblColnums refColnum = (IRefTblColnums)VmtExtendPointMgr.getInstance().getExtendPoitService(
                IRefTblColnums.class);

        DeviceForm reDevForm = devForm;
        FeatureForm reFeatureform = newFeatureform;
        ColumnCustomInfo reColumnCustomInfo = columnCustomInfo;
        if (refColnum != null)
        {
            reColumnCustomInfo = refColnum.refactCustomColnums(reDevForm, reFeatureform, reColumnCustomInfo);
        }

        OperResult<ColumnCustomInfo, ErrorTypeInfo> operResult = new OperResult<ColumnCustomInfo, ErrorTypeInfo>();
        
        // A null result yields OPER_NOK with no return object, and putCustomResXpaths then returns
        // early.
        if (null == reColumnCustomInfo)
        {
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }
        
        int alertColumnNums = VMTCustomConfiguration.getProperty(ALERT_COLUMN_NUMS, DEFAULT_ALERT_COLUMN_NUMS);
        // The count is sent as a string, so the default shows up as "-1".
        operResult.addAdditionalMsg("alertNum", String.valueOf(alertColumnNums));
        operResult.setReturnObj(reColumnCustomInfo);
        return operResult;
    }
    /**
     * Unlike the reads, the save does not set GuiResService.TAB_ID.
     */
    @Override
    public void saveColumnCustom(DeviceForm deviceForm, FeatureForm featureForm, String isWorkspace,
            String normalColInfo, String advanceColInfo) {
        long cmdCode = 11544604L;
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), deviceForm.getDeviceIp(),
                Integer.parseInt(deviceForm.getDevId()), (int) cmdCode, true);
        String featureName = featureForm.getFeatureName();
        String xpath = featureForm.getXpath();
        String deviceIP = deviceForm.getDeviceIp();
        String vrId = deviceForm.getVrId();
        String neName = deviceForm.getType().toString();
        String domain = featureForm.getDomain().toString();
        String pnpDeviceType = deviceForm.getPnpForm().getDeviceType();
        String pnpDeviceVersion = deviceForm.getPnpForm().getDeviceVersion();

        String funcnodeName = featureForm.getFuncnodeName();
        String tabId = featureForm.getTabId();
        String viewType = deviceForm.getViewType();
        String e2eViewId = deviceForm.getE2eViewId();
        String devId = deviceForm.getDevId();

        FeatureForm newFeatureForm = new FeatureForm();
        newFeatureForm.setFuncnodeName(funcnodeName);
        newFeatureForm.setTabId(tabId);
        newFeatureForm.setFeatureName(featureName);
        newFeatureForm.setDomain(DomainLayerType.valueOf(domain));

        DeviceForm device = new DeviceForm();

        deviceForm.setDeviceIp(deviceIP);
        deviceForm.setDeviceType(pnpDeviceType);
        deviceForm.setDeviceVersion(pnpDeviceVersion);
        deviceForm.setViewType(viewType);
        deviceForm.setE2eViewId(e2eViewId);
        deviceForm.setDevId(devId);

        // Each column string is normalized by CommonUtil and then split on the three-character
        // separator "],]". For example, a normalized "x],]y" gives [x, y].
        String[] normalIdXpathArray = CommonUtil.normalize(normalColInfo).split("],]");
        String[] advanceIdXpahtArray = CommonUtil.normalize(advanceColInfo).split("],]");

        List<String> normalXpathList = new ArrayList<String>();
        List<String> advanceXpathList = new ArrayList<String>();
        // Copying into ArrayLists gives the editor resizable lists, whereas Arrays.asList returns
        // a fixed-size view.
        normalXpathList.addAll(Arrays.asList(normalIdXpathArray));
        advanceXpathList.addAll(Arrays.asList(advanceIdXpahtArray));

        DataOperType operType = getDataOperType(isWorkspace, neName);

        // Here the office name comes from the caller's deviceForm, and the device IP comes from
        // the form rather than PrimaryDeviceHolder.
        TableId tableId = new TableId(JSONRPCContextHolder.getHttpSessionId(), deviceForm.getOfficeName(), deviceIP,
                Integer.valueOf(devId), vrId, featureName, Boolean.valueOf(isWorkspace).booleanValue(),
                operType == null ? "" : operType.toString(), xpath, null, null, null, newFeatureForm.getTabId(),
                ViewType.valueOf(viewType), e2eViewId);
        tableId.setSourceAttrXpathList(newFeatureForm.getSourceAttrXpathList());
        columnCustomEditor.saveColumnInfo(tableId, neName, normalXpathList, advanceXpathList, featureName, xpath, deviceForm, newFeatureForm);
    }
    /**
     * Maps the workspace flag and element name to an operation type. "true" gives CFG for "VR" and
     * CFG_LR for anything else, and "false" gives OPER or OPER_LR. Example: ("false", "LR") gives
     * OPER_LR. Any other flag, including null, gives null.
     */
    private DataOperType getDataOperType(String isWorkspace, String neName) {
        DataOperType dateOperType = null;
        if ("true".equals(isWorkspace)) {
            if ("VR".equals(neName)) {
                dateOperType = DataOperType.CFG;
            } else {
                dateOperType = DataOperType.CFG_LR;
            }
        }

        if ("false".equals(isWorkspace)) {
            if ("VR".equals(neName)) {
                dateOperType = DataOperType.OPER;
            } else {
                dateOperType = DataOperType.OPER_LR;
            }
        }
        return dateOperType;
    }
}
