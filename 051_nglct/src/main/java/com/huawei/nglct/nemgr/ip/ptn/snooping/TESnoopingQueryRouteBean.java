/*
 * Expands each row of a device query reply into one display row per port by decoding the packed
 * per-port records in the row's "portData" field into port type, interface ID, state, creation
 * time and remaining age time. Interface IDs become readable names through maps filled by extra
 * device queries. For UNI ports the UNI interfaces of the service are queried; for other ports the
 * NNI interfaces are queried, plus one PW lookup per PW carrier. The expanded rows then replace
 * the original rows in the same business params that are returned to the front end.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * The two name maps and the service indexes they were built for are instance state, so they
 * outlive a single handleMessage call; a later call for the same service index reuses the names
 * without querying the device, and the cache key is the service index alone.
 */
public class TESnoopingQueryRouteBean extends TENEExplorerBean
{
    
    /**
    UNI端口名
    */
    private HashMap uniPortNameMap = new HashMap();
    
    /**
    NNI端口名
    */
    private HashMap nniPortNameMap = new HashMap();
    
    /**
    无效子槽位ID
    */
    private static final int INVALID_SUBSLOTID = 0xff;
    
    /**
    PW
    */
    private static final int PW = 1;
    
    /**
    QinQ
    */
    private static final int QINQ = 4;
    
    /**
    PORT
    */
    private static final int PORT = 3;
    
    /**
    UNI
    */
    private static final int UNI = 1;


    /**
    elan
    */
    private static final String ELAN = "2";
    
    /**
    是否已经查询UNI端口
    */
    private boolean queryUNI = false;
    
    /**
    是否已经查询NNI端口
    */
    private boolean queryNNI = false;
    
    /**
    已查询UNI端口的业务索引
    */
    private String uniServiceIndex = null;
    
    /**
    已查询NNI端口的业务索引
    */
    private String nniServiceIndex = null;
    
    /** 时间转换器 */
    private TimeZoneDateBean TimeProccessor = null;
    
    /**
     * 
     * 子类实现
     *
     */
    @Override
    public void handleMessage(int neid, ArrayList operList, SubFunc subfunc)
    {
        // The converted reply is held in the inherited outputData, which this method reads and
        // then rewrites in place.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operList);
        
        // The NE-specific time converter is fetched once per message and used below to format each
        // port's creation time.
        TimeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        
        // 错误码为2时不处理
        if (2 != Integer.parseInt(outputData.getErrorMessage().getErrorcode()))
        {
            // When the error code is 2 the converted rows are left untouched; a non-numeric error
            // code makes parseInt throw before any row is processed.
            BussinessParams bp = outputData.getBussinessParams();
            // Expanded rows are collected separately because the source rows are still being read
            // and are cleared from bp only after the loop.
            ArrayList tmpRowParamList = new ArrayList();
            RowParams[] rowsArr = bp.getRowParams();
            RowParams row = null;
            RowParams tmpRow = null;
            Param index = null;
            Param vlan = null;
            String portData = null;
            int portNum = -1;
            // One buffer is reused for every port's time string and emptied at the start of each
            // port.
            StringBuffer buf = new StringBuffer();
            for (int iIndex = 0; iIndex < rowsArr.length; iIndex++)
            {
                row = rowsArr[iIndex];
                index = row.getParam("indexID");
                vlan = row.getParam("vlanID");
                // portNum is the number of packed records to decode, so it must not exceed the
                // count of 24-byte records actually present in portData.
                portNum = Integer.parseInt(row.getParam("portNum").getValue());
                portData = row.getParam("portData").getValue();
                // String.getBytes uses the platform default charset, and every offset below counts
                // bytes of that result.
                byte[] portDataArray = portData.getBytes();
                // The offset restarts at 0 for each source row. Each record is 24 bytes: a 2-byte
                // type, a 4-byte ID, a 2-byte state, seven 2-byte time fields and a 2-byte
                // remaining age, so record j starts at byte 24*j, e.g. the third record starts at
                // 48.
                int arrayIndex = 0;
                for (int jIndex = 0; jIndex < portNum; jIndex++)
                {
                    buf.delete(0, buf.length()); 
                    tmpRow = new RowParams();
                    // Every expanded row carries the source row's index and VLAN params, so all
                    // ports of one entry share them.
                    tmpRow.addParam(index);
                    tmpRow.addParam(vlan);
                    
                    int portType = IOStreamConvertor.readPositiveShort(portDataArray, arrayIndex);
                    arrayIndex += 2;
                    tmpRow.addParam("portType", String.valueOf(portType));
                    
                    int portID = IOStreamConvertor.readPositiveInt(portDataArray, arrayIndex);
                    arrayIndex += 4;
                    // Only type 1 is looked up in the UNI map; every other type value goes to the
                    // NNI map.
                    if (UNI == portType)
                    {
                        // Names are fetched again whenever the service index differs from the
                        // one last queried; rows of the same service reuse that map.
                        if (!queryUNI || !uniServiceIndex.equals(String.valueOf(index.getValue())))
                        {
                            queryUNI = true;
                            uniServiceIndex = String.valueOf(index.getValue());
                            uniPortNameMap.clear();
                            getUniPortName(index.getValue());
                        }
                        // The map holds names only for IDs the device returned, so an unknown ID
                        // gives a null name; the raw ID is always kept as interfaceIndex.
                        tmpRow.addParam("portID", (String)uniPortNameMap.get(String.valueOf(portID)));
                        tmpRow.addParam("interfaceIndex", portID + "");
                    }
                    else
                    {
                        // NNI caching uses its own flag, index and map, so mixing UNI and NNI
                        // ports within one service does not make either side refetch.
                        if (!queryNNI || !nniServiceIndex.equals(String.valueOf(index.getValue())))
                        {
                            queryNNI = true;
                            nniServiceIndex = String.valueOf(index.getValue());
                            nniPortNameMap.clear();
                            getNniPortName(index.getValue());
                        }
                        tmpRow.addParam("portID", (String)nniPortNameMap.get(String.valueOf(portID)));
                        tmpRow.addParam("interfaceIndex", portID + "");
                    }
                    
                    int portState = IOStreamConvertor.readPositiveShort(portDataArray, arrayIndex);
                    arrayIndex += 2;
                    tmpRow.addParam("portState", String.valueOf(portState));
                    
                    // The year field is stored as an offset from 1990.
                    int year = IOStreamConvertor.readPositiveShort(portDataArray, arrayIndex) + 1990;
                    arrayIndex += 2;
                    
                    int month = IOStreamConvertor.readPositiveShort(portDataArray, arrayIndex);
                    arrayIndex += 2;
                    
                    int day = IOStreamConvertor.readPositiveShort(portDataArray, arrayIndex);
                    arrayIndex += 2;
                    
                    int hour = IOStreamConvertor.readPositiveShort(portDataArray, arrayIndex);
                    arrayIndex += 2;
                    
                    int minute = IOStreamConvertor.readPositiveShort(portDataArray, arrayIndex);
                    arrayIndex += 2;
                    
                    int second = IOStreamConvertor.readPositiveShort(portDataArray, arrayIndex);
                    arrayIndex += 2;
                    
                    int centiSec = IOStreamConvertor.readPositiveShort(portDataArray, arrayIndex);
                    arrayIndex += 2;
                    
                    // Fields are appended without zero padding, e.g. month 3 becomes "3", giving
                    // the form year-month-day hour:minute:second:centiSec that is passed to
                    // TEDateUtils.strToCalendar.
                    buf.append(year).append('-').append(month).append('-').append(day).append(" ");
                    buf.append(hour).append(':').append(minute).append(':').append(second).append(':').append(centiSec);
                    Calendar time = TEDateUtils.strToCalendar(buf.toString());
                    tmpRow.addParam("createTime", TimeProccessor.calendarToTime(time));
                    
                    // The remaining age is the last field of the record, at offset 22 within it,
                    // which brings arrayIndex to the start of the next record.
                    int rtTime = IOStreamConvertor.readPositiveShort(portDataArray, arrayIndex);
                    arrayIndex += 2;
                    tmpRow.addParam("remainRTAgeTime", String.valueOf(rtTime));
                    
                    tmpRowParamList.add(tmpRow);
                    
                }
            }
            
            //赋值新row返回给前端
            bp.clearRowParams();
            // A source row whose portNum is 0 adds nothing, so it disappears from the returned
            // rows.
            int size = tmpRowParamList.size();
            for(int i = 0; i < size; i++)
            {
                bp.addRowParams((RowParams)tmpRowParamList.get(i));
            }
        }
    }

    /**
     * Fills uniPortNameMap from one E-LAN UNI query for the service, naming each interface
     * slot-board-[subslot-subboard-]port.
     */
    private void getUniPortName(String serviceIndex)
    {
        TEConfigurationDataMgr configurationData = TEConfigurationDataMgr.getInstance();
        
        ArrayList uniPortList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_ETHVUNI");
        
        Input input = oper.getInput();
        input.setPartValue("servType", ELAN);//service_type: E-LAN
        input.setPartValue("servIndex", serviceIndex + "");
        input.setPartValue("vuniId", "0");
        
        // The command is sent on a one-element list, and the reply is read back from that list's
        // first element.
        uniPortList.add(oper.clone());
        TENECommMgr.getInstance().sendCommand(neid, uniPortList, getTimeOut());
        
        Operation tmpOper = (Operation)uniPortList.get(0);
        uniPortList.clear();
        
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++)
        {
            Output output = outputArr[i];
            int slotid = Integer.parseInt(output.getPartValue("slotid"));
            
            int boardType = configurationData.getBoardType(neid, slotid);
            
            String boardName = configurationData.getBoardTypeName(neid, boardType);
            
            StringBuffer portAllName = new StringBuffer();
            
            // A slot ID of 65535 leaves out the slot and board part, so the name starts at the
            // subslot or port part.
            if (65535 != slotid)
            {
                portAllName.append(slotid).append("-").append(boardName).append("-");
            }
            
            int subslotid = Integer.parseInt(output.getPartValue("subslotid"));
            
            // With slot 2 and subslot 1 the name is "2-<board>-1-<subboard>-<port>"; with subslot
            // 0xff the subslot part is skipped.
            if (INVALID_SUBSLOTID != subslotid)
            {
                int subboardType = configurationData.getSubboardType(neid, slotid, subslotid);
                
                String subboardName = configurationData.getBoardTypeName(neid, subboardType);
                
                portAllName.append(subslotid).append("-").append(subboardName).append("-");
                
            }
            
            int port = Integer.parseInt(output.getPartValue("port"));
            
            String portName = configurationData.getPortNameForPTN(neid, slotid, boardType, port);
            
            portAllName.append(portName);
            
            String vuniId = output.getPartValue("vuniId");
            
            // Keys are the vuniId strings, which match the String.valueOf(portID) lookups in
            // handleMessage.
            uniPortNameMap.put(vuniId, portAllName.toString());
        }
    }

    /**
     * Fills nniPortNameMap from one E-LAN NNI query for the service, choosing the name format by
     * carrier type.
     */
    private void getNniPortName(String serviceIndex)
    {
        TEConfigurationDataMgr configurationData = TEConfigurationDataMgr.getInstance();
        
        ArrayList uniPortList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_EVNNI");
        
        Input input = oper.getInput();
        input.setPartValue("servType", ELAN);//service_type: E-LAN
        input.setPartValue("servIndex", serviceIndex + "");
        input.setPartValue("vnniId", "0");
        
        uniPortList.add(oper.clone());
        TENECommMgr.getInstance().sendCommand(neid, uniPortList, getTimeOut());
        
        Operation tmpOper = (Operation)uniPortList.get(0);
        uniPortList.clear();
        
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++)
        {
            Output output = outputArr[i];
            
            StringBuffer portAllName = new StringBuffer();
            
            String vnniId = output.getPartValue("vnniId");
            
            // Carrier types 1, 4 and 3 each build a name; any other type is stored with an empty
            // name.
            int carrierType = Integer.parseInt(output.getPartValue("carrierType"));
            
            if (PW == carrierType)
            {
                // For a PW the "port" field is a PW index, which costs one extra device query per
                // PW row to resolve its ID.
                long pwIndex = Long.parseLong(output.getPartValue("port"));
                String pwID = getPWID(pwIndex);
                portAllName.append("PW-").append(pwID);
            }
            
            if (QINQ == carrierType)
            {
                long QINQIndex = Long.parseLong(output.getPartValue("port"));
                portAllName.append("QinQ-").append(QINQIndex);
            }
            
            // The port format matches the UNI one, except that the slot part is always included,
            // even for slot 65535.
            if (PORT == carrierType)
            {
                int slotid = Integer.parseInt(output.getPartValue("slotid"));
                
                int boardType = configurationData.getBoardType(neid, slotid);
                
                String boardName = configurationData.getBoardTypeName(neid, boardType);
                
                portAllName.append(slotid).append("-").append(boardName).append("-");
                
                int subslotid = Integer.parseInt(output.getPartValue("subslotid"));
                
                if (INVALID_SUBSLOTID != subslotid)
                {
                    int subboardType = configurationData.getSubboardType(neid, slotid, subslotid);
                    
                    String subboardName = configurationData.getBoardTypeName(neid, subboardType);
                    
                    portAllName.append(subslotid).append("-").append(subboardName).append("-");
                    
                }
                
                int port = Integer.parseInt(output.getPartValue("port"));
                
                String portName = configurationData.getPortNameForPTN(neid, slotid, boardType, port);
                
                portAllName.append(portName);
                
            }
            
            // Keys are vnniId strings, looked up the same way as the UNI keys.
            nniPortNameMap.put(vnniId, portAllName.toString());
        }
    }


    /**
     * Queries the PW by index and returns its ID. The result is the empty string when the reply
     * has no rows.
     */
    private String getPWID(long pwIndex)
    {
        String pwID = "";
        
        ArrayList pwIDList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_PW");
        
        Input input = oper.getInput();
        input.setPartValue("pwIndex", pwIndex + "");
        
        pwIDList.add(oper.clone());
        TENECommMgr.getInstance().sendCommand(neid, pwIDList, getTimeOut());
        
        Operation tmpOper = (Operation)pwIDList.get(0);
        pwIDList.clear();
        
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        // Every output row overwrites pwID, so the value from the last row is returned.
        for (int i = 0; i < len; i++)
        {
            Output output = outputArr[i];
           
            pwID = output.getPartValue("pwId");
            // The ID is read under "pwId" and, when that key gives null, under "pwID"; null is
            // returned if both are absent on the last row.
            if (pwID == null)
            {
                pwID = output.getPartValue("pwID");
            }
        }
        
        return pwID;
        
    }
    
}
