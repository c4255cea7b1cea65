/*
 * Holds a request made of a user id, a resource, a query client handle and an optional list of
 * QAsnNBIFRCommParaData entries, and moves it to and from an Encoder/Decoder stream as one
 * sequence. serialize and deserialize visit the fields in the same fixed order and mark the
 * optional list with the same tag built from (2, 0), so a value written by one is read back by the
 * other. print renders the record as indented text, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import com.huawei.network.qasn.m_q_common.QAsnDistinguishedRes;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNBIFRCommParaCReq implements FStruct {
    public BigInteger iUserId;
    /**
     * Created up front, like poQueryClientHandle, because deserialize fills these objects in place
     * and does not allocate them.
     */
    public QAsnDistinguishedRes poResId = new QAsnDistinguishedRes();
    public QAsnNBIQueryClientHandle poQueryClientHandle = new QAsnNBIQueryClientHandle();
    /**
     * Null means the optional list is absent: serialize then writes nothing for it, and print
     * leaves out its line.
     */
    public QAsnNBIFRCommParaCReqSeqOf poLstParaDataOpt = null;

    public QAsnNBIFRCommParaCReq() {
    }

    /**
     * Each field is copied. The two nested records go through their own copy constructors, and the
     * list stays null when the source has none.
     */
    public QAsnNBIFRCommParaCReq(QAsnNBIFRCommParaCReq arg) {
        this.iUserId = arg.iUserId;
        this.poResId = new QAsnDistinguishedRes(arg.poResId);
        this.poQueryClientHandle = new QAsnNBIQueryClientHandle(arg.poQueryClientHandle);
        if (arg.poLstParaDataOpt != null) {
            this.poLstParaDataOpt = new QAsnNBIFRCommParaCReqSeqOf(arg.poLstParaDataOpt);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here identifies the open sequence and is handed to finishedBy after
        // the last field, so every field written in between lands inside this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iUserId);
        this.poResId.serialize(enc);
        this.poQueryClientHandle.serialize(enc);
        if (this.poLstParaDataOpt != null) {
            // The implicit tag is set immediately before the list is written, so it applies to
            // that list. deserialize checks for and sets the same tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poLstParaDataOpt.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.iUserId = dec.deserializeInteger();
        this.poResId.deserialize(dec);
        this.poQueryClientHandle.deserialize(dec);
        // The list is created and read only when isNextOptional reports false for this tag.
        // Otherwise the field keeps its current value, which is null on a fresh object and the old
        // list on a reused one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poLstParaDataOpt = new QAsnNBIFRCommParaCReqSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poLstParaDataOpt.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field goes on its own line, indented by indent + 2 spaces, and child records are
     * printed at that depth. The closing brace comes at indent spaces with no newline. At indent 0
     * the output is the header line, lines such as "  iUserId = 5,", and a final "}". iUserId must
     * be set, because toString is called on it.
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
        os.print("iUserId = ");
        os.print(this.iUserId.toString());
        os.println(',');
        int ii3 = 0;
        while (true) {
            int ii4 = ii3;
            if (ii4 >= indent + 2) {
                break;
            }
            os.print(' ');
            ii3 = ii4 + 1;
        }
        os.print("poResId = ");
        this.poResId.print(os, indent + 2);
        os.println(',');
        int ii5 = 0;
        while (true) {
            int ii6 = ii5;
            if (ii6 >= indent + 2) {
                break;
            }
            os.print(' ');
            ii5 = ii6 + 1;
        }
        os.print("poQueryClientHandle = ");
        this.poQueryClientHandle.print(os, indent + 2);
        os.println(',');
        if (this.poLstParaDataOpt != null) {
            int ii7 = 0;
            while (true) {
                int ii8 = ii7;
                if (ii8 >= indent + 2) {
                    break;
                }
                os.print(' ');
                ii7 = ii8 + 1;
            }
            os.print("poLstParaDataOpt = ");
            this.poLstParaDataOpt.print(os, indent + 2);
            os.println();
        }
        int ii9 = 0;
        while (true) {
            int ii10 = ii9;
            if (ii10 < indent) {
                os.print(' ');
                ii9 = ii10 + 1;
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
        // print writes into an in-memory buffer. Closing the PrintStream flushes it before the
        // buffer bytes become a string in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
