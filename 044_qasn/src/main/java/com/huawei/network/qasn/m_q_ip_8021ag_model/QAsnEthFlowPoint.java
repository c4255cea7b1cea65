/*
 * Holds one flow watch point record and converts it to and from an encoded sequence through the
 * Encoder and Decoder, and also produces a readable text dump. The node ID and the test ID are
 * always written. Then come the optional flow FDN, the mandatory watchPoint and the other optional
 * parts. Each optional part carries its own implicit tag, (2, 0) through (2, 5), in field order.
 * deserialize reads back in the same order, so serialize, deserialize and the tag numbers must
 * change together. print writes an indented nested form, and toString captures that form as a
 * string.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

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

public class QAsnEthFlowPoint implements FStruct
{
    // 本端网元ID
    public int iNeID;

    public int testid;

    // 业务流FDN
    public byte[] poFlowFDN;

    // 监视点对象
    public QAsnEthFlowWatchPoint watchPoint;

    // CoS
    public QAsnOamMeasureFlowPriorityUnit poFlowPriority;

    // VLAN ID 业务流方向
    public QAsnOamMeasureFlowSrvMacInfoUnit poSrvMacInfo;

    // 业务流挂载UNI FDN
    public QAsnUniResID poOntFDN;

    // 扩展窗口属性信息
    public QAsnNVSList poExAttrList;

    //返回码信息
    public QAsnSingleReturn oReturn;

    /**
     * constructor
     */
    public QAsnEthFlowPoint()
    {
        // Both integer IDs start at -1. deserialize overwrites them only when the decoder returns
        // a non-null integer, so a null read leaves -1 in place.
        iNeID = -1;
        testid = -1;
        poFlowFDN = null;
        // watchPoint is the only part created up front, because serialize, deserialize and print
        // call it without a null check. Every other optional part starts null, and null means
        // absent.
        watchPoint = new QAsnEthFlowWatchPoint();
        poFlowPriority = null;
        poSrvMacInfo = null;
        poOntFDN = null;
        poExAttrList = null;
        oReturn = null;
    }

    /**
     * Builds a copy whose arrays and nested parts are new objects rather than shared references,
     * while null optional parts stay null. arg.watchPoint must be non-null, because the watch
     * point copy constructor reads its mepInfo.
     */
    public QAsnEthFlowPoint(QAsnEthFlowPoint arg)
    {
        iNeID = arg.iNeID;

        testid = arg.testid;

        if ((arg.poFlowFDN) != null)
        {
            poFlowFDN = new byte[arg.poFlowFDN.length];
            System.arraycopy(arg.poFlowFDN, 0, poFlowFDN, 0, arg.poFlowFDN.length);
        }

        watchPoint = new QAsnEthFlowWatchPoint(arg.watchPoint);

        if ((arg.poFlowPriority) != null)
        {
            poFlowPriority = new QAsnOamMeasureFlowPriorityUnit(arg.poFlowPriority);
        }

        if ((arg.poSrvMacInfo) != null)
        {
            poSrvMacInfo = new QAsnOamMeasureFlowSrvMacInfoUnit(arg.poSrvMacInfo);
        }

        if ((arg.poOntFDN) != null)
        {
            poOntFDN = new QAsnUniResID(arg.poOntFDN);
        }

        if ((arg.poExAttrList) != null)
        {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

        if ((arg.oReturn) != null)
        {
            oReturn = new QAsnSingleReturn(arg.oReturn);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be passed to finishedBy after the last element so the
        // encoder closes this sequence; every element written in between belongs to it.
        int seq_nr = enc.serializeSequence();

        // element iNeID
        enc.serializeInteger(BigInteger.valueOf(iNeID));

        // element testid
        enc.serializeInteger(BigInteger.valueOf(testid));

        // optional element poFlowFDN
        if (poFlowFDN != null) {
            // The implicit tag is set just before the value it applies to. Tags 0 to 5 follow
            // field order and must match the tags that deserialize checks.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poFlowFDN);
        }

        // element watchPoint
        watchPoint.serialize(enc);

        // optional element poFlowPriority
        if (poFlowPriority != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poFlowPriority.serialize(enc);
        }

        // optional element poSrvMacInfo
        if (poSrvMacInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poSrvMacInfo.serialize(enc);
        }

        // optional element poOntFDN
        if (poOntFDN != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poOntFDN.serialize(enc);
        }

        // optional element poExAttrList
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            poExAttrList.serialize(enc);
        }

        // optional element oReturn
        if (oReturn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            oReturn.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Optional parts are read only when isNextOptional returns false for their tag. When a
        // part is absent, its field keeps its current value, which is null on a freshly
        // constructed object.
        int seq_nr = dec.deserializeSequence();

        // element iNeID Begin
        BigInteger tmpNeValue = dec.deserializeInteger();
        if (null != tmpNeValue) {
            // intValue keeps only the low 32 bits, so a decoded value outside the int range wraps;
            // for example 2^32 + 5 becomes 5.
            iNeID = tmpNeValue.intValue();
        }
        // element iNeID End

        // element testid Begin
        BigInteger tmpTestValue = dec.deserializeInteger();
        if (null != tmpTestValue) {
            testid = tmpTestValue.intValue();
        }
        // element testid End

        // optional element poFlowFDN,  may be absent
        if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poFlowFDN = dec.deserializeOctetString();
        }

        // element watchPoint, not allowed to be absent
        watchPoint.deserialize(dec);

        if (dec.isNextOptional(Decoder.buildTag(2, 1)) == false) {
            // A new object is created before the tagged read so the nested deserialize fills a
            // fresh instance. setNextImplicit must come directly before that read so the nested
            // value is expected under tag (2, 1).
            poFlowPriority = new QAsnOamMeasureFlowPriorityUnit();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poFlowPriority.deserialize(dec);
        }

        if (dec.isNextOptional(Decoder.buildTag(2, 2)) == false) {
            poSrvMacInfo = new QAsnOamMeasureFlowSrvMacInfoUnit();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poSrvMacInfo.deserialize(dec);
        }

        if (dec.isNextOptional(Decoder.buildTag(2, 3)) == false) {
            poOntFDN = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poOntFDN.deserialize(dec);
        }

        if (dec.isNextOptional(Decoder.buildTag(2, 4)) == false) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poExAttrList.deserialize(dec);
        }

        if (dec.isNextOptional(Decoder.buildTag(2, 5)) == false) {
            oReturn = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            oReturn.deserialize(dec);
        }
        // Closes the sequence opened at the start; its return value is ignored here, unlike in the
        // list types, where it ends the element loop.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // Each element goes on its own line, indented by indent + 2 spaces and followed by a
        // comma, and nested parts print themselves at that deeper indent. For indent 0 the
        // elements start at column 2. The closing brace returns to the caller's indent with no
        // newline so the caller can add a separator.
        os.println("{ -- SEQUENCE --");

        // element iNeID
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("iNeID = ");
        os.print(iNeID);

        os.println(',');

        // element testid
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("testid = ");
        os.print(testid);

        os.println(',');

        // optional element poFlowFDN
        if (poFlowFDN != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poFlowFDN = ");
            os.print(FStruFormat.convertToString(poFlowFDN));

            os.println(',');
        }

        //  element watchPoint
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("watchPoint = ");
        watchPoint.print(os, indent + 2);
        os.println(',');

        // optional element poFlowPriority
        if (poFlowPriority != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poFlowPriority = ");
            poFlowPriority.print(os, indent + 2);
            os.println(',');
        }

        // optional element poSrvMacInfo
        if (poSrvMacInfo != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poSrvMacInfo = ");
            poSrvMacInfo.print(os, indent + 2);
            os.println(',');
        }

        // optional element poOntFDN
        if (poOntFDN != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poOntFDN = ");
            poOntFDN.print(os, indent + 2);
            os.println(',');
        }

        // optional element poExAttrList
        if (poExAttrList != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }

        // optional element oReturn
        if (oReturn != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("oReturn = ");
            oReturn.print(os, indent + 2);
            // Only the final optional element ends with a plain newline instead of a comma.
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // Renders the print output at indent 0 into memory. ByteArrayOutputStream.toString turns
        // the bytes back into text with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
