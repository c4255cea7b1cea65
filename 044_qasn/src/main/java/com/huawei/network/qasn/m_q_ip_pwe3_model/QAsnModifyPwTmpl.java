/*
 * Holds two resource identifiers, an old and a new name kept as raw bytes, and two optional
 * fields, and moves them to and from an Encoder or Decoder as one sequence. serialize and
 * deserialize walk the fields in the same fixed order. The optional fields are written or read
 * only when present, each under its own implicit tag, so the two methods must change together.
 * print renders a readable nested form that toString captures into a String, and the copy
 * constructor builds an independent copy.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 Class representation of an ASN.1 <code>SEQUENCE</code> data structure.<br>
 It can be serialized to an ASN.1 encoded byte array.
 */
public class QAsnModifyPwTmpl implements FStruct{

    /**
    Attribute <code>serviceKey</code>.<br>
    */
    public QAsnUniResID serviceKey = new QAsnUniResID();

    /**
    Attribute <code>pwKey</code>.<br>
    */
    public QAsnUniResID pwKey = new QAsnUniResID();

    /**
    Attribute <code>oldTmplName</code>.<br>
    */
    public byte[] oldTmplName;

    /**
    Attribute <code>newTmplName</code>.<br>
    */
    public byte[] newTmplName;

    /**
    Attribute <code>poResult</code>.<br>
    Optional, encoded with implicit tag [0].
    */
    public QAsnErrInfo poResult = null;

    /**
    Attribute <code>poPwDeployStatus</code>.<br>
    Optional, encoded with implicit tag [1].
    */
    public Integer poPwDeployStatus = null;



    /**
     Default constructor. 
    */
    public QAsnModifyPwTmpl() {}


    /**
    Constructs an instance with the contents of the specifed argument.
    */
    public QAsnModifyPwTmpl(QAsnModifyPwTmpl arg)
    {
        // Fresh identifier objects and fresh byte arrays are made, so changing the copy's arrays
        // later leaves arg untouched. Both name arrays in arg must be non-null because their
        // lengths are read.
        this.serviceKey = new QAsnUniResID(arg.serviceKey);
        this.pwKey = new QAsnUniResID(arg.pwKey);
        this.oldTmplName = new byte[(arg.oldTmplName).length];
        System.arraycopy(arg.oldTmplName,0,
            this.oldTmplName,0,(arg.oldTmplName).length);
        this.newTmplName = new byte[(arg.newTmplName).length];
        System.arraycopy(arg.newTmplName,0,
            this.newTmplName,0,(arg.newTmplName).length);
        // Optional fields are copied only when set, so an absent field stays null in the copy as
        // well.
        if (arg.poResult != null) {
            this.poResult = new QAsnErrInfo(arg.poResult);
        }
        if (arg.poPwDeployStatus != null) {
            // Integer is immutable, so sharing the reference behaves the same as copying the
            // value.
            this.poPwDeployStatus = arg.poPwDeployStatus;
        }
    }




    /**
    Serializes instances of this class.
    */
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here identifies the open sequence and must be passed to finishedBy
        // once every field is written.
        int seq_nr = enc.serializeSequence();

        // This order is the wire layout, and deserialize reads the fields back in exactly the same
        // order.
        this.serviceKey.serialize(enc);
        this.pwKey.serialize(enc);
        enc.serializeOctetString(this.oldTmplName);
        enc.serializeOctetString(this.newTmplName);
        if (this.poResult != null) {
            // The implicit tag applies to the element written next. A null optional field is left
            // out entirely rather than encoded as empty.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            this.poResult.serialize(enc);
        }
        if (this.poPwDeployStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            // The Integer goes through intValue into a BigInteger, so a status of 3 is written as
            // BigInteger 3.
            enc.serializeInteger(BigInteger.valueOf((this.poPwDeployStatus).intValue()));
        }

        enc.finishedBy(seq_nr);
    }
    /**
    Deserializes instances of this class.
    */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();


        this.serviceKey.deserialize(dec);
        this.pwKey.deserialize(dec);
        this.oldTmplName = dec.deserializeOctetString();
        this.newTmplName = dec.deserializeOctetString();

        // The field is read only when the decoder reports its tag as present (isNextOptional
        // false). Otherwise it keeps its current value, which is null on a new object but may be
        // stale on a reused one.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            this.poResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            this.poResult.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
            // The field is set to 0 first, so if deserializeInteger returns null the status still
            // counts as present with value 0.
            this.poPwDeployStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,1));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
              this.poPwDeployStatus = new Integer(bi.intValue());
            }
        }

        // Closes the sequence opened at the start, using the same number.
        dec.finishedBy(seq_nr);
    }


    /**
    Print the contents of this object on the specified
    output stream, starting at the specified indentation level.
    */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for(int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
        os.print("serviceKey = ");
        this.serviceKey.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
        os.print("pwKey = ");
        this.pwKey.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
        os.print("oldTmplName = ");
        os.print(FStruFormat.convertToString(this.oldTmplName));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
        os.print("newTmplName = ");
        os.print(FStruFormat.convertToString(this.newTmplName));
        os.println(',');
        // Optional lines appear only for set fields, and the status line ends without a comma
        // because it is the last field.
        if (this.poResult != null)
        {
            for(int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
            os.print("poResult = ");
            this.poResult.print(os, indent + 2);
            os.println(',');
        }
        if (this.poPwDeployStatus != null)
        {
            for(int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
            os.print("poPwDeployStatus = ");
            os.print((this.poPwDeployStatus).toString());
            os.println();
        }
        // The closing brace goes at the caller's indent with no newline, so an enclosing printer
        // can follow it with a comma.
        for(int ii = 0; ii < indent; ii++) {os.print(' ');}
        os.print('}');
    }

    /**
    Print out the contents of this object to the specified output stream.
    */
    public void print(PrintStream os) {
        this.print(os,0);
    }


    /**
    Return a string representation of the contents of this object.
    */
    public String toString() {
        // Reuses print through an in-memory stream. Closing ps flushes it before the bytes are
        // turned into text.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

} // end of QAsnModifyPwTmpl
