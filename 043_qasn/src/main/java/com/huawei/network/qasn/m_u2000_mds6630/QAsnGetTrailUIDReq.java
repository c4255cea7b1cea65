/*
 * Encodes and decodes a request made of a user ID and a trailIDList as a two-member sequence, with
 * print and toString giving readable output.
 */
package com.huawei.network.qasn.m_u2000_mds6630;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTrailUIDReq
    implements FStruct
{
    /** Creates a new instance of GetTrailUIDReq */
    public QAsnGetTrailUIDReq()
    {
    }

    /**
     * Copies userID and rebuilds trailIDList through its copy constructor.
     */
    public QAsnGetTrailUIDReq(QAsnGetTrailUIDReq arg)
    {
    userID = arg.userID;
    trailIDList = new QAsnTinyIntList(arg.trailIDList);
    }

    public void serialize(Encoder enc) throws FStruException 
    {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    trailIDList.serialize(enc);
    enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
    int seq_nr = dec.deserializeSequence();
    // If the decoder yields null, userID keeps its earlier value, which is -1 on a new instance.
    // Larger wire values are cut to their low 32 bits by intValue.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) userID = bi.intValue();
    trailIDList.deserialize(dec);
    dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
    int ii;

    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("userID = ");os.print(userID);os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
    // trailIDList is the last member, so its line ends without a comma before the closing brace.
    os.print("trailIDList = ");trailIDList.print(os, indent + 2);os.println();
    for (ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
    }
    public void print(PrintStream os) {print(os, 0);} 
    public String toString() {ByteArrayOutputStream baos = new ByteArrayOutputStream();PrintStream ps = new PrintStream(baos);print(ps);ps.close();return baos.toString();}

    public int userID = -1;
    public QAsnTinyIntList trailIDList = new QAsnTinyIntList();

}
