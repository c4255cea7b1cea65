/*
 * Holds a record about a logged-in user: a nested session identifier, text fields as raw bytes, a
 * nested date-time and an integer count. Every member is required and has no tag, so the encoding
 * is a plain sequence in which member order alone identifies each field. serialize and deserialize
 * must keep that order in step. print renders the members as an indented block, delegating to the
 * nested types for their own parts, and toString captures that text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class LoginUserInfo implements FStruct 
{
    /**
     * The nested members start as empty instances because deserialize fills them in place rather
     * than assigning new objects.
     */
    public SessionUserID sessionUserID = new SessionUserID();

    public byte[] userName;

    public byte[] description;

    public DateTimeType datetime = new DateTimeType();

    public byte[] address;

    public byte[] clientType;

    public BigInteger licenseNum;

    public LoginUserInfo()
    {

    }

    /**
     * Deep-copies the record: nested types go through their copy constructors and byte arrays into
     * fresh arrays. Every member of arg must be non-null, since each is dereferenced without a
     * check.
     */
    public LoginUserInfo(LoginUserInfo arg)
    {
        this.sessionUserID = new SessionUserID(arg.sessionUserID);
        this.userName = new byte[arg.userName.length];

        System.arraycopy(arg.userName,
                         0,
                         this.userName,
                         0,
                         arg.userName.length);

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

        // licenseNum is a BigInteger, which is immutable, so sharing the reference is enough.
        this.licenseNum = arg.licenseNum;
    }

    /** 
     * {@inheritDoc}
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // Write order is sessionUserID, userName, description, datetime, address, clientType,
        // licenseNum; deserialize reads in exactly this order.
        int seq_nr = enc.serializeSequence();

        sessionUserID.serialize(enc);
        enc.serializeOctetString(userName);
        enc.serializeOctetString(description);
        datetime.serialize(enc);
        enc.serializeOctetString(address);
        enc.serializeOctetString(clientType);
        enc.serializeInteger(licenseNum);
        enc.finishedBy(seq_nr);
    }

    /** 
     * {@inheritDoc}
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // The nested types consume their own sub-sequences from the same decoder, so their
        // deserialize calls must sit at these exact positions.
        sessionUserID.deserialize(dec);

        this.userName = dec.deserializeOctetString();

        this.description = dec.deserializeOctetString();

        datetime.deserialize(dec);

        this.address = dec.deserializeOctetString();

        this.clientType = dec.deserializeOctetString();

        this.licenseNum = dec.deserializeInteger();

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

        os.print("sessionUserID = ");

        // The nested print starts right after 'sessionUserID = ', indents its members by indent +
        // 4 and closes its brace at indent + 2 without a newline. The comma and newline therefore
        // come from this method.
        sessionUserID.print(os, indent + 2);
        os.println(',');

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

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("licenseNum = ");
        os.print(licenseNum.toString());
        // licenseNum is the last member, so its line ends without a comma.
        os.println();

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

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
