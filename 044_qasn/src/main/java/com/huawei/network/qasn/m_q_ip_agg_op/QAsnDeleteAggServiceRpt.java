/*
 * Holds a report made of an optional poTaskFlag byte string and a QAsnUniResIDList of keys, and
 * encodes it as one sequence. deserialize reads back exactly what serialize writes, in the same
 * order. print turns the fields into indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_agg_op;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeleteAggServiceRpt implements FStruct {
    public byte poTaskFlag[] = null;

    public com.huawei.network.qasn.m_q_common.QAsnUniResIDList serviceKeyList = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList();

    public QAsnDeleteAggServiceRpt() {
    }

    /**
     * The copy owns its byte array, so changing one object's bytes leaves the other unchanged.
     */
    public QAsnDeleteAggServiceRpt(QAsnDeleteAggServiceRpt arg) {
        if (arg.poTaskFlag != null) {
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
        }
        this.serviceKeyList = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList(arg.serviceKeyList);

    }

    /**
     * The sequence opened here is closed by finishedBy with the same number.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // A null poTaskFlag is skipped, so a fresh object encodes only the key list.
        if (poTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }
        this.serviceKeyList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The octet string is read only when isNextOptional returns false for the tag that
        // serialize uses.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = dec.deserializeOctetString();
        }
        this.serviceKeyList.deserialize(dec);
        dec.finishedBy(seq_nr);

    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        // Printed only when present, matching the encoding, which also omits a null poTaskFlag.
        if (poTaskFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTaskFlag = ");
            os.print(FStruFormat.convertToString(poTaskFlag));
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serviceKeyList = ");
        // The key list prints itself at indent+2, nested under this sequence.
        this.serviceKeyList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Runs print into a memory buffer and returns the collected text.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }


}
