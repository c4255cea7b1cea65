/*
 * Converts an LDP session, made up of device, VR and ingress and egress LSR ids, to and from an
 * FDN with NE, an optional VR and LDPSESSION keys. The fragment holds the egress id first and the
 * ingress id second. serialize writes them in that order and deserialize reads them in that order
 * and returns this. toString lists the four fields.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;

/**
 * LdpSession的UNI类ID解析器/生成器<br>
 * 
 *
 */
public class LdpSessionUniResIDParser extends AbstractUniResIDParser {
    /**
     * LdpSession 的mo type
     */
    public static final String TYPE = "LDPSESSION";
    
    private String    ingressLsrID;
    
    private String    egressLsrID;

    /**
     * ldpsession构造函数
     *
     * @param devID 参数
     * @param vrID 参数
     * @param ingressLsrID 参数
     * @param egressLsrID 参数
     */
    public LdpSessionUniResIDParser(int devID, int vrID, String ingressLsrID, String egressLsrID) {
        this.devID = devID;
        this.vrID = vrID;
        this.ingressLsrID = ingressLsrID;
        this.egressLsrID = egressLsrID;
    }


    @Override
    public Object deserialize(String fdn)
            throws UIDParseException {
        StrUIDParser detailES = parseFdn(fdn, TYPE);
        // A missing NE gives -1 and a missing VR gives 0.
        setDevID(intValue(detailES.strValue("NE"), -1));
        setVrID(intValue(detailES.strValue("VR"), 0));
        StrSpliter spiter = parseFragment(detailES.strValue("LDPSESSION"));
        // The first field is the egress id, matching the order in serialize; changing the order on
        // one side only would swap the two ids.
        if (spiter.next()) {
            this.setEgressLsrID(spiter.strValue());
        }
        
        // If the fragment has only one field, the ingress id keeps whatever value it had before.
        if (spiter.next()) {
            this.setIngressLsrID(spiter.strValue());
        }
        
        return this;
    }


    @Override
    public String getMOType() {
        return TYPE;
    }


    @Override
    public String serialize()
            throws UIDParseException {
        StrUIDFactory fdnFactory = new StrUIDFactory();
        
        fdnFactory.append("NE", this.devID);
        // VR is written only when it is non-zero, matching the default of 0 that deserialize uses.
        if (0 != this.vrID) {
            fdnFactory.append("VR", this.vrID);
        }
        
        StrLinker linker = new StrLinker();
        linker.append(this.egressLsrID).append(this.ingressLsrID);
        
        fdnFactory.append("LDPSESSION", linker.getStr());
        
        return fdnFactory.getStr();
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LdpSessionUniResIDParser [devID=");
        builder.append(devID);
        builder.append(", vrID=");
        builder.append(vrID);
        builder.append(", ingressLsrID=");
        builder.append(ingressLsrID);
        builder.append(", egressLsrID=");
        builder.append(egressLsrID);
        builder.append("]");
        return builder.toString();
    }


    /**
     * 默认的构造函数
     *
     */
    public LdpSessionUniResIDParser() {
    }


    /**
     * @return egressLsrID
     */
    public String getEgressLsrID() {
        return egressLsrID;
    }


    /**
     * @return ingressLsrID
     */
    public String getIngressLsrID() {
        return ingressLsrID;
    }


    /**
     * @param egressLsrID 要设置的 egressLsrID
     */
    public void setEgressLsrID(String egressLsrID) {
        this.egressLsrID = egressLsrID;
    }


    /**
     * @param ingressLsrID 要设置的 ingressLsrID
     */
    public void setIngressLsrID(String ingressLsrID) {
        this.ingressLsrID = ingressLsrID;
    }
}
