/*
 * Carries a request of a user number, a QAsnNEIDList and a BigInteger pgType, encoded and decoded
 * as one sequence through the fstru Encoder and Decoder. serialize writes userID, the list and
 * pgType in that order, and deserialize reads them back in the same order before finishedBy.
 * Unlike the int field, pgType goes to and comes from the coder as a BigInteger with no conversion
 * or null check. print and toString produce an indented text form.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPSNNameReq implements FStruct
{
    public int userID = -1;
    public QAsnNEIDList neIDList = new QAsnNEIDList();
    /**
     * Has no default, so it is null until it is set or decoded.
     */
    public BigInteger pgType;

    public QAsnGetPSNNameReq() {}

    public QAsnGetPSNNameReq(final QAsnGetPSNNameReq arg) {
        userID = arg.userID;
        neIDList = new QAsnNEIDList(arg.neIDList);
        // Copying the reference is enough here because BigInteger is immutable.
        pgType = arg.pgType;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        neIDList.serialize(enc);
        enc.serializeInteger(pgType);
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
        neIDList.deserialize(dec);
        // Assigned directly, so a null from the decoder replaces any earlier value, while userID
        // above keeps its old value in that case.
        pgType = dec.deserializeInteger();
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
            os.print("neIDList = ");
            neIDList.print(os, indent+2);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("pgType = ");
            // String.valueOf prints a null pgType as the text null instead of throwing.
            os.print(String.valueOf(pgType));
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
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
