/*
 * Encodes a response of two integers, loginUserID and result, followed by an optional
 * userInfoList, as one sequence. userInfoList is null by default and appears on the wire only when
 * set. It is written and read under an implicit tag from buildTag(2, 0), which both directions set
 * right before the nested call. Because it is the last member, its absence means the sequence
 * closes straight after result.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetUserRsp implements FStruct {
    public int loginUserID;
    public int result;
    public AsnUserInfoList userInfoList;

    public AsnGetUserRsp() {
        userInfoList = null;
    }

    public AsnGetUserRsp(AsnGetUserRsp arg) {
        loginUserID = arg.loginUserID;
        result = arg.result;
        // A null userInfoList in arg stays null in the copy; the integers are copied by value.
        userInfoList = arg.userInfoList == null ? null : new AsnUserInfoList(arg.userInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(loginUserID);
        enc.serializeInteger(result);
        if (userInfoList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            userInfoList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        loginUserID = dec.deserializeIntegerAsInt();
        result = dec.deserializeIntegerAsInt();
        // When isNextOptional returns false, the tagged list is present, so a new AsnUserInfoList
        // is made and read. Otherwise the field keeps its old value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            userInfoList = new AsnUserInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            userInfoList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetUserRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("loginUserID = ");
        os.print(loginUserID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        os.print(result);
        os.println(',');
        // The userInfoList line is printed only when the list is set; the newline below runs in
        // both cases.
        if (userInfoList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("userInfoList = ");
            userInfoList.print(os, indent + 2);
        }
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
