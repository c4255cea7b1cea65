/*
 * Describes one port's VLAN settings: seven required values plus five optional ones, where null
 * marks an optional field as absent. serialize writes the required fields in declaration order,
 * then each present optional field under its own implicit tag, buildTag(2, n) with n running 0 to
 * 4. deserialize reads in exactly the same order and calls isNextOptional with the same tag to
 * decide whether to read each optional field. The nested VLAN mapping and stacking lists use their
 * own serialize, deserialize and print. print always lists the required fields and lists optional
 * fields only when they are non-null.
 */
package com.huawei.network.qasn.m_q_ip_nemgr_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPortVlanInfo implements FStruct
{
    /**
     * Sent as an integer. The default constructor sets it to -1, and that value stays if the
     * decoded integer is null.
     */
    public int neID;
    public byte[] strPortFdn;
    public byte[] strName;
    public java.math.BigInteger iDataTag;
    public byte[] strPortAllowPass;
    public java.math.BigInteger iPortIsolate;
    public java.math.BigInteger result;
    /* Optional fields */
        /* QinQType */
        public java.math.BigInteger poiQinQType;
        /* DefaultType */
        public java.math.BigInteger poiDefaultType;
        /* VlanMappinglist */
        public QAsnVlanMappingList poVlanMappinglist;
        /* VlanStackinglist */
        public QAsnVlanStackingList poVlanStackinglist;
        /* vlan priority */
        public java.math.BigInteger poiVlanPriority;
    /* End optional fields */

    public QAsnPortVlanInfo()
    {
        // Only neID gets a value here. The byte arrays and required BigIntegers stay null until
        // they are assigned or deserialized, and the optional fields are set to null, meaning
        // absent.
        neID = -1;
        poiQinQType = null;
        poiDefaultType = null;
        poVlanMappinglist = null;
        poVlanStackinglist = null;
        poiVlanPriority = null;
    }

    public QAsnPortVlanInfo(QAsnPortVlanInfo p)
    {
        neID = p.neID;
            // Byte arrays are copied into new buffers, so the copy's bytes are independent of p's.
            // BigInteger fields can be shared because BigInteger is immutable.
            strPortFdn = new byte[p.strPortFdn.length];
            System.arraycopy(p.strPortFdn, 0, strPortFdn, 0, p.strPortFdn.length);
            strName = new byte[p.strName.length];
            System.arraycopy(p.strName, 0, strName, 0, p.strName.length);
        iDataTag = p.iDataTag;
            strPortAllowPass = new byte[p.strPortAllowPass.length];
            System.arraycopy(p.strPortAllowPass, 0, strPortAllowPass, 0, p.strPortAllowPass.length);
        iPortIsolate = p.iPortIsolate;
        result = p.result;
        // A null optional field in p is skipped, which leaves this field null too, so absence
        // carries over. Nested lists are rebuilt through their own copy constructors.
        if(p.poiQinQType != null) {
            poiQinQType = p.poiQinQType;
        }
        if(p.poiDefaultType != null) {
            poiDefaultType = p.poiDefaultType;
        }
        if(p.poVlanMappinglist != null) {
            poVlanMappinglist = new QAsnVlanMappingList(p.poVlanMappinglist);
        }
        if(p.poVlanStackinglist != null) {
            poVlanStackinglist = new QAsnVlanStackingList(p.poVlanStackinglist);
        }
        if(p.poiVlanPriority != null) {
            poiVlanPriority = p.poiVlanPriority;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Required fields go out in declaration order without tags of their own. deserialize reads
        // them in the same order, so any reordering must be made on both sides.
        enc.serializeInteger(java.math.BigInteger.valueOf(neID));
        enc.serializeOctetString(strPortFdn);
        enc.serializeOctetString(strName);
        enc.serializeInteger(iDataTag);
        enc.serializeOctetString(strPortAllowPass);
        enc.serializeInteger(iPortIsolate);
        enc.serializeInteger(result);
        if(poiQinQType != null) {
            // setNextImplicit applies the tag to the next serialize call, so it has to come
            // directly before that call. Each optional field has its own index, from 0 for
            // poiQinQType up to 4 for poiVlanPriority, and deserialize uses the same numbers.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poiQinQType);
        }
        if(poiDefaultType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(poiDefaultType);
        }
        if(poVlanMappinglist != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poVlanMappinglist.serialize(enc);
        }
        if(poVlanStackinglist != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poVlanStackinglist.serialize(enc);
        }
        if(poiVlanPriority != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(poiVlanPriority);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        // A null result leaves neID unchanged. Otherwise intValue keeps the low 32 bits, so
        // 4294967296 would become 0.
        bi = dec.deserializeInteger();
        if(null != bi) {
            neID = bi.intValue();
        }
        strPortFdn = dec.deserializeOctetString();
        strName = dec.deserializeOctetString();
        iDataTag = dec.deserializeInteger();
        strPortAllowPass = dec.deserializeOctetString();
        iPortIsolate = dec.deserializeInteger();
        result = dec.deserializeInteger();
        // The field is read only when isNextOptional returns false for its tag; otherwise it is
        // left untouched. Deserializing into an object that already holds optional values
        // therefore keeps those values when the input omits them.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poiQinQType = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poiDefaultType = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // A list object is created only when the field is actually read, so an omitted list
            // stays null rather than empty.
            poVlanMappinglist = new QAsnVlanMappingList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poVlanMappinglist.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poVlanStackinglist = new QAsnVlanStackingList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poVlanStackinglist.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poiVlanPriority = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Every field line ends with a comma except the poiVlanPriority line. With indent 0 and neID
     * at -1, the second line is "  neID = -1,", and the closing "}" has no leading spaces.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ii++) os.print(' ');
        /* neID */
            os.print("neID");
            os.print(" = ");
            os.print(neID);
            os.println(',');
        for(int ii = 0; ii < indent+2; ii++) os.print(' ');
        /* strPortFdn */
            os.print("strPortFdn");
            os.print(" = ");
            // Byte arrays are printed as the text FStruFormat.convertToString makes from them, not
            // as raw bytes.
            os.print(FStruFormat.convertToString(strPortFdn));
            os.println(',');
        for(int ii = 0; ii < indent+2; ii++) os.print(' ');
        /* strName */
            os.print("strName");
            os.print(" = ");
            os.print(FStruFormat.convertToString(strName));
            os.println(',');
        for(int ii = 0; ii < indent+2; ii++) os.print(' ');
        /* iDataTag */
            os.print("iDataTag");
            os.print(" = ");
            os.print(iDataTag.toString());
            os.println(',');
        for(int ii = 0; ii < indent+2; ii++) os.print(' ');
        /* strPortAllowPass */
            os.print("strPortAllowPass");
            os.print(" = ");
            os.print(FStruFormat.convertToString(strPortAllowPass));
            os.println(',');
        for(int ii = 0; ii < indent+2; ii++) os.print(' ');
        /* iPortIsolate */
            os.print("iPortIsolate");
            os.print(" = ");
            os.print(iPortIsolate.toString());
            os.println(',');
        for(int ii = 0; ii < indent+2; ii++) os.print(' ');
        /* result */
            os.print("result");
            os.print(" = ");
            os.print(result.toString());
            os.println(',');
        if(poiQinQType != null) {
        for(int ii = 0; ii < indent+2; ii++) os.print(' ');
        /* poiQinQType */
            os.print("poiQinQType");
            os.print(" = ");
            os.print(poiQinQType.toString());
            os.println(',');
        }
        if(poiDefaultType != null) {
        for(int ii = 0; ii < indent+2; ii++) os.print(' ');
        /* poiDefaultType */
            os.print("poiDefaultType");
            os.print(" = ");
            os.print(poiDefaultType.toString());
            os.println(',');
        }
        if(poVlanMappinglist != null) {
        for(int ii = 0; ii < indent+2; ii++) os.print(' ');
        /* poVlanMappinglist */
            os.print("poVlanMappinglist");
            os.print(" = ");
            // The nested list prints its own braces at indent+2, so its closing "}" lines up under
            // the field name.
            poVlanMappinglist.print(os, indent+2);
            os.println(',');
        }
        if(poVlanStackinglist != null) {
        for(int ii = 0; ii < indent+2; ii++) os.print(' ');
        /* poVlanStackinglist */
            os.print("poVlanStackinglist");
            os.print(" = ");
            poVlanStackinglist.print(os, indent+2);
            os.println(',');
        }
        if(poiVlanPriority != null) {
        for(int ii = 0; ii < indent+2; ii++) os.print(' ');
        /* poiVlanPriority */
            os.print("poiVlanPriority");
            os.print(" = ");
            os.print(poiVlanPriority.toString());
            // When this last optional field is present, its line ends with a bare newline. With no
            // optional fields set, the result line keeps its trailing comma.
            os.println();
        }
        for(int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print (PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString () {
        // Renders through print into a byte buffer. Closing the PrintStream flushes it before the
        // bytes are turned into a String in the platform default charset.
        ByteArrayOutputStream baos;
        baos = new ByteArrayOutputStream();
        PrintStream ps;
        ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
