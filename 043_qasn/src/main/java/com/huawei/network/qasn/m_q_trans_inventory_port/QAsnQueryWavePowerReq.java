/*
 * Carries a request of four int fields: user ID, network element ID, board position and port
 * number. It is encoded as a SEQUENCE of four INTEGERs in that fixed order and printed one field
 * per line. Reading and writing depend on that same positional order, so adding or moving a field
 * means changing serialize, deserialize and print together, or the decoder will assign values to
 * the wrong fields.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryWavePowerReq implements FStruct {
    // user id(callback object id)
    public int userID;
    // 网元id(in)
    public int neID;
    // 上报板卡位号(in)
    public int boardPosID;
    // 端口号(in)
    public int portID;

    /**
     * Every field starts at -1. print shows -1 as it is, and a field stays -1 when the decoder
     * returns null for its integer.
     */
    public QAsnQueryWavePowerReq() {
        userID = -1;
        neID = -1;
        boardPosID = -1;
        portID = -1;
    }

    /**
     * All four fields are primitives, so the copy shares no objects with the source.
     */
    public QAsnQueryWavePowerReq(QAsnQueryWavePowerReq arg) {
        userID = arg.userID;
        neID = arg.neID;
        boardPosID = arg.boardPosID;
        portID = arg.portID;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // SEQUENCE
        int seq_nr = enc.serializeSequence();

        // Each int is widened to long for BigInteger.valueOf, which keeps its sign, so a
        // boardPosID of -1 encodes as -1.
        enc.serializeInteger(BigInteger.valueOf((long) userID));

        enc.serializeInteger(BigInteger.valueOf((long) neID));

        enc.serializeInteger(BigInteger.valueOf((long) boardPosID));

        enc.serializeInteger(BigInteger.valueOf((long) portID));

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // SEQUENCE
        int seq_nr = dec.deserializeSequence();

        // Each read is guarded on its own: a null result skips only that field, which then keeps
        // its earlier value. A decoded value outside int range keeps only its low 32 bits through
        // intValue, so 2^32 + 7 becomes 7.
        BigInteger userIDValue = dec.deserializeInteger();
        if (null != userIDValue) {
            userID = userIDValue.intValue();
        }

        BigInteger neIDValue = dec.deserializeInteger();
        if (null != neIDValue) {
            neID = neIDValue.intValue();
        }

        BigInteger boardPosIDValue = dec.deserializeInteger();
        if (null != boardPosIDValue) {
            boardPosID = boardPosIDValue.intValue();
        }

        BigInteger portIDValue = dec.deserializeInteger();
        if (null != portIDValue) {
            portID = portIDValue.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        // With indent 0 the output is the header line, then lines such as "  userID = -1,"
        // indented by two spaces, then portID with no comma, then "}" at column 0.
        os.println("{ -- SEQUENCE --");

        // Write field userID
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        // Write field neID
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        // Write field boardPosID
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("boardPosID = ");
        os.print(boardPosID);
        os.println(',');

        // Write field portID
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("portID = ");
        os.print(portID);
        os.println();

        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        // Closing the PrintStream flushes what print wrote into the buffer before the bytes are
        // turned into text.
        ps.close();
        return baos.toString();
    }

}
