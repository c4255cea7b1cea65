/*
 * Carries three mandatory int values and an optional QAsnTinyIntList. serialize writes level,
 * highPath and lowPath as plain integers, then writes the list only when it is non-null, after
 * setNextImplicit with a tag built from 2 and 0. deserialize reads the three integers in that same
 * order, then checks isNextOptional with the same tag before decoding the list. print always shows
 * the three integers and shows the list only when it is present. toString returns print's output.
 */
package com.huawei.network.qasn.m_q_inventory_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
  * : QAsnCesUniRes
  */
public class QAsnCesUniRes implements FStruct {

    /**  level */
    public int level = -1;

    /**  highPath */
    public int highPath = -1;

    /**  lowPath */
    public int lowPath = -1;

    /**  potimeSlotList */
    public QAsnTinyIntList potimeSlotList = null;

    public QAsnCesUniRes() {

    }

    public QAsnCesUniRes(QAsnCesUniRes arg) {
        level = arg.level;
        highPath = arg.highPath;
        lowPath = arg.lowPath;
        // The copy gets its own list object, built by QAsnTinyIntList's copy constructor; a null
        // list stays null.
        if (arg.potimeSlotList != null) {
            potimeSlotList = new QAsnTinyIntList(arg.potimeSlotList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(level));
        enc.serializeInteger(BigInteger.valueOf(highPath));
        enc.serializeInteger(BigInteger.valueOf(lowPath));

        // A null list writes nothing. On the reading side, potimeSlotList is then left untouched
        // whenever isNextOptional returns true for this tag.
        if (potimeSlotList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            potimeSlotList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // A null decoded integer leaves the field at its prior value, -1 on a fresh instance.
            // Any non-null value is cut to its low 32 bits by intValue.
            level = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            highPath = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            lowPath = bi.intValue();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A new list is created before decoding, so decoded entries never mix with an earlier
            // list's contents. The tag is set right before the list decodes, matching the order
            // used in serialize.
            potimeSlotList = new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            potimeSlotList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("level = ");
        os.print(level);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("highPath = ");
        os.print(highPath);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lowPath = ");
        os.print(lowPath);
        os.println(',');

        // When present, the list prints at indent + 2 and is followed by a line break, because its
        // own print ends at its closing brace.
        if (potimeSlotList != null) {
            for(int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("potimeSlotList = ");
            potimeSlotList.print(os, indent+2);
            os.println();
        }
        for(int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
      * toString
      *
      * @return String
      */
    @Override
    public String toString() {
        // Closing the PrintStream flushes it into the buffer before the buffer is turned into a
        // String with the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
