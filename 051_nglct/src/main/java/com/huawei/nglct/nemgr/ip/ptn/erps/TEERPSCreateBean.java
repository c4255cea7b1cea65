/*
 * Creates an ERPS entity on a single network element by extending the parent create flow.
 * performBussinessProcess stores the element id, sub-function and input on inherited fields. When
 * the element reports VLAN list support, it swaps the standard create command mapping for the
 * extended one and adds vlannum and vlanlist output parameters, then hands control to the parent.
 * modifyInputParams rewrites each input row's vlanlist text into a count and a packed hexadecimal
 * field. getDetailStr appends the logged VLAN list to the parent's description.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Class Function:　完成单网元创建ERPS
 * <br/> Function List:　完成单网元创建ERPS
 */
public class TEERPSCreateBean extends TEERPSCreateSuperBean
{

    /**
     * 是否支持erps vlan列表,需要根据网元动态进行查询
     * 如果支持，那么会在创建的时候使用扩展的创建命令
     */
    private boolean isSupportERPSVlanList = false;

    /**
     * 当前最大的Vlan ID个数
     */
    private int curMaxVlanidNum = 0;

    // 最大绑定保护环Vlan计数
    private static final int MAX_VLANS = 255;

    /**
     * 执行业务逻辑的方法
     * 
     * @param neid ne id
     * @param subFunc 功能
     * @param inputData 输入数据
     * @param memeryData 内存数据
     * @param user login user
     * @param ipAddress ipaddress
     * @return Datainterface 结果信息
     *        <p>
     *        Function List: 执行业务逻辑
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;

        // The capability lookup runs on every call, so the flag always reflects the element passed
        // in now, not one handled earlier by the same bean.
        this.isSupportERPSVlanList = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ERPS",
            "TE_ATTR_ERPS_SUPPORT_VLANLIST");
        if (isSupportERPSVlanList)
        {
            // Only the first mapping whose content matches, ignoring case, is removed, and the
            // loop breaks right after removal so it never keeps indexing into the shifted list.
            for (int i = 0; i < subFunc.getQxMappingCount(); i++)
            {
                QxMapping qx = subFunc.getQxMapping(i);
                if (subFunc.getQxMapping(i).getContent()
                    .equalsIgnoreCase("NSCMD_CFG_ETHN_ERPS_CRT_ENTITY"))
                {
                    subFunc.removeQxMapping(qx);
                    break;
                }
            }
            // The count is taken after the removal. For example, three mappings with the plain
            // create command removed leave 2, so the extended mapping gets serial 3, yet it is
            // inserted at index 0 and comes first in list order.
            int cnt = subFunc.getQxMappingCount();
            QxMapping qxMapping1 = new QxMapping();
            qxMapping1.setContent("NSCMD_CFG_ETHN_ERPS_CRT_ENTITY_EX");
            qxMapping1.setSerialno(cnt + 1);
            subFunc.addQxMapping(0, qxMapping1);

            // These output definitions use the same names, vlannum and vlanlist, that
            // modifyInputParams writes on the input rows.
            Param param = new Param();
            param.setType("int");
            param.setName("vlannum");
            subFunc.getOutput().addParam(param);
            param = new Param();
            param.setType("prototype");
            param.setName("vlanlist");
            subFunc.getOutput().addParam(param);
        }

        // The mapping and output changes were made on the subFunc object itself, so the parent
        // flow runs with the extended command in place.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * 修改输入参数
     */
    protected void modifyInputParams()
    {
        // Each row's vlanlist text is parsed into integers by TEStringUtils.strToNumList before
        // being repacked.
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        RowParams row = null;
        for(int i = 0; i < rows.length; i++)
        {
            row = rows[i];
            List<Integer> vlans = new ArrayList<Integer>(0);
            // A row without vlanlist ends the whole method, so every later row is left as entered,
            // not just this one.
            if(row.getParam("vlanlist") == null)
            {
                return;
            }
            TEStringUtils.strToNumList(row.getParam("vlanlist").getValue(), vlans);
            Integer vlanIDArray[] = new Integer[vlans.size()];
            vlans.toArray(vlanIDArray);

            int vlanid_num = vlanIDArray.length;
            // 更新最大Vlan Id个数
            curMaxVlanidNum = (curMaxVlanidNum > vlanid_num ? curMaxVlanidNum : vlanid_num);
            // Rows with between 1 and MAX_VLANS VLANs are rewritten; a list longer than 255 leaves
            // both vlannum and vlanlist unchanged.
            if(vlanid_num >= 1)
            {
                StringBuffer vlanIdbuffer = new StringBuffer();
                if(vlanid_num <= MAX_VLANS)
                {
                    for(int j = 0; j < vlanIDArray.length; ++j)
                    {
                        // Each VLAN id is turned into hex and handed to convertStringToProtolType
                        // with width 4. For example, VLAN 100 becomes "64" before that call.
                        String tempIDStr = Integer.toHexString(vlanIDArray[j].intValue());
                        vlanIdbuffer.append(TEStringUtils.convertStringToProtolType(tempIDStr, 4));
                    }
                    // The row must also carry a vlannum param; its getParam result is used without
                    // a null check.
                    row.getParam("vlannum").setValue(String.valueOf(vlanid_num));
                    row.getParam("vlanlist").setValue(vlanIdbuffer.toString());
                }

            }
            else
            {
                // A list that parses to no numbers is sent as count "0" with an empty vlanlist.
                row.getParam("vlannum").setValue("0");
                row.getParam("vlanlist").setValue("");
            }

        }
    }

    /**
     * 获取行参数的显示字符串
     * 
     * @param rowparams 行参数
     * @return 行参数的显示字符串
     *         <p>
     *         Function List: 获取行参数的显示字符串
     */
    public String getDetailStr(RowParams rowparams)
    {
        // The parent call also loads res, which is null until then and is reused for the label
        // below, so it must come first.
        String strResult = super.getDetailStr(rowparams);
        // 添加vlanlist
        com.huawei.nglct.common.datainterface.Param vlanList = rowparams.getParam("vlanlistlog");
        // Only the "vlanlistlog" param is shown, appended as raw text, and only when the row has
        // it.
        if(vlanList != null)
        {
            strResult += " " + res.getString("vlanlist") + ": ";
            strResult += vlanList.getValue();
        }
        return strResult;
    }

    /**
     * getFilterErrorCodeList
     * 
     * @return ArrayList
     *         <p>
     *         Function List: getFilterErrorCodeList
     */
    public ArrayList getFilterErrorCodeList()
    {
        // A new empty list is returned on each call, so no error codes are filtered out for
        // creation.
        ArrayList list = new ArrayList();
        return list;
    }

}
