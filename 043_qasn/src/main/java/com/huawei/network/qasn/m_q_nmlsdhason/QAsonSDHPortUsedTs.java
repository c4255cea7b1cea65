/*
 * Holds a port identifier and two BinaryString fields, outUsed and inUsed, and converts them to
 * and from the fstru encoding as a SEQUENCE in the order port, outUsed, inUsed. deserialize reads
 * the fields back in exactly that order, so reordering one method without the other breaks
 * decoding. print writes an indented dump that toString returns as a string.
 */
package com.huawei.network.qasn.m_q_nmlsdhason;

import com.huawei.network.qasn.qnmlasoncommon.QAsonPortID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.BinaryString;

public class QAsonSDHPortUsedTs
        implements FStruct
{
    // attribute declaration
    public QAsonPortID port = new QAsonPortID();
    public BinaryString outUsed;
    public BinaryString inUsed;

    // default constructor
    public QAsonSDHPortUsedTs()
    {
    }

    // copy constructor
    public QAsonSDHPortUsedTs(QAsonSDHPortUsedTs arg)
    {
        // port is copied through its own copy constructor, while outUsed and inUsed are references
        // shared with arg.
        port = new QAsonPortID(arg.port);
        outUsed = arg.outUsed;
        inUsed = arg.inUsed;
    }

    // serialize method
    public void serialize(Encoder enc)
            throws FStruException
    {
        // The sequence number ties the opening of this SEQUENCE to the finishedBy call after
        // inUsed.
        int seq_nr = enc.serializeSequence();

        port.serialize(enc);
        enc.serializeBinaryString(outUsed);
        enc.serializeBinaryString(inUsed);

        enc.finishedBy(seq_nr);
    }

    // deserialize method
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        port.deserialize(dec);
        this.outUsed = dec.deserializeBinaryString();
        this.inUsed = dec.deserializeBinaryString();

        dec.finishedBy(seq_nr);
    }

    // print method 
    public void print(PrintStream os, int indent) 
    {
        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("port = ");
        port.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("outUsed = ");
        // toString is called directly on outUsed and inUsed, so both must be set before print or
        // toString is used.
        os.print(outUsed.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("inUsed = ");
        os.print(inUsed.toString());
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
