/*
 * Carries the result of one NE finishing: its id, an overall AsnSingleReturn error code, and a
 * vector of per-item results. Each method handles the three fields in the same order. The nested
 * vector in turn holds AsnDMItemResult elements, each of which has its own vector of sub-results.
 */
package com.huawei.nglct.nemgr.f_interface.asndatamanage;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCfgDMOneNeFinishedNotify implements FStruct {
    public int neID;
    public AsnSingleReturn errorCode = new com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn();
    /**
     * Starts empty and is filled in place by deserialize, which appends decoded AsnDMItemResult
     * elements.
     */
    public AsnDMItemResultVector errorCodeVector = new com.huawei.nglct.nemgr.f_interface.asndatamanage.AsnDMItemResultVector();
    public AsnCfgDMOneNeFinishedNotify() {
    }
    /**
     * The error code and the vector are new objects, but the AsnDMItemResult elements inside the
     * vector are the same instances as in arg.
     */
    public AsnCfgDMOneNeFinishedNotify(final AsnCfgDMOneNeFinishedNotify arg) {
        this.neID = arg.neID;
        this.errorCode = new com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn(arg.errorCode);
        this.errorCodeVector = new com.huawei.nglct.nemgr.f_interface.asndatamanage.AsnDMItemResultVector(arg.errorCodeVector);
    }
    /**
     * Encoding order: the NE id, then the error code, then the item-result vector, each nested
     * part inside this SEQUENCE marker.
     */
    public void serialize(Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        this.errorCode.serialize(enc);
        this.errorCodeVector.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    /**
     * Reads into the existing nested objects. A vector that already holds items keeps them, and
     * the new items are added after them.
     */
    public void deserialize(Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        this.neID = dec.deserializeIntegerAsInt();
        this.errorCode.deserialize(dec);
        this.errorCodeVector.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    /**
     * The nested objects print at indent + 2, so each level of nesting shifts its lines two more
     * spaces to the right.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnCfgDMOneNeFinishedNotify --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("errorCode = ");
        this.errorCode.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("errorCodeVector = ");
        this.errorCodeVector.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
}
