/*
 * Carries the parameters of a script export request: five mandatory values, a nested identifier
 * list and an optional string list. It converts them to and from the fstru encoding. serialize
 * writes each field in a fixed order and writes the optional list only when it is set, under an
 * implicit tag. deserialize reads in the same order and checks that tag to decide whether to build
 * and fill the optional list. The copy constructor, print and toString follow the same field
 * layout, and print leaves out an absent optional list.
 */
package com.huawei.network.qasn.asnutil;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/*
	struct 
	AsnNMScriptExportReq: export scripts request parameters
*/

/*
	AsnNMScriptExportReq ENCODING RULES

	serialize in order:
		userID
		missionID
		neList
		scriptType
		dirName
		scriptScene
		optional exParamList
*/
public class AsnNMScriptExportReq implements FStruct
{
	public AsnNMScriptExportReq()
	{
	}

	/**
	 * neList is rebuilt through the AsnNEIDList copy constructor, so the new object gets its own
	 * list holding the same BigInteger values, and dirName is copied into a new array. arg.neList
	 * and arg.dirName must be non-null. exParamList is copied only when arg has one.
	 */
	public AsnNMScriptExportReq(AsnNMScriptExportReq arg)
	{
		userID =							// copy Integer (userID)
			arg.userID;
		missionID =							// copy Integer (missionID)
			arg.missionID;
		neList =							// copy list (AsnNEIDList)
			new AsnNEIDList(arg.neList);
		scriptType =							// copy Integer (scriptType)
			arg.scriptType;
		dirName =							// copy OCTET STRING
			new byte[arg.dirName.length];
		java.lang.System.arraycopy(
			arg.dirName, 0,
			dirName, 0,
			arg.dirName.length);
		scriptScene =							// copy Integer (scriptScene)
			arg.scriptScene;
		if (arg.exParamList != null)
		{
			exParamList =										// copy optional list (AsnStrList)
				new AsnStrList(arg.exParamList);
		}
	}


	public BigInteger userID;                                                                      		/* Integer */
	public BigInteger missionID;                                                                     		/* Integer */
	/**
	 * Pre-built so deserialize can fill it in place. Because the list decoder appends, decoding
	 * twice into one object adds the second batch after the first.
	 */
	public AsnNEIDList neList = new AsnNEIDList();                                                                  		/* List */
	public BigInteger scriptType;                                                                  		/* Integer */
	public byte[] dirName;                                                 	/* OCTET STRING */
	public BigInteger scriptScene;                                                                 		/* Integer */
	public AsnStrList exParamList = null;                                                              		/* AsnStrList(Optional) */


	public void serialize ( Encoder enc )
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);                                                   /* Integer */
		enc.serializeInteger(missionID);                                                /* Integer */
		neList.serialize( enc );                                                 // serialize AsnNEIDList
		enc.serializeInteger(scriptType);                                               /* Integer */
		enc.serializeOctetString( dirName );                                                  // serialize OCTET STRING
		enc.serializeInteger(scriptScene);                                              /* Integer */
		// The implicit tag built from 2 and 0 must match the tag deserialize checks for.
		if (exParamList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			exParamList.serialize( enc );                                            // serialize AsnStrList 
		}
		enc.finishedBy( seq_nr );
	}

	public void deserialize ( Decoder dec )
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeInteger();                                              /* Integer */
		missionID = dec.deserializeInteger();                                           /* Integer */
		neList.deserialize( dec );                                               // deserialize AsnNEIDList 
		scriptType = dec.deserializeInteger();                                          /* Integer */
		dirName = dec.deserializeOctetString();                                          // deserialize OCTET STRING
		scriptScene = dec.deserializeInteger();                                         /* Integer */
		// The list is read only when isNextOptional returns false for the tag. A new AsnStrList is
		// made each time, so earlier contents do not carry over.
		if ( ! dec.isNextOptional(Decoder.buildTag( 2, 0)) ) // optional exParamList present
		{
			exParamList = new AsnStrList();
			// The tag is set just before the list is decoded, mirroring the encoder, which sets it
			// just before the list is encoded.
			dec.setNextImplicit(Decoder.buildTag( 2, 0));
			exParamList.deserialize( dec );                                      // deserialize AsnStrList 
		}
		dec.finishedBy( seq_nr );
	}

	/**
	 * userID, missionID, scriptType and scriptScene must be non-null, because toString is called
	 * on each of them. neList prints its own braced block starting on the field line. When
	 * exParamList is absent, the scriptScene line keeps its comma before the closing brace.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("userID = ");
		os.print(userID.toString());                                                              // print Integer 
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("missionID = ");
		os.print(missionID.toString());                                                           // print Integer 
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("neList = ");
		neList.print(os, indent+2);                                                              // print AsnNEIDList 
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("scriptType = ");
		os.print(scriptType.toString());                                                          // print Integer 
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("dirName = ");
		os.print(FStruFormat.convertToString(dirName));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("scriptScene = ");
		os.print(scriptScene.toString());                                                         // print Integer 
		os.println(',');
		if (exParamList != null)
		{
			for (ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("exParamList = ");
			exParamList.print(os, indent+2);                                                       /* AsnStrList */
			os.println();
		}
		for (ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * The text is printed at indent 0 into an in-memory buffer. Closing the stream flushes it
	 * before the buffer is turned into a string.
	 */
	public String toString()
	{
		java.io.ByteArrayOutputStream baos =
					new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);

		print(ps);
		ps.close();
		return baos.toString();
	}

}
