/*
 * Parses one Q-line history record: a one-byte reserved field, a two-byte object type, a two-byte
 * parameter length, that many parameter bytes, a two-byte event count, and then fixed 11-byte
 * events. buildHistoryDataPara reads the header fields and checks the buffer twice against the
 * sizes they announce. It then hands each 11-byte slice to HistoryEvent.buildHistoryEvent and
 * keeps the non-null results. getHistoryDataByteLength derives the record's span from the parsed
 * counts. toString, getEventByID and getPara read fields that only a successful build fills.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse.binfile;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.io.IOStreamConvertor;

import java.util.ArrayList;
import java.util.List;

/**
 * Q线历史数据参数的类.
 * 
 */
public class QxHistoryDataPara implements HistoryDataParaInterface
{
    /**
     * 失败. 
     */
    private static final int FAILED = -1;
    
    /**
     * 成功.
     */
    private static final int SUCCESS = 0;
    
    /**
     * 历史事件长度.
     */
    private static final int HISTORY_EVENT_LENGTH = 11;
    
    /**
     * 保留域长度.
     */
    private static final int RES_PARA_LENGTH = 1;
    
    /**
     * 目的类型的长度.
     */
    private static final int OBJ_TYPE_LENGTH = 2;
    
    /**
     * 参数长度域长度.
     */
    private static final int PARALENGTH_FIELD_LENGTH = 2;
    
    /**
     * 事件个数域长度.
     */
    private static final int EVENT_NUM_FIELD_LENGTH = 2;

    /**
     * 保留域.
     */
    private byte respara;

    /**
     * 对象类型.
     */
    private int objectType;

    /**
     * 参数长度.
     */
    private int paraLength;

    /**
     * 参数.
     */
    private byte[] para;

    /**
     * 事件数目.
     */
    private int eventNum;

    /**
     * 事件.
     */
    List<HistoryEvent> event;

    /**
     * 得到HistoryDataPara数据的函数.
     * 
     * @param bytes bytes数组
     * @return 0 或-1
     */
    public int buildHistoryDataPara(byte[] bytes)
    {

        // Header layout: byte 0 is reserved, bytes 1 to 2 hold the object type, and bytes 3 to 4
        // hold the parameter length.
        respara = bytes[0];
        objectType = (int) (BinfileUtil.getLongFromByteArray(bytes, RES_PARA_LENGTH, OBJ_TYPE_LENGTH).longValue());
        paraLength = (int)BinfileUtil.getLongFromByteArray(bytes, RES_PARA_LENGTH+OBJ_TYPE_LENGTH, PARALENGTH_FIELD_LENGTH).longValue();
        // The whole buffer is turned into a string only so it can be logged if a length check
        // fails.
        String byeStr = IOStreamConvertor.getStringFromByteArray(bytes);
        // 判断长度是否足够解析para
        if(bytes.length < RES_PARA_LENGTH+OBJ_TYPE_LENGTH+PARALENGTH_FIELD_LENGTH+paraLength){
        	// Fails when the announced parameter length runs past the buffer; for example, a
        	// paraLength of 10 needs at least 15 bytes.
        	TELogFactory.getNormalLogger().error("Parse QxHistoryDataPara failed:\n" + byeStr);
        	return -1;
        }
        // para starts right after the five header bytes.
        para = new byte[paraLength];
        System.arraycopy(bytes, RES_PARA_LENGTH+OBJ_TYPE_LENGTH+PARALENGTH_FIELD_LENGTH, para, 0, paraLength);
        // The event count sits right after the parameter bytes, at offset 5 + paraLength.
        eventNum = (int) (BinfileUtil.getLongFromByteArray(bytes,
        		RES_PARA_LENGTH+OBJ_TYPE_LENGTH+PARALENGTH_FIELD_LENGTH+paraLength
                , EVENT_NUM_FIELD_LENGTH).longValue());
        
        // 判断长度是否足够解析HistoryEvent
        if(bytes.length < RES_PARA_LENGTH+OBJ_TYPE_LENGTH+PARALENGTH_FIELD_LENGTH+paraLength+EVENT_NUM_FIELD_LENGTH+HISTORY_EVENT_LENGTH*eventNum){
        	// The second check covers the count field and every event: with a paraLength of 10 and
        	// 3 events, the buffer needs 5 + 10 + 2 + 33 = 50 bytes.
        	TELogFactory.getNormalLogger().error("Parse QxHistoryDataPara failed:\n" + byeStr);
        	return -1;
        }
        
        event = new ArrayList<HistoryEvent>();
        for (int i = 0; i < eventNum; i++)
        {
            // Event i starts at offset 7 + paraLength + 11*i and gets its own 11-byte copy.
            byte[] tempBytes = new byte[HISTORY_EVENT_LENGTH];
            System.arraycopy(bytes, RES_PARA_LENGTH+OBJ_TYPE_LENGTH+PARALENGTH_FIELD_LENGTH+paraLength
            		+EVENT_NUM_FIELD_LENGTH+i*HISTORY_EVENT_LENGTH, tempBytes, 0, HISTORY_EVENT_LENGTH);
            HistoryEvent hevent = HistoryEvent.buildHistoryEvent(tempBytes);
            // Events the builder rejects with null are dropped, so event.size() can be less than
            // eventNum, while getHistoryDataByteLength still counts eventNum slots.
            if (hevent != null)
            {
                event.add(hevent);
            }
        }

        return 0;
    }

    /**
     * 以字符串形式的参数.
     * 
     * @return Stirng 对象的描述
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer(100);
        sb.append("respara=").append(respara);
        sb.append("\nobjectType=").append(objectType);
        sb.append("\nparaLength=").append(paraLength);
        sb.append("\npara=[").append(BinfileUtil.getStringFromByteArray(para)).append("]");
        sb.append("\neventNum=");
        sb.append(eventNum);
        // event is null until a successful build, so toString must follow one.
        for (int i = 0; i < event.size(); i++)
        {
            sb.append("\nHistoryEvent=[");
            sb.append(event.get(i).toString()).append(']');
        }
        return sb.toString();
    }

    /**
     * 得到HistoryEvent列表.
     * 
     * @return List<HistoryEvent> 事件
     */
    public List<HistoryEvent> getEvent()
    {
        return event;
    }

    /**
     * 通过事件id得到HistoryEvent.
     * 
     * @param eventID 事件ID
     * @return HistoryEvent 事件，未找到时为null
     */
    public HistoryEvent getEventByID(int eventID)
    {
        // A linear scan that returns the first event with a matching ID, so a later duplicate is
        // never returned.
        for (int i = 0; i < event.size(); i++)
        {
            if (event.get(i).eventID == eventID)
                return event.get(i);
        }
        return null;
    }

    /**
     * 得到对象的类型.
     * 
     * @return int 对象类型
     */
    public int getObjectType()
    {
        return objectType;
    }

    /**
     * 得到参数的函数.
     * 
     * @return byte[] 参数
     */
    public byte[] getPara()
    {
        // Returns a copy, so callers cannot change the parsed parameter bytes.
        return para.clone();
    }

    /**
     * 得到保留域.
     * 
     * @return byte 保留域
     */
    public byte getRespara()
    {
        return respara;
    }

    /**
     * 得到参数长度的函数.
     * 
     * @return int 参数长度
     */
    public int getParaLength()
    {
        return paraLength;
    }

    /**
     * 得到事件个数的函数.
     * 
     * @return int 事件数目
     */
    public int getEventNum()
    {
        return eventNum;
    }

    /**
     * @return 事件总长度+保留域、对象类型、参数长度、事件个数4个字段的长度1+2+2+2+参数长度
     */
    public int getHistoryDataByteLength()
    {
        // Example: a paraLength of 10 with 3 events gives 33 + 1 + 2 + 2 + 2 + 10 = 50, the same
        // size the second length check demands.
        return eventNum * HISTORY_EVENT_LENGTH + RES_PARA_LENGTH + OBJ_TYPE_LENGTH 
        		+ PARALENGTH_FIELD_LENGTH + EVENT_NUM_FIELD_LENGTH + paraLength;
    }

}
