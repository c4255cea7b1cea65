/*
 * Holds one port address as a sequence of integer IDs, an optional byte name and an optional
 * attribute list, and converts it to and from an Encoder/Decoder stream and a readable text form.
 * serialize writes the fields inside one sequence in a fixed order, giving each optional field an
 * implicit tag. deserialize reads them back in that same order, so the two methods must change
 * together. A null field is simply not written, and on reading, an absent optional field keeps its
 * current value. print builds the text that toString returns.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPortIndex implements FStruct {
    /**
     * The int fields start at -1, and deserialize leaves that value in place when the decoder
     * returns null for them.
     */
    public int oneID = -1;
    public int neID = -1;
    /**
     * Optional fields are boxed or reference types so that null can mean absent; serialize skips a
     * null field entirely.
     */
    public Integer shelfID = null;
    public int slotID = -1;
    public Integer subSlotID = null;
    public int portID = -1;
    public byte[] cliname = null;
    public QAsnNVSList poExAttrList = null;

    public QAsnPortIndex() {
    }

    /**
     * Integer values are shared, which is harmless because Integer is immutable. cliname gets its
     * own array, so later edits to either byte array don't reach the other. poExAttrList goes
     * through the QAsnNVSList copy constructor. other must not be null.
     */
    public QAsnPortIndex(QAsnPortIndex other) {
        oneID = other.oneID;
        neID = other.neID;

        if (null != other.shelfID) {
            shelfID = other.shelfID;
        }
        slotID = other.slotID;

        if (null != other.subSlotID) {
            subSlotID = other.subSlotID;
        }
        portID = other.portID;

        if (null != other.cliname) {
            cliname = new byte[other.cliname.length];
            System.arraycopy(other.cliname, 0, cliname, 0, other.cliname.length);
        }
        if (null != other.poExAttrList) {
            poExAttrList = new QAsnNVSList(other.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;

        // seq_nr is the handle returned when the sequence opens, and it must be passed to
        // finishedBy after the last field.
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.oneID));
        enc.serializeInteger(BigInteger.valueOf(this.neID));

        // Each optional field sets an implicit tag just before its value; the second argument to
        // buildTag rises from 0 to 3 in field order and must match the one used in deserialize.
        if (null != this.shelfID) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.shelfID));
        }
        enc.serializeInteger(BigInteger.valueOf(this.slotID));
        if (null != this.subSlotID) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.subSlotID));
        }

        enc.serializeInteger(BigInteger.valueOf(this.portID));
        if (null != this.cliname) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(this.cliname);
        }
        if (null != this.poExAttrList) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        BigInteger bi;

        // A decoded integer outside int range keeps only its low 32 bits, as BigInteger.intValue
        // does.
        seq_nr = dec.deserializeSequence();
        bi = dec.deserializeInteger();
        if (null != bi) {
            this.oneID = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            this.neID = bi.intValue();
        }

        // The field is read only when isNextOptional reports false for its tag. It is first set to
        // 0, so a null result from the decoder leaves 0 rather than null. For example, an encoded
        // shelf of 4 gives shelfID 4, while an absent element leaves shelfID as it was.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.shelfID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();

            if (null != bi) {
                this.shelfID = bi.intValue();
            }
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            this.slotID = bi.intValue();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.subSlotID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            bi = dec.deserializeInteger();

            if (null != bi) {
                this.subSlotID = bi.intValue();
            }
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            this.portID = bi.intValue();
        }

        // Unlike the integer fields, cliname takes the decoder's result directly, with no preset
        // value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.cliname = dec.deserializeOctetString();
        }
        // A fresh list is created whenever the element is present, which replaces any earlier one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Output opens with a header line and puts each present field on its own line, indented by
     * indent + 2 spaces and ending with a comma. It closes with a brace indented by indent spaces
     * and no newline. For example, at indent 0 with oneID 1 the lines begin "{ -- SEQUENCE --", "
     * oneID = 1," and the output ends with "}".
     */
    public void print(PrintStream os, int indent) {
        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("oneID = ");
        os.print(this.oneID);
        os.println(',');
        for (ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        if (null != this.shelfID) {
            for (ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("shelfID = ");
            os.print(this.shelfID.toString());
            os.println(',');
        }

        for (ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(this.slotID);
        os.println(',');

        if (null != this.subSlotID) {
            for (ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("subSlotID = ");
            os.print(this.subSlotID.toString());
            os.println(',');
        }
        for (ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(this.portID);
        os.println(',');
        if (null != this.cliname) {
            for (ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("cliname = ");
            os.print(FStruFormat.convertToString(this.cliname));
            os.println(',');
        }

        if (null != this.poExAttrList) {
            for (ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            // The nested list prints at indent + 2, so its closing brace lines up with this
            // field's name.
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * print writes into a byte buffer, and the buffer is decoded with the platform default
     * charset; closing the PrintStream first flushes it.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();
        return baos.toString();
    }
}
