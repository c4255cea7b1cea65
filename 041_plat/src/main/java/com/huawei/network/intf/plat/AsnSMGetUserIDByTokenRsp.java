/*
 * Returns a result code together with a user ID, both integers, encoded as one two-field sequence.
 * The encode and decode orders mirror each other, and print lists the two fields as
 * comma-separated indented lines.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSMGetUserIDByTokenRsp implements FStruct {
    public AsnSMGetUserIDByTokenRsp() {}
    public AsnSMGetUserIDByTokenRsp(AsnSMGetUserIDByTokenRsp arg) {
        result = arg.result;
        userID = arg.userID;
    }
    
    // 结果码
    public BigInteger                                 result;
    // 用户ID
    public BigInteger                                 userID;
    
    // methods of Fstruct:
    public void serialize(Encoder enc) throws FStruException {
        // result must be written before userID because deserialize reads the two integers in that
        // order. There is no tag to tell them apart, so swapping the order on one side only would
        // silently exchange the values.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        enc.serializeInteger(userID);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result = dec.deserializeInteger();
        userID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }
    
    /**
     * With indent 4 the field lines start at column 6 and the closing brace at column 4. The brace
     * is left without a newline for the enclosing printer to finish.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        int ii;
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("result = ");
        os.print(result.toString());
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("userID = ");
        os.print(userID.toString());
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
