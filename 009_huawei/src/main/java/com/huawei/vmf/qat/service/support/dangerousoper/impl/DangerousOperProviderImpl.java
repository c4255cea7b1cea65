/*
 * Resolves which dangerous operations apply to a feature's MO type by reading XML dictionaries
 * that describe them and turning each entry into a DangerousOperInfo. At startup a pooled task
 * builds the action schema, then loads every APP offline dictionary into nmsDangerousOperMap. On
 * each query the APP entries for the feature are merged with CBB entries from dangerousOperMap,
 * which is filled lazily from a per-feature file and bounded by a FIFO eviction list. Parsing goes
 * top-down: per MO type, per dangerous action, then its conditions, service refs and double auths.
 * The schema, both maps and neInfos are shared, and most access is guarded by the instance lock.
 */
package com.huawei.vmf.qat.service.support.dangerousoper.impl;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.uflight.threadpool.ThreadPool;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.commonutil.QatOperException;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.SystemConfiguration;
import com.huawei.vmf.qat.common.file.FileProcessor;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.dangerousoper.CustomMessageType;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperCondition;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperConditionRefService;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperDetailsType;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperDoubleAuth;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperLevel;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.support.dangerousoper.DangerousOperProvider;
import com.huawei.vmf.qat.service.util.Util;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;

/**
 * Spring calls afterPropertiesSet after the setters, so the builders and file processor must be
 * injected before the background load starts.
 */
public class DangerousOperProviderImpl implements DangerousOperProvider,
    InitializingBean {
    /**
     * Upper bound on the number of features kept in dangerousOperMap, read from the
     * maxSchemaCacheNum setting (200 if unset). A non-numeric setting makes Integer.parseInt throw
     * while the class initialises.
     */
    private static final int MAX_CACHESIZE = Integer.parseInt(SystemConfiguration
        .getProperty("maxSchemaCacheNum", "200"));

    /**
     * Attribute paths are absolute schema paths, so every lookup on a dangerous-action MO repeats
     * the full prefix.
     */
    private static final String XPATH_DANGEROUSLEVEL = "/action/motype/dangerousActions/dangerousAction/dangerousLevel";
    
    private static final String XPATH_DETAILTYPE = "/action/motype/dangerousActions/dangerousAction/detailType";

    private static final String XPATH_ISCUSTOM_DETAILINFOS = "/action/motype/dangerousActions/dangerousAction/isCustomDetailInfos";
    
    private static final String XPATH_DOUBLEAUTH = "/action/motype/dangerousActions/dangerousAction/doubleAuths/doubleAuth";
    
    private static final Logger logger = LoggerFactory.getLogger(DangerousOperProviderImpl.class);

    /**
     * Feature names in the order they were added to dangerousOperMap; the head is the oldest and
     * is evicted first once the cache is full.
     */
    LinkedList<String> neInfos = new LinkedList<String>();
    
    /**
     * Volatile so a query thread sees the schema once the startup task has assigned it; until then
     * every query returns an empty list.
     */
    private volatile Schema dangerousActionSchema;

    /**
     * Cache of CBB dictionary trees keyed by feature name, filled on demand from local files and
     * trimmed through neInfos.
     */
    private Map<String, LightMOTree> dangerousOperMap;

    private MOXMLBuilder moXMLBuilder;

    private FileProcessor fileProcessor;

    /**
     * Maps each operType string as written in the XML to its enum; getDangerousOper rejects any
     * string missing here.
     */
    private Map<String, DangerousOperType> operTypeMap;

    /**
     * APP dictionary trees keyed by feature name, loaded once at startup and never evicted.
     */
    private Map<String, LightMOTree> nmsDangerousOperMap;

    private SchemaBuilder schemaBuilder;

    /**
     * All seven operation types are registered by their description, so a dictionary value must
     * match a description exactly; setOperTypeMap can replace this map after construction.
     */
    public DangerousOperProviderImpl() {
        operTypeMap = new HashMap<String, DangerousOperType>();
        this.operTypeMap.put(DangerousOperType.CREATE.getDescription(),
            DangerousOperType.CREATE);
        this.operTypeMap.put(DangerousOperType.MODIFY.getDescription(),
            DangerousOperType.MODIFY);
        this.operTypeMap.put(DangerousOperType.DELETE.getDescription(),
            DangerousOperType.DELETE);
        this.operTypeMap.put(DangerousOperType.ACTION.getDescription(),
            DangerousOperType.ACTION);
        this.operTypeMap.put(DangerousOperType.METHOD.getDescription(),
            DangerousOperType.METHOD);
        this.operTypeMap.put(DangerousOperType.CUSTOM_ACTION.getDescription(),
            DangerousOperType.CUSTOM_ACTION);
        this.operTypeMap.put(DangerousOperType.SAVEAS.getDescription(),
            DangerousOperType.SAVEAS);
        this.dangerousOperMap = new HashMap<String, LightMOTree>();
        this.nmsDangerousOperMap = new HashMap<String, LightMOTree>();
    }

    /**
     * Loading runs on the shared thread pool, so bean creation does not wait for the XML to be
     * parsed; a failure is only logged and leaves the schema null or the APP map partly filled.
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        ThreadPool.getInstance().execute(() -> {
            try {
                // Holding the instance lock for the whole load makes the synchronized getters wait
                // until every APP file is read. A query that sees the schema set therefore does
                // not read a half-filled nmsDangerousOperMap.
                synchronized (this) {
                    String actionSchemaPath = Util.getActionSchemaPath();
                    dangerousActionSchema = schemaBuilder.buildSchema(actionSchemaPath);
                    getNMSDangerousInfo();
                }
            } catch (Exception e) {
                logger.error("getNMSDangerousInfo failed.", e);
            }
        });
    }

    /**
     * Collects APP entries first, then CBB entries, and merges them. When the feature has no
     * cached CBB tree, its local file is parsed and cached before use, so the file is read once
     * per feature until it is evicted.
     */
    @Override
    public List<DangerousOperInfo> getDangerousOperInfo(DeviceForm deviceForm,
        FeatureForm featureForm, String moTypeXpath) {
        List<DangerousOperInfo> dangerousOpers = new ArrayList<DangerousOperInfo>();
        List<LightMO> dangerousActionMOList = null;
        // Without the schema nothing can be parsed, so the empty list created above is returned.
        if (null != dangerousActionSchema) {
            MOType dangerousmotype = dangerousActionSchema
                .getMOType("/action/motype");
            // 获取APP离线字典中的高危操作
            List<DangerousOperInfo> appDangerousOpers = null;
            // The APP tree is optional; when it is absent, appDangerousOpers stays null and the
            // merge uses only the CBB entries.
            LightMOTree nmsDangerousActionMOXML = getAppNmsDangerous(featureForm);
            if (null != nmsDangerousActionMOXML) {
                dangerousActionMOList = nmsDangerousActionMOXML
                    .getMOList(dangerousmotype);
                appDangerousOpers = getDangerousOpers(featureForm, moTypeXpath,
                    dangerousActionMOList);
            }
            // 获取CBB下发的高危操作
            LightMOTree dangerousActionMOXML = getCBBNmsDangerous(featureForm);
            List<DangerousOperInfo> cbbDangerousOpers = new ArrayList<DangerousOperInfo>();
            // A cache miss loads the default file for the feature; the result is cached even
            // before it is checked for null.
            if (null == dangerousActionMOXML) {
                // 从本地获取高危操作
                String dangerousOperFilePath = getDangerousOperFilePath(featureForm);
                dangerousActionMOXML = moXMLBuilder.buildMOXMLByURL(
                    dangerousOperFilePath, dangerousActionSchema);
                updateData(featureForm, dangerousActionMOXML);
            }
            // If the tree is still null, cbbDangerousOpers keeps its empty list, so the merge
            // below never receives null from this branch.
            if (null != dangerousActionMOXML) {
                cbbDangerousOpers = getDangerousOpers(featureForm, moTypeXpath,
                    dangerousActionMOXML.getMOList(dangerousmotype));
            }
            // APP entries come first in the result, so for equal entries the APP version is kept.
            dangerousOpers = mergeDangerousOpers(appDangerousOpers,
                cbbDangerousOpers);
        }

        return dangerousOpers;
    }

    /**
     * When the APP list is null or empty, the CBB list is returned as is. Otherwise a new list
     * holds the APP entries plus each CBB entry not already present under
     * DangerousOperInfo.equals. For example, APP [a, b] and CBB [b, c] give [a, b, c].
     */
    private List<DangerousOperInfo> mergeDangerousOpers(
        List<DangerousOperInfo> appDangerousOpers,
        List<DangerousOperInfo> cbbDangerousOpers) {
        List<DangerousOperInfo> dangerousOpers;
        if (CommonUtil.isEmpty(appDangerousOpers)) {
            dangerousOpers = cbbDangerousOpers;
        } else {
            dangerousOpers = new ArrayList<DangerousOperInfo>();
            dangerousOpers.addAll(appDangerousOpers);
            if (!CommonUtil.isEmpty(cbbDangerousOpers)) {
                for (DangerousOperInfo temDangerous : cbbDangerousOpers) {
                    // contains scans the list linearly, so merging n CBB entries into m results
                    // costs about n times m comparisons.
                    if (!dangerousOpers.contains(temDangerous)) {
                        dangerousOpers.add(temDangerous);
                    }
                }
            }
        }
        return dangerousOpers;
    }

    /**
     * Synchronized so neInfos and dangerousOperMap change together. With the default limit of 200,
     * adding a 201st feature first removes the oldest name and its tree, keeping both at 200.
     */
    private synchronized void updateData(final FeatureForm featureForm,
        final LightMOTree dangerousActionMOXML) {
        // Equality rather than greater-than is enough because one name is added after each check,
        // so the size never passes the limit.
        if (MAX_CACHESIZE == neInfos.size()) {
            String key = neInfos.removeFirst();
            dangerousOperMap.remove(key);
        }
        neInfos.addLast(featureForm.getFeatureName());
        dangerousOperMap.put(featureForm.getFeatureName(), dangerousActionMOXML);
    }

    /**
     * Synchronized on the same lock as the startup load, so a call made while the APP files are
     * being read waits for the load to finish.
     */
    private synchronized LightMOTree getAppNmsDangerous(FeatureForm featureForm) {
        return nmsDangerousOperMap.get(featureForm.getFeatureName());
    }

    private synchronized LightMOTree getCBBNmsDangerous(FeatureForm featureForm) {
        return dangerousOperMap.get(featureForm.getFeatureName());
    }

    /**
     * Reuses the full query and keeps only the action xpaths whose operType matches; for
     * CUSTOM_ACTION entries this xpath is the owning MO type's xpath, set in getDangerousOpers.
     */
    @Override
    public List<String> getDangerousOperInfoByOperType(DeviceForm deviceForm,
        FeatureForm featureForm, String moTypeXpath, DangerousOperType operType) {
        List<DangerousOperInfo> dangerousOperInfos = getDangerousOperInfo(
            deviceForm, featureForm, moTypeXpath);

        if (CommonUtil.isEmpty(dangerousOperInfos)) {
            return new ArrayList<String>();
        }

        List<String> xpaths = new ArrayList<String>();
        for (DangerousOperInfo operInfo : dangerousOperInfos) {
            // The enum is compared by identity, which is exact for enum constants.
            if (operInfo.getOperType() == operType) {
                xpaths.add(operInfo.getActionXpath());
            }
        }

        return xpaths;
    }

    /**
     * Builds
     * <APP_ROOT>/rtsp/CBBIPV8Common/cbb/nemgr/v8common/conf/qat/default/dangerousaction/<feature>_dangerousaction.xml,
     * with APP_ROOT taken from SystemUtil.getenv.
     */
    private String getDangerousOperFilePath(FeatureForm featureForm) {
        return SystemUtil.getenv("APP_ROOT") + File
            .separator + "rtsp/CBBIPV8Common/cbb" + File
                .separator + "nemgr" + File.separator + "v8common" + File.separator + "conf"
            + File.separator + "qat" + File.separator + "default" + File.separator + "dangerousaction"
            + File.separator + featureForm.getFeatureName() + "_dangerousaction.xml";
    }

    /**
     * Turns every dangerous action under every MO type into a DangerousOperInfo and keeps those
     * relevant to moTypeXpath. An action whose operType is unknown is logged and skipped, so one
     * bad entry does not drop the rest. An empty or null input gives null rather than an empty
     * list.
     */
    private List<DangerousOperInfo> getDangerousOpers(FeatureForm featureForm,
        String moTypeXpath, List<LightMO> dangerousActionMOList) {
        if (CommonUtil.isEmpty(dangerousActionMOList)) {
            return null;
        }
        List<DangerousOperInfo> dangerousOpers = new ArrayList<DangerousOperInfo>();
        // The root xpath is the feature name with a leading slash; for feature foo it is /foo.
        String rootXpath = "/" + featureForm.getFeatureName();
        for (LightMO mo : dangerousActionMOList) {
            String xpath = mo.getAttributeValue("/action/motype/xpath");
            List<LightMO> actionMOs = mo
                .getChildren("/action/motype/dangerousActions/dangerousAction");
            for (LightMO actionMO : actionMOs) {
                DangerousOperInfo dangerousOper = null;
                try {
                    dangerousOper = getDangerousOper(actionMO);
                } catch (QatOperException e) {
                    logger.error(
                        "Parse dangerous operation error, error configration xpath :"
                            + xpath,
                        e);
                    continue;
                }
                // The first match wins: an MO type equal to the request adds all its actions.
                // Otherwise, when the request is not the root, ACTION entries declared on the root
                // also apply, so for feature foo, a request for /foo/bar picks up ACTION entries
                // declared on /foo. Custom actions from any MO type are added as well.
                if (xpath.equals(moTypeXpath)) {
                    dangerousOpers.add(dangerousOper);
                } else if ((!rootXpath.equals(moTypeXpath))
                    && rootXpath.equals(xpath)
                    && DangerousOperType.ACTION == dangerousOper.getOperType()) {
                    dangerousOpers.add(dangerousOper);
                } else if (DangerousOperType.CUSTOM_ACTION == dangerousOper
                    .getOperType()) {
                    // A custom action declared on some other MO type reports that MO type's xpath
                    // instead of its own action xpath.
                    dangerousOper.setActionXpath(xpath);
                    dangerousOpers.add(dangerousOper);
                }
            }
        }
        return dangerousOpers;
    }

    /**
     * Command code per operation type; ACTION and METHOD share one code, and CUSTOM_ACTION falls
     * to the default of 0.
     */
    private long getQatCmdCode(DangerousOperType operType) {
        switch (operType) {
            case CREATE:
                return 11544599L;
            case DELETE:
                return 11544602L;
            case MODIFY:
                return 11544600L;
            case ACTION:
                return 11544663L;
            case METHOD:
                return 11544663L;
            case SAVEAS:
                return 11544627L;
            // Any type not listed, CUSTOM_ACTION included, gets code 0.
            default:
                return 0L;
        }
    }

    /**
     * Fills one DangerousOperInfo from a dangerousAction MO and applies defaults where attributes
     * are missing. It throws QatOperException only for an operType string that is not in
     * operTypeMap.
     */
    private DangerousOperInfo getDangerousOper(LightMO actionMO)
        throws QatOperException {

        DangerousOperInfo dangerousOper = new DangerousOperInfo();

        String operType = actionMO.getAttributeValue(
            "/action/motype/dangerousActions/dangerousAction/operType");
        // A missing operType is treated as ACTION, with ACTION's command code.
        if (StringUtils.isEmpty(operType)) {
            dangerousOper.setOperType(DangerousOperType.ACTION);
            dangerousOper
                .setCmdCode(getQatCmdCode(DangerousOperType.ACTION));
        } else {
            DangerousOperType oper = operTypeMap.get(operType);
            if (oper == null) {
                throw new QatOperException(
                    "Parse dangerous operation error, unsupport operation:"
                        + operType);
            }
            dangerousOper.setOperType(oper);
            dangerousOper.setCmdCode(getQatCmdCode(oper));
        }
        dangerousOper.setActionXpath(actionMO.getAttributeValue(
            "/action/motype/dangerousActions/dangerousAction/xpath"));
        dangerousOper.setTipTimes(actionMO.getAttributeValue(
            "/action/motype/dangerousActions/dangerousAction/tipTimes"));
        String isCustomMessage = actionMO.getAttributeValue(
            "/action/motype/dangerousActions/dangerousAction/isCustomMessage");
        String isStopSyn = actionMO.getAttributeValue(
            "/action/motype/dangerousActions/dangerousAction/isStopSyn");

        // Only the exact lowercase string true turns these flags on; TRUE, yes or 1 leave them
        // false.
        boolean customMessage = (StringUtils.isEmpty(isCustomMessage)) ? false
            : isCustomMessage.equals("true");
        boolean stopSyn = (StringUtils.isEmpty(isStopSyn)) ? false
            : isStopSyn.equals("true");

        CustomMessageType customMessageType;

        // DYNAMIC applies only when custom messages are on and customMessageType matches DYNAMIC's
        // description; every other case, a missing value included, gives STATIC.
        if (customMessage) {
            customMessageType = CustomMessageType.DYNAMIC.getDescription()
                .equals(actionMO.getAttributeValue(
                    "/action/motype/dangerousActions/dangerousAction/customMessageType"))
                        ? CustomMessageType.DYNAMIC
                        : CustomMessageType.STATIC;
        } else {
            customMessageType = CustomMessageType.STATIC;
        }

        dangerousOper.setCustomMessage(customMessage);
        dangerousOper.setStopSyn(stopSyn);
        dangerousOper.setCustomMessageType(customMessageType);
        // Level defaults to RISK, detail type to TABLE, and custom detail infos to false when the
        // attributes are empty.
        setDangerousLevel(dangerousOper, actionMO);
        setDangerousDetailType(dangerousOper, actionMO);
        isCustomDetailInfos(dangerousOper, actionMO);
        dangerousOper.setConditions(parseConditions(actionMO));
        dangerousOper.setSecondAuths(parseDoubleAuths(actionMO));
        return dangerousOper;
    }

    /**
     * 获取NMS高危字典
     * 将获取到的高危字典保存在nmsDangerousOperMap中
     */
    private void getNMSDangerousInfo() {

        // Reads the APP dictionaries from APP_PATH/conf/qat/default/dangerousaction; if the folder
        // is missing, the method returns and the APP map stays empty.
        String appRootPath = VmfCommonContants.APP_PATH;
        String fileDirPath = appRootPath + File.separator + "conf"
            + File.separator + "qat" + File.separator + "default"
            + File.separator + "dangerousaction";
        if (!CommonUtil.exists(fileDirPath)) {
            return;
        }
        List<String> fileNameList = fileProcessor.getFileNameList(fileDirPath);
        for (String fileName : fileNameList) {

            String filePath = fileDirPath + File.separator + fileName;
            String featureName = fileName;
            // The feature key is the file name with the suffix cut off, so foo_dangerousaction.xml
            // is stored under foo. A file without that suffix is stored under its full name.
            featureName = featureName.replace("_dangerousaction.xml", "");
            LightMOTree dangerousActionMOXML = moXMLBuilder.buildMOXMLByURL(
                filePath, dangerousActionSchema);
            // Runs inside the startup lock, so no reader sees the map while it is being filled.
            nmsDangerousOperMap.put(featureName, dangerousActionMOXML);
        }
    }

    /**
     * Builds one DangerousOperCondition per condition child, each with its attribute xpath and
     * value pairs; an action without conditions gets an empty list.
     */
    private List<DangerousOperCondition> parseConditions(LightMO actionMO) {
        List<LightMO> conditionMOs = actionMO.getChildren(
            "/action/motype/dangerousActions/dangerousAction/conditions/condition");
        List<DangerousOperCondition> conditions = new ArrayList<DangerousOperCondition>(
            conditionMOs.size());
        for (LightMO conditionMO : conditionMOs) {
            DangerousOperCondition condition = new DangerousOperCondition();
            condition.setConditionName(conditionMO.getAttributeValue(
                "/action/motype/dangerousActions/dangerousAction/conditions/condition/conditionName"));
            condition.setTipTimes(conditionMO.getAttributeValue(
                "/action/motype/dangerousActions/dangerousAction/conditions/condition/tipTimes"));
            List<LightMO> attrMapMOs = conditionMO.getChildren(
                "/action/motype/dangerousActions/dangerousAction/conditions/condition/attrMaps/attrMap");
            for (LightMO attrMO : attrMapMOs) {
                condition.addAttrCondition(
                    attrMO.getAttributeValue(
                        "/action/motype/dangerousActions/dangerousAction/conditions/condition/attrMaps/attrMap/xpath"),
                    attrMO.getAttributeValue(
                        "/action/motype/dangerousActions/dangerousAction/conditions/condition/attrMaps/attrMap/value"));
            }

            String serviceTipsTimes = conditionMO.getAttributeValue(
                "/action/motype/dangerousActions/dangerousAction/conditions/condition/hasServiceTipsTimes");
            // Service refs are parsed only when hasServiceTipsTimes is set; without it the
            // condition carries no refs.
            if (!StringUtils.isEmpty(serviceTipsTimes)) {
                condition.setHasServiceTipsTimes(serviceTipsTimes);
                condition.setRefServices(parseServiceRefs(conditionMO));
            }

            conditions.add(condition);
        }
        return conditions;
    }

    /**
     * Unlike parseConditions, this returns null rather than an empty list when the action has no
     * doubleAuth children.
     */
    private List<DangerousOperDoubleAuth> parseDoubleAuths(LightMO actionMO) {
        List<LightMO> doubleAuthMOs = actionMO.getChildren(XPATH_DOUBLEAUTH);
        if (CommonUtil.isEmpty(doubleAuthMOs)) {
            return null;
        }
        List<DangerousOperDoubleAuth> doubleAuths = new ArrayList<DangerousOperDoubleAuth>(
            doubleAuthMOs.size());
        for (LightMO doubleAuthMo : doubleAuthMOs) {
            DangerousOperDoubleAuth doubleAuth = new DangerousOperDoubleAuth();
            String soClassType = doubleAuthMo.getAttributeValue(XPATH_DOUBLEAUTH + "/soClassType");
            String operationType = doubleAuthMo.getAttributeValue(XPATH_DOUBLEAUTH + "/operationType");
            String operationName = doubleAuthMo.getAttributeValue(XPATH_DOUBLEAUTH + "/operationName");
            String objectType = doubleAuthMo.getAttributeValue(XPATH_DOUBLEAUTH + "/objectType");
            // Batch limiting is on only when the attribute is exactly 1; a missing value or true
            // gives false.
            Boolean supportBatchLimit = "1".equals(doubleAuthMo.getAttributeValue(XPATH_DOUBLEAUTH + "/supportBatchLimit"));
            // An entry that lacks any of the four required attributes is logged and left out, and
            // the other entries are still parsed.
            if (CommonUtil.isEmpty(soClassType) || CommonUtil.isEmpty(operationType)
                || CommonUtil.isEmpty(operationName) || CommonUtil.isEmpty(objectType)) {
                logger.info("Double Auth parameters are not allownull");
                continue;
            }
            // A soClassType that is not an integer, for example 12a, silently drops that entry.
            try {
                doubleAuth.setSoClassType(Integer.parseInt(soClassType));
            } catch (Exception e) {
                continue;
            }
            doubleAuth.setOperationType(operationType);
            doubleAuth.setOperationName(operationName);
            doubleAuth.setObjectType(objectType);
            doubleAuth.setSupportBatchLimit(supportBatchLimit);
            List<LightMO> attrMapMOs = doubleAuthMo.getChildren(XPATH_DOUBLEAUTH + "/attrMaps/attrMap");
            for (LightMO attrMO : attrMapMOs) {
                doubleAuth.addAttrMap(
                    attrMO.getAttributeValue(XPATH_DOUBLEAUTH + "/attrMaps/attrMap/xpath"),
                    attrMO.getAttributeValue(XPATH_DOUBLEAUTH + "/attrMaps/attrMap/value"));
           }
            doubleAuths.add(doubleAuth);
        }
        return doubleAuths;
    }

    /**
     * A non-empty value is passed to DangerousOperDetailsType.getDangerousOperDetailsType; only an
     * empty or missing value falls back to TABLE.
     */
    private void setDangerousDetailType(DangerousOperInfo dangerousOper,
        LightMO actionMO) {
        String detailType = actionMO.getAttributeValue(XPATH_DETAILTYPE);
        if (StringUtils.isEmpty(detailType)) {
            dangerousOper.setDetailType(DangerousOperDetailsType.TABLE);
        } else {
            dangerousOper.setDetailType(DangerousOperDetailsType.getDangerousOperDetailsType(detailType));
        }
    }
    
    /**
     * The same pattern applies to the level: an empty value gives RISK, and anything else is
     * resolved by DangerousOperLevel.getDangerousOperLevel.
     */
    private void setDangerousLevel(DangerousOperInfo dangerousOper,
        LightMO actionMO) {
        String dangerousLevel = actionMO.getAttributeValue(XPATH_DANGEROUSLEVEL);
        if (StringUtils.isEmpty(dangerousLevel)) {
            dangerousOper.setDangerousLevel(DangerousOperLevel.RISK);
        } else {
            dangerousOper.setDangerousLevel(DangerousOperLevel.getDangerousOperLevel(dangerousLevel));
        }
    }

    private void isCustomDetailInfos(DangerousOperInfo dangerousOper,
        LightMO actionMO) {
        String value = actionMO.getAttributeValue(XPATH_ISCUSTOM_DETAILINFOS);
        if (!StringUtils.isEmpty(value)) {
            // Boolean.valueOf ignores case, so TRUE also turns this flag on, unlike the exact
            // match used for isCustomMessage and isStopSyn.
            dangerousOper.setCustomDetailInfos(Boolean.valueOf(value));
        } else {
            dangerousOper.setCustomDetailInfos(false);
        }
    }

    /**
     * Builds one DangerousOperConditionRefService per serviceRef, each with its seed attribute and
     * pairs of service attribute xpath and source xpath.
     */
    private List<DangerousOperConditionRefService> parseServiceRefs(
        LightMO conditionMO) {

        List<LightMO> refServiceMOs = conditionMO.getChildren(
            "/action/motype/dangerousActions/dangerousAction/conditions/condition/serviceRefs/serviceRef");
        List<DangerousOperConditionRefService> refServices = new ArrayList<DangerousOperConditionRefService>(
            refServiceMOs.size());
        for (LightMO refServiceMO : refServiceMOs) {
            DangerousOperConditionRefService refService = new DangerousOperConditionRefService();
            refService.setSerivceXpath(
                refServiceMO.getAttributeValue(
                    "/action/motype/dangerousActions/dangerousAction/conditions/condition/serviceRefs/serviceRef/serivceXpath"));
            refService.setSeedAttrXpath(refServiceMO.getAttributeValue(
                "/action/motype/dangerousActions/dangerousAction/conditions/condition/serviceRefs/serviceRef/serviceSeedAttr"));
            List<LightMO> serviceKeyMapMOs = refServiceMO.getChildren(
                "/action/motype/dangerousActions/dangerousAction/conditions/condition/serviceRefs/serviceRef/serviceKeyMaps/serviceKeyMap");

            for (LightMO serviceKeyMapMO : serviceKeyMapMOs) {
                refService.addRefServicesKeyMap(
                    serviceKeyMapMO.getAttributeValue(
                        "/action/motype/dangerousActions/dangerousAction/conditions/condition/serviceRefs/serviceRef/serviceKeyMaps/serviceKeyMap/serviceAttrXpath"),
                    serviceKeyMapMO.getAttributeValue(
                        "/action/motype/dangerousActions/dangerousAction/conditions/condition/serviceRefs/serviceRef/serviceKeyMaps/serviceKeyMap/srcXpath"));
            }
            refServices.add(refService);
        }
        return refServices;
    }

    public void setFileProcessor(FileProcessor fileProcessor) {
        this.fileProcessor = fileProcessor;
    }

    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

    /**
     * Replaces the whole lookup built in the constructor, so any type left out of the new map is
     * rejected as unsupported when parsed.
     */
    public void setOperTypeMap(Map<String, DangerousOperType> operTypeMap) {
        this.operTypeMap = operTypeMap;
    }

    public void setSchemaBuilder(SchemaBuilder schemaBuilder) {
        this.schemaBuilder = schemaBuilder;
    }

}
