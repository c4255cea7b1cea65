/*
 * Builds the column model of a type's GUI, splitting its attributes into normal and advanced
 * column lists wrapped in widgets data. Either the caller's tab lists or the column provider
 * decide the split. Both paths turn each attribute into a ColumnInfo with its tooltip and GUI type
 * through generateColumnInfoWithAttributes. Subclasses can change the provider path by overriding
 * generateColumnNormalAttributes.
 */
package com.huawei.vmf.qat.autogui.guimodelfactory.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.autogui.guimodelfactory.BasicGUIModelFactory;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.GUIModel;
import com.huawei.vmf.qat.autogui.service.impl.GUIModelImpl;
import com.huawei.vmf.qat.autogui.widgetsdata.ColumnCustomData;
import com.huawei.vmf.qat.autogui.widgetsdata.ColumnInfo;
import com.huawei.vmf.qat.autogui.widgetsdata.WidgetsData;
import com.huawei.vmf.qat.service.support.impl.TooltipProviderImpl;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @see com.huawei.vmf.qat.autogui.guimodelfactory.BasicGUIModelFactory
 */
public class ColumnGUIModelFactoryImpl implements BasicGUIModelFactory {
    
    private static final Logger logger = LoggerFactory.getLogger(ColumnGUIModelFactoryImpl.class);
    
    @Override
    public GUIModel genarateBasicGUIModel(ComplexType motype, List<String> targetList, ColumnProvider columnProvider,boolean isWorkSpace,String groupXpath,List<AttributeType> tabNormalList, List<AttributeType> tabAllList)  {
        ColumnCustomData columnCustomData = new ColumnCustomData();
        List<ColumnInfo> normalColumnInfoList = new ArrayList<ColumnInfo>();
        List<ColumnInfo> advancedColumnInfoList = new ArrayList<ColumnInfo>();
        // A non-empty tabAllList takes priority. In that case motype and columnProvider are
        // unused, and obsolete attributes are not filtered out.
        if (0 != tabAllList.size()){
        	generateColumnInfoWithAttributes(normalColumnInfoList,tabNormalList,false);      	
        	// Removes from tabAllList, which is the caller's own list, each attribute that shares
        	// an xpath with a normal one, so that it appears only once. Breaking right after the
        	// remove stops the inner loop from going on over the changed list. With normal [a] and
        	// all [a, b], advanced gets [b].
        	for(AttributeType attr : tabNormalList){
        		for(AttributeType att : tabAllList){
        			if(attr.getXPath().equals(att.getXPath())){
        				tabAllList.remove(att);
        				break;
        			}
        		}
        	}
        	generateColumnInfoWithAttributes(advancedColumnInfoList,tabAllList,false);
        }else {
        	generateColumnNormalAttributes(motype, columnProvider, normalColumnInfoList);
	        List<AttributeType>  advancedAttributeList = columnProvider.getAdvanceAttributes(motype);
	        removeObsoleteType(advancedAttributeList);
	        generateColumnInfoWithAttributes(advancedColumnInfoList,advancedAttributeList,false);
        }
        // When only advanced columns exist they are moved into the normal list, so the normal list
        // is never empty while advanced has entries.
        if(CommonUtil.isEmpty(normalColumnInfoList) && !CommonUtil.isEmpty(advancedColumnInfoList)){
			normalColumnInfoList.addAll(advancedColumnInfoList);
			advancedColumnInfoList.clear();
		}
        columnCustomData.setNormalProperty(normalColumnInfoList);
        columnCustomData.setAdvancedProperty(advancedColumnInfoList);
        WidgetsData widgetsData = new WidgetsData();
        widgetsData.setColumnCustomData(columnCustomData);
        GUIModel guiModel = new GUIModelImpl();    
        guiModel.setWidgetsData(widgetsData);
        return guiModel;
    }

    protected void generateColumnNormalAttributes(ComplexType motype, ColumnProvider columnProvider,
            List<ColumnInfo> normalColumnInfoList) {
        // the column model items whom are "normal" property of a motype are constructed here.
        List<AttributeType>  normalAttrubuteList = columnProvider.getNormalAttributes(motype);
        removeObsoleteType(normalAttrubuteList);
        generateColumnInfoWithAttributes(normalColumnInfoList,normalAttrubuteList,false);
    }

    private void removeObsoleteType(List<AttributeType> attrTypeList) {
        List<AttributeType> tempList =  new ArrayList<AttributeType>();
        // Iterates over a copy because removing from the list being iterated would throw
        // ConcurrentModificationException.
        tempList.addAll(attrTypeList);
        for(AttributeType attrType : tempList){
            // remove attributes whose status annotation is obsolete
            if ("obsolete".equalsIgnoreCase((String)attrType.getAnnotation().get("status"))){
                attrTypeList.remove(attrType);
                logger.info("the obsolete type has been removed,xpath = {}",attrType.getXPath());
            }
        }
    }
    
    /**
     * Appends one ColumnInfo per attribute in input order. The attribute's xpath fills two
     * arguments, the key flag passes as is, and required is the inverse of allowNull. Whether a
     * default value exists is also passed, and isParentXpath goes through unchanged.
     */
    protected void generateColumnInfoWithAttributes(List<ColumnInfo> normalColumnInfoList,
            List<AttributeType> attrubuteList,boolean isParentXpath) {
    	TooltipProviderImpl tool = new TooltipProviderImpl();
        for(AttributeType attribute : attrubuteList) {            
            ColumnInfo columnInfo = new ColumnInfo(attribute.getXPath(), attribute.isKey(), !attribute.isAllowNull(), 
            		null != attribute.getDefaultValue(), attribute.getXPath(), true,isParentXpath);
            String tooltip = tool.genTooltip(attribute);
            columnInfo.setTooltip(tooltip);
            String type = GuiTool.getType(attribute);        
            columnInfo.setType(type);
            normalColumnInfoList.add(columnInfo);
        }
    }

}
