/*
 * Carries a login user ID and three byte-string fields, loginUserName, oldPassword and
 * newPassword, as a sequence of one integer followed by three octet strings, with no tags or
 * optional parts. serialize and deserialize walk the fields in that single order, so both ends
 * must match it. print writes each byte field through FStruFormat.convertToString, and toString
 * captures the print output.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnUpdateUserPwdReq implements FStruct
{

    public java.math.BigInteger loginUserID;
    public byte[] loginUserName;
    public byte[] oldPassword;
    public byte[] newPassword;

    public AsnUpdateUserPwdReq()
    {
    }

    /**
     * Each byte array gets a fresh array of the same length, so later changes to arg's arrays do
     * not reach this object; the ID is shared as an unchangeable BigInteger. All three arrays of
     * arg must be non-null, since their lengths are read, and zero-length arrays copy to
     * zero-length arrays.
     */
    public AsnUpdateUserPwdReq(AsnUpdateUserPwdReq arg)
    {
        loginUserID = arg.loginUserID;
        loginUserName = new byte[arg.loginUserName.length];
        System.arraycopy(arg.loginUserName,0,loginUserName,0,arg.loginUserName.length);
        oldPassword = new byte[arg.oldPassword.length];
        System.arraycopy(arg.oldPassword,0,oldPassword,0,arg.oldPassword.length);
        newPassword = new byte[arg.newPassword.length];
        System.arraycopy(arg.newPassword,0,newPassword,0,arg.newPassword.length);
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        // The three octet strings are untagged, so their order alone decides which bytes land in
        // loginUserName, oldPassword and newPassword when decoding.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(loginUserID);
        enc.serializeOctetString(loginUserName);
        enc.serializeOctetString(oldPassword);
        enc.serializeOctetString(newPassword);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        // Each field is replaced by the decoded value, so nothing from an earlier decode into this
        // object survives.
        int seq_nr = dec.deserializeSequence();
        loginUserID = dec.deserializeInteger();
        loginUserName = dec.deserializeOctetString();
        oldPassword = dec.deserializeOctetString();
        newPassword = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * loginUserID must be non-null, since its toString is called; the byte fields are passed to
     * FStruFormat.convertToString instead. The fields are printed one per line at indent+2, and
     * every field except newPassword ends with a comma.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++)
            {os.print(' ');}
        os.print("loginUserID = ");
        os.print(loginUserID.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
            {os.print(' ');}
        os.print("loginUserName = ");
        os.print(FStruFormat.convertToString(loginUserName));
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
            {os.print(' ');}
        os.print("oldPassword = ");
        os.print(FStruFormat.convertToString(oldPassword));
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++)
            {os.print(' ');}
        os.print("newPassword = ");
        os.print(FStruFormat.convertToString(newPassword));
        os.println();
        for (int ii = 0; ii < indent; ii++)
            {os.print(' ');}
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
