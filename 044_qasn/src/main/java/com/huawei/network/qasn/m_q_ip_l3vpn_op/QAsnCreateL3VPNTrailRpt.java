/*
 * Holds a report made of a required trail record and an optional byte-string flag, and converts it
 * to and from one encoded sequence through the Encoder and Decoder. serialize and deserialize
 * visit the fields in the same order, with the flag marked by the tag built from (2, 0), so a
 * change to one method must be matched in the other. The print methods render the same fields as
 * indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnL3vpnTrailBase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateL3VPNTrailRpt implements FStruct {
    /**
     * Required field: non-null after either constructor, and encoded or decoded in place with no
     * tag override.
     */
    public QAsnL3vpnTrailBase l3vpnTrail;
    /**
     * Optional; null means absent, so serialize writes nothing for it and print skips it.
     */
    public byte[] poTaskFlg;

    public QAsnCreateL3VPNTrailRpt() {
        super();
        l3vpnTrail = new QAsnL3vpnTrailBase();
        poTaskFlg = null;
    }

    public QAsnCreateL3VPNTrailRpt(QAsnCreateL3VPNTrailRpt arg) {
        super();
        this.l3vpnTrail = new QAsnL3vpnTrailBase(arg.l3vpnTrail);
        if (arg.poTaskFlg != null) {
            poTaskFlg = new byte[arg.poTaskFlg.length];
            // The bytes are copied so the new object and arg do not share one array; a null source
            // leaves this field null.
            System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // seq_nr links this sequence to the finishedBy call at the end, which closes it.
        int seq_nr = enc.serializeSequence();
        this.l3vpnTrail.serialize(enc);
        // serialize optional field: poTaskFlg
        if (poTaskFlg != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlg);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.l3vpnTrail.deserialize(dec);
        // deserialize optional field: poTaskFlg
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poTaskFlg = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /** printing */

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("l3vpnTrail = ");
        this.l3vpnTrail.print(os, indent + 2);
        os.println(',');
        if (this.poTaskFlg != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTaskFlg = ");
            os.print(FStruFormat.convertToString(this.poTaskFlg));
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
