/*
 * Holds the response to an alarm redefine operation and converts it to and from the encoder format
 * described by the ASN.1 comment below. serialize and deserialize handle the four fields in the
 * same fixed order, so each method must mirror the other. The two optional members are written
 * only when non-null and read only when their tag comes next. print renders an indented text tree,
 * and toString captures that text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
	 AlarmRedefineOperationRsp ::= SEQUENCE
	{
     	 errorcode: AsnRespResult,
         hwFMAlarmRedefineAttrList[0]: AsnHWFMAlarmRedefineAttrList OPTIONAL,
		 szParamList[1]: STRINGS OPTIONAL,
		 ifailNum	: INTEGER,	
     };
*/

public class AsnAlarmRedefineOperationRsp  
    implements  FStruct
{

    // Member variables
    public   AsnRespResult  errorcode=new AsnRespResult();  // errorcode
    public   AsnHWFMAlarmRedefineAttrList  hwFMAlarmRedefineAttrList=null;  // hwFMAlarmRedefineAttrList
    public   ASNSTRINGS  szParamList=null;  // szParamList
    /**
     * Mandatory and not initialised, so it must be set before print, because calling toString on a
     * null BigInteger throws NullPointerException.
     */
    public   BigInteger  ifailNum;  // ifailNum

    // Default Constructor
    public AsnAlarmRedefineOperationRsp()
    {
    }


    // Copy Constructor, please be noted that it is a deep copy.
    public AsnAlarmRedefineOperationRsp(AsnAlarmRedefineOperationRsp arg)
    {
        // The result object and both optional lists are rebuilt through their own copy
        // constructors, while ifailNum is shared because BigInteger is immutable.
        this.errorcode = new AsnRespResult(arg.errorcode);
        if (arg.hwFMAlarmRedefineAttrList != null)
            this.hwFMAlarmRedefineAttrList = new AsnHWFMAlarmRedefineAttrList(arg.hwFMAlarmRedefineAttrList);
        if (arg.szParamList != null)
            this.szParamList = new ASNSTRINGS(arg.szParamList);
        this.ifailNum = arg.ifailNum;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // serializeSequence returns a marker that finishedBy later uses to close this sequence, so
        // every field write must happen between the two calls.
        int seq_nr = enc.serializeSequence();
        errorcode.serialize(enc);
        if (hwFMAlarmRedefineAttrList != null) {
            enc.setNextImplicit( Encoder.buildTag(2, 0) );
            hwFMAlarmRedefineAttrList.serialize(enc);
        }
        if (szParamList != null) {
            enc.setNextImplicit( Encoder.buildTag(2, 1) );
            szParamList.serialize(enc);
        }
        enc.serializeInteger(ifailNum);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        errorcode.deserialize(dec);
        // When the tag is not next the field is left untouched, so a reused object keeps whatever
        // list it held before.
        if (! dec.isNextOptional( Decoder.buildTag(2, 0) )) {
            hwFMAlarmRedefineAttrList = new AsnHWFMAlarmRedefineAttrList();
            dec.setNextImplicit( Decoder.buildTag(2, 0) );
            hwFMAlarmRedefineAttrList.deserialize(dec);
        }
        if (! dec.isNextOptional( Decoder.buildTag(2, 1) )) {
            szParamList = new ASNSTRINGS();
            dec.setNextImplicit( Decoder.buildTag(2, 1) );
            szParamList.deserialize(dec);
        }
        ifailNum = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        // Each member goes on its own line at indent + 2, every member but ifailNum ends with a
        // comma, and the closing brace is printed at the caller's indent without a newline so a
        // parent can add its own separator.
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("errorcode = ");
        errorcode.print(os, indent + 2);
        os.println(',');
        if (hwFMAlarmRedefineAttrList != null) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("hwFMAlarmRedefineAttrList = ");
            hwFMAlarmRedefineAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (szParamList != null) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("szParamList = ");
            szParamList.print(os, indent + 2);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("ifailNum = ");
        os.print( ifailNum.toString() );
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    public String toString()
    {
        // Captures print(os, 0) in memory and turns the bytes into a String with the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }
}
