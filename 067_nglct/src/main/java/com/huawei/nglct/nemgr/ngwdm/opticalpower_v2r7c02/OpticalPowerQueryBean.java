/*
 * Builds and post-processes queries of per-port optical power and power alarm thresholds for one
 * board of a network element. performBussinessProcess records the requested report type and
 * renames power attributes for some boards, then hands off to the base query bean.
 * filterOperationList rewrites the threshold operations and replaces the current-performance
 * template with one clone per port and path; setQXData builds the object parameter string of each
 * clone. On reply, handleMessage runs getOperationList to keep only optical-power events for the
 * queried port, converts the operations to rows, drops empty or irrelevant rows, and turns raw
 * tenths into decimals or "/". The fields boardType, reptype and opticalPowerObjectSupportPathFlag
 * carry state from the request stage to the reply stage.
 */
package com.huawei.nglct.nemgr.ngwdm.opticalpower_v2r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.ServiceTypeRowDataProcessor;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class OpticalPowerQueryBean extends TEGenCfgQueryBean {

    /**
     * Board type codes collected in RTNDOMIN_NEWPERFID_BDTYPES. setQXData compares them with the
     * boardType field, not its own parameter, so filterOperationList must have stored the board
     * type first.
     */
    private static final int BDTYPE_SLB2EG4 = 3530;
    private static final int BDTYPE_SLB2EX1 = 3529;
    private static final int BDTYPE_SLE2MXXI5 = 3549;
    private static final int BDTYPE_SL91EM6 = 3552;
    private static final int BDTYPE_SL91EX1F = 4097;
    private static final int BDTYPE_SLN1MEX1 = 3566;
    private static final int BDTYPE_SLN1MEG3 = 3582;
    private static final int BDTYPE_SLN1SEX1 = 3570;
    private static final int BDTYPE_SLM1MEG3 = 3575;
    private static final int BDTYPE_SLD4EM10 = 4108;

    /**
     * Performance event ids for input and output power. getOperationList keeps an output only when
     * its peid is one of these, one of the sum or EDTPL events, or the peak or valley event; every
     * other output is removed.
     */
    private static final int INPOWER_EVENT = 203;
    private static final int SDH_INPOWER_EVENT = 107;

    private static final int OUTPOWER_EVENT = 200;
    private static final int SDH_OUTPOWER_EVENT = 104;
    private static final int SUM_INPOWER_EVENT = 212;
    private static final int SUM_OUTPOWER_EVENT = 215;
    private static final int EDTPL_OUTPOWER_EVENT = 123;
    /**
     * These equal Integer.MAX_VALUE and Integer.MIN_VALUE. They are added to INVALID_VALUES so
     * that saturated readings show as "/".
     */
    private static final int FILTER_MAX = 2147483647;
    private static final int FILTER_MIN = -2147483648;

    /**
     * Threshold readings equal to one of these are shown as "/" by convertFloatValue, not as a
     * number.
     */
    private static final int SDH_LOW_INVALID_VALUE = -32768;
    private static final int SDH_HIGH_INVALID_VALUE = 32768;
    private static final int SDH_HIGH_INVALID_VALUE_NEW = 32767;

    /**
     * Operation names matched in filterOperationList and getOperationList. Only the _1
     * current-data operation is expanded per port and later parsed as performance data.
     */
    private static final String NSCMD_PER_GET_CURDATA_NEW = "NSCMD_PER_GET_CURDATA_1";
    private static final String NSCMD_CFG_GET_ALM_TH = "NSCMD_CFG_GET_ALM_TH";
    private static final String NSCMD_CFG_GET_ALM_TH_OOP = "NSCMD_CFG_GET_ALM_TH_OOP";
    private static final String NSCMD_CFG_GET_ALM_TH_RANGE = "NSCMD_CFG_GET_ALM_TH_RANGE";
    private static final String NSCMD_CFG_GET_ALM_TH_CFP = "NSCMD_CFG_GET_ALM_TH_CFP";

    /**
     * Stored by filterOperationList and read later by setQXData and handleMessage. Until
     * filterOperationList has run it stays 0, which matches none of the board-type checks.
     */
    private int boardType = 0;
    /**
     * Set to true by setQXData when any queried port has a path above 1. When it stays false,
     * handleMessage removes the "path" column from every row.
     */
    private boolean opticalPowerObjectSupportPathFlag = false;

    /**
     * Report type written into NSCMD_CFG_GET_ALM_TH as reptype and into NSCMD_CFG_GET_ALM_TH_RANGE
     * as pfmid. It keeps "144" when the request row has no reptype parameter.
     */
    String reptype = "144";

    /**
     * Raw values that convertFloatValue replaces with "/". The set is filled once in the static
     * block and only read afterwards.
     */
    private static final Set<Integer> INVALID_VALUES = new HashSet<>();
    private static final Set<Integer> RTNDOMIN_NEWPERFID_BDTYPES = new HashSet<>();
    /**
     * Attribute ids answered by isNeedExpandOperObj. It only tests membership, so an id missing
     * here gets false.
     */
    private static final Set<String> EXPAND_ATTRIBUTES = new HashSet<>();

    /**
     * Fixed reptype for the OOP threshold query. Unlike the other threshold queries, it ignores
     * the reptype given in the request.
     */
    private static final String ISOOP = "145";
    /**
     * Event ids for the current peak and valley input power. getOperationList accepts them only
     * when the operation's input carries the matching attribute part.
     */
    private static final int PEAK_INPOWER_CUR = 15382;
    private static final int VALLEY_INPOWER_CUR = 15385;
    /**
     * Reptype put into NSCMD_CFG_GET_ALM_TH_CFP when the board supports lane alarm thresholds.
     */
    private static final String TH_LANEIOP_REPTYPE = "15892";
    

    static {
        INVALID_VALUES.add(SDH_LOW_INVALID_VALUE);
        INVALID_VALUES.add(SDH_HIGH_INVALID_VALUE);
        INVALID_VALUES.add(SDH_HIGH_INVALID_VALUE_NEW);
        INVALID_VALUES.add(FILTER_MAX);
        INVALID_VALUES.add(FILTER_MIN);

        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MININPOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MAXINPOW");

        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MININPOWHIGH");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MININPOWLOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MAXINPOWHIGH");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MAXINPOWLOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MAXOUTPOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_MINOUTPOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_GET_INPWR");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_GET_OUTPWR");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_CFPMININPOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_CFPMAXINPOW");

        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_CFPMAXINPOWHIGH");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_CFPMAXINPOWLOW");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_CFPMININPOWHIGH");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_CFPMININPOWLOW");

        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_PEAK_INPOWER_CUR");
        EXPAND_ATTRIBUTES.add("W32PORT_ATTR_VALLEY_INPOWER_CUR");

        //这些板卡使用新性能event查询输入/输出光功率
        RTNDOMIN_NEWPERFID_BDTYPES.add(BDTYPE_SLB2EG4);
        RTNDOMIN_NEWPERFID_BDTYPES.add(BDTYPE_SLB2EX1);
        RTNDOMIN_NEWPERFID_BDTYPES.add(BDTYPE_SLE2MXXI5);
        RTNDOMIN_NEWPERFID_BDTYPES.add(BDTYPE_SL91EM6);
        RTNDOMIN_NEWPERFID_BDTYPES.add(BDTYPE_SL91EX1F);
        RTNDOMIN_NEWPERFID_BDTYPES.add(BDTYPE_SLN1MEX1);
        RTNDOMIN_NEWPERFID_BDTYPES.add(BDTYPE_SLN1MEG3);
        RTNDOMIN_NEWPERFID_BDTYPES.add(BDTYPE_SLN1SEX1);
        RTNDOMIN_NEWPERFID_BDTYPES.add(BDTYPE_SLM1MEG3);
        RTNDOMIN_NEWPERFID_BDTYPES.add(BDTYPE_SLD4EM10);
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // Only the first row of the request is read. It must exist, and filterAttr also needs a
        // slotid parameter in it.
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        Param param = rowParams.getParam("reptype");
        if (param != null) {
            // Stored in the instance field that filterOperationList copies into the threshold
            // operations.
            this.reptype = param.getValue();
        }
        // Renaming happens before the base call, so the base bean works with the renamed attribute
        // values.
        filterAttr(neid, rowParams);
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    @Override
    protected void filterOperationList(List operationList, int slotid, int boardType) {
        try {
            // Kept in a field because setQXData and handleMessage do not receive the board type by
            // the same route.
            this.boardType = boardType;
            TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
            // On boards with dynamic ports, only logical ports that exist are queried.
            // existPortList stays empty for other boards, where it is never consulted.
            boolean isDynBD = mgr.isDynPortBoardType(neid, boardType);
            ArrayList existPortList = new ArrayList();

            //判断是否动态查询端口类型
            if (isDynBD) {
                existPortList = TEQueryLogicPort.getLogicPortList(neid, slotId, boardType);
            }

            Operation curDataOper = null;
            Iterator iter = operationList.iterator();
            List list = new ArrayList();
            // Both flags come from per-board capability settings. The first suppresses rewriting
            // the reptype or pfmid of the normal threshold queries; the second enables the lane
            // reptype for CFP thresholds.
            boolean isNotSupportSetReg = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_CFG_WDM_PM", "OTN_OPTICALPOWER_NOTSUPPORT_SETREGTYPE");
            boolean isSupportAlarmThLANE = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_CFG_WDM_PM", "OTN_ATTR_SUPPORT_ALARMTH_LANE");
            while (iter.hasNext()) {
                Operation tempOper = (Operation) iter.next();
                curDataOper = tempOper;

                //并行速率查询
                if (isSupportAlarmThLANE && NSCMD_CFG_GET_ALM_TH_CFP.equals(tempOper.getName())) {
                	if(curDataOper.getInput().getPart("reptype") != null){
                		curDataOper.getInput().getPart("reptype").setValue(TH_LANEIOP_REPTYPE);
                	}
                }
                
                if (NSCMD_PER_GET_CURDATA_NEW.equals(tempOper.getName())) {
                    // The clones built here carry the objpara, peid and objtype of one port and
                    // path each. They go into list and are added to operationList only after the
                    // loop.
                    specialProcessWithCMDPERCURDATA(list, slotid, boardType, curDataOper);
                    // The template performance operation is removed and replaced by the per-port
                    // clones gathered in list, which are appended after the loop so the iterator
                    // is not disturbed. The checks below are skipped for it.
                    iter.remove();
                    continue;
                }
                // With isNotSupportSetReg true, the template's own reptype and pfmid stay as they
                // are.
                if (NSCMD_CFG_GET_ALM_TH.equals(tempOper.getName()) && !isNotSupportSetReg) {
                	if(curDataOper.getInput().getPart("reptype") != null) { 
                		curDataOper.getInput().getPart("reptype").setValue(this.reptype);
                	}
                }

                if (NSCMD_CFG_GET_ALM_TH_RANGE.equals(tempOper.getName()) && !isNotSupportSetReg) {
                	if(curDataOper.getInput().getPart("pfmid") != null) {
                		curDataOper.getInput().getPart("pfmid").setValue(this.reptype);
                	}
                }
                //OOP门限查询
                if(NSCMD_CFG_GET_ALM_TH_OOP.equals(tempOper.getName())){
                	if(curDataOper.getInput().getPart("reptype") != null) {
	                   curDataOper.getInput().getPart("reptype").setValue(ISOOP);
	             	}
                }
                    
                // These checks apply to every remaining operation on a dynamic-port board. Each
                // one needs a numeric "port" input part, because parseInt would throw otherwise,
                // and the catch below would then end the filtering.
                if (isDynBD) {
                    Input input = tempOper.getInput();

                    if (input.getPart("port") != null) {
                        int portid = Integer.parseInt(input.getPart("port").getValue());

                        // Port 0 denotes a board-level operation. It is kept without checking the
                        // port list or the port type.
                        if (0 == portid) {
                            continue;
                        }

                        //判断实际端口是否包含在动态端口中,如果不存在,则移除该操作
                        if (!existPortList.contains(portid)) {
                            // iter.remove is used rather than operationList.remove, so the
                            // iteration can go on without a ConcurrentModificationException.
                            iter.remove();
                            continue;
                        }

                        //判断实际端口类型
                        int portType = TEPortModelConfigurationDataMgr.getInstance().getCachePortType(
                                neid, slotId, portid);

                        //空口类型查询线路侧属性组,移除该操作
                        if ((2 == portType) || (0 == portType)) {
                            iter.remove();
                        }
                    }
                }
            }

            // Skipped when an exception is thrown above. In that case the template may already be
            // removed while none of its clones are added.
            operationList.addAll(list);
        } catch (Exception e) {
            // Exceptions are logged at info level and not rethrown, so the caller goes on with
            // whatever the list holds.
            TELogFactory.getNormalLogger().info("Error:" + e.getMessage());
        }
    }

    protected void specialProcessWithCMDPERCURDATA(List list, int slotid, int boardType, Operation curDataOper) {
        // Each call adds clones only when the attribute was requested. A request for both input
        // and output power therefore produces two sets of per-port operations.
        setAttrIdQx(list,slotid, boardType, curDataOper, "W32PORT_ATTR_INPUTPOWER");
        setAttrIdQx(list,slotid, boardType, curDataOper, "W32PORT_ATTR_OUTPUTPOWER");
        //W32PORT_ATTR_PEAK_INPOWER_CUR、W32PORT_ATTR_VALLEY_INPOWER_CUR对应的event为15382/15385
        setAttrIdQx(list,slotid, boardType, curDataOper, "W32PORT_ATTR_PEAK_INPOWER_CUR");
        setAttrIdQx(list,slotid, boardType, curDataOper, "W32PORT_ATTR_VALLEY_INPOWER_CUR");
    }

    public void setAttrIdQx(List list, int slotid, int boardType, Operation curDataOper, String attrId) {
        // attrIdList is the inherited list of requested attribute ids. An attribute that was not
        // requested adds nothing.
        if (attrIdList.contains(attrId)) {
            // The template is cloned so that the attribute part is added to a copy.
            // getOperationList later tells from this part which kind of power the operation asked
            // for.
            Operation oper = (Operation) curDataOper.clone();
            Part part = new Part();
            part.setName(attrId);
            part.setValue(null);
            part.setType("int");
            part.setLength(2);
            oper.getInput().addPart(part);
            // setQXData clones oper again for each port and path. This copy serves only as the
            // template for those clones.
            setQXData(list, oper, slotid, boardType, attrId);
        }
    }

    private void setQXData(List operationList, Operation oper, int slotid, int boardType, String attrId) {
        // The NE must be known here, because getNEType is called on it without a null check.
        // getSupportPortList, in contrast, returns null for an unknown NE.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // Defaults for NEs outside the RTN900 domain: event 0, object type 119 and parameter
        // length 6. The peak and valley attributes keep event 0 on any NE.
        String peidvar = "0";
        String objtypevar = "119";
        String paralenvar = "6";
        
        //RTN900 nm需要查询口功率的objectType为172
        if (TENEConfigurationDataMgr.getInstance().isRTN900DomainNEByType(neObj.getNEType())) {
            //这些板卡使用新性能event查询输入/输出光功率
            if (RTNDOMIN_NEWPERFID_BDTYPES.contains(this.boardType)) {
                // On boards in the set, input uses event 203 and output uses 200. The other boards
                // use 107 and 104, and peak or valley leaves peid at "0".
                if ("W32PORT_ATTR_INPUTPOWER".equals(attrId)) {
                    peidvar = String.valueOf(INPOWER_EVENT);
                } else if ("W32PORT_ATTR_OUTPUTPOWER".equals(attrId)) {
                    peidvar = String.valueOf(OUTPOWER_EVENT);
                }
            } else {
                if ("W32PORT_ATTR_INPUTPOWER".equals(attrId)) {
                    peidvar = String.valueOf(SDH_INPOWER_EVENT);
                } else if ("W32PORT_ATTR_OUTPUTPOWER".equals(attrId)) {
                    peidvar = String.valueOf(SDH_OUTPOWER_EVENT);
                }
            }

            // An RTN900 domain NE uses object type 172 with a five-byte parameter, whatever the
            // board.
            objtypevar = "172";
            paralenvar = "5";
        }

        Input input = oper.getInput();

        Part part = input.getPart("peid");
        part.setValue(peidvar);

        part = input.getPart("period");
        // period, reserve and the fields below are set on the shared template. Every clone made
        // later in this method copies them.
        part.setValue("1");

        part = input.getPart("reserve");
        part.setValue("255");

        part = input.getPart("objtype");
        part.setValue(objtypevar);

        part = input.getPart("paralen");
        part.setValue(paralenvar);

        boolean isSDHLineBoard = TEConfigurationDataMgr.getInstance().isSDHLineBoard(neid, slotid);

        // This overrides the RTN900 values: SDH line boards always use object type 84 with four
        // bytes, unless the custom setting below applies.
        if (isSDHLineBoard) {
            //线路板查询sdh的属性时,objectType要为84
            input.getPart("objtype").setValue("84");
            input.getPart("paralen").setValue("4");
        }

        //按板卡配置自定义objtype和paralen
        List<String> customObjInfo = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotid, "TE_FUNC_CFG_WDM_PM", "OTN_ATTR_SUPPORT_CUSTOM_OBJTYPE_ONINPUTOPPOWER");

        // The custom setting takes priority over everything above. It needs at least two entries:
        // entry 0 is the object type and entry 1 is the parameter length.
        if (!customObjInfo.isEmpty()) {
            input.getPart("objtype").setValue(customObjInfo.get(0));
            input.getPart("paralen").setValue(customObjInfo.get(1));
        }

        // The slot prefix of objpara. getOperationList later reads the first four characters of
        // objpara back as the slot.
        String slotneid = TEAlmObjTypeMgr.convertNMToNEHexString(slotid);
        List portnolist = getSupportPortList(neid, slotid, attrId);
        // No clone is added when the NE, the board, its model, the attribute or its port list is
        // missing. For that attribute the template is then simply dropped.
        if (portnolist == null)
            return;
        // Holds the port+path strings already emitted. It stops two ports from producing the same
        // objpara twice.
        List list = new ArrayList();

        for (int i = 0, len = portnolist.size(); i < len; i++) {
            TEGenCfgPortAttribute tmp = (TEGenCfgPortAttribute) portnolist.get(i);
            int portid = tmp.getPort(); //从列表中取出当前端口
            int pathid = tmp.getPath();

            // Entries with port 0 or path 0 are skipped, so only real port and path pairs are
            // queried.
            if (portid > 0 && pathid > 0) {
                if (pathid > 1) {
                    opticalPowerObjectSupportPathFlag = true;
                }

                String sportid = Integer.toHexString(portid);
                //pathid格式化为4位16进制
                String spathid = "0000" + Integer.toHexString(pathid);
                spathid = spathid.substring(spathid.length() - 4);

                //RTN900网元侧group端口查询的时候，路径号不传
                if ((TENEConfigurationDataMgr.getInstance().isRTN900DomainNEByType(neObj.getNEType()) && !isSDHLineBoard)
                || TESpecialAttrMgr.getInstance().isCPNotSupport(neid, slotid, "TE_FUNC_CFG_WDM_PM", "NOTSUPPORT_PATH_ONOPPOWER")) {
                    // On RTN900 domain NEs other than SDH line boards, or where the board does not
                    // support a path, the path is dropped and the port is padded to four hex
                    // digits instead, so the port takes the room the path would have used.
                    spathid = "";
                    // Example: port 31 gives "1f", so "00001f".substring(2) yields "001f".
                    sportid = ("0000" + sportid).substring(sportid.length());
                }
                
                //Objpara的y字段由端口号与路号拼接成16进制值，路号占两个字节
                    if (sportid.length() == 1) {
                        // A single hex digit is padded to two, so port 3 gives "03" and port 31
                        // gives "1f".
                        sportid = "0" + sportid;
                    }

                    if (pathid == 0) {
                        sportid = sportid + "0001"; //路径号默认传1
                    } else {
                        // Example: port 3 with path 2 gives "030002". When the path was dropped
                        // above, the result is just the four-digit port, such as "0003".
                        sportid = sportid + spathid;
                    }

                // When the path is dropped, several paths of one port give the same string. They
                // collapse into a single query.
                if (!list.contains(sportid)) {
                    list.add(sportid);
                    part = input.getPart("objpara");

                    // Layout: slot, then "FF", then port and path. Cutting to paralen*2 characters
                    // keeps the whole string for paralen 6 and drops trailing characters for
                    // shorter lengths. For example, paralen 4 keeps only slot, "FF" and the
                    // two-digit port.
                    String objparaValue = slotneid + "FF" + sportid;
                    int actParaLen = Integer.valueOf(input.getPart("paralen").getValue());
                    part.setValue(objparaValue.substring(0, actParaLen * 2));

                    // A clone is stored because oper is reused and its objpara is overwritten on
                    // the next port. Without the clone every entry would show the last port.
                    operationList.add(oper.clone());
                }
            }
        }
    }

    /**
     * Returns the model's ports for the attribute after applying the board-mode and dynamic-port
     * filters, sorted. Returns null when any lookup fails, and the caller then adds no operations.
     */
    private List getSupportPortList(int neid, int slotid, String attrId) {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if (null == neObj) {
            return null;
        }

        TEBoard boardObj = neObj.getBoard(slotid);
        if (null == boardObj) {
            return null;
        }

        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardObj.getBoardType());
        if (null == genCfgModel) {
            return null;
        }

        TEGenCfgAttribute attrObj = genCfgModel.getAttrFromId(attrId);
        if (null == attrObj) {
            
            //属性不存在时改用W32PORT_ATTR_GET_INPWR/W32PORT_ATTR_GET_OUTPWR
            if (attrId.equals("W32PORT_ATTR_INPUTPOWER")) {
                attrId = "W32PORT_ATTR_GET_INPWR";
            }

            if (attrId.equals("W32PORT_ATTR_OUTPUTPOWER")) {
                attrId = "W32PORT_ATTR_GET_OUTPWR";
            }

            attrObj = genCfgModel.getAttrFromId(attrId);
            if (null == attrObj) {
                return null;
            }
        }

        List portList = attrObj.getPortList();
        if (portList == null) {
            return null;
        }
        // The filters below remove entries, so they work on a copy rather than on the port list
        // held by the board model.
        portList = new ArrayList(portList);
        getUsablePortAccordingToBoardMode(neid, slotid, boardObj.getBoardType(), portList);
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        boolean isDynBD = mgr.isDynPortBoardType(neid, boardObj.getBoardType());

        if (isDynBD) {
            ArrayList tmpPortList = new ArrayList();
            ArrayList existPortList = TEQueryLogicPort.getLogicPortList(neid, slotid, boardObj.getBoardType());

            for (Object obj : portList) {
                TEGenCfgPortAttribute port = (TEGenCfgPortAttribute) obj;

                //获取实际端口的类型
                int portType = TEPortModelConfigurationDataMgr.getInstance().getCachePortType(
                        neid, slotid, port.getPort());

                //线路侧或空口,移除
                if ((2 == portType) || (0 == portType)) {
                    continue;
                }
                if (existPortList.contains(port.getPort())) {
                    tmpPortList.add(port);
                }
            }

            portList = tmpPortList;
        }

        // The elements must be Comparable, or Collections.sort throws ClassCastException. The
        // sorted order sets the order of the per-port operations.
        Collections.sort(portList);

        return portList;
    }

    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList) {
        // The raw operations are reshaped first, so the converter sees slotid, port, path and
        // power parts on each output.
        getOperationList(neid, operationList);
        this.outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

        RowParams rowParams = null;
        if (this.outputData.getBussinessParams().getRowParamsCount() > 0) {
            rowParams = this.outputData.getBussinessParams().getRowParams(0);
            // The first row is dropped when it has fewer than ten parameters, regardless of its
            // content.
            if (10 > rowParams.getParamCount()) {
                this.outputData.getBussinessParams().removeRowParams(0);
            }
        }

        // The loop runs backwards, so removing row i does not shift rows that have not been
        // visited yet.
        for (int i = this.outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
            rowParams = this.outputData.getBussinessParams().getRowParams(i);

            if ((rowParams.getParamCount() == 0) || ((rowParams.getParam("slotid") != null) && rowParams.getParam("slotid").getValue().equals("0"))
                    || (rowParams.getParam("port") == null) || ((rowParams.getParam("port") != null) && rowParams.getParam("port").getValue().equals("0"))) {
                // Rows that carry errors are kept even when they have no slot or port, so the
                // error still reaches the caller.
                if (rowParams.getRowErrorsCount() == 0) {
                    this.outputData.getBussinessParams().removeRowParams(i);
                }

                continue;
            }

            // A row is dropped when it holds none of the requested attributes and has no error.
            if (!checkRowParams(rowParams) && (rowParams.getRowErrorsCount() == 0)) {
                this.outputData.getBussinessParams().removeRowParams(i);
            } else {
                if (!opticalPowerObjectSupportPathFlag && (null != rowParams.getParam("path"))) {
                    rowParams.removeParam(rowParams.getParam("path"));
                }

                if ((null != rowParams.getParam("startTime"))) {
                    rowParams.removeParam(rowParams.getParam("startTime"));
                }

                // Each listed attribute, where present, is turned from tenths into a decimal
                // string or "/". The power values written in getOperationList are already decimals
                // and are not in this list.
                convertFloatValue(rowParams, "W32PORT_ATTR_MININPOW");
                convertFloatValue(rowParams, "W32PORT_ATTR_MAXINPOW");
                convertFloatValue(rowParams, "W32PORT_ATTR_MINOUTPOW");
                convertFloatValue(rowParams, "W32PORT_ATTR_MAXOUTPOW");
                convertFloatValue(rowParams, "W32PORT_ATTR_MININPOWLOW");
                convertFloatValue(rowParams, "W32PORT_ATTR_MININPOWHIGH");
                convertFloatValue(rowParams, "W32PORT_ATTR_MAXINPOWLOW");
                convertFloatValue(rowParams, "W32PORT_ATTR_MAXINPOWHIGH");
                convertFloatValue(rowParams, "W32PORT_ATTR_CFPMININPOW");
                convertFloatValue(rowParams, "W32PORT_ATTR_CFPMAXINPOW");
                convertFloatValue(rowParams, "W32PORT_ATTR_CFPMININPOWHIGH");
                convertFloatValue(rowParams, "W32PORT_ATTR_CFPMININPOWLOW");
                convertFloatValue(rowParams, "W32PORT_ATTR_CFPMAXINPOWHIGH");
                convertFloatValue(rowParams, "W32PORT_ATTR_CFPMAXINPOWLOW");
                convertFloatValue(rowParams, "W32PORT_ATTR_CFPMAXOUTPOW");
                convertFloatValue(rowParams, "W32PORT_ATTR_CFPMINOUTPOW");
                convertFloatValue(rowParams, "W32PORT_ATTR_PUMP_OPMIN");
                convertFloatValue(rowParams, "W32PORT_ATTR_PUMP_OPMAX");
                convertFloatValue(rowParams, "W32PORT_ATTR_GET_INPWR");
                convertFloatValue(rowParams, "W32PORT_ATTR_GET_OUTPWR");
                // Renaming happens after the conversion above, so the values are already decimals
                // under their new names. Boards flagged as not supporting the performance query
                // keep the configuration names.
                if( !TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_PM", "W32PORT_ATTR_OPTICALPOWER_NOT_SUPPORT_PERFORMANCE")) {
                    //将配置属性查询到的光功率改名为输入/输出光功率
                    if (null != rowParams.getParam("W32PORT_ATTR_GET_INPWR")) {
                        rowParams.getParam("W32PORT_ATTR_GET_INPWR").setName("W32PORT_ATTR_INPUTPOWER");
                    }
                    if (null != rowParams.getParam("W32PORT_ATTR_GET_OUTPWR")) {
                        rowParams.getParam("W32PORT_ATTR_GET_OUTPWR").setName("W32PORT_ATTR_OUTPUTPOWER");
                    }
                }
                
                //需要添加port type字段的板卡
                if(TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_PM", "OTN_ATTR_NEED_QUERY_PORTTYPE")) {
                    // Both parameters are parsed as integers. Rows without them were removed above
                    // unless they carry errors, and such a row would make parseInt or getParam
                    // fail here.
                    int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
                    int port = Integer.parseInt(rowParams.getParam("port").getValue());
                    // 获取逻辑端口类型
                    int portType = ServiceTypeRowDataProcessor.getLogiPortType(neid, slotid, port);                                  
                    rowParams.addParam(new Param("portType", String.valueOf(portType)));
                }
 
            }
        }
    }

    /**
     * Turns a raw reading in tenths into a decimal string. For example, "-123" becomes "-12.3";
     * null parameters and values already "/" are left alone.
     */
    private void convertFloatValue(RowParams rowParams, String attrId) {
        Param param = rowParams.getParam(attrId);
        if((null == param) || param.getValue().equals("/")){
            return;
        }
        String value = param.getValue();
        // BigInteger accepts values beyond the int range, and intValue keeps only the low 32 bits.
        // A non-numeric value throws NumberFormatException.
        int intValue = new BigInteger(value).intValue();

        // Example: 32767 matches SDH_HIGH_INVALID_VALUE_NEW and shows as "/".
        if (INVALID_VALUES.contains(intValue)) {
            //无效值显示为/
            param.setValue("/");

            return;
        }

        float floatValue = intValue / 10.0f;
        param.setValue("" + floatValue);
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // Fault codes that getOperationList resets to 0 when an operation is left with no outputs.
        // A new list is built on every call.
        ArrayList<Integer> errorCodeList = new ArrayList<>();

        errorCodeList.add(38410);
        errorCodeList.add(38429);
        errorCodeList.add(38662);
        errorCodeList.add(38671);
        errorCodeList.add(38722);
        errorCodeList.add(38434);
        errorCodeList.add(38737);
        errorCodeList.add(38754);
        errorCodeList.add(39172);
        errorCodeList.add(39170);
        errorCodeList.add(38751);
        errorCodeList.add(38752);
        errorCodeList.add(38664);

        return errorCodeList;
    }

    /**
     * Reshapes each current-data operation in place. Outputs for other events or ports are
     * removed, the kept ones gain slot, port, path and decimal power parts, and an operation left
     * empty gets a placeholder output with "/" values.
     */
    private void getOperationList(int neID, ArrayList operationList) {
        Operation operation = null;
        Output output = null;
        Part part = null;
        // These values are declared outside the loops, so they carry over from an earlier output
        // whenever a later output lacks the part that sets them.
        long peValue = 0;
        int peid = 0;
        int slotid = 0;
        int port = 0;
        int path = 1;
        int inSlotId = 0;
        int inPort = 0;
        int inpath = 1;
        ArrayList filterErrorCode = getFilterErrorCodeList();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);

        if (null == operationList) {
            return;
        }

        for (int i = 0, len = operationList.size(); i < len; i++) {
            operation = (Operation) operationList.get(i);

            if (NSCMD_PER_GET_CURDATA_NEW.equals(operation.getName())) {
                Input input = operation.getInput();

                if (input.getPart("objpara") != null) {
                    // objpara is read as characters in the layout built by setQXData. Characters
                    // 0–3 give the slot, characters 4–5 (the "FF") are skipped, and characters 6–7
                    // give the port.
                    byte[] objByte = input.getPart("objpara").getValue().getBytes();
                    byte[] temp = new byte[4];
                    System.arraycopy(objByte, 0, temp, 0, 4);
                    inSlotId = TEAlmObjTypeMgr.convertSlotidFromBytes(temp);

                    temp = new byte[2];
                    System.arraycopy(objByte, 4, temp, 0, 2);

                    temp = new byte[2];
                    System.arraycopy(objByte, 6, temp, 0, 2);

                    inPort = IOStreamConvertor.readPositiveShort(temp, 0);

                    // For RTN900 domain NEs with at least ten characters, the port is read again
                    // from four characters (6–9), matching the four-digit port written there.
                    if ((objByte.length >= 10) && TENEConfigurationDataMgr.getInstance().isRTN900DomainNEByType(neObj.getNEType())) {
                        temp = new byte[4];
                        System.arraycopy(objByte, 6, temp, 0, 4);

                        inPort = TEAlmObjTypeMgr.convertSlotidFromBytes(temp);
                    }

                    // With at least twelve characters, characters 8–11 are read as the path.
                    // Otherwise the path stays at its default of 1.
                    if (objByte.length >= 12) {
                        temp = new byte[4];
                        System.arraycopy(objByte, 8, temp, 0, 4);

                        inpath = IOStreamConvertor.readPositiveInt(temp, 0);
                    }
                }

                // getOutputCount is evaluated on every pass, so it follows the removals made
                // inside the loop.
                for (int j = 0; j < operation.getOutputCount(); j++) {
                    output = operation.getOutput(j);

                    Part[] partArr = output.getPart();

                    for (int k = 0, len2 = partArr.length; k < len2; k++) {
                        if (TEPfmUtility.validatePart(partArr[k], "peValue")) {
                            String value = partArr[k].getValue();
                            peValue = getPvalue(value);
                        } else if (TEPfmUtility.validatePart(partArr[k], "peid")) {
                            peid = Integer.parseInt(partArr[k].getValue());
                        } else if (TEPfmUtility.validatePart(partArr[k], "objpara")) {
                            // Parsed the same way as the input objpara above. The two results are
                            // compared below to discard outputs for another port.
                            byte[] objByte = partArr[k].getValue().getBytes();
                            byte[] temp = new byte[4];
                            System.arraycopy(objByte, 0, temp, 0, 4);
                            slotid = TEAlmObjTypeMgr.convertSlotidFromBytes(temp);

                            temp = new byte[2];
                            System.arraycopy(objByte, 4, temp, 0, 2);

                            temp = new byte[2];
                            System.arraycopy(objByte, 6, temp, 0, 2);

                            port = IOStreamConvertor.readPositiveShort(temp, 0);

                            //RTN900DE需要拼接为4个字节
                            if ((objByte.length >= 10) && TENEConfigurationDataMgr.getInstance().isRTN900DomainNEByType(neObj.getNEType())) {
                                temp = new byte[4];
                                System.arraycopy(objByte, 6, temp, 0, 4);

                                port = TEAlmObjTypeMgr.convertSlotidFromBytes(temp);
                            }

                            if (objByte.length >= 12) {
                                temp = new byte[4];
                                System.arraycopy(objByte, 8, temp, 0, 4);

                                path = IOStreamConvertor.readPositiveInt(temp, 0);
                            }
                        }
                    }

                    if ((peid != INPOWER_EVENT) && (peid != OUTPOWER_EVENT) && (peid != SDH_INPOWER_EVENT)
                    && (peid != SDH_OUTPOWER_EVENT) && (peid != SUM_INPOWER_EVENT) && (peid != SUM_OUTPOWER_EVENT)
                    && (peid != EDTPL_OUTPOWER_EVENT) && (peid != PEAK_INPOWER_CUR) && (peid != VALLEY_INPOWER_CUR)) {
                        operation.removeOutput(j);
                        // The index is stepped back after a removal, so the output that moved into
                        // slot j is not skipped.
                        j--;

                        continue;
                    }

                    // Port 0 means the reply named no port; such an output is kept.
                    if ((port != 0) && (port != inPort)) {
                        operation.removeOutput(j);
                        j--;

                        continue;
                    }

                    // These parts become the slotid, port and path columns that handleMessage
                    // filters on.
                    part = new Part();
                    part.setName("slotid");
                    part.setType("int");
                    part.setValue((slotid) + "");
                    output.addPart(part);

                    part = new Part();
                    part.setName("port");
                    part.setType("int");
                    part.setValue((port) + "");
                    output.addPart(part);

                    part = new Part();
                    part.setName("path");
                    part.setType("int");
                    part.setValue((path) + "");
                    output.addPart(part);

                    float inputPower;
                    float outputPower;
                    long powerValue = peValue;
                    // The attribute part added by setAttrIdQx decides the kind of power: an input
                    // event is used only when the operation asked for input power.
                    if (((peid == INPOWER_EVENT) || (peid == SDH_INPOWER_EVENT) || (peid == SUM_INPOWER_EVENT)) && (null != input.getPart("W32PORT_ATTR_INPUTPOWER"))) {
                        inputPower = powerValue / 10.0f;

                        // On these four board types the summed input event is discarded rather
                        // than shown as input power.
                        if (((2308 == boardType) || (2836 == boardType) || (2946 == boardType) || (2875 == boardType)) && (SUM_INPOWER_EVENT == peid)) {
                            operation.removeOutput(j);
                            j--;
                        } else {
                            // The part is added the first time and overwritten afterwards, so an
                            // output never has two input power parts.
                            if (null == output.getPart("W32PORT_ATTR_INPUTPOWER")) {
                                part = new Part();
                                part.setType("int");
                                part.setLength(2);
                                part.setName("W32PORT_ATTR_INPUTPOWER");
                                part.setValue((inputPower) + "");
                                output.addPart(part);
                            } else {
                                output.getPart("W32PORT_ATTR_INPUTPOWER").setValue((inputPower) + "");
                            }
                        }
                    } else if (((peid == OUTPOWER_EVENT) || (peid == SDH_OUTPOWER_EVENT) || (peid == SUM_OUTPOWER_EVENT) || (peid == EDTPL_OUTPOWER_EVENT))
                            && (null != input.getPart("W32PORT_ATTR_OUTPUTPOWER"))) {
                        outputPower = powerValue / 10.0f;

                        // On board type 935 the summed output event leaves the output in place but
                        // writes no output power value.
                        if ((935 != boardType) || (SUM_OUTPOWER_EVENT != peid)) {
                            if (null == output.getPart("W32PORT_ATTR_OUTPUTPOWER")) {
                                part = new Part();
                                part.setType("int");
                                part.setLength(2);
                                part.setName("W32PORT_ATTR_OUTPUTPOWER");
                                part.setValue((outputPower) + "");
                                output.addPart(part);
                            } else {
                                output.getPart("W32PORT_ATTR_OUTPUTPOWER").setValue((outputPower) + "");
                            }
                        }
                    }
                    else if ((peid == PEAK_INPOWER_CUR) && (null != input.getPart("W32PORT_ATTR_PEAK_INPOWER_CUR"))) {
                    	setOutputAttrValue(output, powerValue, "W32PORT_ATTR_PEAK_INPOWER_CUR");
                    }
                    else if ((peid == VALLEY_INPOWER_CUR) && (null != input.getPart("W32PORT_ATTR_VALLEY_INPOWER_CUR"))) {
                    	setOutputAttrValue(output, powerValue, "W32PORT_ATTR_VALLEY_INPOWER_CUR");
                    }
                    else {
                        operation.removeOutput(j);
                        j--;
                    }
                }

                // output still refers to the last output examined, even if it was removed. So an
                // operation whose outputs were all filtered gets one placeholder, while an
                // operation that never had outputs gets none.
                if ((operation.getOutputCount() == 0) && (null != output)) {
                    //过滤的错误码置为0，属性值显示为/
                    Output outputtemp = (Output) output.clone();

                    // getFault(0) assumes the cloned output has at least one fault. Resetting a
                    // listed code to 0 lets the row show "/" instead of an error.
                    if (filterErrorCode.contains(Integer.valueOf(outputtemp.getFault(0).getCode()))) {
                        outputtemp.getFault(0).setCode("0");
                    }

                    operation.addOutput(outputtemp);

                    part = new Part();
                    part.setName("slotid");
                    part.setType("int");
                    part.setValue(inSlotId + "");
                    outputtemp.addPart((Part) part.clone());
                    // The same slot, port and path are written to the input as well, so the row
                    // built from this operation keeps its identity.
                    input.addPart((Part) part.clone());

                    part = new Part();
                    part.setName("port");
                    part.setType("int");
                    part.setValue(inPort + "");
                    outputtemp.addPart((Part) part.clone());
                    input.addPart((Part) part.clone());

                    part = new Part();
                    part.setName("path");
                    part.setType("int");
                    part.setValue(inpath + "");
                    outputtemp.addPart((Part) part.clone());
                    input.addPart((Part) part.clone());

                    // Only attributes the operation requested get "/". An operation for input
                    // power therefore shows no output power column.
                    setInputAndOutputValueWhenNull(input, outputtemp, "W32PORT_ATTR_INPUTPOWER");
                    setInputAndOutputValueWhenNull(input, outputtemp, "W32PORT_ATTR_OUTPUTPOWER");
                    setInputAndOutputValueWhenNull(input, outputtemp, "W32PORT_ATTR_PEAK_INPOWER_CUR");
                    setInputAndOutputValueWhenNull(input, outputtemp, "W32PORT_ATTR_VALLEY_INPOWER_CUR");
                }
            }
        }
    }

    private void setOutputAttrValue(Output output, long powerValue, String attrId) {
        // Example: a raw value of -35 becomes "-3.5". The part is created if absent and
        // overwritten otherwise.
        float outputValue = powerValue/ 10.0f;
        
        if (null == output.getPart(attrId)) {
            Part part = new Part();
            part.setType("int");
            part.setLength(2);
            part.setName(attrId);
            part.setValue((outputValue) + "");
            output.addPart(part);
        } else {
            output.getPart(attrId).setValue((outputValue) + "");
        }
    	
    }
    
    private void setInputAndOutputValueWhenNull(Input input, Output outputtemp, String attrId) {
        // Nothing is done when the operation did not request this attribute.
        if (null != input.getPart(attrId)) {
            if (null == outputtemp.getPart(attrId)) {
                Part part = new Part();
                part.setType("int");
                part.setLength(2);
                part.setName(attrId);
                part.setValue("/");
                outputtemp.addPart(part);
            } else {
                outputtemp.getPart(attrId).setValue("/");
            }

            input.getPart(attrId).setValue("/");
        }
    }

    private long getPvalue(String value) {
        // The reply string is turned into bytes, and a long is read from offset 0 of them.
        byte[] t = IOStreamConvertor.getByteArrayFromString(value);

        long pValue = IOStreamConvertor.readLong(t, 0);

        return pValue;
    }

    public void copyInputToOutput(Input input, Output output) {
        // Only the objtype part is tested for presence. The output must also have paralen and
        // objpara parts, and the input must have all three, or getPart returns null and the
        // chained call throws.
        if (null != output.getPart("objtype")) {
            if ((null == output.getPart("objtype").getValue()) || "-1".equals(output.getPart("objtype").getValue())) {
                output.getPart("objtype").setValue(input.getPart("objtype").getValue());
            }

            if ((null == output.getPart("paralen").getValue()) || "-1".equals(output.getPart("paralen").getValue())) {
                output.getPart("paralen").setValue(input.getPart("paralen").getValue());
            }

            if ((null == output.getPart("objpara").getValue()) || "-1".equals(output.getPart("objpara").getValue())) {
                output.getPart("objpara").setValue(input.getPart("objpara").getValue());
            }
        }
    }

    /**
     * Returns true when any parameter name is among the requested attribute ids. A row with no
     * parameters returns false.
     */
    public boolean checkRowParams(RowParams rowParams) {
        boolean isvalid = false;

        for (int i = 0; i < rowParams.getParamCount(); i++) {
            if (attrIdList.contains(rowParams.getParam(i).getName())) {
                isvalid = true;
            }
        }

        return isvalid;
    }

    public boolean isNeedExpandOperObj(String attrId) {
        return EXPAND_ATTRIBUTES.contains(attrId);
    }
    
    private void filterAttr(int neid, RowParams rowParams) {
        // The request row must contain a numeric slotid, or this throws before the base processing
        // starts.
        int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        if(TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_PM",
                "OTN_ATTR_CONVERT_POWERNAME")) {
            int paramNum = rowParams.getParamCount();
            // Parameter values are compared, not names, so an attribute requested by value is
            // swapped for its configuration-attribute equivalent.
            for(int i = 0; i < paramNum; i++) {
                Param tmpParam = rowParams.getParam(i);
                if(tmpParam.getValue().equals("W32PORT_ATTR_INPUTPOWER"))
                {
                    tmpParam.setValue("W32PORT_ATTR_GET_INPWR");
                }
                if(tmpParam.getValue().equals("W32PORT_ATTR_OUTPUTPOWER"))
                {
                    tmpParam.setValue("W32PORT_ATTR_GET_OUTPWR");
                }
            }
        }
    }

    /**
     * 板卡不在LINE_MODE模式时，从端口列表中移除3号端口
     */
    private void getUsablePortAccordingToBoardMode(int neID, int slotID, int boardType, List<TEGenCfgPortAttribute> portList) {
        // Only board type 2281 is affected. A board mode that is null or anything other than
        // "LINE_MODE" removes port 3 from the copied list that getSupportPortList passes in.
        if (boardType == 2281) {
            String boardMode = QueryWDMMode.queryBoardMode(neID, slotID);
            if (!"LINE_MODE".equals(boardMode)) {
                Iterator<TEGenCfgPortAttribute> iterator = portList.iterator();
                while (iterator.hasNext()) {
                    TEGenCfgPortAttribute portAttr = iterator.next();
                    if (portAttr.getPort() == 3) {
                        iterator.remove();
                    }
                }
            }
        }
    }
}
