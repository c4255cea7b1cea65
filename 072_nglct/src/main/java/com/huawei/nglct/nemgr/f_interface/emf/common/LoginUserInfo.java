/*
 * Holds one login record as a tagged sequence that can be encoded, decoded, deep-copied and
 * pretty-printed. serialize writes the seven fields in a fixed order inside a sequence opened by
 * serializeSequence and closed by finishedBy. deserialize must read them back in exactly that
 * order, because the fields carry no names on the wire. The nested SessionUserID and DateTimeType
 * objects encode, decode and print themselves when this class hands them the same Encoder, Decoder
 * or stream.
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
public class LoginUserInfo implements FStruct
{
    /**
     * Built when the object is created because deserialize decodes into the existing nested object
     * instead of assigning a new one; the same holds for datetime.
     */
    public SessionUserID sessionUserID = new SessionUserID();
    public byte[] userName;
    public byte[] description;
    public DateTimeType datetime = new DateTimeType();
    public byte[] address;
    public byte[] clientType;
    public int licenseNum;
    
    public LoginUserInfo()
    {
    }
    
    /**
     * Deep copy: each byte array is copied into a new array of the same length, so later changes
     * to the source arrays do not reach this copy. Every array in arg must be non-null, or reading
     * its length throws NullPointerException.
     */
    public LoginUserInfo(LoginUserInfo arg)
    {
        // Nested values are copied through their own copy constructors rather than shared.
        this.sessionUserID = new SessionUserID(arg.sessionUserID);
        this.userName = new byte[arg.userName.length];
        System.arraycopy(arg.userName, 0, this.userName, 0, arg.userName.length);
        this.description = new byte[arg.description.length];
        System.arraycopy(arg.description, 0, this.description, 0,
            arg.description.length);
        this.datetime = new DateTimeType(arg.datetime);
        this.address = new byte[arg.address.length];
        System.arraycopy(arg.address, 0, this.address, 0, arg.address.length);
        this.clientType = new byte[arg.clientType.length];
        System.arraycopy(arg.clientType, 0, this.clientType, 0,
            arg.clientType.length);
        this.licenseNum = arg.licenseNum;
    }
    
    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        // The returned number identifies the open sequence; finishedBy(seq_nr) must be called with
        // it after the last field to close that sequence.
        int seq_nr = enc.serializeSequence();
        this.sessionUserID.serialize(enc);
        enc.serializeOctetString(this.userName);
        enc.serializeOctetString(this.description);
        this.datetime.serialize(enc);
        enc.serializeOctetString(this.address);
        enc.serializeOctetString(this.clientType);
        enc.serializeInteger(this.licenseNum);
        enc.finishedBy(seq_nr);
    }
    
    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Same field order as serialize; swapping any two reads would decode one field's bytes as
        // another.
        this.sessionUserID.deserialize(dec);
        this.userName = dec.deserializeOctetString();
        this.description = dec.deserializeOctetString();
        this.datetime.deserialize(dec);
        this.address = dec.deserializeOctetString();
        this.clientType = dec.deserializeOctetString();
        // The integer is read as a Java int, matching the int field that serialize wrote.
        this.licenseNum = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Prints a header line, then one line per field indented by indent + 2 spaces with a comma
     * after each except the last. The closing brace goes at indent spaces with no newline, so the
     * caller controls what follows it.
     */
    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: LoginUserInfo --");
        
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("sessionUserID = ");
        // Nested structures print at indent + 2, so their own closing brace lines up with this
        // field's name.
        this.sessionUserID.print(os, indent + 2);
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("userName = ");
        try
        {
            // A new FormatedOutputStream wraps os for each byte field; if its write throws
            // IOException, a fixed placeholder is printed instead and printing continues with the
            // next field.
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
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("licenseNum = ");
        // licenseNum is the last field, so it ends with a plain newline rather than a comma.
        os.print(this.licenseNum);
        os.println();
        
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
    
    /**
     * Prints at indent 0.
     */
    @Override
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
