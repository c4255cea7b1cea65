/*
 * Produces child-list rows exactly like the list factory, tagged CHILD_MOTYPE_LIST with this
 * factory's fetched flag, labelled xpath plus "List_d", and starred when minOccurs is above zero.
 * The difference is that these rows get no operation cell. It extends the base row factory
 * directly, so none of the list factory's add or delete-all images apply.
 */
package com.huawei.vmf.qat.autogui.factory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextCell;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextItem;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextItemImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.TableRowType;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRow;

public class MOTypeTreeTableChildListRowWithoutOperationFactory extends
        MOTypeTreeTableRowFactoryImpl
{
    private boolean fetched;
    
    protected TreeTableRow generateBasicRow(String parentId, String suffix,
            ComplexType moType)
    {
        TreeTableRow row = super.generateBasicRow(parentId, suffix, moType);
        
        row.setType(TableRowType.CHILD_MOTYPE_LIST);
        row.setFetched(isFetched());
        
        return row;
    }
    
    @Override
    protected ImageTextCell generateOperation(ComplexType moType)
    {
        // A null cell means no operation column content for these rows.
        return null;
    }
    
    protected String getCellValue(ComplexType moType)
    {
        return moType.getXPath() + "List_d";
    }
    
    protected ImageTextItem getMandatoryTextItem(ComplexType moType)
    {
        if (moType.getMinOccurs() > 0)
        {
            return new TextItemImpl("<font color=red>*</font>");
        }
        return super.getMandatoryTextItem(moType);
    }
    
    public boolean isFetched()
    {
        return fetched;
    }
    
    public void setFetched(boolean fetched)
    {
        this.fetched = fetched;
    }
}
