/*
 * Holds a request that carries a full list of APS entries and an optional poTaskFlag byte string,
 * and converts it to and from the fstru encoding as one sequence. The list is always encoded. The
 * flag follows only when it is non-null, under an implicit tag that the decoder checks before
 * reading it. print produces nested indented text for the same fields, and toString returns that
 * text.
 */
package com.huawei.network.qasn.m_q_ip_protect_op;

import com.huawei.network.qasn.m_q_ip_protect_model.QAsnProtectApsList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSetProtectApsReq
        implements FStruct {

    /**
     * Begins empty, and is replaced by a new list in the copy constructor. serialize encodes it
     * even when it holds no entries.
     */
    public QAsnProtectApsList apsList = new QAsnProtectApsList();
    public byte[] poTaskFlag = null;

    public QAsnSetProtectApsReq() {
    }

    public QAsnSetProtectApsReq(
            QAsnSetProtectApsReq arg) {
        apsList = new QAsnProtectApsList(arg.apsList);
        
        // A null flag on the source is kept as null. A non-null one is copied byte for byte into a
        // new array of the same length.
        if (arg.poTaskFlag != null)
        {
            poTaskFlag = new byte [arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
        }
    }

    public void serialize(Encoder enc)
    throws FStruException {
        // Fields are written in declaration order inside this sequence, and deserialize expects
        // that same order.
        int seq_nr = enc.serializeSequence();

        apsList.serialize(enc);
        if (
        poTaskFlag != null
        )
        {
             enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_nr = dec.deserializeSequence();

        apsList.deserialize(dec);
        // The flag is optional: if its tag is not next, poTaskFlag stays unchanged and decoding
        // moves on to close the sequence.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = dec.deserializeOctetString();
        }
        // Closes the sequence opened at the start of this method, using the same number.
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("apsList = ");
        // The nested list prints itself with indent plus two spaces, so its closing brace lines up
        // with the field name.
        apsList.print(os, indent + 2);
        os.println(',');
        if (
        poTaskFlag != null
        )
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poTaskFlag = ");
            os.print(FStruFormat.convertToString(poTaskFlag));
            os.println();
        }

        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public java.lang.String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        print(ps);
        ps.close();
        return baos.toString();
    }

}
