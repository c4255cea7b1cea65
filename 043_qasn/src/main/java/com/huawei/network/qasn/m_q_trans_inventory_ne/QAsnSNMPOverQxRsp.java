/*
 * Holds a response made of a required result and an optional QAsnSNMPStreamInfoList, and encodes
 * it as a sequence through the fstru Encoder and Decoder. A null list means the field is absent;
 * when present it is written and read under an implicit tag built from (2, 0), which serialize and
 * deserialize must keep identical. print shows the list only when it is non-null, and toString
 * returns the printed text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSNMPOverQxRsp implements FStruct {

    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
     * null marks the optional list as absent, and serialize then writes nothing for it.
     */
    public QAsnSNMPStreamInfoList lstSnmpStream = null;

    public QAsnSNMPOverQxRsp() {
    }

    /**
     * result goes through its own copy constructor; the list is copied only when present,
     * otherwise it stays null, and its elements are shared with arg.
     */
    public QAsnSNMPOverQxRsp(QAsnSNMPOverQxRsp arg) {
        this.result = new QAsnErrInfoReturn(arg.result);
        if (arg.lstSnmpStream != null) {
            this.lstSnmpStream = new QAsnSNMPStreamInfoList(arg.lstSnmpStream);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        if (this.lstSnmpStream != null) {
            // The implicit tag is set immediately before the list is written so that it applies to
            // this list and nothing else.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.lstSnmpStream.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Decodes result first, then asks the decoder whether the element under tag (2, 0) is missing;
     * only when it is present is a fresh list created and read under that implicit tag. When it is
     * missing, lstSnmpStream keeps its previous value, which is null on a new object.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.lstSnmpStream = new QAsnSNMPStreamInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.lstSnmpStream.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');
        if (this.lstSnmpStream != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("lstSnmpStream = ");
            this.lstSnmpStream.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
