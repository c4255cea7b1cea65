/*
 * Carries a request of a user number and a QAsnPGBaseInfoList, moved to and from one encoded
 * sequence by the fstru Encoder and Decoder. Both serialize and deserialize take userID first and
 * the list second, so the two methods must be changed together. print gives an indented text view
 * of the same fields, and toString returns that view as a string.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPGSquelchTableReq implements FStruct
{
    public int userID = -1;
    public QAsnPGBaseInfoList pgInfoList = new QAsnPGBaseInfoList();

    /**
     * A new instance holds userID -1 and a freshly constructed list until a caller sets the fields
     * or deserialize fills them.
     */
    public QAsnGetPGSquelchTableReq() {}

    public QAsnGetPGSquelchTableReq(final QAsnGetPGSquelchTableReq arg) {
        userID = arg.userID;
        pgInfoList = new QAsnPGBaseInfoList(arg.pgInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        pgInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            BigInteger bi = dec.deserializeInteger();
            if ( null != bi ) {
                userID = bi.intValue();
            }
        }
        pgInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("userID = ");
            os.print(userID);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("pgInfoList = ");
            pgInfoList.print(os, indent+2);
            os.println();
        }
        for(int ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        // Prints at indent 0 into a byte buffer. Closing the PrintStream flushes it before the
        // bytes are turned into a string with the platform default charset.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
