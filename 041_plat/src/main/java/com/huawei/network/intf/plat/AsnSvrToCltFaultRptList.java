/*
 * Holds an ordered, growable list of fault-report structures and encodes it as a SEQUENCE OF,
 * writing one element after another in list order. Decoding reads elements until the decoder
 * reports the sequence finished, appending each one. print and toString give an indented,
 * comma-separated text form.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSvrToCltFaultRptList extends Vector implements FStruct {
    
    public AsnSvrToCltFaultRptList() {}
    
    /**
     * The new list holds the same element objects as the source, not copies, so a change to an
     * element shows through both lists. Any element of another type throws ClassCastException at
     * the cast.
     */
    public AsnSvrToCltFaultRptList(AsnSvrToCltFaultRptList val) {
        Enumeration e = val.elements();
        while(e.hasMoreElements()) {
            addElement((AsnSvrToCltFaultRptStrc) e.nextElement());
        }
    }
    
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for(Enumeration e = elements(); e.hasMoreElements(); ) {
            ((AsnSvrToCltFaultRptStrc) e.nextElement()).serialize(enc);
        }
        // Here finishedBy ends the sequence opened above. In deserialize the same call is a test,
        // and a true result ends the read loop.
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // An empty encoded sequence yields no elements. Decoded elements are appended after any
        // already in the list, since the list is not cleared first.
        while(!dec.finishedBy(seq_of_nr)) {
            AsnSvrToCltFaultRptStrc tmp = new AsnSvrToCltFaultRptStrc();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    public void print(PrintStream os, int indent) {
        // nonePrinted puts a comma between elements but not before the first. After the last
        // element a newline is printed instead, so an empty list prints only the header line and
        // the closing brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for(Enumeration e = elements(); e.hasMoreElements(); ) {
            if(!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
            ((AsnSvrToCltFaultRptStrc) e.nextElement()).print(os, indent + 2);
            if(!e.hasMoreElements()) {
                os.println();
            }
        }
        for(int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }
    
    public void print(PrintStream os) { print(os, 0); }
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }
}
