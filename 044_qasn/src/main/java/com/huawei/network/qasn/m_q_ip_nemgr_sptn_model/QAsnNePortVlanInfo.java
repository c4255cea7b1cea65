/*
 * Pairs an int iNeID with a nested QAsnPortVlanInfoList and encodes them as one SEQUENCE, the
 * integer first and the list second. deserialize must read them back in that same order. print
 * writes each field on its own line and nests the list two spaces deeper; toString returns that
 * text.
 */
package com.huawei.network.qasn.m_q_ip_nemgr_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNePortVlanInfo implements FStruct
{
    public int iNeID;
    public QAsnPortVlanInfoList lstPortVlanInfo;

    public QAsnNePortVlanInfo()
    {
        // -1 stays in place if decoding yields no integer, because deserialize only overwrites
        // iNeID on a non-null value.
        iNeID = -1;
        lstPortVlanInfo = new QAsnPortVlanInfoList();
    }

    public QAsnNePortVlanInfo(QAsnNePortVlanInfo p)
    {
        iNeID = p.iNeID;
        // Builds a new list object, but that list's copy constructor adds p's element references,
        // so an element changed through either copy is seen by both.
        lstPortVlanInfo = new QAsnPortVlanInfoList(p.lstPortVlanInfo);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The int is widened to BigInteger because the encoder takes integers in that form.
        enc.serializeInteger(java.math.BigInteger.valueOf(iNeID));
        lstPortVlanInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if(null != bi) {
            // intValue keeps only the low 32 bits, so a decoded value outside int range arrives
            // changed.
            iNeID = bi.intValue();
        }
        lstPortVlanInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ii++) os.print(' ');
        /* iNeID */
            os.print("iNeID");
            os.print(" = ");
            os.print(iNeID);
            os.println(',');
        for(int ii = 0; ii < indent+2; ii++) os.print(' ');
        /* lstPortVlanInfo */
            os.print("lstPortVlanInfo");
            os.print(" = ");
            // The nested list prints its own closing "}" at indent+2, and println then ends the
            // field line.
            lstPortVlanInfo.print(os, indent+2);
            os.println();
        for(int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print (PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString () {
        ByteArrayOutputStream baos;
        baos = new ByteArrayOutputStream();
        PrintStream ps;
        ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
