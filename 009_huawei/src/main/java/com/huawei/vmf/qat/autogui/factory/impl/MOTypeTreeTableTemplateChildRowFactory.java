package com.huawei.vmf.qat.autogui.factory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;

/**
 * this class truly generates a row data for MOType row in template.
 */
public class MOTypeTreeTableTemplateChildRowFactory extends MOTypeTreeTableChildRowFactory {

    /**
     * <p>Title: cannotCreate</p>
     * @param moType
     * @return boolean
     * @see com.huawei.vmf.qat.autogui.factory.impl.MOTypeTreeTableRowFactoryImpl#cannotCreate
     * (com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType)
     */
    @Override
    protected boolean cannotCreate(ComplexType moType) {
        if (moType.isZOType()) {
            return false;
        }
        int accessLevel = moType.getAccessLevel().getAccessLevel();
        // Same rule as the template child list factory: ZO types pass, otherwise levels from
        // READ_ONLY up to, but not including, READ_WRITE cannot create.
        return AccessLevel.READ_ONLY.getAccessLevel() <= accessLevel 
               && AccessLevel.READ_WRITE.getAccessLevel() > accessLevel;
    }
}
