/*
 * Keeps AsnDevExist entries in a raw Vector and encodes them as a sequence-of, one nested
 * structure per entry, in list order. Each member casts elements to AsnDevExist, so any other
 * object added to the list makes copying, serializing or printing throw ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmsIfCheckDevExistAckSeqOf extends Vector implements FStruct {
    
    public AsnEmsIfCheckDevExistAckSeqOf() {
    }
    
    public AsnEmsIfCheckDevExistAckSeqOf(AsnEmsIfCheckDevExistAckSeqOf arg) {
        // Copies references only: the new list holds the same AsnDevExist objects as arg.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((AsnDevExist) e.nextElement());
        }
    }
    
    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((AsnDevExist) e.nextElement()).serialize(enc);
        }
        
        enc.finishedBy(seq_of_nr);
    }
    
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        
        // finishedBy is asked before each element, so an empty encoded list adds nothing; decoded
        // entries are appended after any already held.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnDevExist tmp = new AsnDevExist();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }
    
    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnEmsIfCheckDevExistAckSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            // A comma line goes before every element but the first and a newline after the last;
            // an empty list prints the header and then the closing brace alone.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnDevExist) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
    
}
