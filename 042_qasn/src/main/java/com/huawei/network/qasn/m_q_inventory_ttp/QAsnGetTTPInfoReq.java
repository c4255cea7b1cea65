/*
 * Request record carrying a user id, a list of QAsnTTPIndex keys and a list of small-integer
 * attribute codes, encoded as a three-field SEQUENCE in the order userID, ttpIndexList, attrList.
 * No field is optional, so serialize and deserialize both walk all three fields in the same order,
 * and any change to that order must be made in both. print writes one indented line per field, and
 * toString captures that text.
 */
package com.huawei.network.qasn.m_q_inventory_ttp;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTTPInfoReq implements FStruct
{
    /**
     * Stays -1 until it is set or decoded, and is encoded as -1 if it is never set.
     */
    public int userID = -1;
    public QAsnTTPIndexList ttpIndexList = new QAsnTTPIndexList();
    public QAsnTinyIntList attrList = new QAsnTinyIntList();

    public QAsnGetTTPInfoReq()
    {
    }

    /**
     * Both lists are rebuilt through their own copy constructors, so adding or removing entries in
     * the copy does not change arg's lists.
     */
    public QAsnGetTTPInfoReq(QAsnGetTTPInfoReq arg)
    {
        this.userID = arg.userID;
        this.ttpIndexList = new QAsnTTPIndexList(arg.ttpIndexList);
        this.attrList = new QAsnTinyIntList(arg.attrList);
    }

    @Override
	public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(java.math.BigInteger.valueOf(this.userID));
        this.ttpIndexList.serialize(enc);
        this.attrList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    @Override
	public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // A null from deserializeInteger keeps the current value; intValue keeps only the low 32
        // bits, so a decoded value beyond int range wraps instead of failing.
        java.math.BigInteger userIDValue = dec.deserializeInteger();
        if (null != userIDValue)
        {
            this.userID = userIDValue.intValue();
        }

        // Decodes into the lists already held, so entries are appended to anything they contain
        // from before.
        this.ttpIndexList.deserialize(dec);
        this.attrList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for(int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for(int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("ttpIndexList = ");
        this.ttpIndexList.print(os,indent+2);
        os.println(',');

        for(int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("attrList = ");
        this.attrList.print(os,indent+2);
        // attrList is the last field, so it ends with a bare newline instead of a comma.
        os.println();

        for(int ii=0; ii<indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    @Override
	public String toString()
    {
        // The text goes into a byte buffer and is turned back into a String with the platform
        // default charset; closing ps first flushes anything still buffered.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        print(ps);
        ps.close();

        return baos.toString();
    }
}
