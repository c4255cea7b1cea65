/*
 * Filters current performance content in two stages. A record is kept only when the ComFilter type
 * filters keep it and at least one instance in olist contains its object.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.cursdhper.filter;

import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmBsCurDataFilterSeqOf1;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmBsCurDataFilterSeqOf2;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmBsCurDataFilterSeqOf3;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.addzero.ComContent;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.filter.ComFilter;

import java.util.ArrayList;
import java.util.List;

public class CurFilter extends ComFilter {

    /**
     * The constructor and setOlist store the given list reference itself.
     */
    private List<InstancePara> olist = new ArrayList<InstancePara>();

    public CurFilter(List<InstancePara> oList, AsnPfmBsCurDataFilterSeqOf1 mainType,
            AsnPfmBsCurDataFilterSeqOf2 subType, AsnPfmBsCurDataFilterSeqOf3 exType) {
        super(mainType, subType, exType);
        this.olist = oList;
    }

    /**
     * An empty instance list discards every record. The search stops at the first instance that
     * contains the record's object.
     */
    @Override
    public boolean isDiscard(ComContent content) {
        if (super.isDiscard(content)) {
            return true;
        }

        InstancePara curIns = content.obj;

        for (InstancePara para : olist) {
            if (para.isContain(curIns)) {
                return false;
            }
        }
        return true;
    }

    public List<InstancePara> getOlist() {
        return olist;
    }

    public void setOlist(List<InstancePara> olist) {
        this.olist = olist;
    }

}
