/*
 * Maps a SEQUENCE of two optional tagged members, a policy list and a result record, to nullable
 * fields. It encodes and decodes them through Encoder and Decoder and prints them as indented
 * text. serialize writes a member only when it is non-null, setting that member's implicit tag
 * just before. deserialize creates a member only when isNextOptional returns false for its tag.
 * Both methods open a sequence and pass the returned number to finishedBy to close it.
 */
package com.huawei.network.qasn.m_q_ip_srv6_te_policy_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_srv6_te_policy_model.QAsnSrv6TePolicyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
 * <pattern>
 *  SEQUENCE {
 *      lstSrv6TePolicy [0] IMPLICIT   QAsnSrv6TePolicyList OPTIONAL,   
 *      oResult [1] IMPLICIT           QAsnErrInfoReturn OPTIONAL       
 *  }
 * </pattern>
 */

public class QAsnQuerySrv6TePolicyRsp implements FStruct
{
    /**
     * Both members start null, and a null member is neither written nor printed.
     */
    public QAsnSrv6TePolicyList lstSrv6TePolicy = null;
        /*<summary>OPTIONAL</summary>*/
    public QAsnErrInfoReturn oResult = null;
        /*<summary>OPTIONAL</summary>*/

    public QAsnQuerySrv6TePolicyRsp() {
    }

    /**
     * Each present member is copied through its own copy constructor; absent members stay null.
     */
    public QAsnQuerySrv6TePolicyRsp(QAsnQuerySrv6TePolicyRsp arg) {
        if (arg.lstSrv6TePolicy != null) {
            lstSrv6TePolicy = new QAsnSrv6TePolicyList(arg.lstSrv6TePolicy);
        }
        if (arg.oResult != null) {
            oResult = new QAsnErrInfoReturn(arg.oResult);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        if (lstSrv6TePolicy != null) {
            // The tag built from (2, 0), matching [0] in the pattern, is set right before the
            // nested serialize call, which then writes the whole list.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            lstSrv6TePolicy.serialize(enc);
        }
        if (oResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            oResult.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The list is allocated only on this path, so after decoding a non-null
            // lstSrv6TePolicy shows that isNextOptional returned false for tag (2, 0).
            lstSrv6TePolicy = new QAsnSrv6TePolicyList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            lstSrv6TePolicy.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Same rule for the result record and tag (2, 1); on a fresh object it stays null when
            // that tag is reported optional.
            oResult = new QAsnErrInfoReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            oResult.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Uses the same layout as the other printers here. When both members are null, only the header
     * line and the closing brace at indent spaces are printed.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        if (this.lstSrv6TePolicy != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("lstSrv6TePolicy = ");
            this.lstSrv6TePolicy.print(os, indent + 2);
            os.println(',');
        }

        if (this.oResult != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("oResult = ");
            this.oResult.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Captures print(os, 0) in memory; close flushes the PrintStream before the buffer is turned
     * into a String.
     */
    public String toString() {
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
    }
}
