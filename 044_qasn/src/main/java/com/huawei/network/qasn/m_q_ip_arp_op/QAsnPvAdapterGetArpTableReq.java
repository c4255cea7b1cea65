/*
 * Carries a request made of an int neID and an arbitrary-size integer iuserID. It is encoded as a
 * sequence of two untagged integers in that order and decoded in the same order.
 */
package com.huawei.network.qasn.m_q_ip_arp_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPvAdapterGetArpTableReq implements FStruct {
    public int neID;
    public BigInteger iuserID;

    /**
     * The constructor leaves iuserID null, and print calls iuserID.toString(), so iuserID must be
     * set before print or toString is used.
     */
    public QAsnPvAdapterGetArpTableReq() {
        neID = -1;
    }

    public QAsnPvAdapterGetArpTableReq(QAsnPvAdapterGetArpTableReq arg) {
        neID = arg.neID;
        iuserID = arg.iuserID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // neID is converted to a BigInteger for encoding, while iuserID already is one and is
        // written directly.
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(iuserID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        // When the decoder returns null for neID, the -1 from the constructor stays. iuserID takes
        // whatever the decoder returns, null included.
        bi = dec.deserializeInteger();
        if (null != bi)
            neID = bi.intValue();
        iuserID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iuserID = ");
        os.print(iuserID.toString());
        os.println();
        for(ii = 0; ii < indent; ii++) os.print(' ');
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
