/*
 * Holds one record pairing a network-element ID, a slot ID list, a one ID and a control flag, and
 * moves it through an FStruct encoder and decoder. serialize writes the four fields inside one
 * sequence in declaration order, and deserialize reads them back in that same order, so the two
 * methods must change together. print renders the record as an indented block and hands the nested
 * slot list to that list's own print.
 */
package com.huawei.nglct.nemgr.f_interface.asnbaseequipmentinfo;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSlotIDList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnShelfConONE implements FStruct {
    // id [0] ne 对象ID
    public int neID;

    // id [1] 监控起点槽位
    public AsnSlotIDList slotIDList;

    // id [2] one ID
    public int oneID;

    // id [3] 是否为控制one true是 false否
    public boolean isControlShelf;

    /**
     * Starts with an empty slot list so that deserialize and print can call into it without a null
     * check.
     */
    public AsnShelfConONE() {
        this.slotIDList = new AsnSlotIDList();
    }

    public AsnShelfConONE(AsnShelfConONE v) {
        neID = v.neID;
        // Builds a new slot list through its copy constructor instead of reusing the source's list
        // reference.
        slotIDList = new AsnSlotIDList(v.slotIDList);
        oneID = v.oneID;
        isControlShelf = v.isControlShelf;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here identifies the open sequence and must be passed to finishedBy
        // once every field is written.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(neID);
        slotIDList.serialize(enc);
        enc.serializeInteger(oneID);
        enc.serializeBoolean(isControlShelf);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeIntegerAsInt();
        slotIDList.deserialize(dec);
        oneID = dec.deserializeIntegerAsInt();
        isControlShelf = dec.deserializeBoolean();

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnShelfConONE --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("slotIDList = ");
        slotIDList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("oneID = ");
        os.print(oneID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("isControlShelf = ");
        os.print(isControlShelf);
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');

    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
