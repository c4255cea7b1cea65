package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * loopCheckCfg.
 * <p>
 * It corresponds to the following ASN DDN type:
 * 
 * <PRE>
 * QAsnLoopCheckInfo ::= SEQUENCE 
 * {
 *  serviceKey QAsnUniResID,
 *  iloopType INTEGER,
 *  ...,
 *  poCheckTime [0] IMPLICIT INTEGER OPTIONAL,
 *  poExAttrList [1] IMPLICIT QAsnNVSList OPTIONAL
 *  
 * }
 * 
 * </PRE>
 * <p>
 * 
 * @see QAsnLoopCheckInfo
 * @see Decoder
 * @see Encoder
 * 
 */

public class QAsnLoopCheckInfo implements FStruct
{
    // ------------------------------------------------------------------------
    //    D e f i n e   p u b l i c   m e m b e r   v a r i a b l e s 
    // ------------------------------------------------------------------------
    /**
     * QAsnUniResID type.
     * <p>
     * serviceKey the serviceKey of this QAsnLoopCheckInfo.
     * <p>
     * 
     * @see QAsnUniResID
     * 
     */
    public QAsnUniResID               serviceKey;

    public int                        iloopType;          //int type

    /**
     * Integer is included in a simple IE.
     * <p>
     * poCheckTime the poCheckTime of this QAsnLoopCheckInfo.
     * <p>
     * 
     * @see Integer
     * 
     */
    public Integer                    poCheckTime;

    /**
     * QAsnNVSList type.
     * <p>
     * poExAttrList the poExAttrList of this QAsnLoopCheckInfo.
     * <p>
     * 
     * @see QAsnNVSList
     * 
     */
    public QAsnNVSList                poExAttrList;

    // ------------------------------------------------------------------------
    //    E n d   o f   d e f i n a t i o n s   f o r   m e m b e r  
    //    v a r i a b l e s 
    // ------------------------------------------------------------------------

    public QAsnLoopCheckInfo()
    {
        super();

        // serviceKey is created empty so that deserialize can fill it in place and print never
        // sees null.
        serviceKey = new QAsnUniResID();
        // -1 marks iloopType as not yet set; serialize still writes it as a mandatory value.
        iloopType = -1;
        poCheckTime = null;
        poExAttrList = null;
    }

    // Copy constructor
    public QAsnLoopCheckInfo(final QAsnLoopCheckInfo arg)
    {
        super();

        // The key is copied through its copy constructor, so the two instances do not share it.
        serviceKey = new QAsnUniResID(arg.serviceKey);
        iloopType = arg.iloopType;

        // The Integer is shared by reference, which is harmless because it is immutable.
        if (arg.poCheckTime != null) {
            poCheckTime = arg.poCheckTime;
        }

        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    /*
     * Serialize the structure
     * @param: enc The FStruct encoder
     */

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;

        // The sequence number has to be passed back to finishedBy to close this sequence.
        seq_nr = enc.serializeSequence();

        // The order serviceKey, iloopType, [0], [1] follows the ASN definition and must match
        // deserialize.
        serviceKey.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(iloopType));

        if (poCheckTime != null) {
            // Context tag [0] stands in for the INTEGER tag; the decoder finds the optional field
            // by this tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poCheckTime.intValue()));
        }

        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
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

        // A null value leaves iloopType at -1.
        BigInteger iloopTypeData = dec.deserializeInteger();

        if (null != iloopTypeData) {
            iloopType = iloopTypeData.intValue();
        }
        // The field is read only when the next tag is [0]; otherwise poCheckTime keeps its prior
        // value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Set to 0 first so that a present tag with a null value still yields non-null.
            poCheckTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // intValue truncates values wider than 32 bits.
            BigInteger poCheckTimeData = dec.deserializeInteger();
            if (null != poCheckTimeData) {
                poCheckTime = poCheckTimeData.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }

        // This closes the sequence opened by deserializeSequence.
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
        os.print("iloopType" + " = ");

        //It is integer type so just use the print function in stream class
        os.print(iloopType);

        os.println(',');

        if (poCheckTime != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poCheckTime" + " = ");

            //It is integer type so just use the print function in stream class
            os.print(poCheckTime.toString());

            // The comma is printed even when no later field follows.
            os.println(',');
        }

        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList" + " = ");
            poExAttrList.print(os, indent + 2);

            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // No newline after the brace, so a containing print controls the line end.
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
