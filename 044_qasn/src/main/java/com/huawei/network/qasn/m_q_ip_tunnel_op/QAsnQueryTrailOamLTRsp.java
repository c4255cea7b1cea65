/*
 * Holds a response of a result, a trail key, a report list and two optional fields, and converts
 * it to and from an encoded SEQUENCE with the framework's Encoder and Decoder. serialize and
 * deserialize share one field order and one pair of tags for the optional fields, so they must
 * change together; print and toString give an indented text dump.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamLTReportList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryTrailOamLTRsp implements FStruct
{
    public QAsnSingleReturn result = new QAsnSingleReturn();
    public QAsnUniResID trailKey = new QAsnUniResID();
    /**
     * Mandatory; decoded in place into this instance and copied through its own copy constructor.
     */
    public QAsnTPOamLTReportList ltRptList = new QAsnTPOamLTReportList();
    /**
     * Optional; left null when absent from the encoding.
     */
    public byte[] poStrSessionID = null;
    public QAsnNVSList poExAttrList = null;

    public QAsnQueryTrailOamLTRsp() { }

    /**
     * Deep copy of all members; optional fields that are null in arg are left null rather than
     * replaced by empty values.
     */
    public QAsnQueryTrailOamLTRsp(QAsnQueryTrailOamLTRsp arg) {
        result = new QAsnSingleReturn(arg.result);
        trailKey = new QAsnUniResID(arg.trailKey);
        ltRptList = new QAsnTPOamLTReportList(arg.ltRptList);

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
        ltRptList.serialize(enc);

        // Encoded under tag (2, 0) only when set; the attribute list follows under (2, 1), and the
        // decoder expects this same order.
        if (poStrSessionID != null) {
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
        ltRptList.deserialize(dec);

        // Probes for tag (2, 0) before reading; when isNextOptional returns true the session ID
        // stays as it was and decoding moves on to the next check.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poStrSessionID = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }

        // Closes the SEQUENCE opened at the start, using the number that call returned.
        dec.finishedBy(seq_nr);
    }

    /**
     * Nested structures print at indent+2; for indent 0 the fields start after two spaces and the
     * closing brace is written at column 0 without a newline.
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
        os.print("ltRptList = ");
        ltRptList.print(os, indent+2);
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

    /**
     * Captures print(os) in an in-memory stream and converts the bytes with the platform default
     * charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos;
        baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
