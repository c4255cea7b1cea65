/*
 * Carries a query reply, a result and an optional list of history samples, as one fstru sequence.
 * The list is written only when it is non-null. It is read only when isNextOptional returns false
 * for the tag from Decoder.buildTag(0, 16), so null is how absence is stored. print omits the list
 * line when the list is null.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnRMONHistoryRsp implements FStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    /**
     * Null means the optional list is absent.
     */
    public AsnRMONHistoryResultList historyList = null;

    public AsnRMONHistoryRsp() {
    }

    public AsnRMONHistoryRsp(AsnRMONHistoryRsp arg) {
        this.result = new AsnSingleReturn(arg.result);

        // historyList is optional and may be absent
        this.historyList = arg.historyList == null ? null : new AsnRMONHistoryResultList(arg.historyList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        // Skipping a null list leaves the sequence with only the result, which deserialize detects
        // through isNextOptional.
        if (this.historyList != null) {
            this.historyList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);

        // If isNextOptional returns true, historyList is left as it was, which is null for a newly
        // made object.
        if (!dec.isNextOptional(Decoder.buildTag(0, 16))) {
            this.historyList = new AsnRMONHistoryResultList();
            this.historyList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnRMONHistoryRsp --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');

        // With no list, the result line keeps its comma and the closing brace follows on the next
        // line.
        if (this.historyList != null) {
            for(int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("historyList = ");
            this.historyList.print(os, indent + 2);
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
