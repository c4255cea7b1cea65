/*
 * Keeps an ordered, growable list of AsnPTNSliceInfo records in a raw Vector and encodes it as one
 * sequence holding each record in list order. deserialize reads records until the decoder signals
 * the end of the sequence. print writes them comma-separated inside braces, each record indented
 * two spaces more than the list.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.slice;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@SuppressWarnings("unchecked")
public class AsnPTNSliceInfoList extends Vector implements FStruct {
    // Java-Constructors
    
    public AsnPTNSliceInfoList() {
        super();
    }
    
    public AsnPTNSliceInfoList(AsnPTNSliceInfoList arg) {
        super();
        // Elements are added by reference, so the copy holds the same AsnPTNSliceInfo objects as
        // arg, not copies of them.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(e.nextElement());
        }
    }
    
    // Serialization & Deserialization-Methods
    
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequence();
        
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnPTNSliceInfo)e.nextElement()).serialize(enc);
        }
        
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequence();
        
        // finishedBy is the loop test: each pass decodes one record until it reports the end, so
        // an empty sequence adds nothing. Records are appended to whatever the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPTNSliceInfo tmp = new AsnPTNSliceInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    // printing
    
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma goes before every element but the first, and a newline follows only the
            // last, so two elements at indent 0 print as the header, two lines each starting with
            // two spaces (the first ending in a comma), then the closing brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            
            { for (int ii = 0; ii < indent + 2; ii++) os.print(' '); }
            ((AsnPTNSliceInfo)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        
        { for (int ii = 0; ii < indent; ii++) os.print(' '); }
        os.print('}');
    }
    
    public void print(PrintStream os) {
        print(os, 0);
    }
    
    // Overridden Object Methods
    
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
