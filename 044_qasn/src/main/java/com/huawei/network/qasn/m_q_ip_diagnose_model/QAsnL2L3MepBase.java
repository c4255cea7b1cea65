/*
 * Describes the base identifiers of a MEP: three int fields that are always encoded as integers,
 * plus optional serial-number bytes and an extension attribute list that are written only when
 * non-null. serialize and deserialize walk the fields in the same fixed order inside one sequence,
 * marking the optional ones with tags (2, 0) and (2, 1). print and toString render the same data
 * as indented text. QAsnL2L3Mep embeds one instance as its first field.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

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
 * 连接性测试发起端MEP、远端MEP、MEP相关的信息。
 */
public class QAsnL2L3MepBase implements FStruct {

    /**
     * All three integers stay -1 until they are assigned; deserialize leaves an integer unchanged
     * when the decoder returns no value for it.
     */
    public int neID = -1;
    public int mepid = -1;
    public int mepType = -1;
    /**
     * Null means the field is omitted; when set, it is encoded as an octet string under tag (2,
     * 0).
     */
    public byte[] poSerialNum = null;
    public QAsnNVSList poExAttrList = null;

    /**
     * Construct QAsnL2L3MepBase with default values
     */
    public QAsnL2L3MepBase() {
    }

    /**
     * Deep copy constructor
     */
    public QAsnL2L3MepBase(QAsnL2L3MepBase arg) {
        neID = arg.neID;
        mepid = arg.mepid;
        mepType = arg.mepType;
        // The bytes are copied into a new array rather than shared; a null source stays null.
        if (null != arg.poSerialNum) {
            poSerialNum = new byte[arg.poSerialNum.length];
            System.arraycopy(arg.poSerialNum, 0, poSerialNum, 0, arg.poSerialNum.length);
        }
        if (null != arg.poExAttrList) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    /**
     * @see net.quarania.fstru.FStruct
     * @param enc
     * @throws FStruException
     */
    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The three integers are written in this order, and deserialize reads them in the same
        // order, so changing one method requires changing the other.
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(mepid));
        enc.serializeInteger(BigInteger.valueOf(mepType));
        // setNextImplicit must come immediately before the octet string, so that tag (2, 0)
        // applies to it and not to a later field.
        if (null != poSerialNum) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poSerialNum);
        }
        if (null != poExAttrList) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * @see net.quarania.fstru.FStruct
     * @param dec
     * @throws FStruException
     */
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Each integer is assigned only when non-null. intValue keeps only the low 32 bits, so a
        // decoded 2147483648 becomes -2147483648.
        BigInteger biNeId = dec.deserializeInteger();
        if(null != biNeId) {
            neID = biNeId.intValue();
        }
        BigInteger biMepid = dec.deserializeInteger();
        if(null != biMepid) {
            mepid = biMepid.intValue();
        }
        BigInteger biMepType = dec.deserializeInteger();
        if(null != biMepType) {
            mepType = biMepType.intValue();
        }
        // When isNextOptional returns false for (2, 0), the serial number is read with that tag
        // set as implicit. Otherwise poSerialNum keeps its current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poSerialNum = dec.deserializeOctetString();
        }
        // The list is allocated before decoding so that its own deserialize can fill it.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * @see net.quarania.fstru.FStruct
     */
    public void print(PrintStream os, int indent) {
        // Uses the same layout as the other sequences: field lines two spaces past indent, nested
        // print at indent + 2, and the closing brace at indent with no trailing newline.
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
        os.print("mepid = ");
        os.print(mepid);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mepType = ");
        os.print(mepType);
        os.println(',');
        // Optional fields appear only when non-null, so a record without them prints just the
        // three integers.
        if (null != poSerialNum) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poSerialNum = ");
            os.print(FStruFormat.convertToString(poSerialNum));
            os.println(',');
        }
        if (null != poExAttrList) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * @see net.quarania.fstru.FStruct
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Retrieves a <code>String</code> showing the contents of the structure
     * @return String
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
