/*
 * Holds one deletion record of two octet strings and two optional integers, and encodes or decodes
 * it as a SEQUENCE through the Encoder and Decoder, which must see the fields in the same order.
 * An optional integer is written only when it is non-null, under its own implicit tag. print
 * renders a readable dump, and toString reuses it.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnWDMSNCDeletion implements FStruct {
    public byte[] sncID;
    public byte[] name;
    public java.math.BigInteger areaType = null;
    public java.math.BigInteger level = null;

    public QAsnWDMSNCDeletion() {
    }

    /**
     * Copies both byte arrays so the copy owns them, which requires arg.sncID and arg.name to be
     * non-null. Sharing the BigIntegers is enough because they are immutable.
     */
    public QAsnWDMSNCDeletion(QAsnWDMSNCDeletion arg) {
        sncID = new byte[arg.sncID.length];
        System.arraycopy(arg.sncID, 0, sncID, 0, arg.sncID.length);
        name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, name, 0, arg.name.length);
        if (arg.areaType != null) {
            areaType = arg.areaType;
        }
        if (arg.level != null) {
            level = arg.level;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number must be passed to finishedBy after the last field to close the
        // sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(sncID);
        enc.serializeOctetString(name);
        if (areaType != null) {
            // Tags (2, 0) and (2, 1) must match the ones checked in deserialize, so a reader can
            // tell the two optional integers apart.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(areaType);
        }
        if (level != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(level);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        sncID = dec.deserializeOctetString();
        name = dec.deserializeOctetString();
        // An absent optional field leaves areaType or level untouched, so a reused object keeps
        // any value from an earlier decode.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            areaType = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            level = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Fields go at indent + 2 spaces and the closing brace at indent with no trailing newline,
     * which leaves separators to callers such as the list printer.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sncID = ");
        os.print(FStruFormat.convertToString(sncID));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("name = ");
        os.print(FStruFormat.convertToString(name));
        os.println(',');
        if (areaType != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("areaType = ");
            os.print(areaType.toString());
            os.println(',');
        }
        if (level != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("level = ");
            os.print(level.toString());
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

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
