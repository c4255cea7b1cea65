/*
 * Applies one combined edit of a network element's own attributes (name and memo, row 0 of the
 * request) and its gateway attributes (address and port, row 1). Each row is wrapped in its own
 * request. The name is first checked against every other element in the list, and a clash ends the
 * call at once. Otherwise the attribute row goes to the inherited business process and the gateway
 * row to a TENEGatewayMgr, each only when one of its params is flagged modified. The two replies
 * are merged into one error code and one params object, and the in-memory name is updated on
 * success. The four values are kept in fields so the log text built afterwards can show them.
 */
package com.huawei.nglct.nemgr.marine.neattribute;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEGatewayMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.common.TENEExplorerCommonForLogBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import gnu.trove.list.array.TIntArrayList;

import java.io.File;

@SuppressWarnings("unchecked")
public class TEMarineSetNEAttributeBean extends TENEExplorerCommonForLogBean
{
    /**
     * Name, memo, gateway address and gateway port from the current call. performBussinessProcess
     * sets them and getDetailStr reads them when the log is written, so they belong to one call at
     * a time.
     */
    String neName = null;

    String neMeno = null;

    String gwAddress = null;

    String gwPort = null;

    /**
     * The merged reply returned to the caller. It starts empty and is then replaced by the
     * parent's reply when the attribute row is applied.
     */
    Datainterface datainterface = null;

    /**
     * Reply from the gateway manager, used only to compare its error code and to copy its first
     * row into the merged reply.
     */
    Datainterface tmp = null;

    /**
     * 定义网元名称已经存在的错误码
     */
    private static final int NE_NAME_EXISTED = 0x41012115;

    /**
     * The input must hold at least two rows: row 0 with neName and neMeno, row 1 with gneAddress
     * and gnePort. Every later step assumes this order.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        subfunc = subFunc;
        this.inputData = inputData;
        this.user = user;
        Datainterface neAttrData = new Datainterface();
        Datainterface gwAttrData = new Datainterface();
        neAttrData.setBussinessParams(new BussinessParams());
        // Copying each row into a fresh request puts it at index 0, which is where both the parent
        // process and the gateway manager read it.
        neAttrData.getBussinessParams().addRowParams(inputData.getBussinessParams().getRowParams(0));
        gwAttrData.setBussinessParams(new BussinessParams());
        gwAttrData.getBussinessParams().addRowParams(inputData.getBussinessParams().getRowParams(1));
        // 保存网元的修改参数
        Param tmpParam1 = neAttrData.getBussinessParams().getRowParams(0).getParam("neName");
        Param tmpParam2 = neAttrData.getBussinessParams().getRowParams(0).getParam("neMeno");
        neName = tmpParam1.getValue();
        neMeno = tmpParam2.getValue();
        // The name is read before any change, so error rows added below carry the name the element
        // had before this call.
        String curName = TENEListMgr.getInstance().getNE(neid).getNEName();
        datainterface = new Datainterface();
        // 判断网元名称是否存在
        boolean existed = false;
        TIntArrayList neList = TENEListMgr.getInstance().getNEIDList();
        // A null id list skips the check entirely. The element with the same neid is skipped so
        // that keeping its current name is not a clash. Matching uses equals, so it is exact and
        // case-sensitive: "Ship1" does not clash with "ship1".
        if(neList != null)
        {
            int size = neList.size();
            for(int i = 0; i < size; i++)
            {
                TENE tne = TENEListMgr.getInstance().getNE(neList.get(i));
                String tmpName = tne.getNEName();
                int tmpId = tne.getNEID();
                // 忽略和当前网元相同neid的网元属性
                if(tmpId == neid)
                {
                    continue;
                }
                if(tmpName.equals(neName))
                {
                    existed = true;
                    break;
                }
            }
        }
        
        if(existed)
        {
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, NE_NAME_EXISTED));
            // An early return leaves the gateway row unapplied and writes no log entry.
            return datainterface;
        }
        // When neither name nor memo is flagged, the parent is not called and code 0 is set, so
        // the rename check and gateway step below still run.
        if(tmpParam1.getModifyFlag() || tmpParam2.getModifyFlag())
        {
            // 设置网元的属性信息
            datainterface = super.performBussinessProcess(neid, subFunc, neAttrData, memeryData, user, ipAddress);
            int errorCode = Integer.parseInt(datainterface.getErrorMessage().getErrorcode());
            // Codes 0, 1 and 2 from the parent are passed through unchanged. Any other code, for
            // example 7, replaces the reply's code with 2 and adds a new params object whose row
            // errors carry the message for 7 together with the current name.
            if(errorCode != 0 && errorCode != 1 && errorCode != 2)
            {
                datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                datainterface.setBussinessParams(new BussinessParams());
                RowErrors rowErrors = new RowErrors();

                rowErrors.addParam(new Param("nename", curName));
                rowErrors.addParam(new Param("neName", neName));
                rowErrors.addParam(new Param("attrId", neName));
                rowErrors.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorCode));

                rowErrors = new RowErrors();
                rowErrors.addParam(new Param("nename", curName));
                rowErrors.addParam(new Param("neMeno", neMeno));
                rowErrors.addParam(new Param("attrId", neMeno));
                rowErrors.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorCode));

                RowParams rowparams = new RowParams();
                rowparams.addRowErrors(rowErrors);
                datainterface.getBussinessParams().addRowParams(rowparams);
            }
        }
        else
        {
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }

        // 设置成功后更新网元的显示名称
        if(datainterface.getErrorMessage().getErrorcode().equals("0"))
        {
            TENEListMgr.getInstance().getNE(neid).setNEName(neName);
        }
        tmpParam1 = gwAttrData.getBussinessParams().getRowParams(0).getParam("gneAddress");
        tmpParam2 = gwAttrData.getBussinessParams().getRowParams(0).getParam("gnePort");
        gwAddress = tmpParam1.getValue();
        gwPort = tmpParam2.getValue();

        // The gateway step runs whatever the attribute step returned, as long as the name check
        // passed.
        if(tmpParam1.getModifyFlag() || tmpParam2.getModifyFlag())
        {
            // 设置网元GATEWAY的属性信息
            TENEGatewayMgr test = new TENEGatewayMgr();
            tmp = test.performBussinessProcess(neid, subFunc, gwAttrData, memeryData, user, ipAddress);
            // Differing codes are collapsed to 1. For example, attribute 0 and gateway 5 give 1,
            // while both 0 stays 0, and equal non-zero codes are kept as they are.
            if(!datainterface.getErrorMessage().getErrorcode().equals(tmp.getErrorMessage().getErrorcode()))
            {
                datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
            // The gateway's first row is appended when the merged reply already has a params
            // object. Otherwise the gateway's whole params object is taken over.
            if(null != datainterface.getBussinessParams())
            {
                if(null != tmp.getBussinessParams() && tmp.getBussinessParams().getRowParamsCount() > 0)
                {
                    datainterface.getBussinessParams().addRowParams(tmp.getBussinessParams().getRowParams(0));
                }
            }
            else
            {
                datainterface.setBussinessParams(tmp.getBussinessParams());
            }
        }
        writeLog(neid, subFunc, inputData, user, ipAddress, datainterface);
        return datainterface;
    }

    /**
     * Ignores its argument and describes the values stored in the fields by the current call.
     */
    protected String descToString(Datainterface inputData)
    {
        return getDetailStr(neid);
    }

    /**
     * 网元属性设置日志的Description
     * @param neid 网元ID
     * @return 日志的DESCRIPTION
     */
    public String getDetailStr(int neid)
    {
        StringBuffer strBuf = new StringBuffer();

        StringBuffer filePath = new StringBuffer();
        filePath.append("ngwdm").append(File.separator).append("res").append(File.separator).append("neattribute").append(
            File.separator).append("neattrres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        strBuf.append(res.getString("neName")).append("=").append(neName).append(",");
        strBuf.append(res.getString("neMeno")).append("=").append(neMeno).append(",");
        strBuf.append(res.getString("gneAddress")).append("=").append(gwAddress).append(",");
        strBuf.append(res.getString("gnePort")).append("=").append(gwPort);

        return strBuf.toString();
    }

    public boolean isNeedOperationlog()
    {
        return false;
    }
}
