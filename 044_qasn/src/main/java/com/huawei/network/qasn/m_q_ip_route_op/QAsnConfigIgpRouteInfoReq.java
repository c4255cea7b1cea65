/*
 * Holds a request with an ISIS route-info list, an OSPF route-info list, an optional attribute
 * list and a port index, and converts it to and from an encoded sequence through the fstru Encoder
 * and Decoder. serialize and deserialize handle the fields in the same fixed order: open a
 * sequence, process each member, then close with finishedBy. Any added or reordered field must
 * therefore change in both methods. The optional attribute list travels under its own implicit tag
 * and is written only when it is non-null. print renders a nested readable form, and toString
 * captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnISISRouteInfoList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnOSPFRouteInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnConfigIgpRouteInfoReq implements FStruct 
{
	
    /**
     * <pre>
     *  IGP ISIS路由属性列表
     * </pre>
     * 
    **/
	public  QAsnISISRouteInfoList lstIgpIsisRouteInfo = new  QAsnISISRouteInfoList();
    /**
     * <pre>
     *  IGP OSPF路由属性列表
     * </pre>
     * 
    **/
	public  QAsnOSPFRouteInfoList lstIgpOspfRouteInfo = new  QAsnOSPFRouteInfoList();
    /**
     * <pre>
     * 路由属性表达式，可选参数
     * </pre>
     * 
    **/
	public QAsnNVSList	poAttrNVSList	= null;
    /**
     * <pre>
     * 端口索引
     * </pre>
     * 
    **/
	public  QAsnUniResID portIndex = new  QAsnUniResID();
    /**
     * The field initializers leave the two lists and the port index as fresh empty objects and the
     * attribute list null.
     */
    public QAsnConfigIgpRouteInfoReq() {
    }

	
    /**
     * Makes a deep copy through each member's copy constructor; when the source has no attribute
     * list, the copy's list stays null.
     */
    public QAsnConfigIgpRouteInfoReq(QAsnConfigIgpRouteInfoReq arg) {
		this.lstIgpIsisRouteInfo = new  QAsnISISRouteInfoList(arg.lstIgpIsisRouteInfo);
		this.lstIgpOspfRouteInfo = new  QAsnOSPFRouteInfoList(arg.lstIgpOspfRouteInfo);
		if( arg.poAttrNVSList != null)
			this.poAttrNVSList	= new  QAsnNVSList(arg.poAttrNVSList);
		this.portIndex = new  QAsnUniResID(arg.portIndex);
    }

    /**
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
	public void serialize(Encoder enc) 
			throws FStruException
	{
		// The number returned here is handed back to finishedBy at the end, which closes this same
		// sequence.
		int		seq_nr = enc.serializeSequence();
		
		lstIgpIsisRouteInfo.serialize(enc);
		
		lstIgpOspfRouteInfo.serialize(enc);
		
		// A null attribute list is left out of the encoding altogether; when present, it goes
		// under implicit tag (2, 0) so the decoder can tell it is there.
		if(poAttrNVSList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(
				2, 0));
			poAttrNVSList.serialize(enc);
		}
		
		portIndex.serialize(enc);
		
		enc.finishedBy(seq_nr);
	}

    /**
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
	public void deserialize(Decoder dec) 
			throws FStruException
	{
		int		seq_nr = dec.deserializeSequence();
		
		lstIgpIsisRouteInfo.deserialize(dec);
		
		lstIgpOspfRouteInfo.deserialize(dec);
		
		// If the next element does not carry tag (2, 0), the list counts as absent and the field
		// keeps its current value, which is null on a newly built object.
		if(!dec.isNextOptional(Decoder.buildTag(
				2, 0)))
		{
			// A new list is made here because the field may still be null when the tag is found.
			poAttrNVSList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(
				2, 0));
			poAttrNVSList.deserialize(dec);
		}
		
		portIndex.deserialize(dec);
		
		dec.finishedBy(seq_nr);
	}
	
    /**
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream,int)
     */
	public void print(PrintStream os, int indent) {
		// The opening line takes no indent because the caller has already printed the field name
		// on this line; with indent 4, each member line starts with 6 spaces and the closing brace
		// with 4.
		os.println("{ -- SEQUENCE --");
		
		for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("lstIgpIsisRouteInfo = ");
		lstIgpIsisRouteInfo.print(os, indent + 2);
		os.println(',');
		
		for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("lstIgpOspfRouteInfo = ");
		lstIgpOspfRouteInfo.print(os, indent + 2);
		os.println(',');
		
		if(poAttrNVSList != null)
		{
			for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poAttrNVSList = ");
			poAttrNVSList.print(os, indent + 2);
			os.println(',');
		}
		
		// The port index always prints last, so its line ends without a comma.
		for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("portIndex = ");
		portIndex.print(os, indent + 2);
		os.println();
		
		for(int ii = 0; ii < indent; ii++) os.print(' ');
		// No newline follows the brace, which leaves the enclosing printer to add a comma or line
		// end.
		os.print('}');
	}

    /**
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
     */
	public void print(PrintStream os) {
		this.print(os, 0);
	}

	@Override
	public String toString() {
		// The text is built in memory by printing at indent 0; closing the stream flushes it
		// before the bytes become a string in the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
