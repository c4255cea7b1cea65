/*
 * Response pairing an AsnSingleReturn errCode with an AsnPTNQinqLinkList, encoded as a SEQUENCE
 * with errCode first and the list second. Both parts are created in the constructors and then
 * serialized, decoded and printed by delegating to their own methods, so this class only fixes
 * their order and framing.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.qinqlink;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPTNQueryQinqLnkRsp implements FStruct {
    public AsnSingleReturn errCode;
    public AsnPTNQinqLinkList lnkList;

    /**
     * Both members are created here because deserialize decodes into them in place.
     */
    public AsnPTNQueryQinqLnkRsp() {
        this.errCode = new AsnSingleReturn();
        this.lnkList = new AsnPTNQinqLinkList();
    }

    /**
     * Builds new errCode and lnkList objects through their copy constructors; arg's members must
     * be non-null.
     */
    public AsnPTNQueryQinqLnkRsp(AsnPTNQueryQinqLnkRsp arg) {
        this.errCode = new AsnSingleReturn(arg.errCode);
        this.lnkList = new AsnPTNQinqLinkList(arg.lnkList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.errCode.serialize(enc);
        this.lnkList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.errCode.deserialize(dec);
        // Decoded into the existing list object, in the same order serialize wrote it.
        this.lnkList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii = 0;

        // Writes indent + 2 spaces, then errCode; its block ends without a newline, so the comma
        // printed after it ends that line.
        while (true) {
            if (ii >= indent + 2) {
                os.print("errCode = ");
                this.errCode.print(os, indent + 2);
                os.println(',');

                for (ii = 0; ii < indent + 2; ++ii) {
                    os.print(' ');
                }

                os.print("lnkList = ");
                this.lnkList.print(os, indent + 2);
                os.println();

                for (ii = 0; ii < indent; ++ii) {
                    os.print(' ');
                }

                os.print('}');
                return;
            }

            os.print(' ');
            ++ii;
        }
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
