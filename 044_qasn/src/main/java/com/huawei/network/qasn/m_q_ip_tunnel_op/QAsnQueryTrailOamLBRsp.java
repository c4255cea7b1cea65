/*
 * Holds a response of a result, a trail key, a session ID, a report list, a statistic block and an
 * attribute list, all mandatory, and converts it to and from an encoded SEQUENCE with the
 * framework's Encoder and Decoder. No field is tagged, so decoding relies purely on position and
 * both codec methods must keep the same order.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamLBReportList;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamLBStatistic;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryTrailOamLBRsp implements FStruct
{
    public QAsnSingleReturn result = new QAsnSingleReturn();
    public QAsnUniResID trailKey = new QAsnUniResID();
    /**
     * Has no initializer, so it must be assigned before serialize or the copy constructor reads
     * it.
     */
    public byte[] poStrSessionID;
    public QAsnTPOamLBReportList lbReportList = new QAsnTPOamLBReportList();
    public QAsnTPOamLBStatistic statistic = new QAsnTPOamLBStatistic();
    /**
     * Created at construction and always encoded, decoded and printed, with no presence check.
     */
    public QAsnNVSList poExAttrList = new QAsnNVSList();

    public QAsnQueryTrailOamLBRsp() {
    }

    /**
     * Deep copy of every member; arg.poStrSessionID must be non-null since its length is taken
     * without a check.
     */
    public QAsnQueryTrailOamLBRsp(QAsnQueryTrailOamLBRsp arg) {
        result = new QAsnSingleReturn(arg.result);
        trailKey = new QAsnUniResID(arg.trailKey);
        poStrSessionID = new byte[arg.poStrSessionID.length];
        java.lang.System.arraycopy(arg.poStrSessionID, 0, poStrSessionID, 0, arg.poStrSessionID.length);
        lbReportList = new QAsnTPOamLBReportList(arg.lbReportList);
        statistic = new QAsnTPOamLBStatistic(arg.statistic);
        poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        result.serialize(enc);
        trailKey.serialize(enc);
        // Written without a tag between the trail key and the report list, which is exactly where
        // deserialize expects it.
        enc.serializeOctetString(poStrSessionID);
        lbReportList.serialize(enc);
        statistic.serialize(enc);
        poExAttrList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // Each nested structure decodes into the instance created by its initializer; only the
        // session ID receives a new array.
        result.deserialize(dec);
        trailKey.deserialize(dec);
        poStrSessionID = dec.deserializeOctetString();
        lbReportList.deserialize(dec);
        statistic.deserialize(dec);
        poExAttrList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * Prints every field unconditionally in encoding order, each at indent+2 and followed by a
     * comma except the last, then the closing brace at the caller's indent.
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
        os.print("poStrSessionID = ");
        os.print(FStruFormat.convertToString(poStrSessionID));
        os.println(',');

        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("lbReportList = ");
        lbReportList.print(os, indent+2);
        os.println(',');

        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("statistic = ");
        statistic.print(os, indent+2);
        os.println(',');

        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("poExAttrList = ");
        poExAttrList.print(os, indent+2);
        os.println();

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
