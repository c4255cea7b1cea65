/*
 * Base for encode-only link translators. It supplies shared constants, a logger and the builder
 * for inner-link identifiers. Subclasses extend OnlyEncodeAsnTranslator and call getInnerLinkID to
 * turn an InnerLink into the colon-separated "PHY:" key.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.InnerLink;
import com.huawei.vmf.adapter.inventory.notify.InnerLinkChangeListener;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractAsnEmsIfLinkTranslator<AsnType extends FStruct, MOType>
		extends OnlyEncodeAsnTranslator<AsnType, MOType> {

	protected static final String ALARM_STATUE = "alarmState";
	protected static final String DEFAULT_COMMENT = "created by VMF";
	
	protected static final int	CONNECTION_MODE = 0;                                             
    protected static final int	EMF_VIEW_ID_PHYSIC = 101;                                     
	/**
	 * Separator between the fields of a link ID.
	 */
	protected static final String IDENTIFY = ":";
	protected static final int LINK_LENGTH  = 1;//default one
	
	/**
	 * The logger is created for the InnerLinkChangeListener class, so messages from every subclass
	 * are logged under that listener's category.
	 */
	protected static final Logger logger = LoggerFactory
			.getLogger(InnerLinkChangeListener.class);

	protected static final int INNER_LINK = 0x7dc;                                                  
	protected static final int OBJ_TYPE_NODE = 0x0000;                                              

	protected static final String PHY = "PHY:";
    protected static final String OPER_STATUE ="operState";
    
    protected static final int PORT_STATUS_DEFAULT=0;//default 
    protected static final int PORT_TYPE_DEFAULT=0;//default
    
	/**
	 * Appends the prefix, then the device ID, link type, left chassis position and right chassis
	 * position, with ":" between them. For example, device 5, link type 2, left 1 and right 3 give
	 * "PHY:5:2:1:3". The result is logged at info level on every call. A StringBuffer is returned
	 * rather than a String, so the caller can keep appending.
	 */
	protected StringBuffer getInnerLinkID(InnerLink innerLink) {

		// PHY:devID:linkType:leftChassisPosition:rightChassisPosition
		StringBuffer linkIdBuffer = new StringBuffer();
		linkIdBuffer.append(PHY);
		linkIdBuffer.append(innerLink.getDevID());
		linkIdBuffer.append(IDENTIFY);
		linkIdBuffer.append(innerLink.getLinkType());
		linkIdBuffer.append(IDENTIFY);
		linkIdBuffer.append(innerLink.getLeftChassisPosition());
		linkIdBuffer.append(IDENTIFY);
		linkIdBuffer.append(innerLink.getRightChassisPosition());

		logger.info(linkIdBuffer.toString());
		return linkIdBuffer;
	}
}
