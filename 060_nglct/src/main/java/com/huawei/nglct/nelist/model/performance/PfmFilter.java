/*
 * Wraps one TEPfmMonObjID, created in the constructor so the getter returns an object unless the
 * setter stores null.
 */
package com.huawei.nglct.nelist.model.performance;

public class PfmFilter
{
    protected TEPfmMonObjID pfmmonobj;

    public PfmFilter()
    {
        pfmmonobj = new TEPfmMonObjID();
    }

    public TEPfmMonObjID getPfmmonobj()
    {
        return pfmmonobj;
    }

    public void setPfmmonobj(TEPfmMonObjID pfmmonobj)
    {
        this.pfmmonobj = pfmmonobj;
    }
}
