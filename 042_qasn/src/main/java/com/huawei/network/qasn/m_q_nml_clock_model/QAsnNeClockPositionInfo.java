/*
 * Holds an identifier neId, a native name and two integer positions, iPosX and iPosY, and encodes
 * them as a sequence in that fixed order with the fstru Encoder and Decoder. It also prints them
 * as indented text. All four fields are mandatory, and neId encodes and decodes itself in place
 * inside the enclosing sequence.
 */
package com.huawei.network.qasn.m_q_nml_clock_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNeClockPositionInfo implements FStruct {

    public QAsnUniResID neId;
    public byte[] strNativeName;
    public int iPosX;
    public int iPosY;

    /**
     * neId is created up front because deserialize fills it in place. strNativeName stays null,
     * and both positions start at -1 until they are decoded.
     */
    public QAsnNeClockPositionInfo() {
        this.neId = new QAsnUniResID();
        this.iPosX = -1;
        this.iPosY = -1;
    }

    /**
     * Makes a deep copy of every field and requires refValue.strNativeName to be non-null, since
     * its length is read first.
     */
    public QAsnNeClockPositionInfo(
            final QAsnNeClockPositionInfo refValue) {
        this.neId = new QAsnUniResID(refValue.neId);
        this.strNativeName =
                new byte[refValue.strNativeName.length];
        System.arraycopy(refValue.strNativeName, 0,
                this.strNativeName, 0, refValue.strNativeName.length);
        this.iPosX = refValue.iPosX;
        this.iPosY = refValue.iPosY;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        neId.serialize(enc);
        enc.serializeOctetString(strNativeName);
        enc.serializeInteger(BigInteger.valueOf(iPosX));
        enc.serializeInteger(BigInteger.valueOf(iPosY));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neId.deserialize(dec);
        strNativeName = dec.deserializeOctetString();
        // A null from the decoder keeps the previous position, which is -1 on a fresh object.
        BigInteger posX = dec.deserializeInteger();
        if (null != posX) {
            iPosX = posX.intValue();
        }
        BigInteger posY = dec.deserializeInteger();
        if (null != posY) {
            iPosY = posY.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, the four field lines start at column 2, and neId's own fields start at column
     * 4 because it is printed with indent + 2. iPosY ends with a newline rather than a comma, and
     * no newline follows the closing brace.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neId = ");
        neId.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strNativeName = ");
        os.print(FStruFormat.convertToString(strNativeName));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPosX = ");
        os.print(iPosX);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPosY = ");
        os.print(iPosY);
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
