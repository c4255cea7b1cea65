/*
 * Holds one load entry: neID, the counters maxInstNum and currentInstNum, and a nested
 * QAsnErrorResponse. It is encoded as a sequence in which all four fields are mandatory and come
 * in a fixed order. serialize and deserialize walk the fields in the same order, and errMsg
 * encodes and decodes itself inside this sequence. Because no field is optional, every encoding
 * contains all four fields.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import com.huawei.network.qasn.m_q_inventory_pms_rtp.QAsnErrorResponse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIPFPMLoadItem implements FStruct
{
                public int neID = -1;                                                    // 1
                public BigInteger maxInstNum;                                                    // 2
                public BigInteger currentInstNum;                                                    // 3
                /**
                 * Created up front so that deserialize can fill it in place and serialize and
                 * print find an object on a fresh item.
                 */
                public QAsnErrorResponse errMsg = new QAsnErrorResponse();                                                    // 4
    //sequenceformat
    public QAsnIPFPMLoadItem() {}

    //copyformat
    public QAsnIPFPMLoadItem(QAsnIPFPMLoadItem arg) {
        neID = arg.neID;

        // BigInteger values are immutable, so sharing these references between copies cannot let
        // one copy change the other.
        maxInstNum = arg.maxInstNum;

        currentInstNum = arg.currentInstNum;

        // errMsg gets its own object through its copy constructor, unlike the counter fields.
        errMsg = new QAsnErrorResponse(arg.errMsg);
    }

    public void serialize(Encoder enc) throws FStruException {
	
	 int seq_nr = enc.serializeSequence();
	
				
					// neID is sent as a BigInteger, so an item whose neID was never set is sent as
					// -1.
					enc.serializeInteger(BigInteger.valueOf(neID));
				
					enc.serializeInteger(maxInstNum);
				
					enc.serializeInteger(currentInstNum);
				
					errMsg.serialize(enc);
				
			
				
	
	 enc.finishedBy(seq_nr);
      
	}

    public void deserialize(Decoder dec) throws FStruException {
	
	 int seq_nr = dec.deserializeSequence();
	
				
					// A null result keeps neID unchanged; a value above the int range keeps only
					// its low 32 bits (2^32 + 7 becomes 7).
					BigInteger bi = dec.deserializeInteger();
					if( null != bi )
					{
					neID = bi.intValue();
					}
				
					maxInstNum = dec.deserializeInteger();
				
					currentInstNum = dec.deserializeInteger();
				
					// The nested decode must run before finishedBy, because its fields are part of
					// this sequence.
					errMsg.deserialize(dec);
				
			
				
	
	 dec.finishedBy(seq_nr);
				
	}

    public void print(PrintStream os, int indent) {

	        int ii;

	        os.println("{ -- SEQUENCE --");

	        for (ii = 0; ii < indent +2; ii++) os.print(' ');
	        os.print("neID = ");

				os.print( neID );
				os.println(',');
	        for (ii = 0; ii < indent +2; ii++) os.print(' ');
	        os.print("maxInstNum = ");

				os.print( maxInstNum.toString() );
				os.println(',');
	        for (ii = 0; ii < indent +2; ii++) os.print(' ');
	        os.print("currentInstNum = ");

				os.print( currentInstNum.toString() );
				os.println(',');
	        for (ii = 0; ii < indent +2; ii++) os.print(' ');
	        os.print("errMsg = ");

				errMsg.print( os, indent + 2 );
				os.println();
	
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
