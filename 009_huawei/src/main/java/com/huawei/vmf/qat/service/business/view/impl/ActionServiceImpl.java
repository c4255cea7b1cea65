/*
 * Lists the actions a managed-object type offers to the GUI, builds the table data for an action's
 * input dialog, and turns submitted rows into action objects that are validated, put through
 * second authentication and sent to the device. getNormalActionInfoList sorts each action by its
 * schema type and keyref coverage, then processCustomPopAction reshapes the list with custom group
 * and enumeration pop-up menus. The two sendAction overloads pick rows, build LightMO objects
 * through constructComplexTypeMOs, and send them either as one request or as a batch through
 * batchProcessor. Batch progress and cancellation are kept in batchProcessor under a TableId that
 * cancelBatchDispatch, queryBatchDispatchProgress and the batch branch of sendAction each build
 * from the same fields.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.commonutil.MessageUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.ActionType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang.YangMOType;
import com.huawei.vmf.common.tool.MacAddressUtil;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.GuiResService;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.GuiTool;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRowsData;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.ResConstants;
import com.huawei.vmf.qat.common.check.HttpReqParaExceptionHandler;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.fineauthority.FineAuthorityOperationType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.log.OperLogType;
import com.huawei.vmf.qat.common.log.OperLogger;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.devicemgr.devmgr.DeviceMgr;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;
import com.huawei.vmf.qat.service.config.BatchProcessor;
import com.huawei.vmf.qat.service.domain.ActionInfo;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.VerificationInfo;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperType;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthResultInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthUserInfo;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.enumeration.NetConfOperType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureOperInfo;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.support.QueryService;
import com.huawei.vmf.qat.service.support.netconfaction.NetconfActionService;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.service.util.Util;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * actionService.
 * 
 */
public class ActionServiceImpl extends AbstractActionService {

    /**
     * logger实例
     */
    private static final Logger logger = LoggerFactory.getLogger(ActionServiceImpl.class);

    private static final int BATCH_LOWER_LIMIT = 1;

    /**
     * 批量处理器
     */
    private BatchProcessor batchProcessor;

    /**
     * 设备管理服务
     */
    private DeviceMgr deviceMgr;

    /**
     * netconf Action服务
     */
    private NetconfActionService netconfActionService;

    /**
     * 操作日志记录器
     */
    private OperLogger operLogger;

    /**
     * 模型信息管理
     */
    private SchemaInfoMgr schemaInfoMgr;

    /**
     * queryservice接口
     */
    protected QueryService queryService;

    /**
     * Builds the batch TableId the same way as queryBatchDispatchProgress and the batch branch of
     * sendAction, so keep all three in step when a key field changes or they no longer address the
     * same batch record.
     */
    @Override
    public OperResult<String, String> cancelBatchDispatch(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm) {
        // Most TableId fields come from the domain-specific device form, but the view type and e2e
        // view id still come from the caller's deviceForm.
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        TableId currentTableId = new TableId(JSONRPCContextHolder.getHttpSessionId(),
                domainDeviceForm.getOfficeName(), domainDeviceForm.getDeviceIp(),
                Integer.valueOf(domainDeviceForm.getDevId()), domainDeviceForm.getVrId(),
                featureForm.getFeatureName(), frameForm.isWorkspace(), domainDeviceForm.getType().name(),
                featureForm.getXpath(), null, null, null, featureForm.getTabId(),
                ViewType.valueOf(deviceForm.getViewType()), deviceForm.getE2eViewId());
        // The TableId constructor has no parameter for the source attribute xpaths, so they are
        // set afterwards, as in the other two places that build this key.
        currentTableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        // True marks the batch as cancelled; sendAction resets this flag to false when it starts a
        // batch of more than one row, so an old cancel does not stop a new batch.
        batchProcessor.saveIsCancleFlag2Map(currentTableId, true);

        // Always reports OPER_OK with no return object; whether any batch was running is not
        // checked here.
        return new OperResult<String, String>(OperResultType.OPER_OK, null);
    }

    /**
     * Builds the tree-table rows and verification rules for an action's input dialog, using the
     * feature form in QUERY mode.
     */
    @Override
    public OperResult<TreeTableRowsData, Void> genActionTableDataInfos(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, ActionInfo actionInfo, List<List<NodeContent>> rowKeysLstLst, String[] valueColumnIds) {
        featureForm.setGuiType(GUIType.QUERY);
        // GuiResService.TAB_ID is set here and removed before each return, including the early
        // return below, so the tab id does not outlive this call.
        GuiResService.TAB_ID.set(featureForm.getTabId());
        OperResult<TreeTableRowsData, Void> operResult = new OperResult();
        MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
        if (null == moType) {
            logger.error("moTypeInfoMgr.getMOType is null ");
            GuiResService.TAB_ID.remove();
            // With no MO type the result is returned with no return object set.
            return operResult;
        }

        String xpath = actionInfo.getActionXpath();
        // A pop-up child entry carries its enumeration value as an extra last xpath segment (see
        // processCustomEnumPopActions), so it is cut off to find the real action: "/m/reset/warm"
        // becomes "/m/reset".
        if (null != actionInfo.getPopAttrXpath()) {
            xpath = xpath.substring(0, xpath.lastIndexOf('/'));
        }
        // The action at this xpath must be a ComplexType; the cast fails for an action that is a
        // single AttributeType.
        ComplexType actionComplexType = (ComplexType) (moType.getAction(xpath, ActionType.ACTION));
        // 2.生成实体树表tableData
        TreeTableRowsData tableRowsData = treeTableGuiService.generateInitTreeTableRowsGui(moType, actionComplexType,
                null, rowKeysLstLst, valueColumnIds, actionInfo);
        // 3.设置校验信息
        List<VerificationInfo> verifications = verificationInfoProvider.getVerificationInfo(actionComplexType, true);
        // The flag true is passed to the verification provider together with the action type, and
        // the rules it returns travel with the row data.
        tableRowsData.setVerificationInfos(verifications);
        // 4.构造返回对象
        operResult.setReturnObj(tableRowsData);
        GuiResService.TAB_ID.remove();
        return operResult;
    }

    /**
     * Merges the schema-defined actions with the ping/trace actions; if the ping/trace step throws
     * IOException it is only logged and the normal actions are still returned.
     */
    @Override
    public List<ActionInfo> getActionInfos(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm) {
        ArrayList<ActionInfo> actionInfoList = getNormalActionInfoList(deviceForm, featureForm, frameForm);
        try {
            List<ActionInfo> pingTraceActionInfoList = getPingTraceActionInfoList(deviceForm, featureForm);
            actionInfoList.addAll(pingTraceActionInfoList);
        } catch (IOException e) {
            logger.error("Get ping/trace action failed!", e);
        }
        return actionInfoList;
    }

    /**
     * 获取常规的action操作列表
     * 
     * @param deviceForm 设备信息
     * @param featureForm 特性信息
     * @param frameForm 既定模块信息
     * @return ActionInfo实体列表
     */
    public ArrayList<ActionInfo> getNormalActionInfoList(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm) {
        // The MO type's actions come as a map from action xpath to schema type; an empty or
        // missing map gives an empty list before any custom pop-up processing.
        MOType targetMOType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
        Map<String, Type> actions = targetMOType.getActions(ActionType.ACTION);
        if (CommonUtil.isEmpty(actions)) {
            return new ArrayList<ActionInfo>();
        }
        // Sized to the number of actions, since each map entry yields exactly one ActionInfo here
        // before pop-up processing.
        ArrayList<ActionInfo> actionInfoList = new ArrayList<ActionInfo>(actions.entrySet().size());
        // Xpaths of actions marked dangerous for this MO type; each action is flagged by a plain
        // contains check against this list.
        List<String> dangerActionXpaths = dangerousOperProvider.getDangerousOperInfoByOperType(deviceForm, featureForm,
                targetMOType.getXPath(), DangerousOperType.ACTION);
        String actionXpath = null;
        Type actionObj = null;
        ActionInfo netconfActionInfo = null;
        for (Map.Entry<String, Type> action : actions.entrySet()) {
            actionXpath = action.getKey();
            actionObj = action.getValue();
            boolean isSupportBatch = false;
            boolean hasActOperationGUI = false;
            boolean isDangerousOperation = dangerActionXpaths.contains(actionXpath);
            // Default type for a complex action that is not an MO type; the branches below may
            // overwrite it.
            String actionType = "AttributeTypeGroup";
            // A single-attribute action supports batch and never gets an input dialog; a complex
            // action gets its dialog flag from hasOperationGUI4Action.
            if (actionObj instanceof AttributeType) {
                isSupportBatch = true;
                actionType = "AttributeType";
            } else {
                // Only complex actions that are MO types support batch and start as
                // "MOType_KEYREF"; other complex types stay non-batch.
                if (actionObj instanceof MOType) {
                    isSupportBatch = true;
                    actionType = "MOType_KEYREF";
                }
                // Dialog only when keyref-filled fields don't cover all attributes: e.g. 3
                // attributes with 2 fields filled from the selected row and its ancestors leaves 1
                // for the user, so true.
                hasActOperationGUI = hasOperationGUI4Action((ComplexType) actionObj, targetMOType); // 计算keyref属性的个数与所有属性的个数对比，只有当少于的时候才显示界面
                int count = getSelfFieldKeyRefCount((ComplexType) actionObj, targetMOType);
                // With no keyref field on the target object itself, any complex action, MO type or
                // not, is typed "MOType_NOKEYREF".
                if (0 == count) {
                    actionType = "MOType_NOKEYREF";
                }
            }
            // The sixth constructor argument is false for every schema-defined action built here.
            netconfActionInfo = new ActionInfo(actionXpath, isSupportBatch, hasActOperationGUI, isDangerousOperation,
                    actionType, false, featureForm.getFeatureName());
            actionInfoList.add(netconfActionInfo);
        }

        // Custom pop-ups run last because they may remove entries from this list and append
        // grouped or pop-up parent entries.
        processCustomPopAction(deviceForm, featureForm, targetMOType, actionInfoList);
        return actionInfoList;
    }

    /**
     * 处理Action的自定义弹出菜单
     * 
     * @param deviceForm 设备信息
     * @param featureForm 特性信息
     * @param targetMOType moType
     * @param actionInfos 操作权限信息
     */
    private void processCustomPopAction(DeviceForm deviceForm, FeatureForm featureForm, MOType targetMOType,
            List<ActionInfo> actionInfos) {
        // Group menus are applied before enumeration menus, so actions moved into a group are gone
        // from actionInfos when the enum step walks it and get no enum children.
        if (CommonUtil.isEmpty(actionInfos)) {
            return;
        }

        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        // Both custom-info lookups use the schema id of the domain-specific device form, the MO
        // type's xpath and QUERY mode; they differ only in the custom info type.
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);

        processCustomGroupPopActions(deviceForm, featureForm, actionInfos, schemaInfoMgr.getTypeCustomInfoByCutomType(
                schemaId, targetMOType.getXPath(), GUIType.QUERY,
                CustomInfoType.CUSTOM_POPMENU_ACTION_GROUP));
        processCustomEnumPopActions(targetMOType, actionInfos, this.schemaInfoMgr.getTypeCustomInfoByCutomType(
                schemaId, targetMOType.getXPath(), GUIType.QUERY,
                CustomInfoType.CUSTOM_POPMENU_ACTION_ENUM));
    }

    /**
     * 处理枚举性的弹出菜单
     * 
     * @param targetMOType moType
     * @param actionInfos 操作信息
     * @param enumTypeCustomInfos 枚举类型自定义信息
     */
    private void processCustomEnumPopActions(MOType targetMOType, List<ActionInfo> actionInfos,
            List<TypeCustomInfo> enumTypeCustomInfos) {
        // Nothing is changed when there is no enum customisation or no action to attach it to.
        if (CommonUtil.isEmpty(enumTypeCustomInfos) || CommonUtil.isEmpty(actionInfos)) {
            return;
        }

        // Maps an action xpath to the xpath of the attribute whose enumeration values become the
        // pop-up entries; if two custom infos name the same action, the later one wins.
        Map<String, String> enumPopActionCustoms = new HashMap<String, String>();
        for (TypeCustomInfo enumTypeCustomInfo : enumTypeCustomInfos) {
            // A missing custom attribute yields "" from the lookup.
            String xpath = enumTypeCustomInfo.getCustomAttributeValue("xpath", "");
            String enumAttrXpath = enumTypeCustomInfo.getCustomAttributeValue("attrXpathForEnum", "");
            enumPopActionCustoms.put(xpath, enumAttrXpath);
        }
        for (ActionInfo actionInfo : actionInfos) {
            String xpath = actionInfo.getActionXpath();
            // Entries with no action of that xpath on the MO type are skipped.
            Type type = targetMOType.getAction(xpath, ActionType.ACTION);
            if (null == type) {
                continue;
            }

            if (!enumPopActionCustoms.containsKey(xpath)) {
                continue;
            }
            String enumAttrXpath = enumPopActionCustoms.get(xpath);
            // Returns null when the enum attribute cannot be resolved, and such actions keep their
            // normal single menu entry.
            AttributeType attrType = getPopAttributeType(enumAttrXpath, xpath, type);
            if (null == attrType) {
                continue;
            }

            // An attribute without enumeration values gives nothing to list, so the action stays a
            // plain entry.
            List<Object> comboObjs = attrType.getEnumeration();
            if (CommonUtil.isEmpty(comboObjs)) {
                continue;
            }
            actionInfo.setIsParentPop(true);
            // Must run before the parent's dialog flag is cleared on the next line, because
            // hasGUIByEnumCustom starts from that flag as its default.
            boolean hasGUI = hasGUIByEnumCustom(targetMOType, type, enumAttrXpath, actionInfo);
            // The parent only opens the sub-menu; any dialog belongs to the child entries, which
            // all share the hasGUI result.
            actionInfo.setHasActOperationGUI(false);
            String typeName = attrType.getTypeName();
            List<ActionInfo> popActionInfoList = new ArrayList<ActionInfo>(comboObjs.size());
            for (Object obj : comboObjs) {
                // Each enumeration value yields one child copied from the parent, marked as a leaf
                // and tied to the enum attribute's xpath.
                ActionInfo popActionInfo = actionInfo.creatSimpleClone(actionInfo);
                popActionInfo.setIsParentPop(false);
                popActionInfo.setPopAttrXpath(attrType.getXPath());
                popActionInfo.setHasActOperationGUI(hasGUI);
                // The value is appended as an extra segment, e.g. "/m/reset" and value "warm" give
                // "/m/reset/warm"; sendAction, getMOs and genActionTableDataInfos strip it again
                // when popAttrXpath is set.
                popActionInfo.setActionXpath(popActionInfo.getActionXpath() + "/" + obj.toString());
                // The directory from the attribute's schema file goes with the display value
                // below.
                String directory = GuiTool.getSchemaFileName(attrType);
                popActionInfo.setDirectory(directory);
                // Display text: a choice attribute gives "/<typeName>/warm_d", a bit mask gives
                // "<attrXpath>[bit(warm)]_d", any other attribute shows the raw value.
                if (attrType.isChoice()) {
                    popActionInfo.setPopDisplayValue("/" + typeName + "/" + obj.toString() + "_d");
                } else if (attrType.isBitMask()) {
                    popActionInfo.setPopDisplayValue(attrType.getXPath() + "[bit(" + obj.toString() + ")]_d");
                } else {
                    popActionInfo.setPopDisplayValue(obj.toString());
                }
                // The raw value is what constructComplexTypeMOs writes into the enum attribute
                // when no dialog supplies it.
                popActionInfo.setPopValue(obj.toString());
                popActionInfoList.add(popActionInfo);
            }
            actionInfo.setPopActionInfos(popActionInfoList);
        }

    }

    /**
     * 检查枚举定制中Action的属性是否需要值填写界面
     * 
     * @param targetMOType moType
     * @param actionType actionType
     * @param enumAttrXpath 属性xpath
     * @param actionInfo 操作数
     * @return true/false
     */
    private boolean hasGUIByEnumCustom(MOType targetMOType, Type actionType, String enumAttrXpath, ActionInfo actionInfo) {
        // Starts from the action's current dialog flag, which is returned unchanged when no rule
        // below decides.
        boolean hasGUI = actionInfo.getHasActOperationGUI();
        List<AttributeType> attributeTypes = getAllAttributeType(actionType);
        // With one attribute, the dialog is dropped only if that attribute is the enum attribute
        // itself, as the menu choice then gives the only value.
        if (attributeTypes.size() == 1) {
            AttributeType attr = (AttributeType) attributeTypes.get(0);
            if (attr.getXPath().equals(enumAttrXpath)) {
                hasGUI = false;
            }
        } else {
            // The cast is safe here: getAllAttributeType returns exactly one entry for an
            // AttributeType, so only a ComplexType reaches this branch.
            int count = getFieldKeyRefCount((ComplexType) actionType, targetMOType);
            // Keyref-filled fields plus the enum attribute; e.g. 4 attributes, 2 keyref fields
            // gives 3 < 4, so a dialog is needed; 3 attributes gives 3 == 3, so none.
            int temp = count + 1;
            int allAttrSize = attributeTypes.size();
            if (temp < allAttrSize) {
                hasGUI = true;
            } else if (temp == allAttrSize) {
                hasGUI = false;
            } else {
                logger.debug("temp > allAttrSize!");
            }
        }
        return hasGUI;
    }

    // =======attributetype或complextype=======
    /**
     * 获取弹出窗attribute type
     * 
     * @param enumAttrXpath 对象的xpath
     * @param xpath 对象xpath
     * @param type 对象
     * @return attribute type
     */
    private AttributeType getPopAttributeType(String enumAttrXpath, String xpath, Type type) {
        // For a single-attribute action the attribute is the action itself and enumAttrXpath is
        // not consulted; it only matches when its xpath equals the action xpath, otherwise null.
        AttributeType attrType = null;
        if (type instanceof AttributeType) {
            if (type.getXPath().equals(xpath)) {
                attrType = (AttributeType) type;
            }
        } else {
            // For a complex action the enum attribute is looked up by its own xpath inside the
            // action type.
            attrType = ((ComplexType) type).getAttrType(enumAttrXpath);
        }
        return attrType;
    }

    /**
     * 获取复杂类型的的属性类型列表
     * 
     * @param type Type
     * @return 属性类型列表
     */
    private List<AttributeType> getAllAttributeType(Type type) {
        // Always a new list, so callers can read its size without caring whether the action is one
        // attribute or a complex type.
        List<AttributeType> attributeTypeList = new ArrayList<AttributeType>();
        if (type instanceof AttributeType) {
            attributeTypeList.add((AttributeType) type);
        } else {
            ComplexType actionComplexType = (ComplexType) type;
            attributeTypeList.addAll(actionComplexType.getAllAttributeTypeList());
        }
        return attributeTypeList;
    }

    /**
     * 获取自定义Group的资源文件目录
     * 
     * @param deviceForm 设备信息
     * @return 资源文件目录
     */
    private String getCustomGroupResDir(DeviceForm deviceForm) {
        // Result has the form "menucustom:<deviceType>_<deviceVersion>_menucustom", e.g. type T1
        // and version V2 give "menucustom:T1_V2_menucustom".
        StringBuilder temp = new StringBuilder();
        temp.append("menucustom");
        temp.append(":");
        temp.append(deviceForm.getDeviceType());
        temp.append("_");
        temp.append(deviceForm.getDeviceVersion());
        temp.append("_");
        temp.append("menucustom");
        return temp.toString();
    }

    /**
     * 获取Group项的文本主键
     * 
     * @param featureForm 特性信息
     * @param groupId 图标信息
     * @return 主键
     */
    private String getGroupResKey(FeatureForm featureForm, String groupId) {
        // Result has the form "<featureXpath>_action_<groupId>", e.g. "/cfg/if" and "g1" give
        // "/cfg/if_action_g1".
        StringBuilder temp = new StringBuilder();
        temp.append(featureForm.getXpath());
        temp.append("_");
        temp.append("action");
        temp.append("_");
        temp.append(groupId);
        return temp.toString();
    }

    /**
     * 处理Group的自定义弹出菜单项
     * 
     * @param deviceForm 设备信息
     * @param featureForm 特性信息
     * @param actionInfos 操作列表信息
     * @param groupTypeCustomInfos group类型自定义信息
     */
    private void processCustomGroupPopActions(DeviceForm deviceForm, FeatureForm featureForm,
            List<ActionInfo> actionInfos, List<TypeCustomInfo> groupTypeCustomInfos) {
        // Each group custom info adds one virtual parent entry and moves the listed actions under
        // it.
        if (CommonUtil.isEmpty(groupTypeCustomInfos) || CommonUtil.isEmpty(actionInfos)) {
            return;
        }
        String diretory = getCustomGroupResDir(deviceForm);
        for (TypeCustomInfo groupTypeCustomInfo : groupTypeCustomInfos) {
            String groupId = groupTypeCustomInfo.getCustomAttributeValue("groupID", "");
            String groupActionXpaths = groupTypeCustomInfo.getCustomAttributeValue("groupPopActions", "");
            // The comma-separated list is not trimmed, so each xpath must match an action xpath
            // exactly, with no spaces.
            List<String> popActionXpaths = Arrays.asList(groupActionXpaths.split(","));
            // The group's action xpath is its group id; it is built as batch-capable, without
            // dialog, not dangerous and of type "VirtualGroup".
            ActionInfo group = new ActionInfo(groupId, true, false, false, "VirtualGroup", false,
                    featureForm.getFeatureName());
            group.setIsParentPop(true);
            group.setDirectory(diretory);
            // The group's label is a resource key looked up in the device-specific menucustom
            // directory set just above.
            group.setPopDisplayValue(getGroupResKey(featureForm, groupId));
            List<ActionInfo> popActionInfoList = new ArrayList<ActionInfo>();
            // Removing through the iterator avoids a ConcurrentModificationException; since a
            // matched action leaves the list, an action listed by several groups ends up only in
            // the first one.
            Iterator<ActionInfo> iter = actionInfos.iterator();
            while (iter.hasNext()) {
                ActionInfo actionInfo = iter.next();
                if (popActionXpaths.contains(actionInfo.getActionXpath())) {
                    iter.remove();
                    actionInfo.setIsParentPop(false);
                    popActionInfoList.add(actionInfo);

                }
            }
            group.setPopActionInfos(popActionInfoList);
            // Appended after the scan, so a later group sees this entry and moves it in as a
            // nested group only if its list names this group id.
            actionInfos.add(group);
        }
    }

    /**
     * Reads the batch progress stored under the same TableId that sendAction used for a batch of
     * more than one row.
     */
    @Override
    public OperResult<Integer, String> queryBatchDispatchProgress(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm) {
        // 1.查询进度
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        TableId currentTableId = new TableId(JSONRPCContextHolder.getHttpSessionId(),
                domainDeviceForm.getOfficeName(), domainDeviceForm.getDeviceIp(),
                Integer.valueOf(domainDeviceForm.getDevId()), domainDeviceForm.getVrId(),
                featureForm.getFeatureName(), frameForm.isWorkspace(), domainDeviceForm.getType().name(),
                featureForm.getXpath(), null, null, null, featureForm.getTabId(),
                ViewType.valueOf(deviceForm.getViewType()), deviceForm.getE2eViewId());
        // Set after construction, as in the other places that build this key.
        currentTableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        // The percent is returned with OPER_OK even when the processor holds nothing for this key.
        Integer percent = batchProcessor.getExecutePercent(currentTableId);

        // 2.构造返回对象
        return new OperResult<Integer, String>(OperResultType.OPER_OK, percent);
    }

    /**
     * action
     * 
     * @param deviceForm 设备信息
     * @param featureForm featureForm
     * @param frameForm 模块xpath等
     * @param actionInfo action数据信息.
     * @param rowKeysLstLst key node信息
     * @param nodesList value node信息
     * @param nodeLabels label信息
     * @param dangerourOperInfo 危险操作信息
     * @param userInfo 用户信息
     * @return 操作结果
     */
    @Override
    public OperResult<String, String> sendAction(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            ActionInfo actionInfo, List<List<NodeContent>> rowKeysLstLst, List<List<NodeContent>> nodesList,
            List<NodeLabel> nodeLabels, DangerousOperInfo dangerourOperInfo, SecondAuthUserInfo userInfo) {
        // Entry point for one action request; it resolves the action type and hands off to the
        // overload below with logging and the rights check turned on.
        logger.info("send action begin. DeviceForm = {}, featureForm = {}, action = {}", new Object[] {
                deviceForm.toString(), featureForm.toString(), actionInfo });
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        // The caller's featureForm is switched to CREATE mode before the MO type lookup.
        featureForm.setGuiType(GUIType.CREATE);
        // 1. 根据设备信息etc获取MOType
        MOType moType = moTypeInfoMgr.getMOType(domainDeviceForm, featureForm, frameForm);
        if (null == moType) {
            logger.error("moTypeInfoMgr.getMOType is null ");
            // A missing MO type ends the request with a default result and nothing is sent.
            return new OperResult<String, String>();
        }
        // 2. 获取对应xpath的Action信息
        if (null != actionInfo.getPopAttrXpath()) {
            String xpath = actionInfo.getActionXpath();
            actionInfo.setActionXpath(xpath.substring(0, xpath.lastIndexOf("/")));
        }
        Type actionType = moType.getAction(actionInfo.getActionXpath(), ActionType.ACTION);
        // The domain-specific form is passed on as deviceForm, and the overload resolves the
        // domain on it again.
        OperResult<String, String> operResult = sendAction(domainDeviceForm, featureForm, frameForm, actionType,
                actionInfo, rowKeysLstLst, nodesList, nodeLabels, true, dangerourOperInfo, userInfo);
        return operResult;
    }

    /**
     * action
     * 
     * @param deviceForm 设备信息
     * @param featureForm featureForm
     * @param frameForm 模块xpath等
     * @param actionType actionType
     * @param actionInfo actionInfo
     * @param rowKeysLstLst key node信息
     * @param nodesList value node信息
     * @param nodeLabels label信息
     * @param isWriteLog 是否写日志
     * @param dangerourOperInfo 危险操作信息
     * @param userInfo 用户信息
     * @return 操作结果
     */
    @Override
    @SuppressWarnings("unchecked")
    public OperResult<String, String> sendAction(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            Type actionType, ActionInfo actionInfo, List<List<NodeContent>> rowKeysLstLst,
            List<List<NodeContent>> nodesList, List<NodeLabel> nodeLabels, boolean isWriteLog,
            DangerousOperInfo dangerourOperInfo, SecondAuthUserInfo userInfo) {
        // 3. 产品线权限校验
        long defaultCmdCode = actionInfo.getIsDangerousOperation() ? 11544663L : 11544659L;
        // The default passed in depends on whether the action is marked dangerous; the
        // fine-authority manager may return a per-action code instead, and that code drives the
        // rights check, operation logs and dispatch.
        long cmdCode = getFineAuthorityInfoMgr().getCmdCode(featureForm.getFeatureName(), actionType.getXPath(),
                FineAuthorityOperationType.ACTION, defaultCmdCode);
        // The platform rights check runs only when isWriteLog is true; callers passing false skip
        // it here.
        if (isWriteLog) {
            PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), deviceForm.getDeviceIp(),
                    Integer.parseInt(deviceForm.getDevId()), (int) cmdCode, true);
        }

        // The device ip and id are stored in PrimaryDeviceHolder before any request is built,
        // taken from the form this overload received.
        PrimaryDeviceHolder.setDeviceIp(deviceForm.getDeviceIp());
        PrimaryDeviceHolder.setDeviceId(deviceForm.getDevId());

        // 4. 进行批量判断
        List<List<NodeContent>> nodes = rowKeysLstLst;
        // Without an input dialog the selected rows' key values are used; with one, the values
        // typed into the dialog; each row becomes one action object.
        if (actionInfo.getHasActOperationGUI()) {
            nodes = nodesList;
        }
        int batchNumber = nodes.size();
        OperResult<String, String> operResult = new OperResult<String, String>();

        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        // 设置批量处理暂停/取消按钮查询进度使用的TableId
        if (1 < batchNumber) {
            TableId currentTableId = new TableId(JSONRPCContextHolder.getHttpSessionId(),
                    domainDeviceForm.getOfficeName(), domainDeviceForm.getDeviceIp(),
                    Integer.valueOf(Integer.parseInt(domainDeviceForm.getDevId())), domainDeviceForm.getVrId(),
                    featureForm.getFeatureName(), frameForm.isWorkspace(), domainDeviceForm.getType().name(),
                    featureForm.getXpath(), null, null, null, featureForm.getTabId(),
                    ViewType.valueOf(deviceForm.getViewType()), deviceForm.getE2eViewId());
            currentTableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
            batchProcessor.saveProgressInfo(currentTableId, "0");
            batchProcessor.saveIsCancleFlag2Map(currentTableId, false);
        }

        List<LightMO> actionMOs = null;
        OperResult<DataTableModel, ErrorTypeInfo> verifyResult = new OperResult<DataTableModel, ErrorTypeInfo>();
        if (actionType instanceof ComplexType) {
            // A YANG action with no rows or no attributes needs no input, so one action object is
            // built with the action xpath set to "" and no validation runs.
            if (actionType instanceof YangMOType
                    && (nodes.isEmpty() || ((YangMOType) actionType).getAllAttributeTypeList().isEmpty())) {
                actionMOs = new ArrayList<LightMO>();
                LightMO actionMO = moXMLBuilder.createMO(actionType);
                actionMO.setAttributeValue(actionInfo.getActionXpath(), "");
                actionMOs.add(actionMO);
            } else { // ==== 对于有下级应用节点的，区分批量和非批量，分次记录日志。
                // With rows, one object per row is built from the submitted values, and they are
                // checked before anything is logged or sent.
                actionMOs = constructComplexTypeMOs(nodes, (ComplexType) actionType, batchNumber, actionInfo);
                getRequestDataFactory().verifyMOsAttributeValue(verifyResult, actionMOs); // 在记录日志之前验证数据合法性

                // Linkage between values is checked only when each object passed the single-value
                // check.
                if (OperResultType.OPER_OK == verifyResult.getResultType()) {
                    TableId tableId = getTableId(domainDeviceForm, featureForm, frameForm);
                    getRequestDataFactory().batchVerifyMOLinkageValue(verifyResult, domainDeviceForm, featureForm,
                            actionMOs, tableId, null);
                }
            }

        } else {
            // An action that is a single attribute always yields one object; batchNumber is set to
            // 0 so it takes the single-send path below.
            actionMOs = new ArrayList<LightMO>();
            LightMO actionMO = moXMLBuilder.createMO(actionType);
            actionMO.setAttributeValue(actionInfo.getActionXpath(), "");
            actionMOs.add(actionMO);
            batchNumber = 0;
        }

        // On a validation failure only the first error code and the first action object are
        // reported and logged, and nothing is sent.
        if (OperResultType.OPER_NOK == verifyResult.getResultType()) {
            operResult.setResultType(OperResultType.OPER_NOK);
            // The object text is escaped as XML before it goes into the error result and the log.
            String objString = Util.escapeXml(Util.getOperObjectInfo(actionMOs.get(0), actionType.getXPath(), true));
            int errorCode = verifyResult.getErrors().get(0).getErrorCode();
            operResult.addError(errorCode, objString);

            String decription = Util.getDescripInfo(domainDeviceForm.getDevId(), actionMOs.get(0),
                    featureForm.getXpath(), domainDeviceForm.getVrId(), domainDeviceForm.getDeviceIp(),
                    domainDeviceForm.getType());
            String errMsg = MessageUtil.getI18NError(errorCode);
            // Log text reads: description, object text, ", ", the localised reason label, ": ",
            // then the localised error message.
            StringBuffer errorInfo = new StringBuffer();
            errorInfo.append(decription);
            errorInfo.append(objString);
            errorInfo.append(", ");
            errorInfo.append(MessageUtil.getI18NMsg("Column.reason_d"));
            errorInfo.append(": ");
            errorInfo.append(errMsg);
            operLogger.log(cmdCode, "VMT", OperLogType.FAIL, errorInfo.toString(), errorCode);

            // 数据校验错误的时候检查Session
            HttpReqParaExceptionHandler.invalidSession(JSONRPCContextHolder.getHttpServletRequest(), null);
            return operResult;
        }

        // 6. 二次认证
        SecondAuthResultInfo resultInfo = getSecondAuthResult(domainDeviceForm, featureForm, actionInfo,
                dangerourOperInfo, userInfo, actionMOs);
        // May set operResult to a failure when the second authentication is refused or fails;
        // nothing is sent in that case.
        processSecondAuthResult(domainDeviceForm, featureForm, actionType, cmdCode, operResult, actionMOs, resultInfo);
        if (OperResultType.OPER_OK != operResult.getResultType()) {
            return operResult;
        }

        // 7. 发报文
        if (1 < batchNumber) {
            // A batch of more than one object goes through batchProcessor, which also updates the
            // progress stored above.
            FeatureOperInfo featureOperInfo = getFeatureOperInfo(domainDeviceForm, featureForm);
            operResult = batchProcessor.sendBatchXmlCmd(NetConfOperType.EXECUTE_ACTION, featureOperInfo, actionMOs,
                    cmdCode, 1107525730, domainDeviceForm, featureForm, resultInfo);
        } else {
            // Otherwise only the first object is sent; with an empty list nothing is sent and
            // operResult keeps what the second-auth step left in it.
            if (!actionMOs.isEmpty()) {
                operResult = netconfActionService.sendActionXmlCmd(JSONRPCContextHolder.getHttpSessionId(),
                        domainDeviceForm, featureForm, actionMOs.get(0), actionType, cmdCode, isWriteLog, resultInfo);
            } else {
                logger.debug("sendActionCmd actionMOs size is 0!");
            }
        }
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
        // Adds the extra message FULLQUERY=true when the query service reports full query for this
        // feature xpath in ACTION mode; otherwise only logs.
        if (queryService.isFullQuery(schemaId, featureForm.getXpath(), GUIType.ACTION)) {
            operResult.addAdditionalMsg("FULLQUERY", "true");
        } else {
            logger.info("[sendAction]{} is not full query", featureForm.getXpath());
        }
        return operResult;
    }

    /**
     * Writes one FAIL operation log entry and adds one error of errorCode per action object, all
     * sharing one rendering of the second-auth result.
     */
    @Override
    public void writeOperlogForSecondAuth(DeviceForm deviceForm, FeatureForm featureForm, Type actionType, long cmdCode,
            OperResult<String, String> operResult, List<LightMO> actionMOs, SecondAuthResultInfo resultInfo,
            int errorCode) {
        String checkResultLog = ConfigFrameUtil.getSecondAuthLog(resultInfo);
        for (LightMO mo : actionMOs) {
            StringBuilder logDetailInfo = new StringBuilder();
            logDetailInfo.append(Util.getDescripInfo(deviceForm.getDevId(), mo, featureForm.getXpath(),
                    deviceForm.getVrId(), deviceForm.getDeviceIp(), deviceForm.getType()));
            logDetailInfo.append(ResConstants.SEMICOLON);
            // The device description line and the second-auth failure text are split by a
            // semicolon and a line break in each log entry.
            logDetailInfo.append("\r\n");
            logDetailInfo.append(MessageUtil.getI18NMsg("secondAuthResult_errorinfo"));
            logDetailInfo.append(MessageUtil.getI18NError(1107525827));
            logDetailInfo.append(checkResultLog);
            // The log entry itself carries error code 0; the errorCode parameter goes only into
            // operResult.
            operLogger.log(cmdCode, "VMT", OperLogType.FAIL, logDetailInfo.toString(), 0);

            String objectStr = Util.escapeXml(Util.getOperObjectInfo(mo, actionType.getXPath(), false));
            operResult.addError(errorCode, objectStr);
        }
    }

    /**
     * Builds the same action objects as sendAction but with no validation, authorisation check or
     * sending.
     */
    @Override
    public List<LightMO> getMOs(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            ActionInfo actionInfo, List<List<NodeContent>> rowKeysLstLst, List<List<NodeContent>> nodesList) {
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        featureForm.setGuiType(GUIType.CREATE);
        // 1. 根据设备信息etc获取MOType
        MOType moType = moTypeInfoMgr.getMOType(domainDeviceForm, featureForm, frameForm);
        // 2. 获取对应xpath的Action信息
        if (null != actionInfo.getPopAttrXpath()) {
            String xpath = actionInfo.getActionXpath();
            // Same in-place removal of the pop-up value segment as in sendAction.
            actionInfo.setActionXpath(xpath.substring(0, xpath.lastIndexOf("/")));
        }
        Type actionType = moType.getAction(actionInfo.getActionXpath(), ActionType.ACTION);
        // 3. 进行批量判断
        List<List<NodeContent>> nodes = rowKeysLstLst;
        // Same row choice as sendAction: key rows without a dialog, dialog rows with one.
        if (actionInfo.getHasActOperationGUI()) {
            nodes = nodesList;
        }
        int batchNumber = nodes.size();
        // 4. 构造批量对象
        List<LightMO> actionMOs = new ArrayList<LightMO>();
        if (actionType instanceof ComplexType) {
            // Unlike sendAction, the single empty-valued YANG object is chosen by the dialog flag,
            // not by the row or attribute count.
            if (actionType instanceof YangMOType && !actionInfo.getHasActOperationGUI()) {
                LightMO actionMO = moXMLBuilder.createMO(actionType);
                actionMO.setAttributeValue(actionInfo.getActionXpath(), "");
                actionMOs.add(actionMO);
            } else {
                actionMOs = constructComplexTypeMOs(nodes, (ComplexType) actionType, batchNumber, actionInfo);
            }
        } else {
            LightMO actionMO = moXMLBuilder.createMO(actionType);
            actionMO.setAttributeValue(actionInfo.getActionXpath(), "");
            actionMOs.add(actionMO);
        }
        return actionMOs;
    }

    /**
     * 构造complextype对应的MO
     * 
     * @param nodes 对应keyRefs的泛型
     * @param actionMOType Action的模型
     * @param batchNumber 批量数目
     * @param actionInfo actionInfo
     * @return MO
     */
    @SuppressWarnings("unchecked")
    protected List<LightMO> constructComplexTypeMOs(List<List<NodeContent>> nodes, ComplexType actionMOType,
            int batchNumber, ActionInfo actionInfo) {
        // With a dialog the rows already hold action attribute xpaths and are used as they are;
        // without one they hold the target MO's keys, which getMoActionKeys maps onto the action's
        // attributes through keyrefs.
        boolean isNeedConvert = false;
        boolean isGUIOper = actionInfo.getHasActOperationGUI();
        if (isGUIOper) {
            isNeedConvert = true; // 如果存在弹出框操作则还需要转化，之前的还是要转化的；
        }
        List<Map<String, String>> actionInfoValues = getMoActionKeys(nodes, batchNumber, actionMOType, isNeedConvert);
        List<LightMO> mos = new ArrayList<LightMO>(actionInfoValues.size());
        List<AttributeType> attributes = null;
        String xpath = null;
        String value = null;
        LightMO actionMO = null;
        // One object per parsed row; every attribute of the action is set, even when its value is
        // null.
        for (Map<String, String> actionInfoValue : actionInfoValues) {
            actionMO = moXMLBuilder.createMO(actionMOType);
            attributes = actionMOType.getAllAttributeTypeList();
            for (AttributeType attribute : attributes) {
                xpath = attribute.getXPath();
                value = actionInfoValue.get(xpath);
                // For a pop-up child without dialog, the attribute the row did not fill gets the
                // chosen enumeration value, e.g. "warm".
                if ((null == value) && (!isGUIOper) && (null != actionInfo.getPopAttrXpath())) {
                    value = actionInfo.getPopValue();
                }
                // Non-null password values are converted with StringUtil.frame2PlatformEncode
                // before they are stored.
                if (null != value && attribute.isPassword()) {
                    value = StringUtil.frame2PlatformEncode(value);
                }
                // Bitmap values arrive as selected ids and are turned back into the attribute's
                // bitmap form; MAC values are then converted to the device's MAC format.
                if (attribute.isBitMap()) { // === action中的bitmap，是选中;id,id,id;====
                    value = ConfigFrameUtil.revertBitMapID(value, null, attribute);
                }
                if (attribute.isMacAddress()) {
                    value = MacAddressUtil.convertToNeMac(value);
                }
                actionMO.setAttributeValue(xpath, value);
            }
            // Marks each object with operation "action" for the code that later builds the
            // request.
            actionMO.setPropertyValue("operation", "action"); // action用operation来判断
            mos.add(actionMO);
        }
        return mos;
    }

    /**
     * 添加一个keyref映射的xpath
     * 
     * @param keyRef keyRef对象
     * @param keyRefMap 关联属性xpath->目标对象xpath映射表
     * @param keyXpath 关联属性的xpath
     * @return 找到目标属性的xpath
     */
    private String addKeyRefToMap(KeyRef keyRef, Map<String, String> keyRefMap, String keyXpath) {
        // Finds keyXpath among the keyref's source fields and maps it to the target field at the
        // same index: sources [a, b] and targets [x, y] give b -> y.
        String targetXpath = null;
        List<String> sourceFields = keyRef.getSrcFieldXPaths();
        if (CommonUtil.isEmpty(sourceFields)) {
            return targetXpath;
        }
        int count = 0;
        for (String sourceField : sourceFields) {
            if (keyXpath.equals(sourceField)) {
                List<String> targetFields = keyRef.getTargetFieldXPaths();
                // If the target list is shorter than that index, no mapping is made and null is
                // returned.
                if (count < targetFields.size()) {
                    targetXpath = targetFields.get(count);
                    break;
                }
            }
            count++;
        }
        if (null != targetXpath) {
            keyRefMap.put(keyXpath, targetXpath);
        }
        return targetXpath;
    }

    /**
     * 获取fetureInfo
     * 
     * @param deviceForm 设备信息
     * @param featureForm 特性信息
     * @return fetureInfo
     */
    private FeatureOperInfo getFeatureOperInfo(DeviceForm deviceForm, FeatureForm featureForm) {
        // Device ip and id come from the passed form, while the NE type name and VR id come from
        // the domain-resolved form; the fixed "false" goes into the sixth constructor argument.
        String featureName = featureForm.getFeatureName();
        String deviceIP = deviceForm.getDeviceIp();
        String xPath = featureForm.getXpath();
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        String neName = domainDeviceForm.getType().name();
        String sessionId = JSONRPCContextHolder.getHttpSessionId();
        return new FeatureOperInfo(sessionId, deviceIP, Integer.valueOf(deviceForm.getDevId()), neName,
                domainDeviceForm.getVrId(), "false", featureName, xPath);
    }

    /**
     * 获取Action的keyref的数目
     * 
     * @param actionObj complextype对象
     * @param targetMOType 对象
     * @return ref数目
     */
    private int getFieldKeyRefCount(ComplexType actionObj, MOType targetMOType) {
        // Collects the xpaths of the target MO and all its ancestors; keyrefs pointing at any of
        // them count.
        Set<String> targetxPaths = new HashSet<String>();
        MOType parent = targetMOType;
        while (null != parent) {
            targetxPaths.add(parent.getXPath());
            parent = parent.getParent();
        }
        // Sums the target field counts: a keyref to the parent with 2 fields and one to the target
        // with 1 field give 3; a null field list adds nothing.
        int count = 0;
        List<KeyRef> keyRefList = actionObj.getKeyRefs();
        for (KeyRef keyRef : keyRefList) {
            if (!targetxPaths.contains(keyRef.getTargetXpath())) {
                continue;
            }
            List<String> targetFieldxPaths = keyRef.getTargetFieldXPaths();
            if (null != targetFieldxPaths) {
                count += targetFieldxPaths.size();
            }
        }
        return count;
    }

    /**
     * 获取Action的属性映射表
     * 
     * @param actionObj complextype对象
     * @return 关联属性xpath->目标属性xpath
     */
    private Map<String, String> getKeyRef4Action(ComplexType actionObj) {
        // Maps each action attribute to the target MO field it takes its value from; the first
        // keyref that gives a target wins and later ones are not tried.
        Map<String, String> keyRefMap = new HashMap<String, String>();
        List<AttributeType> keyAttributeLst = actionObj.getAllAttributeTypeList();
        List<KeyRef> keyRefs = actionObj.getKeyRefs();
        String keyXpath = null;
        String targetXpath = null;
        for (AttributeType attribute : keyAttributeLst) {
            keyXpath = attribute.getXPath();
            for (KeyRef keyRef : keyRefs) {
                targetXpath = addKeyRefToMap(keyRef, keyRefMap, keyXpath);
                if (null != targetXpath) {
                    break;
                }
            }
        }
        return keyRefMap;
    }

    /**
     * 获取actionKeyInfo 值
     * 
     * @param nodes 对应keyRef的泛型
     * @param batchNumber 批量数目
     * @param action Action的模型
     * @param isNeedConvert 是否需要转化
     * @return 属性数据表
     */
    private List<Map<String, String>> getMoActionKeys(List<List<NodeContent>> nodes, int batchNumber,
            ComplexType action, boolean isNeedConvert) {
        // No rows gives no action objects at all.
        if (null == nodes || 0 == nodes.size()) {
            return new ArrayList<Map<String, String>>();
        }
        List<Map<String, String>> actionKeyInfos = null;
        if (isNeedConvert) {
            actionKeyInfos = parseActionKeyInfo(nodes, batchNumber);
            return actionKeyInfos;
        }
        // The rows are first parsed into target-MO xpath -> value maps, then re-keyed by action
        // attribute.
        List<Map<String, String>> moKeyInfos = parseActionKeyInfo(nodes, batchNumber);
        actionKeyInfos = new ArrayList<Map<String, String>>();
        String actionKey = null;
        Map<String, String> attributeKeyRefMap = getKeyRef4Action(action);
        Map<String, String> actionKeyInfo = null;
        // For each row, each mapped action attribute gets the row's value for its target xpath,
        // e.g. {"/a/act/ifName" -> "/a/if/name"} and a row {"/a/if/name": "eth0"} give
        // {"/a/act/ifName": "eth0"}; a missing value is stored as null.
        for (Map<String, String> moKeyInfo : moKeyInfos) {
            actionKeyInfo = new HashMap<String, String>();
            for (Map.Entry<String, String> attributeKeyRef : attributeKeyRefMap.entrySet()) {
                actionKey = attributeKeyRef.getKey();
                actionKeyInfo.put(actionKey, moKeyInfo.get(attributeKeyRef.getValue()));
            }
            actionKeyInfos.add(actionKeyInfo);
        }
        return actionKeyInfos;
    }

    /**
     * 生成ping/trace的action对象，当前返回空列表.
     * 
     * @param deviceForm 设备信息
     * @param featureForm 特性信息
     * @return ping/trace的action列表
     * @throws IOException IO异常
     */
    private List<ActionInfo> getPingTraceActionInfoList(DeviceForm deviceForm, FeatureForm featureForm)
            throws IOException {
        List<ActionInfo> nqaActionInfo = new ArrayList<ActionInfo>();
        return nqaActionInfo;
    }

    /**
     * 获取Action关联MOType的属性GAP
     * 
     * @param actionObj Action
     * @param targetMOType targetMOType
     * @return 属性个数
     */
    private int getSelfFieldKeyRefCount(ComplexType actionObj, MOType targetMOType) {
        // Counts only target fields under the target object's own xpath, for keyrefs whose target
        // xpath is a substring of it.
        String targetObjectXpath = targetMOType.getXPath();
        int count = 0;
        List<KeyRef> keyRefList = actionObj.getKeyRefs();
        for (KeyRef keyRef : keyRefList) {
            // Target "/a/b": a keyref to "/a" with field "/a/k" adds nothing, one to "/a/b" with
            // field "/a/b/id" adds 1.
            if (!targetObjectXpath.contains(keyRef.getTargetXpath())) {
                continue;
            }
            List<String> targetFieldXpaths = keyRef.getTargetFieldXPaths();
            for (String targetFiledXpath : targetFieldXpaths) {
                if (targetFiledXpath.startsWith(targetObjectXpath)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 计算keyref属性的个数与所有属性的个数对比，只有当少于的时候才显示界面
     * 
     * @param actionObj Action
     * @param targetMOType moType
     * @return true false
     */
    private boolean hasOperationGUI4Action(ComplexType actionObj, MOType targetMOType) {
        // True when keyref-filled fields, counted over the target MO and its ancestors, are fewer
        // than the action's attributes.
        int count = getFieldKeyRefCount(actionObj, targetMOType);
        List<AttributeType> allAttributeLst = actionObj.getAllAttributeTypeList();
        return count < allAttributeLst.size();
    }

    /**
     * 将解析action的关键信息
     * 
     * @param nodes 对应keyRef的泛型
     * @param batchNumber 批量数目
     * @return 属性数据表到值
     */
    private List<Map<String, String>> parseActionKeyInfo(List<List<NodeContent>> nodes, int batchNumber) {
        // Reads the first batchNumber rows; callers pass nodes.size(), so every row is read.
        List<Map<String, String>> moKeyInfos = new ArrayList<Map<String, String>>();
        String xpath = null;
        String value = null;
        List<NodeContent> nodeContentList = null;
        List<Attribute> attributeList = null;
        for (int i = 0; i < batchNumber; i++) {
            nodeContentList = nodes.get(i);
            Map<String, String> moKeyInfo = new HashMap<String, String>();
            // Each row becomes one xpath -> value map built from its cells' attributes; a repeated
            // xpath in one row keeps the last value.
            for (NodeContent node : nodeContentList) {
                attributeList = node.getAttributes();
                if (null != attributeList && attributeList.size() > 0) {
                    for (Attribute attribute : attributeList) {
                        xpath = attribute.getRowId();
                        xpath = rowID2XPath(xpath);
                        value = attribute.getValue();
                        moKeyInfo.put(xpath, value);
                    }
                }
            }
            // Rows without any attribute are dropped, so the result can be shorter than
            // batchNumber and its positions no longer match the row indexes.
            if (moKeyInfo.size() > 0) {
                moKeyInfos.add(moKeyInfo);
            }
        }
        return moKeyInfos;
    }

    // 将rowID转换为xpath
    private String rowID2XPath(String rowID) {
        // Empty row id gives ""; an id without the "@xp_la@" marker is returned unchanged.
        if (CommonUtil.isEmpty(rowID)) {
            return "";
        }
        int xpathEndIndex = rowID.indexOf("@xp_la@");
        if (-1 == xpathEndIndex) {
            return rowID;
        }
        // Keeps the part before the marker and turns every "_0" into "/": "_0a_0b@xp_la@1" gives
        // "/a/b"; any "_0" inside a name is also replaced.
        String xpath = rowID.substring(0, xpathEndIndex);
        return xpath.replaceAll("_0", "/");
    }

    /**
     * set batchProcessor
     * 
     * @param batchProcessor batchProcessor
     */
    public void setBatchProcessor(BatchProcessor batchProcessor) {
        this.batchProcessor = batchProcessor;
    }

    /**
     * 设置设备管理服务
     * 
     * @param deviceMgr 设备管理服务
     */
    public void setDeviceMgr(DeviceMgr deviceMgr) {
        this.deviceMgr = deviceMgr;
    }

    /**
     * 设置netconf Action服务
     * 
     * @param netconfActionService netconf Action服务
     */
    public void setNetconfActionService(NetconfActionService netconfActionService) {
        this.netconfActionService = netconfActionService;
    }

    /**
     * 设置操作日志记录器
     * 
     * @param operLogger 操作日志记录器
     */
    public void setOperLogger(OperLogger operLogger) {
        this.operLogger = operLogger;
    }

    /**
     * set schemaInfoMgr
     * 
     * @param schemaInfoMgr schemaInfoMgr
     */
    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr) {
        this.schemaInfoMgr = schemaInfoMgr;
    }

    /**
     * 设置queryService实例
     * 
     * @param queryService queryService
     */
    public void setQueryService(QueryService queryService) {
        this.queryService = queryService;
    }

    /**
     * 获取queryService
     * 
     * @return the queryService
     */
    public QueryService getQueryService() {
        // Read by sendAction for the full-query check; also exposed for subclasses and other
        // callers.
        return queryService;
    }
}
