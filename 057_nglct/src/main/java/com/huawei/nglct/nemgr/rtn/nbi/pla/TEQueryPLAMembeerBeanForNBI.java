/*
 * Turns the results of a batch of PLA query commands for one network element into the rows of
 * outputData: one row per group member, connection or service port, each tagged with a memberrole
 * code. handleMessage first reads the nestatus of the NBE group attribute reply into STATUS_SLAVE
 * and resets outputData. It then builds two member-priority queries (group types 5 and 7) and
 * passes them to sendMessage, and walks the operation list in order, sending each reply to a
 * handler chosen by command name. The handlers share the growing row list: most look a member up
 * by slot, subslot and port through getExistMemberRow, add a row only when none matches, then
 * write status fields with dealStatus. Packed hexadecimal strings in the replies are cut into
 * fixed-width records by the convert helpers, and because one handler can clear all rows, the
 * order of commands in the list decides what survives.
 */
package com.huawei.nglct.nemgr.rtn.nbi.pla;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 查询PLA组成员信息（NBI）
 */
public class TEQueryPLAMembeerBeanForNBI extends TENEExplorerBean
{

    /**
     * Width of one record in the slaveslotids string as cut by dealSlavePortData: four hex digits
     * of slot, then two each for subslot, port, hardware status, link status and work status.
     */
    private static final int SLAVE_INFO_LENGTH = 14;

    /**
     * Width of one record in the LC section of lcneports and in the NB section that follows it;
     * slot, subslot and port take characters 0 to 8 and convertPath reads character 9.
     */
    private static final int CON_INFO_LENGTH = 10;

    /**
     * Width of one record in the svcports string; dealDatePlaGroup also cuts slaveslotids with
     * this width and reads only slot, subslot and port from each record.
     */
    private static final int SVC_INFO_LENGTH = 8;

    /**
     * Text used for both the board name and the port name when no board is found for a slot.
     */
    private static final String UNKNOWN = "Unknown";

    /**
     * Instance state shared between handleMessage and dealDataNBPlaState; only the value 1 lets NB
     * PLA state replies be processed, and the nestatus reply can change it.
     */
    private int STATUS_SLAVE = 1;

    /**
     * 具体查询任务
     *<br>
     * @param neid 所属网元NEID
     * @param operationList 执行命令队列
     * @param subfunc 当前查询任务
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        //默认本端不是NBE的slave，是master
        STATUS_SLAVE = 1;
        // This first pass runs before any handler, so dealDataNBPlaState sees the final nestatus
        // wherever the group attribute reply sits in the list. If several replies carry nestatus
        // the last one wins, and a non-numeric value throws NumberFormatException.
        for (int i = 0; i < operationList.size(); i++)
        {
            Operation oper = (Operation)operationList.get(i);
            if (oper.getName().trim().equals("NSCMD_CFG_GET_NBEPLA_GROUP_ATTR"))
            {
                if (oper.getOutput(0).getPartValue("nestatus") != null)
                {
                    // STATUS_SLAVE is reset to 1 at the start of each call. If the response has no
                    // nestatus, that default stays in force.
                    STATUS_SLAVE = Integer.parseInt(oper.getOutput(0).getPartValue("nestatus"));
                }
            }
        }
        
        // Drops the rows of any earlier call and sets the success message; dealErrorMessage can
        // replace it later in this call.
        outputData.setBussinessParams(new BussinessParams());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        RowParams rowparam = null;

        // 从操作返回对象中获取出来的数据

        String portid = "";
        String slotid = "";
        String subslotid = "";

        Output output = null;

        // 为了查询EPLA的端口优先级，增加如下的操作。

        // 定义一个新的操作对象
        ArrayList<Operation> operations = new ArrayList<Operation>();

        // Priority query whose replies queryPortPri searches; all member fields are zero. If the
        // factory returns null the list stays empty, sendMessage still receives it, and no row
        // gets priority values.
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_EPLA_MEMBER_PRI");

        if (operation != null)
        {
            // 设置输入的命令参数
            Input input = operation.getInput();
            input.getPart("ggroupid").setValue("0");
            input.getPart("ggrouptype").setValue("5");
            input.getPart("memberslot").setValue("0");
            input.getPart("membersubslot").setValue("0");
            input.getPart("memberport").setValue("0");
            input.getPart("memberchanelid").setValue("0");

            // 把得到的命令对象加入一个新的命令集合中，自动克隆
            operations.add(cloneOperation(operation));

            // 修改后仍然可以执行下面的获取EPLA的端口优先级。
            input = operation.getInput();
            // cloneOperation was called while ggrouptype was still 5; the original object is now
            // switched to 7 and added as the second entry, so the list covers both group types
            // that queryPortPri later matches against.
            input.getPart("ggrouptype").setValue("7");
            // 再次加入到命令集合中
            operations.add(operation);

        }

        // 发送到TCT，因为要查询优先级信息。
        sendMessage(neid, operations);

        // 拿到这个PLA组的信息，以便在显示端口的时候使用数据管理的方法。
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

        //所有的查询命令都放到这个数据转换中。
        for (int i = 0; i < operationList.size(); i++)
        {
            // Each reply is tested against every command name, in list order; rows added by
            // earlier replies can be reused by later handlers through getExistMemberRow, and
            // dealDataNBPlaState may clear all of them.
            Operation oper = (Operation)operationList.get(i);

            if (oper.getName().trim().equals("NSCMD_CFG_GET_PLA_GROUP_EXT"))
            {
                // Unlike the other handlers, this one stops at the first failed output and records
                // an error row and an error message.
                dealDatePlaGroup(oper);
            }

            if (oper.getName().trim().equals("NSCMD_CFG_GET_PLA_STATUS"))
            {
                dealDataPlaStatus(oper, mgr);
            }

            if (oper.getName().trim().equals("NSCMD_CFG_GET_PLA_MEMBER_STATE"))
            {
                // The priority replies are passed on so each slave member row can receive
                // memberpri and memberworkpri.
                dealDataPlaMemberState(oper, operations, mgr);
            }
            
            if (oper.getName().trim().equals("NSCMD_CFG_GET_NBEPLA_SRVPORT"))
            {
            	dealDataNBEPlaSrvport(oper);
            }
            
            if (oper.getName().trim().equals("NSCMD_CFG_GET_EPLA_MEMBER_MAP"))
            {
            	dealDataEPlaMember(oper);
            }
            
            if (oper.getName().trim().equals("NSCMD_CFG_GET_NBPLA_STATE"))
            {
            	// Runs only while STATUS_SLAVE is 1, and then replaces every row built so far,
            	// including rows from replies earlier in the list.
            	dealDataNBPlaState(oper, mgr);
            }

            if (oper.getName().trim().equals("NSCMD_CFG_GET_NBEPLA_GROUP_ATTR"))
            {
            	dealDataNBEPlaGroup(oper);
            }

        }
    }

    

    /**
     * For each successful EPLA member map output, adds the member port as a role 1 row, reused if
     * one with the same slot, subslot and port exists, and the service side as a role 5 row with
     * its channel id. The role 5 row is appended without a duplicate check, so two outputs naming
     * the same service port give two rows.
     */
    private void dealDataEPlaMember(Operation oper)
    {
    	 int size = oper.getOutputCount();
         
         // 可能出现一个命令，对应有二个返回结果对象。
         for (int j = 0; j < size; j++)
         {
             Output output = oper.getOutput(j);

             if ((output.getFault(0).getCode()).equals(String.valueOf(0)))//通路处理
             {

                 //无论主备，每个链路都要有两端，所以这里必须通过查找该成员是否存在，如果存在，就不重复加入了。
                 String slotid = output.getPartValue("memberslot");
                 String subslotid = output.getPartValue("membersubslot");
                 String portid = output.getPartValue("memberport");
                 // The lookup compares the raw part strings, so the same port written with
                 // different padding counts as a new member.
                 RowParams rowparam =  getExistMemberRow(slotid, subslotid, portid);
                 if(null == rowparam)
                 {
                     rowparam = new RowParams();
                     rowparam.addParam("ggroupid", output.getPartValue("ggroupid"));
                     rowparam.addParam("slotid", output.getPartValue("memberslot"));
                     rowparam.addParam("subslotid", output.getPartValue("membersubslot"));
                     rowparam.addParam("portid", output.getPartValue("memberport"));
                     rowparam.addParam("memberrole", "1");

                     outputData.getBussinessParams().addRowParams(rowparam);
                 }


                 // 因为不知道是否有这个对象，所以需要new
                 rowparam = new RowParams();
                 rowparam.addParam("ggroupid", output.getPartValue("ggroupid"));
                 rowparam.addParam("slotid", output.getPartValue("serviceslot"));
                 rowparam.addParam("subslotid", output.getPartValue("servicesubslot"));
                 rowparam.addParam("portid", output.getPartValue("serviceport"));
                 rowparam.addParam("channelid", output.getPartValue("servicechanelid"));
                 rowparam.addParam("memberrole", "5");

                 outputData.getBussinessParams().addRowParams(rowparam);

             }
         }
    }

	/**
	 * Expands the svcports string of each successful output into svcportnum role 4 rows, one per
	 * 8-character record, with no duplicate check. For a record "000A0103" the hex fields give
	 * slot 10, subslot 1 and port 3. svcports must hold at least svcportnum times 8 characters,
	 * otherwise substring throws; a count of zero adds nothing.
	 */
	private void dealDataNBEPlaSrvport(Operation oper)
    {
    	 int size = oper.getOutputCount();
         
         // 可能出现一个命令，对应有二个返回结果对象。
         for (int j = 0; j < size; j++)
         {
             Output output = oper.getOutput(j);

             if ((output.getFault(0).getCode()).equals(String.valueOf(0)))//通路处理
             {
            	 // The count is read as a decimal number, while the fields inside each record are
            	 // hexadecimal.
            	 int svcportnum = Integer.parseInt( output.getPartValue("svcportnum"));
            	 String eatchSvcPortData="";
            	 int svcslotid =-1;
            	 int svcsubslotid=-1;
            	 int svcportid=-1;
            	 String svcports = output.getPartValue("svcports");
            	 for(int k=1;k<=svcportnum;k++)
            	 {
            		 eatchSvcPortData =  svcports.substring((k-1)*SVC_INFO_LENGTH,k*SVC_INFO_LENGTH);
            		 svcslotid = Integer.parseInt(convertSlot(eatchSvcPortData),16);
            		 svcsubslotid = Integer.parseInt(convertSubSlot(eatchSvcPortData),16);
            		 svcportid = Integer.parseInt(convertPort(eatchSvcPortData),16);
            		 RowParams rowparam = new RowParams();
                     rowparam.addParam("ggroupid", output.getPartValue("ggroupid"));
                     rowparam.addParam("slotid", svcslotid+"");
                     rowparam.addParam("subslotid", svcsubslotid+"");
                     rowparam.addParam("portid", svcportid+"");
                     rowparam.addParam("memberrole", "4");

                     outputData.getBussinessParams().addRowParams(rowparam);
            	 }

             }
         }
    }
    
    /**
     * Turns each successful member-state output into a slave-side row. An existing row for the
     * same slot, subslot and port is reused only while it has no channelid yet. Once a channel id
     * is stored, the next channel on that port gets its own row, so a port carrying channels 1 and
     * 2 ends up as two rows.
     */
    private void dealDataPlaMemberState(Operation oper, ArrayList<Operation> operations, TEConfigurationDataMgr mgr)
    {
        int size = oper.getOutputCount();
        for (int j = 0; j < size; j++)
        {
            Output output = oper.getOutput(j);

            if ((output.getFault(0).getCode()).equals(String.valueOf(0)))//通路处理
            {

                // 因为不知道是否有这个对象，所以需要new
                RowParams rowparam = new RowParams();

                rowparam.addParam("ggroupid", output.getPartValue("ggroupid"));
                //无论主备，每个链路都要有两端，所以这里必须通过查找改成员是否存在，如果存在，就不重复加入了。
                String slotid = output.getPartValue("slavesloid");
                String subslotid = output.getPartValue("slavesubslot");
                String portid = output.getPartValue("slaveportid");
                
                // Only slot and port are required here; an empty subslot still passes.
                if(TEStringUtils.isEmpty(portid) || TEStringUtils.isEmpty(slotid)){
                	continue;
                }
                
                rowparam = getExistMemberRow(slotid, subslotid, portid);
                
                // isExitChannelid is called only when a row was found, so a null row never reaches
                // it.
                boolean ishasChannelid = rowparam != null && isExitChannelid(rowparam);
                
                if(rowparam==null || ishasChannelid){
                	rowparam = new RowParams();
                	rowparam.addParam("ggroupid", output.getPartValue("ggroupid"));
                    rowparam.addParam("slotid", slotid);
                    rowparam.addParam("subslotid", subslotid);
                    rowparam.addParam("portid", portid);
                    // memberrole on a new row is the slave port work status value, not a fixed
                    // code.
                    rowparam.addParam("memberrole",
                            output.getPartValue("slaveportWorkStatus"));

                    outputData.getBussinessParams().addRowParams(rowparam);
                }


                // dealStatus overwrites values already on a reused row, so this reply's statuses
                // replace those written by earlier handlers.
                dealStatus(rowparam, "channelid", output.getPartValue("slavechannelid"));
                dealStatus(rowparam, "portHDStatus",
                        output.getPartValue("slaveportHardStatus"));
                dealStatus(rowparam, "portLineStatus",
                        output.getPartValue("slaveportLinkStatus"));
                dealStatus(rowparam, "portWorkStatus",
                        output.getPartValue("slaveportWorkStatus"));

                // 设置另一端的端口名称的值。

                TEBoard board = mgr.getBoard(neid, Integer.valueOf(slotid));

                // slotid and portid were checked for emptiness above, but they must also be
                // decimal text or Integer.valueOf throws NumberFormatException.
                String portname = board == null ? UNKNOWN : mgr.getPortNameForPTN(neid,
                        Integer.valueOf(slotid).intValue(),
                        board.getBoardType(),
                        Integer.valueOf(portid).intValue());
                String ggrouptype = output.getPartValue("ggrouptype");
                // Channel ids are shown only for group types 5 and 7. A missing channel id is
                // treated as 65535, which adds no suffix; for port name "P" and channel "3" the
                // name becomes "P-3".
                if ((ggrouptype.equals("5"))
                        || (ggrouptype.equals("7")))
                {

                    String channelid = output.getPartValue("slavechannelid");
                    if (null == channelid)
                    {
                        channelid = "65535";
                    }
                    if (!channelid.equals("65535"))
                    {
                        portname = portname + "-" + channelid;
                    }
                }

                // The display name joins slot, board name and port name with hyphens, for example
                // "10-BoardName-PortName", or "10-Unknown-Unknown" when no board exists for slot
                // 10.
                dealStatus(rowparam, "neportname", slotid + "-" + (board == null ? UNKNOWN : board.getBoardName()) + "-"
                        + portname);

                // Every row this handler touches gets blongne 0, the same value dealDataPlaStatus
                // and dealSlavePortData write.
                dealStatus(rowparam, "blongne", "0");

                // 这里需要添加成员的端口优先级信息，这里用一个命令来查询。

                queryPortPri(operations,
                        rowparam,
                        output.getPartValue("ggroupid"),
                        output.getPartValue("ggrouptype"),
                        slotid,
                        subslotid,
                        portid,
                        output.getPartValue("slavechannelid"));

            }
        }
    }

    /**
     *<br>
     * 判断通路是否已经有通道号码 
     *<br>
     * @param rowparam
     */
    private boolean isExitChannelid(RowParams rowparam) {
    	
    	// True whenever a channelid param exists, even if its value is empty.
    	Param param = rowparam.getParam("channelid");
		return param!=null?true:false;
	}

	/**
	 * Builds connection rows from the NBE group attribute reply. The LC section of lcneports gives
	 * one role 3 row, and the section after it, read from the same string by dealAdjustMemberData,
	 * gives one role 2 row. Only the last record of a section supplies slot, subslot and port,
	 * while the path characters of all its records are joined into channelid, so records with
	 * paths 1 and 2 give "1,2".
	 */
	private void dealDataNBEPlaGroup(Operation oper)
    {
    	int size = oper.getOutputCount();
        for (int j = 0; j < size; j++)
        {
        	Output output = oper.getOutput(j);
        	 if ((output.getFault(0).getCode()).equals(String.valueOf(0)))//通路处理
             {
        		 // Counts are decimal; a missing or non-numeric part throws NumberFormatException.
        		 int lcconportnum = Integer.parseInt(output.getPartValue("lcneportnum"));
        		 int nbconportnum = Integer.parseInt(output.getPartValue("nbneportnum"));
        		 
        		 //先处理LC侧端口
        		 String conports = output.getPartValue("lcneports");
        		 String eatchPortData = "";
        		 int conslotid = -1;
        		 int consubslotid = -1;
        		 int conportid = -1;
        		 StringBuffer conpathid = new StringBuffer();
        		 for(int k=1;k<=lcconportnum;k++)
        		 {
        			 // Record k spans characters (k-1)*10 to k*10; with lcneportnum 2 the records
        			 // are 0-10 and 10-20.
        			 eatchPortData = conports.substring((k-1)*CON_INFO_LENGTH,k*CON_INFO_LENGTH);
        			 conslotid = Integer.parseInt(convertSlot(eatchPortData),16);
        			 consubslotid = Integer.parseInt(convertSubSlot(eatchPortData),16);
        			 conportid = Integer.parseInt(convertPort(eatchPortData),16);
        			 conpathid.append(convertPath(eatchPortData));
        			 if(k!=lcconportnum)
        			 {
        				 conpathid.append(",");
        			 }
        		 }
        		 // With a count of zero no role 3 row is added, though the string may still hold
        		 // an NB section.
        		 if(lcconportnum>=1)
        		 {
        			 RowParams rowparam = new RowParams();
                     rowparam.addParam("ggroupid", output.getPartValue("ggroupid"));
                     rowparam.addParam("slotid", conslotid+"");
                     rowparam.addParam("subslotid", consubslotid+"");
                     rowparam.addParam("portid", conportid+"");
                     rowparam.addParam("channelid", conpathid.toString());
                     rowparam.addParam("memberrole", "3");
                     outputData.getBussinessParams().addRowParams(rowparam);
        		 }
        		 
        		 //如果有nbe侧端口信息，继续处理
        		 if(conports.length()>0)
        		 {
        			 // Runs for any non-empty string, so lcneports must then carry the two-digit
        			 // NB count right after the LC records, or substring throws.
        			 dealAdjustMemberData(output, conports, lcconportnum);
        		 }

             }
        }
    	
    }

    /**
     * Reads the NB section that follows lcconportnum LC records: a two-digit decimal count, then
     * that many 10-character records. With lcconportnum 1 the count sits at characters 10-12 and
     * the first NB record at 12-22. One role 2 row is appended, using the last record's slot,
     * subslot and port and all path characters as channelid.
     */
    private void dealAdjustMemberData(Output output, String conports, int lcconportnum)
    {
    	int nbneportnum = Integer.parseInt(conports.substring(lcconportnum*CON_INFO_LENGTH,lcconportnum*CON_INFO_LENGTH+2));
    	int nbconslotid = -1;
		int nbsubslotid = -1;
		int nbconportid = -1;
		String eatchPortData = "";
		StringBuffer nbconpathid = new StringBuffer();
		for(int k=1;k<=nbneportnum;k++)
		{
			 eatchPortData = conports.substring(lcconportnum*CON_INFO_LENGTH+2+(k-1)*CON_INFO_LENGTH,lcconportnum*CON_INFO_LENGTH+2+k*CON_INFO_LENGTH);
			 nbconslotid = Integer.parseInt(convertSlot(eatchPortData),16);
			 nbsubslotid = Integer.parseInt(convertSubSlot(eatchPortData),16);
			 nbconportid = Integer.parseInt(convertPort(eatchPortData),16);
			 nbconpathid.append(convertPath(eatchPortData));
			 if(k!=nbneportnum)
			 {
				 nbconpathid.append(",");
			 }
		}
		if(nbneportnum>=1)
		{
			 RowParams rowparam = new RowParams();
		     rowparam.addParam("ggroupid", output.getPartValue("ggroupid"));
		     rowparam.addParam("slotid", nbconslotid+"");
		     rowparam.addParam("subslotid", nbsubslotid+"");
		     rowparam.addParam("portid", nbconportid+"");
		     rowparam.addParam("channelid", nbconpathid.toString());
		     rowparam.addParam("memberrole", "2");
		     outputData.getBussinessParams().addRowParams(rowparam);
		}
		
    }

    private void dealDataNBPlaState(Operation oper,TEConfigurationDataMgr mgr)
    {
    	//如果本端不是nbe的slave节点，处理成员信息
    	if(STATUS_SLAVE == 1)
    	{
    		// The true flag makes the first successful output wipe all rows built so far.
    		dealmasterNeMemberAttr(oper, mgr,true);
    	}
    }
    
	/**
	 * Rebuilds the member list with one row per successful output of the NB PLA state reply. With
	 * isNeedClearRowParams true, the first successful output clears every row, error rows
	 * included, before adding its own; the flag is a local copy, so the clear happens at most once
	 * per call. The first failed output ends the method, keeping rows added before it; a failure
	 * before any success leaves the earlier rows untouched.
	 */
	private void dealmasterNeMemberAttr(Operation oper,TEConfigurationDataMgr mgr,boolean isNeedClearRowParams) {
		int size = oper.getOutputCount();
        for (int j = 0; j < size; j++)
        {
            Output output = oper.getOutput(j);

            if ((output.getFault(0).getCode()).equals(String.valueOf(0)))//通路处理
            {
                if(isNeedClearRowParams)
                {
                	outputData.getBussinessParams().clearRowParams();
                	isNeedClearRowParams = false;
                }
                RowParams rowparam = new RowParams();
                rowparam.addParam("ggroupid", output.getPartValue("ggroupid"));
                rowparam.addParam("slotid", output.getPartValue("slotid"));
                rowparam.addParam("subslotid", output.getPartValue("subslotid"));
                rowparam.addParam("portid", output.getPartValue("portid"));
                rowparam.addParam("portHDStatus",output.getPartValue("portHDStatus"));
                rowparam.addParam("portLineStatus",
                		output.getPartValue("portLineStatus"));
                rowparam.addParam("portWorkStatus",
                		output.getPartValue("portWorkStatus"));
                
                
                // As in dealDataPlaMemberState, a missing board gives the name "Unknown".
                TEBoard board = mgr.getBoard(neid, Integer.valueOf(output.getPartValue("slotid")));
                String portname = board == null ? UNKNOWN : mgr.getPortNameForPTN(neid,
                        Integer.valueOf(output.getPartValue("slotid")).intValue(),
                        board.getBoardType(),
                        Integer.valueOf(output.getPartValue("portid")).intValue());
                
                rowparam.addParam("neportname", output.getPartValue("slotid") + "-" + (board == null ? UNKNOWN : board.getBoardName()) + "-"
                        + portname);
                
                // Work status "1" marks the row with blongne 0 and role 1; any other value,
                // including null, gives blongne 1 and role 0.
                if("1".equals(output.getPartValue("portWorkStatus")))
            	{
            		rowparam.addParam("blongne", "0");
            		rowparam.addParam("memberrole","1");
            	}
            	else
            	{
            		rowparam.addParam("blongne", "1");
            		rowparam.addParam("memberrole","0");
            	}
                
                outputData.getBussinessParams().addRowParams(rowparam);

            }
            else
            {
            	return;
            }
        }
	}

	/**
	 * For each successful PLA status output, finds or adds the main member row (role 1), writes
	 * its main-port statuses, port name and blongne, then expands any packed slave ports through
	 * dealSlavePortData. Slot, subslot and port come from slotid, subslotid and portid. If any of
	 * those is empty they come from mainslotid, mainshelfid and mainportid instead, and an output
	 * still missing one of them is skipped.
	 */
	private void dealDataPlaStatus(Operation oper, TEConfigurationDataMgr mgr)
    {
        int size = oper.getOutputCount();

        // 可能出现一个命令，对应有二个返回结果对象。
        for (int j = 0; j < size; j++)
        {
            Output output = oper.getOutput(j);

            if ((output.getFault(0).getCode()).equals(String.valueOf(0)))//通路处理
            {
                RowParams rowparam;

                // 无论主备，每个链路都要有两端，所以这里必须通过查找改成员是否存在，如果存在，就不重复加入了。
                String slotid = output.getPartValue("slotid");
                String subslotid = output.getPartValue("subslotid");
                String portid = output.getPartValue("portid");

                if(TEStringUtils.isEmpty(portid) || TEStringUtils.isEmpty(slotid) || TEStringUtils.isEmpty(subslotid)){
                	slotid = output.getPartValue("mainslotid");
                	subslotid = output.getPartValue("mainshelfid");
                	portid = output.getPartValue("mainportid");
                }
                if(TEStringUtils.isEmpty(portid) || TEStringUtils.isEmpty(slotid) || TEStringUtils.isEmpty(subslotid)){
                	continue;
                }

                rowparam = getExistMemberRow(slotid, subslotid, portid);
                if (rowparam == null)
                {
                    // 无论主备，每个链路都要有两端，所以这里必须通过查找改成员是否存在，如果存在，就不重复加入了。
                    rowparam = new RowParams();
                    rowparam.addParam("ggroupid", output.getPartValue("ggroupid"));
                    rowparam.addParam("slotid", slotid);
                    rowparam.addParam("subslotid", subslotid);
                    rowparam.addParam("portid", portid);
                    rowparam.addParam("memberrole", "1");

                    outputData.getBussinessParams().addRowParams(rowparam);
                }
                // Statuses overwrite whatever an earlier handler stored on a reused row.
                dealStatus(rowparam, "portHDStatus", output.getPartValue("mainportHDStatus"));
                dealStatus(rowparam,
                        "portLineStatus",
                		output.getPartValue("mainportLineStatus"));

                dealStatus(rowparam, "portWorkStatus",
                		output.getPartValue("mainportWorkStatus"));

                // 设置另一端的端口名称的值。

                TEBoard board = mgr.getBoard(neid, Integer.valueOf(slotid));
                String portname = mgr.getPortNameForPTN(neid,
                        Integer.valueOf(slotid).intValue(),
                        board.getBoardType(),
                        Integer.valueOf(portid).intValue());
                dealStatus(rowparam, "neportname", slotid + "-" + board.getBoardName() + "-"
                        + portname);

                dealStatus(rowparam, "blongne", "0");
                
                
                // 端口信息处理完毕，为了更加详细的展现PLA组的信息，需要更好的展开各个成员板的信息，因此还原成员的各个端口上来。
                Part slaveportnum = output.getPart("slaveportnum");
                // A missing or empty slaveportnum means no packed slave data; the main row is kept
                // and the loop moves to the next output.
                if ((slaveportnum == null) || (slaveportnum.getValue().isEmpty()))
                {
                    continue;
                }
                dealSlavePortData(mgr, output, slaveportnum);
            }
        }
    }

    /**
     * Cuts slaveslotids into slaveportnum records of 14 characters and, for each, finds or adds a
     * role 0 row and writes hardware, link and work status, port name and blongne. All fields are
     * hexadecimal: record "000A0103010201" gives slot 10, subslot 1, port 3, hardware status 1,
     * link status 2 and work status 1. Ids are stored as unpadded decimal strings, so they match
     * only existing rows whose ids were written the same way.
     */
    private void dealSlavePortData(TEConfigurationDataMgr mgr, Output output, Part slaveportnum)
    {
        Part slavesloidsPar = output.getPart("slaveslotids");

        String slavesloidsvar = slavesloidsPar.getValue();
        // slaveportnum is decimal, and the string must hold slaveportnum times 14 characters or
        // substring throws.
        int slaveportnums = Integer.parseInt(slaveportnum.getValue());
        //单独处理每个单板
        for (int k = 1; k <= slaveportnums; k++)
        {
        	RowParams rowparam = new RowParams();
            String eatchRowDate = slavesloidsvar.substring((k - 1) * SLAVE_INFO_LENGTH, k * SLAVE_INFO_LENGTH);
            int slavesloid = Integer.parseInt(convertSlot(eatchRowDate), 16);
            int slavesubsloid = Integer.parseInt(convertSubSlot(eatchRowDate), 16);
            int slaveport = Integer.parseInt(convertPort(eatchRowDate), 16);

            //无论主备，每个链路都要有两端，所以这里必须通过查找改成员是否存在，如果存在，就不重复加入了
            rowparam = getExistMemberRow(slavesloid + "", slavesubsloid + "", slaveport + "");
            //如果这个成员不存在，那么创建新的
            if (rowparam == null)
            {
            	// 无论主备，每个链路都要有两端，所以这里必须通过查找改成员是否存在，如果存在，就不重复加入了。
                rowparam = new RowParams();
                rowparam.addParam("ggroupid", output.getPartValue("ggroupid"));
                rowparam.addParam("slotid", slavesloid + "");
                rowparam.addParam("subslotid", slavesubsloid + "");
                rowparam.addParam("portid", slaveport + "");
                rowparam.addParam("memberrole", "0");
                
                outputData.getBussinessParams().addRowParams(rowparam);
            }
            //然后添加附加的信息
            int slaveportHardStatus = Integer.parseInt(convertHDStatus(eatchRowDate), 16);
            int slaveportLinkStatus = Integer.parseInt(convertLinkStatus(eatchRowDate), 16);
            int slaveportWorkStatus = Integer.parseInt(convertWorkStatus(eatchRowDate), 16);

            dealStatus(rowparam,
                    "portHDStatus", slaveportHardStatus + "");
            dealStatus(rowparam, "portLineStatus", slaveportLinkStatus + "");
            dealStatus(rowparam, "portWorkStatus", slaveportWorkStatus + "");

            // 设置另一端的端口名称的值。

            TEBoard board = mgr.getBoard(neid, Integer.valueOf(slavesloid));
            String portname = mgr.getPortNameForPTN(neid,
                    Integer.valueOf(slavesloid).intValue(),
                    board.getBoardType(),
                    Integer.valueOf(slaveport).intValue());
            dealStatus(rowparam, "neportname", slavesloid + "-" + board.getBoardName() + "-"
                    + portname);

            dealStatus(rowparam, "blongne", "0");
        }

    }

    /**
     * 扩充了这个功能，使得显示的时候，能够详细到每个成员板的每个端口。
     * @param oper
     */
    private void dealDatePlaGroup(Operation oper)
    {
        Output output = null;
        // Each output adds a role 1 row for the main port and role 0 rows for its packed slave
        // ports, all appended without a duplicate check, so a port already present from another
        // reply gets a second row.
        int size = oper.getOutputCount();

        // 可能出现一个命令，对应有二个返回结果对象。
        for (int j = 0; j < size; j++)
        {
            output = oper.getOutput(j);

            // The error row is added through dealErrorMessage; outputs processed before the
            // failure keep their rows and later outputs are not read.
            if (!(output.getFault(0).getCode()).equals(String.valueOf(0)))
            {
                dealErrorMessage(oper, output);

                return;
            }

            // The subslot is taken from mainshelfid, the same fallback field dealDataPlaStatus
            // uses.
            String slotid = output.getPartValue("mainslotid");
            String subslotid = output.getPartValue("mainshelfid");
            String portid = output.getPartValue("mainportid");

            RowParams rowparam = new RowParams();
            rowparam.addParam("ggroupid", output.getPartValue("ggroupid"));
            rowparam.addParam("slotid", slotid);
            rowparam.addParam("subslotid", subslotid);
            rowparam.addParam("portid", portid);
            rowparam.addParam("memberrole", "1");

            outputData.getBussinessParams().addRowParams(rowparam);

            // 端口信息处理完毕，为了更加详细的展现PLA组的信息，需要更好的展开各个成员板的信息，因此还原成员的各个端口上来。
            Part slaveportnum = output.getPart("slaveportnum");
            if ((slaveportnum == null) || (slaveportnum.getValue().isEmpty()))
            {
                continue;
            }
            Part slavesloidsPar = output.getPart("slaveslotids");

            String slavesloidsvar = slavesloidsPar.getValue();
            int slaveportnums = Integer.parseInt(slaveportnum.getValue());

            // 成员端口信息处理开始，主要是分析其中的信息。
            for (int k = 1; k <= slaveportnums; k++)
            {
                rowparam = new RowParams();

                // Records here are cut 8 characters apart and give only hexadecimal slot, subslot
                // and port.
                String eatchRowDate = slavesloidsvar.substring((k - 1) * SVC_INFO_LENGTH, k * SVC_INFO_LENGTH);

                rowparam = new RowParams();
                rowparam.addParam("ggroupid", output.getPartValue("ggroupid"));

                int slavesloid = Integer.parseInt(convertSlot(eatchRowDate), 16);
                rowparam.addParam("slotid", slavesloid + "");

                int slavesubsloid = Integer.parseInt(convertSubSlot(eatchRowDate), 16);
                rowparam.addParam("subslotid", slavesubsloid + "");

                int slaveport = Integer.parseInt(convertPort(eatchRowDate), 16);
                rowparam.addParam("portid", slaveport + "");

                rowparam.addParam("memberrole", "0");

                outputData.getBussinessParams().addRowParams(rowparam);

            }
        }

    }

    /**
     * 处理错误的返回结果
     * <br> 
     * @param oper 得到的操作对象
     * @param output 得到的返回结果对象
     */
    private void dealErrorMessage(Operation oper, Output output)
    {
        // 错误代码

        String errorCode = output.getFault(0).getCode();

        // 错误信息，这个从TCT获得
        String errorInfo = output.getFault(0).getValue();

        // 行错误对象
        RowErrors rowError = new RowErrors();

        // The error text prefers the reply's own text. Otherwise it is looked up for the numeric
        // code, and a non-numeric code throws NumberFormatException; the last branch uses a fixed
        // code.
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(errorCode);
        if (errorInfo != null && !errorInfo.equals(""))
        {
            errorMessage.setErrorinfo(errorInfo);
        }
        else if (errorCode != null)
        {
            errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        }
        else
        {
            errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(1090646019));
        }
        rowError.setErrorMessage(errorMessage);

        // 添加错误行主键信息
        Param errorparam;

        errorparam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errorparam);// 函数行主键

        // The group id comes from the command's input, not from the reply, so the error row names
        // the group that was asked for.
        errorparam = new Param("ggroupid", oper.getInput().getPartValue("ggroupid"));
        rowError.addParam(errorparam);// 函数行主键

        // 设置错误行主键
        RowParams rowparam = new RowParams();
        // The row carries only error data and no slotid, so getExistMemberRow skips it.
        rowparam.addRowErrors(rowError);

        // 添加错误行信息
        outputData.getBussinessParams().addRowParams(rowparam);

        // Replaces the success message set in handleMessage with the message for code 2 on this
        // element; no later handler resets it.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
    }

    /**
     *<br>
     *判断当前成员是否已经存在。 
     *<br>
     * @param slotid
     * @param subslotid
     * @param portid
     * @return
     */
    private RowParams getExistMemberRow(String slotid, String subslotid, String portid)
    {
        // Linear scan returning the first non-error row whose slotid, subslotid and portid strings
        // are equal to the arguments, or null when none matches. The comparison is exact text, so
        // "3" and "03" differ. Every non-error row must carry all three params, which every row
        // built in this class does.
        int size = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < size; i++)
        {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(i);

            // 错误行直接跳过。
            if (rowParams.getRowErrorsCount() != 0)
            {
                continue;
            }
            String slotid1 = rowParams.getParam("slotid").getValue();
            String subslotid1 = rowParams.getParam("subslotid").getValue();
            String portid1 = rowParams.getParam("portid").getValue();

            if ((slotid.equals(slotid1)) && (subslotid.equals(subslotid1)) && (portid.equals(portid1)))
            {
                // 如果找到这样的数据，就直接返回这行对象。
                return rowParams;
            }

        }
        return null;
    }

    /**
     * 这个方法是进行查询优先级的方法。 <br>
     * 
     * @param row
     * @param groupid
     * @param grouptype
     * @param slot
     * @param subslot
     * @param port
     * @param channelid
     */
    private void queryPortPri(ArrayList<Operation> operations,
        RowParams row,
        String groupid,
        String grouptype,
        String slot,
        String subslot,
        String port,
        String channelid)
    {
        // Searches the priority replies for the first successful output whose group id, group
        // type, slot, subslot, port and channel id all equal the arguments, and copies its
        // memberpri and workmemberpri into the row as memberpri and memberworkpri. Without a match
        // the row keeps what it had. A null channelid never matches, because String.equals returns
        // false for null.
        for (int i = 0; i < operations.size(); i++)
        {
            Operation oper = operations.get(i);
            int len = oper.getOutput().length;
            for (int j = 0; j < len; j++)
            {
                Output out = oper.getOutput(j);

                // Only outputs of the priority command with result code "0" are read.
                if ((!"NSCMD_CFG_GET_EPLA_MEMBER_PRI".equals(oper.getName()))
                    || (!"0".equals(out.getFault(0).getCode())))
                {
                    continue;
                }

                String tmpgroupid = out.getPartValue("ggroupid");

                String tmpgrouptype = out.getPartValue("ggrouptype");

                String memberslot = out.getPartValue("memberslot");
                String membersubslot = out.getPartValue("membersubslot");
                String memberport = out.getPartValue("memberport");
                String memberchanelid = out.getPartValue("memberchanelid");

                String memberpri = out.getPartValue("memberpri");
                String workmemberpri = out.getPartValue("workmemberpri");

                if (!(tmpgroupid.equals(groupid) && (tmpgrouptype.equals(grouptype))))
                {
                    continue;
                }

                if (!(memberslot.equals(slot) && (membersubslot.equals(subslot)) && (memberport.equals(port))))
                {
                    continue;
                }

                if (!(memberchanelid.equals(channelid)))
                {
                    continue;
                }

                dealStatus(row, "memberpri", memberpri);
                dealStatus(row, "memberworkpri", workmemberpri);

                return;
            }
        }

    }

    /**
     * Adds the param when absent and otherwise overwrites its value, so the latest call wins.
     */
    private void dealStatus(RowParams rowparam, String rowstatus, String outputstatus)
    {
        if (rowparam.getParam(rowstatus) == null)
        {
            rowparam.addParam(rowstatus, outputstatus);
        }
        else
        {
            rowparam.getParam(rowstatus).setValue(outputstatus);
        }
    }

    // 下面几个方法是从一个字符串中的截取的方法。
    private String convertSlot(String arr)
    {
        // Characters 0 to 4 of a record hold the slot; the helpers below take 4-6, 6-8, 9-10,
        // 8-10, 10-12 and 12-14. Each throws StringIndexOutOfBoundsException when the record is
        // shorter than its end offset.
        String slot = arr.substring(0, 4);
        return slot;
    }

    private String convertSubSlot(String arr)
    {
        String subSlot = arr.substring(4, 6);
        return subSlot;
    }

    private String convertPort(String arr)
    {
        String port = arr.substring(6, 8);
        return port;
    }

    private String convertPath(String arr)
    {
    	// Only the single character at index 9 is taken, and callers append it unparsed to
    	// channelid.
    	String path = arr.substring(9, 10);
    	return path;
    }
    
    private String convertHDStatus(String arr)
    {
        // Called only for the 14-character slave records in dealSlavePortData, like the link and
        // work status helpers below.
        String hDStatus = arr.substring(8, 10);
        return hDStatus;
    }

    private String convertLinkStatus(String arr)
    {
        String linkStatus = arr.substring(10, 12);
        return linkStatus;
    }

    private String convertWorkStatus(String arr)
    {
        String workStatus = arr.substring(12, 14);

        return workStatus;
    }

}
