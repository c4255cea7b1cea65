/*
 * Returns an integer result, a moList, three integers bufID, count and pos, and a nested uatList
 * as one encoded sequence. Unlike AsnPfmGetBsUATFrmRsp, moList sits between result and bufID, so
 * the decoder must read exactly the mix of integers and lists that serialize writes. All six
 * fields are mandatory: both nested lists exist from construction and are encoded and decoded in
 * place, and print lists every field with the two lists indented by two more spaces.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 此接口已废弃.不再提供支持
 */
@Deprecated
public class AsnPfmGetBsUATRsp implements FStruct {
    public int result;
    public AsnPfmMonObjIDList moList = new AsnPfmMonObjIDList();
    public int bufID;
    public int count;
    public int pos;
    public AsnPfmUATRecordList uatList = new AsnPfmUATRecordList();

    public AsnPfmGetBsUATRsp() {
    }

    /**
     * Primitives are copied by value; each list is replaced with a new instance built by its copy
     * constructor from arg's list.
     */
    public AsnPfmGetBsUATRsp(final AsnPfmGetBsUATRsp arg) {
        result = arg.result;
        moList = new AsnPfmMonObjIDList(arg.moList);
        bufID = arg.bufID;
        count = arg.count;
        pos = arg.pos;
        uatList = new AsnPfmUATRecordList(arg.uatList);
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        // seq_nr ties this opening to the finishedBy call at the end; the six fields in between
        // must keep the same order as in deserialize.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        moList.serialize(enc);
        enc.serializeInteger(bufID);
        enc.serializeInteger(count);
        enc.serializeInteger(pos);
        uatList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result = dec.deserializeIntegerAsInt();
        moList.deserialize(dec);
        bufID = dec.deserializeIntegerAsInt();
        count = dec.deserializeIntegerAsInt();
        pos = dec.deserializeIntegerAsInt();
        uatList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnPfmGetBsUATRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("result = ");
        os.print(result);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("moList = ");
        moList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("bufID = ");
        os.print(bufID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("count = ");
        os.print(count);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("pos = ");
        os.print(pos);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("uatList = ");
        uatList.print(os, indent + 2);
        os.println();
        // With print(os) the indent is 0, so field lines start with two spaces and the closing
        // brace with none, for example "  bufID = 3," and then "}".
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(final PrintStream os) {
        print(os, 0);
    }
}
