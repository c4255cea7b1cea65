/*
 * Keeps an ordered list of fiber port info entries in a raw Vector and encodes it as a
 * sequence-of. Each element is written and read through its own serialize and deserialize methods.
 * Every traversal casts the elements, so only that entry type may be stored. print lists the
 * entries between braces, separated by commas, and toString captures that text.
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

public class QAsnOptiPowerFiberPortInfoList extends Vector implements FStruct {
	
    // default constructor
    public QAsnOptiPowerFiberPortInfoList() {}

    // copy constructor (elements are shared, not copied)
    public QAsnOptiPowerFiberPortInfoList(QAsnOptiPowerFiberPortInfoList arg) {
        // Element references are shared, so changing an entry is visible through both lists. An
        // element of any other type makes the cast throw ClassCastException.
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            this.addElement((QAsnOptiPowerFiberPortInfo) e.nextElement());
    }
 
    // serializer
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements())
            ((QAsnOptiPowerFiberPortInfo) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }
    
    // deserializer
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The decoder is asked before each entry whether the sequence-of is finished, so an empty
        // encoded list adds nothing. New entries are appended to any existing content, which is
        // not cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnOptiPowerFiberPortInfo tmp = new QAsnOptiPowerFiberPortInfo();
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
            // A comma and newline go before every entry except the first, and a newline follows
            // only the last. Two entries at indent 0 print as "{ -- SEQUENCE OF --", "  {...},", "
            // {...}", "}"; an empty list prints only the header line and the closing brace.
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnOptiPowerFiberPortInfo)e.nextElement()).print(os, indent + 2);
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
