/*
 * List message type of OperationCondition elements; the copy constructor fills a new list from an
 * existing one through the inherited copy.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class OperationConditionList extends BaseFStructList<OperationCondition>
{
    private static final long serialVersionUID = 9129893939117955742L;
    
    public OperationConditionList()
    {
    
    }
    
    public OperationConditionList(OperationConditionList that)
    {
        copy(that);
    }
}
