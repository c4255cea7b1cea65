/*
 * Carries a user ID and a device ID and converts them to and from an encoded SEQUENCE of two
 * integers, with an indented text form for logs. serialize and deserialize must keep the same
 * field order.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAppToFaultDelTransmitDev implements FStruct {
    public BigInteger iUserID;
    public BigInteger iDevID;
    
    public AsnAppToFaultDelTransmitDev() {
    }
    
    /**
     * A shallow copy is enough here because both fields are immutable BigInteger values.
     */
    public AsnAppToFaultDelTransmitDev(AsnAppToFaultDelTransmitDev arg) {
        iUserID = arg.iUserID;
        iDevID = arg.iDevID;
    }
    
    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        enc.serializeInteger(iDevID);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeInteger();
        iDevID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }
    
    /**
     * With indent 0 the output is the header line, one line per field at two spaces with a comma
     * after the first, and then '}' with no trailing newline.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDevID = ");
        os.print(iDevID.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
    
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
