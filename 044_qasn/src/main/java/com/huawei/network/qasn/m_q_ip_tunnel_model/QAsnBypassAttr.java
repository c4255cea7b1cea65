/*
 * Holds one bypass attribute record: three mandatory integers, a mandatory interface list, and two
 * optional fields, where null means absent. serialize writes them into one SEQUENCE in field
 * order, with implicit tags on the optional fields that are set. deserialize reads the same order
 * back. print renders the fields as indented text, and toString reuses print.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The class file is used to realize encode and decode<br>
 * QAsnBypassAttr ::= SEQUENCE[iProtectBandWidthType[Integer], iProtectBWUnlimit[Integer],
 * iProtectBandWidth[Integer], lstProtectInterface[QAsnUniResIDList], poOperMask[Integer],
 * poExAttrList[QAsnNVSList]]
 */
public class QAsnBypassAttr implements FStruct {
    /** PROTECT BAND WIDTH TYPE */
    public int iProtectBandWidthType = -1;

    /** PROTECT BAND WIDTH UNLIMITED */
    public int iProtectBWUnlimit = -1;

    /** BYPASS BAND WIDTH */
    public int iProtectBandWidth = -1;

    /** PROTECTED INTERFACE */
    public QAsnUniResIDList lstProtectInterface = new QAsnUniResIDList();

    /** operation mask */
    public Integer poOperMask = null;

    /** extension parameter */
    public QAsnNVSList poExAttrList = null;


    /** Default constructor */
    public QAsnBypassAttr() {
    }

    /**
     * Constructor with arguments
     * 
     * @param arg
     *            QAsnBypassAttr
     */
    public QAsnBypassAttr(QAsnBypassAttr arg) {
        // The ints are copied directly. arg.lstProtectInterface must be non-null because it is
        // handed to QAsnUniResIDList's copy constructor. The two optional fields are copied only
        // when set.
        this.iProtectBandWidthType = arg.iProtectBandWidthType;
        this.iProtectBWUnlimit = arg.iProtectBWUnlimit;
        this.iProtectBandWidth = arg.iProtectBandWidth;
        this.lstProtectInterface = new QAsnUniResIDList(arg.lstProtectInterface);
        if (arg.poOperMask != null) {
            this.poOperMask = arg.poOperMask;
        }
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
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
        // The handle returned here must be passed to finishedBy after the last field.
        int seq_nr = enc.serializeSequence();

        // The three integers are always written, untagged and in this order, even when they hold
        // their default of -1.
        enc.serializeInteger(BigInteger.valueOf(this.iProtectBandWidthType));

        enc.serializeInteger(BigInteger.valueOf(this.iProtectBWUnlimit));
        enc.serializeInteger(BigInteger.valueOf(this.iProtectBandWidth));
        // The list is written as a nested element with no tag of its own, so lstProtectInterface
        // must not be null here.
        lstProtectInterface.serialize(enc);

        // The optional fields use implicit tags (2, 0) and (2, 1), and each is written only when
        // non-null. deserialize must expect the same tags in the same order.
        if (this.poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
        }

        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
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

        // A null integer from the decoder leaves the field at its current value, which is -1 on a
        // fresh object. intValue keeps only the low 32 bits of larger values.
        BigInteger biProtectBandWidthType = dec.deserializeInteger();
        if (null != biProtectBandWidthType) {
            this.iProtectBandWidthType = biProtectBandWidthType.intValue();
        }

        BigInteger biProtectBWUnlimit = dec.deserializeInteger();
        if (null != biProtectBWUnlimit) {
            this.iProtectBWUnlimit = biProtectBWUnlimit.intValue();
        }

        BigInteger biProtectBandWidth = dec.deserializeInteger();
        if (null != biProtectBandWidth) {
            this.iProtectBandWidth = biProtectBandWidth.intValue();
        }

        // This decodes into the list object the field already holds rather than a new one. It runs
        // before the optional tags are checked because the list is mandatory and comes first.
        lstProtectInterface.deserialize(dec);


        // The field is set to 0 before decoding, so a null result still leaves it present as 0.
        // When isNextOptional returns true, the field keeps whatever it held before.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger biOperMask = dec.deserializeInteger();
            if (null != biOperMask) {
                this.poOperMask = biOperMask.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // A new list replaces any earlier one before it is filled.
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }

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
        // Mandatory fields are always printed and optional ones only when set, each line indented
        // by indent + 2 spaces. The closing brace is indented by indent spaces and has no trailing
        // newline.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iProtectBandWidthType = ");
        os.print(iProtectBandWidthType);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iProtectBWUnlimit = ");
        os.print(iProtectBWUnlimit);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iProtectBandWidth = ");
        os.print(iProtectBandWidth);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstProtectInterface = ");
        // The nested list prints its own braces, with its entries shifted two more spaces.
        lstProtectInterface.print(os, indent + 2);
        os.println(',');

        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }

        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            // poExAttrList is the last field, so its line ends with a newline instead of a comma.
            os.println();
        }


        for (int ii = 0; ii < indent; ii++) {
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
        // The text is printed into an in-memory buffer. Closing the stream flushes it, and the
        // bytes are then decoded with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
