/*
 * Holds one record of six integers that is written to an Encoder and read from a Decoder as a
 * single sequence, and can be printed as indented text. serialize and deserialize go through the
 * fields in the same fixed order: shelfID, slotID, subCPID, portID, highTs, lowTs. Because of
 * that, the two methods must be changed together. shelfID and subCPID are optional: null means
 * absent, and when present each carries its own implicit tag, 0 and 1. The other four are plain
 * ints that hold -1 until a value is set or decoded.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnXCTTP implements FStruct {
    /**
     * Optional; null leaves it out of both the encoding and the printed text.
     */
    public Integer shelfID = null;

    /**
     * Always encoded, like the other int fields; -1 is what a fresh object carries until a value
     * is set or decoded.
     */
    public int slotID = -1;

    public Integer subCPID = null;

    public int portID = -1;

    public int highTs = -1;

    public int lowTs = -1;

    /**
     * Creates a new instance of QAsnXCTTP
     */
    public QAsnXCTTP() {
    }

    /**
     * Copy Constructor 
     * @param arg: object to be copied 
     */
    public QAsnXCTTP(QAsnXCTTP arg) {
        // Integer is immutable, so sharing arg's reference has the same effect as copying the
        // value; a null in arg leaves this field null.
        if (arg.shelfID != null) {
            shelfID = arg.shelfID;
        }

        slotID = arg.slotID;
        if (arg.subCPID != null) {
            subCPID = arg.subCPID;
        }

        portID = arg.portID;
        highTs = arg.highTs;
        lowTs = arg.lowTs;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be passed back to finishedBy to close this sequence, so
        // every field has to be written between the two calls.
        int seq_nr = enc.serializeSequence();
        if (shelfID != null) {
            // The implicit tag marks the next integer as shelfID, so a reader can tell it apart
            // from slotID, which follows untagged.
            enc.setNextImplicit(Encoder.buildTag(2, (int)0));
            enc.serializeInteger(BigInteger.valueOf(shelfID.intValue()));
        }

        enc.serializeInteger(BigInteger.valueOf(slotID));
        if (subCPID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, (int)1));
            enc.serializeInteger(BigInteger.valueOf(subCPID.intValue()));
        }

        enc.serializeInteger(BigInteger.valueOf(portID));
        enc.serializeInteger(BigInteger.valueOf(highTs));
        enc.serializeInteger(BigInteger.valueOf(lowTs));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The field is read only when isNextOptional returns false for tag 0; otherwise shelfID
        // keeps its current value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Set before reading so that, if deserializeInteger returns null, the field is still
            // present and holds 0.
            shelfID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger shelfIDValue = dec.deserializeInteger();
            if (null != shelfIDValue) {
                // BigInteger.intValue keeps only the low 32 bits, so a decoded value outside the
                // int range wraps; for example, 2^32 + 5 becomes 5.
                shelfID = shelfIDValue.intValue();
            }
        }

        BigInteger slotIDValue = dec.deserializeInteger();
        // A null result leaves slotID unchanged, which is -1 on a newly built object.
        if (null != slotIDValue) {
            slotID = slotIDValue.intValue();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            subCPID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger subCPIDValue = dec.deserializeInteger();
            if (null != subCPIDValue) {
                subCPID = subCPIDValue.intValue();
            }
        }

        BigInteger portIDValue = dec.deserializeInteger();
        if (null != portIDValue) {
            portID = portIDValue.intValue();
        }

        BigInteger highTsValue = dec.deserializeInteger();
        if (null != highTsValue) {
            highTs = highTsValue.intValue();
        }

        BigInteger lowTsValue = dec.deserializeInteger();
        if (null != lowTsValue) {
            lowTs = lowTsValue.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * The header line carries no leading spaces, because the caller has already placed the cursor.
     * Each field then gets its own line at indent + 2 spaces, ending in a comma except for lowTs.
     * The closing brace sits at indent with no newline after it, so a caller can append a comma.
     * With indent 0 and slotID 3, the line reads "  slotID = 3,".
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        if (shelfID != null) {
            for(int ii = 0;ii < (indent + 2); ii++) {
                os.print(' ');
            }

            os.print("shelfID = ");
            os.print(shelfID.toString());
            os.println(',');
        }

        for(int ii = 0;ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        if (subCPID != null) {
            for(int ii = 0;ii < (indent + 2); ii++) {
                os.print(' ');
            }

            os.print("subCPID = ");
            os.print(subCPID.toString());
            os.println(',');
        }

        for(int ii = 0;ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("portID = ");
        os.print(portID);
        os.println(',');
        for(int ii = 0;ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("highTs = ");
        os.print(highTs);
        os.println(',');
        for(int ii = 0;ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("lowTs = ");
        os.print(lowTs);
        os.println();
        for(int ii = 0;ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints at indent 0 into an in-memory buffer. Closing the PrintStream flushes it before the
     * bytes become a String in the platform's default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        PrintStream ps = new PrintStream(baos);
        print(ps);        
        ps.close();
        return baos.toString();
    }
}
