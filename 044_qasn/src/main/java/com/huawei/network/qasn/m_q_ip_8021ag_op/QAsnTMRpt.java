/*
 * Holds a measurement report with these parts: a finish flag, source, service and sink resource
 * IDs, a session ID, and six optional members. The optional members are TM, loss and delay result
 * lists, a test case ID, a single return and an extra attribute list. serialize and deserialize
 * walk one fixed field order, carrying each optional member under its own implicit tag 0 to 5, and
 * each nested structure encodes or decodes itself through the shared Encoder or Decoder. sessionID
 * has no tag and is always written and read. print nests each member's own print two spaces
 * deeper, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnDelayResultList;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnLossResultList;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnTMResultList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTMRpt implements FStruct {

    /**
     * Optional: null leaves it out of the encoding and the print output, and the same holds for
     * the other members initialised to null.
     */
    public QAsnTMResultList poTMResult = null;
    /**
     * Stays -1 until it is set or decoded, and is always encoded.
     */
    public int iIsFinish = -1;
    public QAsnLossResultList poLMResult = null;
    /**
     * The three resource IDs start as fresh objects and are encoded without tags, so every
     * encoding contains them.
     */
    public QAsnUniResID oSrcSapKey = new QAsnUniResID();
    public QAsnUniResID oSrvIndex = new QAsnUniResID();
    /**
     * The copy constructor reads its length directly, so arg.sessionID must be non-null before
     * copying.
     */
    public byte[] sessionID;
    public QAsnUniResID oSinkSapKey = new QAsnUniResID();
    public QAsnDelayResultList poDMResult = null;
    public java.lang.Integer testCaseID = null;
    public QAsnSingleReturn result = null;
    public QAsnNVSList poExAttrList = null;

    public QAsnTMRpt() {
    }

    /**
     * Copies each nested structure through its own copy constructor and clones sessionID into a
     * new array, so the copy owns its byte data. Optional members that are null in arg stay null.
     */
    public QAsnTMRpt(QAsnTMRpt arg) {
        if (arg.poTMResult != null) {
            this.poTMResult = new QAsnTMResultList(arg.poTMResult);
        }
        this.iIsFinish = arg.iIsFinish;
        if (arg.poLMResult != null) {
            this.poLMResult = new QAsnLossResultList(arg.poLMResult);
        }
        this.oSrcSapKey = new QAsnUniResID(arg.oSrcSapKey);
        this.oSrvIndex = new QAsnUniResID(arg.oSrvIndex);
        this.sessionID = new byte[arg.sessionID.length];
        System.arraycopy(arg.sessionID, 0, this.sessionID, 0, arg.sessionID.length);
        this.oSinkSapKey = new QAsnUniResID(arg.oSinkSapKey);
        if (arg.poDMResult != null) {
            this.poDMResult = new QAsnDelayResultList(arg.poDMResult);
        }
        if (arg.testCaseID != null) {
            this.testCaseID = arg.testCaseID;
        }
        if (arg.result != null) {
            this.result = new QAsnSingleReturn(arg.result);
        }
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    /**
     * The order here defines the wire layout. Optional tagged members are interleaved with
     * required ones, so moving a line changes the encoding and breaks decoding unless deserialize
     * moves in step.
     */
    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        if (this.poTMResult != null) {
            // The implicit tag is set right before the nested serialize so that it applies to this
            // list's encoding and no other.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poTMResult.serialize(enc);
        }
        enc.serializeInteger(java.math.BigInteger.valueOf(this.iIsFinish));
        if (this.poLMResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poLMResult.serialize(enc);
        }
        this.oSrcSapKey.serialize(enc);
        this.oSrvIndex.serialize(enc);
        // Written without a tag, so it is present in every encoding.
        enc.serializeOctetString(this.sessionID);
        this.oSinkSapKey.serialize(enc);
        if (this.poDMResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            this.poDMResult.serialize(enc);
        }
        if (this.testCaseID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(java.math.BigInteger.valueOf(this
                    .testCaseID.intValue()));
        }
        if (this.result != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            this.result.serialize(enc);
        }
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Mirrors serialize step by step. Each optional member is created fresh only when its tag is
     * reported present; when the tag is absent, a reused object keeps whatever value it held
     * before.
     */
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poTMResult = new QAsnTMResultList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poTMResult.deserialize(dec);
        }
        // A null integer leaves iIsFinish at its previous value, which is -1 on a new object.
        java.math.BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.iIsFinish = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poLMResult = new QAsnLossResultList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poLMResult.deserialize(dec);
        }
        this.oSrcSapKey.deserialize(dec);
        this.oSrvIndex.deserialize(dec);
        // Read unconditionally because serialize never omits it, and it replaces any earlier
        // array.
        this.sessionID = dec.deserializeOctetString();
        this.oSinkSapKey.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.poDMResult = new QAsnDelayResultList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poDMResult.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            // A default of 0 keeps testCaseID non-null once its tag has been seen, even if the
            // integer decodes as null.
            this.testCaseID = new java.lang.Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            java.math.BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                this.testCaseID = bi1.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            this.result = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.result.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Follows the encoding order and skips null optional members. Each entry ends with a comma
     * except poExAttrList, the last possible member, which ends its line without one. The closing
     * brace is printed at the caller's indent with no newline after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        if (this.poTMResult != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poTMResult = ");
            // The nested print gets indent + 2 so its closing brace aligns under this field's
            // name.
            this.poTMResult.print(os, indent + 2);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iIsFinish = ");
        os.print(this.iIsFinish);
        os.println(',');
        if (this.poLMResult != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poLMResult = ");
            this.poLMResult.print(os, indent + 2);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oSrcSapKey = ");
        this.oSrcSapKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oSrvIndex = ");
        this.oSrvIndex.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("sessionID = ");
        os.print(FStruFormat.convertToString(this.sessionID));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oSinkSapKey = ");
        this.oSinkSapKey.print(os, indent + 2);
        os.println(',');
        if (this.poDMResult != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poDMResult = ");
            this.poDMResult.print(os, indent + 2);
            os.println(',');
        }
        if (this.testCaseID != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("testCaseID = ");
            os.print(this.testCaseID.toString());
            os.println(',');
        }
        if (this.result != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("result = ");
            this.result.print(os, indent + 2);
            os.println(',');
        }
        if (this.poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Buffers the print output at indent 0 and decodes it with the platform default charset.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
