/*
 * Describes one component service by its nested key, name bytes, customer, AS number, four status
 * values and two optional region fields, and converts it to and from an encoded sequence. The
 * mandatory fields are written and read in one fixed order; the region fields follow only when
 * present, each marked by its own tag so the decoder can tell which of them appear. A null
 * poStrRegion or iRegion means absent: serialize skips it, print omits its line and the copy
 * constructor leaves it null.
 */
package com.huawei.network.qasn.m_q_compositeservice_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnComponentServiceInfo implements FStruct {
    /** 成员oComponetServiceKey. */
    public QAsnComponentServiceKey oComponetServiceKey = new QAsnComponentServiceKey();

    /** 成员strServiceName. */
    public byte[] strServiceName;

    /** 成员iCustomerID. */
    public int iCustomerID = -1;

    /** 成员iASNumber. */
    public int iASNumber = -1;

    /** 成员iDeployStatus. */
    public int iDeployStatus = -1;

    /** 成员iEnableStatus. */
    public int iEnableStatus = -1;

    /** 成员iRunStatus. */
    public int iRunStatus = -1;

    /** 成员iAlarmStatus. */
    public int iAlarmStatus = -1;

    /** 成员poStrRegion. */
    public byte[] poStrRegion = null;

    /** 成员iRegion. */
    public Integer iRegion = null;

    /** 默认构造函数. */
    public QAsnComponentServiceInfo()
    {
    }

    /** 拷贝构造函数. */
    public QAsnComponentServiceInfo(QAsnComponentServiceInfo arg) {
        this.oComponetServiceKey = new QAsnComponentServiceKey(arg.oComponetServiceKey);

        // strServiceName has no null check here, so the source must carry a name; the array is
        // copied so the two objects do not share bytes.
        this.strServiceName = new byte[arg.strServiceName.length];
        System.arraycopy(arg.strServiceName, 0, this.strServiceName, 0, arg.strServiceName.length);

        this.iCustomerID = arg.iCustomerID;

        this.iASNumber = arg.iASNumber;

        this.iDeployStatus = arg.iDeployStatus;

        this.iEnableStatus = arg.iEnableStatus;

        this.iRunStatus = arg.iRunStatus;

        this.iAlarmStatus = arg.iAlarmStatus;

        // Optional fields stay null in the copy when absent in the source; iRegion can share its
        // reference because Integer is immutable.
        if (arg.poStrRegion != null) {
            this.poStrRegion = new byte[arg.poStrRegion.length];
            System.arraycopy(arg.poStrRegion, 0, this.poStrRegion, 0, arg.poStrRegion.length);
        }

        if (arg.iRegion != null) {
            this.iRegion = arg.iRegion;
        }
    }

    /**
     * 序列化函数.
     * @param enc Encoder类型，表示编码
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        oComponetServiceKey.serialize(enc);

        // The name is written right after the key and before the integers; deserialize reads it at
        // the same position.
        enc.serializeOctetString(this.strServiceName);
        enc.serializeInteger(BigInteger.valueOf(this.iCustomerID));
        enc.serializeInteger(BigInteger.valueOf(this.iASNumber));
        enc.serializeInteger(BigInteger.valueOf(this.iDeployStatus));
        enc.serializeInteger(BigInteger.valueOf(this.iEnableStatus));
        enc.serializeInteger(BigInteger.valueOf(this.iRunStatus));
        enc.serializeInteger(BigInteger.valueOf(this.iAlarmStatus));

        // The tag given to setNextImplicit is set just before the item it labels, the one built
        // from (2, 0) for poStrRegion and (2, 1) for iRegion; distinct tags let the decoder match
        // each optional field even when the other is missing.
        if (this.poStrRegion != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poStrRegion);
        }

        // Unboxes iRegion to int before widening to BigInteger; only a non-null value reaches this
        // line.
        if (this.iRegion != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.iRegion.intValue()));
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * 解序列化函数.
     * @param dec Decoder类型，表示解码
     * @throws FStruException
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oComponetServiceKey.deserialize(dec);

        this.strServiceName = dec.deserializeOctetString();

        BigInteger tmpiCustomerID = dec.deserializeInteger();
        if (null != tmpiCustomerID) {
            this.iCustomerID = tmpiCustomerID.intValue();
        }

        BigInteger tmpiASNumber = dec.deserializeInteger();
        if (null != tmpiASNumber) {
            this.iASNumber = tmpiASNumber.intValue();
        }

        BigInteger tmpiDeployStatus = dec.deserializeInteger();
        if (null != tmpiDeployStatus) {
            this.iDeployStatus = tmpiDeployStatus.intValue();
        }

        BigInteger tmpiEnableStatus = dec.deserializeInteger();
        if (null != tmpiEnableStatus) {
            this.iEnableStatus = tmpiEnableStatus.intValue();
        }

        BigInteger tmpiRunStatus = dec.deserializeInteger();
        if (null != tmpiRunStatus) {
            this.iRunStatus = tmpiRunStatus.intValue();
        }

        BigInteger tmpiAlarmStatus = dec.deserializeInteger();
        if (null != tmpiAlarmStatus) {
            this.iAlarmStatus = tmpiAlarmStatus.intValue();
        }

        // Optional fields are checked in the order serialize wrote them, (2, 0) before (2, 1);
        // when a tag is not next, the field keeps its prior value, so decoding into a reused
        // object can leave an older region in place.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poStrRegion = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // iRegion is set to 0 first, so once its tag is present it ends non-null even if the
            // decoder yields a null integer; otherwise the decoded value, cut to its low 32 bits,
            // replaces the 0.
            this.iRegion = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger tmpiRegion = dec.deserializeInteger();
            if (null != tmpiRegion) {
                this.iRegion = tmpiRegion.intValue();
            }
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * 成员打印函数.
     * @param os PrintStream类型，表示输出流
     * @param indent int类型，表示按indent的偏移量进行打印
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oComponetServiceKey = ");
        oComponetServiceKey.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strServiceName = ");
        os.print(FStruFormat.convertToString(this.strServiceName));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iCustomerID = ");
        os.print(this.iCustomerID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iASNumber = ");
        os.print(this.iASNumber);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDeployStatus = ");
        os.print(this.iDeployStatus);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iEnableStatus = ");
        os.print(this.iEnableStatus);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iRunStatus = ");
        os.print(this.iRunStatus);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iAlarmStatus = ");
        os.print(this.iAlarmStatus);
        os.println(',');

        // Optional lines appear only for non-null fields; iRegion, when present, is the last line
        // and ends without a comma.
        if (this.poStrRegion != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poStrRegion = ");
            os.print(FStruFormat.convertToString(this.poStrRegion));
            os.println(',');
        }

        if (this.iRegion != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iRegion = ");
            os.print(this.iRegion.toString());
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 信息打印函数.
     * @param os PrintStream类型，表示要打印的流
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /** 面向用户的打印对象的字符串表示的函数. */
    public String toString() {
        // print output is gathered in memory and returned as a String in the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
