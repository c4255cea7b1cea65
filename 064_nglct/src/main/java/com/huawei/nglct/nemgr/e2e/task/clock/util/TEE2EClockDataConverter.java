/*
 * Converts clock data read from devices into QAsn message objects, and converts ErrInfo lists into
 * QAsnErrInfo lists. The public list methods walk their input and hand each element to an
 * overloaded private data2Asn. That method descends from a device to its clock sources and ports,
 * then to port clock source info, then to resource IDs. Along the way, device clock types and port
 * states are renumbered to E2E codes, and fields with no device counterpart get fixed values.
 * After conversion, each port FDN is rebuilt through TEE2EClockUtil.constructUniResID. The class
 * keeps no state, and each call builds fresh objects.
 */
package com.huawei.nglct.nemgr.e2e.task.clock.util;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockDevice;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNE;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockPort;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockPortList;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockSource;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockSourceList;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnPortClockSource;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockPort;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockSource;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EPortClockSourceInfo;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EUniResID;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.fdn.FDNUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 对象转换类，将EMS的逻辑实体对象转换成ASN的对象或者将ASN的对象转换成实体对象
 *
 */
public class TEE2EClockDataConverter 
{
    /**
     * 构造方法
     *
     */
    private TEE2EClockDataConverter()
    {
        
    }
    
    /**
     * Returns one QAsnClockDevice per input device, in input order. A null list yields an empty
     * list, while a null element fails inside data2Asn as soon as its getters are called.
     */
    public static List<QAsnClockDevice> data2AsnClockDevice(List<TEE2EClockDevice> rspDeviceList)
    {
        if (null == rspDeviceList)
        {
            return new ArrayList<>();
        }
        
        QAsnClockDevice asnDevice = null;
        
        List<QAsnClockDevice> asnDeviceList = new ArrayList<>(rspDeviceList.size());
        
        for (TEE2EClockDevice device : rspDeviceList)
        {
            asnDevice = data2Asn(device);
            
            asnDeviceList.add(asnDevice);
        }
        
        return asnDeviceList;
    }
    
    /**
     * 将逻辑实体响应对象转换为ASN对象
     *  
     * @param rspDeviceList List<TEE2EClockDevice>
     * @return List<QAsnClockNE>
     */
    public static List<QAsnClockNE> data2Asn(List<TEE2EClockDevice> rspDeviceList)
    {
        // A null list gives an empty list rather than null, as in data2AsnClockDevice.
        if (null == rspDeviceList)
        {
            return new ArrayList<>();
        }
        
        QAsnClockNE clockNE = null;
        
        List<QAsnClockNE> asnDeviceList = new ArrayList<>(rspDeviceList.size());
        
        for (TEE2EClockDevice device : rspDeviceList)
        {
            // Each device is wrapped in a QAsnClockNE that repeats its neID and clock device type
            // outside the converted device, so the same two values appear at both levels.
            clockNE = new QAsnClockNE();
            
            clockNE.neID = device.getNeID();                
            clockNE.clockDevice = data2Asn(device);
            clockNE.type = device.getClockDevType();    // 网元类型
            
            asnDeviceList.add(clockNE);
        }
        
        return asnDeviceList;  
    }

    /**
     * 网元时钟设备信息
     *  
     * @param device TEE2EClockDevice
     * @return QAsnClockDevice
     */
    private static QAsnClockDevice data2Asn(TEE2EClockDevice device)
    {
        QAsnClockDevice asnDevice = new QAsnClockDevice();
        asnDevice.neID = device.getNeID();
        asnDevice.ptpClockType = getE2EPtPClockType(device.getPtpClockType()); // 网元类型转换为E2E协议类型
        asnDevice.clockDomain = device.getClockDomain();
        // Both list converters return an empty list, never null, for null input, so
        // clockSourceList and clockPortList are always set on the result.
        asnDevice.clockSourceList = data2AsnClockSource(device.getClockSourceList());
        asnDevice.clockPortList = data2AsnClockPort(device.getClockPortList());
        asnDevice.clockSyncState = device.getClockSyncState();
        asnDevice.timeSyncState = device.getTimeSyncState();
        asnDevice.poOperMask = device.getPoOperMask();
        asnDevice.poSearchMode = device.getPoSearchMode();
        asnDevice.poClockLockState = device.getPoClockLockState();
        asnDevice.poTimeLockState = device.getPoTimeLockState();
        // These fields have no source in TEE2EClockDevice and are filled with fixed values:
        // poValidStep is -1 and poAdaptInfo is null.
        asnDevice.poValidStep = -1;
        asnDevice.clockDevType = device.getClockDevType();
        asnDevice.poAdaptInfo = null;
        // The int time mask is widened to the BigInteger the message field holds; the sign is
        // kept, so -1 becomes BigInteger -1.
        asnDevice.poTimeMask = BigInteger.valueOf(device.getPoTimeMask());
        
        return asnDevice;
    }
    
    /**
     * 根据网元类型，获取E2E协议
     * @param ptpClockType
     *      网元上报的时钟工作模式
     * @return 协议版本
     */
    private static int getE2EPtPClockType(int ptpClockType)
    {
        int e2eType = ptpClockType;
        
        // The table is rebuilt on every call. Codes 1 and 2 keep their values, codes 3, 4, 5 and 6
        // become 9, 10, 11 and 13, and -1 stays -1.
        Map<Integer, Integer> neE2ETypeMap = new HashMap<Integer, Integer>();
        neE2ETypeMap.put(TEE2EClockConstants.NE_OC, TEE2EClockConstants.E2E_OC);
        neE2ETypeMap.put(TEE2EClockConstants.NE_BC, TEE2EClockConstants.E2E_BC);
        
        neE2ETypeMap.put(TEE2EClockConstants.NE_TC, TEE2EClockConstants.E2E_TC);
        neE2ETypeMap.put(TEE2EClockConstants.NE_TCOC, TEE2EClockConstants.E2E_TCOC);
        neE2ETypeMap.put(TEE2EClockConstants.NE_TCBC, TEE2EClockConstants.E2E_TCANDBC);
        neE2ETypeMap.put(TEE2EClockConstants.NE_TBC, TEE2EClockConstants.E2E_TBC);
        
        // 无效值的特殊处理
        neE2ETypeMap.put(TEE2EClockConstants.E2E_INVALID, TEE2EClockConstants.E2E_INVALID);
        Integer obj = neE2ETypeMap.get(ptpClockType);
        // A code missing from the table is passed through unchanged, so 7 is returned as 7. This
        // differs from convertToE2EMode, which turns unknown input into -1.
        e2eType = null == obj ? ptpClockType : obj.intValue();
        return e2eType;      
    }

    /**
     * 响应对象外时钟上报源转换到ASN
     *  
     * @param clockSourceList List<TEE2EClockSource>
     * @return QAsnClockSourceList
     */
    private static QAsnClockSourceList data2AsnClockSource(List<TEE2EClockSource> clockSourceList)
    {
        QAsnClockSourceList asnClockList = new QAsnClockSourceList();
        if (null == clockSourceList)
        {
            return asnClockList;
        }
        
        QAsnClockSource asnClock = null;
        for (TEE2EClockSource clock : clockSourceList)
        {
            // resetPortFDN edits the converted object in place, so it must run after data2Asn has
            // created inPort.
            asnClock = data2Asn(clock);
            
            // 重置FDN
            resetPortFDN(asnClock);
            
            asnClockList.add(asnClock);
        }
        
        return asnClockList;
    }

    /**
     * 响应对象端口上报源转换到ASN
     *  
     * @param clockPortList List<TEE2EClockPort>
     * @return QAsnClockPortList
     */
    private static QAsnClockPortList data2AsnClockPort(List<TEE2EClockPort> clockPortList)
    {
        QAsnClockPortList asnClockPortList = new QAsnClockPortList();
        if (null == clockPortList)
        {
            return asnClockPortList;
        }
        
        QAsnClockPort asnClockPort = null;
        
        for (TEE2EClockPort clockPort : clockPortList)
        {
            asnClockPort = data2Asn(clockPort);
            
            // FDN重置
            resetPortFDN(asnClockPort);
            
            asnClockPortList.add(asnClockPort);
        }
        
        return asnClockPortList;
    }
    
    /**
     * 端口FDN不需要维护AID，所以SDH时钟端口上报后服务端需要重新处理获取FDN，UI才能正确转换端口
     *
     * @param asnClock
     *      QAsnClockSource
     */
    private static void resetPortFDN(QAsnClockSource asnClock)
    {
        // Only inPort is rebuilt; poUpstreamPort keeps the FDN copied from the device. Each early
        // return leaves the object untouched when there is nothing to rebuild.
        QAsnPortClockSource clockSourceInfo = asnClock.poPortClockSource;
        if (null == clockSourceInfo)
        {
            return;
        }
        
        QAsnUniResID inPort = clockSourceInfo.inPort;
        if (null == inPort)
        {
            return;
        }
        
        if (null == inPort.strFDN || 0 == inPort.strFDN.length)
        {
            return;
        }
        
        inPort.strFDN = specialReflactorFDN(inPort.strFDN);
    }
    
    /**
     * 端口FDN不需要维护AID，所以SDH时钟端口上报后服务端需要重新处理获取FDN，UI才能正确转换端口
     *
     * @param asnClockPort
     *      QAsnClockPort
     */
    private static void resetPortFDN(QAsnClockPort asnClockPort)
    {
        // A port whose resource ID was turned into null by data2Asn (neID -1), or whose FDN is
        // empty, keeps that value as is.
        QAsnUniResID portIndex = asnClockPort.portIndex;
        if (null == portIndex)
        {
            return;
        }
        
        if (null == portIndex.strFDN || 0 == portIndex.strFDN.length)
        {
            return;
        }
        
        portIndex.strFDN = specialReflactorFDN(portIndex.strFDN);
    }
    
    /**
     * 设置端口FDN
     *
     * @param fdnArr
     *      原端口FDN
     * @return 重新构造的端口FDN
     */
    protected static byte[] specialReflactorFDN(byte[] fdnArr)
    {
        // Parses the old FDN and builds a fresh one through constructUniResID, so more than the
        // port number can change: the port domain is looked up again, and the slot passes through
        // neToSlotIDNM here and bigSlotToSmall there.
        if (null != fdnArr && 0 != fdnArr.length) 
        {
            // Bytes are decoded with the platform default charset, the same charset getBytes uses
            // when the new FDN is written back.
            String fdn = new String(fdnArr);
            int neID = FDNUtil.getDevID(fdn);
            int slotID =
                TEBoardUtil.neToSlotIDNM(FDNUtil.getFrameID(fdn), FDNUtil.getSlotID(fdn));
            int portID = FDNUtil.getPortID(fdn);
            // The comparisons with 71, 72 and 81 below apply to the result of getPortRelativeID,
            // not to the port number held in the FDN.
            portID = TEConfigurationDataMgr.getPortRelativeID(portID);
            // 跨板接口场景，对于IL1，IL2这种逻辑板，端口FDN需要按照TN设备错位关念编号
            int tempPort = portID;
            // The board type comes from configuration data for this NE and slot, not from the FDN
            // itself.
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            if (2109 == boardType || 2292 == boardType || 2110 == boardType)
            {
                // Example: on board type 2110, relative port 71 is written as port 3 and 72 as
                // port 4; any other port keeps its number.
                if (71 == portID)
                {
                    tempPort = 3;
                }
                else if (72 == portID)
                {
                    tempPort = 4;
                }
            }
            // IL2逻辑板
            else if (2209 == boardType && (81 == portID || portID >= 71))
            {
                // On board type 2209, every relative port of 71 or above, 81 included, is written
                // as port 1; lower ports keep their number.
                tempPort = 1;
            }
            return TEE2EClockUtil.constructUniResID(neID, slotID, tempPort).getStrFDN().getBytes();
        }
        else
        {
            // Null or empty input gives an empty array. The resetPortFDN methods never reach this
            // branch, since they return first on such input.
            return "".getBytes();
        }
    }

    /**
     * 时钟源上报转换
     *  
     * @param clock TEE2EClockSource
     * @return QAsnClockSource
     */
    private static QAsnClockSource data2Asn(TEE2EClockSource clock)
    {
        QAsnClockSource asnClock = new QAsnClockSource();
        // Text fields are turned into bytes with the platform default charset, unlike
        // data2Asn(ErrInfo), which uses UTF-8.
        asnClock.clockID = clock.getClockID().getBytes();
        asnClock.clockAccuracy = clock.getClockAccuracy();
        asnClock.clockClass = clock.getClockClass();
        asnClock.clockPriority1 = clock.getClockPriority1();
        asnClock.clockPriority2 = clock.getClockPriority2();
        asnClock.clockTimeSource = clock.getClockTimeSource();
        asnClock.type = clock.getType();
        asnClock.bIsCurrTrace = clock.getbIsCurrTrace();
        // This is null when the source has no port clock source info, which resetPortFDN checks
        // before rebuilding.
        asnClock.poPortClockSource = data2Asn(clock.getPoPortClockSource());
        // The signal type is fixed to 1 for every source, whatever the device data says.
        asnClock.poInPortSignalType = 1;	
        return asnClock;
    }
    

    /**
     * 端口时钟源转换
     *  
     * @param poPortClockSourceInfo TEE2EPortClockSourceInfo
     * @return QAsnPortClockSource
     */
    private static QAsnPortClockSource data2Asn(TEE2EPortClockSourceInfo poPortClockSourceInfo)
    {
        if (null == poPortClockSourceInfo)
        {
            // A missing port clock source stays null in the message instead of becoming an empty
            // object.
            return null;
        }
        
        QAsnPortClockSource asnPortClock = new QAsnPortClockSource();        
        asnPortClock.inPort = data2Asn(poPortClockSourceInfo.getInPort());
        asnPortClock.type = poPortClockSourceInfo.getType();
        asnPortClock.poUpstreamPort = data2Asn(poPortClockSourceInfo.getPoUpstreamPort());
        // getPoClockSource and getPoUpstreamClockSource must return non-null strings here, or
        // getBytes throws.
        asnPortClock.poClockSource = poPortClockSourceInfo.getPoClockSource().getBytes();
        asnPortClock.poInPortId = poPortClockSourceInfo.getPoInPortId();
        asnPortClock.poUpstreamClockSource = poPortClockSourceInfo.getPoUpstreamClockSource().getBytes();
        asnPortClock.poUpstreamPortId = poPortClockSourceInfo.getPoUpstreamPortId();
        // Port names are not carried over from the device data; they are sent as empty byte
        // arrays.
        asnPortClock.inPortName = "".getBytes();
        asnPortClock.poUpstreamName = "".getBytes();
        return asnPortClock;
    }

    /**
     * 端口ID转换
     *  
     * @param inPort TEE2EUniResID
     * @return QAsnUniResID
     */
    private static QAsnUniResID data2Asn(TEE2EUniResID inPort)
    {
        // neID -1 turns the resource ID into null, which is why both resetPortFDN methods test the
        // converted port for null.
        if (-1 == inPort.getNeID())
        {
            return null;
        }
        
        QAsnUniResID uniResID = new QAsnUniResID();
        uniResID.strFDN = inPort.getStrFDN().getBytes();
        uniResID.strMOC = inPort.getStrMOC().getBytes();
        uniResID.neID = inPort.getNeID();
        uniResID.poSerialNum = inPort.getPoSerialNum().getBytes();
        
        return uniResID;
    }

    /**
     * 网元端口转换到ASN传输层
     *  
     * @param clockPort TEE2EClockPort
     * @return QAsnClockPort
     */
    private static QAsnClockPort data2Asn(TEE2EClockPort clockPort)
    {
        QAsnClockPort asnClockPort = new QAsnClockPort();       
        asnClockPort.portIndex = data2Asn(clockPort.getPortIndex());
        asnClockPort.portClockType = clockPort.getPortClockType();
        // Only mode is renumbered, through convertToE2EMode; state is copied without change.
        asnClockPort.mode = convertToE2EMode(clockPort.getMode());
        asnClockPort.state = clockPort.getState();
        asnClockPort.portName = clockPort.getPortName().getBytes();
        
        // The device model has no compensator data, so this field is left null.
        asnClockPort.poPortCompensator = null;
        
        return asnClockPort;
    }
    
    /**
     * 根据端口的状态码，获取到相应的工作模式
     * 
     * @param portStatus
     *      端口的状态码
     * @return E2E工作模式
     */
    private static int convertToE2EMode(int portStatus)
    {
        int e2eMode = portStatus;
        
        // The table is rebuilt on every call. Candidate master 4 and master 5 both become mode 1;
        // status 8 gives 2, status 6 gives 3, status 3 gives 4 and status 1 gives 5.
        Map<Integer, Integer> neE2EModeMap = new HashMap<Integer, Integer>();
        neE2EModeMap.put(TEE2EClockConstants.NE_PORT_STATUS_FAULTY, TEE2EClockConstants.E2E_MODE_FAULTY);
        neE2EModeMap.put(TEE2EClockConstants.NE_PORT_STATUS_LISTENING, TEE2EClockConstants.E2E_MODE_LISTENNING);
        neE2EModeMap.put(TEE2EClockConstants.NE_PORT_STATUS_PRE_MASTER, TEE2EClockConstants.E2E_MODE_MASTER);
        neE2EModeMap.put(TEE2EClockConstants.NE_PORT_STATUS_MASTER, TEE2EClockConstants.E2E_MODE_MASTER);
        neE2EModeMap.put(TEE2EClockConstants.NE_PORT_STATUS_PASSIVE, TEE2EClockConstants.E2E_MODE_PASSIVE);
        neE2EModeMap.put(TEE2EClockConstants.NE_PORT_STATUS_SLAVE, TEE2EClockConstants.E2E_MODE_SLAVE);
        
        // 无效值的特殊处理
        neE2EModeMap.put(TEE2EClockConstants.E2E_INVALID, TEE2EClockConstants.E2E_MODE_INVALIAD);
        Integer obj = neE2EModeMap.get(portStatus);
        // Any status not in the table, such as 2 or 7, becomes -1, so the explicit -1 entry gives
        // the same result as this default.
        e2eMode = null == obj ? TEE2EClockConstants.E2E_MODE_INVALIAD : obj.intValue();
        return e2eMode; 
    }
    
    /**
     * 响应对象错误处理
     *  
     * @param errList List<ErrInfo>
     * @return List<QAsnErrInfo>
     */
    public static List<QAsnErrInfo> data2AsnErrInfo(List<ErrInfo> errList)
    {
        // Null input gives an empty list; otherwise there is one QAsnErrInfo per ErrInfo, in
        // order.
        if (null == errList)
        {
            return new ArrayList<QAsnErrInfo>();
        }
        
        List<QAsnErrInfo> asnErrList = new ArrayList<QAsnErrInfo>(errList.size());
        for (ErrInfo errInfo : errList)
        {
            asnErrList.add(data2Asn(errInfo));
        }
        
        return asnErrList;
    }
    
    /**
     * 响应对象错误处理
     *  
     * @param errInfo ErrInfo
     * @return QAsnErrInfo
     */
    private static QAsnErrInfo data2Asn(ErrInfo errInfo)
    {
        QAsnErrInfo asnErr = new QAsnErrInfo();
        if(null != errInfo.getObjID())
        {
            // Each ID is appended to asnErr.objID as the new QAsnErrInfo created it; a null ID
            // array leaves that list as constructed.
            Arrays.stream(errInfo.getObjID()).forEach(objId -> asnErr.objID.add(objId));
        }
        
        asnErr.errCode = errInfo.getErrorCode();
        if(null != errInfo.getObjName())
        {
            // Names and descriptions are encoded as UTF-8, and a null string becomes an empty
            // array, so neither field is left null.
            asnErr.objName = errInfo.getObjName().getBytes(StandardCharsets.UTF_8);
        }
        else
        {
            asnErr.objName = "".getBytes(StandardCharsets.UTF_8);
        }

         if(null != errInfo.getStrOperDesc())
         {
             asnErr.strOperDesc = errInfo.getStrOperDesc().getBytes(StandardCharsets.UTF_8);
         }
         else
         {
             asnErr.strOperDesc = "".getBytes(StandardCharsets.UTF_8);
         }
        return asnErr;
    }
}
