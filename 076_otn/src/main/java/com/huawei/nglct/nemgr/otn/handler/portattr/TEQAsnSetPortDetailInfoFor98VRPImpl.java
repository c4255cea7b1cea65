/*
 * Extension point used when port detail settings are applied on 98VRP devices, with two
 * independent steps. checkIP, when the request asks for it, maps each port's FDN to an interface
 * MO, polls the device for the interface's current IP address and rejects ports that already carry
 * one, otherwise decoding the requested address onto the MO through a translator service.
 * processEthInfLinkageAttr runs after a successful set and, for ports whose operation bits equal
 * 0x0400, rewrites the stored link type, PVID and PVID priority of the matching Ethernet interface
 * records. getE2EEncapType maps request encapsulation codes to the EthernetIf enumeration for that
 * second step.
 */
package com.huawei.nglct.nemgr.otn.handler.portattr;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.string.StringUtil;
import com.huawei.network.qasn.m_q_common.QAsnAddress;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetPortDetailInfoRsp;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.nglct.nemgr.otn.QLayerActivator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnSetPortDetailInfoTaskFor98VRPExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.ifm.common.ErrorCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TEQAsnSetPortDetailInfoFor98VRPImpl
        implements IQAsnSetPortDetailInfoTaskFor98VRPExtPoint
{
    private static final Logger LOGGER = LoggerFactory
            .getLogger(TEQAsnSetPortDetailInfoFor98VRPImpl.class);

    /**
     * Address treated as the one reported for an interface without an IP; any other non-null
     * address counts as already configured.
     */
    public final static String IP_NOT_CONFIGURED = StringUtil
            .concatStringWithDot("0", "0", "0", "0");

    /**
     * Looked up again from QLayerActivator in each verifyPortIP call that decodes an address; as
     * instance state, calls on one instance share the last reference.
     */
    private IAsnTranslator<QAsnAddress, Interface> qasnAddressTranslator = null;

    
	/**
	 * 封装类型：NULL[N(19)]
	 */
	public static final int NULL = 19;
	/**
	 * 封装类型：802.1Q[Q(18)]
	 */
	public static final int Q802DOT1=18;
	/**
	 * 封装类型：Q-in-Q[C(4)]
	 */
	public static final int QINQ = 4;
    /**
     * 封装类型 802.1Q/Q-in-Q
     */
    public static final int E2E_8021Q_QINQ = 21;

    

    /**
     * Returns true when the check is not requested (poFlgCheckIp absent or not 1) or when every
     * port whose operBit has bit 0x8000 set passed verifyPortIP. A port whose FDN resolved to no
     * MO counts as failed without polling. A VMFException from any port ends the loop and counts
     * as one more failure; errors for individual ports are left in the transaction context by
     * verifyPortIP.
     */
    @Override
    public boolean checkIP(QAsnSetPortDetailInfoReq req,
            IAsnTranslationContext asnTranslatorContext)
    {
        boolean flag = true;
        int count = 0;

        if (null != req.poFlgCheckIp && req.poFlgCheckIp.intValue() == 1)
        {
            Map<QAsnPortDetailInfo, Interface> ifmMap = new HashMap<QAsnPortDetailInfo, Interface>();

            // Ports with an empty FDN are not in the map and so are never checked.
            decode(req, ifmMap, asnTranslatorContext);
            try
            {
                if (!CollectionUtils.isEmpty(ifmMap))
                {
                    for (Map.Entry<QAsnPortDetailInfo, Interface> entryPort : ifmMap
                            .entrySet())
                    {
                        QAsnPortDetailInfo portDetail = entryPort.getKey();
                        int iOper = portDetail.operBit;
                        // Bit 0x8000 of operBit selects the ports whose IP is checked; other ports
                        // are not counted either way.
                        if (0 < (iOper & 0x8000))
                        {
                            flag = true;
                            flag = null != entryPort.getValue() && verifyPortIP(portDetail,
                                    asnTranslatorContext, flag, entryPort);
                            if (!flag)
                            {
                                count++;
                            }
                        }
                    }
                }
            }
            catch (VMFException e)
            {
                count++;
                LOGGER.error(
                        "TEQAsnSetPortDetailInfoFor98VRPImpl checkIP failed.");
            }
        }
        if (count == 0)
        {
            return true;
        }
        return false;
    }

    /**
     * Polls the device for the interface's ifIpAddr. A poll error, or an address other than the
     * unconfigured one, records an ErrorInfo for the MO in the transaction context and returns
     * false. Only when the port has no IP and the request carries poIpAddress is that address
     * decoded onto the MO, with the port detail stored under "asnPort" for the translator. The
     * caller always passes flag as true.
     */
    private boolean verifyPortIP(QAsnPortDetailInfo asn,
            IAsnTranslationContext asnTranslatorContext, boolean flag,
            Map.Entry<QAsnPortDetailInfo, Interface> entryPort)
                                                              throws VMFException
    {
        Interface mo = (Interface) entryPort.getValue();
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
                mo.getDevID());
        queryContext.addQueryAttributes(mo.getFeatureName(), mo,
                Arrays.asList("ifIpAddr"));
        pollService.addQueryJob(queryContext);
        pollService.poll();
        ErrorInfo errorInfo = pollService.getErrorInfo(mo);
        if (0 != errorInfo.getErrorCode())
        {
            flag = false;
            asnTranslatorContext.getTransactionContext().addMoOperResult(mo,
                    errorInfo);
        }
        else
        {
            QuerySchemaTranslatorContext queryResultContext = (QuerySchemaTranslatorContext) pollService
                    .getQueryContext(mo.getDevID());
            Collection<Interface> queryResult = queryResultContext
                    .getQueryResult(Interface.class);
            if (!CollectionUtils.isEmpty(queryResult))
            {
                // Only the first queried interface is examined; an empty result leaves flag true
                // and skips both the conflict check and the decode.
                Interface inf = queryResult.iterator().next();
                String ipAddress = inf.getIfIpAddr();
                if ((null != ipAddress)
                        && !IP_NOT_CONFIGURED.equals(ipAddress))
                {
                    flag = false;
                    ErrorInfo errInfo = new ErrorInfo();
                    errInfo.setErrorCode(
                            ErrorCode.VMF_ADP_IFM_IP_ADDRESS_CONFLICT);
                    errInfo.setErrorMessage(VMFResourceManger
                            .getResString("MPLS.StaticCr.PortAlreadyExistsIP"));
                    asnTranslatorContext.getTransactionContext()
                            .addMoOperResult(mo, errInfo);
                }
                else if (null != asn.poIpAddress)
                {
                    asnTranslatorContext.addProperty("asnPort", asn);
                    qasnAddressTranslator = (IAsnTranslator<QAsnAddress, Interface>) QLayerActivator
                            .getService(IAsnTranslator.class);
                    if (qasnAddressTranslator != null)
                    {
                        try{
                        qasnAddressTranslator.decode(asn.poIpAddress, mo,
                                asnTranslatorContext);
                        }
                         catch (Exception e) {
                             LOGGER.error("verifyPortIP exception error ");
                             // Returns without the change record added below for other failures,
                             // and without any ErrorInfo.
                             return false;
                        }
                    }
                }
            }
        }
        // On failure the MO is registered as modified on the ipv4Addresss property and stored
        // under the Interface class name in the context.
        if (!flag)
        {
            IMOChangeRecord<Interface> moChangeRecord = asnTranslatorContext
                    .getTransactionContext()
                    .addChangeRecord(Interface.class);
            asnTranslatorContext.addProperty(Interface.class.getName(), mo);
            moChangeRecord.addModify(mo, new PropertyChangeItem("ipv4Addresss"));
        }
        return flag;
    }

    /**
     * Maps each port detail with a non-empty FDN to the interface MO parsed from it; whatever
     * getIndexMo returns, null included, is stored, and checkIP treats a null MO as a failed port.
     */
    public void decode(QAsnSetPortDetailInfoReq req,
            Map<QAsnPortDetailInfo, Interface> moMap,
            IAsnTranslationContext context)
    {
        InterfaceFdnParser infParser = new InterfaceFdnParser();
        for (Object object : req.portInfoList)
        {
            QAsnPortDetailInfo port = (QAsnPortDetailInfo) object;
            String strFdn = com.huawei.vmf.adapter.common.utilty.StringUtil.globalString(port.portIndex.strFDN);
            if (strFdn.isEmpty())
            {
                continue;
            }

            Interface mo = infParser.getIndexMo(strFdn);
            moMap.put(port, mo);
        }
    }

    /**
     * Runs only after a successful set (resp.result.result is 0) and only for ports whose operBit
     * equals exactly 0x0400, not merely includes it. For each such port it loads the EthernetIf
     * records matching the NE, VR 0 and interface name and, when a record's encapsulation equals
     * the mapped request type, writes new link type, PVID and PVID priority. Any exception stops
     * processing and returns -1, leaving later ports untouched; otherwise 0.
     */
    @Override
    public int processEthInfLinkageAttr(QAsnSetPortDetailInfoReq req,
            QAsnSetPortDetailInfoRsp resp, Task task)
    {
        if (resp.result.result == 0)
        {
            for (Object obj : req.portInfoList)
            {
                QAsnPortDetailInfo portDetail = (QAsnPortDetailInfo) obj;
                int iOper = portDetail.operBit;
                if (iOper == 0x0400){
                    int encapType = getE2EEncapType(portDetail.encapType);
                    InterfaceFdnParser infParser = new InterfaceFdnParser();
                    String strFdn = com.huawei.vmf.adapter.common.utilty.StringUtil.globalString(portDetail.portIndex.strFDN);
                    if (strFdn.isEmpty())
                    {
                        continue;
                    }
                    Interface inf = (Interface) (infParser.getIndexMo(strFdn));
                    if(inf == null)
                    {
                        continue;
                    }
                    
                    // Each port gets its own Context and DAO, so change records from one port are
                    // merged separately from the next.
                    Context ctx = new Context();
                    IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
                    List<EthernetIf> eth = new ArrayList<EthernetIf>();
                    EthernetIf ethernetIf = new EthernetIf();
                    ethernetIf.setDevID(portDetail.portIndex.neID);
                    ethernetIf.setVrID(0);
                    ethernetIf.setIfName(inf.getIfName());
                    eth.add(ethernetIf);
                    try
                    {
                        Collection<EthernetIf> res = dao.queryByFields(EthernetIf.class, new String[] { "devID", "vrID", "ifName" }, eth,false);
                      
                        for(EthernetIf mo : res)
                        {
                            Collection<String> changes = new ArrayList<String>();
                            // Mapped type 1 with a matching record sets all three fields to -1;
                            // any other matching type sets link type 1, PVID 1 and priority 0. A
                            // record whose stored encapsulation differs from the mapped type is
                            // left unchanged.
                            if(encapType == 1 && encapType == mo.getEncapType())
                            {
                                mo.setLinkType(-1);
                                changes.add("linkType");
                                mo.setPvid(-1);
                                changes.add("pvid");
                                mo.setPvidPriority(-1);
                                changes.add("pvidPriority");
                            }
                            else if (encapType != 1 && encapType == mo.getEncapType())
                            {
                                mo.setLinkType(1);
                                changes.add("linkType");
                                mo.setPvid(1);
                                changes.add("pvid");
                                mo.setPvidPriority(0);
                                changes.add("pvidPriority");
                            }
                            if(!changes.isEmpty())
                            {
                                ctx.addChangeRecord(EthernetIf.class).addModify(mo, changes);
                                // merge is called once per changed record, right after its change
                                // record is added.
                                dao.merge(EthernetIf.class,false);
                            }
                        }
                           
                    }
                    catch(Exception e)
                    {
                        LOGGER.error("processData EthernetIf fail");
                        return -1;
                    }
                }
 
            }
        }    
        return 0;
     }

    /**
     * Translates the request's encapsulation codes 19, 18, 4 and 21 into the EthernetIf
     * enumeration; any other code gives -1. For example a request code of 18 yields
     * ENCAP_TYPE_ENUM_8021Q.
     */
    public static Integer getE2EEncapType(int iEncapType)
    {
        switch (iEncapType)
        {
            case NULL:
                return EthernetIf.ENCAP_TYPE_ENUM.NULL;
            case QINQ:
                return EthernetIf.ENCAP_TYPE_ENUM.QIN_Q;
            case Q802DOT1:
                return EthernetIf.ENCAP_TYPE_ENUM.ENCAP_TYPE_ENUM_8021Q;
            case E2E_8021Q_QINQ:
                return EthernetIf.ENCAP_TYPE_ENUM.ENCAP_TYPE_ENUM_8021_Q_QIN_Q;
            default:
                return -1;
        }
    }

}
