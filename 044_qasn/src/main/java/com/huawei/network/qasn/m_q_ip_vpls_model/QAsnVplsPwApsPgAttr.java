/*
 * Holds one record made of a QAsnUniResID key, a byte-array name, nine int settings, two
 * QAsnVplsApsPwAttr values and two optional trailing fields. serialize writes these as one
 * sequence in declaration order, and deserialize reads them back in exactly that order, so the two
 * methods must change together. The optional fields are written only when non-null, each under its
 * own implicit tag, and deserialize fills them only when the decoder finds them. print renders
 * every field as an indented name = value line, and toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVplsPwApsPgAttr implements FStruct {

    public QAsnUniResID oApsKey;

   public byte[] strPGName;

   public int iApsID;

   public int iApsBindType;

   public int iProctectType;

   public int iProtectMode;

   public int iEnable;

   public int iSwitchMode;

   public int iRvtMode;

   public int iRvtTime;

   public int iDelayTime;

   public QAsnVplsApsPwAttr oWorkPwAttr;

   public QAsnVplsApsPwAttr oProtectPwAttr;

/**
 * 保留字段
 * 
 */
   public QAsnNVSList poExAttrList;

/**
 * 参数掩码
 * 
 */
   public Integer poOperMask;


    /**
     * Every int setting starts at -1, which serialize writes as is unless it has been overwritten,
     * and which deserialize keeps for any integer the decoder returns as null. strPGName is left
     * null here, and the copy constructor reads its length, so it must be set before an instance
     * is copied.
     */
    public QAsnVplsPwApsPgAttr() {
        oApsKey = new QAsnUniResID();
	iApsID = -1;
	iApsBindType = -1;
	iProctectType = -1;
	iProtectMode = -1;
	iEnable = -1;
	iSwitchMode = -1;
	iRvtMode = -1;
	iRvtTime = -1;
	iDelayTime = -1;
        oWorkPwAttr = new QAsnVplsApsPwAttr();
        oProtectPwAttr = new QAsnVplsApsPwAttr();
        poExAttrList = null;
        poOperMask = null;
     }

    /**
     * Builds new key and pw attribute objects from pvalue's through their copy constructors and
     * copies the name bytes into a fresh array. poOperMask is an immutable Integer, so sharing the
     * reference is enough; both optional fields stay null when pvalue's are null.
     */
    public QAsnVplsPwApsPgAttr(QAsnVplsPwApsPgAttr pvalue) {
        oApsKey = new QAsnUniResID(pvalue.oApsKey);
        strPGName = new byte[pvalue.strPGName.length];
        System.arraycopy(pvalue.strPGName, 0, this.strPGName, 0, pvalue.strPGName.length);
        iApsID = pvalue.iApsID;
        iApsBindType = pvalue.iApsBindType;
        iProctectType = pvalue.iProctectType;
        iProtectMode = pvalue.iProtectMode;
        iEnable = pvalue.iEnable;
        iSwitchMode = pvalue.iSwitchMode;
        iRvtMode = pvalue.iRvtMode;
        iRvtTime = pvalue.iRvtTime;
        iDelayTime = pvalue.iDelayTime;
        oWorkPwAttr = new QAsnVplsApsPwAttr(pvalue.oWorkPwAttr);
        oProtectPwAttr = new QAsnVplsApsPwAttr(pvalue.oProtectPwAttr);
        if(pvalue.poExAttrList != null)
            this.poExAttrList = new QAsnNVSList(pvalue.poExAttrList);
        if(pvalue.poOperMask != null)
            this.poOperMask = pvalue.poOperMask;
    }

    /**
     * Field order here is the wire order that deserialize expects, so a field added or moved here
     * must be added or moved there too. seq_nr identifies the opened sequence and must be passed
     * to finishedBy after the last field.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        oApsKey.serialize(enc);

        enc.serializeOctetString(strPGName);

        // Each int is widened to a BigInteger, so an unset field goes out as -1.
        enc.serializeInteger(BigInteger.valueOf(iApsID));

        enc.serializeInteger(BigInteger.valueOf(iApsBindType));

        enc.serializeInteger(BigInteger.valueOf(iProctectType));

        enc.serializeInteger(BigInteger.valueOf(iProtectMode));

        enc.serializeInteger(BigInteger.valueOf(iEnable));

        enc.serializeInteger(BigInteger.valueOf(iSwitchMode));

        enc.serializeInteger(BigInteger.valueOf(iRvtMode));

        enc.serializeInteger(BigInteger.valueOf(iRvtTime));

        enc.serializeInteger(BigInteger.valueOf(iDelayTime));

        oWorkPwAttr.serialize(enc);

        oProtectPwAttr.serialize(enc);

        // A null optional field writes nothing; a present one is written under the tag built from
        // (2, 0), and deserialize looks for that same tag with isNextOptional.
        if(poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }

        if(poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }

        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        // Decodes into the key and pw attribute objects already held by this instance, so those
        // must have been created, as both constructors do.
        int seq_nr = dec.deserializeSequence();
        BigInteger tmp;

        
        oApsKey.deserialize(dec);
		
        strPGName = dec.deserializeOctetString();
        
        // A null integer from the decoder leaves the field at its previous value, which is -1
        // after the default constructor.
        tmp = dec.deserializeInteger();
	if( null != tmp)
        iApsID = tmp.intValue();
        
        tmp = dec.deserializeInteger();
	if( null != tmp)
        iApsBindType = tmp.intValue();
        
        tmp = dec.deserializeInteger();
	if( null != tmp)
        iProctectType = tmp.intValue();
        
        tmp = dec.deserializeInteger();
	if( null != tmp)
        iProtectMode = tmp.intValue();
        
        tmp = dec.deserializeInteger();
	if( null != tmp)
        iEnable = tmp.intValue();
        
        tmp = dec.deserializeInteger();
	if( null != tmp)
        iSwitchMode = tmp.intValue();
        
        tmp = dec.deserializeInteger();
	if( null != tmp)
        iRvtMode = tmp.intValue();
        
        tmp = dec.deserializeInteger();
	if( null != tmp)
        iRvtTime = tmp.intValue();
        
        tmp = dec.deserializeInteger();
	if( null != tmp)
        iDelayTime = tmp.intValue();
        
        oWorkPwAttr.deserialize(dec);
		
        oProtectPwAttr.deserialize(dec);
		
        // When isNextOptional returns false for tag (2, 0), a new list is created and decoded
        // under that implicit tag; otherwise poExAttrList keeps its current value.
        if(dec.isNextOptional(Decoder.buildTag(2, 0)) == false) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }

        if(dec.isNextOptional(Decoder.buildTag(2, 1)) == false) {
            // poOperMask is set to 0 first, so a field that is present but whose integer decodes
            // to null ends up as 0 rather than null.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            tmp = dec.deserializeInteger();
	    if( null != tmp)
            poOperMask = tmp.intValue();
        }

        // Closes the sequence opened at the start with the number deserializeSequence returned.
        dec.finishedBy(seq_nr);

    }

    /**
     * With indent 0, the output is the header line, then each field as two spaces, name = value, a
     * comma and a newline. Nested values print at indent 2, and the closing brace is written at
     * the caller's indent with no newline after it.
     */
    public void print(PrintStream os, int indent) {
        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("oApsKey = ");
        oApsKey.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("strPGName = ");
        // FStruFormat.convertToString turns the byte array into text rather than printing the
        // array reference.
        os.print(FStruFormat.convertToString(strPGName));
        os.println(',');

        for (ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("iApsID = ");
        os.print(iApsID);
        os.println(',');

        for (ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("iApsBindType = ");
        os.print(iApsBindType);
        os.println(',');

        for (ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("iProctectType = ");
        os.print(iProctectType);
        os.println(',');

        for (ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("iProtectMode = ");
        os.print(iProtectMode);
        os.println(',');

        for (ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("iEnable = ");
        os.print(iEnable);
        os.println(',');

        for (ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("iSwitchMode = ");
        os.print(iSwitchMode);
        os.println(',');

        for (ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("iRvtMode = ");
        os.print(iRvtMode);
        os.println(',');

        for (ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("iRvtTime = ");
        os.print(iRvtTime);
        os.println(',');

        for (ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("iDelayTime = ");
        os.print(iDelayTime);
        os.println(',');

        for (ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("oWorkPwAttr = ");
        oWorkPwAttr.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("oProtectPwAttr = ");
        oProtectPwAttr.print(os, indent + 2);
        os.println(',');

        // Optional fields are printed only when non-null, and poOperMask ends its line without a
        // comma.
        if(poExAttrList != null) {
            for (ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if(poOperMask != null) {
            for (ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println();
        }

        for (ii = 0; ii < (indent); ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream ps) {
        print(ps, 0);
    }

    /**
     * Both the PrintStream and the buffer's toString use the platform default charset, so the
     * bytes round-trip to the same text.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
