package com.huawei.network.qasn.m_q_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class QAsnLoopbackStateForPort is a reference 
 * implementation of the FStruct interface for the 
 * FStru type QAsnLoopbackStateForPort.
 *
 */
public class QAsnLoopbackStateForPort
    implements FStruct
{

    /**
     * The mandatory nested fields are created up front because serialize, deserialize and print
     * call them without null checks.
     */
    public QAsnLoopbackStateForPort() {
        this.portIndex = new QAsnUniResID();
        this.operResult = new QAsnSingleReturn();
    }

    /**
     * Deep copy: <TT>arg</TT> is deeply copied into new instances of the contained fields
     * @param arg Object from which the information are copied
    */
    public QAsnLoopbackStateForPort(QAsnLoopbackStateForPort arg) {
        // Nested objects are copied through their own copy constructors, so the copy does not
        // share portIndex or operResult with arg. A null portIndex or operResult in arg is passed
        // to those constructors unchecked.
        this.portIndex = new QAsnUniResID(arg.portIndex);

        this.phyState = arg.phyState;

        this.macState = arg.macState;

        this.operResult = new QAsnSingleReturn(arg.operResult);

        // The optional list stays null when absent, so the copy also omits it on serialize.
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

    }

    /**
     * Serializes all members of the SEQUENCE into the Encoder <TT>enc</TT>
     * @param enc Encoder
     * @exception FStruException from the Encoder
    */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // Order is fixed: portIndex, phyState, macState, operResult, then the optional list tagged
        // 0. deserialize reads in the same order.
        int seq_nr = enc.serializeSequence();
        this.portIndex.serialize(enc);
        enc.serializeInteger(java.math.BigInteger.valueOf(this.phyState));
        enc.serializeInteger(java.math.BigInteger.valueOf(this.macState));
        this.operResult.serialize(enc);
        // A null poExAttrList is left out of the encoding entirely.
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Deserializes all members of the SEQUENCE from the Decoder <TT>dec</TT>
     * @param dec Decoder
     * @exception FStruException from the Decoder
    */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // The mandatory nested fields are decoded in place, so they must already be non-null, as
        // the no-arg constructor ensures.
        int seq_nr = dec.deserializeSequence();

        this.portIndex.deserialize(dec);
        // When the decoder returns null, the previous value is kept, which is -1 by default.
        // Values beyond int range are truncated to their low 32 bits.
        java.math.BigInteger tmp_phyState = dec.deserializeInteger();
        if (null != tmp_phyState) {
            this.phyState = tmp_phyState.intValue();
        }
        java.math.BigInteger tmp_macState = dec.deserializeInteger();
        if (null != tmp_macState) {
            this.macState = tmp_macState.intValue();
        }
        this.operResult.deserialize(dec);
        // The list is created only when tag 0 is next. Otherwise poExAttrList keeps its current
        // value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Print formatted output to stream <TT>os</TT>.
     * @param os output stream for output
     * @param indent Size of left indentation for this output
    */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("portIndex = ");
        this.portIndex.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("phyState = ");
        os.print(this.phyState);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("macState = ");
        os.print(this.macState);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("operResult = ");
        this.operResult.print(os, indent + 2);
        os.println(',');
        // The optional list is printed only when present. The closing brace takes the caller's
        // indent and has no newline.
        if (this.poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }


    /**
     * Print formatted output to stream <TT>os</TT>.
     * The left indentation is 0.
     * @param os output stream for output
    */
    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Returns an ASN.1 formatted String representation of the object
     * @return string
    */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * 单个端口的ID
    */
   public QAsnUniResID   portIndex  = null;
    /**
     * 物理环回配置
    */
   public int phyState =   -1;
    /**
     * mac环回配置
    */
   public int macState =   -1;
    /**
     * 操作执行结果
    */
   public QAsnSingleReturn   operResult  = null;
    /**
     * 扩展参数
    */
   public QAsnNVSList   poExAttrList  = null;

}
