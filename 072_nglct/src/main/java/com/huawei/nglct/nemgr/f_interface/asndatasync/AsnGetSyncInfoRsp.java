/*
 * Pairs an AsnSingleReturn result with an AsnNVSList and moves them as one SEQUENCE through
 * FStruct encoders and decoders, result first, and prints both as indented text. Both parts are
 * created in the constructors and decode into themselves in place. Neither field may be null when
 * a method runs.
 */
package com.huawei.nglct.nemgr.f_interface.asndatasync;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnGetSyncInfoRsp.
 */
@Deprecated
public class AsnGetSyncInfoRsp implements FStruct {
    /**
     * AsnSingleReturn result
     */
    public AsnSingleReturn result;

    /**
     * AsnNVSList nvList
     */
    public AsnNVSList nvList;

    public AsnGetSyncInfoRsp() {
        result = new AsnSingleReturn();
        nvList = new AsnNVSList();
    }

    /**
     * AsnGetSyncInfoRsp
     *
     * @param arg arg
     */
    public AsnGetSyncInfoRsp(AsnGetSyncInfoRsp arg) {
        // Each part is built through its own copy constructor, so the new instance holds different
        // result and nvList objects from arg.
        result = new AsnSingleReturn(arg.result);
        nvList = new AsnNVSList(arg.nvList);
    }

    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        nvList.serialize(enc);
        // finishedBy gets the number from serializeSequence so the encoder closes this sequence,
        // not one opened by a nested part.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Reading must follow the write order in serialize; swapping these two calls would hand
        // nvList's data to result.
        result.deserialize(dec);
        nvList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetSyncInfoRsp --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("result = ");
        result.print(os, indent + 2);
        // A comma follows result because nvList comes after it. The last field ends with a plain
        // line break instead.
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("nvList = ");
        nvList.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
