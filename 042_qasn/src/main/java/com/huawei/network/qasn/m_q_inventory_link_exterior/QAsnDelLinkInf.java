/*
 * Describes one link to delete as a required byte-array identifier and two optional QAsnUniResID
 * ports, encoded as a sequence. Each port is written only when non-null, under its own implicit
 * tag built from (2, 0) and (2, 1). deserialize checks the same tags in the same order to decide
 * which ports were sent. These distinct tags let the decoder tell the two ports apart when only
 * one of them is present.
 */
package com.huawei.network.qasn.m_q_inventory_link_exterior;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDelLinkInf implements FStruct {
    /**
     * Unlike the ports, linkID has no default and no presence check. The copy constructor reads
     * arg.linkID.length, so arg must have linkID set.
     */
    public byte[] linkID;
    public QAsnUniResID srcPort = null;
    public QAsnUniResID snkPort = null;

    public QAsnDelLinkInf() {
    }

    public QAsnDelLinkInf(QAsnDelLinkInf arg) {
        linkID = new byte[arg.linkID.length];
        System.arraycopy(arg.linkID, 0, linkID, 0, arg.linkID.length);

        // Each non-null port is passed through QAsnUniResID's copy constructor, and a null port
        // stays null.
        if (arg.srcPort != null) {
            srcPort = new QAsnUniResID(arg.srcPort);
        }
        if (arg.snkPort != null) {
            snkPort = new QAsnUniResID(arg.snkPort);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(linkID);
        if (srcPort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            srcPort.serialize(enc);
        }
        if (snkPort != null) {
            // The second port uses a different tag from the first, so a message carrying only
            // snkPort is not read back as srcPort.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            snkPort.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        linkID = dec.deserializeOctetString();

        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A QAsnUniResID is created only when its tag is present, so an absent port leaves the
            // field as it was, which is null on a new object.
            srcPort = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            srcPort.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            snkPort = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            snkPort.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("linkID = ");
        os.print(FStruFormat.convertToString(linkID));
        os.println(',');
        // Absent ports are skipped entirely, so the text shows only the fields that would be
        // encoded.
        if (srcPort != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("srcPort = ");
            srcPort.print(os, indent + 2);
            os.println(',');
        }
        if (snkPort != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("snkPort = ");
            snkPort.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
