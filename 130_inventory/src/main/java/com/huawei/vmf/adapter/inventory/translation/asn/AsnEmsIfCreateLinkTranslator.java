/*
 * Fills an AsnEmsIfCreateLinkReq from an InnerLink so that a link is created between two chassis
 * of one device. The link ID comes from the inherited getInnerLinkID. StrUIDFactory builds each
 * endpoint ID from the device ID and that side's chassis position. The link type goes through
 * mapLinkType, and the operational status goes in as a single service state, while the port, view,
 * application and line width fields get fixed values.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.InnerLink;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractAsnEmsIfLinkTranslator;
import com.beldatra.imap.common.asn1.common.create.AsnEmsIfCreateLinkReq;
import com.beldatra.imap.common.asn1.common.resource.AsnSeviceState;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AsnEmsIfCreateLinkTranslator extends
    AbstractAsnEmsIfLinkTranslator<AsnEmsIfCreateLinkReq, InnerLink>
{
    /**
     * Static lookup shared by all instances; the static block fills it once, and encode only reads
     * it afterwards.
     */
    private static Map<Integer, Integer> mapLinkType = new HashMap<Integer, Integer>();
    // link types 1 to 3 are all sent as link type 205
    static {
        mapLinkType.put(1, 205);
        mapLinkType.put(2, 205);
        mapLinkType.put(3, 205);
    }
    @Override
    public void encode(InnerLink mo, AsnEmsIfCreateLinkReq asn, IAsnTranslationContext context)
        throws VMFException
    {
        StringBuffer linkIDBuffer = getInnerLinkID(mo);

        String linkID = linkIDBuffer.toString();

        StrUIDFactory factory = new StrUIDFactory();
        // mo.getDevID() must be non-null, since intValue() is called on it directly, here and
        // again for the right endpoint.
        factory.append("NE", mo.getDevID().intValue());
        factory.append("FR", mo.getLeftChassisPosition());
        asn.iUserID = BigInteger.ZERO;
        asn.oLink.strLinkID = linkID.getBytes(StandardCharsets.UTF_8);
        asn.oLink.strLabel = mo.getLinkName().getBytes(StandardCharsets.UTF_8);
        asn.oLink.strLeftObjID = factory.getStr().getBytes(StandardCharsets.UTF_8);
        asn.oLink.iLeftObjType = BigInteger.valueOf(0L);
        // The factory is reused for the right endpoint, so it is cleared first; otherwise the
        // right ID would continue from the parts of the left ID.
        factory.clear();
        factory.append("NE", mo.getDevID().intValue());
        factory.append("FR", mo.getRightChassisPosition());
        asn.oLink.strRightObjID = factory.getStr().getBytes(StandardCharsets.UTF_8);
        asn.oLink.iRightObjType = BigInteger.valueOf(0L);
        // Neither end names a port: both port IDs are empty byte arrays with port type 0.
        asn.oLink.strLeftPortID = "".getBytes(StandardCharsets.UTF_8);
        asn.oLink.iLeftPortType = BigInteger.valueOf(0L);
        asn.oLink.strRightPortID = "".getBytes(StandardCharsets.UTF_8);
        asn.oLink.iRightPortType = BigInteger.valueOf(0L);
        // Example: link type 2 is sent as 205, while a type outside the map, such as 7, passes
        // through unchanged as 7.
        if (mapLinkType.containsKey(mo.getLinkType())) {
            asn.oLink.iLinkType = BigInteger.valueOf(mapLinkType.get(mo.getLinkType()));
        }
        else {
            asn.oLink.iLinkType = BigInteger.valueOf(mo.getLinkType()); // 相同
        }

        asn.oLink.strComment = "created by VMF".getBytes(StandardCharsets.UTF_8);
        asn.oLink.iViewID = BigInteger.valueOf(101L); // 101

        AsnSeviceState state = new AsnSeviceState();
        state.iPos = BigInteger.ZERO;
        // The raw operational status is sent here, with no remapping.
        state.iStatus = BigInteger.valueOf(mo.getOperStatus());
        state.iStatusMask = BigInteger.ZERO;
        asn.oLink.oStatus.add(state);
        asn.oLink.iAppProcID = BigInteger.valueOf(51L); // 51
        asn.oLink.iLineWidth = BigInteger.valueOf(1);
    }

    @Override
    public Class<AsnEmsIfCreateLinkReq> getAsnClass() {
        return AsnEmsIfCreateLinkReq.class;
    }

    @Override
    public Class<InnerLink> getMoClass() {
        return InnerLink.class;
    }

}
