/*
 * Carries one extended query condition for alarms: a field name as bytes, a list of byte values
 * and three integer codes. All five fields are mandatory, so serialize and deserialize process
 * them in one fixed order with no presence checks. print renders the condition as an indented
 * tree, and toString captures that text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/*
	 AlmQryExtendCondition ::= SEQUENCE
	{
     strExtFieldName: OCTETSTRING,
     lstStrExtFieldValue: AlmQryExtendConditionSeqOf,
     ucExtFieldType: INTEGER,
     ucIsNotFalg: INTEGER,
     ucCompareType: INTEGER
	};
*/

public class AsnAlmQryExtendCondition  
    implements  FStruct
{

    // Member variables
    public   byte[]  strExtFieldName;  // strExtFieldName
    /**
     * Created up front so deserialize can fill it in place; decoding never replaces it.
     */
    public   AsnAlmQryExtendConditionSeqOf  lstStrExtFieldValue=new AsnAlmQryExtendConditionSeqOf();  // lstStrExtFieldValue
    public   BigInteger  ucExtFieldType;  // ucExtFieldType
    public   BigInteger  ucIsNotFalg;  // ucIsNotFalg
    public   BigInteger  ucCompareType;  // ucCompareType

    // Default Constructor
    public AsnAlmQryExtendCondition()
    {
    }


    // Copy Constructor; the value list is a new list sharing the element arrays.
    public AsnAlmQryExtendCondition(AsnAlmQryExtendCondition arg)
    {
        // strExtFieldName must be non-null in the source, because its length is read before
        // copying; the new array is independent of the original.
        this.strExtFieldName = new byte[ arg.strExtFieldName.length ];
        System.arraycopy(arg.strExtFieldName, 0, this.strExtFieldName, 0, arg.strExtFieldName.length);
        // The list is a new Vector, but its copy constructor adds the same byte arrays, so
        // changing a value's bytes affects both conditions.
        this.lstStrExtFieldValue = new AsnAlmQryExtendConditionSeqOf(arg.lstStrExtFieldValue);
        this.ucExtFieldType = arg.ucExtFieldType;
        this.ucIsNotFalg = arg.ucIsNotFalg;
        this.ucCompareType = arg.ucCompareType;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strExtFieldName);
        // The nested list is encoded inline between the name and the integer codes, so its
        // position must match the read order in deserialize.
        lstStrExtFieldValue.serialize(enc);
        enc.serializeInteger(ucExtFieldType);
        enc.serializeInteger(ucIsNotFalg);
        enc.serializeInteger(ucCompareType);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        strExtFieldName = dec.deserializeOctetString();
        // Decoding appends to the existing list, so decoding twice into the same object collects
        // the values from both inputs.
        lstStrExtFieldValue.deserialize(dec);
        ucExtFieldType = dec.deserializeInteger();
        ucIsNotFalg = dec.deserializeInteger();
        ucCompareType = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("strExtFieldName = ");
        // FStruFormat.convertToString formats the name bytes instead of decoding them as a string.
        os.print( FStruFormat.convertToString( strExtFieldName ) );
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("lstStrExtFieldValue = ");
        lstStrExtFieldValue.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("ucExtFieldType = ");
        os.print( ucExtFieldType.toString() );
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("ucIsNotFalg = ");
        os.print( ucIsNotFalg.toString() );
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("ucCompareType = ");
        os.print( ucCompareType.toString() );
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }
}
