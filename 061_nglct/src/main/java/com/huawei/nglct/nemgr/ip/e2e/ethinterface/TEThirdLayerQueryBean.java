/*
 * Reads the tunnel-enable and IP address attributes of Ethernet interfaces on one board, or on the
 * whole NE, with one GCF command. It then turns the returned interfaces into rows of display
 * parameters. query builds the request from the inherited neid and slotId, sends it through the
 * NE's proxy process, and passes the response to InfUtil.proccessQueryRsp and then to refreshData,
 * which adds rows to outputData. Interfaces whose tunnel-enable attribute reads -1 get no row.
 * isQueryAlready records that a response arrived.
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
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnContent;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnContentSQ;
import com.huawei.trans.util.tedata.TENameValuePair;

import java.util.Iterator;

public class TEThirdLayerQueryBean extends TEEthInterfaceQueryBean {
    /**
     * True after any non-null response, whatever processing later reports; only setQueryAlready
     * clears it.
     */
    private boolean isQueryAlready;

    /**
     * The request uses the inherited neid and slotId, not the neID and slotID parameters; neID
     * only selects the proxy process. A failed process lookup returns false without setting an
     * error message.
     */
    @Override
    public boolean query(boolean isFromNE, int neID, int slotID, int userID, Datainterface outputData) {

        InmAsnContent req = new InmAsnContent();
        req.addIntField(10, userID);
        req.addIntField(65281, neid);
        InfUtil.stuffAttrIDs(req, TEAsnEthInterfaceConstants.ThirdLayerids, neid, slotId, 0, 1799);
        //增加过滤条件——单板槽位号：从网元查询时，为0
        if (!isFromNE) {
            req.addIntField(2, slotId);
        }
        //添加接口数据表
        req.addAsnSQField(24);
        // A whole-NE query gets a different command code and a timeout of 240 instead of 60.
        int cmdCode = 2106248;
        if (isFromNE) {
            cmdCode = 2106350;
        }
        int timeout = 60;
        if (isFromNE) {
            timeout = 240;
        }
        log.info("TEThirdLayerQueryBean req finish");
        log.info(TEAsn1Util.getAsn1String(req));
        ProcessInfo processInfo = new ProcessInfo();
        int result = TEProxyUtil.getProcessInfoFromNEID(neID, processInfo);
        if (result != 0) {
            return false;
        }
        // Elapsed milliseconds around the blocking send choose the error: a null response after at
        // least 180 000 ms sets message 1090650120, and a faster one falls through to 37926.
        long startThird = System.currentTimeMillis();
        InmAsnContent rsp = InfUtil.sendGCFCmd(req, cmdCode, timeout, processInfo);
        long endThird = System.currentTimeMillis();
        if (rsp != null) {
            log.info("TEThirdLayerQueryBean receive finish");
            log.info(TEAsn1Util.getAsn1String(rsp));
            isQueryAlready = true;
            AsnContentSQ attriList = rsp.getAsnSQFieldValue(5);
            // processRes alone decides the return value; refreshData still adds rows when field 5
            // is present, even if processing reported failure.
            boolean processRes = InfUtil.proccessQueryRsp(rsp, neid, outputData, isFromNE);
            if (attriList != null) {
                refreshData(attriList, outputData);
            }
            return processRes;
        } else {
            if (endThird - startThird >= 180 * 1000) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090650120));
                return false;
            }
        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(37926));
        return false;
    }

    /**
     * NE name, subrack suffix and board type are read once and reused for every row. Each row is
     * added only at the end of the loop body, so the continue further down discards the whole row
     * built so far.
     */
    protected void refreshData(AsnContentSQ sq, Datainterface outputData) {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String nename = neObj.getNEName();
        String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
        // Slot 0 keeps the plain NE name even when a subrack name is found; otherwise, for
        // example, "NE1" with subrack "S2" becomes "NE1-S2".
        if (slotId > 0 && !subrackname.equals("")) {
            nename = nename + "-" + subrackname;
        }
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
        Param paramThird;
        Param nenameParam;
        RowParams rowparamsThird = null;
        Iterator<?> iter = sq.iterator();
        while (iter.hasNext()) {
            rowparamsThird = new RowParams();

            rowparamsThird.addParam("neid", String.valueOf(neid));

            // Created with the plain NE name, then overwritten with the possibly subrack-suffixed
            // one.
            nenameParam = new Param("nename", neObj.getNEName());
            rowparamsThird.addParam(nenameParam);
            nenameParam.setValue(nename);

            paramThird = new Param();
            paramThird.setName("boardname");
            paramThird.setValue(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));
            rowparamsThird.addParam(paramThird);

            paramThird = new Param();
            paramThird.setName("slotid");
            paramThird.setValue(String.valueOf(slotId));
            rowparamsThird.addParam(paramThird);

            paramThird = new Param();
            paramThird.setName("subslotid");
            // 获取单板后枝槽位
            paramThird.setValue("255");
            rowparamsThird.addParam(paramThird);

            paramThird = new Param();
            paramThird.setName("slotid");
            paramThird.setValue(String.valueOf(slotId));
            rowparamsThird.addParam(paramThird);

            // Each pass consumes exactly one element, and field 6 of that element holds the row's
            // attribute list.
            InmAsnContent basicAttr = new InmAsnContent((AsnContent) iter.next());
            AsnContentSQ rowAttriList = basicAttr.getAsnSQFieldValue(6);

            String portname = InfUtil.fetchStrValue(rowAttriList, 100);
            TEPTNPort ptnPort = InfUtil.getPort(basicAttr, neid);
            int port = TEConfigurationDataMgr.getPortRelativeID(ptnPort.getPortID());
            paramThird = new Param();
            paramThird.setName("port");
            // This writes the per-row port taken from the row's basic attributes.
            paramThird.setValue(String.valueOf(port));
            rowparamsThird.addParam(paramThird);
            paramThird = new Param();
            paramThird.setName("portname");
            // With attribute 100 empty the configured port name is used; otherwise, for example,
            // port 2 named "wan" becomes "2(wan)".
            if (portname.isEmpty()) {
                paramThird.setValue(TEConfigurationDataMgr.getInstance().getPortName(neid, slotId, boardtype, port));
            } else {
                paramThird.setValue(port + "(" + portname + ")");
            }
            rowparamsThird.addParam(paramThird);

            // 隧道使能
            paramThird = new Param();
            paramThird.setName("ATTR_ETHOVERPTN_MAC_TUNNEL_ENABLE");
            paramThird.setValue(String.valueOf(InfUtil.fetchIntValue(rowAttriList, 1400)));
            rowparamsThird.addParam(paramThird);
            //隧道不使能，后续查询可以去掉
            if ("-1".equals(paramThird.getValue())) {
                continue;
            }

            // 指定IP地址
            paramThird = new Param();
            paramThird.setName("ATTR_ETHOVERPTN_MAC_SPECIFYIPADDRESS");
            paramThird.setValue(String.valueOf(InfUtil.fetchIntValue(rowAttriList, 14023)));
            rowparamsThird.addParam(paramThird);

            // Attribute 14023 is read twice: once shown as it is, and once wrapped to decide how
            // the address columns are filled.
            TENameValuePair ipType = new TENameValuePair(
                    InfUtil.fetchIntValue(rowAttriList, 14023), "MP_IP_FORMAT");
            // Only a value of 1 reads attributes 14021 and 14022 as numeric address and mask and
            // formats them with ipToString. Any other value shows "-" for both, so every kept row
            // has both columns.
            boolean format = ipType.value == 1;
            if (format) {
                long ip = InfUtil.fetchLongValue(rowAttriList, 14021);
                paramThird = new Param();
                paramThird.setName("ATTR_ETHOVERPTN_MAC_IPADDRESS");
                paramThird.setValue(TEConvertUtil.ipToString(ip));
                rowparamsThird.addParam(paramThird);

                long mask = InfUtil.fetchLongValue(rowAttriList, 14022);
                paramThird = new Param();
                paramThird.setName("ATTR_ETHOVERPTN_MAC_IPMARSK");
                paramThird.setValue(TEConvertUtil.ipToString(mask));
                rowparamsThird.addParam(paramThird);
            } else {
                paramThird = new Param();
                paramThird.setName("ATTR_ETHOVERPTN_MAC_IPADDRESS");
                paramThird.setValue("-");
                rowparamsThird.addParam(paramThird);

                paramThird = new Param();
                paramThird.setName("ATTR_ETHOVERPTN_MAC_IPMARSK");
                paramThird.setValue("-");
                rowparamsThird.addParam(paramThird);
            }
            // Reached only for rows whose tunnel-enable value was not -1.
            outputData.getBussinessParams().addRowParams(rowparamsThird);
        }
    }

    public boolean isQueryAlready() {
        return isQueryAlready;
    }

    public void setQueryAlready(boolean isQueryAlready) {
        this.isQueryAlready = isQueryAlready;
    }
}
