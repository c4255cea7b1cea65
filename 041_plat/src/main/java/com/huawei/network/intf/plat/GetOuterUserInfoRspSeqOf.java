/*
 * Carries an ordered list of OuterUserInfo records through the fstru Encoder and Decoder as one
 * sequence-of block, and prints it as indented text. Each element encodes, decodes and prints
 * itself. This class only opens the block, walks the elements in Vector order, and closes the
 * block with finishedBy on the handle that the opening call returned. The Vector is raw, so every
 * element is cast back to OuterUserInfo when it is used.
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

public class GetOuterUserInfoRspSeqOf extends Vector implements FStruct {
    public GetOuterUserInfoRspSeqOf() {
    }

    /**
     * Adds the same element references, so the copy and arg share their OuterUserInfo objects.
     */
    public GetOuterUserInfoRspSeqOf(GetOuterUserInfoRspSeqOf arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            this.addElement((OuterUserInfo) (OuterUserInfo) e.nextElement());
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            ((OuterUserInfo) (OuterUserInfo) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // The decoder's finishedBy tells the loop when the block is used up. Elements are appended
        // to any already held, so decode into a fresh list.
        while (!dec.finishedBy(seq_of_nr)) {
            OuterUserInfo tmp = new OuterUserInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            ((OuterUserInfo) (OuterUserInfo) e.nextElement()).print(os, indent + 2);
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

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
