/*
 * Holds one operator entry: iRole, iOperationType, a list of parameter items and an optional list
 * of further operator entries, so entries can nest. serialize writes the fixed fields in order,
 * then memOperatorItemLst only when it is non-null, under an implicit tag built from (2, 0).
 * deserialize creates that list only when isNextOptional reports the tag present. serialize,
 * deserialize and print recurse through the nesting and stop at entries whose memOperatorItemLst
 * is null.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIPFPMOperatorItem implements FStruct
{
                public BigInteger iRole;                                                    // 1
                public BigInteger iOperationType;                                                    // 2
                /**
                 * Created up front because deserialize appends into it rather than replacing it,
                 * so decoding into a reused item adds to the old parameters.
                 */
                public QAsnIPFPMParamItemLst paramItemLst = new QAsnIPFPMParamItemLst();                                                    // 3
                public QAsnIPFPMOperatorItemLst memOperatorItemLst = null;                                                    // 4
    //sequenceformat
    public QAsnIPFPMOperatorItem() {}

    //copyformat
    public QAsnIPFPMOperatorItem(QAsnIPFPMOperatorItem arg) {
        iRole = arg.iRole;

        iOperationType = arg.iOperationType;

        // A new list is built, but the list copy constructor shares its QAsnIPFPMParamItem objects
        // with arg.
        paramItemLst = new QAsnIPFPMParamItemLst(arg.paramItemLst);


        // The nested list is copied the same way, so the nested operator items are shared with arg
        // and not duplicated.
        if ( arg.memOperatorItemLst != null )
            memOperatorItemLst = new QAsnIPFPMOperatorItemLst(arg.memOperatorItemLst);
    }

    public void serialize(Encoder enc) throws FStruException {
	
	 int seq_nr = enc.serializeSequence();
	
				
					enc.serializeInteger(iRole);
				
					enc.serializeInteger(iOperationType);
				
					paramItemLst.serialize(enc);
				
					if ( memOperatorItemLst != null ) {
						enc.setNextImplicit(Encoder.buildTag(2, 0));
						memOperatorItemLst.serialize(enc);
					 }					
			
				
	
	 enc.finishedBy(seq_nr);
      
	}

    public void deserialize(Decoder dec) throws FStruException {
	
	 int seq_nr = dec.deserializeSequence();
	
				
					iRole = dec.deserializeInteger();
				
					iOperationType = dec.deserializeInteger();
				
					paramItemLst.deserialize(dec);
				
					if ( !dec.isNextOptional(Decoder.buildTag(2, 0)) ) {
						// A fresh list is created on each decode, so earlier nested entries are
						// replaced rather than extended.
						memOperatorItemLst = new QAsnIPFPMOperatorItemLst();
						dec.setNextImplicit(Decoder.buildTag(2, 0));
						memOperatorItemLst.deserialize(dec);
					 }				
			
				
	
	 dec.finishedBy(seq_nr);
				
	}

    public void print(PrintStream os, int indent) {

	        int ii;

	        os.println("{ -- SEQUENCE --");

	        for (ii = 0; ii < indent +2; ii++) os.print(' ');
	        os.print("iRole = ");

				os.print( iRole.toString() );
				os.println(',');
	        for (ii = 0; ii < indent +2; ii++) os.print(' ');
	        os.print("iOperationType = ");

				os.print( iOperationType.toString() );
				os.println(',');
	        for (ii = 0; ii < indent +2; ii++) os.print(' ');
	        os.print("paramItemLst = ");

				paramItemLst.print( os, indent + 2 );
				// A comma follows paramItemLst even when no memOperatorItemLst line comes after
				// it.
				os.println(',');
           		if( memOperatorItemLst != null ) {

	        for (ii = 0; ii < indent +2; ii++) os.print(' ');
	        os.print("memOperatorItemLst = ");

				memOperatorItemLst.print( os, indent + 2 );
				os.println();

            	}
	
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
