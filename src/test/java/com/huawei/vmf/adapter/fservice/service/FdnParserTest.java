/*
 * Tests the FDN parser base through a small SSH-user parser. The base turns an MO into a
 * QAsnUniResID (FDN, MOC, NE ID and serial number as bytes), fills an existing ID, and parses an
 * ID back into an MO or, if the FDN is empty, builds a bare MO. It also tests FeatureName lookup
 * by constant name.
 */
package com.huawei.vmf.adapter.fservice.service;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.fservice.sshs.model.SshUserCfg;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * The FDN parser base the feature parsers extend (MO to resource ID and back) and the feature name
 * lookup.
 */
class FdnParserTest {

    /** A feature parser as the feature parts write them: FDN NE=..,VR=..,USER=.. */
    static class UserFdnParser extends AbstractFdnParser<SshUserCfg> {
        @Override
        public String getFdn(SshUserCfg mo) {
            // For device 7, VR 2 and user "ops", this produces "NE=7,VR=2,USER=ops".
            return "NE=" + mo.getDevID() + ",VR=" + mo.getVrID() + ",USER=" + mo.getUserName();
        }

        @Override
        public SshUserCfg getIndexMo(String fdn) {
            // Splitting on commas gives the three parts in fixed order. "NE=" and "VR=" are 3
            // characters and "USER=" is 5, which is why the substrings start at 3 and 5. Any other
            // layout would throw or misread.
            String[] parts = fdn.split(",");
            SshUserCfg mo = new SshUserCfg();
            mo.setDevID(Integer.valueOf(parts[0].substring(3)));
            mo.setVrID(Integer.valueOf(parts[1].substring(3)));
            mo.setUserName(parts[2].substring(5));
            return mo;
        }

        @Override
        public Class<SshUserCfg> getMoClass() {
            return SshUserCfg.class;
        }
    }

    private static String str(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Test
    void moBecomesResourceIdAndParsesBackFromItsFdn() {
        IFdnParser<SshUserCfg> parser = new UserFdnParser();
        SshUserCfg mo = new SshUserCfg();
        mo.setDevID(7);
        mo.setVrID(2);
        mo.setUserName("ops");
        mo.setSerialNum("42");

        // The FDN comes from getFdn, the NE ID from the device ID and the serial number from the
        // MO, all as UTF-8 bytes; this parser's MOC comes out as "USER".
        QAsnUniResID resID = parser.getUniResID(mo);
        assertEquals("NE=7,VR=2,USER=ops", str(resID.strFDN));
        assertEquals("USER", str(resID.strMOC));
        assertEquals(7, resID.neID);
        assertEquals("42", str(resID.poSerialNum));

        QAsnUniResID filled = new QAsnUniResID();
        // setUniResID fills a caller-supplied ID with the same MOC and FDN as getUniResID.
        parser.setUniResID(filled, mo);
        assertArrayEquals(resID.strMOC, filled.strMOC);
        assertArrayEquals(resID.strFDN, filled.strFDN);

        // The parsed MO equals the original on its key fields, and the base also sets its FDN.
        SshUserCfg back = parser.getIndexMo(resID);
        assertEquals(mo, back);
        assertEquals("NE=7,VR=2,USER=ops", back.getFdn());
    }

    @Test
    void resourceIdWithoutFdnGivesNewMoWithDeviceAndSerialNumber() {
        QAsnUniResID resID = new QAsnUniResID();
        // With an empty FDN nothing is parsed: the MO gets only the NE ID 9 and serial "5", and
        // name and FDN stay null.
        resID.strFDN = new byte[0];
        resID.neID = 9;
        resID.poSerialNum = "5".getBytes(StandardCharsets.UTF_8);

        SshUserCfg mo = new UserFdnParser().getIndexMo(resID);

        assertEquals(Integer.valueOf(9), mo.getDevID());
        assertEquals("5", mo.getSerialNum());
        assertNull(mo.getUserName());
        assertNull(mo.getFdn());
    }

    @Test
    void featureIsFoundByConstantNameIgnoringCaseAndBlanks() {
        // The lookup trims blanks and ignores case. An empty string gives null and an unknown name
        // throws IllegalArgumentException.
        assertEquals(FeatureName.BGP, FeatureName.getFeatureName(" bgp "));
        assertEquals("pathDiscover", FeatureName.getFeatureName("pathDiscover").getFeatureRootName());
        assertEquals(FeatureName.NETWORK_SLICE, FeatureName.getFeatureName("network_slice"));
        assertNull(FeatureName.getFeatureName(""));
        assertThrows(IllegalArgumentException.class, () -> FeatureName.getFeatureName("nosuch"));
    }
}
