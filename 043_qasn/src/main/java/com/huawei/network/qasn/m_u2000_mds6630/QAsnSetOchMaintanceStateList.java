/*
 * Keeps an ordered list of QAsnSetOchMaintanceState entries and encodes it as one sequence-of
 * frame, with each entry writing its own sequence in list order. Decoding appends to the existing
 * list, so reusing a non-empty list keeps its old entries ahead of the decoded ones.
 */
package com.huawei.network.qasn.m_u2000_mds6630;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetOchMaintanceStateList
        extends Vector implements FStruct
{
    public QAsnSetOchMaintanceStateList()
    {
    }
    
    /**
     * The copy is shallow: it refers to the same entry objects, so changing an entry's state
     * through one list is seen in the other.
     */
    public QAsnSetOchMaintanceStateList(QAsnSetOchMaintanceStateList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnSetOchMaintanceState)((QAsnSetOchMaintanceState)e.nextElement()));
        }
    }
    
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnSetOchMaintanceState)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnSetOchMaintanceState tmp = new QAsnSetOchMaintanceState();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    /**
     * With indent 0 and two entries, the output is the header line, then each entry indented by
     * two spaces, with a comma and newline between entries and a newline after the last, then a
     * closing brace at column zero; an empty list prints only the header line and the brace.
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnSetOchMaintanceState)((QAsnSetOchMaintanceState)e
                    .nextElement())).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
