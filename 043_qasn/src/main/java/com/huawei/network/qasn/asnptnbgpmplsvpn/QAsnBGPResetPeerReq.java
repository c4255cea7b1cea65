/*
 * Carries four integers, userID, neID, ebgpID and peerIP, as one fstru SEQUENCE. serialize writes
 * them as INTEGERs in that fixed order and deserialize reads them back in the same order, so the
 * two methods must change together. Fields start at -1, the copy constructor copies all four, and
 * print and toString render them as indented text.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBGPResetPeerReq implements FStruct {

    public int userID;
    
    public int neID;
    
    public int ebgpID;
    
    public int peerIP;
    

    /**
    *  默认构造函数，将在构造后进行基本初始化
    */
    public QAsnBGPResetPeerReq() {
		// -1 is the value a field keeps when it is never assigned, or when deserialize receives
		// null for it.
		userID = -1;
		neID = -1;
		ebgpID = -1;
		peerIP = -1;
    }
    
    /**
    *  复制构造函数，进行基本初始化
    */
     public QAsnBGPResetPeerReq(QAsnBGPResetPeerReq from) {
				
		userID = from.userID;
				
		neID = from.neID;
				
		ebgpID = from.ebgpID;
				
		peerIP = from.peerIP;
			
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();

	    		// Each int is widened to a BigInteger, so the -1 default is encoded as a negative
	    		// integer.
	    		enc.serializeInteger(BigInteger.valueOf(userID));

		enc.serializeInteger(BigInteger.valueOf(neID));

		enc.serializeInteger(BigInteger.valueOf(ebgpID));

		enc.serializeInteger(BigInteger.valueOf(peerIP));
					
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        BigInteger value;
        int seqNr = dec.deserializeSequence();

        value = dec.deserializeInteger();
        // A null result leaves the field at its earlier value. A non-null result is cut to its low
        // 32 bits by intValue, so 2^32 + 5 is read as 5.
        if ( null != value)
        userID = value.intValue();
                

        value = dec.deserializeInteger();
        if ( null != value)
        neID = value.intValue();
                

        value = dec.deserializeInteger();
        if ( null != value)
        ebgpID = value.intValue();
                

        value = dec.deserializeInteger();
        if ( null != value)
        peerIP = value.intValue();
                
        // Closes the sequence using the number from deserializeSequence above.
        dec.finishedBy(seqNr);
    }

    public void print(PrintStream os, int indent) {
        int i;
        os.println("{ -- SEQUENCE --");

        
        // Each member line is indented two spaces past the caller's indent, and every line but the
        // last ends with a comma.
        for (i = 0; i < indent + 2; i++) os.print(' ');
        os.print("userID = ");
				os.print(userID);

        os.println(',');
                
        for (i = 0; i < indent + 2; i++) os.print(' ');
        os.print("neID = ");
				os.print(neID);

        os.println(',');
                
        for (i = 0; i < indent + 2; i++) os.print(' ');
        os.print("ebgpID = ");
				os.print(ebgpID);

        os.println(',');
                
        for (i = 0; i < indent + 2; i++) os.print(' ');
        os.print("peerIP = ");
				os.print(peerIP);

        os.println();
                
        for (i = 0; i < indent; i++) os.print(' ');
        // The closing brace gets no newline, so an enclosing print can put its comma or newline
        // right after it.
        os.print('}');
    }

    public void print(PrintStream os) {
        int indent = 0;
        print(os, indent);
    }
    
     /**
      * Prints at indent 0 into memory. Closing the PrintStream flushes it before the bytes are
      * turned into a String with the platform default charset.
      */
     public String toString() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(os);	
        print(ps);
        ps.close();
        return os.toString();
	}

}
