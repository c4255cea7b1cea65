/*
 * Produces rows for a single child MO instance. It keeps the parent's operation cell and, unless
 * creation is blocked, appends a delete image followed by spacer text.
 */
package com.huawei.vmf.qat.autogui.factory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextCell;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextItem;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageItemImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextItemImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.Constants;

public class MOTypeTreeTableChildRowFactory extends
        MOTypeTreeTableRowFactoryImpl
{
    @Override
    protected ImageTextCell generateOperation(ComplexType moType)
    {
        ImageTextCell motypeOperation = super.generateOperation(moType);
        
        if(this.cannotCreate(moType))
        {
            return motypeOperation;
        }
        
        ImageTextItem motypeImage = new ImageItemImpl("delete",Constants.IMAGE_DELETE,"jse.getI18nValue(\"qat:public\",\"popupmenu.delete_d\")");
        motypeOperation.add(motypeImage);
        // Two spacer items follow the delete image, presumably to keep the cell's layout in step
        // with list rows that carry more images.
        motypeOperation.add(new TextItemImpl("&nbsp;&nbsp;&nbsp;&nbsp;"));
        motypeOperation.add(new TextItemImpl("&nbsp;"));

        return motypeOperation;
    }
}
