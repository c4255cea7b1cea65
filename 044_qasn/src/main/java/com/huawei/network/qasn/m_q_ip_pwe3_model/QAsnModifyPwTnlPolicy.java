/*
 * Holds two resource identifiers, an integer code, old and new names as raw bytes, four required
 * lists, and seven optional fields tagged 0 through 6, and moves them as one sequence through an
 * Encoder or Decoder. serialize writes the required fields in a fixed order and then the optional
 * ones in ascending tag order, skipping any that are null. deserialize reads in that same order,
 * fills the existing list objects, and creates optional values only when their tag is present.
 * print and toString give a readable nested dump, and the copy constructor builds an independent
 * copy of every part.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicy;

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
public class QAsnModifyPwTnlPolicy implements FStruct{

    /**
    Attribute <code>serviceKey</code>.<br>
    */
    public QAsnUniResID serviceKey = new QAsnUniResID();

    /**
    Attribute <code>pwKey</code>.<br>
    */
    public QAsnUniResID pwKey = new QAsnUniResID();

    /**
    Attribute <code>encapType</code>.<br>
    Defaults to -1.
    */
    public int encapType = -1;

    /**
    Attribute <code>oldTnlpolicyName</code>.<br>
    */
    public byte[] oldTnlpolicyName;

    /**
    Attribute <code>newTnlPolicyName</code>.<br>
    */
    public byte[] newTnlPolicyName;

    /**
    Attribute <code>oldTnlList</code>.<br>
    */
    public QAsnUniResIDList oldTnlList = new QAsnUniResIDList();

    /**
    Attribute <code>newTnlList</code>.<br>
    */
    public QAsnUniResIDList newTnlList = new QAsnUniResIDList();

    /**
    Attribute <code>oldTnlSlctPcyList</code>.<br>
    */
    public QAsnTinyIntList oldTnlSlctPcyList = new QAsnTinyIntList();

    /**
    Attribute <code>newTnlSlctPcyList</code>.<br>
    */
    public QAsnTinyIntList newTnlSlctPcyList = new QAsnTinyIntList();

    /**
    Attribute <code>poResult</code>.<br>
    Optional, encoded with implicit tag [0].
    */
    public QAsnErrInfo poResult = null;

    /**
    Attribute <code>poOldEgrTnlList</code>.<br>
    Optional, encoded with implicit tag [1].
    */
    public QAsnUniResIDList poOldEgrTnlList = null;

    /**
    Attribute <code>poNewEgrTnlList</code>.<br>
    Optional, encoded with implicit tag [2].
    */
    public QAsnUniResIDList poNewEgrTnlList = null;

    /**
    Attribute <code>poNewTnlPolicyObj</code>.<br>
    Optional, encoded with implicit tag [3].
    */
    public QAsnTnlPolicy poNewTnlPolicyObj = null;

    /**
    Attribute <code>poExAttrList</code>.<br>
    Optional, encoded with implicit tag [4].
    */
    public QAsnNVSList poExAttrList = null;

    /**
    Attribute <code>poCompOperMask</code>.<br>
    Optional, encoded with implicit tag [5].
    */
    public BigInteger poCompOperMask = null;

    /**
    Attribute <code>poPwDeployStatus</code>.<br>
    Optional, encoded with implicit tag [6].
    */
    public Integer poPwDeployStatus = null;



    /**
     Default constructor. 
    */
    public QAsnModifyPwTnlPolicy() {}


    /**
    Constructs an instance with the contents of the specifed argument.
    */
    public QAsnModifyPwTnlPolicy(QAsnModifyPwTnlPolicy arg)
    {
        // Each identifier and list gets a new object built from arg's, and the byte arrays are
        // copied element by element, so changes to the copy do not reach arg. Both name arrays in
        // arg must be non-null because their lengths are read.
        this.serviceKey = new QAsnUniResID(arg.serviceKey);
        this.pwKey = new QAsnUniResID(arg.pwKey);
        this.encapType = arg.encapType;
        this.oldTnlpolicyName = new byte[(arg.oldTnlpolicyName).length];
        System.arraycopy(arg.oldTnlpolicyName,0,
            this.oldTnlpolicyName,0,(arg.oldTnlpolicyName).length);
        this.newTnlPolicyName = new byte[(arg.newTnlPolicyName).length];
        System.arraycopy(arg.newTnlPolicyName,0,
            this.newTnlPolicyName,0,(arg.newTnlPolicyName).length);
        // The four required lists are rebuilt through their own copy constructors rather than
        // shared.
        this.oldTnlList = new QAsnUniResIDList(arg.oldTnlList);
        this.newTnlList = new QAsnUniResIDList(arg.newTnlList);
        this.oldTnlSlctPcyList = new QAsnTinyIntList(arg.oldTnlSlctPcyList);
        this.newTnlSlctPcyList = new QAsnTinyIntList(arg.newTnlSlctPcyList);
        // Optional fields are copied only when set in arg, and absent ones stay null.
        if (arg.poResult != null) {
            this.poResult = new QAsnErrInfo(arg.poResult);
        }
        if (arg.poOldEgrTnlList != null) {
            this.poOldEgrTnlList = new QAsnUniResIDList(arg.poOldEgrTnlList);
        }
        if (arg.poNewEgrTnlList != null) {
            this.poNewEgrTnlList = new QAsnUniResIDList(arg.poNewEgrTnlList);
        }
        if (arg.poNewTnlPolicyObj != null) {
            this.poNewTnlPolicyObj = new QAsnTnlPolicy(arg.poNewTnlPolicyObj);
        }
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        // BigInteger and Integer are immutable, so sharing the reference has the same effect as
        // copying it.
        if (arg.poCompOperMask != null) {
            this.poCompOperMask = arg.poCompOperMask;
        }
        if (arg.poPwDeployStatus != null) {
            this.poPwDeployStatus = arg.poPwDeployStatus;
        }
    }




    /**
    Serializes instances of this class.
    */
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here ties this sequence to the finishedBy call at the end and must
        // not be lost or reused.
        int seq_nr = enc.serializeSequence();

        this.serviceKey.serialize(enc);
        this.pwKey.serialize(enc);
        // encapType is always written, so an instance whose code was never set sends -1.
        enc.serializeInteger(BigInteger.valueOf(this.encapType));
        enc.serializeOctetString(this.oldTnlpolicyName);
        enc.serializeOctetString(this.newTnlPolicyName);
        // Each list encodes itself as a nested element in this position. Reordering these lines
        // changes the wire layout and breaks deserialize.
        this.oldTnlList.serialize(enc);
        this.newTnlList.serialize(enc);
        this.oldTnlSlctPcyList.serialize(enc);
        this.newTnlSlctPcyList.serialize(enc);
        // Optional fields follow in ascending tag order, 0 through 6, matching the order
        // deserialize probes them. Each setNextImplicit call affects only the element written
        // right after it.
        if (this.poResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            this.poResult.serialize(enc);
        }
        if (this.poOldEgrTnlList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            this.poOldEgrTnlList.serialize(enc);
        }
        if (this.poNewEgrTnlList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            this.poNewEgrTnlList.serialize(enc);
        }
        if (this.poNewTnlPolicyObj != null) {
            enc.setNextImplicit(Encoder.buildTag(2,3));
            this.poNewTnlPolicyObj.serialize(enc);
        }
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,4));
            this.poExAttrList.serialize(enc);
        }
        if (this.poCompOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2,5));
            // The mask is written straight from its BigInteger without an int conversion, so a
            // value wider than 32 bits keeps all its bits.
            enc.serializeInteger(this.poCompOperMask);
        }
        if (this.poPwDeployStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2,6));
            // The status goes through intValue into a BigInteger, so a value of 2 is written as
            // BigInteger 2.
            enc.serializeInteger(BigInteger.valueOf((this.poPwDeployStatus).intValue()));
        }

        // Closes the sequence opened at the start.
        enc.finishedBy(seq_nr);
    }
    /**
    Deserializes instances of this class.
    */
    public void deserialize(Decoder dec) throws FStruException
    {
        // Fields are read in the same order serialize wrote them, and the tags of the optional
        // ones are checked one at a time.
        int seq_nr = dec.deserializeSequence();


        this.serviceKey.deserialize(dec);
        this.pwKey.deserialize(dec);
        {
            // encapType changes only when the decoder yields a value. Otherwise it keeps its prior
            // value, which is -1 on a new object.
            BigInteger encap= dec.deserializeInteger();
            if (null != encap)
            {
                this.encapType = encap.intValue();
            }
        }
        this.oldTnlpolicyName = dec.deserializeOctetString();
        this.newTnlPolicyName = dec.deserializeOctetString();
        // The lists decode into the objects already held in these fields, created by the field
        // initializers or by an earlier assignment.
        this.oldTnlList.deserialize(dec);
        this.newTnlList.deserialize(dec);
        this.oldTnlSlctPcyList.deserialize(dec);
        this.newTnlSlctPcyList.deserialize(dec);

        // An optional field is built and read only when the decoder reports its tag as present
        // (isNextOptional false). When absent, the field keeps its current value, which is null on
        // a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            this.poResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            this.poResult.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
            this.poOldEgrTnlList = new QAsnUniResIDList();
            dec.setNextImplicit(Decoder.buildTag(2,1));
            this.poOldEgrTnlList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
            this.poNewEgrTnlList = new QAsnUniResIDList();
            dec.setNextImplicit(Decoder.buildTag(2,2));
            this.poNewEgrTnlList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
            this.poNewTnlPolicyObj = new QAsnTnlPolicy();
            dec.setNextImplicit(Decoder.buildTag(2,3));
            this.poNewTnlPolicyObj.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,4))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,4));
            this.poExAttrList.deserialize(dec);
        }

        // The mask takes whatever deserializeInteger returns, with no default, unlike the status
        // below.
        if (!dec.isNextOptional(Decoder.buildTag(2,5))) {
            dec.setNextImplicit(Decoder.buildTag(2,5));
            this.poCompOperMask = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,6))) {
            // The field is set to 0 first, so a null result from deserializeInteger leaves the
            // status present with value 0.
            this.poPwDeployStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,6));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
              this.poPwDeployStatus = new Integer(bi.intValue());
            }
        }

        // Closes the sequence, using the number from deserializeSequence.
        dec.finishedBy(seq_nr);
    }


    /**
    Print the contents of this object on the specified
    output stream, starting at the specified indentation level.
    */
    public void print(PrintStream os, int indent) {
        // Each field is printed on its own line, indented two spaces past indent, and nested
        // values print themselves at that deeper level.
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
        os.print("encapType = ");
        // encapType prints as a plain decimal int, so an unset value shows as -1.
        os.print(this.encapType);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
        os.print("oldTnlpolicyName = ");
        os.print(FStruFormat.convertToString(this.oldTnlpolicyName));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
        os.print("newTnlPolicyName = ");
        os.print(FStruFormat.convertToString(this.newTnlPolicyName));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
        os.print("oldTnlList = ");
        this.oldTnlList.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
        os.print("newTnlList = ");
        this.newTnlList.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
        os.print("oldTnlSlctPcyList = ");
        this.oldTnlSlctPcyList.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
        os.print("newTnlSlctPcyList = ");
        this.newTnlSlctPcyList.print(os, indent + 2);
        os.println(',');
        // Optional lines appear only for set fields, in the same order as their tags.
        if (this.poResult != null)
        {
            for(int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
            os.print("poResult = ");
            this.poResult.print(os, indent + 2);
            os.println(',');
        }
        if (this.poOldEgrTnlList != null)
        {
            for(int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
            os.print("poOldEgrTnlList = ");
            this.poOldEgrTnlList.print(os, indent + 2);
            os.println(',');
        }
        if (this.poNewEgrTnlList != null)
        {
            for(int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
            os.print("poNewEgrTnlList = ");
            this.poNewEgrTnlList.print(os, indent + 2);
            os.println(',');
        }
        if (this.poNewTnlPolicyObj != null)
        {
            for(int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
            os.print("poNewTnlPolicyObj = ");
            this.poNewTnlPolicyObj.print(os, indent + 2);
            os.println(',');
        }
        if (this.poExAttrList != null)
        {
            for(int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (this.poCompOperMask != null)
        {
            for(int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
            os.print("poCompOperMask = ");
            os.print((this.poCompOperMask).toString());
            os.println(',');
        }
        if (this.poPwDeployStatus != null)
        {
            for(int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
            os.print("poPwDeployStatus = ");
            os.print((this.poPwDeployStatus).toString());
            // The status line ends without a comma because it is the last field.
            os.println();
        }
        // The closing brace is printed at the caller's indent with no newline, so an enclosing
        // list can place a comma after it.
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
        // print writes into an in-memory stream, and closing ps flushes it before the bytes become
        // a String.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

} // end of QAsnModifyPwTnlPolicy
