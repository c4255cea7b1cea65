/*
 * Expands one template query operation into one operation per MSI-enable-capable port and path of
 * a board, then adds display data to the replies. getOperation reads the slot from the input,
 * stores it in slotID and clones the parent's first operation for each port that TEOTNModelDataMgr
 * reports as simple-mode, setting "port" and, when the port has listed paths, "path".
 * handleMessage lets the parent process replies with extra filtered error codes, then
 * handleMessageOwn reads slotID, so getOperation must run first on the same instance. Port and
 * path lookups prefer the OTN_SUPPORT_MSIPORTENABLE attribute and fall back to
 * W32PORT_ATTR_AUTOMSIENABLE.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TEQueryMSIPortEnableBean extends TENEExplorerBean {

    private static String OTN_SUPPORT_MSIPORTENABLE = "OTN_SUPPORT_MSIPORTENABLE";

    private static String W32PORT_ATTR_AUTOMSIENABLE = "W32PORT_ATTR_AUTOMSIENABLE";

    /**
     * Set by getOperation and read later by getPortList and handleMessageOwn; stays -1 until a
     * query has been built.
     */
    protected int slotID = -1;

    private static String PORT_SIGNAL_TYPE = "cSignalType";

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        ArrayList operList = super.getOperation(neid, subFunc, inputData, memeryData);
        // With no template there is nothing to clone, so the parent's null or empty list is passed
        // through unchanged.
        if (operList == null || operList.isEmpty()) {
            return operList;
        }
        // A missing or non-numeric slotid makes parseInt throw, so the query fails before any
        // operation is built.
        slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        int bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        ArrayList<Integer> portList = getPortList(bdType);
        Operation oper = (Operation) operList.get(0);
        ArrayList<Operation> tmpList = new ArrayList<Operation>();
        // For ports [1, 2], where port 1 lists paths [5, 6] and port 2 lists none, the result is
        // three operations: (1, 5), (1, 6) and (2). If no port is simple-mode, an empty list is
        // returned rather than null.
        for (int port : portList) {
            if (TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(bdType, port)) {
                List<Integer> pathList = getPortParaPath(bdType, port);
                if (!pathList.isEmpty()) {
                    for (int pathid : pathList) {
                        // Each operation is cloned so that setting port and path never changes the
                        // template that the later clones copy.
                        Operation curoper = (Operation) oper.clone();
                        curoper.getInput().getPart("port").setValue(String.valueOf(port));
                        curoper.getInput().getPart("path").setValue(String.valueOf(pathid));
                        tmpList.add(curoper);
                    }
                } else {
                    Operation curoper = (Operation) oper.clone();
                    curoper.getInput().getPart("port").setValue(String.valueOf(port));
                    tmpList.add(curoper);
                }
            }
        }
        return tmpList;
    }

    /**
     * Uses the inherited neid, not a parameter, for the fallback lookup. Ports keep their
     * first-seen order; for entries (1, path 3), (1, path 4), (2, path 3) the result is [1, 2].
     */
    public ArrayList getPortList(int bdType) {
        TEGenCfgModel genCfgMode = TEGenCfgDataMgr.getInstance().getGenCfgMode(bdType);
        TEGenCfgAttribute cfgAttr = genCfgMode.getAttrFromId(OTN_SUPPORT_MSIPORTENABLE);
        if (cfgAttr == null) {
            cfgAttr = genCfgMode.getAttrFromId(W32PORT_ATTR_AUTOMSIENABLE);
        }
        if (cfgAttr == null || cfgAttr.getPortList().isEmpty()) {
            return TEConfigurationDataMgr.getInstance().getLogicPortList(neid, slotID);
        } else {
            ArrayList<TEGenCfgPortAttribute> portList = cfgAttr.getPortList();
            ArrayList tmpportList = new ArrayList();
            int len = portList.size();
            for (int i = 0; i < len; i++) {
                TEGenCfgPortAttribute portAttr = portList.get(i);
                if (!tmpportList.contains(portAttr.getPort())) {
                    tmpportList.add(portAttr.getPort());
                }
            }
            return tmpportList;
        }

    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // The parent must fill outputData first, because handleMessageOwn only decorates rows
        // already there.
        super.handleMessage(neid, operationList, subfunc, this.getFilterErrorCodeList());
        handleMessageOwn();
    }

    /**
     * Adds the MSI port name, board type and signal type of the queried slot to each output row.
     */
    protected void handleMessageOwn() {
        // NE and board data are looked up once, since every row shares the same NE and slot.
        int count = this.outputData.getBussinessParams().getRowParamsCount();

        TENE neobj = TENEListMgr.getInstance().getNE(neid);
        String neName = neobj.getNEName();
        String shelfboardName = TEBoardUtil.getShelfBoardName(neid, slotID);
        int boardType = TEBoardConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        TETransPort portIndex=null;
        for (int i = 0; i < count; i++) {
            RowParams rowParams = this.outputData.getBussinessParams().getRowParams(i);
            // Rows without a port value are left as they are, with no msiport, boardType or signal
            // type.
            if (rowParams != null && rowParams.getParam("port") != null && rowParams.getParam("port").getValue() != null) {
                int port = Integer.parseInt(rowParams.getParam("port").getValue());
                String portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotID, port);
                StringBuffer msiPortName = new StringBuffer();
                msiPortName.append(neName).append("-").append(shelfboardName).append("-").append(portName);
                rowParams.addParam("msiport", msiPortName.toString());
                rowParams.addParam("boardType", String.valueOf(boardType));
                portIndex = new TETransPort(neid,0, slotID, 255, port);
                // The signal type is added only when the lookup succeeds and gives a value, so
                // some rows may lack cSignalType.
                Result<String> res = portIndex.getDynamicAttr(PORT_SIGNAL_TYPE);
                if (res.isSucess() && null != res.getResultObj()) {
                    rowParams.addParam(PORT_SIGNAL_TYPE, res.getResultObj());
                }
            }
        }
    }

    /**
     * The template operation of the query (the first the parent builds), null when there is none.
     */
    protected Operation getSourceOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        ArrayList operList = super.getOperation(neid, subFunc, inputData, memeryData);
        return (operList == null || operList.isEmpty()) ? null : (Operation) operList.get(0);
    }

    @Override
    public ArrayList getFilterErrorCodeList() {

        // A new list is built on each call: the subfunction's codes first, then the six fixed
        // codes, with no duplicate check.
        ArrayList errcodeList = new ArrayList();

        if (null != this.subfunc) {

            errcodeList.addAll(this.subfunc.getFilterErrCodeList());
        }

        errcodeList.add(38737);
        errcodeList.add(38722);
        errcodeList.add(38777);
        errcodeList.add(39171);
        errcodeList.add(38671);
        errcodeList.add(41534);

        return errcodeList;
    }

    /**
     * Collects the paths that the attribute lists for the given port, without duplicates, as in
     * the per-port filtering in TEQueryMSISupportLevelBean. Returns an empty list when
     * neither attribute has ports.
     */
    protected List<Integer> getPortParaPath(int bdType, int port) {
        List<Integer> pathList = new ArrayList<Integer>();

        TEGenCfgModel genCfgMode = TEGenCfgDataMgr.getInstance().getGenCfgMode(bdType);
        TEGenCfgAttribute cfgAttr = genCfgMode.getAttrFromId(OTN_SUPPORT_MSIPORTENABLE);
        if (cfgAttr == null) {
            cfgAttr = genCfgMode.getAttrFromId(W32PORT_ATTR_AUTOMSIENABLE);
        }

        // For entries (1, 5), (2, 7), (1, 5), (1, 6) and port 1, the result is [5, 6], in
        // attribute order.
        if (cfgAttr != null && !cfgAttr.getPortList().isEmpty()) {
            ArrayList<TEGenCfgPortAttribute> portList = cfgAttr.getPortList();
            int len = portList.size();
            for (int i = 0; i < len; i++) {
                TEGenCfgPortAttribute portAttr = portList.get(i);

                if (portAttr.getPort() == port && !pathList.contains(portAttr.getPath())) {
                    pathList.add(portAttr.getPath());
                }

            }
            return pathList;
        } else {
            return pathList;
        }

    }
}
