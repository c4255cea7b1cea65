package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * qAsnModifyAdminPwInfo.
 * <p>
 * It corresponds to the following ASN DDN type:
 * 
 * <PRE>
 * QAsnModifyAdminPw ::= SEQUENCE 
 * {    
 *      serviceKey 	QAsnUniResID,
 *      pwKey		QAsnUniResID,
 *      poOldAdminPwKey [0] IMPLICIT QAsnUniResID OPTIONAL,
 *      poNewAdminPKey [1] IMPLICIT QAsnUniResID OPTIONAL,
 *      poResult [2] IMPLICIT QAsnErrInfo OPTIONAL,
 *      poPwDeployStatus[3] IMPLICIT INTEGER OPTIONAL
 * }
 * 
 * </PRE>
 * <p>
 * 
 * @see QAsnModifyAdminPw
 * @see Decoder
 * @see Encoder
 * 
 */

public class QAsnModifyAdminPw implements FStruct
{
    // ------------------------------------------------------------------------
    //    D e f i n e   p u b l i c   m e m b e r   v a r i a b l e s 
    // ------------------------------------------------------------------------
    /**
     * QAsnUniResID type.
     * <p>
     * serviceKey the serviceKey of this QAsnModifyAdminPw.
     * <p>
     * 
     * @see QAsnUniResID
     * 
     */
    public QAsnUniResID               serviceKey;

    /**
     * QAsnUniResID type.
     * <p>
     * pwKey the pwKey of this QAsnModifyAdminPw.
     * <p>
     * 
     * @see QAsnUniResID
     * 
     */
    public QAsnUniResID               pwKey;

    /**
     * QAsnUniResID type.
     * <p>
     * poOldAdminPwKey the poOldAdminPwKey of this QAsnModifyAdminPw.
     * <p>
     * 
     * @see QAsnUniResID
     * 
     */
    public QAsnUniResID               poOldAdminPwKey;

    /**
     * QAsnUniResID type.
     * <p>
     * poNewAdminPKey the poNewAdminPKey of this QAsnModifyAdminPw.
     * <p>
     * 
     * @see QAsnUniResID
     * 
     */
    public QAsnUniResID               poNewAdminPKey;

    /**
     * QAsnErrInfo type.
     * <p>
     * poResult the poResult of this QAsnModifyAdminPw.
     * <p>
     * 
     * @see QAsnErrInfo
     * 
     */
    public QAsnErrInfo                poResult;

    /**
     * Integer is included in a simple IE.
     * <p>
     * poPwDeployStatus the poPwDeployStatus of this QAsnModifyAdminPw.
     * <p>
     * 
     * @see Integer
     * 
     */
    public Integer                    poPwDeployStatus;

    // ------------------------------------------------------------------------
    //    E n d   o f   d e f i n a t i o n s   f o r   m e m b e r  
    //    v a r i a b l e s 
    // ------------------------------------------------------------------------

    public QAsnModifyAdminPw()
    {
        super();

        // The two mandatory keys start as empty objects so that serialize, deserialize and print
        // can use them without a null check.
        serviceKey = new QAsnUniResID();
        pwKey = new QAsnUniResID();
        // The optional fields start null, meaning absent, so serialize writes nothing for them.
        poOldAdminPwKey = null;
        poNewAdminPKey = null;
        poResult = null;
        poPwDeployStatus = null;
    }

    // Copy constructor
    public QAsnModifyAdminPw(final QAsnModifyAdminPw arg)
    {
        super();

        serviceKey = new QAsnUniResID(arg.serviceKey);
        // Each key is copied through its copy constructor, so the instances share no key objects.
        pwKey = new QAsnUniResID(arg.pwKey);

        if (arg.poOldAdminPwKey != null) {
            poOldAdminPwKey = new QAsnUniResID(arg.poOldAdminPwKey);
        }

        if (arg.poNewAdminPKey != null) {
            poNewAdminPKey = new QAsnUniResID(arg.poNewAdminPKey);
        }

        if (arg.poResult != null) {
            // The error info is copied; a null source leaves the field null.
            poResult = new QAsnErrInfo(arg.poResult);
        }

        if (arg.poPwDeployStatus != null) {
            // The Integer is shared, which is harmless because it is immutable.
            poPwDeployStatus = arg.poPwDeployStatus;
        }
    }

    /*
     * Serialize the structure
     * @param: enc The FStruct encoder
     */

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;

        seq_nr = enc.serializeSequence();

        // serviceKey and pwKey have no tag of their own and are always written first, in this
        // order, matching deserialize.
        serviceKey.serialize(enc);

        pwKey.serialize(enc);

        if (poOldAdminPwKey != null) {
            // Tags [0] to [3] must stay in ascending order and match deserialize, or the optional
            // fields are misread or skipped.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poOldAdminPwKey.serialize(enc);
        }

        if (poNewAdminPKey != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poNewAdminPKey.serialize(enc);
        }

        if (poResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poResult.serialize(enc);
        }

        if (poPwDeployStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            // Tag [3] replaces the INTEGER tag for the deploy status.
            enc.serializeInteger(BigInteger.valueOf(poPwDeployStatus.intValue()));
        }

        enc.finishedBy(seq_nr);
    }

    /*
     * @param: dec The FStruct decoder
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;

        seq_nr = dec.deserializeSequence();

        serviceKey.deserialize(dec);

        pwKey.deserialize(dec);
        // Each optional field is read only when its tag comes next; if absent, the field keeps its
        // earlier value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poOldAdminPwKey = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poOldAdminPwKey.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poNewAdminPKey = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poNewAdminPKey.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poResult.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            // Set to 0 first so that a present tag with a null value still yields a non-null
            // field.
            poPwDeployStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            // intValue keeps the low 32 bits of any wider value.
            BigInteger poPwDeployStatusData = dec.deserializeInteger();
            if (null != poPwDeployStatusData) {
                poPwDeployStatus = poPwDeployStatusData.intValue();
            }
        }

        // Closes the sequence opened by deserializeSequence.
        dec.finishedBy(seq_nr);
    }

    /*
     * @param: os The interface for print
     * @param: indent Indicate the number of indent for the element to print
     */
    public void print(PrintStream os, int indent)
    {

        os.println("{ -- " + "SEQUENCE" + " --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serviceKey" + " = ");
        serviceKey.print(os, indent + 2);

        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pwKey" + " = ");
        pwKey.print(os, indent + 2);

        os.println(',');

        if (poOldAdminPwKey != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOldAdminPwKey" + " = ");
            poOldAdminPwKey.print(os, indent + 2);

            // A comma follows each optional field except the last one printed, so output can end
            // on a comma if poPwDeployStatus is absent.
            os.println(',');
        }

        if (poNewAdminPKey != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poNewAdminPKey" + " = ");
            poNewAdminPKey.print(os, indent + 2);

            os.println(',');
        }

        if (poResult != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poResult" + " = ");
            poResult.print(os, indent + 2);

            os.println(',');
        }

        if (poPwDeployStatus != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPwDeployStatus" + " = ");

            //It is integer type so just use the print function in stream class
            os.print(poPwDeployStatus.toString());

            // The last field ends with a bare newline instead of a comma.
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // No newline after the brace; the caller adds its separator.
        os.print('}');
    }

    /*
     * @param: os The interface for print
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }
}
