/*
 * Carries an octet-string host name and an integer result as a SEQUENCE. serialize writes
 * hostName, then result, and deserialize must read them in that order because the fields are
 * unnamed on the wire. hostName starts null, so serialize, print or copying needs it set first.
 * print writes each field on its own line inside braces.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.IOException;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnGetHostInfoRsp implements FStruct {
    public  byte hostName[];
    public  int result;

    public AsnGetHostInfoRsp( ) {
    }

    public AsnGetHostInfoRsp(AsnGetHostInfoRsp arg) {
        // Deep-copies hostName so the two objects do not share bytes; arg.hostName must be
        // non-null.
        hostName = new byte[arg.hostName.length];
        System.arraycopy(arg.hostName,0,hostName,0,arg.hostName.length);
        result = arg.result;
    }


    public void serialize(Encoder enc) throws FStruException {
        int _seq_nr = enc.serializeSequence();

        enc.serializeOctetString(hostName);
    
        enc.serializeInteger(result);
    
        enc.finishedBy(_seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int _seq_nr = dec.deserializeSequence();


        hostName = dec.deserializeOctetString();

   
        result = dec.deserializeIntegerAsInt();

    
        dec.finishedBy(_seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetHostInfoRsp --");
        os.println("{ -- SEQUENCE --");
        int _ii;


        for (_ii=0;_ii<indent+2;_ii++) os.print(' ');
        os.print("hostName = ");
        // An IOException from the formatted write prints a placeholder instead of the name.
        try {
            (new FormatedOutputStream(os)).write(hostName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');


        for (_ii=0;_ii<indent+2;_ii++) os.print(' ');
        os.print("result = ");
        os.print(result);
        os.println();
        // The closing brace gets the caller's indent and no newline, leaving the separator to the
        // enclosing print.
        for (_ii=0;_ii<indent;_ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os,0);
    }

}
