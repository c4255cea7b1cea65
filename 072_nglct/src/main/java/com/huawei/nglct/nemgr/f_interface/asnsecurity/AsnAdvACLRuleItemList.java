/*
 * Keeps a Vector of AdvACLRuleItem entries and encodes it as an ASN.1-style SEQUENCE OF, one
 * nested element per entry in vector order, decoding back into the same vector. Every element must
 * be an AdvACLRuleItem, since each method casts elements to that type.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnAdvACLRuleItemList extends Vector implements FStruct {
    public AsnAdvACLRuleItemList() {
    }

    /**
     * Adds the same element objects as arg, in order, so both lists share their items; an element
     * of another type throws ClassCastException.
     */
    public AsnAdvACLRuleItemList(AsnAdvACLRuleItemList arg) {
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AdvACLRuleItem) ((AdvACLRuleItem) e.nextElement()));
        }
    }


    // ////////////////////////////////////////////////////////////////////////////
    // implementation of interface FStruct
    // ////////////////////////////////////////////////////////////////////////////
    // serializing 
    public void serialize(Encoder enc) throws FStruException {
        // An empty vector writes an empty SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AdvACLRuleItem) ((AdvACLRuleItem) e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    // deserializing
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy returns true once the SEQUENCE OF is used up, so an empty one adds nothing.
        // Decoded items are appended after any elements already present.
        while (!dec.finishedBy(seq_of_nr)) {
            AdvACLRuleItem tmp = new AdvACLRuleItem();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    // printing to PrintStream
    // The output format is similar to ASN.1-value notation,
    // but is not the same.
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnAdvACLRuleItemList --");
        // nonePrinted puts a comma and newline before every element but the first, and the last
        // element is followed by a plain newline. An empty list prints the opening line and then
        // "}" directly.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            ((AdvACLRuleItem) ((AdvACLRuleItem) e.nextElement())).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
