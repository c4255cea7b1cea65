/*
 * Holds an ordered list of QAsnOchErrDetail elements and moves it to and from the encoder as one
 * sequence-of frame, with each element encoding or decoding itself in list order inside that
 * frame. The element type is enforced only by casts, so adding any other object to the list makes
 * serialize, print and toString throw ClassCastException. print renders the list as indented text,
 * and toString captures that text into a string.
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

public class QAsnOchErrDetailList
        extends Vector implements FStruct
{
    public QAsnOchErrDetailList()
    {
    }
    
    /**
     * The new list holds the same element objects as arg, not copies, so a change to an element
     * shows through both lists.
     */
    public QAsnOchErrDetailList(QAsnOchErrDetailList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnOchErrDetail)((QAsnOchErrDetail)e.nextElement()));
        }
    }
    
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnOchErrDetail)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads elements until the decoder reports that the frame opened above is done; decoded
        // elements are appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnOchErrDetail tmp = new QAsnOchErrDetail();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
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
            ((QAsnOchErrDetail)((QAsnOchErrDetail)e.nextElement())).print(os, indent + 2);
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
