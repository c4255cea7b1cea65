/*
 * Holds four optional attributes, three of type Integer and one byte array, where null means
 * absent. serialize writes only the non-null fields, calling setNextImplicit before each with a
 * tag built from 2 and a per-field number from 0 to 3. deserialize checks isNextOptional with the
 * same tag before reading each field, so tag numbers and field order must match on both sides.
 * print lists only the fields that are set, and toString captures print's output.
 */
package com.huawei.network.qasn.m_q_inventory_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
  * : QAsnArpAttr
  */
public class QAsnArpAttr implements FStruct {

    /**  poArpBroadcastState */
    public Integer poArpBroadcastState = null;

    /**  poArpAgent */
    public Integer poArpAgent = null;

    /**  poArpBackupProfile */
    public byte[] poArpBackupProfile = null;

    /**  poCompOperMask */
    public Integer poCompOperMask = null;

    public QAsnArpAttr() {

    }

    public QAsnArpAttr(QAsnArpAttr arg) {
        if (arg.poArpBroadcastState != null) {
            poArpBroadcastState = arg.poArpBroadcastState;
        }
        if (arg.poArpAgent != null) {
            poArpAgent = arg.poArpAgent;
        }
        if (arg.poArpBackupProfile != null) {
            // The bytes go into a fresh array of the same length, so editing one object's profile
            // bytes does not change the other's. The Integer fields can be shared because Integer
            // is immutable.
            poArpBackupProfile = new byte[arg.poArpBackupProfile.length];
            System.arraycopy(arg.poArpBackupProfile, 0, poArpBackupProfile, 0, 
                arg.poArpBackupProfile.length);
        }
        if (arg.poCompOperMask != null) {
            poCompOperMask = arg.poCompOperMask;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        if (poArpBroadcastState != null) {
            // The tag is set just before the value it applies to. Each optional field uses its own
            // number, 0 here and 1, 2 and 3 for the following ones, and deserialize must use the
            // same numbers for the same fields.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poArpBroadcastState.intValue()));
        }

        if (poArpAgent != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poArpAgent.intValue()));
        }

        if (poArpBackupProfile != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(poArpBackupProfile);
        }

        if (poCompOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The field is read only when isNextOptional returns false for this tag; otherwise it
        // stays as it was, null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Setting 0 first marks the field as present even if deserializeInteger returns null,
            // so a present field with no decoded value ends up as 0 rather than null.
            poArpBroadcastState = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poArpBroadcastState = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poArpAgent = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poArpAgent = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            // Unlike the Integer fields, this one gets no placeholder first, so it takes whatever
            // deserializeOctetString returns.
            poArpBackupProfile = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poCompOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poCompOperMask = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        // Absent fields are skipped entirely, so the block shows only what is set. Each printed
        // field line is indented by indent + 2 spaces.
        if (poArpBroadcastState != null) {
            for(int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poArpBroadcastState = ");
            os.print(poArpBroadcastState.toString());
            os.println(',');
        }

        if (poArpAgent != null) {
            for(int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poArpAgent = ");
            os.print(poArpAgent.toString());
            os.println(',');
        }

        if (poArpBackupProfile != null) {
            for(int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poArpBackupProfile = ");
            // The bytes are rendered through FStruFormat.convertToString rather than printed as an
            // array reference.
            os.print(FStruFormat.convertToString(poArpBackupProfile));
            os.println(',');
        }

        if (poCompOperMask != null) {
            for(int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poCompOperMask = ");
            os.print(poCompOperMask.toString());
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
        // Printing into an in-memory buffer and then closing the stream flushes all output before
        // the buffer is converted using the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
