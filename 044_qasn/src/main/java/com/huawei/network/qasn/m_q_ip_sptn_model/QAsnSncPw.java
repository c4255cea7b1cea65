/*
 * Holds one SNC PW record of mandatory and optional fields and converts it to and from the
 * structured encoding. Mandatory values are plain ints, byte arrays or a nested list; optional
 * ones are nullable references, and null means absent. serialize writes the fields in one fixed
 * order inside a sequence, giving each present optional field its own implicit tag, and
 * deserialize reads them in that same order, probing each optional tag before reading. The print
 * methods render the present fields as indented text, and toString reuses them.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * SNC PW
 */
public class QAsnSncPw implements FStruct {
    /**
     * Mandatory and without a default: deserialize always assigns it, and the copy constructor
     * reads its length without a null check, so it must be set before copying.
     */
    public byte[] oid;
    /**
     * Fields marked opt_ are optional: null means absent, so serialize skips them and print leaves
     * them out.
     */
    public byte[] opName = null;                         /* opt_*/
    public byte[] opUserlabel = null;                    /* opt_*/
    /**
     * Mandatory ints start at -1 and keep that value after deserialize if the decoder returns no
     * integer for them.
     */
    public int role = -1;
    public int encaplateType = -1;
    /**
     * Optional numbers are boxed so that null can mean absent; once deserialize finds the tag, the
     * field is never left null.
     */
    public Integer opSourceNeId = null;                  /* opt_*/
    public Integer opDestinationNeId = null;             /* opt_*/
    public byte[] opSourceip = null;                     /* opt_*/
    public byte[] opDestinationip = null;                /* opt_*/
    /**
     * Created eagerly because it is mandatory and is serialized and deserialized through this
     * object without a null check.
     */
    public QAsnStrList tunnels = new QAsnStrList();
    public int ctrlWordSupport = -1;
    public Integer opSnSupport = null;                   /* opt_*/
    public Integer opVccvType = null;                    /* opt_*/
    public Integer opConnAckType = null;                 /* opt_*/
    /**
     * Optional nested structures; the copy constructor and deserialize both allocate new instances
     * for them rather than reusing an existing one.
     */
    public QAsnSncQos opQos = null;                      /* opt_*/
    public QAsnSncOam opOam = null;                      /* opt_*/
    public int runningStatus = -1;
    public int adminStatus = -1;
    public Integer poOperMask = null;                    /* opt_*/
    public QAsnSncOam1711 opOam1711 = null;                      /* opt_*/
    public byte[] poRmuid = null;                      /* opt_*/

    /**
     * Constructor.
     */
    public QAsnSncPw() {
        // empty constructor
    }

    /**
     * Copy-Constructor.
     *
     * @param arg
     *            the object to copy
     */
    public QAsnSncPw(final QAsnSncPw arg) {
        // Byte arrays are copied element by element into new arrays, so changing the copy's bytes
        // does not touch arg.
        this.oid = new byte[arg.oid.length];
        System.arraycopy(arg.oid, 0, this.oid, 0, arg.oid.length);
        if (arg.opName != null) {
            this.opName = new byte[arg.opName.length];
            System.arraycopy(arg.opName, 0, this.opName, 0, arg.opName.length);
        }
        if (arg.opUserlabel != null) {
            this.opUserlabel = new byte[arg.opUserlabel.length];
            System.arraycopy(arg.opUserlabel, 0, this.opUserlabel, 0, arg.opUserlabel.length);
        }
        this.role = arg.role;
        this.encaplateType = arg.encaplateType;
        // Integer is immutable, so the boxed value is shared rather than copied.
        if (arg.opSourceNeId != null) {
            this.opSourceNeId = arg.opSourceNeId;
        }
        if (arg.opDestinationNeId != null) {
            this.opDestinationNeId = arg.opDestinationNeId;
        }
        if (arg.opSourceip != null) {
            this.opSourceip = new byte[arg.opSourceip.length];
            System.arraycopy(arg.opSourceip, 0, this.opSourceip, 0, arg.opSourceip.length);
        }
        if (arg.opDestinationip != null) {
            this.opDestinationip = new byte[arg.opDestinationip.length];
            System.arraycopy(arg.opDestinationip, 0, this.opDestinationip, 0, arg.opDestinationip.length);
        }
        // Nested structures get new objects built through their own copy constructors instead of
        // shared references.
        this.tunnels = new QAsnStrList(arg.tunnels);
        this.ctrlWordSupport = arg.ctrlWordSupport;
        if (arg.opSnSupport != null) {
            this.opSnSupport = arg.opSnSupport;
        }
        if (arg.opVccvType != null) {
            this.opVccvType = arg.opVccvType;
        }
        if (arg.opConnAckType != null) {
            this.opConnAckType = arg.opConnAckType;
        }
        if (arg.opQos != null) {
            this.opQos = new QAsnSncQos(arg.opQos);
        }
        if (arg.opOam != null) {
            this.opOam = new QAsnSncOam(arg.opOam);
        }
        this.runningStatus = arg.runningStatus;
        this.adminStatus = arg.adminStatus;
        if (arg.poOperMask != null) {
            this.poOperMask = arg.poOperMask;
        }
        if (arg.opOam1711 != null) {
            this.opOam1711 = new QAsnSncOam1711(arg.opOam1711);
        }
        if (arg.poRmuid != null) {
            this.poRmuid = new byte[arg.poRmuid.length];
            System.arraycopy(arg.poRmuid, 0, this.poRmuid, 0, arg.poRmuid.length);
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        // The order of writes below is the wire order and must match deserialize exactly;
        // inserting or moving a field shifts every later field out of step.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.oid);
        // Optional byte arrays are written only when non-null; an empty array still counts as
        // present and is written.
        if (this.opName != null) {
            // Each optional field is preceded by setNextImplicit with its own tag, numbered (2, 0)
            // to (2, 13) in field order, and the tag must be set immediately before the value it
            // labels.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.opName);
        }
        if (this.opUserlabel != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.opUserlabel);
        }
        // Mandatory fields carry no explicit tag and are always written, so a field never set goes
        // out as -1.
        enc.serializeInteger(BigInteger.valueOf(this.role));
        enc.serializeInteger(BigInteger.valueOf(this.encaplateType));
        // Example: with opName and opSourceNeId set and every other optional null, the output is
        // oid, tag (2, 0) name, role, encaplateType, tag (2, 2) source id, tunnels,
        // ctrlWordSupport, runningStatus, adminStatus.
        if (this.opSourceNeId != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(this.opSourceNeId.intValue()));
        }
        if (this.opDestinationNeId != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(this.opDestinationNeId.intValue()));
        }
        if (this.opSourceip != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(this.opSourceip);
        }
        if (this.opDestinationip != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(this.opDestinationip);
        }
        // The tunnel list is written in its fixed slot between the destination address and
        // ctrlWordSupport.
        this.tunnels.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.ctrlWordSupport));
        if (this.opSnSupport != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(this.opSnSupport.intValue()));
        }
        if (this.opVccvType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(BigInteger.valueOf(this.opVccvType.intValue()));
        }
        if (this.opConnAckType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(BigInteger.valueOf(this.opConnAckType.intValue()));
        }
        if (this.opQos != null) {
            // Nested optional structures are tagged the same way before their own serialize runs.
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            this.opQos.serialize(enc);
        }
        if (this.opOam != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            this.opOam.serialize(enc);
        }
        enc.serializeInteger(BigInteger.valueOf(this.runningStatus));
        enc.serializeInteger(BigInteger.valueOf(this.adminStatus));
        if (this.poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
        }
        if (this.opOam1711 != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            this.opOam1711.serialize(enc);
        }
        if (this.poRmuid != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            enc.serializeOctetString(this.poRmuid);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        // Reads fields in the same order serialize writes them. Fields absent from the input are
        // not touched, so on a reused object they keep earlier values; use a fresh instance to get
        // null for absent optionals.
        int seq_nr = dec.deserializeSequence();
        this.oid = dec.deserializeOctetString();
        // An optional field is read only when isNextOptional reports false for its tag; the same
        // tag is then passed to setNextImplicit so the decoder matches the implicit label
        // serialize wrote.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.opName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.opUserlabel = dec.deserializeOctetString();
        }
        // A null result leaves role at its current value, which is -1 on a fresh object.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.role = bi.intValue();
        }
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            this.encaplateType = bi1.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // The boxed field is set to 0 before reading, so a present field whose integer comes
            // back null ends up as 0 rather than null; a present value of 7 leaves 7.
            this.opSourceNeId = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2) {
                this.opSourceNeId = bi2.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.opDestinationNeId = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2) {
                this.opDestinationNeId = bi2.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.opSourceip = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.opDestinationip = dec.deserializeOctetString();
        }
        // tunnels is read through its own deserialize, in the same slot serialize wrote it.
        this.tunnels.deserialize(dec);
        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2) {
            this.ctrlWordSupport = bi2.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            this.opSnSupport = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            BigInteger bi3 = dec.deserializeInteger();
            if (null != bi3) {
                this.opSnSupport = bi3.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            this.opVccvType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            BigInteger bi3 = dec.deserializeInteger();
            if (null != bi3) {
                this.opVccvType = bi3.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            this.opConnAckType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            BigInteger bi3 = dec.deserializeInteger();
            if (null != bi3) {
                this.opConnAckType = bi3.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            // A new nested object is created only when the tag is present, then filled by its own
            // deserialize.
            this.opQos = new QAsnSncQos();
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            this.opQos.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            this.opOam = new QAsnSncOam();
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            this.opOam.deserialize(dec);
        }
        // runningStatus and adminStatus are mandatory and sit between the OAM fields and
        // poOperMask, matching serialize.
        BigInteger bi3 = dec.deserializeInteger();
        if (null != bi3) {
            this.runningStatus = bi3.intValue();
        }
        BigInteger bi4 = dec.deserializeInteger();
        if (null != bi4) {
            this.adminStatus = bi4.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            BigInteger bi5 = dec.deserializeInteger();
            if (null != bi5) {
                this.poOperMask = bi5.intValue();
            }
        }
        // opOam1711 comes after poOperMask under tag (2, 12), just before poRmuid, the last field.
        if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            this.opOam1711 = new QAsnSncOam1711();
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            this.opOam1711.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            this.poRmuid = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent) {
        // Prints each present field as 'name = value' on its own line, indented two spaces beyond
        // indent, with mandatory fields always shown and optional ones only when non-null. Byte
        // arrays go through FStruFormat.convertToString and nested structures print themselves at
        // indent + 2. The opening brace gets no leading indent and the closing brace no newline,
        // so a parent can print 'name = ' first and its own separator after.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {os.print(' ');}
        os.print("oid = ");
        os.print(FStruFormat.convertToString(this.oid));
        os.println(',');
        // Each optional line is wrapped whole in the null check, indent included, so an absent
        // field leaves no blank line.
        if (this.opName != null) {for (int ii = 0; ii < (indent + 2); ii++) {os.print(' ');}
                                  os.print("opName = ");
                                  os.print(FStruFormat.convertToString(this.opName));
                                  os.println(',');
        }
        if (this.opUserlabel != null) {for (int ii = 0; ii < (indent + 2); ii++) {os.print(' ');}
                                       os.print("opUserlabel = ");
                                       os.print(FStruFormat.convertToString(this.opUserlabel));
                                       os.println(',');
        }
        for (int ii = 0; ii < (indent + 2); ii++) {os.print(' ');}
        os.print("role = ");
        os.print(this.role);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {os.print(' ');}
        os.print("encaplateType = ");
        os.print(this.encaplateType);
        os.println(',');
        if (this.opSourceNeId != null) {for (int ii = 0; ii < (indent + 2); ii++) {os.print(' ');}
                                        os.print("opSourceNeId = ");
                                        os.print(this.opSourceNeId.toString());
                                        os.println(',');
        }
        if (this.opDestinationNeId != null) {for (int ii = 0; ii < (indent + 2); ii++) {os.print(' ');}
                                             os.print("opDestinationNeId = ");
                                             os.print(this.opDestinationNeId.toString());
                                             os.println(',');
        }
        if (this.opSourceip != null) {for (int ii = 0; ii < (indent + 2); ii++) {os.print(' ');}
                                      os.print("opSourceip = ");
                                      os.print(FStruFormat.convertToString(this.opSourceip));
                                      os.println(',');
        }
        if (this.opDestinationip != null) {for (int ii = 0; ii < (indent + 2); ii++) {os.print(' ');}
                                           os.print("opDestinationip = ");
                                           os.print(FStruFormat.convertToString(this.opDestinationip));
                                           os.println(',');
        }
        for (int ii = 0; ii < (indent + 2); ii++) {os.print(' ');}
        os.print("tunnels = ");
        this.tunnels.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {os.print(' ');}
        os.print("ctrlWordSupport = ");
        os.print(this.ctrlWordSupport);
        os.println(',');
        if (this.opSnSupport != null) {for (int ii = 0; ii < (indent + 2); ii++) {os.print(' ');}
                                       os.print("opSnSupport = ");
                                       os.print(this.opSnSupport.toString());
                                       os.println(',');
        }
        if (this.opVccvType != null) {for (int ii = 0; ii < (indent + 2); ii++) {os.print(' ');}
                                      os.print("opVccvType = ");
                                      os.print(this.opVccvType.toString());
                                      os.println(',');
        }
        if (this.opConnAckType != null) {for (int ii = 0; ii < (indent + 2); ii++) {os.print(' ');}
                                         os.print("opConnAckType = ");
                                         os.print(this.opConnAckType.toString());
                                         os.println(',');
        }
        if (this.opQos != null) {for (int ii = 0; ii < (indent + 2); ii++) {os.print(' ');}
                                 os.print("opQos = ");
                                 this.opQos.print(os, indent + 2);
                                 os.println(',');
        }
        if (this.opOam != null) {for (int ii = 0; ii < (indent + 2); ii++) {os.print(' ');}
                                 os.print("opOam = ");
                                 this.opOam.print(os, indent + 2);
                                 os.println(',');
        }
        for (int ii = 0; ii < (indent + 2); ii++) {os.print(' ');}
        os.print("runningStatus = ");
        os.print(this.runningStatus);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {os.print(' ');}
        os.print("adminStatus = ");
        os.print(this.adminStatus);
        os.println(',');
        if (this.poOperMask != null) {for (int ii = 0; ii < (indent + 2); ii++) {os.print(' ');}
                                      os.print("poOperMask = ");
                                      os.print(this.poOperMask.toString());
                                      os.println(',');
        }
        if (this.opOam1711 != null) {for (int ii = 0; ii < (indent + 2); ii++) {os.print(' ');}
                                     os.print("opOam1711 = ");
                                     this.opOam1711.print(os, indent + 2);
                                     os.println(',');
        }
        if (this.poRmuid != null) {for (int ii = 0; ii < (indent + 2); ii++) {os.print(' ');}
                                   os.print("poRmuid = ");
                                   os.print(FStruFormat.convertToString(this.poRmuid));
                                   // poRmuid is the last field, so its line ends with a plain
                                   // newline instead of a comma.
                                   os.println();
        }
        for (int ii = 0; ii < indent; ii++) {os.print(' ');}
        os.print('}');
    }

    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        // Prints into an in-memory buffer; closing the PrintStream flushes it before the bytes
        // become a String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
