/*
 * Turns edited TPID rows into SET commands and describes the change for the log. Each row's
 * tpidtype names the GET command that produced it in TEQueryTPIDBean, and getOperation maps that
 * name to the matching SET command with the row's tpID. getDetailInfo uses the stored result code
 * and the labels loaded by getResourse, so it expects outputData to be set and getOperation to
 * have run first.
 */
package com.huawei.nglct.nemgr.ip.ptn.tpid;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <br>
 * <b>类描述：</b>Set TPID<br>
 * <b>功能：</b>设置TPID<br>
 * <b>用法：</b>设置TPID<br>
 */
public class TESetTPIDBean extends TECommonWriteLogBean
{
    /**
     * resource object
     */
    public TEResourceUtil res = null;

    /**
     * 获取资源文件
     */
    public void getResourse()
    {
        // Same lazy, once-per-instance load of the tpiddisplay label file as in the query bean.
        if(null == res)
        {
            StringBuffer filePath = new StringBuffer();
            
            filePath.append("ip").append(File.separator).append("ptn")
                .append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("tpid").append(File.separator).append("tpiddisplay_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
            
            res = TEGetFilePath.getResource(neid, filePath);
            
        }
    }
    
    /**
     * <br>
     * <b>功能：</b>overwritten method which should be implemented according to its own Bean.<br>
     * @param neid neid
     * @param subFunc subFunc
     * @param inputData inputData
     * @param memeryData memeryData
     * @return ArrayList
     */
    @Override
    @SuppressWarnings("unchecked")
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
                    Datainterface memeryData)
    {
        // Loaded here so getDetailInfo can later read the Set_* labels from res.
        getResourse();
        List rowParams = inputData.getBussinessParams().getRowParamList();
        ArrayList operList = new ArrayList();
        for (int i = 0; i < rowParams.size(); i++)
        {
            // tpidtype holds a GET command name from the query rows and is mapped here to its SET
            // command.
            String tpidtype = ((RowParams) rowParams.get(i)).getParam("tpidtype").getValue();
            String tpID = ((RowParams) rowParams.get(i)).getParam("tpID").getValue();
            Operation oper = null;
            // The match ignores case and surrounding spaces. A row matching neither name gives no
            // operation, so the list can be shorter than the rows, or empty.
            if (tpidtype.trim().equalsIgnoreCase("NSCMD_PTN_MPLS_PW_GET_ETH_NETPID"))
            {
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_ETH_NETPID");
                oper.getInput().getPart("tpID").setValue(tpID);
            }
            else if (tpidtype.trim().equalsIgnoreCase("NSCMD_PTNETH_GET_NEQINQTPID"))
            {
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTNETH_SET_NEQINQTPID");
                oper.getInput().getPart("tpID").setValue(tpID);
            }
            if (null != oper)
            {
                operList.add(oper);
            }
        }
        return operList;
    }
    
    

    /**
     * @param rParamsArr rParamsArr
     * @return String
     */
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        // Any non-zero result code makes the log show only the subfunction description, without
        // TPID details.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (errorCode != 0)
        {
            return subfunc.getSubFuncDes(neid);
        }
        // Only the first row is described. Any tpidtype other than the PW Ethernet one gets the
        // Set_NEQINQTPID label; for example, tpID "33024" on the PW type gives "<Set_PW_ETH_NETPID
        // label>:33024 ".
        String tpidtype = rParamsArr[0].getParam("tpidtype").getValue();
        String tpID = rParamsArr[0].getParam("tpID").getValue();
        if (tpidtype.trim().equalsIgnoreCase("NSCMD_PTN_MPLS_PW_GET_ETH_NETPID"))
        {
            return res.getString("Set_PW_ETH_NETPID")+":" + tpID + " ";
        }
        else
        {
            return res.getString("Set_NEQINQTPID")+":" + tpID + " ";
        }
    }

}
