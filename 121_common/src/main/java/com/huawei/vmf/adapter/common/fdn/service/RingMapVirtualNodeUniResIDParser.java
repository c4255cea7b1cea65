/*
 * Converts between a virtual node FDN of a ring and its ring ID and virtual node ID. deserialize
 * reads NE and VR, then parses the VIRTUALNODE value's fragments as integers. serialize writes NE,
 * an optional VR and then the two IDs in order. Instances can be filled by parsing or built
 * directly through the four-argument constructor before serializing.
 */
package com.huawei.vmf.adapter.common.fdn.service;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;

/**
 * <链路环虚节点解析器>
 * 
 */
public class RingMapVirtualNodeUniResIDParser extends AbstractUniResIDParser {
    public static final String MOC_TYPE = "VIRTUALNODE";

    private int ringId;

    private int virtualNodeId;

    private static final int RING_ID_INDEX = 0;

    public RingMapVirtualNodeUniResIDParser() {
    }

    /**
     * <构造函数>
     */
    public RingMapVirtualNodeUniResIDParser(int devID, int vrID, int ringId, int virtualNodeId) {
        this.devID = devID;
        this.vrID = vrID;
        this.ringId = ringId;
        this.virtualNodeId = virtualNodeId;
    }

    @Override
    public Object deserialize(String fdn) {
        // 1.参数校验
        this.checkFDN(fdn);
        // 2.解析FDN
        StrUIDParser parser = parseFdn(fdn, RingMapVirtualNodeUniResIDParser.MOC_TYPE);
        // NE defaults to -1 and VR to 0 when the keys are missing.
        this.setDevID(this.intValue(parser.strValue("NE"), -1));
        this.setVrID(this.intValue(parser.strValue("VR"), 0));
        // 3.解析参数
        StrSpliter strSpliter = parseFragment(parser.strValue(RingMapVirtualNodeUniResIDParser.MOC_TYPE));
        this.setParas(strSpliter);
        return null;
    }

    /**
     * <解析参数>
     */
    private void setParas(StrSpliter strSpliter) {
        int index = 0;
        while (strSpliter.next()) {
            String tempStr = strSpliter.strValue();
            // Integer.parseInt throws NumberFormatException for a non-numeric or empty fragment,
            // so every fragment must be a plain integer.
            int intTemp = Integer.parseInt(tempStr);
            // Index 0 is the ring ID. Every later fragment is written to virtualNodeId, so with
            // 3,5,7 the ring ID is 3 and the virtual node ID ends as 7, the last one.
            if (RING_ID_INDEX == index) {
                ringId = intTemp;
            } else {
                virtualNodeId = intTemp;
            }
            index++;
        }
    }

    @Override
    public String getMOType() {
        return MOC_TYPE;
    }

    @Override
    public String serialize() {
        StrUIDFactory factory = new StrUIDFactory();
        factory.append("NE", this.devID);
        // Both 0 and -1 are treated as no VR. For vrID -1, devID 2, ringId 3 and virtualNodeId 5,
        // the value NE=2 is followed directly by the VIRTUALNODE part with 3 and 5.
        if (0 != this.vrID && -1 != this.vrID) {
            factory.append("VR", this.vrID);
        }
        StrLinker link = new StrLinker();
        link.append(ringId);
        link.append(virtualNodeId);
        factory.append(RingMapVirtualNodeUniResIDParser.MOC_TYPE, link.getStr());
        return factory.getStr();
    }

    public int getRingId() {
        return ringId;
    }

    public int getVirtualNodeId() {
        return virtualNodeId;
    }

    public void setRingId(int ringId) {
        this.ringId = ringId;
    }

    public void setVirtualNodeId(int virtualNodeId) {
        this.virtualNodeId = virtualNodeId;
    }
}
