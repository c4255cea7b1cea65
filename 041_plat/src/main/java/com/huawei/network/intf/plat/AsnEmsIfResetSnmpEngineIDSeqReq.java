/*
 * Holds an ordered list of engine-ID reset requests in a Vector and encodes it as a sequence-of.
 * serialize has each element write itself in list order. deserialize keeps decoding new requests
 * until the decoder reports that the sequence is finished. Elements must be
 * AsnEmsIfResetSnmpEngineIDReq instances, because the copy, serialize and print loops all cast to
 * that type.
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

public class AsnEmsIfResetSnmpEngineIDSeqReq extends Vector implements FStruct {
    public AsnEmsIfResetSnmpEngineIDSeqReq() {
    }

    /**
     * Adds the same element references as arg, so both lists share their request objects.
     */
    public AsnEmsIfResetSnmpEngineIDSeqReq(AsnEmsIfResetSnmpEngineIDSeqReq arg) {
        Enumeration e = arg.elements();

        while(e.hasMoreElements()) {
            this.addElement((AsnEmsIfResetSnmpEngineIDReq)((AsnEmsIfResetSnmpEngineIDReq)e.nextElement()));
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();

        while(e.hasMoreElements()) {
            ((AsnEmsIfResetSnmpEngineIDReq)((AsnEmsIfResetSnmpEngineIDReq)e.nextElement())).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy serves as the loop test here; decoded elements are appended to whatever this
        // Vector already holds, and an empty encoded list adds nothing.
        while(!dec.finishedBy(seq_of_nr)) {
            AsnEmsIfResetSnmpEngineIDReq tmp = new AsnEmsIfResetSnmpEngineIDReq();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }

    }

    public void print(PrintStream os, int indent) {
        // Tracks whether a separator is needed: each element after the first is preceded by a
        // comma and newline, and only the last element is followed by a bare newline.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();

        while(e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            int ii;
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            ((AsnEmsIfResetSnmpEngineIDReq)(AsnEmsIfResetSnmpEngineIDReq)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for(int ii = 0; ii < indent; ++ii) {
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
