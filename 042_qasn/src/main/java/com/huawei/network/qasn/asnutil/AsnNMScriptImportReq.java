/*
 * Carries the parameters of a script import request: user and mission identifiers, a list of
 * identifiers, a script type, and a file name and directory name held as raw bytes. serialize and
 * deserialize walk these six fields in one fixed order inside a single sequence, with the list
 * encoded as its own nested sequence-of. No field is optional, so the layout does not vary. print
 * and toString give a text view with one field per line.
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
	AsnNMScriptImportReq: import scripts request parameters
*/

/*
	AsnNMScriptImportReq ENCODING RULES

	serialize in order:
		userID
		missionID
		neList
		scriptType
		fileName
		dirName
*/
public class AsnNMScriptImportReq implements FStruct
{
	public AsnNMScriptImportReq()
	{
	}

	/**
	 * The AsnNEIDList copy constructor gives this object its own list holding the same immutable
	 * BigInteger values. Both byte arrays are copied, so later edits to arg do not show here.
	 * arg.neList, arg.fileName and arg.dirName must be non-null.
	 */
	public AsnNMScriptImportReq(AsnNMScriptImportReq arg)
	{
		userID =							// copy Integer (userID)
			arg.userID;
		missionID =							// copy Integer (missionID)
			arg.missionID;
		neList =							// copy list (AsnNEIDList)
			new AsnNEIDList(arg.neList);
		scriptType =							// copy Integer (scriptType)
			arg.scriptType;
		fileName =							// copy OCTET STRING
			new byte[arg.fileName.length];
		java.lang.System.arraycopy(
			arg.fileName, 0,
			fileName, 0,
			arg.fileName.length);
		dirName =							// copy OCTET STRING
			new byte[arg.dirName.length];
		java.lang.System.arraycopy(
			arg.dirName, 0,
			dirName, 0,
			arg.dirName.length);
	}


	public BigInteger userID;                                                                      		/* Integer */
	public BigInteger missionID;                                                                     		/* Integer */
	/**
	 * Created with the object so deserialize can call neList.deserialize without a null check.
	 * Decoding appends to this list.
	 */
	public AsnNEIDList neList = new AsnNEIDList();                                                                  		/* List */
	public BigInteger scriptType;                                                                  		/* Integer */
	public byte[] fileName;                                                 	/* OCTET STRING */
	public byte[] dirName;                                                 	/* OCTET STRING */


	public void serialize ( Encoder enc )
		throws FStruException
	{
		// The sequence number returned here is what finishedBy closes, and the fields written
		// between them form one sequence in the listed order.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);                                                   /* Integer */
		enc.serializeInteger(missionID);                                                /* Integer */
		neList.serialize( enc );                                                 // serialize AsnNEIDList
		enc.serializeInteger(scriptType);                                               /* Integer */
		enc.serializeOctetString( fileName );                                                  // serialize OCTET STRING
		enc.serializeOctetString( dirName );                                                  // serialize OCTET STRING
		enc.finishedBy( seq_nr );
	}

	public void deserialize ( Decoder dec )
		throws FStruException
	{
		// Reads in exactly the order serialize writes, so adding or moving a field means changing
		// both methods together.
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeInteger();                                              /* Integer */
		missionID = dec.deserializeInteger();                                           /* Integer */
		neList.deserialize( dec );                                               // deserialize AsnNEIDList 
		scriptType = dec.deserializeInteger();                                          /* Integer */
		fileName = dec.deserializeOctetString();                                          // deserialize OCTET STRING
		dirName = dec.deserializeOctetString();                                          // deserialize OCTET STRING
		dec.finishedBy( seq_nr );
	}

	/**
	 * Example at indent 2: field lines are indented by 4 spaces, neList's elements by 6, and the
	 * final '}' by 2. dirName is the last field, so its line has no comma.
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
		os.print("fileName = ");
		os.print(FStruFormat.convertToString(fileName));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("dirName = ");
		os.print(FStruFormat.convertToString(dirName));
		os.println();
		for (ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Closing the PrintStream flushes it, so the buffer holds the full text before it is converted
	 * with the platform default charset.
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
