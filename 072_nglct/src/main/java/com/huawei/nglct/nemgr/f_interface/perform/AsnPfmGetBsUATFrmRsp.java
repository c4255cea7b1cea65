/*
 * Holds one frame of results: an integer result, then bufID, count and pos, then a nested uatList,
 * all encoded as a single sequence. serialize and deserialize walk the five fields in that exact
 * order, the four integers one call each and the list through its own methods, so adding or moving
 * a field means changing both methods together. print writes one line per field, commas after all
 * but uatList, and ends with a closing brace that has no line break.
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
public class AsnPfmGetBsUATFrmRsp implements FStruct {
    public int result;
    public int bufID;
    public int count;
    public int pos;
    public AsnPfmUATRecordList uatList = new AsnPfmUATRecordList();

    public AsnPfmGetBsUATFrmRsp() {
    }

    /**
     * The four integers are copied directly; uatList gets a new instance built from arg's, so
     * replacing the list reference on one object does not affect the other.
     */
    public AsnPfmGetBsUATFrmRsp(final AsnPfmGetBsUATFrmRsp arg) {
        result = arg.result;
        bufID = arg.bufID;
        count = arg.count;
        pos = arg.pos;
        uatList = new AsnPfmUATRecordList(arg.uatList);
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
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
        bufID = dec.deserializeIntegerAsInt();
        count = dec.deserializeIntegerAsInt();
        pos = dec.deserializeIntegerAsInt();
        uatList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        // The header line and the opening-brace line ignore indent; only field lines and the
        // closing brace are indented.
        os.println("-- asn file name: AsnPfmGetBsUATFrmRsp --");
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
