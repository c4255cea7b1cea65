package com.huawei.nglct.nemgr.otn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNPortInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNPortInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortAttrTemplate;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The OTN Q layer in the started program (stand-alone): its activator registers its tasks with the command
 * dispatcher. The OTN port query reads the port's attributes through the NE manager, which knows no NE here (no NE
 * list, no NE-type Qx descriptions): the task answers with the port's error and no port.
 */
class QLayerActivatorTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    @TempDir
    Path dir;

    @Test
    void otnPortQueryOfAnUnknownNeAnswersThePortsError() throws Exception {
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        HttpServer controller = MainControllerStandIn.start();
        Main main = Main.start(settings);
        try {
            QAsnPortIndex port = new QAsnPortIndex();
            port.neID = 90;
            port.shelfID = 0;
            port.slotID = 3;
            port.portID = 1;
            QAsnGetOTNPortInfoReq req = new QAsnGetOTNPortInfoReq();
            req.portIndexList = new QAsnPortIndexList();
            req.portIndexList.add(port);
            req.attrTemplate = new QAsnOTNPortAttrTemplate();
            QAsnGetOTNPortInfoRsp rsp = new QAsnGetOTNPortInfoRsp();
            MSGHead head = MSGHeadBuilder.buildMSGHead(0x28004c, new ProcessInfo((char) 1900, (char) 1));
            head.receiverModule = (byte) 5;
            assertEquals(0, MsgProxy.getProxyService(new ProcessInfo((char) 2252, (char) 1))
                .sendMessage(head, req, rsp, 30));

            // the NE manager has no NE 90: the read fails (-1), and the port (slot, port, no sub-object) is named
            assertEquals(-1, rsp.result.result);
            assertEquals(0, rsp.portInfoList.size());
            QAsnErrInfo error = (QAsnErrInfo) rsp.result.errList.get(0);
            assertEquals(-1, error.errCode);
            assertEquals(List.of(90, 3, 1, 255), List.copyOf(error.objID));
        } finally {
            main.stop();
            controller.stop(0);
            for (String name : SETTINGS) {
                System.clearProperty(name);
            }
        }
    }
}
