/*
 * Builds the FDN for a static PW instance on top of PwUniResIDParser, adding a peer IP to the PW
 * ID, type and two labels. serialize writes NE, an optional VR and then six fragments. All values
 * are reached through getters, so the state lives in the parent type.
 */
package com.huawei.vmf.adapter.common.fdn.service;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

/**
 * 
 * 静态PW实例FDN解析器 <br/>
 * 
 * 
 */
public class SpwUniResIDParser extends PwUniResIDParser
{
    /**
     * 
     * <构造函数>
     */
    public SpwUniResIDParser(int devID, int vrID, Long pwID, int pwType, Long transmitLabel, Long receiveLabel, String peerIp)
    {
        super(devID, vrID, pwID, pwType, transmitLabel, receiveLabel);

        // The peer IP is set through the setter after the parent constructor, since the parent
        // constructor takes only the first six values.
        this.setPeerIP(peerIp);
    }

    public SpwUniResIDParser()
    {
        super();
    }

    public String serialize() throws UIDParseException
    {
        StrUIDFactory factory = new StrUIDFactory();

        factory.append("NE", this.getDevID());

        if (0 != this.getVrID())
        {
            factory.append("VR", this.getVrID());
        }

        StrLinker linker = new StrLinker();
        AsnUtil.linkFdnFragment(linker, this.getPwID());
        AsnUtil.linkFdnFragment(linker, this.getPwType());
        AsnUtil.linkFdnFragment(linker, this.getTransmitLabel());
        AsnUtil.linkFdnFragment(linker, this.getReceiveLabel());
        AsnUtil.linkFdnFragment(linker, this.getPeerIP());
        // A trailing empty fragment is added after the peer IP, so the value ends with one more
        // separator than the five data fields need.
        linker.append("");

        factory.append(this.getMOType(), linker.getStr());
        return factory.getStr();
    }

}
