/*
 * Carries a request for current data as a fixed ASN.1 SEQUENCE, with encode, decode and text-dump
 * support through the FStruct encoder and decoder. serialize and deserialize walk the fields in
 * the same fixed order, so the wire layout is that order. The two trailing fields are optional and
 * use implicit tags so a decoder can tell whether each is present. sortCondList uses null to mean
 * absent, and display uses -1. print writes a readable nested dump in which each nested structure
 * prints itself at a deeper indent.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmGetBsCurDataReq
        implements FStruct {
    public int userID;

    public int misID;

    public int bufID;

    public int frmSize;

    /**
     * Created eagerly so deserialize can decode straight into it; the copy constructor replaces it
     * with an independent copy.
     */
    public AsnPfmMonObjIDList moList = new AsnPfmMonObjIDList();

    public int objFilter;

    public AsnPfmBsCurDataFilter filter = new AsnPfmBsCurDataFilter();

    /**
     * Optional: null means absent, so serialize writes nothing for it and deserialize allocates
     * one only when its tagged element is present.
     */
    public AsnPfmSortCondList sortCondList = null;

    /**
     * -1 doubles as the absent marker, so a display value of -1 is never put on the wire.
     */
    public int display = -1;

    public AsnPfmGetBsCurDataReq() {
    }

    /**
     * Deep copy of the nested structures; sortCondList is copied only when present, and stays
     * null otherwise, which is its default.
     */
    public AsnPfmGetBsCurDataReq(AsnPfmGetBsCurDataReq arg) {
        this.userID = arg.userID;
        this.misID = arg.misID;
        this.bufID = arg.bufID;
        this.frmSize = arg.frmSize;
        this.moList = new AsnPfmMonObjIDList(arg.moList);
        this.objFilter = arg.objFilter;
        this.filter = new AsnPfmBsCurDataFilter(arg.filter);
        this.sortCondList = arg.sortCondList == null ? null : new AsnPfmSortCondList(arg.sortCondList);
        this.display = arg.display;
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // The number returned here must be passed to finishedBy at the end to close this SEQUENCE
        // around everything encoded in between.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.misID);
        enc.serializeInteger(this.bufID);
        enc.serializeInteger(this.frmSize);
        this.moList.serialize(enc);
        enc.serializeInteger(this.objFilter);
        this.filter.serialize(enc);
        // The optional elements come last and in tag order (2,0) then (2,1); setNextImplicit makes
        // the next element carry that tag in place of its own, and deserialize expects the same
        // tags in the same order.
        if (this.sortCondList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.sortCondList.serialize(enc);
        }
        if (this.display != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(this.display);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        this.misID = dec.deserializeIntegerAsInt();
        this.bufID = dec.deserializeIntegerAsInt();
        this.frmSize = dec.deserializeIntegerAsInt();
        this.moList.deserialize(dec);
        this.objFilter = dec.deserializeIntegerAsInt();
        this.filter.deserialize(dec);
        // A false result from isNextOptional means the element with this tag is next, so it is
        // read. On true the field is skipped and keeps its current value, so a reused object can
        // hold a sortCondList or display left over from an earlier decode.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.sortCondList = new AsnPfmSortCondList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.sortCondList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.display = dec.deserializeIntegerAsInt();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Field lines are indented by indent + 2 spaces and the closing brace by indent. For example,
     * indent 0 puts fields at two spaces and the brace at column zero, and nested structures are
     * passed indent + 2 so their own fields go two spaces deeper.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmGetBsCurDataReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("misID = ");
        os.print(this.misID);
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
        os.print("frmSize = ");
        os.print(this.frmSize);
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
        os.print("objFilter = ");
        os.print(this.objFilter);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("filter = ");
        this.filter.print(os, indent + 2);
        os.println(',');
        if (this.sortCondList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("sortCondList = ");
            this.sortCondList.print(os, indent + 2);
        }
        os.println(',');
        if (this.display != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("display = ");
            os.print(this.display);
        }
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Top-level dump, equivalent to indent 0.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
