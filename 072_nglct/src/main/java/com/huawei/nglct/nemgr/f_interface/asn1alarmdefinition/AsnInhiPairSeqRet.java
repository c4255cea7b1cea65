/*
 * Combines an int neID, a nested AsnInhiPairStruList and an AsnSingleReturn, encoded as one
 * SEQUENCE in that order. serialize and deserialize hand the two nested members to their own
 * methods, so their encodings sit inside this sequence. Both nested members are created at
 * construction. deserialize fills those existing objects rather than replacing them.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnInhiPairSeqRet implements FStruct {


    public int neID;

    /**
     * Both nested members are created at declaration and must stay non-null, since serialize,
     * deserialize and print call methods on them without a check.
     */
    public AsnInhiPairStruList asnInhiPairStruList = new AsnInhiPairStruList();

    public AsnSingleReturn retStru = new AsnSingleReturn();

    public AsnInhiPairSeqRet() {
    }

    /**
     * neID is copied, and new containers are built from arg's. The list copy constructor shares
     * its AsnInhiPair elements, so those entries are shared with arg.
     */
    public AsnInhiPairSeqRet(AsnInhiPairSeqRet arg) {
        this.neID = arg.neID;
        this.asnInhiPairStruList = new AsnInhiPairStruList(arg.asnInhiPairStruList);
        this.retStru = new AsnSingleReturn(arg.retStru);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        this.asnInhiPairStruList.serialize(enc);
        this.retStru.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * The nested list's deserialize appends. Decoding twice into the same object therefore leaves
     * the first decode's entries ahead of the second's.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.neID = dec.deserializeIntegerAsInt();
        this.asnInhiPairStruList.deserialize(dec);
        this.retStru.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Nested members start their braces on the current line after the 'name = ' prefix. They are
     * printed with indent + 2 so their closing brace lines up with this object's field names.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("asnInhiPairStruList = ");
        this.asnInhiPairStruList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("retStru = ");
        this.retStru.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }


}
