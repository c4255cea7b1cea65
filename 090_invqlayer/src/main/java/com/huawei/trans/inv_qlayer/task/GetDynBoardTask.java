/*
 * Builds a dynamic-board notification for a set of NEs and sends it, either in reply to a request
 * or to a message session and the event clients. getDynBoard and sendAllDynBoardDataToEmlCache
 * each choose the NE list, preset an AsnDynBoardNftoC as successful and call getDynBoardData.
 * getDynBoardData adds one NE entry for each NE whose boards could be read and passes the board
 * list to encodeAsnDynBoardNEInfo. That method adds an entry for each board whose circuit-pack
 * record marks it as mutative and fills in its ports and function-block types. It then calls
 * encodeASNSDHVPortBdInfo, which rewrites mappable ports already in the NE entry as SDH virtual
 * ports.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFunBlockProperty;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEVPortMappingDBMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnDynBoardInfo;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnDynBoardNEInfo;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnDynBoardNftoC;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnPortDynData;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnPortDynDataList;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNEListReq;
import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetDynBoardTask
{
    
    private final Logger logger = LoggerFactory.getLogger(GetDynBoardTask.class);
    
    /**
     * NON_ADDIBLE is written to addibleType when a port has no readable cSignalType attribute;
     * ADDIBLE is written for every port converted to an SDH virtual port.
     */
    public static final int NON_ADDIBLE = 0;
    
    public static final int ADDIBLE = 1;
    
    /**
     * Appends to ntf.neList in NE order; both callers run AsnUtil.setDefaultAsnValue on ntf before
     * calling this.
     */
    public static void getDynBoardData(List<TETransNE> nelist, AsnDynBoardNftoC ntf)
    {
        // 1. for each NE, get the board
        for (TETransNE ne : nelist)
        {
            // 1.1 get the boards of this NE
            Result<List<TETransBoard>> result = TEServiceCenter.getTEMOService().getBoardByNe(ne.getNEID());
            // An NE whose boards cannot be read is left out of the notification entirely rather
            // than sent as an empty entry.
            if (result.isFailed())
            {
                continue;
            }
            
            AsnDynBoardNEInfo neInfo = new AsnDynBoardNEInfo();
            neInfo.neID = BigInteger.valueOf(ne.getNEID());
            // The NE entry is added before its boards are encoded, so it stays in the list even if
            // no board entry is added to it.
            ntf.neList.add(neInfo);
            
            List<TETransBoard> cpList = result.getResultObj();
            // 2. encode the asn structure for dyn board.
            encodeAsnDynBoardNEInfo(cpList, neInfo, ne.getNEID());
        }
    }
    
    /**
     * 功能：获得一个NE上的所有的单板上的动态业务数据
     */
    public static void encodeAsnDynBoardNEInfo(List<TETransBoard> cpList, AsnDynBoardNEInfo neInfo, int neID)
    {
        // cpList must be non-null; boards are handled in order and their entries are appended to
        // neInfo.cpList, which encodeASNSDHVPortBdInfo rescans after each handled board.
        Iterator<TETransBoard> itcp = cpList.iterator();
        while (itcp.hasNext())
        {
            TETransBoard cp = itcp.next();
            int slot = cp.getNMSlot();
            int cpType = cp.getType();
            
            // 功能开关控制：特殊处理EOO板件的动态接口数据
            boolean isEOOBoard = TESpecialAttrMgr.getInstance().isCPSupport(neID, slot, "TE_FUNC_CFG_OSN98_EOOCFG",
                    "DYNPORT_MAYBE_GEPORT");
            
            // 1.1 the board contain dynamical ports? if not , continue to the next board
            TESDCircuitPackRecord record = TECircuitPackDescription.getInstance().getCPRecord(cpType);
            // A board type with no circuit-pack record is skipped without running the SDH
            // virtual-port pass.
            if (null == record)
            {
                continue;
            }
            if (!record.isMutativeBoardType())
            {
                // A non-mutative board adds no entry of its own, but the SDH pass still runs over
                // the boards already added for this NE.
                encodeASNSDHVPortBdInfo(neInfo);
                continue;// 判断是否为特殊卡，如果不是特殊卡则内部端口就不传递了。
            }
            
            AsnDynBoardInfo bdInfo = new AsnDynBoardInfo();
            // The board entry is added before its ports are read, so if the port query fails the
            // board is still reported with slot and type only, and the SDH pass is skipped for
            // this board.
            neInfo.cpList.add(bdInfo);
            bdInfo.slot = BigInteger.valueOf(slot);
            bdInfo.cpType = BigInteger.valueOf(cpType);
            
            // 1.2: yes, it's the dynamical protocol board, then ,encode the ports in this board.
            Result<List<TETransPort>> r = TEServiceCenter.getTEMOService().getPortBySlot(cp);
            if (r.isFailed())
            {
                continue;
            }
            List<TETransPort> portList = r.getResultObj();
            
            // 超级通道支持流程处理
            if (portList.size() > 0)
            {
                // With no ports, portList and fbTypeList stay at their preset values and no
                // function-block types are reported.
                bdInfo.portList = new AsnPortDynDataList();
                Iterator<TETransPort> itPort = portList.iterator();
                while (itPort.hasNext())
                {
                    TETransPort port = itPort.next();
                    AsnPortDynData portData = new AsnPortDynData();
                    
                    // 针对EOO板件的处理：该端口不上报
                    if (isEOOBoard && 0x0401 == port.getPortType())
                    {
                        // The port number computed here is discarded, because continue skips
                        // adding portData to the list.
                        portData.portNo = BigInteger.valueOf(TEQueryPortForDataMgr.getAbstractPortID(neID,
                                port.getPortid(),16));
                        continue;
                    }
                    else if (0x0401 == port.getPortType())
                    {
                        // 光口
                        portData.portNo = BigInteger.valueOf(TEQueryPortForDataMgr.getAbstractPortID(neID,port.getPortid(), 16));
                    }
                    else if (port.getPortType() == 256)
                    {
                        // 虚拟端口
                        
                        // 虚拟端口的业务域处理
                        int portDomain = TEPortDescription.getInstance().getPortDomain(port.getPortType());
                        
                        if (portDomain == 255)
                        {
                            // 当虚拟端口业务域是ALL时，需指定业务域后再去取对应的端口号
                            portDomain = TEQueryPortForDataMgr.getCNEMgrDomainType(neID);
                        }
                        
                        // The domain, after any replacement for 255, turns the port ID into an
                        // absolute port number.
                        portData.portNo = BigInteger.valueOf(TEConfigurationDataMgr.getAbsolutPort(portDomain,port.getPortid()));
                    }
                    else
                    {
                        // CT接口数据上报错乱，无logikPort,portid就是0开始顺序编号
                        portData.portNo = BigInteger.valueOf(TEQueryPortForDataMgr
                                .getBoardAbstractPortID(neID,cpType, port.getPortid()));
                    }
                    
                    // portType carries the raw type, so the 256 check below picks out exactly the
                    // ports of the virtual-port branch above.
                    portData.portType = BigInteger.valueOf(port.getPortType());
                    // 添加字段值表明端口是否可添加
                    Result<String> signalTypeResult = port.getDynamicAttr("cSignalType");
                    if (signalTypeResult.isSucess())
                    {
                        // cSignalType is parsed as a decimal long; a non-numeric value throws
                        // NumberFormatException, and no code in this class catches it.
                        portData.addibleType = BigInteger.valueOf(Long.parseLong(signalTypeResult.getResultObj()));
                    }
                    else
                    {
                        portData.addibleType = BigInteger.valueOf(NON_ADDIBLE);
                    }
                    
                    // 超级通道支持中，区分副本类型
                    if (portData.portType.intValue() == 256)
                    {
                        // Virtual ports take their level from the dynamic SDH lookup and fall back
                        // to 6416; other ports fall back to 255. The SDH pass may overwrite either
                        // level later.
                        Result<Integer> leresult = TEServiceCenter.getPortService().getDynSDHPortLevel(port, cpType);
                        if (leresult.isSucess())
                        {
                            portData.portILevel = BigInteger.valueOf(leresult.getResultObj());
                        }
                        else
                        {
                            // 默认级别
                            portData.portILevel = BigInteger.valueOf(6416L);
                        }
                        
                    }
                    else
                    {
                        Result<Integer> leresult = TEServiceCenter.getPortService().getPortLevel(port, cpType);
                        if (leresult.isSucess())
                        {
                            portData.portILevel = BigInteger.valueOf(leresult.getResultObj());
                        }
                        else
                        {
                            // 默认端口级别
                            portData.portILevel = BigInteger.valueOf(255L);
                        }
                        
                    }
                    if (port.getName() != null)
                    {
                        // getBytes uses the platform default charset; a null name is sent as an
                        // empty byte array.
                        portData.name = port.getName().getBytes();
                    }
                    else
                    {
                        portData.name = "".getBytes();
                    }
                    bdInfo.portList.add(portData);
                }
                
                // 1.3: now, get the funblock of this board.
                ArrayList<TEFunBlockProperty> fbList = TECircuitPackDescription.getInstance().getCPRecord(cpType)
                        .getFunBlockPropertyList();
                // The type list is built only when the board has ports and its record lists at
                // least one function block; types are copied in record order.
                if (fbList.size() > 0)
                {
                    bdInfo.fbTypeList = new AsnIntList();
                    Iterator<TEFunBlockProperty> itfb = fbList.iterator();
                    while (itfb.hasNext())
                    {
                        TEFunBlockProperty fb = itfb.next();
                        bdInfo.fbTypeList.add(BigInteger.valueOf(fb.getFuctionBlockType()));
                    }
                }
            }
            // Runs after each mutative board whose ports were read and converts mappable ports on
            // this board and on boards added earlier.
            encodeASNSDHVPortBdInfo(neInfo);
        }
    }
    
    /**
     * 获取网元下所有单板中动态配置信息，并且发给网管
     */
    public void getDynBoard(AsnNEListReq req, Task task)
    {
        // If the NE-list service is unavailable, the list stays empty and an empty notification
        // marked successful is still sent.
        List<TETransNE> nelist = new LinkedList<TETransNE>();
        INEListService neService = TEServiceCenter.getTENEListIF();
        if (neService != null)
        {
            // An empty neList in the request selects every NE; otherwise each requested ID is
            // looked up in request order, and repeated IDs are kept.
            if (req.neList.size() == 0)
            {
                // 1. get the NE list
                INEListService iNEListService = TEServiceCenter.getTENEListIF();
                if (iNEListService != null)
                {
                    nelist = iNEListService.getNeList();
                }
            }
            else
            {
                int size = req.neList.size();
                for (int i = 0; i < size; i++)
                {
                    TETransNE ne = TEServiceCenter.getTENEListIF().getNE(((BigInteger) req.neList.get(i)).intValue());
                    nelist.add(ne);
                }
            }
        }
        // 2. reply to the NM client.
        AsnDynBoardNftoC ntf = new AsnDynBoardNftoC();
        // Defaults are applied before isSuccess is set, so the success flag is not overwritten;
        // getDynBoardData then appends to the lists on ntf.
        AsnUtil.setDefaultAsnValue(ntf);
        ntf.result.isSuccess = true;
        // 3. get the data, and encode at the same time.
        getDynBoardData(nelist, ntf);
        
        // The header is copied from the incoming message and then set to msgType 0x01 with zero
        // command and receiver handles; the same data goes to the requester and to event clients
        // under the request's command code.
        MSGHead msg = TEASN1CommMgr.CreateMsgHead(task.getMsg());
        msg.msgType = 0x01;
        msg.cmdHandle = 0;
        msg.receiverProcHandle = 0;
        TEASN1CommMgr.sendMessage(ntf, msg, task.getMsg().getCmdCode());
        TEASN1CommMgr.sendEventClient(ntf, task.getMsg().getCmdCode());
        logger.info(ntf.getClass().getName() + "="
                + AsnUtil.toString(ntf, AsnUtil.getRequestAsnPrintTruncateSize()));
        
    }
    
    private static void encodeASNSDHVPortBdInfo(AsnDynBoardNEInfo neInfo)
    {
        // Rescans every board entry already in neInfo, so it can run several times for one NE. A
        // converted port gets type 256, which the type filter below excludes, so each port is
        // converted at most once.
        if (neInfo == null || neInfo.cpList == null || neInfo.cpList.isEmpty())
        {
            return;
        }
        
        for (Object o : neInfo.cpList)
        {
            if (!(o instanceof AsnDynBoardInfo))
            {
                continue;
            }
            AsnDynBoardInfo bdInfo = (AsnDynBoardInfo) o;
            int cptype = bdInfo.cpType.intValue();
            boolean supportSDH = TESpecialAttrMgr.getInstance().isCPSupportByType(cptype,
                    "TE_FUNC_VPORT_MAPPING_MGR", "OTN_ATTR_SUPPORT_SDH_VPORTMAPPING_SPECIAL");
            
            // Only boards whose type has the SDH virtual-port mapping attribute and that have a
            // port list are rewritten.
            if (!supportSDH || bdInfo.portList == null)
            {
                continue;
            }
            
            // 是端口映射板的才进行下面的处理
            for (Object po : bdInfo.portList)
            {
                if (!(po instanceof AsnPortDynData))
                {
                    continue;
                }
                
                AsnPortDynData portData = (AsnPortDynData) po;
                Integer portnum = portData.portNo.intValue();
                
                // 只有这两种端口类型才会有映射
                if (!(portData.portType.intValue() == 1
                        || portData.portType.intValue() == 63210))
                {
                    continue;
                }
                
                // 具有端口映射关系的才需要做下面的修改
                int devID = neInfo.neID.intValue();
                int shelfId = 0;
                int slotId = bdInfo.slot.intValue();
                // Only the low 16 bits of the port number form the lookup port ID, e.g. portNo
                // 0x00030005 gives portId 5; the shelf is taken as 0.
                int portId = portnum.intValue() & 0x0000FFFF;
                int vporttype = TEVPortMappingDBMgr.getVPortTypeByPort(devID, shelfId, slotId, portId);
                
                // Mapping type 1 sets level 6416 and type 2 sets 6464; any other result keeps the
                // level set during encoding, but the port is still converted below.
                if (vporttype == 1)
                {
                    portData.portILevel = BigInteger.valueOf(6416L);
                }
                else if (vporttype == 2)
                {
                    portData.portILevel = BigInteger.valueOf(6464L);
                }
                
                // 端口表中的端口号结构和虚通道端口号结构不同，因此需要根据映射关系修改
                portData.portType = BigInteger.valueOf(256L);
                portData.portNo = BigInteger.valueOf(TEQueryPortForDataMgr.getAbstractPortID(devID, portId, 1));
                portData.name = TEServiceCenter.getPortService()
                        .getVSDHPortName(devID, shelfId, slotId, 255, portId).getBytes();
                portData.addibleType = BigInteger.valueOf(ADDIBLE);// 虚通道固定为可添加
                // 标识该通道为SDH虚通道
                portData.isVirPort = true;
                portData._isVirPort = true;
            }
            
        }
        
    }
    
    /**
     * 发送所有的板动态业务数据到Em,Em负责做缓存
     */
    public static void sendAllDynBoardDataToEmlCache()
    {
        // Same build as getDynBoard, always for every NE; if no NE-list service is available, the
        // list stays empty.
        List<TETransNE> nelist = new ArrayList<TETransNE>();
        
        // 1. get the NE list
        INEListService neService = TEServiceCenter.getTENEListIF();
        if (neService != null)
            nelist = neService.getNeList();
        
        // 2. reply to the NM client.
        AsnDynBoardNftoC ntf = new AsnDynBoardNftoC();
        AsnUtil.setDefaultAsnValue(ntf);
        ntf.result.isSuccess = true;
        
        // 3. get the data, and encode at the same time.
        getDynBoardData(nelist, ntf);
        
        // The notification is sent asynchronously through a new session with desk ID 0, then to
        // event clients, both under command code 2105357.
        IMessageSession session = new MdpSessionImpl();
        byte deskID = 0;
        session.sendAyncMessage('\u0fc6', deskID, 2105357, ntf);
        
        TEASN1CommMgr.sendEventClient(ntf, 2105357);
    }
}
