/*
 * Holds one MA record, converts it to and from an encoded SEQUENCE through the Encoder and
 * Decoder, and prints it as indented text. serialize writes the nine required fields, then the
 * nested rmepIDList and errorCode, then up to four optional fields, each under its own implicit
 * tag. deserialize must read them back in exactly that order. The optional fields stay null unless
 * they are set or decoded, and null is what marks them absent for serialize and print. The copy
 * constructor gives the copy its own byte arrays and nested objects, and it shares the BigInteger
 * values, which are immutable.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * private class for internal use only
 * The object class for MA.
 */
@Deprecated
public class AsnMAInfo implements FStruct {
    
    // MD名
    public byte[] name;
    
    // MD ID
    public BigInteger mdIndex;
    
    // MA ID
    public BigInteger maIndex;
    
    // ME ID
    public BigInteger serviceIndex;
    
    // VPN ID
    public BigInteger vpnID;
    
    // ME名
    public byte[] serviceName;
    
    //发送周期
    public BigInteger ccPeriod;
    
    //保留mep的数值
    public BigInteger rmepNum;
    
    //保留mep的列表
    public AsnRMEPIDList rmepIDList = new AsnRMEPIDList();
    
    //错误码
    public AsnSingleReturn errorCode = new AsnSingleReturn();
    
    //网络中ME的业务类型
    public BigInteger serviceType = null;
    
    //标准类型
    public BigInteger standardType = null;
    
    //MA对应的MEGType
    public BigInteger megType = null;
    
    //MA对应的MEGID
    public byte[] megID = null;
    
    public AsnMAInfo () {
    }
    
    /**
     * Reads name and serviceName without a null check, so arg must have both set. megID is checked
     * and stays null in the copy when arg has none. The nested list and error code go through
     * their own copy constructors, so the copy does not share those objects with arg.
     */
    public AsnMAInfo (AsnMAInfo arg) {
        name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, name, 0, arg.name.length);
        mdIndex = arg.mdIndex;
        maIndex = arg.maIndex;
        serviceIndex = arg.serviceIndex;
        vpnID = arg.vpnID;
        serviceName = new byte[arg.serviceName.length];
        System.arraycopy(arg.serviceName, 0, serviceName, 0, arg.serviceName.length);
        ccPeriod = arg.ccPeriod;
        rmepNum = arg.rmepNum;
        rmepIDList = new AsnRMEPIDList(arg.rmepIDList);
        errorCode = new AsnSingleReturn(arg.errorCode);
        serviceType = arg.serviceType;
        standardType = arg.standardType;
        megType = arg.megType;
        if (arg.megID != null) {
            megID = new byte[arg.megID.length];
            System.arraycopy(arg.megID, 0, megID, 0, arg.megID.length);
        }
    }
    
    public void serialize(Encoder enc) throws FStruException {
        // seq_nr identifies the open SEQUENCE, and finishedBy at the end closes it, so every field
        // written between the two calls lands inside it.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(name);
        enc.serializeInteger(mdIndex);
        enc.serializeInteger(maIndex);
        enc.serializeInteger(serviceIndex);
        enc.serializeInteger(vpnID);
        enc.serializeOctetString(serviceName);
        enc.serializeInteger(ccPeriod);
        enc.serializeInteger(rmepNum);
        rmepIDList.serialize(enc);
        errorCode.serialize(enc);

        // Each optional field is written only when it is non-null. setNextImplicit applies to the
        // very next value, so it must come directly before that field's serialize call. Each field
        // gets its own tag, built with 0 to 3 as the second argument, which lets the decoder tell
        // which fields are present. For example, an object with only megID set writes just the
        // value tagged (2,3) after errorCode.
        if (serviceType != null) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(serviceType);
        }

        if (standardType != null) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeInteger(standardType);
        }

        if (megType != null) {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            enc.serializeInteger(megType);
        }

        if (megID != null) {
            enc.setNextImplicit(Encoder.buildTag(2,3));
            enc.serializeOctetString(megID);
        }

        enc.finishedBy(seq_nr);
    }
    
    /**
     * Reads the fields in the same order serialize wrote them, so reordering either method breaks
     * the other. rmepIDList and errorCode decode into the objects already held in those fields.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        name = dec.deserializeOctetString();
        mdIndex = dec.deserializeInteger();
        maIndex = dec.deserializeInteger();
        serviceIndex = dec.deserializeInteger();
        vpnID = dec.deserializeInteger();
        serviceName = dec.deserializeOctetString();
        ccPeriod = dec.deserializeInteger();
        rmepNum = dec.deserializeInteger();
        rmepIDList.deserialize(dec);
        errorCode.deserialize(dec);

        // isNextOptional is asked for each optional tag in turn. When it returns true, the field
        // is skipped and keeps its current value, which is null on a freshly built object. The
        // tags are checked in ascending order, the same order serialize writes them. For example,
        // a record holding only standardType and megID skips serviceType and megType and reads the
        // other two.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            serviceType = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
            dec.setNextImplicit(Decoder.buildTag(2,1));
            standardType = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
            dec.setNextImplicit(Decoder.buildTag(2,2));
            megType = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
            dec.setNextImplicit(Decoder.buildTag(2,3));
            megID = dec.deserializeOctetString();
        }

        // Closes the SEQUENCE opened at the start. Its boolean result is ignored here, unlike in
        // the list classes, which loop on it.
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Prints an opening line, then one line per field indented by indent+2, then the closing brace
     * at indent. rmepIDList and errorCode print themselves with indent+2 as their base. Octet
     * strings go through FormatedOutputStream, and if writing one throws IOException, placeholder
     * text is printed instead and printing goes on. The required BigInteger fields are printed
     * with toString, so all of them must be set.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("name = ");
        try {
            (new FormatedOutputStream(os)).write(this.name);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("mdIndex = ");
        os.print(this.mdIndex.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("maIndex = ");
        os.print(this.maIndex.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("serviceIndex = ");
        os.print(this.serviceIndex.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("vpnID = ");
        os.print(this.vpnID.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("serviceName = ");
        try {
            (new FormatedOutputStream(os)).write(this.serviceName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("ccPeriod = ");
        os.print(this.ccPeriod.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("rmepNum = ");
        os.print(this.rmepNum.toString());
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("rmepIDList = ");
        this.rmepIDList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("errorCode = ");
        this.errorCode.print(os, indent + 2);
        os.println(',');
        // For each optional field, the name and value are printed only when non-null, but the
        // comma line after it is printed either way.
        if(this.serviceType != null) {
            for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("serviceType = ");
            os.print(this.serviceType.toString());
        }
        os.println(',');
        if(this.standardType != null) {
            for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("standardType = ");
            os.print(this.standardType.toString());
        }
        os.println(',');
        if(this.megType != null) {
            for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("megType = ");
            os.print(this.megType.toString());
        }
        os.println(',');
        if(this.megID != null) {
            for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("megID = ");
            try {
                (new FormatedOutputStream(os)).write(this.megID);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        // Ends the last field line so the closing brace starts on its own line at the caller's
        // indent.
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    
    /**
     * Prints a top-level record with no leading indent.
     */
    public void print(PrintStream os) {
        this.print(os,0);
    }
}
