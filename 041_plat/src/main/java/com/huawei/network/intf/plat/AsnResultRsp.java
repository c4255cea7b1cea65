/*
 * Wraps one integer result code as a one-field sequence for the encoder and decoder, with a text
 * form for logging. The wire layout is identical to any other single-integer sequence, so only the
 * receiving code tells them apart.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnResultRsp implements FStruct {
    public AsnResultRsp() {}
    public AsnResultRsp(AsnResultRsp arg) {
        result = arg.result;
    }
    
    // 返回结果
    public BigInteger                                 result;
    
    // methods of Fstruct:
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }
    
    /**
     * The opening brace is printed at the current cursor, because the caller has already written
     * any "name = " prefix. The field goes on its own line at indent+2 and the closing brace at
     * indent, with no newline, so the caller can append a comma. With indent 0 and result 5 this
     * gives "{ -- SEQUENCE --", "  result = 5", "}".
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        int ii;
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("result = ");
        os.print(result.toString());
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
