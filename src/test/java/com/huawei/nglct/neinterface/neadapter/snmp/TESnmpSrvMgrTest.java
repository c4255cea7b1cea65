package com.huawei.nglct.neinterface.neadapter.snmp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.beldatra.boot.VmfApp;
import com.beldatra.stub.ne.QxNe;
import com.beldatra.stub.ne.SnmpUdpNe;
import com.huawei.nglct.explorer.snmpfunctions.toperation.Tinput;
import com.huawei.nglct.explorer.snmpfunctions.toperation.Toperation;
import com.huawei.nglct.explorer.snmpfunctions.toperation.Tparam;
import com.huawei.nglct.nelist.TESnmpNEListMgr;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * An SNMP get through 060's SNMP adapter in the started program: the send path of the NE explorer
 * (TESnmpSrvMgr, which TESnmpNEExplorerBean calls below its servlet) finds the NE of the shipped SNMP NE list
 * (conf/snmpnelistinfo.xml: 127.0.0.1, login template 1 of conf/snmpparams.xml: SNMPv2c, community public, port 161)
 * and reads the NE stand-in's sysName.
 */
@Tag("nemgr_vmf")
class TESnmpSrvMgrTest {
    private static final String SYS_NAME = "1.3.6.1.2.1.1.5.0";

    private static SnmpUdpNe ne;

    private static String neIP;

    @BeforeAll
    static void start() throws Exception {
        VmfApp.start();
        ne = new SnmpUdpNe(new QxNe(7, 0, "public"), 161);
        set(ne.getPort(), SYS_NAME, "ne-seven");
        neIP = ((TESnmpNEInfo) TESnmpNEListMgr.getInstance().getNEList().get(0)).getNEIP();
    }

    @AfterAll
    static void stop() {
        if (ne != null) {
            ne.close();
        }
    }

    @Test
    void getReadsTheNeOfTheNeList() {
        Toperation get = operation("get", null);
        TESnmpSrvMgr.getInstance().sendMessage(neIP, new ArrayList<>(List.of(get)), null, 0);

        assertEquals(1, get.getToutputCount());
        assertEquals("ne-seven", get.getToutput(0).getTparam(0).getValue());
    }

    @Test
    void unansweredSetTimesOutAndStopsTheList() {
        // a set goes with the write community, which the NE does not answer to
        Toperation set = operation("set", "ne-eight");
        Toperation get = operation("get", null);
        TESnmpSrvMgr.getInstance().sendMessage(neIP, new ArrayList<>(List.of(set, get)), null, 0);

        assertEquals(131080, set.getToutput(0).getTerror().getCode());
        assertEquals(0, get.getToutputCount());
    }

    private static Toperation operation(String miboper, String value) {
        Tparam sysName = new Tparam();
        sysName.setName("sysName");
        sysName.setOid(SYS_NAME);
        sysName.setType("SYNTAX_OCTET_STRING");
        sysName.setValue(value);
        Tinput input = new Tinput();
        input.addTparam(sysName);
        Toperation operation = new Toperation();
        operation.setMiboper(miboper);
        operation.addTinput(input);
        return operation;
    }

    /** Gives the NE stand-in a MIB value (e.g. its name), as a manager with the stand-in's community sets it. */
    private static void set(int port, String oid, String value) throws Exception {
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
        try {
            snmp.listen();
            CommunityTarget target = new CommunityTarget(new UdpAddress(InetAddress.getLoopbackAddress(), port),
                new OctetString("public"));
            target.setVersion(SnmpConstants.version2c);
            PDU set = new PDU();
            set.setType(PDU.SET);
            set.add(new VariableBinding(new OID(oid), new OctetString(value)));
            assertNotNull(snmp.send(set, target).getResponse());
        } finally {
            snmp.close();
        }
    }

    /** A getnext of columns 2 and 20 answers column 20's row under its own name (mend of TESnmpSrvMgr.java). */
    @Test
    void getnextAnswersEachColumnUnderItsOwnName() throws Exception {
        set(ne.getPort(), "1.3.6.1.4.1.2011.2.1", "a");
        set(ne.getPort(), "1.3.6.1.4.1.2011.20.1", "b");
        Toperation getnext = new Toperation();
        getnext.setMiboper("getnext");
        getnext.addTinput(new Tinput());
        for (String column : List.of("2", "20")) {
            Tparam param = new Tparam();
            param.setName("column" + column);
            param.setOid("1.3.6.1.4.1.2011." + column);
            getnext.getTinput(0).addTparam(param);
        }
        TESnmpSrvMgr.getInstance().sendMessage(neIP, new ArrayList<>(List.of(getnext)), null, 0);

        Tparam second = getnext.getToutput(0).getTparam(1);
        assertEquals("column20=b", second.getName() + "=" + second.getValue());
    }
}
