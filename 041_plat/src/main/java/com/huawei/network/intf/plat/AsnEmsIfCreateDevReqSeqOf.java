/*
 * Holds the node-creation requests of a device request as a list. The whole list is encoded as one
 * sequence-of element, and decoding reads entries until the decoder reports the end. Elements are
 * stored untyped and cast to AsnEmsIfCreateNodeReq on every copy, serialize and print, so any
 * other element type there throws ClassCastException.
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

//================================================================
// Class AsnEmsIfCreateDevReqSeqOf
//================================================================
public class AsnEmsIfCreateDevReqSeqOf extends Vector implements FStruct {

    public AsnEmsIfCreateDevReqSeqOf() {
    }
    
    // Copy Constructor
    public AsnEmsIfCreateDevReqSeqOf(AsnEmsIfCreateDevReqSeqOf arg) {
        // Copies the element references, not the nodes themselves.
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((AsnEmsIfCreateNodeReq)
            ((AsnEmsIfCreateNodeReq) e.nextElement()));
        }
    }

    // Serialization
    public void serialize(Encoder enc) throws FStruException {
        // Opens the sequence-of, and each element then writes itself as a nested value inside it.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((AsnEmsIfCreateNodeReq)
            ((AsnEmsIfCreateNodeReq) e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    // Deserialization
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Here finishedBy reports whether the sequence-of is used up. Each pass decodes one node
        // and appends it, so an empty sequence adds nothing and any earlier elements stay.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnEmsIfCreateNodeReq tmp = new AsnEmsIfCreateNodeReq();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    // Print the object
    public void print(PrintStream os, int indent) {
        // Every element except the first is preceded by a comma and line break, and the last is
        // followed by a plain line break. An empty list prints the header line and then the
        // indented closing brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((AsnEmsIfCreateNodeReq)
            ((AsnEmsIfCreateNodeReq) e.nextElement())).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    // Print the object at indent 0
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    // Convert to string for debug
    @Override
    public String toString() {
        // Prints into an in-memory buffer and converts it with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
