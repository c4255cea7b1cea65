/*
 * Describes one element by an integer neId and three byte strings (neName, neIf and strEsn), and
 * converts it to and from one encoded SEQUENCE. serialize writes the fields in a fixed order, and
 * deserialize reads them back in that same order between a matching open and finishedBy. print
 * renders the fields as indented text and toString captures it. QAsnAtomEngineInfoList encodes and
 * decodes a series of these records by calling the same methods.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAtomEngineInfo implements FStruct {
    public int neId = -1;

    public byte[] neName;

    public byte[] neIf;

    public byte[] strEsn;

    public QAsnAtomEngineInfo() {
    }

    /**
     * Deep copy of all three byte arrays. Each of orig's arrays must be non-null because its
     * length is read.
     */
    public QAsnAtomEngineInfo(QAsnAtomEngineInfo orig) {
        this.neId = orig.neId;

        this.neName = new byte[orig.neName.length];
        System.arraycopy(orig.neName, 0, this.neName, 0, orig.neName.length);
        this.neIf = new byte[orig.neIf.length];
        System.arraycopy(orig.neIf, 0, this.neIf, 0, orig.neIf.length);
        this.strEsn = new byte[orig.strEsn.length];
        System.arraycopy(orig.strEsn, 0, this.strEsn, 0, orig.strEsn.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // Field order here (neId, neName, neIf, strEsn) is the order that deserialize expects.
        enc.serializeInteger(BigInteger.valueOf(this.neId));
        enc.serializeOctetString(this.neName);
        enc.serializeOctetString(this.neIf);
        enc.serializeOctetString(this.strEsn);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        BigInteger poNeID = dec.deserializeInteger();
        if (null != poNeID) {
            // A null integer from the decoder leaves neId at -1. A value outside int range is cut
            // to its low 32 bits by intValue.
            neId = poNeID.intValue();
        }
        // The arrays are replaced by whatever the decoder returns, so any earlier contents of
        // these fields are lost.
        neName = dec.deserializeOctetString();
        neIf = dec.deserializeOctetString();
        strEsn = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // The caller writes the indentation before the opening brace. Each field line below is
        // indented by indent + 2, e.g. 2 spaces when indent is 0.
        os.println("{ -- SEQUENCE --");

        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("neId = ");
        os.print(this.neId);
        os.println(',');

        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("neName = ");
        os.print(FStruFormat.convertToString(this.neName));
        os.println(',');

        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("neIf = ");
        os.print(FStruFormat.convertToString(this.neIf));
        os.println(',');

        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("strEsn = ");
        os.print(FStruFormat.convertToString(this.strEsn));
        // Last field: newline without a comma.
        os.println();

        for (int i = 0; i < indent; i++) {
            os.print(' ');
        }
        // Printed without a trailing newline so a list printer can add a comma or newline after
        // it.
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        PrintStream pout = new PrintStream(bout);
        print(pout);
        pout.close();
        return bout.toString();
    }
}
