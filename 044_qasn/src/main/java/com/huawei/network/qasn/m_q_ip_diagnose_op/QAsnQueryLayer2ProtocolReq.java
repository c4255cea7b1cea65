package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request sequence of user id, resource key list and bestEffort, encoded in this order; bestEffort
 * comes last here, unlike the MEP query.
 */
public class QAsnQueryLayer2ProtocolReq implements FStruct {
    /**
     * Creates a new empty instance.
     */
    public QAsnQueryLayer2ProtocolReq() {
        resKeyLst = new QAsnUniResIDList();
    }

    /**
     * Copy constructor; a null resKeyLst in the source throws here.
     */
    public QAsnQueryLayer2ProtocolReq(QAsnQueryLayer2ProtocolReq arg) {
        userID = arg.userID;
        resKeyLst = new QAsnUniResIDList(arg.resKeyLst);
        bestEffort = arg.bestEffort;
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
        resKeyLst.serialize(enc);

        // bestEffort follows the list on the wire; moving it breaks the positional match with
        // deserialize.
        enc.serializeInteger(BigInteger.valueOf(bestEffort));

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
            // A null integer leaves userID unchanged; values beyond int range are truncated.
            bi = dec.deserializeInteger();
            if (null != bi)
                userID = bi.intValue();
        }
        resKeyLst.deserialize(dec);
        {
            // A null result keeps bestEffort at its prior value, -1 on a fresh instance.
            bi = dec.deserializeInteger();
            if (null != bi)
                bestEffort = bi.intValue();
        }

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
        os.print("resKeyLst = ");
        resKeyLst.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("bestEffort = ");
        os.print(bestEffort);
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
    public QAsnUniResIDList resKeyLst = null;
    public int bestEffort = -1;

}
