/*
 * Holds a record of five integers, a nested session user id and up to seven optional parts, and
 * converts it to and from an encoded SEQUENCE through the Encoder and Decoder it is given.
 * serialize and deserialize visit the members in one fixed order: the mandatory members first,
 * then each optional part under its own implicit tag. Both methods must keep that order and the
 * tag numbers in step. A null optional field means the part is absent on every path, and print and
 * toString render the same members as indented text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AuthorityReq implements FStruct {
    public AuthorityReq() {
    }

    /**
     * Builds a separate copy. The BigInteger fields can be shared because BigInteger is immutable,
     * sessionUserID and each present optional part get new objects built from arg's, and absent
     * parts stay null. The list copy constructors copy element references only, so the elements
     * inside acl, authorityList, paraList and loginUserInfoList stay shared with arg.
     */
    public AuthorityReq(AuthorityReq arg) {
        result = arg.result;
        sessionUserID = new SessionUserID(arg.sessionUserID);
        end = arg.end;
        sno = arg.sno;
        userMode = arg.userMode;
        retryNum = arg.retryNum;
        if (arg.userCommonAttr != null) {
            userCommonAttr = new UserCommonAttr(arg.userCommonAttr);
        }
        if (arg.acl != null) {
            acl = new AuthorityReqSeqOf(arg.acl);
        }
        if (arg.authorityList != null) {
            authorityList = new AuthorityReqSeqOf1(arg.authorityList);
        }
        if (arg.managableAuthorityList != null) {
            managableAuthorityList = new GeneralManageableRight(arg.managableAuthorityList);
        }
        if (arg.paraList != null) {
            paraList = new AuthorityReqSeqOf2(arg.paraList);
        }
        if (arg.loginUserInfoList != null) {
            loginUserInfoList = new AuthorityReqSeqOf3(arg.loginUserInfoList);
        }
        if (arg.manageableGroupList != null) {
            manageableGroupList = new AuthorityReqSeqOf4(arg.manageableGroupList);
        }
    }

    /**
     * Opens a SEQUENCE, writes the members in declaration order and closes it with the number
     * serializeSequence returned. The mandatory integers and sessionUserID are written on every
     * call. Each optional part is written only when it is non-null, and setNextImplicit comes
     * first so the next value is encoded under that part's tag.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(result);
        sessionUserID.serialize(enc);
        enc.serializeInteger(end);
        enc.serializeInteger(sno);
        enc.serializeInteger(userMode);
        enc.serializeInteger(retryNum);
        // optional members carry context-specific implicit tags 0..6
        if (userCommonAttr != null) {

            enc.setNextImplicit(Encoder.buildTag(2, 0));
            userCommonAttr.serialize(enc);
        }
        if (acl != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            acl.serialize(enc);
        }
        if (authorityList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            authorityList.serialize(enc);
        }
        if (managableAuthorityList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            managableAuthorityList.serialize(enc);
        }
        if (paraList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            paraList.serialize(enc);
        }
        if (loginUserInfoList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            loginUserInfoList.serialize(enc);
        }
        if (manageableGroupList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            manageableGroupList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Reads members in the same order serialize writes them. The five integers get fresh values
     * and sessionUserID is filled in place. For each optional tag, a false answer from
     * isNextOptional means the part is present: a new object is made, the tag is set with
     * setNextImplicit, and the part is read. Otherwise the field is left as it was, which is null
     * on a freshly built object.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        result = dec.deserializeInteger();
        sessionUserID.deserialize(dec);
        end = dec.deserializeInteger();
        sno = dec.deserializeInteger();
        userMode = dec.deserializeInteger();
        retryNum = dec.deserializeInteger();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            userCommonAttr = new UserCommonAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            userCommonAttr.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            acl = new AuthorityReqSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            acl.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            authorityList = new AuthorityReqSeqOf1();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            authorityList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            managableAuthorityList = new GeneralManageableRight();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            managableAuthorityList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            paraList = new AuthorityReqSeqOf2();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            paraList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            loginUserInfoList = new AuthorityReqSeqOf3();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            loginUserInfoList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            manageableGroupList = new AuthorityReqSeqOf4();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            manageableGroupList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the opening line, then one 'name = value' line per member indented by indent + 2
     * spaces, with nested values printed one level deeper. It ends with indent spaces and a
     * closing brace and no newline, so the caller decides what follows. The mandatory integers go
     * through toString, so result, end, sno, userMode and retryNum must be non-null or a
     * NullPointerException is thrown.
     */
    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");
        int ii;

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        {
            os.print(result.toString());
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sessionUserID = ");
        sessionUserID.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("end = ");
        {
            os.print(end.toString());
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sno = ");
        {
            os.print(sno.toString());
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userMode = ");
        {
            os.print(userMode.toString());
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("retryNum = ");
        {
            os.print(retryNum.toString());
        }
        os.println(',');
        // Optional parts print only when present, in tag order. Each ends with a comma except
        // manageableGroupList, which ends with a plain line break.
        if (userCommonAttr != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("userCommonAttr = ");
            userCommonAttr.print(os, indent + 2);
            os.println(',');
        }
        if (acl != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("acl = ");
            acl.print(os, indent + 2);
            os.println(',');
        }
        if (authorityList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("authorityList = ");
            authorityList.print(os, indent + 2);
            os.println(',');
        }
        if (managableAuthorityList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("managableAuthorityList = ");
            managableAuthorityList.print(os, indent + 2);
            os.println(',');
        }
        if (paraList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("paraList = ");
            paraList.print(os, indent + 2);
            os.println(',');
        }
        if (loginUserInfoList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("loginUserInfoList = ");
            loginUserInfoList.print(os, indent + 2);
            os.println(',');
        }
        if (manageableGroupList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("manageableGroupList = ");
            manageableGroupList.print(os, indent + 2);
            os.println();
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Runs print at indent 0 into an in-memory stream. Closing the PrintStream flushes it before
     * the bytes are turned back into a String with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }


    // fields
    public BigInteger result;
    /**
     * Created up front so deserialize can fill it in place, and so print and serialize can use it
     * on a default-built object without a null check.
     */
    public SessionUserID sessionUserID = new SessionUserID();
    public BigInteger end;
    public BigInteger sno;
    public BigInteger userMode;
    public BigInteger retryNum;
    /**
     * Each optional part stays null until it is set or decoded. Null is what makes serialize and
     * print skip the part and the copy constructor leave it absent.
     */
    public UserCommonAttr userCommonAttr = null;
    public AuthorityReqSeqOf acl = null;
    public AuthorityReqSeqOf1 authorityList = null;
    public GeneralManageableRight managableAuthorityList = null;
    public AuthorityReqSeqOf2 paraList = null;
    public AuthorityReqSeqOf3 loginUserInfoList = null;
    public AuthorityReqSeqOf4 manageableGroupList = null;
}
