/*
 * Supplies the operation-log detail text for locking and unlocking an NE. The text is the
 * localized "lockne" string from the NE's security resource file, and it is the same whatever the
 * row contains.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * Lock object
 */
public class TENElock extends TENEExplorerBean {

    /**
     * Locale language
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * Base path
     */
    private static final String BASE_PATH = "necommon" + File.separator + "res" + File.separator;

    /**
     * stringSource
     */
    private static final String STRING_SOURCE = BASE_PATH + File.separator + "nesecurity" + File.separator
            + "nesecurityres_" + LANGUAGE + ".ini";

    /**
     * resource source
     */
    private TEResourceUtil resourceUtil = null;

    /**
     * get the detail description of lock and unlock.
     * 
     * @param rowparams
     * @return String
     */
    @Override
    public String getDetailStr(final RowParams rowparams) {

        // The resource path uses the language read once when the class loads, so a later language
        // change is not picked up. The file is looked up using the inherited neid field.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        String des_rtn = resourceUtil.getString("lockne");
        return des_rtn;
    }

}
