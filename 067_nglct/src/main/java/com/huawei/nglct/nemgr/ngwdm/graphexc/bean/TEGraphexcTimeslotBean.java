/*
 * A sector shape for one time slot, with all of its geometry passed to the TESectorBean
 * constructor, plus a back link to its port.
 */
package com.huawei.nglct.nemgr.ngwdm.graphexc.bean;

import com.huawei.nglct.nemgr.ngwdm.graphexc.TEGraphexcConstants;

public class TEGraphexcTimeslotBean extends TESectorBean
{
    /**
     * Starts as null; only setParent changes it.
     */
    private TEGraphexcPortBean parent = null;

    public TEGraphexcTimeslotBean(int id, TEGraphexcConstants.SHAPE_TYPE type, int startAngle, int endAngle,
        int innerRadius, int outerRaidus) {
        super(id, type, startAngle, endAngle, innerRadius, outerRaidus);
    }

    public TEGraphexcPortBean getParent()
    {
        return parent;
    }

    public void setParent(TEGraphexcPortBean parent)
    {
        this.parent = parent;
    }
}
