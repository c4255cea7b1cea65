/*
 * Holds ten integers and a raw byte array attrValue, encoded as one fstru SEQUENCE. The integers
 * are written and read as INTEGERs in declaration order, and the bytes follow last as an OCTET
 * STRING. serialize and deserialize must keep the same member order. print renders every member on
 * its own indented line, with the bytes formatted by FStruFormat.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBGPUnknown implements FStruct {

    public int ebgpID;
    
    public int pathOrign;
    
    public int afi;
    
    public int safi;
    
    public int nlriPrefix;
    
    public int rdType;
    
    public int rdAdmin;
    
    public int routerID;
    
    public int nlriPrefixMaskLen;
    
    public int attrType;
    
    public byte[] attrValue;
    

    /**
    *  默认构造函数，将在构造后进行基本初始化
    */
    public QAsnBGPUnknown() {
		ebgpID = -1;
		pathOrign = -1;
		afi = -1;
		safi = -1;
		nlriPrefix = -1;
		rdType = -1;
		rdAdmin = -1;
		routerID = -1;
		nlriPrefixMaskLen = -1;
		// attrValue is not set here, so it stays null until it is assigned or decoded.
		attrType = -1;
    }
    
    /**
    *  复制构造函数，进行基本初始化
    */
     public QAsnBGPUnknown(QAsnBGPUnknown from) {
				
		ebgpID = from.ebgpID;
				
		pathOrign = from.pathOrign;
				
		afi = from.afi;
				
		safi = from.safi;
				
		nlriPrefix = from.nlriPrefix;
				
		rdType = from.rdType;
				
		rdAdmin = from.rdAdmin;
				
		routerID = from.routerID;
				
		nlriPrefixMaskLen = from.nlriPrefixMaskLen;
				
		attrType = from.attrType;
				
		// The bytes go into a new array, so changing one object's attrValue contents leaves the
		// other's alone; a null source leaves attrValue null.
		if (from.attrValue != null) {
		attrValue = new byte[from.attrValue.length];
		System.arraycopy(from.attrValue, 0, attrValue, 0, from.attrValue.length);
		}
			
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();

	    		// Each int is widened with BigInteger.valueOf, so the -1 defaults are written as
	    		// negative integers.
	    		enc.serializeInteger(BigInteger.valueOf(ebgpID));

		enc.serializeInteger(BigInteger.valueOf(pathOrign));

		enc.serializeInteger(BigInteger.valueOf(afi));

		enc.serializeInteger(BigInteger.valueOf(safi));

		enc.serializeInteger(BigInteger.valueOf(nlriPrefix));

		enc.serializeInteger(BigInteger.valueOf(rdType));

		enc.serializeInteger(BigInteger.valueOf(rdAdmin));

		enc.serializeInteger(BigInteger.valueOf(routerID));

		enc.serializeInteger(BigInteger.valueOf(nlriPrefixMaskLen));

		enc.serializeInteger(BigInteger.valueOf(attrType));
						
				// The octet string comes after all ten integers, and deserialize reads it last to
				// match.
				enc.serializeOctetString(attrValue);

        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        BigInteger value;
        int seqNr = dec.deserializeSequence();

        value = dec.deserializeInteger();
        // A null result keeps the earlier value, -1 after default construction. Larger numbers are
        // cut to their low 32 bits by intValue.
        if ( null != value)
        ebgpID = value.intValue();
                

        value = dec.deserializeInteger();
        if ( null != value)
        pathOrign = value.intValue();
                

        value = dec.deserializeInteger();
        if ( null != value)
        afi = value.intValue();
                

        value = dec.deserializeInteger();
        if ( null != value)
        safi = value.intValue();
                

        value = dec.deserializeInteger();
        if ( null != value)
        nlriPrefix = value.intValue();
                

        value = dec.deserializeInteger();
        if ( null != value)
        rdType = value.intValue();
                

        value = dec.deserializeInteger();
        if ( null != value)
        rdAdmin = value.intValue();
                

        value = dec.deserializeInteger();
        if ( null != value)
        routerID = value.intValue();
                

        value = dec.deserializeInteger();
        if ( null != value)
        nlriPrefixMaskLen = value.intValue();
                

        value = dec.deserializeInteger();
        if ( null != value)
        attrType = value.intValue();
                // Runs whatever value held, because the if above governs only attrType. It
                // replaces attrValue outright with the array from the decoder.
                attrValue = dec.deserializeOctetString();
                
        // Closes the sequence opened at the start using its number.
        dec.finishedBy(seqNr);
    }

    public void print(PrintStream os, int indent) {
        int i;
        os.println("{ -- SEQUENCE --");

        
        // Members are indented two spaces past the caller's indent, and every one but attrValue
        // ends its line with a comma.
        for (i = 0; i < indent + 2; i++) os.print(' ');
        os.print("ebgpID = ");
				os.print(ebgpID);

        os.println(',');
                
        for (i = 0; i < indent + 2; i++) os.print(' ');
        os.print("pathOrign = ");
				os.print(pathOrign);

        os.println(',');
                
        for (i = 0; i < indent + 2; i++) os.print(' ');
        os.print("afi = ");
				os.print(afi);

        os.println(',');
                
        for (i = 0; i < indent + 2; i++) os.print(' ');
        os.print("safi = ");
				os.print(safi);

        os.println(',');
                
        for (i = 0; i < indent + 2; i++) os.print(' ');
        os.print("nlriPrefix = ");
				os.print(nlriPrefix);

        os.println(',');
                
        for (i = 0; i < indent + 2; i++) os.print(' ');
        os.print("rdType = ");
				os.print(rdType);

        os.println(',');
                
        for (i = 0; i < indent + 2; i++) os.print(' ');
        os.print("rdAdmin = ");
				os.print(rdAdmin);

        os.println(',');
                
        for (i = 0; i < indent + 2; i++) os.print(' ');
        os.print("routerID = ");
				os.print(routerID);

        os.println(',');
                
        for (i = 0; i < indent + 2; i++) os.print(' ');
        os.print("nlriPrefixMaskLen = ");
				os.print(nlriPrefixMaskLen);

        os.println(',');
                
        for (i = 0; i < indent + 2; i++) os.print(' ');
        os.print("attrType = ");
				os.print(attrType);

        os.println(',');
                
        for (i = 0; i < indent + 2; i++) os.print(' ');
        os.print("attrValue = ");
				// The bytes go through FStruFormat.convertToString because PrintStream.print on an
				// array would show only its type and hash code.
				os.print(FStruFormat.convertToString(attrValue));
	
        os.println();
                
        for (i = 0; i < indent; i++) os.print(' ');
        // No newline after the brace, so an enclosing list can append its comma or newline
        // directly.
        os.print('}');
    }

    public void print(PrintStream os) {
        int indent = 0;
        print(os, indent);
    }
    
     /**
      * Captures print output at indent 0 in a byte buffer. Closing the PrintStream flushes it
      * before conversion with the platform default charset.
      */
     public String toString() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(os);	
        print(ps);
        ps.close();
        return os.toString();
	}

}
