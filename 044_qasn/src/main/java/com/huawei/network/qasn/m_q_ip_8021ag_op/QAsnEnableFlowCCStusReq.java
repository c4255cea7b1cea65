/*
 * Represents a request carrying a flow model list plus an optional best-effort integer, and moves
 * it to and from an encoded sequence. serialize writes the list and then, only if bestEffort is
 * non-null, the integer under an implicit tag built from (2, 0). deserialize mirrors that order.
 * print renders the fields as indented text for toString.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnFlowModelList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**  * 协议名: QAsnEnableFlowCCStusReq
*描   述:使能基于流的连续监测请求消息
*/
public class QAsnEnableFlowCCStusReq implements FStruct {

    public QAsnFlowModelList listFlow;

    /**
     * null means absent: serialize and print both skip it.
     */
    public Integer bestEffort;

    public QAsnEnableFlowCCStusReq() {

        listFlow = new QAsnFlowModelList();
        bestEffort = null;
    }

    /**
     * The list is rebuilt through its copy constructor, so the copy owns separate list state.
     */
    public QAsnEnableFlowCCStusReq(QAsnEnableFlowCCStusReq arg) {

        this.listFlow = new QAsnFlowModelList(arg.listFlow);

        if (arg.bestEffort != null) {
            this.bestEffort = arg.bestEffort;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // serializeSequence returns the marker that finishedBy needs to close this same sequence.
        int seq_nr = enc.serializeSequence();
        listFlow.serialize(enc);
        if (bestEffort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        listFlow.deserialize(dec);
        // If the tag is absent, bestEffort keeps its earlier value. If it is present, the value
        // starts at 0 and is replaced by the decoded integer when one is returned.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bestEffortValue = dec.deserializeInteger();
            {
                if (null != bestEffortValue) {
                    bestEffort = bestEffortValue.intValue();
                }
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("listFlow = ");
        listFlow.print(os, indent + 2);
        os.println(',');
        if (bestEffort != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("bestEffort = ");
            os.print(bestEffort.toString());
            os.println();
        }
        // The closing brace is indented by indent alone, which lines it up with the line that
        // opened the block.
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
