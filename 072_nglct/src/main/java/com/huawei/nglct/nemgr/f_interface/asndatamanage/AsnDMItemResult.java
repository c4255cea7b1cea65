/*
 * Carries the outcome of one item on one NE: NE id, item number, an AsnSingleReturn error code,
 * and a vector of sub-results for finer detail. serialize, deserialize and print all walk the four
 * fields in the same order.
 */
package com.huawei.nglct.nemgr.f_interface.asndatamanage;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDMItemResult implements FStruct {
    public int neID;
    public int item;
    /**
     * Both nested objects are created up front, so deserialize can fill them without a null check.
     */
    public AsnSingleReturn errorCode = new com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn();
    /**
     * Holds AsnDMItemSubResult entries, each of which carries its own byte string and its own
     * AsnSingleReturn.
     */
    public AsnDMItemSubResultVector subErrList = new com.huawei.nglct.nemgr.f_interface.asndatamanage.AsnDMItemSubResultVector();
    public AsnDMItemResult() {
    }
    /**
     * Deep-copies the error code. The sub-result vector copy has its own Vector, but its elements
     * are still the instances from arg.
     */
    public AsnDMItemResult(final AsnDMItemResult arg) {
        this.neID = arg.neID;
        this.item = arg.item;
        this.errorCode = new com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn(arg.errorCode);
        this.subErrList = new com.huawei.nglct.nemgr.f_interface.asndatamanage.AsnDMItemSubResultVector(arg.subErrList);
    }
    /**
     * Two integers first, then the two nested structures. The order on the wire follows the order
     * of the statements below.
     */
    public void serialize(Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        enc.serializeInteger(this.item);
        this.errorCode.serialize(enc);
        this.subErrList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    /**
     * Reads the fields back in the same order serialize writes them. Decoded sub-results are
     * appended to subErrList.
     */
    public void deserialize(Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        this.neID = dec.deserializeIntegerAsInt();
        this.item = dec.deserializeIntegerAsInt();
        this.errorCode.deserialize(dec);
        this.subErrList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    /**
     * For neID = 3 and item = 9 at indent 0: the header lines, "  neID = 3,", "  item = 9,", the
     * error code, the sub-result list, then "}".
     */
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnDMItemResult --");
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
        os.print("item = ");
        os.print(this.item);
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
        os.print("subErrList = ");
        this.subErrList.print(os, indent + 2);
        // subErrList is the last field, so it ends with a plain newline and no comma.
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
