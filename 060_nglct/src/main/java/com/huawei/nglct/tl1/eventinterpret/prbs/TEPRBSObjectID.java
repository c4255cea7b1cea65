/*
 * Expands a board's PRBS ports and optional integer paths, set through its setters, into object ID
 * strings: the ports alone when no path is set, or else every port joined to every path with a
 * dash.
 */
package com.huawei.nglct.tl1.eventinterpret.prbs;

import gnu.trove.list.array.TIntArrayList;

/**
 * 功能描述:PRBS测试业务配置的objectID对象，根据TL1指令的objectID构造方式返回端口列表或者端口-tributary列表
 */
class TEPRBSObjectID {
    // 端口列表
    String[] portList = null;
    // tributary列表
    TIntArrayList pathList = null;

    public void setPortList(String[] portListVal) {
        this.portList = portListVal;
    }

    public void setPathList(TIntArrayList pathListVal) {
        this.pathList = pathListVal;
    }

    /**
     * 返回ObjectID的列表
     * @return ObjectID的列表
     */
    public String[] getObjectIDList() {
        // 如果tributary列表为空，则返回端口列表，否则则返回PRBS支持的端口-tr列表
        // 例如：端口1-1.2.1的tr列表为[10，11， 12， 13]，则返回数组['1-1.2.1-10', '1-1.2.1-11', '1-1.2.1-12',
        // '1-1.2.1-13']
        if (pathList != null && !pathList.isEmpty()) {
            return getPortPathList();
        } else {
            // May be null if setPortList was never called; the array itself is returned.
            return portList;
        }
    }

    /**
     * 根据端口列表和path列表返回支持的ObjetID列表
     * @return objectID列表
     */
    private String[] getPortPathList() {
        // portList must be set whenever paths are, since its length sizes the result.
        int portLen = portList.length;
        int pathSize = pathList.size();

        String[] portPathList = new String[portLen * pathSize];

        for (int i = 0; i < portLen; i++) {
            String port = portList[i];
            for (int j = 0; j < pathSize; j++) {
                int path = pathList.get(j);
                StringBuffer sb = new StringBuffer();
                sb.append(port);
                sb.append("-");
                sb.append(path);
                // Port-major layout: with 2 ports and 3 paths, i=1, j=2 lands at 1*3+2 = 5, the
                // last of 6 slots.
                int index = i * pathSize + j;
                portPathList[index] = sb.toString();
            }
        }

        return portPathList;
    }
}
