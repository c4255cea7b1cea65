/*
 * A list of byte arrays on a raw Vector, which QAsnCabinetInfo uses for its shelf list. Each
 * element is encoded as an octet string inside a SEQUENCE OF, and decoding appends octet strings
 * until the decoder reports the sequence finished.
 */
package com.huawei.network.qasn.m_q_inventory_equipmenttree;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCabinetInfoSeqOf extends Vector implements FStruct {

    public QAsnCabinetInfoSeqOf() {}
    /**
     * Copies only the Vector: each byte array is shared with arg, so changing the bytes in one
     * list changes them in the other.
     */
    public QAsnCabinetInfoSeqOf(final QAsnCabinetInfoSeqOf arg){
        java.util.Enumeration e = arg.elements();
        while(e.hasMoreElements())
            addElement((byte[])e.nextElement());
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration e = elements();
        while (e.hasMoreElements())
            enc.serializeOctetString((byte[])e.nextElement());
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Does not clear the list first, so decoding twice into the same list concatenates both
     * results.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            byte[] tmp = dec.deserializeOctetString();
            addElement(tmp);
        }
    }
    public void print(final PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration         e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');

            nonePrinted = false;

            for (int ii = 0; ii<indent+2; ++ii) os.print(' ');
            // Each element is rendered by FStruFormat.convertToString; separators follow the same
            // comma and newline scheme as QAsnCabinetInfoList.print.
            os.print(FStruFormat.convertToString((byte[])e.nextElement()));
            if (!e.hasMoreElements())
                os.println();
        }
        for (int i=0; i<indent; ++i) os.print(' ');
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps); ps.close();
        return baos.toString();
    }
}
