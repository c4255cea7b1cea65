/*
 * Holds one flow record and converts it to and from an ASN.1 SEQUENCE through the encoder and
 * decoder passed in. It also prints a readable indented dump. The flow key is always written
 * first. The fifteen other fields are optional: each is written only when non-null, under its own
 * implicit tag built from (2, n), with n running from 0 to 14 in declaration order. deserialize
 * reads back in the same order and print walks the fields in that order too, so serialize and
 * deserialize must list the fields identically for a record to round-trip.
 */
package com.huawei.network.qasn.m_q_nml_y1564_model;

import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnY1564Flow implements FStruct {
    /**
     * Mandatory key. Both constructors set it to a new object, and serialize, deserialize and
     * print all call it without a null check, so it must never be set to null.
     */
    public QAsnUniResID oFlowKey;
    /**
     * From here on, null means absent. A null field is left out of both the encoding and the
     * printed dump. Each optional field gets tag (2, n) in declaration order, from 0 here to 14
     * for poDEI.
     */
    public byte[] poDescription;
    public QAsnStrList poSrcIpAddressList;
    /**
     * The Integer fields are encoded as ASN.1 INTEGER through BigInteger. On reading,
     * BigInteger.intValue keeps only the low 32 bits, so for example 4294967301 (2^32 + 5) decodes
     * as 5.
     */
    public java.lang.Integer poSrcAddressType;
    public QAsnStrList poSinkIpAddressList;
    public java.lang.Integer poSinkAddressType;
    public QAsnStrList poSrcMacAddressList;
    public QAsnStrList poSinkMacAddressList;
    public QAsnTinyIntList poSVlanList;
    public QAsnTinyIntList poCVlanList;
    public QAsnY1564FlowPara poFlowPara;
    public QAsnTinyIntList poUDPSrcPortNumList;
    public QAsnTinyIntList poUDPSinkPortNumList;
    public java.lang.Integer poOperMask;
    public java.lang.Integer poOperType;
    public java.lang.Integer poDEI;
    /**
     * Only the key is present at first and every optional field is null, so serializing a fresh
     * instance yields a sequence holding the key alone.
     */
    public QAsnY1564Flow() {
        oFlowKey = new QAsnUniResID();
        poDescription = null;
        poSrcIpAddressList = null;
        poSrcAddressType = null;
        poSinkIpAddressList = null;
        poSinkAddressType = null;
        poSrcMacAddressList = null;
        poSinkMacAddressList = null;
        poSVlanList = null;
        poCVlanList = null;
        poFlowPara = null;
        poUDPSrcPortNumList = null;
        poUDPSinkPortNumList = null;
        poOperMask = null;
        poOperType = null;
        poDEI = null;
    }
    /**
     * Copies oInstance field by field. A null oInstance throws NullPointerException as soon as its
     * key is read.
     */
    public QAsnY1564Flow(QAsnY1564Flow oInstance) {
        oFlowKey = new QAsnUniResID(oInstance.oFlowKey);
        if (oInstance.poDescription != null) {
            // The description gets a fresh array of the same length, so later writes to either
            // instance's bytes do not show in the other.
            poDescription = new byte[oInstance.poDescription.length];
            System.arraycopy(oInstance.poDescription, 0, poDescription, 0, oInstance.poDescription.length);
        } else {            poDescription = null;
        }
        if (oInstance.poSrcIpAddressList != null) {
            // List and parameter fields go through their own copy constructors, so the new
            // instance holds a new list object rather than the source's reference.
            poSrcIpAddressList = new QAsnStrList(oInstance.poSrcIpAddressList);
        } else {            poSrcIpAddressList = null;
        }
        if (oInstance.poSrcAddressType != null) {
            // Integer objects are immutable, so sharing the reference has the same effect as
            // copying the value.
            poSrcAddressType = oInstance.poSrcAddressType;
        } else {            poSrcAddressType = null;
        }
        if (oInstance.poSinkIpAddressList != null) {
            poSinkIpAddressList = new QAsnStrList(oInstance.poSinkIpAddressList);
        } else {            poSinkIpAddressList = null;
        }
        if (oInstance.poSinkAddressType != null) {
            poSinkAddressType = oInstance.poSinkAddressType;
        } else {            poSinkAddressType = null;
        }
        if (oInstance.poSrcMacAddressList != null) {
            poSrcMacAddressList = new QAsnStrList(oInstance.poSrcMacAddressList);
        } else {            poSrcMacAddressList = null;
        }
        if (oInstance.poSinkMacAddressList != null) {
            poSinkMacAddressList = new QAsnStrList(oInstance.poSinkMacAddressList);
        } else {            poSinkMacAddressList = null;
        }
        if (oInstance.poSVlanList != null) {
            poSVlanList = new QAsnTinyIntList(oInstance.poSVlanList);
        } else {            poSVlanList = null;
        }
        if (oInstance.poCVlanList != null) {
            poCVlanList = new QAsnTinyIntList(oInstance.poCVlanList);
        } else {            poCVlanList = null;
        }
        if (oInstance.poFlowPara != null) {
            poFlowPara = new QAsnY1564FlowPara(oInstance.poFlowPara);
        } else {            poFlowPara = null;
        }
        if (oInstance.poUDPSrcPortNumList != null) {
            poUDPSrcPortNumList = new QAsnTinyIntList(oInstance.poUDPSrcPortNumList);
        } else {            poUDPSrcPortNumList = null;
        }
        if (oInstance.poUDPSinkPortNumList != null) {
            poUDPSinkPortNumList = new QAsnTinyIntList(oInstance.poUDPSinkPortNumList);
        } else {            poUDPSinkPortNumList = null;
        }
        if (oInstance.poOperMask != null) {
            poOperMask = oInstance.poOperMask;
        } else {            poOperMask = null;
        }
        if (oInstance.poOperType != null) {
            poOperType = oInstance.poOperType;
        } else {            poOperType = null;
        }
        if (oInstance.poDEI != null) {
            poDEI = oInstance.poDEI;
        } else {            poDEI = null;
        }
    }
    /**
     * Opens one sequence, writes the key, then writes each non-null optional field, and closes the
     * sequence with the handle _seq1. Each setNextImplicit call is paired with the single write
     * that follows it.
     */
    public void serialize(Encoder oEncoder) throws FStruException {
        // ASN.1:  QAsnY1564Flow
        int _seq1 = oEncoder.serializeSequence();
        // The key is written with no tag override and no null test, so it is always the first
        // element of the sequence.
        oFlowKey.serialize(oEncoder);
        if (poDescription != null) {
            oEncoder.setNextImplicit(Encoder.buildTag(2, 0));
            oEncoder.serializeOctetString(poDescription);
        }
        if (poSrcIpAddressList != null) {
            oEncoder.setNextImplicit(Encoder.buildTag(2, 1));
            poSrcIpAddressList.serialize(oEncoder);
        }
        if (poSrcAddressType != null) {
            oEncoder.setNextImplicit(Encoder.buildTag(2, 2));
            // The boxed int is widened to BigInteger because the encoder's integer write takes a
            // BigInteger.
            oEncoder.serializeInteger(java.math.BigInteger.valueOf(poSrcAddressType.intValue()));
        }
        if (poSinkIpAddressList != null) {
            oEncoder.setNextImplicit(Encoder.buildTag(2, 3));
            poSinkIpAddressList.serialize(oEncoder);
        }
        if (poSinkAddressType != null) {
            oEncoder.setNextImplicit(Encoder.buildTag(2, 4));
            oEncoder.serializeInteger(java.math.BigInteger.valueOf(poSinkAddressType.intValue()));
        }
        if (poSrcMacAddressList != null) {
            oEncoder.setNextImplicit(Encoder.buildTag(2, 5));
            poSrcMacAddressList.serialize(oEncoder);
        }
        if (poSinkMacAddressList != null) {
            oEncoder.setNextImplicit(Encoder.buildTag(2, 6));
            poSinkMacAddressList.serialize(oEncoder);
        }
        if (poSVlanList != null) {
            oEncoder.setNextImplicit(Encoder.buildTag(2, 7));
            poSVlanList.serialize(oEncoder);
        }
        if (poCVlanList != null) {
            oEncoder.setNextImplicit(Encoder.buildTag(2, 8));
            poCVlanList.serialize(oEncoder);
        }
        if (poFlowPara != null) {
            oEncoder.setNextImplicit(Encoder.buildTag(2, 9));
            poFlowPara.serialize(oEncoder);
        }
        if (poUDPSrcPortNumList != null) {
            oEncoder.setNextImplicit(Encoder.buildTag(2, 10));
            poUDPSrcPortNumList.serialize(oEncoder);
        }
        if (poUDPSinkPortNumList != null) {
            oEncoder.setNextImplicit(Encoder.buildTag(2, 11));
            poUDPSinkPortNumList.serialize(oEncoder);
        }
        if (poOperMask != null) {
            oEncoder.setNextImplicit(Encoder.buildTag(2, 12));
            oEncoder.serializeInteger(java.math.BigInteger.valueOf(poOperMask.intValue()));
        }
        if (poOperType != null) {
            oEncoder.setNextImplicit(Encoder.buildTag(2, 13));
            oEncoder.serializeInteger(java.math.BigInteger.valueOf(poOperType.intValue()));
        }
        if (poDEI != null) {
            oEncoder.setNextImplicit(Encoder.buildTag(2, 14));
            oEncoder.serializeInteger(java.math.BigInteger.valueOf(poDEI.intValue()));
        }
        // Closes the sequence opened above, using the handle that serializeSequence returned.
        oEncoder.finishedBy(_seq1);
    }
    /**
     * Reads the fields in exactly the order serialize writes them. A field whose tag is not found
     * keeps whatever value it held before the call, so decoding into a reused instance can leave
     * optional values from an earlier decode in place.
     */
    public void deserialize(Decoder oDecoder) throws FStruException {
        // ASN.1:  QAsnY1564Flow
        int _seq1 = oDecoder.deserializeSequence();
        oFlowKey.deserialize(oDecoder);
        // The body runs only when isNextOptional reports false for tag (2, 0), meaning this field
        // is treated as present. The same tag is then set with setNextImplicit just before the
        // value is read.
        if (!oDecoder.isNextOptional(Decoder.buildTag(2, 0))) {
            oDecoder.setNextImplicit(Decoder.buildTag(2, 0));
            poDescription = oDecoder.deserializeOctetString();
        }
        if (!oDecoder.isNextOptional(Decoder.buildTag(2, 1))) {
            // A new list is created before reading, so decoded elements never append to a list
            // left over from an earlier call.
            poSrcIpAddressList = new QAsnStrList();
            oDecoder.setNextImplicit(Decoder.buildTag(2, 1));
            poSrcIpAddressList.deserialize(oDecoder);
        }
        if (!oDecoder.isNextOptional(Decoder.buildTag(2, 2))) {
            // Preset to 0 so that, if deserializeInteger returns null, the field ends up as 0
            // rather than null and still counts as present.
            poSrcAddressType = new java.lang.Integer(0);
            oDecoder.setNextImplicit(Decoder.buildTag(2, 2));
            java.math.BigInteger _tmpVal;
            _tmpVal = oDecoder.deserializeInteger();
            if (null != _tmpVal) {
                // Auto-boxed from intValue, which keeps only the low 32 bits of a value outside
                // the int range.
                poSrcAddressType =  _tmpVal.intValue();
            }
        }
        if (!oDecoder.isNextOptional(Decoder.buildTag(2, 3))) {
            poSinkIpAddressList = new QAsnStrList();
            oDecoder.setNextImplicit(Decoder.buildTag(2, 3));
            poSinkIpAddressList.deserialize(oDecoder);
        }
        if (!oDecoder.isNextOptional(Decoder.buildTag(2, 4))) {
            poSinkAddressType = new java.lang.Integer(0);
            oDecoder.setNextImplicit(Decoder.buildTag(2, 4));
            java.math.BigInteger _tmpVal;
            _tmpVal = oDecoder.deserializeInteger();
            if (null != _tmpVal) {
                poSinkAddressType =  _tmpVal.intValue();
            }
        }
        if (!oDecoder.isNextOptional(Decoder.buildTag(2, 5))) {
            poSrcMacAddressList = new QAsnStrList();
            oDecoder.setNextImplicit(Decoder.buildTag(2, 5));
            poSrcMacAddressList.deserialize(oDecoder);
        }
        if (!oDecoder.isNextOptional(Decoder.buildTag(2, 6))) {
            poSinkMacAddressList = new QAsnStrList();
            oDecoder.setNextImplicit(Decoder.buildTag(2, 6));
            poSinkMacAddressList.deserialize(oDecoder);
        }
        if (!oDecoder.isNextOptional(Decoder.buildTag(2, 7))) {
            poSVlanList = new QAsnTinyIntList();
            oDecoder.setNextImplicit(Decoder.buildTag(2, 7));
            poSVlanList.deserialize(oDecoder);
        }
        if (!oDecoder.isNextOptional(Decoder.buildTag(2, 8))) {
            poCVlanList = new QAsnTinyIntList();
            oDecoder.setNextImplicit(Decoder.buildTag(2, 8));
            poCVlanList.deserialize(oDecoder);
        }
        if (!oDecoder.isNextOptional(Decoder.buildTag(2, 9))) {
            // The nested parameter structure is decoded by its own deserialize into a new object,
            // in the same way as the lists.
            poFlowPara = new QAsnY1564FlowPara();
            oDecoder.setNextImplicit(Decoder.buildTag(2, 9));
            poFlowPara.deserialize(oDecoder);
        }
        if (!oDecoder.isNextOptional(Decoder.buildTag(2, 10))) {
            poUDPSrcPortNumList = new QAsnTinyIntList();
            oDecoder.setNextImplicit(Decoder.buildTag(2, 10));
            poUDPSrcPortNumList.deserialize(oDecoder);
        }
        if (!oDecoder.isNextOptional(Decoder.buildTag(2, 11))) {
            poUDPSinkPortNumList = new QAsnTinyIntList();
            oDecoder.setNextImplicit(Decoder.buildTag(2, 11));
            poUDPSinkPortNumList.deserialize(oDecoder);
        }
        if (!oDecoder.isNextOptional(Decoder.buildTag(2, 12))) {
            poOperMask = new java.lang.Integer(0);
            oDecoder.setNextImplicit(Decoder.buildTag(2, 12));
            java.math.BigInteger _tmpVal;
            _tmpVal = oDecoder.deserializeInteger();
            if (null != _tmpVal) {
                poOperMask =  _tmpVal.intValue();
            }
        }
        if (!oDecoder.isNextOptional(Decoder.buildTag(2, 13))) {
            poOperType = new java.lang.Integer(0);
            oDecoder.setNextImplicit(Decoder.buildTag(2, 13));
            java.math.BigInteger _tmpVal;
            _tmpVal = oDecoder.deserializeInteger();
            if (null != _tmpVal) {
                poOperType =  _tmpVal.intValue();
            }
        }
        if (!oDecoder.isNextOptional(Decoder.buildTag(2, 14))) {
            poDEI = new java.lang.Integer(0);
            oDecoder.setNextImplicit(Decoder.buildTag(2, 14));
            java.math.BigInteger _tmpVal;
            _tmpVal = oDecoder.deserializeInteger();
            if (null != _tmpVal) {
                poDEI =  _tmpVal.intValue();
            }
        }
        // Ends the sequence with the handle from deserializeSequence, once all fifteen optional
        // tags have been checked in order.
        oDecoder.finishedBy(_seq1);
    }
    /**
     * Writes the opening line, then each present field on its own line, indented by indentLevel +
     * 2 spaces. Nested structures are printed at that deeper level. The closing brace is indented
     * by indentLevel spaces with no newline after it, so the caller decides how that line ends.
     */
    public void print(java.io.PrintStream os, int indentLevel) {
        os.println("{ -- SEQUENCE --");
        for (int _ind = 0; _ind < indentLevel + 2; _ind++) {
            os.print(' ');
        }
        os.print("oFlowKey = ");
        oFlowKey.print(os, indentLevel + 2);
        // Every field except poDEI ends with a comma and a newline. poDEI, the last field, ends
        // with a newline alone, so when poDEI is null the last printed field keeps its trailing
        // comma.
        os.println(',');
        if (poDescription != null) {
            for (int _ind = 0; _ind < indentLevel + 2; _ind++) {
                os.print(' ');
            }
            os.print("poDescription = ");
            // The bytes are rendered through FStruFormat.convertToString rather than passed to
            // print as an array, which would print only the array's type and hash.
            os.print(FStruFormat.convertToString(poDescription));
            os.println(',');
        }
        if (poSrcIpAddressList != null) {
            for (int _ind = 0; _ind < indentLevel + 2; _ind++) {
                os.print(' ');
            }
            os.print("poSrcIpAddressList = ");
            poSrcIpAddressList.print(os, indentLevel + 2);
            os.println(',');
        }
        if (poSrcAddressType != null) {
            for (int _ind = 0; _ind < indentLevel + 2; _ind++) {
                os.print(' ');
            }
            os.print("poSrcAddressType = ");
            os.print(poSrcAddressType.toString());
            os.println(',');
        }
        if (poSinkIpAddressList != null) {
            for (int _ind = 0; _ind < indentLevel + 2; _ind++) {
                os.print(' ');
            }
            os.print("poSinkIpAddressList = ");
            poSinkIpAddressList.print(os, indentLevel + 2);
            os.println(',');
        }
        if (poSinkAddressType != null) {
            for (int _ind = 0; _ind < indentLevel + 2; _ind++) {
                os.print(' ');
            }
            os.print("poSinkAddressType = ");
            os.print(poSinkAddressType.toString());
            os.println(',');
        }
        if (poSrcMacAddressList != null) {
            for (int _ind = 0; _ind < indentLevel + 2; _ind++) {
                os.print(' ');
            }
            os.print("poSrcMacAddressList = ");
            poSrcMacAddressList.print(os, indentLevel + 2);
            os.println(',');
        }
        if (poSinkMacAddressList != null) {
            for (int _ind = 0; _ind < indentLevel + 2; _ind++) {
                os.print(' ');
            }
            os.print("poSinkMacAddressList = ");
            poSinkMacAddressList.print(os, indentLevel + 2);
            os.println(',');
        }
        if (poSVlanList != null) {
            for (int _ind = 0; _ind < indentLevel + 2; _ind++) {
                os.print(' ');
            }
            os.print("poSVlanList = ");
            poSVlanList.print(os, indentLevel + 2);
            os.println(',');
        }
        if (poCVlanList != null) {
            for (int _ind = 0; _ind < indentLevel + 2; _ind++) {
                os.print(' ');
            }
            os.print("poCVlanList = ");
            poCVlanList.print(os, indentLevel + 2);
            os.println(',');
        }
        if (poFlowPara != null) {
            for (int _ind = 0; _ind < indentLevel + 2; _ind++) {
                os.print(' ');
            }
            os.print("poFlowPara = ");
            poFlowPara.print(os, indentLevel + 2);
            os.println(',');
        }
        if (poUDPSrcPortNumList != null) {
            for (int _ind = 0; _ind < indentLevel + 2; _ind++) {
                os.print(' ');
            }
            os.print("poUDPSrcPortNumList = ");
            poUDPSrcPortNumList.print(os, indentLevel + 2);
            os.println(',');
        }
        if (poUDPSinkPortNumList != null) {
            for (int _ind = 0; _ind < indentLevel + 2; _ind++) {
                os.print(' ');
            }
            os.print("poUDPSinkPortNumList = ");
            poUDPSinkPortNumList.print(os, indentLevel + 2);
            os.println(',');
        }
        if (poOperMask != null) {
            for (int _ind = 0; _ind < indentLevel + 2; _ind++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if (poOperType != null) {
            for (int _ind = 0; _ind < indentLevel + 2; _ind++) {
                os.print(' ');
            }
            os.print("poOperType = ");
            os.print(poOperType.toString());
            os.println(',');
        }
        if (poDEI != null) {
            for (int _ind = 0; _ind < indentLevel + 2; _ind++) {
                os.print(' ');
            }
            os.print("poDEI = ");
            os.print(poDEI.toString());
            os.println();
        }
        // The closing brace sits two spaces left of the fields, at the caller's own indent.
        for (int _ind = 0; _ind < indentLevel; _ind++) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
