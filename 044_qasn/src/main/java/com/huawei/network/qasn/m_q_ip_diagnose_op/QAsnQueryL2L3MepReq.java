package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3MepBaseList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request sequence of user id, poBestEffort and MEP list, all mandatory despite the po prefix, in
 * that order.
 */
public class QAsnQueryL2L3MepReq implements FStruct {
    /**
     * Creates a new empty instance.
     */
    public QAsnQueryL2L3MepReq() {
        lstMep = new QAsnL2L3MepBaseList();
    }

    /**
     * Copy constructor; a null lstMep in the source throws here.
     */
    public QAsnQueryL2L3MepReq(QAsnQueryL2L3MepReq arg) {
        userID = arg.userID;
        poBestEffort = arg.poBestEffort;
        lstMep = new QAsnL2L3MepBaseList(arg.lstMep);
    }

    /**
     * Encodes an instance of this type.
     *
     * @param enc
     *            the encoder to use.
     * @exception FStruException
     *
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));

        // poBestEffort is encoded as a plain integer with no tag or presence check, so the default
        // -1 is sent when unset.
        enc.serializeInteger(BigInteger.valueOf(poBestEffort));

        lstMep.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    /**
     * Decodes an instance of this type.
     *
     * @param dec
     *            the decoder to use.
     * @exception FStruException
     *
     */
    public void deserialize(Decoder dec) throws FStruException {
        BigInteger bi;
        int seq_nr = dec.deserializeSequence();

        {
            // A null integer keeps the previous userID; intValue truncates out-of-range values.
            bi = dec.deserializeInteger();
            if (null != bi)
                userID = bi.intValue();
        }

        {
            // The same bi variable is reused; a null result leaves poBestEffort at its prior
            // value.
            bi = dec.deserializeInteger();
            if (null != bi)
                poBestEffort = bi.intValue();
        }

        // Decodes into the existing list created by the constructor.
        lstMep.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the content of this instance to the specified PrintStream. Internally used by other print methods.
     *
     * @param os
     *            the <code>PrintStream</code> to use.
     * @param indent
     *            An indentation value.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("poBestEffort = ");
        os.print(poBestEffort);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstMep = ");
        lstMep.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Writes the content of this instance to the specified PrintStream.
     *
     * @param os
     *            the <code>PrintStream</code> to use.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Returns the content of this instance as a String.
     *
     * @return the content of this instance.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    public int userID = -1;
    public int poBestEffort = -1;
    public QAsnL2L3MepBaseList lstMep = null;

}
