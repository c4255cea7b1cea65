/*
 * Holds one key/value pair of byte strings, strAttrKey and srtValue, both mandatory, encoded as a
 * sequence of two fields in that order. print shows both through FStruFormat.convertToString.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIPFPMParamItem implements FStruct
{
                public byte[] strAttrKey;                                                    // 1
                public byte[] srtValue;                                                    // 2
    //sequenceformat
    public QAsnIPFPMParamItem() {}

    //copyformat
    public QAsnIPFPMParamItem(QAsnIPFPMParamItem arg) {
        // Both arrays are duplicated, so the copy shares no bytes with arg; both must be non-null
        // in arg.
        strAttrKey = new byte[arg.strAttrKey.length];
        System.arraycopy(arg.strAttrKey, 0, strAttrKey, 0, arg.strAttrKey.length);

        srtValue = new byte[arg.srtValue.length];
        System.arraycopy(arg.srtValue, 0, srtValue, 0, arg.srtValue.length);
    }

    public void serialize(Encoder enc) throws FStruException {
	
	 int seq_nr = enc.serializeSequence();
	
				
					// The key comes before the value, and deserialize reads them in the same
					// order; swapping them on one side swaps key and value after a round trip.
					enc.serializeOctetString(strAttrKey);
				
					enc.serializeOctetString(srtValue);
				
			
				
	
	 enc.finishedBy(seq_nr);
      
	}

    public void deserialize(Decoder dec) throws FStruException {
	
	 int seq_nr = dec.deserializeSequence();
	
				
					strAttrKey = dec.deserializeOctetString();
				
					srtValue = dec.deserializeOctetString();
				
			
				
	
	 dec.finishedBy(seq_nr);
				
	}

    public void print(PrintStream os, int indent) {

	        int ii;

	        os.println("{ -- SEQUENCE --");

	        for (ii = 0; ii < indent +2; ii++) os.print(' ');
	        os.print("strAttrKey = ");

				os.print( FStruFormat.convertToString(strAttrKey) );
				os.println(',');
	        for (ii = 0; ii < indent +2; ii++) os.print(' ');
	        os.print("srtValue = ");

				os.print( FStruFormat.convertToString(srtValue) );
				// The last field ends with a newline instead of a comma, so the closing brace goes
				// on its own line.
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
