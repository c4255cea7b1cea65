/*
 * Holds a user record made of text fields as raw bytes, a nested date-time and an optional list of
 * group names. All members are required except lstUserGroup, which is written last under an
 * implicit tag built from buildTag(2, 0) when present and left out otherwise. serialize and
 * deserialize follow the same member order. print renders the record as an indented block, and
 * toString captures that text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class LoginUserInfoNI implements FStruct 
{
    public byte[] userName;

    public byte[] fullName;

    public byte[] description;

    public DateTimeType datetime = new DateTimeType();

    public byte[] address;

    public byte[] clientType;

    /**
     * Null means the group list is absent; serialize then writes nothing for it and print skips
     * its line.
     */
    public LoginUserInfoNISeqOf lstUserGroup = null;

    public LoginUserInfoNI()
    {

    }

    /**
     * Copies every byte array into a fresh array and the date-time through its copy constructor;
     * all members except lstUserGroup must be non-null. The group list is copied through
     * LoginUserInfoNISeqOf's copy constructor, which creates a new list but shares the byte arrays
     * inside it with arg.
     */
    public LoginUserInfoNI(LoginUserInfoNI arg)
    {
        this.userName = new byte[arg.userName.length];

        System.arraycopy(arg.userName,
                         0,
                         this.userName,
                         0,
                         arg.userName.length);

        this.fullName = new byte[arg.fullName.length];

        System.arraycopy(arg.fullName,
                         0,
                         this.fullName,
                         0,
                         arg.fullName.length);

        this.description = new byte[arg.description.length];

        System.arraycopy(arg.description,
                         0,
                         this.description,
                         0,
                         arg.description.length);

        this.datetime = new DateTimeType(arg.datetime);
        this.address = new byte[arg.address.length];

        System.arraycopy(arg.address,
                         0,
                         this.address,
                         0,
                         arg.address.length);

        this.clientType = new byte[arg.clientType.length];

        System.arraycopy(arg.clientType,
                         0,
                         this.clientType,
                         0,
                         arg.clientType.length);

        if (arg.lstUserGroup != null)
        {
            this.lstUserGroup = new LoginUserInfoNISeqOf(arg.lstUserGroup);
        }
    }

    /** 
     * {@inheritDoc}
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeOctetString(userName);
        enc.serializeOctetString(fullName);
        enc.serializeOctetString(description);
        datetime.serialize(enc);
        enc.serializeOctetString(address);
        enc.serializeOctetString(clientType);

        // The implicit tag is set just before the list is written so that it applies to the
        // sequence-of the list opens next; deserialize sets the same tag before reading it back.
        if (lstUserGroup != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            lstUserGroup.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    /** 
     * {@inheritDoc}
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        this.userName = dec.deserializeOctetString();

        this.fullName = dec.deserializeOctetString();

        this.description = dec.deserializeOctetString();

        // datetime is filled in place by its own deserialize, consuming its sub-sequence from the
        // same decoder.
        datetime.deserialize(dec);

        this.address = dec.deserializeOctetString();

        this.clientType = dec.deserializeOctetString();

        // The list is decoded only when isNextOptional returns false for its tag; otherwise
        // lstUserGroup keeps its earlier value, which is null on a new object. A fresh list is
        // created each time, so decoded names are not appended to a previous list.
        if (!(dec.isNextOptional(Decoder.buildTag(2, 0))))
        {
            lstUserGroup = new LoginUserInfoNISeqOf();

            dec.setNextImplicit(Decoder.buildTag(2, 0));
            lstUserGroup.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /** 
     * {@inheritDoc}
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("userName = ");
        os.print(FStruFormat.convertToString(userName));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("fullName = ");
        os.print(FStruFormat.convertToString(fullName));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("description = ");
        os.print(FStruFormat.convertToString(description));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("datetime = ");

        datetime.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("address = ");
        os.print(FStruFormat.convertToString(address));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("clientType = ");
        os.print(FStruFormat.convertToString(clientType));
        os.println(',');

        // The group list, when present, is printed as the last member and followed by a bare
        // newline; its own closing brace sits at indent + 2.
        if (lstUserGroup != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }

            os.print("lstUserGroup = ");

            lstUserGroup.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        // The closing brace sits at the caller's indent with no newline, as in the nested types,
        // so an enclosing printer adds any separator.
        os.print('}');
    }

    /** 
     * {@inheritDoc}
     */
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    /** 
     * {@inheritDoc}
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        print(ps);
        ps.close();
        return baos.toString();
    }
}
