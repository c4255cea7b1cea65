/*
 * Converts a VPWS switch pseudowire object to its FDN string and parses an FDN back into such an
 * object. If an IVpwsSwitchPwFdnParserExtPoint service is registered, both directions hand the
 * whole job to it. Otherwise SpwUniResIDParser does the encoding and decoding field by field. When
 * decoding, an FDN that carries a receive label is first offered to a second service,
 * IVpwsSwitchPwFdnParserExt, and its non-null result is used in place of the default decoding.
 */
package com.huawei.vmf.adapter.fservice.pwe3.fdn;

import com.huawei.vmf.adapter.common.fdn.service.SpwUniResIDParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPw;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

public class VpwsSwitchPwFdnParser extends AbstractFdnParser<VpwsSwitchPw>
{

    @Override
    public String getFdn(VpwsSwitchPw mo)
    {
        // The service is looked up again on every call, so registering or removing it changes
        // behaviour without rebuilding this parser.
        IVpwsSwitchPwFdnParserExtPoint vpwsSwitchPwFdnParserExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IVpwsSwitchPwFdnParserExtPoint.class);
        if(null != vpwsSwitchPwFdnParserExtPoint)
        {
            return vpwsSwitchPwFdnParserExtPoint.getFdn(mo);
        }
        SpwUniResIDParser parser = new SpwUniResIDParser();
        parser.setDevID(mo.getDevID());
        parser.setVrID(mo.getVrID());
        parser.setPwType(mo.getPwType());
        parser.setPeerIP(mo.getPeerIp());
        // The receive label and the PW ID are not both written: when both are set, only the
        // receive label goes in and setPwID is never called. For example, receiveLabel 1024 with
        // pwId 7 gives an FDN keyed by the label alone.
        if(null != mo.getReceiveLabel())
        {
            parser.setReceiveLabel(mo.getReceiveLabel());
        }
        else if(null != mo.getPwId())
        {
            parser.setPwID(mo.getPwId());
        }
        // The transmit label is independent of the branch above and is added whenever it is
        // present.
        if(null != mo.getTransmitLabel())
        {
            parser.setTransmitLabel(mo.getTransmitLabel());
        }
        return parser.serialize();
    }

    @Override
    public VpwsSwitchPw getIndexMo(String fdn)
    {
        IVpwsSwitchPwFdnParserExtPoint vpwsSwitchPwFdnParserExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IVpwsSwitchPwFdnParserExtPoint.class);
        IVpwsSwitchPwFdnParserExt vpwsSwitchPwFdnParserExt = ExtendPointServiceMgr.getInstance().getExtendPoitService(IVpwsSwitchPwFdnParserExt.class);
        if(null != vpwsSwitchPwFdnParserExtPoint)
        {
            return vpwsSwitchPwFdnParserExtPoint.getIndexMo(fdn);
        }
    
        VpwsSwitchPw mo = new VpwsSwitchPw();
        // The new object keeps the exact FDN it was parsed from, and the fields below are filled
        // from the decoded parts.
        mo.setFdn(fdn);
        SpwUniResIDParser parser = new SpwUniResIDParser();
        parser.deserialize(fdn);
            
        // For a label-keyed FDN, a non-null result from the second service is returned as is. A
        // null result falls through to the default decoding below.
        if(null != parser.getReceiveLabel())
        {
            VpwsSwitchPw switchPw = vpwsSwitchPwFdnParserExt.getIndexMo(fdn);
            if(null != switchPw)
            {
                return switchPw;
            }
            
        }
        mo.setDevID(parser.getDevID());
        mo.setVrID(parser.getVrID());
        // The FDN does not encode the instance type, so every object built by the default decoding
        // is marked VPWS_SWITCH.
        mo.setInstanceType(VpwsInstance.INSTANCE_TYPE_ENUM.VPWS_SWITCH);
        mo.setPwType(parser.getPwType());
        // Parts missing from the FDN are not set, so those fields keep the new object's default
        // values.
        if(null != parser.getPwID())
        {
            mo.setPwId(parser.getPwID());
        }
        if(null != parser.getPeerIP())
        {
            mo.setPeerIp(parser.getPeerIP());
        }
        if(null != parser.getReceiveLabel())
        {
            mo.setReceiveLabel(parser.getReceiveLabel());
        }
        if(null != parser.getTransmitLabel())
        {
            mo.setTransmitLabel(parser.getTransmitLabel());
        }
        return mo;
    }

    public Class<VpwsSwitchPw> getMoClass()
    {
        return VpwsSwitchPw.class;
    }

}
