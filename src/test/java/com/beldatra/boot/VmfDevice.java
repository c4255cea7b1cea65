package com.beldatra.boot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnNeNetConfPara;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetNeNetConfParaReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetNeNetConfParaRsp;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.netconf.tool.FrameCihperTool;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Devices of the stand-in device type (NE9000 V800R008C10, whose mediation data the program ships), as the VMF
 * adapter jobs of nemgr_vmf reach them. The NE manager creates the devices in the database it shares with nemgr_vmf
 * (vmfdb), where the start's device service loads them: {@link #record} writes its records of the type and the
 * device, before the start. A user then sets the device's NETCONF parameters with 140's command:
 * {@link #setNetconf}.
 */
public final class VmfDevice {
    public static final String USER = "netconf";

    public static final String PASSWORD = "Dev1ce-pass";

    /** The device types' system OIDs: this and the type ID. */
    private static final String SYS_OID_PREFIX = "1.3.6.1.4.1.1.";

    private static final ProcessInfo SERVER = new ProcessInfo((char) 1900, (char) 1);

    private static final int SET_NE_NETCONF_PARA_LIST = 11537984;

    /** The NE manager's database (vmfdb's settings), opened once. */
    private static SessionFactory db;

    private VmfDevice() {
    }

    /** Writes the NE manager's records of the stand-in device type and of device devId at the address. */
    public static void record(int devId, String ip) {
        record(devId, ip, 9000, "NE9000", "V800R008C10");
    }

    /** Writes the NE manager's records of a device type (version 1) and of device devId of it at the address. */
    public static synchronized void record(int devId, String ip, int typeId, String typeName, String productVersion) {
        String sysOid = SYS_OID_PREFIX + typeId;
        DevTypeInfo type = new DevTypeInfo();
        type.setDevTypeID(typeId);
        type.setDevVersionID(1);
        type.setDevTypeName(typeName);
        type.setDevSysOID(sysOid);
        // a type of its own: it is its compatible type
        type.setCompSysOID(sysOid);
        type.setCompDevTypeID(typeId);
        type.setCompDevVersionID(1);
        DevSysInfo device = new DevSysInfo();
        device.setDevID(devId);
        device.setDevName("PE-" + devId);
        device.setDevIP(ip);
        device.setDevTypeID(typeId);
        device.setDevVersionID(1);
        device.setDevProductName(typeName);
        device.setDevProductVersion(productVersion);
        device.setRealProductVersion(productVersion);
        device.setDevSysOID(sysOid);
        device.setCharset("UTF-8");
        if (db == null) {
            db = new Configuration().configure("boot/home/app/nemgr/nemgr_vmf/conf/vmfdb.cfg.xml").buildSessionFactory();
        }
        try (Session session = db.openSession()) {
            session.beginTransaction();
            session.saveOrUpdate(type);
            session.saveOrUpdate(device);
            session.getTransaction().commit();
        }
    }

    /** Sets device devId's NETCONF parameters (password login of USER) with 140's command, sent by the client. */
    public static void setNetconf(ProcessInfo client, int devId, String ip, int port) {
        setNetconf(client, SERVER, devId, ip, port);
    }

    /**
     * The same, sent to the program running as the server process. The parameters another device of the address left
     * in the NE resource service (the router stand-in's) go: the program keeps the NETCONF arguments of one device an
     * address (139's CommunicationArgumentMgr), and 140 loads every stored parameter once after the start, in
     * whichever test class of the shared app runs then.
     */
    public static void setNetconf(ProcessInfo client, ProcessInfo server, int devId, String ip, int port) {
        QAsnNeNetConfPara para = new QAsnNeNetConfPara();
        para.neID = devId;
        para.devIP = ip.getBytes(StandardCharsets.UTF_8);
        para.loginTimeout = BigInteger.valueOf(20000);
        para.responseTimeout = BigInteger.valueOf(50000);
        para.authMode = BigInteger.ONE;
        para.userName = USER.getBytes(StandardCharsets.UTF_8);
        para.password = FrameCihperTool.encrypt(PASSWORD.getBytes(StandardCharsets.UTF_8));
        para.privateKey = new byte[0];
        para.passwordPhrase = new byte[0];
        para.port = BigInteger.valueOf(port);
        QAsnSetNeNetConfParaReq req = new QAsnSetNeNetConfParaReq();
        req.lstNetConfPara.add(para);
        QAsnSetNeNetConfParaRsp rsp = new QAsnSetNeNetConfParaRsp();
        MSGHead head = MSGHeadBuilder.buildMSGHead(SET_NE_NETCONF_PARA_LIST, server);
        head.receiverModule = 5;
        assertEquals(0, MsgProxy.getProxyService(client).sendMessage(head, req, rsp, 30));
        assertEquals(0, rsp.result.result);
        InternalRouterStandIn.NE_COMMU_PARAMS.values().removeIf(stored -> ip.equals(stored.path("neIP").asText())
            && !("NE=" + devId).equals(stored.path("neNativeId").asText()));
    }
}
