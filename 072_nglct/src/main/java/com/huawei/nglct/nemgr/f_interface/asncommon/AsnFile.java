/*
 * Carries a named byte payload plus an integer flag as a SEQUENCE of two octet strings and an
 * integer. serialize writes fileName, fileContent and compressFlag in that order, and deserialize
 * must read them in the same order, since nothing on the wire names the fields. Both arrays start
 * null, so an instance must be decoded or filled before it is serialized, printed or copied. print
 * dumps the three fields one per line inside braces.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.IOException;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnFile implements FStruct {
    public  byte fileName[];
    public  byte fileContent[];
    public  int compressFlag;

    public AsnFile( ) {
    }

    /**
     * Deep-copies the name and content arrays so the copy owns its own bytes; arg's arrays must be
     * non-null.
     */
    public AsnFile(AsnFile arg) {
        fileName = new byte[arg.fileName.length];
        System.arraycopy(arg.fileName,0, fileName,0,arg.fileName.length);
        fileContent = new byte[arg.fileContent.length];
        System.arraycopy(arg.fileContent,0,fileContent,0,arg.fileContent.length);
        compressFlag = arg.compressFlag;
    }


    public void serialize(Encoder enc) throws FStruException {
        int _seq_nr = enc.serializeSequence();

        enc.serializeOctetString(fileName);
    
        enc.serializeOctetString(fileContent);
    
        // compressFlag is only stored and transmitted here; nothing in this class reads or acts on
        // its value.
        enc.serializeInteger(compressFlag);
    
        enc.finishedBy(_seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int _seq_nr = dec.deserializeSequence();


        fileName = dec.deserializeOctetString();

   
        fileContent = dec.deserializeOctetString();

   
        compressFlag = dec.deserializeIntegerAsInt();

    
        dec.finishedBy(_seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnFile --");
        os.println("{ -- SEQUENCE --");
        int _ii;


        for (_ii=0;_ii<indent+2;_ii++) os.print(' ');
        os.print("fileName = ");
        try {
            (new FormatedOutputStream(os)).write(fileName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');


        for (_ii=0;_ii<indent+2;_ii++) os.print(' ');
        os.print("fileContent = ");
        // If the formatted write fails with IOException, a placeholder replaces the content and
        // the remaining fields still print.
        try {
            (new FormatedOutputStream(os)).write(fileContent);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');


        for (_ii=0;_ii<indent+2;_ii++) os.print(' ');
        os.print("compressFlag = ");
        os.print(compressFlag);
        os.println();
        for (_ii=0;_ii<indent;_ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os,0);
    }

}
