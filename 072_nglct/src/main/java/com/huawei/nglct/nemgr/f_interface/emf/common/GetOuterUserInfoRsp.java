/*
 * Wraps one mandatory list of outer-user records in a sequence. serialize, deserialize and print
 * each open the sequence and hand the list to GetOuterUserInfoRspSeqOf.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class GetOuterUserInfoRsp implements FStruct {
    /**
     * Must stay non-null, since every method dereferences it directly.
     */
    public GetOuterUserInfoRspSeqOf userInfo = new GetOuterUserInfoRspSeqOf();

    public GetOuterUserInfoRsp() {
        super();
    }

    public GetOuterUserInfoRsp(GetOuterUserInfoRsp arg) {
        // Copies the list container; the OuterUserInfo records themselves are shared with arg,
        // which must be non-null.
        userInfo = new GetOuterUserInfoRspSeqOf(arg.userInfo);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        userInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Decoding appends to the current list instead of replacing it.
        userInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The list prints at indent + 2, followed by a newline and the brace at indent.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: GetOuterUserInfoRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userInfo = ");
        userInfo.print(os, indent + 2);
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
