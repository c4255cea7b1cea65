/*
 * Describes one MEP entry as a structured value and converts it to and from an Encoder/Decoder
 * stream and to indented text. serialize writes the fields as one sequence in a fixed order: the
 * nested QAsnL2L3MepBase, two QAsnUniResID values, the IP address, the MAC bytes and the VLAN
 * integer, then each of the three optional fields only when it is non-null, each preceded by its
 * own tag. deserialize reads the fields back in exactly that order, so the two methods must be
 * changed together. print renders the same fields, and toString captures the print output as a
 * String.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnIPAddress;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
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
 * Fields without the po prefix are written every time; the three po fields start as null and are
 * written only once set.
 */
public class QAsnL2L3Mep implements FStruct {

    /**
     * Created eagerly so that serialize, deserialize and print can call into it without a null
     * check.
     */
    public QAsnL2L3MepBase base = new QAsnL2L3MepBase();
    public QAsnUniResID service = new QAsnUniResID();
    public QAsnUniResID vuni = new QAsnUniResID();
    public QAsnIPAddress mepIp = new QAsnIPAddress();
    /**
     * Has no default, unlike the other required fields. It must be set before this object is
     * copied, because the copy constructor reads its length.
     */
    public byte[] mipMac;
    /**
     * Stays -1 until it is assigned or decoded. deserialize keeps the current value when the
     * decoder returns no integer.
     */
    public int mepVlan = -1;
    /**
     * Each optional field stays null unless it is assigned or decoded, and null means it is left
     * out of the encoding and the printout.
     */
    public QAsnIPAddress poMipIp = null;
    public QAsnSingleReturn poOperResult = null;
    public QAsnNVSList poExAttrList = null;

    /**
     * Construct QAsnL2L3Mep with default values
     */
    public QAsnL2L3Mep() {
    }

    /**
     * Deep copy constructor
     */
    public QAsnL2L3Mep(QAsnL2L3Mep arg) {
        // Each nested structure is rebuilt through its own copy constructor rather than shared by
        // reference with arg.
        base = new QAsnL2L3MepBase(arg.base);
        service = new QAsnUniResID(arg.service);
        vuni = new QAsnUniResID(arg.vuni);
        mepIp = new QAsnIPAddress(arg.mepIp);
        // The MAC bytes go into a fresh array of the same length, so later edits to either array
        // do not show in the other.
        mipMac = new byte[arg.mipMac.length];
        System.arraycopy(arg.mipMac, 0, mipMac, 0, arg.mipMac.length);
        mepVlan = arg.mepVlan;
        // Optional fields are copied only when present; otherwise they keep their null default.
        if (null != arg.poMipIp) {
            poMipIp = new QAsnIPAddress(arg.poMipIp);
        }
        if (null != arg.poOperResult) {
            poOperResult = new QAsnSingleReturn(arg.poOperResult);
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
        // The handle returned here is passed to finishedBy at the end to close this sequence; each
        // nested serialize call opens and closes its own.
        int seq_nr = enc.serializeSequence();
        base.serialize(enc);
        service.serialize(enc);
        vuni.serialize(enc);
        mepIp.serialize(enc);
        enc.serializeOctetString(mipMac);
        // The int is widened to BigInteger because the encoder's integer call takes one; the
        // default -1 is written as is.
        enc.serializeInteger(BigInteger.valueOf(mepVlan));
        if (null != poMipIp) {
            // setNextImplicit must come directly before the field it tags. Each optional field
            // uses a distinct tag, (2, 0), (2, 1) or (2, 2), so the decoder can tell which ones
            // are present when others are left out.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poMipIp.serialize(enc);
        }
        if (null != poOperResult) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poOperResult.serialize(enc);
        }
        if (null != poExAttrList) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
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
        // Fields must be read in the same order that serialize writes them; each nested
        // deserialize call consumes its own sequence.
        int seq_nr = dec.deserializeSequence();
        base.deserialize(dec);
        service.deserialize(dec);
        vuni.deserialize(dec);
        mepIp.deserialize(dec);
        mipMac = dec.deserializeOctetString();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // A null result leaves mepVlan unchanged. intValue keeps only the low 32 bits, so a
        // decoded 4294967301 (2^32 + 5) becomes 5.
        if(null != bi) {
            mepVlan = bi.intValue();
        }
        // When isNextOptional returns false for a field's tag, a new object is created and decoded
        // with that same tag set as implicit. Otherwise the field keeps its current value, which
        // is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poMipIp = new QAsnIPAddress();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poMipIp.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poOperResult.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * @see net.quarania.fstru.FStruct
     */
    public void print(PrintStream os, int indent) {
        // Each field goes on its own line, two spaces past indent. Nested structures print at
        // indent + 2, so their closing brace lines up with the field name.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("base = ");
        base.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("service = ");
        service.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("vuni = ");
        vuni.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mepIp = ");
        mepIp.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mipMac = ");
        os.print(FStruFormat.convertToString(mipMac));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mepVlan = ");
        os.print(mepVlan);
        os.println(',');
        // Optional fields print only when non-null. poExAttrList, the last one, ends its line with
        // a plain newline instead of a comma.
        if (null != poMipIp) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poMipIp = ");
            poMipIp.print(os, indent + 2);
            os.println(',');
        }
        if (null != poOperResult) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperResult = ");
            poOperResult.print(os, indent + 2);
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
        // The closing brace sits at the caller's indent with no newline after it, so the caller
        // prints whatever separator follows.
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
        // print writes into an in-memory stream. Closing it flushes the bytes before they become a
        // String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
