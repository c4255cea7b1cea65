/*
 * Builds rows for the overhead attributes the factory files under type 1. Each entry matching the
 * requested ID yields the base row plus a grade column from the object's ODU index and a level
 * column fixed at "1".
 */
package com.huawei.nglct.nemgr.ngwdm.gencfg;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;

public class TENGWDMGencfgAttrDataBuildBeanForPMOverHead extends
        TENGWDMGencfgAttrDataBuildSuperBean {
    
    public TENGWDMGencfgAttrDataBuildBeanForPMOverHead(
            TEGenAttrObjectValue attrValue) {
        super(attrValue);
    }
    
    @Override
    public Datainterface getAttrDatainterface(int attrID) {
        Datainterface data = new Datainterface();
        BussinessParams businessparams = new BussinessParams();
        RowParams rowparams;
        TEGenValue genValue;
        for (int i = 0; i < this.genAttrValue.getAttrIDList().size(); i++) {
            genValue = (TEGenValue) this.genAttrValue.getAttrIDList().get(i);
            if (genValue.getAttrID() == attrID) {
                rowparams = super.createAttrDataRow(genValue);
                // grade
                String oduIndex = String.valueOf(this.genAttrValue
                        .getObjectID().getODUIndexInInt());
                addParam(rowparams, "grade", oduIndex);
                // level
                addParam(rowparams, "level",
                        String.valueOf(1));
                // Produces one row per matching entry, so duplicate entries with the same ID give
                // duplicate rows; with no match the parameter set stays empty.
                businessparams.addRowParams(rowparams);
            }
        }
        data.setBussinessParams(businessparams);
        
        return data;
    }
    
    /**
     * Adds the name and value unchanged, with no check on either.
     */
    private void addParam(RowParams rowparams, String paramName, String specVal) {
        rowparams.addParam(paramName, specVal);
    }
}
