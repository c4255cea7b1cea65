/*
 * Base for encode-only translators that build FDN and MOC bytes for port resources. creatFDN
 * serialises the port's full location through PortUniResIDParser. Both creatMOC variants give
 * "PP".
 */
package com.huawei.vmf.adapter.inventory.translation.abstrct;

import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.nio.charset.StandardCharsets;

import net.quarania.fstru.FStruct;

/**
 * <Description> 抽象QASN PO资源基类. <br>
 * 
 *
 */

public abstract class AbstractQAsnPortResTranslator<AsnType extends FStruct, MOType> extends
        AbstractQAsnResTranslator<AsnType, MOType>
{

    @Override
    protected byte[] creatFDN(Object mo)
    {
        // The MO must be a Port. If dev, chassis, slot, subslot, parent position or name is null,
        // an empty array comes back instead of an FDN.
        Port port = (Port)mo;
        if (null != port.getDevID() && null != port.getChassisID() && null != port.getSlotID())
        {
            if (null == port.getSubSlotID() || null == port.getParentRelPosition() || null == port.getName())
            {
                return new byte[0];
            }
            String strFDN = new PortUniResIDParser(port.getDevID(), port.getChassisID(), port.getSlotID(), port
                .getSubSlotID(), port.getParentRelPosition(), port.getName()).serialize();
            // A null serialized string gives null rather than an empty array.
            return null == strFDN ? null:strFDN.getBytes(StandardCharsets.UTF_8);
        }
        return new byte[0];
    }

    @Override
    protected byte[] creatMOC()
    {
        return "PP".getBytes(StandardCharsets.UTF_8);
    }

    protected byte[] creatMOC(Object mo)
    {
        return "PP".getBytes(StandardCharsets.UTF_8);
    }
}
