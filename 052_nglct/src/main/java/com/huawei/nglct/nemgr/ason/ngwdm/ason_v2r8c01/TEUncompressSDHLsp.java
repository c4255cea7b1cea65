/*
 * Rebuilds an operation's reply outputs from a compressed payload that arrives split over several
 * segments. refactor collects the hex text in part 4 of each output. When an output's sequence
 * number equals its total, it turns that text into bytes with unZipString2Bytes, inflates them
 * with unZipCompress and cuts the result into fixed-size records. Record size and field layout
 * come from the operation named with the suffix _AFTER_UNCOMPRESS in the NE's definitions:
 * getOutTotalLen sizes a record, and addData decodes one record into a clone of that operation's
 * first output. The rebuilt outputs then replace the original ones.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TECharsetConverter;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.InflaterOutputStream;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class TEUncompressSDHLsp
{
    private static TEUncompressSDHLsp instance=null;
    public static TEUncompressSDHLsp getInstance(){
        if(instance==null){
            return new TEUncompressSDHLsp();
        }
        return instance;
    }
    private TEUncompressSDHLsp(){}
    /**
     * Parses two hex digits and folds 128..255 into the signed byte range, e.g. "FF" gives 255,
     * then -1.
     */
    private static byte convert(String hex)
    {
        int val = Integer.valueOf(hex,16);
        return (byte)(val > 127? val - 256 :val);
    }
    /**
     * Expects an even-length hex string; with an odd length the last substring call throws
     * StringIndexOutOfBoundsException.
     */
    public static byte[] unZipString2Bytes(String res)
    {
        byte[] msg = new byte[res.length()/2];
        int len = res.length();
        for (int i = 0; i < len; i+=2)
        {
            msg[i/2] = convert(res.substring(i,i+2));
        }
        // The decoded header holds the payload length as an int at byte offset 8, and the payload
        // starts at offset 12. With a 40-character input msg holds 20 bytes, so if this int reads
        // 8, bytes 12 to 19 are returned. A larger length makes arraycopy throw.
        int srclen = IOStreamConvertor.readInt(msg, 8);
        byte[] srcData = new byte[srclen];
        System.arraycopy(msg,12, srcData, 0, srclen);
        return srcData;
    }
    /**
     * Inflates zlib-wrapped deflate data, the format of the default Inflater, into memory. Any
     * failure is logged and null is returned.
     */
    public static byte[] unZipCompress(byte[] res)
    {
        try
        {
            ByteArrayOutputStream bos=new ByteArrayOutputStream();
            InflaterOutputStream zos = new InflaterOutputStream(bos);
            zos.write(res);
            // Closing finishes the inflater and flushes the remaining output into bos, so bos must
            // be read only after this.
            zos.close();
            return bos.toByteArray();
        }
        catch (Exception ex)
        {
            TELogFactory.getNormalLogger().error("unZipCompress failed!", ex);
        }      
        return null;
    }
    
    public void refactor(Operation oper, int neid)
    {
        List<Output> tempOutput = new ArrayList<Output>();
        int outPutCount = oper.getOutputCount();
        // Holds hex text from consecutive segments until the last segment of a group arrives. It
        // is reset after each group, so several groups in one reply are decoded separately.
        StringBuilder cont = new StringBuilder("");
        try
        {
            for (int counter = 0 ; counter < outPutCount;counter++)
            {
                int m_sequence = Integer.valueOf(oper.getOutput()[counter].getPart(0).getValue());
                int m_totoalnum = Integer.valueOf(oper.getOutput()[counter].getPart(1).getValue());
                String content =  oper.getOutput()[counter].getPart(4).getValue();
                cont.append(content);
                // Only the final segment triggers decoding; a group whose last segment never
                // arrives is dropped.
                if (m_sequence == m_totoalnum && cont.length() > 0)
                {
                    byte[] data = unZipCompress(unZipString2Bytes(cont.toString()));
                    Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
                    Operation tmpOper = definitions.getOperation(oper.getName() + "_AFTER_UNCOMPRESS");
                    Output modelOut = tmpOper.getOutput(0);
                    int outTotalLen = getOutTotalLen(tmpOper.getOutput()[0]);
                    // Integer division drops a trailing partial record: 100 bytes with a 30-byte
                    // record give 3 records and 10 unused bytes.
                    int outCount = data.length/outTotalLen;
                    for (int i = 0 ; i < outCount;i++)
                    {
                        // Each record gets its own clone of the model, so filling values does not
                        // alter the shared definition.
                        Output out = (Output)modelOut.clone();
                        byte[] tmp = new byte[outTotalLen] ;
                        System.arraycopy(data, i*outTotalLen, tmp, 0, outTotalLen);
                        addData(neid,  out, tmp);
                        tempOutput.add(out);
                    }
                    cont = new StringBuilder("");
                }
            }
        }
        catch (MarshalException e)
        {
           TELogFactory.getNormalLogger().error("TEUncompressSDHLsp refactor failed!", e);
        }
        catch (FileNotFoundException e)
        {
           TELogFactory.getNormalLogger().error("TEUncompressSDHLsp refactor failed!");
        }
        catch (ValidationException e)
        {
          TELogFactory.getNormalLogger().error("TEUncompressSDHLsp refactor failed!", e);
        }
        // Runs after the catches too, so on a caught parse or file error the original outputs are
        // still replaced by whatever records were built so far, possibly none. A runtime exception
        // skips this step.
        oper.clearOutput();
        for (int i = 0; i < tempOutput.size();i++)
        {
            oper.addOutput(tempOutput.get(i));
        }
        
    }
    
    /**
     * Decodes one record. The first two bytes are read as the fault code, whatever the fault's
     * declared length. Then each part takes its declared length in order, and a part with length
     * zero or less takes all remaining bytes.
     */
    private void addData(int neid, Output out, byte[] data)
    {
        int i = 0;
        Fault fault = out.getFault(0);
        fault.setCode(String.valueOf(IOStreamConvertor.readUnsignedShort(data, i)));
        i = i + 2;
        
        int paraLen = out.getPartCount();
        for (int paraIndex = 0 ; paraIndex < paraLen; paraIndex++)
        {
            Part curPart = out.getPart(paraIndex);
            String paraType = curPart.getType();
            
            int len = curPart.getLength();
            byte[] tmp ;
            if (len <= 0 )
            {
                 tmp = new byte[data.length - i];               
            }
            else
            {            
                 tmp = new byte[len];
            }
            System.arraycopy(data, i, tmp, 0, tmp.length);
            i+=tmp.length;
            
            if ("BYTE".equalsIgnoreCase(paraType))
            {
                // BYTE keeps Java's signed value, so 0xFF shows as -1.
                curPart.setValue(String.valueOf(tmp[0]));
            }
            else if ("INT".equalsIgnoreCase(paraType))
            {
                curPart.setValue(String.valueOf(IOStreamConvertor.readUnsignedShort(tmp, 0)));
            }
            else if ("LONG".equalsIgnoreCase(paraType))
            {
                curPart.setValue(String.valueOf(IOStreamConvertor.readInt(tmp, 0)));
            }
            else if ("VAR".equalsIgnoreCase(paraType))
            {
                curPart.setValue(TECharsetConverter.getInstance().convertByteToString(neid, tmp));
            }
            else if ("PROTOTYPE".equalsIgnoreCase(paraType))
            {
                StringBuffer hexStr = new StringBuffer("");
                String strUnit="";
                for (int j=0;j<tmp.length; j++)
                {
                    // toHexString sign-extends a negative byte, e.g. -128 gives FFFFFF80, so only
                    // the last two digits are kept. A value of 5 gives "5" and is padded to "05".
                    strUnit = Integer.toHexString(tmp[j]).toUpperCase();  
                    if (strUnit.length() < 2) {   
                        strUnit = "0" + strUnit;   
                    } else if (strUnit.length() > 2) {   
                        strUnit = strUnit.substring(strUnit.length() - 2);   
                    }
                    hexStr.append(strUnit);
                }
                curPart.setValue(hexStr.toString());
            }
            else
            {
                // Unknown types are decoded as text like VAR, but trimmed.
                curPart.setValue(TECharsetConverter.getInstance().convertByteToString(neid, tmp).trim());
            }
            
        }
        
    }
    /**
     * Record size used by refactor to split the inflated data: the sum of the declared part
     * lengths plus the first fault's length. A result of zero makes the division in refactor throw
     * ArithmeticException.
     */
    private int getOutTotalLen(Output out)
    {
        int length = 0;
        int len = out.getPartCount();
        for (int i =0 ; i < len; i++)
        {
            length+=out.getPart(i).getLength();
        }
        length+=out.getFault()[0].getLength();
        return length;
    }
}
