/*
 * Forms a logout request from a mandatory authentication token and an optional terminal ID given
 * as bytes. When the terminal ID is null it is left out of the encoding. On decoding, the
 * decoder's optional-field check decides whether to read it.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnSMLoginoutReq implements FStruct {
    public AsnSMLoginoutReq() {}
    public AsnSMLoginoutReq(AsnSMLoginoutReq arg) {
        // The token is copied through its own copy constructor. The terminal ID bytes are
        // duplicated only when present, leaving the copy's field null otherwise.
        token = new AsnSMToken(arg.token);
        if (null != arg.terminalID) {
            terminalID = new byte[arg.terminalID.length];
            System.arraycopy(arg.terminalID,0,terminalID,0,arg.terminalID.length);
        }
    }
    
    // 鉴权token
    public AsnSMToken                                                                               token = new AsnSMToken();
    public byte [] terminalID = null; 
    
    // methods of Fstruct:
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        token.serialize(enc);
        // Unlike the optional lists in the login response, no tag override is set here, so the
        // terminal ID is written as a plain octet string.
        if (null != terminalID) {
            enc.serializeOctetString(terminalID);
        }
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        token.deserialize(dec);
        // The same check is run with the tag built from (0,4). terminalID is read only when the
        // check returns false, and otherwise keeps its previous value.
        if (!dec.isNextOptional(Decoder.buildTag(0,4))) {
            terminalID = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        int ii;
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("token = ");
        token.print(os, indent+2);
        os.println(',');
        // When terminalID is null, its line is skipped entirely and the closing brace follows the
        // token line.
        if (null != terminalID) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("terminalID = ");
            os.print(FStruFormat.convertToString(terminalID));
            os.println();
        }
        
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
