/*
 * Encodes, decodes and prints a sequence made of an integer result followed by an optional list of
 * login-user entries. serialize writes the list only when it is non-null, and it sets an implicit
 * tag built from (2, 0) just before writing it. deserialize reads a new list only when
 * isNextOptional returns false for that tag, and it sets the same implicit tag first. Both sides
 * must therefore keep this field order.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class GetLoginUserRspNI implements FStruct {
    public int result;
    /**
     * Null leaves the list out of both the encoding and the printed text.
     */
    public GetLoginUserRspNISeqOf loginUserInfoList = null;

    public GetLoginUserRspNI() {
        super();
    }

    public GetLoginUserRspNI(GetLoginUserRspNI arg) {
        this.result = arg.result;
        // Copies the list container but shares its elements; a null source list stays null.
        this.loginUserInfoList = arg.loginUserInfoList == null ? null
                : new GetLoginUserRspNISeqOf(arg.loginUserInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The handle from serializeSequence goes back to finishedBy, which closes this sequence
        // rather than a nested one.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        if (loginUserInfoList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            loginUserInfoList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result = dec.deserializeIntegerAsInt();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            loginUserInfoList = new GetLoginUserRspNISeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            loginUserInfoList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Fields are printed at indent + 2 spaces and the closing brace at indent spaces, with no
     * trailing newline.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: GetLoginUserRspNI --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        os.print(result);
        os.println(',');
        if (loginUserInfoList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("loginUserInfoList = ");
            loginUserInfoList.print(os, indent + 2);
        }
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }
}
