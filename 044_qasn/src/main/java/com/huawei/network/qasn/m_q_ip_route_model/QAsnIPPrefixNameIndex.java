/*
 * Identifies a prefix by an integer and a byte-string name, with an optional integer carried
 * behind an implicit [0] tag, and converts this SEQUENCE to and from the encoded form. It is the
 * first field of QAsnIPPrefixInfo, whose serialize and deserialize call straight into the methods
 * here.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/*
 * MUSE DEFINITION:
 *
 * QAsnIPPrefixNameIndex ::=
 *  SEQUENCE{
 *   neID INTEGER,
 *   ipPrefixName OCTET STRING,
 *   poType [0] INTEGER OPTIONAL
 * }
 */

public class QAsnIPPrefixNameIndex implements FStruct {
    /**
     * Stays -1 until set or decoded, and serialize writes it even then, because the field is
     * required.
     */
    public int neID = -1;
    public byte[] ipPrefixName;
    public Integer poType = null;

    public QAsnIPPrefixNameIndex() {
    }

    /**
     * Copies the name into a new array so the two objects do not share it; arg.ipPrefixName must
     * not be null.
     */
    public QAsnIPPrefixNameIndex(QAsnIPPrefixNameIndex arg) {
        neID = arg.neID;
        ipPrefixName = new byte[arg.ipPrefixName.length];
        System.arraycopy(arg.ipPrefixName, 0, ipPrefixName, 0, arg.ipPrefixName.length);
        if (arg.poType != null) {
            poType = arg.poType;
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeOctetString(ipPrefixName);
        if (poType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poType.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null integer result leaves neID at its prior value, which is -1 on a fresh object.
        // Otherwise intValue keeps only the low 32 bits.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            neID = bi.intValue();
        }
        ipPrefixName = dec.deserializeOctetString();
        // poType is read only when isNextOptional returns false for tag [0]; otherwise it keeps
        // its prior value, which is null on a fresh object. A present field whose integer read
        // returns null is kept as 0.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();
            if (null != bi) {
                poType = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    // Define print-function.
    public void print(PrintStream os, int indent) {
        // Prints neID, ipPrefixName and then poType (only when set), each indented by indent + 2
        // spaces. The closing brace gets indent spaces and no newline, so the caller can add ','
        // after it.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ipPrefixName = ");
        os.print(FStruFormat.convertToString(ipPrefixName));
        os.println(',');
        if (poType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poType = ");
            os.print(poType.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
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
