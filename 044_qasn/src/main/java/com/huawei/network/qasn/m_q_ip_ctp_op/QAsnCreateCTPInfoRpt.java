/*
 * Holds a report made of a required resource-ID list and an optional task flag byte array.
 * serialize writes them into one sequence, and deserialize reads them in the same order. The byte
 * array is written only when it is non-null, preceded by the (2, 0) implicit tag. It is read only
 * when isNextOptional returns false for that tag. print and toString render the fields as indented
 * text.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateCTPInfoRpt implements FStruct {
    /* members */
    public QAsnUniResIDList olstCrtCtp;
    /**
     * Null means absent: serialize skips it, and deserialize leaves its existing value when its
     * tag does not qualify.
     */
    public byte[] poTaskFlg;

    /** creates an empty object */
    public QAsnCreateCTPInfoRpt() {
        /* init members */
        olstCrtCtp = new QAsnUniResIDList();
        poTaskFlg = null;
    }

    /**
     * New list through its copy constructor and a fresh byte array, so the two objects do not
     * share the array. arg must not be null.
     */
    public QAsnCreateCTPInfoRpt(QAsnCreateCTPInfoRpt arg) {
        /* copy olstCrtCtp */
        olstCrtCtp = new QAsnUniResIDList(arg.olstCrtCtp);
        /* copy poTaskFlg */
        if (arg.poTaskFlg != null) {
            poTaskFlg = new byte[arg.poTaskFlg.length];
            System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();

        // Written first and always present, so it must not be null.
        olstCrtCtp.serialize(enc);

        if (poTaskFlg != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlg);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();

        olstCrtCtp.deserialize(dec);

        // On a reused object, a missing poTaskFlg keeps the value it already had.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {

            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlg = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        /* printing olstCrtCtp */
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("olstCrtCtp = ");
        // The nested list prints with indent + 2, so its closing brace lines up with this field's
        // label.
        olstCrtCtp.print(os, indent + 2);
        os.println(',');

        /* printing poTaskFlg */
        if (poTaskFlg != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTaskFlg = ");
            os.print(FStruFormat.convertToString(poTaskFlg));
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

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
