/*
 * Carries a reply holding a result, the list of monitored object IDs and an optional history
 * control list, and converts it to and from the fstru encoding as one sequence. historyCtrList is
 * the only optional field. serialize writes it only when it is non-null, and deserialize creates
 * it only when isNextOptional returns false for the tag built by Decoder.buildTag(0, 16). print
 * follows the same rule and skips the field when it is null.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnRMONHistoryControlRsp implements FStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnRMONMonObjIDList moList = new AsnRMONMonObjIDList();
    /**
     * Null means the optional list is absent; it stays null on a new object until deserialize
     * reads one.
     */
    public AsnRMONHistoryControlList historyCtrList = null;
    public AsnRMONHistoryControlRsp() {
    }

    public AsnRMONHistoryControlRsp(AsnRMONHistoryControlRsp arg) {
        this.result = new AsnSingleReturn(arg.result);
        this.moList = new AsnRMONMonObjIDList(arg.moList);

        // The source list is passed to the list copy constructor only when it is present.
        this.historyCtrList = arg.historyCtrList == null ? null : new AsnRMONHistoryControlList(arg.historyCtrList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.moList.serialize(enc);
        // Writing nothing for a null list is what lets the reader's isNextOptional test tell the
        // field was left out.
        if (this.historyCtrList != null) {
            this.historyCtrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.moList.deserialize(dec);

        // When isNextOptional returns true nothing is read and historyCtrList keeps its previous
        // value, so an instance reused after holding a list still holds that list.
        if (!dec.isNextOptional(Decoder.buildTag(0, 16))) {
            this.historyCtrList = new AsnRMONHistoryControlList();
            this.historyCtrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnRMONHistoryControlRsp --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("moList = ");
        this.moList.print(os, indent + 2);
        os.println(',');

        // With no list, the moList line keeps its trailing comma and the closing brace follows on
        // the next line.
        if (this.historyCtrList != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("historyCtrList = ");
            this.historyCtrList.print(os, indent + 2);
        }

        os.println();
        for(int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
