/*
 * Encodes a request of four integers (userID, misID, bufID, frmSize), a moList, an objFilter
 * integer, a filter structure and an optional sortCondList, in that order, as one sequence.
 * serialize writes each field in turn and emits sortCondList only when it is non-null; deserialize
 * reads the same fields and creates sortCondList only when the decoder's isNextOptional check on
 * the tag built from 0 and 16 returns false. moList and filter exist from construction and are
 * filled in place, while sortCondList is the only field that may be null.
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
public class AsnPfmGetBsUATReq implements FStruct {
    public int userID;
    public int misID;
    public int bufID;
    public int frmSize;
    public AsnPfmMonObjIDList moList = new AsnPfmMonObjIDList();
    public int objFilter;
    public AsnPfmBsUATFilter filter = new AsnPfmBsUATFilter();
    /**
     * Null means no sort conditions: serialize then writes nothing for it and print leaves out its
     * line.
     */
    public AsnPfmSortCondList sortCondList = null;

    public AsnPfmGetBsUATReq() {
    }

    public AsnPfmGetBsUATReq(final AsnPfmGetBsUATReq arg) {
        userID = arg.userID;
        misID = arg.misID;
        bufID = arg.bufID;
        frmSize = arg.frmSize;
        moList = new AsnPfmMonObjIDList(arg.moList);
        objFilter = arg.objFilter;
        filter = new AsnPfmBsUATFilter(arg.filter);
        // moList and filter are rebuilt through their copy constructors in every case, while
        // sortCondList is rebuilt only when arg's is non-null.
        sortCondList = arg.sortCondList == null ? null : new AsnPfmSortCondList(arg.sortCondList);
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(misID);
        enc.serializeInteger(bufID);
        enc.serializeInteger(frmSize);
        moList.serialize(enc);
        enc.serializeInteger(objFilter);
        filter.serialize(enc);
        if (sortCondList != null) {
            sortCondList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        misID = dec.deserializeIntegerAsInt();
        bufID = dec.deserializeIntegerAsInt();
        frmSize = dec.deserializeIntegerAsInt();
        moList.deserialize(dec);
        objFilter = dec.deserializeIntegerAsInt();
        filter.deserialize(dec);
        // When the check returns false, a new list is created and read in full; otherwise
        // sortCondList keeps its prior value, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(0, 16))) {
            sortCondList = new AsnPfmSortCondList();
            sortCondList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnPfmGetBsUATReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("misID = ");
        os.print(misID);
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
        os.print("frmSize = ");
        os.print(frmSize);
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
        os.print("objFilter = ");
        os.print(objFilter);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("filter = ");
        filter.print(os, indent + 2);
        // The comma after filter is printed even when sortCondList is null, and the println that
        // follows then leaves an empty line before the closing brace.
        os.println(',');
        if (sortCondList != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("sortCondList = ");
            sortCondList.print(os, indent + 2);
        }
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
