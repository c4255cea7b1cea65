/*
 * Builds rows for the latency-mode attribute. Each entry whose ID matches yields the base row,
 * then a grade column from the object's ODU index and, when nonzero, a level column. Both helpers
 * read only the shared object ID, so every row built for one object gets the same grade and level.
 */
package com.huawei.nglct.nemgr.ngwdm.gencfg;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;

public class TENGWDMGencfgAttrDataBuildBeanForLATENCE extends
        TENGWDMGencfgAttrDataBuildSuperBean {
    
    public TENGWDMGencfgAttrDataBuildBeanForLATENCE(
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
                // Calls the base builder explicitly, so the location columns and the QX-named
                // value are the same as the default bean's.
                rowparams = super.createAttrDataRow(genValue);
                addGradeParam(rowparams, genValue.getAttrName());
                addLevelParam(rowparams, genValue.getAttrName());
                businessparams.addRowParams(rowparams);
            }
        }
        data.setBussinessParams(businessparams);
        return data;
    }
    
    /**
     * 添加grade参数
     * @param rowparams
     * @param attrId
     */
    private void addGradeParam(RowParams rowparams, String attrId) {
        
        String oduIndex = String.valueOf(this.genAttrValue.getObjectID()
                .getODUIndexInInt());
        rowparams.addParam("grade", oduIndex);
    }
    
    
    /**
     * 添加level
     * @param rowparams
     * @param attrId
     */
    private void addLevelParam(RowParams rowparams, String attrId) {
        
        // level
        String levelParameter = String.valueOf(this.genAttrValue.getObjectID()
                .getLevelValue());
        // A level of 0 leaves the column out entirely; for example, a level of 3 adds "level" =
        // "3".
        if (!levelParameter.equals("0")) {
            rowparams.addParam("level", levelParameter);
        }
    }
    
}
