/*
 * Holds a change report made of a user id, an element id, an element name as raw bytes, two
 * optional integers and three nested lists, and converts it to and from one encoded sequence.
 * serialize writes the fields in a fixed order, and deserialize must read them in that same order,
 * so the two methods have to change together. The two optional integers are written only when
 * non-null, each under its own implicit tag, and deserialize uses those same tags to decide
 * whether to read them. print renders an indented text form, and toString captures that text as a
 * string.
 */
package com.huawei.network.qasn.m_q_xclicense;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnXCLimitInfoChgRpt implements FStruct
{
         /**
          * Defaults to -1, and keeps that value after decoding when the decoder yields no integer.
          */
         public int userID = -1;
         		 public int neID = -1;
         		 /**
         		  * Has no default and stays null until it is assigned; serialize, print and the
         		  * copy constructor all use it as it is.
         		  */
         		 public byte[] neName;
         		 /**
         		  * Null means absent: serialize writes nothing for it and print skips its line.
         		  */
         		 public Integer operType = null;
         		 public Integer isSupportXCLicense = null;
         		 /**
         		  * The nested lists are created up front so that serialize, deserialize and print
         		  * can call them without null checks.
         		  */
         		 public QAsnXCLicenseInfoList addedSubrackInfoList = new QAsnXCLicenseInfoList();
         		 public QAsnXCLicenseInfoList delSubrackInfoList = new QAsnXCLicenseInfoList();
         		 public QAsnXCLicenseInfoChgList chgSubrackInfoList = new QAsnXCLicenseInfoChgList();

    public QAsnXCLimitInfoChgRpt()
    {
    }

    /**
     * neName is copied into a new array so the copy does not share bytes with arg. The Integer
     * fields can share references because Integer is immutable, and a null in arg leaves the field
     * at its null default. The nested lists are copied through their own copy constructors.
     */
    public QAsnXCLimitInfoChgRpt(QAsnXCLimitInfoChgRpt arg)
    {          				userID = arg.userID;
				neID = arg.neID;
				neName = new byte[arg.neName.length];
                System.arraycopy(arg.neName, 0, neName, 0, arg.neName.length);
				if (arg.operType!=null) {
operType = arg.operType;	
				}
				if (arg.isSupportXCLicense!=null) {
isSupportXCLicense = arg.isSupportXCLicense;	
				}
				addedSubrackInfoList = new QAsnXCLicenseInfoList(arg.addedSubrackInfoList);
				delSubrackInfoList = new QAsnXCLicenseInfoList(arg.delSubrackInfoList);
				chgSubrackInfoList = new QAsnXCLicenseInfoChgList(arg.chgSubrackInfoList);
      
    }

    public void serialize(Encoder enc) throws FStruException	
    {
      

		// The handle returned here is passed to finishedBy at the end, which closes the sequence
		// around every field written in between.
		int seq_nr = enc.serializeSequence();
        		
					enc.serializeInteger(BigInteger.valueOf(userID));
			
		 
			
					enc.serializeInteger(BigInteger.valueOf(neID));
			
		 
			
					enc.serializeOctetString(neName);
			
		 
			
			if (operType != null) {
				// The implicit tag applies to the next value written, so it must come immediately
				// before serializeInteger. It must also match the tag tested in deserialize, or
				// the field will not be recognised on decoding.
				enc.setNextImplicit(Encoder.buildTag(2,0));
                
					
							enc.serializeInteger(BigInteger.valueOf(operType.intValue()));
						
				 
			}
		  
			
			if (isSupportXCLicense != null) {
				enc.setNextImplicit(Encoder.buildTag(2,1));
                
					
							enc.serializeInteger(BigInteger.valueOf(isSupportXCLicense.intValue()));
						
				 
			}
		  
			
					// All three lists are always written, even when they are empty, because they
					// have no presence check.
					addedSubrackInfoList.serialize(enc);
			
		 
			
					delSubrackInfoList.serialize(enc);
			
		 
			
					chgSubrackInfoList.serialize(enc);
			
		 
			

		enc.finishedBy(seq_nr);
       
    }

    	@SuppressWarnings("deprecation")
    public void deserialize(Decoder dec) throws FStruException
    {
        // Reads must follow exactly the field order used in serialize.
        int seq_nr = dec.deserializeSequence();

        		
					BigInteger bi = dec.deserializeInteger();
                    // A null result leaves userID unchanged, which is -1 for a newly built object.
                    if(null!=bi)
                    {
                        userID = bi.intValue();
                    }
		 
			
					BigInteger bi1 = dec.deserializeInteger();
                    if(null!=bi1)
                    {
                        neID = bi1.intValue();
                    }
		 
			
					neName = dec.deserializeOctetString();
		 
	
		      
	// When this check on tag (2,0) returns false, the field is treated as present. operType is
	// first set to 0 so that it ends up non-null even if the decoder then yields no integer, and
	// then the tag is applied and the value is read.
	if (!dec.isNextOptional(Decoder.buildTag(2,0))){
            operType = new Integer(0);
					dec.setNextImplicit(Decoder.buildTag(2,0));
	
	
					BigInteger bi2 = dec.deserializeInteger();
                    if(null!=bi2)
                    {
                        operType = bi2.intValue();
                    }
		 
			
	}
		  
		      
	// Same handling as operType, using tag (2,1). When the check returns true, the field keeps its
	// earlier value, which is null on a fresh object.
	if (!dec.isNextOptional(Decoder.buildTag(2,1))){
            isSupportXCLicense = new Integer(0);
					dec.setNextImplicit(Decoder.buildTag(2,1));
	
	
					BigInteger bi2 = dec.deserializeInteger();
                    if(null!=bi2)
                    {
                        isSupportXCLicense = bi2.intValue();
                    }
		 
			
	}
		  
		      
					// The lists are decoded into the instances this object already holds, in the
					// order they were written.
					addedSubrackInfoList.deserialize(dec);
		 
	
		      
					delSubrackInfoList.deserialize(dec);
		 
	
		      
					chgSubrackInfoList.deserialize(dec);
		 
	
		      

		 
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field goes on its own line, indented by indent+2 and followed by a comma, except the
     * last field, which gets a plain newline. Optional fields that are null are left out. For
     * indent 0, "userID = 5," is printed after two spaces. The closing brace has no trailing
     * newline, so a nesting caller can put a comma after it.
     */
    public void print(PrintStream os,int indent)
    {
		
      int ii;

      os.println("{ -- SEQUENCE --");

      for (ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("userID = ");
		  os.print(userID);
		  os.println(',');

      for (ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("neID = ");
		  os.print(neID);
		  os.println(',');

      for (ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("neName = ");
		  os.print(FStruFormat.convertToString(neName));
		  os.println(',');

      if (operType != null) {
      for (ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("operType = ");
		  os.print(operType.toString());
		  os.println(',');
			}
      if (isSupportXCLicense != null) {
      for (ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("isSupportXCLicense = ");
		  os.print(isSupportXCLicense.toString());
		  os.println(',');
			}
      for (ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("addedSubrackInfoList = ");
		  addedSubrackInfoList.print(os,indent+2);
		  os.println(',');

      for (ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("delSubrackInfoList = ");
		  delSubrackInfoList.print(os,indent+2);
		  os.println(',');

      for (ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("chgSubrackInfoList = ");
		  chgSubrackInfoList.print(os,indent+2);
		  os.println();

      for (ii=0; ii<indent; ++ii) os.print(' ');
      os.print('}');
    };

    public void print(PrintStream os)
    {
      print(os,0);
    };

    /**
     * Prints with indent 0 into an in-memory buffer. The buffer is then turned into a string using
     * the platform default charset.
     */
    public String toString()
    {
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       PrintStream           ps   = new PrintStream(baos);
       print(ps);
       ps.close();
       return baos.toString();
    }
}
