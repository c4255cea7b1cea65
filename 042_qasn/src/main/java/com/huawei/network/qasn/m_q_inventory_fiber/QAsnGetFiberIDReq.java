/*
 * Builds a fiber-ID lookup request and encodes it as one SEQUENCE in a fixed order: userID,
 * typeList, oneID, neID, optional shelfID, slotID, optional subSlotID, portID. deserialize reads
 * the fields in exactly that order. That order differs from the order in which the fields are
 * declared, so any new field has to be placed identically in serialize, deserialize and print. The
 * int fields default to -1, and the two Integer fields use null to mean absent. Each optional
 * field has its own implicit tag, (2, 0) for shelfID and (2, 1) for subSlotID, and decode checks
 * the same tags.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetFiberIDReq implements FStruct {
    public int portID;
    public int neID;
    public int oneID;
    public int slotID;
    /**
     * shelfID and subSlotID are Integer rather than int so that null can mean absent, while zero
     * is still a valid present value.
     */
    public Integer shelfID;
    public Integer subSlotID;
    public QAsnTinyIntList typeList;
    public int userID;

    public QAsnGetFiberIDReq() {
        this.userID = -1;
        this.typeList = new QAsnTinyIntList();
        this.oneID = -1;
        this.neID = -1;
        this.shelfID = null;
        this.slotID = -1;
        this.subSlotID = null;
        this.portID = -1;
    }

    public QAsnGetFiberIDReq(QAsnGetFiberIDReq arg) {
        this.userID = -1;
        this.typeList = new QAsnTinyIntList();
        this.oneID = -1;
        this.neID = -1;
        this.shelfID = null;
        this.slotID = -1;
        this.subSlotID = null;
        this.portID = -1;
        this.userID = arg.userID;
        // typeList gets a new QAsnTinyIntList built from arg's, while the Integer fields can be
        // shared because Integer is immutable.
        this.typeList = new QAsnTinyIntList(arg.typeList);
        this.oneID = arg.oneID;
        this.neID = arg.neID;
        if (arg.shelfID != null) {
            this.shelfID = arg.shelfID;
        }
        this.slotID = arg.slotID;
        if (arg.subSlotID != null) {
            this.subSlotID = arg.subSlotID;
        }
        this.portID = arg.portID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf((long) this.userID));
        // typeList is encoded right after userID with no tag, so it is always present on the wire.
        this.typeList.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf((long) this.oneID));
        enc.serializeInteger(BigInteger.valueOf((long) this.neID));
        if (this.shelfID != null) {
            // shelfID is written only when it is set, and the tag built from (2, 0) lets the
            // decoder detect it between neID and slotID.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf((long) this.shelfID.intValue()));
        }
        enc.serializeInteger(BigInteger.valueOf((long) this.slotID));
        if (this.subSlotID != null) {
            // subSlotID uses a different tag, built from (2, 1), so the decoder can detect it
            // between slotID and portID.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf((long) this.subSlotID.intValue()));
        }
        enc.serializeInteger(BigInteger.valueOf((long) this.portID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.userID = bi.intValue();
        }
        // Decodes into the typeList created by the constructor, so this must run on an instance
        // whose typeList is not null.
        this.typeList.deserialize(dec);
        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
            this.oneID = bi2.intValue();
        }
        BigInteger bi3 = dec.deserializeInteger();
        if (null != bi3) {
            this.neID = bi3.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // shelfID is set to 0 before the read, so a present field whose integer comes back
            // null ends up as 0 rather than null. An absent field leaves shelfID unchanged.
            this.shelfID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi4 = dec.deserializeInteger();
            if (null != bi4) {
                this.shelfID = Integer.valueOf(bi4.intValue());
            }
        }
        BigInteger bi5 = dec.deserializeInteger();
        if (null != bi5) {
            this.slotID = bi5.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Works like the shelfID step above: a present subSlotID with a null integer becomes
            // 0, and an absent one keeps its prior value.
            this.subSlotID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi6 = dec.deserializeInteger();
            if (null != bi6) {
                this.subSlotID = Integer.valueOf(bi6.intValue());
            }
        }
        // portID is the last field of the sequence, read just before finishedBy closes it.
        BigInteger bi7 = dec.deserializeInteger();
        if (null != bi7) {
            this.portID = bi7.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii2 = 0; ii2 < indent + 2; ii2++) {
            os.print(' ');
        }
        os.print("typeList = ");
        this.typeList.print(os, indent + 2);
        os.println(',');
        for (int ii3 = 0; ii3 < indent + 2; ii3++) {
            os.print(' ');
        }
        os.print("oneID = ");
        os.print(this.oneID);
        os.println(',');
        for (int ii4 = 0; ii4 < indent + 2; ii4++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        // An absent optional field leaves out its whole line, so the output with both Integers
        // null has six field lines instead of eight.
        if (this.shelfID != null) {
            for (int ii5 = 0; ii5 < indent + 2; ii5++) {
                os.print(' ');
            }
            os.print("shelfID = ");
            os.print(this.shelfID.toString());
            os.println(',');
        }
        for (int ii6 = 0; ii6 < indent + 2; ii6++) {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(this.slotID);
        os.println(',');
        if (this.subSlotID != null) {
            for (int ii7 = 0; ii7 < indent + 2; ii7++) {
                os.print(' ');
            }
            os.print("subSlotID = ");
            os.print(this.subSlotID.toString());
            os.println(',');
        }
        for (int ii8 = 0; ii8 < indent + 2; ii8++) {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(this.portID);
        // portID is the only field line without a trailing comma, because it always prints last.
        os.println();
        for (int ii9 = 0; ii9 < indent; ii9++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
