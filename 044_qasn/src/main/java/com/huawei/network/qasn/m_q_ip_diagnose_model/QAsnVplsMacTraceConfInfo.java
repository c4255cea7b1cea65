/*
 * Holds one configuration record and converts it to and from an FStruct encoded sequence. The
 * record has a resource key, a destination-MAC octet string, a nested trace-parameter structure
 * and three optional integers. serialize writes the fields in declaration order between
 * serializeSequence and finishedBy, and deserialize reads them back in that same order, so the two
 * methods must change together. Optional integers are written only when non-null, and print and
 * toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTracertParam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVplsMacTraceConfInfo
    implements FStruct
{
    public QAsnUniResID vsiKey;
    /**
     * Sent as a raw octet string; the default constructor leaves it null, so it is first assigned
     * by deserialize or by the caller.
     */
    public byte strDestinationMac[];
    /**
     * The three Integer fields are optional: null means absent, and serialize then writes nothing
     * for them.
     */
    public Integer poVlanID;
    public QAsnTracertParam param;
    public Integer poiMaxFailures;
    public Integer poisCreateHopsEntries;
    
    public QAsnVplsMacTraceConfInfo() 
    {
        // Nested structures are created empty so deserialize can fill them in place, while the
        // optional integers start out absent.
        vsiKey = new QAsnUniResID();
        poVlanID = null;
        param = new QAsnTracertParam();
        poiMaxFailures = null;
        poisCreateHopsEntries = null;
    }
    
    public QAsnVplsMacTraceConfInfo(QAsnVplsMacTraceConfInfo arg) 
    {
        // Nested fields go through their own copy constructors and the byte array into a fresh
        // array of equal length; arg.strDestinationMac must be non-null because its length is
        // read.
        vsiKey = new QAsnUniResID(arg.vsiKey);
        strDestinationMac = new byte[arg.strDestinationMac.length];
        System.arraycopy(arg.strDestinationMac, 0, strDestinationMac, 0, arg.strDestinationMac.length);
        // Optional values are Integer objects shared as they are; a null in arg leaves this field
        // at its default null.
        if (arg.poVlanID != null)
            poVlanID = arg.poVlanID;
        param = new QAsnTracertParam(arg.param);
        if (arg.poiMaxFailures != null)
            poiMaxFailures = arg.poiMaxFailures;
        if (arg.poisCreateHopsEntries != null)
            poisCreateHopsEntries = arg.poisCreateHopsEntries;
    }
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        // The returned handle marks the open sequence and is passed to finishedBy to close it
        // after the last field.
        int seq_nr = enc.serializeSequence();
        vsiKey.serialize(enc);
        enc.serializeOctetString(strDestinationMac);
        if (poVlanID != null) {
            // Each optional integer is written under its own implicit tag, with second argument 0,
            // 1 or 2, and deserialize checks for these same tags.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poVlanID.intValue()));
        }
        param.serialize(enc);
        if (poiMaxFailures != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poiMaxFailures.intValue()));
        }
        if (poisCreateHopsEntries != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poisCreateHopsEntries.intValue()));
        }
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Fields are read in exactly the order serialize writes them; changing one order without
        // the other breaks decoding.
        int seq_nr = dec.deserializeSequence();
        vsiKey.deserialize(dec);
        strDestinationMac = dec.deserializeOctetString();
        // A field is decoded only when isNextOptional returns false for its tag; otherwise it
        // keeps its current value, so an object reused for a second decode can keep a value from
        // the first.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Preset to 0 so that a null result from deserializeInteger yields 0 rather than null;
            // a value outside int range keeps only its low 32 bits, so 4294967301 (2^32+5) becomes
            // 5.
            poVlanID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            java.math.BigInteger bi=dec.deserializeInteger();
            if(null!=bi) poVlanID=bi.intValue();
        }
        param.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poiMaxFailures = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            java.math.BigInteger bi=dec.deserializeInteger();
            if(null!=bi) poiMaxFailures=bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poisCreateHopsEntries = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            java.math.BigInteger bi=dec.deserializeInteger();
            if(null!=bi) poisCreateHopsEntries=bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent)
    {
        // Each present field goes on its own line at indent+2 and ends with ',', except
        // poisCreateHopsEntries, which ends with a bare newline; absent optionals are skipped
        // entirely.
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
        os.print("vsiKey = ");
        vsiKey.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
        os.print("strDestinationMac = ");
        os.print(FStruFormat.convertToString(strDestinationMac));
        os.println(',');
        if (poVlanID != null) {
            for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
            os.print("poVlanID = ");
            os.print(poVlanID.toString());
            os.println(',');
        }
        for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
        os.print("param = ");
        param.print(os, indent + 2);
        os.println(',');
        if (poiMaxFailures != null) {
            for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
            os.print("poiMaxFailures = ");
            os.print(poiMaxFailures.toString());
            os.println(',');
        }
        if (poisCreateHopsEntries != null) {
            for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
            os.print("poisCreateHopsEntries = ");
            os.print(poisCreateHopsEntries.toString());
            os.println();
        }
        // The closing brace takes the caller's indent and has no newline, so an enclosing print
        // can append ',' right after it.
        for(int ii = 0; ii < indent; ii++) { os.print(' '); };
        os.print('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    public String toString()
    {
        // close flushes the PrintStream before the buffered bytes are turned into a String with
        // the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
