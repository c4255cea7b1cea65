/*
 * Holds one EVPN MAC route limit setting for the MACM feature: the bound EVPN instance name, a
 * route count limit and an alert-only flag, each with a getter and setter. Equality and hashing
 * combine the parent's identity with evpnName alone, so the name acts as the key while the limit
 * and the flag are ordinary payload.
 */
package com.huawei.vmf.adapter.fservice.macm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import org.apache.commons.lang3.StringUtils;

public class EvpnMacRoute extends VmfMO
{
    private static final long serialVersionUID = 5669758549630020467L;
    public static final String EVPN_NAME = "evpnName";
    public static final String MAC_LIMIT = "macLimitNum";
    public static final String SIMPLY_ALART = "simplyAlert";

    private String evpnName;// 绑定的EVPN实例名称

    /**
     * Primitive long, so an unset limit reads as 0 rather than null.
     */
    private long macLimitNum; // MAC路由的数量

    private boolean simplyAlert; // 只告警开始，默认关

    /**
     *  equals
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Parent equality must hold first; only after that is the EVPN name compared.
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        if (obj instanceof EvpnMacRoute)
        {
            EvpnMacRoute other = (EvpnMacRoute) obj;
            // Only the instance name is compared, so two objects that differ only in macLimitNum
            // or simplyAlert are equal, and StringUtils.equals treats two null names as equal.
            return StringUtils.equals(evpnName, other.evpnName);
        }
        else
        {
            return false;
        }
    }

    /**
     *  hashCode
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes in the same single field that equals compares, which keeps the hash codes of equal
        // objects equal; a null name contributes 0.
        result = prime * result + ((evpnName == null) ? 0 : evpnName.hashCode());
        return result;
    }

    /**
     *  toString
     */
    @Override
    public String toString()
    {
        // Unlike equals, the text includes every field, with devID and vrID read through the
        // parent's getters.
        return this.getClass().getSimpleName() + "[devID=" + getDevID() + ", vrID=" + getVrID() + ", evpnName=" + evpnName + ", macLimitNum="
            + macLimitNum + ", simplyAlert=" + simplyAlert + "]";
    }

    /**
     *  getFeatureName
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.MACM;
    }

    /**
     * 获取evpnName
     * 获取属性evpnName。
     * @return 属性evpnName值。
     */
    public String getEvpnName()
    {
        return evpnName;
    }

    /**
     * 获取macLimitNum
     * 获取属性macLimitNum。
     * @return 属性macLimitNum值。
     */
    public long getMacLimitNum()
    {
        return macLimitNum;
    }

    /**
     * 获取simplyAlert
     * 获取属性simplyAlert。
     * @return 属性simplyAlert值。
     */
    public boolean isSimplyAlert()
    {
        return simplyAlert;
    }

    /**
     * 设置属性evpnName。<br>
     * @param evpnName evpnName
     */
    public void setEvpnName(String evpnName)
    {
        this.evpnName = evpnName;
    }

    /**
     * 设置属性macLimitNum。<br>
     * @param macLimitNum macLimitNum
     */
    public void setMacLimitNum(long macLimitNum)
    {
        this.macLimitNum = macLimitNum;
    }

    /**
     * 设置属性simplyAlert。<br>
     * @param simplyAlert simplyAlert
     */
    public void setSimplyAlert(boolean simplyAlert)
    {
        this.simplyAlert = simplyAlert;
    }
}
