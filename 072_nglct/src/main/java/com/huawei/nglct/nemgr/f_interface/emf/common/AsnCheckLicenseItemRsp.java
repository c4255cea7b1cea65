/*
 * Wraps a single boolean in an ASN.1-style SEQUENCE so that it can be encoded, decoded and printed
 * like the other message types.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 *        AsnCheckLicenseItemRsp   ::= SEQUENCE
 *        {
 *           isValid   BOOLEAN 
 *        }    
 * 
 */
@Deprecated
public class AsnCheckLicenseItemRsp implements FStruct
{
    public boolean isValid;

    /**
     * isValid keeps Java's default of false until it is set or decoded.
     */
    public AsnCheckLicenseItemRsp()
    {
    }

    public AsnCheckLicenseItemRsp(AsnCheckLicenseItemRsp arg)
    {
        isValid = arg.isValid;
    }

    /**
     * The boolean is written as the only element between opening and closing the sequence.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeBoolean(isValid);
        enc.finishedBy(seq_nr);
    }

    /**
     * The decoded value overwrites isValid, whatever it held before.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        isValid = dec.deserializeBoolean();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnCheckLicenseItemRsp --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("isValid = ");
        os.print(isValid);
        os.println();
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os)
    {
        print(os, 0);
    }


}
