/*
 * Holds one error record as an ASN.1-style SEQUENCE of an octet string, an integer and another
 * octet string, and moves it through the Encoder/Decoder pair or into a text dump. serialize and
 * deserialize must visit strObjName, errCode and strOperDesc in the same order, because the fields
 * carry no names on the wire. A fresh instance leaves both arrays null, so it needs deserialize or
 * direct assignment before serialize, print or copying. print renders the three fields inside
 * braces after a header line.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.IOException;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnErrInfo implements FStruct {
    public  byte strObjName[];
    public  int errCode;
    public  byte strOperDesc[];

    public AsnErrInfo( ) {
    }

    /**
     * Deep-copies both byte arrays so later edits to either object do not show in the other; arg's
     * arrays must be non-null or the length read throws.
     */
    public AsnErrInfo(AsnErrInfo arg) {
        strObjName = new byte[arg.strObjName.length];
        System.arraycopy(arg.strObjName,0,strObjName,0,arg.strObjName.length);
        errCode = arg.errCode;
        strOperDesc = new byte[arg.strOperDesc.length];
        System.arraycopy(arg.strOperDesc,0,strOperDesc,0,arg.strOperDesc.length);
    }


    public void serialize(Encoder enc) throws FStruException {
        // The returned sequence number is passed back to finishedBy to close this sequence around
        // the three fields.
        int _seq_nr = enc.serializeSequence();

        enc.serializeOctetString(strObjName);
    
        enc.serializeInteger(errCode);
    
        enc.serializeOctetString(strOperDesc);
    
        enc.finishedBy(_seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int _seq_nr = dec.deserializeSequence();


        strObjName = dec.deserializeOctetString();

   
        errCode = dec.deserializeIntegerAsInt();

   
        strOperDesc = dec.deserializeOctetString();

    
        dec.finishedBy(_seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnErrInfo --");
        os.println("{ -- SEQUENCE --");
        int _ii;


        for (_ii=0;_ii<indent+2;_ii++) os.print(' ');
        os.print("strObjName = ");
        // Octet strings go through FormatedOutputStream; if that write throws IOException, a
        // placeholder text replaces the value and printing continues.
        try {
            (new FormatedOutputStream(os)).write(strObjName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');


        for (_ii=0;_ii<indent+2;_ii++) os.print(' ');
        os.print("errCode = ");
        os.print(errCode);
        os.println(',');


        for (_ii=0;_ii<indent+2;_ii++) os.print(' ');
        os.print("strOperDesc = ");
        try {
            (new FormatedOutputStream(os)).write(strOperDesc);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();

        // The closing brace is indented to the caller's level and has no newline, so an enclosing
        // print can follow it with a comma or a newline.
        for (_ii=0;_ii<indent;_ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os,0);
    }

}
