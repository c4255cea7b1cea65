/*
 * Holds a response made of a result, a trail key, a statistic block and two optional fields, and
 * converts it to and from an encoded SEQUENCE with the framework's Encoder and Decoder. serialize
 * and deserialize visit the fields in one fixed order, so a change to either must be mirrored in
 * the other. print writes an indented text dump, which toString returns as a String.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamDMStatistic;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryTrailOamDMRsp implements FStruct
{
    /**
     * The mandatory members start as empty instances, so deserialize decodes straight into them
     * and serialize never meets null here.
     */
    public QAsnSingleReturn result = new QAsnSingleReturn();
    public QAsnUniResID trailKey = new QAsnUniResID();
    public QAsnTPOamDMStatistic statistic = new QAsnTPOamDMStatistic();
    /**
     * Optional: null means absent, and then nothing is encoded for it.
     */
    public byte[] poStrSessionID = null;
    public QAsnNVSList poExAttrList = null;


    public QAsnQueryTrailOamDMRsp() {
    }

    /**
     * Deep copy: nested structures use their own copy constructors and the byte array is
     * duplicated, so later edits to arg do not show through; optional fields that are null in arg
     * stay null.
     */
    public QAsnQueryTrailOamDMRsp(QAsnQueryTrailOamDMRsp arg) {
        result = new QAsnSingleReturn(arg.result);
        trailKey = new QAsnUniResID(arg.trailKey);
        statistic = new QAsnTPOamDMStatistic(arg.statistic);

        if (arg.poStrSessionID != null) {
            poStrSessionID = new byte[arg.poStrSessionID.length];
            java.lang.System.arraycopy(arg.poStrSessionID, 0, poStrSessionID,
                0, arg.poStrSessionID.length);
        }
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        result.serialize(enc);
        trailKey.serialize(enc);
        statistic.serialize(enc);

        if (poStrSessionID != null) {
            // The optional fields carry implicit tags (2, 0) and (2, 1); deserialize looks for the
            // same pairs, so they must match on both sides.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poStrSessionID);
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        result.deserialize(dec);
        trailKey.deserialize(dec);
        statistic.deserialize(dec);

        // This block runs only when isNextOptional returns false for tag (2, 0); the checks follow
        // the encoding order, so the session ID is tested before the attribute list.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poStrSessionID = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Fields print at indent+2 and nested structures receive that indent; with indent 0 the names
     * start after two spaces and the closing brace lands in column 0 with no newline after it.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("result = ");
        result.print(os, indent+2);
        os.println(',');

        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("trailKey = ");
        trailKey.print(os, indent+2);
        os.println(',');

        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("statistic = ");
        statistic.print(os, indent+2);
        os.println(',');

        if (poStrSessionID != null) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("poStrSessionID = ");
            os.print(FStruFormat.convertToString(poStrSessionID));
            os.println(',');
        }
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent+2);
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos;
        baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
