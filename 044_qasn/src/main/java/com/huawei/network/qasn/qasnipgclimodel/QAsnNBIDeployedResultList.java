/*
 * Uses a Vector as a SEQUENCE OF QAsnNBIDeployedResult entries. Encoding walks the elements in
 * Vector order inside one serializeSequenceOf/finishedBy pair. Decoding appends each entry until
 * the decoder reports the end. print nests each entry's output at two extra spaces.
 */
package com.huawei.network.qasn.qasnipgclimodel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNBIDeployedResultList extends Vector implements FStruct
{
    public QAsnNBIDeployedResultList()
    {
    }

    public QAsnNBIDeployedResultList(QAsnNBIDeployedResultList arg)
    {
        // Copies references only: this list and arg end up sharing the same QAsnNBIDeployedResult
        // objects.
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
        { addElement((QAsnNBIDeployedResult) e.nextElement()); }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The cast inside the loop requires every element to be a QAsnNBIDeployedResult. Any other
        // type throws ClassCastException partway through encoding.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
        { ((QAsnNBIDeployedResult) e.nextElement()).serialize(enc); }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass builds a fresh entry and decodes into it before appending. The loop stops when
        // finishedBy(seq_of_nr) returns true, and entries already present are kept ahead of the
        // new ones.
        while(!dec.finishedBy(seq_of_nr))
        {
            QAsnNBIDeployedResult tmp = new QAsnNBIDeployedResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            // A comma goes before every entry except the first, and only the last entry is
            // followed by a newline. That newline puts the closing brace on its own line.
            if (!nonePrinted) { os.println(','); }
            nonePrinted = false;
            for (int ii = 0; ii < (indent + 2); ii++) { os.print(' '); }
            ((QAsnNBIDeployedResult) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()){ os.println(); }
        }
        for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os) { print(os, 0); }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
