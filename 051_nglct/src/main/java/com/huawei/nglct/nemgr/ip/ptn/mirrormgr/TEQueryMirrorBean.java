/*
 * Fills in the display columns of queried mirror rows. After the device reply is converted into a
 * Datainterface, handleMessage walks each good row and adds readable names for the source and
 * observation points, a VLAN list and, where the NE supports it, the classifier rule text. Source
 * names come from board and port data for type 0, from service and UNI queries for type 1, and
 * from service and PW lookups for type 2. The VLAN list and the rule text come from extra device
 * commands sent through sendMessage. The inherited fields mirrorPortName and obsPortName keep the
 * names from the last processed row, and operationDescribtion reads them, so its text reflects
 * only an earlier handleMessage call.
 */
package com.huawei.nglct.nemgr.ip.ptn.mirrormgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.policy.TEPolicyConsts;
import com.huawei.nglct.nemgr.ip.ptn.portmirror.TEQueryPortMirrorBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

/**
 * Replaces the reply handling of the port-mirror query parent and extends its list of filtered
 * error codes.
 */
public class TEQueryMirrorBean extends TEQueryPortMirrorBean
{
    /**
     * Resource text that getRuleStr(String) uses to translate the first key of a classifier rule;
     * the file is resolved once, at construction, from the inherited neid value current at that
     * time.
     */
    private TEResourceUtil res = TEGetFilePath.getResource(neid,
            TEPolicyConsts.POLICYRES_FILEPATH);

    /**
     * Sets outputData to null and stops when conversion yields nothing. Rows are changed in place
     * through addParam, so anyone reading outputData afterward sees the added srcPointName,
     * obsPointName, vlanIDList and classifierRule columns.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);
        if (null == outputData)
        {
            return;
        }
        // This is read once per reply and gates the classifier rule lookup for every row.
        boolean isSupportClassifierRule = TESpecialAttrMgr.getInstance()
                .isNESupport(neid,
                            "TE_FUNC_PORTMIRROR",
                            "TE_ATTR_SUPPORT_CLASSIFIERRULE");
        RowParams rowParams = null;
        // The count is read once, so rows that getRuleStr appends to outputData for failed rule
        // outputs are not walked by this loop.
        int size = outputData.getBussinessParams().getRowParamsCount();
        int i = 0;
        for (i = 0; i < size; i++)
        {
            rowParams = outputData.getBussinessParams().getRowParams(i);
            // A row is handled only when it has no errors or its first error code is "0"; any
            // other row is left untouched.
            if (rowParams.getRowErrorsCount() <= 0
                    || rowParams.getRowErrors(0)
                            .getErrorMessage()
                            .getErrorcode()
                            .equalsIgnoreCase("0"))
            {
                // The mirror index is read before the source branches because it later keys the
                // VLAN query.
                String mirrorIndex = rowParams.getParam("mirrorServiceIndex")
                        .getValue();
                int srcPointType = Integer.parseInt(rowParams.getParam("srcPointType")
                        .getValue());
                // Type 0 is a physical port: srcparam1 holds the slot and srcparam3 the port
                // number.
                if (srcPointType == 0)
                {
                    int slotid = Integer.parseInt(rowParams.getParam("srcparam1")
                            .getValue());
                    String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid,
                            slotid);
                    TEBoard board = TEConfigurationDataMgr.getInstance()
                            .getBoard(neid, slotid);
                    // A missing source board gives an empty srcPointName, as for the observation
                    // board below.
                    if (board == null)
                    {
                        mirrorPortName = "";
                        rowParams.addParam("srcPointName", "");
                    }
                    else
                    {
                        String boardName = board.getBoardName();
                        String slotIdStr = String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid,
                                slotid));
                        int portid = Integer.parseInt(rowParams.getParam("srcparam3")
                                .getValue());
                        // The name reads slot, board, then port, for example slot 3, board X and
                        // port P give "3-X-P"; a nonempty subrack name is put in front below.
                        mirrorPortName = slotIdStr + '-' + boardName + '-'
                                + TEConfigurationDataMgr.getInstance()
                                        .getPortNameForPTN(neid,
                                                slotid,
                                                board.getBoardType(),
                                                portid,
                                                16)
                                ;
                        if (!"".equals(subrackName))
                        {
                            mirrorPortName = subrackName + "-" + mirrorPortName;
                        }
                        rowParams.addParam("srcPointName", mirrorPortName);
                    }
                }
                else if (srcPointType == 1)
                {
                    // Type 1 is a service source, where srcparam1 holds the service index and
                    // srcparam2 the UNI id. The name starts with the service ID and gets
                    // "-port[tagids]" for each UNI row without errors, for example
                    // "S-P1[T1]-P2[T2]". If the service query fails or returns no row, the name
                    // stays empty.
                    String serviceIndex = rowParams.getParam("srcparam1")
                            .getValue();
                    String uniID = rowParams.getParam("srcparam2")
                            .getValue();
                    StringBuffer sb = new StringBuffer();
                    Datainterface serviceInfo = getServiceInfo(neid, serviceIndex)
                            ;
                    if (serviceInfo.getErrorMessage()
                            .getErrorcode()
                            .equals("0")
                            && serviceInfo.getBussinessParams()
                                    .getRowParamsCount() > 0)
                    {
                        RowParams row = serviceInfo.getBussinessParams()
                                .getRowParams(0)
                                ;
                        sb.append(row.getParam("serviceID")
                                .getValue());
                        Datainterface uniInfo = getUniInfo(neid,
                                serviceIndex,
                                uniID);
                        int len = uniInfo.getBussinessParams()
                                .getRowParamsCount();
                        for (int j = 0; j < len; j++)
                        {
                            row = uniInfo.getBussinessParams()
                                    .getRowParams(j);
                            if (row.getRowErrorsCount() == 0)
                            {
                                sb.append('-')
                                        .append(
                                                row.getParam("portname")
                                                        .getValue());
                                sb.append('[');
                                sb.append(row.getParam("tagids")
                                        .getValue());
                                sb.append(']');
                            }
                        }
                    }
                    mirrorPortName = sb.toString();
                    rowParams.addParam("srcPointName", mirrorPortName);
                }
                else if (srcPointType == 2)
                {
                    // Type 2 is a PW source, where srcparam1 holds the service index and srcparam3
                    // the PW index. The name is the service ID, plus "-PW-" and the PW ID when
                    // getPWID returns a nonempty ID. It is empty when the service query fails.
                    String serviceIndex = rowParams.getParam("srcparam1")
                            .getValue();
                    String pwIndex = rowParams.getParam("srcparam3")
                            .getValue();
                    StringBuffer sb = new StringBuffer();
                    Datainterface serviceInfo = getServiceInfo(neid, serviceIndex)
                            ;
                    if (serviceInfo.getErrorMessage()
                            .getErrorcode()
                            .equals("0")
                            && serviceInfo.getBussinessParams()
                                    .getRowParamsCount() > 0)
                    {
                        RowParams row = serviceInfo.getBussinessParams()
                                .getRowParams(0)
                                ;
                        sb.append(row.getParam("serviceID")
                                .getValue());
                        String pwID = TEGetPWInfo.getPWID(neid,
                                subfunc,
                                pwIndex)
                                ;
                        if (!"".equals(pwID))
                        {
                            sb.append("-PW-")
                                    .append(pwID);
                        }
                    }
                    mirrorPortName = sb.toString();
                    rowParams.addParam("srcPointName", mirrorPortName);
                }
                // For every handled row the observation point is named like a type 0 source, from
                // obsPointSlotID and obsPointPortID; a missing board gives an empty obsPointName.
                int obsSlotid = Integer.parseInt(
                        rowParams.getParam("obsPointSlotID")
                                .getValue());
                String obsSubrackName = TEBoardUtil.getSubrackNameFromSlot(neid,
                        obsSlotid);
                TEBoard obsBoard = TEConfigurationDataMgr.getInstance()
                        .getBoard(neid, obsSlotid);
                String slotIdStr = String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid,
                        obsSlotid));
                if (obsBoard == null)
                {
                    rowParams.addParam("obsPointName", "");
                }
                else
                {
                    String obsBoardName = obsBoard.getBoardName();
                    int obsportid = Integer.parseInt(rowParams.getParam("obsPointPortID")
                            .getValue());
                    obsPortName = slotIdStr + '-' + obsBoardName + '-'
                            + TEConfigurationDataMgr.getInstance()
                                    .getPortNameForPTN(neid,
                                            obsSlotid,
                                            obsBoard.getBoardType(),
                                            obsportid,
                                            16)
                            ;
                    if (!"".equals(obsSubrackName))
                    {
                        obsPortName = obsSubrackName + '-' + obsPortName;
                    }
                    rowParams.addParam("obsPointName", obsPortName);
                }
                // Only type 1 sources get a VLAN list from the device; every other type shows "-".
                int srcpointtype = Integer.parseInt(
                        rowParams.getParam("srcPointType")
                                .getValue());
                String vlanIDListvar = "-";
                if (srcpointtype == 1)
                {
                    vlanIDListvar = getVlanIDList(mirrorIndex);
                }
                rowParams.addParam("vlanIDList", vlanIDListvar);
                // The rule is fetched only when the NE supports classifier rules and the row
                // already carries a classifierRule column; the fetched text is added under that
                // same name.
                if (isSupportClassifierRule && rowParams
                        .getParam("classifierRule") != null)
                {
                    String mirrorID = rowParams.getParam("mirrorServiceIndex")
                            .getValue();
                    rowParams.addParam("classifierRule", 
                                       getRuleStr(outputData, mirrorID));
                }
            }
        }
    }

    /**
     * Queries the NE for the VLAN tags of one mirror service and returns them in compact range
     * form. It returns "" when the send fails, when the first output reports a fault or when no
     * tags come back.
     */
    private String getVlanIDList(final String mirrorIndex)
    {
        String vlanIDList = "";
        ArrayList<Operation> operations = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(
                neid,
                "NSCMD_CFG_ETHN_GET_MIRRORVLANLIST");
        Input input = operation.getInput();
        input.getPart("mirrorServiceIndex")
                .setValue(mirrorIndex);
        operations.add(operation);
        // A nonzero result from sendMessage skips all parsing and leaves the list empty.
        int result = sendMessage(neid, operations);
        Output out = null;
        if (result == 0)
        {
            Operation oper = operations.get(0);
            out = oper.getOutput(0);
            if (!(out.getFault(0)
                    .getCode()).equals("0"))
            {
                return vlanIDList;
            }
            int tagnum = 0;
            String tagList = null;
            // Each output overwrites tagnum and tagList, so only the values of the last output are
            // converted.
            int len = oper.getOutputCount();
            for (int i = 0; i < len; i++)
            {
                out = oper.getOutput(i);
                tagnum = Integer.parseInt(out.getPartValue("tagnum"));
                tagList = out.getPartValue("taglist");
            }
            if (tagnum > 0)
            {
                vlanIDList = convertVlanList(tagnum, tagList);
            }
        }
        return vlanIDList;
    }

    /**
     * Reads tagnum tags from taglist, each written as 8 hex digits, and joins runs of consecutive
     * values into ranges. For tags 10, 11, 12 and 20 the text grows from "10" to "10-" and then to
     * "10-12,20". taglist must hold at least 8 times tagnum characters, or substring throws.
     */
    private String convertVlanList(int tagnum, String taglist)
    {
        StringBuffer sb = new StringBuffer();
        int perVlanLen = 8;
        int tmpVlan = 0;
        // 上一个标签
        int last_1 = -1;
        // True while the current tag extends an open run whose end value has not been written yet.
        boolean isSeries = false;
        for (int i = 0; i < tagnum; i++)
        {
            tmpVlan = Integer.parseInt(taglist.substring(i * perVlanLen,
                    perVlanLen * (i + 1)), 16);
            // 1, 第一个标签
            if (i == 0)
            {
                sb.append(tmpVlan);
                // A single tag gives just that number, for example "5".
                if (i == tagnum - 1)
                {
                    break;
                }
                last_1 = tmpVlan;
            }
            else
            {
                // A step of exactly one opens or extends a run, and the run end is written only
                // when the run breaks or the last tag is reached: 1, 2, 3 gives "1-3". A tag equal
                // to or below last_1 matches neither branch and is skipped.
                if (tmpVlan - last_1 == 1)
                {
                    if (!isSeries)
                    {
                        sb.append('-');
                        if (i == tagnum - 1)
                        {
                            sb.append(tmpVlan);
                            break;
                        }
                        isSeries = true;
                        last_1 = tmpVlan;
                    }
                    else
                    {
                        if (i == tagnum - 1)
                        {
                            sb.append(tmpVlan);
                            break;
                        }
                        last_1 = tmpVlan;
                    }
                }
                else if (tmpVlan - last_1 > 1)
                {
                    // A gap closes any open run by writing its end before the new tag, for example
                    // 20 after "10-" with last_1 at 12 gives "10-12,20". Without an open run, a
                    // gap gives a plain list such as "5,7".
                    if (isSeries)
                    {
                        sb.append(last_1)
                                .append(',');
                        sb.append(tmpVlan);
                        if (i == tagnum - 1)
                        {
                            break;
                        }
                        isSeries = false;
                        last_1 = tmpVlan;
                    }
                    else
                    {
                        sb.append(',');
                        sb.append(tmpVlan);
                        if (i == tagnum - 1)
                        {
                            break;
                        }
                        last_1 = tmpVlan;
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * Asks TEGetAvailabeUNI for the UNIs of one service through a one-row request carrying neid,
     * ethType "1", serviceIndex and vuniID, together with the inherited memeryData, user and
     * ipAddress. If the SubFunc lookup throws, the error is logged and the request still goes on
     * with a null SubFunc.
     */
    private Datainterface getUniInfo(int neid, String serviceIndex,
            String uniID)
    {
        SubFunc tmpSubFunc = null;
        try
        {
            tmpSubFunc = TECreateObjectFactory.getSubFunc(neid,
                    2180140);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger()
                    .error("get UNI subFunc exception", e);
        }
        Datainterface tmpInputData = new Datainterface();
        tmpInputData.setBussinessParams(new BussinessParams());
        RowParams row = new RowParams();
        row.addParam("neid", neid + "");
        row.addParam("ethType", "1");
        row.addParam("serviceIndex", serviceIndex);
        row.addParam("vuniID", uniID);
        tmpInputData.getBussinessParams()
                .addRowParams(row);
        TEGetAvailabeUNI getUNIBean = new TEGetAvailabeUNI();
        return getUNIBean.performBussinessProcess(neid,
                tmpSubFunc,
                tmpInputData,
                memeryData,
                user,
                ipAddress);
    }

    /**
     * Asks TEGetAvailabeService for one service through a one-row request of neid and
     * serviceIndex. As in getUniInfo, a failed SubFunc lookup is logged and a null SubFunc is
     * passed on.
     */
    private Datainterface getServiceInfo(int neid, String serviceIndex)
    {
        SubFunc tmpSubFunc = null;
        try
        {
            tmpSubFunc = TECreateObjectFactory.getSubFunc(neid,
                    2180139);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger()
                    .error("get Service subFunc exception", e);
        }
        Datainterface tmpInputData = new Datainterface();
        tmpInputData.setBussinessParams(new BussinessParams());
        RowParams row = new RowParams();
        row.addParam("neid", neid + "");
        row.addParam("serviceIndex", serviceIndex);
        tmpInputData.getBussinessParams()
                .addRowParams(row);
        TEGetAvailabeService getServiceBean = new TEGetAvailabeService();
        return getServiceBean.performBussinessProcess(neid,
                tmpSubFunc,
                tmpInputData,
                memeryData,
                user,
                ipAddress);
    }

    /**
     * Adds code 44226 to the parent's list, which is changed in place before it is returned.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList filterCode = super.getFilterErrorCodeList();
        filterCode.add(Integer.valueOf(44226));
        return filterCode;
    }

    /**
     * Builds the operation log text from the port-mirror resource file for the current language,
     * found at ip/ptn/res/portmirror_ptn/portmirrorres_<language>.ini. If either name left by the
     * last handled row is empty, the mirrorNull text is used. Otherwise the text reads
     * "<mirrorport>:<source>, <obsmirrorport>:<observation>".
     */
    protected String operationDescribtion()
    {
        StringBuffer operDesc = new StringBuffer();
        StringBuffer filePath = new StringBuffer(40);
        filePath.append("ip")
                .append(File.separator)
                .append("ptn")
                .append(File.separator)
                .append("res")
                .append(File.separator)
                .append("portmirror_ptn")
                .append(File.separator)
                .append("portmirrorres")
                .append("_")
                .append(TESysManagerBean.getInstance()
                        .getlanguage())
                .append(".ini")
                ;
        // This local res shadows the field, which points to the policy resource file instead.
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        if (mirrorPortName.isEmpty() || obsPortName.isEmpty())
        {
            operDesc.append(res.getString("mirrorNull"));
        }
        else
        {
            operDesc.append(res.getString("mirrorport"))
                    .append(':')
                    .append(mirrorPortName)
                    .append(", ")
                    .append(res.getString("obsmirrorport"))
                    .append(':')
                    .append(obsPortName)
                    ;
        }
        return operDesc.toString();
    }

    /**
     * Fetches the flow match rules of one mirror service and joins them as "{rule1}&{rule2}". Each
     * output with a nonzero fault code adds an error-only row to the passed outputData instead of
     * text. The result is "" when the send fails or no output succeeds.
     */
    private String getRuleStr(Datainterface outputData, String mirrorID)
    {
        StringBuffer rule = new StringBuffer("");
        ArrayList<Operation> operations = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(
                neid,
                "NSCMD_CFG_MIRROR_GET_FLOW_MIRROR_MATCHRULE");
        Input input = operation.getInput();
        input.getPart("mirrorServiceIndex")
                .setValue(mirrorID);
        operations.add(operation);
        int result = sendMessage(neid, operations);
        if (result == 0)
        {
            Output output = null;
            String errorCode = null;
            String ruleValue = null;
            RowParams row = null;
            // 判断是否是第一个元素
            boolean isFirst = true;
            int size = operation.getOutputCount();
            for (int i = 0; i < size; i++)
            {
                output = operation.getOutput(i);
                errorCode = output.getFault()[0].getCode();
                if (errorCode.equals("0"))
                {
                    ruleValue = filterString(output.getPartValue("classifierRule"));
                    // The "&" goes before every successful rule except the first, so failed
                    // outputs between them add no extra separator.
                    if (!isFirst)
                    {
                        rule.append("&");
                    }
                    rule.append("{");
                    rule.append(getRuleStr(ruleValue));
                    rule.append("}");
                    isFirst = false;
                }
                else
                {
                    row = new RowParams();
                    row.addRowErrors(constructErrorObj(errorCode));
                    outputData.getBussinessParams().addRowParams(row);
                }
            }
        }
        return rule.toString();
    }
    /**
     * <去除字符串的'\0'>
     * @param rule 字符串
     * @return 去除'\0'后的字符串
     */
    private String filterString(String rule)
    {
        // Everything after the first NUL is dropped as well, so "ab\0cd" becomes "ab"; a string
        // without a NUL comes back unchanged.
        String retStr = rule;
        int len = rule.length();
        for (int k = 0; k < len; k++)
        {
            if (rule.charAt(k) == '\0')
            {
                retStr = rule.substring(0, k);
                break;
            }
        }
        return retStr;
    }

    /**
     * <构造错误码对象>
     * @param errorCode 错误码
     * @return 错误码对象
     */
    private RowErrors constructErrorObj(String errorCode)
    {
        RowErrors error = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(errorCode);
        // errorCode must be a decimal integer string, or parseInt throws NumberFormatException.
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        error.setErrorMessage(errorMessage);
        return error;
    }
    
    /**
     * <匹配规则>
     * @param ruleVal 规则字符串
     * @return 规则字符串
     */
    private String getRuleStr(String ruleVal)
    {
        String colon = ":";
        // Only the part before the first colon is translated through res, and the rest is kept
        // verbatim with its colons. For example, "k:1:2" becomes the text for k followed by
        // ":1:2".
        String[] keys = ruleVal.split(colon);
        StringBuffer strbuf = new StringBuffer(res.getString(keys[0]));
        for (int i = 1; i < keys.length; i++)
        {
            strbuf.append(colon)
                .append(keys[i]);
        }
        return strbuf.toString();
    }
}
