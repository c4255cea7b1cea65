/*
 * Holds an ordered list of AsniMapRight entries in a raw Vector and encodes it as a sequence-of.
 * Each entry is written and read by its own serialize and deserialize. The copy, serialize and
 * print paths cast every element to AsniMapRight, so any other element type raises a
 * ClassCastException there. deserialize appends new entries to any already held.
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

/**
 *  Represents the ASN.1 type AsniMapRightCheckReqSeqOf
 *  
 */
public class AsniMapRightCheckReqSeqOf extends Vector implements FStruct {

    /** Create an empty (valid) instance */
    public AsniMapRightCheckReqSeqOf() {
    }

    /** Create a copy */
    public AsniMapRightCheckReqSeqOf(AsniMapRightCheckReqSeqOf arg) {
        // Copy the vector itself...
        Enumeration e = arg.elements();
        // Only references are copied, so the new list shares each AsniMapRight object with arg.
        // Changing a field of an entry shows through both lists.
        while(e.hasMoreElements())
            addElement((AsniMapRight)((AsniMapRight)e.nextElement()));
    }

    /** Serialize this instance */
    public void serialize(Encoder enc) throws FStruException {
        // Each entry encodes itself inside this sequence-of, in Vector order, before finishedBy
        // closes it.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((AsniMapRight)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /** Deserialize this instance */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // A new AsniMapRight is created and decoded for each element until finishedBy reports the
        // end of the sequence-of. An empty encoding adds nothing.
        while(!dec.finishedBy(seq_of_nr)) {
            AsniMapRight tmp = new AsniMapRight();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /** Print this instance - with initial indentation */
    public void print(PrintStream os, int indent) {
        int ii;
        // Entries are separated by a comma and a newline, and each nested block is printed after
        // indent + 2 spaces with indent + 2. A newline follows only the last entry. Two entries at
        // indent 0 therefore print as '  {...},' then '  {...}' then '}'.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((AsniMapRight)e.nextElement()).print(os, indent + 2);
            if(!e.hasMoreElements())
                os.println();
        }
        for(ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /** Print this instance */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /** Returns a string representation of the structure */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
