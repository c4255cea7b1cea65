/*
 * Groups a base record with source and sink SAP base lists and a key list, which are always
 * encoded, and seven optional fields that are encoded only when non-null. serialize writes the
 * four required parts in fixed order. It then writes each optional field under its own tag built
 * from (2, n), where n runs 0 to 6 in declaration order. deserialize reads in the same order and
 * probes each tag before it reads that field. Copying, encoding and printing all test the optional
 * fields for null, so null means absent throughout.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwe3Trail implements FStruct {
    /**
     * The four required fields are created up front and must stay non-null, since the copy
     * constructor, serialize and print call into them with no null check.
     */
    public QAsnPwe3TrailBase pwe3Base = new QAsnPwe3TrailBase();
    public QAsnSAPBaseList srcSapBaseList = new QAsnSAPBaseList();
    public QAsnSAPBaseList snkSapBaseList = new QAsnSAPBaseList();
    public QAsnUniResIDList pwTrailKeyList = new QAsnUniResIDList();
    /**
     * Each optional field defaults to null, which means absent both in encoded data and in print
     * output.
     */
    public java.math.BigInteger poOperMask = null; // Optional.
    public QAsnPwe3EesSrvAttr poEesSrvAttr = null; // Optional.
    public QAsnPwe3APSPGAttr poAPSPGAttr = null; // Optional.
    public QAsnNVSList poExAttrList = null; // Optional.
    public QAsnStrList poSrcLsrIDList = null; // Optional.
    public QAsnStrList poSnkLsrIDList = null; // Optional.
    public QAsnPwe3SrvAttr poPwe3SrvAttrList = null; // Optional.

    public QAsnPwe3Trail() {

    }

    /**
     * Required parts and nested optional records go through their copy constructors. poOperMask
     * shares the reference, and BigInteger is immutable.
     */
    public QAsnPwe3Trail(QAsnPwe3Trail arg) {
        this.pwe3Base = new QAsnPwe3TrailBase(arg.pwe3Base);
        this.srcSapBaseList = new QAsnSAPBaseList(arg.srcSapBaseList);
        this.snkSapBaseList = new QAsnSAPBaseList(arg.snkSapBaseList);
        this.pwTrailKeyList = new QAsnUniResIDList(arg.pwTrailKeyList);
        if(null != arg.poOperMask)
            this.poOperMask = arg.poOperMask;
        if(null != arg.poEesSrvAttr)
            this.poEesSrvAttr = new QAsnPwe3EesSrvAttr(arg.poEesSrvAttr);
        if(null != arg.poAPSPGAttr)
            this.poAPSPGAttr = new QAsnPwe3APSPGAttr(arg.poAPSPGAttr);
        if(null != arg.poExAttrList)
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        if(null != arg.poSrcLsrIDList)
            this.poSrcLsrIDList = new QAsnStrList(arg.poSrcLsrIDList);
        if(null != arg.poSnkLsrIDList)
            this.poSnkLsrIDList = new QAsnStrList(arg.poSnkLsrIDList);
        if(null != arg.poPwe3SrvAttrList)
            this.poPwe3SrvAttrList = new QAsnPwe3SrvAttr(arg.poPwe3SrvAttrList);
    }

    public void serialize(Encoder enc) throws FStruException {

        int seq_nr = enc.serializeSequence();

        // Required parts carry no tag override, so only their position identifies them. Reordering
        // these four calls breaks decoding unless deserialize is reordered the same way.
        pwe3Base.serialize(enc);

        srcSapBaseList.serialize(enc);

        snkSapBaseList.serialize(enc);

        pwTrailKeyList.serialize(enc);

        // Optional field, may be absent:
        if (null != poOperMask) {
            // Tag numbers follow field order and must match deserialize. Absent fields leave gaps:
            // with only poEesSrvAttr and poPwe3SrvAttrList set, only tags 1 and 6 are written.
            enc.setNextImplicit(Encoder.buildTag(2, 0));

            // The mask is encoded as a full BigInteger, so values beyond int or long range are
            // kept.
            enc.serializeInteger(poOperMask);
        }

        // Optional field, may be absent:
        if (null != poEesSrvAttr) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));

            poEesSrvAttr.serialize(enc);
        }

        // Optional field, may be absent:
        if (null != poAPSPGAttr) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));

            poAPSPGAttr.serialize(enc);
        }

        // Optional field, may be absent:
        if (null != poExAttrList) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));

            poExAttrList.serialize(enc);
        }

        // Optional field, may be absent:
        if (null != poSrcLsrIDList) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));

            poSrcLsrIDList.serialize(enc);
        }

        // Optional field, may be absent:
        if (null != poSnkLsrIDList) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));

            poSnkLsrIDList.serialize(enc);
        }

        // Optional field, may be absent:
        if (null != poPwe3SrvAttrList) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));

            poPwe3SrvAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {

        int seq_nr = dec.deserializeSequence();

        // Required parts decode into the instances these fields already hold rather than into new
        // ones.
        pwe3Base.deserialize(dec);

        srcSapBaseList.deserialize(dec);

        snkSapBaseList.deserialize(dec);

        pwTrailKeyList.deserialize(dec);

        // handle optional field:
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {

            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // The decoded BigInteger is stored as returned, with no conversion to int.
            this.poOperMask = dec.deserializeInteger();
        }

        // handle optional field:
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {

            // The nested record is created only when its tag is present, so decoding keeps each
            // optional field's null-or-present state.
            poEesSrvAttr = new QAsnPwe3EesSrvAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poEesSrvAttr.deserialize(dec);
        }

        // handle optional field:
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {

            poAPSPGAttr = new QAsnPwe3APSPGAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poAPSPGAttr.deserialize(dec);
        }

        // handle optional field:
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {

            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poExAttrList.deserialize(dec);
        }

        // handle optional field:
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {

            poSrcLsrIDList = new QAsnStrList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poSrcLsrIDList.deserialize(dec);
        }

        // handle optional field:
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {

            poSnkLsrIDList = new QAsnStrList();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poSnkLsrIDList.deserialize(dec);
        }

        // handle optional field:
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {

            poPwe3SrvAttrList = new QAsnPwe3SrvAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            poPwe3SrvAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("pwe3Base = ");
        pwe3Base.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("srcSapBaseList = ");
        srcSapBaseList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("snkSapBaseList = ");
        snkSapBaseList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("pwTrailKeyList = ");
        pwTrailKeyList.print(os, indent + 2);
        os.println(',');

        // Optional lines appear only for set fields, while the four required lines always print.
        if (null != poOperMask) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }

        if (null != poEesSrvAttr) {

            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poEesSrvAttr = ");
            poEesSrvAttr.print(os, indent + 2);
            os.println(',');
        }

        if (null != poAPSPGAttr) {

            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poAPSPGAttr = ");
            poAPSPGAttr.print(os, indent + 2);
            os.println(',');
        }

        if (null != poExAttrList) {

            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }

        if (null != poSrcLsrIDList) {

            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poSrcLsrIDList = ");
            poSrcLsrIDList.print(os, indent + 2);
            os.println(',');
        }

        if (null != poSnkLsrIDList) {

            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poSnkLsrIDList = ");
            poSnkLsrIDList.print(os, indent + 2);
            os.println(',');
        }

        if (null != poPwe3SrvAttrList) {

            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poPwe3SrvAttrList = ");
            poPwe3SrvAttrList.print(os, indent + 2);
            os.println();
        }

        // The brace is indented to the caller's level, so nested records close under their owning
        // field.
        for (int ii = 0; ii < indent; ii++) os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * print writes into an in-memory buffer. Closing the PrintStream flushes it before the bytes
     * become a String in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        this.print(ps);

        ps.close();

        return baos.toString();
    }
}
