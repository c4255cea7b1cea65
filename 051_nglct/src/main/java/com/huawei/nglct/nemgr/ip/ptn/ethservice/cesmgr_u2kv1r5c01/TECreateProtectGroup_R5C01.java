/*
 * Builds the ordered operation list that creates one pseudowire of a CES 1+1 protection group. The
 * list is wrapped between transaction begin and commit operations, both made from a temporary
 * Datainterface that holds only the given row. The row's pwSignalType chooses a static-label add
 * command ("0") or a dynamic-label add command. RTP, jitter, load time, emulation and
 * control-word/VCCV settings are then appended through the inherited addOperationList, and static
 * pseudowires also get an egress tunnel binding. If a required step fails, the method returns null
 * instead of a partial list.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr_u2kv1r5c01;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr_u2kv1r3c00.TECreateProtectGroup;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建1+1保护组
 */
public class TECreateProtectGroup_R5C01 extends TECreateProtectGroup
{
    /**
     * {@inheritDoc}
     */
    @Override
    public List getCreatePwOperation(int neid, Datainterface input, SubFunc subFunc, RowParams row)
    {
        // operList keeps send order, and the begin operation goes in first so every later command
        // falls between begin and commit.
        ArrayList operList = new ArrayList();
        Datainterface tmpIpt = new Datainterface();
        BussinessParams busP = new BussinessParams();
        busP.addRowParams(row);
        tmpIpt.setBussinessParams(busP);
        TEDataConverter.addTRANSBeginOper(neid, subFunc, tmpIpt, operList);

        ArrayList<String> paras = new ArrayList<String>();
        int result = 0;
        Param pwSignTypeParam = row.getParam("pwSignalType");
        // Without a signalling type neither add branch can be chosen, so null is returned and the
        // list holding the begin operation is dropped.
        if (pwSignTypeParam == null)return null;

        Param tunnelParam = row.getParam("tunnelIndexes");
        int tunnelIdx = 0;
        try
        {
            // A value such as "26" parses to 26; a non-numeric value is caught below and treated
            // as 0.
            tunnelIdx = Integer.parseInt(tunnelParam.getValue());
        }
        catch (NumberFormatException ex)
        {
            tunnelIdx = 0;
        }
        // The row's tunnelIndexes value is overwritten in place with its hex form, for example 26
        // becomes "1a", which is handed to convertStringToProtolType with width 8, so the add
        // commands below see the converted value.
        tunnelParam.setValue(TEStringUtils.convertStringToProtolType(Integer.toHexString(tunnelIdx), 8));

        // 添加pw 操作
        if(pwSignTypeParam.getValue().equalsIgnoreCase("0"))
        {//手动配置
            // Static case: paras lists the names passed with the row to addOperationList,
            // including the explicit ingress and egress labels.
            paras.add("pwType");
            paras.add("pwID");
            paras.add("direction");
            paras.add("pwIngressLabel");
            paras.add("pwEgressLabel");
            paras.add("oppositeLsrID");
            paras.add("tunnelNum");
            paras.add("tunnelIndexes");
            result = addOperationList(neid, "NSCMD_PTN_MPLS_PW_ADD_STCUCPW", paras, row,operList);
            if (result != 0)return null;
            
        }
        else
        {
            // Dynamic case: the same names as the static case, except the two label parameters.
            paras.add("pwType");
            paras.add("pwID");
            paras.add("direction");
            paras.add("oppositeLsrID");
            paras.add("tunnelNum");
            paras.add("tunnelIndexes");

            result = addOperationList(neid, "NSCMD_PTN_MPLS_PW_ADD_DYNLDPPW", paras, row,operList);
            if (result != 0)return null;
        }

        // 增加RTP设置
        paras.clear();
        // paras is cleared before each command so that only that command's names are passed.
        paras.add("rtpEnableState");
        paras.add("auto");
        result = addOperationList(neid, "NSCMD_PTN_MPLS_PW_SET_CES_RTPEN", paras, row,operList);
        if (result != 0)return null;

        // 增加JIT设置
        paras.clear();
        paras.add("cachtime");
        paras.add("auto");
        result = addOperationList(neid, "NSCMD_PTN_MPLS_PW_SET_CES_JITTER", paras, row,operList);
        if (result != 0)return null;

        // 增加LHT设置
        paras.clear();
        paras.add("loadtime");
        paras.add("auto");
        result = addOperationList(neid, "NSCMD_PTN_MPLS_PW_SET_CES_LOADTIME", paras, row,operList);
        if (result != 0)return null;
        paras.clear();
        paras.add("emuLevel");
        paras.add("validTimeslotNum");
        result = addOperationList(neid, "NSCMD_PTN_MPLS_PW_SET_CES_EMULPARA", paras, row,operList);
        if (result != 0)return null;
        paras.clear();
        paras.add("ctrlChanType");
        paras.add("vccv");
        // If the control-word VCCV command fails, the plain VCCV command is tried with the same
        // names; only a failure of that second attempt aborts.
        result = addOperationList(neid, "NSCMD_PTN_MPLS_PW_SET_CW_VCCV", paras, row,operList);
        if (result != 0)
        {
            result = addOperationList(neid, "NSCMD_PTN_MPLS_PW_SET_VCCV", paras, row,operList);
        }
        if (result != 0)return null;

        if (result != 0)return null;

        // 绑定出隧道
        if(pwSignTypeParam.getValue().equalsIgnoreCase("0"))
        {//手动配置
            // The egress tunnel binding is added only for static pseudowires; dynamic ones skip
            // it.
            paras.clear();
            paras.add("ingressid");
            paras.add("egressid");
            paras.add("tunnelid");
            result = addOperationList(neid, "NSCMD_PTN_MPLS_PW_BOUND_EGRESS_TNL", paras, row,operList);
            if (result != 0)return null;
        }

        // The commit is reached only when every earlier step succeeded, and it closes the
        // transaction opened at the start.
        TEDataConverter.addTRANSCommitOper(neid, subFunc, tmpIpt, operList);
        return operList;

    }

}
