/*
 * Adapts the child-list batch-bind row factory for template rows by overriding three hooks: rows
 * get no delete-all image and an empty mandatory marker, and creation is blocked over a different
 * access-level range than in MOTypeTreeTableRowFactoryImpl.
 */
package com.huawei.vmf.qat.autogui.factory.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.autogui.datadictionary.ImageTextItem;
import com.huawei.vmf.qat.autogui.datadictionary.impl.TextItemImpl;

public class MOTypeTreeTableTemplateChildListRowFactory extends
        MOTypeTreeTableChildListBatchBindRowFactory {

    /**
     * <p>Title: getDeleteAllImage</p>
     * @return null, no delete-all image is shown
     */
    @Override
    protected ImageTextItem getDeleteAllImage() {
        // Null, not an empty item, signals that no delete-all image is shown.
        return null;
    }
    /**
     * <p>Title: getMandatoryTextItem</p>
     * @param type
     * @return an empty text item
     * @see com.huawei.vmf.qat.autogui.factory.impl.MOTypeTreeTableRowFactoryImpl#getMandatoryTextItem(com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType)
     */
    @Override
    protected ImageTextItem getMandatoryTextItem(final ComplexType type) {
        // Returns a new empty item on each call, as MOTypeTreeTableRowFactoryImpl does, so
        // template rows carry no mandatory marker.
        return new TextItemImpl("");
    }
    /**
     * <p>Title: cannotCreate</p>
     * @param moType
     * @return boolean
     * @see com.huawei.vmf.qat.autogui.factory.impl.MOTypeTreeTableRowFactoryImpl#cannotCreate(com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType)
     */
    @Override
    protected boolean cannotCreate(ComplexType moType) {
        // ZO types are never blocked from creation, whatever their access level.
        if (moType.isZOType()) {
            return false;
        }
        int accessLevel = moType.getAccessLevel().getAccessLevel();
        // Blocks levels from READ_ONLY up to, but not including, READ_WRITE;
        // MOTypeTreeTableRowFactoryImpl uses READ_CREATE as its upper bound instead.
        return AccessLevel.READ_ONLY.getAccessLevel() <= accessLevel 
               && AccessLevel.READ_WRITE.getAccessLevel() > accessLevel;
    }
}
