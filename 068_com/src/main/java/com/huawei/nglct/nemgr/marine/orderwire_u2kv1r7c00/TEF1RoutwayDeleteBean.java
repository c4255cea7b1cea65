package com.huawei.nglct.nemgr.marine.orderwire_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
*
* delete configuration information for the F1 data routeway. This operation is recorded in the operation log.
* 
*/

public class TEF1RoutwayDeleteBean extends TENEExplorerBean {
    /**
     * This bean reads the f1datarouteway resource file, and the language is fixed when the class
     * is loaded.
     */
    static String filePath = "marine" + File.separator + "res" + File.separator + "orderwire_u2kv1r7c00" + File.separator + "f1datarouteway_" + TESysManagerBean.getInstance().getlanguage() + ".ini";
    /**
    * Organize a string that is entered before deleting F1 data routeway to display information to be written to the operation log.
    * 
    * @param rowparams
    * @return operation details
    * @see TENEExplorerBean#getDetailStr(RowParams).
    */
    @Override
    public String getDetailStr(RowParams rowparams) {
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer sb = new StringBuffer();
        sb.append(res.getString("deleteF1")).append(" ");
        // The routwayid, firstdatarouteway and seconddatarouteway parameters must all be present;
        // the values are copied as text with no parsing.
        sb.append(res.getString("routwayid")).append(":").append(rowparams.getParam("routwayid").getValue()).append(",");
        sb.append(res.getString("firstdatarouteway")).append(":").append(rowparams.getParam("firstdatarouteway").getValue()).append(",");
        // The result has the form "label id:1,first:X,second:Y", with no trailing comma.
        sb.append(res.getString("seconddatarouteway")).append(":").append(rowparams.getParam("seconddatarouteway").getValue());
        
        return sb.toString();
    }
}
