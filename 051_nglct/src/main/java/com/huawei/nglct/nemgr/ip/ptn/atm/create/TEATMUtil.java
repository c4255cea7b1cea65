/*
 * Collects static helpers for ATM services: building PW creation transactions and packing VPI/VCI
 * pairs into a label string. createPW fetches one template operation per command, refills its
 * input for each row and queues a clone, so each row's transaction holds its own operation
 * objects. parseLabel uses unsignedShort2Bytes to turn each number into four big-endian bytes
 * before hex conversion.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm.create;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TEATMUtil
{
    private TEATMUtil()
    {

    }

    /**
     * 创建PW
     */
    public static int createPW(int neid, List<RowParams> rowList)
    {
        // Each template is fetched once and reused for every row; only clones are queued, so later
        // rows writing into the shared inputs do not touch operations already queued.
        Operation addSPWOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_ADD_STCUCPW");
        Input addSPWIpt = addSPWOper.getInput();
        Operation addDPWOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_ADD_DYNLDPPW");
        Input addDPWIpt = addDPWOper.getInput();
        Operation setEncapTypeOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_ENCAPTYPE");
        Input setEncapTypeInput = setEncapTypeOper.getInput();
        Operation setCWOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_CW");
        Input setCWInput = setCWOper.getInput();
        Operation setVccvOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_VCCV");
        Input setVccvInput = setVccvOper.getInput();
        Operation setConcat = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_ATM_CONCAT");
        Input setConcatInput = setConcat.getInput();
        Operation setExpOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_PW_EXP");
        Input setExpInput = setExpOper.getInput();
        Operation setLspOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_PW_LSPMODE");
        Input setLspInput = setLspOper.getInput();
        int pwSignalType = 0;
        Param param = null;
        RowParams rowParams = null;
        ArrayList operaList = null;
        int retCode = 0;
        List<String> pwIndexList = new ArrayList<String>();
        int m = rowList.size();
        for (int i = 0; i < m; i++)
        {
            operaList = new ArrayList<Operation>();
            rowParams = rowList.get(i);
            // Integer.valueOf throws NumberFormatException for a non-numeric pwSignalType, which
            // ends the whole call with no back-fill.
            pwSignalType = Integer.valueOf((rowParams.getParam("pwSignalType")).getValue());
            // 1 表示静态PW
            if (1 == pwSignalType)
            {
                addSPWIpt.setPartValue("pwType", (rowParams.getParam("pwType")).getValue());
                addSPWIpt.setPartValue("pwID", (rowParams.getParam("pwID")).getValue());
                addSPWIpt.setPartValue("direction", (rowParams.getParam("direction")).getValue());
                addSPWIpt.setPartValue("pwIngressLabel", (rowParams.getParam("pwIngressLabel")).getValue());
                addSPWIpt.setPartValue("pwEgressLabel", (rowParams.getParam("pwEgressLabel")).getValue());
                addSPWIpt.setPartValue("oppositeLsrID", (rowParams.getParam("oppositeLsrID")).getValue());
                addSPWIpt.setPartValue("tunnelIndexes", (rowParams.getParam("tunnelIndexes")).getValue());
                operaList.add(addSPWOper.clone());
            }
            else
            {
                addDPWIpt.setPartValue("pwType", (rowParams.getParam("pwType")).getValue());
                addDPWIpt.setPartValue("pwID", (rowParams.getParam("pwID")).getValue());
                addDPWIpt.setPartValue("direction", (rowParams.getParam("direction")).getValue());
                addDPWIpt.setPartValue("oppositeLsrID", (rowParams.getParam("oppositeLsrID")).getValue());
                addDPWIpt.setPartValue("tunnelIndexes", (rowParams.getParam("tunnelIndexes")).getValue());
                operaList.add(addDPWOper.clone());
            }
            setEncapTypeInput.setPartValue("pwEncapsType", (rowParams.getParam("pwEncapsType")).getValue());
            operaList.add(setEncapTypeOper.clone());
            setCWInput.setPartValue("controlWord", (rowParams.getParam("controlWord")).getValue());
            operaList.add(setCWOper.clone());
            setVccvInput.setPartValue("ctrlChanType", (rowParams.getParam("ctrlChanType")).getValue());
            setVccvInput.setPartValue("vccv", (rowParams.getParam("vccv")).getValue());
            operaList.add(setVccvOper.clone());
            // autoid "2" and pwIndex "0" are fixed for every row; the same pattern repeats in the
            // optional EXP and LSP-mode commands below.
            setConcatInput.setPartValue("autoid", "2");
            setConcatInput.setPartValue("pwIndex", "0");
            setConcatInput.setPartValue("maxcount", (rowParams.getParam("maxcount")).getValue());
            setConcatInput.setPartValue("maxtime", (rowParams.getParam("maxtime")).getValue());
            
            operaList.add(setConcat.clone());
            param = rowParams.getParam("exp");
            // The EXP and LSP-mode commands are queued only when the row carries those params,
            // taking their direction from "idirection" and "edirection" respectively.
            if (null != param)
            {
                setExpInput.setPartValue("auto", "2");
                setExpInput.setPartValue("pwIndex", "0");
                setExpInput.setPartValue("direction", (rowParams.getParam("idirection")).getValue());
                setExpInput.setPartValue("exp", param.getValue());
                operaList.add(setExpOper.clone());
            }
            param = rowParams.getParam("lspmode");
            if (null != param)
            {
                setLspInput.setPartValue("auto", "2");
                setLspInput.setPartValue("pwIndex", "0");
                setLspInput.setPartValue("direction", (rowParams.getParam("edirection")).getValue());
                setLspInput.setPartValue("lspmode", param.getValue());
                operaList.add(setLspOper.clone());
            }
            TEEAggrUtil.addTransaction(neid, operaList);
            // Processing stops at the first row whose creation returns non-zero, so later rows get
            // no transaction.
            retCode = TEEAggrUtil.handleCreatePW(neid, rowList, operaList, pwIndexList);
            if (0 != retCode)
            {
                break;
            }
        }
        // Runs even after a failure, with the last return code and whatever indexes were gathered,
        // so rows before the failure can still be back-filled.
        TEEAggrUtil.backFillPwIndex(retCode, rowList, pwIndexList);
        return retCode;
    }
    
    /**
     * 将vpi vci 组成lable.规则:[vpi0][vci0][vpi1][vci1]......
     */
    public static String parseLabel(String vpi,String vci)
    {
        // Pairs vpi[i] with vci[i] and takes the count from VPI, so VCI needs at least as many
        // entries or indexing throws ArrayIndexOutOfBoundsException. For vpi "1" and vci "32", the
        // bytes written are 00 00 00 01 and then 00 00 00 20.
        String[] vpiArr = vpi.split(",");
        String[] vciArr = vci.split(",");
        StringBuilder sb = new StringBuilder();
        int size = vpiArr.length;
        for(int i = 0 ; i <  size;i++)
        {
            // The all-ones sentinel is matched as text before parsing because Integer.parseInt
            // rejects it; any other value above Integer.MAX_VALUE throws NumberFormatException.
            if(vpiArr[i].equals("4294967295"))
            {
                sb.append("FFFFFFFF");
            }
            else
            {
                byte[] bvpi = unsignedShort2Bytes(Integer.parseInt(vpiArr[i]));
                String bsvpi = IOStreamConvertor.hexChangToString(bvpi);
                sb.append(bsvpi);
            }
            
            if(vciArr[i].equals("4294967295"))
            {
                sb.append("FFFFFFFF");
            }
            else
            {
                byte[] bvci = unsignedShort2Bytes(Integer.parseInt(vciArr[i]));
                String bsvci = IOStreamConvertor.hexChangToString(bvci);
                sb.append(bsvci);
            }
            
        }
        return sb.toString();
    }
    
    /**
     * 把一个int按大端字节序转换成长度为4的byte数组
     *
     * @param value
     *            值
     * @return 返回字节序的字节比特数组
     */
    public static final byte[] unsignedShort2Bytes(int value)
    {
        // Despite the name, this always yields four bytes, most significant first; 300 gives 00 00
        // 01 2C and -1 gives FF FF FF FF.
        byte[] byts = new byte[4];
        byts[0] = (byte) ((value >> 24) & 0xFF);
        byts[1] = (byte) ((value >> 16) & 0xFF);
        byts[2] = (byte) ((value >> 8) & 0xFF);
        byts[3] = (byte) (value & 0xFF);
        return byts;
    }
}
