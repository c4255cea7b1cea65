/*
 * Holds a request made of an MPLS label parameter list and a user ID, and converts it to and from
 * an encoded SEQUENCE through the Encoder and Decoder. Neither field is optional, so serialize and
 * deserialize always handle the list and then the integer, in that order. print and toString give
 * an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnMPLSLabelParaInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//-----------------------------------------------------------------------------
public class QAsnVerifyOutMPLSLabelReq implements FStruct {

    /**
     * Starts as a new list, so the request can be encoded even if no labels are added.
     */
    public QAsnMPLSLabelParaInfoList lstLabel = new QAsnMPLSLabelParaInfoList();
    /**
     * Starts at -1 and is always encoded after the list.
     */
    public int iUserID = -1;

    //-------------------------------------------------------------------------

    public QAsnVerifyOutMPLSLabelReq() {
    }

    /**
     * The list is rebuilt through its copy constructor; the user ID is a plain value copy.
     */
    public QAsnVerifyOutMPLSLabelReq(QAsnVerifyOutMPLSLabelReq arg) {
        this.lstLabel = new QAsnMPLSLabelParaInfoList(arg.lstLabel);
        this.iUserID = arg.iUserID;
    }

    //-------------------------------------------------------------------------

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.lstLabel.serialize(enc);
        // The ID is encoded as an integer of any size and read back through BigInteger.
        enc.serializeInteger(BigInteger.valueOf(this.iUserID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.lstLabel.deserialize(dec);
        BigInteger bi = dec.deserializeInteger();
        // intValue keeps the low 32 bits, so 2^32 + 9 becomes 9; a null result leaves the current
        // ID in place.
        if (null != bi) { this.iUserID = bi.intValue(); }
        dec.finishedBy(seq_nr);
    }

    //-------------------------------------------------------------------------

    public void print(PrintStream os, int indent) {
        // Nested list fields print at indent + 4; the last field ends its line without a comma,
        // and the closing brace gets no newline.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("lstLabel = ");
        this.lstLabel.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("iUserID = ");
        os.print(this.iUserID);
        os.println();

        for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }

    //-------------------------------------------------------------------------

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    //-------------------------------------------------------------------------

    @Override
    public String toString() {
        // Collects print output in memory and converts it with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
