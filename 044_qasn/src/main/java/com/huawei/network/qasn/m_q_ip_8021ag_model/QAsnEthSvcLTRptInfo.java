/*
 * Holds one report record made of a session identifier, a key structure, two more byte arrays and
 * three integers, plus four optional trailing fields, and moves it to and from an FStruct
 * Encoder/Decoder stream. serialize writes the mandatory fields in a fixed order and then each
 * non-null optional field under its own implicit tag. deserialize reads them back in exactly that
 * order, so the two methods must be changed together. print renders the same fields as an indented
 * text block and toString captures that text. The clone constructor builds a copy whose arrays and
 * nested structures are newly allocated.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEthSvcLTRptInfo implements FStruct {
    public byte[]                 sessionID;
    public QAsnEthSvcOAMLBKeyInfo oKey              = new QAsnEthSvcOAMLBKeyInfo();
    /**
     * These ints start at -1, and deserialize overwrites them only when the decoder returns a
     * non-null integer, so a fresh object that reads a null keeps -1.
     */
    public int                    poSrcID           = -1;
    public byte[]                 poEndMac;
    public byte[]                 poInMac;
    public int                    poNextNum         = -1;
    public int                    result            = -1;
    /**
     * The optional fields use null to mean absent: serialize omits them, print skips them, and
     * deserialize sets them only when the decoder reports them present.
     */
    public Integer                poExAttr1         = null;
    public Integer                poExAttr2         = null;
    public QAsnSingleReturn       poReturn          = null;
    public QAsnNVSList            poExAttrList      = null;

    public QAsnEthSvcLTRptInfo() {}

    /**
     * Clone constructor
     * 
     * @param {QAsnEthSvcLTRptInfo}
     *            arg - Source instance
     */
    public QAsnEthSvcLTRptInfo(QAsnEthSvcLTRptInfo arg) {
        // The source's sessionID, poEndMac and poInMac must be non-null because their lengths are
        // read without a check; each is copied into a new array so the two objects do not share
        // storage.
        this.sessionID = new byte[arg.sessionID.length];
        System.arraycopy(arg.sessionID, 0, this.sessionID, 0, arg.sessionID.length);

        // The nested key is duplicated through its own clone constructor rather than shared.
        this.oKey = new QAsnEthSvcOAMLBKeyInfo(arg.oKey);

        this.poSrcID = arg.poSrcID;

        this.poEndMac = new byte[arg.poEndMac.length];
        System.arraycopy(arg.poEndMac, 0, this.poEndMac, 0, arg.poEndMac.length);

        this.poInMac = new byte[arg.poInMac.length];
        System.arraycopy(arg.poInMac, 0, this.poInMac, 0, arg.poInMac.length);

        this.poNextNum = arg.poNextNum;

        this.result = arg.result;

        // Integer is immutable, so sharing the reference is enough; a null source field leaves the
        // copy's field at its null default.
        if (arg.poExAttr1 != null)
            this.poExAttr1 = arg.poExAttr1;

        if (arg.poExAttr2 != null)
            this.poExAttr2 = arg.poExAttr2;

        // Nested optional structures are cloned only when present.
        if (arg.poReturn != null)
            this.poReturn = new QAsnSingleReturn(arg.poReturn);

        if (arg.poExAttrList != null)
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number marks the open sequence and must be passed to finishedBy at the end
        // to close it.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.sessionID);
        this.oKey.serialize(enc);
        // BigInteger.valueOf widens the int, so the default -1 is written as a negative integer
        // rather than being omitted.
        enc.serializeInteger(BigInteger.valueOf(this.poSrcID));
        enc.serializeOctetString(this.poEndMac);
        enc.serializeOctetString(this.poInMac);
        enc.serializeInteger(BigInteger.valueOf(this.poNextNum));
        enc.serializeInteger(BigInteger.valueOf(this.result));
        if (this.poExAttr1 != null) {
            // setNextImplicit applies the tag only to the very next value written; the optional
            // fields take tags (2, 0) through (2, 3) in field order, and deserialize checks for
            // the same tags in the same order.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poExAttr1));
        }
        if (this.poExAttr2 != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.poExAttr2));
        }
        if (this.poReturn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            this.poReturn.serialize(enc);
        }
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.sessionID = dec.deserializeOctetString();
        this.oKey.deserialize(dec);

        // A null result leaves poSrcID unchanged. intValue keeps only the low 32 bits, so
        // 4294967301 (2^32 + 5) would become 5.
        BigInteger srcId = dec.deserializeInteger();
        if (null != srcId)
            this.poSrcID = srcId.intValue();

        this.poEndMac = dec.deserializeOctetString();
        this.poInMac = dec.deserializeOctetString();

        BigInteger nextNum = dec.deserializeInteger();
        if (null != nextNum)
            this.poNextNum = nextNum.intValue();

        BigInteger result = dec.deserializeInteger();
        if (null != result)
            this.result = result.intValue();

        // A false result from isNextOptional means the tagged element is present. The field is set
        // to 0 first, so a null integer from the decoder leaves 0 rather than null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poExAttr1 = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger exAttrValue = dec.deserializeInteger();
            if (null != exAttrValue)
                this.poExAttr1 = exAttrValue.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poExAttr2 = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger exAttrValue = dec.deserializeInteger();
            if (null != exAttrValue)
                this.poExAttr2 = exAttrValue.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // A fresh structure is created before deserializing into it, which replaces any
            // earlier value.
            this.poReturn = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poReturn.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poExAttrList.deserialize(dec);
        }
        // Closes the sequence opened above; every element read in between must match what
        // serialize wrote.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // The opening brace gets no indentation because the caller has already written the field
        // label on this line.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("sessionID = ");
        os.print(FStruFormat.convertToString(this.sessionID));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("oKey = ");
        // Nested structures print at indent + 2 and stop right after their closing brace, so the
        // comma lands on the same line.
        this.oKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("poSrcID = ");
        os.print(this.poSrcID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("poEndMac = ");
        os.print(FStruFormat.convertToString(this.poEndMac));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("poInMac = ");
        os.print(FStruFormat.convertToString(this.poInMac));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("poNextNum = ");
        os.print(this.poNextNum);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("result = ");
        os.print(this.result);
        os.println(',');
        if (this.poExAttr1 != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExAttr1 = ");
            os.print(this.poExAttr1.toString());
            os.println(',');
        }
        if (this.poExAttr2 != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExAttr2 = ");
            os.print(this.poExAttr2.toString());
            os.println(',');
        }
        if (this.poReturn != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poReturn = ");
            this.poReturn.print(os, indent + 2);
            os.println(',');
        }
        // The last optional field ends with a plain newline instead of a comma; when poExAttrList
        // is absent, the line before it keeps its trailing comma.
        if (this.poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }
        // The closing brace sits at the caller's indent with no newline, so an enclosing print can
        // append its own comma or newline.
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        // The text is collected in memory and ByteArrayOutputStream.toString decodes it with the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
