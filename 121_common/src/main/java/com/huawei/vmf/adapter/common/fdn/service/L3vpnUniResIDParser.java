/*
 * Converts an L3VPN (VRF) object's identity to and from an FDN string with an NE segment, an
 * optional VR segment and a VRF segment of the form "vrfID|vrfName". serialize writes the fields,
 * and deserialize splits the VRF value, keeps the first piece as the id and rejoins all later
 * pieces with '|' as the name, so a name containing '|' survives a round trip.
 */
package com.huawei.vmf.adapter.common.fdn.service;

import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.StrSpliterExt;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * l3vpn对象FDN解析派生抽象实现类
 */

public class L3vpnUniResIDParser extends AbstractUniResIDParser {
    /** L3VPN资源类型 */
    public static final String TYPE = "VRF";

    private String vrfID; // vrf对象号
    private String vrfName; // vrf对象名称

    /**
     * 解析FDN字符串并填充本对象的字段(vrfID, vrfName)
     * @param fdn FDN字符串
     * @return null
     * @throws UIDParseException 解析异常
     */
    public Object deserialize(String fdn) throws UIDParseException {
        // NE falls back to -1 and VR to 0 through intValue.
        checkFDN(fdn);
        StrUIDParser oParse = parseFdn(fdn, TYPE);/* UID解析器 */
        setDevID(intValue(oParse.strValue("NE"), -1));
        setVrID(intValue(oParse.strValue("VR"), 0));
        StrSpliterExt oStrSpliterExt = new StrSpliterExt();
        oStrSpliterExt.parse(oParse.strValue("VRF"));
        List<String> values = new ArrayList<String>();
        int paraIndex = 0;
        while (oStrSpliterExt.next()) {
            // The first piece sets vrfID only when it has non-whitespace text, so a blank id
            // leaves the field unchanged.
            if (paraIndex == 0) {
                String strValueTmp = oStrSpliterExt.strValue();
                if (StringUtils.hasText(strValueTmp)) {
                    setVrfID(oStrSpliterExt.strValue());
                }
            }

            // 其余片段都属于vrf名称(名称中可能含有'|')
            if (paraIndex >= 1) {
                // For the value "5|a|b", the pieces "a" and "b" are collected here and later
                // joined back into the name "a|b".
                values.add(oStrSpliterExt.strValue());
            }
            paraIndex++;
        }
        // vrfName is set only when at least one piece follows the id.
        if (!CollectionUtils.isEmpty(values)) {
            setVrfName(String.join("|", values));
        }
        return null;
    }

    /**
     * 获得对象类型
     * @return MOType
     */
    public String getMOType() {
        return TYPE;
    }

    /**
     * FDN对象转换为字符串
     * @return FDN字符串
     * @throws UIDParseException 解析异常
     */
    public String serialize() throws UIDParseException {
        StrUIDFactory oUID = new StrUIDFactory();
        oUID.append("NE", devID);
        if (0 != vrID) {
            oUID.append("VR", vrID);
        }
        // Null id or name is replaced with an empty string, and the replacement stays stored in
        // the field after the call.
        if (null == vrfID) {
            vrfID = "";
        }
        if (null == vrfName) {
            vrfName = "";
        }
        oUID.append("VRF", vrfID + '|' + vrfName);
        return oUID.getStr();
    }

    public String getVrfID() {
        return vrfID;
    }

    public String getVrfName() {
        return vrfName;
    }

    public void setVrfID(String vrfID) {
        this.vrfID = vrfID;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

}
