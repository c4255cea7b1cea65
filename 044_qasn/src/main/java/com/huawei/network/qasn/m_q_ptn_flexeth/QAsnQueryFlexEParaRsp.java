package com.huawei.network.qasn.m_q_ptn_flexeth;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A response carrying a result that is always encoded, and a flexeParaList that is encoded only
 * when non-null and tagged (2, 0).
 */
public class QAsnQueryFlexEParaRsp implements FStruct {

    /**
     * The result is created up front so a fresh response can be serialized or printed without
     * setting it. deserialize fills this same instance.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnFlexeParaList flexeParaList = null;


    // ------------------------------------------------------------------------
    /**
     * Default initialization
     */
    public QAsnQueryFlexEParaRsp() {

    }


    // ------------------------------------------------------------------------
    /**
     * Initialization from a instance of the same class
     *
     * @param source - The source class to use for intialization
     */
    public QAsnQueryFlexEParaRsp(QAsnQueryFlexEParaRsp source) {
        // The result and the parameter list are both copied through their own copy constructors,
        // so they are not shared with the source.
        result = new QAsnErrInfoReturn(source.result);
        if ( source.flexeParaList != null ) {
            flexeParaList = new QAsnFlexeParaList(source.flexeParaList);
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
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        if ( flexeParaList != null ) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            flexeParaList.serialize(enc);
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
        result.deserialize(dec);
        if ( ! dec.isNextOptional(Decoder.buildTag(2, 0)) ) {
            // A new list is built only when the tag is present; otherwise flexeParaList keeps its
            // previous value, which is null on a fresh instance.
            flexeParaList = new QAsnFlexeParaList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            flexeParaList.deserialize(dec);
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
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        if ( flexeParaList != null ) {
            for ( int ii = 0; ii < (indent + 2); ii++ ) {
                os.print(' ');
            }
            os.print("flexeParaList = ");
            flexeParaList.print(os, indent + 2);
            // The list is the last field, so its line ends with a newline and no comma.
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
