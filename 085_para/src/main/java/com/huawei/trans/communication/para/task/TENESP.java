package com.huawei.trans.communication.para.task;

import com.huawei.commextend.necoordinator.SPParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes one stored-procedure call: its name, a user procedure number, a result starting at 0,
 * and the parameter list. The two-argument constructor starts with an empty ArrayList, while the
 * three-argument one stores the given list reference.
 */
public class TENESP
{
    String spName;
    int userSPNo;
    int result = 0;
    List<SPParameter> paras = new ArrayList<SPParameter>();

    public TENESP(String spName, int userSPNo)
    {
        this.spName = spName;
        this.userSPNo = userSPNo;
    }
    public TENESP(String spName, int userSPNo, List<SPParameter> paras)
    {
        this.spName = spName;
        this.userSPNo = userSPNo;
        this.paras = paras;
    }
    /**
     * Uses only spName and userSPNo, matching equals, so result and paras never affect identity.
     * For example, a null name with userSPNo 7 gives 31 * (31 * 1 + 0) + 7 = 968.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((spName == null) ? 0 : spName.hashCode());
        result = prime * result + userSPNo;
        return result;
    }
    /**
     * Two calls with the same name and number are equal even when their parameters or results
     * differ, so a hash-based map or set keeps only one of them.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TENESP other = (TENESP) obj;
        if (spName == null)
        {
            if (other.spName != null)
                return false;
        }
        else if (!spName.equals(other.spName))
            return false;
        if (userSPNo != other.userSPNo)
            return false;
        return true;
    }
    
}
