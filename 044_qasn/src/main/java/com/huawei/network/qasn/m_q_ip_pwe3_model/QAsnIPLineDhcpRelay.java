package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * dhcpRelay.
 * <p>
 * It corresponds to the following ASN DDN type:
 * 
 * <PRE>
 * QAsnIPLineDhcpRelay ::= SEQUENCE 
 * {
 *      enableState INTEGER,
 *      serverAddrList 	   QAsnStrList,
 *      relayBoundLimit INTEGER,
 *      serverSelectPolicy INTEGER,
 *      tos     INTEGER,
 *      ...,
 *      poOperMask [0] IMPLICIT INTEGER OPTIONAL,
 *      poExAttrList [1] IMPLICIT QAsnNVSList OPTIONAL
 *      
 * }
 * 
 * </PRE>
 * <p>
 * 
 * @see QAsnIPLineDhcpRelay
 * @see Decoder
 * @see Encoder
 * 
 */

public class QAsnIPLineDhcpRelay implements FStruct
{
    // ------------------------------------------------------------------------
    //    D e f i n e   p u b l i c   m e m b e r   v a r i a b l e s 
    // ------------------------------------------------------------------------
    public int                        enableState;         //int type

    /**
     * QAsnStrList type.
     * <p>
     * serverAddrList the serverAddrList of this QAsnIPLineDhcpRelay.
     * <p>
     * 
     * @see QAsnStrList
     * 
     */
    public QAsnStrList                serverAddrList;

    public int                        relayBoundLimit;    //int type

    public int                        serverSelectPolicy; //int type

    public int                        tos;                //int type

    /**
     * Integer is included in a simple IE.
     * <p>
     * poOperMask the poOperMask of this QAsnIPLineDhcpRelay.
     * <p>
     * 
     * @see Integer
     * 
     */
    public Integer                    poOperMask;

    /**
     * QAsnNVSList type.
     * <p>
     * poExAttrList the poExAttrList of this QAsnIPLineDhcpRelay.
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

    public QAsnIPLineDhcpRelay()
    {
        super();

        // -1 marks a mandatory integer not yet set; serialize still writes it, so an unset field
        // goes on the wire as -1.
        enableState = -1;
        // serverAddrList starts as an empty list rather than null because serialize, deserialize
        // and print call it without a null check.
        serverAddrList = new QAsnStrList();
        relayBoundLimit = -1;
        serverSelectPolicy = -1;
        tos = -1;
        // Null means the optional field is absent, and serialize writes no tag for it.
        poOperMask = null;
        poExAttrList = null;
    }

    // Copy constructor
    public QAsnIPLineDhcpRelay(final QAsnIPLineDhcpRelay arg)
    {
        super();

        enableState = arg.enableState;
        // The address list is copied, so later edits to the source list do not reach this
        // instance.
        serverAddrList = new QAsnStrList(arg.serverAddrList);
        relayBoundLimit = arg.relayBoundLimit;
        serverSelectPolicy = arg.serverSelectPolicy;
        tos = arg.tos;

        // The Integer reference is shared, which is harmless because Integer is immutable; a null
        // source leaves the field null.
        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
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

        // The returned number identifies this sequence and must be passed back to finishedBy to
        // close it.
        seq_nr = enc.serializeSequence();

        // Fields are written in the order of the ASN definition; deserialize reads them back in
        // the same order, so both must change together.
        enc.serializeInteger(BigInteger.valueOf(enableState));

        serverAddrList.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(relayBoundLimit));

        enc.serializeInteger(BigInteger.valueOf(serverSelectPolicy));

        enc.serializeInteger(BigInteger.valueOf(tos));

        if (poOperMask != null) {
            // Context tag [0] replaces the universal INTEGER tag for this one value, which lets
            // the decoder tell it apart from the other extension field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }

        if (poExAttrList != null) {
            // Tag [1] must match the tag deserialize checks, or the list is skipped on read.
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

        // A null result leaves the -1 default, so a missing value reads as unset rather than zero.
        BigInteger enableStateData = dec.deserializeInteger();

        if (null != enableStateData) {
            // intValue keeps only the low 32 bits, so an out-of-range wire value arrives silently
            // truncated.
            enableState = enableStateData.intValue();
        }
        serverAddrList.deserialize(dec);

        BigInteger relayBoundLimitData = dec.deserializeInteger();

        if (null != relayBoundLimitData) {
            relayBoundLimit = relayBoundLimitData.intValue();
        }
        BigInteger serverSelectPolicyData = dec.deserializeInteger();

        if (null != serverSelectPolicyData) {
            serverSelectPolicy = serverSelectPolicyData.intValue();
        }
        BigInteger tosData = dec.deserializeInteger();

        if (null != tosData) {
            tos = tosData.intValue();
        }
        // isNextOptional returns false when the next element carries this tag, so the field is
        // read only when present; otherwise it keeps its previous value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The field is set to 0 first so that a present tag with a null value still yields a
            // non-null field.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger poOperMaskData = dec.deserializeInteger();
            if (null != poOperMaskData) {
                poOperMask = poOperMaskData.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            // The implicit tag has to be set just before this read, because it applies only to the
            // next element decoded.
            poExAttrList.deserialize(dec);
        }

        // finishedBy closes the sequence opened at the start; any extension elements after tag [1]
        // are left to the decoder at this point.
        dec.finishedBy(seq_nr);
    }

    /*
     * @param: os The interface for print
     * @param: indent Indicate the number of indent for the element to print
     */
    public void print(PrintStream os, int indent)
    {

        // The output is ASN value-notation style: every field goes on its own line, indented two
        // spaces past the caller's indent.
        os.println("{ -- " + "SEQUENCE" + " --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("enableState" + " = ");

        //It is integer type so just use the print function in stream class
        os.print(enableState);

        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serverAddrList" + " = ");
        serverAddrList.print(os, indent + 2);

        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("relayBoundLimit" + " = ");

        //It is integer type so just use the print function in stream class
        os.print(relayBoundLimit);

        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serverSelectPolicy" + " = ");

        //It is integer type so just use the print function in stream class
        os.print(serverSelectPolicy);

        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("tos" + " = ");

        //It is integer type so just use the print function in stream class
        os.print(tos);

        os.println(',');

        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask" + " = ");

            //It is integer type so just use the print function in stream class
            os.print(poOperMask.toString());

            // A comma follows poOperMask even when poExAttrList is absent, so the output can end
            // with a trailing comma.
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
        // The closing brace gets no newline, which lets an enclosing print put its comma straight
        // after it.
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
        // The PrintStream uses the platform default charset, and so does baos.toString, so the two
        // encodings agree.
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }
}
