/*
 * Holds a list of AsnNeSettingAddLockOneRsp elements on top of Vector, encodes and decodes it as a
 * sequence-of, and prints it as indented text. Every element is cast to that type wherever the
 * list is read, so any other object in the list makes serialize, print or the copy constructor
 * throw ClassCastException.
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
public class AsnNeSettingAddLockRsp extends Vector implements FStruct {

    public AsnNeSettingAddLockRsp() {
    }

    /**
     * The new list holds the same element objects as the source, not copies of them.
     */
    public AsnNeSettingAddLockRsp(AsnNeSettingAddLockRsp that) {
        for (Enumeration e = that.elements(); e.hasMoreElements();) {
            addElement((AsnNeSettingAddLockOneRsp) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // Each element is serialized in the loop's update clause, after hasMoreElements confirms
        // one is left, so the loop body is empty.
        for (Enumeration e = elements(); e.hasMoreElements(); ((AsnNeSettingAddLockOneRsp) e.nextElement()).serialize(enc))
            ;
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Elements are decoded one at a time until finishedBy reports the end of the sequence-of;
        // an empty encoding adds nothing, and new elements go after any already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnNeSettingAddLockOneRsp tmp = new AsnNeSettingAddLockOneRsp();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnNeSettingAddLockRsp --");
        // A comma line comes before every element but the first and a newline after the last, so
        // an empty list prints the opening line followed directly by the closing brace.
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!none_printed)
                os.println(',');
            none_printed = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnNeSettingAddLockOneRsp) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
