/*
 * Model for a licence revoke marker holding a single string, lcsRevoke. equals and hashCode use
 * the instanceof-plus-canEqual pattern, so a subclass can opt out of equality by overriding
 * canEqual. The VmfMO base takes part in both methods.
 */
package com.huawei.vmf.adapter.fservice.lcs.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 授权模型
 * 
 */
public class Lcs extends VmfMO
{
    /**
     * The value is the field's own name as a string.
     */
    public static final String LCSREVOKE = "lcsRevoke";

    private static final long serialVersionUID = -8353727341927501560L;

    // 授权吊销标识
    private String lcsRevoke;

    /**
     * 获取对象所属的那个功能的名称
     * 
     * @return FeatureName
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.LCS;
    }

    /**
     * Returns this so calls can be chained.
     */
    public Lcs setLcsRevoke(String lcsRevoke)
    {
        this.lcsRevoke = lcsRevoke;
        return this;
    }

    public String getLcsRevoke()
    {
        return lcsRevoke;
    }

    /**
     * equals 重写
     * 
     * @param o 对象
     * @return boolean
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof Lcs))
        {
            return false;
        }
        final Lcs other = (Lcs) o;
        // Asking the other object's canEqual keeps equals symmetric when a subclass narrows what
        // it accepts.
        if (!other.canEqual((Object) this))
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }
        final Object thisLcsRevoke = this.getLcsRevoke();
        final Object otherLcsRevoke = other.getLcsRevoke();
        if (thisLcsRevoke == null ? otherLcsRevoke != null : !thisLcsRevoke.equals(otherLcsRevoke))
        {
            return false;
        }
        return true;
    }

    /**
     * canEqual
     * 
     * @param other 对象
     * @return boolean
     */
    protected boolean canEqual(Object other)
    {
        return other instanceof Lcs;
    }

    /**
     * hashCode
     * 
     * @return int 返回码
     */
    @Override
    public int hashCode()
    {
        // Multiplies the base hash by 59 and adds the lcsRevoke hash, or 43 when it is null. With
        // a base hash of 1 and a null flag the result is 59 + 43 = 102.
        final int PRIME = 59;
        int result = super.hashCode();
        final Object lcsRevoke = this.getLcsRevoke();
        result = result * PRIME + (lcsRevoke == null ? 43 : lcsRevoke.hashCode());
        return result;
    }
}
