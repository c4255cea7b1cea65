/*
 * Holds a tunnel query request: a list of network element and VR ID pairs, a user ID, and five
 * optional fields. It is encoded to a sequence, decoded from one, and printed as text. An optional
 * field counts as absent when it is null. Absent fields are neither encoded nor printed. Each
 * present optional field travels under its own implicit tag, from buildTag(2, 0) for bestEffort to
 * buildTag(2, 4) for poSignalTypeList. serialize and deserialize must list the fields in the same
 * order and with the same tags, or decoding falls out of step.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeIDAndVrIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryTunnelReq implements FStruct{
            // 网元信息列表
    public QAsnNeIDAndVrIDList lstNeIDAndVrID;
            // 用户登录时，系统分配给用户的ID
    public int iUserID = -1;
            // 是否快速查询
    public Integer bestEffort = null ;
            // 透传标示，用户透传北向请求
    public Integer poDeployFlag = null ;
            // Session
    public byte[] poSession = null ;
            // 帧大小
    public Integer poFrameRdSize = null ;
        /**  信令类型列表 */
    public QAsnTinyIntList poSignalTypeList = null ;

    public QAsnQueryTunnelReq() {
        lstNeIDAndVrID = new QAsnNeIDAndVrIDList();
    }

    /**
     * The Integer values are shared, which is harmless because Integer is immutable. poSession is
     * copied into a new array, so changing bytes in one object leaves the other untouched. A null
     * arg throws NullPointerException at its first field access.
     */
    public QAsnQueryTunnelReq(QAsnQueryTunnelReq arg){
        lstNeIDAndVrID = new QAsnNeIDAndVrIDList(arg.lstNeIDAndVrID);
        iUserID = arg.iUserID;
        if (arg.bestEffort != null) {
            bestEffort = arg.bestEffort;
        }
        if (arg.poDeployFlag != null) {
            poDeployFlag = arg.poDeployFlag;
        }
        if (arg.poSession != null) {
            poSession = new byte[arg.poSession.length];
            System.arraycopy(arg.poSession ,0,poSession ,0,arg.poSession.length);
        }
        if (arg.poFrameRdSize != null) {
            poFrameRdSize = arg.poFrameRdSize;
        }
        if (arg.poSignalTypeList != null) {
            poSignalTypeList = new QAsnTinyIntList(arg.poSignalTypeList);
        }
    }

    /**
     * lstNeIDAndVrID and iUserID are always written. Then each non-null optional field is written
     * in tag order (2, 0) through (2, 4), with setNextImplicit called just before that field's
     * write.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        lstNeIDAndVrID.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        if (bestEffort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(  BigInteger.valueOf(bestEffort.intValue())  );
        }
        if (poDeployFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(  BigInteger.valueOf(poDeployFlag.intValue())  );
        }
        if (poSession != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(poSession);
        }
        if (poFrameRdSize != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(  BigInteger.valueOf(poFrameRdSize.intValue())  );
        }
        if (poSignalTypeList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            poSignalTypeList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lstNeIDAndVrID.deserialize(dec);
        // If the decoder yields null, iUserID keeps its current value, which is -1 on a new
        // object.
        java.math.BigInteger bi = (java.math.BigInteger) dec.deserializeInteger();
        if (null != bi) {
            iUserID = bi.intValue();
        }
        // The field is read only when isNextOptional reports false for tag (2, 0). Otherwise it
        // keeps whatever it held before, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The placeholder 0 marks the field as present even when the decoder yields null. A
            // decoded BigInteger then replaces it, narrowed by intValue; for example, 2^32 + 7
            // becomes 7.
            bestEffort= new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            java.math.BigInteger bi1 = (java.math.BigInteger) dec.deserializeInteger();
            if (null != bi1) {
                bestEffort= bi1.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poDeployFlag= new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            java.math.BigInteger bi1 = (java.math.BigInteger) dec.deserializeInteger();
            if (null != bi1) {
                poDeployFlag= bi1.intValue();
            }
        }
        // poSession gets no placeholder, unlike the Integer fields, so it holds exactly what
        // deserializeOctetString returns.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poSession = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poFrameRdSize= new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            java.math.BigInteger bi1 = (java.math.BigInteger) dec.deserializeInteger();
            if (null != bi1) {
                poFrameRdSize= bi1.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            // Assigns a new list before decoding into it, so any list object the field held
            // earlier is dropped.
            poSignalTypeList= new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poSignalTypeList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Null optional fields are skipped entirely. Every printed field line ends with a comma except
     * poSignalTypeList's. So when that list is null, the last printed line still ends with a
     * comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstNeIDAndVrID = ");
        lstNeIDAndVrID.print(os, indent + 2);
        os.println(',');



        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');

        if (bestEffort != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("bestEffort = ");
            os.print(bestEffort.toString());
            os.println(',');

        }
        if (poDeployFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poDeployFlag = ");
            os.print(poDeployFlag.toString());
            os.println(',');

        }
        if (poSession != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poSession = ");
            os.print(FStruFormat.convertToString(poSession));
            os.println(',');

        }
        if (poFrameRdSize != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poFrameRdSize = ");
            os.print(poFrameRdSize.toString());
            os.println(',');

        }
        if (poSignalTypeList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poSignalTypeList = ");
            poSignalTypeList.print(os, indent + 2);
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
     * Output uses the platform default charset, as PrintStream and ByteArrayOutputStream.toString
     * do with no charset given.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
