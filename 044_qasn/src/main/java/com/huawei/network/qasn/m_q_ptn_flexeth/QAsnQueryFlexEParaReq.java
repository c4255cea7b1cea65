package com.huawei.network.qasn.m_q_ptn_flexeth;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A request with neIDList, typeMask and poTaskFlag, which are always encoded, plus poExtendAttrs,
 * which is encoded only when non-null and carries tag (2, 0).
 */
public class QAsnQueryFlexEParaReq implements FStruct {

    /**
     * The list is created up front so serialize, deserialize and print can use it without a null
     * check. deserialize decodes into this same instance.
     */
    public QAsnNEIDList neIDList = new QAsnNEIDList();
    public BigInteger typeMask;
    public byte[] poTaskFlag;
    public QAsnNVSList poExtendAttrs = null;


    // ------------------------------------------------------------------------
    /**
     * Default initialization
     */
    public QAsnQueryFlexEParaReq() {

    }


    // ------------------------------------------------------------------------
    /**
     * Initialization from a instance of the same class
     *
     * @param source - The source class to use for intialization
     */
    public QAsnQueryFlexEParaReq(QAsnQueryFlexEParaReq source) {
        neIDList = new QAsnNEIDList(source.neIDList);
        // BigInteger is immutable, so the copy shares typeMask, while the NE list and the flag
        // bytes get their own copies. source.poTaskFlag must not be null.
        typeMask = source.typeMask;
        poTaskFlag = new byte[source.poTaskFlag.length];
        System.arraycopy(source.poTaskFlag, 0, poTaskFlag, 0, source.poTaskFlag.length);
        if ( source.poExtendAttrs != null ) {
            poExtendAttrs = new QAsnNVSList(source.poExtendAttrs);
        }
    }


    // ------------------------------------------------------------------------
    /**
     * Serialization of this instance
     *
     * @param enc - The encoder to use
     * @exception FStruException
     *                - If the serialization fails
     */
    public void serialize(Encoder enc) throws FStruException {
        // Fields are written in the order deserialize reads them; reordering either side alone
        // breaks decoding.
        int seq_nr = enc.serializeSequence();
        neIDList.serialize(enc);
        enc.serializeInteger(typeMask);
        enc.serializeOctetString(poTaskFlag);
        if ( poExtendAttrs != null ) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExtendAttrs.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }


    // ------------------------------------------------------------------------
    /**
     * Deserialization of this instance
     *
     * @param dec - The decoder to use
     * @exception FStruException
     *                - If the deserialization fails
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neIDList.deserialize(dec);
        typeMask = dec.deserializeInteger();
        poTaskFlag = dec.deserializeOctetString();
        // Without tag (2, 0), poExtendAttrs keeps its previous value, which is null on a fresh
        // instance.
        if ( ! dec.isNextOptional(Decoder.buildTag(2, 0)) ) {
            poExtendAttrs = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExtendAttrs.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }


    // ------------------------------------------------------------------------
    /**
     * Printing of the content of this instance.
     *
     * @param os - The Output stream where to print.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for ( int ii = 0; ii < (indent + 2); ii++ ) {
            os.print(' ');
        }
        os.print("neIDList = ");
        neIDList.print(os, indent + 2);
        os.println(',');
        for ( int ii = 0; ii < (indent + 2); ii++ ) {
            os.print(' ');
        }
        os.print("typeMask = ");
        // typeMask must be set before printing, because toString is called on it directly.
        os.print(typeMask.toString());
        os.println(',');
        for ( int ii = 0; ii < (indent + 2); ii++ ) {
            os.print(' ');
        }
        os.print("poTaskFlag = ");
        os.print(FStruFormat.convertToString(poTaskFlag));
        os.println(',');
        if ( poExtendAttrs != null ) {
            for ( int ii = 0; ii < (indent + 2); ii++ ) {
                os.print(' ');
            }
            os.print("poExtendAttrs = ");
            poExtendAttrs.print(os, indent + 2);
            os.println();
        }
        for ( int ii = 0; ii < indent; ii++ ) {
            os.print(' ');
        }
        os.print('}');
    }


    // ------------------------------------------------------------------------
    /**
     * Printing of the content of this instance.
     *
     * @param os - The Output stream where to print.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }


    // ------------------------------------------------------------------------
    /**
     * To string
     *
     * @return a string containing the instance in string format.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
