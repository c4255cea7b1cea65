/*
 * A list of CP cross-connect level entries that is itself a Vector and is encoded as an ASN.1
 * SEQUENCE OF, one element per entry, in Vector order. serialize, print and the copy constructor
 * cast every element to QAsnCPXCLevel, so any element of another type makes them throw
 * ClassCastException.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * CP 交叉级别列表
 */
@Deprecated
public class QAsnCPXCLevelList extends Vector implements FStruct {

    /**
     * Creates a new QAsnCPXCLevelList
     */
    public QAsnCPXCLevelList() {
    }

    /**
     * Creates a new QAsnCPXCLevelList
     */
    public QAsnCPXCLevelList(QAsnCPXCLevelList arg) {
        // The new list receives the same entry objects as the source, not copies, so a change to
        // an entry through one list shows in the other.
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnCPXCLevel) e.nextElement());
    }

    /**
     * Serializes the class.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnCPXCLevel) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserializes the class.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Entries are read until finishedBy reports that the SEQUENCE OF is used up, so an empty
        // sequence adds none. Decoded entries are appended after any the list already holds,
        // because the list is not cleared first.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnCPXCLevel tmp = new QAsnCPXCLevel();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Prints the ASN.1 value of the class.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("-- asn file name: QAsnCPXCLevelList --");
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            // A comma goes before every entry except the first, and a newline follows only the
            // last, so an empty list prints just the opening line and the closing brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnCPXCLevel) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * Prints the ASN.1 value of the class.
     */
    public void print(PrintStream os) {
        // Starts the dump with no left margin.
        print(os, 0);
    }
}
/*ASN.1
QAsnCPXCLevelList ::= SEQUENCE OF QAsnCPXCLevel
*/
