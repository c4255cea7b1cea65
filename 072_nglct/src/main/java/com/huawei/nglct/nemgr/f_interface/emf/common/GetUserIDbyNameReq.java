/*
 * Carries a session user identifier and a user name held as raw bytes, encoded as a two-member
 * sequence: the SessionUserID first, then the name as an octet string, read back in the same
 * order.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class GetUserIDbyNameReq 
   implements FStruct
{
/**
 * Starts as an empty SessionUserID so deserialize can fill it in place; userName has no default
 * and stays null until it is set or decoded.
 */
public SessionUserID sessionUserID = new SessionUserID();
public byte[] userName;

    public  GetUserIDbyNameReq(){

    }

    /**
     * Both members are copied deeply, the name into a new array of equal length; that.userName
     * must be non-null, or reading its length throws NullPointerException.
     */
    public  GetUserIDbyNameReq(GetUserIDbyNameReq that){
        this.sessionUserID = new SessionUserID(that.sessionUserID);
            this.userName = new byte[that.userName.length];
            System.arraycopy(that.userName, 0, this.userName, 0, that.userName.length);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        sessionUserID.serialize(enc);
        enc.serializeOctetString(userName);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        sessionUserID.deserialize(dec);
        userName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print( PrintStream os, int indent ) {
        os.println("-- asn file name: GetUserIDbyNameReq --");
        os.println("{ -- SEQUENCE --");
        for( int ii=0; ii< indent+2; ii++ ) os.print( ' ' );
        os.print("sessionUserID = "); sessionUserID.print(os,indent+2);
        os.println(',');
        for( int ii=0; ii< indent+2; ii++ ) os.print( ' ' );
        os.print("userName = ");
        // The name bytes are written through FormatedOutputStream; if that write throws
        // IOException, placeholder text is printed instead and printing goes on to the closing
        // brace.
        try {
            new FormatedOutputStream(os).write(userName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();
        for( int ii=0; ii< indent; ii++ ) os.print( ' ' );
        os.print('}');
    }

    public void print( PrintStream os ) {
        print(os,0);
    }
}
