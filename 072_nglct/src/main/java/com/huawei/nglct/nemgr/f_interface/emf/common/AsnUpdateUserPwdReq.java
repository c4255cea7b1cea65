/*
 * Carries a password change request as one encodable sequence: a login user ID followed by three
 * byte arrays for the user name, old password and new password. serialize and deserialize walk
 * these fields in the same fixed order between a sequence open and its matching finishedBy call,
 * so the two methods must change together. The copy constructor duplicates each byte array, and
 * print lists the fields in that same order, writing the byte arrays through FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * The Class AsnUpdateUserPwdReq.
 */
@Deprecated
public class AsnUpdateUserPwdReq implements FStruct {
    
    /** The login user id. */
    public int loginUserID;
    
    /** The login user name. */
    public byte[] loginUserName;
    
    /** The old password. */
    public byte[] oldPassword;
    
    /** The new password. */
    public byte[] newPassword;
    
    /**
     * Instantiates a new asn update user pwd req.
     */
    public AsnUpdateUserPwdReq() {
    }
    
    /**
     * Instantiates a new asn update user pwd req.
     *
     * @param arg the arg
     */
    public AsnUpdateUserPwdReq(AsnUpdateUserPwdReq arg) {
        // Each source array is dereferenced for its length, so all three byte fields of the
        // argument must be non-null; the new arrays are separate copies, so later changes to one
        // object's bytes do not reach the other.
        this.loginUserID = arg.loginUserID;
        this.loginUserName = new byte[arg.loginUserName.length];
        System.arraycopy(arg.loginUserName, 0, this.loginUserName, 0, arg.loginUserName.length);
        this.oldPassword = new byte[arg.oldPassword.length];
        System.arraycopy(arg.oldPassword, 0, this.oldPassword, 0, arg.oldPassword.length);
        this.newPassword = new byte[arg.newPassword.length];
        System.arraycopy(arg.newPassword, 0, this.newPassword, 0, arg.newPassword.length);
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned when the sequence is opened is handed to finishedBy at the end to
        // pair the close with this open; the field order here must match deserialize exactly.
        int seq_nr = enc.serializeSequence(); 
        enc.serializeInteger(this.loginUserID);
        enc.serializeOctetString(this.loginUserName);
        enc.serializeOctetString(this.oldPassword);
        enc.serializeOctetString(this.newPassword);
        enc.finishedBy(seq_nr);
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Fields are read back in the order serialize wrote them, and each byte field is replaced
        // by the array the decoder returns rather than filled in place.
        int seq_nr = dec.deserializeSequence(); 
        this.loginUserID = dec.deserializeIntegerAsInt();
        this.loginUserName = dec.deserializeOctetString();
        this.oldPassword = dec.deserializeOctetString();
        this.newPassword = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnUpdateUserPwdReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("loginUserID = ");
        os.print(this.loginUserID);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("loginUserName = ");
        // A fresh FormatedOutputStream wraps os for each byte field; if the write throws
        // IOException, a placeholder text is printed instead of the value and printing carries on
        // with the next field.
        try {
            new FormatedOutputStream(os).write(this.loginUserName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("oldPassword = ");
        try {
            new FormatedOutputStream(os).write(this.oldPassword);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("newPassword = ");
        try {
            new FormatedOutputStream(os).write(this.newPassword);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        // The last field ends with a bare line break instead of a comma, and the closing brace is
        // indented by indent alone, one level left of the fields; for example, indent 2 puts the
        // fields at four spaces and the brace at two.
        os.println();
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    
    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
