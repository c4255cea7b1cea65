package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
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
 * QAsnBypassLabel ::= SEQUENCE[iNeLabel[Integer], strSrcLsrID[Octet String], strSnkLsrID[Octet
 * String], iTnlID[Integer], poExAttrList[QAsnNVSList], poResult[QAsnErrInfo]]
 */
public class QAsnBypassLabel implements FStruct {
    /** NE label */
    public int iNeLabel = -1;

    /** the value of source LSR ID */
    public byte[] strSrcLsrID;

    /** the value of destination LSR ID */
    public byte[] strSnkLsrID;

    /** the ID of bypass tunnel */
    public int iTnlID = -1;

    /** extension parameter */
    public QAsnNVSList poExAttrList = null;

    /** the result of the operation */
    public QAsnErrInfo poResult = null;


    /** Default constructor */
    public QAsnBypassLabel() {
    }

    /**
     * Constructor with arguments
     * 
     * @param arg
     *            QAsnBypassLabel
     */
    public QAsnBypassLabel(QAsnBypassLabel arg) {
        // strSrcLsrID and strSnkLsrID are required; a null array in arg throws a
        // NullPointerException, while the optional members are copied only when present.
        this.iNeLabel = arg.iNeLabel;
        this.strSrcLsrID = new byte[arg.strSrcLsrID.length];
        System.arraycopy(arg.strSrcLsrID, 0, this.strSrcLsrID, 0, arg.strSrcLsrID.length);
        this.strSnkLsrID = new byte[arg.strSnkLsrID.length];
        System.arraycopy(arg.strSnkLsrID, 0, this.strSnkLsrID, 0, arg.strSnkLsrID.length);
        this.iTnlID = arg.iTnlID;
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poResult != null) {
            this.poResult = new QAsnErrInfo(arg.poResult);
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
        int seq_nr = enc.serializeSequence();

        // The four mandatory members are written untagged in this order. The optional poExAttrList
        // and poResult follow with context tags 0 and 1, which deserialize reads in the same
        // order.
        enc.serializeInteger(BigInteger.valueOf(this.iNeLabel));
        enc.serializeOctetString(this.strSrcLsrID);
        enc.serializeOctetString(this.strSnkLsrID);
        enc.serializeInteger(BigInteger.valueOf(this.iTnlID));

        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }

        // poResult carries tag [2,1] only in this type. Tag numbers restart in each SEQUENCE, so
        // the same tag means different fields in sibling classes.
        if (this.poResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poResult.serialize(enc);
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

        // If the decoder gives null for iNeLabel or iTnlID, the -1 default is kept.
        BigInteger biNeLabel = dec.deserializeInteger();
        if (null != biNeLabel) {
            this.iNeLabel = biNeLabel.intValue();
        }

        // The octet strings are assigned whatever the decoder returns, with no null check, unlike
        // the integers.
        this.strSrcLsrID = dec.deserializeOctetString();
        this.strSnkLsrID = dec.deserializeOctetString();

        BigInteger biTnlID = dec.deserializeInteger();
        if (null != biTnlID) {
            this.iTnlID = biTnlID.intValue();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }

        // The QAsnErrInfo is made only when tag [2,1] is next, so poResult stays null when no
        // result was sent.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poResult.deserialize(dec);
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
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iNeLabel = ");
        os.print(iNeLabel);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strSrcLsrID = ");
        os.print(FStruFormat.convertToString(strSrcLsrID));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strSnkLsrID = ");
        os.print(FStruFormat.convertToString(strSnkLsrID));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTnlID = ");
        os.print(iTnlID);
        os.println(',');

        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }

        if (poResult != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poResult = ");
            poResult.print(os, indent + 2);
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
