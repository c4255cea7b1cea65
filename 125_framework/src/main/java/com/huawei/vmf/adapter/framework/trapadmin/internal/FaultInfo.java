/*
 * Wraps one reported fault, reading its fault ID, FDN and device ID when it is built. Callers set
 * the type, time and distinct flag afterwards. Because equality depends on the distinct flag, set
 * that flag before the fault goes into a hash-based collection.
 */
package com.huawei.vmf.adapter.framework.trapadmin.internal;

import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.trapadmin.FaultUtil;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.Objects;

/**
 * A reported fault while it waits in a fault scheduler. In a distinct group a fault equals an
 * earlier one of the same ID and FDN, which it replaces; otherwise each fault stands alone.
 */
public class FaultInfo
{
    private final AsnForwardFaultRptStrc asnFault;

    private final int faultID;

    private final String fdn;

    private int devID;

    private FaultType faultType;

    private long currTime;

    private boolean distinct;

    public FaultInfo(AsnForwardFaultRptStrc asnFault)
    {
        this.asnFault = asnFault;
        this.faultID = AsnUtil.intValue(asnFault.sFaultID);
        this.fdn = AsnUtil.strValue(asnFault.strFdn);
        this.devID = FaultUtil.getDevIdFromAlarm(asnFault);
    }

    public AsnForwardFaultRptStrc getAsnFault()
    {
        return asnFault;
    }

    public int getFaultID()
    {
        return faultID;
    }

    public int getDevID()
    {
        return devID;
    }

    public void setFaultType(FaultType faultType)
    {
        this.faultType = faultType;
    }

    public void setCurrTime(long currTime)
    {
        this.currTime = currTime;
    }

    public void setDistinct(boolean distinct)
    {
        this.distinct = distinct;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof FaultInfo))
        {
            return false;
        }
        FaultInfo other = (FaultInfo) obj;
        // Example: two faults with ID 5 and the same FDN are equal only if both are marked
        // distinct. If either is not distinct, a fault equals only itself.
        return distinct && other.distinct && faultID == other.faultID && Objects.equals(fdn, other.fdn);
    }

    @Override
    public int hashCode()
    {
        // The hash leaves out the distinct flag but still agrees with equals, because equal faults
        // always share ID and FDN.
        return Objects.hash(faultID, fdn);
    }

    @Override
    public String toString()
    {
        return "FaultInfo[faultID=" + faultID + ", fdn=" + fdn + ", devID=" + devID + ", faultType=" + faultType
            + ", currTime=" + currTime + "]";
    }
}
