/*
 * Records a slot number with the list of slot IDs it occupies, encoded as one SEQUENCE of slotID
 * followed by occupiedSlotList, and deserialize reads them back in that same order. print shows
 * both fields, nests the list's own output two spaces deeper, and closes with a brace at the
 * caller's indent.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSlotIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBrdSlot implements FStruct {

    public int slotID;
    public AsnSlotIDList occupiedSlotList;

    /**
     * The list must exist before deserialize is called, because deserialize decodes into it in
     * place rather than replacing it.
     */
    public AsnBrdSlot() {
        occupiedSlotList = new AsnSlotIDList();
    }

    /**
     * slotID is copied by value, and occupiedSlotList becomes a new list object built from arg's
     * list.
     */
    public AsnBrdSlot(AsnBrdSlot arg) {
        this.slotID = arg.slotID;
        this.occupiedSlotList = new AsnSlotIDList(arg.occupiedSlotList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(slotID);
        occupiedSlotList.serialize(enc);
enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        this.slotID = dec.deserializeIntegerAsInt();
        this.occupiedSlotList.deserialize(dec);
dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnBrdSlot --");
        os.println("{ -- SEQUENCE --");
    
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');

        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("occupiedSlotList = ");
        occupiedSlotList.print(os, indent + 2);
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
