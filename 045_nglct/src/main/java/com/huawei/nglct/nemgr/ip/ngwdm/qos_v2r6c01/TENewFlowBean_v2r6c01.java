/*
 * Picks the command that creates a QoS flow for this version. Boards 927 and 1067 with flow types
 * 1 to 4 get a one-element list holding the matching add command. Any other combination gets null.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos_v2r6c01;

import com.huawei.nglct.nemgr.ip.ngwdm.qos.TENewFlowBean;

import java.util.ArrayList;

/**
 * 描述:QoS流引入（V200R006C01） <br>
 * 功能:1.V200R006C01支持的操作集合
 */
public class TENewFlowBean_v2r6c01 extends TENewFlowBean {

    @Override
    public ArrayList getOperationNameList(int boardType, int flowType) {
        ArrayList operationNameList = new ArrayList();

        // Only these two board types are accepted. For example, board 927 with flowType 3 returns
        // a list holding just NSCMD_ETHN_ADD_PORTSVLANFLOW.
        if ((927 == boardType) || (1067 == boardType)) {
            switch (flowType) {
                case 1:
                    operationNameList.add("NSCMD_ETHN_ADD_PORTFLOW");
                    break;
                case 2:
                    operationNameList.add("NSCMD_ETHN_ADD_PORTVLANFLOW");
                    break;
                case 3:
                    operationNameList.add("NSCMD_ETHN_ADD_PORTSVLANFLOW");
                    break;
                case 4:
                    operationNameList.add("NSCMD_ETHN_ADD_PORTCSVLANFLOW");
                    break;
                default:
                    // An unknown flow type, such as 0 or 5, gives null rather than an empty list,
                    // so callers must check for null before reading the list.
                    operationNameList = null;
                    break;
            }
        }
        else {
            operationNameList = null;
        }

        return operationNameList;
    }

}
