/*
 * Holds a list of ints that is itself the message, stored in the inherited TIntArrayList, and
 * encodes it as a SEQUENCE OF integers. serialize writes the values by index between
 * serializeSequenceOf and finishedBy. deserialize reads integers until finishedBy signals the end,
 * appending each one. print writes one value per indented line.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMapIfLoadLinksByDevIDAck extends TIntArrayList implements FStruct {

    // constructors
    public AsnMapIfLoadLinksByDevIDAck() {
    }

    /**
     * Copies the int values by index, so the new object's list is independent of the source.
     */
    public AsnMapIfLoadLinksByDevIDAck(AsnMapIfLoadLinksByDevIDAck arg) {
        int i;
        for (i= 0; i<arg.size();i++) {
            add(arg.get(i));
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int i;
        int seq_of_nr = enc.serializeSequenceOf();
        for (i=0; i<size(); i++) {
            enc.serializeInteger(get(i));
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop ends when the decoder reports the sequence closed. Decoded values go after any
        // entries the list already has.
        while (!dec.finishedBy(seq_of_nr)) {
            int tmp;
            tmp = dec.deserializeIntegerAsInt();
            add(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        int i;
        os.println("-- asn file name: AsnMapIfLoadLinksByDevIDAck --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // For [4, 9] at indent 0 the output is "  4," then "  9" and a newline, then "}". An empty
        // list skips the loop and prints only the header lines and the brace.
        for (i=0; i <size(); i++) {
            if (!nonePrinted)
                os.println(',');
            else
                nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print(get(i));
            if(i==size()-1){os.println();}
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
