/*
 * Collects the faults of one device and one fault group, then passes them to the group's listener
 * in a single call. Callers set devID and group, add faults, and then call handleFaults. equals
 * and hashCode use only devID and group, so a set or map holds one buffer per device and group,
 * however many faults each buffer carries.
 */
package com.huawei.vmf.adapter.framework.trapadmin.internal;

import com.huawei.vmf.adapter.framework.trapadmin.FaultGroup;
import com.huawei.vmf.adapter.framework.trapadmin.IFaultListener;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One batch of faults of one device and one group, handed to the group's listener. Two batches of
 * the same device and group are equal, so only one of them runs at a time.
 */
public class FaultBuffer
{
    private static final Logger LOGGER = LoggerFactory.getLogger(FaultBuffer.class);

    private int devID;

    private FaultGroup group;

    private final List<AsnForwardFaultRptStrc> faults = new ArrayList<AsnForwardFaultRptStrc>();

    public void setDevID(int devID)
    {
        this.devID = devID;
    }

    public void setGroup(FaultGroup group)
    {
        this.group = group;
    }

    public void addFault(AsnForwardFaultRptStrc fault)
    {
        faults.add(fault);
    }

    public void handleFaults()
    {
        IFaultListener listener = group.getListener();
        // With no listener the faults are not kept: the batch size is logged and the call returns.
        if (null == listener)
        {
            LOGGER.warn("no listener for fault group {}, {} faults of device {} dropped", group, faults.size(), devID);
            return;
        }
        listener.handle(faults);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof FaultBuffer))
        {
            return false;
        }
        FaultBuffer other = (FaultBuffer) obj;
        // Groups are compared by reference, and the fault list is not compared, so buffers with
        // different faults can still be equal.
        return devID == other.devID && group == other.group;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(devID, group);
    }

    @Override
    public String toString()
    {
        return "FaultBuffer[devID=" + devID + ", group=" + group + ", faults=" + faults.size() + "]";
    }
}
