/*
 * Turns raw LLDP neighbor rows into display form after the parent has handled the query. Each
 * row's numeric TLV type, sub-type and destination address codes are replaced with localized names
 * read from a language-specific ini resource. Unknown codes become "-", the parameter value is cut
 * to its declared length, and rows are numbered by the Chassis ID row that starts each neighbor's
 * block. The lookups share the res field and the "-" default, and a code that is not numeric text
 * makes Integer.parseInt throw.
 */
package com.huawei.nglct.nemgr.ip.ptn.lldpmgr;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * LLDP邻居查询，解析各种TLV子TLV<br>
 */
public class TEQueryLLDPNeighborDetailBean extends TENEExplorerBean
{

    /**
     * Relative path ip/ptn/res/lldpmgr/lldpres_<language>.ini, built once per instance from the
     * language in effect at construction.
     */
    private StringBuffer filePathBuffer = new StringBuffer("ip").append(File.separator)
            .append("ptn").append(File.separator).append("res")
            .append(File.separator).append("lldpmgr").append(File.separator).append("lldpres_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

    /**
     * Must stay declared after filePathBuffer, since field initializers run in order; it reads the
     * neid field as it stands when the object is built, not the neid later passed to
     * handleMessage.
     */
    private TEResourceUtil res = TEGetFilePath.getResource(neid, filePathBuffer);

    /**
     * Placeholder returned by every lookup below when a code has no mapping.
     */
    private String VALID_VALUE = "-";

    /**
     * Walks every output row in place; rows without slotid get no neighborInfoNo and do not change
     * the count.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        super.handleMessage(neid, operationList, subfunc);

        BussinessParams bussiness = outputData.getBussinessParams();
        RowParams rowparam = null;
        // 标记邻居信息的计数
        int neighborInfoNo = 0;

        int len = bussiness.getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            rowparam = bussiness.getRowParams(i);
            // 空行不用处理
            if (rowparam.getParam("slotid") == null)
            {
                continue;
            }

            // Raw codes are copied to locals first because the same params are overwritten with
            // display names further down, and the sub-type lookup still needs the numeric type.
            String type = rowparam.getParam("tlvtype").getValue();
            String subType = rowparam.getParam("subtlvtype").getValue();
            String oui = rowparam.getParam("ouilowbyte").getValue();

            // paramlength must be numeric text; a missing or non-numeric value throws and stops
            // processing of the remaining rows.
            int tvlLegth = Integer.parseInt(rowparam.getParam("paramlength").getValue());
            // 针对超过TLV LENGTH部分 PARAM VALUE的空格加以判断过滤
            String tmpInfo = IOStreamConvertor
                    .replaceSpecialStr(rowparam.getParam("paramvalue").getValue());
            String info = tmpInfo;

            // Cuts only when the text exceeds twice the declared length: with paramlength 4 and a
            // 10-character value, 10 > 8, so the first 4 characters are kept and trimmed, while a
            // 6-character value is left whole.
            if (tvlLegth > 0 && tmpInfo.length() > tvlLegth * 2)
            {
                info = tmpInfo.substring(0, tvlLegth).trim();
            }
            rowparam.getParam("destaddrindex")
                    .setValue(getAddressString(rowparam.getParam("destaddrindex").getValue()));

            rowparam.getParam("tlvtype").setValue(processTlvTypeName(type));

            rowparam.getParam("subtlvtype")
                    .setValue(processTlvSubTypeName(type, subType, oui));

            rowparam.getParam("paramvalue").setValue(info);

            // Matches the resource-translated name against the literal "Chassis ID"; each match
            // opens a new neighbor block, so rows before the first match are numbered 0 and the
            // Chassis ID row itself takes the new number.
            if ("Chassis ID".equals(processTlvTypeName(type)))
            {
                neighborInfoNo++;
            }

            rowparam.addParam("neighborInfoNo", String.valueOf(neighborInfoNo));

        }
    }

    /**
     * Maps address index codes 1, 2 and 4 to resource strings; 3 and any other value give "-".
     */
    private String getAddressString(String address)
    {
        String addressString = VALID_VALUE;
        switch (Integer.parseInt(address))
        {
            case 1:
                addressString = res.getString("neigthborAddress1");
                break;
            case 2:
                addressString = res.getString("neigthborAddress2");
                break;
            case 4:
                addressString = res.getString("neigthborAddress3");
                break;
            default:
                break;
        }

        return addressString;
    }

    /**
     * Type codes are compared as exact strings, so only "1", "2", "8" and "127" have sub-types;
     * any other type, including "01", gives "-" without parsing the sub-type.
     */
    private String processTlvSubTypeName(String tlvType, String tlvSubType, String oui)
    {

        String subTlvTYpe = VALID_VALUE;

        if (tlvType.equals("1"))
        {
            subTlvTYpe = processTlvSubTypeNameFormain1(tlvSubType);
        }
        else if (tlvType.equals("2"))
        {
            subTlvTYpe = processTlvSubTypeNameFormain2(tlvSubType);
        }
        else if (tlvType.equals("8"))
        {
            subTlvTYpe = processTlvSubTypeNameFormain8(tlvSubType);
        }
        else if (tlvType.equals("127"))
        {
            subTlvTYpe = processTlvSubTypeNameFormain127(tlvSubType, oui);
        }

        return subTlvTYpe;
    }

    /**
     * The branch depends on the OUI low byte, compared as decimal text; "194" and "15" are hex C2
     * and 0F, the suffixes used in the resource keys.
     */
    private String processTlvSubTypeNameFormain127(String tlvSubType, String oui)
    {
        String subTlvTYpe = VALID_VALUE;

        if (oui.equals("194"))
        {
            switch (Integer.parseInt(tlvSubType))
            {
                case 1:
                    subTlvTYpe = res.getString("subtlvtype1forC2");
                    break;
                case 2:
                    subTlvTYpe = res.getString("subtlvtype2forC2");
                    break;
                case 3:
                    subTlvTYpe = res.getString("subtlvtype3forC2");
                    break;
                case 4:
                    subTlvTYpe = res.getString("subtlvtype4forC2");
                    break;
                case 5:
                    subTlvTYpe = res.getString("subtlvtype5forC2");
                    break;
                case 6:
                    subTlvTYpe = res.getString("subtlvtype6forC2");
                    break;
                case 7:
                    subTlvTYpe = res.getString("subtlvtype7forC2");
                    break;
                default:
                    break;
            }
        }
        else if (oui.equals("15"))
        {
            switch (Integer.parseInt(tlvSubType))
            {
                case 1:
                    subTlvTYpe = res.getString("subtlvtype1for0F");
                    break;
                case 2:
                    subTlvTYpe = res.getString("subtlvtype2for0F");
                    break;
                case 4:
                    subTlvTYpe = res.getString("subtlvtype4for0F");
                    break;
                default:
                    break;
            }
        }

        return subTlvTYpe;
    }

    /**
     * Only sub-types 1 and 6 have names for type 8.
     */
    private String processTlvSubTypeNameFormain8(String tlvSubType)
    {
        String subTlvTYpe = VALID_VALUE;

        switch (Integer.parseInt(tlvSubType))
        {
            case 1:
                subTlvTYpe = res.getString("subtlvtype1formain8");
                break;
            case 6:
                subTlvTYpe = res.getString("subtlvtype6formain8");
                break;
            default:
                break;
        }

        return subTlvTYpe;
    }

    /**
     * Sub-types 1 to 7 map to names; others give "-".
     */
    private String processTlvSubTypeNameFormain2(String tlvSubType)
    {
        String subTlvTYpe = VALID_VALUE;

        switch (Integer.parseInt(tlvSubType))
        {
            case 1:
                subTlvTYpe = res.getString("subtlvtype1formain2");
                break;
            case 2:
                subTlvTYpe = res.getString("subtlvtype2formain2");
                break;
            case 3:
                subTlvTYpe = res.getString("subtlvtype3formain2");
                break;
            case 4:
                subTlvTYpe = res.getString("subtlvtype4formain2");
                break;
            case 5:
                subTlvTYpe = res.getString("subtlvtype5formain2");
                break;
            case 6:
                subTlvTYpe = res.getString("subtlvtype6formain2");
                break;
            case 7:
                subTlvTYpe = res.getString("subtlvtype7formain2");
                break;
            default:
                break;
        }

        return subTlvTYpe;
    }

    /**
     * Same 1 to 7 mapping as for type 2, using the formain1 keys.
     */
    private String processTlvSubTypeNameFormain1(String tlvSubType)
    {
        String subTlvTYpe = VALID_VALUE;

        switch (Integer.parseInt(tlvSubType))
        {
            case 1:
                subTlvTYpe = res.getString("subtlvtype1formain1");
                break;
            case 2:
                subTlvTYpe = res.getString("subtlvtype2formain1");
                break;
            case 3:
                subTlvTYpe = res.getString("subtlvtype3formain1");
                break;
            case 4:
                subTlvTYpe = res.getString("subtlvtype4formain1");
                break;
            case 5:
                subTlvTYpe = res.getString("subtlvtype5formain1");
                break;
            case 6:
                subTlvTYpe = res.getString("subtlvtype6formain1");
                break;
            case 7:
                subTlvTYpe = res.getString("subtlvtype7formain1");
                break;
            default:
                break;
        }

        return subTlvTYpe;
    }

    /**
     * Empty text returns "-" before parsing, so an empty tlvtype does not throw here; codes 1 to 8
     * and 127 have names.
     */
    private String processTlvTypeName(String tlvType)
    {
        String tlvTYpe = VALID_VALUE;

        if (tlvType.equals(""))
        {
            return tlvTYpe;
        }

        switch (Integer.parseInt(tlvType))
        {
            case 1:
                tlvTYpe = res.getString("tlvtype1");
                break;
            case 2:
                tlvTYpe = res.getString("tlvtype2");
                break;
            case 3:
                tlvTYpe = res.getString("tlvtype3");
                break;
            case 4:
                tlvTYpe = res.getString("tlvtype4");
                break;
            case 5:
                tlvTYpe = res.getString("tlvtype5");
                break;
            case 6:
                tlvTYpe = res.getString("tlvtype6");
                break;
            case 7:
                tlvTYpe = res.getString("tlvtype7");
                break;
            case 8:
                tlvTYpe = res.getString("tlvtype8");
                break;
            case 127:
                tlvTYpe = res.getString("tlvtype127");
                break;
            default:
                break;
        }

        return tlvTYpe;
    }

    /**
     * Returns a new list on each call, so a caller may modify it without affecting later calls;
     * the four codes are fixed.
     */
    @Override
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        ArrayList<Integer> errorList = new ArrayList<Integer>();

        errorList.add(37898);
        errorList.add(15106);
        errorList.add(38662);
        errorList.add(57651);

        return errorList;
    }

}
