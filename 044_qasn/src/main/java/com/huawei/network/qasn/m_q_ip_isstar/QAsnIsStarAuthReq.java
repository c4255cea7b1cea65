/*
 * Wraps a single opaque token byte string in a one-field sequence. It is encoded and decoded by
 * the same encoder interface and can be printed as indented text.
 */
package com.huawei.network.qasn.m_q_ip_isstar;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIsStarAuthReq implements FStruct {

    /**
     * A required field: it is written without a null check, and the copy constructor reads its
     * length.
     */
    public byte[] token;

    public QAsnIsStarAuthReq()  {
    }

    public QAsnIsStarAuthReq(QAsnIsStarAuthReq arg) {
        // The copy constructor makes a fresh array, so the copy does not share the token bytes
        // with `arg`. A null token in `arg` would fail on `.length`.
        token = new byte[arg.token.length];
        System.arraycopy(arg.token, 0, token, 0, arg.token.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(token);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Replaces the token with the decoded bytes and ignores any previous array.
        token = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for  (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("token = ");
        // The raw bytes are shown through the library formatter rather than as characters.
        os.print(FStruFormat.convertToString(token));
        os.println();
        for  (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream           ps   = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
