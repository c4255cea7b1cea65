/*
 * Extends the V1R8 OAM query so that query 2 also reads each MEP's LM rule and shows it in
 * readable form. refactorSubFunc adds the LM rule command, its rmepid and pri outputs, and two
 * filtered error codes. handleMessage then rewrites each successful LM rule reply before the
 * parent's reply handling runs: it blanks placeholder remote MEP ids and compacts the priority
 * list with parsePriStr.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethoam.serviceoam_u2kv1r9;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.ErrorCode;
import com.huawei.nglct.common.functions.Output;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethoam.serviceoam.TEOamQueryInfoBeanU2kV1R8;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TEOamQueryInfoBean extends TEOamQueryInfoBeanU2kV1R8 {
    private static final String NSCMD_ETHN_GET_ETHSRVOAM_LMRULE = "NSCMD_ETHN_GET_ETHSRVOAM_LMRULE";

	@Override
	protected void refactorSubFunc(SubFunc subFunc, Datainterface bussinessData) {
		// The parent's rebuild runs first, so the LM rule command is appended after the mappings
		// it set up.
		super.refactorSubFunc(subFunc, bussinessData);
      Output output = null;
      Param param = null;
      ErrorCode errorCode = null;
		switch(queryKey){
		case 2:
            // NEs without PW support only query the LM rule when they support 2F OAM
            if (TESpecialAttrMgr.getInstance().isNESupport(neid, 
                    "TE_FUNC_CFG_IPPTN_PW", "PW_ATTR_NOTSUPPORT_PW")) {
                // Returning here leaves the sub-function as the parent built it, with no LM rule
                // command, outputs or filtered codes.
                if (!TESpecialAttrMgr.getInstance().isNESupport(neid, 
                		"TE_FUNC_CFG_IPPTN_PW", "ATTR_PW_ATTR_SUPPORT_OAM_2F")) {
                    return;
                }
                TELogFactory.getNormalLogger().info(user);
            }
            QxMapping qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_ETHN_GET_ETHSRVOAM_LMRULE");
			subFunc.getQxMappingList().add(qxMapping);
            // rmepid and pri are added to the output the parent already created, so they share it
            // with the parent's fields.
            output = subFunc.getOutput();
            
            param = new Param();
            param.setName("rmepid");
            param.setType("int");
            output.addParam(param);
            
            param = new Param();
            param.setName("pri");
            param.setType("string");
            output.addParam(param);
            
            errorCode = new ErrorCode();
            errorCode.setValue(37898);
            subFunc.getFilterErrorCode().addErrorCode(errorCode);
            
            errorCode.setValue(42323);
            subFunc.getFilterErrorCode().addErrorCode(errorCode);
            break;
		}
	}

	 public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            Operation oper = (Operation)operationList.get(i);
            if ("NSCMD_ETHN_GET_ETHSRVOAM_LMRULE".equals(oper.getName()))
            {
                com.huawei.uflight.qxprotocol.definitions.Output[] outPuts = oper.getOutput();
                for (int j = 0; j < outPuts.length; j++)
                {
                    com.huawei.uflight.qxprotocol.definitions.Output outPut = outPuts[j];
                    // Only outputs whose first fault code is the string 0 are rewritten, so failed
                    // replies keep their raw values.
                    if (outPut.getFault(0).getCode().equals(String.valueOf(0)))
                    {
                    	Part rmepID = outPut.getPart("rmepid");
                        // Both 65535 and 0 are shown as an empty remote MEP id.
                        if ((rmepID.getValue().equals("65535")) || (rmepID.getValue().equals("0"))) {
                            rmepID.setValue("");
                        }
                        Part priPart = outPut.getPart("pri");
                        // The pri text is compacted into ranges; for example, raw 1,2,3,5 becomes
                        // 1-3,5.
                        priPart.setValue(parsePriStr(priPart.getValue().trim()));
                    }
                }
            }
        }
        super.handleMessage(neid, operationList, subfunc);
    }

    /**
     * Turns text holding decimal numbers into a sorted, range-compacted list. Each run of digits
     * is read as a number, whatever separates the runs. The numbers are then sorted and
     * consecutive values grouped. For 5 3 1 2, the sorted list 1,2,3,5 splits into 1-3 and 5,
     * giving 1-3,5. Null, empty or digit-free input gives an empty string.
     */
    private static String parsePriStr(String valueStr)
    {
        if ((valueStr == null) || (valueStr.length() == 0)) {
            return "";
        }
        
        Pattern pattern = Pattern.compile("\\d+");
        Matcher mathcer = pattern.matcher(valueStr);
        List<Integer> strLists = new ArrayList();
        while (mathcer.find()) {
            strLists.add(Integer.valueOf(mathcer.group(0)));
        }
        Collections.sort(strLists);
        
        ArrayList<ArrayList<Integer>>allLists = new ArrayList();
        ArrayList<Integer> dstlist = new ArrayList();
        
        int size = strLists.size();
        for (int i = 0; i < size; i++)
        {
            int pathNum = ((Integer)strLists.get(i)).intValue();
            // A number that does not directly follow the last one in the current run closes that
            // run and starts a new one. Duplicates also start a new run, so 2 2 gives 2,2.
            if ((! dstlist.isEmpty()) && (((Integer)dstlist.get(dstlist.size() - 1)).intValue() + 1 != pathNum))
            {
                allLists.add(dstlist);
                dstlist = new ArrayList();
                dstlist.add(Integer.valueOf(pathNum));
            }
            else
            {
                dstlist.add(Integer.valueOf(pathNum));
            }
            // The last number also closes the final run, which would otherwise never be added to
            // allLists.
            if (i == size - 1) {
                allLists.add(dstlist);
            }
        }
        StringBuilder builder = new StringBuilder();
        
        int size1 = allLists.size();
        for (int i = 0; i < size1; i++)
        {
            dstlist = (ArrayList)allLists.get(i);
            if (dstlist.size() == 1)
            {
                // Each group is written with a leading comma, single values as n and runs as
                // first-last; the first comma is dropped on return.
                builder.append(",");
                builder.append(dstlist.get(0));
            }
            else
            {
                builder.append(",");
                builder.append(dstlist.get(0));
                builder.append("-");
                builder.append(dstlist.get(dstlist.size() - 1));
            }
        }
        if (builder.length() == 0) {
            return "";
        }
        return builder.toString().substring(1, builder.toString().length());
    }

}
