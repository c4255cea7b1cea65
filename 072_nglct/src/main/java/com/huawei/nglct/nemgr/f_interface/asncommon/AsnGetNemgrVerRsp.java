/*
 * Carries an integer result followed by an octet-string description as a SEQUENCE, the reverse of
 * AsnGetHostInfoRsp's field order. serialize and deserialize both handle result first and
 * versionDesc second; swapping either side would misread the stream. versionDesc starts null and
 * must be set before serialize, print or copying. print dumps both fields inside braces.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.IOException;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnGetNemgrVerRsp implements FStruct {
    public  int result;
    public  byte versionDesc[];

    public AsnGetNemgrVerRsp( ) {
    }

    public AsnGetNemgrVerRsp(AsnGetNemgrVerRsp arg) {
        result = arg.result;
        // Deep-copies versionDesc so the copy owns its bytes; arg.versionDesc must be non-null.
        versionDesc = new byte[arg.versionDesc.length];
        System.arraycopy(arg.versionDesc,0,versionDesc,0,arg.versionDesc.length);
    }


    public void serialize(Encoder enc) throws FStruException {
        int _seq_nr = enc.serializeSequence();

        enc.serializeInteger(result);
    
        enc.serializeOctetString(versionDesc);
    
        enc.finishedBy(_seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // The sequence number from deserializeSequence is handed to finishedBy after both fields
        // to close the sequence.
        int _seq_nr = dec.deserializeSequence();

        result = dec.deserializeIntegerAsInt();

   
        versionDesc = dec.deserializeOctetString();

    
        dec.finishedBy(_seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetNemgrVerRsp --");
        os.println("{ -- SEQUENCE --");
        int _ii;

        for (_ii=0;_ii<indent+2;_ii++) os.print(' ');
        os.print("result = ");
        os.print(result);
        os.println(',');


        for (_ii=0;_ii<indent+2;_ii++) os.print(' ');
        os.print("versionDesc = ");
        // On an IOException from the formatted write, a placeholder stands in for the description.
        try {
            (new FormatedOutputStream(os)).write(versionDesc);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();

        for (_ii=0;_ii<indent;_ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os,0);
    }

}
