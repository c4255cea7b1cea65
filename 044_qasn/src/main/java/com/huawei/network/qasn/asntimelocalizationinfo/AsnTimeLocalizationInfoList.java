/*
 * Keeps a growable list of time localization records and encodes it as a sequence-of, serializing
 * each element in list order between the opening and closing calls. Decoding appends newly built
 * records until the decoder reports that the enclosing sequence is done. print lays the elements
 * out comma-separated at one deeper indent.
 */
package com.huawei.network.qasn.asntimelocalizationinfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnTimeLocalizationInfoList extends Vector implements FStruct {

    /** Default constructor */
    public AsnTimeLocalizationInfoList() {
    }

    /** Copy constructor */
    public AsnTimeLocalizationInfoList(AsnTimeLocalizationInfoList arg) {
        // The new list holds the same record objects as arg, not copies, so a change to an element
        // shows through both lists.
        Enumeration enum0 = arg.elements();
        while (enum0.hasMoreElements()) {
            addElement((AsnTimeLocalizationInfo)enum0.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration enum0 = elements();
        while (enum0.hasMoreElements()) {
            ((AsnTimeLocalizationInfo)enum0.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves as the loop test here: it returns true once the sequence opened above
        // is consumed, so an empty sequence adds no elements. New records are appended, so any
        // items already in the list stay ahead of the decoded ones.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnTimeLocalizationInfo tmp = new AsnTimeLocalizationInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {

        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        Enumeration enum0 = elements();
        while (enum0.hasMoreElements()) {
            // A comma goes before every element except the first, so the last element has none. An
            // empty list prints only the header and the closing brace.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            ((AsnTimeLocalizationInfo)(enum0.nextElement()))
                    .print(os, indent + 2);
            // The newline after the last element puts the closing brace on its own line.
            if (!enum0.hasMoreElements()) {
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

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
