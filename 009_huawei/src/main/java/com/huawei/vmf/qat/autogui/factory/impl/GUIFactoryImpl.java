/*
 * Renders XUI text for a GUI identified by a GUIInfoID. getGUIXUI keeps one GUIWidgetInfo per id.
 * On the first request for an id it reads the GUI file info from guiFileInfoMgr, builds widgets
 * through widgetFactory, and caches the result. On every call it derives column id/text pairs from
 * an MO type's normal attributes, optionally narrowed to a nested attribute group, and has the
 * widget info render with them. Both collaborators come from setters and must be set before the
 * first uncached request.
 */
package com.huawei.vmf.qat.autogui.factory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.data.GUIFileInfo;
import com.huawei.vmf.qat.autogui.data.GUIFileInfoMgr;
import com.huawei.vmf.qat.autogui.data.GUIWidgetInfo;
import com.huawei.vmf.qat.autogui.data.impl.GUIWidgetInfoImpl;
import com.huawei.vmf.qat.autogui.factory.GUIFactory;
import com.huawei.vmf.qat.autogui.factory.GUIInfoID;
import com.huawei.vmf.qat.autogui.factory.widget.WidgetFactory;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.util.GUIUtil;
import com.huawei.vmf.qat.autogui.widget.Widget;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.DocumentException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

public class GUIFactoryImpl implements GUIFactory
{
    /**
     * Built widget info per GUIInfoID. Entries are only ever added, never removed, so a GUI file
     * is read at most once per id by this instance.
     */
    private Map<GUIInfoID, GUIWidgetInfo> guiWidgetInfoMap = new HashMap<GUIInfoID, GUIWidgetInfo>();
    private GUIFileInfoMgr guiFileInfoMgr;
    private static final Logger LOGGER = LoggerFactory.getLogger(GUIFactoryImpl.class);
    
    
    private WidgetFactory widgetFactory;
    
    /** 
     * {@inheritDoc}
     * @throws QatOperException 
     */
    public String getGUIXUI(GUIInfoID guiInfoID) throws QatOperException
    {
        // Passes no MO type, provider or group, so the columns come from getColumnInfos with null
        // arguments.
        return getGUIXUI(guiInfoID, null, null, false, null);
    }
    
    /**
     * Builds one root widget from the widget section, plus widget lists for the data and menu
     * sections, each using the same file info as context.
     */
    private GUIWidgetInfo createGUIInfo(GUIFileInfo guiFileInfo)
    {
        Widget widget = this.widgetFactory.createWidget(guiFileInfo.getWidgetInfo(),
                guiFileInfo);
        List<Widget> dataInfos = this.widgetFactory.createWidgets(guiFileInfo.getDataInfo(),
                guiFileInfo);
        List<Widget> menuInfos = this.widgetFactory.createWidgets(guiFileInfo.getMenuInfo(),
                guiFileInfo);
        
        return new GUIWidgetInfoImpl(widget, dataInfos, menuInfos);
    }
    
    /*
     * giving moType and columnProvider,get column names which should be displayed
     * param: moType
     * param: columnProvider
     * param: isWorkSpace
     * param: groupXpath
     * return: columnInfos, List<Map<String, String>> of id and text.
     */
    private List<Map<String, String>> getColumnInfos(MOType moType,
            ColumnProvider columnProvider, boolean isWorkSpace, String groupXpath)
    {
        // If checkPara rejects the MO type or the provider, no columns are produced and an
        // immutable empty list is returned.
        if (!CommonUtil.checkPara(moType, columnProvider))
        {
            return Collections.emptyList();
        }
        List<AttributeType> normalAttributes = null;
        ComplexType ctype = moType;
        // With a group xpath, the columns come from the first nested group with that xpath instead
        // of from the MO type itself.
        if (null != groupXpath)
        {
            List<AttributeTypeGroup> attrGroupList = moType.getAttributeTypeGroupList();
            ctype = getGroupByXpath(groupXpath, attrGroupList);
        }
        normalAttributes = columnProvider.getNormalAttributes(ctype);
        List<Map<String, String>> moColumnInfos = new ArrayList<Map<String, String>>(normalAttributes.size());
        
        Map<String, String> moColumnInfo = null;
        for (AttributeType normalAttribute : normalAttributes)
        {
            moColumnInfo = new HashMap<String, String>();
            // Slashes become "_0" so the xpath can act as an id, e.g. "/a/b" gives "_0a_0b". The
            // text is "<schema file name>:<i18n key>".
            moColumnInfo.put("id", normalAttribute.getXPath().replaceAll("/", "_0"));
            moColumnInfo.put("text",
                    GUIUtil.getSchemaFileName(normalAttribute)+":"+GUIUtil.getI18nKey(normalAttribute));
            moColumnInfos.add(moColumnInfo);
        }
        
        return moColumnInfos;
    }

    /**
     * Depth-first search comparing xpaths case-insensitively. Each group is tested before its
     * children, the first match wins, and null means no group matched.
     */
    private AttributeTypeGroup getGroupByXpath(String groupXpath,
            List<AttributeTypeGroup> groupList)
    {
        AttributeTypeGroup attrTypeGroup = null;
        
        for (AttributeTypeGroup group : groupList)
        {
            if (group.getXPath().equalsIgnoreCase(groupXpath))
            {
                attrTypeGroup = group;
                break;
            }
            
            attrTypeGroup = getGroupByXpath(groupXpath,
                    group.getAttributeTypeGroupList());
            if (null != attrTypeGroup)
            {
                break;
            }
        }
        return attrTypeGroup;
    }
    
    private String getGUIXUI(GUIInfoID guiInfoID, MOType moType,
            ColumnProvider columnProvider, boolean isWorkSpace, String groupXpath)
        throws QatOperException
    {
        Assert.notNull(guiInfoID, "GUIInfoID must not be null.");
        
        // A cache miss parses and builds once; later calls for the same id reuse the widgets.
        GUIWidgetInfo guiInfo = this.guiWidgetInfoMap.get(guiInfoID);
        
        if (null == guiInfo)
        {
            GUIFileInfo guiFileInfo = null;
            try
            {
                guiFileInfo = this.guiFileInfoMgr.getGUIFileInfo(guiInfoID);
            }
            catch (DocumentException e)
            {
                LOGGER.error("get xui file Info failed. {}", e.getMessage());
                // The parse failure is wrapped with its cause kept, and nothing is cached, so the
                // next call retries.
                throw new QatOperException("get xui file Info failed.", e);
            }
            guiInfo = createGUIInfo(guiFileInfo);
            this.guiWidgetInfoMap.put(guiInfoID, guiInfo);
        }
        
        // Columns are recomputed on each call because they depend on per-call arguments, not on
        // the cached widgets.
        List<Map<String, String>> moColumnInfos = getColumnInfos(moType, columnProvider,
                isWorkSpace, groupXpath);
        
        return guiInfo.getXUI(moColumnInfos);
    }
    
    public void setGuiFileInfoMgr(GUIFileInfoMgr guiFileInfoMgr)
    {
        this.guiFileInfoMgr = guiFileInfoMgr;
    }
    
    public void setWidgetFactory(WidgetFactory widgetFactory)
    {
        this.widgetFactory = widgetFactory;
    }
}
