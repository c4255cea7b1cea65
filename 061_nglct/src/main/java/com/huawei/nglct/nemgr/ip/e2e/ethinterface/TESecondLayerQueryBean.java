/*
 * Reads the MAC tag, VLAN, VLAN priority and encapsulation attributes of Ethernet interfaces on
 * one board, or on the whole NE, with one GCF command. It then turns each returned interface into
 * a row of display parameters. query builds the request from the inherited neid and slotId fields
 * and sends it through the NE's proxy process. It passes the response to InfUtil.proccessQueryRsp
 * and then to refreshData, which adds one RowParams per returned element to outputData.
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
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnContent;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnContentSQ;
import com.huawei.trans.util.tedata.TENameValuePair;

import java.util.Iterator;

public class TESecondLayerQueryBean extends TEEthInterfaceQueryBean {
    /**
     * Becomes true once any non-null response arrives, even if processing that response reports
     * failure; only setQueryAlready clears it.
     */
    private boolean isQueryAlready;

    /**
     * The request fields come from the inherited neid and slotId, so these must be set before
     * calling; the neID parameter only selects the proxy process, and slotID is not read. A failed
     * process lookup returns false without setting an error message.
     */
    @Override
    public boolean query(boolean isFromNE, int neID, int slotID, int userID, Datainterface outputData) {

        InmAsnContent req = new InmAsnContent();
        req.addIntField(10, userID);
        req.addIntField(65281, neid);
        req.addIntField(12, 1799);
        InfUtil.stuffAttrIDs(req, TEAsnEthInterfaceConstants.SecondLayerids, neid, slotId, 0, 1799);
        // 增加过滤条件——单板槽位号：从网元查询时，为0
        if (!isFromNE) {
            req.addIntField(2, slotId);
        }
        // A whole-NE query uses a different command code and a longer timeout (240 instead of 60)
        // than a per-board query.
        int cmdCode = 2106248;
        if (isFromNE) {
            cmdCode = 2106350;
        }
        int timeout = 60;
        if (isFromNE) {
            timeout = 240;
        }
        log.info("TESecondLayerQueryBean req finish");
        log.info(TEAsn1Util.getAsn1String(req));
        ProcessInfo processInfo = new ProcessInfo();
        int result = TEProxyUtil.getProcessInfoFromNEID(neID, processInfo);
        if (result != 0) {
            return false;
        }
        // Wall-clock milliseconds around the blocking send are kept so that a slow null response
        // can be told apart from a quick one below.
        long startSecond = System.currentTimeMillis();
        InmAsnContent rsp = InfUtil.sendGCFCmd(req, cmdCode, timeout, processInfo);
        long endSecond = System.currentTimeMillis();
        if (rsp != null) {
            log.info("TESecondLayerQueryBean receive finish");
            log.info(TEAsn1Util.getAsn1String(rsp));
            isQueryAlready = true;
            AsnContentSQ attriList = rsp.getAsnSQFieldValue(5);
            // Response processing runs before refreshData and alone decides the return value; rows
            // are still added whenever field 5 is present, even if processing reported failure.
            boolean processRes = InfUtil.proccessQueryRsp(rsp, neid, outputData, isFromNE);
            if (attriList != null) {
                refreshData(attriList, outputData);
            }
            return processRes;
        } else {
            // A null response after at least 180 000 ms sets message 1090650120; a quicker null
            // response falls through to the generic message 37926.
            if (endSecond - startSecond >= 180 * 1000) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090650120));
                return false;
            }

        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(37926));
        return false;
    }

    /**
     * Builds one RowParams per element of sq. The for-loop's update clause adds each row to
     * outputData after its body runs, so every element yields exactly one row. NE name, board type
     * and subrack name are looked up once and shared by all rows.
     */
    protected void refreshData(AsnContentSQ sq, Datainterface outputData) {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String nename = neObj.getNEName();
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
        String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
        // For example, NE "NE1" on slot 3 with subrack "S2" gives "NE1-S2"; slot 0 or an empty
        // subrack name keeps the plain NE name.
        if (slotId > 0 && !subrackname.equals("")) {
            nename = nename + "-" + subrackname;
        }
        Param paramSecond;
        Param nenameParam;
        RowParams rowparamsSecond = null;
        for (Iterator<?> iter = sq.iterator(); iter.hasNext(); outputData.getBussinessParams().addRowParams(rowparamsSecond)) {
            rowparamsSecond = new RowParams();

            rowparamsSecond.addParam("neid", String.valueOf(neid));
            // The Param is created with the plain NE name and then overwritten with the possibly
            // subrack-suffixed nename.
            nenameParam = new Param("nename", neObj.getNEName());
            rowparamsSecond.addParam(nenameParam);
            nenameParam.setValue(nename);

            paramSecond = new Param();
            paramSecond.setName("boardname");
            paramSecond.setValue(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));
            rowparamsSecond.addParam(paramSecond);

            paramSecond = new Param();
            paramSecond.setName("slotid");
            paramSecond.setValue(String.valueOf(slotId));
            rowparamsSecond.addParam(paramSecond);

            paramSecond = new Param();
            paramSecond.setName("subslotid");
            // 获取单板后枝槽位
            paramSecond.setValue("255");
            rowparamsSecond.addParam(paramSecond);

            // The element is taken only after the fixed columns are filled, so those columns are
            // the same in every row; field 6 of the element holds this row's attribute list.
            InmAsnContent basicAttr = new InmAsnContent((AsnContent) iter.next());
            AsnContentSQ rowAttriList = basicAttr.getAsnSQFieldValue(6);

            String portname = InfUtil.fetchStrValue(rowAttriList, 100);
            TEPTNPort ptnPort = InfUtil.getPort(basicAttr, neid);
            int port = TEConfigurationDataMgr.getPortRelativeID(ptnPort.getPortID());
            paramSecond = new Param();
            paramSecond.setName("portname");
            // Without a name in attribute 100 the configured port name is shown; otherwise the
            // relative port and the name are joined, e.g. port 3 named "uplink" gives "3(uplink)".
            if (portname.isEmpty()) {
                paramSecond.setValue(
                        TEConfigurationDataMgr.getInstance().getPortName(neid, slotId, boardtype, port));
            } else {
                paramSecond.setValue(port + "(" + portname + ")");
            }

            rowparamsSecond.addParam(paramSecond);

            paramSecond = new Param();
            paramSecond.setName("port");
            paramSecond.setValue(String.valueOf(port));
            rowparamsSecond.addParam(paramSecond);

            paramSecond = new Param();
            paramSecond.setName("ATTR_ETHOVERPTN_MAC_TAG");
            paramSecond.setValue(String.valueOf(InfUtil.fetchIntValue(rowAttriList, 1301)));
            rowparamsSecond.addParam(paramSecond);

            int vlanIDint = InfUtil.fetchIntValue(rowAttriList, 13021);
            paramSecond = new Param();
            paramSecond.setName("ATTR_ETHOVERPTN_MAC_VLAN");
            paramSecond.setValue(String.valueOf(vlanIDint));
            rowparamsSecond.addParam(paramSecond);

            int proirInt = InfUtil.fetchIntValue(rowAttriList, 13022);
            paramSecond = new Param();
            paramSecond.setName("ATTR_ETHOVERPTN_MAC_VLANPRIORITY");
            // Priority values -1 and -255 are shown as "-" and "/"; any other value is shown as
            // its number.
            if (proirInt == -1) {
                paramSecond.setValue("-");
            } else if (proirInt == -255) {
                paramSecond.setValue("/");
            } else {
                paramSecond.setValue(String.valueOf(proirInt));
            }
            rowparamsSecond.addParam(paramSecond);

            TENameValuePair encapType = InfUtil.fetchEncapType(basicAttr, "ETH_ENCAPTYPE");
            paramSecond = new Param();
            paramSecond.setName("ATTR_ETHOVERPTN_MAC_ENCAP_TYPE");
            paramSecond.setValue(String.valueOf(encapType.getValue()));
            rowparamsSecond.addParam(paramSecond);
        }

    }

    public boolean isQueryAlready() {
        return isQueryAlready;
    }

    public void setQueryAlready(boolean isQueryAlready) {
        this.isQueryAlready = isQueryAlready;
    }
}
