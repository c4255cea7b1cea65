/*
 * Holds a user's account settings and encodes them as one sequence: three byte-array texts, then
 * alternating flags and counts, then two optional fields at the end, each under its own implicit
 * tag. serialize and deserialize walk the fields in one fixed order. An absent optional field is
 * marked by null for the hour-minute list and by -1 for securityLevel, and print follows the same
 * markers. The copy constructor makes new arrays and a new list rather than sharing them.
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
 * @deprecated
 */
@Deprecated
public class UserCommonAttr implements FStruct{

    
    // username of usersecurity
    public byte[]  userName;           
    /**
     * Like userName and description, this field must be non-null when passed to the copy
     * constructor, which reads its length.
     */
    public byte[]  fullName;           
    public byte[]  description;           
    // Whether valid forever . true:yes;false:no
    public boolean userValidForever;
    /**
     * This field is encoded even when userValidForever is true; no field is skipped because of
     * another field's value.
     */
    public int     userValidDays;
    // Whether to logout automatically. true:yes;false:no
    public boolean isAutoLogout;
    // Auto logout interval
    public int     autoLogoutInterval;
    // whether the password is valid forever. true:yes;false:no
    public boolean pwdValidForever;
    // Valid days of password.
    public int     pwdValidDays;
    // whether to lock the user. true:yes;false:no
    public boolean userIsLocked;
    public int     loginMaxInterval;
    // whether to set the user must change password when he login firstly. 
    public boolean isMustChangePass;
    /**
     * This is the last mandatory field; everything encoded after it is optional.
     */
    public int maxLoginNum;
    
    // optional, valid hour minute segments
    public ValidHourMinuteSegmentList validHourMinuteSegmentList;// OPTIONAL
    
    /**
     * The value -1 marks the field as absent: serialize skips it and print leaves it out, so a
     * real level of -1 cannot be sent. deserialize overwrites it only when the (2, 1) element is
     * present.
     */
    public int securityLevel = -1; // OPTIONAL, SecurityLevel

    /**
     * securityLevel is already -1 from its initializer, so a new instance encodes with both
     * optional fields absent.
     */
    public UserCommonAttr(){
        this.validHourMinuteSegmentList = null;
    }
    
    /**
     * Every array in arg0 must be non-null, because their lengths are read. The arrays are copied,
     * so the two objects share no bytes.
     */
    public UserCommonAttr(UserCommonAttr arg0){
        this.userName = new byte[arg0.userName.length];
        System.arraycopy(arg0.userName, 0, this.userName, 0, arg0.userName.length);
        this.fullName = new byte[arg0.fullName.length];
        System.arraycopy(arg0.fullName, 0, this.fullName, 0, arg0.fullName.length);
        this.description = new byte[arg0.description.length];
        System.arraycopy(arg0.description, 0, this.description, 0, arg0.description.length);
        this.userValidForever = arg0.userValidForever;
        this.userValidDays = arg0.userValidDays;
        this.isAutoLogout = arg0.isAutoLogout;
        this.autoLogoutInterval = arg0.autoLogoutInterval;
        this.pwdValidForever = arg0.pwdValidForever;
        this.pwdValidDays = arg0.pwdValidDays;
        this.userIsLocked = arg0.userIsLocked;
        this.loginMaxInterval = arg0.loginMaxInterval;
        this.isMustChangePass = arg0.isMustChangePass;
        this.maxLoginNum = arg0.maxLoginNum;
        // This copy is made only when arg0's list is not null, like TypeOperateInfosRsp, which
        // checks for null first.
        this.validHourMinuteSegmentList = arg0.validHourMinuteSegmentList == null ? null
            : new ValidHourMinuteSegmentList(arg0.validHourMinuteSegmentList);
        this.securityLevel = arg0.securityLevel;
    }

    public void serialize(Encoder encoder) throws FStruException{
        int seq_nr = encoder.serializeSequence();
        encoder.serializeOctetString(this.userName);
        encoder.serializeOctetString(this.fullName);
        encoder.serializeOctetString(this.description);
        encoder.serializeBoolean(this.userValidForever);
        encoder.serializeInteger(this.userValidDays);
        encoder.serializeBoolean(this.isAutoLogout);
        encoder.serializeInteger(this.autoLogoutInterval);
        encoder.serializeBoolean(this.pwdValidForever);
        encoder.serializeInteger(this.pwdValidDays);
        encoder.serializeBoolean(this.userIsLocked);
        encoder.serializeInteger(this.loginMaxInterval);
        encoder.serializeBoolean(this.isMustChangePass);
        encoder.serializeInteger(this.maxLoginNum);
        // The optional fields go in tag order, (2, 0) then (2, 1), matching deserialize. Each
        // setNextImplicit must come directly before the write it applies to.
        if (this.validHourMinuteSegmentList != null) {
            encoder.setNextImplicit(Encoder.buildTag(2, 0));
            this.validHourMinuteSegmentList.serialize(encoder);
        }
        // A value of 0 is still written; only the exact value -1 is skipped.
        if (this.securityLevel != -1) {
            encoder.setNextImplicit(Encoder.buildTag(2, 1));
            encoder.serializeInteger(this.securityLevel);
        }
        encoder.finishedBy(seq_nr);
    }

    /**
     * The mandatory fields are read in exactly the order serialize writes them, so any change to
     * one order must be made in the other.
     */
    public void deserialize(Decoder decoder) throws FStruException{
        int seq_nr = decoder.deserializeSequence();
        this.userName = decoder.deserializeOctetString();
        this.fullName = decoder.deserializeOctetString();
        this.description = decoder.deserializeOctetString();
        this.userValidForever = decoder.deserializeBoolean();
        this.userValidDays = decoder.deserializeIntegerAsInt();
        this.isAutoLogout = decoder.deserializeBoolean();
        this.autoLogoutInterval = decoder.deserializeIntegerAsInt();
        this.pwdValidForever = decoder.deserializeBoolean();
        this.pwdValidDays = decoder.deserializeIntegerAsInt();
        this.userIsLocked = decoder.deserializeBoolean();
        this.loginMaxInterval = decoder.deserializeIntegerAsInt();
        this.isMustChangePass = decoder.deserializeBoolean();
        this.maxLoginNum = decoder.deserializeIntegerAsInt();

        // An absent element leaves the field with its prior value, so decode into a fresh
        // instance. For example, a reused object holding securityLevel 3 keeps 3 when the message
        // has no (2, 1) element.
        if (!decoder.isNextOptional(Decoder.buildTag(2, 0))) {
            this.validHourMinuteSegmentList = new ValidHourMinuteSegmentList();
            decoder.setNextImplicit(Decoder.buildTag(2, 0));
            this.validHourMinuteSegmentList.deserialize(decoder);
        }
        // This is checked after the list because serialize writes the list first.
        if (!decoder.isNextOptional(Decoder.buildTag(2, 1))) {
            decoder.setNextImplicit(Decoder.buildTag(2, 1));
            this.securityLevel = decoder.deserializeIntegerAsInt();
        }
        decoder.finishedBy(seq_nr);
    }

    public void print(PrintStream ps, int nIndent){
        ps.println("-- asn file name: UserCommonAttr --");
        ps.println("{ -- SEQUENCE --");
        int ii;
        for(ii = 0; ii < nIndent + 2; ii++)
            ps.print(' ');
        ps.print("userName = ");
        // Each byte-array field prints through its own FormatedOutputStream. An IOException prints
        // a placeholder, and the rest of the dump continues.
        try{
            FormatedOutputStream fos = new FormatedOutputStream(ps);
            fos.write(this.userName);
        }
        catch(IOException e){
            ps.print("( unprintable OCTET STRING value )");
        }
        ps.println(',');
        for(ii = 0; ii < nIndent + 2; ii++)
            ps.print(' ');
        ps.print("fullName = ");
        try{
            FormatedOutputStream fos = new FormatedOutputStream(ps);
            fos.write(this.fullName);
        }
        catch(IOException e){
            ps.print("( unprintable OCTET STRING value )");
        }
        ps.println(',');
        for(ii = 0; ii < nIndent + 2; ii++)
            ps.print(' ');
        ps.print("description = ");
        try{
            FormatedOutputStream fos = new FormatedOutputStream(ps);
            fos.write(this.description);
        }
        catch(IOException e){
            ps.print("( unprintable OCTET STRING value )");
        }
        ps.println(',');
        for(ii = 0; ii < nIndent + 2; ii++)
            ps.print(' ');
        // Booleans print as true or false and integers in decimal, each line ending with a comma.
        ps.print("userValidForever = ");
        ps.print(this.userValidForever);
        ps.println(',');
        for(ii = 0; ii < nIndent + 2; ii++)
            ps.print(' ');
        ps.print("userValidDays = ");
        ps.print(this.userValidDays);
        ps.println(',');
        for(ii = 0; ii < nIndent + 2; ii++)
            ps.print(' ');
        ps.print("isAutoLogout = ");
        ps.print(this.isAutoLogout);
        ps.println(',');
        for(ii = 0; ii < nIndent + 2; ii++)
            ps.print(' ');
        ps.print("autoLogoutInterval = ");
        ps.print(this.autoLogoutInterval);
        ps.println(',');
        for(ii = 0; ii < nIndent + 2; ii++)
            ps.print(' ');
        ps.print("pwdValidForever = ");
        ps.print(this.pwdValidForever);
        ps.println(',');
        for(ii = 0; ii < nIndent + 2; ii++)
            ps.print(' ');
        ps.print("pwdValidDays = ");
        ps.print(this.pwdValidDays);
        ps.println(',');
        for(ii = 0; ii < nIndent + 2; ii++)
            ps.print(' ');
        ps.print("userIsLocked = ");
        ps.print(this.userIsLocked);
        ps.println(',');
        for(ii = 0; ii < nIndent + 2; ii++)
            ps.print(' ');
        ps.print("loginMaxInterval = ");
        ps.print(this.loginMaxInterval);
        ps.println(',');
        for(ii = 0; ii < nIndent + 2; ii++)
            ps.print(' ');
        ps.print("isMustChangePass = ");
        ps.print(this.isMustChangePass);
        ps.println(',');
        for(ii = 0; ii < nIndent + 2; ii++)
            ps.print(' ');
        ps.print("maxLoginNum = ");
        ps.print(this.maxLoginNum);
        ps.println(',');
        // The list line appears only when the list is present, and the list's header lines begin
        // at column zero after the label.
        if (this.validHourMinuteSegmentList != null) {
            for(ii = 0; ii < nIndent + 2; ii++)
                ps.print(' ');
            ps.print("validHourMinuteSegmentList = ");
            this.validHourMinuteSegmentList.print(ps, nIndent + 2);
        }
        ps.println(',');
        // With securityLevel 3 and nIndent 0, this prints "  securityLevel = 3"; at -1 the line is
        // left out.
        if (this.securityLevel != -1) {
            for(ii = 0; ii < nIndent + 2; ii++)
                ps.print(' ');
            ps.print("securityLevel = ");
            ps.print(this.securityLevel);
        }
        ps.println();
        for(ii = 0; ii < nIndent; ii++)
            ps.print(' ');
        ps.print('}');
    }

    public void print(PrintStream printstream){
        print(printstream, 0);
    }
}
