/*
 * Builds the initial tree-table rows for a filter view. It creates one key row for each ancestor
 * type between the schema's first root type and the given type, followed by one row for the type
 * itself. Row IDs are chained: each row's parent ID is built from the previous ancestor's XPath
 * and position suffix. The suffix grows by one "_0" per level. Every row produced through this
 * class's genMoRows has its child nodes cleared, so only the rows assembled here are shown.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRowsData;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.util.GUIUtil;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FilterTreeTableConfigGuiService extends AbstractTreeTableConfigGuiService
{
    private static final Logger logger = LoggerFactory.getLogger(FilterTreeTableConfigGuiService.class);

    /**
     * Appended once per ancestor level, so the length of the suffix records the depth of the next
     * row.
     */
    private String rowIdInitPosLabelSuffix = "_0";

    // 祖先层级只有一级时的数量
    private int ANCESTOR_MOTYPE_COUNT_ONE = 1;

    /**
     * <功能简述> 生成一个列表驱动数据视图的根节点
     * 
     * @param deviceForm  设备对象
     * @param moType      requelist的模型
     * @param columnProvider 属性提供方
     * @param mo          requelist的数据
     * @param valueColumnIds  输出列id
     * @return            treetable数据
     */
    @Override
    public List<TreeTableRowsData> generateInitTreeTableRowsGui(DeviceForm deviceForm,
                                                                 MOType moType, ColumnProvider columnProvider,
                                                                 LightMO mo, String[] valueColumnIds)
    {
        // The inherited getPosLabelSuffix supplies the seed suffix used by the first ancestor row.
        StringBuffer tmpSuffix = new StringBuffer(this.getPosLabelSuffix(""));
        TreeTableRowsData tableRowsData;
        String tmpParentRowId = "";
        // 根节点和父级节点的moType集合
        List<MOType> ancestorMOTypes = new ArrayList<MOType>();
        List<TreeTableRowsData> tableRowsDatas = new ArrayList<TreeTableRowsData>(ancestorMOTypes.size());
        
        // 获取根节点和父级节点的moType
        if(moType != null)
        {
            MOType parentMOType = moType.getParent();
            // 向上收集祖先,直到根节点为止
            while (null != parentMOType
                    && !moType.getSchema().getRootMOTypes().get(0).getXPath().equals(parentMOType.getXPath()))
            {
                ancestorMOTypes.add(0, parentMOType);
                parentMOType = parentMOType.getParent();
            }
        }
        else
        {
            logger.error("moType is null.");
        }
       
        TreeTableRowsData parentKeyRowsData = null;
        // The first ancestor row gets the total number of ancestor levels; each deeper row gets one less.
        int ancestorKeyLevelPosition = ancestorMOTypes.size();
        for (MOType ancestorMOTy0pe : ancestorMOTypes)
        {
            // 生成一行祖先MO数据
            parentKeyRowsData = genAncestorKeyMoRows(deviceForm, ancestorMOTy0pe, null, tmpParentRowId, tmpSuffix.toString(),
                    valueColumnIds, ancestorMOTypes.size() == ANCESTOR_MOTYPE_COUNT_ONE);

            // With ancestors [A, B], A gets position 2 and B gets position 1.
            parentKeyRowsData.setAncestorLevelPosition(ancestorKeyLevelPosition);
            ancestorKeyLevelPosition--;
            tableRowsDatas.add(parentKeyRowsData);

            // This ID becomes the parent row ID for the next ancestor or, after the loop, for the
            // type's own row.
            tmpParentRowId = GUIUtil.genRowId(ancestorMOTy0pe.getXPath(), tmpSuffix.toString());
            
            // 子对象的位置信息
            tmpSuffix.append(this.rowIdInitPosLabelSuffix);
        }
        
        // No MO list is passed and removeOperation is true. With no ancestors, the parent ID stays
        // empty and the seed suffix is used.
        tableRowsData =
                this.genMoRows(deviceForm, moType, null, columnProvider, tmpParentRowId, tmpSuffix.toString(),
                    valueColumnIds, true);
        tableRowsDatas.add(tableRowsData);
        return tableRowsDatas;
    }
    
    @Override
    protected TreeTableRowsData genMoRows(DeviceForm deviceForm, MOType moType, List<LightMO> mos,
            ColumnProvider columnProvider, String parentRowId, String suffix, String[] valueColumnIds,
            boolean removeOperation)
    {
        TreeTableRowsData moTreeTableRowsData =
                super.genMoRows(deviceForm, moType, mos, columnProvider, parentRowId, suffix, valueColumnIds, removeOperation);
        // 不返回子节点
        moTreeTableRowsData.setNodes(null);
        return moTreeTableRowsData;
    }

}
