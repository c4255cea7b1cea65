/*
 * Queries the point-to-point mode of each FAC and ACC port on one board and turns the replies into
 * sorted table rows. performBussinessProcess first looks up the AIDs and payload types of the
 * requested slots. It then filters those ports by board type, NE type and shelf type, and builds
 * one retrieve operation per remaining port. After sending the operations it passes them to
 * handleMessage, which replaces outputData with one row per answered port plus a block of error
 * rows. The two inner classes carry and order the parsed values between parsing and row building.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.rstp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TEAIDAndType;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Runs with bQueryAidAndType set, so the port AIDs and types are always fetched before any
 * retrieve command is built. bdtype and nmCurrSlotID hold the board type and NM slot of the first
 * requested slot for the rest of the call.
 */
public class TEP2PAttrQueryBean extends TETL1NEExplorerBean
{
    
    /**
     * 单板类型
     */
    private int bdtype = -1;
    
    /**
     * 单板slotid
     */
    private int nmCurrSlotID = -1;
    
    /**
     * NE type codes compared against ne.getNEType() to decide whether the T32/T64 shelf rule
     * applies.
     */
    private static final int OSN8800A = 73;
    private static final int OSN8800AII = 75;
    
    public TEP2PAttrQueryBean()
    {
        // Turns on the AID-and-type lookup branch in performBussinessProcess, which this bean
        // depends on to have aidAndTypeList filled.
        this.bQueryAidAndType = true;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.huawei.nglct.tl1.TETL1NEExplorerBean#performBussinessProcess(int,
     * com.huawei.nglct.common.functions.SubFunc,
     * com.huawei.nglct.common.datainterface.Datainterface,
     * com.huawei.nglct.common.datainterface.Datainterface, java.lang.String,
     * java.lang.String)
     */
    @Override
    @SuppressWarnings("unchecked")
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // Any exception in the steps below is logged and turns into a null return instead of an
        // output object.
        try
        {
            super.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            
            if (this.bQueryAidAndType)
            {
                // Only the first slot in this list is used for the board type and shelf type
                // lookups below, even though the port-type query is given the whole list.
                this.slotIDList = this.getSlotIDFromInputDdata(this.inputData);
                
                Object[] nmCurrSlotIDArr = this.slotIDList.toArray();
                
                this.nmCurrSlotID = (Integer) nmCurrSlotIDArr[0];
                
                if (slotIDList.size() > 0)
                {
                    // A null result means the lookup itself failed and is reported with a fixed
                    // error code. A non-null result may still carry per-slot faults.
                    this.aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDList);
                    if (null == this.aidAndTypeList)
                    {
                        outputData.setErrorMessage(TEErrorResourceUtil
                                .getErrorMessage(1090646019));
                        return this.outputData;
                    }
                    else
                    {
                        // When nothing came back and at least one fault was recorded, the fault of
                        // the first slot is turned into the error description and no commands are
                        // sent.
                        if (0 == this.aidAndTypeList.size()
                                && this.aidAndTypeList.getErrorCount() > 0)
                        {
                            if (this.aidAndTypeList.getErrorCount() > 0)
                            {
                                // 获得slotID 以供提取fault使用
                                Object[] slotIDArr = this.slotIDList.toArray();
                                int slotID = (Integer) slotIDArr[0];
                                
                                Fault fault = this.aidAndTypeList.getFaultInfo(slotID);
                                this.outputData.setErrorMessage(TEErrorResourceUtil
                                        .getErrorMessage(2, fault.getErrDesc()));
                                return this.outputData;
                            }
                        }
                    }
                }
            }
            
            // Board type drives the payload filter and the port 3/4 rules in the loop below.
            bdtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, nmCurrSlotID);
            
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            this.tl1OperList = new ArrayList<TL1Operation>();
            
            // Each map value is a list of TEAIDAndType entries, and every entry is one port AID
            // with its payload type.
            Iterator it = this.aidAndTypeList.getAidAndTypeMap().entrySet().iterator();
            TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
            // Shelf type is computed once from the first slot and reused for every port.
            String shelfType = TEBoardUtil.getTl1SubrackType(neid, ne.getNEType(), nmCurrSlotID);
            
            while (it.hasNext())
            {
                Map.Entry entry = (Map.Entry) it.next();
                List teAIDAndTypeList = (ArrayList) entry.getValue();
                
                int m = teAIDAndTypeList.size();
                
                for (int j = 0; j < m; j++)
                {
                    TEAIDAndType teAIDAndType = (TEAIDAndType) teAIDAndTypeList.get(j);
                    String mod2 = teAIDAndType.getPldType();
                    // Ports whose payload type is null, empty, "UNEQ" or "NA" get no command.
                    if (mod2 != null && !mod2.equals("UNEQ") && !mod2.equals("NA")
                            && !mod2.isEmpty())
                    {
                        // On board type 2272, payloads containing "OTU" or "ODU" are skipped. On
                        // every other board type, all payloads pass this test.
                        if ((bdtype != 2272)
                                || !(mod2.indexOf("OTU") != -1 || mod2.indexOf("ODU") != -1))
                        {
                            String aid = teAIDAndType.getAid();
                            // Field 3 of the parsed AID is the port number, compared as a string
                            // against "3" and "4".
                            String port = TETL1CommonUtil.parseAID(aid, neid)[3];
                            
                            // 此类单板的3/4端口，非FAC的不显示。
                            if (((bdtype == 2110) || (bdtype == 2109))
                                    && (port.equals("3") || port.equals("4"))
                                    && aid.indexOf("FAC") == -1)
                            {
                                continue;
                            }
                            
                            // 机框为T32\T64时，此类单板3/4端口的ACC不显示。
                            if (((ne.getNEType() == OSN8800A) || (ne.getNEType() == OSN8800AII))
                                    && (shelfType.equalsIgnoreCase("SHELF8800T32") || shelfType
                                            .equalsIgnoreCase("SHELF8800T64")))
                            {
                                if (((bdtype == 2110) || (bdtype == 2109))
                                        && (port.equals("3") || port.equals("4"))
                                        && aid.indexOf("ACC") != -1)
                                {
                                    continue;
                                }
                            }
                            
                            // 仅处理FAC和ACC类型的端口
                            if (aid.indexOf("FAC") == -1 && aid.indexOf("ACC") == -1)
                            {
                                continue;
                            }
                            
                            // Each port starts from the RTRV-FETH definition. The command code,
                            // mod1 and name are then overwritten so the request uses the port's
                            // own payload type. For example, payload type P gives the name
                            // "RTRV-P" with mod1 P. handleMessage later reads mod1 back as the
                            // row's mod2.
                            TL1Operation queryOper = definitions.getTL1Operation("RTRV-FETH");
                            InMsg input = queryOper.getInMsg();
                            input.getPart("AID").setValue(aid);
                            queryOper.setCmdCode("RTRV");
                            queryOper.setMod1(mod2);
                            queryOper.setName("RTRV-" + mod2);
                            this.tl1OperList.add(queryOper);
                        }
                        else
                        {
                            continue;
                        }
                    }// if mod2
                }// for each aid and type in list
            }// while Map.Entry
            
            // If every port was filtered out, an error with code 0 is returned and nothing is sent
            // to the NE.
            if (null == this.tl1OperList || this.tl1OperList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
                return outputData;
            }
            
            // A return of 0 means the replies are attached to the operations in tl1OperList, which
            // handleMessage then reads. Any other value becomes the error message.
            int result = this.sendMessage(neid, this.tl1OperList);
            
            if (result == 0)
            {
                handleMessage(neid, this.tl1OperList, subFunc);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            // The operation log is written whether sending succeeded or not, as long as the base
            // class asks for it.
            if (isNeedOperationlog())
            {
                this.writeLog(neid, this.subfunc, user, ipAddress, this.tl1OperList);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return this.outputData;
    }
    
    /**
     * Builds a fresh outputData, so the object created in performBussinessProcess is discarded and
     * the caller receives this one. Every reply of every operation is either an error row or a
     * parsed port.
     */
    @SuppressWarnings("unchecked")
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc)
    {
        Part aidPart;
        Part p2pAtt;
        String aid[];
        List errorDataList = new ArrayList();
        Param errorparam;
        RowParams rowparams = null;
        RowErrors errorRowparams = null;
        TL1Operation tl1Operation = null;
        OutMsg[] outs;
        OutMsg out;
        this.outputData = new Datainterface();
        this.outputData.setBussinessParams(new BussinessParams());
        
        List p2pAttrList = new ArrayList();
        
        int n = tl1OperList.size();
        for (int i = 0; i < n; i++)
        {
            tl1Operation = (TL1Operation) tl1OperList.get(i);
            outs = tl1Operation.getOutMsg();
            int m = outs.length;
            for (int j = 0; j < m; j++)
            {
                out = outs[j];
                HashMap hm = TETL1CommonUtil.getOutMsgPart(out);
                // A non-zero completion code makes an error row tagged with the NE name. The fault
                // is also attached to the operation so the later operation log can see it.
                if (out.getFault().getCompletionCode() != 0)
                {
                    String errorCode = out.getFault().getErrCode();
                    String errorinfo = out.getFault().getErrDesc();
                    ErrorMessage errorMessage = new ErrorMessage();
                    errorparam = null;
                    errorRowparams = new RowErrors();
                    errorMessage.setErrorcode(errorCode);
                    errorMessage.setErrorinfo(errorinfo);
                    errorRowparams.setErrorMessage(errorMessage);
                    TENE ne = TENEListUtils.getNEObj(neid);
                    errorparam = new Param("nename", ne.getNEName());
                    errorRowparams.addParam(errorparam);
                    errorDataList.add(errorRowparams);
                    
                    // 错误信息捕捉到数据接口后，把错误信息加入到TL1操作
                    tl1Operation.addCmdFault(out.getFault());
                }
                else
                {
                    aidPart = (Part) hm.get("AID");
                    aid = TETL1CommonUtil.parseAID(aidPart.getValue(), neid);
                    
                    String portName = "";
                    
                    // Field 0 of the parsed AID is the port kind and field 3 is the number. For
                    // example, kind "ACC" with number 3 gives "VCTRUNK3", and kind "FAC" with
                    // number 2 gives "PORT2". Any other kind leaves the name empty.
                    if (aid[0].equals("FAC"))
                    {
                        portName = "PORT" + aid[3];
                    }
                    else if (aid[0].equals("ACC"))
                    {
                        portName = "VCTRUNK" + aid[3];
                    }
                    
                    // 新建属性对象放入列表
                    TEP2PAttribute teP2PAttribute = new TEP2PAttribute();
                    teP2PAttribute.setPortName(portName);
                    // The port number must be numeric here because it is parsed to an int for
                    // sorting and for NM port conversion.
                    teP2PAttribute.setPortID(Integer.parseInt(aid[3]));
                    teP2PAttribute.setIndex(aid[0]);
                    teP2PAttribute.setAid(aidPart.getValue());
                    teP2PAttribute.setMod2(tl1Operation.getMod1());
                                     
                    p2pAtt = (Part) hm.get("PTPMODE");
                    // A null PTPMODE value is stored as an empty string, so later rows never carry
                    // null for this attribute.
                    teP2PAttribute.setPtpMode(p2pAtt.getValue() == null ? "" : p2pAtt.getValue());
                    
                    p2pAttrList.add(teP2PAttribute);
                }
            }
        }// end for i
         
        // 对即将放入table的向量进行排序
        TEP2PAttrComparator comparator = new TEP2PAttrComparator();
        // Sorting puts all ACC ports before all FAC ports, each group in ascending NE port number,
        // so table order does not depend on reply order.
        Collections.sort(p2pAttrList, comparator);
        
        // 把属性对象显示到table中
        int n1 = p2pAttrList.size();
        for (int i = 0; i < n1; i++)
        {
            TEP2PAttribute teP2PAttribute = (TEP2PAttribute) p2pAttrList.get(i);
            rowparams = new RowParams();
            rowparams.addParam(new Param("mod2", teP2PAttribute.getMod2()));
            rowparams.addParam(new Param("neid", String.valueOf(neid)));
            rowparams.addParam(new Param("AID", teP2PAttribute.getAid()));
            
            // The NM slot is derived again from each row's AID. It is then used to convert the NE
            // port number of that kind into the NM port number written as "portid".
            int slotID = TETL1CommonUtil.getNMSlotStr(teP2PAttribute.getAid(), neid);
            rowparams.addParam(new Param("portName", String.valueOf(teP2PAttribute.getPortName())));
            int portID = TETL1CommonUtil.getNMPortNOFromNEPort(teP2PAttribute.getIndex(), slotID,
                    teP2PAttribute.getPortID(), neid);
            rowparams.addParam(new Param("portid", String.valueOf(portID)));
            rowparams.addParam(new Param("slotid", String.valueOf(slotID)));
            rowparams.addParam(new Param("p2pAttri", teP2PAttribute.getPtpMode() == null ? ""
                    : teP2PAttribute.getPtpMode()));
            this.outputData.getBussinessParams().addRowParams(rowparams);
        }
        
        this.outputData.setErrorMessage(new ErrorMessage());
        // All error rows are packed into one extra RowParams placed after the data rows. The
        // overall message uses code 1 when any reply failed and code 0 otherwise.
        if (errorDataList.size() != 0)
        {
            rowparams = new RowParams();
            int y = errorDataList.size();
            for (int x = 0; x < y; x++)
            {
                rowparams.addRowErrors((RowErrors) errorDataList.get(x));
            }
            this.outputData.getBussinessParams().addRowParams(rowparams);
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                    1));
        }
        else
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                    0));
        }
        
    }
    
    /**
     * Value holder for one successfully answered port between parsing and row building. The
     * strings default to empty and portID defaults to -1 until set.
     */
    class TEP2PAttribute
    {
        private String portName = "";
        
        private int portID = -1;
        
        private String ptpMode = "";
        
        private String index = "";
        
        private String aid = "";
        
        private String mod2 = "";
        
        public String getPortName()
        {
            return portName;
        }
        
        public void setPortName(String portName)
        {
            this.portName = portName;
        }
        
        public int getPortID()
        {
            return portID;
        }
        
        public void setPortID(int portID)
        {
            this.portID = portID;
        }
        
        public String getPtpMode()
        {
            return ptpMode;
        }
        
        public void setPtpMode(String ptpMode)
        {
            this.ptpMode = ptpMode;
        }
        
        public String getIndex()
        {
            return index;
        }
        
        public void setIndex(String index)
        {
            this.index = index;
        }
        
        public String getAid()
        {
            return aid;
        }
        
        public void setAid(String aid)
        {
            this.aid = aid;
        }
        
        public String getMod2()
        {
            return mod2;
        }
        
        public void setMod2(String mod2)
        {
            this.mod2 = mod2;
        }
    }
    
    /**
     * Orders first by kind string ("ACC" before "FAC"), then by ascending port ID. Equal kind and
     * port ID return 0.
     */
    public class TEP2PAttrComparator implements Comparator
    {
        /*
         * (non-Javadoc)
         * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
         */
        @Override
        public int compare(Object o1, Object o2)
        {
            // For example, ACC port 5 against FAC port 1 returns -1 because "ACC" sorts before
            // "FAC", so the port numbers are never compared. Two FAC entries with ports 4 and 2
            // return 1.
            TEP2PAttribute fb1 = (TEP2PAttribute) o1;
            TEP2PAttribute fb2 = (TEP2PAttribute) o2;
            // 比较index字符串,都为FAC或者都为ACC 逐一比较portID
            if (fb1.getIndex().equals(fb2.getIndex()))
            {
                if (fb1.getPortID() > fb2.getPortID())
                {
                    return 1;
                }
                else if (fb1.getPortID() == fb2.getPortID())
                {
                    return 0;
                }
                return -1;
            }
            
            else if (fb1.getIndex().compareTo(fb2.getIndex()) > 0)
            {
                return 1;
            }
            
            else if (fb1.getIndex().compareTo(fb2.getIndex()) < 0)
            {
                return -1;
            }
            
            return 0;
        }
    }
}
