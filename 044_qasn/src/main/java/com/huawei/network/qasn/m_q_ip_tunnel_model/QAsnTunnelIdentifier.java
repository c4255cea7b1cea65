/*
 * Holds one tunnel identifier record and converts it to and from an encoded sequence through
 * Encoder and Decoder, plus an indented text form. Three int fields are written first in a fixed
 * order. Five optional fields follow, each written only when non-null and under its own implicit
 * tag, so deserialize can tell which ones are present. deserialize must read in exactly the order
 * serialize writes, and toString reuses print.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTunnelIdentifier implements FStruct {

    /**
     * Sets the three required ints to -1 and every optional field to null, so a fresh object
     * serializes only the three ints. The -1 also stays in a field when deserialize gets a null
     * integer for it.
     */
    public QAsnTunnelIdentifier() {
        neID = -1;
        iTransportType = -1;
        iSignalType = -1;
        poIngressLsrID = null;
        poEgressLsrID = null;
        poTunnelID = null;
        poTnlIfName = null;
        poPosition = null;
    }

    /**
     * Clones each byte array into a new array, so changing one object's bytes leaves the other's
     * alone. The two Integer fields share arg's references. A null optional field in arg leaves
     * the matching field null here.
     */
    public QAsnTunnelIdentifier(QAsnTunnelIdentifier arg) {
        neID = arg.neID;
        iTransportType = arg.iTransportType;
        iSignalType = arg.iSignalType;
        if(arg.poIngressLsrID != null) {
            poIngressLsrID = new byte[arg.poIngressLsrID.length];
            System.arraycopy(arg.poIngressLsrID, 0, poIngressLsrID, 0, arg.poIngressLsrID.length);
        }
        if(arg.poEgressLsrID != null) {
            poEgressLsrID = new byte[arg.poEgressLsrID.length];
            System.arraycopy(arg.poEgressLsrID, 0, poEgressLsrID, 0, arg.poEgressLsrID.length);
        }
        if(arg.poTunnelID != null) {
            poTunnelID = arg.poTunnelID;
        }
        if(arg.poTnlIfName != null) {
            poTnlIfName = new byte[arg.poTnlIfName.length];
            System.arraycopy(arg.poTnlIfName, 0, poTnlIfName, 0, arg.poTnlIfName.length);
        }
        if(arg.poPosition != null) {
            poPosition = arg.poPosition;
        }
    }

    /**
     * Opens a sequence, writes the fields, then closes it by passing back the number that
     * serializeSequence returned.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(iTransportType));
        enc.serializeInteger(BigInteger.valueOf(iSignalType));
        if(poIngressLsrID != null) {
            // setNextImplicit applies to the value written right after it. Each optional field
            // uses a different second number (0 to 4), which deserialize matches one for one.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poIngressLsrID);
        }
        if(poEgressLsrID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poEgressLsrID);
        }
        if(poTunnelID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poTunnelID.intValue()));
        }
        if(poTnlIfName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(poTnlIfName);
        }
        if(poPosition != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(poPosition.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in the same order serialize writes them. A null from deserializeInteger
     * leaves the int field at its current value, for example -1 on a default-constructed object.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger buff0;
        buff0 = dec.deserializeInteger();
        if(null != buff0) {
            // BigInteger.intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5)
            // becomes 5.
            neID = buff0.intValue();
        }
        buff0 = dec.deserializeInteger();
        if(null != buff0) {
            iTransportType = buff0.intValue();
        }
        buff0 = dec.deserializeInteger();
        if(null != buff0) {
            iSignalType = buff0.intValue();
        }
        // An optional field is read only when isNextOptional returns false for its tag. Otherwise
        // the field keeps its current value, which is null on a default-constructed object.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poIngressLsrID = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poEgressLsrID = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // Setting 0 first makes the field non-null once its tag is seen, so a null integer
            // from the decoder still leaves 0 rather than null. poPosition below does the same.
            poTunnelID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            buff0 = dec.deserializeInteger();
            if(null != buff0) {
                poTunnelID = buff0.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poTnlIfName = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            poPosition = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            buff0 = dec.deserializeInteger();
            if(null != buff0) {
                poPosition = buff0.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The opening brace gets no leading spaces because the caller has already indented that line.
     * Field lines get indent+2 spaces and the closing brace gets indent, with no newline after it.
     * Null optional fields are skipped.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }

        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }

        os.print("iTransportType = ");
        os.print(iTransportType);
        os.println(',');
        for(int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }

        os.print("iSignalType = ");
        os.print(iSignalType);
        os.println(',');
        if(poIngressLsrID != null) {
            for(int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }

            os.print("poIngressLsrID = ");
            os.print(FStruFormat.convertToString(poIngressLsrID));
            os.println(',');
        }
        if(poEgressLsrID != null) {
            for(int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }

            os.print("poEgressLsrID = ");
            os.print(FStruFormat.convertToString(poEgressLsrID));
            os.println(',');
        }
        if(poTunnelID != null) {
            for(int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }

            os.print("poTunnelID = ");
            os.print(poTunnelID.toString());
            os.println(',');
        }
        if(poTnlIfName != null) {
            for(int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }

            os.print("poTnlIfName = ");
            os.print(FStruFormat.convertToString(poTnlIfName));
            os.println(',');
        }
        if(poPosition != null) {
            for(int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }

            os.print("poPosition = ");
            os.print(poPosition.toString());
            // The poPosition line ends without a comma. When poPosition is null, the last printed
            // field line keeps its comma.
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
     * Captures print output in memory. Closing the PrintStream flushes it before the bytes are
     * turned into a String with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    public int neID;
    public int iTransportType;
    public int iSignalType;
    public byte poIngressLsrID[];
    public byte poEgressLsrID[];
    public Integer poTunnelID;
    public byte poTnlIfName[];
    public Integer poPosition;
}
