/*
 * Shared base for encode-only inner-link translators, holding the constants they use and building
 * the textual link ID. getInnerLinkID joins a link's device, type and chassis positions into one
 * colon-separated key and logs it.
 */
package com.huawei.vmf.adapter.inventory.translation.abstrct;

import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.InnerLink;
import com.huawei.vmf.adapter.inventory.notify.InnerLinkChangeListener;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**抽象单向翻译器，只做编码
 *
 */
public abstract class AbstractAsnEmsIfLinkTranslator<AsnType extends FStruct,MOType> extends
    OnlyEncodeAsnTranslator<AsnType,MOType>{
    protected final static int EMF_VIEW_ID_PHYSIC = 101;

    /**
     * Log output goes under the InnerLinkChangeListener category, not this class's name.
     */
    protected static final Logger logger = LoggerFactory.getLogger(InnerLinkChangeListener.class);
    
    protected static final String ALARM_STATUE = "alarmState";
    
    protected static final String OPER_STATUE = "operState";
    
    protected static final String DEFAULT_COMMENT = "created by VMF";
    
    protected static final int LINK_LENGTH = 1;
    
    protected static final int CONNECTION_MODE = 0;

    protected static final int INNER_LINK = 2012;
    
    protected static final int PORT_STATUS_DEFAULT = 0;
    
    protected static final int PORT_TYPE_DEFAULT = 0;
    
    protected static final int OBJ_TYPE_NODE = 0;
    
    protected static final String PHY = "PHY:";
    
    protected static final String IDENTIFY = ":";
    
    /**
     * Builds "PHY:" followed by devID, linkType, left and right chassis positions, each separated
     * by ":". For example, device 5, type 2012 and positions 1 and 2 give "PHY:5:2012:1:2". Any
     * null value appears as the text "null". The buffer is returned so callers can keep appending.
     */
    protected   StringBuffer getInnerLinkID(InnerLink il)
    {
        StringBuffer linkIDBuffer = new StringBuffer();
        linkIDBuffer.append(PHY);
        linkIDBuffer.append(il.getDevID());
        linkIDBuffer.append(IDENTIFY);
        linkIDBuffer.append(il.getLinkType());
        linkIDBuffer.append(IDENTIFY);
        linkIDBuffer.append(il.getLeftChassisPosition());
        linkIDBuffer.append(IDENTIFY);
        linkIDBuffer.append(il.getRightChassisPosition());
        logger.info(linkIDBuffer.toString());
        return linkIDBuffer;
    }
}
