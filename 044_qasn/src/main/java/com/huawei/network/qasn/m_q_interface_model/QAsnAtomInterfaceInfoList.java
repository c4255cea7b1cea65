/*
 * Keeps an ordered list of QAsnAtomInterfaceInfo entries and moves it through the encoder and
 * decoder as a sequence-of. serialize lets each entry encode itself in list order between the
 * opening serializeSequenceOf call and the closing finishedBy call. deserialize builds a new entry
 * for each encoded item and appends it until finishedBy reports the end. print and toString give
 * the same entries as indented text.
 */
package com.huawei.network.qasn.m_q_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAtomInterfaceInfoList extends Vector implements FStruct 
{
    public QAsnAtomInterfaceInfoList()
    {
    }
    
    /**
     * Shares the entries with arg: the same QAsnAtomInterfaceInfo objects end up in both lists.
     */
    public QAsnAtomInterfaceInfoList(QAsnAtomInterfaceInfoList arg)
    {
        Enumeration e = arg.elements();
        
        while (e.hasMoreElements()) {
            addElement((QAsnAtomInterfaceInfo) ((QAsnAtomInterfaceInfo) e
                .nextElement()));
        }
        
    }
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        
        Enumeration e = elements();
        
        while (e.hasMoreElements()) {
            ((QAsnAtomInterfaceInfo) ((QAsnAtomInterfaceInfo) e
                .nextElement()))
                .serialize(enc);
        }
        
        // Closing must use the number returned when the container was opened, after all entries
        // are written.
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Decoded entries are appended after any entries already present. An empty encoded
        // sequence leaves the list unchanged.
        int seq_of_nr = dec.deserializeSequenceOf();
        
        while (!dec.finishedBy(seq_of_nr)) {
            // Starting each entry from a new instance means its optional fields are null, so
            // fields absent from the encoding stay absent.
            QAsnAtomInterfaceInfo tmp = new QAsnAtomInterfaceInfo();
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
            // For three entries the output is the header, the first and second entries each
            // followed by ',', the third followed by a newline, then the closing brace indented by
            // indent spaces.
            if (!nonePrinted) {
                os.println(',');
            }
            
            nonePrinted = false;
            
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            
            ((QAsnAtomInterfaceInfo) ((QAsnAtomInterfaceInfo) e
                .nextElement())).print(os, indent + 2);
                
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
