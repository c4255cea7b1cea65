/*
 * Answers an Ethernet OAM MP query by grouping the requested MP entries per NE and slot, where
 * each group carries optional port and MP ID filters. For every group it gathers MPs either by
 * sending a query command to the NE or by reading the slot's stored OAM MP container. Both sources
 * are converted through ethOAMMPOneInfoEms2Asn into QFAsnMPInfo entries, filtered against the
 * group's lists and appended to the shared response. The response also collects support flags
 * raised by any kept MP. An empty filter list means no filtering on that attribute.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ipoam.QAsnEthermpID;
import com.huawei.network.qasn.m_q_ipoam.QAsnQueryMPReq;
import com.huawei.network.qasn.m_q_ipoam.QAsnQueryMPRsp;
import com.huawei.network.qasn.m_q_ipoam.QFAsnMPInfo;
import com.huawei.network.qasn.m_q_ipoam.QFAsnMPInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEthOAMMPContainer;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherOAMMPMOPO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2EOAMQueryMPHandler extends TEWNEMgrHandler
{
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();

    /**
     * Request isfromnet value that makes handleRequestImpl send the MP query command to each NE
     * slot.
     */
    private static final int QUERY_FROM_NEMGR = 0;

    /**
     * Request isfromnet value that makes handleRequestImpl read the stored MP containers instead
     * of querying the NE.
     */
    private static final int QUERY_FROM_NET = 1;

    /*
     * 查询以太OAM MP信息
     */
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm)
    {
        E2ELOGGER.info("handleRequestImpl: handle QAsnQueryMPReq begin.");
        QAsnQueryMPReq req = (QAsnQueryMPReq)qReq;
        QAsnQueryMPRsp rsp = (QAsnQueryMPRsp)qRsp;
        // The result is replaced and the MP list cleared before any early return, so entries left
        // in a reused response are not returned.
        rsp.result = new QAsnSingleReturn();
        rsp.mpinfoList.clear();

        if (req.mpinfoList.isEmpty())
        {
            E2ELOGGER.error("handleRequestImpl: QAsnQueryMPReq.mpinfoList is empty! ");
            // An empty request returns with no MPs and isSuccess left as the fresh
            // QAsnSingleReturn holds it.
            return 0;
        }

        List<TENESlotObject> queryObjectList = getQueryNeSlot(req);
        TENESlotObject neslot = null;

        // An isfromnet value other than 0 or 1 matches neither branch, so the response keeps an
        // empty list and the fresh result.
        if (req.isfromnet == QUERY_FROM_NEMGR)
        {
            /*
             * 按网元槽位逐个向网元下发查询
             */
            rsp.result.isSuccess = true;
            // The query starts as a success and any failing slot turns it false; failures are
            // gathered here and written as one log line after the loop.
            List<String> errorCodeLogs = new ArrayList<String>();
            int len = queryObjectList.size();
            for (int i = 0; i < len; i++)
            {
                neslot = queryObjectList.get(i);

                QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(neslot.getNeID(), neslot.getSlotID());
                if (null != errInfo)
                {
                    rsp.result.retCode = errInfo.errCode;
                    rsp.result.isSuccess = false;
                    // An interface check failure stops the loop: later slots are not queried,
                    // while MPs already added from earlier slots stay in the response.
                    break;
                }

                Datainterface inputData = TEEthServiceOAMUtil.createQueryOAMMPInputData(neslot.getNeID(),
                                                                                        neslot.getSlotID());
                // 2105654: 查询OAM MP的命令字
                Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(neslot.getNeID(),
                                                                              2105654,
                                                                              inputData);
                int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
                if (0 != errorCode)
                {
                    errorCodeLogs.add(String.format("[neID:%d, slotID:%d, errCode:%d]",
                                                    neslot.getNeID(),
                                                    neslot.getSlotID(),
                                                    errorCode));

                    // Each failing slot overwrites retCode, so with several failures the last
                    // failing slot's code is reported, while slots that succeed still contribute
                    // their MPs.
                    rsp.result.retCode = TEEthServiceOAMUtil.getFirstErrorCodeFromOutput(outputData);
                    rsp.result.isSuccess = false;
                    // 只记录异常信息，不退出循环
                }
                else
                {
                    rsp.mpinfoList.addAll(getMPInfoListFromOutput(neslot, outputData, rsp));
                }
            }
            if (errorCodeLogs.size() > 0)
            {
                E2ELOGGER.error("handleRequestImpl: Query EthServiceOAMMP from ne fail!--->" + errorCodeLogs);
            }
        }
        else if (req.isfromnet == QUERY_FROM_NET) // 从数据库容器中查询
        {
            TEEthOAMMPContainer oamMpContainer = null;
            int oamCount = 0;
            int len = queryObjectList.size();
            for (int i = 0; i < len; i++)
            {
                neslot = queryObjectList.get(i);

                oamMpContainer = TEEthServiceOAMUtil.getContainer(neslot.getNeID(), neslot.getSlotID());
                if (null == oamMpContainer)
                {
                    // A slot without a container contributes nothing; it is only counted for the
                    // info log and does not make the query fail.
                    ++oamCount;
                }
                else
                {
                    rsp.mpinfoList.addAll(getMPInfoListFromDBContainer(neslot, oamMpContainer.getOAMMPList(), rsp));
                }
            }

            if (oamCount > 0)
            {
                E2ELOGGER.info("handleRequestImpl: oamMpContainer is null." + "count = " + oamCount);
            }

            // Success is set unconditionally in this branch, even when every slot lacked a
            // container.
            rsp.result.isSuccess = true;
        }
        E2ELOGGER.info("handleRequestImpl: handle QAsnQueryMPReq end.");
        return 0;
    }

    /*
     * 按网元槽位归并请求中的MP信息，并记录各网元槽位需过滤的MP ID和端口
     */
    private List<TENESlotObject> getQueryNeSlot(QAsnQueryMPReq req)
    {
        List<TENESlotObject> queryObjectList = new ArrayList<TENESlotObject>();
        QFAsnMPInfo asnMpInfo = null;
        TEPortInfo portInfo = null;
        int len = req.mpinfoList.size();
        for (int i = 0; i < len; i++)
        {
            /*
             * MP是以NE为单位来获取的,但是可能传入的MP信息列表中包括多个NE
             */
            asnMpInfo = (QFAsnMPInfo)req.mpinfoList.get(i);
            portInfo = new TEPortInfo(asnMpInfo.portID, asnMpInfo.portType, asnMpInfo.vlanID, asnMpInfo.serviceID);
            TENESlotObject neslot = new TENESlotObject(asnMpInfo.neID, asnMpInfo.slotID);
            // indexOf relies on TENESlotObject.equals, so request entries for the same NE and slot
            // share one object and their filters accumulate. Example: an entry (NE 1, slot 3, port
            // 5) and an entry (NE 1, slot 3, port 0, MP ID whose first three values are 0) give
            // one group with the port-5 filter and an empty MP ID list.
            int index = queryObjectList.indexOf(neslot);
            if (index < 0)
            {
                queryObjectList.add(neslot);
            }
            else
            {
                neslot = queryObjectList.get(index);
            }
            if (isValidMPID(asnMpInfo.mpID))
            {
                // Only MP IDs that pass isValidMPID become filters, and a clone is stored rather
                // than the request's own object.
                neslot.getMpIDList().add((QAsnEthermpID)asnMpInfo.mpID.clone());
            }
            // A port ID of 0 or less adds no port filter for this entry.
            if (asnMpInfo.portID > 0)
            {
                neslot.getPortList().add(portInfo);
            }
        }
        return queryObjectList;
    }

    /*
     * MP ID前三项之和大于0时视为有效
     */
    private boolean isValidMPID(QAsnEthermpID mpid)
    {
        // At least three elements are required; each of the first three is turned into a String,
        // parsed and summed. Example: 0,0,2 sums to 2 and is valid, while 0,0,0 or a two-element
        // ID is not.
        if (mpid.size() >= 3)
        {
            int iMpID =  Integer.parseInt(String.valueOf(mpid.get(0)));
            iMpID += Integer.parseInt(String.valueOf(mpid.get(1)));
            iMpID += Integer.parseInt(String.valueOf(mpid.get(2)));
            return iMpID > 0 ? true : false;
        }
        return false;
    }

    /*
     * 从数据库容器中获取需要查询的OAMMP MO
     */
    private QFAsnMPInfoList getMPInfoListFromDBContainer(TENESlotObject neslot, Set<TEEtherOAMMPMOPO> mpList,
            QAsnQueryMPRsp rsp)
    {
        // Returns an empty list when the container set is empty or no MP passes the filters.
        QFAsnMPInfoList list = new QFAsnMPInfoList();
        if (!(mpList.isEmpty()))
        {
            QFAsnMPInfo asnMpInfo = null;
            TEPortInfo portInfo = null;
            Iterator<TEEtherOAMMPMOPO> iterator = mpList.iterator();
            while (iterator.hasNext())
            {
                asnMpInfo = ethOAMMPOneInfoEms2Asn(neslot.getNeID(), neslot.getSlotID(), iterator.next());
                if (null != asnMpInfo)
                {
                    // The port key is built from the converted MP, so a stored VLAN of 65535 is
                    // compared as -1.
                    portInfo = new TEPortInfo(asnMpInfo.portID,
                        asnMpInfo.portType,
                        asnMpInfo.vlanID,
                        asnMpInfo.serviceID);
                    /*
                     * MP是以NE为单位来获取的， 但是portinfo和MPID需要二次过滤
                     */
                    if (!((neslot.getPortList().isEmpty() || neslot.getPortList().contains(portInfo))
                        && (neslot.getMpIDList().isEmpty() || neslot.getMpIDList().contains(asnMpInfo.mpID))))
                    {
                        // An MP is skipped unless it passes both filters. An empty port or MP ID
                        // list lets every value through, and contains depends on the equals of
                        // TEPortInfo and QAsnEthermpID.
                        continue;
                    }
                    
                    if (1 == asnMpInfo.issuportLT)
                    {
                        // Support flags live on the response and are shared by all slots. One kept
                        // MP with issuportLT equal to 1 sets the three flags to 1 and Tboard to 0,
                        // and nothing in this handler lowers them again.
                        rsp.issuportLT = 1;
                        rsp.issuportPFMtest = 1;
                        rsp.issuportPing = 1;
                        rsp.issuportTboard = 0;
                    }

                    list.add(asnMpInfo);
                }
            }
        }
        return list;
    }

    /*
     * 根据OAM MP MO构造QFAsnMPInfo
     */
    public static QFAsnMPInfo ethOAMMPOneInfoEms2Asn(int neID, int slotID, TEEtherOAMMPMOPO ethmp)
    {
        // Always returns a new object. When no board is found for the NE and slot, the four
        // support fields keep the values a new QFAsnMPInfo starts with.
        QFAsnMPInfo asnmp = new QFAsnMPInfo();
        /* -----------------是否支持OAM功能检查--------------------- */
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neID, slotID);
        if (null != board)
        {
            boolean bSupport = TEEthServiceOAMUtil.isBoardSupportEthServiceOAM(board.getBoardType());
            // All three support fields get the same value from the support check for the board
            // type.
            asnmp.issuportLT = (TEEthServiceOAMUtil.getSupport(bSupport)).intValue();
            asnmp.issuportPFMtest = (TEEthServiceOAMUtil.getSupport(bSupport)).intValue();
            asnmp.issuportPing = (TEEthServiceOAMUtil.getSupport(bSupport)).intValue();
            asnmp.issuportTboard = 0;
        }
        asnmp.mpID = TEEthServiceOAMUtil.convertMpIDDB2E2E(ethmp.getMPID());
        asnmp.neID = neID;
        asnmp.slotID = slotID;

        asnmp.portType = ethmp.getPortType();
        asnmp.portID = (int)(ethmp.getPortID());
        // 65535表示无效VLAN，转换为-1
        if (ethmp.getVlanID() == 65535)
        {
            asnmp.vlanID = -1;
        }
        else
        {
            asnmp.vlanID = ethmp.getVlanID();
        }
        asnmp.serviceID = ethmp.getServiceID();
        asnmp.servicetype = ethmp.getServiceType();
        asnmp.snkmpID = TEEthServiceOAMUtil.convertMpIDDB2E2E(ethmp.getSnkMPID());
        asnmp.mptype = ethmp.getMPType();
        asnmp.mplevel = ethmp.getMPLevel();
        asnmp.mpdir = ethmp.getMPDir();
        asnmp.ccStatus = (int)(ethmp.getCCStatus());
        asnmp.lbTime = ethmp.getLBTime();
        asnmp.ltTime = ethmp.getLTTime();
        asnmp.ccTime = ethmp.getCCTime();
        asnmp.pairID = 0;

        /*
         * 不校验MP属性合法性，各项结果均置为成功
         */
        asnmp.mpinfoerr.baseinforesult.isSuccess = true;
        asnmp.mpinfoerr.ccStatusresult.isSuccess = true;
        asnmp.mpinfoerr.cctimeresult.isSuccess = true;
        asnmp.mpinfoerr.lbtimeresult.isSuccess = true;
        asnmp.mpinfoerr.lttimeresult.isSuccess = true;
        return asnmp;
    }

    /**
     * <p>
     * 根据输出结果封装MP信息列表
     * </p>
     * 
     * @param neslot 网元槽位信息
     * @param outputData 输出结果
     * @param rsp 通用应答数据
     * @return MP信息列表
     */
    private QFAsnMPInfoList getMPInfoListFromOutput(TENESlotObject neslot, Datainterface outputData, QAsnQueryMPRsp rsp)
    {
        QFAsnMPInfoList list = new QFAsnMPInfoList();
        TEPortInfo portInfo = null;
        // Each output row becomes one MO; rows that TEEthServiceOAMDBHandler cannot turn into an
        // MO are skipped.
        if (outputData.getBussinessParams().getRowParamsCount() > 0)
        {
            TEEtherOAMMPMOPO mpMO = null;
            QFAsnMPInfo asnMpInfo = null;
            int len = outputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++)
            {
                mpMO = TEEthServiceOAMDBHandler.getEthServiceOAMMPMOPO(outputData.getBussinessParams().getRowParams(i));
                if (null != mpMO)
                {
                    // VLAN_INVALID is mapped to -1 before the port key is built, the same kind of
                    // mapping ethOAMMPOneInfoEms2Asn applies, so both query paths compare ports in
                    // one form.
                    portInfo = new TEPortInfo(Long.valueOf(mpMO.getPortID()).intValue(),
                        mpMO.getPortType(),
                        mpMO.getVlanID() == TEEthServiceOAMConstants.VLAN_INVALID ? -1 : mpMO.getVlanID(),
                        mpMO.getServiceID());

                    // Unlike the container path, filtering happens before conversion. The MO's MP
                    // ID goes through convertMpIDDB2E2E so it compares in the same form as the
                    // request's MP ID filters.
                    if ((neslot.getPortList().isEmpty() || neslot.getPortList().contains(portInfo))
                        && (neslot.getMpIDList().isEmpty()
                            || neslot.getMpIDList().contains(TEEthServiceOAMUtil.convertMpIDDB2E2E(mpMO.getMPID()))))
                    {
                        asnMpInfo = ethOAMMPOneInfoEms2Asn(neslot.getNeID(), neslot.getSlotID(), mpMO);
                        if (null != asnMpInfo)
                        {
                            if (1 == asnMpInfo.issuportLT)
                            {
                                // Raises the response's shared support flags the same way
                                // getMPInfoListFromDBContainer does.
                                rsp.issuportLT = 1;
                                rsp.issuportPFMtest = 1;
                                rsp.issuportPing = 1;
                                rsp.issuportTboard = 0;
                            }
                            list.add(asnMpInfo);
                        }
                    }
                }
            }
        }
        return list;
    }
}
