/*
 * Keeps QAsnTPOamOperatorID records in a Vector and encodes them as a SEQUENCE OF, one element
 * after another in list order, with a matching decoder and text dump. The raw Vector accepts any
 * object. However, serialize, print and the copy constructor cast every element to
 * QAsnTPOamOperatorID and throw ClassCastException on anything else.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPOamOperatorIDList extends Vector implements FStruct
{
    public QAsnTPOamOperatorIDList(){}
    /**
     * Adds arg's element objects themselves, so both lists hold the same records and a change to
     * one record shows in both.
     */
    public QAsnTPOamOperatorIDList(QAsnTPOamOperatorIDList arg)
    {
        for (Enumeration e = arg.elements() ; e.hasMoreElements() ;) {
            this.addElement((QAsnTPOamOperatorID)e.nextElement());
        }
    }
    
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = this.elements() ; e.hasMoreElements() ;) {
            ((QAsnTPOamOperatorID)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    //+end of serialize()
    
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads records until finishedBy reports the end of the SEQUENCE OF. They are appended
        // after any elements the list already holds, so an empty encoding leaves the list
        // unchanged.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnTPOamOperatorID tmp = new QAsnTPOamOperatorID();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    //+end of deserialize()
    
    
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        int ii;
        
        os.println("{ -- " + "SEQUENCE OF" + " --");
        for (Enumeration e = this.elements() ; e.hasMoreElements() ;) {
            // Commas go only between elements, and the last element is followed by a newline
            // instead. An empty list prints just the header line and '}'.
            if (nonePrinted) {
                nonePrinted = false;
            } else {
                os.println(',');
            }
            
            for (ii=0; ii<indent+2; ii++)
                os.print(' ');
            
            ((QAsnTPOamOperatorID) e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }
    //+end of print()
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    //+end of print()
    
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream           ps   = new PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }
    
};

// +end of class QAsnTPOamOperatorIDList
