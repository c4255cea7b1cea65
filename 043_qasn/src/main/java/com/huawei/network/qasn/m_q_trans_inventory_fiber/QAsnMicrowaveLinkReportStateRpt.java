/*
 * Reports the outcome for one named report as a byte-array name plus a QAsnSingleReturn status,
 * encoded as one sequence. serialize writes the octet string and then lets result encode itself;
 * deserialize reads the name and decodes into the existing result object in that order. print
 * renders the name through FStruFormat and nests the status output two spaces deeper.
 */
package com.huawei.network.qasn.m_q_trans_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This represents a MicrowaveLinkReportStateRpt.
 */
public class QAsnMicrowaveLinkReportStateRpt implements FStruct {

    /** reportName 文件名 */
    public byte[] reportName;

    /** result 单个结果的原因 */
    public QAsnSingleReturn result = new QAsnSingleReturn();

    /**
     * Default constructor - initialize the objects
     */
    public QAsnMicrowaveLinkReportStateRpt(){
    	
    }

    /**
     * constructs a deep-copy new QAsnMicrowaveLinkReportStateRpt object constructed through a copy constructor.
     */
    public QAsnMicrowaveLinkReportStateRpt(QAsnMicrowaveLinkReportStateRpt arg){
        // arg.reportName must be non-null; the bytes are copied into a new array and result is
        // rebuilt through its copy constructor, so the new object shares neither with arg.
        reportName = new byte[arg.reportName.length];
        System.arraycopy(arg.reportName, 0, this.reportName, 0, arg.reportName.length);
        result = new QAsnSingleReturn(arg.result);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // reportName has no initializer, so a freshly constructed object reaches this call with
        // null unless the field was assigned.
        enc.serializeOctetString(reportName);
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The decoder's array replaces reportName outright, without the null check the integer
        // fields use.
        reportName = dec.deserializeOctetString();
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("reportName = ");
        os.print(FStruFormat.convertToString(reportName));
		os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("result = ");
        // result prints at indent + 2 and stops without a newline, which the println below
        // supplies before the closing brace.
        result.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
