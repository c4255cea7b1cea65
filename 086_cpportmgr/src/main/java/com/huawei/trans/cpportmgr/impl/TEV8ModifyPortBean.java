package com.huawei.trans.cpportmgr.impl;

import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnCreatePortRpt;
import com.huawei.network.qasn.m_q_inventory_port.QAsnDelPortRpt;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfoList;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.f_interface.asnbasestaticdata.AsnPortChangeNtf;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.oneif.TEOneIDCache;
import com.huawei.trans.cpportmgr.TEServiceCenter;
import com.huawei.trans.cpportmgr.cpportconst.TECPPortCommondConst;
import com.huawei.trans.cpportmgr.impl.netconf.TELogicEntityNetconf;
import com.huawei.trans.cpportmgr.service.impl.TEPortServiceImpl;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnReplacePort;
import com.huawei.trans.fasn.asn_bscfg.ems_inventory_sync.AsnV8ModifyPortParaReq;
import com.huawei.trans.fasn.asn_bscfg.ems_inventory_sync.AsnV8ModifyPortParaRsp;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.global.UnitedConfiguration;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8ModifyPortBean {

    private static final int JUDGE_PHY_PORT = 50;

    public static final int TE_RELIEVENT_PORT_CREATE = 2191397;

    public static final int TE_RELIEVENT_PORT_DELETE = 2191375;

    private TEV8ModifyPortBean() {

    }

    public static TEV8ModifyPortBean getInstance() {

        if (null == uniqueInstance) {
            synchronized (TEV8ModifyPortBean.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new TEV8ModifyPortBean();
                }
            }
        }
        return uniqueInstance;
    }

    private static volatile TEV8ModifyPortBean uniqueInstance = null;

    private final Logger logger = LoggerFactory.getLogger(TEV8ModifyPortBean.class);

    /*
     * SDH端口层次，用来填充端口ONE ASN.1消息
     */
    private static Map<String, Integer> PortLevelMap = new HashMap<String, Integer>();
    static {
        PortLevelMap.put("STM-1", 0x1901);
        PortLevelMap.put("STM-2", 0x1902);
        PortLevelMap.put("STM-4", 0x1904);
        PortLevelMap.put("STM-8", 0x1908);
        PortLevelMap.put("STM-16", 0x1910);
        PortLevelMap.put("STM-48", 0x1930);
        PortLevelMap.put("STM-64", 0x1940);
        PortLevelMap.put("STM-256", 0x1A00);
        PortLevelMap.put("STM-1024", 0x1D00);
    }

    private int setDefaultPortMode(List<TETransPort> teportList) {
        int iret = 0;
        for (TETransPort teport : teportList) {
            Result<String> result = teport.getDynamicAttr("cSignalType");
            if (result.isFailed() || result.getResultObj() == null) {
                continue;
            }
            int portType = teport.getPortType();
            if (result.getResultObj().equals(String.valueOf(portType))) {
                continue;
            }
            else {
                // 端口信号类型发生切换时，需重新获取端口的工作模式并设置
                int portMode = QueryWDMMode.queryPortMode(teport.getDevID(), teport.getSlotid(), teport.getPortid());
                if (-1 != portMode) {
                    teport.setDynamicAttr("cPortMode", String.valueOf(portMode));
                }
                else {
                    iret = 1090600985;
                }
            }
        }

        return iret;
    }

    /*
     * 修改端口
     */
    public Result<Map<TETransPort,ErrorInfo>> modifyPort(List<TETransPort> teportList) {
        logger.debug("TEV8ModifyPortBean.modifyPort():start modify Port:" + teportList.toString());
        if (teportList.isEmpty()) {
            return Result.FAILED();
        }
        int neid = teportList.get(0).getDevID();
        Result<Map<TETransPort,ErrorInfo>> iret = Result.SUCESS();
        // 标记端口层次是否有修改
        boolean portlevelChange = false;
        boolean porttypeChange = false;
        List<TETransPort> oldPortList = new ArrayList<TETransPort>();
        // 判断端口层次是否修改
        for (TETransPort teport : teportList) {

            Result<TETransPort> ret = TEServiceCenter.getTEMOService().getPortByNO(teport);

            if (ret.isSucess()) {
                oldPortList.add(ret.getResultObj());
            }

            Result<String> result = teport.getDynamicAttr("cInterfaceLevel");
            if (result.isSucess() && null != result.getResultObj()) {
                String oldPortLevel = result.getResultObj().toUpperCase();
                if (null != teport.getPortLevel()) {
                    String newPortLevel = teport.getPortLevel().toUpperCase();
                    if (!oldPortLevel.equals(newPortLevel)) {
                        portlevelChange = true;
                        logger.info("TEV8ModifyPortBean.modifyPort() modify portlevel");
                    }
                }
            }
            Result<String> resultType = teport.getDynamicAttr("cSignalType");
            if (resultType.isSucess() && null != resultType.getResultObj()) {
                int oldPortType = Integer.parseInt(resultType.getResultObj().toUpperCase());
                int newPortType = teport.getPortType();

                if (oldPortType != newPortType) {
                    porttypeChange = true;
                    logger.info("TEV8ModifyPortBean.modifyPort() modify porttype");
                }
            }
        }

        // 先调用TE_PRE_MOD_PORT_TOPIC
        MapEvent preModEvent = new MapEvent("com.huawei.trans.cpportmgr.impl.PRE_MOD_PORT_TOPIC", neid);
        preModEvent.setObject(List.class.getName(), teportList);
        iret = (Result<Map<TETransPort, ErrorInfo>>) TEServiceCenter.getNemgrEventService().checkSyncEvent(preModEvent);
        if (iret.isFailed()) {
            return iret;
        }

        // 若端口层次修改了，先修改端口层次
        if (portlevelChange) {
            iret = ModifyPortToSVC(teportList, 1);
        }
        if (iret.isFailed()) {
            return iret;
        }

        // 然后再修改端口旧端口ID 不需要传
        iret = TELogicEntityNetconf.getInstance().modifyLogicPort(neid, teportList);

        if (iret.isFailed()) {
            return iret;
        }
        // 对修改端口结果进行处理
        Result<Map<TETransPort,ErrorInfo>> addPortReturn = iret;
        List<TETransPort> sucessPortList = new ArrayList<TETransPort>();
        Set<Map.Entry<TETransPort,ErrorInfo>> allEntry = addPortReturn.getResultObj().entrySet();
        if (!allEntry.isEmpty()) {
            List<String> modifyPortErrorMessageList = new ArrayList<String>();
            for (Iterator<Map.Entry<TETransPort,ErrorInfo>> it = allEntry.iterator(); it.hasNext();) {
                Map.Entry<TETransPort,ErrorInfo> entry = it.next();
                if (entry.getValue().getErrorCode() == 0) {
                    sucessPortList.add(entry.getKey());
                }
                else {
                    modifyPortErrorMessageList.add(entry.getKey() + "," + entry.getValue());
                    iret.setErrcode(1);
                }
            }
            if (!modifyPortErrorMessageList.isEmpty())
                logger.debug("TEV8ModifyPortBean.modifyPort() modify port to ne failed: modifyFailedList={}",
                    modifyPortErrorMessageList);
            iret.setResultObj(addPortReturn.getResultObj());

        }
        else {
            // 如果返回为空，则全部修改成功
            sucessPortList.addAll(teportList);
        }

        if (sucessPortList.isEmpty()) {
            logger.info("TEV8ModifyPortBean.modifyPort():no sucess modify port");
            // 如果无修改成功的端口，那么后续操作可以不再继续执行
            iret.setErrcode(2);
            return iret;
        }
        // 端口信号类型发生切换时，需重新获取端口工作模式并设置
        setDefaultPortMode(sucessPortList);
        // 数据库数据写入后，重新获取端口信息，并更新信号类型
        for (TETransPort teport : sucessPortList) {
            teport.delDynamicAttr("cSignalType");
            teport.setDynamicAttr("cSignalType", String.valueOf(teport.getPortType()));

            if (null != teport.getPortLevel()) {
                logger.info("TEV8ModifyPortBean portlevel :" + teport.getPortLevel());
                teport.setDynamicAttr("cInterfaceLevel",
                    String.valueOf(teport.getPortLevel()));
            }
        }

        // 调用通用接口先清除再添加端口路径
        if (!sucessPortList.isEmpty()) {

            // 先清除
            for (TETransPort port : sucessPortList) {

                Result<?> clerRet = TEServiceCenter.getV8OTNPathService().clearByPort(port);
                if (clerRet.isSucess()) {
                    Result<?> addRet = TEServiceCenter.getV8OTNPathService().addPortPath(port);
                    if (addRet.isFailed()) {
                        iret.setErrcode(addRet.getErrcode());
                        return iret;
                    }

                }
                else {
                    iret.setErrcode(clerRet.getErrcode());
                    return iret;
                }
            }
        }
        // 按信号类型设置端口名称
        setDefaultPortNameBysig(sucessPortList);

        for (TETransPort teport : sucessPortList) {
            Result<TETransBoard> boardResult = TEServiceCenter.getTEMOService().getBoardBySlot(teport.getDevID(), teport.getSubrackid(), teport.getSlotid());
            int portType = -1;
            if (boardResult.isSucess() && boardResult.getResultObj() != null) {
                int cptype = boardResult.getResultObj().getType();
                boolean isSDHWDMPortSwitch = TESpecialAttrMgr.getInstance().isCPSupportByType(cptype, "TECMDCODE_GET_CPOBJINFO", "ATTR_SDH_OR_OTN_SWITCH");
                if (isSDHWDMPortSwitch && teport.getPortLevel()!= null && teport.getPortLevel().contains("STM")) {
                    teport.setPortType(256);
                } else {
                    portType = TEPortModelConfigurationDataMgr.getInstance().getPortType(neid, cptype, teport.getPortid());
                    teport.setPortType(portType);
                }
                teport.save();
            }
        }
        
        if (porttypeChange) {
            ModifyPort(sucessPortList,3,oldPortList);
        }
        
        if (portlevelChange) {
            ModifyPort(sucessPortList,2,oldPortList);
        }
        
        sendNtfToEmlCacheForModifyPort(neid, sucessPortList);
        logger.debug("TEV8ModifyPortBean.modifyPort():end modify port:" + teportList.toString());

        return iret;

    }
    
    
    private void ModifyPort(List<TETransPort> sucessPortList, int portCommond,List<TETransPort> oldPortList) {

        boolean wdmSwitchSDH = false;
        boolean sdhSwitchWDM = false;
        List<TETransPort> sdhport = new ArrayList<TETransPort>();
        List<TETransPort> wdmport = new ArrayList<TETransPort>();
        // sucessPortList中是新端口
        for (TETransPort Port : sucessPortList) {
            Result<TETransBoard> result = TEServiceCenter.getTEMOService().getBoardBySlot(Port.getDevID(), Port.getSubrackid(), Port.getSlotid());
            if (null != result && result.isSucess()) {
                int cpType = result.getResultObj().getType();
                boolean isSDHWDMPortSwitch = TESpecialAttrMgr.getInstance().isCPSupportByType(cpType, "TECMDCODE_GET_CPOBJINFO", "ATTR_SDH_OR_OTN_SWITCH");
                if (isSDHWDMPortSwitch && portCommond == 3 && Port.getPortType() == 256) {
                    wdmSwitchSDH = true;
                    sdhport.add(Port);
                }
                if (isSDHWDMPortSwitch && portCommond == 3 && Port.getPortType() != 256) {
                    for (TETransPort oldPort : oldPortList) {
                        if (oldPort.getDevID().equals(Port.getDevID()) && (oldPort.getSlotid() == Port.getSlotid()) && (oldPort.getPortid() == Port.getPortid()) && (oldPort.getPortType() == 256)) {
                            sdhSwitchWDM = true;
                            wdmport.add(oldPort);
                        }
                    }
                }
            }
        }
        
        //删除wdm端口
        if (sdhSwitchWDM && !wdmport.isEmpty()) {
            try {
                QAsnDelPortRpt rpt = new QAsnDelPortRpt();
                rpt.userID = TaskContext.getUserID();
                rpt.portIndexList = encodeQAsnPortIndexList(wdmport);
                IMessageSession session =
                    new MdpSessionImpl();
                session.sendReliableEvent(TE_RELIEVENT_PORT_DELETE,rpt);
            } catch (Exception e) {
                logger.error("DelPort errror");
            }
        }
        
        //添加sdh端口
        if (wdmSwitchSDH && !sdhport.isEmpty()) {
            try {
            QAsnCreatePortRpt rpt = new QAsnCreatePortRpt();
            rpt.userID = TaskContext.getUserID();
            rpt.portInfoList = encodeQAsnPortInfoList(sdhport);
            IMessageSession session = new MdpSessionImpl();
            session.sendReliableEvent(TE_RELIEVENT_PORT_CREATE, rpt);
            } catch (Exception e) {
                logger.error("ModifyPort errror");
            }
        }
        
        
        ModifyPortToSVC(sucessPortList,portCommond);
        // 发送端口修改后事件
        MapEvent afterModifyEvent = new MapEvent("com.huawei.trans.cpportmgr.impl.AFTER_MOD_PORT_TOPIC");
        afterModifyEvent.setObject(List.class.getName(), sucessPortList);
        afterModifyEvent.setObject("userid", TaskContext.getUserID());

        TEServiceCenter.getNemgrEventService().sendSyncEvent(afterModifyEvent);
        
    }
    

    public QAsnPortIndexList encodeQAsnPortIndexList(List<TETransPort> PortList) {
        QAsnPortIndexList portIndexList = new QAsnPortIndexList();
        for (TETransPort port : PortList) {
            QAsnPortIndex portIndex = encodeSdhIndex(port);
            portIndexList.add(portIndex);
        }
        return portIndexList;
    }
    
    private static boolean isSDHport(int porttype){
        boolean isSDHport = false;
        if (porttype == 256) {
            isSDHport = true;
        }
        return isSDHport;
    }
    
    public QAsnPortInfoList encodeQAsnPortInfoList(List<TETransPort> PortList) {
        QAsnPortInfoList portInfos = new QAsnPortInfoList();
        for (TETransPort port : PortList) {
            // 只上报物理SDH端口
            if (!isPyPort(port) || !isSDHport(port.getPortType())) {
                continue;
            }
            QAsnPortInfo asn = new QAsnPortInfo();
            AsnUtil.setDefaultAsnValue(asn);
            asn.portIndex = encodeSdhIndex(port);
            asn.name = AsnUtil.getBytes(port.getName());
            asn.type = port.getPortType();
            Result<String> result = port.getDynamicAttr("cInterfaceLevel");
            if (result.isSucess() && null != result.getResultObj()) {
                String levelStr = result.getResultObj().toUpperCase();
                if (PortLevelMap.containsKey(levelStr))
                    asn.level = PortLevelMap.get(levelStr);
            }
            asn.direction = 0;
            asn.portLabel = AsnUtil.getBytes("");
            if (isPyPort(port))
                asn.isPhysical = 1;
            else
                asn.isPhysical = 0;

            asn.isSupFiber = 0;

            String userLabel = port.getUserLable();
            if (userLabel != null)
                asn.userLabel = AsnUtil.getBytes(userLabel);
            String owner = port.getOwner();

            if (owner != null)
                asn.owner = AsnUtil.getBytes(port.getOwner());

            asn.administrativeState = UnitedConfiguration.encodeAdminStatus(port.getUsageState());
            asn.opertionState = UnitedConfiguration.encodeOperStatus(port.getUsageState());
            // 端口映射,默认为0
			Result<String> cmRe = port.getDynamicAttr("cClientModel");
			if (cmRe.isSucess() && cmRe.getResultObj()!=null) {
			    try {
				    asn.oMappingMode = Integer.parseInt(cmRe.getResultObj());
				} catch (NumberFormatException e) {
				    asn.oMappingMode = 0;
				}
			}else{
				asn.oMappingMode = 0;
			}

            String strFDN = "";
            int portDomain = TEPortDescription.getInstance().getPortDomain(port.getPortType());
            PortUniResIDParser portParser =
                new PortUniResIDParser(port.getDevID(), port.getSubrackid(), port.getSlotid(), -1, null, null,
                    port.getPortid(), portDomain, null,null);
            strFDN = portParser.serialize();
            asn.poFDN = AsnUtil.getBytes(strFDN);
            portInfos.add(asn);
        }
        return portInfos;
    }

    public boolean isPyPort(TETransPort port) {
        if (getPortNo(port.getPortid()) <= TEV8ModifyPortBean.JUDGE_PHY_PORT)
            return true;
        return false;
    }

    public static int getPortNo(int portID) {
        final int mask = 0xFFFF;
        return (portID & mask);
    }

    public QAsnPortIndex encodeSdhIndex(TETransPort mo) {
        QAsnPortIndex asnIndex = new QAsnPortIndex();
        asnIndex.neID = mo.getDevID();
        asnIndex.oneID = TEOneIDCache.getInstance().get(asnIndex.neID);
        asnIndex.shelfID = mo.getSubrackid();
        asnIndex.slotID = mo.getSlotid();
        asnIndex.subSlotID = mo.getSubSlotid();
        asnIndex.portID = TEConfigurationDataMgr.getAbsolutPort(1, mo.getPortid());
        return asnIndex;
    }

    /*
     * 向EML缓存发送端口修改通知
     */
    private void sendNtfToEmlCacheForModifyPort(int neid, List<TETransPort> sucessPortList) {

        TETransPort port = sucessPortList.get(0);
        int portDomain = TEPortDescription.getInstance().getPortDomain(port.getPortType());
        int signalType = 1;
        AsnPortChangeNtf pNtfToC = new AsnPortChangeNtf();
        pNtfToC.userID = BigInteger.valueOf(TaskContext.getUserID());
        pNtfToC.neID = BigInteger.valueOf(neid);
        pNtfToC.slotID = BigInteger.valueOf(port.getSlotid());
        pNtfToC.portID = BigInteger.valueOf((portDomain << 16) | port.getPortid());
        pNtfToC.replacePort.portType = port.getPortType();
        pNtfToC.replacePort.interfaceLevel = TEConfigurationDataMgr.getInstance().getBoardPortSpeed(neid,
            TEConfigurationDataMgr.getInstance().getBoardType(neid, port.getSlotid()), port.getPortType());
        // 通过获取端口上面从数据库拿过来的层次
        Result<String> cInterfaceLevel = port.getDynamicAttr("cInterfaceLevel");
        if (cInterfaceLevel.isSucess() && null != cInterfaceLevel.getResultObj()) {
            String levelStr = cInterfaceLevel.getResultObj().toUpperCase();
            if (PortLevelMap.containsKey(levelStr))
                pNtfToC.replacePort.interfaceLevel = PortLevelMap.get(levelStr);
        }
        Result<String> result = port.getDynamicAttr("cSignalType");
        if (result.isSucess() && null != result.getResultObj()) {
            signalType = Integer.parseInt(result.getResultObj());
        }
        pNtfToC.replacePort.signalType = signalType;
        IMessageSession session =
            new MdpSessionImpl();
        byte deskID = 0;
        session.sendAyncMessage('\u0fc6', deskID, 2191398, pNtfToC);
        TEASN1CommMgr.sendEventClient(pNtfToC, 2175101);
        logger.info(pNtfToC.getClass().getName()
            + "="
            + AsnUtil.toString(pNtfToC, AsnUtil.getRequestAsnPrintTruncateSize()));

    }

    public Result<?> modifyPortName(List<TETransPort> teportList) {
        return null;
    }

    private Result<Map<TETransPort,ErrorInfo>> ModifyPortToSVC(List<TETransPort> teportList, int opertype) {

        AsnV8ModifyPortParaReq req = new AsnV8ModifyPortParaReq();
        AsnV8ModifyPortParaRsp rsp = new AsnV8ModifyPortParaRsp();
        AsnNameAndValueString nv = new AsnNameAndValueString();
        nv.name = TECPPortCommondConst.OperTypeMap.get(opertype).getBytes();
        nv.value = String.valueOf("1").getBytes();
        req.nExAttribList.add(nv);
        return sendToNESVCProc(teportList, req, rsp);
    }

    /**
     * 向网元业务进程发送修改端口参数请求，只支持单个端口
     *
     * @param teportList
     * @param req
     * @param rsp
     * @return
     */
    private Result<Map<TETransPort,ErrorInfo>> sendToNESVCProc(List<TETransPort> teportList, AsnV8ModifyPortParaReq req, AsnV8ModifyPortParaRsp rsp) {

        if (teportList == null || teportList.isEmpty()) {
            return Result.FAILED();
        }
        if (teportList.size() != 1) {
            return Result.FAILED();
        }
       
        TETransPort teport = teportList.get(0);
        String portlevel = teport.getPortLevel();
        int portDomain = 1;
        req.neID = BigInteger.valueOf(teport.getDevID());
        req.userID = BigInteger.valueOf(TaskContext.getUserID());

        req.portID = BigInteger.valueOf((portDomain << 16) | teport.getPortid());
        req.slotID = BigInteger.valueOf(teport.getSlotid());
        req.replacePort = new AsnReplacePort();
        req.replacePort.interfaceLevel =
            BigInteger.valueOf(TEPortServiceImpl.getInstance().convertSDHPortLevelStrToInt(portlevel));
        req.replacePort.portType = BigInteger.valueOf(teport.getPortType());

        Result<String> result = teport.getDynamicAttr("cSignalType");
        int signalType = 1;
        if (result.isSucess() && null != result.getResultObj()) {
            signalType = Integer.parseInt(result.getResultObj());
        }
        req.replacePort.signalType = BigInteger.valueOf(signalType);
        req.replacePort.isVirPort = false;// 不支持虚端口,为普通端口,true虚端口
        logger.info(req.getClass().getName()
            + "="
            + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        TEProcID procID = new TEProcID('\u0fc9', '\u0001');
        int errcode = TEASN1CommMgr.sendCommand(procID, req, rsp, 2181277);
        logger.info(rsp.getClass().getName() + "="
            + AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));
        if (errcode != 0) {
            return new Result<Map<TETransPort,ErrorInfo>>(errcode);
        }
        // 处理result
        if (null != rsp.result.retCode) {
            errcode = rsp.result.retCode.intValue();
        }

        return new Result<Map<TETransPort,ErrorInfo>>(errcode);
    }
    
    
	/**
	 * 对支持客户侧和线路侧灵活切换的板卡，按端口当前信号类型设置默认端口名称
	 */
	public void setDefaultPortNameBysig(List<TETransPort> teportList) {
		boolean isMult = false;
		for (TETransPort teport : teportList) {
			Integer sigtype = null;
			isMult = TESpecialAttrMgr.getInstance().isCPSupport(
						   	 			teport.getDevID(), 
						   	 			TEBoardUtil.neToSlotIDNM(teport.getSubrackid(), teport.getSlotid()),
						   	 			"TE_FUNC_CFG_WDM_OPPG", 
										"OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH");// 支持波长板卡(包括线板和支路板)客户侧和线路侧灵活切换特性
			if (isMult) {
				Result<String> sigFromDB = teport.getDynamicAttr("cSignalType");// 从数据库取出目前的信号类型
				if (sigFromDB.isSucess()) {
					if (sigFromDB.getResultObj() != null) {
						sigtype = Integer.parseInt(sigFromDB.getResultObj());
					}
				} else {
					logger.debug("TEV8AddPortBean getDynamicAttr cSignalType failed! Port Detail:" + teport.toString());
				}
			}
			// 调用TEPortModelConfigurationDataMgr方法设置名字
			if (sigtype != null) {
				String ptName = TEPortModelConfigurationDataMgr.getInstance().getPortDefaultNameForV8MultTypeBD(teport.getPortid(), sigtype);
				if (ptName != null) {
					teport.startModify();
					teport.setName(ptName);
					teport.save();
					teport.setDynamicAttr("W32PORT_ATTR_NAME", ptName);
					TEPortModelConfigurationDataMgr.getInstance().fillModifyPortName(
										   	 teport.getDevID(),
											 TEBoardUtil.neToSlotIDNM(teport.getSubrackid(), teport.getSlotid()),
											 0,
											 teport.getPortid(),
											 ptName);
				}
			}
		}

	}


}
