/*
 * A request record with a mandatory list of ID strings followed by an optional QAsnNVSList,
 * encoded as a SEQUENCE. The optional list carries the implicit tag pair (2, 0), and deserialize
 * uses that tag to detect it. serialize and deserialize visit the fields in the same order, and
 * print lists only the fields that are set.
 */
package com.huawei.network.qasn.m_q_nativeethtrail_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_testdiag_model.QAsnStringList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetElineTrailRouteReq implements FStruct {
    /**
     * Initialized to an empty list, so a fresh request encodes and prints without null checks on
     * this field.
     */
    public QAsnStringList lstUniqueID = new QAsnStringList();
    public QAsnNVSList poExAttrList = null;

    public QAsnGetElineTrailRouteReq() {
    }

    public QAsnGetElineTrailRouteReq(QAsnGetElineTrailRouteReq arg) {
        // The source list must be non-null, since it is passed straight to the copy constructor.
        // The optional list is copied only when present.
        this.lstUniqueID = new QAsnStringList(arg.lstUniqueID);
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The mandatory list goes first and has no implicit tag. Only the optional field after it
        // is tagged.
        this.lstUniqueID.serialize(enc);
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.lstUniqueID.deserialize(dec);
        // If the next element lacks tag (2, 0), poExAttrList stays null and the SEQUENCE is
        // closed.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("lstUniqueID = ");
        this.lstUniqueID.print(os, indent + 2);
        os.println(',');
        // With poExAttrList null, the output ends with the lstUniqueID line's comma followed by
        // the closing brace.
        if (this.poExAttrList != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }

        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        // Collects the print output in memory and returns it decoded with the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
