/*
 * Keeps an ordered list of port info entries in a raw Vector and encodes it as a sequence-of. Each
 * element goes through its own serialize and deserialize. Every traversal casts the elements, so
 * only port info objects may be stored. print lists the entries between braces, separated by
 * commas, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOptiPowerPortInfoList extends Vector implements FStruct {
	
    // default constructor
    public QAsnOptiPowerPortInfoList() {}

    // copy constructor (elements are shared, not copied)
    public QAsnOptiPowerPortInfoList(QAsnOptiPowerPortInfoList arg) {
        // The copy holds the same element objects as the source, so editing an entry shows in both
        // lists. A foreign element type throws ClassCastException here.
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            this.addElement((QAsnOptiPowerPortInfo) e.nextElement());
    }
 
    // serializer
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements())
            ((QAsnOptiPowerPortInfo) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }
    
    // deserializer
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Before each entry, the decoder is asked whether the sequence-of has ended, so an empty
        // encoding adds nothing. Decoded entries are appended to any existing ones.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnOptiPowerPortInfo tmp = new QAsnOptiPowerPortInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    
    // print function
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            // A comma and newline precede every entry but the first, and only the last gets a
            // trailing newline. An empty list prints the header line followed by the closing brace
            // at indent.
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnOptiPowerPortInfo)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');        
    }
    
    public void print(PrintStream os) {
        print(os, 0);
    }
            
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
