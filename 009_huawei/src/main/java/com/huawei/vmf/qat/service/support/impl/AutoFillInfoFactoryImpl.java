/*
 * Fills auto-fill text and rules with attribute values read from the first object of a feature's
 * global MO type. refreshAutofillRuleString puts the value for each globXpaths entry into the
 * "@xp_la@<i>" placeholders of fillStrings and joins the list. getQueryAutoFillInfo loads the
 * auto-fill info for the schema and GUI type and, on refresh, writes the current global values
 * into each rule. Both use getGlobalMO, which picks the schema's root MO type that matches the
 * feature, queries only the requested columns and returns the first object or null. The four
 * collaborators are used without null checks, so their setters must run before any public method.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.infomodel.AutoFillCustomInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.AutoFillInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.AutoFillRuleInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.autogui.guiservice.DataTblGuiService;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.infomgr.AutoFillInfoMgr;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.board.BoardQueryProp;
import com.huawei.vmf.qat.service.domain.cache.DataPage;
import com.huawei.vmf.qat.service.domain.cache.MOData;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.AutoFillInfoFactory;
import com.huawei.vmf.qat.service.support.MOTypeInfoMgr;
import com.huawei.vmf.qat.service.support.QueryService;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

/**
 * <自动填充信息的工具类>
 *
 */
public class AutoFillInfoFactoryImpl implements AutoFillInfoFactory
{
    /**
     * Runs the data query for the global MO in getGlobalMO.
     */
    private QueryService queryService;
    
    private AutoFillInfoMgr autoFillInfoMgr;
    
    private MOTypeInfoMgr moTypeInfoMgr;
    
    /**
     * Gives the column list of the global MO type, so that only the requested xpaths are queried.
     */
    private DataTblGuiService guiService;
    
    @Override
    public OperResult<String, ObjectUtils.Null> refreshAutofillRuleString(DeviceForm deviceForm,
        FeatureForm featureForm, FrameForm frameForm, List<String> globXpaths, List<String> fillStrings)
    {
        // With nothing to fill, an empty string is returned and no query is made.
        if ( CommonUtil.isEmpty(fillStrings) )
        {
            return new OperResult<String, ObjectUtils.Null>("");
        }
        
        if ( !CommonUtil.isEmpty(globXpaths) )
        {
            // Forces the query GUI type on the caller's featureForm before the MO type is
            // resolved, and the change stays on the passed object.
            featureForm.setGuiType(GUIType.QUERY);
            MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
            
            // 获取全局对象
            LightMO mo = getGlobalMO(deviceForm, featureForm, frameForm, moType, globXpaths);
            if ( null != mo )
            {
                // 给 fillStrings 赋值
                String fillValue = "";
                for ( int i = 0; i < globXpaths.size(); i++ )
                {
                    fillValue = mo.getAttributeValue(globXpaths.get(i));
                    if ( null == fillValue )
                    {
                        fillValue = "";
                    }
                    // Placeholders are matched by index: the value for globXpaths.get(i) replaces
                    // the element equal to "@xp_la@" + i, so xpaths [a, b] fill "@xp_la@0" and
                    // "@xp_la@1". Only the first equal element is replaced, and each placeholder
                    // must be present because indexOf returns -1 otherwise.
                    fillStrings.set(fillStrings.indexOf("@xp_la@" + i), fillValue);
                }
            }
            else
            {
                for ( int i = 0; i < globXpaths.size(); i++ )
                {
                    // Without a global object every placeholder is blanked, so no marker text
                    // reaches the joined result.
                    fillStrings.set(fillStrings.indexOf("@xp_la@" + i), "");
                }
            }
        }
        
        // Joins the elements in list order, for example ["vlan ", "10"] gives "vlan 10".
        StringBuilder fillString = new StringBuilder();
        for ( String fill : fillStrings )
        {
            fillString.append(fill);
        }
        
        return new OperResult<String, ObjectUtils.Null>(fillString.toString());
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public AutoFillInfo getQueryAutoFillInfo(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        boolean isRefresh)
    {
        MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
        
        AutoFillInfo fillInfo = autoFillInfoMgr.getAutoFillCustomInfos(moType.getSchema().getSchemaId(),
            featureForm.getGuiType());
        // fillInfo可能为null
        
        if ( isRefresh && null != fillInfo )
        {
            // On refresh the rules of each custom info are updated in place, so the returned
            // object carries the current global values.
            List<AutoFillCustomInfo> filllist = fillInfo.getAutoFillCustomInfos();
            if ( !CommonUtil.isEmpty(filllist) )
            {
                for ( AutoFillCustomInfo cusInfo : filllist )
                {
                    // 更新rules
                    updateFillRule(cusInfo, moType, deviceForm, featureForm, frameForm);
                }
            }
        }
        
        return fillInfo;
    }
    
    /**
     * <更新xpathFillRule里的值>
     *
     * @param cusInfo 自动填写的定制内容
     */
    private void updateFillRule(AutoFillCustomInfo cusInfo, MOType moType, DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm)
    {
        // Gathers the non-null global xpaths of all rules so that a single query serves every
        // rule.
        List<AutoFillRuleInfo> fillRules = cusInfo.getFillRules();
        
        if ( !CommonUtil.isEmpty(fillRules) )
        {
            List<String> globalAttrXpaths = new ArrayList<String>();
            for ( AutoFillRuleInfo rule : fillRules )
            {
                String globalAttrXpath = rule.getGlobalAttrXpath();
                if ( null != globalAttrXpath )
                {
                    globalAttrXpaths.add(globalAttrXpath);
                }
            }
            // If no object is found, the rules keep whatever values they held before.
            LightMO mo = getGlobalMO(deviceForm, featureForm, frameForm, moType, globalAttrXpaths);
            
            if ( null != mo )
            {
                for ( AutoFillRuleInfo rule : fillRules )
                {
                    String globalAttrXpath = rule.getGlobalAttrXpath();
                    if ( null != globalAttrXpath )
                    {
                        // The value is stored as returned, so it may be null, and unlike
                        // refreshAutofillRuleString no empty-string default is applied.
                        rule.setGlobalAttrValue(mo.getAttributeValue(globalAttrXpath));
                    }
                }
                
            }
        }
    }
    
    /**
     * <获得对象>
     *
     * @param globalAttrXpaths 需要查询的全局属性xpath
     * @return 查询到的第一个对象，没有时为null
     */
    private LightMO getGlobalMO(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, MOType moType,
        List<String> globalAttrXpaths)
    {
        MOType glMoType = null;
        List<MOType> list = moType.getSchema().getRootMOTypes();
        
        // The global MO type is the first root type whose xpath ends with the feature name. If
        // none matches, null is returned without querying.
        for ( MOType mo : list )
        {
            if ( mo.getXPath().endsWith(featureForm.getFeatureName()) )
            {
                glMoType = mo;
                break;
            }
        }
        
        if ( null != glMoType )
        {
            // 从缓存获取
            DeviceForm domainDeviceForm =
                ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
            
            // The TableId identifies the query by session, the device of the feature's domain, the
            // feature, the workspace flag and the global MO xpath. View type and e2e view id are
            // taken from the original deviceForm, not from the domain one.
            TableId tableId =
                new TableId(JSONRPCContextHolder.getHttpSessionId(), domainDeviceForm.getOfficeName(),
                    domainDeviceForm.getDeviceIp(), Integer.valueOf(domainDeviceForm.getDevId()),
                    domainDeviceForm.getVrId(), featureForm.getFeatureName(), frameForm.isWorkspace(),
                    String.valueOf(domainDeviceForm.getType()), glMoType.getXPath(), null, null,
                    featureForm.getKeyrefXpath(), featureForm.getTabId(),
                    ViewType.valueOf(deviceForm.getViewType()), deviceForm.getE2eViewId());
            
            tableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
            
            // 源键筛选
            tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
            
            // 板卡信息设置
            BoardQueryProp boardQueryProp = ConfigFrameUtil.genBoardQueryProp(featureForm);
            
            DataPage dataPage = null;
            
            try
            {
                List<DataTblColumn> columns = guiService.genDataTblColums(glMoType, null);
                List<DataTblColumn> queryColumns = new ArrayList<DataTblColumn>();
                // Columns follow the order of globalAttrXpaths, one per xpath with an exactly
                // equal column xpath, and xpaths with no such column are dropped.
                for ( String globalAttrXpath : globalAttrXpaths )
                {
                    for ( DataTblColumn column : columns )
                    {
                        if ( column.getXpath().equals(globalAttrXpath) )
                        {
                            queryColumns.add(column);
                            break;
                        }
                    }
                }
                
                
                dataPage =
                    queryService.startQuery(tableId, moType.getSchema().getSchemaId(), boardQueryProp, null,
                        queryColumns, null, null);
                PerfLogger.debug("end startQuery.");
                
            }
            catch (QatOperException te)
            {
                // 先不处理
                PerfLogger.debug("Query Data error. errorcode=" + te.getErrorCode());
            }
            
            // A failed query leaves dataPage null, so errors surface only as a null result. Only
            // the first MO of the page is used.
            if ( null != dataPage && !CommonUtil.isEmpty(dataPage.getMoList()) )
            {
                return ((MOData)dataPage.getMoList().get(0)).getMO();
            }
        }
        
        return null;
    }
    
    public void setQueryService(QueryService queryService)
    {
        this.queryService = queryService;
    }
    
    public void setAutoFillInfoMgr(AutoFillInfoMgr autoFillInfoMgr)
    {
        this.autoFillInfoMgr = autoFillInfoMgr;
    }
    
    public void setMoTypeInfoMgr(MOTypeInfoMgr moTypeInfoMgr)
    {
        this.moTypeInfoMgr = moTypeInfoMgr;
    }
    
    public void setGuiService(DataTblGuiService guiService)
    {
        this.guiService = guiService;
    }
}
