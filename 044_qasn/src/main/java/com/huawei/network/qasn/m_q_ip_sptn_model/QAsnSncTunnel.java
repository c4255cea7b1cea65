/*
 * Holds one tunnel record as a fixed ASN.1 SEQUENCE and converts it to and from an Encoder or
 * Decoder stream, plus a readable text dump. serialize and deserialize walk the fields in the same
 * fixed order. Mandatory fields are always written and read. Each optional field (the op and po
 * prefixed ones) is written only when non-null and read only when isNextOptional returns false for
 * its context tag. The nested QAsnSncQos, QAsnSncSwitch and QAsnSncLspList values encode
 * themselves through the same encoder or decoder, so their framing sits inside this sequence, and
 * toString reuses print.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Implements FStruct so it can be nested in other FStruct types such as QAsnSncTunnelList, which
 * call serialize, deserialize and print on each element.
 */
public class QAsnSncTunnel implements FStruct {

    /**
     * oid, name and parentncdid have no default and no null check, and the copy constructor
     * dereferences them, so they must be set before an instance is copied.
     */
    public  byte [] oid;
    public  byte [] name;
    public  byte [] opUserlabel = null;  //TAG : IMPLICIT2CONTEXT0
    /**
     * Plain int fields start at -1, and deserialize leaves that value in place when the decoder
     * returns a null integer, so -1 remains after decoding in that case.
     */
    public  int tunnelid = -1;
    public  byte [] opTenantid = null;  //TAG : IMPLICIT2CONTEXT1
    public  byte [] opCreater = null;  //TAG : IMPLICIT2CONTEXT2
    public  byte [] parentncdid;
    public  int direction = -1;
    public  int type = -1;
    /**
     * Optional integers are boxed so that null can stand for absent, and serialize skips them when
     * null.
     */
    public  Integer opSourceNeId = null;  //TAG : IMPLICIT2CONTEXT3
    public  Integer opDestinationNeId = null;  //TAG : IMPLICIT2CONTEXT4
    public  byte [] opSourceip = null;  //TAG : IMPLICIT2CONTEXT5
    public  byte [] opDestinationip = null;  //TAG : IMPLICIT2CONTEXT6
    public  QAsnSncQos opQos = null;  //TAG : IMPLICIT2CONTEXT7
    public  QAsnSncSwitch opSwitch = null;  //TAG : IMPLICIT2CONTEXT8
    /**
     * Created eagerly and never null-checked: serialize, deserialize, print and the copy
     * constructor all use it directly, and deserialize decodes into this existing instance.
     */
    public  QAsnSncLspList lstlsp = new QAsnSncLspList();
    public  int runningStatus = -1;
    public  int adminStatus = -1;
    public  Integer poOperMask = null;  //TAG : IMPLICIT2CONTEXT9
    public  byte [] poRemarks = null;  //TAG : IMPLICIT2CONTEXT10
    public  byte [] poServiceRegion = null;  //TAG : IMPLICIT2CONTEXT11
    public  byte [] poCustomerAttribute1 = null;  //TAG : IMPLICIT2CONTEXT12
    public  byte [] poCustomerAttribute2 = null;  //TAG : IMPLICIT2CONTEXT13

    public QAsnSncTunnel() {
    }

    /**
     * Copies arg field by field. Byte arrays are duplicated with System.arraycopy, nested
     * structures go through their own copy constructors, and Integer values are shared because
     * Integer is immutable. Throws NullPointerException if arg.oid, arg.name or arg.parentncdid is
     * null, since those are copied without a check.
     */
    public QAsnSncTunnel(QAsnSncTunnel arg) {
        oid = new byte[arg.oid.length];
        System.arraycopy(arg.oid, 0, oid, 0, arg.oid.length);
        name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, name, 0, arg.name.length);
        if (arg.opUserlabel != null) {
            opUserlabel = new byte[arg.opUserlabel.length];
            System.arraycopy(arg.opUserlabel, 0, opUserlabel, 0, arg.opUserlabel.length);
        }
        tunnelid = arg.tunnelid;
        if (arg.opTenantid != null) {
            opTenantid = new byte[arg.opTenantid.length];
            System.arraycopy(arg.opTenantid, 0, opTenantid, 0, arg.opTenantid.length);
        }
        if (arg.opCreater != null) {
            opCreater = new byte[arg.opCreater.length];
            System.arraycopy(arg.opCreater, 0, opCreater, 0, arg.opCreater.length);
        }
        parentncdid = new byte[arg.parentncdid.length];
        System.arraycopy(arg.parentncdid, 0, parentncdid, 0, arg.parentncdid.length);
        direction = arg.direction;
        type = arg.type;
        if (arg.opSourceNeId != null)
            opSourceNeId = arg.opSourceNeId;
        if (arg.opDestinationNeId != null)
            opDestinationNeId = arg.opDestinationNeId;
        if (arg.opSourceip != null) {
            opSourceip = new byte[arg.opSourceip.length];
            System.arraycopy(arg.opSourceip, 0, opSourceip, 0, arg.opSourceip.length);
        }
        if (arg.opDestinationip != null) {
            opDestinationip = new byte[arg.opDestinationip.length];
            System.arraycopy(arg.opDestinationip, 0, opDestinationip, 0, arg.opDestinationip.length);
        }
        if (arg.opQos != null) {
            opQos = new QAsnSncQos(arg.opQos);
        }
        if (arg.opSwitch != null) {
            opSwitch = new QAsnSncSwitch(arg.opSwitch);
        }
        // Copied unconditionally, so arg.lstlsp must be non-null.
        lstlsp = new QAsnSncLspList(arg.lstlsp);
        runningStatus = arg.runningStatus;
        adminStatus = arg.adminStatus;
        if (arg.poOperMask != null)
            poOperMask = arg.poOperMask;
        if (arg.poRemarks != null) {
            poRemarks = new byte[arg.poRemarks.length];
            System.arraycopy(arg.poRemarks, 0, poRemarks, 0, arg.poRemarks.length);
        }
        if (arg.poServiceRegion != null) {
            poServiceRegion = new byte[arg.poServiceRegion.length];
            System.arraycopy(arg.poServiceRegion, 0, poServiceRegion, 0, arg.poServiceRegion.length);
        }
        if (arg.poCustomerAttribute1 != null) {
            poCustomerAttribute1 = new byte[arg.poCustomerAttribute1.length];
            System.arraycopy(arg.poCustomerAttribute1, 0, poCustomerAttribute1, 0, arg.poCustomerAttribute1.length);
        }
        if (arg.poCustomerAttribute2 != null) {
            poCustomerAttribute2 = new byte[arg.poCustomerAttribute2.length];
            System.arraycopy(arg.poCustomerAttribute2, 0, poCustomerAttribute2, 0, arg.poCustomerAttribute2.length);
        }
    }


    /**
     * Writes the SEQUENCE header, then every field in declaration order, and closes it with
     * finishedBy using the number that serializeSequence returned. This order is the wire order
     * and must match deserialize step for step, because reordering either side shifts every later
     * field.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(oid);
        enc.serializeOctetString(name);
        if (opUserlabel != null) {
            // setNextImplicit affects only the next value: the context tag (class 2, number 0)
            // replaces the octet-string tag. Each optional field below uses its own number from 0
            // to 13 so the decoder can tell which ones are present.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeOctetString(opUserlabel);
        }
        // Converting an int to BigInteger is exact, so negative values such as the default -1 are
        // written unchanged.
        enc.serializeInteger(BigInteger.valueOf(tunnelid));
        if (opTenantid != null) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeOctetString(opTenantid);
        }
        if (opCreater != null) {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            enc.serializeOctetString(opCreater);
        }
        enc.serializeOctetString(parentncdid);
        enc.serializeInteger(BigInteger.valueOf(direction));
        enc.serializeInteger(BigInteger.valueOf(type));
        if (opSourceNeId != null) {
            enc.setNextImplicit(Encoder.buildTag(2,3));
            // The value is unboxed here, and the null check above is what keeps an absent value
            // off the wire.
            enc.serializeInteger(BigInteger.valueOf(opSourceNeId.intValue()));
        }
        if (opDestinationNeId != null) {
            enc.setNextImplicit(Encoder.buildTag(2,4));
            enc.serializeInteger(BigInteger.valueOf(opDestinationNeId.intValue()));
        }
        if (opSourceip != null) {
            enc.setNextImplicit(Encoder.buildTag(2,5));
            enc.serializeOctetString(opSourceip);
        }
        if (opDestinationip != null) {
            enc.setNextImplicit(Encoder.buildTag(2,6));
            enc.serializeOctetString(opDestinationip);
        }
        if (opQos != null) {
            enc.setNextImplicit(Encoder.buildTag(2,7));
            // The nested structure is written under the implicit tag and frames its own content
            // through the same encoder.
            opQos.serialize(enc);
        }
        if (opSwitch != null) {
            enc.setNextImplicit(Encoder.buildTag(2,8));
            opSwitch.serialize(enc);
        }
        // Called whether or not the list holds any elements, because it is mandatory.
        lstlsp.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(runningStatus));
        enc.serializeInteger(BigInteger.valueOf(adminStatus));
        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2,9));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if (poRemarks != null) {
            enc.setNextImplicit(Encoder.buildTag(2,10));
            enc.serializeOctetString(poRemarks);
        }
        if (poServiceRegion != null) {
            enc.setNextImplicit(Encoder.buildTag(2,11));
            enc.serializeOctetString(poServiceRegion);
        }
        if (poCustomerAttribute1 != null) {
            enc.setNextImplicit(Encoder.buildTag(2,12));
            enc.serializeOctetString(poCustomerAttribute1);
        }
        if (poCustomerAttribute2 != null) {
            enc.setNextImplicit(Encoder.buildTag(2,13));
            enc.serializeOctetString(poCustomerAttribute2);
        }
        enc.finishedBy(seq_nr);
    }


    /**
     * Reads the fields in exactly the order serialize writes them and fills this object in place.
     * Optional fields whose tag is not found are left untouched, so a reused instance keeps its
     * old values instead of getting null. Decode into a new QAsnSncTunnel to get null for absent
     * optionals.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oid = dec.deserializeOctetString();
        name = dec.deserializeOctetString();
        // The field is read only when isNextOptional returns false for tag (2,0). setNextImplicit
        // then makes the decoder expect that context tag in place of the usual octet-string tag,
        // mirroring serialize.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            opUserlabel = dec.deserializeOctetString();
        }
        // intValue keeps only the low 32 bits, so an out-of-range value wraps: 4294967301 (2^32 +
        // 5) becomes 5. A null result leaves tunnelid at its previous value.
        BigInteger bi =  dec.deserializeInteger();
        if(null != bi) {
            tunnelid = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
            dec.setNextImplicit(Decoder.buildTag(2,1));
            opTenantid = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
            dec.setNextImplicit(Decoder.buildTag(2,2));
            opCreater = dec.deserializeOctetString();
        }
        parentncdid = dec.deserializeOctetString();
        BigInteger bi1 =  dec.deserializeInteger();
        if(null != bi1) {
            direction = bi1.intValue();
        }
        BigInteger bi2 =  dec.deserializeInteger();
        if(null != bi2) {
            type = bi2.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
            // Set to 0 before reading so the field is non-null, and therefore present, even if
            // deserializeInteger returns null. A decoded value then overwrites it.
            opSourceNeId = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,3));
            BigInteger bi3 =  dec.deserializeInteger();
            if(null != bi3) {
                opSourceNeId = bi3.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,4))) {
            opDestinationNeId = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,4));
            BigInteger bi3 =  dec.deserializeInteger();
            if(null != bi3) {
                opDestinationNeId = bi3.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,5))) {
            dec.setNextImplicit(Decoder.buildTag(2,5));
            opSourceip = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,6))) {
            dec.setNextImplicit(Decoder.buildTag(2,6));
            opDestinationip = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,7))) {
            // A new instance is created on each decode, so any previous opQos is replaced rather
            // than merged.
            opQos = new QAsnSncQos();
            dec.setNextImplicit(Decoder.buildTag(2,7));
            opQos.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,8))) {
            opSwitch = new QAsnSncSwitch();
            dec.setNextImplicit(Decoder.buildTag(2,8));
            opSwitch.deserialize(dec);
        }
        // Decodes into the existing list instance rather than creating a new one.
        lstlsp.deserialize(dec);
        BigInteger bi3 =  dec.deserializeInteger();
        if(null != bi3) {
            runningStatus = bi3.intValue();
        }
        BigInteger bi4 =  dec.deserializeInteger();
        if(null != bi4) {
            adminStatus = bi4.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,9))) {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,9));
            BigInteger bi5 =  dec.deserializeInteger();
            if(null != bi5) {
                poOperMask = bi5.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,10))) {
            dec.setNextImplicit(Decoder.buildTag(2,10));
            poRemarks = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,11))) {
            dec.setNextImplicit(Decoder.buildTag(2,11));
            poServiceRegion = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,12))) {
            dec.setNextImplicit(Decoder.buildTag(2,12));
            poCustomerAttribute1 = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,13))) {
            dec.setNextImplicit(Decoder.buildTag(2,13));
            poCustomerAttribute2 = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }


    /**
     * Prints a brace-delimited dump. The opening line starts wherever the caller left the cursor.
     * Each field goes on its own line, indented by indent + 2, and absent optionals are skipped.
     * Most lines end with a comma, but poCustomerAttribute2 ends with a bare newline. The closing
     * brace is indented by indent and has no newline, so the caller can append a separator. Nested
     * values get indent + 2 so their own fields line up one level deeper.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("oid = ");
        os.print(FStruFormat.convertToString(oid));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("name = ");
        os.print(FStruFormat.convertToString(name));
        os.println(',');
        if (opUserlabel != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("opUserlabel = ");
            os.print(FStruFormat.convertToString(opUserlabel));
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("tunnelid = ");
        os.print(tunnelid);
        os.println(',');
        if (opTenantid != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("opTenantid = ");
            os.print(FStruFormat.convertToString(opTenantid));
            os.println(',');
        }
        if (opCreater != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("opCreater = ");
            os.print(FStruFormat.convertToString(opCreater));
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("parentncdid = ");
        os.print(FStruFormat.convertToString(parentncdid));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("direction = ");
        os.print(direction);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("type = ");
        os.print(type);
        os.println(',');
        if (opSourceNeId != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("opSourceNeId = ");
            os.print(opSourceNeId.toString());
            os.println(',');
        }
        if (opDestinationNeId != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("opDestinationNeId = ");
            os.print(opDestinationNeId.toString());
            os.println(',');
        }
        if (opSourceip != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("opSourceip = ");
            os.print(FStruFormat.convertToString(opSourceip));
            os.println(',');
        }
        if (opDestinationip != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("opDestinationip = ");
            os.print(FStruFormat.convertToString(opDestinationip));
            os.println(',');
        }
        if (opQos != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("opQos = ");
            // The nested print starts right after "opQos = " and stops at its closing brace, so
            // the comma follows that brace on the same line.
            opQos.print(os, indent + 2);
            os.println(',');
        }
        if (opSwitch != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("opSwitch = ");
            opSwitch.print(os, indent + 2);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("lstlsp = ");
        lstlsp.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("runningStatus = ");
        os.print(runningStatus);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("adminStatus = ");
        os.print(adminStatus);
        os.println(',');
        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if (poRemarks != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poRemarks = ");
            os.print(FStruFormat.convertToString(poRemarks));
            os.println(',');
        }
        if (poServiceRegion != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poServiceRegion = ");
            os.print(FStruFormat.convertToString(poServiceRegion));
            os.println(',');
        }
        if (poCustomerAttribute1 != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poCustomerAttribute1 = ");
            os.print(FStruFormat.convertToString(poCustomerAttribute1));
            os.println(',');
        }
        if (poCustomerAttribute2 != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poCustomerAttribute2 = ");
            os.print(FStruFormat.convertToString(poCustomerAttribute2));
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    /**
     * The top-level form of print, with no indentation.
     */
    public void print(PrintStream os) {
        print(os, 0); 
    }

    /**
     * Captures print output in memory and returns it. ByteArrayOutputStream.toString decodes with
     * the platform default charset, which matches the default PrintStream encoding.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
