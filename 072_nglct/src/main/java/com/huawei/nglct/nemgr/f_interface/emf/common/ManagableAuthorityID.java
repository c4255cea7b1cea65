/*
 * Encodes, decodes, copies and prints a record of three ints, a list of resource ints and an
 * optional byte string. The list is a ManagableAuthorityIDSeqOf that encodes and decodes itself in
 * the middle of this sequence, so field order is fixed and both directions must match. strSubmapID
 * is the only optional field: null means absent, and deserialize checks for an optional tag built
 * from (0, 4) before reading it.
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
public class ManagableAuthorityID implements FStruct
{
    public int iGUID;
    
    /**
     * Created eagerly because deserialize decodes into this list and the list's deserialize only
     * appends.
     */
    public ManagableAuthorityIDSeqOf iResID = new ManagableAuthorityIDSeqOf();
    
    public int iResType;
    
    public int iResSubType;
    
    /**
     * null means absent: it is then not encoded and not printed.
     */
    public byte[] strSubmapID = null;
    
    public ManagableAuthorityID()
    {
    }
    
    /**
     * The list is copied into a new list, and strSubmapID is copied only when it is present, so a
     * null value stays null in the copy.
     */
    public ManagableAuthorityID(ManagableAuthorityID arg)
    {
        this.iGUID = arg.iGUID;
        this.iResID = new ManagableAuthorityIDSeqOf(arg.iResID);
        this.iResType = arg.iResType;
        this.iResSubType = arg.iResSubType;
        // optional field, may be absent
        if (arg.strSubmapID != null)
        {
            this.strSubmapID = new byte[arg.strSubmapID.length];
            System.arraycopy(arg.strSubmapID, 0, this.strSubmapID, 0,
                arg.strSubmapID.length);
        }
    }
    
    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iGUID);
        this.iResID.serialize(enc);
        enc.serializeInteger(this.iResType);
        enc.serializeInteger(this.iResSubType);
        // Being the last field, the optional string can simply be left out; the decoder detects
        // that it is missing by its tag.
        if (this.strSubmapID != null)
        {
            enc.serializeOctetString(this.strSubmapID);
        }
        enc.finishedBy(seq_nr);
    }
    
    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.iGUID = dec.deserializeIntegerAsInt();
        // Appends to the existing iResID, so decoding into an instance that already holds entries
        // keeps the old entries and adds the decoded ones after them.
        this.iResID.deserialize(dec);
        this.iResType = dec.deserializeIntegerAsInt();
        this.iResSubType = dec.deserializeIntegerAsInt();
        // When isNextOptional returns true, strSubmapID is not read and keeps its current value,
        // which is null on a new instance.
        if (!dec.isNextOptional(Decoder.buildTag(0, 4)))
        {
            this.strSubmapID = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }
    
    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: ManagableAuthorityID --");
        
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iGUID = ");
        os.print(this.iGUID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iResID = ");
        this.iResID.print(os, indent + 2);
        // iResID always takes a comma because fields follow it.
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iResType = ");
        os.print(this.iResType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iResSubType = ");
        os.print(this.iResSubType);
        os.println(',');
        // The optional string is printed only when present; the newline that follows ends either
        // that line or the iResSubType line.
        if (this.strSubmapID != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("strSubmapID = ");
            try
            {
                new FormatedOutputStream(os).write(this.strSubmapID);
            }
            catch (IOException ex)
            {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
    
    @Override
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
