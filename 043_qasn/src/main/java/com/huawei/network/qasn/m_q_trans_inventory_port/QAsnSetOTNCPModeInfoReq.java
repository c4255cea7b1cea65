/*
 * Holds a request made of a user ID and a CP mode info list, and converts it to and from the
 * encoder's sequence form, writing and reading userID before the list. Encoding and decoding must
 * keep that same field order. print and toString render the request as indented text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetOTNCPModeInfoReq
implements FStruct {
    public int userID;
    public QAsnOTNCPModeInfoList cpModeInfoList;

    /**
     * The list starts empty rather than null, so serialize, deserialize and print can call it
     * directly.
     */
    public QAsnSetOTNCPModeInfoReq() {
        this.userID = -1;
        this.cpModeInfoList = new QAsnOTNCPModeInfoList();
    }

    public QAsnSetOTNCPModeInfoReq(QAsnSetOTNCPModeInfoReq that) {
        this.userID = that.userID;
        this.cpModeInfoList = new QAsnOTNCPModeInfoList(that.cpModeInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.cpModeInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // Decodes into the list object already held, so a request built by the default constructor
        // is ready for this call.
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // With a null integer, userID keeps its earlier value; intValue wraps values outside int
        // range, so 2^31 becomes -2147483648.
        if (null != bi) {
            this.userID = bi.intValue();
        }
        this.cpModeInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 4, field lines start after 6 spaces and the closing brace after 4; the list gets
     * indent 6 so its own lines nest under its label.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("cpModeInfoList = ");
        this.cpModeInfoList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        // close flushes the PrintStream before the bytes are read back; the byte stream's toString
        // decodes them with the platform default charset.
        ps.close();
        return baos.toString();
    }
}
