/*
 * Runs a CES service query against one network element and reshapes the raw replies before handing
 * them to the inherited logging bean. performBussinessProcess stores the element id and
 * sub-function in inherited fields that later lookups read, and drops the POH query mapping when
 * the element is flagged as lacking it. handleMessage then trims service names and refreshes the
 * CES id cache. It also rewrites overhead strings and enriches virtual UNI rows with board, port
 * and timeslot text. Virtual NNI rows of load type 1 get pseudowire and tunnel details fetched by
 * extra synchronous queries through sendMessage.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr_u2kv1r7c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr.TECesUtil;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TLongArrayList;

import java.util.ArrayList;

public class TEQueryCesBean extends TECommonWriteLogBean
{

  /**
   * The three assignments must come first because convertOutput, queryPWInfo and queryTunnelInfo
   * read neid from the inherited field, not from a parameter.
   */
  @Override
  public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
      Datainterface memeryData, String user, String ipAddress)
  {
    this.neid = neid;
    this.subfunc = subFunc;
    this.inputData = inputData;
    boolean isNotSupportCesHop = TESpecialAttrMgr.getInstance().isNESupport(neid,"TE_FUNC_PTN_CFG_CREATCES", "ATTR_NOT_SUPPORT_CES_POH");
    if (isNotSupportCesHop)
    {
      // Only the first mapping with a matching content is removed; the break stops the index loop
      // right after removal, so the shifted indices of later mappings are never read.
      int len = subFunc.getQxMappingCount();
      for (int i = 0; i < len; ++i)
      {
        QxMapping qx = subFunc.getQxMapping(i);
        if (!subFunc.getQxMapping(i).getContent().equalsIgnoreCase("NSCMD_CES_GET_CES_POH"))
        {
          continue;
        }
        subFunc.removeQxMapping(qx);
        break;
      }
    }
    return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
  }

  @Override
  public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
  {
    Operation oper = (Operation) operationList.get(0);
    // The result code of the first operation's first output gates both the first and the second
    // operation below; the second operation's own result code is not read here.
    int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
    if (0 == errCode)
    {
      Part part = null;
      Output output = null;
      int m = oper.getOutputCount();
      for (int i = 0; i < m; i++)
      {
        output = oper.getOutput(i);
        part = output.getPart("servicename");
        // Each output of the first operation is expected to carry a servicename part; its value is
        // cleaned of special characters and trimmed in place.
        part.setValue(IOStreamConvertor.replaceSpecialStr(part.getValue()).trim());
      }
      TECesUtil.refreshCESIDCache(neid, "serviceid", oper);
    }
    // The second operation in the list holds the overhead rows; its position, not its name,
    // selects it.
    oper = (Operation) operationList.get(1);
    if (0 == errCode)
    {
      Part overheadPart = null;
      StringBuilder overheadString = new StringBuilder("");
      Output output = null;
      int m = oper.getOutputCount();
      for (int i = 0; i < m; i++)
      {
        output = oper.getOutput(i);
        if (output.getPartValue("overheadcount") != null)
        {
          int countPart = Integer.parseInt(output.getPartValue("overheadcount"));
          overheadPart = output.getPart("overhead");
          // The builder is reused per output, so it is cleared before each row to keep one row's
          // entries out of the next.
          overheadString.setLength(0);
          if (countPart > 0)
          {
            // each overhead entry is two characters wide
            for (int j = 0; j < countPart; ++j)
            {
              // Example: overheadcount 3 with value "0A1B2C" becomes "0A;1B;2C;", each
              // two-character entry followed by a semicolon. A count of 0 leaves an empty string.
              String oneOverheadObj = overheadPart.getValue().substring(2 * j, 2 * (j + 1));
              if (oneOverheadObj.isEmpty())
              {
                continue;
              }
              overheadString.append(oneOverheadObj).append(';');
            }
          }
          overheadPart.setValue(overheadString.toString());
        }
      }
    }
    int len = operationList.size();
    for (int i = 0; i < len; ++i)
    {
      Operation opera = (Operation) operationList.get(i);
      // Any operation in the list is checked by name, so VUNI and VNNI replies are handled
      // wherever they sit, before the superclass sees the list.
      if (opera.getName().equalsIgnoreCase("NSCMD_SERVICE_CES_GET_VUNI"))
      {
        handleVUNI(opera);
      }
      if (opera.getName().equalsIgnoreCase("NSCMD_SERVICE_CES_GET_VNNI"))
      {
        handleVNNI(opera);
      }
    }
    super.handleMessage(neid, operationList, subfunc);
  }

  private void handleVUNI(Operation oper)
  {
    int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
    if (0 == errCode)
    {
      Output output = null;
      // Holds every CES index already seen in this reply, so the first row of an index is marked
      // source and any repeat is marked sink.
      TLongArrayList cesIndexList = new TLongArrayList();
      int m = oper.getOutputCount();
      for (int i = 0; i < m; i++)
      {
        output = oper.getOutput(i);
        long cesIndex = Long.valueOf(output.getPartValue("cesindex"));
        // first row of a CES index is the source side, any later row the sink side
        if (!cesIndexList.contains(cesIndex))
        {
          convertOutput("src", output);
          cesIndexList.add(cesIndex);
        }
        else
        {
          convertOutput("snk", output);
        }
      }
    }
  }

  /**
   * Renames the location parts of one VUNI row with the given prefix and adds board and port names
   * looked up from configuration data for this element.
   */
  private void convertOutput(String srcSnk, Output output)
  {
    int slotId = Integer.valueOf(output.getPartValue("slotid"));
    int portId = Integer.valueOf(output.getPartValue("port"));
    TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
    int boardType = cfgDataMgr.getBoardType(neid, slotId);
    String boardName = cfgDataMgr.getBoardTypeName(neid, boardType);
    String portName = cfgDataMgr.getPortNameForPTN(neid, slotId, boardType, portId);
    // With prefix "src" the row gains srcboardname and srcportname, and slotid becomes srcslotid,
    // port becomes srcport, and so on.
    addPart(output, srcSnk + "boardname", boardName);
    addPart(output, srcSnk + "portname", portName);
    Part part = output.getPart("slotid");
    part.setName(srcSnk + part.getName());
    part = output.getPart("port");
    part.setName(srcSnk + part.getName());
    part = output.getPart("highchannel");
    part.setName(srcSnk + part.getName());
    part = output.getPart("lowchannel");
    part.setName(srcSnk + part.getName());
    String level = output.getPartValue("lowlevel");
    // The lowchannel value is prefixed with the low level, e.g. lowlevel "2" and lowchannel "5"
    // give "2-5". The level is also added unprefixed as "level".
    part.setValue(level + "-" + part.getValue());
    addPart(output, "level", level);
    // With a timeslot count of 0 or less, the part keeps "-" as its value.
    String timeSlotStr = "-";
    int timeSlotNum = Integer.valueOf(output.getPartValue("vunitimenum"));
    part = output.getPart("vunitimes");
    if (0 < timeSlotNum)
    {
      // The timeslot part holds packed 4-byte integers; getBytes uses the platform default
      // charset. Each full 4-byte group is read and mapped through convertSlotMode, and a trailing
      // group shorter than 4 bytes is skipped. For example, 9 bytes yield two values, read at
      // positions 0 and 4.
      byte[] bValue = part.getValue().getBytes();
      int timeSlot = -1;
      int nCount = 4;
      ArrayList<Integer> timeSlotList = new ArrayList<Integer>(bValue.length / nCount);
      int nParaSize = bValue.length;
      for (int nPos = 0; nPos + nCount <= nParaSize && nParaSize > 0; nPos += nCount)
      {
        timeSlot = IOStreamConvertor.readPositiveInt(bValue, nPos);
        timeSlotList.add(TETimeSlotConvertUtil.convertSlotMode(timeSlot));
      }
      timeSlotStr = TEStringUtils.parseIntegerList(timeSlotList);
    }
    part.setName(srcSnk + "timeslot");
    part.setValue(timeSlotStr);
  }

  private void addPart(Output output, String partName, String partValue)
  {
    Part newPart = new Part();
    newPart.setName(partName);
    newPart.setValue(partValue);
    output.addPart(newPart);
  }

  private void handleVNNI(Operation oper)
  {
    int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
    if (0 == errCode)
    {
      int loadType = -1;
      Output output = null;
      int m = oper.getOutputCount();
      for (int i = 0; i < m; i++)
      {
        output = oper.getOutput(i);
        loadType = Integer.valueOf(output.getPartValue("loadtype"));
        // Only rows whose load type is 1 are treated as pseudowire-carried and get PW details;
        // other rows pass through unchanged.
        if (1 == loadType)
        {
          long index = Long.valueOf(output.getPartValue("index"));
          queryPWInfo(output, index);
        }
      }
    }
  }

  /**
   * Adds pwIndex, pwID, tunneltype, tunnelid and protectPwIndex parts to one VNNI row. If the PW
   * query or its result fails, pwID falls back to the index itself and both tunnel fields stay
   * empty.
   */
  private void queryPWInfo(Output output, long index)
  {
    long pwId = index;
    String tunnelTypeStr = "";
    String tunnelIdStr = "";
    ArrayList operList = new ArrayList();
    Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_PW");
    oper.getInput().setPartValue("pwIndex", String.valueOf(index));
    operList.add(oper);
    int errCode = sendMessage(neid, operList);
    if (0 == errCode)
    {
      oper = (Operation) operList.get(0);
      Output tmpOutput = oper.getOutput(0);
      errCode = Integer.valueOf(tmpOutput.getFault(0).getCode());
      if (0 == errCode)
      {
        pwId = Long.valueOf(tmpOutput.getPartValue("pwID"));
        TLongArrayList tunnelList = new TLongArrayList();
        int tunnelCount = Integer.valueOf(tmpOutput.getPartValue("tunnelCount"));
        String tunnelIndexList = tmpOutput.getPartValue("tunnelIndexList");
        // tunnel indexes are packed as 8-digit hex values
        for (int i = 0; i < tunnelCount; ++i)
        {
          // Each tunnel index takes 8 hex characters, e.g. "0000001A" parses to 26. tunnelCount
          // sets how many slices are read from the packed string.
          String tunnelIndex = tunnelIndexList.substring(8 * i, 8 * i + 8);
          if (tunnelIndex == null || tunnelIndex.equals(""))
          {
            continue;
          }
          tunnelList.add(Long.valueOf(tunnelIndex, 16));
        }
        String[] strArr = queryTunnelInfo(tunnelList);
        tunnelTypeStr = strArr[0];
        tunnelIdStr = strArr[1];
      }
    }
    Part part = output.getPart("index");
    part.setName("pwIndex");
    part.setValue(String.valueOf(index));
    addPart(output, "pwID", String.valueOf(pwId));
    addPart(output, "tunneltype", tunnelTypeStr);
    addPart(output, "tunnelid", tunnelIdStr);
    String protectPwIndex = TEEthUtil.getProtectPwIndexByWorkPwIndex(neid, String.valueOf(index));
    // A null protect index is stored as an empty string, so the added part always has a non-null
    // value.
    if (protectPwIndex == null)
    {
      protectPwIndex = "";
    }
    addPart(output, "protectPwIndex", protectPwIndex);
  }

  /**
   * Returns the tunnel type and a comma-joined list of tunnel ids for the given tunnel indexes.
   * Each index is tried against three tunnel kinds, MPLS, IP and GRE, in one batch.
   */
  private String[] queryTunnelInfo(TLongArrayList tunnelList)
  {
    ArrayList operList = new ArrayList();
    Operation oper1 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_MPLS_GET_TUNNEL");
    Input input1 = oper1.getInput();
    Operation oper2 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_IP_TNL_GET_TUNNEL");
    Input input2 = oper2.getInput();
    Operation oper3 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GRE_TNL_GET_TUNNEL");
    Input input3 = oper3.getInput();
    String tunnelIndex = null;
    int m = tunnelList.size();
    for (int i = 0; i < m; ++i)
    {
      tunnelIndex = String.valueOf(tunnelList.get(i));
      // The index is set on the shared template input just before each clone is queued, giving
      // three queued operations per tunnel in MPLS, IP, GRE order.
      input1.setPartValue("tunnelindex", tunnelIndex);
      operList.add(oper1.clone());
      input2.setPartValue("tunnelindex", tunnelIndex);
      operList.add(oper2.clone());
      input3.setPartValue("tunnelindex", tunnelIndex);
      operList.add(oper3.clone());
    }
    int tunnelType = -1;
    StringBuilder sb = new StringBuilder();
    // An empty tunnel list sends nothing, yielding type "-1" and an empty id string.
    if (operList.size() > 0)
    {
      Operation oper = null;
      int errCode = sendMessage(neid, operList);
      if (0 == errCode)
      {
        int n = operList.size();
        for (int j = 0; j < n; ++j)
        {
          oper = (Operation) operList.get(j);
          errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
          if (0 == errCode)
          {
            // The type kept is that of the last successful lookup in the batch, so with mixed
            // kinds only the final one is reported. For example, two MPLS tunnels with ids 5 and 7
            // give type "1" and ids "5,7".
            tunnelType = getTunnelType(oper);
            sb.append(oper.getOutput(0).getPartValue("tunnelid"));
            sb.append(",");
          }
        }
      }
    }
    String str = sb.toString();
    // Strips the single trailing comma left by the append loop. When no lookup succeeded the
    // string is already empty.
    str = str.endsWith(",") ? str.substring(0, str.length() - 1) : str;
    String[] strArr = new String[2];
    strArr[0] = String.valueOf(tunnelType);
    strArr[1] = str;
    return strArr;
  }

  private int getTunnelType(Operation oper)
  {
    // Any operation name other than the IP and GRE lookups, which here means the MPLS lookup, maps
    // to type 1; IP maps to 3 and GRE to 4.
    int tunnelType = 1;
    String operName = oper.getName();
    if ("NSCMD_CFG_IP_TNL_GET_TUNNEL".equals(operName))
    {
      tunnelType = 3;
    }
    else if ("NSCMD_CFG_GRE_TNL_GET_TUNNEL".equals(operName))
    {
      tunnelType = 4;
    }
    return tunnelType;
  }
}
