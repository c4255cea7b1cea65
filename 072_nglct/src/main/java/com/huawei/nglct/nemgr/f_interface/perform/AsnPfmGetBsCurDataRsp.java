/*
 * Holds the response to a current-data request as an ASN.1 SEQUENCE: a result structure, the
 * monitored-object list, buffer and position counters, and the data records. serialize and
 * deserialize handle the six fields in one fixed order with no optional members, so every field is
 * always on the wire. Nested structures encode, decode and copy themselves. print gives an
 * indented text dump for diagnostics.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetBsCurDataRsp
        implements FStruct {
    /**
     * Unlike the history-data responses, the result here is a nested structure and not a plain
     * int, so it is encoded and printed through its own methods.
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnPfmMonObjIDList moList = new AsnPfmMonObjIDList();

    public int bufID;

    public int count;

    public int pos;

    public AsnPfmBsCurDataRecordList curDataList = new AsnPfmBsCurDataRecordList();

    public AsnPfmGetBsCurDataRsp() {
    }

    public AsnPfmGetBsCurDataRsp(AsnPfmGetBsCurDataRsp arg) {
        this.result = new AsnSingleReturn(arg.result);
        this.moList = new AsnPfmMonObjIDList(arg.moList);
        this.bufID = arg.bufID;
        this.count = arg.count;
        this.pos = arg.pos;
        this.curDataList = new AsnPfmBsCurDataRecordList(arg.curDataList);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // Wire order is result, moList, bufID, count, pos, curDataList; deserialize reads back in
        // exactly this order, so reordering either method breaks decoding of the other side's
        // messages.
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.moList.serialize(enc);
        enc.serializeInteger(this.bufID);
        enc.serializeInteger(this.count);
        enc.serializeInteger(this.pos);
        this.curDataList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        // Nested fields decode into the instances created at construction, so the object must have
        // been built with its defaults or copied, not left with null members.
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.moList.deserialize(dec);
        this.bufID = dec.deserializeIntegerAsInt();
        this.count = dec.deserializeIntegerAsInt();
        this.pos = dec.deserializeIntegerAsInt();
        this.curDataList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field line ends with a comma except the last (curDataList), which ends with a bare
     * newline before the closing brace at the caller's indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmGetBsCurDataRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("moList = ");
        this.moList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("bufID = ");
        os.print(this.bufID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("count = ");
        os.print(this.count);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pos = ");
        os.print(this.pos);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("curDataList = ");
        this.curDataList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Convenience overload that dumps at indent 0.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
