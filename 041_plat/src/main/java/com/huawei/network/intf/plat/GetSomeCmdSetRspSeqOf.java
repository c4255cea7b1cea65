/*
 * Ordered list of CmdSetAttr records carried by the fstru Encoder and Decoder as one sequence-of
 * block; GetSomeCmdSetRsp uses it for its optional cmdSetList. Each record encodes, decodes and
 * prints itself. This class opens the block, walks the elements in Vector order, and closes it
 * with finishedBy on the handle the opening call returned. Because the Vector is raw, each element
 * is cast to CmdSetAttr on use.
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

public class GetSomeCmdSetRspSeqOf extends Vector implements FStruct {
    public GetSomeCmdSetRspSeqOf() {
    }

    /**
     * Copies references only, so both lists share the same CmdSetAttr objects.
     */
    public GetSomeCmdSetRspSeqOf(GetSomeCmdSetRspSeqOf arg) {
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            this.addElement((CmdSetAttr) (CmdSetAttr) e.nextElement());
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();

        while (e.hasMoreElements()) {
            ((CmdSetAttr) (CmdSetAttr) e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Loops until the decoder's finishedBy reports the block consumed, appending to any
        // elements already present.
        while (!dec.finishedBy(seq_of_nr)) {
            CmdSetAttr tmp = new CmdSetAttr();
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

            ((CmdSetAttr) (CmdSetAttr) e.nextElement()).print(os, indent + 2);
            // Only the last element is followed by a bare newline. Earlier ones get a comma and
            // newline from the next pass of the loop.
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
