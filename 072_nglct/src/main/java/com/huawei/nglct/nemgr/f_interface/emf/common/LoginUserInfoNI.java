/*
 * Holds a login record with user and client details plus an optional list of group names, and
 * encodes, decodes, copies and prints it. Every field except the list is always written, in a
 * fixed order. The list is written only when it is non-null, under an implicit tag built from (2,
 * 0), and deserialize looks for that same tag after clientType to decide whether the list is
 * present. A null lstUserGroup is how absence is represented in all four operations.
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
public class LoginUserInfoNI implements FStruct
{
    public byte[] userName;
    public byte[] fullName;
    public byte[] description;
    public DateTimeType datetime = new DateTimeType();
    public byte[] address;
    public byte[] clientType;
    /**
     * null means the optional group list is absent; serialize skips it and print leaves it out.
     */
    public LoginUserInfoNISeqOf lstUserGroup = null;
    
    public LoginUserInfoNI()
    {
    }
    
    /**
     * Deep copy of every byte array and the datetime; all arrays in arg must be non-null or
     * reading their length throws NullPointerException. The group list is copied only when
     * present.
     */
    public LoginUserInfoNI(LoginUserInfoNI arg)
    {
        this.userName = new byte[arg.userName.length];
        System.arraycopy(arg.userName, 0, this.userName, 0, arg.userName.length);
        this.fullName = new byte[arg.fullName.length];
        System.arraycopy(arg.fullName, 0, this.fullName, 0, arg.fullName.length);
        this.description = new byte[arg.description.length];
        System.arraycopy(arg.description, 0, this.description, 0,
            arg.description.length);
        this.datetime = new DateTimeType(arg.datetime);
        this.address = new byte[arg.address.length];
        System.arraycopy(arg.address, 0, this.address, 0, arg.address.length);
        this.clientType = new byte[arg.clientType.length];
        System.arraycopy(arg.clientType, 0, this.clientType, 0,
            arg.clientType.length);
        
        // optional field, may be absent
        lstUserGroup = arg.lstUserGroup == null ? null : new LoginUserInfoNISeqOf(arg.lstUserGroup);
    }
    
    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.userName);
        enc.serializeOctetString(this.fullName);
        enc.serializeOctetString(this.description);
        this.datetime.serialize(enc);
        enc.serializeOctetString(this.address);
        enc.serializeOctetString(this.clientType);
        // Optional field: encoded only when set. This check must match the presence test in
        // deserialize, or the decoder will read a different number of items than were written.
        if (lstUserGroup != null)
        {
            // The implicit tag is set just before the list is serialized, so the list is written
            // under that tag; deserialize sets the same tag before reading it.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            lstUserGroup.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    
    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.userName = dec.deserializeOctetString();
        this.fullName = dec.deserializeOctetString();
        this.description = dec.deserializeOctetString();
        this.datetime.deserialize(dec);
        this.address = dec.deserializeOctetString();
        this.clientType = dec.deserializeOctetString();
        // The list is decoded only when isNextOptional returns false for the same tag used in
        // serialize. Otherwise lstUserGroup keeps its current value, which is null on a new
        // instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // A new list is created before decoding because the list's deserialize appends
            // elements; reusing an old list would merge its old entries with the decoded ones.
            lstUserGroup = new LoginUserInfoNISeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            lstUserGroup.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Same layout as the other records: header, one indented line per field, closing brace at
     * indent with no newline. The group list line is printed only when the list is present.
     */
    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: LoginUserInfoNI --");
        
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("userName = ");
        try
        {
            new FormatedOutputStream(os).write(this.userName);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("fullName = ");
        try
        {
            new FormatedOutputStream(os).write(this.fullName);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("description = ");
        try
        {
            new FormatedOutputStream(os).write(this.description);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("datetime = ");
        this.datetime.print(os, indent + 2);
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("address = ");
        try
        {
            new FormatedOutputStream(os).write(this.address);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("clientType = ");
        try
        {
            new FormatedOutputStream(os).write(this.clientType);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        // clientType always ends with a comma, because the optional list may follow it.
        os.println(',');
        if (lstUserGroup != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("lstUserGroup = ");
            lstUserGroup.print(os, indent + 2);
        }
        // When the list is absent this newline comes right after the comma-terminated clientType
        // line, which leaves an empty line before the closing brace.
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
