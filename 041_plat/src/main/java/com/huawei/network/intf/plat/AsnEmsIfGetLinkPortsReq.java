/*
 * Wraps a single BigInteger, iProcID, as a one-field SEQUENCE for an Encoder or Decoder and prints
 * it as labelled text. deserialize overwrites the field, while serialize, print and toString all
 * read it, so it must be set first.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmsIfGetLinkPortsReq implements FStruct {
    public AsnEmsIfGetLinkPortsReq() {
        super();
    }
    /**
     * Only the reference is copied; BigInteger values cannot change, so sharing is enough.
     */
    public AsnEmsIfGetLinkPortsReq(AsnEmsIfGetLinkPortsReq arg) {
        super();
        this.iProcID = arg.iProcID;
    }
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iProcID);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.iProcID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }
    /**
     * With indent 0 and iProcID 42, the output is "{ -- SEQUENCE --", "  iProcID = 42" and "}" on
     * three lines, with no newline after the brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent+2); ii++) {
            os.print(' ');
        }
        os.print("iProcID = ");
        os.print(iProcID.toString());
        os.println();
        for (int ii = 0; ii < (indent); ii++) {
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
    public BigInteger iProcID;
}
