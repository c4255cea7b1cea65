/*
 * Pairs an integer neID with a QAsnVCNeAPInfoList and encodes both inside one SEQUENCE, integer
 * first and list second. deserialize must read in that same order, and print nests the list's own
 * output two spaces deeper.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVCNeMasterInfo implements FStruct
{
    public int neID;
    public QAsnVCNeAPInfoList lstAP;

    public QAsnVCNeMasterInfo()
    {
        // Until a value is assigned or decoded, neID stays at -1.
        neID = -1;
        lstAP = new QAsnVCNeAPInfoList();
    }

    public QAsnVCNeMasterInfo(QAsnVCNeMasterInfo original)
    {
        neID = original.neID;
        // The copy gets its own list object, but that list's constructor shares the element
        // objects with the original.
        lstAP = new QAsnVCNeAPInfoList(original.lstAP);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf((long)neID));
        lstAP.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = null;
        bi = dec.deserializeInteger();
        // If the decoder yields no integer, neID keeps its prior value, which is -1 on a new
        // instance.
        if (null != bi) neID = bi.intValue();
        lstAP.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("lstAP = ");
        // The nested print receives indent+2, so its closing brace lines up with the "lstAP = "
        // label.
        lstAP.print(os, indent+2);
        os.println();
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        PrintStream ps=new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
