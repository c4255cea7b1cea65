/*
 * Models a SEQUENCE of one mandatory VLAN ID section list and three optional members, and encodes,
 * decodes and prints it through the fstru Encoder and Decoder. A null optional field means absent:
 * serialize writes only the non-null ones, each under its own implicit tag numbered 0 to 2, and
 * deserialize sets a field only when the decoder finds that tag next. Both methods open a sequence
 * first and close it with the number the open returned, and both sides must handle the members in
 * this same order.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStacking implements FStruct {
    /**
     * Set by both constructors; serialize, deserialize and print call into it without a null
     * check.
     */
    public QAsnVlanIDSectionList vlanIDList;
    public Integer poCompOperMask;
    public Integer poPevid;
    public QAsnEthPri poPriority;

    public QAsnStacking() {
        super();
        vlanIDList = new QAsnVlanIDSectionList();
        poCompOperMask = null;
        poPevid = null;
        poPriority = null;

    }

    public QAsnStacking(QAsnStacking arg) {
        super();
        // A null arg throws NullPointerException here. The two Integer fields end up referring to
        // the same immutable objects as arg's, while poPriority gets a new QAsnEthPri built from
        // arg's.
        vlanIDList = new QAsnVlanIDSectionList(arg.vlanIDList);
        if (arg.poCompOperMask != null) {
            poCompOperMask = arg.poCompOperMask;
        }
        if (arg.poPevid != null) {
            poPevid = arg.poPevid;
        }
        if (arg.poPriority != null) {
            poPriority = new QAsnEthPri(arg.poPriority);
        }
    }

    public void serialize(Encoder enc) throws
            FStruException {
        int seq_nr = enc.serializeSequence();
        vlanIDList.serialize(enc);
        if (poCompOperMask != null) {
            // Each optional member gets its own tag so the decoder can tell which are present; the
            // tag is set right before the value it applies to.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
        }
        if (poPevid != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poPevid.intValue()));
        }
        if (poPriority != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poPriority.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws
            FStruException {
        int seq_nr = dec.deserializeSequence();
        // The list is decoded into the object already held rather than a fresh one.
        vlanIDList.deserialize(dec);
        // When isNextOptional reports false for tag 0 the field is read; otherwise it keeps its
        // current value, which is null on a freshly built object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Preset to 0 so that a present tag whose integer comes back null still leaves the
            // field present, with value 0.
            poCompOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi) {
                // intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5) decodes
                // as 5.
                poCompOperMask = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poPevid = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi) {
                poPevid = bi.intValue();
            }
        }
        // Unlike the Integer fields, a new QAsnEthPri is created and then decoded in place.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poPriority = new QAsnEthPri();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poPriority.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        } // for i
        os.print("vlanIDList = ");
        vlanIDList.print(os, indent + 2);
        os.println(',');
        // Each present Integer field line ends with a comma, while poPriority ends with a plain
        // newline, so with poPriority absent the last printed line still ends in a comma.
        if (poCompOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            } // for i
            os.print("poCompOperMask = ");
            os.print(poCompOperMask.toString());
            os.println(',');
        } // !null
        if (poPevid != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            } // for i
            os.print("poPevid = ");
            os.print(poPevid.toString());
            os.println(',');
        } // !null
        if (poPriority != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            } // for i
            os.print("poPriority = ");
            poPriority.print(os, indent + 2);
            os.println();
        } // !null
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        } // for i
        // No newline after the brace, leaving the caller to choose what follows, as the list print
        // does with its separators.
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
