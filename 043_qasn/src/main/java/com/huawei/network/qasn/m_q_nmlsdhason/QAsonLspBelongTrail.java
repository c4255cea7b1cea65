/*
 * Holds one record made of an lspID list and a BigInteger belongTrail, and converts it to and from
 * the fstru encoding as a SEQUENCE. serialize and deserialize handle the two fields in the same
 * fixed order between opening the sequence and calling finishedBy with its number, so the two
 * methods must change together. print writes an indented text dump, and toString captures that
 * dump as a string.
 */
package com.huawei.network.qasn.m_q_nmlsdhason;

import com.huawei.network.qasn.qnmlasoncommon.QAsonLspIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonLspBelongTrail
        implements FStruct
{
    // attribute declaration
    public QAsonLspIDList lspID = new QAsonLspIDList();
    public BigInteger belongTrail;

    // default constructor
    public QAsonLspBelongTrail()
    {
    }

    // copy constructor
    public QAsonLspBelongTrail(QAsonLspBelongTrail arg)
    {
        // lspID gets its own copy through the QAsonLspIDList copy constructor. belongTrail shares
        // the reference, which is enough because a BigInteger cannot change.
        lspID = new QAsonLspIDList(arg.lspID);
        belongTrail = arg.belongTrail;
    }

    // serialize method
    public void serialize(Encoder enc)
            throws FStruException
    {
        // The number returned identifies the open sequence and must be handed to finishedBy once
        // both fields are written.
        int seq_nr = enc.serializeSequence();

        lspID.serialize(enc);
        enc.serializeInteger(belongTrail);

        enc.finishedBy(seq_nr);
    }

    // deserialize method
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        lspID.deserialize(dec);
        this.belongTrail = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }

    // print method 
    public void print(PrintStream os, int indent) 
    {
        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("lspID = ");
        lspID.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("belongTrail = ");
        // Prints null if belongTrail was never set or decoded.
        os.print(String.valueOf(belongTrail));
        os.println();

        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    // print method with default parameter
    public void print(PrintStream os) 
    {
        print(os, 0);
    }

    // toString method 
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
