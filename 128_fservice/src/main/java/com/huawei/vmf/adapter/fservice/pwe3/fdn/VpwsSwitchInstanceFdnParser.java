/*
 * Maps a switched (multi-hop) VPWS instance to and from an FDN that holds one left PW side and one
 * right PW side. Without a registered override, getFdn walks the instance's switch PWs, sending
 * the one-side primary to the left fields and the other-side primary to the right, then adds the
 * encapsulation type. Parsing rebuilds exactly two switch PWs, left then right, with those two
 * roles. Negative PW ids are turned into non-negative values before encoding, and the new values
 * are written back into the caller's PW objects.
 */
package com.huawei.vmf.adapter.fservice.pwe3.fdn;

import com.huawei.vmf.adapter.common.fdn.service.PwswUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPw;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class VpwsSwitchInstanceFdnParser extends AbstractFdnParser<VpwsSwitchInstance> {
    /**
     * RunLogger
     */
    private static final Logger LOGGER = RunLogger.getLogger(VpwsSwitchInstanceFdnParser.class);

    @Override
    public String getFdn(VpwsSwitchInstance mo) {
        IVpwsSwitchInstanceFdnParserExtPoint vpwsSwitchInstanceFdnParserExtPoint =
                (IVpwsSwitchInstanceFdnParserExtPoint) ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IVpwsSwitchInstanceFdnParserExtPoint.class);
        if (null != vpwsSwitchInstanceFdnParserExtPoint) {
            return vpwsSwitchInstanceFdnParserExtPoint.getFdn(mo);
        }

        PwswUniResIDParser parser = new PwswUniResIDParser();
        parser.setDevID(mo.getDevID());
        parser.setVrID(mo.getVrID());
        // A null or empty PW list still produces an FDN holding only the device and VR, with no PW
        // type.
        if (CollectionUtils.isEmpty(mo.getVpwsSwitchPws())) {
            LOGGER.error("mo.getVpwsSwitchPws() is empty.");
            return parser.serialize();
        }
        for (VpwsSwitchPw vpwsSwitchPw : mo.getVpwsSwitchPws()) {
            // A PW without an id is skipped, which leaves its side unset in the FDN.
            if (null == vpwsSwitchPw.getPwId()) {
                LOGGER.error("vpwsSwitchPw pw id is null. vpwsSwitchPw : " + vpwsSwitchPw);
                continue;
            }

            // 多跳作用端分边，多跳非作用端分边
            if (VpwsSwitchPw.PW_ROLE_ENUM.MULTI_HOP_ONE_SIDE_PRIMARY.equals(vpwsSwitchPw.getPwRole())) {
                // A negative 32-bit id is read as unsigned: toBinaryString gives its
                // two's-complement bits, which are parsed in base 2 into a long. Example: -1
                // becomes 4294967295 and -2 becomes 4294967294. The check uses intValue, so only
                // the low 32 bits decide whether the conversion happens.
                if (vpwsSwitchPw.getPwId().intValue() < 0) {
                    String BinaryNum = Integer.toBinaryString(vpwsSwitchPw.getPwId().intValue());
                    // The converted id is written back onto the caller's PW object, not only into
                    // the FDN.
                    vpwsSwitchPw.setPwId(Long.valueOf(BinaryNum, 2));
                }
                // A later PW with the same role overwrites these left fields; PWs with any other
                // role are ignored.
                parser.setLeftPwID(vpwsSwitchPw.getPwId());
                parser.setLeftPeerIP(vpwsSwitchPw.getPeerIp());
                parser.setLeftTransmitLabel(vpwsSwitchPw.getTransmitLabel());
                parser.setLeftReceiLabel(vpwsSwitchPw.getReceiveLabel());
            } else if (VpwsSwitchPw.PW_ROLE_ENUM.MULTI_HOP_OTHER_SIDE_PRIMARY.equals(vpwsSwitchPw.getPwRole())) {
                // The same unsigned conversion as for the left side.
                if (vpwsSwitchPw.getPwId().intValue() < 0) {
                    String BinaryNum = Integer.toBinaryString(vpwsSwitchPw.getPwId().intValue());
                    vpwsSwitchPw.setPwId(Long.valueOf(BinaryNum, 2));
                }
                parser.setRightPwID(vpwsSwitchPw.getPwId());
                parser.setRightPeerIP(vpwsSwitchPw.getPeerIp());
                parser.setRightTransmitLabel(vpwsSwitchPw.getTransmitLabel());
                parser.setRightReceiLabel(vpwsSwitchPw.getReceiveLabel());
            }
        }

        // The encapsulation type is set only when the list is non-empty, because the empty case
        // returned earlier.
        parser.setPwType(mo.getEncapsulateType());
        return parser.serialize();
    }

    @Override
    public VpwsSwitchInstance getIndexMo(String fdn) {
        IVpwsSwitchInstanceFdnParserExtPoint vpwsSwitchInstanceFdnParserExtPoint =
                (IVpwsSwitchInstanceFdnParserExtPoint) ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IVpwsSwitchInstanceFdnParserExtPoint.class);
        if (null != vpwsSwitchInstanceFdnParserExtPoint) {
            return vpwsSwitchInstanceFdnParserExtPoint.getIndexMo(fdn);
        }

        VpwsSwitchInstance mo = new VpwsSwitchInstance();
        mo.setFdn(fdn);

        PwswUniResIDParser parser = new PwswUniResIDParser();
        parser.deserialize(fdn);

        mo.setDevID(parser.getDevID());
        mo.setVrID(parser.getVrID());
        // The default parse path always types the instance as VPWS_SWITCH.
        mo.setInstanceType(VpwsSwitchInstance.INSTANCE_TYPE_ENUM.VPWS_SWITCH);
        mo.setEncapsulateType(parser.getPwType());

        // Both sides are built even when the FDN lacks one of them, so the list always holds two
        // PWs, left then right, and some of their fields may be null.
        List<VpwsSwitchPw> vpwsSwitchPwList = new ArrayList<>();
        VpwsSwitchPw vpwsSwitchPw = new VpwsSwitchPw();
        vpwsSwitchPw.setDevID(mo.getDevID());
        vpwsSwitchPw.setVrID(mo.getVrID());
        vpwsSwitchPw.setInstanceType(mo.getInstanceType());
        vpwsSwitchPw.setPwId(parser.getLeftPwID());
        vpwsSwitchPw.setPeerIp(parser.getLeftPeerIP());
        // Each side takes the shared PW type decoded from the FDN.
        vpwsSwitchPw.setPwType(parser.getPwType());
        vpwsSwitchPw.setPwRole(VpwsSwitchPw.PW_ROLE_ENUM.MULTI_HOP_ONE_SIDE_PRIMARY);
        vpwsSwitchPw.setTransmitLabel(parser.getLeftTransmitLabel());
        vpwsSwitchPw.setReceiveLabel(parser.getLeftReceiLabel());
        vpwsSwitchPwList.add(vpwsSwitchPw);

        // A new object is needed here; reusing the left one would make both list entries the same
        // PW.
        vpwsSwitchPw = new VpwsSwitchPw();
        vpwsSwitchPw.setDevID(mo.getDevID());
        vpwsSwitchPw.setVrID(mo.getVrID());
        vpwsSwitchPw.setInstanceType(mo.getInstanceType());
        vpwsSwitchPw.setPwId(parser.getRightPwID());
        vpwsSwitchPw.setPeerIp(parser.getRightPeerIP());
        vpwsSwitchPw.setPwType(parser.getPwType());
        vpwsSwitchPw.setPwRole(VpwsSwitchPw.PW_ROLE_ENUM.MULTI_HOP_OTHER_SIDE_PRIMARY);
        vpwsSwitchPw.setTransmitLabel(parser.getRightTransmitLabel());
        vpwsSwitchPw.setReceiveLabel(parser.getRightReceiLabel());
        vpwsSwitchPwList.add(vpwsSwitchPw);

        // The list always holds two entries at this point, so the switch PWs are always set.
        if (!CollectionUtils.isEmpty(vpwsSwitchPwList)) {
            mo.setVpwsSwitchPws(vpwsSwitchPwList);
        }
        return mo;
    }

    public Class<VpwsSwitchInstance> getMoClass() {
        return VpwsSwitchInstance.class;
    }

}
