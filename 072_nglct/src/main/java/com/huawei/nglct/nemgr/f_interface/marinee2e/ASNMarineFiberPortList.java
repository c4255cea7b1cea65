/*
 * Keeps AsnMarineFiberPort elements in a Vector and encodes them as a SEQUENCE OF, one element
 * after another in list order. Decoding reads elements until the decoder signals the end of the
 * sequence, so the element count is never written separately. Every element must be an
 * AsnMarineFiberPort: the copy constructor, serialize and print each cast every element and would
 * throw ClassCastException otherwise.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnMarineFiberPort的列表
 */
@Deprecated
public class ASNMarineFiberPortList extends Vector implements FStruct {
    
    public ASNMarineFiberPortList () {
    }
    
    public ASNMarineFiberPortList (ASNMarineFiberPortList arg) {
        Enumeration el;
    
        
        // Adds the source elements in the same order, so encoding the copy yields the same element
        // sequence.
        for (el = arg.elements(); el.hasMoreElements(); ) {
            addElement((AsnMarineFiberPort)el.nextElement());
        }
            
    }
        
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration el;

        for (el = elements(); el.hasMoreElements(); ) {
            ((AsnMarineFiberPort)el.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int  seq_of_nr = dec.deserializeSequenceOf();
        
        // finishedBy here tests for the end of the sequence opened above. For an empty encoded
        // list it is true at once and no element is added.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnMarineFiberPort tmp = new  AsnMarineFiberPort ();

            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
       
        // Puts a comma before every element except the first. Two elements at indent 0 print the
        // header, the first element two spaces in followed by a comma, the second two spaces in
        // followed by a newline, then the closing brace.
        boolean  nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration el;

        for (el = elements(); el.hasMoreElements(); ) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnMarineFiberPort)el.nextElement()).print(os, indent + 2);

            // Only the last element gets a line break. An empty list prints the header line
            // followed directly by the closing brace.
            if (!el.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
        
    }

    public void print(PrintStream os) {
        print(os,0);
    }

}
