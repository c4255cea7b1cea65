/*
 * Wraps a single optional QAsnColumn, otnxcOsnType, in a SEQUENCE whose only member is encoded
 * behind the implicit tag built from (2, 0). When the column is null, serialize writes an empty
 * sequence, and deserialize leaves the column null when isNextOptional reports that tag absent, so
 * null round-trips as an empty sequence. QAsnColumn itself handles encoding, decoding and printing
 * of the column.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This is the QAsnOTNXCTemplate class;
 */
public class QAsnOTNXCTemplate implements FStruct {
    //////////////////////////////////////////////////////////////////////////////////
    // Instance Fields
    public QAsnColumn otnxcOsnType = null;
    // End of Instance Fields
    //////////////////////////////////////////////////////////////////////////////////

    /**
     * This is the zero argument constructor of class QAsnOTNXCTemplate.
     */
    public QAsnOTNXCTemplate() {
        super();
    }

    /**
     * This is the initialize constructor of class QAsnOTNXCTemplate.
     */
    public QAsnOTNXCTemplate(QAsnOTNXCTemplate arg) {
        // Rebuilds the column through QAsnColumn's copy constructor, so the copy holds its own
        // column object. A null column stays null.
        if (arg.otnxcOsnType != null)
            this.otnxcOsnType = new QAsnColumn(arg.otnxcOsnType);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        if (otnxcOsnType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            otnxcOsnType.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    } // end of method serialize

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // A QAsnColumn is created only when the tagged member is present. setNextImplicit has
            // to run before the nested deserialize so the decoder expects the same tag that
            // serialize wrote.
            otnxcOsnType = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            otnxcOsnType.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    } // end of method deserialize

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        // With no column, print gives the header line followed directly by indent spaces and '}'.
        if (otnxcOsnType != null) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("otnxcOsnType = ");
            otnxcOsnType.print(os, indent + 2);
            os.println();
        }
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    } // end of print

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Captures print(os, 0) in memory. Closing the PrintStream flushes it before the buffer is
     * turned into a String using the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

} // end of QAsnOTNXCTemplate
