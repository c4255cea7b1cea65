/*
 * Ordered list of BigInteger values encoded by the fstru Encoder as one sequence-of block. Each
 * value is written with serializeInteger and read back with deserializeInteger. GetSomeCmdSetReq
 * uses it as its optional cmdSetIDList. The Vector is raw, so a non-BigInteger element throws
 * ClassCastException during copying, encoding or printing.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class GetSomeCmdSetReqSeqOf extends Vector implements FStruct {
    public GetSomeCmdSetReqSeqOf() {
    }

    /**
     * Shares the element references with arg, which is harmless because BigInteger is immutable.
     */
    public GetSomeCmdSetReqSeqOf(GetSomeCmdSetReqSeqOf arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            this.addElement((BigInteger) (BigInteger) e.nextElement());
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            enc.serializeInteger((BigInteger) (BigInteger) e.nextElement());
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Appends until finishedBy reports the block consumed, keeping any elements already held.
        while (!dec.finishedBy(seq_of_nr)) {
            BigInteger tmp = dec.deserializeInteger();
            this.addElement(tmp);
        }

    }

    /**
     * For values 5 and 7 at indent 0, this prints the header line, then "  5," and "  7" on their
     * own lines, then "}" with no newline. An empty list prints just the header line and "}".
     */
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

            os.print(((BigInteger) (BigInteger) e.nextElement()).toString());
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
