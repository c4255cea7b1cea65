/*
 * Holds a report made of a ring switch status list and an optional byte string, strTaskFlag, and
 * converts it to and from an encoded SEQUENCE through the Encoder and Decoder. Both directions
 * handle the list first and then the bytes under the implicit tag built from (2, 0). The bytes are
 * written only when non-null and read only when the decoder finds them present. print and toString
 * render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingSwitchStatusList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

//-----------------------------------------------------------------------------
public class QAsnSPRingSwitchStatusRpt implements FStruct {

    /**
     * Starts as a new list, so a report can be encoded before any status entries are added.
     */
    public QAsnSPRingSwitchStatusList ringSwitchStatusList = new QAsnSPRingSwitchStatusList();
    /**
     * Null marks the optional bytes as absent; serialize and print both skip them then.
     */
    public byte[] strTaskFlag = null;

    //-------------------------------------------------------------------------

    public QAsnSPRingSwitchStatusRpt() {
    }

    /**
     * The byte array is duplicated, not shared, while the list is rebuilt by its own copy
     * constructor.
     */
    public QAsnSPRingSwitchStatusRpt(QAsnSPRingSwitchStatusRpt arg) {
        this.ringSwitchStatusList = new QAsnSPRingSwitchStatusList(arg.ringSwitchStatusList);
        if (arg.strTaskFlag != null) {
            this.strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
        }
    }

    //-------------------------------------------------------------------------

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.ringSwitchStatusList.serialize(enc);
        if (this.strTaskFlag != null) {
            // The tag must be set just before the octet string, because deserialize uses it to
            // detect the optional field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.strTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.ringSwitchStatusList.deserialize(dec);
        // If isNextOptional reports true for the tag, nothing is consumed and strTaskFlag keeps
        // any value set before this call.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.strTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    //-------------------------------------------------------------------------

    public void print(PrintStream os, int indent) {
        // Field lines use indent + 2 spaces; the closing brace uses indent and ends without a
        // newline, leaving the separator to the caller.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("ringSwitchStatusList = ");
        this.ringSwitchStatusList.print(os, indent + 2);
        os.println(',');

        if (this.strTaskFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
            os.print("strTaskFlag = ");
            // The bytes are printed in the text form returned by convertToString.
            os.print(FStruFormat.convertToString(this.strTaskFlag));
            os.println();
        }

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
        // Collects the printed text in memory and converts it with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
