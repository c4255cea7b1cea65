/*
 * Holds one connection record: source and sink link keys, a name stored as raw bytes, source and
 * sink port IDs, source, sink and transit integer pairs, and an optional extension attribute list.
 * serialize writes these fields in a fixed order inside a SEQUENCE and deserialize reads them back
 * in that same order, so adding or moving a field means changing both methods and print. The
 * attribute list is the only optional member. It is written under an implicit tag built from (2,
 * 0) only when it is non-null, and it is read back only when isNextOptional returns false for that
 * tag.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAtmConnection implements FStruct {

    // MEMBERS
    public QAsnUniResID oSrcLinkKey;            // 入端口
    /**
     * Remains null after the no-argument constructor; the copy constructor reads its length and so
     * needs it to be non-null in the source.
     */
    public byte[] strConnectionName;            // connection名称
    public QAsnUniResID oSrcPortInfo;           // 入端口
    public int iSrcVpi;                         // 用户线vpi
    public int iSrcVci;                         // 用户线vci
    public QAsnUniResID oSinkPortInfo;          // 出端口
    public int iSinkVpi;                        // 用户线vpi
    public int iSinkVci;                        // 用户线vci
    public int iTransitVpi;                     // 交换vpi
    public int iTransitVci;                     // 交换vci

    public QAsnUniResID oSnkLinkKey;            // 出端口

    /**
     * A null list is left out of both the encoding and the print output.
     */
    public QAsnNVSList poExAttrList;            // 扩展属性列表

    // MEMBERS
    // CONSTRUCTOR
    public QAsnAtmConnection() {

        oSrcLinkKey = new QAsnUniResID();
        oSrcPortInfo = new QAsnUniResID();
        oSinkPortInfo = new QAsnUniResID();
        oSnkLinkKey = new QAsnUniResID();

        // -1 marks each integer as not set; deserialize leaves the value unchanged when the
        // decoder returns null for it.
        iSrcVpi = -1;
        iSrcVci = -1;
        iSinkVpi = -1;
        iSinkVci = -1;
        iTransitVpi = -1;
        iTransitVci = -1;

        poExAttrList = null;
    }


    public QAsnAtmConnection(QAsnAtmConnection arg) {
        oSrcLinkKey = new QAsnUniResID(arg.oSrcLinkKey);

        // Throws NullPointerException if the source name is null; otherwise the bytes are copied
        // into a new array of the same length.
        strConnectionName = new byte[arg.strConnectionName.length];
        System.arraycopy(arg.strConnectionName, 0, this.strConnectionName, 0, arg.strConnectionName.length);

        oSrcPortInfo = new QAsnUniResID(arg.oSrcPortInfo);

        iSrcVpi = arg.iSrcVpi;
        iSrcVci = arg.iSrcVci;

        oSinkPortInfo = new QAsnUniResID(arg.oSinkPortInfo);

        iSinkVpi = arg.iSinkVpi;
        iSinkVci = arg.iSinkVci;

        iTransitVpi = arg.iTransitVpi;
        iTransitVci = arg.iTransitVci;

        oSnkLinkKey = new QAsnUniResID(arg.oSnkLinkKey);

        // When the source has no list, this field keeps its default of null, so the copy also
        // leaves the list out when it is encoded.
        if (arg.poExAttrList != null)
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);

    }

    // CONSTRUCTOR


    // FStruct methods
    public void serialize(final Encoder enc) throws FStruException {

        // The returned number must be passed to finishedBy after the last field, including the
        // optional list, to close this sequence.
        int seq_nr = enc.serializeSequence();

        oSrcLinkKey.serialize(enc);
        enc.serializeOctetString(strConnectionName);
        oSrcPortInfo.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iSrcVpi));
        enc.serializeInteger(BigInteger.valueOf(iSrcVci));

        oSinkPortInfo.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iSinkVpi));
        enc.serializeInteger(BigInteger.valueOf(iSinkVci));
        enc.serializeInteger(BigInteger.valueOf(iTransitVpi));
        enc.serializeInteger(BigInteger.valueOf(iTransitVci));

        oSnkLinkKey.serialize(enc);


        // Writing nothing for a null list is what makes the list optional in the encoding.
        // setNextImplicit is called just before the list's serialize so the list carries the same
        // tag that deserialize checks for.
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);

    } // end serialize


    public void deserialize(final Decoder dec) throws FStruException {

        int seq_nr = dec.deserializeSequence();

        oSrcLinkKey.deserialize(dec);
        strConnectionName = dec.deserializeOctetString();
        oSrcPortInfo.deserialize(dec);
        // Each integer follows the same rule: a null result keeps the current value, and intValue
        // keeps only the low 32 bits, so 2^32 + 7 decodes as 7.
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            iSrcVpi = bi1.intValue();
        }
        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
            iSrcVci = bi2.intValue();
        }
        oSinkPortInfo.deserialize(dec);
        BigInteger bi3 = dec.deserializeInteger();
        if (null != bi3) {
            iSinkVpi = bi3.intValue();
        }
        BigInteger bi4 = dec.deserializeInteger();
        if (null != bi4) {
            iSinkVci = bi4.intValue();
        }
        BigInteger bi5 = dec.deserializeInteger();
        if (null != bi5) {
            iTransitVpi = bi5.intValue();
        }
        BigInteger bi6 = dec.deserializeInteger();
        if (null != bi6) {
            iTransitVci = bi6.intValue();
        }

        oSnkLinkKey.deserialize(dec);

        // This check must come after oSnkLinkKey to match the write order. A new list is created
        // only on this branch, so a reused instance keeps its earlier list when isNextOptional
        // returns true.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);


    } // end deserialize


    /**
     * Fields print in encoding order, one per line, indented by indent + 2 spaces. The extension
     * list line appears only when the list is non-null, and the closing brace is printed after
     * indent spaces with no newline.
     */
    public void print(java.io.PrintStream os, int indent) {

        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("oSrcLinkKey = ");
        oSrcLinkKey.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("strConnectionName = ");
        os.print(FStruFormat.convertToString(strConnectionName));
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("oSrcPortInfo = ");
        oSrcPortInfo.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iSrcVpi = ");
        os.print(iSrcVpi);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iSrcVci = ");
        os.print(iSrcVci);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("oSinkPortInfo = ");
        oSinkPortInfo.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iSinkVpi = ");
        os.print(iSinkVpi);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iSinkVci = ");
        os.print(iSinkVci);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iTransitVpi = ");
        os.print(iTransitVpi);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iTransitVci = ");
        os.print(iTransitVci);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("oSnkLinkKey = ");
        oSnkLinkKey.print(os, indent + 2);
        os.println(',');

        if (poExAttrList != null) {
            for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }

        for (ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }


    public void print(java.io.PrintStream os) {
        print(os, 0);
    }


    /**
     * Renders print output at indent 0 into memory and decodes it with the platform default
     * charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    // FStruct methods

} // end class QAsnAtmConnection
