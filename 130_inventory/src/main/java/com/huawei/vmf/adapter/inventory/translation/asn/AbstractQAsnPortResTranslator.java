/*
 * Supplies the resource identity bytes for ports. creatFDN serializes the device, chassis, slot,
 * parent-relative position and name through PortUniResIDParser. Both creatMOC forms give "PP".
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractQAsnPortResTranslator<AsnType extends FStruct, MOType>
        extends AbstractQAsnResTranslator<AsnType, MOType> 
{
	protected static final Logger logger = LoggerFactory
			.getLogger(AbstractQAsnPortResTranslator.class);

    @Override
    protected  byte[] creatFDN(Object mo)
    {
    	String strFDN = null;
        Port port = (Port)mo;
    	Integer portPartRelPosition = port.getParentRelPosition();
    	String portName = port.getName();
    	
    	// A missing position or name logs an error and returns null.
    	if(portPartRelPosition == null)
    	{
    		logger.error("port.getParentRelPosition is null in AbstractQAsnPortResTranslator");
    		return null;
    	}
    	else if(portName == null)
    	{
    		logger.error("port.getName is null in AbstractQAsnPortResTranslator");
    		return null;
    	}
    	
    	// A null device, chassis or slot also returns null, without a log entry.
    	if(null != port.getDevID()
    			&& null != port.getChassisID()
    			&& null != port.getSlotID()
    			&& null != port.getParentRelPosition())
    	{
    		PortUniResIDParser portUniResIDParser = new PortUniResIDParser(port.getDevID().intValue(),port.getChassisID().intValue(),port.getSlotID().intValue(),port.getParentRelPosition().intValue(),port.getName());
    		if(null != portUniResIDParser)
    		{
    			strFDN = portUniResIDParser.serialize();
    		}
    	}

    	// Uses the platform default charset.
    	return null == strFDN ? null : strFDN.getBytes();
    }

    @Override
    protected  byte[] creatMOC()
    {
        String moc = "PP";
        return null == moc ? null : moc.getBytes();
    }

    @Override
    protected  byte[] creatMOC(Object mo)
    {
    	  String moc = "PP";
        return null == moc ? null : moc.getBytes();
    }
}
