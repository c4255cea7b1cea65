/*
 * Holds the left and right status values of a PW switch, a deployed value and an optional
 * extension attribute list, and moves them to and from an encoder or decoder as one sequence.
 * serialize writes the nine integers in declaration order and then the list under implicit tag (2,
 * 0), but only when the list is set. deserialize reads them back in that same order, so the two
 * methods must change together. print renders an indented text form, which toString captures into
 * a String.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * PW切换状态信息
 * 
 */
public class QAsnPwSwitchStatusInfo implements FStruct {
    /**
     * 左AC绑定使能
     */
    public int leftEnable;
    /**
     * 左AC状态
     */
    public int leftRunningStatus;
    /**
     * 左边对端PW状态
     */
    public int leftPeerRunningStatus;
    /**
     * 左边PW综合状态
     */
    public int leftSumRunningStatus;
    /**
     * 右AC绑定使能
     */
    public int rightEnable;
    /**
     * 右AC状态
     */
    public int rightRunningStatus;
    /**
     * 右边对端PW状态
     */
    public int rightPeerRunningStatus;
    /**
     * 右边PW综合状态
     */
    public int rightSumRunningStatus;
    /**
     * 是否已部署
     */
    public int deployed;
    /**
     * 扩展属性
     */
    public QAsnNVSList poExAttrList;

    /**
     * All integer fields start at -1, poExAttrList at <b>null</b>.
     */
    public QAsnPwSwitchStatusInfo() {
        // Starting at -1 lets a caller spot a field the decoder left untouched, since deserialize
        // only assigns a value it actually received.
        super();
        this.leftEnable= -1;
        this.leftRunningStatus= -1;
        this.leftPeerRunningStatus= -1;
        this.leftSumRunningStatus= -1;
        this.rightEnable= -1;
        this.rightRunningStatus= -1;
        this.rightPeerRunningStatus= -1;
        this.rightSumRunningStatus= -1;
        this.deployed= -1;
        this.poExAttrList= null;
     }

    /**
     * copy constructor
     */
    public QAsnPwSwitchStatusInfo(QAsnPwSwitchStatusInfo arg) {
        super();
        // Throws NullPointerException when arg is null. The integers are copied by value, while
        // the list below is replaced by a new QAsnNVSList built from arg's rather than shared.
        this.leftEnable= arg.leftEnable;
        this.leftRunningStatus= arg.leftRunningStatus;
        this.leftPeerRunningStatus= arg.leftPeerRunningStatus;
        this.leftSumRunningStatus= arg.leftSumRunningStatus;
        this.rightEnable= arg.rightEnable;
        this.rightRunningStatus= arg.rightRunningStatus;
        this.rightPeerRunningStatus= arg.rightPeerRunningStatus;
        this.rightSumRunningStatus= arg.rightSumRunningStatus;
        this.deployed= arg.deployed;
        if (arg.poExAttrList != null) {
            this.poExAttrList= new QAsnNVSList(arg.poExAttrList);
        } else {
            this.poExAttrList= null;
        }
    }

    /**
     * serialize
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here is passed to finishedBy after the last member; every member is
        // written between the two calls.
        int seq_nr= enc.serializeSequence();
        // Unset fields are written as -1 too, since BigInteger.valueOf keeps the sign. The order
        // of these nine calls is the order deserialize reads them in.
        enc.serializeInteger(BigInteger.valueOf(this.leftEnable));
        enc.serializeInteger(BigInteger.valueOf(this.leftRunningStatus));
        enc.serializeInteger(BigInteger.valueOf(this.leftPeerRunningStatus));
        enc.serializeInteger(BigInteger.valueOf(this.leftSumRunningStatus));
        enc.serializeInteger(BigInteger.valueOf(this.rightEnable));
        enc.serializeInteger(BigInteger.valueOf(this.rightRunningStatus));
        enc.serializeInteger(BigInteger.valueOf(this.rightPeerRunningStatus));
        enc.serializeInteger(BigInteger.valueOf(this.rightSumRunningStatus));
        enc.serializeInteger(BigInteger.valueOf(this.deployed));
        // An absent list is left out of the output entirely. The tag (2, 0) set just before must
        // stay equal to the tag deserialize checks with isNextOptional.
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        } // Implicit poExAttrList
        enc.finishedBy(seq_nr);
    }

    /**
     * deserialize
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr= dec.deserializeSequence();
        BigInteger tmp;
        // A null result leaves the field at its current value, which is -1 on a freshly built
        // object. intValue keeps only the low 32 bits, so a received 4294967301 (2^32 + 5) becomes
        // 5.
        tmp = dec.deserializeInteger();
        if (null != tmp) {
            leftEnable= tmp.intValue();
        }
        tmp = dec.deserializeInteger();
        if (null != tmp) {
            leftRunningStatus= tmp.intValue();
        }
        tmp = dec.deserializeInteger();
        if (null != tmp) {
            leftPeerRunningStatus= tmp.intValue();
        }
        tmp = dec.deserializeInteger();
        if (null != tmp) {
            leftSumRunningStatus= tmp.intValue();
        }
        tmp = dec.deserializeInteger();
        if (null != tmp) {
            rightEnable= tmp.intValue();
        }
        tmp = dec.deserializeInteger();
        if (null != tmp) {
            rightRunningStatus= tmp.intValue();
        }
        tmp = dec.deserializeInteger();
        if (null != tmp) {
            rightPeerRunningStatus= tmp.intValue();
        }
        tmp = dec.deserializeInteger();
        if (null != tmp) {
            rightSumRunningStatus= tmp.intValue();
        }
        tmp = dec.deserializeInteger();
        if (null != tmp) {
            deployed= tmp.intValue();
        }
        // When isNextOptional returns false for tag (2, 0), a fresh list replaces any earlier one
        // and is read under that implicit tag. Otherwise poExAttrList is not touched, so a reused
        // object keeps its old list.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Implicit: poExAttrList
            poExAttrList= new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        // Paired through seq_nr with the deserializeSequence call at the top of this method.
        dec.finishedBy(seq_nr);
    }

    /**
     * print
     */
    public void print(PrintStream os, int indent) {
        // Each field goes on its own line, indented by indent + 2 and followed by a comma,
        // including deployed. With indent 0, a new object's first field line reads "  leftEnable =
        // -1,".
        final int increm = 2;
        os.println( "{ -- SEQUENCE --");
        for (int ii=0; ii<indent+increm; ++ii) os.print(' ');
        os.print("leftEnable = "); os.print(leftEnable); os.println(',');
        for (int ii=0; ii<indent+increm; ++ii) os.print(' '); 
        os.print("leftRunningStatus = "); os.print(leftRunningStatus); os.println(',');
        for (int ii=0; ii<indent+increm; ++ii) os.print(' ');
        os.print("leftPeerRunningStatus = "); os.print(leftPeerRunningStatus); os.println(',');       
        for (int ii=0; ii<indent+increm; ++ii) os.print(' ');
        os.print("leftSumRunningStatus = "); os.print(leftSumRunningStatus); os.println(',');
        for (int ii=0; ii<indent+increm; ++ii) os.print(' ');
        os.print("rightEnable = "); os.print(rightEnable); os.println(',');
        for (int ii=0; ii<indent+increm; ++ii) os.print(' ');       
        os.print("rightRunningStatus = "); os.print(rightRunningStatus); os.println(',');
        for (int ii=0; ii<indent+increm; ++ii) os.print(' ');
        os.print("rightPeerRunningStatus = "); os.print(rightPeerRunningStatus); os.println(',');
        for (int ii=0; ii<indent+increm; ++ii) os.print(' ');
        os.print("rightSumRunningStatus = "); os.print(rightSumRunningStatus); os.println(',');
        for (int ii=0; ii<indent+increm; ++ii) os.print(' ');
        os.print("deployed = "); os.print(deployed); os.println(',');        
        // The nested list receives indent + 2 as its base indent; a null list prints no line at
        // all.
        if (poExAttrList != null) {
            for (int ii=0; ii<indent+increm; ++ii) os.print(' ');
            os.print("poExAttrList = "); poExAttrList.print(os,indent+increm); os.println();
        }
        // The closing brace is printed at the caller's indent with no newline, which leaves the
        // line end to the caller.
        for (int ii=0; ii<indent; ++ii) os.print(' ');
        os.print('}');
    }

    /**
     * print
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * toString
     */
    public String toString() {
        // Closing the PrintStream flushes it before the buffer is read, and baos.toString decodes
        // the bytes with the platform default charset.
        ByteArrayOutputStream baos= new ByteArrayOutputStream();
        PrintStream ps= new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
