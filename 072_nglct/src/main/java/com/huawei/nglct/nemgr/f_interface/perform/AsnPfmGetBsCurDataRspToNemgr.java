/*
 * Extends the current-data response with two packet counters and a file name held as raw bytes,
 * encoded as one ASN.1 SEQUENCE. serialize and deserialize walk the fields in matching order.
 * iCurPack and iMaxPack sit between pos and curDataList, and bufFileName goes last as an OCTET
 * STRING. print dumps the fields as indented text and renders the byte array through a formatting
 * stream.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnPfmGetBsCurDataRspToNemgr
        implements FStruct {
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnPfmMonObjIDList moList = new AsnPfmMonObjIDList();

    public int bufID;

    public int count;

    public int pos;

    public int iCurPack;

    public int iMaxPack;

    public AsnPfmBsCurDataRecordList curDataList = new AsnPfmBsCurDataRecordList();

    /**
     * Raw bytes with no default; deserialize replaces the array with whatever the decoder returns.
     */
    public byte[] bufFileName;

    public AsnPfmGetBsCurDataRspToNemgr() {
    }

    /**
     * Nested structures are copied through their own copy constructors, and bufFileName is copied
     * into a new array so the two objects do not share bytes. arg.bufFileName must be non-null
     * here, because its length is read; a default-constructed instance leaves it null.
     */
    public AsnPfmGetBsCurDataRspToNemgr(AsnPfmGetBsCurDataRspToNemgr arg) {
        this.result = new AsnSingleReturn(arg.result);
        this.moList = new AsnPfmMonObjIDList(arg.moList);
        this.bufID = arg.bufID;
        this.count = arg.count;
        this.pos = arg.pos;
        this.iCurPack = arg.iCurPack;
        this.iMaxPack = arg.iMaxPack;
        this.curDataList = new AsnPfmBsCurDataRecordList(arg.curDataList);
        this.bufFileName = new byte[arg.bufFileName.length];
        System.arraycopy(arg.bufFileName, 0, this.bufFileName, 0, arg.bufFileName.length);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.moList.serialize(enc);
        enc.serializeInteger(this.bufID);
        enc.serializeInteger(this.count);
        enc.serializeInteger(this.pos);
        // iCurPack and iMaxPack are encoded here and read back in the same order by deserialize.
        enc.serializeInteger(this.iCurPack);
        enc.serializeInteger(this.iMaxPack);
        this.curDataList.serialize(enc);
        // Encoded last, after the record list, as an OCTET STRING; deserialize reads it at the
        // same point.
        enc.serializeOctetString(this.bufFileName);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.moList.deserialize(dec);
        this.bufID = dec.deserializeIntegerAsInt();
        this.count = dec.deserializeIntegerAsInt();
        this.pos = dec.deserializeIntegerAsInt();
        this.iCurPack = dec.deserializeIntegerAsInt();
        this.iMaxPack = dec.deserializeIntegerAsInt();
        this.curDataList.deserialize(dec);
        // Decoding ends with finishedBy on the number from deserializeSequence, which closes the
        // SEQUENCE opened at the start of this method.
        this.bufFileName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * Dumps the fields at indent + 2 and the closing brace at indent. The packet counters are
     * encoded but not written by this method.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmGetBsCurDataRspToNemgr --");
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
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("curDataList = ");
        this.curDataList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("bufFileName = ");
        try {
            // The byte array is written through a FormatedOutputStream wrapped around os; if that
            // write throws IOException, a fixed placeholder text is printed in place of the value.
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(this.bufFileName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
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
