/*
 * Holds a response made of a result code, a resource, a query client handle and an optional list
 * of QAsnNBIFRCommParaData entries, and encodes or decodes it as one sequence. Both directions
 * walk the fields in the same order and mark the optional list with the same tag built from (2,
 * 0), which is what lets a written value be read back. print and toString give an indented text
 * view of the same fields.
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

public class QAsnNBIFRCommParaCRsp implements FStruct {
    public BigInteger iResult;
    /**
     * Allocated here, as is poQueryClientHandle, because deserialize reads into the existing
     * objects.
     */
    public QAsnDistinguishedRes poResId = new QAsnDistinguishedRes();
    public QAsnNBIQueryClientHandle poQueryClientHandle = new QAsnNBIQueryClientHandle();
    /**
     * Null stands for an absent list: nothing is encoded for it and print omits its line.
     */
    public QAsnNBIFRCommParaCRspSeqOf poLstParaDataOpt = null;

    public QAsnNBIFRCommParaCRsp() {
    }

    /**
     * The nested records are duplicated through their copy constructors. The list is built only
     * when the source has one, and stays null otherwise.
     */
    public QAsnNBIFRCommParaCRsp(QAsnNBIFRCommParaCRsp arg) {
        this.iResult = arg.iResult;
        this.poResId = new QAsnDistinguishedRes(arg.poResId);
        this.poQueryClientHandle = new QAsnNBIQueryClientHandle(arg.poQueryClientHandle);
        if (arg.poLstParaDataOpt != null) {
            this.poLstParaDataOpt = new QAsnNBIFRCommParaCRspSeqOf(arg.poLstParaDataOpt);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // serializeSequence opens the sequence and returns its number. finishedBy(seq_nr) closes
        // it once all fields are written, so the field order between them defines the encoding.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iResult);
        this.poResId.serialize(enc);
        this.poQueryClientHandle.serialize(enc);
        if (this.poLstParaDataOpt != null) {
            // Setting the implicit tag right before the list ties that tag to the list. Decoding
            // depends on finding this same tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poLstParaDataOpt.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.iResult = dec.deserializeInteger();
        this.poResId.deserialize(dec);
        this.poQueryClientHandle.deserialize(dec);
        // The optional list is decoded only when isNextOptional gives false for the tag. Otherwise
        // the field is left as it was: null on a new object, and the earlier list on a reused one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poLstParaDataOpt = new QAsnNBIFRCommParaCRspSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poLstParaDataOpt.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Fields are printed one per line at indent + 2 spaces, and children are nested at that depth.
     * The final "}" sits at indent spaces with no trailing newline. For example, at indent 0 the
     * output runs header, "  iResult = 0,", the two records, the list if present, then "}".
     * iResult must be non-null, because toString is called on it.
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
        // The text from print is collected in a byte buffer. The stream is closed to flush it
        // before the bytes are decoded with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
