/*
 * Handles a section menu action. It reads the section ID, interface name and peer IP from the
 * submitted node attributes and packs them with the device ID into a section unique resource ID.
 * It then sends that ID asynchronously over a new MDP session. The bean name selects the MOC
 * written into the message, and the caller's process handle goes into poSerialNum. The result is
 * OPER_NOK when no section ID is found or the send returns non-zero, and OPER_OK on a zero return.
 */
package com.huawei.vmf.adapter.tpoam.popmenu;

import com.huawei.communicate.core.MSGHead;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.SectionUniResIDParser;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.tpoam.Activator;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.externalservice.VmtToSwingService;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TPOAMVmtToPTNBean implements VmtToSwingService
{
    /**
     * 会话流水号
     */
    public static final int FIELD_SESSIONID = 0xff00;

    /**
     * 标识域
     */
    public static final int FIELD_FLAG = 0xff04;

    public static final int ID_OBJECT_TYPE_CLIENT_PROCHANDLE = 0xf0fa;

    private static final Logger logger = LoggerFactory.getLogger(TPOAMVmtToPTNBean.class);

    @Override
    public OperResult<String, String> sendAction(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, String beanName, List<List<NodeContent>> nodesList, String prochandle)
    {
        // The result type is set only on the paths below. When VMFException is caught, the result
        // is returned with no type set by this method.
        OperResult<String, String> operResult = new OperResult<String, String>();
        IDeviceService deviceService = Activator.getService(IDeviceService.class);
        String sectiondID = "";
        String ifName = "";
        String peerIp = "";
        Attribute sectionIDAttribute;
        Attribute ifNameAttribute;
        Attribute peerIpAttribute;
        // The break leaves only the inner loop, so every node list is scanned. The first
        // qualifying node of the last list that has one supplies the values.
        for (List<NodeContent> nodeList : nodesList)
        {
            for (NodeContent nodeContent : nodeList)
            {
                // A node qualifies only when it has at least ten attributes. Positions 6, 7 and 8
                // hold the section ID, interface name and peer IP.
                if (!nodeContent.getAttributes().isEmpty() && nodeContent.getAttributes().size() > 9)
                {
                    sectionIDAttribute = nodeContent.getAttributes().get(6);
                    sectiondID = sectionIDAttribute.getValue();
                    ifNameAttribute = nodeContent.getAttributes().get(7);
                    ifName = ifNameAttribute.getValue();
                    peerIpAttribute = nodeContent.getAttributes().get(8);
                    peerIp = peerIpAttribute.getValue();
                    break;
                }
            }
        }
        // Only the section ID is checked here; an empty interface name or peer IP is still sent.
        if ("".equals(sectiondID))
        {
            logger.info("TPOAM VMT TO SWING failed:can not find sectionID");
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }
        try
        {
            SectionUniResIDParser sectionUniResIDParser = new SectionUniResIDParser();
            int devID = deviceService.getDevIDByIP(deviceForm.getDeviceIp());
            sectionUniResIDParser.setDevID(devID);
            sectionUniResIDParser.setIfName(ifName);
            sectionUniResIDParser.setSectionID(sectiondID);
            sectionUniResIDParser.setPeerIp(peerIp);
            QAsnUniResID resID = new QAsnUniResID();
            resID.neID = deviceService.getDevIDByIP(deviceForm.getDeviceIp());
            resID.strFDN = sectionUniResIDParser.serialize().getBytes(StandardCharsets.UTF_8);
            // An unknown bean name is logged, but the message is still sent without a MOC set
            // here.
            if ( "jumpToPTNTstFromSectionBean".equals(beanName))
            {
                resID.strMOC = "sectionTst".getBytes(StandardCharsets.UTF_8);
            }
            else if ("jumpToLMFromSectionBean".equals(beanName))
            {
                resID.strMOC = "LM".getBytes(StandardCharsets.UTF_8);
            }
            else if ("jumpToDMFromSectionBean".equals(beanName))
            {
                resID.strMOC = "DM".getBytes(StandardCharsets.UTF_8);
            }
            else
            {
                logger.error("TPOAM VMT TO SWING wrong beanName:" + beanName);
            }
            // prochandle must not be null, because getBytes is called on it.
            resID.poSerialNum = prochandle.getBytes(StandardCharsets.UTF_8);

            MdpSessionImpl mdpSession = new MdpSessionImpl();
            MSGHead msgHead = new MSGHead();
            // The header values are the same for every action; only the body varies with the bean
            // name.
            msgHead.receiverProcID = '\u0bbb';
            msgHead.receiverModule = 0;
            msgHead.msgType = 6;
            msgHead.cmdCode = (int)0x00b01045;
            logger.info("TPOAM VMT TO SWING send rpt asn:[procID={}, head={}, cmdCode={}, class={}, rpt={}]",
                    msgHead.receiverProcID, msgHead, msgHead.cmdCode, resID.getClass().getName(),
                        AsnUtil.toString(resID, AsnUtil.getAsnPrintTruncateSize()));
            
            // A zero return from sendAsyncMessage counts as success; no reply is awaited here.
            int ret = mdpSession.getMdpproxy().sendAsyncMessage(msgHead, resID, null);

            operResult.setResultType((ret != 0) ? OperResultType.OPER_NOK
                    : OperResultType.OPER_OK);
        }
        catch (VMFException e)
        {
            // The exception is logged at info level only.
            logger.info("TPOAMVmtToPTNBean error:"+e);
        }
        
        return operResult;
    }

}
