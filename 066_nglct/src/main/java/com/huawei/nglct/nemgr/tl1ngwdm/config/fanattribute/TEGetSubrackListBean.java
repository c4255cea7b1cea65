/*
 * Builds the subrack list of an NE as rows of a Datainterface. Each subrack becomes one row
 * carrying its ID, its logical type and a display name read from a language-specific resource
 * file. The reply ends with the error message for code 0.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.fanattribute;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class TEGetSubrackListBean extends TETL1NEExplorerBean
{
    private static final String BASE_PATH = "necommon" + File.separator + "res" + File.separator;

    /**
     * Built once when the class is initialised, so it uses the language in effect at that moment;
     * a later language change does not reach this path.
     */
    private static final String PAKAGE_PATH = BASE_PATH + "subrackres_" + TESysManagerBean.getInstance().getlanguage() +  ".ini";
    
    @Override
    public Datainterface performBussinessProcess(int neid,
            SubFunc subfunc,
            Datainterface dtInput,
            Datainterface memoryData,
            String userName,
            String IP) {
        this.neid = neid;
        this.outputData = new Datainterface();
        BussinessParams bussinessparams =  new BussinessParams();
        outputData.setBussinessParams(bussinessparams);

        TENE ne = TENEListUtils.getNEObj(neid);
        List subrackList = ne.getSubrackList();
        // Collections.sort orders the subracks by their natural ordering, so the rows come out in
        // that order; the elements must be mutually Comparable.
        Collections.sort(subrackList);
        int len = subrackList.size();
        for (int i = 0; i < len; ++i)
        {
            RowParams row = new RowParams();
            String subrackId = ((TESubrack)subrackList.get(i)).getSubrackID();
            String subrackType = ((TESubrack)subrackList.get(i)).getLogicSubrackType();
            String subrackMemo = ((TESubrack)subrackList.get(i)).getSubrackName();
            // The localised label is looked up under "shelf" plus the ID, and the subrack name
            // follows in brackets. For example, ID "2" named "East" gives the resource value for
            // "shelf2" followed by "(East)".
            String subrackName = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("shelf" + subrackId) + "(" + subrackMemo + ")";
            row.addParam(constructParma("subrackid", subrackId));
            row.addParam(constructParma("subrackType", subrackType));
            // The subrackMemo param carries the combined label, not the bare subrack name.
            row.addParam(constructParma("subrackMemo", subrackName));
            outputData.getBussinessParams().addRowParams(row);
        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }

    private Param constructParma(String key, String value)
    {
        Param p = new Param();
        p.setName(key);
        p.setValue(value);
        return p;
    }
}
