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
 * Request sequence of a user id and a key list, encoded in that order with no optional members.
 */
public class QAsnQryPwRemotePeerFromDevReq implements FStruct {
    /**
     * Creates a new empty instance.
     */
    public QAsnQryPwRemotePeerFromDevReq() {
        pwKeyList = new QAsnUniResIDList();
    }

    /**
     * Copy constructor; a null pwKeyList in the source throws here.
     */
    public QAsnQryPwRemotePeerFromDevReq(QAsnQryPwRemotePeerFromDevReq arg) {
        userID = arg.userID;
        pwKeyList = new QAsnUniResIDList(arg.pwKeyList);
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

        // userID defaults to -1 and is always encoded; the decoder expects this integer first.
        enc.serializeInteger(BigInteger.valueOf(userID));

        pwKeyList.serialize(enc);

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
            // A null integer keeps the current userID; intValue truncates values beyond int range.
            bi = dec.deserializeInteger();
            if (null != bi)
                userID = bi.intValue();
        }

        // Decodes into the existing list, so pwKeyList must be non-null before calling.
        pwKeyList.deserialize(dec);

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
        os.print("pwKeyList = ");
        pwKeyList.print(os, indent + 2);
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
    public QAsnUniResIDList pwKeyList = null;

}
