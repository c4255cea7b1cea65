/*
 * Encodes, decodes and prints a sequence of two integers, loginUserID and result, followed by an
 * optional list of command-set attributes. serialize writes the list only when it is non-null,
 * after setting an implicit tag built from (2, 0). deserialize creates and reads a new list only
 * when isNextOptional returns false for that tag, and it applies the same implicit tag first.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class GetSomeCmdSetRsp implements FStruct {
    public int loginUserID;
    public int result;
    /**
     * Null leaves the list out of the encoding and out of the printed fields.
     */
    public GetSomeCmdSetRspSeqOf cmdSetList = null;

    public GetSomeCmdSetRsp() {
        super();
    }

    /**
     * arg must be non-null; a copied list shares its CmdSetAttr entries with the source.
     */
    public GetSomeCmdSetRsp(GetSomeCmdSetRsp arg) {
        loginUserID = arg.loginUserID;
        result = arg.result;
        // The list copy constructor is reached only when the source list is present.
        cmdSetList = arg.cmdSetList != null ? new GetSomeCmdSetRspSeqOf(arg.cmdSetList) : null;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(loginUserID);
        enc.serializeInteger(result);
        if (cmdSetList != null) {
            // Set immediately before the list so that it matches the tag deserialize checks for
            // and sets.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            cmdSetList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        loginUserID = dec.deserializeIntegerAsInt();
        result = dec.deserializeIntegerAsInt();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            cmdSetList = new GetSomeCmdSetRspSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            cmdSetList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * At indent 0 with loginUserID 12 and result 0, the first field lines read "  loginUserID =
     * 12," and "  result = 0,".
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: GetSomeCmdSetRsp --");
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
        if (cmdSetList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("cmdSetList = ");
            cmdSetList.print(os, indent + 2);
        }
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
