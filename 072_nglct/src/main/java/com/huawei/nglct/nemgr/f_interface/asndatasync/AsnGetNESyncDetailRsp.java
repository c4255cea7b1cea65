/*
 * Groups an AsnSingleReturn result, an AsnNESyncDetailInfoList and an AsnNVSList into one SEQUENCE
 * for an FStruct encoder and decoder, and prints them as indented text. Each part encodes and
 * decodes itself in turn, result then detail then nvList, between the opening and closing of the
 * outer sequence. Both constructors create all three parts, so serialize, deserialize and print
 * call them without null checks; callers must not set a field to null.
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
 * AsnGetNESyncDetailRsp.
 */
@Deprecated
public class AsnGetNESyncDetailRsp implements FStruct {
    /**
     * AsnSingleReturn result
     */
    public AsnSingleReturn result;

    /**
     * AsnNESyncDetailInfoList detail
     */
    public AsnNESyncDetailInfoList detail;

    /**
     * AsnNVSList nvList
     */
    public AsnNVSList nvList;

    /**
     * Each part starts empty so deserialize has an existing object to fill in place.
     */
    public AsnGetNESyncDetailRsp() {
        result = new AsnSingleReturn();
        detail = new AsnNESyncDetailInfoList();
        nvList = new AsnNVSList();
    }

    /**
     * AsnGetNESyncDetailRsp
     *
     * @param arg arg
     */
    public AsnGetNESyncDetailRsp(AsnGetNESyncDetailRsp arg) {
        // Each part is built through its own copy constructor. For detail, that gives a new list
        // holding the same AsnNESyncDetailInfo objects as arg.
        result = new AsnSingleReturn(arg.result);
        detail = new AsnNESyncDetailInfoList(arg.detail);
        nvList = new AsnNVSList(arg.nvList);
    }

    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        detail.serialize(enc);
        nvList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Decoding writes into the objects already held. detail appends to any entries it already
        // has, so reusing an instance for a second decode keeps the earlier records.
        result.deserialize(dec);
        detail.deserialize(dec);
        nvList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetNESyncDetailRsp --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("result = ");
        // The nested print gets indent + 2 so its own body and closing brace line up under this
        // field.
        result.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("detail = ");
        detail.print(os, indent + 2);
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
