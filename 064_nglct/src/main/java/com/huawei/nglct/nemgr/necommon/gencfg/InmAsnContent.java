/*
 * Builds ASN requests as lists of AsnField entries, sends them to a process, and reads the reply
 * back through the same helpers. Each add method creates a field keyed by a BigInteger id and
 * pairs a distinct AsnUnit choiceId with the value slot it fills: Integer.MIN_VALUE for int, MIN+1
 * for string, MIN+2 for int list, MIN+3 for string list, MIN+4 for nested content and MIN+5 for
 * sequence. Each get method finds the first field with a matching id by linear scan. A caller
 * fills a request and calls a sendCommand overload, which returns a new InmAsnContent holding the
 * reply plus the transport result under GenUtility.FIELD_OBJECT_RESULT. getErrCode and getNEID
 * then read well-known fields from that reply.
 */
package com.huawei.nglct.nemgr.necommon.gencfg;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.nemgr.f_interface.dcn.AsnSingleNEUtil;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnContent;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnContentSQ;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnField;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnIntList;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnStrList;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnUnit;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

/**
 * 供块内部专用的ASN包，封装基础平台以及SDK通信部分
 * 
 * 
 */
public class InmAsnContent extends AsnContent implements AsnSingleNEUtil
{
    private static final long serialVersionUID = 8072834039329946084L;
    
    public MSGHead cmdAddr = null;
    
    /**
     * Default timeout passed by sendCommand(int); it is also the value that the sendIp branch of
     * the ProcessInfo overload hands to TEASN1CommMgr.
     */
    public static final int TIMEOUT = 90;
    
    /**
     * Only the ProcessInfo overload of sendCommand reads this. When it is null or empty, the
     * command goes out by process ID alone. Any other text is turned into an int address by
     * IPAddressUtil.convertIPStrToInt and used as the target.
     */
    public String sendIp = null;
    
    /**
     * 无参构造函数
     */
    public InmAsnContent()
    {
        // 无参构造函数
    }
    
    /**
     * <默认构造函数>
     * 
     * @param asnContent asnContent
     */
    public InmAsnContent(AsnContent asnContent)
    {
        // Lets a plain AsnContent, such as a nested asnValue, be read with the helpers below;
        // getAsnFieldValue and getNEID rely on this.
        super(asnContent);
    }
    
    /**
     * 以默认超时时间发送命令
     * 
     * @param cmdcode cmdcode
     * @return InmAsnContent InmAsnContent
     */
    public InmAsnContent sendCommand(int cmdcode)
        throws Exception
    {
        return sendCommand(cmdcode, TIMEOUT);
    }
    
    /**
     * 创建命令消息头
     * 
     * @param cmdcode cmdcode
     * @param procID procID
     * @param handle handle
     * @return MSGHead MSGHead
     */
    public static MSGHead createCmd(int cmdcode, int procID, int handle)
    {
        // Both IDs are narrowed to char, so only their low 16 bits are kept: a procID of 0x12345
        // arrives as 0x2345. cmdHandle starts at 0 and msgType is fixed at 1.
        MSGHead cmdAddr = new MSGHead();
        cmdAddr.receiverProcHandle = (char)handle;
        cmdAddr.receiverProcID = (char)procID;
        cmdAddr.cmdHandle = 0;
        cmdAddr.msgType = 1;
        cmdAddr.cmdCode = cmdcode;
        return cmdAddr;
    }
    
    /**
     * 发送命令
     * 
     * @param cmdcode cmdcode
     * @param timeOut timeOut
     * @return InmAsnContent InmAsnContent
     */
    public InmAsnContent sendCommand(int cmdcode, int timeOut)
    {
        // TEASN1CommMgr fills a fresh object with the reply. The int it returns is then attached
        // to that object, so callers read the reply fields and the send status from one place.
        InmAsnContent rsp = new InmAsnContent();
        
        // 发送命令并将结果写入响应
        int result = TEASN1CommMgr.sendCommand(this, rsp, cmdcode, timeOut);
        // addIntField does nothing when the reply already contains FIELD_OBJECT_RESULT. A result
        // field sent back in the reply therefore takes precedence over the local code.
        rsp.addIntField(GenUtility.FIELD_OBJECT_RESULT, result);
        return rsp;
    }
    
    /**
     * 获取错误码
     * 
     * @return 错误码 int 错误码
     */
    public int getErrCode()
    {
        // Returns -1 when the field is absent or holds no integer, as getIntFieldValue does.
        return this.getIntFieldValue(GenUtility.FIELD_ERRCODE);
    }
    
    /** *获取指定fileid的field */
    public AsnField getAsnField(int fieldID)
    {
        // Scans in iteration order and returns the first field whose id equals fieldID, skipping
        // fields with a null id. When ids repeat, this method and every get method built on it
        // never reach the later fields. Ids are compared after intValue(), which keeps only the
        // low 32 bits of the BigInteger.
        AsnField field = null;
        Iterator<AsnField> iterator = iterator();
        while (iterator.hasNext())
        {
            field = iterator.next();
            if (field.id != null && field.id.intValue() == fieldID)
            {
                return field;
            }
        }
        return null;
    }
    
    /**
     * 获取指定fileid的field
     * 
     * @return 域中的int型值，为NULL时,返回-1
     * @param fieldID 域id
     */
    public int getIntFieldValue(int fieldID)
    {
        // A found field is read through field.value without a null check. Every add method in this
        // class sets value, so fields built here meet this.
        AsnField field = this.getAsnField(fieldID);
        if (field != null)
        {
            if (field.value.iValue != null)
            {
                return field.value.iValue.intValue();
            }
        }
        return -1;
    }
    
    /**
     * 获取指定fileid的field
     * 
     * @param fieldID 域id
     * @return 域中的string型值，为NULL时，返回null
     */
    public String getStrFieldValue(int fieldID)
    {
        AsnField field = this.getAsnField(fieldID);
        if (field != null)
        {
            if (field.value.sValue != null)
            {
                // Decodes with the platform default charset, the same one that addStringField's
                // getBytes() encodes with, so a string round-trips within one JVM.
                return new String(field.value.sValue);
            }
        }
        return null;
    }
    
    /**
     * 获取指定fileid的field
     * 
     * @param fieldID 域id
     * @return 域中的AsnContentSQ型值，为NULL时，返回null
     */
    public AsnContentSQ getAsnSQFieldValue(int fieldID)
    {
        AsnField field = this.getAsnField(fieldID);
        if (field != null)
        {
            // choiceId is not checked, so the caller must know the field was added with
            // addAsnSQField.
            return field.value.asnValueSQ;
        }
        return null;
    }
    
    /**
     * 获取指定fileid的field
     * 
     * @param fieldID 域id
     * @return 域中的AsnContent型值，为NULL时，返回null
     */
    public InmAsnContent getAsnFieldValue(int fieldID)
    {
        AsnField field = this.getAsnField(fieldID);
        if (field != null)
        {
            // Returns a new wrapper built from the stored asnValue, not the stored object itself.
            return new InmAsnContent(field.value.asnValue);
        }
        return null;
    }
    
    /**
     * 获取指定fileid的field
     * 
     * @param fieldID 域id
     * @return 域中的ArrayList<Integer>型值，为NULL时，返回null
     */
    public ArrayList<Integer> getIntListFieldValue(int fieldID)
    {
        
        AsnField field = this.getAsnField(fieldID);
        if (field != null)
        {
            Integer Int = null;
            // The field must hold an int list of BigInteger elements. Each element becomes an
            // Integer through its decimal text, so a value outside int range throws
            // NumberFormatException instead of wrapping; for example, 2147483648 fails.
            int listSize = field.value.intList.size();
            ArrayList<Integer> intList = new ArrayList<Integer>(listSize);
            for (int i = 0; i < listSize; i++)
            {
                Int = new Integer(((BigInteger)field.value.intList.get(i)).toString());
                intList.add(Int);
            }
            return intList;
        }
        return null;
    }
    
    /**
     * 将一个整型field对象添加到nrpcsdu中，已存在同id的field时不再添加
     *
     * @param fieldID    整型field的id
     * @param value   整型field的值
     * @return        对应id的field
     */
    public AsnField addIntField(int fieldID, int value)
    {
        // This is the only add method that refuses duplicates: if fieldID already exists, that
        // field is returned unchanged, so addIntField(5, 7) after addIntField(5, 3) leaves 3. The
        // other add methods always append, and lookups then see only the first field with the id.
        AsnField field = this.getAsnField(fieldID);
        if (field == null)
        {
            
            field = new AsnField();
            field.id = BigInteger.valueOf(fieldID);
            field.value = new AsnUnit();
            this.add(field);
            field.value.choiceId = Integer.MIN_VALUE;
            field.value.iValue = BigInteger.valueOf(value);
        }
        
        return field;
    }
    
    /**
     * 将一个ANS字符串字段对象添加到nrpcsdu中
     * 
     * @param fieldID    ANS字符串field的id
     * @param str        ANS字符串field的值
     * @return AsnField  添加的field
     */
    public AsnField addStringField(int fieldID, String str)
    {
        AsnField field = new AsnField();
        field.id = BigInteger.valueOf(fieldID);
        field.value = new AsnUnit();
        field.value.choiceId = -2147483647;
        // str must be non-null; it is encoded with the platform default charset.
        field.value.sValue = str.getBytes();
        this.add(field);
        return field;
    }
    
    /**
     * 将一个整型链表新的field对象添加到nrpcsdu中
     * 
     * @param fieldID    整型链表field的id
     * @param asnIntList  整型链表field的值
     * @return AsnField  添加的field
     */
    public AsnField addIntListField(int fieldID, AsnIntList asnIntList)
    {
        AsnField field = new AsnField();
        field.id = BigInteger.valueOf(fieldID);
        field.value = new AsnUnit();
        field.value.choiceId = -2147483646;
        // The caller's list is stored by reference, so later changes to it show up in this field.
        field.value.intList = asnIntList;
        this.add(field);
        return field;
    }
    
    /**
     * 将一个整型链表新的field对象添加到nrpcsdu中
     * 
     * @param fieldID   ANS整型链表field的id
     * @param intList   整型链表field的值
     * @return AsnField 添加的field
     */
    public AsnField addIntListField(int fieldID, ArrayList<Integer> intList)
    {
        AsnField field = new AsnField();
        field.id = BigInteger.valueOf(fieldID);
        field.value = new AsnUnit();
        field.value.choiceId = -2147483646;
        // Each Integer is copied into a new BigInteger through its decimal text; intList and its
        // elements must be non-null.
        field.value.intList = new AsnIntList();
        
        Iterator<Integer> it = intList.iterator();
        while (it.hasNext())
        {
            int value = (Integer)it.next();
            field.value.intList.add(new BigInteger(String.valueOf(value)));
        }
        this.add(field);
        return field;
    }
    
    /**
     * 将一个整型链表新的field对象添加到nrpcsdu中
     * 
     * @param fieldID   ANS整型链表field的id
     * @param intList   整型链表field的值
     * @return AsnField 添加的field
     */
    public AsnField addIntListField(int fieldID, int []intList)
    {
        AsnField field = new AsnField();
        field.id = BigInteger.valueOf(fieldID);
        field.value = new AsnUnit();
        field.value.choiceId = -2147483646;
        field.value.intList = new AsnIntList();
        
        for (int i = 0; i < intList.length; i++)
        {
            field.value.intList.add(new BigInteger(String.valueOf(intList[i])));
        }
        this.add(field);
        return field;
    }
    
    /**
     * 将一个字符串链表新的field对象添加到nrpcsdu中
     * 
     * @param fieldID   ANS字符串链表field的id
     * @param strList   字符串链表field的值
     * @return AsnField 添加的field
     */
    public AsnField addStrListField(int fieldID, String []strList)
    {
        AsnField field = new AsnField();
        field.id = BigInteger.valueOf(fieldID);
        field.value = new AsnUnit();
        field.value.choiceId = -2147483645;
        field.value.strList = new AsnStrList();
        for (int i = 0; i < strList.length; i++)
        {
            // Null entries are kept as null, so positions in the list match the array.
            field.value.strList.add(strList[i] == null ? null : strList[i].getBytes());
        }
        this.add(field);
        return field;
    }
    
    /**
     * 将一个AsnContent的field对象添加到nrpcsdu中
     * 
     * @param fieldID     ASN对象field的id
     * @return InmAsnContent 新建的ASN对象
     */
    public InmAsnContent addAsnContentField(int fieldID)
    {
        AsnField field = new AsnField();
        field.id = BigInteger.valueOf(fieldID);
        field.value = new AsnUnit();
        field.value.choiceId = -2147483644;
        // The nested content is attached before it is returned, so the caller fills it in place
        // after this call.
        field.value.asnValue = new InmAsnContent();
        this.add(field);
        return (InmAsnContent)field.value.asnValue;
    }
    
    /**
     * 将对象添加到nrpcsdu中，转化为ASN字节流
     * 
     * @param fieldID    ANS对象field的id
     * @param asncontent      ASN对象field的值
     * @return InmAsnContent  添加的ASN对象
     */
    public InmAsnContent addAsnContentField(int fieldID, InmAsnContent asncontent)
    {
        AsnField field = new AsnField();
        field.id = BigInteger.valueOf(fieldID);
        field.value = new AsnUnit();
        field.value.choiceId = -2147483644;
        // Stored by reference, so edits to asncontent after this call become part of the field.
        // The cast back succeeds because the stored value is the InmAsnContent that was passed in.
        field.value.asnValue = asncontent;
        this.add(field);
        return (InmAsnContent)field.value.asnValue;
    }
    
    /**
     * 未实现，始终返回null
     *
     * @param fieldID fieldID
     * @param selectNeBoard selectNeBoard
     * @return AsnField AsnField
     * @see com.huawei.nglct.nemgr.f_interface.dcn.AsnSingleNEUtil#addNEBoardField(int, java.util.Vector)
     */
    public AsnField addNEBoardField(int fieldID, Vector<?> selectNeBoard)
    {
        return null;
    }
    
    /**
     * 添加一个AsnContentSQ类型的field
     * 
     * @param fieldID fieldID
     * @return AsnContentSQ 新建的AsnContentSQ
     */
    public AsnContentSQ addAsnSQField(int fieldID)
    {
        AsnField field = new AsnField();
        field.id = BigInteger.valueOf(fieldID);
        field.value = new AsnUnit();
        field.value.choiceId = -2147483643;
        field.value.asnValueSQ = new AsnContentSQ();
        // As with addAsnContentField(int), the returned sequence is already attached and is filled
        // in place.
        this.add(field);
        return field.value.asnValueSQ;
    }
    
    /**
     * 获取端口基本信息的对象<br>
     * 
     * @return int 对象id
     */
    public int getNEID()
    {
        int neID = -1;
        InmAsnContent content = null;
        // FIELD_OPER_OBJECT is checked first. When it has no nested content, its integer value is
        // the ID. Otherwise the ID is element 1, the second entry, of that content's
        // FIELD_OBJECT_IDLIST; for example, a list [2, 17, 5] gives 17.
        AsnField field = this.getAsnField(GenUtility.FIELD_OPER_OBJECT);
        if (field != null)
        {
            
            if (field.value.asnValue == null)
            {
                return field.value.iValue.intValue();
            }
            content = new InmAsnContent(field.value.asnValue);
        }
        else
        {
            // When FIELD_OPER_OBJECT is absent, FIELD_OBJECT_DATA must be present and each of its
            // entries must be an InmAsnContent. Element 1 of the first entry that has an ID list
            // is returned.
            AsnContentSQ contentSQ = this.getAsnSQFieldValue(GenUtility.FIELD_OBJECT_DATA);
            int size = contentSQ.size();
            for (int i = 0; i < size; i++)
            {
                content = (InmAsnContent)contentSQ.get(i);
                AsnField value = content.getAsnField(GenUtility.FIELD_OBJECT_IDLIST);
                if (value != null)
                {
                    return new Integer(((BigInteger)value.value.intList.get(1)).toString());
                }
            }
            // Reset so that the nested-content step below is skipped and -1 is returned when no
            // entry had an ID list.
            content = null;
        }
        
        if (content != null)
        {
            ArrayList<Integer> intList = content.getIntListFieldValue(GenUtility.FIELD_OBJECT_IDLIST);
            // The nested content must contain an ID list with at least two elements.
            neID = intList.get(1).intValue();
        }
        return neID;
    }
    
    /**
     * 向指定进程发送命令，设置了sendIp时发往该地址
     * 
     * @param cmdCode cmdCode
     * @param timeOut timeOut
     * @param processInfo processInfo
     */
    public InmAsnContent sendCommand(int cmdCode, int timeOut, ProcessInfo processInfo)
    {
        int result;
        InmAsnContent rsp = new InmAsnContent();
        
        // processInfo must be non-null; its process ID and handle select the receiver on both
        // branches.
        TEProcID procID = new TEProcID(processInfo.getProcID(), processInfo.getProcHandle());
        
        // An empty string counts the same as no address.
        if (this.sendIp == null || this.sendIp.isEmpty())
        {
            result = TEASN1CommMgr.sendCommand(procID, this, rsp, cmdCode);
        }
        else
        {
            int ip = IPAddressUtil.convertIPStrToInt(sendIp);
            result = TEASN1CommMgr.sendCommand(ip, procID, this, rsp, cmdCode, TIMEOUT);
        }
        rsp.addIntField(GenUtility.FIELD_OBJECT_RESULT, result);
        return rsp;
    }
    
    /**
     * 
     * <输出当前对象>
     *
     * @param ps ps
     */
    public void print(PrintStream ps) {
        print(ps, 0);
    }
}
