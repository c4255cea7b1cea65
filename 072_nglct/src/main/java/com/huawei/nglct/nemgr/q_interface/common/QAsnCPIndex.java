/*
 * Holds five int fields and encodes them as a SEQUENCE in the fixed order oneID, neID, shelfID,
 * slotID, subSlotID. shelfID and subSlotID are optional and use -1 to mean absent. When not -1,
 * each is written after setNextImplicit with its own tag, and it is read only when the decoder
 * does not report that tag as optional. serialize and deserialize must keep the same order and
 * tags for encoded data to round-trip. As a result, the value -1 itself can never be sent for
 * those two fields.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnCPIndex implements FStruct {

    public QAsnCPIndex() {
    }

    public QAsnCPIndex(QAsnCPIndex arg) {
        oneID = arg.oneID;
        neID = arg.neID;
        shelfID = arg.shelfID;
        slotID = arg.slotID;
        subSlotID = arg.subSlotID;
    }

    @Override
	public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(oneID);
        enc.serializeInteger(neID);
        // When shelfID is -1 nothing is written, so slotID comes right after neID; the implicit
        // tag (2, 0) is what separates a present shelfID from slotID.
        if (shelfID != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(shelfID);
        }
        enc.serializeInteger(slotID);
        if (subSlotID != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(subSlotID);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
	public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oneID = dec.deserializeIntegerAsInt();
        neID = dec.deserializeIntegerAsInt();
        // If shelfID is absent it keeps its current value: -1 on a new instance, but whatever was
        // there before on a reused one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            shelfID = dec.deserializeIntegerAsInt();
        }
        slotID = dec.deserializeIntegerAsInt();
        // The tag (2, 1) must stay different from (2, 0) so the two optional fields can be told
        // apart after slotID.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            subSlotID = dec.deserializeIntegerAsInt();
        }
        dec.finishedBy(seq_nr);
    }


    @Override
	public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnCPIndex --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("oneID = ");
        os.print(oneID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        // For an absent shelfID only the following comma is printed, which leaves a line holding
        // just a comma.
        if (shelfID != -1) {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("shelfID = ");
            os.print(shelfID);
        }
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        if (subSlotID != -1) {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("subSlotID = ");
            os.print(subSlotID);
        }
        os.println();
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    @Override
	public void print(PrintStream os) {
        print(os, 0);
    }

    public int oneID;

    public int neID;

    /**
     * -1 means not present; serialize skips the field and print omits its value.
     */
    public int shelfID = -1;

    public int slotID;

    /**
     * -1 means not present, as with shelfID, but it uses tag (2, 1).
     */
    public int subSlotID = -1;
}
