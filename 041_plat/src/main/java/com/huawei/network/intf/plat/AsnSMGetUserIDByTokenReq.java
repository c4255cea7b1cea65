/*
 * Carries an opaque token as a single octet string inside a sequence, forming the request for
 * looking up a user ID. The copy constructor duplicates the bytes; serialize and deserialize wrap
 * the one field in a sequence bracket.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnSMGetUserIDByTokenReq implements FStruct {
    public AsnSMGetUserIDByTokenReq() {}
    public AsnSMGetUserIDByTokenReq(AsnSMGetUserIDByTokenReq arg) {
        // A new array is allocated and filled, so the copy does not share storage with the
        // original token.
        token = new byte[arg.token.length];
        System.arraycopy(arg.token,0,token,0,arg.token.length);
    }
    
    public byte [] token;
    
    // methods of Fstruct:
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(token);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The decoder supplies the array, replacing any token the object held before rather than
        // writing into it.
        token = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        int ii;
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("token = ");
        os.print(FStruFormat.convertToString(token));
        os.println();
        
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    
    public void print(PrintStream os) {
        print(os, 0);
    }
    
    /**
     * print writes into an in-memory buffer. Closing the stream flushes it, and the bytes are then
     * turned into a String using the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
    
}
