/*
 * Carries userID and neID followed by a nested QAsnBGPPeerConfigTimeList as one fstru SEQUENCE.
 * The encode order is userID, neID, then the list, and deserialize reads in exactly that order.
 * The list is built empty in the default constructor and rebuilt from the source list in the copy
 * constructor.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBGPSetPeerTimeReq implements FStruct {

    public int userID;
    
    public int neID;
    
    public QAsnBGPPeerConfigTimeList peerConfigTimeList ;
    

    /**
    *  默认构造函数，将在构造后进行基本初始化
    */
    public QAsnBGPSetPeerTimeReq() {
		// Both integers start at -1 and keep that value if deserialize receives null for them.
		userID = -1;
		neID = -1;
		// The list starts empty, not null, so the object can be serialized or printed right after
		// construction.
		peerConfigTimeList = new QAsnBGPPeerConfigTimeList ();
    }
    
    /**
    *  复制构造函数，进行基本初始化
    */
     public QAsnBGPSetPeerTimeReq(QAsnBGPSetPeerTimeReq from) {
				
		userID = from.userID;
				
		neID = from.neID;
				
		// A separate container is created; whether its entries are shared depends on the
		// QAsnBGPPeerConfigTimeList copy constructor.
		peerConfigTimeList = new QAsnBGPPeerConfigTimeList (from.peerConfigTimeList);
			
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();

	    		enc.serializeInteger(BigInteger.valueOf(userID));

		enc.serializeInteger(BigInteger.valueOf(neID));
						// The list is encoded inside this sequence, after neID, so the decoder
						// must read it last as well.
						peerConfigTimeList.serialize (enc);

        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        BigInteger value;
        int seqNr = dec.deserializeSequence();

        value = dec.deserializeInteger();
        if ( null != value)
        userID = value.intValue();
                

        value = dec.deserializeInteger();
        if ( null != value)
        neID = value.intValue();
                // Runs whatever value held, since the if above covers only the neID assignment.
                peerConfigTimeList.deserialize (dec);
                
        dec.finishedBy(seqNr);
    }

    public void print(PrintStream os, int indent) {
        int i;
        os.println("{ -- SEQUENCE --");

        
        for (i = 0; i < indent + 2; i++) os.print(' ');
        os.print("userID = ");
				os.print(userID);

        os.println(',');
                
        for (i = 0; i < indent + 2; i++) os.print(' ');
        os.print("neID = ");
				os.print(neID);

        os.println(',');
                
        for (i = 0; i < indent + 2; i++) os.print(' ');
	    os.print("peerConfigTimeList = ");
				// The nested list prints its own braces at indent + 2, and the println ends the
				// last member.
				peerConfigTimeList.print (os,indent+2);
        os.println();
                
        for (i = 0; i < indent; i++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        int indent = 0;
        print(os, indent);
    }
    
     /**
      * Renders print at indent 0 into memory and returns it as a String in the platform default
      * charset.
      */
     public String toString() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(os);	
        print(ps);
        ps.close();
        return os.toString();
	}

}
