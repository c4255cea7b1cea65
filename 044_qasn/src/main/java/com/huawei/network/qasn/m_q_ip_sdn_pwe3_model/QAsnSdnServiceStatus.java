/*
 * Records the operation status of one SDN service: a service type, a UUID octet string and a
 * status code. serialize writes these three fields as one FStruct sequence in the order type,
 * UUID, status. deserialize must consume them in exactly that order, and it assigns each integer
 * only when the decoder returns one. print lays the fields out one per line, indented two columns
 * past the caller's indent, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnServiceStatus implements FStruct {

    /**
     * 业务类型
     */
    public int sdnServiceType = -1;
    /**
     * 业务的唯一标识
     */
    public byte[] sdnServiceUuid;
    /**
     * 操作状态
     */
    public int operateStatus = -1;

    /* Default-constructor */
    public QAsnSdnServiceStatus() {
    }


    /* Copy-constructor */
    public QAsnSdnServiceStatus(QAsnSdnServiceStatus arg) {
        this.sdnServiceType = arg.sdnServiceType;
        // arg.sdnServiceUuid must be non-null, because its length is read. The bytes are copied
        // into a new array, so the objects do not share it.
        this.sdnServiceUuid = new byte[arg.sdnServiceUuid.length];
        System.arraycopy(arg.sdnServiceUuid, 0,
                this.sdnServiceUuid, 0, arg.sdnServiceUuid.length);
        this.operateStatus = arg.operateStatus;
    }


    /* serialize */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.sdnServiceType));
        enc.serializeOctetString(this.sdnServiceUuid);
        enc.serializeInteger(BigInteger.valueOf(this.operateStatus));
        enc.finishedBy(seq_nr);
    }


    /* deserialize */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // BigInteger.intValue keeps the low 32 bits, so a type or status outside int range wraps
        // instead of raising an error.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.sdnServiceType = bi.intValue();
        }
        this.sdnServiceUuid = dec.deserializeOctetString();
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            this.operateStatus = bi1.intValue();
        }
        dec.finishedBy(seq_nr);
    }


    /* print */
    public void print(PrintStream os, int indent) {
        // At indent 0 this prints the header line, then three two-space-indented lines for the
        // fields, with commas after the first two, and then "}" with no trailing newline.
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sdnServiceType = ");
        os.print(this.sdnServiceType);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sdnServiceUuid = ");
        os.print(FStruFormat.convertToString(this.sdnServiceUuid));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("operateStatus = ");
        os.print(this.operateStatus);
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }


    /* print */
    public void print(PrintStream os) {
        print(os, 0);
    }


    /* toString */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
