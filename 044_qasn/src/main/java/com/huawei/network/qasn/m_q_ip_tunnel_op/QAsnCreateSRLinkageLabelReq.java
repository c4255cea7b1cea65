/*
 * Carries an SR linkage label request: a label list that is always encoded, then an optional
 * task-flag byte string under an implicit tag. Both travel as one sequence. deserialize reads the
 * fields back in the same order that serialize writes them, and print and toString render them as
 * indented text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRLinkageLabelList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/***************************************************************
 * SR Linkage标签申请
 */
public class QAsnCreateSRLinkageLabelReq implements FStruct {
    /**
     * Created empty up front, so a decoded or printed request never meets a null list.
     */
    public QAsnSRLinkageLabelList lstSRLinkageLabel = new QAsnSRLinkageLabelList();
    public byte[] strTaskFlag = null;

    public QAsnCreateSRLinkageLabelReq() {
    }

    /**
     * Gives the new request its own byte array and a list built by the list's copy constructor, so
     * the byte array is not shared with the source.
     */
    public QAsnCreateSRLinkageLabelReq(QAsnCreateSRLinkageLabelReq arg) {
        this.lstSRLinkageLabel = new QAsnSRLinkageLabelList(arg.lstSRLinkageLabel);
        if (arg.strTaskFlag != null) {
            this.strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        lstSRLinkageLabel.serialize(enc);
        if (strTaskFlag != null) {
            // The tag must match the one deserialize checks, or the optional field would not be
            // recognised when read back.
            enc.setNextImplicit(Encoder.buildTag((byte) 2, 0));
            enc.serializeOctetString(strTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lstSRLinkageLabel.deserialize(dec);
        // When isNextOptional reports true for this tag, nothing is read and strTaskFlag stays as
        // it was, null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag((byte) 2, 0)))  {
            dec.setNextImplicit(Decoder.buildTag((byte) 2, 0));
            strTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstSRLinkageLabel = ");
        lstSRLinkageLabel.print(os, indent + 2);
        os.println(',');
        if (strTaskFlag != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("strTaskFlag = ");
            os.print( FStruFormat.convertToString(strTaskFlag) );
            os.println();
        }
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        // Closing flushes the PrintStream so the buffer holds the whole dump before toString reads
        // it.
        print(ps);
        ps.close();
        return baos.toString();
    }

}
