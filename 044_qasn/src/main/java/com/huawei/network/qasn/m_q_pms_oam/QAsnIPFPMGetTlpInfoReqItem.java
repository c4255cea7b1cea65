/*
 * Holds one request entry and converts it to and from the fstru encoding as a sequence. serialize
 * writes iSeq, neID and strIfFDN in a fixed order, then writes strVlanId and extendAttrList only
 * when they are non-null, each under its own implicit tag. deserialize reads the fields in the
 * same order and uses isNextOptional to find out whether each optional field is present. print and
 * toString show the same fields and skip optional ones that are null.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIPFPMGetTlpInfoReqItem implements FStruct
{
                public BigInteger iSeq;                                                    // 1
                /**
                 * Stays -1 after decoding when the decoder yields no integer for this field, so -1
                 * marks a value that was never set.
                 */
                public int neID = -1;                                                    // 2
                public byte[] strIfFDN;                                                    // 3
                public byte[] strVlanId = null;                                                    // 4
                public QAsnNVSList extendAttrList = null;                                                    // 5
    //sequenceformat
    public QAsnIPFPMGetTlpInfoReqItem() {}

    //copyformat
    public QAsnIPFPMGetTlpInfoReqItem(QAsnIPFPMGetTlpInfoReqItem arg) {
        iSeq = arg.iSeq;

        neID = arg.neID;

        // The byte arrays are duplicated, so the copy and arg never share bytes; strIfFDN must be
        // non-null in arg, while strVlanId may be null.
        strIfFDN = new byte[arg.strIfFDN.length];
        System.arraycopy(arg.strIfFDN, 0, strIfFDN, 0, arg.strIfFDN.length);

        if ( arg.strVlanId != null )
        {
            strVlanId = new byte[arg.strVlanId.length];
            System.arraycopy(arg.strVlanId, 0, strVlanId, 0, arg.strVlanId.length);
        }
        if ( arg.extendAttrList != null )
            extendAttrList = new QAsnNVSList(arg.extendAttrList);
    }

    public void serialize(Encoder enc) throws FStruException {
	
	 int seq_nr = enc.serializeSequence();
	
				
					enc.serializeInteger(iSeq);
				
					enc.serializeInteger(BigInteger.valueOf(neID));
				
					enc.serializeOctetString(strIfFDN);
				
					if ( strVlanId != null ) {
						// The implicit tag is set just before the field it covers, and deserialize
						// expects the same tag; if the two sides use a different tag or order, a
						// round trip no longer works.
						enc.setNextImplicit(Encoder.buildTag(2, 0));
						enc.serializeOctetString(strVlanId);
					 }					
					if (extendAttrList != null ) {
						enc.setNextImplicit(Encoder.buildTag(2, 1));
					extendAttrList.serialize(enc);
					}				
			
				
	
	 enc.finishedBy(seq_nr);
      
	}

    public void deserialize(Decoder dec) throws FStruException {
	
	 int seq_nr = dec.deserializeSequence();
	
				
					iSeq = dec.deserializeInteger();
				
					// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5)
					// becomes neID 5; a null result leaves neID at its current value.
					BigInteger bi = dec.deserializeInteger();
					if( null != bi )
					{
					neID = bi.intValue();
					}
				
					strIfFDN = dec.deserializeOctetString();
				
					// isNextOptional is true when the tagged field is absent, and then strVlanId
					// is left as it was (null on a fresh item).
					if ( !dec.isNextOptional(Decoder.buildTag(2, 0)) ) {
						dec.setNextImplicit(Decoder.buildTag(2, 0));
						strVlanId = dec.deserializeOctetString();
					 }
				
					if ( !dec.isNextOptional(Decoder.buildTag(2, 1)) ) {
						extendAttrList = new QAsnNVSList();
						dec.setNextImplicit(Decoder.buildTag(2, 1));
					extendAttrList.deserialize(dec);
					}				
			
				
	
	 dec.finishedBy(seq_nr);
				
	}

    public void print(PrintStream os, int indent) {

	        int ii;

	        os.println("{ -- SEQUENCE --");

	        for (ii = 0; ii < indent +2; ii++) os.print(' ');
	        os.print("iSeq = ");

				os.print( iSeq.toString() );
				os.println(',');
	        for (ii = 0; ii < indent +2; ii++) os.print(' ');
	        os.print("neID = ");

				os.print( neID );
				os.println(',');
	        for (ii = 0; ii < indent +2; ii++) os.print(' ');
	        os.print("strIfFDN = ");

				os.print( FStruFormat.convertToString(strIfFDN) );
				os.println(',');
           		// Optional fields are printed only when present, so the dump has as many lines as
           		// the encoding has fields.
           		if( strVlanId != null ) {
	        for (ii = 0; ii < indent +2; ii++) os.print(' ');
	        os.print("strVlanId = ");

				os.print( FStruFormat.convertToString(strVlanId) );
				os.println(',');

            	}
			if( extendAttrList != null ) {

	        for (ii = 0; ii < indent +2; ii++) os.print(' ');
	        os.print("extendAttrList = ");

				extendAttrList.print( os, indent + 2 );
				os.println();

            	}
	
        // The closing brace goes at the caller's indent with no newline, so the enclosing print
        // adds its own comma or newline.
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
