/*
 * Holds a request made of an integer userID and one AsnDyncBrdType record, and converts it to and
 * from the fstru encoding as a single SEQUENCE. serialize and deserialize handle the two fields in
 * the same fixed order, userID first, so the encoding and decoding sides must agree on it. print
 * renders the same fields as indented text and lets the nested record print itself.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasecircuitpack;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateDyncBrdTypeReq implements FStruct {
    
    /**
     * userID - 供NEWebserver使用，FM透传
     */
    public int userID;
    
    /**
     * brdDscrp - 单板参数
     */
    public AsnDyncBrdType brdDscrp = new AsnDyncBrdType();
    
    //Constructor
    public AsnCreateDyncBrdTypeReq() {
    }
    
    //Copy-Constructor
    public AsnCreateDyncBrdTypeReq(AsnCreateDyncBrdTypeReq arg) {
        // Makes an independent copy: the nested record is rebuilt through AsnDyncBrdType's copy
        // constructor, which copies its byte array, so arg.brdDscrp and its brdName must be
        // non-null.
        userID = arg.userID;
        brdDscrp = new AsnDyncBrdType(arg.brdDscrp);
    }
    
    public void serialize(Encoder enc) throws FStruException {
        // The number returned by serializeSequence is passed back to finishedBy to close this same
        // SEQUENCE, so everything written between the two calls lands inside it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        brdDscrp.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        brdDscrp.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
        // With indent 0 the fields start two spaces in and the closing brace sits at column 0; the
        // nested record is printed at indent 2, one level deeper.
        os.println("-- asn file name: AsnCreateDyncBrdTypeReq --");
        os.println("{ -- SEQUENCE --");
        // userID
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        ;
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        // brdDscrp
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        ;
        os.print("brdDscrp = ");
        brdDscrp.print(os, indent + 2);
        os.println();
        for ( int ii = 0; ii < indent; ii++ ) {
            os.print(' ');
        }
        ;
        os.print('}');
    }
    
    public void print(PrintStream os) {
        print(os, 0);
    }
    
}
