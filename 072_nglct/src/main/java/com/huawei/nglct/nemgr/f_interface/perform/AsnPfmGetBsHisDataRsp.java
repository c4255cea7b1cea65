/*
 * Holds a full history-data response as an ASN.1 SEQUENCE: integer result, monitored-object list,
 * buffer id, count, position and the history records. serialize and deserialize handle the six
 * fields in one fixed order with nothing optional. Nested structures encode, decode and copy
 * themselves. print dumps the content as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetBsHisDataRsp
    implements FStruct
{
    /**
     * Plain int status, encoded as an ASN.1 INTEGER first in the sequence, before moList.
     */
    public int result;

    public AsnPfmMonObjIDList moList = new AsnPfmMonObjIDList();

    public int bufID;

    public int count;

    public int pos;

    public AsnPfmBsHisDataRecordList hisDataList = new AsnPfmBsHisDataRecordList();

    public AsnPfmGetBsHisDataRsp() {
    }

    public AsnPfmGetBsHisDataRsp(AsnPfmGetBsHisDataRsp arg) {
        this.result = arg.result;
        this.moList = new AsnPfmMonObjIDList(arg.moList);
        this.bufID = arg.bufID;
        this.count = arg.count;
        this.pos = arg.pos;
        this.hisDataList = new AsnPfmBsHisDataRecordList(arg.hisDataList);
    }

    /**
     * Wire order is result, moList, bufID, count, pos, hisDataList. This differs from the frame
     * response only by moList after result, so the two formats cannot decode each other's bytes.
     */
    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.result);
        this.moList.serialize(enc);
        enc.serializeInteger(this.bufID);
        enc.serializeInteger(this.count);
        enc.serializeInteger(this.pos);
        this.hisDataList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * moList and hisDataList decode in place into the instances created at construction or by the
     * copy constructor.
     */
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result = dec.deserializeIntegerAsInt();
        this.moList.deserialize(dec);
        this.bufID = dec.deserializeIntegerAsInt();
        this.count = dec.deserializeIntegerAsInt();
        this.pos = dec.deserializeIntegerAsInt();
        this.hisDataList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Every field is printed unconditionally, with commas after all but hisDataList. The default
     * print overload passes indent 0, giving two-space field lines and the brace at column zero.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmGetBsHisDataRsp --");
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

        os.print("hisDataList = ");
        this.hisDataList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
