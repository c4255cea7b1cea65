/*
 * Holds one bandwidth attribute record: three mandatory fields (iType, iValue, iRemainValue) and
 * seven optional fields, where null means absent. serialize writes them into one SEQUENCE through
 * the Encoder. The mandatory fields go first, untagged. Each optional field that is set follows,
 * with an implicit tag. deserialize reads the same fields back in the same order, and it uses
 * isNextOptional to decide which optional fields are present. print lays the fields out as
 * indented text, and toString reuses print. The copy constructor clones the byte arrays.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * The class file is used to realize encode and decode<br>
 * QAsnBandWidthAttr ::= SEQUENCE[iType[Integer], iValue[Octet String], iRemainValue[Octet
 * String], poOperMask[Integer], poiPIR[Octet String], poiCBS[Octet String], poiPBS[Octet
 * String], poiRateLimite[Integer], poExAttrList[QAsnNVSList], poCompOperMask[Integer]]
 */
public class QAsnBandWidthAttr implements FStruct {
    /** UNIT TYPE */
    public int iType = -1;

    /** BIT RATE */
    public byte[] iValue;

    /** REMAIN BW FOR ASSIGN */
    public byte[] iRemainValue;

    /** operation mask */
    public Integer poOperMask = null;

    /** PIR of the tunnel */
    public byte[] poiPIR = null;

    /** CBS of the tunnel */
    public byte[] poiCBS = null;

    /** PBS of the tunnel */
    public byte[] poiPBS = null;

    /** band width up limit */
    public Integer poiRateLimite = null;

    /** extension parameter */
    public QAsnNVSList poExAttrList = null;

    /** component operation mask */
    public Integer poCompOperMask = null;


    /** Default constructor */
    public QAsnBandWidthAttr() {
    }

    /**
     * Constructor with arguments
     * 
     * @param arg
     *            QAsnBandWidthAttr
     */
    public QAsnBandWidthAttr(QAsnBandWidthAttr arg) {
        // The byte arrays are cloned, so the new object shares no array with arg. arg.iValue and
        // arg.iRemainValue must be non-null because their lengths are read without a check. The
        // optional fields are copied only when set and otherwise stay null.
        this.iType = arg.iType;
        this.iValue = new byte[arg.iValue.length];
        System.arraycopy(arg.iValue, 0, this.iValue, 0, arg.iValue.length);
        this.iRemainValue = new byte[arg.iRemainValue.length];
        System.arraycopy(arg.iRemainValue, 0, this.iRemainValue, 0, arg.iRemainValue.length);
        // Integer objects are immutable, so sharing the boxed reference with arg is enough.
        if (arg.poOperMask != null) {
            this.poOperMask = arg.poOperMask;
        }
        if (arg.poiPIR != null) {
            this.poiPIR = new byte[arg.poiPIR.length];
            System.arraycopy(arg.poiPIR, 0, this.poiPIR, 0, arg.poiPIR.length);
        }
        if (arg.poiCBS != null) {
            this.poiCBS = new byte[arg.poiCBS.length];
            System.arraycopy(arg.poiCBS, 0, this.poiCBS, 0, arg.poiCBS.length);
        }
        if (arg.poiPBS != null) {
            this.poiPBS = new byte[arg.poiPBS.length];
            System.arraycopy(arg.poiPBS, 0, this.poiPBS, 0, arg.poiPBS.length);
        }
        if (arg.poiRateLimite != null) {
            this.poiRateLimite = arg.poiRateLimite;
        }
        if (arg.poExAttrList != null) {
            // The extension list is rebuilt through QAsnNVSList's own copy constructor rather than
            // keeping arg's list object.
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poCompOperMask != null) {
            this.poCompOperMask = arg.poCompOperMask;
        }
    }

    /**
     * The function used to serialize the internal data object to a byte stream.
     * 
     * @param enc
     *            byte-stream encoding module
     * @throws FStruException
     *             Exception definition for FStru module
     */
    public void serialize(Encoder enc) throws FStruException {
        // The handle returned here must be passed to finishedBy after the last field so the
        // encoder can close this SEQUENCE.
        int seq_nr = enc.serializeSequence();

        // The mandatory fields are written untagged in this fixed order, and iType is written even
        // when it still holds its default of -1.
        enc.serializeInteger(BigInteger.valueOf(this.iType));
        enc.serializeOctetString(this.iValue);
        enc.serializeOctetString(this.iRemainValue);

        // Each optional field is written only when non-null. It is preceded by setNextImplicit
        // with tag (2, n), where n runs from 0 to 6 in field order. The tag affects only the next
        // encode call, so it must come directly before it. deserialize must use the same numbers
        // in the same order.
        if (this.poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
        }

        if (this.poiPIR != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.poiPIR);
        }

        if (this.poiCBS != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(this.poiCBS);
        }

        if (this.poiPBS != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(this.poiPBS);
        }

        if (this.poiRateLimite != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(this.poiRateLimite.intValue()));
        }

        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            // The nested list is encoded under the implicit tag set just above it.
            poExAttrList.serialize(enc);
        }

        if (this.poCompOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(this.poCompOperMask.intValue()));
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize the normal sub-objects.
     * 
     * @param dec
     *            the encoding module of the byte stream
     * @exception FStruException
     *                Base Exception class of FStruct
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // If the decoder yields null, iType keeps its current value, which is -1 on a fresh
        // object.
        BigInteger biType = dec.deserializeInteger();
        if (null != biType) {
            // BigInteger.intValue keeps only the low 32 bits, so a decoded value beyond int range
            // wraps; for example, 2^32 + 5 becomes 5.
            this.iType = biType.intValue();
        }

        this.iValue = dec.deserializeOctetString();
        this.iRemainValue = dec.deserializeOctetString();
        // Each optional field is decoded only when isNextOptional returns false for its tag.
        // Otherwise the field is left untouched, so on a reused object a value from an earlier
        // decode survives.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Setting 0 first marks the field as present. A null integer from the decoder
            // therefore leaves poOperMask at 0 rather than null, and serialize will then write it
            // back.
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger biOperMask = dec.deserializeInteger();
            if (null != biOperMask) {
                this.poOperMask = biOperMask.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poiPIR = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poiCBS = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poiPBS = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            this.poiRateLimite = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger biRateLimite = dec.deserializeInteger();
            if (null != biRateLimite) {
                this.poiRateLimite = biRateLimite.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            // A fresh list replaces any earlier one before decoding, so entries do not pile up
            // across decodes.
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poExAttrList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            this.poCompOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            BigInteger biCompOperMask = dec.deserializeInteger();
            if (null != biCompOperMask) {
                this.poCompOperMask = biCompOperMask.intValue();
            }
        }

        // This closes the SEQUENCE opened with the handle taken at the start of the method.
        dec.finishedBy(seq_nr);
    }


    /**
     * Output all the information to the given stream.
     * 
     * @param os
     *            The given output stream,using print the internal data member
     * @param indent
     *            The format
     */
    public void print(PrintStream os, int indent) {
        // The header line comes first. Then each mandatory field, and each non-null optional
        // field, goes on its own line indented by indent + 2 spaces and ending with a comma. The
        // closing brace is indented by indent spaces, with no newline after it. For example, with
        // indent 0 the field lines start with two spaces and the brace sits at column 0.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iType = ");
        os.print(iType);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iValue = ");
        os.print(FStruFormat.convertToString(iValue));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iRemainValue = ");
        os.print(FStruFormat.convertToString(iRemainValue));
        os.println(',');

        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }

        if (poiPIR != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiPIR = ");
            os.print(FStruFormat.convertToString(poiPIR));
            os.println(',');
        }

        if (poiCBS != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiCBS = ");
            os.print(FStruFormat.convertToString(poiCBS));
            os.println(',');
        }

        if (poiPBS != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiPBS = ");
            os.print(FStruFormat.convertToString(poiPBS));
            os.println(',');
        }

        if (poiRateLimite != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poiRateLimite = ");
            os.print(poiRateLimite.toString());
            os.println(',');
        }

        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            // The nested list prints its own braces and shifts its contents two more spaces.
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }

        if (poCompOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poCompOperMask = ");
            os.print(poCompOperMask.toString());
            // poCompOperMask is the last field in the order, so its line ends with a bare newline
            // instead of a comma.
            os.println();
        }


        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');

    }
    /**
     * This prints at indent 0, so the top-level closing brace is not indented.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    @Override
    public String toString()
    {
        // The text is printed into an in-memory buffer. Closing the PrintStream flushes it, and
        // then the bytes are turned into a String with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
