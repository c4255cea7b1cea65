/*
 * Encodes, decodes and prints a request holding a userID, an sncID octet string, two BigInteger
 * flags, an attribute template, and two optional trailing integers. The mandatory fields go in a
 * fixed order that serialize and deserialize share. orderMode and xctype are appended only when
 * non-null, each under its own implicit tag: buildTag(0x2, 0) for orderMode and buildTag(0x2, 1)
 * for xctype. The distinct tags let the decoder tell which one is present. On decode, each tag is
 * tested with isNextOptional before the value is read. print writes a line for each optional field
 * only when it is set.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 根据sncID查询关联的CC列表
 */

public class QAsnGetWDMSNCAssociatedCCsReq implements FStruct {

    
    //int32
    public int userID = -1;

    
    //OCTET STRING
    public byte[] sncID;

    
    /**
     * Has no default value. It is handed straight to serializeInteger, and print calls toString on
     * it, so it needs a value before either is used.
     */
    public BigInteger bIncludeHighCCs;

    
    /**
     * Handled the same way as bIncludeHighCCs and encoded right after it. print also calls
     * toString on it.
     */
    public BigInteger bWipeOffVNE;

    
    /**
     * Always encoded, right after the two flags. The copy constructor builds a new template rather
     * than sharing this one.
     */
    public QAsnWDMCCExpectedTemplate attrTemplate = new QAsnWDMCCExpectedTemplate();

    

/**
 * Optional: null means it is not sent and not printed. Otherwise it is encoded under implicit tag
 * (0x2, 0).
 */
public BigInteger orderMode = null;

    

/**
 * Declared as Integer rather than int so that null can mark it as absent. When present, it is
 * boxed to BigInteger and sent under implicit tag (0x2, 1).
 */
public Integer xctype = null;
    
    public QAsnGetWDMSNCAssociatedCCsReq () {}

    
    /**
     * Copy constructor: the sncID bytes are copied into a new array, and attrTemplate is rebuilt.
     * The BigInteger and Integer fields share references with the source; since those types are
     * immutable, neither object can change the other through them.
     */
    public QAsnGetWDMSNCAssociatedCCsReq (QAsnGetWDMSNCAssociatedCCsReq arg) {
        
            this.userID = arg.userID;
        
            this.sncID = new byte[arg.sncID.length];
            System.arraycopy(arg.sncID, 0, this.sncID, 0, arg.sncID.length);
        
        
            this.bIncludeHighCCs = arg.bIncludeHighCCs;
        
        
            this.bWipeOffVNE = arg.bWipeOffVNE;
        
            this.attrTemplate = new QAsnWDMCCExpectedTemplate(arg.attrTemplate);
        
            if (arg.orderMode != null)
        	{
	         this.orderMode = arg.orderMode;
	        }
        
        
            if (arg.xctype != null)
        	{
	         this.xctype = arg.xctype;
	        }
        
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        
          enc.serializeOctetString(this.sncID);
        
        
          enc.serializeInteger(this.bIncludeHighCCs);
        
        
          enc.serializeInteger(this.bWipeOffVNE);
        
        this.attrTemplate.serialize(enc);
        
	    
        // orderMode and xctype carry different tags, so either one can be sent without the other
        // and the decoder still matches each value to its field.
        if (this.orderMode != null)
        {
            enc.setNextImplicit(Encoder.buildTag(0x2, 0));
	       enc.serializeInteger(this.orderMode);
        }
        
	 
        if (this.xctype != null)
        {
            // The Integer is boxed into a BigInteger because the encoder takes integers only in
            // that form.
            enc.setNextImplicit(Encoder.buildTag(0x2, 1));
	       enc.serializeInteger(BigInteger.valueOf(this.xctype));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        
        BigInteger bi = dec.deserializeInteger(); if (null != bi) userID = bi.intValue();
        
          this.sncID= dec.deserializeOctetString();
        
        
          this.bIncludeHighCCs= dec.deserializeInteger();
        
        
          this.bWipeOffVNE= dec.deserializeInteger();
        
        this.attrTemplate.deserialize(dec);
        
	
        // When this tag is absent, orderMode is left as it was, null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(0x2, 0)))	
        {
            dec.setNextImplicit(Decoder.buildTag(0x2, 0));
            this.orderMode = dec.deserializeInteger();
        }
        
 
        if (!dec.isNextOptional(Decoder.buildTag(0x2, 1)))	
        {
		// xctype is set to 0 before decoding. If the tag is present but the decoder yields no
		// integer, xctype ends as 0 instead of null, so print still shows it.
		this.xctype = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(0x2, 1));
            BigInteger bi1 = dec.deserializeInteger(); if (null != bi1) this.xctype = bi1.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Every field line ends with a comma except xctype's. When xctype is null, the last printed
     * line, from attrTemplate or orderMode, keeps its trailing comma.
     */
    public void print(java.io.PrintStream os, int off) {
        os.println("{ -- SEQUENCE --");
        int ii;
        
            for (ii = 0; ii < off + 2; ++ii) os.print(' ');
            os.print("userID = "); 
                os.print(this.userID);
                os.println(',');
        
            for (ii = 0; ii < off + 2; ++ii) os.print(' ');
            os.print("sncID = ");
                os.print(FStruFormat.convertToString(this.sncID));
                os.println(',');
            for (ii = 0; ii < off + 2; ++ii) os.print(' ');
            os.print("bIncludeHighCCs = ");
                os.print(this.bIncludeHighCCs.toString());
                os.println(',');
            for (ii = 0; ii < off + 2; ++ii) os.print(' ');
            os.print("bWipeOffVNE = ");
                os.print(this.bWipeOffVNE.toString());
                os.println(',');
        
            for (ii = 0; ii < off + 2; ++ii) os.print(' ');
            os.print("attrTemplate = "); this.attrTemplate.print(os, off+2);
            os.println(',');
        
            if (this.orderMode != null) {
                for (ii = 0; ii < off + 2; ++ii) os.print(' ');
                os.print("orderMode = ");
                os.print(this.orderMode.toString());
                os.println(',');
            }
       
            if (this.xctype != null) {
                for (ii = 0; ii < off + 2; ++ii) os.print(' ');
                os.print("xctype = ");
                os.print(this.xctype.toString());
                os.println();
            }
            for (ii = 0; ii < off; ++ii) os.print(' ');
            os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
