/*
 * Ordered list of AsnEmlNeIfIPUnnumberInfo entries, held in the inherited Vector and encoded as a
 * SEQUENCE OF. Its members work the same way as in AsnEmlNeIfIPAddrList: serialize writes elements
 * in list order, deserialize appends until the decoder reports the end, and print separates
 * entries with commas.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfIPUnnumberInfoList extends Vector implements FStruct {
    public AsnEmlNeIfIPUnnumberInfoList() {
        super();
    }

    /**
     * A shallow copy: afterwards both lists refer to the same AsnEmlNeIfIPUnnumberInfo objects.
     */
    public AsnEmlNeIfIPUnnumberInfoList(final AsnEmlNeIfIPUnnumberInfoList arg) {
        super();

        for (Enumeration enumeration = arg.elements(); enumeration.hasMoreElements();) {
            AsnEmlNeIfIPUnnumberInfo tmp;
            tmp = (AsnEmlNeIfIPUnnumberInfo) enumeration.nextElement();
            this.addElement(tmp);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be passed to finishedBy once all elements are written,
        // which closes the construct.
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration enumeration = this.elements(); enumeration.hasMoreElements();) {
            AsnEmlNeIfIPUnnumberInfo tmp;
            tmp = (AsnEmlNeIfIPUnnumberInfo) enumeration.nextElement();
            tmp.serialize(enc);
        }

        enc.finishedBy(seq_of_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Checks for the end before each read, so an empty SEQUENCE OF adds nothing. Each new
        // element comes from the no-arg constructor, so its embedded address already exists for
        // in-place decoding.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnEmlNeIfIPUnnumberInfo tmp;
            tmp = new AsnEmlNeIfIPUnnumberInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration enumeration = this.elements(); enumeration.hasMoreElements();) {
            AsnEmlNeIfIPUnnumberInfo tmp;
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            tmp = (AsnEmlNeIfIPUnnumberInfo) enumeration.nextElement();
            tmp.print(os, indent + 2);
            // A newline follows only the last element. With no elements, the header is followed
            // directly by the closing-brace line.
            if (!enumeration.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');

    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
