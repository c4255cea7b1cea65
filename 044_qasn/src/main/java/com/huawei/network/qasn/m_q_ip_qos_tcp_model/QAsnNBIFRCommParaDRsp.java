/*
 * Holds a response of a result code and an optional list of QAsnNBIFRCommParaARsp entries, and
 * encodes or decodes it as one sequence in which the list is marked by the tag built from (2, 0).
 * serialize and deserialize share the field order and the tag, so a written value is read back.
 * print gives an indented text form, and toString returns it as a string.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNBIFRCommParaDRsp implements FStruct {
    public BigInteger iResult;
    /**
     * Null means no list: nothing is encoded for it and print skips its line.
     */
    public QAsnNBIFRCommParaDRspSeqOf poLstParaDataOpt = null;

    public QAsnNBIFRCommParaDRsp() {
    }

    /**
     * The result code is shared. The list is copied through its own copy constructor when present,
     * so this copy's list holds the same element objects as the source.
     */
    public QAsnNBIFRCommParaDRsp(QAsnNBIFRCommParaDRsp arg) {
        this.iResult = arg.iResult;
        if (arg.poLstParaDataOpt != null) {
            this.poLstParaDataOpt = new QAsnNBIFRCommParaDRspSeqOf(arg.poLstParaDataOpt);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iResult);
        if (this.poLstParaDataOpt != null) {
            // The tag is set immediately before the list is written so that it applies to the
            // list. deserialize looks for the same tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poLstParaDataOpt.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.iResult = dec.deserializeInteger();
        // The list is read only when isNextOptional returns false for this tag. Otherwise
        // poLstParaDataOpt keeps its prior value, null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poLstParaDataOpt = new QAsnNBIFRCommParaDRspSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poLstParaDataOpt.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints "iResult = <value>," at indent + 2 spaces, then the list when present, then "}" at
     * indent spaces with no newline. At indent 0 with no list the output is the header, "  iResult
     * = 0,", and "}". iResult must be non-null, because toString is called on it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii = 0;
        while (true) {
            int ii2 = ii;
            if (ii2 >= indent + 2) {
                break;
            }
            os.print(' ');
            ii = ii2 + 1;
        }
        os.print("iResult = ");
        os.print(this.iResult.toString());
        os.println(',');
        if (this.poLstParaDataOpt != null) {
            int ii3 = 0;
            while (true) {
                int ii4 = ii3;
                if (ii4 >= indent + 2) {
                    break;
                }
                os.print(' ');
                ii3 = ii4 + 1;
            }
            os.print("poLstParaDataOpt = ");
            this.poLstParaDataOpt.print(os, indent + 2);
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
        // print writes into a byte buffer, and closing the stream flushes it before the buffer is
        // turned into a string.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
