/*
 * Builds a login request from a nested user structure, a password and terminal ID held as bytes,
 * and an integer client type. The outer sequence bracket encloses the user's own encoding,
 * followed by the remaining three fields. Decoding walks the same order and fills the user object
 * already held in the field.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnSMLoginReq implements FStruct {
    public AsnSMLoginReq() {}
    public AsnSMLoginReq(AsnSMLoginReq arg) {
        // The user is copied through its own copy constructor. Both byte arrays are duplicated,
        // and clientType is shared because it is immutable.
        user = new SMUser(arg.user);
        pwd = new byte[arg.pwd.length];
        System.arraycopy(arg.pwd,0,pwd,0,arg.pwd.length);
        clientType = arg.clientType;
        terminalID = new byte[arg.terminalID.length];
        System.arraycopy(arg.terminalID,0,terminalID,0,arg.terminalID.length);
    }
    
    // 用户
    public SMUser                                                                                   user = new SMUser();
    public byte [] pwd;
    public BigInteger                                 clientType;
    public byte [] terminalID;
    
    // methods of Fstruct:
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The nested user writes its complete encoding here, inside this sequence, ahead of the
        // password. The reader must consume it at the same position.
        user.serialize(enc);
        enc.serializeOctetString(pwd);
        enc.serializeInteger(clientType);
        enc.serializeOctetString(terminalID);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Decoding fills the user instance created by the field initializer instead of allocating
        // a new one. For this reason user must be non-null before deserialize is called.
        user.deserialize(dec);
        pwd = dec.deserializeOctetString();
        clientType = dec.deserializeInteger();
        terminalID = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        int ii;
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("user = ");
        // The nested structure receives indent+2, so its fields appear at indent+4. Its closing
        // brace then lines up under the "user = " label.
        user.print(os, indent+2);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("pwd = ");
        os.print(FStruFormat.convertToString(pwd));
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("clientType = ");
        os.print(clientType.toString());
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("terminalID = ");
        os.print(FStruFormat.convertToString(terminalID));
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
