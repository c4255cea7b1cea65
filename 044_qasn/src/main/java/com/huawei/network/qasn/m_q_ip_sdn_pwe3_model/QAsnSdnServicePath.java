/*
 * Describes a service path. It holds a service id, source and destination NE ids and AC ids, and
 * four optional items: a path list, source and destination IP octet strings, and a cross-domain NE
 * id. serialize writes the five required fields in fixed order, then writes each non-null optional
 * item under an implicit tag built from (2, 0) through (2, 3). deserialize reads in the same order
 * and takes an optional item only when its tag comes next. An absent optional item stays null, and
 * print also lists only the non-null optional items.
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

public class QAsnSdnServicePath implements FStruct {


    /**
     * 服务ID
     */
    public byte[] serviceId;
    /**
     * 业务起点NE ID
     */
    public int sourceNeId = -1;
    /**
     * 业务起点Ac ID
     */
    public byte[] sourceAcId;
    /**
     * 业务终点NE ID
     */
    public int destinationNeId = -1;
    /**
     * 业务终点AC ID
     */
    public byte[] destinationAcId;
    /**
     * SDN控制器可选多只路径List
     *
     * @see QAsnSdnPathList
     */
    public QAsnSdnPathList poPathLists = null;
    /**
     * 源PE IP地址
     */
    public byte[] poSourceNeIp = null;
    /**
     * 跨域PE NeId
     */
    public Integer poCrossDomainNeId = null;
    /**
     * 宿PE IP地址
     */
    public byte[] poDestinationNeIp = null;

    /* Default-constructor */
    public QAsnSdnServicePath() {
    }


    /* Copy-constructor */
    public QAsnSdnServicePath(QAsnSdnServicePath arg) {
        // In arg, serviceId, sourceAcId and destinationAcId must be non-null, because their
        // lengths are read. All byte arrays are copied into new arrays, and the path list is
        // rebuilt through QAsnSdnPathList's copy constructor.
        this.serviceId = new byte[arg.serviceId.length];
        System.arraycopy(arg.serviceId, 0,
                this.serviceId, 0, arg.serviceId.length);
        this.sourceNeId = arg.sourceNeId;
        this.sourceAcId = new byte[arg.sourceAcId.length];
        System.arraycopy(arg.sourceAcId, 0,
                this.sourceAcId, 0, arg.sourceAcId.length);
        this.destinationNeId = arg.destinationNeId;
        this.destinationAcId = new byte[arg.destinationAcId.length];
        System.arraycopy(arg.destinationAcId, 0,
                this.destinationAcId, 0, arg.destinationAcId.length);
        if (null != arg.poPathLists) {
            this.poPathLists = new QAsnSdnPathList(arg.poPathLists);
        }
        if (null != arg.poSourceNeIp) {
            this.poSourceNeIp = new byte[arg.poSourceNeIp.length];
            System.arraycopy(arg.poSourceNeIp, 0,
                    this.poSourceNeIp, 0, arg.poSourceNeIp.length);
        }
        if (null != arg.poCrossDomainNeId) {
            // Integer is immutable, so sharing the reference is enough.
            this.poCrossDomainNeId = arg.poCrossDomainNeId;
        }
        if (null != arg.poDestinationNeIp) {
            this.poDestinationNeIp = new byte[arg.poDestinationNeIp.length];
            System.arraycopy(arg.poDestinationNeIp, 0,
                    this.poDestinationNeIp, 0, arg.poDestinationNeIp.length);
        }
    }


    /* serialize */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.serviceId);
        enc.serializeInteger(BigInteger.valueOf(this.sourceNeId));
        enc.serializeOctetString(this.sourceAcId);
        enc.serializeInteger(BigInteger.valueOf(this.destinationNeId));
        enc.serializeOctetString(this.destinationAcId);
        if (null != this.poPathLists) {
            // Each setNextImplicit call comes directly before the item it tags. The optional items
            // are written in tag order 0 to 3, and the checks in deserialize expect that same
            // order.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poPathLists.serialize(enc);
        }
        if (null != this.poSourceNeIp) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.poSourceNeIp);
        }
        if (null != this.poCrossDomainNeId) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            // Unboxing with intValue makes this throw NullPointerException only if the field is
            // null. The null check above rules that out.
            enc.serializeInteger(BigInteger.valueOf(this.poCrossDomainNeId.intValue()));
        }
        if (null != this.poDestinationNeIp) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(this.poDestinationNeIp);
        }
        enc.finishedBy(seq_nr);
    }


    /* deserialize */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.serviceId = dec.deserializeOctetString();
        // BigInteger.intValue keeps the low 32 bits, so an out-of-range NE id wraps. A null result
        // keeps the current value.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.sourceNeId = bi.intValue();
        }
        this.sourceAcId = dec.deserializeOctetString();
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            this.destinationNeId = bi1.intValue();
        }
        this.destinationAcId = dec.deserializeOctetString();
        // A false result from isNextOptional for the given tag means the item is present. In that
        // case the tag is set as implicit and the item is read. Otherwise the field keeps its
        // current value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder
                .buildTag(2, 0))) {
            this.poPathLists = new QAsnSdnPathList();
            dec.setNextImplicit(Decoder
                    .buildTag(2, 0));
            this.poPathLists.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder
                .buildTag(2, 1))) {
            dec.setNextImplicit(Decoder
                    .buildTag(2, 1));
            this.poSourceNeIp = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder
                .buildTag(2, 2))) {
            // This presets the value to 0, so a present item whose integer decodes as null ends up
            // as 0 and not as null. For example, bi2 = 7 gives 7, while a null bi2 leaves 0.
            this.poCrossDomainNeId = new Integer(0);
            dec.setNextImplicit(Decoder
                    .buildTag(2, 2));
            BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2) {
                this.poCrossDomainNeId = bi2.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder
                .buildTag(2, 3))) {
            dec.setNextImplicit(Decoder
                    .buildTag(2, 3));
            this.poDestinationNeIp = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }


    /* print */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serviceId = ");
        os.print(FStruFormat.convertToString(this.serviceId));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sourceNeId = ");
        os.print(this.sourceNeId);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sourceAcId = ");
        os.print(FStruFormat.convertToString(this.sourceAcId));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("destinationNeId = ");
        os.print(this.destinationNeId);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("destinationAcId = ");
        os.print(FStruFormat.convertToString(this.destinationAcId));
        os.println(',');
        // Each optional item prints a line only when it is non-null, at the same indent as the
        // required fields. The path list prints its own block two columns deeper.
        if (null != this.poPathLists) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPathLists = ");
            this.poPathLists.print(os, indent + 2);
            os.println(',');
        }
        if (null != this.poSourceNeIp) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poSourceNeIp = ");
            os.print(FStruFormat.convertToString(this.poSourceNeIp));
            os.println(',');
        }
        if (null != this.poCrossDomainNeId) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poCrossDomainNeId = ");
            os.print(this.poCrossDomainNeId.toString());
            os.println(',');
        }
        if (null != this.poDestinationNeIp) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poDestinationNeIp = ");
            os.print(FStruFormat.convertToString(this.poDestinationNeIp));
            os.println();
        }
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
