/*
 * Holds a report made of a required QAsnUniResIDList and an optional byte-string flag. serialize
 * encodes them in that order as one sequence, with the flag under the tag built from (2, 0), and
 * deserialize reads them back in the same order. print and toString render the same two fields as
 * indented text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeleteVpnFrrRpt implements FStruct {
    public QAsnUniResIDList lstVpnFrr;
    /**
     * Null when absent; both constructors leave it null unless it is copied from a non-null
     * source.
     */
    public byte[] poTaskFlag;

    public QAsnDeleteVpnFrrRpt() {
        super();
        lstVpnFrr = new QAsnUniResIDList();
        poTaskFlag = null;
    }

    public QAsnDeleteVpnFrrRpt(QAsnDeleteVpnFrrRpt arg) {
        super();
        this.lstVpnFrr = new QAsnUniResIDList(arg.lstVpnFrr);
        if (arg.poTaskFlag != null) {
            this.poTaskFlag = new byte[arg.poTaskFlag.length];
            // The copy gets its own array, so later changes to arg's bytes do not reach this
            // object.
            System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0, arg.poTaskFlag.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.lstVpnFrr.serialize(enc);
        // serialize optional field: poTaskFlag
        if (this.poTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // Written whenever the field is non-null, so an empty array still counts as present
            // and is written.
            enc.serializeOctetString(this.poTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.lstVpnFrr.deserialize(dec);
        // deserialize optional field: poTaskFlag
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /** printing */

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstVpnFrr = ");
        // indent + 2 is passed so the nested list's own lines and closing brace line up under this
        // field.
        this.lstVpnFrr.print(os, indent + 2);
        os.println(',');
        if (this.poTaskFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTaskFlag = ");
            os.print(FStruFormat.convertToString(this.poTaskFlag));
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
