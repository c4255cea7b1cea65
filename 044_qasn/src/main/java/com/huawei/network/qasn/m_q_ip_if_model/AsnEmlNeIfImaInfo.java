/*
 * Holds one record with a required base-info part and four optional parts. It converts the record
 * to and from an encoded SEQUENCE through the Encoder or Decoder it is given, and it can also
 * print the record as indented text. A null optional field means that part is absent: serialize
 * skips it, deserialize creates it only when the decoder says it is there, and print leaves out
 * its line. Parts are written and read in declaration order, because each side walks the sequence
 * only once.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilDevCapability;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfImaInfo implements FStruct { 

	/**
	 * Created up front, so serialize and print can call it without a null check; it is always
	 * encoded first and carries no tag of its own.
	 */
	public AsnEmlNeIfBaseInfo oBaseInfo = new AsnEmlNeIfBaseInfo();
	/**
	 * The optional parts below use tag numbers 0 to 3 in this order, and serialize and deserialize
	 * must use the same number and position for each part, or the decoder cannot tell which parts
	 * were sent.
	 */
	public AsnEmlNeIfImaIfPhysicalPtp poPhysicalPtp = null;	//[0,1]
	public AsnEmlNeIfAtmLinkProtocolCtp poLinkProtocolCtp = null;	//[0,1]
	public AsnEmlNeIfBaseInfoList polstMemberInfo = null;	//[0,1]
	public AsnDmsUtilDevCapability poDevCapability = null;	//[0,1]

	public AsnEmlNeIfImaInfo() { 
	}

	/**
	 * Deep copy: each present part is rebuilt with its own copy constructor, and parts that are
	 * null in arg stay null, so the copy encodes the same set of parts.
	 */
	public AsnEmlNeIfImaInfo(AsnEmlNeIfImaInfo arg) { 
		this.oBaseInfo = new AsnEmlNeIfBaseInfo(arg.oBaseInfo);
		if(arg.poPhysicalPtp != null) { 
			this.poPhysicalPtp = new AsnEmlNeIfImaIfPhysicalPtp(arg.poPhysicalPtp);
		}
		if(arg.poLinkProtocolCtp != null) { 
			this.poLinkProtocolCtp = new AsnEmlNeIfAtmLinkProtocolCtp(arg.poLinkProtocolCtp);
		}
		if(arg.polstMemberInfo != null) { 
			this.polstMemberInfo = new AsnEmlNeIfBaseInfoList(arg.polstMemberInfo);
		}
		if(arg.poDevCapability != null) { 
			this.poDevCapability = new AsnDmsUtilDevCapability(arg.poDevCapability);
		}
	}

	public void serialize(Encoder enc) throws FStruException { 
		int seq_nr = enc.serializeSequence();
		this.oBaseInfo.serialize(enc);
		if(this.poPhysicalPtp != null) { 
			// The implicit tag applies to the next value written, so it must be set just before
			// that part's serialize call.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.poPhysicalPtp.serialize(enc);
		}
		if(this.poLinkProtocolCtp != null) { 
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			this.poLinkProtocolCtp.serialize(enc);
		}
		if(this.polstMemberInfo != null) { 
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			this.polstMemberInfo.serialize(enc);
		}
		if(this.poDevCapability != null) { 
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			this.poDevCapability.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException { 
		int seq_nr = dec.deserializeSequence();
		this.oBaseInfo.deserialize(dec);
		// A false result from isNextOptional means the tagged part is present; it is then created
		// and read under the same tag. Example: an encoding with the base info and only tag 3
		// skips the first three branches and fills only poDevCapability.
		if( !dec.isNextOptional(Decoder.buildTag(2, 0)) ) { 
			this.poPhysicalPtp = new AsnEmlNeIfImaIfPhysicalPtp();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.poPhysicalPtp.deserialize(dec);
		}
		if( !dec.isNextOptional(Decoder.buildTag(2, 1)) ) { 
			this.poLinkProtocolCtp = new AsnEmlNeIfAtmLinkProtocolCtp();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.poLinkProtocolCtp.deserialize(dec);
		}
		if( !dec.isNextOptional(Decoder.buildTag(2, 2)) ) { 
			this.polstMemberInfo = new AsnEmlNeIfBaseInfoList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.polstMemberInfo.deserialize(dec);
		}
		if( !dec.isNextOptional(Decoder.buildTag(2, 3)) ) { 
			this.poDevCapability = new AsnDmsUtilDevCapability();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			this.poDevCapability.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Each present field goes on its own line, indented by indent + 2, and nested values are
	 * printed at that deeper indent. The closing brace is indented by indent and has no newline
	 * after it, so the caller can add a comma.
	 */
	public void print(PrintStream os, int indent) { 
		int ii;
		os.println("{ -- SEQUENCE --");
		for(ii = 0; ii < indent + 2; ii++) { 
			os.print(' ');
		}
		os.print("oBaseInfo = ");
		this.oBaseInfo.print(os, indent + 2);
		os.println(",");
		if(this.poPhysicalPtp != null) { 
			for(ii = 0; ii < indent + 2; ii++) { 
				os.print(' ');
			}
			os.print("poPhysicalPtp = ");
			this.poPhysicalPtp.print(os, indent + 2);
			os.println(",");
		}
		if(this.poLinkProtocolCtp != null) { 
			for(ii = 0; ii < indent + 2; ii++) { 
				os.print(' ');
			}
			os.print("poLinkProtocolCtp = ");
			this.poLinkProtocolCtp.print(os, indent + 2);
			os.println(",");
		}
		if(this.polstMemberInfo != null) { 
			for(ii = 0; ii < indent + 2; ii++) { 
				os.print(' ');
			}
			os.print("polstMemberInfo = ");
			this.polstMemberInfo.print(os, indent + 2);
			os.println(",");
		}
		if(this.poDevCapability != null) { 
			for(ii = 0; ii < indent + 2; ii++) { 
				os.print(' ');
			}
			os.print("poDevCapability = ");
			this.poDevCapability.print(os, indent + 2);
			os.println();
		}
		for(ii = 0; ii < indent; ii++) { 
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) { 
		print(os, 0);
	}

	/**
	 * Builds the same text as print(os) in a byte buffer and returns it decoded with the platform
	 * default charset.
	 */
	public String toString() { 
		ByteArrayOutputStream baos;
		baos = new ByteArrayOutputStream();
		PrintStream ps;
		ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
