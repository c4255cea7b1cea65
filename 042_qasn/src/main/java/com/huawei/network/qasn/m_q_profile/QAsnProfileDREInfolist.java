/*
 * List of QAsnProfileDREInfo records that round-trips through the encoder as a SEQUENCE OF and
 * prints as indented text. Elements are written in vector order and read back in that order, each
 * decoded into a fresh record appended to the end.
 */
package com.huawei.network.qasn.m_q_profile;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnProfileDREInfolist extends Vector implements FStruct  {


    public QAsnProfileDREInfolist()
    {}

    /**
     * The new list holds the same record objects as arg, so editing a record's fields through one
     * list changes it in both.
     */
    public QAsnProfileDREInfolist(QAsnProfileDREInfolist arg)
    {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            addElement((QAsnProfileDREInfo) (QAsnProfileDREInfo) e.nextElement());
        }

    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((QAsnProfileDREInfo) (QAsnProfileDREInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Does not clear existing elements first; decoding into a used list appends the new records
     * after the old ones.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnProfileDREInfo tmp = new QAsnProfileDREInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Each record is printed at indent + 2, so at indent 4 record lines start with six spaces and
     * the closing brace with four. A record with any null field makes this throw, as
     * QAsnProfileDREInfo.print dereferences every field.
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            if(!nonePrinted) os.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < indent+2; ii++) os.print(' ');
            ((QAsnProfileDREInfo) (QAsnProfileDREInfo) e.nextElement()).print(os, indent + 2);
            if(!e.hasMoreElements()) os.println();
        }

        for(int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os,0);
    }

    /**
     * Builds the text through print(os, 0) in a byte buffer, closing the stream first so nothing
     * is left unflushed.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
