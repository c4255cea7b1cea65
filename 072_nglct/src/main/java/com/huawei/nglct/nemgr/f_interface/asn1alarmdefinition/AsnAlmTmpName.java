package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 告警相关的类，告警模板名称结构定义//
 *
 */
@Deprecated
public class AsnAlmTmpName implements FStruct{
    /**
     * 告警模板号//
     */
    public int tmpID;
    /**
     * 告警模板名称//
     */
    public byte tmpName[];

    /**
     * Initialize attributes//
     */
    public AsnAlmTmpName(){

    }

    /**
     * Creates a copy of an object//
     * @param arg The Object to copy//
     */
    public AsnAlmTmpName(AsnAlmTmpName arg){
        // arg.tmpName must be non-null, because reading its length otherwise throws
        // NullPointerException. The default constructor leaves it null.
        tmpID  = arg.tmpID;
        // A fresh array is allocated, so changing the copy's bytes leaves arg unaffected.
        tmpName = new byte[arg.tmpName.length];
        System.arraycopy(arg.tmpName, 0, tmpName, 0, arg.tmpName.length);
    }

    /**
     * Encodes itself into a stream//
     * @param enc A stream encoder//
     *
     * @exception net.quarania.fstru.FStruException There is a problem converting the object to encoded data.//
     */
    public void serialize(Encoder enc) throws net.quarania.fstru.FStruException{
        int seq_nr=enc.serializeSequence();
        enc.serializeInteger(tmpID);
        // The name is carried as raw bytes in an OCTET STRING, with no character set applied here.
        enc.serializeOctetString(tmpName);
        enc.finishedBy(seq_nr);
    }

    /**
     * Constructs itself from a stream reader//
     * @param dec A stream reader//
     *
     * @exception net.quarania.fstru.FStruException There is a problem converting the object from encoded data.//
     */
    public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException{
        int seq_nr=dec.deserializeSequence();
        tmpID = dec.deserializeIntegerAsInt();
        // Replaces tmpName with the array the decoder returns, instead of filling the old array.
        tmpName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the object to a PrintStream.//
     * @param os A PrintStream.//
     * @param lpos Left padding space//
     */
    public void print(java.io.PrintStream os, int lpos){
        os.println("-- asn file name: AsnAlmTmpName --");
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<lpos+2;ii++)os.print(' ');
        os.print("tmpID = ");
        os.print(tmpID);
        os.println(',');
        for(int ii=0;ii<lpos+2;ii++)os.print(' ');
        os.print("tmpName = ");
        // Printing the bytes through FormatedOutputStream can throw IOException. A placeholder is
        // printed in that case so the rest of the output stays well-formed.
        try {
            new FormatedOutputStream(os).write(tmpName);
        }
        catch (java.io.IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();
        for(int ii=0;ii<lpos;ii++)os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os){
        print(os, 0);
    }
}
