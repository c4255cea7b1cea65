/*
 * Bundles an integer result with an optional list of login user entries and encodes or decodes
 * them as one sequence. result always comes first. loginUserInfoList is written only when
 * non-null, under an implicit tag built from (2, 0). deserialize looks for that same tag to decide
 * whether the list is there. print and toString render both fields as indented text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class GetLoginUserRspNI implements FStruct {
    // Data members --------------------------------------------------------------
    public BigInteger result;
    /**
     * Null means no list. The list is then omitted when encoding and when printing.
     */
    public GetLoginUserRspNISeqOf loginUserInfoList = null;

    // Constructors --------------------------------------------------------------
    public GetLoginUserRspNI() {
    }

    public GetLoginUserRspNI(GetLoginUserRspNI arg) {
        result = arg.result;


        // A fresh container is made for the list, but it holds the same element objects as arg's
        // list.
        if (arg.loginUserInfoList != null) {
            this.loginUserInfoList = new GetLoginUserRspNISeqOf(arg.loginUserInfoList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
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

        result = dec.deserializeInteger();


        // The list is decoded only when isNextOptional reports false for this tag. When it is
        // absent, loginUserInfoList keeps its prior value rather than being cleared.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            loginUserInfoList = new GetLoginUserRspNISeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            loginUserInfoList.deserialize(dec);
        }


        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");

        // result must be non-null here, as toString is called on it directly.
        os.print(result.toString());

        os.println(',');

        if (loginUserInfoList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("loginUserInfoList = ");

            loginUserInfoList.print(os, indent + 2);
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

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }
} // End GetLoginUserRspNI
