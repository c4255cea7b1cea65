/*
 * Keeps an ordered list of QAsnSuppressStru records and moves it through the encoder and decoder
 * as a sequence-of. On encode, each record serializes itself in list order between the opening
 * serializeSequenceOf call and the closing finishedBy call. On decode, records are created, filled
 * and appended until finishedBy reports the end. print and toString give an indented text view of
 * the whole list.
 */
package com.huawei.network.qasn.m_q_healthcheck_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSuppressStruList extends Vector implements FStruct 
{
    public QAsnSuppressStruList()
    {
    }
    
    /**
     * Only the references are copied: changing a QAsnSuppressStru through one list also changes it
     * in the other.
     */
    public QAsnSuppressStruList(QAsnSuppressStruList arg)
    {
        Enumeration e = arg.elements();
        
        while (e.hasMoreElements()) {
            addElement((QAsnSuppressStru) ((QAsnSuppressStru) e.nextElement()));
        }
        
    }
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        
        Enumeration e = elements();
        
        while (e.hasMoreElements()) {
            ((QAsnSuppressStru) ((QAsnSuppressStru) e.nextElement()))
                .serialize(enc);
        }
        
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // The loop checks for the end before reading, so an empty encoded sequence adds nothing.
        // Existing contents are kept, and decoded records are appended after them.
        int seq_of_nr = dec.deserializeSequenceOf();
        
        while (!dec.finishedBy(seq_of_nr)) {
            // Each entry needs its own new object, because addElement stores the reference itself.
            QAsnSuppressStru tmp = new QAsnSuppressStru();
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
            
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            
            ((QAsnSuppressStru) ((QAsnSuppressStru) e.nextElement()))
                .print(os, indent + 2);
                
            // Only the last element ends its line here. Earlier elements end theirs when the next
            // iteration prints ','.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        
        for (int ii = 0; ii < indent; ++ii) {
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
