/*
 * Holds one record of eleven mandatory fields and twelve optional fields, and moves it to and from
 * an encoder or decoder stream as a single sequence. serialize writes the mandatory fields in
 * declaration order, then each non-null optional field under its own tag (2, 0) to (2, 11).
 * deserialize reads them back in the same order. print renders the same fields as an indented text
 * block, and toString captures that text. Any change to field order or tag indexes must be made in
 * both serialize and deserialize, or encoded data will no longer decode.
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
import net.quarania.util.FStruFormat;

/**
 * The following shows the definition of QAsnPwCesAttr.
 */
public class QAsnPwCesAttr implements FStruct
{
    /**
     * Fields from rtp to underRunAlarm are mandatory: they are written and read on every call, in
     * declaration order, without a tag. The no-argument constructor sets each int among them to
     * -1.
     */
    public int rtp;
    
    public int jitter;
    
    public int latency;
    
    public int clkMode;
    
    public int emulPara;
    
    public int emulSlotNum;
    
    public int encClkMode;
    
    public int tdmType;
    
    public int tdmEncapNumber;
    
    /**
     * Raw octets, written and read as an octet string. The field starts as null.
     */
    public byte[] idleCode;
    
    public int underRunAlarm;
    
    /**
     * Optional fields from here on are null when absent. Each one is bound to tag (2, n), where n
     * runs 0 to 11 in declaration order.
     */
    public Integer level;
    
    public Integer poOperBit;
    
    public Integer poLmrBitEnable;
    
    public Integer poEnterRBit;
    
    public Integer poQuitRBit;
    
    public Integer poSeqNumberMode;
    
    public Integer poCompress;
    
    public Integer poRxSsrcId;
    
    public Integer poTxSsrcId;
    
    public Integer poRtpPayloadType;
    
    public QAsnNVSList poExAttrList;
    
    public Integer poClkRevertiveMode;
    
    
    /**
     * Every optional field starts as null, so a fresh object serializes only its mandatory fields.
     */
    public QAsnPwCesAttr() {
       	rtp = -1;
       	jitter = -1;
       	latency = -1;
       	clkMode = -1;
       	emulPara = -1;
       	emulSlotNum = -1;
       	encClkMode = -1;
       	tdmType = -1;
       	tdmEncapNumber = -1;
       	underRunAlarm = -1;
        level = null;
        poOperBit = null;
        poLmrBitEnable = null;
        poEnterRBit = null;
        poQuitRBit = null;
        poSeqNumberMode = null;
        poCompress = null;
        poRxSsrcId = null;
        poTxSsrcId = null;
        poRtpPayloadType = null;
        poExAttrList = null;
        poClkRevertiveMode = null;
    }
    
    /**
     * Integer values are immutable, so sharing the reference is enough. idleCode is copied into a
     * new array, so writing to the copy's bytes leaves the source unchanged. poExAttrList goes
     * through QAsnNVSList's own copy constructor.
     */
    public QAsnPwCesAttr(QAsnPwCesAttr arg) {
       	rtp = arg.rtp;
       	jitter = arg.jitter;
       	latency = arg.latency;
       	clkMode = arg.clkMode;
       	emulPara = arg.emulPara;
       	emulSlotNum = arg.emulSlotNum;
       	encClkMode = arg.encClkMode;
       	tdmType = arg.tdmType;
       	tdmEncapNumber = arg.tdmEncapNumber;
        // A null idleCode in the source leaves the copy's idleCode null.
        if(arg.idleCode != null) {
            idleCode = new byte[arg.idleCode.length];
            System.arraycopy(arg.idleCode, 0, idleCode, 0, arg.idleCode.length);
        }
       	underRunAlarm = arg.underRunAlarm;
        if(arg.level != null)
            level = arg.level;
        if(arg.poOperBit != null)
            poOperBit = arg.poOperBit;
        if(arg.poLmrBitEnable != null)
            poLmrBitEnable = arg.poLmrBitEnable;
        if(arg.poEnterRBit != null)
            poEnterRBit = arg.poEnterRBit;
        if(arg.poQuitRBit != null)
            poQuitRBit = arg.poQuitRBit;
        if(arg.poSeqNumberMode != null)
            poSeqNumberMode = arg.poSeqNumberMode;
        if(arg.poCompress != null)
            poCompress = arg.poCompress;
        if(arg.poRxSsrcId != null)
            poRxSsrcId = arg.poRxSsrcId;
        if(arg.poTxSsrcId != null)
            poTxSsrcId = arg.poTxSsrcId;
        if(arg.poRtpPayloadType != null)
            poRtpPayloadType = arg.poRtpPayloadType;
        if(arg.poExAttrList != null)
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        if(arg.poClkRevertiveMode != null)
            poClkRevertiveMode = arg.poClkRevertiveMode;
    }


    public void serialize (Encoder enc)
    throws FStruException {
        // Opens the sequence; the returned number must be passed to finishedBy after the last
        // element is written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(rtp));
        enc.serializeInteger(BigInteger.valueOf(jitter));
        enc.serializeInteger(BigInteger.valueOf(latency));
        enc.serializeInteger(BigInteger.valueOf(clkMode));
        enc.serializeInteger(BigInteger.valueOf(emulPara));
        enc.serializeInteger(BigInteger.valueOf(emulSlotNum));
        enc.serializeInteger(BigInteger.valueOf(encClkMode));
        enc.serializeInteger(BigInteger.valueOf(tdmType));
        enc.serializeInteger(BigInteger.valueOf(tdmEncapNumber));
        enc.serializeOctetString(idleCode);
        enc.serializeInteger(BigInteger.valueOf(underRunAlarm));
        // setNextImplicit applies the tag to the next value written only, so it must come directly
        // before that value. A wrong index would make the reader in deserialize skip or misread
        // the field.
        if(level != null) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(BigInteger.valueOf(level.intValue()));
        }
        if(poOperBit != null) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeInteger(BigInteger.valueOf(poOperBit.intValue()));
        }
        if(poLmrBitEnable != null) {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            enc.serializeInteger(BigInteger.valueOf(poLmrBitEnable.intValue()));
        }
        if(poEnterRBit != null) {
            enc.setNextImplicit(Encoder.buildTag(2,3));
            enc.serializeInteger(BigInteger.valueOf(poEnterRBit.intValue()));
        }
        if(poQuitRBit != null) {
            enc.setNextImplicit(Encoder.buildTag(2,4));
            enc.serializeInteger(BigInteger.valueOf(poQuitRBit.intValue()));
        }
        if(poSeqNumberMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2,5));
            enc.serializeInteger(BigInteger.valueOf(poSeqNumberMode.intValue()));
        }
        if(poCompress != null) {
            enc.setNextImplicit(Encoder.buildTag(2,6));
            enc.serializeInteger(BigInteger.valueOf(poCompress.intValue()));
        }
        if(poRxSsrcId != null) {
            enc.setNextImplicit(Encoder.buildTag(2,7));
            enc.serializeInteger(BigInteger.valueOf(poRxSsrcId.intValue()));
        }
        if(poTxSsrcId != null) {
            enc.setNextImplicit(Encoder.buildTag(2,8));
            enc.serializeInteger(BigInteger.valueOf(poTxSsrcId.intValue()));
        }
        if(poRtpPayloadType != null) {
            enc.setNextImplicit(Encoder.buildTag(2,9));
            enc.serializeInteger(BigInteger.valueOf(poRtpPayloadType.intValue()));
        }
        // The nested list serializes itself under tag (2, 10), as one element of this sequence.
        if(poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,10));
            poExAttrList.serialize(enc);
        }
        if(poClkRevertiveMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2,11));
            enc.serializeInteger(BigInteger.valueOf(poClkRevertiveMode.intValue()));
        }
        // Closes the sequence opened above with the same number.
        enc.finishedBy(seq_nr);
    }

    public void deserialize (Decoder dec)
    	throws FStruException {
        // Reads elements in exactly the order serialize writes them.
        int seq_nr = dec.deserializeSequence();
        
        BigInteger rtpValue = dec.deserializeInteger();
        // If the decoder returns null, the field keeps its current value, for example -1 on a
        // freshly built object. intValue keeps only the low 32 bits, so 4294967301 (2^32 + 5)
        // would become 5.
        if(null != rtpValue) rtp = rtpValue.intValue();
        
        BigInteger jitterValue = dec.deserializeInteger();
        if(null != jitterValue) jitter = jitterValue.intValue();
        
        BigInteger latencyValue = dec.deserializeInteger();
        if(null != latencyValue) latency = latencyValue.intValue();
        
        BigInteger clkModeValue = dec.deserializeInteger();
        if(null != clkModeValue) clkMode = clkModeValue.intValue();
        
        BigInteger emulParaValue = dec.deserializeInteger();
        if(null != emulParaValue) emulPara = emulParaValue.intValue();
        
        BigInteger emulSlotNumValue = dec.deserializeInteger();
        if(null != emulSlotNumValue) emulSlotNum = emulSlotNumValue.intValue();
        
        BigInteger encClkModeValue = dec.deserializeInteger();
        if(null != encClkModeValue) encClkMode = encClkModeValue.intValue();
        
        BigInteger tdmTypeValue = dec.deserializeInteger();
        if(null != tdmTypeValue) tdmType = tdmTypeValue.intValue();
        
        BigInteger tdmEncapNumberValue = dec.deserializeInteger();
        if(null != tdmEncapNumberValue) tdmEncapNumber = tdmEncapNumberValue.intValue();
        
        // idleCode is replaced by whatever the decoder returns, even on a reused object.
        idleCode = dec.deserializeOctetString();
        
        BigInteger underRunAlarmValue = dec.deserializeInteger();
        if(null != underRunAlarmValue) underRunAlarm = underRunAlarmValue.intValue();
        
        // The optional field is read only when isNextOptional returns false for its tag; otherwise
        // the field is not touched. On a reused object, an optional field absent from the input
        // keeps its old value rather than being reset to null.
        if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
            // The placeholder makes the field non-null once its tag matched. If the integer then
            // decodes as null, the field ends as 0, not null.
            level = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,0));
            BigInteger levelValue = dec.deserializeInteger();
            if(null != levelValue) level = levelValue.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
            poOperBit = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,1));
            BigInteger poOperBitValue = dec.deserializeInteger();
            if(null != poOperBitValue) poOperBit = poOperBitValue.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,2))) {
            poLmrBitEnable = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,2));
            BigInteger poLmrBitEnableValue = dec.deserializeInteger();
            if(null != poLmrBitEnableValue) poLmrBitEnable = poLmrBitEnableValue.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,3))) {
            poEnterRBit = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,3));
            BigInteger poEnterRBitValue = dec.deserializeInteger();
            if(null != poEnterRBitValue) poEnterRBit = poEnterRBitValue.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,4))) {
            poQuitRBit = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,4));
            BigInteger poQuitRBitValue = dec.deserializeInteger();
            if(null != poQuitRBitValue) poQuitRBit = poQuitRBitValue.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,5))) {
            poSeqNumberMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,5));
            BigInteger poSeqNumberModeValue = dec.deserializeInteger();
            if(null != poSeqNumberModeValue) poSeqNumberMode = poSeqNumberModeValue.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,6))) {
            poCompress = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,6));
            BigInteger poCompressValue = dec.deserializeInteger();
            if(null != poCompressValue) poCompress = poCompressValue.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,7))) {
            poRxSsrcId = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,7));
            BigInteger poRxSsrcIdValue = dec.deserializeInteger();
            if(null != poRxSsrcIdValue) poRxSsrcId = poRxSsrcIdValue.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,8))) {
            poTxSsrcId = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,8));
            BigInteger poTxSsrcIdValue = dec.deserializeInteger();
            if(null != poTxSsrcIdValue) poTxSsrcId = poTxSsrcIdValue.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,9))) {
            poRtpPayloadType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,9));
            BigInteger poRtpPayloadTypeValue = dec.deserializeInteger();
            if(null != poRtpPayloadTypeValue) poRtpPayloadType = poRtpPayloadTypeValue.intValue();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,10))) {
            // A fresh empty list is created and then filled by its own deserialize, which consumes
            // the nested elements under tag (2, 10).
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,10));
            poExAttrList.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,11))) {
            poClkRevertiveMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,11));
            BigInteger poClkRevertiveModeValue = dec.deserializeInteger();
            if(null != poClkRevertiveModeValue) poClkRevertiveMode = poClkRevertiveModeValue.intValue();
        }
        // Closes the sequence opened at the start; all twelve optional checks must run before
        // this.
        dec.finishedBy(seq_nr);
    }

    /**
     * The opening brace is printed at the caller's cursor position. Fields are indented by
     * indent+2 spaces and the closing brace by indent spaces, with no newline after it. For
     * example, indent 4 puts field names at column 6 and the closing brace at column 4.
     */
    public void print (PrintStream s, int indent) {
        s.println("{ -- SEQUENCE --");
        for(int i = 0; i < indent+2; i++)
            s.print(' ');
        s.print("rtp");
        s.print(" = ");
        s.print(rtp);
        s.println(',');
        for(int i = 0; i < indent+2; i++)
            s.print(' ');
        s.print("jitter");
        s.print(" = ");
        s.print(jitter);
        s.println(',');
        for(int i = 0; i < indent+2; i++)
            s.print(' ');
        s.print("latency");
        s.print(" = ");
        s.print(latency);
        s.println(',');
        for(int i = 0; i < indent+2; i++)
            s.print(' ');
        s.print("clkMode");
        s.print(" = ");
        s.print(clkMode);
        s.println(',');
        for(int i = 0; i < indent+2; i++)
            s.print(' ');
        s.print("emulPara");
        s.print(" = ");
        s.print(emulPara);
        s.println(',');
        for(int i = 0; i < indent+2; i++)
            s.print(' ');
        s.print("emulSlotNum");
        s.print(" = ");
        s.print(emulSlotNum);
        s.println(',');
        for(int i = 0; i < indent+2; i++)
            s.print(' ');
        s.print("encClkMode");
        s.print(" = ");
        s.print(encClkMode);
        s.println(',');
        for(int i = 0; i < indent+2; i++)
            s.print(' ');
        s.print("tdmType");
        s.print(" = ");
        s.print(tdmType);
        s.println(',');
        for(int i = 0; i < indent+2; i++)
            s.print(' ');
        s.print("tdmEncapNumber");
        s.print(" = ");
        s.print(tdmEncapNumber);
        s.println(',');
        for(int i = 0; i < indent+2; i++)
            s.print(' ');
        s.print("idleCode");
        s.print(" = ");
        // FStruFormat renders the byte array as text.
        s.print(FStruFormat.convertToString(idleCode));
        s.println(',');
        for(int i = 0; i < indent+2; i++)
            s.print(' ');
        s.print("underRunAlarm");
        s.print(" = ");
        s.print(underRunAlarm);
        s.println(',');
        // Optional fields appear only when non-null, so the printed block lists exactly what
        // serialize would write.
        if(level != null) {
            for(int i = 0; i < indent+2; i++)
                s.print(' ');
            s.print("level");
            s.print(" = ");
            s.print(level.toString());
            s.println(',');
        }
        if(poOperBit != null) {
            for(int i = 0; i < indent+2; i++)
                s.print(' ');
            s.print("poOperBit");
            s.print(" = ");
            s.print(poOperBit.toString());
            s.println(',');
        }
        if(poLmrBitEnable != null) {
            for(int i = 0; i < indent+2; i++)
                s.print(' ');
            s.print("poLmrBitEnable");
            s.print(" = ");
            s.print(poLmrBitEnable.toString());
            s.println(',');
        }
        if(poEnterRBit != null) {
            for(int i = 0; i < indent+2; i++)
                s.print(' ');
            s.print("poEnterRBit");
            s.print(" = ");
            s.print(poEnterRBit.toString());
            s.println(',');
        }
        if(poQuitRBit != null) {
            for(int i = 0; i < indent+2; i++)
                s.print(' ');
            s.print("poQuitRBit");
            s.print(" = ");
            s.print(poQuitRBit.toString());
            s.println(',');
        }
        if(poSeqNumberMode != null) {
            for(int i = 0; i < indent+2; i++)
                s.print(' ');
            s.print("poSeqNumberMode");
            s.print(" = ");
            s.print(poSeqNumberMode.toString());
            s.println(',');
        }
        if(poCompress != null) {
            for(int i = 0; i < indent+2; i++)
                s.print(' ');
            s.print("poCompress");
            s.print(" = ");
            s.print(poCompress.toString());
            s.println(',');
        }
        if(poRxSsrcId != null) {
            for(int i = 0; i < indent+2; i++)
                s.print(' ');
            s.print("poRxSsrcId");
            s.print(" = ");
            s.print(poRxSsrcId.toString());
            s.println(',');
        }
        if(poTxSsrcId != null) {
            for(int i = 0; i < indent+2; i++)
                s.print(' ');
            s.print("poTxSsrcId");
            s.print(" = ");
            s.print(poTxSsrcId.toString());
            s.println(',');
        }
        if(poRtpPayloadType != null) {
            for(int i = 0; i < indent+2; i++)
                s.print(' ');
            s.print("poRtpPayloadType");
            s.print(" = ");
            s.print(poRtpPayloadType.toString());
            s.println(',');
        }
        if(poExAttrList != null) {
            for(int i = 0; i < indent+2; i++)
                s.print(' ');
            s.print("poExAttrList");
            s.print(" = ");
            // The nested list gets indent+2, so its closing brace lines up with the poExAttrList
            // name above it.
            poExAttrList.print(s,indent+2);
            s.println(',');
        }
        if(poClkRevertiveMode != null) {
            for(int i = 0; i < indent+2; i++)
                s.print(' ');
            s.print("poClkRevertiveMode");
            s.print(" = ");
            s.print(poClkRevertiveMode.toString());
            // This last field ends its line without a comma.
            s.println();
        }
        for(int i = 0; i < indent; i++)
        	s.print(' ');
        s.print('}');
    }
    public void print (PrintStream s) {
        print(s, 0);
    }

    public String toString() {
        // print's output is collected in memory. close flushes the PrintStream before the bytes
        // are turned into a String with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
