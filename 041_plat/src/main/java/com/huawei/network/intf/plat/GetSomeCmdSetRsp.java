/*
 * Response message holding two mandatory integers, loginUserID and result, plus an optional list
 * of CmdSetAttr records, encoded by the fstru Encoder as one sequence. The list is written under
 * an implicit tag built from (2, 0) only when cmdSetList is non-null. The decoder tests for that
 * same tag before reading the list, so both sides must use the same pair. print and toString
 * render the fields as indented text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class GetSomeCmdSetRsp implements FStruct {
    public BigInteger loginUserID;
    public BigInteger result;
    public GetSomeCmdSetRspSeqOf cmdSetList = null;

    public GetSomeCmdSetRsp() {
    }

    /**
     * The BigInteger fields are shared, which is harmless since BigInteger is immutable. The list
     * container is copied, but its CmdSetAttr elements are shared.
     */
    public GetSomeCmdSetRsp(GetSomeCmdSetRsp arg) {
        this.loginUserID = arg.loginUserID;
        this.result = arg.result;
        if (arg.cmdSetList != null) {
            this.cmdSetList = new GetSomeCmdSetRspSeqOf(arg.cmdSetList);
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.loginUserID);
        enc.serializeInteger(this.result);
        if (this.cmdSetList != null) {
            // The tag is set just before the list is written, and deserialize sets the same tag
            // before reading it back.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.cmdSetList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.loginUserID = dec.deserializeInteger();
        this.result = dec.deserializeInteger();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.cmdSetList = new GetSomeCmdSetRspSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.cmdSetList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Calls toString on loginUserID and result without a null check, so both must be set before
     * printing.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("loginUserID = ");
        os.print(this.loginUserID.toString());
        os.println(',');

        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("result = ");
        os.print(this.result.toString());
        os.println(',');
        if (this.cmdSetList != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("cmdSetList = ");
            this.cmdSetList.print(os, indent + 2);
            os.println();
        }

        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
