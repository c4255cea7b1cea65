package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request sequence with a mandatory NE id list and two optional lists tagged context 0 and 1.
 */
public class QAsnQuery1564TestFlowByNEIDReq implements FStruct {
    /**
     * Creates a new empty instance.
     */
    public QAsnQuery1564TestFlowByNEIDReq() {
        lstNEID = new QAsnNEIDList();
    }

    /**
     * Copy constructor; lstNEID must be non-null in the source, while absent optional lists stay
     * null.
     */
    public QAsnQuery1564TestFlowByNEIDReq(QAsnQuery1564TestFlowByNEIDReq arg) {
        lstNEID = new QAsnNEIDList(arg.lstNEID);
        if (arg.poLstSapKey != null) {
            poLstSapKey = new QAsnUniResIDList(arg.poLstSapKey);
        }
        if (arg.poLstStatus != null) {
            poLstStatus = new QAsnTinyIntList(arg.poLstStatus);
        }
    }

    /**
     * Encodes an instance of this type.
     *
     * @param enc
     *            the encoder to use.
     * @exception FStruException
     *
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        lstNEID.serialize(enc);
        // Optional members are sent only when non-null, each with its own implicit tag so the
        // reader can tell them apart.
        if (poLstSapKey != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poLstSapKey.serialize(enc);
        }
        if (poLstStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poLstStatus.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Decodes an instance of this type.
     *
     * @param dec
     *            the decoder to use.
     * @exception FStruException
     *
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        lstNEID.deserialize(dec);
        // isNextOptional returns true when tag 0 is absent; the list is created only when present,
        // so it stays null otherwise.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poLstSapKey = new QAsnUniResIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poLstSapKey.deserialize(dec);
        }
        // Checked after tag 0 because optional members follow encoded order; a stream with only
        // tag 1 still decodes.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poLstStatus = new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poLstStatus.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the content of this instance to the specified PrintStream. Internally used by other print methods.
     *
     * @param os
     *            the <code>PrintStream</code> to use.
     * @param indent
     *            An indentation value.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstNEID = ");
        lstNEID.print(os, indent + 2);
        os.println(',');

        // Absent optional lists are skipped in the output rather than printed as null.
        if (poLstSapKey != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poLstSapKey = ");
            poLstSapKey.print(os, indent + 2);
            os.println(',');
        }
        if (poLstStatus != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poLstStatus = ");
            poLstStatus.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Writes the content of this instance to the specified PrintStream.
     *
     * @param os
     *            the <code>PrintStream</code> to use.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Returns the content of this instance as a String.
     *
     * @return the content of this instance.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    public QAsnNEIDList lstNEID = null;
    public QAsnUniResIDList poLstSapKey = null;
    public QAsnTinyIntList poLstStatus = null;

}
