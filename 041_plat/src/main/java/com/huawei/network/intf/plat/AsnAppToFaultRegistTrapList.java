/*
 * A growable list of AsnAppToFaultRegistTrapStrc entries that encodes as a SEQUENCE OF, each entry
 * serializing itself in list order between the opening and closing of the outer sequence. It
 * inherits Vector, so entries are added and read with the usual Vector methods. Every element must
 * be an AsnAppToFaultRegistTrapStrc, or the casts throw ClassCastException.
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

public class AsnAppToFaultRegistTrapList extends Vector implements FStruct {
    public AsnAppToFaultRegistTrapList() {
    }
    
    /**
     * Entries are added by reference, not cloned, so the two lists share the same element objects.
     */
    public AsnAppToFaultRegistTrapList(AsnAppToFaultRegistTrapList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnAppToFaultRegistTrapStrc)(AsnAppToFaultRegistTrapStrc)e.nextElement());
        }
    }
    
    public void serialize(Encoder enc)
        throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnAppToFaultRegistTrapStrc)(AsnAppToFaultRegistTrapStrc)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    /**
     * Decodes one entry per pass for as long as finishedBy returns false. Entries are appended
     * after any already held, so decode into an empty list to get only the message contents.
     */
    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            AsnAppToFaultRegistTrapStrc tmp = new AsnAppToFaultRegistTrapStrc();
                        
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    /**
     * Entries are separated by a comma plus newline, and the last gets a bare newline; with no
     * entries the output is just the header line and '}'.
     */
    public void print(java.io.PrintStream os, int indent) {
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
            
            ((AsnAppToFaultRegistTrapStrc)(AsnAppToFaultRegistTrapStrc)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
    
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
