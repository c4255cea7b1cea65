/*
 * Produces rows for the modify-clone view. It keeps the parent's operation cell and, unless
 * creation is blocked, appends only a delete image, with no spacer items.
 */
package com.huawei.vmf.qat.autogui.factory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextCell;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextItem;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageItemImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.Constants;

public class MOTypeTreeTableModifyCloneRowFactory extends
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
        
        ImageTextItem motypeImageDelete = new ImageItemImpl("delete",Constants.IMAGE_DELETE,"jse.getI18nValue(\"qat:public\",\"popupmenu.delete_d\")");

        motypeOperation.add(motypeImageDelete);
        
        return motypeOperation;
    }

}
