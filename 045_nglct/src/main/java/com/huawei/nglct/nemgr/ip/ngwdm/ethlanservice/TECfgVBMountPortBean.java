/*
 * Builds device commands that mount ports on a VB, sends them in up to three rounds and refreshes
 * in-memory VB data from the replies. performBussinessProcess drives the flow. getOperation turns
 * the input rows into a first batch (VB rename, link deletes, port type changes) and fills two
 * deferred lists (link adds, then port enable and hub-spoke settings). After the first batch is
 * sent, handleFirstSendMessage drops deferred operations tied to failed deletes or failed type
 * changes and queues the rest for a second send. handleSecondSendMessage may then query links, and
 * refreshMemData applies the answers. The shared instance fields mean slotid must be set before
 * getOperation runs, and each request is expected to use a fresh instance.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEParseWriteLogFile;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TECfgVBMountPortDBHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TESaveEthInfAttr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.service.db.TELinkIDGenerator;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 挂端口
 */
public class TECfgVBMountPortBean extends TEVBMgrWriteLogSuperBean
{
    /**
     * 设置Vb的名称命令ID
     */
    public final static int SET_VBNAME_CMDID = 0x7856;
    
    /**
     * 删除Link命令ID
     */
    public final static int DEL_VBLINK_CMDID = 0x7867;
    
    /**
     * 添加link命令ID
     */
    public final static int ADD_VBLINK_CMDID = 0x791d;
    
    /**
     * 设置Hub spoke属性
     */
    public final static int SET_HUBSPOKE_CMDID = 0x7b68;
    
    /**
     * 设置VBPortType命令ID
     */
    public final static int SET_PORTTYPE_CMDID = 0x7848;
    
    /**
     * 设置Port是否使能的命令ID
     */
    public final static int SET_PORTENABLE_CMDID = 0x71a1;
    
    /**
     * 查询Link命令ID
     */
    public final static int QUERY_VBLINK_CMDID = 0x7864;
    
    /**
     * Link类型值
     */
    private final static String LINK_COMMON = "1";
    
    /**
     * 初始值
     */
    private final static int NA_VALUE = 0xffff;
    
    /**
     * 操作列表
     */
    ArrayList addLinkOperList = new ArrayList();
    
    /**
     * 操作列表
     */
    ArrayList addAttrOperList = new ArrayList();
    
    /**
     * 临时操作结果列表
     */
    ArrayList tmpResultOperList = new ArrayList();
    
    /**
     * 是否需要首次消息下发
     */
    boolean needFirstOper = true;
    
    /**
     * 是否需要二次查询消息下发的标志
     */
    boolean queryFlg = false;
    
    /**
     * VB ID
     */
    String vbid = "";
    
    /**
     * 单板槽位ID
     */
    String slotid = "";
    
    /**
     * 业务处理过程
     * @param neid 网元id
     * @param subfunc 子功能编码
     * @param inputData 界面数据
     * @param memeryData 内存数据
     * @param user 用户名
     * @param ipAddress 用户地址
     * @return 业务结果
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // Any exception anywhere in the flow is logged and turned into a null return instead of
        // outputData.
        try
        {
            //在业务发送前判断cbb要不要产生before的operlog
            TEVBNEOperWrapperIF vbMoutWrap = TEVBMgrSuperBean.getNEOperWrapper(neid,subfunc);
            // A null wrapper for this NE and subfunction simply skips the before-hook.
            if(null != vbMoutWrap)
            {
            	vbMoutWrap.doBeforePerfomBussinessProcess(neid,subfunc,inputData,inputData);
            }
        	
            // These go into instance fields because handleFirstSendMessage, refreshMemData and
            // getDetailInfo read them from there rather than taking parameters.
            this.neid = neid;
            this.subfunc = subfunc;
            this.inputData = inputData;
            // A fresh result object per call; error messages from any send are set on it.
            outputData = new Datainterface();
            // Stays true unless the second send fails, and it gates whether remaining link adds
            // trigger the link query.
            boolean addhandleFlg = true;
            // Read from row 0 only; a missing or non-numeric slotid throws and ends in the null
            // return below. The string form is stored because getOperation parses the slotid field
            // on entry.
            int slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
            slotid = String.valueOf(slotID);
            // Returns only the first batch; as a side effect it appends to addLinkOperList and
            // addAttrOperList.
            operationList = getOperation(neid, subfunc, inputData, memeryData);

            //如果operationList长度为0，要判断link消息
            if(0 == operationList.size())
            {
                // With no first batch there are no results to filter against, so the deferred
                // lists are sent directly, link adds ahead of attribute settings.
                needFirstOper = false;

                //判断addLinkOperList
                if(null != addLinkOperList && 0 != addLinkOperList.size())
                {
                    operationList.addAll(addLinkOperList);
                }

                //判断addAttrOperList
                if(null != addAttrOperList && 0 != addAttrOperList.size())
                {
                    operationList.addAll(addAttrOperList);
                }
                // All three lists are empty: the method reports error code 0 and returns without
                // sending and without writing an operation log.
                if(0 == operationList.size())
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

                    return outputData;
                }
            }

            //存在配置消息的时候需要发送消息给驱动
            int result = sendMessage(neid);

            //消息返回后刷新pevlanflag和portattruibutes
            if(!this.isTriggerByE2E())
            {
                // Skipped when this run was started on behalf of E2E.
                TESaveEthInfAttr.doAfterSendCmd(neid, slotID, operationList);
            }
            //给E2E发送通知
            int vbID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("vbid").getValue());
            // Only in integrated status: the slot's VB data is reloaded into E2E memory first, so
            // the notification about the sent operations is handled against current data.
            if(this.isSendNotify())
            {
                //刷新一次E2E上内存数据
                TEE2EVBUtil.getVBFromNE(neid, slotID);
                //发送通知
                TECfgVBMountPortDBHandler.handleOperForE2E(neid, vbID, operationList);
            }
            // In the success branch below, replies to the first batch are still checked per
            // operation, because a failed delete or port type change must cancel the matching
            // deferred operations.
            if(0 == result)
            {

                //刷新数据
                if(needFirstOper)
                {

                    //保存首次操作的消息，后续操作中如果有和首次操作成功的消息重复的消息，首次消息在返回消息时不需要删除
                    tmpResultOperList.addAll((ArrayList) operationList.clone());

                    //处理首次删除失败的link消息
                    handleFirstSendMessage();

                    //再次判断operlist长度，若不为零，证明deloperlist中有添加的消息
                    if(0 != operationList.size())
                    {
                        // handleFirstSendMessage has replaced operationList with the surviving
                        // adds and attribute settings. This result overwrites the first one, but
                        // the success branch has already been taken, so a failure here only sets
                        // the error message.
                        result = sendMessage(neid);
                        //消息返回后刷新pevlanflag和portattruibutes
                        if(!isTriggerByE2E())
                        {
                            TESaveEthInfAttr.doAfterSendCmd(neid, slotID, operationList);
                        }

                        //给E2E发送通知
                        if(isSendNotify())
                        {
                            //刷新一次E2E上内存数据
                            TEE2EVBUtil.getVBFromNE(neid, slotID);
                            //发送通知
                            TECfgVBMountPortDBHandler.handleOperForE2E(neid, vbID, operationList);
                        }
                        // Clearing addhandleFlg stops remaining adds from asking for the link
                        // query. A successful delete in the first batch may already have set
                        // queryFlg.
                        if(0 != result)
                        {
                            addhandleFlg = false;
                            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                        }
                    }
                }
                // Appends the batch just sent: the second batch when there was a first one,
                // otherwise the only batch. Example: a first batch of one delete and one port
                // type, then a second of one add and one enable, leaves all four here for
                // handleMessage. An empty second batch adds nothing.
                tmpResultOperList.addAll((ArrayList) operationList.clone());
                
                // Link adds survived filtering and nothing failed, so the newly created links must
                // be read back.
                if(addhandleFlg && null != addLinkOperList && 0 != addLinkOperList.size())
                {
                    queryFlg = true;
                }

                // The query and memory refresh are skipped in integrated status, where the E2E
                // notification above refreshes data instead.
                if(queryFlg && !TESysManagerBean.getInstance().isIntegratedStatus())
                {
                    
                    //需要调用查询已创建的Link信息
                    handleSecondSendMessage();
                }

                // Gets every operation sent in the first and second rounds; the link query is left
                // out because handleSecondSendMessage keeps it only in operationList.
                handleMessage(neid, tmpResultOperList, subfunc);
            }
            else
            {
                //下发失败，返回错误信息
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // Logged after both success and failure, but not after the early return or an
            // exception.
            if(isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress,outputData);
            }
        }
        catch(Exception e)
        {
            // Callers see null, not an error message, for any exception.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);

            return null;
        }

        return outputData;
    }
    
    /**
     * 是否需要给e2e发送通知
     * @return 返回结果
     */
    protected boolean isSendNotify()
    {
        boolean isNeed = false;
        // True exactly when the system manager reports integrated status.
        if(TESysManagerBean.getInstance().isIntegratedStatus())
        {
            isNeed = true;
        }
        return isNeed;
    }
    
    /**
     * 获取下发命令的方法
     * @param neid 网元id
     * @param subfunc 子功能描述
     * @param inputData 界面输入数据
     * @param memeryData 内存数据
     * @return 返回命令信息
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subfunc, Datainterface inputData, Datainterface memeryData)
    {
        // Only this list is returned; the link add and attribute operations go into the instance
        // lists, which this method appends to without clearing.
        ArrayList firstOperList = new ArrayList();
        RowParams[] inputrows = inputData.getBussinessParams().getRowParams();
        Operation operation = new Operation();
        Input input = new Input();

        //linkid获取默认为0
        String tempLinkId = "0";
        // Parses the slotid field that performBussinessProcess set from row 0 before calling here.
        int tempSlotID = Integer.parseInt(slotid);
        // Initialised lazily, at most once per call, so every generated ID in one request comes
        // from the same generator state.
        TELinkIDGenerator lineIDGenerator = new TELinkIDGenerator();
        boolean isInited = false;
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid,tempSlotID).getVBList(neid);
        Map<Integer,List<TELinkPortInfo>> linkPortMap = new HashMap<Integer,List<TELinkPortInfo>>();
        List<TELinkPortInfo> linkPortInfoList = null;
        
        // The stored link map is read from the database at most once per call and is keyed by VB
        // port number.
        boolean isLinkPortMapInit = false;
        TELinkPortInfo linkPortInfo = null;
        int rowlen = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowlen; i++)
        {
            // A row that carries vbname is treated as a rename row only; none of its other
            // settings become operations.
            if(null != inputrows[i].getParam("vbname"))
            {
                operation = TECreateObjectFactory.getOperation(neid, SET_VBNAME_CMDID);
                input = operation.getInput();

                // vbid and slotid come from the first rename or link row, and later link and
                // rename operations reuse that vbid rather than their own row's value.
                if(vbid.equals(""))
                {
                    vbid = inputrows[i].getParam("vbid").getValue();
                    slotid = inputrows[i].getParam("slotid").getValue();
                }

                input.setPartValue("slotid", inputrows[i].getParam("slotid").getValue());
                input.setPartValue("vbid", vbid);
                input.setPartValue("vbname", inputrows[i].getParam("vbname").getValue());
                // A clone of the filled operation is stored.
                firstOperList.add(operation.clone());
            }
            else
            {
                // Every non-rename row is expected to carry changeLinkFlg; only the value "1"
                // enables the link and port type steps, while port enable and hub-spoke do not
                // depend on it.
                String changeportFlg = inputrows[i].getParam("changeLinkFlg").getValue();
                if(null != inputrows[i].getParam("portid") && changeportFlg.equals("1"))
                {
                    if(vbid.equals(""))
                    {
                        vbid = inputrows[i].getParam("vbid").getValue();
                        slotid = inputrows[i].getParam("slotid").getValue();
                    }
                    // This slot ID is taken from the input data, separate from tempSlotID, which
                    // is parsed from the field.
                    int slotID = TEVBInfoListUtil.getSlotID(inputData);

                    if(!isLinkPortMapInit)
                    {
                        vbInfoList.getTELinkPortInfoDB(neid,slotID, Integer.parseInt(vbid), linkPortMap);
                        isLinkPortMapInit = true;
                    }
                    // The row's vbport is parsed as the map key, and only the first stored link
                    // for that port is used.
                    linkPortInfoList = linkPortMap.get(Integer.parseInt(inputrows[i].getParam("vbport").getValue()));
                    linkPortInfo = null;
                    if(null != linkPortInfoList && !linkPortInfoList.isEmpty())
                    {
                        // linkPortInfo is reset per row, so a row whose VB port has no stored
                        // link has no entry.
                        linkPortInfo = linkPortInfoList.get(0);
                    }
                    //创建link之前需先删除未用的link
                    if(null != linkPortInfo)
                    {
                        // A delete is queued only for a non-zero stored link ID that is marked
                        // active (isActive 1).
                        tempLinkId = linkPortInfo.getLinkid();
                        if(!tempLinkId.equals("0") && 1 == linkPortInfo.getIsActive())
                        {
                            // The delete operation is looked up by command name rather than by
                            // numeric ID.
                            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_DEL_LINK");
                            input = operation.getInput();

                            input.setPartValue("slotID", inputrows[i].getParam("slotid").getValue());
                            input.setPartValue("linkID", tempLinkId);

                            // The old link ID is written back into the row so the add below reuses
                            // it. Example: stored active link 12 on this port, so a delete of 12
                            // is queued, linkid becomes "12" and the add also uses 12 instead of a
                            // generated ID.
                            inputrows[i].getParam("linkid").setValue(tempLinkId);
                            firstOperList.add(operation.clone());
                        }
                    }
                    // A portid of "0" means the row only removes the old link and no add is built.
                    if (!inputrows[i].getParam("portid").getValue().equals("0")) {
                        //创建link
                        operation = TECreateObjectFactory.getOperation(neid, ADD_VBLINK_CMDID);
                        input = operation.getInput();

                        input.setPartValue("slotid", inputrows[i].getParam("slotid").getValue());
                        
                        String linkIDStr = inputrows[i].getParam("linkid").getValue();
                        // Only a row without an existing link ID gets a new one from the
                        // generator.
                        if ("0".equals(linkIDStr)) {
                            if (false == isInited) {
                                lineIDGenerator.init(neid, tempSlotID);
                                isInited = true;
                            }
                            linkIDStr = String.valueOf(lineIDGenerator.generateLinkID());
                        }
                        input.setPartValue("linkid", linkIDStr);
                        input.setPartValue("vbid", vbid);
                        input.setPartValue("vbport", inputrows[i].getParam("vbport").getValue());
                        input.setPartValue("portid", inputrows[i].getParam("portid").getValue());
                        // The add is deferred until the first batch's replies show whether the
                        // delete or port type change for this port succeeded.
                        addLinkOperList.add(operation.clone());
                    }
                }
                
                // The "port" part set here is what handleFirstSendMessage compares against the add
                // operation's portid when this command fails.
                if(null != inputrows[i].getParam("porttype") && changeportFlg.equals("1"))
                {
                    operation = TECreateObjectFactory.getOperation(neid, SET_PORTTYPE_CMDID);

                    String portid = inputrows[i].getParam("portid").getValue();

                    input = operation.getInput();

                    input.setPartValue("slotid", inputrows[i].getParam("slotid").getValue());
                    input.setPartValue("port", portid);
                    input.setPartValue("PE_TYPE", inputrows[i].getParam("porttype").getValue());

                    firstOperList.add(operation.clone());
                }
                // Deferred like the adds, so it can be dropped when the same port's link add is
                // cancelled.
                if(null != inputrows[i].getParam("portenable"))
                {
                    operation = TECreateObjectFactory.getOperation(neid, SET_PORTENABLE_CMDID);

                    input = operation.getInput();

                    input.setPartValue("slotid", inputrows[i].getParam("slotid").getValue());
                    input.setPartValue("port", inputrows[i].getParam("portid").getValue());
                    input.setPartValue("ATTR_ETHOVERSDH_MAC_ENABLE", inputrows[i].getParam("portenable").getValue());

                    addAttrOperList.add(operation.clone());
                }
                // Unlike the link operations, this one takes vbid from its own row.
                if(null != inputrows[i].getParam("hubspoke"))
                {
                    operation = TECreateObjectFactory.getOperation(neid, SET_HUBSPOKE_CMDID);

                    input = operation.getInput();

                    input.setPartValue("slotid", inputrows[i].getParam("slotid").getValue());
                    input.setPartValue("vbid", inputrows[i].getParam("vbid").getValue());
                    input.setPartValue("vbport", inputrows[i].getParam("vbport").getValue());
                    input.setPartValue("hubspoke", inputrows[i].getParam("hubspoke").getValue());

                    addAttrOperList.add(operation.clone());
                }
            }
        }
        // The first batch holds rename, delete and port type operations in row order.
        return firstOperList;
    }

    /**
     * 处理首次挂端口消息
     */
    public void handleFirstSendMessage()
    {
        // The slot ID comes from the input data, and the VB list below is taken for that slot.
        int slotID = TEVBInfoListUtil.getSlotID(inputData);
        // Collects IDs of links that were deleted successfully, so they can be removed from the
        // in-memory VB list afterwards.
        ArrayList delLinkList = new ArrayList();
        
        //由于link删除失败反馈一次，会导致创建link和set type失败，删除这两个list中的消息
        ArrayList delfaillplist = new ArrayList();
        // These lists record the VB ports and port IDs of dropped adds, and the ports whose type
        // change failed. Attribute operations on those ports are dropped later.
        ArrayList delfailportlist = new ArrayList();
        ArrayList settypefailist = new ArrayList();
        Operation tempOperation = null;
        Operation linkOperation = null;
        String templinkid = "";
        String tempvbport = "";

        //起始位置
        int i = 0;

        // operationList still holds the first batch with its replies. Only the first entry is
        // checked for a rename, and a rename there is skipped because it has no link to match.
        if(0 != operationList.size())
        {
            tempOperation = (Operation) operationList.get(0);
            //首个消息为设置VB名称时跳过
            if(tempOperation.getCmdid() == SET_VBNAME_CMDID)
            {
                i++;
            }
        }
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid,slotID).getVBList(neid);
        Map<Integer,List<TELinkPortInfo>> linkPortMap = new HashMap<Integer,List<TELinkPortInfo>>();
        List<TELinkPortInfo> linkPortInfoList = null;
        
        boolean isLinkPortMapInit = false;
        TELinkPortInfo linkPortInfo = null;
        int listlen = operationList.size();
        for(; i < listlen; i++)
        {
            tempOperation = (Operation) operationList.get(i);
            // A fault code other than "0" on the first output means this operation failed.
            if(!tempOperation.getOutput(0).getFault(0).getCode().equals("0"))
            {
                //link删除失败
                if(null != addLinkOperList && !addLinkOperList.isEmpty())
                {
                    // The add list is scanned from the end, so removing index j leaves the
                    // unvisited entries in place. The break means each failed operation removes at
                    // most one add.
                    for(int j = addLinkOperList.size() - 1; j >= 0; j--)
                    {
                        linkOperation = (Operation) addLinkOperList.get(j);

                        // A failed delete carries no VB port, so it is matched through the stored
                        // map, by comparing the link stored for each add's VB port with the link
                        // ID that could not be deleted.
                        if(tempOperation.getCmdid() == DEL_VBLINK_CMDID)
                        {
                            templinkid = tempOperation.getInput().getPartValue("linkID");
                            tempvbport = linkOperation.getInput().getPartValue("vbport");

                            if(!isLinkPortMapInit)
                            {
                                vbInfoList.getTELinkPortInfoDB(neid, slotID, Integer.parseInt(vbid), linkPortMap);
                                isLinkPortMapInit = true;
                            }
                            linkPortInfoList = linkPortMap.get(Integer.parseInt(tempvbport));
                            linkPortInfo = null;
                            if(null != linkPortInfoList && !linkPortInfoList.isEmpty())
                            {
                                linkPortInfo = linkPortInfoList.get(0);
                            }
                            // Example: deleting link 7 fails, an add targets VB port 3, and port
                            // 3's first stored link is 7. That add is removed and VB port 3 and
                            // its portid are recorded.
                            if(null != linkPortInfo && linkPortInfo.getLinkid().equals(templinkid))
                            {
                                delfaillplist.add(linkOperation.getInput().getPartValue("vbport"));
                                delfailportlist.add(linkOperation.getInput().getPartValue("portid"));
                                addLinkOperList.remove(j);
                                break;
                            }
                        }
                        
                        //设置portype失败
                        if(tempOperation.getCmdid() == SET_PORTTYPE_CMDID && tempOperation.getInput().getPartValue("port").equals(linkOperation.getInput()
                                                                                                                                                  .getPartValue("portid")))
                        {
                            // A failed port type change cancels the add on the same port, and the
                            // port is recorded so its attribute operations are dropped too.
                            settypefailist.add(tempOperation.getInput().getPartValue("port"));
                            addLinkOperList.remove(j);
                            break;
                        }
                    }
                }
            }
            else
            {
                //成功删除
                if(tempOperation.getCmdid() == DEL_VBLINK_CMDID)
                {
                    // A successful delete alone is enough to request the link query, even if no
                    // add survives.
                    queryFlg = true;
                    delLinkList.add(tempOperation.getInput().getPartValue("linkID"));
                }
            }
        }
        if(null != delLinkList && !delLinkList.isEmpty())
        {
            // Removes the successfully deleted link IDs from the in-memory VB list of this VB.
            TENEVBContainer.getInstance(neid,slotID).getVBList(neid).deleteLinkportByLinkid(vbid, delLinkList);
        }

        //判断addAttrOperList中是否有对创建link失败的操作
        if(null != addAttrOperList && !addAttrOperList.isEmpty())
        {
            // The scan runs backwards while removing. Each operation is classified by the first
            // part it carries: vbport for hub-spoke, then portid, then port for port enable. It is
            // removed by identity when its port is on a drop list.
            for(i = addAttrOperList.size() - 1; i >= 0; i--)
            {
                tempOperation = (Operation) addAttrOperList.get(i);
                //设置HubSpoke时，操作传入的是Vb端口
                if(null != tempOperation.getInput().getPart("vbport"))
                {
                    if(delfaillplist.contains(tempOperation.getInput().getPartValue("vbport")))
                    {
                        addAttrOperList.remove(tempOperation);
                    }
                }
                //操作传入的是portid时
                else if(null != tempOperation.getInput().getPart("portid"))
                {
                    if(delfailportlist.contains(tempOperation.getInput().getPartValue("portid"))
                            || settypefailist.contains(tempOperation.getInput().getPartValue("portid")))
                    {
                        addAttrOperList.remove(tempOperation);
                    }
                }
                else if(null != tempOperation.getInput().getPart("port"))
                {

                    //设置portEnable时，传入的是port
                    if(delfailportlist.contains(tempOperation.getInput().getPartValue("port"))
                            || settypefailist.contains(tempOperation.getInput().getPartValue("port")))
                    {
                        addAttrOperList.remove(tempOperation);
                    }
                }
            }
        }

        // operationList now holds only the surviving adds followed by attribute settings. It is
        // left empty when everything was dropped, which makes the caller skip the second send.
        operationList.clear();
        if(null != addLinkOperList && !addLinkOperList.isEmpty())
        {
            operationList.addAll(addLinkOperList);
        }
        if(null != addAttrOperList && !addAttrOperList.isEmpty())
        {
            operationList.addAll(addAttrOperList);
        }
    }   

    /**
     * 发送二次查询link的消息
     */
    public void handleSecondSendMessage()
    {
        Operation operation = null;
        Input addVBLinkInput = null;

        //此处将arraylist克隆后，operlist置为空的
        ArrayList tempOperList = (ArrayList) operationList.clone();
        operationList.clear();

        //只查询一次
        int i = 0;
        int len = tempOperList.size();
        for(; i < len; i++)
        {
            operation = (Operation) tempOperList.get(i);
            // The first successful add triggers a single query for the slot; the break keeps the
            // query count at one however many adds succeeded.
            if(operation.getOutput(0).getFault(0).getCode().equals("0") && operation.getCmdid() == ADD_VBLINK_CMDID)
            {
                operation = TECreateObjectFactory.getOperation(neid, QUERY_VBLINK_CMDID);
                addVBLinkInput = operation.getInput();
                // Uses the slotid field, which getOperation may have reset from the first link
                // row.
                addVBLinkInput.setPartValue("slotid", slotid);
                addVBLinkInput.setPartValue("linkid", "0");
                operationList.add(operation.clone());
                break;
            }
        }

        // Nothing is sent if no add succeeded, and memory is refreshed only when the query returns
        // 0.
        if(!operationList.isEmpty())
        {
            int result = sendMessage(neid);
            if(0 == result)
            {
                refreshMemData();
            }
        }
    }

    /**
     * 二次消息发送后刷新内存数据
     */
    public void refreshMemData()
    {
        Operation operation;
        Output[] outputs;
        Output outputTemp;
        TEVBInfoList vbInfoList;
        // The slot ID comes from the input data, and the VB list is taken for that slot.
        int slotID = TEVBInfoListUtil.getSlotID(inputData);
        vbInfoList = TENEVBContainer.getInstance(neid,slotID).getVBList(neid);
        int len = operationList.size();
        for(int i = 0; i < len; i++)
        {
            operation = (Operation) operationList.get(i);
            outputs = operation.getOutput();
            int j;
            // Each reply output describes one link; outputs are read from last to first, and ones
            // whose fault code is not "0" are ignored.
            for(j = operation.getOutputCount() - 1; j >= 0; j--)
            {
                outputTemp = outputs[j];
                if(outputTemp.getFault(0).getCode().equals("0"))
                {
                    // Links of type "1" are recorded only by their ingress and egress ports and
                    // link ID, with no VB port attribute set.
                    if(outputTemp.getPartValue("linktype").equals("1"))
                    {
                        vbInfoList.addOtherLinkPort(outputTemp.getPartValue("ingressport"));
                        vbInfoList.addOtherLinkPort(outputTemp.getPartValue("egressport"));
                        vbInfoList.addLinkIdList(outputTemp.getPartValue("linkid"));
                    }
                    else
                    {

                        //根据查询的当前vb的link，设置相关的属性
                        String vbid = "";
                        String portid = "";
                        String lpid = "";
                        String linktype = "";
                        String linkid = "";

                        //vbid不为NA的一侧为VB端口，另一侧为portid
                        if(!outputTemp.getPartValue("ingressvbid").equals(String.valueOf(NA_VALUE)))
                        {
                            vbid = outputTemp.getPartValue("ingressvbid");
                            portid = outputTemp.getPartValue("egressport");
                            lpid = outputTemp.getPartValue("ingressport");
                        }
                        if(!outputTemp.getPartValue("egressvbid").equals(String.valueOf(NA_VALUE)))
                        {
                            vbid = outputTemp.getPartValue("egressvbid");
                            portid = outputTemp.getPartValue("ingressport");
                            lpid = outputTemp.getPartValue("egressport");
                        }
                        linktype = outputTemp.getPartValue("linktype");
                        linkid = outputTemp.getPartValue("linkid");

                        // The slotid field is overwritten with each output's slot before the skip
                        // check, so later uses of the field see the last output read.
                        slotid = outputTemp.getPartValue("slotid");
                        // Outputs with any empty value, or for a VB not present in the list, are
                        // skipped rather than applied.
                        if(vbid.equals("") || portid.equals("") || lpid.equals("") || linktype.equals("")
                                || linkid.equals("") || !vbInfoList.hasVB(vbid))
                        {
                            continue;
                        }
                        vbInfoList.setPortAttribute(linkid, vbid, lpid, portid, linktype);

                    }
                }
            }
        }
    }

    /**
     * 获取该功能描述中的具体参数，参数及资源文件路径通过TEParseWriteLogFile读取的配置获得
     * @return 返回一行操作参数的描述
     * @param rowparams - 每行参数
     * @param subfunc - 该行的命令字
     */
    public String getDetailInfo(RowParams rowparams, SubFunc subfunc)
    {        
        // The log configuration node is looked up by NE and function code; without one, or without
        // a file path below, the plain subfunction description is returned.
        Node currFuncNode = TEParseWriteLogFile.getInstance().getNodeByFuncCode(neid, subfunc.getCode());
        if (null == currFuncNode)
        {
            return subfunc.getSubFuncDes(neid);
        }
        NodeList nodeList = currFuncNode.getChildNodes();
        int nodeListLength = nodeList.getLength();
        String logResFilePath = "";
        for (int i = 0; i < nodeListLength; i++)
        {
            Node aNode = nodeList.item(i);
            if (aNode instanceof Element)
            {
                if ("filepath".equalsIgnoreCase(aNode.getNodeName()))
                {
                    // The first attribute of the first filepath element gives the base name of the
                    // resource file.
                    logResFilePath = aNode.getAttributes().item(0).getNodeValue();
                    break;
                }
            }
        }
        if ("".equals(logResFilePath))
        {
            return subfunc.getSubFuncDes(neid);
        }
        StringBuffer tempBuf = new StringBuffer();
        // Example: base name "mount" with language "en" becomes res/mount_en.ini, using the
        // platform separator, and is then resolved through TEGetFilePath for this NE.
        tempBuf.append("res").append(File.separator).append(logResFilePath).append("_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        StringBuffer filePath = new StringBuffer(TEGetFilePath.getFilePath(neid, tempBuf.toString()));
        TEResourceUtil res = TEResourceUtil.getInstance(filePath.toString());
        StringBuffer detailInfo = new StringBuffer();
        // A rename row gets a fixed text built from the setvbname, board and name resources, and
        // it needs board and vbid parameters in the row.
        if (null != rowparams.getParam("vbname"))
        {
            detailInfo.append(res.getString("setvbname")).append(" ");
            detailInfo.append(res.getString("board")).append(":").append(rowparams.getParam("board").getValue()).append(";");
            detailInfo.append("VB ID:").append(rowparams.getParam("vbid").getValue()).append(";");
            detailInfo.append("VB ").append(res.getString("name")).append(":").append(rowparams.getParam("vbname").getValue());
            return detailInfo.toString();
        }
        // Otherwise each logparam element whose name exists in the row adds "label:value;" after
        // the CfgMountPort text.
        detailInfo.append(res.getString("CfgMountPort")).append(" ");
        for (int i = 0; i < nodeListLength; i++)
        {
            Node aNode1 = nodeList.item(i);
            if (aNode1 instanceof Element)
            {
                if ("logparam".equalsIgnoreCase(aNode1.getNodeName()))
                {
                    NamedNodeMap nodeMap1 = aNode1.getAttributes();
                    String paramName = nodeMap1.getNamedItem("name").getNodeValue();
                    String paramDes1 = res.getString(paramName);
                    Param paramObj1 = rowparams.getParam(paramName);
                    if (paramObj1 != null)
                    {
                        String paramValue = paramObj1.getValue();
                        Node convertNode = nodeMap1.getNamedItem("convertTo");
                        if (convertNode != null)
                        {
                            String convertTo = convertNode.getNodeValue();
                            // A convertTo attribute maps the value through the key
                            // convertTo_value. Example: convertTo "porttype" and value "2" look up
                            // "porttype_2". When the key itself comes back, the lookup is treated
                            // as not found and the raw value is kept.
                            paramValue = res.getString(convertTo + "_" + paramValue);
                            if (paramValue.equals(convertTo + "_" + paramObj1.getValue()))
                            {
                                //说明没找到对应的文件
                                paramValue = paramObj1.getValue();
                            }
                        }
                        // The label is left out when the lookup returns the parameter name itself.
                        if (false == paramDes1.equals(paramName)) //找到了对应的资源文件值
                        {
                            detailInfo.append(paramDes1).append(":");
                        }
                        detailInfo.append(paramValue).append(";");
                    }
                }
            }
        }
        // Drops the last character: the trailing ";" or, when no parameter matched, the space
        // after the CfgMountPort text.
        return detailInfo.toString().substring(0, detailInfo.length() - 1);
    }

    /**
     * 获取操作在每行的结果
     * @return 返回每条操作的结果（0表示操作执行成功，其他值则表示失败）
     * @param rowparams - 每行参数
     * @param errorRowParams - 返回的错误参数
     */
    public int getOperResult(RowParams rowparams, RowParams errorRowParams)
    {
        RowErrors rowErrors = null;
        Param rowParam = null;
        Param errorParam = null;
        boolean succFlag = true;
        int index = 0;
        // Each error row is compared against this row by VB name, then link ID, then port ID, and
        // the first match ends the search.
        int errorCount = errorRowParams.getRowErrorsCount();
        for(;index < errorCount;index++)
        {
            rowErrors = errorRowParams.getRowErrors(index);
            rowParam = rowparams.getParam("vbname");
            errorParam = rowErrors.getParam("vbname");
            if(null != rowParam && null != errorParam && rowParam.getValue()
                    .equals(errorParam.getValue()))
            {
                succFlag = false;
                break;
            }
            
            //有可能没有返回
            rowParam = rowparams.getParam("linkid");
            // Either spelling is accepted, matching the linkID part of delete operations and the
            // linkid part of add operations.
            errorParam = rowErrors.getParam("linkid") != null ? rowErrors.getParam("linkid") : rowErrors.getParam("linkID");
            if(null != rowParam && null != errorParam && rowParam.getValue()
                    .equals(errorParam.getValue()))
            {
                succFlag = false;
                break;
            }
            
            rowParam = rowparams.getParam("portid");
            // Either spelling is accepted, matching the portid part of add operations and the port
            // part of port type and port enable operations.
            errorParam = rowErrors.getParam("portid") != null ? rowErrors.getParam("portid") : rowErrors.getParam("port");
            if(null != rowParam && null != errorParam && rowParam.getValue()
                    .equals(errorParam.getValue()))
            {
                succFlag = false;
                break;
            }
        }
        // Only a matched error row's error code is returned, parsed as an int; no error rows or no
        // match gives 0.
        if(!succFlag && null != rowErrors)
        {
            return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
        }
        return 0;
    }
}
