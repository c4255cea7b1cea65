/*
 * Holds a list of raw byte arrays in the Vector itself and encodes each one as an octet string
 * inside one sequence-of block. Decoding appends one array per element until the block is closed.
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
import net.quarania.util.FStruFormat;

public class AsnMoniUserIDSeqOf extends Vector implements FStruct
{
    public AsnMoniUserIDSeqOf() {
    }

    /**
     * Copies the list but not the arrays: each byte[] is shared with arg, so changing its bytes
     * shows in both lists.
     */
    public AsnMoniUserIDSeqOf(AsnMoniUserIDSeqOf arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((byte[])
                       (byte[]) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // Every element must be a byte[]; any other object in the Vector makes this cast throw
            // ClassCastException during serialization.
            enc.serializeOctetString(
                (byte[]) (byte[]) e.nextElement());
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (! dec.finishedBy(seq_of_nr)) {
            byte[] tmp = dec.deserializeOctetString();
            addElement(tmp);
        }
    }

    public void print(PrintStream os,int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (! nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            // Each element is shown through FStruFormat.convertToString on its own line, two
            // spaces deeper than the braces, with a comma after every element except the last.
            os.print(FStruFormat.convertToString(
                (byte[]) (byte[]) e.nextElement()));
            if (! e.hasMoreElements()) {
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
