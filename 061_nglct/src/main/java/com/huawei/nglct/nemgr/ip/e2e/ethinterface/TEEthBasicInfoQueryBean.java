/*
 * Queries an NE for the basic attributes of one slot's Ethernet ports and turns the reply into
 * table rows. query builds the ASN request from basicInfoids, picks the command and timeout, and
 * sends it through the NE's process. It maps a missing reply to an error message, and otherwise
 * hands the reply's attribute list to refreshData. refreshData appends one row per port to
 * outputData. The isQueryAlready flag records that a reply arrived.
 */
package com.huawei.nglct.nemgr.ip.e2e.ethinterface;

import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.neproxy.TEProxyUtil;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.InmAsnContent;
import com.huawei.nglct.nemgr.necommon.infconfig.InfUtil;
import com.huawei.nglct.nemgr.necommon.infconfig.TEPTNPort;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnContent;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnContentSQ;
import com.huawei.trans.util.tedata.TENameValuePair;

import java.util.Iterator;

public class TEEthBasicInfoQueryBean extends TEEthInterfaceQueryBean {

    /**
     * Set true whenever a non-null reply is received, even if processing it then fails; query
     * never clears it, only setQueryAlready does.
     */
    private boolean isQueryAlready;

    public boolean query(boolean isFromNE,
        int neID, int slotID, int userID, Datainterface outputData) {
        // The request uses this.neid for the NE field and the attribute IDs, while neID is only
        // used to find the process. The parent's performBussinessProcess sets both from the same
        // value.
        InmAsnContent req = new InmAsnContent();

        req.addIntField(10, userID);
        req.addIntField(65281, this.neid);
        InfUtil.stuffAttrIDs(req,
            TEAsnEthInterfaceConstants.basicInfoids,
            this.neid, slotID, 0, 1799);
        req.addIntField(2, slotID);
        // Command 2106248 is the default and 2106350 is used when isFromNE is true; the parent's
        // performBussinessProcess always passes true.
        int cmdCode = 2106248;
        if (isFromNE) {
            cmdCode = 2106350;
        }
        log.info("EthBasicInfoQuery() req finish");
        log.info(TEAsn1Util.getAsn1String(req));

        // The timeout given to sendGCFCmd is 240 when reading from the NE and 60 otherwise.
        int timeout = isFromNE ? 60 * 4 : 60;
        ProcessInfo processInfo = new ProcessInfo();
        int result = TEProxyUtil.getProcessInfoFromNEID(neID, processInfo);
        // A failed process lookup returns false without setting any error message on outputData.
        if (result != 0) {
            return false;
        }
        long start = System.currentTimeMillis();
        InmAsnContent rsp = InfUtil.sendGCFCmd(req, cmdCode, timeout,processInfo);
        long end = System.currentTimeMillis();
        if (rsp == null) {
            // A missing reply is classed by wall-clock time against 180000 ms. A null after 200000
            // ms gives message 1090650120, while a null after 5000 ms gives message 2.
            if (end - start >= 180000) {
                outputData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(1090650120));
                return false;
            } else {
                outputData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(2));
                return false;
            }
        } else {
            log.info("EthBasicInfoQuery() receive finish");
            log.info(TEAsn1Util.getAsn1String(rsp));
            this.isQueryAlready = true;
            // Field 5 holds the per-port rows. They are written to outputData even when
            // proccessQueryRsp reports failure, and the method returns that processing result.
            AsnContentSQ attriList = rsp.getAsnSQFieldValue(5);
            boolean processRes = InfUtil.proccessQueryRsp(rsp, neid, outputData, isFromNE);
            if (attriList != null) {
                refreshData(attriList, outputData);
            }
            return processRes;
        }
    }

    /**
     * Appends one row per element of sq, so an empty sequence adds nothing. The NE name, board
     * type and subrack name are looked up once and reused for every row.
     */
    protected void refreshData(AsnContentSQ sq, Datainterface outputData) {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String nename = neObj.getNEName();
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, this.slotId);
        String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, this.slotId);
        // The displayed NE name gets the subrack appended only for a positive slot with a
        // non-empty subrack name. NE "A", slot 3, subrack "S1" gives "A-S1", while slot 0 keeps
        // "A".
        if (this.slotId > 0 && !"".equals(subrackname)) {
            nename += "-" + subrackname;
        }
        RowParams rowparams = null;

        Iterator<AsnContent> iter = sq.iterator();
        while (iter.hasNext()) {
            rowparams = new RowParams();
            rowparams.addParam("neid", String.valueOf(this.neid));
            Param nenameParam = new Param("nename", neObj.getNEName());
            rowparams.addParam(nenameParam);
            // The param is created with the plain NE name and then given the decorated name. It is
            // already in the row, so the row carries the decorated one.
            nenameParam.setValue(nename);
            Param param = new Param();
            param.setName("slotid");
            param.setValue(String.valueOf(this.slotId));
            rowparams.addParam(param);
            param = new Param();
            param.setName("boardname");
            param.setValue(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));
            rowparams.addParam(param);
            param = new Param();
            param.setName("subslotid");
            // The subslot column is always the string "255".
            param.setValue("" + 0xFF);
            rowparams.addParam(param);
            String paramValue = "";
            String paramName = "";
            InmAsnContent basicAttr = new InmAsnContent(iter.next());
            AsnContentSQ rowAttriList =
                basicAttr.getAsnSQFieldValue(6);
            TEPTNPort ptnPort = InfUtil.getPort(basicAttr, this.neid);
            // The row's port is read from the row content and converted to a relative port ID.
            // That ID drives both the port name lookup and the port column that the set bean later
            // parses back.
            int port = TEConfigurationDataMgr.getPortRelativeID(ptnPort.getPortID());
            param = new Param();
            param.setName("portname");
            param.setValue(TEConfigurationDataMgr.getInstance().getPortName(neid, slotId,
                boardtype, port));
            rowparams.addParam(param);
            param = new Param();
            param.setName("port");
            param.setValue(String.valueOf(port));
            rowparams.addParam(param);
            String name = InfUtil.fetchStrValue(rowAttriList,
                TEAsnEthInterfaceConstants.PTNIF_ETHPORT_ATTR_NAME);
            param = new Param();
            paramName = "PTNIF_PORT_ATTR_PORTNAME";
            paramValue = name;
            param.setName(paramName);
            // An empty port name is shown as "/".
            if ("".equals(paramValue))
                param.setValue("/");
            else
                param.setValue(paramValue);
            rowparams.addParam(param);


            param = new Param();
            paramName = "ATTR_ETHOVERPTN_MAC_ENABLE";
            paramValue =
                "" + InfUtil.fetchIntValue(rowAttriList,
                    TEAsnEthInterfaceConstants.PTNIF_ETHPORT_ATTR_ENABLE);
            param.setName(paramName);
            param.setValue(paramValue);
            rowparams.addParam(param);
            param = new Param();
            paramName = "SDHPORT_ATTR_MODE";
            // Port mode and encapsulation type are read from the whole row content, not from the
            // field-6 attribute list like the other values.
            paramValue = "" + InfUtil.fetchPortMode(basicAttr).getValue();
            param.setName(paramName);
            param.setValue(paramValue);
            rowparams.addParam(param);
            TENameValuePair portModePair = InfUtil.fetchEncapType(basicAttr, "EncapType");
            param = new Param();
            paramName = "ATTR_ETHOVERPTN_MAC_ENCAP_TYPE";
            paramValue = String.valueOf(portModePair.getValue());
            param.setName(paramName);
            param.setValue(paramValue);
            rowparams.addParam(param);
            param = new Param();
            paramName = "ATTR_ETHOVERPTN_MAC_WORKMODE";
            paramValue =
                "" + InfUtil.fetchIntValue(rowAttriList,
                    TEAsnEthInterfaceConstants.PTNIF_ETHPORT_ATTR_WORKMODE);
            param.setName(paramName);
            param.setValue(paramValue);
            rowparams.addParam(param);
            param = new Param();
            paramName = "ATTR_ETHOVERPTN_MAC_MAXPKTLEN";
            paramValue =
                InfUtil.fetchIntObj(InfUtil.fetchIntValue(rowAttriList,
                    TEAsnEthInterfaceConstants.PTNIF_ETHPORT_ATTR_MTU))
                    + "";
            param.setName(paramName);
            param.setValue(paramValue);
            rowparams.addParam(param);

            // The columns written here are the names TEEthBasicInfoSetBean reads when building a
            // modify request: port, PTNIF_PORT_ATTR_PORTNAME, ATTR_ETHOVERPTN_MAC_ENABLE,
            // SDHPORT_ATTR_MODE, ATTR_ETHOVERPTN_MAC_ENCAP_TYPE, ATTR_ETHOVERPTN_MAC_WORKMODE and
            // ATTR_ETHOVERPTN_MAC_MAXPKTLEN.
            outputData.getBussinessParams().addRowParams(rowparams);
        }
    }

    public boolean isQueryAlready() {
        return this.isQueryAlready;
    }

    public void setQueryAlready(boolean isQueryAlready) {
        this.isQueryAlready = isQueryAlready;
    }
}
