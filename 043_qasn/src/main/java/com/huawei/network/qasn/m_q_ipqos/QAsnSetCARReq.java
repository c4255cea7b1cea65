/*
 * Request message carrying user and EMS identifiers plus a CAR index and CAR attributes, encoded
 * as a four-field SEQUENCE. serialize writes userID and emsID as INTEGERs, then passes the encoder
 * to carIndex and carAttr. deserialize reads the same four in the same order and fills the nested
 * objects in place. print and toString produce the same indented text form as the other messages
 * here.
 */
package com.huawei.network.qasn.m_q_ipqos;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetCARReq implements FStruct
{
    /**
     * Both identifiers start at -1, which deserialize keeps when the decoder returns null for
     * them.
     */
    public int userID = -1;
    public int emsID = -1;
    public QAsnCARIndex carIndex = new QAsnCARIndex();
    public QAsnCARAttr carAttr = new QAsnCARAttr();

    public QAsnSetCARReq()
    {
    }

    /**
     * The nested members are rebuilt through their own copy constructors instead of sharing the
     * source's objects.
     */
    public QAsnSetCARReq(QAsnSetCARReq initValue)
    {
        userID = initValue.userID;
        emsID = initValue.emsID;
        carIndex = new QAsnCARIndex(initValue.carIndex);
        carAttr = new QAsnCARAttr(initValue.carAttr);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(emsID));
        carIndex.serialize(enc);
        carAttr.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Null leaves userID at its current value; otherwise intValue keeps the low 32 bits, as
        // with emsID below.
        BigInteger userIdValue = dec.deserializeInteger();
        if ( null != userIdValue)
        {
        	userID = userIdValue.intValue();
        }
        BigInteger emsIdValue = dec.deserializeInteger();
        if ( null != emsIdValue)
        {
        	emsID = emsIdValue.intValue();
        }
        // carIndex and carAttr are filled in place, so they must be non-null before decoding or a
        // NullPointerException follows.
        carIndex.deserialize(dec);
        carAttr.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Fields print in wire order, each indented by indent+2 with a trailing comma except
        // carAttr, then the brace at indent.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("emsID = ");
        os.print(emsID);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("carIndex = ");
        carIndex.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("carAttr = ");
        carAttr.print(os, indent+2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
    /**
     * Captures print at indent 0 in memory and returns it decoded with the platform default
     * charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

};
