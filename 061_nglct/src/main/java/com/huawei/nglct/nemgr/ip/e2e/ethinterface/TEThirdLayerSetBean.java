/*
 * Turns the rows of an input form into one modify request, sends it to the process serving the NE,
 * and keeps the parsed reply. apply first builds the request with getModifyReq, then looks up the
 * NE's process info, sends the request with command code 2106247 and a wait value of 240, and
 * checks the reply. Only a reply that proccessRsp accepts is parsed into configData, which
 * getConfigInfData hands out afterwards.
 */
package com.huawei.nglct.nemgr.ip.e2e.ethinterface;

import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.neproxy.TEProxyUtil;
import com.huawei.nglct.nemgr.necommon.gencfg.InmAsnContent;
import com.huawei.nglct.nemgr.necommon.infconfig.InfUtil;
import com.huawei.nglct.nemgr.necommon.infconfig.TEPTNPort;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnContentSQ;

import java.util.List;
import java.util.Map;

public class TEThirdLayerSetBean extends TEEthInterfaceSetBean
{
    /**
     * Holds data only after a successful apply; it is null before that, and a failed apply leaves
     * the previous value in place.
     */
    private List<Map<String, Object>> configData = null;

    @Override
    public boolean apply(int neID, int slotID, int userID, Datainterface inputData, Datainterface outputData)
    {
        // The request is built before the NE lookup, so a non-numeric port, flag or address value
        // throws NumberFormatException even when the lookup would fail.
        InmAsnContent req = this.getModifyReq(inputData);
        ProcessInfo processInfo = new ProcessInfo();
        int result = TEProxyUtil.getProcessInfoFromNEID(neID, processInfo);
        // A nonzero lookup result returns false without putting any error message into outputData,
        // unlike the no-reply branch below.
        if (result != 0)
        {
            return false;
        }
        log.info("TEThirdLayerSetBean() req finish");
        log.info(TEAsn1Util.getAsn1String(req));
        int cmdCode = 2106247;
        InmAsnContent rsp = InfUtil.sendGCFCmd(req, cmdCode, 240, processInfo);
        if (rsp != null)
        {
            log.info("TEThirdLayerSetBean receive finish");
            log.info(TEAsn1Util.getAsn1String(rsp));
            // proccessRsp decides success and fills outputData; the reply is parsed into
            // configData only when it reports success.
            boolean isSucc = InfUtil.proccessRsp(rsp, outputData, neid);
            if (isSucc)
            {
                this.configData = InfUtil.processApplyRsp(rsp, neid);
            }
            return isSucc;
        }
        else
        {
            // A null reply means nothing came back, so a fixed error resource is reported.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(37926));
        }

        return false;
    }

    /**
     * The request carries the super user ID and the bean's neid as header fields, then sequence
     * field 5 with one entry per input row.
     */
    private InmAsnContent getModifyReq(Datainterface inputData)
    {
        InmAsnContent req = new InmAsnContent();

        req.addIntField(10, TESecurityVerify.getSuperUserID());
        req.addIntField(0xff01, neid);

        AsnContentSQ sq = req.addAsnSQField(5);
        BussinessParams bussinessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        Param param = null;
        int len = bussinessparams.getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            rowparams = bussinessparams.getRowParams(i);
            TEPTNPort port = null;
            // Each row gets its own entry and its own attribute flags, so nothing carries over
            // from one row to the next.
            InmAsnContent modifiedRowContent = new InmAsnContent();
            AsnContentSQ attList = null;
            boolean addIP = false;
            // These keep the row's latest specify flag and address; if a row never names them, -1
            // is what gets sent when the mask writes the IP group.
            int SPECIFYIPADDRESS = -1;
            long IPADDRESS = -1L;
            int size = rowparams.getParamCount();
            for (int j = 0; j < size; j++)
            {
                param = rowparams.getParam(j);
                if (param.getName().equalsIgnoreCase("port"))
                {
                    port = new TEPTNPort(neid, slotId, Integer.parseInt(param.getValue()));
                    InfUtil.savePort(modifiedRowContent, port, 1799);
                    // The attribute list exists only after the port parameter, so a tunnel flag or
                    // mask listed before the port in a row is dropped, while the IP fields are
                    // still remembered.
                    attList = modifiedRowContent.addAsnSQField(6);
                }
                // The tunnel enable attribute is written only when the parameter is marked
                // modified.
                if (param.getName().equalsIgnoreCase("ATTR_ETHOVERPTN_MAC_TUNNEL_ENABLE") && param.getModifyFlag() && null != attList)
                {
                    attList.add(InfUtil.saveIntAtt(1400, Integer.parseInt(param.getValue())));
                }
                else
                    if (param.getName().equalsIgnoreCase("ATTR_ETHOVERPTN_MAC_SPECIFYIPADDRESS"))
                    {
                        SPECIFYIPADDRESS = Integer.parseInt(param.getValue());
                        if (param.getModifyFlag())
                        {
                            addIP = true;
                        }
                    }
                    else
                        if (param.getName().equalsIgnoreCase("ATTR_ETHOVERPTN_MAC_IPADDRESS"))
                        {
                            IPADDRESS = Long.parseLong(param.getValue());
                            if (param.getModifyFlag())
                            {
                                addIP = true;
                            }
                        }
                        else
                            if (null != attList && param.getName().equalsIgnoreCase("ATTR_ETHOVERPTN_MAC_IPMARSK"))
                            {
                                // This is true when the mask changed or when the specify flag or
                                // address changed earlier in the row. For example, with port, a
                                // modified specify flag, an address and an unmodified mask in that
                                // order, all five IP attributes are still written, using the
                                // mask's current value.
                                if (param.getModifyFlag() || (addIP && !param.getModifyFlag()))
                                {
                                    attList.add(InfUtil.saveIntAtt(14023, SPECIFYIPADDRESS));
                                    attList.add(InfUtil.saveLongAtt(14021, IPADDRESS));
                                    attList.add(InfUtil.saveLongAtt(14022, Long.parseLong(param.getValue())));
                                    // The last two IP attributes are always sent as 0.
                                    attList.add(InfUtil.saveIntAtt(14024, 0));
                                    attList.add(InfUtil.saveIntAtt(14025, 0));
                                    // Cleared so that a second mask in the same row writes the
                                    // group again only if that mask is itself modified.
                                    addIP = false;
                                }
                            }
            }
            // Rows without a port are still added, as entries with no port and no attributes.
            sq.add(modifiedRowContent);
        }
        return req;
    }

    public List<Map<String, Object>> getConfigInfData()
    {
        return this.configData;
    }
}
