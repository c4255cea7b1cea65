/*
 * Reads and updates custom column settings per MO type, with separate get and update pairs for
 * plain columns and tab columns; every method may throw QatOperException.
 */
package com.huawei.vmf.qat.service.infomgr;

import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;

public interface CustomColumnMgr {
    LightMOTree getCustomColumnData(String moType) throws QatOperException;

    LightMOTree getTabCustomColumnData(String moType) throws QatOperException;

    /**
     * Takes the changed data as a single LightMO, while the getters return a whole LightMOTree.
     */
    void updateCustomColumnData(String moType, LightMO moRequestLight) throws QatOperException;

    void updateCustomTabColumnData(String moType, LightMO moRequestLight) throws QatOperException;
}
