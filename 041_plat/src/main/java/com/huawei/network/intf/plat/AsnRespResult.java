/*
 * Holds a single integer error code and carries it to and from the encoder as a one-field
 * sequence. serialize and deserialize both bracket the field between a sequence start and a
 * finishedBy call on the same handle. print and toString render the same field as indented text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnRespResult implements FStruct {
    public AsnRespResult() {}
    public AsnRespResult(AsnRespResult arg) {
        // BigInteger is immutable, so sharing the reference is enough to give the copy its own
        // value.
        iErrorCode = arg.iErrorCode;
    }
    
    public BigInteger                                 iErrorCode;
    
    // methods of Fstruct:
    public void serialize(Encoder enc) throws FStruException {
        // The handle returned here is passed back to finishedBy once the field is written, pairing
        // the start and end of this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iErrorCode);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iErrorCode = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        int ii;
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iErrorCode = ");
        os.print(iErrorCode.toString());
        os.println();
        
        for (ii=0; ii<indent; ii++) os.print(' ');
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
