/*
 * Answers a request for the selectable values of a reference attribute. It checks the caller's
 * right, stops any query already running for the same session and device, records the primary
 * device, resolves the MO type and builds a TableId that describes the query. genMO builds the
 * query MO tree from either the plain conditions map or the history filter nodes, queryService
 * runs it, the results are customized, and composeKeyRefInfo turns them into a map from display
 * value to raw value. The collaborators it uses come in through setters and must be set before
 * querySelectInfo runs; a failed query yields OPER_NOK with an empty map.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;
import com.huawei.vmf.qat.service.business.view.QuerySelectData;
import com.huawei.vmf.qat.service.cache.TableManager;
import com.huawei.vmf.qat.service.config.ColumnCustomizer;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.board.BoardQueryProp;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.BoardQueryConditionMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.HisCondService;
import com.huawei.vmf.qat.service.support.MOTypeInfoMgr;
import com.huawei.vmf.qat.service.support.PubtypeCustomTypeFactory;
import com.huawei.vmf.qat.service.support.QueryService;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QuerySelectDataImpl implements QuerySelectData {

    protected static final Logger logger = LoggerFactory.getLogger(QuerySelectDataImpl.class);

    private TableManager tableManager;
    private QueryService queryService;
    private PubtypeCustomTypeFactory pubtypeCustomTypeFactory;

    protected ColumnCustomizer columnCustomizer;

    private HisCondService hisCondService;
    private MOTypeInfoMgr moTypeInfoMgr;
    private MOXMLBuilder moXMLBuilder;
    private BoardQueryConditionMgr boardQueryConditionMgr;

    @Override
    public OperResult<Map<String, String>, String> querySelectInfo(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, Map<String, String> conditions, HistoryConditions filterConditon,
            FeatureForm keyrefFeatureForm) {
        logger.info("start querySelectInfo");

        // check the operation right of the token
        long cmdCode = 11544604L;
        // The right check runs before any state changes. devId must be a decimal integer string or
        // parseInt throws NumberFormatException, and the long command code is narrowed to int for
        // the call.
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), deviceForm.getDeviceIp(),
                Integer.parseInt(deviceForm.getDevId()), (int) cmdCode, true);

        OperResult<Map<String, String>, String> result = new OperResult<Map<String, String>, String>();

        //stop the running query of this session and device
        tableManager.stopQuery(JSONRPCContextHolder.getHttpSessionId(), deviceForm.getDeviceIp());

        //set primary device information
        PrimaryDeviceHolder.setDeviceIp(deviceForm.getDeviceIp());
        PrimaryDeviceHolder.setDeviceId(deviceForm.getDevId());

        MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm, keyrefFeatureForm);
        // No MO type matches these forms, so the method returns at once with the fixed error code
        // and runs no query.
        if (null == moType) {
            result.setResultType(OperResultType.OPER_NOK);
            result.addError(1107525811);
            return result;
        }

        //configure the instance level
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        // The TableId keys the cached table by session, domain-resolved device, feature, workspace
        // flag, device type, MO xpath, keyref xpath, tab and view; the two null arguments are left
        // unset. viewType must equal a ViewType constant name or valueOf throws
        // IllegalArgumentException.
        TableId tableId = new TableId(JSONRPCContextHolder.getHttpSessionId(), domainDeviceForm.getOfficeName(),
                domainDeviceForm.getDeviceIp(), Integer.valueOf(domainDeviceForm.getDevId()),
                domainDeviceForm.getVrId(), featureForm.getFeatureName(), frameForm.isWorkspace(),
                String.valueOf(domainDeviceForm.getType()), moType.getXPath(), null, null,
                featureForm.getKeyrefXpath(), featureForm.getTabId(), ViewType.valueOf(deviceForm.getViewType()),
                deviceForm.getE2eViewId());
        tableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());

        //generate the node from the condition
        List<List<NodeContent>> fiterNodes =
                hisCondService.convertConditionToNode(filterConditon, featureForm, moType);

        //if conditions and fiterNodes are empty, all objects are queried.
        LightMO contentMO = genMO(moType, conditions, featureForm.getRefAttributeXpath(), fiterNodes);

        //query and update to table manager.
        OperResult<List<LightMO>, String> queryResult = new OperResult<List<LightMO>, String>();
        // Only QatOperException is caught, and it marks the result NOK without adding any error
        // here, so the else branch below may pass on no error detail.
        try {
            BoardQueryProp boardQueryProp = ConfigFrameUtil.genBoardQueryProp(featureForm);
            // The board query property is registered against the same content MO before
            // startQuery, so it is already in place when the query runs.
            boardQueryConditionMgr.setBoardQueryProp(domainDeviceForm.getDeviceType(),
                    domainDeviceForm.getDeviceVersion(), contentMO, boardQueryProp);
            List<LightMO> mos = queryService.startQuery(tableId, contentMO);

            //customization
            FeatureForm customFeatureForm = featureForm.clone();
            customFeatureForm.setGuiType(GUIType.QUERY);
            pubtypeCustomTypeFactory.customMOs(deviceForm, customFeatureForm, frameForm, mos);
            queryResult.setReturnObj(mos);
        } catch (QatOperException e) {
            queryResult.setResultType(OperResultType.OPER_NOK);
        }

        if (queryResult.getResultType() == OperResultType.OPER_OK) {
            Map<String, String> keyrefAttrInfo =
                    composeKeyRefInfo(queryResult.getReturnObj(), featureForm.getRefAttributeXpath());
            // keyrefFeatureForm must carry a non-empty source xpath list or get(0) throws, and
            // only the first xpath is used. The "srcKeyrefAttrXpath" entry shares the map with
            // display values, so a display value equal to that key is overwritten.
            List<String> srcXpathLists = keyrefFeatureForm.getSourceAttrXpathList();
            keyrefAttrInfo.put("srcKeyrefAttrXpath", srcXpathLists.get(0));
            result.setResultType(OperResultType.OPER_OK);
            result.setReturnObj(keyrefAttrInfo);
        } else {
            result.setResultType(OperResultType.OPER_NOK);
            result.addErrors(queryResult.getErrors());
            // On failure the caller gets an empty map, not null.
            result.setReturnObj(new HashMap<String, String>());
        }

        logger.info("end querySelectInfo");
        return result;
    }

    /**
     * build the query VMMO
     *
     * @param moType the MOType of VMMO
     * @param condition the condition object
     * @param refAttributeXpath the attribute name
     * @param fiterNodes the condition nodes
     * @return VMMO result
     */
    protected LightMO genMO(MOType moType, Map<String, String> condition, String refAttributeXpath,
            List<List<NodeContent>> fiterNodes) {
        // first build key atts and  refer attribute.
        LightMO mo = moXMLBuilder.createMO(moType);

        // second build parent mo and key atts.
        MOType parentMoType = moType.getParent();
        LightMO parentMo = null;
        LightMO tmpMo = mo;
        // Wraps the leaf in one new MO per ancestor type until getParent returns null. mo keeps
        // pointing at the leaf, so the conditions below land on the leaf. For example, type C
        // under B under A gives the tree A > B > C with mo still C.
        while (null != parentMoType) {
            parentMo = moXMLBuilder.createMO(parentMoType);
            parentMo.addChild(tmpMo);
            tmpMo = parentMo;
            parentMoType = parentMoType.getParent();
        }

        //third add the conditions
        mo.setAttributeValue(refAttributeXpath, "");
        // A non-empty conditions map takes precedence, and the filter nodes are then ignored; each
        // key is used as an attribute xpath on the leaf.
        if (!CommonUtil.isEmpty(condition)) {
            Iterator<Map.Entry<String, String>> iter = condition.entrySet().iterator();
            Map.Entry<String, String> entry = null;
            while (iter.hasNext()) {
                entry = iter.next();
                mo.setAttributeValue(entry.getKey(), entry.getValue());
            }
        } else if (!CommonUtil.isEmpty(fiterNodes)) {
            // Each filter group builds its own ancestor chain on a heavy clone of the leaf. The
            // first group's root becomes the result, and later roots hand their children to it, so
            // two groups under A give one A holding both subtrees.
            LightMO tempConditionMO = null;
            LightMO tempMO = null;
            for (List<NodeContent> nodeContent : fiterNodes) {
                tempConditionMO = getQueryConditonMO(moType, nodeContent, (LightMO) mo.createHeavyClone());
                LightMO rootMO = tempConditionMO.getRootMO();
                if (null == tempMO) {
                    tempMO = rootMO;
                } else {
                    tempMO.addChildren(rootMO.getAllChildren());
                }
            }
            // Here the method returns the merged root; in the other cases it returns the leaf.
            mo = tempMO;
        }
        return mo;
    }

    /**
     * Maps each result's display value to its raw value, falling back to the raw value when the
     * display value is null or empty. A display of GE0/0/1 with value 5 gives GE0/0/1 -> 5, and an
     * empty display with value 7 gives 7 -> 7. Rows with neither value are skipped, and when a
     * display value repeats, the last row wins.
     */
    private Map<String, String> composeKeyRefInfo(List<LightMO> mos, String refAttributeXpath) {
        Map<String, String> attrInfoMap = new HashMap<String, String>();
        for (LightMO mo : mos) {
            String displayValue = mo.getAttributeDisplayValue(refAttributeXpath);
            String value = mo.getAttributeValue(refAttributeXpath);
            displayValue = null != displayValue && !"".equals(displayValue) ? displayValue : value;
            if (null != displayValue) {
                attrInfoMap.put(displayValue, value);
            }
        }
        return attrInfoMap;
    }

    /**
     * Fills the leaf with the attributes of the node whose xpath matches its type. It then builds
     * one new MO per ancestor type, sets that ancestor's key attributes to empty strings and
     * overrides them from the node matching the ancestor's xpath. Each attribute's rowId serves as
     * the xpath.
     */
    private LightMO getQueryConditonMO(MOType currentMOType, List<NodeContent> nodes, LightMO currentMO) {
        NodeContent currentNode = ConfigFrameUtil.getSpecialNodeContent(currentMOType.getXPath(), nodes);
        if (null != currentNode) {
            for (Attribute attribute : currentNode.getAttributes()) {
                currentMO.setAttributeValue(attribute.getRowId(), attribute.getValue());
            }
        }

        LightMO parentMO = null;
        LightMO tempCurrentMO = currentMO;
        MOType parentMOType = currentMOType.getParent();
        NodeContent parentNode = null;
        while (null != parentMOType) {
            parentMO = moXMLBuilder.createMO(parentMOType);
            parentMO.addChild(currentMO);
            // currentMO climbs to each new ancestor while tempCurrentMO keeps the leaf, so the
            // caller gets the leaf and reaches the top through getRootMO.
            currentMO = parentMO;
            List<AttributeType> attrList = parentMOType.getKeyAttributeTypeList();
            for (AttributeType attr : attrList) {
                currentMO.setAttributeValue(attr.getXPath(), "");
            }
            parentNode = ConfigFrameUtil.getSpecialNodeContent(parentMOType.getXPath(), nodes);
            if (null != parentNode) {
                for (Attribute attribute : parentNode.getAttributes()) {
                    currentMO.setAttributeValue(attribute.getRowId(), attribute.getValue());
                }
            }
            parentMOType = parentMOType.getParent();
        }

        return tempCurrentMO;
    }

    public void setColumnCustomizer(ColumnCustomizer columnCustomizer) {
        this.columnCustomizer = columnCustomizer;
    }

    public void setBoardQueryConditionMgr(BoardQueryConditionMgr boardQueryConditionMgr) {
        this.boardQueryConditionMgr = boardQueryConditionMgr;
    }

    public void setHisCondService(HisCondService hisCondService) {
        this.hisCondService = hisCondService;
    }

    public void setMoTypeInfoMgr(MOTypeInfoMgr moTypeInfoMgr) {
        this.moTypeInfoMgr = moTypeInfoMgr;
    }

    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

    public void setPubtypeCustomTypeFactory(PubtypeCustomTypeFactory pubtypeCustomTypeFactory) {
        this.pubtypeCustomTypeFactory = pubtypeCustomTypeFactory;
    }

    public void setQueryService(QueryService queryService) {
        this.queryService = queryService;
    }

    public void setTableManager(TableManager tableManager) {
        this.tableManager = tableManager;
    }

    public BoardQueryConditionMgr getBoardQueryConditionMgr() {
        return boardQueryConditionMgr;
    }
}
