/*
 * Singleton service for the enabled or disabled state of MSI support port paths, stored as one
 * integer attribute. Saving writes 2 for enabled and 1 for disabled. Reading checks the attribute
 * id, the object-id length, that all ids are positive and the value code, and returns null on any
 * mismatch so the base query drops the element.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.service;

import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiSupportPort;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiSupportPortEnableStatus;

/**
 * The msi enabled state service class
 *
 **/
public final class TEMsiOverHeadEnableDBService extends TEMsiOverHeadDBServiceByPath<MsiSupportPortEnableStatus> {
    /**
     * Used both to build keys and to reject returned elements of another attribute.
     */
    private final static int MSI_ATTR_ID = 0xa7d992;

    /**
     * Created eagerly; the private constructor keeps this the only instance.
     */
    private final static TEMsiOverHeadEnableDBService INSTANCE = new TEMsiOverHeadEnableDBService();

    private final static int STATE_DISABLE = 1;

    private final static int STATE_ENABLE = 2;

    private TEMsiOverHeadEnableDBService() {
    }

    public static TEMsiOverHeadEnableDBService getInstance() {
        return INSTANCE;
    }

    @Override
    protected int getAttrId() {
        return MSI_ATTR_ID;
    }

    @Override
    public TEGnlValueElement transferGnlElement(MsiSupportPortEnableStatus object) {
        TEGnlValueElement element = new TEGnlValueElement();

        // Uses the same path-based key layout as queries, so saved and queried entries match.
        TEGeneralKeyValue key = transferGnlKey(MSI_ATTR_ID, object.getMsiSupportPort());
        TEGeneralValue value = this.transferGnlValue(object);
        element.setGnlKeyValue(key);
        element.setGnlValue(value);

        return element;
    }

    @Override
    public MsiSupportPortEnableStatus transferObject(TEGnlValueElement element) {

        int attrId = element.getGnlKeyValue().getAttrID();
        if (attrId != MSI_ATTR_ID) {
            return null;
        }

        int[] objId = element.getGnlKeyValue().getTEOBJECTID();
        // A length check before indexing avoids out-of-bounds reads on short ids.
        if (objId.length < LENGTH_OF_ID_OBJECT_TYPE_NE_BOARD_PORT_PATH) {
            return null;
        }
        // Any id of zero or below drops the element, for example path 0.
        if (objId[NE_ID_INDEX] <= 0 || objId[SLOT_ID_INDEX] <= 0
                || objId[PORT_INDEX] <= 0 || objId[PATH_INDEX] <= 0) {
            return null;
        }

        MsiSupportPort msiSupportPort = new MsiSupportPort();

        msiSupportPort.setNeId(objId[NE_ID_INDEX]);
        msiSupportPort.setSlotId(objId[SLOT_ID_INDEX]);

        // Reverses the abstract port id conversion done when the key was built.
        int portID = TEConfigurationDataMgr.getPortRelativeID(objId[PORT_INDEX]);
        msiSupportPort.setPort(portID);

        msiSupportPort.setPath(objId[PATH_INDEX]);

        MsiSupportPortEnableStatus msiSupportPortEnableStatus = new MsiSupportPortEnableStatus();
        msiSupportPortEnableStatus.setMsiSupportPort(msiSupportPort);

        int value = element.getGnlValue().getiValue();
        // Codes other than 1 or 2 are discarded, so a stored 0 yields null.
        if (value != STATE_ENABLE && value != STATE_DISABLE) {
            return null;
        }

        // Stored 2 maps to true and 1 to false.
        msiSupportPortEnableStatus.setState(value == STATE_ENABLE);

        return msiSupportPortEnableStatus;
    }

    @Override
    protected TEGeneralValue transferGnlValue(MsiSupportPortEnableStatus object) {
        TEGeneralValue value = new TEGeneralValue();
        // Inverse of the read mapping: true becomes 2 and false becomes 1.
        value.setiValue(object.isState() ? STATE_ENABLE : STATE_DISABLE);
        return value;
    }
}
