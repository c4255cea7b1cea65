/*
 * Holds one checkpoint record as an ASN.1 SEQUENCE of ten fields and converts it to and from
 * encoded form through the Encoder and Decoder, plus a readable text dump. serialize writes the
 * fields in declaration order, and deserialize must read them back in that same order. The five
 * po-prefixed fields are optional: they are skipped when null, and each carries its own implicit
 * tag so the reader can tell which ones are present. Two of the optional fields are
 * QAsnPointChangeInfoList values, which encode and print themselves recursively. print builds the
 * text form, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_checkpoint_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This class represents an ASN.1 SEQUENCE.
 */
public class QAsnCheckPointInfo implements FStruct
{

    /**
     * attributeName = "devID"<br>
     * javaType = "int"<br>
     * asn1Type = 'INTEGER'
     */
    public int devID = -1;


    /**
     * attributeName = "commitID"<br>
     * javaType = "byte[]"<br>
     * asn1Type = 'OCTET STRING'
     */
    public byte[] commitID;


    /**
     * attributeName = "userLabel"<br>
     * javaType = "byte[]"<br>
     * asn1Type = 'OCTET STRING'
     */
    public byte[] userLabel;


    /**
     * attributeName = "poUserName"<br>
     * javaType = "byte[]"<br>
     * asn1Type = 'OCTET STRING'
     */
    public byte[] poUserName = null;


    /**
     * attributeName = "poLine"<br>
     * javaType = "byte[]"<br>
     * asn1Type = 'OCTET STRING'
     */
    public byte[] poLine = null;


    /**
     * attributeName = "poClient"<br>
     * javaType = "Integer"<br>
     * asn1Type = 'INTEGER'
     */
    public Integer poClient = null;


    /**
     * attributeName = "timestamp"<br>
     * javaType = "byte[]"<br>
     * asn1Type = 'OCTET STRING'
     */
    public byte[] timestamp;


    /**
     * attributeName = "description"<br>
     * javaType = "byte[]"<br>
     * asn1Type = 'OCTET STRING'
     */
    public byte[] description;


    /**
     * attributeName = "poCurrentPointChanges"<br>
     * javaType = "QAsnPointChangeInfoList"
     */
    public QAsnPointChangeInfoList poCurrentPointChanges = null;


    /**
     * attributeName = "poSincePointChanges"<br>
     * javaType = "QAsnPointChangeInfoList"
     */
    public QAsnPointChangeInfoList poSincePointChanges = null;



    /**
     * Default constructor.
     */
    public QAsnCheckPointInfo() { }


    /**
     * Copy constructor.
     */
    public QAsnCheckPointInfo(QAsnCheckPointInfo arg)
    {
        // Byte arrays are copied into fresh arrays so the new object owns its bytes. Precondition:
        // the four required arrays commitID, userLabel, timestamp and description must be non-null
        // in arg, while optional ones are copied only when present.
        devID = arg.devID;
        commitID = new byte[arg.commitID.length];
        System.arraycopy(arg.commitID, 0, commitID, 0, arg.commitID.length);

        userLabel = new byte[arg.userLabel.length];
        System.arraycopy(arg.userLabel, 0, userLabel, 0, arg.userLabel.length);

        if (arg.poUserName != null) {
            poUserName = new byte[arg.poUserName.length];
            System.arraycopy(arg.poUserName, 0, poUserName, 0, arg.poUserName.length);
        }

        if (arg.poLine != null) {
            poLine = new byte[arg.poLine.length];
            System.arraycopy(arg.poLine, 0, poLine, 0, arg.poLine.length);
        }

        if (arg.poClient != null) {
            poClient = arg.poClient;
        }

        timestamp = new byte[arg.timestamp.length];
        System.arraycopy(arg.timestamp, 0, timestamp, 0, arg.timestamp.length);

        description = new byte[arg.description.length];
        System.arraycopy(arg.description, 0, description, 0, arg.description.length);

        // The nested lists are rebuilt with the list copy constructor, which makes a new list but
        // keeps the same QAsnPointChangeInfo element objects, so both checkpoints share those
        // elements.
        if (arg.poCurrentPointChanges != null) {
            poCurrentPointChanges = new QAsnPointChangeInfoList(arg.poCurrentPointChanges);
        }
        if (arg.poSincePointChanges != null) {
            poSincePointChanges = new QAsnPointChangeInfoList(arg.poSincePointChanges);
        }
    }


    public void serialize(Encoder enc) throws FStruException
    {

        // serializeSequence returns a handle that finishedBy takes at the end to close this
        // SEQUENCE; every value written between the two calls belongs to it.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(devID));

        enc.serializeOctetString(commitID);

        enc.serializeOctetString(userLabel);

        // Optional fields are written only when non-null. setNextImplicit applies its tag to the
        // next value written, so it must sit directly before the write it belongs to. Each
        // optional uses a distinct tag, built with second argument 0 to 4, and deserialize checks
        // the same tags in the same order.
        if (poUserName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poUserName);
        }

        if (poLine != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poLine);
        }

        if (poClient != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poClient.intValue()));
        }

        enc.serializeOctetString(timestamp);

        enc.serializeOctetString(description);

        if (poCurrentPointChanges != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poCurrentPointChanges.serialize(enc);
        }

        if (poSincePointChanges != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            poSincePointChanges.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }



    public void deserialize(Decoder dec) throws FStruException
    {

        // Fields are read in exactly the order serialize wrote them; reordering either method
        // breaks decoding of the other's output.
        int seq_nr = dec.deserializeSequence();

        BigInteger bi;
        bi = dec.deserializeInteger();

        // A null from deserializeInteger leaves devID unchanged, which is -1 on a new object.
        // BigInteger.intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5)
        // becomes 5.
        if (null != bi) {
        devID = bi.intValue();

        }

        commitID = dec.deserializeOctetString();

        userLabel = dec.deserializeOctetString();

        // An optional field is read only when isNextOptional reports false for its tag; otherwise
        // the field keeps its current value, which is null on a freshly made object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poUserName = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poLine = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // poClient is set to 0 before reading, so if the integer decodes as null it ends up 0
            // rather than null.
            poClient = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            bi = dec.deserializeInteger();

            if (null != bi) {
            poClient = bi.intValue();

            }

        }

        timestamp = dec.deserializeOctetString();

        description = dec.deserializeOctetString();

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            // A new empty list is made first, then the implicit tag is set and the nested list
            // decodes its own elements into it.
            poCurrentPointChanges = new QAsnPointChangeInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poCurrentPointChanges.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            poSincePointChanges = new QAsnPointChangeInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poSincePointChanges.deserialize(dec);
        }

        // finishedBy, given the handle from deserializeSequence, ends reading of this SEQUENCE.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the header line, then each present field on its own line indented by indent+2 spaces
     * and followed by a comma, then indent spaces and a closing brace with no newline. Absent
     * optional fields are left out. Nested lists are printed with indent+2, so their closing brace
     * lines up under the field name.
     */
    public void print(PrintStream os, int indent)
    {

        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("devID = ");
        os.print(devID);

        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("commitID = ");
        os.print(FStruFormat.convertToString(commitID));

        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("userLabel = ");
        os.print(FStruFormat.convertToString(userLabel));

        os.println(',');
        if (poUserName != null) {
            for (int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            os.print("poUserName = ");
            os.print(FStruFormat.convertToString(poUserName));

            os.println(',');
        }
        if (poLine != null) {
            for (int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            os.print("poLine = ");
            os.print(FStruFormat.convertToString(poLine));

            os.println(',');
        }
        if (poClient != null) {
            for (int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            os.print("poClient = ");
            os.print(poClient.toString());

            os.println(',');
        }
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("timestamp = ");
        os.print(FStruFormat.convertToString(timestamp));

        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("description = ");
        os.print(FStruFormat.convertToString(description));

        os.println(',');
        if (poCurrentPointChanges != null) {
            for (int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            os.print("poCurrentPointChanges = ");
            poCurrentPointChanges.print(os, indent+2);
            os.println(',');
        }
        if (poSincePointChanges != null) {
            for (int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            os.print("poSincePointChanges = ");
            poSincePointChanges.print(os, indent+2);
            // This field ends its line with a plain newline and no comma.
            os.println();
        }
        for (int ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        // Captures the print(os, 0) output in memory; ByteArrayOutputStream.toString decodes the
        // bytes with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
