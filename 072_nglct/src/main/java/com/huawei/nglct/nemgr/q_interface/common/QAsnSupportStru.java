/*
 * Holds one support record of eight int fields and converts it to and from an encoded SEQUENCE
 * through the fstru Encoder and Decoder, with a text dump through print. serialize and deserialize
 * walk the fields in the same fixed order, and that order is the wire layout, so the two methods
 * must change together. shelfID and subSlotID use -1 to mean absent: they are written with an
 * implicit tag only when set, and read back only when isNextOptional for their tag returns false.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnSupportStru implements FStruct {
    
    public int serialID;
    public int neID;   // 网元ID
    /**
     * -1 here and in subSlotID marks the field as absent: serialize omits it and print skips its
     * value, so -1 cannot be sent as a real ID.
     */
    public int shelfID = -1;  // 机架ID
    public int slotID;
    public int subSlotID = -1;
    public int portID;
    public int funcID;
    public int  isSupport;

    public QAsnSupportStru() {}

    /**
     * Copies every field by value, and all fields are primitive ints, so the copy shares nothing
     * with arg.
     */
    public QAsnSupportStru(QAsnSupportStru arg) {
        serialID = arg.serialID;
        neID = arg.neID;
        shelfID = arg.shelfID;
        slotID = arg.slotID;
        subSlotID = arg.subSlotID;
        portID = arg.portID;
        funcID = arg.funcID;
        isSupport = arg.isSupport;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger (serialID);
        enc.serializeInteger (neID);
        // The optional field carries the implicit tag built from (2, 0), and subSlotID carries (2,
        // 1). For example, shelfID = 3 writes a tagged integer 3, while shelfID = -1 writes
        // nothing between neID and slotID.
        if (shelfID!=-1) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger (shelfID);
        }
        enc.serializeInteger (slotID);
        if (subSlotID!=-1) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger (subSlotID);
        }
        enc.serializeInteger (portID);
        enc.serializeInteger (funcID);
        enc.serializeInteger (isSupport);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // Fields must be read in exactly the order serialize writes them, and finishedBy(seq_nr)
        // closes the SEQUENCE opened here.
        int seq_nr = dec.deserializeSequence();
        serialID = dec.deserializeIntegerAsInt();
        neID = dec.deserializeIntegerAsInt();
        // When isNextOptional returns true, shelfID is not assigned and keeps what it held, which
        // is -1 on a newly built object; subSlotID below follows the same rule.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            shelfID = dec.deserializeIntegerAsInt();
        }
        slotID = dec.deserializeIntegerAsInt();
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            subSlotID = dec.deserializeIntegerAsInt();
        }
        portID = dec.deserializeIntegerAsInt();
        funcID = dec.deserializeIntegerAsInt();
        isSupport = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println ("-- asn file name: QAsnSupportStru --");
        os.println ("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print ("serialID = ");

        os.print (serialID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print ("neID = ");

        os.print (neID);
        os.println(',');
        if (shelfID != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print (' ');
            }
            os.print ("shelfID = ");

            os.print (shelfID);
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print ("slotID = ");

        os.print (slotID);
        os.println(',');
        if (subSlotID != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print (' ');
            }
            os.print ("subSlotID = ");

            os.print (subSlotID);
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print ("portID = ");

        os.print (portID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print ("funcID = ");

        os.print (funcID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print ("isSupport = ");

        os.print (isSupport);
        os.println("");
        for (int ii = 0; ii < indent; ii++) {
            os.print (' ');
        }
        os.print ('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

}
