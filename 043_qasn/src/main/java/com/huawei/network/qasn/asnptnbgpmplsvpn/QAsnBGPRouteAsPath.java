/*
 * Holds four integers and then a nested QAsnAsStructList, encoded as one fstru SEQUENCE with the
 * list as its last member after asNum. deserialize reads the same members in the same order into
 * this object. print nests the list's own output two spaces deeper. The copy constructor builds a
 * new list container from the source's, so the two objects never share a list object.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBGPRouteAsPath implements FStruct {

    public int ebgpID;
    
    public int peerIP;
    
    public int maskLen;
    
    public int asNum;
    
    public QAsnAsStructList asInfoList ;
    

    /**
    *  默认构造函数，将在构造后进行基本初始化
    */
    public QAsnBGPRouteAsPath() {
		ebgpID = -1;
		peerIP = -1;
		maskLen = -1;
		asNum = -1;
		// The list starts empty rather than null, so serialize, deserialize and print work on a
		// freshly built object.
		asInfoList = new QAsnAsStructList ();
    }
    
    /**
    *  复制构造函数，进行基本初始化
    */
     public QAsnBGPRouteAsPath(QAsnBGPRouteAsPath from) {
				
		ebgpID = from.ebgpID;
				
		peerIP = from.peerIP;
				
		maskLen = from.maskLen;
				
		asNum = from.asNum;
				
		// A new container is made; whether its entries are themselves copied is up to the
		// QAsnAsStructList copy constructor.
		asInfoList = new QAsnAsStructList (from.asInfoList);
			
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();

	    		enc.serializeInteger(BigInteger.valueOf(ebgpID));

		enc.serializeInteger(BigInteger.valueOf(peerIP));

		enc.serializeInteger(BigInteger.valueOf(maskLen));

		enc.serializeInteger(BigInteger.valueOf(asNum));
						// The nested list must follow asNum both here and in deserialize, because
						// the decoder reads members in the order they were written.
						asInfoList.serialize (enc);

        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        BigInteger value;
        int seqNr = dec.deserializeSequence();

        value = dec.deserializeInteger();
        if ( null != value)
        ebgpID = value.intValue();
                

        value = dec.deserializeInteger();
        if ( null != value)
        peerIP = value.intValue();
                

        value = dec.deserializeInteger();
        if ( null != value)
        maskLen = value.intValue();
                

        value = dec.deserializeInteger();
        if ( null != value)
        asNum = value.intValue();
                // This runs whatever value held, because the if above governs only the asNum
                // assignment.
                asInfoList.deserialize (dec);
                
        dec.finishedBy(seqNr);
    }

    public void print(PrintStream os, int indent) {
        int i;
        os.println("{ -- SEQUENCE --");

        
        for (i = 0; i < indent + 2; i++) os.print(' ');
        os.print("ebgpID = ");
				os.print(ebgpID);

        os.println(',');
                
        for (i = 0; i < indent + 2; i++) os.print(' ');
        os.print("peerIP = ");
				os.print(peerIP);

        os.println(',');
                
        for (i = 0; i < indent + 2; i++) os.print(' ');
        os.print("maskLen = ");
				os.print(maskLen);

        os.println(',');
                
        for (i = 0; i < indent + 2; i++) os.print(' ');
        os.print("asNum = ");
				os.print(asNum);

        os.println(',');
                
        for (i = 0; i < indent + 2; i++) os.print(' ');
	    os.print("asInfoList = ");
				// The list prints its own braces at indent + 2, and the println after it ends this
				// last member without a comma.
				asInfoList.print (os,indent+2);
        os.println();
                
        for (i = 0; i < indent; i++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        int indent = 0;
        print(os, indent);
    }
    
     /**
      * Renders print at indent 0 into a String; closing the PrintStream flushes it before the
      * bytes are read out.
      */
     public String toString() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(os);	
        print(ps);
        ps.close();
        return os.toString();
	}

}
