/*
 * Produces rows for a list of child MO types. Each basic row is tagged CHILD_MOTYPE_LIST and
 * carries this factory's fetched flag. The parent's operation cell is extended with add, spacer
 * and delete-all items unless creation is blocked. The label value is the xpath plus "List_d", and
 * a red asterisk marks lists whose minOccurs is above zero.
 */
package com.huawei.vmf.qat.autogui.factory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextCell;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextItem;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageItemImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextItemImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.Constants;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.TableRowType;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRow;

public class MOTypeTreeTableChildListRowFactory extends MOTypeTreeTableRowFactoryImpl
{
    /**
     * Instance state copied into every row built afterwards, so it must be set before rows are
     * generated.
     */
    private boolean fetched;
    protected TreeTableRow generateBasicRow(String parentId, String suffix, ComplexType moType)
    {
        TreeTableRow row = super.generateBasicRow(parentId, suffix, moType);
        
        row.setType(TableRowType.CHILD_MOTYPE_LIST);
        row.setFetched(isFetched());
        
        return row;
    }
    
    @Override
    protected ImageTextCell generateOperation(ComplexType moType)
    {
        // The parent's items stay first; the add and delete-all images are appended after them.
        ImageTextCell moTypeOperation = super.generateOperation(moType);
        
        if (this.cannotCreate(moType))
        {
            return moTypeOperation;
        }
        
        ImageTextItem moTypeImageAdd = new ImageItemImpl("new",Constants.IMAGE_INSERT,"jse.getI18nValue(\"qat:public\",\"popupmenu.add_d\")");
        ImageTextItem moTypeTextBlank = new TextItemImpl("&nbsp;");
        ImageTextItem moTypeImageDeleteAll = getDeleteAllImage();
        
        moTypeOperation.add(moTypeImageAdd);
        moTypeOperation.add(moTypeTextBlank);
        moTypeOperation.add(moTypeImageDeleteAll);
        
        return moTypeOperation;
    }
    
    protected String getCellValue(ComplexType moType)
    {
        return moType.getXPath()+"List_d";
    }
    
    /**
     * Overridable so subclasses can swap the delete-all image while keeping its id and tooltip.
     */
    protected ImageTextItem getDeleteAllImage()
    {
        return new ImageItemImpl("deleteAll",Constants.IMAGE_UNCLEAR,"jse.getI18nValue(\"qat:public\",\"popupmenu.deleteall_d\")");
    }
    
    protected ImageTextItem getMandatoryTextItem(ComplexType moType)
    {
        // minOccurs above zero means at least one entry is required, shown as a red asterisk;
        // otherwise the parent's marker applies.
        if(moType.getMinOccurs() > 0)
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
