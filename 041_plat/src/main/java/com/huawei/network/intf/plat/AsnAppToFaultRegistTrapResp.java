/*
 * Wraps a single integer result code and converts it to and from an encoded one-member SEQUENCE,
 * with an indented text form for logs.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAppToFaultRegistTrapResp implements FStruct {
    public BigInteger ucResult;
    
    public AsnAppToFaultRegistTrapResp() {
    }
    
    /**
     * Copying the reference is enough because BigInteger is immutable.
     */
    public AsnAppToFaultRegistTrapResp(AsnAppToFaultRegistTrapResp arg) {
        ucResult = arg.ucResult;
    }
    
    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(ucResult);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        ucResult = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }
    
    /**
     * ucResult must be non-null, since toString is called on it. With indent 0 the output is the
     * header, the field at two spaces, then '}' with no trailing newline.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ucResult = ");
        os.print(ucResult.toString());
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
