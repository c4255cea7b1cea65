/*
 * Converts between a ring FDN such as NE=9,RING=0,1 and a device ID plus ring ID. The RING value
 * holds two fragments: index 0 is written as 0 by serialize and ignored when reading, and index 1
 * holds the ring ID. No VR part is read or written, so vrID plays no role in either direction.
 */
package com.huawei.vmf.adapter.common.fdn.service;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

/**
 * 环网通用参数UniResIDParser
 * <p>MOC为“RING”</p>
 *
 */
public class RingUniResIDParser extends AbstractUniResIDParser {

    public static final String MOC_TYPE = "RING";
    /**
     * 环网 id 下标 <br/>
     * NE=9,RING=0,1
     */
    private static final int RING_ID_INDEX = 1;
    
    /**
     * 环网id
     */
    private int ringID;
    
    @Override
    public String serialize() throws UIDParseException {
        StrUIDFactory factory = new StrUIDFactory();
        factory.append("NE", this.devID);
        StrLinker strLinker = new StrLinker();
        // The first fragment is always 0, which getParamValue turns into "0", so the ring ID lands
        // at RING_ID_INDEX 1. A ringID of -1 is written as an empty fragment.
        strLinker.append(getParamValue(0));
        strLinker.append(getParamValue(ringID));
        factory.append(MOC_TYPE, strLinker.getStr());
        return factory.getStr();
    }

    /**
     * Maps null and -1 to an empty string and any other value to its decimal text. For example, 5
     * gives "5".
     */
    private String getParamValue(Integer value) {
        String result = "";
        if (value == null || -1 == value.intValue()) {
            result = "";
        } else {
            result = value.toString();
        }
        return result;
    }
    

    /**
     * <p>
     * RingUniResIDParser
     * </p>
     * <p>
     * 反序列化
     * </p>
     * 
     * @param fdn
     *            FDN字符串
     * @throws UIDParseException
     * @throws IllegalArgumentException
     */
    @Override
    public Object deserialize(String fdn) throws UIDParseException {
        this.checkFDN(fdn);
        StrUIDParser parser = this.parseFdn(fdn, this.getMOType());

        // Only NE is read here. Any VR in the FDN is not applied to this instance.
        this.setDevID(this.intValue(parser.strValue("NE"), -1));

        // 设置参数
        StrSpliter ringSpliter = this.parseFragment(parser.strValue(this.getMOType()));
        this.setRingParas(ringSpliter);
        return null;
    }

    /**
     * <设置环网参数>
     */
    private void setRingParas(StrSpliter ringSpliter) {
        // 设置下标
        int index = 0;
        while (ringSpliter.next()) {
           // Only the fragment at index 1 is used. The rest are counted and skipped, and ringID
           // keeps its old value if the value has fewer than two fragments.
           if (RingUniResIDParser.RING_ID_INDEX == index) {
                // 环网id
                this.ringID = AsnUtil.intValue(ringSpliter.strValue());
            } 
            index++;
        }
    }

    @Override
    public String getMOType() {
        return MOC_TYPE;
    }

    public int getRingID() {
        return ringID;
    }

    public void setRingID(int ringID) {
        this.ringID = ringID;
    }

}
