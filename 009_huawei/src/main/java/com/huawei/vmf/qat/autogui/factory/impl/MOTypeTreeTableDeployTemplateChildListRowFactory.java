/*
 * Row factory for child lists in deploy templates. It keeps the batch-bind behaviour but uses
 * IMAGE_CLEAR for delete-all and shows no mandatory marker. It also narrows when creation is
 * blocked.
 */
package com.huawei.vmf.qat.autogui.factory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextItem;
import com.huawei.vmf.qat.autogui.datadictionary.impl.ImageItemImpl;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextItemImpl;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.Constants;

public class MOTypeTreeTableDeployTemplateChildListRowFactory extends MOTypeTreeTableChildListBatchBindRowFactory
{

    @Override
    protected ImageTextItem getDeleteAllImage()
    {
        return new ImageItemImpl("deleteAll", Constants.IMAGE_CLEAR,"jse.getI18nValue(\"qat:public\",\"popupmenu.deleteall_d\")");
    }

    @Override
    protected ImageTextItem getMandatoryTextItem(ComplexType moType)
    {
        return new TextItemImpl("");
    }

    @Override
    protected boolean cannotCreate(ComplexType moType)
    {
        // ZO types can always be created here, whatever their access level.
        if(moType.isZOType())
        {
            return false;
        }
        int accessLevel = moType.getAccessLevel().getAccessLevel();
        // Creation is blocked only for access levels at least READ_ONLY and strictly below
        // READ_WRITE, compared by their numeric levels.
        return (AccessLevel.READ_ONLY.getAccessLevel() <= accessLevel && AccessLevel.READ_WRITE.getAccessLevel() > accessLevel);
    }
}
