/*
 * Holds one record for the class's index, type and name plus six optional attributes, and converts
 * it to and from the fstru encoding or prints it as text. serialize and deserialize walk the
 * fields in the same fixed order: cpIndex, type and name first, then the optional fields, each
 * under a tag built from 2 and its field number 0 to 5. A null optional field is left out of the
 * encoding, and on decoding a field whose tag is not next stays as it was. The copy constructor,
 * print and toString build on the same field set, and toString runs print into an in-memory
 * stream.
 */
package com.huawei.network.qasn.m_q_inventory_cp;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCPInfo implements FStruct
{
    /**
     * Created eagerly so that serialize, print and deserialize can use it on a freshly built
     * object without a null check.
     */
    public QAsnCPIndex               cpIndex = new QAsnCPIndex();
    /**
     * Stays -1 after deserialize when the decoder returns a null integer, so -1 means the value
     * was never set or never decoded.
     */
    public int                       type = -1;
    /**
     * Has no default, and the copy constructor reads arg.name.length, so a source object must have
     * a non-null name.
     */
    public byte[]                    name;
    /**
     * The trailing numbers mark the n in buildTag(2, n) that serialize and deserialize use for an
     * optional field; the fields without a mark follow the same count (memo 1, userLabel 3, owner
     * 4).
     */
    public Integer                   otnType = null;         // 0
    public byte[]                    memo = null;
    public QAsnPortInfoList          portList = null;        // 2
    public byte[]                    userLabel = null;
    public byte[]                    owner = null;
    public QAsnNVSList               exAttribList = null;    // 5

    public QAsnCPInfo()
    {
    }

    /**
     * Copies deeply: byte arrays go into new arrays, and nested structures go through their own
     * copy constructors. An optional field that is null in arg stays null here.
     */
    public QAsnCPInfo(QAsnCPInfo arg)
    {
        cpIndex = new QAsnCPIndex(arg.cpIndex);
    	type = arg.type;
    	name = new byte[arg.name.length];
	    System.arraycopy(arg.name, 0, name, 0, arg.name.length);
	    if ( arg.otnType != null )
	        otnType = arg.otnType;
	    if ( arg.memo != null )
	    {
	        memo = new byte[arg.memo.length];
	        System.arraycopy(arg.memo, 0, memo, 0, arg.memo.length);
	    }
	    if ( arg.portList != null )
	        portList = new QAsnPortInfoList(arg.portList);
	    if ( arg.userLabel != null )
	    {
	        userLabel = new byte[arg.userLabel.length];
	        System.arraycopy(arg.userLabel, 0, userLabel, 0, arg.userLabel.length);
	    }
	    if ( arg.owner != null )
	    {
	        owner = new byte[arg.owner.length];
	        System.arraycopy(arg.owner, 0, owner, 0, arg.owner.length);
	    }
	    if ( arg.exAttribList != null )
	        exAttribList = new QAsnNVSList(arg.exAttribList);
    }

    /**
     * Writes the three mandatory fields and then the optional ones in tag order 0 to 5, and skips
     * any optional field that is null. deserialize expects exactly this order, so any new field
     * must be added at the same position in both methods.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        cpIndex.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(type));
        enc.serializeOctetString(name);
        if ( otnType != null )
        {
            // The implicit tag must be set directly before the matching serialize call, because it
            // is what lets deserialize recognise the field through isNextOptional with the same
            // tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(otnType.intValue()));
        }
        if ( memo != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(memo);
        }
        if ( portList != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            portList.serialize(enc);
        }
        if ( userLabel != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(userLabel);
        }
        if ( owner != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(owner);
        }
        if ( exAttribList != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            exAttribList.serialize(enc);
        }
        // seq_nr is the handle returned when the sequence was opened; passing it here closes that
        // same sequence around everything written above.
        enc.finishedBy(seq_nr);
    }

    /**
     * Fills this instance in place and reads in the same order serialize writes. An optional field
     * whose block does not run keeps its current value, which on a new object is null.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        cpIndex.deserialize(dec);
        // A null integer leaves type at its previous value. intValue keeps only the low 32 bits,
        // so a decoded 4294967301 (2^32 + 5) becomes 5.
        BigInteger bi = dec.deserializeInteger();
        if ( null != bi )
        {
            type = bi.intValue();
        }
        name = dec.deserializeOctetString();
        // The block runs only when isNextOptional reports false for tag 0; otherwise otnType is
        // left untouched.
        if ( ! dec.isNextOptional(Decoder.buildTag(2, 0)) )
        {
            // Set before reading, so a null integer from the decoder still leaves otnType present
            // with the value 0 rather than null.
            otnType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
            {
                otnType = bi1.intValue();
            }
        }
        if ( ! dec.isNextOptional(Decoder.buildTag(2, 1)) )
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            memo = dec.deserializeOctetString();
        }
        if ( ! dec.isNextOptional(Decoder.buildTag(2, 2)) )
        {
            portList = new QAsnPortInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            portList.deserialize(dec);
        }
        if ( ! dec.isNextOptional(Decoder.buildTag(2, 3)) )
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            userLabel = dec.deserializeOctetString();
        }
        if ( ! dec.isNextOptional(Decoder.buildTag(2, 4)) )
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            owner = dec.deserializeOctetString();
        }
        if ( ! dec.isNextOptional(Decoder.buildTag(2, 5)) )
        {
            exAttribList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            exAttribList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the structure as "{ -- SEQUENCE --", then one "field = value" line per field,
     * indented by indent+2 spaces, then a closing brace indented by indent. Nested values are
     * printed with the deeper indent. Optional fields appear only when non-null, and byte arrays
     * are rendered with FStruFormat.convertToString.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii = ii+1)
        {
            os.print(' ');
        }
        os.print("cpIndex = ");
        cpIndex.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii = ii+1)
        {
            os.print(' ');
        }
        os.print("type = ");
        os.print(type);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii = ii+1)
        {
            os.print(' ');
        }
        os.print("name = ");
        os.print(FStruFormat.convertToString(name));
        os.println(',');
        if ( otnType != null )
        {
            for (int ii = 0; ii < indent+2; ii = ii+1)
            {
                os.print(' ');
            }
            os.print("otnType = ");
            os.print(otnType.toString());
            os.println(',');
        }
        if ( memo != null )
        {
            for (int ii = 0; ii < indent+2; ii = ii+1)
            {
                os.print(' ');
            }
            os.print("memo = ");
            os.print(FStruFormat.convertToString(memo));
            os.println(',');
        }
        if ( portList != null )
        {
            for (int ii = 0; ii < indent+2; ii = ii+1)
            {
                os.print(' ');
            }
            os.print("portList = ");
            portList.print(os, indent+2);
            os.println(',');
        }
        if ( userLabel != null )
        {
            for (int ii = 0; ii < indent+2; ii = ii+1)
            {
                os.print(' ');
            }
            os.print("userLabel = ");
            os.print(FStruFormat.convertToString(userLabel));
            os.println(',');
        }
        if ( owner != null )
        {
            for (int ii = 0; ii < indent+2; ii = ii+1)
            {
                os.print(' ');
            }
            os.print("owner = ");
            os.print(FStruFormat.convertToString(owner));
            os.println(',');
        }
        if ( exAttribList != null )
        {
            for (int ii = 0; ii < indent+2; ii = ii+1)
            {
                os.print(' ');
            }
            os.print("exAttribList = ");
            exAttribList.print(os, indent+2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii = ii+1)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Closing the PrintStream flushes it before the buffer is read back. Both steps use the
     * platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

} // end Class QAsnCPInfo
