/*
 * Holds one frame of a history-data response as an ASN.1 SEQUENCE of a plain integer result,
 * buffer id, count, position and the history records. It has no monitored-object list, unlike the
 * full history response. serialize and deserialize handle the five fields in the same fixed order,
 * and print dumps them as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetBsHisDataFrmRsp
        implements FStruct {
    /**
     * A plain int status; it is encoded and decoded as an ASN.1 INTEGER.
     */
    public int result;

    public int bufID;

    public int count;

    public int pos;

    public AsnPfmBsHisDataRecordList hisDataList = new AsnPfmBsHisDataRecordList();

    public AsnPfmGetBsHisDataFrmRsp() {
    }

    public AsnPfmGetBsHisDataFrmRsp(AsnPfmGetBsHisDataFrmRsp arg) {
        this.result = arg.result;
        this.bufID = arg.bufID;
        this.count = arg.count;
        this.pos = arg.pos;
        this.hisDataList = new AsnPfmBsHisDataRecordList(arg.hisDataList);
    }

    /**
     * Wire order is result, bufID, count, pos, hisDataList, with nothing optional; the number from
     * serializeSequence is passed to finishedBy to close the SEQUENCE.
     */
    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.result);
        enc.serializeInteger(this.bufID);
        enc.serializeInteger(this.count);
        enc.serializeInteger(this.pos);
        this.hisDataList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result = dec.deserializeIntegerAsInt();
        this.bufID = dec.deserializeIntegerAsInt();
        this.count = dec.deserializeIntegerAsInt();
        this.pos = dec.deserializeIntegerAsInt();
        this.hisDataList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * For example, at indent 4 each field line starts with six spaces and the closing brace with
     * four; hisDataList is printed with indent 6.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmGetBsHisDataFrmRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        os.print(this.result);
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
        os.print("hisDataList = ");
        this.hisDataList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
