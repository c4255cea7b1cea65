/*
 * Combines an integer, neID, with a QAsnSlotPortsList into one SEQUENCE. serialize writes the
 * integer first and then lets the list encode itself inside the same sequence. deserialize follows
 * that order and fills the list object already held. print nests the list's own printout two extra
 * spaces in.
 */
package com.huawei.network.qasn.m_q_trans_common;

import com.huawei.network.qasn.m_q_common.QAsnSlotPortsList;

import java.math.BigInteger;

import net.quarania.fstru.FStruException;

public class QAsnNESlotPorts
  implements net.quarania.fstru.FStruct
{

    public QAsnNESlotPorts()
    {
        neID = -1;
        // The list is created here so that deserialize and print can call it directly. A null
        // slotPortList would make serialize, deserialize and print throw a NullPointerException.
        slotPortList = new QAsnSlotPortsList();
    }

    public QAsnNESlotPorts(QAsnNESlotPorts arg)
    {
        neID = arg.neID;
        // The copy gets its own QAsnSlotPortsList built from arg's instead of sharing arg's list
        // object.
        slotPortList = new QAsnSlotPortsList(arg.slotPortList);
    }

    public void serialize(net.quarania.fstru.Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        slotPortList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger tmp = dec.deserializeInteger();
        if (null != tmp)
            neID = tmp.intValue();
        // The list must be read after neID, matching the order in which serialize writes them.
        slotPortList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("slotPortList = ");
        // Passing indent + 2 aligns the nested list's inner lines with the field names of this
        // sequence.
        slotPortList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    public int neID;
    public QAsnSlotPortsList slotPortList;
}
