/*
 * Holds AsnBrdPathName entries in a Vector and encodes them as a SEQUENCE OF in stored order. When
 * decoding, it reads entries until the decoder reports the sequence closed. print shows the
 * entries between braces, separated by commas, each nested two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBrdPathNameList extends Vector implements FStruct {

    public AsnBrdPathNameList() {
    }

    /**
     * Adds arg's own element objects, so both lists share the same AsnBrdPathName entries. Any
     * element that is not an AsnBrdPathName makes the cast throw.
     */
    public AsnBrdPathNameList(AsnBrdPathNameList arg) {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            this.addElement(((AsnBrdPathName)(AsnBrdPathName)e.nextElement()));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((AsnBrdPathName)(AsnBrdPathName)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // An empty encoded sequence adds nothing, and decoded entries are appended after any the
        // list already holds.
        while(!dec.finishedBy(seq_of_nr)) {
            AsnBrdPathName tmp = new AsnBrdPathName();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnBrdPathNameList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            // With two entries this prints entry one, a comma and line break, entry two, then a
            // line break. With no entries, the closing brace follows the header at once.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnBrdPathName)(AsnBrdPathName)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
