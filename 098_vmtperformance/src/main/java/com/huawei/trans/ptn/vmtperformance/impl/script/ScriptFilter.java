/*
 * Decides which history-data rows an export keeps: a row is kept only when some entry in the held
 * instance list contains the row's instance, so an empty list discards every row.
 */
package com.huawei.trans.ptn.vmtperformance.impl.script;

import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.addzero.ComContent;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.filter.ComFilter;

import java.util.ArrayList;
import java.util.List;

public class ScriptFilter extends ComFilter
{

    private List<InstancePara> olist = new ArrayList<InstancePara>();

    public ScriptFilter(List<InstancePara> oList)
    {
        // Stores the caller's list itself, so clearing or changing it later also changes what this
        // filter matches.
        olist = oList;
    }

    @Override
    public boolean isDiscard(ComContent content)
    {
        // Returns false at the first containing entry; true means no entry matched.
        InstancePara curIns = content.obj;
        for (InstancePara para : olist)
        {
            if (para.isContain(curIns))
            {
                return false;
            }
        }
        return true;
    }

    public List<InstancePara> getOlist()
    {
        return olist;
    }

    public void setOlist(List<InstancePara> olist)
    {
        this.olist = olist;
    }

}
