/*
 * Carries a clock-info request: a user id and a list of NE pairs, encoded as a SEQUENCE in that
 * order. userID is an int that is widened to BigInteger for encoding and narrowed back with
 * intValue on decode. The list is created by the default constructor and filled in place by
 * deserialize. print and toString give an indented text view.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_trans_common.QAsnNEPairList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetClockInfoReq
    implements FStruct {

    public int userID;
    public QAsnNEPairList neIndexList;

    public QAsnGetClockInfoReq()
    {
        userID = -1;
        neIndexList = new QAsnNEPairList();
    }

    public QAsnGetClockInfoReq(QAsnGetClockInfoReq arg)
    {
        userID = arg.userID;
        // A new QAsnNEPairList is built from arg's list so that the copy has its own list object.
        neIndexList = new QAsnNEPairList(arg.neIndexList);
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // The default userID of -1 is encoded as -1, since BigInteger.valueOf keeps the sign.
        enc.serializeInteger(BigInteger.valueOf(userID));
        neIndexList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // When the decoder returns null, userID keeps its previous value; otherwise intValue drops
        // everything above the low 32 bits.
        BigInteger userIdValue = dec.deserializeInteger();
         if(null != userIdValue) {
              userID = userIdValue.intValue();
         }

        // Decodes into the existing list, so any entries already in it stay in front of the
        // decoded ones.
        neIndexList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        int ii;
        // At indent 0 this prints "{ -- SEQUENCE --", "  userID = -1," for a new instance, the
        // list at indent 2, then "}".
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("neIndexList = ");
        neIndexList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    @Override
    public void print(PrintStream os)
    {
          print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
