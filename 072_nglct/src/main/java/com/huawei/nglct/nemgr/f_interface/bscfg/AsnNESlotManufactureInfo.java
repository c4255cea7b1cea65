/*
 * Bundles an int network element ID, a list of slot manufacture records and a single result
 * struct, and encodes, decodes, copies and prints them as one SEQUENCE in that order. Both nested
 * members are created at construction, so deserialize can fill them in place.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * It has been deprecated
 */
@Deprecated
public class AsnNESlotManufactureInfo implements FStruct {
    public int neID;
    public AsnSlotManufactureInfoList slotManufactureInfoList = new AsnSlotManufactureInfoList();
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnNESlotManufactureInfo() {
    }

    /**
     * Both nested members get new instances built from arg's, which therefore must be non-null.
     */
    public AsnNESlotManufactureInfo(AsnNESlotManufactureInfo arg) {
        this.neID = arg.neID;
        this.slotManufactureInfoList = new AsnSlotManufactureInfoList(arg.slotManufactureInfoList);
        this.result = new AsnSingleReturn(arg.result);
    }

    /**
     * The field order here (neID, then the list, then result) must stay identical to the order in
     * deserialize.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        this.slotManufactureInfoList.serialize(enc);
        this.result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * neID is read as an int to match its field type. The list and result then decode themselves
     * into their existing instances.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.neID = dec.deserializeIntegerAsInt();
        this.slotManufactureInfoList.deserialize(dec);
        this.result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints a header line and a brace line, then neID, the list and result each at indent + 2.
     * Only the last field omits the trailing comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnNESlotManufactureInfo --");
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
        os.print("slotManufactureInfoList = ");
        this.slotManufactureInfoList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        this.result.print(os, indent + 2);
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
