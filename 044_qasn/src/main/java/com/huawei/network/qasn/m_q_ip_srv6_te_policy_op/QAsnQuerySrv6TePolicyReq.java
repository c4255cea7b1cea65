/*
 * Maps a four-member SEQUENCE to public fields: a key list, a user ID and two optional tagged
 * members. It writes them through an Encoder, reads them back through a Decoder, and renders them
 * as indented text. serialize and deserialize visit the members in the order the pattern declares.
 * Each opens a sequence, handles the members in turn and then passes the number returned by the
 * opening call to finishedBy. A null optional member is left out on encoding. On decoding, such a
 * member is read only when isNextOptional returns false for its tag. toString returns the text
 * that print builds.
 */
package com.huawei.network.qasn.m_q_ip_srv6_te_policy_op;

import com.huawei.network.qasn.m_q_ip_srv6_te_policy_model.QAsnSrv6TePolicyKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 
 * <pattern>
 *  SEQUENCE {
 *      lstSrv6TePolicyKey             QAsnSrv6TePolicyKeyList,      
 *      iUserID                        INTEGER,                    
 *      strTaskFlag [0] IMPLICIT       OCTET STRING OPTIONAL,    
 *      bestEffort [1] IMPLICIT        INTEGER OPTIONAL       
 *  }
 * </pattern>
 */

public class QAsnQuerySrv6TePolicyReq implements FStruct
{
    /**
     * Created empty, so serialize can always call into it and deserialize fills this instance in
     * place instead of allocating one.
     */
    public QAsnSrv6TePolicyKeyList lstSrv6TePolicyKey = new QAsnSrv6TePolicyKeyList();
    /**
     * -1 is the value left when nothing has been set or when the decoder yields a null integer for
     * this member.
     */
    public int iUserID  = -1;
    public byte[] strTaskFlag = null;
        /*<summary>OPTIONAL</summary>*/
    public Integer bestEffort = null;
        /*<summary>OPTIONAL</summary>*/

    public QAsnQuerySrv6TePolicyReq() {
    }

    /**
     * The key list is rebuilt through its own copy constructor, and the task flag bytes go into a
     * new array, so later writes to arg.strTaskFlag do not reach this object. Null optional
     * members stay null.
     */
    public QAsnQuerySrv6TePolicyReq(QAsnQuerySrv6TePolicyReq arg) {
        lstSrv6TePolicyKey = new QAsnSrv6TePolicyKeyList(arg.lstSrv6TePolicyKey);
        iUserID = arg.iUserID;
        if (arg.strTaskFlag != null) {
            strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
        }
        if (arg.bestEffort != null) {
            // Sharing the reference is enough because Integer values cannot change.
            bestEffort = arg.bestEffort;
        }
    }

    /**
     * Members must be written in pattern order. The seq_nr from serializeSequence identifies the
     * sequence that finishedBy closes at the end.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        lstSrv6TePolicyKey.serialize(enc);
        // BigInteger.valueOf keeps the sign, so an unset iUserID goes out as the integer -1.
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        if (strTaskFlag != null) {
            // The implicit tag built from (2, 0), matching the [0] in the pattern, is set
            // immediately before this octet string is written. Both optional members are written
            // only when non-null.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strTaskFlag);
        }
        if (bestEffort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(bestEffort.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads in exactly the order serialize writes; reordering either method would misread every
     * later member.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lstSrv6TePolicyKey.deserialize(dec);
        BigInteger bi = dec.deserializeInteger();
        // A null result leaves iUserID unchanged, which is -1 on a fresh object.
        if (null != bi) {
            iUserID = bi.intValue();
        }
        // If isNextOptional returns true for this tag, strTaskFlag keeps its previous value, which
        // is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strTaskFlag = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Set to 0 first, so if the decoder then returns null the member still ends up present
            // with the value 0 rather than null.
            bestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                // BigInteger.intValue keeps only the low 32 bits; for example, a decoded
                // 4294967301 (2^32 + 5) becomes 5.
                bestEffort = bi1.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the header line, then each member on its own line indented by indent + 2 spaces, then
     * indent spaces and a closing brace with no newline. With indent 0 and both optional members
     * null, the lines are '{ -- SEQUENCE --', '  lstSrv6TePolicyKey = ...,', '  iUserID = -1,' and
     * '}'.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstSrv6TePolicyKey = ");
        this.lstSrv6TePolicyKey.print(os, indent + 2);
        os.println(',');


        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(this.iUserID);
        os.println(',');


        // An absent optional member produces no line at all, rather than a null entry.
        if (this.strTaskFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("strTaskFlag = ");
            os.print(FStruFormat.convertToString(strTaskFlag));
            os.println(',');
        }

        if (this.bestEffort != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("bestEffort = ");
            os.print(this.bestEffort.toString());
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
     * Renders print(os, 0) into a byte buffer. Closing the PrintStream flushes it before the bytes
     * become a String in the platform default charset.
     */
    public String toString() {
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
    }
}
