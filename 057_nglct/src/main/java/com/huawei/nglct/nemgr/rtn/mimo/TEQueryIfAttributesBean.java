/*
 * Queries one IF port's channel spacing, AM and ATPC settings together with the settings of the
 * ODU linked to that port, and turns the replies into a single UI row. getOperation reads slot and
 * port from the first input row and always queues the IF commands. It then queues one of two ODU
 * command sets: hop-style commands addressed by slot, port and path, or plain commands addressed
 * by the ODU slot alone, depending on an NE support flag and the IF-to-RF mapping. handleMessage
 * matches each reply to the static Cmd table by command name and copies its output parts into the
 * row, writing "/" when a command failed. It then reinterprets power and threshold values as
 * signed 16-bit numbers; the static lists are filled once and only read afterwards.
 */
package com.huawei.nglct.nemgr.rtn.mimo;

import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUBoard;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 查询IF接口属性的bean（频道间隔、AM、ATPC）及其关联ODU的属性
 */
public class TEQueryIfAttributesBean extends TENEExplorerBean
{
    /**
     * IF-side commands, queued on every request and addressed by the slotid and port taken from
     * the input row.
     */
    private static List<String> mimoIfOpers = new ArrayList<>();

    /**
     * ODU commands addressed by the ODU slot alone, used when the NE lacks IF/RF map support or
     * the mapped ODU has no path.
     */
    private static List<String> mimoOduOpers = new ArrayList<>();

    /**
     * Hop-style ODU commands addressed by slot, port and path, used only when the IF/RF map
     * reports a path ID above zero.
     */
    private static List<String> mimoModuOpers = new ArrayList<>();

    /**
     * Each Cmd holds a command name, the output part names to read and the row parameter names to
     * write, with the two arrays aligned by index so that part i is stored under name i.
     */
    private static List<Cmd> cmds = new ArrayList<>();
    
    /**
     * Row parameters whose numeric values handleMessage narrows to a signed 16-bit value before
     * display.
     */
    private static List<String> params = new ArrayList<>();
    
    /**
     * Runs once when the class loads, so every instance shares the same lists and table.
     */
    static
    {
        mimoIfOpers.add("NSCMD_PTN_CFG_GET_IF_CHANNELSPACE");
        mimoIfOpers.add("NSCMD_PTN_CFG_GET_ACM_PARAM");
        mimoIfOpers.add("NSCMD_PTN_CFG_GET_ATPC_ENABLE");
        mimoIfOpers.add("NSCMD_PTN_CFG_GET_ATPC_THRESHOLD");
        mimoIfOpers.add("NSCMD_PTN_CFG_GET_ATPC_AUTOTH_EN");

        mimoOduOpers.add("NSCMD_CFG_GET_ODU_WORK");
        mimoOduOpers.add("NSCMD_CFG_GET_ODU_MAXTSL");
        mimoOduOpers.add("NSCMD_CFG_GET_ODU_TXFREQ");
        mimoOduOpers.add("NSCMD_CFG_GET_ODU_TXPOWER");
        mimoOduOpers.add("NSCMD_CFG_GET_ODU_TRSPACING");
        
        mimoModuOpers.add("NSCMD_RTN_CFG_GET_ODU_CHN_WORK_HOP");
        mimoModuOpers.add("NSCMD_RTN_CFG_GET_ODU_CHN_MAX_TXPOWER");
        mimoModuOpers.add("NSCMD_RTN_CFG_GET_ODU_CHN_TXFREQ_HOP");
        mimoModuOpers.add("NSCMD_RTN_CFG_GET_ODU_CHN_TXPOWER_HOP");
        mimoModuOpers.add("NSCMD_RTN_CFG_GET_ODU_CHN_TRSPACING_HOP");

        // A single part maps to a single row name; the ODU and hop variants further down reuse the
        // same row names so either branch fills the same UI fields.
        cmds.add(new Cmd("NSCMD_PTN_CFG_GET_IF_CHANNELSPACE",
                new String[]
                {"W32PORT_ATTR_CHANNELSPACE"},
                new String[]
                {"bandwidth"}));
        // Four parts map to four row names in the same order, e.g. W32PORT_ATTR_MANUALMODE lands
        // in "manualAm".
        cmds.add(new Cmd("NSCMD_PTN_CFG_GET_ACM_PARAM",
                new String[]
                {"W32PORT_ATTR_ACMENABLESTATUS", "W32PORT_ATTR_ENSURECALMODE",
                        "W32PORT_ATTR_ALLCALMODE", "W32PORT_ATTR_MANUALMODE"},
                new String[]
                {"amState", "guaranteedAm", "fullAm",
                        "manualAm"}));
        cmds.add(new Cmd("NSCMD_PTN_CFG_GET_ATPC_ENABLE",
                new String[]
                {"W32PORT_ATTR_ATPC_ENABLE"},
                new String[]
                {"enable"}));
        cmds.add(new Cmd("NSCMD_PTN_CFG_GET_ATPC_THRESHOLD",
                new String[]
                {"W32PORT_ATTR_ATPC_UPTHRESHOLD", "W32PORT_ATTR_ATPC_LOWERTHRESHOLD"},
                new String[]
                {"highth", "lowth"}));
        cmds.add(new Cmd("NSCMD_PTN_CFG_GET_ATPC_AUTOTH_EN",
                new String[]
                {"W32PORT_ATTR_ATPC_AUTOTH_EN"},
                new String[]
                {"thenable"}));
        
        // Plain ODU commands; their row names match the hop commands below, so handleOpreationData
        // needs no branch logic.
        cmds.add(new Cmd("NSCMD_CFG_GET_ODU_WORK",
                new String[]
                {"W32BRD_ATTR_WORKSTATUS"},
                new String[]
                {"muteState"}));
        cmds.add(new Cmd("NSCMD_CFG_GET_ODU_MAXTSL",
                new String[]
                {"W32BRD_ATTR_MAXTRANSMITPOWER"},
                new String[]
                { "maxtxpower" }));
        cmds.add(new Cmd("NSCMD_CFG_GET_ODU_TXFREQ",
                new String[]
                {"W32BRD_ATTR_TRANSMITFRE"},
                new String[]
                {"txfre"}));
        cmds.add(new Cmd("NSCMD_CFG_GET_ODU_TXPOWER",
                new String[]
                {"W32BRD_ATTR_TRANSMITPOWER"},
                new String[]
                {"txpower"}));
        cmds.add(new Cmd("NSCMD_CFG_GET_ODU_TRSPACING",
                new String[]
                { "W32BRD_ATTR_TRINTERVAL" },
                new String[]
                { "trspace" }));
        cmds.add(new Cmd("NSCMD_RTN_CFG_GET_ODU_CHN_WORK_HOP",
                new String[]
                {"W32BRD_ATTR_WORKSTATUS"},
                new String[]
                {"muteState"}));
        cmds.add(new Cmd("NSCMD_RTN_CFG_GET_ODU_CHN_MAX_TXPOWER",
                new String[]
                {"W32BRD_ATTR_MAXTRANSMITPOWER"},
                new String[]
                { "maxtxpower" }));
        cmds.add(new Cmd("NSCMD_RTN_CFG_GET_ODU_CHN_TXFREQ_HOP",
                new String[]
                {"W32BRD_ATTR_TRANSMITFRE"},
                new String[]
                {"txfre"}));
        cmds.add(new Cmd("NSCMD_RTN_CFG_GET_ODU_CHN_TXPOWER_HOP",
                new String[]
                {"W32BRD_ATTR_TRANSMITPOWER"},
                new String[]
                {"txpower"}));
        cmds.add(new Cmd("NSCMD_RTN_CFG_GET_ODU_CHN_TRSPACING_HOP",
                new String[]
                { "W32BRD_ATTR_TRINTERVAL" },
                new String[]
                { "trspace" }));
        
        // Only max power, transmit power and the two ATPC thresholds get the signed 16-bit
        // reinterpretation; frequency and spacing values pass through unchanged.
        params.add("maxtxpower");
        params.add("txpower");
        params.add("highth");
        params.add("lowth");
    }
    
    /**
     * Returns the IF operations first, then the ODU operations; a command name that the factory
     * cannot create is skipped without error.
     */
    @Override
    public ArrayList getOperation(final int neid, SubFunc subFunc,
            final Datainterface inputData, Datainterface memeryData)
    {
        List<String> operNames = new ArrayList<>();
        ArrayList opers = new ArrayList();
        List<String> oduoperNames = new ArrayList<>();

        Operation op = null;

        // Only the first input row is read, and it must carry "slotid" and "port" parameters.
        RowParams rp = inputData.getBussinessParams().getRowParams(0);

        String soltID = rp.getParam("slotid").getValue();
        String portID = rp.getParam("port").getValue();
        
        operNames.addAll(mimoIfOpers);
        
        //IF接口其它相关参数
        for (String qxName : operNames)
        {
            op = TECreateObjectFactory.getOperation(neid, qxName);

            if (null != op)
            {
                // Each IF command is aimed at the same slot and port the user selected.
                op.getInput().getPart("slotid").setValue(soltID);
                op.getInput().getPart("port").setValue(portID);

                opers.add(op);
            }
        }
        
        //ODU
        final TENE ne = TENEListMgr.getInstance().getNE(neid);
        // The device type derived from the NE type lets the equipment description compute which
        // ODU slot belongs to this IF slot and port.
        int neType = ne.getNEType();
        int devType = TEGetNEDomainVersion.getInstance()
                .getDevType(neType);
        
        // Slot and port must be decimal strings; parseInt throws NumberFormatException otherwise.
        int ifslotid = Integer.parseInt(soltID);
        int portid = Integer.parseInt(portID);
        // Computed up front but used only by the two plain ODU branches.
        int oduslotid = TEEquipmentDescription.getInstance()
                .getIFRelateODUSlot(devType, ifslotid, portid);
        
        // Decides whether the ODU is located through the IF/RF map or through the fixed equipment
        // slot relation.
        boolean isSupportQueryIFRFMap = TESpecialAttrMgr.getInstance()
                .isNESupport(neid, "TE_FUNC_RTN_CFG_HOPMGR",
                "ATTR_NE_SUPPORT_QUERY_IF_RF_MAP");
        
        if (isSupportQueryIFRFMap)
        {
            // If the map has no entry for this port, no ODU operations are added at all and the
            // reply holds only IF values.
            TEIFODUBoard ifOduBoard = TEIFODUCommonBean.getIFODUSlotMap(neid,
                    ifslotid, portid);
            
            if (ifOduBoard != null)
            {
                //判断odu是否在组网中
                if (ifOduBoard.getOduPathID() > 0)
                {
                    oduoperNames.addAll(mimoModuOpers);
                    
                    for (String qxName:oduoperNames)
                    {
                        op = TECreateObjectFactory.getOperation(neid, qxName);
                        
                        if (null != op)
                        {
                            // Slot, port and path all come from the map entry, not from the IF
                            // input, because the ODU may sit elsewhere.
                            op.getInput().getPart("slotid").setValue(String.valueOf(ifOduBoard.getOduSlotID()));
                            op.getInput().getPart("port").setValue(String.valueOf(ifOduBoard.getOduPortID()));
                            op.getInput().getPart("path").setValue(String.valueOf(ifOduBoard.getOduPathID()));

                            opers.add(op);
                        }
                    }
                }
                else//odu不在组网中
                {
                    oduoperNames.addAll(mimoOduOpers);
                    
                    for (String qxName:oduoperNames)
                    {
                        op = TECreateObjectFactory.getOperation(neid, qxName);
                        
                        if (null != op)
                        {
                            // Plain ODU commands need only the slot computed from the equipment
                            // relation.
                            op.getInput().getPart("slotid").setValue(String.valueOf(oduslotid));
                            
                            opers.add(op);
                        }
                    }
                }
            }
        }
        else//不支持查询IF与射频的映射关系
        {
            oduoperNames.addAll(mimoOduOpers);
            
            for (String qxName:oduoperNames)
            {
                op = TECreateObjectFactory.getOperation(neid, qxName);
                
                if (null != op)
                {
                    op.getInput().getPart("slotid").setValue(String.valueOf(oduslotid));
                    
                    opers.add(op);
                }
            }
        }
        
        // The raw list is later passed back as operationList to handleMessage.
        return opers;
    }

    /**
     * 填充界面参数
     */
    @Override
    public void handleMessage(int neid,ArrayList operationList, SubFunc subfunc,ArrayList filterErrorCodeList)
    {
        // Rebuilds the output with one row and error code 0, so individual command failures show
        // only as "/" values and not as an overall error.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        RowParams rowparams = new RowParams();
        outputData.getBussinessParams().addRowParams(rowparams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        // Must run before the conversion loop, which reads the parameters this call adds.
        handleOpreationData(neid,operationList,rowparams);
        
        // A parameter can be absent when its command was skipped or its part was missing, hence
        // the null check.
        for (String param : params)
        {
        	if (null != rowparams.getParam(param))
            {
            	String transmitpower =  rowparams.getParam(param).getValue();
            	
            	 // Skips the "/" failure marker and empty values; any other non-numeric text makes
            	 // BigInteger throw NumberFormatException.
            	 if(!transmitpower.equals("/") && !transmitpower.equals(""))
                 {
                	// Example: "65526" becomes int 65526, and the short cast keeps the low 16
                	// bits, giving -10; a value beyond int range first loses its high bits in
                	// intValue.
                	BigInteger b=new BigInteger(transmitpower);
                	int temp=b.intValue();
        			short value = (short)temp;
        			rowparams.getParam(param).setValue(String.valueOf(value));
                 }
            }
        }
        
    }
    
    /**
     * These queries write no operation log entry.
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }
    
    /**
     * 填充信息，设置错误码
     */
    private void handleOpreationData(final int neid,List<Operation> operationList, RowParams rowparams)
    {
        // Uses only the first output of each operation and the first Cmd whose name matches;
        // operations with no Cmd entry add nothing to the row.
        Operation oper = null;
        Output output = null;
        Iterator<Operation> it = operationList.iterator();

        while (it.hasNext())
        {
            oper = it.next();
            // An operation with an empty output array would throw here.
            output = oper.getOutput()[0];

            for (Cmd cmd : cmds)
            {
                if (oper.getName().equals(cmd.getCmdname()))
                {
                    setPartValue(neid,output, rowparams, cmd);
                    break;
                }
            }
        }
    }

    /**
     * 设置OUTPUT PART的值
     */
    private void setPartValue(final int neid,Output output, RowParams rowparams, Cmd cmd)
    {
        // Reads only the first fault; code "0" counts as success, while a null or non-zero code
        // marks every mapped parameter as "/". A non-numeric code makes parseInt throw.
        String errorCode = output.getFault(0).getCode();
        String value = null;

        if (errorCode != null && Integer.parseInt(errorCode) == 0)
        {
            for (int i = 0; i < cmd.getCmdoutputname().length; i++)
            {
                value = output.getPartValue(cmd.getCmdoutputname()[i]);

                // A missing output part leaves that row parameter unset instead of writing "/".
                if (value != null )
                {
                    rowparams.addParam(cmd.getOutputname()[i], value);
                }
            }
        }
        else
        {
            for (int i = 0; i < cmd.getCmdoutputname().length; i++)
            {
                // The "/" marker is what handleMessage skips before its numeric conversion.
                rowparams.addParam(cmd.getOutputname()[i], "/");
            }
        }
    }
}
