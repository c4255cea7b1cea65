/*
 * Sets the framing (GFP) type of a virtual port from a port-detail request. The request's FDN is
 * parsed into a port index, and only ports in the virtual range 40001 to 40959 are accepted. The
 * type is taken from the special attributes and sent to the NE as one command. On success it is
 * also written into the stored virtual-port mapping. The result is -1 for a local rejection, an
 * exception or no NE result; otherwise it is the NE return code.
 */
package com.huawei.nglct.nemgr.otn.handler.portattr;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnIDAndValueInt;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEVPortMappingDBMgr;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnSetPortDetailInfoTaskExtPointForTrans;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 端口detailInfo中gfpType配置下发任务实现类
 *
 */
public class TESetPortDetailInfoTaskImpl implements IQAsnSetPortDetailInfoTaskExtPointForTrans
{
    private final Logger logger = LoggerFactory.getLogger(TESetPortDetailInfoTaskImpl.class);

    /**
     * Passed to sendCommand as its timeout argument.
     */
    private static final int timeout = 20;

    // 成帧类型属性ID
    private static final int MACRO_GFPTYPE = 6104;

    /**
     * 解码FDN字段
     * 
     * @param strFDN
     * @return
     */
    private TETransPort decodeFDN(String strFDN)
    {
        int devid = 0;
        int subrackid = 0;
        int slotid = 0;
        // The subslot is never read from the FDN; it is always 255.
        int subslotid = 255;
        int portid = 0;

        String[] fdnparts = strFDN.split(",");
        String[] detail;
        for (String part : fdnparts)
        {
            detail = part.split("=");
            if ("NE".equals(detail[0]))
            {
                devid = Integer.parseInt(detail[1]);
            }
            else if ("FR".equals(detail[0]))
            {
                subrackid = Integer.parseInt(detail[1]);
            }
            else if ("S".equals(detail[0]))
            {
                slotid = Integer.parseInt(detail[1]);
            }
            else if ("PP".equals(detail[0]) || "LP".equals(detail[0]))
            {
                String[] portDetail = detail[1].split("\\|");
                portid = Integer.parseInt(portDetail[2]);
            }
        }
        TETransPort portIndex = new TETransPort(devid, subrackid, slotid, subslotid, portid);

        return portIndex;

    }

    /**
     * 判断vPort是否是虚端口
     * 
     * @param port
     * @return
     */
    private boolean isVPPortMapping(TETransPort port)
    {
        // Both ends are inclusive, so 40001 and 40959 pass and 40000 fails.
        if (port.getPortid() >= 40001 && port.getPortid() <= 40959)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * 下发成帧类型配置并写入数据库
     * 
     * @param inf
     * @param asn
     * @return
     */
    public int encodeGfpType(Interface inf, QAsnPortDetailInfo asn)
    {
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        OperationResult result;
        int retCode = 0;
        Operation oper = null;

        try
        {
            TETransPort port = decodeFDN(StringUtil.globalString(asn.portIndex.strFDN));

            // 仅支持虚端口配置
            if (!isVPPortMapping(port))
            {
                logger.error("setportdetailinfo port is not vpport" + port.toString());
                return -1;
            }

            int gfpType = 0;

            // 获取配置的成帧类型
            if (null == asn.poSpecialAttr)
            {
                logger.error("poSpecialAttr is null " + port.toString());
                return -1;
            }

            // Takes the first non-zero value with id 6104; entries with other ids are skipped. An
            // element that is not QAsnIDAndValueInt throws on the cast, which is caught and
            // returns -1.
            for (Object obj : asn.poSpecialAttr)
            {
                QAsnIDAndValueInt ivi = (QAsnIDAndValueInt)obj;
                switch (ivi.id)
                {
                    case MACRO_GFPTYPE:
                        gfpType = ivi.value;
                        break;
                    default:
                        break;
                }

                if (0 != gfpType)
                {
                    break;
                }
            }

            // If no usable entry was found, gfpType stays 0 and is rejected here, as is any value
            // other than 1 or 2.
            if (gfpType != 1 && gfpType != 2)
            {
                logger.error("poSpecialAttr MACRO_GFPTYPE is illegal " + port.toString());
                return -1;
            }

            // 组装数据到operation
            oper = TECreateObjectFactory.getOperation(port.getDevID(), "NSCMD_CFG_SET_VP_ETHGFP_TYPE");
            oper.getInput().setPartValue("slotid", String.valueOf(port.getSlotid()));
            oper.getInput().setPartValue("vPort", String.valueOf(port.getPortid()));
            oper.getInput().setPartValue("encapuseType", String.valueOf(gfpType));
            operationList.add(oper);

            // The list holds just this one operation.
            result =
                TECommuNEMgr.getInstance().sendCommand(port.getDevID(), operationList, TESetPortDetailInfoTaskImpl.timeout, null);

            if (null != result)
            {
                retCode = result.retCode;

                if (0 == retCode)
                {
                    // The lookup uses subrack 0 and subslot 255 whatever the FDN held.
                    Result<List<TEPort2TimeSlotGroup>> vport =
                        TEVPortMappingDBMgr.getInstance()
                            .getVPortMappingByPort(port.getDevID(), 0, port.getSlotid(), 255, port.getPortid());

                    // The NE is already configured, so 0 is returned even though nothing is saved.
                    if (null == vport || vport.getResultObj() == null || vport.getResultObj().isEmpty())
                    {
                        logger.error("getVPortMappingByPort is null or empty" + port.toString());
                        return retCode;
                    }

                    // Only the first mapping is updated. The value, 1 or 2, fits in a byte.
                    vport.getResultObj().get(0).setGfpType((byte)gfpType);
                    vport.getResultObj().get(0).save();
                }
                else
                {
                    // A non-zero NE code leaves the database untouched and is returned as is.
                    logger.error("sendCommand result is " + retCode + port.toString());
                }
            }
            else
            {
                logger.error("sendCommand result is null" + port.toString());
                return -1;
            }

        }
        catch (Exception e)
        {
            // Parse, cast and communication errors all end here and return -1.
            logger.error("getOperation fail!", e);
            return -1;
        }

        return retCode;
    }
}
