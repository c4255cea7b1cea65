package com.huawei.uflight.tl1;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.beldatra.stub.ne.NeStandIn;
import com.beldatra.stub.ne.Tl1Ne;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;
import com.huawei.uflight.tl1.tl1operation.types.ParamType;

/**
 * TL1 commands to the NE stand-in over TCP through TETL1NECommMgr.
 */
class TETL1NECommMgrTest {
    /**
     * Loopback address as text, so every connection stays on this host.
     */
    private static final String LOCALHOST = InetAddress.getLoopbackAddress().getHostAddress();

    /**
     * Passed as the link-type argument to both createConect and closeConnect.
     */
    private static final int TCP = 1;

    /**
     * The manager keys the connection by this logical id; sendCommand takes it narrowed to int.
     */
    private static final long NEID = 21;

    private static NeStandIn ne;

    @BeforeAll
    static void connect() throws Exception {
        ne = new NeStandIn(new Tl1Ne("NE21"));
        TETL1NECommMgr.getInstance().putLogicNEIDName(NEID, "NE21");
        // A nonzero result here stops the class before any test runs.
        assertEquals(0, TETL1NECommMgr.getInstance().createConect(NEID, ne.getPort(), LOCALHOST, TCP));
    }

    @AfterAll
    static void disconnect() throws Exception {
        // Takes the same id, port, address and link type as createConect did.
        TETL1NECommMgr.getInstance().closeConnect(NEID, ne.getPort(), LOCALHOST, TCP);
        ne.close();
    }

    @Test
    void responsesAreParsedIntoTheOperations() {
        TL1Operation ent = operation("ENT", "1-1-1");
        DataBlock params = block(ParamType.NAMEPAIR, "TYPE", "NAME");
        // Parts keep the order in which block was given their names, so index 0 is TYPE and index
        // 1 is NAME.
        params.getPart()[0].setValue("OTU2");
        params.getPart()[1].setValue("west");
        ent.getInMsg().getMsgBlock().addDataBlock(params);
        // A completed exchange returns 0, whereas the no-answer case in the other test returns a
        // nonzero code.
        assertEquals(0, send(ent).retCode);
        // COMPLD without data: the output template is dropped.
        assertEquals(0, ent.getOutMsgCount());

        TL1Operation rtrv = operation("RTRV", "1-1-1");
        assertEquals(0, send(rtrv).retCode);
        assertEquals(1, rtrv.getOutMsgCount());
        OutMsg line = rtrv.getOutMsg(0);
        assertEquals("1-1-1", line.getMsgBlock().getDataBlock(0).getPart()[0].getValue());
        assertEquals("OTU2", line.getMsgBlock().getDataBlock(1).getPart()[0].getValue());
        assertEquals("west", line.getMsgBlock().getDataBlock(1).getPart()[1].getValue());
        assertEquals(0, line.getFault().getCompletionCode());

        // With an unknown AID the exchange still returns 0; the denial arrives as a Fault on the
        // output line.
        TL1Operation missing = operation("RTRV", "9-9-9");
        assertEquals(0, send(missing).retCode);
        Fault deny = missing.getOutMsg(0).getFault();
        assertEquals(1, deny.getCompletionCode());
        assertEquals("IIAC", deny.getErrCode());
        // The description keeps its leading and trailing spaces as the reply carries them.
        assertEquals(" Input, Invalid ACcess identifier ", deny.getErrDesc());
    }

    @Test
    void responsesAreMatchedToTheirNeByName() throws Exception {
        long neId = 22;
        try (NeStandIn renamed = new NeStandIn(new Tl1Ne("NE22-NEW"))) {
            TETL1NECommMgr.getInstance().putLogicNEIDName(neId, "NE22");
            assertEquals(0, TETL1NECommMgr.getInstance().createConect(neId, renamed.getPort(), LOCALHOST, TCP));
            // The same list is sent twice, so the second send fills the same operation.
            List<TL1Operation> rtrv = Collections.singletonList(operation("RTRV", "1-1-1"));

            // The NE answers under a name the NM does not know, so the request gets no response.
            assertEquals(1090650120, TETL1NECommMgr.getInstance().sendCommand((int) neId, rtrv, 1).retCode);

            // Known as the new name of the old one, the NE is found again and its name is updated.
            TETL1NECommMgr.getInstance().putNENameNewToOldMap("NE22-NEW", "NE22");
            // Once the new-to-old mapping exists, the reply under the new name is matched to id
            // 22.
            assertEquals(0, TETL1NECommMgr.getInstance().sendCommand((int) neId, rtrv, 10).retCode);
            // The reply is matched and parsed even though it denies the command, carrying error
            // code IITA.
            assertEquals("IITA", rtrv.get(0).getOutMsg(0).getFault().getErrCode());
            // The registered name for id 22 has been replaced by the name the NE answered with.
            assertEquals("NE22-NEW", TETL1NECommMgr.getInstance().getTL1NEName(neId));
            TETL1NECommMgr.getInstance().closeConnect(neId, renamed.getPort(), LOCALHOST, TCP);
        }
    }

    /**
     * Sends one operation to NE 21 over the shared connection; the parsed reply lands in that
     * operation.
     */
    private static OperationResult send(TL1Operation operation) {
        return TETL1NECommMgr.getInstance().sendCommand((int) NEID, Collections.singletonList(operation), 10);
    }

    /**
     * An EQPT command on one AID; its reply is described as the AID followed by TYPE and NAME.
     */
    private static TL1Operation operation(String verb, String aidValue) {
        // For example, RTRV gives the name "RTRV-EQPT", command code RTRV and first modifier EQPT.
        TL1Operation operation = new TL1Operation();
        operation.setName(verb + "-EQPT");
        operation.setCmdCode(verb);
        operation.setMod1("EQPT");

        // The AID is one positional part that holds aidValue and is carried in the staging block.
        AID aid = new AID();
        aid.addPart(part("AID", ParamType.POS));
        aid.getPart()[0].setValue(aidValue);
        StagBlock stag = new StagBlock();
        stag.setAID(aid);
        InMsg in = new InMsg();
        in.setStagBlock(stag);
        // An empty message block, which ENT later fills with its parameters.
        in.setMsgBlock(new MsgBlock());
        operation.setInMsg(in);

        // Reply template: block 0 is a positional AID, block 1 is a TYPE/NAME pair, and the Fault
        // receives the completion and error codes.
        MsgBlock reply = new MsgBlock();
        reply.addDataBlock(block(ParamType.POS, "AID"));
        reply.addDataBlock(block(ParamType.NAMEPAIR, "TYPE", "NAME"));
        OutMsg out = new OutMsg();
        out.setMsgBlock(reply);
        out.setFault(new Fault());
        // Exactly one template is added; the manager drops it on a data-less COMPLD and fills it
        // otherwise.
        operation.addOutMsg(out);
        return operation;
    }

    /**
     * Each named part gets the block's own ParamType, in the order the names are given.
     */
    private static DataBlock block(ParamType type, String... names) {
        DataBlock block = new DataBlock();
        block.setParamType(type);
        for (String name : names) {
            block.addPart(part(name, type));
        }
        return block;
    }

    private static Part part(String name, ParamType type) {
        Part part = new Part();
        part.setName(name);
        part.setParamType(type);
        return part;
    }
}
