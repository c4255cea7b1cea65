/*
 * Modifies an ERPS instance on a network element and logs the change. performBussinessProcess
 * first asks TESpecialAttrMgr which ERPS features the element supports and appends matching
 * command mappings to the SubFunc. modifyInputParams then rewrites the input rows into device
 * form: Ethernet domain, MEP info and VLAN lists become hex strings. Operations are then built
 * (getOperation moves the version operation first when needed), sent and post-processed.
 * Afterwards it may re-query ERPS data, and it writes an operation log whose text comes from
 * getDetailStr. The feature flags are instance fields set at the start of each call, and
 * modifyInputParams and getDetailStr read them later in that same call.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps_u2kv1r8c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.TENEERPSBeanPluginUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * modify erps
 */
public class TEERPSModifyBean extends TENEExplorerBean
{
    /**  erps res */
    private TEResourceUtil res = null;

    /**
     * Number of hex characters convertMacToIpAddr reads from a MAC value; any further characters
     * are ignored.
     */
    private static final int MAC_ADDRESS_LEN = 12;

    /**
     * Upper bound on VLAN IDs per list. fillVlanList skips encoding above it, and
     * performBussinessProcess then rejects the request.
     */
    private static final int MAX_VLANS = 255;

    // max vlan ids count
    private int curMaxVlanidNum = 0;

    /**
     * Feature flags below are refreshed by performBussinessProcess on every call and read later by
     * modifyInputParams and getDetailStr, so they describe the NE of the most recent call.
     */
    private boolean isSupportEth = false;
    
    private boolean isSupportMEP = false;
    
    /**
     * Set when the NE supports the newer MEP model with east and west (copy) MEP entries;
     * getDetailStr then logs eastmepinfolog and westmepinfolog instead of mepinfolog.
     */
    private boolean isSupportERPSMepNew = false;
    
    private boolean isSupportERPSVlanList = false;
    
    /**
     * Only consulted in the branch for new-style MEP without VLAN list support, where it decides
     * whether the internode and multifailure mappings are added.
     */
    private boolean isERPSInternodeMultifailure = false;
    
    private boolean isSupportSDSwitch = false;
    
    private boolean isSupportLoopDetect = false;

    /**
     * modify erps
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @param user
     * @param ipAddress
     * @return
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // Any exception in the steps below is logged and null is returned, and setNeIdParams is
        // then skipped.
        try
        {
            // These inherited fields must be set before modifyInputParams runs, because it reads
            // this.inputData and this.neid rather than the arguments.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;

            // 是否支持ETH域
            isSupportEth = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ERPS",
                    "TE_ATTR_ERPS_SUPPORT_ETHDOMAIN");
            // Each added mapping takes the current mapping count plus one as its serial number, so
            // it is numbered after every mapping already on the SubFunc.
            if (isSupportEth)
            {
                QxMapping qxMapping = new QxMapping();
                qxMapping.setContent("NSCMD_CFG_PTN_ERPS_SET_ETHTYPE");
                int cnt = subFunc.getQxMappingCount();
                qxMapping.setSerialno(cnt + 1);
                subFunc.addQxMapping(qxMapping);
            }
            
            // 是否支持MEP
            isSupportMEP = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ERPS",
                "TE_ATTR_ERPS_SUPPORT_MEP");
            isSupportERPSMepNew = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ERPS",
                "TE_ATTR_ERPS_SUPPORT_MEP_NEW");
            isSupportERPSVlanList = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ERPS",
                "TE_ATTR_ERPS_SUPPORT_VLANLIST");
            isERPSInternodeMultifailure = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ERPS",
                    "ATTR_ERPS_SUPPORT_INTERNODE_MULTIFAILURE");
            // Only one of the three MEP branches can run. Old-style MEP adds three mappings; new
            // MEP with a VLAN list adds five; new MEP without a VLAN list adds two, plus two more
            // when internode/multifailure is supported. If new MEP is not supported, the VLAN list
            // flag alone adds nothing here.
            if (isSupportMEP && !isSupportERPSMepNew)
            {
                // MEP operations
                int cnt = subFunc.getQxMappingCount();
                QxMapping qxMapping1 = new QxMapping();
                qxMapping1.setContent("NSCMD_CFG_ETHN_ERPS_SET_PORTMEP");
                qxMapping1.setSerialno(cnt + 1);
                subFunc.addQxMapping(qxMapping1);
                QxMapping qxMapping2 = new QxMapping();
                qxMapping2.setContent("NSCMD_CFG_ETHN_ERPS_SET_INTERNODE");
                qxMapping2.setSerialno(cnt + 2);
                subFunc.addQxMapping(qxMapping2);
                QxMapping qxMapping3 = new QxMapping();
                qxMapping3.setContent("NSCMD_CFG_ETHN_ERPS_SET_MULTIFAILURE");
                qxMapping3.setSerialno(cnt + 3);
                subFunc.addQxMapping(qxMapping3);
            }
            else if (isSupportERPSVlanList && isSupportERPSMepNew)
            {
                // MEP operations
                int cnt = subFunc.getQxMappingCount();
                // Serials run cnt+1 to cnt+5 from one count read. For example, with 3 existing
                // mappings, PORTMEP gets 4 and SERVICEVLAN gets 8.
                QxMapping qxMapping1 = new QxMapping();
                qxMapping1.setContent("NSCMD_CFG_ETHN_ERPS_SET_PORTMEP");
                qxMapping1.setSerialno(cnt + 1);
                subFunc.addQxMapping(qxMapping1);
                QxMapping qxMapping2 = new QxMapping();
                qxMapping2.setContent("NSCMD_CFG_ETHN_ERPS_SET_PORTMEP_COPY");
                qxMapping2.setSerialno(cnt + 2);
                subFunc.addQxMapping(qxMapping2);
                QxMapping qxMapping3 = new QxMapping();
                qxMapping3.setContent("NSCMD_CFG_ETHN_ERPS_SET_INTERNODE");
                qxMapping3.setSerialno(cnt + 3);
                subFunc.addQxMapping(qxMapping3);
                QxMapping qxMapping4 = new QxMapping();
                qxMapping4.setContent("NSCMD_CFG_ETHN_ERPS_SET_MULTIFAILURE");
                qxMapping4.setSerialno(cnt + 4);
                subFunc.addQxMapping(qxMapping4);
                QxMapping qxMapping5 = new QxMapping();
                qxMapping5.setContent("NSCMD_CFG_ETHN_ERPS_SET_SERVICEVLAN");
                qxMapping5.setSerialno(cnt + 5);
                subFunc.addQxMapping(qxMapping5);
            }
            else if (!isSupportERPSVlanList && isSupportERPSMepNew)
            {
                // The copy-MEP mapping is added in both new-MEP branches; only this branch makes
                // internode and multifailure conditional.
                int cnt=subFunc.getQxMappingCount();
                QxMapping qxMapping1=new QxMapping();
                qxMapping1.setContent("NSCMD_CFG_ETHN_ERPS_SET_PORTMEP");
                qxMapping1.setSerialno(cnt+1);
                subFunc.addQxMapping(qxMapping1);
                QxMapping qxMapping2=new QxMapping();
                qxMapping2.setContent("NSCMD_CFG_ETHN_ERPS_SET_PORTMEP_COPY");
                qxMapping2.setSerialno(cnt+2);
                subFunc.addQxMapping(qxMapping2);
                // Here serials 3 and 4 follow the two copy-MEP mappings added from the same count.
                if (isERPSInternodeMultifailure)
                {
                    QxMapping qxMapping3=new QxMapping();
                    qxMapping3.setContent("NSCMD_CFG_ETHN_ERPS_SET_INTERNODE");
                    qxMapping3.setSerialno(cnt+3);
                    subFunc.addQxMapping(qxMapping3);
                    QxMapping qxMapping4=new QxMapping();
                    qxMapping4.setContent("NSCMD_CFG_ETHN_ERPS_SET_MULTIFAILURE");
                    qxMapping4.setSerialno(cnt+4);
                    subFunc.addQxMapping(qxMapping4);
                }
            }
            
            // 是否支持SD倒换
            isSupportSDSwitch = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ERPS",
                "ERPS_SUPPORT_SDWITCHSTATUS");
            // The SD switch and loop-detect blocks re-read the count, so their serials follow
            // whatever the MEP branch added.
            if (isSupportSDSwitch)
            {
                QxMapping qxMapping = new QxMapping();
                qxMapping.setContent("NSCMD_CFG_ETHN_ERPS_SET_SDSWITCH");
                int cnt = subFunc.getQxMappingCount();
                qxMapping.setSerialno(cnt + 1);
                subFunc.addQxMapping(qxMapping);
            }
            
            // 是否支持W32NE环路检测
            isSupportLoopDetect = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ERPS",
                "ATTR_ERPS_SUPPORT_W32NELOOPDETECT");
            // Same single-mapping pattern as the Ethernet domain block, gated by a different NE
            // attribute.
            if (isSupportLoopDetect)
            {
                QxMapping qxMapping = new QxMapping();
                qxMapping.setContent("NSCMD_CFG_ETHN_ERPS_SET_LOOPDETECT");
                int cnt = subFunc.getQxMappingCount();
                qxMapping.setSerialno(cnt + 1);
                subFunc.addQxMapping(qxMapping);
            }
            
            // 对输入参数进行预处理
            modifyInputParams();

            // curMaxVlanidNum is only raised by fillVlanList during modifyInputParams, so this
            // check must come after it. The error is set on the outputData held before the fresh
            // instance is created below.
            if (curMaxVlanidNum > MAX_VLANS)
            { // VLAN ID数量超过上限
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090615219));
                return outputData;
            }

            // 重新创建一个outputdata的实例
            outputData = new Datainterface();

            // 初始化操作list
            operationList = getOperation(neid, subFunc, inputData, memeryData);

            // A null list and an empty list lead to different error codes; an empty list is
            // reported with code 0 and nothing is sent.
            if (null == operationList)
            { // 从管理器获取操作列表为空，返回错误信息
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1107427165));
                return outputData;
            }

            if (operationList.isEmpty())
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }

            // 发送报文到底层
            int result = sendMessage(neid);

            // sendMessage returns 0 on success. Any other value is used directly as the error code
            // for the message, and handleMessage is then not called.
            if (result == 0)
            { //0: 成功
                // 后处理报文
                handleMessage(neid, operationList, subFunc);
            }
            else
            {
                // 设置错误码
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // 根据operationList，处理相应需要返回的字段
            modifyOutputParams();
            // 仅有一个命令字为39769的操作时不刷新ERPS实例
            boolean isSaveDBVlanidlist = (1 == operationList.size()) && 39769 == ((Operation) operationList.get(0)).getCmdid();
            // The ERPS re-query runs only when all three hold: MEP support (old or new), a system
            // status other than SYS_SINGLE_STATUS, and not the case of exactly one operation with
            // command id 39769.
            if ((isSupportMEP || isSupportERPSMepNew)
                && TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()
                && !isSaveDBVlanidlist)
            {
                TELogFactory.getNormalLogger().info("[ERPSLog]query ERPS in Modify!");
                // erps修改，查询erps信息
                queryErpsInfo(neid);
            }
            // isLogFlag为0时不记录操作日志
            Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            // Only the first input row is checked for isLogFlag, so getRowParams(0) assumes at
            // least one row. A value of "0" turns the inherited log flag off for this call.
            if (null != isLogFlagParam && isLogFlagParam.getValue().equals("0"))
            {
                this.isLogFlag = false;
            }
            // 记录操作日志
            if (isLogFlag && this.isNeedOperationlog())
            {
                // The log is written with the final outputData, so it also records a failed send.
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        // 设置网元ID参数
        this.setNeIdParams();
        // The NE id parameters are set only on the normal path; the early error returns above skip
        // this.
        return this.outputData;
    }
 
    // 修改ERPS后查询ERPS信息，刷新实例
    private void queryErpsInfo(int neid)
    {
        // Builds a one-row request: the NE id, erpsid "0" and isLogFlag "0". The flag is the same
        // one this class reads to skip the operation log.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams row = new RowParams();
        row.addParam("neid", String.valueOf(neid));
        row.addParam("erpsid", "0");
        row.addParam("isLogFlag", "0");
        bussiness.addRowParams(row);
        // The query goes through a different SubFunc id. If it cannot be found, the refresh is
        // skipped with only a log entry.
        SubFunc subFunc = TENEERPSBeanPluginUtil.getSubFunc(neid, 2179956);
        if (null == subFunc)
        {
            TELogFactory.getNormalLogger().error("[ERPSLog]query ERPS Detail! subFunc is null ");
            return;
        }
        try
        {
            // Failures here are logged and swallowed, so the outcome of the modify already in
            // outputData is unchanged.
            TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neid, subFunc, inputData, new Datainterface(), null,
                null, 1);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("[ERPSLog]query ERPS Detail!", e);
        }
    }

    /**
     * 操作前对接口参数进行预处理
     */
    protected void modifyInputParams()
    {
        // Rows are rewritten in place, so the converted values are what getOperation and
        // getDetailStr later see.
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        RowParams row = null;

        for (int i = 0; i < rows.length; i++)
        {
            row = rows[i];

            Param ethParam = row.getParam("ethdomain");

            String ethdomainStr = "/";
            // 0x8809=34825,0x8902=35074
            int[] setValue = {34825, 35074};

            // The Ethernet domain flag is re-read for each row; it gives the same answer as the
            // check in performBussinessProcess for the same neid.
            isSupportEth = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ERPS",
                    "TE_ATTR_ERPS_SUPPORT_ETHDOMAIN");

            // Only the two listed hex strings are replaced by their decimal values; any other
            // ethdomain value passes through unchanged.
            if (ethParam != null && isSupportEth)
            {
                ethdomainStr = ethParam.getValue();

                if ((ethdomainStr.compareTo("0x8809")) == 0)
                {
                    ethParam.setValue(String.valueOf(setValue[0]));
                }
                else if ((ethdomainStr.compareTo("0x8902")) == 0)
                {
                    ethParam.setValue(String.valueOf(setValue[1]));
                }
            }
            
            Param needMergePara = row.getParam("isNeedMerge");
            // Read before the MEP blocks, because merging changes mepnum and mepinfo after both
            // strings have been encoded.
            boolean isNeedMerge = (needMergePara != null && needMergePara.getValue().equals("1"));
            
            Param mepinfoParam = row.getParam("mepinfo");

            // A non-empty mepinfo is expected as three decimal numbers joined by "-". A missing
            // mepnum param would throw here and end the whole call with null.
            if (mepinfoParam != null && (isSupportMEP || isSupportERPSMepNew))
            {
                String mepinfoStr = mepinfoParam.getValue();
                if (mepinfoStr != null && !mepinfoStr.isEmpty())
                {
                    // mepnum becomes 1 for any non-empty value, even when the split does not give
                    // three parts and mepinfo is left as typed.
                    row.getParam("mepnum").setValue("1");
                    String[] mepinfoList = mepinfoStr.split("-");
                    if (mepinfoList.length == 3)
                    {
                        StringBuffer mepinfobuffer = new StringBuffer();
                        for (int m = 0; m < mepinfoList.length; m++)
                        {
                            if (m != 2)
                            {
                                // Each part goes from decimal to hex and is passed to
                                // convertStringToProtolType with widths 8, 8 and 4. Those add to
                                // 20, the length of the all-zero value used for an empty mepinfo.
                                // For "1-2-3" the hex parts are "1", "2" and "3". A part that is
                                // not numeric throws NumberFormatException.
                                String mepinfoValue = Long.toHexString(Long.valueOf(mepinfoList[m]));
                                mepinfobuffer.append(TEStringUtils.convertStringToProtolType(mepinfoValue, 8));
                            }
                            else
                            {
                                String mepinfoValue = Long.toHexString(Long.valueOf(mepinfoList[m]));
                                mepinfobuffer.append(TEStringUtils.convertStringToProtolType(mepinfoValue, 4));
                            }
                        }
                        row.getParam("mepinfo").setValue(mepinfobuffer.toString());
                    }
                }
                else
                {
                    // With no MEP given, the count is zero and the field is filled with 20 zeros
                    // rather than left empty.
                    row.getParam("mepnum").setValue("0");
                    row.getParam("mepinfo").setValue("00000000000000000000");
                }
            }

            Param copymepinfoParam = row.getParam("copymepinfo");

            // Same encoding as mepinfo, applied to the copy (second) MEP.
            if (copymepinfoParam != null && (isSupportMEP || isSupportERPSMepNew))
            {
                String copymepinfoStr = copymepinfoParam.getValue();
                if (copymepinfoStr != null && !copymepinfoStr.isEmpty())
                {
                    row.getParam("copymepnum").setValue("1");
                    String[] copymepinfoList = copymepinfoStr.split("-");
                    if (copymepinfoList.length == 3)
                    {
                        StringBuffer copymepinfobuffer = new StringBuffer();
                        for (int m = 0; m < copymepinfoList.length; m++)
                        {
                            if (m != 2)
                            {
                                String copymepinfoValue = Long.toHexString(Long.valueOf(copymepinfoList[m]));
                                copymepinfobuffer.append(TEStringUtils.convertStringToProtolType(copymepinfoValue, 8));
                            }
                            else
                            {
                                String copymepinfoValue = Long.toHexString(Long.valueOf(copymepinfoList[m]));
                                copymepinfobuffer.append(TEStringUtils.convertStringToProtolType(copymepinfoValue, 4));
                            }
                        }
                        // When merging, mepnum becomes 2 and the encoded copy is appended to the
                        // already-encoded mepinfo. The four copy params are then removed from the
                        // row. This relies on the mepinfo block above having run first in this
                        // iteration.
                        if (isNeedMerge)
                        {
                            row.getParam("mepnum").setValue("2");
                            String mepinfo = row.getParam("mepinfo").getValue();
                            row.getParam("mepinfo").setValue(mepinfo + copymepinfobuffer.toString());
                            row.removeParam(row.getParam("copyslotid"));
                            row.removeParam(row.getParam("copyport"));
                            row.removeParam(row.getParam("copymepnum"));
                            row.removeParam(row.getParam("copymepinfo"));
                        }
                        else
                        {
                            // Without merging, the copy stays in its own params, now in encoded
                            // form.
                            row.getParam("copymepinfo").setValue(copymepinfobuffer.toString());
                        }
                        
                    }
                }
                else
                {
                    // Mirrors the empty-mepinfo case, but for the copy count and copy field.
                    row.getParam("copymepnum").setValue("0");
                    row.getParam("copymepinfo").setValue("00000000000000000000");
                }

            }
            
            // vlanlist/vlannum are encoded when the NE supports VLAN lists; vlanidlist/vlanidcount
            // are encoded only when the row carries a non-empty cmdFlag.
            if (isSupportERPSVlanList)
            {
              fillVlanList(row, "vlanlist", "vlannum");
            }
            
            Param flagParam = row.getParam("cmdFlag");
            // cmdFlag非空时填充VLAN ID列表
            if (null != flagParam && null != row.getParam("cmdFlag").getValue()&&
                    !row.getParam("cmdFlag").getValue().isEmpty())
            {
                fillVlanList(row, "vlanidlist", "vlanidcount");
            }
        }
    }

    /**
     * VLAN string to Hex
     * @param row - the row holding the VLAN params
     * @param vlanlistName - name of the VLAN list param
     * @param countName - name of the VLAN count param
     */
    private void fillVlanList(RowParams row, String vlanlistName, String countName)
    {
        List<Integer> vlans = new ArrayList<Integer>(0);
        // A row without the list param is left alone and does not affect curMaxVlanidNum.
        if (row.getParam(vlanlistName) == null)
        {
            return;
        }
        // strToNumList fills vlans from the param's text. Its size drives both the count written
        // back and the bound check.
        TEStringUtils.strToNumList(row.getParam(vlanlistName).getValue(), vlans);
        Integer[] vlanIDArray = new Integer[vlans.size()];
        vlans.toArray(vlanIDArray);
        
        String tempIDStr = null;
        StringBuffer vlanIdbuffer = null;

        // vlan_num
        int vlanid_num = vlanIDArray.length;
        // Keeps the largest count seen by any call, so one oversized list in any row makes
        // performBussinessProcess reject the whole request.
        curMaxVlanidNum = curMaxVlanidNum > vlanid_num ? curMaxVlanidNum : vlanid_num;
        if (vlanid_num >= 1)
        {
            vlanIdbuffer = new StringBuffer();
            // 每个VLAN ID转换为4位Hex形式的string
            if (vlanid_num <= MAX_VLANS)
            {
                // Each ID is converted to hex and passed to convertStringToProtolType with width
                // 4, then concatenated in list order. When the count is above MAX_VLANS, neither
                // param is changed.
                for (int j = 0; j < vlanIDArray.length; j++)
                {
                    tempIDStr = Integer.toHexString(vlanIDArray[j]);
                    vlanIdbuffer.append(TEStringUtils.convertStringToProtolType(tempIDStr, 4));
                }
                // The count is written back as a decimal string; parseVlanList later uses it to
                // know how many 4-character groups to read.
                row.getParam(countName).setValue(String.valueOf(vlanid_num));
                row.getParam(vlanlistName).setValue(vlanIdbuffer.toString());
            }
        }
        else
        {
            // An empty parse gives count "0" and an empty list string.
            row.getParam(countName).setValue("0");
            row.getParam(vlanlistName).setValue("");
        }
    }

    /**
     * 日志记录时调用
     * @param rowparams
     * @return strBuf
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // The resource path is ip/ptn/res/erps/erps_<language>.ini, relative to what TEGetFilePath
        // resolves for this NE, so labels follow the system language.
        StringBuffer filePath = new StringBuffer(30);

        filePath.append("ip").append(File.separator).append("ptn").append(
            File.separator).append("res").append(File.separator).append(
            "erps").append(File.separator).append("erps_").append(
            TESysManagerBean.getInstance().getlanguage()).append(".ini");

        // res is reloaded on every call, so a language change takes effect at the next log entry.
        res = TEGetFilePath.getResource(neid, filePath);

        Param param;
        Param[] params = rowparams.getParam();
        StringBuffer strBuf = new StringBuffer();

        // ERPS ID
        strBuf.append(res.getString("erpsid")).append(": ");
        // erpsid is read without a null check, so each logged row must carry it.
        String erpsID = Datainterface.getParam(params, "erpsid").getValue();
        strBuf.append(erpsID);

        // 控制VLAN
        param = Datainterface.getParam(params, "ctrlVlan");
        if (param != null && param.getValue() != null)
        {
            // Each further field is added as a space, a localized label, ": " and the value, and
            // only when the param and its value are present.
            strBuf.append('\u0020');
            strBuf.append(res.getString("ctrlVlan")).append(": ");
            strBuf.append(param.getValue());
        }

        // 目的MAC
        param = Datainterface.getParam(params, "desMacAddr");
        if (param != null && param.getValue() != null)
        {
            strBuf.append('\u0020');
            strBuf.append(res.getString("desMacAddr")).append(": ");
            // desMacAddr is shown with dashes every two characters by convertMacToIpAddr.
            strBuf.append(convertMacToIpAddr(param.getValue()));
        }

        // 通道状态
        param = Datainterface.getParam(params, "chnstatus");
        if (param != null && param.getValue() != null)
        {
            strBuf.append('\u0020');
            strBuf.append(res.getString("chnstatus")).append(": ");
            // Coded values are shown through a resource key built as name, underscore, value; for
            // example chnstatus "1" looks up "chnstatus_1".
            strBuf.append(res.getString(new StringBuffer().append("chnstatus").append('_').append(
                param.getValue()).toString()));
        }

        // vlan ID列表
        param = Datainterface.getParam(params, "vlanidlist");
        if (param != null && param.getValue() != null)
        {
            strBuf.append('\u0020');
            strBuf.append(res.getString("vlanidlist")).append(": ");
            // By now vlanidlist holds the hex form written by fillVlanList, so it is decoded using
            // vlanidcount. That param must be present and numeric, or parseInt throws.
            String vlanIdListStr =
                parseVlanList(rowparams.getParam("vlanidlist").getValue(), Integer.parseInt(rowparams
                    .getParam("vlanidcount").getValue()), 4);
            strBuf.append(vlanIdListStr);
        }

        // 主ERPS ID
        param = Datainterface.getParam(params, "mastererpsid");
        if (param != null && param.getValue() != null)
        {
            strBuf.append('\u0020');
            strBuf.append(res.getString("mastererpsid")).append(": ");
            strBuf.append(param.getValue());
        }

        // 延时启动时间
        param = Datainterface.getParam(params, "holdoffTime");
        if (param != null && param.getValue() != null)
        {
            strBuf.append('\u0020');
            strBuf.append(res.getString("holdoffTime")).append(": ");
            strBuf.append(param.getValue());
        }

        // 延迟恢复时间
        param = Datainterface.getParam(params, "wtrTime");
        if (param != null && param.getValue() != null)
        {
            strBuf.append('\u0020');
            strBuf.append(res.getString("wtrTime")).append(": ");
            strBuf.append(param.getValue());
        }

        // 保护间隔时间
        param = Datainterface.getParam(params, "guardTime");
        if (param != null && param.getValue() != null)
        {
            strBuf.append('\u0020');
            strBuf.append(res.getString("guardTime")).append(": ");
            strBuf.append(param.getValue());
        }

        // 实体等级
        param = Datainterface.getParam(params, "entityLevel");
        if (param != null && param.getValue() != null)
        {
            strBuf.append('\u0020');
            strBuf.append(res.getString("entityLevel")).append(": ");
            strBuf.append(param.getValue());
        }

        // 消息发送间隔
        param = Datainterface.getParam(params, "sendInterval");
        if (param != null && param.getValue() != null)
        {
            strBuf.append('\u0020');
            strBuf.append(res.getString("sendInterval")).append(": ");
            strBuf.append(param.getValue());
        }

        // 恢复模式
        param = Datainterface.getParam(params, "resumeMode");
        if (param != null && param.getValue() != null)
        {
            strBuf.append('\u0020');
            strBuf.append(res.getString("resumeMode")).append(": ");
            strBuf.append(res.getString(new StringBuffer().append("resumeMode").append('_').append(
                param.getValue()).toString()));
        }

        // 兼容版本号
        param = Datainterface.getParam(params, "compatibleVersion");
        if (param != null && param.getValue() != null)
        {
            strBuf.append('\u0020');
            strBuf.append(res.getString("compatibleVersion")).append(": ");
            // The version is looked up under the prefix "ver", not the param name; for example "2"
            // maps to key "ver_2".
            strBuf.append(res
                .getString(new StringBuffer().append("ver").append('_').append(param.getValue()).toString()));
        }
        
        //W32NE_ATTR_ERPS_LOOPDETECT
        param = Datainterface.getParam(params, "W32NE_ATTR_ERPS_LOOPDETECT");
        if (param != null && param.getValue() != null)
        {
            strBuf.append('\u0020');
            strBuf.append(res.getString("W32NE_ATTR_ERPS_LOOPDETECT")).append(": ");
            strBuf.append(res.getString(new StringBuffer().append("loopdetect").append('_').append(param.getValue()).toString()));
        }

        param = Datainterface.getParam(params, "ethdomain");
        if (param != null && param.getValue() != null)
        {
            strBuf.append('\u0020');
            strBuf.append(res.getString("ethdomain")).append(": ");
            strBuf.append(res.getString(new StringBuffer().append("ethdomain").append('_').append(
                param.getValue()).toString()));
        }
        
        // The flags in this part were set earlier in performBussinessProcess, so only fields of
        // features the NE supports are logged.
        if (isSupportMEP)
        {
            param = Datainterface.getParam(params, "mepinfolog");
            if (param != null && param.getValue() != null)
            {
                strBuf.append('\u0020');
                strBuf.append(res.getString("mepinfo")).append(": ");
                strBuf.append(param.getValue());
            }
        }
        
        // New-style MEP logs separate east and west entries from their own *log params, not the
        // encoded mepinfo.
        if (isSupportERPSMepNew)
        {
            param = Datainterface.getParam(params, "eastmepinfolog");
            if (param != null && param.getValue() != null)
            {
                strBuf.append('\u0020');
                strBuf.append(res.getString("eastmepinfo")).append(": ");
                strBuf.append(param.getValue());
            }
            param = Datainterface.getParam(params, "westmepinfolog");
            if (param != null && param.getValue() != null)
            {
                strBuf.append('\u0020');
                strBuf.append(res.getString("westmepinfo")).append(": ");
                strBuf.append(param.getValue());
            }
        }
        
        // Internode and multifailure are logged only under the old MEP flag, even though the
        // new-MEP branches can also send them.
        if (isSupportMEP)
        {
            param = Datainterface.getParam(params, "internode");
            if (param != null && param.getValue() != null)
            {
                strBuf.append('\u0020');
                strBuf.append(res.getString("internode")).append(": ");
                strBuf.append(res.getString(new StringBuffer().append("internode").append('_').append(param.getValue()).toString()));
            }
            
            param = Datainterface.getParam(params, "multifailure");
            if (param != null && param.getValue() != null)
            {
                strBuf.append('\u0020');
                strBuf.append(res.getString("multifailure")).append(": ");
                strBuf.append(res.getString(new StringBuffer().append("multifailure").append('_').append(param.getValue()).toString()));
            }
        }
        
        if (isSupportERPSVlanList)
        {
            param = Datainterface.getParam(params, "vlanlist");
            if (param != null && param.getValue() != null)
            {
                strBuf.append('\u0020');
                strBuf.append(res.getString("vlanlist")).append(": ");
                // Decoded the same way as vlanidlist, but with vlannum as the count.
                String vlanIdListStr = parseVlanList(rowparams.getParam("vlanlist").getValue(), 
                    Integer.parseInt(rowparams.getParam("vlannum").getValue()) , 
                    4);
                strBuf.append(vlanIdListStr);
            }
        }
        
        if (isSupportSDSwitch)
        {
            param = Datainterface.getParam(params, "sdswitchstatus");
            if (param != null && param.getValue() != null)
            {
                strBuf.append('\u0020');
                strBuf.append(res.getString("sdswitchstatus")).append(": ");
                strBuf.append(res.getString(new StringBuffer().append("sdswitchstatus").append('_').append(param.getValue()).toString()));
            }
        }
        // Each field is preceded by a space, so the text has no leading or trailing separator.
        return strBuf.toString();
    }

    /**
     * Parse a hex VLAN list into a readable string, joining continuous IDs into ranges (e.g. 1-3,5)
     * @param valueStr1 - A string to be parsed
     * @param tagnum -the vlan tag number
     * @param interval - length of the parsed object
     * @return
     */
    private String parseVlanList(String valueStr1, int tagnum, int interval)
    {
        // A null or empty input gives an empty string before any parsing.
        if(valueStr1 == null || valueStr1.length() == 0){
            return "";
        }

        ArrayList<Integer> strList = new ArrayList<Integer>();
        int index =0;
        // Reads tagnum fixed-width hex groups from the start, so valueStr1 must hold at least
        // tagnum*interval characters or substring throws. For example, "0001000200030005" with
        // tagnum 4 and interval 4 gives 1, 2, 3, 5.
        for(int i = 0; i < tagnum; i++){
            int tmp = Integer.parseInt(valueStr1.substring(index, index + interval),16);

            //Exclude 0000
            if(tmp!= 0){
                strList.add(tmp);
            }
            index += interval;
        }

        //group continuous VLAN IDs
        ArrayList<ArrayList<Integer>> allLists1 = new ArrayList<ArrayList<Integer>>(); 

        ArrayList<Integer> dstlists2 = new ArrayList<Integer>();

        //Associated with continuous pathNum
        int size = strList.size(); 
        for(int i = 0; i < size; i++){
            int pathNum = strList.get(i);
            // A value that does not follow the last one in the current run by exactly 1 closes
            // that run and starts a new one. With 1, 2, 3, 5 the runs are [1,2,3] and [5]. Input
            // order is kept; values are not sorted.
            if(!dstlists2.isEmpty() && (dstlists2.get(dstlists2.size()-1)+1 != pathNum)){
                allLists1.add (dstlists2);
                dstlists2 = new ArrayList<Integer>();
                dstlists2.add(pathNum);
            }else{
                dstlists2.add(pathNum);
            }
            // The run still open after the last value is added here, since the loop only closes a
            // run when it meets a break.
            if(i == size -1){
                allLists1.add (dstlists2);
            }
        }

        // format the string
        StringBuilder strBuildererd = new StringBuilder();
        int size1 = allLists1.size();
        for(int i = 0 ; i<size1; i++){
            dstlists2 = allLists1.get(i);
            // A single-value run prints as one number, and a longer run prints as first-last.
            if(dstlists2.size() == 1){
                strBuildererd.append(",");
                strBuildererd.append(dstlists2.get(0));
            }else{
                strBuildererd.append(",");
                strBuildererd.append(dstlists2.get(0));
                strBuildererd.append("-");
                strBuildererd.append(dstlists2.get(dstlists2.size()-1));
            }
        }
        // Every entry was written with a leading comma, so the first character is dropped. For the
        // example, ",1-3,5" becomes "1-3,5".
        return (strBuildererd.toString().substring(1, strBuildererd.toString().length()));

    }

    /**
     * Format a 12-digit MAC addr as XX-XX-XX-XX-XX-XX
     * @param macAddrStr - The MAC addr
     * @return - the formatted MAC addr
     */
    public String convertMacToIpAddr(String macAddrStr)
    {
        StringBuilder sb = new StringBuilder();
        int len = MAC_ADDRESS_LEN;
        // Reads the first MAC_ADDRESS_LEN characters, so shorter input throws
        // StringIndexOutOfBoundsException.
        for (int i = 0; i < len; i++)
        {
            sb.append(macAddrStr.charAt(i));

            // Adds a dash after each pair except the last. For example, "001122334455" becomes
            // "00-11-22-33-44-55".
            if ((i + 1) % 2 == 0 && i != len - 1)
            {
                sb.append("-");
            }
        }

        return sb.toString();
    }

    /**
     * 获取操作列表，兼容版本号为2时将版本号操作调整至队列首位
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @return
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData)
    {
        // The base class builds the operation list; this override only reorders it.
        ArrayList<Operation> opers = super.getOperation(neid, subFunc, inputData, memeryData);
        int verOperIndex = -1;

        int len = opers.size();
        // The loop runs to the end, so if several version operations exist, the last one is used.
        for (int i = 0; i < len; i++)
        {
            // 寻找到版本号操作位置
            if (opers.get(i).getName().equals("NSCMD_CFG_ETHN_ERPS_SET_VER"))
            {
                verOperIndex = i;
            }
        }
        String VER2 = "2";
        // The version operation is moved only when its compatibleVersion part equals "2";
        // otherwise the order from the base class is kept.
        if (verOperIndex != -1
            && opers.get(verOperIndex).getInput().getPart("compatibleVersion").getValue().equals(VER2))
        {
            // 将版本号操作调整至队列首位
            Operation tempOper = opers.remove(verOperIndex);
            // The operation is removed and then reinserted at index 0, so the others keep their
            // relative order and the list size does not change.
            opers.add(0, tempOper);
        }

        return opers;
    }

}
