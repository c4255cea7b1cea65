/*
 * Serves the query side of the element attribute screen. getOperation turns the request into
 * protocol operations and, for elements with the DPS detach switch capability, appends a query for
 * that switch. handleMessage then fills in the replies: for V8 hosts it fetches the memo through
 * an OSGi NETCONF service, adds four built operations with gateway and baud-rate values from the
 * cached element object, and converts everything into outputData. It then adds the DPS status to
 * row 0, collapses one error code and cleans names in every row. getSinleDetailInfo builds its log
 * text from row 0 of that outputData, so handleMessage must run first.
 */
package com.huawei.nglct.nemgr.ngwdm.neattribute;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.Iv8NetconfOperForSingle;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * 功能描述:网元属性识图逻辑处理
 */
public class TENEAttribute extends TECommonWriteLogBean
{
    /**
     * These are the parameter names under which the four operations built in handleMessage publish
     * their values, so each converted row exposes them under these keys.
     */
    private static final String GNG_TYPE_PARAM = "gnetype";
    private static final String GNG_ADDRESS_PARAM = "gneAddress";
    private static final  String GNG_PORT_PARAM = "gnePort";
    private static final String BAUD_RATE_PARAM = "baudRate";
    
    /* (non Javadoc)
     * @see com.huawei.nglct.cbb.AbstractCommonBean#getOperation(int, com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface, com.huawei.nglct.common.datainterface.Datainterface)
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        ArrayList operationList = new ArrayList();
        try
        {
            operationList = TEDataConverter.convertToOperation(subFunc, inputData, neid);
        }
        catch (Exception e)
        {
            // Any conversion failure returns null rather than a partial list, and the DPS switch
            // query below is not appended.
            TELogFactory.getNormalLogger().error("TENEAttribute.getOperation fail!",e);
            return null;
        }
        
        // This is the same capability check that handleDpsSwitchStatus uses, keyed by the function
        // name and the attribute name.
        if(TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_NE_ATTRIBUTE", "OTN_ATTR_SUPPORT_DPSDETACHSWITCH"))
        {
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_DPSDETACHSWITCH_EN");
            operationList.add(operation);
        }
        
        return operationList;
    }
    
    /* (non Javadoc)
     * @see com.huawei.nglct.cbb.AbstractCommonBean#handleMessage(int, java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // 1 获取网元备注
        if (TESysManagerBean.getInstance().isV8Ver(TENEListMgr.getInstance().getNE(neid).getHostVersion()))
        {
            // For V8 hosts the memo reply is overwritten with a value fetched through the NETCONF
            // service; neMemo stays empty if the service returns no rows.
            String neMemo = "";
            for (int i = 0; i < operationList.size(); i++)
            {
                Operation operation = (Operation) operationList.get(i);
                if (operation.getName().trim().equals("NSCMD_CFG_GET_NE_MEMO"))
                {
                    // 采用服务获取
                    BundleContext context = FrameworkUtil.getBundle(Iv8NetconfOperForSingle.class)
                            .getBundleContext();
                    // If no service is registered, the memo operation keeps whatever the element
                    // replied.
                    ServiceReference ref = context.getServiceReference(Iv8NetconfOperForSingle.class.getName());
                    if (ref != null)
                    {
                        Iv8NetconfOperForSingle netconfService = (Iv8NetconfOperForSingle) context.getService(ref);
                        // 获取msg,<?>对泛型一无所知
                        Result<?> err = netconfService.sendQueryNeMemo(neid);
                        // Only a successful result whose object is a List is used; any other
                        // outcome leaves the operation untouched.
                        if (err.isSucess() && err.getResultObj() instanceof List)
                        {
                            @SuppressWarnings("unchecked")
                            List<Map<String, String>> res = (List<Map<String, String>>) err.getResultObj();
                            Iterator iterator = res.iterator();
                            // Only the first row's neMemo entry is read and any further rows are
                            // ignored; a row without that key yields null.
                            if (iterator.hasNext())
                            {
                                Map<String, String> map = (Map<String, String>) iterator.next();
                                neMemo = map.get("neMemo");
                            }
                            // Setting fault code 0 marks the operation as succeeded, so the
                            // converter takes the memo placed in its first part.
                            if (operation.getOutput() != null && operation.getOutput()[0].getFault() != null)
                            {
                                operation.getOutput()[0].getFault()[0].setCode("0");
                                operation.getOutput()[0].getPart()[0].setValue(neMemo);
                            }                            
                        }
                    }
                }
            }
        }
        
        // The element is asked to query its attributes before its getters are read below, so the
        // built operations reflect that query.
        TENEListMgr.getInstance().getNE(neid).queryNEAttribute();
        
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // Each gateway or link value is wrapped as its own operation with one output, one named
        // part and a code-0 fault, so the converter treats it like a successful reply; the same
        // Fault object is attached to all four.
        Operation operation = new Operation();
        operation.setInput(new Input());
        Output output = new Output();
        Part part = new Part();
        Fault fault = new Fault();
        fault.setCode("0");
        //设置网关地址
        part.setName(GNG_ADDRESS_PARAM);
        part.setValue(neObj.getNEGWAddress());
        output.addPart(part);
        operation.addOutput(output);
        output.addFault(fault);
        operationList.add(operation);
        //设置网关类型
        operation = new Operation();
        operation.setInput(new Input());
        output = new Output();
        
        part = new Part();
        part.setName(GNG_TYPE_PARAM);
        // The gateway type is numeric on the element object and is stored as text;
        // getSinleDetailInfo later parses it back to pick the IP, ISO or serial label.
        part.setValue(String.valueOf(neObj.getNEGWType()));
        output.addPart(part);
        output.addFault(fault);
        operation.addOutput(output);
        operationList.add(operation);
        //设置网关端口
        operation = new Operation();
        operation.setInput(new Input());
        output = new Output();
        
        part = new Part();
        part.setName(GNG_PORT_PARAM);
        part.setValue(neObj.getPort());
        output.addPart(part);
        operation.addOutput(output);
        output.addFault(fault);
        operationList.add(operation);
        
        //设置波特率
        operation = new Operation();
        operation.setInput(new Input());
        output = new Output();
        
        part = new Part();
        part.setName(BAUD_RATE_PARAM);
        part.setValue(neObj.getBaudRate());
        output.addPart(part);
        operation.addOutput(output);
        output.addFault(fault);
        operationList.add(operation);
        
        // All replies, including the four appended ones, are converted into outputData, and the
        // codes from getFilterErrorCodeList are passed to the converter.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, getFilterErrorCodeList());
        
        // This must come after conversion because it writes into row 0 of outputData.
        handleDpsSwitchStatus(operationList, outputData);
        
        //处理错误码37926
        if(!outputData.getErrorMessage().getErrorcode().equals("0"))
        {
            // On an overall error, if the first row error of row 1 carries 37926, that code's
            // message becomes the overall message and every row error of row 1 is removed.
            BussinessParams bussinessParams = outputData.getBussinessParams();
            RowParams rowparams = bussinessParams.getRowParams(1);
            RowErrors rowErrors = rowparams.getRowErrors(0);
            if(rowErrors.getErrorMessage().getErrorcode().equals(String.valueOf(37926)))
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(37926));
                // 根据要删除的RowErrors 对象删除
                for (int i = rowparams.getRowErrorsCount() -1; i >= 0; i--)
                {
                    rowparams.removeRowErrors(rowparams.getRowErrors(i));    
                }
            }
        }
        
        //对网元名称进行倒转义
        removeInvalidXMLCharForNeName();
    }
    
    
    // 将第一条回包中的DPS开关状态补充到第一行结果中
    private void handleDpsSwitchStatus(ArrayList operationList, Datainterface outputData)
    {
        // Elements without this capability get no dpsSwitchStatus in row 0, and the detail text
        // then omits it.
        if(TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_NE_ATTRIBUTE", "OTN_ATTR_SUPPORT_DPSDETACHSWITCH"))
        {
            if(operationList.size() > 0)
            {
                Operation oper = (Operation)operationList.get(0);
                if(oper.getOutputCount() > 0)
                {
                    // The status is read from the first output of the first operation in the list
                    // and is copied into row 0 only when that part exists.
                    if(null != oper.getOutput(0).getPart("dpsSwitchStatus"))
                    {
                        outputData.getBussinessParams().getRowParams(0).addParam("dpsSwitchStatus", oper.getOutput(0).getPart("dpsSwitchStatus").getValue());
                    }
                }
            }
        }
    }
    
    // 去除网元名称中的无效XML字符,并补充设备类型名称
    private void removeInvalidXMLCharForNeName()
    {
        // In each row, a null or empty neName is replaced with the cached element name; otherwise
        // invalid XML characters are stripped. A non-empty deviceType is mapped through the domain
        // device type to a display name, which is added as deviceTypeName when it is non-empty.
        int size = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < size; i++)
        {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
            Param neNameParam = rowParams.getParam("neName");
            if(neNameParam.getValue() == null || neNameParam.getValue().equals(""))
            {//网元名称为空时使用网元对象的名称
                TENE ne = TENEListMgr.getInstance().getNE(neid);
                neNameParam.setValue(ne.getNEName());
            }else{
                neNameParam.setValue(TEStringUtils.removeInvalidXMLChar(neNameParam.getValue()));
            }
            Param deviceTypeParam = rowParams.getParam("deviceType");
            if (deviceTypeParam != null && deviceTypeParam.getValue()!= null && !deviceTypeParam.getValue().equals(""))
            {
                //添加设备类型名称devicetypename     
                int devType = TEGetNEDomainVersion.getInstance().getDevType(Integer.parseInt(deviceTypeParam.getValue()));
                String typeName = TEEquipmentDescription.getInstance().getTypeName(devType);
                
                if (typeName != null && !typeName.equals(""))
                {
                    rowParams.addParam(new Param("deviceTypeName", typeName));
                }
            } 
        }
    }
    
    /**
     * This always reports true to the logging base class.
     */
    protected boolean isSingletonLog()
    {
        return true;
    }
    
    /*
     * 功能描述:用于过滤在单网元成功，而查询所有网元属性为失败的错误码(non Javadoc)
     * @see com.huawei.nglct.cbb.log.TECommonWriteLogBean#getFilterErrorCodeList()
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on every call, so a caller may change it without affecting later
        // calls.
        ArrayList errList = new ArrayList();
        
        errList.add(37898);
        
        errList.add(38737);
        
        return errList;
    }
    
    /**
     * Builds a semicolon-separated line of label:value pairs from row 0 of outputData, with labels
     * taken from an ini resource chosen by the current language.
     */
    public String getSinleDetailInfo(RowParams[] rParamsArr)
    {
        StringBuffer strBuf = new StringBuffer();
        StringBuffer filePath = new StringBuffer();
        int logicNeId = TEConfigurationDataMgr.getInstance().getNEID(neid);
        // The logical ID is split into its high and low 16 bits and shown as "eid-baseid"; for
        // example, 131075 % 65536 = 3 and (131075 - 3) / 65536 = 2, which gives "2-3".
        String neidShow = ((logicNeId - logicNeId % 65536) / 65536) + "-"
                + logicNeId % 65536;
        // The path is made of ngwdm, a separator, the profile path, neattribute, a separator,
        // neattrres_ plus the language and .ini, and TEGetFilePath resolves it for this element.
        filePath.append("ngwdm")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("neattribute")
                .append(File.separator)
                .append("neattrres_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid,filePath);
        
        strBuf.append(res.getString("NEID")).append(":").append(neidShow).append(";");
        
        RowParams rowparm = outputData.getBussinessParams().getRowParams(0);
        //设备类型
        StringBuffer devtpFilePath = new StringBuffer();
        devtpFilePath.append(TEPathManager.RESOURCE_PROFILE_PATH)
        .append(File.separator)
        .append("devicetype.ini");
        
        TEResourceUtil devptRes =TEResourceUtil.getInstance(devtpFilePath.toString());
        // The raw deviceType value itself is the key looked up in devicetype.ini.
        String devicetype = devptRes.getString(rowparm.getParam("deviceType").getValue());
        strBuf.append(res.getString("deviceType")).append(":").append(devicetype).append(";");
        
        strBuf.append(res.getString("baseid")).append(":").append(logicNeId % 65536).append(";");
        strBuf.append(res.getString("eid")).append(":").append((logicNeId - logicNeId % 65536) / 65536).append(";");
        //设备名称
        strBuf.append(res.getString("neName")).append(":");
        // An empty name falls back to NE(eid-baseid), built with the same 16-bit split as
        // neidShow.
        if (!rowparm.getParam("neName").getValue().trim().equals(""))
        {
            strBuf.append(rowparm.getParam("neName").getValue().trim()).append(";");
        }
        else
        {
            strBuf.append("NE(").append(logicNeId / 65536).append("-").append(logicNeId % 65536).append(");");
        }

        //网元备注
        strBuf.append(res.getString("neMeno")).append(":");
        // The memo is read under the key neMeno, the same key TESetNEAttribute reads when setting
        // it; an empty memo is shown as a dash.
        if (!rowparm.getParam("neMeno").getValue().trim().equals(""))
        {
            strBuf.append(rowparm.getParam("neMeno").getValue().trim()).append(";");
        }
        else
        {
            strBuf.append("-").append(";");
        }
        
        //机框类型
        strBuf.append(res.getString("shelfType")).append(":");
        StringBuffer shelfTypeStr = new StringBuffer();
        // The shelf label is looked up under a key built from the raw value, such as shelftype[5]
        // for a value of 5.
        shelfTypeStr.append("shelftype[").append(rowparm.getParam("shelfType").getValue()).append("]");
        strBuf.append(res.getString(shelfTypeStr.toString())).append(";");

        strBuf.append(res.getString("gnetype")).append(":");
        String gnetypeStr = "-";
        // gnetype holds the number written by handleMessage; 1, 2 and 3 select the IP, ISO and
        // serial gateway labels, any other number shows a dash, and a non-numeric value throws
        // NumberFormatException.
        switch (
                Integer.parseInt(rowparm.getParam("gnetype").getValue())
                ) 
        {
        case 1:
            gnetypeStr = res.getString("ipGate");
            break;
    case 2:
            gnetypeStr = res.getString("isoGate");
            break;
    case 3:
            gnetypeStr = res.getString("serialGate");
            break;
    default:
            gnetypeStr = "-";
            break;
        }
        strBuf.append(gnetypeStr).append(";");
        
        strBuf.append(res.getString("gneAddress")).append(":")
                .append(rowparm.getParam("gneAddress").getValue()).append(";");
        strBuf.append(res.getString("gnePort")).append(":")
                .append(rowparm.getParam("gnePort").getValue());
        
        // The DPS status appears only when handleDpsSwitchStatus added it, and its label uses the
        // key dpsSwitch_ plus the raw value, for example dpsSwitch_1.
        if(null != rowparm.getParam("dpsSwitchStatus"))
        {
            strBuf.append(";").append(res.getString("dpsSwitchStatus")).append(":").append(res.getString("dpsSwitch_" + rowparm.getParam("dpsSwitchStatus").getValue()));
        }
        
        return strBuf.toString();
    }
}
