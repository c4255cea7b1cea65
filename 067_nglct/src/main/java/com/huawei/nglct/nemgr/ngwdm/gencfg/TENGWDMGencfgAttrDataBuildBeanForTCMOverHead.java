/*
 * Builds rows for the overhead attributes the factory files under type 2. Each matching entry gets
 * the base row, a grade from the object's ODU index and a level derived from the object's wave
 * number.
 */
package com.huawei.nglct.nemgr.ngwdm.gencfg;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;

public class TENGWDMGencfgAttrDataBuildBeanForTCMOverHead extends
        TENGWDMGencfgAttrDataBuildSuperBean {
    
    public TENGWDMGencfgAttrDataBuildBeanForTCMOverHead(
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
                // Level is the wave number plus one, so 0 gives "1" and 5 gives "6". It is read
                // even when the object has no wave number. The base row may already carry the same
                // number as W32WAVE_ATTR_MONWAVENUM.
                String tcmlev = String.valueOf(this.genAttrValue.getObjectID()
                        .getWaveNumInt() + 1);
                addParam(rowparams, "grade", oduIndex);
                // level
                addParam(rowparams, "level", tcmlev);
                businessparams.addRowParams(rowparams);
            }
        }
        data.setBussinessParams(businessparams);
        
        return data;
    }
    
    private void addParam(RowParams rowparams, String paramName, String specVal) {
        rowparams.addParam(paramName, specVal);
    }
}
