/*
 * Holds two optional parts, a resource and a list of QAsnNBIFRCommParaDesc entries, and encodes
 * them as one sequence. Each part is written only when non-null, under its own implicit tag: (2,
 * 0) for the resource and (2, 1) for the list. The distinct tags let deserialize tell which parts
 * are present, and in what order. print and toString render the parts that are set.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import com.huawei.network.qasn.m_q_common.QAsnDistinguishedRes;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNBIFRCommParaData implements FStruct {
    /**
     * Both fields start null, which means absent; a fresh object therefore encodes as an empty
     * sequence.
     */
    public QAsnDistinguishedRes poResId = null;
    public QAsnNBIFRCommParaDataSeqOf poLstDataOpt = null;

    public QAsnNBIFRCommParaData() {
    }

    /**
     * Each part is copied through its own copy constructor only when the source has it, so absent
     * parts stay null in the copy.
     */
    public QAsnNBIFRCommParaData(QAsnNBIFRCommParaData arg) {
        if (arg.poResId != null) {
            this.poResId = new QAsnDistinguishedRes(arg.poResId);
        }
        if (arg.poLstDataOpt != null) {
            this.poLstDataOpt = new QAsnNBIFRCommParaDataSeqOf(arg.poLstDataOpt);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        if (this.poResId != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poResId.serialize(enc);
        }
        if (this.poLstDataOpt != null) {
            // A second tag, different from the resource's, marks the list. This lets the decoder
            // recognise the list even when the resource was omitted.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poLstDataOpt.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Each optional part is read only when isNextOptional returns false for its own tag. The
        // resource is checked first and the list second, matching the order in which serialize
        // writes them. A part that is not read keeps its current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poResId = new QAsnDistinguishedRes();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poResId.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poLstDataOpt = new QAsnNBIFRCommParaDataSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poLstDataOpt.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Only non-null parts are printed, each at indent + 2 spaces: the resource line ends with ","
     * and the list line with a newline. With both absent, the output is just the header line
     * followed by "}" at indent spaces.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        if (this.poResId != null) {
            int ii = 0;
            while (true) {
                int ii2 = ii;
                if (ii2 >= indent + 2) {
                    break;
                }
                os.print(' ');
                ii = ii2 + 1;
            }
            os.print("poResId = ");
            this.poResId.print(os, indent + 2);
            os.println(',');
        }
        if (this.poLstDataOpt != null) {
            int ii3 = 0;
            while (true) {
                int ii4 = ii3;
                if (ii4 >= indent + 2) {
                    break;
                }
                os.print(' ');
                ii3 = ii4 + 1;
            }
            os.print("poLstDataOpt = ");
            this.poLstDataOpt.print(os, indent + 2);
            os.println();
        }
        int ii5 = 0;
        while (true) {
            int ii6 = ii5;
            if (ii6 < indent) {
                os.print(' ');
                ii5 = ii6 + 1;
            } else {
                os.print('}');
                return;
            }
        }
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // Collects the print output in a byte buffer, flushes it by closing the stream, and
        // returns the buffer as a string.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
